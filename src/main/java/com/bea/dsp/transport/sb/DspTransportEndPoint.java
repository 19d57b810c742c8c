/*
 * Keeps an endpoint's ref, its generic configuration, the DSP settings taken from it and its URIs,
 * all fixed at construction. Only inbound endpoints listen. start creates a DspTransportReceiver
 * on a daemon thread, and stop tells it to stop accepting and drops it. suspend and resume are
 * simply stop and start.
 */
package com.bea.dsp.transport.sb;

import com.bea.wli.config.Ref;
import com.bea.wli.sb.transports.EndPointConfiguration;
import com.bea.wli.sb.transports.TransportEndPoint;
import com.bea.wli.sb.transports.TransportException;
import com.bea.wli.sb.transports.URIType;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Runtime state of a DSP proxy or business service. A started proxy listens on its URI's port
 * through a DspTransportReceiver; a business service listens to nothing.
 */
public class DspTransportEndPoint implements TransportEndPoint {

    private Ref ref;

    private EndPointConfiguration configuration;

    private DspEndpointConfiguration socketEndpointConfiguration;

    /**
     * Parsed once, in configuration order; getURI returns this array itself.
     */
    private URI[] uris;

    private DspTransportReceiver receiver;

    /**
     * A URI that does not parse aborts construction with a TransportException wrapping the
     * URISyntaxException.
     */
    public DspTransportEndPoint(Ref ref, EndPointConfiguration configuration, DspTransportProvider provider) throws TransportException {
        this.ref = ref;
        this.configuration = configuration;
        this.socketEndpointConfiguration = DspTransportUtil.getConfig(configuration);
        URIType[] uriArray = configuration.getURIArray();
        uris = new URI[uriArray.length];
        for (int i = 0; i < uriArray.length; i++) {
            try {
                uris[i] = new URI(uriArray[i].getValue());
            } catch (URISyntaxException e) {
                throw new TransportException(e);
            }
        }
    }

    @Override
    public boolean isInbound() {
        return configuration.getInbound();
    }

    @Override
    public URI[] getURI() {
        return uris;
    }

    @Override
    public EndPointConfiguration getConfiguration() {
        return configuration;
    }

    public DspEndpointConfiguration getSocketEndpointConfiguration() {
        return socketEndpointConfiguration;
    }

    @Override
    public MessagePatternEnum getMessagePattern() throws TransportException {
        // An absent request-response element reads as false, so such an endpoint is ONE_WAY; the
        // business-service test's false setting likewise yields a reply with no payload.
        return socketEndpointConfiguration.getRequestResponse() ? MessagePatternEnum.REQUEST_RESPONSE : MessagePatternEnum.ONE_WAY;
    }

    /**
     * The configured request encoding, or utf-8 where none is set.
     */
    public String getRequestEncoding() {
        String encoding = socketEndpointConfiguration.getRequestEncoding();
        return encoding == null ? "utf-8" : encoding;
    }

    /**
     * A proxy starts listening on its port; the accept loop runs on a thread of its own.
     */
    public void start() throws TransportException {
        if (isInbound()) {
            receiver = new DspTransportReceiver(this);
            Thread thread = new Thread(receiver, "DSP receiver " + ref.getFullName());
            // Daemon, so a listening proxy does not keep the JVM alive by itself.
            thread.setDaemon(true);
            thread.start();
        }
    }

    public void stop() {
        if (receiver != null) {
            receiver.stopAcceptor();
            // Cleared so that a later start or resume builds a fresh receiver and thread.
            receiver = null;
        }
    }

    public void suspend() {
        // Suspending stops accepting connections entirely, since it is the same as stop.
        stop();
    }

    public void resume() throws TransportException {
        start();
    }
}
