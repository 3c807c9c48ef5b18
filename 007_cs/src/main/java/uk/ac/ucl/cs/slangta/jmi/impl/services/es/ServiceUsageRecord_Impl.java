package uk.ac.ucl.cs.slangta.jmi.impl.services.es;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;
import javax.jmi.reflect.WrongSizeException;

import uk.ac.ucl.cs.emofocl.jmi.EMOFOCLUtilities;
import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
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
import uk.ac.ucl.cs.slangta.jmi.SLAngVisitor;
import uk.ac.ucl.cs.slangta.jmi.impl.services.Evidence_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.services.Evidence_Impl;
import uk.ac.ucl.cs.slangta.jmi.services.Evidence;
import uk.ac.ucl.cs.slangta.jmi.services.es.ParameterRecord;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceRequest;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceResponse;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord;
import uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition;
import uk.ac.ucl.cs.slangta.jmi.types.Date;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

/**
 * This is an implementation of the item
 * ServiceUsageRecord.
 * <p>
 * The filename is:<br>
 * <em>uk/ac/ucl/cs/slangta/jmi/impl/services/es/ServiceUsageRecord_Impl.java</em>.
 * <p>
 * The qualified item name is:<br>
 * <em>::services::es::ServiceUsageRecord</em>.
 * <p>
 */
public class ServiceUsageRecord_Impl extends ExtObjectImpl implements ServiceUsageRecord {

	// a reference to the delegate of the superclass
	private Evidence_Impl superDelegate;
	
	// reflexive meta data fields
	private uk.ac.ucl.cs.emofocl.jmi.emof.Property dateMeta = null;
	private Date date;
	private uk.ac.ucl.cs.emofocl.jmi.emof.Property durationMeta = null;
	private Duration duration;
	private uk.ac.ucl.cs.emofocl.jmi.emof.Property operationMeta = null;
	private OperationDefinition operation;
	private uk.ac.ucl.cs.emofocl.jmi.emof.Property inputsMeta = null;
	private Set inputs;
	private uk.ac.ucl.cs.emofocl.jmi.emof.Property outputsMeta = null;
	private Set outputs;
	private uk.ac.ucl.cs.emofocl.jmi.emof.Property behavioursMeta = null;
	private Set behaviours;
	private uk.ac.ucl.cs.emofocl.jmi.emof.Property requestMeta = null;
	private ServiceRequest request;
	private uk.ac.ucl.cs.emofocl.jmi.emof.Property responseMeta = null;
	private ServiceResponse response;

	// internal hash code
	private int hashCode = -1;

