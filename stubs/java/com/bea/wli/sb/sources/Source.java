// Stand-in for the service bus's message payload: its bytes in the options' encoding.
package com.bea.wli.sb.sources;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public interface Source {
    InputStream getInputStream(TransformOptions options) throws IOException, TransformException;

    void writeTo(OutputStream os, TransformOptions options) throws IOException, TransformException;
}
