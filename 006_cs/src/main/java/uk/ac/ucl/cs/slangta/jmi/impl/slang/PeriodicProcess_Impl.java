/*
 * Represents a PeriodicProcess model element, holding name, startDate, period and endDate, and
 * handing the inherited sLA link to an AuxiliaryClause delegate that the constructor builds. The
 * constructor binds the four attributes and four operations from the metaclass by their position.
 * When there is no delegator it also fills reflective getter, setter and invoker maps keyed by
 * feature name. Setters fire change events. The eq, cycleNumber, validateDate and
 * nextCycleStartDate operations have no Java body and are evaluated by the OCL interpreter against
 * the delegator, or this object when there is none. Verification, deep copy, value hashing,
 * equality and visiting support the extended object protocol.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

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
import uk.ac.ucl.cs.slangta.jmi.slang.PeriodicProcess;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.types.Date;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

/**
 * Inherited features are reached through superClassProxy rather than Java inheritance, so a model
 * object may combine several metaclass parents in one delegation chain.
 */
public class PeriodicProcess_Impl
	    extends ExtObjectImpl
    implements PeriodicProcess
{
    /*----------------------------------------------------------------------
	| Fields
	----------------------------------------------------------------------*/
    private AuxiliaryClause_Impl superClassProxy;

    /*----------------------------------------------------------------------
	| Constructors
	----------------------------------------------------------------------*/

    public PeriodicProcess_Impl(
	RefPackageImpl        immediatePackage,
	RefObject             metaObject,
	RefClassImpl          proxy,
	RefObject             delegator,
	Set                   superClasses
    )
    {
	// The superclass constructor must run first, because IMMEDIATE_PACKAGE, META_OBJECT and PROXY
	// are read below.
	super(immediatePackage, metaObject, proxy);
	// A non-null delegator is the outer object this one serves as a part of; OCL evaluation and
	// error messages then use it in place of this.
	this.DELEGATOR = delegator;

	//
	// Check for multiple parents
	// Create convenience object for each superclass
	// This will recursively create super superclasses as necessary
	// The set enables multiple inheritance support
	//
	AuxiliaryClause_ClassImpl superProxy = (AuxiliaryClause_ClassImpl)
	    IMMEDIATE_PACKAGE.refClass("AuxiliaryClause");
	// The set is shared through the whole recursive delegate creation, so each superclass proxy is
	// used at most once per object. If AuxiliaryClause is already in the set, superClassProxy
	// stays null and getSLA and setSLA throw IllegalStateException.
	if (!superClasses.contains(superProxy)) {
	    superClasses.add(superProxy);
	    // The delegate is handed the outermost object as its delegator, so anything it evaluates
	    // sees the full PeriodicProcess and not the inner part.
	    this.superClassProxy = (AuxiliaryClause_Impl)
		superProxy.createDelegate(
		    this.DELEGATOR == null ? this : this.DELEGATOR, superClasses
		);
	}

	//
	// Metamodel-specific properties
	//
	if (this.META_OBJECT != null) {
	    MOFClass metaClass = (MOFClass)this.META_OBJECT;
	    Collection properties = metaClass.getOwnedAttribute();
	    {
		// Exactly four owned attributes are required; a metaclass with three or five fails here
		// rather than binding the wrong properties.
		if (properties == null || properties.size() != 4)
		    throw new RuntimeException("4 properties expected but not found in metamodel: PeriodicProcess");
		// The binding is positional: the metaclass must iterate its attributes as name, startDate,
		// period, endDate, or change events and verification errors will carry the wrong Property.
		Iterator it = properties.iterator();
		this.nameProperty = (Property)it.next();
		this.startDateProperty = (Property)it.next();
		this.periodProperty = (Property)it.next();
		this.endDateProperty = (Property)it.next();
	    }
	}

	//
	// Metamodel-specific operations
	//
	if (this.META_OBJECT != null) {
	    MOFClass metaClass = (MOFClass)this.META_OBJECT;
	    Collection operations = metaClass.getOwnedOperation();
	    {
		if (operations == null || operations.size() == 0)
		    throw new RuntimeException("Operations expected but not found in metamodel: PeriodicProcess");
		// The operations are also taken by iteration order, as eq, cycleNumber, validateDate,
		// nextCycleStartDate. The size check above only rejects an empty or null collection.
		Iterator it = operations.iterator();
		this.eqOperation = (Operation)it.next();
		this.cycleNumberOperation = (Operation)it.next();
		this.validateDateOperation = (Operation)it.next();
		this.nextCycleStartDateOperation = (Operation)it.next();
		// These checks catch null entries inside the collection, which would otherwise silently
		// fall through to UnsupportedOperationException on the first call.
		if (this.eqOperation == null)
		    throw new RuntimeException("Operation not found in metamodel: eq(s : ::slang::PeriodicProcess) : ::types::Boolean");
		if (this.cycleNumberOperation == null)
		    throw new RuntimeException("Operation not found in metamodel: cycleNumber(t : ::types::Real) : ::types::Real");
		if (this.validateDateOperation == null)
		    throw new RuntimeException("Operation not found in metamodel: validateDate(t : ::types::Real) : ::types::Real");
		if (this.nextCycleStartDateOperation == null)
		    throw new RuntimeException("Operation not found in metamodel: nextCycleStartDate(t : ::types::Real) : ::types::Real");
	    }
	}

	//
	// Defaults when no ref delegator
	//
	if (this.DELEGATOR == null) {
	    // The map is keyed by method name alone, so overloads collapse to whichever public method
	    // the array lists last under that name.
	    Method[] methods = this.getClass().getMethods();
	    HashMap methodMap = new HashMap(methods.length);
	    for (int n=0; n<methods.length; n++) {
		methodMap.put(methods[n].getName(), methods[n]);
	    }

	    // There are five features: the inherited sLA plus the four own attributes. Each setter
	    // targets this object, since sLA's setter here already forwards to the delegate.
	    this.getters = new HashMap(5);
	    this.setters = new HashMap(5);
	    this.setterTargets = new HashMap(5);
	    this.getters.put("sLA", methodMap.get("getSLA"));
	    this.setters.put("sLA", methodMap.get("setSLA"));
	    this.setterTargets.put("sLA", this);
	    this.getters.put("endDate", methodMap.get("getEndDate"));
	    this.setters.put("endDate", methodMap.get("setEndDate"));
	    this.setterTargets.put("endDate", this);
	    this.getters.put("period", methodMap.get("getPeriod"));
	    this.setters.put("period", methodMap.get("setPeriod"));
	    this.setterTargets.put("period", this);
	    this.getters.put("startDate", methodMap.get("getStartDate"));
	    this.setters.put("startDate", methodMap.get("setStartDate"));
	    this.setterTargets.put("startDate", this);
	    this.getters.put("name", methodMap.get("getName"));
	    this.setters.put("name", methodMap.get("setName"));
	    this.setterTargets.put("name", this);
	    // Only the four model operations are exposed for reflective invocation.
	    this.invokers = new HashMap(4);
	    this.invokers.put("nextCycleStartDate", methodMap.get("nextCycleStartDate"));
	    this.invokers.put("validateDate", methodMap.get("validateDate"));
	    this.invokers.put("cycleNumber", methodMap.get("cycleNumber"));
	    this.invokers.put("eq", methodMap.get("eq"));
	}
    }


    /*----------------------------------------------------------------------
	| javax.jmi.reflect.RefObject implementation
	----------------------------------------------------------------------*/

    public void refDelete() {
	// Clearing goes through the setters, so listeners receive a change event with each old value.
	// The name attribute is left as it is.
	setStartDate(null);
	setPeriod(null);
	setEndDate(null);
	// The delegate is deleted before the superclass so that inherited state is released while this
	// object is still registered.
	if (this.superClassProxy != null) {
	    this.superClassProxy.refDelete();
	}
	super.refDelete();
    }

    public Collection refVerifyConstraints(boolean deepVerify) {
	// Errors are collected rather than thrown, so a single call reports every problem found.
	ArrayList allErrors = new ArrayList();

	//
	// Check super-class constraints
	//
	if (superClassProxy != null) {
	    // A null result from the delegate means it found no errors; it is skipped so no null
	    // element enters the list.
	    Collection errors = superClassProxy.refVerifyConstraints(deepVerify);
	    if (errors != null) {
		allErrors.addAll(errors);
	    }
	}

	//
	// Check mandatory properties on this object
	//
	if (this.getName() == null) {
	    // A missing mandatory attribute is reported as a WrongSizeException against its bound
	    // Property. The message names the outer delegator's class when there is one.
	    allErrors.add(
		new WrongSizeException(
		this.nameProperty,
		new StringBuffer()
		    .append("Missing mandatory property 'name' on object: ")
		    .append(this.refMofId())
		    .append(" of Java type '")
		    .append((this.DELEGATOR != null ? this.DELEGATOR : this).getClass().getCanonicalName())
		    .append("'")
		    .toString())
	    );
	}
	if (this.getStartDate() == null) {
	    allErrors.add(
		new WrongSizeException(
		this.startDateProperty,
		new StringBuffer()
		    .append("Missing mandatory property 'startDate' on object: ")
		    .append(this.refMofId())
		    .append(" of Java type '")
		    .append((this.DELEGATOR != null ? this.DELEGATOR : this).getClass().getCanonicalName())
		    .append("'")
		    .toString())
	    );
	}
	if (this.getPeriod() == null) {
	    allErrors.add(
		new WrongSizeException(
		this.periodProperty,
		new StringBuffer()
		    .append("Missing mandatory property 'period' on object: ")
		    .append(this.refMofId())
		    .append(" of Java type '")
		    .append((this.DELEGATOR != null ? this.DELEGATOR : this).getClass().getCanonicalName())
		    .append("'")
		    .toString())
	    );
	}
	if (this.getEndDate() == null) {
	    allErrors.add(
		new WrongSizeException(
		this.endDateProperty,
		new StringBuffer()
		    .append("Missing mandatory property 'endDate' on object: ")
		    .append(this.refMofId())
		    .append(" of Java type '")
		    .append((this.DELEGATOR != null ? this.DELEGATOR : this).getClass().getCanonicalName())
		    .append("'")
		    .toString())
	    );
	}

	//
	// Check object constraints
	//
	if (this.META_OBJECT != null) {
	    // Invariants are only checked when metadata exists; without META_OBJECT only the
	    // superclass and mandatory-attribute checks apply.
	    MOFClass type = (MOFClass)this.META_OBJECT;
	    Collection invariants = type.getInvariant();
	    if (invariants != null) {
		for (Iterator it = invariants.iterator(); it.hasNext(); ) {
		    OclExpression invariant = (OclExpression)it.next();
		    // The interpreter is obtained per invariant, and each invariant runs against the
		    // delegator-or-this object, so invariants from an outer metaclass see the whole
		    // object.
		    EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
		    try {
			// A non-Boolean result raises ClassCastException here, which the handler below records
			// as an error instead of aborting verification.
			Boolean result = (Boolean)interpreter.evaluate(
			    invariant,
			    this.DELEGATOR != null ? this.DELEGATOR : this,
			    getEMOFOCLInterpreterArgument()
			);
			// A null result stands for OCL undefined. It is recorded separately from a false
			// result so the two cases can be told apart in the report.
			if (result == null) {
			    allErrors.add(
				new ConstraintViolationException(
				    this,
				    type,
				    new StringBuffer()
				    .append("Invariant evaluated to OCLUndefined on object: ")
				    .append(this.refMofId())
				    .append(" of Java type '")
				    .append((this.DELEGATOR != null ? this.DELEGATOR : this).getClass().getCanonicalName())
				    .append("': ")
				    .append(invariant.getName())
				    .toString()
				)
			    );
			} else if (!result.booleanValue()) {
			    allErrors.add(
				new ConstraintViolationException(
				    this,
				    type,
				    new StringBuffer()
				    .append("Invariant violated on object: ")
				    .append(this.refMofId())
				    .append(" of Java type '")
				    .append((this.DELEGATOR != null ? this.DELEGATOR : this).getClass().getCanonicalName())
				    .append("': ")
				    .append(invariant.getName())
				    .toString()
				)
			    );
			}
		    }
		    catch (IllegalArgumentException iAE) {
			// Evaluation failures become entries in the returned collection, and the loop goes on
			// with the next invariant.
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
	// Returns null, not an empty collection, when there are no errors, so callers must test for
	// null.
	return allErrors.isEmpty() ? null : allErrors;
    }


    /*----------------------------------------------------------------------
	| uk.ac.ucl.cs.slangta.jmi.slang.AuxiliaryClause implementation
	----------------------------------------------------------------------*/

    public SLA getSLA()
	throws JmiException
    {
	// A null proxy means the AuxiliaryClause delegate was created elsewhere in the chain; this
	// object is then only an inner part and must not be asked for sLA.
	if (superClassProxy == null) {
	    throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	}
	// The sLA value is stored only in the delegate, so this object holds no copy that could go
	// stale.
	return this.superClassProxy.getSLA();
    }

    public void setSLA(
	SLA newValue
    )
	throws JmiException
    {
	if (superClassProxy == null) {
	    throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	}
	// The delegate fires any change event for sLA, since the value lives there.
	this.superClassProxy.setSLA(newValue);
    }


    /*----------------------------------------------------------------------
	| ::slang::PeriodicProcess implementation
	----------------------------------------------------------------------*/

    private Property nameProperty = null;
    private String name;
    public String getName()
	throws JmiException
    {
	return this.name;
    }
    public void setName(
	String newValue
    )
	throws JmiException
    {
	// Change detection treats null safely. Null to "a" is a change; "a" to "a" is not; "a" to null
	// is a change, because "a".equals(null) is false.
	boolean change = (this.name == null && newValue != null)
	|| (this.name != null && !this.name.equals(newValue));
	// The old value is saved before assignment so the event can report both values.
	Object oldValue = this.name;
	this.name = newValue;
	// No event is fired when the metadata was absent, since nameProperty then stays null.
	if (change && this.nameProperty != null) {
	    firePropertyValueChanged(
		this.nameProperty,
		newValue,
		oldValue
	    );
	}
    }

    private Property startDateProperty = null;
    private Date startDate;
    public Date getStartDate()
	throws JmiException
    {
	return this.startDate;
    }
    public void setStartDate(
	Date newValue
    )
	throws JmiException
    {
	// The same null-aware comparison as for name, relying on Date.equals; an identical new value
	// fires no event.
	boolean change = (this.startDate == null && newValue != null)
	|| (this.startDate != null && !this.startDate.equals(newValue));
	Object oldValue = this.startDate;
	this.startDate = newValue;
	if (change && this.startDateProperty != null) {
	    firePropertyValueChanged(
		this.startDateProperty,
		newValue,
		oldValue
	    );
	}
    }

    private Property periodProperty = null;
    private Duration period;
    public Duration getPeriod()
	throws JmiException
    {
	return this.period;
    }
    public void setPeriod(
	Duration newValue
    )
	throws JmiException
    {
	// Duration equality decides whether a change event is fired; setting an equal period is
	// silent.
	boolean change = (this.period == null && newValue != null)
	|| (this.period != null && !this.period.equals(newValue));
	Object oldValue = this.period;
	this.period = newValue;
	if (change && this.periodProperty != null) {
	    firePropertyValueChanged(
		this.periodProperty,
		newValue,
		oldValue
	    );
	}
    }

    private Property endDateProperty = null;
    private Date endDate;
    public Date getEndDate()
	throws JmiException
    {
	return this.endDate;
    }
    public void setEndDate(
	Date newValue
    )
	throws JmiException
    {
	// The same change rule applies; refDelete setting endDate to null fires an event only if a
	// value was present.
	boolean change = (this.endDate == null && newValue != null)
	|| (this.endDate != null && !this.endDate.equals(newValue));
	Object oldValue = this.endDate;
	this.endDate = newValue;
	if (change && this.endDateProperty != null) {
	    firePropertyValueChanged(
		this.endDateProperty,
		newValue,
		oldValue
	    );
	}
    }

    private Operation eqOperation = null;
    public boolean eq(
	PeriodicProcess s
    )
    {
	//
	// OCL implementation
	//
	if (this.eqOperation != null) {
	    // The operation needs a result expression to be evaluated. A missing one falls through to
	    // UnsupportedOperationException, just as a missing operation does.
	    OclExpression resultExp = this.eqOperation.getResult();
	    if (resultExp != null) {
		EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
		List arguments = new ArrayList(1);
		// The argument list matches the operation's single parameter s, in declaration order.
		arguments.add(s);
		try {
		    // The operation is evaluated with the delegator-or-this object as self, so an outer
		    // object's features are visible to the OCL body.
		    Object result = interpreter.evaluate(
			this.eqOperation,
			this.DELEGATOR != null ? this.DELEGATOR : this,
			arguments,
			getEMOFOCLInterpreterArgument()
		    );
		    try {
			// Unboxing a null result raises NullPointerException, which is turned into
			// UndefinedResultException. A result of another type raises ClassCastException and is
			// wrapped by the general handler below.
			return ((Boolean)result).booleanValue();
		    }
		    catch (NullPointerException nPR) {
			throw new UndefinedResultException(this, this.eqOperation, "Null result evaluating OCL");
		    }
		}
		catch (JmiException jMIE) {
		    // JMI exceptions are rethrown unchanged, so they are not hidden inside the
		    // RuntimeException wrapper that follows.
		    throw jMIE;
		}
		catch (Exception e) {
		    // Any other failure is wrapped with the operation signature in the message and the
		    // original as its cause.
		    throw new RuntimeException(
			new StringBuffer()
			    .append("Exception occurred interpreting OCL definition of eq(s : ::slang::PeriodicProcess) : ::types::Boolean: ")
			    .append(e.getMessage())
			    .toString(),
			e
		    );
		}
	    }
	}

	//
	// No Java implementation
	//
	throw new UnsupportedOperationException("No implementation for: eq(s : ::slang::PeriodicProcess) : ::types::Boolean");
    }

    private Operation cycleNumberOperation = null;
    public double cycleNumber(
	double t
    )
    {
	//
	// OCL implementation
	//
	if (this.cycleNumberOperation != null) {
	    // This follows the same path as eq, but the real parameter is boxed as Double and the
	    // result is unboxed from Double.
	    OclExpression resultExp = this.cycleNumberOperation.getResult();
	    if (resultExp != null) {
		EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
		List arguments = new ArrayList(1);
		// The OCL Real argument is passed as a boxed Double; for example t = 3.5 goes in as Double
		// 3.5.
		arguments.add(new Double(t));
		try {
		    Object result = interpreter.evaluate(
			this.cycleNumberOperation,
			this.DELEGATOR != null ? this.DELEGATOR : this,
			arguments,
			getEMOFOCLInterpreterArgument()
		    );
		    try {
			// The interpreter must return a Double for a Real result. An Integer or another
			// numeric type fails the cast and is reported through the general handler.
			return ((Double)result).doubleValue();
		    }
		    catch (NullPointerException nPR) {
			throw new UndefinedResultException(this, this.cycleNumberOperation, "Null result evaluating OCL");
		    }
		}
		catch (JmiException jMIE) {
		    throw jMIE;
		}
		catch (Exception e) {
		    throw new RuntimeException(
			new StringBuffer()
			    .append("Exception occurred interpreting OCL definition of cycleNumber(t : ::types::Real) : ::types::Real: ")
			    .append(e.getMessage())
			    .toString(),
			e
		    );
		}
	    }
	}

	//
	// No Java implementation
	//
	throw new UnsupportedOperationException("No implementation for: cycleNumber(t : ::types::Real) : ::types::Real");
    }

    private Operation validateDateOperation = null;
    public double validateDate(
	double t
    )
    {
	//
	// OCL implementation
	//
	if (this.validateDateOperation != null) {
	    // This has the same shape as cycleNumber; only the bound operation and the signature in
	    // the messages differ.
	    OclExpression resultExp = this.validateDateOperation.getResult();
	    if (resultExp != null) {
		EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
		List arguments = new ArrayList(1);
		arguments.add(new Double(t));
		try {
		    Object result = interpreter.evaluate(
			this.validateDateOperation,
			this.DELEGATOR != null ? this.DELEGATOR : this,
			arguments,
			getEMOFOCLInterpreterArgument()
		    );
		    try {
			return ((Double)result).doubleValue();
		    }
		    catch (NullPointerException nPR) {
			throw new UndefinedResultException(this, this.validateDateOperation, "Null result evaluating OCL");
		    }
		}
		catch (JmiException jMIE) {
		    throw jMIE;
		}
		catch (Exception e) {
		    throw new RuntimeException(
			new StringBuffer()
			    .append("Exception occurred interpreting OCL definition of validateDate(t : ::types::Real) : ::types::Real: ")
			    .append(e.getMessage())
			    .toString(),
			e
		    );
		}
	    }
	}

	//
	// No Java implementation
	//
	throw new UnsupportedOperationException("No implementation for: validateDate(t : ::types::Real) : ::types::Real");
    }

    private Operation nextCycleStartDateOperation = null;
    public double nextCycleStartDate(
	double t
    )
    {
	//
	// OCL implementation
	//
	if (this.nextCycleStartDateOperation != null) {
	    // This has the same shape as cycleNumber, evaluating the bound nextCycleStartDate body
	    // with t boxed as Double.
	    OclExpression resultExp = this.nextCycleStartDateOperation.getResult();
	    if (resultExp != null) {
		EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
		List arguments = new ArrayList(1);
		arguments.add(new Double(t));
		try {
		    Object result = interpreter.evaluate(
			this.nextCycleStartDateOperation,
			this.DELEGATOR != null ? this.DELEGATOR : this,
			arguments,
			getEMOFOCLInterpreterArgument()
		    );
		    try {
			return ((Double)result).doubleValue();
		    }
		    catch (NullPointerException nPR) {
			throw new UndefinedResultException(this, this.nextCycleStartDateOperation, "Null result evaluating OCL");
		    }
		}
		catch (JmiException jMIE) {
		    throw jMIE;
		}
		catch (Exception e) {
		    throw new RuntimeException(
			new StringBuffer()
			    .append("Exception occurred interpreting OCL definition of nextCycleStartDate(t : ::types::Real) : ::types::Real: ")
			    .append(e.getMessage())
			    .toString(),
			e
		    );
		}
	    }
	}

	//
	// No Java implementation
	//
	throw new UnsupportedOperationException("No implementation for: nextCycleStartDate(t : ::types::Real) : ::types::Real");
    }


    /*----------------------------------------------------------------------
	| uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject implementation
	----------------------------------------------------------------------*/

    public ExtObject extDeepCopy(Map objectMap) {
	// The map is keyed by MOF id, so an object reached twice within one copy is copied once and
	// shared.
	if (objectMap.containsKey(this.refMofId())) {
	    return (PeriodicProcess_Impl)objectMap.get(this.refMofId());
	}
	// A fresh instance comes from this object's class proxy with no delegator, so it builds its
	// own AuxiliaryClause delegate.
	PeriodicProcess_Impl copy = (PeriodicProcess_Impl)this.PROXY.refCreateInstance(null);
	// The copy is registered before any attribute is copied, so a reference cycle leading back
	// here returns this partly filled copy instead of recursing without end.
	objectMap.put(this.refMofId(), copy);
	// The name string is assigned directly. Date and Duration values are deep-copied through the
	// same map, and null values are skipped.
	copy.setName(this.getName());
	if (this.getStartDate() != null)
	    copy.setStartDate((Date)this.getStartDate().extDeepCopy(objectMap));
	if (this.getPeriod() != null)
	    copy.setPeriod((Duration)this.getPeriod().extDeepCopy(objectMap));
	if (this.getEndDate() != null)
	    copy.setEndDate((Date)this.getEndDate().extDeepCopy(objectMap));
	// sLA is inherited from AuxiliaryClause and held by the AuxiliaryClause delegate.
	if (this.getSLA() != null)
	    copy.setSLA((SLA)this.getSLA().extDeepCopy(objectMap));
	return copy;
    }


    /**
     * A value of -1 means no hash is stored; any other value is returned at once by extValueHash.
     */
    private int hashCode = -1;

    public int extValueHash () {
	if (this.hashCode != -1) {
	    return this.hashCode;
	}
	// The hash depends only on name. A null name appends the text "null", so it hashes the same as
	// the name "null".
	StringBuilder dump = new StringBuilder();
	dump.append(this.getName());
	// Each round replaces the text with the decimal form of the previous String hash. The result
	// is that hash repeated five times over the name text.
	dump = new StringBuilder().append(dump.toString().hashCode());
	dump = new StringBuilder().append(dump.toString().hashCode());
	dump = new StringBuilder().append(dump.toString().hashCode());
	dump = new StringBuilder().append(dump.toString().hashCode());
	return (dump.toString().hashCode());
    }

    public boolean extEquals (ExtObject extObject) {
	if (extObject == null) {
	    return false;
	}

	// Any PeriodicProcess implementation can compare equal, not only this class, since the check
	// is by interface.
	if (!(extObject instanceof PeriodicProcess)) {
	    return false;
	}
	PeriodicProcess other = (PeriodicProcess) extObject;

	// An object that equals this one under Java equality is accepted at once, before any attribute
	// is compared.
	if (other.equals(this)) {
	    return true;
	}

	boolean equal = true;

	// Equality by value compares only name, in line with extValueHash. Objects that differ only in
	// dates or period compare equal.
	equal &= javaEquals(this.getName(), other.getName());

	if (!equal) {
	    return false;
	}
	return true;
    }

    // Basis for double dispatch
    public Object extVisit(ExtVisitor visitor, Object argument) throws Exception {
	// Only an SLAngVisitor knows the PeriodicProcess overload of visit, so other visitors are
	// rejected with IllegalArgumentException.
	if (!(visitor instanceof SLAngVisitor))
	    throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
	// The overload of visit is chosen at compile time from this class's type, which completes the
	// second dispatch.
	return ((SLAngVisitor)visitor).visit(this, argument);
    }

    /*----------------------------------------------------------------------
	| Object implementation
	----------------------------------------------------------------------*/

    public String toString() {
	// The text is the fully qualified metaclass name and the MOF id; attribute values are not
	// included.
	return new StringBuffer()
	    .append("::slang::PeriodicProcess : ")
	    .append(this.refMofId())
	    .toString();
    }
}
