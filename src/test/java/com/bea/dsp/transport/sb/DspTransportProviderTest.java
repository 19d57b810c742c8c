/*
 * Covers what the bus asks of the provider apart from endpoint lifecycle and messages. It checks
 * the transport id and schema types, the provider configuration and how it fails without its
 * resource, and URI validation and conflicts. It also checks the "Work Manager" environment value
 * tied to the dispatch policy, the service account as an external reference, and how a business
 * service is described from an existing proxy. Endpoint configurations come from
 * Fixtures.endPoint, which takes the inbound flag, the URI and DSP-specific XML fragments.
 */
package com.bea.dsp.transport.sb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bea.wli.config.Ref;
import com.bea.wli.config.env.NonQualifiedEnvValue;
import com.bea.wli.config.resource.Diagnostic;
import com.bea.wli.config.resource.Diagnostics;
import com.bea.wli.sb.services.ServiceInfo;
import com.bea.wli.sb.transports.EndPointConfiguration;
import com.bea.wli.sb.transports.EndPointOperations;
import com.bea.wli.sb.transports.TransportException;
import com.bea.wli.sb.transports.TransportManagerHelper;
import com.bea.wli.sb.transports.TransportProviderConfiguration;
import com.bea.wli.sb.transports.TransportValidationContext;
import com.bea.wli.sb.transports.ui.TransportUIContext;

import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** What the bus asks of the provider besides endpoints and messages. */
class DspTransportProviderTest {

    final DspTransportProvider provider = new DspTransportProvider();

    /**
     * A business configuration whose service account is proj/acct and whose dispatch policy is
     * wm1. The environment-value and external-reference tests read both.
     */
    static final String BUSINESS = "<d:outbound-properties><d:serviceAccount>proj/acct</d:serviceAccount><d:debug>0</d:debug>"
            + "</d:outbound-properties><d:request-response>true</d:request-response><d:dispatch-policy>wm1</d:dispatch-policy>";

    @Test
    void describesTheTransport() throws Exception {
        assertEquals("dsp", provider.getId());
        // Each generated schema type and each type the provider reports must be loaded, not null.
        for (Object type : new Object[] { DspInboundPropertiesType.type, DspOutboundPropertiesType.type, DspOutboundPropertiesType.Transaction.type,
                provider.getEndPointConfigurationSchemaType(), provider.getRequestMetaDataSchemaType(), provider.getRequestHeadersSchemaType(),
                provider.getResponseMetaDataSchemaType(), provider.getResponseHeadersSchemaType() }) {
            assertNotNull(type);
        }
        assertEquals(DspEndpointConfiguration.type, provider.getEndPointConfigurationSchemaType());
        assertEquals(DspRequestMetaDataXML.type, provider.getRequestMetaDataSchemaType());
        assertEquals(DspRequestHeadersXML.type, provider.getRequestHeadersSchemaType());
        assertEquals(DspResponseMetaDataXML.type, provider.getResponseMetaDataSchemaType());
        assertEquals(DspResponseHeadersXML.type, provider.getResponseHeadersSchemaType());
        TransportProviderConfiguration config = provider.getProviderConfiguration();
        // One provider serves both directions: proxies (inbound) and business services (outbound).
        assertTrue(config.getInboundDirectionSupported() && config.getOutboundDirectionSupported());
        assertInstanceOf(DspTransportUIBinding.class, provider.getUIBinding(new TransportUIContext(true, Locale.ENGLISH)));
    }

