/*
 * Drives DSP proxy endpoints through the provider's lifecycle calls and talks to them over raw TCP
 * on the loopback address. Each test first registers an echo pipeline for its port with the
 * transport manager, then creates the endpoint and calls activationComplete, which is what starts
 * or stops the listener. Requests end with a blank line (CRLF CRLF). Because listeners start and
 * stop asynchronously, the tests poll with await() and assertNotListening() instead of checking
 * once. Everything the pipeline sees, the exceptions it catches and the provider's log output are
 * collected in thread-safe fields that the assertions read.
 */
package com.bea.dsp.transport.sb;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bea.wli.config.Ref;
import com.bea.wli.sb.sources.StringSource;
import com.bea.wli.sb.sources.TransformOptions;
import com.bea.wli.sb.transports.EndPointOperations;
import com.bea.wli.sb.transports.InboundTransportMessageContext;
import com.bea.wli.sb.transports.TransportException;
import com.bea.wli.sb.transports.TransportManagerHelper;

import java.io.IOException;
import java.net.ConnectException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Proxy endpoints through the provider, and requests from a TCP client. */
class DspProxyTest {

    final DspTransportProvider provider = new DspTransportProvider();
    /**
     * The pipeline runs on the listener's threads, so the captured contexts go into a
     * copy-on-write list that the test thread can read safely.
     */
    final List<InboundTransportMessageContext> received = new CopyOnWriteArrayList<InboundTransportMessageContext>();
    /**
     * Holds the TransportException thrown when the pipeline tries to set null response metadata.
     */
    final List<Exception> refused = new CopyOnWriteArrayList<Exception>();
    final Fixtures.Log log = new Fixtures.Log();
    final Ref ref = new Ref("ProxyService", "proj", "proxy");
    /**
     * A new free port for each test, so the listeners of different tests do not collide.
     */
    int port;

    @BeforeEach
    void pipeline() throws IOException {
        port = Fixtures.freePort();
        setEchoPipeline(port);
    }

    @AfterEach
    void stop() {
        // Shutting the provider down closes any listener a test left open before the log is
        // closed.
        provider.shutdown();
        log.close();
    }

    /** The bus's part: answers each request with "echo:" and the request text. */
    void setEchoPipeline(int port) {
        // Pipelines are registered per URI, so a test that moves an endpoint must register one for
        // the new port as well.
        TransportManagerHelper.getTransportManager().setPipeline(URI.create("t3://" + port), context -> {
            received.add(context);
            String text = Fixtures.readAll(context.getRequestPayload().getInputStream(new TransformOptions()), "utf-8");
            // Setting null response metadata is expected to be refused, and the exception is
            // recorded for the first test to check.
            try {
                context.setResponseMetaData(null);
            } catch (TransportException e) {
                refused.add(e);
            }
            context.setResponseMetaData(context.createResponseMetaData());
            context.setResponsePayload(new StringSource("echo:" + text));
            context.close(null);
        });
    }

    /**
     * createEndPoint alone does not bind the port; the listener starts only after
     * activationComplete for the same operation.
     */
    EndPointOperations.Create create(int port, boolean enabled, boolean requestResponse) throws Exception {
        EndPointOperations.Create create = new EndPointOperations.Create(ref, Fixtures.endPoint(true, "t3://" + port,
                Fixtures.PROXY + "<d:request-response>" + requestResponse + "</d:request-response>"), enabled);
        provider.createEndPoint(create);
        provider.activationComplete(create);
        return create;
    }

