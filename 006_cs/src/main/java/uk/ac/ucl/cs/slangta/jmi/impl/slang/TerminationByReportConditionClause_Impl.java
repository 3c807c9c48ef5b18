/*
 * Implements a TerminationByReportConditionClause object whose own state is a single
 * terminationReport reference. The inherited SLA and administration-clause features, and the
 * priorClauses and services queries, are forwarded to a ConditionClause delegate that the
 * constructor creates. The five clause-specific operations have no Java logic: each hands its
 * Operation meta-object, cached at construction, and its arguments to the EMOF/OCL interpreter,
 * evaluated on the delegator when one is set and otherwise on this object. Constraint checking
 * collects the delegate's errors first and then evaluates this type's OCL invariants. Deep copying
 * rebuilds the report, the administration clauses and the SLA through one identity map shared by
 * the whole copy.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

import java.util.ArrayList;
import java.util.Collection;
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
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.services.ReportRecord;
import uk.ac.ucl.cs.slangta.jmi.services.TerminationReport;
import uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.TerminationByReportConditionClause;

/**
 * This class implements the delegate for the type TerminationByReportConditionClause.
 * Inherited features are forwarded to a ConditionClause super-class proxy, and
 * operations are evaluated from their OCL definitions in the metamodel.
 *
 * Implementations may subclass this class, exposing a constructor with
 * the following arguments: (RefPackageImpl, RefObject, RefClassImpl, RefObject, Set)
 */

public class TerminationByReportConditionClause_Impl extends ExtObjectImpl implements TerminationByReportConditionClause
{

    /**
	 * Creates the delegate, its super-class proxy and looks up the
	 * property and operation meta-objects in the metamodel.
	 */
    public  TerminationByReportConditionClause_Impl(RefPackageImpl immediatePackage,
										   RefObject metaObject,
										   RefClassImpl proxy,
										   RefObject delegator,
										   Set superClasses ) 
    {

      super(immediatePackage, metaObject, proxy);

      // DELEGATOR is the outermost object of the delegate chain, or null when this object is
      // itself that outermost object; every OCL evaluation below runs against DELEGATOR when it is
      // set and against this otherwise.
      DELEGATOR = delegator; //we set this before as some
                                //'super' features may need it IF
                                //delegator = this.

      //find superclass proxies or their contents
      
	ConditionClause_ClassImpl superProxy = 
            (ConditionClause_ClassImpl) IMMEDIATE_PACKAGE.refClass("ConditionClause");    
	  
        // The superClasses set is shared by every level of the delegate chain built for one
        // object, so a ConditionClause delegate is created only if no level has claimed that proxy
        // yet. When it is already present, superClassProxy stays null and the forwarding methods
        // below throw IllegalStateException. The new delegate is given the outermost object, so
        // inherited OCL also evaluates against it.
        if (!superClasses.contains(superProxy))
       {
        //no proxy for super yet - add to set
        superClasses.add(superProxy);
        //create and store the delegate
        superClassProxy = (ConditionClause_Impl)
            superProxy.createDelegate(DELEGATOR == null?this:DELEGATOR,
                                   superClasses); //create next level
        }
        
      if (META_OBJECT != null)
      {
        MOFClass metaClass = (MOFClass)META_OBJECT;
        //find the metaobject for terminationReport
		Collection properties = metaClass.getOwnedAttribute();
        // Exactly one owned attribute is expected. It is taken as the meta-property of
        // terminationReport and is later passed to firePropertyValueChanged when the report
        // changes.
        if (properties == null ||
            properties.size() != 1)
        {
          throw new RuntimeException("1 properties expected but not found in metamodel: TerminationByReportConditionClause");
        }
        Iterator it = properties.iterator();
        terminationReportProperty = (Property) it.next();
      }      
      if (META_OBJECT != null)
      {
        MOFClass metaClass = (MOFClass)META_OBJECT;
        Collection operations = metaClass.getOwnedOperation();
        if (operations == null ||
            operations.size() == 0)
        {
          throw new RuntimeException("Operations expected but not found in metamodel: TerminationByReportConditionClause");
        }
        // The five operations are bound only by the iteration order of getOwnedOperation. The
        // metamodel must therefore list them as sLAEvents, eventRelevant, evidenced,
        // violationsCalculated and calculatePenalty; if that order changes, each Java method
        // evaluates a different OCL definition.
        Iterator it = operations.iterator();
        sLAEventsOperation = (Operation) it.next();
	eventRelevantOperation = (Operation) it.next();
	evidencedOperation = (Operation) it.next();
	violationsCalculatedOperation = (Operation) it.next();
	calculatePenaltyOperation = (Operation) it.next();
        if (sLAEventsOperation == null)
        {
          throw new RuntimeException("Operation not found in metamodel: sLAEvents() : ::services::Event[0, *] unique");
        }
	if (eventRelevantOperation == null)
        {
          throw new RuntimeException("Operation not found in metamodel: eventRelevant(event : ::services::Event) : ::types::Boolean");
        }
	if (evidencedOperation == null)
        {
          throw new RuntimeException("Operation not found in metamodel: evidenced(event : ::services::Event, evidence : ::services::Evidence[0, *] unique) : ::types::Boolean");
        }
	if (violationsCalculatedOperation == null)
        {
          throw new RuntimeException("Operation not found in metamodel: violationsCalculated(agreed : ::services::Evidence[0, *] unique, violations : ::services::Violation[0, *] unique) : ::types::Boolean");
        }
	if (calculatePenaltyOperation == null)
        {
          throw new RuntimeException("Operation not found in metamodel: calculatePenalty(terminationReportRecord : ::services::ReportRecord, agreed : ::services::Evidence[0, *] unique) : ::slang::PenaltyDefinition");
        }
      }
    }

