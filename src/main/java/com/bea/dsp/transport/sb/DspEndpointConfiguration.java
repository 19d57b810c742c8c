/*
 * Provides an XMLBeans binding for the DSP endpoint configuration schema type. It offers typed
 * accessors for the outbound and inbound property blocks, a request-response flag, a dispatch
 * policy, and request and response encodings. The x-prefixed variants expose the same values as
 * XmlBoolean or XmlString objects. Optional elements also have isSet and unset methods, so
 * "absent" can be told apart from "empty". The nested Factory creates or parses instances, and
 * every call passes the schema type held in type, so each result is bound to this configuration
 * type.
 */
package com.bea.dsp.transport.sb;

/**
 * An XML Type.
 */
public interface DspEndpointConfiguration extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once, when the interface is initialised, by loading the named compiled type system
     * through this interface's class loader. If that schema resource cannot be found, the first
     * use of the interface fails. Factory methods instead use the thread context type loader
     * together with this type.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(DspEndpointConfiguration.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s21E502B12774F7D03EAC582F4538B3F2").resolveHandle("dspendpointconfiguration2b33type");
    
    /**
     * Gets the "outbound-properties" element
     */
    DspOutboundPropertiesType getOutboundProperties();
    
    /**
     * True if has "outbound-properties" element
     */
    boolean isSetOutboundProperties();
    
    /**
     * Sets the "outbound-properties" element
     */
    void setOutboundProperties(DspOutboundPropertiesType outboundProperties);
    
    /**
     * Appends and returns a new empty "outbound-properties" element
     */
    DspOutboundPropertiesType addNewOutboundProperties();
    
    /**
     * Unsets the "outbound-properties" element
     */
    void unsetOutboundProperties();
    
    /**
     * Gets the "inbound-properties" element
     */
    DspInboundPropertiesType getInboundProperties();
    
    /**
     * True if has "inbound-properties" element
     */
    boolean isSetInboundProperties();
    
    /**
     * Sets the "inbound-properties" element
     */
    void setInboundProperties(DspInboundPropertiesType inboundProperties);
    
    /**
     * Appends and returns a new empty "inbound-properties" element
     */
    DspInboundPropertiesType addNewInboundProperties();
    
    /**
     * Unsets the "inbound-properties" element
     */
    void unsetInboundProperties();
    
    /**
     * Gets the "request-response" element
     */
    boolean getRequestResponse();
    
    /**
     * Gets (as xml) the "request-response" element
     */
    org.apache.xmlbeans.XmlBoolean xgetRequestResponse();
    
    /**
     * Sets the "request-response" element
     */
    void setRequestResponse(boolean requestResponse);
    
    /**
     * Sets (as xml) the "request-response" element
     */
    void xsetRequestResponse(org.apache.xmlbeans.XmlBoolean requestResponse);
    
    /**
     * Gets the "dispatch-policy" element
     */
    java.lang.String getDispatchPolicy();
    
    /**
     * Gets (as xml) the "dispatch-policy" element
     */
    org.apache.xmlbeans.XmlString xgetDispatchPolicy();
    
    /**
     * True if has "dispatch-policy" element
     */
    boolean isSetDispatchPolicy();
    
    /**
     * Sets the "dispatch-policy" element
     */
    void setDispatchPolicy(java.lang.String dispatchPolicy);
    
    /**
     * Sets (as xml) the "dispatch-policy" element
     */
    void xsetDispatchPolicy(org.apache.xmlbeans.XmlString dispatchPolicy);
    
    /**
     * Unsets the "dispatch-policy" element
     */
    void unsetDispatchPolicy();
    
    /**
     * Gets the "request-encoding" element
     */
    java.lang.String getRequestEncoding();
    
    /**
     * Gets (as xml) the "request-encoding" element
     */
    org.apache.xmlbeans.XmlString xgetRequestEncoding();
    
    /**
     * True if has "request-encoding" element
     */
    boolean isSetRequestEncoding();
    
    /**
     * Sets the "request-encoding" element
     */
    void setRequestEncoding(java.lang.String requestEncoding);
    
    /**
     * Sets (as xml) the "request-encoding" element
     */
    void xsetRequestEncoding(org.apache.xmlbeans.XmlString requestEncoding);
    
    /**
     * Unsets the "request-encoding" element
     */
    void unsetRequestEncoding();
    
    /**
     * Gets the "response-encoding" element
     */
    java.lang.String getResponseEncoding();
    
    /**
     * Gets (as xml) the "response-encoding" element
     */
    org.apache.xmlbeans.XmlString xgetResponseEncoding();
    
    /**
     * True if has "response-encoding" element
     */
    boolean isSetResponseEncoding();
    
    /**
     * Sets the "response-encoding" element
     */
    void setResponseEncoding(java.lang.String responseEncoding);
    
    /**
     * Sets (as xml) the "response-encoding" element
     */
    void xsetResponseEncoding(org.apache.xmlbeans.XmlString responseEncoding);
    
    /**
     * Unsets the "response-encoding" element
     */
    void unsetResponseEncoding();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty instance of the configuration type with default options.
         */
        public static DspEndpointConfiguration newInstance() {
          return (DspEndpointConfiguration) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( DspEndpointConfiguration.type, null );
        }
        
        /**
         * Same as the no-argument form, but applies the given XmlOptions; null behaves as
         * defaults.
         */
        public static DspEndpointConfiguration newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (DspEndpointConfiguration) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( DspEndpointConfiguration.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static DspEndpointConfiguration parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parses XML text and types the result as this configuration. XmlException is raised for
          // malformed input or content that does not fit the type.
          return (DspEndpointConfiguration) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, DspEndpointConfiguration.type, null );
        }
        
        /**
         * Parses XML text with caller options, for example to control validation or entity
         * handling, which apply only to this call.
         */
        public static DspEndpointConfiguration parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (DspEndpointConfiguration) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, DspEndpointConfiguration.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static DspEndpointConfiguration parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reads and parses a whole file. IOException covers read failures, and XmlException
          // covers bad XML.
          return (DspEndpointConfiguration) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, DspEndpointConfiguration.type, null );
        }
        
        /**
         * Same as the file parse above, with caller-supplied options.
         */
        public static DspEndpointConfiguration parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (DspEndpointConfiguration) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, DspEndpointConfiguration.type, options );
        }
        
        public static DspEndpointConfiguration parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Opens the URL and parses what it returns. Network or access failures surface as
          // IOException.
          return (DspEndpointConfiguration) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, DspEndpointConfiguration.type, null );
        }
        
        public static DspEndpointConfiguration parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same as the URL parse above, with caller-supplied options.
          return (DspEndpointConfiguration) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, DspEndpointConfiguration.type, options );
        }
        
        public static DspEndpointConfiguration parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses raw bytes, letting the parser detect the character encoding from the stream or
          // its XML declaration. The caller keeps ownership of the stream.
          return (DspEndpointConfiguration) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, DspEndpointConfiguration.type, null );
        }
        
        public static DspEndpointConfiguration parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same as the byte-stream parse above, with caller-supplied options.
          return (DspEndpointConfiguration) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, DspEndpointConfiguration.type, options );
        }
        
        public static DspEndpointConfiguration parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Parses characters that are already decoded, so any encoding in the XML declaration
          // does not change how text is read.
          return (DspEndpointConfiguration) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, DspEndpointConfiguration.type, null );
        }
        
        public static DspEndpointConfiguration parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same as the character-stream parse above, with caller-supplied options.
          return (DspEndpointConfiguration) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, DspEndpointConfiguration.type, options );
        }
        
        public static DspEndpointConfiguration parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Parses from the StAX reader's current position. The reader is left advanced past the
          // consumed content.
          return (DspEndpointConfiguration) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, DspEndpointConfiguration.type, null );
        }
        
        public static DspEndpointConfiguration parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Same as the StAX parse above, with caller-supplied options.
          return (DspEndpointConfiguration) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, DspEndpointConfiguration.type, options );
        }
        
        public static DspEndpointConfiguration parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Builds an instance from an existing DOM node rather than from serialized text.
          return (DspEndpointConfiguration) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, DspEndpointConfiguration.type, null );
        }
        
        public static DspEndpointConfiguration parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // Same as the DOM parse above, with caller-supplied options.
          return (DspEndpointConfiguration) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, DspEndpointConfiguration.type, options );
        }
        
        public static DspEndpointConfiguration parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Parses from the older XMLBeans XMLInputStream API. Stream errors arrive as that API's
          // XMLStreamException.
          return (DspEndpointConfiguration) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, DspEndpointConfiguration.type, null );
        }
        
        public static DspEndpointConfiguration parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same as the XMLInputStream parse above, with caller-supplied options.
          return (DspEndpointConfiguration) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, DspEndpointConfiguration.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps the stream so that events are validated against this type as they are read,
          // instead of building an instance.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, DspEndpointConfiguration.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same as the validating wrapper above, with caller-supplied options.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, DspEndpointConfiguration.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
