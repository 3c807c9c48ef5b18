/*
 * Acts as the class proxy for the AuxiliaryClause metamodel type: it chooses the Java class that
 * implements instances, creates those instances reflectively, and verifies constraints across all
 * of them. The constructor reads a system property to override the default AuxiliaryClause_Impl,
 * and extSetImplementationClass rejects any class that does not extend it. createInstance then
 * passes the package, meta object, this proxy, delegator and super-class set to that class's
 * five-argument constructor, and attaches the listeners registered on the proxy. The Class objects
 * are loaded lazily into static fields that all proxies of this type share.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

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
import uk.ac.ucl.cs.slangta.jmi.slang.AuxiliaryClauseClass;

/**
 * Meta class class for slangta metamodel <i>AuxiliaryClause</i> class.
 * Implements the reflective interface: AuxiliaryClauseClass
 */
public class AuxiliaryClause_ClassImpl extends ExtClassImpl
		implements AuxiliaryClauseClass {

	/** cached Class objects */
	static transient Class refPackageImplClass;
	/**
	 * Caches the RefObject type, which fills both the meta-object and delegator slots of the
	 * constructor signature.
	 */
	static transient Class refObjectClass;
	static transient Class refClassImplClass;
	static transient Class setClass;
	/**
	 * Caches the base implementation class that extSetImplementationClass checks candidates
	 * against.
	 */
	static transient Class auxiliaryClauseImplClass;

	/**
	 * Reads, writes and invocations of class-level features throw, because this type has no static
	 * features.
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
	
	public AuxiliaryClause_ClassImpl(RefPackageImpl immediatePackage,RefObject metaObject) {
		super(immediatePackage, metaObject);

		// The property key is the prefix followed by the interface name, for example
		// "uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.AuxiliaryClause"; when it
		// is unset, the default class is used.
		String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl."+"uk.ac.ucl.cs.slangta.jmi.slang.AuxiliaryClause");
		if(implementationClassName == null) {
			implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.AuxiliaryClause_Impl";
		}

		try {
			// An unknown class name becomes a RuntimeException here, while a class that exists but
			// is not a subclass fails with IllegalArgumentException inside
			// extSetImplementationClass.
			extSetImplementationClass(Class.forName(implementationClassName));
		} catch(ClassNotFoundException cNFE) {
			throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.AuxiliaryClause");
		}
	}

	protected RefObject createInstance(RefObject delegator, Set superClasses) {
		Constructor constructor = null;
		try {
			// The parameter types must match the order of the newInstance arguments below:
			// package, meta object, proxy, delegator, super-class set.
			constructor = implementationClass.getConstructor(new Class[]{
					refPackageImplClass == null ? refPackageImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl") : refPackageImplClass,
					refObjectClass == null ? refObjectClass = loadClass("javax.jmi.reflect.RefObject") : refObjectClass,
					refClassImplClass == null ? refClassImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl") : refClassImplClass,
					refObjectClass == null ? refObjectClass = loadClass("javax.jmi.reflect.RefObject") : refObjectClass,
					setClass == null ? setClass = loadClass("java.util.Set") : setClass			});
			
		} catch(NoSuchMethodException nSME) {
			nSME.printStackTrace();
		} catch(SecurityException sE) {
			sE.printStackTrace();
		}

		// A missing or inaccessible constructor is only printed above, so a null constructor is
		// where the failure surfaces.
		if(constructor == null) {
			throw new RuntimeException(
				"Specified type '"+implementationClass.getCanonicalName()+
				"' does not implement required constructor: "+
				"public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)"
				);
		}

		AuxiliaryClause_Impl obj = null;
		try {
			// The cast holds because extSetImplementationClass admits only subclasses of
			// AuxiliaryClause_Impl. An exception thrown inside the constructor is also caught and
			// rewrapped.
			obj = ((AuxiliaryClause_Impl) constructor.newInstance(new Object[]{
				IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses
				}));
		} catch(Exception e) {
			e.printStackTrace();
			throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.AuxiliaryClause: "+e.getMessage());
		}

		// Each listener is attached only when the inherited listener collection has been created.
		if(classListeners != null) {
			obj.extAddObjectListener(CLASS_LISTENER);
		}

		if(typeListeners != null) {
			obj.extAddObjectListener(TYPE_LISTENER);
		}

		return obj;
	}

	public void extSetImplementationClass(Class implementationClass) {
		if(!(auxiliaryClauseImplClass == null ? auxiliaryClauseImplClass = loadClass("uk.ac.ucl.cs.slangta.jmi.impl.slang.AuxiliaryClause_Impl") : auxiliaryClauseImplClass)
				.isAssignableFrom(implementationClass)) {
			throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.AuxiliaryClause must extend AuxiliaryClause_Impl");
		}

		super.extSetImplementationClass(implementationClass);
	}

	/**
	 * Merges the error lists of every instance that refAllOfClass returns and gives null instead
	 * of an empty list. For example, three instances where one lacks its SLA yield a one-element
	 * list.
	 */
	public Collection refVerifyConstraints(boolean deepVerify) {
		Collection all = this.refAllOfClass();
		if(all != null) {
			ArrayList allErrors = new ArrayList();
			Iterator it = all.iterator();
			while(it.hasNext()) {
				RefObject ofClass = (RefObject) it.next();
				Collection errors = ofClass.refVerifyConstraints(deepVerify);
				if(errors != null) {
					allErrors.addAll(errors);
				}
			}
			return allErrors.isEmpty() ? null : allErrors;
		} else {
			return null;
		}
	}

	public void extCreateFromXMI(Map objects,List elements,Element element) {
	}

	public void extPopulateFromXMI(Map objects,List elements,Element element) {
	}

	public void extWriteToXMI(ExtObject extObject,Element element,boolean complete) {
	}

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError that keeps it as the
	 * cause, so the lazy cache assignments can run inside expressions.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ClassNotFoundEx) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ClassNotFoundEx);
		}
	}
}
