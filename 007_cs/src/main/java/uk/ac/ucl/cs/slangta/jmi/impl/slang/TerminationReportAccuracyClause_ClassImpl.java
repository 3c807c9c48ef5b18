/*
 * Acts as the class proxy for TerminationReportAccuracyClause. The constructor picks the
 * implementation class from a system property, falling back to
 * TerminationReportAccuracyClause_Impl, and rejects any class that does not extend that default.
 * createInstance then builds objects reflectively through a four-argument constructor and attaches
 * the class and type listeners when they exist. Constraint checks are gathered from every
 * instance, static features are refused, and the XMI hooks do nothing.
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
import uk.ac.ucl.cs.slangta.jmi.slang.TerminationReportAccuracyClauseClass;

public class TerminationReportAccuracyClause_ClassImpl 
       extends ExtClassImpl 
       implements TerminationReportAccuracyClauseClass {
       
   /**
    * Lazily filled caches for Class objects, shared by all proxies of this type; each is resolved
    * by classForName on first use.
    */
   static Class refPackageImplClass;
   static Class refObjectClass;
   static Class refClassImplClass;
   static Class terminationReportAccuracyClauseImplClass;

  public Object refGetValue(String featureName) {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }

  public void refSetValue(String featureName, Object value) {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }

  public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }

  public TerminationReportAccuracyClause_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
    super(immediatePackage, metaObject);
    // The property key is the fixed prefix followed by the interface name, so it reads
    // uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.TerminationReportAccuracyClause.
    String implClassName = System.getProperty(
                                 "uk.ac.ucl.cs.emofocl.jmi.impl." 
                                 + "uk.ac.ucl.cs.slangta.jmi.slang" + ".TerminationReportAccuracyClause" ) ;
    implClassName = implClassName == null ? 
                      "uk.ac.ucl.cs.slangta.jmi.impl.slang" + ".TerminationReportAccuracyClause_Impl" 
                    : implClassName;
    try {
      // This goes through the overriding extSetImplementationClass, so a named class that exists
      // but does not extend TerminationReportAccuracyClause_Impl throws IllegalArgumentException,
      // while an unknown name becomes a RuntimeException.
      extSetImplementationClass(Class.forName(implClassName));
    } catch(ClassNotFoundException cNFE) {
      throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.TerminationReportAccuracyClause");
    }
  }

  protected RefObject createInstance(RefObject delegator) {
    Constructor constructor = null;
    try {
      // The looked-up signature is (RefPackageImpl, RefObject, RefClassImpl, RefObject); a lookup
      // failure is only printed here and then reported through the null check below.
      constructor = implementationClass.getConstructor(new Class[] { 
      		refPackageImplClass == null ? (refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass
      		, refObjectClass == null ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass
      		, refClassImplClass == null ? (refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass
      		, refObjectClass == null ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass
    });
    } catch(NoSuchMethodException nSME) {
      nSME.printStackTrace();
    } catch(SecurityException sE) {
      sE.printStackTrace();
    }

    if(constructor == null) {
      throw new RuntimeException("Specified type '" + implementationClass.getCanonicalName() 
        + "' does not implement required constructor: public X" 
        + "(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
    }

    TerminationReportAccuracyClause_Impl obj;
    try {
      // The arguments are the package, the metaclass, this proxy and the delegator, which may be
      // null; the cast holds because extSetImplementationClass only accepts subclasses of the
      // default implementation.
      obj = (TerminationReportAccuracyClause_Impl) constructor.newInstance(new Object[] {IMMEDIATE_PACKAGE, META_OBJECT, this, delegator});
    } catch(Exception e) {
      e.printStackTrace();
      throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.TerminationReportAccuracyClause:" + " " + e.getMessage());
    }
		    	  
	// Listeners are attached only when the matching listener collection exists.
	if (classListeners != null) {
            obj.extAddObjectListener(CLASS_LISTENER);
        }
        
        if (typeListeners != null) {
            obj.extAddObjectListener(TYPE_LISTENER);
        }
         
    return obj;
  }


    public void extSetImplementationClass(Class implClass ) {
    // isAssignableFrom accepts the default implementation itself or any subclass of it.
    if(!(terminationReportAccuracyClauseImplClass == null ? (terminationReportAccuracyClauseImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.slang.TerminationReportAccuracyClause_Impl")) : terminationReportAccuracyClauseImplClass).isAssignableFrom(implClass ) ) {
      throw new IllegalArgumentException("Implementations of" + " uk.ac.ucl.cs.slangta.jmi.slang.TerminationReportAccuracyClause" + " must extend " + "TerminationReportAccuracyClause_Impl");
    }
    super.extSetImplementationClass(implClass );
  }
	
  /**
   * Verifies every instance of this class and merges their errors, returning null when there are
   * none or when refAllOfClass returns null.
   */
  public Collection refVerifyConstraints(boolean deepVerify) {
	Collection all = refAllOfClass();
	if (all != null) {
		ArrayList errors = new ArrayList();
		Iterator it = all.iterator();
		while(it.hasNext()) {
			RefObject ref = (RefObject) it.next();
			Collection c = ref.refVerifyConstraints(deepVerify);
			if(c != null) {
				errors.addAll(c);
			}
		}
		return errors.isEmpty() ? null : errors;
	}
	return null;
}

     public void extCreateFromXMI(Map objects, List elements, Element element) {
         
     }
   public void extPopulateFromXMI(Map objects, List elements, Element element) {
        
  }
   public void extWriteToXMI(ExtObject extObject, Element parent, boolean writeComponents) {
        
   }

  // Loads a class by name; a missing class is reported as NoClassDefFoundError.
  static Class classForName(String s) {
    try {
    	return Class.forName(s);
    } catch(ClassNotFoundException classNotFoundException) {
	      // initCause returns Throwable, so the result is cast back in order to throw it as
	      // NoClassDefFoundError with the lookup failure attached as its cause.
	      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(classNotFoundException);
    }
  }
 		   
}
