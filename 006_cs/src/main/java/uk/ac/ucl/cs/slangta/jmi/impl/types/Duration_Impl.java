/*
 * Represents one Duration model object: a double value plus a TimeUnit, with inMs and eq computed
 * by interpreting OCL bodies taken from the metamodel. The constructor binds the first and second
 * owned properties to value and unit and the first and second owned operations to inMs and eq, so
 * their order in the metamodel matters. The setters fire change events only when the value
 * actually changes and metadata is present. When no delegator is given, the constructor also
 * builds name-based reflective maps for generic access. Deep copy, value hashing and value
 * equality all compare the same two fields.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.types;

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
import uk.ac.ucl.cs.slangta.jmi.types.Duration;
import uk.ac.ucl.cs.slangta.jmi.types.TimeUnit;

public class Duration_Impl extends ExtObjectImpl implements Duration {

	public Duration_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, Set superClasses) {
		super(immediatePackage, metaObject, proxy);
		DELEGATOR = delegator;
		// The metamodel must own exactly two attributes; iteration order decides which metadata
		// setValue and setUnit report events against.
		if (META_OBJECT != null) {
			MOFClass metaClass = (MOFClass) META_OBJECT;
			Collection properties = metaClass.getOwnedAttribute();
			if (properties == null || properties.size() != 2)
				throw new RuntimeException("2 properties expected but not found in metamodel: Duration");
			Iterator it = properties.iterator();
			propertyMeta0 = (Property) it.next();
			propertyMeta1 = (Property) it.next();
		}
		if (META_OBJECT != null) {
			MOFClass metaClass = (MOFClass) META_OBJECT;
			Collection operations = metaClass.getOwnedOperation();
			if (operations == null || operations.size() == 0)
				throw new RuntimeException("Operations expected but not found in metamodel: Duration");
			// The first owned operation is taken as inMs and the second as eq, so their order must
			// match the metamodel.
			Iterator it = operations.iterator();
			operationMeta0 = (Operation) it.next();
			operationMeta1 = (Operation) it.next();
			if (operationMeta0 == null)
				throw new RuntimeException("Operation not found in metamodel: inMs() : ::types::Real");
			if (operationMeta1 == null)
				throw new RuntimeException("Operation not found in metamodel: eq(s : ::types::Duration) : ::types::Boolean");
		}
		// With a delegator present the reflective maps are not built here, and generic access is
		// expected to go through the delegator.
		if (DELEGATOR == null) {
			Method[] methods = getClass().getMethods();
			HashMap methodMap = new HashMap(methods.length);
			for (int n = 0; n < methods.length; n++) {
				// Methods that share a name overwrite each other, so each map entry holds one
				// Method per name.
				methodMap.put(methods[n].getName(), methods[n]);
			}
			getters = new HashMap(2);
			setters = new HashMap(2);
			setterTargets = new HashMap(2);
			getters.put("unit", methodMap.get("getUnit"));
			setters.put("unit", methodMap.get("setUnit"));
			setterTargets.put("unit", this);
			getters.put("value", methodMap.get("getValue"));
			setters.put("value", methodMap.get("setValue"));
			setterTargets.put("value", this);
			invokers = new HashMap(2);
			invokers.put("eq", methodMap.get("eq"));
			invokers.put("inMs", methodMap.get("inMs"));
		}
	}

	@Override
	public void refDelete() {
		// Clearing unit first sends a change event for the reference, provided it was set and
		// metadata exists, before the base deletion runs.
		setUnit(null);
		super.refDelete();
	}

	@Override
	public Collection refVerifyConstraints(boolean deepVerify) {
		ArrayList allErrors = new ArrayList();
		// Only unit is checked as mandatory; value is a primitive double and always has a value.
		if (getUnit() == null) {
			allErrors.add(new WrongSizeException(propertyMeta1, new StringBuffer().append("Missing mandatory property 'unit' on object: ")
					.append(refMofId()).append(" of Java type '").append(
							((DELEGATOR != null ? DELEGATOR : this)).getClass().getCanonicalName()).append("'").toString()));
		}
		if (META_OBJECT != null) {
			MOFClass type = (MOFClass) META_OBJECT;
			Collection invariants = type.getInvariant();
			if (invariants != null) {
				Iterator it = invariants.iterator();
				while (it.hasNext()) {
					OclExpression invariant = (OclExpression) it.next();
					EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
					try {
						// Invariants are evaluated on the delegator when one exists, so OCL sees
						// the outer object rather than this inner one.
						Boolean result = (Boolean) interpreter.evaluate(invariant, DELEGATOR != null ? DELEGATOR : this,
								getEMOFOCLInterpreterArgument());
						// A null result means the OCL was undefined, which is reported separately
						// from an invariant that is false.
						if (result == null) {
							allErrors.add(new ConstraintViolationException(this, type, new StringBuffer().append(
									"Invariant evaluated to OCLUndefined on object: ").append(refMofId()).append(" of Java type '").append(
									((DELEGATOR != null ? DELEGATOR : this)).getClass().getCanonicalName()).append("': ").append(
									invariant.getName()).toString()));
						}
						else if (!(result.booleanValue())) {
							allErrors.add(new ConstraintViolationException(this, type, new StringBuffer().append(
									"Invariant violated on object: ").append(refMofId()).append(" of Java type '").append(
									((DELEGATOR != null ? DELEGATOR : this)).getClass().getCanonicalName()).append("': ").append(
									invariant.getName()).toString()));
						}
					}
					catch (IllegalArgumentException iAE) {
						// Evaluation exceptions are collected rather than thrown, so the remaining
						// invariants are still checked.
						allErrors.add(iAE);
					}
					catch (ClassCastException cCE) {
						allErrors.add(cCE);
					}
					catch (Exception e) {
						allErrors.add(e);
					}
				}
			}
		}
		return (allErrors.isEmpty() ? null : allErrors);
	}

	private Property propertyMeta0 = null;

	private double property0;

	@Override
	public double getValue() throws JmiException {
		return property0;
	}

	@Override
	public void setValue(double newValue) throws JmiException {
		// Under Java's double rules NaN != NaN, so setting NaN always counts as a change and fires
		// an event.
		boolean change = property0 != newValue;
		// The old value is boxed before the field is overwritten so the event can carry both
		// values.
		Object oldValue = new Double(property0);
		property0 = newValue;
		if (change && propertyMeta0 != null)
			firePropertyValueChanged(propertyMeta0, new Double(newValue), oldValue);
	}

	private Property propertyMeta1 = null;

	private TimeUnit property1;

	@Override
	public TimeUnit getUnit() throws JmiException {
		return property1;
	}

	@Override
	public void setUnit(TimeUnit newValue) throws JmiException {
		// This is a null-safe comparison: null to null fires nothing, and null to a unit or a unit
		// to null counts as a change.
		boolean change = property1 == null && newValue != null || property1 != null && !property1.equals(newValue);
		Object oldValue = property1;
		property1 = newValue;
		if (change && propertyMeta1 != null)
			firePropertyValueChanged(propertyMeta1, newValue, oldValue);
	}

	private Operation operationMeta0 = null;

	@Override
	public double inMs() {
		if (operationMeta0 != null) {
			OclExpression resultExp = operationMeta0.getResult();
			if (resultExp != null) {
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(0);
				try {
					// No arguments are passed; the OCL result expression is evaluated with the
					// delegator or this as self.
					Object result = interpreter.evaluate(operationMeta0, DELEGATOR != null ? DELEGATOR : this, arguments,
							getEMOFOCLInterpreterArgument());
					try {
						// A null OCL result makes unboxing throw NullPointerException, which is
						// turned into UndefinedResultException.
						return ((Double) result).doubleValue();
					}
					catch (NullPointerException nPR) {
						throw new UndefinedResultException(this, operationMeta0, "Null result evaluating OCL");
					}
				}
				catch (JmiException jMIE) {
					throw (JmiException) jMIE;
				}
				catch (Exception e) {
					throw new RuntimeException(new StringBuffer().append(
							"Exception occurred interpreting OCL definition of inMs() : ::types::Real: ").append(e.getMessage()).toString(), e);
				}
			}
		}
		// Reached when there is no operation metadata or it has no result expression.
		throw new UnsupportedOperationException("No implementation for: inMs() : ::types::Real");
	}

	private Operation operationMeta1 = null;

	@Override
	public boolean eq(Duration s) {
		if (operationMeta1 != null) {
			OclExpression resultExp = operationMeta1.getResult();
			if (resultExp != null) {
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(1);

				// The single argument s is bound positionally to the OCL parameter of eq.
				arguments.add(s);

				try {
					Object result = interpreter.evaluate(operationMeta1, DELEGATOR != null ? DELEGATOR : this, arguments,
							getEMOFOCLInterpreterArgument());
					try {
						return ((Boolean) result).booleanValue();
					}
					catch (NullPointerException nPR) {
						throw new UndefinedResultException(this, operationMeta1, "Null result evaluating OCL");
					}
				}
				catch (JmiException jMIE) {
					throw (JmiException) jMIE;
				}
				catch (Exception e) {
					throw new RuntimeException(new StringBuffer().append(
							"Exception occurred interpreting OCL definition of eq(s : ::types::Duration) : ::types::Boolean: ").append(
							e.getMessage()).toString(), e);
				}
			}
		}
		throw new UnsupportedOperationException("No implementation for: eq(s : ::types::Duration) : ::types::Boolean");
	}

	// Convenience methods:

	@Override
	public ExtObject extDeepCopy(Map objectMap) {
		if (objectMap.containsKey(this.refMofId())) {
			// The map is keyed by MOF id, so objects that are shared or reached again copy to one
			// instance.
			return (Duration_Impl) objectMap.get(this.refMofId());
		}
		else {
			Duration_Impl copy = (Duration_Impl) PROXY.refCreateInstance(null);
			// The copy is registered before its fields are filled, so a second visit during the
			// same copy returns it instead of recursing.
			objectMap.put(this.refMofId(), copy);

			copy.setValue(this.getValue());
			// The unit is shared by reference, not deep-copied.
			copy.setUnit(this.getUnit());
			return copy;
		}
	}

	/**
	 * A value of -1 means "not computed"; any other value is returned directly by extValueHash.
	 */
	private int hashCode = -1;

	@Override
	public int extValueHash() {
		if (hashCode != -1) {
			return hashCode;
		}
		StringBuilder dump = new StringBuilder();

		// The hash is chained: hash the text of value (e.g. "2.5"), append the unit's hash, hash
		// that string, then hash the result once more.
		dump.append(this.getValue());
		StringBuilder newDump = new StringBuilder();
		newDump.append(dump.toString().hashCode());
		dump = newDump;

		dump.append(this.getUnit() == null ? 0 : this.getUnit().hashCode());
		StringBuilder newDump1 = new StringBuilder();
		newDump1.append(dump.toString().hashCode());
		dump = newDump1;

		return dump.toString().hashCode();
	}

	@Override
	public boolean extEquals(ExtObject extObject) {
		if (extObject == null)
			return false;
		if (!(extObject instanceof Duration))
			return false;
		Duration other = (Duration) extObject;

		// If the other object reports itself equal, that is accepted first; otherwise value and
		// unit are compared field by field.
		if (other.equals(this))
			return true;

		boolean equal = true;

		equal &= javaEquals(this.getValue(), other.getValue());
		if (!equal)
			return false;

		// Two null units count as equal, and a null unit never equals a non-null one.
		equal &= this.getUnit() == null ? other.getUnit() == null : this.getUnit().equals(other.getUnit());
		if (!equal)
			return false;

		return true;
	}

	@Override
	public Object extVisit(ExtVisitor visitor, Object argument) throws Exception {
		if (!(visitor instanceof SLAngVisitor))
			throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
		// Double dispatch lets the SLAng visitor pick its Duration overload.
		return ((SLAngVisitor) visitor).visit(this, argument);
	}

	@Override
	public String toString() {
		// Gives the qualified type name followed by the MOF id, e.g. "::types::Duration : " plus
		// the id.
		return new StringBuffer().append("::types::Duration : ").append(refMofId()).toString();
	}
}
