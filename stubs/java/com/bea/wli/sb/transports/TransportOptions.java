// Stand-in for the service bus's options of a send: the URI it goes to.
package com.bea.wli.sb.transports;

import java.net.URI;

public class TransportOptions {
    private URI uri;

    public URI getURI() {
        return uri;
    }

    public void setURI(URI uri) {
        this.uri = uri;
    }
}
