/*
 * Creates DSP response metadata for exchanges that take place in memory. It either builds fresh
 * metadata from the endpoint's request encoding or rebuilds it from an XML form.
 */
package com.bea.dsp.transport.sb;

import com.bea.wli.sb.transports.CoLocatedMessageContext;
import com.bea.wli.sb.transports.ResponseMetaData;
import com.bea.wli.sb.transports.ServiceTransportSender;
import com.bea.wli.sb.transports.TransportException;
import com.bea.wli.sb.transports.TransportOptions;

import org.apache.xmlbeans.XmlObject;

/**
 * A co-located message context is a context that has no physical transport, i.e. the communication takes
 * place via "in memory".
 */
public class DspCoLocatedMessageContext extends CoLocatedMessageContext
{   
    protected DspCoLocatedMessageContext(ServiceTransportSender sender, TransportOptions options) throws TransportException {
        super(sender, options);
    }
    
    public ResponseMetaData createResponseMetaData() throws TransportException
    {
        // Casts the endpoint to DspTransportEndPoint, so any other endpoint type raises
        // ClassCastException. The response reuses the request encoding.
        return new DspResponseMetaData(new DspResponseHeaders(), ((DspTransportEndPoint)getEndPoint()).getRequestEncoding());

    }

    public ResponseMetaData createResponseMetaData(XmlObject rmdXML) throws TransportException
    {
        DspResponseMetaDataXML xmlObject = DspResponseMetaData.getSocketResponseMetaData(rmdXML);
        if (xmlObject != null) {
            return new DspResponseMetaData(xmlObject);
        }
        else {
            // Null means getSocketResponseMetaData did not recognise the XML as DSP response
            // metadata.
            return null;
        }
    }

}
