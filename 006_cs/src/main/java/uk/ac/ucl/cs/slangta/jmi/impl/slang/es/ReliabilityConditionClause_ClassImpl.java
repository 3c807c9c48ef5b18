/*
 * Acts as the class-level proxy that builds ReliabilityConditionClause objects and checks their
 * constraints as a group. Construction picks the implementation class from a system property if
 * one is set, and otherwise uses ReliabilityConditionClause_Impl. extSetImplementationClass
 * refuses any class that does not extend that default. createInstance finds the five-argument
 * constructor by reflection, builds the object with this proxy's package and metaobject, and
 * attaches listeners. Class objects are loaded lazily into static fields shared by every proxy of
 * this type.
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
import uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityConditionClauseClass;

/**
 * JMI class proxy for  <code>ReliabilityConditionClause</code>.  
 *
 */


public class ReliabilityConditionClause_ClassImpl extends ExtClassImpl
        implements ReliabilityConditionClauseClass {
    /* Classes looked up by name on first use and cached */
    static Class refPackageImplClass, refObjectClass, refClassImplClass, setClass, 
            reliabilityConditionClauseImplClass;

    /**
     * Reading, writing or invoking a class-level feature always throws, so features and operations
     * must be reached through instances.
     */
    public Object refGetValue(String featureName) {
        /* EMOF has no static features */
        throw new UnsupportedOperationException("EMOF types have no static features");
    }


    public void refSetValue(String featureName, Object value) {
        /* EMOF has no static features */
        throw new UnsupportedOperationException("EMOF types have no static features");
    }


    public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
        /* EMOF has no static operations */
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    /**
     * Constructor
     */
    public ReliabilityConditionClause_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
        super(immediatePackage, metaObject);
        // The property key is a fixed prefix followed by the fully qualified interface name, so a
        // deployment can name a subclass to use instead of the default.
        String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl." + "uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityConditionClause");
        if (implementationClassName == null) {
            implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.es." + "ReliabilityConditionClause_Impl";
        }

        try {
            // A named class that does not extend ReliabilityConditionClause_Impl fails here with
            // IllegalArgumentException. A name that cannot be loaded becomes a RuntimeException
            // without the original cause.
            this.extSetImplementationClass(Class.forName(implementationClassName));
        } catch (ClassNotFoundException cNFE) {
            throw new RuntimeException("No implementation class found for type: " + "uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityConditionClause");
        }
    }



    /**
     * Creates an instance of the implementation class, passing on the delegator and the set of
     * super-class proxies already instantiated for it.
     */
    protected RefObject createInstance(RefObject delegator, Set superClasses) {

        Constructor constructor = null;
        try {
            // The parameter order must match the implementation constructor exactly: package,
            // metaobject, class proxy, delegator, super-class set. RefObject appears twice because
            // the metaobject and the delegator share that type.
            constructor = this.implementationClass.getConstructor(
                    refPackageImplClass == null ? (refPackageImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass,
                    refObjectClass == null ? (refObjectClass = loadClass("javax.jmi.reflect.RefObject")) : refObjectClass,
                    refClassImplClass == null ? (refClassImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass,
                    refObjectClass == null ? (refObjectClass = loadClass("javax.jmi.reflect.RefObject")) : refObjectClass,
                    setClass == null ? (setClass = loadClass("java.util.Set")) : setClass
                    );
        } catch (NoSuchMethodException nSME) {
            // Lookup failures are only printed, so that the null check below reports them as one
            // RuntimeException.
            nSME.printStackTrace();
        } catch (SecurityException sE) {
            sE.printStackTrace();
        }

        if (constructor == null) {
            throw new RuntimeException("Specified type '" + this.implementationClass.getCanonicalName() + "' does not implement required constructor: " + "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
        }

        /* invoke constructor */
        ReliabilityConditionClause_Impl obj = null;
        try {
            // Any reflective failure, including an exception thrown inside the constructor, is
            // rethrown as a RuntimeException that carries only the message.
            obj = (ReliabilityConditionClause_Impl) constructor.newInstance(
                    IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityConditionClause: " + e.getMessage());
        }


        /* register existing listeners */
        if (classListeners != null) {
            // Each shared listener is attached only when its listener collection on this proxy
            // exists.
            obj.extAddObjectListener(CLASS_LISTENER);
        }
        if (typeListeners != null) {
            obj.extAddObjectListener(TYPE_LISTENER);
        }

        return obj;

    }


    public void extSetImplementationClass(Class implementationClass) {
        // isAssignableFrom accepts the default class itself and any subclass of it. Any other
        // class is refused before the superclass stores it.
        if (!(reliabilityConditionClauseImplClass == null ? 
                (reliabilityConditionClauseImplClass = 
                    loadClass("uk.ac.ucl.cs.slangta.jmi.impl.slang.es." + "ReliabilityConditionClause_Impl")) 
                : reliabilityConditionClauseImplClass).isAssignableFrom(implementationClass)) {
            throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityConditionClause must extend ReliabilityConditionClause_Impl");
        }
        super.extSetImplementationClass(implementationClass);
    }

      public Collection refVerifyConstraints(boolean deepVerify) {
        // Errors from every instance are merged into one list. The result is null, not an empty
        // list, when no instance reports an error or when refAllOfClass gives null.
        Collection all = refAllOfClass();
        if (all != null) {
            ArrayList allErrors = new ArrayList();
            Iterator it = all.iterator();
            while (it.hasNext()) {
                RefObject ofClass = (RefObject) it.next();
                Collection errors = ofClass.refVerifyConstraints(deepVerify);
                if (errors != null) {
                    allErrors.addAll(errors);
                }
            }
            return allErrors.isEmpty() ? null : allErrors;
        } else {
            return null;
        }
    }


    @Override
    public void extCreateFromXMI(Map objects, List elements, Element element) {
    }


    @Override
    public void extPopulateFromXMI(Map objects, List elements, Element element) {
    }


    @Override
    public void extWriteToXMI(ExtObject extObject, Element parent, boolean writeComponents) {
    }

    /**
     * A missing class is raised as NoClassDefFoundError with the ClassNotFoundException as its
     * cause, so the lazy lookups above need no checked-exception handling.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
