/*
 * Binds the transport layer's response-header XML type for this transport, inheriting every
 * accessor from its parent and adding none of its own.
 */
package com.bea.dsp.transport.sb.impl;

import com.bea.dsp.transport.sb.DspResponseHeadersXML;
import com.bea.wli.sb.transports.impl.ResponseHeadersXMLImpl;

import org.apache.xmlbeans.SchemaType;

public class DspResponseHeadersXMLImpl extends ResponseHeadersXMLImpl
		implements DspResponseHeadersXML {
	private static final long serialVersionUID = 1L;

	public DspResponseHeadersXMLImpl(SchemaType sType) {
		super(sType);
	}
}
