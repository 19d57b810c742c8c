/*
 * Declares the XMLBeans binding for the DSP transport's response metadata, adding two optional
 * string elements, ServiceEndpointHost and ServiceEndpointIP, to what ResponseMetaDataXML
 * provides. Each element has a plain String getter and setter, an XmlString pair for the typed XML
 * value, a presence test, and an unset that removes it, so a caller can tell an absent element
 * from one that is present. The constant type is resolved from a compiled type system via this
 * interface's class loader, using the Class cached in DspResponseMetaDataXMLClassHelper. Every
 * Factory method passes that type to the context type loader to create, parse or validate
 * instances.
 */
package com.bea.dsp.transport.sb;

import com.bea.wli.sb.transports.ResponseMetaDataXML;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;

/**
 * XMLBeans type for the response metadata of the DSP transport.
 */
public interface DspResponseMetaDataXML extends ResponseMetaDataXML {

    /**
     * Runs once at interface initialization. The ternary reads the helper's cached Class and loads
     * and stores it by name only when the cache is null. It then uses that class loader to locate
     * the named type system, and resolveHandle picks this type out of it. If the lookup throws,
     * the Error reaches whoever first touched the interface, and every later use of type, Factory
     * included, gets NoClassDefFoundError instead of a value.
     */
    static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((DspResponseMetaDataXMLClassHelper.dspResponseMetaDataXMLClass!=null?DspResponseMetaDataXMLClassHelper.dspResponseMetaDataXMLClass:(DspResponseMetaDataXMLClassHelper.dspResponseMetaDataXMLClass=DspResponseMetaDataXMLClassHelper.classForName("com.bea.dsp.transport.sb.DspResponseMetaDataXML"))).getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s21E502B12774F7D03EAC582F4538B3F2").
            resolveHandle("dspresponsemetadataxml2019type");


    /**
     * Gets the "ServiceEndpointHost" element
     */
    java.lang.String getServiceEndpointHost();

    /**
     * Gets (as xml) the "ServiceEndpointHost" element
     */
    org.apache.xmlbeans.XmlString xgetServiceEndpointHost();

    /**
     * True if has "ServiceEndpointHost" element
     */
    boolean isSetServiceEndpointHost();

    /**
     * Sets the "ServiceEndpointHost" element
     */
    void setServiceEndpointHost( java.lang.String serviceEndpointHost );

    /**
     * Sets (as xml) the "ServiceEndpointHost" element
     */
    void xsetServiceEndpointHost( org.apache.xmlbeans.XmlString serviceEndpointHost );

    /**
     * Unsets the "ServiceEndpointHost" element
     */
    void unsetServiceEndpointHost();

    /**
     * Gets the "ServiceEndpointIP" element
     */
    java.lang.String getServiceEndpointIp();

    /**
     * Gets (as xml) the "ServiceEndpointIP" element
     */
    org.apache.xmlbeans.XmlString xgetServiceEndpointIp();

    /**
     * True if has "ServiceEndpointIP" element
     */
    boolean isSetServiceEndpointIp();

    /**
     * Sets the "ServiceEndpointIP" element
     */
    void setServiceEndpointIp( java.lang.String serviceEndpointIp );

    /**
     * Sets (as xml) the "ServiceEndpointIP" element
     */
    void xsetServiceEndpointIp( org.apache.xmlbeans.XmlString serviceEndpointIp );

    /**
     * Unsets the "ServiceEndpointIP" element
     */
    void unsetServiceEndpointIp();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {
        /**
         * Returns a new instance with neither ServiceEndpointHost nor ServiceEndpointIP set, so
         * both isSet methods report false until a setter is called; null options selects library
         * defaults.
         */
        public static com.bea.dsp.transport.sb.DspResponseMetaDataXML newInstance() { return (com.bea.dsp.transport.sb.DspResponseMetaDataXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.bea.dsp.transport.sb.DspResponseMetaDataXML.type, null ); }

        /**
         * Options are forwarded untouched to the context type loader, which is tied to the current
         * thread and may use a different class loader from the one that resolved type.
         */
        public static com.bea.dsp.transport.sb.DspResponseMetaDataXML newInstance( org.apache.xmlbeans.XmlOptions options ) { return (com.bea.dsp.transport.sb.DspResponseMetaDataXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.bea.dsp.transport.sb.DspResponseMetaDataXML.type, options ); }

        /** @param xmlAsString the string value to parse */
        public static com.bea.dsp.transport.sb.DspResponseMetaDataXML parse( java.lang.String xmlAsString ) throws org.apache.xmlbeans.XmlException
                        { return (com.bea.dsp.transport.sb.DspResponseMetaDataXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.dsp.transport.sb.DspResponseMetaDataXML.type, null ); }
        /**
         * Parses a whole document string against type with the given options; on a parse error an
         * XmlException is thrown and nothing is returned.
         */
        public static com.bea.dsp.transport.sb.DspResponseMetaDataXML parse( java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException
                        { return (com.bea.dsp.transport.sb.DspResponseMetaDataXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.dsp.transport.sb.DspResponseMetaDataXML.type, options ); }

        /** @param file the file from which to load an xml document */
        public static com.bea.dsp.transport.sb.DspResponseMetaDataXML parse( java.io.File file ) throws org.apache.xmlbeans.XmlException, java.io.IOException
                        { return (com.bea.dsp.transport.sb.DspResponseMetaDataXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.bea.dsp.transport.sb.DspResponseMetaDataXML.type, null ); }
        /**
         * A file that cannot be opened or read gives IOException, while bad content gives
         * XmlException.
         */
        public static com.bea.dsp.transport.sb.DspResponseMetaDataXML parse( java.io.File file, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
                        { return (com.bea.dsp.transport.sb.DspResponseMetaDataXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.bea.dsp.transport.sb.DspResponseMetaDataXML.type, options ); }

        public static com.bea.dsp.transport.sb.DspResponseMetaDataXML parse( java.net.URL u ) throws org.apache.xmlbeans.XmlException, java.io.IOException
                        { return (com.bea.dsp.transport.sb.DspResponseMetaDataXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.bea.dsp.transport.sb.DspResponseMetaDataXML.type, null ); }
        /**
         * Fetches and parses the resource at the URL, so access or network failures come back as
         * IOException.
         */
        public static com.bea.dsp.transport.sb.DspResponseMetaDataXML parse( java.net.URL u, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
                        { return (com.bea.dsp.transport.sb.DspResponseMetaDataXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.bea.dsp.transport.sb.DspResponseMetaDataXML.type, options ); }

        public static com.bea.dsp.transport.sb.DspResponseMetaDataXML parse( java.io.InputStream is ) throws org.apache.xmlbeans.XmlException, java.io.IOException
                        { return (com.bea.dsp.transport.sb.DspResponseMetaDataXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.bea.dsp.transport.sb.DspResponseMetaDataXML.type, null ); }
        /**
         * Raw bytes go to the loader, which determines the encoding from the XML itself.
         */
        public static com.bea.dsp.transport.sb.DspResponseMetaDataXML parse( java.io.InputStream is, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
                        { return (com.bea.dsp.transport.sb.DspResponseMetaDataXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.bea.dsp.transport.sb.DspResponseMetaDataXML.type, options ); }

        public static com.bea.dsp.transport.sb.DspResponseMetaDataXML parse( java.io.Reader r ) throws org.apache.xmlbeans.XmlException, java.io.IOException
                        { return (com.bea.dsp.transport.sb.DspResponseMetaDataXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.bea.dsp.transport.sb.DspResponseMetaDataXML.type, null ); }
        /**
         * The reader supplies decoded characters, so any encoding choice was made by the caller
         * when building it.
         */
        public static com.bea.dsp.transport.sb.DspResponseMetaDataXML parse( java.io.Reader r, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
                        { return (com.bea.dsp.transport.sb.DspResponseMetaDataXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.bea.dsp.transport.sb.DspResponseMetaDataXML.type, options ); }

        public static com.bea.dsp.transport.sb.DspResponseMetaDataXML parse( javax.xml.stream.XMLStreamReader sr ) throws org.apache.xmlbeans.XmlException
                        { return (com.bea.dsp.transport.sb.DspResponseMetaDataXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.bea.dsp.transport.sb.DspResponseMetaDataXML.type, null ); }
        /**
         * Parses from a StAX reader; only XmlException is declared for this source.
         */
        public static com.bea.dsp.transport.sb.DspResponseMetaDataXML parse( javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException
                        { return (com.bea.dsp.transport.sb.DspResponseMetaDataXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.bea.dsp.transport.sb.DspResponseMetaDataXML.type, options ); }

        public static com.bea.dsp.transport.sb.DspResponseMetaDataXML parse( org.w3c.dom.Node node ) throws org.apache.xmlbeans.XmlException
                        { return (com.bea.dsp.transport.sb.DspResponseMetaDataXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.bea.dsp.transport.sb.DspResponseMetaDataXML.type, null ); }
        /**
         * Binds an existing DOM node with options; because no source is read, no IOException is
         * declared.
         */
        public static com.bea.dsp.transport.sb.DspResponseMetaDataXML parse( org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException
                        { return (com.bea.dsp.transport.sb.DspResponseMetaDataXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.bea.dsp.transport.sb.DspResponseMetaDataXML.type, options ); }

        public static com.bea.dsp.transport.sb.DspResponseMetaDataXML parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Reads XMLBeans' own XMLInputStream, whose errors use
          // org.apache.xmlbeans.xml.stream.XMLStreamException rather than the javax.xml.stream
          // class.
          return (com.bea.dsp.transport.sb.DspResponseMetaDataXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.bea.dsp.transport.sb.DspResponseMetaDataXML.type, null );
        }

        public static com.bea.dsp.transport.sb.DspResponseMetaDataXML parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.bea.dsp.transport.sb.DspResponseMetaDataXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.bea.dsp.transport.sb.DspResponseMetaDataXML.type, options );
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Gives back a stream, not an instance: events are checked against type as the caller
          // reads them, so invalid metadata fails while the stream is consumed rather than here.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.bea.dsp.transport.sb.DspResponseMetaDataXML.type, null );
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validating wrapper with options; null behaves like the one-argument form.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.bea.dsp.transport.sb.DspResponseMetaDataXML.type, options );
        }

        /**
         * The private constructor and final class leave the static methods as the only entry
         * point, and each of them goes through the context type loader with type.
         */
        private Factory() { } // No instance of this class allowed
    }
}
