/*
 * Builds the Service Bus console pages for the DSP transport: URI hints, edit and view fields,
 * validation, and the conversion of submitted fields back into a DspEndpointConfiguration. Every
 * page branches on uiContext.isProxy(): proxy (inbound) endpoints get a backlog field, and
 * business (outbound) endpoints get a debug level and a service account. getEditPage and
 * getViewPage read the stored settings through DspTransportUtil.getConfig.
 * getProviderSpecificConfiguration reads the submitted values back using the same name constants
 * that label the fields, so a field name must match wherever it is used. Both validators return
 * null, not an empty array, when they find nothing wrong.
 */
package com.bea.dsp.transport.sb;

import com.bea.wli.config.Ref;
import com.bea.wli.sb.services.BindingTypeInfo;
import com.bea.wli.sb.services.BindingTypeInfo.BindingTypeEnum;
import com.bea.wli.sb.transports.EndPointConfiguration;
import com.bea.wli.sb.transports.TransportException;
import com.bea.wli.sb.transports.TransportManagerHelper;
import com.bea.wli.sb.transports.ui.TransportEditField;
import com.bea.wli.sb.transports.ui.TransportUIBinding;
import com.bea.wli.sb.transports.ui.TransportUIContext;
import com.bea.wli.sb.transports.ui.TransportUIError;
import com.bea.wli.sb.transports.ui.TransportUIFactory;
import com.bea.wli.sb.transports.ui.TransportUIFactory.TransportUIObject;
import com.bea.wli.sb.transports.ui.TransportUIGenericInfo;
import com.bea.wli.sb.transports.ui.TransportViewField;
import com.bea.wli.sb.transports.util.UIBindingUtils;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.management.remote.JMXConnector;

import org.apache.xmlbeans.XmlObject;

public class DspTransportUIBinding implements TransportUIBinding {

    /**
     * Decides proxy versus business for every page and supplies the locale used for all messages.
     */
    private TransportUIContext uiContext;

    /**
     * These names are the keys that tie a created field to the value read back from the submitted
     * map, so renaming one changes both sides.
     */
    private static final String SERVICE_ACCOUNT_NAME =  "Service_Account_Name";
    private static final String BACKLOG = "Backlog";
    private static final String TIME_OUT = "Timeout (in milli seconds)";
    private static final String DEBUG = "Debug Level";
    private static final String REQUEST_ENCODING = "Request encoding";
    private static final String RESPONSE_ENCODING = "Response encoding";
    private static final String DISPATCH_POLICY = "Dispatch policy";
    private static final String INBOUND_URI_FORMAT_AUTOFILL= "t3://9999";
    private static final String OUTBOUND_URI_FORMAT_AUTOFILL = "t3://localhost:7001/DspAppName";
    
    private Locale locale;
    public static final String DEFAULT_WORK_MANAGER = "default";

    public DspTransportUIBinding(TransportUIContext transportUIContext) {
        this.uiContext = transportUIContext;
        this.locale = transportUIContext.getLocale();
    }
    /**
     * Accepts XML, abstract XML, SOAP and abstract SOAP bindings. Any other type returns false,
     * and so does a failure to read the type, which is logged first.
     */
    public boolean isServiceTypeSupported(BindingTypeInfo bindingType) {
    	try {
    		BindingTypeEnum type = bindingType.getType();
    	   if (type.equals(BindingTypeEnum.ABSTRACT_XML) ||
				        type.equals(BindingTypeEnum.XML)) {
	           return true;
	        }
    	   if (type.equals(BindingTypeEnum.SOAP) ||
			        type.equals(BindingTypeEnum.ABSTRACT_SOAP)) {
	    	   return true;
	        }
    	   return false;
		} catch (TransportException e) {
			DspTransportUtil.logger.error(e.getLocalizedMessage(), e);
			return false;
		}
	}

