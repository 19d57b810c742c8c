/*
 * Typed XMLBeans view of request-metadata XML, adding an optional client host string and an
 * optional client port integer to the inherited metadata content. The type constant is looked up
 * in the same compiled schema type system as the request headers, through this interface's class
 * loader, under its own handle. Factory binds every new or parsed document to that type through
 * the context type loader. DspRequestMetaData reads these fields only after checking isSet, and
 * writes them only when it holds values.
 */
package com.bea.dsp.transport.sb;

import com.bea.wli.sb.transports.RequestMetaDataXML;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

public interface DspRequestMetaDataXML extends RequestMetaDataXML {
   /**
    * Initialized once with the interface. The helper's cached class is filled on first use and
    * reused afterwards; a class that cannot be found surfaces as NoClassDefFoundError.
    */
   SchemaType type = (SchemaType)XmlBeans.typeSystemForClassLoader((DspRequestMetaDataXMLTypeHelper.dspRequestMetaDataXMLClass == null
         ? (DspRequestMetaDataXMLTypeHelper.dspRequestMetaDataXMLClass = DspRequestMetaDataXMLTypeHelper.loadClass("com.bea.dsp.transport.sb.DspRequestMetaDataXML"))
         : DspRequestMetaDataXMLTypeHelper.dspRequestMetaDataXMLClass).getClassLoader(),
         "schemaorg_apache_xmlbeans.system.s21E502B12774F7D03EAC582F4538B3F2").resolveHandle("dsprequestmetadataxml4e7btype");

   /**
    * Host accessors: get and set use a Java String, while xget and xset use the XmlString schema
    * value.
    */
   String getClientHost();

   XmlString xgetClientHost();

   /**
    * Lets callers tell a missing host element apart from one that is present, before they read it.
    */
   boolean isSetClientHost();

   void setClientHost(String clientHost);

   void xsetClientHost(XmlString clientHost);

   void unsetClientHost();

   /**
    * Port accessors mirror the host group but carry an int, with XmlInt as the schema-level value.
    */
   int getClientPort();

   XmlInt xgetClientPort();

   /**
    * Needed because the int getter has no null; DspRequestMetaData uses it to leave the port at 0
    * when the element is absent.
    */
   boolean isSetClientPort();

   void setClientPort(int clientPort);

   void xsetClientPort(XmlInt clientPort);

   void unsetClientPort();

   /**
    * Static creation and parsing entry points; the constructor is private, and each overload
    * without options passes null to the loader.
    */
   public static final class Factory {
      public static DspRequestMetaDataXML newInstance() {
         return (DspRequestMetaDataXML)XmlBeans.getContextTypeLoader().newInstance(DspRequestMetaDataXML.type, null);
      }

      public static DspRequestMetaDataXML newInstance(XmlOptions options) {
         return (DspRequestMetaDataXML)XmlBeans.getContextTypeLoader().newInstance(DspRequestMetaDataXML.type, options);
      }

      /**
       * Each parse overload only changes the input source and reads against
       * DspRequestMetaDataXML.type, throwing XmlException on malformed input. File, URL, stream
       * and Reader sources may also throw IOException.
       */
      public static DspRequestMetaDataXML parse(String xmlAsString) throws XmlException {
         return (DspRequestMetaDataXML)XmlBeans.getContextTypeLoader().parse(xmlAsString, DspRequestMetaDataXML.type, null);
      }

      public static DspRequestMetaDataXML parse(String xmlAsString, XmlOptions options) throws XmlException {
         return (DspRequestMetaDataXML)XmlBeans.getContextTypeLoader().parse(xmlAsString, DspRequestMetaDataXML.type, options);
      }

      public static DspRequestMetaDataXML parse(File file) throws XmlException, IOException {
         return (DspRequestMetaDataXML)XmlBeans.getContextTypeLoader().parse(file, DspRequestMetaDataXML.type, null);
      }

      public static DspRequestMetaDataXML parse(File file, XmlOptions options) throws XmlException, IOException {
         return (DspRequestMetaDataXML)XmlBeans.getContextTypeLoader().parse(file, DspRequestMetaDataXML.type, options);
      }

      public static DspRequestMetaDataXML parse(URL url) throws XmlException, IOException {
         return (DspRequestMetaDataXML)XmlBeans.getContextTypeLoader().parse(url, DspRequestMetaDataXML.type, null);
      }

      public static DspRequestMetaDataXML parse(URL url, XmlOptions options) throws XmlException, IOException {
         return (DspRequestMetaDataXML)XmlBeans.getContextTypeLoader().parse(url, DspRequestMetaDataXML.type, options);
      }

      public static DspRequestMetaDataXML parse(InputStream is) throws XmlException, IOException {
         return (DspRequestMetaDataXML)XmlBeans.getContextTypeLoader().parse(is, DspRequestMetaDataXML.type, null);
      }

      public static DspRequestMetaDataXML parse(InputStream is, XmlOptions options) throws XmlException, IOException {
         return (DspRequestMetaDataXML)XmlBeans.getContextTypeLoader().parse(is, DspRequestMetaDataXML.type, options);
      }

      public static DspRequestMetaDataXML parse(Reader reader) throws XmlException, IOException {
         return (DspRequestMetaDataXML)XmlBeans.getContextTypeLoader().parse(reader, DspRequestMetaDataXML.type, null);
      }

      public static DspRequestMetaDataXML parse(Reader reader, XmlOptions options) throws XmlException, IOException {
         return (DspRequestMetaDataXML)XmlBeans.getContextTypeLoader().parse(reader, DspRequestMetaDataXML.type, options);
      }

      /**
       * XMLStreamReader and DOM Node sources throw only XmlException, since they do no raw I/O of
       * their own here.
       */
      public static DspRequestMetaDataXML parse(XMLStreamReader sr) throws XmlException {
         return (DspRequestMetaDataXML)XmlBeans.getContextTypeLoader().parse(sr, DspRequestMetaDataXML.type, null);
      }

      public static DspRequestMetaDataXML parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
         return (DspRequestMetaDataXML)XmlBeans.getContextTypeLoader().parse(sr, DspRequestMetaDataXML.type, options);
      }

      public static DspRequestMetaDataXML parse(Node node) throws XmlException {
         return (DspRequestMetaDataXML)XmlBeans.getContextTypeLoader().parse(node, DspRequestMetaDataXML.type, null);
      }

      public static DspRequestMetaDataXML parse(Node node, XmlOptions options) throws XmlException {
         return (DspRequestMetaDataXML)XmlBeans.getContextTypeLoader().parse(node, DspRequestMetaDataXML.type, options);
      }

      public static DspRequestMetaDataXML parse(XMLInputStream xis) throws XmlException, XMLStreamException {
         return (DspRequestMetaDataXML)XmlBeans.getContextTypeLoader().parse(xis, DspRequestMetaDataXML.type, null);
      }

      public static DspRequestMetaDataXML parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
         return (DspRequestMetaDataXML)XmlBeans.getContextTypeLoader().parse(xis, DspRequestMetaDataXML.type, options);
      }

      /**
       * Produces a validating wrapper around the input stream instead of building a bean, checking
       * events against type as they pass.
       */
      public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
         return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DspRequestMetaDataXML.type, null);
      }

      public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
         return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, DspRequestMetaDataXML.type, options);
      }

      private Factory() {
      }
   }
}
