// Stand-in for the service bus's interface of a transport provider: what the bus and its console call.
package com.bea.wli.sb.transports;

import com.bea.wli.config.Ref;
import com.bea.wli.config.env.NonQualifiedEnvValue;
import com.bea.wli.sb.transports.ui.TransportUIBinding;
import com.bea.wli.sb.transports.ui.TransportUIContext;

import java.util.Collection;
import java.util.Map;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;

public interface TransportProvider {
    String getId();

    void validateEndPointConfiguration(TransportValidationContext context);

    TransportEndPoint createEndPoint(EndPointOperations.Create createContext) throws TransportException;

    TransportEndPoint updateEndPoint(EndPointOperations.Update update) throws TransportException;

    void suspendEndPoint(EndPointOperations.Suspend suspend) throws TransportException;

    void resumeEndPoint(EndPointOperations.Resume resume) throws TransportException;

    void deleteEndPoint(EndPointOperations.Delete delete) throws TransportException;

    void activationComplete(EndPointOperations.CommonOperation context);

    Collection<? extends TransportEndPoint> getEndPoints();

    TransportEndPoint getEndPoint(Ref ref);

    void sendMessageAsync(TransportSender sender, TransportSendListener listener, TransportOptions options) throws TransportException;

    SchemaType getEndPointConfigurationSchemaType();

    SchemaType getRequestMetaDataSchemaType();

    SchemaType getRequestHeadersSchemaType();

    SchemaType getResponseMetaDataSchemaType();

    SchemaType getResponseHeadersSchemaType();

    TransportProviderConfiguration getProviderConfiguration() throws TransportException;

    TransportUIBinding getUIBinding(TransportUIContext context);

    void shutdown();

    Collection<NonQualifiedEnvValue> getEnvValues(Ref ref, EndPointConfiguration epConfig) throws TransportException;

    void setEnvValues(Ref ref, EndPointConfiguration epConfig, Collection<NonQualifiedEnvValue> envValues) throws TransportException;

    Collection<Ref> getExternalReferences(EndPointConfiguration epConfig) throws TransportException;

    void setExternalReferences(Map<Ref, Ref> mapRefs, EndPointConfiguration epConfig) throws TransportException;

    Map<String, String> getBusinessServicePropertiesForProxy(Ref ref);

    XmlObject getProviderSpecificConfiguration(Ref ref, Map<String, String> props) throws TransportException;
}
