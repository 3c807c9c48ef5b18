/*
 * Implements a metamodel object for a penalty definition that holds a bag of violations and a link
 * to one SLA, and forwards identifier and description to a Definition delegate built from the
 * package's "Definition" class. The violations bag and setSLA keep both ends of each link in step:
 * an added violation gets its penalty pointed back here, and setting an SLA moves this object
 * between SLAs' penalty collections. Wherever the object hands itself to a delegate, violation or
 * SLA, it passes DELEGATOR instead of this when one is given. refVerifyConstraints gathers errors
 * from the delegate, the bag, the mandatory sLA and the metaclass invariants, and extDeepCopy and
 * extVisit support copying and visiting.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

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
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Bag;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.SLAngVisitor;
import uk.ac.ucl.cs.slangta.jmi.services.Violation;
import uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;

public class PenaltyDefinition_Impl extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl implements PenaltyDefinition {

	public PenaltyDefinition_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator
	) {
		super(immediatePackage, metaObject, proxy);
		this.DELEGATOR = delegator;
		Definition_ClassImpl _DefinitionProxy = (Definition_ClassImpl)IMMEDIATE_PACKAGE.refClass("Definition");
		this.definitionDelegate = (Definition_Impl)_DefinitionProxy.createDelegate(DELEGATOR == null ? this : DELEGATOR);
		// Without a metaclass both meta fields stay null, so property events, the bag's collection
		// type and the invariant checks are all skipped. With one, exactly two owned attributes
		// are required, and iteration order decides the mapping: the first is taken as violations
		// and the second as sLA.
		if(META_OBJECT != null) {
			MOFClass metaClass = (MOFClass)META_OBJECT;
			Collection properties = metaClass.getOwnedAttribute();
			if(properties == null || properties.size() != 2) {
				throw new RuntimeException("2 properties expected but not found in metamodel: PenaltyDefinition");
			}
			Iterator it = properties.iterator();
			// access to violations
			this.violationsMeta = (Property)it.next();
			// access to sLA
			this.slaMeta = (Property)it.next();
		}
		// initialize the collection for 'violations'
		this.violations = new  uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Bag("violations", violationsMeta == null ? null : EMOFOCLUtilities.getCollectionType((Specification)violationsMeta.refOutermostComposite(), CollectionKindEnum.BAG, violationsMeta.getType()), 0, -1) {

			// Anything that is not a Violation is rejected before it is stored. Only when the bag
			// reports a real insertion does the violation's penalty get pointed back and an event
			// fire, so a false result has no side effects here.
			public boolean add(Object o) {
				if(o instanceof Violation == false) {
					throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.Violation");
				}
				boolean _added = super.add(o);
				if (_added) {
					((Violation)o).setPenalty(DELEGATOR == null ? PenaltyDefinition_Impl.this : (PenaltyDefinition)DELEGATOR);
					if(violationsMeta != null) {
						firePropertyValueAdded(violationsMeta, o);
					}
					return true;
				}
				else {
					return false;
				}
			}

			public boolean remove(Object o) {
				boolean _removed = super.remove(o);
				// A bag can hold the same violation more than once, so the back link is cleared
				// only when the last copy goes. Example: added twice, removed once, contains is
				// still true, so the method returns false and the penalty stays set.
				if (_removed && !contains(o)) {
					((Violation)o).setPenalty(null);
					if(violationsMeta != null) {
						firePropertyValueRemoved(violationsMeta, o);
					}
					return true;
				}
				else {
					return false;
				}
			}

		};
		// The reflective tables are built only for a standalone object and hold four names:
		// violations, sLA, identifier and description. For violations the setter is the bag's
		// add(Object), with the bag as its target, so a reflective set appends an element; the
		// other three target this.
		if(DELEGATOR == null) {
			Method[] methods = getClass().getMethods();
			Map methodMap = new HashMap(methods.length);
			for(int n0 = 0; n0 < methods.length; n0++) {
				methodMap.put(methods[n0].getName(), methods[n0]);
			}
			this.getters = new HashMap(4);
			this.setters = new HashMap(4);
			this.setterTargets = new HashMap(4);
			// access to violations
			this.getters.put("violations", methodMap.get("getViolations"));
			try {
				// objectClass is loaded once and then cached in the static field.
				this.setters.put("violations", getViolations().getClass().getMethod("add", new Class[] {objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass }));
				methodMap.get("setViolations");
			}
			catch(NoSuchMethodException e0) {
				throw new RuntimeException(e0);
			}
			this.setterTargets.put("violations", getViolations());
			// access to sLA
			this.getters.put("sLA", methodMap.get("getSLA"));
			this.setters.put("sLA", methodMap.get("setSLA"));
			this.setterTargets.put("sLA", this);
			// access to identifier
			this.getters.put("identifier", methodMap.get("getIdentifier"));
			this.setters.put("identifier", methodMap.get("setIdentifier"));
			this.setterTargets.put("identifier", this);
			// access to description
			this.getters.put("description", methodMap.get("getDescription"));
			this.setters.put("description", methodMap.get("setDescription"));
			this.setterTargets.put("description", this);
		}
	}

	/**
	 * Order matters: clearing the bag detaches each violation through remove, and setSLA(null)
	 * takes this object out of the old SLA's penalties before the delegate and the base object are
	 * deleted.
	 */
	public void refDelete() {
		getViolations().clear();
		setSLA(null);
		definitionDelegate.refDelete();
		super.refDelete();
	}

	/**
	 * Returns null rather than an empty collection when nothing is wrong.
	 */
	public java.util.Collection refVerifyConstraints(boolean deep) {
		Collection _errors = new ArrayList();
		Collection errors = definitionDelegate.refVerifyConstraints(deep);
		if(errors != null) {
			_errors.addAll(errors);
		}
		Collection _mofObjects = ((uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection)this.getViolations()).refVerifyConstraints(
			DELEGATOR != null ? DELEGATOR : this, 
			this.violationsMeta, false);
		if(_mofObjects != null) {
			_errors.addAll(_mofObjects);
		}
		// sLA is mandatory, so an unset link is reported as a WrongSizeException on slaMeta.
		if(this.getSLA() == null) {
			_errors.add(
				new javax.jmi.reflect.WrongSizeException(
					slaMeta,
					new StringBuffer("Missing mandatory property '").append("sLA").append("' on object: ").append(this.refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName()).append("'").toString()
				)
			);
		}
		if(META_OBJECT != null) {
			MOFClass type = (MOFClass)META_OBJECT;
			Collection invs = type.getInvariant();
			if(invs != null) {
				for(Iterator i = invs.iterator(); i.hasNext(); ) {
					OclExpression e = (OclExpression)i.next();
					// Each invariant is evaluated against DELEGATOR or this. A null result is
					// reported as undefined and false as violated. Exceptions are collected
					// instead of thrown, so one failing invariant does not stop the others.
					EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
					try {
						Boolean result0 = (Boolean)interpreter.evaluate(e, DELEGATOR != null ? DELEGATOR : this, getEMOFOCLInterpreterArgument());
						if(result0 == null) {
							_errors.add(
								new javax.jmi.reflect.ConstraintViolationException(
									this,
									type,
									new StringBuffer("Invariant evaluated to OCLUndefined on object: ").append(this.refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName()).append("': ").append(e.getName()).toString()
								)
							);
						}
						else if(!result0.booleanValue()) {
							_errors.add(
								new javax.jmi.reflect.ConstraintViolationException(
									this,
									type,
									new StringBuffer("Invariant violated on object: ").append(this.refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName()).append("': ").append(e.getName()).toString()
								)
							);
						}
					} catch(IllegalArgumentException olae) {
						_errors.add(olae);
					} catch(ClassCastException cce) {
						_errors.add(cce);
					} catch(Exception e2) {
						_errors.add(e2);
					}
				}
			}
		}
		return _errors.isEmpty() ? null : _errors;
	}

	/**
	 * Identifier and description live only in the Definition delegate.
	 */
	public String getDescription() throws JmiException {
		return definitionDelegate.getDescription(
		);
	}

	public void setDescription(
		String description
	) throws JmiException {
		definitionDelegate.setDescription(
			description
		);
	}

	public String getIdentifier() throws JmiException {
		return definitionDelegate.getIdentifier(
		);
	}

	public void setIdentifier(
		String identifier
	) throws JmiException {
		definitionDelegate.setIdentifier(
			identifier
		);
	}

	public Collection getViolations() throws JmiException {
		return violations;
	}

	public SLA getSLA() throws JmiException {
		return sla;
	}

	/**
	 * The field is changed before the old SLA's penalties are touched, so if that collection calls
	 * back into setSLA, the null or equality check finds nothing left to do. An event fires only
	 * when the value really changes.
	 */
	public void setSLA(SLA newValue) throws JmiException {
		Object oldValue = this.sla;
		if(newValue == null) {
			if(this.sla != null) {
				SLA oldX0 = this.sla;
				this.sla = null;
				oldX0.getPenalties().remove(DELEGATOR == null ? this : (PenaltyDefinition)DELEGATOR);
				if(slaMeta != null) {
					this.firePropertyValueChanged(slaMeta, newValue, oldValue);
				}
			}
		}
		else if(newValue.equals(this.sla) == false) {
			SLA oldX0 = this.sla;
			if(oldX0 != null) {
				oldX0.getPenalties().remove(DELEGATOR == null ? this : (PenaltyDefinition)DELEGATOR);
			}
			this.sla = newValue;
			if(!this.sla.getPenalties().contains(DELEGATOR == null ? this : (PenaltyDefinition)DELEGATOR)) {
				this.sla.getPenalties().add(DELEGATOR == null ? this : (PenaltyDefinition)DELEGATOR);
			}
			if(slaMeta != null) {
				this.firePropertyValueChanged(slaMeta, newValue, oldValue);
			}
		}
	}

	/**
	 * objectMap is keyed by MOF id, and the copy is registered before any reference is copied.
	 * When the violations or the SLA lead back to this object, the lookup returns the copy in
	 * progress, so cycles end.
	 */
	public uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject extDeepCopy(Map objectMap) {
		if(objectMap.containsKey(refMofId())) {
			return (PenaltyDefinition_Impl)objectMap.get(refMofId());
		}
		PenaltyDefinition_Impl copiedObject = (PenaltyDefinition_Impl)PROXY.refCreateInstance(null);
		objectMap.put(refMofId(), copiedObject);
		Collection col = this.getViolations();
		if(col != null) {
			for(Iterator it = col.iterator(); it.hasNext(); ) {
				uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject obj0 = (uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject)it.next();
				copiedObject.getViolations().add(obj0.extDeepCopy(objectMap));
			}
		}
		// An unset sLA is left unset on the copy.
		if(this.getSLA() != null) {
			copiedObject.setSLA((SLA)this.getSLA().extDeepCopy(objectMap));
		}
		return copiedObject;
	}

	/**
	 * A cached value is used when hashCode is not -1. Otherwise the result comes from hashing a
	 * chain of builders seeded with an empty one, and no property of the object is read.
	 */
	public int extValueHash() {
		if(hashCode != -1) {
			return hashCode;
		}
		StringBuilder dump = new StringBuilder();
		StringBuilder newDump = new StringBuilder();
		newDump.append(dump.hashCode());
		dump = newDump;
		StringBuilder newDump1 = new StringBuilder();
		newDump1.append(dump.hashCode());
		dump = newDump1;
		return dump.hashCode();
	}

	public boolean extEquals(uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject extObject) {
		if(extObject == null) {
			return false;
		}
		// Null and non-PenaltyDefinition arguments compare unequal, and an argument equal to this
		// returns true at once.
		if((extObject instanceof PenaltyDefinition) == false) {
			return false;
		}
		PenaltyDefinition other = (PenaltyDefinition)extObject;
		if(other.equals(this)) {
			return true;
		}
		boolean equal = true;

		return true;
	}

	/**
	 * Only an SLAngVisitor is accepted, and its visit overload for this type is called with obj0
	 * passed through.
	 */
	public Object extVisit(uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor visitor, Object obj0) throws Exception {
		if((visitor instanceof SLAngVisitor) == false) {
			throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
		}
		else {
			return ((SLAngVisitor)visitor).visit(this, obj0);
		}
	}

	public String toString() {
		return new StringBuffer().append("::slang::PenaltyDefinition : ").append(this.refMofId()).toString();
	}

	/**
	 * Receives the identifier and description calls and is deleted and verified along with this
	 * object.
	 */
	private Definition_Impl definitionDelegate;
	private Property violationsMeta = null;
	private Bag violations;
	private Property slaMeta = null;
	private SLA sla;
	/**
	 * -1 marks that no hash value is cached.
	 */
	private int hashCode = -1;

    /**
     * Turns a ClassNotFoundException into a NoClassDefFoundError that keeps the original exception
     * as its cause.
     */
    static Class classForName(String className) {
	try {
            return Class.forName(className);
	}
	catch(ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
	}
    }


    static Class objectClass;
}
