package uk.ac.ucl.cs.slangta.jmi.impl.slang;

import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;

/**The PartyDefinition_Impl class provides the implementation of the PartyDefinition interface.
 */

public class PartyDefinition_Impl extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl implements uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition {
	/**Create a new instance of PartyDefinition_Impl taking package, metaobject and proxy arguments.
	 */

	public PartyDefinition_Impl(uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl immediatePackage, javax.jmi.reflect.RefObject metaObject, uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl proxy, javax.jmi.reflect.RefObject delegator) {
		super(immediatePackage, metaObject, proxy);
		DELEGATOR = delegator; //Must be set before delegate creation. delegator == null if not for delegation
		// Inherited Definition attributes live in a separate Definition_Impl delegate rather than
		// a superclass. It is created for DELEGATOR, or for this when there is none, so it always
		// acts on behalf of the outermost object.
		Definition_ClassImpl superProxy = (Definition_ClassImpl) IMMEDIATE_PACKAGE.refClass("Definition");
		definitionDelegate = (Definition_Impl) superProxy.createDelegate(DELEGATOR == null ? this : DELEGATOR);
		if (META_OBJECT != null) {
			MOFClass metaClass = (MOFClass) META_OBJECT;
			java.util.Collection properties = metaClass.getOwnedAttribute();
			// Exactly two owned attributes are required, and their iteration order is taken to be
			// sLA then party. Reordering them in the metamodel would swap slaMeta and partyMeta.
			if (properties == null || properties.size() != 2) {
				throw new RuntimeException("2 properties expected but not found in metamodel: PartyDefinition");
			}
			java.util.Iterator it = properties.iterator();
			slaMeta = (Property) it.next();
			partyMeta = (Property) it.next();
		}
		// The reflective maps are built only for stand-alone objects; an instance created for a
		// delegator leaves getters and setters unset. Methods are keyed by name alone, so among
		// overloads only the last one seen is kept.
		if (DELEGATOR == null) { //Only needed if not for delegation
			java.lang.reflect.Method[] methods = ((Object) this).getClass().getMethods();
			java.util.HashMap methodMap = new java.util.HashMap(methods.length);
			for (int n = 0; n < methods.length; n++) {
				methodMap.put(methods[n].getName(), methods[n]);
			}
			getters = new java.util.HashMap(4);
			setters = new java.util.HashMap(4);
			setterTargets = new java.util.HashMap(4);
			getters.put("sLA", methodMap.get("getSLA"));
			setters.put("sLA", methodMap.get("setSLA"));
			setterTargets.put("sLA", this);
			getters.put("party", methodMap.get("getParty"));
			setters.put("party", methodMap.get("setParty"));
			setterTargets.put("party", this);
			getters.put("identifier", methodMap.get("getIdentifier"));
			setters.put("identifier", methodMap.get("setIdentifier"));
			setterTargets.put("identifier", this);
			// The inherited names are also mapped to this object, whose getters and setters
			// forward to the Definition delegate.
			getters.put("description", methodMap.get("getDescription"));
			setters.put("description", methodMap.get("setDescription"));
			setterTargets.put("description", this);
		}
	}

	/**Override refDelete in order to ensure proper deletion of association endpoints.
	 * This is achieved by clearing them when deletion begins. Invokes super when done.
	 */

	public void refDelete() {
		// Both links are cleared first, so the SLA's parties collection drops this object before
		// the delegate and the base class delete it.
		setSLA(null);
		setParty(null);
		definitionDelegate.refDelete();
		super.refDelete();
	}

	/**Verifies the constraint invariants over this object and returns a collection of errors or null.
	 * @param deepVerify iff true then constraints will be verified on any contained components.
	 */

