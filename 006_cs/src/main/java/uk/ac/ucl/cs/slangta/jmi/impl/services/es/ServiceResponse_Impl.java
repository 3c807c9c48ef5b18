package uk.ac.ucl.cs.slangta.jmi.impl.services.es;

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
import javax.jmi.reflect.RefPackage;
import javax.jmi.reflect.WrongSizeException;

import uk.ac.ucl.cs.emofocl.jmi.EMOFOCLUtilities;
import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.extensions.Specification;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionKindEnum;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Bag;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.SLAngVisitor;
import uk.ac.ucl.cs.slangta.jmi.impl.services.Event_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.services.Event_Impl;
import uk.ac.ucl.cs.slangta.jmi.services.es.ParameterValue;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceRequest;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceResponse;
import uk.ac.ucl.cs.slangta.jmi.types.Date;

public class ServiceResponse_Impl
    extends ExtObjectImpl
    implements ServiceResponse {

    //-------------------------------------------------------------------------
    // Directly owned and supertype attributes
    //-------------------------------------------------------------------------

    // References to this super-class
    private Event_Impl eventProxy;

    // Direct reference to metamodel properties for each attribute

    // Attribute: request        
    private Property requestMeta = null;
    // Attribute: request        
    private ServiceRequest request;

    // Attribute: results        
    private Property resultsMeta = null;
    // Attribute: results        
    private Bag results;

    // Cached hash code
    private int hashCode = -1;

    //-------------------------------------------------------------------------
    // Constructor
    //-------------------------------------------------------------------------
    public ServiceResponse_Impl(
            RefPackageImpl immediatePackage,
            RefObject metaObject,
            RefClassImpl proxy,
            RefObject delegator,
            Set superClasses
    ) {
        super(
                immediatePackage,
                metaObject,
                proxy
        );

        // Cache the delegator
        DELEGATOR = delegator;

        // Instantiate any proxies for inherited or extended classes
        // Delegates are only created if they don't already exist in superClasses

        // ...from package: services
        RefPackage outermostPackage = refOutermostPackage();
        RefPackage servicesPackage = (RefPackage)outermostPackage.refPackage("services");
        // ...for class: Event
        Event_ClassImpl superProxy = (Event_ClassImpl)servicesPackage.refClass("Event");
        // A delegate for Event is built only once per superClasses set. If a subclass already
        // registered Event, eventProxy stays null and the Event accessors below throw
        // IllegalStateException. The delegate gets the delegator (or this), so its back-references
        // lead to the outermost object.
        if (! superClasses.contains(superProxy)) {
            superClasses.add(superProxy);
            eventProxy = (Event_Impl)superProxy.createDelegate((DELEGATOR == null ? this : DELEGATOR), superClasses);
        }

        // Locate meta attributes
        if (META_OBJECT != null) {
            MOFClass metaClass = (MOFClass)META_OBJECT;
            Collection properties = metaClass.getOwnedAttribute();
            // Exactly two owned attributes are required. They are read by position, first request
            // and then results, so reordering them in the metamodel swaps the two Property fields.
            if (properties == null || properties.size() != 2) {
                // Throw exception
                throw new RuntimeException("2 properties expected but not found in metamodel: ServiceResponse");
            }
            Iterator it = properties.iterator();

            // Establish reference to meta attributes
            requestMeta = (Property)it.next();
            resultsMeta = (Property)it.next();
        }

        results = new Bag(
                    "results",
                    (resultsMeta == null ? null : EMOFOCLUtilities.getCollectionType((Specification)resultsMeta.refOutermostComposite(), CollectionKindEnum.BAG, resultsMeta.getType())),
                    0,
                    -1
            ) {
            public boolean add(Object o) {
            	// The type is checked before super.add, so a wrong value never enters the Bag and
            	// fires no event.
            	if (! (o instanceof ParameterValue)) {
					throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.es.ParameterValue");
				}
                // The back-link is set only when the Bag accepts the value. It points at the
                // delegator when there is one, so members always refer to the outermost
                // ServiceResponse and never to this internal delegate.
                if (super.add(o)) {
                    ((ParameterValue)o).setResponse((DELEGATOR == null ? ServiceResponse_Impl.this : (ServiceResponse)DELEGATOR));
                    if (resultsMeta != null) {
                        firePropertyValueAdded(resultsMeta, o);
                    }
                    return true;
                } else {
                    return false;
                }
            }

            public boolean remove(Object o) {
                if (super.remove(o)) {
                    // A Bag can hold the same value more than once, so the back-link is cleared
                    // and the removal event fired only when no copy of the value remains. Because
                    // add accepts only ParameterValue, any value super.remove found can be cast to
                    // it.
                    if (! this.contains(o)) {
                        ((ParameterValue)o).setResponse(null);
                        if (resultsMeta != null) {
                            firePropertyValueRemoved(resultsMeta, o);
                        }
                    }
                    return true;
                }
                return false;
            }
        };

        // Initialize access maps for getter access delegation
        if (DELEGATOR == null) {
            Method [] methods = getClass().getMethods();
            Map methodMap = new HashMap(methods.length);
            for (int n = 0; n < methods.length; n++) {
                // Methods are keyed by name alone, so among overloads the last one returned by
                // getMethods wins.
                methodMap.put(methods[n].getName(), methods[n]);
            }

            // Owned properties
            getters = new HashMap(5);
            setters = new HashMap(5);
            setterTargets = new HashMap(5);

            // Collection property: evidence
            getters.put("evidence",methodMap.get("getEvidence"));
            try {
                // A collection property is "set" by calling add(Object) on the collection itself,
                // which is why the setter target is the collection. Single-valued properties use
                // the setter method with this as target. getEvidence and getWitnesses throw
                // IllegalStateException if no Event delegate was created here.
                setters.put("evidence",getEvidence().getClass().getMethod("add",new Class []{ classForName("java.lang.Object") } ));
                methodMap.get("setEvidence");
            } catch (NoSuchMethodException ex) {
                throw new RuntimeException(ex);
            }
            setterTargets.put("evidence",getEvidence());

            // Collection property: witnesses
            getters.put("witnesses",methodMap.get("getWitnesses"));
            try {
                setters.put("witnesses",getWitnesses().getClass().getMethod("add",new Class []{ classForName("java.lang.Object") } ));
                methodMap.get("setWitnesses");
            } catch (NoSuchMethodException ex) {
                throw new RuntimeException(ex);
            }
            setterTargets.put("witnesses",getWitnesses());

            // Single-valued property: date
            getters.put("date",methodMap.get("getDate"));
            setters.put("date",methodMap.get("setDate"));
            setterTargets.put("date",this);

            // Collection property: results
            getters.put("results",methodMap.get("getResults"));
            try {
                setters.put("results",getResults().getClass().getMethod("add",new Class []{ classForName("java.lang.Object") } ));
                methodMap.get("setResults");
            } catch (NoSuchMethodException ex) {
                throw new RuntimeException(ex);
            }
            setterTargets.put("results",getResults());

            // Single-valued property: request
            getters.put("request",methodMap.get("getRequest"));
            setters.put("request",methodMap.get("setRequest"));
            setterTargets.put("request",this);
        }

    }

    //-------------------------------------------------------------------------
    // RefObject
    //-------------------------------------------------------------------------
    public void refDelete() {
        // Delete object from associations
        // -- Attribute: request
        setRequest((ServiceRequest)null);
        // -- Attribute: results
        ((Bag)getResults()).clear();

        // Call super-class delete method        
        if (eventProxy != null) eventProxy.refDelete();

        // Delete this object
        super.refDelete();
    }

    // Verifies all constraints on this object.
    public java.util.Collection refVerifyConstraints(boolean forReal) {

        // Errors are collected, not thrown, so one call reports every problem. The result is null,
        // never an empty list, when nothing is wrong.
        ArrayList allErrors = new ArrayList();

        // Verify Super-class constraints:
        if (eventProxy != null) {
            Collection errors = eventProxy.refVerifyConstraints(forReal);
            if (errors != null) {
                allErrors.addAll(errors);
            }
        }

        // checkMandatory
        if (getRequest() == null) {
            allErrors.add(new WrongSizeException(requestMeta, "Missing mandatory property 'request' on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
        }

        // verifyConstraints
        Collection errors = ((OCLCollection)getResults()).refVerifyConstraints((DELEGATOR != null ? DELEGATOR : this), resultsMeta, false);
        if (errors != null) {
            allErrors.addAll(errors);
        }

        // Evaluate object invariant
        if (META_OBJECT != null) {
            MOFClass type = (MOFClass)META_OBJECT;
            Collection invariants = type.getInvariant();
            if (invariants != null) {
                for (Iterator it = invariants.iterator(); it.hasNext(); ) {
                    OclExpression invariant = (OclExpression)it.next();
                    EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                    try {
                        Boolean result = (Boolean)interpreter.evaluate(invariant, (DELEGATOR != null ? DELEGATOR : this), getEMOFOCLInterpreterArgument());
                        // A null result means the invariant evaluated to OCL undefined. It is
                        // reported apart from a plain false.
                        if (result == null) {
                            allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
                        } else if (! result.booleanValue()) {
                            allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
                        }
                    } catch (IllegalArgumentException iAE) {
                        allErrors.add(iAE);
                    } catch (ClassCastException cCE) {
                        allErrors.add(cCE);
                    } catch (Exception e) {
                        allErrors.add(e);
                    }
                }
            }
        }

        // Return errors or null if no errors
        return allErrors.isEmpty() ? null : allErrors;
    }

    //-------------------------------------------------------------------------
    // Super-class attribute accessors
    //-------------------------------------------------------------------------
    public Set getEvidence()
        throws JmiException {
        // If eventProxy is null then this object is being used a super-class
        // proxy for another class and the property accessor should NOT be
        // called directly.
        if (eventProxy == null) {
            // Reached when this object serves as a delegate inside another class and Event was
            // never built for it.
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }

        // Delegate to super-class object (introspective)
        return eventProxy.getEvidence();
    }

    public Collection getWitnesses()
        throws JmiException {
        // If eventProxy is null then this object is being used a super-class
        // proxy for another class and the property accessor should NOT be
        // called directly.
        if (eventProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }

        // Delegate to super-class object (introspective)
        return eventProxy.getWitnesses();
    }

    public uk.ac.ucl.cs.slangta.jmi.types.Date getDate()
        throws JmiException {
        // If eventProxy is null then this object is being used a super-class
        // proxy for another class and the property accessor should NOT be
        // called directly.
        if (eventProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }

        // Delegate to super-class object (introspective)
        return eventProxy.getDate();
    }
    public void setDate(uk.ac.ucl.cs.slangta.jmi.types.Date newValue)
        throws JmiException {
        // If eventProxy is null then this object is being used a super-class
        // proxy for another class and the property accessor should NOT be
        // called directly.
        if (eventProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }

        // Delegate to super-class object (introspective)
        eventProxy.setDate(newValue);
    }


    //-------------------------------------------------------------------------
    // ServiceResponse getters for owned attributes
    //-------------------------------------------------------------------------
    public ServiceRequest getRequest()
        throws JmiException {
        return request;
    }
    public void setRequest(ServiceRequest newValue)
        throws JmiException {
        ServiceRequest oldValue = request;
         if (newValue == null) {
            if (request != null) {
                // The field is cleared before the other side is told. A re-entrant
                // setRequest(null) then finds nothing to undo, so the calls do not loop.
                ServiceRequest toBeDeleted = request;
                request = null;
                // Reset inverse reference
                toBeDeleted.setResponse((ServiceResponse)null);

                // Notify object deletion listeners
                if (requestMeta != null) {
                    firePropertyValueChanged(requestMeta, newValue, oldValue);
                }
            } else {
                // The value has not changed, therefore no notification needed
            }
         } else if (! newValue.equals(request)) {
            // Reset inverse reference
            if (request != null) {
                request.setResponse((ServiceResponse)null);
            }

            // Change value
            request = newValue;

            // Set inverse reference
            request.setResponse((this.DELEGATOR == null ? this : (ServiceResponse)this.DELEGATOR));

            // Notify object creation listeners
            if (requestMeta != null) {
                firePropertyValueChanged(requestMeta, newValue, oldValue);
            }
        }
    }
    public Collection getResults()
        throws JmiException {
        return results;
    }

    //-------------------------------------------------------------------------
    // ExtObject
    //-------------------------------------------------------------------------
    // Creates a deep copy of this reference or a new instance that is equal
    // to this object (by value) if a look-up in the objectMap fails.
    public ExtObject extDeepCopy(Map objectMap) {
        // Copies are keyed by MOF id. A shared or cyclic reference therefore maps to a single
        // copy.
        if (objectMap.containsKey(refMofId()))
            return (ServiceResponse_Impl)objectMap.get(refMofId());

        ServiceResponse_Impl copy = (ServiceResponse_Impl)PROXY.refCreateInstance(null);
        // The copy is registered before its attributes are copied. A reference that leads back
        // here, for example through the request, gets this copy and does not recurse forever.
        objectMap.put(refMofId(), copy);

        // Copy object's attributes
        // -- Owned single-valued attribute: request
        copy.setRequest(getRequest() == null ? null : (ServiceRequest)getRequest().extDeepCopy(objectMap));
        // -- Owned collection attribute: results
        Collection value = getResults();
        if (value != null) {
            for (java.util.Iterator it = value.iterator(); it.hasNext(); ) {
                ExtObject o = (ExtObject)it.next();
                // Adding to the copy's Bag sets each copied ParameterValue's response to the copy.
                copy.getResults().add(o.extDeepCopy(objectMap));
            }
        }
        // Inherited Event features, held by the Event delegate.
        copy.setDate(getDate() == null ? null : (Date)getDate().extDeepCopy(objectMap));
        for (Iterator it = getWitnesses().iterator(); it.hasNext(); )
            copy.getWitnesses().add(((ExtObject)it.next()).extDeepCopy(objectMap));
        for (Iterator it = getEvidence().iterator(); it.hasNext(); )
            copy.getEvidence().add(((ExtObject)it.next()).extDeepCopy(objectMap));

        return copy;
    }
    // Creates a hash-code of this object by value.
    public int extValueHash() {
        if (hashCode != -1) {
            return hashCode;
        }

        java.lang.StringBuilder builder = new java.lang.StringBuilder();

        // Super-class reference attribute: evidence
        // Super-class reference attribute: witnesses
        // Super-class attribute: date
        builder = new StringBuilder().append(builder.toString().hashCode());

        // Body
        // -- Owned collection attribute: evidence
        // -- Owned collection attribute: witnesses
        // -- Owned single-valued attribute: date
        builder = new StringBuilder().append(builder.toString().hashCode());

        // Return a string hash value
        return builder.toString().hashCode();
    }

    
    // Compares if this object is equal by value to the object provided in the
    // argument.
    public boolean extEquals(ExtObject extObject) {
        // Only non-null ServiceResponse values can compare equal.
        if (extObject == null) {
            return false;
        } else if (! (extObject instanceof ServiceResponse)) {
            return false;
        }

        ServiceResponse other = (ServiceResponse)extObject;

        // Compare Object references
        if (other.equals(this)) {
            // If identical objects then always return true
            return true;
        }

        boolean equal = true;

        // Body
        // Owned collection attribute: evidence
        // Owned collection attribute: witnesses
        // Owned single-valued attribute: date
        // Owned single-valued attribute: request
        // Owned collection attribute: results

        return equal;
    }

    //-------------------------------------------------------------------------
    // ExtVisitor
    //-------------------------------------------------------------------------
    public Object extVisit(ExtVisitor visitor, Object argument)
            throws Exception {
        // Only an SLAngVisitor can visit this type. Any other visitor raises
        // IllegalArgumentException.
        if (visitor instanceof SLAngVisitor) {
            return ((SLAngVisitor)visitor).visit(this, argument);
        } else {
            throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
        }
    }
    
    public String toString() {
        return "::services::es::ServiceResponse : " + refMofId();
    }

    static java.lang.Class classForName(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The checked ClassNotFoundException becomes NoClassDefFoundError with the original as
            // cause, so callers need no try block.
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }

}
