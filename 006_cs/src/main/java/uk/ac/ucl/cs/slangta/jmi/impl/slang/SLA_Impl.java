/*
 * Implements the SLA model element as a JMI object with six multi-valued references: parties,
 * services, penalties, administration clauses, auxiliary clauses and events. Each reference is
 * held in an OCL-aware collection whose add and remove keep the element's back-pointer and
 * composite in step and fire property events. The inherited identifier and description live in a
 * separate Definition delegate created in the constructor, and their accessors forward to it. When
 * an external metamodel is present, the constructor binds one Property per collection, and those
 * Properties drive event firing and constraint checks. Deletion, deep copy, value hashing and
 * equality walk the same collections, with events handled as plain references rather than owned
 * parts.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;

import uk.ac.ucl.cs.emofocl.jmi.EMOFOCLUtilities;
import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.extensions.Specification;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionKindEnum;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OrderedSet;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.SLAngVisitor;
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause;
import uk.ac.ucl.cs.slangta.jmi.slang.AuxiliaryClause;
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.ServiceDefinition;

/**
 * An SLA object either stands alone, with DELEGATOR null, or serves as the SLA part of a subclass
 * object, with DELEGATOR set to that outer object; wherever an owner is handed out, the outer
 * object is used when one exists.
 */
public class SLA_Impl extends ExtObjectImpl implements SLA {

	/**
	 * Holds the Definition delegate that stores identifier and description; it stays null when the
	 * superClasses set already held the Definition class proxy at construction.
	 */
	private Definition_Impl superClassProxy;

	/**
	 * Each *Meta field stays null when no external metamodel is present, and every event firing
	 * and OCL collection type lookup is skipped in that case.
	 */
	private Property partiesMeta = null;

	private Set parties;

	private Property servicesMeta = null;

	private Set services;

	private Property penaltiesMeta = null;

	private Set penalties;

	private Property administrationClausesMeta = null;

	private OrderedSet administrationClauses;

	private Property auxiliaryClausesMeta = null;

	private OrderedSet auxiliaryClauses;

	private Property eventsMeta = null;

	private Set events;

	/**
	 * The value -1 marks that no cached hash is held, so extValueHash computes the hash afresh.
	 */
	private int hashCode = -1;

