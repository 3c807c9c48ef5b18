package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.es.PermanentFixedServiceUsageRecordAccuracyClause;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;
import uk.ac.ucl.cs.slangta.jmi.types.Percentage;

/**
 * A PermanentFixedServiceUsageRecordAccuracyClause stores only its two error margins itself.
 * Inherited properties and OCL operations are forwarded to a ServiceUsageRecordAccuracyClause_Impl
 * that acts as its super class proxy.
 */
public class PermanentFixedServiceUsageRecordAccuracyClause_Impl extends ExtObjectImpl implements PermanentFixedServiceUsageRecordAccuracyClause {
    // Local references to super class proxies.
    private ServiceUsageRecordAccuracyClause_Impl superClassProxy;



    // Metamodel property for 'dateErrorMargin'
    private Property dateErrorMarginMeta = null;


    /**
     * Null means unset, and refVerifyConstraints reports a null value as a missing mandatory
     * property. Setting null again, or a value equal to the current one, fires no change event.
     */
    private Duration dateErrorMargin;

    // Metamodel property for 'durationErrorMargin'
    private Property durationErrorMarginMeta = null;


    /**
     * The same null and equality rules apply here as for dateErrorMargin.
     */
    private Duration durationErrorMargin;



    /* OCL operation definitions (MOF methods) */
    private Operation findDateErrorMarginMeta = null;
    private Operation findDurationErrorMarginMeta = null;

    // Cached value hash; -1 means not calculated.
    private int hashCode = -1;

