/*
 * Implements a metamodel class whose instances hold a responsible party and a set of restriction
 * clauses. Its query operations are answered by running OCL bodies taken from the class's
 * metamodel through an interpreter. Inherited identifier, description and SLA features are
 * forwarded to Definition and AuxiliaryClause delegate objects built in the constructor; a shared
 * superClasses set makes sure each superclass part is built once. The constructor reads metamodel
 * properties and operations by position, so later calls rely on that order. refDelete,
 * refVerifyConstraints and extDeepCopy each walk the own features first and the delegates'
 * features alongside them.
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
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourRestrictionConditionClause;

/**
 * Each public instance is either standalone (DELEGATOR null) or an inner part of a more derived
 * object, in which case DELEGATOR is that outer object and is used wherever the object is exposed
 * to others.
 */
public class ServiceBehaviourDefinition_Impl extends ExtObjectImpl implements ServiceBehaviourDefinition {

	/**
	 * Null when the Definition proxy was already in superClasses at construction, meaning another
	 * part of the chain owns the Definition state; the Definition accessors then throw
	 * IllegalStateException.
	 */
	private Definition_Impl definitionDelegate;
	private AuxiliaryClause_Impl auxiliaryClauseDelegate;

	/**
	 * delegator is the outermost object or null; superClasses is shared along the whole delegate
	 * chain and is mutated here, so each class constructed with it sees what earlier ones
	 * registered.
	 */
	public ServiceBehaviourDefinition_Impl(final RefPackageImpl immediatePackage, final RefObject metaObject, final RefClassImpl proxy, final RefObject delegator, final java.util.Set superClasses) {
		super(immediatePackage, metaObject, proxy);

		// Stored before the delegates are created, because they are handed this outermost object
		// rather than this inner instance.
		DELEGATOR = delegator;

		Definition_ClassImpl definitionClassProxy = (Definition_ClassImpl)IMMEDIATE_PACKAGE.refClass("Definition");
		// Registering the proxy before creating the delegate means any later constructor in the
		// same chain finds it present and skips it, so a class reached twice through the hierarchy
		// gets one shared part.
		if (!superClasses.contains(definitionClassProxy)) {
			superClasses.add(definitionClassProxy);
			// The delegate receives the outermost object, this when standalone, so events and
			// opposite-end links it makes refer to the object callers actually hold.
			definitionDelegate = (Definition_Impl)definitionClassProxy.createDelegate(DELEGATOR == null ? this : DELEGATOR, superClasses);
		}

		AuxiliaryClause_ClassImpl auxiliaryClauseClassProxy = (AuxiliaryClause_ClassImpl)IMMEDIATE_PACKAGE.refClass("AuxiliaryClause");
		if (!superClasses.contains(auxiliaryClauseClassProxy)) {
			superClasses.add(auxiliaryClauseClassProxy);
			auxiliaryClauseDelegate = (AuxiliaryClause_Impl)auxiliaryClauseClassProxy.createDelegate(DELEGATOR == null ? this : DELEGATOR, superClasses);
		}

		// With no metaclass both property fields stay null, change events are not fired, and every
		// OCL-backed operation ends in UnsupportedOperationException.
		if (META_OBJECT != null) {
			MOFClass metaClass = (MOFClass)META_OBJECT;
			Collection properties = metaClass.getOwnedAttribute();
			// Exactly two owned attributes are required, and they are read by position: the first
			// becomes responsiblePartyProperty and the second restrictionsProperty, so reordering
			// them in the metamodel would swap the two without any error here.
			if (properties != null && properties.size() == 2) {
				Iterator it = properties.iterator();
				responsiblePartyProperty = (Property)it.next();
				restrictionsProperty = (Property)it.next();
			} else {
				throw new RuntimeException("2 properties expected but not found in metamodel: ServiceBehaviourDefinition");
			}
		}

		if (META_OBJECT != null) {
			MOFClass metaClass = (MOFClass)META_OBJECT;
			Collection operations = metaClass.getOwnedOperation();
			// Operations are bound by position in the metaclass's declared order; the null checks
			// that follow reject null entries in that list.
			if (operations != null && operations.size() != 0) {
				Iterator it = operations.iterator();
				findResponsiblePartyOperation = (Operation)it.next();
				sLAEventsOperation = (Operation)it.next();
				servicesOperation = (Operation)it.next();
				eventRelevantOperation = (Operation)it.next();
				evidencedOperation = (Operation)it.next();
				getFirstInstanceOfOperation = (Operation)it.next();
				getNextInstanceAfterOperation = (Operation)it.next();
				getBehaviourTimeOperation = (Operation)it.next();

				if (findResponsiblePartyOperation == null)
					throw new RuntimeException("Operation not found in metamodel: findResponsibleParty() : ::slang::PartyDefinition");
				if (sLAEventsOperation == null)
					throw new RuntimeException("Operation not found in metamodel: sLAEvents() : ::services::Event[0, *] unique");
				if (servicesOperation == null)
					throw new RuntimeException("Operation not found in metamodel: services() : ::slang::ServiceDefinition[0, *] unique");
				if (eventRelevantOperation == null)
					throw new RuntimeException("Operation not found in metamodel: eventRelevant(event : ::services::Event) : ::types::Boolean");
				if (evidencedOperation == null)
					throw new RuntimeException("Operation not found in metamodel: evidenced(event : ::services::Event, evidence : ::services::Evidence[0, *] unique) : ::types::Boolean");
				if (getFirstInstanceOfOperation == null)
					throw new RuntimeException("Operation not found in metamodel: getFirstInstanceOf(agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique");
				if (getNextInstanceAfterOperation == null)
					throw new RuntimeException("Operation not found in metamodel: getNextInstanceAfter(prior : ::services::Evidence[0, *] unique, events : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique");
				if (getBehaviourTimeOperation == null)
					throw new RuntimeException("Operation not found in metamodel: getBehaviourTime(behaviour : ::services::Evidence[0, *] unique) : ::types::Real");
			} else {
				throw new RuntimeException("Operations expected but not found in metamodel: ServiceBehaviourDefinition");
			}
		}

		// The element type is a set collection type over the restrictions property's type, or null
		// when there is no metamodel.
		behaviourRestrictions = new Set("behaviourRestrictions", (restrictionsProperty == null)
				? null
				: EMOFOCLUtilities.getCollectionType((Specification)restrictionsProperty.refOutermostComposite(), CollectionKindEnum.SET, restrictionsProperty.getType()),
				1, -1) {
			// Only ServiceBehaviourRestrictionConditionClause members are accepted; any other
			// object fails before the set changes.
			public boolean add(Object o) {
				if (!(o instanceof ServiceBehaviourRestrictionConditionClause))
					throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourRestrictionConditionClause");

				// Side effects happen only when the set actually changed, so adding a clause
				// already present returns false without touching the opposite end or firing an
				// event.
				if (super.add(o)) {
					Collection other = ((ServiceBehaviourRestrictionConditionClause)o).getRestrictedBehaviours();
					// The contains check stops the outer object being added twice to the clause's
					// restricted behaviours when the link already exists from that side.
					if (!other.contains(DELEGATOR == null ? ServiceBehaviourDefinition_Impl.this : DELEGATOR)) {
						other.add(DELEGATOR == null ? ServiceBehaviourDefinition_Impl.this : (ServiceBehaviourDefinition)DELEGATOR);
					}

					if (restrictionsProperty != null)
						firePropertyValueAdded(restrictionsProperty, o);
					return true;
				}
				return false;
			}

			public boolean remove(Object o) {
				// The opposite end is unlinked only once no copy of o remains in this collection.
				// The loop removes every occurrence of the outermost object from the other end.
				if (super.remove(o) && !contains(o)) {
					Collection other = ((ServiceBehaviourRestrictionConditionClause)o).getRestrictedBehaviours();
					while (other.contains(DELEGATOR == null ? ServiceBehaviourDefinition_Impl.this : DELEGATOR))
						other.remove(DELEGATOR == null ? ServiceBehaviourDefinition_Impl.this : DELEGATOR);

					if (restrictionsProperty != null)
						firePropertyValueRemoved(restrictionsProperty, o);
					return true;
				}
				return false;
			}
		};
	}

