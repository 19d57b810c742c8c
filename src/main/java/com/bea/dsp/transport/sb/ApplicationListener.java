/*
 * Registers the DSP transport provider with the service bus transport manager when the application
 * starts. There are two entry points: the servlet context hook registers a newly constructed
 * provider, and the WebLogic pre-start hook registers the instance returned by
 * DspTransportProvider.getInstance(). Both hooks log a registration failure and do not rethrow it.
 * The shutdown hooks do no work.
 */
package com.bea.dsp.transport.sb;

import com.bea.wli.sb.transports.TransportManager;
import com.bea.wli.sb.transports.TransportManagerHelper;
import com.bea.wli.sb.transports.TransportProvider;

import javax.servlet.ServletContextEvent;

import weblogic.application.ApplicationException;
import weblogic.application.ApplicationLifecycleEvent;
import weblogic.application.ApplicationLifecycleListener;

public class ApplicationListener extends ApplicationLifecycleListener
{
    public ApplicationListener()
    {
        super();
    }

    public void contextInitialized(ServletContextEvent event)
    {
        try
        {
            // Builds a new provider object here, whereas preStart registers the one returned by
            // getInstance().
            TransportProvider provider = new DspTransportProvider();
            TransportManager man = TransportManagerHelper.getTransportManager();
            man.registerProvider(provider, null);
        }
        catch (Exception e)
        {
            // The exception is logged and swallowed, so a failed registration does not stop the
            // web application from starting.
            DspTransportUtil.logger.error(DspTransportMessagesLogger.registrationFailedLoggable().getMessage(), e);
        }
    }

    public void contextDestroyed(ServletContextEvent event)
    {
    }

    /**
     * ApplicationException is declared but never thrown: any Exception from registration is caught
     * below and logged, so deployment continues.
     */
    public void preStart(ApplicationLifecycleEvent evt) throws ApplicationException
    {
        try
        {
            TransportManager man = TransportManagerHelper.getTransportManager();
            DspTransportProvider instance = DspTransportProvider.getInstance();
            man.registerProvider(instance, null);
            // Only report success if the messages logger class can be loaded
            String className = "com.bea.dsp.transport.sb.DspTransportMessagesLogger";
            try {
                  Class c = Class.forName(className);
                  if(c != null)
                   DspTransportMessagesLogger.registeredSuccessfully();
            } catch (ClassNotFoundException e) {
                    // A missing class is logged at info level only, and the provider stays
                    // registered.
                    DspTransportUtil.logger.info("could not find " + className + " in ApplicationListener");
                }
        } catch (Exception e) {
                DspTransportUtil.logger.error(DspTransportMessagesLogger.registrationFailedLoggable().getMessage(), e);
          }
    }
    
    public void postStart(ApplicationLifecycleEvent evt) throws ApplicationException
    {
    }

    public void preStop(ApplicationLifecycleEvent evt)
    {
    }
}
