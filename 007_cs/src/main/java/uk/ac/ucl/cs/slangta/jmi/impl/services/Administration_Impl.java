/*
 * Implements the Administration model element on the reflective extended-object base. It holds
 * five features of its own: a participants bag, the submittedEvidence, agreed and violations sets,
 * and one mandatory administration clause. The inherited Event features (date, witnesses,
 * evidence) are forwarded to a delegate built from the "Event" class proxy. The constructor binds
 * each feature to its metamodel Property by position and wraps each collection so that adds are
 * type-checked and fire property events. For a direct instance only, it also fills name-keyed
 * getter and setter tables for dynamic access. The violations set and setAdministrationClause keep
 * the opposite ends of their links in step, and refDelete, extDeepCopy and refVerifyConstraints
 * each walk all eight features or the delegate.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.services;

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
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionKindEnum;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Bag;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.SLAngVisitor;
import uk.ac.ucl.cs.slangta.jmi.services.Account;
import uk.ac.ucl.cs.slangta.jmi.services.Administration;
import uk.ac.ucl.cs.slangta.jmi.services.Evidence;
import uk.ac.ucl.cs.slangta.jmi.services.Party;
import uk.ac.ucl.cs.slangta.jmi.services.Violation;
import uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause;
import uk.ac.ucl.cs.slangta.jmi.types.Date;

/**
 * Implementation of metamodel class: Administration
 */
public class Administration_Impl extends ExtObjectImpl implements Administration {

    // delegate implementing the inherited Event features.
    private Event_Impl superClassProxy;

    /**
     * Metamodel Property for participants. It stays null when the object is built without a
     * META_OBJECT, and then no property events are fired and the collection is created with a null
     * collection type.
     */
    private Property participantsMeta = null;
    /**
     * A Bag, so the same party may be held more than once, unlike the Set-backed features.
     */
    private Bag participants;

    private Property submittedEvidenceMeta = null;
    private Set submittedEvidence;

    private Property administrationClauseMeta = null;
    /**
     * Single-valued and mandatory: refVerifyConstraints reports a null value as a
     * WrongSizeException.
     */
    private AdministrationClause administrationClause;

    private Property agreedMeta = null;
    private Set agreed;

    private Property violationsMeta = null;
    private Set violations;

    // Instance caching.
    private int hashCode = -1;
    /**
     * Class object for java.lang.Object, filled in lazily by loadClass the first time a
     * constructor builds the setter table, then shared by all instances.
     */
    static Class objectClass;
    
