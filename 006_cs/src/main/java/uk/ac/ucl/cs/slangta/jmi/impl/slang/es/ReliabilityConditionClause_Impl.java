/*
 * Implements a ReliabilityConditionClause object by delegation: it keeps no features of its own
 * and forwards every feature and operation to a ServiceBehaviourRestrictionConditionClause_Impl
 * delegate made in the constructor. The superClasses set passed down from the class proxy records
 * which super-class proxies already have a delegate for the object being built, so each super type
 * is built only once. An instance that finds its super proxy already in the set gets no delegate
 * and refuses direct calls. Constraint checking merges the delegate's errors with this type's OCL
 * invariants, which are evaluated on the outermost object. Deep copy goes through the public
 * accessors, so it also depends on the delegate.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ServiceBehaviourRestrictionConditionClause_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ServiceBehaviourRestrictionConditionClause_Impl;
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityConditionClause;

/**
 * JMI object implementation for:  <code>ReliabilityConditionClause</code>. 
 *
 */

public class ReliabilityConditionClause_Impl extends ExtObjectImpl implements ReliabilityConditionClause {

    /**
     * Null when this object serves only as the inherited part of another object; every forwarding
     * method below checks it before use.
     */
    private ServiceBehaviourRestrictionConditionClause_Impl superClassDelegate;

