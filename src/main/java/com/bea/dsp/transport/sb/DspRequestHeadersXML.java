/*
 * Typed XMLBeans view of the request-header XML, adding one optional long-valued message count to
 * the inherited header content. The shared type constant finds the compiled schema type system
 * through the class loader of this interface and resolves one type handle in it. Every Factory
 * method then passes that constant to the context type loader, so each document it creates or
 * parses is bound to that schema type. Callers get instances only through Factory, since its
 * constructor is private.
 */
package com.bea.dsp.transport.sb;

import com.bea.wli.sb.transports.RequestHeadersXML;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlLong;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface DspRequestHeadersXML extends RequestHeadersXML {
   /**
    * Resolved once, when the interface is initialized. The class is loaded by name only while the
    * helper's cached field is still null, and the result is stored there so later lookups reuse
    * it. A class that cannot be found surfaces as NoClassDefFoundError from the helper rather than
    * as a checked exception.
    */
   SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader((DspRequestHeadersXMLTypeHelper.dspRequestHeadersXMLClass == null
         ? (DspRequestHeadersXMLTypeHelper.dspRequestHeadersXMLClass = DspRequestHeadersXMLTypeHelper.loadClass("com.bea.dsp.transport.sb.DspRequestHeadersXML"))
         : DspRequestHeadersXMLTypeHelper.dspRequestHeadersXMLClass).getClassLoader(),
         "schemaorg_apache_xmlbeans.system.s21E502B12774F7D03EAC582F4538B3F2").resolveHandle("dsprequestheadersxmlb0f2type");

   /**
    * Plain-value accessor; the x-prefixed pair works on the XmlLong schema value instead, while
    * isSet and unset test for or remove the optional element.
    */
   long getMessageCount();

   XmlLong xgetMessageCount();

   /**
    * A primitive long getter cannot return null, so this check is the only way to tell an absent
    * element from a stored value.
    */
   boolean isSetMessageCount();

   void setMessageCount(long messageCount);

   void xsetMessageCount(XmlLong messageCount);

   void unsetMessageCount();

   /**
    * Static entry points; each overload without an options argument passes null, which XMLBeans
    * treats as default options.
    */
   public static final class Factory {
      public static DspRequestHeadersXML newInstance() {
         return (DspRequestHeadersXML)XmlBeans.getContextTypeLoader().newInstance(DspRequestHeadersXML.type, null);
      }

      public static DspRequestHeadersXML newInstance(XmlOptions options) {
         return (DspRequestHeadersXML)XmlBeans.getContextTypeLoader().newInstance(DspRequestHeadersXML.type, options);
      }

      /**
       * The parse overloads differ only in their input source: String, File, URL, InputStream,
       * Reader, XMLStreamReader, DOM Node or XMLInputStream. Each one reads through the context
       * type loader against type and throws XmlException on malformed input. File, URL, stream and
       * Reader sources can also fail with IOException.
       */
      public static DspRequestHeadersXML parse(String xmlAsString) throws XmlException {
         return (DspRequestHeadersXML)XmlBeans.getContextTypeLoader().parse(xmlAsString, DspRequestHeadersXML.type, null);
      }

      public static DspRequestHeadersXML parse(String xmlAsString, XmlOptions options) throws XmlException {
         return (DspRequestHeadersXML)XmlBeans.getContextTypeLoader().parse(xmlAsString, DspRequestHeadersXML.type, options);
      }

      public static DspRequestHeadersXML parse(File file) throws XmlException, IOException {
         return (DspRequestHeadersXML)XmlBeans.getContextTypeLoader().parse(file, DspRequestHeadersXML.type, null);
      }

      public static DspRequestHeadersXML parse(File file, XmlOptions options) throws XmlException, IOException {
         return (DspRequestHeadersXML)XmlBeans.getContextTypeLoader().parse(file, DspRequestHeadersXML.type, options);
      }

      public static DspRequestHeadersXML parse(URL url) throws XmlException, IOException {
         return (DspRequestHeadersXML)XmlBeans.getContextTypeLoader().parse(url, DspRequestHeadersXML.type, null);
      }

      public static DspRequestHeadersXML parse(URL url, XmlOptions options) throws XmlException, IOException {
         return (DspRequestHeadersXML)XmlBeans.getContextTypeLoader().parse(url, DspRequestHeadersXML.type, options);
      }

      public static DspRequestHeadersXML parse(InputStream is) throws XmlException, IOException {
         return (DspRequestHeadersXML)XmlBeans.getContextTypeLoader().parse(is, DspRequestHeadersXML.type, null);
      }

      public static DspRequestHeadersXML parse(InputStream is, XmlOptions options) throws XmlException, IOException {
         return (DspRequestHeadersXML)XmlBeans.getContextTypeLoader().parse(is, DspRequestHeadersXML.type, options);
      }

      public static DspRequestHeadersXML parse(Reader reader) throws XmlException, IOException {
         return (DspRequestHeadersXML)XmlBeans.getContextTypeLoader().parse(reader, DspRequestHeadersXML.type, null);
      }

      public static DspRequestHeadersXML parse(Reader reader, XmlOptions options) throws XmlException, IOException {
         return (DspRequestHeadersXML)XmlBeans.getContextTypeLoader().parse(reader, DspRequestHeadersXML.type, options);
      }

      public static DspRequestHeadersXML parse(XMLStreamReader sr) throws XmlException {
         return (DspRequestHeadersXML)XmlBeans.getContextTypeLoader().parse(sr, DspRequestHeadersXML.type, null);
      }

      public static DspRequestHeadersXML parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
         return (DspRequestHeadersXML)XmlBeans.getContextTypeLoader().parse(sr, DspRequestHeadersXML.type, options);
      }

      public static DspRequestHeadersXML parse(Node node) throws XmlException {
         return (DspRequestHeadersXML)XmlBeans.getContextTypeLoader().parse(node, DspRequestHeadersXML.type, null);
      }

      public static DspRequestHeadersXML parse(Node node, XmlOptions options) throws XmlException {
         return (DspRequestHeadersXML)XmlBeans.getContextTypeLoader().parse(node, DspRequestHeadersXML.type, options);
      }

      public static DspRequestHeadersXML parse(XMLInputStream xis) throws XmlException, XMLStreamException {
         return (DspRequestHeadersXML)XmlBeans.getContextTypeLoader().parse(xis, DspRequestHeadersXML.type, null);
      }

      public static DspRequestHeadersXML parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
         return (DspRequestHeadersXML)XmlBeans.getContextTypeLoader().parse(xis, DspRequestHeadersXML.type, options);
      }

      /**
       * Returns a wrapping stream instead of a bean, so the events are checked against type as
       * they are read rather than all at once.
       */
      public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
         return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DspRequestHeadersXML.type, null);
      }

      public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
         return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DspRequestHeadersXML.type, options);
      }

      private Factory() {
      }
   }
}