    @Test
    void aMissingDspConfigIsATransportException() throws Exception {
        // Rebuilds the classpath as URLs so that the same classes can be loaded again in a
        // separate loader.
        List<URL> urls = new ArrayList<URL>();
        for (String entry : System.getProperty("java.class.path").split(java.io.File.pathSeparator)) {
            urls.add(Paths.get(entry).toUri().toURL());
        }
        // The platform loader is the parent, so the provider class is defined again by this loader
        // rather than delegated to the application loader. getResource hides DspConfig.xml from
        // that copy.
        try (URLClassLoader hiding = new URLClassLoader(urls.toArray(new URL[0]), ClassLoader.getPlatformClassLoader()) {
            @Override
            public URL getResource(String name) {
                return "DspConfig.xml".equals(name) ? null : super.getResource(name);
            }
        }) {
            // The copy is a different Class from DspTransportProvider, so it can only be created
            // and called through reflection.
            Object other = hiding.loadClass(DspTransportProvider.class.getName()).getConstructor().newInstance();
            InvocationTargetException e = assertThrows(InvocationTargetException.class,
                    () -> other.getClass().getMethod("getProviderConfiguration").invoke(other));
            // The cause is compared by class name because the TransportException in the other
            // loader is a different Class object.
            assertEquals(TransportException.class.getName(), e.getCause().getClass().getName());
        }
    }

    /**
     * Runs validation for a single service and returns its diagnostic messages. Every diagnostic
     * must block the commit.
     */
    List<String> validate(Ref ref, boolean inbound, String uri) throws Exception {
        Diagnostics diagnostics = new Diagnostics();
        ServiceInfo info = new ServiceInfo(ref, Fixtures.endPoint(inbound, uri, "<d:request-response>true</d:request-response>"));
        provider.validateEndPointConfiguration(new TransportValidationContext(info, diagnostics, Locale.ENGLISH));
        List<String> messages = new ArrayList<String>();
        for (Diagnostic diagnostic : diagnostics.getDiagnostics()) {
            assertTrue(diagnostic.isCannotCommit());
            messages.add(diagnostic.getMessage());
        }
        return messages;
    }

    @Test
    void validatesTheSchemesOfBusinessAndProxyUris() throws Exception {
        Ref business = new Ref("BusinessService", "b");
        // Business URIs accept the t3, t3s, http and https schemes. Other schemes, malformed URIs
        // and URIs without a scheme each give one diagnostic.
        for (String good : new String[] { "t3://h:1/A", "t3s://h:1/A", "http://h:1/A", "https://h:1/A" }) {
            assertEquals(List.of(), validate(business, false, good), good);
        }
        assertEquals(1, validate(business, false, "ftp://h:1/A").size());
        assertEquals(1, validate(business, false, "t3://bad uri").size());
        assertEquals(1, validate(business, false, "App/Cust").size());

        Ref proxy = new Ref("ProxyService", "p");
        // A proxy URI puts a port number where a host would be. t3 and http are accepted and https
        // is rejected.
        assertEquals(List.of(), validate(proxy, true, "t3://9100"));
        assertEquals(List.of(), validate(proxy, true, "http://9100"));
        assertEquals(1, validate(proxy, true, "https://9100").size());
    }

    @Test
    void anotherProxyOfThisTransportOnTheSameUriIsAConflict() throws Exception {
        Ref first = new Ref("ProxyService", "proj", "first");
        TransportManagerHelper.registerService(new ServiceInfo(first, Fixtures.endPoint(true, "t3://9200", "")));
        // A proxy is not in conflict with its own registration on the same URI.
        assertEquals(List.of(), validate(first, true, "t3://9200"));

        List<String> conflict = validate(new Ref("ProxyService", "proj", "second"), true, "t3://9200");
        assertEquals(1, conflict.size());
        assertTrue(conflict.get(0).contains("proj/first"));

        EndPointConfiguration otherTransport = Fixtures.endPoint(true, "t3://9300", "");
        // The other proxy uses provider id "http", so the same URI is no conflict for a DSP proxy.
        otherTransport.setProviderId("http");
        TransportManagerHelper.registerService(new ServiceInfo(new Ref("ProxyService", "proj", "web"), otherTransport));
        assertEquals(List.of(), validate(new Ref("ProxyService", "proj", "third"), true, "t3://9300"));
    }

