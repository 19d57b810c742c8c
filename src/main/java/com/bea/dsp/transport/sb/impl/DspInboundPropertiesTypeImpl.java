/*
 * Backs the backlog and timeout integers of a proxy's inbound properties with elements in the
 * XMLBeans store. As in the endpoint configuration, each accessor locks the store's monitor and
 * checks that the view is attached before touching element 0. Getters fall back to 0 when the
 * element is missing, and setters add the element only on the first write.
 */
package com.bea.dsp.transport.sb.impl;

import com.bea.dsp.transport.sb.DspInboundPropertiesType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * Typed view over the XML store for the inbound properties of a DSP proxy: the listen backlog and
 * the socket timeout in milliseconds. Both elements are required, so neither has isSet or unset.
 */
public class DspInboundPropertiesTypeImpl extends XmlComplexContentImpl
		implements DspInboundPropertiesType {
	private static final long serialVersionUID = 1L;

	public DspInboundPropertiesTypeImpl(SchemaType sType) {
		super(sType);
	}

	private static final QName BACKLOG = new QName(
			"http://www.bea.com/dsp/transport/sb", "backlog");
	/**
	 * Local names must match the schema's; with a mismatch both getters return 0.
	 */
	private static final QName TIMEOUT = new QName(
			"http://www.bea.com/dsp/transport/sb", "timeout");

	/**
	 * An absent element reads as 0.
	 */
	public int getBacklog() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(BACKLOG, 0);
			if (target == null) {
				// Here 0 stands for an unset value and cannot be told apart from a stored 0;
				// xgetBacklog, which returns null, can tell the two apart.
				return 0;
			}
			return target.getIntValue();
		}
	}

	public XmlInt xgetBacklog() {
		synchronized (monitor()) {
			check_orphaned();
			XmlInt target = null;
			target = (XmlInt) get_store().find_element_user(BACKLOG, 0);
			return target;
		}
	}

	/**
	 * DspExample writes 5 for its proxy; a second call overwrites the same element.
	 */
	public void setBacklog(int backlog) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(BACKLOG, 0);
			if (target == null) {
				target = (SimpleValue) get_store().add_element_user(BACKLOG);
			}
			target.setIntValue(backlog);
		}
	}

	public void xsetBacklog(XmlInt backlog) {
		synchronized (monitor()) {
			check_orphaned();
			XmlInt target = null;
			target = (XmlInt) get_store().find_element_user(BACKLOG, 0);
			if (target == null) {
				target = (XmlInt) get_store().add_element_user(BACKLOG);
			}
			target.set(backlog);
		}
	}

	/**
	 * DspExample never sets the timeout, so its proxy reads 0 here.
	 */
	public int getTimeout() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(TIMEOUT, 0);
			if (target == null) {
				return 0;
			}
			return target.getIntValue();
		}
	}

	public XmlInt xgetTimeout() {
		synchronized (monitor()) {
			check_orphaned();
			XmlInt target = null;
			target = (XmlInt) get_store().find_element_user(TIMEOUT, 0);
			return target;
		}
	}

	public void setTimeout(int timeout) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(TIMEOUT, 0);
			if (target == null) {
				target = (SimpleValue) get_store().add_element_user(TIMEOUT);
			}
			target.setIntValue(timeout);
		}
	}

	public void xsetTimeout(XmlInt timeout) {
		synchronized (monitor()) {
			check_orphaned();
			XmlInt target = null;
			target = (XmlInt) get_store().find_element_user(TIMEOUT, 0);
			if (target == null) {
				target = (XmlInt) get_store().add_element_user(TIMEOUT);
			}
			// Copies the given node's value into the stored element, adding the element first if
			// it is missing.
			target.set(timeout);
		}
	}
}
