// Stand-in for the service bus's listener that gets the reply, or the error, of a send.
package com.bea.wli.sb.transports;

public interface TransportSendListener {
    void onReceiveResponse(OutboundTransportMessageContext context);

    void onError(OutboundTransportMessageContext context, String errorCode, String errorMessage);
}
