// Stand-in for the service bus's debug flags: the transport debug logger.
package com.bea.wli.sb.debug;

import weblogic.diagnostics.debug.DebugLogger;

public class ALSBDebug {
    public static DebugLogger getTransportDebugLogger() {
        return DebugLogger.getDebugLogger("DebugTransport");
    }
}
