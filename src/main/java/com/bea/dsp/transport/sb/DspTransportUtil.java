/*
 * Static helpers for the DSP transport: turning an endpoint's provider-specific XML into a
 * DspEndpointConfiguration, re-reading an XmlBeans object as a given schema type through SAX, a
 * case-insensitive string comparator, and opening a JMX connection over the co-located "dspx"
 * protocol. The static logger is shared by the package, including DspTransportUIBinding.
 */
package com.bea.dsp.transport.sb;

import com.bea.wli.sb.transports.EndPointConfiguration;
import com.bea.wli.sb.transports.TransportException;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.Comparator;
import java.util.Hashtable;

import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SchemaTypeSystem;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlSaxHandler;
import org.apache.xmlbeans.XmlTokenSource;
import org.xml.sax.SAXException;

/***
 * Utilities for the DSP transport
 *
 */
public class DspTransportUtil {
    // double-CRLF (just for convenience)
    public static final String D_CRLF = "\r\n\r\n";
    /**
     * WSDL_REF.
     */
    public static final String WSDL_REF = "WSDL";
    private static final String COLOCATED_PROTOCOL = "dspx";
    private static final String JNDI_ROOT = "/jndi/";

    /**
     * Logger.getLogger keeps a single instance, so this package-name tag applies only if this call
     * creates it.
     */
    protected static Logger logger = Logger.getLogger( DspTransportUtil.class.getPackage().getName() );
    /**
     * Returns the DSP transport-specific portion of the <tt>EndPointConfiguration</tt>
     * provided.
     *
     * @param configuration configuration to extract the DSP specific configuration from
     * @return the DSP-specific part of the configuration
     * @throws TransportException
     */
    public static DspEndpointConfiguration getConfig( EndPointConfiguration configuration) throws TransportException {
        // There are three cases. An object that is already typed is returned as is; null yields a
        // fresh empty configuration; anything else is re-parsed from its stream. Any parse failure
        // is wrapped in a TransportException.
        XmlObject xmlBean = configuration.getProviderSpecific();
        if (xmlBean instanceof DspEndpointConfiguration) {
        	return (DspEndpointConfiguration) xmlBean;
        }
        else {
            try {
                if (xmlBean == null) {
                    return DspEndpointConfiguration.Factory.newInstance();
                }
                else {
                    return 
                    	DspEndpointConfiguration.Factory.parse(xmlBean.newInputStream());
                }
            }
            catch (Exception e) {
                throw new TransportException( e);
            }
        }
    }

    /**
     * Streams xmlObj as SAX events into a handler built for schemaType, so the result is typed as
     * that schema type rather than as a generic XmlObject. Both option sets may be null, as the
     * two-argument overload passes them.
     */
    public static XmlObject parse(XmlTokenSource xmlObj, SchemaType schemaType, XmlOptions loadOptions, XmlOptions saveOptions) throws TransportException {
        try {
        	SchemaTypeSystem typeSystem = schemaType.getTypeSystem();
        	XmlSaxHandler handler = typeSystem.newXmlSaxHandler(schemaType, loadOptions);
        	xmlObj.save(handler.getContentHandler(), handler.getLexicalHandler(), saveOptions);
        	return handler.getObject();
        }
        catch (RuntimeException e) {
			throw new TransportException(e);
		}
        catch (SAXException e) {
			throw new TransportException(e);
		}
		catch (XmlException e) {
			throw new TransportException(e);
		}
    }

    public static XmlObject parse(XmlTokenSource xmlObj, SchemaType schemaType) throws TransportException {
        return parse(xmlObj, schemaType, null, null);
    }

    /**
     * Compares without regard to case; equals is true only for this same instance.
     */
    public static Comparator<String> STRING_IGNORECASE_COMPARATOR = new Comparator<String>() {
        public int compare(String s1, String s2) {
           return s1.compareToIgnoreCase(s2);
        }
        /**
         * tells whether this object equals the given object
         */
        public boolean equals(Object obj) {
            return(obj == this);
        }
    };

    /**
     * Connects co-located with no host, port or credentials; a JNDI name "x" becomes the URL path
     * "/jndi/x".
     */
    public static JMXConnector getServerSideConnection(String jndiName) throws IOException{
        return getConnection(COLOCATED_PROTOCOL, jndiName, null, 0, null, null);
    }

    private static JMXConnector getConnection(String protocol, String URI,
    				String hostName, int portNumber, String userName, String password)
    				throws IOException, MalformedURLException {

        JMXServiceURL serviceURL = null;
        // The co-located protocol ignores host and port, so they are passed as null and 0.
        if (protocol.equals(COLOCATED_PROTOCOL)) {
            serviceURL = new JMXServiceURL(protocol, null, 0, JNDI_ROOT + URI);
        } else {
        	serviceURL = new JMXServiceURL(protocol, hostName, portNumber, JNDI_ROOT + URI);
        }

        Hashtable<String,String> env = new Hashtable<String,String>();
        // Points JMX at weblogic.management.remote so the protocol can be resolved. Credentials
        // are added only when both the user name and the password are non-null.
        env.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES, "weblogic.management.remote");
        if (null != userName && null != password) {
            env.put("java.naming.security.principal", userName);
            env.put("java.naming.security.credentials", password);
        }

        return JMXConnectorFactory.connect(serviceURL, env);
    }



}
