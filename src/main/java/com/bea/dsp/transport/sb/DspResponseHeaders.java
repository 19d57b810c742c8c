/*
 * Response headers for this transport that serialize to DspResponseHeadersXML. toXML splits the
 * header map in two: names that match an element of a schema content model become child elements,
 * and all other names become name/value user-header entries. The set of standard names is built
 * once per instance with case-insensitive comparison, and is reused on later calls.
 */
package com.bea.dsp.transport.sb;

import com.bea.wli.sb.transports.ResponseHeaders;
import com.bea.wli.sb.transports.ResponseHeadersXML;
import com.bea.wli.sb.transports.TransportException;

import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaParticle;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlCursor;

public class DspResponseHeaders extends ResponseHeaders {
   private Collection<String> standardRequestHeaders;

   public DspResponseHeaders() {
   }

   public DspResponseHeaders(ResponseHeadersXML headersXML) {
      super(headersXML);
   }

   public ResponseHeadersXML toXML() throws TransportException {
      DspResponseHeadersXML xml = DspResponseHeadersXML.Factory.newInstance();
      // The standard names come from DspRequestHeadersXML.type's content model, so only headers
      // named by its child particles take the element form.
      Collection<String> standardHeaders = this.getResponseStandardHeaderNames(DspRequestHeadersXML.type);
      XmlCursor cursor = xml.newCursor();

      Iterator<String> it;
      String headerName;
      try {
         // Places the cursor at the end of the bean's content so each insert appends after the
         // previous one, in the set's case-insensitive sorted order.
         cursor.toEndToken();
         it = standardHeaders.iterator();

         while(it.hasNext()) {
            headerName = it.next();
            Object value = this.getHeader(headerName);
            // Standard headers whose value is null are skipped, so no element is written for them.
            if (value != null) {
               cursor.insertElementWithText(headerName, DspEndpointConfiguration.type.getName().getNamespaceURI(), value.toString());
            }
         }
      } finally {
         // Done in finally so the cursor is released even when an insert throws.
         cursor.dispose();
      }

      it = this.getHeaderNames();

      while(it.hasNext()) {
         headerName = it.next();
         // Membership uses the ignore-case comparator, so a header named "ABC" is treated as the
         // standard name "Abc" and is not repeated as a user header.
         if (!standardHeaders.contains(headerName)) {
            String value = this.getHeader(headerName).toString();
            if (value != null) {
               ResponseHeadersXML.UserHeader userHdr = xml.addNewUserHeader();
               userHdr.setName(headerName);
               userHdr.setValue(value);
            }
         }
      }

      return xml;
   }

   /**
    * Fills the cache on the first call only. The type argument is read just then, so later calls
    * return the first result whatever type is passed.
    */
   private Collection<String> getResponseStandardHeaderNames(SchemaType type) {
      if (this.standardRequestHeaders != null) {
         return this.standardRequestHeaders;
      } else {
         this.standardRequestHeaders = new TreeSet<String>(DspTransportUtil.STRING_IGNORECASE_COMPARATOR);
         // Each child particle contributes only its local name; namespaces are dropped, and names
         // that match case-insensitively collapse into one entry.
         SchemaParticle[] children = type.getContentModel().getParticleChildren();
         for(int i = 0; i < children.length; ++i) {
            SchemaParticle child = children[i];
            QName qname = child.getName();
            this.standardRequestHeaders.add(qname.getLocalPart());
         }

         return this.standardRequestHeaders;
      }
   }
}
