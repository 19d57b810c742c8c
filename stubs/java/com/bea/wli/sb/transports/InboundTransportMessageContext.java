// Stand-in for the service bus's context of a request that a proxy received.
package com.bea.wli.sb.transports;

import com.bea.wli.sb.sources.Source;

import java.net.URI;

import org.apache.xmlbeans.XmlObject;

public interface InboundTransportMessageContext {
    TransportEndPoint getEndPoint() throws TransportException;

    RequestMetaData getRequestMetaData() throws TransportException;

    Source getRequestPayload() throws TransportException;

    ResponseMetaData createResponseMetaData() throws TransportException;

    ResponseMetaData createResponseMetaData(XmlObject rmdXML) throws TransportException;

    void setResponseMetaData(ResponseMetaData rmd) throws TransportException;

    void setResponsePayload(Source src) throws TransportException;

    void close(TransportOptions transportOptions);

    URI getURI();

    String getMessageId();
}
