/*
 * Acts as the reflective factory for the service-definition metamodel type. The constructor picks
 * an implementation class, either from a system property or a default, and
 * extSetImplementationClass checks that it extends ServiceBehaviourRestrictionConditionClause_Impl
 * before passing it to the base class. createInstance then finds that class's four-argument
 * constructor by reflection, builds an instance wired to this factory and the caller's delegator,
 * and attaches default listeners. refVerifyConstraints gathers constraint errors across all
 * instances from refAllOfClass, static feature access throws, and the XMI hooks are empty.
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
import uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourRestrictionConditionClauseClass;

/**
 * The factory for <code>uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourRestrictionConditionClause</code> instances.
 */
public class ServiceBehaviourRestrictionConditionClause_ClassImpl extends ExtClassImpl implements ServiceBehaviourRestrictionConditionClauseClass {
	/**
	 * All three static-feature entry points throw UnsupportedOperationException unconditionally,
	 * since the type exposes no class-level attributes or operations to read, write or invoke.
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

	public ServiceBehaviourRestrictionConditionClause_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
		super(immediatePackage, metaObject);
		// The default implementation class
		String implementationClassName = System.getProperty(
			"uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourRestrictionConditionClause");
		// With no property set, the generated _Impl class is used; setting the property to the
		// name of a subclass of it lets that subclass be instantiated instead.
		if (implementationClassName == null) {
			implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.ServiceBehaviourRestrictionConditionClause_Impl";
		}
		// The call goes through this class's override, so a named class that does not extend
		// ServiceBehaviourRestrictionConditionClause_Impl makes construction fail with
		// IllegalArgumentException, while a name that cannot be loaded becomes a RuntimeException.
		try {
			extSetImplementationClass(Class.forName(implementationClassName));
		} catch (ClassNotFoundException cNFE) {
			throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourRestrictionConditionClause");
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
			// The parameter types are resolved lazily and cached in the static fields;
			// refObjectClass appears second and fourth, and by the fourth argument it is already
			// cached from the second, so the required shape is X(RefPackageImpl, RefObject,
			// RefClassImpl, RefObject).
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
		
		// Lookup failures above are only printed and leave cons null, so this check is what turns
		// a missing or inaccessible constructor into an exception naming the expected signature.
		if (cons == null) {
			throw new RuntimeException(new StringBuffer("Specified type '")
				.append(implementationClass.getCanonicalName())
				.append("' does not implement required constructor: ")
				.append("public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)").toString());
		}

		// The cast is expected to hold because extSetImplementationClass accepts only
		// ServiceBehaviourRestrictionConditionClause_Impl or its subclasses.
		ServiceBehaviourRestrictionConditionClause_Impl delegates = null;
		try {
			// Arguments follow the constructor's parameter order: inherited package, inherited
			// meta object, this factory as the RefClassImpl, then the delegator; any failure,
			// including one thrown inside the constructor, is printed and rethrown carrying only
			// its message.
			delegates = (ServiceBehaviourRestrictionConditionClause_Impl) cons.newInstance(
					IMMEDIATE_PACKAGE, META_OBJECT, this, delegator);
		} catch (Exception e) {
			e.printStackTrace(); 
			throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourRestrictionConditionClause: " + e.getMessage());
		}

		// Each default listener is attached only when its listener collection exists, so instances
		// created before any listener is registered carry none.
		if (classListeners != null) {
			delegates.extAddObjectListener(CLASS_LISTENER); // default class listener
		} 
		if (typeListeners != null) {
			delegates.extAddObjectListener(TYPE_LISTENER); // default type listener
		} 
		return delegates;
	} 

	public void extSetImplementationClass(Class implementationClass) {
		Class associatedClass = serviceBehaviourRestrictionConditionClauseImplClass == null ?
		serviceBehaviourRestrictionConditionClauseImplClass = classForName(
			"uk.ac.ucl.cs.slangta.jmi.impl.slang.ServiceBehaviourRestrictionConditionClause_Impl") : 
			serviceBehaviourRestrictionConditionClauseImplClass;
		
		// isAssignableFrom accepts the _Impl class itself and any subclass; anything else is
		// rejected before reaching the base class.
		if (!associatedClass.isAssignableFrom(implementationClass)) {
			throw new IllegalArgumentException("Implementations of " +		
				"uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourRestrictionConditionClause" +
				" must extend ServiceBehaviourRestrictionConditionClause_Impl");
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
        // Errors are appended in iteration order; for example, three instances returning null,
        // null and a two-element collection yield a list of those two errors, while no instances
        // or all-null results yield null rather than an empty collection.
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
	 * Class objects filled on first use by classForName and then shared by every instance of this
	 * factory class.
	 */
	static Class refPackageImplClass;
	static Class refObjectClass;
	static Class refClassImplClass;
	static Class serviceBehaviourRestrictionConditionClauseImplClass;
	/**
	 * Converts the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
	 * original as cause, so lookups can sit inside the conditional expressions above without a try
	 * block.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}		
}
