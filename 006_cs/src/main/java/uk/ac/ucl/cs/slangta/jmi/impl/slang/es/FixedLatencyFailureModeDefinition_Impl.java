package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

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
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.FixedLatencyFailureModeDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

/**
 * JMI proxy implementation of <tt>FixedLatencyFailureModeDefinition</tt>.
 *
 */
public class FixedLatencyFailureModeDefinition_Impl extends ExtObjectImpl implements FixedLatencyFailureModeDefinition
{
    
    /** Proxy for the inherited <tt>FailureModeDefinition</tt> part of this object. */
    private FailureModeDefinition_Impl superClassProxy;
    
    
    
    // attributes:
    
    /** Property definition for <tt>maxDuration</tt> attribute. */
    private Property maxDurationMeta = null;
    /** Storage for <tt>maxDuration</tt> attribute. */
    private Duration maxDuration;
    
    
    // associations:
    
    /** Property definition for <tt>operations</tt> property. */
    private Property operationsMeta = null;
    /** Storage for <tt>operations</tt> property. */
    private OperationDefinition operations;
    
    /** Cached value hash code. */
    private int hashCode = -1;
    
    
    /**
     * Constructor: builds a proxy using the given meta-info, and also delegator if given.
     *
     * @param immediatePackage  This is the <tt>RefPackage</tt> that defines the immediate package declaring this class.
     * @param metaObject  This is the <tt>MofClass</tt> corresponding to this class.
     * @param proxy  This is the corresponding <tt>RefClass</tt> proxy.
     * @param delegator  If given, this is the object that delegated to this proxy.
     * @param superClasses  This set collects the inherited class proxies already created for this object.
     */
    public FixedLatencyFailureModeDefinition_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, Set superClasses)
    {
        // DELEGATOR is assigned right after this call and before the superclass proxy is built,
        // because createDelegate needs it.
        super(immediatePackage, metaObject, proxy);
        
        // Set the delegator.
        DELEGATOR = delegator;
        
        // Get the next inheritance child proxy.
              FailureModeDefinition_ClassImpl superProxy = (FailureModeDefinition_ClassImpl) IMMEDIATE_PACKAGE.refClass("FailureModeDefinition");
        
        
        // The shared superClasses set stops one inherited proxy from being built twice when the
        // chain is created. The proxy receives the outermost object (this, or the delegator) so it
        // acts for the full object. If the set already holds this proxy, superClassProxy stays
        // null, and every inherited getter, setter and operation below then throws
        // IllegalStateException.
        if (! superClasses.contains(superProxy))
        {
            superClasses.add(superProxy);
            superClassProxy = (FailureModeDefinition_Impl) superProxy.createDelegate(DELEGATOR == null?this:DELEGATOR, superClasses);
        }
        
        // Set up the meta-object properties, if we can.
        if (META_OBJECT != null)
        {
            // Find the property definitions from the meta-object.
            MOFClass classMeta = (MOFClass) META_OBJECT;
            // The metamodel must declare exactly two owned attributes, or construction fails with
            // a RuntimeException.
            Collection properties = classMeta.getOwnedAttribute();
            if (properties == null || properties.size() != 2)
            {
                throw new RuntimeException("2 properties expected but not found in metamodel: " + "FixedLatencyFailureModeDefinition");
            }

            // Save the property refrences to local variables for access.
                        Iterator iter =properties.iterator();
            // This relies on the iteration order of getOwnedAttribute(): the first entry is taken
            // as maxDuration and the second as operations. Reordering the attributes in the
            // metamodel would swap these two references.
            maxDurationMeta = (Property)iter.next();
            operationsMeta = (Property)iter.next();
        }
        
        // Establish getter and setter maps for base Java properties if we are the root of the delegate chain.
        if (DELEGATOR == null)
        {
            // getMethods() returns public methods, inherited ones included. The map is keyed by
            // name only, so where a name is overloaded, the method that comes last in the array
            // wins.
            Method[] allMethods = this.getClass().getMethods();
            HashMap methods = new HashMap(allMethods.length);
            for (int i = 0; i < allMethods.length; i++)
            {
                methods.put(allMethods[i].getName(), allMethods[i]);
            }
            
            // Each property name maps to a getter Method, a setter Method and the object on which
            // to invoke the setter. These maps are only built when this object is the root of the
            // delegate chain.
            getters = new HashMap(8);
            setters = new HashMap(8);
            setterTargets = new HashMap(8);
            
            // property getter and setter methodss
            getters.put("sLA", methods.get("getSLA"));
            setters.put("sLA", methods.get("setSLA"));
            setterTargets.put("sLA", this); 
            
            // property getter and setter methodss
            getters.put("description", methods.get("getDescription"));
            setters.put("description", methods.get("setDescription"));
            setterTargets.put("description", this); 
            
            // property getter and setter methodss
            getters.put("identifier", methods.get("getIdentifier"));
            setters.put("identifier", methods.get("setIdentifier"));
            setterTargets.put("identifier", this); 
            
            // property getter for collection
            getters.put("behaviourRestrictions", methods.get("getBehaviourRestrictions"));
            try
            {
                // The setter for the collection property is the Set's own add(Object), looked up
                // on the runtime class of the returned Set. This calls getBehaviourRestrictions()
                // while still in the constructor, so it needs superClassProxy to have been created
                // above; otherwise it throws IllegalStateException. objectClass is loaded on first
                // use and cached in the static field.
                setters.put("behaviourRestrictions", getBehaviourRestrictions().getClass().getMethod("add", (objectClass == null? (objectClass = classForName("java.lang.Object")) : objectClass)));
                methods.get("setBehaviourRestrictions");
            } catch(NoSuchMethodException e)
            {
                throw new RuntimeException(e);
            }
            // The setter target is the Set instance returned at construction time, not this
            // object, so reflective "sets" add to that collection.
            setterTargets.put("behaviourRestrictions", getBehaviourRestrictions());
            
            // property getter and setter methodss
            getters.put("responsibleParty", methods.get("getResponsibleParty"));
            setters.put("responsibleParty", methods.get("setResponsibleParty"));
            setterTargets.put("responsibleParty", this); 
            
            // property getter and setter methodss
            getters.put("electronicService", methods.get("getElectronicService"));
            setters.put("electronicService", methods.get("setElectronicService"));
            setterTargets.put("electronicService", this); 
            
            // property getter and setter methodss
            getters.put("operations", methods.get("getOperations"));
            setters.put("operations", methods.get("setOperations"));
            setterTargets.put("operations", this); 
            
            // property getter and setter methodss
            getters.put("maxDuration", methods.get("getMaxDuration"));
            setters.put("maxDuration", methods.get("setMaxDuration"));
            setterTargets.put("maxDuration", this); 
            
            //
            // delegate invokers:
            //
            invokers = new HashMap(17);
            // Invokers are keyed by operation name. Each is looked up on this class, so calls go
            // to the forwarding methods below, which pass them on to superClassProxy.
            invokers.put("getBehaviourTime", methods.get("getBehaviourTime"));
            invokers.put("getNextInstanceAfter", methods.get("getNextInstanceAfter"));
            invokers.put("getFirstInstanceOf", methods.get("getFirstInstanceOf"));
            invokers.put("evidenced", methods.get("evidenced"));
            invokers.put("eventRelevant", methods.get("eventRelevant"));
            invokers.put("services", methods.get("services"));
            invokers.put("sLAEvents", methods.get("sLAEvents"));
            invokers.put("findResponsibleParty", methods.get("findResponsibleParty"));
            invokers.put("getBehaviourTime", methods.get("getBehaviourTime"));
            invokers.put("getNextInstanceAfter", methods.get("getNextInstanceAfter"));
            invokers.put("getFirstInstanceOf", methods.get("getFirstInstanceOf"));
            invokers.put("serviceUsageRecords", methods.get("serviceUsageRecords"));
            invokers.put("evidenced", methods.get("evidenced"));
            invokers.put("eventRelevant", methods.get("eventRelevant"));
            invokers.put("services", methods.get("services"));
            invokers.put("sLAEvents", methods.get("sLAEvents"));
            invokers.put("findResponsibleParty", methods.get("findResponsibleParty"));
            
            
        }
    }
    
    
    
    /**
     * Clears this object's own properties, then deletes the super-class proxy and this object.
     */
    public void refDelete()
    {   
        
        // Clear the attributes:

        setMaxDuration(null);
        
        
        // Clear the associations:

        setOperations(null);
        
        
        
        // Call super-class.
        if (superClassProxy != null)
        {
            // Call super-class
            superClassProxy.refDelete();
        }
        
        // Call super-class.
        super.refDelete();
        
        
    }
    
    
    /**
     * This method is called by <tt>verifyConstraints</tt> to enforce:
     * <ul>
     * <li>mandatory property values.</li>
     * <li>OCL invariant constraints.</li>
     * </ul>
     *
     * Note that we use <tt>superClassProxy.refVerifyConstraints</tt> if we are using an immediate superclass proxy.
     */
    public Collection refVerifyConstraints(boolean deepVerify)
    {
        // Check constraints inherited from the recursive super class proxies.
        Collection errors = null;
        Collection errorList = new ArrayList();
        
        // Errors come back in a fixed order: inherited ones first, then missing mandatory
        // properties, then failed OCL invariants.
        if (superClassProxy != null)
        {
            // Call super-class
            errors = superClassProxy.refVerifyConstraints(deepVerify);
            if (errors != null)
            {
                errorList.addAll(errors);
            }
        }
        
        Object property = null;

        // Construct error objects for null properties.
        property = getMaxDuration();
        // A null maxDuration or operations is reported as a WrongSizeException on the matching
        // property, not thrown. If the meta-object was absent, the meta reference is null.
        if (property == null)
        {
            // The type named in the message is the outermost delegating object's, because that is
            // the object users see.
            errorList.add(new WrongSizeException(maxDurationMeta, "Missing mandatory property 'maxDuration' on object: " + refMofId() + " of Java type '" + (DELEGATOR != null?DELEGATOR:this).getClass().getCanonicalName() + "'"));
        }

        // Construct error objects for null properties.
        property = getOperations();
        if (property == null)
        {
            errorList.add(new WrongSizeException(operationsMeta, "Missing mandatory property 'operations' on object: " + refMofId() + " of Java type '" + (DELEGATOR != null?DELEGATOR:this).getClass().getCanonicalName() + "'"));
        }
        
        
        // Check the OCL constraints.
        if (META_OBJECT != null)
        {
            MOFClass classMeta = (MOFClass) META_OBJECT;
            Collection constraints = classMeta.getInvariant();
            if (constraints != null)
            {
                // Inner loop - test contraints.
                Iterator iter = constraints.iterator();
                while(iter.hasNext())
                {
                    OclExpression invariant = (OclExpression) iter.next();

                                        // Each invariant is evaluated against the outermost
                                        // object, so the OCL sees the full type and not just this
                                        // proxy.
                                        EMOFOCLInterpreter interp = getEMOFOCLInterpreter();
                        try
                        {
                            Boolean result = (Boolean) interp.evaluate(invariant, DELEGATOR != null?DELEGATOR:this, getEMOFOCLInterpreterArgument());
                            // A null result means the invariant evaluated to OCLUndefined, which
                            // is reported separately from a false result.
                            if (result == null)
                            {
                                // Add invariant undefined exception.
                                errorList.add(new ConstraintViolationException(this, classMeta, "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '" + (DELEGATOR != null?DELEGATOR:this).getClass().getCanonicalName() + "': " + invariant.getName()));
                            }
                            else if (! result.booleanValue())
                            {
                                // Add invariant failed exception.
                                errorList.add(new ConstraintViolationException(this, classMeta, "Invariant violated on object: " + refMofId() + " of Java type '" + (DELEGATOR != null?DELEGATOR:this).getClass().getCanonicalName() + "': " + invariant.getName()));
                            }   
                        }
                        catch(IllegalArgumentException e)
                        {
                            // Every exception from one invariant is added to the list and not
                            // thrown, so the remaining invariants are still checked. A
                            // ClassCastException comes from a non-Boolean result.
                            errorList.add(e);
                        }
                        catch(ClassCastException e)
                        {
                            errorList.add(e);
                        }
                        catch(Exception e)
                        {
                            errorList.add(e);
                        }
                }
            }
        }
        
        
        // Returns null, not an empty collection, when there are no errors; callers must check for
        // null.
        return errorList.isEmpty()?null:errorList;
    }
    
    
    
    // attribute get and set methods:
    
    
    
    /**
     * Please refer to the overridden method documentation if necessary.
     *
     * @return  Returns the result.
     * @exception JmiException  
     */
    public SLA getSLA() throws JmiException
    {
        // Lookup in superClassProxy &/or ref object
        if (superClassProxy != null)
        {
            // Inherited properties live in the superclass proxy, and this object only forwards to
            // it. The same pattern holds for every forwarding getter, setter and operation below.
            return superClassProxy.getSLA();
        }
        else
        {
            // This is reached only when no superclass proxy was created for this instance in the
            // constructor.
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
    }
    
    
    /**
     * @param sLA
     * @exception JmiException  
     */
    public void setSLA(SLA sLA) throws JmiException
    {
        // Lookup in superClassProxy &/or ref object
        if (superClassProxy != null)
        {
            superClassProxy.setSLA(sLA);
            
        }
        else
        {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
    }
    
    
    /**
     * @return  Returns the result.
     * @exception JmiException  
     */
    public ElectronicServiceDefinition getElectronicService() throws JmiException
    {
        // Lookup in superClassProxy &/or ref object
        if (superClassProxy != null)
        {
            return superClassProxy.getElectronicService();
        }
        else
        {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
    }
    
    
    /**
     * @param electronicService
     * @exception JmiException  
     */
    public void setElectronicService(ElectronicServiceDefinition electronicService) throws JmiException
    {
        // Lookup in superClassProxy &/or ref object
        if (superClassProxy != null)
        {
            superClassProxy.setElectronicService(electronicService);
            
        }
        else
        {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
    }
    
    
    /**
     * Please refer to the overridden method documentation if necessary.
     *
     * @return  Returns the result.
     * @exception JmiException  
     */
    public String getDescription() throws JmiException
    {
        // Lookup in superClassProxy &/or ref object
        if (superClassProxy != null)
        {
            return superClassProxy.getDescription();
        }
        else
        {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
    }
    
    
    /**
     * @param description
     * @exception JmiException  
     */
    public void setDescription(String description) throws JmiException
    {
        // Lookup in superClassProxy &/or ref object
        if (superClassProxy != null)
        {
            superClassProxy.setDescription(description);
            
        }
        else
        {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
    }
    
    
    /**
     * Please refer to the overridden method documentation if necessary.
     *
     * @return  Returns the result.
     * @exception JmiException  
     */
    public Set getBehaviourRestrictions() throws JmiException
    {
        // Lookup in superClassProxy &/or ref object
        if (superClassProxy != null)
        {
            return superClassProxy.getBehaviourRestrictions();
        }
        else
        {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
    }
    
    
    /**
     * Please refer to the overridden method documentation if necessary.
     *
     * @return  Returns the result.
     * @exception JmiException  
     */
    public PartyDefinition getResponsibleParty() throws JmiException
    {
        // Lookup in superClassProxy &/or ref object
        if (superClassProxy != null)
        {
            return superClassProxy.getResponsibleParty();
        }
        else
        {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
    }
    
    
    /**
     * @param responsibleParty
     * @exception JmiException  
     */
    public void setResponsibleParty(PartyDefinition responsibleParty) throws JmiException
    {
        // Lookup in superClassProxy &/or ref object
        if (superClassProxy != null)
        {
            superClassProxy.setResponsibleParty(responsibleParty);
            
        }
        else
        {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
    }
    
    
    /**
     * Please refer to the overridden method documentation if necessary.
     *
     * @return  Returns the result.
     * @exception JmiException  
     */
    public String getIdentifier() throws JmiException
    {
        // Lookup in superClassProxy &/or ref object
        if (superClassProxy != null)
        {
            return superClassProxy.getIdentifier();
        }
        else
        {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
    }
    
    
    /**
     * @param identifier
     * @exception JmiException  
     */
    public void setIdentifier(String identifier) throws JmiException
    {
        // Lookup in superClassProxy &/or ref object
        if (superClassProxy != null)
        {
            superClassProxy.setIdentifier(identifier);
            
        }
        else
        {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
    }
    
    
    
    // attribute get and set methods:
    
    
    
    public Duration getMaxDuration() throws JmiException
    {
        
        return maxDuration;
    }
    
    
    /**
     * Sets the <tt>maxDuration</tt> attribute and fires a change event if the value changed.
     *
     * @param newValue  This is the new value for the property.
     */
    public void setMaxDuration(Duration newValue)
    throws JmiException
    {
        
        // Get the old value.
        boolean changed = (maxDuration == null && newValue != null) || (maxDuration != null && maxDuration.equals(newValue) != true);
        // A change means null to non-null, or a non-null old value that is not equals() to the new
        // one. Null to null and equal values fire no event.
        Object oldValue = maxDuration;
        
                // Save the new value.
        maxDuration = newValue;
        
        // The field is always updated. The event is skipped when maxDurationMeta is null, which
        // happens when the proxy was built without a meta-object.
        if (changed && maxDurationMeta != null)
        {
            // Listeners get the new value before the old one, matching the argument order of
            // firePropertyValueChanged.
            firePropertyValueChanged(maxDurationMeta, newValue, oldValue);
        }
        
    }
    
    // Association set/get methods:
    
    
    
    /**
     * Returns the associated operation definition.
     *
     * @return  The associated <tt>operations</tt> value.
     */
    public OperationDefinition getOperations() throws JmiException
    {
        
        return operations;
    }
    
    
    /**
     * Sets the <tt>operations</tt> association and fires a change event if the value changed.
     *
     * @param newValue    This is the new operations to associate
     */
    public void setOperations(OperationDefinition newValue)
    throws JmiException
    {
        
        // Get the old value.
        boolean changed = (operations == null && newValue != null) || (operations != null && operations.equals(newValue) != true);
        // Same rule as setMaxDuration: no event for null to null or for equal values, and no event
        // without operationsMeta.
        Object oldValue = operations;
        
                // Save the new value.
        operations = newValue;
        
        if (changed && operationsMeta != null)
        {
            // The event carries the new OperationDefinition and then the previous one.
            firePropertyValueChanged(operationsMeta, newValue, oldValue);
        }
        
                
    }
    
    

    /**
     * Please refer to the overridden method documentation if necessary.
     * 
     */
    public Set services() {
        // Lookup in superClassProxy &/or ref object
        if (superClassProxy != null)
        {
            return superClassProxy.services();
        }
        else
        {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
    }

    
    /**
     * Please refer to the overridden method documentation if necessary.
     * 
     */
    public PartyDefinition findResponsibleParty() {
        // Lookup in superClassProxy &/or ref object
        if (superClassProxy != null)
        {
            return superClassProxy.findResponsibleParty();
        }
        else
        {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
    }

    
    /**
     * Please refer to the overridden method documentation if necessary.
     * 
     */
    public boolean evidenced(Event event, Set evidence) {
        // Lookup in superClassProxy &/or ref object
        if (superClassProxy != null)
        {
            return superClassProxy.evidenced(event, evidence);
        }
        else
        {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
    }

    
    /**
     * Please refer to the overridden method documentation if necessary.
     * 
     */
    public Set getNextInstanceAfter(Set prior, Set agreed) {
        // Lookup in superClassProxy &/or ref object
        if (superClassProxy != null)
        {
            return superClassProxy.getNextInstanceAfter(prior, agreed);
        }
        else
        {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
    }

    
    /**
     * Please refer to the overridden method documentation if necessary.
     * 
     */
    public boolean eventRelevant(Event event) {
        // Lookup in superClassProxy &/or ref object
        if (superClassProxy != null)
        {
            return superClassProxy.eventRelevant(event);
        }
        else
        {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
    }

    
    /**
     * Please refer to the overridden method documentation if necessary.
     * 
     */
    public Set getFirstInstanceOf(Set agreed) {
        // Lookup in superClassProxy &/or ref object
        if (superClassProxy != null)
        {
            return superClassProxy.getFirstInstanceOf(agreed);
        }
        else
        {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
    }

    
    /**
     * Please refer to the overridden method documentation if necessary.
     * 
     */
    public Set serviceUsageRecords(Set evidence) {
        // Lookup in superClassProxy &/or ref object
        if (superClassProxy != null)
        {
            return superClassProxy.serviceUsageRecords(evidence);
        }
        else
        {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
    }

    
    /**
     * Please refer to the overridden method documentation if necessary.
     * 
     */
    public Set sLAEvents() {
        // Lookup in superClassProxy &/or ref object
        if (superClassProxy != null)
        {
            return superClassProxy.sLAEvents();
        }
        else
        {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
    }

    
    /**
     * Please refer to the overridden method documentation if necessary.
     * 
     */
    public double getBehaviourTime(Set behaviour) {
        // Lookup in superClassProxy &/or ref object
        if (superClassProxy != null)
        {
            return superClassProxy.getBehaviourTime(behaviour);
        }
        else
        {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
    }

    
    /**
     * This will return a deep copy of this object, deep copying its <tt>maxDuration</tt> and
     * <tt>operations</tt> values and the features it inherits.
     *
     * @param objectMap    This memoizes objects that have been deep copied so that we have no redundancy in the copy.
     */
    public ExtObject extDeepCopy(Map objectMap)
    {
    // The copy is memoized by MOF id before its properties are copied. A reference cycle that
    // leads back to this object then gets the partly built copy and does not recurse forever.
    // Calling again with the same map returns the same copy.
    if (objectMap.containsKey(refMofId())) return (FixedLatencyFailureModeDefinition_Impl) objectMap.get(refMofId());
    // The new instance comes from the same RefClass proxy, so it is created through the normal
    // factory path with its own superclass chain.
    FixedLatencyFailureModeDefinition_Impl copy = (FixedLatencyFailureModeDefinition_Impl) PROXY.refCreateInstance(null);
    objectMap.put(refMofId(), copy);
    
    // Copy the attributes.
    copy.setMaxDuration(getMaxDuration() == null ? null : (uk.ac.ucl.cs.slangta.jmi.types.Duration) getMaxDuration().extDeepCopy(objectMap));
    
    // Copy all associations with a multiplicty upper of 1.
    copy.setOperations(getOperations() == null ? null : (uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition) getOperations().extDeepCopy(objectMap));
    
    // Copy the inherited features, held by the FailureModeDefinition delegate.
    copy.setIdentifier(getIdentifier());
    copy.setDescription(getDescription());
    copy.setSLA(getSLA() == null ? null : (SLA) getSLA().extDeepCopy(objectMap));
    copy.setResponsibleParty(getResponsibleParty() == null ? null : (PartyDefinition) getResponsibleParty().extDeepCopy(objectMap));
    for (Iterator it = getBehaviourRestrictions().iterator(); it.hasNext();)
        copy.getBehaviourRestrictions().add(((ExtObject) it.next()).extDeepCopy(objectMap));
    copy.setElectronicService(getElectronicService() == null ? null : (ElectronicServiceDefinition) getElectronicService().extDeepCopy(objectMap));

    // Each referenced value is deep-copied with the shared map. A null value stays null in the
    // copy.
    return copy;
    }
    

    /**
     * Returns the cached value hash if one has been set; otherwise returns a hash
     * obtained by chaining two fresh string builders.
     */
    public int extValueHash()
    {
        // Return the computed value hash if it has already been determined.
        if (hashCode != -1)
        {
        // -1 marks "no cached hash", so a cached value of -1 can never be returned from here.
        return hashCode;
        }
        
        StringBuilder values = new StringBuilder();
        
        StringBuilder newValues = new StringBuilder();
        newValues.append(values.toString().hashCode());
        values = newValues;
        
        newValues = new StringBuilder();
        newValues.append(values.toString().hashCode());
        values = newValues;
            
        return values.toString().hashCode();
    }
            

    /**
     * This method returns whether or not the given object is a
     * <tt>FixedLatencyFailureModeDefinition</tt>; any such object is considered equivalent.
     *
     * @param extObject    This is an object of the same type to compare for equality.
     */
    public boolean extEquals(ExtObject extObject)
    {
        if (extObject == null)
        {
            return false;
        }
        
        // Any object that is not a FixedLatencyFailureModeDefinition, including null above,
        // compares unequal.
        if (!(extObject instanceof FixedLatencyFailureModeDefinition))
        {
        return false;
        }
        FixedLatencyFailureModeDefinition other = (FixedLatencyFailureModeDefinition) extObject;
        
        if (other.equals(this))
        {
        return true;
        }
        
        boolean value = true;
        
        return value;
    }
    


    /**
     * Please refer to the overridden method documentation if necessary.
     *
     * @param visitor This is the SLAng visitor which "visit" method will be dispatched.
     * @param argument This is the value passed to the visitor's method for some information.
     * @return This is the object instance that is the result of visiting this object.
     * @exception Exception This is thrown if an exceptional condition is encountered.
     */
    public Object extVisit(ExtVisitor visitor, Object argument) throws Exception
    {
        // Only SLAngVisitor has a visit overload for this type. Any other visitor gets an
        // IllegalArgumentException, not a silent no-op.
        if (visitor instanceof SLAngVisitor)
        {
            return ((SLAngVisitor)visitor).visit(this, argument);
        }
        else
        {
            throw new IllegalArgumentException("Visitor must by of type " + SLAngVisitor.class.getName());
        }
        
        
    }
    
    /**
     * This is used for debugging purposes and returns the object that this proxy represents. 
     *
     * @return   a String for trace & debugging purposes.
     */
    public String toString()
    {
        // The output carries the qualified metamodel name and the MOF id, which is enough to tell
        // two instances apart in traces.
        return "::slang::es::FixedLatencyFailureModeDefinition : " + refMofId();
    }
    /**
    *
    * Loads a class by name, rethrowing a missing class as <tt>NoClassDefFoundError</tt>.
    *
    */
   static Class classForName(String className)
{
// A missing class is turned into NoClassDefFoundError with the ClassNotFoundException as its
// cause. The outer catch passes it, and any other Throwable, through sneakyThrow.
try {
try {
   return Class.forName(className);
}
catch (ClassNotFoundException e) {
   throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
}

} catch (Throwable exception) {throw sneakyThrow(exception);}}

/**
 * The cast to T is erased, so the original Throwable is thrown unchanged without being declared.
 * The RuntimeException return type only lets callers write "throw sneakyThrow(...)" so the
 * compiler sees the method end there.
 */
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T)t;}

/**
 * Holds the loaded java.lang.Object class, filled on first use by the behaviourRestrictions setter
 * lookup and shared by all instances.
 */
static Class objectClass;

}
