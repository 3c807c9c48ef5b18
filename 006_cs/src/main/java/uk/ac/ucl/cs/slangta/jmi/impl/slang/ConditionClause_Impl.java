/*
 * Keeps a metamodel object whose single property, a set of administration clauses, stays in step
 * with each clause's own conditions collection. Its six query operations are answered by
 * evaluating OCL definitions read from the metaclass. The constructor builds an AuxiliaryClause
 * delegate for inherited features, binds the metaclass property and operations to fields, and then
 * creates the typed set; every later method reads these fields. Deletion, constraint checks and
 * deep copy each walk the administration clauses and pass on to the delegate. When an outer
 * delegator exists, it, not this object, is the self seen by OCL and by the opposite association
 * end.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;

import uk.ac.ucl.cs.emofocl.jmi.EMOFOCLUtilities;
import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.Operation;
import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.extensions.Specification;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionKindEnum;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.UndefinedResultException;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause;
import uk.ac.ucl.cs.slangta.jmi.slang.ConditionClause;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;

/**
 * Implementation class for ConditionClause.<p>
 */
public class ConditionClause_Impl extends ExtObjectImpl implements
    ConditionClause
{
    /**
     * Delegate that holds the inherited AuxiliaryClause features; it stays null when this instance
     * was itself made as a delegate, because the AuxiliaryClause proxy was already in the shared
     * superClasses set.
     */
    private AuxiliaryClause_Impl superClassProxy = null;

    public ConditionClause_Impl(
        final RefPackageImpl immediatePackage,
        final RefObject metaObject,
        final RefClassImpl proxy,
        final RefObject delegator,
        final java.util.Set superClasses)
    {
        super(immediatePackage, metaObject, proxy);

        // The delegator is stored before the delegate is created below, since that call and every
        // later OCL evaluation use it as the object identity.
        DELEGATOR = delegator;

        final AuxiliaryClause_ClassImpl superProxy =
            (AuxiliaryClause_ClassImpl) IMMEDIATE_PACKAGE.refClass("AuxiliaryClause");
        // superClasses is shared along the delegate chain, so each superclass delegate is created
        // at most once; adding the proxy before calling createDelegate keeps the nested
        // constructor from creating it again.
        if(!superClasses.contains(superProxy)) {
            superClasses.add(superProxy);

            // The delegate gets the outermost object (the delegator if set, otherwise this) as its
            // own delegator, so inherited features act on that object.
            superClassProxy = (AuxiliaryClause_Impl) superProxy.createDelegate(
                DELEGATOR == null ? (RefObject) this : (RefObject) DELEGATOR, superClasses);
        }

        // Map meta-properties/associations to this
        if(META_OBJECT != null) {
            final MOFClass metaClass = (MOFClass) META_OBJECT;
            final Collection properties = metaClass.getOwnedAttribute();
            // The metaclass must own exactly one attribute; zero, several or a null collection
            // stop construction here.
            if(properties == null || properties.size() != 1) {
                throw new RuntimeException(
                    "1 properties expected but not found in metamodel: ConditionClause");
            }

            final Iterator it = properties.iterator();

            // The single owned attribute is taken as the administrationClauses property, and its
            // metadata drives the set's collection type, its constraint checks and its change
            // events.
            administrationClausesMeta = (Property) it.next();
        }

        // Map meta-operations to this
        if(META_OBJECT != null) {
            final MOFClass metaClass = (MOFClass) META_OBJECT;
            final Collection operations = metaClass.getOwnedOperation();
            if(operations == null || operations.size() == 0) {
                throw new RuntimeException(
                    "Operations expected but not found in metamodel: ConditionClause");
            }

            // Operations are bound by position, so the metaclass must list them in this order;
            // with fewer than six, an it.next() call throws NoSuchElementException before any null
            // check below runs.
            final Iterator it = operations.iterator();
            priorClausesMeta = (Operation) it.next();
            sLAEventsMeta = (Operation) it.next();
            servicesMeta = (Operation) it.next();
            eventRelevantMeta = (Operation) it.next();
            evidencedMeta = (Operation) it.next();
            violationsCalculatedMeta = (Operation) it.next();

            // These checks only catch null entries in the operation collection; a wrong but
            // non-null operation in a slot is not detected.
            if(priorClausesMeta == null) {
                throw new RuntimeException("Operation not found in metamodel: " +
                    "priorClauses() : ::slang::ConditionClause[0, *] unique ordered");
            }
            if(sLAEventsMeta == null) {
                throw new RuntimeException("Operation not found in metamodel: " +
                    "sLAEvents() : ::services::Event[0, *] unique");
            }
            if(servicesMeta == null) {
                throw new RuntimeException("Operation not found in metamodel: " +
                    "services() : ::slang::ServiceDefinition[0, *] unique");
            }
            if(eventRelevantMeta == null) {
                throw new RuntimeException("Operation not found in metamodel: " +
                    "eventRelevant(event : ::services::Event) : ::types::Boolean");
            }
            if(evidencedMeta == null) {
                throw new RuntimeException("Operation not found in metamodel: " +
                    "evidenced(event : ::services::Event, " +
                    "evidence : ::services::Evidence[0, *] unique) : ::types::Boolean");
            }
            if(violationsCalculatedMeta == null) {
                throw new RuntimeException("Operation not found in metamodel: " +
                    "violationsCalculated(" +
                    "agreed : ::services::Evidence[0, *] unique, " +
                    "violations : ::services::Violation[0, *] unique) : ::types::Boolean");
            }
        }

        // The set is created after the metadata is bound, because its collection type comes from
        // administrationClausesMeta; without metadata the type passed is null.
        administrationClauses = new Set(
            "administrationClauses",
            // Collection type:
            administrationClausesMeta == null ? null : EMOFOCLUtilities.getCollectionType(
                (Specification) administrationClausesMeta.refOutermostComposite(),
                CollectionKindEnum.SET,
                administrationClausesMeta.getType()),
            // Collection bound minimum:
            1,
            // Collection bound maximum:
            -1)
        {
            @Override
            public boolean add(final Object o)
            {
                // Only AdministrationClause instances may enter the set; anything else throws
                // before the set changes.
                if(!(o instanceof AdministrationClause)) {
                    throw new IllegalArgumentException(
                        "Members of this collection must be of type: " +
                        "uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause");
                }

                // The mirror step and the event run only when the element was newly added; a
                // duplicate add returns false and changes nothing.
                if(super.add(o)) {
                    final Collection other = ((AdministrationClause) o).getConditions();
                    // The opposite end gets the outermost object, not an inner delegate, and only
                    // when it is not already there, so adding clause A leaves A.getConditions()
                    // holding this object exactly once.
                    if(!other.contains(
                        DELEGATOR == null ? ConditionClause_Impl.this :
                            DELEGATOR)) {
                        other.add(
                            DELEGATOR == null ? ConditionClause_Impl.this :
                                (ConditionClause) DELEGATOR);
                    }

                    // Listeners are told of the added value only when property metadata exists.
                    if(administrationClausesMeta != null) {
                        firePropertyValueAdded(administrationClausesMeta, o);
                    }
                    return true;
                }
                return false;
            }

            @Override
            public boolean remove(final Object o)
            {
                // The link is cleared from the clause's side only after the element is really
                // gone; if it is still present after super.remove, the call returns false and both
                // ends stay as they were.
                if(super.remove(o)) {
                    if(!contains(o)) {
                        final Collection other = ((AdministrationClause) o).getConditions();
                        // The loop removes every occurrence of this object from the other end, so
                        // the association is fully cleared even if the other collection held it
                        // more than once.
                        while(other.contains(
                            DELEGATOR == null ? ConditionClause_Impl.this : DELEGATOR)) {
                            other.remove(
                                DELEGATOR == null ? ConditionClause_Impl.this : DELEGATOR);
                        }

                        if(administrationClausesMeta != null) {
                            firePropertyValueRemoved(administrationClausesMeta, o);
                        }
                        return true;
                    }
                }
                return false;
            }
        };
    }

    @Override
    public void refDelete()
    {
        // Own links to administration clauses are emptied before the delegate and the base object
        // are deleted.
        getAdministrationClauses().clear();

        // A delegate instance has no superClassProxy, so only the outermost object deletes the
        // inherited part.
        if(superClassProxy != null) {
            superClassProxy.refDelete();
        }

        super.refDelete();
    }

    @Override
    public Collection refVerifyConstraints(final boolean deepVerify) 
    {
        // Errors from every source are gathered rather than thrown, so one call reports all
        // problems at once.
        final List allErrors = new ArrayList();
        Collection errors = null;

        // Check super-class constraints
        if(superClassProxy != null) {
            errors = superClassProxy.refVerifyConstraints(deepVerify);
            if(errors != null) {
                allErrors.addAll(errors);
            }
        }

        // Check constraints on property: administrationClauses
        errors = ((OCLCollection) getAdministrationClauses()).refVerifyConstraints(
            DELEGATOR != null ? DELEGATOR : this, administrationClausesMeta, false);
        if(errors != null) {
            allErrors.addAll(errors);
        }

        // Check class invariants
        if(META_OBJECT != null) {
            final MOFClass type = (MOFClass) META_OBJECT;
            final Collection invariants = type.getInvariant();
            if(invariants != null) {
                Boolean result = null;
                // Each invariant is evaluated separately, and each failure adds one entry, so a
                // failing invariant does not stop the ones after it.
                for(final Iterator it = invariants.iterator(); it.hasNext();) {
                    final OclExpression invariant = (OclExpression) it.next();
                    final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                    try {
                        // A null result means the invariant was undefined and is reported apart
                        // from a false result; a result that is not a Boolean throws
                        // ClassCastException and is caught below.
                        if((result = (Boolean) interpreter.evaluate(
                            invariant,
                            DELEGATOR != null ? DELEGATOR : this, getEMOFOCLInterpreterArgument()))
                                == null) {
                            allErrors.add(new ConstraintViolationException(this, type,
                                "Invariant evaluated to OCLUndefined on object: " + refMofId() +
                                " of Java type '" + (DELEGATOR == null ? this : DELEGATOR).
                                    getClass().getCanonicalName() + "': " + invariant.getName()));
                        }
                        else if(!result.booleanValue()) {
                            allErrors.add(new ConstraintViolationException(this, type,
                                "Invariant violated on object: " + refMofId() +
                                " of Java type '" + (DELEGATOR == null ? this : DELEGATOR).
                                    getClass().getCanonicalName() + "': " + invariant.getName()));
                        }
                    }
                    catch(IllegalArgumentException iAE) {
                        // The exception itself is added to the list as the error entry.
                        allErrors.add(iAE);
                    }
                    catch(ClassCastException cCE) {
                        allErrors.add(cCE);
                    }
                    catch(Exception e) {
                        allErrors.add(e);
                    }
                }
            }
        }
        // Returns null, not an empty list, when no constraint failed.
        return allErrors.isEmpty() ? null : allErrors;
    }

    public SLA getSLA()
        throws JmiException
    {
        // A delegate instance has no superClassProxy of its own, so inherited accessors can be
        // used only on the outermost object.
        if(superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for " +
                "another object.  Do not call this operation directly.");
        }
        return superClassProxy.getSLA();
    }

    public void setSLA(final SLA sLA)
        throws JmiException
    {
        if(superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for " +
                "another object.  Do not call this operation directly.");
        }
        superClassProxy.setSLA(sLA);
    }

    /**
     * Metadata for the one owned attribute, bound in the constructor; it stays null when there is
     * no metaclass.
     */
    private Property administrationClausesMeta = null;
    /**
     * Created once in the constructor and never replaced, so callers share the live set and any
     * change they make goes through its checked add and remove.
     */
    private Set administrationClauses = null;

    public java.util.Set getAdministrationClauses()
        throws JmiException
    {
        return administrationClauses;
    }

    private Operation priorClausesMeta = null;

    /**
     * Definition must be supplied for:
     * priorClauses() : ::slang::ConditionClause[0, *] unique ordered
     */
    public Collection priorClauses()
    {
        // Runs only when both the operation metadata and its OCL result expression exist;
        // otherwise control falls through to the UnsupportedOperationException at the end.
        if(priorClausesMeta != null) {
            final OclExpression resultExp = priorClausesMeta.getResult();
            if(resultExp != null) {
                final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                // This operation takes no parameters, so the argument list stays empty.
                final List arguments = new ArrayList(0);
                try {
                    // The outermost object is passed as OCL self, so the definition sees the full
                    // object and not an inner delegate.
                    final Object result = interpreter.evaluate(
                        priorClausesMeta,
                        DELEGATOR != null ? DELEGATOR : this,
                        arguments,
                        getEMOFOCLInterpreterArgument());

                    // The interpreter result is cast straight to Collection; a null result is
                    // returned as null.
                    return (Collection) result;
                }
                catch(JmiException jMIE) {
                    // Pass these up
                    throw jMIE;
                }
                catch(Exception e) {
                    // Non-JMI failures, such as a cast of a result of the wrong type, are wrapped
                    // with the operation signature so the failing definition can be named.
                    throw new RuntimeException(
                        "Exception occurred interpreting OCL definition of " +
                        "priorClauses() : ::slang::ConditionClause[0, *] unique ordered: "
                            + e.getMessage(),
                        e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: " +
            "priorClauses() : ::slang::ConditionClause[0, *] unique ordered");
    }

    private Operation sLAEventsMeta = null;

    /**
     * Definition must be supplied for:
     * sLAEvents() : ::services::Event[0, *] unique
     */
    public java.util.Set sLAEvents()
    {
        // Uses the same pattern as priorClauses, but the result is cast to a Set.
        if(sLAEventsMeta != null) {
            final OclExpression resultExp = sLAEventsMeta.getResult();
            if(resultExp != null) {
                final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                final List arguments = new ArrayList(0);
                try {
                    final Object result = interpreter.evaluate(
                        sLAEventsMeta,
                        DELEGATOR != null ? DELEGATOR : this,
                        arguments,
                        getEMOFOCLInterpreterArgument());

                    return (java.util.Set) result;
                }
                catch(JmiException jMIE) {
                    // Pass these up
                    throw jMIE;
                }
                catch(Exception e) {
                    throw new RuntimeException(
                        "Exception occurred interpreting OCL definition of " +
                        "sLAEvents() : ::services::Event[0, *] unique: "
                            + e.getMessage(),
                        e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: " +
            "sLAEvents() : ::services::Event[0, *] unique");
    }

    private Operation servicesMeta = null;

    /**
     * Definition must be supplied for:
     * services() : ::slang::ServiceDefinition[0, *] unique
     */
    public java.util.Set services()
    {
        // Uses the same pattern as priorClauses, but the result is cast to a Set.
        if(servicesMeta != null) {
            final OclExpression resultExp = servicesMeta.getResult();
            if(resultExp != null) {
                final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                final List arguments = new ArrayList(0);
                try {
                    final Object result = interpreter.evaluate(
                        servicesMeta,
                        DELEGATOR != null ? DELEGATOR : this,
                        arguments,
                        getEMOFOCLInterpreterArgument());

                    return (java.util.Set) result;
                }
                catch(JmiException jMIE) {
                    // Pass these up
                    throw jMIE;
                }
                catch(Exception e) {
                    throw new RuntimeException(
                        "Exception occurred interpreting OCL definition of " +
                        "services() : ::slang::ServiceDefinition[0, *] unique: "
                            + e.getMessage(),
                        e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: " +
            "services() : ::slang::ServiceDefinition[0, *] unique");
    }

    private Operation eventRelevantMeta = null;

    /**
     * Definition must be supplied for:
     * eventRelevant(event : ::services::Event) : ::types::Boolean
     */
    public boolean eventRelevant(final Event event)
    {
        if(eventRelevantMeta != null) {
            final OclExpression resultExp = eventRelevantMeta.getResult();
            if(resultExp != null) {
                final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                // The single event argument is passed in the order of the OCL parameters.
                final List arguments = new ArrayList(1);
                arguments.add(event);
                try {
                    final Object result = interpreter.evaluate(
                        eventRelevantMeta,
                        DELEGATOR != null ? DELEGATOR : this,
                        arguments,
                        getEMOFOCLInterpreterArgument());

                    // An undefined (null) OCL result fails on unboxing, and that is reported as
                    // UndefinedResultException rather than as a bare NullPointerException.
                    try {
                        return ((Boolean) result).booleanValue();
                    }
                    catch(NullPointerException nPR) {
                        throw new UndefinedResultException(
                            this,
                            eventRelevantMeta,
                            "Null result evaluating OCL");
                    }
                }
                catch(JmiException jMIE) {
                    // Pass these up
                    throw jMIE;
                }
                catch(Exception e) {
                    throw new RuntimeException(
                        "Exception occurred interpreting OCL definition of " +
                        "eventRelevant(event : ::services::Event) : ::types::Boolean: "
                            + e.getMessage(),
                        e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: " +
            "eventRelevant(event : ::services::Event) : ::types::Boolean");
    }

    private Operation evidencedMeta = null;

    /**
     * Definition must be supplied for:
     * evidenced(
     *     event : ::services::Event,
     *     evidence : ::services::Evidence[0, *] unique) : ::types::Boolean
     */
    public boolean evidenced(
        final Event event,
        final java.util.Set evidence)
    {
        if(evidencedMeta != null) {
            final OclExpression resultExp = evidencedMeta.getResult();
            if(resultExp != null) {
                final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                // Arguments are added in the declared OCL parameter order, event first and
                // evidence second; swapping them would bind the wrong values.
                final List arguments = new ArrayList(2);
                arguments.add(event);
                arguments.add(evidence);
                try {
                    final Object result = interpreter.evaluate(
                        evidencedMeta,
                        DELEGATOR != null ? DELEGATOR : this,
                        arguments,
                        getEMOFOCLInterpreterArgument());

                    try {
                        return ((Boolean) result).booleanValue();
                    }
                    catch(NullPointerException nPR) {
                        throw new UndefinedResultException(
                            this,
                            evidencedMeta,
                            "Null result evaluating OCL");
                    }
                }
                catch(JmiException jMIE) {
                    // Pass these up
                    throw jMIE;
                }
                catch(Exception e) {
                    throw new RuntimeException(
                        "Exception occurred interpreting OCL definition of " +
                        "evidenced(" +
                            "event : ::services::Event, " +
                            "evidence : ::services::Evidence[0, *] unique) : ::types::Boolean: "
                                + e.getMessage(),
                        e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: " +
            "evidenced(" +
                "event : ::services::Event, " +
                "evidence : ::services::Evidence[0, *] unique) : ::types::Boolean");
    }

    private Operation violationsCalculatedMeta = null;

    /**
     * Definition must be supplied for:
     * violationsCalculated(
     *     agreed : ::services::Evidence[0, *] unique,
     *     violations : ::services::Violation[0, *] unique) : ::types::Boolean
     */
    public boolean violationsCalculated(
        final java.util.Set agreed,
        final java.util.Set violations)
    {
        if(violationsCalculatedMeta != null) {
            final OclExpression resultExp = violationsCalculatedMeta.getResult();
            if(resultExp != null) {
                final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                // agreed is passed first and violations second, matching the OCL parameter order.
                final List arguments = new ArrayList(2);
                arguments.add(agreed);
                arguments.add(violations);
                try {
                    final Object result = interpreter.evaluate(
                        violationsCalculatedMeta,
                        DELEGATOR != null ? DELEGATOR : this,
                        arguments,
                        getEMOFOCLInterpreterArgument());

                    try {
                        return ((Boolean) result).booleanValue();
                    }
                    catch(NullPointerException nPR) {
                        throw new UndefinedResultException(
                            this,
                            violationsCalculatedMeta,
                            "Null result evaluating OCL");
                    }
                }
                catch(JmiException jMIE) {
                    // Pass these up
                    throw jMIE;
                }
                catch(Exception e) {
                    throw new RuntimeException(
                        "Exception occurred interpreting OCL definition of " +
                        "violationsCalculated(" +
                            "agreed : ::services::Evidence[0, *] unique, " +
                            "violations : ::services::Violation[0, *] unique) : ::types::Boolean: "
                                + e.getMessage(),
                        e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: " +
            "violationsCalculated(" +
                "agreed : ::services::Evidence[0, *] unique, " +
                "violations : ::services::Violation[0, *] unique) : ::types::Boolean");
    }

    @Override
    public ExtObject extDeepCopy(final Map objectMap)
    {
        // objectMap is keyed by MOF id, so an object already copied in this pass is reused; this
        // keeps shared and cyclic references pointing at one copy.
        if(objectMap.containsKey(refMofId())) {

            return (ConditionClause_Impl) objectMap.get(refMofId());
        }
        else {

            // Create new attribute/reference containers for object
            final ConditionClause_Impl copy =
                (ConditionClause_Impl) PROXY.refCreateInstance(null);

            // The copy is registered before its properties are filled, so a clause that refers
            // back to this object finds the copy instead of starting an endless copy.
            objectMap.put(refMofId(), copy);

            Object value;

            // Process property: administrationClauses
            value = this.getAdministrationClauses();
            if(value != null) {
                for(final Iterator it = ((Collection) value).iterator(); it.hasNext();) {
                    final ExtObject element = (ExtObject) it.next();
                    // Each clause is deep-copied through the same map, and adding it to the copy's
                    // set also links the copy into that clause copy's conditions.
                    copy.getAdministrationClauses().add(element.extDeepCopy(objectMap));
                }
            }

            // Inherited AuxiliaryClause feature, held by the AuxiliaryClause delegate.
            if(this.getSLA() != null) {
                // The inherited SLA is copied through the delegate accessors.
                copy.setSLA((SLA) this.getSLA().extDeepCopy(objectMap));
            }

            // The copy has the same administration clauses and SLA as this object, but as copied
            // objects.
            return copy;
        }
    }

    private int hashCode = -1;

    public int extValueHash()
    {
        if(hashCode != -1) {
            return hashCode;
        }

        StringBuilder dump = new StringBuilder();
        StringBuilder newDump = null;

        newDump = new StringBuilder();

        // No property is appended to the dump, so the value does not depend on any field of this
        // object.
        newDump.append(dump.toString().hashCode());

        dump = newDump;

        return dump.toString().hashCode();
    }

    public boolean extEquals(final ExtObject extObject)
    {
        // A null argument or one that is not a ConditionClause is never equal.
        if(extObject == null) {
            return false;
        }
        if(!(extObject instanceof ConditionClause)) {
            return false;
        }

        final ConditionClause other = (ConditionClause) extObject;

        // Equality is checked first through the argument's equals with this object.
        if(other.equals(this)) {
            return true;
        }

        boolean equal = true;

        return equal;
    }

    public Object extVisit(
        final ExtVisitor visitor,
        final Object argument)
        throws Exception
    {
        // Visiting is refused on every call to this class's extVisit, whether or not the object is
        // a delegate.
        throw new UnsupportedOperationException("Cannot visit delegate");
    }

    public String toString()
    {
        // The text is the metaclass path followed by the MOF id, so two instances differ only by
        // id.
        return "::slang::ConditionClause : " + refMofId();
    }
}
