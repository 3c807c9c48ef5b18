/*
 * Class-level proxy for Report. The constructor picks the implementation class, taken from a
 * system property or defaulting to Report_Impl, and it must extend Report_Impl. Instances are then
 * created reflectively through a five-argument constructor and get the class and type listeners
 * attached. Constraint checking gathers the errors of every instance of the class. Static features
 * are refused, and the XMI hooks do nothing.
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
import uk.ac.ucl.cs.slangta.jmi.services.ReportClass;

public class Report_ClassImpl extends ExtClassImpl implements ReportClass {
	static Class<?> refPackageImplClass;
	static Class<?> refObjectClass;
	static Class<?> refClassImplClass;
	static Class<?> setClass;
	static Class<?> reportImplClass;

	/**
	 * EMOF types have no class-scoped features, so every reflective static access is refused.
	 */
	public Object refGetValue(String featureName) {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	public void refSetValue(String featureName, Object value) {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	public Report_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
		super(immediatePackage, metaObject);
		// The implementation class may be overridden through a system property
		String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl." + "uk.ac.ucl.cs.slangta.jmi.services.Report");
		if (implementationClassName == null) {
			implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.services.Report_Impl";
		}

		try {
			this.extSetImplementationClass(Class.forName(implementationClassName));
		} catch (ClassNotFoundException classNotFound) {
			throw new RuntimeException("No implementation class found for type: " + "uk.ac.ucl.cs.slangta.jmi.services.Report");
		}
	}

	/**
	 * Needs a public constructor taking (RefPackageImpl, RefObject, RefClassImpl, RefObject, Set);
	 * a failed lookup is only printed, leaving constructor null, which is turned into the
	 * RuntimeException below.
	 */
	protected RefObject createInstance(RefObject delegator, Set superClasses) {
		Constructor constructor = null;

		try {
			constructor = this.implementationClass.getConstructor(refPackageImplClass == null ? (refPackageImplClass = class$("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass, refObjectClass == null ? (refObjectClass = class$("javax.jmi.reflect.RefObject")) : refObjectClass, refClassImplClass == null ? (refClassImplClass = class$("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass, refObjectClass == null ? (refObjectClass = class$("javax.jmi.reflect.RefObject")) : refObjectClass, setClass == null ? (setClass = class$("java.util.Set")) : setClass);
		} catch (NoSuchMethodException noSuchMethod) {
			noSuchMethod.printStackTrace();
		} catch (SecurityException security) {
			security.printStackTrace();
		}

		if (constructor == null) {
			throw new RuntimeException("Specified type '" + this.implementationClass.getCanonicalName() + "' does not implement required constructor: " + "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
		} else {
			Report_Impl obj = null;

			try {
				// The arguments follow the constructor's order; delegator and superClasses are
				// passed through so the super-class delegation chain is built.
				obj = (Report_Impl) constructor.newInstance(new Object[]{IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses});
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.services.Report: " + e.getMessage());
			}

			// Listeners are attached only when this proxy already has registered listener
			// collections.
			if (this.classListeners != null) {
				obj.extAddObjectListener(CLASS_LISTENER);
			}

			if (this.typeListeners != null) {
				obj.extAddObjectListener(TYPE_LISTENER);
			}

			return obj;
		}
	}

	/**
	 * Only subclasses of Report_Impl are accepted, which keeps the cast in createInstance valid.
	 */
	public void extSetImplementationClass(Class implementationClass) {
		if (!(reportImplClass == null ? (reportImplClass = class$("uk.ac.ucl.cs.slangta.jmi.impl.services.Report_Impl")) : reportImplClass).isAssignableFrom(implementationClass)) {
			throw new IllegalArgumentException("Implementations of " + "uk.ac.ucl.cs.slangta.jmi.services.Report" + " must extend " + "Report_Impl");
		} else {
			super.extSetImplementationClass(implementationClass);
		}
	}

	/**
	 * Errors of all instances are joined in iteration order; the result is null when refAllOfClass
	 * gives null or no instance reports an error.
	 */
	public Collection refVerifyConstraints(boolean deepVerify) {
		Collection all = this.refAllOfClass();
		if (all != null) {
			ArrayList allErrors = new ArrayList();
			Iterator it = all.iterator();

			while (it.hasNext()) {
				RefObject ofClass = (RefObject) it.next();
				Collection errors = ofClass.refVerifyConstraints(deepVerify);
				if (errors != null) {
					allErrors.addAll(errors);
				}
			}

			return allErrors.isEmpty() ? null : allErrors;
		} else {
			return null;
		}
	}

	/**
	 * Empty: reading and writing XMI has no effect for this class.
	 */
	public void extCreateFromXMI(Map objects, List elements, Element element) {
	}

	public void extPopulateFromXMI(Map objects, List elements, Element element) {
	}

	public void extWriteToXMI(ExtObject extObject, Element parent, boolean writeComponents) {
	}

	/**
	 * Same loader helper as in the other proxies: a missing class becomes NoClassDefFoundError
	 * with its cause.
	 */
	static Class class$(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
