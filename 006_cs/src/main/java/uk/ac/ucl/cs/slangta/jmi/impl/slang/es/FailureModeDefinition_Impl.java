/*
 * Implements a model object that holds one two-way link to an electronic service definition and
 * passes the inherited SLA, description, identifier, responsible-party and behaviour-restriction
 * accessors to a ServiceBehaviourDefinition delegate, which is normally created in the
 * constructor. Its nine query operations hold no Java logic. Each one looks up the result
 * expression of its metamodel Operation, hands its arguments in declaration order to the EMOFOCL
 * interpreter, and casts what comes back. When this object is itself a delegate, DELEGATOR names
 * the outer object. That outer object, not this one, is the context the interpreter evaluates
 * against and the reference the service's failure-mode collection holds. Metamodel handles are
 * bound by position, so the metamodel's owned attribute and operations must appear in the order
 * the constructor reads them.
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
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ServiceBehaviourDefinition_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ServiceBehaviourDefinition_Impl;
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.FailureModeDefinition;

/**
 * A FailureModeDefinition is made of an ExtObjectImpl base plus an optional
 * ServiceBehaviourDefinition delegate that stores the inherited state; without that delegate, only
 * the members defined here work.
 */
public class FailureModeDefinition_Impl extends ExtObjectImpl
		implements FailureModeDefinition {

	/** Delegate implementing the ServiceBehaviourDefinition super-class **/
	private ServiceBehaviourDefinition_Impl superClassProxy;
	// Constructor
	/**
	 * Constructor : Creates a new instance of FailureModeDefinition_Impl
	 */
	public FailureModeDefinition_Impl(RefPackageImpl immediatePackage,
			RefObject metaObject, RefClassImpl proxy, RefObject delegator,
			Set superClasses) {
		super(immediatePackage, metaObject, proxy);
		// DELEGATOR stays null when this object stands alone, and holds the outer object when this
		// instance was created as another class's super-class delegate; each later "DELEGATOR !=
		// null ? DELEGATOR : this" picks the object that callers actually see.
		DELEGATOR = delegator;
		
		/** Initialisation of associated java classes. */
		RefPackage outermostPackage= refOutermostPackage();
		// The super-class proxy is found by name through the outermost package, so the metamodel
		// needs a "slang" package whose ServiceBehaviourDefinition proxy is a
		// ServiceBehaviourDefinition_ClassImpl, or the cast below throws ClassCastException.
		RefPackage slangPackage = outermostPackage.refPackage("slang");
		ServiceBehaviourDefinition_ClassImpl superProxy = (ServiceBehaviourDefinition_ClassImpl) slangPackage
				.refClass("ServiceBehaviourDefinition");
		// superClasses is passed along the whole chain of delegate creation; if the
		// ServiceBehaviourDefinition proxy is already in it, no delegate is made here and
		// superClassProxy stays null, so every inherited accessor below throws
		// IllegalStateException.
		if (!superClasses.contains(superProxy)) {
			// The proxy is added before createDelegate runs, so any constructor reached through
			// that call already sees this super-class as handled.
			superClasses.add(superProxy);
			// The delegate is given the outermost object: our own DELEGATOR if we are a delegate,
			// otherwise this.
			this.superClassProxy = (ServiceBehaviourDefinition_Impl) superProxy
					.createDelegate(DELEGATOR == null ? this: DELEGATOR,
							superClasses);
		}
		// With no metamodel object, no metadata is bound: the Property and Operation handles stay
		// null, no change events fire, and each OCL-backed operation throws
		// UnsupportedOperationException.
		if (META_OBJECT != null) {
			MOFClass metaClass = (MOFClass) META_OBJECT;
			Collection properties = metaClass.getOwnedAttribute();
			// Exactly one owned attribute is accepted; a null collection, zero attributes or two
			// or more all stop construction.
			if (properties == null || properties.size() != 1) {
				throw new RuntimeException(
						"1 properties expected but not found in metamodel: "
								+ "FailureModeDefinition");
			}
			// TODO : check properties names and types
			Iterator it = properties.iterator();

			// The single attribute is taken as electronicService's metadata without checking its
			// name. The "= null" field initialisers run right after super() returns, before this
			// line, so they do not overwrite this assignment.
			this.electronicServiceMeta = (Property) it.next();

		}
		if (META_OBJECT != null) {
			MOFClass metaClass = (MOFClass) META_OBJECT;
			Collection operations = metaClass.getOwnedOperation();
			// Only emptiness is checked here, yet the next() calls below read nine operations;
			// with fewer than nine, the iterator throws NoSuchElementException before any null
			// check runs.
			if (operations == null || operations.size() == 0) {
				throw new RuntimeException(
						"Operations expected but not found in metamodel: "
								+ "FailureModeDefinition");
			}
			// TODO : check operation names and types
			Iterator it = operations.iterator();

			// Binding is by iteration position, not by name: the first owned operation becomes
			// findResponsibleParty, the second sLAEvents, and so on up to getBehaviourTime as the
			// ninth. Reordering the metamodel's operations makes each method evaluate a different
			// operation's OCL.
			this.findResponsiblePartyMeta = (Operation) it.next();
			this.sLAEventsMeta = (Operation) it.next();
			this.servicesMeta = (Operation) it.next();
			this.eventRelevantMeta = (Operation) it.next();
			this.evidencedMeta = (Operation) it.next();
			this.serviceUsageRecordsMeta = (Operation) it.next();
			this.getFirstInstanceOfMeta = (Operation) it.next();
			this.getNextInstanceAfterMeta = (Operation) it.next();
			this.getBehaviourTimeMeta = (Operation) it.next();

			// These checks reject a null entry in the operation collection and name the signature
			// that was expected in that slot.
			if (this.findResponsiblePartyMeta == null) {
				throw new RuntimeException("Operation not found in metamodel: "
						+ "findResponsibleParty() : ::slang::PartyDefinition");
			}
			if (this.sLAEventsMeta == null) {
				throw new RuntimeException("Operation not found in metamodel: "
						+ "sLAEvents() : ::services::Event[0, *] unique");
			}
			if (this.servicesMeta == null) {
				throw new RuntimeException("Operation not found in metamodel: "
						+ "services() : ::slang::ServiceDefinition[0, *] unique");
			}
			if (this.eventRelevantMeta == null) {
				throw new RuntimeException("Operation not found in metamodel: "
						+ "eventRelevant(event : ::services::Event) : ::types::Boolean");
			}
			if (this.evidencedMeta == null) {
				throw new RuntimeException("Operation not found in metamodel: "
						+ "evidenced(event : ::services::Event, evidence : ::services::Evidence[0, *] unique) : ::types::Boolean");
			}
			if (this.serviceUsageRecordsMeta == null) {
				throw new RuntimeException("Operation not found in metamodel: "
						+ "serviceUsageRecords(evidence : ::services::Evidence[0, *] unique) : ::services::es::ServiceUsageRecord[0, *] unique");
			}
			if (this.getFirstInstanceOfMeta == null) {
				throw new RuntimeException("Operation not found in metamodel: "
						+ "getFirstInstanceOf(agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique");
			}
			if (this.getNextInstanceAfterMeta == null) {
				throw new RuntimeException("Operation not found in metamodel: "
						+ "getNextInstanceAfter(prior : ::services::Evidence[0, *] unique, agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique");
			}
			if (this.getBehaviourTimeMeta == null) {
				throw new RuntimeException("Operation not found in metamodel: "
						+ "getBehaviourTime(behaviour : ::services::Evidence[0, *] unique) : ::types::Real");
			}
		}
	}

	// Public methods -----------------------------------------------------------

	public void refDelete() {

		// Delete Property : electronicService

		setElectronicService(null);

		// If this object proxies for another object (as super-class).
		if (null != superClassProxy) {
			// Delete on super-class proxy.
			superClassProxy.refDelete();
		}

		// Teardown order matters: clearing electronicService first also takes this object out of
		// that service's failure modes and fires a change event, then the delegate's state is
		// deleted, and only after that the base object.
		super.refDelete();

	}

	/**
	 * Collects problems and does not throw them: errors from the delegate, a WrongSizeException
	 * for a missing electronicService, and one entry for each failing or erroring class invariant
	 * all go into one list.
	 */
	public Collection refVerifyConstraints(boolean deepVerify) {
		ArrayList allErrors = new ArrayList();

		// If this object proxies for another object (as super-class).
		if (null != superClassProxy) {
			// Verify constraints on super-class proxy.
			Collection errors = superClassProxy.refVerifyConstraints(deepVerify);
			// A null from the delegate means it found no errors, the same convention this method
			// uses for its own return value.
			if (null != errors) {
				allErrors.addAll(errors);
			}
		}

		// Verify Property : electronicService

		// Check mandatory properties
		if (getElectronicService() == null) {
			// electronicService has multiplicity [1], so a null link is reported as a size
			// violation; the message names the outer object's Java type when this is a delegate.
			allErrors.add(new WrongSizeException(electronicServiceMeta,
					"Missing mandatory property 'electronicService' on object: "
							+ refMofId()
							+ " of Java type '"
							+ ((DELEGATOR != null ? DELEGATOR
									: this).getClass().getCanonicalName())
							+ "'"));
		}

		// Verify Class Invariants
		if (META_OBJECT != null) {
			MOFClass type = (MOFClass) META_OBJECT;
			// Invariants come from this metaclass's own metadata, and each one is evaluated with
			// the outer object as its context.
			Collection invariants = type.getInvariant();
			if (invariants != null) {
				for (Iterator it = invariants.iterator(); it.hasNext();) {
					OclExpression invariant = (OclExpression) it.next();

					EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
					try {
						// Each invariant must produce a Boolean: null means OCL undefined and
						// false means violated. A non-Boolean result throws ClassCastException,
						// which is caught and recorded like any other evaluation failure.
						Boolean result = (Boolean) interpreter.evaluate(
								invariant, DELEGATOR != null ? DELEGATOR : this,
								getEMOFOCLInterpreterArgument());
						if (result == null) {
							allErrors.add(new ConstraintViolationException(this,
									type,
									"Invariant evaluated to OCLUndefined on object: "
											+ refMofId()
											+ " of Java type '"
											+ ((DELEGATOR != null ? DELEGATOR
													: this).getClass()
													.getCanonicalName())
											+ "': " + invariant.getName()));
						} else if (result.booleanValue() == false) {
							allErrors.add(new ConstraintViolationException(this,
									type,
									"Invariant violated on object: "
											+ refMofId()
											+ " of Java type '"
											+ ((DELEGATOR != null ? DELEGATOR
													: this).getClass()
													.getCanonicalName())
											+ "': " + invariant.getName()));
						}
					} catch (IllegalArgumentException iAE) {
						// A failing invariant is recorded and the loop moves on, so one broken
						// invariant does not hide the ones after it.
						allErrors.add(iAE);
					} catch (ClassCastException cCE) {
						allErrors.add(cCE);
					} catch (Exception e) {
						allErrors.add(e);
					}
				}
			}
		}

		// An empty result comes back as null, not an empty collection, so callers must test for
		// null.
		return allErrors.isEmpty() ? null : allErrors;
	}

	public SLA getSLA() throws JmiException {
		// If this objects exists as super-class only
		if (this.superClassProxy == null) {
			// superClassProxy is null only when construction found the ServiceBehaviourDefinition
			// delegate already taken by another object in the chain; this object then holds no SLA
			// state, so the call is refused.
			throw new IllegalStateException(
					"This object is being used as a super-class proxy for another object."
							+ "  Do not call this operation directly.");
		}

		// Invoke superClassProxy
		return superClassProxy.getSLA();
	}

	public void setSLA(SLA sLA) throws JmiException {
		// If this objects exists as super-class only
		if (this.superClassProxy == null) {
			// Setters use the same guard: with no delegate there is nowhere to store the value, so
			// nothing is changed.
			throw new IllegalStateException(
					"This object is being used as a super-class proxy for another object."
							+ "  Do not call this operation directly.");
		}

		// Invoke superClassProxy
		superClassProxy.setSLA(sLA);
	}

	public String getDescription() throws JmiException {
		// If this objects exists as super-class only
		if (this.superClassProxy == null) {
			throw new IllegalStateException(
					"This object is being used as a super-class proxy for another object."
							+ "  Do not call this operation directly.");
		}

		// Invoke superClassProxy
		return superClassProxy.getDescription();
	}

	public void setDescription(String description) throws JmiException {
		// If this objects exists as super-class only
		if (this.superClassProxy == null) {
			throw new IllegalStateException(
					"This object is being used as a super-class proxy for another object."
							+ "  Do not call this operation directly.");
		}

		// Invoke superClassProxy
		superClassProxy.setDescription(description);
	}

	/**
	 * Returns the delegate's set itself, not a copy, and extDeepCopy relies on that by adding
	 * elements straight into the copy's set.
	 */
	public Set getBehaviourRestrictions() throws JmiException {
		// If this objects exists as super-class only
		if (this.superClassProxy == null) {
			throw new IllegalStateException(
					"This object is being used as a super-class proxy for another object."
							+ "  Do not call this operation directly.");
		}

		// Invoke superClassProxy
		return superClassProxy.getBehaviourRestrictions();
	}

	/**
	 * This is the stored party kept by the delegate, separate from findResponsibleParty, which
	 * computes a party by evaluating OCL.
	 */
	public PartyDefinition getResponsibleParty() throws JmiException {
		// If this objects exists as super-class only
		if (this.superClassProxy == null) {
			throw new IllegalStateException(
					"This object is being used as a super-class proxy for another object."
							+ "  Do not call this operation directly.");
		}

		// Invoke superClassProxy
		return superClassProxy.getResponsibleParty();
	}

	public void setResponsibleParty(PartyDefinition responsibleParty)
			throws JmiException {
		// If this objects exists as super-class only
		if (this.superClassProxy == null) {
			throw new IllegalStateException(
					"This object is being used as a super-class proxy for another object."
							+ "  Do not call this operation directly.");
		}

		// Invoke superClassProxy
		superClassProxy.setResponsibleParty(responsibleParty);
	}

	public String getIdentifier() throws JmiException {
		// If this objects exists as super-class only
		if (this.superClassProxy == null) {
			throw new IllegalStateException(
					"This object is being used as a super-class proxy for another object."
							+ "  Do not call this operation directly.");
		}

		// Invoke superClassProxy
		return superClassProxy.getIdentifier();
	}

	public void setIdentifier(String identifier) throws JmiException {
		// If this objects exists as super-class only
		if (this.superClassProxy == null) {
			throw new IllegalStateException(
					"This object is being used as a super-class proxy for another object."
							+ "  Do not call this operation directly.");
		}

		// Invoke superClassProxy
		superClassProxy.setIdentifier(identifier);
	}

	// Property electronicService :
	// uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition[1]
	private Property electronicServiceMeta = null;
	private ElectronicServiceDefinition electronicService;

	/**
	 * Returns the stored link directly; it is null until set, and again after refDelete.
	 */
	public ElectronicServiceDefinition getElectronicService()
			throws JmiException {
		return this.electronicService;
	}

	public void setElectronicService(ElectronicServiceDefinition newValue)
			throws JmiException {
		// The previous reference is captured before anything changes, so the change event fired
		// below can report it.
		Object oldValue = this.electronicService;

		// If the value is being cleared
		if (newValue == null) {
			// If old value is set
			if (this.electronicService != null) {
				// Remove reverse reference
				ElectronicServiceDefinition other = this.electronicService;
				// The field is cleared before the reverse removal, so if that removal calls back
				// into this setter with null, the null check above finds no old value and the call
				// does nothing.
				this.electronicService = null;
				// The service's collection holds the outer object when this is a delegate, so that
				// is the reference removed.
				other.getFailureModes().remove(
						DELEGATOR == null ? this
								: (FailureModeDefinition) DELEGATOR);

				// Fire change event
				if (electronicServiceMeta != null) {
					// Example: clearing a link to service A fires the event with new value null
					// and old value A; if the link was already null, no event fires.
					firePropertyValueChanged(electronicServiceMeta, newValue,
							oldValue);
				}
			}
		}
		// Else if new value is different to old value
		else if (!newValue.equals(this.electronicService)) {
			// If old value is set
			ElectronicServiceDefinition other = this.electronicService;
			// An equal new value skips this branch entirely, with no event. Moving from service A
			// to B: this object is removed from A's failure modes, the field becomes B, it is
			// added to B's failure modes, and one event fires with B as new value and A as old.
			if (other != null) {
				// Remove reverse reference
				other.getFailureModes().remove(
						DELEGATOR == null ? this
								: (FailureModeDefinition) DELEGATOR);
			}

			// Set new value
			this.electronicService = newValue;

			// Add reverse reference
			if (!this.electronicService.getFailureModes().contains(
					DELEGATOR == null ? this
							: (FailureModeDefinition) DELEGATOR)) {
				// The field is set before this add, so a call back into the setter from B's
				// collection finds B already stored, the equals test holds and nothing repeats;
				// the contains guard also keeps the object from being added twice.
				this.electronicService.getFailureModes().add(
						DELEGATOR == null ? this
								: (FailureModeDefinition) DELEGATOR);
			}

			// Fire change event
			if (electronicServiceMeta != null) {
				firePropertyValueChanged(electronicServiceMeta, newValue,
						oldValue);
			}
		}
	}

	// findResponsibleParty() : 1 : ::slang::PartyDefinition

	private Operation findResponsiblePartyMeta = null;

	/**
	 * Returns the interpreter's result cast to PartyDefinition, and a null result is returned as
	 * null. Without operation metadata or a result expression, control falls through to the
	 * UnsupportedOperationException at the end.
	 */
	public PartyDefinition findResponsibleParty() {
		if (findResponsiblePartyMeta != null) {
			OclExpression resultExp = findResponsiblePartyMeta.getResult();
			if (resultExp != null) {
				// Lookup or instantiate evaluator.
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();

				// Lookup argument values.
				List arguments = new ArrayList(0);

				// JmiException and its subclasses pass through unchanged; any other failure,
				// including a ClassCastException from the result cast, is wrapped in a
				// RuntimeException whose message names the operation.
				try {

					// Evaluate the definition.
					Object result = interpreter.evaluate(
							findResponsiblePartyMeta, DELEGATOR != null ? DELEGATOR : this,
							arguments, getEMOFOCLInterpreterArgument());
					return (PartyDefinition) result;
				} catch (JmiException jMIE) {
					// Propagate meta-object exceptions
					throw jMIE;
				} catch (Exception e) {
					throw new RuntimeException(
							"Exception occurred interpreting OCL definition of findResponsibleParty() : ::slang::PartyDefinition: "
									+ ((e == null) ? "null" : e.getMessage()),
							e);
				}

			}
		}
		throw new UnsupportedOperationException("No implementation for: "
				+ "findResponsibleParty() : ::slang::PartyDefinition");
	}

	// sLAEvents() : 0..* : ::services::Event

	private Operation sLAEventsMeta = null;

	/**
	 * Takes no arguments, so the result depends only on the evaluation context, which is the outer
	 * object.
	 */
	public Set sLAEvents() {
		if (sLAEventsMeta != null) {
			OclExpression resultExp = sLAEventsMeta.getResult();
			if (resultExp != null) {
				// Lookup or instantiate evaluator.
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();

				// Lookup argument values.
				List arguments = new ArrayList(0);

				try {

					// Evaluate the definition.
					Object result = interpreter.evaluate(sLAEventsMeta,
							DELEGATOR != null ? DELEGATOR : this, arguments,
							getEMOFOCLInterpreterArgument());
					// The interpreter's collection is returned under a Set cast with no
					// conversion; a result of another collection type fails the cast and is
					// wrapped by the catch below.
					return (Set) result;
				} catch (JmiException jMIE) {
					// Propagate meta-object exceptions
					throw jMIE;
				} catch (Exception e) {
					throw new RuntimeException(
							"Exception occurred interpreting OCL definition of sLAEvents() : ::services::Event[0, *] unique: "
									+ ((e == null) ? "null" : e.getMessage()),
							e);
				}

			}
		}
		throw new UnsupportedOperationException(
				"No implementation for: sLAEvents() : ::services::Event[0, *] unique");
	}

	// services() : 0..* : ::slang::ServiceDefinition

	private Operation servicesMeta = null;

	/**
	 * Same pattern as sLAEvents, using the third bound operation.
	 */
	public Set services() {
		if (servicesMeta != null) {
			OclExpression resultExp = servicesMeta.getResult();
			if (resultExp != null) {
				// Lookup or instantiate evaluator.
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();

				// Lookup argument values.
				List arguments = new ArrayList(0);

				try {

					// Evaluate the definition.
					Object result = interpreter.evaluate(servicesMeta,
							DELEGATOR != null ? DELEGATOR : this, arguments,
							getEMOFOCLInterpreterArgument());
					return (Set) result;
				} catch (JmiException jMIE) {
					// Propagate meta-object exceptions
					throw jMIE;
				} catch (Exception e) {
					throw new RuntimeException(
							"Exception occurred interpreting OCL definition of services() : ::slang::ServiceDefinition[0, *] unique: "
									+ ((e == null) ? "null" : e.getMessage()),
							e);
				}

			}
		}
		throw new UnsupportedOperationException(
				"No implementation for: services() : ::slang::ServiceDefinition[0, *] unique");
	}

	// eventRelevant(event : ::services::Event) : 1 : ::types::Boolean

	private Operation eventRelevantMeta = null;

	/**
	 * The event is passed as the operation's only parameter; a null event is passed to the
	 * interpreter as given.
	 */
	public boolean eventRelevant(Event event) {
		if (eventRelevantMeta != null) {
			OclExpression resultExp = eventRelevantMeta.getResult();
			if (resultExp != null) {
				// Lookup or instantiate evaluator.
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();

				// Lookup argument values.
				List arguments = new ArrayList(1);

				// Add value of event
				{
					arguments.add(event);
				}

				try {

					// Evaluate the definition.
					Object result = interpreter.evaluate(eventRelevantMeta,
							DELEGATOR != null ? DELEGATOR : this, arguments,
							getEMOFOCLInterpreterArgument());
					try {
						// A null result unboxes with a NullPointerException, which is turned into
						// an UndefinedResultException. That exception then goes through the outer
						// catch clauses: rethrown as it is if it is a JmiException, wrapped
						// otherwise.
						return ((Boolean) result).booleanValue();
					} catch (NullPointerException nPR) {
						throw new UndefinedResultException(this,
								eventRelevantMeta, "Null result evaluating OCL");
					}
				} catch (JmiException jMIE) {
					// Propagate meta-object exceptions
					throw jMIE;
				} catch (Exception e) {
					throw new RuntimeException(
							"Exception occurred interpreting OCL definition of eventRelevant(event : ::services::Event) : ::types::Boolean: "
									+ ((e == null) ? "null" : e.getMessage()),
							e);
				}

			}
		}
		throw new UnsupportedOperationException(
				"No implementation for: eventRelevant(event : ::services::Event) : ::types::Boolean");
	}

	// evidenced(event : ::services::Event, evidence :
	// ::services::Evidence[0, *] unique) : 1 : ::types::Boolean

	private Operation evidencedMeta = null;

	public boolean evidenced(Event event, Set evidence) {
		if (evidencedMeta != null) {
			OclExpression resultExp = evidencedMeta.getResult();
			if (resultExp != null) {
				// Lookup or instantiate evaluator.
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();

				// Lookup argument values.
				List arguments = new ArrayList(2);

				// Add value of event
				{
					// Arguments are positional: event first, then evidence, matching the parameter
					// order in the operation signature. Swapping these two adds would bind each
					// value to the other parameter.
					arguments.add(event);
				}

				// Add value of evidence
				{
					arguments.add(evidence);
				}

				try {

					// Evaluate the definition.
					Object result = interpreter.evaluate(evidencedMeta,
							DELEGATOR != null ? DELEGATOR : this, arguments,
							getEMOFOCLInterpreterArgument());
					try {
						return ((Boolean) result).booleanValue();
					} catch (NullPointerException nPR) {
						throw new UndefinedResultException(this,
								evidencedMeta, "Null result evaluating OCL");
					}
				} catch (JmiException jMIE) {
					// Propagate meta-object exceptions
					throw jMIE;
				} catch (Exception e) {
					throw new RuntimeException(
							"Exception occurred interpreting OCL definition of evidenced(event : ::services::Event, evidence : ::services::Evidence[0, *] unique) : ::types::Boolean: "
									+ ((e == null) ? "null" : e.getMessage()),
							e);
				}

			}
		}
		throw new UnsupportedOperationException(
				"No implementation for: evidenced(event : ::services::Event, evidence : ::services::Evidence[0, *] unique) : ::types::Boolean");
	}

	// serviceUsageRecords(evidence : ::services::Evidence[0, *] unique) :
	// 0..* : ::services::es::ServiceUsageRecord

	private Operation serviceUsageRecordsMeta = null;

	/**
	 * The evidence set is passed as one collection-valued argument, not spread into its elements.
	 */
	public Set serviceUsageRecords(Set evidence) {
		if (serviceUsageRecordsMeta != null) {
			OclExpression resultExp = serviceUsageRecordsMeta.getResult();
			if (resultExp != null) {
				// Lookup or instantiate evaluator.
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();

				// Lookup argument values.
				List arguments = new ArrayList(1);

				// Add value of evidence
				{
					arguments.add(evidence);
				}

				try {

					// Evaluate the definition.
					Object result = interpreter.evaluate(serviceUsageRecordsMeta,
							DELEGATOR != null ? DELEGATOR : this, arguments,
							getEMOFOCLInterpreterArgument());
					return (Set) result;
				} catch (JmiException jMIE) {
					// Propagate meta-object exceptions
					throw jMIE;
				} catch (Exception e) {
					throw new RuntimeException(
							"Exception occurred interpreting OCL definition of serviceUsageRecords(evidence : ::services::Evidence[0, *] unique) : ::services::es::ServiceUsageRecord[0, *] unique: "
									+ ((e == null) ? "null" : e.getMessage()),
							e);
				}

			}
		}
		throw new UnsupportedOperationException(
				"No implementation for: serviceUsageRecords(evidence : ::services::Evidence[0, *] unique) : ::services::es::ServiceUsageRecord[0, *] unique");
	}

	// getFirstInstanceOf(agreed : ::services::Evidence[0, *] unique) :
	// 0..* : ::services::Evidence

	private Operation getFirstInstanceOfMeta = null;

	public Set getFirstInstanceOf(Set agreed) {
		if (getFirstInstanceOfMeta != null) {
			OclExpression resultExp = getFirstInstanceOfMeta.getResult();
			if (resultExp != null) {
				// Lookup or instantiate evaluator.
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();

				// Lookup argument values.
				List arguments = new ArrayList(1);

				// Add value of agreed
				{
					// Gives the whole agreed set to the OCL definition as a single argument; which
					// element counts as first is decided entirely by that definition.
					arguments.add(agreed);
				}

				try {

					// Evaluate the definition.
					Object result = interpreter.evaluate(getFirstInstanceOfMeta,
							DELEGATOR != null ? DELEGATOR : this, arguments,
							getEMOFOCLInterpreterArgument());
					return (Set) result;
				} catch (JmiException jMIE) {
					// Propagate meta-object exceptions
					throw jMIE;
				} catch (Exception e) {
					throw new RuntimeException(
							"Exception occurred interpreting OCL definition of getFirstInstanceOf(agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique: "
									+ ((e == null) ? "null" : e.getMessage()),
							e);
				}

			}
		}
		throw new UnsupportedOperationException(
				"No implementation for: getFirstInstanceOf(agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique");
	}

	// getNextInstanceAfter(prior : ::services::Evidence[0, *] unique, agreed
	// : ::services::Evidence[0, *] unique) : 0..* : ::services::Evidence

	private Operation getNextInstanceAfterMeta = null;

	public Set getNextInstanceAfter(Set prior, Set agreed) {
		if (getNextInstanceAfterMeta != null) {
			OclExpression resultExp = getNextInstanceAfterMeta.getResult();
			if (resultExp != null) {
				// Lookup or instantiate evaluator.
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();

				// Lookup argument values.
				List arguments = new ArrayList(2);

				// Add value of prior
				{
					// prior goes first and agreed second, in the order the signature declares
					// them.
					arguments.add(prior);
				}

				// Add value of agreed
				{
					arguments.add(agreed);
				}

				try {

					// Evaluate the definition.
					Object result = interpreter.evaluate(getNextInstanceAfterMeta,
							DELEGATOR != null ? DELEGATOR : this, arguments,
							getEMOFOCLInterpreterArgument());
					return (Set) result;
				} catch (JmiException jMIE) {
					// Propagate meta-object exceptions
					throw jMIE;
				} catch (Exception e) {
					throw new RuntimeException(
							"Exception occurred interpreting OCL definition of getNextInstanceAfter(prior : ::services::Evidence[0, *] unique, agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique: "
									+ ((e == null) ? "null" : e.getMessage()),
							e);
				}

			}
		}
		throw new UnsupportedOperationException(
				"No implementation for: getNextInstanceAfter(prior : ::services::Evidence[0, *] unique, agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique");
	}

	// getBehaviourTime(behaviour : ::services::Evidence[0, *] unique) : 1 :
	// ::types::Real

	private Operation getBehaviourTimeMeta = null;

	public double getBehaviourTime(Set behaviour) {
		if (getBehaviourTimeMeta != null) {
			OclExpression resultExp = getBehaviourTimeMeta.getResult();
			if (resultExp != null) {
				// Lookup or instantiate evaluator.
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();

				// Lookup argument values.
				List arguments = new ArrayList(1);

				// Add value of behaviour
				{
					arguments.add(behaviour);
				}

				try {

					// Evaluate the definition.
					Object result = interpreter.evaluate(getBehaviourTimeMeta,
							DELEGATOR != null ? DELEGATOR : this, arguments,
							getEMOFOCLInterpreterArgument());
					try {
						// The result must be exactly a Double; an Integer result, for example,
						// fails this cast and is wrapped in a RuntimeException, not converted.
						return ((Double) result).doubleValue();
					} catch (NullPointerException nPR) {
						throw new UndefinedResultException(this,
								getBehaviourTimeMeta, "Null result evaluating OCL");
					}
				} catch (JmiException jMIE) {
					// Propagate meta-object exceptions
					throw jMIE;
				} catch (Exception e) {
					throw new RuntimeException(
							"Exception occurred interpreting OCL definition of getBehaviourTime(behaviour : ::services::Evidence[0, *] unique) : ::types::Real: "
									+ ((e == null) ? "null" : e.getMessage()),
							e);
				}

			}
		}
		throw new UnsupportedOperationException(
				"No implementation for: getBehaviourTime(behaviour : ::services::Evidence[0, *] unique) : ::types::Real");
	}

	/**
	 * objectMap maps MOF ids to copies already made, so an object reached twice during one copy
	 * pass is copied only once and cycles come to an end.
	 */
	public ExtObject extDeepCopy(Map objectMap) {
		// Check if a copy has already been created.
		if (objectMap.containsKey(this.refMofId())) {
			return (FailureModeDefinition_Impl) objectMap.get(this
					.refMofId());
		}

		// Create new instance.
		FailureModeDefinition_Impl copy = (FailureModeDefinition_Impl) PROXY
				.refCreateInstance(null);
		// The copy is registered before any property is copied, so a path that leads back to this
		// object returns this copy instead of recursing without end.
		objectMap.put(this.refMofId(), copy);

		// Property with deep copy : electronicService

		if (this.getElectronicService() != null) {
			// Setting the copied service through the setter also adds the copy to that service's
			// failure modes, so both sides of the link stay consistent in the copied graph.
			copy
					.setElectronicService((ElectronicServiceDefinition) ((ElectronicServiceDefinition) this
							.getElectronicService()).extDeepCopy(objectMap));
		}

		// Inherited features, held by the ServiceBehaviourDefinition delegate.
		copy.setIdentifier(this.getIdentifier());
		// The inherited getters here throw IllegalStateException if this object has no delegate,
		// and the setters do the same on the copy, so a deep copy needs both objects to own a
		// delegate.
		copy.setDescription(this.getDescription());
		if (this.getSLA() != null) {
			copy.setSLA((SLA) this.getSLA().extDeepCopy(objectMap));
		}
		if (this.getResponsibleParty() != null) {
			copy.setResponsibleParty((PartyDefinition) this.getResponsibleParty().extDeepCopy(objectMap));
		}
		// Restrictions are added one by one into the copy's own set, each deep-copied through the
		// same objectMap.
		for (Iterator it = this.getBehaviourRestrictions().iterator(); it.hasNext();) {
			copy.getBehaviourRestrictions().add(((ExtObject) it.next()).extDeepCopy(objectMap));
		}

		return copy;
	}

	/**
	 * Cached hash value, where -1 marks "not yet computed".
	 */
	private int hashCode = -1;

	public int extValueHash() {

		if (hashCode != -1) {
			// Return cached hash value.
			return hashCode;
		}

		// Use a string builder to accumulate dump string.
		StringBuilder dump = new StringBuilder();

		StringBuilder newDump = new StringBuilder();

		// Use hash codes to dump values.
		newDump.append(dump.toString().hashCode());
		dump = newDump;

		// No property is written into the dump string, so the result is the same for every
		// instance; this agrees with extEquals, which treats any two FailureModeDefinitions as
		// equal.
		return (dump.toString().hashCode());
	}

	public boolean extEquals(ExtObject extObject) {
		if (extObject == null) {
			return false;
		}
		// If cast to interface fails, values are not equal.
		if (!(extObject instanceof FailureModeDefinition)) {
			return false;
		}

		FailureModeDefinition other = (FailureModeDefinition) extObject;

		// If object equals other, values are equal.
		if (other.equals(this)) {
			// Equality by equals() is checked first; after that no fields are compared, and any
			// FailureModeDefinition is reported as equal.
			return true;
		}

		boolean equal = true;

		// No values are compared, so objects are value wise equal
		return true;
	}

	public Object extVisit(ExtVisitor visitor, Object argument) throws Exception {
		// Visiting is refused for every instance, whatever the visitor or argument.
		throw new UnsupportedOperationException("Cannot visit delegate");
	}

	public String toString() {
		// Shows only the metaclass path and the MOF id, not the electronicService link or any
		// inherited value.
		return "::slang::es::FailureModeDefinition : " + this.refMofId();
	}

}
