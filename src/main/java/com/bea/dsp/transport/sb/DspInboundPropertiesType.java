/*
 * Declares the XMLBeans binding for an inbound properties schema type with two int values, backlog
 * and timeout. Each value can be read and written either as a plain Java int or as an XmlInt,
 * which keeps its schema typing. The static type field links the interface to its compiled schema
 * type. Every Factory method hands that type to the context type loader, so each object it
 * creates, parses or validates is built as this schema type. Each overload without XmlOptions
 * passes null options, so defaults apply.
 */
package com.bea.dsp.transport.sb;

/*
 * XML Type:  DspInboundPropertiesType
 * Java type: com.bea.dsp.transport.sb.DspInboundPropertiesType
 *
 * Automatically generated - do not modify.
 */

public interface DspInboundPropertiesType extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved while the interface is initialized, using the class loader that loaded this
     * interface, so the compiled schema type system must be visible to that loader. The handle
     * then picks this type out of that system, and every Factory method below depends on the
     * result.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
                                DspInboundPropertiesType.class.getClassLoader(),
                                "schemaorg_apache_xmlbeans.system.s21E502B12774F7D03EAC582F4538B3F2").resolveHandle("dspinboundpropertiestypeaa38type");

    /**
     * Gets the backlog
     */
    int getBacklog();

    /**
     * Gets (as xml) the backlog
     */
    org.apache.xmlbeans.XmlInt xgetBacklog();

    /**
     * Sets the backlog
     */
    void setBacklog(int backlog);

    /**
     * Sets (as xml) the backlog
     */
    void xsetBacklog(org.apache.xmlbeans.XmlInt backlog);

    /**
     * Gets the timeout
     */
    int getTimeout();

    /**
     * Gets (as xml) the timeout
     */
    org.apache.xmlbeans.XmlInt xgetTimeout();

    /**
     * Sets the timeout
     */
    void setTimeout(int timeout);

    /**
     * Sets (as xml) the timeout
     */
    void xsetTimeout(org.apache.xmlbeans.XmlInt timeout);

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory
    {
        /**
         * Builds an empty instance through the context type loader, which works from the current
         * thread's context class loader, and passes null so default options apply.
         */
        public static com.bea.dsp.transport.sb.DspInboundPropertiesType newInstance() {
          return (com.bea.dsp.transport.sb.DspInboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.bea.dsp.transport.sb.DspInboundPropertiesType.type, null );
        }

        /**
         * Same as newInstance() except that the caller's XmlOptions go straight to the loader, and
         * passing null here behaves exactly like the no-argument form.
         */
        public static com.bea.dsp.transport.sb.DspInboundPropertiesType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.bea.dsp.transport.sb.DspInboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.bea.dsp.transport.sb.DspInboundPropertiesType.type, options );
        }

        /**
         * Parses the whole string as XML and returns it typed as this schema type; malformed input
         * is reported as XmlException rather than returning null.
         */
        public static com.bea.dsp.transport.sb.DspInboundPropertiesType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          return (com.bea.dsp.transport.sb.DspInboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.dsp.transport.sb.DspInboundPropertiesType.type, null );
        }

        /**
         * Same string parse, but with caller-supplied XmlOptions that control how the loader reads
         * the text.
         */
        public static com.bea.dsp.transport.sb.DspInboundPropertiesType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.bea.dsp.transport.sb.DspInboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.dsp.transport.sb.DspInboundPropertiesType.type, options );
        }

        /**
         * Reads and parses the file's contents; IOException reports a failure to read the file,
         * and XmlException reports a failure to parse what was read.
         */
        public static com.bea.dsp.transport.sb.DspInboundPropertiesType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.bea.dsp.transport.sb.DspInboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.bea.dsp.transport.sb.DspInboundPropertiesType.type, null );
        }

        /**
         * File parse with caller options passed through unchanged to the loader.
         */
        public static com.bea.dsp.transport.sb.DspInboundPropertiesType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.bea.dsp.transport.sb.DspInboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.bea.dsp.transport.sb.DspInboundPropertiesType.type, options );
        }

        /**
         * Fetches the resource at the URL and parses it, so network or resource access failures
         * surface as IOException rather than XmlException.
         */
        public static com.bea.dsp.transport.sb.DspInboundPropertiesType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.bea.dsp.transport.sb.DspInboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.bea.dsp.transport.sb.DspInboundPropertiesType.type, null );
        }

        /**
         * URL parse with caller options passed through unchanged to the loader.
         */
        public static com.bea.dsp.transport.sb.DspInboundPropertiesType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.bea.dsp.transport.sb.DspInboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.bea.dsp.transport.sb.DspInboundPropertiesType.type, options );
        }

        /**
         * Parses raw bytes, leaving the loader to work out the character encoding from the XML
         * itself.
         */
        public static com.bea.dsp.transport.sb.DspInboundPropertiesType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.bea.dsp.transport.sb.DspInboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.bea.dsp.transport.sb.DspInboundPropertiesType.type, null );
        }

        /**
         * Byte-stream parse with caller options, which can affect how the bytes are read.
         */
        public static com.bea.dsp.transport.sb.DspInboundPropertiesType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.bea.dsp.transport.sb.DspInboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.bea.dsp.transport.sb.DspInboundPropertiesType.type, options );
        }

        /**
         * Takes characters that are already decoded, so the caller's Reader decides the encoding
         * and the XML declaration cannot change it.
         */
        public static com.bea.dsp.transport.sb.DspInboundPropertiesType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.bea.dsp.transport.sb.DspInboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.bea.dsp.transport.sb.DspInboundPropertiesType.type, null );
        }

        /**
         * Reader parse with caller options passed through unchanged to the loader.
         */
        public static com.bea.dsp.transport.sb.DspInboundPropertiesType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.bea.dsp.transport.sb.DspInboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.bea.dsp.transport.sb.DspInboundPropertiesType.type, options );
        }

        /**
         * Builds the object from events pulled off a StAX reader instead of raw text, and declares
         * only XmlException.
         */
        public static com.bea.dsp.transport.sb.DspInboundPropertiesType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (com.bea.dsp.transport.sb.DspInboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.bea.dsp.transport.sb.DspInboundPropertiesType.type, null );
        }

        /**
         * StAX parse with caller options passed through unchanged to the loader.
         */
        public static com.bea.dsp.transport.sb.DspInboundPropertiesType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.bea.dsp.transport.sb.DspInboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.bea.dsp.transport.sb.DspInboundPropertiesType.type, options );
        }

        /**
         * Builds the object from an existing DOM node, so no text is read and no IOException can
         * occur.
         */
        public static com.bea.dsp.transport.sb.DspInboundPropertiesType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (com.bea.dsp.transport.sb.DspInboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.bea.dsp.transport.sb.DspInboundPropertiesType.type, null );
        }

        /**
         * DOM parse with caller options passed through unchanged to the loader.
         */
        public static com.bea.dsp.transport.sb.DspInboundPropertiesType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.bea.dsp.transport.sb.DspInboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.bea.dsp.transport.sb.DspInboundPropertiesType.type, options );
        }

        /**
         * Parses from XMLBeans' own XMLInputStream type, whose read errors are reported as that
         * package's XMLStreamException.
         */
        public static com.bea.dsp.transport.sb.DspInboundPropertiesType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.bea.dsp.transport.sb.DspInboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.bea.dsp.transport.sb.DspInboundPropertiesType.type, null );
        }

        /**
         * XMLInputStream parse with caller options passed through unchanged to the loader.
         */
        public static com.bea.dsp.transport.sb.DspInboundPropertiesType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.bea.dsp.transport.sb.DspInboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.bea.dsp.transport.sb.DspInboundPropertiesType.type, options );
        }

        /**
         * Builds no object; instead it returns a stream that validates the events passing through
         * it against this schema type.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.bea.dsp.transport.sb.DspInboundPropertiesType.type, null );
        }

        /**
         * Validating wrapper with caller options passed through unchanged to the loader.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.bea.dsp.transport.sb.DspInboundPropertiesType.type, options );
        }

        private Factory() { } // No instance of this class allowed
    }
}
