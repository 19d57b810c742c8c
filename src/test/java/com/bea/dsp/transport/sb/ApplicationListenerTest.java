/*
 * Deploys the plug-in with preStart and checks that the dsp provider is a DspTransportProvider and
 * that success was logged at INFO. It then calls contextInitialized to register again and expects
 * a SEVERE log entry, with no exception escaping the test.
 */
package com.bea.dsp.transport.sb;

import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bea.wli.sb.transports.TransportManagerHelper;

import org.junit.jupiter.api.Test;

import weblogic.application.ApplicationLifecycleEvent;

/** Deploying the plug-in registers its provider. */
class ApplicationListenerTest {

    @Test
    void deployingRegistersTheProviderAndARefusedRegistrationIsOnlyLogged() throws Exception {
        Fixtures.Log log = new Fixtures.Log();
        ApplicationListener listener = new ApplicationListener();

        listener.preStart(new ApplicationLifecycleEvent());
        assertInstanceOf(DspTransportProvider.class, TransportManagerHelper.getTransportManager().getProvider("dsp"));
        assertTrue(log.has("INFO The DSP transport provider was registered."));

        // The provider is already registered by preStart, which is why this second registration is
        // refused.
        listener.contextInitialized(null);
        assertTrue(log.has("SEVERE The DSP transport provider could not be registered."));
        log.close();
    }
}
