// Stand-in for the service bus's binding type of a service.
package com.bea.wli.sb.services;

import com.bea.wli.sb.transports.TransportException;

public class BindingTypeInfo {
    public enum BindingTypeEnum { SOAP, ABSTRACT_SOAP, XML, ABSTRACT_XML, MESSAGING }

    private final BindingTypeEnum type;

    public BindingTypeInfo(BindingTypeEnum type) {
        this.type = type;
    }

    public BindingTypeEnum getType() throws TransportException {
        return type;
    }
}
