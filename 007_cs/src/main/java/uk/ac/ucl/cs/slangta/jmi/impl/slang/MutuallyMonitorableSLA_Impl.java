/*
 * Implements an SLA model element that keeps one string attribute of its own, reconciliation, and
 * forwards every inherited SLA feature to a separate SLA_Impl delegate made by the SLA class
 * proxy. Deletion, constraint checking and deep copying each combine the delegate with this
 * object's own part. On the outermost object (no delegator), the constructor fills reflective
 * getter, setter and setter-target maps keyed by feature name. For collection features the mapped
 * "setter" is the add method of the live collection, so a reflective set appends an element. Value
 * hashing and value equality look only at reconciliation.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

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
import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.SLAngVisitor;
import uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableSLA;

/**
 * Acts as its own object when DELEGATOR is null, or as the MutuallyMonitorableSLA part of a larger
 * delegating object otherwise.
 */
public class MutuallyMonitorableSLA_Impl extends ExtObjectImpl implements MutuallyMonitorableSLA {

    /**
     * Delegate that implements the features inherited from SLA.
     */
    private SLA_Impl superClassProxy = null;

    // Metamodel property of reconciliation, used for change events
    private Property propertyMeta = null;

    // Unary property reconciliation
    private String reconciliation;

    /**
     * extValueHash returns this cached value directly whenever it is not -1.
     */
    private int hashCode = -1;

    /**
     * 
     * @param immediatePackageImpl the package that contains this object
     * @param metaObject the metaobject describing this object
     * @param proxy the class proxy that created this object
     * @param delegator the object that delegates to this one. May be null. 
     */
    public MutuallyMonitorableSLA_Impl(RefPackageImpl immediatePackageImpl, RefObject metaObject, RefClassImpl proxy, RefObject delegator) {
        super(immediatePackageImpl, metaObject, proxy);
        // A non-null delegator marks this instance as a part of another object, and that object
        // then stands as "self" in invariants and as the owner of the SLA delegate.
        this.DELEGATOR = delegator;
        
        SLA_ClassImpl superProxy = ((SLA_ClassImpl) IMMEDIATE_PACKAGE.refClass("SLA"));
        // Passing the delegator (or this when there is none) makes the SLA delegate report the
        // outermost object as its delegator, so every layer refers back to one identity.
        superClassProxy = (SLA_Impl) superProxy.createDelegate( this.DELEGATOR==null ? this : this.DELEGATOR );
        
        // PropertyMeta to support event handling
        if (META_OBJECT != null /*else delegate*/){
            // Only objects created with a metaobject reach here; delegates built without one keep
            // propertyMeta null and so never fire change events.
            MOFClass metaClass = (MOFClass) META_OBJECT;
            Collection properties = metaClass.getOwnedAttribute();
            // The metamodel class must own exactly one attribute (reconciliation); zero, two or a
            // null collection aborts construction with a RuntimeException.
            if (properties == null || properties.size() != 1){
                throw new RuntimeException("1 properties expected but not found in metamodel: MutuallyMonitorableSLA");
            }
            Iterator it = properties.iterator();
            // Kept so setReconciliation can name the changed property in its event.
            this.propertyMeta = (Property) it.next();
        }
        
        // populate reflective map for setter/getter access
        if (this.DELEGATOR == null){
            
            // Keyed by simple method name, so when several public methods share a name the one put
            // last replaces the others.
            Method[] methods = this.getClass().getMethods();
            HashMap methodMap = new HashMap(methods.length);

            for (int n = 0; n < methods.length; n++) {
                methodMap.put(methods[n].getName(), methods[n]);
            }
            
            // Capacity 9 matches the nine features registered below: reconciliation, six SLA
            // collections, identifier and description.
            getters = new HashMap(9);
            setters = new HashMap(9);
            setterTargets = new HashMap(9);
            
           
            getters.put("reconciliation", methodMap.get("getReconciliation"));
            setters.put("reconciliation", methodMap.get("setReconciliation"));
            // Scalar features are set by invoking the mapped setter on this object itself.
            setterTargets.put("reconciliation",this);
            
            getters.put("parties", methodMap.get("getParties"));
            try{
                // For a collection feature the setter is add(Object) on the collection the getter
                // returns, looked up on its runtime class, and objectClass is loaded once and then
                // reused.
                setters.put("parties", getParties().getClass().getMethod("add", new Class[]{ objectClass==null? objectClass= loadClass("java.lang.Object") : objectClass}));
                methodMap.get("setParties");
            }catch(NoSuchMethodException ex){ throw new RuntimeException(ex); }
            // The target is the collection instance fetched here, so a reflective set appends to
            // that instance rather than replacing the feature.
            setterTargets.put("parties", getParties());
            
            getters.put("services", methodMap.get("getServices"));
            try{
                setters.put("services", getServices().getClass().getMethod("add", new Class[]{ objectClass==null? objectClass= loadClass("java.lang.Object") : objectClass}));
                methodMap.get("setServices");
            }catch(NoSuchMethodException ex){ throw new RuntimeException(ex); }
            setterTargets.put("services", getServices());
            
            getters.put("penalties", methodMap.get("getPenalties"));
            try{
                setters.put("penalties", getPenalties().getClass().getMethod("add", new Class[]{ objectClass==null? objectClass= loadClass("java.lang.Object") : objectClass}));
                methodMap.get("setPenalties");
            }catch(NoSuchMethodException ex){ throw new RuntimeException(ex); }
            setterTargets.put("penalties", getPenalties());
            
            getters.put("administrationClauses", methodMap.get("getAdministrationClauses"));
            try{
                setters.put("administrationClauses", getAdministrationClauses().getClass().getMethod("add", new Class[]{ objectClass==null? objectClass= loadClass("java.lang.Object") : objectClass}));
                methodMap.get("setAdministrationClauses");
            }catch(NoSuchMethodException ex){ throw new RuntimeException(ex); }
            setterTargets.put("administrationClauses", getAdministrationClauses());
            
            getters.put("auxiliaryClauses", methodMap.get("getAuxiliaryClauses"));
            try{
                setters.put("auxiliaryClauses", getAuxiliaryClauses().getClass().getMethod("add", new Class[]{ objectClass==null? objectClass= loadClass("java.lang.Object") : objectClass}));
                methodMap.get("setAuxiliaryClauses");
            }catch(NoSuchMethodException ex){ throw new RuntimeException(ex); }
            setterTargets.put("auxiliaryClauses", getAuxiliaryClauses());
            
            getters.put("events", methodMap.get("getEvents"));
            try{
                setters.put("events", getEvents().getClass().getMethod("add", new Class[]{ objectClass==null? objectClass= loadClass("java.lang.Object") : objectClass}));
                methodMap.get("setEvents");
            }catch(NoSuchMethodException ex){ throw new RuntimeException(ex); }
            setterTargets.put("events", getEvents());
            
            getters.put("identifier", methodMap.get("getIdentifier"));
            setters.put("identifier", methodMap.get("setIdentifier"));
            setterTargets.put("identifier",this);
            
            getters.put("description", methodMap.get("getDescription"));
            setters.put("description", methodMap.get("setDescription"));
            setterTargets.put("description",this);
            
        }
    }


