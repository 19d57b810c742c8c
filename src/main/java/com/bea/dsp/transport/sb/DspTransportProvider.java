/*
 * Runs the "dsp" transport inside the service bus: it validates endpoint URIs, keeps the runtime
 * endpoints in a table keyed by Ref, and routes each send to either an outbound or a co-located
 * message context. Create, update and delete change the table at once. They leave the enabled flag
 * and any replaced or removed endpoint in the operation's scratch pad. activationComplete later
 * reads these back to start, stop, suspend or resume endpoints. The remaining methods expose the
 * schema types and the DspConfig.xml provider configuration. They also map the dispatch policy and
 * the outbound service account to environment values and external references.
 */
package com.bea.dsp.transport.sb;

import com.bea.wli.config.Ref;
import com.bea.wli.config.env.NonQualifiedEnvValue;
import com.bea.wli.sb.services.ServiceInfo;
import com.bea.wli.sb.transports.EndPointConfiguration;
import com.bea.wli.sb.transports.EndPointOperations;
import com.bea.wli.sb.transports.ProviderConfigurationDocument;
import com.bea.wli.sb.transports.ServiceTransportSender;
import com.bea.wli.sb.transports.TransportEndPoint;
import com.bea.wli.sb.transports.TransportException;
import com.bea.wli.sb.transports.TransportManagerHelper;
import com.bea.wli.sb.transports.TransportOptions;
import com.bea.wli.sb.transports.TransportProvider;
import com.bea.wli.sb.transports.TransportProviderConfiguration;
import com.bea.wli.sb.transports.TransportSendListener;
import com.bea.wli.sb.transports.TransportSender;
import com.bea.wli.sb.transports.TransportValidationContext;
import com.bea.wli.sb.transports.URIType;
import com.bea.wli.sb.transports.ui.TransportUIBinding;
import com.bea.wli.sb.transports.ui.TransportUIContext;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;

public final class DspTransportProvider implements TransportProvider {

    /**
     * Shared instance returned by getInstance. The public constructor still allows other
     * instances, and each one has its own endpoint table.
     */
    private static DspTransportProvider instance = new DspTransportProvider();

    /**
     * Runtime endpoints keyed by Ref. Create and update put entries, update and delete remove
     * them, and lookups, sends and proxy properties read them. Hashtable synchronizes each single
     * call, not the multi-step sequences in updateEndPoint or activationComplete.
     */
    private Hashtable<Ref, DspTransportEndPoint> endPoints;

    /**
     * Scratch-pad keys. The create, update and delete methods store values under these, and
     * activationComplete reads them back for the same operation.
     */
    private static final String ENABLED = "enabled";

    private static final String DELETE_ENDPOINT = "_delete_ep";

    private static final String UPDATE_OLD_ENDPOINT = "_update_old_ep";

    /**
     * Provider id returned by getId and compared with a conflicting proxy's provider id during
     * inbound validation.
     */
    protected static final String ID = "dsp";

    /**
     * Property names shared by getBusinessServicePropertiesForProxy, which writes them, and
     * getProviderSpecificConfiguration, which reads REQUEST_RESPONSE back.
     */
    private static final String URI = "URI";

    private static final String REQUEST_RESPONSE = "request-response";


