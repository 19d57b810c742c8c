/*
 * Reads and writes the elements of a DSP endpoint configuration directly in the XMLBeans store.
 * Every accessor takes the store's monitor and checks that this view is still attached to its
 * document. It then finds, counts, adds or removes the named element, always at index 0, so only
 * the first of any repeated element is seen. Plain getters turn an absent element into null or
 * false, and x-getters return the typed node or null. Setters find the first element and add one
 * only when it is missing, so a second set overwrites rather than appends.
 */
package com.bea.dsp.transport.sb.impl;

import com.bea.dsp.transport.sb.DspEndpointConfiguration;
import com.bea.dsp.transport.sb.DspInboundPropertiesType;
import com.bea.dsp.transport.sb.DspOutboundPropertiesType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * Typed view over the XML store of a DSP endpoint configuration: the inbound properties of a
 * proxy, the outbound properties of a business service, and the settings both share.
 */
public class DspEndpointConfigurationImpl extends XmlComplexContentImpl
		implements DspEndpointConfiguration {
	private static final long serialVersionUID = 1L;

	public DspEndpointConfigurationImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * The element names are hyphenated and live in the DSP namespace.
	 */
	private static final QName OUTBOUNDPROPERTIES = new QName(
			"http://www.bea.com/dsp/transport/sb", "outbound-properties");
	/**
	 * A document that uses other local names or another namespace is read as if these elements
	 * were absent.
	 */
	private static final QName INBOUNDPROPERTIES = new QName(
			"http://www.bea.com/dsp/transport/sb", "inbound-properties");
	private static final QName REQUESTRESPONSE = new QName(
			"http://www.bea.com/dsp/transport/sb", "request-response");
	private static final QName DISPATCHPOLICY = new QName(
			"http://www.bea.com/dsp/transport/sb", "dispatch-policy");
	private static final QName REQUESTENCODING = new QName(
			"http://www.bea.com/dsp/transport/sb", "request-encoding");
	private static final QName RESPONSEENCODING = new QName(
			"http://www.bea.com/dsp/transport/sb", "response-encoding");

	/**
	 * Returns the first outboundProperties element, or null when there is none.
	 */
	public DspOutboundPropertiesType getOutboundProperties() {
		// The monitor belongs to the whole document, so a read here cannot interleave with a write
		// made through another view of the same store.
		synchronized (monitor()) {
			// Fails fast if this view has been detached from its document, before the store is
			// touched.
			check_orphaned();
			DspOutboundPropertiesType target = null;
			target = (DspOutboundPropertiesType) get_store().find_element_user(OUTBOUNDPROPERTIES, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	public boolean isSetOutboundProperties() {
		synchronized (monitor()) {
			check_orphaned();
			// True for one or more elements, so duplicates still count as set.
			return get_store().count_elements(OUTBOUNDPROPERTIES) != 0;
		}
	}

	public void setOutboundProperties(DspOutboundPropertiesType outboundProperties) {
		// Unlike the other setters, this one leaves the find-or-add on element 0 to the base class
		// helper.
		generatedSetterHelperImpl(outboundProperties, OUTBOUNDPROPERTIES, 0, (short) 1);
	}

	public DspOutboundPropertiesType addNewOutboundProperties() {
		synchronized (monitor()) {
			check_orphaned();
			DspOutboundPropertiesType target = null;
			// Appends a new empty element on every call, so calling this twice leaves two
			// outbound-properties elements and the getter returns only the first; DspExample calls
			// it once on a fresh configuration.
			target = (DspOutboundPropertiesType) get_store().add_element_user(OUTBOUNDPROPERTIES);
			return target;
		}
	}

	public void unsetOutboundProperties() {
		synchronized (monitor()) {
			check_orphaned();
			// Removes only the first element; any later duplicate stays and becomes the one the
			// next getter call returns.
			get_store().remove_element(OUTBOUNDPROPERTIES, 0);
		}
	}

	/**
	 * Returns the first inboundProperties element, or null when there is none.
	 */
	public DspInboundPropertiesType getInboundProperties() {
		synchronized (monitor()) {
			check_orphaned();
			DspInboundPropertiesType target = null;
			target = (DspInboundPropertiesType) get_store().find_element_user(INBOUNDPROPERTIES, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	public boolean isSetInboundProperties() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(INBOUNDPROPERTIES) != 0;
		}
	}

	public void setInboundProperties(DspInboundPropertiesType inboundProperties) {
		generatedSetterHelperImpl(inboundProperties, INBOUNDPROPERTIES, 0, (short) 1);
	}

	/**
	 * Follows the same append-on-every-call rule as addNewOutboundProperties; DspExample gives
	 * each proxy one inbound element and each business service one outbound element.
	 */
	public DspInboundPropertiesType addNewInboundProperties() {
		synchronized (monitor()) {
			check_orphaned();
			DspInboundPropertiesType target = null;
			target = (DspInboundPropertiesType) get_store().add_element_user(INBOUNDPROPERTIES);
			return target;
		}
	}

	public void unsetInboundProperties() {
		synchronized (monitor()) {
			check_orphaned();
			get_store().remove_element(INBOUNDPROPERTIES, 0);
		}
	}

	/**
	 * request-response is required, so it has no isSet or unset; an absent element reads as false.
	 */
	public boolean getRequestResponse() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(REQUESTRESPONSE, 0);
			if (target == null) {
				return false;
			}
			return target.getBooleanValue();
		}
	}

	/**
	 * Unlike getRequestResponse, this returns null rather than false when the element is missing,
	 * so callers can tell unset from false.
	 */
	public XmlBoolean xgetRequestResponse() {
		synchronized (monitor()) {
			check_orphaned();
			XmlBoolean target = null;
			target = (XmlBoolean) get_store().find_element_user(REQUESTRESPONSE, 0);
			return target;
		}
	}

	/**
	 * DspExample sets true here, which makes DspTransportEndPoint report REQUEST_RESPONSE; leaving
	 * the element unset gives ONE_WAY.
	 */
	public void setRequestResponse(boolean requestResponse) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(REQUESTRESPONSE, 0);
			if (target == null) {
				target = (SimpleValue) get_store().add_element_user(REQUESTRESPONSE);
			}
			target.setBooleanValue(requestResponse);
		}
	}

	public void xsetRequestResponse(XmlBoolean requestResponse) {
		synchronized (monitor()) {
			check_orphaned();
			XmlBoolean target = null;
			target = (XmlBoolean) get_store().find_element_user(REQUESTRESPONSE, 0);
			if (target == null) {
				target = (XmlBoolean) get_store().add_element_user(REQUESTRESPONSE);
			}
			// The stored element takes on the value of the given node, which is not itself
			// inserted.
			target.set(requestResponse);
		}
	}

	/**
	 * The three optional strings below return null when absent.
	 */
	public String getDispatchPolicy() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			// The business-service test sets wm1 here, and its listener then runs on the thread
			// named WorkManager wm1.
			target = (SimpleValue) get_store().find_element_user(DISPATCHPOLICY, 0);
			if (target == null) {
				return null;
			}
			return target.getStringValue();
		}
	}

	public XmlString xgetDispatchPolicy() {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_element_user(DISPATCHPOLICY, 0);
			return target;
		}
	}

	public boolean isSetDispatchPolicy() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(DISPATCHPOLICY) != 0;
		}
	}

	public void setDispatchPolicy(String dispatchPolicy) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(DISPATCHPOLICY, 0);
			if (target == null) {
				target = (SimpleValue) get_store().add_element_user(DISPATCHPOLICY);
			}
			target.setStringValue(dispatchPolicy);
		}
	}

	public void xsetDispatchPolicy(XmlString dispatchPolicy) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_element_user(DISPATCHPOLICY, 0);
			if (target == null) {
				target = (XmlString) get_store().add_element_user(DISPATCHPOLICY);
			}
			target.set(dispatchPolicy);
		}
	}

	public void unsetDispatchPolicy() {
		synchronized (monitor()) {
			check_orphaned();
			// With a single element present, getDispatchPolicy returns null again after this.
			get_store().remove_element(DISPATCHPOLICY, 0);
		}
	}

	public String getRequestEncoding() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(REQUESTENCODING, 0);
			// DspTransportEndPoint.getRequestEncoding turns this null into utf-8, so to the
			// endpoint an unset request encoding means utf-8.
			if (target == null) {
				return null;
			}
			return target.getStringValue();
		}
	}

	public XmlString xgetRequestEncoding() {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_element_user(REQUESTENCODING, 0);
			return target;
		}
	}

	public boolean isSetRequestEncoding() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(REQUESTENCODING) != 0;
		}
	}

	public void setRequestEncoding(String requestEncoding) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(REQUESTENCODING, 0);
			if (target == null) {
				target = (SimpleValue) get_store().add_element_user(REQUESTENCODING);
			}
			// The co-located proxy test sets iso-8859-1 here and sees that encoding in the reply's
			// metadata.
			target.setStringValue(requestEncoding);
		}
	}

	public void xsetRequestEncoding(XmlString requestEncoding) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_element_user(REQUESTENCODING, 0);
			if (target == null) {
				target = (XmlString) get_store().add_element_user(REQUESTENCODING);
			}
			target.set(requestEncoding);
		}
	}

	public void unsetRequestEncoding() {
		synchronized (monitor()) {
			check_orphaned();
			get_store().remove_element(REQUESTENCODING, 0);
		}
	}

	public String getResponseEncoding() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(RESPONSEENCODING, 0);
			// Null when absent; the business-service test sets utf-16 and reads both the reply
			// payload and its metadata encoding as utf-16.
			if (target == null) {
				return null;
			}
			return target.getStringValue();
		}
	}

	public XmlString xgetResponseEncoding() {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_element_user(RESPONSEENCODING, 0);
			return target;
		}
	}

	public boolean isSetResponseEncoding() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(RESPONSEENCODING) != 0;
		}
	}

	public void setResponseEncoding(String responseEncoding) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(RESPONSEENCODING, 0);
			if (target == null) {
				target = (SimpleValue) get_store().add_element_user(RESPONSEENCODING);
			}
			target.setStringValue(responseEncoding);
		}
	}

	public void xsetResponseEncoding(XmlString responseEncoding) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_element_user(RESPONSEENCODING, 0);
			if (target == null) {
				target = (XmlString) get_store().add_element_user(RESPONSEENCODING);
			}
			target.set(responseEncoding);
		}
	}

	public void unsetResponseEncoding() {
		synchronized (monitor()) {
			check_orphaned();
			// After this, getResponseEncoding returns null unless a duplicate element remains.
			get_store().remove_element(RESPONSEENCODING, 0);
		}
	}
}