	public java.util.Collection refVerifyConstraints(boolean deepVerify) {
		java.util.ArrayList allErrors = new java.util.ArrayList();
		java.util.Collection errors = definitionDelegate.refVerifyConstraints(deepVerify);
		if (errors != null) {
			allErrors.addAll(errors);
		}
		// sLA and party are mandatory. Each missing one adds a WrongSizeException that names the
		// delegator's Java type when there is one.
		if (getSLA() == null) {
			//Check for null mandatory property 'sLA'
			allErrors.add(new javax.jmi.reflect.WrongSizeException(slaMeta, "Missing mandatory property 'sLA' on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
		}
		if (getParty() == null) {
			//Check for null mandatory property 'party'
			allErrors.add(new javax.jmi.reflect.WrongSizeException(partyMeta, "Missing mandatory property 'party' on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
		}
		if (META_OBJECT != null) {
			MOFClass type = (MOFClass) META_OBJECT;
			java.util.Collection invariants = type.getInvariant();
			if (invariants != null) {
				java.util.Iterator it = invariants.iterator();
				while (it.hasNext()) {
					OclExpression invariant = (OclExpression) it.next();
					EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
					try {
						// Invariants are evaluated against the delegator when there is one, so OCL
						// sees the outermost object. A null result means OCL undefined and is
						// reported apart from false. Any exception is collected as an error, and
						// the loop goes on with the next invariant.
						Boolean result = (Boolean) interpreter.evaluate(invariant, DELEGATOR != null ? DELEGATOR : this, getEMOFOCLInterpreterArgument());
						if (result == null) {
							allErrors.add(new javax.jmi.reflect.ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'" + ": " + invariant.getName()));
						} else if (!result) {
							allErrors.add(new javax.jmi.reflect.ConstraintViolationException(this, type, "Invariant violated on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'" + ": " + invariant.getName()));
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
		// Returns null rather than an empty collection when nothing failed.
		return (allErrors.isEmpty() ? null : allErrors);
	}

	/**Attribute provider for delegation
	 */

	private Definition_Impl definitionDelegate;

	/**getter for inherited attribute uk.ac.ucl.cs.slangta.jmi.slang.Definition::description
	 */

	public java.lang.String getDescription() throws javax.jmi.reflect.JmiException {
		return definitionDelegate.getDescription();
	}

	/**setter for inherited attribute uk.ac.ucl.cs.slangta.jmi.slang.Definition::description
	 */

	public void setDescription(java.lang.String newValue) throws javax.jmi.reflect.JmiException {
		definitionDelegate.setDescription(newValue);
	}

	/**getter for inherited attribute uk.ac.ucl.cs.slangta.jmi.slang.Definition::identifier
	 */

	public java.lang.String getIdentifier() throws javax.jmi.reflect.JmiException {
		return definitionDelegate.getIdentifier();
	}

	/**setter for inherited attribute uk.ac.ucl.cs.slangta.jmi.slang.Definition::identifier
	 */

	public void setIdentifier(java.lang.String newValue) throws javax.jmi.reflect.JmiException {
		definitionDelegate.setIdentifier(newValue);
	}

	/**Metaobject for attribute PartyDefinition::sLA
	 */

	private Property slaMeta = null;

	/**Value holder for sLA attribute slang::PartyDefinition::sLA
	 */

	private uk.ac.ucl.cs.slangta.jmi.slang.SLA sla;

	/**getter for attribute slang::PartyDefinition::sLA
	 */

	public uk.ac.ucl.cs.slangta.jmi.slang.SLA getSLA() throws javax.jmi.reflect.JmiException {
		return sla;
	}

	/**setter for attribute slang::PartyDefinition::sLA
	 */

	public void setSLA(uk.ac.ucl.cs.slangta.jmi.slang.SLA newValue) throws javax.jmi.reflect.JmiException {
		// sLA is one end of a two-sided link with SLA.getParties(), and this setter keeps both
		// ends consistent. Setting null when already null, or a value equal to the current one,
		// changes nothing and fires no event.
		Object oldValue = sla; //Keep a reference to old for events etc.
		if (newValue == null) {
			if (sla != null) { //Ensure that old and new are not equal
				uk.ac.ucl.cs.slangta.jmi.slang.SLA other = sla;
				// The field is cleared before the remove. If the other side then calls back into
				// setSLA(null), it finds sla already null and returns without recursing.
				sla = null;
				//Invoke remove on the other side of the association (by using the oppsite property meta)
				other.getParties().remove(DELEGATOR == null ? this : (uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition) DELEGATOR);
				if (slaMeta != null) { //Trigger event to listeners
					firePropertyValueChanged(slaMeta, newValue, oldValue);
				}
			}
		} else if (!newValue.equals(sla)) { //Ensure that old and new are not equal
			uk.ac.ucl.cs.slangta.jmi.slang.SLA other = sla; //The remove call below will overwrite the value of 'sla'
			if (other != null) {
				//Invoke remove on the other side of the association	(by using the oppsite property meta)
				other.getParties().remove(DELEGATOR == null ? this : (uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition) DELEGATOR);
			}
			// Assigned only after the old SLA has dropped this object, because that removal may
			// reset sla through the other side.
			sla = newValue;
			//Ensure that the opposite side gets updated by checking explicitly. This catches the singular case where add is not called from the other side (e.g. myparty.getOrders().addElement(order))
			if (!sla.getParties().contains(DELEGATOR == null ? this : (uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition) DELEGATOR)) {
				//Invoke add on the other side of the association		(by using the opposite property meta)
				sla.getParties().add(DELEGATOR == null ? this : (uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition) DELEGATOR);
			}
			if (slaMeta != null) { //Trigger event to listeners
				firePropertyValueChanged(slaMeta, newValue, oldValue);
			}
		}
	}

	/**Metaobject for attribute PartyDefinition::party
	 */

	private Property partyMeta = null;

	/**Value holder for party attribute slang::PartyDefinition::party
	 */

	private uk.ac.ucl.cs.slangta.jmi.services.Party party;

	/**getter for attribute slang::PartyDefinition::party
	 */

	public uk.ac.ucl.cs.slangta.jmi.services.Party getParty() throws javax.jmi.reflect.JmiException {
		return party;
	}

	/**setter for attribute slang::PartyDefinition::party
	 */

	public void setParty(uk.ac.ucl.cs.slangta.jmi.services.Party newValue) throws javax.jmi.reflect.JmiException {
		// party is a one-way reference: unlike setSLA, nothing on the Party side is updated. The
		// new value is always stored, but listeners are told only when it differs from the old one
		// by equals, so setting an equal Party fires no event.
		boolean change = (party == null && newValue != null) || (party != null && !party.equals(newValue));
		Object oldValue = party; //Keep a reference to old for events etc.
		party = newValue;
		if (change && partyMeta != null) { //Trigger event to listeners
			firePropertyValueChanged(partyMeta, newValue, oldValue);
		}
	}

	/**Create a deep copy (all the way to all contained elements) of the receiving object using the Map argument
	 * for storing mappings between original an copy. The map argument must not be null : an empty HashMap is a good start!
	 */

	public uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject extDeepCopy(java.util.Map objectMap) {
		// objectMap is keyed by the original's MOF id. The copy is registered before its links are
		// copied, so a cycle leading back to this object reuses the partly built copy.
		if (objectMap.containsKey(refMofId())) {
			return (PartyDefinition_Impl) objectMap.get(refMofId()); //Make sure that cycles do not result in lots of copies :-)
		}
		PartyDefinition_Impl copy = (PartyDefinition_Impl) PROXY.refCreateInstance(null);
		objectMap.put(refMofId(), copy);
		copy.setIdentifier(getIdentifier());
		copy.setDescription(getDescription());
		if (getSLA() != null) {
			copy.setSLA((uk.ac.ucl.cs.slangta.jmi.slang.SLA) getSLA().extDeepCopy(objectMap));
		}
		if (getParty() != null) {
			copy.setParty((uk.ac.ucl.cs.slangta.jmi.services.Party) getParty().extDeepCopy(objectMap));
		}
		return copy;
	}

	/**Cached hash value; -1 means it has not been calculated.
	 */

	private int hashCode = -1;

	/**Generate a value-based hash code for this object. This type contributes
	 * no attribute or link values of its own to the hash.
	 */

	public int extValueHash() {
		if (hashCode != -1) { //If we have already yielded an hashcode, then use it!
			return hashCode;
		}
		StringBuilder dump = new StringBuilder();
		StringBuilder firstDump = new StringBuilder();
		firstDump.append(dump.hashCode());
		dump = firstDump;
		StringBuilder secondDump = new StringBuilder();
		secondDump.append(dump.hashCode());
		dump = secondDump;
		return dump.hashCode();
	}

	/**Override the equals method in order to check for equality based on values and not the mofId
	 */

	public boolean extEquals(uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject extObject) {
		if (extObject == null) {
			return false;
		}
		if (!(extObject instanceof uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition)) {
			return false;
		}
		uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition other = (uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition) extObject;
		if (other.equals(this)) {
			return true;
		}
		boolean equal = true;
		return true;
	}

	/**The extVisit method allows use of the visitor pattern on object of classes implementing this interface.
	 * The method passes itself to the visitor.visit method and returns the result of this call as a return value.
	 */

	public Object extVisit(uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor visitor, Object object) throws Exception {
		// Only an SLAngVisitor is accepted; any other visitor gives IllegalArgumentException.
		if (!(visitor instanceof uk.ac.ucl.cs.slangta.jmi.SLAngVisitor)) {
			throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
		}
		return ((uk.ac.ucl.cs.slangta.jmi.SLAngVisitor) visitor).visit(this, object);
	}

	/**Return string representation of instances of this class.
	 */

	public java.lang.String toString() {
		return "::slang::PartyDefinition" + " : " + refMofId();
	}
}
