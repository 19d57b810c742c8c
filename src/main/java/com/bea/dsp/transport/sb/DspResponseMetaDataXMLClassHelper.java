package com.bea.dsp.transport.sb;

/**
 * Caches the Class object of DspResponseMetaDataXML for the schema type lookup.
 */
class DspResponseMetaDataXMLClassHelper {
  static java.lang.Class dspResponseMetaDataXMLClass;

  /**
   * Interface field initializers cannot throw checked exceptions, so a missing class becomes an
   * Error that keeps the cause.
   */
  static java.lang.Class classForName(String cn) {
    try { return Class.forName(cn); } catch (ClassNotFoundException e) { throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e); }
  }
}
