/*
 * Acts as the reflective factory for the service-definition metamodel type, choosing and
 * validating an implementation class and creating instances of it. Construction reads an optional
 * system property, falls back to ServiceDefinition_Impl, and routes the choice through
 * extSetImplementationClass, which insists on a ServiceDefinition_Impl subclass. createInstance
 * looks up the required four-argument constructor, instantiates it with the inherited package and
 * meta object, this factory and a delegator, then adds default listeners. Constraint checking
 * walks every instance from refAllOfClass and merges their errors.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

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
import uk.ac.ucl.cs.slangta.jmi.slang.ServiceDefinitionClass;

/**
 * The factory for <code>uk.ac.ucl.cs.slangta.jmi.slang.ServiceDefinition</code> instances.
 */
public class ServiceDefinition_ClassImpl extends ExtClassImpl implements ServiceDefinitionClass {
	/**
	 * Every static-feature request throws UnsupportedOperationException; none of the three methods
	 * inspects its arguments.
	 */
	public Object refGetValue(String attrName) {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	public void refSetValue(String attrName, Object val) {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	public Object refInvokeOperation(String opName, List argList) throws RefException {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	public ServiceDefinition_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
		super(immediatePackage, metaObject);
		// The default implementation class
		String implementationClassName = System.getProperty(
			"uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.ServiceDefinition");
		// A property value replaces the default name, so a custom subclass of
		// ServiceDefinition_Impl can be supplied without changing this code.
		if (implementationClassName == null) {
			implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.ServiceDefinition_Impl";
		}
		// Because this invokes the subclass-checking override, an unsuitable class fails here with
		// IllegalArgumentException, and an unloadable name is reported as a RuntimeException
		// naming the type.
		try {
			extSetImplementationClass(Class.forName(implementationClassName));
		} catch (ClassNotFoundException cNFE) {
			throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.ServiceDefinition");
		}
	}

	/** 
	 * Creates an instance of the implementation class with a delegator and corresponding meta object.
	 * <code> 
	 * 		delegates = new <implementation-class>(<refimpl-package-class>, 
	 * 			<refclass-obj>, this, r)
	 * </code>
	 * 
	 * @param delegator The reference (instance) to which delegates calls.
	 * 
	 * @return The newly created instance.
	 */
	protected RefObject createInstance(RefObject delegator) {
		Constructor cons = null;  

		try {
			// Parameter classes are cached on first lookup; the second refObjectClass argument
			// reuses the value cached while evaluating the second position.
			cons = implementationClass.getConstructor( 
					refPackageImplClass == null ? refPackageImplClass = classForName(
					"uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl") : refPackageImplClass, 
					refObjectClass == null ? refObjectClass = classForName(
					"javax.jmi.reflect.RefObject") : refObjectClass, 
					refClassImplClass == null ? refClassImplClass = classForName(
					"uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl") : refClassImplClass, 
					refObjectClass == null ? refObjectClass = classForName(
					"javax.jmi.reflect.RefObject") : refObjectClass);
		} catch (NoSuchMethodException nSME) {
			nSME.printStackTrace();
		} catch (SecurityException sE) {
			sE.printStackTrace();
		}
		
		// NoSuchMethodException and SecurityException are only printed, so a null cons here is the
		// sole signal that the constructor lookup failed.
		if (cons == null) {
			throw new RuntimeException(new StringBuffer("Specified type '")
				.append(implementationClass.getCanonicalName())
				.append("' does not implement required constructor: ")
				.append("public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)").toString());
		}

		// Casting is expected to succeed because only ServiceDefinition_Impl or its subclasses
		// pass extSetImplementationClass.
		ServiceDefinition_Impl delegates = null;
		try {
			// Any reflective failure, whether instantiation, access or an exception inside the
			// constructor, is printed, then wrapped in a RuntimeException holding only the message
			// text.
			delegates = (ServiceDefinition_Impl) cons.newInstance(
					IMMEDIATE_PACKAGE, META_OBJECT, this, delegator);
		} catch (Exception e) {
			e.printStackTrace(); 
			throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.ServiceDefinition: " + e.getMessage());
		}

		// Listeners are added per instance, and only when the inherited class or type listener
		// collections are non-null.
		if (classListeners != null) {
			delegates.extAddObjectListener(CLASS_LISTENER); // default class listener
		} 
		if (typeListeners != null) {
			delegates.extAddObjectListener(TYPE_LISTENER); // default type listener
		} 
		return delegates;
	} 

	public void extSetImplementationClass(Class implementationClass) {
		Class associatedClass = serviceDefinitionImplClass == null ?
		serviceDefinitionImplClass = classForName(
			"uk.ac.ucl.cs.slangta.jmi.impl.slang.ServiceDefinition_Impl") : 
			serviceDefinitionImplClass;
		
		// Rejects, for example, a property naming a class unrelated to ServiceDefinition_Impl,
		// before the base class sees it.
		if (!associatedClass.isAssignableFrom(implementationClass)) {
			throw new IllegalArgumentException("Implementations of " +		
				"uk.ac.ucl.cs.slangta.jmi.slang.ServiceDefinition" +
				" must extend ServiceDefinition_Impl");
		}
		super.extSetImplementationClass(implementationClass);
	}
	
	/**
	 * Calls {@link javax.jmi.reflect.RefObject#refVerifyConstraints
	 * RefObject.refVerifyConstraints()} on all instances.
	 * 
	 * @param deepVerify Passed on to each instance.
	 * 
	 * @return Returns all errors that were found on invoking
	 *         <code>refVerifyConstraints</code> on any of the objects. If no
	 *         objects were found or no errors occured, null returns.
	 * 
	 * @see javax.jmi.reflect.RefObject#refVerifyConstraints(boolean)
	 */
    public Collection refVerifyConstraints(boolean deepVerify) {    
        // A null from refAllOfClass or an empty merged list both produce null, so callers test for
        // null, not emptiness; for example, two instances returning one and two errors give a
        // three-element list.
        Collection all = refAllOfClass();
        
        if(all != null) {
            ArrayList allErrors = new ArrayList();
            
        	for(Iterator iter = all.iterator(); iter.hasNext();) {
				Collection errors = ((RefObject)iter.next()).refVerifyConstraints(deepVerify);
				if(errors != null) allErrors.addAll(errors);
			}
        	
            return allErrors.isEmpty() ? null : allErrors;
        }
        
        return null;
    }
               
	/**
	 * @inheritDoc
	 */
	public void  extCreateFromXMI(Map refObjects, List work, Element xmiRep) {
	}
	
	/**
	 * @inheritDoc
	 */
	public void extPopulateFromXMI(Map refObjects, List work, Element xmiRep) {
	}				
	
	
	/**
	 * @inheritDoc
	 */
	public void extWriteToXMI(ExtObject extObj, Element xmiElement, boolean closure) {
	}

	
	/**
	 * Lazily initialised Class caches, shared by every ServiceDefinition_ClassImpl instance.
	 */
	static Class refPackageImplClass;
	static Class refObjectClass;
	static Class refClassImplClass;
	static Class serviceDefinitionImplClass;
	/**
	 * Wraps Class.forName so a missing class surfaces as NoClassDefFoundError, which is unchecked
	 * and keeps the cause attached.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}		
}
