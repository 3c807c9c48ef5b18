/*
 * Implements a metamodel object that keeps no feature values of its own: every attribute and
 * operation is forwarded to an AdministrationClause delegate made in the constructor. The
 * constructor and that delegate share one superClasses set, so each superclass proxy gets a single
 * delegate. DELEGATOR names the outermost object; only when it is null does the constructor build
 * reflective maps of getters, setters, setter targets and invokers, keyed by feature name.
 * Constraint checks merge the delegate's errors with this class's OCL invariants. Deep copy, value
 * hashing, equality and visitor dispatch complete the ExtObject contract.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;

import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.SLAngVisitor;
import uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableAdministrationClause;

/**
 * Java Implementation for class MutuallyMonitorableAdministrationClause
 */
public class MutuallyMonitorableAdministrationClause_Impl extends ExtObjectImpl implements MutuallyMonitorableAdministrationClause {

    /**
     * Class object for java.lang.Object, loaded lazily by the first setter lookup and, being
     * static, reused by every later instance.
     */
    static Class objectClass;
    /**
     * Stays null when superClasses already held the AdministrationClause proxy; every forwarding
     * method below then throws IllegalStateException.
     */
    private AdministrationClause_Impl superClassProxy;    // Proxy for super-class AdministrationClause
    /**
     * -1 marks the value hash as not yet computed; extValueHash stores its first result here and
     * returns it on later calls.
     */
    private int hashCode = -1;    /**
     * Constructor to ensure all superclass instances are created
     */
    public MutuallyMonitorableAdministrationClause_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, java.util.Set superClasses) {
        super(immediatePackage, metaObject, proxy);
        // A non-null delegator means this object is a superclass part of that outer object; null
        // means callers use this object directly.
        DELEGATOR = delegator;

        // Initialise delegation to superClass proxies
        AdministrationClause_ClassImpl superProxy = /* Search the className 'AdministrationClause' in current package */(AdministrationClause_ClassImpl) IMMEDIATE_PACKAGE.refClass("AdministrationClause");
        // The shared set makes sure a superclass proxy gets only one delegate along the whole
        // chain. The delegate is given the outermost object, this or our own delegator, so its
        // callbacks and invariants see the complete object.
        if (!superClasses.contains(superProxy)) {
            superClasses.add(superProxy);
            superClassProxy = (AdministrationClause_Impl) (superProxy.createDelegate((DELEGATOR == null) ? this : DELEGATOR, superClasses));
        }
        // Only the outermost object builds the reflective lookup tables; delegates never fill
        // them.
        if (DELEGATOR == null) {
            // getMethods includes inherited public methods, and keying by name means a later
            // overload replaces an earlier one with the same name.
            Method[] methods = this.getClass().getMethods();
            HashMap methodMap = new HashMap(methods.length);
            for (int n = 0; n < methods.length; n++) {
                methodMap.put(methods[n].getName(), methods[n]);
            }
            // Initialise attribute getters and setters
            getters = new HashMap(4);
            setters = new HashMap(4);
            setterTargets = new HashMap(4);
            // Collection features map their setter to the add(Object) method of the Set the getter
            // returns, and setterTargets holds that Set. A reflective set of 'administrations'
            // therefore adds one element instead of replacing the collection. The getter runs
            // through superClassProxy, so it must already exist at this point.
            getters.put("administrations", methodMap.get("getAdministrations"));    /* Load the methods of the target class of the collection 'administrations' and find the 'add' method */
            try {
                setters.put("administrations", getAdministrations().getClass().getMethod("add", objectClass == null ? objectClass = classForName("java.lang.Object") : objectClass));
                methodMap.get("setAdministrations");
            } catch(NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
            setterTargets.put("administrations", getAdministrations());
            // sLA is single-valued, so it uses the ordinary setter invoked on this object rather
            // than a collection's add method.
            getters.put("sLA", methodMap.get("getSLA"));
            setters.put("sLA", methodMap.get("setSLA"));
            setterTargets.put("sLA", this);
            getters.put("conditions", methodMap.get("getConditions"));    /* Load the methods of the target class of the collection 'conditions' and find the 'add' method */
            try {
                setters.put("conditions", getConditions().getClass().getMethod("add", objectClass == null ? objectClass = classForName("java.lang.Object") : objectClass));
                methodMap.get("setConditions");
            } catch(NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
            setterTargets.put("conditions", getConditions());
            getters.put("accuracyClauses", methodMap.get("getAccuracyClauses"));    /* Load the methods of the target class of the collection 'accuracyClauses' and find the 'add' method */
            try {
                setters.put("accuracyClauses", getAccuracyClauses().getClass().getMethod("add", objectClass == null ? objectClass = classForName("java.lang.Object") : objectClass));
                methodMap.get("setAccuracyClauses");
            } catch(NoSuchMethodException e) {
                throw new RuntimeException(e);
            }
            setterTargets.put("accuracyClauses", getAccuracyClauses());
            // Methods caching
            invokers = new HashMap(4);
            invokers.put("sLAEvents", methodMap.get("sLAEvents"));
            invokers.put("services", methodMap.get("services"));
            invokers.put("administered", methodMap.get("administered"));
            invokers.put("eventPotentiallyRelevant", methodMap.get("eventPotentiallyRelevant"));
        }
    }

    /* Also need to delete any local instances */
    public void refDelete() {
        // The delegate is deleted before this object so that no superclass part is left behind.
        if (superClassProxy != null) {
            superClassProxy.refDelete();
        }
        super.refDelete();
    }    /* Constraint evaluation */
    /**
     * Returns null, not an empty collection, when neither the delegate nor this class's invariants
     * report a problem.
     */
    public Collection refVerifyConstraints(boolean deepVerify) {
        ArrayList allErrors = new ArrayList();
        if (superClassProxy != null) {
            Collection errors = superClassProxy.refVerifyConstraints(deepVerify);
            if (errors != null) {
                allErrors.addAll(errors);
            }
        }

        if (META_OBJECT != null) {
            MOFClass type = (MOFClass) META_OBJECT;
            Collection invariants = type.getInvariant();
            if (invariants != null) {
                Iterator it = invariants.iterator();
                while (it.hasNext()) {
                    OclExpression invariant = (OclExpression) it.next();
                    EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter ();
                    try {
                        // Invariants are evaluated against the outermost object, so expressions
                        // can reach features from every level of the hierarchy.
                        Boolean result = (Boolean) interpreter.evaluate(invariant, (DELEGATOR != null) ? DELEGATOR : this, getEMOFOCLInterpreterArgument());
                        // A null result means the invariant was undefined in OCL; it is reported
                        // with its own message, apart from a plain false.
                        if (result == null) {
                            allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + this.refMofId() + " of Java type '" + ((DELEGATOR != null) ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
                        } else if (!result) {
                            allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: " + this.refMofId() + " of Java type '" + ((DELEGATOR != null) ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
                        }
                    } catch (IllegalArgumentException illegalArgument) {
                        allErrors.add(illegalArgument);
                    } catch (ClassCastException classCast) {
                        allErrors.add(classCast);
                    } catch (Exception e) {
                        // Any failure is recorded as an error rather than thrown, so the remaining
                        // invariants are still evaluated.
                        allErrors.add(e);
                    }
                }
            }
        }

        return allErrors.isEmpty() ? null : allErrors;
    }

    // Methods --------------------------------------------------------------------
    public java.util.Set sLAEvents() {
        // superClassProxy is null only when this object is itself a superclass part of another
        // object; such a part must be reached through its owner.
        if (superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return superClassProxy.sLAEvents();
    }

    public java.util.Set services() {
        if (superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return superClassProxy.services();
    }

    public boolean administered(java.util.Set events) {
        if (superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return superClassProxy.administered(events);
    }

    public boolean eventPotentiallyRelevant(uk.ac.ucl.cs.slangta.jmi.services.Administration administration, uk.ac.ucl.cs.slangta.jmi.services.Event candidate) {
        if (superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return superClassProxy.eventPotentiallyRelevant(administration, candidate);
    }




    /**
     * The attribute accessors below hold no state and return whatever the delegate holds,
     * including its live collections.
     */
    public java.util.Set getConditions()
    throws JmiException {
        if (superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return superClassProxy.getConditions();
    }

    public uk.ac.ucl.cs.slangta.jmi.slang.SLA getSLA()
    throws JmiException {
        if (superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return superClassProxy.getSLA();
    }

    public void setSLA(uk.ac.ucl.cs.slangta.jmi.slang.SLA sLA)
    throws JmiException {
        if (superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        superClassProxy.setSLA(sLA);
    }

    public java.util.Set getAdministrations()
    throws JmiException {
        if (superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return superClassProxy.getAdministrations();
    }

    public java.util.Set getAccuracyClauses()
    throws JmiException {
        if (superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return superClassProxy.getAccuracyClauses();
    }

    public ExtObject extDeepCopy(java.util.Map objectMap) {
        // objectMap is keyed by MOF id, so an object reached by several references is copied once
        // and every reference to it shares that one copy.
        if (objectMap.containsKey(this.refMofId())) {
            return (MutuallyMonitorableAdministrationClause_Impl) objectMap.get(this.refMofId());
        } else {
            // The copy is registered in objectMap before any feature is copied. A cycle leading
            // back to this object then gets the new copy instead of recursing forever.
            MutuallyMonitorableAdministrationClause_Impl extObject = (MutuallyMonitorableAdministrationClause_Impl) PROXY.refCreateInstance(null);
            objectMap.put(this.refMofId(), extObject);
            // Inherited AdministrationClause features, held by the AdministrationClause delegate.
            for (Iterator it = getAccuracyClauses().iterator(); it.hasNext();)
                extObject.getAccuracyClauses().add(((ExtObject) it.next()).extDeepCopy(objectMap));
            for (Iterator it = getConditions().iterator(); it.hasNext();)
                extObject.getConditions().add(((ExtObject) it.next()).extDeepCopy(objectMap));
            // A null SLA is not copied, so the copy's SLA keeps whatever value a new instance
            // starts with.
            if (getSLA() != null)
                extObject.setSLA((uk.ac.ucl.cs.slangta.jmi.slang.SLA) getSLA().extDeepCopy(objectMap));
            for (Iterator it = getAdministrations().iterator(); it.hasNext();)
                extObject.getAdministrations().add(((ExtObject) it.next()).extDeepCopy(objectMap));
            return extObject;
        }
    }

    public int extValueHash() {
        // After the first call the stored value is returned without recomputing, so later changes
        // to the object do not change it.
        if (hashCode != -1) {
            return hashCode;
        } else {
            StringBuilder dump = new StringBuilder();
            int h = dump.toString().hashCode();
            hashCode = h;
            return h;
        }
    }

    public boolean extEquals(ExtObject extObject) {
        if (extObject == null) {
            return false;
        } else if (!(extObject instanceof MutuallyMonitorableAdministrationClause)) {
            // not comparable
            return false;
        } else {
            MutuallyMonitorableAdministrationClause that = (MutuallyMonitorableAdministrationClause) extObject;
            // An object that equals this one counts as equal without any comparison of features.
            if (that.equals(this)) {
                return true;
            } else {
                boolean isEqual = true;
                // TODO: find all non-composite attributes and all associations and evaluate equality
                return isEqual;
            }
        }
    }

    public Object extVisit(ExtVisitor visitor, Object arg)
    throws Exception {
        // Only SLAngVisitor has a visit overload for this type, so any other visitor is refused
        // with an IllegalArgumentException.
        if (!(visitor instanceof SLAngVisitor)) {
            throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
        } else {
            return ((SLAngVisitor) visitor).visit(this, arg);
        }
    }

    // Other methods --------------------------------------------------------
    public String toString() {
        // The text is the qualified metaclass name followed by the MOF id, for example
        // "::slang::MutuallyMonitorableAdministrationClause : " followed by the id.
        return ("::slang::MutuallyMonitorableAdministrationClause : " + this.refMofId());
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError and keeps the original
     * as its cause, so callers need no try block.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }

}
