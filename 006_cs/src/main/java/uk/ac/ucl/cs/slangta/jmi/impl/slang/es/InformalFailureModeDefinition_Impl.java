/*
 * Implements the InformalFailureModeDefinition model object by delegation: each attribute,
 * reference and operation it inherits from FailureModeDefinition is forwarded to a separate
 * FailureModeDefinition_Impl instance that the constructor creates. When the object has no
 * delegator, the constructor also fills the inherited getters, setters, setterTargets and invokers
 * maps, keyed by feature or operation name, so features can be reached reflectively. Constraint
 * checking merges the superclass part's problems with the OCL invariants of this class's
 * metaobject, and deletion removes the superclass part before this object. Deep copy, value
 * equality and visitor dispatch support the extended object framework.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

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
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.InformalFailureModeDefinition;

public class InformalFailureModeDefinition_Impl extends ExtObjectImpl implements InformalFailureModeDefinition {

    /**
     * Holds the FailureModeDefinition part of this object, to which every getter, setter and
     * operation below forwards; it stays null when the superClasses set passed to the constructor
     * already contained the FailureModeDefinition class proxy.
     */
    private
    FailureModeDefinition_Impl superClassProxy;
    /**
     * -1 marks that no hash is stored; extValueHash returns this field directly whenever it holds
     * anything else.
     */
    private
    int hashCode = -1;

    public
    InformalFailureModeDefinition_Impl(RefPackageImpl package_, RefObject metaobj, RefClassImpl proxy, RefObject delegator, Set superClasses) {
        // The superClasses set is shared across the whole construction chain, so a superclass
        // reached by more than one path gets exactly one delegate; a caller building a fresh
        // object must pass a set without the FailureModeDefinition proxy or no delegate is made.
        super(package_, metaobj, proxy);

        //constructor for instance

        DELEGATOR = delegator;
        // The class proxy is looked up by metaclass name in this object's own package and must be
        // a FailureModeDefinition_ClassImpl, or the cast throws ClassCastException.
        FailureModeDefinition_ClassImpl proxy0 = ((FailureModeDefinition_ClassImpl) (FailureModeDefinition_ClassImpl) IMMEDIATE_PACKAGE.refClass("FailureModeDefinition"));
        if (!superClasses.contains(proxy0)) {
            superClasses.add(proxy0);
            // The delegate receives the outermost object (DELEGATOR, or this when there is none)
            // as its own delegator, so anything it resolves through its delegator reaches the
            // complete object rather than the superclass part.
            superClassProxy = (FailureModeDefinition_Impl) proxy0.createDelegate((DELEGATOR == null ? this : DELEGATOR), superClasses);
        }

        // Only an object with no delegator builds the maps; a superclass part created for another
        // object leaves them unset.
        if (DELEGATOR == null) {

        /* Since this is an object (not a proxy), initialise the getter and
           setter maps with pointers to the implementation of this object. */

            Method[] m = getClass().getMethods();
            // Keyed by simple method name only, so if a name is overloaded the Method appearing
            // later in the array replaces the earlier one.
            HashMap methodCache = new HashMap(m.length);
            for (int i = 0; i < m.length; i++)
                methodCache.put(m[i].getName(), m[i]);

            // Each property name maps to its getter, to the Method that sets it, and to the object
            // that Method must be invoked on.
            getters = new HashMap(6);
            setters = new HashMap(6);
            setterTargets = new HashMap(6);
            getters.put("sLA", methodCache.get("getSLA"));
            setters.put("sLA", methodCache.get("setSLA"));
            setterTargets.put("sLA", this);
            getters.put("description", methodCache.get("getDescription"));
            setters.put("description", methodCache.get("setDescription"));
            setterTargets.put("description", this);
            getters.put("identifier", methodCache.get("getIdentifier"));
            setters.put("identifier", methodCache.get("setIdentifier"));
            setterTargets.put("identifier", this);
            getters.put("behaviourRestrictions", methodCache.get("getBehaviourRestrictions"));
            try {
                // For the multi-valued behaviourRestrictions the "setter" is add(Object) on the
                // set's own runtime class, with that set as the target, so a reflective set adds
                // one element instead of replacing the collection; this call needs
                // superClassProxy, otherwise getBehaviourRestrictions throws
                // IllegalStateException.
                setters.put("behaviourRestrictions", getBehaviourRestrictions().getClass().getMethod("add", new Class[]{Object.class}));
                methodCache.get("setBehaviourRestrictions");
            } catch (NoSuchMethodException e) {
                // getMethod throws NoSuchMethodException if the set's class has no public
                // add(Object); it is rethrown unchecked so construction fails outright.
                throw new RuntimeException(e);
            }

            setterTargets.put("behaviourRestrictions", getBehaviourRestrictions());
            getters.put("responsibleParty", methodCache.get("getResponsibleParty"));
            setters.put("responsibleParty", methodCache.get("setResponsibleParty"));
            setterTargets.put("responsibleParty", this);


            getters.put("electronicService", methodCache.get("getElectronicService"));
            setters.put("electronicService", methodCache.get("setElectronicService"));
            setterTargets.put("electronicService", this);


            // Determine the set of operation invokers

            invokers = new HashMap(17);

            // Each operation name maps to the public method of the same name found in methodCache;
            // a put under a name already present replaces the earlier entry, and a name with no
            // such method would map to null.
            invokers.put("getBehaviourTime", methodCache.get("getBehaviourTime"));
            invokers.put("getNextInstanceAfter", methodCache.get("getNextInstanceAfter"));
            invokers.put("getFirstInstanceOf", methodCache.get("getFirstInstanceOf"));
            invokers.put("evidenced", methodCache.get("evidenced"));
            invokers.put("eventRelevant", methodCache.get("eventRelevant"));
            invokers.put("services", methodCache.get("services"));
            invokers.put("sLAEvents", methodCache.get("sLAEvents"));
            invokers.put("findResponsibleParty", methodCache.get("findResponsibleParty"));
            invokers.put("getBehaviourTime", methodCache.get("getBehaviourTime"));
            invokers.put("getNextInstanceAfter", methodCache.get("getNextInstanceAfter"));
            invokers.put("getFirstInstanceOf", methodCache.get("getFirstInstanceOf"));
            invokers.put("serviceUsageRecords", methodCache.get("serviceUsageRecords"));
            invokers.put("evidenced", methodCache.get("evidenced"));
            invokers.put("eventRelevant", methodCache.get("eventRelevant"));
            invokers.put("services", methodCache.get("services"));
            invokers.put("sLAEvents", methodCache.get("sLAEvents"));
            invokers.put("findResponsibleParty", methodCache.get("findResponsibleParty"));

        }
    }

    public
    void refDelete() {
        // The superclass part is deleted before this object, so its links are removed while this
        // object still exists.
        if (null != superClassProxy) superClassProxy.refDelete();
        super.refDelete();
    }

    /**
     * Problems are collected rather than thrown, so one failing invariant does not stop the rest;
     * cascade is only handed on to the superclass part. Example: with two invariants where one
     * evaluates to false and the other returns a non-Boolean, the result holds a
     * ConstraintViolationException and a ClassCastException.
     */
    public
    Collection refVerifyConstraints(boolean cascade) {
        ArrayList allProblems = new ArrayList();
        Collection currentProblems;

        //assemble all current problems and send them up the line.
        if (null != superClassProxy) {
            // The superclass part returns null when it finds nothing, hence the null check before
            // merging.
            currentProblems = superClassProxy.refVerifyConstraints(cascade);
            if (currentProblems != null) allProblems.addAll(currentProblems);
        }

        //check any local constraints
        if (null != META_OBJECT) {
            MOFClass metaObj = (MOFClass) META_OBJECT;
            // A metaobject with no invariant collection is treated as having no local constraints.
            Collection constraints = metaObj.getInvariant();
            if (constraints != null) {
                for (Iterator it = constraints.iterator(); it.hasNext(); ) {
                    OclExpression constraint = (OclExpression) it.next();
                    EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                    try {

                        // Invariants are evaluated against the delegator when there is one, so OCL
                        // sees the whole object; the cast to Boolean throws ClassCastException for
                        // any other result type, which the catch below records.
                        Boolean lresult = ((Boolean) interpreter.evaluate(constraint, (DELEGATOR != null ? DELEGATOR : this), getEMOFOCLInterpreterArgument()));
                        // A null result stands for OCL's undefined value and is reported
                        // separately from a plain false.
                        if (lresult == null) {
                            allProblems.add(new ConstraintViolationException(this, metaObj, "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + constraint.getName()));
                        } else if (!lresult.booleanValue())
                            allProblems.add(new ConstraintViolationException(this, metaObj, "Invariant violated on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + constraint.getName()));


                    } catch (IllegalArgumentException e) {
                        allProblems.add(e);
                    } catch (ClassCastException c) {
                        allProblems.add(c);
                    } catch (Exception ine) {
                        // Any other exception from the interpreter is kept as a problem instead of
                        // ending verification.
                        allProblems.add(ine);
                    }
                }
            }
        }
        // An empty result is reported as null, not an empty collection, which callers such as the
        // merge above rely on.
        return allProblems.isEmpty() ? null : allProblems;
    }

    public
    SLA getSLA() throws JmiException {
        // Every inherited accessor and operation below follows this pattern: with no superclass
        // part there is nothing to forward to, so the call fails with IllegalStateException
        // instead of a NullPointerException.
        if (null == superClassProxy) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return superClassProxy.getSLA();
    }

    public
    void setSLA(SLA newsLA) throws JmiException {
        if (null == superClassProxy) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        // The new value is stored only in the superclass part; this object keeps no copy of it.
        superClassProxy.setSLA(newsLA);

    }

    public
    ElectronicServiceDefinition getElectronicService() throws JmiException {
        if (null == superClassProxy) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return superClassProxy.getElectronicService();
    }

    public
    void setElectronicService(ElectronicServiceDefinition newelectronicService) throws JmiException {
        if (null == superClassProxy) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        superClassProxy.setElectronicService(newelectronicService);

    }

    public
    String getDescription() throws JmiException {
        if (null == superClassProxy) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return superClassProxy.getDescription();
    }

    public
    void setDescription(String newDescription) throws JmiException {
        if (null == superClassProxy) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        superClassProxy.setDescription(newDescription);
    }

    public
    Set getBehaviourRestrictions() throws JmiException {
        if (null == superClassProxy) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        // The returned set is the superclass part's own set, the same one registered as the
        // behaviourRestrictions setter target, so adding to it changes this object.
        return superClassProxy.getBehaviourRestrictions();
    }

    public
    PartyDefinition getResponsibleParty() throws JmiException {
        if (null == superClassProxy) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return superClassProxy.getResponsibleParty();
    }

    public
    void setResponsibleParty(PartyDefinition newresponsibleParty) throws JmiException {
        if (null == superClassProxy) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        superClassProxy.setResponsibleParty(newresponsibleParty);
    }

    public
    String getIdentifier() throws JmiException {
        if (null == superClassProxy) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return superClassProxy.getIdentifier();
    }

    public
    void setIdentifier(String newIdentifier) throws JmiException {
        if (null == superClassProxy) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        superClassProxy.setIdentifier(newIdentifier);
    }

    public
    Set services() {
        if (null == superClassProxy) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return superClassProxy.services();
    }

    public
    PartyDefinition findResponsibleParty() {
        if (null == superClassProxy) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return superClassProxy.findResponsibleParty();
    }

    public
    boolean evidenced(Event event, Set agreed) {
        if (null == superClassProxy) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        // Event evidence checks, instance searches and timing below are computed entirely by the
        // superclass part; this class adds no logic of its own to them.
        return superClassProxy.evidenced(event, agreed);
    }

    public
    Set getNextInstanceAfter(Set incl, Set agreed) {
        if (null == superClassProxy) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return superClassProxy.getNextInstanceAfter(incl, agreed);
    }

    public
    boolean eventRelevant(Event event) {
        if (null == superClassProxy) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return superClassProxy.eventRelevant(event);
    }

    public
    Set getFirstInstanceOf(Set agreed) {
        if (null == superClassProxy) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return superClassProxy.getFirstInstanceOf(agreed);
    }

    public
    Set serviceUsageRecords(Set behaviour) {
        if (null == superClassProxy) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return superClassProxy.serviceUsageRecords(behaviour);
    }

    public
    Set sLAEvents() {
        if (null == superClassProxy) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return superClassProxy.sLAEvents();
    }

    public
    double getBehaviourTime(Set behaviour) {
        if (null == superClassProxy) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return superClassProxy.getBehaviourTime(behaviour);
    }

    /**
     * The copies map, keyed by MOF id, is registered before any reference is copied, so a cycle
     * such as an SLA that leads back to this object resolves to newobj at the lookup above instead
     * of recursing forever, and shared references are copied once.
     */
    public
    ExtObject extDeepCopy(Map copies) {
        if (copies.containsKey(this.refMofId())) {
            return (InformalFailureModeDefinition_Impl) copies.get(this.refMofId());
        } else {
            // A fresh instance is made through this object's class proxy; its superclass part is
            // built by the constructor, so the setters below have somewhere to forward.
            InformalFailureModeDefinition_Impl newobj = (InformalFailureModeDefinition_Impl) PROXY.refCreateInstance(null);
            copies.put(this.refMofId(), newobj);
            // The string attributes are assigned directly, while every reference below is
            // deep-copied through the same copies map.
            newobj.setDescription(getDescription());
            newobj.setIdentifier(getIdentifier());
            if (getSLA() != null)
                newobj.setSLA((SLA) getSLA().extDeepCopy(copies));
            // Each behaviour restriction is deep-copied and added to the new object's own set;
            // elements must be ExtObjects or the cast fails.
            for (Iterator it = getBehaviourRestrictions().iterator(); it.hasNext();)
                newobj.getBehaviourRestrictions().add(((ExtObject) it.next()).extDeepCopy(copies));
            if (getResponsibleParty() != null)
                newobj.setResponsibleParty((PartyDefinition) getResponsibleParty().extDeepCopy(copies));
            if (getElectronicService() != null)
                newobj.setElectronicService((ElectronicServiceDefinition) getElectronicService().extDeepCopy(copies));

            return newobj;
        }
    }

    public
    int extValueHash() {
        // A stored value short-circuits the computation below.
        if (hashCode != -1) return hashCode;
        StringBuilder sb = new StringBuilder();
        return sb.toString().hashCode();
    }

    /**
     * Value equality compares only description and identifier, null-safely; references such as the
     * SLA, the responsible party and the behaviour restrictions are ignored. Example: two objects
     * both with identifier "x" and null descriptions are equal even with different SLAs.
     */
    public
    boolean extEquals(ExtObject obj) {
        if (obj == null) return false;
        if (!(obj instanceof InformalFailureModeDefinition)) return false;
        InformalFailureModeDefinition asObj = (InformalFailureModeDefinition) obj;
        // An object that equals this one is accepted without comparing attributes.
        if (asObj.equals(this)) return true;

        boolean result = (getDescription() == null ? asObj.getDescription() == null : getDescription().equals(asObj.getDescription()))
            && (getIdentifier() == null ? asObj.getIdentifier() == null : getIdentifier().equals(asObj.getIdentifier()));
        return result;
    }

    public
    Object extVisit(ExtVisitor aVistor, Object argument) throws Exception {
        // Only an SLAngVisitor is accepted; any other visitor gets IllegalArgumentException before
        // any visiting happens.
        if (!(aVistor instanceof uk.ac.ucl.cs.slangta.jmi.SLAngVisitor))
            throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");

        // The overload of visit chosen for this concrete type handles the dispatch, and its return
        // value is passed back unchanged.
        return ((uk.ac.ucl.cs.slangta.jmi.SLAngVisitor) aVistor).visit(this, argument);
    }

    public String toString() {

        // The text joins the model path of the metaclass with this object's MOF id, so two
        // instances print differently even when extEquals holds.
        return "::slang::es::InformalFailureModeDefinition : " + this.refMofId();
    }


}
