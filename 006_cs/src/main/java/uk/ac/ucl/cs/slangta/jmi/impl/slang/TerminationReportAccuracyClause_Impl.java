/*
 * Base object for TerminationReportAccuracyClause that splits its behaviour two ways. Inherited
 * AccuracyClause properties and operations are forwarded to a super-class delegate built in the
 * constructor. The three own operations are evaluated by handing their metamodel Operation to the
 * EMOF/OCL interpreter. When a DELEGATOR is set, it rather than this object is used as the OCL
 * self. Constraint checks, deletion and deep copying all go through the delegate first, so the
 * constructor must have created it before any inherited feature is used.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;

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
import uk.ac.ucl.cs.slangta.jmi.slang.TerminationReportAccuracyClause;

/**
 * Base implementation of TerminationReportAccuracyClause. Inherited features are
 * delegated to an AccuracyClause super-class proxy; own operations are evaluated from OCL.
 */
public class TerminationReportAccuracyClause_Impl extends ExtObjectImpl implements TerminationReportAccuracyClause {
	/** Delegating class constructor.  */
	public TerminationReportAccuracyClause_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, Set superClasses) {
		// The proxy passed here becomes PROXY, which extDeepCopy later uses to create the copy;
		// DELEGATOR is the outer object when this instance is itself a delegate, and null when it
		// stands alone.
		super(immediatePackage, metaObject, proxy);
		// Set the delegating proxy for this object.
		DELEGATOR = delegator;
		
		
		// Create a special instance of the super class in order to invoke 
		// properties of the super class on this instance.
			AccuracyClause_ClassImpl proxy_AccuracyClause = (AccuracyClause_ClassImpl)IMMEDIATE_PACKAGE.refClass("AccuracyClause");
		// superClasses is shared across the whole delegate chain, so this check stops a second
		// AccuracyClause delegate being built when that class is reached again through another
		// path.
		if (!superClasses.contains(proxy_AccuracyClause)) {
			// The proxy is added before createDelegate runs, so the nested construction already
			// sees it in the set.
			superClasses.add(proxy_AccuracyClause);
			// The delegate's self is the outermost object (DELEGATOR, or this when standalone), so
			// OCL run by the delegate works on the real instance.
			superClassProxy = (AccuracyClause_Impl)proxy_AccuracyClause.createDelegate(((DELEGATOR == null) ? this : DELEGATOR), superClasses);
			}
		
			
		// Without a meta object no operations are bound, the three fields stay null and each own
		// operation throws UnsupportedOperationException.
		if (META_OBJECT != null) {
			MOFClass type = (MOFClass)META_OBJECT;
			Collection operations = type.getOwnedOperation();
			if (operations == null || operations.size() == 0) {
				throw new RuntimeException("Operations expected but not found in metamodel: TerminationReportAccuracyClause");
			}
			Operation operation;
			Iterator i = operations.iterator();
			// Operations are bound by iteration position: first to getErrorMargin, second to
			// getMeasurementCount, third to getAccurateMeasurementCount, so reordering the owned
			// operations in the metamodel rebinds them; with fewer than three, next() throws
			// NoSuchElementException before the null checks are reached.
			operation = (Operation)i.next();
			
			errorMarginOperation = operation;
			operation = (Operation)i.next();
			
			measurementCountOperation = operation;
			operation = (Operation)i.next();
			
			accurateMeasurementCountOperation = operation;
			
			// Each field was just assigned from next(), so these checks only fail when the
			// collection itself holds a null element.
			if (errorMarginOperation == null) {
				throw new RuntimeException("Operation not found in metamodel: getErrorMargin(report : ::services::TerminationReport, evidence : ::services::Evidence[0, *] unique) : ::types::Real");
			}
			if (measurementCountOperation == null) {
				throw new RuntimeException("Operation not found in metamodel: getMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer");
			}
			if (accurateMeasurementCountOperation == null) {
				throw new RuntimeException("Operation not found in metamodel: getAccurateMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer");
			}
		}
	}
	
 	/**
 	 * The AccuracyClause delegate is deleted before this object so its inherited state does not
 	 * outlive it.
 	 */
 	public void refDelete() {
		if (superClassProxy != null) {
			superClassProxy.refDelete();
		}
		super.refDelete();	
	}
	/** Verify object constraints and return if violated.
	 *  @param deep if true do a deep verification.
	 *  @return a collection of ConstraintViolationException objects. */
	public Collection refVerifyConstraints(boolean deep) {
		// Collects results from both the super-class delegate and this type's own invariants into
		// one list.
		final List allErrors = new ArrayList();
		Collection result;
		
		// Test constraints of super classes (if any).
		if (superClassProxy != null) {
			// A null result from the delegate means no errors, so nothing is added.
			if ((result = superClassProxy.refVerifyConstraints(deep)) != null) {
				allErrors.addAll(result);
			}
		}
		
		if (META_OBJECT != null) {
			MOFClass type = (MOFClass)META_OBJECT;
			final Collection invariants = type.getInvariant();
			// If the metamodel returns no invariant collection, only the delegate's errors are
			// reported.
			if (invariants != null) {
				for (Iterator i = invariants.iterator(); i.hasNext();) {
					OclExpression constraint = (OclExpression)i.next();
					
					final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
						
					try {
						// The invariant is evaluated against the outermost object; a non-Boolean
						// result throws ClassCastException, which is collected below rather than
						// propagated.
						final Boolean _evaluatedInvariant = (Boolean)interpreter.evaluate(constraint, ((DELEGATOR != null)?DELEGATOR:this), getEMOFOCLInterpreterArgument());
						// A null result is the OCL undefined value, and it is reported as its own
						// kind of violation, separate from a false result.
						if (_evaluatedInvariant == null) {
							allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '" + ((DELEGATOR != null)?DELEGATOR:this).getClass().getCanonicalName() + "': " + constraint.getName()));
						} else if (!_evaluatedInvariant.booleanValue()) {
							allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: " + refMofId() + " of Java type '" + ((DELEGATOR != null)?DELEGATOR:this).getClass().getCanonicalName() + "': " + constraint.getName()));
						}
					} catch(IllegalArgumentException _ex) {
						// Exceptions are added to the result list, not thrown, so one failing
						// invariant does not stop the rest; the returned collection can therefore
						// mix ConstraintViolationException with other exception types.
						allErrors.add(_ex);
	 				} catch(ClassCastException _ex) {
						allErrors.add(_ex);
					} catch (Exception _ex) {
						allErrors.add(_ex);
					}
				}
			}
		}
		
		// Null rather than an empty list when there are no errors, matching the class proxy, which
		// skips null results.
		return ((allErrors.isEmpty()) ? null : allErrors);
	}

	
	//
	// Properties and references inherited from AccuracyClause.
	//
	
	public uk.ac.ucl.cs.slangta.jmi.slang.SLA getSLA() throws javax.jmi.reflect.JmiException {
		// superClassProxy is null only when the constructor found AccuracyClause already in
		// superClasses; in that case the inherited property is held elsewhere in the chain, and
		// this accessor refuses the call.
		if (superClassProxy != null) {
			return superClassProxy.getSLA();
		} else {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
	}
	/**
	 * Same forwarding rule as getSLA: the value is stored on the AccuracyClause delegate, not on
	 * this object.
	 */
	public void setSLA(uk.ac.ucl.cs.slangta.jmi.slang.SLA sla) throws javax.jmi.reflect.JmiException {
		if (superClassProxy != null) {
			superClassProxy.setSLA(sla);
		} else {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
	}

	public uk.ac.ucl.cs.slangta.jmi.types.Percentage getConfidence() throws javax.jmi.reflect.JmiException {
		if (superClassProxy != null) {
			return superClassProxy.getConfidence();
		} else {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
	}
	public void setConfidence(uk.ac.ucl.cs.slangta.jmi.types.Percentage confidence) throws javax.jmi.reflect.JmiException {
		if (superClassProxy != null) {
			superClassProxy.setConfidence(confidence);
		} else {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
	}

	/**
	 * The returned set is the delegate's own set; extDeepCopy adds to the copy's set through this
	 * same accessor.
	 */
	public java.util.Set getAdministrationClauses() throws javax.jmi.reflect.JmiException {
		if (superClassProxy != null) {
			return superClassProxy.getAdministrationClauses();
		} else {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
	}

	public uk.ac.ucl.cs.slangta.jmi.types.Percentage getTypeIErrorRate() throws javax.jmi.reflect.JmiException {
		if (superClassProxy != null) {
			return superClassProxy.getTypeIErrorRate();
		} else {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
	}
	public void setTypeIErrorRate(uk.ac.ucl.cs.slangta.jmi.types.Percentage typeIErrorRate) throws javax.jmi.reflect.JmiException {
		if (superClassProxy != null) {
			superClassProxy.setTypeIErrorRate(typeIErrorRate);
		} else {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
	}
	
	//
	// Operations
	//
	
	public int findD(double type1ErrorRate, int numberOfErrors, int measurements) {
		// All inherited operations compute entirely inside the AccuracyClause delegate and fail
		// the same way when no delegate exists.
		if (superClassProxy != null) {
			return superClassProxy.findD(type1ErrorRate, numberOfErrors, measurements);
		} else {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
	}
	
	public int getMaximumAcceptableErrors(int numberOfMeasurements) {
		if (superClassProxy != null) {
			return superClassProxy.getMaximumAcceptableErrors(numberOfMeasurements);
		} else {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
	}
	
	public int pick(int n, int r) {
		if (superClassProxy != null) {
			return superClassProxy.pick(n, r);
		} else {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
	}
	
	public int fact(int n) {
		if (superClassProxy != null) {
			return superClassProxy.fact(n);
		} else {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
	}
	
	/**
	 * Arguments are passed through unchanged; any range checks on e and m happen in the delegate.
	 */
	public double errorCountProbability(int e, int m) {
		if (superClassProxy != null) {
			return superClassProxy.errorCountProbability(e, m);
		} else {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
	}
	
	public boolean evidenceIsAccurate(java.util.Set evidences) {
		if (superClassProxy != null) {
			return superClassProxy.evidenceIsAccurate(evidences);
		} else {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
	}
	
	public int choose(int n, int k) {
		if (superClassProxy != null) {
			return superClassProxy.choose(n, k);
		} else {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
	}
	
	public double raise(double base, int exponent) {
		if (superClassProxy != null) {
			return superClassProxy.raise(base, exponent);
		} else {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
	}
	
	// Metamodel operation whose OCL definition implements getErrorMargin.
	private Operation errorMarginOperation = null;
	
	/**
	 * Evaluates the OCL result body of the bound Operation, with arguments in the declared
	 * parameter order: report, then evidence.
	 */
	public double getErrorMargin(uk.ac.ucl.cs.slangta.jmi.services.TerminationReport termination, java.util.Set evidences) {
			if (errorMarginOperation != null) {
			
			final OclExpression body = errorMarginOperation.getResult();
    		// An operation with no result expression falls through to the
    		// UnsupportedOperationException at the end.
    		if (body != null) {
    			final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
    			
    			// The interpreter takes the arguments as a list whose positions must match the
    			// operation's parameters.
    			final List args = new ArrayList(2);
				args.add(termination);
				args.add(evidences);
				
    			try {
    				final Object _result = interpreter.evaluate(errorMarginOperation, ((DELEGATOR != null)?DELEGATOR:this), args, getEMOFOCLInterpreterArgument());
					try {
    					// A null result makes the unboxing throw NullPointerException, which
    					// becomes UndefinedResultException; a result that is not a Double throws
    					// ClassCastException and is wrapped by the outer catch.
    					return (double) ((Double)_result).doubleValue();
					} catch (NullPointerException np_ex) {
						throw new UndefinedResultException(this, errorMarginOperation, "Null result evaluating OCL");
					}
				} catch (JmiException jmiEx) {
					// JmiExceptions are rethrown unchanged so callers see the interpreter's own
					// type; any other exception is wrapped with the operation signature.
					throw jmiEx;
    			} catch (Exception ex) {
					throw new RuntimeException("Exception occurred interpreting OCL definition of getErrorMargin(report : ::services::TerminationReport, evidence : ::services::Evidence[0, *] unique) : ::types::Real: " + ex.getMessage(), ex);
    			}
    		}
		}
		
		// Reached when no Operation was bound or it has no result body.
		throw new UnsupportedOperationException("No implementation for: getErrorMargin(report : ::services::TerminationReport, evidence : ::services::Evidence[0, *] unique) : ::types::Real");
	}
	
	// Metamodel operation whose OCL definition implements getMeasurementCount.
	private Operation measurementCountOperation = null;
	
	/**
	 * Same evaluation path as getErrorMargin, with the evidence set as the only argument and the
	 * result expected as an Integer.
	 */
	public int getMeasurementCount(java.util.Set evidences) {
			if (measurementCountOperation != null) {
			
			final OclExpression body = measurementCountOperation.getResult();
    		if (body != null) {
    			final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
    			
    			final List args = new ArrayList(1);
				args.add(evidences);
				
    			try {
    				final Object _result = interpreter.evaluate(measurementCountOperation, ((DELEGATOR != null)?DELEGATOR:this), args, getEMOFOCLInterpreterArgument());
					try {
    					// A null result turns into UndefinedResultException through the
    					// NullPointerException from unboxing.
    					return (int) ((Integer)_result).intValue();
					} catch (NullPointerException np_ex) {
						throw new UndefinedResultException(this, measurementCountOperation, "Null result evaluating OCL");
					}
				} catch (JmiException jmiEx) {
					throw jmiEx;
    			} catch (Exception ex) {
					throw new RuntimeException("Exception occurred interpreting OCL definition of getMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer: " + ex.getMessage(), ex);
    			}
    		}
		}
		
		throw new UnsupportedOperationException("No implementation for: getMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer");
	}
	
	// Metamodel operation whose OCL definition implements getAccurateMeasurementCount.
	private Operation accurateMeasurementCountOperation = null;
	
	/**
	 * Same path again; it differs from getMeasurementCount only in which bound Operation is
	 * evaluated.
	 */
	public int getAccurateMeasurementCount(java.util.Set evidences) {
			if (accurateMeasurementCountOperation != null) {
			
			final OclExpression body = accurateMeasurementCountOperation.getResult();
    		if (body != null) {
    			final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
    			
    			final List args = new ArrayList(1);
				args.add(evidences);
				
    			try {
    				final Object _result = interpreter.evaluate(accurateMeasurementCountOperation, ((DELEGATOR != null)?DELEGATOR:this), args, getEMOFOCLInterpreterArgument());
					try {
    					return (int) ((Integer)_result).intValue();
					} catch (NullPointerException np_ex) {
						throw new UndefinedResultException(this, accurateMeasurementCountOperation, "Null result evaluating OCL");
					}
				} catch (JmiException jmiEx) {
					throw jmiEx;
    			} catch (Exception ex) {
					throw new RuntimeException("Exception occurred interpreting OCL definition of getAccurateMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer: " + ex.getMessage(), ex);
    			}
    		}
		}
		
		throw new UnsupportedOperationException("No implementation for: getAccurateMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer");
	}
	
	//
	// Object extension methods.
	//
	
	
	public ExtObject extDeepCopy(Map copies) {
			// Attempt to re-utilize any copy of this instance which may already exist.
		if (copies.containsKey(refMofId())) {
			// copies is keyed by MOF id, so an object reached twice, or through a cycle, maps to
			// one copy and recursion ends.
			return (TerminationReportAccuracyClause_Impl)copies.get(refMofId());
		}

  		// At this point, create the instance of the specified type.
  		TerminationReportAccuracyClause_Impl copy = (TerminationReportAccuracyClause_Impl)PROXY.refCreateInstance(null);
  		// The copy is registered before any features are copied, so a reference back to this
  		// object during the recursion reuses it instead of copying again.
  		copies.put(refMofId(), copy);
		// Inherited AccuracyClause and AuxiliaryClause features, held by the AccuracyClause delegate.
		for (Iterator it = getAdministrationClauses().iterator(); it.hasNext();)
			copy.getAdministrationClauses().add(((ExtObject) it.next()).extDeepCopy(copies));
		// The inherited getters and setters go through the delegates, so this copying throws
		// IllegalStateException on an instance without a superClassProxy.
		if (getTypeIErrorRate() != null)
			copy.setTypeIErrorRate((uk.ac.ucl.cs.slangta.jmi.types.Percentage) getTypeIErrorRate().extDeepCopy(copies));
		// Each Percentage value is deep-copied, so the copy shares no mutable value with the
		// source.
		if (getConfidence() != null)
			copy.setConfidence((uk.ac.ucl.cs.slangta.jmi.types.Percentage) getConfidence().extDeepCopy(copies));
		if (getSLA() != null)
			copy.setSLA((uk.ac.ucl.cs.slangta.jmi.slang.SLA) getSLA().extDeepCopy(copies));

		// Only inherited features are copied; this type adds no stored features of its own.
		return copy;
	}
	
	/**
	 * -1 marks that no hash has been cached yet.
	 */
	private int hashCode = -1;
	
	public int extValueHash() {
		// Returns the cached value only once a value other than -1 has been stored.
		if (hashCode != -1) {
			// Return cached value.
			return hashCode;
		}
		
		// No features are appended to the builder before it is hashed.
		StringBuilder dump = new StringBuilder();
		
		return dump.toString().hashCode();		
	}

	/**
	 * Non-null objects of other types are rejected before any comparison.
	 */
	public boolean extEquals(ExtObject object) {
		if (object == null) {
			return false;
		}

  		if (!(object instanceof TerminationReportAccuracyClause)) {
  			return false;
  		}
		
  		TerminationReportAccuracyClause pc = (TerminationReportAccuracyClause)object;
		
		// Uses the argument's equals, so an identical object returns at once.
		if (pc.equals(this)) {
			// Short-cut check if comparison is of same object.
			return true;	
		}
		
		// No feature comparisons follow, so result is returned as initialised.
		boolean result = true;
		
		return result;
	}


	/**
	 * Visiting is refused on this base object.
	 */
	public Object extVisit(ExtVisitor visitor, Object p) throws Exception {
		throw new UnsupportedOperationException("Cannot visit delegate");
	}
	
	
	public String toString() {
		// The MOF id makes the string unique per instance, since the type prefix is the same for
		// all of them.
		return "::slang::TerminationReportAccuracyClause : " + refMofId();
	}

	/**
	 * The AccuracyClause delegate that holds the inherited values, or null when another part of
	 * the chain already supplies AccuracyClause.
	 */
	private AccuracyClause_Impl superClassProxy;

}
