/*
 * XML bean for response metadata that adds two optional string child elements,
 * service-endpoint-host and service-endpoint-ip, to what the superclass already holds. Each
 * accessor first locks monitor(), then calls check_orphaned(), then works through get_store() on
 * the first child matching one of two fixed qualified names. Getters return null when the element
 * is absent. Setters find the element or add it, so repeated sets overwrite one element rather
 * than appending more. Unset removes the first match.
 */
package com.bea.dsp.transport.sb.impl;

import com.bea.wli.sb.transports.impl.ResponseMetaDataXMLImpl;

import org.apache.xmlbeans.SchemaType;

/**
 * A XML Bean of type {@link com.bea.dsp.transport.sb.DspResponseMetaDataXML}.
 *
 */
public class DspResponseMetaDataXMLImpl extends ResponseMetaDataXMLImpl
      implements com.bea.dsp.transport.sb.DspResponseMetaDataXML {

   /**
    * Pins the serialization version instead of letting the JVM derive one from the class shape.
    */
   private static final long serialVersionUID = 1L;

   /**
    * The schema type is passed up unchanged; the superclass keeps it along with the backing store
    * that every accessor here uses.
    */
   public DspResponseMetaDataXMLImpl(SchemaType sType) {
      super(sType);
   }

   /**
    * Both names share one namespace, and every accessor finds its child only by these names, so
    * editing a local part changes which element is read and written.
    */
   private static final javax.xml.namespace.QName SERVICE_ENDPOINT_HOST_QNAME = new javax.xml.namespace.QName(
         "http://www.bea.com/dsp/transport/sb", "service-endpoint-host");
   private static final javax.xml.namespace.QName SERVICE_ENDPOINT_IP_QNAME = new javax.xml.namespace.QName(
         "http://www.bea.com/dsp/transport/sb", "service-endpoint-ip");

   public java.lang.String getServiceEndpointHost() {
      // Locking the shared monitor makes the find and the read one step against concurrent edits
      // of the same store; check_orphaned rejects use of a bean already detached from its
      // document.
      synchronized (monitor()) {
         check_orphaned();
         org.apache.xmlbeans.SimpleValue target = null;
         target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(
               SERVICE_ENDPOINT_HOST_QNAME, 0);
         // An absent element gives null, not an empty string, so callers can tell missing from
         // blank.
         if (target == null) {
            return null;
         }
         return target.getStringValue();
      }
   }

   /**
    * Returns the stored element object itself, or null when absent; unlike the setters it never
    * adds one.
    */
   public org.apache.xmlbeans.XmlString xgetServiceEndpointHost() {
      synchronized (monitor()) {
         check_orphaned();
         org.apache.xmlbeans.XmlString target = null;
         target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(
               SERVICE_ENDPOINT_HOST_QNAME, 0);
         return target;
      }
   }

   public boolean isSetServiceEndpointHost() {
      synchronized (monitor()) {
         check_orphaned();
         // Counts instead of finding, so this is true whenever at least one host element exists.
         return get_store().count_elements(SERVICE_ENDPOINT_HOST_QNAME) != 0;
      }
   }

   public void setServiceEndpointHost(java.lang.String serviceEndpointHost) {
      synchronized (monitor()) {
         check_orphaned();
         org.apache.xmlbeans.SimpleValue target = null;
         target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(
               SERVICE_ENDPOINT_HOST_QNAME, 0);
         // Find-or-add: setting "a" and then "b" leaves one element holding "b", because the
         // second call finds the element the first call added.
         if (target == null) {
            target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(
                  SERVICE_ENDPOINT_HOST_QNAME);
         }
         target.setStringValue(serviceEndpointHost);
      }
   }

   public void xsetServiceEndpointHost(org.apache.xmlbeans.XmlString serviceEndpointHost) {
      synchronized (monitor()) {
         check_orphaned();
         org.apache.xmlbeans.XmlString target = null;
         target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(
               SERVICE_ENDPOINT_HOST_QNAME, 0);
         if (target == null) {
            target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(
                  SERVICE_ENDPOINT_HOST_QNAME);
         }
         // Copies the typed value into the found or new element with set, rather than converting
         // through a plain string.
         target.set(serviceEndpointHost);
      }
   }

   public void unsetServiceEndpointHost() {
      synchronized (monitor()) {
         check_orphaned();
         // Only index 0 is removed, so if two host elements existed, isSetServiceEndpointHost
         // would still report true afterwards.
         get_store().remove_element(SERVICE_ENDPOINT_HOST_QNAME, 0);
      }
   }

   /**
    * Gets the "service-endpoint-ip" element
    */
   public java.lang.String getServiceEndpointIp() {
      synchronized (monitor()) {
         check_orphaned();
         org.apache.xmlbeans.SimpleValue target = null;
         target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(
               SERVICE_ENDPOINT_IP_QNAME, 0);
         // Same null-for-absent rule as the host getter.
         if (target == null) {
            return null;
         }
         return target.getStringValue();
      }
   }

   /**
    * Gets (as xml) the "service-endpoint-ip" element
    */
   public org.apache.xmlbeans.XmlString xgetServiceEndpointIp() {
      synchronized (monitor()) {
         check_orphaned();
         org.apache.xmlbeans.XmlString target = null;
         target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(
               SERVICE_ENDPOINT_IP_QNAME, 0);
         return target;
      }
   }

   /**
    * True if has "service-endpoint-ip" element
    */
   public boolean isSetServiceEndpointIp() {
      synchronized (monitor()) {
         check_orphaned();
         return get_store().count_elements(SERVICE_ENDPOINT_IP_QNAME) != 0;
      }
   }

   /**
    * Sets the "service-endpoint-ip" element
    */
   public void setServiceEndpointIp(java.lang.String serviceEndpointIp) {
      synchronized (monitor()) {
         check_orphaned();
         org.apache.xmlbeans.SimpleValue target = null;
         target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(
               SERVICE_ENDPOINT_IP_QNAME, 0);
         // The first set on a document without an IP element appends one; later sets reuse it.
         if (target == null) {
            target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(
                  SERVICE_ENDPOINT_IP_QNAME);
         }
         target.setStringValue(serviceEndpointIp);
      }
   }

   /**
    * Sets (as xml) the "service-endpoint-ip" element
    */
   public void xsetServiceEndpointIp(org.apache.xmlbeans.XmlString serviceEndpointIp) {
      synchronized (monitor()) {
         check_orphaned();
         org.apache.xmlbeans.XmlString target = null;
         target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(
               SERVICE_ENDPOINT_IP_QNAME, 0);
         if (target == null) {
            target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(
                  SERVICE_ENDPOINT_IP_QNAME);
         }
         target.set(serviceEndpointIp);
      }
   }

   /**
    * Unsets the "service-endpoint-ip" element
    */
   public void unsetServiceEndpointIp() {
      synchronized (monitor()) {
         check_orphaned();
         // Removes the first IP element only and leaves the host element untouched.
         get_store().remove_element(SERVICE_ENDPOINT_IP_QNAME, 0);
      }
   }
}