    /**
     * A non-null delegator means this object is serving as the Administration part of a subclass
     * instance. In that case the delegator, not this, is what is handed to the Event delegate, to
     * inverse links and to constraint checks, and no dynamic-access tables are built.
     */
    public Administration_Impl(RefPackageImpl immediatePackage,RefObject metaObject,RefClassImpl proxy, RefObject delegator) {
        super(immediatePackage,metaObject,proxy);
        DELEGATOR=delegator;
        
        // The Event delegate is given the outermost object (the delegator if present, otherwise
        // this), so that inherited features are tied to the object callers actually hold.
        Event_ClassImpl superProxy = (Event_ClassImpl)(IMMEDIATE_PACKAGE.refClass("Event"));
        superClassProxy=(Event_Impl)superProxy.createDelegate(DELEGATOR==null?(RefObject)this:DELEGATOR);
        
        // FEATURE INITIALISATION.
        if (META_OBJECT!=null) {
            MOFClass metaClass = (MOFClass)META_OBJECT;
            Collection properties = metaClass.getOwnedAttribute();
            // Properties are matched purely by iteration order, so the metaclass must list
            // participants, submittedEvidence, administrationClause, agreed, violations in exactly
            // that order. Any other count aborts construction, while a missing META_OBJECT simply
            // leaves every Meta field null.
            if (properties != null && properties.size() == 5) {
                Iterator it = properties.iterator();

                this.participantsMeta = (Property) it.next();
                this.submittedEvidenceMeta = (Property) it.next();
                this.administrationClauseMeta = (Property) it.next();
                this.agreedMeta = (Property) it.next();
                this.violationsMeta = (Property) it.next();
            } else {
                throw new RuntimeException("5 properties expected but not found in metamodel: Administration");
            }
        }
        
        

        // COLLECTIONS INITIALISATION
        
        this.participants = new Bag("participants", participantsMeta == null ? null : EMOFOCLUtilities.getCollectionType((uk.ac.ucl.cs.emofocl.jmi.extensions.Specification)participantsMeta.refOutermostComposite(),CollectionKindEnum.BAG, participantsMeta.getType()), 0, -1) {
            // The collection type comes from the property's outermost composite as a BAG of the
            // property's type; bounds 0 and -1 are the lower and upper limits later checked in
            // refVerifyConstraints. A non-Party argument is rejected before anything is stored,
            // and an event fires only when the underlying add reports a change.
            public boolean add(Object o) {
                if(!(o instanceof Party)) {
                    throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.Party");
                }
                if(super.add(o)) {
                    if (Administration_Impl.this.participantsMeta != null) Administration_Impl.this.firePropertyValueAdded(Administration_Impl.this.participantsMeta, o);
                    return true;
                } else {
                    return false;
                }
            }

            // Because the bag can hold duplicates, the removal event fires only once the last copy
            // is gone. For example, a party added twice and removed once makes remove return true
            // but fires no event.
            public boolean remove(Object o) {
                if(super.remove(o)) {
                    if (!this.contains(o) && Administration_Impl.this.participantsMeta != null) Administration_Impl.this.firePropertyValueRemoved(Administration_Impl.this.participantsMeta, o);
                    return true;
                } else {
                    return false;
                }
            }
        };
        
        this.submittedEvidence = new Set("submittedEvidence", submittedEvidenceMeta == null ? null : EMOFOCLUtilities.getCollectionType((uk.ac.ucl.cs.emofocl.jmi.extensions.Specification)submittedEvidenceMeta.refOutermostComposite(),CollectionKindEnum.SET, submittedEvidenceMeta.getType()), 0, -1) {
            // Accepts only Account instances; a failed or duplicate add returns false without
            // firing an event.
            public boolean add(Object o) {
                if(!(o instanceof Account)) {
                    throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.Account");
                }
                if(super.add(o)) {
                    if (Administration_Impl.this.submittedEvidenceMeta != null) Administration_Impl.this.firePropertyValueAdded(Administration_Impl.this.submittedEvidenceMeta, o);
                    return true;
                } else {
                    return false;
                }
            }

            public boolean remove(Object o) {
                // Removal reports true and fires the event only when the element was present and
                // is no longer contained afterwards.
                if(super.remove(o) && !this.contains(o)) {
                    if (Administration_Impl.this.submittedEvidenceMeta != null) Administration_Impl.this.firePropertyValueRemoved(Administration_Impl.this.submittedEvidenceMeta, o);
                    return true;
                } else {
                    return false;
                }
            }
        };
        
        this.agreed = new Set("agreed", agreedMeta == null ? null : EMOFOCLUtilities.getCollectionType((uk.ac.ucl.cs.emofocl.jmi.extensions.Specification)agreedMeta.refOutermostComposite(),CollectionKindEnum.SET, agreedMeta.getType()), 0, -1) {
            // Accepts only Evidence instances, with the same event rules as the other sets.
            public boolean add(Object o) {
                if(!(o instanceof Evidence)) {
                    throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.Evidence");
                }
                if(super.add(o)) {
                    if (Administration_Impl.this.agreedMeta != null) Administration_Impl.this.firePropertyValueAdded(Administration_Impl.this.agreedMeta, o);
                    return true;
                } else {
                    return false;
                }
            }

            public boolean remove(Object o) {
                if(super.remove(o) && !this.contains(o)) {
                    if (Administration_Impl.this.agreedMeta != null) Administration_Impl.this.firePropertyValueRemoved(Administration_Impl.this.agreedMeta, o);
                    return true;
                } else {
                    return false;
                }
            }
        };
        
        this.violations = new Set("violations", violationsMeta == null ? null : EMOFOCLUtilities.getCollectionType((uk.ac.ucl.cs.emofocl.jmi.extensions.Specification)violationsMeta.refOutermostComposite(),CollectionKindEnum.SET, violationsMeta.getType()), 0, -1) {
            // Accepts only Violation instances.
            public boolean add(Object o) {
                if(!(o instanceof Violation)) {
                    throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.Violation");
                }
                // After a successful add the violation's administration is pointed back at the
                // outermost object, so the link can be followed from either end. A duplicate add
                // returns false and leaves the violation untouched.
                if(super.add(o)) {
                    // update inverse;
                    ((Violation)o).setAdministration(Administration_Impl.this.DELEGATOR==null?(Administration)Administration_Impl.this:(Administration)Administration_Impl.this.DELEGATOR);
                    
                    if (Administration_Impl.this.violationsMeta != null) Administration_Impl.this.firePropertyValueAdded(Administration_Impl.this.violationsMeta, o);
                    return true;
                } else {
                    return false;
                }
            }

            // A successful removal clears the violation's back-reference to null before the
            // removal event fires.
            public boolean remove(Object o) {
                if(super.remove(o) && !this.contains(o)) {
                    // update inverse;
                    ((Violation)o).setAdministration(null);
                    if (Administration_Impl.this.violationsMeta != null) Administration_Impl.this.firePropertyValueRemoved(Administration_Impl.this.violationsMeta, o);
                    return true;
                } else {
                    return false;
                }
            }
        };
        
        
        
        // DYNAMIC FEATURE ACCESS.
        // Only create these tables if we're an instance of this class.
        if (DELEGATOR==null) {
            // The method map is keyed by name alone, so if several public methods share a name
            // only one of them is kept.
            Method[] methods = getClass().getMethods();
            Map methodMap = new HashMap(methods.length);
            Method method = null;
            for (int n=0;n<methods.length;n++) methodMap.put(methods[n].getName(), methods[n]);
            
            // Eight entries each: the five own features plus date, witnesses and evidence from
            // Event. For collection features the "setter" is the collection's add(Object) and the
            // target is the collection itself; for single-valued features it is this object's setX
            // method with this as target.
            getters=new HashMap(8);
            setters=new HashMap(8);
            setterTargets=new HashMap(8);
    
            getters.put("participants", methodMap.get("getParticipants"));
            try {
                // add is looked up on the runtime class of the wrapped collection, so it resolves
                // to the overriding add above and reflective adds keep the type check and event. A
                // missing method is rethrown unchecked.
                setters.put("participants",getParticipants().getClass().getMethod("add", new Class[] {objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass}));
                method = (Method)methodMap.get("setParticipants");
            }
            catch(NoSuchMethodException noSuchMethod) {
                throw new RuntimeException(noSuchMethod); 
            }
            setterTargets.put("participants", getParticipants());
            
            getters.put("submittedEvidence", methodMap.get("getSubmittedEvidence"));
            try {
                setters.put("submittedEvidence",getSubmittedEvidence().getClass().getMethod("add", new Class[] {objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass}));
                method = (Method)methodMap.get("setSubmittedEvidence");
            }
            catch(NoSuchMethodException noSuchMethod) {
                throw new RuntimeException(noSuchMethod); 
            }
            setterTargets.put("submittedEvidence", getSubmittedEvidence());
            
            // administrationClause is single-valued, so its setter is setAdministrationClause
            // itself, invoked on this object.
            getters.put("administrationClause", methodMap.get("getAdministrationClause"));
            setters.put("administrationClause",methodMap.get("setAdministrationClause"));
            setterTargets.put("administrationClause", (Administration)this);
            
            getters.put("agreed", methodMap.get("getAgreed"));
            try {
                setters.put("agreed",getAgreed().getClass().getMethod("add", new Class[] {objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass}));
                method = (Method)methodMap.get("setAgreed");
            }
            catch(NoSuchMethodException noSuchMethod) {
                throw new RuntimeException(noSuchMethod); 
            }
            setterTargets.put("agreed", getAgreed());
            
            getters.put("violations", methodMap.get("getViolations"));
            try {
                setters.put("violations",getViolations().getClass().getMethod("add", new Class[] {objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass}));
                method = (Method)methodMap.get("setViolations");
            }
            catch(NoSuchMethodException noSuchMethod) {
                throw new RuntimeException(noSuchMethod); 
            }
            setterTargets.put("violations", getViolations());

            // The inherited features are reached through the forwarding accessors below. The
            // witnesses and evidence targets are the delegate's own collections, so reflective
            // adds go straight into the Event delegate.
            getters.put("date", methodMap.get("getDate"));
            setters.put("date",methodMap.get("setDate"));
            setterTargets.put("date", (Administration)this);
            getters.put("witnesses", methodMap.get("getWitnesses"));
            try {
                setters.put("witnesses",getWitnesses().getClass().getMethod("add", new Class[] {objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass}));
                method = (Method)methodMap.get("setWitnesses");
            }
            catch(NoSuchMethodException noSuchMethod) {
                throw new RuntimeException(noSuchMethod); 
            }
            setterTargets.put("witnesses", getWitnesses());
            getters.put("evidence", methodMap.get("getEvidence"));
            try {
                setters.put("evidence",getEvidence().getClass().getMethod("add", new Class[] {objectClass==null?(objectClass=loadClass("java.lang.Object")):objectClass}));
                method = (Method)methodMap.get("setEvidence");
            }
            catch(NoSuchMethodException noSuchMethod) {
                throw new RuntimeException(noSuchMethod); 
            }
            setterTargets.put("evidence", getEvidence());
        }
    }
    
