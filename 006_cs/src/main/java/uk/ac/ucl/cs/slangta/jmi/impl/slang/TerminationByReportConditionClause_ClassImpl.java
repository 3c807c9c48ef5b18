/*
 * Acts as the class proxy for TerminationByReportConditionClause. It picks the implementation
 * class from a system property, falling back to TerminationByReportConditionClause_Impl, and
 * requires that class to extend the default. It builds instances reflectively through a
 * five-argument constructor and attaches the class and type listeners when present. The static
 * reflective accessors throw, constraint checking aggregates each instance's errors, and the XMI
 * hooks do nothing.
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
import uk.ac.ucl.cs.slangta.jmi.slang.TerminationByReportConditionClauseClass;

public class TerminationByReportConditionClause_ClassImpl
        extends ExtClassImpl
        implements TerminationByReportConditionClauseClass {

    /**
     * The type has no static features, so all three static reflective entry points throw
     * UnsupportedOperationException.
     */
    public Object refGetValue(String featureName) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public void refSetValue(String featureName, Object value) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public Object refInvokeOperation(String requestedOperation, List args)
            throws RefException {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public TerminationByReportConditionClause_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
        super(immediatePackage, metaObject);
        // The property key is the prefix joined to the interface name; setting it substitutes
        // another implementation class.
        String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl." + "uk.ac.ucl.cs.slangta.jmi.slang.TerminationByReportConditionClause");
        if (implementationClassName == null) {
            implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.TerminationByReportConditionClause_Impl";
        }

        try {
            // The value goes through the overridden setter below, so a substituted class that does
            // not extend the default implementation raises IllegalArgumentException here.
            extSetImplementationClass(Class.forName(implementationClassName));
        } catch (ClassNotFoundException cNFE) {
            throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.TerminationByReportConditionClause");
        }
    }

    /**
     * These Class objects are loaded on first use and cached in static fields shared by every
     * proxy instance.
     */
    static Class refPackageImplClass;
    static Class refObjectClass;
    static Class refClassImplClass;
    static Class setClass;
    static Class terminationImplClass;

    protected RefObject createInstance(RefObject delegator, Set superClasses) {
        // Find the constructor of the implementation class to create the instance
        Constructor constructor = null;
        try {
            // The expected signature is (RefPackageImpl, RefObject, RefClassImpl, RefObject, Set):
            // package, meta object, proxy, delegator and superclasses. The cached RefObject class
            // is reused for both RefObject parameters.
            constructor = implementationClass.getConstructor(refPackageImplClass == null ? (refPackageImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass,
                    refObjectClass == null ? (refObjectClass = loadClass("javax.jmi.reflect.RefObject")) : refObjectClass,
                    refClassImplClass == null ? (refClassImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass, refObjectClass == null ? (refObjectClass = loadClass("javax.jmi.reflect.RefObject")) : refObjectClass, setClass == null ? (setClass = loadClass("java.util.Set")) : setClass);
        } catch (NoSuchMethodException nSME) {
            // Lookup failures are printed and swallowed, leaving constructor null for the check
            // below.
            nSME.printStackTrace();
        } catch (SecurityException sE) {
            sE.printStackTrace();
        }

        if (constructor == null) {
            throw new RuntimeException(new StringBuffer("Specified type '").append(implementationClass.getCanonicalName()).append("' does not implement required constructor: ").append("public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)").toString());
        }

        TerminationByReportConditionClause_Impl obj = null;
        try {
            // This proxy is passed as the instance's proxy, and the delegator and superclass set
            // are forwarded unchanged.
            obj = (TerminationByReportConditionClause_Impl) constructor.newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(new StringBuffer("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.TerminationByReportConditionClause: ").append(e.getMessage()).toString());
        }

        // The listeners are attached only when the corresponding listener collections exist.
        if (classListeners != null) {
            obj.extAddObjectListener(CLASS_LISTENER);
        }
        if (typeListeners != null) {
            obj.extAddObjectListener(TYPE_LISTENER);
        }

        return obj;
    }

    public void extSetImplementationClass(Class implementationClass) {
        // isAssignableFrom accepts the default implementation itself or any subclass of it.
        if (!(terminationImplClass == null ? (terminationImplClass = loadClass("uk.ac.ucl.cs.slangta.jmi.impl.slang.TerminationByReportConditionClause_Impl")) : terminationImplClass).isAssignableFrom(implementationClass)) {
            throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.TerminationByReportConditionClause must extend TerminationByReportConditionClause_Impl");
        }
        super.extSetImplementationClass(implementationClass);
    }

    public Collection refVerifyConstraints(boolean deepVerify) {
        // Each instance of this class is verified, and the errors are merged. The result is null
        // when the instance collection is null or when no instance reports an error.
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

    /**
     * The XMI read and write hooks are empty for this type.
     */
    public void extCreateFromXMI(Map objects, List elements, Element element) {
    }

    public void extPopulateFromXMI(Map objects, List elements, Element element) {
    }

    public void extWriteToXMI(ExtObject extObject, Element parent, boolean writeComponents) {
    }

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // ClassNotFoundException is rethrown as NoClassDefFoundError with the original as its
            // cause, an unchecked Error, so callers need not declare it.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
