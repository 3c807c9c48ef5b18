/*
 * Acts as the class proxy and factory for AvailabilityReportingAccuracyClause objects. On
 * construction it picks an implementation class, from a system property keyed by the type's
 * qualified name or else AvailabilityReportingAccuracyClause_Impl, and requires it to extend
 * AvailabilityReportingAccuracyClause_Impl. createInstance then finds that class's four-argument
 * public constructor by reflection and calls it with the package, metamodel object, this proxy and
 * the extension handle. The static Class fields cache these reflective lookups for all proxies of
 * this type, and refVerifyConstraints merges the problems reported by every instance.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.RefObject;

import org.w3c.dom.Element;

import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.slang.es.AvailabilityReportingAccuracyClauseClass;

public class AvailabilityReportingAccuracyClause_ClassImpl extends
        ExtClassImpl implements AvailabilityReportingAccuracyClauseClass {

	// Lazily resolved classes used for the implementation constructor lookup
	static private Class refPackageImplClass;

	static private Class refObjectClass;

	static private Class refClassImplClass;

	/**
	 * Cached class of the default implementation, used as the required base type in
	 * extSetImplementationClass; filled on the first check.
	 */
	static private Class availabilityReportingAccuracyClauseImplClass;
	
	// AvailabilityReportingAccuracyClause_Class
	
	public java.lang.Object refGetValue(java.lang.String name) {
        // The type has no class-level attributes or operations, so these reflective static
        // accessors fail with UnsupportedOperationException.
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public void refSetValue(java.lang.String name, java.lang.Object value) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public java.lang.Object refInvokeOperation (java.lang.String requestedOperation, java.util.List args) throws javax.jmi.reflect.RefException {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    /**
     * Constructor for model implementation extent proxies.
     * @param refPackage the package to which this class belongs.
     */
    public AvailabilityReportingAccuracyClause_ClassImpl(RefPackageImpl refPackage, RefObject metaObject) {
        super(refPackage, metaObject);
        // The property named uk.ac.ucl.cs.emofocl.jmi.impl. followed by the type's qualified name
        // can name a subclass to use instead; when it is unset the default implementation class is
        // used.
        String implClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl."+"uk.ac.ucl.cs.slangta.jmi.slang.es.AvailabilityReportingAccuracyClause");
        if(implClassName == null) {
            implClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.es.AvailabilityReportingAccuracyClause_Impl";
        }
        try {
            // Setting goes through this class's override, so a class that does not extend the
            // default implementation is rejected with IllegalArgumentException before it is
            // stored.
            extSetImplementationClass(Class.forName(implClassName));
        } catch(ClassNotFoundException cnfe) {
            throw new java.lang.RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.es.AvailabilityReportingAccuracyClause");
        }
    }

    
    /**
     * Factory method for this kind of classProxy.
     * @param extHandle The extension handle for this object.
     * @return the created instance.
     */
    protected RefObject createInstance(RefObject extHandle) {
        AvailabilityReportingAccuracyClause_Impl instance = null;
        Constructor constructor = null;
        try {
            // Each parameter type is resolved once and cached in the static fields; getConstructor
            // needs a public constructor with exactly the parameter types (RefPackageImpl,
            // RefObject, RefClassImpl, RefObject).
            constructor = implementationClass.getConstructor(refPackageImplClass == null ? refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl") : refPackageImplClass,
                                                             refObjectClass == null ? refObjectClass = classForName("javax.jmi.reflect.RefObject") : refObjectClass,
                                                             refClassImplClass == null ? refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl") : refClassImplClass,
                                                             refObjectClass == null ? refObjectClass = classForName("javax.jmi.reflect.RefObject") : refObjectClass);
        } catch (NoSuchMethodException ignore) {
        	ignore.printStackTrace();
		} catch (SecurityException ignore) {
			ignore.printStackTrace();
		}
        // A missing or inaccessible constructor is only printed by the handlers above; this check
        // turns it into a RuntimeException naming the class and the expected signature.
        if(constructor == null) {
            throw new java.lang.RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "' does not implement required constructor: public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
        }
        try {
        	// Arguments follow the looked-up order: the immediate package, the metamodel object,
        	// this proxy as the instance's class, and the given handle, which the instance stores
        	// as its delegator.
        	instance = (AvailabilityReportingAccuracyClause_Impl)constructor.newInstance(new Object[] {IMMEDIATE_PACKAGE, META_OBJECT, this, extHandle});
        } catch (Exception exc) {
        	exc.printStackTrace();
            throw new java.lang.RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.es.AvailabilityReportingAccuracyClause: "+exc.getMessage());
        }
        // Listeners are attached only when the matching listener collection on this proxy is
        // non-null.
        if (classListeners != null) {
            ((ExtObject) instance).extAddObjectListener(CLASS_LISTENER);
        }
        if (typeListeners != null) {
            ((ExtObject) instance).extAddObjectListener(TYPE_LISTENER);
        }
        return instance;
    }

    /**
     * Method to set the implementation class in the proxy interface.  Used as part of implementation class instantiation.
     * @param clazz The implementation class for this model type.
     */
    public void extSetImplementationClass(Class clazz) {
        if(!(availabilityReportingAccuracyClauseImplClass == null ? availabilityReportingAccuracyClauseImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.slang.es.AvailabilityReportingAccuracyClause_Impl") : availabilityReportingAccuracyClauseImplClass).isAssignableFrom(clazz)) {
            throw new java.lang.IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.es.AvailabilityReportingAccuracyClause must extend AvailabilityReportingAccuracyClause_Impl");
        }
        super.extSetImplementationClass(clazz);
    }

    /**
     * @param transitiveCheck If true then the constraints of refered objects will also be verified.
     * @return The constraint violations collected from all instances of this class, or null if there are none.
     */
    public Collection refVerifyConstraints(boolean transitiveCheck) {
        // Each instance verifies itself and the results are merged; a null from an instance means
        // it found no problems, and an empty merge is returned as null, so callers test for null
        // rather than emptiness.
        Collection allInstances = this.refAllOfClass();
        if (allInstances != null) {
            ArrayList problems = new ArrayList();
            Iterator it = allInstances.iterator();
            while (it.hasNext()) {
                RefObject refObject = (RefObject) it.next();
                Collection partialProblems = refObject.refVerifyConstraints(transitiveCheck);
                if (partialProblems != null) problems.addAll(partialProblems);
            }
            return problems.isEmpty() ? null : problems;
        } else {
            return null;
        }
    }

    public void extCreateFromXMI(Map objects, List elements, Element packageNode) {
        ;
    }

    public void extPopulateFromXMI(Map objects, List elements, Element packageNode) {
        ;
    }

    public void extWriteToXMI (ExtObject extHandle, Element packageNode, boolean useXMI2) {
        ;
    }
    
    /**
     * Loads a class by name, turning a missing class into a NoClassDefFoundError.
     * @param name the fully qualified class name.
     * @return the loaded class.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cnfe) {
            // Wrapping in an Error lets the caching expressions above call this without handling a
            // checked exception; the ClassNotFoundException is kept as the cause.
            throw (NoClassDefFoundError) (new NoClassDefFoundError().initCause(cnfe));
        }
    }

}
