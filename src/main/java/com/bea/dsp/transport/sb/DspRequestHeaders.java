/*
 * Keeps request headers in the inherited header store and turns them into an XML headers document.
 * toXML first writes each header whose name the schema type declares as an element, in
 * case-insensitive sorted order, and then writes every other header as a name/value user header.
 * The declared names are read from the schema type once and cached in a static field shared by all
 * instances.
 */
package com.bea.dsp.transport.sb;

import com.bea.wli.sb.transports.RequestHeaders;
import com.bea.wli.sb.transports.RequestHeadersXML;
import com.bea.wli.sb.transports.TransportException;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.TreeSet;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaParticle;
import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlCursor;

public class DspRequestHeaders extends RequestHeaders {
  private static volatile TreeSet<String> standardRequestHeaders;
  private static final String MESSAGE_COUNT = "message-count";

  public DspRequestHeaders(RequestHeadersXML headers) {
    super(headers);
  }

  public DspRequestHeaders() {
  }

  /**
   * Expects the stored value to be a Long, as setMessageCount leaves it through autoboxing.
   */
  public long getMessageCount() {
    return (Long)this.getHeader(MESSAGE_COUNT);
  }

  public void setMessageCount(long messageCount) {
    this.setHeader(MESSAGE_COUNT, messageCount);
  }

  public RequestHeadersXML toXML() throws TransportException {
    DspRequestHeadersXML xml = DspRequestHeadersXML.Factory.newInstance();
    Collection<String> standardHeaders = this.getRequestStandardHeaderNames(DspRequestHeadersXML.type);
    XmlCursor cursor = xml.newCursor();

    try {
      // The cursor is placed at the end of the empty document, so each insert lands after the
      // previous one and the elements come out in set order.
      cursor.toEndToken();

      for (String headerName : standardHeaders) {
        Object value = this.getHeader(headerName);
        if (value != null) {
          // Each element uses the namespace of the endpoint configuration type and the value's
          // toString() as its text.
          cursor.insertElementWithText(headerName, DspEndpointConfiguration.type.getName().getNamespaceURI(), value.toString());
        }
      }
    } finally {
      // Releases the cursor even when an insert throws.
      cursor.dispose();
    }

    // Headers not declared in the schema are written as user headers
    Iterator<String> headerNames = this.getHeaderNames();

    while(headerNames.hasNext()) {
      String headerName = headerNames.next();
      if (!standardHeaders.contains(headerName)) {
        String value = this.getHeader(headerName).toString();
        if (value != null) {
          RequestHeadersXML.UserHeader userHeader = xml.addNewUserHeader();
          userHeader.setName(headerName);
          userHeader.setValue(value);
        }
      }
    }

    return xml;
  }

  // Case-insensitive set of the element names declared by the schema type, built once
  private Collection<String> getRequestStandardHeaderNames(SchemaType type) {
    // Two threads may both find null and each build a set; every set built holds the same names,
    // so whichever write lands last is harmless.
    if (standardRequestHeaders != null) {
      return standardRequestHeaders;
    } else {
      // Filled before it is published, so another thread sees the set whole or not at all.
      TreeSet<String> names = new TreeSet<String>(STRING_IGNORECASE_COMPARATOR);
      SchemaParticle[] children = type.getContentModel().getParticleChildren();

      for (SchemaParticle child : children) {
        QName qname = child.getName();
        names.add(qname.getLocalPart());
      }

      standardRequestHeaders = names;
      return names;
    }
  }

  /**
   * Compares names ignoring case, so the set treats names differing only in case, such as
   * Message-Count and message-count, as one name.
   */
  private static Comparator<String> STRING_IGNORECASE_COMPARATOR = new Comparator<String>() {
    @Override
    public int compare(String str1, String str2) {
      return str1.compareToIgnoreCase(str2);
    }

    @Override
    public boolean equals(Object obj) {
      return obj == this;
    }
  };
}
