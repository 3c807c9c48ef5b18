/*
 * Implements a bug report model object whose only local property is a link to a usage mode
 * definition, and passes the recipient, dispatcher, date, evidence and witnesses properties to a
 * Report delegate. The constructor creates that delegate unless the shared superClasses set
 * already holds the Report proxy, reads the single metamodel attribute, and, for outward-facing
 * instances, builds reflective getter and setter tables by property name. The usage mode link is
 * kept in step with the definition's bugReports collection by the setter and by refDelete.
 * Constraint checking, deep copy, hashing, equality, visiting and a class loading helper follow
 * the extended object contract.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.services.es;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;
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
import uk.ac.ucl.cs.slangta.jmi.impl.services.Report_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.services.Report_Impl;
import uk.ac.ucl.cs.slangta.jmi.services.es.BugReport;
import uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition;

/** A bug report: a report that is attached to a usage mode definition. */
public class BugReport_Impl extends ExtObjectImpl
   implements BugReport
{
   /**
    * Report delegate that stores every inherited property; it stays null when the superClasses set
    * passed in already held the Report proxy, and then each supertype accessor throws
    * IllegalStateException.
    */
   private Report_Impl superClassProxy;
   /**
    * Metamodel attribute read in the constructor; passed to change events and to the
    * missing-property error, and left null when there is no meta object.
    */
   private Property usageModeMeta = null;
   private UsageModeDefinition usageMode;
	
   /**
    * The superClasses set is shared along the delegate chain so each supertype proxy creates at
    * most one delegate for the outward-facing object.
    */
   public BugReport_Impl (
      RefPackageImpl immediatePackage, 
      RefObject metaObject, 
      RefClassImpl proxy, 
      RefObject delegator, 
      Set superClasses
   ) {		
      // DELEGATOR is null for the outward-facing instance and refers to the outer object when this
      // instance is itself a delegate.
      super(immediatePackage, metaObject, proxy);
      this.DELEGATOR = delegator;
      RefPackage outermost = refOutermostPackage();
         RefPackage _refPackage = outermost.refPackage("services");
         // The Report class proxy is found by name through the outermost package, so the services
         // package must hold a class called Report.
         Report_ClassImpl superProxy = (Report_ClassImpl)_refPackage.refClass("Report");
         if (!superClasses.contains(superProxy)) {
            //Create the delegate and set the necessary data structure references
            //for this non-proxy instance
            superClasses.add(superProxy);    
            // The delegate is handed the outer object (DELEGATOR if set, else this), so property
            // changes made inside it are tied to the object that clients hold.
            this.superClassProxy = (Report_Impl)superProxy.createDelegate(this.DELEGATOR == null ? (RefObject)this : (RefObject)this.DELEGATOR, superClasses);
            
         }
      if(META_OBJECT != null){
	   MOFClass metaClass = (MOFClass)META_OBJECT;      
      
         Collection properties = metaClass.getOwnedAttribute();
      
         // The metamodel must give exactly one owned attribute; zero or two or more abort
         // construction with a RuntimeException.
         if(properties == null || properties.size() != 1){
               throw new RuntimeException("1 properties expected but not found in metamodel: BugReport");
         }
      
         Iterator iter = properties.iterator();
      
         this. usageModeMeta = (Property)iter.next();
      
         
      }
      // Only the outward-facing object builds the reflective tables, since delegates are never
      // reached by name-based access.
      if(DELEGATOR == null){
         //only instances get these collections
         
         // Map each public method name to its method
         Method[] methods = this.getClass().getMethods();
         // Keyed by name alone, so for an overloaded name only the last Method that getMethods
         // lists is kept.
         Map methodMap = new HashMap(methods.length);
         for(int i = 0; i < methods.length; i++)
            methodMap.put(methods[i].getName(), methods[i]);
         getters = new HashMap(6);
         setters = new HashMap(6);
         setterTargets = new HashMap(6);
         getters.put("evidence", (Method)methodMap.get("getEvidence"));
         try{
         // For a multi-valued property the setter is the collection's own add(Object), and the
         // target is that collection, so a reflective set appends a value. This relies on
         // superClassProxy already being set, since getEvidence passes to it.
         setters.put("evidence", getEvidence().getClass().getMethod("add", 
               objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass));
         methodMap.get("setEvidence");
         }
         catch(NoSuchMethodException nsme){
            throw new RuntimeException(nsme);               
         }
         setterTargets.put("evidence", (Object)getEvidence());
         getters.put("witnesses", (Method)methodMap.get("getWitnesses"));
         try{
         setters.put("witnesses", getWitnesses().getClass().getMethod("add", 
               objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass));
         methodMap.get("setWitnesses");
         }
         catch(NoSuchMethodException nsme){
            throw new RuntimeException(nsme);               
         }
         setterTargets.put("witnesses", (Object)getWitnesses());
         getters.put("date", (Method)methodMap.get("getDate"));
         // Single-valued properties use this object's setter method with this object as the
         // target.
         setters.put("date", (Method)methodMap.get("setDate"));
         setterTargets.put("date", (Object)this);
         getters.put("recipient", (Method)methodMap.get("getRecipient"));
         setters.put("recipient", (Method)methodMap.get("setRecipient"));
         setterTargets.put("recipient", (Object)this);
         getters.put("dispatcher", (Method)methodMap.get("getDispatcher"));
         setters.put("dispatcher", (Method)methodMap.get("setDispatcher"));
         setterTargets.put("dispatcher", (Object)this);
         getters.put("usageMode", (Method)methodMap.get("getUsageMode"));
         setters.put("usageMode", (Method)methodMap.get("setUsageMode"));
         setterTargets.put("usageMode", (Object)this);
      }
   }
	
	
	
 
     
    /**
     * The link is cleared first so the old definition drops this report from its bugReports before
     * the delegate and then this object are deleted.
     */
    public void refDelete() {
	   // implement mutual association behaviour for delete
      this.setUsageMode(null);
      
      if (this.superClassProxy != null) {
         this.superClassProxy.refDelete();
      }
      super.refDelete();
   }
   
   /**
    * -1 marks that no value hash has been cached.
    */
   private int hashCode = -1;
   
   /**
    * Errors from the Report delegate come first, then the missing usage mode, then one entry per
    * failed OCL invariant.
    */
   public Collection refVerifyConstraints(boolean autoCorrect){
   	ArrayList allErrors = new ArrayList();
      
      Collection errors;
      
   	if(this.superClassProxy != null){
   		errors = superClassProxy.refVerifyConstraints(autoCorrect);
   		if(errors != null){
   			allErrors.addAll(errors);
   		}
   	}
      
      
      // usageMode is mandatory: a null value gives a WrongSizeException naming the property's
      // metamodel attribute.
      if(this.getUsageMode() == null){
         allErrors.add(new WrongSizeException(this.usageModeMeta, "Missing mandatory property 'usageMode' on object: " + this.refMofId() + " of Java type '" + (this.DELEGATOR != null ? this.DELEGATOR : this).getClass().getCanonicalName() + "'"));
      }
         
      
   	if(META_OBJECT != null){
   		MOFClass type = (MOFClass)META_OBJECT;
   		
   		Collection invariants = type.getInvariant();
   		if(invariants != null){
		
	   		Iterator iter = invariants.iterator();
			
	   		while(iter.hasNext()){
	   			
	   			OclExpression invariant = (OclExpression)iter.next();
	   			
	   			EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();
	   			try{
	   			
	   				// Invariants are evaluated on the outer object, so OCL navigation sees the
	   				// full object and not just this delegate part.
	   				Boolean result = (Boolean)interpreter.evaluate(invariant, this.DELEGATOR != null ? this.DELEGATOR : this, this.getEMOFOCLInterpreterArgument());
					// A null result means the invariant was OCL undefined, which is reported apart
					// from a plain false.
					if(result == null){
	   					allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + this.refMofId() + " of Java type '" + (this.DELEGATOR != null ? this.DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
					}
					else if(!result){
						allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: " + this.refMofId() + " of Java type '" + (this.DELEGATOR != null ? this.DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
					}
   				}
    			catch(IllegalArgumentException iae){
    				// An evaluation failure is recorded as an error, so one bad invariant does not
    				// stop the remaining ones from being checked.
    				allErrors.add(iae);
    			}
    			catch(ClassCastException cce){
    				allErrors.add(cce);
    			}
    			catch(Exception e){
    				allErrors.add(e);
    			}
   			}    			
   		}
   	}
   	// Returns null, not an empty collection, when nothing failed; callers must test for null.
   	return allErrors.isEmpty() ? null : allErrors;
   	}	//********Supertype property getter********
   public uk.ac.ucl.cs.slangta.jmi.services.Party getRecipient() throws javax.jmi.reflect.JmiException{
   	// Every supertype accessor follows this pattern: pass the call to the Report delegate, or
   	// throw if this instance has none.
   	if (this.superClassProxy != null) {
         return this.superClassProxy.getRecipient();
      } else {
         throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
      }
   }
   
   //********Supertype property setter********
   public void setRecipient(uk.ac.ucl.cs.slangta.jmi.services.Party newValue) throws javax.jmi.reflect.JmiException{
   	
      if (this.superClassProxy != null) {
         this.superClassProxy.setRecipient(newValue);
	   } else {
         throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
      }
   }
   

      //********Supertype property getter********
   public uk.ac.ucl.cs.slangta.jmi.services.Party getDispatcher() throws javax.jmi.reflect.JmiException{
   	if (this.superClassProxy != null) {
         return this.superClassProxy.getDispatcher();
      } else {
         throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
      }
   }
   
   //********Supertype property setter********
   public void setDispatcher(uk.ac.ucl.cs.slangta.jmi.services.Party newValue) throws javax.jmi.reflect.JmiException{
   	
      if (this.superClassProxy != null) {
         this.superClassProxy.setDispatcher(newValue);
	   } else {
         throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
      }
   }
   

      //********Supertype property getter********
   public java.util.Set getEvidence() throws javax.jmi.reflect.JmiException{
   	if (this.superClassProxy != null) {
         return this.superClassProxy.getEvidence();
      } else {
         throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
      }
   }
   

      //********Supertype property getter********
   public java.util.Collection getWitnesses() throws javax.jmi.reflect.JmiException{
   	if (this.superClassProxy != null) {
         return this.superClassProxy.getWitnesses();
      } else {
         throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
      }
   }
      //********Supertype property getter********
   public uk.ac.ucl.cs.slangta.jmi.types.Date getDate() throws javax.jmi.reflect.JmiException{
   	if (this.superClassProxy != null) {
         return this.superClassProxy.getDate();
      } else {
         throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
      }
   }
   
   //********Supertype property setter********
   public void setDate(uk.ac.ucl.cs.slangta.jmi.types.Date newValue) throws javax.jmi.reflect.JmiException{
   	
      if (this.superClassProxy != null) {
         this.superClassProxy.setDate(newValue);
	   } else {
         throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
      }
   }
   

   
   //********Local property getter********
   public uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition getUsageMode() throws javax.jmi.reflect.JmiException{   	
      // Plain field read; the opposite end of the link is kept by setUsageMode.
      return this.usageMode;
   }
	
   //********Local property setter********
   public void setUsageMode(uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition newValue) throws javax.jmi.reflect.JmiException{
      
      // oldValue is kept for the change event sent after the field is updated.
      uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition oldValue = this.usageMode;
      
      if (newValue == null) {
         if (this.usageMode != null) {
            uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition other = this.usageMode;
            
            this.usageMode = null;
            // The opposite end stores the outer object, so the same reference that was added is
            // the one removed.
            other.getBugReports().remove(this.DELEGATOR == null ? (uk.ac.ucl.cs.slangta.jmi.services.es.BugReport)this : (uk.ac.ucl.cs.slangta.jmi.services.es.BugReport)this.DELEGATOR);
                        if (this.usageModeMeta != null) {
                         this.firePropertyValueChanged(this.usageModeMeta, newValue, oldValue);
                      }
         }
      } else if (!newValue.equals(this.usageMode)) {
             uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition other = this.usageMode;
         if (other != null) {
            
            other.getBugReports().remove(this.DELEGATOR == null ? (uk.ac.ucl.cs.slangta.jmi.services.es.BugReport)this : (uk.ac.ucl.cs.slangta.jmi.services.es.BugReport)this.DELEGATOR);
         }
         
         // The field is set before the new definition's collection changes, so a call back into
         // this setter with the same value stops at the equals check.
         this.usageMode = newValue;
         // The contains check keeps the report from being added twice to the definition's
         // bugReports.
         if (!this.usageMode.getBugReports().contains(this.DELEGATOR == null ? (uk.ac.ucl.cs.slangta.jmi.services.es.BugReport)this : (uk.ac.ucl.cs.slangta.jmi.services.es.BugReport)this.DELEGATOR )) {
                    	this.usageMode.getBugReports().add(this.DELEGATOR == null ? (uk.ac.ucl.cs.slangta.jmi.services.es.BugReport)this : (uk.ac.ucl.cs.slangta.jmi.services.es.BugReport)this.DELEGATOR);
         }
                  if (this.usageModeMeta != null) {
                  this.firePropertyValueChanged(this.usageModeMeta, newValue, oldValue);
               }
      }   
   }
   

   //****************DEEP COPY******************
   
   public ExtObject extDeepCopy(Map objectMap)  {
      // objectMap maps MOF ids to copies already made, so shared and cyclic references resolve to
      // one copy.
      if(objectMap.containsKey(this.refMofId())){//aready copied
         return (BugReport_Impl)objectMap.get(this.refMofId());
      }
      else{ 
         // A fresh instance is made through the class proxy, which also gives it its own Report
         // delegate.
         BugReport_Impl copy = (BugReport_Impl)this.PROXY.refCreateInstance(null);
               
         // The copy is registered before any property is copied, so a cycle that comes back to
         // this report finds the copy and does not recurse again.
         objectMap.put(this.refMofId(), copy);
         
         if(this.getUsageMode() != null){
            // Setting the copied definition through the setter also adds the copy to that
            // definition's bugReports.
            copy.setUsageMode((UsageModeDefinition)(this.getUsageMode().extDeepCopy(objectMap)));
         }
         // Inherited Report and Event features, held by the Report delegate.
         if(this.getDispatcher() != null){
            copy.setDispatcher((uk.ac.ucl.cs.slangta.jmi.services.Party)(this.getDispatcher().extDeepCopy(objectMap)));
         }
         if(this.getRecipient() != null){
            copy.setRecipient((uk.ac.ucl.cs.slangta.jmi.services.Party)(this.getRecipient().extDeepCopy(objectMap)));
         }
         if(this.getDate() != null){
            copy.setDate((uk.ac.ucl.cs.slangta.jmi.types.Date)(this.getDate().extDeepCopy(objectMap)));
         }
         // Witnesses and evidence are copied element by element into the copy's own delegate
         // collections.
         for(Iterator it = this.getWitnesses().iterator(); it.hasNext();){
            copy.getWitnesses().add(((ExtObject)it.next()).extDeepCopy(objectMap));
         }
         for(Iterator it = this.getEvidence().iterator(); it.hasNext();){
            copy.getEvidence().add(((ExtObject)it.next()).extDeepCopy(objectMap));
         }
         
         return copy;
      }
   }       
   
   //****************HASH******************
   
   
   
   public int extValueHash(){
   	
   	// A cached value other than -1 is returned at once.
   	if(this.hashCode != -1) return this.hashCode;
   	
   	StringBuilder dump = new StringBuilder();
   	
   	StringBuilder newDump = new StringBuilder();
   	
		// The hash of the dump's text is written out as text, and that text is hashed again to
		// give the result.
		newDump.append(dump.toString().hashCode());

      dump = newDump;

      return dump.toString().hashCode();
   }
   
   
   //****************EQUALS******************
   
   
   
   public boolean extEquals(ExtObject extObject){
   	
   	// Null and objects that are not BugReports never compare equal.
   	if(extObject == null){
   		return false;
   	}
   	
   	if(!(extObject instanceof BugReport)){
   		return false;
   	}
   	
   	BugReport other = (BugReport)extObject;
   	
   	// An object that equals this one returns true at once.
   	if(other.equals(this)){
   		return true;
   	}
   	
   	boolean equal = true;
   	
   		   
	return equal;
   }
   
   //****************VISITING******************
   
   public Object extVisit(ExtVisitor visitor, Object argument) throws Exception {
   	// Double dispatch: the SLAng visitor chooses its BugReport overload; any other visitor type is
   	// refused with IllegalArgumentException.
   	if (visitor instanceof SLAngVisitor) {
			return ((SLAngVisitor)visitor).visit(this, argument);
		} else {
			throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
		}
   }
   
   //****************To String******************
   
   public String toString(){
   	// The text holds the metamodel path and the MOF id, so two reports differ only by id.
   	return "::services::es::BugReport : " + this.refMofId();
   }	

	// internal
	static Class objectClass;

    /**
     * A missing class is raised as NoClassDefFoundError with the ClassNotFoundException as its
     * cause, so callers need no checked handling.
     */
    static Class loadClass(String className) {
    try {
        return Class.forName(className);
    } catch(ClassNotFoundException e) {
        throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }
	
}
