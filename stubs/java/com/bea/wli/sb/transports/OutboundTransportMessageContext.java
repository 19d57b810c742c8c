// Stand-in for the service bus's context of a request that a business service sent.
package com.bea.wli.sb.transports;

import com.bea.wli.sb.sources.Source;

import java.net.URI;

public interface OutboundTransportMessageContext {
    ResponseMetaData getResponseMetaData() throws TransportException;

    Source getResponsePayload() throws TransportException;

    URI getURI();

    String getMessageId();
}
