package com.bea.dsp.transport.sb;

/*
 * XML Type:  DspOutboundPropertiesType
 * Java type: com.bea.dsp.transport.sb.DspOutboundPropertiesType
 *
 * Automatically generated - do not modify.
 */

public interface DspOutboundPropertiesType extends org.apache.xmlbeans.XmlObject
{
    /**
     * Resolved once at first initialization from the same compiled type system as the inbound
     * type, through this interface's class loader. Only debug lacks isSet and unset, so it is the
     * one required element. Service account, timeout, min size, max size, transaction and both
     * version strings may be absent, and isSet is the way to tell an absent value from a present
     * one.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(
                                DspOutboundPropertiesType.class.getClassLoader(),
                                "schemaorg_apache_xmlbeans.system.s21E502B12774F7D03EAC582F4538B3F2").resolveHandle("dspoutboundpropertiestypede5ftype");

    /**
     * Gets the service account
     */
    java.lang.String getServiceAccount();

    /**
     * Gets (as xml) the service account
     */
    org.apache.xmlbeans.XmlString xgetServiceAccount();

    /**
     * True if the service account is set
     */
    boolean isSetServiceAccount();

    /**
     * Sets the service account
     */
    void setServiceAccount(java.lang.String serviceAccount);

    /**
     * Sets (as xml) the service account
     */
    void xsetServiceAccount(org.apache.xmlbeans.XmlString serviceAccount);

    /**
     * Unsets the service account
     */
    void unsetServiceAccount();

    /**
     * Gets the timeout
     */
    int getTimeout();

    /**
     * Gets (as xml) the timeout
     */
    org.apache.xmlbeans.XmlInt xgetTimeout();

    /**
     * True if the timeout is set
     */
    boolean isSetTimeout();

    /**
     * Sets the timeout
     */
    void setTimeout(int timeout);

    /**
     * Sets (as xml) the timeout
     */
    void xsetTimeout(org.apache.xmlbeans.XmlInt timeout);

    /**
     * Unsets the timeout
     */
    void unsetTimeout();

    /**
     * Gets the min size
     */
    int getMinSize();

    /**
     * Gets (as xml) the min size
     */
    org.apache.xmlbeans.XmlInt xgetMinSize();

    /**
     * True if the min size is set
     */
    boolean isSetMinSize();

    /**
     * Sets the min size
     */
    void setMinSize(int minSize);

    /**
     * Sets (as xml) the min size
     */
    void xsetMinSize(org.apache.xmlbeans.XmlInt minSize);

    /**
     * Unsets the min size
     */
    void unsetMinSize();

    /**
     * Gets the max size
     */
    int getMaxSize();

    /**
     * Gets (as xml) the max size
     */
    org.apache.xmlbeans.XmlInt xgetMaxSize();

    /**
     * True if the max size is set
     */
    boolean isSetMaxSize();

    /**
     * Sets the max size
     */
    void setMaxSize(int maxSize);

    /**
     * Sets (as xml) the max size
     */
    void xsetMaxSize(org.apache.xmlbeans.XmlInt maxSize);

    /**
     * Unsets the max size
     */
    void unsetMaxSize();

    /**
     * Gets the debug level
     */
    int getDebug();

    /**
     * Gets (as xml) the debug level
     */
    org.apache.xmlbeans.XmlInt xgetDebug();

    /**
     * Sets the debug level
     */
    void setDebug(int debug);

    /**
     * Sets (as xml) the debug level
     */
    void xsetDebug(org.apache.xmlbeans.XmlInt debug);

    /**
     * Gets the transaction
     */
    com.bea.dsp.transport.sb.DspOutboundPropertiesType.Transaction getTransaction();

    /**
     * True if the transaction is set
     */
    boolean isSetTransaction();

    /**
     * Sets the transaction
     */
    void setTransaction(com.bea.dsp.transport.sb.DspOutboundPropertiesType.Transaction transaction);

    /**
     * Appends and returns a new empty transaction
     */
    com.bea.dsp.transport.sb.DspOutboundPropertiesType.Transaction addNewTransaction();

    /**
     * Unsets the transaction
     */
    void unsetTransaction();

    /**
     * Gets the DSP client version
     */
    java.lang.String getDspClientVersion();

