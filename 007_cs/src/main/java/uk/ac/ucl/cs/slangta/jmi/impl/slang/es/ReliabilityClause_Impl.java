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
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ConditionClause_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ConditionClause_Impl;
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityClause;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

/**
 *  Type ::slang::es::ReliabilityClause
 */
public class ReliabilityClause_Impl
	extends
		ExtObjectImpl
	implements
		ReliabilityClause
{

	/** The slang ConditionClause_Impl super type proxy for this instance. This readonly
	 *  attribute must not be set externally; instead this will be set within this instances 
	 *  construction.
	 */ 
	private ConditionClause_Impl superClassProxy;


	/** Constructor for ReliabilityClause_Impl, called by ReliabilityClause_ClassImpl.
	 */
	public ReliabilityClause_Impl(RefPackageImpl refPackage, RefObject refObject, RefClassImpl proxy, RefObject delegator)
	{
		super(refPackage, refObject, proxy);
		// Delegation initialisation
		this.DELEGATOR = delegator;
		// Initialisation of super type proxy   
	
		RefPackage outermostRefPackage = refOutermostPackage();
		RefPackage slangInstancePackage = outermostRefPackage.refPackage("slang");
		ConditionClause_ClassImpl slangConditionClauseProxy = (ConditionClause_ClassImpl) slangInstancePackage.refClass("ConditionClause");
		// The ConditionClause super type part is a separate delegate, created through the "slang"
		// package's ConditionClause proxy. That package must exist in the outermost package. The
		// delegate receives the outermost delegator, or this object, so its OCL sees the complete
		// object.
		superClassProxy = (ConditionClause_Impl) slangConditionClauseProxy.createDelegate(DELEGATOR == null ? this : DELEGATOR);
		// Operations
		if (META_OBJECT != null)
		{
			MOFClass metaClassifier = (MOFClass) META_OBJECT;
			Collection operations = metaClassifier.getOwnedOperation();
			if ((operations == null) || (operations.size() == 0))
			{
				throw new RuntimeException("Operations expected but not found in metamodel: ReliabilityClause");
			}
			Iterator operationIterator = operations.iterator();
			// Operations are bound by position. The first owned operation must be getMaxFailures
			// and the second getWindow, so reordering them in the metamodel swaps the bindings.
			getMaxFailuresOperation = (Operation) operationIterator.next();
			getWindowOperation = (Operation) operationIterator.next();
			if (getMaxFailuresOperation == null)
			{
				throw new RuntimeException("Operation not found in metamodel: getMaxFailures(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Integer");
			}
			if (getWindowOperation == null)
			{
				throw new RuntimeException("Operation not found in metamodel: getWindow(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Duration");			
			}		
		}
	}

	/** Deletes an instance of this type.
	 */
	public void refDelete()
	{
		// The super type part is deleted first, then this object.
		superClassProxy.refDelete();
		super.refDelete();
	}

	/** Verifies whether the object state satisfies all invariant constraints. If so, null is returned.
	 *  Otherwise, each invariant is evaluated and its status stored in a collection returned to the caller.
	 */
	public Collection refVerifyConstraints(boolean affectedObjects)
	{
		Collection result = null;
		List errors = new ArrayList();
		// Super type invariants are checked first, and their errors go into the same list.
		result = superClassProxy.refVerifyConstraints(affectedObjects);
		if (result != null)
		{
			errors.addAll(result);
		}	
		if (META_OBJECT != null)
		{
			MOFClass metaClassifier = (MOFClass) META_OBJECT;
			Collection<OclExpression> invariants = metaClassifier.getInvariant();
			if (invariants != null)
			{
				for (OclExpression invariant : invariants)
				{
					EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
					Object value = null;
					try
					{
						// Invariants are evaluated against the delegator when there is one, so
						// self is the outermost object.
						value = interpreter.evaluate(invariant, (DELEGATOR != null ? DELEGATOR : this), getEMOFOCLInterpreterArgument());
						// A null result means OCL undefined. It is reported as a violation, not
						// treated as passing.
						if (value == null)
						{
							errors.add(new ConstraintViolationException(this, metaClassifier, "Invariant evaluated to OCLUndefined on object: " + this.refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName())); 
						}
						else if (!((Boolean) value).booleanValue())
						{	
							errors.add(new ConstraintViolationException(this, metaClassifier, "Invariant violated on object: " + this.refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
						}
					}
					catch (IllegalArgumentException iAE)
					{
						// Exceptions are collected instead of thrown, so one failing invariant
						// does not stop checking of the rest. The returned collection can mix
						// violations and other exceptions.
						errors.add(iAE);
					}
					catch (ClassCastException cCE)
					{
						errors.add(cCE);
					}
					catch (Exception e)
					{
						errors.add(e);
					}
				}
			}
		}
		// Null means every invariant passed, including the super type's.
		return (errors.isEmpty() ? null : errors);
	}

	// Delegated methods
	
	public SLA getSLA () throws JmiException
	{
		// The inherited ConditionClause features are forwarded to the super type part.
		return superClassProxy.getSLA();
	}
	public void setSLA (SLA sLA) throws JmiException
	{
		superClassProxy.setSLA(sLA);
	}
	public Set getAdministrationClauses () throws JmiException
	{
		return superClassProxy.getAdministrationClauses();
	}
	public Set services ()
	{
		return superClassProxy.services();
	}
	public boolean violationsCalculated (Set agreed, Set violations)
	{
		return superClassProxy.violationsCalculated(agreed, violations);
	}
	public boolean evidenced (Event event, Set evidence)
	{
		return superClassProxy.evidenced(event, evidence);
	}
	public Collection priorClauses ()
	{
		return superClassProxy.priorClauses();
	}
	public boolean eventRelevant (Event event)
	{
		return superClassProxy.eventRelevant(event);
	}
	public Set sLAEvents ()
	{
		return superClassProxy.sLAEvents();
	}

	private Operation getMaxFailuresOperation = null;
	public int getMaxFailures (ServiceUsageRecord record, Collection account)
	{
		// Evaluate the operation's OCL definition
		if (getMaxFailuresOperation != null)
		{
			OclExpression bodyExp = getMaxFailuresOperation.getResult();
			if (bodyExp != null)
			{
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				// Generate list of arguments
				List arguments = new ArrayList(2);
				arguments.add(record);
				arguments.add(account);
				try
				{
					// Arguments are passed in declared parameter order: record, then account.
					Object result = interpreter.evaluate(getMaxFailuresOperation, (DELEGATOR != null ? DELEGATOR : this), arguments, getEMOFOCLInterpreterArgument());
					try
					{
						// A null result fails the unboxing and is reported as
						// UndefinedResultException instead.
						return ((Integer) result).intValue();
					}
					catch (NullPointerException nPR)
					{
						throw new UndefinedResultException(this, getMaxFailuresOperation, "Null result evaluating OCL");
					}
				}
				catch (JmiException jMIE)
				{
					// JmiException subclasses are rethrown unchanged so callers keep their type.
					// Any other exception is wrapped with the operation signature and its cause.
					throw jMIE;
				}
				catch (Exception e)
				{
					throw new RuntimeException("Exception occurred interpreting OCL definition of getMaxFailures(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Integer: " + e.getMessage(), e);
				}	
			}				
		}
		// This is reached when the metamodel gave no operation or the operation has no OCL body.
		throw new UnsupportedOperationException("No implementation for: getMaxFailures(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Integer");
	}
	private Operation getWindowOperation = null;
	public Duration getWindow (ServiceUsageRecord record, Collection account)
	{
		// Evaluate the operation's OCL definition
		if (getWindowOperation != null)
		{
			OclExpression bodyExp = getWindowOperation.getResult();
			if (bodyExp != null)
			{
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				// Generate list of arguments
				List arguments = new ArrayList(2);
				arguments.add(record);
				arguments.add(account);
				try
				{
					Object result = interpreter.evaluate(getWindowOperation, (DELEGATOR != null ? DELEGATOR : this), arguments, getEMOFOCLInterpreterArgument());
					// Unlike getMaxFailures, a null OCL result is returned here as null.
					return ((Duration) result);
				}
				catch (JmiException jMIE)
				{
					throw jMIE;
				}
				catch (Exception e)
				{
					throw new RuntimeException("Exception occurred interpreting OCL definition of getWindow(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Duration: " + e.getMessage(), e);
				}	
			}				
		}
		throw new UnsupportedOperationException("No implementation for: getWindow(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Duration");
	} 

	/** Performs a deep copy of this object.
	 *  @param objectMap A mapping of MOF identifier values to instances of ExtObject that are
	 *					 already copies. If this instance's mofId is a key in this map, the
	 *				     existing copy is returned instead of a new one.
	 *  @return A new instance of this type, added to the objectMap keyed on this instance mofId
	 */
	public ExtObject extDeepCopy(Map objectMap)
	{
		// If this object was already copied, the existing copy is returned, so shared or cyclic
		// references yield a single copy.
		if (objectMap.containsKey (this.refMofId ()))
			{
				return (ReliabilityClause_Impl) objectMap.get (this.refMofId ());
			}
		// Create a new reflective object of this type in the MOF instance
		ReliabilityClause_Impl copy = 
			(ReliabilityClause_Impl) this.PROXY.refCreateInstance (null);
		// Register it in the supplied map
		objectMap.put (this.refMofId (), copy);
		return copy;
	}

	private int hashCode = -1;
	/** Returns a hash code for the current value of this object.
	 */ 
	public int extValueHash()
	{
		if (hashCode != -1)
		{
			return hashCode;
		}
		StringBuilder dump = new StringBuilder();
		return dump.hashCode();
	}
	
	/** Utility method for class equality.
	 */
	public boolean extEquals(ExtObject extObject)
	{
		if (extObject == null)
		{
			return false;
		}
		// Only ReliabilityClause instances can be equal to this object.
		if (!(extObject instanceof ReliabilityClause))
		{
			return false;
		}
		ReliabilityClause obj = (ReliabilityClause) extObject;
		if (obj.equals(this))
		{
			return true;
		}
		boolean result = true;
		return result;
	}


	/** Delegates cannot be visited.
	*/ 
	public Object extVisit(ExtVisitor visitor, Object arg)
		throws Exception	
	{
			// Delegates do not support visiting, so this always throws.
			throw new UnsupportedOperationException("Cannot visit delegate");
	}

	public String toString()
	{
		return new StringBuffer("::slang::es::ReliabilityClause : ").append(this.refMofId()).toString();
	}

}
