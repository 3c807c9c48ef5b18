/*
 * Acts as the class proxy for Event objects: it picks the Java class that implements each
 * instance, builds instances of that class by reflection, and checks constraints over every
 * instance it knows of. The constructor reads an optional system property naming the
 * implementation class and falls back to Event_Impl. It passes that class through
 * extSetImplementationClass, which rejects anything not assignable to Event_Impl. createInstance
 * later looks up the class's five-argument constructor and attaches the proxy's class and type
 * listeners to each new object.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.services;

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
import uk.ac.ucl.cs.slangta.jmi.services.EventClass;

public class Event_ClassImpl extends ExtClassImpl implements EventClass {
    /**
     * Cached Class lookups shared by every proxy; each is null until first needed and then loaded
     * through classForName, and refObjectClass serves two of the constructor parameter slots.
     */
    static Class refPackageImplClass;
    static Class refObjectClass;
    static Class refClassImplClass;
    static Class setClass;
    static Class eventImplClass;

    /**
     * Reflective class-level access is refused here and in the set and operation calls below,
     * because the type declares no static features.
     */
    public Object refGetValue(String featureName) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public void refSetValue(String featureName, Object value) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public Event_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
        super(immediatePackage, metaObject);
        // When set, the system property overrides the implementation class; its value must name a
        // class that extends Event_Impl, or the overridden setter throws IllegalArgumentException.
        String implementationClassName = System.getProperty(
                "uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.services.Event");
        if(implementationClassName == null) {
            implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.services.Event_Impl";
        }
        try {
            extSetImplementationClass(Class.forName(implementationClassName));
        } catch(ClassNotFoundException e) {
            throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.services" +
                    ".Event");
        }
    }

    protected RefObject createInstance(RefObject delegator, Set superClasses) {
       Constructor constructor = null;
       try {
          // The parameter types must match exactly and in order: RefPackageImpl, RefObject,
          // RefClassImpl, RefObject, Set. Lookup failures are only printed, leaving constructor
          // null so that the RuntimeException below reports them.
          constructor = implementationClass.getConstructor(refPackageImplClass == null ?
                  (refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) :
                  refPackageImplClass,
                refObjectClass == null ?
                  (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass,
                refClassImplClass == null ?
                  (refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) :
                  refClassImplClass,
                refObjectClass == null ?
                  (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass,
                setClass == null ? (setClass = classForName("java.util.Set")) : setClass
          );
       } catch(NoSuchMethodException e) {
          e.printStackTrace();
       } catch(SecurityException e) {
          e.printStackTrace();
       }
       if(constructor == null) {
          throw new RuntimeException(
                 "Specified type '" + implementationClass.getCanonicalName() +
                 "' does not implement required constructor: " +
                 "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
       }
       Event_Impl obj = null;
       try {
          // Arguments follow the constructor's order; the delegator may be null, and the new
          // object then names itself in its back-links and error messages.
          obj = (Event_Impl) constructor.newInstance(
                    new Object[] {IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses});
       } catch(Exception e) {
          e.printStackTrace();
          throw new RuntimeException(
                "Exception whilst instantiating implementation for " +
                 "uk.ac.ucl.cs.slangta.jmi.services.Event: " + e.getMessage());
       }
       // Listeners are attached only when the proxy's listener collections exist, so an instance
       // built while they are null gets none from here.
       if(classListeners != null) {
          obj.extAddObjectListener(CLASS_LISTENER);
       }
       if(typeListeners != null) {
          obj.extAddObjectListener(TYPE_LISTENER);
       }
       return obj;
    }

    public void extSetImplementationClass(Class implementationClass) {
        // The check runs before the superclass stores the class, so a rejected class never
        // replaces the current one; isAssignableFrom accepts Event_Impl itself and any subclass.
        if(!(eventImplClass == null ? (eventImplClass =
                    classForName("uk.ac.ucl.cs.slangta.jmi.impl.services.Event_Impl")) :
                 eventImplClass).isAssignableFrom(implementationClass)) {
            throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs" +
                    ".slangta.jmi.services.Event must extend Event_Impl");
        }
        super.extSetImplementationClass(implementationClass);
    }

    public java.util.Collection refVerifyConstraints(boolean deepVerify) {
        // Verifies each known instance and concatenates their error collections; returns null
        // rather than an empty list when nothing failed or no instance collection exists.
        java.util.Collection all = refAllOfClass();
        if(all != null) {
            ArrayList allErrors = new ArrayList();
            Iterator it = all.iterator();
            while(it.hasNext()) {
                RefObject ofClass = (RefObject) it.next();
                Collection errors = ofClass.refVerifyConstraints(deepVerify);
                if(errors != null) {
                    allErrors.addAll(errors);
                }
            }
            return allErrors.isEmpty() ? null : allErrors;
        } else {
            return null;
        }
    }

    public void extCreateFromXMI(Map objects, List elements, Element element) {

    }

    public void extPopulateFromXMI(Map objects, List elements, Element element) {

    }

    public void extWriteToXMI(ExtObject object, Element xmiElement, boolean includeComposites) {

    }

    /** Loads a class by name, reporting a missing class as a NoClassDefFoundError. */
    private static Class<?> classForName(String name) {
        try {
            return Class.forName(name);
        } catch(ClassNotFoundException e) {
            // initCause returns Throwable, hence the cast back to NoClassDefFoundError.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
