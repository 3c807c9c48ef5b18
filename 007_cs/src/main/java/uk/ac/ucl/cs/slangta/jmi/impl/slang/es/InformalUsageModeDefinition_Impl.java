/*
 * Implements an SLAng model element that keeps no feature state of its own: the constructor
 * creates a UsageModeDefinition delegate, and every getter, setter and operation here forwards to
 * it. When no delegator is given, the constructor also builds reflective tables. These map each
 * feature name to a getter, a setter or a collection add method, and to the receiver for that
 * setter, and they map each operation name to its method. Constraint checking combines the
 * delegate's errors with this type's own OCL invariants. Deep copy reads every feature through the
 * delegate and uses a shared map so that cyclic references are copied once.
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

import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.SLAngVisitor;
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.InformalUsageModeDefinition;

/**
 * Implementation class representing 'SLAng - Electronic Service :: InformalUsageModeDefinition'
 */

public class InformalUsageModeDefinition_Impl
        extends ExtObjectImpl
        implements InformalUsageModeDefinition
 {
    /**
     * Delegate that holds every inherited feature. It is created once in the constructor and is
     * given DELEGATOR, or this object when DELEGATOR is null, as its own delegator, so calls it
     * makes back go to the outermost object.
     */
    private UsageModeDefinition_Impl superClassProxy;
    /**
     * Cached value hash, where -1 means no value has been cached; extValueHash returns any other
     * value directly.
     */
    private int hashCode = -1;

    /** Constructor of 'InformalUsageModeDefinition'<br/>
     * @param immediatePackage the metaobject's immediate package.
     * @param metaObject the metaobject represented by this 'InformalUsageModeDefinition' implementation.
     * @param typeProxy the proxy through which this 'InformalUsageModeDefinition' is accessed.
     * @param delegator the extension object to which this object's behaviour might be delegated.
     */
    public InformalUsageModeDefinition_Impl(
        RefPackageImpl immediatePackage,
        RefObject metaObject,
        RefClassImpl typeProxy,
        RefObject delegator)
    {

        // Must run first because the class proxy lookup below reads IMMEDIATE_PACKAGE.
        super(immediatePackage, metaObject, typeProxy);

        // Assigned before the delegate is created, because the delegate is handed DELEGATOR when
        // it is non-null and this object otherwise.
        this.DELEGATOR = delegator;

        // The package must return a UsageModeDefinition_ClassImpl for this name; any other proxy
        // type fails here with a ClassCastException.
        UsageModeDefinition_ClassImpl proxy = (UsageModeDefinition_ClassImpl)this.IMMEDIATE_PACKAGE.refClass("UsageModeDefinition");
        superClassProxy = (UsageModeDefinition_Impl) proxy.createDelegate((this.DELEGATOR == null ? (RefObject)this : this.DELEGATOR));



        // The reflective tables are built only when this object is not wrapped by a delegator.
        if (DELEGATOR == null) {

            // getMethods returns public methods, inherited ones included, and the map is keyed by
            // name alone, so for overloaded names only the last method put is kept.
            Method[] allMethods = this.getClass().getMethods();
            Map methodMap = new HashMap( allMethods.length );
            for( int i=0; i < allMethods.length; i++ ) {
                methodMap.put( allMethods[i].getName(), allMethods[i] );
            }

            // For single-valued features the setter is the setX method and its target is this
            // object. For multi-valued features the setter is add(Object) on the Set returned by
            // the getter, and the target is that Set.
            getters = new HashMap(8);
            setters = new HashMap(8);
            setterTargets = new HashMap(8);

            getters.put("electronicService", methodMap.get("getElectronicService"));
            setters.put("electronicService", methodMap.get("setElectronicService"));
            setterTargets.put("electronicService", this);

            getters.put("bugReports", methodMap.get("getBugReports"));
            try {
                // Calls getBugReports, so the delegate must already exist. add is looked up on the
                // runtime class of the returned set, and the Object class is loaded once and
                // cached in objectClass.
                setters.put("bugReports", getBugReports().getClass().getMethod("add", objectClass == null?(objectClass=loadClass("java.lang.Object")):objectClass));
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }

            methodMap.get("setBugReports");
            setterTargets.put("bugReports", getBugReports());

            getters.put("bugFixReports", methodMap.get("getBugFixReports"));
            try {
                setters.put("bugFixReports", getBugFixReports().getClass().getMethod("add", objectClass == null?(objectClass=loadClass("java.lang.Object")):objectClass));
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }

            methodMap.get("setBugFixReports");
            setterTargets.put("bugFixReports", getBugFixReports());

            getters.put("responsibleParty", methodMap.get("getResponsibleParty"));
            setters.put("responsibleParty", methodMap.get("setResponsibleParty"));
            setterTargets.put("responsibleParty", this);

            getters.put("behaviourRestrictions", methodMap.get("getBehaviourRestrictions"));
            try {
                setters.put("behaviourRestrictions", getBehaviourRestrictions().getClass().getMethod("add", objectClass == null?(objectClass=loadClass("java.lang.Object")):objectClass));
            } catch (NoSuchMethodException e) {
                throw new RuntimeException(e);
            }

            methodMap.get("setBehaviourRestrictions");
            setterTargets.put("behaviourRestrictions", getBehaviourRestrictions());

            getters.put("identifier", methodMap.get("getIdentifier"));
            setters.put("identifier", methodMap.get("setIdentifier"));
            setterTargets.put("identifier", this);

            getters.put("description", methodMap.get("getDescription"));
            setters.put("description", methodMap.get("setDescription"));
            setterTargets.put("description", this);

            getters.put("sLA", methodMap.get("getSLA"));
            setters.put("sLA", methodMap.get("setSLA"));
            setterTargets.put("sLA", this);

            /* initialise invokers */
            invokers =  new HashMap(17);
            // Maps each operation name to the public method of that name, so that the operations
            // can be invoked by name.
            invokers.put("findResponsibleParty", methodMap.get("findResponsibleParty"));
            invokers.put("sLAEvents", methodMap.get("sLAEvents"));
            invokers.put("services", methodMap.get("services"));
            invokers.put("eventRelevant", methodMap.get("eventRelevant"));
            invokers.put("evidenced", methodMap.get("evidenced"));
            invokers.put("serviceUsageRecords", methodMap.get("serviceUsageRecords"));
            invokers.put("getFirstInstanceOf", methodMap.get("getFirstInstanceOf"));
            invokers.put("getNextInstanceAfter", methodMap.get("getNextInstanceAfter"));
            invokers.put("getBehaviourTime", methodMap.get("getBehaviourTime"));
            invokers.put("findResponsibleParty", methodMap.get("findResponsibleParty"));
            invokers.put("sLAEvents", methodMap.get("sLAEvents"));
            invokers.put("services", methodMap.get("services"));
            invokers.put("eventRelevant", methodMap.get("eventRelevant"));
            invokers.put("evidenced", methodMap.get("evidenced"));
            invokers.put("getFirstInstanceOf", methodMap.get("getFirstInstanceOf"));
            invokers.put("getNextInstanceAfter", methodMap.get("getNextInstanceAfter"));
            invokers.put("getBehaviourTime", methodMap.get("getBehaviourTime"));
        }
    }

    /** Destructor
    */
    public void refDelete()
    {
        // Deletes the delegate first, then this object.
        this.superClassProxy.refDelete();
        super.refDelete();
    }

    /** Verifies the invariants of this object's type, together with the constraints checked by the superclass part.
        @param deepVerify Passed on to the superclass verification.
        @return Collection of the errors found. The Collection is null if all constraints passed. */
    public Collection refVerifyConstraints(boolean deepVerify)
    {
        // The delegate reports its own errors, or null when it has none.
        Collection superConstraints = this.superClassProxy.refVerifyConstraints(deepVerify);
        Collection constraints = null;
        ArrayList allErrors = new ArrayList();

        if (superConstraints != null) {
            allErrors.addAll(superConstraints);
        }
        // With no metaobject, only the delegate's errors are returned.
        if (META_OBJECT != null)
        {
            MOFClass type = (MOFClass)META_OBJECT;
            constraints = type.getInvariant();
            // For every constraint in metatype... 
            if (constraints != null) {
                Iterator it = constraints.iterator();
                while (it.hasNext()) {
                    OclExpression constraint = (OclExpression) it.next();
                    // ...check the expression
                    EMOFOCLInterpreter eval = this.getEMOFOCLInterpreter();
                    try {
                        // Evaluated against DELEGATOR when present, so invariants see the
                        // outermost object's features.
                        Boolean result = (Boolean) eval.evaluate(constraint, (DELEGATOR != null ? DELEGATOR : this), 
                            this.getEMOFOCLInterpreterArgument());
                        // A null result is reported separately from a false result, because null
                        // stands for OCLUndefined rather than a failed check.
                        if (result == null) { // null means OCLUndefined
                            allErrors.add(new ConstraintViolationException(this, type,
                                "Invariant evaluated to OCLUndefined on object: " + refMofId()
                                + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + constraint.getName()));
                        } else {
                            if (!result) {
                                allErrors.add(new ConstraintViolationException(this, type,
                                    "Invariant violated on object: " + refMofId()
                                    + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + constraint.getName()));
                            }
                        }
                    }  catch(IllegalArgumentException ex) {
                        // Evaluation exceptions are collected instead of thrown, so the remaining
                        // invariants are still checked.
                        allErrors.add(ex);
                    }  catch(ClassCastException ex) {
                        allErrors.add(ex);
                    }  catch(Exception ex) {
                        allErrors.add(ex);
                    }
                }
            }
        }
        // Returns null rather than an empty collection when nothing failed. For example, no
        // delegate errors and two passing invariants give null, while one false invariant gives a
        // list of one ConstraintViolationException.
        return allErrors.isEmpty() ? null : allErrors;
    }



// -------------------------------- Attribute sLA ------------------------------------
    public SLA getSLA() throws JmiException {
        // The attribute value is read from the delegate; this class declares no field for it.
        return this.superClassProxy.getSLA();
    }

    public void setSLA(SLA val) throws JmiException {
        this.superClassProxy.setSLA(val);
    }

// -------------------------------- Association bugFixReports ------------------------------------
    public Set getBugFixReports() throws JmiException {
        // Returns the delegate's Set, which is the same object the constructor registers as the
        // setter target for bugFixReports.
        return this.superClassProxy.getBugFixReports();
    }

// -------------------------------- Attribute description ------------------------------------
    public String getDescription() throws JmiException {
        return this.superClassProxy.getDescription();
    }

    public void setDescription(String val) throws JmiException {
        this.superClassProxy.setDescription(val);
    }

// -------------------------------- Association behaviourRestrictions ------------------------------------
    public Set getBehaviourRestrictions() throws JmiException {
        return this.superClassProxy.getBehaviourRestrictions();
    }

// -------------------------------- Association responsibleParty ------------------------------------
    public PartyDefinition getResponsibleParty() throws JmiException {
        return this.superClassProxy.getResponsibleParty();
    }

    public void setResponsibleParty(PartyDefinition val) throws JmiException {
        this.superClassProxy.setResponsibleParty(val);
    }

// -------------------------------- Association electronicService ------------------------------------
    public ElectronicServiceDefinition getElectronicService() throws JmiException {
        return this.superClassProxy.getElectronicService();
    }

    public void setElectronicService(ElectronicServiceDefinition val) throws JmiException {
        this.superClassProxy.setElectronicService(val);
    }

// -------------------------------- Association bugReports ------------------------------------
    public Set getBugReports() throws JmiException {
        return this.superClassProxy.getBugReports();
    }

// -------------------------------- Attribute identifier ------------------------------------
    public String getIdentifier() throws JmiException {
        return this.superClassProxy.getIdentifier();
    }

    public void setIdentifier(String val) throws JmiException {
        this.superClassProxy.setIdentifier(val);
    }

// ----------------------------------- Operations -------------------------------------------

    public boolean eventRelevant (Event event) {
        // Each operation forwards to the delegate, which was created with this object or DELEGATOR
        // as its delegator.
        return this.superClassProxy.eventRelevant(event);
    }

    public Set getNextInstanceAfter (Set prior,Set agreed) {
        return this.superClassProxy.getNextInstanceAfter(prior,agreed);
    }

    public boolean evidenced (Event event,Set evidence) {
        return this.superClassProxy.evidenced(event,evidence);
    }

    public Set getFirstInstanceOf (Set agreed) {
        return this.superClassProxy.getFirstInstanceOf(agreed);
    }

    public PartyDefinition findResponsibleParty () {
        return this.superClassProxy.findResponsibleParty();
    }

    public double getBehaviourTime (Set behaviour) {
        return this.superClassProxy.getBehaviourTime(behaviour);
    }

    public Set services () {
        return this.superClassProxy.services();
    }

    public Set sLAEvents () {
        return this.superClassProxy.sLAEvents();
    }

    public Set serviceUsageRecords (Set evidence) {
        return this.superClassProxy.serviceUsageRecords(evidence);
    }

    /**
     * The map is keyed by MOF id and shared across one whole copy, so an object reached twice is
     * copied only once.
     */
    public ExtObject extDeepCopy(Map ignoreObjectMap)
    {
        // if copy already made then return it (circular references...)
        if (ignoreObjectMap.containsKey(this.refMofId())) {
            // Returns the copy that was already made when a cycle leads back to this object.
            return(InformalUsageModeDefinition_Impl) ignoreObjectMap.get(this.refMofId());
        }
        // If gets here, then this object has not been copied before, so do it now.
        InformalUsageModeDefinition_Impl newInstance =  (InformalUsageModeDefinition_Impl) this.PROXY.refCreateInstance(null);
        // Registered before any feature is copied. If the SLA, for example, refers back to this
        // object, its copy finds newInstance here instead of recursing without end.
        ignoreObjectMap.put(this.refMofId(),newInstance);
        // All features are inherited and held by the delegate.
        newInstance.setIdentifier(getIdentifier());
        newInstance.setDescription(getDescription());
        // Single-valued references are deep-copied only when set, so a null SLA stays null in the
        // copy.
        if (getSLA() != null) newInstance.setSLA((SLA) getSLA().extDeepCopy(ignoreObjectMap));
        if (getResponsibleParty() != null) newInstance.setResponsibleParty((PartyDefinition) getResponsibleParty().extDeepCopy(ignoreObjectMap));
        // Each element of a multi-valued feature is deep-copied and added to the new instance's
        // set, which comes from its own delegate.
        for (Iterator it = getBehaviourRestrictions().iterator(); it.hasNext();)
            newInstance.getBehaviourRestrictions().add(((ExtObject) it.next()).extDeepCopy(ignoreObjectMap));
        if (getElectronicService() != null) newInstance.setElectronicService((ElectronicServiceDefinition) getElectronicService().extDeepCopy(ignoreObjectMap));
        for (Iterator it = getBugReports().iterator(); it.hasNext();)
            newInstance.getBugReports().add(((ExtObject) it.next()).extDeepCopy(ignoreObjectMap));
        for (Iterator it = getBugFixReports().iterator(); it.hasNext();)
            newInstance.getBugFixReports().add(((ExtObject) it.next()).extDeepCopy(ignoreObjectMap));
        return(ExtObject) newInstance;
    }

    public int extValueHash()
    {
        // A cached value other than -1 is returned without being rebuilt.
        if (hashCode != -1)
            return hashCode;
        StringBuilder dump = new StringBuilder();

        return dump.hashCode();
    }
    public boolean extEquals(ExtObject object)
    {
        // A null argument is never equal.
        if (object == null)
            return false;
        // The check is against the interface, so other implementations of
        // InformalUsageModeDefinition pass it.
        if (!(object instanceof InformalUsageModeDefinition))
            return false;
        InformalUsageModeDefinition other = (InformalUsageModeDefinition)object;
        // Objects reported equal by equals are accepted immediately.
        if (other.equals(this))
            return true;
        // No features are compared, so any other non-null InformalUsageModeDefinition also yields
        // true.
        boolean result = true;
        return result;
    }

    public Object extVisit(ExtVisitor visitor, Object arg) throws Exception {
        // Only SLAngVisitor instances are accepted; any other visitor gets an
        // IllegalArgumentException.
        if (!(visitor instanceof SLAngVisitor))
            throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
        // Calls the visitor's visit overload for this type, passing arg through unchanged.
        return ((SLAngVisitor) visitor).visit(this, arg);
    }

    public String toString()
    {
        // Gives the metamodel-qualified type name followed by this object's MOF id.
        return "::slang::es::InformalUsageModeDefinition : " + this.refMofId();
    }

    static Class loadClass(String pClassName) {
        try {
            // Wraps a ClassNotFoundException in an unchecked NoClassDefFoundError that keeps the
            // original cause.
            return Class.forName(pClassName);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    /**
     * Holds the Object class after its first load by the constructor; it is shared by all
     * instances.
     */
    static Class objectClass;
}