	public ServiceUsageRecord_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator) {
		super(immediatePackage, metaObject, proxy);
		// DELEGATOR must be set before the superclass delegate is created. The delegate is handed
		// the outermost object, which is the subclass instance when one exists, otherwise this
		// object.
		DELEGATOR = delegator;
		
		
		// creates the delegate of the superclass
		RefPackage outermostPackage = refOutermostPackage();
		RefPackage servicesPackage = outermostPackage.refPackage("services");
		RefClass superProxy = servicesPackage.refClass("Evidence");
		this.superDelegate = (Evidence_Impl)((Evidence_ClassImpl)superProxy).createDelegate(DELEGATOR == null ? this : DELEGATOR);
		
		// reads the property meta objects if a meta object is given
		if (META_OBJECT != null) {

			MOFClass type = (MOFClass)META_OBJECT;
			Collection properties =type.getOwnedAttribute();

			// checks if enough properties are defined
			if (properties == null || properties.size() != 8) {
				throw new RuntimeException("8 properties expected but not found in metamodel: ServiceUsageRecord");
			}

			// gets the 8 properties of the metamodel class
			Iterator it = properties.iterator();
			// The eight properties are taken by position, so the metamodel must list them in
			// exactly this order: date, duration, operation, inputs, outputs, behaviours, request,
			// response. Reordering them there silently binds each meta object to the wrong field.
			this.dateMeta = (uk.ac.ucl.cs.emofocl.jmi.emof.Property)it.next();
			this.durationMeta = (uk.ac.ucl.cs.emofocl.jmi.emof.Property)it.next();
			this.operationMeta = (uk.ac.ucl.cs.emofocl.jmi.emof.Property)it.next();
			this.inputsMeta = (uk.ac.ucl.cs.emofocl.jmi.emof.Property)it.next();
			this.outputsMeta = (uk.ac.ucl.cs.emofocl.jmi.emof.Property)it.next();
			this.behavioursMeta = (uk.ac.ucl.cs.emofocl.jmi.emof.Property)it.next();
			this.requestMeta = (uk.ac.ucl.cs.emofocl.jmi.emof.Property)it.next();
			this.responseMeta = (uk.ac.ucl.cs.emofocl.jmi.emof.Property)it.next();
		
		}

		// initializes references that are no attributes
        this.inputs = new Set("inputs",
                this.inputsMeta == null ? null : EMOFOCLUtilities.getCollectionType(
                        (Specification)this.inputsMeta.refOutermostComposite(), 
                        CollectionKindEnum.SET, this.inputsMeta.getType()),
					    0, -1) {
						// overrides add and remove for manageing the inverse property (aggregation)
			            public boolean add(Object o) {
			            	// The type check runs before anything is stored, so a null or a wrong
			            	// type throws IllegalArgumentException and never enters the set.
			            	if (!(o instanceof ParameterRecord)) throw new IllegalArgumentException(
					            	"Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.es.ParameterRecord");
			            	// The inverse link, owning composite and added event follow only a
			            	// real insertion. A duplicate add returns false and changes nothing on
			            	// the element.
			            	if (super.add(o)) {
			            		((ParameterRecord)o).setServiceUsageAsInput(ServiceUsageRecord_Impl.this.DELEGATOR == null ? 
			            				ServiceUsageRecord_Impl.this : (ServiceUsageRecord)ServiceUsageRecord_Impl.this.DELEGATOR);
			            		((ExtObjectImpl)o).extSetImmediateComposite(ServiceUsageRecord_Impl.this.DELEGATOR == null ? ServiceUsageRecord_Impl.this : ServiceUsageRecord_Impl.this.DELEGATOR);
			            		if (inputsMeta != null) ServiceUsageRecord_Impl.this.firePropertyValueAdded(inputsMeta, o);
			            		return true;
			            	} else return false;
			            }
            		    public boolean remove(Object o) {
                			// Success means only that membership actually ended. If super.remove
                			// fails, or the element is still contained afterwards, the inverse
                			// link, composite and event are left untouched and false is returned.
                			if (!super.remove(o) || contains(o)) return false;
		            		((ParameterRecord)o).setServiceUsageAsInput(null);
		            		((ExtObjectImpl)o).extSetImmediateComposite(null);
		            		if (inputsMeta != null) ServiceUsageRecord_Impl.this.firePropertyValueRemoved(inputsMeta, o);
		            		return true;
            			}

			            };
					    this.outputs = new Set("outputs",
			                    this.outputsMeta == null ? null : EMOFOCLUtilities.getCollectionType(
			                            (Specification)this.outputsMeta.refOutermostComposite(), 
			                            CollectionKindEnum.SET, this.outputsMeta.getType()),
										0, -1) {
			            // overrides add and remove for manageing the inverse property (aggregation)
						public boolean add(Object o) {
			            	if (!(o instanceof ParameterRecord)) throw new IllegalArgumentException(
					            	"Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.es.ParameterRecord");
			            	if (super.add(o)) {
			            		((ParameterRecord)o).setServiceUsageAsOutput(ServiceUsageRecord_Impl.this.DELEGATOR == null ? 
			            				ServiceUsageRecord_Impl.this : (ServiceUsageRecord)ServiceUsageRecord_Impl.this.DELEGATOR);
			            		((ExtObjectImpl)o).extSetImmediateComposite(ServiceUsageRecord_Impl.this.DELEGATOR == null ? ServiceUsageRecord_Impl.this : ServiceUsageRecord_Impl.this.DELEGATOR);
			            		if (ServiceUsageRecord_Impl.this.outputsMeta != null) ServiceUsageRecord_Impl.this.firePropertyValueAdded(ServiceUsageRecord_Impl.this.outputsMeta, o);
			            		return true;
			            	} else return false;
			            }
            		    public boolean remove(Object o) {
                			if (!super.remove(o) || contains(o)) return false;
		            		((ParameterRecord)o).setServiceUsageAsOutput(null);
		            		((ExtObjectImpl)o).extSetImmediateComposite(null);
		            		if (ServiceUsageRecord_Impl.this.outputsMeta != null) ServiceUsageRecord_Impl.this.firePropertyValueRemoved(ServiceUsageRecord_Impl.this.outputsMeta, o);
		            		return true;
            			}

			            };
					    this.behaviours = new Set("behaviours",
			                    this.behavioursMeta == null ? null : EMOFOCLUtilities.getCollectionType(
			                            (Specification)this.behavioursMeta.refOutermostComposite(), 
			                            CollectionKindEnum.SET, this.behavioursMeta.getType()),
										0, -1) {
			            // overrides the add and remove method for type checking
						public boolean add(Object o) {
			            	// Behaviours are plain references: unlike inputs and outputs, adding
			            	// one sets neither an inverse property nor a composite, so the element
			            	// keeps its own owner.
			            	if (!(o instanceof ServiceBehaviourDefinition)) throw new IllegalArgumentException(
					            	"Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourDefinition");
			            	if (super.add(o)) {
			            		if (ServiceUsageRecord_Impl.this.behavioursMeta != null)
			            			ServiceUsageRecord_Impl.this.firePropertyValueAdded(ServiceUsageRecord_Impl.this.behavioursMeta, o);
			            		return true;
			            	} else return false;
			            }
            		    public boolean remove(Object o) {
                			if (!super.remove(o) || contains(o)) return false;
		            		if (ServiceUsageRecord_Impl.this.behavioursMeta != null)
		            			ServiceUsageRecord_Impl.this.firePropertyValueRemoved(ServiceUsageRecord_Impl.this.behavioursMeta, o);
		            		return true;
            			}

			            };
					
		
		// initializes the maps for meta driven accesses if this
		// object is not a delegate of a subclass instance (DELEGATOR is null)
		if (DELEGATOR == null) {
			
			// gets all methods of this implementation class
			Method[] methods = this.getClass().getMethods();
			// Methods are keyed by name alone. If two public methods share a name, the later one
			// in the getMethods array replaces the earlier.
			HashMap methodMap = new HashMap(methods.length);
			for (int n = 0; n < methods.length; n++) {
				methodMap.put(methods[n].getName(), methods[n]);
			}
			
			
			// initialize the hash maps for meta driven accesses
			getters = new HashMap(10);
			setters = new HashMap(10);
			setterTargets = new HashMap(10);
			
			// get, set and add methods for attributes
			getters.put("date", methodMap.get("getDate"));
			setters.put("date", methodMap.get("setDate"));
			setterTargets.put("date", this);
			getters.put("duration", methodMap.get("getDuration"));
			setters.put("duration", methodMap.get("setDuration"));
			setterTargets.put("duration", this);
			getters.put("operation", methodMap.get("getOperation"));
			setters.put("operation", methodMap.get("setOperation"));
			setterTargets.put("operation", this);
			
			// get, set and add methods for references
			getters.put("inputs", methodMap.get("getInputs"));
			try {
			    // For a collection reference, the reflective "setter" is the add method of the
			    // live collection, and its target is that collection. A meta-driven set therefore
			    // adds one element and goes through the type and inverse handling above.
			    setters.put("inputs", this.getInputs().getClass().getMethod("add", new Class[] { classForName("java.lang.Object") }));
				methodMap.get("setInputs");
			} catch (NoSuchMethodException nSME) {
				throw new RuntimeException(nSME);
			}
			setterTargets.put("inputs", this.getInputs());
			getters.put("outputs", methodMap.get("getOutputs"));
			try {
			    setters.put("outputs", this.getOutputs().getClass().getMethod("add", new Class[] { classForName("java.lang.Object") }));
				methodMap.get("setOutputs");
			} catch (NoSuchMethodException nSME) {
				throw new RuntimeException(nSME);
			}
			setterTargets.put("outputs", this.getOutputs());
			getters.put("behaviours", methodMap.get("getBehaviours"));
			try {
			    setters.put("behaviours", this.getBehaviours().getClass().getMethod("add", new Class[] { classForName("java.lang.Object") }));
				methodMap.get("setBehaviours");
			} catch (NoSuchMethodException nSME) {
				throw new RuntimeException(nSME);
			}
			setterTargets.put("behaviours", this.getBehaviours());
			getters.put("request", methodMap.get("getRequest"));
			setters.put("request", methodMap.get("setRequest"));
			setterTargets.put("request", this);
			getters.put("response", methodMap.get("getResponse"));
			setters.put("response", methodMap.get("setResponse"));
			setterTargets.put("response", this);
			
			// The superclass properties supporters and events are registered here too, so
			// reflective access on this object also reaches values held by the delegate.
			getters.put("supporters", methodMap.get("getSupporters"));
			try {
			    setters.put("supporters", this.getSupporters().getClass().getMethod("add", new Class[] { classForName("java.lang.Object") }));
				methodMap.get("setSupporters");
			} catch (NoSuchMethodException nSME) {
				throw new RuntimeException(nSME);
			}
			setterTargets.put("supporters", this.getSupporters());

			getters.put("events", methodMap.get("getEvents"));
			try {
			    setters.put("events", this.getEvents().getClass().getMethod("add", new Class[] { classForName("java.lang.Object") }));
				methodMap.get("setEvents");
			} catch (NoSuchMethodException nSME) {
				throw new RuntimeException(nSME);
			}
			setterTargets.put("events", this.getEvents());

			// initializes the hash maps for operations
			// and also sets the corresponding reflection methods
			invokers = new HashMap(1);
			invokers.put("correlated", methodMap.get("correlated"));

		}
	}

	// base functionality of refObject
	/**
	 * Deletes this object from its repository. 
	 */
	public void refDelete() {
		// sets all attributes to null (result in corresponding proxy calls)
		this.setDate(null);
		this.setDuration(null);
		this.setOperation(null);
		
		// deletes all aggregation children
		Collection collection = this.getInputs();
		if (collection != null) {
			// Elements are copied to an array first, so the loop does not walk the live set while
			// deleting its children.
			RefObject[] elements = (RefObject[])collection.toArray(new RefObject[collection.size()]);
			for (int n = 0; n < elements.length; n++) elements[n].refDelete();
		}
		collection = this.getOutputs();
		if (collection != null) {
			RefObject[] elements = (RefObject[])collection.toArray(new RefObject[collection.size()]);
			for (int n = 0; n < elements.length; n++) elements[n].refDelete();
		}
		// Behaviours are not owned, so they are only unlinked, never deleted.
		this.getBehaviours().clear();
		this.setRequest(null);
		this.setResponse(null);

		// delete this object in the superclass as well
		this.superDelegate.refDelete();
		super.refDelete();
	}  

	/**
	 * Returns a collection of constraint violations and evaluation errors.  If the
	 * object is valid then <code>null</code> is returned.
	 * @param checkDepth false to only check this object, true to check all objects in the
	 *   containment tree rooted at this object.
	 * @return The collection of errors, or <code>null</code>.
	 */
	public Collection refVerifyConstraints(boolean checkDepth) {

		ArrayList allErrors = new ArrayList();
		Collection errors = null;
		
		// checks constraints of the superclass
		errors = this.superDelegate.refVerifyConstraints(checkDepth);
		if (errors != null) allErrors.addAll(errors);

		// checks multiplicity of attributes
		if (this.getDate() == null)
			allErrors.add(new WrongSizeException(
					this.dateMeta,
					"Missing mandatory property 'date' on object: " + this.refMofId() +
					" of Java type '" + (DELEGATOR != null ? DELEGATOR.getClass().getCanonicalName() : this.getClass().getCanonicalName())+ "'" 
					));
		if (this.getOperation() == null)
			allErrors.add(new WrongSizeException(
					this.operationMeta,
					"Missing mandatory property 'operation' on object: " + this.refMofId() +
					" of Java type '" + (DELEGATOR != null ? DELEGATOR.getClass().getCanonicalName() : this.getClass().getCanonicalName())+ "'" 
					));

		// checks composite references and setting of inverse properties
		
		// checks references of type inputs
		errors = (((OCLCollection)this.getInputs()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this, inputsMeta, checkDepth));
		if (errors != null) allErrors.addAll(errors);
		
		// checks references of type outputs
		errors = (((OCLCollection)this.getOutputs()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this, outputsMeta, checkDepth));
		if (errors != null) allErrors.addAll(errors);
		
		// checks references of type behaviours (never deep)
		errors = (((OCLCollection)this.getBehaviours()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this, behavioursMeta, false));
		if (errors != null) allErrors.addAll(errors);
		
		if (this.getRequest() == null) 
			allErrors.add(new WrongSizeException(
					this.requestMeta,
					"Missing mandatory property 'request' on object: " + this.refMofId() +
					" of Java type '" + (DELEGATOR != null ? DELEGATOR.getClass().getCanonicalName() : this.getClass().getCanonicalName())+ "'" 
					));
		
		
		// checks invariants if a meta object is given
		if (META_OBJECT != null) {
			MOFClass type = (MOFClass)META_OBJECT;
			Collection invariants = type.getInvariant();
			if (invariants != null) {
				Iterator it = invariants.iterator();
				while (it.hasNext()) {
					OclExpression invariant = (OclExpression)it.next();
					EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
					try {
						// The outermost object is the OCL context, so invariants see the subclass
						// instance when one exists.
						Boolean result = (Boolean)interpreter.evaluate(invariant, DELEGATOR != null ? DELEGATOR : this, getEMOFOCLInterpreterArgument());
						// A null result stands for OCL undefined and is reported separately from a
						// false result.
						if (result == null) 
							allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + this.refMofId() +
							" of Java type '" + (DELEGATOR != null ? DELEGATOR.getClass().getCanonicalName() : this.getClass().getCanonicalName()) + 
							"': " + invariant.getName()));
						else if (!result) 
							allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: " + this.refMofId() +
								" of Java type '" + (DELEGATOR != null ? DELEGATOR.getClass().getCanonicalName() : this.getClass().getCanonicalName()) + 
								"': " + invariant.getName()));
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
		
		// Callers receive null, never an empty collection, when nothing is wrong.
		return allErrors.isEmpty() ? null : allErrors;
	}

	/**
	 * Gets attribute[0..*]: supporters
	 *   (read-only), held by the superclass delegate. 
	 * @return The current value of the attribute.
	 */
	public Collection getSupporters() throws JmiException
    {
	    return this.superDelegate.getSupporters();
    }

	/**
	 * Gets attribute[0..*]: events (read-only), held by the superclass delegate. 
	 * @return The current value of the attribute.
	 */
	public java.util.Set getEvents() throws JmiException {
		return this.superDelegate.getEvents();
	}
	
	// attributes
	
	/**
	 * Gets attribute[1..1]: date.
	 * @return The current value of the attribute.
	 */
	public Date getDate() throws JmiException {
		return this.date;
	}
	
	/**
	 * Sets attribute[1..1]: date.
	 * @param newValue The new value of the attribute.
	 */
	public void setDate(Date newValue) throws JmiException {
		// An event fires on null to value, value to null, or value to an unequal value. Setting an
		// equal value still stores it but fires nothing.
		boolean change = (this.date == null && newValue != null) || (this.date != null && (!this.date.equals(newValue)));
		Object oldValue = this.date;
		this.date = newValue;
		if (change && dateMeta != null) this.firePropertyValueChanged(dateMeta, newValue, oldValue);
	}
	
	/**
	 * Gets attribute: duration.
	 * @return The current value of the attribute.
	 */
	public Duration getDuration() throws JmiException {
		return this.duration;
	}
	
	/**
	 * Sets attribute: duration.
	 * @param newValue The new value of the attribute.
	 */
	public void setDuration(Duration newValue) throws JmiException {
		boolean change = (this.duration == null && newValue != null) || (this.duration != null && (!this.duration.equals(newValue)));
		Object oldValue = this.duration;
		this.duration = newValue;
		if (change && durationMeta != null) this.firePropertyValueChanged(durationMeta, newValue, oldValue);
	}
	
	/**
	 * Gets attribute[1..1]: operation.
	 * @return The current value of the attribute.
	 */
	public OperationDefinition getOperation() throws JmiException {
		return this.operation;
	}
	
	/**
	 * Sets attribute[1..1]: operation.
	 * @param newValue The new value of the attribute.
	 */
	public void setOperation(OperationDefinition newValue) throws JmiException {
		boolean change = (this.operation == null && newValue != null) || (this.operation != null && (!this.operation.equals(newValue)));
		Object oldValue = this.operation;
		this.operation = newValue;
		if (change && operationMeta != null) this.firePropertyValueChanged(operationMeta, newValue, oldValue);
	}
	
	//references
	
	/**
	 * Template link for aggregations with ParameterRecord.
	 * Gets attribute[0..*]: inputs.
	 * @return The current value of the attribute.
	 */
	public java.util.Set getInputs() throws JmiException {
		return this.inputs;
	}
	
	/**
	 * Template link for aggregations with ParameterRecord.
	 * Gets attribute[0..*]: outputs.
	 * @return The current value of the attribute.
	 */
	public java.util.Set getOutputs() throws JmiException {
		return this.outputs;
	}
	
	/**
	 * Gets attribute[0..*]: behaviours (read-only). 
	 * @return The current value of the attribute.
	 */
	public java.util.Set getBehaviours() throws JmiException {
		return this.behaviours;
	}
	
	/**
	 * Gets attribute[1..1]: request.
	 * @return The current value of the attribute.
	 */
	public ServiceRequest getRequest() throws JmiException {
		return this.request;
	}
	
	/**
	 * Sets attribute[1..1]: request.
	 * @param newValue The new value of the attribute.
	 */
	public void setRequest(ServiceRequest newValue) throws JmiException {
		boolean change = (this.request == null && newValue != null) || (this.request != null && (!this.request.equals(newValue)));
		Object oldValue = this.request;
		this.request = newValue;
		if (change && requestMeta != null) this.firePropertyValueChanged(requestMeta, newValue, oldValue);
	}
	
	/**
	 * Gets attribute: response.
	 * @return The current value of the attribute.
	 */
	public ServiceResponse getResponse() throws JmiException {
		return this.response;
	}
	
	/**
	 * Sets attribute: response.
	 * @param newValue The new value of the attribute.
	 */
	public void setResponse(ServiceResponse newValue) throws JmiException {
		boolean change = (this.response == null && newValue != null) || (this.response != null && (!this.response.equals(newValue)));
		Object oldValue = this.response;
		this.response = newValue;
		if (change && responseMeta != null) this.firePropertyValueChanged(responseMeta, newValue, oldValue);
	}
	
	// operations
	
	/**
	 * Delegates the correlation check to the superclass delegate.
	 */
	public boolean correlated(Evidence other) {
		return this.superDelegate.correlated(other);
	}
	
	// other methods
	
	public ExtObject extDeepCopy(Map objectMap) {
		
		// The map is keyed by MOF id and shared across the whole copy. An object reached twice, or
		// through a cycle, yields the same copy.
		if (objectMap.containsKey(refMofId())) {
			return (ServiceUsageRecord_Impl)objectMap.get(refMofId());
		}
		
		ServiceUsageRecord_Impl copy = (ServiceUsageRecord_Impl)this.PROXY.refCreateInstance(null);
		// The copy is registered before its children are copied, so children that refer back to
		// this object resolve to the copy rather than recursing.
		objectMap.put(refMofId(), copy);
		
		//attributes (list, composite, enum, object)

		// date (Date)
		copy.setDate((Date)this.getDate().extDeepCopy(objectMap));
		// duration (Duration)
		copy.setDuration(this.getDuration() == null ? null : (Duration)this.getDuration().extDeepCopy(objectMap));
		// operation (OperationDefinition)
		copy.setOperation((OperationDefinition)this.getOperation().extDeepCopy(objectMap));
		
		// copy references (list, composite, object)
		
		// copy inputs references from the source collection to the target one
		Collection copyElements = null;
		Collection elements = this.getInputs();
		if (elements != null) {
			copyElements = copy.getInputs();
			for (Iterator it = elements.iterator(); it.hasNext();) {
				ExtObject value = (ExtObject)it.next();
				// Adding to the copy's inputs goes through the overridden add, which makes the
				// copy the child's owner and inverse.
				copyElements.add(value.extDeepCopy(objectMap));
			}
		}
		// copy outputs references from the source collection to the target one
		copyElements = null;
		elements = this.getOutputs();
		if (elements != null) {
			copyElements = copy.getOutputs();
			for (Iterator it = elements.iterator(); it.hasNext();) {
				ExtObject value = (ExtObject)it.next();
				copyElements.add(value.extDeepCopy(objectMap));
			}
		}
		// copy behaviours references from the source collection to the target one
		copyElements = null;
		elements = this.getBehaviours();
		if (elements != null) {
			copyElements = copy.getBehaviours();
			for (Iterator it = elements.iterator(); it.hasNext();) {
				ExtObject value = (ExtObject)it.next();
				// Behaviours are deep-copied as well, even though this object does not own them.
				copyElements.add(value.extDeepCopy(objectMap));
			}
		}
		// request (ServiceRequest)
		copy.setRequest((ServiceRequest)this.getRequest().extDeepCopy(objectMap));
		// response (ServiceResponse)
		copy.setResponse(this.getResponse() == null ? null : (ServiceResponse)this.getResponse().extDeepCopy(objectMap));
		
		return copy;

	}
	
	/**
	 * Computes the value hash from the hash values of the inputs and outputs
	 * collections; after each property the dump is folded into its hash.
	 * @return The value hash of this element.
	 */
	public int extValueHash() {

		if (this.hashCode != -1) return this.hashCode;
		
		// Each property folds the dump into the decimal text of its hash, keeping one step per
		// property so positions stay fixed. For example, a dump of "12" becomes "1569", because
		// 49*31 + 50 = 1569.
		StringBuilder dump = new StringBuilder();
		//attributes date, duration and operation do not contribute
		dump = new StringBuilder().append(dump.toString().hashCode());
		dump = new StringBuilder().append(dump.toString().hashCode());
		dump = new StringBuilder().append(dump.toString().hashCode());
		
		// references (list at the moment, but composite and object later)
		OCLCollection components = null;
		
		// inputs (ParameterRecord)
		components = (OCLCollection)this.getInputs();
		// Only the inputs and outputs collections feed the hash, matching the properties compared
		// in extEquals.
		dump.append(components.extHashValue());
		dump = new StringBuilder().append(dump.toString().hashCode());
		
		// outputs (ParameterRecord)
		components = (OCLCollection)this.getOutputs();
		dump.append(components.extHashValue());
		dump = new StringBuilder().append(dump.toString().hashCode());
		
		// behaviours, request and response do not contribute
		dump = new StringBuilder().append(dump.toString().hashCode());
		dump = new StringBuilder().append(dump.toString().hashCode());
		dump = new StringBuilder().append(dump.toString().hashCode());
		
		return dump.toString().hashCode();

	}
	
	/**
	 * Value equality covers only the inputs and outputs collections. Date, operation, request and
	 * the other properties are ignored.
	 */
	public boolean extEquals(ExtObject extObject) {
		if (extObject == null) return false;
		// Any ServiceUsageRecord implementation is accepted, not just this class.
		if (!(extObject instanceof ServiceUsageRecord)) return false;
		ServiceUsageRecord other = (ServiceUsageRecord)extObject;
		// An equal object short-circuits the collection comparison.
		if (other.equals(this)) return true;
		boolean equal = true;
		OCLCollection components = null;
		OCLCollection otherComponents = null;
		
		// inputs (ParameterRecord)
		components = (OCLCollection)this.getInputs();
		otherComponents= (OCLCollection)other.getInputs();
		equal &= components.extEquals(otherComponents);
		// The comparison returns at the first collection that differs.
		if (!equal) return false;
		
		// outputs (ParameterRecord)
		components = (OCLCollection)this.getOutputs();
		otherComponents= (OCLCollection)other.getOutputs();
		equal &= components.extEquals(otherComponents);
		if (!equal) return false;

		// the remaining properties are not compared
		return true;
	}
	
	public Object extVisit(ExtVisitor visitor, Object argument) throws Exception {
		// ensures that always an instance of SLangVisitor is used
		if (!(visitor instanceof SLAngVisitor)) throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
		return ((SLAngVisitor)visitor).visit(this, argument);
	}
	
	public String toString() {
		return "::services::es::ServiceUsageRecord : " + this.refMofId();
	}
	
private static Class resolveClass(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException e)
    {
      // The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError that keeps
      // the original as its cause, so callers need not declare it.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }

  // caches the parameter class of the reflective add methods
  static Class objectClass;
  /**
   * The first class resolved is cached and returned for every later call, whatever name is passed.
   * All callers in this class pass java.lang.Object.
   */
  static Class classForName(String name)
  {
    return objectClass != null ? objectClass : (objectClass = resolveClass(name));
  }
}
