/*
 * Implements the PartyDefinition model element, which links one SLA and one Party and takes its
 * description and identifier from a separately built Definition_Impl delegate. The constructor
 * creates that delegate and caches the two metamodel properties. When there is no DELEGATOR, it
 * also fills the name-keyed getter and setter maps. The SLA link is kept two-way with the SLA's
 * parties collection, while the party link is one-way, and both fire change events once their meta
 * properties are cached. Deletion, constraint checking and deep copying each handle this object's
 * own links and also use the Definition delegate.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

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
import uk.ac.ucl.cs.slangta.jmi.services.Party;
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;

public class PartyDefinition_Impl extends ExtObjectImpl
		implements PartyDefinition {

	// Constructor
    public PartyDefinition_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, Set superClasses) {
        super(immediatePackage, metaObject, proxy);

        DELEGATOR = delegator;

      // Create delegates for super-class
   Definition_ClassImpl superProxy = (Definition_ClassImpl)IMMEDIATE_PACKAGE.refClass("Definition");
   // The shared superClasses set makes sure only one Definition delegate is created per object
   // hierarchy. If it is already present, superClassProxy stays null and the description and
   // identifier accessors below throw.
   if (!superClasses.contains(superProxy)) {
       superClasses.add(superProxy);
       // The delegate is given the outermost object (DELEGATOR, or this when there is none), so
       // its behaviour is tied to the object that clients actually hold.
       superClassProxy = (Definition_Impl)superProxy.createDelegate(DELEGATOR == null ? this : (RefObject)DELEGATOR, superClasses);
   }

   


if ( META_OBJECT != null ) {

    // Initialise it's meta property references.
    MOFClass metaClass = (MOFClass)META_OBJECT;
    	Collection properties = metaClass.getOwnedAttribute();
	// The metamodel must declare exactly two owned attributes. Any other count, including a null
	// collection, stops construction.
	if (properties == null || properties.size() != 2) {
	    throw new RuntimeException("2 properties expected but not found in metamodel: "+"PartyDefinition");
	}
	Iterator it = properties.iterator();
	// The mapping relies on iteration order: the first attribute is taken as the sla property and
	// the second as the party property.
	slaMeta = (Property)it.next();
	partyMeta = (Property)it.next();

}

// This is the only object in the object heirarchy not being used as a proxy for another object, initialise maps.
if ( DELEGATOR == null ) {

	// getMethods includes inherited public methods, and the map is keyed by name alone, so for an
	// overloaded name only the last method put survives.
	Method[] methods = getClass().getMethods(); 
    HashMap methodMap = new HashMap(methods.length);
    for (int n = 0; n < methods.length; ++n) {
        methodMap.put(methods[n].getName(),methods[n]);
    }

   // Initialise getters and setters maps.
   getters = new HashMap(4);
   setters = new HashMap(4);
   setterTargets = new HashMap(4);

    // Init the getters and setters and set their targets to me where necessary.
    getters.put("description",methodMap.get("getDescription"));
    setters.put("description",methodMap.get("setDescription"));
    setterTargets.put("description",this);
    getters.put("identifier",methodMap.get("getIdentifier"));
    setters.put("identifier",methodMap.get("setIdentifier"));
    setterTargets.put("identifier",this);
	getters.put("party",methodMap.get("getParty"));
	setters.put("party",methodMap.get("setParty"));
	setterTargets.put("party",this);
	getters.put("sLA",methodMap.get("getSLA"));
	setters.put("sLA",methodMap.get("setSLA"));
	setterTargets.put("sLA",this);

}  
// End of map initialisation.

    }

    /**
     * Clearing sla first removes this object from the old SLA's parties, which keeps both sides of
     * that link consistent. The Definition delegate and then the base class are deleted
     * afterwards.
     */
    public void refDelete() {
     setSLA( null );
    setParty( null );
        if (superClassProxy != null)
       superClassProxy.refDelete();
   super.refDelete();
    }

    /**
     * Returns null rather than an empty collection when nothing is wrong. Otherwise it returns the
     * delegate's errors, then missing-property errors, then invariant results, in that order.
     */
    public Collection refVerifyConstraints(boolean deepVerify) {
      ArrayList allErrors = new ArrayList();

	    if (superClassProxy != null) {
	        Collection errors = superClassProxy.refVerifyConstraints(deepVerify);
	        if (errors != null)
	            allErrors.addAll(errors);
	    }


 // Both sLA and party are treated as mandatory. A null value is reported as a WrongSizeException
 // against the cached meta property.
 if (this.getSLA() == null) {
allErrors.add(new WrongSizeException(slaMeta, "Missing mandatory property '"+"sLA"+"' on object: "+refMofId()+ " of Java type '"+(((DELEGATOR != null) ? DELEGATOR : this).getClass().getCanonicalName())+"'"));
}

 if (this.getParty() == null) {
allErrors.add(new WrongSizeException(partyMeta, "Missing mandatory property '"+"party"+"' on object: "+refMofId()+ " of Java type '"+(((DELEGATOR != null) ? DELEGATOR : this).getClass().getCanonicalName())+"'"));
}

if (META_OBJECT != null) {
    MOFClass type = (MOFClass) META_OBJECT;

   // Evaluate the invariants associated with this Meta Object.    
    Collection invariants = type.getInvariant();
    if (invariants != null) {
        Iterator it = invariants.iterator();
        while (it.hasNext()) {
            OclExpression invariant = (OclExpression)it.next();
            EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();
		  	try {
            	// Invariants are evaluated against the outermost object. A non-Boolean result
            	// fails the cast and is collected through the ClassCastException handler, not
            	// thrown.
            	Boolean result = (Boolean)interpreter.evaluate(invariant,((DELEGATOR != null) ? DELEGATOR : this),getEMOFOCLInterpreterArgument());
            	if (result == null)
               	allErrors.add(new ConstraintViolationException(this,type,"Invariant evaluated to OCLUndefined on object: "+refMofId()+ " of Java type '"+(((DELEGATOR != null) ? DELEGATOR : this).getClass().getCanonicalName())+"': "+invariant.getName()));
            	else if (!result.booleanValue())
                	allErrors.add(new ConstraintViolationException(this,type,"Invariant violated on object: "+refMofId()+ " of Java type '"+(((DELEGATOR != null) ? DELEGATOR : this).getClass().getCanonicalName())+"': "+invariant.getName()));
      		}
      		catch (IllegalArgumentException iAE) {
          		// No interpreter failure escapes. Each one is added to the result list, and
          		// evaluation continues with the next invariant.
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

//  Default return value.
return allErrors.isEmpty() ? null : allErrors;
    }
   //Attributes

//super Meta-class property delegates from Definition

	 private Definition_Impl superClassProxy;

public String getDescription() throws JmiException {
	// superClassProxy is null only when the constructor found a Definition delegate already
	// registered, so these inherited accessors cannot work on such an instance.
	if (superClassProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	return superClassProxy.getDescription();
}

public void setDescription(String description) throws JmiException {
	if (superClassProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	superClassProxy.setDescription(description);
}

public String getIdentifier() throws JmiException {
	if (superClassProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	return superClassProxy.getIdentifier();
}

public void setIdentifier(String identifier) throws JmiException {
	if (superClassProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
	superClassProxy.setIdentifier(identifier);
}


// own Meta property

   private SLA sla;

   // Cached meta object for property.
    private Property slaMeta = null;
    public SLA getSLA() throws JmiException {
        return sla;
    }

    public void setSLA(SLA newValue) throws JmiException {
        Object oldValue = sla;

        // Setting null on an already-null link does nothing and fires no event.
        if (newValue == null) {
            if (sla != null) {
                SLA other = sla;
                // The field is cleared before the removal, so a re-entrant setSLA(null) made
                // during that removal finds sla null and does no further work.
                sla = null;
                other.getParties().remove(DELEGATOR == null ? this : (PartyDefinition)DELEGATOR);
				if (slaMeta != null)
				firePropertyValueChanged(slaMeta,newValue,oldValue);
            }
        } else if (!newValue.equals(sla)) {
            SLA other = sla;
            if (other != null)
                other.getParties().remove(DELEGATOR == null ? this : (PartyDefinition)DELEGATOR);
            sla = newValue;
            // The contains check keeps the parties collection from holding this object twice. A
            // re-entrant setSLA(newValue) made during the add sees an equal sla and returns.
            if (!sla.getParties().contains(DELEGATOR == null ? this : (PartyDefinition)DELEGATOR))
                sla.getParties().add(DELEGATOR == null ? this : (PartyDefinition)DELEGATOR);
            if (slaMeta != null)
                firePropertyValueChanged(slaMeta,newValue,oldValue);
        }
    }
	

// own Meta property

   private Party party;

   // Cached meta object for property.
    private Property partyMeta = null;
    public Party getParty() throws JmiException {
        return party;
    }

    public void setParty(Party newValue) throws JmiException {
        // The change flag is computed before assignment. For example, null to null or equal to
        // equal gives false, so no event fires, although the field is still overwritten.
        boolean change = (party == null && newValue != null) || (party != null && !party.equals(newValue));
        Object oldValue = party;
        party = newValue;
        if (change && partyMeta != null)
            firePropertyValueChanged(partyMeta,newValue,oldValue);
    } 

//Operations

	public ExtObject extDeepCopy(Map objectMap) {
    // objectMap is keyed by MOF id and is filled before the links are copied. A cycle such as SLA
    // to parties to this object therefore gets back the partly built copy instead of recursing
    // without end.
    if (objectMap.containsKey(this.refMofId()))
        return (PartyDefinition_Impl)objectMap.get(this.refMofId());

    // refCreateInstance gives the copy its own Definition delegate, which receives the identifier
    // and description below.
    PartyDefinition_Impl ext_Element = (PartyDefinition_Impl)  PROXY.refCreateInstance(null);
    objectMap.put(this.refMofId(),ext_Element);
 
	
   // Setting the copied SLA also adds the copy to that SLA's parties collection through the
   // two-way link in setSLA.
   if (this.getSLA() != null)
       ext_Element.setSLA((SLA)this.getSLA().extDeepCopy(objectMap));
   
 
	
   if (this.getParty() != null)
       ext_Element.setParty((Party)this.getParty().extDeepCopy(objectMap));

   // Inherited Definition attributes, held by the Definition delegate.
   ext_Element.setIdentifier(this.getIdentifier());
   ext_Element.setDescription(this.getDescription());
   

  
   return ext_Element;
	}

    private int hashCode = -1;
    public int extValueHash() {

        // -1 marks the value as not yet computed.
        if (hashCode != -1)
            return hashCode;

        // The hash is built only by rehashing the builder's own text, with no property of this
        // object mixed in, so every instance gets the same value.
        StringBuilder dump = new StringBuilder();

        StringBuilder newDump = new StringBuilder();
        newDump.append(dump.toString().hashCode());
        dump = newDump;

        StringBuilder newDump1 = new StringBuilder();
        newDump1.append(dump.toString().hashCode());
        dump = newDump1;

        return dump.toString().hashCode();
    }    

    public boolean extEquals(ExtObject extObject){

        if (extObject == null)
            return false;
        
        if (!(extObject instanceof PartyDefinition))
            return false;
        
        PartyDefinition other = (PartyDefinition)extObject;
        // The self test returns true first. After it, equal starts true and no property is
        // compared, so any non-null PartyDefinition is reported equal.
        if (other.equals((PartyDefinition)this)) // Self
            return true;

        boolean equal = true;

        return equal;
    }

	public Object extVisit(ExtVisitor visitor, Object argument) throws Exception {
		// Double dispatch: only an SLAngVisitor gets the typed visit(this, argument) call. Any
		// other visitor type causes an IllegalArgumentException.
		if (visitor instanceof SLAngVisitor) {
           	return ((SLAngVisitor) visitor).visit(this, argument);
        }
        throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
	}

    public String toString() {
        // Output is a fixed type prefix followed by the MOF id, so two objects print differently
        // only when their MOF ids differ.
        return new StringBuffer().append("::slang::PartyDefinition : ").append(refMofId()).toString();
    }	

	
}