    /**
     * Picks the localized URI format text and the autofill value by direction, so proxies see the
     * port-only form and business services see a full host and application path.
     */
    public TransportUIGenericInfo getGenericInfo() {
        TransportUIGenericInfo genInfo= new TransportUIGenericInfo();
        if (uiContext.isProxy()) {
            genInfo.setUriFormat(TextMessages.getMessage("INBOUND_URI_FORMAT",locale ));
            genInfo.setUriAutofill(INBOUND_URI_FORMAT_AUTOFILL);
        }
        else {

            genInfo.setUriFormat(TextMessages.getMessage("OUTBOUND_URI_FORMAT",locale ));
            genInfo.setUriAutofill(OUTBOUND_URI_FORMAT_AUTOFILL);
        }
        return genInfo;
    }

    /**
     * A null config, or one without a provider-specific part, counts as a new endpoint and falls
     * back to backlog 5, debug 0, an empty account and the "default" policy. Fields are added in
     * this order: backlog (proxy only), debug, service account, dispatch policy.
     */
    public TransportEditField[] getEditPage( EndPointConfiguration config, BindingTypeInfo binding) throws TransportException{
        List<TransportEditField> fields = new ArrayList<TransportEditField>();

        DspEndpointConfiguration sockConfig = null;
        if ((config != null) && (config.isSetProviderSpecific())) {
        	sockConfig = DspTransportUtil.getConfig(config);
        }

        TransportEditField editField = null;

        // the ui for backlog, debug  are different for inbound and outbound
        // the following code generates ui for these two attributes
        // based on whether it is used for edit/add as proxy/business
        TransportUIObject textBox = null;
        // Only the outbound branch overwrites these, so a proxy always shows debug 0 and an empty
        // service account.
        int debug = 0;
        String serviceAccountName = "";

        if (uiContext.isProxy()) {
            int backlog = 5;

            if (sockConfig != null) {
            	DspInboundPropertiesType inboundProperties= sockConfig.getInboundProperties();
                backlog = inboundProperties.getBacklog();
            }

            textBox = TransportUIFactory.createTextBox(backlog + "", 20);
            editField = TransportUIFactory.createEditField(  BACKLOG, TextMessages.getMessage("BACKLOG", locale), TextMessages.getMessage("BACKLOG_INFO", locale), false, textBox);
            fields.add(editField);
        }

        else{
            if (sockConfig != null) {
            	DspOutboundPropertiesType outboundProperties = sockConfig.getOutboundProperties();
                debug = outboundProperties.getDebug();
                serviceAccountName = outboundProperties.getServiceAccount();
            }
        }

        // The debug field is added for both directions, even though only business endpoints store
        // a debug value.
        textBox = TransportUIFactory.createTextBox( debug  + "", 20);
        editField = TransportUIFactory.createEditField(  DEBUG, TextMessages.getMessage("DEBUG", locale), TextMessages.getMessage("DEBUG_INFO", locale), false, textBox);
        fields.add(editField);

        // The browser text box is tied to the "ServiceAccount" type, which is the same type name
        // validateProviderSpecificForm uses when it builds a Ref.
        TransportUIObject uiObject = TransportUIFactory.createBrowserTextBox(serviceAccountName, "ServiceAccount");
        TransportEditField field = TransportUIFactory.createEditField(SERVICE_ACCOUNT_NAME, TextMessages.getMessage("SERVICE_ACCOUNT_NAME", locale), TextMessages.getMessage("SERVICE_ACCOUNT_NAME_INFO", locale),false, uiObject);
        fields.add(field);

        String curDispatchPolicy=DEFAULT_WORK_MANAGER;
        if (sockConfig != null && sockConfig.isSetDispatchPolicy()) {
            curDispatchPolicy=sockConfig.getDispatchPolicy();
        }

        // The dispatch policy field comes from UIBindingUtils, not from getDispatchPolicyEditField
        // below; the offline flag decides how that helper looks up policies.
        fields.add(UIBindingUtils.createDispatchPolicyField(curDispatchPolicy, uiContext, DspTransportProviderFactory.isOffline()));

        return fields.toArray(new TransportEditField[fields.size()]);
    }

