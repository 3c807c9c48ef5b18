/*
 * Implements a metamodel class whose own state is two Duration error margins, a date margin and a
 * duration margin, and forwards every inherited attribute, reference and helper calculation to a
 * ServiceUsageRecordAccuracyClause_Impl delegate. The constructor binds the margins and the two
 * margin-finding operations to metamodel entries by position, and builds name-to-Method tables for
 * reflective access when this object is not itself a delegate. The two find operations have no
 * Java body: they evaluate the OCL result expression attached to their metamodel operation.
 * Constraint checks, deep copy, value hashing and value equality cover only the two margins, plus
 * whatever the delegate reports during checks.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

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
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.es.PermanentFixedServiceUsageRecordAccuracyClause;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;
import uk.ac.ucl.cs.slangta.jmi.types.Percentage;

/**
 * Implementation of PermanentFixedServiceUsageRecordAccuracyClause. Members inherited from
 * ServiceUsageRecordAccuracyClause are delegated to a ServiceUsageRecordAccuracyClause delegate.
 */
public class PermanentFixedServiceUsageRecordAccuracyClause_Impl extends ExtObjectImpl implements PermanentFixedServiceUsageRecordAccuracyClause {
			
	/**
	 * Delegate for the members inherited from ServiceUsageRecordAccuracyClause.
	 * 
	 */
	private ServiceUsageRecordAccuracyClause_Impl superDelegate;
	
	/**
	 * Attribute metadata.
	 * 
	 */
	private Property dateErrorMarginMeta = null;
	/**
	 * Mandatory value, so refVerifyConstraints reports a WrongSizeException while it is null;
	 * changes go through setDateErrorMargin so listeners hear of them.
	 */
	private Duration dateErrorMargin;
	
	/**
	 * Set positionally in the constructor as the second owned attribute; while null,
	 * setDurationErrorMargin changes the value without firing events.
	 */
	private Property durationErrorMarginMeta = null;
	private Duration durationErrorMargin;
	
	
	/**
	 * Operation metadata.
	 * 
	 */
	private Operation findDateErrorMarginMeta = null;
	/**
	 * Filled from the second owned operation; if it stays null the constructor throws, and
	 * findDurationErrorMargin would otherwise fall through to UnsupportedOperationException.
	 */
	private Operation findDurationErrorMarginMeta = null;
	
	/**
	 * Cached value hash, -1 when unset.
	 * 
	 */
	private int hashCode = -1;
	
	/**
	 * Cached Class object for java.lang.Object.
	 * 
	 */	
	static Class objectClass;
		