    /**
     * Own references are emptied first; setting the clause to null also removes this object from
     * that clause's administrations. Only then is the Event delegate deleted, and the base
     * deletion runs last.
     */
    public void refDelete() {
        // Clear references on object before deleting from extent.
        this.getParticipants().clear();
        this.getSubmittedEvidence().clear();
        this.setAdministrationClause(null);
        this.getAgreed().clear();
        this.getViolations().clear();
        
        // Delete the superclass delegate.
        superClassProxy.refDelete();
        
        super.refDelete();
    }
    
    /**
     * Constraint Verification : Multiplicity, custom Constraints
     * 
     * @param deepVerify Verify constraints of depended objects as well
     * @return Collection : Collection of violations, null if no constraint is violated
     */
    public Collection refVerifyConstraints(boolean deepVerify) {
        // Errors from every source are gathered in one list; when the list stays empty the method
        // returns null rather than an empty collection.
        Collection allErrors = new ArrayList();
        Collection errors;
        
        // verify inherited constraints.
        errors = superClassProxy.refVerifyConstraints(deepVerify);
        // The delegate's result covers the inherited Event features and their constraints.
        if (errors!=null) allErrors.addAll(errors);
        
        // verify collection size: lower limit 0, upper limit -1
        errors = ((uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection)this.getParticipants()).refVerifyConstraints(DELEGATOR!=null?DELEGATOR:this, participantsMeta, false);
        // Each collection check is given the outermost object and its Property, so any reported
        // violation names the object callers hold.
        if (errors!=null) allErrors.addAll(errors);
        
        
        // verify collection size: lower limit 0, upper limit -1
        errors = ((uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection)this.getSubmittedEvidence()).refVerifyConstraints(DELEGATOR!=null?DELEGATOR:this, submittedEvidenceMeta, false);
        if (errors!=null) allErrors.addAll(errors);
        
        // A null clause is reported here and does not stop the remaining checks. The message names
        // the MOF id and the Java type of the outermost object.
        if(this.getAdministrationClause()==null) allErrors.add(new WrongSizeException(administrationClauseMeta,"Missing mandatory property 'administrationClause' on object: "+this.refMofId()+" of Java type '"+(DELEGATOR!=null?DELEGATOR:this).getClass().getCanonicalName()+"'"));
        
        
        // verify collection size: lower limit 0, upper limit -1
        errors = ((uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection)this.getAgreed()).refVerifyConstraints(DELEGATOR!=null?DELEGATOR:this, agreedMeta, false);
        if (errors!=null) allErrors.addAll(errors);
        
        
        // verify collection size: lower limit 0, upper limit -1
        errors = ((uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection)this.getViolations()).refVerifyConstraints(DELEGATOR!=null?DELEGATOR:this, violationsMeta, false);
        if (errors!=null) allErrors.addAll(errors);
        
        // verify custom invariants from metamodel
        if (META_OBJECT!=null) {
            // Invariants attached to the metaclass are evaluated one by one with the OCL
            // interpreter, using the outermost object as context.
            MOFClass type = (MOFClass)META_OBJECT;
            Collection invariants = type.getInvariant();

            if (invariants != null) {
                Iterator it = invariants.iterator();
                while (it.hasNext()) {
                    OclExpression invariant = (OclExpression)it.next();
                    EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();

                    try {
                        // A result that is not a Boolean raises a ClassCastException, which the
                        // catch clauses below record.
                        Boolean result = (Boolean)interpreter.evaluate(invariant, DELEGATOR!=null?DELEGATOR:this, getEMOFOCLInterpreterArgument());

                        // A null result stands for an undefined OCL value and is reported
                        // separately from a plain false.
                        if (result == null) {
                            allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: "+this.refMofId()+" of Java type '"+(DELEGATOR!=null?DELEGATOR:this).getClass().getCanonicalName()+"': " + invariant.getName()));
                        } else {
                            if (!result.booleanValue()) {
                                allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: "+this.refMofId()+" of Java type '"+(DELEGATOR!=null?DELEGATOR:this).getClass().getCanonicalName()+"': " + invariant.getName()));
                            }
                        }
                    } catch(IllegalArgumentException illegalArgument) {
                        // Evaluation failures are added to the error list instead of being thrown,
                        // so one failing invariant does not stop the rest from being checked.
                        allErrors.add(illegalArgument);
                    } catch (ClassCastException classCast) {
                        allErrors.add(classCast);
                    } catch (Exception e) {
                        allErrors.add(e);
                    }
                }
            }
        }

        // Callers must treat null as meaning no violations.
        return allErrors.isEmpty() ? null : allErrors;
    }
    
