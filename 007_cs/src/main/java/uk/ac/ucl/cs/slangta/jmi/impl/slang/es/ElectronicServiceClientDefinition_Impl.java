/*
 * Implements the ElectronicServiceClientDefinition model object by combining two delegates with
 * two references of its own. The constructor looks up the slang package's Definition and
 * AuxiliaryClause classes and creates one delegate from each. Identifier and description are
 * forwarded to the Definition delegate, and the SLA is forwarded to the AuxiliaryClause delegate.
 * The owner and electronicServiceClient references are stored here, and the
 * electronicServiceClient setter keeps the client's definitions collection in step.
 * refVerifyConstraints merges the delegates' errors with mandatory-property checks and OCL
 * invariant results taken from the metaclass.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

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

/**
 * An instance either stands alone or serves as a delegate of a given delegator object. Wherever it
 * hands a reference to itself to other objects, it passes the delegator when one is set and itself
 * otherwise.
 */
public class ElectronicServiceClientDefinition_Impl
        extends ExtObjectImpl
        implements ElectronicServiceClientDefinition
{
    public ElectronicServiceClientDefinition_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator)
    {
        super(immediatePackage, metaObject, proxy);
        // DELEGATOR must be assigned before the delegates are created, because each delegate is
        // created for DELEGATOR when it is set and for this object otherwise.
        DELEGATOR = delegator;
        RefPackage outermostPackage = this.refOutermostPackage();
        RefPackage slangPackage = outermostPackage.refPackage("slang");
        Definition_ClassImpl definitionProxy = (Definition_ClassImpl) slangPackage.refClass("Definition");

        definitionDelegate = (Definition_Impl) definitionProxy.createDelegate(DELEGATOR == null ? this : DELEGATOR);
        RefPackage outermostPackage1 = this.refOutermostPackage();
        RefPackage slangPackage1 = outermostPackage1.refPackage("slang");
        AuxiliaryClause_ClassImpl auxiliaryClauseProxy = (AuxiliaryClause_ClassImpl) slangPackage1.refClass("AuxiliaryClause");

        auxiliaryClauseDelegate = (AuxiliaryClause_Impl) auxiliaryClauseProxy.createDelegate(DELEGATOR == null ? this : DELEGATOR);
        // The metaclass must have exactly 2 owned attributes, or construction fails. Iteration
        // order decides the mapping: the first becomes propertyMeta0 for owner and the second
        // becomes propertyMeta1 for electronicServiceClient. Without a META_OBJECT both stay null,
        // so the setters fire no change events.
        if (META_OBJECT != null) {
            MOFClass metaClass = (MOFClass) META_OBJECT;

            Collection properties = metaClass.getOwnedAttribute();
            if (properties == null || properties.size() != 2) {
                throw new RuntimeException("2 properties expected but not found in metamodel: ElectronicServiceClientDefinition");
            }

            Iterator propertyIterator = properties.iterator();
            propertyMeta0 = (Property) propertyIterator.next();
            propertyMeta1 = (Property) propertyIterator.next();
        }

        // The reflective accessor tables are built only for a standalone object. The methodMap is
        // keyed by method name alone, so lookups by name such as getOwner find the public methods
        // of the runtime class.
        if (DELEGATOR == null) {
            Method[] methods = this.getClass().getMethods();
            HashMap methodMap = new HashMap(methods.length);

            for (int n = 0; n < methods.length; n++) {
                methodMap.put(methods[n].getName(), methods[n]);
            }

            // Capacity 5 matches the five property names registered below. Each setter target is
            // this object, including properties whose values live in a delegate.
            getters = new HashMap(5);
            setters = new HashMap(5);
            setterTargets = new HashMap(5);

            getters.put("owner", (Method) methodMap.get("getOwner"));
            setters.put("owner", (Method) methodMap.get("setOwner"));
            setterTargets.put("owner", this);

            getters.put("electronicServiceClient", (Method) methodMap.get("getElectronicServiceClient"));
            setters.put("electronicServiceClient", (Method) methodMap.get("setElectronicServiceClient"));
            setterTargets.put("electronicServiceClient", this);

            getters.put("identifier", (Method) methodMap.get("getIdentifier"));
            setters.put("identifier", (Method) methodMap.get("setIdentifier"));
            setterTargets.put("identifier", this);

            getters.put("description", (Method) methodMap.get("getDescription"));
            setters.put("description", (Method) methodMap.get("setDescription"));
            setterTargets.put("description", this);

            getters.put("sLA", (Method) methodMap.get("getSLA"));
            setters.put("sLA", (Method) methodMap.get("setSLA"));
            setterTargets.put("sLA", this);
        }
    }

    /**
     * Clearing electronicServiceClient first also removes this object from the client's
     * definitions collection. Only then are both delegates deleted, followed by the superclass.
     */
    public void refDelete()
    {
        this.setOwner(null);
        this.setElectronicServiceClient(null);
        definitionDelegate.refDelete();
        auxiliaryClauseDelegate.refDelete();
        super.refDelete();
    }

    /**
     * Errors are collected rather than thrown, first from each delegate and then from this
     * object's own checks, all at the same depth flag.
     */
    public Collection refVerifyConstraints(boolean _deep)
    {
        java.util.ArrayList allErrors = new ArrayList();
        Collection _errors = definitionDelegate.refVerifyConstraints(_deep);

        if (_errors != null) allErrors.addAll(_errors);

        _errors = auxiliaryClauseDelegate.refVerifyConstraints(_deep);
        if (_errors != null) allErrors.addAll(_errors);
        // Both references are mandatory. Each message names the delegator's Java type when one is
        // set, otherwise this object's type.
        if (this.getOwner() == null) {
            allErrors.add(new WrongSizeException(propertyMeta0, new StringBuffer().append("Missing mandatory property 'owner' on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null) ? DELEGATOR.getClass().getCanonicalName() : this.getClass().getCanonicalName()).append("'").toString()));
        }

        if (this.getElectronicServiceClient() == null) {
            allErrors.add(new WrongSizeException(propertyMeta1, new StringBuffer().append("Missing mandatory property 'electronicServiceClient' on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null) ? DELEGATOR.getClass().getCanonicalName() : this.getClass().getCanonicalName()).append("'").toString()));
        }

        if (META_OBJECT != null) {
            MOFClass metaClass = (MOFClass) META_OBJECT;
            Collection invariants = metaClass.getInvariant();

            if (invariants != null) {
                Iterator invariantIterator = invariants.iterator();

                while (invariantIterator.hasNext()) {
                    OclExpression invariant = (OclExpression) invariantIterator.next();
                    // Every invariant is checked against DELEGATOR when set, otherwise this
                    // object. An exception from one invariant is recorded and the loop moves on to
                    // the next.
                    EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();

                    try {
                        // A null result means the expression was OCL undefined and is reported
                        // separately from false. A non-Boolean result raises a ClassCastException,
                        // which is caught and recorded.
                        Boolean result = (Boolean) interpreter.evaluate(invariant, DELEGATOR != null ? DELEGATOR : this, getEMOFOCLInterpreterArgument());

                        if (result == null)
                            allErrors.add(new ConstraintViolationException(this, metaClass, new StringBuffer().append("Invariant evaluated to OCLUndefined on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null) ? DELEGATOR.getClass().getCanonicalName() : this.getClass().getCanonicalName()).append("': ").append(invariant.getName()).toString()));
                        else if (!result.booleanValue())
                            allErrors.add(new ConstraintViolationException(this, metaClass, new StringBuffer().append("Invariant violated on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null) ? DELEGATOR.getClass().getCanonicalName() : this.getClass().getCanonicalName()).append("': ").append(invariant.getName()).toString()));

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

        // Callers receive null, never an empty collection, when nothing was found.
        return allErrors.isEmpty() ? null : allErrors;
    }

    /**
     * Holds identifier and description for this object. It is created once in the constructor and
     * deleted in refDelete.
     */
    private Definition_Impl definitionDelegate;

    public String getDescription()
            throws JmiException
    {
        return definitionDelegate.getDescription();
    }

    public void setDescription(String newValue)
            throws JmiException
    {
        definitionDelegate.setDescription(newValue);
    }

    public String getIdentifier()
            throws JmiException
    {
        return definitionDelegate.getIdentifier();
    }

    public void setIdentifier(String newValue)
            throws JmiException
    {
        definitionDelegate.setIdentifier(newValue);
    }

    /**
     * Holds the SLA for this object. It is created once in the constructor and deleted in
     * refDelete.
     */
    private AuxiliaryClause_Impl auxiliaryClauseDelegate;

    public SLA getSLA()
            throws JmiException
    {
        return auxiliaryClauseDelegate.getSLA();
    }

    public void setSLA(SLA newValue)
            throws JmiException
    {
        auxiliaryClauseDelegate.setSLA(newValue);
    }


    /**
     * Set by the constructor from the metaclass. It is used as the property in change events and
     * in the missing-owner error.
     */
    private Property propertyMeta0 = null;
    private PartyDefinition property0;

    public PartyDefinition getOwner()
            throws JmiException
    {
        return property0;
    }

    public void setOwner(PartyDefinition newValue)
            throws JmiException
    {
        // A change counts only when the values differ: null to null and A to an equal A are not
        // changes. The new value is stored either way.
        boolean change = ((property0 == null) && (newValue != null)) || ((property0 != null) && !property0.equals(newValue));
        Object oldValue = property0;
        property0 = newValue;

        if (change && (propertyMeta0 != null)) {
            this.firePropertyValueChanged(propertyMeta0, newValue, oldValue);
        }
    }

    private Property propertyMeta1 = null;
    private ElectronicServiceClient property1;

    public ElectronicServiceClient getElectronicServiceClient()
            throws JmiException
    {
        return property1;
    }

    /**
     * Keeps the two-way link consistent. For example, moving from client X to client Y removes
     * this object from X's definitions, stores Y, adds this object to Y's definitions and fires
     * one event with old value X. Setting a value equal to the current one does nothing.
     */
    public void setElectronicServiceClient(ElectronicServiceClient newValue)
            throws JmiException
    {
        Object oldValue = property1;
        // Setting null when no client is held does nothing. Otherwise the field is cleared, this
        // object leaves the old client's definitions, and an event is fired.
        if (newValue == null) {
            if (property1 != null) {
                ElectronicServiceClient other = property1;
                property1 = null;
                other.getDefinitions().remove(DELEGATOR == null ? this : (ElectronicServiceClientDefinition) DELEGATOR);

                if (propertyMeta1 != null) {
                    this.firePropertyValueChanged(propertyMeta1, newValue, oldValue);
                }
            }
        } else if (!newValue.equals(property1)) {
            ElectronicServiceClient other = property1;
            if (other != null) {
                other.getDefinitions().remove(DELEGATOR == null ? this : (ElectronicServiceClientDefinition) DELEGATOR);
            }
            property1 = newValue;
            // The contains check avoids adding this object twice if the client's collection
            // already holds it.
            if (!property1.getDefinitions().contains(DELEGATOR == null ? this : (ElectronicServiceClientDefinition) DELEGATOR)) {
                property1.getDefinitions().add(DELEGATOR == null ? this : (ElectronicServiceClientDefinition) DELEGATOR);
            }

            if (propertyMeta1 != null) {
                this.firePropertyValueChanged(propertyMeta1, newValue, oldValue);
            }
        }
    }

    /**
     * objectMap maps MOF ids to copies made so far, and the copy is registered before any
     * reference is followed. When a chain of references leads back to this object, the same copy
     * is returned instead of recursing forever.
     */
    public ExtObject extDeepCopy(final Map objectMap)
    {
        if (objectMap.containsKey(this.refMofId())) {
            return (ElectronicServiceClientDefinition_Impl) objectMap.get(this.refMofId());
        }
        // A fresh instance is created through this object's class proxy with no delegator.
        ElectronicServiceClientDefinition_Impl copy = (ElectronicServiceClientDefinition_Impl) PROXY.refCreateInstance(null);
        objectMap.put(this.refMofId(), copy);

        // An owner or electronicServiceClient that is not set stays unset in the copy; each set
        // one is copied in turn.
        copy.setOwner(this.getOwner() == null ? null : (PartyDefinition) this.getOwner().extDeepCopy(objectMap));
        copy.setElectronicServiceClient(this.getElectronicServiceClient() == null ? null : (ElectronicServiceClient) this.getElectronicServiceClient().extDeepCopy(objectMap));


        return copy;
    }

    private int hashCode = -1;

    public int extValueHash()
    {
        // A value other than -1 in hashCode is returned at once without rebuilding the dump.
        if (hashCode != -1) return hashCode;

        StringBuilder dump = new StringBuilder();

        // Neither property contributes to the value hash; only the empty dump is re-hashed once per property.
        StringBuilder newDump = new StringBuilder();
        newDump.append(dump.hashCode());
        dump = newDump;
        StringBuilder newDump1 = new StringBuilder();
        newDump1.append(dump.hashCode());
        dump = newDump1;

        return dump.hashCode();
    }

    /**
     * Returns false for null or for an object that is not an ElectronicServiceClientDefinition.
     * Any other such object yields true, since no property is compared and equal stays true.
     */
    public boolean extEquals(ExtObject extObject)
    {
        if (extObject == null) return false;

        boolean equal = true;
        if (!(extObject instanceof ElectronicServiceClientDefinition)) return false;

        ElectronicServiceClientDefinition other = (ElectronicServiceClientDefinition) extObject;
        if (other.equals(this)) return true;

        return equal;
    }

    public Object extVisit(ExtVisitor visitor, Object argument)
            throws Exception
    {
        // Only an SLAngVisitor can visit this object. Any other visitor causes an
        // IllegalArgumentException before any visit happens.
        if (!(visitor instanceof SLAngVisitor))
            throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");

        return ((SLAngVisitor) visitor).visit(this, argument);
    }

    public String toString()
    {
        // Produces the qualified metaclass path followed by the MOF id, for example
        // "::slang::es::ElectronicServiceClientDefinition : " plus refMofId().
        return new StringBuffer().append("::slang::es::ElectronicServiceClientDefinition : ").append(this.refMofId()).toString();
    }

}