      //standard methods
      public void refDelete()
      {
        // Clearing the report first fires a change event when a report was set and the
        // meta-property was found. Listeners therefore see the detach before this object and its
        // ConditionClause delegate are deleted.
        setTerminationReport(null);
        
        if (superClassProxy != null) superClassProxy.refDelete();
        super.refDelete();
      }

    /**
     * Verifies the super-class constraints and the invariants of this type.
     */

  public Collection refVerifyConstraints(boolean deepVerify)
  {
    // Errors from the ConditionClause delegate come first, followed by one entry per failing
    // invariant of this type. When nothing fails the method returns null, not an empty collection.
    ArrayList allErrors = new ArrayList();    

    if (superClassProxy != null)    {
          //super-class
      Collection errors = superClassProxy.refVerifyConstraints(deepVerify);
      if (errors != null) allErrors.addAll(errors);      
    }
    
    //class constraints
    
      if (META_OBJECT != null) {
    MOFClass type = (MOFClass)META_OBJECT;
    
    //evaluate invariant constraints    
	  Collection invariants = type.getInvariant();
    if (invariants != null)
    {
      for (Iterator it = invariants.iterator(); it.hasNext(); )
      {
		OclExpression invariant = (OclExpression) it.next();
        //get our interpreter.
        EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();

        try 
        {
			// Each invariant is evaluated against the outer delegator when one is set. A null
			// result (OCL undefined) and a false result are reported as separate kinds of
			// violation, both naming the MOF id, the Java type and the invariant.
			Boolean result = (Boolean) interpreter.evaluate(invariant, DELEGATOR != null?DELEGATOR:this, getEMOFOCLInterpreterArgument());
		  if (result == null) allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '" + (DELEGATOR != null?DELEGATOR:this).getClass().getCanonicalName() + "': " + invariant.getName()));
          else if (! result.booleanValue()) allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: " + refMofId() + " of Java type '" + (DELEGATOR != null?DELEGATOR:this).getClass().getCanonicalName() + "': " + invariant.getName()));
          // ClassCastExceptions are possible
        } catch(IllegalArgumentException iAE){
        	// Evaluation failures are added to the error list instead of being thrown, so one
        	// failing invariant does not stop the remaining invariants from being checked.
        	allErrors.add(iAE);
        } catch(ClassCastException cCE){
          allErrors.add(cCE);
        } catch(Exception e){
        	allErrors.add(e);
        }
      }
    }
	  }
      return allErrors.isEmpty() ? null : allErrors;
  }


	// Implementation of attributes and operations.

