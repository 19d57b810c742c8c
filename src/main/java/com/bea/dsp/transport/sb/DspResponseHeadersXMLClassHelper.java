package com.bea.dsp.transport.sb;

/**
 * Caches the Class object of DspResponseHeadersXML for the schema type lookup.
 */
class DspResponseHeadersXMLClassHelper {
  static java.lang.Class dspResponseHeadersXMLClass;

  /**
   * Interface field initializers cannot throw checked exceptions, so a missing class is rethrown
   * as an Error that keeps the cause.
   */
  static java.lang.Class classForName(String cn) {
    try { return Class.forName(cn); } catch (ClassNotFoundException e) { throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e); }
  }
}
