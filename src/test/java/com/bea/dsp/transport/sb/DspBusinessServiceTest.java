package com.bea.dsp.transport.sb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bea.ld.DataServicesServer;
import com.bea.wli.config.Ref;
import com.bea.wli.sb.security.UsernamePassword;
import com.bea.wli.sb.sources.StringSource;
import com.bea.wli.sb.sources.TransformOptions;
import com.bea.wli.sb.transports.CredentialCallback;
import com.bea.wli.sb.transports.EndPointOperations;
import com.bea.wli.sb.transports.NoServiceTransportSender;
import com.bea.wli.sb.transports.OutboundTransportMessageContext;
import com.bea.wli.sb.transports.ServiceTransportSender;
import com.bea.wli.sb.transports.TransportEndPoint;
import com.bea.wli.sb.transports.TransportException;
import com.bea.wli.sb.transports.TransportManagerHelper;
import com.bea.wli.sb.transports.TransportOptions;
import com.bea.wli.sb.transports.TransportSendListener;
import com.bea.wli.sb.transports.TransportSender;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import javax.security.auth.Subject;
import javax.xml.namespace.QName;

import org.apache.xmlbeans.XmlCursor;
import org.apache.xmlbeans.XmlObject;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Business services against the data-services stand-in, and co-located proxy calls. */
class DspBusinessServiceTest {

    static final String READ = "<getCust xmlns='ld:App/Cust_ws'><id>5</id><name>Bo</name></getCust>";
    static final String SOAP = "http://schemas.xmlsoap.org/soap/envelope/";
    /** Without outbound properties the version is not probed, and the server is taken for a 3.0 one. */
    static final String REQUEST_RESPONSE = "<d:outbound-properties><d:debug>0</d:debug></d:outbound-properties>"
            + "<d:request-response>true</d:request-response>";

    /**
     * Shared by all tests and stopped once in stopServers; the ports come from Fixtures.freePort.
     */
    static DataServicesServer server30;
    static DataServicesServer server25;
    static int port30;
    static int port25;

    /**
     * JUnit creates a new test instance per method by default, so each test gets its own provider
     * and an empty callbacks list.
     */
    final DspTransportProvider provider = new DspTransportProvider();
    /**
     * Copy-on-write because the credential callback may run on a provider thread while the test
     * thread reads the list.
     */
    final List<String> callbacks = new CopyOnWriteArrayList<String>();

    @BeforeAll
    static void startServers() throws Exception {
        port30 = Fixtures.freePort();
        server30 = DataServicesServer.start(port30, "App", "3.0.0");
        port25 = Fixtures.freePort();
        server25 = DataServicesServer.start(port25, "App", "2.5.0");
    }

    @AfterAll
    static void stopServers() throws Exception {
        server30.stop();
        server25.stop();
    }

    /** The bus's listener: what came back, and on which thread. */
    static final class Reply implements TransportSendListener {
        /**
         * Completed by both callbacks, so awaiting also returns for errors; error then holds the
         * code and the message.
         */
        final CompletableFuture<OutboundTransportMessageContext> done = new CompletableFuture<OutboundTransportMessageContext>();
        /**
         * Written before done is completed and read after await, an order the future's completion
         * guarantees for the test thread.
         */
        String error;
        String thread;

        public void onReceiveResponse(OutboundTransportMessageContext context) {
            thread = Thread.currentThread().getName();
            done.complete(context);
        }

        public void onError(OutboundTransportMessageContext context, String errorCode, String errorMessage) {
            error = errorCode + " " + errorMessage;
            done.complete(context);
        }

        OutboundTransportMessageContext await() throws Exception {
            // If no callback arrives, the test fails with a TimeoutException after 20 seconds
            // instead of hanging.
            return done.get(20, TimeUnit.SECONDS);
        }

        String text(String encoding) throws Exception {
            return Fixtures.readAll(await().getResponsePayload().getInputStream(new TransformOptions()), encoding);
        }
    }

