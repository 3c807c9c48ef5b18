/*
 * Class proxy for the AvailabilityReportingAccuracyClause type. The constructor picks an
 * implementation class from a system property, or falls back to the sibling `_Impl` class, and
 * registers it after checking that it extends `AvailabilityReportingAccuracyClause_Impl`.
 * `createInstance` then builds each instance reflectively through a fixed five-argument
 * constructor and attaches the class and type listeners. `refVerifyConstraints` gathers the errors
 * from every instance. The `Class` objects needed for these lookups are resolved on first use
 * through `classForName` and cached in static fields.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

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
import uk.ac.ucl.cs.slangta.jmi.slang.es.AvailabilityReportingAccuracyClauseClass;

public class AvailabilityReportingAccuracyClause_ClassImpl extends ExtClassImpl implements AvailabilityReportingAccuracyClauseClass {

    // Lazily resolved Class objects
    static Class classRefPackageImpl;
    /**
     * Cached `RefObject` class, used for two of the five constructor parameter types: the meta
     * object and the delegator.
     */
    static Class classRefObject;
    static Class classRefClassImpl;
    static Class classSet;
    static Class classAvailabilityReportingAccuracyClauseImpl;

    /**
     * This proxy has no static features, so reading, writing or invoking any of them by name
     * throws.
     */
    public Object refGetValue(String f) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public void refSetValue(String f, Object v) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public Object refInvokeOperation(String name, List args) throws RefException {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public AvailabilityReportingAccuracyClause_ClassImpl(RefPackageImpl i, RefObject mo) {
        super(i, mo);

        // Set a default implementation class, unless one is named by a system property.
        String s = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl." + "uk.ac.ucl.cs.slangta.jmi.slang.es.AvailabilityReportingAccuracyClause");
        // The property key is the prefix plus the fully qualified interface name; without the
        // property, the default `_Impl` class in this package is used.
        if (s == null) s = "uk.ac.ucl.cs.slangta.jmi.impl.slang.es." + "AvailabilityReportingAccuracyClause_Impl";

        try {
            // Find this implementation class and register it
            extSetImplementationClass(Class.forName(s));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.es.AvailabilityReportingAccuracyClause");
        }        
    }

    /**
     * Looks up a public constructor taking (RefPackageImpl, RefObject, RefClassImpl, RefObject,
     * Set); if that lookup fails, `con` stays null and the check below throws.
     */
    protected RefObject createInstance(RefObject delegator, Set superClassProxies) {
        Constructor con = null;
        try {
            con = implementationClass.getConstructor(new Class[] {classRefPackageImpl == null ? (classRefPackageImpl = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : classRefPackageImpl, classRefObject == null ? (classRefObject = classForName("javax.jmi.reflect.RefObject")) : classRefObject, classRefClassImpl == null ? (classRefClassImpl = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : classRefClassImpl, classRefObject == null ? (classRefObject = classForName("javax.jmi.reflect.RefObject")) : classRefObject, classSet == null ? (classSet = classForName("java.util.Set")) : classSet});
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (con == null) throw new RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "' does not implement required constructor: " + "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");

        AvailabilityReportingAccuracyClause_Impl i = null;
        try{
            // The argument order matches the parameter types looked up above: owning package, meta
            // object, this proxy, delegator, and the set of super-class proxies already created
            // for this object.
            i = (AvailabilityReportingAccuracyClause_Impl) con.newInstance(new Object[] {IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClassProxies});
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.es.AvailabilityReportingAccuracyClause: " + e.getMessage());
        }

        // Listener management
        if (classListeners != null) i.extAddObjectListener(CLASS_LISTENER);
        // Each listener is attached only when its listener collection is non-null.
        if (typeListeners != null) i.extAddObjectListener(TYPE_LISTENER);

        return i;
    }

    /**
     * Resolves the `_Impl` class on first use and checks that it is assignable from `implClass`
     * before the superclass stores it.
     */
    public void extSetImplementationClass(Class implClass) {

        // All implementation classes must extend AvailabilityReportingAccuracyClause_Impl
        if (!(classAvailabilityReportingAccuracyClauseImpl == null ? (classAvailabilityReportingAccuracyClauseImpl = classForName("uk.ac.ucl.cs.slangta.jmi.impl.slang.es.AvailabilityReportingAccuracyClause_Impl")) : classAvailabilityReportingAccuracyClauseImpl).isAssignableFrom(implClass)) {throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.es.AvailabilityReportingAccuracyClause must extend AvailabilityReportingAccuracyClause_Impl");}

        super.extSetImplementationClass(implClass);
    }


    /**
     * @see RefObject#refVerifyConstraints(boolean)
     */
    public Collection refVerifyConstraints(boolean incContained) {
        // Verifies each instance of this class, passing `incContained` through, and concatenates
        // their errors. For example, three instances with one violation each yield a list of
        // three.
        Collection ins = refAllOfClass();
        if (ins != null) {
            ArrayList errors = new ArrayList();
            Iterator iter = ins.iterator();
            while (iter.hasNext()) {
                RefObject ro = (RefObject) iter.next();
                Collection c = ro.refVerifyConstraints(incContained);
                if (c != null) errors.addAll(c);
            }
            // Returns null rather than an empty list when nothing failed, matching the null
            // returned when `refAllOfClass` gives null.
            return errors.isEmpty() ? null : errors;
        } else return null;
    }

    public void extCreateFromXMI(Map typeMap, List associatedObjects, Element element) {

    }

    public void extPopulateFromXMI(Map typeMap, List associatedObjects, Element element) {

    }

    public void extWriteToXMI(ExtObject pkg, Element element, boolean traverse) {

    }

    /**
     * This utility method converts the class loading {@link ClassNotFoundException}
     * exception into a {@link NoClassDefFoundError} error.
     */
    static Class classForName(String name) {
        // Turns the checked `ClassNotFoundException` into an error, so the lazy-caching
        // expressions can call this inline without a try block.
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // `initCause` keeps the original exception attached as the cause of the thrown error.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
