/*
 * Exercises DspTransportUIBinding through two instances: one built with a context flagged true,
 * used as the proxy side, and one flagged false, used as the business side, both in English. The
 * tests check that the edit page starts from defaults or from stored XML, and that posting the
 * page back yields a DspEndpointConfiguration. They also cover the view page, generic URI info,
 * supported binding types, both form validators, help-page loading and the dispatch-policy select.
 * Hand-made forms come from form(), and pages are looked up by field name through byName().
 */
package com.bea.dsp.transport.sb;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bea.wli.sb.services.BindingTypeInfo;
import com.bea.wli.sb.services.BindingTypeInfo.BindingTypeEnum;
import com.bea.wli.sb.transports.ui.TransportEditField;
import com.bea.wli.sb.transports.ui.TransportUIContext;
import com.bea.wli.sb.transports.ui.TransportUIError;
import com.bea.wli.sb.transports.ui.TransportUIFactory;
import com.bea.wli.sb.transports.ui.TransportUIFactory.TransportUIObject;
import com.bea.wli.sb.transports.ui.TransportViewField;

import java.io.BufferedReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The console's pages, online. */
class DspTransportUIBindingTest {

    static {
        // The dispatch-policy assertions expect exactly {"default", "wm1"}, in that order. A
        // static block sets this before the instance fields below build the bindings.
        System.setProperty("weblogic.workManagers", "default,wm1");
    }

    final DspTransportUIBinding proxy = new DspTransportUIBinding(new TransportUIContext(true, Locale.ENGLISH));
    final DspTransportUIBinding business = new DspTransportUIBinding(new TransportUIContext(false, Locale.ENGLISH));

    /**
     * DSP part of a stored business endpoint, written with the d: prefix that Fixtures.NS
     * declares. It has no inbound properties, which is why the business page built from it has no
     * Backlog field.
     */
    static final String STORED = "<d:outbound-properties><d:serviceAccount>proj/acct</d:serviceAccount><d:debug>3</d:debug>"
            + "</d:outbound-properties><d:request-response>true</d:request-response><d:dispatch-policy>wm1</d:dispatch-policy>";

    /**
     * A LinkedHashMap keeps the page's field order, so keySet() can be compared with an ordered
     * list. A repeated name would replace the earlier field but keep its position.
     */
    static Map<String, TransportEditField> byName(TransportEditField[] fields) {
        Map<String, TransportEditField> map = new LinkedHashMap<String, TransportEditField>();
        for (TransportEditField field : fields) {
            map.put(field.getName(), field);
        }
        return map;
    }

    static TransportEditField[] form(String... nameValues) {
        List<TransportEditField> fields = new ArrayList<TransportEditField>();
        for (int i = 0; i < nameValues.length; i += 2) {
            fields.add(TransportUIFactory.createEditField(nameValues[i], nameValues[i], "", TransportUIFactory.createTextBox(nameValues[i + 1])));
        }
        return fields.toArray(new TransportEditField[0]);
    }

    @Test
    void theEditPageShowsDefaultsOrStoredValuesAndComesBackAsTheConfiguration() throws Exception {
        // A null endpoint gives the default proxy page: four fields, in this order.
        Map<String, TransportEditField> proxyPage = byName(proxy.getEditPage(null, null));
        assertEquals(List.of("Backlog", "Debug Level", "Service_Account_Name", "Dispatch policy"), new ArrayList<String>(proxyPage.keySet()));
        assertEquals("Backlog", proxyPage.get("Backlog").getLabel());
        assertEquals("5", proxyPage.get("Backlog").getObject().getText());
        TransportUIObject policies = proxyPage.get("Dispatch policy").getObject();
        assertEquals("default", policies.getText());
        assertArrayEquals(new String[] { "default", "wm1" }, policies.getValues());

        // Posting the untouched default page shows the defaults it converts to: backlog 5, policy
        // "default" and request-response true.
        DspEndpointConfiguration fromProxyForm = (DspEndpointConfiguration) proxy.getProviderSpecificConfiguration(
                proxy.getEditPage(null, null));
        assertEquals(5, fromProxyForm.getInboundProperties().getBacklog());
        assertEquals("default", fromProxyForm.getDispatchPolicy());
        assertTrue(fromProxyForm.getRequestResponse());

        // Built from STORED, so each value comes from the XML: debug 3, account proj/acct and
        // policy wm1.
        Map<String, TransportEditField> businessPage = byName(business.getEditPage(Fixtures.endPoint(false, "t3://h:1/A", STORED), null));
        assertFalse(businessPage.containsKey("Backlog"));
        assertEquals("3", businessPage.get("Debug Level").getObject().getText());
        assertEquals("proj/acct", businessPage.get("Service_Account_Name").getObject().getText());
        assertEquals("wm1", businessPage.get("Dispatch policy").getObject().getText());

        // The leading slash of "/proj/acct2" is expected to be dropped, and a response encoding of
        // a single space to leave that element unset. The dispatch-policy field is taken from the
        // real page because it is a select, not a text box.
        List<TransportEditField> edited = new ArrayList<TransportEditField>(Arrays.asList(form(
                "Debug Level", "2", "Service_Account_Name", "/proj/acct2", "Request encoding", "iso-8859-1", "Response encoding", " ")));
        edited.add(businessPage.get("Dispatch policy"));
        DspEndpointConfiguration fromBusinessForm = (DspEndpointConfiguration) business.getProviderSpecificConfiguration(
                edited.toArray(new TransportEditField[0]));
        assertEquals(2, fromBusinessForm.getOutboundProperties().getDebug());
        assertEquals("proj/acct2", fromBusinessForm.getOutboundProperties().getServiceAccount());
        assertEquals("iso-8859-1", fromBusinessForm.getRequestEncoding());
        assertFalse(fromBusinessForm.isSetResponseEncoding());
        assertEquals("wm1", fromBusinessForm.getDispatchPolicy());

        TransportEditField[] fields = form("Debug Level", "1");
        // updateEditPage is expected to hand back the very same array, not a rebuilt one.
        assertSame(fields, business.updateEditPage(fields, null));
    }

