/*
 * Acts as the class proxy for InputThroughputConditionClause objects: it picks the implementation
 * class, creates instances reflectively and checks constraints across all of them. The constructor
 * reads the implementation class name from a system property, falling back to
 * InputThroughputConditionClause_Impl, and registers it through extSetImplementationClass, which
 * accepts only that class or its subclasses. createInstance then calls the chosen class's
 * five-argument constructor with this proxy's package and meta-object and attaches listeners.
 * Static feature access always throws, and the XMI hooks do nothing.
 */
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
import uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputConditionClauseClass;

/**
 * Implementation class for uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputConditionClause
 * 
 */
public class InputThroughputConditionClause_ClassImpl extends ExtClassImpl implements InputThroughputConditionClauseClass {

	/**
	 * Lazily loaded Class objects shared across instances, used to build the constructor signature
	 * and the subclass check.
	 */
	static Class refPackageImplClass;
	static Class refObjectClass;
	static Class refClassImplClass;
	static Class setClass;
	static Class inputThroughputConditionClauseImplClass;

	/**
	 * @see javax.jmi.reflect.RefClass#refGetValue(java.lang.String)
	 */
	@Override
	public Object refGetValue(String attrName) {
		// Each of these three calls fails with UnsupportedOperationException whatever its
		// arguments.
		throw new UnsupportedOperationException("EMOF types have no static features");
	}
	
	/**
	 * @see javax.jmi.reflect.RefClass#refSetValue(java.lang.String, java.lang.Object)
	 */
	@Override
	public void refSetValue(String attrName, Object value) {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	/**
	 * @see javax.jmi.reflect.RefClass#refInvokeOperation(java.lang.String, java.util.List)
	 */
	@Override
	public Object refInvokeOperation(String operName, List args) throws RefException {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	public InputThroughputConditionClause_ClassImpl(RefPackageImpl owningPackage,RefObject metaClass)
	{
		super(owningPackage,metaClass);
		
		/**
		The implementation class may be overridden by a system property; otherwise
		InputThroughputConditionClause_Impl is registered.
		* */
		String implClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputConditionClause");
		// A missing property selects the default implementation; a named class that does not
		// extend it is rejected by extSetImplementationClass with IllegalArgumentException.
		if (implClassName == null)
		{
			implClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.es.InputThroughputConditionClause_Impl";
		}
		try
        {
            extSetImplementationClass(Class.forName(implClassName));
        } 
		catch(ClassNotFoundException cNFE)
        {
            throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputConditionClause");
        }
	}
   
    /**
    * Subclasses of ExtClassImpl must provide an implementation of this method which creates
     * instances of the object implementation appropriate to the class in which it is found,
     * and calls the constructor of the object implementation with the signature defined here.
     */
    protected RefObject createInstance(RefObject delegator,Set superClasses)
    {
        Constructor construct = null;
        try
        {
            // The signature is (RefPackageImpl, RefObject, RefClassImpl, RefObject, Set), in the
            // same order as the arguments to newInstance below.
            construct = implementationClass.getConstructor( refPackageImplClass == null ? refPackageImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl") : refPackageImplClass, refObjectClass == null ? refObjectClass = loadClass("javax.jmi.reflect.RefObject") : refObjectClass, refClassImplClass == null ? refClassImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl") : refClassImplClass, refObjectClass == null ? refObjectClass = loadClass("javax.jmi.reflect.RefObject") : refObjectClass, setClass == null ? setClass = loadClass("java.util.Set") : setClass );
        } 
        catch(NoSuchMethodException nSME)
        {
            // Lookup failures are printed and leave construct null, which the next check turns
            // into a RuntimeException.
            nSME.printStackTrace();
        } 
        catch(SecurityException sE)
        {
            sE.printStackTrace();
        }
        
        if (construct == null)
        {
            throw new RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "' does not implement required constructor: public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
        }
            
        InputThroughputConditionClause_Impl obj = null;
        try
        {
            // Arguments go in by position: the proxy's package, its meta-object, this proxy, the
            // delegator and the shared super-class set.
            obj = (InputThroughputConditionClause_Impl)construct.newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses );
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // Any construction failure, including one thrown inside the implementation's
            // constructor, is printed and rethrown as a RuntimeException carrying only its
            // message.
            throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputConditionClause: " + e.getMessage());
        }

        // Each listener kind is attached only when its list is non-null.
        if (classListeners != null) {
			obj.extAddObjectListener(CLASS_LISTENER);
		}
		if (typeListeners != null) {
			obj.extAddObjectListener(TYPE_LISTENER);
		}
		
		
      
        return obj;
    }

	/**
     * Set the class of implementations of this type, checking that it extends
     * InputThroughputConditionClause_Impl.
     * @param implClass The java class to be used as an impl class for this type.
     */
    public void extSetImplementationClass(Class implClass)
    {
        // isAssignableFrom accepts InputThroughputConditionClause_Impl itself and any subclass of
        // it.
        if (!(inputThroughputConditionClauseImplClass == null ? inputThroughputConditionClauseImplClass = loadClass("uk.ac.ucl.cs.slangta.jmi.impl.slang.es.InputThroughputConditionClause_Impl") : inputThroughputConditionClauseImplClass).isAssignableFrom(implClass))
           throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputConditionClause must extend InputThroughputConditionClause_Impl");
            
        super.extSetImplementationClass(implClass);
    }

	public Collection refVerifyConstraints(boolean recurse)
	{
		Collection objects = this.refAllOfClass();
		// When refAllOfClass gives null, null is returned without checking anything.
		if (objects == null)
			return null;

		ArrayList allErrors = new ArrayList();
		Iterator it = objects.iterator();
		while(it.hasNext())
		{
			RefObject object = (RefObject)it.next();
			Collection errors = object.refVerifyConstraints(recurse);
			if (errors != null)
				allErrors.addAll(errors);
		}
		
		// Null signals that no instance reported errors.
		return allErrors.isEmpty()? null : allErrors;
	}

	/**
	 * Reading from and writing to XMI leave their arguments untouched for this type.
	 */
	public void extCreateFromXMI(Map myObjs,List scope,Element elem)
	{
	}
	
	public void extPopulateFromXMI(Map myObjs, List scope,
			Element elem) {
	}

	public void extWriteToXMI(ExtObject obj, Element element,
			boolean inComposite) {
		return;
		
	}
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