	private ConditionClause_Impl superClassProxy;

    
    public SLA getSLA() throws JmiException
    {
      // superClassProxy is null when the constructor found ConditionClause already in the shared
      // superClasses set. In that case there is no delegate to forward to, and the call is
      // refused.
      if (superClassProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
      return superClassProxy.getSLA();
    }
    
    public void setSLA(SLA sLA) throws JmiException
    {
      if (superClassProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
      superClassProxy.setSLA(sLA);
    }

    
    public java.util.Set getAdministrationClauses() throws JmiException
    {
      if (superClassProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
      // The set comes straight from the ConditionClause delegate, so the copy logic below adds to
      // whatever collection that delegate returns.
      return superClassProxy.getAdministrationClauses();
    }

    
private Property terminationReportProperty = null;
	private TerminationReport terminationReport;

		public TerminationReport getTerminationReport() throws JmiException {
			return terminationReport;
		}

		public void setTerminationReport(TerminationReport newValue) throws JmiException {
    	  // A change is decided with equals, so assigning an equal report, or null over null,
    	  // fires nothing. For example, null to r fires an event, r to null fires one, and r to an
    	  // equal r fires none.
    	  boolean change = (terminationReport == null && newValue != null) || (terminationReport != null && !terminationReport.equals(newValue));
    	  Object oldValue = terminationReport;
		terminationReport = newValue;
		// The event carries the new value before the old one. No event fires when the constructor
		// had no META_OBJECT and so never found the property.
		if (change && terminationReportProperty != null) firePropertyValueChanged(terminationReportProperty, newValue, oldValue);
	}

  public Collection priorClauses() {
    if (superClassProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");    return superClassProxy.priorClauses();
  }

  public Set services() {
    if (superClassProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");    return superClassProxy.services();
  }

  
  /**
   * User-defined operation sLAEvents
   */
  private Operation sLAEventsOperation = null;
  /**
   * Evaluates the OCL result expression with an empty argument list. If the operation or its
   * result expression is missing, control falls through to UnsupportedOperationException.
   */
  public Set sLAEvents() {
    	//test for existence of definition in metamodel, SHOULD be defined...  
		if (sLAEventsOperation != null) {
		OclExpression resultExp = sLAEventsOperation.getResult();
			//No OCLBodyExpression; body is a Result expression.
        	if (resultExp != null) {
    			EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
    			/* prepare parameters & execute */
    	        // List of arguments passed to the operation
		    List arguments = new ArrayList(0);
    		    					
    			try {
    			//execute the operation
    				Object result = interpreter.evaluate(sLAEventsOperation, DELEGATOR != null?DELEGATOR:this, arguments, getEMOFOCLInterpreterArgument());
    				// The cast expects a java.util.Set from the interpreter. Any other type raises
    				// ClassCastException, which the generic handler below wraps in a
    				// RuntimeException carrying the operation signature.
    				return (Set) result;
    			} catch(JmiException jMIE){
    				// JmiExceptions propagate unchanged. Every other failure is wrapped, so
    				// callers can tell model-level errors from interpreter failures.
    				throw jMIE;
    			}  catch(Exception e){
    				throw new RuntimeException("Exception occurred interpreting OCL definition of sLAEvents() : ::services::Event[0, *] unique: " + e.getMessage(), e);
    			}
        	}
		}
    //no implementation found...
	throw new UnsupportedOperationException("No implementation for: sLAEvents() : ::services::Event[0, *] unique");
  	}

  
  /**
   * User-defined operation eventRelevant
   */
  private Operation eventRelevantOperation = null;
  public boolean eventRelevant(Event event) {
    	//test for existence of definition in metamodel, SHOULD be defined...  
		if (eventRelevantOperation != null) {
		OclExpression resultExp = eventRelevantOperation.getResult();
			//No OCLBodyExpression; body is a Result expression.
        	if (resultExp != null) {
    			EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
    			/* prepare parameters & execute */
    	        // List of arguments passed to the operation
		    List arguments = new ArrayList(1);
				// Arguments are positional and must follow the parameter order of the OCL
				// definition.
				arguments.add(event);
    		    					
    			try {
    			//execute the operation
    				Object result = interpreter.evaluate(eventRelevantOperation, DELEGATOR != null?DELEGATOR:this, arguments, getEMOFOCLInterpreterArgument());
    				try {
    				// An undefined OCL result comes back as null, and unboxing it throws
    				// NullPointerException. That exception is reported as UndefinedResultException
    				// for this operation. A non-Boolean result instead raises ClassCastException,
    				// which is wrapped below.
    				return ((Boolean) result).booleanValue();
    				} catch(NullPointerException nPR){
    					throw new UndefinedResultException(this, eventRelevantOperation, "Null result evaluating OCL");
	    			}
    			} catch(JmiException jMIE){
    				throw jMIE;
    			}  catch(Exception e){
    				throw new RuntimeException("Exception occurred interpreting OCL definition of eventRelevant(event : ::services::Event) : ::types::Boolean: " + e.getMessage(), e);
    			}
        	}
		}
    //no implementation found...
	throw new UnsupportedOperationException("No implementation for: eventRelevant(event : ::services::Event) : ::types::Boolean");
  	}

  
  /**
   * User-defined operation evidenced
   */
  private Operation evidencedOperation = null;
  public boolean evidenced(Event event, Set evidence) {
    	//test for existence of definition in metamodel, SHOULD be defined...  
		if (evidencedOperation != null) {
		OclExpression resultExp = evidencedOperation.getResult();
			//No OCLBodyExpression; body is a Result expression.
        	if (resultExp != null) {
    			EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
    			/* prepare parameters & execute */
    	        // List of arguments passed to the operation
		    List arguments = new ArrayList(2);
				// The event comes first and the evidence set second, matching the OCL parameter
				// order.
				arguments.add(event);
				arguments.add(evidence);
    		    					
    			try {
    			//execute the operation
    				Object result = interpreter.evaluate(evidencedOperation, DELEGATOR != null?DELEGATOR:this, arguments, getEMOFOCLInterpreterArgument());
    				try {
    				// This works like eventRelevant: a null result becomes
    				// UndefinedResultException instead of a default false.
    				return ((Boolean) result).booleanValue();
    				} catch(NullPointerException nPR){
    					throw new UndefinedResultException(this, evidencedOperation, "Null result evaluating OCL");
	    			}
    			} catch(JmiException jMIE){
    				throw jMIE;
    			}  catch(Exception e){
    				throw new RuntimeException("Exception occurred interpreting OCL definition of evidenced(event : ::services::Event, evidence : ::services::Evidence[0, *] unique) : ::types::Boolean: " + e.getMessage(), e);
    			}
        	}
		}
    //no implementation found...
	throw new UnsupportedOperationException("No implementation for: evidenced(event : ::services::Event, evidence : ::services::Evidence[0, *] unique) : ::types::Boolean");
  	}

  
  /**
   * User-defined operation violationsCalculated
   */
  private Operation violationsCalculatedOperation = null;
  public boolean violationsCalculated(Set agreed, Set violations) {
    	//test for existence of definition in metamodel, SHOULD be defined...  
		if (violationsCalculatedOperation != null) {
		OclExpression resultExp = violationsCalculatedOperation.getResult();
			//No OCLBodyExpression; body is a Result expression.
        	if (resultExp != null) {
    			EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
    			/* prepare parameters & execute */
    	        // List of arguments passed to the operation
		    List arguments = new ArrayList(2);
				// The agreed evidence comes first and the violations second, matching the OCL
				// signature.
				arguments.add(agreed);
				arguments.add(violations);
    		    					
    			try {
    			//execute the operation
    				Object result = interpreter.evaluate(violationsCalculatedOperation, DELEGATOR != null?DELEGATOR:this, arguments, getEMOFOCLInterpreterArgument());
    				try {
    				return ((Boolean) result).booleanValue();
    				} catch(NullPointerException nPR){
    					throw new UndefinedResultException(this, violationsCalculatedOperation, "Null result evaluating OCL");
	    			}
    			} catch(JmiException jMIE){
    				throw jMIE;
    			}  catch(Exception e){
    				throw new RuntimeException("Exception occurred interpreting OCL definition of violationsCalculated(agreed : ::services::Evidence[0, *] unique, violations : ::services::Violation[0, *] unique) : ::types::Boolean: " + e.getMessage(), e);
    			}
        	}
		}
    //no implementation found...
	throw new UnsupportedOperationException("No implementation for: violationsCalculated(agreed : ::services::Evidence[0, *] unique, violations : ::services::Violation[0, *] unique) : ::types::Boolean");
  	}

  
  /**
   * User-defined operation calculatePenalty
   */
  private Operation calculatePenaltyOperation = null;
  public PenaltyDefinition calculatePenalty(ReportRecord terminationReportRecord, Set agreed) {
    	//test for existence of definition in metamodel, SHOULD be defined...  
		if (calculatePenaltyOperation != null) {
		OclExpression resultExp = calculatePenaltyOperation.getResult();
			//No OCLBodyExpression; body is a Result expression.
        	if (resultExp != null) {
    			EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
    			/* prepare parameters & execute */
    	        // List of arguments passed to the operation
		    List arguments = new ArrayList(2);
				// The report record comes first and the agreed evidence set second.
				arguments.add(terminationReportRecord);
				arguments.add(agreed);
    		    					
    			try {
    			//execute the operation
    				Object result = interpreter.evaluate(calculatePenaltyOperation, DELEGATOR != null?DELEGATOR:this, arguments, getEMOFOCLInterpreterArgument());
    				// Unlike the Boolean operations, an undefined result here is returned to the
    				// caller as null instead of raising UndefinedResultException.
    				return (PenaltyDefinition) result;
    			} catch(JmiException jMIE){
    				throw jMIE;
    			}  catch(Exception e){
    				throw new RuntimeException("Exception occurred interpreting OCL definition of calculatePenalty(terminationReportRecord : ::services::ReportRecord, agreed : ::services::Evidence[0, *] unique) : ::slang::PenaltyDefinition: " + e.getMessage(), e);
    			}
        	}
		}
    //no implementation found...
	throw new UnsupportedOperationException("No implementation for: calculatePenalty(terminationReportRecord : ::services::ReportRecord, agreed : ::services::Evidence[0, *] unique) : ::slang::PenaltyDefinition");
  	}

  
  //standard extended methods

      public ExtObject extDeepCopy(Map objectMap) {

	// objectMap is keyed by MOF id and shared across the whole copy. Returning the entry already
	// stored means no object is copied twice, and recursion stops on cycles.
	if (objectMap.containsKey(refMofId())) {
	    //return the existing new copy of self
	    return (TerminationByReportConditionClause_Impl) objectMap.get(refMofId());
	}

	// not already copying, create a copy of self
	
	TerminationByReportConditionClause_Impl copy = (TerminationByReportConditionClause_Impl)
	    PROXY.refCreateInstance(null);
	//place a reference to the copy in the map
	objectMap.put(refMofId(), copy);

	// The copy is already registered in the map at this point. Any reference that leads back to
	// this object therefore gets the copy instead of recursing.
	TerminationReport report = getTerminationReport();
	if (report != null) {
	    copy.setTerminationReport((TerminationReport)report.extDeepCopy(objectMap));
	}
	// Inherited ConditionClause and AuxiliaryClause features, held by the ConditionClause delegate.
	for (Iterator it = getAdministrationClauses().iterator(); it.hasNext();) {
	    // Each administration clause is deep-copied through the same map and added to the set
	    // returned by the copy's getAdministrationClauses. That set is held by the copy's own
	    // ConditionClause delegate.
	    copy.getAdministrationClauses().add(((ExtObject) it.next()).extDeepCopy(objectMap));
	}
	// The SLA is copied only when one is set, so a clause without an SLA produces a copy without
	// one.
	if (getSLA() != null) {
	    copy.setSLA((SLA) getSLA().extDeepCopy(objectMap));
	}
	return copy; 
    }

      private int hashCode = -1;
      public int extValueHash()
      {
         if (hashCode != -1)
         {
            return hashCode;
         }

         StringBuilder dump = new StringBuilder();

StringBuilder newDump = new StringBuilder();newDump.append(dump.toString().hashCode());dump = newDump;

         return dump.toString().hashCode();
      }

      public boolean extEquals(ExtObject extObject)
      {
         if (extObject == null) return false;

         // Any object implementing the TerminationByReportConditionClause interface passes this
         // check, not only instances of this implementation class.
         if (! (extObject instanceof TerminationByReportConditionClause)) return false;

        TerminationByReportConditionClause other = (TerminationByReportConditionClause)extObject;

        if (other.equals(this)) return true;

        boolean equal = true;

		return true;
      }

      public Object extVisit(ExtVisitor visitor, Object argument) throws Exception {
          // Visiting is refused on this delegate object.
          throw new UnsupportedOperationException("Cannot visit delegate");
      }

      public String toString()
      {
          // Identifies the object by its metamodel type path followed by its MOF id.
          return  "::slang::TerminationByReportConditionClause : " + refMofId();
      }

    
    
}