	/**
	 * Own features are cleared before the delegates are deleted and before super.refDelete, so the
	 * property-change handling in this class runs while the object is still live.
	 */
	public void refDelete() {
		// Going through the setter rather than the field fires a change event when a party was
		// set.
		setResponsibleParty(null);

		getBehaviourRestrictions().clear();

		if (definitionDelegate != null)
			definitionDelegate.refDelete();

		if (auxiliaryClauseDelegate != null)
			auxiliaryClauseDelegate.refDelete();

		super.refDelete();
	}

	/**
	 * Errors from the delegates, the mandatory responsibleParty check, the restrictions collection
	 * check and every metaclass invariant are gathered into one list; null is returned instead of
	 * an empty list when nothing failed.
	 */
	public Collection refVerifyConstraints(boolean deepVerify) {
		ArrayList allErrors = new ArrayList();

		if (definitionDelegate != null) {
			// deepVerify is passed only to the delegates; the restrictions check below is always
			// called with false.
			Collection errors = definitionDelegate.refVerifyConstraints(deepVerify);
			if (errors != null)
				allErrors.addAll(errors);
		}

		if (auxiliaryClauseDelegate != null) {
			Collection errors = auxiliaryClauseDelegate.refVerifyConstraints(deepVerify);
			if (errors != null)
				allErrors.addAll(errors);
		}

		if (getResponsibleParty() == null) {
			allErrors.add(new WrongSizeException(responsiblePartyProperty,
					"Missing mandatory property 'responsibleParty' on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'")
			);
		}

		// The collection check is given the outermost object and the restrictions property so
		// reported errors name the right owner and feature.
		Collection errors = ((OCLCollection)getBehaviourRestrictions()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this, restrictionsProperty, false);
		if (errors != null)
			allErrors.addAll(errors);

		if (META_OBJECT != null) {
			MOFClass metaClass = (MOFClass)META_OBJECT;
			Collection invariants = metaClass.getInvariant();
			if (invariants != null) {
				for (Iterator it = invariants.iterator(); it.hasNext();) {
					OclExpression invariant = (OclExpression)it.next();
					// Each invariant is evaluated against the outermost object, so OCL navigation
					// sees features held by all delegate parts.
					EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();

					try {
						Boolean result = (Boolean)interpreter.evaluate(invariant, DELEGATOR != null ? DELEGATOR : this, getEMOFOCLInterpreterArgument());

						// A null result is the interpreter's OCL undefined and is reported
						// separately from a false result.
						if (result == null) {
							allErrors.add(new ConstraintViolationException(this, metaClass,
									"Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
						} else if (!result) {
							allErrors.add(new ConstraintViolationException(this, metaClass,
									"Invariant violated on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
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
	 * Forwarded to the Definition part; throws when this instance is itself an inner part without
	 * its own Definition delegate.
	 */
	public String getDescription() throws JmiException {
		if (definitionDelegate == null)
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		return definitionDelegate.getDescription();
	}

	public void setDescription(String description) throws JmiException {
		if (definitionDelegate == null)
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		definitionDelegate.setDescription(description);
	}

	public String getIdentifier() throws JmiException {
		if (definitionDelegate == null)
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		return definitionDelegate.getIdentifier();
	}

	public void setIdentifier(String identifier) throws JmiException {
		if (definitionDelegate == null)
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		definitionDelegate.setIdentifier(identifier);
	}

	/**
	 * Forwarded to the AuxiliaryClause part, with the same IllegalStateException when that
	 * delegate was not created here.
	 */
	public SLA getSLA() throws JmiException {
		if (auxiliaryClauseDelegate == null)
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		return auxiliaryClauseDelegate.getSLA();
	}

	public void setSLA(SLA sLA) throws JmiException {
		if (auxiliaryClauseDelegate == null)
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		auxiliaryClauseDelegate.setSLA(sLA);
	}

	private Property responsiblePartyProperty = null;
	private PartyDefinition responsibleParty;

	public PartyDefinition getResponsibleParty() throws JmiException {
		return responsibleParty;
	}

	public void setResponsibleParty(PartyDefinition newValue) throws JmiException {
		// Change is decided with equals, for example old null and new null gives no event, old A
		// and new equal A gives no event, old A and new null gives an event.
		boolean change = (responsibleParty == null && newValue != null) || (responsibleParty != null && !responsibleParty.equals(newValue));
		Object oldValue = responsibleParty;
		// The field is assigned even when no change is detected, so an equal but distinct object
		// still replaces the old reference.
		responsibleParty = newValue;

		if (change && responsiblePartyProperty != null)
			firePropertyValueChanged(responsiblePartyProperty, newValue, oldValue);
	}

	private Property restrictionsProperty = null;
	private Set behaviourRestrictions;

	/**
	 * Returns the live set itself, so callers' add and remove calls go through the overrides that
	 * keep the opposite end linked and fire events.
	 */
	public java.util.Set getBehaviourRestrictions() throws JmiException {
		return behaviourRestrictions;
	}

	private Operation findResponsiblePartyOperation = null;

	/**
	 * Evaluates the metamodel operation's OCL body with no arguments on the outermost object;
	 * JmiException passes through, other failures including a wrong result type are wrapped in
	 * RuntimeException.
	 */
	public PartyDefinition findResponsibleParty() {
		if (findResponsiblePartyOperation != null) {
			OclExpression resultExp = findResponsiblePartyOperation.getResult();
			if (resultExp != null) {
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(0);
				try {
					Object result = interpreter.evaluate(findResponsiblePartyOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
					return (PartyDefinition)result;
				} catch (JmiException jmiException) {
					throw jmiException;
				} catch (Exception e) {
					throw new RuntimeException("Exception occurred interpreting OCL definition of " +
							"findResponsibleParty() : ::slang::PartyDefinition" + ": " + e.getMessage(), e);
				}
			}
		}
		// Reached when there is no metaclass or the operation has no OCL result expression.
		throw new UnsupportedOperationException("No implementation for: findResponsibleParty() : ::slang::PartyDefinition");
	}

	private Operation sLAEventsOperation = null;

	/**
	 * Same evaluation path as findResponsibleParty; the cast to Set is inside the try, so a
	 * non-set result is reported as a wrapped RuntimeException.
	 */
	public java.util.Set sLAEvents() {
		if (sLAEventsOperation != null) {
			OclExpression resultExp = sLAEventsOperation.getResult();
			if (resultExp != null) {
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(0);
				try {
					Object result = interpreter.evaluate(sLAEventsOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
					return (java.util.Set)result;
				} catch (JmiException jmiException) {
					throw jmiException;
				} catch (Exception e) {
					throw new RuntimeException("Exception occurred interpreting OCL definition of " +
							"sLAEvents() : ::services::Event[0, *] unique" + ": " + e.getMessage(), e);
				}
			}
		}
		throw new UnsupportedOperationException("No implementation for: sLAEvents() : ::services::Event[0, *] unique");
	}

	private Operation servicesOperation = null;

	public java.util.Set services() {
		if (servicesOperation != null) {
			OclExpression resultExp = servicesOperation.getResult();
			if (resultExp != null) {
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(0);
				try {
					Object result = interpreter.evaluate(servicesOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
					return (java.util.Set)result;
				} catch (JmiException jmiException) {
					throw jmiException;
				} catch (Exception e) {
					throw new RuntimeException("Exception occurred interpreting OCL definition of " +
							"services() : ::slang::ServiceDefinition[0, *] unique" + ": " + e.getMessage(), e);
				}
			}
		}
		throw new UnsupportedOperationException("No implementation for: services() : ::slang::ServiceDefinition[0, *] unique");
	}

	private Operation eventRelevantOperation = null;

	/**
	 * The single argument is placed in the list in the order the OCL parameters are declared.
	 */
	public boolean eventRelevant(Event event) {
		if (eventRelevantOperation != null) {
			OclExpression resultExp = eventRelevantOperation.getResult();
			if (resultExp != null) {
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(1);
				arguments.add(event);
				try {
					Object result = interpreter.evaluate(eventRelevantOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
					try {
						// Unboxing a null Boolean throws NullPointerException, which is turned
						// into UndefinedResultException so an undefined OCL result is not returned
						// as true or false.
						return ((Boolean)result);
					} catch (NullPointerException nullPointer) {
						throw new UndefinedResultException(this, eventRelevantOperation, "Null result evaluating OCL");
					}
				} catch (JmiException jmiException) {
					throw jmiException;
				} catch (Exception e) {
					throw new RuntimeException("Exception occurred interpreting OCL definition of " +
							"eventRelevant(event : ::services::Event) : ::types::Boolean" + ": " + e.getMessage(), e);
				}
			}
		}
		throw new UnsupportedOperationException("No implementation for: eventRelevant(event : ::services::Event) : ::types::Boolean");
	}

	private Operation evidencedOperation = null;

	/**
	 * Arguments must stay in the order event then evidence to bind to the OCL parameters in that
	 * order.
	 */
	public boolean evidenced(Event event, java.util.Set evidence) {
		if (evidencedOperation != null) {
			OclExpression resultExp = evidencedOperation.getResult();
			if (resultExp != null) {
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(2);
				arguments.add(event);
				arguments.add(evidence);
				try {
					Object result = interpreter.evaluate(evidencedOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
					try {
						return ((Boolean)result);
					} catch (NullPointerException nullPointer) {
						throw new UndefinedResultException(this, evidencedOperation, "Null result evaluating OCL");
					}
				} catch (JmiException jmiException) {
					throw jmiException;
				} catch (Exception e) {
					throw new RuntimeException("Exception occurred interpreting OCL definition of " +
							"evidenced(event : ::services::Event, evidence : ::services::Evidence[0, *] unique) : ::types::Boolean" + ": " + e.getMessage(), e);
				}
			}
		}
		throw new UnsupportedOperationException("No implementation for: evidenced(event : ::services::Event, evidence : ::services::Evidence[0, *] unique) : ::types::Boolean");
	}

	private Operation getFirstInstanceOfOperation = null;

	/**
	 * Passes the agreed evidence set as the only argument and returns the interpreter's set result
	 * unchanged.
	 */
	public java.util.Set getFirstInstanceOf(java.util.Set agreed) {
		if (getFirstInstanceOfOperation != null) {
			OclExpression resultExp = getFirstInstanceOfOperation.getResult();
			if (resultExp != null) {
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(1);
				arguments.add(agreed);
				try {
					Object result = interpreter.evaluate(getFirstInstanceOfOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
					return (java.util.Set)result;
				} catch (JmiException jmiException) {
					throw jmiException;
				} catch (Exception e) {
					throw new RuntimeException("Exception occurred interpreting OCL definition of " +
							"getFirstInstanceOf(agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique" + ": " + e.getMessage(), e);
				}
			}
		}
		throw new UnsupportedOperationException("No implementation for: getFirstInstanceOf(agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique");
	}

	private Operation getNextInstanceAfterOperation = null;

	/**
	 * prior is bound before events, matching the OCL parameter order; a reversed list would bind
	 * each set to the wrong name.
	 */
	public java.util.Set getNextInstanceAfter(java.util.Set prior, java.util.Set events) {
		if (getNextInstanceAfterOperation != null) {
			OclExpression resultExp = getNextInstanceAfterOperation.getResult();
			if (resultExp != null) {
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(2);
				arguments.add(prior);
				arguments.add(events);
				try {
					Object result = interpreter.evaluate(getNextInstanceAfterOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
					return (java.util.Set)result;
				} catch (JmiException jmiException) {
					throw jmiException;
				} catch (Exception e) {
					throw new RuntimeException("Exception occurred interpreting OCL definition of " +
							"getNextInstanceAfter(prior : ::services::Evidence[0, *] unique, events : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique" + ": " + e.getMessage(), e);
				}
			}
		}
		throw new UnsupportedOperationException("No implementation for: getNextInstanceAfter(prior : ::services::Evidence[0, *] unique, events : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique");
	}

	private Operation getBehaviourTimeOperation = null;

	/**
	 * The result must be a Double: a null result becomes UndefinedResultException, while another
	 * number type, such as an Integer, fails the cast and is wrapped in RuntimeException.
	 */
	public double getBehaviourTime(java.util.Set behaviour) {
		if (getBehaviourTimeOperation != null) {
			OclExpression resultExp = getBehaviourTimeOperation.getResult();
			if (resultExp != null) {
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(1);
				arguments.add(behaviour);
				try {
					Object result = interpreter.evaluate(getBehaviourTimeOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
					try {
						return ((Double)result);
					} catch (NullPointerException nullPointer) {
						throw new UndefinedResultException(this, getBehaviourTimeOperation, "Null result evaluating OCL");
					}
				} catch (JmiException jmiException) {
					throw jmiException;
				} catch (Exception e) {
					throw new RuntimeException("Exception occurred interpreting OCL definition of " +
							"getBehaviourTime(behaviour : ::services::Evidence[0, *] unique) : ::types::Real" + ": " + e.getMessage(), e);
				}
			}
		}
		throw new UnsupportedOperationException("No implementation for: getBehaviourTime(behaviour : ::services::Evidence[0, *] unique) : ::types::Real");
	}


	/**
	 * objectMap is keyed by MOF id and maps each original to its copy, so an object reached by
	 * several paths is copied once.
	 */
	public ExtObject extDeepCopy(Map objectMap) {
		if (objectMap.containsKey(refMofId()))
			return (ServiceBehaviourDefinition_Impl)objectMap.get(refMofId());

		// Standard creation of copy mofObject
		ServiceBehaviourDefinition_Impl copy = (ServiceBehaviourDefinition_Impl)PROXY.refCreateInstance(null);

		// The copy is registered before any references are followed, so a cycle leading back to
		// this object returns the copy instead of recursing forever.
		objectMap.put(refMofId(), copy);

		// Deep copies of referenced MofObjects and embedded data values
		if (getResponsibleParty() != null)
			copy.setResponsibleParty((PartyDefinition)getResponsibleParty().extDeepCopy(objectMap));

		Collection behaviours = getBehaviourRestrictions();
		if (behaviours != null) {
			for (Iterator it = behaviours.iterator(); it.hasNext();) {
				ExtObject element = (ExtObject)it.next();
				// Adding through the copy's set runs its add override, linking each copied clause
				// back to the copy.
				copy.getBehaviourRestrictions().add(element.extDeepCopy(objectMap));
			}
		}

		// Inherited features, held by the Definition and AuxiliaryClause delegates.
		copy.setIdentifier(getIdentifier());
		// Identifier and description strings are taken over as they are, while the SLA below is
		// deep-copied through the same map.
		copy.setDescription(getDescription());
		if (getSLA() != null)
			copy.setSLA((SLA)getSLA().extDeepCopy(objectMap));
		return copy;
	}

	private int hashCode = -1;

	public int extValueHash() {
		if (hashCode != -1)
			return hashCode;

		StringBuilder dump = new StringBuilder();

		StringBuilder firstDump = new StringBuilder();
		firstDump.append(dump.toString().hashCode());
		dump = firstDump;

		StringBuilder secondDump = new StringBuilder();
		secondDump.append(dump.toString().hashCode());
		dump = secondDump;

		return dump.toString().hashCode();
	}

	public boolean extEquals(ExtObject extObject) {
		// Null and objects not implementing ServiceBehaviourDefinition are never equal to this
		// one.
		if (extObject == null) {
			return false;
		} else if (!(extObject instanceof ServiceBehaviourDefinition)) {
			return false;
		}

		ServiceBehaviourDefinition other = (ServiceBehaviourDefinition)extObject;
		// An object that is equal to this one by equals is accepted at once.
		if (other.equals(this))
			return true;

		boolean equal = true;

		return true;
	}

	public Object extVisit(ExtVisitor visitor, Object argument) throws Exception {
		// Visiting is refused for every instance of this class, always with
		// UnsupportedOperationException.
		throw new UnsupportedOperationException("Cannot visit delegate");
	}

	public String toString() {
		// Combines the metamodel path of the class with the MOF id, so two instances print
		// differently.
		return "::slang::ServiceBehaviourDefinition : " + refMofId();
	}

}