    // public Attributes.
    public Date getDate() throws JmiException {
        // Inherited attributes are held by the Event delegate; these accessors only forward, so
        // the returned collections belong to the delegate.
        return superClassProxy.getDate();
    }

    public void setDate(Date date ) throws JmiException {
        superClassProxy.setDate( date );
    }

    public java.util.Set getEvidence() throws JmiException {
        return superClassProxy.getEvidence();
    }
    
    public Collection getWitnesses() throws JmiException {
        return superClassProxy.getWitnesses();
    }
    
    public Collection getParticipants() throws JmiException {
        // The live collection is returned rather than a copy, so callers' add and remove go
        // through the type checks, events and inverse updates above.
        return participants;
    }
    
    public java.util.Set getSubmittedEvidence() throws JmiException {
        return submittedEvidence;
    }
    
    public AdministrationClause getAdministrationClause() throws JmiException {
        return administrationClause;
    }
    
    /**
     * Keeps the two-way link with AdministrationClause.getAdministrations. Setting null when
     * already null, or setting a value equal to the current one, changes nothing and fires no
     * event. Otherwise the old clause is detached, the new one is stored and registered, and one
     * change event carries the new and old values.
     */
    public void setAdministrationClause(AdministrationClause newValue) throws JmiException {
        Object oldValue=administrationClause;
        if(newValue==null) {
            if(administrationClause!=null) {
                AdministrationClause repository=administrationClause;
                administrationClause=null;
                // The field is cleared before the old clause's collection is updated, so anything
                // that reads this object during that removal already sees no clause.
                repository.getAdministrations().remove(DELEGATOR==null?(Administration)this:(Administration)DELEGATOR);
                
            if (administrationClauseMeta != null) firePropertyValueChanged(administrationClauseMeta,newValue,oldValue);};
        } else if(!newValue.equals(administrationClause)) {
            // Switching clauses: this object is first removed from the old clause's
            // administrations so it is never listed under two clauses.
            AdministrationClause repository=administrationClause;
            if(repository!=null) {
                repository.getAdministrations().remove(DELEGATOR==null?(Administration)this:(Administration)DELEGATOR);
            }
            administrationClause=newValue;
            // The contains check stops the outermost object from being registered twice when the
            // clause already lists it.
            if (!administrationClause.getAdministrations().contains(DELEGATOR==null?(Administration)this:(Administration)DELEGATOR)) {
                administrationClause.getAdministrations().add(DELEGATOR==null?(Administration)this:(Administration)DELEGATOR);
            }
            
            if (administrationClauseMeta != null) firePropertyValueChanged(administrationClauseMeta,newValue,oldValue);}
    }
    