    /**
     * Gets (as xml) the DSP client version
     */
    org.apache.xmlbeans.XmlString xgetDspClientVersion();

    /**
     * True if the DSP client version is set
     */
    boolean isSetDspClientVersion();

    /**
     * Sets the DSP client version
     */
    void setDspClientVersion(java.lang.String dspClientVersion);

    /**
     * Sets (as xml) the DSP client version
     */
    void xsetDspClientVersion(org.apache.xmlbeans.XmlString dspClientVersion);

    /**
     * Unsets the DSP client version
     */
    void unsetDspClientVersion();

    /**
     * Gets the DSP server version
     */
    java.lang.String getDspServerVersion();

    /**
     * Gets (as xml) the DSP server version
     */
    org.apache.xmlbeans.XmlString xgetDspServerVersion();

    /**
     * True if the DSP server version is set
     */
    boolean isSetDspServerVersion();

    /**
     * Sets the DSP server version
     */
    void setDspServerVersion(java.lang.String dspServerVersion);

    /**
     * Sets (as xml) the DSP server version
     */
    void xsetDspServerVersion(org.apache.xmlbeans.XmlString dspServerVersion);

    /**
     * Unsets the DSP server version
     */
    void unsetDspServerVersion();

    /**
     * An XML transaction element type.
     *
     * This is a complex type.
     */
    public interface Transaction extends org.apache.xmlbeans.XmlObject
    {
        /**
         * Resolved from the same type system as the enclosing type, but in its own initializer, so
         * using Transaction alone does not require the outer type to be initialized first. Its
         * single child, supports, has no isSet or unset and is therefore required.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Transaction.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s21E502B12774F7D03EAC582F4538B3F2").resolveHandle("transaction89a9elemtype");
        
        /**
         * Gets the supports flag
         */
        boolean getSupports();
        
        /**
         * Gets (as xml) the supports flag
         */
        org.apache.xmlbeans.XmlBoolean xgetSupports();
        
        /**
         * Sets the supports flag
         */
        void setSupports(boolean supports);
        
        /**
         * Sets (as xml) the supports flag
         */
        void xsetSupports(org.apache.xmlbeans.XmlBoolean supports);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a standalone Transaction that is not attached to any outbound properties. To
             * place one inside them, use addNewTransaction or setTransaction on the outer type.
             * This factory has no parse methods, so a Transaction is read by parsing the enclosing
             * type.
             */
            public static com.bea.dsp.transport.sb.DspOutboundPropertiesType.Transaction newInstance() {
              return (com.bea.dsp.transport.sb.DspOutboundPropertiesType.Transaction) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.bea.dsp.transport.sb.DspOutboundPropertiesType.Transaction.type, null );
            }
            