    /**
     * Deletes this object and its SLA delegate
     */
    public void refDelete(){
        // The delegate is deleted first, so the SLA part is gone before this object's own deletion
        // runs.
        this.superClassProxy.refDelete();
        super.refDelete();
    }

    /**
     * Constraint validation
     * @param deep whether to verify deeply
     * @return the errors found, or null if there are none
     */
    public Collection refVerifyConstraints(boolean deep) {

        ArrayList allErrors = new ArrayList();

        // Errors from the SLA delegate come first in the result, followed by this class's own
        // invariant failures.
        Collection errors = this.superClassProxy.refVerifyConstraints(deep);
        if (errors != null){allErrors.addAll(errors);}

        if (META_OBJECT != null /*else delegate*/){
            MOFClass type = (MOFClass) META_OBJECT;
            Collection invars = type.getInvariant();
            if (invars != null){
                Iterator it = invars.iterator();
                while (it.hasNext()) {
                    OclExpression invariant = (OclExpression) it.next();

                    EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                    try {
                        // Each invariant is evaluated with the outermost object as self, so OCL
                        // sees both inherited and own features.
                        Boolean result = (Boolean) interpreter.evaluate( invariant, (this.DELEGATOR!=null? this.DELEGATOR: this), getEMOFOCLInterpreterArgument() );
                        if (result == null) {
                            // A null result means the invariant was undefined, and it is recorded
                            // as a violation just like false.
                            allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: "+this.refMofId()+" of Java type '"+((this.DELEGATOR!=null? this.DELEGATOR: this)).getClass().getCanonicalName()+"': " + invariant.getName() ));
                        }else if (!result) {
                            allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: "+this.refMofId()+" of Java type '"+((this.DELEGATOR!=null? this.DELEGATOR: this)).getClass().getCanonicalName()+"': "+invariant.getName() ));
                        }
                    } catch (IllegalArgumentException iea) {
                        allErrors.add( iea );
                    } catch (ClassCastException cce){
                        // A non-Boolean result fails the cast here and is collected rather than
                        // thrown, so the remaining invariants are still checked.
                        allErrors.add( cce );
                    } catch (Exception ex) {
                        // Any other evaluation failure is also collected, which means this method
                        // never stops part way through the invariant list.
                        allErrors.add( ex );
                    } 
                }
            }
        }
        // Returns null rather than an empty collection when the delegate and every invariant pass.
        return  allErrors.isEmpty() ? null : allErrors;
    }

