// Stand-in for the service bus's description of a service: its reference and endpoint configuration.
package com.bea.wli.sb.services;

import com.bea.wli.config.Ref;
import com.bea.wli.sb.transports.EndPointConfiguration;

public class ServiceInfo {
    private final Ref ref;
    private final EndPointConfiguration endPointConfiguration;

    public ServiceInfo(Ref ref, EndPointConfiguration endPointConfiguration) {
        this.ref = ref;
        this.endPointConfiguration = endPointConfiguration;
    }

    public Ref getRef() {
        return ref;
    }

    public EndPointConfiguration getEndPointConfiguration() {
        return endPointConfiguration;
    }
}
