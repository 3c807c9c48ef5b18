/*
 * Implements the reliability clause of the ES SLA language as a reflective model object that
 * combines its own failure-mode set with behaviour inherited from three super-classes. The
 * constructor creates one delegate object for each super-class, and the inherited getters and
 * operations forward to those delegates. It then loads the property and operation metadata from
 * the metaclass. findMaxFailures and findWindow run OCL bodies through the interpreter, and
 * constraint checking, deletion and deep copying combine the object's own data with that of its
 * delegates.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

import uk.ac.ucl.cs.emofocl.jmi.EMOFOCLUtilities;
import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.Operation;
import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.extensions.Specification;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionKindEnum;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.UndefinedResultException;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ConditionClause_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ConditionClause_Impl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ScheduledClause_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ScheduledClause_Impl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.SlidingPenaltyClause_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.SlidingPenaltyClause_Impl;
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord;
import uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.es.FailureModeDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityClause;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

public class ReliabilityClause_Impl extends ExtObjectImpl implements ReliabilityClause {

	/**
	 * The superClasses set is shared across the whole chain of delegate constructions, so each
	 * super-class gets at most one delegate even when several inheritance paths reach it.
	 */
	public ReliabilityClause_Impl(
			RefPackageImpl refPackage,
			RefObject mofObject,
			RefClassImpl refClass,
			RefObject delegator,
			java.util.Set superClasses
	) {
		super(refPackage, mofObject, refClass);
		// DELEGATOR is stored before any delegate is built because each delegate is handed
		// DELEGATOR, or this when DELEGATOR is null, as its owning object.
		this.DELEGATOR = delegator;
		{
			RefPackage outerPackage = refOutermostPackage();
			RefPackage refPackage_0 = outerPackage.refPackage("slang");
			ConditionClause_ClassImpl refClass_0 = (ConditionClause_ClassImpl) refPackage_0.refClass("ConditionClause");
			// If another object in the same chain has already added this class to superClasses, no
			// delegate is made here and conditionClauseProxy stays null, so the forwarded
			// ConditionClause members later throw IllegalStateException.
			if (!superClasses.contains(refClass_0)) {
				superClasses.add(refClass_0);
				// createDelegate receives the same superClasses set, so classes reached through
				// ConditionClause are recorded before ScheduledClause and SlidingPenaltyClause are
				// checked.
				this.conditionClauseProxy = (ConditionClause_Impl) refClass_0.createDelegate((this.DELEGATOR == null) ? this : this.DELEGATOR, superClasses);
			}
		}
		{
			RefPackage outerPackage = refOutermostPackage();
			RefPackage refPackage_0 = outerPackage.refPackage("slang");
			ScheduledClause_ClassImpl refClass_0 = (ScheduledClause_ClassImpl) refPackage_0.refClass("ScheduledClause");
			if (!superClasses.contains(refClass_0)) {
				superClasses.add(refClass_0);
				this.scheduledClauseProxy = (ScheduledClause_Impl) refClass_0.createDelegate((this.DELEGATOR == null) ? this : this.DELEGATOR, superClasses);
			}
		}
		{
			RefPackage outerPackage = refOutermostPackage();
			RefPackage refPackage_0 = outerPackage.refPackage("slang");
			SlidingPenaltyClause_ClassImpl refClass_0 = (SlidingPenaltyClause_ClassImpl) refPackage_0.refClass("SlidingPenaltyClause");
			if (!superClasses.contains(refClass_0)) {
				superClasses.add(refClass_0);
				this.slidingPenaltyClauseProxy = (SlidingPenaltyClause_Impl) refClass_0.createDelegate((this.DELEGATOR == null) ? this : this.DELEGATOR, superClasses);
			}
		}
		// META_OBJECT is null when no metaclass is attached; in that case propertyMeta0 and both
		// operation metas stay null, and the OCL-backed operations end in
		// UnsupportedOperationException.
		if (this.META_OBJECT != null) {
			MOFClass mofClass = (MOFClass) this.META_OBJECT;
			Collection attributes = mofClass.getOwnedAttribute();
			// The metaclass must own exactly one attribute; for example, two attributes or none
			// throw here, which stops construction.
			if (attributes == null || attributes.size() != 1) {
				throw new RuntimeException("1 properties expected but not found in metamodel: ReliabilityClause");
			}
			Iterator ats = attributes.iterator();
			this.propertyMeta0 = (Property) ats.next();
		}
		if (this.META_OBJECT != null) {
			MOFClass mofClass = (MOFClass) this.META_OBJECT;
			Collection operations = mofClass.getOwnedOperation();
			if (operations == null || operations.size() == 0) {
				throw new RuntimeException("Operations expected but not found in metamodel: ReliabilityClause");
			}
			// Operations are matched by iteration order: the first becomes findMaxFailures and the
			// second becomes findWindow, so the metamodel's operation order has to match.
			Iterator ops = operations.iterator();
			this.operationMeta0 = (Operation) ops.next();
			this.operationMeta1 = (Operation) ops.next();
			if (this.operationMeta0 == null) { throw new RuntimeException("Operation not found in metamodel: findMaxFailures(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Integer"); }
			if (this.operationMeta1 == null) { throw new RuntimeException("Operation not found in metamodel: findWindow(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Duration"); }
		}
		/* Type-checked set of failure modes that reports additions and removals */
		this.property0 = new Set("failureModes", (this.propertyMeta0 == null) ? null : EMOFOCLUtilities.getCollectionType((Specification) this.propertyMeta0.refOutermostComposite(), CollectionKindEnum.SET, this.propertyMeta0.getType()), 0, -1) {

			// Rejects anything that is not a FailureModeDefinition, null included, before the
			// element reaches the underlying set.
			public boolean add(Object object) {
				if (!(object instanceof FailureModeDefinition)) { throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.es.FailureModeDefinition"); }
				// The add event is fired only when the underlying set actually changed, so adding
				// an element that is already present returns false and fires nothing.
				if (super.add(object)) {
					if (ReliabilityClause_Impl.this.propertyMeta0 != null) {
						ReliabilityClause_Impl.this.firePropertyValueAdded(ReliabilityClause_Impl.this.propertyMeta0, object);
					}
					return true;
				} else {
					return false;
				}
			}

			public boolean remove(Object object) {
				// The removal event fires only if the element is no longer contained after
				// super.remove returns true.
				if ((super.remove(object)) && (!this.contains(object))) {
					if (ReliabilityClause_Impl.this.propertyMeta0 != null) {
						ReliabilityClause_Impl.this.firePropertyValueRemoved(ReliabilityClause_Impl.this.propertyMeta0, object);
					}
					return true;
				} else {
					return false;
				}
			}
		};
	}

	/**
	 * Clears the own failure-mode set first, then deletes each delegate that this object created,
	 * and deletes itself last.
	 */
	public void refDelete() {
		this.getFailureModes().clear();
		if (this.conditionClauseProxy != null) { this.conditionClauseProxy.refDelete(); }
		if (this.scheduledClauseProxy != null) { this.scheduledClauseProxy.refDelete(); }
		if (this.slidingPenaltyClauseProxy != null) { this.slidingPenaltyClauseProxy.refDelete(); }
		super.refDelete();
	}

	/**
	 * Gathers errors instead of throwing them: first from each delegate, then from the
	 * failure-mode collection check, then from every metaclass invariant.
	 */
	public Collection refVerifyConstraints(boolean recursive) {
		ArrayList errors = new ArrayList();
		if (this.conditionClauseProxy != null) {
			Collection superErrors = this.conditionClauseProxy.refVerifyConstraints(recursive);
			if (superErrors != null) {
				errors.addAll(superErrors);
			}
		}
		if (this.scheduledClauseProxy != null) {
			Collection superErrors = this.scheduledClauseProxy.refVerifyConstraints(recursive);
			if (superErrors != null) {
				errors.addAll(superErrors);
			}
		}
		if (this.slidingPenaltyClauseProxy != null) {
			Collection superErrors = this.slidingPenaltyClauseProxy.refVerifyConstraints(recursive);
			if (superErrors != null) {
				errors.addAll(superErrors);
			}
		}
		// The collection is checked against propertyMeta0 with the outer object (DELEGATOR if set)
		// as owner, so errors refer to the object that callers see.
		Collection propertyCheck0 = ((OCLCollection) this.getFailureModes()).refVerifyConstraints((this.DELEGATOR != null) ? this.DELEGATOR : this, this.propertyMeta0, false);
		if (propertyCheck0 != null) {
			errors.addAll(propertyCheck0);
		}
		if (this.META_OBJECT != null) {
			MOFClass mofClass = (MOFClass) this.META_OBJECT;
			Collection constraints = mofClass.getInvariant();
			if (constraints != null) {
				Iterator consIterator = constraints.iterator();
				while (consIterator.hasNext()) {
					OclExpression constraint = (OclExpression) consIterator.next();
					EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();
					try {
						// Invariants are evaluated on DELEGATOR when present, because that outer
						// object holds the full set of features the OCL may navigate.
						Boolean result = (Boolean) interpreter.evaluate(constraint, (this.DELEGATOR != null) ? this.DELEGATOR : this, this.getEMOFOCLInterpreterArgument());
						// A null result counts as OCL undefined and is reported with its own
						// message, which keeps it apart from an invariant that evaluated to false.
						if (result == null) {
							errors.add(new ConstraintViolationException(this, mofClass, new StringBuffer().append("Invariant evaluated to OCLUndefined on object: ").append(this.refMofId()).append(" of Java type '").append(((Object) ((this.DELEGATOR != null) ? this.DELEGATOR : this)).getClass().getCanonicalName()).append("': ").append(constraint.getName()).toString()));
						} else if (!result) {
							errors.add(new ConstraintViolationException(this, mofClass, new StringBuffer().append("Invariant violated on object: ").append(this.refMofId()).append(" of Java type '").append(((Object) ((this.DELEGATOR != null) ? this.DELEGATOR : this)).getClass().getCanonicalName()).append("': ").append(constraint.getName()).toString()));
						}
					} catch (IllegalArgumentException iAE) {
						// Exceptions raised while evaluating an invariant are added as errors, so
						// the remaining invariants are still checked.
						errors.add(iAE);
					} catch (ClassCastException cCE) {
						errors.add(cCE);
					} catch (Exception e) {
						errors.add(e);
					}
				}
			}
		}
		// Callers must handle null, because null is returned rather than an empty list when
		// nothing failed.
		return errors.isEmpty() ? null : errors;
	}

	/* Operation delegation */
	public SLA getSLA() throws JmiException { if (this.conditionClauseProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly."); return this.conditionClauseProxy.getSLA(); }
	/**
	 * Each forwarded member throws IllegalStateException when the matching delegate is null, which
	 * happens when this instance is itself serving as another object's delegate.
	 */
	public void setSLA(SLA val) throws JmiException { if (this.conditionClauseProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly."); this.conditionClauseProxy.setSLA(val); }
	public java.util.Set getAdministrationClauses() throws JmiException { if (this.conditionClauseProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly."); return this.conditionClauseProxy.getAdministrationClauses(); }
	public Collection getSchedule() throws JmiException { if (this.scheduledClauseProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly."); return this.scheduledClauseProxy.getSchedule(); }
	public Collection getPenalties() throws JmiException { if (this.slidingPenaltyClauseProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly."); return this.slidingPenaltyClauseProxy.getPenalties(); }
	/**
	 * Metadata for the single owned attribute; it is null without a metaclass, and then no add or
	 * remove events are fired.
	 */
	private Property propertyMeta0 = null;
	private Set property0;

	/**
	 * Returns the live type-checked set itself, so callers' adds and removes go through its checks
	 * and fire its events.
	 */
	public java.util.Set getFailureModes() throws JmiException {
		return this.property0;
	}

	/**
	 * priorClauses, sLAEvents, evidenced, eventRelevant, violationsCalculated and services all
	 * forward to the ConditionClause delegate, and getPenalty forwards to the SlidingPenaltyClause
	 * delegate.
	 */
	public Collection priorClauses() { 
		if (this.conditionClauseProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly."); return this.conditionClauseProxy.priorClauses(); }
	public java.util.Set sLAEvents() { 
		if (this.conditionClauseProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly."); return this.conditionClauseProxy.sLAEvents(); }
	public boolean evidenced(Event evt, java.util.Set evidence) { 
		if (this.conditionClauseProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly."); return this.conditionClauseProxy.evidenced(evt, evidence); }
	public boolean eventRelevant(Event event) { 
		if (this.conditionClauseProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly."); return this.conditionClauseProxy.eventRelevant(event); }
	public boolean violationsCalculated(java.util.Set evidenceRequired, java.util.Set involvedEvents) { 
		if (this.conditionClauseProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly."); return this.conditionClauseProxy.violationsCalculated(evidenceRequired, involvedEvents); }
	public java.util.Set services() { 
		if (this.conditionClauseProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly."); return this.conditionClauseProxy.services(); }
	public PenaltyDefinition getPenalty(Duration timeSince) { 
		if (this.slidingPenaltyClauseProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly."); return this.slidingPenaltyClauseProxy.getPenalty(timeSince); }

	/**
	 * The first operation found on the metaclass; findMaxFailures needs both this and its result
	 * expression before it can evaluate anything.
	 */
	private Operation operationMeta0 = null;

	/**
	 * Arguments go into the list in declared order, record then evidence, because the interpreter
	 * binds them by position to the OCL parameters.
	 */
	public int findMaxFailures(ServiceUsageRecord usageRecord,Collection evidence) {
		if (this.operationMeta0 != null) {
			OclExpression interpreterExpression = this.operationMeta0.getResult();
			if (interpreterExpression != null) {
				EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();
				List args = new ArrayList(2);
				args.add(usageRecord);
				args.add(evidence);
				try {
					// The operation is evaluated on the outer object, so the OCL body sees
					// inherited features held by the delegates as well.
					Object ret_ = interpreter.evaluate(this.operationMeta0, (this.DELEGATOR != null) ? this.DELEGATOR : this, args, this.getEMOFOCLInterpreterArgument());
					try {
						// Casting the result to Integer and returning it as int unboxes it, so a
						// null OCL result throws NullPointerException here, which becomes
						// UndefinedResultException.
						return (Integer) ret_;
					} catch (NullPointerException nPR) {
						throw new UndefinedResultException(this, this.operationMeta0, "Null result evaluating OCL");
					}
				} catch (JmiException jMIE) {
					// JMI exceptions, including the UndefinedResultException above, pass through
					// unchanged; any other failure is wrapped with the operation signature and
					// cause message.
					throw jMIE;
				} catch (Exception e) {
					throw new RuntimeException(new StringBuffer().append("Exception occurred interpreting OCL definition of findMaxFailures(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Integer: ").append(e.getMessage()).toString(), e);
				}
			}
		}
		// Reached when there is no operation metadata or it has no result expression.
		throw new UnsupportedOperationException("No implementation for: findMaxFailures(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Integer");

	}

	/**
	 * The second operation found on the metaclass, used by findWindow.
	 */
	private Operation operationMeta1 = null;

	/**
	 * Follows the same path as findMaxFailures, with the same argument order and exception
	 * wrapping.
	 */
	public Duration findWindow(ServiceUsageRecord usageRecord,Collection evidence) {
		if (this.operationMeta1 != null) {
			OclExpression interpreterExpression = this.operationMeta1.getResult();
			if (interpreterExpression != null) {
				EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();
				List args = new ArrayList(2);
				args.add(usageRecord);
				args.add(evidence);
				try {
					Object ret_ = interpreter.evaluate(this.operationMeta1, (this.DELEGATOR != null) ? this.DELEGATOR : this, args, this.getEMOFOCLInterpreterArgument());
					// The cast to Duration does no unboxing, so a null OCL result is returned as
					// null instead of raising UndefinedResultException.
					return (Duration) ret_;
				} catch (JmiException jMIE) {
					throw jMIE;
				} catch (Exception e) {
					throw new RuntimeException(new StringBuffer().append("Exception occurred interpreting OCL definition of findWindow(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Duration: ").append(e.getMessage()).toString(), e);
				}
			}
		}
		throw new UnsupportedOperationException("No implementation for: findWindow(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Duration");

	}

	/**
	 * The tolink map, keyed by MOF id, records every object already copied during one deep copy,
	 * so shared or cyclic references end up pointing to a single copy.
	 */
	public ExtObject extDeepCopy(Map tolink) {
		// If this object was already copied earlier in the traversal, that copy is returned and no
		// second one is made.
		if (tolink.containsKey(this.refMofId())) {
			return (ReliabilityClause_Impl) tolink.get(this.refMofId());
		}
		// The copy is created through PROXY, so it builds its own delegates and does not share
		// this object's delegates.
		ReliabilityClause_Impl copy = (ReliabilityClause_Impl) this.PROXY.refCreateInstance(null);
		// The copy is registered before children are copied, so a child that refers back to this
		// object resolves to the copy instead of recursing without end.
		tolink.put(this.refMofId(), copy);
		{
			Collection sets = this.getFailureModes();
			if (sets != null) {
				Iterator iter = sets.iterator();
				while (iter.hasNext()) {
					ExtObject cc = (ExtObject) iter.next();
					// Each failure mode is deep-copied with the same map and then added through
					// the copy's checked set, which fires add events on the copy.
					copy.getFailureModes().add(cc.extDeepCopy(tolink));
				}
			}
		}
		// Inherited features, held by the ConditionClause, ScheduledClause and SlidingPenaltyClause
		// delegates.
		if (this.getSLA() != null) {
			copy.setSLA((SLA) this.getSLA().extDeepCopy(tolink));
		}
		// The inherited collections are filled through the copy's forwarding getters, so each
		// element lands in the matching delegate of the copy.
		for (Iterator iter = this.getAdministrationClauses().iterator(); iter.hasNext();) {
			copy.getAdministrationClauses().add(((ExtObject) iter.next()).extDeepCopy(tolink));
		}
		for (Iterator iter = this.getSchedule().iterator(); iter.hasNext();) {
			copy.getSchedule().add(((ExtObject) iter.next()).extDeepCopy(tolink));
		}
		for (Iterator iter = this.getPenalties().iterator(); iter.hasNext();) {
			copy.getPenalties().add(((ExtObject) iter.next()).extDeepCopy(tolink));
		}
		return copy;
	}

	private int hashCode = -1;

	public int extValueHash() {
		if (this.hashCode != -1) { return this.hashCode; }
		StringBuilder dump = new StringBuilder();
		StringBuilder newDump = new StringBuilder();
		newDump.append(dump.toString().hashCode());
		dump = newDump;
		return dump.toString().hashCode();
	}

	public boolean extEquals(ExtObject toCompare) {
		if (toCompare == null) { return false; }
		if (!(toCompare instanceof ReliabilityClause)) { return false; }
		ReliabilityClause test = (ReliabilityClause) toCompare;
		if (((Object) test).equals(this)) { return true; }
		boolean valuesEqual = true;
		return valuesEqual;
	}

	/**
	 * Always throws, so visitors cannot traverse this type through this object.
	 */
	public Object extVisit(ExtVisitor visitor, Object arg) throws Exception {
		throw new UnsupportedOperationException("Cannot visit delegate");
	}

	/**
	 * Produces the metamodel path of the type followed by the MOF id, for example
	 * "::slang::es::ReliabilityClause : " plus the id.
	 */
	public String toString() {
		return new StringBuffer().append("::slang::es::ReliabilityClause : ").append(this.refMofId()).toString();
	}

	/**
	 * Declare a variable to hold a super-class proxies for various super-classes.
	 */

	private ConditionClause_Impl conditionClauseProxy;

	/**
	 * Each of these proxies is null when the matching super-class was already claimed in
	 * superClasses during construction.
	 */
	private ScheduledClause_Impl scheduledClauseProxy;

	private SlidingPenaltyClause_Impl slidingPenaltyClauseProxy;

}
