/*
 * Checks DspTransportUtil and the debug logger. getConfig should read each element of the DSP part
 * of an endpoint configuration, return an empty configuration when that part is missing, and
 * return an already typed part as the same object. getServerSideConnection should reach this
 * server's runtime MBeans. Transport debug lines should appear only while the
 * weblogic.debug.DebugTransport property is "true".
 */
package com.bea.dsp.transport.sb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bea.wli.sb.transports.EndPointConfiguration;
import com.bea.wli.sb.transports.TransportManagerHelper;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import javax.management.ObjectName;
import javax.management.remote.JMXConnector;

import org.junit.jupiter.api.Test;

class DspTransportUtilTest {

    @Test
    void readsTheDspPartOfAnEndpointConfiguration() throws Exception {
        // Covers both property groups, the transaction element's supports attribute and both
        // encodings.
        EndPointConfiguration config = Fixtures.endPoint(false, "t3://localhost:7001/App",
                "<d:outbound-properties><d:serviceAccount>proj/acct</d:serviceAccount><d:debug>3</d:debug>"
                + "<d:transaction supports='true'/></d:outbound-properties>"
                + "<d:inbound-properties><d:backlog>7</d:backlog><d:timeout>250</d:timeout></d:inbound-properties>"
                + "<d:request-response>true</d:request-response><d:dispatch-policy>wm1</d:dispatch-policy>"
                + "<d:request-encoding>iso-8859-1</d:request-encoding><d:response-encoding>utf-16</d:response-encoding>");

        DspEndpointConfiguration dsp = DspTransportUtil.getConfig(config);

        assertEquals("proj/acct", dsp.getOutboundProperties().getServiceAccount());
        assertEquals(3, dsp.getOutboundProperties().getDebug());
        assertTrue(dsp.getOutboundProperties().getTransaction().getSupports());
        assertEquals(7, dsp.getInboundProperties().getBacklog());
        assertEquals(250, dsp.getInboundProperties().getTimeout());
        assertTrue(dsp.getRequestResponse());
        assertEquals("wm1", dsp.getDispatchPolicy());
        assertEquals("iso-8859-1", dsp.getRequestEncoding());
        assertEquals("utf-16", dsp.getResponseEncoding());
    }

    @Test
    void aMissingPartIsAnEmptyConfigurationAndATypedOneIsKept() throws Exception {
        // A new configuration has no provider-specific part at all.
        EndPointConfiguration config = EndPointConfiguration.Factory.newInstance();
        DspEndpointConfiguration empty = DspTransportUtil.getConfig(config);
        assertFalse(empty.isSetOutboundProperties() || empty.isSetInboundProperties() || empty.isSetDispatchPolicy());

        config.setProviderSpecific(empty);
        // The comparison uses what getProviderSpecific returns, and == requires getConfig to hand
        // back that same object.
        DspEndpointConfiguration typed = (DspEndpointConfiguration) config.getProviderSpecific();
        assertTrue(typed == DspTransportUtil.getConfig(config));
    }

    @Test
    void aServerSideConnectionReachesThisServersMBeans() throws Exception {
        // try-with-resources closes the connector. The runtime server is expected to report only
        // "default" as a dispatch policy and to register that WorkManager MBean.
        try (JMXConnector connector = DspTransportUtil.getServerSideConnection("weblogic.management.mbeanservers.runtime")) {
            assertEquals(Set.of("default"), TransportManagerHelper.getDispatchPolicies(connector));
            assertTrue(connector.getMBeanServerConnection().isRegistered(new ObjectName("weblogic:Type=WorkManager,Name=default")));
        }
    }

    @Test
    void debugLinesAreWrittenOnlyWhileTheTransportDebugLoggerIsEnabled() {
        // A copy-on-write list lets publish add lines from any thread.
        List<String> lines = new CopyOnWriteArrayList<String>();
        Handler handler = new Handler() {
            public void publish(LogRecord record) {
                lines.add(record.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        };
        // Uses the logger name that ALSBDebug.getTransportDebugLogger uses.
        java.util.logging.Logger debug = java.util.logging.Logger.getLogger("DebugTransport");
        debug.addHandler(handler);
        try {
            DspTransportMessagesLogger.uri("t3://1");
            System.setProperty("weblogic.debug.DebugTransport", "true");
            DspTransportMessagesLogger.uri("t3://2");
        } finally {
            // Clearing the property and removing the handler in finally keeps other tests from
            // logging through them.
            System.clearProperty("weblogic.debug.DebugTransport");
            debug.removeHandler(handler);
        }
        assertEquals(1, lines.size());
        assertTrue(lines.get(0).endsWith("Listening for the URI t3://2"), lines.get(0));
    }
}