    /**
     * Validates the endpoint URIs. In case no error diagnostic is added then the resource is ready for commit.
     */
    @Override
    public void validateEndPointConfiguration(TransportValidationContext context) {
        // Missing inputs throw rather than adding a diagnostic, because without diagnostics there
        // is nowhere to report.
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        ServiceInfo serviceInfo = context.getServiceInfo();
        com.bea.wli.config.resource.Diagnostics diags = context.getDiagnostics();
        Locale locale = context.getLocale();
        if (serviceInfo == null) {
            throw new IllegalArgumentException("service info is null");
        }
        if (diags == null) {
            throw new IllegalArgumentException("diagnostics is null");
        }
        EndPointConfiguration endPoint = serviceInfo.getEndPointConfiguration();
        // The localized text is resolved once and reused for every invalid URI found below.
        String invalidURI = DspTransportMessagesLogger.invalidURILoggable().getMessageText(locale);
        // Outbound endpoints have every URI checked. Inbound endpoints only use the first URI.
        if (!endPoint.getInbound()) {
            URIType[] uriArray = endPoint.getURIArray();
            for (URIType uriType : uriArray) {
                URI uri = null;
                try {
                    uri = new URI(uriType.getValue());
                } catch (URISyntaxException e) {
                    // continue skips the scheme check, so an unparsable URI gets exactly one
                    // diagnostic and uri is never dereferenced while null.
                    diags.add(com.bea.wli.config.resource.Diagnostic.mkCannotCommit(0, null, invalidURI, null));
                    continue;
                }
                if (!"t3".equals(uri.getScheme()) && !"t3s".equals(uri.getScheme())
                    && !"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
                    diags.add(com.bea.wli.config.resource.Diagnostic.mkCannotCommit(0, null, invalidURI, null));
                }
            }
        } else {
            String uri = endPoint.getURIArray()[0].getValue();
            if (!uri.startsWith("t3://") && !uri.startsWith("http://")) {
                diags.add(com.bea.wli.config.resource.Diagnostic.mkCannotCommit(0, null, invalidURI, null));
            }
            try {
                // Looks up proxies whose proxy URI matches. A conflict needs another Ref, the same
                // first URI and the same provider id.
                List<Ref> refs = TransportManagerHelper.searchInstanceIds("ProxyService", "proxyuri", uri);
                Ref myRef = serviceInfo.getRef();
                for (Ref ref : refs) {
                    ServiceInfo si = TransportManagerHelper.getServiceInfo(ref);
                    EndPointConfiguration epc = si.getEndPointConfiguration();
                    if (!myRef.equals(ref) && uri.equals(epc.getURIArray()[0].getValue())
                        && ID.equals(epc.getProviderId())) {
                        String message = DspTransportMessagesLogger.uriConflictLoggable(ref.getFullName()).getMessageText(locale);
                        diags.add(com.bea.wli.config.resource.Diagnostic.mkCannotCommit(0, null, message, null));
                        // Stops at the first conflict, so at most one conflict diagnostic is
                        // added.
                        return;
                    }
                }
            } catch (TransportException e) {
                // A failed lookup is only logged, so validation then adds no conflict diagnostic
                // and the resource can still commit.
                DspTransportUtil.logger.error(e.getLocalizedMessage(), e);
            }
        }
    }

    public static DspTransportProvider getInstance() {
        return instance;
    }

    public DspTransportProvider() {
        endPoints = new Hashtable<Ref, DspTransportEndPoint>();
    }

    /**
     * Creates the EndPoint represented by the Create operation and remembers whether it is enabled.
     *
     * @param createContext the Create operation
     * @return a TransportEndPoint object used to hold the runtime state for the EndPoint
     * @throws TransportException if the endpoint cannot be created
     */
    @Override
    public TransportEndPoint createEndPoint(EndPointOperations.Create createContext) throws TransportException {
        Ref ref = createContext.getRef();
        // The enabled flag is kept because the endpoint is only started in activationComplete,
        // which reads it back as a Boolean.
        createContext.getScratchPad().put(ENABLED, Boolean.valueOf(createContext.isEnabled()));
        // Built and registered here but not started. Starting waits for activation.
        DspTransportEndPoint socketTransportEndPoint = new DspTransportEndPoint(ref, createContext.getEndPointConfiguration(), this);
        endPoints.put(ref, socketTransportEndPoint);

        DspTransportMessagesLogger.refCreated(ref.getFullName());
        return socketTransportEndPoint;
    }

    /**
     * Constructs a new TransportEndPoint object, using the information supplied in the context of the update
     * operation. The old endpoint is kept in the scratch pad so it can be stopped on activation.
     *
     * @param update the Update operation
     * @return a new TransportEndPoint object used to hold the runtime state for the EndPoint
     * @throws TransportException if the endpoint cannot be created
     */
    @Override
    public TransportEndPoint updateEndPoint(EndPointOperations.Update update) throws TransportException {
        Ref ref = update.getRef();
        // The current endpoint is parked in the scratch pad so activationComplete can stop it. If
        // none exists, nothing is stored and nothing is stopped later.
        DspTransportEndPoint oldEp = endPoints.get(ref);
        if (oldEp != null) {
            update.getScratchPad().put(UPDATE_OLD_ENDPOINT, oldEp);
        }
        endPoints.remove(ref);
        update.getScratchPad().put(ENABLED, Boolean.valueOf(update.isEnabled()));
        // The replacement is in the table immediately but is only started at activation, after the
        // old one is stopped.
        DspTransportEndPoint endPoint = new DspTransportEndPoint(ref, update.getEndPointConfiguration(), this);
        endPoints.put(ref, endPoint);
        return endPoint;
    }

