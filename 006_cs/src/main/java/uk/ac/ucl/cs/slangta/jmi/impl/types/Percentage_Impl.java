/*
 * Holds one double-valued Percentage model object and ties that field to its single metamodel
 * property, so changes raise property events. It also supplies the copy, hash, equality, visitor
 * and OCL invariant checks the reflective layer calls. The constructor locates the property those
 * events name, so setValue can report changes only after it has found one.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.types;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;

import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.SLAngVisitor;
import uk.ac.ucl.cs.slangta.jmi.types.Percentage;

@SuppressWarnings({ "unused", "rawtypes", "unchecked" })
public class Percentage_Impl extends ExtObjectImpl
	implements 
	Percentage {
	/* Constructor */
	public Percentage_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, 
			RefObject delegator, Set superClasses) {
		super(immediatePackage, metaObject, proxy);
		// A non-null delegator becomes the target of OCL evaluation and stops the getter and
		// setter tables below from being built.
		DELEGATOR = delegator;
		
		/* Find EMOF Metamodel Features */
		if (META_OBJECT != null) {
			MOFClass metaClass = (MOFClass) META_OBJECT;
			Collection properties = metaClass.getOwnedAttribute();
			if (properties == null) {
				throw new RuntimeException("1 properties expected but not found in metamodel: " +
						"Percentage");
			}
			// The metamodel must list exactly one owned attribute, which is taken as the value
			// property without checking its name.
			if (properties.size() != 1) {
				throw new RuntimeException("1 properties expected but not found in metamodel: " +
						"Percentage");
			}
			Iterator it = properties.iterator();
			valueMeta = (Property) it.next();
		}
		
		/* Optimisation for methods */
		if (DELEGATOR == null) {
			// Maps method names to Method objects so the reflective tables can be filled by name;
			// an overloaded name keeps whichever Method comes last in getMethods order.
			Method [] methods = this.getClass().getMethods();
			HashMap methodMap = new HashMap(methods.length);
			for (int n = 0; n < methods.length; n++) {
				methodMap.put(methods[n].getName(), methods[n]);
			}
			getters = new HashMap(1);
			setters = new HashMap(1);
			setterTargets = new HashMap(1);
			getters.put("value", methodMap.get("getValue"));
			setters.put("value", methodMap.get("setValue"));
			setterTargets.put("value", this);
		}
	}
	
	public void refDelete() {
		super.refDelete();
	}
	
	// Evaluates each OCL invariant of the metaclass and collects failures instead of throwing. A
	// null result is reported as undefined and false as violated, and any exception, including a
	// ClassCastException from a non-Boolean result, is added as it is.
	public Collection refVerifyConstraints(boolean deepVerify) {
		ArrayList allErrors = new ArrayList();
		if (META_OBJECT != null) {
			MOFClass type = (MOFClass) META_OBJECT;
			Collection invariants = type.getInvariant();
			if (invariants != null) {
				Iterator it = invariants.iterator();
				while (it.hasNext()) {
					OclExpression invariant = (OclExpression) it.next();
					EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();
					try {
						Boolean result = (Boolean) interpreter.evaluate(invariant, 
								DELEGATOR != null? DELEGATOR : this, this.getEMOFOCLInterpreterArgument());
						if (result == null) {
							allErrors.add(new ConstraintViolationException(
								this, type, "Invariant evaluated to OCLUndefined on object: " + 
								refMofId() + " of Java type '" + (DELEGATOR != null? 
										DELEGATOR.getClass().getCanonicalName() : 
									this.getClass().getCanonicalName()) + "': " + invariant.getName()));
						} else if (!result) {
							allErrors.add(new ConstraintViolationException(
								this, type, "Invariant violated on object: " + refMofId() + " of Java type '" + 
								(DELEGATOR != null? DELEGATOR.getClass().getCanonicalName() :
								    this.getClass().getCanonicalName()) + "': " + invariant.getName()));
						}
					} catch(IllegalArgumentException iAE) {
						allErrors.add(iAE);
					} catch(ClassCastException cCE) {
						allErrors.add(cCE);
					} catch(Exception e) {
						allErrors.add(e);
					}
				}
			}
		}
		return allErrors.isEmpty()? (Collection) null : allErrors;
	}
	
	// Stays null when there is no meta object, in which case setValue changes the field without
	// firing events.
	private Property valueMeta = null;
	
	/* attr value */
	private double value;
	
	public double getValue() throws JmiException {
		return value;
	}
	
	public void setValue(double newValue) throws JmiException {
		// The test uses !=, so setting 0.5 over 0.5 fires no event, while NaN never equals itself
		// and so counts as a change each time; the old value is boxed before assignment so the
		// event carries both values.
		boolean change = this.value != newValue;
		Object oldValue = new Double(value);
		this.value = newValue;
		if (change) {
			if (valueMeta != null) {
				this.firePropertyValueChanged(valueMeta, new Double(newValue), oldValue);
			}
		}
	}
	
	/* Common methods */
	
	/** Copies this object, reusing any copy already recorded in objectMap under its MOF id.
	  * @returns the copy */
	public ExtObject extDeepCopy(Map objectMap) {
		// Checks objectMap by MOF id first so an object reached twice is copied once; the copy is
		// recorded before its value is set.
		if (objectMap.containsKey(refMofId())) {
			return (Percentage_Impl) objectMap.get(refMofId());
		} else {
			Percentage_Impl copy = (Percentage_Impl) this.PROXY.refCreateInstance(null);
			objectMap.put(refMofId(), copy);	/* record the copy */
			
			/* Copy primitive types */
			copy.setValue(this.getValue());
			
			return copy;
		}
	}
	
	/** Cached value hash */
	private int hashCode = -1;
	
	// A stored hashCode other than -1 is returned directly. Otherwise it hashes the decimal text
	// of the value, then the decimal text of that hash; value 0.5 hashes "0.5", then the string
	// form of the resulting int.
	public int extValueHash() {
		if (hashCode != -1) {		/* return cached Hash value */
			return hashCode;
		}
		StringBuilder dump = new StringBuilder();
		dump.append(this.getValue());
		StringBuilder newDump = new StringBuilder();
		newDump.append(dump.toString().hashCode());
		dump = newDump;
		return dump.toString().hashCode();
	}
	
	/* equality */
	public boolean extEquals(ExtObject extObject) {
		// Null and non-Percentage arguments are unequal and the same object is equal at once;
		// otherwise the two values are compared with javaEquals.
		if (extObject != null) {
			if (!(extObject instanceof Percentage)) {
				return false;
			}
			Percentage other = (Percentage) extObject;
			if (other.equals(this)) {
				return true;			/* TODO: check following javaEquals are correct */
			}
			boolean equal = true;
			equal &= javaEquals(this.getValue(), 
					other.getValue());	/* attr value */
			
			if (!equal) {				/* equal is accumulation of equalities */
				return false;
			}
		} else {
			return false;
		}
		return true;
	}
	
	// Passes this object to the visitor's visit method and returns its result; visitors that are
	// not SLAngVisitor are rejected with IllegalArgumentException.
	public Object extVisit(ExtVisitor visitor, Object argument) throws Exception {
		if (!(visitor instanceof SLAngVisitor)) {
			throw new IllegalArgumentException(
				"Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
		}
		return ((SLAngVisitor) visitor).visit(this, argument);
	}
	
	public String toString() {
		return "::types::Percentage : " + this.refMofId();
	}
}
