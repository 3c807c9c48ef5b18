/*
 * Implements the PeriodicProcess model element on top of the JMI reflective base. It stores a
 * name, start date, period and end date, passes the SLA attribute to an AuxiliaryClause delegate
 * built in the constructor, and answers eq, cycleNumber, validateDate and nextCycleStartDate by
 * interpreting the OCL result expressions attached to the metamodel's operations. The constructor
 * binds metamodel attributes and operations to fields by position. The setters, the constraint
 * check and the operations later read those fields. refVerifyConstraints combines supertype
 * errors, mandatory-attribute checks and OCL invariants, while deep copy, value hash and value
 * equality support cloning and comparing model graphs.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.WrongSizeException;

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
import uk.ac.ucl.cs.slangta.jmi.SLAngVisitor;
import uk.ac.ucl.cs.slangta.jmi.slang.PeriodicProcess;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.types.Date;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

/**
 * Each instance owns its own AuxiliaryClause_Impl delegate. When this object is created as part of
 * a subtype, DELEGATOR is that subtype object, and it is passed on as the self for OCL evaluation
 * and as the owner of the delegate.
 */
public class PeriodicProcess_Impl
    extends ExtObjectImpl
    implements PeriodicProcess
{

    /**
     * Wires this object to its metamodel in a fixed order: first the supertype delegate, then the
     * four attribute properties, then the four operations, then, for a standalone object only, the
     * reflective accessor tables. A null metaObject skips both metamodel bindings, leaving every
     * propertyMeta and operationMeta field null, so setters fire no events and every operation
     * throws UnsupportedOperationException.
     */
    public PeriodicProcess_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator)
    {
        super(immediatePackage, metaObject, proxy);
        DELEGATOR = delegator;
        AuxiliaryClause_ClassImpl superProxy = (AuxiliaryClause_ClassImpl) IMMEDIATE_PACKAGE.refClass("AuxiliaryClause");
        // The delegate is given the outermost object as its owner, so supertype code sees the same
        // self as this class; with no delegator, that owner is this.
        superClassProxy = (AuxiliaryClause_Impl) superProxy.createDelegate(DELEGATOR == null ? this : DELEGATOR);
        if(null != META_OBJECT)
        {
            MOFClass metaClass = (MOFClass) META_OBJECT;
            Collection properties = metaClass.getOwnedAttribute();
            // Exactly four owned attributes are required; any other count, or a null collection,
            // aborts construction with a RuntimeException.
            if(null == properties || properties.size() != 4)
            {
                throw new RuntimeException("4 properties expected but not found in metamodel: PeriodicProcess");
            } else
            {
                // Properties are taken in the collection's iteration order, so the metamodel must
                // list name, startDate, period and endDate in that order, or change events and
                // error reports will cite the wrong property.
                Iterator it = properties.iterator();
                propertyMetaName = (Property) it.next();
                propertyMetaStartDate = (Property) it.next();
                propertyMetaPeriod = (Property) it.next();
                propertyMetaEndDate = (Property) it.next();
            }
        }
        if(null != META_OBJECT)
        {
            MOFClass metaClass = (MOFClass) META_OBJECT;
            Collection operations = metaClass.getOwnedOperation();
            // Only emptiness is checked here. The operations are then bound by position like the
            // attributes, and the null checks below reject a collection that yields null entries.
            if(null == operations || operations.size() == 0)
            {
                throw new RuntimeException("Operations expected but not found in metamodel: PeriodicProcess");
            } else
            {
                Iterator it = operations.iterator();
                operationMetaEq = (Operation) it.next();
                operationMetaCycleNumber = (Operation) it.next();
                operationMetaValidateDate = (Operation) it.next();
                operationMetaNextCycleStartDate = (Operation) it.next();

                if(null == operationMetaEq)
                {
                    throw new RuntimeException("Operation not found in metamodel: eq(s : ::slang::PeriodicProcess) : ::types::Boolean");
                }
                if(null == operationMetaCycleNumber)
                {
                    throw new RuntimeException("Operation not found in metamodel: cycleNumber(t : ::types::Real) : ::types::Real");
                }
                if(null == operationMetaValidateDate)
                {
                    throw new RuntimeException("Operation not found in metamodel: validateDate(t : ::types::Real) : ::types::Real");
                }
                if(null == operationMetaNextCycleStartDate)
                {
                    throw new RuntimeException("Operation not found in metamodel: nextCycleStartDate(t : ::types::Real) : ::types::Real");
                }
            }
        }
        // Accessor and invoker tables are built only for a standalone object; when a delegator is
        // given, this constructor leaves them unset.
        if(null == DELEGATOR)
        {
            // Methods are indexed by simple name, so when a name is overloaded the map keeps
            // whichever overload getMethods returns last.
            Method methods[] = getClass().getMethods();
            HashMap methodMap = new HashMap(methods.length);
            for(int n = 0; n < methods.length; n++)
            {
                methodMap.put(methods[n].getName(), methods[n]);
            }

            // Five entries: the four own attributes plus sLA, whose accessors here forward to the
            // supertype delegate. Every setter target is this object.
            getters = new HashMap(5);
            setters = new HashMap(5);
            setterTargets = new HashMap(5);
            getters.put("name", methodMap.get("getName"));
            setters.put("name", methodMap.get("setName"));
            setterTargets.put("name", this);
            getters.put("startDate", methodMap.get("getStartDate"));
            setters.put("startDate", methodMap.get("setStartDate"));
            setterTargets.put("startDate", this);
            getters.put("period", methodMap.get("getPeriod"));
            setters.put("period", methodMap.get("setPeriod"));
            setterTargets.put("period", this);
            getters.put("endDate", methodMap.get("getEndDate"));
            setters.put("endDate", methodMap.get("setEndDate"));
            setterTargets.put("endDate", this);
            getters.put("sLA", methodMap.get("getSLA"));
            setters.put("sLA", methodMap.get("setSLA"));
            setterTargets.put("sLA", this);

            // Operation names map to the public methods below, each of which evaluates its OCL
            // body.
            invokers = new HashMap(4); 
            invokers.put("eq", methodMap.get("eq"));
            invokers.put("cycleNumber", methodMap.get("cycleNumber"));
            invokers.put("validateDate", methodMap.get("validateDate"));
            invokers.put("nextCycleStartDate", methodMap.get("nextCycleStartDate"));
        }
    }

    /**
     * Clears the start date, period and end date first, so each clear fires a change event while
     * the property bindings are still in place. It then deletes the supertype delegate before the
     * base object itself.
     */
    public void refDelete()
    {
        // Reset property values
        setStartDate(null);
        setPeriod(null);
        setEndDate(null);

        // Call delete on supertype
        superClassProxy.refDelete();
        super.refDelete();
    }

    /**
     * Gathers every problem into one list instead of stopping at the first: supertype errors, then
     * one WrongSizeException per null mandatory attribute, then one entry per failing or
     * unevaluable invariant. Returns null rather than an empty collection when nothing was found,
     * so callers must test for null.
     */
    public Collection refVerifyConstraints(boolean deepVerify)
    {
        ArrayList allErrors = new ArrayList();

        // Verify supertype constraints
        Collection errors = superClassProxy.refVerifyConstraints(deepVerify);
        if(null != errors)
            allErrors.addAll(errors);

        // Messages name the outermost object's Java class, so a subtype that delegates here is
        // reported under its own type.
        if(null == getName())
            allErrors.add(new WrongSizeException(propertyMetaName, new StringBuffer().append("Missing mandatory property 'name' on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName()).append("'").toString()));
        if(null == getStartDate())
            allErrors.add(new WrongSizeException(propertyMetaStartDate, new StringBuffer().append("Missing mandatory property 'startDate' on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName()).append("'").toString()));
        if(null == getPeriod())
            allErrors.add(new WrongSizeException(propertyMetaPeriod, new StringBuffer().append("Missing mandatory property 'period' on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName()).append("'").toString()));
        if(null == getEndDate())
            allErrors.add(new WrongSizeException(propertyMetaEndDate, new StringBuffer().append("Missing mandatory property 'endDate' on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName()).append("'").toString()));
        if(null != META_OBJECT)
        {
            MOFClass type = (MOFClass) META_OBJECT;
            Collection invariants = type.getInvariant();
            if(null != invariants)
            {
                Iterator it = invariants.iterator();
                while(it.hasNext())
                {
                    OclExpression invariant = (OclExpression) it.next();
                    EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                    try
                    {
                        // Each invariant is evaluated with the outermost object as self. A result
                        // that is not a Boolean raises ClassCastException, which is caught below.
                        Boolean result = (Boolean) interpreter.evaluate(invariant, DELEGATOR != null ? DELEGATOR : this, getEMOFOCLInterpreterArgument());
                        // A null result stands for OCL undefined. It is reported with its own
                        // message, and the true/false test is skipped.
                        if(null == result)
                        {
                            allErrors.add(new ConstraintViolationException(this, type, new StringBuffer().append("Invariant evaluated to OCLUndefined on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName()).append("': ").append(invariant.getName()).toString()));
                            continue;
                        }
                        if(!result.booleanValue())
                            allErrors.add(new ConstraintViolationException(this, type, new StringBuffer().append("Invariant violated on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName()).append("': ").append(invariant.getName()).toString()));
                    }
                    catch(IllegalArgumentException e)
                    {
                        // Evaluation failures are recorded as errors rather than thrown, so one
                        // bad invariant does not hide the remaining ones.
                        allErrors.add(e);
                    }
                    catch(ClassCastException e)
                    {
                        allErrors.add(e);
                    }
                    catch(Exception e)
                    {
                        allErrors.add(e);
                    }
                }

            }
        }
        return allErrors.isEmpty() ? null : allErrors;
    }

    /*  Attributes of supertypes (delegated) */
    public SLA getSLA()
        throws JmiException
    {
        // The SLA value is held by the AuxiliaryClause delegate, not by this object; both reads
        // and writes go through it.
        return superClassProxy.getSLA();
    }

    public void setSLA(SLA sLA)
        throws JmiException
    {
        superClassProxy.setSLA(sLA);
    }

    /* Attributes of PeriodicProcess */
    /* Attribute PeriodicProcess::name */
    private Property propertyMetaName = null;
    /**
     * Reported as missing by refVerifyConstraints when null. It is the only attribute that
     * extValueHash and extEquals look at.
     */
    private String name;

    public String getName()
        throws JmiException
    {
        return name;
    }

    public void setName(String newValue)
        throws JmiException
    {
        // True only when the value really differs, tested without dereferencing null: null to "a"
        // is a change, "a" to "a" is not, and "a" to null is, since "a".equals(null) is false. The
        // old value is kept for the event, which fires only when the constructor bound the
        // metamodel property.
        boolean change = null == name && null != newValue || null != name && !name.equals(newValue);
        Object oldValue = name;
        name = newValue;
        if(change && null != propertyMetaName)
            firePropertyValueChanged(propertyMetaName, newValue, oldValue);
    }

    /* Attribute PeriodicProcess::startDate */
    private Property propertyMetaStartDate = null;
    private Date startDate;

    public Date getStartDate()
        throws JmiException
    {
        return startDate;
    }

    public void setStartDate(Date newValue)
        throws JmiException
    {
        // Same change test as setName, but equality is decided by Date.equals, so replacing a Date
        // with a distinct but equal Date fires no event.
        boolean change = null == startDate && null != newValue || null != startDate && !startDate.equals(newValue);
        Object oldValue = startDate;
        startDate = newValue;
        if(change && null != propertyMetaStartDate)
            firePropertyValueChanged(propertyMetaStartDate, newValue, oldValue);
    }

    /* Attribute PeriodicProcess::period */
    private Property propertyMetaPeriod = null;
    private Duration period;

    public Duration getPeriod()
        throws JmiException
    {
        return period;
    }

    public void setPeriod(Duration newValue)
        throws JmiException
    {
        // Same null-aware change test, using Duration.equals.
        boolean change = null == period && null != newValue || null != period && !period.equals(newValue);
        Object oldValue = period;
        period = newValue;
        if(change && null != propertyMetaPeriod)
            firePropertyValueChanged(propertyMetaPeriod, newValue, oldValue);
    }

    /* Attribute PeriodicProcess::endDate */
    private Property propertyMetaEndDate = null;
    private Date endDate;

    public Date getEndDate()
        throws JmiException
    {
        return endDate;
    }

    public void setEndDate(Date newValue)
        throws JmiException
    {
        // Same change test as setStartDate, applied to the end date.
        boolean change = null == endDate && null != newValue || null != endDate && !endDate.equals(newValue);
        Object oldValue = endDate;
        endDate = newValue;
        if(change && null != propertyMetaEndDate)
            firePropertyValueChanged(propertyMetaEndDate, newValue, oldValue);
    }

    /* Operations of PeriodicProcess */
    /* Operation PeriodicProcess::eq(s : ::slang::PeriodicProcess) : ::types::Boolean */
    private Operation operationMetaEq = null;
    
    /**
     * Evaluates the OCL result expression bound to the eq operation, passing s as the only
     * argument and the outermost object as self. If no operation was bound, or it has no result
     * expression, it falls through to UnsupportedOperationException.
     */
    public boolean eq(PeriodicProcess s)
    {
        if(operationMetaEq != null)
        {
            OclExpression resultExp = operationMetaEq.getResult();
            if(resultExp != null)
            {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(1);
                arguments.add(s);
                try
                {
                    Object result = interpreter.evaluate(operationMetaEq, (DELEGATOR != null ? DELEGATOR : this), arguments, getEMOFOCLInterpreterArgument());
                    try
                    {
                        // A null result makes the unboxing call throw NullPointerException, which
                        // is turned into UndefinedResultException. A non-Boolean result throws
                        // ClassCastException, which the outer handler wraps.
                        return ((Boolean) result).booleanValue();
                    }
                    catch(NullPointerException nullResult)
                    {
                        throw new UndefinedResultException(this, operationMetaEq, "Null result evaluating OCL");
                    }
                } catch (JmiException jmiException)
                {
                    // JMI exceptions raised during evaluation propagate unchanged. Anything else
                    // is wrapped in a RuntimeException that keeps the cause and prefixes the
                    // operation signature to its message.
                    throw jmiException;
                } catch (Exception e)
                {

                    throw new RuntimeException(new StringBuffer().append("Exception occurred interpreting OCL definition of eq(s : ::slang::PeriodicProcess) : ::types::Boolean: ").append(e.getMessage()).toString(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: eq(s : ::slang::PeriodicProcess) : ::types::Boolean");
    }

    /* Operation PeriodicProcess::cycleNumber(t : ::types::Real) : ::types::Real */
    private Operation operationMetaCycleNumber = null;

    /**
     * Same evaluation pattern as eq. t is boxed as a Double argument, and the result must come
     * back as a Double; any other numeric type fails the cast and surfaces as a wrapped
     * RuntimeException.
     */
    public double cycleNumber(double t)
    {
        if(operationMetaCycleNumber != null)
        {
            OclExpression resultExp = operationMetaCycleNumber.getResult();
            if(resultExp != null)
            {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(1);
                arguments.add(new Double(t));
                try
                {
                    Object result = interpreter.evaluate(operationMetaCycleNumber, (DELEGATOR != null ? DELEGATOR : this), arguments, getEMOFOCLInterpreterArgument());
                    try
                    {
                        return ((Double) result).doubleValue();
                    }
                    catch(NullPointerException nullResult)
                    {
                        throw new UndefinedResultException(this, operationMetaCycleNumber, "Null result evaluating OCL");
                    }
                } catch (JmiException jmiException)
                {
                    throw jmiException;
                } catch (Exception e)
                {
                    throw new RuntimeException(new StringBuffer().append("Exception occurred interpreting OCL definition of cycleNumber(t : ::types::Real) : ::types::Real: ").append(e.getMessage()).toString(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: cycleNumber(t : ::types::Real) : ::types::Real");
    }

    /* Operation PeriodicProcess::validateDate(t : ::types::Real) : ::types::Real */
    private Operation operationMetaValidateDate = null;

    /**
     * Same pattern as cycleNumber, using the operation bound third in the constructor.
     */
    public double validateDate(double t)
    {
        if(operationMetaValidateDate != null)
        {
            OclExpression resultExp = operationMetaValidateDate.getResult();
            if(resultExp != null)
            {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(1);
                arguments.add(new Double(t));
                try
                {
                    Object result = interpreter.evaluate(operationMetaValidateDate, (DELEGATOR != null ? DELEGATOR : this), arguments, getEMOFOCLInterpreterArgument());
                    try
                    {
                        return ((Double) result).doubleValue();
                    }
                    catch(NullPointerException nullResult)
                    {
                        throw new UndefinedResultException(this, operationMetaValidateDate, "Null result evaluating OCL");
                    }
                } catch (JmiException jmiException)
                {
                    throw jmiException;
                } catch (Exception e)
                {
                    throw new RuntimeException(new StringBuffer().append("Exception occurred interpreting OCL definition of validateDate(t : ::types::Real) : ::types::Real: ").append(e.getMessage()).toString(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: validateDate(t : ::types::Real) : ::types::Real");
    }

    /* Operation PeriodicProcess::nextCycleStartDate(t : ::types::Real) : ::types::Real */
    private Operation operationMetaNextCycleStartDate = null;

    /**
     * Same pattern as cycleNumber, using the operation bound fourth in the constructor.
     */
    public double nextCycleStartDate(double t)
    {
        if(operationMetaNextCycleStartDate != null)
        {
            OclExpression resultExp = operationMetaNextCycleStartDate.getResult();
            if(resultExp != null)
            {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(1);
                arguments.add(new Double(t));
                try
                {
                    Object result = interpreter.evaluate(operationMetaNextCycleStartDate, (DELEGATOR != null ? DELEGATOR : this), arguments, getEMOFOCLInterpreterArgument());
                    try
                    {
                        return ((Double) result).doubleValue();
                    }
                    catch(NullPointerException nullResult)
                    {
                        throw new UndefinedResultException(this, operationMetaNextCycleStartDate, "Null result evaluating OCL");
                    }
                } catch (JmiException jmiException)
                {
                    throw jmiException;
                } catch (Exception e)
                {
                    throw new RuntimeException(new StringBuffer().append("Exception occurred interpreting OCL definition of nextCycleStartDate(t : ::types::Real) : ::types::Real: ").append(e.getMessage()).toString(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: nextCycleStartDate(t : ::types::Real) : ::types::Real");
    }

    /**
     * Copies are memoised in objectMap by MOF id, and this object's copy is registered before any
     * attribute is copied. A cycle that reaches this object again therefore gets the copy in
     * progress instead of recursing. A fresh instance comes from the class proxy; the name string
     * is shared, while the dates and the period are deep-copied through the same map.
     */
    public ExtObject extDeepCopy(Map objectMap)
    {
        if(objectMap.containsKey(refMofId()))
            return (PeriodicProcess_Impl) objectMap.get(refMofId());
        PeriodicProcess_Impl copy = (PeriodicProcess_Impl) PROXY.refCreateInstance(null);
        objectMap.put(refMofId(), copy);
        /* Attribute PeriodicProcess::name */
        copy.setName(getName());

        /* Attribute PeriodicProcess::startDate */
        copy.setStartDate(null == getStartDate() ? null : (uk.ac.ucl.cs.slangta.jmi.types.Date) getStartDate().extDeepCopy(objectMap));

        /* Attribute PeriodicProcess::period */
        copy.setPeriod(null == getPeriod() ? null : (uk.ac.ucl.cs.slangta.jmi.types.Duration) getPeriod().extDeepCopy(objectMap));

        /* Attribute PeriodicProcess::endDate */
        copy.setEndDate(null == getEndDate() ? null : (uk.ac.ucl.cs.slangta.jmi.types.Date) getEndDate().extDeepCopy(objectMap));
        return copy;
    }

    private int hashCode = -1;

    /**
     * Only the name feeds the hash. The name text is placed in a StringBuilder, with a null name
     * appending the text null. Four times, a new builder is then filled with the decimal form of
     * the previous builder's hashCode, and the final builder's hashCode is returned.
     */
    public int extValueHash()
    {
        if(hashCode != -1)
            return hashCode;
        StringBuilder dump = new StringBuilder();

        /* Attribute PeriodicProcess::name */
        dump.append(getName());

        // Each further step replaces the dump with the hash of the previous one
        StringBuilder newDump = new StringBuilder();
        newDump.append(dump.hashCode());
        dump = newDump;

        StringBuilder newDump1 = new StringBuilder();
        newDump1.append(dump.hashCode());
        dump = newDump1;

        StringBuilder newDump2 = new StringBuilder();
        newDump2.append(dump.hashCode());
        dump = newDump2;

        StringBuilder newDump3 = new StringBuilder();
        newDump3.append(dump.hashCode());
        dump = newDump3;
        return dump.hashCode();
    }

    /**
     * Value equality is decided by the name alone, after first asking other.equals(this). Two
     * PeriodicProcess objects named "x" are extEquals even when their dates and periods differ,
     * while a null or non-PeriodicProcess argument gives false.
     */
    public boolean extEquals(ExtObject extObject)
    {
        if(null == extObject)
            return false;
        if(!(extObject instanceof PeriodicProcess))
            return false;
        PeriodicProcess other = (PeriodicProcess) extObject;
        if(other.equals(this))
            return true;
        boolean equal = true;

        /* Attribute PeriodicProcess::name */
        equal &= javaEquals(getName(), other.getName());
        if(!equal)
            return false;
        return true;
    }

    /* Extended Element */
    public Object extVisit(ExtVisitor visitor, Object argument)
        throws Exception
    {
        // Double dispatch: SLAngVisitor picks its overload for PeriodicProcess, and any other
        // visitor type is rejected with IllegalArgumentException.
        if(visitor instanceof SLAngVisitor)
            return ((SLAngVisitor)visitor).visit(this, argument);
        else
            throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
    }

    /**
     * Identifies the object by metaclass path and MOF id rather than by attribute values.
     */
    public String toString()
    {
        return new StringBuffer().append("::slang::PeriodicProcess : ").append(refMofId()).toString();
    }

    /**
     * The supertype part of this object, created in the constructor. SLA access, deletion and
     * supertype constraint checks are forwarded to it.
     */
    private AuxiliaryClause_Impl superClassProxy;

}
