/*
 * Implements a bug-report model object that combines a Report part with its own usage-mode
 * reference. The constructor creates a Report_Impl delegate, and the recipient, date, dispatcher,
 * evidence and witnesses accessors forward to it. The usage mode is stored here and kept in step
 * with the opposite end, UsageModeDefinition.getBugReports(). Constraint checking merges the
 * Report part's errors, a check that usageMode is present, and the metaclass's OCL invariants. A
 * deep copy registers each copied object by MOF id so that shared or cyclic references resolve to
 * a single copy.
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
import uk.ac.ucl.cs.slangta.jmi.impl.services.Report_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.services.Report_Impl;
import uk.ac.ucl.cs.slangta.jmi.services.Party;
import uk.ac.ucl.cs.slangta.jmi.services.es.BugReport;
import uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition;
import uk.ac.ucl.cs.slangta.jmi.types.Date;

public class BugReport_Impl extends ExtObjectImpl implements BugReport {
    /**
     * Holds the Report part that every Report-level getter and setter forwards to; it is created
     * in the constructor and deleted in refDelete.
     */
    private Report_Impl reportProxy;

    /**
     * Metamodel property for usageMode, taken from the metaclass's single owned attribute; it
     * stays null when there is no meta object, and then setUsageMode fires no change events.
     */
    private Property usageModeMeta = null;
    private UsageModeDefinition usageMode;

    private int hashCode = -1;

    public BugReport_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator) {
       super(immediatePackage, metaObject, proxy);
        this.DELEGATOR = delegator;

        // Looks up the Report class proxy in the outermost package's "services" package; the outer
        // delegator is passed on when there is one, so the Report part treats the outermost object
        // as its owner.
        RefPackage outermost = this.refOutermostPackage();
        RefPackage rp2 = outermost.refPackage("services");
        Report_ClassImpl proxyReport_Class = (Report_ClassImpl) rp2.refClass("Report");
        this.reportProxy = (Report_Impl) proxyReport_Class.createDelegate((DELEGATOR != null ? DELEGATOR : this));

        if(this.META_OBJECT != null){
            MOFClass metaClass = (MOFClass) this.META_OBJECT;
            Collection properties = metaClass.getOwnedAttribute();
            // The metaclass must own exactly one attribute, usageMode; a null collection or any
            // other count stops construction.
            if(properties == null || properties.size() != 1){
                throw new RuntimeException("1 properties expected but not found in metamodel: BugReport");
            }
            Iterator it = properties.iterator();
            this.usageModeMeta = (Property) it.next();
        }
        /*
         * Only an object without a delegator registers its reflective getters and setters;
         * collection-valued properties use the collection's add method as setter.
         */
        if(this.DELEGATOR == null){
            // Methods are keyed by name only, so for an overloaded name the map keeps whichever
            // method getMethods lists last.
            Method[] methodList = this.getClass().getMethods();
            Map methodMap = new HashMap(methodList.length);
            for(int i = 0; i < methodList.length; i++){
                methodMap.put(methodList[i].getName(), methodList[i]);
            }
            this.getters = new HashMap(6);
            this.setters = new HashMap(6);
            this.setterTargets = new HashMap(6);
            this.getters.put("usageMode", methodMap.get("getUsageMode"));
            this.setters.put("usageMode", methodMap.get("setUsageMode"));
            this.setterTargets.put("usageMode", this);
            this.getters.put("dispatcher", methodMap.get("getDispatcher"));
            this.setters.put("dispatcher", methodMap.get("setDispatcher"));
            this.setterTargets.put("dispatcher", this);
            this.getters.put("recipient", methodMap.get("getRecipient"));
            this.setters.put("recipient", methodMap.get("setRecipient"));
            this.setterTargets.put("recipient", this);
            this.getters.put("date", methodMap.get("getDate"));
            this.setters.put("date", methodMap.get("setDate"));
            this.setterTargets.put("date", this);
            this.getters.put("witnesses", methodMap.get("getWitnesses"));
            try{
                // For the collection-valued witnesses, the setter is add(Object) on the
                // collection's runtime class, and the target is that same collection, so a
                // reflective set appends to the live collection. This call needs reportProxy, so
                // it must come after the delegate is created.
                this.setters.put("witnesses", getWitnesses().getClass().getMethod("add", new Class[]{Object.class}));
                methodMap.get("setWitnesses");
            } catch (NoSuchMethodException e){
                throw new RuntimeException(e);
            }
            this.setterTargets.put("witnesses", getWitnesses());
            this.getters.put("evidence", methodMap.get("getEvidence"));
            try{
                this.setters.put("evidence", getEvidence().getClass().getMethod("add", new Class[]{Object.class}));
                methodMap.get("setEvidence");
            } catch (NoSuchMethodException e){
                throw new RuntimeException(e);
            }
            this.setterTargets.put("evidence", getEvidence());
        }
    }

    /**
     * The usage mode is cleared first so that its bugReports no longer hold this object; only then
     * are the Report part and this object deleted.
     */
    public void refDelete(){
        this.setUsageMode(null);

        this.reportProxy.refDelete();
        super.refDelete();
    }

    /*
     * Checks the constraints of the Report part, the mandatory property 'usageMode'
     * and the invariants of the metaclass.
     * Returns null if there are no violations, otherwise all violations found.
     */
    public Collection refVerifyConstraints(boolean recursive) {
        // Errors come first from the Report part, then from the usageMode check, then from each
        // invariant in iteration order.
        ArrayList allErrors = new ArrayList();
        Collection tmpErrors = this.reportProxy.refVerifyConstraints(recursive);
        if(tmpErrors != null){
            allErrors.addAll(tmpErrors);
        }

        if(this.getUsageMode() == null){
            // Reports the missing mandatory reference with the usageMode property; the message
            // names the delegator's class when there is one.
            allErrors.add(new WrongSizeException(this.usageModeMeta, new StringBuffer().append("Missing mandatory property 'usageMode' on object: ").append(this.refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName()).append("'").toString()));
        }


        if(this.META_OBJECT != null){
            MOFClass type = (MOFClass) this.META_OBJECT;
            Collection invariants = type.getInvariant();
            if(invariants != null){
                Iterator it = invariants.iterator();
                while(it.hasNext()){
                    OclExpression invariant = (OclExpression)it.next();
                    EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();

                    try{
                        // Invariants are evaluated on the delegator when there is one, so OCL sees
                        // the outermost object.
                        Boolean okLocal = (Boolean) interpreter.evaluate(invariant, DELEGATOR != null ? DELEGATOR : this, this.getEMOFOCLInterpreterArgument());
                        // A null result means OCL undefined and is reported apart from a plain
                        // false. Any exception, including a ClassCastException from a non-Boolean
                        // result, is collected instead of thrown, so the remaining invariants are
                        // still checked.
                        if(okLocal == null){
                            allErrors.add(new ConstraintViolationException(this, type, new StringBuffer().append("Invariant evaluated to OCLUndefined on object: ").append(this.refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName()).append("': ").append(invariant.getName()).toString()));
                        } else if(!okLocal){
                            allErrors.add(new ConstraintViolationException(this, type, new StringBuffer().append("Invariant violated on object: ").append(this.refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName()).append("': ").append(invariant.getName()).toString()));
                        }
                    } catch (IllegalArgumentException e){
                        allErrors.add(e);
                    } catch (ClassCastException e){
                        allErrors.add(e);
                    } catch (Exception e){
                        allErrors.add(e);
                    }
                }
            }
        }

        // Returns null rather than an empty list when nothing was found.
        return allErrors.isEmpty() ? null : allErrors;
    }


    public Party getRecipient() throws JmiException{
        return this.reportProxy.getRecipient();
    }

    public void setRecipient(Party newValue) throws JmiException{
        this.reportProxy.setRecipient(newValue);
    }


    public Date getDate() throws JmiException{
        return this.reportProxy.getDate();
    }

    public void setDate(Date newValue) throws JmiException{
        this.reportProxy.setDate(newValue);
    }


    public Party getDispatcher() throws JmiException{
        return this.reportProxy.getDispatcher();
    }

    public void setDispatcher(Party newValue) throws JmiException{
        this.reportProxy.setDispatcher(newValue);
    }


    public Set getEvidence() throws JmiException{
        return this.reportProxy.getEvidence();
    }


    public Collection getWitnesses() throws JmiException{
        return this.reportProxy.getWitnesses();
    }


    /**
     * Unlike the Report properties, usageMode is held in this object.
     */
    public UsageModeDefinition getUsageMode() throws JmiException{
        return this.usageMode;
    }

    /**
     * Keeps both ends of the link in step, using the delegator in place of this object where there
     * is one. Example: moving from A to B removes this object from A.getBugReports(), adds it to
     * B's if it is absent, and fires a change event with (B, A). Setting null when the value is
     * already null, or setting a value equal to the current one, does nothing.
     */
    public void setUsageMode(UsageModeDefinition newValue) throws JmiException{
        UsageModeDefinition oldUsageMode = this.usageMode;
        if(newValue == null){
            if(this.usageMode == null){
                return;
            } else {
                UsageModeDefinition handle = this.usageMode;
                // The field is cleared before the removal, so a setUsageMode(null) that the
                // removal might trigger again would return early.
                this.usageMode = null;
                handle.getBugReports().remove(DELEGATOR == null ? this : (BugReport)DELEGATOR);
                if(this.usageModeMeta != null){
                    this.firePropertyValueChanged(this.usageModeMeta, newValue, oldUsageMode);
                }
            }
        } else if(!newValue.equals(this.usageMode)){
            /* remove ref to this object from previously referenced object, but only if not the same (avoid premature removal) */
            UsageModeDefinition handle = this.usageMode;
            if(handle != null){
                handle.getBugReports().remove(DELEGATOR == null ? this : (BugReport)DELEGATOR);
            }

            this.usageMode = newValue;
            // The contains check stops the same report being added twice to the usage mode's
            // collection.
            if(!this.usageMode.getBugReports().contains((DELEGATOR == null ? this : (BugReport) DELEGATOR))){
                this.usageMode.getBugReports().add(DELEGATOR == null ? this : (BugReport) DELEGATOR);
            }


            if(this.usageModeMeta != null){
                this.firePropertyValueChanged(this.usageModeMeta, newValue, oldUsageMode);
            }
        }
    }


    /**
     * Returns a copy of this instance, with the usage mode copied recursively.
     *
     * @param oldIdToCopyMap
     * Maps MOF ids of already copied objects to their copies.
     * If the map contains the id of this object, that copy is returned.
     * @return the copy
     */
    public ExtObject extDeepCopy(Map oldIdToCopyMap){
        // The copy is put in the map before the usage mode is copied. A path that leads back to
        // this object therefore reuses the copy instead of recursing without end.
        if(oldIdToCopyMap.containsKey(this.refMofId())){
            return (BugReport_Impl) oldIdToCopyMap.get(this.refMofId());
        } else {
            // The copy is created without a delegator.
            BugReport_Impl copy = (BugReport_Impl) PROXY.refCreateInstance(null);

            oldIdToCopyMap.put(this.refMofId(), copy);

            if(this.getUsageMode() != null){
                // Setting the copied usage mode through the setter also adds the copy to that
                // usage mode's bugReports.
                copy.setUsageMode(
                        (UsageModeDefinition)   this.getUsageMode().extDeepCopy(oldIdToCopyMap));
            }
            return copy;
        }
    }


	/**
	 * Creates a hash number based on the values of the individual properties (excluding references).
     *
     * @return The hash code
	 */
	public int extValueHash(){
        if(this.hashCode != -1){
            return this.hashCode;
        } else {
            StringBuilder bag = new StringBuilder();


            StringBuilder bag2 = new StringBuilder();
            bag2.append(bag.hashCode());
            bag = bag2;
            return bag.hashCode();
        }
	}

    /**
     * @param refObject
     * @return {@code true} if the passed element is a BugReport that shall be
     * considered equal to this element. False otherwise.
     */
	public boolean extEquals(ExtObject refObject){
        // Null or non-BugReport arguments are never equal, and an object that equals this one is.
        if(refObject == null){
            return false;
        } else if(!(refObject instanceof BugReport)){
            return false;
        }
        BugReport target = (BugReport) refObject;
        if(target.equals(this)){
            return true;
        }

        boolean equal = true;

        return true;
    }

    public Object extVisit(ExtVisitor visitor, Object arg) throws Exception{
        // Only SLAng visitors are accepted; they are called back with this object and the given
        // argument.
        if(visitor instanceof SLAngVisitor){
            return ((SLAngVisitor) visitor).visit(this, arg);
        } else {
            throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
        }
    }

    public String toString(){
        // Produces, for example, "::services::es::BugReport : " followed by the MOF id.
        return new StringBuffer().append("::services::es::BugReport : ").append(this.refMofId()).toString();
    }

}