    @Test
    void theViewPageShowsTheStoredValues() throws Exception {
        // View fields are checked by position: 0 is the debug level (compared as Integer 3), 1 the
        // account and 2 the dispatch policy.
        TransportViewField[] view = business.getViewPage(Fixtures.endPoint(false, "t3://h:1/A", STORED));
        assertEquals(3, view[0].getValue());
        assertEquals("proj/acct", view[1].getValue());
        assertEquals("Dispatch Policy", view[2].getLabel());
        assertEquals("wm1", view[2].getValue());

        // Fixtures.PROXY has no dispatch-policy element, so position 1 is expected to show
        // "default".
        TransportViewField[] proxyView = proxy.getViewPage(Fixtures.endPoint(true, "t3://9999", Fixtures.PROXY));
        assertEquals(5, proxyView[0].getValue());
        assertEquals("default", proxyView[1].getValue());
    }

    @Test
    void genericInfoAndBindingTypes() throws Exception {
        // Each side gets its own URI autofill; only the proxy's format text is checked.
        assertEquals("t3://9999", proxy.getGenericInfo().getUriAutofill());
        assertEquals("t3://<port> or http://<port>", proxy.getGenericInfo().getUriFormat());
        assertEquals("t3://localhost:7001/DspAppName", business.getGenericInfo().getUriAutofill());
        for (BindingTypeEnum type : BindingTypeEnum.values()) {
            // Every binding type except MESSAGING must be supported; the type's name is the
            // failure message.
            assertEquals(type != BindingTypeEnum.MESSAGING, proxy.isServiceTypeSupported(new BindingTypeInfo(type)), type.name());
        }
    }

    /**
     * The validators return null when there are no errors, so null counts as zero.
     */
    static int errors(TransportUIError[] errors) {
        return errors == null ? 0 : errors.length;
    }

    @Test
    void theMainFormChecksProxyAndBusinessUris() {
        // A proxy URI needs the t3, http or https scheme followed by digits only. "99x9" gives one
        // error, and a wrong scheme names the "uri" field with a message ending in the URI.
        assertNull(proxy.validateMainForm(form("uri", "t3://9999")));
        assertNull(proxy.validateMainForm(form("uri", "http://9999")));
        assertNull(proxy.validateMainForm(form("uri", "https://9999")));
        assertEquals(1, errors(proxy.validateMainForm(form("uri", "t3://99x9"))));
        TransportUIError[] scheme = proxy.validateMainForm(form("uri", "ftp://9999"));
        assertEquals("uri", scheme[0].getName());
        assertTrue(scheme[0].getMessage().endsWith("ftp://9999"));

        // A business URI field may hold several URIs separated by newlines. A missing scheme or a
        // space in the URI is an error.
        assertNull(business.validateMainForm(form("uri", "t3://h:1/A\nhttps://h:2/B")));
        assertEquals(1, errors(business.validateMainForm(form("uri", "localhost:7001"))));
        assertEquals(1, errors(business.validateMainForm(form("uri", "t3://bad uri"))));
    }

    @Test
    void theProviderFormChecksTheServiceAccountAndDebugLevelOfBusinessServices() {
        // "proj//acct" fails on its empty path segment. In the next call the first error is the
        // debug level, so an empty account raises no error ahead of it. The proxy ignores the
        // debug level altogether.
        assertNull(business.validateProviderSpecificForm(form("Service_Account_Name", "/proj/acct", "Debug Level", "2")));
        assertEquals("Service_Account_Name", business.validateProviderSpecificForm(form("Service_Account_Name", "proj//acct", "Debug Level", "2"))[0].getName());
        assertEquals("Debug Level", business.validateProviderSpecificForm(form("Service_Account_Name", "", "Debug Level", "two"))[0].getName());
        assertNull(proxy.validateProviderSpecificForm(form("Debug Level", "two")));
    }

    @Test
    void theHelpPageIsReadFromTheClassPathAndItsAbsenceIsLogged() throws Exception {
        try (Reader help = proxy.getHelpPage()) {
            assertTrue(new BufferedReader(help).lines().anyMatch(line -> line.contains("<h1>DSP Transport</h1>")));
        }
        // The log handler is attached before the failing call so that the message is captured.
        Fixtures.Log log = new Fixtures.Log();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        // A loader with a null parent sees only bootstrap classes, so the help resource cannot be
        // found. The original loader is restored in finally so later tests still find their
        // resources.
        Thread.currentThread().setContextClassLoader(new ClassLoader(null) {
        });
        try {
            assertNull(proxy.getHelpPage());
        } finally {
            Thread.currentThread().setContextClassLoader(loader);
        }
        assertTrue(log.has("help page"));
        log.close();
    }

    @Test
    void theDispatchPolicyFieldListsTheServersPoliciesOnline() {
        // The field is a select whose options come from the weblogic.workManagers property, with
        // the given policy preselected.
        TransportEditField field = business.getDispatchPolicyEditField("wm1");
        assertEquals("Dispatch policy", field.getName());
        assertEquals(TransportUIFactory.Kind.SELECT, field.getObject().getKind());
        assertArrayEquals(new String[] { "default", "wm1" }, field.getObject().getValues());
        assertEquals("wm1", field.getObject().getText());
    }
}
