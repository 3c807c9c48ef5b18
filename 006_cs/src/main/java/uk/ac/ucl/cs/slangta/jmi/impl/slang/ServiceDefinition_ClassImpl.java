/*
 * Serves as the class-level proxy for ServiceDefinition objects, fixing which Java class
 * implements instances, creating them by reflection and collecting their constraint errors. The
 * constructor reads an optional system property for that class, falls back to
 * ServiceDefinition_Impl, and validates the choice through extSetImplementationClass.
 * createInstance looks up the implementation's five-argument constructor, builds the object and
 * hooks in listeners. Static Class caches are filled lazily and shared across instances.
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
import uk.ac.ucl.cs.slangta.jmi.slang.ServiceDefinitionClass;

public class ServiceDefinition_ClassImpl
      extends ExtClassImpl
      implements ServiceDefinitionClass {

  /**
   * Lazily filled Class caches, null until first use and then shared by every instance of this
   * class.
   */
  static Class refPackageImplClass;
  static Class refObjectClass;
  static Class refClassImplClass;
  static Class setClass;
  static Class serviceDefinitionImplClass;


  /**
   * Class-level features are not supported, so this and the next two reflective methods always
   * throw UnsupportedOperationException.
   */
  public Object refGetValue(String featureName) {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }


  public void refSetValue(String featureName, Object value) {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }


  public Object refInvokeOperation(
        String requestedOperation, List args)
        throws RefException {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }


  /**
   * Constructor.
   */
  public ServiceDefinition_ClassImpl(
        RefPackageImpl immediatePackage, RefObject metaObject) {
    super(immediatePackage, metaObject);
    // A set property names a replacement implementation class; without it ServiceDefinition_Impl
    // is used.
    String implementationClassName = System.getProperty(
          "uk.ac.ucl.cs.emofocl.jmi.impl."
          +"uk.ac.ucl.cs.slangta.jmi.slang.ServiceDefinition");
    if (implementationClassName == null) {
      implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.ServiceDefinition_Impl";
    }
    try {
      // An unknown class name ends in the RuntimeException below; a known class that does not
      // extend ServiceDefinition_Impl is rejected by the override with IllegalArgumentException.
      extSetImplementationClass(
            Class.forName(implementationClassName));
    }
    catch (ClassNotFoundException cNFE) {
      throw new RuntimeException(
            "No implementation class found for type: "
            +"uk.ac.ucl.cs.slangta.jmi.slang.ServiceDefinition");
    }
  }


  protected RefObject createInstance(
        RefObject delegator, Set superClasses) {
    Constructor constructor = null;
    try {
      // The five parameter types must line up with the five arguments given to newInstance; each
      // type's first lookup fills its static cache.
      constructor = implementationClass.getConstructor(
            new Class[] {
                  (refPackageImplClass == null
                  ? refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")
                  : refPackageImplClass),
                  (refObjectClass == null
                  ? refObjectClass = classForName("javax.jmi.reflect.RefObject")
                  : refObjectClass),
                  (refClassImplClass == null
                  ? refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")
                  : refClassImplClass),
                  (refObjectClass == null
                  ? refObjectClass = classForName("javax.jmi.reflect.RefObject")
                  : refObjectClass),
                  (setClass == null
                  ? setClass = classForName("java.util.Set")
                  : setClass) });
    }
    catch (NoSuchMethodException nSME) {
      nSME.printStackTrace();
    }
    catch (SecurityException sE) {
      sE.printStackTrace();
    }
    if (constructor == null) {
      throw new RuntimeException(
            "Specified type '"+implementationClass.getCanonicalName()+"'"
            +" does not implement required constructor: " +
            "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
    }
    ServiceDefinition_Impl obj = null;
    try {
      // Any exception from instantiation, including one thrown inside the constructor, is printed
      // and turned into a RuntimeException carrying its message.
      obj = (ServiceDefinition_Impl)
            constructor.newInstance(
                  new Object[] {
                        IMMEDIATE_PACKAGE, META_OBJECT,
                        this, delegator, superClasses });
    }
    catch (Exception e) {
      e.printStackTrace();
      throw new RuntimeException(
            "Exception whilst instantiating "
            +"implementation for uk.ac.ucl.cs.slangta.jmi.slang.ServiceDefinition"
            +": " + e.getMessage());
    }
    // Listeners are attached only when the matching inherited listener field is non-null.
    if (classListeners != null) {
      obj.extAddObjectListener(CLASS_LISTENER);
    }
    if (typeListeners != null) {
      obj.extAddObjectListener(TYPE_LISTENER);
    }
    return obj;
  }


  public void extSetImplementationClass(
        Class implementationClass) {
    // Accepts ServiceDefinition_Impl or any subclass, keeping the cast in createInstance valid.
    if (!(serviceDefinitionImplClass == null
          ? serviceDefinitionImplClass = classForName(
                "uk.ac.ucl.cs.slangta.jmi.impl.slang.ServiceDefinition_Impl")
          : serviceDefinitionImplClass).isAssignableFrom(implementationClass)) {
      throw new IllegalArgumentException(
            "Implementations of "
            +"uk.ac.ucl.cs.slangta.jmi.slang.ServiceDefinition"
            +" must extend ServiceDefinition_Impl");
    }
    super.extSetImplementationClass(implementationClass);
  }


  public Collection refVerifyConstraints(
        boolean deepVerify) {
    // For example, instances with 1, 0 and 3 errors give one list of 4; when the extent is null or
    // nothing failed, null is returned.
    Collection all = refAllOfClass();
    if (all != null) {
      ArrayList allErrors = new ArrayList();
      for (Iterator it = all.iterator(); it.hasNext(); ) {
        Collection errors = ((RefObject)it.next())
              .refVerifyConstraints(deepVerify);
        if (errors != null) {
          allErrors.addAll(errors);
        }
      }
      return (allErrors.isEmpty() ? null : allErrors);
    }
    else {
      return null;
    }
  }


  /**
   * Left empty, so reading and writing XMI at this class level has no effect.
   */
  public void extCreateFromXMI(
        Map objects, List elements, Element element) {}


  public void extPopulateFromXMI(
        Map objects, List elements, Element element) {}


  public void extWriteToXMI(
        ExtObject instance, Element element, boolean isDelta) {}


  /**
   * Converts a missing class into NoClassDefFoundError with its cause and throws it unchecked, so
   * lookups can sit inside expressions.
   */
  static Class classForName(String className) {
    try {
      try {
        return Class.forName(className);
      }
      catch (ClassNotFoundException e) {
        throw (new NoClassDefFoundError()).initCause(e);
      }
    }
    catch (Throwable t) {
      throw rethrow(t);
    }
  }


  /**
   * Rethrows any Throwable without declaring it; the RuntimeException return type only lets
   * callers write throw rethrow(t).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }

}
