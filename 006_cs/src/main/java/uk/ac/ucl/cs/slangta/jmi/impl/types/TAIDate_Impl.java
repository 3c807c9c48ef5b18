/*
 * Implements a TAIDate model object that stores year, month, day, hour, minute and a fractional
 * second, and computes its date operations by running the OCL bodies held in the metamodel.
 * Construction fills three things in order: a Date delegate for inherited behaviour, the metamodel
 * Property and Operation handles, and the name-to-method maps used for reflective access. The
 * delegate is created only if the shared superClasses set does not already hold the Date proxy.
 * Setters fire change events, and constraint checks, deletion and eq are forwarded to the delegate
 * when one exists. Deep copy, value hashing and value equality all work from the six fields.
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
import uk.ac.ucl.cs.slangta.jmi.types.Date;
import uk.ac.ucl.cs.slangta.jmi.types.TAIDate;

/**
 * Acts either as a top-level object (DELEGATOR null) or as a delegate inside another object's
 * chain; OCL always runs against the outermost object, DELEGATOR when set, otherwise this.
 */
public class TAIDate_Impl
	extends ExtObjectImpl
	implements TAIDate {

	// superClassProxy is null when the Date class proxy was already in superClasses
	private Date_Impl superClassProxy;

	/**
	 * superClasses is shared along one construction chain, so each super-class proxy is entered
	 * once; the Date delegate made here receives the same set and can see that Date is already
	 * present.
	 */
	public TAIDate_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, Set superClasses) {
		super(immediatePackage, metaObject, proxy);

		// DELEGATOR must be assigned before the Date delegate is created, because the delegate is
		// handed the outermost object: this when top-level, otherwise DELEGATOR.
		DELEGATOR = delegator;
		Date_ClassImpl superProxy = (Date_ClassImpl) IMMEDIATE_PACKAGE.refClass("Date");
		// If Date is already in the set, no delegate is built and superClassProxy stays null; eq
		// then throws, and refDelete and refVerifyConstraints skip the forwarding step.
		if (!superClasses.contains(superProxy)) {
			superClasses.add(superProxy);
			superClassProxy = (Date_Impl) superProxy.createDelegate((DELEGATOR == null ? (RefObject) this : DELEGATOR), superClasses);
		}

		if (META_OBJECT != null) {
			MOFClass metaClass = (MOFClass) META_OBJECT;
			Collection properties = metaClass.getOwnedAttribute();
			// Exactly six owned attributes are required, and they are bound purely by iteration
			// order, so the metamodel must list year, month, day, hour, minute, second in that
			// order or setters will fire events under the wrong Property.
			if (properties == null || properties.size() != 6) {
				throw new RuntimeException("6 properties expected but not found in metamodel: TAIDate");
			}
			Iterator it = properties.iterator();
			yearMeta = (Property) it.next();
			monthMeta = (Property) it.next();
			dayMeta = (Property) it.next();
			hourMeta = (Property) it.next();
			minuteMeta = (Property) it.next();
			secondMeta = (Property) it.next();
		}

		if (META_OBJECT != null) {
			MOFClass metaClass = (MOFClass) META_OBJECT;
			Collection operations = metaClass.getOwnedOperation();
			if (operations == null || operations.size() == 0) {
				throw new RuntimeException("Operations expected but not found in metamodel: TAIDate");
			}

			// Operations are bound by position too: the first five owned operations, taken in
			// metamodel order, become inMs, isLeapYear, priorLeapYears, daysInMonth and dayInYear.
			Iterator it = operations.iterator();
			inMsMeta = (Operation) it.next();
			isLeapYearMeta = (Operation) it.next();
			priorLeapYearsMeta = (Operation) it.next();
			daysInMonthMeta = (Operation) it.next();
			dayInYearMeta = (Operation) it.next();

			// These checks reject a null entry at any of the five positions; they do not compare
			// operation names.
			if (inMsMeta == null) {
				throw new RuntimeException("Operation not found in metamodel: inMs() : ::types::Real");
			}
			if (isLeapYearMeta == null) {
				throw new RuntimeException("Operation not found in metamodel: isLeapYear() : ::types::Boolean");
			}
			if (priorLeapYearsMeta == null) {
				throw new RuntimeException("Operation not found in metamodel: priorLeapYears() : ::types::Integer");
			}
			if (daysInMonthMeta == null) {
				throw new RuntimeException("Operation not found in metamodel: daysInMonth() : ::types::Integer[0, *] ordered");
			}
			if (dayInYearMeta == null) {
				throw new RuntimeException("Operation not found in metamodel: dayInYear() : ::types::Integer");
			}
		}

		// Only the outermost object builds the reflection maps; a delegate leaves them unset
		// because property access goes through the object that owns it.
		if (DELEGATOR == null) {
			Method[] methods = ((Object) this).getClass()
											  .getMethods();

			// Keyed by simple method name, so for an overloaded name only one Method from
			// getMethods survives in the map.
			HashMap methodMap = new HashMap(methods.length);
			for (int n = 0; n < methods.length; n++) {
				methodMap.put(methods[n].getName(), methods[n]);
			}

			getters = new HashMap(6);
			setters = new HashMap(6);
			setterTargets = new HashMap(6);

			// Each property name maps to its accessor pair, and setterTargets names this as the
			// object the setter is invoked on.
			getters.put("second", methodMap.get("getSecond"));
			setters.put("second", methodMap.get("setSecond"));
			setterTargets.put("second", this);

			getters.put("minute", methodMap.get("getMinute"));
			setters.put("minute", methodMap.get("setMinute"));
			setterTargets.put("minute", this);

			getters.put("hour", methodMap.get("getHour"));
			setters.put("hour", methodMap.get("setHour"));
			setterTargets.put("hour", this);

			getters.put("day", methodMap.get("getDay"));
			setters.put("day", methodMap.get("setDay"));
			setterTargets.put("day", this);

			getters.put("month", methodMap.get("getMonth"));
			setters.put("month", methodMap.get("setMonth"));
			setterTargets.put("month", this);

			getters.put("year", methodMap.get("getYear"));
			setters.put("year", methodMap.get("setYear"));
			setterTargets.put("year", this);

			// eq resolves to this class's eq, which forwards to the Date delegate; the other
			// entries resolve to the OCL-backed operations below.
			invokers = new HashMap(7);
			invokers.put("eq", methodMap.get("eq"));
			invokers.put("inMs", methodMap.get("inMs"));
			invokers.put("dayInYear", methodMap.get("dayInYear"));
			invokers.put("daysInMonth", methodMap.get("daysInMonth"));
			invokers.put("priorLeapYears", methodMap.get("priorLeapYears"));
			invokers.put("isLeapYear", methodMap.get("isLeapYear"));
			invokers.put("inMs", methodMap.get("inMs"));
		}
	}

	/**
	 * Deletes the Date delegate first, then this object, so the delegate never outlives the object
	 * it serves.
	 */
	public void refDelete() {
		if (superClassProxy != null) {
			superClassProxy.refDelete();
		}
		super.refDelete();
	}

	/**
	 * Collects the delegate's errors first, then one entry per failing invariant of TAIDate
	 * itself; returns null rather than an empty list when nothing failed.
	 */
	public Collection refVerifyConstraints(boolean deepVerify) {
		ArrayList allErrors = new ArrayList();

		if (superClassProxy != null) {
			Collection errors = ((Collection) (superClassProxy.refVerifyConstraints(deepVerify)));
			if (errors != null) {
				allErrors.addAll(errors);
			}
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
						// Evaluated against the outermost object, so the invariant sees that
						// object's full set of attributes, not just this delegate's.
						Boolean result = (Boolean) interpreter.evaluate(invariant, (DELEGATOR != null ? DELEGATOR : this), getEMOFOCLInterpreterArgument());
						// A null result means the OCL evaluated to undefined and is reported with
						// its own message, separate from a plain false.
						if (result == null) {
							allErrors.add(new ConstraintViolationException(this,
													type,
													"Invariant evaluated to OCLUndefined on object: " + this.refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass()
																																									.getCanonicalName() + "': " + invariant.getName()));
						} else if (!result) {
							allErrors.add(new ConstraintViolationException(this,
													type,
													"Invariant violated on object: " + this.refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass()
																																							.getCanonicalName() + "': " + invariant.getName()
													));
						}
					} catch (IllegalArgumentException iAE) {
						// Exceptions are recorded as errors instead of being thrown, so one broken
						// invariant does not stop the rest from being checked.
						allErrors.add(iAE);
					} catch (ClassCastException cCE) {
						allErrors.add(cCE);
					} catch (Exception e) {
						allErrors.add(e);
					}
				}
			}
		}

		return (allErrors.isEmpty() ? null : allErrors);
	}

	// Implementation of attributes

	// attribute year
	private Property yearMeta = null;
	private int year;

	public int getYear()
		throws JmiException {
		return year;
	}

	public void setYear(int newValue)
		throws JmiException {
		// The old value is boxed before the assignment; an event fires only when the value really
		// changes and yearMeta was bound (a null META_OBJECT leaves it null). For example,
		// setYear(5) on a year already 5 fires nothing.
		boolean change = !(year == newValue);
		Object oldValue = new Integer(year);
		year = newValue;
		if (change && yearMeta != null) {
			firePropertyValueChanged(yearMeta, new Integer(newValue), oldValue);
		}
	}

	// attribute month
	private Property monthMeta = null;
	private int month;

	public int getMonth()
		throws JmiException {
		return month;
	}

	public void setMonth(int newValue)
		throws JmiException {
		boolean change = !(month == newValue);
		Object oldValue = new Integer(month);
		month = newValue;
		if (change && monthMeta != null) {
			firePropertyValueChanged(monthMeta, new Integer(newValue), oldValue);
		}
	}

	// attribute day
	private Property dayMeta = null;
	private int day;

	public int getDay()
		throws JmiException {
		return day;
	}

	public void setDay(int newValue)
		throws JmiException {
		boolean change = !(day == newValue);
		Object oldValue = new Integer(day);
		day = newValue;
		if (change && dayMeta != null) {
			firePropertyValueChanged(dayMeta, new Integer(newValue), oldValue);
		}
	}

	// attribute hour
	private Property hourMeta = null;
	private int hour;

	public int getHour()
		throws JmiException {
		return hour;
	}

	public void setHour(int newValue)
		throws JmiException {
		boolean change = !(hour == newValue);
		Object oldValue = new Integer(hour);
		hour = newValue;
		if (change && hourMeta != null) {
			firePropertyValueChanged(hourMeta, new Integer(newValue), oldValue);
		}
	}

	// attribute minute
	private Property minuteMeta = null;
	private int minute;

	public int getMinute()
		throws JmiException {
		return minute;
	}

	public void setMinute(int newValue)
		throws JmiException {
		boolean change = !(minute == newValue);
		Object oldValue = new Integer(minute);
		minute = newValue;
		if (change && minuteMeta != null) {
			firePropertyValueChanged(minuteMeta, new Integer(newValue), oldValue);
		}
	}

	// attribute second
	private Property secondMeta = null;
	private double second;

	public double getSecond()
		throws JmiException {
		return second;
	}

	public void setSecond(double newValue)
		throws JmiException {
		// Uses primitive == on doubles, so changing NaN to NaN counts as a change and fires an
		// event, while 0.0 to -0.0 counts as no change.
		boolean change = !(second == newValue);
		Object oldValue = new Double(second);
		second = newValue;
		if (change && secondMeta != null) {
			firePropertyValueChanged(secondMeta, new Double(newValue), oldValue);
		}
	}


	// Implementation of operations



	public boolean eq(Date d) {
		// A null superClassProxy means another object in the chain already holds the Date
		// delegate, so there is nothing here to forward to.
		if (superClassProxy == null) {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
		return superClassProxy.eq(d);
	}


	// operation inMs
	private Operation inMsMeta = null;

	/**
	 * Runs the operation's OCL body with no arguments against the outermost object. A null result
	 * fails on unboxing and becomes UndefinedResultException, and a JmiException passes through
	 * unchanged. Any other exception, including a ClassCastException from a non-Double result, is
	 * wrapped in a RuntimeException. A missing operation or body ends in
	 * UnsupportedOperationException.
	 */
	public double inMs() {
		if (inMsMeta != null) {
			OclExpression resultExp = inMsMeta.getResult();
			if (resultExp != null) {
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(0);
				try {
					Object result = interpreter.evaluate(inMsMeta, (DELEGATOR != null ? DELEGATOR : this), arguments, getEMOFOCLInterpreterArgument());
					try {
						return ((Double) result).doubleValue();
					} catch (NullPointerException nPR) {
						throw new UndefinedResultException(this, inMsMeta, "Null result evaluating OCL");
					}
				} catch (JmiException jMIE) {
					throw jMIE;
				} catch (Exception e) {
					throw new RuntimeException("Exception occurred interpreting OCL definition of inMs() : ::types::Real: " + e.getMessage(), e);
				}
			}
		}
		throw new UnsupportedOperationException("No implementation for: inMs() : ::types::Real");
	}

	// operation isLeapYear
	private Operation isLeapYearMeta = null;

	/**
	 * Same evaluation path as inMs, but the result must be a Boolean.
	 */
	public boolean isLeapYear() {
		if (isLeapYearMeta != null) {
			OclExpression resultExp = isLeapYearMeta.getResult();
			if (resultExp != null) {
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(0);
				try {
					Object result = interpreter.evaluate(isLeapYearMeta, (DELEGATOR != null ? DELEGATOR : this), arguments, getEMOFOCLInterpreterArgument());
					try {
						return ((Boolean) result).booleanValue();
					} catch (NullPointerException nPR) {
						throw new UndefinedResultException(this, isLeapYearMeta, "Null result evaluating OCL");
					}
				} catch (JmiException jMIE) {
					throw jMIE;
				} catch (Exception e) {
					throw new RuntimeException("Exception occurred interpreting OCL definition of isLeapYear() : ::types::Boolean: " + e.getMessage(), e);
				}
			}
		}
		throw new UnsupportedOperationException("No implementation for: isLeapYear() : ::types::Boolean");
	}

	// operation priorLeapYears
	private Operation priorLeapYearsMeta = null;

	/**
	 * Same evaluation path as inMs, but the result must be an Integer.
	 */
	public int priorLeapYears() {
		if (priorLeapYearsMeta != null) {
			OclExpression resultExp = priorLeapYearsMeta.getResult();
			if (resultExp != null) {
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(0);
				try {
					Object result = interpreter.evaluate(priorLeapYearsMeta, (DELEGATOR != null ? DELEGATOR : this), arguments, getEMOFOCLInterpreterArgument());
					try {
						return ((Integer) result).intValue();
					} catch (NullPointerException nPR) {
						throw new UndefinedResultException(this, priorLeapYearsMeta, "Null result evaluating OCL");
					}
				} catch (JmiException jMIE) {
					throw jMIE;
				} catch (Exception e) {
					throw new RuntimeException("Exception occurred interpreting OCL definition of priorLeapYears() : ::types::Integer: " + e.getMessage(), e);
				}
			}
		}
		throw new UnsupportedOperationException("No implementation for: priorLeapYears() : ::types::Integer");
	}

	// operation daysInMonth
	private Operation daysInMonthMeta = null;

	/**
	 * Unlike the other operations there is no unboxing here, so a null OCL result is returned as
	 * null instead of raising UndefinedResultException.
	 */
	public List daysInMonth() {
		if (daysInMonthMeta != null) {
			OclExpression resultExp = daysInMonthMeta.getResult();
			if (resultExp != null) {
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(0);
				try {
					Object result = interpreter.evaluate(daysInMonthMeta, (DELEGATOR != null ? DELEGATOR : this), arguments, getEMOFOCLInterpreterArgument());

					return (List) result;
				} catch (JmiException jMIE) {
					throw jMIE;
				} catch (Exception e) {
					throw new RuntimeException("Exception occurred interpreting OCL definition of daysInMonth() : ::types::Integer[0, *] ordered: " + e.getMessage(), e);
				}
			}
		}
		throw new UnsupportedOperationException("No implementation for: daysInMonth() : ::types::Integer[0, *] ordered");
	}

	// operation dayInYear
	private Operation dayInYearMeta = null;

	/**
	 * Same evaluation path as inMs, but the result must be an Integer.
	 */
	public int dayInYear() {
		if (dayInYearMeta != null) {
			OclExpression resultExp = dayInYearMeta.getResult();
			if (resultExp != null) {
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(0);
				try {
					Object result = interpreter.evaluate(dayInYearMeta, (DELEGATOR != null ? DELEGATOR : this), arguments, getEMOFOCLInterpreterArgument());
					try {
						return ((Integer) result).intValue();
					} catch (NullPointerException nPR) {
						throw new UndefinedResultException(this, dayInYearMeta, "Null result evaluating OCL");
					}
				} catch (JmiException jMIE) {
					throw jMIE;
				} catch (Exception e) {
					throw new RuntimeException("Exception occurred interpreting OCL definition of dayInYear() : ::types::Integer: " + e.getMessage(), e);
				}
			}
		}
		throw new UnsupportedOperationException("No implementation for: dayInYear() : ::types::Integer");
	}


	/**
	 * objectMap maps MOF ids to copies already made, so copying the same object twice in one pass
	 * yields one copy. The copy is registered before its fields are set, and the setters fire
	 * change events on the copy wherever a value differs from the copy's starting value.
	 */
	public ExtObject extDeepCopy(Map objectMap) {
		if (objectMap.containsKey(this.refMofId())) {
			return (TAIDate_Impl) objectMap.get(this.refMofId());
		} else {
			TAIDate_Impl copy = (TAIDate_Impl) PROXY.refCreateInstance(null);
			objectMap.put(this.refMofId(), copy);
			copy.setYear(this.getYear());
			copy.setMonth(this.getMonth());
			copy.setDay(this.getDay());
			copy.setHour(this.getHour());
			copy.setMinute(this.getMinute());
			copy.setSecond(this.getSecond());
			return copy;
		}
	}


	//hashCode
	private int hashCode = -1;

	public int extValueHash() {
		if (hashCode != -1) {
			return hashCode;
		}
		// Chains the fields by hashing the text so far and appending the next field to that hash.
		// Example: year 5 gives "5", whose hashCode is 53; with month 1 the text becomes "531",
		// whose hashCode is 52563; and so on through second, which is appended in double form such
		// as "0.0".
		StringBuilder dump = new StringBuilder();
		dump.append(this.getYear());
		dump = new StringBuilder()
				.append(dump.toString().hashCode());
		dump.append(this.getMonth());
		dump = new StringBuilder()
				.append(dump.toString().hashCode());
		dump.append(this.getDay());
		dump = new StringBuilder()
				.append(dump.toString().hashCode());
		dump.append(this.getHour());
		dump = new StringBuilder()
				.append(dump.toString().hashCode());
		dump.append(this.getMinute());
		dump = new StringBuilder()
				.append(dump.toString().hashCode());
		dump.append(this.getSecond());
		dump = new StringBuilder()
				.append(dump.toString().hashCode());
		return dump.toString().hashCode();
	}


	//equals
	public boolean extEquals(ExtObject extObject) {
		if (extObject == null) {
			return false;
		}
		// Accepts any TAIDate implementation, not only this class, and compares through its
		// getters.
		if (!(extObject instanceof TAIDate)) {
			return false;
		}
		TAIDate other = (TAIDate) extObject;
		// Identity shortcut first; otherwise the fields are compared in the order year to second,
		// returning false at the first mismatch.
		if (((Object) other).equals(this)) {
			return true;
		}
		boolean equal = true;
		equal &= javaEquals(this.getYear(), other.getYear());
		if (!equal) {
			return false;
		}
		equal &= javaEquals(this.getMonth(), other.getMonth());
		if (!equal) {
			return false;
		}
		equal &= javaEquals(this.getDay(), other.getDay());
		if (!equal) {
			return false;
		}
		equal &= javaEquals(this.getHour(), other.getHour());
		if (!equal) {
			return false;
		}
		equal &= javaEquals(this.getMinute(), other.getMinute());
		if (!equal) {
			return false;
		}
		equal &= javaEquals(this.getSecond(), other.getSecond());
		if (!equal) {
			return false;
		}


		return true;
	}


	public Object extVisit(ExtVisitor visitor, Object argument)
		throws Exception {
		// Only an SLAngVisitor is accepted; this object is passed to its visit together with the
		// caller's argument, and that call's result is returned.
		if (visitor instanceof SLAngVisitor) {
			return ((SLAngVisitor) visitor).visit(this, argument);
		} else {
			throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
		}
	}


	public String toString() {
		// Built from the MOF id, not the field values, so two objects that compare equal through
		// extEquals still print differently.
		return "::types::TAIDate : " + this.refMofId();
	}

}