    public java.util.Set getAgreed() throws JmiException {
        return agreed;
    }
    
    public java.util.Set getViolations() throws JmiException {
        return violations;
    }
    
    /**
     * objectMap maps MOF ids of originals to their copies. The copy is registered before any
     * feature is copied, so an object reached again through another path, including a cycle back
     * to this one, resolves to the same copy.
     */
    public ExtObject extDeepCopy(Map objectMap) {
        // avoid duplicate copying when object is reachable through several objects.
        if (objectMap.containsKey(this.refMofId())) return (Administration_Impl)objectMap.get(this.refMofId());
        
        // A fresh instance is created through the class proxy and then filled in through the
        // normal setters and collection adds, so inverse links are rebuilt on the copy side.
        Administration_Impl copy = (Administration_Impl)PROXY.refCreateInstance(null);
        
        // Registration must happen before recursion; otherwise a copied violation whose
        // administration leads back here would start a second copy.
        objectMap.put(this.refMofId(),copy);

        Collection value = null;
        if ((value=getParticipants())!=null) {
            Iterator it = value.iterator();
            while (it.hasNext()) {
                ExtObject o = (ExtObject)it.next();
                copy.getParticipants().add(o.extDeepCopy(objectMap));
            }}
        if ((value=getSubmittedEvidence())!=null) {
            Iterator it = value.iterator();
            while (it.hasNext()) {
                ExtObject o = (ExtObject)it.next();
                copy.getSubmittedEvidence().add(o.extDeepCopy(objectMap));
            }}
        AdministrationClause clause = getAdministrationClause();
        // Setting the copied clause also adds the copy to that clause's administrations through
        // setAdministrationClause.
        copy.setAdministrationClause(clause==null?null:(uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause)clause.extDeepCopy(objectMap));
        if ((value=getAgreed())!=null) {
            Iterator it = value.iterator();
            while (it.hasNext()) {
                ExtObject o = (ExtObject)it.next();
                copy.getAgreed().add(o.extDeepCopy(objectMap));
            }}
        if ((value=getViolations())!=null) {
            Iterator it = value.iterator();
            while (it.hasNext()) {
                ExtObject o = (ExtObject)it.next();
                // Adding a copied violation points its administration at the copy through the
                // violations add override.
                copy.getViolations().add(o.extDeepCopy(objectMap));
            }}
        Date date = getDate();
        // The date is copied through its ExtObject side and set on the copy's Event delegate.
        copy.setDate(date==null?null:(Date)((ExtObject)date).extDeepCopy(objectMap));
        if ((value=getWitnesses())!=null) {
            Iterator it = value.iterator();
            while (it.hasNext()) {
                ExtObject o = (ExtObject)it.next();
                copy.getWitnesses().add(o.extDeepCopy(objectMap));
            }}
        if ((value=getEvidence())!=null) {
            Iterator it = value.iterator();
            while (it.hasNext()) {
                ExtObject o = (ExtObject)it.next();
                copy.getEvidence().add(o.extDeepCopy(objectMap));
            }}

        return copy;
    }
    
