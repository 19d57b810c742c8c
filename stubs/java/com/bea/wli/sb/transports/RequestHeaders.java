// Stand-in for the service bus's request headers.
package com.bea.wli.sb.transports;

public abstract class RequestHeaders extends Headers {
    public RequestHeaders() {
    }

    public RequestHeaders(RequestHeadersXML headers) {
        super(headers);
    }

    public abstract RequestHeadersXML toXML() throws TransportException;
}
