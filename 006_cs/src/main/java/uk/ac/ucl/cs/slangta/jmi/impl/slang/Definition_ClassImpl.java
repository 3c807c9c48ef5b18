/*
 * Acts as the class proxy for Definition objects: it chooses the Java class that implements
 * Definition instances, builds each instance reflectively, and gathers constraint errors across
 * all instances. The constructor reads a system property, falls back to Definition_Impl, and
 * passes the class through extSetImplementationClass, which rejects anything outside the
 * Definition_Impl hierarchy. createInstance relies on that check when it casts the new object.
 * Reflected Class objects are loaded lazily into static fields through loadClass, which rethrows
 * lookup failures unchecked.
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
import uk.ac.ucl.cs.slangta.jmi.slang.DefinitionClass;

public class Definition_ClassImpl extends ExtClassImpl implements DefinitionClass {
    
    /**
     * Definition has no class-level features, so reflective reads, writes and operation calls on
     * this proxy all throw UnsupportedOperationException.
     */
    public Object refGetValue(String feature) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }
    
    public void refSetValue(String feature, Object value) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }
    
    public Object refInvokeOperation(String requestedOperation, List args)
    throws RefException {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }
    
    
    public Definition_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
        super(immediatePackage, metaObject);
        // The implementation class can be overridden through a system property
        String implClass = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl." +
                "uk.ac.ucl.cs.slangta.jmi.slang." +
                "Definition");
        if (implClass == null) {
            implClass = "uk.ac.ucl.cs.slangta.jmi.impl.slang." +
                    "Definition_Impl";
        }
        try {
            // This dispatches to the overriding extSetImplementationClass below, so a property
            // naming an unrelated class fails here with IllegalArgumentException; a class that
            // cannot be found becomes a RuntimeException.
            extSetImplementationClass(Class.forName(implClass));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.Definition");
        }
    }
    
    
    /**Create an instance of the modeled implementation class. The constructor
      * signature must match or an exception will be thrown.
      */
    protected RefObject createInstance(RefObject delegator, Set superClasses) {
        Constructor constructor = null;
        try {
            // Looks up the five-argument constructor (package, metaobject, class proxy, delegator,
            // superclass set); each parameter type is loaded once and kept in the static fields.
            // Lookup failures are printed and leave constructor null, which is reported just
            // below.
            constructor =
                    implementationClass.getConstructor(new Class[]{
                refPackageImplClass == null ? (refPackageImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass,
                refObjectClass == null ? (refObjectClass = loadClass("javax.jmi.reflect.RefObject")) : refObjectClass,
                refClassImplClass == null ? (refClassImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass,
                refObjectClass == null ? (refObjectClass = loadClass("javax.jmi.reflect.RefObject")) : refObjectClass,
                setClass == null ? (setClass = loadClass("java.util.Set")) : setClass
            });
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        if (constructor == null) {
            throw new RuntimeException(
                    "Specified type '" +
                    implementationClass.getCanonicalName() +
                    "' does not implement required constructor: " +
                    "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
        }
        Definition_Impl obj = null;
        try {
            // The cast holds because extSetImplementationClass only accepts Definition_Impl or its
            // subclasses; any exception from construction is printed and rethrown as a
            // RuntimeException carrying its message.
            obj = (Definition_Impl)        constructor.newInstance(new Object[]{
                IMMEDIATE_PACKAGE,
                META_OBJECT,
                this,
                delegator,
                superClasses
            });
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(
                    "Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.Definition: " +
                    e.getMessage());
        }
        // The shared class and type listeners are attached to the new object only when the
        // matching listener collections are non-null at creation time.
        if (classListeners != null) obj.extAddObjectListener(CLASS_LISTENER);
        if (typeListeners != null) obj.extAddObjectListener(TYPE_LISTENER);
        return obj;
    }
    
    public void extSetImplementationClass(Class impl) {
        // Loads Definition_Impl on first use and requires the given class to be it or a subclass,
        // which keeps the cast in createInstance valid.
        if (!(definitionImplClass==null ? (definitionImplClass=loadClass("uk.ac.ucl.cs.slangta.jmi.impl.slang.Definition_Impl")) : definitionImplClass).isAssignableFrom(impl)) {
            throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.Definition must extend Definition_Impl");
        }
        super.extSetImplementationClass(impl);
    }
    
    public Collection refVerifyConstraints(boolean deep) {
        // Delegates to each instance's own check and merges the results, skipping null ones; null
        // is returned both when there is no instance collection and when no instance reports an
        // error.
        Collection instances = refAllOfClass();
        if (instances != null) {
            ArrayList allErrors = new ArrayList();
            Iterator ips = instances.iterator();
            while(ips.hasNext()) {
                RefObject ip = (RefObject)ips.next();
                Collection errors = ip.refVerifyConstraints(deep);
                if (errors != null) allErrors.addAll(errors);
            }
            return (allErrors.isEmpty()) ? null : allErrors;
        }
        return null;
    }
    
    
    public void extCreateFromXMI(Map idtable, final java.util.List me, Element parent) {
    }
    
    
    public void extPopulateFromXMI(Map idtable, final java.util.List me, Element parent) {
    }
    
    public void extWriteToXMI(ExtObject object,
            Element parent, boolean is_export) {
    }
    
    
    /**
     * Cached Class objects for the reflective constructor lookup, filled on first use by the
     * inline null checks and shared by every proxy of this type.
     */
    static Class refPackageImplClass;
    static Class refObjectClass;
    static Class refClassImplClass;
    static Class setClass;
    
    static Class definitionImplClass;
    
    
    
    /**
     * A ClassNotFoundException is wrapped as the cause of a NoClassDefFoundError and passed
     * through sneakyThrow, so callers get an unchecked error without declaring anything.
     */
    static Class loadClass(final String name) {
        try {
            try {
                return java.lang.Class.forName(name);
            } catch (final java.lang.ClassNotFoundException e) {
                throw (java.lang.NoClassDefFoundError)new java.lang.NoClassDefFoundError().initCause(e);
            }
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        }
    }
    
    /**
     * The cast to the type parameter is erased at runtime, so any Throwable, checked or not, is
     * thrown as it is; the RuntimeException return type only lets callers write "throw
     * sneakyThrow(ex)", and the method never returns.
     */
    private static <T extends java.lang.Throwable> RuntimeException sneakyThrow(final java.lang.Throwable t)
    throws T {
        throw (T) t;
    }
    
    
}
