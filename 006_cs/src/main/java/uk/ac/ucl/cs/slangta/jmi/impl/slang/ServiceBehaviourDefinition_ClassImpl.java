/*
 * Acts as the type-level factory for ServiceBehaviourDefinition. At construction it resolves the
 * implementation class, named by a system property keyed on the type's full name or defaulting to
 * ServiceBehaviourDefinition_Impl, and extSetImplementationClass stores it only if it is that
 * class or a subclass. createInstance builds each object through that class's public five-argument
 * constructor and then hooks on the class and type listeners that exist. Static features are
 * unsupported, the XMI hooks are empty, and refVerifyConstraints merges the errors reported by
 * each instance.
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
import uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourDefinitionClass;

public class ServiceBehaviourDefinition_ClassImpl extends ExtClassImpl implements ServiceBehaviourDefinitionClass {
    public ServiceBehaviourDefinition_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
        super(immediatePackage, metaObject);
        // Setting this property swaps in a subclass of ServiceBehaviourDefinition_Impl; with no
        // value the default class is loaded.
        String implClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourDefinition");
        if (implClassName == null) {
            implClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.ServiceBehaviourDefinition_Impl";
        }
        try {
            // A class name that cannot be loaded aborts construction with a RuntimeException, so
            // no proxy exists without an implementation.
            Class implClass = Class.forName(implClassName);
            extSetImplementationClass(implClass);
        } catch (ClassNotFoundException cNFE) {
            throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourDefinition");
        }
    }

    public Object refGetValue(String name) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public void refSetValue(String name, Object value) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    /**
     * implementationClass must already be set, which the constructor ensures; the delegator and
     * superClasses are only forwarded to the new object.
     */
    protected RefObject createInstance(RefObject delegator, Set superClasses) {
        Constructor implClassConstr = null;
        try {
            // The Class objects for the parameter types are looked up once and cached in static
            // fields; the second RefObject entry, for the delegator, reuses the value cached by
            // the first.
            implClassConstr = implementationClass
                    .getConstructor(
                            refPackageImplClass == null ? (refPackageImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass,
                            refObjectClass == null ? (refObjectClass = loadClass("javax.jmi.reflect.RefObject")) : refObjectClass,
                            refClassImplClass == null ? (refClassImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass,
                            refObjectClass == null ? (refObjectClass = loadClass("javax.jmi.reflect.RefObject")) : refObjectClass,
                            setClass == null ? (setClass = loadClass("java.util.Set")) : setClass
                    );
        } catch (NoSuchMethodException nSME) {
            // Lookup failures are printed but not rethrown; a null constructor is turned into a
            // RuntimeException just below.
            nSME.printStackTrace();
        } catch (SecurityException sE) {
            sE.printStackTrace();
        }
        if (implClassConstr == null) {
            throw new RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "' does not implement required constructor: "
                    + "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
        }

        ServiceBehaviourDefinition_Impl implInstance = null;
        try {
            // Argument order must match the constructor: package, meta object, this proxy,
            // delegator, super classes. Exceptions from reflection or from the constructor itself
            // surface as one RuntimeException.
            implInstance = (ServiceBehaviourDefinition_Impl)implClassConstr
                    .newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(
                    "Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourDefinition: " + e.getMessage());
        }
        // A listener is added only if the matching listener collection is non-null at creation
        // time.
        if (classListeners != null) {
            implInstance.extAddObjectListener(CLASS_LISTENER);
        }
        if (typeListeners != null) {
            implInstance.extAddObjectListener(TYPE_LISTENER);
        }

        return implInstance;
    }

    public void extSetImplementationClass(Class implClass) {
        Class extClass = serviceBehaviourDefinitionImplClass == null ? (serviceBehaviourDefinitionImplClass = loadClass("uk.ac.ucl.cs.slangta.jmi.impl.slang.ServiceBehaviourDefinition_Impl")): serviceBehaviourDefinitionImplClass;
        // Any class outside the ServiceBehaviourDefinition_Impl hierarchy is refused here, before
        // the superclass records it, so createInstance's cast to that type holds.
        if (!extClass.isAssignableFrom(implClass)) {
            throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourDefinition must extend ServiceBehaviourDefinition_Impl");
        }
        super.extSetImplementationClass(implClass);
    }

    public Collection refVerifyConstraints(boolean is_creation) {
        Collection instances = refAllOfClass();
        if (instances != null) {
            Collection errors = new ArrayList();
            for (Iterator instIter = instances.iterator(); instIter.hasNext(); ) {
                RefObject inst = (RefObject)instIter.next();
                Collection instErrors = inst.refVerifyConstraints(is_creation);
                if (instErrors != null) errors.addAll(instErrors);
            }
            // An empty error list is reported as null, as is a null result from refAllOfClass.
            return (errors.isEmpty() ? null : errors);
        } else {
            return null;
        }
    }

    /**
     * No XMI behaviour is added at this level; all three XMI hooks are intentionally empty.
     */
    public void extCreateFromXMI(Map objectMap, List xmiObjects, Element xmiObject) { }

    public void extPopulateFromXMI(Map objectMap, List xmiObjects, Element xmiObject) { }

    public void extWriteToXMI(ExtObject object, Element xmiObject, boolean includeComposites) { }

    static Class refPackageImplClass;
    static Class refObjectClass;
    static Class refClassImplClass;
    static Class setClass;
    /**
     * These static caches are shared by all proxies of this type and filled on first use.
     */
    static Class serviceBehaviourDefinitionImplClass;

    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cNFE) {
            // The checked ClassNotFoundException is rethrown as an unchecked NoClassDefFoundError
            // with it as the cause, so loadClass fits inside the caching expressions.
            throw (NoClassDefFoundError)(new NoClassDefFoundError()).initCause(cNFE);
        }
    }
}
