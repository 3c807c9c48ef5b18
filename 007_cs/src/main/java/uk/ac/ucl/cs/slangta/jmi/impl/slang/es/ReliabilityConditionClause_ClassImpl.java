/*
 * Serves as the class proxy for ReliabilityConditionClause objects: it chooses an implementation
 * class, builds instances of it by reflection, and gathers constraint checks across all instances.
 * The constructor reads the implementation class name from a system property and falls back to
 * ReliabilityConditionClause_Impl. It passes the class through extSetImplementationClass, which
 * rejects any class that does not extend ReliabilityConditionClause_Impl. createInstance relies on
 * that check when it casts each new object, attaches listeners to it and returns it. Class objects
 * used for reflection are looked up through class$ and cached in static fields.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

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
import uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityConditionClauseClass;

public class ReliabilityConditionClause_ClassImpl extends ExtClassImpl implements
		ReliabilityConditionClauseClass {

  /**
   * Static features are not supported by EMOF types.
   * 
   * @throws UnsupportedOperationException
   */
  public Object refGetValue(String featureName)
  {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }
   
  /**
   * Static features are not supported by EMOF types.
   * 
   * @throws UnsupportedOperationException
   */
  public void refSetValue(String featureName, Object value)
  {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }
   
  /**
   * Static operations are not supported by EMOF types.
   * 
   * @throws UnsupportedOperationException
   */
  public Object refInvokeOperation(String requestedOperation, List args) throws RefException
  {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }

	public ReliabilityConditionClause_ClassImpl(RefPackageImpl aContainer, RefObject metaObject) {
		super(aContainer, metaObject);
		
		// set the implementation class to be used when creating a delegate
		String className = System
				.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityConditionClause");
		// If the property is not set, the default implementation is used; if it is set, it may
		// name any subclass of ReliabilityConditionClause_Impl.
		if (className == null)	className = "uk.ac.ucl.cs.slangta.jmi.impl.slang.es.ReliabilityConditionClause_Impl";
		
		try {
			// This call goes through the override below, so a class that is found but does not
			// extend ReliabilityConditionClause_Impl fails with IllegalArgumentException rather
			// than the RuntimeException below.
			extSetImplementationClass(Class.forName(className));
		} catch (ClassNotFoundException e3) {
			throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityConditionClause");
		}
	}

	protected RefObject createInstance(RefObject delegator) {
		Constructor c = null;
		
		try {
			// The required signature is (RefPackageImpl, RefObject, RefClassImpl, RefObject),
			// which ReliabilityConditionClause_Impl's constructor matches; each Class is resolved
			// on first use and cached in the static fields at the end of the class.
			c = implementationClass.getConstructor(new Class[] {
					classRefPackageImpl == null ? (classRefPackageImpl = class$("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : classRefPackageImpl,
					classRefObject == null ? (classRefObject = class$("javax.jmi.reflect.RefObject")) : classRefObject,
					classRefClassImpl == null ? (classRefClassImpl = class$("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : classRefClassImpl,
					classRefObject == null ? (classRefObject = class$("javax.jmi.reflect.RefObject")) : classRefObject
			});
		} catch (NoSuchMethodException e4) {			
			// Lookup failures are only printed here, so the null check below reports them as a
			// single RuntimeException that names the required constructor.
			e4.printStackTrace();
		} catch (SecurityException e5) {
			e5.printStackTrace();
		}

		if (c == null)
			throw new RuntimeException("Specified type '"
					+ implementationClass.getCanonicalName()
					+ "' does not implement required constructor: "
					+ "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");

		ReliabilityConditionClause_Impl delegate = null;
		
		try {
			// Arguments follow the constructor's order: owning package, metaclass object, this
			// proxy, then the delegator, which the implementation replaces with itself when it is
			// null.
			delegate = (ReliabilityConditionClause_Impl) c.newInstance(new Object[] {
					IMMEDIATE_PACKAGE, META_OBJECT, this, delegator
			});
		} catch (Exception e2) {
			// Any failure inside the constructor, and a failed cast, is rethrown as a
			// RuntimeException that carries only the cause's message.
			e2.printStackTrace();
			throw new RuntimeException(
					"Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityConditionClause: "
							+ e2.getMessage());
		}

		// register the listeners
		if (classListeners != null) { // add the class listener
			// Each listener is attached only when its matching listener collection exists.
			delegate.extAddObjectListener(CLASS_LISTENER);
		}
		if (typeListeners != null) { // add the type listener
			delegate.extAddObjectListener(TYPE_LISTENER);
		}
		return delegate;
	}

	public void extSetImplementationClass(Class impl)
	{
		// isAssignableFrom accepts the default class itself as well as any subclass of it.
		if (!(classReliabilityConditionClauseImpl == null ? (classReliabilityConditionClauseImpl = class$("uk.ac.ucl.cs.slangta.jmi.impl.slang.es.ReliabilityConditionClause_Impl")) : classReliabilityConditionClauseImpl).isAssignableFrom(impl))
			throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityConditionClause must extend ReliabilityConditionClause_Impl");
		super.extSetImplementationClass(impl);
	}

  // Implementation of Interface 'RefClass'
  
  public Collection refVerifyConstraints(boolean recursive) {

		// The violations of all instances are merged into one list; a null from refAllOfClass and
		// a run that finds no violations both return null rather than an empty collection.
		Collection instances = refAllOfClass();
		if(instances != null){
  	  ArrayList constraintViolations = new ArrayList();
  	  Iterator iter = instances.iterator();
  	  while(iter.hasNext()){
  	  	RefObject instance = (RefObject)iter.next();
  	  	Collection temp = instance.refVerifyConstraints(recursive);
  	  	if(temp != null) constraintViolations.addAll(temp);
  	  }
  	  
  	  return constraintViolations.isEmpty() ? null : constraintViolations;
  	} 
  	
  	return null;
	}

	// Implementation of 'object factory' methods
	public void extCreateFromXMI(Map identifierMap, List objectList,
			Element objectElem) {
	}

	public void extPopulateFromXMI(Map identifierMap, List objectList,
			Element objectElem) {
	}

	public void extWriteToXMI(ExtObject extObject, Element classifierElement,
			boolean recursive) {
	}

	/**
	 * A missing class becomes a NoClassDefFoundError, with the original ClassNotFoundException
	 * kept as its cause.
	 */
	static Class class$(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e1) {
			throw (NoClassDefFoundError) (new NoClassDefFoundError().initCause(e1));
		}
	}

	/**
	 * These caches are filled lazily by the conditional expressions that call class$.
	 */
	static Class classRefPackageImpl;
	static Class classRefObject;
	static Class classRefClassImpl;
	static Class classReliabilityConditionClauseImpl;
}
