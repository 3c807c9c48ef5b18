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
import uk.ac.ucl.cs.slangta.jmi.slang.es.ServiceUsageRecordAccuracyClauseClass;

/**
 * OCL derived class implementation extension.
 * This class has been created to override/extend the default class implementation.
 */
public class ServiceUsageRecordAccuracyClause_ClassImpl extends ExtClassImpl
	implements ServiceUsageRecordAccuracyClauseClass {

	/**
	 * @see javax.jmi.reflect.RefClass
	 */
	public Object refGetValue(String name)
		{
		// Every static feature access fails, whatever the name.
		throw new UnsupportedOperationException("EMOF types have no static features");
		}

	/**
	 * @see javax.jmi.reflect.RefClass
	 */
	public void refSetValue(String name, Object value)
		{
		throw new UnsupportedOperationException("EMOF types have no static features");
		}

	/**
	 * @see javax.jmi.reflect.RefClass
	 */
	public Object refInvokeOperation(String name, List args)
		throws RefException
		{
		throw new UnsupportedOperationException("EMOF types have no static features");
		}


	/**
	 * Constructor for Extended Class.
	 * This implementation will use an alternative implementation class, if uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.es.ServiceUsageRecordAccuracyClause exists as a system property.
	 * If not, it will attempt to use uk.ac.ucl.cs.slangta.jmi.impl.slang.es.ServiceUsageRecordAccuracyClause_Impl
	 */
	public ServiceUsageRecordAccuracyClause_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
		
		// Invoke default Constructor
		super(immediatePackage, metaObject);
		
		// Load Implementation Class
		String implClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.es.ServiceUsageRecordAccuracyClause",
			"uk.ac.ucl.cs.slangta.jmi.impl.slang.es.ServiceUsageRecordAccuracyClause_Impl");
		
		// Set Implementation Class
		try {
			// A class that exists but does not extend ServiceUsageRecordAccuracyClause_Impl fails
			// here with IllegalArgumentException, which escapes this constructor.
			extSetImplementationClass(Class.forName(implClassName));
		} catch (ClassNotFoundException e) {
			throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.es.ServiceUsageRecordAccuracyClause");
		}	
	}

	/**
	 * Create Implementation Instance.
	 * Instances of the implementation class are created using reflection, and so a constructor of the form
	 * <code>public X(RefPackageImpl, RefObject, RefClassImpl, RefObject, Set)</code>
	 * must be declared. If the desired constructor is not found, an exception is thrown.
	 */
	protected RefObject createInstance(RefObject delegator, Set superClasses) {
		Constructor constructor = null;
		try {
			// Parameter types must match, in order, the arguments passed to newInstance below;
			// RefObject appears twice, for the meta object and the delegator. Each Class is looked
			// up once and cached in its static field.
			constructor = implementationClass.getConstructor(new Class[] {
				(refPackageImplClass == null) ? (refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass, 
				(refObjectClass == null) ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass,
				(refClassImplClass == null) ? (refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass,
				(refObjectClass == null) ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass,
				(setClass == null) ? (setClass = classForName("java.util.Set")) : setClass
				});
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
		// The constructor stays null when the lookup failed; that failure was only printed above,
		// so it ends in the exception at the bottom.
		if (constructor != null) {
			ServiceUsageRecordAccuracyClause_Impl instance = null;		
			try {
				// The cast holds because extSetImplementationClass only accepts
				// ServiceUsageRecordAccuracyClause_Impl or a subclass of it.
				instance = (ServiceUsageRecordAccuracyClause_Impl)constructor.newInstance(new Object[] {
					IMMEDIATE_PACKAGE,
					META_OBJECT,
					this,
					delegator,
					superClasses
					});
			} catch (Exception e) {
				// Any reflective failure, including one thrown inside the implementation's
				// constructor, becomes a RuntimeException carrying only the message.
				e.printStackTrace();
				throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.es.ServiceUsageRecordAccuracyClause: " + e.getMessage());
			}
			// Hook up class listeners if necessary
			if (classListeners != null) {
				instance.extAddObjectListener(CLASS_LISTENER);
			}
			// Hook up class type Listeners
			if (typeListeners != null) {
				instance.extAddObjectListener(TYPE_LISTENER);
			}
			return instance;
		} else {
			throw new RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "' does not implement required constructor: "  +
				"public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
		}
	}

	/**
	 * Set Implementation Class for Extent.
	 * Asserts the provided implementation class extends Impl.
	 */
	public void extSetImplementationClass(Class implementationClass) {
		// isAssignableFrom accepts ServiceUsageRecordAccuracyClause_Impl itself as well as any
		// subclass.
		if (
				((serviceUsageRecordAccuracyClauseImplClass == null) ? (serviceUsageRecordAccuracyClauseImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.slang.es.ServiceUsageRecordAccuracyClause_Impl")) : serviceUsageRecordAccuracyClauseImplClass)
			.isAssignableFrom(implementationClass)
		) {
			super.extSetImplementationClass(implementationClass);	
		}
		else
		{
			throw new IllegalArgumentException("Implementations of " + "uk.ac.ucl.cs.slangta.jmi.slang.es.ServiceUsageRecordAccuracyClause" + " must extend ServiceUsageRecordAccuracyClause_Impl");
		}
	}

	/**
	 * Verify Constraints
	 * Iterates verifying constraints for each instance. Returns a list with all results if
	 * verification fails. If verification is ok, returns null.
	 */
	public Collection refVerifyConstraints(boolean deepVerify) {
		Collection all = refAllOfClass();
		if (all != null) {
			ArrayList allErrors = new ArrayList();
			for (Iterator it = all.iterator(); it.hasNext();) {
				RefObject object = (RefObject)it.next();
				// A null result from an instance means it has no errors.
				Collection errors = object.refVerifyConstraints(deepVerify);
				if (errors != null) {
					allErrors.addAll(errors);
				}
			}
			// Success is reported as null, never as an empty collection, so callers test for null.
			return allErrors.isEmpty() ? null : allErrors;		
		} else {
			return null;
		}
		}

	/**
	 * Post-Create Invocation.
	 * Empty implementation.
	 */
	public void extCreateFromXMI(Map xmiToRef, List polymorphic, Element extent) {
		}

	/**
	 * Post-Populate Invocation.
	 * Empty implementation.
	 */
	public void extPopulateFromXMI(Map xmiToRef, List polymorphic, Element extent) {
		}

	/**
	 * Post-Write XMI Invocation.
	 * Empty implementation.
	 */
	public void extWriteToXMI(ExtObject referent, Element parent, boolean writeComponents) {
		}
	static Class refPackageImplClass;
	static Class refObjectClass;
	static Class refClassImplClass;
	static Class setClass;
	static Class serviceUsageRecordAccuracyClauseImplClass;
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // The checked exception becomes an Error so the lookup can be used inline in
            // expressions; the original exception is kept as the cause.
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }

}
