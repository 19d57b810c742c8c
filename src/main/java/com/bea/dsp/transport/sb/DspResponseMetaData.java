/*
 * Adds the service endpoint's host and IP to the base encoding and headers. An instance is built
 * either from headers and an encoding or from its XML form. toXML writes the same fields back and
 * leaves out each one that is null. The base class calls createHeaders to turn header XML into
 * DspResponseHeaders.
 */
package com.bea.dsp.transport.sb;

import com.bea.wli.sb.transports.ResponseHeadersXML;
import com.bea.wli.sb.transports.ResponseMetaData;
import com.bea.wli.sb.transports.ResponseMetaDataXML;
import com.bea.wli.sb.transports.TransportException;
import com.bea.wli.sb.transports.TransportProvider;

import org.apache.xmlbeans.XmlObject;

public class DspResponseMetaData extends ResponseMetaData<DspResponseHeaders> {
   /**
    * Both stay null until they are set or read from XML, and toXML then omits their elements.
    */
   private String endPointHost;
   private String endPointIP;

   public DspResponseMetaData(DspResponseHeaders headers, String encoding) throws TransportException {
      super(headers, encoding);
   }

   /**
    * A null rmdXML is still passed to the base constructor and leaves host and IP null.
    */
   public DspResponseMetaData(DspResponseMetaDataXML rmdXML) throws TransportException {
      super(rmdXML);
      if (rmdXML != null) {
         // The service endpoint's host and IP are copied only when present.
         if (rmdXML.isSetServiceEndpointHost()) {
            this.setEndPointHost(rmdXML.getServiceEndpointHost());
         }

         if (rmdXML.isSetServiceEndpointIp()) {
            this.setEndPointIP(rmdXML.getServiceEndpointIp());
         }
      }
   }

   protected DspResponseHeaders createHeaders(TransportProvider provider, ResponseHeadersXML hdrXML) throws TransportException {
      return new DspResponseHeaders(hdrXML);
   }

   public ResponseMetaDataXML toXML() throws TransportException {
      DspResponseMetaDataXML responseMetaData = DspResponseMetaDataXML.Factory.newInstance();
      if (this.getCharacterEncoding() != null) {
         responseMetaData.setEncoding(this.getCharacterEncoding());
      }

      if (this._headers != null) {
         responseMetaData.setHeaders(this._headers.toXML());
      }

      if (this.endPointHost != null) {
         responseMetaData.setServiceEndpointHost(this.endPointHost);
      }

      if (this.endPointIP != null) {
         responseMetaData.setServiceEndpointIp(this.endPointIP);
      }

      return responseMetaData;
   }

   public void setEndPointHost(String endPointHost) {
      this.endPointHost = endPointHost;
   }

   public void setEndPointIP(String endPointIP) {
      this.endPointIP = endPointIP;
   }

   /**
    * Null in gives null out. A bean that is already typed is returned as is. Anything else is
    * parsed against DspResponseMetaDataXML.type.
    */
   public static DspResponseMetaDataXML getSocketResponseMetaData(XmlObject xbean) throws TransportException {
      if (xbean == null) {
         return null;
      } else {
         return xbean instanceof DspResponseMetaDataXML ? (DspResponseMetaDataXML)xbean : (DspResponseMetaDataXML)DspTransportUtil.parse(xbean, DspResponseMetaDataXML.type);
      }
   }
}
