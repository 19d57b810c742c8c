/*
 * Extends the transport layer's request-metadata XML binding with two optional children: the
 * client host as a string and the client port as an int. Each accessor holds the object's monitor,
 * checks that the object is still attached, and then acts on the first matching element in the
 * XmlBeans store. Getters return null or 0 when the element is missing, and the isSet methods are
 * the way to tell absence from those values. Setters reuse the existing element or add one, so a
 * value is never duplicated by repeated calls.
 */
package com.bea.dsp.transport.sb.impl;

import com.bea.dsp.transport.sb.DspRequestMetaDataXML;
import com.bea.wli.sb.transports.impl.RequestMetaDataXMLImpl;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlString;

public class DspRequestMetaDataXMLImpl extends RequestMetaDataXMLImpl
		implements DspRequestMetaDataXML {
	private static final long serialVersionUID = 1L;

	public DspRequestMetaDataXMLImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * Hyphenated local names must match the schema exactly; the store matches by namespace and
	 * local name.
	 */
	private static final QName CLIENTHOST = new QName(
			"http://www.bea.com/dsp/transport/sb", "client-host");
	private static final QName CLIENTPORT = new QName(
			"http://www.bea.com/dsp/transport/sb", "client-port");

	/**
	 * Returns the first client-host element's text, or null when there is none.
	 */
	public String getClientHost() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(CLIENTHOST, 0);
			if (target == null) {
				return null;
			}
			return target.getStringValue();
		}
	}

	public XmlString xgetClientHost() {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_element_user(CLIENTHOST, 0);
			return target;
		}
	}

	public boolean isSetClientHost() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(CLIENTHOST) != 0;
		}
	}

	/**
	 * The lookup and the add happen under one monitor, so concurrent calls on this object keep a
	 * single client-host element.
	 */
	public void setClientHost(String clientHost) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(CLIENTHOST, 0);
			if (target == null) {
				target = (SimpleValue) get_store().add_element_user(CLIENTHOST);
			}
			target.setStringValue(clientHost);
		}
	}

	public void xsetClientHost(XmlString clientHost) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_element_user(CLIENTHOST, 0);
			if (target == null) {
				target = (XmlString) get_store().add_element_user(CLIENTHOST);
			}
			target.set(clientHost);
		}
	}

	/**
	 * Removes the first client-host element, after which getClientHost() returns null.
	 */
	public void unsetClientHost() {
		synchronized (monitor()) {
			check_orphaned();
			get_store().remove_element(CLIENTHOST, 0);
		}
	}

	/**
	 * Returns 0 when the element is absent, which reads the same as a stored port of 0.
	 */
	public int getClientPort() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(CLIENTPORT, 0);
			if (target == null) {
				return 0;
			}
			return target.getIntValue();
		}
	}

	public XmlInt xgetClientPort() {
		synchronized (monitor()) {
			check_orphaned();
			XmlInt target = null;
			target = (XmlInt) get_store().find_element_user(CLIENTPORT, 0);
			return target;
		}
	}

	public boolean isSetClientPort() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(CLIENTPORT) != 0;
		}
	}

	/**
	 * Stores any int as given; nothing here limits the value to the 0 to 65535 port range, so
	 * 70000 is kept unchanged.
	 */
	public void setClientPort(int clientPort) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(CLIENTPORT, 0);
			if (target == null) {
				target = (SimpleValue) get_store().add_element_user(CLIENTPORT);
			}
			target.setIntValue(clientPort);
		}
	}

	public void xsetClientPort(XmlInt clientPort) {
		synchronized (monitor()) {
			check_orphaned();
			XmlInt target = null;
			target = (XmlInt) get_store().find_element_user(CLIENTPORT, 0);
			if (target == null) {
				target = (XmlInt) get_store().add_element_user(CLIENTPORT);
			}
			target.set(clientPort);
		}
	}

	/**
	 * After this call, getClientPort() returns 0 and isSetClientPort() returns false, unless a
	 * second client-port element existed.
	 */
	public void unsetClientPort() {
		synchronized (monitor()) {
			check_orphaned();
			get_store().remove_element(CLIENTPORT, 0);
		}
	}
}