	/**
	 * Creates a new <code>SLA</code> object, together with a delegate for its
	 * 'Definition' super class unless one is already in
	 * <code>superClasses</code>.
	 */
	public SLA_Impl(RefPackageImpl immediatePackage, RefObject metaObject,
			RefClassImpl proxy, RefObject delegator, java.util.Set superClasses) {
		super(immediatePackage, metaObject, proxy);
		// DELEGATOR must be set before the Definition delegate is created below, because the
		// delegate receives the outer object, or this one, as its own delegator.
		DELEGATOR = delegator;

		Definition_ClassImpl superProxy = (Definition_ClassImpl) IMMEDIATE_PACKAGE
				.refClass("Definition");
		// The shared superClasses set lets several classes in one hierarchy create only one
		// Definition delegate; a class that finds Definition already present creates none, and its
		// identifier and description accessors then throw.
		if (!superClasses.contains(superProxy)) {
			superClasses.add(superProxy);
			superClassProxy = (Definition_Impl) superProxy.createDelegate(
					DELEGATOR == null ? this : DELEGATOR, superClasses);
		}

		if (META_OBJECT != null) { // external meta model is present
			MOFClass metaClass = (MOFClass) META_OBJECT;
			Collection properties = metaClass.getOwnedAttribute();
			// Exactly six owned attributes are required: a missing metamodel attribute list, or
			// five or seven entries, fails construction here rather than leaving some Meta field
			// unbound.
			if (properties == null || properties.size() != 6) {
				throw new RuntimeException(
						"6 properties expected but not found in metamodel: SLA");
			} else {
				// properties are taken in the order the metamodel lists them
				Iterator it = properties.iterator();
				// The Properties are bound purely by position, so a metamodel listing the same six
				// attributes in another order would attach each Property, and its events and
				// checks, to the wrong collection without any error.
				partiesMeta = (Property) it.next();
				servicesMeta = (Property) it.next();
				penaltiesMeta = (Property) it.next();
				administrationClausesMeta = (Property) it.next();
				auxiliaryClausesMeta = (Property) it.next();
				eventsMeta = (Property) it.next();
			}
		}

		// Create the 'parties' collection
		parties = new Set(
				"parties",
				partiesMeta == null ? null
						: EMOFOCLUtilities.getCollectionType(
								(Specification) (partiesMeta
										.refOutermostComposite()),
								CollectionKindEnum.SET, partiesMeta.getType()),
				2, -1) {
			public boolean add(Object o) {

				// The type check runs before the element is stored, so a wrong element type leaves
				// the collection and the element untouched and raises IllegalArgumentException.
				if (!(o instanceof PartyDefinition)) {
					throw new IllegalArgumentException(
							"Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition");
				}

				// A duplicate makes super.add return false, so the back-pointer, composite and
				// event are touched only for an element that is really new.
				if (super.add(o)) {

					((PartyDefinition) o).setSLA(DELEGATOR == null ? SLA_Impl.this
							: (SLA) DELEGATOR);
					((ExtObjectImpl) o)
							.extSetImmediateComposite(DELEGATOR == null ? SLA_Impl.this
									: (RefObject) DELEGATOR);
					if (partiesMeta != null) {
						firePropertyValueAdded(partiesMeta, o);
					}
					return true;
				} else {
					return false;
				}
			}

			public boolean remove(Object o) {

				// The element is unlinked only if the removal succeeded and it is no longer
				// present; removing an absent element returns false and leaves its SLA and
				// composite as they were.
				if (super.remove(o) && !contains(o)) {
					((PartyDefinition) o).setSLA(null);
					((ExtObjectImpl) o).extSetImmediateComposite(null);
					if (partiesMeta != null) {
						firePropertyValueRemoved(partiesMeta, o);
					}
					return true;
				} else {
					return false;
				}
			}
		};

		// Create the 'services' collection
		services = new Set(
				"services",
				servicesMeta == null ? null
						: EMOFOCLUtilities.getCollectionType(
								(Specification) (servicesMeta
										.refOutermostComposite()),
								CollectionKindEnum.SET, servicesMeta.getType()),
				1, -1) {

			public boolean add(Object o) {

				// The services collection follows the same pattern as parties: type check, then
				// store, then set the element's SLA and composite to the outer object, then fire
				// the event.
				if (!(o instanceof ServiceDefinition)) {
					throw new IllegalArgumentException(
							"Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.ServiceDefinition");
				}

				if (super.add(o)) {

					((ServiceDefinition) o)
							.setSLA(DELEGATOR == null ? SLA_Impl.this
									: (SLA) DELEGATOR);
					((ExtObjectImpl) o)
							.extSetImmediateComposite(DELEGATOR == null ? SLA_Impl.this
									: (RefObject) DELEGATOR);
					if (servicesMeta != null)
						firePropertyValueAdded(servicesMeta, o);
					return true;
				} else {
					return false;
				}
			}

			public boolean remove(Object o) {

				if (super.remove(o) && !contains(o)) {
					((ServiceDefinition) o).setSLA(null);
					((ExtObjectImpl) o).extSetImmediateComposite(null);
					if (servicesMeta != null)
						firePropertyValueRemoved(servicesMeta, o);
					return true;
				} else {
					return false;
				}
			}
		};

		// Create the 'penalties' collection
		penalties = new Set(
				"penalties",
				penaltiesMeta == null ? null
						: EMOFOCLUtilities.getCollectionType(
								(Specification) (penaltiesMeta
										.refOutermostComposite()),
								CollectionKindEnum.SET, penaltiesMeta.getType()),
				0, -1) {

			public boolean add(Object o) {

				// As with the other owned collections, a PenaltyDefinition that is already present
				// is not linked again and fires no second event.
				if (!(o instanceof PenaltyDefinition)) {
					throw new IllegalArgumentException(
							"Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition");
				}

				if (super.add(o)) {

					((PenaltyDefinition) o).setSLA(DELEGATOR == null ? SLA_Impl.this
							: (SLA) DELEGATOR);
					((ExtObjectImpl) o)
							.extSetImmediateComposite(DELEGATOR == null ? SLA_Impl.this
									: (RefObject) DELEGATOR);
					if (penaltiesMeta != null)
						firePropertyValueAdded(penaltiesMeta, o);
					return true;
				} else {
					return false;
				}
			}

			public boolean remove(Object o) {

				if (super.remove(o) && !contains(o)) {
					((PenaltyDefinition) o).setSLA(null);
					((ExtObjectImpl) o).extSetImmediateComposite(null);
					if (penaltiesMeta != null)
						firePropertyValueRemoved(penaltiesMeta, o);
					return true;
				} else {
					return false;
				}
			}
		};

		// Create the 'administrationClauses' collection
		administrationClauses = new OrderedSet(
				"administrationClauses",
				administrationClausesMeta == null ? null
						: EMOFOCLUtilities.getCollectionType(
								(Specification) (administrationClausesMeta
										.refOutermostComposite()),
								CollectionKindEnum.ORDERED_SET,
								administrationClausesMeta.getType()), 0, -1) {

			public boolean add(Object o) {

				// Administration clauses are kept in an OrderedSet, so insertion order is
				// preserved, while the add and remove rules match those of the unordered sets.
				if (!(o instanceof AdministrationClause)) {
					throw new IllegalArgumentException(
							"Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause");
				}

				if (super.add(o)) {

					((AdministrationClause) o)
							.setSLA(DELEGATOR == null ? SLA_Impl.this
									: (SLA) DELEGATOR);
					((ExtObjectImpl) o)
							.extSetImmediateComposite(DELEGATOR == null ? SLA_Impl.this
									: (RefObject) DELEGATOR);
					if (administrationClausesMeta != null)
						firePropertyValueAdded(administrationClausesMeta, o);
					return true;
				} else {
					return false;
				}
			}

			public boolean remove(Object o) {

				if (super.remove(o) && !contains(o)) {
					((AdministrationClause) o).setSLA(null);
					((ExtObjectImpl) o).extSetImmediateComposite(null);
					if (administrationClausesMeta != null)
						firePropertyValueRemoved(administrationClausesMeta, o);
					return true;
				} else {
					return false;
				}
			}
		};

		// Create the 'auxiliaryClauses' collection
		auxiliaryClauses = new OrderedSet(
				"auxiliaryClauses",
				auxiliaryClausesMeta == null ? null
						: EMOFOCLUtilities.getCollectionType(
								(Specification) (auxiliaryClausesMeta
										.refOutermostComposite()),
								CollectionKindEnum.ORDERED_SET,
								auxiliaryClausesMeta.getType()), 0, -1) {

			public boolean add(Object o) {

				// Auxiliary clauses also use an OrderedSet, with the same type check, linking and
				// event rules as the administration clauses.
				if (!(o instanceof AuxiliaryClause)) {
					throw new IllegalArgumentException(
							"Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.AuxiliaryClause");
				}

				if (super.add(o)) {

					((AuxiliaryClause) o)
							.setSLA(DELEGATOR == null ? SLA_Impl.this
									: (SLA) DELEGATOR);
					((ExtObjectImpl) o)
							.extSetImmediateComposite(DELEGATOR == null ? SLA_Impl.this
									: (RefObject) DELEGATOR);
					if (auxiliaryClausesMeta != null)
						firePropertyValueAdded(auxiliaryClausesMeta, o);
					return true;
				} else {
					return false;
				}
			}

			public boolean remove(Object o) {

				if (super.remove(o) && !contains(o)) {
					((AuxiliaryClause) o).setSLA(null);
					((ExtObjectImpl) o).extSetImmediateComposite(null);
					if (auxiliaryClausesMeta != null)
						firePropertyValueRemoved(auxiliaryClausesMeta, o);
					return true;
				} else {
					return false;
				}
			}
		};

		// Create the 'events' collection
		events = new Set(
				"events",
				eventsMeta == null ? null : EMOFOCLUtilities.getCollectionType(
						(Specification) (eventsMeta.refOutermostComposite()),
						CollectionKindEnum.SET, eventsMeta.getType()), 0, -1) {

			public boolean add(Object o) {

				// Events are checked for type only; unlike the owned collections, adding an event
				// sets neither a back-pointer nor a composite on it.
				if (!(o instanceof Event)) {
					throw new IllegalArgumentException(
							"Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.Event");
				}

				if (super.add(o)) {

					// No manual synchronization needed here (unidirectional
					// association)
					if (eventsMeta != null)
						firePropertyValueAdded(eventsMeta, o);
					return true;
				} else {
					return false;
				}
			}

			public boolean remove(Object o) {

				if (super.remove(o) && !contains(o)) {

					// No manual synchronization needed here (unidirectional
					// association)
					if (eventsMeta != null)
						firePropertyValueRemoved(eventsMeta, o);
					return true;
				} else {
					return false;
				}
			}
		};

		// The reflective getter and setter maps are built only for a standalone object; a delegate
		// answers through its outer object instead.
		if (DELEGATOR == null) { // this object is not a super-class delegate

			// create meta-reflective accessor methods
			Method[] methods = this.getClass().getMethods(); // lookup public
																// methods
			HashMap methodMap = new HashMap(methods.length);
			// The map keeps one Method per name, so later lookups by name such as getDescription
			// return just that entry.
			for (int n = 0; n < methods.length; n++)
				methodMap.put(methods[n].getName(), methods[n]);
			getters = new HashMap(8);
			setters = new HashMap(8);
			setterTargets = new HashMap(8);

			// For the scalar Definition attributes, the setter target is this object, whose
			// setters forward to the Definition delegate.
			getters.put("description", methodMap.get("getDescription"));
			setters.put("description", methodMap.get("setDescription"));
			setterTargets.put("description", this);

			getters.put("identifier", methodMap.get("getIdentifier"));
			setters.put("identifier", methodMap.get("setIdentifier"));
			setterTargets.put("identifier", this);

			// collection-valued properties are set by adding to the collection
			Method method;

			getters.put("events", methodMap.get("getEvents"));
			// For collection-valued properties, the reflective "setter" is the collection's own
			// add(Object), with the collection itself as target; setting such a property adds one
			// element and runs the linking logic above.
			try {
				method = getEvents().getClass().getMethod("add", Object.class);
				setters.put("events",
						(method != null) ? method : methodMap.get("setEvents"));
			} catch (NoSuchMethodException e) {
				// A missing add method is turned into an unchecked exception, so construction
				// fails instead of leaving a property without a setter.
				throw new RuntimeException(e);
			}
			setterTargets.put("events", getEvents());

			getters.put("auxiliaryClauses",
					methodMap.get("getAuxiliaryClauses"));
			try {
				// The method is looked up on the runtime class of the collection, which is the
				// anonymous subclass with the overridden add.
				method = getAuxiliaryClauses().getClass().getMethod("add",
						Object.class);
				setters.put("auxiliaryClauses",
						(method != null) ? method : methodMap
								.get("setAuxiliaryClauses"));
			} catch (NoSuchMethodException e) {
				throw new RuntimeException(e);
			}
			setterTargets.put("auxiliaryClauses", getAuxiliaryClauses());

			getters.put("administrationClauses",
					methodMap.get("getAdministrationClauses"));
			try {
				method = getAdministrationClauses().getClass().getMethod("add",
						Object.class);
				setters.put("administrationClauses",
						(method != null) ? method : methodMap
								.get("setAdministrationClauses"));
			} catch (NoSuchMethodException e) {
				throw new RuntimeException(e);
			}
			setterTargets.put("administrationClauses",
					getAdministrationClauses());

			getters.put("penalties", methodMap.get("getPenalties"));
			try {
				method = getPenalties().getClass().getMethod("add",
						Object.class);
				setters.put("penalties",
						(method != null) ? method : methodMap
								.get("setPenalties"));
			} catch (NoSuchMethodException e) {
				throw new RuntimeException(e);
			}
			setterTargets.put("penalties", getPenalties());

			getters.put("services", methodMap.get("getServices"));
			try {
				method = getServices().getClass().getMethod("add",
						Object.class);
				setters.put("services",
						(method != null) ? method : methodMap
								.get("setServices"));
			} catch (NoSuchMethodException e) {
				throw new RuntimeException(e);
			}
			setterTargets.put("services", getServices());

			getters.put("parties", methodMap.get("getParties"));
			try {
				method = getParties().getClass().getMethod("add",
						Object.class);
				setters.put("parties",
						(method != null) ? method : methodMap.get("setParties"));
			} catch (NoSuchMethodException e) {
				throw new RuntimeException(e);
			}
			setterTargets.put("parties", getParties());

		}
	}

