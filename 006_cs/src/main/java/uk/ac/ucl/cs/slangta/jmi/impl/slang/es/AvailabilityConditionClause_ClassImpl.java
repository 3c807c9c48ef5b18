/*
 * Acts as the class-level proxy that creates and checks AvailabilityConditionClause instances. The
 * constructor picks an implementation class from a system property or a default name, and
 * extSetImplementationClass rejects any class that does not extend
 * AvailabilityConditionClause_Impl. createInstance then builds objects from that class by
 * reflection and attaches the class and type listeners when they are present. Reflective static
 * features throw, refVerifyConstraints gathers errors from every instance, and the XMI hooks do
 * nothing. Reflected Class objects are loaded lazily through classForName and cached in static
 * fields shared by all proxies.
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
import uk.ac.ucl.cs.slangta.jmi.slang.es.AvailabilityConditionClauseClass;

public class AvailabilityConditionClause_ClassImpl extends ExtClassImpl implements AvailabilityConditionClauseClass {

  /**
   * Each of these is null until first use, when a ternary in createInstance or
   * extSetImplementationClass loads it through classForName and keeps it for later calls.
   */
  static Class refPackageImplClass;
  static Class refObjectClass;
  static Class refClassImplClass;
  static Class setClass;
  static Class availabilityConditionClauseImplClass;

  /**
   * The type has no class-level attributes or operations, so this and the two methods below always
   * throw UnsupportedOperationException.
   */
  public Object refGetValue(String attrName) {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }

  public void refSetValue(String attrName, Object newValue) {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }

  public Object refInvokeOperation(String refOpName, List args) throws RefException {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }

  public AvailabilityConditionClause_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
    super(immediatePackage, metaObject);
    // The system property overrides the implementation class, otherwise
    // AvailabilityConditionClause_Impl is used. A missing class becomes a RuntimeException here,
    // while a class failing the subclass check makes extSetImplementationClass throw
    // IllegalArgumentException.
    String className = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.es.AvailabilityConditionClause");
    if (className == null) {
      className = "uk.ac.ucl.cs.slangta.jmi.impl.slang.es.AvailabilityConditionClause_Impl";
    }
    try {
      extSetImplementationClass(Class.forName(className));
    } catch (ClassNotFoundException ex) {
      throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.es.AvailabilityConditionClause");
    }
  }

  protected RefObject createInstance(RefObject delegator, Set superClasses) {
    Constructor constructor = null;
    try {
      // Looks up the constructor taking (RefPackageImpl, RefObject, RefClassImpl, RefObject, Set),
      // with refObjectClass serving both RefObject slots. Lookup exceptions are only printed, so a
      // failed lookup shows up as the null check below.
      constructor = implementationClass.getConstructor((refPackageImplClass == null ? (refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass), (refObjectClass == null ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass), (refClassImplClass == null ? (refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass), (refObjectClass == null ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass), (setClass == null ? (setClass = classForName("java.util.Set")) : setClass));
    } catch (NoSuchMethodException ex) {
      ex.printStackTrace();
    } catch (SecurityException ex) {
      ex.printStackTrace();
    }
    if (constructor == null) {
      throw new RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "' does not implement required constructor: " + "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
    }
    AvailabilityConditionClause_Impl obj = null;
    try {
      // The cast holds because extSetImplementationClass accepted only subclasses of
      // AvailabilityConditionClause_Impl. Any reflective failure, including an exception thrown
      // inside the constructor, is printed and rethrown as a RuntimeException.
      obj = (AvailabilityConditionClause_Impl) constructor.newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses);
    } catch (Exception e) {
      e.printStackTrace();
      throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.es.AvailabilityConditionClause: " + e.getMessage());
    }
    // A listener is attached only when its list exists, so new objects get no listener hooks
    // before any listener has been registered.
    if (classListeners != null) {
      obj.extAddObjectListener(CLASS_LISTENER);
    }
    if (typeListeners != null) {
      obj.extAddObjectListener(TYPE_LISTENER);
    }
    return obj;
  }

  public void extSetImplementationClass(Class implementationClass) {
    if (!(availabilityConditionClauseImplClass == null ? (availabilityConditionClauseImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.slang.es.AvailabilityConditionClause_Impl")) : availabilityConditionClauseImplClass).isAssignableFrom(implementationClass)) {
      throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.es.AvailabilityConditionClause must extend AvailabilityConditionClause_Impl");
    }
    super.extSetImplementationClass(implementationClass);
  }

  public Collection refVerifyConstraints(boolean recursive) {
    // Returns null when there are no instances or when no errors are found, otherwise the combined
    // list. For example, with three instances where one reports two errors and the others return
    // null, the result is a list of those two errors.
    Collection refAllOfClass = refAllOfClass();
    if (refAllOfClass != null) {
      ArrayList errors = new ArrayList();
      Iterator i = refAllOfClass.iterator();
      while (i.hasNext()) {
        RefObject obj = (RefObject) i.next();
        Collection descendentErrors = obj.refVerifyConstraints(recursive);
        if (descendentErrors != null) {
          errors.addAll(descendentErrors);
        }
      }
      return errors.isEmpty() ? null : errors;
    }
    return null;
  }

  public void extCreateFromXMI(Map idMap, List resolutions, Element el) {
    // Do nothing.
  }

  public void extPopulateFromXMI(Map idMap, List resolutions, Element el) {
    // Do nothing.
  }

  public void extWriteToXMI(ExtObject object, Element parent, boolean partition) {
    // Do nothing.
  }

  /**
   * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the original cause,
   * so the caching ternaries can call it inside expressions without try blocks.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }
}
