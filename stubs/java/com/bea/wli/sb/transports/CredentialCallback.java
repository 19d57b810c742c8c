// Stand-in for the service bus's source of the caller's subject and service-account credentials.
package com.bea.wli.sb.transports;

import com.bea.wli.config.Ref;
import com.bea.wli.sb.security.UsernamePassword;

import javax.security.auth.Subject;

public interface CredentialCallback {
    Subject getSubject();

    UsernamePassword getUsernamePassword(Ref serviceAccount);
}