	/**
	 * Deletes this object together with its composed parts and clears its
	 * events
	 */
	public void refDelete() {
		// Each owned collection is copied into an array before its elements are deleted, so the
		// loop is unaffected if deleting an element changes the live collection.
		Collection partiesValue = getParties();
		if (partiesValue != null) {
			RefObject[] elements = (RefObject[]) partiesValue
					.toArray(new RefObject[partiesValue.size()]);
			for (int n = 0; n < elements.length; n++) {
				elements[n].refDelete();
			}
		}
		Collection servicesValue = getServices();
		if (servicesValue != null) {
			RefObject[] elements = (RefObject[]) servicesValue
					.toArray(new RefObject[servicesValue.size()]);
			for (int n = 0; n < elements.length; n++) {
				elements[n].refDelete();
			}
		}
		Collection penaltiesValue = getPenalties();
		if (penaltiesValue != null) {
			RefObject[] elements = (RefObject[]) penaltiesValue
					.toArray(new RefObject[penaltiesValue.size()]);
			for (int n = 0; n < elements.length; n++) {
				elements[n].refDelete();
			}
		}
		Collection administrationClausesValue = getAdministrationClauses();
		if (administrationClausesValue != null) {
			RefObject[] elements = (RefObject[]) administrationClausesValue
					.toArray(new RefObject[administrationClausesValue.size()]);
			for (int n = 0; n < elements.length; n++) {
				elements[n].refDelete();
			}
		}
		Collection auxiliaryClausesValue = getAuxiliaryClauses();
		if (auxiliaryClausesValue != null) {
			RefObject[] elements = (RefObject[]) auxiliaryClausesValue
					.toArray(new RefObject[auxiliaryClausesValue.size()]);
			for (int n = 0; n < elements.length; n++) {
				elements[n].refDelete();
			}
		}
		// Events are only referenced, not owned, so they are cleared from this object rather than
		// deleted.
		getEvents().clear();

		// The owned parts and events are handled before the Definition delegate and then this
		// object itself are deleted.
		if (superClassProxy != null) {
			superClassProxy.refDelete();
		}

		super.refDelete();
	}