	/**
	 * Constructor.
	 * 
	 * @param immediatePackage - the refImmediatePackage()
	 * @param metaObject - the corresponding instance of the M1 metamodel
	 * @param proxy - the proxy for this instance
	 * @param delegator - the delegating instance or null if no delegation
	 */
	public PermanentFixedServiceUsageRecordAccuracyClause_Impl(
		RefPackageImpl immediatePackage,
		RefObject metaObject,
		RefClassImpl proxy,
		RefObject delegator) {
		// DELEGATOR must be assigned before the delegate is created, because the delegate is
		// handed the outermost object as its own delegator.
		super(immediatePackage, metaObject, proxy);
		DELEGATOR = delegator;
		// The superDelegate is created with the delegator, or with this instance if there is none.
    	ServiceUsageRecordAccuracyClause_ClassImpl superProxy = (ServiceUsageRecordAccuracyClause_ClassImpl)((IMMEDIATE_PACKAGE.refClass("ServiceUsageRecordAccuracyClause")));
		// Passing the delegator rather than this means OCL and events in the delegate see the
		// outermost wrapper when this instance is nested inside another.
		this.superDelegate = 
				(ServiceUsageRecordAccuracyClause_Impl)superProxy.createDelegate(DELEGATOR == null ? this : DELEGATOR);
		// Metadata initialization
		if(META_OBJECT != null) {
			MOFClass type = (MOFClass)META_OBJECT;
			Collection c = type.getOwnedAttribute();
			// Exactly two owned attributes are required, and they are bound by iteration order:
			// the first becomes dateErrorMargin, the second durationErrorMargin, so reordering the
			// metamodel swaps the bindings.
			if(c == null || c.size() != 2)  {
				throw new RuntimeException("2 properties expected but not found in metamodel: PermanentFixedServiceUsageRecordAccuracyClause");
			}
			Iterator i = c.iterator();
						dateErrorMarginMeta = (Property)i.next();
						durationErrorMarginMeta = (Property)i.next();
					}	
		if(META_OBJECT != null) {
			MOFClass type = (MOFClass)META_OBJECT;
			Collection c = type.getOwnedOperation();
			// Operations are bound by iteration order too: the first owned operation becomes
			// findDateErrorMargin and the second findDurationErrorMargin.
			if(c == null || c.size() == 0)  {
				throw new RuntimeException("Operations expected but not found in metamodel: PermanentFixedServiceUsageRecordAccuracyClause");
			}
			Iterator i = c.iterator();
						findDateErrorMarginMeta = (Operation)i.next();
						findDurationErrorMarginMeta = (Operation)i.next();
						if(findDateErrorMarginMeta == null)   {
				throw new RuntimeException("Operation not found in metamodel: findDateErrorMargin(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Real");
			}
			if(findDurationErrorMarginMeta == null)   {
				throw new RuntimeException("Operation not found in metamodel: findDurationErrorMargin(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Real");
			}
					}
		// The reflective getter, setter and invoker tables are built only when this object is not
		// serving as a delegate for another object.
		if(DELEGATOR == null) {
			// getMethods returns public methods including inherited ones; keying the map by name
			// alone means that for an overloaded name only the last method seen is kept.
			Method[] methods = getClass().getMethods();
			Map methodMap = new HashMap(methods.length);
			for(int n = 0; n < methods.length; n++) {
				methodMap.put(methods[n].getName(), methods[n]);
			}
			getters = new HashMap(6);
			setters = new HashMap(6);
			setterTargets = new HashMap(6);
			/**
			 * Attribute accessors.
			 * 
			 */
						getters.put("dateErrorMargin", methodMap.get("getDateErrorMargin"));
			setters.put("dateErrorMargin", methodMap.get("setDateErrorMargin"));
			// The target is the object the setter Method is invoked on; for attributes it is this
			// instance.
			setterTargets.put("dateErrorMargin", this);
						
			getters.put("durationErrorMargin", methodMap.get("getDurationErrorMargin"));
			setters.put("durationErrorMargin", methodMap.get("setDurationErrorMargin"));
			setterTargets.put("durationErrorMargin", this);
									
			/**
			 * Reference accessors.
			 * 
			 */
			getters.put("administrationClauses", methodMap.get("getAdministrationClauses"));
			try {
				setters.put("administrationClauses", getAdministrationClauses().getClass().getMethod("add", new Class[]{objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass}));
				methodMap.get("setAdministrationClauses");
			} catch (NoSuchMethodException ex) {
				throw new RuntimeException(ex);
			}
			setterTargets.put("administrationClauses", getAdministrationClauses());
			
			/**
			 * Inherited attribute accessors.
			 * 
			 */
						getters.put("typeIErrorRate", methodMap.get("getTypeIErrorRate"));
			setters.put("typeIErrorRate", methodMap.get("setTypeIErrorRate"));
			// Inherited attributes still target this, because the public accessors here forward to
			// superDelegate.
			setterTargets.put("typeIErrorRate", this);
						
			getters.put("confidence", methodMap.get("getConfidence"));
			setters.put("confidence", methodMap.get("setConfidence"));
			setterTargets.put("confidence", this);
									
			getters.put("sLA", methodMap.get("getSLA"));
			setters.put("sLA", methodMap.get("setSLA"));
			setterTargets.put("sLA", this);
					
			/**
			 * Operation invokers.
			 * 
			 */
			invokers = new HashMap(18);
			
			// Invokers map operation names to the public Java methods; the later puts for the same
			// names store the same Method again.
			invokers.put("findDateErrorMargin", methodMap.get("findDateErrorMargin"));
			invokers.put("findDurationErrorMargin", methodMap.get("findDurationErrorMargin"));
			
			/**
			 * Inherited operation invokers.
			 * 
			 */
			invokers.put("findDateErrorMargin", methodMap.get("findDateErrorMargin"));
			invokers.put("findDurationErrorMargin", methodMap.get("findDurationErrorMargin"));
			invokers.put("isDateAccurate", methodMap.get("isDateAccurate"));
			invokers.put("isDurationAccurate", methodMap.get("isDurationAccurate"));
			invokers.put("getMeasurementCount", methodMap.get("getMeasurementCount"));
			invokers.put("getAccurateMeasurementCount", methodMap.get("getAccurateMeasurementCount"));
						
			invokers.put("getMeasurementCount", methodMap.get("getMeasurementCount"));
			invokers.put("getAccurateMeasurementCount", methodMap.get("getAccurateMeasurementCount"));
			
			invokers.put("fact", methodMap.get("fact"));
			invokers.put("pick", methodMap.get("pick"));
			invokers.put("choose", methodMap.get("choose"));
			invokers.put("raise", methodMap.get("raise"));
			invokers.put("errorCountProbability", methodMap.get("errorCountProbability"));
			invokers.put("findD", methodMap.get("findD"));
			invokers.put("getMaximumAcceptableErrors", methodMap.get("getMaximumAcceptableErrors"));
			invokers.put("evidenceIsAccurate", methodMap.get("evidenceIsAccurate"));
		}
	}

	
	/**
	 * {@inheritDoc}
	 */
	public void refDelete() {
		// The own margins are cleared first so that any change events fire while this object is
		// still live, then the delegate is deleted, then the base object.
		setDateErrorMargin(null);
		setDurationErrorMargin(null);
		superDelegate.refDelete();
		super.refDelete();
	}

