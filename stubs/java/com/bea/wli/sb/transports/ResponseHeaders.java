// Stand-in for the service bus's response headers.
package com.bea.wli.sb.transports;

public abstract class ResponseHeaders extends Headers {
    public ResponseHeaders() {
    }

    public ResponseHeaders(ResponseHeadersXML headers) {
        super(headers);
    }

    public abstract ResponseHeadersXML toXML() throws TransportException;
}
