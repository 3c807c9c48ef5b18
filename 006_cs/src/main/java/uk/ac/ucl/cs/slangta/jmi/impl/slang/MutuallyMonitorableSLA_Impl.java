/*
 * Implements a model object for the metamodel class MutuallyMonitorableSLA, which adds one string
 * attribute, reconciliation, to everything inherited from SLA. The constructor creates a separate
 * SLA_Impl delegate through the package's SLA class proxy, and every inherited accessor forwards
 * to that delegate, while reconciliation is stored and change-notified here. When the object has
 * no delegator of its own, the constructor also fills reflective getter, setter and target maps
 * keyed by feature name. Constraint checking merges the delegate's results with this class's OCL
 * invariants. Deep copy, value hashing, equality and visitor dispatch complete the extended-object
 * contract.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.RefObject;

import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.SLAngVisitor;
import uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableSLA;

/**
 * MutuallyMonitorableSLA.
 *
 */
public class MutuallyMonitorableSLA_Impl extends ExtObjectImpl implements MutuallyMonitorableSLA {
    //
    // Fields
    //  
    /**
     * Reference to proxy for superclass SLA
     */
    private SLA_Impl superClassProxy;

    /**
     * Property reconciliation.
     */
    private Property reconciliationMeta = null;

    /**
     * Only attribute stored directly on this object; all other features live in the SLA delegate.
     */
    private String reconciliation;

    /**
     * A value of -1 means no cached hash; extValueHash returns this field directly whenever it
     * holds anything else.
     */
    private int hashCode = -1;

