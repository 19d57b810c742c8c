package com.bea.dsp.transport.sb;

import com.bea.wli.sb.transports.TransportException;
import com.bea.wli.sb.transports.TransportManager;

/**
 * Registers the DSP transport provider where no server runs (offline configuration). Once it has
 * registered, the console pages take the dispatch policies offline.
 */
public class DspTransportProviderFactory {

    private static boolean isOffline = false;

    public static boolean isOffline() {
        return isOffline;
    }

    public void registerProvider(TransportManager tm) throws TransportException {
        isOffline = true;
        tm.registerProvider(DspTransportProvider.getInstance(), null);
    }
}
