/*
 * Implements the es InputThroughputConditionClause model element by composition. The constructor
 * asks the slang package's ServiceBehaviourRestrictionConditionClause class proxy for a delegate.
 * Nearly every behavioural operation is forwarded unchanged to that delegate. The delegate is
 * created with this object, or the outer DELEGATOR when one was supplied, as its owner, so
 * inherited logic works on the outermost object. Deletion and constraint checking handle the
 * delegate first and then this object; copying, hashing, equality and toString are done locally,
 * and visiting is refused.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

import java.util.Collection;
import java.util.Map;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ServiceBehaviourRestrictionConditionClause_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ServiceBehaviourRestrictionConditionClause_Impl;
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputConditionClause;

public class InputThroughputConditionClause_Impl extends ExtObjectImpl implements InputThroughputConditionClause {
    /**
     * refOutermostPackage can only be called after super(...) has set up the base state, so the
     * delegate is built last. DELEGATOR is assigned before createDelegate because its value
     * decides which object the delegate refers back to; when it is null, the delegate refers back
     * to this object.
     */
    public InputThroughputConditionClause_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator) {
        super(immediatePackage, metaObject, proxy);
        DELEGATOR = delegator;
        RefPackage outermostPackage = this.refOutermostPackage();
        RefPackage slangPackage = outermostPackage.refPackage("slang");
        // refClass returns a general RefClass, hence the cast through Object; if the proxy found
        // is not the slang implementation class, construction fails with ClassCastException.
        ServiceBehaviourRestrictionConditionClause_ClassImpl superProxy = (ServiceBehaviourRestrictionConditionClause_ClassImpl)(Object)slangPackage.refClass("ServiceBehaviourRestrictionConditionClause");
        this.superClassProxy0 = (ServiceBehaviourRestrictionConditionClause_Impl) superProxy.createDelegate((DELEGATOR==null)?this:DELEGATOR);
    }

    /**
     * Delegate that carries the inherited ServiceBehaviourRestrictionConditionClause state and
     * behaviour; set once in the constructor and used by every forwarded operation.
     */
    private uk.ac.ucl.cs.slangta.jmi.impl.slang.ServiceBehaviourRestrictionConditionClause_Impl superClassProxy0;

    ////
    // RefObject / RefBaseObject implementation
    ////
    public void refDelete() {
        // The delegate is deleted first, then this object; without the first call the delegate
        // would not be deleted along with this object.
        this.superClassProxy0.refDelete();
        super.refDelete();
    }

    ////
    // Constraint checking
    ////
    public Collection refVerifyConstraints(boolean deepVerify) {
        java.util.Collection allErrors = new java.util.ArrayList();
        java.util.Collection errors;

        // Inherited invariants are checked by the delegate first, and its errors come first in the
        // result; a null from the delegate means it found none.
        errors = this.superClassProxy0.refVerifyConstraints(deepVerify);
        if (errors != null) allErrors.addAll(errors);


        //
        // call constraint interpreter
        //
        if (META_OBJECT != null) {
            MOFClass type = ((MOFClass) META_OBJECT);
            java.util.Collection invariants = type.getInvariant();

            if (invariants != null) {
                java.util.Iterator iter = invariants.iterator();
                while (iter.hasNext()) {
                    uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression nextConstraint = (uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression) iter.next();
                    uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                    try {
                        // Each invariant is evaluated against the outermost object (DELEGATOR when
                        // set), so a wrapped clause is checked as the object that wraps it. A
                        // non-Boolean result throws ClassCastException, which is caught below.
                        Boolean result = (Boolean) interpreter.evaluate(nextConstraint, (DELEGATOR != null ? DELEGATOR : (RefObject) this), getEMOFOCLInterpreterArgument());
                        if (result == null) {
                            // evaluation to undefined is also a violation!
                            allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type \'" + (DELEGATOR != null ? DELEGATOR : (Object) this).getClass().getCanonicalName() + "\': " + nextConstraint.getName()));
                        } else if (!result) {
                            // The unboxing in !result happens only after the null check above, so
                            // an undefined result is reported as its own violation instead of
                            // throwing.
                            allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: " + refMofId() + " of Java type \'" + (DELEGATOR != null ? DELEGATOR : (Object) this).getClass().getCanonicalName() + "\': " + nextConstraint.getName()));
                        }
                    } catch (IllegalArgumentException iAE) {
                        // Evaluation failures are collected rather than thrown, so one bad
                        // invariant does not stop the rest; with three invariants where the second
                        // throws, the list holds that exception and the other two are still
                        // evaluated.
                        allErrors.add(iAE);
                        continue;
                    } catch (ClassCastException cCE) {
                        allErrors.add(cCE);
                        continue;
                    } catch (Exception e) {
                        allErrors.add(e);
                        continue;
                    }
                }
            }
        }

        // Returns null, not an empty collection, when nothing failed, so callers must test for
        // null before iterating.
        return (allErrors.isEmpty() ? null : allErrors);
    }

    ////
    // Class refOperations
    ////
    public java.util.Set getRestrictedBehaviours() throws javax.jmi.reflect.JmiException {
        // Each behaviour operation from here to firstMinimalViolationAfter passes its arguments
        // straight to the delegate and returns the delegate's result unchanged.
        return superClassProxy0.getRestrictedBehaviours();
    }

    public uk.ac.ucl.cs.slangta.jmi.slang.SLA getSLA() throws javax.jmi.reflect.JmiException {
        return superClassProxy0.getSLA();
    }

    @Override
    public void setSLA(SLA sLA) throws JmiException {
        superClassProxy0.setSLA(sLA);
    }

    public java.util.Set getAdministrationClauses() throws javax.jmi.reflect.JmiException {
        return superClassProxy0.getAdministrationClauses();
    }

    public java.util.Set services() {
        return superClassProxy0.services();
    }

    public boolean evidenced(Event event, java.util.Set evidence) {
        return superClassProxy0.evidenced(event,evidence);
    }

    public double behaviourInterval(java.util.Set evidence) {
        return superClassProxy0.behaviourInterval(evidence);
    }

    public java.util.Set nextMaximalViolation(java.util.Set prior, java.util.Set agreed) {
        return superClassProxy0.nextMaximalViolation(prior,agreed);
    }

    public java.util.Set remainingEvidenceForBehaviourBetween(ServiceBehaviourDefinition behaviour, java.util.Set agreed, java.util.Set last, double start, double end) {
        return superClassProxy0.remainingEvidenceForBehaviourBetween(behaviour,agreed,last,start,end);
    }

    public java.util.Collection remainingBehaviourTimes(ServiceBehaviourDefinition behaviour, java.util.Set agreed, java.util.Set last) {
        return superClassProxy0.remainingBehaviourTimes(behaviour,agreed,last);
    }

    public java.util.Collection priorClauses() {
        return superClassProxy0.priorClauses();
    }

    public double findWindow(double date, java.util.Set evidence) {
        return superClassProxy0.findWindow(date,evidence);
    }

    public java.util.Set firstMinimalViolation(java.util.Set agreed) {
        return superClassProxy0.firstMinimalViolation(agreed);
    }

    public int firstMinimalViolationIndexAfter(double cutoff, java.util.List times, java.util.Set agreed) {
        return superClassProxy0.firstMinimalViolationIndexAfter(cutoff,times,agreed);
    }

    public double lastBehaviourTime(java.util.Set evidence) {
        return superClassProxy0.lastBehaviourTime(evidence);
    }

    public java.util.Set sLAEvents() {
        return superClassProxy0.sLAEvents();
    }

    public java.util.Set firstMaximalViolation(java.util.Set agreed) {
        return superClassProxy0.firstMaximalViolation(agreed);
    }

    public double firstBehaviourTime(java.util.Set evidence) {
        return superClassProxy0.firstBehaviourTime(evidence);
    }

    public boolean violationsCalculated(java.util.Set agreed, java.util.Set violations) {
        return superClassProxy0.violationsCalculated(agreed,violations);
    }

    public java.util.List behaviourTimes(java.util.Set agreed) {
        return superClassProxy0.behaviourTimes(agreed);
    }

    public int findMaxOccurrences(double date, java.util.Set evidence) {
        return superClassProxy0.findMaxOccurrences(date,evidence);
    }

    public java.util.Set evidenceForBehavioursBetween(java.util.Set agreed, double start, double end) {
        return superClassProxy0.evidenceForBehavioursBetween(agreed,start,end);
    }

    public java.util.Set nextMinimalViolation(java.util.Set prior, java.util.Set agreed) {
        return superClassProxy0.nextMinimalViolation(prior,agreed);
    }

    public java.util.Set firstMaximalViolationAfter(double cutoff, java.util.Set agreed) {
        return superClassProxy0.firstMaximalViolationAfter(cutoff,agreed);
    }

    public boolean eventRelevant(Event event) {
        return superClassProxy0.eventRelevant(event);
    }

    public java.util.Set firstMinimalViolationAfter(double cutoff, java.util.Set agreed) {
        return superClassProxy0.firstMinimalViolationAfter(cutoff,agreed);
    }

    ////
    // Creates a copy of this object, reusing copies already made for the same MOF id
    ////
    public ExtObject extDeepCopy(Map objectMap){
        // The map is keyed by MOF id and shared across one deep copy, so an object reached twice
        // gets the same copy back.
        if (objectMap.containsKey(this.refMofId())) {
            return (InputThroughputConditionClause_Impl) objectMap.get(this.refMofId());
        } else {
            // A fresh instance is made through the same class proxy; no attribute values are
            // transferred in this method.
            InputThroughputConditionClause_Impl newObject = (InputThroughputConditionClause_Impl)this.PROXY.refCreateInstance(null);
            // The copy is recorded before returning, so a later lookup for this MOF id in the same
            // map returns this instance.
            objectMap.put(this.refMofId(), newObject);
            return newObject;
        }
    }

    /**
     * Cached hash for extValueHash; the value -1 means no hash has been stored.
     */
    private int hashCode = -1;

    ////
    // This method generates a hash value based on the values of the object
    ////
    public int extValueHash(){
        if (hashCode != -1) return hashCode;
        // The hash is taken from the text appended to this dump; nothing is appended here, so all
        // instances share one hash.
        StringBuilder dump = new StringBuilder();

        return dump.hashCode();
    }

    ////
    // This method checks for equality in state values
    ////
    public boolean extEquals(ExtObject extObject){

        if (extObject == null) return false;
        // Accepts any object of the interface type, including one built by a different
        // implementation class.
        if (!(extObject instanceof InputThroughputConditionClause)) return false;
        InputThroughputConditionClause impl = (InputThroughputConditionClause) extObject;
        // Equality by equals returns at once; otherwise no state is compared below, so the result
        // stays true.
        if (impl.equals(this)) return true;

        boolean equal = true;

        return equal;
    }

    ////
    // Visiting is not supported on a delegate
    ////
    public Object extVisit(ExtVisitor visitor, Object arg) throws Exception {
        // Throws for every visitor and argument.
        throw new UnsupportedOperationException("Cannot visit delegate");
    }

    public java.lang.String toString() {
        // Prefixes the MOF id with the metamodel path, giving text like
        // "::slang::es::InputThroughputConditionClause : " followed by the id.
        return "::slang::es::InputThroughputConditionClause : " + this.refMofId();
    }

}