    /**
     * Every call is recorded: getSubject as "subject", and getUsernamePassword as the account's
     * ref string, returning fixed credentials.
     */
    final CredentialCallback callback = new CredentialCallback() {
        public Subject getSubject() {
            callbacks.add("subject");
            return new Subject();
        }

        public UsernamePassword getUsernamePassword(Ref account) {
            callbacks.add(account.toString());
            return new UsernamePassword("user", "secret".toCharArray());
        }
    };

    /**
     * The URI goes into the options as well as into the endpoint configuration.
     */
    Reply send(TransportSender sender, String uri) throws Exception {
        TransportOptions options = new TransportOptions();
        options.setURI(URI.create(uri));
        Reply reply = new Reply();
        provider.sendMessageAsync(sender, reply, options);
        return reply;
    }

    Reply send(String uri, String providerSpecific, String payload) throws Exception {
        // The endpoint here is built by Fixtures and never passed through createEndPoint or
        // activationComplete.
        return send(new NoServiceTransportSender(Fixtures.endPoint(false, uri, providerSpecific), new StringSource(payload), callback), uri);
    }

    static XmlCursor root(String xml) throws Exception {
        // Moves to the document element, so xmlText comparisons cover the elements themselves and
        // not the document wrapper.
        XmlCursor cursor = XmlObject.Factory.parse(xml).newCursor();
        cursor.toFirstChild();
        return cursor;
    }

    @Test
    void aBusinessServiceGetsTheReplyOfA30Server() throws Exception {
        String uri = "t3://localhost:" + port30 + "/App";
        EndPointOperations.Create create = new EndPointOperations.Create(new Ref("BusinessService", "proj", "cust"),
                Fixtures.endPoint(false, uri, REQUEST_RESPONSE + "<d:dispatch-policy>wm1</d:dispatch-policy><d:response-encoding>utf-16</d:response-encoding>"), true);
        // This path creates and activates the endpoint through the provider, with dispatch policy
        // wm1 and a utf-16 response encoding.
        TransportEndPoint endPoint = provider.createEndPoint(create);
        provider.activationComplete(create);

        Reply reply = send(new ServiceTransportSender(endPoint, new StringSource(READ), callback), uri);

        assertEquals(root(READ).xmlText(), root(reply.text("utf-16")).xmlText());
        // The dispatch policy wm1 decides which thread delivers the reply: the one named
        // WorkManager wm1.
        assertEquals("WorkManager wm1", reply.thread);
        DspResponseMetaDataXML metaData = (DspResponseMetaDataXML) reply.await().getResponseMetaData().toXML();
        assertEquals("utf-16", metaData.getEncoding());
        assertEquals("localhost", metaData.getServiceEndpointHost());
        assertEquals("127.0.0.1", metaData.getServiceEndpointIp());
        // No service account is configured, so the provider asks only for the caller's subject.
        assertEquals(List.of("subject"), callbacks);

        // Past the 16 KB read buffer, with two-byte characters that a read boundary splits.
        String large = "<getCust xmlns='ld:App/Cust_ws'><name>x" + "\u00e9".repeat(20000) + "</name></getCust>";
        // Each é takes two bytes in both UTF-8 and UTF-16, so the name's text alone is about 40000
        // bytes, well past 16 KB.
        reply = send(new ServiceTransportSender(endPoint, new StringSource(large), callback), uri);
        assertEquals(root(large).xmlText(), root(reply.text("utf-16")).xmlText());
    }

