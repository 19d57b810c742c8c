// Stand-in for the application server's debug logger, over java.util.logging: enabled while the
// system property weblogic.debug.<name> is true.
package weblogic.diagnostics.debug;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DebugLogger {
    private final String name;

    private DebugLogger(String name) {
        this.name = name;
    }

    public static DebugLogger getDebugLogger(String name) {
        return new DebugLogger(name);
    }

    public boolean isDebugEnabled() {
        return Boolean.getBoolean("weblogic.debug." + name);
    }

    public void debug(String msg) {
        Logger.getLogger(name).info("<Debug> " + msg);
    }

    public void debug(String msg, Throwable t) {
        Logger.getLogger(name).log(Level.INFO, "<Debug> " + msg, t);
    }
}
