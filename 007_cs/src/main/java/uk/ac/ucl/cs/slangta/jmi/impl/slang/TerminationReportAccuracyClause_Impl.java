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
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.UndefinedResultException;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.services.TerminationReport;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.TerminationReportAccuracyClause;
import uk.ac.ucl.cs.slangta.jmi.types.Percentage;

public class TerminationReportAccuracyClause_Impl extends ExtObjectImpl implements TerminationReportAccuracyClause {

    // variable to store reference to delegate of super class(es)
    private AccuracyClause_Impl superClassProxy;


    /**
     * Constructor
     * @param immediatePackage the immediate package to which the class' extent belongs
     * @param metaObject the metamodel object representing this class
     * @param proxy the RefClass proxy used to create instances of the class
     * @param delegator the delegating object, if this object, when accessed via the JMI interfaces,
     * should appear to be an instance of some different class 
     */
    public TerminationReportAccuracyClause_Impl(RefPackageImpl immediatePackage, RefObject metaObject, 
            RefClassImpl proxy, RefObject delegator) {
        super(immediatePackage, metaObject, proxy);
        // store the delegator
        DELEGATOR = delegator;
        // Create the delegates of superclass(es)
        AccuracyClause_ClassImpl superProxy = (AccuracyClause_ClassImpl) IMMEDIATE_PACKAGE.refClass("AccuracyClause");
        // The delegate is created on behalf of the outer delegator when there is one, so
        // superclass state and OCL act on the object clients actually see. DELEGATOR must already
        // be set before this line.
        superClassProxy =  (AccuracyClause_Impl) superProxy.createDelegate(DELEGATOR != null ? DELEGATOR : this);
        // Without a metamodel object the three operation fields stay null, and the matching
        // methods throw UnsupportedOperationException.
        if (META_OBJECT != null) { // need to add operations from metamodel
            MOFClass metaClass = (MOFClass) META_OBJECT;
            Collection operations = metaClass.getOwnedOperation();
            // Only a null or empty collection is rejected here. With one or two operations, the
            // later it.next() calls throw NoSuchElementException instead of this message.
            if(operations == null || operations.size() == 0) throw new RuntimeException("Operations expected but not found in metamodel: TerminationReportAccuracyClause");
            Iterator it = operations.iterator();
            // Operations are bound purely by iteration position, so the metamodel must list the
            // owned operations in exactly this order: getErrorMargin, getMeasurementCount,
            // getAccurateMeasurementCount. Reordering them in the metamodel binds each Java method
            // to the wrong OCL body without any error.
            errorMarginOperation = (Operation) it.next();
            measurementCountOperation = (Operation) it.next();
            accurateMeasurementCountOperation = (Operation) it.next();
            // These checks catch only null entries in the collection, not a missing or misplaced
            // operation.
            if(errorMarginOperation == null) 
            throw new RuntimeException("Operation not found in metamodel: getErrorMargin(report : ::services::TerminationReport, evidence : ::services::Evidence[0, *] unique) : ::types::Real");
            if(measurementCountOperation == null) 
            throw new RuntimeException("Operation not found in metamodel: getMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer");
            if(accurateMeasurementCountOperation == null) 
            throw new RuntimeException("Operation not found in metamodel: getAccurateMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer");
        }
    }





    /**
     * Deletion of the object
     */
    public void refDelete() {
        // delete delegate of super class(es)
        superClassProxy.refDelete();
        // delete super class(es)
        super.refDelete();
    }


