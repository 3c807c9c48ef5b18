/*
 * Implements a ReliabilityConditionClause instance that adds no features of its own and reuses
 * ServiceBehaviourRestrictionConditionClause behaviour through a delegate object. The constructor
 * records the delegator, then asks the slang package's ServiceBehaviourRestrictionConditionClause
 * proxy for a delegate bound to that delegator, so inherited operations act for the outermost
 * object. Every inherited operation is forwarded to that delegate. Deletion removes the delegate
 * before this object, and constraint checking collects the delegate's results before evaluating
 * this metaclass's own invariants. Deep copy registers a fresh instance under this object's MOF id
 * without copying any feature values.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ServiceBehaviourRestrictionConditionClause_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ServiceBehaviourRestrictionConditionClause_Impl;
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityConditionClause;

public class ReliabilityConditionClause_Impl extends ExtObjectImpl implements ReliabilityConditionClause {

	// super types
	private ServiceBehaviourRestrictionConditionClause_Impl superClassProxy;

	public ReliabilityConditionClause_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator)
	{
		// The super-type delegate must be created after this call, because creating it requires
		// the outermost package, which this call sets up.
		super(immediatePackage, metaObject, proxy);

		// set the delegator (so that reference to 'this' can be resolved)
		this.DELEGATOR = delegator;

		// get proxy for super class in order to access inherited functionality
		RefPackage slangPackage = this.refOutermostPackage().refPackage("slang");
		
		// The cast requires the slang package to return this specific proxy class for
		// ServiceBehaviourRestrictionConditionClause; any other proxy type fails here with a
		// ClassCastException.
		ServiceBehaviourRestrictionConditionClause_ClassImpl superProxy = (ServiceBehaviourRestrictionConditionClause_ClassImpl)slangPackage.refClass("ServiceBehaviourRestrictionConditionClause");
		// DELEGATOR is assigned above before this line because it is passed on to createDelegate;
		// when there is no delegator, this object is passed instead.
		this.superClassProxy = (ServiceBehaviourRestrictionConditionClause_Impl)superProxy.createDelegate(DELEGATOR == null ? this : DELEGATOR);
	}
		
	public void refDelete(){

		// The inherited part held by the delegate is deleted first, then this object itself.
		superClassProxy.refDelete();
		
		super.refDelete();
	}

  public Collection refVerifyConstraints(boolean recursive){
  	
		Collection result;
		
		// results of verification
		ArrayList constraintViolations = new ArrayList();
				
		// verify constraints of each super type
		result = superClassProxy.refVerifyConstraints(recursive);
	
		// collect results
		if(result != null) constraintViolations.addAll(result);
		
		// This type's own invariants are checked only when a metaclass is present; without one,
		// only the super-type results are returned.
		if(META_OBJECT != null){

			MOFClass metaClass = (MOFClass)META_OBJECT;		
			
			Collection constraints = metaClass.getInvariant();
			if(constraints != null){
		
				// iterate over supplied constraints
				Iterator itr = constraints.iterator();
				while(itr.hasNext()){
		
					OclExpression constraint = (OclExpression)itr.next();
					EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
					
					try {
						// Invariants are evaluated against the delegator when it is set, so self
						// in OCL is the outermost object; a result that is not a Boolean raises a
						// ClassCastException, which is caught below and recorded.
						Boolean oclResult = (Boolean)interpreter.evaluate(constraint,  DELEGATOR != null ? DELEGATOR : this, getEMOFOCLInterpreterArgument());
						
						// A null result means OCL undefined and counts as a violation separate
						// from false; for example, one undefined invariant and one false invariant
						// add two ConstraintViolationException entries.
						if(oclResult == null){
							constraintViolations.add(new ConstraintViolationException(
										ReliabilityConditionClause_Impl.this, 
										metaClass,
										"Invariant evaluated to OCLUndefined on object: " + this.refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + constraint.getName()));
						}else if(oclResult == false)
						{
							constraintViolations.add(new ConstraintViolationException(
									ReliabilityConditionClause_Impl.this, 
									metaClass,
									"Invariant violated on object: " + this.refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + constraint.getName()));
						}
					} catch (IllegalArgumentException e) {
						// Evaluation failures are stored as list entries instead of being thrown,
						// so one failing invariant does not stop the remaining ones from being
						// checked.
						constraintViolations.add(e);
					} catch (ClassCastException e2) {
						constraintViolations.add(e2);
					}catch(Exception e3){
						constraintViolations.add(e3);
					}
				}
			}
		}	 
		
		// Returns null, not an empty list, when neither the super type nor this type reports
		// anything.
		return constraintViolations.isEmpty() ? null : constraintViolations;
	}
  	
	
  // Implementation of Interface 'ServiceBehaviourRestrictionConditionClause'

	public Set getRestrictedBehaviours() throws JmiException {
		// This method and all the operations below forward their arguments unchanged to the
		// super-type delegate, so the inherited state, such as the SLA link, is read and written
		// there.
		return superClassProxy.getRestrictedBehaviours();
	}
	public SLA getSLA() throws JmiException {
		return superClassProxy.getSLA();
	}
	public void setSLA(SLA sla) throws JmiException {
		superClassProxy.setSLA(sla);
	}
	
	public Set getAdministrationClauses() throws JmiException {
		return superClassProxy.getAdministrationClauses();
	}
	public Set services(){
		return superClassProxy.services();
	}
	public boolean evidenced(Event e, Set agreed) {
		return superClassProxy.evidenced(e, agreed);
	}
	public double behaviourInterval(Set agreed) {
		return superClassProxy.behaviourInterval(agreed);
	}
	public Set nextMaximalViolation(Set violations, Set agreed) {
		return superClassProxy.nextMaximalViolation(violations, agreed);
	}
	public Set remainingEvidenceForBehaviourBetween(ServiceBehaviourDefinition ab, Set history, Set agreed, double start, double end) {
		return superClassProxy.remainingEvidenceForBehaviourBetween(ab, history, agreed, start, end);
	}
	public Collection remainingBehaviourTimes(ServiceBehaviourDefinition ab, Set history, Set agreed) {
		return superClassProxy.remainingBehaviourTimes(ab, history, agreed);
	}
	public Collection priorClauses() {
		return superClassProxy.priorClauses();
	}
	public double findWindow(double startingFrom, Set restrictedEvents) {
		return superClassProxy.findWindow(startingFrom, restrictedEvents);
	}
	public Set firstMinimalViolation(Set agreed) {
		return superClassProxy.firstMinimalViolation(agreed);
	}
	public int firstMinimalViolationIndexAfter(double start, List times,
			Set agreed) {
		return superClassProxy.firstMinimalViolationIndexAfter(start, times, agreed);
	}
	public double lastBehaviourTime(Set evidencedEvents) {
		return superClassProxy.lastBehaviourTime(evidencedEvents);
	}
	public Set sLAEvents() {
		return superClassProxy.sLAEvents();
	}
	public Set firstMaximalViolation(Set agreed) {
		return superClassProxy.firstMaximalViolation(agreed);
	}
	public double firstBehaviourTime(Set evidencedEvents) {
		return superClassProxy.firstBehaviourTime(evidencedEvents);
	}
	public boolean violationsCalculated(Set agreed, Set violations) {
		return superClassProxy.violationsCalculated(agreed, violations);
	}
	public List behaviourTimes(Set agreed) {
		return superClassProxy.behaviourTimes(agreed);
	}
	public int findMaxOccurrences(double startingFrom, Set restrictedEvents) {
		return superClassProxy.findMaxOccurrences(startingFrom, restrictedEvents);
	}
	public Set evidenceForBehavioursBetween(Set history, double start,
			double end) {
		return superClassProxy.evidenceForBehavioursBetween(history, start, end);
	}
	public Set nextMinimalViolation(Set violations, Set agreed) {
		return superClassProxy.nextMinimalViolation(violations, agreed);
	}
	public Set firstMaximalViolationAfter(double start, Set agreed) {
		return superClassProxy.firstMaximalViolationAfter(start, agreed);
	}
 	public boolean eventRelevant(Event event) {
		return superClassProxy.eventRelevant(event);
	}
	public Set firstMinimalViolationAfter(double start, Set agreed) {
		return superClassProxy.firstMinimalViolationAfter(start, agreed);
	}


	/**
	 * Creates a copy of this object, reusing an existing copy recorded in copiedObjects under this object's MOF id.
	 * 
	 * @return A 'deep' copy of this object
	 */
	public ExtObject extDeepCopy(Map copiedObjects){

		// check if the object has already been copied
		if(copiedObjects.containsKey(this.refMofId())){
			// Returning the recorded copy means that repeated or cyclic references within one copy
			// operation all map to a single new object.
			return (ReliabilityConditionClause_Impl)copiedObjects.get(this.refMofId());
		}
		
		// create new object
		ReliabilityConditionClause_Impl copiedObject = (ReliabilityConditionClause_Impl)this.PROXY.refCreateInstance(null);
		
		// mark copied object as copied
		copiedObjects.put(this.refMofId(), copiedObject);
		
		// The copy is registered under the original's MOF id before it is returned; no feature
		// values are set on it.
		return copiedObject;
	}

	/**
	 * Gets a hash code identifying this object based on the object's value.
	 * 
	 * @return The hash code based on the object's value;
	 */
	
	private int hashCode = -1;
	public int extValueHash(){

		// check whether hash code has already been computed
		if(hashCode != -1) return hashCode;

		StringBuilder sb = new StringBuilder();
		
		return sb.hashCode();
	}
	
	public boolean extEquals(ExtObject o){

		boolean result = true;
		
		// Null and objects that do not implement ReliabilityConditionClause are rejected before
		// any other test.
		if(o == null) return false;
		
		// check if the provided object has the same type as this one
		if(!(o instanceof ReliabilityConditionClause)) return false;
		
		// cast object
		ReliabilityConditionClause n = (ReliabilityConditionClause)o;
		
		// check if object is identical
		if(n.equals(this)) return true;
		
		return result;
	}
	
  /**
   * Delegates cannot be visited.
   * 
   * @param param A userdefined parameter/placeholder to be used by the visitor.
   * 
   * @throws UnsupportedOperationException always
   */
  public Object extVisit(ExtVisitor visitor, Object param) throws Exception {
    
  	throw new UnsupportedOperationException("Cannot visit delegate");
  }
  
  /**
   * ToString method for an ReliabilityConditionClause object. 
   */
	public String toString(){
	   // For a MOF id m, the result is "::slang::es::ReliabilityConditionClause : m".
	   return "::" + "slang::es" + "::ReliabilityConditionClause" + " : " + this.refMofId();
	}  
}
