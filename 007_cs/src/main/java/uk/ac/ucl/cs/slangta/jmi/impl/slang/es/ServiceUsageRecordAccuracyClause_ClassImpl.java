/*
 * Acts as the class proxy that creates ServiceUsageRecordAccuracyClause objects. The
 * implementation class comes from a system property named after the interface, or from a default,
 * and must extend ServiceUsageRecordAccuracyClause_Impl. Instances are created reflectively
 * through a four-argument constructor and get the class and type listeners when those are present.
 * Constraint checking runs over every instance of the class. Static features are rejected, and the
 * XMI hooks do nothing.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;

import org.w3c.dom.Element;

import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ServiceUsageRecordAccuracyClauseClass;

public class ServiceUsageRecordAccuracyClause_ClassImpl extends ExtClassImpl implements ServiceUsageRecordAccuracyClauseClass {

	/**
	 * Class objects loaded lazily by loadClass on first use and reused for the constructor lookup
	 * and the subclass check.
	 */
	static Class refPackageImplClass;
	static Class refObjectClass;
	static Class refClassImplClass;
	static Class serviceUsageRecordAccuracyClauseImplClass;

	/**
	 * Static feature access is unsupported for this type: this method, refSetValue and
	 * refInvokeOperation all throw UnsupportedOperationException.
	 */
	public Object refGetValue(String arg0) {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	public void refSetValue(String arg0, Object arg1) {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	public Object refInvokeOperation(String operation, List arguments) throws RefException {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	public ServiceUsageRecordAccuracyClause_ClassImpl(RefPackageImpl refPackageImpl, RefObject refObject) {
		super(refPackageImpl, refObject);
		// Setting this system property substitutes another implementation class. A class that does
		// not extend ServiceUsageRecordAccuracyClause_Impl makes construction fail with
		// IllegalArgumentException, and a class name that cannot be loaded becomes a
		// RuntimeException.
		String implClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.es.ServiceUsageRecordAccuracyClause");
		if (implClassName == null) {
			implClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.es.ServiceUsageRecordAccuracyClause_Impl";
		} 
		try {
			this.extSetImplementationClass(Class.forName(implClassName));
		} catch (ClassNotFoundException e) {
			throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.es.ServiceUsageRecordAccuracyClause");
		}
	}

	/**
	 * The implementation must have a public (RefPackageImpl, RefObject, RefClassImpl, RefObject)
	 * constructor. A lookup failure is printed, and then reported as a RuntimeException because
	 * the constructor stays null.
	 */
	protected RefObject createInstance(RefObject refProxy) {
		Constructor constructor = null;
		try {
			constructor = implementationClass.getConstructor(new Class[] {refPackageImplClass == null ? (refPackageImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass, refObjectClass == null ? (refObjectClass = loadClass("javax.jmi.reflect.RefObject")) : refObjectClass, refClassImplClass == null ? (refClassImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass, refObjectClass == null ? (refObjectClass = loadClass("javax.jmi.reflect.RefObject")) : refObjectClass});
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		if (constructor == null) throw new RuntimeException("Specified type '"+implementationClass.getCanonicalName()+"' does not implement required constructor: public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
		ServiceUsageRecordAccuracyClause_Impl result = null;
		try {
			// Arguments are the immediate package, the metaobject, this proxy and refProxy as the
			// fourth argument. Any exception during construction is printed and rethrown as a
			// RuntimeException.
			result = (ServiceUsageRecordAccuracyClause_Impl) constructor.newInstance(new Object[] {IMMEDIATE_PACKAGE, META_OBJECT, this, refProxy});
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.es.ServiceUsageRecordAccuracyClause: "+e.getMessage());
		}
		// Listeners are attached only when the matching listener collection exists.
		if (classListeners != null) result.extAddObjectListener(CLASS_LISTENER);
		if (typeListeners != null) result.extAddObjectListener(TYPE_LISTENER);
		return result;
	}

	public void extSetImplementationClass(Class _implClass) {
		// isAssignableFrom accepts ServiceUsageRecordAccuracyClause_Impl itself or any subclass of
		// it.
		if ((serviceUsageRecordAccuracyClauseImplClass == null ? (serviceUsageRecordAccuracyClauseImplClass = loadClass("uk.ac.ucl.cs.slangta.jmi.impl.slang.es.ServiceUsageRecordAccuracyClause_Impl")) : serviceUsageRecordAccuracyClauseImplClass).isAssignableFrom(_implClass)) {
			super.extSetImplementationClass(_implClass);
		}
		else {
			throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.es.ServiceUsageRecordAccuracyClause must extend ServiceUsageRecordAccuracyClause_Impl");
		}
	}

	/**
	 * Merges the errors reported by every instance in the class extent. Returns null when the
	 * extent is null or no instance reports an error.
	 */
	public Collection refVerifyConstraints(boolean recursively) {
		Collection extent = this.refAllOfClass();
		if (extent != null) {
			ArrayList uferrors = new ArrayList();
			Iterator it = extent.iterator();
			while (it.hasNext()) {
				RefObject tmp = (RefObject) it.next();
				Collection coll = tmp.refVerifyConstraints(recursively);
				if (coll != null) uferrors.addAll(coll);
			}
			return uferrors.isEmpty() ? null : uferrors;
		}
		return null;
	}

	/**
	 * Intentionally empty: this type neither reads itself from XMI nor writes itself to it, so
	 * these hooks contribute nothing.
	 */
	public void extCreateFromXMI(Map idmap, List toMap, Element xmiElement) {
	}

	public void extPopulateFromXMI(Map idmap, List idList, Element xmiElement) {
	}

	public void extWriteToXMI(ExtObject extObject, Element xmiElement, boolean forceComposite) {
	}

	static Class loadClass(String n) {
		try {
			return Class.forName(n);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

}