    /**
     * Nothing to do here; the endpoint is suspended on activation.
     *
     * @param suspend the Suspend operation
     */
    @Override
    public void suspendEndPoint(EndPointOperations.Suspend suspend) throws TransportException {
    }

    /**
     * Nothing to do here; the endpoint is resumed on activation.
     *
     * @param resume the Resume operation
     */
    @Override
    public void resumeEndPoint(EndPointOperations.Resume resume) throws TransportException {
    }

    /**
     * Removes the EndPoint represented by the Delete operation; it is stopped on activation.
     *
     * @param delete the Delete operation
     */
    @Override
    public void deleteEndPoint(EndPointOperations.Delete delete) throws TransportException {
        Ref ref = delete.getRef();
        // remove returns null when no entry exists. That null goes into the scratch pad and makes
        // activationComplete log a failed delete.
        DspTransportEndPoint transportEndPoint = endPoints.remove(ref);
        delete.getScratchPad().put(DELETE_ENDPOINT, transportEndPoint);
    }

    /**
     * Activates the endpoint according to the operation that was performed. Errors are logged.
     *
     * @param context Represents which operation was performed and other data
     */
    @Override
    public void activationComplete(EndPointOperations.CommonOperation context) {
        Ref ref = context.getRef();
        EndPointOperations.EndPointOperationTypeEnum type = context.getType();
        // For DELETE this lookup is null because deleteEndPoint already removed the entry, so that
        // branch uses the scratch-pad endpoint instead.
        DspTransportEndPoint endPoint = endPoints.get(ref);
        try {
            if (EndPointOperations.EndPointOperationTypeEnum.CREATE.equals(type)) {
                // Unboxes the flag stored by createEndPoint for this same operation.
                if (((Boolean)context.getScratchPad().get(ENABLED)).booleanValue()) {
                    endPoint.start();
                }
            } else if (EndPointOperations.EndPointOperationTypeEnum.UPDATE.equals(type)) {
                DspTransportEndPoint oldEP = (DspTransportEndPoint) context.getScratchPad().get(UPDATE_OLD_ENDPOINT);
                if (oldEP != null) {
                    // The old endpoint is stopped before the new one is started.
                    oldEP.stop();
                }
                if (((Boolean) context.getScratchPad().get(ENABLED)).booleanValue()) {
                    endPoint.start();
                }
            } else if (EndPointOperations.EndPointOperationTypeEnum.DELETE.equals(type)) {
                DspTransportEndPoint oldEP = (DspTransportEndPoint) context.getScratchPad().get(DELETE_ENDPOINT);
                if (oldEP != null) {
                    oldEP.stop();
                    DspTransportMessagesLogger.refDeleted(ref.getFullName());
                } else {
                    DspTransportMessagesLogger.deleteFailed(ref.getFullName());
                }
            } else if (EndPointOperations.EndPointOperationTypeEnum.RESUME.equals(type)) {
                if (endPoint != null) {
                    endPoint.resume();
                    DspTransportMessagesLogger.refResumed(ref.getFullName());
                } else {
                    DspTransportMessagesLogger.resumeFailed(ref.getFullName());
                }
            } else if (EndPointOperations.EndPointOperationTypeEnum.SUSPEND.equals(type)) {
                if (endPoint != null) {
                    endPoint.suspend();
                    DspTransportMessagesLogger.refSuspended(ref.getFullName());
                } else {
                    DspTransportMessagesLogger.suspendFailed(ref.getFullName());
                }
            }
            // Logged after every handled type, including branches that logged a failed delete,
            // resume or suspend.
            DspTransportMessagesLogger.refActivated(ref.getFullName());
        } catch (Exception e) {
            String msg = DspTransportMessagesLogger.activationFailedLoggable(ref.getFullName()).getMessage();
            DspTransportUtil.logger.error(msg, e);
        }
    }

