/*
 * Holds a single SchemaTypeSystem, built once during class initialization by reflectively loading
 * SchemaTypeSystemImpl and calling its one-argument constructor with this holder's Class. Two
 * package-private static fields lazily cache Class objects fetched through lookupClass.
 */
package schemaorg_apache_xmlbeans.system.s21E502B12774F7D03EAC582F4538B3F2;

import java.lang.reflect.Constructor;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder
{
    /**
     * Runs during class initialization, while holderClass and classClass are still null, so the
     * lookups below fill them.
     */
    public static final SchemaTypeSystem typeSystem = loadTypeSystem();

    private static final SchemaTypeSystem loadTypeSystem ( )
    {
        try
        {
            Class clazz;

            // Loads and initializes the implementation through the loader that loaded this holder,
            // not through the caller's loader.
            clazz = Class.forName( "org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl", true, ( TypeSystemHolder.holderClass == null ? TypeSystemHolder.holderClass = TypeSystemHolder.lookupClass(
                    "schemaorg_apache_xmlbeans.system.s21E502B12774F7D03EAC582F4538B3F2.TypeSystemHolder" ) : TypeSystemHolder.holderClass ).getClassLoader() );
            // Selects the constructor that takes exactly one Class parameter.
            Constructor cnstr = clazz.getConstructor( new Class[]{ TypeSystemHolder.classClass == null ? TypeSystemHolder.classClass = TypeSystemHolder.lookupClass( "java.lang.Class" ) : TypeSystemHolder.classClass } );
            Object obj = cnstr.newInstance( new Object[]{ TypeSystemHolder.holderClass == null ? TypeSystemHolder.holderClass = TypeSystemHolder.lookupClass(
                    "schemaorg_apache_xmlbeans.system.s21E502B12774F7D03EAC582F4538B3F2.TypeSystemHolder" ) : TypeSystemHolder.holderClass } );

            return (SchemaTypeSystem)obj;
        }
        catch ( ClassNotFoundException cnfe )
        {
            // Missing classes and other reflective failures get different messages; either
            // RuntimeException thrown during static initialization reaches callers as
            // ExceptionInInitializerError.
            throw new RuntimeException( "Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", cnfe );
        }
        catch ( Exception e )
        {
            throw new RuntimeException( "Could not instantiate SchemaTypeSystemImpl (" + e.toString() + "): is the version of xbean.jar correct?", e );
        }
    }

    /**
     * Private so that only the static members are used.
     */
    private TypeSystemHolder ( )
    {
    }

    static Class holderClass;
    static Class classClass;

    static Class lookupClass ( String s )
    {
        try
        {
            return Class.forName( s );
        }
        catch ( ClassNotFoundException cnfe )
        {
            // Rethrows as an unchecked error with the original cause, which lets the conditional
            // expressions above call lookupClass inline.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause( cnfe );
        }
    }
}