    /**
     * Getter of services
     * @throws javax.jmi.reflect.JmiException
     */
    public Set getServices() throws JmiException{
        // This getter and those that follow up to getParties read or write the SLA delegate, so
        // this object stores no copy of those features.
        return superClassProxy.getServices();
    }

    /**
     * Getter of description
     * @throws javax.jmi.reflect.JmiException
     */
    public String getDescription() throws JmiException{
        return superClassProxy.getDescription();
    }

    /**
     * Setter of description
     * @throws javax.jmi.reflect.JmiException
     */
    public void setDescription(String newValue) throws JmiException{
        superClassProxy.setDescription(newValue);
    }

    /**
     * Getter of auxiliaryClauses
     * @throws javax.jmi.reflect.JmiException
     */
    public Collection getAuxiliaryClauses() throws JmiException{
        return superClassProxy.getAuxiliaryClauses();
    }

    /**
     * Getter of penalties
     * @throws javax.jmi.reflect.JmiException
     */
    public Set getPenalties() throws JmiException{
        return superClassProxy.getPenalties();
    }

    /**
     * Getter of administrationClauses
     * @throws javax.jmi.reflect.JmiException
     */
    public Collection getAdministrationClauses() throws JmiException{
        return superClassProxy.getAdministrationClauses();
    }

    /**
     * Getter of events
     * @throws javax.jmi.reflect.JmiException
     */
    public Set getEvents() throws JmiException{
        return superClassProxy.getEvents();
    }

    /**
     * Getter of identifier
     * @throws javax.jmi.reflect.JmiException
     */
    public String getIdentifier() throws JmiException{
        return superClassProxy.getIdentifier();
    }

    /**
     * Setter of identifier
     * @throws javax.jmi.reflect.JmiException
     */
    public void setIdentifier(String newValue) throws JmiException{
        superClassProxy.setIdentifier(newValue);
    }

    /**
     * Getter of parties
     * @throws javax.jmi.reflect.JmiException
     */
    public Set getParties() throws JmiException{
        return superClassProxy.getParties();
    }
    

    /**
     * Getter of reconciliation
     * @throws javax.jmi.reflect.JmiException
     */
     public String getReconciliation() throws JmiException{
        // reconciliation is the only feature held directly in this object.
        return reconciliation;
    }

    /**
     * Setter of reconciliation; fires a change event when the value changes
     * @throws javax.jmi.reflect.JmiException
     */
    public void setReconciliation(String newReconciliation) throws JmiException{
        // Change is true for null to "a", "a" to "b" and "a" to null, but false for null to null
        // and "a" to "a".
        boolean change = (this.reconciliation == null && newReconciliation != null) || (this.reconciliation != null && !this.reconciliation.equals(newReconciliation));
        Object oldValue =  this.reconciliation;
        // The field is assigned even when nothing changed, while the event below fires only on a
        // real change.
        this.reconciliation = newReconciliation;
        if (change && this.propertyMeta !=null ){
            // No event is fired when propertyMeta is null, that is, when the object was created
            // without a metaobject.
            this.firePropertyValueChanged(this.propertyMeta,newReconciliation,oldValue);
        }
    }


     /**
     * 
     * ExtObject related operations
     * 
     */


