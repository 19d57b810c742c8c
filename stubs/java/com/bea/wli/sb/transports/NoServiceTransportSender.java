// Stand-in for the service bus's sender that sends with an endpoint configuration and no service.
package com.bea.wli.sb.transports;

import com.bea.wli.sb.sources.Source;

public class NoServiceTransportSender implements TransportSender {
    private final EndPointConfiguration configuration;
    private final Source payload;
    private final CredentialCallback credentialCallback;

    public NoServiceTransportSender(EndPointConfiguration configuration, Source payload, CredentialCallback credentialCallback) {
        this.configuration = configuration;
        this.payload = payload;
        this.credentialCallback = credentialCallback;
    }

    public EndPointConfiguration getEndPointConfiguration() {
        return configuration;
    }

    public Source getPayload() {
        return payload;
    }

    public CredentialCallback getCredentialCallback() {
        return credentialCallback;
    }
}
