// Stand-in for the application server's log of messages that have no catalog, over java.util.logging.
package weblogic.logging;

import java.util.logging.Level;
import java.util.logging.Logger;

public class NonCatalogLogger {
    private final Logger logger;

    public NonCatalogLogger(String name) {
        logger = Logger.getLogger(name);
    }

    public void error(String msg) {
        logger.severe(msg);
    }

    public void error(String msg, Throwable t) {
        logger.log(Level.SEVERE, msg, t);
    }

    public void warning(String msg) {
        logger.warning(msg);
    }

    public void warning(String msg, Throwable t) {
        logger.log(Level.WARNING, msg, t);
    }

    public void info(String msg) {
        logger.info(msg);
    }
}