    /**
     * Checks for constraint violations
     * @param deepVerify flags whether or not attributes and used associations should be verified, too
     * @return a collection containing exceptions thrown while the verification
     */
    public Collection refVerifyConstraints(boolean deepVerify) {
        ArrayList allErrors = new ArrayList();
        Collection errors;
        // check constraints of super class(es) [delegate(s)]
        errors = superClassProxy.refVerifyConstraints(deepVerify);
        // Superclass errors come first in the result. A null from the delegate means it found
        // none.
        if(errors != null) allErrors.addAll(errors);
        if (META_OBJECT != null) { // need to add constraints from metamodel
            MOFClass type = (MOFClass) META_OBJECT;
            Collection invariants = type.getInvariant();
            if(invariants != null) {
                Iterator it = invariants.iterator();
                while(it.hasNext()) {
                    OclExpression invariant = (OclExpression) it.next();
                    // check invariant constraint OCL
                    EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                    try {
                        // Invariants are evaluated with the delegator as self when present, not
                        // this delegate. A non-Boolean result raises ClassCastException, which is
                        // collected below.
                        Boolean result = (Boolean) interpreter.evaluate(invariant, DELEGATOR !=  null ? DELEGATOR : this, getEMOFOCLInterpreterArgument());
                        // A null result means the invariant evaluated to OCL undefined. It is
                        // reported as a violation rather than skipped.
                        if(result == null) {
                            allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + refMofId() + 
                                    " of Java type '" +  (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
                        } else if(result.booleanValue() == false) {
                            allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: " + refMofId() + 
                                    " of Java type '" +  (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
                        }
                    } catch (IllegalArgumentException e) { 
                       // Evaluation failures are collected alongside violations instead of being
                       // thrown, so one broken invariant does not stop checking the rest.
                       allErrors.add(e);
                    } catch (ClassCastException e1) {
                       allErrors.add(e1);
                    } catch (Exception e2) {
                       allErrors.add(e2);
                    }              
                }
            }
        }
        // Callers receive null, never an empty collection, when there are no errors.
        return (allErrors.isEmpty()) ? null : allErrors;
    }

    /**
     * Get value of attribute: sLA
     * @category RefObject
     * @return Returns the attribute value.
     */
    public SLA getSLA() throws JmiException {
        // All inherited attributes, references and operations forward to the AccuracyClause
        // delegate, which holds that state. This class stores none of it itself.
        return superClassProxy.getSLA();
    }

    /**
     * Set value on attribute: sLA
     * @category RefObject
     * @param newValue the new value for the attribute 
     */
    public void setSLA(SLA newValue) throws JmiException {
        superClassProxy.setSLA(newValue);
    }

    /**
     * Get value of attribute: confidence
     * @category RefObject
     * @return Returns the attribute value.
     */
    public Percentage getConfidence() throws JmiException {
        return superClassProxy.getConfidence();
    }

    /**
     * Set value on attribute: confidence
     * @category RefObject
     * @param newValue the new value for the attribute 
     */
    public void setConfidence(Percentage newValue) throws JmiException {
        superClassProxy.setConfidence(newValue);
    }

    /**
     * Gets the reference ends: administrationClauses
     * @category RefObject
     * @return set containing object instances
     */
    public Set getAdministrationClauses() throws JmiException {
        return superClassProxy.getAdministrationClauses();
    }

    /**
     * Get value of attribute: typeIErrorRate
     * @category RefObject
     * @return Returns the attribute value.
     */
    public Percentage getTypeIErrorRate() throws JmiException {
        return superClassProxy.getTypeIErrorRate();
    }

    /**
     * Set value on attribute: typeIErrorRate
     * @category RefObject
     * @param newValue the new value for the attribute 
     */
    public void setTypeIErrorRate(Percentage newValue) throws JmiException {
        superClassProxy.setTypeIErrorRate(newValue);
    }

    /**
     * choose(n : ::types::Integer, r : ::types::Integer) : ::types::Integer
     * @category Operation
     */
    public int choose(int n, int r) {
        return superClassProxy.choose(n, r);
    }

    /**
     * getMaximumAcceptableErrors(measurementCount : ::types::Integer) : ::types::Integer
     * @category Operation
     */
    public int getMaximumAcceptableErrors(int measurementCount) {
        return superClassProxy.getMaximumAcceptableErrors(measurementCount);
    }

    /**
     * evidenceIsAccurate(evidence : ::services::Evidence[0, *] unique) : ::types::Boolean
     * @category Operation
     */
    public boolean evidenceIsAccurate(Set evidence) {
        return superClassProxy.evidenceIsAccurate(evidence);
    }

    /**
     * errorCountProbability(n : ::types::Integer, r : ::types::Integer) : ::types::Real
     * @category Operation
     */
    public double errorCountProbability(int n, int r) {
        return superClassProxy.errorCountProbability(n, r);
    }

    /**
     * fact(n : ::types::Integer) : ::types::Integer
     * @category Operation
     */
    public int fact(int n) {
        return superClassProxy.fact(n);
    }

    /**
     * findD(sum : ::types::Real, n : ::types::Integer, d : ::types::Integer) : ::types::Integer
     * @category Operation
     */
    public int findD(double sum, int n, int d) {
        return superClassProxy.findD(sum, n, d);
    }

    /**
     * raise(value : ::types::Real, power : ::types::Integer) : ::types::Real
     * @category Operation
     */
    public double raise(double value, int power) {
        return superClassProxy.raise(value, power);
    }

    /**
     * pick(n : ::types::Integer, r : ::types::Integer) : ::types::Integer
     * @category Operation
     */
    public int pick(int n, int r) {
        return superClassProxy.pick(n, r);
    }


    /**
     * getErrorMargin(report : ::services::TerminationReport, evidence : ::services::Evidence[0, *] unique) : ::types::Real
     * @category Operation
     */
    private Operation errorMarginOperation = null; 

    public double getErrorMargin(TerminationReport report, Set evidence) {
        if(errorMarginOperation != null) {
            OclExpression resultExp =  errorMarginOperation.getResult();
            if(resultExp != null) {
                // execute constraint OCL
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                // Arguments are passed by position and must match the OCL parameter order: report,
                // then evidence.
                List arguments = new ArrayList(2);
                arguments.add(report);
                arguments.add(evidence);
                try {
                    // The operation is evaluated with the delegator as self, like the invariants.
                    Object result = interpreter.evaluate(errorMarginOperation, DELEGATOR !=  null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
                    try { 
                        // A null result fails the unboxing with NullPointerException, which is
                        // turned into UndefinedResultException. A result of any other type raises
                        // ClassCastException, which the outer handler wraps in a RuntimeException.
                        return ((Double)result).doubleValue();
                    } catch (NullPointerException e1) {
                        throw new UndefinedResultException(this, errorMarginOperation, "Null result evaluating OCL");    
                    }
                } catch (JmiException e) { // already of correct type
                    // JMI exceptions from the interpreter pass through unwrapped.
                    throw e;
                } catch (Exception e1) {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of getErrorMargin(report : ::services::TerminationReport, evidence : ::services::Evidence[0, *] unique) : ::types::Real: " + e1.getMessage(), e1);
                } 
            }
        }
        // Reached when no operation was bound or the operation has no result expression.
        throw new UnsupportedOperationException("No implementation for: getErrorMargin(report : ::services::TerminationReport, evidence : ::services::Evidence[0, *] unique) : ::types::Real");
    }


    /**
     * getMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer
     * @category Operation
     */
    private Operation measurementCountOperation = null; 

    public int getMeasurementCount(Set evidence) {
        if(measurementCountOperation != null) {
            OclExpression resultExp =  measurementCountOperation.getResult();
            if(resultExp != null) {
                // execute constraint OCL
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(1);
                arguments.add(evidence);
                try {
                    Object result = interpreter.evaluate(measurementCountOperation, DELEGATOR !=  null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
                    try { 
                        // Null and type handling is the same as in getErrorMargin. The OCL Integer
                        // result must arrive as java.lang.Integer.
                        return ((Integer)result).intValue();
                    } catch (NullPointerException e1) {
                        throw new UndefinedResultException(this, measurementCountOperation, "Null result evaluating OCL");    
                    }
                } catch (JmiException e) { // already of correct type
                    throw e;
                } catch (Exception e1) {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of getMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer: " + e1.getMessage(), e1);
                } 
            }
        }
        throw new UnsupportedOperationException("No implementation for: getMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer");
    }


    /**
     * getAccurateMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer
     * @category Operation
     */
    private Operation accurateMeasurementCountOperation = null; 

    public int getAccurateMeasurementCount(Set evidence) {
        if(accurateMeasurementCountOperation != null) {
            OclExpression resultExp =  accurateMeasurementCountOperation.getResult();
            if(resultExp != null) {
                // execute constraint OCL
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(1);
                arguments.add(evidence);
                try {
                    Object result = interpreter.evaluate(accurateMeasurementCountOperation, DELEGATOR !=  null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
                    try { 
                        // Null and type handling is the same as in getMeasurementCount.
                        return ((Integer)result).intValue();
                    } catch (NullPointerException e1) {
                        throw new UndefinedResultException(this, accurateMeasurementCountOperation, "Null result evaluating OCL");    
                    }
                } catch (JmiException e) { // already of correct type
                    throw e;
                } catch (Exception e1) {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of getAccurateMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer: " + e1.getMessage(), e1);
                } 
            }
        }
        throw new UnsupportedOperationException("No implementation for: getAccurateMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer");
    }


    /**
     * Performs deep copy of the instance.
     * @param objectMap map of objects already (being) copied by the operation
     * @return copy of the objects
     */
    public ExtObject extDeepCopy(Map objectMap) {
        // check if copy created
        if(objectMap.containsKey(this.refMofId())) {
            // Returning the copy already in the map keeps shared and cyclic references pointing at
            // one copy.
            return (TerminationReportAccuracyClause_Impl) objectMap.get(this.refMofId());
        } else { // copy object
            // The copy is registered under this object's MOF id before it is returned, so
            // re-entrant copying of the same object finds it.
            TerminationReportAccuracyClause_Impl copy =  (TerminationReportAccuracyClause_Impl) PROXY.refCreateInstance(null);
            // add copy to object map
            objectMap.put(this.refMofId(), copy);
            // copy inherited attribute values held by the superclass delegate
            if (getSLA() != null) copy.setSLA((SLA) getSLA().extDeepCopy(objectMap));
            for (Iterator it = getAdministrationClauses().iterator(); it.hasNext();) {
                copy.getAdministrationClauses().add(((ExtObject) it.next()).extDeepCopy(objectMap));
            }
            copy.setConfidence(getConfidence() == null ? null : (Percentage) getConfidence().extDeepCopy(objectMap));
            copy.setTypeIErrorRate(getTypeIErrorRate() == null ? null : (Percentage) getTypeIErrorRate().extDeepCopy(objectMap));
            return copy;
        }	
    }

    /**
    * Computes the value-based hash code of the instance.
    * @return the value-based hash code of the instance
    */
    private int hashCode = -1;

    public int extValueHash() {
        if(hashCode != -1) {
            // return cached value
            return hashCode;
        } // not in cache compute hash code
        StringBuilder dump = new StringBuilder();

        return dump.toString().hashCode();
    }

    /**
    * Computes value-based equality of the instance with the 
    * argument object.
    * @param extObject object to be compared
    * @return whether the instance is equal to the argument object
    */
    public boolean extEquals(ExtObject extObject) {
        if(extObject == null) {
            // cannot be equal to null
            return false;
        }
        // The test is against the interface, so a delegator exposing this type passes as well as
        // this class.
        if(!(extObject instanceof TerminationReportAccuracyClause)) {
            // cannot be equal
            return false;
        }
        // cast if object is a delegate
        TerminationReportAccuracyClause other = (TerminationReportAccuracyClause) extObject;
        // are the objects equal?
        if(other.equals(this)) {
            return true;
        }
        boolean equal = true;
        equal = equal && valueEquals(getConfidence(), other.getConfidence());
        equal = equal && valueEquals(getTypeIErrorRate(), other.getTypeIErrorRate());

        // if nothing could be proved different then the objects are equal
        return equal;
    }

    private static boolean valueEquals(Object a, Object b) {
        if (a == null || b == null) return a == b;
        if (a instanceof ExtObject && b instanceof ExtObject) return ((ExtObject) a).extEquals((ExtObject) b);
        return a.equals(b);
    }

    /**
    * Visiting is not supported for delegates.
    * @param visitor refVisitor
    * @param argument argument to be passed to the visitor
    * @return never returns normally
    * @throws Exception always, as a delegate cannot be visited
    */
    public Object extVisit(ExtVisitor visitor, Object argument) throws Exception {
        throw new UnsupportedOperationException("Cannot visit delegate");
    }

    public String toString() {
        return "::slang::TerminationReportAccuracyClause : " + refMofId();
    }

}
