/*
 * Implements an Administration object whose own features sit in four observable collections and
 * one single-valued clause reference, while the inherited Event features (evidence, witnesses,
 * date) go to a separately created Event delegate. The constructor reads five Property descriptors
 * from the metamodel by position and builds type-checked collections that fire change events; the
 * violations collection also keeps each violation's back-reference. When another object embeds
 * this one as a superclass part, it passes itself as delegator, and owner references, events and
 * constraint checks then use that delegator instead of this. Deletion, constraint checking and
 * deep copying each walk the same features.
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
import uk.ac.ucl.cs.emofocl.jmi.extensions.Specification;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionKindEnum;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Bag;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.SLAngVisitor;
import uk.ac.ucl.cs.slangta.jmi.services.Administration;
import uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause;

public class Administration_Impl extends ExtObjectImpl implements Administration
{
    /**
     * Event part of this object; it stays null when the caller's superClasses already held the
     * Event proxy, and the Event accessors below then throw IllegalStateException.
     */
    private Event_Impl eventProxy;
    /**
     * Each metamodel descriptor stays null when no meta object is supplied; the matching
     * collection then gets no element type and fires no property events.
     */
    private Property participantsMeta = null;
    private Bag participants;
    private Property submittedEvidenceMeta = null;
    private Set submittedEvidence;
    private Property administrationClauseMeta = null;
    private AdministrationClause administrationClause;
    private Property agreedMeta = null;
    private Set agreed;
    private Property violationsMeta = null;
    private Set violations;
    
    /**
     * Any value other than -1 stored here is returned directly by extValueHash.
     */
    private int hashCode = -1;

    public Administration_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, java.util.Set superClasses)
    {
        super(immediatePackage, metaObject, proxy);
        
        DELEGATOR = delegator;
        // The superClasses set records which superclass parts already exist for the object under
        // construction, so a type reached by more than one inheritance path gets only one Event
        // delegate.
        Event_ClassImpl superProxy = (Event_ClassImpl) IMMEDIATE_PACKAGE.refClass("Event");
        if (!superClasses.contains(superProxy))
        {
            superClasses.add(superProxy);
            // The delegate is given the outermost object (the delegator if any) as owner, so Event
            // features report changes against it rather than against this inner part.
            eventProxy = (Event_Impl) superProxy.createDelegate(DELEGATOR == null ? this : DELEGATOR, superClasses);
        }
        
        if (META_OBJECT != null)
        {
            MOFClass metaClass =  (MOFClass) META_OBJECT;           
            Collection properties = metaClass.getOwnedAttribute();
            // Exactly five owned attributes are required; more or fewer aborts construction.
            if (properties == null || properties.size() != 5)
                throw new RuntimeException("5 properties expected but not found in metamodel: Administration");
            
            // Descriptors are taken by iteration position, so the metamodel's attribute order must
            // be participants, submittedEvidence, administrationClause, agreed, violations; a
            // different order would attach events and type checks to the wrong feature.
            Iterator it = properties.iterator();
            participantsMeta = (Property) it.next();
            submittedEvidenceMeta = (Property) it.next();
            administrationClauseMeta = (Property) it.next();
            agreedMeta = (Property) it.next();
            violationsMeta = (Property) it.next();
        }
        
        // Duplicates are allowed here; the element type comes from the metamodel's Bag type for
        // the property, or is null without a meta object.
        participants = new Bag("participants", participantsMeta == null ? null : EMOFOCLUtilities.getCollectionType((Specification)participantsMeta.refOutermostComposite(),CollectionKindEnum.BAG,participantsMeta.getType()),0,-1)
        {    
            public boolean add(Object object)
            {
                // The type check runs before insertion, so a rejected object leaves both the
                // collection and its listeners untouched.
                if (!(object instanceof uk.ac.ucl.cs.slangta.jmi.services.Party))
                {
                    throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.Party");
                }
                
                // An added event fires only when the underlying add reports a change.
                if (super.add(object))
                {
                    if (participantsMeta != null)
                        firePropertyValueAdded(participantsMeta, object);
                    return true;
                }
                
                return false;
            }
            
            public boolean remove(Object object)
            {
                // Because a Bag can hold duplicates, the removal event fires only when the last
                // copy goes. Removing one of two equal members returns true and fires nothing.
                if (super.remove(object))
                {
                    if (participantsMeta != null && !contains(object))
                        firePropertyValueRemoved(participantsMeta, object);
                    return true;
                }
                    
                return false;
            }
        };
        // Set of Account members; adding one already present returns false and fires nothing.
        submittedEvidence = new Set("submittedEvidence", submittedEvidenceMeta == null ? null : EMOFOCLUtilities.getCollectionType((Specification)submittedEvidenceMeta.refOutermostComposite(),CollectionKindEnum.SET,submittedEvidenceMeta.getType()),0,-1)
        {    
            public boolean add(Object object)
            {
                if (!(object instanceof uk.ac.ucl.cs.slangta.jmi.services.Account))
                {
                    throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.Account");
                }
                
                if (super.add(object))
                {
                    if (submittedEvidenceMeta != null)
                        firePropertyValueAdded(submittedEvidenceMeta, object);
                    return true;
                }
                
                return false;
            }
            
            public boolean remove(Object object)
            {
                // For a set nothing equal remains after a successful remove, so the contains test
                // passes whenever the removal did.
                if (super.remove(object) && !contains(object))
                {
                    if (submittedEvidenceMeta != null)
                        firePropertyValueRemoved(submittedEvidenceMeta, object);
                    return true;
                }
                    
                return false;
            }
        };
        // Set of Evidence members for the agreed feature, with the same type check and events as
        // the other sets.
        agreed = new Set("agreed", agreedMeta == null ? null : EMOFOCLUtilities.getCollectionType((Specification)agreedMeta.refOutermostComposite(),CollectionKindEnum.SET,agreedMeta.getType()),0,-1)
        {    
            public boolean add(Object object)
            {
                if (!(object instanceof uk.ac.ucl.cs.slangta.jmi.services.Evidence))
                {
                    throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.Evidence");
                }
                
                if (super.add(object))
                {
                    if (agreedMeta != null)
                        firePropertyValueAdded(agreedMeta, object);
                    return true;
                }
                
                return false;
            }
            
            public boolean remove(Object object)
            {
                if (super.remove(object) && !contains(object))
                {
                    if (agreedMeta != null)
                        firePropertyValueRemoved(agreedMeta, object);
                    return true;
                }
                    
                return false;
            }
        };
        // Set of Violation members; unlike the other collections it keeps the opposite end of the
        // association in step with its contents.
        violations = new Set("violations", violationsMeta == null ? null : EMOFOCLUtilities.getCollectionType((Specification)violationsMeta.refOutermostComposite(),CollectionKindEnum.SET,violationsMeta.getType()),0,-1)
        {    
            public boolean add(Object object)
            {
                if (!(object instanceof uk.ac.ucl.cs.slangta.jmi.services.Violation))
                {
                    throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.Violation");
                }
                
                // After a successful add the violation is pointed back at the outermost object
                // (the delegator if any), so both ends agree without a second call by the caller.
                if (super.add(object))
                {
                    ((uk.ac.ucl.cs.slangta.jmi.services.Violation) object).setAdministration(DELEGATOR == null ? Administration_Impl.this : (Administration) DELEGATOR);
                    if (violationsMeta != null)
                        firePropertyValueAdded(violationsMeta, object);
                    return true;
                }
                
                return false;
            }
            
            public boolean remove(Object object)
            {
                // A successful removal sets the violation's administration to null, whatever it
                // pointed at before.
                if (super.remove(object) && !contains(object))
                {
                    ((uk.ac.ucl.cs.slangta.jmi.services.Violation) object).setAdministration(null);
                    if (violationsMeta != null)
                        firePropertyValueRemoved(violationsMeta, object);
                    return true;
                }
                    
                return false;
            }
        };
     
        // Only perform the following if we are creating the actual proxy object...
        if (DELEGATOR == null)
        {
            // Map the getters and setters
            Method[] methods = this.getClass().getMethods();
            // Public methods are keyed by simple name; for an overloaded name the entry that comes
            // later in getMethods order replaces the earlier ones.
            HashMap methodMap = new HashMap(methods.length);
            for (int n=0;n<methods.length;n++)
                methodMap.put(methods[n].getName(), methods[n]);
               
            // Eight entries each: one per feature, including the three inherited from Event.
            getters = new HashMap(8);
            setters = new HashMap(8);
            setterTargets = new HashMap(8);
     
            getters.put("evidence", methodMap.get("getEvidence"));
            try
            {
                // Multi-valued features have no plain setter: the registered setter is the
                // collection's add(Object), looked up on the collection's runtime class, and the
                // registered target is that collection, so a reflective set appends one element.
                // These calls need the Event delegate built above.
                setters.put("evidence", getEvidence().getClass().getMethod("add", new Class[] { objectClass == null ? (objectClass = class$("java.lang.Object")) : objectClass }));
                methodMap.get("setEvidence");
            }
            catch (NoSuchMethodException nSME)
            {
                throw new RuntimeException(nSME);
            }
            setterTargets.put("evidence", getEvidence());
     
            getters.put("witnesses", methodMap.get("getWitnesses"));
            try
            {
                setters.put("witnesses", getWitnesses().getClass().getMethod("add", new Class[] { objectClass == null ? (objectClass = class$("java.lang.Object")) : objectClass }));
                methodMap.get("setWitnesses");
            }
            catch (NoSuchMethodException nSME)
            {
                throw new RuntimeException(nSME);
            }
            setterTargets.put("witnesses", getWitnesses());
     
            // Single-valued features map to ordinary setter methods invoked on this object.
            getters.put("date", methodMap.get("getDate"));
            setters.put("date", methodMap.get("setDate"));
            setterTargets.put("date", this);
     
            getters.put("violations", methodMap.get("getViolations"));
            try
            {
                // Because the setter is the collection's own add, a reflective set of violations
                // also sets the violation's administration.
                setters.put("violations", getViolations().getClass().getMethod("add", new Class[] { objectClass == null ? (objectClass = class$("java.lang.Object")) : objectClass }));
                methodMap.get("setViolations");
            }
            catch (NoSuchMethodException nSME)
            {
                throw new RuntimeException(nSME);
            }
            setterTargets.put("violations", getViolations());
     
            getters.put("agreed", methodMap.get("getAgreed"));
            try
            {
                setters.put("agreed", getAgreed().getClass().getMethod("add", new Class[] { objectClass == null ? (objectClass = class$("java.lang.Object")) : objectClass }));
                methodMap.get("setAgreed");
            }
            catch (NoSuchMethodException nSME)
            {
                throw new RuntimeException(nSME);
            }
            setterTargets.put("agreed", getAgreed());
     
            getters.put("administrationClause", methodMap.get("getAdministrationClause"));
            setters.put("administrationClause", methodMap.get("setAdministrationClause"));
            setterTargets.put("administrationClause", this);
     
            getters.put("submittedEvidence", methodMap.get("getSubmittedEvidence"));
            try
            {
                setters.put("submittedEvidence", getSubmittedEvidence().getClass().getMethod("add", new Class[] { objectClass == null ? (objectClass = class$("java.lang.Object")) : objectClass }));
                methodMap.get("setSubmittedEvidence");
            }
            catch (NoSuchMethodException nSME)
            {
                throw new RuntimeException(nSME);
            }
            setterTargets.put("submittedEvidence", getSubmittedEvidence());
     
            getters.put("participants", methodMap.get("getParticipants"));
            try
            {
                setters.put("participants", getParticipants().getClass().getMethod("add", new Class[] { objectClass == null ? (objectClass = class$("java.lang.Object")) : objectClass }));
                methodMap.get("setParticipants");
            }
            catch (NoSuchMethodException nSME)
            {
                throw new RuntimeException(nSME);
            }
            setterTargets.put("participants", getParticipants());
        }
    }

    public void refDelete()
    {
        // Feature values are released first, then the Event part, then the base object.
        getParticipants().clear();
        getSubmittedEvidence().clear();
        // Setting the clause to null also removes this object from that clause's administrations,
        // so the clause stops listing a deleted administration.
        setAdministrationClause(null);
        getAgreed().clear();
        getViolations().clear();
            
        // Only the part that created an Event delegate deletes it.
        if (eventProxy != null)
            eventProxy.refDelete();
        super.refDelete();
    }

    public Collection refVerifyConstraints(boolean deepVerify)
    {
        // Errors are gathered rather than thrown, so a single call reports every problem found.
        ArrayList allErrors = new ArrayList();
        Collection errors;
    
        if (eventProxy != null)
        {
            errors = eventProxy.refVerifyConstraints(deepVerify);
            if (errors != null)
                allErrors.addAll(errors);
        }
    
        // Each collection checks itself against its descriptor with the outermost object as owner;
        // deepVerify is handed only to the Event delegate, each collection receiving false.
        errors = ((OCLCollection) getParticipants()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this, participantsMeta, false);
        if (errors != null)
            allErrors.addAll(errors);
    
        errors = ((OCLCollection) getSubmittedEvidence()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this, submittedEvidenceMeta, false);
        if (errors != null)
            allErrors.addAll(errors);
    
        // administrationClause is mandatory: a null value is reported as a WrongSizeException
        // against its descriptor.
        if (getAdministrationClause() == null)
            allErrors.add(new WrongSizeException(administrationClauseMeta,"Missing mandatory property 'administrationClause' on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
    
        errors = ((OCLCollection) getAgreed()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this, agreedMeta, false);
        if (errors != null)
            allErrors.addAll(errors);
    
        errors = ((OCLCollection) getViolations()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this, violationsMeta, false);
        if (errors != null)
            allErrors.addAll(errors);
    
        // Invariants are evaluated only when a meta object exists.
        if (META_OBJECT != null)
        {
            MOFClass type = (MOFClass) META_OBJECT;
            
            Collection invariants = type.getInvariant();
            if (invariants != null)
            {
                for (Iterator it = invariants.iterator();it.hasNext();)
                {
                    OclExpression invariant = (OclExpression) it.next();
        
                    EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
        
                    Boolean result;
                    try
                    {
            			// Each invariant runs against the outermost object; a null result counts
            			// as OCL undefined and is reported apart from a false result.
            			result = (Boolean) interpreter.evaluate(invariant, DELEGATOR != null ? DELEGATOR : this, getEMOFOCLInterpreterArgument());
                        if (result == null)
                            allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
                        else
                        if (!result.booleanValue())
                            allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
                    }
                    catch (IllegalArgumentException iAE)
                    {
                        // Evaluation failures join the error list, so one failing invariant does
                        // not stop the rest from running.
                        allErrors.add(iAE);
                    }
                    catch (ClassCastException cCE)
                    {
                        allErrors.add(cCE);
                    }
                    catch (Exception e)
                    {
                        allErrors.add(e);
                    }
                }
            }
        }

        // If no errors have occurred at this point, this function returns null.
        // Otherwise, the collected errors are returned
        return allErrors.isEmpty() ? null : allErrors;
    }

    /* =============== ExtEvent ============== */
    public java.util.Set getEvidence() throws JmiException
    {
        // Event features are reachable only on the part that owns the delegate; a part without one
        // rejects the call.
        if (eventProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return eventProxy.getEvidence();
    }
    public java.util.Collection getWitnesses() throws JmiException
    {
        if (eventProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return eventProxy.getWitnesses();
    }
    public uk.ac.ucl.cs.slangta.jmi.types.Date getDate() throws JmiException
    {
        if (eventProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return eventProxy.getDate();
    }
    public void setDate(uk.ac.ucl.cs.slangta.jmi.types.Date newValue) throws JmiException
    {
        if (eventProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        eventProxy.setDate(newValue);
    }
    

    /* =============== ExtAdministration ============== */
    public java.util.Collection getParticipants() throws JmiException
    {
        // The live collection is returned, so callers add and remove through its type checks and
        // events.
        return participants;
    }
    public java.util.Set getSubmittedEvidence() throws JmiException
    {
        return submittedEvidence;
    }
    public uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause getAdministrationClause() throws JmiException
    {
        return administrationClause;
    }
    public void setAdministrationClause(uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause newValue) throws JmiException
    {
        // oldValue is kept for the change event, which receives the new value first and the old
        // value second.
        Object oldValue = administrationClause;
        if (newValue == null)
        {
            // Setting null when the field is already null does nothing and fires no event.
            if (administrationClause != null)
            {
                AdministrationClause other = administrationClause;
                // The field is cleared before the opposite end is updated, so if that removal
                // calls back into this setter with null it finds nothing left to do.
                administrationClause = null;
                other.getAdministrations().remove(DELEGATOR == null ? Administration_Impl.this : (Administration) DELEGATOR);
                if (administrationClauseMeta!= null)
                    firePropertyValueChanged(administrationClauseMeta,newValue, oldValue);
            }
        }
        else
        if (!newValue.equals(administrationClause))
        {
            // Example of a change from clause A to clause B: this object leaves A's
            // administrations, the field becomes B, it joins B's administrations unless already
            // listed, then one change event (B, A) fires. An equal value skips all of this.
            AdministrationClause other = administrationClause;
            if (other != null)
                other.getAdministrations().remove(DELEGATOR == null ? Administration_Impl.this : (Administration) DELEGATOR);
            
            administrationClause = newValue;
            // The contains check stops the clause's administrations from receiving this object a
            // second time when it already lists it.
            if (!administrationClause.getAdministrations().contains(DELEGATOR == null ? Administration_Impl.this : (Administration) DELEGATOR))
                administrationClause.getAdministrations().add(DELEGATOR == null ? Administration_Impl.this : (Administration) DELEGATOR);
            
            if (administrationClauseMeta != null)
                firePropertyValueChanged(administrationClauseMeta,newValue, oldValue);
        }
    }
    public java.util.Set getAgreed() throws JmiException
    {
        return agreed;
    }
    public java.util.Set getViolations() throws JmiException
    {
        return violations;
    }


    public ExtObject extDeepCopy(Map objectMap)
    {
        // Copies are memoized by MOF id in objectMap; registering the copy before copying any
        // feature lets a reference cycle that leads back here resolve to the same copy instead of
        // recursing.
        if (objectMap.containsKey(refMofId()))
            return (Administration_Impl) objectMap.get(refMofId());
        // The copy's Event accessors are used further down, so the instance created here must own
        // an Event delegate.
        Administration_Impl copy = (Administration_Impl) PROXY.refCreateInstance(null);
        objectMap.put(refMofId(), copy);
        
        Collection participants = getParticipants();
        if (participants != null)
            for (Iterator it = participants.iterator();it.hasNext();)
                copy.getParticipants().add(((ExtObject) it.next()).extDeepCopy(objectMap));
        
        Collection submittedEvidence = getSubmittedEvidence();
        if (submittedEvidence != null)
            for (Iterator it = submittedEvidence.iterator();it.hasNext();)
                copy.getSubmittedEvidence().add(((ExtObject) it.next()).extDeepCopy(objectMap));
        
        // Setting the copied clause on the copy also enrols the copy in that clause's
        // administrations.
        if (getAdministrationClause() != null)
            copy.setAdministrationClause((AdministrationClause) getAdministrationClause().extDeepCopy(objectMap));
        
        Collection agreed = getAgreed();
        if (agreed != null)
            for (Iterator it = agreed.iterator();it.hasNext();)
                copy.getAgreed().add(((ExtObject) it.next()).extDeepCopy(objectMap));
        
        // Adding each copied violation to the copy points that violation's administration at the
        // copy.
        Collection violations = getViolations();
        if (violations != null)
            for (Iterator it = violations.iterator();it.hasNext();)
                copy.getViolations().add(((ExtObject) it.next()).extDeepCopy(objectMap));
        
        // Inherited Event features, held by the Event delegate.
        if (getDate() != null)
            copy.setDate((uk.ac.ucl.cs.slangta.jmi.types.Date) getDate().extDeepCopy(objectMap));
        // Each witness and evidence element must be an ExtObject for the cast to succeed; copies
        // go into the copy's delegate-held collections.
        for (Iterator it = getWitnesses().iterator();it.hasNext();)
            copy.getWitnesses().add(((ExtObject) it.next()).extDeepCopy(objectMap));
        for (Iterator it = getEvidence().iterator();it.hasNext();)
            copy.getEvidence().add(((ExtObject) it.next()).extDeepCopy(objectMap));

        return copy;
    }

    public int extValueHash()
    {
        if (hashCode != -1)
            return hashCode;
        
        // Each step starts a fresh builder holding only the previous builder's hash
        StringBuilder sB = new StringBuilder();
        StringBuilder newSB = new StringBuilder();
        newSB.append(sB.toString().hashCode());
        sB = newSB;
        newSB = new StringBuilder();
        newSB.append(sB.toString().hashCode());
        sB = newSB;
        newSB = new StringBuilder();
        newSB.append(sB.toString().hashCode());
        sB = newSB;
        newSB = new StringBuilder();
        newSB.append(sB.toString().hashCode());
        sB = newSB;
        newSB = new StringBuilder();
        newSB.append(sB.toString().hashCode());
        sB = newSB;
        
        return sB.toString().hashCode();
    }

    public boolean extEquals(ExtObject object)
    {
        if (object == null) return false;

        // Anything that is not an Administration is unequal, and an object that reports equals
        // against this one is equal at once.
        if (!(object instanceof Administration)) return false;
        Administration other = (Administration) object;
        if (other.equals(this))
            return true;
        
        boolean eq = true;
        
        return true;
    }

    public Object extVisit(ExtVisitor extVisitor, Object argument) throws Exception
    {
        // Double dispatch: only a SLAngVisitor has the Administration-specific visit, so any other
        // visitor is rejected before dispatching.
        if (!(extVisitor instanceof SLAngVisitor))
        {
            throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
        }
            
        return ((SLAngVisitor) extVisitor).visit(this, argument);
    }
    
    public String toString()
    {
        // Labels the object by its metamodel path and its MOF id.
        return "::services::Administration : " + refMofId();
    }

    /* Auxiliary Methods */
    static Class objectClass;
    /**
     * Resolves a class by name for the lazily filled objectClass cache used in the add lookups,
     * turning a missing class into a NoClassDefFoundError that keeps the original exception as its
     * cause.
     */
    static Class class$(String class$1)
    {
        try
        {
            return Class.forName(class$1);
        }
        catch (ClassNotFoundException classNotFoundException)
        {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(classNotFoundException);
        }
    }
    
}