    /* Constructor to support inheritance */
    public PermanentFixedServiceUsageRecordAccuracyClause_Impl(RefPackageImpl aPackage, RefObject metaOBJECT, RefClassImpl classProxy, RefObject delegator, Set superClasses) {
        super(aPackage, metaOBJECT, classProxy);
        // If a delegator is set, you must use it, otherwise you are not in delegator mode!
        this.DELEGATOR = delegator;

        // Obtain and store super classes to avoid cycles and repetition

        // If super class proxy exists then save reference
        ServiceUsageRecordAccuracyClause_ClassImpl superClassProxy_ServiceUsageRecordAccuracyClause = (ServiceUsageRecordAccuracyClause_ClassImpl) this.IMMEDIATE_PACKAGE.refClass("ServiceUsageRecordAccuracyClause");
        // If not added already, obtain super class proxy and add it
        if (!superClasses.contains(superClassProxy_ServiceUsageRecordAccuracyClause)) {
            // superClasses is shared across the whole inheritance chain, so a super class reached
            // twice gets only one proxy. When it is already present, superClassProxy stays null.
            // This instance then has no super part of its own, and every forwarding method throws
            // IllegalStateException.
            superClasses.add(superClassProxy_ServiceUsageRecordAccuracyClause);
            // The super class proxy gets the outermost object as its delegator. OCL it evaluates
            // and events it fires then refer to that object, not to the proxy.
            this.superClassProxy = (ServiceUsageRecordAccuracyClause_Impl) superClassProxy_ServiceUsageRecordAccuracyClause.createDelegate(this.DELEGATOR == null ? this : this.DELEGATOR, superClasses);
        }
        // Cache references to Properties
        if (this.META_OBJECT != null) {
            // All metamodel lookups are skipped when META_OBJECT is null. The Meta fields then
            // stay null, the setters fire no change events, and the find operations throw
            // UnsupportedOperationException.
            MOFClass metaClass = (MOFClass) this.META_OBJECT;
            // Obtain properties for this class
            Collection properties = metaClass.getOwnedAttribute();
            // Check number of properties is as expected
            if (properties == null || properties.size() != 2) {
                // Exactly two owned attributes are required. Any other count, or a null
                // collection, stops construction.
                throw new RuntimeException("2 properties expected but not found in metamodel: PermanentFixedServiceUsageRecordAccuracyClause");
            }
            // Save property references
            Iterator propertyIterator = properties.iterator();
            // Properties are bound by position: the first owned attribute becomes dateErrorMargin
            // and the second durationErrorMargin. Reordering them in the metamodel swaps the two
            // silently.
            this.dateErrorMarginMeta = (Property) propertyIterator.next();
            this.durationErrorMarginMeta = (Property) propertyIterator.next();
        }
        // Cache references to Operation objects
        if (this.META_OBJECT != null) {
            MOFClass metaClass = (MOFClass) this.META_OBJECT;
            Collection operations = metaClass.getOwnedOperation();
            // Check that operations are present
            if (operations == null || operations.size() == 0) {
                throw new RuntimeException("Operations expected but not found in metamodel: PermanentFixedServiceUsageRecordAccuracyClause");
            }
            // Save operation references
            Iterator operationIterator = operations.iterator();
            // Operations are also bound by position: the first owned operation is taken as
            // findDateErrorMargin and the second as findDurationErrorMargin.
            this.findDateErrorMarginMeta = (Operation) operationIterator.next();
            this.findDurationErrorMarginMeta = (Operation) operationIterator.next();
            // Check metamodel references found
            if (this.findDateErrorMarginMeta == null) {
                throw new RuntimeException("Operation not found in metamodel: findDateErrorMargin(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Real");
            }

            if (this.findDurationErrorMarginMeta == null) {
                throw new RuntimeException("Operation not found in metamodel: findDurationErrorMargin(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Real");
            }
        }

        // Setup property getters and setters for non-delegator instance object only.  All calls delegated do delegator object.
        if (this.DELEGATOR == null) {
            // Obtain Class object for this class
            Class cls = this.getClass();
            // Obtain public methods
            Method[] methods = cls.getMethods();
            Map methodMap = new HashMap (methods.length);
            // Put methods in Map add descriptor using method name as key
            for (int n=0; n<methods.length; ++n) {
                // Methods are keyed by name alone. An overloaded name keeps whichever overload
                // getMethods returns last. getMethods also lists inherited public methods.
                methodMap.put(methods[n].getName(),methods[n]);
            }
            // Size getters/setters map
            this.getters = new HashMap(6);
            // A capacity of 6 gives a table of 8, and at load factor 0.75 the threshold is 6. The
            // six properties below therefore fit without a resize.
            this.setters = new HashMap(6);
            this.setterTargets = new HashMap(6);
            // Populate setters/getters from the public methods of this class
            this.getters.put("sLA", methodMap.get("getSLA"));
            this.setters.put("sLA", methodMap.get("setSLA"));
            this.setterTargets.put("sLA", (Object) this);
            this.getters.put("confidence", methodMap.get("getConfidence"));
            this.setters.put("confidence", methodMap.get("setConfidence"));
            this.setterTargets.put("confidence", (Object) this);
            this.getters.put("typeIErrorRate", methodMap.get("getTypeIErrorRate"));
            this.setters.put("typeIErrorRate", methodMap.get("setTypeIErrorRate"));
            this.setterTargets.put("typeIErrorRate", (Object) this);
            this.getters.put("administrationClauses", methodMap.get("getAdministrationClauses"));
            try {
                // Setting 'administrationClauses' reflectively calls add(Object) on the set
                // returned by the getter, so it appends rather than replaces. This call goes
                // through the super class proxy, so the proxy must already exist here.
                this.setters.put("administrationClauses", this.getAdministrationClauses().getClass().getMethod("add", objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass));
                methodMap.get("setAdministrationClauses");
            } catch(NoSuchMethodException nSME) {
                throw new RuntimeException(nSME);
            }
            this.setterTargets.put("administrationClauses", (Object) this.getAdministrationClauses());
            this.getters.put("durationErrorMargin", methodMap.get("getDurationErrorMargin"));
            this.setters.put("durationErrorMargin", methodMap.get("setDurationErrorMargin"));
            this.setterTargets.put("durationErrorMargin", (Object) this);
            this.getters.put("dateErrorMargin", methodMap.get("getDateErrorMargin"));
            this.setters.put("dateErrorMargin", methodMap.get("setDateErrorMargin"));
            this.setterTargets.put("dateErrorMargin", (Object) this);

            // Obtain Method objects for OCL operations to populate Method Map 'invokers' (MOF methods)
            this.invokers = new HashMap(18);
            // A capacity of 18 gives a table of 32 with a threshold of 24, which covers every name
            // below. Inherited operations resolve to the forwarding methods of this class.
            this.invokers.put("evidenceIsAccurate", methodMap.get("evidenceIsAccurate"));
            this.invokers.put("getMaximumAcceptableErrors", methodMap.get("getMaximumAcceptableErrors"));
            this.invokers.put("findD", methodMap.get("findD"));
            this.invokers.put("errorCountProbability", methodMap.get("errorCountProbability"));
            this.invokers.put("raise", methodMap.get("raise"));
            this.invokers.put("choose", methodMap.get("choose"));
            this.invokers.put("pick", methodMap.get("pick"));
            this.invokers.put("fact", methodMap.get("fact"));
            this.invokers.put("getAccurateMeasurementCount", methodMap.get("getAccurateMeasurementCount"));
            this.invokers.put("getMeasurementCount", methodMap.get("getMeasurementCount"));
            this.invokers.put("getAccurateMeasurementCount", methodMap.get("getAccurateMeasurementCount"));
            this.invokers.put("getMeasurementCount", methodMap.get("getMeasurementCount"));
            this.invokers.put("isDurationAccurate", methodMap.get("isDurationAccurate"));
            this.invokers.put("isDateAccurate", methodMap.get("isDateAccurate"));
            this.invokers.put("findDurationErrorMargin", methodMap.get("findDurationErrorMargin"));
            this.invokers.put("findDateErrorMargin", methodMap.get("findDateErrorMargin"));
            this.invokers.put("findDurationErrorMargin", methodMap.get("findDurationErrorMargin"));
            this.invokers.put("findDateErrorMargin", methodMap.get("findDateErrorMargin"));
        }
    }

