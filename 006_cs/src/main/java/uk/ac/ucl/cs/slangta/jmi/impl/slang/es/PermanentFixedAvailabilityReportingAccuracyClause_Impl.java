/*
 * Implements a model element whose only own attribute is an error margin of type Duration, and
 * hands every inherited feature and operation to a delegate object of
 * AvailabilityReportingAccuracyClause_Impl, built in the constructor. The constructor reads the
 * property and operation metadata from META_OBJECT. When the object is not itself a delegate, it
 * also fills name-keyed maps of getter, setter and invoker methods for reflective access.
 * findErrorMargin with a Report argument is computed by the OCL interpreter from the metamodel
 * operation's result expression. Deletion, constraint checks and deep copy merge this object's
 * state with the delegate's, while value hashing and value equality look only at the error margin.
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
import uk.ac.ucl.cs.slangta.jmi.services.Report;
import uk.ac.ucl.cs.slangta.jmi.services.ReportRecord;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.es.PermanentFixedAvailabilityReportingAccuracyClause;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;
import uk.ac.ucl.cs.slangta.jmi.types.Percentage;

public class PermanentFixedAvailabilityReportingAccuracyClause_Impl extends ExtObjectImpl implements PermanentFixedAvailabilityReportingAccuracyClause {

	

	/**
	 * Delegate that holds the inherited state and implements the inherited operations. It stays
	 * null when the superclass was already in the shared superClasses set, and every forwarding
	 * method then throws IllegalStateException.
	 */
	private AvailabilityReportingAccuracyClause_Impl superClassProxy;


	
	/**
	 * Metamodel property for errorMargin, used as the source of change events and of the
	 * missing-property error. It is null when there is no META_OBJECT, and setErrorMargin then
	 * fires no events.
	 */
	private Property errorMarginMeta = null;
	
	// Attributes
	
	private Duration errorMargin;
	

	
	
	/**
	 * The first owned operation of the metaclass, treated as findErrorMargin. While it is null,
	 * findErrorMargin(Report, Set) throws UnsupportedOperationException.
	 */
	private Operation findErrorMarginMeta = null;
	

	// dummy ref to store hash code for speedy access
	private int hashCode = -1;

	/**
	 * The superClasses set is shared along the whole construction chain, so each superclass gets
	 * at most one delegate. The caller passes the delegator this object acts for, or null when
	 * this object is the one clients see.
	 */
	public PermanentFixedAvailabilityReportingAccuracyClause_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, Set superClasses) {
		super(immediatePackage, metaObject, proxy);
		
		// Must be set before the delegate is created, because the delegate is handed DELEGATOR, or
		// this when DELEGATOR is null, as its own outer object.
		DELEGATOR = delegator;
		// Looks up the superclass's class proxy by name in the same package. Adding it to the set
		// before createDelegate stops deeper constructors from building a second delegate for it.
		AvailabilityReportingAccuracyClause_ClassImpl superProxy = (AvailabilityReportingAccuracyClause_ClassImpl)IMMEDIATE_PACKAGE.refClass("AvailabilityReportingAccuracyClause");
		if (!superClasses.contains(superProxy)) {
			superClasses.add(superProxy);
			// Passing the outermost object means OCL run inside the delegate sees the full object,
			// not a bare superclass instance.
			this.superClassProxy = (AvailabilityReportingAccuracyClause_Impl)superProxy.createDelegate(DELEGATOR == null ? this : DELEGATOR, superClasses);
		}
		
	
		// initialise properties
		
		if (META_OBJECT != null) {
			MOFClass metaClass = (MOFClass)META_OBJECT;
			Collection properties = metaClass.getOwnedAttribute();
			// Exactly one owned attribute is required. Zero, two or a null collection aborts
			// construction, and the single element becomes errorMarginMeta.
			if (properties == null || properties.size() != 1) {
				throw new RuntimeException("1 properties expected but not found in metamodel: " + "PermanentFixedAvailabilityReportingAccuracyClause");
			}
			Iterator it = properties.iterator();
			
			errorMarginMeta = (Property)it.next();
			
			
		}
		
		
		
		
		
		// Initialise Operation meta data
		if (META_OBJECT != null) {
			MOFClass metaClass = (MOFClass)META_OBJECT;
			Collection operations = metaClass.getOwnedOperation();
			// At least one owned operation is needed. Only the first one returned is used, and it
			// is not matched by name.
			if (operations == null || operations.size() == 0) {
				throw new RuntimeException("Operations expected but not found in metamodel: " + "PermanentFixedAvailabilityReportingAccuracyClause");
			}
			Iterator it = operations.iterator();
			
			findErrorMarginMeta = (Operation)it.next();
			// Catches only a null first element. A non-null operation with another name is not
			// rejected here.
			if (findErrorMarginMeta == null) {
				throw new RuntimeException("Operation not found in metamodel: findErrorMargin(report : ::services::Report, evidence : ::services::Evidence[0, *] unique) : ::types::Real");
			}
			
					
		}
		
	
		// Only the outermost object builds the reflective maps. Delegates leave them unset, so
		// reflective access has to go through the outer object.
		if (DELEGATOR == null) {
			
			Method methods[] = this.getClass().getMethods();
			// Keyed by simple name, so overloaded methods collapse to whichever appears last in
			// getMethods order. For that reason findErrorMargin is looked up again by its
			// parameter types further down.
			HashMap methodMap = new HashMap(methods.length);
			for (int n = 0; n < methods.length; n++) {
				methodMap.put(methods[n].getName(), methods[n]);
			}
	
			// Fills the maps inherited from the base class that translate a property name into a
			// getter, a setter and the object the setter is called on.
			getters = new HashMap(5);
			setters = new HashMap(5);
			setterTargets = new HashMap(5);

			// properties

			getters.put("sLA", methodMap.get("getSLA"));
			setters.put("sLA", methodMap.get("setSLA"));
			// Scalar setters run on this object. For inherited properties, this object forwards
			// them to superClassProxy.
			setterTargets.put("sLA", this);
			

			getters.put("confidence", methodMap.get("getConfidence"));
			setters.put("confidence", methodMap.get("setConfidence"));
			setterTargets.put("confidence", this);
			

			getters.put("typeIErrorRate", methodMap.get("getTypeIErrorRate"));
			setters.put("typeIErrorRate", methodMap.get("setTypeIErrorRate"));
			setterTargets.put("typeIErrorRate", this);
			

			getters.put("administrationClauses", methodMap.get("getAdministrationClauses"));
			try {
				// collection-valued property: values are set by adding to the collection
				setters.put("administrationClauses",  getAdministrationClauses().getClass().getMethod("add", new Class[]{Object.class}));
				methodMap.get("setAdministrationClauses");
			} catch (NoSuchMethodException nSME) {
				throw new RuntimeException(nSME);
			}

			// For the collection-valued property, the target is the Set returned by the getter, so
			// a reflective set call adds one element to it.
			setterTargets.put("administrationClauses", getAdministrationClauses());
			

			getters.put("errorMargin", methodMap.get("getErrorMargin"));
			setters.put("errorMargin", methodMap.get("setErrorMargin"));
			setterTargets.put("errorMargin", this);
			

	

			// link operations

			invokers = new HashMap(14);
			
            // Maps each metamodel operation name to the public method on this class. Inherited
            // operations resolve to the forwarding methods below.
            invokers.put("evidenceIsAccurate",  methodMap.get("evidenceIsAccurate"));
            invokers.put("getMaximumAcceptableErrors",  methodMap.get("getMaximumAcceptableErrors"));
            invokers.put("findD",  methodMap.get("findD"));
            invokers.put("errorCountProbability",  methodMap.get("errorCountProbability"));
            invokers.put("raise",  methodMap.get("raise"));
            invokers.put("choose",  methodMap.get("choose"));
            invokers.put("pick",  methodMap.get("pick"));
            invokers.put("fact",  methodMap.get("fact"));
            invokers.put("getAccurateMeasurementCount",  methodMap.get("getAccurateMeasurementCount"));
            invokers.put("getMeasurementCount",  methodMap.get("getMeasurementCount"));
            invokers.put("getAccurateMeasurementCount",  methodMap.get("getAccurateMeasurementCount"));
            invokers.put("getMeasurementCount",  methodMap.get("getMeasurementCount"));
            try {
                // Giving the parameter types selects the Report overload, which runs the OCL
                // definition, and not the ReportRecord overload, which forwards to the delegate.
                invokers.put("findErrorMargin",  this.getClass().getMethod("findErrorMargin", new Class[]{Report.class, Set.class}));
            } catch (NoSuchMethodException nSME) {
                throw new RuntimeException(nSME);
            }
			
		}
	}


	
	/**
	 * Clears the own attribute first, so a non-null margin fires a change event. Then the
	 * delegate's inherited state is deleted, and finally the base object.
	 */
	public void refDelete() {
		
		
		// clear properties
		setErrorMargin(null);
		
		
	
		// Null when no delegate was created for the superclass. In that case there is no inherited
		// state to delete.
		if (superClassProxy != null) {
			superClassProxy.refDelete();
		}
	    
	    super.refDelete();
	}
		
	
		
	/**
	 * Errors are gathered, not thrown: first the delegate's, then the mandatory-property check,
	 * then each invariant.
	 */
	public Collection refVerifyConstraints(boolean deepVerify) {
		List allErrors = new ArrayList();
		if (superClassProxy != null) {
			Collection errors = superClassProxy.refVerifyConstraints(deepVerify);
			if (errors != null) {
				allErrors.addAll(errors);
			}
		}
		
		// Mandatory checks
		// Mandatory Property: errorMargin
		if (getErrorMargin() == null) {
			// errorMargin has multiplicity (1, 1), so a null value is reported as a size error
			// against its metamodel property.
			allErrors.add(new WrongSizeException(errorMarginMeta, "Missing mandatory property 'errorMargin' on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
		}
		
	
		
		
		// check invariants	    
		if (META_OBJECT != null) {
			MOFClass type = (MOFClass)META_OBJECT;
			Collection invariants = type.getInvariant();
			if (invariants != null) {
				Iterator it = invariants.iterator();
				while (it.hasNext()) {
					OclExpression invariant = (OclExpression)it.next();
									
					EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();

					try {
						// Evaluated on the outer object, so the invariant can navigate all
						// features, including those held by the delegate.
						Boolean result = (Boolean)interpreter.evaluate(invariant, DELEGATOR != null ? DELEGATOR : this, getEMOFOCLInterpreterArgument());
						// A null result stands for OCL undefined and counts as a failure of its
						// own kind, separate from false.
						if (result == null) {
							allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
						} else if (!result.booleanValue()) {
							allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
						}
					} catch (IllegalArgumentException iAE) {
						// Exceptions from one invariant are recorded as errors, so the remaining
						// invariants are still evaluated.
						allErrors.add(iAE);
					} catch (ClassCastException cCE) {
						allErrors.add(cCE);
					} catch (Exception e) {
						allErrors.add(e);
					}
				}
			}
		}
		
	
		
		// Returns null, not an empty list, when nothing failed. Callers must test for null.
		return allErrors.isEmpty() ? null : allErrors;
	
	}
	
	/**
	 * Each inherited accessor forwards to superClassProxy, which owns the value. A null proxy
	 * means the feature is served by another delegate in the chain.
	 */
	public SLA getSLA() throws JmiException {
	    if (superClassProxy == null) {
	        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	    }
	    return superClassProxy.getSLA();
	}
	
	
	public void setSLA(SLA sLA) throws JmiException {
	    if (superClassProxy == null) {
	        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	    }
	    superClassProxy.setSLA(sLA);
	}
	
	
	public Percentage getConfidence() throws JmiException {
	    if (superClassProxy == null) {
	        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	    }
	    return superClassProxy.getConfidence();
	}
	
	
	public void setConfidence(Percentage confidence) throws JmiException {
	    if (superClassProxy == null) {
	        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	    }
	    superClassProxy.setConfidence(confidence);
	}
	
	
	public Set getAdministrationClauses() throws JmiException {
	    if (superClassProxy == null) {
	        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	    }
	    return superClassProxy.getAdministrationClauses();
	}
	
	
	public Percentage getTypeIErrorRate() throws JmiException {
	    if (superClassProxy == null) {
	        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	    }
	    return superClassProxy.getTypeIErrorRate();
	}
	
	
	public void setTypeIErrorRate(Percentage typeIErrorRate) throws JmiException {
	    if (superClassProxy == null) {
	        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	    }
	    superClassProxy.setTypeIErrorRate(typeIErrorRate);
	}
	
	
	
	
	
	// property errorMargin : ::types::Duration (1, 1)
	
	public Duration getErrorMargin() throws JmiException {
		
		
		return errorMargin;
	}
	
	public void setErrorMargin(Duration newValue) throws JmiException {
		
		// Detects a real change. For example, null to null gives false, X to an equal X gives
		// false, and X to null gives true because X.equals(null) is false.
		boolean change = (errorMargin == null && newValue != null) || (errorMargin != null && !errorMargin.equals(newValue));
		Object oldValue = errorMargin;
		errorMargin = newValue;
		// Events fire only on a change and only when metadata exists. The value is stored either
		// way.
		if (change && errorMarginMeta != null) {
			firePropertyValueChanged(errorMarginMeta, newValue, oldValue);
		}
		
		
	}
	
	
	
	
	

	
	
	

	/**
	 * The numeric and evidence helpers below are all defined by the superclass delegate. This
	 * class only forwards the arguments unchanged.
	 */
	public int findD(double sum, int n, int d) {
	    if (superClassProxy == null) {
	        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	    }
		return superClassProxy.findD(sum, n, d);
	}
	

	public int pick(int n, int r) {
	    if (superClassProxy == null) {
	        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	    }
		return superClassProxy.pick(n, r);
	}
	

	public int getMaximumAcceptableErrors(int measurementCount) {
	    if (superClassProxy == null) {
	        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	    }
		return superClassProxy.getMaximumAcceptableErrors(measurementCount);
	}
	

	public int fact(int n) {
	    if (superClassProxy == null) {
	        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	    }
		return superClassProxy.fact(n);
	}
	

	public int getMeasurementCount(Set evidence) {
	    if (superClassProxy == null) {
	        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	    }
		return superClassProxy.getMeasurementCount(evidence);
	}
	

	public double errorCountProbability(int n, int r) {
	    if (superClassProxy == null) {
	        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	    }
		return superClassProxy.errorCountProbability(n, r);
	}
	

	public boolean evidenceIsAccurate(Set evidence) {
	    if (superClassProxy == null) {
	        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	    }
		return superClassProxy.evidenceIsAccurate(evidence);
	}
	

	public int choose(int n, int r) {
	    if (superClassProxy == null) {
	        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	    }
		return superClassProxy.choose(n, r);
	}
	

	public int getAccurateMeasurementCount(Set evidence) {
	    if (superClassProxy == null) {
	        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	    }
		return superClassProxy.getAccurateMeasurementCount(evidence);
	}
	

	public double raise(double value, int power) {
	    if (superClassProxy == null) {
	        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	    }
		return superClassProxy.raise(value, power);
	}
	

	/**
	 * The ReportRecord overload forwards to the delegate, unlike the Report overload below, which
	 * is evaluated here.
	 */
	public double findErrorMargin(ReportRecord report, Set evidence) {
	    if (superClassProxy == null) {
	        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	    }
		return superClassProxy.findErrorMargin(report, evidence);
	}
	

	
	/**
	 * Evaluates the metamodel operation with the OCL interpreter. It works only when the operation
	 * metadata and its result expression both exist, and otherwise falls through to
	 * UnsupportedOperationException.
	 */
	public double findErrorMargin(Report report, Set evidence) {
		
		if (findErrorMarginMeta != null) {
		
			// A missing result expression means the operation has no OCL body to run.
			OclExpression resultExp = findErrorMarginMeta.getResult();
			if (resultExp != null) {
			
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				
				List arguments = new ArrayList(2);
				// Arguments are added in the operation's declared order, report then evidence,
				// matching its parameters by position.
				arguments.add(report);
				arguments.add(evidence);
				
				try {
					Object result = interpreter.evaluate(findErrorMarginMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
					try {
						// A null result raises NullPointerException when unboxed, which becomes
						// UndefinedResultException. A non-Double result throws ClassCastException,
						// which the outer catch wraps in a RuntimeException.
						return ((Double)result).doubleValue();
					} catch (NullPointerException nPR) {
						throw new UndefinedResultException(this, findErrorMarginMeta, "Null result evaluating OCL");
					}
				} catch (JmiException jMIE) {
					// pass jMIE onwards
					throw jMIE;
				}
				catch (Exception e) {
					// Other failures are wrapped with the operation's signature and the cause,
					// while JmiException instances pass through unchanged.
					throw new RuntimeException("Exception occurred interpreting OCL definition of " + "findErrorMargin(report : ::services::Report, evidence : ::services::Evidence[0, *] unique) : ::types::Real" + ": " + e.getMessage(), e);
				}
			}
		}
		// Reached when findErrorMarginMeta or its result expression is null.
		throw new UnsupportedOperationException("No implementation for: " + "findErrorMargin(report : ::services::Report, evidence : ::services::Evidence[0, *] unique) : ::types::Real");
		
	}
	

	
	
	/**
	 * objectMap is keyed by MOF id and shared across the whole copy. An element reached twice, or
	 * through a cycle, maps to a single copy.
	 */
	public ExtObject extDeepCopy(Map objectMap) {
		if (objectMap.containsKey(refMofId())) {
			return (PermanentFixedAvailabilityReportingAccuracyClause_Impl)objectMap.get(refMofId());
		}
		
		// Creates a new instance through the class proxy. Its constructor builds a fresh delegate
		// for the inherited features set below.
		PermanentFixedAvailabilityReportingAccuracyClause_Impl copy = (PermanentFixedAvailabilityReportingAccuracyClause_Impl)PROXY.refCreateInstance(null);
		// The copy is registered before its attributes are copied, so a reference that loops back
		// here returns this copy instead of recursing without end.
		objectMap.put(refMofId(), copy);
		
		// set attributes
		if (getErrorMargin() != null) {
			// Each value is deep-copied through the same map, so shared values stay shared in the
			// copy.
			copy.setErrorMargin((Duration)getErrorMargin().extDeepCopy(objectMap));
		}
		
		// set inherited AccuracyClause and AuxiliaryClause features, held by the delegate
		for (Iterator it = getAdministrationClauses().iterator(); it.hasNext();) {
			// Inherited values are read from and written to the delegates of the two objects
			// through the forwarding accessors.
			copy.getAdministrationClauses().add(((ExtObject)it.next()).extDeepCopy(objectMap));
		}
		if (getTypeIErrorRate() != null) {
			copy.setTypeIErrorRate((Percentage)getTypeIErrorRate().extDeepCopy(objectMap));
		}
		if (getConfidence() != null) {
			copy.setConfidence((Percentage)getConfidence().extDeepCopy(objectMap));
		}
		if (getSLA() != null) {
			copy.setSLA((SLA)getSLA().extDeepCopy(objectMap));
		}
		
		return copy;
	}

	
	/**
	 * The hash depends only on errorMargin, matching extEquals. Its value hash is turned into a
	 * string and hashed twice; for a null margin, "0" hashes to 48 and "48" hashes to 1668.
	 */
	public int extValueHash() {
		// A value other than -1 in the field is returned as is, without recomputing.
		if (hashCode != -1) {
			// value or delegate hash code as already been stored, do not re-calculate
			return hashCode;
		}
		StringBuilder dump = new StringBuilder();
		dump.append(getErrorMargin() == null ? 0 : getErrorMargin().extValueHash());
		
		// store values hash code
		StringBuilder newDump = new StringBuilder();
		newDump.append(dump.toString().hashCode());
		dump = newDump;
		return dump.toString().hashCode();
	}	

	
	/**
	 * Returns true for any non-null PermanentFixedAvailabilityReportingAccuracyClause whose
	 * errorMargin is equal by value.
	 */
	public boolean extEquals(ExtObject extObject) {
		// A null argument is never equal.
		if (extObject == null)
			return false;
		
		// The other object must have this metamodel type, though not necessarily this
		// implementation class.
		if (!(extObject instanceof PermanentFixedAvailabilityReportingAccuracyClause)) {
			return false;
		}
		
		PermanentFixedAvailabilityReportingAccuracyClause other = (PermanentFixedAvailabilityReportingAccuracyClause)extObject;
		// Java equality short-circuits the field comparison.
		if (other.equals(this))
			return true;
		
		boolean equal = true;
		
		Duration otherErrorMargin = other.getErrorMargin();
		// Two null margins count as equal, exactly one null counts as unequal, and otherwise the
		// margins are compared by value.
		if (getErrorMargin() == null ? otherErrorMargin != null : (otherErrorMargin == null || !getErrorMargin().extEquals(otherErrorMargin))) {
			equal = false;
		}
		
		return equal;
	}
	
	
	
	/**
	 * Double dispatch: only SLAng visitors have a visit overload for this type, so any other
	 * visitor is rejected with IllegalArgumentException.
	 */
	public Object extVisit(ExtVisitor visitor, Object argument) throws Exception {
		if (!(visitor instanceof SLAngVisitor)) {
			throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
		}
		
		return ((SLAngVisitor)visitor).visit(this, argument);
	}
	
	
	/**
	 * Identifies the object by its qualified metamodel type name and MOF id, not by its attribute
	 * values.
	 */
	public String toString() {
		return "::slang::es::PermanentFixedAvailabilityReportingAccuracyClause : " + refMofId();
	}
	
}
