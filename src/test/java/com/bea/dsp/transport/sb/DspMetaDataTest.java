/*
 * Checks that request and response metadata survive a round trip through XML. Each test builds the
 * metadata, writes it with toXML(), parses the text back into a generic XmlObject, and turns that
 * into the typed bean with the static getSocket…MetaData helpers. It then rebuilds the metadata
 * from the bean and writes it again. The last test checks that unset values are left out and that
 * the helpers pass typed or null input straight through.
 */
package com.bea.dsp.transport.sb;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.apache.xmlbeans.XmlObject;
import org.junit.jupiter.api.Test;

/** Metadata and headers to XML and back. */
class DspMetaDataTest {

    @Test
    void requestMetaDataRoundTripsThroughXml() throws Exception {
        DspRequestHeaders headers = new DspRequestHeaders();
        headers.setMessageCount(3);
        headers.setHeader("trace", "abc");
        DspRequestMetaData metaData = new DspRequestMetaData(headers, "iso-8859-1");
        metaData.setClientHost("10.0.0.7");
        metaData.setClientPort(4711);
        // The text is kept so the rebuilt object can be compared against exactly what the first
        // write produced.
        String xml = metaData.toXML().xmlText();

        // XmlObject.Factory.parse gives an untyped object, and the helper converts it into the
        // typed request bean.
        DspRequestMetaDataXML parsed = DspRequestMetaData.getSocketRequestMetaData(XmlObject.Factory.parse(xml));
        assertEquals("10.0.0.7", parsed.getClientHost());
        assertEquals(4711, parsed.getClientPort());
        assertEquals("iso-8859-1", parsed.getEncoding());

        DspRequestMetaData back = new DspRequestMetaData(parsed);
        assertEquals(3, back.getHeaders().getMessageCount());
        assertEquals("abc", back.getHeaders().getHeader("trace"));
        // Equal text shows that the headers, client host, port and encoding all come back with
        // nothing lost or added.
        assertEquals(xml, back.toXML().xmlText());
    }

    @Test
    void responseMetaDataRoundTripsThroughXml() throws Exception {
        DspResponseHeaders headers = new DspResponseHeaders();
        headers.setHeader("trace", "abc");
        DspResponseMetaData metaData = new DspResponseMetaData(headers, "utf-16");
        metaData.setEndPointHost("dsp.example");
        metaData.setEndPointIP("10.0.0.8");
        String xml = metaData.toXML().xmlText();

        // The endpoint host and IP set through the metadata setters appear under the
        // service-endpoint names in the XML bean.
        DspResponseMetaDataXML parsed = DspResponseMetaData.getSocketResponseMetaData(XmlObject.Factory.parse(xml));
        assertEquals("dsp.example", parsed.getServiceEndpointHost());
        assertEquals("10.0.0.8", parsed.getServiceEndpointIp());

        DspResponseMetaData back = new DspResponseMetaData(parsed);
        assertEquals("utf-16", back.getCharacterEncoding());
        assertEquals("abc", back.getHeaders().getHeader("trace"));
        assertEquals(xml, back.toXML().xmlText());
    }

    @Test
    void unsetPartsAreNotWrittenAndTypedOrMissingBeansPassThrough() throws Exception {
        // With a null encoding and fresh headers, none of client host, client port, encoding or
        // message count is written.
        DspRequestMetaDataXML xml = (DspRequestMetaDataXML) new DspRequestMetaData(new DspRequestHeaders(), null).toXML();
        assertFalse(xml.isSetClientHost() || xml.isSetClientPort() || xml.isSetEncoding());
        assertFalse(((DspRequestHeadersXML) xml.getHeaders()).isSetMessageCount());

        // A bean that is already typed comes back as the same instance, and null input gives null
        // for both the request and response helpers.
        assertSame(xml, DspRequestMetaData.getSocketRequestMetaData(xml));
        assertNull(DspRequestMetaData.getSocketRequestMetaData(null));
        assertNull(DspResponseMetaData.getSocketResponseMetaData(null));
    }
}
