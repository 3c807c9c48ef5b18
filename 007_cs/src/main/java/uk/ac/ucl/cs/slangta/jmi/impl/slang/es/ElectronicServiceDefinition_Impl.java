/*
 * Implements an ElectronicServiceDefinition model element on a generic reflective object base. The
 * inherited service features (identifier, description, provider, client, SLA, events) are
 * forwarded to a ServiceDefinition delegate taken from the "slang" package. Four set-valued
 * features are held locally in type-checked sets that fire change notifications; the failure and
 * usage mode sets also keep each member's owner link. The constructor must finish first: it reads
 * property and operation metaobjects from the metaclass, builds the sets and, for an outermost
 * instance, fills the reflective getter, setter and invoker tables. Deletion, constraint checks,
 * deep copy, hashing and equality then walk the same sets, treating failure and usage modes as
 * contained and interfaces and clients as plain references.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

import uk.ac.ucl.cs.emofocl.jmi.EMOFOCLUtilities;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition;

public class ElectronicServiceDefinition_Impl extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl implements ElectronicServiceDefinition {
	
	/**
	*	Contains the proxy to the super classifier
	*
	*/
	private uk.ac.ucl.cs.slangta.jmi.impl.slang.ServiceDefinition_Impl superClassProxy;
	
	//
    // Property metaobjects
    //
	private uk.ac.ucl.cs.emofocl.jmi.emof.Property interfacesMeta = null;
	/**
	 * Set in the constructor from the metaclass's owned attributes in iteration order, and stay
	 * null when there is no metaobject, in which case the sets fire no property events.
	 */
	private uk.ac.ucl.cs.emofocl.jmi.emof.Property clientsMeta = null;
	private uk.ac.ucl.cs.emofocl.jmi.emof.Property failureModesMeta = null;
	private uk.ac.ucl.cs.emofocl.jmi.emof.Property usageModesMeta = null;
	
	//
    // Operations metaobjects
    //
	private uk.ac.ucl.cs.emofocl.jmi.emof.Operation serviceEventsMeta = null;
	
	public java.lang.String getDescription() throws javax.jmi.reflect.JmiException {
		return superClassProxy.getDescription();
	}
	
	public void setDescription(java.lang.String newValue) throws javax.jmi.reflect.JmiException {
		superClassProxy.setDescription(newValue);
	}
	
	public java.util.Set getEvents() throws javax.jmi.reflect.JmiException {
		return superClassProxy.getEvents();
	}
	
	public uk.ac.ucl.cs.slangta.jmi.slang.SLA getSLA() throws javax.jmi.reflect.JmiException {
		return superClassProxy.getSLA();
	}
	
	public void setSLA(uk.ac.ucl.cs.slangta.jmi.slang.SLA newValue) throws javax.jmi.reflect.JmiException {
		superClassProxy.setSLA(newValue);
	}
	
	public uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition getClient() throws javax.jmi.reflect.JmiException {
		return superClassProxy.getClient();
	}
	
	public void setClient(uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition newValue) throws javax.jmi.reflect.JmiException {
		superClassProxy.setClient(newValue);
	}
	
	public java.lang.String getIdentifier() throws javax.jmi.reflect.JmiException {
		return superClassProxy.getIdentifier();
	}
	
	public void setIdentifier(java.lang.String newValue) throws javax.jmi.reflect.JmiException {
		superClassProxy.setIdentifier(newValue);
	}
	
	public uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition getProvider() throws javax.jmi.reflect.JmiException {
		return superClassProxy.getProvider();
	}
	
	public void setProvider(uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition newValue) throws javax.jmi.reflect.JmiException {
		superClassProxy.setProvider(newValue);
	}
	
	/**
	 * Each set-valued field below is built once in the constructor and returned by its getter
	 * itself, so callers change the model by adding to or removing from the returned set.
	 */
	private uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set interfaces;
	
	public java.util.Set getInterfaces() throws javax.jmi.reflect.JmiException {
		return interfaces;
	}
	
	private uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set clients;
	
	public java.util.Set getClients() throws javax.jmi.reflect.JmiException {
		return clients;
	}
	
	private uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set failureModes;
	
	public java.util.Set getFailureModes() throws javax.jmi.reflect.JmiException {
		return failureModes;
	}
	
	private uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set usageModes;
	
	public java.util.Set getUsageModes() throws javax.jmi.reflect.JmiException {
		return usageModes;
	}
	
	/**
	 * Evaluates the OCL result expression of the operation metaobject with no arguments, using the
	 * delegator as self when there is one. A JmiException passes through unchanged and any other
	 * failure is wrapped in a RuntimeException; with no metaobject or no result expression the
	 * call throws UnsupportedOperationException.
	 */
	public java.util.Set serviceEvents() {
	    if (serviceEventsMeta != null) {
	        uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression resultExp = serviceEventsMeta.getResult();
	        if (resultExp != null) {
	            uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
	            List arguments = new ArrayList(0);
	            try {
	                Object result = interpreter.evaluate(serviceEventsMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
	                return (java.util.Set) result;
	            } catch (javax.jmi.reflect.JmiException jMIE) {
	                throw jMIE;
	            } catch (Exception e) {
	                throw new RuntimeException("Exception occurred interpreting OCL definition of serviceEvents() : ::services::Event[0, *] unique: " + e.getMessage(), e);
	            }
	        }
	    }
	    throw new UnsupportedOperationException("No implementation for: serviceEvents() : ::services::Event[0, *] unique");
	}
	
	//
    // Constructors
    //
	public ElectronicServiceDefinition_Impl(uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl immediatePackage, RefObject metaObject, uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl proxy, RefObject delegator) {
        // A non-null delegator marks this object as the inner part of another object; events,
        // owner links and self references then point at that delegator instead of this.
        super(immediatePackage, metaObject, proxy);
        this.DELEGATOR = delegator;
        
		// Delegate for the features inherited from ServiceDefinition
		RefPackage outermostPackage = refOutermostPackage();
		RefPackage slangPackage = outermostPackage.refPackage("slang");
		uk.ac.ucl.cs.slangta.jmi.impl.slang.ServiceDefinition_ClassImpl superProxy =
		(uk.ac.ucl.cs.slangta.jmi.impl.slang.ServiceDefinition_ClassImpl) slangPackage.refClass("ServiceDefinition");
		// The delegate is created with the outermost object as its owner, so inherited features
		// report the same object as this class does.
		superClassProxy = (uk.ac.ucl.cs.slangta.jmi.impl.slang.ServiceDefinition_Impl) superProxy.createDelegate((DELEGATOR == null) ? this : DELEGATOR);
		
		if (META_OBJECT != null) {
			uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass metaClass = (uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass) META_OBJECT;
			Collection properties = metaClass.getOwnedAttribute();
			// Exactly four owned attributes are required, and they are bound to the four fields by
			// position, so a metamodel with the attributes in another order binds them to the
			// wrong fields without an error.
			if (properties == null || properties.size() != 4) {
				throw new RuntimeException("4 properties expected but not found in metamodel: ElectronicServiceDefinition");
			}
			Iterator it = properties.iterator();
			interfacesMeta = (uk.ac.ucl.cs.emofocl.jmi.emof.Property) it.next();
			clientsMeta = (uk.ac.ucl.cs.emofocl.jmi.emof.Property) it.next();
			failureModesMeta = (uk.ac.ucl.cs.emofocl.jmi.emof.Property) it.next();
			usageModesMeta = (uk.ac.ucl.cs.emofocl.jmi.emof.Property) it.next();
		}
		
		if (META_OBJECT != null) {
			uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass metaClass = (uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass) META_OBJECT;
			Collection operations = metaClass.getOwnedOperation();
			// The metaclass must declare at least one operation; only the first is read and bound
			// to serviceEvents.
			if (operations == null || operations.size() == 0) {
				throw new RuntimeException("Operations expected but not found in metamodel: ElectronicServiceDefinition");
			}
			Iterator it = operations.iterator();
			serviceEventsMeta = (uk.ac.ucl.cs.emofocl.jmi.emof.Operation) it.next();
			if (serviceEventsMeta == null) throw new RuntimeException("Operation not found in metamodel: serviceEvents() : ::services::Event[0, *] unique");
		}
		
		// The metaobjects must be read before this point, since each set's collection type is
		// derived from its property's type within the outermost Specification; with no metaobject
		// the type is null.
		this.interfaces = new uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set("interfaces", interfacesMeta == null ? null : EMOFOCLUtilities.getCollectionType((uk.ac.ucl.cs.emofocl.jmi.extensions.Specification) interfacesMeta.refOutermostComposite(), uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionKindEnum.SET, interfacesMeta.getType()), 1, -1) {
			// Rejects members of the wrong interface with IllegalArgumentException before adding,
			// and fires an added event only when the element was not already present.
			public boolean add (Object o) {
				if (!(o instanceof uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceInterfaceDefinition)) {
					throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceInterfaceDefinition");
				}
				if (super.add(o)) {
					if (interfacesMeta != null) {
						firePropertyValueAdded(interfacesMeta, o);
					}
					return true;
				} else {
					return false;
				}
			}
			public boolean remove(Object o) {
				// The removed event fires only if the element is gone after the removal, so no
				// event is sent when nothing was removed.
				if (super.remove(o) && !this.contains(o)) {
					if (interfacesMeta != null) {
						firePropertyValueRemoved(interfacesMeta, o);
					}
					return true;
				} else {
					return false;
				}
			}
		};
		this.clients = new uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set("clients", clientsMeta == null ? null : EMOFOCLUtilities.getCollectionType((uk.ac.ucl.cs.emofocl.jmi.extensions.Specification) clientsMeta.refOutermostComposite(), uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionKindEnum.SET, clientsMeta.getType()), 1, -1) {
			public boolean add (Object o) {
				if (!(o instanceof uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceClientDefinition)) {
					throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceClientDefinition");
				}
				if (super.add(o)) {
					if (clientsMeta != null) {
						firePropertyValueAdded(clientsMeta, o);
					}
					return true;
				} else {
					return false;
				}
			}
			public boolean remove(Object o) {
				if (super.remove(o) && !this.contains(o)) {
					if (clientsMeta != null) {
						firePropertyValueRemoved(clientsMeta, o);
					}
					return true;
				} else {
					return false;
				}
			}
		};
		this.failureModes = new uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set("failureModes", failureModesMeta == null ? null : EMOFOCLUtilities.getCollectionType((uk.ac.ucl.cs.emofocl.jmi.extensions.Specification) failureModesMeta.refOutermostComposite(), uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionKindEnum.SET, failureModesMeta.getType()), 0, -1) {
			public boolean add (Object o) {
				if (!(o instanceof uk.ac.ucl.cs.slangta.jmi.slang.es.FailureModeDefinition)) {
					throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.es.FailureModeDefinition");
				}
				// For a newly added failure mode, points its electronic service back at the
				// outermost owner and makes that owner its immediate composite, so the child
				// always names the same container whether or not this object is a delegate.
				if (super.add(o)) {
					((uk.ac.ucl.cs.slangta.jmi.slang.es.FailureModeDefinition) o).setElectronicService(
						DELEGATOR == null ? ElectronicServiceDefinition_Impl.this : (ElectronicServiceDefinition) DELEGATOR);
					((uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl) o).extSetImmediateComposite(
						DELEGATOR == null ? ElectronicServiceDefinition_Impl.this : DELEGATOR);
					if (failureModesMeta != null) {
						firePropertyValueAdded(failureModesMeta, o);
					}
					return true;
				} else {
					return false;
				}
			}
			public boolean remove(Object o) {
				// Removal undoes both owner links before the event, leaving the detached child
				// with no container.
				if (super.remove(o) && !this.contains(o)) {
					((uk.ac.ucl.cs.slangta.jmi.slang.es.FailureModeDefinition) o).setElectronicService(null);
					((uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl) o).extSetImmediateComposite(null);
					if (failureModesMeta != null) {
						firePropertyValueRemoved(failureModesMeta, o);
					}
					return true;
				} else {
					return false;
				}
			}
		};
		this.usageModes = new uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set("usageModes", usageModesMeta == null ? null : EMOFOCLUtilities.getCollectionType((uk.ac.ucl.cs.emofocl.jmi.extensions.Specification) usageModesMeta.refOutermostComposite(), uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionKindEnum.SET, usageModesMeta.getType()), 0, -1) {
			public boolean add (Object o) {
				if (!(o instanceof uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition)) {
					throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition");
				}
				if (super.add(o)) {
					((uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition) o).setElectronicService(
						DELEGATOR == null ? ElectronicServiceDefinition_Impl.this : (ElectronicServiceDefinition) DELEGATOR);
					((uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl) o).extSetImmediateComposite(
						DELEGATOR == null ? ElectronicServiceDefinition_Impl.this : DELEGATOR);
					if (usageModesMeta != null) {
						firePropertyValueAdded(usageModesMeta, o);
					}
					return true;
				} else {
					return false;
				}
			}
			public boolean remove(Object o) {
				if (super.remove(o) && !this.contains(o)) {
					((uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition) o).setElectronicService(null);
					((uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl) o).extSetImmediateComposite(null);
					if (usageModesMeta != null) {
						firePropertyValueRemoved(usageModesMeta, o);
					}
					return true;
				} else {
					return false;
				}
			}
		};
		// Array create: getters, setters --- only if this is the outermost instance
		if (DELEGATOR == null) {
			// Methods are indexed by name only, so for overloaded names the last method returned
			// by getMethods wins.
			Method[] methods = this.getClass().getMethods();
			HashMap methodMap = new HashMap(methods.length);
			for (int n = 0; n < methods.length; n++) {
				methodMap.put(methods[n].getName(), methods[n]);
			}
			getters = new HashMap(10);
			setters = new HashMap(10);
			setterTargets = new HashMap(10);
			
			// For set-valued properties the "setter" is the set's own add(Object) method and its
			// target is the set, so a reflective set on such a property adds one element instead
			// of replacing the collection.
			getters.put("interfaces", methodMap.get("getInterfaces"));
			try {
				setters.put("interfaces",
					getInterfaces().getClass().getMethod("add",
						new Class[]{ javaLangObjectClass == null ? javaLangObjectClass = classForName("java.lang.Object") : javaLangObjectClass }));
				methodMap.get("setInterfaces");
			} catch (NoSuchMethodException nSME) {
				throw new RuntimeException(nSME);
			}
			setterTargets.put("interfaces", getInterfaces());
			getters.put("clients", methodMap.get("getClients"));
			try {
				setters.put("clients",
					getClients().getClass().getMethod("add",
						new Class[]{ javaLangObjectClass == null ? javaLangObjectClass = classForName("java.lang.Object") : javaLangObjectClass }));
				methodMap.get("setClients");
			} catch (NoSuchMethodException nSME) {
				throw new RuntimeException(nSME);
			}
			setterTargets.put("clients", getClients());
			getters.put("failureModes", methodMap.get("getFailureModes"));
			try {
				setters.put("failureModes",
					getFailureModes().getClass().getMethod("add",
						new Class[]{ javaLangObjectClass == null ? javaLangObjectClass = classForName("java.lang.Object") : javaLangObjectClass }));
				methodMap.get("setFailureModes");
			} catch (NoSuchMethodException nSME) {
				throw new RuntimeException(nSME);
			}
			setterTargets.put("failureModes", getFailureModes());
			getters.put("usageModes", methodMap.get("getUsageModes"));
			try {
				setters.put("usageModes",
					getUsageModes().getClass().getMethod("add",
						new Class[]{ javaLangObjectClass == null ? javaLangObjectClass = classForName("java.lang.Object") : javaLangObjectClass }));
				methodMap.get("setUsageModes");
			} catch (NoSuchMethodException nSME) {
				throw new RuntimeException(nSME);
			}
			setterTargets.put("usageModes", getUsageModes());
			// Single-valued properties use the setX method found by name, with this object as
			// target.
			getters.put("provider", methodMap.get("getProvider"));
			setters.put("provider", methodMap.get("setProvider"));
			setterTargets.put("provider", this);
			getters.put("client", methodMap.get("getClient"));
			setters.put("client", methodMap.get("setClient"));
			setterTargets.put("client", this);
			getters.put("sLA", methodMap.get("getSLA"));
			setters.put("sLA", methodMap.get("setSLA"));
			setterTargets.put("sLA", this);
			getters.put("events", methodMap.get("getEvents"));
			try {
				setters.put("events",
					getEvents().getClass().getMethod("add",
						new Class[]{ javaLangObjectClass == null ? javaLangObjectClass = classForName("java.lang.Object") : javaLangObjectClass }));
				methodMap.get("setEvents");
			} catch (NoSuchMethodException nSME) {
				throw new RuntimeException(nSME);
			}
			setterTargets.put("events", getEvents());
			getters.put("identifier", methodMap.get("getIdentifier"));
			setters.put("identifier", methodMap.get("setIdentifier"));
			setterTargets.put("identifier", this);
			getters.put("description", methodMap.get("getDescription"));
			setters.put("description", methodMap.get("setDescription"));
			setterTargets.put("description", this);
			// Operations are looked up by name in the invokers table for reflective calls.
			invokers = new HashMap(2);
			invokers.put("serviceEvents", methodMap.get("serviceEvents"));
			invokers.put("serviceEvents", methodMap.get("serviceEvents"));
		}
	}
	

	//
    // Overridden methods
    //
    
    public void refDelete() {
		Collection coll;
		Object[] values;
		RefObject value;
		
		// Deallocate associations
		interfaces.clear();
		clients.clear();
		
		// Delete the contained objects
		coll = getFailureModes();
		if (coll != null) {
			// Contained children are copied into an array before deletion so the loop is not
			// disturbed if a child's deletion changes the set it came from.
			values = coll.toArray(new RefObject[coll.size()]);
			for (int n = 0; n < values.length; n++) {
				value = (RefObject) values[n];
				// Delete the object in the collection
				value.refDelete();
			}
		}
		coll = getUsageModes();
		if (coll != null) {
			values = coll.toArray(new RefObject[coll.size()]);
			for (int n = 0; n < values.length; n++) {
				value = (RefObject) values[n];
				// Delete the object in the collection
				value.refDelete();
			}
		}
		// The inherited part is deleted before this object's own base state, after all children
		// are gone.
		superClassProxy.refDelete();
		super.refDelete();
	}

	/**
	 * Gathers errors from the inherited part, then from each set, then from the class invariants,
	 * and returns them together, or null when there are none.
	 */
	public Collection refVerifyConstraints(boolean deepVerify) {
		ArrayList allErrors = new ArrayList();
		Collection errors;
		
		errors = superClassProxy.refVerifyConstraints(deepVerify);
		if (errors != null) {
			allErrors.addAll(errors);
		}
		// Reference sets are checked without descending into their members, while contained sets
		// pass deepVerify on so contained children are checked too.
		errors = ((uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection) getInterfaces()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this, interfacesMeta, false);
		if (errors != null) {
			allErrors.addAll(errors);
		}
		errors = ((uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection) getClients()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this, clientsMeta, false);
		if (errors != null) {
			allErrors.addAll(errors);
		}
		errors = ((uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection) getFailureModes()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this, failureModesMeta, deepVerify);
		if (errors != null) {
			allErrors.addAll(errors);
		}
		errors = ((uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection) getUsageModes()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this, usageModesMeta, deepVerify);
		if (errors != null) {
			allErrors.addAll(errors);
		}
		if (META_OBJECT != null) {
			uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass type = (uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass) META_OBJECT;
			Collection invariants = type.getInvariant();
			if (invariants != null) {
				Iterator it = invariants.iterator();
				while (it.hasNext()) {
					uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression invariant = (uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression) it.next();
					uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
					try {
						// Each invariant is evaluated with the outermost object as self; a null
						// result (OCL undefined) and false each add a
						// ConstraintViolationException, and any exception thrown during evaluation
						// is stored as an error instead of being thrown.
						Boolean result = (Boolean) interpreter.evaluate(invariant, DELEGATOR != null ? DELEGATOR : this, getEMOFOCLInterpreterArgument());
						if (result == null) {
							allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
						} else if (result == false) {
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
		return allErrors.isEmpty() ? null : allErrors;
	}

	//
    // Additional methods
    //
    public uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject extDeepCopy(Map objectMap) {
		// The map is keyed by MOF id, so an object reached twice, or through a cycle, maps to one
		// copy; registering the copy before filling it stops recursion from looping.
		if (objectMap.containsKey(refMofId())) {
			return (ElectronicServiceDefinition_Impl) objectMap.get(refMofId());
		} else {
			// The copy is created through the class proxy without a delegator, so it is an
			// outermost object with its own tables.
			ElectronicServiceDefinition_Impl copy = (ElectronicServiceDefinition_Impl) PROXY.refCreateInstance(null);
			objectMap.put(refMofId(), copy);
			
			Collection coll;
			Iterator iterator;
			Object value;
			
			coll = getInterfaces();
			if (coll != null) {
				iterator = coll.iterator();
				while (iterator.hasNext()) {
					value = iterator.next();
					// Copy object and add to copy
					uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject element = (uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject) value;
					// Reference members are deep-copied as well rather than shared, unless the map
					// already holds a copy for them.
					copy.getInterfaces().add(element.extDeepCopy(objectMap));
				}
			}
			coll = getClients();
			if (coll != null) {
				iterator = coll.iterator();
				while (iterator.hasNext()) {
					value = iterator.next();
					// Copy object and add to copy
					uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject element = (uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject) value;
					copy.getClients().add(element.extDeepCopy(objectMap));
				}
			}
			coll = getFailureModes();
			if (coll != null) {
				iterator = coll.iterator();
				while (iterator.hasNext()) {
					value = iterator.next();
					// Copy object and add to copy
					uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject element = (uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject) value;
					// Adding through the copy's set goes through its add override, so each copied
					// child gets the copy as owner and composite.
					copy.getFailureModes().add(element.extDeepCopy(objectMap));
				}
			}
			coll = getUsageModes();
			if (coll != null) {
				iterator = coll.iterator();
				while (iterator.hasNext()) {
					value = iterator.next();
					// Copy object and add to copy
					uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject element = (uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject) value;
					copy.getUsageModes().add(element.extDeepCopy(objectMap));
				}
			}
			return copy;
		}
	}
	
	private int hashCode = -1;
	public int extValueHash() {
		
	    if (hashCode != -1) return hashCode;
	    
		// Builds the hash by repeatedly turning the string so far into its String hashCode and
		// appending the next part, so each step folds all earlier parts into one number.
		StringBuilder dump = new StringBuilder();
		dump = new StringBuilder().append(dump.toString().hashCode());
		dump = new StringBuilder().append(dump.toString().hashCode());
		uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection coll;
		
		// Containment references
		coll = (uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection) getFailureModes();
		dump.append(coll.extHashValue());
		dump = new StringBuilder().append(dump.toString().hashCode());
		coll = (uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection) getUsageModes();
		dump.append(coll.extHashValue());
		dump = new StringBuilder().append(dump.toString().hashCode());
		return dump.toString().hashCode();
	}
	
	/**
	 * Two objects count as equal when equals says so, or else when their failure mode sets and
	 * usage mode sets are equal by extEquals; references and inherited features are not compared,
	 * matching extValueHash.
	 */
	public boolean extEquals(uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject extObject) {
	    
	    // Anything that is not an ElectronicServiceDefinition, including null, is never equal.
	    if (!(extObject instanceof  uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition)) return false;
	    
		ElectronicServiceDefinition other = (ElectronicServiceDefinition) extObject;
		if (other.equals(this)) return true;
		boolean equal = true;
		uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection coll1;
		uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection coll2;
		
		// Containment references
		coll1 = (uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection) getFailureModes();
		coll2 = (uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection) other.getFailureModes();
		equal &= coll1.extEquals(coll2);
		if (!equal) return false;
		coll1 = (uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection) getUsageModes();
		coll2 = (uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection) other.getUsageModes();
		equal &= coll1.extEquals(coll2);
		if (!equal) return false;
		return true;
	}

	/**
	 * Dispatches to the visitor's visit overload for this type; a visitor of another kind gets
	 * IllegalArgumentException.
	 */
	public Object extVisit(uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor visitor, Object argument) throws Exception {
		if (!(visitor instanceof uk.ac.ucl.cs.slangta.jmi.SLAngVisitor)) {
			throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
		}
		return ((uk.ac.ucl.cs.slangta.jmi.SLAngVisitor) visitor).visit(this, argument);
	}
	
	public String toString() {
	    // Shows the metamodel path of the type and the MOF id, so distinct objects print
	    // differently.
	    return "::slang::es::ElectronicServiceDefinition : " + refMofId();
	}
	
	static Class javaLangObjectClass;
	/**
	 * Loads a class by name and turns a ClassNotFoundException into a NoClassDefFoundError, which
	 * rethrow then throws without wrapping.
	 */
	static Class classForName(String name) {
		try {
			try {
				return Class.forName(name);
			} catch (java.lang.ClassNotFoundException e) {
				throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
			}
		} catch(java.lang.Throwable x){throw rethrow(x);}
	}
	/**
	 * Throws the given throwable as is; the unchecked cast to the type parameter is erased, so
	 * checked exceptions pass without being declared.
	 */
	@SuppressWarnings("unchecked")
	private static <T extends java.lang.Throwable> RuntimeException rethrow(java.lang.Throwable x) throws T {throw (T)x;}

}
