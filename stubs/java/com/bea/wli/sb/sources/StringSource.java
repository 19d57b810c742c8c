// Stand-in for the service bus's payload held as text.
package com.bea.wli.sb.sources;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StringSource implements Source {
    private final String text;

    public StringSource(String text) {
        this.text = text;
    }

    public String getString() {
        return text;
    }

    public InputStream getInputStream(TransformOptions options) throws IOException {
        return new ByteArrayInputStream(text.getBytes(options.getCharacterEncoding()));
    }

    public void writeTo(OutputStream os, TransformOptions options) throws IOException {
        os.write(text.getBytes(options.getCharacterEncoding()));
    }
}