    @Test
    void a25ServerGetsReadsAndSubmitsInItsFormAndItsRepliesComeBackConverted() throws Exception {
        String uri = "t3://localhost:" + port25 + "/App";

        XmlCursor read = root(send(uri, REQUEST_RESPONSE, READ).text("utf-8"));
        assertEquals(new QName("ld:App/Cust_ws", "getCust"), read.getName());
        read.toFirstChild();
        assertEquals(new QName("dsp:App/Cust", "getCust"), read.getName());
        read.toFirstChild();
        assertEquals("id", read.getName().getLocalPart());
        assertEquals("5", read.getTextValue());
        read.toNextSibling();
        assertEquals("name", read.getName().getLocalPart());
        assertTrue(read.toFirstChild());
        assertEquals(new QName("value"), read.getName());

        // A SOAP envelope around the read stays in place, and its body comes back as the 3.0
        // getCust.
        String enveloped = "<e:Envelope xmlns:e='" + SOAP + "'><e:Header/><e:Body>" + READ + "</e:Body></e:Envelope>";
        XmlCursor envelope = root(send(uri, REQUEST_RESPONSE, enveloped).text("utf-8"));
        assertEquals(new QName(SOAP, "Envelope"), envelope.getName());
        envelope.toFirstChild();
        envelope.toFirstChild();
        assertEquals(new QName("ld:App/Cust_ws", "getCust"), envelope.getName());

        // A submit with two datagraph parameters reaches the 2.5 server as one submit in
        // dsp:App/Cust.ds. That submit holds both datagraphs in the commonj.sdo namespace, the
        // second with ID 6, inside an updateCustResponse wrapper.
        String submit = "<updateCust xmlns='ld:App/Cust.ds'><cust><datagraph><CUSTOMER><ID>5</ID></CUSTOMER></datagraph></cust>"
                + "<more><datagraph><CUSTOMER><ID>6</ID></CUSTOMER></datagraph></more></updateCust>";
        XmlCursor submitted = root(send(uri, REQUEST_RESPONSE, submit).text("utf-8"));
        assertEquals(new QName("ld:App/Cust_ws", "updateCustResponse"), submitted.getName());
        submitted.toFirstChild();
        assertEquals(new QName("dsp:App/Cust.ds", "submit"), submitted.getName());
        submitted.toFirstChild();
        assertEquals(new QName("commonj.sdo", "datagraph"), submitted.getName());
        submitted.toFirstChild();
        assertEquals("CUSTOMER", submitted.getName().getLocalPart());
        submitted.toParent();
        assertTrue(submitted.toNextSibling());
        assertEquals(new QName("commonj.sdo", "datagraph"), submitted.getName());
        assertEquals("6", submitted.getTextValue());

        // A request already in the 2.5 form is sent and comes back unchanged.
        String native25 = "<getCust xmlns='dsp:App/Cust'><id><value>5</value></id></getCust>";
        assertEquals(root(native25).xmlText(), root(send(uri, REQUEST_RESPONSE, native25).text("utf-8")).xmlText());
    }

    @Test
    void aSystemPropertyPinsTheServerVersionWhichIsKeptPerUri() throws Exception {
        int port = Fixtures.freePort();
        DataServicesServer pinned = DataServicesServer.start(port, "Pinned", "3.0.0");
        System.setProperty("com.bea.dsp.transport.sb.serverversion.localhost:" + port + "/Pinned", "2.5.0");
        try {
            String read = "<getCust xmlns='ld:Pinned/Cust_ws'><id>5</id></getCust>";
            // The URI carries the service path /Pinned/Cust, while the property key uses only the
            // application segment.
            XmlCursor reply = root(send("t3://localhost:" + port + "/Pinned/Cust", REQUEST_RESPONSE, read).text("utf-8"));
            reply.toFirstChild();
            assertEquals(new QName("dsp:Pinned/Cust", "getCust"), reply.getName());

            // With the property gone the reply still has the 2.5 form, so the provider reuses the
            // version it first chose for this URI.
            System.clearProperty("com.bea.dsp.transport.sb.serverversion.localhost:" + port + "/Pinned");
            XmlCursor cached = root(send("t3://localhost:" + port + "/Pinned/Cust", REQUEST_RESPONSE, read).text("utf-8"));
            cached.toFirstChild();
            assertEquals(new QName("dsp:Pinned/Cust", "getCust"), cached.getName());
        } finally {
            pinned.stop();
        }
    }

    @Test
    void aSecureUriDropsTheHttpsSuffixOfTheApplication() throws Exception {
        Reply reply = send("t3s://localhost:" + port30 + "/AppHTTPS", REQUEST_RESPONSE, READ);
        assertEquals(root(READ).xmlText(), root(reply.text("utf-8")).xmlText());
    }

