/*
 * Implements the SLA model element on the EMOF/OCL reflective runtime. Six collection properties
 * hold the parties, services, penalties, administration clauses, auxiliary clauses and events.
 * Identifier and description are forwarded to a Definition delegate that the constructor creates.
 * The constructor binds each collection to its metamodel Property by position and wraps it in a
 * type-checked subclass whose add and remove keep each child's back-reference and composite owner
 * in step and fire change events; when there is no delegator, it also fills the reflective getter
 * and setter tables. Delete, constraint verification, deep copy, value hashing and structural
 * equality then walk the same collections in the same fixed order, and wherever the object must
 * name itself it passes its delegator if one was given.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.jmi.reflect.ConstraintViolationException;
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

public class SLA_Impl extends ExtObjectImpl implements SLA {

	/**
	 * Delegate standing in for the Definition superclass; identifier and description are read and
	 * written through it, and refDelete and refVerifyConstraints also call it.
	 */
	private Definition_Impl	superClassProxy0;

	/**
	 * propertyMeta0 to propertyMeta5 pair with property0 to property5 by index: parties, services,
	 * penalties, administrationClauses, auxiliaryClauses, events. Each stays null when there is no
	 * meta object, and then its collection gets no collection type and fires no change events.
	 */
	private Property propertyMeta0     = null;
	private Set  property0;

	private Property propertyMeta1     = null;
	private Set  property1;

	private Property propertyMeta2     = null;
	private Set  property2;

	private Property propertyMeta3     = null;
	private OrderedSet  property3;

	private Property propertyMeta4     = null;
	private OrderedSet  property4;

	private Property propertyMeta5     = null;
	private Set  property5;

	/**
	 * Cached result of extValueHash; -1 marks it as not yet computed.
	 */
	private int hashCode = -1;

	/**
	 * When delegator is non-null, it is the object that appears as this SLA to children, the
	 * Definition delegate and the OCL interpreter. immediatePackage must provide a class named
	 * Definition.
	 */
	public SLA_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator) {
		super(immediatePackage, metaObject, proxy);
		this.DELEGATOR = delegator;
		// The Definition part comes from the package's Definition class proxy, so inherited
		// features live in a separate object bound to the same outward identity.
		Definition_ClassImpl superProxy = (Definition_ClassImpl)(Object)this.IMMEDIATE_PACKAGE.refClass("Definition");
		this.superClassProxy0 = (Definition_Impl)superProxy.createDelegate(this.DELEGATOR == null ? this : this.DELEGATOR);
		if(this.META_OBJECT != null) {
			MOFClass metaClass  =(MOFClass)this.META_OBJECT;
			Collection properties = metaClass.getOwnedAttribute();
			// The metaclass must declare exactly six owned attributes; any other count, or a null
			// collection, aborts construction with a RuntimeException.
			if (properties == null || properties.size() != 6)
				throw new RuntimeException("6 properties expected but not found in metamodel: SLA");
			Iterator it = properties.iterator();
			// Attributes are matched to fields purely by iteration order, so reordering them in
			// the metamodel would attach the wrong Property to each collection.
			this.propertyMeta0 = (Property)it.next();
			this.propertyMeta1 = (Property)it.next();
			this.propertyMeta2 = (Property)it.next();
			this.propertyMeta3 = (Property)it.next();
			this.propertyMeta4 = (Property)it.next();
			this.propertyMeta5 = (Property)it.next();
		}
		// Each collection gets its name, an OCL collection type looked up in the Specification
		// that outermost-contains its Property (null without metadata), and two integers. Parties
		// passes 2 as the first integer, services 1, and the rest 0.
		this.property0 = new Set("parties",
				this.propertyMeta0 == null ? null :EMOFOCLUtilities.getCollectionType((Specification)this.propertyMeta0.refOutermostComposite(), CollectionKindEnum.SET, this.propertyMeta0.getType()), 2, -1) {
			// Anything that is not a PartyDefinition, null included, is rejected with
			// IllegalArgumentException. Only when super.add reports a change is the party pointed
			// back at the outward SLA and re-parented, and then the add event fires.
			public boolean add(Object o) {
				if (o instanceof PartyDefinition) {
					if (super.add(o)) {
						((PartyDefinition)o).setSLA(SLA_Impl.this.DELEGATOR == null ? SLA_Impl.this : (SLA)SLA_Impl.this.DELEGATOR);
						((ExtObjectImpl)o).extSetImmediateComposite(SLA_Impl.this.DELEGATOR == null ? SLA_Impl.this : SLA_Impl.this.DELEGATOR);
						if (SLA_Impl.this.propertyMeta0 != null)
							SLA_Impl.this.firePropertyValueAdded(SLA_Impl.this.propertyMeta0, o);
						return true;
					}
					else
						return false;
				}
				else throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition");
			}
			// The party is detached only when the removal succeeded and the object is no longer
			// present: its SLA reference and composite owner are cleared and the removal event
			// fires. Otherwise false is returned and nothing else changes.
			public boolean remove(Object o) {
				if (super.remove(o) && !this.contains(o))
				{
					((PartyDefinition)o).setSLA(null);
					((ExtObjectImpl)o).extSetImmediateComposite(null);
					if (SLA_Impl.this.propertyMeta0 != null)
						SLA_Impl.this.firePropertyValueRemoved(SLA_Impl.this.propertyMeta0, o);
					return true;
				}
				else
					return false;
			}
		};
		// Same hooks as parties, restricted to ServiceDefinition members.
		this.property1 = new Set("services",
				this.propertyMeta1 == null ? null :EMOFOCLUtilities.getCollectionType((Specification)this.propertyMeta1.refOutermostComposite(), CollectionKindEnum.SET, this.propertyMeta1.getType()), 1, -1) {
			public boolean add(Object o) {
				if (o instanceof ServiceDefinition) {
					if (super.add(o)) {
						((ServiceDefinition)o).setSLA(SLA_Impl.this.DELEGATOR == null ? SLA_Impl.this : (SLA)SLA_Impl.this.DELEGATOR);
						((ExtObjectImpl)o).extSetImmediateComposite(SLA_Impl.this.DELEGATOR == null ? SLA_Impl.this : SLA_Impl.this.DELEGATOR);
						if (SLA_Impl.this.propertyMeta1 != null)
							SLA_Impl.this.firePropertyValueAdded(SLA_Impl.this.propertyMeta1, o);
						return true;
					}
					else
						return false;
				}
				else throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.ServiceDefinition");
			}
			public boolean remove(Object o) {
				if (super.remove(o) && !this.contains(o))
				{
					((ServiceDefinition)o).setSLA(null);
					((ExtObjectImpl)o).extSetImmediateComposite(null);
					if (SLA_Impl.this.propertyMeta1 != null)
						SLA_Impl.this.firePropertyValueRemoved(SLA_Impl.this.propertyMeta1, o);
					return true;
				}
				else
					return false;
			}
		};
		// Same hooks as parties, restricted to PenaltyDefinition members.
		this.property2 = new Set("penalties",
				this.propertyMeta2 == null ? null :EMOFOCLUtilities.getCollectionType((Specification)this.propertyMeta2.refOutermostComposite(), CollectionKindEnum.SET, this.propertyMeta2.getType()), 0, -1) {
			public boolean add(Object o) {
				if (o instanceof PenaltyDefinition) {
					if (super.add(o)) {
						((PenaltyDefinition)o).setSLA(SLA_Impl.this.DELEGATOR == null ? SLA_Impl.this : (SLA)SLA_Impl.this.DELEGATOR);
						((ExtObjectImpl)o).extSetImmediateComposite(SLA_Impl.this.DELEGATOR == null ? SLA_Impl.this : SLA_Impl.this.DELEGATOR);
						if (SLA_Impl.this.propertyMeta2 != null)
							SLA_Impl.this.firePropertyValueAdded(SLA_Impl.this.propertyMeta2, o);
						return true;
					}
					else
						return false;
				}
				else throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition");
			}
			public boolean remove(Object o) {
				if (super.remove(o) && !this.contains(o))
				{
					((PenaltyDefinition)o).setSLA(null);
					((ExtObjectImpl)o).extSetImmediateComposite(null);
					if (SLA_Impl.this.propertyMeta2 != null)
						SLA_Impl.this.firePropertyValueRemoved(SLA_Impl.this.propertyMeta2, o);
					return true;
				}
				else
					return false;
			}
		};
		// Built with CollectionKindEnum.ORDERED_SET and restricted to AdministrationClause
		// members; otherwise its hooks mirror the parties set.
		this.property3 = new OrderedSet("administrationClauses",
				this.propertyMeta3 == null ? null :EMOFOCLUtilities.getCollectionType((Specification)this.propertyMeta3.refOutermostComposite(), CollectionKindEnum.ORDERED_SET, this.propertyMeta3.getType()), 0, -1) {
			public boolean add(Object o) {
				if (o instanceof AdministrationClause) {
					if (super.add(o)) {
						((AdministrationClause)o).setSLA(SLA_Impl.this.DELEGATOR == null ? SLA_Impl.this : (SLA)SLA_Impl.this.DELEGATOR);
						((ExtObjectImpl)o).extSetImmediateComposite(SLA_Impl.this.DELEGATOR == null ? SLA_Impl.this : SLA_Impl.this.DELEGATOR);
						if (SLA_Impl.this.propertyMeta3 != null)
							SLA_Impl.this.firePropertyValueAdded(SLA_Impl.this.propertyMeta3, o);
						return true;
					}
					else
						return false;
				}
				else throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause");
			}
			public boolean remove(Object o) {
				if (super.remove(o) && !this.contains(o))
				{
					((AdministrationClause)o).setSLA(null);
					((ExtObjectImpl)o).extSetImmediateComposite(null);
					if (SLA_Impl.this.propertyMeta3 != null)
						SLA_Impl.this.firePropertyValueRemoved(SLA_Impl.this.propertyMeta3, o);
					return true;
				}
				else
					return false;
			}
		};
		// Ordered like administrationClauses and restricted to AuxiliaryClause members, with the
		// same back-reference and owner handling.
		this.property4 = new OrderedSet("auxiliaryClauses",
				this.propertyMeta4 == null ? null :EMOFOCLUtilities.getCollectionType((Specification)this.propertyMeta4.refOutermostComposite(), CollectionKindEnum.ORDERED_SET, this.propertyMeta4.getType()), 0, -1) {
			public boolean add(Object o) {
				if (o instanceof AuxiliaryClause) {
					if (super.add(o)) {
						((AuxiliaryClause)o).setSLA(SLA_Impl.this.DELEGATOR == null ? SLA_Impl.this : (SLA)SLA_Impl.this.DELEGATOR);
						((ExtObjectImpl)o).extSetImmediateComposite(SLA_Impl.this.DELEGATOR == null ? SLA_Impl.this : SLA_Impl.this.DELEGATOR);
						if (SLA_Impl.this.propertyMeta4 != null)
							SLA_Impl.this.firePropertyValueAdded(SLA_Impl.this.propertyMeta4, o);
						return true;
					}
					else
						return false;
				}
				else throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.AuxiliaryClause");
			}
			public boolean remove(Object o) {
				if (super.remove(o) && !this.contains(o))
				{
					((AuxiliaryClause)o).setSLA(null);
					((ExtObjectImpl)o).extSetImmediateComposite(null);
					if (SLA_Impl.this.propertyMeta4 != null)
						SLA_Impl.this.firePropertyValueRemoved(SLA_Impl.this.propertyMeta4, o);
					return true;
				}
				else
					return false;
			}
		};
		// Events are only referenced: add and remove type-check and fire change events but never
		// set a back-reference or composite owner. refDelete only clears this set, and
		// refVerifyConstraints checks it shallowly.
		this.property5 = new Set("events",
				this.propertyMeta5 == null ? null :EMOFOCLUtilities.getCollectionType((Specification)this.propertyMeta5.refOutermostComposite(), CollectionKindEnum.SET, this.propertyMeta5.getType()), 0, -1) {
			public boolean add(Object o) {
				if (o instanceof Event) {
					if (super.add(o)) {
						if (SLA_Impl.this.propertyMeta5 != null)
							SLA_Impl.this.firePropertyValueAdded(SLA_Impl.this.propertyMeta5, o);
						return true;
					}
					else
						return false;
				}
				else throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.Event");
			}
			public boolean remove(Object o) {
				if (super.remove(o) && !this.contains(o))
				{
					if (SLA_Impl.this.propertyMeta5 != null)
						SLA_Impl.this.firePropertyValueRemoved(SLA_Impl.this.propertyMeta5, o);
					return true;
				}
				else
					return false;
			}
		};
		// The reflective tables are built only for an instance with no delegator; otherwise this
		// whole block is skipped.
		if (DELEGATOR == null)
		{
			// Public methods are indexed by simple name. If a name is overloaded, the HashMap
			// keeps whichever Method came last from getMethods, whose order the JDK does not
			// specify.
			Method[]methods = this.getClass().getMethods();
			HashMap methodMap = new HashMap(methods.length);
			for (int n=0;n<methods.length;n++) {
				methodMap.put(methods[n].getName(), methods[n]);
			}
			// Initial capacity 8 matches the eight reflective features: six collections plus
			// identifier and description.
			this.getters       = new HashMap(8);
			this.setters       = new HashMap(8);
			this.setterTargets = new HashMap(8);
			this.getters.put("parties", methodMap.get("getParties"));
			try {
				// For collection features, the setter is the collection's own add(Object) and the
				// collection is the target. A reflective set therefore appends a member through
				// the type-checked hook rather than replacing the collection.
				this.setters.put("parties", getParties().getClass().getMethod("add", new Class[]{Object.class}));
				Method setter = (Method)methodMap.get("setParties");
			}
			catch(NoSuchMethodException nSME){throw new RuntimeException(nSME);}
			this.setterTargets.put("parties", getParties());
			this.getters.put("services", methodMap.get("getServices"));
			try {
				this.setters.put("services", getServices().getClass().getMethod("add", new Class[]{Object.class}));
				Method setter = (Method)methodMap.get("setServices");
			}
			catch(NoSuchMethodException nSME){throw new RuntimeException(nSME);}
			this.setterTargets.put("services", getServices());
			this.getters.put("penalties", methodMap.get("getPenalties"));
			try {
				this.setters.put("penalties", getPenalties().getClass().getMethod("add", new Class[]{Object.class}));
				Method setter = (Method)methodMap.get("setPenalties");
			}
			catch(NoSuchMethodException nSME){throw new RuntimeException(nSME);}
			this.setterTargets.put("penalties", getPenalties());
			this.getters.put("administrationClauses", methodMap.get("getAdministrationClauses"));
			try {
				this.setters.put("administrationClauses", getAdministrationClauses().getClass().getMethod("add", new Class[]{Object.class}));
				Method setter = (Method)methodMap.get("setAdministrationClauses");
			}
			catch(NoSuchMethodException nSME){throw new RuntimeException(nSME);}
			this.setterTargets.put("administrationClauses", getAdministrationClauses());
			this.getters.put("auxiliaryClauses", methodMap.get("getAuxiliaryClauses"));
			try {
				this.setters.put("auxiliaryClauses", getAuxiliaryClauses().getClass().getMethod("add", new Class[]{Object.class}));
				Method setter = (Method)methodMap.get("setAuxiliaryClauses");
			}
			catch(NoSuchMethodException nSME){throw new RuntimeException(nSME);}
			this.setterTargets.put("auxiliaryClauses", getAuxiliaryClauses());
			this.getters.put("events", methodMap.get("getEvents"));
			try {
				this.setters.put("events", getEvents().getClass().getMethod("add", new Class[]{Object.class}));
				Method setter = (Method)methodMap.get("setEvents");
			}
			catch(NoSuchMethodException nSME){throw new RuntimeException(nSME);}
			this.setterTargets.put("events", getEvents());
			// Scalar features use this object's forwarding setters as their setters, so reflective
			// writes reach the Definition delegate.
			this.getters.put("identifier", methodMap.get("getIdentifier"));
			this.setters.put("identifier", methodMap.get("setIdentifier"));
			this.setterTargets.put("identifier", this);
			this.getters.put("description", methodMap.get("getDescription"));
			this.setters.put("description", methodMap.get("setDescription"));
			this.setterTargets.put("description", this);
		}
	}

	/**
	 * Deletes the owned children of the five composite collections, clears events without deleting
	 * them, then deletes the Definition delegate and finally this object itself.
	 */
	public void refDelete() {
		Collection value;
		value = this.getParties();
		if (value != null) {
			// Members are copied to an array first, so a child's refDelete that removes it from
			// this collection cannot disturb the loop. Every member must be a RefObject for the
			// array to be filled.
			RefObject[] values = (RefObject[])value.toArray(new RefObject[value.size()]);
			for (int n=0;n<values.length;n++)
				values[n].refDelete();
		}
		value = this.getServices();
		if (value != null) {
			RefObject[] values = (RefObject[])value.toArray(new RefObject[value.size()]);
			for (int n=0;n<values.length;n++)
				values[n].refDelete();
		}
		value = this.getPenalties();
		if (value != null) {
			RefObject[] values = (RefObject[])value.toArray(new RefObject[value.size()]);
			for (int n=0;n<values.length;n++)
				values[n].refDelete();
		}
		value = this.getAdministrationClauses();
		if (value != null) {
			RefObject[] values = (RefObject[])value.toArray(new RefObject[value.size()]);
			for (int n=0;n<values.length;n++)
				values[n].refDelete();
		}
		value = this.getAuxiliaryClauses();
		if (value != null) {
			RefObject[] values = (RefObject[])value.toArray(new RefObject[value.size()]);
			for (int n=0;n<values.length;n++)
				values[n].refDelete();
		}
		// Events are not owned here, so they are dropped from the set but not deleted.
		this.getEvents().clear();
		this.superClassProxy0.refDelete();
		super.refDelete();
	}

	/**
	 * Accumulates problems instead of throwing them: errors come from the Definition delegate,
	 * from each collection checked against its Property, and from the metaclass's OCL invariants.
	 * Returns null, not an empty collection, when nothing is found.
	 */
	public java.util.Collection refVerifyConstraints(boolean deepVerify) {
		ArrayList allErrors = new ArrayList();
		Collection errors;
		errors = this.superClassProxy0.refVerifyConstraints(deepVerify);
		if (errors != null)
			allErrors.addAll(errors);
		// Each collection is verified with the outward owner and its Property, and deepVerify is
		// passed on for the owned collections.
		errors = ((OCLCollection)this.getParties()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this, this.propertyMeta0, deepVerify);
		if (errors != null)
			allErrors.addAll(errors);
		errors = ((OCLCollection)this.getServices()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this, this.propertyMeta1, deepVerify);
		if (errors != null)
			allErrors.addAll(errors);
		errors = ((OCLCollection)this.getPenalties()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this, this.propertyMeta2, deepVerify);
		if (errors != null)
			allErrors.addAll(errors);
		errors = ((OCLCollection)this.getAdministrationClauses()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this, this.propertyMeta3, deepVerify);
		if (errors != null)
			allErrors.addAll(errors);
		errors = ((OCLCollection)this.getAuxiliaryClauses()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this, this.propertyMeta4, deepVerify);
		if (errors != null)
			allErrors.addAll(errors);
		// Events are always verified with false, whatever deepVerify is, since they are not
		// contained here.
		errors = ((OCLCollection)this.getEvents()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this, this.propertyMeta5, false);
		if (errors != null)
			allErrors.addAll(errors);
		if (this.META_OBJECT != null) {
			MOFClass type = (MOFClass)this.META_OBJECT;
			Collection invariants = type.getInvariant();
			if (invariants != null)
				for (Iterator it = invariants.iterator(); it.hasNext();) {
					// Each invariant is evaluated against the outward object. A null (OCL
					// undefined) result and a false result are reported as separate
					// ConstraintViolationExceptions naming the MOF id, the Java type and the
					// invariant.
					OclExpression invariant = (OclExpression)it.next();
					EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();
					try {
						Boolean result = (Boolean)interpreter.evaluate(invariant, DELEGATOR != null ? DELEGATOR : this, this.getEMOFOCLInterpreterArgument());
						if (result == null)
							allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + this.refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
						else if (!result)
							allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: " + this.refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
					} catch (IllegalArgumentException iAE) {
						// A failing evaluation is recorded as an error, and the remaining
						// invariants are still checked.
						allErrors.add(iAE);
					} catch (ClassCastException cCE) {
						// A non-Boolean evaluation result arrives here through the cast to
						// Boolean.
						allErrors.add(cCE);
					} catch (Exception e) {
						allErrors.add(e);
					}
				}
		}
		return allErrors.isEmpty() ? null : allErrors;
	}

	/**
	 * identifier and description live in the Definition delegate; these four accessors only
	 * forward to it.
	 */
	public String getDescription() throws javax.jmi.reflect.JmiException {
		return this.superClassProxy0.getDescription();
	}

	public void setDescription(String description) throws javax.jmi.reflect.JmiException {
		this.superClassProxy0.setDescription(description);
	}

	public String getIdentifier() throws javax.jmi.reflect.JmiException {
		return this.superClassProxy0.getIdentifier();
	}

	public void setIdentifier(String identifier) throws javax.jmi.reflect.JmiException {
		this.superClassProxy0.setIdentifier(identifier);
	}

	/**
	 * Each collection getter returns the live collection, not a copy, so callers add and remove
	 * members through the hooks installed in the constructor.
	 */
	public java.util.Set getParties() throws javax.jmi.reflect.JmiException {
		return this.property0;
	}

	public java.util.Set getServices() throws javax.jmi.reflect.JmiException {
		return this.property1;
	}

	public java.util.Set getPenalties() throws javax.jmi.reflect.JmiException {
		return this.property2;
	}

	/**
	 * Declared as Collection, though the value is the OrderedSet built in the constructor.
	 */
	public java.util.Collection getAdministrationClauses() throws javax.jmi.reflect.JmiException {
		return this.property3;
	}

	public java.util.Collection getAuxiliaryClauses() throws javax.jmi.reflect.JmiException {
		return this.property4;
	}

	public java.util.Set getEvents() throws javax.jmi.reflect.JmiException {
		return this.property5;
	}

	/**
	 * objectMap is keyed by MOF id and shared across the whole copy. The new instance is
	 * registered before any child is copied, so if a nested copy reaches this SLA again it
	 * receives the copy already stored under its id instead of recursing.
	 */
	public uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject extDeepCopy(Map objectMap) {
		if (objectMap.containsKey(this.refMofId()))
			return (SLA_Impl)objectMap.get(this.refMofId());
		else
		{
			// Creates an empty instance through the class proxy; its collections start empty and
			// are filled below.
			SLA_Impl copy = (SLA_Impl)this.PROXY.refCreateInstance(null);
			objectMap.put(this.refMofId(), copy);
			Collection value = this.getParties();
			if (value != null) {
				for (Iterator it = value.iterator(); it.hasNext();) {
					ExtObject o1 = (ExtObject)it.next();
					// Adding each child copy through the copy's hooked collection points that
					// child back at the copy. Every member must be an ExtObject.
					copy.getParties().add(o1.extDeepCopy(objectMap));
				}
			}
			value = this.getServices();
			if (value != null) {
				for (Iterator it = value.iterator(); it.hasNext();) {
					ExtObject o1 = (ExtObject)it.next();
					copy.getServices().add(o1.extDeepCopy(objectMap));
				}
			}
			value = this.getPenalties();
			if (value != null) {
				for (Iterator it = value.iterator(); it.hasNext();) {
					ExtObject o1 = (ExtObject)it.next();
					copy.getPenalties().add(o1.extDeepCopy(objectMap));
				}
			}
			value = this.getAdministrationClauses();
			if (value != null) {
				for (Iterator it = value.iterator(); it.hasNext();) {
					ExtObject o1 = (ExtObject)it.next();
					copy.getAdministrationClauses().add(o1.extDeepCopy(objectMap));
				}
			}
			value = this.getAuxiliaryClauses();
			if (value != null) {
				for (Iterator it = value.iterator(); it.hasNext();) {
					ExtObject o1 = (ExtObject)it.next();
					copy.getAuxiliaryClauses().add(o1.extDeepCopy(objectMap));
				}
			}
			value = this.getEvents();
			if (value != null) {
				for (Iterator it = value.iterator(); it.hasNext();) {
					ExtObject o1 = (ExtObject)it.next();
					// Events are deep-copied as well, even though the SLA does not own them.
					copy.getEvents().add(o1.extDeepCopy(objectMap));
				}
			}
			return copy;
		}
	}

	/**
	 * Returns the cached value when hashCode is not -1. Otherwise it folds the extHashValue of the
	 * five composite collections, in the same order extEquals uses, into a chain of
	 * StringBuilders. Each value is appended to the current builder, which is then replaced by a
	 * new builder holding that builder's hashCode(). Events are not part of the fold.
	 */
	public int extValueHash() {
		if (this.hashCode != -1)
			return this.hashCode;
		java.lang.StringBuilder dump = new java.lang.StringBuilder();
		OCLCollection components;
		components = (OCLCollection)this.getParties();
		dump.append(components.extHashValue());
		StringBuilder newDump = new java.lang.StringBuilder();
		newDump.append(dump.hashCode());
		dump  = newDump;
		components = (OCLCollection)this.getServices();
		dump.append(components.extHashValue());
		newDump = new java.lang.StringBuilder();
		newDump.append(dump.hashCode());
		dump  = newDump;
		components = (OCLCollection)this.getPenalties();
		dump.append(components.extHashValue());
		newDump = new java.lang.StringBuilder();
		newDump.append(dump.hashCode());
		dump  = newDump;
		components = (OCLCollection)this.getAdministrationClauses();
		dump.append(components.extHashValue());
		newDump = new java.lang.StringBuilder();
		newDump.append(dump.hashCode());
		dump  = newDump;
		components = (OCLCollection)this.getAuxiliaryClauses();
		dump.append(components.extHashValue());
		newDump = new java.lang.StringBuilder();
		newDump.append(dump.hashCode());
		dump  = newDump;
		// After the last collection there is one more replacement with nothing appended, and the
		// final hashCode() is returned.
		newDump = new java.lang.StringBuilder();
		newDump.append(dump.hashCode());
		dump  = newDump;
		return dump.hashCode();
	}

	/**
	 * Returns false for null or a non-SLA argument, and true at once if the argument equals this.
	 * Otherwise it compares the five composite collections pairwise with extEquals in fixed order
	 * and returns false at the first mismatch. Events, identifier and description take no part.
	 */
	public boolean extEquals(uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject extObject) {
		if (extObject == null)
			return false;
		if (!(extObject instanceof SLA))
			return false;
		SLA other = (SLA)extObject;
		if (other.equals(this))
			return true;
		boolean equal = true;
		OCLCollection components;
		components = (OCLCollection)this.getParties();
		OCLCollection otherComponents;
		// The other SLA's collections must also be OCLCollections, or the cast throws
		// ClassCastException.
		otherComponents = (OCLCollection)other.getParties();
		equal &= components.extEquals(otherComponents);
		if (!equal)
			return false;
		components = (OCLCollection)this.getServices();
		otherComponents = (OCLCollection)other.getServices();
		equal &= components.extEquals(otherComponents);
		if (!equal)
			return false;
		components = (OCLCollection)this.getPenalties();
		otherComponents = (OCLCollection)other.getPenalties();
		equal &= components.extEquals(otherComponents);
		if (!equal)
			return false;
		components = (OCLCollection)this.getAdministrationClauses();
		otherComponents = (OCLCollection)other.getAdministrationClauses();
		equal &= components.extEquals(otherComponents);
		if (!equal)
			return false;
		components = (OCLCollection)this.getAuxiliaryClauses();
		otherComponents = (OCLCollection)other.getAuxiliaryClauses();
		equal &= components.extEquals(otherComponents);
		if (!equal)
			return false;
		return true;
	}

	/**
	 * Double dispatch: only an SLAngVisitor may visit. Its visit method receives this object and
	 * arg, and its result is returned; any other visitor gets IllegalArgumentException.
	 */
	public Object extVisit (uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor visitor, Object arg) throws Exception {
		if (!(visitor instanceof SLAngVisitor))
			throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
		return ((SLAngVisitor)visitor).visit(this, arg);
	}

	/**
	 * Identifies the object by metaclass path and MOF id, not by content.
	 */
	public String toString()
	{
		return "::slang::SLA : " + this.refMofId();
	}
}
