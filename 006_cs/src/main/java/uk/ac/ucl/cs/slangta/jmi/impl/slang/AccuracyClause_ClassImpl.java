/*
 * Binds a metamodel class to a Java implementation type and builds its instances reflectively. The
 * constructor picks the implementation class from a system property or a default name, and
 * extSetImplementationClass rejects any class that does not extend AccuracyClause_Impl.
 * createInstance later finds a five-argument constructor on that class, instantiates it, and
 * attaches the class and type listeners when they exist. refVerifyConstraints gathers the
 * violations of every instance of the class, while static feature access throws and the XMI hooks
 * do nothing.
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
import uk.ac.ucl.cs.slangta.jmi.slang.AccuracyClauseClass;

/**
 * SLangTA JMI interface implementation for EMOF representation of the metamodel.
 */
public class AccuracyClause_ClassImpl extends ExtClassImpl implements AccuracyClauseClass {

    /**
     * Class objects cached statically and shared by every instance; each starts null and is filled
     * by classForName the first time a ternary in createInstance or extSetImplementationClass
     * finds it null.
     */
    static Class refPackageImplClass;
    static Class refObjectClass;
    static Class refClassImplClass;
    static Class setClass;
    static Class accuracyClauseImplClass;

    /**
     * Constructs a new uk.ac.ucl.cs.slangta.jmi.impl.slang.AccuracyClause_ClassImpl instance by building a reference to the
     * package and containing meta object.
     */
    public AccuracyClause_ClassImpl(final RefPackageImpl immediatePackage, final RefObject metaObject) {
        super(immediatePackage, metaObject);
        // A system property keyed on the full metamodel type name lets a subclass replace the
        // default implementation.
        String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.AccuracyClause");
        if (implementationClassName == null) {
            implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.AccuracyClause_Impl";
        }
        try {
            // This call goes through the overriding extSetImplementationClass below, so a named
            // class that loads but does not extend AccuracyClause_Impl makes the constructor throw
            // IllegalArgumentException. The RuntimeException below covers only a class that cannot
            // be found.
            extSetImplementationClass(Class.forName(implementationClassName));
        } catch (final ClassNotFoundException cNFE) {
            throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.AccuracyClause");
        }
    }

    @Override
    protected RefObject createInstance(final RefObject delegator, final Set superClasses) {
        Constructor constructor = null;
        try {
            // Looks up the public constructor taking (RefPackageImpl, RefObject, RefClassImpl,
            // RefObject, Set), in that order; the second and fourth parameters share the cached
            // RefObject class.
            constructor = implementationClass.getConstructor(refPackageImplClass == null ? (refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass, refObjectClass == null ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass, refClassImplClass == null ? (refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass, refObjectClass == null ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass, setClass == null ? (setClass = classForName("java.util.Set")) : setClass);
        } catch (final NoSuchMethodException nSME) {
            nSME.printStackTrace();
        } catch (final SecurityException sE) {
            sE.printStackTrace();
        }
        // A missing or inaccessible constructor is only printed in the catches above, leaving
        // constructor null, so this check turns it into a RuntimeException.
        if (constructor == null) {
            throw new RuntimeException("Specified type '" +
                    implementationClass.getCanonicalName() +
                    "' does not implement required constructor: " +
                    "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
        }
        AccuracyClause_Impl obj = null;
        try {
            // Arguments follow the looked-up parameter order: owning package, meta object, this
            // class proxy, the delegator and the superclass set. The cast holds because
            // extSetImplementationClass only accepts subclasses of AccuracyClause_Impl, and any
            // failure inside the constructor is rethrown with its message.
            obj = (AccuracyClause_Impl) constructor.newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses);
        } catch (final Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.AccuracyClause: " + e.getMessage());
        }
        // Listeners are attached only when the inherited listener collections exist, so an
        // instance made before any listener is registered gets neither.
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
        // Checks the candidate against the cached AccuracyClause_Impl class, loading it on first
        // use, before the superclass stores it.
        if (!(accuracyClauseImplClass == null ? (accuracyClauseImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.slang.AccuracyClause_Impl")) : accuracyClauseImplClass).isAssignableFrom(implementationClass)) {
            throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.AccuracyClause must extend AccuracyClause_Impl");
        }
        super.extSetImplementationClass(implementationClass);
    }

    @Override
    public Collection refVerifyConstraints(final boolean b) {
        // Asks each instance of the class for its own violations and merges them. For example, two
        // instances reporting one and two violations give a list of three, while instances that
        // all report null or nothing yield null rather than an empty list.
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
     * The class proxy keeps no XMI state of its own, so the create, populate and write hooks are
     * empty.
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
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the original as
     * its cause, so the ternary lookups need no catch. Being an Error, it passes through the
     * catches in createInstance.
     */
    static Class classForName(final String name) {
        try {
            return Class.forName(name);
        } catch (final ClassNotFoundException cNFE) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cNFE);
        }
    }

}
