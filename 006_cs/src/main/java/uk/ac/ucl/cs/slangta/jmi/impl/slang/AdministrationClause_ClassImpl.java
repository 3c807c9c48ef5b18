/*
 * Connects the AdministrationClause metamodel class to a Java implementation type and creates its
 * instances by reflection. Construction resolves the implementation class name from a system
 * property, falling back to AdministrationClause_Impl, and the overridden
 * extSetImplementationClass refuses any class outside that hierarchy. Each createInstance call
 * then locates a five-parameter constructor, builds the object, and registers the class and type
 * listeners if present. Constraint checking merges the results from all instances of the class;
 * static features are unsupported and the XMI hooks are empty.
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
import uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClauseClass;

/**
 * SLangTA JMI interface implementation for EMOF representation of the metamodel.
 */
public class AdministrationClause_ClassImpl extends ExtClassImpl implements AdministrationClauseClass {

    /**
     * Lazily loaded Class objects held in static fields, so all instances share them; a null field
     * is loaded through classForName the first time a lookup needs it.
     */
    static Class refPackageImplClass;
    static Class refObjectClass;
    static Class refClassImplClass;
    static Class setClass;
    static Class administrationClauseImplClass;

    /**
     * Constructs a new uk.ac.ucl.cs.slangta.jmi.impl.slang.AdministrationClause_ClassImpl instance by building a reference to the
     * package and containing meta object.
     */
    public AdministrationClause_ClassImpl(final RefPackageImpl immediatePackage, final RefObject metaObject) {
        super(immediatePackage, metaObject);
        // When this property is unset, the default AdministrationClause_Impl is used.
        String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause");
        if (implementationClassName == null) {
            implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.AdministrationClause_Impl";
        }
        try {
            // Validation happens in the overriding method below, so a loadable class outside the
            // AdministrationClause_Impl hierarchy surfaces as IllegalArgumentException. Only
            // ClassNotFoundException is mapped to the RuntimeException here.
            extSetImplementationClass(Class.forName(implementationClassName));
        } catch (final ClassNotFoundException cNFE) {
            throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause");
        }
    }

    @Override
    protected RefObject createInstance(final RefObject delegator, final Set superClasses) {
        Constructor constructor = null;
        try {
            // The required signature is (RefPackageImpl, RefObject, RefClassImpl, RefObject, Set);
            // the RefObject slot appears twice and reuses one cached class.
            constructor = implementationClass.getConstructor(refPackageImplClass == null ? (refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass, refObjectClass == null ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass, refClassImplClass == null ? (refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass, refObjectClass == null ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass, setClass == null ? (setClass = classForName("java.util.Set")) : setClass);
        } catch (final NoSuchMethodException nSME) {
            nSME.printStackTrace();
        } catch (final SecurityException sE) {
            sE.printStackTrace();
        }
        // NoSuchMethodException and SecurityException are merely printed above, so a null
        // constructor here is what actually stops creation.
        if (constructor == null) {
            throw new RuntimeException("Specified type '" +
                    implementationClass.getCanonicalName() +
                    "' does not implement required constructor: " +
                    "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
        }
        AdministrationClause_Impl obj = null;
        try {
            // Passes the package, meta object, this proxy, the delegator and superclass set in
            // constructor order. The downcast relies on the subclass check made when the
            // implementation class was set; reflective failures are wrapped with their message.
            obj = (AdministrationClause_Impl) constructor.newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses);
        } catch (final Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause: " + e.getMessage());
        }
        // Each listener is added only when its inherited collection is non-null.
        if (classListeners != null) {
            obj.extAddObjectListener(CLASS_LISTENER);
        }
        if (typeListeners != null) {
            obj.extAddObjectListener(TYPE_LISTENER);
        }
        return obj;
    }

    public Object refGetValue(final String attrName) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public void refSetValue(final String attrName, final Object val) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public Object refInvokeOperation(final String oppName, final List params) throws RefException {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    @Override
    public void extSetImplementationClass(final Class implementationClass) {
        // The AdministrationClause_Impl class is loaded once and cached before the assignability
        // test; only a passing class reaches the superclass setter.
        if (!(administrationClauseImplClass == null ? (administrationClauseImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.slang.AdministrationClause_Impl")) : administrationClauseImplClass).isAssignableFrom(implementationClass)) {
            throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause must extend AdministrationClause_Impl");
        }
        super.extSetImplementationClass(implementationClass);
    }

    @Override
    public Collection refVerifyConstraints(final boolean b) {
        // Collects violations across all instances of the class. If refAllOfClass gives null, or
        // every instance reports none, the result is null; otherwise, say with three violations
        // from one instance and none from another, a list of three is returned.
        final Collection refObjects = refAllOfClass();
        if (refObjects != null) {
            final ArrayList violations = new ArrayList();
            final Iterator iter = refObjects.iterator();
            while (iter.hasNext()) {
                final RefObject refObject = (RefObject) iter.next();
                final Collection violationsForObject = refObject.refVerifyConstraints(b);
                if (violationsForObject != null) {
                    violations.addAll(violationsForObject);
                }
            }
            return violations.isEmpty() ? null : violations;
        } else {
            return null;
        }
    }

    /**
     * No class-level XMI data exists, so the three XMI hooks do nothing.
     */
    @Override
    public void extCreateFromXMI(final Map map, final List list, final Element element) {
    }

    @Override
    public void extPopulateFromXMI(final Map map, final List list, final Element element) {
    }

    @Override
    public void extWriteToXMI(final ExtObject extObject, final Element element, final boolean b) {
    }

    /**
     * Rethrows ClassNotFoundException as a NoClassDefFoundError carrying the cause, so lookups in
     * expressions need no try block. The error is not caught by the exception handlers in
     * createInstance.
     */
    static Class classForName(final String name) {
        try {
            return Class.forName(name);
        } catch (final ClassNotFoundException cNFE) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cNFE);
        }
    }

}