    @Test
    void aServiceAccountGivesTheCredentialsInsteadOfTheCallersSubject() throws Exception {
        // With serviceAccount proj/acct the provider asks for that account's username and password
        // and never for the subject.
        Reply reply = send("t3://localhost:" + port30 + "/App",
                "<d:outbound-properties><d:serviceAccount>proj/acct</d:serviceAccount><d:debug>0</d:debug></d:outbound-properties>"
                + REQUEST_RESPONSE, READ);
        reply.await();
        assertNull(reply.error);
        assertEquals(List.of(new Ref("ServiceAccount", "proj", "acct").toString()), callbacks);
    }

    @Test
    void aOneWayEndpointAnswersWithNoPayload() throws Exception {
        // With request-response false, the listener gets a context whose response payload is null,
        // and no error.
        Reply reply = send("t3://localhost:" + port30 + "/App", REQUEST_RESPONSE.replace("true", "false"), READ);
        assertNull(reply.await().getResponsePayload());
        assertNull(reply.error);
    }

    @Test
    void failuresReachTheListenerWithTheirCodesOrFailTheSend() throws Exception {
        // A payload that is not XML is reported as BEA-380001.
        Reply query = send("t3://localhost:" + port30 + "/App", REQUEST_RESPONSE, "not xml");
        query.await();
        assertTrue(query.error.startsWith("BEA-380001"), query.error);

        // A fresh free port has no server behind it, which gives BEA-380002.
        Reply naming = send("t3://localhost:" + Fixtures.freePort() + "/App", REQUEST_RESPONSE, READ);
        naming.await();
        assertTrue(naming.error.startsWith("BEA-380002"), naming.error);

        // An unknown response charset gives BEA-380000.
        Reply other = send("t3://localhost:" + port30 + "/App", REQUEST_RESPONSE + "<d:response-encoding>no-such-charset</d:response-encoding>", READ);
        other.await();
        assertTrue(other.error.startsWith("BEA-380000"), other.error);

        String fault = "<soapenv:Envelope xmlns:soapenv='" + SOAP + "'><soapenv:Body><soapenv:Fault><faultcode>x</faultcode>"
                + "</soapenv:Fault></soapenv:Body></soapenv:Envelope>";
        // A SOAP fault as the payload makes sendMessageAsync itself throw, with the fault's
        // content in the message.
        TransportException faulted = assertThrows(TransportException.class, () -> send("t3://localhost:" + port30 + "/App", REQUEST_RESPONSE, fault));
        assertTrue(faulted.getMessage().contains("faultcode"), faulted.getMessage());

        // An empty payload also makes the send itself throw.
        assertThrows(TransportException.class, () -> send("t3://localhost:" + port30 + "/App", REQUEST_RESPONSE, ""));
    }

    @Test
    void aCoLocatedCallReachesTheProxysPipelineAndItsReplyComesBack() throws Exception {
        int port = Fixtures.freePort();
        // The proxy endpoint is created with request encoding iso-8859-1 but never activated, and
        // the call still reaches the pipeline registered for its URI.
        EndPointOperations.Create create = new EndPointOperations.Create(new Ref("ProxyService", "proj", "proxy"),
                Fixtures.endPoint(true, "t3://" + port, Fixtures.PROXY + REQUEST_RESPONSE
                        + "<d:request-encoding>iso-8859-1</d:request-encoding>"), false);
        TransportEndPoint proxy = provider.createEndPoint(create);
        // Acts as the proxy's pipeline: it reads the request as UTF-8, creates response metadata
        // and answers with "pong:" plus the request text.
        TransportManagerHelper.getTransportManager().setPipeline(URI.create("t3://" + port), context -> {
            String text = Fixtures.readAll(context.getRequestPayload().getInputStream(new TransformOptions()), "utf-8");
            context.setResponseMetaData(context.createResponseMetaData());
            context.setResponsePayload(new StringSource("pong:" + text));
            context.close(null);
        });

        Reply reply = send(new ServiceTransportSender(proxy, new StringSource("ping"), callback), "t3://" + port);

        assertEquals("pong:ping", reply.text("utf-8"));
        // The reply's metadata carries the proxy's request encoding, iso-8859-1.
        assertEquals("iso-8859-1", reply.await().getResponseMetaData().getCharacterEncoding());
        assertFalse(reply.done.isCompletedExceptionally());
    }
}
