/*
 * Request metadata for this transport that holds the client host and port beside the inherited
 * headers and encoding. It converts between this object form and the DspRequestMetaDataXML bean.
 * The XML constructor copies host and port only when their elements are set, and toXML writes them
 * back only when they hold a value.
 */
package com.bea.dsp.transport.sb;

import com.bea.wli.sb.transports.RequestHeadersXML;
import com.bea.wli.sb.transports.RequestMetaData;
import com.bea.wli.sb.transports.RequestMetaDataXML;
import com.bea.wli.sb.transports.TransportException;
import com.bea.wli.sb.transports.TransportProvider;

import org.apache.xmlbeans.XmlObject;

public class DspRequestMetaData extends RequestMetaData<DspRequestHeaders> {
   private int port;
   private String hostAddress;

   public DspRequestMetaData(DspRequestHeaders headers, String encoding) throws TransportException {
      super(headers, encoding);
   }

   /**
    * Host and port are copied only when present; otherwise they stay null and 0. The headers are
    * then rebuilt from the bean's header element.
    */
   public DspRequestMetaData(DspRequestMetaDataXML rmdXML) throws TransportException {
      super(rmdXML);
      if (rmdXML != null) {
         if (rmdXML.isSetClientHost()) {
            this.setClientHost(rmdXML.getClientHost());
         }

         if (rmdXML.isSetClientPort()) {
            this.setClientPort(rmdXML.getClientPort());
         }
      }

      this._headers = new DspRequestHeaders(rmdXML.getHeaders());
   }

   public DspRequestMetaData(String requestEncoding) throws TransportException {
      this.setCharacterEncoding(requestEncoding);
   }

   /**
    * Hook through which the superclass builds typed headers from header XML; the provider argument
    * is not used.
    */
   protected DspRequestHeaders createHeaders(TransportProvider provider, RequestHeadersXML hdrXML) throws TransportException {
      return new DspRequestHeaders(hdrXML);
   }

   public RequestMetaDataXML toXML() throws TransportException {
      DspRequestMetaDataXML requestMetaData = DspRequestMetaDataXML.Factory.newInstance();
      if (this.hostAddress != null) {
         requestMetaData.setClientHost(this.hostAddress);
      }

      // Zero is the int field's default, so a port of 0 is treated as never set and is left out of
      // the XML.
      if (this.port != 0) {
         requestMetaData.setClientPort(this.port);
      }

      if (this.getCharacterEncoding() != null) {
         requestMetaData.setEncoding(this.getCharacterEncoding());
      }

      requestMetaData.setHeaders(this._headers.toXML());
      return requestMetaData;
   }

   public void setClientHost(String hostAddress) {
      this.hostAddress = hostAddress;
   }

   public void setClientPort(int port) {
      this.port = port;
   }

   /**
    * Returns the bean as is when it already has the metadata type; otherwise it converts it
    * through DspTransportUtil.parse against DspRequestMetaDataXML.type. A null input gives null.
    */
   public static DspRequestMetaDataXML getSocketRequestMetaData(XmlObject xbean) throws TransportException {
      if (xbean == null) {
         return null;
      } else {
         return xbean instanceof DspRequestMetaDataXML ? (DspRequestMetaDataXML)xbean : (DspRequestMetaDataXML)DspTransportUtil.parse(xbean, DspRequestMetaDataXML.type);
      }
   }
}
