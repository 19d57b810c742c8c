package com.bea.dsp.transport.sb;

// Caches the interface class whose class loader locates the schema type system.
class DspRequestMetaDataXMLTypeHelper {
   static Class dspRequestMetaDataXMLClass;

   /**
    * Rethrows as NoClassDefFoundError, a linkage error, and keeps the original cause.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(e);
      }
   }
}
