// Stand-in for the service bus's in-memory exchange with a proxy: the sender's payload goes to
// the proxy's pipeline, and the pipeline's reply goes back to the listener on close.
package com.bea.wli.sb.transports;

import com.bea.wli.sb.sources.Source;

import java.net.URI;

public abstract class CoLocatedMessageContext implements InboundTransportMessageContext, OutboundTransportMessageContext {
    private final ServiceTransportSender sender;
    private final TransportOptions options;
    private final String messageId = java.util.UUID.randomUUID().toString();
    private TransportSendListener listener;
    private ResponseMetaData responseMetaData;
    private Source responsePayload;

    protected CoLocatedMessageContext(ServiceTransportSender sender, TransportOptions options) throws TransportException {
        this.sender = sender;
        this.options = options;
    }

    public void send(TransportSendListener listener) throws TransportException {
        this.listener = listener;
        TransportManagerHelper.getTransportManager().receiveMessage(this, options);
    }

    public TransportEndPoint getEndPoint() throws TransportException {
        return sender.getEndPoint();
    }

    public RequestMetaData getRequestMetaData() {
        return null;
    }

    public Source getRequestPayload() throws TransportException {
        return sender.getPayload();
    }

    public void setResponseMetaData(ResponseMetaData rmd) {
        responseMetaData = rmd;
    }

    public ResponseMetaData getResponseMetaData() {
        return responseMetaData;
    }

    public void setResponsePayload(Source src) {
        responsePayload = src;
    }

    public Source getResponsePayload() {
        return responsePayload;
    }

    public void close(TransportOptions transportOptions) {
        listener.onReceiveResponse(this);
    }

    public URI getURI() {
        return sender.getEndPoint().getURI()[0];
    }

    public String getMessageId() {
        return messageId;
    }
}