    /**
     * Get all the EndPoints of this type.
     *
     * @return A collection of TransportEndPoint instances.
     */
    @Override
    public Collection<? extends TransportEndPoint> getEndPoints() {
        // A read-only view backed by the table, so later creates and deletes show through it.
        return Collections.unmodifiableCollection(endPoints.values());
    }

    /**
     * Return the EndPoint with the specified EndPoint id.
     *
     * @param ref the Ref of the EndPoint to be retrieved.
     * @return a TransportEndPoint instance or null if no EndPoint with that id exists.
     */
    @Override
    public TransportEndPoint getEndPoint(Ref ref) {
        return endPoints.get(ref);
    }

    /**
     * Called to send a message using this provider.
     *
     * @param sender  the TransportSender to use to send the message.
     * @param options the TransportOptions to use during this send operation.
     */
    @Override
    public void sendMessageAsync(TransportSender sender, TransportSendListener listener, TransportOptions options) throws TransportException {
        boolean isInbound = false;
        // Only a ServiceTransportSender whose endpoint is inbound is sent co-located. Every other
        // sender, including non-service senders, goes through the outbound context.
        if (sender instanceof ServiceTransportSender) {
            isInbound = ((ServiceTransportSender) sender).getEndPoint().isInbound();
        }
        if (!isInbound) {
            new DspOutboundMessageContext(sender, options).send(listener);
        } else {
            new DspCoLocatedMessageContext((ServiceTransportSender) sender, options).send(listener);
        }
    }

    /**
     * @return SchemaType which contains the configuration of the EndPoint.
     */
    @Override
    public SchemaType getEndPointConfigurationSchemaType() {
        return DspEndpointConfiguration.type;
    }

    @Override
    public SchemaType getRequestMetaDataSchemaType() {
        return DspRequestMetaDataXML.type;
    }

    @Override
    public SchemaType getRequestHeadersSchemaType() {
        return DspRequestHeadersXML.type;
    }

    @Override
    public SchemaType getResponseMetaDataSchemaType() {
        return DspResponseMetaDataXML.type;
    }