    /**
     * Clears the properties of this object, deletes the super class proxies and then this object.
     */
    public void refDelete() {
        // Clearing through the setters fires change events for values still set. The super class
        // proxy is deleted next, and this object last.
        this.setDateErrorMargin(null);
        this.setDurationErrorMargin(null);
        // Delete super class proxies if these exist.
        if (this.superClassProxy != null) {
            this.superClassProxy.refDelete();
        }

        super.refDelete();
    }

    /**
     * Verify constraints of this object
     *
     * @return Collection containing any constraint violations found, or null if none
     */
    public Collection refVerifyConstraints(boolean deepVerify) {
        // Constraint violations
        ArrayList errors = new ArrayList();
        // Errors from super class proxies
        if (this.superClassProxy != null) {
            // Errors from the super class proxy come first in the returned list.
            Collection superClassErrors = this.superClassProxy.refVerifyConstraints(deepVerify);
            // Append errors from super class
            if (superClassErrors != null) {
                errors.addAll(superClassErrors);
            }
        }
        // Check 'dateErrorMargin' property is set.
        if (this.getDateErrorMargin() == null) {
            // A missing mandatory single-valued property is reported as a WrongSizeException
            // against its metamodel property.
            errors.add(new WrongSizeException(dateErrorMarginMeta, ("Missing mandatory property 'dateErrorMargin' on object: " + this.refMofId() + " of Java type '" + (this.DELEGATOR != null ? this.DELEGATOR : this).getClass().getCanonicalName() + "'")));
        }
        // Check 'durationErrorMargin' property is set.
        if (this.getDurationErrorMargin() == null) {
            errors.add(new WrongSizeException(durationErrorMarginMeta, ("Missing mandatory property 'durationErrorMargin' on object: " + this.refMofId() + " of Java type '" + (this.DELEGATOR != null ? this.DELEGATOR : this).getClass().getCanonicalName() + "'")));
        }
        // Check invariant(s).
        if (this.META_OBJECT != null) {
            MOFClass clazz = (MOFClass) this.META_OBJECT;
            Collection invariants = clazz.getInvariant();
            if (invariants != null) {
                for (Iterator i = invariants.iterator();i.hasNext();) {
                    OclExpression body = (OclExpression) i.next();
                    // Interpreter to check constraints
                    EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();
                    try {
                        // Invariants are evaluated against the delegator when one is set, so the
                        // OCL sees the whole object. A non-Boolean result raises
                        // ClassCastException, which is collected below.
                        Boolean status = (Boolean) interpreter. evaluate(body, this.DELEGATOR != null ? this.DELEGATOR : this, getEMOFOCLInterpreterArgument());
                        // Invariant evaluated to OCLUndefined or false.
                        if (status == null) {
                            // A null result means the OCL evaluated to undefined. It is reported
                            // separately from a plain false.
                            errors.add(new ConstraintViolationException(this, clazz, ("Invariant evaluated to OCLUndefined on object: " + this.refMofId() + " of Java type '" + (this.DELEGATOR != null ? this.DELEGATOR : this).getClass().getCanonicalName() + "': " + body.getName())));
                        } else if (status.booleanValue() == false) {
                            errors.add(new ConstraintViolationException(this, clazz, ("Invariant violated on object: " + this.refMofId() + " of Java type '" + (this.DELEGATOR != null ? this.DELEGATOR : this).getClass().getCanonicalName() + "': " + body.getName())));
                        }
                    } catch (IllegalArgumentException iAE) {
                        // Evaluation failures are added to the list rather than thrown, so the
                        // remaining invariants are still checked.
                        errors.add(iAE);
                        // Failed to evaluate invariant OCL expression!
                    } catch (ClassCastException cCE) {
                        errors.add(cCE);
                        // Failed to evaluate invariant OCL expression!
                    } catch (Exception e) {
                        errors.add(e);
                        // Failed to evaluate invariant OCL expression!
                    }
                }
            }
        }

        // Return null if no errors
        return errors.isEmpty() ? null : errors;
    }

