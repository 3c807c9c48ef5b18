/*
 * Implements the class proxy for Report. It picks the implementation class from a system property,
 * or Report_Impl by default, and requires it to extend Report_Impl. It creates instances
 * reflectively through a four-argument constructor and attaches the proxy's listeners. It checks
 * constraints across every instance, and it rejects class-level feature access.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.services;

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
import uk.ac.ucl.cs.slangta.jmi.services.ReportClass;

public class Report_ClassImpl extends ExtClassImpl implements ReportClass {

	/**
	 * EMOF types have no class-level features, so this and the next two reflective accessors
	 * always throw.
	 */
	public Object refGetValue(String featureName) {
		throw new UnsupportedOperationException(
		 "EMOF types have no static features");
	}

	public void refSetValue(String featureName, Object value) {
		throw new UnsupportedOperationException(
		 "EMOF types have no static features");
	}

	public Object refInvokeOperation(
	 String requestedOperation,
	 List args) throws RefException {
		throw new UnsupportedOperationException(
		 "EMOF types have no static features");
	}

	public Report_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
		super(immediatePackage, metaObject);
		// The system property lets the implementation be swapped. A class that is found but does
		// not extend Report_Impl is rejected with IllegalArgumentException by
		// extSetImplementationClass.
		String implementationClassName = System.getProperty(
		 "uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.services.Report");
		if (implementationClassName == null) {
			implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.services.Report_Impl";
		}
		try {
			extSetImplementationClass(Class.forName(implementationClassName));
		}
		catch (ClassNotFoundException cNFE) {
			throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.services.Report");
		}
	}


	/**
	 * The required constructor is (RefPackageImpl, RefObject, RefClassImpl, RefObject). The
	 * instance receives this package, the metaobject, this proxy and the delegator, which may be
	 * null.
	 */
	protected RefObject createInstance(RefObject delegator) {
		Constructor constructor = null;
		try {
			constructor = implementationClass
			 .getConstructor(new Class[]{
			 refPackageImplClass == null ? (refPackageImplClass = Report_ClassImpl.classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass,
			 refObjectClass == null ? (refObjectClass = Report_ClassImpl.classForName("javax.jmi.reflect.RefObject")) : refObjectClass,
			 refClassImplClass == null ? (refClassImplClass = Report_ClassImpl.classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass,
			 refObjectClass == null ? (refObjectClass = Report_ClassImpl.classForName("javax.jmi.reflect.RefObject")) : refObjectClass});
		}
		catch (NoSuchMethodException nSME) {
			nSME.printStackTrace();
		}
		catch (SecurityException sE) {
			sE.printStackTrace();
		}
		// A failed lookup is only printed above, so a null constructor here is turned into an
		// error that names the required signature.
		if (constructor == null) {
			throw new RuntimeException(
			 new StringBuffer()
			 .append("Specified type '")
			 .append(implementationClass.getCanonicalName())
			 .append("' does not implement required constructor: public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)")
			 .toString());
		}
		Report_Impl obj = null;
		try {
			// Any exception during construction, including a failed cast when the class is not a
			// Report_Impl, becomes a RuntimeException. It carries only the original message.
			obj = (Report_Impl)constructor
			 .newInstance(new Object[] {IMMEDIATE_PACKAGE, META_OBJECT, this, delegator});
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(
			 new StringBuffer()
			 .append("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.services.Report: ")
			 .append(e.getMessage())
			 .toString());
		}
		// A listener is attached only when that listener list exists, so instances made before any
		// listener is registered do not get it.
		if (classListeners != null) {
			obj.extAddObjectListener(CLASS_LISTENER);
		}
		if (typeListeners != null) {
			obj.extAddObjectListener(TYPE_LISTENER);
		}
		return obj;
	}

	public void extSetImplementationClass(Class implementationClass) {
		// The Report_Impl Class is resolved once and cached. Report_Impl itself, or any subclass,
		// passes the check.
		if (!(reportImplClass == null ? (reportImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.services.Report_Impl")) : reportImplClass).isAssignableFrom(implementationClass)) {
			throw new IllegalArgumentException(
			 "Implementations of uk.ac.ucl.cs.slangta.jmi.services.Report must extend Report_Impl");
		}
		super.extSetImplementationClass(implementationClass);
	}

	/**
	 * Asks every instance from refAllOfClass to verify itself and merges the results. It returns
	 * null when there are no instances or no errors.
	 */
	public Collection refVerifyConstraints(boolean deepVerify) {
		Collection all = refAllOfClass();
		if (all != null) {
			ArrayList allErrors = new ArrayList();
			Iterator i = all.iterator();
			while (i.hasNext()) {
				Object o = (Object)i.next();
				Collection errors = ((RefObject)o).refVerifyConstraints(deepVerify);
				if (errors != null) {
					allErrors.addAll(errors);
				}
			}
			return allErrors.isEmpty() ? null : allErrors;
		}
		return null;
	}

	public void extCreateFromXMI(Map objects, List elements, Element element) {
	}

	public void extPopulateFromXMI(Map objects, List elements, Element element) {
	}

	public void extWriteToXMI(ExtObject extObject, Element parent, boolean writeComponents) {
	}

	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException notFound) {
			throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(notFound);
		}
	}

	/**
	 * Lazily filled Class caches, shared by createInstance and extSetImplementationClass.
	 */
	static Class refPackageImplClass;
	static Class refObjectClass;
	static Class refClassImplClass;
	static Class reportImplClass;


}
