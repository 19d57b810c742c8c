// Stand-in for the application server's security helper: runs an action as a subject.
package weblogic.security;

import java.security.PrivilegedAction;

import javax.security.auth.Subject;

public class Security {
    @SuppressWarnings("removal")
    public static <T> T runAs(Subject subject, PrivilegedAction<T> action) {
        return Subject.doAs(subject, action);
    }
}
