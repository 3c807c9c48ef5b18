/*
 * Implements a service usage record in a reflective metamodel layer. The record holds date,
 * duration, operation, request and response values, plus three sets: inputs, outputs and
 * behaviours. Inherited Evidence features (events, supporters, correlated) are forwarded to a
 * separate Evidence delegate built in the constructor. The constructor reads the eight property
 * metaobjects by position and wraps the sets so that each add or remove fires property events.
 * When the object is not itself a delegate, the constructor also fills getter, setter and invoker
 * tables keyed by property name. Deletion, constraint checking, deep copying, value hashing and
 * value equality all work on the same fields, with the Evidence parts handled through the
 * delegate.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.services.es;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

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
 * When DELEGATOR is non-null, it is the outer object that stands for this one, so back-references
 * and reported types use it rather than this.
 */
public class ServiceUsageRecord_Impl
	extends ExtObjectImpl
	implements ServiceUsageRecord {

	// superclass
	private Evidence_Impl superClassProxy;
	// date
	private Property dateMeta = null;
	/**
	 * Single-valued attribute holder; the matching Meta field stays null when there is no
	 * metaobject, which turns off change events for that property.
	 */
	private Date date;
	// duration
	private Property durationMeta = null;
	private Duration duration;
	// operation
	private Property operationMeta = null;
	private OperationDefinition operation;
	// inputs
	private Property inputsMeta = null;
	/**
	 * Created once in the constructor and never replaced, so the reflective setter bound to this
	 * set's add method stays valid for the object's life.
	 */
	private Set inputs;
	// outputs
	private Property outputsMeta = null;
	private Set outputs;
	// behaviours
	private Property behavioursMeta = null;
	private Set behaviours;
	// request
	private Property requestMeta = null;
	private ServiceRequest request;
	// response
	private Property responseMeta = null;
	private ServiceResponse response;
	// hashCode
	private int hashCode = -1;

	/**
	 * The superClasses set is shared across the whole delegate chain being built, so each
	 * superclass gets at most one delegate even when reached by several paths.
	 */
	public ServiceUsageRecord_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, java.util.Set superClasses) {
		super(immediatePackage, metaObject, proxy);
		DELEGATOR = delegator;
		// Evidence (superclass)
		RefPackage outermost = refOutermostPackage();
		RefPackage services = outermost.refPackage("services");
		Evidence_ClassImpl superProxy = (Evidence_ClassImpl)services.refClass("Evidence");
		// If Evidence is already in the chain, no delegate is made here and superClassProxy stays
		// null; the Evidence-forwarding methods below then throw IllegalStateException.
		if (!superClasses.contains(superProxy)) {
			superClasses.add(superProxy);
			// Passing DELEGATOR, or this when there is none, makes the Evidence part refer back to
			// the outermost object rather than to this inner one.
			superClassProxy = (Evidence_Impl)superProxy.createDelegate(DELEGATOR == null ? (RefObject)this : DELEGATOR, superClasses);
		}
		// meta-object properties
		if (META_OBJECT != null) {
			MOFClass metaClass = (MOFClass)META_OBJECT;
			Collection properties = metaClass.getOwnedAttribute();
			// The eight properties are assigned by position below. A metamodel with, for example,
			// seven owned attributes would shift every assignment, so any count other than eight
			// is rejected here.
			if (properties == null || properties.size() != 8) {
				throw new RuntimeException("8 properties expected but not found in metamodel: ServiceUsageRecord");
			}
			// Assumes the metamodel lists the attributes in exactly this order: date, duration,
			// operation, inputs, outputs, behaviours, request, response.
			Iterator it = properties.iterator();
			dateMeta = (Property)it.next();
			durationMeta = (Property)it.next();
			operationMeta = (Property)it.next();
			inputsMeta = (Property)it.next();
			outputsMeta = (Property)it.next();
			behavioursMeta = (Property)it.next();
			requestMeta = (Property)it.next();
			responseMeta = (Property)it.next();
		}
		// inputs
		inputs = new Set("inputs", inputsMeta == null ? null : EMOFOCLUtilities.getCollectionType((Specification)inputsMeta.refOutermostComposite(), CollectionKindEnum.SET, inputsMeta.getType()), 0, -1) {
			@Override
			@SuppressWarnings(value="fallthrough")
			public boolean add(Object o) {
				// The type check runs before insertion, so the set only ever holds ParameterRecord
				// members and a wrong type leaves it unchanged.
				if (!(o instanceof ParameterRecord)) {
					throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.es.ParameterRecord");
				}
				// Linking happens only when super.add really inserted the record. Adding a
				// duplicate returns false with no back-reference change and no event.
				if (super.add(o)) {
					((ParameterRecord)o).setServiceUsageAsInput(DELEGATOR == null ? (ServiceUsageRecord)ServiceUsageRecord_Impl.this : (ServiceUsageRecord)DELEGATOR);
					((ExtObjectImpl)o).extSetImmediateComposite(DELEGATOR == null ? (RefObject)ServiceUsageRecord_Impl.this : DELEGATOR);
					if (inputsMeta != null) {
						firePropertyValueAdded(inputsMeta, o);
					}
					return true;
				}
				return false;
			}
			public boolean remove(Object o) {
			    // The contains check after removal ensures the record is unlinked only once it is
			    // really gone. The record then loses both its input owner and its composite.
			    if (super.remove(o) && !contains(o)) {
					((ParameterRecord)o).setServiceUsageAsInput(null);
					((ExtObjectImpl)o).extSetImmediateComposite(null);
					if (inputsMeta != null) {
						firePropertyValueRemoved(inputsMeta, o);
					}
					return true;
				}
				return false;
			}
		};
		// outputs
		outputs = new Set("outputs", outputsMeta == null ? null : EMOFOCLUtilities.getCollectionType((Specification)outputsMeta.refOutermostComposite(), CollectionKindEnum.SET, outputsMeta.getType()), 0, -1) {
			@Override
			@SuppressWarnings(value="fallthrough")
			public boolean add(Object o) {
				if (!(o instanceof ParameterRecord)) {
					throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.es.ParameterRecord");
				}
				if (super.add(o)) {
					((ParameterRecord)o).setServiceUsageAsOutput(DELEGATOR == null ? (ServiceUsageRecord)ServiceUsageRecord_Impl.this : (ServiceUsageRecord)DELEGATOR);
					((ExtObjectImpl)o).extSetImmediateComposite(DELEGATOR == null ? (RefObject)ServiceUsageRecord_Impl.this : DELEGATOR);
					if (outputsMeta != null) {
						firePropertyValueAdded(outputsMeta, o);
					}
					return true;
				}
				return false;
			}
			public boolean remove(Object o) {
			    if (super.remove(o) && !contains(o)) {
					((ParameterRecord)o).setServiceUsageAsOutput(null);
					((ExtObjectImpl)o).extSetImmediateComposite(null);
					if (outputsMeta != null) {
						firePropertyValueRemoved(outputsMeta, o);
					}
					return true;
				}
				return false;
			}
		};
		// behaviours
		behaviours = new Set("behaviours", behavioursMeta == null ? null : EMOFOCLUtilities.getCollectionType((Specification)behavioursMeta.refOutermostComposite(), CollectionKindEnum.SET, behavioursMeta.getType()), 0, -1) {
			@Override
			@SuppressWarnings(value="fallthrough")
			public boolean add(Object o) {
				if (!(o instanceof ServiceBehaviourDefinition)) {
					throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourDefinition");
				}
				if (super.add(o)) {
					if (behavioursMeta != null) {
						firePropertyValueAdded(behavioursMeta, o);
					}
					return true;
				}
				return false;
			}
			public boolean remove(Object o) {
			    if (super.remove(o) && !contains(o)) {
					if (behavioursMeta != null) {
						firePropertyValueRemoved(behavioursMeta, o);
					}
					return true;
				}
				return false;
			}
		};
		// The reflective tables are built only for a standalone object; a delegate created for
		// another object skips this step.
		if (DELEGATOR == null) {
			// The map is keyed by simple method name, so for overloaded methods only the last one
			// returned by getMethods is kept.
			Method[] methods = this.getClass().getMethods();
			HashMap methodMap = new HashMap(methods.length);
			for (int n = 0; n < methods.length; n++) {
				methodMap.put(methods[n].getName(), methods[n]);
			}
			this.getters = new HashMap(10);
			this.setters = new HashMap(10);
			this.setterTargets = new HashMap(10);
			this.getters.put("events", methodMap.get("getEvents"));
			try {
				// For a multi-valued property, the setter is the collection's add(Object) and the
				// target is the collection itself, so a reflective set adds one element rather
				// than replacing the whole collection. objectClass is looked up once and then
				// reused.
				this.setters.put("events", getEvents().getClass().getMethod("add", new Class[] {objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass}));
				methodMap.get("setEvents");
			} catch (NoSuchMethodException nSME) {
				throw new RuntimeException(nSME);
			}
			this.setterTargets.put("events", (Object)getEvents());
			this.getters.put("supporters", methodMap.get("getSupporters"));
			try {
				this.setters.put("supporters", getSupporters().getClass().getMethod("add", new Class[] {objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass}));
				methodMap.get("setSupporters");
			} catch (NoSuchMethodException nSME) {
				throw new RuntimeException(nSME);
			}
			this.setterTargets.put("supporters", (Object)getSupporters());
			this.getters.put("response", methodMap.get("getResponse"));
			// For a single-valued property, the setter is this class's own setX method, invoked on
			// this object.
			this.setters.put("response", methodMap.get("setResponse"));
			this.setterTargets.put("response", (Object)(ServiceUsageRecord_Impl)this);
			this.getters.put("request", methodMap.get("getRequest"));
			this.setters.put("request", methodMap.get("setRequest"));
			this.setterTargets.put("request", (Object)(ServiceUsageRecord_Impl)this);
			this.getters.put("behaviours", methodMap.get("getBehaviours"));
			try {
				this.setters.put("behaviours", getBehaviours().getClass().getMethod("add", new Class[] {objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass}));
				methodMap.get("setBehaviours");
			} catch (NoSuchMethodException nSME) {
				throw new RuntimeException(nSME);
			}
			this.setterTargets.put("behaviours", (Object)getBehaviours());
			this.getters.put("outputs", methodMap.get("getOutputs"));
			try {
				this.setters.put("outputs", getOutputs().getClass().getMethod("add", new Class[] {objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass}));
				methodMap.get("setOutputs");
			} catch (NoSuchMethodException nSME) {
				throw new RuntimeException(nSME);
			}
			this.setterTargets.put("outputs", (Object)getOutputs());
			this.getters.put("inputs", methodMap.get("getInputs"));
			try {
				this.setters.put("inputs", getInputs().getClass().getMethod("add", new Class[] {objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass}));
				methodMap.get("setInputs");
			} catch (NoSuchMethodException nSME) {
				throw new RuntimeException(nSME);
			}
			this.setterTargets.put("inputs", (Object)getInputs());
			this.getters.put("operation", methodMap.get("getOperation"));
			this.setters.put("operation", methodMap.get("setOperation"));
			this.setterTargets.put("operation", (Object)(ServiceUsageRecord_Impl)this);
			this.getters.put("duration", methodMap.get("getDuration"));
			this.setters.put("duration", methodMap.get("setDuration"));
			this.setterTargets.put("duration", (Object)(ServiceUsageRecord_Impl)this);
			this.getters.put("date", methodMap.get("getDate"));
			this.setters.put("date", methodMap.get("setDate"));
			this.setterTargets.put("date", (Object)(ServiceUsageRecord_Impl)this);
			// Only one operation, correlated, can be called through the invoker table.
			this.invokers = new HashMap(1);
			this.invokers.put("correlated", methodMap.get("correlated"));
		}
	}

	/**
	 * Deletes this object together with its composed inputs and outputs.
	 */
	@SuppressWarnings(value="unchecked")
	public void refDelete() {
		// attributes
		setDate(null);
		// Nulling the attributes goes through the setters, so each fires a change event only if
		// its old value was non-null.
		setDuration(null);
		setOperation(null);
		// references
		Collection inputsValue = getInputs();
		if (inputsValue != null) {
			// The set is copied to an array first so the loop never iterates the live set while
			// deleting its members.
			javax.jmi.reflect.RefObject[] values = (javax.jmi.reflect.RefObject[])inputsValue.toArray(new javax.jmi.reflect.RefObject[inputsValue.size()]);
			for (int n = 0; n < values.length; n++) {
				values[n].refDelete();
			}
		}
		Collection outputsValue = getOutputs();
		if (outputsValue != null) {
			javax.jmi.reflect.RefObject[] values = (javax.jmi.reflect.RefObject[])outputsValue.toArray(new javax.jmi.reflect.RefObject[outputsValue.size()]);
			for (int n = 0; n < values.length; n++) {
				values[n].refDelete();
			}
		}
		Collection behavioursValue = getBehaviours();
		// Behaviours are only referenced, not owned, so they are unlinked here rather than
		// deleted.
		behavioursValue.clear();
		setRequest(null);
		setResponse(null);
		// superclass
		if (superClassProxy != null) {
			// The Evidence delegate is deleted before this object's own base deletion runs.
			superClassProxy.refDelete();
		}
		super.refDelete();
	}

	/**
	 * Verify an element's constraints have been fulfilled.
	 *
	 * @param deepVerify Flag whether to check referenced elements.
	 */
	@SuppressWarnings(value="unchecked")
	public Collection refVerifyConstraints(boolean deepVerify) {
		// Errors are gathered rather than thrown, so one call reports every problem at once.
		ArrayList allErrors = new ArrayList();
		// superclass
		if (superClassProxy != null) {
			// The Evidence delegate's errors come first in the result.
			Collection errors = superClassProxy.refVerifyConstraints(deepVerify);
			if (errors != null) {
				allErrors.addAll(errors);
			}
		}
		// date
		if (getDate() == null) {
			// Date, operation and request are required. Duration and response are never checked,
			// so null is valid for them.
			allErrors.add(new WrongSizeException(dateMeta, new StringBuffer().append("Missing mandatory property 'date' on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : (RefObject)this).getClass().getCanonicalName()).append("'").toString()));
		}
		// operation
		if (getOperation() == null) {
			allErrors.add(new WrongSizeException(operationMeta, new StringBuffer().append("Missing mandatory property 'operation' on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : (RefObject)this).getClass().getCanonicalName()).append("'").toString()));
		}
		// inputs
		Collection errors = ((OCLCollection)getInputs()).refVerifyConstraints((DELEGATOR != null ? DELEGATOR : this), inputsMeta, deepVerify);
		if (errors != null) {
			allErrors.addAll(errors);
		}
		// outputs
		Collection errors1 = ((OCLCollection)getOutputs()).refVerifyConstraints((DELEGATOR != null ? DELEGATOR : this), outputsMeta, deepVerify);
		if (errors1 != null) {
			allErrors.addAll(errors1);
		}
		// behaviours
		Collection errors2 = ((OCLCollection)getBehaviours()).refVerifyConstraints((DELEGATOR != null ? DELEGATOR : this), behavioursMeta, false);
		if (errors2 != null) {
			allErrors.addAll(errors2);
		}
		// request
		if (getRequest() == null) {
			allErrors.add(new WrongSizeException(requestMeta, new StringBuffer().append("Missing mandatory property 'request' on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : (RefObject)this).getClass().getCanonicalName()).append("'").toString()));
		}
		// object constraints
		if (META_OBJECT != null) {
			MOFClass type = (MOFClass)META_OBJECT;
			Collection invariants = type.getInvariant();
			if (invariants != null) {
				Iterator it = invariants.iterator();
				while(it.hasNext()) {
					OclExpression invariant = (OclExpression)it.next();
					EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
					try {
						// Evaluating against DELEGATOR when present lets invariants see the full
						// outer object, not just this part of it.
						Boolean result = (Boolean)interpreter.evaluate(invariant, (DELEGATOR != null ? DELEGATOR : (RefObject)this), getEMOFOCLInterpreterArgument());
						// A null result means the invariant evaluated to OCL undefined, which is
						// reported apart from a plain false. A non-Boolean result raises
						// ClassCastException, caught below.
						if (result == null) {
							allErrors.add(new ConstraintViolationException((RefObject)this, type, new StringBuffer().append("Invariant evaluated to OCLUndefined on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : (RefObject)this).getClass().getCanonicalName()).append("': ").append(invariant.getName()).toString()));
						} else if (!result.booleanValue()) {
							allErrors.add(new ConstraintViolationException((RefObject)this, type, new StringBuffer().append("Invariant violated on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : (RefObject)this).getClass().getCanonicalName()).append("': ").append(invariant.getName()).toString()));
						}
					} catch (IllegalArgumentException iAE) {
						// Each failing invariant adds its exception to the list instead of
						// aborting, so the remaining invariants are still evaluated.
						allErrors.add(iAE);
					} catch (ClassCastException cCE) {
						allErrors.add(cCE);
					} catch (Exception e) {
						allErrors.add(e);
					}
				}
			}
		}
		// Returns null, not an empty collection, when nothing failed.
		return allErrors.isEmpty() ? null : allErrors;
	}

	/**
	 * Delegates to the Evidence superclass proxy.
	 *
	 * @return events
	 *
	 */
	public java.util.Set getEvents()
			throws JmiException {
		// Events are held by the Evidence delegate, so this call needs one to exist.
		if (superClassProxy == null) {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
		return superClassProxy.getEvents();
	}

	/**
	 * Delegates to the Evidence superclass proxy.
	 *
	 * @return supporters
	 *
	 */
	public Collection getSupporters()
			throws JmiException {
		if (superClassProxy == null) {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
		return superClassProxy.getSupporters();
	}

	public Date getDate()
			throws JmiException {
		return this.date;
	}

	public void setDate(Date newValue)
			throws JmiException {
		// Change is decided by equals before assigning. For example, setting an equal but distinct
		// Date, or null over null, fires no event, while null to a value or a value to null does
		// fire one.
		boolean change = (this.date == null && newValue != null) || (this.date != null && (!this.date.equals(newValue)));
		Object oldValue = this.date;
		this.date = newValue;
		if (change && dateMeta != null) {
			firePropertyValueChanged(dateMeta, newValue, oldValue);
		}
	}

	public Duration getDuration()
			throws JmiException {
		return this.duration;
	}

	public void setDuration(Duration newValue)
			throws JmiException {
		// Same change test as setDate. A null duration is acceptable, since verification does not
		// require it.
		boolean change = (this.duration == null && newValue != null) || (this.duration != null && (!this.duration.equals(newValue)));
		Object oldValue = this.duration;
		this.duration = newValue;
		if (change && durationMeta != null) {
			firePropertyValueChanged(durationMeta, newValue, oldValue);
		}
	}

	public OperationDefinition getOperation()
			throws JmiException {
		return this.operation;
	}

	public void setOperation(OperationDefinition newValue)
			throws JmiException {
		boolean change = (this.operation == null && newValue != null) || (this.operation != null && (!this.operation.equals(newValue)));
		Object oldValue = this.operation;
		this.operation = newValue;
		if (change && operationMeta != null) {
			firePropertyValueChanged(operationMeta, newValue, oldValue);
		}
	}

	/**
	 * Returns the live wrapped set, so callers' add and remove calls keep the back-links and
	 * events in step.
	 */
	public java.util.Set getInputs()
			throws JmiException {
		return this.inputs;
	}

	public java.util.Set getOutputs()
			throws JmiException {
		return this.outputs;
	}

	public java.util.Set getBehaviours()
			throws JmiException {
		return this.behaviours;
	}

	public ServiceRequest getRequest()
			throws JmiException {
		return this.request;
	}

	public void setRequest(ServiceRequest newValue)
			throws JmiException {
		// Unlike inputs and outputs, the request object is given no back-reference or composite
		// link here.
		boolean change = (this.request == null && newValue != null) || (this.request != null && (!this.request.equals(newValue)));
		Object oldValue = this.request;
		this.request = newValue;
		if (change && requestMeta != null) {
			firePropertyValueChanged(requestMeta, newValue, oldValue);
		}
	}

	public ServiceResponse getResponse()
			throws JmiException {
		return this.response;
	}

	public void setResponse(ServiceResponse newValue)
			throws JmiException {
		boolean change = (this.response == null && newValue != null) || (this.response != null && (!this.response.equals(newValue)));
		Object oldValue = this.response;
		this.response = newValue;
		if (change && responseMeta != null) {
			firePropertyValueChanged(responseMeta, newValue, oldValue);
		}
	}

	public boolean correlated(Evidence other) {
		// Correlation is decided entirely by the Evidence delegate.
		if (superClassProxy == null) {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
		return superClassProxy.correlated(other);
	}

	public ExtObject extDeepCopy(Map objectMap) {
		// objectMap, keyed by MOF id, records what has already been copied, so shared or cyclic
		// references resolve to one copy.
		if (objectMap.containsKey(this.refMofId())) {
			return (ServiceUsageRecord_Impl)objectMap.get(this.refMofId());
		}
		// The copy is made through the same class proxy, with no delegator of its own.
		ServiceUsageRecord_Impl copy = (ServiceUsageRecord_Impl)PROXY.refCreateInstance(null);
		// The copy is registered before its fields are copied, so any path that leads back to this
		// record returns the partly built copy instead of looping.
		objectMap.put(this.refMofId(), (ServiceUsageRecord_Impl)copy);
		// date
		if (getDate() != null)
			copy.setDate((Date)getDate().extDeepCopy(objectMap));
		// duration (optional)
		copy.setDuration(getDuration() == null ? null : (Duration)getDuration().extDeepCopy(objectMap));
		// operation
		if (getOperation() != null)
			copy.setOperation((OperationDefinition)getOperation().extDeepCopy(objectMap));
		// inputs
		Collection inputsValue = getInputs();
		if (inputsValue != null) {
			Iterator it = inputsValue.iterator();
			while (it.hasNext()) {
				ExtObject item = (ExtObject)it.next();
				// Adding to the copy's wrapped inputs set points each copied record's
				// back-reference and composite at the copy.
				copy.getInputs().add(item.extDeepCopy(objectMap));
			}
		}
		// outputs
		Collection outputsValue = getOutputs();
		if (outputsValue != null) {
			Iterator it = outputsValue.iterator();
			while (it.hasNext()) {
				ExtObject item = (ExtObject)it.next();
				copy.getOutputs().add(item.extDeepCopy(objectMap));
			}
		}
		// behaviours
		Collection behavioursValue = getBehaviours();
		if (behavioursValue != null) {
			Iterator it = behavioursValue.iterator();
			while (it.hasNext()) {
				ExtObject item = (ExtObject)it.next();
				// Behaviours are copied through the same map, so a definition shared by several
				// records is copied once per map.
				copy.getBehaviours().add(item.extDeepCopy(objectMap));
			}
		}
		// request
		if (getRequest() != null)
			copy.setRequest((ServiceRequest)getRequest().extDeepCopy(objectMap));
		// response (optional)
		copy.setResponse(getResponse() == null ? null : (ServiceResponse)getResponse().extDeepCopy(objectMap));
		// Inherited Evidence features, held by the Evidence delegate.
		// Copying a party copies its evidence too, which may already have linked it to the copy.
		for (Iterator it = getSupporters().iterator(); it.hasNext();) {
			ExtObject supporter = ((ExtObject)it.next()).extDeepCopy(objectMap);
			if (!copy.getSupporters().contains(supporter)) copy.getSupporters().add(supporter);
		}
		// Events are added without a contains check, unlike supporters.
		for (Iterator it = getEvents().iterator(); it.hasNext();)
			copy.getEvents().add(((ExtObject)it.next()).extDeepCopy(objectMap));
		return copy;
	}

	public int extValueHash() {
		// Returns the stored hash field whenever it holds anything other than -1.
		if (this.hashCode != -1) {
			return this.hashCode;
		}
		// each step starts a fresh builder seeded with the previous builder's hash
		StringBuilder dump = new StringBuilder();
		// date
		StringBuilder dateDump = new StringBuilder();
		dateDump.append(dump.toString().hashCode());
		dump = dateDump;
		// duration
		StringBuilder durationDump = new StringBuilder();
		durationDump.append(dump.toString().hashCode());
		dump = durationDump;
		// operation
		StringBuilder operationDump = new StringBuilder();
		operationDump.append(dump.toString().hashCode());
		dump = operationDump;
		// inputs
		OCLCollection inputsComponents = (OCLCollection)getInputs();
		// Only inputs and outputs feed real values into the hash. The date, duration, operation,
		// behaviours, request and response steps only rehash the text carried so far.
		dump.append(inputsComponents.extHashValue());
		StringBuilder inputsDump = new StringBuilder();
		// The collection hash is appended to the previous step's decimal text and the result is
		// hashed. For example, text "123" plus an inputs hash of 45 gives "12345", whose hashCode
		// starts the next step.
		inputsDump.append(dump.toString().hashCode());
		dump = inputsDump;
		// outputs
		OCLCollection outputsComponents = (OCLCollection)getOutputs();
		dump.append(outputsComponents.extHashValue());
		StringBuilder outputsDump = new StringBuilder();
		outputsDump.append(dump.toString().hashCode());
		dump = outputsDump;
		// behaviours
		StringBuilder behavioursDump = new StringBuilder();
		behavioursDump.append(dump.toString().hashCode());
		dump = behavioursDump;
		// request
		StringBuilder requestDump = new StringBuilder();
		requestDump.append(dump.toString().hashCode());
		dump = requestDump;
		// response
		StringBuilder responseDump = new StringBuilder();
		responseDump.append(dump.toString().hashCode());
		dump = responseDump;
		// The final value is the hashCode of the last step's text.
		return dump.toString().hashCode();
	}


	public boolean extEquals(ExtObject extObject) {
		if (extObject == null) {
			return false;
		}
		// Any ServiceUsageRecord implementation may be compared, not only this class.
		if ((extObject instanceof ServiceUsageRecord) == false) {
			return false;
		}
		ServiceUsageRecord other = (ServiceUsageRecord)extObject;
		// Anything equal by equals is accepted at once without comparing contents.
		if (other.equals(this)) {
			return true;
		}
		boolean equal = true;
		// inputs
		OCLCollection inputsComponents = (OCLCollection)getInputs();
		OCLCollection otherInputsComponents = (OCLCollection)other.getInputs();
		// Returns false as soon as the inputs differ, so the outputs are compared only when the
		// inputs match.
		equal = equal & (inputsComponents.extEquals(otherInputsComponents));
		if (!equal) {
			return false;
		}
		// outputs
		OCLCollection outputsComponents = (OCLCollection)getOutputs();
		OCLCollection otherOutputsComponents = (OCLCollection)other.getOutputs();
		equal = equal & (outputsComponents.extEquals(otherOutputsComponents));
		if (!equal) {
			return false;
		}
		return true;
	}

	/**
	 * Invoke member of visitor matching this extent's type.
	 *
	 * @param visitor Instance of a SLAngVisitor
	 * @param argument Object passed to visitor.
	 * @exception Exception Thrown by visitor implementation.
	 * @return Result of type specific visit method.
	 */
	public Object extVisit(ExtVisitor visitor, Object argument) throws Exception {
		// Only a SLAngVisitor has a visit overload for this record type; any other visitor is
		// rejected.
		if (!(visitor instanceof SLAngVisitor)) {
			throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
		}
		// Passes this rather than DELEGATOR, so the visitor receives this object itself.
		return ((SLAngVisitor)visitor).visit(this, argument);
	}

	public String toString() {
		// The text is the fixed type path followed by the MOF id, for example
		// "::services::es::ServiceUsageRecord : " and then the id.
		return new StringBuffer().append("::services::es::ServiceUsageRecord : ").append(refMofId()).toString();
	}

	/**
	 * A class that cannot be found is reported as NoClassDefFoundError, with the original
	 * exception kept as its cause.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
		}
	}

	/**
	 * Filled on first use by the reflective setter lookup and shared by all instances.
	 */
	static Class objectClass;
}