    /**
     * Deep copy of this object. Objects already copied are looked up by their MOF id.
     * @return the copy
     */
    public ExtObject  extDeepCopy(Map copiedObjects ){
        // copiedObjects is shared across the whole recursive copy and keyed by MOF id, so an
        // object reached twice yields one copy.
        if (copiedObjects.containsKey(this.refMofId())){
            return (MutuallyMonitorableSLA_Impl) copiedObjects.get(this.refMofId());
        }
        // A new, unrelated instance is created through the same class proxy, so the copy gets its
        // own MOF id and its own SLA delegate.
        MutuallyMonitorableSLA_Impl copy = (MutuallyMonitorableSLA_Impl) this.PROXY.refCreateInstance(null);
        // The copy is registered before its features are copied, so a cycle that leads back here
        // returns this partly built copy instead of recursing forever.
        copiedObjects.put(this.refMofId(), copy);

        copy.setReconciliation(this.getReconciliation());
        copy.setIdentifier(this.getIdentifier());
        copy.setDescription(this.getDescription());
        // Each collection feature is rebuilt element by element, with ExtObject elements replaced
        // by their deep copies.
        copyElements(this.getParties(), copy.getParties(), copiedObjects);
        copyElements(this.getServices(), copy.getServices(), copiedObjects);
        copyElements(this.getPenalties(), copy.getPenalties(), copiedObjects);
        copyElements(this.getAdministrationClauses(), copy.getAdministrationClauses(), copiedObjects);
        copyElements(this.getAuxiliaryClauses(), copy.getAuxiliaryClauses(), copiedObjects);
        copyElements(this.getEvents(), copy.getEvents(), copiedObjects);

        return copy;
    }

    /** Adds deep copies of the elements of from to to, in order */
    private static void copyElements(Collection from, Collection to, Map copiedObjects){
        for (Iterator it = from.iterator(); it.hasNext();){
            Object element = it.next();
            // Elements that are not ExtObject, such as plain values, are added to the copy's
            // collection as they are.
            to.add(element instanceof ExtObject ? ((ExtObject) element).extDeepCopy(copiedObjects) : element);
        }
    }
    
    /** 
     * Generate hash value for recursion in deep equality
     * @return the value hash
     */
    public int extValueHash(){
        if (hashCode != -1){
            return hashCode;
        }
        StringBuilder dump = new StringBuilder();

        // Only reconciliation contributes to the hash, and none of the inherited SLA features are
        // appended.
        dump.append(this.getReconciliation());

        dump = new StringBuilder().append(dump.hashCode());
        return dump.hashCode();
    }
    public boolean extEquals(ExtObject extObject){
        if (extObject == null){
            return false;
        }
        if (!(extObject instanceof MutuallyMonitorableSLA)){
            return false;
        }
        MutuallyMonitorableSLA other = (MutuallyMonitorableSLA)extObject;
        // An object that equals this one short-circuits to true without comparing any features.
        if (other.equals(this)){
            return true;
        }
        boolean equal = true;
        // Only reconciliation is compared, so two objects with different SLA features can still be
        // equal under this test.
        equal &= javaEquals(this.getReconciliation(), other.getReconciliation());

        if (!equal){return false;}
        return true;
    }


    public Object extVisit(ExtVisitor visitor, Object arg) throws Exception{
        // Only an SLAngVisitor provides a visit overload for this type, and any other visitor is
        // rejected with IllegalArgumentException.
        if (!(visitor instanceof SLAngVisitor)){
            throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
        }
        return ((SLAngVisitor)visitor).visit(this, arg);
    }

    /**
     * Standard java.lang.Object operations
     * 
     */

    public String toString(){
        // The text holds only the type path and MOF id, so two objects with equal values still
        // print differently.
        return new StringBuffer(  ).append(  "::slang::MutuallyMonitorableSLA : ").append( this.refMofId()).toString();
    }



    /**
     * Cached by the constructor's ternary on first use, so java.lang.Object is loaded at most once
     * unless two threads race.
     */
    static Class objectClass;
    static Class loadClass(String name){
        try{
            try{
                return Class.forName(name);
            }catch(ClassNotFoundException e){
                // A missing class becomes a NoClassDefFoundError that keeps the original exception
                // as its cause.
                throw new NoClassDefFoundError().initCause(e);
            }
        }catch(Throwable t){
            // The throw keyword only ends this path; rethrowUnchecked itself always throws, so
            // nothing is ever returned from it.
            throw rethrowUnchecked(t);
        }
    }

    /** Rethrows any throwable without declaring it */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T{
        // The cast to T is unchecked and erased, so the original throwable, checked or not,
        // propagates unchanged without being declared.
        throw (T)t;
    }

}
