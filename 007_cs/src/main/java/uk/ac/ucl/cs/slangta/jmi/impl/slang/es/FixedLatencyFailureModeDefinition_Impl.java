/*
 * Implements a metamodel object that stores its own two properties, maxDuration and operations,
 * and forwards every inherited property and operation to a FailureModeDefinition delegate that the
 * constructor creates. The constructor takes the property metadata from the metaclass. When the
 * object is not itself a delegate, the constructor also builds name-to-Method tables for
 * reflective get, set and invoke. Own setters fire change events only when the value actually
 * changes. Constraint checking merges the delegate's violations with mandatory-property checks and
 * OCL invariants. Deep copy, structural equality and visitor dispatch are also provided.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.WrongSizeException;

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
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.FixedLatencyFailureModeDefinition;

public class FixedLatencyFailureModeDefinition_Impl extends ExtObjectImpl implements FixedLatencyFailureModeDefinition {
	/**
	 * Delegate that holds all inherited state; every inherited getter, setter and operation below
	 * simply forwards to it.
	 */
	private FailureModeDefinition_Impl superClassProxy;
	/**
	 * Stays null when no metaclass is supplied; the setters then skip change events.
	 */
	private Property maxDurationMeta = null;
	private Duration maxDurationValue;
	
	private Property operationsMeta = null;
	private OperationDefinition operationsValue;
	
	/**
	 * The value -1 means nothing is cached; extValueHash returns this field only when it differs
	 * from -1.
	 */
	private int hashCode = -1;

	public FixedLatencyFailureModeDefinition_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator) {
		super(immediatePackage,metaObject, proxy);
		
		
		// Must be assigned before the delegate is created, because the next statements pass it on
		// as the delegate's own delegator.
		this.DELEGATOR = delegator;
		
		FailureModeDefinition_ClassImpl superProxy = (FailureModeDefinition_ClassImpl) IMMEDIATE_PACKAGE.refClass("FailureModeDefinition");
		// The delegate gets the outermost object (the delegator, or this object when there is
		// none), so inherited code sees the full subclass object rather than the bare delegate.
		this.superClassProxy = (FailureModeDefinition_Impl) superProxy.createDelegate((DELEGATOR == null ? this : DELEGATOR));
		
		if (META_OBJECT != null) {
			MOFClass metaClass = (MOFClass) META_OBJECT;
			Collection properties = metaClass.getOwnedAttribute();
			
			// The metaclass must declare exactly two owned attributes; any other count aborts
			// construction with a RuntimeException.
			if (properties == null || properties.size() != 2) {
				throw new RuntimeException("2 properties expected but not found in metamodel: FixedLatencyFailureModeDefinition");
			}
			
			// lookup all properties
			Iterator iter = properties.iterator();
			
			// The mapping depends on the collection's iteration order: the first attribute is
			// taken as maxDuration and the second as operations.
			this.maxDurationMeta = (Property) iter.next();
			this.operationsMeta = (Property) iter.next();
		}
		
		// Only a root object builds the reflective tables; when this object is a delegate inside a
		// subclass, that outer object does the lookups.
		if (this.DELEGATOR == null) {
			// root instance, so init the get/set/invokers
			Method[] methodArray = this.getClass().getMethods();
			// Keyed by method name only, from getMethods, which includes inherited public methods;
			// if a name is overloaded, the last one iterated wins.
			HashMap methods = new HashMap(methodArray.length);
			
			for (int i = 0; i < methodArray.length; i++) {
				methods.put(methodArray[i].getName(), methodArray[i]);
			}
			// init getters and setters
			
			this.getters = new HashMap(8);
			this.setters = new HashMap(8);
			this.setterTargets = new HashMap(8);
							
			// add declared properties
			this.getters.put("maxDuration", methods.get("getMaxDuration"));
			this.setters.put("maxDuration", methods.get("setMaxDuration"));
			// setterTargets records the object on which each setter Method is invoked; for most
			// properties that is this object.
			this.setterTargets.put("maxDuration", this);
			
			this.getters.put("operations", methods.get("getOperations"));
			this.setters.put("operations", methods.get("setOperations"));
			this.setterTargets.put("operations", this);
			
		
			
			// add inherited properties
			this.getters.put("electronicService", methods.get("getElectronicService"));
			this.setters.put("electronicService", methods.get("setElectronicService"));
			this.setterTargets.put("electronicService", this);
			
			this.getters.put("responsibleParty", methods.get("getResponsibleParty"));
			this.setters.put("responsibleParty", methods.get("setResponsibleParty"));
			this.setterTargets.put("responsibleParty", this);
			
			this.getters.put("behaviourRestrictions", methods.get("getBehaviourRestrictions"));
			
				try {
					// behaviourRestrictions is set-valued, so its reflective setter is add(Object)
					// on the runtime class of the returned Set, and the Set itself is the target;
					// a reflective set therefore adds an element instead of replacing the set.
					this.setters.put("behaviourRestrictions", (getBehaviourRestrictions().getClass()).getMethod("add", new Class[] {Object.class}));
					methods.get("setBehaviourRestrictions");
				} catch (NoSuchMethodException ex) {
					throw new RuntimeException(ex);
				}
				this.setterTargets.put("behaviourRestrictions", getBehaviourRestrictions());
			
			
			this.getters.put("identifier", methods.get("getIdentifier"));
			this.setters.put("identifier", methods.get("setIdentifier"));
			this.setterTargets.put("identifier", this);
			
			this.getters.put("description", methods.get("getDescription"));
			this.setters.put("description", methods.get("setDescription"));
			this.setterTargets.put("description", this);
			
			this.getters.put("sLA", methods.get("getSLA"));
			this.setters.put("sLA", methods.get("setSLA"));
			this.setterTargets.put("sLA", this);
						
			// init invokers
			this.invokers = new HashMap(17);
			
			// add inherited operations
			this.invokers.put("findResponsibleParty", methods.get("findResponsibleParty"));
			this.invokers.put("sLAEvents", methods.get("sLAEvents"));
			this.invokers.put("services", methods.get("services"));
			this.invokers.put("eventRelevant", methods.get("eventRelevant"));
			this.invokers.put("evidenced", methods.get("evidenced"));
			this.invokers.put("serviceUsageRecords", methods.get("serviceUsageRecords"));
			this.invokers.put("getFirstInstanceOf", methods.get("getFirstInstanceOf"));
			this.invokers.put("getNextInstanceAfter", methods.get("getNextInstanceAfter"));
			this.invokers.put("getBehaviourTime", methods.get("getBehaviourTime"));
			
			this.invokers.put("findResponsibleParty", methods.get("findResponsibleParty"));
			this.invokers.put("sLAEvents", methods.get("sLAEvents"));
			this.invokers.put("services", methods.get("services"));
			this.invokers.put("eventRelevant", methods.get("eventRelevant"));
			this.invokers.put("evidenced", methods.get("evidenced"));
			this.invokers.put("getFirstInstanceOf", methods.get("getFirstInstanceOf"));
			this.invokers.put("getNextInstanceAfter", methods.get("getNextInstanceAfter"));
			this.invokers.put("getBehaviourTime", methods.get("getBehaviourTime"));
		
	
			
		}
		
	}
	
	
	/**
	 * Own properties are cleared first, so change events fire while the object still exists; the
	 * delegate's inherited state is deleted next, then the base state.
	 */
	public void refDelete() {
		this.setMaxDuration(null);
		this.setOperations(null);
		
		this.superClassProxy.refDelete();
		super.refDelete();
	}
	
	/**
	 * Returns null when nothing fails; otherwise returns a list that mixes WrongSizeException,
	 * ConstraintViolationException and any exception thrown while an invariant is evaluated.
	 */
	public java.util.Collection refVerifyConstraints(boolean deep) {
		ArrayList violations = new ArrayList();
		
		java.util.Collection superViolations = this.superClassProxy.refVerifyConstraints(deep);
		if (superViolations != null) {
			violations.addAll(superViolations);
		}
		
		// check for missing mandatory attributes
		if (this.getMaxDuration() == null) {
			// maxDurationMeta is null here if the object was built without a metaclass.
			violations.add(new WrongSizeException(maxDurationMeta, "Missing mandatory property 'maxDuration' on object: " + this.refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
		}
		if (this.getOperations() == null) {
			violations.add(new WrongSizeException(operationsMeta, "Missing mandatory property 'operations' on object: " + this.refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
		}
		
		// check invariants
		if (META_OBJECT != null) {
			MOFClass type = (MOFClass) this.META_OBJECT;
			java.util.Collection invariants = type.getInvariant();
			
			if (invariants != null) {
				Iterator iter = invariants.iterator();
				while (iter.hasNext()) {
					OclExpression expr = (OclExpression) iter.next();
					
					EMOFOCLInterpreter evalVisitor = this.getEMOFOCLInterpreter();
					try {
						// The invariant is evaluated on the outermost object, so it can reach
						// subclass features. A non-Boolean result raises ClassCastException, which
						// is recorded as a violation instead of propagating.
						Boolean result = (Boolean) evalVisitor.evaluate(expr, (DELEGATOR != null ? DELEGATOR: this), getEMOFOCLInterpreterArgument());
						
						// A null result stands for OCL undefined and is reported separately from
						// false.
						if (result == null) {
							violations.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + this.refMofId() + " of Java type '" + (this.DELEGATOR != null ? this.DELEGATOR: this).getClass().getCanonicalName() + "': " + expr.getName()));
						}
						else if (result == false) {
							violations.add(new ConstraintViolationException(this, type, "Invariant violated on object: " + this.refMofId() + " of Java type '" + (this.DELEGATOR != null ? this.DELEGATOR: this).getClass().getCanonicalName() + "': " + expr.getName()));
						}
					} catch (IllegalArgumentException e) {
						violations.add(e);
					} catch (ClassCastException e) {
						violations.add(e);
					} catch (Exception e) {
						violations.add(e);
					}
	
				}
			}
		}
		
		
		// An empty list becomes null, so callers must test for null rather than for emptiness.
		return violations.isEmpty() ? null : violations;
	}
	
	
	/**
	 * Inherited properties live on the delegate; this object stores no copy of them.
	 */
	public uk.ac.ucl.cs.slangta.jmi.slang.SLA getSLA() throws JmiException 	{
		return this.superClassProxy.getSLA();
	}
	
	public void setSLA(uk.ac.ucl.cs.slangta.jmi.slang.SLA newSLA) throws JmiException  	{
		this.superClassProxy.setSLA(newSLA);
	}
	public uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition getElectronicService() throws JmiException 	{
		return this.superClassProxy.getElectronicService();
	}
	
	public void setElectronicService(uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition newElectronicService) throws JmiException  	{
		this.superClassProxy.setElectronicService(newElectronicService);
	}
	public String getDescription() throws JmiException 	{
		return this.superClassProxy.getDescription();
	}
	
	public void setDescription(String newDescription) throws JmiException  	{
		this.superClassProxy.setDescription(newDescription);
	}
	public java.util.Set getBehaviourRestrictions() throws JmiException 	{
		return this.superClassProxy.getBehaviourRestrictions();
	}
	
	public uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition getResponsibleParty() throws JmiException 	{
		return this.superClassProxy.getResponsibleParty();
	}
	
	public void setResponsibleParty(uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition newResponsibleParty) throws JmiException  	{
		this.superClassProxy.setResponsibleParty(newResponsibleParty);
	}
	public String getIdentifier() throws JmiException 	{
		return this.superClassProxy.getIdentifier();
	}
	
	public void setIdentifier(String newIdentifier) throws JmiException  	{
		this.superClassProxy.setIdentifier(newIdentifier);
	}
	
	/**
	 * Own property, stored on this object and not on the delegate.
	 */
	public uk.ac.ucl.cs.slangta.jmi.types.Duration getMaxDuration() throws JmiException 	{
		return this.maxDurationValue;
	}

	public void setMaxDuration(uk.ac.ucl.cs.slangta.jmi.types.Duration newValue) throws JmiException  	{
		// Change detection: old null and new null gives false; old null and new d gives true; old
		// d and new e uses !d.equals(e), so a value that is equal but a different instance gives
		// false.
		boolean valueChanged = (this.maxDurationValue == null && newValue != null) || (this.maxDurationValue != null && !this.maxDurationValue.equals(newValue));
		Object oldValue = this.maxDurationValue;
		
		this.maxDurationValue = newValue;
		
		// The event is fired after assignment, with the new value before the old one, and only if
		// metadata is present.
		if (valueChanged && this.maxDurationMeta != null) {
			firePropertyValueChanged(maxDurationMeta, newValue, oldValue);
		}
	}
	
	public uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition getOperations() throws JmiException 	{
		return this.operationsValue;
	}

	public void setOperations(uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition newValue) throws JmiException  	{
		// Same change rule as setMaxDuration, applied to operationsValue.
		boolean valueChanged = (this.operationsValue == null && newValue != null) || (this.operationsValue != null && !this.operationsValue.equals(newValue));
		Object oldValue = this.operationsValue;
		
		this.operationsValue = newValue;
		
		if (valueChanged && this.operationsMeta != null) {
			firePropertyValueChanged(operationsMeta, newValue, oldValue);
		}
	}
	
/**
 * Each inherited operation is computed entirely by the delegate, which sees the outermost object
 * as its delegator.
 */
public double getBehaviourTime(java.util.Set behaviour) 	{
		return this.superClassProxy.getBehaviourTime(behaviour);

}
public boolean evidenced(Event event, java.util.Set evidence) 	{
		return this.superClassProxy.evidenced(event, evidence);

}
public java.util.Set getFirstInstanceOf(java.util.Set agreed) 	{
		return this.superClassProxy.getFirstInstanceOf(agreed);

}
public PartyDefinition findResponsibleParty() 	{
		return this.superClassProxy.findResponsibleParty();

}
public boolean eventRelevant(Event event) 	{
		return this.superClassProxy.eventRelevant(event);

}
public java.util.Set services() 	{
		return this.superClassProxy.services();

}
public java.util.Set serviceUsageRecords(java.util.Set evidence) 	{
		return this.superClassProxy.serviceUsageRecords(evidence);

}
public java.util.Set sLAEvents() 	{
		return this.superClassProxy.sLAEvents();

}
public java.util.Set getNextInstanceAfter(java.util.Set prior, java.util.Set events) 	{
		return this.superClassProxy.getNextInstanceAfter(prior, events);

}
	
	
	 /**
	  * The objects map, keyed by MOF id, memoizes copies, so shared references map to a single
	  * copy. The copy is registered before recursing, so a cycle that leads back here gets the
	  * partly built copy instead of recursing forever.
	  */
	 public ExtObject extDeepCopy(Map objects) {
		if (objects.containsKey(this.refMofId())) return (FixedLatencyFailureModeDefinition_Impl) objects.get(this.refMofId());
		
		// A fresh instance is created through the class proxy and cast to this implementation
		// type.
		FixedLatencyFailureModeDefinition_Impl copy = (FixedLatencyFailureModeDefinition_Impl) this.PROXY.refCreateInstance(null);
		
		objects.put(this.refMofId(), copy);
		
		// extDeepCopy is called directly on each value, so both maxDuration and operations must be
		// set before copying.
		copy.setMaxDuration((uk.ac.ucl.cs.slangta.jmi.types.Duration) this.getMaxDuration().extDeepCopy(objects));
	
		copy.setOperations((uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition) this.getOperations().extDeepCopy(objects));
	
		
		return copy;
	}
	
	/**
	 * Returns the cached field when it is not -1; otherwise derives a value from chained
	 * StringBuilder hash codes without reading any property.
	 */
	public int extValueHash() {
		if (this.hashCode != -1) {
			return this.hashCode;
		}
		
		StringBuilder hashCalc = new StringBuilder();
		
		StringBuilder nextCalc = new StringBuilder();
		nextCalc.append(hashCalc.hashCode());
		hashCalc = nextCalc;
		
		StringBuilder lastCalc = new StringBuilder();
		lastCalc.append(hashCalc.hashCode());
		hashCalc = lastCalc;
		
		return hashCalc.hashCode();
	}
	
	public boolean extEquals(ExtObject o) {
		if (o == null) return false;
		
		if (!(o instanceof FixedLatencyFailureModeDefinition)) {
			return false;
		}
		
		FixedLatencyFailureModeDefinition fe = (FixedLatencyFailureModeDefinition) o; 
		
		// Plain equals is tried first as a shortcut; failing that, the two own properties are
		// compared structurally.
		if (fe.equals(this)) {
			return true;
		}
		
		
		boolean equal = true;
		// A null value matches only null; otherwise the values are compared with extEquals, not
		// with equals.
		equal = equal && (this.getMaxDuration() == null ? fe.getMaxDuration() == null : this.getMaxDuration().extEquals(fe.getMaxDuration()));
		equal = equal && (this.getOperations() == null ? fe.getOperations() == null : this.getOperations().extEquals(fe.getOperations()));
		if (!equal) return false;
	
		return true;
	}
	
	public Object extVisit(ExtVisitor visitor, Object arg) throws Exception {
		// Double dispatch: only an SLAngVisitor knows this type, so any other visitor is rejected
		// with IllegalArgumentException.
		if (!(visitor instanceof SLAngVisitor)) {
			throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
		}
		
		return ((SLAngVisitor) visitor).visit(this, arg);		
	}
	
	public String toString() {
		// The label includes the MOF id, so two distinct objects print differently even when they
		// are structurally equal.
		return "::slang::es::FixedLatencyFailureModeDefinition : " + this.refMofId();
	}
	
}
