package com.bea.dsp.transport.sb.example;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.jupiter.api.Test;

/** The example's start, as the README runs it: a request through the proxy, the business service and the server. */
class DspExampleTest {

    static final String READ = "<getCust xmlns=\"ld:App/Cust_ws\"><id>5</id></getCust>";

    static int start(String version, boolean serverThere) throws Exception {
        int serverPort = freePort();
        int proxyPort = freePort();
        System.setProperty("dsp.serverPort", String.valueOf(serverPort));
        System.setProperty("dsp.businessPort", String.valueOf(serverThere ? serverPort : freePort()));
        System.setProperty("dsp.proxyPort", String.valueOf(proxyPort));
        System.setProperty("dsp.serverVersion", version);
        DspExample.start();
        return proxyPort;
    }

    static int freePort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    static String send(int port, String message) throws IOException {
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port)) {
            socket.setSoTimeout(20000);
            socket.getOutputStream().write((message + "\r\n\r\n").getBytes(UTF_8));
            return new String(socket.getInputStream().readAllBytes(), UTF_8);
        }
    }

    @Test
    void requestsComeBackFromBothServerVersionsAndAMissingServerAsAnErrorText() throws Exception {
        assertEquals(READ + "\r\n\r\n", send(start("3.0.0", true), READ));

        String from25 = send(start("2.5.0", true), READ);
        assertTrue(from25.startsWith("<cust:getCust xmlns:cust=\"ld:App/Cust_ws\"><cust:getCust xmlns:cust=\"dsp:App/Cust\">"), from25);
        assertTrue(from25.contains("<value>5</value>"), from25);

        assertTrue(send(start("3.0.0", false), READ).startsWith("BEA-380002"));
    }
}
