/*
 * Implements an electronic-service definition object in a reflective model. It keeps four sets of
 * its own: interfaces, clients, failure modes and usage modes. The inherited service features
 * (description, identifier, provider, client, SLA, events) are forwarded to a
 * ServiceDefinition_Impl delegate that the constructor creates through the ServiceDefinition class
 * proxy. The constructor binds each set and the serviceEvents operation to their metamodel
 * elements, then builds name-keyed reflective getter, setter and invoker tables for an object that
 * is not itself a delegate. Adds and removes on the sets fire property events, and the two owned
 * sets also attach or detach the child. Deletion, constraint checking, deep copy, value hashing
 * and equality walk these sets, and OCL from the metamodel is evaluated for invariants and
 * serviceEvents().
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
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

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
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.SLAngVisitor;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ServiceDefinition_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ServiceDefinition_Impl;
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceClientDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceInterfaceDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.FailureModeDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition;

public class ElectronicServiceDefinition_Impl extends ExtObjectImpl implements ElectronicServiceDefinition {

    /**
     * The cache set is shared through the chain of delegate creation, so each super-class proxy in
     * it yields at most one delegate for the outward object being built.
     */
    public ElectronicServiceDefinition_Impl(RefPackageImpl ePkg, RefObject metaClass, RefClassImpl proxy, RefObject delegate, java.util.Set cache) {
        super(ePkg, metaClass, proxy);
        // A non-null DELEGATOR means this instance serves as a super-class part of another object.
        // Owner back-references, OCL self and delegate creation then all use DELEGATOR rather than
        // this.
        this.DELEGATOR = delegate;
        RefPackage outerMostPackage = (RefPackage) refOutermostPackage();
        // The ServiceDefinition class proxy is found through the outermost package's "slang"
        // subpackage rather than held directly.
        RefPackage superPackage = ((RefPackage) outerMostPackage).refPackage("slang");
        ServiceDefinition_ClassImpl superClassProxy = (ServiceDefinition_ClassImpl) superPackage.refClass("ServiceDefinition");
        // If the proxy is already in the cache, no delegate is made and serviceDefinitionProxy
        // stays null. Every inherited getter and setter below then throws IllegalStateException.
        if (!cache.contains(superClassProxy)) {
            cache.add(superClassProxy);
            // The outward object (DELEGATOR, else this) is handed to createDelegate, so the
            // delegate is tied to the same outermost object as this one.
            this.serviceDefinitionProxy = (ServiceDefinition_Impl) superClassProxy.createDelegate((this.DELEGATOR == null) ? this : this.DELEGATOR, cache);
        }
        if (this.META_OBJECT != null) {
            MOFClass metaClassInstance = (MOFClass) this.META_OBJECT;
            Collection<Property> features = metaClassInstance.getOwnedAttribute();
            // The metamodel class must own exactly four attributes. They are bound purely by
            // iteration order, so the metamodel must list them as interfaces, clients,
            // failureModes, usageModes, or the wrong Property will back each set.
            if (features == null || features.size() != 4) {
                throw new RuntimeException("4 properties expected but not found in metamodel: ElectronicServiceDefinition");
            }
            Iterator<Property> iterator = features.iterator();
            this.interfacesMeta = (Property) iterator.next();
            this.clientsMeta = (Property) iterator.next();
            this.failureModesMeta = (Property) iterator.next();
            this.usageModesMeta = (Property) iterator.next();
        }
        if (this.META_OBJECT != null) {
            MOFClass metaClassInstance = (MOFClass) this.META_OBJECT;
            Collection<Operation> operations = metaClassInstance.getOwnedOperation();
            // At least one owned operation is required. Only the first is read and bound to
            // serviceEvents, and any further operations are ignored.
            if (operations == null || operations.size() == 0) {
                throw new RuntimeException("Operations expected but not found in metamodel: ElectronicServiceDefinition");
            }
            Iterator<Operation> iterator = operations.iterator();
            this.serviceEventsMeta = (Operation) iterator.next();
            if (this.serviceEventsMeta == null) {
                throw new RuntimeException("Operation not found in metamodel: serviceEvents() : ::services::Event[0, *] unique");
            }
        }
        // Each set gets its name and an OCL set type built from the bound Property's type, or null
        // when no metamodel is present. It also gets two numbers: 1 and -1 here and for clients, 0
        // and -1 for failure and usage modes.
        interfaces = new uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set("interfaces", (this.interfacesMeta == null) ? null : EMOFOCLUtilities.getCollectionType((Specification) this.interfacesMeta.refOutermostComposite(), CollectionKindEnum.SET, ((Property) this.interfacesMeta).getType()), 1, -1) {

            public boolean add(Object instance) {
                // Elements that are not ElectronicServiceInterfaceDefinition are rejected before
                // insertion. The added event fires only when the underlying add reports a change,
                // so adding a duplicate just returns false.
                if (!(instance instanceof ElectronicServiceInterfaceDefinition)) throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceInterfaceDefinition"); else if (super.add(instance)) {
                    if (ElectronicServiceDefinition_Impl.this.interfacesMeta != null) ElectronicServiceDefinition_Impl.this.firePropertyValueAdded(ElectronicServiceDefinition_Impl.this.interfacesMeta, instance);
                    return true;
                } else return false;
            }

            public boolean remove(Object instance) {
                // The removed event fires only when the element was removed and is no longer
                // present afterwards. Removing an absent element returns false with no event.
                if (super.remove(instance) && !this.contains(instance)) {
                    if (ElectronicServiceDefinition_Impl.this.interfacesMeta != null) ElectronicServiceDefinition_Impl.this.firePropertyValueRemoved(ElectronicServiceDefinition_Impl.this.interfacesMeta, instance);
                    return true;
                } else return false;
            }
        };
        // Clients follow the interfaces pattern. As with interfaces, adding sets no back-reference
        // or composite on the element, unlike the failure-mode and usage-mode sets.
        clients = new uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set("clients", (this.clientsMeta == null) ? null : EMOFOCLUtilities.getCollectionType((Specification) this.clientsMeta.refOutermostComposite(), CollectionKindEnum.SET, ((Property) this.clientsMeta).getType()), 1, -1) {

            public boolean add(Object instance) {
                if (!(instance instanceof ElectronicServiceClientDefinition)) throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceClientDefinition"); else if (super.add(instance)) {
                    if (ElectronicServiceDefinition_Impl.this.clientsMeta != null) ElectronicServiceDefinition_Impl.this.firePropertyValueAdded(ElectronicServiceDefinition_Impl.this.clientsMeta, instance);
                    return true;
                } else return false;
            }

            public boolean remove(Object instance) {
                if (super.remove(instance) && !this.contains(instance)) {
                    if (ElectronicServiceDefinition_Impl.this.clientsMeta != null) ElectronicServiceDefinition_Impl.this.firePropertyValueRemoved(ElectronicServiceDefinition_Impl.this.clientsMeta, instance);
                    return true;
                } else return false;
            }
        };
        failureModes = new uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set("failureModes", (this.failureModesMeta == null) ? null : EMOFOCLUtilities.getCollectionType((Specification) this.failureModesMeta.refOutermostComposite(), CollectionKindEnum.SET, ((Property) this.failureModesMeta).getType()), 0, -1) {

            public boolean add(Object instance) {
                // After a successful add, the failure mode's electronicService reference and its
                // immediate composite are both set to the outward object. This happens before the
                // event fires, so listeners see the element already attached.
                if (!(instance instanceof FailureModeDefinition)) throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.es.FailureModeDefinition"); else if (super.add(instance)) {
                    ((FailureModeDefinition) instance).setElectronicService((ElectronicServiceDefinition) ((ElectronicServiceDefinition_Impl.this.DELEGATOR == null) ? ElectronicServiceDefinition_Impl.this : ElectronicServiceDefinition_Impl.this.DELEGATOR));
                    ((ExtObjectImpl) instance).extSetImmediateComposite((ElectronicServiceDefinition_Impl.this.DELEGATOR == null) ? ElectronicServiceDefinition_Impl.this : ElectronicServiceDefinition_Impl.this.DELEGATOR);
                    if (ElectronicServiceDefinition_Impl.this.failureModesMeta != null) ElectronicServiceDefinition_Impl.this.firePropertyValueAdded(ElectronicServiceDefinition_Impl.this.failureModesMeta, instance);
                    return true;
                } else return false;
            }

            public boolean remove(Object instance) {
                // Detaching nulls both the back-reference and the composite. This runs only when
                // the element was actually removed, so removing a stranger leaves its links
                // untouched.
                if (super.remove(instance) && !this.contains(instance)) {
                    ((FailureModeDefinition) instance).setElectronicService((ElectronicServiceDefinition) null);
                    ((ExtObjectImpl) instance).extSetImmediateComposite((ExtObject) null);
                    if (ElectronicServiceDefinition_Impl.this.failureModesMeta != null) ElectronicServiceDefinition_Impl.this.firePropertyValueRemoved(ElectronicServiceDefinition_Impl.this.failureModesMeta, instance);
                    return true;
                } else return false;
            }
        };
        // Usage modes are owned the same way as failure modes: add attaches the element to the
        // outward object and remove detaches it.
        usageModes = new uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set("usageModes", (this.usageModesMeta == null) ? null : EMOFOCLUtilities.getCollectionType((Specification) this.usageModesMeta.refOutermostComposite(), CollectionKindEnum.SET, ((Property) this.usageModesMeta).getType()), 0, -1) {

            public boolean add(Object instance) {
                if (!(instance instanceof UsageModeDefinition)) throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition"); else if (super.add(instance)) {
                    ((UsageModeDefinition) instance).setElectronicService((ElectronicServiceDefinition) ((ElectronicServiceDefinition_Impl.this.DELEGATOR == null) ? ElectronicServiceDefinition_Impl.this : ElectronicServiceDefinition_Impl.this.DELEGATOR));
                    ((ExtObjectImpl) instance).extSetImmediateComposite((ElectronicServiceDefinition_Impl.this.DELEGATOR == null) ? ElectronicServiceDefinition_Impl.this : ElectronicServiceDefinition_Impl.this.DELEGATOR);
                    if (ElectronicServiceDefinition_Impl.this.usageModesMeta != null) ElectronicServiceDefinition_Impl.this.firePropertyValueAdded(ElectronicServiceDefinition_Impl.this.usageModesMeta, instance);
                    return true;
                } else return false;
            }

            public boolean remove(Object instance) {
                if (super.remove(instance) && !this.contains(instance)) {
                    ((UsageModeDefinition) instance).setElectronicService((ElectronicServiceDefinition) null);
                    ((ExtObjectImpl) instance).extSetImmediateComposite((ExtObject) null);
                    if (ElectronicServiceDefinition_Impl.this.usageModesMeta != null) ElectronicServiceDefinition_Impl.this.firePropertyValueRemoved(ElectronicServiceDefinition_Impl.this.usageModesMeta, instance);
                    return true;
                } else return false;
            }
        };
        // The reflective tables are built only for the outward object; a delegate instance leaves
        // them unset. This block calls getEvents(), which needs serviceDefinitionProxy, so it
        // throws IllegalStateException when the cache already held the ServiceDefinition proxy.
        if (this.DELEGATOR == null) {
            Method[] methods = this.getClass().getMethods();
            HashMap methodMap = new HashMap(((int) methods.length));
            // Methods are keyed by simple name, so for an overloaded name the later entry from
            // getMethods() replaces the earlier.
            for (int n = 0; n < methods.length; ++n) methodMap.put(methods[n].getName(), methods[n]);
            getters = new HashMap(10);
            setters = new HashMap(10);
            setterTargets = new HashMap(10);
            // Single-valued features map to their get and set methods, with this as the invocation
            // target.
            getters.put("description", (Method) methodMap.get("getDescription"));
            setters.put("description", (Method) methodMap.get("setDescription"));
            setterTargets.put("description", this);
            getters.put("identifier", (Method) methodMap.get("getIdentifier"));
            setters.put("identifier", (Method) methodMap.get("setIdentifier"));
            setterTargets.put("identifier", this);
            getters.put("events", methodMap.get("getEvents"));
            try {
                // Multi-valued features store the collection's own add(Object) method as their
                // setter, and setterTargets holds the collection itself. A reflective set of
                // events therefore appends to the delegate's events set. objectClass is loaded
                // lazily on first use and reused afterwards.
                setters.put("events", ((Object) this.getEvents()).getClass().getMethod("add", (ElectronicServiceDefinition_Impl.objectClass == null) ? (ElectronicServiceDefinition_Impl.objectClass = ElectronicServiceDefinition_Impl.loadClass("java.lang.Object")) : ElectronicServiceDefinition_Impl.objectClass));
                methodMap.get("setEvents");
            } catch (NoSuchMethodException nSME) {
                throw new RuntimeException(nSME);
            }
            setterTargets.put("events", this.getEvents());
            getters.put("sLA", (Method) methodMap.get("getSLA"));
            setters.put("sLA", (Method) methodMap.get("setSLA"));
            setterTargets.put("sLA", this);
            getters.put("client", (Method) methodMap.get("getClient"));
            setters.put("client", (Method) methodMap.get("setClient"));
            setterTargets.put("client", this);
            getters.put("provider", (Method) methodMap.get("getProvider"));
            setters.put("provider", (Method) methodMap.get("setProvider"));
            setterTargets.put("provider", this);
            // This depends on the usageModes set built above; getClass() on an unbuilt set would
            // throw NullPointerException. The stored add is the anonymous subclass's override, so
            // reflective adds keep the type check, back-reference and events.
            getters.put("usageModes", methodMap.get("getUsageModes"));
            try {
                setters.put("usageModes", ((Object) this.getUsageModes()).getClass().getMethod("add", (ElectronicServiceDefinition_Impl.objectClass == null) ? (ElectronicServiceDefinition_Impl.objectClass = ElectronicServiceDefinition_Impl.loadClass("java.lang.Object")) : ElectronicServiceDefinition_Impl.objectClass));
                methodMap.get("setUsageModes");
            } catch (NoSuchMethodException nSME) {
                throw new RuntimeException(nSME);
            }
            setterTargets.put("usageModes", this.getUsageModes());
            getters.put("failureModes", methodMap.get("getFailureModes"));
            try {
                setters.put("failureModes", ((Object) this.getFailureModes()).getClass().getMethod("add", (ElectronicServiceDefinition_Impl.objectClass == null) ? (ElectronicServiceDefinition_Impl.objectClass = ElectronicServiceDefinition_Impl.loadClass("java.lang.Object")) : ElectronicServiceDefinition_Impl.objectClass));
                methodMap.get("setFailureModes");
            } catch (NoSuchMethodException nSME) {
                throw new RuntimeException(nSME);
            }
            setterTargets.put("failureModes", this.getFailureModes());
            getters.put("clients", methodMap.get("getClients"));
            try {
                setters.put("clients", ((Object) this.getClients()).getClass().getMethod("add", (ElectronicServiceDefinition_Impl.objectClass == null) ? (ElectronicServiceDefinition_Impl.objectClass = ElectronicServiceDefinition_Impl.loadClass("java.lang.Object")) : ElectronicServiceDefinition_Impl.objectClass));
                methodMap.get("setClients");
            } catch (NoSuchMethodException nSME) {
                throw new RuntimeException(nSME);
            }
            setterTargets.put("clients", this.getClients());
            getters.put("interfaces", methodMap.get("getInterfaces"));
            try {
                setters.put("interfaces", ((Object) this.getInterfaces()).getClass().getMethod("add", (ElectronicServiceDefinition_Impl.objectClass == null) ? (ElectronicServiceDefinition_Impl.objectClass = ElectronicServiceDefinition_Impl.loadClass("java.lang.Object")) : ElectronicServiceDefinition_Impl.objectClass));
                methodMap.get("setInterfaces");
            } catch (NoSuchMethodException nSME) {
                throw new RuntimeException(nSME);
            }
            setterTargets.put("interfaces", this.getInterfaces());
            // Only serviceEvents is registered as an invocable operation.
            invokers = new HashMap(2);
            invokers.put("serviceEvents", (Method) methodMap.get("serviceEvents"));
            invokers.put("serviceEvents", (Method) methodMap.get("serviceEvents"));
        }
    }

    public void refDelete() {
        // Interfaces and clients are only unlinked, not deleted, since they are not composed under
        // this object.
        getInterfaces().clear();
        getClients().clear();
        Collection value = ((Collection) getFailureModes());
        if (value != null) {
            // The owned children are copied to an array first, so the loop does not iterate the
            // live set while each child's refDelete runs.
            RefObject[] values = (RefObject[]) ((RefObject[]) value.toArray((Object[]) new RefObject[value.size()]));
            for (int n = 0; n < values.length; ++n) values[n].refDelete();
        }
        value = ((Collection) getUsageModes());
        if (value != null) {
            RefObject[] values = (RefObject[]) ((RefObject[]) value.toArray((Object[]) new RefObject[value.size()]));
            for (int n = 0; n < values.length; ++n) values[n].refDelete();
        }
        // The ServiceDefinition delegate is deleted before this object's own inherited refDelete
        // runs.
        if (this.serviceDefinitionProxy != null) this.serviceDefinitionProxy.refDelete();
        super.refDelete();
    }

    public Collection refVerifyConstraints(boolean recursively) {
        ArrayList manyErrors = new ArrayList();
        if (this.serviceDefinitionProxy != null) {
            Collection errors = this.serviceDefinitionProxy.refVerifyConstraints(recursively);
            if (errors != null) manyErrors.addAll(errors);
        }
        // Interfaces and clients are always checked non-recursively. Failure and usage modes,
        // which this object owns, follow the caller's recursively flag.
        Collection errors = ((OCLCollection) getInterfaces()).refVerifyConstraints((RefObject) ((this.DELEGATOR != null) ? this.DELEGATOR : this), this.interfacesMeta, false);
        if (errors != null) manyErrors.addAll(errors);
        errors = ((OCLCollection) getClients()).refVerifyConstraints((RefObject) ((this.DELEGATOR != null) ? this.DELEGATOR : this), this.clientsMeta, false);
        if (errors != null) manyErrors.addAll(errors);
        errors = ((OCLCollection) getFailureModes()).refVerifyConstraints((RefObject) ((this.DELEGATOR != null) ? this.DELEGATOR : this), this.failureModesMeta, recursively);
        if (errors != null) manyErrors.addAll(errors);
        errors = ((OCLCollection) getUsageModes()).refVerifyConstraints((RefObject) ((this.DELEGATOR != null) ? this.DELEGATOR : this), this.usageModesMeta, recursively);
        if (errors != null) manyErrors.addAll(errors);
        // Each metamodel invariant is evaluated with the outward object as self, and every failure
        // is collected rather than stopping the loop.
        if (this.META_OBJECT != null) {
            MOFClass type = (MOFClass) this.META_OBJECT;
            Collection invariants = type.getInvariant();
            if (invariants != null) {
                OclExpression expression = null;
                Boolean evaluation = null;
                Iterator invariantsIterator = invariants.iterator();
                while (invariantsIterator.hasNext()) {
                    expression = (OclExpression) invariantsIterator.next();
                    EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();
                    try {
                        evaluation = (Boolean) interpreter.evaluate(expression, (this.DELEGATOR != null) ? this.DELEGATOR : this, this.getEMOFOCLInterpreterArgument());
                        // A null result means the invariant evaluated to OCL undefined, which is
                        // reported with its own message, distinct from a false result.
                        if (evaluation == null) {
                            manyErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + this.refMofId() + " of Java type '" + ((Object) ((this.DELEGATOR != null) ? this.DELEGATOR : this)).getClass().getCanonicalName() + "': " + expression.getName()));
                        } else if (!evaluation.booleanValue()) {
                            manyErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: " + this.refMofId() + " of Java type '" + ((Object) ((this.DELEGATOR != null) ? this.DELEGATOR : this)).getClass().getCanonicalName() + "': " + expression.getName()));
                        }
                    } catch (IllegalArgumentException iAE) {
                        manyErrors.add(iAE);
                    } catch (ClassCastException cCE) {
                        manyErrors.add(cCE);
                    } catch (Exception e) {
                        manyErrors.add(e);
                    }
                }
            }
        }
        // Returns null, not an empty collection, when no errors were found.
        return manyErrors.isEmpty() ? null : manyErrors;
    }

    public String getDescription() throws JmiException {
        // Each inherited feature forwards to the ServiceDefinition delegate. Without a delegate it
        // throws IllegalStateException rather than returning a default.
        if (this.serviceDefinitionProxy != null) return this.serviceDefinitionProxy.getDescription(); else throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    }

    public void setDescription(String description) throws JmiException {
        if (this.serviceDefinitionProxy != null) this.serviceDefinitionProxy.setDescription(description); else throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    }

    public PartyDefinition getProvider() throws JmiException {
        if (this.serviceDefinitionProxy != null) return this.serviceDefinitionProxy.getProvider(); else throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    }

    public void setProvider(PartyDefinition provider) throws JmiException {
        if (this.serviceDefinitionProxy != null) this.serviceDefinitionProxy.setProvider(provider); else throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    }

    public java.util.Set getEvents() throws JmiException {
        // Returns the delegate's own events set, so adding to the result changes the delegate
        // directly.
        if (this.serviceDefinitionProxy != null) return this.serviceDefinitionProxy.getEvents(); else throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    }

    public SLA getSLA() throws JmiException {
        if (this.serviceDefinitionProxy != null) return this.serviceDefinitionProxy.getSLA(); else throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    }

    public void setSLA(SLA sla) throws JmiException {
        if (this.serviceDefinitionProxy != null) this.serviceDefinitionProxy.setSLA(sla); else throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    }

    public PartyDefinition getClient() throws JmiException {
        if (this.serviceDefinitionProxy != null) return this.serviceDefinitionProxy.getClient(); else throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    }

    public void setClient(PartyDefinition client) throws JmiException {
        if (this.serviceDefinitionProxy != null) this.serviceDefinitionProxy.setClient(client); else throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    }

    public String getIdentifier() throws JmiException {
        if (this.serviceDefinitionProxy != null) return this.serviceDefinitionProxy.getIdentifier(); else throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    }

    public void setIdentifier(String identifier) throws JmiException {
        if (this.serviceDefinitionProxy != null) this.serviceDefinitionProxy.setIdentifier(identifier); else throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    }

    public java.util.Set getInterfaces() throws JmiException {
        // Returns the live set, not a copy, so callers adding through it get the type check and
        // events of the add override above.
        return interfaces;
    }

    public java.util.Set getClients() throws JmiException {
        return clients;
    }

    public java.util.Set getFailureModes() throws JmiException {
        // The returned set is the owning one: adding through it sets the child's back-reference
        // and composite.
        return failureModes;
    }

    public java.util.Set getUsageModes() throws JmiException {
        return usageModes;
    }

    /**
     * Evaluates the OCL body of serviceEvents() given in the metamodel.
     */
    public java.util.Set serviceEvents() {
        // Both the Operation and its result body must exist. The interpreter receives the whole
        // Operation, the outward object as self and an empty argument list, since serviceEvents
        // takes no parameters.
        if (this.serviceEventsMeta != null) {
            OclExpression body = this.serviceEventsMeta.getResult();
            if (body != null) {
                EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();
                List parameters = new ArrayList(((int) 0));
                try {
                    Object result = interpreter.evaluate(this.serviceEventsMeta, (this.DELEGATOR != null) ? this.DELEGATOR : this, parameters, this.getEMOFOCLInterpreterArgument());
                    // A non-Set result raises ClassCastException here, which the generic catch
                    // below wraps in a RuntimeException.
                    java.util.Set resultCollection = (java.util.Set) result;
                    return resultCollection;
                } catch (JmiException jMIE) {
                    // JMI exceptions pass through unwrapped, so callers can catch them by their
                    // own type.
                    throw jMIE;
                } catch (Exception e) {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of serviceEvents() : ::services::Event[0, *] unique: " + e.getMessage(), e);
                }
            }
        }
        // Reached when no metamodel operation was bound or it has no body.
        throw new UnsupportedOperationException("No implementation for: serviceEvents() : ::services::Event[0, *] unique");
    }

    public ExtObject extDeepCopy(Map map) {
        // The map is keyed by MOF id, so an object reached twice during one copy yields the same
        // copy.
        if (map.containsKey(this.refMofId())) return (ElectronicServiceDefinition_Impl) map.get(this.refMofId()); else {
            // The copy is created through the class proxy with no arguments. The inherited
            // features are copied after the own ones, through the copy's ServiceDefinition delegate.
            ElectronicServiceDefinition_Impl newObject = (ElectronicServiceDefinition_Impl) this.PROXY.refCreateInstance((List) null);
            // Registering the copy before copying any feature lets cyclic references back to this
            // object resolve to this copy instead of recursing forever.
            map.put(this.refMofId(), (RefObject) newObject);
            Collection value = getInterfaces();
            if (value != null) {
                Iterator iterator = value.iterator();
                ExtObject element;
                while (iterator.hasNext()) {
                    element = (ExtObject) iterator.next();
                    // Interfaces are deep-copied as well, not shared with the original, even
                    // though this object does not own them.
                    newObject.getInterfaces().add(element.extDeepCopy(map));
                }
            }
            value = getClients();
            if (value != null) {
                Iterator iterator = value.iterator();
                ExtObject element;
                while (iterator.hasNext()) {
                    element = (ExtObject) iterator.next();
                    newObject.getClients().add(element.extDeepCopy(map));
                }
            }
            value = getFailureModes();
            if (value != null) {
                Iterator iterator = value.iterator();
                ExtObject element;
                while (iterator.hasNext()) {
                    element = (ExtObject) iterator.next();
                    // Adding through the copy's set runs its add override, so each copied failure
                    // mode gets the new object as back-reference and composite.
                    newObject.getFailureModes().add(element.extDeepCopy(map));
                }
            }
            value = getUsageModes();
            if (value != null) {
                Iterator iterator = value.iterator();
                ExtObject element;
                while (iterator.hasNext()) {
                    element = (ExtObject) iterator.next();
                    newObject.getUsageModes().add(element.extDeepCopy(map));
                }
            }
            // Identifier and description are strings and are copied by reference. The copy's
            // setters forward to its own ServiceDefinition delegate.
            newObject.setIdentifier(getIdentifier());
            newObject.setDescription(getDescription());
            // Null single-valued references are skipped, leaving the copy's corresponding feature
            // unset.
            if (getProvider() != null) newObject.setProvider((PartyDefinition) getProvider().extDeepCopy(map));
            if (getClient() != null) newObject.setClient((PartyDefinition) getClient().extDeepCopy(map));
            if (getSLA() != null) newObject.setSLA((SLA) getSLA().extDeepCopy(map));
            // Copied events are appended to the new object's delegate events set, one deep copy
            // per element.
            for (Iterator iterator = getEvents().iterator(); iterator.hasNext();) newObject.getEvents().add(((ExtObject) iterator.next()).extDeepCopy(map));
            return newObject;
        }
    }

    public int extValueHash() {
        // A value of -1 in hashCode means no cached value, so the hash is computed. The text is
        // repeatedly replaced by the decimal hash of itself, and each owned collection's
        // extHashValue is appended between these rounds. Only failure and usage modes affect the
        // result; interfaces, clients and inherited features do not.
        if (this.hashCode != -1) return this.hashCode; else {
            StringBuilder dump = new StringBuilder();
            StringBuilder newDump = new StringBuilder();
            newDump.append(dump.toString().hashCode());
            dump = newDump;
            newDump = new StringBuilder();
            newDump.append(dump.toString().hashCode());
            dump = newDump;
            // The collections are appended in a fixed order, failure modes first, so swapping the
            // two steps would change every resulting value.
            OCLCollection components = (OCLCollection) getFailureModes();
            dump.append(components.extHashValue());
            newDump = new StringBuilder();
            newDump.append(dump.toString().hashCode());
            dump = newDump;
            components = (OCLCollection) getUsageModes();
            dump.append(components.extHashValue());
            newDump = new StringBuilder();
            newDump.append(dump.toString().hashCode());
            dump = newDump;
            return dump.toString().hashCode();
        }
    }

    public boolean extEquals(ExtObject otherObject) {
        // Only another ElectronicServiceDefinition can be equal; null and other types return false
        // at once.
        if (otherObject == null) return false; else if (!(otherObject instanceof ElectronicServiceDefinition)) return false; else {
            ElectronicServiceDefinition other = (ElectronicServiceDefinition) otherObject;
            // An object that equals this one is accepted without comparing its contents.
            if (other.equals(this)) return true; else {
                boolean equal = true;
                OCLCollection components = (OCLCollection) getFailureModes();
                OCLCollection otherComponents = (OCLCollection) other.getFailureModes();
                // Failure modes are compared first, and a mismatch returns false without comparing
                // usage modes. These are the same two sets that feed extValueHash.
                equal &= components.extEquals(otherComponents);
                if (!equal) return false;
                components = (OCLCollection) getUsageModes();
                otherComponents = (OCLCollection) other.getUsageModes();
                equal &= components.extEquals(otherComponents);
                if (!equal) return false;
                return true;
            }
        }
    }

    public Object extVisit(ExtVisitor visitor, Object arg) throws Exception {
        // Only an SLAngVisitor can visit; any other visitor type raises IllegalArgumentException,
        // and the visitor's result is returned unchanged.
        if (!(visitor instanceof SLAngVisitor)) throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor"); else return ((SLAngVisitor) visitor).visit(this, arg);
    }

    public String toString() {
        // The text is the metamodel path of the type followed by this object's MOF id.
        return "::slang::es::ElectronicServiceDefinition" + " : " + this.refMofId();
    }

    /**
     * Loads a class by name, turning a missing class into a NoClassDefFoundError.
     */
    static Class loadClass(String className) {
        try {
            // Class.forName with one argument loads through the class loader that defined this
            // class.
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // The checked exception becomes an Error with the original as its cause, so callers
            // need no throws clause.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    /**
     * Holds the ServiceDefinition delegate; it stays null when the cache already held that class
     * proxy.
     */
    private ServiceDefinition_Impl serviceDefinitionProxy;

    /**
     * Each Property field stays null without a metamodel. The matching set then gets no OCL type,
     * fires no events and verifies without metadata.
     */
    private Property interfacesMeta = null;

    private java.util.Set interfaces;

    private Property clientsMeta = null;

    private java.util.Set clients;

    private Property failureModesMeta = null;

    private java.util.Set failureModes;

    private Property usageModesMeta = null;

    private java.util.Set usageModes;

    /**
     * Null when no metamodel is present, in which case serviceEvents() throws
     * UnsupportedOperationException.
     */
    private Operation serviceEventsMeta = null;

    /**
     * The value -1 marks the cached value hash as not computed.
     */
    private int hashCode = -1;

    /**
     * Cached java.lang.Object class, used to look up the collections' add(Object) methods.
     */
    static Class objectClass;
}
