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

import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl;
import uk.ac.ucl.cs.slangta.jmi.slang.TerminationReportAccuracyClauseClass;

/** Reflective class proxy for TerminationReportAccuracyClause.
 *  Instances are created from the implementation class named by a system property,
 *  falling back to TerminationReportAccuracyClause_Impl. */
public class TerminationReportAccuracyClause_ClassImpl extends ExtClassImpl implements TerminationReportAccuracyClauseClass {
	/** Class constructor.  */
	public TerminationReportAccuracyClause_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
		super(immediatePackage, metaObject);
		
		// Retrieve the implementation class for this type, using system properties.
		String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl." + "uk.ac.ucl.cs.slangta.jmi.slang.TerminationReportAccuracyClause");
		// An unset property selects the default implementation; a set one may name any subclass of
		// it.
		if (implementationClassName == null) {
			implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.TerminationReportAccuracyClause_Impl";
		}
		
		try {
			// Only ClassNotFoundException is translated here. A class that loads but fails the
			// subtype check propagates IllegalArgumentException from extSetImplementationClass.
			extSetImplementationClass(Class.forName(implementationClassName));
		} catch (ClassNotFoundException _x) {
			// The specified implementation class could not be located.
			throw new RuntimeException("No implementation class found for type: " + "uk.ac.ucl.cs.slangta.jmi.slang.TerminationReportAccuracyClause");
		}
	}
	
	// Lazily resolved classes used for the implementation constructor lookup.
	static Class refPackageImplClass = null;
	static Class refObjectClass = null;
	static Class refClassImplClass = null;
	static Class setClass = null;
	static Class implClass = null;
	
	
	/**
	 * This type has no class-level features, so reflective static access always fails.
	 */
	public Object refGetValue(String name) {
		throw new UnsupportedOperationException("EMOF types have no " +
			"static features");
	}
	
	public void refSetValue(String name, Object element) {
		throw new UnsupportedOperationException("EMOF types have no " +
			"static features");
	}
	
	public Object refInvokeOperation(String name, List argumentValues) throws RefException {
		throw new UnsupportedOperationException("EMOF types have no " +
			"static features");
	}
	
	/** Create an instance of base implementation class for this type.
	 *  @param delegator a proxy class to use (instead of base implementation).
	 *  @param superClasses a set containing reflective classes of super classes.
	 *  @return object instance for this type. */
	protected RefObject createInstance(RefObject delegator, Set superClasses) {
		Constructor constructor = null;
	
		try {
			// The constructor must take exactly (RefPackageImpl, RefObject, RefClassImpl,
			// RefObject, Set) in this order. Each Class is resolved once and then cached in the
			// static fields, and refObjectClass serves both RefObject slots.
			constructor = implementationClass.getConstructor(new Class[] { refPackageImplClass==null?(refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")):refPackageImplClass, refObjectClass==null?(refObjectClass = classForName("javax.jmi.reflect.RefObject")):refObjectClass, refClassImplClass==null?(refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")):refClassImplClass, refObjectClass==null?(refObjectClass = classForName("javax.jmi.reflect.RefObject")):refObjectClass, setClass==null?(setClass = classForName("java.util.Set")):setClass });
		} catch (NoSuchMethodException _x) {
			_x.printStackTrace();
		} catch (SecurityException _x) {
			_x.printStackTrace();
		}
		// getConstructor never returns null, so constructor is null only when the lookup threw and
		// its exception was printed above.
		if (constructor == null) {
			throw new RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "' does not implement required constructor: " + "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
		}
		
		TerminationReportAccuracyClause_Impl obj = null;
		
		try {
			// Argument order must stay aligned with the parameter types looked up above.
			obj = (TerminationReportAccuracyClause_Impl) constructor.newInstance(new Object[] { IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses });
		}
		catch (Exception _x) {
			_x.printStackTrace();
			throw new RuntimeException("Exception whilst instantiating implementation for " + "uk.ac.ucl.cs.slangta.jmi.slang.TerminationReportAccuracyClause: " + _x.getMessage());
		}
		
		
		// Register dynamically generated internal listeners if required.
		if (classListeners != null) {
			// Listeners are attached only when the matching listener collection exists on this
			// class proxy.
			obj.extAddObjectListener(CLASS_LISTENER);
		}
		if (typeListeners != null) {
			obj.extAddObjectListener(TYPE_LISTENER);
		}
		
		return obj;
	}
	
	public void extSetImplementationClass(Class implementationClass) {		
		// Subclasses of TerminationReportAccuracyClause_Impl are accepted too. This check is what
		// makes the cast in createInstance hold, and a rejected class raises
		// IllegalArgumentException.
		if (!(implClass==null?(implClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.slang.TerminationReportAccuracyClause_Impl")):implClass).isAssignableFrom(implementationClass)) {
			throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.TerminationReportAccuracyClause must extend TerminationReportAccuracyClause_Impl");
		}
		super.extSetImplementationClass(implementationClass);
	}
	
	/** Verify object constraints and return if violated.
	 *  @param deepVerification if true do a deep verification.
	 *  @return a collection of ConstraintViolationException objects. */
	public java.util.Collection refVerifyConstraints(boolean deepVerification) {
		final Collection _allOfClass = refAllOfClass();
		
		if (_allOfClass != null) {
			final List allErrors = new ArrayList();
			
			// Constrain all instances of this class type.
			for (Iterator i = _allOfClass.iterator(); i.hasNext();) {
				RefObject instance = (RefObject)i.next();
				
				final Collection result = instance.refVerifyConstraints(deepVerification);
				if (result != null) {
					allErrors.addAll(result);
				}
			}
			
			// Returns null, not an empty list, when no instance reports a violation; the same
			// holds when refAllOfClass returns null.
			return (allErrors.isEmpty()?null:allErrors);
		}
	
		return null;
	}
	

	
	
	
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	//
	// Implementation
	//
	//+++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
	
	
	
	public void extCreateFromXMI(final Map typeMap, final java.util.List result, final org.w3c.dom.Element value) {}
	
	
	public void extPopulateFromXMI(final Map typeMap, final List result, final org.w3c.dom.Element value) {}
	
	
	public void extWriteToXMI(final uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject o, final org.w3c.dom.Element xmi, final boolean writeComposites) {}
	
	
	/**
	 * Wraps the checked ClassNotFoundException in NoClassDefFoundError, keeping it as the cause,
	 * so the lookup can be used inline in expressions without a throws clause.
	 */
	static Class classForName(String name) {
			try {
				return Class.forName(name);
			} catch (ClassNotFoundException x) {
				throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(x);
			}
	}
	
}