    @Override
    public SchemaType getResponseHeadersSchemaType() {
        return DspResponseHeadersXML.type;
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public TransportProviderConfiguration getProviderConfiguration() throws TransportException {
        try {
            // DspConfig.xml is loaded from this class's class loader, not from the file system.
            java.net.URL configUrl = getClass().getClassLoader().getResource("DspConfig.xml");
            if (configUrl == null) {
                DspTransportUtil.logger.error("DspConfig.xml not found");
                throw new TransportException("DspConfig.xml not found");
            }
            return ProviderConfigurationDocument.Factory.parse(configUrl).getProviderConfiguration();
        } catch (Exception e) {
            DspTransportUtil.logger.error(e.getLocalizedMessage(), e);
            throw new TransportException(e);
        }
    }

    @Override
    public TransportUIBinding getUIBinding(TransportUIContext context) {
        return new DspTransportUIBinding(context);
    }

    /**
     * Stops all endpoints.
     */
    public void shutdown() {
        // Stops each endpoint but leaves them in the table.
        for (DspTransportEndPoint endPoint : endPoints.values()) {
            endPoint.stop();
        }
    }

    /**
     * Functions that manage environment values.
     */
    @Override
    public Collection<NonQualifiedEnvValue> getEnvValues(Ref ref, EndPointConfiguration epConfig) throws TransportException {
        // Only the dispatch policy is exported, under the type "Work Manager". If it is unset, the
        // result is an empty list.
        Collection<NonQualifiedEnvValue> values = new ArrayList<NonQualifiedEnvValue>();
        DspEndpointConfiguration dspConfig = DspTransportUtil.getConfig(epConfig);

        // Work Manager env value
        if (dspConfig.isSetDispatchPolicy()) {
            NonQualifiedEnvValue dispatchPolicyEnvValue = new NonQualifiedEnvValue("Work Manager", null, dspConfig
                    .getDispatchPolicy());
            values.add(dispatchPolicyEnvValue);
        }
        return values;
    }

    @Override
    public void setEnvValues(Ref ref, EndPointConfiguration epConfig, Collection<NonQualifiedEnvValue> envValues)
            throws TransportException {
        boolean changed = false;
        DspEndpointConfiguration dspConfig = DspTransportUtil.getConfig(epConfig);
        for (NonQualifiedEnvValue envValue : envValues) {
            final String envValueType = envValue.getEnvValueType();

            // Work Manager env value
            if ("Work Manager".equals(envValueType) && envValue.getValue() != null) {
                dspConfig.setDispatchPolicy(envValue.getValue().toString());
                changed = true;
            }
        }

        if (changed) {
            epConfig.setProviderSpecific(dspConfig);
        }
    }

    /**
     * External references. In this case, the transport references the outbound service account.
     */
    @Override
    public Collection<Ref> getExternalReferences(EndPointConfiguration epConfig) throws TransportException {
        ArrayList<Ref> list = new ArrayList<Ref>();
        DspEndpointConfiguration dspConfig = DspTransportUtil.getConfig(epConfig);

        if (dspConfig.getOutboundProperties() != null &&
            dspConfig.getOutboundProperties().getServiceAccount() != null &&
            dspConfig.getOutboundProperties().getServiceAccount().length() != 0) {
            // The stored path is split on "/" into name parts. For example, "proj/folder/acct"
            // becomes a ServiceAccount Ref with three parts.
            list.add(new Ref("ServiceAccount", dspConfig.getOutboundProperties().getServiceAccount().split("/")));
        }
        return list;
    }

    @Override
    public void setExternalReferences(Map<Ref, Ref> mapRefs, EndPointConfiguration epConfig) throws TransportException {
        DspEndpointConfiguration dspConfig = DspTransportUtil.getConfig(epConfig);


        boolean updated = false;

        if (dspConfig.getOutboundProperties() != null &&
            dspConfig.getOutboundProperties().getServiceAccount() != null &&
            dspConfig.getOutboundProperties().getServiceAccount().length() != 0) {
             Ref ref = new Ref("ServiceAccount", dspConfig.getOutboundProperties().getServiceAccount().split("/"));
            // Only a mapped Ref is rewritten. A mapping to null keeps the old path but still
            // writes the config back.
            if (mapRefs.containsKey(ref)) {
                ref = mapRefs.get(ref);
                dspConfig.getOutboundProperties().setServiceAccount(ref != null ? ref.getFullName() : dspConfig.getOutboundProperties().getServiceAccount());
                updated = true;
            }
        }

        if (updated) {
            epConfig.setProviderSpecific(dspConfig);
        }
    }

    @Override
    public Map<String, String> getBusinessServicePropertiesForProxy(Ref ref) {
        // socket URI and request-response
        Map<String, String> props = new HashMap<String, String>();
        // The endpoint must already be in the table for this Ref. Only its first URI is reported.
        DspTransportEndPoint endPoint = endPoints.get(ref);
        // uri
        String uriVal = endPoint.getURI()[0].toString();
        props.put(URI, uriVal);
        // request/response
        DspEndpointConfiguration sockConfig = endPoint.getSocketEndpointConfiguration();
        // Concatenation turns the request-response setting into text such as "true", which
        // getProviderSpecificConfiguration parses back with Boolean.valueOf.
        props.put(REQUEST_RESPONSE, sockConfig.getRequestResponse() + "");
        return props;
    }

    public XmlObject getProviderSpecificConfiguration(Ref ref, Map<String, String> props)
            throws TransportException {
        DspEndpointConfiguration sockEPConfig = null;
        // With a Ref, the existing endpoint's configuration object is returned after being
        // modified. Without one, a fresh empty configuration is used.
        if (ref != null) {
            DspTransportEndPoint endPoint = (DspTransportEndPoint) getEndPoint(ref);
            if (endPoint == null) {
                throw new TransportException(DspTransportMessagesLogger.noEndPoint(ref.getFullName()));
            }
            sockEPConfig = endPoint.getSocketEndpointConfiguration();
        } else {
            // from template
           sockEPConfig = DspEndpointConfiguration.Factory.newInstance();
        }
        // request response
        sockEPConfig.setRequestResponse(Boolean.valueOf(props.get(REQUEST_RESPONSE)));

        return sockEPConfig;
    }
}
