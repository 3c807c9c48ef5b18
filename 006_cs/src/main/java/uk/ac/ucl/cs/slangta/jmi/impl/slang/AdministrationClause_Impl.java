/*
 * Implements a reflective model element with four properties: sets of accuracy clauses, conditions
 * and administrations, plus a single SLA. Each link is kept on both ends: each set's overridden
 * add and remove update the opposite end and fire property events, and setSLA does the same for
 * the single reference. The constructor binds these properties and four operations to the
 * metaclass by position and caches the meta objects in fields used by every later method.
 * Operations have no Java logic; each evaluates the OCL body on its meta operation with the
 * delegator, or this object, as self. refDelete, refVerifyConstraints and extDeepCopy walk the
 * same four properties.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.WrongSizeException;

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
import uk.ac.ucl.cs.slangta.jmi.services.Administration;
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.slang.AccuracyClause;
import uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause;
import uk.ac.ucl.cs.slangta.jmi.slang.ConditionClause;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;

public class AdministrationClause_Impl extends ExtObjectImpl implements AdministrationClause
{

	//------------------------------------------------------------------------------
	// Constructor	.

	/**
	 * Constructs a AdministrationClause_Impl with the given initial state.
	 */
	//------------------------------------------------------------------------------

	public AdministrationClause_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, java.util.Set superClasses)
	{
		// Create the object.
		super(immediatePackage, metaObject, proxy);
		// DELEGATOR, when set, is the identity this object shows to the other end of every link
		// and to the OCL interpreter; each such site falls back to this object only when DELEGATOR
		// is null.
		DELEGATOR = delegator;

		// Check the integrity of the metaclass.
		if(META_OBJECT != null)
		{
			// When META_OBJECT is null this block and the next are skipped and every meta field
			// stays null; the sets are then built with a null collection type and no property
			// events are fired.
			MOFClass metaClass = (MOFClass) META_OBJECT;
			Collection properties = metaClass.getOwnedAttribute();
			// Exactly four owned attributes are required, and they are taken by position: the
			// metamodel must list accuracyClauses, conditions, sLA and administrations in that
			// order, or each field caches the wrong meta property.
			if(properties == null || properties.size() != 4)
				throw new RuntimeException ("4 properties expected but not found in metamodel: AdministrationClause");
			Iterator it = properties.iterator();
			accuracyClausesMeta = (Property) it.next();
			conditionsMeta = (Property) it.next();
			slaMeta = (Property) it.next();
			administrationsMeta = (Property) it.next();
		}

		// Initialise any local operation meta-variables.
		if(META_OBJECT != null)
		{
			MOFClass metaClass = (MOFClass) META_OBJECT;
			Collection operations = metaClass.getOwnedOperation();
			if(operations == null || operations.size() == 0)
				throw new RuntimeException ("Operations expected but not found in metamodel: AdministrationClause");
			// Operations are bound by iteration order too, as eventPotentiallyRelevant,
			// administered, services, sLAEvents; a null entry in that list stops construction
			// below with the full signature in the message.
			Iterator it = operations.iterator();
			eventPotentiallyRelevantMeta = (Operation) it.next();
			administeredMeta = (Operation) it.next();
			servicesMeta = (Operation) it.next();
			sLAEventsMeta = (Operation) it.next();
			if(eventPotentiallyRelevantMeta == null)
				throw new RuntimeException ("Operation not found in metamodel: eventPotentiallyRelevant(administration : ::services::Administration, candidate : ::services::Event) : ::types::Boolean");
			if(administeredMeta == null)
				throw new RuntimeException ("Operation not found in metamodel: administered(events : ::services::Event[0, *] unique) : ::types::Boolean");
			if(servicesMeta == null)
				throw new RuntimeException ("Operation not found in metamodel: services() : ::slang::ServiceDefinition[0, *] unique");
			if(sLAEventsMeta == null)
				throw new RuntimeException ("Operation not found in metamodel: sLAEvents() : ::services::Event[0, *] unique");
		}

		// Create associated Collection properties.
		// AdministrationClause.accuracyClauses : AccuracyClause.administrationClauses
		accuracyClauses = new Set("accuracyClauses", accuracyClausesMeta == null ? null : EMOFOCLUtilities.getCollectionType((Specification) accuracyClausesMeta.refOutermostComposite(), CollectionKindEnum.SET, accuracyClausesMeta.getType()), 0, -1)
		{
			@Override
			public boolean add(Object o)
			{
				// Only AccuracyClause values are accepted; anything else, including null, since
				// instanceof is false for null, throws before the set changes.
				if(o instanceof AccuracyClause == false)
					throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.AccuracyClause");
				// The opposite end and listeners are touched only when the underlying set reports
				// a change; a false from super.add is returned with nothing else done.
				if(super.add(o) == true)
				{
					Collection other =	((AccuracyClause) o).getAdministrationClauses();
					// This object is added to the accuracy clause's administrationClauses only
					// when missing, so the link is stored once at that end even when the call
					// comes back from it.
					if(other.contains(DELEGATOR == null ? AdministrationClause_Impl.this :	DELEGATOR)	== false)
						other.add(DELEGATOR == null ? AdministrationClause_Impl.this :	(AdministrationClause) DELEGATOR);
					if(accuracyClausesMeta != null)
						firePropertyValueAdded(accuracyClausesMeta, o);
					return true;
				}
				return false;
			}

			@Override
			public boolean remove(Object o)
			{
				// Unlinking runs only if the element was removed and is no longer present; the
				// loop then strips every occurrence of this object from the opposite end, not just
				// one.
				if(super.remove(o) == true && contains(o) == false)
				{
					Collection other =	((AccuracyClause) o).getAdministrationClauses();
					while(other.contains(DELEGATOR == null ? AdministrationClause_Impl.this :	DELEGATOR) == true)
						other.remove(DELEGATOR == null ? AdministrationClause_Impl.this :	DELEGATOR);
					if(accuracyClausesMeta != null)
						firePropertyValueRemoved(accuracyClausesMeta, o);
					return true;
				}
				return false;
			}

		};

		// AdministrationClause.conditions : ConditionClause.administrationClauses[0, *] unique
		conditions = new Set("conditions", conditionsMeta == null ? null : EMOFOCLUtilities.getCollectionType((Specification) conditionsMeta.refOutermostComposite(), CollectionKindEnum.SET, conditionsMeta.getType()), 0, -1)
		{
			// Same two-ended pattern as accuracyClauses, with
			// ConditionClause.getAdministrationClauses() as the opposite end and conditionsMeta
			// for events.
			@Override
			public boolean add(Object o)
			{
				if(o instanceof ConditionClause == false)
					throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.ConditionClause");
				if(super.add(o) == true)
				{
					Collection other =	((ConditionClause) o).getAdministrationClauses();
					if(other.contains(DELEGATOR == null ? AdministrationClause_Impl.this :	DELEGATOR)	== false)
						other.add(DELEGATOR == null ? AdministrationClause_Impl.this :	(AdministrationClause) DELEGATOR);
					if(conditionsMeta != null)
						firePropertyValueAdded(conditionsMeta, o);
					return true;
				}
				return false;
			}

			@Override
			public boolean remove(Object o)
			{
				if(super.remove(o) == true && contains(o) == false)
				{
					Collection other =	((ConditionClause) o).getAdministrationClauses();
					while(other.contains(DELEGATOR == null ? AdministrationClause_Impl.this :	DELEGATOR) == true)
						other.remove(DELEGATOR == null ? AdministrationClause_Impl.this :	DELEGATOR);
					if(conditionsMeta != null)
						firePropertyValueRemoved(conditionsMeta, o);
					return true;
				}
				return false;
			}

		};

		// AdministrationClause.sLA : SLA.administrationClauses
		// Reference end is inside this object so no initialisation needed.
		// AdministrationClause.administrations : Administration.administrationClause
		administrations = new Set("administrations", administrationsMeta == null ? null : EMOFOCLUtilities.getCollectionType((Specification) administrationsMeta.refOutermostComposite(), CollectionKindEnum.SET, administrationsMeta.getType()), 0, -1)
		{
			@Override
			public boolean add(Object o)
			{
				if(o instanceof Administration == false)
					throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.Administration");
				// The opposite end is single-valued, so linking points the administration's clause
				// at this object rather than adding to a collection.
				if(super.add(o) == true)
				{
					((Administration) o).setAdministrationClause(DELEGATOR == null ? AdministrationClause_Impl.this :	(AdministrationClause) DELEGATOR);
					if(administrationsMeta != null)
						firePropertyValueAdded(administrationsMeta, o);
					return true;
				}
				return false;
			}

			@Override
			public boolean remove(Object o)
			{
				// After a successful removal the administration's clause is set to null, leaving
				// it pointing at no clause.
				if(super.remove(o) == true && contains(o) == false)
				{
					((Administration) o).setAdministrationClause(null);
					if(administrationsMeta != null)
						firePropertyValueRemoved(administrationsMeta, o);
					return true;
				}
				return false;
			}

		};

	}

	//------------------------------------------------------------------------------
	// Delete/verify

	/**
	 * 1 Remove from all associations.
	 * 2 RefObject.refDelete() on this.
	 */
	//------------------------------------------------------------------------------

	@Override
	public void refDelete()
	{
		// Remove this object from all local associations and associations which this object navigates.
		getAccuracyClauses().clear();
		// All four associations are emptied before super.refDelete runs; setSLA(null) also removes
		// this object from the SLA's administrationClauses.
		getConditions().clear();
		setSLA(null);
		getAdministrations().clear();

		// Delete this object.
		super.refDelete();
	}

	/**
	 * Verify constraints on this object.
	 * @param deepVerify Not used; this object and its properties are always verified.
	 * @return null or non-empty list of constraint violations.
	 */
	@Override
	public Collection refVerifyConstraints(boolean deepVerify)
	{
		// Problems from every property and every invariant are gathered rather than thrown, so one
		// call reports them all; an empty list becomes null on return.
		List allErrors = new ArrayList();
		// Verify all properties.
		Collection accuracyClauseErrors = ((OCLCollection) getAccuracyClauses()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this, accuracyClausesMeta, false);
		if(accuracyClauseErrors != null)
			allErrors.addAll(accuracyClauseErrors);
		Collection conditionErrors = ((OCLCollection) getConditions()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this, conditionsMeta, false);
		if(conditionErrors != null)
			allErrors.addAll(conditionErrors);
		// sLA is the one mandatory property: a missing value is reported as a WrongSizeException,
		// while each set is checked by its own refVerifyConstraints.
		if(getSLA() == null)
		{
			allErrors.add(new WrongSizeException(slaMeta, "Missing mandatory property 'sLA' on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
		}
		Collection administrationErrors = ((OCLCollection) getAdministrations()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this, administrationsMeta, false);
		if(administrationErrors != null)
			allErrors.addAll(administrationErrors);
		// Check metaobject constraints if metaobject available
		if(META_OBJECT != null)
		{
			MOFClass type = (MOFClass) META_OBJECT;
			Collection invariants = type.getInvariant();
			if(invariants != null)
			{
				Iterator it = invariants.iterator();
				while(it.hasNext())
				{
					OclExpression invariant = (OclExpression) it.next();
					EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
					// The invariant is evaluated with the delegator, or this object, as self; a
					// null result means OCL undefined and is reported apart from false.
					try
					{
						// Evaluate the invariant.
						Boolean result = (Boolean) interpreter.evaluate(invariant, DELEGATOR != null ? DELEGATOR : this, getEMOFOCLInterpreterArgument());
						if(result == null)
						{
							allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
						}
						else if(! result.booleanValue())
						{
							allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
						}
					}
					catch(IllegalArgumentException illegalArgument)
					{
						// Failures during evaluation, including a non-Boolean result failing the
						// cast, are recorded as errors so the remaining invariants are still
						// checked.
						allErrors.add(illegalArgument);
					}
					catch(ClassCastException classCast)
					{
						allErrors.add(classCast);
					}
					catch(Exception e)
					{
						allErrors.add(e);
					}
				}
			}
		}

		return allErrors.isEmpty() ? null : allErrors;

	}

	//------------------------------------------------------------------------------
	// Properties and operations.

	/**
	 * Implementation of property get for: ::slang::AdministrationClause::accuracyClauses.
	 */
	//------------------------------------------------------------------------------

	private Property accuracyClausesMeta = null;
	/**
	 * Built once in the constructor and not reassigned, so callers change this live set directly
	 * and its add and remove overrides keep the opposite ends in step.
	 */
	private Set accuracyClauses;

	public java.util.Set getAccuracyClauses() throws JmiException
	{
		return accuracyClauses;
	}

	//------------------------------------------------------------------------------
	// Properties and operations.

	/**
	 * Implementation of property get for: ::slang::AdministrationClause::conditions.
	 */
	//------------------------------------------------------------------------------

	private Property conditionsMeta = null;
	private Set conditions;

	public java.util.Set getConditions() throws JmiException
	{
		return conditions;
	}

	//------------------------------------------------------------------------------
	// Properties and operations.

	/**
	 * Implementation of property get for: ::slang::AdministrationClause::sLA.
	 */
	//------------------------------------------------------------------------------

	private Property slaMeta = null;
	/**
	 * Holds the single sLA end; setSLA changes it, directly or through refDelete, and keeps the
	 * SLA's administrationClauses in step.
	 */
	private SLA sla;

	public SLA getSLA() throws JmiException
	{
		return sla;
	}

	/**
	 * Implementation of property set for: ::slang::AdministrationClause::sLA.
	 */
	public void setSLA(SLA newValue) throws JmiException
	{
		// oldValue is taken before any change so the fired event reports the previous SLA next to
		// the new one.
		Object oldValue = sla;
		// Clear the reference?
		if(newValue == null)
		{
			if(sla != null)
			{
				SLA other = sla;
				// The field is cleared before the opposite removal, so a call back into
				// setSLA(null) from that side finds sla null and does nothing more.
				sla = null;
				other.getAdministrationClauses().remove((DELEGATOR == null ? this	: (AdministrationClause) DELEGATOR));
				if(slaMeta != null)
					firePropertyValueChanged(slaMeta, newValue, oldValue);
			}
		}

		else if(newValue.equals(sla) == false)
		{
			// Passing the SLA already held changes nothing and fires no event. Otherwise, moving
			// from SLA A to SLA B first removes this clause from A's list and then links it into
			// B.
			SLA other = sla;
			if(other != null)
				other.getAdministrationClauses().remove((DELEGATOR == null ? this	: (AdministrationClause) DELEGATOR));
			// Add the new value to this end of the link.
			sla =	newValue;
			// The contains guard keeps this clause from being listed twice in the new SLA's
			// administrationClauses.
			if(sla.getAdministrationClauses().contains(DELEGATOR == null ? this :	(AdministrationClause) DELEGATOR) == false)
			sla.getAdministrationClauses().add(DELEGATOR == null ? this :	(AdministrationClause) DELEGATOR);
			if(slaMeta != null)
				firePropertyValueChanged(slaMeta, newValue, oldValue);
		}
	}

	//------------------------------------------------------------------------------
	// Properties and operations.

	/**
	 * Implementation of property get for: ::slang::AdministrationClause::administrations.
	 */
	//------------------------------------------------------------------------------

	private Property administrationsMeta = null;
	private Set administrations;

	public java.util.Set getAdministrations() throws JmiException
	{
		return administrations;
	}

	//------------------------------------------------------------------------------
	// Methods.

	/**
	 * ::slang::AdministrationClause::eventPotentiallyRelevant(administration : ::services::Administration, candidate : ::services::Event) : ::types::Boolean.
	 */
	//------------------------------------------------------------------------------

	private Operation eventPotentiallyRelevantMeta = null;

	/**
	 * administration and candidate are passed to the OCL body in declared order. A missing meta
	 * operation or a body-less one ends in UnsupportedOperationException; interpreter
	 * JmiExceptions pass through unchanged, and other exceptions are wrapped in a RuntimeException
	 * carrying their message.
	 */
	public boolean eventPotentiallyRelevant(Administration administration, Event candidate)
	{
		// Get the body of the OCL definition.
		if(eventPotentiallyRelevantMeta != null)
		{
			OclExpression resultExp = eventPotentiallyRelevantMeta.getResult();
			if(resultExp != null)
			{
				// Get the interpreter for this object.
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				// Evaluate the OCL definition.
				List arguments = new ArrayList(2);
				arguments.add(administration);
				arguments.add(candidate);
				try
				{
					Object result = interpreter.evaluate(eventPotentiallyRelevantMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
					try
					{
						// Unboxing a null result throws NullPointerException, which is how an
						// undefined OCL value is turned into UndefinedResultException; a
						// non-Boolean result instead fails the cast and is wrapped by the outer
						// catch.
						return ((java.lang.Boolean) result).booleanValue();
					}
					catch(NullPointerException npe)
					{
						throw new UndefinedResultException(this, eventPotentiallyRelevantMeta, "Null result evaluating OCL");
					}
				}
				catch(JmiException jmiException)
				{
					throw jmiException;
				}
				catch(Exception e)
				{
					throw new RuntimeException("Exception occurred interpreting OCL definition of eventPotentiallyRelevant(administration : ::services::Administration, candidate : ::services::Event) : ::types::Boolean: " + e.getMessage(), e);
				}
			}
		}

		throw new UnsupportedOperationException("No implementation for: eventPotentiallyRelevant(administration : ::services::Administration, candidate : ::services::Event) : ::types::Boolean");
	}

	//------------------------------------------------------------------------------
	// Operations.

	/**
	 * ::slang::AdministrationClause::administered(events : ::services::Event[0, *] unique) : ::types::Boolean.
	 */
	//------------------------------------------------------------------------------

	private Operation administeredMeta = null;

	/**
	 * Follows the same evaluation and error path as eventPotentiallyRelevant, with the events set
	 * as the only argument.
	 */
	public boolean administered(java.util.Set events)
	{
		// Get the body of the OCL definition.
		if(administeredMeta != null)
		{
			OclExpression resultExp = administeredMeta.getResult();
			if(resultExp != null)
			{
				// Get the interpreter for this object.
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				// Evaluate the OCL definition.
				List arguments = new ArrayList(1);
				arguments.add(events);
				try
				{
					Object result = interpreter.evaluate(administeredMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
					try
					{
						return ((java.lang.Boolean) result).booleanValue();
					}
					catch(NullPointerException npe)
					{
						throw new UndefinedResultException(this, administeredMeta, "Null result evaluating OCL");
					}
				}
				catch(JmiException jmiException)
				{
					throw jmiException;
				}
				catch(Exception e)
				{
					throw new RuntimeException("Exception occurred interpreting OCL definition of administered(events : ::services::Event[0, *] unique) : ::types::Boolean: " + e.getMessage(), e);
				}
			}
		}

		throw new UnsupportedOperationException("No implementation for: administered(events : ::services::Event[0, *] unique) : ::types::Boolean");
	}

	//------------------------------------------------------------------------------
	// Operations.

	/**
	 * ::slang::AdministrationClause::services() : ::slang::ServiceDefinition[0, *] unique.
	 */
	//------------------------------------------------------------------------------

	private Operation servicesMeta = null;

	/**
	 * Evaluates the OCL body with no arguments and returns the result cast to a Set; unlike the
	 * Boolean operations, a null result is returned as null rather than raising
	 * UndefinedResultException.
	 */
	public java.util.Set services()
	{
		// Get the body of the OCL definition.
		if(servicesMeta != null)
		{
			OclExpression resultExp = servicesMeta.getResult();
			if(resultExp != null)
			{
				// Get the interpreter for this object.
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				// Evaluate the OCL definition.
				List arguments = new ArrayList(0);
				try
				{
					Object result = interpreter.evaluate(servicesMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
					return (java.util.Set) result;
				}
				catch(JmiException jmiException)
				{
					throw jmiException;
				}
				catch(Exception e)
				{
					throw new RuntimeException("Exception occurred interpreting OCL definition of services() : ::slang::ServiceDefinition[0, *] unique: " + e.getMessage(), e);
				}
			}
		}

		throw new UnsupportedOperationException("No implementation for: services() : ::slang::ServiceDefinition[0, *] unique");
	}

	//------------------------------------------------------------------------------
	// Operations.

	/**
	 * ::slang::AdministrationClause::sLAEvents() : ::services::Event[0, *] unique.
	 */
	//------------------------------------------------------------------------------

	private Operation sLAEventsMeta = null;

	/**
	 * Same no-argument path as services: the OCL result is cast to a Set and a null result is
	 * returned unchanged.
	 */
	public java.util.Set sLAEvents()
	{
		// Get the body of the OCL definition.
		if(sLAEventsMeta != null)
		{
			OclExpression resultExp = sLAEventsMeta.getResult();
			if(resultExp != null)
			{
				// Get the interpreter for this object.
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				// Evaluate the OCL definition.
				List arguments = new ArrayList(0);
				try
				{
					Object result = interpreter.evaluate(sLAEventsMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
					return (java.util.Set) result;
				}
				catch(JmiException jmiException)
				{
					throw jmiException;
				}
				catch(Exception e)
				{
					throw new RuntimeException("Exception occurred interpreting OCL definition of sLAEvents() : ::services::Event[0, *] unique: " + e.getMessage(), e);
				}
			}
		}

		throw new UnsupportedOperationException("No implementation for: sLAEvents() : ::services::Event[0, *] unique");
	}

	//------------------------------------------------------------------------------
	// extDeepCopy

	/**
	 * Overriding ExtObject method.
	 */
	//------------------------------------------------------------------------------

	@Override
	public ExtObject extDeepCopy(Map objectMap)
	{
		// Check if the object has already been copied in the process of copying an aggregation.
		if(objectMap.containsKey(refMofId()) == true)
		{
			// objectMap is keyed by MOF id; a hit returns the copy already made, which ends
			// recursion when the properties lead back to this object.
			return (AdministrationClause_Impl) objectMap.get(refMofId());
		}

		// Create the copy and record the link original:copy
		AdministrationClause_Impl copy = (AdministrationClause_Impl) PROXY.refCreateInstance(null);
		// The copy is registered before any property is copied, so nested copies that reach this
		// object again reuse this copy instead of starting another.
		objectMap.put(refMofId(), copy);

		// Copy all properties.
		Collection accuracyClauseValues = getAccuracyClauses();
		if(accuracyClauseValues != null)
			for(Iterator it = accuracyClauseValues.iterator(); it.hasNext(); )
			{
				ExtObject element = (ExtObject) it.next();
				// Adding through the copy's overridden set also records the copy in each copied
				// accuracy clause's administrationClauses.
				copy.getAccuracyClauses().add(element.extDeepCopy(objectMap));
			}
		Collection conditionValues = getConditions();
		if(conditionValues != null)
			for(Iterator it = conditionValues.iterator(); it.hasNext(); )
			{
				ExtObject element = (ExtObject) it.next();
				copy.getConditions().add(element.extDeepCopy(objectMap));
			}
		// The SLA copy is attached through setSLA, which also adds the copy to that SLA's
		// administrationClauses.
		if(getSLA() != null)
			copy.setSLA((SLA) getSLA().extDeepCopy(objectMap));
		Collection administrationValues = getAdministrations();
		if(administrationValues != null)
			for(Iterator it = administrationValues.iterator(); it.hasNext(); )
			{
				ExtObject element = (ExtObject) it.next();
				// The copy's administrations set points each copied administration's clause at the
				// copy.
				copy.getAdministrations().add(element.extDeepCopy(objectMap));
			}
		return copy;
	}

	//------------------------------------------------------------------------------
	// Reflection.

	/**
	 * Hash on the value level.
	 */
	//------------------------------------------------------------------------------

	private int hashCode = -1;

	public int extValueHash()
	{
		if(hashCode != -1)
			return hashCode;

		// Chain one new builder per property, each holding the previous builder's hash.
		StringBuilder dump = new StringBuilder();
		StringBuilder newDump = new StringBuilder();
		newDump.append(dump.toString().hashCode());
		dump = newDump;
		StringBuilder newDump1 = new StringBuilder();
		newDump1.append(dump.toString().hashCode());
		dump = newDump1;
		StringBuilder newDump2 = new StringBuilder();
		newDump2.append(dump.toString().hashCode());
		dump = newDump2;
		StringBuilder newDump3 = new StringBuilder();
		newDump3.append(dump.toString().hashCode());
		dump = newDump3;
		return dump.toString().hashCode();
	}

	//------------------------------------------------------------------------------
	// Equality

	/**
	 * Equality on the value level.
	 */
	//------------------------------------------------------------------------------

	@Override
	public boolean extEquals(ExtObject extObject)
	{
		if(extObject == null)
			return false;
		if(extObject instanceof AdministrationClause == false)
			return false;

		AdministrationClause other = (AdministrationClause) extObject;
		if(other.equals(this))
			return true;
		boolean equal = true;

		return true;
	}

	//------------------------------------------------------------------------------
	// extVisit

	/**
	 * Default implementation always throws UnsupportedOperationException
	 */
	//------------------------------------------------------------------------------

	@Override
	public Object extVisit(ExtVisitor visitor, Object argument) throws Exception
	{
		// Every call throws, whatever the visitor or argument, so this type cannot take part in a
		// visitor traversal.
		throw new UnsupportedOperationException("Cannot visit delegate");
	}

	//------------------------------------------------------------------------------
	// toString

	/**
	 * Generate a string description of this object.
	 */
	//------------------------------------------------------------------------------

	@Override
	public String toString()
	{
		// Only the type path and MOF id are printed, for example "::slang::AdministrationClause :
		// " followed by refMofId(); no property is read.
		StringBuilder result = new StringBuilder();
		result.append("::slang::AdministrationClause : ");
		result.append(refMofId());
		return result.toString();
	}

}