            public static com.bea.dsp.transport.sb.DspOutboundPropertiesType.Transaction newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (com.bea.dsp.transport.sb.DspOutboundPropertiesType.Transaction) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.bea.dsp.transport.sb.DspOutboundPropertiesType.Transaction.type, options );
            }
            
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty instance through the thread's context type loader. It lacks the
         * required debug element until setDebug or xsetDebug is called, so it is not valid before
         * then.
         */
        public static com.bea.dsp.transport.sb.DspOutboundPropertiesType newInstance() {
          return (com.bea.dsp.transport.sb.DspOutboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.bea.dsp.transport.sb.DspOutboundPropertiesType.type, null );
        }
        
        public static com.bea.dsp.transport.sb.DspOutboundPropertiesType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (com.bea.dsp.transport.sb.DspOutboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.bea.dsp.transport.sb.DspOutboundPropertiesType.type, options );
        }
        
        /**
         * Input is not checked against the schema here. A missing debug element, or min and max
         * sizes in any relation to each other, pass silently. Call validate() on the result when
         * the content must conform. Malformed XML raises XmlException.
         */
        public static com.bea.dsp.transport.sb.DspOutboundPropertiesType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          return (com.bea.dsp.transport.sb.DspOutboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.dsp.transport.sb.DspOutboundPropertiesType.type, null );
        }
        
        public static com.bea.dsp.transport.sb.DspOutboundPropertiesType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.bea.dsp.transport.sb.DspOutboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.dsp.transport.sb.DspOutboundPropertiesType.type, options );
        }
        
        /**
         * An unreadable file raises IOException, and bad content raises XmlException.
         */
        public static com.bea.dsp.transport.sb.DspOutboundPropertiesType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.bea.dsp.transport.sb.DspOutboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.bea.dsp.transport.sb.DspOutboundPropertiesType.type, null );
        }
        
        public static com.bea.dsp.transport.sb.DspOutboundPropertiesType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.bea.dsp.transport.sb.DspOutboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.bea.dsp.transport.sb.DspOutboundPropertiesType.type, options );
        }
        
        /**
         * Opens and reads the URL's stream, so network or access errors raise IOException.
         */
        public static com.bea.dsp.transport.sb.DspOutboundPropertiesType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.bea.dsp.transport.sb.DspOutboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.bea.dsp.transport.sb.DspOutboundPropertiesType.type, null );
        }
        
        public static com.bea.dsp.transport.sb.DspOutboundPropertiesType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.bea.dsp.transport.sb.DspOutboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.bea.dsp.transport.sb.DspOutboundPropertiesType.type, options );
        }
        
        /**
         * The encoding is taken from the bytes and the XML declaration.
         */
        public static com.bea.dsp.transport.sb.DspOutboundPropertiesType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.bea.dsp.transport.sb.DspOutboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.bea.dsp.transport.sb.DspOutboundPropertiesType.type, null );
        }
        
        public static com.bea.dsp.transport.sb.DspOutboundPropertiesType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.bea.dsp.transport.sb.DspOutboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.bea.dsp.transport.sb.DspOutboundPropertiesType.type, options );
        }
        
        /**
         * The characters are already decoded, so any encoding named in the XML declaration plays
         * no part.
         */
        public static com.bea.dsp.transport.sb.DspOutboundPropertiesType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.bea.dsp.transport.sb.DspOutboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.bea.dsp.transport.sb.DspOutboundPropertiesType.type, null );
        }
        
        public static com.bea.dsp.transport.sb.DspOutboundPropertiesType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (com.bea.dsp.transport.sb.DspOutboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.bea.dsp.transport.sb.DspOutboundPropertiesType.type, options );
        }
        
        /**
         * Reads StAX events, so there is no IOException. Stream errors surface as XmlException.
         */
        public static com.bea.dsp.transport.sb.DspOutboundPropertiesType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (com.bea.dsp.transport.sb.DspOutboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.bea.dsp.transport.sb.DspOutboundPropertiesType.type, null );
        }
        
        public static com.bea.dsp.transport.sb.DspOutboundPropertiesType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.bea.dsp.transport.sb.DspOutboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.bea.dsp.transport.sb.DspOutboundPropertiesType.type, options );
        }
        
        /**
         * The content comes from a DOM node, so no I/O takes place and only XmlException can
         * arise.
         */
        public static com.bea.dsp.transport.sb.DspOutboundPropertiesType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (com.bea.dsp.transport.sb.DspOutboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.bea.dsp.transport.sb.DspOutboundPropertiesType.type, null );
        }
        
        public static com.bea.dsp.transport.sb.DspOutboundPropertiesType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (com.bea.dsp.transport.sb.DspOutboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.bea.dsp.transport.sb.DspOutboundPropertiesType.type, options );
        }
        
        /**
         * Uses the XMLBeans stream API rather than StAX, and its errors surface as
         * XMLStreamException.
         */
        public static com.bea.dsp.transport.sb.DspOutboundPropertiesType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.bea.dsp.transport.sb.DspOutboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.bea.dsp.transport.sb.DspOutboundPropertiesType.type, null );
        }
        
        public static com.bea.dsp.transport.sb.DspOutboundPropertiesType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.bea.dsp.transport.sb.DspOutboundPropertiesType) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.bea.dsp.transport.sb.DspOutboundPropertiesType.type, options );
        }
        
        /**
         * Wraps xis so the events read from it are checked against this type as they pass through.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.bea.dsp.transport.sb.DspOutboundPropertiesType.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.bea.dsp.transport.sb.DspOutboundPropertiesType.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