    static String send(int port, String message) throws IOException {
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port)) {
            // The 10-second read timeout makes a server that never answers fail the test instead
            // of hanging it.
            socket.setSoTimeout(10000);
            socket.getOutputStream().write(message.getBytes(UTF_8));
            // Reads until the server closes the connection, so the result is the whole reply, or
            // an empty string for a one-way proxy.
            return Fixtures.readAll(socket.getInputStream(), "utf-8");
        }
    }

    /** A closed listener may take a moment to go while its accept loop wakes up. */
    static void assertNotListening(int port) throws InterruptedException {
        // Only a ConnectException counts as not listening. Any other IOException returns false and
        // polling continues, as it does when a connection still succeeds.
        await(() -> {
            try {
                new Socket(InetAddress.getLoopbackAddress(), port).close();
                return false;
            } catch (IOException e) {
                return e instanceof ConnectException;
            }
        });
    }

    static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls up to 100 times with 50 ms between tries, about 5 seconds, then asserts the
        // condition one final time so a timeout fails the test.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    void aProxyAnswersARequestWithThePipelinesPayloadAndMetadata() throws Exception {
        create(port, true, true);

        // Text after the first blank line is dropped, and the echoed reply keeps the closing CRLF
        // pair.
        assertEquals("echo:hello\r\n\r\n", send(port, "hello\r\n\r\nignored"));
        assertEquals("echo:again\r\n\r\n", send(port, "again\r\n\r\n"));

        DspRequestMetaDataXML first = (DspRequestMetaDataXML) received.get(0).getRequestMetaData().toXML();
        DspRequestMetaDataXML second = (DspRequestMetaDataXML) received.get(1).getRequestMetaData().toXML();
        assertEquals("127.0.0.1", first.getClientHost());
        assertTrue(first.getClientPort() > 0);
        assertEquals("utf-8", first.getEncoding());
        long count = ((DspRequestHeadersXML) first.getHeaders()).getMessageCount();
        // Two requests on separate connections differ by exactly one in message count, so the
        // count goes up once per request.
        assertEquals(count + 1, ((DspRequestHeadersXML) second.getHeaders()).getMessageCount());
        assertInstanceOf(TransportException.class, refused.get(0));
    }

    @Test
    void aOneWayProxyWritesNothingBack() throws Exception {
        create(port, true, false);
        // A one-way proxy closes the connection without writing anything back, and the pipeline
        // may run only after that, hence the wait.
        assertEquals("", send(port, "fire\r\n\r\n"));
        await(() -> received.size() == 1);
    }

    @Test
    void aDisabledProxyAndABusinessServiceListenToNothing() throws Exception {
        create(port, false, true);
        // Creating and activating a disabled proxy binds nothing, and neither does a business
        // service. Both still count as endpoints.
        assertNotListening(port);

        int other = Fixtures.freePort();
        EndPointOperations.Create business = new EndPointOperations.Create(new Ref("BusinessService", "b"),
                Fixtures.endPoint(false, "t3://localhost:" + other + "/App", "<d:request-response>true</d:request-response>"), true);
        provider.createEndPoint(business);
        provider.activationComplete(business);
        assertNotListening(other);
        assertEquals(2, provider.getEndPoints().size());
    }

    @Test
    void suspendStopsAndResumeRestartsTheListener() throws Exception {
        create(port, true, true);
        EndPointOperations.Suspend suspend = new EndPointOperations.Suspend(ref);
        provider.suspendEndPoint(suspend);
        provider.activationComplete(suspend);
        assertNotListening(port);

        EndPointOperations.Resume resume = new EndPointOperations.Resume(ref);
        provider.resumeEndPoint(resume);
        provider.activationComplete(resume);
        // After resume, the same port answers again with the same pipeline.
        assertEquals("echo:back\r\n\r\n", send(port, "back\r\n\r\n"));
    }

    @Test
    void updateMovesTheListenerAndDeleteStopsIt() throws Exception {
        create(port, true, true);
        int newPort = Fixtures.freePort();
        // The pipeline for the new port must exist before the update activates the listener there.
        setEchoPipeline(newPort);
        EndPointOperations.Update update = new EndPointOperations.Update(ref,
                Fixtures.endPoint(true, "t3://" + newPort, Fixtures.PROXY + "<d:request-response>true</d:request-response>"), true);
        provider.updateEndPoint(update);
        provider.activationComplete(update);
        // The update frees the old port as well as binding the new one.
        assertNotListening(port);
        assertEquals("echo:moved\r\n\r\n", send(newPort, "moved\r\n\r\n"));

        EndPointOperations.Delete delete = new EndPointOperations.Delete(ref);
        provider.deleteEndPoint(delete);
        provider.activationComplete(delete);
        assertNotListening(newPort);
        assertTrue(provider.getEndPoints().isEmpty());

        // Activating a delete for an endpoint that is already gone does not throw; it is only
        // logged.
        provider.activationComplete(new EndPointOperations.Delete(ref));
        assertTrue(log.has("no endpoint of proj/proxy to delete"), log.messages.toString());
    }

    @Test
    void aMessageWithoutItsEndIsLoggedItsConnectionClosedAndTheProxyGoesOn() throws Exception {
        create(port, true, true);
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), port)) {
            socket.setSoTimeout(10000);
            socket.getOutputStream().write("no end".getBytes(UTF_8));
            // Closing the output side sends end-of-stream with no blank line, so the server cannot
            // finish the message. A read of -1 shows it closed the connection.
            socket.shutdownOutput();
            assertEquals(-1, socket.getInputStream().read());
        }
        await(() -> log.has("could not process a request"));
        // The listener keeps accepting new connections after a failed request.
        assertEquals("echo:next\r\n\r\n", send(port, "next\r\n\r\n"));
    }

    @Test
    void aPortInUseFailsTheActivationWhichIsLogged() throws Exception {
        // With the port held, creating the endpoint does not throw; the failed bind is only
        // logged.
        try (ServerSocket taken = new ServerSocket(port)) {
            create(port, true, true);
        }
        assertTrue(log.has("could not be activated"));
    }
}
