/*
 * Acts as the class-level proxy for ServiceBehaviourRestrictionConditionClause objects: it chooses
 * the Java class that implements instances, builds them reflectively and merges their constraint
 * checks. The constructor resolves that implementation class and passes it through
 * extSetImplementationClass, which requires it to extend
 * ServiceBehaviourRestrictionConditionClause_Impl. createInstance then uses that class's
 * five-argument public constructor and attaches any registered listeners. Reflection Class objects
 * are cached in static fields shared by every instance.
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
import uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourRestrictionConditionClauseClass;

public class ServiceBehaviourRestrictionConditionClause_ClassImpl
      extends ExtClassImpl
      implements ServiceBehaviourRestrictionConditionClauseClass {

  /**
   * Cached Class objects, each null until first needed by createInstance or
   * extSetImplementationClass, then reused by all instances.
   */
  static Class refPackageImplClass;
  static Class refObjectClass;
  static Class refClassImplClass;
  static Class setClass;
  static Class serviceBehaviourRestrictionConditionClauseImplClass;


  /**
   * Reflective access to class-level features is refused here and in the two methods below, always
   * with UnsupportedOperationException.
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
  public ServiceBehaviourRestrictionConditionClause_ClassImpl(
        RefPackageImpl immediatePackage, RefObject metaObject) {
    super(immediatePackage, metaObject);
    // The property name is the fixed prefix plus the interface's full name, so another subclass
    // can be chosen at startup; when it is unset the default is used.
    String implementationClassName = System.getProperty(
          "uk.ac.ucl.cs.emofocl.jmi.impl."
          +"uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourRestrictionConditionClause");
    if (implementationClassName == null) {
      implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.ServiceBehaviourRestrictionConditionClause_Impl";
    }
    try {
      // Goes through the overriding extSetImplementationClass, so a class outside the _Impl
      // hierarchy fails with IllegalArgumentException, while an unknown name becomes the
      // RuntimeException below.
      extSetImplementationClass(
            Class.forName(implementationClassName));
    }
    catch (ClassNotFoundException cNFE) {
      throw new RuntimeException(
            "No implementation class found for type: "
            +"uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourRestrictionConditionClause");
    }
  }


  protected RefObject createInstance(
        RefObject delegator, Set superClasses) {
    Constructor constructor = null;
    try {
      // Parameter types in order are RefPackageImpl, RefObject, RefClassImpl, RefObject and Set,
      // matching the five arguments passed to newInstance below.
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
    ServiceBehaviourRestrictionConditionClause_Impl obj = null;
    try {
      // Passes the owning package, meta object, this proxy, the delegator and the superclass set;
      // any reflective failure is printed and rethrown with its message.
      obj = (ServiceBehaviourRestrictionConditionClause_Impl)
            constructor.newInstance(
                  new Object[] {
                        IMMEDIATE_PACKAGE, META_OBJECT,
                        this, delegator, superClasses });
    }
    catch (Exception e) {
      e.printStackTrace();
      throw new RuntimeException(
            "Exception whilst instantiating "
            +"implementation for uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourRestrictionConditionClause"
            +": " + e.getMessage());
    }
    // A new object gets the class or type listener only when that inherited listener field is
    // non-null.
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
    // Assignability against the cached _Impl class lets the default class and any subclass pass,
    // which the cast in createInstance relies on.
    if (!(serviceBehaviourRestrictionConditionClauseImplClass == null
          ? serviceBehaviourRestrictionConditionClauseImplClass = classForName(
                "uk.ac.ucl.cs.slangta.jmi.impl.slang.ServiceBehaviourRestrictionConditionClause_Impl")
          : serviceBehaviourRestrictionConditionClauseImplClass).isAssignableFrom(implementationClass)) {
      throw new IllegalArgumentException(
            "Implementations of "
            +"uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourRestrictionConditionClause"
            +" must extend ServiceBehaviourRestrictionConditionClause_Impl");
    }
    super.extSetImplementationClass(implementationClass);
  }


  public Collection refVerifyConstraints(
        boolean deepVerify) {
    // Merges the errors of every instance: instances reporting 2, null and 1 errors give a list of
    // 3, while a null extent or no errors gives null, never an empty list.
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
   * Empty bodies, so these class-level XMI hooks do nothing.
   */
  public void extCreateFromXMI(
        Map objects, List elements, Element element) {}


  public void extPopulateFromXMI(
        Map objects, List elements, Element element) {}


  public void extWriteToXMI(
        ExtObject instance, Element element, boolean isDelta) {}


  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError with the cause kept, and throws it
   * unchecked so the cache initialisers need no handlers.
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
   * The unchecked cast to T lets any Throwable escape undeclared; the return type only lets
   * callers write throw rethrow(t).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T)thrown;
  }

}
