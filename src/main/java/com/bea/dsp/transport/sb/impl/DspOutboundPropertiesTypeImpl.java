/*
 * Gives typed read and write access to an XML element of outbound transport settings: a service
 * account, a timeout, minimum and maximum sizes, a debug level, a nested transaction element, and
 * client and server version strings. Each accessor holds the object's monitor, checks that the
 * object is still attached to a document, and then works on the first child element in the
 * XmlBeans store whose name matches one of the QName constants. Plain getters convert that element
 * to a Java value and fall back to null or 0 when it is missing. The x-getters return the XmlBeans
 * value object itself, setters reuse the first element or add one, and isSet and unset test for
 * the element or remove it. The nested TransactionImpl keeps a single boolean as an attribute of
 * the transaction element.
 */
package com.bea.dsp.transport.sb.impl;

import com.bea.dsp.transport.sb.DspOutboundPropertiesType;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlBoolean;
import org.apache.xmlbeans.XmlInt;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * The base class supplies monitor(), check_orphaned() and get_store(), which every accessor below
 * relies on instead of keeping its own fields.
 */
public class DspOutboundPropertiesTypeImpl extends XmlComplexContentImpl
		implements DspOutboundPropertiesType {
	private static final long serialVersionUID = 1L;

	/**
	 * Passes the schema type to the base class so the store knows which element type this instance
	 * stands for.
	 */
	public DspOutboundPropertiesTypeImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * Children are matched by namespace plus local name, case-sensitively, so DspClientVersion and
	 * DspServerVersion must keep their capital letters while the other names start in lower case.
	 */
	private static final QName SERVICEACCOUNT = new QName(
			"http://www.bea.com/dsp/transport/sb", "serviceAccount");
	private static final QName TIMEOUT = new QName(
			"http://www.bea.com/dsp/transport/sb", "timeout");
	private static final QName MINSIZE = new QName(
			"http://www.bea.com/dsp/transport/sb", "minSize");
	private static final QName MAXSIZE = new QName(
			"http://www.bea.com/dsp/transport/sb", "maxSize");
	private static final QName DEBUG = new QName(
			"http://www.bea.com/dsp/transport/sb", "debug");
	private static final QName TRANSACTION = new QName(
			"http://www.bea.com/dsp/transport/sb", "transaction");
	private static final QName DSPCLIENTVERSION = new QName(
			"http://www.bea.com/dsp/transport/sb", "DspClientVersion");
	private static final QName DSPSERVERVERSION = new QName(
			"http://www.bea.com/dsp/transport/sb", "DspServerVersion");

	/**
	 * Reads only index 0, so if the document holds several serviceAccount elements the later ones
	 * are ignored; null means the element is absent.
	 */
	public String getServiceAccount() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(SERVICEACCOUNT,
					0);
			if (target == null) {
				return null;
			}
			return target.getStringValue();
		}
	}

	/**
	 * Returns the store's own XmlString for the element, or null, without converting it, so the
	 * caller can inspect or edit the value in place.
	 */
	public XmlString xgetServiceAccount() {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_element_user(SERVICEACCOUNT,
					0);
			return target;
		}
	}

	/**
	 * Any count of one or more gives true; this is how a caller tells a missing element apart from
	 * one the getters report as null or 0.
	 */
	public boolean isSetServiceAccount() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(SERVICEACCOUNT) != 0;
		}
	}

	/**
	 * The lookup and the add run under one monitor, so two threads using this object cannot both
	 * add. For example, the first call creates the element, a second call overwrites it, and the
	 * count stays at one.
	 */
	public void setServiceAccount(String serviceAccount) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(SERVICEACCOUNT,
					0);
			if (target == null) {
				target = (SimpleValue) get_store().add_element_user(
						SERVICEACCOUNT);
			}
			target.setStringValue(serviceAccount);
		}
	}

	/**
	 * Writes the argument's value into the element owned by this document through set(), creating
	 * that element first when none exists.
	 */
	public void xsetServiceAccount(XmlString serviceAccount) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_element_user(SERVICEACCOUNT,
					0);
			if (target == null) {
				target = (XmlString) get_store().add_element_user(
						SERVICEACCOUNT);
			}
			target.set(serviceAccount);
		}
	}

	/**
	 * Removes only the element at index 0; any further serviceAccount elements stay in place.
	 */
	public void unsetServiceAccount() {
		synchronized (monitor()) {
			check_orphaned();
			get_store().remove_element(SERVICEACCOUNT, 0);
		}
	}

	/**
	 * Returns 0 when the element is absent, so a stored timeout of 0 and a missing timeout look
	 * the same here; use isSetTimeout to tell them apart.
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

	public boolean isSetTimeout() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(TIMEOUT) != 0;
		}
	}

	/**
	 * Example: setTimeout(30) makes getTimeout() return 30 and isSetTimeout() return true. After
	 * unsetTimeout(), getTimeout() returns 0 again.
	 */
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
			target.set(timeout);
		}
	}

	public void unsetTimeout() {
		synchronized (monitor()) {
			check_orphaned();
			get_store().remove_element(TIMEOUT, 0);
		}
	}

	/**
	 * Follows the same 0-when-absent rule as the timeout getter.
	 */
	public int getMinSize() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(MINSIZE, 0);
			if (target == null) {
				return 0;
			}
			return target.getIntValue();
		}
	}

	public XmlInt xgetMinSize() {
		synchronized (monitor()) {
			check_orphaned();
			XmlInt target = null;
			target = (XmlInt) get_store().find_element_user(MINSIZE, 0);
			return target;
		}
	}

	public boolean isSetMinSize() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(MINSIZE) != 0;
		}
	}

	/**
	 * Nothing in this class compares the minimum with the maximum, so setMinSize(10) followed by
	 * setMaxSize(5) stores both values as given.
	 */
	public void setMinSize(int minSize) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(MINSIZE, 0);
			if (target == null) {
				target = (SimpleValue) get_store().add_element_user(MINSIZE);
			}
			target.setIntValue(minSize);
		}
	}

	public void xsetMinSize(XmlInt minSize) {
		synchronized (monitor()) {
			check_orphaned();
			XmlInt target = null;
			target = (XmlInt) get_store().find_element_user(MINSIZE, 0);
			if (target == null) {
				target = (XmlInt) get_store().add_element_user(MINSIZE);
			}
			target.set(minSize);
		}
	}

	public void unsetMinSize() {
		synchronized (monitor()) {
			check_orphaned();
			get_store().remove_element(MINSIZE, 0);
		}
	}

	/**
	 * Returns 0 when the element is absent, as the other int getters do.
	 */
	public int getMaxSize() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(MAXSIZE, 0);
			if (target == null) {
				return 0;
			}
			return target.getIntValue();
		}
	}

	public XmlInt xgetMaxSize() {
		synchronized (monitor()) {
			check_orphaned();
			XmlInt target = null;
			target = (XmlInt) get_store().find_element_user(MAXSIZE, 0);
			return target;
		}
	}

	public boolean isSetMaxSize() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(MAXSIZE) != 0;
		}
	}

	public void setMaxSize(int maxSize) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(MAXSIZE, 0);
			if (target == null) {
				target = (SimpleValue) get_store().add_element_user(MAXSIZE);
			}
			target.setIntValue(maxSize);
		}
	}

	public void xsetMaxSize(XmlInt maxSize) {
		synchronized (monitor()) {
			check_orphaned();
			XmlInt target = null;
			target = (XmlInt) get_store().find_element_user(MAXSIZE, 0);
			if (target == null) {
				target = (XmlInt) get_store().add_element_user(MAXSIZE);
			}
			target.set(maxSize);
		}
	}

	public void unsetMaxSize() {
		synchronized (monitor()) {
			check_orphaned();
			get_store().remove_element(MAXSIZE, 0);
		}
	}

	/**
	 * This class offers no isSet or unset for debug, so a stored 0 reads the same as a missing
	 * element, and once the element is added it stays.
	 */
	public int getDebug() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(DEBUG, 0);
			if (target == null) {
				return 0;
			}
			return target.getIntValue();
		}
	}

	public XmlInt xgetDebug() {
		synchronized (monitor()) {
			check_orphaned();
			XmlInt target = null;
			target = (XmlInt) get_store().find_element_user(DEBUG, 0);
			return target;
		}
	}

	public void setDebug(int debug) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(DEBUG, 0);
			if (target == null) {
				target = (SimpleValue) get_store().add_element_user(DEBUG);
			}
			target.setIntValue(debug);
		}
	}

	public void xsetDebug(XmlInt debug) {
		synchronized (monitor()) {
			check_orphaned();
			XmlInt target = null;
			target = (XmlInt) get_store().find_element_user(DEBUG, 0);
			if (target == null) {
				target = (XmlInt) get_store().add_element_user(DEBUG);
			}
			target.set(debug);
		}
	}

	/**
	 * Returns the first transaction element as a live nested object, or null; changes made through
	 * it change this document.
	 */
	public DspOutboundPropertiesType.Transaction getTransaction() {
		synchronized (monitor()) {
			check_orphaned();
			DspOutboundPropertiesType.Transaction target = null;
			target = (DspOutboundPropertiesType.Transaction) get_store()
					.find_element_user(TRANSACTION, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	public boolean isSetTransaction() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(TRANSACTION) != 0;
		}
	}

	/**
	 * Unlike the other setters, this one has no find-or-add block of its own. It hands the
	 * argument, the element name and index 0 to the base-class helper.
	 */
	public void setTransaction(DspOutboundPropertiesType.Transaction transaction) {
		generatedSetterHelperImpl(transaction, TRANSACTION, 0, (short) 1);
	}

	/**
	 * Always adds a new element and never checks for an existing one. Calling it while
	 * isSetTransaction() is true leaves two transaction elements, and getTransaction and
	 * unsetTransaction still act only on the first.
	 */
	public DspOutboundPropertiesType.Transaction addNewTransaction() {
		synchronized (monitor()) {
			check_orphaned();
			DspOutboundPropertiesType.Transaction target = null;
			target = (DspOutboundPropertiesType.Transaction) get_store()
					.add_element_user(TRANSACTION);
			return target;
		}
	}

	public void unsetTransaction() {
		synchronized (monitor()) {
			check_orphaned();
			get_store().remove_element(TRANSACTION, 0);
		}
	}

	/**
	 * Returns null when the element is absent, like the other string getters.
	 */
	public String getDspClientVersion() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(
					DSPCLIENTVERSION, 0);
			if (target == null) {
				return null;
			}
			return target.getStringValue();
		}
	}

	public XmlString xgetDspClientVersion() {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_element_user(
					DSPCLIENTVERSION, 0);
			return target;
		}
	}

	public boolean isSetDspClientVersion() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(DSPCLIENTVERSION) != 0;
		}
	}

	/**
	 * Uses the same find-or-add step as the other setters, so repeated calls keep a single
	 * DspClientVersion element.
	 */
	public void setDspClientVersion(String dspClientVersion) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(
					DSPCLIENTVERSION, 0);
			if (target == null) {
				target = (SimpleValue) get_store().add_element_user(
						DSPCLIENTVERSION);
			}
			target.setStringValue(dspClientVersion);
		}
	}

	public void xsetDspClientVersion(XmlString dspClientVersion) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_element_user(
					DSPCLIENTVERSION, 0);
			if (target == null) {
				target = (XmlString) get_store().add_element_user(
						DSPCLIENTVERSION);
			}
			target.set(dspClientVersion);
		}
	}

	public void unsetDspClientVersion() {
		synchronized (monitor()) {
			check_orphaned();
			get_store().remove_element(DSPCLIENTVERSION, 0);
		}
	}

	/**
	 * Reads index 0 of the server-version element and returns null when it is missing.
	 */
	public String getDspServerVersion() {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(
					DSPSERVERVERSION, 0);
			if (target == null) {
				return null;
			}
			return target.getStringValue();
		}
	}

	public XmlString xgetDspServerVersion() {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_element_user(
					DSPSERVERVERSION, 0);
			return target;
		}
	}

	public boolean isSetDspServerVersion() {
		synchronized (monitor()) {
			check_orphaned();
			return get_store().count_elements(DSPSERVERVERSION) != 0;
		}
	}

	public void setDspServerVersion(String dspServerVersion) {
		synchronized (monitor()) {
			check_orphaned();
			SimpleValue target = null;
			target = (SimpleValue) get_store().find_element_user(
					DSPSERVERVERSION, 0);
			if (target == null) {
				target = (SimpleValue) get_store().add_element_user(
						DSPSERVERVERSION);
			}
			target.setStringValue(dspServerVersion);
		}
	}

	/**
	 * Writes the given value into this document's own element, adding the element first when none
	 * exists.
	 */
	public void xsetDspServerVersion(XmlString dspServerVersion) {
		synchronized (monitor()) {
			check_orphaned();
			XmlString target = null;
			target = (XmlString) get_store().find_element_user(
					DSPSERVERVERSION, 0);
			if (target == null) {
				target = (XmlString) get_store().add_element_user(
						DSPSERVERVERSION);
			}
			target.set(dspServerVersion);
		}
	}

	public void unsetDspServerVersion() {
		synchronized (monitor()) {
			check_orphaned();
			get_store().remove_element(DSPSERVERVERSION, 0);
		}
	}

	/**
	 * The transaction element's only value is an attribute, so this class uses the store's
	 * attribute calls rather than the element calls used above.
	 */
	public static class TransactionImpl extends XmlComplexContentImpl
			implements DspOutboundPropertiesType.Transaction {
		private static final long serialVersionUID = 1L;

		public TransactionImpl(SchemaType sType) {
			super(sType);
		}

		private static final QName SUPPORTS = new QName("", "supports");

		/**
		 * Returns false when the attribute is absent. There is no isSet here, so a missing
		 * attribute and an explicit false cannot be told apart.
		 */
		public boolean getSupports() {
			synchronized (monitor()) {
				check_orphaned();
				SimpleValue target = null;
				target = (SimpleValue) get_store().find_attribute_user(SUPPORTS);
				if (target == null) {
					return false;
				}
				return target.getBooleanValue();
			}
		}

		/**
		 * Returns the store's XmlBoolean for the attribute, or null when the attribute is not
		 * present.
		 */
		public XmlBoolean xgetSupports() {
			synchronized (monitor()) {
				check_orphaned();
				XmlBoolean target = null;
				target = (XmlBoolean) get_store().find_attribute_user(SUPPORTS);
				return target;
			}
		}

		/**
		 * Looks up the attribute before adding it, so repeated calls rewrite one attribute rather
		 * than adding another.
		 */
		public void setSupports(boolean supports) {
			synchronized (monitor()) {
				check_orphaned();
				SimpleValue target = null;
				target = (SimpleValue) get_store().find_attribute_user(SUPPORTS);
				if (target == null) {
					target = (SimpleValue) get_store().add_attribute_user(
							SUPPORTS);
				}
				target.setBooleanValue(supports);
			}
		}

		/**
		 * Copies the argument's value through set() into the attribute owned by this element,
		 * creating the attribute when it is missing.
		 */
		public void xsetSupports(XmlBoolean supports) {
			synchronized (monitor()) {
				check_orphaned();
				XmlBoolean target = null;
				target = (XmlBoolean) get_store().find_attribute_user(SUPPORTS);
				if (target == null) {
					target = (XmlBoolean) get_store().add_attribute_user(
							SUPPORTS);
				}
				target.set(supports);
			}
		}
	}
}
