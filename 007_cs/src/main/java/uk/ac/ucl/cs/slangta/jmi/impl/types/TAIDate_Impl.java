/*
 * Implements a TAIDate model object with six date and time attributes (year to second) and five
 * operations whose bodies are OCL expressions taken from the metamodel. The constructor reads the
 * class's metamodel, binds each attribute and operation slot to its metamodel element by iteration
 * order, and builds a Date delegate that carries the inherited behaviour. Setters store a value
 * and fire a change event. The operations hand their OCL to the interpreter with the outer object
 * (DELEGATOR, or this when there is none) as the evaluation target. The Ext methods give deep
 * copy, value hashing, value equality and visitor dispatch over the six attributes.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.types;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.types.Date;

public class TAIDate_Impl extends ExtObjectImpl implements uk.ac.ucl.cs.slangta.jmi.types.TAIDate {
    
    /** Creates an instance of the object.
      * @param immediatePackage the immediate package.
      * @param proxy the proxy object for the class.
      */
    public TAIDate_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator) {
        // The superclass call must come first because IMMEDIATE_PACKAGE, META_OBJECT and PROXY,
        // used below, appear to be set from these arguments.
        super(immediatePackage, metaObject, proxy);
        DELEGATOR = delegator;

        // initialise delegate for super-type
        Date_ClassImpl superProxy = (Date_ClassImpl) IMMEDIATE_PACKAGE.refClass("Date");
        // The Date delegate is given the outermost object rather than itself. Inherited OCL then
        // evaluates against the TAIDate (or its own delegator), so it sees this object's
        // attributes.
        superDelegate = (Date_Impl) superProxy.createDelegate(DELEGATOR != null ? DELEGATOR : this);
                  
        // store reference to attribute metas
        if (null != META_OBJECT) {
          MOFClass metaClass = (MOFClass) META_OBJECT;
          java.util.Collection properties = metaClass.getOwnedAttribute();
          // The slots are bound purely by position, so the metamodel must list exactly six owned
          // attributes, in the order year, month, day, hour, minute, second. Any other count stops
          // construction with a RuntimeException.
          if (null==properties || properties.size()!=6) {
              throw new RuntimeException("6 properties expected but not found in metamodel: TAIDate");
          }
          // Reordering the attributes in the metamodel would silently bind, say, monthMeta to the
          // year property, and events would then report the wrong property.
          java.util.Iterator it = properties.iterator();
          yearMeta = (Property)it.next();
          monthMeta = (Property)it.next();
          dayMeta = (Property)it.next();
          hourMeta = (Property)it.next();
          minuteMeta = (Property)it.next();
          secondMeta = (Property)it.next();
        }

        // store reference to operation metas
        if (null != META_OBJECT) {
          MOFClass metaClass = (MOFClass) META_OBJECT;
          java.util.Collection operations = metaClass.getOwnedOperation();
          // An empty or null operation collection is rejected here. After that, five operations
          // are read in the fixed order inMs, isLeapYear, priorLeapYears, daysInMonth, dayInYear.
          if (null==operations || operations.size()==0) {
              throw new RuntimeException("Operations expected but not found in metamodel: TAIDate");
          }
          java.util.Iterator it = operations.iterator();
          inMsMeta = (Operation)it.next();
          isLeapYearMeta = (Operation)it.next();
          priorLeapYearsMeta = (Operation)it.next();
          daysInMonthMeta = (Operation)it.next();
          dayInYearMeta = (Operation)it.next();
          // Each of the five operation slots must hold a non-null Operation. A null element in the
          // metamodel collection stops construction with a message naming the expected signature.
          if (inMsMeta==null) {
              throw new RuntimeException("Operation not found in metamodel: inMs() : ::types::Real");
          }
          if (isLeapYearMeta==null) {
              throw new RuntimeException("Operation not found in metamodel: isLeapYear() : ::types::Boolean");
          }
          if (priorLeapYearsMeta==null) {
              throw new RuntimeException("Operation not found in metamodel: priorLeapYears() : ::types::Integer");
          }
          if (daysInMonthMeta==null) {
              throw new RuntimeException("Operation not found in metamodel: daysInMonth() : ::types::Integer[0, *] ordered");
          }
          if (dayInYearMeta==null) {
              throw new RuntimeException("Operation not found in metamodel: dayInYear() : ::types::Integer");
          }
        }

        // The reflective lookup tables are built only on the outermost object. A delegate held by
        // another object has no getters, setters or invokers maps of its own.
        if (DELEGATOR==null) {
            // setup maps for reflective get/set
            Method[] methods = ((Object) this).getClass().getMethods();
            // Keys are bare method names. For an overloaded name, only the Method stored last is
            // kept.
            HashMap methodMap = new HashMap(methods.length);
            for (int n=0; n<methods.length; n++) {
                methodMap.put(methods[n].getName(),methods[n]);
            }

            // Attribute names map to their public getter and setter. setterTargets records that
            // each setter is invoked on this object rather than on the Date delegate.
            getters = new HashMap(6);
            setters = new HashMap(6);
            setterTargets = new HashMap(6);
            getters.put("year", methodMap.get("getYear"));
            setters.put("year", methodMap.get("setYear"));
            setterTargets.put("year", (Object) this);
            getters.put("month", methodMap.get("getMonth"));
            setters.put("month", methodMap.get("setMonth"));
            setterTargets.put("month", (Object) this);
            getters.put("day", methodMap.get("getDay"));
            setters.put("day", methodMap.get("setDay"));
            setterTargets.put("day", (Object) this);
            getters.put("hour", methodMap.get("getHour"));
            setters.put("hour", methodMap.get("setHour"));
            setterTargets.put("hour", (Object) this);
            getters.put("minute", methodMap.get("getMinute"));
            setters.put("minute", methodMap.get("setMinute"));
            setterTargets.put("minute", (Object) this);
            getters.put("second", methodMap.get("getSecond"));
            setters.put("second", methodMap.get("setSecond"));
            setterTargets.put("second", (Object) this);

            // setup map for reflective invoke
            invokers = new HashMap(7);
            invokers.put("inMs", methodMap.get("inMs"));
            invokers.put("isLeapYear", methodMap.get("isLeapYear"));
            invokers.put("priorLeapYears", methodMap.get("priorLeapYears"));
            invokers.put("daysInMonth", methodMap.get("daysInMonth"));
            invokers.put("dayInYear", methodMap.get("dayInYear"));
            invokers.put("inMs", methodMap.get("inMs"));
            invokers.put("eq", methodMap.get("eq"));
        }
    }

    // Object methods
    
    /**
     * JMI: Delete this instance.
     */
    public void refDelete() {
        // The Date delegate is deleted before this object. That way both the inherited and the
        // local parts are removed together.
        superDelegate.refDelete();
        super.refDelete();
    }

    
    /**
     * JMI: Validate this instance's constraints.
     *
     * @return the collection of invalid constraints.
     *  @param deepVerify 
     */
         
    public java.util.Collection refVerifyConstraints(boolean deepVerify) {
        // Errors from the Date delegate are collected first, then this class's own invariants are
        // added. Any failure is appended to the list instead of being thrown.
        java.util.ArrayList allErrors = new java.util.ArrayList();
        java.util.Collection errors;
        errors = superDelegate.refVerifyConstraints(deepVerify);
        if (errors!=null) {
            allErrors.addAll(errors);
        }
        // check invariants
        if (null != META_OBJECT) {
          MOFClass type = (MOFClass) META_OBJECT;
          java.util.Collection invariants = type.getInvariant();
          if (invariants != null) {
            java.util.Iterator it = invariants.iterator();
            while (it.hasNext()) {
              OclExpression invariant = (OclExpression) it.next();
              // Each invariant is evaluated with the outermost object as self, matching the target
              // used by the operations.
              EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
              try {
				Boolean result = (Boolean) interpreter.evaluate(invariant,
						          DELEGATOR != null ? DELEGATOR : (Object) this,
						          getEMOFOCLInterpreterArgument());
				// A null result means the invariant evaluated to OclUndefined. It is reported as
				// its own kind of violation, separately from a plain false.
				if (null==result) {
					// evaluated invariant to OclUndefined - return the error 
					allErrors.add(new ConstraintViolationException(this, type, 
						"Invariant evaluated to OCLUndefined on object: " + refMofId() +
						" of Java type '" + ((((Object) (DELEGATOR != null ? DELEGATOR : this)).getClass()).getCanonicalName() + "': " + invariant.getName())));	
				} else if (!result) {
					// invariant violated - return the error
					allErrors.add(new ConstraintViolationException(this, type, 
						"Invariant violated on object: " + refMofId() +
						" of Java type '" + (((Object) (DELEGATOR != null ? DELEGATOR : this)).getClass()).getCanonicalName() + "': " + invariant.getName()));	
				}
              } catch (IllegalArgumentException illegalArgument) {
			      // A non-Boolean result causes a ClassCastException at the cast above, and it
			      // lands in this list. Evaluation then continues with the next invariant.
			      allErrors.add(illegalArgument);
			  } catch (ClassCastException classCast) {
			      allErrors.add(classCast);
			  } catch (Exception e) {
				    allErrors.add(e);
			  }
              
	        }
	      }
	    }
        // With no errors, the result is null rather than an empty collection, so callers must test
        // for null.
        return allErrors.isEmpty() ? null : allErrors;    
    }
    
    
    // Attributes ----------------------------------------------------------

    // ::types::TAIDate.year
    private Property yearMeta = null;
    /**
     * Defaults to 0 until set. extDeepCopy copies it through setYear.
     */
    private int year;
    
    /**
     * JMI getter method.
     *
     * @return Value of year.
     */
    public int getYear() throws JmiException {
        return year;
    }
    
    /**
     * JMI setter method.
     *
     * @param newValue - new value of year.
     */
    public void setYear(int newValue) throws JmiException {
        // The old value is boxed before the assignment so that the event can report both values.
        boolean change = (this.year != newValue);
        Object oldValue = new Integer(this.year);
        this.year = newValue; 
        // No event is fired when the value is unchanged or when no metamodel property was bound,
        // which happens when META_OBJECT was null at construction.
        if (change && null != yearMeta) {
            this.firePropertyValueChanged( yearMeta, new Integer(newValue), oldValue);
        }
    }
    
    // ::types::TAIDate.month
    private Property monthMeta = null;
    private int month;
    
    /**
     * JMI getter method.
     *
     * @return Value of month.
     */
    public int getMonth() throws JmiException {
        return month;
    }
    
    /**
     * JMI setter method.
     *
     * @param newValue - new value of month.
     */
    public void setMonth(int newValue) throws JmiException {
        // Same change test as setYear. For example, setting month from 3 to 3 updates nothing
        // visible and fires no event.
        boolean change = (this.month != newValue);
        Object oldValue = new Integer(this.month);
        this.month = newValue; 
        if (change && null != monthMeta) {
            this.firePropertyValueChanged( monthMeta, new Integer(newValue), oldValue);
        }
    }
    
    // ::types::TAIDate.day
    private Property dayMeta = null;
    private int day;
    
    /**
     * JMI getter method.
     *
     * @return Value of day.
     */
    public int getDay() throws JmiException {
        return day;
    }
    
    /**
     * JMI setter method.
     *
     * @param newValue - new value of day.
     */
    public void setDay(int newValue) throws JmiException {
        // The comparison is made before the write, so the flag reflects whether the stored day
        // actually differs.
        boolean change = (this.day != newValue);
        Object oldValue = new Integer(this.day);
        this.day = newValue; 
        if (change && null != dayMeta) {
            this.firePropertyValueChanged( dayMeta, new Integer(newValue), oldValue);
        }
    }
    
    // ::types::TAIDate.hour
    private Property hourMeta = null;
    private int hour;
    
    /**
     * JMI getter method.
     *
     * @return Value of hour.
     */
    public int getHour() throws JmiException {
        return hour;
    }
    
    /**
     * JMI setter method.
     *
     * @param newValue - new value of hour.
     */
    public void setHour(int newValue) throws JmiException {
        // Events are tied to hourMeta, the fourth owned attribute in metamodel order.
        boolean change = (this.hour != newValue);
        Object oldValue = new Integer(this.hour);
        this.hour = newValue; 
        if (change && null != hourMeta) {
            this.firePropertyValueChanged( hourMeta, new Integer(newValue), oldValue);
        }
    }
    
    // ::types::TAIDate.minute
    private Property minuteMeta = null;
    private int minute;
    
    /**
     * JMI getter method.
     *
     * @return Value of minute.
     */
    public int getMinute() throws JmiException {
        return minute;
    }
    
    /**
     * JMI setter method.
     *
     * @param newValue - new value of minute.
     */
    public void setMinute(int newValue) throws JmiException {
        // Follows the same pattern as the other int setters: capture the old value, write, then
        // fire only on a real change.
        boolean change = (this.minute != newValue);
        Object oldValue = new Integer(this.minute);
        this.minute = newValue; 
        if (change && null != minuteMeta) {
            this.firePropertyValueChanged( minuteMeta, new Integer(newValue), oldValue);
        }
    }
    
    // ::types::TAIDate.second
    private Property secondMeta = null;
    /**
     * The only non-integer attribute. It is a double, so it can hold fractions of a second.
     */
    private double second;
    
    /**
     * JMI getter method.
     *
     * @return Value of second.
     */
    public double getSecond() throws JmiException {
        return second;
    }
    
    /**
     * JMI setter method.
     *
     * @param newValue - new value of second.
     */
    public void setSecond(double newValue) throws JmiException {
        // The double != test treats 0.0 and -0.0 as equal, so no event fires between them. NaN
        // never equals itself, so writing NaN over NaN still fires an event.
        boolean change = (this.second != newValue);
        Object oldValue = new Double(this.second);
        this.second = newValue; 
        if (change && null != secondMeta) {
            this.firePropertyValueChanged( secondMeta, new Double(newValue), oldValue);
        }
    }
    
    // Super-type Delegate ---------------------------------------------------
    
    /** ::types::Date delegate */
    private uk.ac.ucl.cs.slangta.jmi.impl.types.Date_Impl superDelegate;
    
