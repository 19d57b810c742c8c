/*
 * Declares the XMLBeans binding for the DSP transport's response headers, an interface that adds
 * no accessors beyond what ResponseHeadersXML supplies. Its one constant, type, is resolved once
 * from a compiled type system through the class loader that loaded this interface, with the Class
 * object held in DspResponseHeadersXMLClassHelper. The nested Factory turns that type into
 * objects: every method hands type, plus the caller's options or null, to the context type loader
 * to create an empty instance, parse a source, or wrap a stream for validation.
 */
package com.bea.dsp.transport.sb;

import com.bea.wli.sb.transports.ResponseHeadersXML;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;

/**
 * XMLBeans type for the response headers of the DSP transport.
 */
public interface DspResponseHeadersXML extends ResponseHeadersXML {

    /**
     * Evaluated once, when the interface is initialized. If the helper's cached Class is null, it
     * is loaded by name and stored; its class loader is then asked for the named type system, and
     * the handle is resolved to the SchemaType. A ClassNotFoundException becomes
     * NoClassDefFoundError in the helper. Being an Error, it propagates as is and leaves the
     * interface unusable, so later reads of type, including those from Factory, fail with
     * NoClassDefFoundError.
     */
    static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader((DspResponseHeadersXMLClassHelper.dspResponseHeadersXMLClass!=null?DspResponseHeadersXMLClassHelper.dspResponseHeadersXMLClass:(DspResponseHeadersXMLClassHelper.dspResponseHeadersXMLClass=DspResponseHeadersXMLClassHelper.classForName("com.bea.dsp.transport.sb.DspResponseHeadersXML"))).getClassLoader(),
            "schemaorg_apache_xmlbeans.system.s21E502B12774F7D03EAC582F4538B3F2").
            resolveHandle("dspresponseheadersxml3394type");


    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {
        /**
         * Creates an empty instance of type through the type loader tied to the current thread's
         * context class loader, which may differ from the loader used to resolve type; null
         * options means library defaults.
         */
        public static com.bea.dsp.transport.sb.DspResponseHeadersXML newInstance() { return (com.bea.dsp.transport.sb.DspResponseHeadersXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.bea.dsp.transport.sb.DspResponseHeadersXML.type, null ); }

        /**
         * The caller's options are passed straight through to the loader, so passing null here
         * behaves like the no-argument form.
         */
        public static com.bea.dsp.transport.sb.DspResponseHeadersXML newInstance( org.apache.xmlbeans.XmlOptions options ) { return (com.bea.dsp.transport.sb.DspResponseHeadersXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( com.bea.dsp.transport.sb.DspResponseHeadersXML.type, options ); }

        /** @param xmlAsString the string value to parse */
        public static com.bea.dsp.transport.sb.DspResponseHeadersXML parse( java.lang.String xmlAsString ) throws org.apache.xmlbeans.XmlException
                        { return (com.bea.dsp.transport.sb.DspResponseHeadersXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.dsp.transport.sb.DspResponseHeadersXML.type, null ); }
        /**
         * Parses the whole string as an instance of type under the given options; parse failures
         * surface as XmlException, and no IOException is declared since nothing is read from
         * outside.
         */
        public static com.bea.dsp.transport.sb.DspResponseHeadersXML parse( java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException
                        { return (com.bea.dsp.transport.sb.DspResponseHeadersXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, com.bea.dsp.transport.sb.DspResponseHeadersXML.type, options ); }

        /** @param file the file from which to load an xml document */
        public static com.bea.dsp.transport.sb.DspResponseHeadersXML parse( java.io.File file ) throws org.apache.xmlbeans.XmlException, java.io.IOException
                        { return (com.bea.dsp.transport.sb.DspResponseHeadersXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.bea.dsp.transport.sb.DspResponseHeadersXML.type, null ); }
        /**
         * The File, URL, InputStream and Reader variants also declare IOException because the
         * loader has to read from the source.
         */
        public static com.bea.dsp.transport.sb.DspResponseHeadersXML parse( java.io.File file, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
                        { return (com.bea.dsp.transport.sb.DspResponseHeadersXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, com.bea.dsp.transport.sb.DspResponseHeadersXML.type, options ); }

        public static com.bea.dsp.transport.sb.DspResponseHeadersXML parse( java.net.URL u ) throws org.apache.xmlbeans.XmlException, java.io.IOException
                        { return (com.bea.dsp.transport.sb.DspResponseHeadersXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.bea.dsp.transport.sb.DspResponseHeadersXML.type, null ); }
        public static com.bea.dsp.transport.sb.DspResponseHeadersXML parse( java.net.URL u, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
                        { return (com.bea.dsp.transport.sb.DspResponseHeadersXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, com.bea.dsp.transport.sb.DspResponseHeadersXML.type, options ); }

        /**
         * The loader gets raw bytes, so it works out the character encoding from the XML content
         * itself.
         */
        public static com.bea.dsp.transport.sb.DspResponseHeadersXML parse( java.io.InputStream is ) throws org.apache.xmlbeans.XmlException, java.io.IOException
                        { return (com.bea.dsp.transport.sb.DspResponseHeadersXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.bea.dsp.transport.sb.DspResponseHeadersXML.type, null ); }
        public static com.bea.dsp.transport.sb.DspResponseHeadersXML parse( java.io.InputStream is, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
                        { return (com.bea.dsp.transport.sb.DspResponseHeadersXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, com.bea.dsp.transport.sb.DspResponseHeadersXML.type, options ); }

        /**
         * A Reader delivers characters that are already decoded, so the encoding was fixed when
         * the caller built the reader.
         */
        public static com.bea.dsp.transport.sb.DspResponseHeadersXML parse( java.io.Reader r ) throws org.apache.xmlbeans.XmlException, java.io.IOException
                        { return (com.bea.dsp.transport.sb.DspResponseHeadersXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.bea.dsp.transport.sb.DspResponseHeadersXML.type, null ); }
        public static com.bea.dsp.transport.sb.DspResponseHeadersXML parse( java.io.Reader r, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, java.io.IOException
                        { return (com.bea.dsp.transport.sb.DspResponseHeadersXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, com.bea.dsp.transport.sb.DspResponseHeadersXML.type, options ); }

        /**
         * Reads from a StAX reader; unlike the XMLInputStream variants, only XmlException is
         * declared.
         */
        public static com.bea.dsp.transport.sb.DspResponseHeadersXML parse( javax.xml.stream.XMLStreamReader sr ) throws org.apache.xmlbeans.XmlException
                        { return (com.bea.dsp.transport.sb.DspResponseHeadersXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.bea.dsp.transport.sb.DspResponseHeadersXML.type, null ); }
        public static com.bea.dsp.transport.sb.DspResponseHeadersXML parse( javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException
                        { return (com.bea.dsp.transport.sb.DspResponseHeadersXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, com.bea.dsp.transport.sb.DspResponseHeadersXML.type, options ); }

        /**
         * Binds an existing DOM node to type without reading any external source, so only
         * XmlException is declared.
         */
        public static com.bea.dsp.transport.sb.DspResponseHeadersXML parse( org.w3c.dom.Node node ) throws org.apache.xmlbeans.XmlException
                        { return (com.bea.dsp.transport.sb.DspResponseHeadersXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.bea.dsp.transport.sb.DspResponseHeadersXML.type, null ); }
        public static com.bea.dsp.transport.sb.DspResponseHeadersXML parse( org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException
                        { return (com.bea.dsp.transport.sb.DspResponseHeadersXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, com.bea.dsp.transport.sb.DspResponseHeadersXML.type, options ); }

        /**
         * Uses XMLBeans' own XMLInputStream API, whose stream errors are
         * org.apache.xmlbeans.xml.stream.XMLStreamException, a different class from the
         * javax.xml.stream one.
         */
        public static com.bea.dsp.transport.sb.DspResponseHeadersXML parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.bea.dsp.transport.sb.DspResponseHeadersXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.bea.dsp.transport.sb.DspResponseHeadersXML.type, null );
        }

        public static com.bea.dsp.transport.sb.DspResponseHeadersXML parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (com.bea.dsp.transport.sb.DspResponseHeadersXML) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, com.bea.dsp.transport.sb.DspResponseHeadersXML.type, options );
        }

        /**
         * Returns a wrapped stream rather than an instance: events read from it are checked
         * against type, so errors appear while the caller consumes the stream, not at this call.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.bea.dsp.transport.sb.DspResponseHeadersXML.type, null );
        }

        /**
         * Options variant of the validating wrapper; null gives the same behavior as the
         * one-argument form.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options ) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, com.bea.dsp.transport.sb.DspResponseHeadersXML.type, options );
        }

        /**
         * With the class final and this constructor private, callers can only use the static
         * methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
