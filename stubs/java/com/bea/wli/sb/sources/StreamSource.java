// Stand-in for the service bus's payload held as a stream of bytes, read once.
package com.bea.wli.sb.sources;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamSource implements Source {
    private final InputStream stream;

    public StreamSource(InputStream stream) {
        this.stream = stream;
    }

    public InputStream getInputStream(TransformOptions options) {
        return stream;
    }

    public void writeTo(OutputStream os, TransformOptions options) throws IOException {
        stream.transferTo(os);
    }
}
