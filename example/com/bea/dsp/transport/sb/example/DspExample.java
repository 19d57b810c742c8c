/*
 * Boots a data-services server and deploys the DSP plug-in, which registers its provider as dsp.
 * It then uses that provider to create an outbound endpoint aimed at the server and an inbound
 * endpoint on the proxy port. The pipeline set for the proxy URI forwards each request payload
 * through the outbound endpoint with an asynchronous send. The send listener, or the catch around
 * the send, then copies the reply or an error text into the inbound context and closes it.
 */
package com.bea.dsp.transport.sb.example;

import com.bea.dsp.transport.sb.ApplicationListener;
import com.bea.dsp.transport.sb.DspEndpointConfiguration;
import com.bea.ld.DataServicesServer;
import com.bea.wli.config.Ref;
import com.bea.wli.sb.security.UsernamePassword;
import com.bea.wli.sb.sources.StringSource;
import com.bea.wli.sb.transports.CredentialCallback;
import com.bea.wli.sb.transports.EndPointConfiguration;
import com.bea.wli.sb.transports.EndPointOperations;
import com.bea.wli.sb.transports.InboundTransportMessageContext;
import com.bea.wli.sb.transports.OutboundTransportMessageContext;
import com.bea.wli.sb.transports.ServiceTransportSender;
import com.bea.wli.sb.transports.TransportEndPoint;
import com.bea.wli.sb.transports.TransportException;
import com.bea.wli.sb.transports.TransportManager;
import com.bea.wli.sb.transports.TransportManagerHelper;
import com.bea.wli.sb.transports.TransportOptions;
import com.bea.wli.sb.transports.TransportProvider;
import com.bea.wli.sb.transports.TransportSendListener;

import java.net.URI;

import javax.security.auth.Subject;

import weblogic.application.ApplicationLifecycleEvent;

/**
 * Plays the service bus's part: starts the data-services stand-in, deploys the plug-in, creates a
 * business service and a proxy through the provider, and routes each proxy request through the
 * business service, writing the reply (or the error text) back to the client.
 * Settings (system properties): dsp.serverPort (7001), dsp.app (App), dsp.serverVersion (3.0.0),
 * dsp.businessPort (the server's port), dsp.proxyPort (9999).
 */
public class DspExample {

    public static TransportProvider start() throws Exception {
        // Integer.getInteger falls back to 7001 when dsp.serverPort is unset or not a number; the
        // same port is also the default target of the business service below.
        int serverPort = Integer.getInteger("dsp.serverPort", 7001);
        String app = System.getProperty("dsp.app", "App");
        DataServicesServer.start(serverPort, app, System.getProperty("dsp.serverVersion", "3.0.0"));

        // Deploying the plug-in is what registers the dsp provider, so the lookup just below
        // depends on this call coming first.
        new ApplicationListener().preStart(new ApplicationLifecycleEvent());
        TransportManager manager = TransportManagerHelper.getTransportManager();
        TransportProvider provider = manager.getProvider("dsp");

        URI businessURI = URI.create("t3://localhost:" + Integer.getInteger("dsp.businessPort", serverPort) + "/" + app);
        URI proxyURI = URI.create("t3://" + Integer.getInteger("dsp.proxyPort", 9999));
        TransportEndPoint business = activate(provider, new Ref("BusinessService", app), false, businessURI);
        activate(provider, new Ref("ProxyService", "DspProxy"), true, proxyURI);

        // Runs once per inbound request and returns as soon as the send has started; the inbound
        // context stays open until a listener callback or the catch below closes it.
        manager.setPipeline(proxyURI, inbound -> {
            TransportOptions options = new TransportOptions();
            options.setURI(businessURI);
            ServiceTransportSender sender = new ServiceTransportSender(business, inbound.getRequestPayload(), CALLER);
            try {
                provider.sendMessageAsync(sender, new TransportSendListener() {
                    public void onReceiveResponse(OutboundTransportMessageContext context) {
                        try {
                            inbound.setResponsePayload(context.getResponsePayload());
                            inbound.close(null);
                        } catch (TransportException e) {
                            reply(inbound, e.toString());
                        }
                    }

                    // Transport errors reach the client as text, for example BEA-380002 followed
                    // by the message when nothing listens on the business port.
                    public void onError(OutboundTransportMessageContext context, String code, String message) {
                        reply(inbound, code + ": " + message);
                    }
                }, options);
            } catch (TransportException e) {
                // The send itself can throw before any listener runs, as the tests show for an
                // empty payload or a SOAP fault; its message then becomes the reply.
                reply(inbound, e.getMessage());
            }
        });
        return provider;
    }

    /**
     * Builds the DSP settings, wraps them in a generic configuration for provider dsp with the one
     * URI, then creates the endpoint and reports activation complete, in that order.
     */
    private static TransportEndPoint activate(TransportProvider provider, Ref ref, boolean inbound, URI uri) throws Exception {
        DspEndpointConfiguration dsp = DspEndpointConfiguration.Factory.newInstance();
        dsp.setRequestResponse(true);
        if (inbound) {
            // A proxy gets a listen backlog of 5; its timeout element stays unset and reads as 0.
            dsp.addNewInboundProperties().setBacklog(5);
        } else {
            // A business service gets outbound properties with debug 0; without them the server
            // version is not probed and the server is taken for a 3.0 one.
            dsp.addNewOutboundProperties().setDebug(0);
        }
        EndPointConfiguration config = EndPointConfiguration.Factory.newInstance();
        config.setProviderId("dsp");
        config.setInbound(inbound);
        config.addNewURI().setValue(uri.toString());
        config.setProviderSpecific(dsp);
        EndPointOperations.Create create = new EndPointOperations.Create(ref, config, true);
        TransportEndPoint endPoint = provider.createEndPoint(create);
        provider.activationComplete(create);
        return endPoint;
    }

    private static void reply(InboundTransportMessageContext inbound, String text) {
        try {
            inbound.setResponsePayload(new StringSource(text));
        } catch (TransportException e) {
            // The payload stays unset; close still ends the exchange.
        }
        inbound.close(null);
    }

    /** The caller: an empty subject and no service-account credentials. */
    private static final CredentialCallback CALLER = new CredentialCallback() {
        public Subject getSubject() {
            return new Subject();
        }

        public UsernamePassword getUsernamePassword(Ref serviceAccount) {
            return null;
        }
    };

    /**
     * Receiver threads are daemons (see DspTransportEndPoint.start), so main joins its own thread,
     * which never ends, to keep the JVM running.
     */
    public static void main(String[] args) throws Exception {
        start();
        System.out.println("Proxy listening on port " + Integer.getInteger("dsp.proxyPort", 9999));
        Thread.currentThread().join();
    }
}
