/*
 * Implements a PeriodicInterval model element on the reflective EMOF/OCL runtime. It owns one
 * property, duration, and gets its PeriodicProcess features from a PeriodicProcess delegate, to
 * which the inherited getters, setters and operations are forwarded. The constructor binds the
 * metaclass's property and five operations by position, and for a primary object it builds
 * name-to-Method maps for reflective access. The five own operations have no Java body: each
 * evaluates its metamodel Operation's OCL result with the outer object as self. Deletion,
 * constraint checking, deep copy and value equality each combine the own duration with the
 * delegate's state.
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
import uk.ac.ucl.cs.slangta.jmi.slang.PeriodicInterval;
import uk.ac.ucl.cs.slangta.jmi.slang.PeriodicProcess;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.types.Date;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

/**
* PeriodicInterval
*/
public class PeriodicInterval_Impl 
	extends ExtObjectImpl
	implements PeriodicInterval {

	

	/** Constructor */
	public PeriodicInterval_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, Set superClasses) {
		super(immediatePackage, metaObject, proxy);

		// A non-null delegator means this object is the super-class part of another object. OCL
		// evaluation and error messages then use the delegator as self, and the reflective maps
		// below are not built.
		DELEGATOR = delegator;		
		
		// Create super-class delegates
		PeriodicProcess_ClassImpl superProxy = (PeriodicProcess_ClassImpl)IMMEDIATE_PACKAGE.refClass("PeriodicProcess");
	 	// superClasses is shared while one object's delegate chain is built, so a PeriodicProcess
	 	// part is created at most once even when several paths of the class hierarchy reach it. If
	 	// it is already present, superClassProxy stays null and every forwarding method below
	 	// throws IllegalStateException.
	 	if (! superClasses.contains(superProxy)) {
	 		// Only create the delegate if it hasn't already been created
	 		// as a deleagate of another object
	 		superClasses.add(superProxy);
 			// The delegate receives the outermost object (the given delegator, or this for a
 			// primary object), so its OCL also sees the complete object as self.
 			this.superClassProxy = 
 				(PeriodicProcess_Impl)superProxy.createDelegate(DELEGATOR == null ? this : DELEGATOR, superClasses);
		}
		
		// References
		if (META_OBJECT != null) {
			MOFClass metaClass = (MOFClass)META_OBJECT;

			Collection properties = metaClass.getOwnedAttribute();
			// The metaclass must have exactly one owned attribute, and it is taken as duration;
			// any extra attribute makes construction fail here.
			if (properties == null || properties.size() != 1) {
	 			throw new RuntimeException("1 properties expected but not found in metamodel: PeriodicInterval");
			}
			Iterator it = properties.iterator();

			this.durationMeta = (Property)it.next();

			

		}
			

		// Operations
		if (META_OBJECT != null) {
			MOFClass metaClass = (MOFClass)META_OBJECT;

			Collection operations = metaClass.getOwnedOperation();
			if (operations == null || operations.size() == 0) {
				throw new RuntimeException("Operations expected but not found in metamodel: PeriodicInterval");			
			}
			Iterator it = operations.iterator();

		 	// Operations are bound by iteration order, so the metamodel must list at least five,
		 	// in the order eq, applies, nextDurationEndDate, nextEndDate, nextStartDate. With
		 	// fewer, Iterator.next throws NoSuchElementException; the null checks below only catch
		 	// null entries.
		 	this.eqMeta = (Operation)it.next();
		 	this.appliesMeta = (Operation)it.next();
		 	this.nextDurationEndDateMeta = (Operation)it.next();
		 	this.nextEndDateMeta = (Operation)it.next();
		 	this.nextStartDateMeta = (Operation)it.next();

						
	 		if (this.eqMeta == null) {
		 		throw new RuntimeException("Operation not found in metamodel: eq(s : ::slang::PeriodicInterval) : ::types::Boolean");
	 		}

	 		if (this.appliesMeta == null) {
		 		throw new RuntimeException("Operation not found in metamodel: applies(t : ::types::Real) : ::types::Boolean");
	 		}

	 		if (this.nextDurationEndDateMeta == null) {
		 		throw new RuntimeException("Operation not found in metamodel: nextDurationEndDate(t : ::types::Real) : ::types::Real");
	 		}

	 		if (this.nextEndDateMeta == null) {
		 		throw new RuntimeException("Operation not found in metamodel: nextEndDate(t : ::types::Real) : ::types::Real");
	 		}

	 		if (this.nextStartDateMeta == null) {
		 		throw new RuntimeException("Operation not found in metamodel: nextStartDate(t : ::types::Real) : ::types::Real");
	 		}

		}

		// Delegates skip this block, so only a primary object has getters, setters, setterTargets
		// and invokers.
		if (DELEGATOR == null) {
			// Do the following for primary (non-delegate) objects only

			// Initialise attribute getters and setters
			Method[] methods = this.getClass().getMethods();
			// Keys are simple method names, so for an overloaded name such as eq only one Method
			// is kept. For eq that is always the PeriodicInterval overload.
			HashMap methodMap = new HashMap(methods.length);
			// getMethods returns public methods including inherited ones, so the forwarding
			// accessors and operations declared below are found here as well.
			for (int n=0; n<methods.length; n++) {
				if (! "eq".equals(methods[n].getName()) || methods[n].getParameterTypes()[0] == PeriodicInterval.class) {
					methodMap.put(methods[n].getName(), methods[n]);
				}
			}

			this.getters = new HashMap(6);
			this.setters = new HashMap(6);
			this.setterTargets = new HashMap(6);

			// Each property name maps to this class's public accessor. Inherited properties map to
			// the forwarding methods, which pass through to the PeriodicProcess delegate, and
			// every setter target is this object.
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
			this.getters.put("duration", methodMap.get("getDuration"));
			this.setters.put("duration", methodMap.get("setDuration"));
			this.setterTargets.put("duration", this);


			// Initialise operation invokers
			this.invokers = new HashMap(9);
			// Inherited operations map to the forwarders in this class; eq, nextStartDate,
			// nextEndDate, nextDurationEndDate and applies map to the OCL-backed methods.
			this.invokers.put("nextCycleStartDate", methodMap.get("nextCycleStartDate"));
			this.invokers.put("validateDate", methodMap.get("validateDate"));
			this.invokers.put("cycleNumber", methodMap.get("cycleNumber"));
			this.invokers.put("eq", methodMap.get("eq"));
			this.invokers.put("nextStartDate", methodMap.get("nextStartDate"));
			this.invokers.put("nextEndDate", methodMap.get("nextEndDate"));
			this.invokers.put("nextDurationEndDate", methodMap.get("nextDurationEndDate"));
			this.invokers.put("applies", methodMap.get("applies"));
			this.invokers.put("eq", methodMap.get("eq"));

		}

	
	}

	/**
	 * Duration is cleared first, which fires a change event if it was set and a metaobject is
	 * bound. The PeriodicProcess part is deleted next, and the base-class deletion runs last.
	 */
	public void refDelete() {
		// Clear composite references
		this.setDuration(null);

		if (this.superClassProxy != null) {
			// Super-class proxy may be null if this object is being used as a 
			// super-class proxy for another object
			this.superClassProxy.refDelete();
		}

		super.refDelete();
	}

	/**
	 * Gathers problems instead of throwing them: first the delegate's errors, then the
	 * missing-duration check, then each OCL invariant of this metaclass evaluated with the outer
	 * object as self. It returns null, not an empty collection, when nothing is found.
	 */
	public Collection refVerifyConstraints(boolean deepVerify)  {
		ArrayList allErrors = new ArrayList();

		if (this.superClassProxy != null) {
			Collection errors = this.superClassProxy.refVerifyConstraints(deepVerify);
			if (errors != null) {
				allErrors.addAll(errors);
			}
		}			

		if (this.getDuration() == null) {
			allErrors.add(new WrongSizeException(this.durationMeta, "Missing mandatory property 'duration' on object: " + this.refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
		}
			

		if (META_OBJECT != null) {
			MOFClass type = (MOFClass)META_OBJECT;
			Collection invariants = type.getInvariant();
			if (invariants != null) {
				Iterator it = invariants.iterator();
				while (it.hasNext()) {
			 		OclExpression invariant = (OclExpression)it.next();
					EMOFOCLInterpreter interpreter = 
						getEMOFOCLInterpreter();
					try {
						// A non-Boolean result raises ClassCastException inside the try and is
						// recorded. Any exception from one invariant is added to the list, and the
						// loop goes on with the next invariant.
						Boolean result = (Boolean)interpreter.evaluate(invariant, DELEGATOR != null ? DELEGATOR : this, getEMOFOCLInterpreterArgument());
						// A null result stands for OCL undefined and is reported apart from a
						// plain false.
						if (result == null) {
					 		allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + this.refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
						} else {
				 			if (! result.booleanValue()) {
						 		allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: " + this.refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
					 		}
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

		return allErrors.isEmpty() ? null : allErrors;
	}

	
	/**
	 * Holds the inherited name, startDate, period, endDate and sLA and runs the inherited
	 * operations. It is null when this object was built as a delegate, or when the set given to
	 * the constructor already held the PeriodicProcess proxy.
	 */
	private PeriodicProcess_Impl superClassProxy;
	

	 /**
	  * Each inherited accessor follows this pattern: forward to the delegate, or throw
	  * IllegalStateException when there is none.
	  */
	 public Date getStartDate() throws JmiException {
		if (this.superClassProxy == null) {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
		return this.superClassProxy.getStartDate();
	}

	 public void setStartDate(Date startDate) throws JmiException {
		if (this.superClassProxy == null) {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
		this.superClassProxy.setStartDate(startDate);
	}

	 public Duration getPeriod() throws JmiException {
		if (this.superClassProxy == null) {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
		return this.superClassProxy.getPeriod();
	}

	 public void setPeriod(Duration period) throws JmiException {
		if (this.superClassProxy == null) {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
		this.superClassProxy.setPeriod(period);
	}

	 public SLA getSLA() throws JmiException {
		if (this.superClassProxy == null) {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
		return this.superClassProxy.getSLA();
	}

	 public void setSLA(SLA sLA) throws JmiException {
		if (this.superClassProxy == null) {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
		this.superClassProxy.setSLA(sLA);
	}

     

	 public Date getEndDate() throws JmiException {
		if (this.superClassProxy == null) {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
		return this.superClassProxy.getEndDate();
	}

	 public void setEndDate(Date endDate) throws JmiException {
		if (this.superClassProxy == null) {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
		this.superClassProxy.setEndDate(endDate);
	}

	 public String getName() throws JmiException {
		if (this.superClassProxy == null) {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
		return this.superClassProxy.getName();
	}

	 public void setName(String name) throws JmiException {
		if (this.superClassProxy == null) {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
		this.superClassProxy.setName(name);
	}

     

	/**
	 * Bound in the constructor. It stays null when there is no metaobject, which suppresses change
	 * events in setDuration and leaves the property of the WrongSizeException null.
	 */
	private Property durationMeta = null;
	private Duration duration;
	public Duration getDuration() throws JmiException {
		return this.duration;
	}
	public void setDuration(Duration newValue) throws JmiException {
		// Example: null to null is no change. d to null is a change, since d.equals(null) is
		// false. d to a value for which d.equals returns true is no change, so no event fires.
		boolean change = (this.duration == null && newValue != null) || (this.duration != null && ! this.duration.equals(newValue));
		Object oldValue = this.duration;
			// The new value is stored even when no event is fired.
			this.duration = newValue;
		if (change && this.durationMeta != null) {
			this.firePropertyValueChanged(this.durationMeta, newValue, oldValue);
		}
	}
           

     
	 /**
	  * The inherited PeriodicProcess operations are forwarded to the delegate in the same way as
	  * the accessors.
	  */
	 public double nextCycleStartDate(double t) {
		if (this.superClassProxy == null) {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
		return this.superClassProxy.nextCycleStartDate(t);
	}

	 public boolean eq(PeriodicProcess s) {
		if (this.superClassProxy == null) {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
		return this.superClassProxy.eq(s);
	}

	 public double cycleNumber(double t) {
		if (this.superClassProxy == null) {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
		return this.superClassProxy.cycleNumber(t);
	}

	 public double validateDate(double t) {
		if (this.superClassProxy == null) {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
		return this.superClassProxy.validateDate(t);
	}

     

	private Operation eqMeta = null;
	/**
	 * Evaluates the eq operation's OCL result with s as the only argument and the outer object as
	 * self. A null result makes the Boolean unboxing throw NullPointerException, which is turned
	 * into UndefinedResultException. A JmiException is rethrown as is, and any other exception is
	 * wrapped in RuntimeException. Without a metaobject or an OCL result expression,
	 * UnsupportedOperationException is thrown.
	 */
	public boolean eq(final PeriodicInterval s) {

		if (this.eqMeta != null) {
			OclExpression resultExp = this.eqMeta.getResult();
			if (resultExp != null) {
				EMOFOCLInterpreter interpreter = 
					getEMOFOCLInterpreter();
				List arguments = new ArrayList(1);
				arguments.add(s);
				try {
					Object result = interpreter.evaluate(this.eqMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
					try {
						return ((Boolean)result).booleanValue();
					} catch(NullPointerException nPR) {
						throw new UndefinedResultException(this, this.eqMeta, "Null result evaluating OCL");
					}
				} catch (JmiException jMIE) {
					throw jMIE;
				} catch (Exception e) {
					throw new RuntimeException("Exception occurred interpreting OCL definition of eq(s : ::slang::PeriodicInterval) : ::types::Boolean: " + e.getMessage(), e);
				}
			}
		}
		throw new UnsupportedOperationException("No implementation for: eq(s : ::slang::PeriodicInterval) : ::types::Boolean");
	}
	private Operation appliesMeta = null;
	/**
	 * Follows the same scheme as eq. t is boxed as a Double because the interpreter takes a list
	 * of objects, and a result that is not a Boolean ends as a wrapped ClassCastException.
	 */
	public boolean applies(final double t) {

		if (this.appliesMeta != null) {
			OclExpression resultExp = this.appliesMeta.getResult();
			if (resultExp != null) {
				EMOFOCLInterpreter interpreter = 
					getEMOFOCLInterpreter();
				List arguments = new ArrayList(1);
				arguments.add(new Double(t));
				try {
					Object result = interpreter.evaluate(this.appliesMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
					try {
						return ((Boolean)result).booleanValue();
					} catch(NullPointerException nPR) {
						throw new UndefinedResultException(this, this.appliesMeta, "Null result evaluating OCL");
					}
				} catch (JmiException jMIE) {
					throw jMIE;
				} catch (Exception e) {
					throw new RuntimeException("Exception occurred interpreting OCL definition of applies(t : ::types::Real) : ::types::Boolean: " + e.getMessage(), e);
				}
			}
		}
		throw new UnsupportedOperationException("No implementation for: applies(t : ::types::Real) : ::types::Boolean");
	}
	private Operation nextDurationEndDateMeta = null;
	/**
	 * Follows the same scheme, but the result must be a Double. For example, an Integer result
	 * fails the cast with ClassCastException, which is wrapped in RuntimeException.
	 */
	public double nextDurationEndDate(final double t) {

		if (this.nextDurationEndDateMeta != null) {
			OclExpression resultExp = this.nextDurationEndDateMeta.getResult();
			if (resultExp != null) {
				EMOFOCLInterpreter interpreter = 
					getEMOFOCLInterpreter();
				List arguments = new ArrayList(1);
				arguments.add(new Double(t));
				try {
					Object result = interpreter.evaluate(this.nextDurationEndDateMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
					try {
						return ((Double)result).doubleValue();
					} catch(NullPointerException nPR) {
						throw new UndefinedResultException(this, this.nextDurationEndDateMeta, "Null result evaluating OCL");
					}
				} catch (JmiException jMIE) {
					throw jMIE;
				} catch (Exception e) {
					throw new RuntimeException("Exception occurred interpreting OCL definition of nextDurationEndDate(t : ::types::Real) : ::types::Real: " + e.getMessage(), e);
				}
			}
		}
		throw new UnsupportedOperationException("No implementation for: nextDurationEndDate(t : ::types::Real) : ::types::Real");
	}
	private Operation nextEndDateMeta = null;
	/**
	 * Follows the same OCL scheme as nextDurationEndDate, using the nextEndDate operation.
	 */
	public double nextEndDate(final double t) {

		if (this.nextEndDateMeta != null) {
			OclExpression resultExp = this.nextEndDateMeta.getResult();
			if (resultExp != null) {
				EMOFOCLInterpreter interpreter = 
					getEMOFOCLInterpreter();
				List arguments = new ArrayList(1);
				arguments.add(new Double(t));
				try {
					Object result = interpreter.evaluate(this.nextEndDateMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
					try {
						return ((Double)result).doubleValue();
					} catch(NullPointerException nPR) {
						throw new UndefinedResultException(this, this.nextEndDateMeta, "Null result evaluating OCL");
					}
				} catch (JmiException jMIE) {
					throw jMIE;
				} catch (Exception e) {
					throw new RuntimeException("Exception occurred interpreting OCL definition of nextEndDate(t : ::types::Real) : ::types::Real: " + e.getMessage(), e);
				}
			}
		}
		throw new UnsupportedOperationException("No implementation for: nextEndDate(t : ::types::Real) : ::types::Real");
	}
	private Operation nextStartDateMeta = null;
	/**
	 * Follows the same OCL scheme as nextDurationEndDate, using the nextStartDate operation.
	 */
	public double nextStartDate(final double t) {

		if (this.nextStartDateMeta != null) {
			OclExpression resultExp = this.nextStartDateMeta.getResult();
			if (resultExp != null) {
				EMOFOCLInterpreter interpreter = 
					getEMOFOCLInterpreter();
				List arguments = new ArrayList(1);
				arguments.add(new Double(t));
				try {
					Object result = interpreter.evaluate(this.nextStartDateMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
					try {
						return ((Double)result).doubleValue();
					} catch(NullPointerException nPR) {
						throw new UndefinedResultException(this, this.nextStartDateMeta, "Null result evaluating OCL");
					}
				} catch (JmiException jMIE) {
					throw jMIE;
				} catch (Exception e) {
					throw new RuntimeException("Exception occurred interpreting OCL definition of nextStartDate(t : ::types::Real) : ::types::Real: " + e.getMessage(), e);
				}
			}
		}
		throw new UnsupportedOperationException("No implementation for: nextStartDate(t : ::types::Real) : ::types::Real");
	}


	/**
	 * objectMap maps MOF ids to the copies already made, so an object reached twice, or again
	 * through a cycle, is copied only once. The copy is registered before its properties are
	 * copied so that such a cycle ends at it. Duration, startDate, period, endDate and SLA are
	 * deep-copied through the same map, and name, a String, is shared.
	 */
	public ExtObject extDeepCopy(Map objectMap) {		if (objectMap.containsKey(this.refMofId())) {			return (PeriodicInterval_Impl)objectMap.get(this.refMofId());		} else {			PeriodicInterval_Impl copy = (PeriodicInterval_Impl)this.PROXY.refCreateInstance(null);			objectMap.put(this.refMofId(), copy);				copy.setDuration(this.getDuration() == null ? null : (Duration)this.getDuration().extDeepCopy(objectMap));
			// Inherited PeriodicProcess and AuxiliaryClause features, held by the PeriodicProcess delegate.
			copy.setName(this.getName());
			// These setters forward to the copy's PeriodicProcess delegate and throw
			// IllegalStateException if the copy has none.
			copy.setStartDate(this.getStartDate() == null ? null : (Date)this.getStartDate().extDeepCopy(objectMap));
			copy.setPeriod(this.getPeriod() == null ? null : (Duration)this.getPeriod().extDeepCopy(objectMap));
			copy.setEndDate(this.getEndDate() == null ? null : (Date)this.getEndDate().extDeepCopy(objectMap));
			copy.setSLA(this.getSLA() == null ? null : (SLA)this.getSLA().extDeepCopy(objectMap));
							return copy;			}	}
	
		private int hashCode = -1;
	public int extValueHash() {
		if (this.hashCode != -1) {
			return this.hashCode;
		}
		StringBuilder dump = new StringBuilder();
		
StringBuilder newDump = new StringBuilder();;
newDump.append(dump.toString().hashCode());
dump = newDump;;
		return dump.toString().hashCode();
	}

	/**
	 * Compares by value over duration, startDate, endDate and period. Name and SLA are not
	 * compared, so two intervals that differ only in those count as equal. It returns false for
	 * null and for any object that is not a PeriodicInterval.
	 */
	public boolean extEquals(ExtObject extObject) {
				if (extObject == null) {
			return false;
		}

		if (! (extObject instanceof PeriodicInterval)) {
			return false;
		}

		PeriodicInterval other = (PeriodicInterval)extObject;

		// Skips the property checks when other reports itself equal to this through equals.
		if (other.equals(this)) {
			return true;
		}

		boolean equal = true;

			
// && stops at the first unequal property. The inherited getters throw IllegalStateException if
// either object lacks its PeriodicProcess delegate.
equal = extValueEquals(this.getDuration(), other.getDuration())
		&& extValueEquals(this.getStartDate(), other.getStartDate())
		&& extValueEquals(this.getEndDate(), other.getEndDate())
		&& extValueEquals(this.getPeriod(), other.getPeriod());
		return equal;	}

	/**
	 * Two nulls are equal and a single null is not. ExtObject values are compared with extEquals,
	 * so two distinct objects holding the same values can match, and other values are compared
	 * with equals.
	 */
	private static boolean extValueEquals(Object a, Object b) {
		if (a == null || b == null) {
			return a == b;
		}
		return (a instanceof ExtObject) ? ((ExtObject)a).extEquals((ExtObject)b) : a.equals(b);
	}

	/**
	 * Double dispatch: only an SLAngVisitor has a visit overload for this type, so any other
	 * visitor is rejected with IllegalArgumentException.
	 */
	public Object extVisit(ExtVisitor visitor, Object argument) throws Exception {		if (! (visitor instanceof SLAngVisitor)) {			throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");		}		return ((SLAngVisitor)visitor).visit(this, argument);	}
	/**
	 * Identifies the instance by metamodel type name and MOF id only; two value-equal intervals
	 * print differently.
	 */
	public String toString() {
		return "::slang::PeriodicInterval : " + this.refMofId();
	}




}
