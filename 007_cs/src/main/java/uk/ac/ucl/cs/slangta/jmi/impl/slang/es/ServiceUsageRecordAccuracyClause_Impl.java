/*
 * Implements the ServiceUsageRecordAccuracyClause model element by pairing this object with an
 * AccuracyClause delegate, which holds the inherited state and answers the inherited features and
 * numeric helpers. The six operations specific to this class are answered by interpreting their
 * OCL result expressions from the metamodel. The constructor must run first: it creates the
 * delegate in the same outermost package and caches the operation meta-objects that each operation
 * method later reads. Constraint checks, deletion and deep copy all go through the delegate while
 * handling this object. Each OCL evaluation uses the outer delegator as self when one was given,
 * otherwise this object.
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
import uk.ac.ucl.cs.emofocl.jmi.emof.Operation;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.UndefinedResultException;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.AccuracyClause_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.AccuracyClause_Impl;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ServiceUsageRecordAccuracyClause;
import uk.ac.ucl.cs.slangta.jmi.types.Percentage;

/**
 * Implementation of element with ::slang::es::ServiceUsageRecordAccuracyClause
 * CMOF qualified name.
 */
public class ServiceUsageRecordAccuracyClause_Impl
	extends ExtObjectImpl
	implements ServiceUsageRecordAccuracyClause {

	/**
	 * Proxy to the superclass in a multiple inheritance delegation
	 * implementation pattern.
	 */
	private AccuracyClause_Impl superClassProxy;

	/**
	 * Creates the object, its superclass delegate and looks up the
	 * operation meta-objects.
	 */
	public ServiceUsageRecordAccuracyClause_Impl(RefPackageImpl immediatePackage,
					RefObject metaObject,
					RefClassImpl proxy,
					RefObject delegator) {
		super(immediatePackage, metaObject, proxy);

		// DELEGATOR is set before the delegate is created because the next steps pass it on; a
		// null delegator means this object is itself the outermost one.
		DELEGATOR = delegator;

		// create separate 'mof objects' for the superclasses
		// ensuring that the same extent and package is used as this object.
		RefPackage outermostPackage = refOutermostPackage();

		// The casts require the slang package to expose AccuracyClause through
		// AccuracyClause_ClassImpl and to hand back an AccuracyClause_Impl; any other
		// implementation fails here with a ClassCastException.
		RefPackage slangPackage = (RefPackage)outermostPackage.refPackage("slang");
		AccuracyClause_ClassImpl superProxy = (AccuracyClause_ClassImpl)slangPackage.refClass("AccuracyClause");
		// The delegate is given the outermost object rather than itself, so OCL it evaluates on
		// its own features sees the same self as this class does.
		superClassProxy = (AccuracyClause_Impl)superProxy.createDelegate((DELEGATOR == null)?this:(RefObject)DELEGATOR);

		// Without a metaclass the operation fields stay null, so each operation method below falls
		// through to UnsupportedOperationException.
		if (META_OBJECT != null) {
			// lookup meta-objects associated with this DELEGATOR
			MOFClass metaClass = (MOFClass)META_OBJECT;
			Collection operations = metaClass.getOwnedOperation();
			if (operations == null || operations.size() == 0) {
				throw new RuntimeException("Operations expected but not found in metamodel: ServiceUsageRecordAccuracyClause");
			}

			// Operations are bound by position, not by name, so the metamodel must list them in
			// exactly this order; with fewer than six entries the iterator throws
			// NoSuchElementException before the null checks run.
			Iterator it = operations.iterator();
			findDateErrorMarginOperation = (Operation)it.next();
			findDurationErrorMarginOperation = (Operation)it.next();
			isDateAccurateOperation = (Operation)it.next();
			isDurationAccurateOperation = (Operation)it.next();
			getMeasurementCountOperation = (Operation)it.next();
			getAccurateMeasurementCountOperation = (Operation)it.next();

			// These checks only catch null entries within the collection; a complete list in a
			// different order binds without error.
			if (findDateErrorMarginOperation == null) {
				throw new RuntimeException("Operation not found in metamodel: findDateErrorMargin(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Real");
			}
			if (findDurationErrorMarginOperation == null) {
				throw new RuntimeException("Operation not found in metamodel: findDurationErrorMargin(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Real");
			}
			if (isDateAccurateOperation == null) {
				throw new RuntimeException("Operation not found in metamodel: isDateAccurate(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Boolean");
			}
			if (isDurationAccurateOperation == null) {
				throw new RuntimeException("Operation not found in metamodel: isDurationAccurate(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Boolean");
			}
			if (getMeasurementCountOperation == null) {
				throw new RuntimeException("Operation not found in metamodel: getMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer");
			}
			if (getAccurateMeasurementCountOperation == null) {
				throw new RuntimeException("Operation not found in metamodel: getAccurateMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer");
			}
		}
	}

	/**
	 * Destroy and remove from extent and composite associations.
	 */
	public void refDelete() {
		// delete the superclass delegate
		superClassProxy.refDelete();

		// The delegate is removed first, so the inherited part is not left in the extent after
		// this object goes.
		super.refDelete();
	}

	@Override
	public Collection refVerifyConstraints(boolean deepVerify) {
		// resultant list of JmiExceptions
		ArrayList allErrors = new ArrayList();

		// verify superclass
		Collection errors = superClassProxy.refVerifyConstraints(deepVerify);
		// Superclass problems come first in the result, followed by those from this class's own
		// invariants.
		if (errors != null) allErrors.addAll(errors);

		// verify invariants
		if (META_OBJECT != null) {
			// lookup meta-objects associated with this DELEGATOR
			MOFClass type = (MOFClass)META_OBJECT;
			Collection invariants = type.getInvariant();
			if (invariants != null) {
				Iterator it = invariants.iterator();
				while (it.hasNext()) {
					// Each invariant is evaluated with the outermost object as self; an undefined
					// (null) result and a false result are both reported, and the message names
					// the Java class of the object evaluated.
					OclExpression invariant = (OclExpression)it.next();
					EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
					// Evaluation failures are gathered alongside the violations instead of thrown,
					// so one broken invariant does not stop the rest from being checked; a
					// non-Boolean result arrives here as a ClassCastException.
					try {
						Boolean result = (Boolean)interpreter.evaluate(invariant, (DELEGATOR != null)?DELEGATOR:this, getEMOFOCLInterpreterArgument());
						if (result == null) {
							allErrors.add(new ConstraintViolationException(this,
															type, "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '" + ((DELEGATOR != null)?DELEGATOR:this).getClass().getCanonicalName() + "': " + invariant.getName()));
						} else if (! result.booleanValue()) {
							allErrors.add(new ConstraintViolationException(this,
															type, "Invariant violated on object: " + refMofId() + " of Java type '" + ((DELEGATOR != null)?DELEGATOR:this).getClass().getCanonicalName() + "': " + invariant.getName()));
						}
					} catch (IllegalArgumentException iAE) {
						allErrors.add(iAE);
					} catch (ClassCastException cCE) {
						allErrors.add(cCE);
					} catch (Exception e) {
						allErrors.add(e);
					}
				}
			}
		}

		// Callers get null, not an empty collection, when neither the delegate nor any invariant
		// reports a problem.
		return (allErrors.isEmpty())?null:allErrors;
	}

	/**
	 * Inherited attributes and references live only in the delegate; this object keeps no copy, so
	 * a value set here is the value the delegate returns.
	 */
	public SLA getSLA()
		throws JmiException {

		return superClassProxy.getSLA();
	}

	public void setSLA(SLA sLA)
		throws JmiException {

		superClassProxy.setSLA(sLA);
	}

	/**
	 * Confidence is read and written on the delegate, and extDeepCopy copies it through these
	 * accessors.
	 */
	public Percentage getConfidence()
		throws JmiException {

		return superClassProxy.getConfidence();
	}

	public void setConfidence(Percentage confidence)
		throws JmiException {

		superClassProxy.setConfidence(confidence);
	}

	/**
	 * The set returned is whatever the delegate returns, and extDeepCopy adds copied clauses to a
	 * copy through this same getter.
	 */
	public Set getAdministrationClauses()
		throws JmiException {

		return superClassProxy.getAdministrationClauses();
	}

	public Percentage getTypeIErrorRate()
		throws JmiException {

		return superClassProxy.getTypeIErrorRate();
	}

	public void setTypeIErrorRate(Percentage typeIErrorRate)
		throws JmiException {

		superClassProxy.setTypeIErrorRate(typeIErrorRate);
	}

	/**
	 * The numeric helpers are forwarded with their arguments unchanged, so their ranges and
	 * overflow behaviour are whatever the delegate implements.
	 */
	public int choose(int n, int r) {
		return superClassProxy.choose(n, r);
	}

	public int getMaximumAcceptableErrors(int measurementCount) {
		return superClassProxy.getMaximumAcceptableErrors(measurementCount);
	}

	public boolean evidenceIsAccurate(Set evidence) {
		return superClassProxy.evidenceIsAccurate(evidence);
	}

	public double errorCountProbability(int n, int r) {
		return superClassProxy.errorCountProbability(n, r);
	}

	public int fact(int n) {
		return superClassProxy.fact(n);
	}

	public int findD(double sum, int n, int d) {
		return superClassProxy.findD(sum, n, d);
	}

	public double raise(double value, int power) {
		return superClassProxy.raise(value, power);
	}

	public int pick(int n, int r) {
		return superClassProxy.pick(n, r);
	}

	/**
	 * Operation code.
	 * @see ServiceUsageRecordAccuracyClause#findDateErrorMargin(ServiceUsageRecord record, Set agreed)
	 */
	private Operation findDateErrorMarginOperation = null;
	public double findDateErrorMargin(ServiceUsageRecord record, Set agreed)
	{
		// The result expression is looked up on every call; when the operation or its expression
		// is missing, control falls through to the UnsupportedOperationException at the end.
		if (findDateErrorMarginOperation != null) {
			// try interpreting OCL in meta-model
			OclExpression resultExp = findDateErrorMarginOperation.getResult();
			if (resultExp != null) {
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(2);

						// The argument list follows the declared parameter order, record first and
						// agreed second.
						arguments.add(record);
						arguments.add(agreed);

				try {
					// Self is the outermost delegator when set, so navigations in the OCL start
					// from the full object rather than this part of it.
					Object result = interpreter.evaluate(findDateErrorMarginOperation, (DELEGATOR != null)?DELEGATOR:this, arguments, getEMOFOCLInterpreterArgument());
					try {
						// Unboxing a null result throws NullPointerException, which becomes
						// UndefinedResultException; a result of another type throws
						// ClassCastException, which the outer catch wraps in a RuntimeException.
						return (Double)result;
					} catch (NullPointerException nPR) {
						throw new UndefinedResultException(this, findDateErrorMarginOperation, "Null result evaluating OCL");
					}
				} catch (JmiException jMIE) {
					// JmiExceptions pass through unchanged; every other exception is wrapped with
					// the operation signature in the message and the original as cause.
					throw jMIE;
				} catch (Exception e) {
					throw new RuntimeException("Exception occurred interpreting OCL definition of findDateErrorMargin(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Real: " + e.getMessage(), e);
				}
			}
		}

		// no implementation found
		throw new UnsupportedOperationException("No implementation for: findDateErrorMargin(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Real");
	}

	/**
	 * Operation code.
	 * @see ServiceUsageRecordAccuracyClause#findDurationErrorMargin(ServiceUsageRecord record, Set agreed)
	 */
	private Operation findDurationErrorMarginOperation = null;
	/**
	 * Follows the same evaluation path as findDateErrorMargin, using the second cached operation
	 * and the same two arguments.
	 */
	public double findDurationErrorMargin(ServiceUsageRecord record, Set agreed)
	{
		if (findDurationErrorMarginOperation != null) {
			// try interpreting OCL in meta-model
			OclExpression resultExp = findDurationErrorMarginOperation.getResult();
			if (resultExp != null) {
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(2);

						arguments.add(record);
						arguments.add(agreed);

				try {
					Object result = interpreter.evaluate(findDurationErrorMarginOperation, (DELEGATOR != null)?DELEGATOR:this, arguments, getEMOFOCLInterpreterArgument());
					try {
						// The result must be a Double; an undefined OCL result is reported as
						// UndefinedResultException rather than a default number.
						return (Double)result;
					} catch (NullPointerException nPR) {
						throw new UndefinedResultException(this, findDurationErrorMarginOperation, "Null result evaluating OCL");
					}
				} catch (JmiException jMIE) {
					throw jMIE;
				} catch (Exception e) {
					throw new RuntimeException("Exception occurred interpreting OCL definition of findDurationErrorMargin(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Real: " + e.getMessage(), e);
				}
			}
		}

		// no implementation found
		throw new UnsupportedOperationException("No implementation for: findDurationErrorMargin(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Real");
	}

	/**
	 * Operation code.
	 * @see ServiceUsageRecordAccuracyClause#isDateAccurate(ServiceUsageRecord record, Set agreed)
	 */
	private Operation isDateAccurateOperation = null;
	/**
	 * Follows the same evaluation path, using the third cached operation.
	 */
	public boolean isDateAccurate(ServiceUsageRecord record, Set agreed)
	{
		if (isDateAccurateOperation != null) {
			// try interpreting OCL in meta-model
			OclExpression resultExp = isDateAccurateOperation.getResult();
			if (resultExp != null) {
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(2);

						arguments.add(record);
						arguments.add(agreed);

				try {
					Object result = interpreter.evaluate(isDateAccurateOperation, (DELEGATOR != null)?DELEGATOR:this, arguments, getEMOFOCLInterpreterArgument());
					try {
						// A Boolean is required here; an undefined OCL result surfaces as
						// UndefinedResultException, never as false.
						return (Boolean)result;
					} catch (NullPointerException nPR) {
						throw new UndefinedResultException(this, isDateAccurateOperation, "Null result evaluating OCL");
					}
				} catch (JmiException jMIE) {
					throw jMIE;
				} catch (Exception e) {
					throw new RuntimeException("Exception occurred interpreting OCL definition of isDateAccurate(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Boolean: " + e.getMessage(), e);
				}
			}
		}

		// no implementation found
		throw new UnsupportedOperationException("No implementation for: isDateAccurate(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Boolean");
	}

	/**
	 * Operation code.
	 * @see ServiceUsageRecordAccuracyClause#isDurationAccurate(ServiceUsageRecord record, Set agreed)
	 */
	private Operation isDurationAccurateOperation = null;
	/**
	 * Follows the same path as isDateAccurate, using the fourth cached operation.
	 */
	public boolean isDurationAccurate(ServiceUsageRecord record, Set agreed)
	{
		if (isDurationAccurateOperation != null) {
			// try interpreting OCL in meta-model
			OclExpression resultExp = isDurationAccurateOperation.getResult();
			if (resultExp != null) {
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(2);

						arguments.add(record);
						arguments.add(agreed);

				try {
					Object result = interpreter.evaluate(isDurationAccurateOperation, (DELEGATOR != null)?DELEGATOR:this, arguments, getEMOFOCLInterpreterArgument());
					try {
						return (Boolean)result;
					} catch (NullPointerException nPR) {
						throw new UndefinedResultException(this, isDurationAccurateOperation, "Null result evaluating OCL");
					}
				} catch (JmiException jMIE) {
					throw jMIE;
				} catch (Exception e) {
					throw new RuntimeException("Exception occurred interpreting OCL definition of isDurationAccurate(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Boolean: " + e.getMessage(), e);
				}
			}
		}

		// no implementation found
		throw new UnsupportedOperationException("No implementation for: isDurationAccurate(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Boolean");
	}

	/**
	 * Operation code.
	 * @see ServiceUsageRecordAccuracyClause#getMeasurementCount(Set evidence)
	 */
	private Operation getMeasurementCountOperation = null;
	/**
	 * Takes only the evidence set, so the argument list holds a single entry.
	 */
	public int getMeasurementCount(Set evidence)
	{
		if (getMeasurementCountOperation != null) {
			// try interpreting OCL in meta-model
			OclExpression resultExp = getMeasurementCountOperation.getResult();
			if (resultExp != null) {
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(1);

						arguments.add(evidence);

				try {
					Object result = interpreter.evaluate(getMeasurementCountOperation, (DELEGATOR != null)?DELEGATOR:this, arguments, getEMOFOCLInterpreterArgument());
					try {
						// An Integer result is unboxed; null becomes UndefinedResultException and
						// any other type is wrapped as a RuntimeException.
						return (Integer)result;
					} catch (NullPointerException nPR) {
						throw new UndefinedResultException(this, getMeasurementCountOperation, "Null result evaluating OCL");
					}
				} catch (JmiException jMIE) {
					throw jMIE;
				} catch (Exception e) {
					throw new RuntimeException("Exception occurred interpreting OCL definition of getMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer: " + e.getMessage(), e);
				}
			}
		}

		// no implementation found
		throw new UnsupportedOperationException("No implementation for: getMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer");
	}

	/**
	 * Operation code.
	 * @see ServiceUsageRecordAccuracyClause#getAccurateMeasurementCount(Set evidence)
	 */
	private Operation getAccurateMeasurementCountOperation = null;
	/**
	 * Follows the same single-argument path as getMeasurementCount, using the sixth cached
	 * operation.
	 */
	public int getAccurateMeasurementCount(Set evidence)
	{
		if (getAccurateMeasurementCountOperation != null) {
			// try interpreting OCL in meta-model
			OclExpression resultExp = getAccurateMeasurementCountOperation.getResult();
			if (resultExp != null) {
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(1);

						arguments.add(evidence);

				try {
					Object result = interpreter.evaluate(getAccurateMeasurementCountOperation, (DELEGATOR != null)?DELEGATOR:this, arguments, getEMOFOCLInterpreterArgument());
					try {
						return (Integer)result;
					} catch (NullPointerException nPR) {
						throw new UndefinedResultException(this, getAccurateMeasurementCountOperation, "Null result evaluating OCL");
					}
				} catch (JmiException jMIE) {
					throw jMIE;
				} catch (Exception e) {
					throw new RuntimeException("Exception occurred interpreting OCL definition of getAccurateMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer: " + e.getMessage(), e);
				}
			}
		}

		// no implementation found
		throw new UnsupportedOperationException("No implementation for: getAccurateMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer");
	}

	/**
	 * Override to perform a deep copy.
	 * @see ServiceUsageRecordAccuracyClause#extDeepCopy(Map)
	 */
	public ExtObject extDeepCopy(Map objectMap) {
		// A lookup by MOF id returns the copy already made for this object, so shared and cyclic
		// references end up pointing at one copy.
		if (objectMap.containsKey(refMofId())) {
			return (ServiceUsageRecordAccuracyClause_Impl)objectMap.get(refMofId());
		} else {
			// The copy is created through the same class proxy with no initial values, and its
			// inherited features are then set one by one from this object.
			ServiceUsageRecordAccuracyClause_Impl copy = (ServiceUsageRecordAccuracyClause_Impl)PROXY.refCreateInstance(null);
			// The copy is registered before the inherited features held by the delegate are
			// copied, so later lookups for this id reuse it.
			objectMap.put(refMofId(), copy);
			// Referenced objects are copied through the same map, so an SLA reachable from several
			// places is copied only once.
			if (getSLA() != null) copy.setSLA((SLA) getSLA().extDeepCopy(objectMap));
			// Each administration clause is deep-copied and added to the set returned by the
			// copy's getter.
			for (Iterator it = getAdministrationClauses().iterator(); it.hasNext();) {
				copy.getAdministrationClauses().add(((ExtObject) it.next()).extDeepCopy(objectMap));
			}
			// A null confidence or error rate stays null in the copy instead of being copied.
			copy.setConfidence(getConfidence() == null ? null : (Percentage) getConfidence().extDeepCopy(objectMap));
			copy.setTypeIErrorRate(getTypeIErrorRate() == null ? null : (Percentage) getTypeIErrorRate().extDeepCopy(objectMap));
			return copy;
		}
	}

	/**
	 * Cached result of hashcode operation.
	 * @see ServiceUsageRecordAccuracyClause#extValueHash()
	 */
	private int hashCode = -1;
	/**
	 * Override to calculate hashCode = 0.
	 * @see ServiceUsageRecordAccuracyClause#extValueHash()
	 */
	public int extValueHash() {
		if (hashCode != -1) return hashCode;

		StringBuilder dump = new StringBuilder();

		return dump.toString().hashCode();
	}

	/**
	 * Override to compare like for like, in this case _this_.
	 * @see ServiceUsageRecordAccuracyClause#extEquals(ExtObject)
	 */
	public boolean extEquals(ExtObject extObject) {
		// apply the guard clauses
		if (extObject == null) return false;
		// An object of any other type is unequal, even when its inherited features match.
		if (! (extObject instanceof ServiceUsageRecordAccuracyClause)) return false;

		ServiceUsageRecordAccuracyClause other = (ServiceUsageRecordAccuracyClause)extObject;
		// An object that equals this one is accepted at once.
		if (other.equals(this)) return true;

		boolean equal = true;

		return true;
	}

	/**
	 * @param visitor Visitor for the extension level.
	 * @param argument Argument given by the guest.
	 * 
	 * @return Object Result of the visit by the guest.
	 */
	public Object extVisit(ExtVisitor visitor, Object argument) throws Exception {
		// Visiting is refused for every visitor and argument.
		throw new UnsupportedOperationException("Cannot visit delegate");
	}

	public String toString() {
		// The text joins the qualified metaclass name with the MOF id, so two instances differ in
		// it only by id.
		return "::slang::es::ServiceUsageRecordAccuracyClause : " + refMofId();
	}
}
