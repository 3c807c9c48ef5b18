package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.Operation;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.UndefinedResultException;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.AccuracyClause_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.AccuracyClause_Impl;
import uk.ac.ucl.cs.slangta.jmi.services.ReportRecord;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.es.AvailabilityReportingAccuracyClause;
import uk.ac.ucl.cs.slangta.jmi.types.Percentage;

/**
 * Implementation of AvailabilityReportingAccuracyClause. Features inherited from AccuracyClause
 * are forwarded to a superclass proxy object. The three operations of this type are evaluated from
 * OCL bodies in the metamodel.
 */
public class AvailabilityReportingAccuracyClause_Impl extends ExtObjectImpl implements AvailabilityReportingAccuracyClause {

    public AvailabilityReportingAccuracyClause_Impl(RefPackageImpl i, RefObject mo, RefClassImpl proxy, RefObject delegator, Set superClassProxies) {
        super(i, mo, proxy);
        // A non-null DELEGATOR marks this object as a delegate. In that case OCL is evaluated with
        // DELEGATOR as self rather than this.
        DELEGATOR = delegator;

        // Find superclass proxy objects.  First fixed super classes
        RefPackage refPackage = refOutermostPackage();
        RefPackage slangPackage = refPackage.refPackage("slang");
        // This cast assumes the slang package returns an AccuracyClause_ClassImpl for
        // "AccuracyClause".
        AccuracyClause_ClassImpl superProxy = (AccuracyClause_ClassImpl) slangPackage.refClass("AccuracyClause");

        // Create a proxy delegate object for this type.  Check the proxy
        // hasn't already been created - if it has, it means we encountered a diamond
        // shape, and should continue to call down the inheritance hierarchy.
        if (!superClassProxies.contains(superProxy)) {
            // The proxy is added to the set before createDelegate, so nested constructors that
            // share the set see it already taken. The outermost object is passed as delegator, so
            // the AccuracyClause part evaluates OCL against it. If the set already held the proxy,
            // superClassProxy stays null and every forwarding method throws IllegalStateException.
            superClassProxies.add(superProxy);
            superClassProxy = (AccuracyClause_Impl) superProxy.createDelegate(DELEGATOR == null ? this : DELEGATOR, superClassProxies);
        }

        if (META_OBJECT != null) {
            MOFClass meta = (MOFClass) META_OBJECT;

            // Populate all the Operation related fields
            Collection ops = meta.getOwnedOperation();
            if (ops == null || ops.size() == 0) throw new RuntimeException("Operations expected but not found in metamodel: " + "AvailabilityReportingAccuracyClause");
            // Operations are assigned by iteration position, not by name. The metamodel must
            // therefore list findErrorMargin, getMeasurementCount and getAccurateMeasurementCount
            // in that order. With fewer than three operations, next() throws
            // NoSuchElementException.
            Iterator iter = ops.iterator();

            // Create field for new Operation with name findErrorMargin
            findErrorMarginOperation = (Operation) iter.next();
            

            // Create field for new Operation with name getMeasurementCount
            measurementCountOperation = (Operation) iter.next();
            

            // Create field for new Operation with name getAccurateMeasurementCount
            accurateMeasurementCountOperation = (Operation) iter.next();
            
            
            // These checks only catch null entries in the operation collection. They do not
            // confirm that each operation has the expected name.
            if (findErrorMarginOperation == null) {throw new RuntimeException("Operation not found in metamodel: findErrorMargin(record : ::services::ReportRecord, evidence : ::services::Evidence[0, *] unique) : ::types::Real");}
            if (measurementCountOperation == null) {throw new RuntimeException("Operation not found in metamodel: getMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer");}
            if (accurateMeasurementCountOperation == null) {throw new RuntimeException("Operation not found in metamodel: getAccurateMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer");}
        }
    }

