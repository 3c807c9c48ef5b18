/*
 * Acts as the class proxy for TerminationByReportMutuallyMonitorableAdministrationClause objects:
 * it chooses the Java implementation class, builds instances reflectively and verifies constraints
 * across all of its instances. The constructor reads a system property naming the implementation
 * and falls back to TerminationByReportMutuallyMonitorableAdministrationClause_Impl;
 * extSetImplementationClass rejects any class that does not extend that default. createInstance
 * looks up a five-argument constructor, passes it the package, meta-object, this proxy, the
 * delegator and the shared superClasses set, then attaches class and type listeners when any
 * exist. The parameter types are cached in static fields filled lazily through loadClass.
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
import uk.ac.ucl.cs.slangta.jmi.slang.TerminationByReportMutuallyMonitorableAdministrationClauseClass;

/**
 * This class implements the delegate for the class TerminationByReportMutuallyMonitorableAdministrationClauseClass.
 *
 * The implementation class of instances can be replaced through a system property; it must
 * extend TerminationByReportMutuallyMonitorableAdministrationClause_Impl and expose a constructor with
 * the following arguments: (RefPackageImpl, RefObject, RefClassImpl, RefObject, Set)
 */
public class TerminationByReportMutuallyMonitorableAdministrationClause_ClassImpl extends ExtClassImpl implements TerminationByReportMutuallyMonitorableAdministrationClauseClass
{
  // cached classes, loaded on first use
  static Class refPackageImplClass;
  /**
   * These fields are shared by all proxies of this class and are filled on the first
   * createInstance. refObjectClass serves both the metaObject parameter and the delegator
   * parameter.
   */
  static Class refObjectClass;
  static Class refClassImplClass;
  static Class setClass;
  static Class implClass;

  
  // Static feature implementation

	/**
	 *	Static features are not supported
   */

   public Object refGetValue(String featureName)
   {
      throw new UnsupportedOperationException("EMOF types have no static features");
   }

   public void refSetValue(String featureName, Object value)
   {
      throw new UnsupportedOperationException("EMOF types have no static features");
   }

   public Object refInvokeOperation(String requestedOperation, List args) throws RefException
   {
      throw new UnsupportedOperationException("EMOF types have no static features");
   }

  public  TerminationByReportMutuallyMonitorableAdministrationClause_ClassImpl(RefPackageImpl immediatePackage,
															  RefObject metaObject)
  {
    super(immediatePackage, metaObject);

    // A system property keyed by the interface's qualified name can substitute a subclass. Without
    // it, the default _Impl class is used.
    String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.TerminationByReportMutuallyMonitorableAdministrationClause");

		if (implementationClassName == null)
		{
			implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.TerminationByReportMutuallyMonitorableAdministrationClause_Impl";
		}

		try
		{
			Class cl = Class.forName(implementationClassName);

			// This call goes through the overriding extSetImplementationClass. A configured class
			// that does not extend the default _Impl therefore fails with
			// IllegalArgumentException, while an unknown class name fails with RuntimeException.
			this.extSetImplementationClass(cl);
		}
		catch (ClassNotFoundException e)
		{
			throw new RuntimeException("No implementation class found for type: " + "uk.ac.ucl.cs.slangta.jmi.slang.TerminationByReportMutuallyMonitorableAdministrationClause");
		}


  }

       protected RefObject createInstance(RefObject delegator, Set superClasses)
    {


	Constructor constructor = null;
        TerminationByReportMutuallyMonitorableAdministrationClause_Impl obj = null;

        try {

	    // Each parameter type is loaded once and kept in its static field. The order must match
	    // the constructor (RefPackageImpl, RefObject, RefClassImpl, RefObject, Set).
	    constructor = implementationClass.getConstructor(
																				(refPackageImplClass == null ? (refPackageImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")): refPackageImplClass),
																				(refObjectClass == null ? (refObjectClass = loadClass("javax.jmi.reflect.RefObject")): refObjectClass),
																				(refClassImplClass == null ? (refClassImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")): refClassImplClass),
																				(refObjectClass == null ? (refObjectClass = loadClass("javax.jmi.reflect.RefObject")): refObjectClass),
																				(setClass == null ? (setClass = loadClass("java.util.Set")): setClass) );

	} catch (NoSuchMethodException nSME) {
	    // Lookup failures are only printed. constructor stays null, and the check below turns that
	    // into a RuntimeException.
	    nSME.printStackTrace();

	} catch (SecurityException sE) {
	    sE.printStackTrace();

	}

	if (constructor == null)
	{
	    throw new RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "' does not implement required constructor: public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
	}

        try
        {
            // The proxy passes itself as the RefClassImpl argument. delegator and superClasses are
            // passed through unchanged, so the new instance can build its own super-class
            // delegates.
            obj = (TerminationByReportMutuallyMonitorableAdministrationClause_Impl)constructor.newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses );
        }
        catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.TerminationByReportMutuallyMonitorableAdministrationClause: " + e.getMessage());
        }

        // Listeners are attached only when the matching list exists at creation time. An object
        // created before any registration does not get them.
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

       //Implementation class support

    public void extSetImplementationClass(Class cl) {

	// isAssignableFrom accepts the default _Impl class itself or any subclass of it.
	if (! ((implClass == null ? (implClass = loadClass("uk.ac.ucl.cs.slangta.jmi.impl.slang.TerminationByReportMutuallyMonitorableAdministrationClause_Impl")) : implClass)).isAssignableFrom(cl))
	{
	    throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.TerminationByReportMutuallyMonitorableAdministrationClause must extend TerminationByReportMutuallyMonitorableAdministrationClause_Impl");
	}

	super.extSetImplementationClass(cl);
    }
    
    //Verify constraints - from ClassImpl

    public java.util.Collection refVerifyConstraints(boolean deepVerify)  {

    // Each instance's refVerifyConstraints also covers its super-class delegates. The merged list
    // is returned, or null when no instance reported errors or the extent was null.
    Collection all = refAllOfClass();
	    
    if (all != null) {
	
	ArrayList allErrors = new ArrayList();
	
	// iterate over the set of items of this meta-type.
	for (Iterator it = all.iterator(); it.hasNext();) {
	    RefObject ofClass = (RefObject) it.next();//delegate

	    Collection errors = ofClass.refVerifyConstraints(deepVerify);
	    
            if (errors != null)	allErrors.addAll(errors);
            
	}

	return allErrors.isEmpty() ? null: allErrors;

    }

    return null;

    }

    //Document state handling
    
    public void extCreateFromXMI(Map objects, List elements, Element element) {
    }
    
    public void extPopulateFromXMI(Map objects, List elements, Element element) {
    }
    
    public void extWriteToXMI(ExtObject extObject, Element parent, boolean writeComponents) {
    }
    
    /**
     * Loads a class by name, failing with a NoClassDefFoundError if it cannot be found.
     */
    static Class loadClass(String className)
	{
      try
      {
        return Class.forName(className);
      }
      catch (ClassNotFoundException e)
      {
        // ClassNotFoundException is rethrown as the unchecked NoClassDefFoundError with the
        // original as cause. This lets loadClass be called inline within the conditional
        // expressions above.
        throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
      }
	}
}
