/*
 * Helpers shared by the transport tests. endPoint() wraps a DSP part given as text in a full
 * endpoint configuration and parses it. freePort() asks the system for an unused TCP port, and
 * readAll() decodes a whole stream in a named charset. Log attaches itself to the plug-in's logger
 * on construction and records each message until close() detaches it.
 */
package com.bea.dsp.transport.sb;

import com.bea.wli.sb.transports.EndPointConfiguration;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

/** Test helpers: endpoint configurations as the bus stores them, free ports, and the plug-in's log. */
final class Fixtures {

    /**
     * Declares the t and d prefixes that endPoint uses and that callers' DSP strings such as PROXY
     * rely on.
     */
    static final String NS = "xmlns:t='http://www.bea.com/wli/sb/transports' xmlns:d='http://www.bea.com/dsp/transport/sb'";

    /**
     * Proxy-side DSP part with inbound properties only, backlog 5 and timeout 5000, and no
     * dispatch policy.
     */
    static final String PROXY = "<d:inbound-properties><d:backlog>5</d:backlog><d:timeout>5000</d:timeout></d:inbound-properties>";

    /** An endpoint configuration with the DSP part given as XML text. */
    static EndPointConfiguration endPoint(boolean inbound, String uri, String providerSpecific) throws Exception {
        return EndPointConfiguration.Factory.parse("<xml-fragment " + NS + "><t:provider-id>dsp</t:provider-id><t:inbound>"
                + inbound + "</t:inbound><t:URI><t:value>" + uri + "</t:value></t:URI><t:provider-specific>"
                + providerSpecific + "</t:provider-specific></xml-fragment>");
    }

    static int freePort() throws IOException {
        // Port 0 lets the system choose; the socket is closed before the number is returned.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    static String readAll(InputStream in, String encoding) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Copies the remaining bytes without closing the stream, then decodes them all at once
        // with the given charset.
        in.transferTo(out);
        return out.toString(encoding);
    }

    /** Records what the plug-in writes to its non-catalog log. */
    static final class Log extends Handler {
        /** Held here: java.util.logging keeps its loggers only weakly. */
        static final Logger LOGGER = Logger.getLogger("ALDSP.DSPTransport");

        /**
         * A copy-on-write list lets records published from any thread be added and scanned safely.
         */
        final List<String> messages = new CopyOnWriteArrayList<String>();

        Log() {
            // Attaches on construction; the handler stays on the static logger until close() is
            // called.
            LOGGER.addHandler(this);
        }

        @Override
        public void publish(LogRecord record) {
            // The level is prepended, so a warning is stored as "WARNING " followed by the message
            // text.
            messages.add(record.getLevel() + " " + record.getMessage());
        }

        boolean has(String text) {
            // A plain substring test on each stored line, including the level prefix.
            return messages.stream().anyMatch(m -> m.contains(text));
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
            LOGGER.removeHandler(this);
        }
    }

    private Fixtures() {
    }
}
