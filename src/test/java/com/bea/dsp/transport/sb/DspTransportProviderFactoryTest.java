/*
 * Checks that registering the factory with the transport manager switches the shared offline flag
 * on and registers the provider singleton under the id "dsp". It then checks how the console
 * binding builds the dispatch-policy field. Without a JMX connector in the UI context, the field
 * is a text box holding the current value. With a connector from the edit MBean server, it becomes
 * a select list of the available values.
 */
package com.bea.dsp.transport.sb;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bea.wli.sb.transports.TransportManagerHelper;
import com.bea.wli.sb.transports.ui.TransportEditField;
import com.bea.wli.sb.transports.ui.TransportUIContext;
import com.bea.wli.sb.transports.ui.TransportUIFactory.Kind;

import java.util.Locale;

import javax.management.remote.JMXConnector;

import org.junit.jupiter.api.Test;

/** Offline registration, and the console's dispatch-policy fields offline. */
class DspTransportProviderFactoryTest {

    @Test
    void offlineRegistrationMakesTheDispatchPolicyFieldsFollowOfflineMode() throws Exception {
        // The offline flag is shared static state, and it becomes true only when registerProvider
        // is called.
        assertFalse(DspTransportProviderFactory.isOffline());
        new DspTransportProviderFactory().registerProvider(TransportManagerHelper.getTransportManager());
        assertTrue(DspTransportProviderFactory.isOffline());
        assertEquals(DspTransportProvider.getInstance(), TransportManagerHelper.getTransportManager().getProvider("dsp"));

        // This context holds no JMXCONNECTOR entry, so the binding has no server to read work
        // managers from.
        TransportUIContext context = new TransportUIContext(false, Locale.ENGLISH);
        DspTransportUIBinding binding = new DspTransportUIBinding(context);
        TransportEditField noConnector = binding.getDispatchPolicyEditField("wm1");
        assertEquals(Kind.TEXT_BOX, noConnector.getObject().getKind());
        assertEquals("wm1", noConnector.getObject().getText());

        TransportEditField[] page = binding.getEditPage(null, null);
        // The dispatch-policy field is the last field of the edit page, and it is also a text box
        // here.
        assertEquals(Kind.TEXT_BOX, page[page.length - 1].getObject().getKind());

        // try-with-resources closes the connector. The connector is placed in the context under
        // JMXCONNECTOR, where the binding looks it up.
        try (JMXConnector connector = DspTransportUtil.getServerSideConnection("weblogic.management.mbeanservers.edit")) {
            context.put("JMXCONNECTOR", connector);
            TransportEditField viaConnector = binding.getDispatchPolicyEditField("wm1");
            assertEquals(Kind.SELECT, viaConnector.getObject().getKind());
            // In this environment the only dispatch policy the server offers is "default".
            assertArrayEquals(new String[] { "default" }, viaConnector.getObject().getValues());
        }
    }
}
