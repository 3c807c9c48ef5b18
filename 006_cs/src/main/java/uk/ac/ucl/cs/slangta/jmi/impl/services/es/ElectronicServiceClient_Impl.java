/*
 * Holds the state of one ElectronicServiceClient: a single Party owner and a set of
 * ElectronicServiceClientDefinition values. The set's add and remove keep each definition's
 * back-reference to this client in step and fire property events. The constructor binds the two
 * metamodel properties by position. When there is no delegator, it also builds name-keyed getter
 * and setter maps for reflective access. Verification checks the mandatory owner, the set's own
 * constraints and the metamodel's OCL invariants, and returns the errors as a list instead of
 * throwing them.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.services.es;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.WrongSizeException;

import uk.ac.ucl.cs.emofocl.jmi.EMOFOCLUtilities;
import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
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
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.SLAngVisitor;
import uk.ac.ucl.cs.slangta.jmi.services.Party;
import uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceClient;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceClientDefinition;

public class ElectronicServiceClient_Impl extends ExtObjectImpl  implements ElectronicServiceClient {
    
    public ElectronicServiceClient_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, java.util.Set superClasses) {
        super(immediatePackage,metaObject,proxy);
        DELEGATOR = delegator;
        
        // The metamodel class must own exactly two attributes, taken in iteration order as owner
        // and then definitions; any other count throws. With no meta object, both stay null and no
        // property events are ever fired.
        if (META_OBJECT != null) {
            MOFClass metaClass = (MOFClass)META_OBJECT;
            Collection properties = metaClass.getOwnedAttribute();
            Iterator it;
            
            if (properties == null || properties.size() != 2) {
                throw new RuntimeException("2 properties expected but not found in metamodel: ElectronicServiceClient");
            } else
                it = properties.iterator();
            
            ownerMeta = (Property)it.next();
            definitionsMeta = (Property)it.next();
        }
        // The set's element type is derived from the definitions metamodel property when one is
        // bound, and is null otherwise.
        definitions = new uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set("definitions", (definitionsMeta == null)?null:EMOFOCLUtilities.getCollectionType((Specification)definitionsMeta.refOutermostComposite(),CollectionKindEnum.SET,definitionsMeta.getType()), 0, -1) {
            public boolean add(Object o) {
                if (! (o instanceof ElectronicServiceClientDefinition))
                    throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceClientDefinition");
                
                // The back-reference is set only when the element is newly added, so re-adding a
                // present definition neither rewires it nor fires an event. It points at DELEGATOR
                // when one exists, so definitions see the outward-facing object, not this inner
                // one.
                if (super.add(o)) {
                    ((ElectronicServiceClientDefinition)o).setElectronicServiceClient((ElectronicServiceClient)((DELEGATOR == null)?ElectronicServiceClient_Impl.this:DELEGATOR));
                    if (definitionsMeta != null)
                        firePropertyValueAdded(definitionsMeta, o);
                    return true;
                }
                
                return false;
            }
            
            public boolean remove(Object o) {
                // The back-reference is cleared and removal announced only when the element was
                // actually removed and is no longer present.
                if (super.remove(o) && !this.contains(o)) {
                    ((ElectronicServiceClientDefinition)o).setElectronicServiceClient(null);
                    if (definitionsMeta != null)
                        firePropertyValueRemoved(definitionsMeta, o);
                    return true;
                }
                return false;
            }
        };
        
        
        
         // The reflective maps are built only for objects without a delegator. The map is keyed by
         // name, so of several overloads with the same name the last one listed wins. The
         // definitions "setter" is the set's add(Object) with the set as target, so each call adds
         // one element; the owner setter targets this object.
         if (DELEGATOR == null) {
            Method[] methods = this.getClass().getMethods();
            
            HashMap methodMap = new HashMap(methods.length);
            
            for (int n = 0; n < methods.length; n++)
                methodMap.put(methods[n].getName(), methods[n]);
            
            
            getters = new HashMap(2);
            setters = new HashMap(2);
            setterTargets = new HashMap(2);
            
            getters.put("definitions", methodMap.get("getDefinitions"));
            try {
                setters.put("definitions", getDefinitions().getClass().getMethod("add", (objectClass == null)?objectClass = classForName("java.lang.Object"):objectClass));
                methodMap.get("setDefinitions");
            } catch (NoSuchMethodException nSME) {
                throw new RuntimeException(nSME);
            }
            setterTargets.put("definitions", getDefinitions());
            getters.put("owner", methodMap.get("getOwner"));
            setters.put("owner", methodMap.get("setOwner"));
            setterTargets.put("owner", this);
        }
    }
    
    
    /**
     * Unlinks the owner and empties definitions before the superclass deletes the object, so the
     * links are released before deletion proceeds.
     */
    public void refDelete() {
        this.setOwner(null);
        this.getDefinitions().clear();
        super.refDelete();
    }
    
    public Collection refVerifyConstraints(boolean deepVerify) {
        ArrayList allErrors = new ArrayList();
        Collection errors;
        
        // mandatory requirements
        if (this.getOwner() == null) {
            // A missing owner is reported as a WrongSizeException against the owner property and
            // is not thrown.
            allErrors.add(new WrongSizeException(ownerMeta, "Missing mandatory property 'owner' on object: " + this.refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
        }
        
        // The definitions set checks its own constraints against the delegator-or-this object,
        // always with deep verification off, whatever deepVerify is.
        errors = ((OCLCollection)this.getDefinitions()).refVerifyConstraints((DELEGATOR != null ? DELEGATOR : this), definitionsMeta, false);
        if (errors != null)
            allErrors.addAll(errors);
        
        
        // invariant requirements
        if (META_OBJECT != null) {
            MOFClass type = (MOFClass)META_OBJECT;
            Collection invariants = type.getInvariant();
            if (invariants != null) {
                Iterator it = invariants.iterator();
                
                while (it.hasNext()) {
                    OclExpression invariant = (OclExpression)it.next();
                    
                    EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                    
                    try {
                        // Each invariant is evaluated on the delegator when present. A null result
                        // is reported as undefined and false as violated. Any exception is added
                        // to the list, so one failing invariant does not stop the others. An empty
                        // list becomes null.
                        Boolean result = (Boolean)interpreter.evaluate(invariant, (DELEGATOR != null ? DELEGATOR : this), getEMOFOCLInterpreterArgument());
                        if (result == null)
                            allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + this.refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': "+invariant.getName()));
                        else if (!result.booleanValue())
                            allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: " + this.refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': "+invariant.getName()));
                    }
                    
                    catch (IllegalArgumentException iAE) {
                        allErrors.add(iAE);
                    }
                    catch (java.lang.ClassCastException cCE) {
                        allErrors.add(cCE);
                    } catch (Exception e) {
                        allErrors.add(e);
                    }
                }
            }
        }
        return (allErrors.isEmpty())?null:allErrors;
    }
    
    public Party getOwner()
            throws JmiException {
        return this.owner;
    }
    
    
    public void setOwner(Party newValue)
            throws JmiException {
        // A change is detected for null to a value, or for a value to anything unequal, including
        // null. Setting the same owner again fires nothing, but the field is always assigned.
        boolean change = ((this.owner == null && newValue != null) || (this.owner != null && !this.owner.equals(newValue)));
        Object oldValue = this.owner;
        this.owner = newValue;
        if (change && (ownerMeta != null))
            firePropertyValueChanged(ownerMeta,newValue, oldValue);
    }
    public java.util.Set getDefinitions()
            throws JmiException {
        return (java.util.Set)this.definitions;
    }
    
    
    public ExtObject extDeepCopy(Map objectMap) {
        if (objectMap.containsKey(this.refMofId()))
            return (ElectronicServiceClient_Impl)objectMap.get(this.refMofId());
        
        // The copy is registered under this object's MOF id before owner and definitions are
        // copied. A cycle back to this object, such as a definition's back-reference, then
        // resolves to the same copy instead of recursing forever.
        ElectronicServiceClient_Impl copy = (ElectronicServiceClient_Impl)PROXY.refCreateInstance(null);
        objectMap.put(this.refMofId(), copy);
        if (this.getOwner() != null)
            copy.setOwner((Party)this.getOwner().extDeepCopy(objectMap));
        
        {
            Collection value = this.getDefinitions();
            if (value != null) {
                Iterator it = value.iterator();
                while (it.hasNext()) {
                    ExtObject o = (ExtObject)it.next();
                    copy.getDefinitions().add(o.extDeepCopy(objectMap));
                }
            }
        }
        return copy;
    }
    
    /**
     * With hashCode at -1, the value is built from the empty string. Its hash 0 becomes "0", whose
     * hash 48 becomes "48", whose hash is 52*31+56 = 1668, so every instance yields 1668.
     */
    public int extValueHash() {
        if (this.hashCode != -1)
            return this.hashCode;
        StringBuilder dump = new StringBuilder();
        StringBuilder newDump = new StringBuilder(); newDump.append(dump.toString().hashCode()); dump = newDump;
        StringBuilder newDump1 = new StringBuilder(); newDump1.append(dump.toString().hashCode()); dump = newDump1;
        return dump.toString().hashCode();
    }
    
    /**
     * Returns false for null or for objects that are not ElectronicServiceClient, and true for
     * every other ElectronicServiceClient.
     */
    public boolean extEquals(ExtObject extObject) {
        if (extObject == null)
            return false;
        if (! (extObject instanceof ElectronicServiceClient))
            return false;
        
        ElectronicServiceClient other = (ElectronicServiceClient)extObject;
        if (other.equals(this))
            return true;
        
        boolean equal = true;
        // TODO: add per attribute equality and collection types...
        
        return true;
    }
    
    
    /* ***************** VISITOR ***************** */
    
    public Object extVisit(ExtVisitor visitor,Object argument)
            throws Exception { 
        // Only SLAng visitors are accepted; any other visitor type throws IllegalArgumentException
        // before dispatch.
        if (! (visitor instanceof SLAngVisitor))
            throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
        return ((SLAngVisitor)visitor).visit(this,argument); 
    }
    
    
    public String toString() {
        return "::services::es::ElectronicServiceClient : " + this.refMofId();
    }
    
    /**
     * Same loader helper as the proxy's: a missing class becomes an unchecked NoClassDefFoundError
     * with the cause kept.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException classNotFound) {
            NoClassDefFoundError error = new NoClassDefFoundError();
            error.initCause(classNotFound);
            throw error;
        }
    }
    
    /**
     * Stays null when there is no meta object, which suppresses owner change events.
     */
    private Property ownerMeta = null;
    private Party owner;
    private Property definitionsMeta = null;
    private uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set definitions;
    /**
     * -1 is the value extValueHash treats as not yet cached.
     */
    private int hashCode = -1;
    
    /**
     * Cached on first use by classForName to look up the set's add(Object) method.
     */
    static Class objectClass;
}
