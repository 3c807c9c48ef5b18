/*
 * Represents a SLAng clause that combines an input-throughput condition, a schedule and a sliding
 * penalty, and stores two attributes of its own: a window duration and an integer concurrency. The
 * constructor creates one delegate object for each of the three inherited clause kinds. The
 * inherited features and operations are forwarded to those delegates. Four operations are
 * evaluated by an OCL interpreter from the definitions held in the metamodel. When the object is
 * not itself a delegate, the constructor also builds name-keyed reflection tables of getters,
 * setters and invokers. The rest of the class handles deletion, constraint checking, deep copy,
 * value hashing and equality, visitor dispatch and the string form.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;
import javax.jmi.reflect.WrongSizeException;

import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.Operation;
import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.UndefinedResultException;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.SLAngVisitor;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ScheduledClause_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ScheduledClause_Impl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.SlidingPenaltyClause_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.SlidingPenaltyClause_Impl;
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.services.Violation;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord;
import uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputScheduledSlidingPenaltyClause;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

/**
 * Multiple inheritance is modelled by composition: this object extends ExtObjectImpl only, and
 * reaches its three metamodel superclasses through the delegate fields below.
 */
public class InputThroughputScheduledSlidingPenaltyClause_Impl
        extends ExtObjectImpl
        implements InputThroughputScheduledSlidingPenaltyClause {
    /**
     * Each delegate is null when its superclass was already claimed in the shared superClasses set
     * by an enclosing object. In that case the forwarding methods that use it throw
     * IllegalStateException, because that feature belongs to the other object.
     */
    private InputThroughputConditionClause_Impl conditionClauseProxy;
    private uk.ac.ucl.cs.slangta.jmi.impl.slang.ScheduledClause_Impl scheduledClauseProxy;
    private uk.ac.ucl.cs.slangta.jmi.impl.slang.SlidingPenaltyClause_Impl slidingPenaltyClauseProxy;


    /**
     * A non-null delegator means this instance is itself a delegate inside another object.
     * superClasses is shared and mutated along the whole delegate chain, so each superclass gets
     * at most one delegate, even where two paths lead to it.
     */
    public InputThroughputScheduledSlidingPenaltyClause_Impl(
            RefPackageImpl immediatePackage,
            RefObject metaObject,
            RefClassImpl proxy,
            RefObject delegator,
            Set superClasses) {
        super(immediatePackage, metaObject, proxy);
        // DELEGATOR must be set before any createDelegate call, since each delegate is handed
        // either this object or the existing delegator as its outer object.
        DELEGATOR = delegator;
        // InputThroughputConditionClause is looked up in the immediate package. The cast goes
        // through Object because refClass returns a reflective type that is not statically related
        // to the implementation class.
        InputThroughputConditionClause_ClassImpl conditionClauseClass = ((InputThroughputConditionClause_ClassImpl) (Object) IMMEDIATE_PACKAGE.refClass("InputThroughputConditionClause"));
        // The class is added to superClasses before its delegate is created, so the nested
        // constructor sees it already claimed and will not build a second copy of the same class.
        if (!superClasses.contains(conditionClauseClass)) {
            superClasses.add(conditionClauseClass);
            // Passing this, or the delegator this object already has, makes every delegate in the
            // chain report the same outermost object as self.
            conditionClauseProxy = (InputThroughputConditionClause_Impl) conditionClauseClass.createDelegate(DELEGATOR == null ? this : DELEGATOR, superClasses);
        }
        // ScheduledClause and SlidingPenaltyClause are resolved in the "slang" subpackage of the
        // outermost package, not in the immediate package used for the condition clause.
        RefPackage outerPackage = refOutermostPackage();
        RefPackage slangPackage = outerPackage.refPackage("slang");
        ScheduledClause_ClassImpl scheduledClauseClass = ((ScheduledClause_ClassImpl) (Object) slangPackage.refClass("ScheduledClause"));
        if (!superClasses.contains(scheduledClauseClass)) {
            superClasses.add(scheduledClauseClass);
            scheduledClauseProxy = (ScheduledClause_Impl) scheduledClauseClass.createDelegate(DELEGATOR == null ? this : DELEGATOR, superClasses);
        }
        RefPackage outerPackage2 = refOutermostPackage();
        RefPackage slangPackage2 = outerPackage2.refPackage("slang");
        SlidingPenaltyClause_ClassImpl slidingPenaltyClauseClass = ((SlidingPenaltyClause_ClassImpl) (Object) slangPackage2.refClass("SlidingPenaltyClause"));
        if (!superClasses.contains(slidingPenaltyClauseClass)) {
            superClasses.add(slidingPenaltyClauseClass);
            slidingPenaltyClauseProxy = (SlidingPenaltyClause_Impl) slidingPenaltyClauseClass.createDelegate(DELEGATOR == null ? this : DELEGATOR, superClasses);
        }
        // With no meta object, the property and operation metadata stay null. Change events are
        // then not fired, and the OCL-backed operations throw UnsupportedOperationException.
        if (META_OBJECT != null) {
            Collection properties = ((uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass) META_OBJECT).getOwnedAttribute();
            // Exactly two owned attributes are required. Their iteration order is taken as window
            // first, then concurrency, so reordering them in the metamodel would swap the two
            // metadata fields.
            if (properties != null && properties.size() == 2) {
                Iterator it = properties.iterator();
                windowMeta = (uk.ac.ucl.cs.emofocl.jmi.emof.Property) it.next();
                concurrencyMeta = (uk.ac.ucl.cs.emofocl.jmi.emof.Property) it.next();
            } else {
                // A null attribute collection, or any count other than two, is rejected here as
                // well.
                throw new RuntimeException("2 properties expected but not found in metamodel: InputThroughputScheduledSlidingPenaltyClause");
            }
        }
        if (META_OBJECT != null) {
            Collection operations = ((uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass) META_OBJECT).getOwnedOperation();
            // The owned operations are read positionally in the order getOutputWindow,
            // getInputConcurrency, getPenalty, includeUsage. The null checks that follow reject a
            // null entry in any of those positions.
            if (operations != null && operations.size() != 0) {
                Iterator it = operations.iterator();
                getOutputWindowMeta = (uk.ac.ucl.cs.emofocl.jmi.emof.Operation) it.next();
                getInputConcurrencyMeta = (uk.ac.ucl.cs.emofocl.jmi.emof.Operation) it.next();
                getPenaltyMeta = (uk.ac.ucl.cs.emofocl.jmi.emof.Operation) it.next();
                includeUsageMeta = (uk.ac.ucl.cs.emofocl.jmi.emof.Operation) it.next();
                if (getOutputWindowMeta == null) {
                    throw new RuntimeException("Operation not found in metamodel: getOutputWindow(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Duration");
                }
                if (getInputConcurrencyMeta == null) {
                    throw new RuntimeException("Operation not found in metamodel: getInputConcurrency(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Integer");
                }
                if (getPenaltyMeta == null) {
                    throw new RuntimeException("Operation not found in metamodel: getPenalty(violation : ::services::Violation) : ::slang::PenaltyDefinition");
                }
                if (includeUsageMeta == null) {
                    throw new RuntimeException("Operation not found in metamodel: includeUsage(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Boolean");
                }
            } else {
                // An empty or null operation collection stops construction, because the four
                // OCL-backed methods depend on these metadata fields.
                throw new RuntimeException("Operations expected but not found in metamodel: InputThroughputScheduledSlidingPenaltyClause");
            }
        }
        // Only the outermost object, the one with no delegator, builds the reflection tables.
        // Delegates leave getters, setters, setterTargets and invokers unset.
        if (DELEGATOR == null) {
            // getMethods includes public inherited methods. The map is keyed by name alone, so for
            // an overloaded name only the last Method returned by getMethods is kept.
            Method[] methods = getClass().getMethods();
            HashMap methodMap = new HashMap(methods.length);
            for (int n = 0; n < methods.length; ++n) {
                methodMap.put(methods[n].getName(), methods[n]);
            }
            // For a single-valued property, the setter is this class's set method and its target
            // is this object. For a multi-valued property, the "setter" is add(Object) on the live
            // collection returned by the getter, and the target is that collection.
            getters = new HashMap(7);
            setters = new HashMap(7);
            setterTargets = new HashMap(7);
            getters.put("sLA", methodMap.get("getSLA"));
            setters.put("sLA", methodMap.get("setSLA"));
            setterTargets.put("sLA", this);
            getters.put("administrationClauses", methodMap.get("getAdministrationClauses"));
            try {
                // add(Object) is looked up on the runtime class of the collection that the
                // delegate returns. objectClass is loaded once and then reused by the later
                // lookups, and a missing method is rethrown unchecked.
                setters.put("administrationClauses", getAdministrationClauses().getClass().getMethod("add", objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass));
                methodMap.get("setAdministrationClauses");
            } catch (NoSuchMethodException ex) {
                throw new RuntimeException(ex);
            }
            // The collection is fetched again to serve as the add target. This relies on the
            // getter returning the same live collection each time.
            setterTargets.put("administrationClauses", getAdministrationClauses());
            getters.put("restrictedBehaviours", methodMap.get("getRestrictedBehaviours"));
            try {
                setters.put("restrictedBehaviours", getRestrictedBehaviours().getClass().getMethod("add", objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass));
                methodMap.get("setRestrictedBehaviours");
            } catch (NoSuchMethodException ex) {
                throw new RuntimeException(ex);
            }
            setterTargets.put("restrictedBehaviours", getRestrictedBehaviours());
            getters.put("penalties", methodMap.get("getPenalties"));
            try {
                setters.put("penalties", getPenalties().getClass().getMethod("add", objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass));
                methodMap.get("setPenalties");
            } catch (NoSuchMethodException ex) {
                throw new RuntimeException(ex);
            }
            setterTargets.put("penalties", getPenalties());
            getters.put("schedule", methodMap.get("getSchedule"));
            try {
                setters.put("schedule", getSchedule().getClass().getMethod("add", objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass));
                methodMap.get("setSchedule");
            } catch (NoSuchMethodException ex) {
                throw new RuntimeException(ex);
            }
            setterTargets.put("schedule", getSchedule());
            getters.put("concurrency", methodMap.get("getConcurrency"));
            setters.put("concurrency", methodMap.get("setConcurrency"));
            setterTargets.put("concurrency", this);
            getters.put("window", methodMap.get("getWindow"));
            setters.put("window", methodMap.get("setWindow"));
            setterTargets.put("window", this);
            // invokers maps each operation name, inherited or own, to a Method for reflective
            // invocation by name. Names that are put twice simply overwrite the earlier entry with
            // the same value.
            invokers = new HashMap(31);
            invokers.put("violationsCalculated", methodMap.get("violationsCalculated"));
            invokers.put("evidenced", methodMap.get("evidenced"));
            invokers.put("eventRelevant", methodMap.get("eventRelevant"));
            invokers.put("services", methodMap.get("services"));
            invokers.put("sLAEvents", methodMap.get("sLAEvents"));
            invokers.put("priorClauses", methodMap.get("priorClauses"));
            invokers.put("nextMaximalViolation", methodMap.get("nextMaximalViolation"));
            invokers.put("firstMaximalViolation", methodMap.get("firstMaximalViolation"));
            invokers.put("firstMaximalViolationAfter", methodMap.get("firstMaximalViolationAfter"));
            invokers.put("nextMinimalViolation", methodMap.get("nextMinimalViolation"));
            invokers.put("firstMinimalViolation", methodMap.get("firstMinimalViolation"));
            invokers.put("firstMinimalViolationAfter", methodMap.get("firstMinimalViolationAfter"));
            invokers.put("firstMinimalViolationIndexAfter", methodMap.get("firstMinimalViolationIndexAfter"));
            invokers.put("behaviourInterval", methodMap.get("behaviourInterval"));
            invokers.put("firstBehaviourTime", methodMap.get("firstBehaviourTime"));
            invokers.put("lastBehaviourTime", methodMap.get("lastBehaviourTime"));
            invokers.put("evidenceForBehavioursBetween", methodMap.get("evidenceForBehavioursBetween"));
            invokers.put("remainingEvidenceForBehaviourBetween", methodMap.get("remainingEvidenceForBehaviourBetween"));
            invokers.put("behaviourTimes", methodMap.get("behaviourTimes"));
            invokers.put("remainingBehaviourTimes", methodMap.get("remainingBehaviourTimes"));
            invokers.put("evidenced", methodMap.get("evidenced"));
            invokers.put("eventRelevant", methodMap.get("eventRelevant"));
            invokers.put("services", methodMap.get("services"));
            invokers.put("sLAEvents", methodMap.get("sLAEvents"));
            invokers.put("findWindow", methodMap.get("findWindow"));
            invokers.put("findMaxOccurrences", methodMap.get("findMaxOccurrences"));
            invokers.put("getPenalty", methodMap.get("getPenalty"));
            invokers.put("includeUsage", methodMap.get("includeUsage"));
            invokers.put("getPenalty", methodMap.get("getPenalty"));
            invokers.put("getInputConcurrency", methodMap.get("getInputConcurrency"));
            invokers.put("getOutputWindow", methodMap.get("getOutputWindow"));
        }
    }

    /**
     * window is cleared first, so a change event fires while this object is still live if it held
     * a value. Each existing delegate is then deleted before the base-class deletion.
     */
    public void refDelete() {
        setWindow(null);
        if (conditionClauseProxy != null) {
            conditionClauseProxy.refDelete();
        }
        if (scheduledClauseProxy != null) {
            scheduledClauseProxy.refDelete();
        }
        if (slidingPenaltyClauseProxy != null) {
            slidingPenaltyClauseProxy.refDelete();
        }
        super.refDelete();
    }

    /**
     * Errors are gathered from each existing delegate, from the mandatory window check and from
     * every OCL invariant. The method returns null rather than an empty list when nothing is
     * found.
     */
    public Collection refVerifyConstraints(boolean deepVerify) {
        ArrayList allErrors = new ArrayList();
        if (conditionClauseProxy != null) {
            Collection errors = conditionClauseProxy.refVerifyConstraints(deepVerify);
            if (errors != null) {
                allErrors.addAll(errors);
            }
        }
        if (scheduledClauseProxy != null) {
            Collection errors = scheduledClauseProxy.refVerifyConstraints(deepVerify);
            if (errors != null) {
                allErrors.addAll(errors);
            }
        }
        if (slidingPenaltyClauseProxy != null) {
            Collection errors = slidingPenaltyClauseProxy.refVerifyConstraints(deepVerify);
            if (errors != null) {
                allErrors.addAll(errors);
            }
        }
        // Only window is checked for presence, because concurrency is a primitive int and always
        // has a value. The message names the outermost object's Java type.
        if (getWindow() == null) {
            allErrors.add(new WrongSizeException(windowMeta, new StringBuffer().append("Missing mandatory property 'window' on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName()).append("'").toString()));
        }
        if (META_OBJECT != null) {
            MOFClass type = (MOFClass) META_OBJECT;
            Collection invariants = type.getInvariant();
            if (invariants != null) {
                Iterator it = invariants.iterator();
                while (it.hasNext()) {
                    OclExpression invariant = (OclExpression) it.next();
                    EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                    try {
                        // The invariant is evaluated with the outermost object as self, so the OCL
                        // sees the features of the whole combined object.
                        Boolean result = (Boolean) interpreter.evaluate(invariant, DELEGATOR != null ? DELEGATOR : this, getEMOFOCLInterpreterArgument());
                        // A null result is OCL undefined and is reported separately from a false
                        // result. A non-Boolean result raises ClassCastException, which is
                        // collected by the catch below.
                        if (result == null) {
                            allErrors.add(new ConstraintViolationException(this, type, new StringBuffer().append("Invariant evaluated to OCLUndefined on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName()).append("': ").append(invariant.getName()).toString()));
                        } else if (!result.booleanValue()) {
                            allErrors.add(new ConstraintViolationException(this, type, new StringBuffer().append("Invariant violated on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName()).append("': ").append(invariant.getName()).toString()));
                        }
                    } catch (IllegalArgumentException illegalArgument) {
                        allErrors.add(illegalArgument);
                    } catch (ClassCastException classCast) {
                        allErrors.add(classCast);
                    } catch (Exception e) {
                        allErrors.add(e);
                    }
                }
            }
        }
        return allErrors.isEmpty() ? null : allErrors;
    }

    /**
     * SLA, restricted behaviours and administration clauses are held by the condition-clause
     * delegate, and these accessors just forward to it. The collection getters return the
     * delegate's collection itself, which the reflection setters and extDeepCopy add to.
     */
    public SLA getSLA()
            throws JmiException {
        if (conditionClauseProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return conditionClauseProxy.getSLA();
    }

    public void setSLA(SLA sLA)
            throws JmiException {
        if (conditionClauseProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        conditionClauseProxy.setSLA(sLA);
    }

    public Set getRestrictedBehaviours()
            throws JmiException {
        if (conditionClauseProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return conditionClauseProxy.getRestrictedBehaviours();
    }

    public Set getAdministrationClauses()
            throws JmiException {
        if (conditionClauseProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return conditionClauseProxy.getAdministrationClauses();
    }

    /**
     * schedule belongs to the ScheduledClause delegate, so this getter depends on that delegate
     * rather than the condition clause.
     */
    public Collection getSchedule()
            throws JmiException {
        if (scheduledClauseProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return scheduledClauseProxy.getSchedule();
    }

    /**
     * penalties belong to the SlidingPenaltyClause delegate.
     */
    public Collection getPenalties()
            throws JmiException {
        if (slidingPenaltyClauseProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return slidingPenaltyClauseProxy.getPenalties();
    }

    /**
     * windowMeta is filled in by the constructor from the metamodel. While it is null, setWindow
     * updates the value without firing an event.
     */
    private Property windowMeta = null;
    private Duration window;

    public Duration getWindow()
            throws JmiException {
        return window;
    }


    public void setWindow(Duration newValue)
            throws JmiException {
        // A change is detected by equals, not identity. For example, null to d is a change, d to
        // an equal d is not, and d to null is a change because d.equals(null) is false.
        boolean change = ((window == null) && (newValue != null)) || ((window != null) && (!window.equals(newValue)));
        // The old value is captured before the assignment so that the event reports both the old
        // and the new value.
        Object oldValue = window;
        window = newValue;
        if (change && (windowMeta != null)) {
            firePropertyValueChanged(windowMeta, newValue, oldValue);
        }
    }

    private Property concurrencyMeta = null;
    private int concurrency;

    public int getConcurrency()
            throws JmiException {
        return concurrency;
    }


    public void setConcurrency(int newValue)
            throws JmiException {
        // A change exists only if the value actually differs. Setting 3 when it is already 3 fires
        // no event, and both values are boxed for the event.
        boolean change = concurrency != newValue;
        Object oldValue = new Integer(concurrency);
        concurrency = newValue;
        if (change && (concurrencyMeta != null)) {
            firePropertyValueChanged(concurrencyMeta, new Integer(newValue), oldValue);
        }
    }

    /**
     * This and the following inherited query operations all forward unchanged to the
     * condition-clause delegate, which computes the violations, evidence and behaviour times. They
     * fail with IllegalStateException when this object is only a delegate.
     */
    public List behaviourTimes(Set agreed) {
        if (conditionClauseProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return conditionClauseProxy.behaviourTimes(agreed);
    }


    public double behaviourInterval(Set evidence) {
        if (conditionClauseProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return conditionClauseProxy.behaviourInterval(evidence);
    }

    public Collection priorClauses() {
        if (conditionClauseProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return conditionClauseProxy.priorClauses();
    }


    public Collection remainingBehaviourTimes(ServiceBehaviourDefinition behaviour, Set agreed, Set last) {
        if (conditionClauseProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return conditionClauseProxy.remainingBehaviourTimes(behaviour, agreed, last);
    }


    public Set evidenceForBehavioursBetween(Set agreed, double start, double end) {
        if (conditionClauseProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return conditionClauseProxy.evidenceForBehavioursBetween(agreed, start, end);
    }

    public Set nextMaximalViolation(Set prior, Set agreed) {
        if (conditionClauseProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return conditionClauseProxy.nextMaximalViolation(prior, agreed);
    }

    public Set services() {
        if (conditionClauseProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return conditionClauseProxy.services();
    }

    public boolean evidenced(Event event, Set evidence) {
        if (conditionClauseProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return conditionClauseProxy.evidenced(event, evidence);
    }

    public Set firstMinimalViolationAfter(double cutoff, Set agreed) {
        if (conditionClauseProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return conditionClauseProxy.firstMinimalViolationAfter(cutoff, agreed);
    }

    public double lastBehaviourTime(Set evidence) {
        if (conditionClauseProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return conditionClauseProxy.lastBehaviourTime(evidence);
    }

    public Set firstMaximalViolation(Set agreed) {
        if (conditionClauseProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return conditionClauseProxy.firstMaximalViolation(agreed);
    }

    public boolean eventRelevant(Event event) {
        if (conditionClauseProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return conditionClauseProxy.eventRelevant(event);
    }

    public Set sLAEvents() {
        if (conditionClauseProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return conditionClauseProxy.sLAEvents();
    }

    public Set nextMinimalViolation(Set prior, Set agreed) {
        if (conditionClauseProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return conditionClauseProxy.nextMinimalViolation(prior, agreed);
    }

    public Set firstMinimalViolation(Set agreed) {
        if (conditionClauseProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return conditionClauseProxy.firstMinimalViolation(agreed);
    }

    public Set remainingEvidenceForBehaviourBetween(ServiceBehaviourDefinition behaviour, Set agreed, Set last, double start, double end) {
        if (conditionClauseProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return conditionClauseProxy.remainingEvidenceForBehaviourBetween(behaviour, agreed, last, start, end);
    }

    public int firstMinimalViolationIndexAfter(double cutoff, List times, Set agreed) {
        if (conditionClauseProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return conditionClauseProxy.firstMinimalViolationIndexAfter(cutoff, times, agreed);
    }

    public Set firstMaximalViolationAfter(double cutoff, Set agreed) {
        if (conditionClauseProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return conditionClauseProxy.firstMaximalViolationAfter(cutoff, agreed);
    }

    public double firstBehaviourTime(Set evidence) {
        if (conditionClauseProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return conditionClauseProxy.firstBehaviourTime(evidence);
    }

    /**
     * findWindow and findMaxOccurrences are also served by the condition-clause delegate, not by
     * the OCL definitions evaluated further below.
     */
    public double findWindow(double date, Set evidence) {
        if (conditionClauseProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return conditionClauseProxy.findWindow(date, evidence);
    }

    public boolean violationsCalculated(Set agreed, Set violations) {
        if (conditionClauseProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return conditionClauseProxy.violationsCalculated(agreed, violations);
    }

    public int findMaxOccurrences(double date, Set evidence) {
        if (conditionClauseProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return conditionClauseProxy.findMaxOccurrences(date, evidence);
    }

    /**
     * This overload takes a Duration and is answered by the sliding-penalty delegate. The
     * getPenalty(Violation) overload further below is evaluated from OCL on this object.
     */
    public PenaltyDefinition getPenalty(Duration violationDuration) {
        if (slidingPenaltyClauseProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return slidingPenaltyClauseProxy.getPenalty(violationDuration);
    }

    /**
     * Set positionally in the constructor. While it is null, getOutputWindow can only throw
     * UnsupportedOperationException.
     */
    private Operation getOutputWindowMeta = null;

    /**
     * The OCL result expression of the operation is evaluated with the outermost object as self.
     * Arguments are passed in parameter order: record, then account. If there is no metadata or no
     * result expression, the method throws UnsupportedOperationException.
     */
    public Duration getOutputWindow(ServiceUsageRecord record, Collection account) {
        if (getOutputWindowMeta != null) {
            OclExpression resultExp = getOutputWindowMeta.getResult();
            if (resultExp != null) {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(2);
                arguments.add(record);
                arguments.add(account);
                try {
                    Object result = interpreter.evaluate(getOutputWindowMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
                    // A null result is returned as null here, because the result type is an
                    // object. Any other type causes a ClassCastException, which the catch below
                    // wraps.
                    return (Duration) result;
                } catch (JmiException jmiException) {
                    throw jmiException;
                } catch (Exception e) {
                    throw new RuntimeException(new StringBuffer().append("Exception occurred interpreting OCL definition of getOutputWindow(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Duration: ").append(e.getMessage()).toString(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: getOutputWindow(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Duration");
    }

    private Operation getInputConcurrencyMeta = null;

    /**
     * Follows the same evaluation path as getOutputWindow, but must unbox the OCL result to an
     * int.
     */
    public int getInputConcurrency(ServiceUsageRecord record, Collection account) {
        if (getInputConcurrencyMeta != null) {
            OclExpression resultExp = getInputConcurrencyMeta.getResult();
            if (resultExp != null) {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(2);
                arguments.add(record);
                arguments.add(account);
                try {
                    Object result = interpreter.evaluate(getInputConcurrencyMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
                    try {
                        // A null OCL result would fail on unboxing. That NullPointerException is
                        // turned into UndefinedResultException naming this operation.
                        return ((Integer) result).intValue();
                    } catch (NullPointerException nullResult) {
                        throw new UndefinedResultException(this, getInputConcurrencyMeta, "Null result evaluating OCL");
                    }
                } catch (JmiException jmiException) {
                    throw jmiException;
                } catch (Exception e) {
                    throw new RuntimeException(new StringBuffer().append("Exception occurred interpreting OCL definition of getInputConcurrency(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Integer: ").append(e.getMessage()).toString(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: getInputConcurrency(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Integer");
    }

    private Operation getPenaltyMeta = null;

    /**
     * The single violation is the only argument. As with getOutputWindow, a null result is passed
     * through and a wrongly typed result ends up wrapped in a RuntimeException.
     */
    public PenaltyDefinition getPenalty(Violation violation) {
        if (getPenaltyMeta != null) {
            OclExpression resultExp = getPenaltyMeta.getResult();
            if (resultExp != null) {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(1);
                arguments.add(violation);
                try {
                    Object result = interpreter.evaluate(getPenaltyMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
                    return (PenaltyDefinition) result;
                } catch (JmiException jmiException) {
                    throw jmiException;
                } catch (Exception e) {
                    throw new RuntimeException(new StringBuffer().append("Exception occurred interpreting OCL definition of getPenalty(violation : ::services::Violation) : ::slang::PenaltyDefinition: ").append(e.getMessage()).toString(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: getPenalty(violation : ::services::Violation) : ::slang::PenaltyDefinition");
    }

    private Operation includeUsageMeta = null;

    /**
     * Follows the same path as getInputConcurrency, with the result unboxed to boolean. An
     * undefined OCL result is reported through UndefinedResultException instead of defaulting to
     * false.
     */
    public boolean includeUsage(ServiceUsageRecord record, Collection account) {
        if (includeUsageMeta != null) {
            OclExpression resultExp = includeUsageMeta.getResult();
            if (resultExp != null) {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(2);
                arguments.add(record);
                arguments.add(account);
                try {
                    Object result = interpreter.evaluate(includeUsageMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
                    try {
                        return ((Boolean) result).booleanValue();
                    } catch (NullPointerException nullResult) {
                        throw new UndefinedResultException(this, includeUsageMeta, "Null result evaluating OCL");
                    }
                } catch (JmiException jmiException) {
                    throw jmiException;
                } catch (Exception e) {
                    throw new RuntimeException(new StringBuffer().append("Exception occurred interpreting OCL definition of includeUsage(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Boolean: ").append(e.getMessage()).toString(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: includeUsage(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Boolean");
    }

    /**
     * objectMap maps each original's MOF id to its copy. It is checked first so that shared or
     * cyclic references resolve to a single copy.
     */
    public ExtObject extDeepCopy(Map objectMap) {
        if (objectMap.containsKey(refMofId())) {
            return ((InputThroughputScheduledSlidingPenaltyClause_Impl) objectMap.get(refMofId()));
        }
        // The copy is created through the same class proxy with no arguments, then registered
        // before any feature is copied. A cycle that leads back to this object therefore finds the
        // copy instead of recursing.
        InputThroughputScheduledSlidingPenaltyClause_Impl copy = ((InputThroughputScheduledSlidingPenaltyClause_Impl) PROXY.refCreateInstance(null));
        objectMap.put(refMofId(), copy);
        // window is deep-copied through the same objectMap, while concurrency is a primitive copied
        // by value.
        copy.setWindow(getWindow() == null ? null : ((Duration) getWindow().extDeepCopy(objectMap)));
        copy.setConcurrency(getConcurrency());
        // The inherited features, held by the InputThroughputConditionClause, ScheduledClause and
        // SlidingPenaltyClause delegates, are deep-copied through the same objectMap.
        if (getSLA() != null) copy.setSLA((SLA) getSLA().extDeepCopy(objectMap));
        for (Iterator it = getAdministrationClauses().iterator(); it.hasNext();) copy.getAdministrationClauses().add(((ExtObject) it.next()).extDeepCopy(objectMap));
        for (Iterator it = getRestrictedBehaviours().iterator(); it.hasNext();) copy.getRestrictedBehaviours().add(((ExtObject) it.next()).extDeepCopy(objectMap));
        for (Iterator it = getSchedule().iterator(); it.hasNext();) copy.getSchedule().add(((ExtObject) it.next()).extDeepCopy(objectMap));
        for (Iterator it = getPenalties().iterator(); it.hasNext();) copy.getPenalties().add(((ExtObject) it.next()).extDeepCopy(objectMap));
        return copy;
    }

    /**
     * -1 is read as "not yet computed". Any other value is returned as-is by extValueHash.
     */
    private int hashCode = -1;

    /**
     * Only concurrency contributes to the hash, through repeated String hashing. For concurrency
     * 5, the empty string's hash gives "0", appending 5 gives "05", whose hash is 1541, and the
     * result is the hash of "1541", which is 1512353.
     */
    public int extValueHash() {
        if (hashCode != -1) {
            return hashCode;
        }
        StringBuilder dump = new StringBuilder();
        StringBuilder newDump = new StringBuilder();
        newDump.append(dump.toString().hashCode());
        dump = newDump;
        dump.append(getConcurrency());
        newDump = new StringBuilder();
        newDump.append(dump.toString().hashCode());
        dump = newDump;
        return dump.toString().hashCode();
    }

    public boolean extEquals(ExtObject extObject) {
        if (extObject == null) {
            return false;
        }
        // Any object implementing the interface is accepted, including other implementation
        // classes.
        if (!(extObject instanceof InputThroughputScheduledSlidingPenaltyClause)) {
            return false;
        }
        InputThroughputScheduledSlidingPenaltyClause other = (InputThroughputScheduledSlidingPenaltyClause) extObject;
        // If the other object is equal by equals, it is treated as equal at once.
        if (other.equals(this)) {
            return true;
        }
        boolean equal = true;
        // Value equality compares concurrency alone, matching extValueHash. Window and the
        // delegated features are ignored, so two clauses that differ only in window compare equal.
        equal &= javaEquals(getConcurrency(), other.getConcurrency());
        if (!equal) {
            return false;
        }
        return true;
    }

    /**
     * Only an SLAngVisitor can handle this type. Any other visitor is rejected, and an accepted
     * one is dispatched to its visit overload for this class together with the caller's argument.
     */
    public Object extVisit(ExtVisitor visitor, Object argument)
            throws Exception {
        if (!(visitor instanceof SLAngVisitor)) {
            throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
        }
        return ((SLAngVisitor) visitor).visit(this, argument);
    }

    /**
     * The string is the metamodel path of the type followed by the MOF id, so it identifies the
     * object rather than describing its values.
     */
    public String toString() {
        return new StringBuffer().append("::slang::es::InputThroughputScheduledSlidingPenaltyClause : ").append(refMofId()).toString();
    }

    // Lazily loaded java.lang.Object class, used to look up the collections' add methods
    static Class objectClass;

    /**
     * The checked ClassNotFoundException is rethrown as NoClassDefFoundError, with the original
     * kept as its cause, so callers need no throws clause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }

}
