/*
 * Implements a JMI model object for an accuracy clause. Its attributes live in Java fields, and
 * its operations are run by an OCL interpreter over result expressions held in the metamodel. The
 * constructor binds three Property and ten Operation metaobjects by position from the MOFClass it
 * is given. It also may create a delegate for the AuxiliaryClause superclass, which getSLA and
 * setSLA forward to. The administrationClauses set keeps each member's getAccuracyClauses end in
 * step and fires property events. refVerifyConstraints gathers size errors, delegate errors and
 * invariant results into one list, while extDeepCopy and extEquals give value-style copying and
 * comparison.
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
import javax.jmi.reflect.WrongSizeException;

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
import uk.ac.ucl.cs.slangta.jmi.slang.AccuracyClause;
import uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.types.Percentage;

/**
 * Stands either as a complete AccuracyClause or as a fragment inside a larger object. In the
 * fragment case DELEGATOR is that larger object, and every OCL call and opposite-end link uses it
 * in place of this.
 */
public class AccuracyClause_Impl extends ExtObjectImpl implements AccuracyClause
{
     /**
      * superClasses is shared along one construction chain and records which superclass proxies
      * already have a delegate. It is mutated here, so the same AuxiliaryClause part is never
      * built twice for one object.
      */
     public AccuracyClause_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, java.util.Set superClasses)
    {
        super(immediatePackage, metaObject, proxy);

        DELEGATOR = delegator;

        // The AuxiliaryClause class proxy is found by name in the immediate package. The cast
        // requires that package to return the generated class proxy type for that name.
        final AuxiliaryClause_ClassImpl auxiliaryClauseProxy_proxy = (AuxiliaryClause_ClassImpl)IMMEDIATE_PACKAGE.refClass("AuxiliaryClause");
        // When the chain already holds this proxy, another object owns the AuxiliaryClause part.
        // auxiliaryClauseProxy then stays null, so getSLA and setSLA throw IllegalStateException,
        // and refDelete and refVerifyConstraints skip the delegate.
        if (!superClasses.contains(auxiliaryClauseProxy_proxy))
        {
            superClasses.add(auxiliaryClauseProxy_proxy);
            // The proxy is added to superClasses before createDelegate is called, so deeper levels
            // see it as taken. The new delegate is handed the outermost object (DELEGATOR, or this
            // when there is none) as its delegator.
            auxiliaryClauseProxy = (AuxiliaryClause_Impl)auxiliaryClauseProxy_proxy.createDelegate((DELEGATOR == null) ? this : DELEGATOR, superClasses);
        }

        // With no META_OBJECT, every Meta field stays null. Attributes still work as plain fields
        // but fire no events, and every operation ends in UnsupportedOperationException.
        if (META_OBJECT != null)
        {
            final MOFClass metaClass = (MOFClass)META_OBJECT;

            final Collection properties = metaClass.getOwnedAttribute();
            // Exactly three owned attributes are required; a null collection, or any other count
            // such as 2 or 4, stops construction with a RuntimeException.
            if (properties == null || properties.size() != 3)
            {
                throw new RuntimeException("3 properties expected but not found in metamodel: AccuracyClause");
            }
            final Iterator it = properties.iterator();
            // The binding is purely by iteration order. The collection must yield
            // administrationClauses, typeIErrorRate and confidence in that order, or the wrong
            // metadata would be attached to events and error reports.
            administrationClausesMeta = (Property)it.next();
            typeIErrorRateMeta = (Property)it.next();
            confidenceMeta = (Property)it.next();
        }

        if (META_OBJECT != null)
        {
            final MOFClass metaClass = (MOFClass)META_OBJECT;

            final Collection operations = metaClass.getOwnedOperation();
            // Only emptiness is checked here. Ten next() calls follow, so a collection with one to
            // nine entries fails with NoSuchElementException from the iterator, not with one of
            // the messages below.
            if (operations == null || operations.size() == 0)
            {
                throw new RuntimeException("Operations expected but not found in metamodel: AccuracyClause");
            }
            final Iterator it = operations.iterator();
            // Operations are also bound by position, in the order the metamodel lists them. That
            // order must match the sequence of fields assigned here.
            getMeasurementCountMeta = (Operation)it.next();
            getAccurateMeasurementCountMeta = (Operation)it.next();
            factMeta = (Operation)it.next();
            pickMeta = (Operation)it.next();
            chooseMeta = (Operation)it.next();
            raiseMeta = (Operation)it.next();
            errorCountProbabilityMeta = (Operation)it.next();
            findDMeta = (Operation)it.next();
            getMaximumAcceptableErrorsMeta = (Operation)it.next();
            evidenceIsAccurateMeta = (Operation)it.next();

            // These checks fire when the collection yields a null entry at a given position. Each
            // message names the OCL signature expected in that slot.
            if (getMeasurementCountMeta == null)
            {
                throw new RuntimeException("Operation not found in metamodel: getMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer");
            }
            if (getAccurateMeasurementCountMeta == null)
            {
                throw new RuntimeException("Operation not found in metamodel: getAccurateMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer");
            }
            if (factMeta == null)
            {
                throw new RuntimeException("Operation not found in metamodel: fact(n : ::types::Integer) : ::types::Integer");
            }
            if (pickMeta == null)
            {
                throw new RuntimeException("Operation not found in metamodel: pick(n : ::types::Integer, r : ::types::Integer) : ::types::Integer");
            }
            if (chooseMeta == null)
            {
                throw new RuntimeException("Operation not found in metamodel: choose(n : ::types::Integer, r : ::types::Integer) : ::types::Integer");
            }
            if (raiseMeta == null)
            {
                throw new RuntimeException("Operation not found in metamodel: raise(value : ::types::Real, power : ::types::Integer) : ::types::Real");
            }
            if (errorCountProbabilityMeta == null)
            {
                throw new RuntimeException("Operation not found in metamodel: errorCountProbability(n : ::types::Integer, r : ::types::Integer) : ::types::Real");
            }
            if (findDMeta == null)
            {
                throw new RuntimeException("Operation not found in metamodel: findD(sum : ::types::Real, n : ::types::Integer, d : ::types::Integer) : ::types::Integer");
            }
            if (getMaximumAcceptableErrorsMeta == null)
            {
                throw new RuntimeException("Operation not found in metamodel: getMaximumAcceptableErrors(measurementCount : ::types::Integer) : ::types::Integer");
            }
            if (evidenceIsAccurateMeta == null)
            {
                throw new RuntimeException("Operation not found in metamodel: evidenceIsAccurate(evidence : ::services::Evidence[0, *] unique) : ::types::Boolean");
            }
        }

        // The element type is a SET collection type built from the metaproperty's type and its
        // outermost Specification, or null when there is no metadata. Bounds 1 and -1 mark the
        // [1..*] multiplicity passed to the Set.
        administrationClauses = new Set("administrationClauses", (administrationClausesMeta == null) ? null
            : EMOFOCLUtilities.getCollectionType((Specification)administrationClausesMeta.refOutermostComposite(),
            CollectionKindEnum.SET, administrationClausesMeta.getType()), 1, -1) // [1..*]
        {
            // Rejects any non-AdministrationClause with IllegalArgumentException before touching
            // the set, so a bad element leaves both ends unchanged.
            public boolean add(final Object o)
            {
                if (!(o instanceof AdministrationClause))
                {
                    throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause");
                }

                // The opposite end is updated and an event fired only when super.add reports a new
                // member. A duplicate returns false with no event and no change on the other side.
                if (super.add(o))
                {
                    final Collection other = ((AdministrationClause)o).getAccuracyClauses();
                    // Checking contains first keeps the opposite end from getting an owner it
                    // already holds. If that side adds back into this set, super.add returns false
                    // for the repeat and the exchange ends.
                    if (!other.contains(AccuracyClause_Impl.this.DELEGATOR == null ? AccuracyClause_Impl.this : AccuracyClause_Impl.this.DELEGATOR))
                    {
                        // The outermost object is linked, not this fragment, so the
                        // AdministrationClause sees the full AccuracyClause.
                        other.add(AccuracyClause_Impl.this.DELEGATOR == null ? AccuracyClause_Impl.this : (AccuracyClause)AccuracyClause_Impl.this.DELEGATOR);
                    }
                    if (administrationClausesMeta != null)
                    {
                        AccuracyClause_Impl.this.firePropertyValueAdded(administrationClausesMeta, o);
                    }
                    return true;
                }
                else
                {
                    return false;
                }
            }
            // Undoes the link on both sides. o is cast to AdministrationClause only after
            // super.remove succeeded, so a non-member of another type just returns false.
            public boolean remove(final Object o)
            {
                if (super.remove(o))
                {
                    // Unlinking happens only once no copy of o remains in this collection.
                    if (!contains(o))
                    {
                        final Collection other = ((AdministrationClause)o).getAccuracyClauses();
                        // Loops instead of removing once, so every occurrence of this object is
                        // taken out of the opposite collection.
                        while (other.contains(AccuracyClause_Impl.this.DELEGATOR == null ? AccuracyClause_Impl.this : AccuracyClause_Impl.this.DELEGATOR))
                        {
                            other.remove(AccuracyClause_Impl.this.DELEGATOR == null ? AccuracyClause_Impl.this : AccuracyClause_Impl.this.DELEGATOR);
                        }
                        if (administrationClausesMeta != null)
                        {
                            AccuracyClause_Impl.this.firePropertyValueRemoved(administrationClausesMeta, o);
                        }
                        return true;
                    }
                }
                // Returned when o was not a member, in which case neither side changes.
                return false;
            }
        };
    }

    /**
     * Empties the association and nulls both attributes before deleting the superclass delegate
     * and then this object. The setters fire change events for any attribute that held a value,
     * provided its metadata is bound.
     */
    public void refDelete()
    {
        getAdministrationClauses().clear();
        setTypeIErrorRate(null);
        setConfidence(null);
        if (auxiliaryClauseProxy != null)
        {
            auxiliaryClauseProxy.refDelete();
        }
        super.refDelete();
    }

    /**
     * Returns null when nothing is wrong, otherwise a list mixing JMI exceptions with exceptions
     * thrown while checking. Nothing is thrown from here for an invariant failure, so callers must
     * inspect the result.
     */
    public Collection refVerifyConstraints(final boolean deepVerify)
    {
        final Collection allErrors = new ArrayList();

        // Errors from the AuxiliaryClause part come first. That part is checked only when this
        // instance owns it.
        if (auxiliaryClauseProxy != null)
        {
            final Collection errors = auxiliaryClauseProxy.refVerifyConstraints(deepVerify);
            if (errors != null)
            {
                allErrors.addAll(errors);
            }
        }

        // The set checks itself against the administrationClauses metaproperty, with the outermost
        // object as owner.
        Collection errors = ((OCLCollection)getAdministrationClauses()).refVerifyConstraints(
            (DELEGATOR != null) ? DELEGATOR : this, administrationClausesMeta, false);
        if (errors != null)
        {
            allErrors.addAll(errors);
        }
        // Both Percentage attributes are mandatory. A null value becomes a WrongSizeException
        // naming the property, the MOF id and the outermost Java type.
        if (getTypeIErrorRate() == null)
        {
            allErrors.add(new WrongSizeException(typeIErrorRateMeta, "Missing mandatory property 'typeIErrorRate' on object: " +
                refMofId() + " of Java type '" + ((DELEGATOR != null) ? DELEGATOR.getClass().getCanonicalName() :
                this.getClass().getCanonicalName()) + "'"));
        }
        if (getConfidence() == null)
        {
            allErrors.add(new WrongSizeException(confidenceMeta, "Missing mandatory property 'confidence' on object: " +
                refMofId() + " of Java type '" + ((DELEGATOR != null) ? DELEGATOR.getClass().getCanonicalName() :
                this.getClass().getCanonicalName()) + "'"));
        }

        if (META_OBJECT != null)
        {
            final MOFClass type = (MOFClass)META_OBJECT;
            final Collection invariants = type.getInvariant();
            if (invariants != null)
            {
                final Iterator it = invariants.iterator();
                while (it.hasNext())
                {
                    // Each invariant is evaluated with the outermost object as self. A fresh
                    // interpreter reference is fetched per invariant.
                    final OclExpression invariant = (OclExpression)it.next();
                    final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                    try
                    {
                        final Boolean result = (Boolean)interpreter.evaluate(invariant,
                            (DELEGATOR != null) ? DELEGATOR : this, getEMOFOCLInterpreterArgument());

                        // A null result, meaning OCL undefined, is reported apart from a plain
                        // false, so the two cases can be told apart in the list.
                        if (result == null)
                        {
                            allErrors.add(new ConstraintViolationException(this, type,
                                "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '" +
                                ((DELEGATOR != null) ? DELEGATOR.getClass().getCanonicalName() :
                                this.getClass().getCanonicalName()) + "': " + invariant.getName()));
                        }
                        else if(!result.booleanValue())
                        {
                            allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: " +
                                refMofId() + " of Java type '" + ((DELEGATOR != null) ? DELEGATOR.getClass().getCanonicalName() :
                                this.getClass().getCanonicalName()) + "': " + invariant.getName()));
                        }
                    }
                    catch (final IllegalArgumentException iAE)
                    {
                        allErrors.add(iAE);
                    }
                    catch (final ClassCastException cCE)
                    {
                        allErrors.add(cCE);
                    }
                    catch (final Exception e)
                    {
                        allErrors.add(e);
                    }
                }
            }
        }
        // An empty list is turned into null, which callers read as "no errors".
        return allErrors.isEmpty() ? null : allErrors;
    }

    /**
     * Delegate holding the inherited SLA feature. It is null when another object in the
     * construction chain owns the AuxiliaryClause part.
     */
    private AuxiliaryClause_Impl auxiliaryClauseProxy;


    // _______________________________________________________________________________________
    // From: ::slang::AuxiliaryClause
    // _______________________________________________________________________________________

    public SLA getSLA() throws JmiException
    {
        // A null delegate means this instance is itself a superclass fragment, so the call must go
        // through the outermost object instead.
        if (auxiliaryClauseProxy == null)
        {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }

        return auxiliaryClauseProxy.getSLA();
    }

    public void setSLA(final SLA sla) throws JmiException
    {
        if (auxiliaryClauseProxy == null)
        {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }

        // The value is stored only in the delegate; this class keeps no SLA field of its own.
        auxiliaryClauseProxy.setSLA(sla);
    }


    // _______________________________________________________________________________________
    // From: ::slang::AccuracyClause
    // _______________________________________________________________________________________

    // Property: administrationClauses : ::slang::AdministrationClause[1, *]
    private Property administrationClausesMeta = null;
    /**
     * Created once in the constructor and returned live by the getter. Callers edit it through the
     * add and remove overrides, which keep the opposite end linked.
     */
    private Set administrationClauses;
    public java.util.Set getAdministrationClauses() throws JmiException
    {
        return administrationClauses;
    }

    // Property: typeIErrorRate : ::types::Percentage
    private Property typeIErrorRateMeta = null;
    private Percentage typeIErrorRate;
    public Percentage getTypeIErrorRate() throws JmiException
    {
        return typeIErrorRate;
    }
    public void setTypeIErrorRate(final Percentage newValue) throws JmiException
    {
        // Null-safe change test. old null with new null gives false; old 5% with an equal new 5%
        // gives false; null to 5%, 5% to null or 5% to 10% give true. equals is called only on a
        // non-null old value.
        final boolean change = ((typeIErrorRate == null) && (newValue != null)) || ((typeIErrorRate != null) && !typeIErrorRate.equals(newValue));
        final Object oldValue = typeIErrorRate;
        typeIErrorRate = newValue;
        // The field is always assigned, but an event fires only for a real change and only when
        // metadata is bound. Setting the same value twice notifies once.
        if (change && typeIErrorRateMeta != null)
        {
            firePropertyValueChanged(typeIErrorRateMeta, newValue, oldValue);
        }
    }

    // Property: confidence : ::types::Percentage
    private Property confidenceMeta = null;
    private Percentage confidence;
    public Percentage getConfidence() throws JmiException
    {
        return confidence;
    }
    public void setConfidence(final Percentage newValue) throws JmiException
    {
        // Same null-safe change test as typeIErrorRate; a null-to-null or equal-to-equal set is
        // silent.
        final boolean change = ((confidence == null) && (newValue != null)) || ((confidence != null) && !confidence.equals(newValue));
        final Object oldValue = confidence;
        confidence = newValue;
        if (change && confidenceMeta != null)
        {
            firePropertyValueChanged(confidenceMeta, newValue, oldValue);
        }
    }

    // Operation: getMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer
    private Operation getMeasurementCountMeta = null;
    /**
     * Runs the metamodel's OCL result expression for this operation through the interpreter. The
     * Java body holds no logic of its own, so behaviour changes by editing the OCL.
     */
    public int getMeasurementCount(final java.util.Set evidence)
    {
        // Without bound metadata, or with an operation that has no result expression, control
        // falls through to the UnsupportedOperationException at the end.
        if (getMeasurementCountMeta != null)
        {
            final OclExpression resultExp = getMeasurementCountMeta.getResult();
            if (resultExp != null)
            {
                final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                final List arguments = new ArrayList(1);
                arguments.add(evidence);
                try
                {
                    // The outermost object is self, and the arguments list follows the declared
                    // parameter order.
                    final Object result = interpreter.evaluate(getMeasurementCountMeta, (DELEGATOR != null) ? DELEGATOR : this,
                        arguments, getEMOFOCLInterpreterArgument());
                    try
                    {
                        // A null result fails on unboxing and becomes UndefinedResultException. A
                        // result of another type throws ClassCastException, which the outer catch
                        // wraps in a RuntimeException.
                        return ((Integer)result).intValue();
                    }
                    catch (final NullPointerException nPR)
                    {
                        throw new UndefinedResultException(this, getMeasurementCountMeta, "Null result evaluating OCL");
                    }
                }
                catch (final JmiException jMIE)
                {
                    // JMI exceptions pass through unchanged so callers can catch the JMI type. Any
                    // other exception is wrapped with the operation signature and the original as
                    // cause.
                    throw jMIE;
                }
                catch (final Exception e)
                {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of getMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer: " + e.getMessage(), e);
                }
            }
        }
        // Reached only when the metadata or its result expression is missing.
        throw new UnsupportedOperationException("No implementation for: getMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer");
    }

    // Operation: getAccurateMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer
    private Operation getAccurateMeasurementCountMeta = null;
    /**
     * Same evaluation pattern as getMeasurementCount. The evidence set goes to the interpreter as
     * the single argument, and the result must be an Integer.
     */
    public int getAccurateMeasurementCount(final java.util.Set evidence)
    {
        if (getAccurateMeasurementCountMeta != null)
        {
            final OclExpression resultExp = getAccurateMeasurementCountMeta.getResult();
            if (resultExp != null)
            {
                final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                final List arguments = new ArrayList(1);
                arguments.add(evidence);
                try
                {
                    final Object result = interpreter.evaluate(getAccurateMeasurementCountMeta, (DELEGATOR != null) ? DELEGATOR : this,
                        arguments, getEMOFOCLInterpreterArgument());
                    try
                    {
                        return ((Integer)result).intValue();
                    }
                    catch (final NullPointerException nPR)
                    {
                        throw new UndefinedResultException(this, getAccurateMeasurementCountMeta, "Null result evaluating OCL");
                    }
                }
                catch (final JmiException jMIE)
                {
                    throw jMIE;
                }
                catch (final Exception e)
                {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of getAccurateMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer: " + e.getMessage(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: getAccurateMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer");
    }

    // Operation: fact(n : ::types::Integer) : ::types::Integer
    private Operation factMeta = null;
    /**
     * n is boxed as Integer. The interpreter's result must come back as an Integer and is narrowed
     * to int.
     */
    public int fact(final int n)
    {
        if (factMeta != null)
        {
            final OclExpression resultExp = factMeta.getResult();
            if (resultExp != null)
            {
                final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                final List arguments = new ArrayList(1);
                arguments.add(new Integer(n));
                try
                {
                    final Object result = interpreter.evaluate(factMeta, (DELEGATOR != null) ? DELEGATOR : this,
                        arguments, getEMOFOCLInterpreterArgument());
                    try
                    {
                        return ((Integer)result).intValue();
                    }
                    catch (final NullPointerException nPR)
                    {
                        throw new UndefinedResultException(this, factMeta, "Null result evaluating OCL");
                    }
                }
                catch (final JmiException jMIE)
                {
                    throw jMIE;
                }
                catch (final Exception e)
                {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of fact(n : ::types::Integer) : ::types::Integer: " + e.getMessage(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: fact(n : ::types::Integer) : ::types::Integer");
    }

    // Operation: pick(n : ::types::Integer, r : ::types::Integer) : ::types::Integer
    private Operation pickMeta = null;
    /**
     * Arguments are bound by position, n then r, so their order in the list must match the OCL
     * parameter order.
     */
    public int pick(final int n, final int r)
    {
        if (pickMeta != null)
        {
            final OclExpression resultExp = pickMeta.getResult();
            if (resultExp != null)
            {
                final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                final List arguments = new ArrayList(2);
                arguments.add(new Integer(n));
                arguments.add(new Integer(r));
                try
                {
                    final Object result = interpreter.evaluate(pickMeta, (DELEGATOR != null) ? DELEGATOR : this,
                        arguments, getEMOFOCLInterpreterArgument());
                    try
                    {
                        return ((Integer)result).intValue();
                    }
                    catch (final NullPointerException nPR)
                    {
                        throw new UndefinedResultException(this, pickMeta, "Null result evaluating OCL");
                    }
                }
                catch (final JmiException jMIE)
                {
                    throw jMIE;
                }
                catch (final Exception e)
                {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of pick(n : ::types::Integer, r : ::types::Integer) : ::types::Integer: " + e.getMessage(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: pick(n : ::types::Integer, r : ::types::Integer) : ::types::Integer");
    }

    // Operation: choose(n : ::types::Integer, r : ::types::Integer) : ::types::Integer
    private Operation chooseMeta = null;
    /**
     * Same two-argument Integer pattern as pick, with n before r.
     */
    public int choose(final int n, final int r)
    {
        if (chooseMeta != null)
        {
            final OclExpression resultExp = chooseMeta.getResult();
            if (resultExp != null)
            {
                final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                final List arguments = new ArrayList(2);
                arguments.add(new Integer(n));
                arguments.add(new Integer(r));
                try
                {
                    final Object result = interpreter.evaluate(chooseMeta, (DELEGATOR != null) ? DELEGATOR : this,
                        arguments, getEMOFOCLInterpreterArgument());
                    try
                    {
                        return ((Integer)result).intValue();
                    }
                    catch (final NullPointerException nPR)
                    {
                        throw new UndefinedResultException(this, chooseMeta, "Null result evaluating OCL");
                    }
                }
                catch (final JmiException jMIE)
                {
                    throw jMIE;
                }
                catch (final Exception e)
                {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of choose(n : ::types::Integer, r : ::types::Integer) : ::types::Integer: " + e.getMessage(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: choose(n : ::types::Integer, r : ::types::Integer) : ::types::Integer");
    }

    // Operation: raise(value : ::types::Real, power : ::types::Integer) : ::types::Real
    private Operation raiseMeta = null;
    /**
     * value is boxed as Double and power as Integer. The result must be a Double; an Integer
     * result fails the cast and reaches the caller wrapped in a RuntimeException.
     */
    public double raise(final double value, final int power)
    {
        if (raiseMeta != null)
        {
            final OclExpression resultExp = raiseMeta.getResult();
            if (resultExp != null)
            {
                final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                final List arguments = new ArrayList(2);
                arguments.add(new Double(value));
                arguments.add(new Integer(power));
                try
                {
                    final Object result = interpreter.evaluate(raiseMeta, (DELEGATOR != null) ? DELEGATOR : this,
                        arguments, getEMOFOCLInterpreterArgument());
                    try
                    {
                        return ((Double)result).doubleValue();
                    }
                    catch (final NullPointerException nPR)
                    {
                        throw new UndefinedResultException(this, raiseMeta, "Null result evaluating OCL");
                    }
                }
                catch (final JmiException jMIE)
                {
                    throw jMIE;
                }
                catch (final Exception e)
                {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of raise(value : ::types::Real, power : ::types::Integer) : ::types::Real: " + e.getMessage(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: raise(value : ::types::Real, power : ::types::Integer) : ::types::Real");
    }

    // Operation: errorCountProbability(n : ::types::Integer, r : ::types::Integer) : ::types::Real
    private Operation errorCountProbabilityMeta = null;
    /**
     * Takes two Integer arguments but expects a Double result; any other result type is wrapped in
     * a RuntimeException.
     */
    public double errorCountProbability(final int n, final int r)
    {
        if (errorCountProbabilityMeta != null)
        {
            final OclExpression resultExp = errorCountProbabilityMeta.getResult();
            if (resultExp != null)
            {
                final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                final List arguments = new ArrayList(2);
                arguments.add(new Integer(n));
                arguments.add(new Integer(r));
                try
                {
                    final Object result = interpreter.evaluate(errorCountProbabilityMeta, (DELEGATOR != null) ? DELEGATOR : this,
                        arguments, getEMOFOCLInterpreterArgument());
                    try
                    {
                        return ((Double)result).doubleValue();
                    }
                    catch (final NullPointerException nPR)
                    {
                        throw new UndefinedResultException(this, errorCountProbabilityMeta, "Null result evaluating OCL");
                    }
                }
                catch (final JmiException jMIE)
                {
                    throw jMIE;
                }
                catch (final Exception e)
                {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of errorCountProbability(n : ::types::Integer, r : ::types::Integer) : ::types::Real: " + e.getMessage(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: errorCountProbability(n : ::types::Integer, r : ::types::Integer) : ::types::Real");
    }

    // Operation: findD(sum : ::types::Real, n : ::types::Integer, d : ::types::Integer) : ::types::Integer
    private Operation findDMeta = null;
    /**
     * Three positional arguments: sum as Double, then n and d as Integer. The result must be an
     * Integer.
     */
    public int findD(final double sum, final int n, final int d)
    {
        if (findDMeta != null)
        {
            final OclExpression resultExp = findDMeta.getResult();
            if (resultExp != null)
            {
                final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                final List arguments = new ArrayList(3);
                arguments.add(new Double(sum));
                arguments.add(new Integer(n));
                arguments.add(new Integer(d));
                try
                {
                    final Object result = interpreter.evaluate(findDMeta, (DELEGATOR != null) ? DELEGATOR : this,
                        arguments, getEMOFOCLInterpreterArgument());
                    try
                    {
                        return ((Integer)result).intValue();
                    }
                    catch (final NullPointerException nPR)
                    {
                        throw new UndefinedResultException(this, findDMeta, "Null result evaluating OCL");
                    }
                }
                catch (final JmiException jMIE)
                {
                    throw jMIE;
                }
                catch (final Exception e)
                {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of findD(sum : ::types::Real, n : ::types::Integer, d : ::types::Integer) : ::types::Integer: " + e.getMessage(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: findD(sum : ::types::Real, n : ::types::Integer, d : ::types::Integer) : ::types::Integer");
    }

    // Operation: getMaximumAcceptableErrors(measurementCount : ::types::Integer) : ::types::Integer
    private Operation getMaximumAcceptableErrorsMeta = null;
    /**
     * measurementCount is boxed as the single Integer argument, and the result is read back as an
     * Integer.
     */
    public int getMaximumAcceptableErrors(final int measurementCount)
    {
        if (getMaximumAcceptableErrorsMeta != null)
        {
            final OclExpression resultExp = getMaximumAcceptableErrorsMeta.getResult();
            if (resultExp != null)
            {
                final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                final List arguments = new ArrayList(1);
                arguments.add(new Integer(measurementCount));
                try
                {
                    final Object result = interpreter.evaluate(getMaximumAcceptableErrorsMeta, (DELEGATOR != null) ? DELEGATOR : this,
                        arguments, getEMOFOCLInterpreterArgument());
                    try
                    {
                        return ((Integer)result).intValue();
                    }
                    catch (final NullPointerException nPR)
                    {
                        throw new UndefinedResultException(this, getMaximumAcceptableErrorsMeta, "Null result evaluating OCL");
                    }
                }
                catch (final JmiException jMIE)
                {
                    throw jMIE;
                }
                catch (final Exception e)
                {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of getMaximumAcceptableErrors(measurementCount : ::types::Integer) : ::types::Integer: " + e.getMessage(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: getMaximumAcceptableErrors(measurementCount : ::types::Integer) : ::types::Integer");
    }

    // Operation: evidenceIsAccurate(evidence : ::services::Evidence[0, *] unique) : ::types::Boolean
    private Operation evidenceIsAccurateMeta = null;
    /**
     * The result must be a Boolean. An undefined OCL result raises UndefinedResultException; it is
     * never read as false.
     */
    public boolean evidenceIsAccurate(final java.util.Set evidence)
    {
        if (evidenceIsAccurateMeta != null)
        {
            final OclExpression resultExp = evidenceIsAccurateMeta.getResult();
            if (resultExp != null)
            {
                final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                final List arguments = new ArrayList(1);
                arguments.add(evidence);
                try
                {
                    final Object result = interpreter.evaluate(evidenceIsAccurateMeta, (DELEGATOR != null) ? DELEGATOR : this,
                        arguments, getEMOFOCLInterpreterArgument());
                    try
                    {
                        return ((Boolean)result).booleanValue();
                    }
                    catch (final NullPointerException nPR)
                    {
                        throw new UndefinedResultException(this, evidenceIsAccurateMeta, "Null result evaluating OCL");
                    }
                }
                catch (final JmiException jMIE)
                {
                    throw jMIE;
                }
                catch (final Exception e)
                {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of evidenceIsAccurate(evidence : ::services::Evidence[0, *] unique) : ::types::Boolean: " + e.getMessage(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: evidenceIsAccurate(evidence : ::services::Evidence[0, *] unique) : ::types::Boolean");
    }



    //-------------------------- extOCLOperations --------------------------

    // implement extOCLOperations
    public ExtObject extDeepCopy(final Map objectMap)
    {
        // objectMap is keyed by MOF id and shared across the whole copy. A second visit to the
        // same source returns the copy already made, so cycles and shared references stay shared.
        if (objectMap.containsKey(this.refMofId()))
        {
            return (AccuracyClause_Impl)objectMap.get(this.refMofId());
        }

        // The copy is registered before any member is copied, so a cycle leading back to this
        // object resolves to the new copy and does not recurse forever.
        final AccuracyClause_Impl copy = (AccuracyClause_Impl)PROXY.refCreateInstance(null);
        objectMap.put(this.refMofId(), copy);

        Collection value;
        value = getAdministrationClauses();
        if (value != null)
        {
            // copy element list
            Iterator it = value.iterator();
            while (it.hasNext())
            {
                final ExtObject element = (ExtObject)it.next();
                // Each member is deep-copied through the same map. Adding it to the copy's set
                // runs the add override, which links the copied clause back to the copy.
                copy.getAdministrationClauses().add(element.extDeepCopy(objectMap));
            }
        }

        // copy single elements
        copy.setTypeIErrorRate((getTypeIErrorRate() == null) ? null : (Percentage)getTypeIErrorRate().extDeepCopy(objectMap));
        // Each Percentage is deep-copied through the map; a null attribute stays null.
        copy.setConfidence((getConfidence() == null) ? null : (Percentage)getConfidence().extDeepCopy(objectMap));
        // Inherited AuxiliaryClause feature, held by the AuxiliaryClause delegate.
        if (getSLA() != null)
        {
            // getSLA throws IllegalStateException when this instance has no AuxiliaryClause
            // delegate, so only a full object can be deep-copied.
            copy.setSLA((SLA)getSLA().extDeepCopy(objectMap));
        }

        return copy;
    }

    private int hashCode = -1;

    /**
     * Starts from an empty dump, then three times replaces it with the decimal text of the
     * previous dump's hashCode. The final hashCode is returned.
     */
    public int extValueHash()
    {
        if (this.hashCode == -1)
        {
            StringBuilder dump = new StringBuilder();

            // one rehash step per property
            final StringBuilder newDump = new StringBuilder();
            newDump.append(dump.toString().hashCode());
            dump = newDump;
            final StringBuilder newDump1 = new StringBuilder();
            newDump1.append(dump.toString().hashCode());
            dump = newDump1;
            final StringBuilder newDump2 = new StringBuilder();
            newDump2.append(dump.toString().hashCode());
            dump = newDump2;

            // calculate hashcode
            return dump.toString().hashCode();
        }
        else
        {
            return this.hashCode;
        }
    }

    /**
     * Value comparison used alongside equals. Non-null input of another type returns false
     * straight away.
     */
    public boolean extEquals(final ExtObject extObject)
    {
        if (extObject == null)
        {
            return false;
        }
        else if (!(extObject instanceof AccuracyClause))
        {
            return false;
        }

        final AccuracyClause other = (AccuracyClause)extObject;

        // An equals match short-circuits to true before any attribute is compared.
        if (other.equals(this))
        {
            // this heavily relies on proper implementation of equals() on classes
            // representing extObject values.
            return true;
        }

        // Only the two Percentage attributes are compared, each through extEquals. A null matches
        // only a null; administrationClauses and the SLA play no part.
        boolean equal = (getTypeIErrorRate() == null ? other.getTypeIErrorRate() == null : getTypeIErrorRate().extEquals(other.getTypeIErrorRate()))
            && (getConfidence() == null ? other.getConfidence() == null : getConfidence().extEquals(other.getConfidence()));

        return equal;
    }

    public Object extVisit(final ExtVisitor visitor, final Object argument) throws Exception
    {
        // Visiting is refused for this type; the outermost object is expected to handle visitors.
        throw new UnsupportedOperationException("Cannot visit delegate");
    }

    public String toString()
    {
        // Identifies the object by metaclass path and MOF id only, without attribute values.
        return "::slang::AccuracyClause : " + this.refMofId();
    }
}
