/*
 * Implements a JMI model object for an electronic-service client definition that inherits two
 * metamodel classes by delegation. At construction it creates a Definition delegate and an
 * AuxiliaryClause delegate through their class proxies, passing the outermost object so that
 * inherited features act for the right owner. Inherited attributes (identifier, description, SLA)
 * are forwarded to those delegates. The two own references, owner and electronicServiceClient, are
 * stored here and fire property-change events using Property metadata read from the metaclass. The
 * electronicServiceClient reference is kept two-way by updating the client's definitions
 * collection, and verification, deletion and deep copying each combine the delegates' work with
 * this object's own fields.
 */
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
import uk.ac.ucl.cs.slangta.jmi.impl.slang.AuxiliaryClause_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.AuxiliaryClause_Impl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.Definition_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.Definition_Impl;
import uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceClient;
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceClientDefinition;

public class ElectronicServiceClientDefinition_Impl extends ExtObjectImpl
        implements ElectronicServiceClientDefinition {

    //Class Proxy
    private Definition_Impl definitionDelegate;
    //Class Proxy
    private AuxiliaryClause_Impl auxiliaryClauseDelegate;

    /**
     * The superClasses set is shared along the whole delegate chain, so a superclass proxy already
     * present gets no delegate here and its field stays null; a non-null delegator means this
     * object is itself a delegate for another object.
     */
    public ElectronicServiceClientDefinition_Impl(RefPackageImpl immediatePackage, RefObject metaObject,
                                                  RefClassImpl proxy, RefObject delegator, Set superClasses) {
        super(immediatePackage, metaObject, proxy);

        // DELEGATOR must be set before the delegates are built, because createDelegate receives
        // it, or this object when it is null, as the object the delegates act for.
        DELEGATOR = delegator;

        { //Superclass Definition
            RefPackage outermostPackage = this.refOutermostPackage();
            RefPackage slangPackage = (RefPackage) outermostPackage.refPackage("slang");
            Definition_ClassImpl definitionProxy = (Definition_ClassImpl) slangPackage.refClass("Definition");

            // The proxy is added to the set before createDelegate runs, so the delegate's own
            // constructor, which receives the same set, sees this superclass as already taken and
            // does not create it again.
            if (!superClasses.contains(definitionProxy)) {
                superClasses.add(definitionProxy);
                definitionDelegate = (Definition_Impl) definitionProxy.createDelegate(DELEGATOR == null ? this : DELEGATOR, superClasses);
            }
        }

        { //Superclass AuxiliaryClause
            RefPackage outermostPackage = this.refOutermostPackage();
            RefPackage slangPackage = (RefPackage) outermostPackage.refPackage("slang");
            AuxiliaryClause_ClassImpl auxiliaryClauseProxy = (AuxiliaryClause_ClassImpl) slangPackage.refClass("AuxiliaryClause");

            if (!superClasses.contains(auxiliaryClauseProxy)) {
                superClasses.add(auxiliaryClauseProxy);
                auxiliaryClauseDelegate = (AuxiliaryClause_Impl) auxiliaryClauseProxy.createDelegate(DELEGATOR == null ? this : DELEGATOR, superClasses);
            }
        }


        // With no meta object, ownerMeta and electronicServiceClientMeta stay null, so the setters
        // fire no change events and WrongSizeException gets null metadata.
        if (META_OBJECT != null) {
            //Pull property metadata from meta object
            MOFClass metaClass = (MOFClass) META_OBJECT;
            Collection properties = metaClass.getOwnedAttribute();
            // The attributes are taken in iteration order, the first as owner and the second as
            // electronicServiceClient; any count other than two aborts construction.
            if (properties != null && properties.size() == 2) {
                Iterator it = properties.iterator();
                ownerMeta = (Property) it.next();
                electronicServiceClientMeta = (Property) it.next();
            } else {
                throw new RuntimeException("2 properties expected but not found in metamodel: ElectronicServiceClientDefinition");
            }
        }

        // Only the outermost object builds the reflective maps; a delegate leaves them unset. Each
        // map is keyed by feature name, and its methods are looked up by method name, so when two
        // public methods share a name the one later in getMethods order wins the slot.
        if (DELEGATOR == null) {
            Method[] methods = this.getClass().getMethods();
            HashMap methodMap = new HashMap(methods.length);
            for (int n = 0; n < methods.length; n++) {
                methodMap.put(methods[n].getName(), methods[n]);
            }

            // Five features are registered: three inherited ones (sLA, description, identifier)
            // and two own ones, all targeting this object, whose accessors forward the inherited
            // ones to the delegates.
            getters = new HashMap(5);
            setters = new HashMap(5);
            setterTargets = new HashMap(5);

            getters.put("sLA", methodMap.get("getSLA"));
            setters.put("sLA", methodMap.get("setSLA"));
            setterTargets.put("sLA", this);

            getters.put("description", methodMap.get("getDescription"));
            setters.put("description", methodMap.get("setDescription"));
            setterTargets.put("description", this);

            getters.put("identifier", methodMap.get("getIdentifier"));
            setters.put("identifier", methodMap.get("setIdentifier"));
            setterTargets.put("identifier", this);

            getters.put("electronicServiceClient", methodMap.get("getElectronicServiceClient"));
            setters.put("electronicServiceClient", methodMap.get("setElectronicServiceClient"));
            setterTargets.put("electronicServiceClient", this);

            getters.put("owner", methodMap.get("getOwner"));
            setters.put("owner", methodMap.get("setOwner"));
            setterTargets.put("owner", this);
        }
    }

    /**
     * The own references are cleared first, so the client's definitions collection drops this
     * object and change events fire. Then the delegates' state is deleted, and finally the base
     * object's.
     */
    @Override
    public void refDelete() {

        //Outgoing reference
        setOwner(null);
        //Outgoing reference
        setElectronicServiceClient(null);

        if (definitionDelegate != null) {
            definitionDelegate.refDelete();
        }
        if (auxiliaryClauseDelegate != null) {
            auxiliaryClauseDelegate.refDelete();
        }

        super.refDelete();
    }

    /**
     * Errors come from both delegates, then the two mandatory references, then each OCL invariant
     * of the metaclass. Null is returned instead of an empty list when nothing is found. Example:
     * with owner missing and one invariant false, the list holds one WrongSizeException and one
     * ConstraintViolationException.
     */
    public Collection refVerifyConstraints(boolean deepVerify) {
        ArrayList allErrors = new ArrayList();
        if (definitionDelegate != null) {

            Collection errors = definitionDelegate.refVerifyConstraints(deepVerify);
            if (errors != null) {
                allErrors.addAll(errors);
            }

        }
        if (auxiliaryClauseDelegate != null) {

            Collection errors = auxiliaryClauseDelegate.refVerifyConstraints(deepVerify);
            if (errors != null) {
                allErrors.addAll(errors);
            }

        }

        //Mandatory property 'owner'
        if (getOwner() == null) {
            allErrors.add(new WrongSizeException(ownerMeta, "Missing mandatory property 'owner' on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
        }

        //Mandatory property 'electronicServiceClient'
        if (getElectronicServiceClient() == null) {
            allErrors.add(new WrongSizeException(electronicServiceClientMeta, "Missing mandatory property 'electronicServiceClient' on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
        }
        if (META_OBJECT != null) {
            MOFClass type = (MOFClass) META_OBJECT;

            Collection invariants = type.getInvariant();
            if (invariants != null) {
                Iterator it = invariants.iterator();
                while (it.hasNext()) {
                    OclExpression invariant = (OclExpression) it.next();

                    //Verify invariant
                    EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                    try {
                        // Invariants are evaluated against the outermost object, so OCL navigation
                        // sees every inherited feature; a non-Boolean result raises
                        // ClassCastException, which is recorded below instead of thrown.
                        Boolean result = (Boolean) interpreter.evaluate(invariant, (DELEGATOR != null ? DELEGATOR : this), getEMOFOCLInterpreterArgument());
                        // A null result stands for OCL undefined and is reported apart from a
                        // plain false.
                        if (result == null) {
                            allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
                        } else if (!result) {
                            allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
                        }
                    } catch (IllegalArgumentException iAE) {
                        // Evaluation failures are collected like violations, so the loop goes on
                        // to the remaining invariants.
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

    //Attribute: 'description' from Class Definition
    //Superclass Definition
    public String getDescription() throws JmiException {
        // A null delegate means the Definition part was created for another object in the chain
        // through the shared superClasses set, so the call must go through that object; every
        // forwarding accessor below follows this rule.
        if (definitionDelegate != null) {
            return definitionDelegate.getDescription();
        }
        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    }

    public void setDescription(String description) throws JmiException {
        if (definitionDelegate != null) {
            definitionDelegate.setDescription(description);
            return;
        }
        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    }

    //Attribute: 'identifier' from Class Definition
    //Superclass Definition
    public String getIdentifier() throws JmiException {
        if (definitionDelegate != null) {
            return definitionDelegate.getIdentifier();
        }
        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    }

    public void setIdentifier(String identifier) throws JmiException {
        if (definitionDelegate != null) {
            definitionDelegate.setIdentifier(identifier);
            return;
        }
        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    }

    //Attribute: 'sLA'
    //Superclass AuxiliaryClause
    public SLA getSLA() throws JmiException {
        // The SLA is held by the AuxiliaryClause delegate, not by this object.
        if (auxiliaryClauseDelegate != null) {
            return auxiliaryClauseDelegate.getSLA();
        }
        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    }

    public void setSLA(SLA sLA) throws JmiException {
        if (auxiliaryClauseDelegate != null) {
            auxiliaryClauseDelegate.setSLA(sLA);

            return;
        }
        throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    }

    //Property 'owner'
    private Property ownerMeta = null;
    /**
     * A one-way reference: unlike electronicServiceClient, setting it does not touch the
     * PartyDefinition's side.
     */
    private PartyDefinition owner;

    public PartyDefinition getOwner() throws JmiException {
        return owner;
    }

    public void setOwner(PartyDefinition newValue) throws JmiException {
        // Example: with owner null and newValue null there is no change. With owner A and newValue
        // equal to A, the field is still overwritten but no event fires.
        boolean change = (owner == null && newValue != null) || (owner != null && !owner.equals(newValue));
        Object oldValue = owner;
        this.owner = newValue;
        // Events fire only when the metadata was loaded in the constructor.
        if (change && ownerMeta != null) {
            firePropertyValueChanged(ownerMeta, newValue, oldValue);
        }
    }

    //Property 'electronicServiceClient'
    private Property electronicServiceClientMeta = null;
    private ElectronicServiceClient electronicServiceClient;

    public ElectronicServiceClient getElectronicServiceClient() throws JmiException {
        return electronicServiceClient;
    }

    /**
     * Keeps both ends in step: the old client loses this object from its definitions and the new
     * client gains it. The outermost object, not a delegate, is what is stored in those
     * collections.
     */
    public void setElectronicServiceClient(ElectronicServiceClient newValue) throws JmiException {
        Object oldValue = electronicServiceClient;
        if (newValue == null) {
            if (electronicServiceClient != null) {
                ElectronicServiceClient other = electronicServiceClient;
                // Because the field is cleared first, any re-entry into this setter with null
                // finds nothing left to remove.
                electronicServiceClient = null;

                other.getDefinitions().remove((DELEGATOR == null ? this : (ElectronicServiceClientDefinition) DELEGATOR));

                if (electronicServiceClientMeta != null) {
                    firePropertyValueChanged(electronicServiceClientMeta, newValue, oldValue);
                }
            }
        } else {
            // Setting the same client again does nothing and fires no event.
            if (!newValue.equals(electronicServiceClient)) {
                ElectronicServiceClient other = electronicServiceClient;
                if (other != null) {
                    other.getDefinitions().remove((DELEGATOR == null ? this : (ElectronicServiceClientDefinition) DELEGATOR));
                }
                electronicServiceClient = newValue;

                // The contains check avoids a duplicate entry when the client side has already
                // added this object.
                if (!electronicServiceClient.getDefinitions().contains((DELEGATOR == null ? this : (ElectronicServiceClientDefinition) DELEGATOR))) {
                    electronicServiceClient.getDefinitions().add((DELEGATOR == null ? this : (ElectronicServiceClientDefinition) DELEGATOR));
                }

                if (electronicServiceClientMeta != null) {
                    firePropertyValueChanged(electronicServiceClientMeta, newValue, oldValue);
                }
            }
        }
    }

    /**
     * objectMap maps each original's MOF id to its copy. The copy is registered before any
     * reference is copied, so a cycle that leads back here returns the partly built copy instead
     * of recursing without end.
     */
    public ExtObject extDeepCopy(Map objectMap) {
        if (objectMap.containsKey(refMofId())) {
            return (ElectronicServiceClientDefinition_Impl) objectMap.get(refMofId());
        } else {
            // A fresh instance is made through the class proxy, so it gets its own delegates.
            ElectronicServiceClientDefinition_Impl copy = (ElectronicServiceClientDefinition_Impl) PROXY.refCreateInstance(null);

            objectMap.put(refMofId(), copy);

            copy.setOwner(this.getOwner() == null ? null : (PartyDefinition) this.getOwner().extDeepCopy(objectMap));
            // Going through the setter also inserts the copy into the copied client's definitions
            // collection.
            copy.setElectronicServiceClient(this.getElectronicServiceClient() == null ? null : (ElectronicServiceClient) this.getElectronicServiceClient().extDeepCopy(objectMap));
            // Inherited features, held by the Definition and AuxiliaryClause delegates.
            copy.setIdentifier(this.getIdentifier());
            // Identifier and description are immutable strings and are assigned as they are; only
            // model objects are deep-copied.
            copy.setDescription(this.getDescription());
            // The SLA is copied through the same map, so an SLA reached elsewhere in the graph
            // yields a single shared copy.
            copy.setSLA(this.getSLA() == null ? null : (SLA) this.getSLA().extDeepCopy(objectMap));

            return copy;
        }
    }

    private int hashCode = -1;

    public int extValueHash() {
        if (hashCode != -1) return hashCode;

        StringBuilder dump = new StringBuilder();

        // Each step replaces the dump with one holding the previous dump's hash
        StringBuilder newDump = new StringBuilder();
        newDump.append(dump.toString().hashCode());
        dump = newDump;

        StringBuilder newDump1 = new StringBuilder();
        newDump1.append(dump.toString().hashCode());
        dump = newDump1;

        return dump.toString().hashCode();
    }

    public boolean extEquals(ExtObject extObject) {
        if (extObject == null) return false;
        // Only objects implementing this interface can compare equal.
        if (!(extObject instanceof ElectronicServiceClientDefinition)) return false;
        ElectronicServiceClientDefinition other = (ElectronicServiceClientDefinition) extObject;

        if (other.equals(this)) return true;

        boolean equal = true;
        return true;
    }

    public Object extVisit(ExtVisitor visitor, Object argument) throws Exception {
        // Dispatch relies on SLAngVisitor having an overload of visit for this type; any other
        // visitor is rejected.
        if (!(visitor instanceof SLAngVisitor)) {
            throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
        }
        return ((SLAngVisitor) visitor).visit(this, argument);
    }

    /**
     * The text shows the metaclass path and MOF id, not the field values.
     */
    public String toString() {
        return "::slang::es::ElectronicServiceClientDefinition : " + refMofId();
    }
}