    /**
     * 
     * @see RefObject#refDelete()
     */
    public void refDelete() {

        // The AccuracyClause part is deleted before this object.
        if (superClassProxy != null) superClassProxy.refDelete();

        super.refDelete();
    }

    /**
     * This is null when another path of a diamond already created the AccuracyClause delegate.
     */
    private AccuracyClause_Impl superClassProxy;

    /**
     * Check the constraints related to this type.  This API is defined in RefObject.
     * Overrides the superclass implementation.
     */
    public Collection refVerifyConstraints(boolean deep) {

        // List of errors found as a result of verifying this instance
        ArrayList errors = new ArrayList();

        // First call superclass methods to get their constraints evaluated
        if (superClassProxy != null) {
            // Superclass constraints are checked first, so their errors come first in the returned
            // list.
            Collection c = superClassProxy.refVerifyConstraints(deep);
            if (c != null) errors.addAll(c);
        }

        // Check all the constraints for this object
        if (META_OBJECT != null) {
            MOFClass type = (MOFClass) META_OBJECT;
            Collection expressions = type.getInvariant();
            if (expressions != null) {
                java.util.Iterator iter = expressions.iterator();
                while (iter.hasNext()) {
                    OclExpression exp = ((OclExpression) iter.next());
                    EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                    try {
                        // A null result is reported as undefined and false as a violation. A
                        // non-Boolean result causes a ClassCastException, which is collected like
                        // any other exception. This way one failing invariant does not stop the
                        // remaining ones from being checked.
                        Boolean result = (Boolean) interpreter.evaluate(exp, DELEGATOR != null ? DELEGATOR : this, getEMOFOCLInterpreterArgument());
                        if (result == null) errors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + exp.getName()));
                        else if (!result.booleanValue()) errors.add(new ConstraintViolationException(this, type, "Invariant violated on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + exp.getName()));
                    }  catch (IllegalArgumentException ee) {errors.add(ee);} catch (ClassCastException ee) {errors.add(ee);} catch (Exception ee) {errors.add(ee);}
                }
            }
        }
            // The result is null rather than an empty collection when nothing failed.
            return errors.isEmpty() ? null : errors;
    }