    /**
     * Returns the fields unchanged whatever the action, so the edit page never rebuilds itself.
     */
    public TransportEditField[] updateEditPage( TransportEditField[] editFields,
    		String selectAction) throws TransportException { return editFields; }

    /**
     * The read-only page mirrors the edit page, except that a proxy view shows only backlog and
     * dispatch policy. A stored provider-specific part that cannot be parsed surfaces here as a
     * TransportException.
     */
    public TransportViewField[] getViewPage(EndPointConfiguration config) throws TransportException {
        List<TransportViewField> fields = new ArrayList<TransportViewField>();
        DspEndpointConfiguration socketEndpointConfiguration = DspTransportUtil.getConfig(config);
        

        TransportViewField field = null;
        if (uiContext.isProxy()) {

            DspInboundPropertiesType inboundProperties = socketEndpointConfiguration.getInboundProperties();

            field = new TransportViewField(BACKLOG, TextMessages.getMessage("BACKLOG", locale), inboundProperties.getBacklog());
            fields.add(field);

        }
        else{

        	DspOutboundPropertiesType outboundProperties = socketEndpointConfiguration.getOutboundProperties();
            field = new TransportViewField(DEBUG, TextMessages.getMessage("DEBUG", locale), outboundProperties.getDebug());
            fields.add(field);
            String serviceAccountName = outboundProperties.getServiceAccount();
            field = new TransportViewField(SERVICE_ACCOUNT_NAME, TextMessages.getMessage("SERVICE_ACCOUNT_NAME", locale), serviceAccountName);
            
            fields.add(field);
        }
        // An unset policy is shown as "default", which matches the fallback on the edit page.
        String dispatchPolicy = DEFAULT_WORK_MANAGER;
        if (socketEndpointConfiguration != null && socketEndpointConfiguration.isSetDispatchPolicy()) {
            dispatchPolicy = socketEndpointConfiguration.getDispatchPolicy();
        }

        field = new TransportViewField(DISPATCH_POLICY, TextMessages.getMessage("DISPATCH_POLICY", locale), dispatchPolicy);
        fields.add(field);

        return fields.toArray(new TransportViewField[fields.size()]);
    }

    /**
     * Creates the dispatch policy edit field using the given dispatch
     * policy. If the given policy does not exist, it is still used, so
     * things will work again if the dispatch policy is created later on.
     *
     * If the dispatch policies can be retrieved, the policy names are
     * listed in a selector. If not, the policy is listed in a textbox.
     *
     * @param curDispatchPolicy the given current dispatch policy, if any
     * @return the edit field
     */
    public TransportEditField getDispatchPolicyEditField(String curDispatchPolicy) {
        DspTransportUtil.logger.info("getDispatchPolicyEditField : " + curDispatchPolicy);
        Set<String> wmSet=null;
        JMXConnector jmxConnector = null;
        // A JMX connector is taken from the context only when offline; online, the policies come
        // from the local TransportManagerHelper. Offline without a connector, wmSet stays null.
        if (DspTransportProviderFactory.isOffline()) {
            jmxConnector = (JMXConnector) uiContext.get("JMXCONNECTOR");
        }
        try {
            if (jmxConnector != null) {
                wmSet = TransportManagerHelper.getDispatchPolicies(jmxConnector);
            }
            else {
                if (!DspTransportProviderFactory.isOffline()) {
                    wmSet = TransportManagerHelper.getDispatchPolicies();
                }
            }
        }
        catch (Exception ex) {
            // A null set sends the method to the plain text-box branch below, so the current
            // policy can still be typed and saved.
            wmSet = null; //should not match any dispatch policy
            DspTransportUtil.logger.error(DspTransportMessagesLogger.noDispatchPolicies(),ex);
        }
        TransportUIObject uiObject=null;
        if (wmSet==null) {
            DspTransportUtil.logger.info("wmSet==null : " + curDispatchPolicy);
            uiObject = TransportUIFactory.createTextBox(curDispatchPolicy);
        }
        else {
            DspTransportUtil.logger.info("wmSet!=null : " + curDispatchPolicy);
            // Adding "default" makes it always selectable, and a Set holds it only once even if
            // the server already listed it.
            wmSet.add(DEFAULT_WORK_MANAGER);
            String[] values = wmSet.toArray(new String[wmSet.size()]);
            // The same array serves as labels and values, with the current policy preselected even
            // when it is not among them.
            uiObject=TransportUIFactory.createSelectObject(values, values, curDispatchPolicy, 0, false);
        }
        return TransportUIFactory.createEditField(DISPATCH_POLICY, TextMessages.getMessage("DISPATCH_POLICY", locale), TextMessages.getMessage("DISPATCH_POLICY_INFO", locale), uiObject);
    }


