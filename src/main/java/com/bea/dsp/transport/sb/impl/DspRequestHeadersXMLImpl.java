/*
 * Extends the transport layer's request-header XML binding with one optional long child,
 * message-count. Under the object's monitor, message-count is read and written through the same
 * first-element XmlBeans store pattern used by the other bindings in this package.
 */
package com.bea.dsp.transport.sb.impl;

import com.bea.dsp.transport.sb.DspRequestHeadersXML;
import com.bea.wli.sb.transports.impl.RequestHeadersXMLImpl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlLong;

public class DspRequestHeadersXMLImpl extends RequestHeadersXMLImpl
		implements DspRequestHeadersXML {
	private static final long serialVersionUID = 1L;

	public DspRequestHeadersXMLImpl(SchemaType sType) {
		super(sType);
	}

	private static final QName MESSAGECOUNT = new QName(
			"http://www.bea.com/dsp/transport/sb", "message-count");

	/**
	 * Returns 0L both when message-count is absent and when it is stored as 0; isSetMessageCount
	 * is the way to tell the two apart.
	 */
	public long getMessageCount() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(MESSAGECOUNT,
					0);
			if (target == null) {
				return 0L;
			}
			return target.getLongValue();
		}
	}

	/**
	 * Returns the store's XmlLong itself, or null, so the caller can see the raw value or edit it
	 * in place.
	 */
	public XmlLong xgetMessageCount() {
		synchronized (monitor()) {
			check_orphaned();
			XmlLong target = null;
			target = (XmlLong) get_store().find_element_user(MESSAGECOUNT, 0);
			return target;
		}
	}

	public boolean isSetMessageCount() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(MESSAGECOUNT) != 0;
		}
	}

	/**
	 * Finds the first message-count element or adds one, then writes the value. For example, two
	 * calls with 5 and then 7 leave one element holding 7.
	 */
	public void setMessageCount(long messageCount) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(MESSAGECOUNT,
					0);
			if (target == null) {
				target = (SimpleValue) get_store().add_element_user(
						MESSAGECOUNT);
			}
			target.setLongValue(messageCount);
		}
	}

	public void xsetMessageCount(XmlLong messageCount) {
		synchronized (monitor()) {
			check_orphaned();
			XmlLong target = null;
			target = (XmlLong) get_store().find_element_user(MESSAGECOUNT, 0);
			if (target == null) {
				target = (XmlLong) get_store().add_element_user(MESSAGECOUNT);
			}
			target.set(messageCount);
		}
	}

	/**
	 * Removes only the first message-count element.
	 */
	public void unsetMessageCount() {
		synchronized (monitor()) {
			check_orphaned();
			get_store().remove_element(MESSAGECOUNT, 0);
		}
	}
}
