/*
 * Implements a ServiceDefinition model object that holds a provider party, a client party, an SLA
 * and a set of events, and passes the inherited identifier and description to a Definition
 * delegate built in the constructor. The constructor takes the four property metas and the
 * serviceEvents operation meta from the metaclass, so the setters and the events set can fire
 * change notifications keyed by those metas. setSLA keeps the SLA's services collection in step
 * with this object. refDelete clears all four references before deleting the delegate.
 * refVerifyConstraints gathers delegate errors, missing mandatory references and failed OCL
 * invariants into one collection.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.WrongSizeException;

import uk.ac.ucl.cs.emofocl.jmi.EMOFOCLUtilities;
import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.Operation;
import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.extensions.Specification;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionKindEnum;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.ServiceDefinition;

public class ServiceDefinition_Impl extends ExtObjectImpl implements ServiceDefinition {
	
/*
* Constructors
*/
public  ServiceDefinition_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, java.util.Set superClasses) {
super(immediatePackage, metaObject, proxy);

// When DELEGATOR is not null, it is the outer object this instance acts for; setSLA adds it to the
// SLA's services, and OCL is evaluated against it.
DELEGATOR = delegator;

			
Definition_ClassImpl superProxy = (Definition_ClassImpl)IMMEDIATE_PACKAGE.refClass("Definition");

			
			// superClasses records the Definition proxies already built along this chain. If one
			// is already present, no second delegate is made, superClassProxy stays null, and the
			// inherited accessors below throw.
			if(!superClasses.contains(superProxy)) {
				
				superClasses.add(superProxy);
				// The Definition delegate is given the outermost object as its delegator, so both
				// act for the same object.
				superClassProxy = (Definition_Impl)superProxy.createDelegate(DELEGATOR == null ? this : (RefObject)DELEGATOR, superClasses);
				
            }
			

			if (META_OBJECT != null){
				MOFClass metaClass = (MOFClass)META_OBJECT;
				Collection properties = metaClass.getOwnedAttribute();
				// The owned attributes are assigned in iteration order to provider, client, sLA
				// and events, so the metamodel must list exactly these four in that order.
				if (properties == null || properties.size() != 4) throw new RuntimeException("4 properties expected but not found in metamodel: ServiceDefinition");
				Iterator it = properties.iterator();
				propertyMeta0 = (Property)it.next();
				propertyMeta1 = (Property)it.next();
				propertyMeta2 = (Property)it.next();
				propertyMeta3 = (Property)it.next();
			}
			if (META_OBJECT != null){
				MOFClass metaClass = (MOFClass)META_OBJECT;
				Collection operations = metaClass.getOwnedOperation();
				// Only the first owned operation is read, and it is treated as serviceEvents; any
				// further operations are ignored.
				if (operations == null || operations.size() == 0) throw new RuntimeException("Operations expected but not found in metamodel: ServiceDefinition");
				Iterator it = operations.iterator();
	//Operations
				serviceEventsMeta = (Operation)it.next();
				if (serviceEventsMeta == null) throw new RuntimeException("Operation not found in metamodel: serviceEvents() : ::services::Event[0, *] unique");
			}
// The events set allows zero to unbounded members (an upper bound of -1). Its OCL set type is
// derived from the events property only when metadata is present; otherwise it is null.
events = new Set("events",propertyMeta3 == null ? null : EMOFOCLUtilities.getCollectionType((Specification)propertyMeta3.refOutermostComposite(),CollectionKindEnum.SET, propertyMeta3.getType()), 0, -1){
        public boolean add(Object o) {
            // Non-Event values are rejected before insertion. A notification fires only when the
            // set actually changed, so re-adding an existing event is silent.
            if (!(o instanceof Event)) throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.Event");
           if (super.add(o)){
               if (propertyMeta3 != null) firePropertyValueAdded(propertyMeta3, o);
               return true;
            }
            return false;
        }

        public boolean remove(Object o){
            // Removal notifies only when the element was present and is no longer contained
            // afterwards.
            if (super.remove(o) && !this.contains(o)) {
                if (propertyMeta3 != null) firePropertyValueRemoved(propertyMeta3, o);
                return true;
            }
            return false;
        }
    };
	}

	
	
	
@Override	public void refDelete() {
				// The references are cleared through their setters rather than directly. This lets
				// setSLA drop this object from the SLA's services and raises change notices before
				// the delegate and base object are deleted.
				setProvider(null);
			setClient(null);
			setSLA(null);
			getEvents().clear();
		if (superClassProxy != null)superClassProxy.refDelete();
super.refDelete();
	}

	
	
