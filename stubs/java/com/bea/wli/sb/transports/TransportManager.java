// Stand-in for the service bus's transport manager: keeps the registered providers and hands each
// inbound request to the pipeline that the bus's part set for that proxy's URI.
package com.bea.wli.sb.transports;

import java.net.URI;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TransportManager {
    public interface Pipeline {
        void process(InboundTransportMessageContext context) throws Exception;
    }

    private final Map<String, TransportProvider> providers = new ConcurrentHashMap<String, TransportProvider>();
    private final Map<String, Pipeline> pipelines = new ConcurrentHashMap<String, Pipeline>();

    TransportManager() {
    }

    public void registerProvider(TransportProvider provider, Object configuration) throws TransportException {
        if (providers.putIfAbsent(provider.getId(), provider) != null) {
            throw new TransportException("A provider is already registered for the id " + provider.getId());
        }
    }

    public TransportProvider getProvider(String id) {
        return providers.get(id);
    }

    /**
     * Only this stub has pipelines by URI, so a test must set one before receiveMessage; the real
     * manager finds the proxy's pipeline itself.
     */
    public void setPipeline(URI proxyURI, Pipeline pipeline) {
        pipelines.put(proxyURI.toString(), pipeline);
    }

    public void receiveMessage(InboundTransportMessageContext context, TransportOptions options) throws TransportException {
        Pipeline pipeline = pipelines.get(context.getURI().toString());
        if (pipeline == null) {
            throw new TransportException("No pipeline for " + context.getURI());
        }
        try {
            pipeline.process(context);
        } catch (TransportException e) {
            throw e;
        } catch (Exception e) {
            throw new TransportException(e);
        }
    }
}
