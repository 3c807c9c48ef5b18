/*
 * Implements one metamodel object that holds its own mandatory errorMargin Duration and forwards
 * every inherited attribute and operation to a delegate of the AvailabilityReportingAccuracyClause
 * layer, which the constructor creates. The constructor also reads the errorMargin Property and
 * the findErrorMargin Operation from META_OBJECT. For the outermost object it builds name-keyed
 * reflective getter, setter and invoker tables. findErrorMargin(Report, Set) evaluates the
 * Operation's OCL result expression through the interpreter. Constraint checks combine the
 * delegate's errors, the errorMargin check and the OCL invariants. Deep copy covers all
 * attributes, but value hash and extEquals look only at errorMargin.
 */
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
import uk.ac.ucl.cs.slangta.jmi.services.Report;
import uk.ac.ucl.cs.slangta.jmi.services.ReportRecord;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.es.PermanentFixedAvailabilityReportingAccuracyClause;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;
import uk.ac.ucl.cs.slangta.jmi.types.Percentage;

/**
 * PermanentFixedAvailabilityReportingAccuracyClause layer code.
 */
public class PermanentFixedAvailabilityReportingAccuracyClause_Impl extends ExtObjectImpl 
            implements PermanentFixedAvailabilityReportingAccuracyClause {

    /**
     * Layer object that holds the inherited state. It is created with the outermost object as its
     * delegator, so its own events and OCL evaluation refer to that object.
     */
    private AvailabilityReportingAccuracyClause_Impl superClassProxy;
    
    /**
     * Stays null when there is no META_OBJECT, and then setErrorMargin fires no change events.
     */
    private Property errorMarginMeta = null;

    /**
     * Mandatory value: refVerifyConstraints reports a WrongSizeException while it is null.
     */
    private Duration errorMargin;

    /**
     * Supplies the OCL result expression for findErrorMargin(Report, Set). While it is null, that
     * method throws UnsupportedOperationException.
     */
    private Operation findErrorMarginMeta = null;

/**
 * -1 means no cached value, and extValueHash then computes the hash afresh.
 */
private int hashCode = -1;
    
    /** Creates a new instance of PermanentFixedAvailabilityReportingAccuracyClause_Impl. */
    public PermanentFixedAvailabilityReportingAccuracyClause_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator) {
        super(immediatePackage, metaObject, proxy);

        // A null delegator means this instance is the outermost object; otherwise it is itself a
        // layer inside another object.
        DELEGATOR = delegator;
        
        // Layer initialisations (proxy creation).
    
        AvailabilityReportingAccuracyClause_ClassImpl superProxy = (AvailabilityReportingAccuracyClause_ClassImpl) IMMEDIATE_PACKAGE.refClass("AvailabilityReportingAccuracyClause");
        // Passing DELEGATOR, or this when there is none, makes the super layer treat the outermost
        // object as its owner.
        superClassProxy = (AvailabilityReportingAccuracyClause_Impl) superProxy.createDelegate(DELEGATOR == null ? this : DELEGATOR);

        // Retrieve Property objects.
        if(META_OBJECT != null) {
            MOFClass metaClass = (MOFClass) META_OBJECT;

            Collection properties = metaClass.getOwnedAttribute();
            // The metamodel class must own exactly one attribute. Zero or two attributes, for
            // example, abort construction.
            if(properties == null || properties.size() != 1) {
                throw new RuntimeException("1 properties expected but not found in metamodel: PermanentFixedAvailabilityReportingAccuracyClause");
            }

            Iterator it = properties.iterator();

            // The single owned attribute is 'errorMargin'.
            errorMarginMeta = (Property) it.next();
        }

        // Retrieve Operation objects.
        if(META_OBJECT != null) {
            MOFClass metaClass = (MOFClass) META_OBJECT;

            Collection operations = metaClass.getOwnedOperation();
            // Only a non-empty collection is required here. The first operation is taken without
            // checking its name, and any others are ignored.
            if(operations == null || operations.size() == 0) {
                throw new RuntimeException("Operations expected but not found in metamodel: PermanentFixedAvailabilityReportingAccuracyClause");
            }

            Iterator it = operations.iterator();

            // The first owned operation is 'findErrorMargin'.
            findErrorMarginMeta = (Operation) it.next();

            // Report missing operations.
            if(findErrorMarginMeta == null) { throw new RuntimeException("Operation not found in metamodel: findErrorMargin(report : ::services::Report, evidence : ::services::Evidence[0, *] unique) : ::types::Real"); }
        }

        // Build reflective accessor and invoker tables.
        if (DELEGATOR == null) {
            // Only one Method is kept per name, so for an overloaded name such as findErrorMargin
            // the last one returned by getMethods ends up in the map.
            Method[] methods = this.getClass().getMethods();
            Map methodMap = new HashMap(methods.length);
            for (int n = 0; n < methods.length; n++) {
                methodMap.put(methods[n].getName(), methods[n]);
            }
            // These tables are built only for the outermost object. A delegate instance never
            // fills them.
            getters = new HashMap(5);
            setters = new HashMap(5);
            setterTargets = new HashMap(5);
            getters.put("errorMargin", methodMap.get("getErrorMargin"));
            setters.put("errorMargin", methodMap.get("setErrorMargin"));
            setterTargets.put("errorMargin", this);

            getters.put("administrationClauses", methodMap.get("getAdministrationClauses"));
            try {
            // For the set-valued administrationClauses, the reflective setter is add(Object) on
            // the live Set, with that Set as the target. Setting therefore adds an element instead
            // of replacing the collection.
            setters.put("administrationClauses", getAdministrationClauses().getClass().getMethod("add", Object.class));
            methodMap.get("setAdministrationClauses");
            } catch (NoSuchMethodException nSME) {
            throw new RuntimeException(nSME);
            }
            setterTargets.put("administrationClauses", getAdministrationClauses());

            getters.put("typeIErrorRate", methodMap.get("getTypeIErrorRate"));
            setters.put("typeIErrorRate", methodMap.get("setTypeIErrorRate"));
            setterTargets.put("typeIErrorRate", this);

            getters.put("confidence", methodMap.get("getConfidence"));
            setters.put("confidence", methodMap.get("setConfidence"));
            setterTargets.put("confidence", this);

            getters.put("sLA", methodMap.get("getSLA"));
            setters.put("sLA", methodMap.get("setSLA"));
            setterTargets.put("sLA", this);

            // Maps operation names to public Methods for reflective invocation. This includes
            // operations that this class only forwards to the delegate.
            invokers = new HashMap(14);
            invokers.put("findErrorMargin", methodMap.get("findErrorMargin"));
            invokers.put("findErrorMargin", methodMap.get("findErrorMargin"));
            invokers.put("getMeasurementCount", methodMap.get("getMeasurementCount"));
            invokers.put("getAccurateMeasurementCount", methodMap.get("getAccurateMeasurementCount"));
            invokers.put("getMeasurementCount", methodMap.get("getMeasurementCount"));
            invokers.put("getAccurateMeasurementCount", methodMap.get("getAccurateMeasurementCount"));
            invokers.put("fact", methodMap.get("fact"));
            invokers.put("pick", methodMap.get("pick"));
            invokers.put("choose", methodMap.get("choose"));
            invokers.put("raise", methodMap.get("raise"));
            invokers.put("errorCountProbability", methodMap.get("errorCountProbability"));
            invokers.put("findD", methodMap.get("findD"));
            invokers.put("getMaximumAcceptableErrors", methodMap.get("getMaximumAcceptableErrors"));
            invokers.put("evidenceIsAccurate", methodMap.get("evidenceIsAccurate"));
        }
    }

    /**
     * Clearing errorMargin first fires a change event while metadata is still present. The
     * delegate layer is then deleted, and this object is deleted last.
     */
    public void refDelete() {
        // Attribute 'errorMargin'.
        setErrorMargin(null);

        // Delete object itself.
        
        superClassProxy.refDelete();
        super.refDelete();
        
    }
    
    /**
     * Verify that this object fulfils constraints.
     * Verifies standard constraints as well as OCL invariants.
     */
    public Collection refVerifyConstraints(boolean deepVerify) {
        // Errors are collected rather than thrown, so one call reports every problem found.
        ArrayList allErrors = new ArrayList();

        // Verify super class' constraints.
        Collection errors = superClassProxy.refVerifyConstraints(deepVerify);
        if (errors != null) {
            allErrors.addAll(errors);
        }
    
        Object value;


        // Attribute 'errorMargin'.
        value = getErrorMargin();
        // A missing errorMargin is reported but does not stop the invariant checks below.
        if(value == null) {
            allErrors.add(new WrongSizeException(errorMarginMeta, "Missing mandatory property 'errorMargin' on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
        }

        // Check invariants.
        if(META_OBJECT != null) {
            MOFClass type = (MOFClass) META_OBJECT;

            Collection invariants = type.getInvariant();
            if(invariants != null) {
                Iterator it = invariants.iterator();

                OclExpression invariant;
                EMOFOCLInterpreter interpreter;
                Boolean result;
                RefObject context;
                while(it.hasNext()) {
                    invariant = (OclExpression) it.next();
            
                    interpreter = getEMOFOCLInterpreter();

                    try {
                        // Invariants are evaluated against the outermost object, so OCL navigation
                        // sees every layer's features.
                        context = (DELEGATOR != null ? DELEGATOR : this);
                        result = (Boolean) interpreter.evaluate(invariant, context, getEMOFOCLInterpreterArgument());

                        // An undefined result (null) is reported with its own message, separately
                        // from a plain false.
                        if(result == null) {
                            allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
                        }
                        else if(!result.booleanValue()) {
                            allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
                        }
                    }
                    catch(IllegalArgumentException iAE) {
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
                
        // Returns null rather than an empty collection when there are no errors, so callers must
        // test for null.
        if(allErrors.isEmpty()) {
            return null;
        }
        else {
            return allErrors;
        }
    }
    

    // Getters and setters.
    public SLA getSLA() throws JmiException {
        // Inherited features live only in the delegate. These accessors read and write through it.
        return superClassProxy.getSLA();
    }
    public void setSLA(SLA sLA) throws JmiException {
        superClassProxy.setSLA(sLA);
    }
    public Percentage getConfidence() throws JmiException {
        return superClassProxy.getConfidence();
    }
    public void setConfidence(Percentage confidence) throws JmiException {
        superClassProxy.setConfidence(confidence);
    }

    /**
     * Returns the delegate's live Set, and there is no setter. Membership changes go through this
     * Set, as the reflective setter table and extDeepCopy do.
     */
    public Set getAdministrationClauses() throws JmiException {
        return superClassProxy.getAdministrationClauses();
    }

    public Percentage getTypeIErrorRate() throws JmiException {
        return superClassProxy.getTypeIErrorRate();
    }
    public void setTypeIErrorRate(Percentage typeIErrorRate) throws JmiException {
        superClassProxy.setTypeIErrorRate(typeIErrorRate);
    }

    public Duration getErrorMargin() throws JmiException {
        return errorMargin;
    }

    public void setErrorMargin(Duration newValue) throws JmiException {
        // A change is seen as null to non-null, or an old value not equal to the new one. For
        // example, old d and new null counts as a change because equals(null) is false. Two nulls,
        // or two equal values, fire nothing.
        boolean change = ((errorMargin == null && newValue != null ) || (errorMargin != null && !errorMargin.equals(newValue)));
        Object oldValue = errorMargin;
        errorMargin = newValue;
        // The old value was captured before assignment so the event carries both values.
        if(change && errorMarginMeta != null) {
            firePropertyValueChanged(errorMarginMeta, newValue, oldValue);
        }
    }

    // Public operations.
    
    public int choose(int n, int r) {
        // Each inherited operation is computed entirely by the delegate layer.
        return superClassProxy.choose(n, r);
    }

    public int fact(int n) {
        return superClassProxy.fact(n);
    }

    public double errorCountProbability(int n, int r) {
        return superClassProxy.errorCountProbability(n, r);
    }

    public boolean evidenceIsAccurate(Set evidence) {
        return superClassProxy.evidenceIsAccurate(evidence);
    }

    public double raise(double value, int power) {
        return superClassProxy.raise(value, power);
    }

    /**
     * This overload takes a ReportRecord and is answered by the delegate. The Report overload
     * below is evaluated from this class's own OCL definition.
     */
    public double findErrorMargin(ReportRecord record, Set evidence) {
        return superClassProxy.findErrorMargin(record, evidence);
    }

    public int getAccurateMeasurementCount(Set evidence) {
        return superClassProxy.getAccurateMeasurementCount(evidence);
    }

    public int getMaximumAcceptableErrors(int measurementCount) {
        return superClassProxy.getMaximumAcceptableErrors(measurementCount);
    }

    public int findD(double sum, int n, int d) {
        return superClassProxy.findD(sum, n, d);
    }

    public int pick(int n, int r) {
        return superClassProxy.pick(n, r);
    }

    public int getMeasurementCount(Set evidence) {
        return superClassProxy.getMeasurementCount(evidence);
    }

    public double findErrorMargin(Report report, Set evidence) {    
    
        // Falls through to UnsupportedOperationException when there is no metamodel operation or
        // it has no result expression.
        if(findErrorMarginMeta != null) {
    
            OclExpression resultExp = findErrorMarginMeta.getResult();
            if(resultExp != null) {
                Object result;
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();


                // The argument order must match the OCL signature: report first, then evidence.
                List arguments = new ArrayList(2);
                arguments.add(report);
                arguments.add(evidence);

                try {
                    // The operation is evaluated in the context of the outermost object, as with
                    // invariants.
                    result = interpreter.evaluate(findErrorMarginMeta, (DELEGATOR != null ? DELEGATOR : this), arguments, getEMOFOCLInterpreterArgument());
                    
                
                try {
                // A null result becomes UndefinedResultException. A non-Double result raises
                // ClassCastException, which the outer catch wraps in a RuntimeException naming the
                // operation.
                return ((Double) result).doubleValue();
                } catch (NullPointerException nPR) {
                throw new UndefinedResultException(this, findErrorMarginMeta, "Null result evaluating OCL");
                }
                }
                catch(JmiException jMIE) {
                    // JMI exceptions reach the caller unchanged. Every other exception is wrapped
                    // with the operation signature and the original message.
                    throw jMIE;
                }
                catch(Exception e) {
                    throw new RuntimeException(new StringBuffer().append("Exception occurred interpreting OCL definition of ").append("findErrorMargin(report : ::services::Report, evidence : ::services::Evidence[0, *] unique) : ::types::Real").append(": ").append(e.getMessage()).toString(), e);
                }

            }
        }    

        throw new java.lang.UnsupportedOperationException("No implementation for: findErrorMargin(report : ::services::Report, evidence : ::services::Evidence[0, *] unique) : ::types::Real");
    }


    

    // Extension methods.
    public ExtObject extDeepCopy(Map objectMap) {
        // If the object already exists in the map return it.
        if(objectMap.containsKey(refMofId())) {
            // objectMap is keyed by MofId, so an object reached more than once is copied only once
            // and its sharing is kept.
            return (PermanentFixedAvailabilityReportingAccuracyClause_Impl) objectMap.get(refMofId());
        }

        // Create copy 
        PermanentFixedAvailabilityReportingAccuracyClause_Impl copy = (PermanentFixedAvailabilityReportingAccuracyClause_Impl) PROXY.refCreateInstance(null);

        // Add object to map.
        objectMap.put(refMofId(), copy);

        // Attribute: errorMargin.
        copy.setErrorMargin(getErrorMargin() == null ? null : (Duration) getErrorMargin().extDeepCopy(objectMap));
        // Inherited features, held by the delegate.
        if (getSLA() != null) copy.setSLA((SLA) getSLA().extDeepCopy(objectMap));
        // Each administration clause is deep-copied through the same objectMap and added to the
        // copy's live Set.
        for (Iterator it = getAdministrationClauses().iterator(); it.hasNext();) {
            copy.getAdministrationClauses().add(((ExtObject) it.next()).extDeepCopy(objectMap));
        }
        // Registering the copy before this point means a cycle back to this object, such as
        // through the SLA, resolves to the copy instead of recursing forever.
        copy.setConfidence(getConfidence() == null ? null : (Percentage) getConfidence().extDeepCopy(objectMap));
        copy.setTypeIErrorRate(getTypeIErrorRate() == null ? null : (Percentage) getTypeIErrorRate().extDeepCopy(objectMap));
        
        // Return copy.
        return copy;
    }

    public int extValueHash() {
        // When a cached value is present, it is returned without looking at errorMargin.
        if(hashCode != -1) {
            return hashCode;
        }
        StringBuilder dump = new StringBuilder();
        // Only errorMargin contributes, and inherited features such as confidence or SLA are
        // ignored. For example, a null errorMargin gives dump "0", whose hashCode is 48, and the
        // result is "48".hashCode(), which is 52*31+56 = 1668.
        dump.append(getErrorMargin() == null ? 0 : getErrorMargin().extValueHash());

        StringBuilder newDump = new StringBuilder();
        // The hash is rehashed through its decimal string before being returned.
        newDump.append(dump.toString().hashCode());
        dump = newDump;

        return dump.toString().hashCode();
    }

    public boolean extEquals(ExtObject extObject) {
        if(extObject == null) {
            return false;
        }
        if(!(extObject instanceof PermanentFixedAvailabilityReportingAccuracyClause)) {
            return false;
        }

        PermanentFixedAvailabilityReportingAccuracyClause other = (PermanentFixedAvailabilityReportingAccuracyClause) extObject;

        // This shortcut skips the attribute comparison whenever other.equals reports this object.
        if(other.equals(this)) {
            return true;
        }

        boolean equal = true;
        // Two clauses with equal errorMargin values count as equal even if their inherited
        // features differ. Both null also counts as equal.
        equal = equal && (getErrorMargin() == null ? other.getErrorMargin() == null : (other.getErrorMargin() != null && getErrorMargin().extEquals(other.getErrorMargin())));

        return equal;
    }

    public Object extVisit(ExtVisitor visitor, Object argument) throws Exception {
        // Only an SLAngVisitor has a visit overload for this type, so any other visitor is
        // rejected before dispatch.
        if(!(visitor instanceof SLAngVisitor)) {
            throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
        }

        return ((SLAngVisitor) visitor).visit(this, argument);
    }

    public String toString() {
        // The text is the qualified metamodel class name followed by this object's MofId.
        return new StringBuffer().append("::slang::es::PermanentFixedAvailabilityReportingAccuracyClause : ").append(refMofId()).toString();
    }
}