    /**
     * A value of -1 in hashCode marks that no stored hash is available. Each of the five feature
     * sections starts a fresh builder seeded with the previous builder's hash code.
     */
    public int extValueHash() {
        if(hashCode != -1) return hashCode;
        StringBuilder dump = new StringBuilder();

        // participants: fold the current dump into a fresh one.
        StringBuilder newDump = new StringBuilder();
        newDump.append(dump.hashCode());
        dump = newDump;
        // submittedEvidence
        StringBuilder newDump1 = new StringBuilder();
        newDump1.append(dump.hashCode());
        dump = newDump1;
        // administrationClause
        StringBuilder newDump2 = new StringBuilder();
        newDump2.append(dump.hashCode());
        dump = newDump2;
        // agreed
        StringBuilder newDump3 = new StringBuilder();
        newDump3.append(dump.hashCode());
        dump = newDump3;
        // violations
        StringBuilder newDump4 = new StringBuilder();
        newDump4.append(dump.hashCode());
        dump = newDump4;

        return dump.hashCode();
    }

    /**
     * Null and any object that is not an Administration compare unequal, and the same object
     * compares equal through the identity shortcut.
     */
    public boolean extEquals(ExtObject obj) {
        if(obj == null) return false;
        if(!(obj instanceof Administration)) return false;

        Administration arg = (Administration)obj;

        // shortcut
        if(((RefObject)arg).equals(this)) return true;

        boolean result = true;

        return result; 
    }

    // Dispatches to the SLAng visitor.
    public Object extVisit(ExtVisitor v, Object arg) throws Exception {
        // Only a SLAngVisitor can dispatch to the Administration-specific visit overload; any
        // other visitor is rejected with IllegalArgumentException.
        if(!(v instanceof SLAngVisitor)) throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
        return ((SLAngVisitor)v).visit(this,arg);
    }

    // @inheritDoc reason=object identity
    public String toString() {
        // The text is built from the MOF id, so it identifies the instance rather than its feature
        // values.
        return "::services::Administration : "+this.refMofId();
    }
    
    // Loads a class by name, reporting a missing class as NoClassDefFoundError.
    static Class loadClass(String name) {
        // A missing class is rethrown as an unchecked NoClassDefFoundError with the original
        // exception as cause, so callers such as the constructor can use it inline without a try
        // block.
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            Error x = new NoClassDefFoundError();
            x.initCause(e);
            throw x;
        }
    }
}
