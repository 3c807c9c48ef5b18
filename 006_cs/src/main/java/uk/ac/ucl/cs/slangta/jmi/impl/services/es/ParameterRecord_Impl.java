/*
 * Implements a metamodel-backed parameter record holding a parameter value, its definition, a
 * string value and optional links to a service usage record as an input or an output. The
 * constructor binds the metaclass's properties in order and, for an undelegated object, builds
 * name-keyed getter/setter maps for reflective access. The setters assign the field and fire a
 * change event only when the value differs and the matching metamodel property is known. The two
 * service-usage setters also keep the other record's inputs or outputs collection in step, using
 * the delegator as this record's identity when there is one. Deep copy follows every reference
 * through a shared map, while the value hash and value equality depend only on the string value.
 */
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
import uk.ac.ucl.cs.slangta.jmi.services.es.ParameterRecord;
import uk.ac.ucl.cs.slangta.jmi.services.es.ParameterValue;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterDefinition;

/**
 * Most behaviour here runs through the inherited META_OBJECT, DELEGATOR and PROXY fields set up by
 * the superclass constructor call.
 */
public class ParameterRecord_Impl extends ExtObjectImpl implements ParameterRecord {


    public ParameterRecord_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, Set superClasses) {
        super(immediatePackage, metaObject, proxy);
        // Delegation Constructor
        DELEGATOR = delegator;
        // Without a metaclass the five *Meta fields stay null, so the setters fire no events,
        // invariants are skipped and WrongSizeException gets a null property.
        if (META_OBJECT != null) {

            // 1. Initialize Metamodel Elements
            MOFClass metaClass = (MOFClass) META_OBJECT;
            Collection properties = metaClass.getOwnedAttribute();
            // Exactly five owned attributes are required; a null collection or any other count
            // aborts construction.
            if (properties == null || properties.size() != 5) {
                throw new RuntimeException("5 properties expected but not found in metamodel: ParameterRecord");
            }
            // Binding is purely positional: the metaclass must list parameterValue, type, value,
            // serviceUsageAsInput, serviceUsageAsOutput in this order, or each meta field points
            // at the wrong property.
            Iterator it = properties.iterator();
            parameterValueMeta = (Property) it.next();
            typeMeta = (Property) it.next();
            valueMeta = (Property) it.next();
            serviceUsageAsInputMeta = (Property) it.next();
            serviceUsageAsOutputMeta = (Property) it.next();
        }
        // The accessor maps are only built when this object is not wrapped by a delegator.
        if (DELEGATOR == null) {
	        // 2. Initialize Attribute Accessors
	        Method[] methods = this.getClass().getMethods();
	        // Keyed by method name alone, so if two public methods share a name, whichever comes
	        // later in getMethods() is the one kept.
	        HashMap methodMap = new HashMap(methods.length);
	        for (int n = 0; n < methods.length; n++) {
	            methodMap.put(methods[n].getName(), methods[n]);
	        }
	
	        // Each of the five attribute names maps to its getter, its setter and the object the
	        // setter is invoked on, which here is always this.
	        this.getters = new HashMap(5);
	        this.setters = new HashMap(5);
	        this.setterTargets = new HashMap(5);
	        getters.put("serviceUsageAsOutput", methodMap.get("getServiceUsageAsOutput")); // direct mapping, no conversion
	        setters.put("serviceUsageAsOutput", methodMap.get("setServiceUsageAsOutput"));
	        setterTargets.put("serviceUsageAsOutput", this);
	        getters.put("serviceUsageAsInput", methodMap.get("getServiceUsageAsInput")); // direct mapping, no conversion
	        setters.put("serviceUsageAsInput", methodMap.get("setServiceUsageAsInput"));
	        setterTargets.put("serviceUsageAsInput", this);
	        getters.put("value", methodMap.get("getValue")); // direct mapping, no conversion
	        setters.put("value", methodMap.get("setValue"));
	        setterTargets.put("value", this);
	        getters.put("type", methodMap.get("getType")); // direct mapping, no conversion
	        setters.put("type", methodMap.get("setType"));
	        setterTargets.put("type", this);
	        getters.put("parameterValue", methodMap.get("getParameterValue")); // direct mapping, no conversion
	        setters.put("parameterValue", methodMap.get("setParameterValue"));
	        setterTargets.put("parameterValue", this);
        }
    }


    /**
     * Clearing the two service-usage links first removes this record from the other ends' inputs
     * and outputs before the superclass deletes it; value is left as is.
     */
    public void refDelete() {
        setParameterValue(null);
        setType(null);
        setServiceUsageAsInput(null);
        setServiceUsageAsOutput(null);
        super.refDelete();
    }

    /**
     * Returns null rather than an empty collection when nothing is wrong, so callers must test for
     * null.
     */
    public Collection refVerifyConstraints(boolean deepVerify) {
        ArrayList allErrors = new ArrayList();
        // Only parameterValue, type and value are treated as mandatory here; both service-usage
        // links may be absent.
        if (this.getParameterValue() == null) {
            allErrors.add(
                new WrongSizeException(parameterValueMeta,
                  "Missing mandatory property 'parameterValue' on object: " + this.refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
        }
        if (this.getType() == null) {
            allErrors.add(
                new WrongSizeException(typeMeta,
                  "Missing mandatory property 'type' on object: " + this.refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
        }
        if (this.getValue() == null) {
            allErrors.add(
                new WrongSizeException(valueMeta,
                  "Missing mandatory property 'value' on object: " + this.refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
        }


        if (this.META_OBJECT != null) {
            MOFClass metaClass = (MOFClass) META_OBJECT;
            Collection invariants = metaClass.getInvariant();
            if (invariants != null) {
                Iterator it = invariants.iterator();
                while (it.hasNext()) {
                    OclExpression invariant = (OclExpression) it.next();
                    // The interpreter is fetched anew for each invariant.
                    EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                    try {
                        // Evaluation runs against the delegator when present, so the invariant
                        // sees the outer object rather than this implementation.
                        Boolean result = (Boolean) interpreter.evaluate(invariant, (DELEGATOR != null ? DELEGATOR : this), getEMOFOCLInterpreterArgument());
                        // A null result is OCL undefined and is reported with its own message,
                        // distinct from a plain false.
                        if (result == null) {
                            allErrors.add(
                                    new ConstraintViolationException(this, metaClass, "Invariant evaluated to OCLUndefined on object: " + this.refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
                        } else if (result == false) {
                            allErrors.add(
                                    new ConstraintViolationException(this, metaClass, "Invariant violated on object: " + this.refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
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

    /* Attribute Property Accessors */

    /* Attribute Property Accessors : parameterValue */
    private Property parameterValueMeta = null;
    private ParameterValue  parameterValue;
    public ParameterValue  getParameterValue() throws JmiException {
        return this.parameterValue;
    }
    public void setParameterValue(ParameterValue  newValue) throws JmiException {

        // 1. check if something changed
        boolean change = (parameterValue == null   && newValue != null) || (parameterValue != null && !parameterValue.equals(newValue));
        // 2. push value
        Object oldValue = parameterValue;
        // The field is assigned even when nothing changed; only the event is skipped.
        this.parameterValue = newValue;
        // 3. notify change
        if (change && parameterValueMeta != null) {
            // Events carry the new value before the old one.
            firePropertyValueChanged(parameterValueMeta, newValue, oldValue);
        }
    }



    /* Attribute Property Accessors : type */
    private Property typeMeta = null;
    private ParameterDefinition  type;
    public ParameterDefinition  getType() throws JmiException {
        return this.type;
    }
    public void setType(ParameterDefinition  newValue) throws JmiException {

        // 1. check if something changed
        boolean change = (type == null   && newValue != null) || (type != null && !type.equals(newValue));
        // 2. push value
        Object oldValue = type;
        this.type = newValue;
        // 3. notify change
        if (change && typeMeta != null) {
            firePropertyValueChanged(typeMeta, newValue, oldValue);
        }
    }



    /* Attribute Property Accessors : value */
    private Property valueMeta = null;
    private String  value;
    public String  getValue() throws JmiException {
        return this.value;
    }
    public void setValue(String  newValue) throws JmiException {

        // 1. check if something changed
        boolean change = (value == null   && newValue != null) || (value != null && !value.equals(newValue));
        // 2. push value
        Object oldValue = value;
        this.value = newValue;
        // 3. notify change
        if (change && valueMeta != null) {
            firePropertyValueChanged(valueMeta, newValue, oldValue);
        }
    }



    private Property serviceUsageAsInputMeta = null;
    private ServiceUsageRecord  serviceUsageAsInput;
    public ServiceUsageRecord  getServiceUsageAsInput() throws JmiException {
        return this.serviceUsageAsInput;
    }
    /**
     * Example: moving this record from record A to record B removes it from A's inputs, stores B,
     * adds it to B's inputs if absent, then fires one event with B as new and A as old. Passing a
     * value equal to the current one, or null when already null, does nothing.
     */
    public void setServiceUsageAsInput(ServiceUsageRecord  newValue) throws JmiException {

        Object oldValue = serviceUsageAsInput;
        // push value and keep the opposite end in sync
        if (newValue == null) {
            if (this.serviceUsageAsInput != null) {
                ServiceUsageRecord o = serviceUsageAsInput;
                // The field is cleared before the removal, so if the removal calls back into this
                // setter, that call finds null and takes the no-op path.
                this.serviceUsageAsInput = null;
                // The delegator, not this, is what sits in the other record's collection when a
                // delegator exists.
                o.getInputs().remove(DELEGATOR != null ? (ParameterRecord) DELEGATOR : this);
                if (serviceUsageAsInputMeta != null) {
                    firePropertyValueChanged(serviceUsageAsInputMeta, newValue, oldValue);
                }
            }
        } else if (!newValue.equals(serviceUsageAsInput)) {
            ServiceUsageRecord o = serviceUsageAsInput;
            if (o != null) {
                // The old owner forgets this record before the new link is stored.
                o.getInputs().remove(DELEGATOR != null ? (ParameterRecord) DELEGATOR : this);
            }
            this.serviceUsageAsInput = newValue;

            // The contains check prevents a duplicate entry if the other end has already added
            // this record.
            if (!serviceUsageAsInput.getInputs().contains(DELEGATOR != null ? (ParameterRecord) DELEGATOR : this)) {
                serviceUsageAsInput.getInputs().add(DELEGATOR != null ? (ParameterRecord) DELEGATOR : this);
            }

            if (serviceUsageAsInputMeta != null) {
                firePropertyValueChanged(serviceUsageAsInputMeta, newValue, oldValue);
            }
        }
    }


    private Property serviceUsageAsOutputMeta = null;
    private ServiceUsageRecord  serviceUsageAsOutput;
    public ServiceUsageRecord  getServiceUsageAsOutput() throws JmiException {
        return this.serviceUsageAsOutput;
    }
    /**
     * Mirrors setServiceUsageAsInput, but keeps the other record's outputs collection in step
     * instead of its inputs.
     */
    public void setServiceUsageAsOutput(ServiceUsageRecord  newValue) throws JmiException {

        Object oldValue = serviceUsageAsOutput;
        // push value and keep the opposite end in sync
        if (newValue == null) {
            if (this.serviceUsageAsOutput != null) {
                ServiceUsageRecord o = serviceUsageAsOutput;
                this.serviceUsageAsOutput = null;
                o.getOutputs().remove(DELEGATOR != null ? (ParameterRecord) DELEGATOR : this);
                if (serviceUsageAsOutputMeta != null) {
                    firePropertyValueChanged(serviceUsageAsOutputMeta, newValue, oldValue);
                }
            }
        } else if (!newValue.equals(serviceUsageAsOutput)) {
            ServiceUsageRecord o = serviceUsageAsOutput;
            if (o != null) {
                o.getOutputs().remove(DELEGATOR != null ? (ParameterRecord) DELEGATOR : this);
            }
            this.serviceUsageAsOutput = newValue;

            if (!serviceUsageAsOutput.getOutputs().contains(DELEGATOR != null ? (ParameterRecord) DELEGATOR : this)) {
                serviceUsageAsOutput.getOutputs().add(DELEGATOR != null ? (ParameterRecord) DELEGATOR : this);
            }

            if (serviceUsageAsOutputMeta != null) {
                firePropertyValueChanged(serviceUsageAsOutputMeta, newValue, oldValue);
            }
        }
    }


    public ExtObject extDeepCopy(Map objectMap) {
        // objectMap maps MOF ids of originals to their copies. Returning an existing entry makes
        // shared or cyclic references, such as a service usage record that lists this record among
        // its inputs, resolve to one copy.
        if (objectMap.containsKey(refMofId())) {
            return (ParameterRecord_Impl) objectMap.get(refMofId());
        }
        ParameterRecord_Impl copy= (ParameterRecord_Impl) PROXY.refCreateInstance(null);
        // Registering the copy before copying any references is what stops a cycle from recursing
        // without end.
        objectMap.put(refMofId(), copy);


        if (getParameterValue() != null) {
            copy.setParameterValue((ParameterValue) getParameterValue().extDeepCopy(objectMap));
        }
        if (getType() != null) {
            copy.setType((ParameterDefinition) getType().extDeepCopy(objectMap));
        }
        // The string value is shared rather than copied; String is immutable, so the copy is
        // unaffected by later changes.
        copy.setValue(getValue());
        if (getServiceUsageAsInput() != null) {
            // Going through the setter also adds the copy to the copied usage record's inputs.
            copy.setServiceUsageAsInput((ServiceUsageRecord) getServiceUsageAsInput().extDeepCopy(objectMap));
        }
        if (getServiceUsageAsOutput() != null) {
            copy.setServiceUsageAsOutput((ServiceUsageRecord) getServiceUsageAsOutput().extDeepCopy(objectMap));
        }

        return copy;

    }

    private int hashCode = -1;

    /**
     * The result depends only on getValue(). Example with value "x": the empty dump hashes to 0,
     * giving "0"; "0".hashCode() is 48, giving "48"; appending yields "48x", which is then
     * rehashed three more times before the final hash. A null value appends "null", so it hashes
     * like the string "null".
     */
    public int extValueHash() {
        if (hashCode != -1) {
            return hashCode;
        }
        StringBuilder dump= new StringBuilder();

        StringBuilder newDump= new StringBuilder();
        newDump.append(dump.toString().hashCode());
        dump= newDump;

        StringBuilder newDump1= new StringBuilder();
        newDump1.append(dump.toString().hashCode());
        dump= newDump1;
        dump.append(getValue());

        StringBuilder newDump2= new StringBuilder();
        newDump2.append(dump.toString().hashCode());
        dump= newDump2;

        StringBuilder newDump3= new StringBuilder();
        newDump3.append(dump.toString().hashCode());
        dump= newDump3;

        StringBuilder newDump4= new StringBuilder();
        newDump4.append(dump.toString().hashCode());
        dump= newDump4;

        return dump.toString().hashCode();
    }

    /**
     * Value equality compares only the string value, in line with extValueHash; parameterValue,
     * type and both service-usage links are ignored.
     */
    public boolean extEquals(ExtObject extObject) {
        if (extObject == null) {
            return false;
        }
        if (!(extObject instanceof ParameterRecord)) {
            return false;
        }
        ParameterRecord other= (ParameterRecord) extObject;
        // Identity or delegate-level equality short-circuits before any field is compared.
        if (other.equals(this)) {
            return true;  // shortcut : same object
        }
        boolean equal= true;

        equal &= javaEquals(this.getValue(),other.getValue());
        if(!equal){return false;}

        return true;
    }


    /**
     * Double dispatch into the visit overload for this type; any visitor that is not an
     * SLAngVisitor is rejected with IllegalArgumentException.
     */
    public Object extVisit(ExtVisitor visitor, Object argument) throws Exception
    {
        if(!(visitor instanceof SLAngVisitor)) {
            throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
        }
        return ((SLAngVisitor)visitor).visit(this,argument);
    }

    /**
     * Includes the MOF id, so two records with equal values still print differently.
     */
    public String toString() {
        return "::services::es::ParameterRecord : " + refMofId();
    }

}
