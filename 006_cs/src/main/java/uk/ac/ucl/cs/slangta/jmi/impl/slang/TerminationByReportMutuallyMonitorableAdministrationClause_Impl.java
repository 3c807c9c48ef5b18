/*
 * Implements a model element that owns one terminationReport value and gets its other features
 * from a MutuallyMonitorableAdministrationClause delegate. The constructor builds that delegate
 * through a shared superClasses set. It then caches the property and operation metamodel elements.
 * It takes them by position from the MOFClass, so their order there must match the field order.
 * Inherited getters and setters forward to the delegate. The six operations get their results by
 * running their OCL bodies in the EMOFOCL interpreter, against the delegator if one is set,
 * otherwise against this object. Constraint checking, deep copy and value equality follow the same
 * delegate-first pattern.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;

import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.Operation;
import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.UndefinedResultException;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.services.Administration;
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.services.Evidence;
import uk.ac.ucl.cs.slangta.jmi.services.TerminationReport;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.TerminationByReportMutuallyMonitorableAdministrationClause;

/**
 * Holds one own property, terminationReport, and forwards every inherited feature to
 * superClassProxy. When DELEGATOR is set, OCL is evaluated against that outer object rather than
 * this one.
 */
public class TerminationByReportMutuallyMonitorableAdministrationClause_Impl
    extends ExtObjectImpl
        implements TerminationByReportMutuallyMonitorableAdministrationClause
{
    // super class delegate
    private MutuallyMonitorableAdministrationClause_Impl superClassProxy;
    
    // constructor
    public TerminationByReportMutuallyMonitorableAdministrationClause_Impl(
        RefPackageImpl immediatePackage,
        RefObject metaObject,
        RefClassImpl proxy,
        RefObject delegator,
        Set superClasses)
    {
        // IMMEDIATE_PACKAGE, META_OBJECT and PROXY are inherited fields that the rest of the
        // constructor reads after this call.
        super(immediatePackage, metaObject, proxy);
        // Set the delegator
        DELEGATOR = delegator;
        // create super class super-class proxy
        { 
            // The superclass's class proxy is looked up by its metamodel name in the same package,
            // so the cast fails if that package registers a different class under the name.
            MutuallyMonitorableAdministrationClause_ClassImpl superProxy =
                (MutuallyMonitorableAdministrationClause_ClassImpl)IMMEDIATE_PACKAGE.refClass("MutuallyMonitorableAdministrationClause");
            
            // superClasses is shared along the whole delegate chain, so a superclass reached twice
            // gets only one delegate; if it is already present, superClassProxy stays null and
            // every forwarding method below throws IllegalStateException.
            if (!superClasses.contains(superProxy))
            {
                superClasses.add(superProxy);
                // The outermost object (DELEGATOR, or this when there is none) is handed down, so
                // the delegate's OCL evaluation and events refer to the same object as this level.
                this.superClassProxy = (MutuallyMonitorableAdministrationClause_Impl)superProxy.createDelegate(DELEGATOR == null ? this : DELEGATOR, superClasses);
            }
        }
        // set properties metamodel references
        if (META_OBJECT != null)
        {
            // Without a meta object the property and operation fields stay null;
            // setTerminationReport then fires no events and every operation throws
            // UnsupportedOperationException.
            MOFClass metaClass = (MOFClass)META_OBJECT;
            Collection properties = metaClass.getOwnedAttribute();
            // Exactly one owned attribute is required, because the class declares only
            // terminationReport.
            if (properties == null || properties.size() != 1)
                throw new RuntimeException("1 properties expected but not found in metamodel: TerminationByReportMutuallyMonitorableAdministrationClause");
            Iterator it = properties.iterator();
            // The single owned attribute is taken to be terminationReport; its reference is used
            // as the key of change events.
            terminationReportMeta = (Property)it.next();
        }
        // set operations metamodel references
        if (META_OBJECT != null)
        {
            MOFClass metaClass = (MOFClass)META_OBJECT;
            Collection operations = metaClass.getOwnedOperation();
            // Only emptiness is checked here, yet six next() calls follow, so the metamodel must
            // list at least six operations or the iterator throws NoSuchElementException.
            if (operations == null || operations.size() == 0)
                throw new RuntimeException("Operations expected but not found in metamodel: TerminationByReportMutuallyMonitorableAdministrationClause");
            Iterator it = operations.iterator();
            // Operations are bound by position: the metamodel must list administrationDeadline,
            // sLAEvents, includeEvidence, eventRelevant, eventRecorded, administered in that
            // order, or each method would run another operation's OCL.
            administrationDeadlineMeta = (Operation)it.next();
            sLAEventsMeta = (Operation)it.next();
            includeEvidenceMeta = (Operation)it.next();
            eventRelevantMeta = (Operation)it.next();
            eventRecordedMeta = (Operation)it.next();
            administeredMeta = (Operation)it.next();
            // These checks catch null entries in the operation collection; they do not detect a
            // wrong order.
            if (administrationDeadlineMeta == null)
                throw new RuntimeException("Operation not found in metamodel: administrationDeadline() : ::types::Real");
            if (sLAEventsMeta == null)
                throw new RuntimeException("Operation not found in metamodel: sLAEvents() : ::services::Event[0, *] unique");
            if (includeEvidenceMeta == null)
                throw new RuntimeException("Operation not found in metamodel: includeEvidence(candidate : ::services::Evidence) : ::types::Boolean");
            if (eventRelevantMeta == null)
                throw new RuntimeException("Operation not found in metamodel: eventRelevant(candidate : ::services::Event) : ::types::Boolean");
            if (eventRecordedMeta == null)
                throw new RuntimeException("Operation not found in metamodel: eventRecorded(candidate : ::services::Event) : ::types::Boolean");
            if (administeredMeta == null)
                throw new RuntimeException("Operation not found in metamodel: administered(events : ::services::Event[0, *] unique) : ::types::Boolean");
        }
    }
    
    // ExtObject implementation
    
    // destructor
    public void refDelete()
    {
        // delete references
        setTerminationReport(null);
        // call super-class delete()
        if (superClassProxy != null)
            superClassProxy.refDelete();
        // The own reference and the delegate are removed first; the inherited delete runs last.
        super.refDelete();
    }
    
    // verify constraints
    public java.util.Collection refVerifyConstraints(boolean deepVerify)
    {
        // Errors from the delegate and from this class's invariants are gathered into one list, so
        // a single call reports every failure.
        java.util.ArrayList allErrors = new java.util.ArrayList();
        // Call verifyConstraints() on super classes
        if (superClassProxy != null)
        {
            java.util.Collection errors = superClassProxy.refVerifyConstraints(deepVerify);
            // The delegate reports null instead of an empty list when it finds nothing, so null is
            // skipped here.
            if (errors != null) allErrors.addAll(errors);
        }
        // Evaluate invariants
        if (META_OBJECT != null)
        {
            MOFClass type = (MOFClass)META_OBJECT;
            java.util.Collection invariants = type.getInvariant();
            if (invariants != null)
                for (java.util.Iterator it = invariants.iterator(); it.hasNext();)
                {
                    OclExpression invariant = (OclExpression)it.next();
                    EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                    try {
                        // Each invariant is evaluated against the outermost object; a result that
                        // is not a Boolean raises ClassCastException, which the handler below
                        // records.
                        Boolean result = (Boolean)interpreter.evaluate(invariant, DELEGATOR != null ? DELEGATOR : this, getEMOFOCLInterpreterArgument());
                        // A null result is OCL undefined and is reported separately from a false
                        // result.
                        if (result == null)
                            allErrors.add(new ConstraintViolationException(
                                this,
                                type,
                                "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '" +(DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
                        else if (!result.booleanValue())
                            allErrors.add(new ConstraintViolationException(
                                this,
                                type,
                                "Invariant violated on object: " + refMofId() + " of Java type '" +(DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()
                                ));
                    }
                    catch(IllegalArgumentException iAE)
                    {
                        // Exceptions are added to the list rather than thrown, so one failing
                        // invariant does not stop the rest from being checked.
                        allErrors.add(iAE);
                    }
                    catch(ClassCastException cCE)
                    {
                        allErrors.add(cCE);
                    }
                    catch(Exception e)
                    {
                        // Any other evaluation failure is recorded as well; none escapes this
                        // method.
                        allErrors.add(e);
                    }
                }
        }
        // Returns null, not an empty collection, when nothing failed; callers must test for null,
        // as this method itself does with the delegate's result.
        return allErrors.isEmpty() ? null : allErrors;
    }
    
    // simple proxy for operation getConditions
    public java.util.Set getConditions()
        throws JmiException
    {
        // superClassProxy is null only when the constructor found the superclass already in
        // superClasses, so the call cannot be forwarded from this object.
        if(superClassProxy == null)
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return superClassProxy.getConditions();
    }
    
    // simple proxy for operation getSLA
    public SLA getSLA()
        throws JmiException
    {
        // Same guard as getConditions: without a delegate the call fails fast instead of with a
        // NullPointerException.
        if(superClassProxy == null)
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return superClassProxy.getSLA();
    }
    
    // simple proxy for operation setSLA
    public void setSLA(SLA newValue)
        throws JmiException
    {
        // The SLA is stored by the delegate; this object holds no copy of it.
        if(superClassProxy == null)
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        superClassProxy.setSLA(newValue);
    }
    
    // simple proxy for operation getAdministrations
    public java.util.Set getAdministrations()
        throws JmiException
    {
        // The returned set comes straight from the delegate, which extDeepCopy relies on when it
        // adds to the copy's set.
        if(superClassProxy == null)
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return superClassProxy.getAdministrations();
    }
    
    // simple proxy for operation getAccuracyClauses
    public java.util.Set getAccuracyClauses()
        throws JmiException
    {
        // Forwards like the other inherited accessors; extDeepCopy calls this, so a clause without
        // a delegate cannot be deep-copied.
        if(superClassProxy == null)
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return superClassProxy.getAccuracyClauses();
    }

    // cached metamodel references for properties
    private Property terminationReportMeta = null;
    
    // property terminationReport
    private TerminationReport terminationReport;
    
    // property getter for direct mode
    public TerminationReport getTerminationReport()
        throws JmiException
    {
        // Direct mode: the field is returned without evaluating OCL.
        return terminationReport;
    }
    
    // property setter for direct mode
    public void setTerminationReport(TerminationReport newValue)
        throws JmiException
    {
        // Worked cases: null to null gives false; null to x gives true; x to null gives true,
        // since x.equals(null) is false; x to an equal y gives false, so no event fires.
        boolean change = (terminationReport == null && newValue != null) ||
            (terminationReport != null && !terminationReport.equals(newValue));
        // set property
        Object oldValue = this.terminationReport;
        // The field is assigned even when nothing changed; only the notification depends on the
        // change.
        this.terminationReport = newValue;
        // fire event notifications
        if (change && terminationReportMeta != null)
            firePropertyValueChanged(
                terminationReportMeta,
                newValue,
                oldValue);
            
    }

    // simple proxy for operation services
    public Set services()
    {
        // Forwards the services query to the delegate, under the same null guard.
        if(superClassProxy == null)
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return superClassProxy.services();
    }
    
    // simple proxy for operation eventPotentiallyRelevant
    public boolean eventPotentiallyRelevant(
        Administration administration, 
        Event candidate)
    {
        // Both arguments are passed through unchanged in declared order.
        if(superClassProxy == null)
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return superClassProxy.eventPotentiallyRelevant(administration,candidate);
    }

    // cached metamodel references for operations
    private Operation administrationDeadlineMeta = null;
    // operation administrationDeadline
    public double administrationDeadline()
    {
        // Each operation runs its metamodel OCL body; if the operation or its body is missing,
        // control falls through to the UnsupportedOperationException at the end.
        if (administrationDeadlineMeta != null)
        {
            OclExpression resultExp = administrationDeadlineMeta.getResult();
            if (resultExp != null)
            {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                // administrationDeadline takes no parameters, so the argument list is empty.
                List arguments = new ArrayList(0);
                try
                {
                    // Evaluation is against the outermost object, so OCL self-navigation sees the
                    // features of the full object, not just this level.
                    Object result = interpreter.evaluate(
                        administrationDeadlineMeta,
                        DELEGATOR != null ? DELEGATOR : this,
                        arguments,
                        getEMOFOCLInterpreterArgument());
                    try
                    {
                        // Unboxing a null result raises NullPointerException, turned into
                        // UndefinedResultException; a result that is not a Double raises
                        // ClassCastException, which the outer catch wraps in a RuntimeException.
                        return ((Double)result).doubleValue();
                    }
                    catch (NullPointerException nPR)
                    {
                        throw new UndefinedResultException(
                            this,
                            administrationDeadlineMeta,
                            "Null result evaluating OCL");
                    }
                }
                catch (JmiException jMIE)
                {
                    // Model exceptions are rethrown as they are, so callers can still catch the
                    // JMI type.
                    throw jMIE;
                }
                catch (Exception e)
                {
                    // Other failures are wrapped, with the operation signature added to the
                    // message and the cause kept.
                    throw new RuntimeException("Exception occurred interpreting OCL definition of administrationDeadline() : ::types::Real: " + e.getMessage(), e);
                }
            }
        }
        // Reached when either the operation reference or its OCL result expression is absent.
        throw new UnsupportedOperationException("No implementation for: administrationDeadline() : ::types::Real");
    }
    /**
     * Second owned operation in the metamodel, bound in the constructor.
     */
    private Operation sLAEventsMeta = null;
    // operation sLAEvents
    public java.util.Set sLAEvents()
    {
        if (sLAEventsMeta != null)
        {
            OclExpression resultExp = sLAEventsMeta.getResult();
            if (resultExp != null)
            {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(0);
                try
                {
                    Object result = interpreter.evaluate(
                        sLAEventsMeta,
                        DELEGATOR != null ? DELEGATOR : this,
                        arguments,
                        getEMOFOCLInterpreterArgument());
                    // Unlike the boolean and real operations, a null result is returned as null
                    // here, because casting null does not throw; element types are not checked.
                    return (java.util.Set)result;
                }
                catch (JmiException jMIE)
                {
                    throw jMIE;
                }
                catch (Exception e)
                {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of sLAEvents() : ::services::Event[0, *] unique: " + e.getMessage(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: sLAEvents() : ::services::Event[0, *] unique");
    }
    /**
     * Third owned operation in the metamodel; evaluated with one argument.
     */
    private Operation includeEvidenceMeta = null;
    // operation includeEvidence
    public boolean includeEvidence(Evidence candidate)
    {
        if (includeEvidenceMeta != null)
        {
            OclExpression resultExp = includeEvidenceMeta.getResult();
            if (resultExp != null)
            {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(1);
                // The candidate is the only argument, matching the single declared OCL parameter;
                // it is passed even when null.
                arguments.add(candidate);
                try
                {
                    Object result = interpreter.evaluate(
                        includeEvidenceMeta,
                        DELEGATOR != null ? DELEGATOR : this,
                        arguments,
                        getEMOFOCLInterpreterArgument());
                    try
                    {
                        // A null OCL result becomes UndefinedResultException rather than being
                        // read as false.
                        return ((Boolean)result).booleanValue();
                    }
                    catch (NullPointerException nPR)
                    {
                        throw new UndefinedResultException(
                            this,
                            includeEvidenceMeta,
                            "Null result evaluating OCL");
                    }
                }
                catch (JmiException jMIE)
                {
                    throw jMIE;
                }
                catch (Exception e)
                {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of includeEvidence(candidate : ::services::Evidence) : ::types::Boolean: " + e.getMessage(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: includeEvidence(candidate : ::services::Evidence) : ::types::Boolean");
    }
    /**
     * Fourth owned operation in the metamodel.
     */
    private Operation eventRelevantMeta = null;
    // operation eventRelevant
    public boolean eventRelevant(Event candidate)
    {
        if (eventRelevantMeta != null)
        {
            OclExpression resultExp = eventRelevantMeta.getResult();
            if (resultExp != null)
            {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(1);
                // The candidate event is the single argument for the OCL body.
                arguments.add(candidate);
                try
                {
                    Object result = interpreter.evaluate(
                        eventRelevantMeta,
                        DELEGATOR != null ? DELEGATOR : this,
                        arguments,
                        getEMOFOCLInterpreterArgument());
                    try
                    {
                        return ((Boolean)result).booleanValue();
                    }
                    catch (NullPointerException nPR)
                    {
                        throw new UndefinedResultException(
                            this,
                            eventRelevantMeta,
                            "Null result evaluating OCL");
                    }
                }
                catch (JmiException jMIE)
                {
                    throw jMIE;
                }
                catch (Exception e)
                {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of eventRelevant(candidate : ::services::Event) : ::types::Boolean: " + e.getMessage(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: eventRelevant(candidate : ::services::Event) : ::types::Boolean");
    }
    /**
     * Fifth owned operation in the metamodel.
     */
    private Operation eventRecordedMeta = null;
    // operation eventRecorded
    public boolean eventRecorded(Event candidate)
    {
        if (eventRecordedMeta != null)
        {
            OclExpression resultExp = eventRecordedMeta.getResult();
            if (resultExp != null)
            {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(1);
                // The candidate event is passed on unchanged; how it is judged lies entirely in
                // the OCL body.
                arguments.add(candidate);
                try
                {
                    Object result = interpreter.evaluate(
                        eventRecordedMeta,
                        DELEGATOR != null ? DELEGATOR : this,
                        arguments,
                        getEMOFOCLInterpreterArgument());
                    try
                    {
                        return ((Boolean)result).booleanValue();
                    }
                    catch (NullPointerException nPR)
                    {
                        throw new UndefinedResultException(
                            this,
                            eventRecordedMeta,
                            "Null result evaluating OCL");
                    }
                }
                catch (JmiException jMIE)
                {
                    throw jMIE;
                }
                catch (Exception e)
                {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of eventRecorded(candidate : ::services::Event) : ::types::Boolean: " + e.getMessage(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: eventRecorded(candidate : ::services::Event) : ::types::Boolean");
    }
    /**
     * Sixth owned operation; the constructor reads exactly this many entries.
     */
    private Operation administeredMeta = null;
    // operation administered
    public boolean administered(java.util.Set events)
    {
        if (administeredMeta != null)
        {
            OclExpression resultExp = administeredMeta.getResult();
            if (resultExp != null)
            {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(1);
                // The whole event set goes in as one argument, not one argument per event.
                arguments.add(events);
                try
                {
                    Object result = interpreter.evaluate(
                        administeredMeta,
                        DELEGATOR != null ? DELEGATOR : this,
                        arguments,
                        getEMOFOCLInterpreterArgument());
                    try
                    {
                        // A null result becomes UndefinedResultException, so undefined is never
                        // reported as a plain false.
                        return ((Boolean)result).booleanValue();
                    }
                    catch (NullPointerException nPR)
                    {
                        throw new UndefinedResultException(
                            this,
                            administeredMeta,
                            "Null result evaluating OCL");
                    }
                }
                catch (JmiException jMIE)
                {
                    throw jMIE;
                }
                catch (Exception e)
                {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of administered(events : ::services::Event[0, *] unique) : ::types::Boolean: " + e.getMessage(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: administered(events : ::services::Event[0, *] unique) : ::types::Boolean");
    }
    // deep copy
    public ExtObject extDeepCopy(Map objectMap)
    {
        // objectMap is keyed by MOF id, so an object reached along several paths, or through a
        // cycle, is copied only once and the earlier copy is reused.
        if (objectMap.containsKey(refMofId()))
            return (TerminationByReportMutuallyMonitorableAdministrationClause_Impl)objectMap.get(refMofId());
        TerminationByReportMutuallyMonitorableAdministrationClause_Impl copy =
            (TerminationByReportMutuallyMonitorableAdministrationClause_Impl)
            PROXY.refCreateInstance(null);
        // The copy is registered before any child is copied, so a child that refers back to this
        // object gets the copy instead of starting the copy again.
        objectMap.put(refMofId(), copy);
        // deep copy all composite references
        if (getTerminationReport() != null)
            copy.setTerminationReport( (TerminationReport)getTerminationReport().extDeepCopy(objectMap));
        // Inherited AdministrationClause features, held by the MutuallyMonitorableAdministrationClause delegate.
        for (Iterator it = getAccuracyClauses().iterator(); it.hasNext();)
            copy.getAccuracyClauses().add(((ExtObject)it.next()).extDeepCopy(objectMap));
        // Inherited features are read and written through the delegates of both objects; each
        // element is deep-copied with the same objectMap, and each add goes into the set returned
        // by the copy's getter.
        for (Iterator it = getConditions().iterator(); it.hasNext();)
            copy.getConditions().add(((ExtObject)it.next()).extDeepCopy(objectMap));
        // The SLA is deep-copied too, so a copy made on its own does not share its SLA with the
        // original.
        if (getSLA() != null)
            copy.setSLA( (SLA)getSLA().extDeepCopy(objectMap));
        for (Iterator it = getAdministrations().iterator(); it.hasNext();)
            copy.getAdministrations().add(((ExtObject)it.next()).extDeepCopy(objectMap));
        // The copy is also in objectMap, so later lookups during the same copy return it.
        return copy;
    }
    
    // cached value hash code
    private int hashCode = -1;
    
    // value hash code implementation
    public int extValueHash()
    {
        // -1 is the marker for "not computed".
        if (hashCode != -1)
            return hashCode;
        StringBuilder dump = new StringBuilder();
        // Dump value properties
        StringBuilder newDump = new StringBuilder();
        // No value properties are appended to dump, so the result does not depend on the object's
        // state and is the same for every instance.
        newDump.append(dump.toString().hashCode());
        dump = newDump;
        // Return hashCode of string value 
        return dump.toString().hashCode();
    }
    
    // extEquals() override
    public boolean extEquals(ExtObject extObject)
    {
        // extEquals is value equality, unlike equals; null is never equal.
        if (extObject == null)
            return false;
        // The check is against the interface, so any implementation of the clause type can compare
        // equal.
        if (!(extObject instanceof TerminationByReportMutuallyMonitorableAdministrationClause))
            return false;
        TerminationByReportMutuallyMonitorableAdministrationClause other = (TerminationByReportMutuallyMonitorableAdministrationClause)extObject;
        // An identical object (by equals) is equal without comparing features.
        if (other.equals(this))
            return true;
        // Only terminationReport is compared, with its own extEquals; inherited features held by
        // the delegate do not affect the result.
        boolean equal = getTerminationReport() == null ? other.getTerminationReport() == null : getTerminationReport().extEquals(other.getTerminationReport());
        return equal;
    }
    
    // extVisit() implementation
    public Object extVisit(ExtVisitor visitor, Object arg)
        throws Exception
    {
        // Visitors are not supported on this object; any call throws.
        throw new UnsupportedOperationException("Cannot visit delegate");
    }
    
    public String toString() {
        // The text is the qualified metamodel class name followed by the MOF id, so two instances
        // print differently.
        return "::slang::TerminationByReportMutuallyMonitorableAdministrationClause : " + refMofId();
    }
    
}
