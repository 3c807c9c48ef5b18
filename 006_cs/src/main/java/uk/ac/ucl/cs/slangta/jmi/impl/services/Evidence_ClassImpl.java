/*
 * Acts as the class-level proxy for Evidence objects: it picks an implementation class, creates
 * instances of it reflectively and checks constraints across all of its instances. The constructor
 * reads the implementation class name from a system property, falling back to Evidence_Impl, and
 * passes it through the overridden extSetImplementationClass, which accepts only Evidence_Impl or
 * a subclass. createInstance then finds that class's five-argument constructor and calls it,
 * handing over this proxy's package and meta-object, and attaches any shared listeners. Class
 * objects are resolved once into static fields through classForName. Static features are
 * unsupported, and the XMI hooks do nothing.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.services;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;

import org.w3c.dom.Element;

import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.services.EvidenceClass;

/**
 * This class is an implementation of the <b>Evidence Class</b>.
 */
public class Evidence_ClassImpl
    extends ExtClassImpl
    implements EvidenceClass
{
    //
    // Constructors
    //

    /**
     * Constructs an instance of this class
     */
    public Evidence_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject)
    {
        super(immediatePackage, metaObject);

        // The system property lets a deployment substitute its own implementation class; without
        // it the default Evidence_Impl is used.
        String implClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.services.Evidence");
        if (implClassName == null)
        {
            implClassName = "uk.ac.ucl.cs.slangta.jmi.impl.services.Evidence_Impl";
        }
        try
        {
            // This goes through the override below, so a class that does not extend Evidence_Impl
            // is rejected with IllegalArgumentException while the proxy is still being
            // constructed.
            extSetImplementationClass(Class.forName(implClassName));
        }
        catch (ClassNotFoundException cNFE)
        {
            // A misnamed class in the property therefore makes the proxy itself fail to construct,
            // with an unchecked exception.
            throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.services.Evidence");
        }
    }

    /**
     * Builds one Evidence object by reflection, passing this proxy's package and meta-object, the
     * proxy itself, the delegator and the superclass set, in the parameter order of
     * Evidence_Impl's constructor.
     */
    protected RefObject createInstance(RefObject delegator, Set superClasses)
    {
        Constructor constructor = null;
        try
        {
            // Each parameter type is resolved on first use and cached in a static field; the
            // conditional assigns the field and yields the class in one step.
            constructor = implementationClass.getConstructor(
                refPackageImplClass == null ?
                    (refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) :
                    refPackageImplClass,
                refObjectClass == null ?
                    (refObjectClass = classForName("javax.jmi.reflect.RefObject")) :
                    refObjectClass,
                refClassImplClass == null ?
                    (refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) :
                    refClassImplClass,
                refObjectClass == null ?
                    (refObjectClass = classForName("javax.jmi.reflect.RefObject")) :
                    refObjectClass,
                setClass == null ?
                    (setClass = classForName("java.util.Set")) :
                    setClass

            );
        }
        catch (NoSuchMethodException nSME)
        {
            nSME.printStackTrace();
        }
        catch (SecurityException sE)
        {
            sE.printStackTrace();
        }
        // Lookup failures above are only printed, so a null constructor here is where they become
        // one RuntimeException naming the implementation class.
        if (constructor == null)
        {
            throw new RuntimeException(new StringBuffer("Specified type '")
                .append(implementationClass.getCanonicalName())
                .append("' does not implement required constructor: ")
                .append("public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)").toString());
        }
        Evidence_Impl obj = null;
        try
        {
            // The cast relies on extSetImplementationClass having already required an
            // Evidence_Impl subclass.
            obj = (Evidence_Impl)constructor.newInstance(new Object[]{
                IMMEDIATE_PACKAGE,
                META_OBJECT,
                this,
                delegator,
                superClasses
            });
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException(
                "Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.services.Evidence: "
                + e.getMessage()
                );
        }
        // A new object gets the proxy's shared class and type listeners only if the corresponding
        // listener collections exist when it is created.
        if (classListeners != null)
        {
            obj.extAddObjectListener(CLASS_LISTENER);
        }
        if (typeListeners != null)
        {
            obj.extAddObjectListener(TYPE_LISTENER);
        }
        return obj;
    }
    //
    // Static refGet/refSet operation implementations
    //

    /**
     * There are no static features in EMOF classes so this method throws an <code>UnsupportedOperationException</code>.
     */
    public Object refGetValue(String featureName)
    {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    /**
     * There are no static features in EMOF classes so this method throws an <code>UnsupportedOperationException</code>.
     */
    public void refSetValue(String featureName, Object value)
    {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    /**
     * There are no static features in EMOF classes so this method throws an <code>UnsupportedOperationException</code>.
     */
    public Object refInvokeOperation(String requestedOperation, List args)
        throws RefException
    {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    //
    // Implementation of ExtClass
    //
    private static Class refPackageImplClass;
    private static Class refObjectClass;
    private static Class refClassImplClass;
    private static Class setClass;
    private static Class evidenceImplClass;

    /**
     * Sets the implementation class, which must extend Evidence_Impl.
     */
    public void extSetImplementationClass(Class implementationClass)
    {
        // isAssignableFrom accepts Evidence_Impl itself as well as any subclass of it.
        if ((evidenceImplClass == null ? (evidenceImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.services.Evidence_Impl")) : evidenceImplClass).isAssignableFrom(implementationClass))
        {
            super.extSetImplementationClass(implementationClass);
        }
        else
        {
            throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.services.Evidence must extend Evidence_Impl");
        }

    }

    /**
     * Asks every instance returned by refAllOfClass to verify itself, passing deepVerify through,
     * and concatenates their errors. It returns null rather than an empty collection when there
     * are no errors, and also when refAllOfClass returns null.
     */
    public Collection refVerifyConstraints(boolean deepVerify)
    {
        Collection all = refAllOfClass();
        if (all!=null)
        {
            ArrayList allErrors = new ArrayList();
            for (Iterator it = all.iterator(); it.hasNext();)
            {
                RefObject ofClass = (RefObject)it.next();
                Collection errors = ofClass.refVerifyConstraints(deepVerify);
                if (errors != null)
                {
                    allErrors.addAll(errors);
                }
            }
            return allErrors.isEmpty() ? null : allErrors;
        }
        else
        {
            return null;
        }
    }

    //
    // XMI Support
    //

    public void extCreateFromXMI(final Map objects, final List textContent, final Element element)
    {
    }

    /**
     * These XMI hooks, like extCreateFromXMI above, have empty bodies, so this proxy adds nothing
     * when reading or writing XMI.
     */
    public void extPopulateFromXMI(final Map objects, final List textContent, final Element element)
    {
    }

    public void extWriteToXMI(final ExtObject extObject, final Element element, final boolean includeSubTree)
    {
    }

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError with the cause kept, so callers in
     * the lazy cache lookups need no checked-exception handling.
     */
    private static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException cNFE)
        {
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(cNFE);
        }
    }
}
