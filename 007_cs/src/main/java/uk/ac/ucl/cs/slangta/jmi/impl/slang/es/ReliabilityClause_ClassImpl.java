/*
 * Class-level proxy for the ReliabilityClause type. Construction picks an implementation class
 * from a system property, or uses ReliabilityClause_Impl by default, and insists that the class
 * extends ReliabilityClause_Impl. createInstance then builds instances reflectively through a
 * four-argument constructor and attaches the class and type listeners. refVerifyConstraints
 * gathers violations from every instance. Class objects are resolved lazily into static fields
 * through loadClass, and the class-level reflective accessors and XMI hooks do nothing useful.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;

import org.w3c.dom.Element;

import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityClauseClass;

/**
 * Class ::slang::es::ReliabilityClause
 */
public class ReliabilityClause_ClassImpl
	extends
		ExtClassImpl
	implements
		ReliabilityClauseClass
{

	/**
	 * Each class-level reflective accessor throws because attribute values exist only on
	 * instances.
	 */
	public Object refGetValue (String attributeName)
	{
		throw new UnsupportedOperationException("EMOF types have no static features");
	}
	public void refSetValue (String attributeName, Object value)
	{
		throw new UnsupportedOperationException("EMOF types have no static features");
	}
	public Object refInvokeOperation (String operationName, List args)
		throws RefException
	{
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	public ReliabilityClause_ClassImpl(RefPackageImpl immediatePackage, RefObject element)
	{
		super(immediatePackage, element);
		// The property name is the emofocl impl prefix joined to the interface's full name; if the
		// property is unset, the default implementation is used.
		String implementation = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl." + "uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityClause");
		if (implementation == null)
		{
			implementation = "uk.ac.ucl.cs.slangta.jmi.impl.slang.es.ReliabilityClause_Impl";
		}
		try
		{
			// This calls the overriding extSetImplementationClass, so a named class that does not
			// extend ReliabilityClause_Impl fails here with IllegalArgumentException.
			extSetImplementationClass(Class.forName(implementation));
		}
		catch (ClassNotFoundException cNFE)
		{
			throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityClause");
		}
	}

	protected RefObject createInstance(RefObject delegator)
	{
		Constructor constructor = null;
		try
		{
			// Looks up the (RefPackageImpl, RefObject, RefClassImpl, RefObject) constructor,
			// loading each parameter class only the first time. refObjectClass serves both
			// RefObject slots.
			constructor = implementationClass.getConstructor(refPackageImplClass == null ? (refPackageImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass, refObjectClass == null ? (refObjectClass = loadClass("javax.jmi.reflect.RefObject")) : refObjectClass, refClassImplClass == null ? (refClassImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass, refObjectClass == null ? (refObjectClass = loadClass("javax.jmi.reflect.RefObject")) : refObjectClass);
		}
		catch (NoSuchMethodException nSME)
		{
			nSME.printStackTrace();
		}
		catch (SecurityException sE)
		{
			sE.printStackTrace();
		}

		// The constructor stays null when the lookup failed, since those exceptions are only
		// printed, so control reaches the else branch.
		if (constructor != null)
		{
			ReliabilityClause_Impl obj = null;
			try
			{
				// The order is package, metamodel element, this proxy, delegator, matching the
				// ReliabilityClause_Impl constructor.
				obj =  (ReliabilityClause_Impl) constructor.newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, delegator);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityClause: " + e.getMessage());
			}
			// A listener is attached only when the matching listener collection has been created.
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
		else
		{
			throw new RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "' does not implement required constructor: public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
		}
	}

	/** Configures this proxy to use an implementation class other than the default.
	 * 	@param implementationClass Must be a class that extends ReliabilityClause_Impl.
	 */
	public void extSetImplementationClass(Class implementationClass)
	{
		// isAssignableFrom accepts ReliabilityClause_Impl itself or any subclass.
		if ((reliabilityClauseImplClass == null ? (reliabilityClauseImplClass = loadClass("uk.ac.ucl.cs.slangta.jmi.impl.slang.es.ReliabilityClause_Impl")) : reliabilityClauseImplClass).isAssignableFrom(implementationClass))
		{
			super.extSetImplementationClass(implementationClass);
		}
		else
		{
			throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityClause must extend ReliabilityClause_Impl");
		}
	}

	/** Performs a verification of all instances of uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityClause, returning an collection 
	 *  of any constraint violations. This method does not internally register the errors and a newly constructed list is returned 
	 *  each time. This collection must be examined to determine if the constraints are satisfied.
	 */
	public Collection refVerifyConstraints(boolean affectedInstances)
	{
		@SuppressWarnings("unchecked") Collection<RefObject> instances = refAllOfClass();
		if (instances != null)
		{
			// A fresh list is built on each call, and a null result from any instance adds
			// nothing.
			List errors = new ArrayList();
			Collection result = null;
			for (RefObject obj : instances)
			{
				result = obj.refVerifyConstraints(affectedInstances);
				if (result != null)
				{
					errors.addAll(result);
				}
			}
			// No violations yields null, not an empty list, and a null instance collection also
			// yields null, so callers must read null as satisfied.
			if (errors.isEmpty())
			{
				errors = null;
			}
			return errors;
		}
		return null;
	}

	/**
	 * XMI create, populate and write do nothing at class level.
	 */
	public void extCreateFromXMI(Map idMap, List waiting, Element triple)
	{
		// no-op
	}

	public void extPopulateFromXMI(Map idMap, List waiting, Element triple)
	{
		// no-op
	}
	
	public void extWriteToXMI(ExtObject extObject, Element triple, boolean writeComponents)
	{
		// no-op
	}

	// Lazily resolved classes for the implementation constructor lookup
	static Class refPackageImplClass;
	static Class refObjectClass;
	static Class refClassImplClass;
	static Class reliabilityClauseImplClass;
	/**
	 * Wraps ClassNotFoundException in an unchecked NoClassDefFoundError, with the cause kept, so
	 * the inline lazy-loading expressions need no try blocks.
	 */
	static
		Class loadClass(String name)
		{
			try
			{
				return Class.forName(name);
			}
			catch (ClassNotFoundException cNFE)
			{
				throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cNFE);
			}
		}
}
