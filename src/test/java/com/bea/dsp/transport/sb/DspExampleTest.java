/*
 * Checks that the example started from dsp.* system properties sends a request through the proxy,
 * the business service and the server, and returns the answer to a TCP client. start() picks free
 * ports, sets the properties and starts the example, then returns the proxy port. send() writes
 * one request ending in a blank line to that port. The test starts the example three times, each
 * time on new ports.
 */
package com.bea.dsp.transport.sb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bea.dsp.transport.sb.example.DspExample;

import org.junit.jupiter.api.Test;

/** The example's start, as the README runs it: a request through the proxy, the business service and the server. */
class DspExampleTest {

    static final String READ = "<getCust xmlns=\"ld:App/Cust_ws\"><id>5</id></getCust>";

    /**
     * With serverThere false, the business port is a second free port that the example's server is
     * not bound to, so the request cannot reach a server.
     */
    static int start(String version, boolean serverThere) throws Exception {
        int serverPort = Fixtures.freePort();
        int proxyPort = Fixtures.freePort();
        System.setProperty("dsp.serverPort", String.valueOf(serverPort));
        System.setProperty("dsp.businessPort", String.valueOf(serverThere ? serverPort : Fixtures.freePort()));
        System.setProperty("dsp.proxyPort", String.valueOf(proxyPort));
        System.setProperty("dsp.serverVersion", version);
        DspExample.start();
        return proxyPort;
    }

    static String send(int proxyPort) throws Exception {
        return DspProxyTest.send(proxyPort, READ + "\r\n\r\n");
    }

    @Test
    void requestsComeBackFromBothServerVersionsAndAMissingServerAsAnErrorText() throws Exception {
        // Version 3.0.0 returns the request unchanged, including its closing CRLF pair.
        assertEquals(READ + "\r\n\r\n", send(start("3.0.0", true)));

        // Version 2.5.0 wraps the request in a second namespace and returns the id as a value
        // element.
        String from25 = send(start("2.5.0", true));
        assertTrue(from25.startsWith("<cust:getCust xmlns:cust=\"ld:App/Cust_ws\"><cust:getCust xmlns:cust=\"dsp:App/Cust\">"), from25);
        assertTrue(from25.contains("<value>5</value>"), from25);

        // When the server is missing, the client gets back error text rather than a closed
        // connection.
        assertTrue(send(start("3.0.0", false)).startsWith("BEA-380002"));
    }
}
