/*
 * Wraps WebLogic's NonCatalogLogger, named "ALDSP.DSPTransport", for error, warning and info
 * messages, and the Service Bus transport DebugLogger for debug messages prefixed with the tag.
 */
package com.bea.dsp.transport.sb;

import com.bea.wli.sb.debug.ALSBDebug;

import weblogic.diagnostics.debug.DebugLogger;
import weblogic.logging.NonCatalogLogger;

public class Logger {
	 DebugLogger debugLogger = null;
	 /**
	  * Static, and reassigned by every constructor call.
	  */
	 public static NonCatalogLogger nonCatalogLogger = null;
	 
	 static Logger theInstance;
    String _tag = "";

    public Logger( String tag) {
        _tag = tag;
        debugLogger = ALSBDebug.getTransportDebugLogger();
        nonCatalogLogger = new NonCatalogLogger( "ALDSP." + "DSPTransport");
    }

    /**
     * Creates the instance lazily on the first call; tags passed on later calls are ignored.
     */
    public static Logger getLogger( String tag) {
        if ( theInstance  == null) {
            theInstance  = new Logger( tag);
        }
        return theInstance;
    }

    public void error( String msg, Exception e)  {
    	nonCatalogLogger.error(msg, e);
    	
    }

    public void error( String msg) {
    	nonCatalogLogger.error(msg);
    }


    public void warning( String msg, Exception e)  {
    	nonCatalogLogger.warning(msg, e);
    
    }

    public void warning( String msg) {
    	nonCatalogLogger.warning(msg);
    }


    public void info( String msg) {
    	nonCatalogLogger.info(msg);
    }

    /**
     * Writes only when the transport debug logger is enabled, prefixing the message with the tag
     * and ": ".
     */
    public void debug(String msg) {
        if (isDebugEnabled()) {
            debugLogger.debug(_tag + ": " + msg);
        }
    }

    public void debug(String msg, Exception e) {
        if (isDebugEnabled()) {
            debugLogger.debug(_tag + ": " + msg, e);
        }
    }

    public boolean isDebugEnabled() {
       return debugLogger.isDebugEnabled();
    }
}
