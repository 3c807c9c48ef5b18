/*
 * Implements the TerminationReport metaclass as a JMI object that stores only its mandatory 'sLA'
 * link itself. Recipient, dispatcher, date, evidence and witnesses are read and written through a
 * Report_Impl delegate that the constructor creates to stand for the Report super-class. When
 * there is no delegator, the constructor also fills reflective getter, setter and setter-target
 * maps keyed by property name. setSLA fires change events against the single cached metamodel
 * property. refVerifyConstraints merges the delegate's violations with the sLA check and the
 * metaclass OCL invariants. extDeepCopy shares one copies map so each object reached is copied
 * once.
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
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.SLAngVisitor;
import uk.ac.ucl.cs.slangta.jmi.services.Party;
import uk.ac.ucl.cs.slangta.jmi.services.TerminationReport;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.types.Date;

public class TerminationReport_Impl
        extends ExtObjectImpl
        implements TerminationReport {

    /**
     * superClasses is shared along the construction chain, so the Report proxy is added and its
     * delegate built only if no earlier step already did so; delegator is null when this object is
     * the outermost one.
     */
    public TerminationReport_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, Set superClasses) {
        super(immediatePackage, metaObject, proxy);

        this.DELEGATOR = delegator;

        //local view proxies for super-classes
        Report_ClassImpl superProxy2 = (Report_ClassImpl)
                IMMEDIATE_PACKAGE.refClass("Report");
        // If Report is already in the set, superClassProxy stays null, and every inherited
        // accessor below then throws IllegalStateException.
        if (!superClasses.contains(superProxy2)) {
            superClasses.add(superProxy2);
            // The delegate is created on behalf of the outermost object, which is the delegator if
            // one exists and this otherwise, so both parts act for the same object.
            superClassProxy = (Report_Impl)
                    superProxy2.createDelegate(DELEGATOR == null ? this : DELEGATOR, superClasses);
        }

        //caching of metamodel objects related to this instance
        if (META_OBJECT != null) {
            MOFClass metaClass = (MOFClass) META_OBJECT;
            Collection properties = metaClass.getOwnedAttribute();
            // The metaclass must own exactly one attribute, sLA, because inherited attributes
            // belong to Report; that property is cached for change events and the missing-sLA
            // violation, and zero or two or more attributes abort construction.
            if (properties != null && properties.size() == 1) {
                Iterator props = properties.iterator();
                propertyMeta = (Property) props.next();
            } else {
                throw new RuntimeException("1 properties expected but not found in metamodel: " +
                        "TerminationReport");

            }
        }

        // Only the outermost object builds the property maps; a delegate created for a subclass
        // skips this step.
        if (DELEGATOR == null) {
            Method[] methods = this.getClass().getMethods();
            // Keyed by simple name, so when overloaded methods share a name the one iterated last
            // is kept.
            HashMap methodMap = new HashMap(methods.length);
            for (int n = 0; n < methods.length; n++)
                methodMap.put(methods[n].getName(), methods[n]);

            getters = new HashMap(6);
            setters = new HashMap(6);
            setterTargets = new HashMap(6);

            
            getters.put("evidence", methodMap.get("getEvidence"));
            try {
                // Evidence has no setter, so its "setter" is the add(Object) method of the
                // collection returned by getEvidence, and that collection is its target; this call
                // needs the Report delegate to exist already.
                setters.put("evidence", getEvidence().getClass().getMethod("add", new Class[]{
                    objectClass == null ? objectClass = loadClass("java.lang.Object") : objectClass}));
            } catch (NoSuchMethodException ex) {
                throw new RuntimeException(ex);
            }
            methodMap.get("setEvidence");
            // The target is the live collection instance, so a reflective add goes straight into
            // the evidence held by the delegate.
            setterTargets.put("evidence", getEvidence());

            getters.put("witnesses", methodMap.get("getWitnesses"));
            try {
                // Witnesses are handled like evidence: the collection's add(Object) method is the
                // setter and the collection itself is the target.
                setters.put("witnesses", getWitnesses().getClass().getMethod("add", new Class[]{
                    objectClass == null ? objectClass = loadClass("java.lang.Object") : objectClass}));
            } catch (NoSuchMethodException ex) {
                throw new RuntimeException(ex);
            }
            methodMap.get("setWitnesses");
            setterTargets.put("witnesses", getWitnesses());

            getters.put("date", methodMap.get("getDate"));
            setters.put("date", methodMap.get("setDate"));
            // Single-valued properties use an ordinary setter invoked on this object.
            setterTargets.put("date", this);

            getters.put("recipient", methodMap.get("getRecipient"));
            setters.put("recipient", methodMap.get("setRecipient"));
            setterTargets.put("recipient", this);

            getters.put("dispatcher", methodMap.get("getDispatcher"));
            setters.put("dispatcher", methodMap.get("setDispatcher"));
            setterTargets.put("dispatcher", this);

            getters.put("sLA", methodMap.get("getSLA"));
            setters.put("sLA", methodMap.get("setSLA"));
            setterTargets.put("sLA", this);

        }
    }

    /**
     * setSLA(null) fires a change event if an SLA was linked; then the Report delegate is deleted
     * before the base removal from extents and associations.
     */
    public void refDelete() {

        setSLA(null);

        if (superClassProxy != null) {
            superClassProxy.refDelete();
        }

        // remove myself from extents and associations
        super.refDelete();
    }

    /**
     * Returns null rather than an empty collection when nothing is violated; exceptions raised
     * while checking are collected as entries instead of being thrown.
     */
    public Collection refVerifyConstraints(boolean deep) {

        //collection of Exception objects to be returned.
        ArrayList constraintViolations = new ArrayList();

        if (superClassProxy != null) {
            Collection superViolations = superClassProxy.refVerifyConstraints(deep);
            if (superViolations != null) constraintViolations.addAll(superViolations);
        }

        // check mandatory properties
        if (getSLA() == null) {
            // sLA is the only mandatory property checked here; mandatory Report properties are
            // checked by the delegate's own call above.
            constraintViolations.add(new WrongSizeException(propertyMeta,
                    "Missing mandatory property 'sLA' on object: " + refMofId() +
                            " of Java type '" + (DELEGATOR != null ? DELEGATOR :
                            this).getClass().getCanonicalName() + "'"));
        }

        //forward invariants
        if (META_OBJECT != null) {
            MOFClass type = (MOFClass) META_OBJECT;
            Collection invariants = type.getInvariant();
            if (invariants != null) {
                Iterator invars = invariants.iterator();
                while (invars.hasNext()) {
                    OclExpression invariant = (OclExpression) invars.next();
                    EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                    try {
                        // Invariants run against the outermost object so that OCL navigation can
                        // reach the features of every layer.
                        Boolean result = (Boolean) interpreter.evaluate(invariant, DELEGATOR != null ? DELEGATOR : this,
                                getEMOFOCLInterpreterArgument());
                        // A null result is how the interpreter reports OCL undefined, and it
                        // counts as a violation just like false.
                        if (result == null) {
                            constraintViolations.add(new ConstraintViolationException(this, type,
                                    "Invariant evaluated to OCLUndefined on object: " + refMofId() +
                                            " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).
                                            getClass().getCanonicalName() + "': " + invariant.getName()));
                        } else if (!((Boolean) result).booleanValue()) {
                            //invariant returned false
                            constraintViolations.add(new ConstraintViolationException(this, type,
                                    "Invariant violated on object: " + refMofId() +
                                            " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).
                                            getClass().getCanonicalName() + "': " + invariant.getName()));
                        }
                    } catch (IllegalArgumentException ia) {
                        //exception during interpretation
                        constraintViolations.add(ia);
                    } catch (ClassCastException cc) {
                        //exception during interpretation
                        constraintViolations.add(cc);
                    } catch (Exception any) {
                        //for any other exception
                        constraintViolations.add(any);
                    }
                }
            }
        }

        // Example: with the sLA set, no delegate violations and every invariant true, the list
        // stays empty and null is returned.
        return constraintViolations.isEmpty() ? null :
                constraintViolations;
    }

    /**
     * Get value for mofproperty 'recipient'
     */
    public Party getRecipient()
            throws JmiException {
        // All inherited accessors forward to the Report delegate and need it to exist; the guard
        // fails when construction found Report already in the super-class set.
        if (superClassProxy == null) {
            throw new IllegalStateException(
                    "This object is being used as a super-class proxy for another object.  " +
                            "Do not call this operation directly.");
        }
        return superClassProxy.getRecipient();
    }

    /**
     * Set value for mofproperty 'recipient'.
     */
    public void setRecipient(Party recipient)
            throws JmiException {
        if (superClassProxy == null) {
            throw new IllegalStateException(
                    "This object is being used as a super-class proxy for another object.  " +
                            "Do not call this operation directly.");
        }
        superClassProxy.setRecipient(recipient);
    }

    /**
     * Get value for mofproperty 'dispatcher'
     */
    public Party getDispatcher()
            throws JmiException {
        if (superClassProxy == null) {
            throw new IllegalStateException(
                    "This object is being used as a super-class proxy for another object.  " +
                            "Do not call this operation directly.");
        }
        return superClassProxy.getDispatcher();
    }

    /**
     * Set value for mofproperty 'dispatcher'.
     */
    public void setDispatcher(Party dispatcher)
            throws JmiException {
        if (superClassProxy == null) {
            throw new IllegalStateException(
                    "This object is being used as a super-class proxy for another object.  " +
                            "Do not call this operation directly.");
        }
        superClassProxy.setDispatcher(dispatcher);
    }

    /**
     * Get value for mofproperty 'evidence'
     */
    public Set getEvidence()
            throws JmiException {
        if (superClassProxy == null) {
            throw new IllegalStateException(
                    "This object is being used as a super-class proxy for another object.  " +
                            "Do not call this operation directly.");
        }
        return superClassProxy.getEvidence();
    }

    /**
     * Get value for mofproperty 'witnesses'
     */
    public Collection getWitnesses()
            throws JmiException {
        if (superClassProxy == null) {
            throw new IllegalStateException(
                    "This object is being used as a super-class proxy for another object.  " +
                            "Do not call this operation directly.");
        }
        return superClassProxy.getWitnesses();
    }

    /**
     * Get value for mofproperty 'date'
     */
    public Date getDate()
            throws JmiException {
        if (superClassProxy == null) {
            throw new IllegalStateException(
                    "This object is being used as a super-class proxy for another object.  " +
                            "Do not call this operation directly.");
        }
        return superClassProxy.getDate();
    }

    /**
     * Set value for mofproperty 'date'.
     */
    public void setDate(Date date)
            throws JmiException {
        if (superClassProxy == null) {
            throw new IllegalStateException(
                    "This object is being used as a super-class proxy for another object.  " +
                            "Do not call this operation directly.");
        }
        superClassProxy.setDate(date);
    }

    /**
     * Get value for mofproperty 'sLA'
     */
    public SLA getSLA()
            throws JmiException {
        return this.sLA;
    }

    /**
     * Set value for mofproperty 'sLA'.
     */
    public void setSLA(SLA newValue)
            throws JmiException {
        // An event is due only when the value really changes: null to non-null, or non-null to
        // anything not equal to it; for example, null to null or X to an equal X fires nothing.
        boolean change = (sLA == null && newValue != null) || (sLA != null && !sLA.equals(newValue));
        Object oldValue = sLA;
        sLA = newValue;
        // propertyMeta is null when there was no meta object, and then no event is fired.
        if (change && propertyMeta != null) {
            firePropertyValueChanged(propertyMeta, newValue, oldValue);
        }
    }

    /**
     * copies maps a MOF id to its new copy; recording the new instance before copying its links
     * means a cycle that comes back to this object gets the partly built copy rather than
     * recursing forever.
     */
    public ExtObject extDeepCopy(Map copies) {
        if (copies.containsKey(this.refMofId()))
            return (TerminationReport_Impl) copies.get(this.refMofId());
        // The instance comes from this object's class proxy, so it is another TerminationReport
        // whose own Report delegate holds the inherited features.
        TerminationReport_Impl newInstance = (TerminationReport_Impl) PROXY.refCreateInstance(null);
        copies.put(this.refMofId(), newInstance);

        if (this.getSLA() != null)
            newInstance.setSLA((SLA) this.getSLA().extDeepCopy(copies));
        // Inherited Report and Event features, held by the Report delegate.
        if (this.getDispatcher() != null)
            newInstance.setDispatcher((Party) this.getDispatcher().extDeepCopy(copies));
        if (this.getRecipient() != null)
            newInstance.setRecipient((Party) this.getRecipient().extDeepCopy(copies));
        if (this.getDate() != null)
            newInstance.setDate((Date) this.getDate().extDeepCopy(copies));
        // Multi-valued features are copied element by element into the new instance's collections,
        // and each element is deep-copied through the same copies map.
        for (Iterator it = this.getWitnesses().iterator(); it.hasNext();)
            newInstance.getWitnesses().add(((ExtObject) it.next()).extDeepCopy(copies));
        for (Iterator it = this.getEvidence().iterator(); it.hasNext();)
            newInstance.getEvidence().add(((ExtObject) it.next()).extDeepCopy(copies));

        return newInstance;
    }

    public int extValueHash() {
        // The value in hashCode is returned whenever it is not -1.
        if (hashCode != -1) return hashCode;
        StringBuilder dump = new StringBuilder();


        // No property values are appended to dump, so the result depends on no field and is the
        // same for every instance.
        StringBuilder newDump = new StringBuilder();
        newDump.append(dump.toString().hashCode());
        dump = newDump;

        return dump.toString().hashCode();

    }

    /**
     * Value equality compares only date, dispatcher and recipient, each through extEquals with
     * null matching only null; sLA, evidence and witnesses are ignored.
     */
    public boolean extEquals(ExtObject obj) {
        if (obj == null) return false;
        if (obj instanceof TerminationReport) {
            TerminationReport peer = (TerminationReport) obj;
            // A peer equal under equals short-circuits to true before any feature is compared.
            if (peer.equals(this)) return true;
            boolean value = (getDate() == null ? peer.getDate() == null : getDate().extEquals(peer.getDate()))
                && (getDispatcher() == null ? peer.getDispatcher() == null : getDispatcher().extEquals(peer.getDispatcher()))
                && (getRecipient() == null ? peer.getRecipient() == null : getRecipient().extEquals(peer.getRecipient()));
            return value;
        }
        return false;
    }

    public Object extVisit(ExtVisitor visitor, Object arg) throws Exception {
        // Any other visitor type is rejected, because only SLAngVisitor has a visit overload for
        // this class.
        if (!(visitor instanceof SLAngVisitor))
            throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
        return ((SLAngVisitor) visitor).visit(this, arg);
    }

    public String toString() {
        return "::services::TerminationReport : " + this.refMofId();
    }

    /**
     * Null when the Report delegate was not created in this instance; see the constructor.
     */
    private Report_Impl superClassProxy;

    /**
     * The single owned metamodel property, sLA, used as the source of change events and
     * violations.
     */
    private Property propertyMeta = null;

    /**
     * The only property stored in this object; every other feature is held by the Report delegate.
     */
    private SLA sLA;

    /**
     * Caching the hashcode
     */
    private int hashCode = -1;

    /**
     * A missing class is rethrown as the NoClassDefFoundError linkage error, with the
     * ClassNotFoundException kept as its cause.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    /**
     * Filled the first time the constructor looks up a collection add(Object) method, and reused
     * afterwards.
     */
    static Class objectClass;
}
