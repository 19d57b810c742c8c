// Stand-in for the application server's listener of an application's lifecycle.
package weblogic.application;

public abstract class ApplicationLifecycleListener {
    public void preStart(ApplicationLifecycleEvent evt) throws ApplicationException {
    }

    public void postStart(ApplicationLifecycleEvent evt) throws ApplicationException {
    }

    public void preStop(ApplicationLifecycleEvent evt) {
    }
}
