// Stand-in for the service bus's sender that sends through a service's endpoint.
package com.bea.wli.sb.transports;

import com.bea.wli.sb.sources.Source;

public class ServiceTransportSender implements TransportSender {
    private final TransportEndPoint endPoint;
    private final Source payload;
    private final CredentialCallback credentialCallback;

    public ServiceTransportSender(TransportEndPoint endPoint, Source payload, CredentialCallback credentialCallback) {
        this.endPoint = endPoint;
        this.payload = payload;
        this.credentialCallback = credentialCallback;
    }

    public TransportEndPoint getEndPoint() {
        return endPoint;
    }

    public Source getPayload() {
        return payload;
    }

    public CredentialCallback getCredentialCallback() {
        return credentialCallback;
    }
}
