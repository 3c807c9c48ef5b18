/*
 * Acts as the class proxy for SlidingPenaltyClause. The constructor picks the implementation class
 * from a system property, falling back to SlidingPenaltyClause_Impl. createInstance builds
 * instances reflectively through that class's five-argument constructor and attaches class and
 * type listeners when they exist. extSetImplementationClass accepts only subclasses of
 * SlidingPenaltyClause_Impl, and refVerifyConstraints merges the errors of every instance. Static
 * feature access throws, and the XMI hooks do nothing.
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
import uk.ac.ucl.cs.slangta.jmi.slang.SlidingPenaltyClauseClass;

public class SlidingPenaltyClause_ClassImpl extends ExtClassImpl implements SlidingPenaltyClauseClass{

	public Object refGetValue(String featureName) {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	
	
	public void refSetValue(String featureName, Object value) {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	
	
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException{
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	
	
	
    public SlidingPenaltyClause_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
		super(immediatePackage, metaObject);
		// The property key is the fixed prefix followed by the interface name. Because the chosen
		// class passes through extSetImplementationClass, it must extend
		// SlidingPenaltyClause_Impl, or an IllegalArgumentException follows.
		String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl." + "uk.ac.ucl.cs.slangta.jmi.slang.SlidingPenaltyClause");
		if(implementationClassName == null) implementationClassName =  "uk.ac.ucl.cs.slangta.jmi.impl.slang.SlidingPenaltyClause_Impl";
		try {
			extSetImplementationClass( Class.forName(implementationClassName));
		} catch (ClassNotFoundException cNFE){
			// The ClassNotFoundException is not attached as the cause of the thrown
			// RuntimeException.
			throw new RuntimeException(	"No implementation class found for type: " + "uk.ac.ucl.cs.slangta.jmi.slang.SlidingPenaltyClause");
		}
	}

    

	

	
	
	/*
		Instance factory [will create delegates].
	*/
	
	
	//Static constructor parameters
	static Class refPackageImplClass;
	/**
	 * These parameter types are looked up on first use and cached. refObjectClass serves both the
	 * metaobject and the delegator positions.
	 */
	static Class refObjectClass;
	static Class refClassImplClass;
	static Class setClass;

	@SuppressWarnings("unchecked")
	protected RefObject createInstance(RefObject delegator, Set superClasses) {
		
		Constructor constructor = null;
		try {
			
			
			// The signature sought is (RefPackageImpl, RefObject, RefClassImpl, RefObject, Set),
			// in that order.
			constructor = implementationClass.getConstructor(
			new Class[]{
				refPackageImplClass == null ? (refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass
				,
				refObjectClass == null ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass
				,
				refClassImplClass == null ? (refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass
				,
				refObjectClass == null ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass
				,
				setClass == null ? (setClass = classForName("java.util.Set")) : setClass

				}
			);
			
		} catch(NoSuchMethodException nSME){
			// A missing constructor is only printed here; the null check below turns it into a
			// RuntimeException.
			nSME.printStackTrace();
		} catch(SecurityException sE){
			sE.printStackTrace();
		}
		
		if(constructor == null) throw new RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "' does not implement required constructor: public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
		
		SlidingPenaltyClause_Impl obj = null;
		try {
			// This proxy is passed as the class argument, together with the delegator and the
			// shared superClasses set the instance uses to avoid duplicate delegates.
			obj = (SlidingPenaltyClause_Impl) constructor.newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.SlidingPenaltyClause: " + e.getMessage());
		} 
		
		// A listener is attached only when listeners are registered on this class or its type.
		if (classListeners != null) obj.extAddObjectListener(CLASS_LISTENER);
		if (typeListeners != null) obj.extAddObjectListener(TYPE_LISTENER);
		
		return obj;
	}

	 @SuppressWarnings("unchecked")
	public void extSetImplementationClass(Class implementationClass) {
		// The cached SlidingPenaltyClause_Impl class is loaded on first call, and any class that
		// does not extend it is refused.
		if (!(slidingPenaltyClauseImplClass == null ? (slidingPenaltyClauseImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.slang.SlidingPenaltyClause_Impl")) : slidingPenaltyClauseImplClass).isAssignableFrom(implementationClass)) throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.SlidingPenaltyClause must extend SlidingPenaltyClause_Impl");
		super.extSetImplementationClass(implementationClass);
	}
	
	static Class slidingPenaltyClauseImplClass;
    
	
	
	
	public Collection refVerifyConstraints(boolean deepVerify){
		// Returns null when refAllOfClass yields null or when no instance reports errors;
		// otherwise returns all instance errors merged.
		Collection all = refAllOfClass();
		if (all != null){
			ArrayList allErrors = new ArrayList();
		
		Iterator it = all.iterator();
		while (it.hasNext()){
			RefObject ofClass = (RefObject)it.next();
			Collection errors = ofClass.refVerifyConstraints(deepVerify);
			if (errors != null) allErrors.addAll(errors);
		}

		return allErrors.isEmpty() ? null : allErrors;
		} else
			return  null;
	}
	

	
	

	
	
	
	public void extCreateFromXMI(Map objects, List elements, Element element){}

	public void extPopulateFromXMI(Map objects, List elements, Element element){}

	public void extWriteToXMI(ExtObject extObject, Element parent, boolean writeComponents){}
	

	static Class classForName(String className){
        try {
            return Class.forName(className);
        } catch(ClassNotFoundException cNFE){
            // The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError with
            // its cause kept, so the lookups can run inline within expressions.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cNFE);
        }
    }
}