@Override	public Collection refVerifyConstraints(boolean deepVerify) {
Collection allErrors = new ArrayList();

		Collection errors;
		
		if (superClassProxy != null){
			errors = superClassProxy.refVerifyConstraints(deepVerify);
			if (errors != null) allErrors.addAll(errors);
		}
	// provider, client and sLA are mandatory. Each null one adds a WrongSizeException for its
	// property meta instead of throwing, so every problem is reported in one pass.
	if(getProvider() == null){
			allErrors.add(new WrongSizeException(propertyMeta0, "Missing mandatory property 'provider' on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
		}
	if(getClient() == null){
			allErrors.add(new WrongSizeException(propertyMeta1, "Missing mandatory property 'client' on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
		}
	if(getSLA() == null){
			allErrors.add(new WrongSizeException(propertyMeta2, "Missing mandatory property 'sLA' on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
		}
	errors = ((OCLCollection)getEvents()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this,propertyMeta3,false);
		if (errors != null) allErrors.addAll(errors);

		if( META_OBJECT != null){
				//iterate over invariants
				MOFClass type = (MOFClass)META_OBJECT;
				Collection invariants = type.getInvariant();
				if (invariants != null){
					Iterator it = invariants.iterator();
					while (it.hasNext()){
						OclExpression invariant = (OclExpression)it.next();
						EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
						try {
							// A null result (OCL undefined) and a false result get distinct
							// messages. Any exception, including a ClassCastException when the
							// invariant does not yield a Boolean, is recorded as an error, and the
							// loop moves on to the next invariant.
							Boolean result = (Boolean)interpreter.evaluate(invariant,DELEGATOR != null ? DELEGATOR : this,getEMOFOCLInterpreterArgument());
							if (result == null){
								allErrors.add(new ConstraintViolationException(this, type , "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
							} else if (result == false){
								allErrors.add(new ConstraintViolationException(this, type , "Invariant violated on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
							}
						} catch(IllegalArgumentException iAE){
							allErrors.add(iAE);
						}catch(ClassCastException cCE){
							allErrors.add(cCE);
						}catch(Exception e){
							allErrors.add(e);
						}
					}
				}
		}
	// Returns null, not an empty collection, when nothing failed, so callers must test for null.
	return allErrors.isEmpty() ? null : allErrors;
}
    
	
	
	/**
	 * This is null when a Definition delegate already existed in the chain; the four inherited
	 * accessors then refuse to run.
	 */
	private Definition_Impl superClassProxy;
	public  String getDescription() throws JmiException {
		if (superClassProxy == null)throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		return superClassProxy.getDescription();
	}
	public  void setDescription(String description) throws JmiException {
		if (superClassProxy == null)throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		superClassProxy.setDescription(description);
	}
	public  String getIdentifier() throws JmiException {
		if (superClassProxy == null)throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		return superClassProxy.getIdentifier();
	}
	public  void setIdentifier(String identifier) throws JmiException {
		if (superClassProxy == null)throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		superClassProxy.setIdentifier(identifier);
	}

	
		
		
/*
* provider
*/
	private Property propertyMeta0 = null;
	private PartyDefinition provider;
	
    public  PartyDefinition getProvider() throws JmiException {
		return provider;
	}
	    public  void setProvider(PartyDefinition newValue) throws JmiException {
        // change is true when the value goes from null to non-null, or when equals reports old and
        // new as different. Setting null over null, or an equal value, fires nothing.
        boolean change = (provider == null && newValue != null) || (provider != null && !provider.equals(newValue));
        Object oldValue = provider;
        provider = newValue;
        if (change && propertyMeta0 != null) firePropertyValueChanged(propertyMeta0, newValue, oldValue);
	}
	
	
		
/*
* client
*/
	private Property propertyMeta1 = null;
	private PartyDefinition client;
	
    public  PartyDefinition getClient() throws JmiException {
		return client;
	}
	    public  void setClient(PartyDefinition newValue) throws JmiException {
        boolean change = (client == null && newValue != null) || (client != null && !client.equals(newValue));
        Object oldValue = client;
        client = newValue;
        if (change && propertyMeta1 != null) firePropertyValueChanged(propertyMeta1, newValue, oldValue);
	}
	
	
		
/*
* sLA
*/
	private Property propertyMeta2 = null;
	private SLA sla;
	
    public  SLA getSLA() throws JmiException {
		return sla;
	}
	    public  void setSLA(SLA newValue) throws JmiException {
        Object oldValue = sla;
        // The field is updated before the SLA's services are touched. If the SLA side calls back
        // into setSLA, it finds the field already set: null when detaching, or equal to newValue
        // when attaching. It then stops instead of looping.
        if (newValue == null){
            if (sla != null){
                final SLA other = sla;
                sla = null;
                other.getServices().remove(DELEGATOR == null ? this : (ServiceDefinition) DELEGATOR);
                if (propertyMeta2 != null) firePropertyValueChanged(propertyMeta2, newValue, oldValue);
            }
        } else if (!newValue.equals(sla)) {
            final SLA other = sla;
            if (other != null) other.getServices().remove(DELEGATOR == null ? this : (ServiceDefinition) DELEGATOR);
            sla = newValue;
            // The contains test keeps this object from being added twice to the new SLA's
            // services.
            if (!(sla.getServices().contains(DELEGATOR == null ? this : (ServiceDefinition) DELEGATOR))) sla.getServices().add(DELEGATOR == null ? this : (ServiceDefinition) DELEGATOR);
            if (propertyMeta2 != null) firePropertyValueChanged(propertyMeta2, newValue, oldValue);
        }
	}
	
	
		
/*
* events
*/
	private Property propertyMeta3 = null;
	private Set events;
	
    /**
     * Returns the live set, so changes made through it raise the notifications defined in the
     * constructor.
     */
    public java.util.Set getEvents() throws JmiException {
		return events;
	}
	
	
	
/*
* serviceEvents()
*/
	private Operation serviceEventsMeta = null;
	/**
	 * The result comes only from evaluating the operation's OCL body on the outermost object with
	 * no arguments. With no metadata or no body, the call throws UnsupportedOperationException.
	 */
	public java.util.Set serviceEvents(){
		if (serviceEventsMeta != null){
			OclExpression resultExp = serviceEventsMeta.getResult();
			if (resultExp != null){
				EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
				
		          List arguments = new ArrayList(0);

				try {
					Object result = interpreter.evaluate(serviceEventsMeta,DELEGATOR != null ? DELEGATOR :  this,arguments,getEMOFOCLInterpreterArgument());
					return  (java.util.Set)result;

				} catch (JmiException jMIE){
					// JMI exceptions propagate unchanged; any other exception is wrapped with the
					// operation signature in its message.
					throw jMIE;
				}catch (Exception e){
					throw new RuntimeException("Exception occurred interpreting OCL definition of serviceEvents() : ::services::Event[0, *] unique: " + e.getMessage(), e);
				}
			}
		}
		throw new UnsupportedOperationException("No implementation for: serviceEvents() : ::services::Event[0, *] unique");
	}
	
		

	public ExtObject extDeepCopy(Map objectMap){
	// objectMap, keyed by MOF id, stops cycles. The copy is registered before its references are
	// copied, so a party or SLA that leads back here receives this same copy instead of recursing.
	if(objectMap.containsKey(refMofId()))	return (ServiceDefinition_Impl) objectMap.get(refMofId());
	ServiceDefinition_Impl copy = (ServiceDefinition_Impl)PROXY.refCreateInstance(null);
	objectMap.put(refMofId(), copy);
			copy.setProvider(getProvider() == null ? null : (PartyDefinition) getProvider().extDeepCopy(objectMap));
	copy.setClient(getClient() == null ? null : (PartyDefinition) getClient().extDeepCopy(objectMap));
	// Setting the SLA on the copy also adds the copy to the copied SLA's services, through setSLA.
	copy.setSLA(getSLA() == null ? null : (SLA) getSLA().extDeepCopy(objectMap));
	Collection value = null;
    value = getEvents();
    if (value != null){
        final Iterator it = value.iterator();
        while (it.hasNext())
        {
            final ExtObject o1 = (ExtObject) it.next();
            // Each event is deep-copied through the same map, so an event shared with other copied
            // objects is copied once.
            copy.getEvents().add(o1.extDeepCopy(objectMap));

        }
    }
	// Inherited Definition attributes, held by the Definition delegate.
	copy.setIdentifier(getIdentifier());
	copy.setDescription(getDescription());

	
	return copy;
	}

	
	

	
	/**
	 * -1 marks the hash as not yet computed.
	 */
	private int hashCode = -1;

    public int extValueHash(){

		
		if(hashCode != -1) return hashCode;

		StringBuilder dump = new StringBuilder();
		
		StringBuilder dump1;

		dump1 = new StringBuilder();
		dump1.append(dump.toString().hashCode());
		dump = dump1;

		dump1 = new StringBuilder();
		dump1.append(dump.toString().hashCode());
		dump = dump1;

		dump1 = new StringBuilder();
		dump1.append(dump.toString().hashCode());
		dump = dump1;

		dump1 = new StringBuilder();
		dump1.append(dump.toString().hashCode());
		dump = dump1;
		return dump.toString().hashCode();

	}
    

	
	public  boolean extEquals(ExtObject extObject){
		if(extObject == null) return false;
		if(!(extObject instanceof ServiceDefinition)) return false;

		ServiceDefinition other =  (ServiceDefinition)extObject;
		if(other.equals(this)) return true;

		boolean equal = true;
		
		return true;
	}
	
	
	
	/**
	 * Visiting is refused on this delegate type.
	 */
	public Object extVisit(ExtVisitor visitor, Object argument) throws Exception{
		throw  new UnsupportedOperationException("Cannot visit delegate");
	}

	
	
	public  String toString(){
		// Produces text such as ::slang::ServiceDefinition : followed by the MOF id.
		return "::slang::" + "ServiceDefinition" + " : " + refMofId();
	}
	

}
