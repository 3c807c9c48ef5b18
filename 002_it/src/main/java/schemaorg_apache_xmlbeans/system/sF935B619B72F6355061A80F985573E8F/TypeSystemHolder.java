/*
 * Holds the schema type system for this set of types, built once during class initialization.
 * loadTypeSystem uses reflection to load the XMLBeans SchemaTypeSystemImpl class through this
 * holder's class loader. It constructs that class with the holder class as the argument. The two
 * static Class fields cache lookups made by class$ and are filled on first need. Failures become
 * RuntimeExceptions whose messages point at the XMLBeans jar.
 */
package schemaorg_apache_xmlbeans.system.sF935B619B72F6355061A80F985573E8F;

import org.apache.xmlbeans.SchemaTypeSystem;

public class TypeSystemHolder
{

    /**
     * This runs in the static initializer, so a load failure reaches callers as an
     * ExceptionInInitializerError on first use of the class.
     */
    public static final SchemaTypeSystem typeSystem = loadTypeSystem();
    static Class class$schemaorg_apache_xmlbeans$system$sF935B619B72F6355061A80F985573E8F$TypeSystemHolder;
    static Class class$java$lang$Class;

    private static final SchemaTypeSystem loadTypeSystem()
    {
        try
        {
            // This resolves the implementation from the loader that loaded this holder and passes
            // the holder class to its constructor that takes one Class.
            return (SchemaTypeSystem)Class.forName("org.apache.xmlbeans.impl.schema.SchemaTypeSystemImpl", true, (class$schemaorg_apache_xmlbeans$system$sF935B619B72F6355061A80F985573E8F$TypeSystemHolder != null ? class$schemaorg_apache_xmlbeans$system$sF935B619B72F6355061A80F985573E8F$TypeSystemHolder : (class$schemaorg_apache_xmlbeans$system$sF935B619B72F6355061A80F985573E8F$TypeSystemHolder = class$("schemaorg_apache_xmlbeans.system.sF935B619B72F6355061A80F985573E8F.TypeSystemHolder"))).getClassLoader()).getConstructor(new Class[] {
                (class$java$lang$Class != null ? class$java$lang$Class : (class$java$lang$Class = class$("java.lang.Class")))
            }).newInstance(new Object[] {
                (class$schemaorg_apache_xmlbeans$system$sF935B619B72F6355061A80F985573E8F$TypeSystemHolder != null ? class$schemaorg_apache_xmlbeans$system$sF935B619B72F6355061A80F985573E8F$TypeSystemHolder : (class$schemaorg_apache_xmlbeans$system$sF935B619B72F6355061A80F985573E8F$TypeSystemHolder = class$("schemaorg_apache_xmlbeans.system.sF935B619B72F6355061A80F985573E8F.TypeSystemHolder")))
            });
        }
        catch(ClassNotFoundException e)
        {
            // ClassNotFoundException is caught first, so only a missing runtime class gets this
            // message. Other reflective failures fall through to the next handler.
            throw new RuntimeException("Cannot load org.apache.xmlbeans.impl.SchemaTypeSystemImpl: make sure xbean.jar is on the classpath.", e);
        }
        catch(Exception e)
        {
            // The message embeds the cause's toString, for example a NoSuchMethodException when
            // the expected Class constructor is absent.
            throw new RuntimeException((new StringBuilder()).append("Could not instantiate SchemaTypeSystemImpl (").append(e.toString()).append("): ").append("is the version of xbean.jar correct?").toString(), e);
        }
    }

    // Looks up a class by name; a missing class is rethrown as NoClassDefFoundError.
    static Class class$(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            // The cast is needed because initCause returns Throwable. The original exception is
            // kept as the cause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(classnotfoundexception);
        }
    }

    /**
     * This is private, so the class cannot be instantiated and only its static members are used.
     */
    private TypeSystemHolder()
    {
    }

}
