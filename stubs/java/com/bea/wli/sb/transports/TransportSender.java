// Stand-in for the service bus's sender of an outbound message: payload and credentials.
package com.bea.wli.sb.transports;

import com.bea.wli.sb.sources.Source;

public interface TransportSender {
    Source getPayload() throws TransportException;

    CredentialCallback getCredentialCallback();
}