	/**
	 * Gathers every problem instead of stopping at the first: the delegate's findings, missing
	 * mandatory margins and each failing invariant; returns null, not an empty collection, when
	 * nothing is wrong.
	 */
	public Collection refVerifyConstraints(boolean deep) {
		Collection errors = new ArrayList();

		Collection c = superDelegate.refVerifyConstraints(deep);
		
		if(c != null) {
			errors.addAll(c);
		}

		/**
		 * Mandatory attribute.
		 */
				if(getDateErrorMargin() == null) {
			// The message names the Java type of the outermost object, the delegator when present,
			// so the report points at the object the caller actually holds.
			errors.add(new WrongSizeException(
				dateErrorMarginMeta,
				"Missing mandatory property 'dateErrorMargin' on object: " + refMofId() +
					" of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
		}
						
		/**
		 * Mandatory attribute.
		 */
				if(getDurationErrorMargin() == null) {
			errors.add(new WrongSizeException(
				durationErrorMarginMeta,
				"Missing mandatory property 'durationErrorMargin' on object: " + refMofId() +
					" of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
		}
							
		/**
		 * Check invariants.
		 */
		if(META_OBJECT != null) {
			MOFClass metaClass = (MOFClass)META_OBJECT;
			Collection invariants = metaClass.getInvariant();
			if(invariants != null) {				
				Iterator i = invariants.iterator();
				while(i.hasNext()) {
					OclExpression constraint = (OclExpression)i.next();
					EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
					try {
						// Invariants are evaluated with the delegator as self when there is one,
						// so OCL navigation sees the full object.
						Object result = interpreter.evaluate(
							constraint, DELEGATOR != null ? DELEGATOR : this, getEMOFOCLInterpreterArgument());
						// A null result means the OCL expression was undefined; that is reported
						// separately from a false result, which is a plain violation.
						if(result == null) {
							errors.add(new ConstraintViolationException(this, metaClass,
								"Invariant evaluated to OCLUndefined on object: " + refMofId()
									+ " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': "
									+ constraint.getName()));
						} else if(!(Boolean)result) {
							errors.add(new ConstraintViolationException(this, metaClass,
								"Invariant violated on object: " + refMofId()
									+ " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': "
									+ constraint.getName()));
						}
					} catch(IllegalArgumentException e) {
						// Evaluation exceptions are added to the error list rather than thrown, so
						// the remaining invariants are still checked.
						errors.add(e);
					} catch(ClassCastException e) {
						errors.add(e);
					} catch(Exception e) {
						errors.add(e);
					}		
				}
			}
		}

		if(errors.isEmpty()) {
			errors = null;
		}
		return errors;
	}

				public SLA getSLA() throws JmiException {
		return superDelegate.getSLA();
	}
				
	public void setSLA(SLA sLA) throws JmiException {
		superDelegate.setSLA(sLA);
	}
				public Percentage getConfidence() throws JmiException {
		return superDelegate.getConfidence();
	}
				
	public void setConfidence(Percentage confidence) throws JmiException {
		superDelegate.setConfidence(confidence);
	}
				public Set getAdministrationClauses() throws JmiException {
		return superDelegate.getAdministrationClauses();
		}
				public Percentage getTypeIErrorRate() throws JmiException {
		return superDelegate.getTypeIErrorRate();
	}
				
	public void setTypeIErrorRate(Percentage typeIErrorRate) throws JmiException {
		superDelegate.setTypeIErrorRate(typeIErrorRate);
	}
							
	public Duration getDateErrorMargin() throws JmiException
	{
		return this.dateErrorMargin;
	}

	public void setDateErrorMargin(Duration newValue) throws JmiException
	{
		// Changed is true when null becomes non-null, or when a non-null old value is not equal to
		// the new one, including a new null; for example null to null, or a value to an equal
		// value, fires no event.
		boolean changed = this.dateErrorMargin == null && newValue != null ||
			this.dateErrorMargin != null && !this.dateErrorMargin.equals(newValue);
		Object oldValue = this.dateErrorMargin;		
		this.dateErrorMargin = newValue;
		if(changed && dateErrorMarginMeta != null) {
			// Events are fired only once the metamodel property is known, so an instance built
			// without a META_OBJECT changes silently.
			firePropertyValueChanged(dateErrorMarginMeta, newValue, oldValue);
		}
	}
		
	public Duration getDurationErrorMargin() throws JmiException
	{
		return this.durationErrorMargin;
	}

	public void setDurationErrorMargin(Duration newValue) throws JmiException
	{
		// Same change test as the date margin: old null and new non-null, or old non-null and not
		// equal to new.
		boolean changed = this.durationErrorMargin == null && newValue != null ||
			this.durationErrorMargin != null && !this.durationErrorMargin.equals(newValue);
		Object oldValue = this.durationErrorMargin;		
		this.durationErrorMargin = newValue;
		if(changed && durationErrorMarginMeta != null) {
			firePropertyValueChanged(durationErrorMarginMeta, newValue, oldValue);
		}
	}
		
	
	/**
	 * The combinatorial and counting helpers below carry no logic here; results come entirely from
	 * superDelegate.
	 */
	public int choose(int n, int r) {
		return superDelegate.choose(n, r);
	}
			
	public boolean evidenceIsAccurate(Set evidence) {
		return superDelegate.evidenceIsAccurate(evidence);
	}
			
	public int fact(int n) {
		return superDelegate.fact(n);
	}
			
	public double errorCountProbability(int n, int r) {
		return superDelegate.errorCountProbability(n, r);
	}
			
	public boolean isDateAccurate(ServiceUsageRecord record, Set agreed) {
		return superDelegate.isDateAccurate(record, agreed);
	}
			
	public double raise(double value, int power) {
		return superDelegate.raise(value, power);
	}
			
	public boolean isDurationAccurate(ServiceUsageRecord record, Set agreed) {
		return superDelegate.isDurationAccurate(record, agreed);
	}
			
	public int getAccurateMeasurementCount(Set evidence) {
		return superDelegate.getAccurateMeasurementCount(evidence);
	}
			
	public int getMaximumAcceptableErrors(int measurementCount) {
		return superDelegate.getMaximumAcceptableErrors(measurementCount);
	}
			
	public int findD(double sum, int n, int d) {
		return superDelegate.findD(sum, n, d);
	}
			
	public int getMeasurementCount(Set evidence) {
		return superDelegate.getMeasurementCount(evidence);
	}
			
	public int pick(int n, int r) {
		return superDelegate.pick(n, r);
	}
							
	public double findDateErrorMargin(ServiceUsageRecord record, Set agreed) {
		// The body is the OCL result expression on the metamodel operation; with no metadata or no
		// expression the method ends in UnsupportedOperationException.
		if(findDateErrorMarginMeta != null) {
			OclExpression resultExp = findDateErrorMarginMeta.getResult();
			if(resultExp != null) {
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				// Arguments are passed in declared parameter order, record then agreed, and the
				// receiver is the delegator when present.
				List arguments = new ArrayList(2);
				arguments.add(record);
				
				arguments.add(agreed);
								try {
					Object result = interpreter.evaluate(
					findDateErrorMarginMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
					try {
					// Unboxing a null result throws NullPointerException, which is turned into
					// UndefinedResultException so an undefined OCL value is reported as such.
					return (Double)result;
					} catch(NullPointerException e) {
						throw new UndefinedResultException(this, findDateErrorMarginMeta, "Null result evaluating OCL");
					}
				} catch(JmiException e) {
					// JMI exceptions propagate unchanged; any other failure is wrapped with the
					// operation signature so the message shows which OCL definition failed.
					throw (JmiException)e;
				} catch(Exception e) {
					throw new RuntimeException("Exception occurred interpreting OCL definition of findDateErrorMargin(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Real: " + e.getMessage(), e);
				}				
			}
		}
		throw new UnsupportedOperationException("No implementation for: " + "findDateErrorMargin(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Real");
	}
			
	public double findDurationErrorMargin(ServiceUsageRecord record, Set agreed) {
		// Same evaluation path as findDateErrorMargin, but driven by the second operation's
		// metadata and OCL result expression.
		if(findDurationErrorMarginMeta != null) {
			OclExpression resultExp = findDurationErrorMarginMeta.getResult();
			if(resultExp != null) {
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				List arguments = new ArrayList(2);
				arguments.add(record);
				
				arguments.add(agreed);
								try {
					Object result = interpreter.evaluate(
					findDurationErrorMarginMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
					try {
					// A null OCL result fails the unboxing here and is reported as
					// UndefinedResultException rather than a bare NullPointerException.
					return (Double)result;
					} catch(NullPointerException e) {
						throw new UndefinedResultException(this, findDurationErrorMarginMeta, "Null result evaluating OCL");
					}
				} catch(JmiException e) {
					throw (JmiException)e;
				} catch(Exception e) {
					throw new RuntimeException("Exception occurred interpreting OCL definition of findDurationErrorMargin(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Real: " + e.getMessage(), e);
				}				
			}
		}
		throw new UnsupportedOperationException("No implementation for: " + "findDurationErrorMargin(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Real");
	}

	/**
	 * {@inheritDoc}
	 */
	public ExtObject extDeepCopy(Map objectsCloned) {
		// The map is keyed by MOF id, so an object reached twice, or through a cycle, is copied
		// once and the existing clone is returned.
		if(objectsCloned.containsKey(this.refMofId()))
			return (PermanentFixedServiceUsageRecordAccuracyClause_Impl)objectsCloned.get(this.refMofId());
		PermanentFixedServiceUsageRecordAccuracyClause_Impl clone = (PermanentFixedServiceUsageRecordAccuracyClause_Impl)PROXY.refCreateInstance(null);
		// The clone is registered before its attributes are copied, so a cycle leading back to
		// this object resolves to the clone instead of recursing without end.
		objectsCloned.put(this.refMofId(), clone);
		
		// Each margin is deep-copied through the same map, so a Duration shared with other copied
		// objects stays shared in the copy.
		clone.setDateErrorMargin((Duration)this.getDateErrorMargin().extDeepCopy(objectsCloned));
		clone.setDurationErrorMargin((Duration)this.getDurationErrorMargin().extDeepCopy(objectsCloned));
		return clone;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public int extValueHash() {
		// A value other than -1 is returned as the cached hash without recomputation.
		if(hashCode != -1) return hashCode;
		StringBuilder temp = new StringBuilder();

		StringBuilder next = new StringBuilder();
		// The hash is taken over a text key of the margins' value hashes, joined by a comma, with
		// 0 for a missing margin; for example a date hash of 5 and no duration margin give "5,0".
		next.append(temp).append(getDateErrorMargin() == null ? 0 : getDateErrorMargin().extValueHash()).append(',');
		temp = next;

		StringBuilder next1 = new StringBuilder();
		next1.append(temp).append(getDurationErrorMargin() == null ? 0 : getDurationErrorMargin().extValueHash());
		temp = next1;
										
		// Two clauses whose margins hash alike produce the same key text and hence the same hash.
		return temp.toString().hashCode();
	}

	/**
	 * {@inheritDoc}
	 */
	public boolean extEquals(ExtObject other) {
		if(other == null) return false;

		// Any object of the interface type is accepted, not only this implementation, so
		// comparison goes through its getters.
		if(other instanceof PermanentFixedServiceUsageRecordAccuracyClause == false) return false;
		
		PermanentFixedServiceUsageRecordAccuracyClause u = (PermanentFixedServiceUsageRecordAccuracyClause)other;
		// An equals match short-circuits before the attribute-by-attribute comparison.
		if(u.equals(this)) {
			return true;
		}
		
		boolean b = true;
		// A null margin matches only a null margin; otherwise both must be present and value-equal
		// by extEquals, and the duration margin is compared only if the date margins already
		// matched.
		b = b && (getDateErrorMargin() == null ? u.getDateErrorMargin() == null
			: u.getDateErrorMargin() != null && getDateErrorMargin().extEquals(u.getDateErrorMargin()));
		b = b && (getDurationErrorMargin() == null ? u.getDurationErrorMargin() == null
			: u.getDurationErrorMargin() != null && getDurationErrorMargin().extEquals(u.getDurationErrorMargin()));
										return(b);
	}
	
	/**
	 * {@inheritDoc}
	 */
	public Object extVisit(ExtVisitor v, Object arg) throws Exception {
		// Only SLAngVisitor has a visit overload for this type, so any other visitor is rejected
		// rather than silently ignored.
		if(!(v instanceof SLAngVisitor)) {
			throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
		}
		else {
			return ((SLAngVisitor)v).visit(this, arg);
		}
	}		

	public String toString() {
			// Combines the model path of the type with the MOF id, which distinguishes instances
			// that are value-equal.
			return "::slang::es::PermanentFixedServiceUsageRecordAccuracyClause : " + refMofId();
	}
	// Loads a class by name, turning a ClassNotFoundException into a NoClassDefFoundError.
	static Class classForName(String name) {
	    try {
	       return Class.forName(name);
	    } catch(ClassNotFoundException e) {
	        // NoClassDefFoundError has no constructor taking a cause, so initCause attaches the
	        // original exception before it is thrown.
	        throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(e);
	    }
	}
}
