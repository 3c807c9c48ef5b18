/*
 * Serves as the class proxy for Date objects, which decides which Java class backs them and builds
 * new instances of it. The constructor reads an optional system property naming the
 * implementation, defaults to Date_Impl, and passes it to extSetImplementationClass, which only
 * accepts Date_Impl or a subclass. createInstance locates the five-argument constructor by
 * reflection, builds the object and adds the proxy's listeners. refVerifyConstraints merges the
 * per-instance invariant checks into a single list.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.types;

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
import uk.ac.ucl.cs.slangta.jmi.types.DateClass;

/**
 * Implementation of class proxy object for uk.ac.ucl.cs.slangta.jmi.types.Date.
 */
public class Date_ClassImpl extends ExtClassImpl implements DateClass {

  /**
   * Dates have no static features, so reflective get, set and invoke on the proxy always throw
   * UnsupportedOperationException.
   */
  public Object refGetValue(String attrName) {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }

  public void refSetValue(String attrName, Object newValue) {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }

  public Object refInvokeOperation(String operName, List args) throws RefException {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }

  public Date_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
        super(immediatePackage, metaObject);
        // A null result means no override was configured, and the standard Date_Impl is then used.
        String implClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.types.Date");
        if (implClassName == null) {
            implClassName = "uk.ac.ucl.cs.slangta.jmi.impl.types.Date_Impl";
        }
        try {
          // The subclass check in extSetImplementationClass runs here, so a wrongly configured
          // class fails when the proxy is built rather than at first instance creation.
          extSetImplementationClass(Class.forName(implClassName));
        } catch (ClassNotFoundException ex) {
          throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.types.Date");
        }        
    }

  protected RefObject createInstance(RefObject delegator, Set superClassProxies) {
    Constructor instanceCtor = null;
    try {
        // Parameter types are resolved once and cached in static fields; RefObject appears twice
        // because both the meta object and the delegator are passed as RefObject.
        instanceCtor = implementationClass.getConstructor(new Class[]{
                    (refPackageImplClass==null?(refPackageImplClass=loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")):refPackageImplClass),
                    (refObjectClass==null?(refObjectClass=loadClass("javax.jmi.reflect.RefObject")):refObjectClass),
                    (refClassImplClass==null?(refClassImplClass=loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")):refClassImplClass),
                    (refObjectClass==null?(refObjectClass=loadClass("javax.jmi.reflect.RefObject")):refObjectClass),
                    (setClass==null?(setClass=loadClass("java.util.Set")):setClass)
                });
    } catch (NoSuchMethodException nsme) {
        nsme.printStackTrace();
    } catch (SecurityException se) {
        se.printStackTrace();
    }
    // Reached when getConstructor failed and only printed its exception, so the missing
    // constructor is reported here as an unchecked error.
    if (instanceCtor == null) {
        throw new RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "' does not implement required constructor: public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
    }

    Date_Impl instance = null;
    try {
        // Arguments follow the constructor order: package, meta object, this proxy as owner,
        // delegator, and the set of superclass proxies.
        instance = (Date_Impl)instanceCtor.newInstance(new Object[]{
                IMMEDIATE_PACKAGE,
                META_OBJECT,
                this,
                delegator,
                superClassProxies
            });
    } catch (Exception e) {
        e.printStackTrace();
        throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.types.Date: " + e.getMessage());
    }

    // Each listener is added only when its list exists.
    if (classListeners != null) {
        instance.extAddObjectListener(CLASS_LISTENER);
    }
    if (typeListeners != null) {
        instance.extAddObjectListener(TYPE_LISTENER);
    }
    return instance;
 
  }

  public void extSetImplementationClass(Class implClass) {
    // Only Date_Impl or a subclass is accepted, which keeps the Date_Impl cast in createInstance
    // valid.
    if (!(dateImplClass==null?(dateImplClass=loadClass("uk.ac.ucl.cs.slangta.jmi.impl.types.Date_Impl")):dateImplClass).isAssignableFrom(implClass)) {
      throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.types.Date must extend Date_Impl");
    } else {
      super.extSetImplementationClass(implClass);
    }
  }
  
  public Collection refVerifyConstraints(boolean deep) {
    // Collects every instance's errors into one list; a null from refAllOfClass, or no errors at
    // all, yields null.
    Collection allOfTypeJmi = refAllOfClass();        
    if (allOfTypeJmi != null) {
        ArrayList allErrors = new ArrayList();
        for (Iterator i = allOfTypeJmi.iterator(); i.hasNext();) {
            RefObject instance = (RefObject)i.next();
            Collection instanceErrors = instance.refVerifyConstraints(deep);
            if (instanceErrors != null) {
                allErrors.addAll(instanceErrors);
            }
        }
        return  allErrors.isEmpty() ? null : allErrors;
    }
    return null;
  }
  
    
    private static Class refPackageImplClass;    
    private static Class refObjectClass;
    private static Class refClassImplClass;
    private static Class setClass;
    private static Class dateImplClass;
  
        

  public void extCreateFromXMI(Map idMap, List autoIdReferences, Element newElement) {
    
    
  }

  public void extPopulateFromXMI(Map idMap, List autoIdReferences, Element existingElement) {
    
    
  }

  public void extWriteToXMI(ExtObject extObj, Element element, boolean exportLinks) {
    
    
  }


      /**
       * Wraps ClassNotFoundException as the cause of a NoClassDefFoundError so it can be thrown
       * from inside the cache expressions without a checked clause.
       */
      static private Class loadClass(String cls) {
      try {
        return Class.forName(cls);
      } catch (ClassNotFoundException ex) {
        throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
      }
    }
  

}