    /**
     * Constructor . To allow automatic instantiation of classes part of models
     *
     * @param immediatePackage RefPackageImpl
     * @param metaObject       RefObject
     * @param proxy            RefClassImpl
     * @param delegator        RefObject null if no delegator associated
     * @param superClasses     Set of super-class proxies already created for this object
     */
    public MutuallyMonitorableSLA_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy,
            RefObject delegator, Set superClasses) {

        // Initialize part of model object
        super(immediatePackage, metaObject, proxy);

        // Must be set before the delegate is created below, because the delegate is handed
        // DELEGATOR (or this) as its own delegator.
        DELEGATOR = delegator;

        // The SLA class proxy is fetched by metaclass name from this object's own package; the
        // double cast goes through Object to reach the concrete proxy type.
        SLA_ClassImpl superProxy = (SLA_ClassImpl) (Object) IMMEDIATE_PACKAGE.refClass("SLA");
        // The shared superClasses set records which super-class proxies already have a delegate in
        // this object's chain, so the same SLA part is never created twice; if SLA is already
        // present, superClassProxy stays null and the forwarding accessors below throw
        // IllegalStateException.
        if (!superClasses.contains(superProxy)) {
            superClasses.add(superProxy);
            // The delegate is given the outermost object (DELEGATOR, or this when there is none),
            // so the SLA part acts on behalf of the object the model actually holds.
            superClassProxy = (SLA_Impl) superProxy.createDelegate(DELEGATOR == null ? this
                                                                   : DELEGATOR,
                                                                   superClasses);
        }

        // Get metaclass attributes for mapping
        if (null != META_OBJECT) {
            // Metadata is optional; without a META_OBJECT, reconciliationMeta stays null and
            // setReconciliation fires no change events.
            MOFClass metaClass = (MOFClass) META_OBJECT;

            Collection properties = metaClass.getOwnedAttribute();

            // The metaclass must own exactly one attribute; zero, two or a null collection fail
            // construction with a RuntimeException.
            if (null == properties || 1 != properties.size()) {
                throw new RuntimeException("1 properties expected but not found in metamodel: "
                    + "MutuallyMonitorableSLA");
            }

            Iterator it = properties.iterator();
            // The single owned attribute is taken to be reconciliation, without checking its name.
            reconciliationMeta = (Property) it.next();
        }

        // Initialize the delegating java objects map
        if (DELEGATOR == null) {
            // Indexes public methods by bare name, so if a name is overloaded only the last one
            // returned by getMethods stays in the map.
            Method[] methods = this.getClass().getMethods();
            Map methodMap = new HashMap(methods.length);
            for (int n = 0; n < methods.length; n++) {
                methodMap.put(methods[n].getName(), methods[n]);
            }

            // These maps are built only on the outermost object (no delegator), keyed by the
            // feature names that reflective access uses.
            getters = new HashMap(9);
            setters = new HashMap(9);
            setterTargets = new HashMap(9);

            // Add description
            getters.put("description", methodMap.get("getDescription"));
            setters.put("description", methodMap.get("setDescription"));
            // For single-valued features the setter is this object's own setX method and the
            // target is this.
            setterTargets.put("description", this);

            // Add identifier
            getters.put("identifier", methodMap.get("getIdentifier"));
            setters.put("identifier", methodMap.get("setIdentifier"));
            setterTargets.put("identifier", this);

            // Add events
            getters.put("events", methodMap.get("getEvents"));

            // For multi-valued features the "setter" is the collection's add(Object) method and
            // the target is the live collection returned by the getter, so a reflective set
            // appends one element; getEvents throws IllegalStateException if no SLA delegate was
            // created here.
            try {
                setters.put("events",
                            getEvents().getClass().getMethod("add",
                            new Class[] {
                                objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass,}));
                methodMap.get("setEvents");
            } catch (NoSuchMethodException nSME) {
                // A missing add method is reported as an unchecked RuntimeException, aborting
                // construction.
                throw new RuntimeException(nSME);
            }
            setterTargets.put("events", getEvents());

            // Add auxiliaryClauses
            getters.put("auxiliaryClauses", methodMap.get("getAuxiliaryClauses"));

            try {
                setters.put("auxiliaryClauses",
                            getAuxiliaryClauses().getClass().getMethod("add",
                            new Class[] {
                                objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass,}));
                methodMap.get("setAuxiliaryClauses");
            } catch (NoSuchMethodException nSME) {
                throw new RuntimeException(nSME);
            }
            setterTargets.put("auxiliaryClauses", getAuxiliaryClauses());

            // Add administrationClauses
            getters.put("administrationClauses", methodMap.get("getAdministrationClauses"));

            try {
                setters.put("administrationClauses",
                            getAdministrationClauses().getClass().getMethod("add",
                            new Class[] {
                                objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass,}));
                methodMap.get("setAdministrationClauses");
            } catch (NoSuchMethodException nSME) {
                throw new RuntimeException(nSME);
            }
            setterTargets.put("administrationClauses", getAdministrationClauses());

            // Add penalties
            getters.put("penalties", methodMap.get("getPenalties"));

            try {
                setters.put("penalties",
                            getPenalties().getClass().getMethod("add",
                            new Class[] {
                                objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass,}));
                methodMap.get("setPenalties");
            } catch (NoSuchMethodException nSME) {
                throw new RuntimeException(nSME);
            }
            setterTargets.put("penalties", getPenalties());

            // Add services
            getters.put("services", methodMap.get("getServices"));

            try {
                setters.put("services",
                            getServices().getClass().getMethod("add",
                            new Class[] {
                                objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass,}));
                methodMap.get("setServices");
            } catch (NoSuchMethodException nSME) {
                throw new RuntimeException(nSME);
            }
            setterTargets.put("services", getServices());

            // Add parties
            getters.put("parties", methodMap.get("getParties"));

            try {
                setters.put("parties",
                            getParties().getClass().getMethod("add",
                            new Class[] {
                                objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass,}));
                methodMap.get("setParties");
            } catch (NoSuchMethodException nSME) {
                throw new RuntimeException(nSME);
            }
            setterTargets.put("parties", getParties());

            // Add reconciliation
            getters.put("reconciliation", methodMap.get("getReconciliation"));
            // Reconciliation is the only feature whose setter and getter are this class's own
            // implementations rather than forwarders to the delegate.
            setters.put("reconciliation", methodMap.get("setReconciliation"));
            setterTargets.put("reconciliation", this);
        }
    }

    //
    // methods
    //  
    /**
     * Deletes the SLA super-class proxy, if any, and then this object.
     */
    public void refDelete() {
        // The SLA delegate is deleted first so the inherited part does not outlive this object.
        if (null != superClassProxy) {
            superClassProxy.refDelete();
        }

        super.refDelete();
    }

    /**
     * Invoke the OCL constraints for the object
     *
     * @param dp passed on to the super-class proxy's verification
     * @return the collected violations and errors, or null if there are none
     */
    public java.util.Collection refVerifyConstraints(boolean dp) {
        // Collects violations and exceptions from both the delegate and this class before deciding
        // what to return.
        java.util.Collection list = new java.util.ArrayList();

        if (null != superClassProxy) {
            // The delegate's results come first and may be null, meaning it found nothing.
            java.util.Collection tmp = superClassProxy.refVerifyConstraints(dp);
            if (null != tmp) {
                list.addAll(tmp);
            }
        }

        // If no metaobject is associated with this instance, no constraints exist for this instance
        if (null != META_OBJECT) {
            MOFClass type = (MOFClass) META_OBJECT;

            // Only invariants attached to this metaclass are evaluated here; inherited ones are
            // checked by the delegate above.
            Collection constraints = type.getInvariant();

            // Null when no constraints are defined for this class
            if (null != constraints) {
                Iterator it = constraints.iterator();
                while (it.hasNext()) {
                    OclExpression constraint = (OclExpression) it.next();
                    EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                    try {
                        // Invariants are evaluated against the outermost object, so OCL navigation
                        // sees both reconciliation and the inherited SLA features; the cast
                        // assumes the interpreter returns a Boolean or null.
                        Boolean constraintResult = (Boolean) interpreter.evaluate(constraint,
                                        DELEGATOR == null ? this : DELEGATOR, getEMOFOCLInterpreterArgument());
                        // A null result means the invariant evaluated to OCL undefined, which is
                        // reported as its own kind of ConstraintViolationException.
                        if (null == constraintResult) {
                            list.add(new javax.jmi.reflect.ConstraintViolationException(this, type,
                                            "Invariant evaluated to OCLUndefined on object: " + refMofId()
                                            + " of Java type '" + (DELEGATOR == null ? this : DELEGATOR).getClass()
                                                                                                        .getCanonicalName()
                                            + "': " + constraint.getName()));
                        } else if (!constraintResult) {
                            list.add(new javax.jmi.reflect.ConstraintViolationException(this, type,
                                            "Invariant violated on object: " + refMofId() + " of Java type '"
                                            + (DELEGATOR == null ? this : DELEGATOR).getClass().getCanonicalName()
                                            + "': " + constraint.getName()));
                        }
                    } catch (IllegalArgumentException iAE) {
                        // Evaluation failures are stored in the result list instead of
                        // propagating, so one broken invariant does not stop the remaining ones
                        // from being checked.
                        list.add(iAE);
                    } catch (ClassCastException cCE) {
                        list.add(cCE);
                    } catch (Exception e) {
                        list.add(e);
                    }
                }
            }
        }
        // An empty list becomes null, so callers see null when every check passed and nothing
        // failed.
        return list.isEmpty() ? null : list;
    }

    /**
     * Operation getServices, delegated to the SLA super-class proxy
     */
    public java.util.Set getServices() throws javax.jmi.reflect.JmiException {
        // Each inherited accessor follows this pattern: forward to the SLA delegate when one
        // exists, otherwise throw IllegalStateException because this object has no SLA part of its
        // own.
        if (null != superClassProxy) {
            return superClassProxy.getServices();
        } else {
            throw new IllegalStateException(
                    "This object is being used as a super-class proxy for another object."
                    + "  Do not call this operation directly.");
        }
    }

    /**
     * Operation getParties, delegated to the SLA super-class proxy
     */
    public java.util.Set getParties() throws javax.jmi.reflect.JmiException {
        // The returned set is whatever the delegate returns; callers such as the constructor and
        // extDeepCopy add elements to it directly.
        if (null != superClassProxy) {
            return superClassProxy.getParties();
        } else {
            throw new IllegalStateException(
                    "This object is being used as a super-class proxy for another object."
                    + "  Do not call this operation directly.");
        }
    }

    /**
     * Operation getAdministrationClauses, delegated to the SLA super-class proxy
     */
    public java.util.Collection getAdministrationClauses() throws javax.jmi.reflect.JmiException {
        if (null != superClassProxy) {
            return superClassProxy.getAdministrationClauses();
        } else {
            throw new IllegalStateException(
                    "This object is being used as a super-class proxy for another object."
                    + "  Do not call this operation directly.");
        }
    }

    /**
     * Operation getDescription, delegated to the SLA super-class proxy
     */
    public String getDescription() throws javax.jmi.reflect.JmiException {
        if (null != superClassProxy) {
            return superClassProxy.getDescription();
        } else {
            throw new IllegalStateException(
                    "This object is being used as a super-class proxy for another object."
                    + "  Do not call this operation directly.");
        }
    }

    /**
     * Operation setDescription, delegated to the SLA super-class proxy
     */
    public void setDescription(String newValue) throws javax.jmi.reflect.JmiException {
        if (null != superClassProxy) {
            // Setting a description changes only the delegate; any change notification is up to
            // SLA_Impl.
            superClassProxy.setDescription(newValue);
        } else {
            throw new IllegalStateException(
                    "This object is being used as a super-class proxy for another object."
                    + "  Do not call this operation directly.");
        }
    }

    /**
     * Operation getEvents, delegated to the SLA super-class proxy
     */
    public java.util.Set getEvents() throws javax.jmi.reflect.JmiException {
        if (null != superClassProxy) {
            return superClassProxy.getEvents();
        } else {
            throw new IllegalStateException(
                    "This object is being used as a super-class proxy for another object."
                    + "  Do not call this operation directly.");
        }
    }

    /**
     * Operation getAuxiliaryClauses, delegated to the SLA super-class proxy
     */
    public java.util.Collection getAuxiliaryClauses() throws javax.jmi.reflect.JmiException {
        if (null != superClassProxy) {
            return superClassProxy.getAuxiliaryClauses();
        } else {
            throw new IllegalStateException(
                    "This object is being used as a super-class proxy for another object."
                    + "  Do not call this operation directly.");
        }
    }

    /**
     * Operation getPenalties, delegated to the SLA super-class proxy
     */
    public java.util.Set getPenalties() throws javax.jmi.reflect.JmiException {
        if (null != superClassProxy) {
            return superClassProxy.getPenalties();
        } else {
            throw new IllegalStateException(
                    "This object is being used as a super-class proxy for another object."
                    + "  Do not call this operation directly.");
        }
    }

    /**
     * Operation getIdentifier, delegated to the SLA super-class proxy
     */
    public String getIdentifier() throws javax.jmi.reflect.JmiException {
        if (null != superClassProxy) {
            return superClassProxy.getIdentifier();
        } else {
            throw new IllegalStateException(
                    "This object is being used as a super-class proxy for another object."
                    + "  Do not call this operation directly.");
        }
    }

    /**
     * Operation setIdentifier, delegated to the SLA super-class proxy
     */
    public void setIdentifier(String newValue) throws javax.jmi.reflect.JmiException {
        if (null != superClassProxy) {
            superClassProxy.setIdentifier(newValue);
        } else {
            throw new IllegalStateException(
                    "This object is being used as a super-class proxy for another object."
                    + "  Do not call this operation directly.");
        }
    }

    /**
     * Operation getReconciliation in interface MutuallyMonitorableSLA
     */
    public String getReconciliation() throws javax.jmi.reflect.JmiException {
        // May return null when reconciliation has never been set.
        return this.reconciliation;
    }

    /**
     * Operation setReconciliation in interface MutuallyMonitorableSLA
     */
    public void setReconciliation(String newValue) throws javax.jmi.reflect.JmiException {

        // Detects a real change with null handling on both sides: null to "x" and "x" to null are
        // changes, while null to null and "a" to "a" are not.
        boolean change = null == this.reconciliation && newValue != null
                || null != this.reconciliation
                && !this.reconciliation.equals(newValue);
        Object oldValue = this.reconciliation;
        this.reconciliation = newValue;

        // A PropertyValueChanged event is fired only for a real change and only when the metaclass
        // attribute is known; the field is updated either way.
        if (change && (null != reconciliationMeta)) {
            firePropertyValueChanged(reconciliationMeta, newValue, oldValue);
        }
    }

    /**
     * Creates a deep copy of this object
     *
     * @return ExtObject copied object
     */
    public ExtObject extDeepCopy(Map newObjects) {
        // The map from MOF id to copy makes copying idempotent and ends cycles: an object reached
        // a second time returns its existing copy.
        if (newObjects.containsKey(refMofId())) {
            return (MutuallyMonitorableSLA_Impl) newObjects.get(refMofId());
        }

        // The copy is registered before its features are copied, so any reference that leads back
        // to this object resolves to the new copy rather than recursing forever.
        MutuallyMonitorableSLA_Impl newObj = (MutuallyMonitorableSLA_Impl) PROXY.refCreateInstance(null);
        newObjects.put(refMofId(), newObj);

        // Copying goes through setters, so the copy fires a reconciliation change event when a
        // non-null value is copied and it has metadata.
        newObj.setReconciliation(getReconciliation());
        // The inherited SLA and Definition features are held by the SLA delegate and copied
        // through the copy's forwarding accessors.
        newObj.setIdentifier(getIdentifier());
        newObj.setDescription(getDescription());
        // Each element of a multi-valued feature must be an ExtObject; it is deep-copied with the
        // same map and added to the copy's corresponding collection.
        for (Iterator it = getParties().iterator(); it.hasNext();)
            newObj.getParties().add(((ExtObject) it.next()).extDeepCopy(newObjects));
        for (Iterator it = getServices().iterator(); it.hasNext();)
            newObj.getServices().add(((ExtObject) it.next()).extDeepCopy(newObjects));
        for (Iterator it = getPenalties().iterator(); it.hasNext();)
            newObj.getPenalties().add(((ExtObject) it.next()).extDeepCopy(newObjects));
        for (Iterator it = getAdministrationClauses().iterator(); it.hasNext();)
            newObj.getAdministrationClauses().add(((ExtObject) it.next()).extDeepCopy(newObjects));
        for (Iterator it = getAuxiliaryClauses().iterator(); it.hasNext();)
            newObj.getAuxiliaryClauses().add(((ExtObject) it.next()).extDeepCopy(newObjects));
        for (Iterator it = getEvents().iterator(); it.hasNext();)
            newObj.getEvents().add(((ExtObject) it.next()).extDeepCopy(newObjects));

        return newObj;
    }

    /**
     * @return hash computed from the attribute values
     */
    public int extValueHash() {

        if (hashCode != -1) {
            return hashCode;
        }

        // Only reconciliation contributes to the hash; inherited SLA features are ignored, and a
        // null value is appended as the text "null".
        StringBuilder dump = new StringBuilder();

        // Attributes


        dump.append(getReconciliation());

        StringBuilder h = new StringBuilder();
        // Hashes twice: for reconciliation "x", the first hash is 120, and the string "120" is
        // then hashed to give 48687.
        h.append(dump.toString().hashCode());
        dump = h;

        return dump.toString().hashCode();
    }

    public boolean extEquals(ExtObject obj) {

        // Null and objects not implementing MutuallyMonitorableSLA are never equal.
        if (null == obj) {
            return false;
        } else if (!(obj instanceof MutuallyMonitorableSLA)) {
            return false;
        }

        MutuallyMonitorableSLA other = (MutuallyMonitorableSLA) obj;

        // Equality by equals short-circuits the attribute comparison.
        if (other.equals(this)) {
            return true;
        } else {
            boolean retValue = true;

            // Attributes


            retValue &= javaEquals(getReconciliation(), other.getReconciliation());


            if (!retValue) {
                return false;
            }
        }

        return true;
    }

    /**
     * Accept method for visitors.
     *
     * @param visitor  visitor
     * @param argument argument is a parameter
     * @return Object visitor's result
     * @throws Exception
     */
    public Object extVisit(ExtVisitor visitor, Object argument)
            throws Exception {
        // Only SLAngVisitor instances can visit; any other visitor gets an
        // IllegalArgumentException.
        if (visitor instanceof SLAngVisitor) {
            return ((SLAngVisitor) visitor).visit(this, argument);
        } else {
            throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
        }
    }

    /**
     * Metamodel path of the class followed by the mofID.
     *
     * @return String the description
     */
    public String toString() {
        // Combines the fixed metamodel path with the MOF id, so the text is unique per model
        // object.
        return new StringBuffer().append("::slang::MutuallyMonitorableSLA : ").append(refMofId()).toString();
    }

    /**
     * Lazily filled cache of Object's Class, shared by all instances and filled by the
     * constructor.
     */
    static Class objectClass;

    /**
     * Converts the checked ClassNotFoundException into a NoClassDefFoundError that keeps the
     * original exception as its cause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(e);
        }
    }
}