    @Test
    void theWorkManagerEnvironmentValueIsTheDispatchPolicy() throws Exception {
        EndPointConfiguration config = Fixtures.endPoint(false, "t3://h:1/A", BUSINESS);
        // The dispatch policy wm1 is reported as one environment value of type "Work Manager".
        NonQualifiedEnvValue value = provider.getEnvValues(null, config).iterator().next();
        assertEquals("Work Manager", value.getEnvValueType());
        assertEquals("wm1", value.getValue());

        // Setting the "Work Manager" value writes it back into the configuration as the dispatch
        // policy.
        provider.setEnvValues(null, config, List.of(new NonQualifiedEnvValue("Work Manager", null, "wm2")));
        assertEquals("wm2", DspTransportUtil.getConfig(config).getDispatchPolicy());

        EndPointConfiguration none = Fixtures.endPoint(false, "t3://h:1/A", "<d:request-response>true</d:request-response>");
        // Without a dispatch policy, no environment value is reported.
        assertTrue(provider.getEnvValues(null, none).isEmpty());
    }

    @Test
    void theServiceAccountIsAnExternalReferenceAndIsRenamed() throws Exception {
        EndPointConfiguration config = Fixtures.endPoint(false, "t3://h:1/A", BUSINESS);
        Ref account = new Ref("ServiceAccount", "proj", "acct");
        // The service account path proj/acct becomes a ServiceAccount Ref with project proj and
        // name acct.
        assertEquals(List.of(account), new ArrayList<Ref>(provider.getExternalReferences(config)));

        // A mapping from the old Ref rewrites the account path to the new Ref's path, other/acct2.
        provider.setExternalReferences(Map.of(account, new Ref("ServiceAccount", "other", "acct2")), config);
        assertEquals("other/acct2", DspTransportUtil.getConfig(config).getOutboundProperties().getServiceAccount());

        // The configuration now holds other/acct2, which does not match the mapped proj/acct Ref,
        // so the account stays as it is.
        provider.setExternalReferences(Map.of(account, account), config);
        assertEquals("other/acct2", DspTransportUtil.getConfig(config).getOutboundProperties().getServiceAccount());

        EndPointConfiguration proxy = Fixtures.endPoint(true, "t3://9400", Fixtures.PROXY);
        // A proxy has no outbound properties and so no service account to refer to.
        assertTrue(provider.getExternalReferences(proxy).isEmpty());
    }

    @Test
    void aBusinessServiceIsDescribedFromAProxy() throws Exception {
        Ref ref = new Ref("ProxyService", "proj", "proxy");
        // The endpoint is created but never activated, yet the provider can still describe it.
        provider.createEndPoint(new EndPointOperations.Create(ref,
                Fixtures.endPoint(true, "t3://9500", Fixtures.PROXY + "<d:request-response>false</d:request-response>"), false));

        // The description carries the proxy's URI and its request-response flag as a string.
        Map<String, String> props = provider.getBusinessServicePropertiesForProxy(ref);
        assertEquals("t3://9500", props.get("URI"));
        assertEquals("false", props.get("request-response"));

        // Given a proxy Ref, the new configuration takes request-response from the map (true here,
        // although the proxy has false). It keeps the proxy's inbound properties, such as backlog
        // 5.
        DspEndpointConfiguration fromProxy = (DspEndpointConfiguration) provider.getProviderSpecificConfiguration(ref, Map.of("request-response", "true"));
        assertTrue(fromProxy.getRequestResponse());
        assertEquals(5, fromProxy.getInboundProperties().getBacklog());

        // With no proxy Ref, only the map values are used and no inbound properties are set.
        DspEndpointConfiguration fresh = (DspEndpointConfiguration) provider.getProviderSpecificConfiguration(null, Map.of("request-response", "true"));
        assertTrue(fresh.getRequestResponse());
        assertFalse(fresh.isSetInboundProperties());

        // A Ref with no created endpoint is rejected with a TransportException.
        assertThrows(TransportException.class, () -> provider.getProviderSpecificConfiguration(new Ref("ProxyService", "none"), Map.of()));
    }
}
