// Stand-in for the service bus console's interface of a transport's pages.
package com.bea.wli.sb.transports.ui;

import com.bea.wli.sb.services.BindingTypeInfo;
import com.bea.wli.sb.transports.EndPointConfiguration;
import com.bea.wli.sb.transports.TransportException;

import java.io.Reader;

import org.apache.xmlbeans.XmlObject;

public interface TransportUIBinding {
    boolean isServiceTypeSupported(BindingTypeInfo bindingType);

    TransportUIGenericInfo getGenericInfo();

    TransportEditField[] getEditPage(EndPointConfiguration config, BindingTypeInfo binding) throws TransportException;

    TransportEditField[] updateEditPage(TransportEditField[] editFields, String selectAction) throws TransportException;

    TransportViewField[] getViewPage(EndPointConfiguration config) throws TransportException;

    TransportEditField getDispatchPolicyEditField(String curDispatchPolicy);

    TransportUIError[] validateMainForm(TransportEditField[] editFields);

    TransportUIError[] validateProviderSpecificForm(TransportEditField[] editFields);

    XmlObject getProviderSpecificConfiguration(TransportEditField[] editFields) throws TransportException;

    Reader getHelpPage();
}
