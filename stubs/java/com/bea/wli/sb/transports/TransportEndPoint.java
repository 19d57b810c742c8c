// Stand-in for the service bus's runtime endpoint of a proxy or business service.
package com.bea.wli.sb.transports;

import java.net.URI;

public interface TransportEndPoint {
    enum MessagePatternEnum { REQUEST_RESPONSE, ONE_WAY }

    boolean isInbound();

    URI[] getURI();

    EndPointConfiguration getConfiguration();

    MessagePatternEnum getMessagePattern() throws TransportException;
}
