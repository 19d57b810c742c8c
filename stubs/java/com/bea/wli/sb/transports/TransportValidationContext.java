// Stand-in for the service bus's context of an endpoint validation.
package com.bea.wli.sb.transports;

import com.bea.wli.config.resource.Diagnostics;
import com.bea.wli.sb.services.ServiceInfo;

import java.util.Locale;

public class TransportValidationContext {
    private final ServiceInfo serviceInfo;
    private final Diagnostics diagnostics;
    private final Locale locale;

    public TransportValidationContext(ServiceInfo serviceInfo, Diagnostics diagnostics, Locale locale) {
        this.serviceInfo = serviceInfo;
        this.diagnostics = diagnostics;
        this.locale = locale;
    }

    public ServiceInfo getServiceInfo() {
        return serviceInfo;
    }

    public Diagnostics getDiagnostics() {
        return diagnostics;
    }

    public Locale getLocale() {
        return locale;
    }
}
