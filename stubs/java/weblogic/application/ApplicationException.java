// Stand-in for the application server's failure of an application's lifecycle step.
package weblogic.application;

public class ApplicationException extends Exception {
    public ApplicationException(String message) {
        super(message);
    }
}