    /**
     * Instantiate the RefObject implementation
     */
    public ReliabilityConditionClause_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, Set superClasses) {
        super(immediatePackage, metaObject, proxy);
        // DELEGATOR is the outer object that this one is part of, or null when this object stands
        // alone. The super delegate and invariant evaluation are bound to it so that they act on
        // the whole object.
        this.DELEGATOR = delegator;

        /* create super class delegate */

        RefPackage outermostPackage = refOutermostPackage();
        // The super-class proxy is found by name in the "slang" sub-package of the outermost
        // package, and the cast fails if that name resolves to another proxy type.
        RefPackage slangPackage = outermostPackage.refPackage("slang");
        ServiceBehaviourRestrictionConditionClause_ClassImpl superProxy = 
                (ServiceBehaviourRestrictionConditionClause_ClassImpl) slangPackage.refClass("ServiceBehaviourRestrictionConditionClause");

        // The proxy is added to the set before createDelegate runs, so nested constructors reached
        // from there see it and do not build a second delegate for the same type. The delegate
        // receives the outer object, falling back to this one, so its own super delegates attach
        // to the same whole.
        if (!superClasses.contains(superProxy)) {
            superClasses.add(superProxy);
            this.superClassDelegate = (ServiceBehaviourRestrictionConditionClause_Impl) 
                    superProxy.createDelegate(this.DELEGATOR == null ? this : this.DELEGATOR, superClasses);
        }
    }



    public void refDelete() {
        // The inherited part held by the delegate is deleted first, then this object.
        if (this.superClassDelegate != null) {
            this.superClassDelegate.refDelete();
        }

        super.refDelete();
    }


    public Collection refVerifyConstraints(boolean deepVerify) {

        // Errors gather from the super-class delegate first and then from this type's invariants.
        // The method returns null, not an empty list, when nothing is found.
        ArrayList allErrors = new ArrayList();

        //super classes
        if (superClassDelegate != null) {
            Collection errors = this.superClassDelegate.refVerifyConstraints(deepVerify);
            if (errors != null) {
                allErrors.addAll(errors);
            }
        }

        //class's invariants, no point doing this if we have no metadata
        if (META_OBJECT != null) {
            // Invariants come from the metaobject. Each one is evaluated against the delegator
            // when there is one, so OCL navigation sees the whole object rather than this part.
            MOFClass type = (MOFClass) META_OBJECT;
            Collection invariants = type.getInvariant();
            if (invariants != null) {
                Iterator it = invariants.iterator();
                while (it.hasNext()) {
                    OclExpression invariant = (OclExpression) it.next();
                    EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                    try {
                        Boolean result = (Boolean) interpreter.evaluate(invariant, this.DELEGATOR != null ? this.DELEGATOR : this, getEMOFOCLInterpreterArgument());
                        // A null result means the invariant was OCL undefined, and false means it
                        // failed. Either one becomes a ConstraintViolationException naming the MOF
                        // id, the outer object's Java type and the invariant, and the loop goes on
                        // to the next invariant.
                        if (result == null) {
                            allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + this.refMofId() + " of Java type '" + (DELEGATOR == null ? this.getClass() : DELEGATOR.getClass()).getCanonicalName() + "': " + invariant.getName()));
                        } else if (!result) {
                            allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: " + this.refMofId() + " of Java type '" + (DELEGATOR == null ? this.getClass() : DELEGATOR.getClass()).getCanonicalName() + "': " + invariant.getName()));
                        }
                    } catch (IllegalArgumentException iAE) {
                        // Evaluation failures, including a non-Boolean result that fails the cast,
                        // are stored as error entries rather than thrown, so one bad invariant
                        // does not stop the others from being checked.
                        allErrors.add(iAE);
                    } catch (ClassCastException cCE) {
                        allErrors.add(cCE);
                    } catch (Exception e) {
                        allErrors.add(e);
                    }
                }
            }
        }
        return allErrors.isEmpty() ? null : allErrors;
    }


    //ReliabilityConditionClause

    public  SLA getSLA()

            throws JmiException {
        // Every accessor forwards to the delegate. Without a delegate this object is only the
        // inherited part of another object, so calls must go through that object, and this one
        // throws IllegalStateException.
        if (this.superClassDelegate == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return this.superClassDelegate.getSLA();
    }

    public  void setSLA(SLA sLA)

            throws JmiException {
        if (this.superClassDelegate == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        this.superClassDelegate.setSLA(sLA);
    }

    public  Set getRestrictedBehaviours()

            throws JmiException {
        if (this.superClassDelegate == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return this.superClassDelegate.getRestrictedBehaviours();
    }

    public  Set getAdministrationClauses()

            throws JmiException {
        if (this.superClassDelegate == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return this.superClassDelegate.getAdministrationClauses();
    }


    //ServiceBehaviourRestrictionConditionClause

    public  List behaviourTimes(Set agreed)

    {
        // Operations inherited from ServiceBehaviourRestrictionConditionClause keep the same guard
        // and pass their arguments through unchanged, so their results and edge cases are those of
        // the delegate.
        if (this.superClassDelegate == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return this.superClassDelegate.behaviourTimes(agreed);
    }

    public  double behaviourInterval(Set evidence)

    {
        if (this.superClassDelegate == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return this.superClassDelegate.behaviourInterval(evidence);
    }

    public  Collection priorClauses()

    {
        if (this.superClassDelegate == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return this.superClassDelegate.priorClauses();
    }

    public  Collection remainingBehaviourTimes(ServiceBehaviourDefinition behaviour, Set agreed, Set last)

    {
        if (this.superClassDelegate == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return this.superClassDelegate.remainingBehaviourTimes(behaviour, agreed, last);
    }

    public  Set evidenceForBehavioursBetween(Set agreed, double start, double end)

    {
        if (this.superClassDelegate == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return this.superClassDelegate.evidenceForBehavioursBetween(agreed, start, end);
    }

    public  Set nextMaximalViolation(Set prior, Set agreed)

    {
        if (this.superClassDelegate == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return this.superClassDelegate.nextMaximalViolation(prior, agreed);
    }

    public  Set services()

    {
        if (this.superClassDelegate == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return this.superClassDelegate.services();
    }

    public  boolean evidenced(Event event, Set evidence)

    {
        if (this.superClassDelegate == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return this.superClassDelegate.evidenced(event, evidence);
    }

    public  Set firstMinimalViolationAfter(double cutoff, Set agreed)

    {
        if (this.superClassDelegate == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return this.superClassDelegate.firstMinimalViolationAfter(cutoff, agreed);
    }

    public  double lastBehaviourTime(Set evidence)

    {
        if (this.superClassDelegate == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return this.superClassDelegate.lastBehaviourTime(evidence);
    }

    public  Set firstMaximalViolation(Set agreed)

    {
        if (this.superClassDelegate == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return this.superClassDelegate.firstMaximalViolation(agreed);
    }

    public  boolean eventRelevant(Event event)

    {
        if (this.superClassDelegate == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return this.superClassDelegate.eventRelevant(event);
    }

    public  Set sLAEvents()

    {
        if (this.superClassDelegate == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return this.superClassDelegate.sLAEvents();
    }

    public  Set nextMinimalViolation(Set prior, Set agreed)

    {
        if (this.superClassDelegate == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return this.superClassDelegate.nextMinimalViolation(prior, agreed);
    }

    public  Set firstMinimalViolation(Set agreed)

    {
        if (this.superClassDelegate == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return this.superClassDelegate.firstMinimalViolation(agreed);
    }

    public  Set remainingEvidenceForBehaviourBetween(ServiceBehaviourDefinition behaviour, Set agreed, Set last, double start, double end)

    {
        if (this.superClassDelegate == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return this.superClassDelegate.remainingEvidenceForBehaviourBetween(behaviour, agreed, last, start, end);
    }

    public  int firstMinimalViolationIndexAfter(double cutoff, List times, Set agreed)

    {
        if (this.superClassDelegate == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        // Numeric arguments such as cutoff, start, end and date go to the delegate as given; this
        // class adds no range checks of its own.
        return this.superClassDelegate.firstMinimalViolationIndexAfter(cutoff, times, agreed);
    }

    public  Set firstMaximalViolationAfter(double cutoff, Set agreed)

    {
        if (this.superClassDelegate == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return this.superClassDelegate.firstMaximalViolationAfter(cutoff, agreed);
    }

    public  double firstBehaviourTime(Set evidence)

    {
        if (this.superClassDelegate == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return this.superClassDelegate.firstBehaviourTime(evidence);
    }

    public  double findWindow(double date, Set evidence)

    {
        if (this.superClassDelegate == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return this.superClassDelegate.findWindow(date, evidence);
    }

    public  boolean violationsCalculated(Set agreed, Set violations)

    {
        if (this.superClassDelegate == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return this.superClassDelegate.violationsCalculated(agreed, violations);
    }

    public  int findMaxOccurrences(double date, Set evidence)

    {
        if (this.superClassDelegate == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return this.superClassDelegate.findMaxOccurrences(date, evidence);
    }


    //ExtObject

    public ExtObject extDeepCopy(Map objectMap) {

        //lookup existing reference
        if (objectMap.containsKey(this.refMofId())) {
            // Entries are keyed by MOF id, so an object reached twice, or through a cycle, maps to
            // the single copy already made.
            return (ReliabilityConditionClause_Impl) objectMap.get(this.refMofId());
        }

        //not seen this yet, create a blank object
        ReliabilityConditionClause_Impl copy = (ReliabilityConditionClause_Impl) this.PROXY.refCreateInstance(null);

        //register the copy so that later references resolve to it
        objectMap.put(this.refMofId(), copy);

        //copy the inherited features, held by the ServiceBehaviourRestrictionConditionClause delegate
        if (this.getSLA() != null) {
            // The copy is registered in the map before its features are copied, so a reference
            // that leads back to this object returns the copy instead of recursing without end.
            // getSLA throws here if this object has no delegate.
            copy.setSLA((SLA) this.getSLA().extDeepCopy(objectMap));
        }
        // Members are copied one by one into the copy's own sets through the same map, so an
        // object found in both sets is copied once and shared.
        for (Iterator it = this.getAdministrationClauses().iterator(); it.hasNext();) {
            copy.getAdministrationClauses().add(((ExtObject) it.next()).extDeepCopy(objectMap));
        }
        for (Iterator it = this.getRestrictedBehaviours().iterator(); it.hasNext();) {
            copy.getRestrictedBehaviours().add(((ExtObject) it.next()).extDeepCopy(objectMap));
        }

        return copy;

    }

    /**
     * -1 marks that no hash has been cached.
     */
    private int hashCode = -1;

    public int extValueHash() {

        // A cached value is returned as it is; otherwise the hash is taken over the string built
        // in the dump.
        if (hashCode != -1) return hashCode;

        StringBuilder dump = new StringBuilder();

        return dump.toString().hashCode();
    }

    public boolean extEquals(ExtObject extObject) {
        // Null, and any object that is not a ReliabilityConditionClause, is never equal. The same
        // object is found equal by the cheap reference check below.
        if (extObject == null) {
            return false;
        } else if (!(extObject instanceof ReliabilityConditionClause)) {
            return false;
        }

        ReliabilityConditionClause other = (ReliabilityConditionClause) extObject;


        //do the cheap referential compare
        if (other.equals(this)) {
            return true;
        }

        boolean equal = true;

        return true;
    }


    public Object extVisit(ExtVisitor visitor, Object argument) throws Exception {
        // Visitors cannot traverse this object, because extVisit always throws.
        throw new UnsupportedOperationException("Cannot visit delegate");
    }


    public String toString() {
        // Gives the type path followed by the MOF id, for example
        // "::slang::es::ReliabilityConditionClause : " and then the id.
        return new StringBuffer().append("::slang::es::ReliabilityConditionClause").append(" : ").append(this.refMofId()).toString();
    }

}
