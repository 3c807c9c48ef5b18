package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;

import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.slang.es.InformalFailureModeDefinition;

/** A defined failure mode of an eletronic service that is not associated with any quality of service metric thresholds.
 *  An informal failure mode can be found when a user of an eletronic service reports that the service produced an unsatisfactory result;, e.g. a spam email not being detected and marked as such. SLAs bound to the corresponding eletronic service are scanned for service usage records corresponding to all findings by users that report the failure once it has been identified.
@generated
*/
public class InformalFailureModeDefinition_Impl extends ExtObjectImpl implements InformalFailureModeDefinition {

    /** The hash code for this object.
    @generated
    */
    private int hashCode = -1;

    /** Constructor for the class impl. Each instance has two instances of the impl classes,
    the profile impl and the actual implementation instance.
    @param immediatePackage The package that this instance is contained in.
    @param metaObject The meta object that describes the actual impl instance.
    @param proxy The class of the reflective Ref instance.
    @param delegator If an extension exists of the actual instance.
    @generated
    */
    public InformalFailureModeDefinition_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator) {
        super(immediatePackage, metaObject, proxy);
        this.DELEGATOR = delegator;
        FailureModeDefinition_ClassImpl superProxy = (FailureModeDefinition_ClassImpl)IMMEDIATE_PACKAGE.refClass("FailureModeDefinition");
        this.superClassProxy = (FailureModeDefinition_Impl)superProxy.createDelegate(DELEGATOR == null ? this : DELEGATOR);
        if (DELEGATOR == null){
            Method[] methods = this.getClass().getMethods();
            HashMap methodMap = new HashMap(methods.length);
            // add method names to map
            for (int i = 0; i < methods.length; i++)
                methodMap.put(methods[i].getName(), methods[i]);
            getters = new HashMap(6);
            setters = new HashMap(6);
            setterTargets = new HashMap(6);
            getters.put("electronicService",methodMap.get("getElectronicService"));
            setters.put("electronicService",methodMap.get("setElectronicService"));
            setterTargets.put("electronicService", this);
            getters.put("responsibleParty",methodMap.get("getResponsibleParty"));
            setters.put("responsibleParty",methodMap.get("setResponsibleParty"));
            setterTargets.put("responsibleParty", this);
            getters.put("behaviourRestrictions",methodMap.get("getBehaviourRestrictions"));
            // behaviourRestrictions is set-valued: values are added through the set's add method
            {
                try {
                    Method add = getBehaviourRestrictions().getClass().getMethod("add", new Class[]{objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass});
                    setters.put("behaviourRestrictions",add);
                    methodMap.get("setBehaviourRestrictions");
                }
                catch (NoSuchMethodException noSuchMethod) {
                    throw new RuntimeException(noSuchMethod);
                }
            }
            setterTargets.put("behaviourRestrictions", getBehaviourRestrictions());
            getters.put("identifier",methodMap.get("getIdentifier"));
            setters.put("identifier",methodMap.get("setIdentifier"));
            setterTargets.put("identifier", this);
            getters.put("description",methodMap.get("getDescription"));
            setters.put("description",methodMap.get("setDescription"));
            setterTargets.put("description", this);
            getters.put("sLA",methodMap.get("getSLA"));
            setters.put("sLA",methodMap.get("setSLA"));
            setterTargets.put("sLA", this);
            invokers = new HashMap(17);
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
    
    /** The super class impl.
    @generated
    */
    private FailureModeDefinition_Impl superClassProxy;

    /** Deletes the object.
    @generated
    */
    public void refDelete() {
        superClassProxy.refDelete();
        super.refDelete();
    }

    /** Verifies the invocariants of this object.
    @param deepVerify if set to true, also the aggregated objects are verified.
    @return A collection of the errors found, or null if all is fine.
    @generated
    */
    public Collection refVerifyConstraints(boolean deepVerify) {
        ArrayList allErrors = new ArrayList();
        Collection errors = superClassProxy.refVerifyConstraints(deepVerify);
        if (errors != null)
            allErrors.addAll(errors);
        if (META_OBJECT != null){
            uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass type = (uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass)META_OBJECT;
            {
                Collection invariants = type.getInvariant();
                if (invariants != null){
                    Iterator it = invariants.iterator();
                    while (it.hasNext()){
                        uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression invariant = (uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression)it.next();
                        EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                        try{
                            Boolean result = (Boolean)interpreter.evaluate(invariant, (DELEGATOR != null ? DELEGATOR : this), getEMOFOCLInterpreterArgument());
                            if(result == null){
                                allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
                            }else if (!result.booleanValue())
                            {
                                allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
                            }
                        }
                        catch (IllegalArgumentException illegalArgument) {
                            allErrors.add(illegalArgument);
                        }
                        catch (ClassCastException classCast) {
                            allErrors.add(classCast);
                        }
                        catch(Exception exception) {
                            allErrors.add(exception);
                        }
                    }
                }
            }
        }
        return allErrors.isEmpty() ? null : allErrors;
    }

    /** 
    @generated
    */
    public uk.ac.ucl.cs.slangta.jmi.slang.SLA getSLA() throws JmiException {
        return superClassProxy.getSLA();
    }

    /** 
    @generated
    */
    public void setSLA(uk.ac.ucl.cs.slangta.jmi.slang.SLA sLA) throws JmiException {
        superClassProxy.setSLA(sLA);
    }

    /** 
    @generated
    */
    public uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition getElectronicService() throws JmiException {
        return superClassProxy.getElectronicService();
    }

    /** 
    @generated
    */
    public void setElectronicService(uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition electronicService) throws JmiException {
        superClassProxy.setElectronicService(electronicService);
    }

    /** 
    @generated
    */
    public java.lang.String getDescription() throws JmiException {
        return superClassProxy.getDescription();
    }

    /** 
    @generated
    */
    public void setDescription(java.lang.String description) throws JmiException {
        superClassProxy.setDescription(description);
    }

    /** The behaviour will not fulfill the behaviour restrictions stated in this collection.
    @return 
    @generated
    */
    public java.util.Set getBehaviourRestrictions() throws JmiException {
        return superClassProxy.getBehaviourRestrictions();
    }

    /** The responsible of the service feature according to this definition.
    @return 
    @generated
    */
    public uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition getResponsibleParty() throws JmiException {
        return superClassProxy.getResponsibleParty();
    }

    /** The responsible of the service feature according to this definition.
    @generated
    */
    public void setResponsibleParty(uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition responsibleParty) throws JmiException {
        superClassProxy.setResponsibleParty(responsibleParty);
    }

    /** 
    @generated
    */
    public java.lang.String getIdentifier() throws JmiException {
        return superClassProxy.getIdentifier();
    }

    /** 
    @generated
    */
    public void setIdentifier(java.lang.String identifier) throws JmiException {
        superClassProxy.setIdentifier(identifier);
    }

    /** 
    @generated
    */
    public double getBehaviourTime(java.util.Set behaviour) {
        return superClassProxy.getBehaviourTime(behaviour);
    }

  
    /** 
    @param event 
    @param evidence 
    @return 
    @generated
    */
    public boolean evidenced(uk.ac.ucl.cs.slangta.jmi.services.Event event, java.util.Set evidence) {
        return superClassProxy.evidenced(event, evidence);
    }

    /** 
    @generated
    */
    public java.util.Set getFirstInstanceOf(java.util.Set agreed) {
        return superClassProxy.getFirstInstanceOf(agreed);
    }

    /** The party responsible of the failure mode is the responsible of its electronic service.
    @generated
    */
    public uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition findResponsibleParty() {
        return superClassProxy.findResponsibleParty();
    }

    /** 
    @generated
    */
    public boolean eventRelevant(uk.ac.ucl.cs.slangta.jmi.services.Event event) {
        return superClassProxy.eventRelevant(event);
    }

    /** Collection of services defined by the electronic service this service failure mode is attached to.
    @generated
    */
    public java.util.Set services() {
        return superClassProxy.services();
    }

    /** The set of service usage records for this failure mode consists of all those in the service usage record log of the electronicService that evidence it. As a failure mode may be evidenced in a number of different ways, the actual evidence collected is passed in as a parameter.
    @generated
    */
    public java.util.Set serviceUsageRecords(java.util.Set evidence) {
        return superClassProxy.serviceUsageRecords(evidence);
    }

    /** All events that are evidence of this failure mode by occurring within the duration of an SLA bound to the corresponding electronic service.
    @generated
    */
    public java.util.Set sLAEvents() {
        return superClassProxy.sLAEvents();
    }

    /** 
    @generated
    */
    public java.util.Set getNextInstanceAfter(java.util.Set prior, java.util.Set events) {
        return superClassProxy.getNextInstanceAfter(prior, events);
    }

    /** Deep copy operation for this reflective Ref.
    @param objectMap the variable corresponds to the HashMap that is used internally for the deepcopy operation.
    @return Returns the extDeepCopy object.
    @generated
    */
    public uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject extDeepCopy(java.util.Map objectMap) {
        if (objectMap.containsKey(refMofId()))
            return (InformalFailureModeDefinition_Impl)objectMap.get(refMofId());
        InformalFailureModeDefinition_Impl copy = (InformalFailureModeDefinition_Impl)PROXY.refCreateInstance(null);
        objectMap.put(refMofId(), copy);
        copy.setIdentifier(getIdentifier());
        copy.setDescription(getDescription());
        if (getElectronicService() != null)
            copy.setElectronicService((uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition)getElectronicService().extDeepCopy(objectMap));
        if (getResponsibleParty() != null)
            copy.setResponsibleParty((uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition)getResponsibleParty().extDeepCopy(objectMap));
        for (Iterator it = getBehaviourRestrictions().iterator(); it.hasNext();)
            copy.getBehaviourRestrictions().add(((uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject)it.next()).extDeepCopy(objectMap));
        return copy;
    }

    /** See Superclass for description.
    @return See Superclass for description.
    @generated
    */
    public int extValueHash() {
        if (hashCode != -1) return hashCode;
        StringBuilder dump = new StringBuilder();
        return dump.hashCode();
    }

    /** See Superclass for description.
    @return See Superclass for description.
    @generated
    */
    public boolean extEquals(uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject extObject) {
        if (extObject == null) return false;
        if (!(extObject instanceof InformalFailureModeDefinition))
            return false;
        InformalFailureModeDefinition other = (InformalFailureModeDefinition)extObject;
        if (other.equals(this)) return true;
        boolean equal = true;
return true;
    }

    /** 
    @generated
    */
    public java.lang.Object extVisit(uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor visitor, java.lang.Object argument) throws java.lang.Exception {
        if (!(visitor instanceof uk.ac.ucl.cs.slangta.jmi.SLAngVisitor))
            throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
        return ((uk.ac.ucl.cs.slangta.jmi.SLAngVisitor)visitor).visit(this, argument);
    }

    /** 
    @generated
    */
    public java.lang.String toString() {
        return "::slang::es::InformalFailureModeDefinition : " + refMofId();
    }

    /**  
    @generated
    */
    static Class objectClass;
    
    /** Looks up a class by name, rethrowing a missing class as NoClassDefFoundError.
     @generated
     */
     static Class classForName(String className) {
	   		try {
	   			return Class.forName(className);
	   		} catch (ClassNotFoundException e) {
	   			throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
	   		}
   	   }  
}