    /**
     * @return value of 'SLA'
     */
    public SLA getSLA() throws JmiException {
        // Forwarding needs a super class proxy. A null proxy means this instance was built while
        // another object already held the ServiceUsageRecordAccuracyClause part.
        if (this.superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        // Deferring to super class proxy
        return this.superClassProxy.getSLA();
    }

    /**
     * @param sLA value for 'SLA'
     */
    public void setSLA(SLA sLA) throws JmiException {
        if (this.superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        // Deferring to super class proxy
        this.superClassProxy.setSLA(sLA);
    }

    /**
     * @return value of 'Confidence'
     */
    public Percentage getConfidence() throws JmiException {
        if (this.superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        // Deferring to super class proxy
        return this.superClassProxy.getConfidence();
    }

    /**
     * @param confidence value for 'Confidence'
     */
    public void setConfidence(Percentage confidence) throws JmiException {
        if (this.superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        // Deferring to super class proxy
        this.superClassProxy.setConfidence(confidence);
    }

    /**
     * @return value of 'AdministrationClauses'
     */
    public Set getAdministrationClauses() throws JmiException {
        if (this.superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        // Deferring to super class proxy
        return this.superClassProxy.getAdministrationClauses();
    }

    /**
     * @return value of 'TypeIErrorRate'
     */
    public Percentage getTypeIErrorRate() throws JmiException {
        if (this.superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        // Deferring to super class proxy
        return this.superClassProxy.getTypeIErrorRate();
    }

    /**
     * @param typeIErrorRate value for 'TypeIErrorRate'
     */
    public void setTypeIErrorRate(Percentage typeIErrorRate) throws JmiException {
        if (this.superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        // Deferring to super class proxy
        this.superClassProxy.setTypeIErrorRate(typeIErrorRate);
    }

    /**
     * @return the value of 'dateErrorMargin'
     */
    public Duration getDateErrorMargin()
            throws JmiException {
        return dateErrorMargin;
    }

    /**
     * Sets 'dateErrorMargin' and notifies listeners if the value changed.
     *
     * @param newValue the new value for the property
     */
    public void setDateErrorMargin(Duration newValue)
            throws JmiException {

        // Setting value to null is same as unsetting
        boolean changed = (dateErrorMargin == null && newValue != null) ||
                (dateErrorMargin != null && !(dateErrorMargin.equals(newValue)));

        // Save old value
        Object oldValue = dateErrorMargin;
        // Do set of value
        dateErrorMargin = newValue;
        // Notify listeners of changes to property
        if (changed && dateErrorMarginMeta != null)
            this.firePropertyValueChanged(dateErrorMarginMeta, newValue, oldValue);
    }

    /**
     * @return the value of 'durationErrorMargin'
     */
    public Duration getDurationErrorMargin()
            throws JmiException {
        return durationErrorMargin;
    }

    /**
     * Sets 'durationErrorMargin' and notifies listeners if the value changed.
     *
     * @param newValue the new value for the property
     */
    public void setDurationErrorMargin(Duration newValue)
            throws JmiException {

        // Setting value to null is same as unsetting
        boolean changed = (durationErrorMargin == null && newValue != null) ||
                (durationErrorMargin != null && !(durationErrorMargin.equals(newValue)));

        // Save old value
        Object oldValue = durationErrorMargin;
        // Do set of value
        durationErrorMargin = newValue;
        // Notify listeners of changes to property
        if (changed && durationErrorMarginMeta != null)
            this.firePropertyValueChanged(durationErrorMarginMeta, newValue, oldValue);
    }

    // OCL-defined operations (MOF methods)

    /**
     * @return value of 'findD'
     */
    public int findD(double sum, int n, int d) {
        if (this.superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        // Deferring to super class proxy
        return this.superClassProxy.findD(sum, n, d);
    }

    /**
     * @return value of 'getMaximumAcceptableErrors'
     */
    public int getMaximumAcceptableErrors(int measurementCount) {
        if (this.superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        // Deferring to super class proxy
        return this.superClassProxy.getMaximumAcceptableErrors(measurementCount);
    }

    /**
     * @return value of 'pick'
     */
    public int pick(int n, int r) {
        if (this.superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        // Deferring to super class proxy
        return this.superClassProxy.pick(n, r);
    }

    /**
     * @return value of 'fact'
     */
    public int fact(int n) {
        if (this.superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        // Deferring to super class proxy
        return this.superClassProxy.fact(n);
    }

    /**
     * @return value of 'isDateAccurate'
     */
    public boolean isDateAccurate(ServiceUsageRecord record, Set agreed) {
        if (this.superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        // Deferring to super class proxy
        return this.superClassProxy.isDateAccurate(record, agreed);
    }

    /**
     * @return value of 'errorCountProbability'
     */
    public double errorCountProbability(int n, int r) {
        if (this.superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        // Deferring to super class proxy
        return this.superClassProxy.errorCountProbability(n, r);
    }

    /**
     * @return value of 'evidenceIsAccurate'
     */
    public boolean evidenceIsAccurate(Set evidence) {
        if (this.superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        // Deferring to super class proxy
        return this.superClassProxy.evidenceIsAccurate(evidence);
    }

    /**
     * @return value of 'isDurationAccurate'
     */
    public boolean isDurationAccurate(ServiceUsageRecord record, Set agreed) {
        if (this.superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        // Deferring to super class proxy
        return this.superClassProxy.isDurationAccurate(record, agreed);
    }

    /**
     * @return value of 'choose'
     */
    public int choose(int n, int r) {
        if (this.superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        // Deferring to super class proxy
        return this.superClassProxy.choose(n, r);
    }

    /**
     * @return value of 'getMeasurementCount'
     */
    public int getMeasurementCount(Set evidence) {
        if (this.superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        // Deferring to super class proxy
        return this.superClassProxy.getMeasurementCount(evidence);
    }

    /**
     * @return value of 'getAccurateMeasurementCount'
     */
    public int getAccurateMeasurementCount(Set evidence) {
        if (this.superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        // Deferring to super class proxy
        return this.superClassProxy.getAccurateMeasurementCount(evidence);
    }

    /**
     * @return value of 'raise'
     */
    public double raise(double value, int power) {
        if (this.superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        // Deferring to super class proxy
        return this.superClassProxy.raise(value, power);
    }

    /**
     * Evaluates the OCL definition of 'findDateErrorMargin'.
     */
    public double findDateErrorMargin(ServiceUsageRecord record, Set agreed) {
        // Without a metamodel operation or an OCL body, control falls through to
        // UnsupportedOperationException.
        if (this.findDateErrorMarginMeta != null) {
            OclExpression bodyExpression = this.findDateErrorMarginMeta.getResult();
            if (bodyExpression != null) {
                EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();
                List argExps = new ArrayList(2);
                argExps.add((Object) record);
                argExps.add((Object) agreed);
                try {
                    // The expression is evaluated against the delegator when one is set. Arguments
                    // are passed in declared order: record, then agreed.
                    Object value = interpreter.evaluate(this.findDateErrorMarginMeta, this.DELEGATOR != null ? this.DELEGATOR : this, argExps, getEMOFOCLInterpreterArgument());
                    try {
                        // A null result fails here on unboxing and is reported as
                        // UndefinedResultException. A non-Double result raises ClassCastException
                        // and is wrapped in the RuntimeException below.
                        return ((Double) value).doubleValue();
                    } catch (NullPointerException nPR) {
                        throw new UndefinedResultException(this, this.findDateErrorMarginMeta, "Null result evaluating OCL");
                    }
                } catch (JmiException jMIE) {
                    // Rethrow JMI exceptions
                    throw jMIE;
                } catch (Exception e) {
                    // Handle other exceptions - wrap in runtime exception
                    throw new RuntimeException("Exception occurred interpreting OCL definition of findDateErrorMargin(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Real: " + e.getMessage(), e);
                }
            }
        }

        // If we get this far we do not support invocation of this method.
        throw new UnsupportedOperationException("No implementation for: findDateErrorMargin(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Real");
    }

    /**
     * Evaluates the OCL definition of 'findDurationErrorMargin'.
     */
    public double findDurationErrorMargin(ServiceUsageRecord record, Set agreed) {
        // Same rules as findDateErrorMargin: no metamodel operation or no body falls through to
        // UnsupportedOperationException.
        if (this.findDurationErrorMarginMeta != null) {
            OclExpression bodyExpression = this.findDurationErrorMarginMeta.getResult();
            if (bodyExpression != null) {
                EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();
                List argExps = new ArrayList(2);
                argExps.add((Object) record);
                argExps.add((Object) agreed);
                try {
                    Object value = interpreter.evaluate(this.findDurationErrorMarginMeta, this.DELEGATOR != null ? this.DELEGATOR : this, argExps, getEMOFOCLInterpreterArgument());
                    try {
                        // A null result fails on unboxing and becomes UndefinedResultException.
                        return ((Double) value).doubleValue();
                    } catch (NullPointerException nPR) {
                        throw new UndefinedResultException(this, this.findDurationErrorMarginMeta, "Null result evaluating OCL");
                    }
                } catch (JmiException jMIE) {
                    // Rethrow JMI exceptions
                    throw jMIE;
                } catch (Exception e) {
                    // Handle other exceptions - wrap in runtime exception
                    throw new RuntimeException("Exception occurred interpreting OCL definition of findDurationErrorMargin(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Real: " + e.getMessage(), e);
                }
            }
        }

        // If we get this far we do not support invocation of this method.
        throw new UnsupportedOperationException("No implementation for: findDurationErrorMargin(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Real");
    }

    /**
     * Creates a deep copy of this object and its attribute values.
     *
     *  @return new object that is a copy of this object.
     */
    public ExtObject extDeepCopy(Map objectMap) {
        // Deal with cycles
        if (objectMap.containsKey(this.refMofId())) {
            // Handled copy of this object before, return it
            return (PermanentFixedServiceUsageRecordAccuracyClause_Impl) objectMap.get(this.refMofId());
        } else {
            // Create new instance through the class proxy
            PermanentFixedServiceUsageRecordAccuracyClause_Impl object = (PermanentFixedServiceUsageRecordAccuracyClause_Impl) this.PROXY.refCreateInstance(null);
            // The copy is registered under this object's MofId before its attributes are copied. A
            // cycle that leads back here then returns this copy instead of recursing.
            objectMap.put(this.refMofId(), object);
            // Deep copy attribute values
            object.setDateErrorMargin(this.getDateErrorMargin() == null ? null : (Duration) this.getDateErrorMargin().extDeepCopy(objectMap));
            object.setDurationErrorMargin(this.getDurationErrorMargin() == null ? null : (Duration) this.getDurationErrorMargin().extDeepCopy(objectMap));
            // Deep copy inherited AccuracyClause and AuxiliaryClause values, held by the delegate
            for (Iterator it = this.getAdministrationClauses().iterator(); it.hasNext();)
                object.getAdministrationClauses().add(((ExtObject) it.next()).extDeepCopy(objectMap));
            object.setTypeIErrorRate(this.getTypeIErrorRate() == null ? null : (Percentage) this.getTypeIErrorRate().extDeepCopy(objectMap));
            object.setConfidence(this.getConfidence() == null ? null : (Percentage) this.getConfidence().extDeepCopy(objectMap));
            object.setSLA(this.getSLA() == null ? null : (SLA) this.getSLA().extDeepCopy(objectMap));
            // return deep copy of this object
            return object;
        }
    }

    /**
     * Returns a hash code value based on values in the object.
     *
     * @return value based on the values of the object.
     */
    public int extValueHash() {
        // Use cached value if it was previously calculated
        if (this.hashCode != -1) {
            return this.hashCode;
        }
        // Initialise
        StringBuilder dump = new StringBuilder();
        StringBuilder newDump = new StringBuilder(); newDump.append(dump.toString().hashCode());
        dump = newDump;
        StringBuilder newDump1 = new StringBuilder(); newDump1.append(dump.toString().hashCode());
        dump = newDump1;
        // Hash dump string
        return dump.toString().hashCode();
    }

    /**
     * Tests another object to see if it is of the same type as the current (this) object.
     *
     * @param object the object to be tested
     * @return true, if the other object is a PermanentFixedServiceUsageRecordAccuracyClause
     */
    public boolean extEquals(ExtObject object) {
        // Check prerequisites
        if (object == null) {
            return false;
        }
        if (!(object instanceof PermanentFixedServiceUsageRecordAccuracyClause)) {
            return false;
        }
        // Fast return if pointing to same object
        PermanentFixedServiceUsageRecordAccuracyClause compare = (PermanentFixedServiceUsageRecordAccuracyClause) object;
        if (compare.equals(this)) {
            return true;
        }
        boolean result = true;
        return result;
    }
    /**
     * Accept an extended visitor.
     */
    public Object extVisit(ExtVisitor visitor, Object param) throws Exception {
        // Require specifically an SLAngVisitor visitor
        if (!(visitor instanceof SLAngVisitor)) {
            // Only an SLAngVisitor has a visit method for this type. Any other visitor is refused.
            throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
        }
        // Call visitor
        return ((SLAngVisitor) visitor).visit(this, param);
    }
    /**
     * Returns a string representation of the object.
     *
     * @return string representation of the object.
     */
    public String toString() {
        // The MofId tells apart instances that share this type name.
        return "::slang::es::PermanentFixedServiceUsageRecordAccuracyClause : " + this.refMofId();
    }

    // Cached Class object for java.lang.Object
    static Class objectClass;

    /**
     * This loads a class by name, turning a missing class into NoClassDefFoundError with the
     * original exception as its cause.
     */
    static Class loadClass(String className) {
        try {
            try {
                return Class.forName(className);
            }
            catch (ClassNotFoundException e) {
                // The checked ClassNotFoundException is converted to an Error so that callers need
                // no throws clause.
                throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
            }
        } catch (Throwable throwable) {
            // Rethrow unchecked
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    static private <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        // T is erased, so the cast is unchecked and any throwable, checked or not, leaves
        // undeclared. The RuntimeException return type lets callers write "throw rethrow(t)", so
        // the compiler sees that the path ends.
        throw (T) throwable;
    }
}
