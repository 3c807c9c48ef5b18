/*
 * Implements a TerminationReport model object that stores only its own SLA attribute and forwards
 * every inherited Report feature (recipient, dispatcher, date, evidence, witnesses) to a
 * Report_Impl part built in the constructor. The outermost object also builds name-keyed maps of
 * reflective getters, setters and setter targets. Verification merges the Report part's errors
 * with a mandatory-SLA check and the metaclass's OCL invariants. The remaining methods support
 * deep copying keyed by MOF id, value hashing and equality, visitor dispatch and a text form.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.services;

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
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.services.TerminationReport;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;

/**
 * This is the default implementation class for model element TerminationReport.
 */
public class TerminationReport_Impl extends ExtObjectImpl implements TerminationReport {

    public TerminationReport_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy,
            RefObject delegator) {
        super(immediatePackage, metaObject, proxy);
        // When this object serves as the TerminationReport part of a subclass instance, DELEGATOR
        // is that outer instance; otherwise it is null and this object acts for itself.
        this.DELEGATOR = delegator;
        Report_ClassImpl superProxy = (Report_ClassImpl) IMMEDIATE_PACKAGE.refClass("Report");
        // The Report part is given the outermost object as its delegator so Report code acts on
        // the whole instance. It must exist before the map-building block, which calls
        // getWitnesses and getEvidence through it.
        superClassProxy = (Report_Impl) superProxy.createDelegate(DELEGATOR == null ? this : DELEGATOR);
        if (META_OBJECT != null) {
            MOFClass metaClass = (MOFClass) META_OBJECT;
            Collection properties = metaClass.getOwnedAttribute();
            // The metaclass must declare exactly one owned attribute. That attribute is kept as
            // the SLA property, used for change events and missing-value errors.
            if (properties == null || properties.size() != 1) throw new RuntimeException("1 properties expected but not found in metamodel: TerminationReport");
            Iterator it = properties.iterator();
            propertyMeta = (Property) it.next();
            }
        // Only the outermost object fills the reflective maps; a delegated part skips this block.
        if (DELEGATOR == null) {
            Method[] methods = this.getClass().getMethods();
            Map methodMap = new HashMap(methods.length);
            for (int n = 0; n < methods.length; n++) {
                // Keyed by name alone, so overloads collapse to whichever Method getMethods lists
                // last.
                methodMap.put(methods[n].getName(), methods[n]);
                }
            // Capacity matches the six property names registered below.
            getters = new HashMap(6);
            setters = new HashMap(6);
            setterTargets = new HashMap(6);
            // attribute: SLA
                {
                    getters.put("sLA", (Method) methodMap.get("getSLA"));
                    setters.put("sLA", (Method) methodMap.get("setSLA"));
                    // For plain attributes the setter is invoked on this object itself.
                    setterTargets.put("sLA", this);
                }
                // attribute: dispatcher
                {
                    getters.put("dispatcher", (Method) methodMap.get("getDispatcher"));
                    setters.put("dispatcher", (Method) methodMap.get("setDispatcher"));
                    setterTargets.put("dispatcher", this);
                }
                // attribute: recipient
                {
                    getters.put("recipient", (Method) methodMap.get("getRecipient"));
                    setters.put("recipient", (Method) methodMap.get("setRecipient"));
                    setterTargets.put("recipient", this);
                }
                // attribute: date
                {
                    getters.put("date", (Method) methodMap.get("getDate"));
                    setters.put("date", (Method) methodMap.get("setDate"));
                    setterTargets.put("date", this);
                }
                // association: witnesses
                {
                    getters.put("witnesses", (Method) methodMap.get("getWitnesses"));
                    try {
                        // For associations the registered setter is the collection's add(Object)
                        // method, so a reflective set adds one element instead of replacing the
                        // collection. The Object class is looked up once and cached in the shared
                        // static field.
                        setters.put("witnesses", getWitnesses().getClass().getMethod("add", objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass));
                        methodMap.get("setWitnesses");
                    } catch (NoSuchMethodException nSME) {
                        // Wrapped unchecked so construction fails outright when the collection has
                        // no add(Object).
                        throw new RuntimeException(nSME);
                    }
                }
                // The target is the collection instance the Report part returns at construction
                // time.
                setterTargets.put("witnesses", getWitnesses());
                // association: evidence
                {
                    getters.put("evidence", (Method) methodMap.get("getEvidence"));
                    try {
                        setters.put("evidence", getEvidence().getClass().getMethod("add", objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass));
                        methodMap.get("setEvidence");
                    } catch (NoSuchMethodException nSME) {
                        throw new RuntimeException(nSME);
                    }
                }
                setterTargets.put("evidence", getEvidence());
        }
    }

    /**
    * @see uk.ac.ucl.cs.slangta.jmi.services.TerminationReport#refDelete()
    */
    public void refDelete() {
        {	
            // Clearing SLA first fires a change event when a value was set. Then the Report part
            // is deleted, and finally this object itself.
            this.setSLA(null);
        }
        superClassProxy.refDelete();
        super.refDelete();
    }

    /**
    * @see uk.ac.ucl.cs.slangta.jmi.services.TerminationReport#refVerifyConstraints(boolean)
    */
    public Collection refVerifyConstraints(boolean deepVerify) {
        ArrayList allErrors = new ArrayList();
        // Errors from the Report part come first in the combined list.
        Collection errors = superClassProxy.refVerifyConstraints(deepVerify);
        if (errors != null) {
            allErrors.addAll(errors);
        }
        {
            // SLA is mandatory, so a null value is reported as a WrongSizeException against the
            // SLA property.
            if (this.getSLA() == null) {
                allErrors.add(
                    new WrongSizeException(propertyMeta, "Missing mandatory property 'sLA' on object: " + this.refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
            }
        }
        if (META_OBJECT != null) {
            MOFClass type = (MOFClass) META_OBJECT;
            Collection invariants = type.getInvariant();
            if (invariants != null) {
                for (Iterator it = invariants.iterator();it.hasNext();) {
                    OclExpression invariant = (OclExpression) it.next();
                    EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();
                    try {
                        // Each invariant is evaluated on the outermost object so OCL sees the full
                        // instance and its subclass features.
                        Boolean result = (Boolean) interpreter.evaluate(invariant, DELEGATOR != null ? DELEGATOR : this, this.getEMOFOCLInterpreterArgument());
                        // A null result means OCL undefined, false means violated, and true adds
                        // nothing.
                        if (result == null) {
                            allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + this.refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
                        } else if (!result.booleanValue()) {
                            allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: " + this.refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
                        }
                    } catch (IllegalArgumentException iAE) {
                        // Evaluation failures are collected rather than thrown, so one bad
                        // invariant does not stop the remaining checks.
                        allErrors.add(iAE);
                    } catch (ClassCastException cCE) {
                        allErrors.add(cCE);
                    } catch (Exception e) {
                        allErrors.add(e);
                    }
                }
            }
        }
        // Returns null instead of an empty list when nothing is wrong, so callers must test for
        // null.
        return allErrors.isEmpty() ? null : allErrors;
    }
    
    /**
    * @see uk.ac.ucl.cs.slangta.jmi.services.TerminationReport#getRecipient()
    */
    public uk.ac.ucl.cs.slangta.jmi.services.Party getRecipient() throws JmiException {
        // Inherited attributes have no local field here; each getter and setter forwards to the
        // Report part.
        return superClassProxy.getRecipient();
    }

    /**
    * @see uk.ac.ucl.cs.slangta.jmi.services.TerminationReport#setRecipient(uk.ac.ucl.cs.slangta.jmi.services.Party)
    */
    public void setRecipient(uk.ac.ucl.cs.slangta.jmi.services.Party newValue) throws JmiException {
        superClassProxy.setRecipient(newValue);
    }
    
    /**
    * @see uk.ac.ucl.cs.slangta.jmi.services.TerminationReport#getDate()
    */
    public uk.ac.ucl.cs.slangta.jmi.types.Date getDate() throws JmiException {
        return superClassProxy.getDate();
    }

    /**
    * @see uk.ac.ucl.cs.slangta.jmi.services.TerminationReport#setDate(uk.ac.ucl.cs.slangta.jmi.types.Date)
    */
    public void setDate(uk.ac.ucl.cs.slangta.jmi.types.Date newValue) throws JmiException {
        superClassProxy.setDate(newValue);
    }
    
    /**
    * @see uk.ac.ucl.cs.slangta.jmi.services.TerminationReport#getDispatcher()
    */
    public uk.ac.ucl.cs.slangta.jmi.services.Party getDispatcher() throws JmiException {
        return superClassProxy.getDispatcher();
    }

    /**
    * @see uk.ac.ucl.cs.slangta.jmi.services.TerminationReport#setDispatcher(uk.ac.ucl.cs.slangta.jmi.services.Party)
    */
    public void setDispatcher(uk.ac.ucl.cs.slangta.jmi.services.Party newValue) throws JmiException {
        superClassProxy.setDispatcher(newValue);
    }
    
    /**
    * @see uk.ac.ucl.cs.slangta.jmi.services.TerminationReport#getEvidence()
    */
    public Set getEvidence() throws JmiException {
        // Returns whatever Set the Report part holds for evidence.
        return superClassProxy.getEvidence();
    }
    
    /**
    * @see uk.ac.ucl.cs.slangta.jmi.services.TerminationReport#getWitnesses()
    */
    public Collection getWitnesses() throws JmiException {
        return superClassProxy.getWitnesses();
    }
    
    /**
     * This is the Report part created in the constructor, and it holds the values of every
     * inherited feature.
     */
    private Report_Impl superClassProxy;

    /**
     * Stays null when the object has no meta-object, and setSLA then fires no events.
     */
    private Property propertyMeta = null;

    /**
    * @see uk.ac.ucl.cs.slangta.jmi.services.TerminationReport#getSLA()
    */
    public uk.ac.ucl.cs.slangta.jmi.slang.SLA getSLA() throws JmiException {
        return sla;
    }

    /**
    * @see uk.ac.ucl.cs.slangta.jmi.services.TerminationReport#setSLA(uk.ac.ucl.cs.slangta.jmi.slang.SLA)
    */
    public void setSLA(uk.ac.ucl.cs.slangta.jmi.slang.SLA newValue) throws JmiException {
        // A change means null to a value, or a value to anything it does not equal. For example,
        // replacing A with an equal A fires nothing, and so does null to null, while A to null
        // counts as a change when equals rejects null.
        boolean change = (sla == null && newValue != null) || (sla != null && !sla.equals(newValue));
        Object oldValue = sla;
        sla = newValue;
        if (change && propertyMeta != null) {
            firePropertyValueChanged(propertyMeta, newValue, oldValue);
        }
    }

    /**
     * This is the only attribute stored in this class.
     */
    private SLA sla;

    public ExtObject extDeepCopy(Map objectMap) {
        // objectMap maps MOF ids to copies already made, so shared or cyclic references produce a
        // single copy.
        if (objectMap.containsKey(this.refMofId())) {
            return (TerminationReport_Impl) objectMap.get(this.refMofId());
        }
        // create a new instance of this class
        TerminationReport_Impl copy = (TerminationReport_Impl) PROXY.refCreateInstance(null);
        // The copy is registered before SLA is copied, so a cycle leading back here returns this
        // copy instead of recursing.
        objectMap.put(this.refMofId(), copy);
        // set all attributes
        copy.setSLA(this.getSLA() == null ? null : (SLA) this.getSLA().extDeepCopy(objectMap));
        return (ExtObject) copy;
    }
    
    /**
     * The value -1 marks that no hash is cached.
     */
    private int hashCode = -1;
    
    public int extValueHash() {
        if (hashCode != -1) return hashCode;
            StringBuilder dump = new StringBuilder();
                // SLA
                StringBuilder newDump = new StringBuilder();
                // The SLA section appends only the hash of the text built so far, as decimal text,
                // and the result is the hash of that text. The sla field itself is not read.
                newDump.append(dump.toString().hashCode());
                dump = newDump;
            return dump.toString().hashCode();
    }

    public boolean extEquals(ExtObject extObject) {
        if (extObject == null) {
            return false;
        }
        // Any object that is not a TerminationReport, or null, is unequal.
        if (!(extObject instanceof TerminationReport)) {
            return false;
        }
        TerminationReport other = (TerminationReport) extObject;
        // identical object
        if (other.equals(this)) {
            return true;
        }
        // Past the identity check no field is compared, so any other TerminationReport is treated
        // as equal.
        boolean equal = true;
        return equal;
    }
    
    public java.lang.Object extVisit(uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor visitor,
        java.lang.Object argument) throws java.lang.Exception {
        if (visitor instanceof uk.ac.ucl.cs.slangta.jmi.SLAngVisitor) {
                // Double dispatch selects the SLAngVisitor overload for TerminationReport, and any
                // other visitor type is rejected.
                return ((uk.ac.ucl.cs.slangta.jmi.SLAngVisitor) visitor).visit(this, argument);
        }    
        throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
    }
    
    public String toString() {
        // The text is the qualified metaclass path followed by the MOF id.
        return "::services::TerminationReport : " + this.refMofId();
    }
    
    /* package */static Class objectClass;    

    /* package */static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException cNFE) {
            // A missing class becomes an Error with the original exception as its cause. The
            // constructor's NoSuchMethodException handler therefore does not catch it.
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cNFE);
        }
    }
    
}