// Local Features -----------------------------------------------------
    
    
    private Operation inMsMeta = null;
    /**
     * The result comes from evaluating the operation's OCL body with no arguments against the
     * outermost object. There is no Java logic behind it.
     */
    public double inMs() {
        if (null != inMsMeta) {
            // When either the operation slot or its result expression is missing, control falls
            // through to the UnsupportedOperationException at the end.
            OclExpression resultExp = inMsMeta.getResult();
            if (resultExp!=null) {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(0);
                try {
                    Object result = interpreter.evaluate(inMsMeta, DELEGATOR != null ? DELEGATOR : this, 
                                                              arguments, getEMOFOCLInterpreterArgument());
                    try {
                        // A null result (OclUndefined) makes the unboxing throw
                        // NullPointerException, which becomes UndefinedResultException. A
                        // non-Double result throws ClassCastException instead, which the outer
                        // handler wraps.
                        return ((Double) result).doubleValue();
                    }  catch (NullPointerException nullPointer) {
                        throw new UndefinedResultException(this, inMsMeta, "Null result evaluating OCL");
                    }
                } catch (JmiException jmiException) {
                    // JMI exceptions raised inside the interpreter pass through unchanged. Every
                    // other exception is wrapped with the operation signature for context.
                    throw jmiException;
                } catch (Exception e) {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of inMs() : ::types::Real: " + e.getMessage(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: inMs() : ::types::Real");
    }

    public boolean eq(Date date){
        // Equality against a Date has no local OCL. It runs entirely in the Date delegate, which
        // was built with this object as its target.
        return superDelegate.eq(date);
    }
    
    private Operation isLeapYearMeta = null;
    /**
     * Evaluates the OCL body of isLeapYear against the outermost object, taking no arguments.
     */
    public boolean isLeapYear() {
        if (null != isLeapYearMeta) {
            OclExpression resultExp = isLeapYearMeta.getResult();
            if (resultExp!=null) {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(0);
                try {
                    Object result = interpreter.evaluate(isLeapYearMeta, DELEGATOR != null ? DELEGATOR : this, 
                                                              arguments, getEMOFOCLInterpreterArgument());
                    try {
                        // An undefined OCL result reaches here as null and is reported as
                        // UndefinedResultException rather than as false.
                        return ((Boolean) result).booleanValue();
                    }  catch (NullPointerException nullPointer) {
                        throw new UndefinedResultException(this, isLeapYearMeta, "Null result evaluating OCL");
                    }
                } catch (JmiException jmiException) {
                    throw jmiException;
                } catch (Exception e) {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of isLeapYear() : ::types::Boolean: " + e.getMessage(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: isLeapYear() : ::types::Boolean");
    }

    private Operation priorLeapYearsMeta = null;
    /**
     * Evaluated the same way as isLeapYear. The interpreter's result must be an Integer, or a
     * wrapped RuntimeException follows.
     */
    public int priorLeapYears() {
        if (null != priorLeapYearsMeta) {
            OclExpression resultExp = priorLeapYearsMeta.getResult();
            if (resultExp!=null) {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(0);
                try {
                    Object result = interpreter.evaluate(priorLeapYearsMeta, DELEGATOR != null ? DELEGATOR : this, 
                                                              arguments, getEMOFOCLInterpreterArgument());
                    try {
                        // The unboxing NullPointerException is the only way an undefined result is
                        // detected here.
                        return ((Integer) result).intValue();
                    }  catch (NullPointerException nullPointer) {
                        throw new UndefinedResultException(this, priorLeapYearsMeta, "Null result evaluating OCL");
                    }
                } catch (JmiException jmiException) {
                    throw jmiException;
                } catch (Exception e) {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of priorLeapYears() : ::types::Integer: " + e.getMessage(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: priorLeapYears() : ::types::Integer");
    }

    private Operation daysInMonthMeta = null;
    /**
     * Returns the interpreter's ordered collection of integers cast straight to List. There is no
     * unboxing step.
     */
    public java.util.List daysInMonth() {
        if (null != daysInMonthMeta) {
            OclExpression resultExp = daysInMonthMeta.getResult();
            if (resultExp!=null) {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(0);
                try {
                    Object result = interpreter.evaluate(daysInMonthMeta, DELEGATOR != null ? DELEGATOR : this, 
                                                              arguments, getEMOFOCLInterpreterArgument());
                    // There is no null check here, so an undefined OCL result comes back to the
                    // caller as a null list instead of an UndefinedResultException.
                    return (java.util.List) result;
                } catch (JmiException jmiException) {
                    throw jmiException;
                } catch (Exception e) {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of daysInMonth() : ::types::Integer[0, *] ordered: " + e.getMessage(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: daysInMonth() : ::types::Integer[0, *] ordered");
    }

    private Operation dayInYearMeta = null;
    /**
     * Evaluates dayInYear's OCL body against the outermost object with no arguments, expecting an
     * Integer.
     */
    public int dayInYear() {
        if (null != dayInYearMeta) {
            OclExpression resultExp = dayInYearMeta.getResult();
            if (resultExp!=null) {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(0);
                try {
                    Object result = interpreter.evaluate(dayInYearMeta, DELEGATOR != null ? DELEGATOR : this, 
                                                              arguments, getEMOFOCLInterpreterArgument());
                    try {
                        // A null result raises UndefinedResultException. A result of another type
                        // raises a RuntimeException that names this signature.
                        return ((Integer) result).intValue();
                    }  catch (NullPointerException nullPointer) {
                        throw new UndefinedResultException(this, dayInYearMeta, "Null result evaluating OCL");
                    }
                } catch (JmiException jmiException) {
                    throw jmiException;
                } catch (Exception e) {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of dayInYear() : ::types::Integer: " + e.getMessage(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: dayInYear() : ::types::Integer");
    }
    
    // ExtObject interface --------------------------------------------------------------
    
    public uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject extDeepCopy(Map objectMap) {
        // Apply the composite copy semantics
        if (objectMap.containsKey(refMofId())) {
            // objectMap is keyed by MOF id. An object reached twice in one copy pass yields the
            // same copy each time, which keeps shared references shared.
            return (uk.ac.ucl.cs.slangta.jmi.impl.types.TAIDate_Impl) objectMap.get(refMofId());
        }
        // Create a new instance
        uk.ac.ucl.cs.slangta.jmi.impl.types.TAIDate_Impl value = (uk.ac.ucl.cs.slangta.jmi.impl.types.TAIDate_Impl) PROXY.refCreateInstance(null);
        // The copy is registered before its attributes are filled. A reference that loops back to
        // this object during copying then finds the copy instead of recursing.
        objectMap.put(refMofId(), value);
        // Deep-copy the instance attributes
        value.setYear(getYear());
        value.setMonth(getMonth());
        value.setDay(getDay());
        value.setHour(getHour());
        value.setMinute(getMinute());
        value.setSecond(getSecond());
        
        return value;
    }
    
    /**
     * Holds -1 as the "no stored hash" marker that extValueHash checks first.
     */
    private int hashCode = -1;
   
    /**
     * The hash is built from the six attributes in declaration order. Each step feeds the previous
     * step's hashCode into the next buffer.
     */
    public int extValueHash() {
        if (hashCode != -1) {
            return hashCode;
        }
        // each step replaces the dump with the hash of the previous dump
        StringBuilder dump = new StringBuilder();
        dump.append(getYear());
        dump = new StringBuilder().append(dump.hashCode());
        dump.append(getMonth());
        dump = new StringBuilder().append(dump.hashCode());
        dump.append(getDay());
        dump = new StringBuilder().append(dump.hashCode());
        dump.append(getHour());
        dump = new StringBuilder().append(dump.hashCode());
        dump.append(getMinute());
        dump = new StringBuilder().append(dump.hashCode());
        dump.append(getSecond());
        dump = new StringBuilder().append(dump.hashCode());
        // The final value is the hash of the buffer that holds the hash after the last attribute,
        // second.
        return dump.hashCode();
    }
    
    /**
     * Two TAIDates are equal when all six attributes match. The Date delegate's state is not
     * compared.
     */
    public boolean extEquals(uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject extObject) {
        if (extObject == null) {
            return false;
        }
        if (!(extObject instanceof uk.ac.ucl.cs.slangta.jmi.types.TAIDate)) {
            return false;
        }
        uk.ac.ucl.cs.slangta.jmi.types.TAIDate other = (uk.ac.ucl.cs.slangta.jmi.types.TAIDate) extObject;
        // The Java equals check short-circuits comparing an object with itself before any
        // attribute is read.
        if (((Object) other).equals(this)) {
            return true;
        }
        // Assume the other object is different on the first attribute that is different
        boolean equal = true;
        // Compare with Java equals
        equal &= javaEquals(getYear(), other.getYear());
        if (!equal) {
            return false;
        }
        equal &= javaEquals(getMonth(), other.getMonth());
        if (!equal) {
            return false;
        }
        equal &= javaEquals(getDay(), other.getDay());
        if (!equal) {
            return false;
        }
        equal &= javaEquals(getHour(), other.getHour());
        if (!equal) {
            return false;
        }
        equal &= javaEquals(getMinute(), other.getMinute());
        if (!equal) {
            return false;
        }
        // Seconds are compared as doubles through javaEquals, the last of the six checks.
        equal &= javaEquals(getSecond(), other.getSecond());
        if (!equal) {
            return false;
        }
        return true;
    }
    
    public Object extVisit(ExtVisitor visitor, Object argument) throws Exception {
        // Only visitors of the SLAng kind can handle this type. Any other visitor is rejected
        // before dispatch.
        if (!(visitor instanceof uk.ac.ucl.cs.slangta.jmi.SLAngVisitor)) {
            throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
        }
        // Dispatches on this object's static type, so the visitor's TAIDate overload receives it
        // along with the caller's argument unchanged.
        return ((uk.ac.ucl.cs.slangta.jmi.SLAngVisitor) visitor).visit(this, argument);
    }
    
    // others
    
    public String toString() {
        // Shows the metamodel type path and the MOF id only, not the date value.
        return "::types::TAIDate : " + refMofId();
    }
}