	/**
	 * Verify the constraints of the super class, of the referenced collections
	 * and the invariants of this class
	 * 
	 * @param deep
	 *            passed on to the super class and the composed collections
	 * @return the violations found, or null if there are none
	 */
	public Collection refVerifyConstraints(boolean deep) {

		// Violations from every source are gathered into one list, so a failure in one collection
		// does not stop the checks of the others.
		ArrayList allErrors = new ArrayList();

		if (superClassProxy != null) {
			Collection superErrors = superClassProxy.refVerifyConstraints(deep);
			if (superErrors != null) {
				allErrors.addAll(superErrors);
			}
		}

		// Collection checks receive the outer object, if any, as owner, together with the bound
		// Property, which is null when there is no metamodel.
		Collection partiesErrors = ((OCLCollection) getParties())
				.refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this,
						partiesMeta, deep);
		if (partiesErrors != null) {
			allErrors.addAll(partiesErrors);
		}

		Collection servicesErrors = ((OCLCollection) getServices())
				.refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this,
						servicesMeta, deep);
		if (servicesErrors != null) {
			allErrors.addAll(servicesErrors);
		}

		Collection penaltiesErrors = ((OCLCollection) getPenalties())
				.refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this,
						penaltiesMeta, deep);
		if (penaltiesErrors != null) {
			allErrors.addAll(penaltiesErrors);
		}

		Collection administrationClausesErrors = ((OCLCollection) getAdministrationClauses())
				.refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this,
						administrationClausesMeta, deep);
		if (administrationClausesErrors != null) {
			allErrors.addAll(administrationClausesErrors);
		}

		Collection auxiliaryClausesErrors = ((OCLCollection) getAuxiliaryClauses())
				.refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this,
						auxiliaryClausesMeta, deep);
		if (auxiliaryClausesErrors != null) {
			allErrors.addAll(auxiliaryClausesErrors);
		}

		// Events are always checked with deep set to false, since they are referenced rather than
		// composed here, so their own contents are not checked from this object.
		Collection eventsErrors = ((OCLCollection) getEvents())
				.refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this,
						eventsMeta, false);
		if (eventsErrors != null) {
			allErrors.addAll(eventsErrors);
		}

		if (META_OBJECT != null) { // external meta model is present

			MOFClass type = (MOFClass) META_OBJECT;
			Collection invariants = type.getInvariant();
			if (invariants != null) {
				Iterator it = invariants.iterator();
				while (it.hasNext()) {
					OclExpression invariant = (OclExpression) it.next();
					// Each invariant is evaluated against the outer object if one exists, so OCL
					// navigation sees the full subclass object.
					EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
					try {
						Boolean result = (Boolean) interpreter.evaluate(
								invariant, DELEGATOR != null ? DELEGATOR : this,
								getEMOFOCLInterpreterArgument());
						// A null result stands for OCL undefined and is reported separately from a
						// false result, so the two cases produce different messages.
						if (result == null) {
							allErrors
									.add(new ConstraintViolationException(
											this,
											type,
											"Invariant evaluated to OCLUndefined on object: "
													+ refMofId()
													+ " of Java type '"
													+ (DELEGATOR != null ? DELEGATOR
															: this).getClass()
															.getCanonicalName()
													+ "': "
													+ invariant.getName()));
						} else if (result.booleanValue() == false) {
							allErrors
									.add(new ConstraintViolationException(
											this,
											type,
											"Invariant violated on object: "
													+ refMofId()
													+ " of Java type '"
													+ (DELEGATOR != null ? DELEGATOR
															: this).getClass()
															.getCanonicalName()
													+ "': "
													+ invariant.getName()));
						}
					} catch (IllegalArgumentException iAE) {
						// Evaluation failures, including a result that is not Boolean, are
						// recorded as entries in the list instead of being thrown, and the loop
						// goes on to the next invariant.
						allErrors.add(iAE);
					} catch (ClassCastException cCE) {
						allErrors.add(cCE);
					} catch (Exception e) {
						allErrors.add(e);
					}
				}
			}
		}

		// Callers must expect null rather than an empty collection when nothing was found.
		return allErrors.isEmpty() ? null : allErrors;
	}

	/**
	 * Retrieve value of attribute 'description'
	 */
	public String getDescription() throws JmiException {
		// superClassProxy is null only when an enclosing object already created the Definition
		// delegate, so the attribute must be read through that enclosing object.
		if (superClassProxy == null) {
			throw new IllegalStateException(
					"This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
		return superClassProxy.getDescription();
	}

	/**
	 * Modify the value of attribute 'description'
	 * 
	 * @param description
	 *            the new value for the attribute
	 */
	public void setDescription(String description) throws JmiException {
		if (superClassProxy == null) {
			throw new IllegalStateException(
					"This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
		// The value is stored only in the delegate; this object keeps no copy of it.
		superClassProxy.setDescription(description);
	}

	/**
	 * Retrieve value of attribute 'identifier'
	 */
	public String getIdentifier() throws JmiException {
		if (superClassProxy == null) {
			throw new IllegalStateException(
					"This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
		return superClassProxy.getIdentifier();
	}

	/**
	 * Modify the value of attribute 'identifier'
	 * 
	 * @param identifier
	 *            the new value for the attribute
	 */
	public void setIdentifier(String identifier) throws JmiException {
		if (superClassProxy == null) {
			throw new IllegalStateException(
					"This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
		superClassProxy.setIdentifier(identifier);
	}

	/**
	 * Retrieve values for reference 'parties'.
	 * 
	 * @return java.util.Set Collection of PartyDefinition objects
	 */
	public java.util.Set getParties() throws JmiException {
		// The live collection is returned, so callers who add or remove through it get the type
		// check, linking and events of the overrides above.
		return parties;
	}

	/**
	 * Retrieve values for reference 'services'.
	 * 
	 * @return java.util.Set Collection of ServiceDefinition objects
	 */
	public java.util.Set getServices() throws JmiException {
		return services;
	}

	/**
	 * Retrieve values for reference 'penalties'.
	 * 
	 * @return java.util.Set Collection of PenaltyDefinition objects
	 */
	public java.util.Set getPenalties() throws JmiException {
		return penalties;
	}

	/**
	 * Retrieve values for reference 'administrationClauses'.
	 * 
	 * @return java.util.Collection Ordered set of AdministrationClause objects
	 */
	public java.util.Collection getAdministrationClauses() throws JmiException {
		// Returned as a Collection, although the object is an OrderedSet that preserves insertion
		// order.
		return administrationClauses;
	}

	/**
	 * Retrieve values for reference 'auxiliaryClauses'.
	 * 
	 * @return java.util.Collection Ordered set of AuxiliaryClause objects
	 */
	public java.util.Collection getAuxiliaryClauses() throws JmiException {
		return auxiliaryClauses;
	}

	/**
	 * Retrieve values for reference 'events'.
	 * 
	 * @return java.util.Set Collection of Event objects
	 */
	public java.util.Set getEvents() throws JmiException {
		return events;
	}

	// Methods inherited from ExtObject

	/**
	 * Get a deep copy of this object
	 * 
	 * @return A deep copy of this object
	 */
	public ExtObject extDeepCopy(Map objectMap) {
		// Copies are registered by MOF id before the children are copied, so a child that leads
		// back to this SLA gets the copy already in the map instead of recursing again; a second
		// call with the same map returns the same copy.
		if (objectMap.containsKey(refMofId())) {
			return (SLA_Impl) objectMap.get(refMofId());
		}
		// A fresh instance is created through the class proxy, so it gets its own collections and
		// its own Definition delegate.
		SLA_Impl copy = (SLA_Impl) PROXY.refCreateInstance(null);
		objectMap.put(refMofId(), copy);
		Collection partiesValue = getParties();
		if (partiesValue != null) {
			for (Iterator it = partiesValue.iterator(); it.hasNext();) {
				ExtObject element = (ExtObject) it.next();
				// Adding each copied child through the copy's collection runs the overridden add,
				// which points the child copy's SLA and composite at the new SLA.
				copy.getParties().add(element.extDeepCopy(objectMap));
			}
		}
		Collection servicesValue = getServices();
		if (servicesValue != null) {
			for (Iterator it = servicesValue.iterator(); it.hasNext();) {
				ExtObject element = (ExtObject) it.next();
				copy.getServices().add(element.extDeepCopy(objectMap));
			}
		}
		Collection penaltiesValue = getPenalties();
		if (penaltiesValue != null) {
			for (Iterator it = penaltiesValue.iterator(); it.hasNext();) {
				ExtObject element = (ExtObject) it.next();
				copy.getPenalties().add(element.extDeepCopy(objectMap));
			}
		}
		Collection administrationClausesValue = getAdministrationClauses();
		if (administrationClausesValue != null) {
			for (Iterator it = administrationClausesValue.iterator(); it
					.hasNext();) {
				ExtObject element = (ExtObject) it.next();
				copy.getAdministrationClauses().add(
						element.extDeepCopy(objectMap));
			}
		}
		Collection auxiliaryClausesValue = getAuxiliaryClauses();
		if (auxiliaryClausesValue != null) {
			for (Iterator it = auxiliaryClausesValue.iterator(); it.hasNext();) {
				ExtObject element = (ExtObject) it.next();
				copy.getAuxiliaryClauses()
						.add(element.extDeepCopy(objectMap));
			}
		}
		Collection eventsValue = getEvents();
		if (eventsValue != null) {
			for (Iterator it = eventsValue.iterator(); it.hasNext();) {
				ExtObject element = (ExtObject) it.next();
				// Events are copied deeply as well, although here they are referenced rather than
				// owned.
				copy.getEvents().add(element.extDeepCopy(objectMap));
			}
		}
		// Inherited Definition attributes, held by the Definition delegate.
		copy.setIdentifier(getIdentifier());
		copy.setDescription(getDescription());
		return (ExtObject) copy;
	}

	/**
	 * Return a hash code computed from the composed collections; the events
	 * are not included.
	 * 
	 * @return A hash code
	 */
	public int extValueHash() {
		if (hashCode != -1)
			return hashCode;
		// The hash is chained: each step appends one collection's hash to the decimal string of
		// the previous result and rehashes. For example, if parties gave 123, the string "123"
		// hashes to 49*961 + 50*31 + 51 = 48690, and the services hash is then appended to
		// "48690".
		StringBuilder sb = new StringBuilder();
		OCLCollection partiesComponents = (OCLCollection) getParties();
		sb.append(partiesComponents.extHashValue());
		sb = new StringBuilder().append(sb.toString().hashCode());
		OCLCollection servicesComponents = (OCLCollection) getServices();
		sb.append(servicesComponents.extHashValue());
		sb = new StringBuilder().append(sb.toString().hashCode());
		OCLCollection penaltiesComponents = (OCLCollection) getPenalties();
		sb.append(penaltiesComponents.extHashValue());
		sb = new StringBuilder().append(sb.toString().hashCode());
		OCLCollection administrationClausesComponents = (OCLCollection) getAdministrationClauses();
		sb.append(administrationClausesComponents.extHashValue());
		sb = new StringBuilder().append(sb.toString().hashCode());
		OCLCollection auxiliaryClausesComponents = (OCLCollection) getAuxiliaryClauses();
		sb.append(auxiliaryClausesComponents.extHashValue());
		// Only the five collections up to the auxiliary clauses feed the chain; events, identifier
		// and description do not.
		sb = new StringBuilder().append(sb.toString().hashCode());
		sb = new StringBuilder().append(sb.toString().hashCode());
		return sb.toString().hashCode();
	}

	/**
	 * Compare the value of this object with another JMI object. The events
	 * are not compared.
	 * 
	 * @return True if the composed collections are equal.
	 */
	public boolean extEquals(ExtObject extObject) {
		if (extObject == null)
			return false;
		// Any SLA implementation is accepted, since the comparison below uses only the interface
		// getters.
		if (!(extObject instanceof SLA))
			return false;
		SLA other = (SLA) extObject;

		// an object is always equal to itself
		if (other.equals(this))
			return true;

		boolean equal = true;
		// Collections are compared in a fixed order, and the method returns false at the first one
		// that differs without looking at the rest.
		OCLCollection partiesComponents = (OCLCollection) getParties();
		OCLCollection otherPartiesComponents = (OCLCollection) other
				.getParties();
		equal &= partiesComponents.extEquals(otherPartiesComponents);
		if (!equal)
			return false;
		OCLCollection servicesComponents = (OCLCollection) getServices();
		OCLCollection otherServicesComponents = (OCLCollection) other
				.getServices();
		equal &= servicesComponents.extEquals(otherServicesComponents);
		if (!equal)
			return false;
		OCLCollection penaltiesComponents = (OCLCollection) getPenalties();
		OCLCollection otherPenaltiesComponents = (OCLCollection) other
				.getPenalties();
		equal &= penaltiesComponents.extEquals(otherPenaltiesComponents);
		if (!equal)
			return false;
		OCLCollection administrationClausesComponents = (OCLCollection) getAdministrationClauses();
		OCLCollection otherAdministrationClausesComponents = (OCLCollection) other
				.getAdministrationClauses();
		equal &= administrationClausesComponents
				.extEquals(otherAdministrationClausesComponents);
		if (!equal)
			return false;
		OCLCollection auxiliaryClausesComponents = (OCLCollection) getAuxiliaryClauses();
		OCLCollection otherAuxiliaryClausesComponents = (OCLCollection) other
				.getAuxiliaryClauses();
		equal &= auxiliaryClausesComponents
				.extEquals(otherAuxiliaryClausesComponents);
		if (!equal)
			return false;
		// Reaching here means all five compared collections are equal; identifier, description and
		// events are not compared.
		return true;
	}

	/**
	 * Performs an extended visitor operation by passing this object to the
	 * visitor.
	 * 
	 * @param visitor
	 *            object implementing SLAngVisitor
	 * @return Result of visit operation
	 * @throws Exception
	 *             Forwards visitor exceptions
	 */
	public Object extVisit(ExtVisitor visitor, Object argument)
			throws Exception {
		// Only SLAng visitors are accepted, because dispatch needs their visit overload for SLA.
		if (!(visitor instanceof SLAngVisitor)) {
			throw new IllegalArgumentException(
					"Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
		}
		// This object, not its outer delegator, is passed to the visitor.
		return ((SLAngVisitor) visitor).visit(this, argument);
	}

	/**
	 * Return a textual representation of this object
	 * 
	 * @return The type name followed by the MOF id
	 */
	public String toString() {
		// The text carries the MOF id, so distinct objects print differently even when they are
		// value-equal.
		return "::slang::SLA : " + refMofId();
	}
}