    public SLA getSLA() throws JmiException {
        // Every inherited feature below follows this pattern: it throws when there is no
        // superclass proxy and otherwise forwards the call unchanged.
        if (superClassProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
         return superClassProxy.getSLA();
    }
    
    public void setSLA(SLA value) throws JmiException {
        if (superClassProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    
        superClassProxy.setSLA(value);
    }
    
    public Percentage getConfidence() throws JmiException {
        if (superClassProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return superClassProxy.getConfidence();
    }

    public void setConfidence(Percentage value) throws JmiException {
        if (superClassProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        superClassProxy.setConfidence(value);
    }

    public Set getAdministrationClauses() throws JmiException {
        if (superClassProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return superClassProxy.getAdministrationClauses();
    }

    public Percentage getTypeIErrorRate() throws JmiException {
        if (superClassProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return superClassProxy.getTypeIErrorRate();
    }
    
    public void setTypeIErrorRate(Percentage value) throws JmiException {
        if (superClassProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        superClassProxy.setTypeIErrorRate(value);
    }


    public int findD(double pd, int deltaD, int dD) {
        if (superClassProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return superClassProxy.findD(pd, deltaD, dD);
    }

    public int getMaximumAcceptableErrors(int numSamples) {
        /* Default behaviour is to call super-class method */
        if (superClassProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
         return superClassProxy.getMaximumAcceptableErrors(numSamples);
    }

    public int pick(int n, int k) {
        /* Default behaviour is to call super-class method */
        if (superClassProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
         return superClassProxy.pick(n, k);
    }

    public int fact(int x) {
        /* Default behaviour is to call super-class method */
        if (superClassProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
         return superClassProxy.fact(x);
    }


    public double errorCountProbability(int x, int n) {
        if (superClassProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        return superClassProxy.errorCountProbability(x, n);
    }

    public boolean evidenceIsAccurate(Set evidence) {
        /* Default behaviour is to call super-class method */
        if (superClassProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
         return superClassProxy.evidenceIsAccurate(evidence);
    }


    public int choose(int n, int k) {
        /* Default behaviour is to call super-class method */
        if (superClassProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
         return superClassProxy.choose(n, k);
    }

    public double raise(double base, int pow) {
        /* Default behaviour is to call super-class method */
        if (superClassProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
         return superClassProxy.raise(base, pow);
    }


    private Operation findErrorMarginOperation = null;

    /**
     * Implementation of Operation : findErrorMargin(record : ::services::ReportRecord, evidence : ::services::Evidence[0, *] unique) : ::types::Real
     */
    public double findErrorMargin(ReportRecord record, Set evidence) {

        // This returns only when the operation exists and has a result expression. Otherwise
        // control falls through to the UnsupportedOperationException at the end.
        if (findErrorMarginOperation != null) {

            // We have an OCL body, so search for expression to evaluate
            OclExpression exp = findErrorMarginOperation.getResult();

            if (exp != null) {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(2);
                // Arguments are passed in the OCL parameter order: record first, then evidence.
                arguments.add(record);arguments.add(evidence);
                try {
                    Object result = interpreter.evaluate(findErrorMarginOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
                    try {
                        // Unboxing a null Double throws the NullPointerException that is mapped to
                        // UndefinedResultException below. A non-Double result throws
                        // ClassCastException, which the outer catch wraps in a RuntimeException.
                        // JmiException subclasses, including UndefinedResultException, are
                        // rethrown unwrapped.
                        return ((Double) result);
                    } catch (NullPointerException e) {
                            throw new UndefinedResultException(this, findErrorMarginOperation, "Null result evaluating OCL");
                    }
                } catch (JmiException ee) { throw ee; }
                  catch (Exception ee) { throw new RuntimeException("Exception occurred interpreting OCL definition of findErrorMargin(record : ::services::ReportRecord, evidence : ::services::Evidence[0, *] unique) : ::types::Real: " + ee.getMessage(), ee); }
            }
        }

        // If we reach here then we don't have OCL or we have no definition.
        throw new UnsupportedOperationException("No implementation for: findErrorMargin(record : ::services::ReportRecord, evidence : ::services::Evidence[0, *] unique) : ::types::Real");    
    }

    private Operation measurementCountOperation = null;

    /**
     * Implementation of Operation : getMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer
     */
    public int getMeasurementCount(Set evidence) {

        // This follows the same evaluation pattern as findErrorMargin with a single evidence
        // argument. A null result becomes UndefinedResultException, and a missing body becomes
        // UnsupportedOperationException.
        if (measurementCountOperation != null) {

            // We have an OCL body, so search for expression to evaluate
            OclExpression exp = measurementCountOperation.getResult();

            if (exp != null) {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(1);
                arguments.add(evidence);
                try {
                    Object result = interpreter.evaluate(measurementCountOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
                    try {
                        // An OCL result that is not an Integer surfaces as a wrapped
                        // RuntimeException rather than a ClassCastException.
                        return ((Integer) result);
                    } catch (NullPointerException e) {
                            throw new UndefinedResultException(this, measurementCountOperation, "Null result evaluating OCL");
                    }
                } catch (JmiException ee) { throw ee; }
                  catch (Exception ee) { throw new RuntimeException("Exception occurred interpreting OCL definition of getMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer: " + ee.getMessage(), ee); }
            }
        }

        // If we reach here then we don't have OCL or we have no definition.
        throw new UnsupportedOperationException("No implementation for: getMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer");    
    }

    private Operation accurateMeasurementCountOperation = null;

    /**
     * Implementation of Operation : getAccurateMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer
     */
    public int getAccurateMeasurementCount(Set evidence) {

        // This uses the same pattern as getMeasurementCount, evaluated against
        // accurateMeasurementCountOperation.
        if (accurateMeasurementCountOperation != null) {

            // We have an OCL body, so search for expression to evaluate
            OclExpression exp = accurateMeasurementCountOperation.getResult();

            if (exp != null) {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(1);
                arguments.add(evidence);
                try {
                    Object result = interpreter.evaluate(accurateMeasurementCountOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
                    try {
                        return ((Integer) result);
                    } catch (NullPointerException e) {
                            throw new UndefinedResultException(this, accurateMeasurementCountOperation, "Null result evaluating OCL");
                    }
                } catch (JmiException ee) { throw ee; }
                  catch (Exception ee) { throw new RuntimeException("Exception occurred interpreting OCL definition of getAccurateMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer: " + ee.getMessage(), ee); }
            }
        }

        // If we reach here then we don't have OCL or we have no definition.
        throw new UnsupportedOperationException("No implementation for: getAccurateMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer");    
    }

    /**
     * @see ExtObject#extDeepCopy(Map)
     */
    public ExtObject extDeepCopy(Map context) {

        // If we've already created a clone for this object, then return
        // the previously created instance.
        if (context.containsKey(refMofId())) return (AvailabilityReportingAccuracyClause_Impl) context.get(refMofId());

        // Create a new instance by calling refCreateInstance on the proxy object 
        // associated with this type
        AvailabilityReportingAccuracyClause_Impl result = (AvailabilityReportingAccuracyClause_Impl) PROXY.refCreateInstance(null);

        // Place the created instance into the context map.  This must occur before
        // any child objects are cloned, otherwise children of this object that are also
        // cloned will create another instance of the duplicated object.
        context.put(refMofId(), result);

        // Inherited AccuracyClause and AuxiliaryClause features, held by the AccuracyClause delegate.
        for (Iterator it = getAdministrationClauses().iterator(); it.hasNext();) result.getAdministrationClauses().add(((ExtObject) it.next()).extDeepCopy(context));
        if (getTypeIErrorRate() != null) result.setTypeIErrorRate((Percentage) getTypeIErrorRate().extDeepCopy(context));
        if (getConfidence() != null) result.setConfidence((Percentage) getConfidence().extDeepCopy(context));
        if (getSLA() != null) result.setSLA((SLA) getSLA().extDeepCopy(context));

        // The context map is keyed by refMofId, so later calls with the same map return this same
        // clone.
        return (AvailabilityReportingAccuracyClause_Impl) result;
    }

    private int hashCode = -1;

    public int extValueHash() {

        // If we've already created the dump and calculated the hash code, then return this value
        if (hashCode != -1) return hashCode;

        StringBuilder dump = new StringBuilder();

        hashCode = dump.toString().hashCode();
        return hashCode;
    }

    /**
     * @see ExtObject#extEquals(ExtObject)
     */
    public boolean extEquals(ExtObject obj) {
        // A null argument or one that is not an AvailabilityReportingAccuracyClause returns false.
        if (obj == null) return false;

        // The types must match
        if (!(obj instanceof AvailabilityReportingAccuracyClause)) return false;

        AvailabilityReportingAccuracyClause that = (AvailabilityReportingAccuracyClause) obj;
        if (that.equals(this)) return true;

        boolean isEqual = true;

        return true;
        }

    /**
     * 
     * @see ExtObject#extVisit(ExtVisitor, Object)
     */
    public Object extVisit(ExtVisitor v, Object o) throws Exception {
        // Delegate objects cannot be visited, so this always throws.
        throw new UnsupportedOperationException("Cannot visit delegate");
    }

    public String toString() {
        // The output has the form "::slang::es::AvailabilityReportingAccuracyClause : " followed
        // by the MOF id.
        return "::slang::es::AvailabilityReportingAccuracyClause : " + refMofId();
    }
}