    public TransportUIError[] validateMainForm( TransportEditField[] editFields) {
        Map<String, TransportUIObject> map = TransportEditField.getObjectMap( editFields);
        List<TransportUIError> errors = new ArrayList<TransportUIError>();

        if (uiContext.isProxy()) {

        	List<String[]> uris =  TransportUIFactory.getStringValues(map, "uri");
        	for (String[] uristr : uris) {
        		// Only the first string of each submitted value is checked.
        		String str = uristr[0]; 
        		if (((str.startsWith("t3://")) || str.startsWith("t3s://") || str.startsWith("http://") || str.startsWith("https://"))) {
        			try {
                        Integer.parseInt(str.substring(str.indexOf("://") + 3));
                    } catch (NumberFormatException e) {
                        errors.add(new TransportUIError( "uri", uristr[0] + e.getMessage()));
                    }
        		} else {
        			errors.add(new TransportUIError( "uri", TextMessages.getMessage("INVALID_SCHEME_FOR_URI", locale) + uristr[0]));
        		}
        	}
        }
        else {

        	List<String[]> uris =  TransportUIFactory.getStringValues(map, "uri");
        	for (String uristr[] : uris) {
        		try {
        			URI uri = new URI(uristr[0]); 
        			if (uri ==null || uri.getScheme()==null || !(uri.getScheme().equals("t3") || uri.getScheme().equals("t3s") || uri.getScheme().equals("http") || uri.getScheme().equals("https"))) {
        				errors.add(new TransportUIError( "uri", TextMessages.getMessage("INVALID_SCHEME_FOR_URI", locale) + uristr[0]));
        			}
        		} catch(URISyntaxException e) {
        			errors.add(new TransportUIError( "uri",uristr[0] + e.getMessage()));
        		}

        	}
        }
        // Null tells the caller there are no errors; a non-empty array lists them.
        if (errors == null || errors.isEmpty()) {
            return null;
        }
        else {
            return errors.toArray(new TransportUIError[errors.size()]);
        }
    }

    /**
     * Checks only business endpoints. A leading slash is dropped and the remainder is split on "/"
     * into a Ref path, so "/proj/acct" becomes ["proj","acct"]. Any exception from that becomes
     * the service account error.
     */
    public TransportUIError[] validateProviderSpecificForm( TransportEditField[] editFields) {


        Map<String, TransportUIObject>  map = TransportEditField.getObjectMap( editFields);
        List<TransportUIError> errors = new ArrayList<TransportUIError>();
        if (!uiContext.isProxy()) {
            try {
                String serviceAccountName = TransportUIFactory.getStringValue(map, SERVICE_ACCOUNT_NAME);
                if (serviceAccountName != null && serviceAccountName.length() > 0) {
                    if (serviceAccountName.startsWith("/")) serviceAccountName = serviceAccountName.substring(1);
                    // constructing the reference validates the path
                    new Ref("ServiceAccount", serviceAccountName.split("/"));
                }
            } catch (Exception e) {
                errors.add(new TransportUIError(SERVICE_ACCOUNT_NAME, e.getMessage()));
            }

            String debugFlag = TransportUIFactory.getStringValue(map, DEBUG);
            try {
                // Null, empty or non-numeric debug text throws here and is reported as an invalid
                // debug level.
                new Integer(debugFlag);
            } catch (Exception debugException) {
                errors.add(new TransportUIError(DEBUG, "Debug Level is invalid"));
            }
        }

        if (errors == null || errors.isEmpty()) {
            return null;
        }
        else {
            return errors.toArray(new TransportUIError[errors.size()]);
        }
    }

    /**
     * Builds a fresh configuration on every call, so anything not set here is absent from what
     * gets saved. The service account is stored without a leading slash, which matches how it is
     * validated. Encodings are set only when non-blank and the dispatch policy only when
     * non-empty, so the pages fall back to "default" otherwise.
     */
    public XmlObject getProviderSpecificConfiguration( TransportEditField[] editFields) throws TransportException {
    	DspEndpointConfiguration  socketEndpointConfig=  DspEndpointConfiguration.Factory.newInstance();
    	
        Map<String, TransportUIObject> map = TransportEditField.getObjectMap( editFields);
        // request/response is always enabled
        socketEndpointConfig.setRequestResponse(true);
        // if the edit  page was edit/add as proxy/business
        // then retieve the appropriate values for inbound/outbound properties
        if (uiContext.isProxy()) {
            DspInboundPropertiesType socketInboundPropertiesType = socketEndpointConfig.addNewInboundProperties();
            socketInboundPropertiesType.setBacklog(TransportUIFactory.getIntValue(map, BACKLOG));
            socketInboundPropertiesType.setTimeout(TransportUIFactory.getIntValue(map, TIME_OUT));
        }
        else{
            DspOutboundPropertiesType socketOutboundPropertiesType = socketEndpointConfig.addNewOutboundProperties();
            socketOutboundPropertiesType.setDebug(TransportUIFactory.getIntValue(map, DEBUG));
            String serviceAccountName = TransportUIFactory.getStringValue(map, SERVICE_ACCOUNT_NAME);
            if (serviceAccountName != null && serviceAccountName.length() > 0) {
                if (serviceAccountName.startsWith("/")) serviceAccountName = serviceAccountName.substring(1);
                socketOutboundPropertiesType.setServiceAccount(serviceAccountName);
            }
        }

        String reqEnc = TransportUIFactory.getStringValue(map, REQUEST_ENCODING);

        if (reqEnc != null && reqEnc.trim().length() != 0) {
            socketEndpointConfig.setRequestEncoding(reqEnc);
        }

        String resEnc = TransportUIFactory.getStringValue(map, RESPONSE_ENCODING);

        if (resEnc != null && resEnc.trim().length() != 0) {
            socketEndpointConfig.setResponseEncoding(resEnc);
        }

        String dispatchPolicy = TransportUIFactory.getStringValue(map, DISPATCH_POLICY);
        if (dispatchPolicy != null && dispatchPolicy.length() > 0) {
        	socketEndpointConfig.setDispatchPolicy(dispatchPolicy);
            DspTransportUtil.logger.info("setDispatchPolicyEditField : " + dispatchPolicy);
        }

        return socketEndpointConfig;
    }

    /**
     * Loads the help file through the thread's context class loader and returns null if it is
     * missing, after logging a warning. The reader uses the platform default charset, and the
     * caller is responsible for closing it.
     */
    public Reader getHelpPage() {
        String helpFile = "help/DSPTransport.html";
        ClassLoader clLoader = Thread.currentThread().getContextClassLoader();
        InputStream stream =  clLoader.getResourceAsStream(helpFile);

        InputStreamReader helpReader = null;
        if (stream != null) {
            helpReader = new InputStreamReader(stream);
        } else {
            DspTransportUtil.logger.warning(DspTransportMessagesLogger.noHelpPageAvailable());
        }

        return helpReader;
    }

}
