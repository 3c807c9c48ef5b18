/*
 * Implements a model object whose six own operations are defined in the metamodel as OCL and run
 * through the EMOF OCL interpreter. Properties and helper operations inherited from AccuracyClause
 * are forwarded to a separate AccuracyClause delegate created in the constructor. The constructor
 * makes that delegate at most once per creation chain, using a shared set of super-class proxies,
 * and binds the six operation definitions from the metaclass by position. Each OCL evaluation and
 * the delegate itself use DELEGATOR when one is given, so OCL self is the outer object rather than
 * this part. Deletion, constraint checking, deep copy and value equality combine this object's
 * state with the delegate's.
 */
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
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ServiceUsageRecordAccuracyClause;
import uk.ac.ucl.cs.slangta.jmi.types.Percentage;

public class ServiceUsageRecordAccuracyClause_Impl extends ExtObjectImpl implements ServiceUsageRecordAccuracyClause {

    /** The super-class proxy for: ::slang::AccuracyClause */
    private AccuracyClause_Impl superClassProxy;

    /**
     * The superClasses set is shared by every part built for one composite object and must be
     * mutable, because this constructor adds to it before creating the delegate.
     */
    public ServiceUsageRecordAccuracyClause_Impl(
        RefPackageImpl immediatePackage,
        RefObject     metaObject,
        RefClassImpl  proxy,
        RefObject     delegator,
        Set           superClasses
    ){
        super( immediatePackage, metaObject, proxy );
        // DELEGATOR records the outer object this part belongs to. When it is null, this object
        // stands alone and this is used both as the OCL self and as the owner passed to the
        // delegate.
        DELEGATOR = delegator;

        // The AccuracyClause class proxy is found by name, starting from the outermost package and
        // going through the slang package. The cast requires that proxy to be an
        // AccuracyClause_ClassImpl.
        RefPackage outermostPackage = refOutermostPackage();
        RefPackage _slang_package = outermostPackage.refPackage("slang");
        AccuracyClause_ClassImpl _supProxy = (AccuracyClause_ClassImpl) _slang_package.refClass("AccuracyClause");
        // If AccuracyClause is already in the shared set, no delegate is made here and
        // superClassProxy stays null, so every inherited accessor below throws
        // IllegalStateException. The proxy is added before createDelegate runs, so the delegate's
        // own construction sees it as already present.
        if (!superClasses.contains(_supProxy)){
        	superClasses.add(_supProxy);
			// The delegate receives the outer object, which is DELEGATOR or this when there is
			// none. Its OCL self and any further delegates it creates therefore refer to that same
			// object.
			superClassProxy = (AccuracyClause_Impl) _supProxy.createDelegate(DELEGATOR == null ? (RefObject) this : DELEGATOR, superClasses);
        }

        // Initialise operations...
        if ( META_OBJECT != null ){
            // Without a metaclass the six operation fields stay null, and each OCL-backed method
            // below throws UnsupportedOperationException.
            MOFClass metaClass = (MOFClass) META_OBJECT;
            Collection operations = metaClass.getOwnedOperation();
            // An absent or empty operation list stops construction with a RuntimeException.
            if ( operations == null || operations.size() == 0 ) {
                throw new RuntimeException( "Operations expected but not found in metamodel: ServiceUsageRecordAccuracyClause" );
            } else {
                // Operations are bound only by iteration order, so the metaclass must list these
                // six first and in exactly this order, because names are never compared. If it
                // lists fewer than six, it.next() throws NoSuchElementException before the null
                // checks run.
                Iterator it = operations.iterator();
                findDateErrorMarginOperation =
                    (Operation) it.next();
                findDurationErrorMarginOperation =
                    (Operation) it.next();
                isDateAccurateOperation =
                    (Operation) it.next();
                isDurationAccurateOperation =
                    (Operation) it.next();
                getMeasurementCountOperation =
                    (Operation) it.next();
                getAccurateMeasurementCountOperation =
                    (Operation) it.next();
                // These checks catch only null entries in the collection, not a wrong name or
                // signature in a given position.
                if (findDateErrorMarginOperation == null) {
                    throw new RuntimeException( "Operation not found in metamodel: findDateErrorMargin(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Real" );
                }
                if (findDurationErrorMarginOperation == null) {
                    throw new RuntimeException( "Operation not found in metamodel: findDurationErrorMargin(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Real" );
                }
                if (isDateAccurateOperation == null) {
                    throw new RuntimeException( "Operation not found in metamodel: isDateAccurate(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Boolean" );
                }
                if (isDurationAccurateOperation == null) {
                    throw new RuntimeException( "Operation not found in metamodel: isDurationAccurate(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Boolean" );
                }
                if (getMeasurementCountOperation == null) {
                    throw new RuntimeException( "Operation not found in metamodel: getMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer" );
                }
                if (getAccurateMeasurementCountOperation == null) {
                    throw new RuntimeException( "Operation not found in metamodel: getAccurateMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer" );
                }
            }
        }
    }

    // Delete this class and any super classes...
    public void refDelete(){
        // The AccuracyClause delegate is deleted before this object, so the inherited state goes
        // with it. When superClassProxy is null, only this object is deleted.
        if ( superClassProxy != null ) {
            superClassProxy.refDelete();
        }
        super.refDelete();
    }

    // Interrogate this class and any super classes for constraint violations...
    public Collection refVerifyConstraints( boolean deepVerify ){
        // Errors from the delegate's inherited invariants come first, then this class's own. The
        // delegate may return null for none, hence the null check before addAll.
        ArrayList allErrors = new ArrayList();
        if ( superClassProxy != null ){
            Collection errors = superClassProxy.refVerifyConstraints(deepVerify);
            if ( errors != null ){
                allErrors.addAll(errors);
            }
        }
        if (META_OBJECT != null){
            MOFClass type = (MOFClass) META_OBJECT;
            Collection invariants = type.getInvariant();
            if ( invariants != null ) {
                Iterator it = invariants.iterator();
                while ( it.hasNext() ){
                    OclExpression invariant = (OclExpression) it.next();
                    // Each invariant is evaluated with the outer object as self, so OCL navigation
                    // sees the whole composite object rather than only this part.
                    EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                    try {
                        // A result that is not a Boolean throws ClassCastException here, and it is
                        // recorded below like any other failure.
                        Boolean result = (Boolean) interpreter.evaluate(
                            invariant,
                            DELEGATOR == null ? (RefObject) this : DELEGATOR,
                            getEMOFOCLInterpreterArgument()
                        );
                        // Each invariant has three outcomes: null (OCL undefined) and false each
                        // add a ConstraintViolationException naming the invariant, while true adds
                        // nothing. For example, with invariant A true, B false and C throwing, the
                        // list gets B's violation and C's exception, two entries in all.
                        if (result == null){
                            allErrors.add(
                                new ConstraintViolationException(
                                    this,
                                    type,
                                    "Invariant evaluated to OCLUndefined on object: "
                                    + refMofId()
                                    + " of Java type '"
                                    + ( DELEGATOR == null ? (RefObject) this : DELEGATOR ).getClass().getCanonicalName()
                                    + "': "
                                    + invariant.getName()
                                )
                            );
                        } else if (!result){
                            allErrors.add(
                                new ConstraintViolationException(
                                    this,
                                    type,
                                    "Invariant violated on object: "
                                    + refMofId()
                                    + " of Java type '"
                                    + ( DELEGATOR == null ? (RefObject) this : DELEGATOR ).getClass().getCanonicalName()
                                    + "': "
                                    + invariant.getName()
                                )
                            );
                        }
                    } catch (IllegalArgumentException iae) {
                        // Exceptions are collected rather than thrown, so one failing invariant
                        // does not stop the others being checked. All three catch blocks do the
                        // same thing.
                        allErrors.add( iae );
                    } catch (ClassCastException cce) {
                        allErrors.add( cce );
                    } catch (Exception e) {
                        allErrors.add( e );
                    }
                }
            }
        }
        // Callers get null, not an empty collection, when neither the delegate nor any local
        // invariant reported a problem.
        return allErrors.isEmpty() ? null : allErrors;
    }

    // Methods inherited from class: ::slang::AccuracyClause...


    /** Gets value for a property defined in class: ::slang::AccuracyClause. */
    public SLA getSLA() throws JmiException {
        // Inherited property values live only in the delegate. A null delegate means this object
        // was built in a chain that already had an AccuracyClause part, so a direct call here is
        // rejected.
        if ( superClassProxy == null ) {
            throw new IllegalStateException( "This object is being used as a super-class proxy for another object.  Do not call this operation directly." );
        }
        return superClassProxy.getSLA();
    }

    /**
     * Sets value for a property defined in class: ::slang::AccuracyClause.
     * 
     */
    public void setSLA( SLA sla ) throws JmiException {
        if ( superClassProxy == null ) {
            throw new IllegalStateException( "This object is being used as a super-class proxy for another object.  Do not call this operation directly." );
        }
        // The value is stored in the delegate, so a later getSLA on this object reads back what
        // was set here.
        superClassProxy.setSLA(sla);
    }

    /** Gets value for a property defined in class: ::slang::AccuracyClause. */
    public Percentage getConfidence() throws JmiException {
        if ( superClassProxy == null ) {
            throw new IllegalStateException( "This object is being used as a super-class proxy for another object.  Do not call this operation directly." );
        }
        return superClassProxy.getConfidence();
    }

    /**
     * Sets value for a property defined in class: ::slang::AccuracyClause.
     * 
     */
    public void setConfidence( Percentage confidence ) throws JmiException {
        if ( superClassProxy == null ) {
            throw new IllegalStateException( "This object is being used as a super-class proxy for another object.  Do not call this operation directly." );
        }
        superClassProxy.setConfidence(confidence);
    }

    /** Gets value for a property defined in class: ::slang::AccuracyClause. */
    public Set getAdministrationClauses() throws JmiException {
        // This returns the set held by the delegate. extDeepCopy adds the copied clauses to the
        // set returned here on the copy.
        if ( superClassProxy == null ) {
            throw new IllegalStateException( "This object is being used as a super-class proxy for another object.  Do not call this operation directly." );
        }
        return superClassProxy.getAdministrationClauses();
    }

    /** Gets value for a property defined in class: ::slang::AccuracyClause. */
    public Percentage getTypeIErrorRate() throws JmiException {
        if ( superClassProxy == null ) {
            throw new IllegalStateException( "This object is being used as a super-class proxy for another object.  Do not call this operation directly." );
        }
        return superClassProxy.getTypeIErrorRate();
    }

    /**
     * Sets value for a property defined in class: ::slang::AccuracyClause.
     * 
     */
    public void setTypeIErrorRate( Percentage typeIErrorRate ) throws JmiException {
        if ( superClassProxy == null ) {
            throw new IllegalStateException( "This object is being used as a super-class proxy for another object.  Do not call this operation directly." );
        }
        // This uses the same forwarding rule as the other setters: nothing is stored on this
        // object itself.
        superClassProxy.setTypeIErrorRate(typeIErrorRate);
    }

    /**
     * Operation defined in class: ::slang::AccuracyClause.
     * 
     */
    public int findD( double sum, int n, int d ) {
        if ( superClassProxy == null ) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        // Each AccuracyClause helper from here to raise is a plain forward. Arguments pass
        // unchanged, the delegate computes the result, and each helper has the same
        // IllegalStateException guard.
        return superClassProxy.findD(sum, n, d);
    }

    /**
     * Operation defined in class: ::slang::AccuracyClause.
     * 
     */
    public int getMaximumAcceptableErrors( int measurementCount ) {
        if ( superClassProxy == null ) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return superClassProxy.getMaximumAcceptableErrors(measurementCount);
    }

    /**
     * Operation defined in class: ::slang::AccuracyClause.
     * 
     */
    public int pick( int n, int r ) {
        if ( superClassProxy == null ) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return superClassProxy.pick(n, r);
    }

    /**
     * Operation defined in class: ::slang::AccuracyClause.
     * 
     */
    public int fact( int n ) {
        if ( superClassProxy == null ) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return superClassProxy.fact(n);
    }

    /**
     * Operation defined in class: ::slang::AccuracyClause.
     * 
     */
    public double errorCountProbability( int n, int r ) {
        if ( superClassProxy == null ) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return superClassProxy.errorCountProbability(n, r);
    }

    /**
     * Operation defined in class: ::slang::AccuracyClause.
     * 
     */
    public boolean evidenceIsAccurate( Set evidence ) {
        if ( superClassProxy == null ) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        // The evidence set is passed on unchanged; the accuracy decision is made entirely by the
        // delegate.
        return superClassProxy.evidenceIsAccurate(evidence);
    }

    /**
     * Operation defined in class: ::slang::AccuracyClause.
     * 
     */
    public int choose( int n, int r ) {
        if ( superClassProxy == null ) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return superClassProxy.choose(n, r);
    }

    /**
     * Operation defined in class: ::slang::AccuracyClause.
     * 
     */
    public double raise( double value, int power ) {
        if ( superClassProxy == null ) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return superClassProxy.raise(value, power);
    }

    // Operations defined in class: ::slang::es::ServiceUsageRecordAccuracyClause...

    private Operation findDateErrorMarginOperation = null;

    /**
     * Operation defined in class: ::slang::es::ServiceUsageRecordAccuracyClause.
     * 
     */
    public double findDateErrorMargin( ServiceUsageRecord record, Set agreed ) {
        // The metamodel operation must exist and carry an OCL result expression; otherwise control
        // falls through to UnsupportedOperationException. Arguments are listed in parameter order,
        // record then agreed, and the interpreter's result is unboxed to a double.
        if ( findDateErrorMarginOperation != null ) {
            OclExpression resultExp = findDateErrorMarginOperation.getResult();
            if ( resultExp != null ) {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(2);
                arguments.add(record);
                arguments.add(agreed);
                try {
                    Object result = interpreter.evaluate(
                        findDateErrorMarginOperation,
                        DELEGATOR == null ? (RefObject) this : DELEGATOR,
                        arguments,
                        getEMOFOCLInterpreterArgument()
                    );
                    try {
                        // A null result means OCL undefined: unboxing it throws
                        // NullPointerException, which is turned into UndefinedResultException. A
                        // result that is not a Double throws ClassCastException, which the outer
                        // catch wraps in a RuntimeException.
                        return ((Double) result).doubleValue();
                    } catch (NullPointerException npe) {
                        throw new UndefinedResultException( this, findDateErrorMarginOperation, "Null result evaluating OCL" );
                    }
                } catch (JmiException ce) {
                    // JMI exceptions pass through unchanged. Any other exception is wrapped with
                    // the operation signature in the message, and the cause is kept.
                    throw ce;
                } catch (java.lang.Exception oce) {
                    throw new RuntimeException( "Exception occurred interpreting OCL definition of findDateErrorMargin(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Real: " + oce.getMessage(), oce );                    
                }
            }
        }
        // This is reached when the metaclass was missing, so the field is null, or when the
        // operation has no result expression.
        throw new UnsupportedOperationException( "No implementation for: findDateErrorMargin(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Real" );
    }

    /**
     * Bound by the constructor to the second operation of the metaclass. While it is null,
     * findDurationErrorMargin is unsupported.
     */
    private Operation findDurationErrorMarginOperation = null;

    /**
     * Operation defined in class: ::slang::es::ServiceUsageRecordAccuracyClause.
     * 
     */
    public double findDurationErrorMargin( ServiceUsageRecord record, Set agreed ) {
        // This follows the same evaluation path as findDateErrorMargin, using the second bound
        // operation with arguments record then agreed.
        if ( findDurationErrorMarginOperation != null ) {
            OclExpression resultExp = findDurationErrorMarginOperation.getResult();
            if ( resultExp != null ) {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(2);
                arguments.add(record);
                arguments.add(agreed);
                try {
                    Object result = interpreter.evaluate(
                        findDurationErrorMarginOperation,
                        DELEGATOR == null ? (RefObject) this : DELEGATOR,
                        arguments,
                        getEMOFOCLInterpreterArgument()
                    );
                    try {
                        // The OCL Real result must arrive as a Double; a null result becomes
                        // UndefinedResultException rather than 0.
                        return ((Double) result).doubleValue();
                    } catch (NullPointerException npe) {
                        throw new UndefinedResultException( this, findDurationErrorMarginOperation, "Null result evaluating OCL" );
                    }
                } catch (JmiException ce) {
                    throw ce;
                } catch (java.lang.Exception oce) {
                    throw new RuntimeException( "Exception occurred interpreting OCL definition of findDurationErrorMargin(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Real: " + oce.getMessage(), oce );                    
                }
            }
        }
        throw new UnsupportedOperationException( "No implementation for: findDurationErrorMargin(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Real" );
    }

    /**
     * Bound to the third operation of the metaclass by the constructor.
     */
    private Operation isDateAccurateOperation = null;

    /**
     * Operation defined in class: ::slang::es::ServiceUsageRecordAccuracyClause.
     * 
     */
    public boolean isDateAccurate( ServiceUsageRecord record, Set agreed ) {
        // This follows the same path again, but unboxes an OCL Boolean. An undefined result is
        // never turned into false; it is reported as UndefinedResultException.
        if ( isDateAccurateOperation != null ) {
            OclExpression resultExp = isDateAccurateOperation.getResult();
            if ( resultExp != null ) {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(2);
                arguments.add(record);
                arguments.add(agreed);
                try {
                    Object result = interpreter.evaluate(
                        isDateAccurateOperation,
                        DELEGATOR == null ? (RefObject) this : DELEGATOR,
                        arguments,
                        getEMOFOCLInterpreterArgument()
                    );
                    try {
                        return ((Boolean) result).booleanValue();
                    } catch (NullPointerException npe) {
                        throw new UndefinedResultException( this, isDateAccurateOperation, "Null result evaluating OCL" );
                    }
                } catch (JmiException ce) {
                    throw ce;
                } catch (java.lang.Exception oce) {
                    throw new RuntimeException( "Exception occurred interpreting OCL definition of isDateAccurate(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Boolean: " + oce.getMessage(), oce );                    
                }
            }
        }
        throw new UnsupportedOperationException( "No implementation for: isDateAccurate(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Boolean" );
    }

    /**
     * Bound to the fourth operation of the metaclass by the constructor.
     */
    private Operation isDurationAccurateOperation = null;

    /**
     * Operation defined in class: ::slang::es::ServiceUsageRecordAccuracyClause.
     * 
     */
    public boolean isDurationAccurate( ServiceUsageRecord record, Set agreed ) {
        if ( isDurationAccurateOperation != null ) {
            OclExpression resultExp = isDurationAccurateOperation.getResult();
            if ( resultExp != null ) {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(2);
                arguments.add(record);
                arguments.add(agreed);
                try {
                    Object result = interpreter.evaluate(
                        isDurationAccurateOperation,
                        DELEGATOR == null ? (RefObject) this : DELEGATOR,
                        arguments,
                        getEMOFOCLInterpreterArgument()
                    );
                    try {
                        // A non-null Boolean is returned as is. Null raises
                        // UndefinedResultException, so callers never see undefined as a plain
                        // false.
                        return ((Boolean) result).booleanValue();
                    } catch (NullPointerException npe) {
                        throw new UndefinedResultException( this, isDurationAccurateOperation, "Null result evaluating OCL" );
                    }
                } catch (JmiException ce) {
                    throw ce;
                } catch (java.lang.Exception oce) {
                    throw new RuntimeException( "Exception occurred interpreting OCL definition of isDurationAccurate(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Boolean: " + oce.getMessage(), oce );                    
                }
            }
        }
        throw new UnsupportedOperationException( "No implementation for: isDurationAccurate(record : ::services::es::ServiceUsageRecord, agreed : ::services::Evidence[0, *] unique) : ::types::Boolean" );
    }

    /**
     * Bound to the fifth operation of the metaclass by the constructor.
     */
    private Operation getMeasurementCountOperation = null;

    /**
     * Operation defined in class: ::slang::es::ServiceUsageRecordAccuracyClause.
     * 
     */
    public int getMeasurementCount( Set evidence ) {
        // This operation takes a single parameter, so the argument list holds only the evidence
        // set, and the result must be an Integer.
        if ( getMeasurementCountOperation != null ) {
            OclExpression resultExp = getMeasurementCountOperation.getResult();
            if ( resultExp != null ) {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(1);
                arguments.add(evidence);
                try {
                    Object result = interpreter.evaluate(
                        getMeasurementCountOperation,
                        DELEGATOR == null ? (RefObject) this : DELEGATOR,
                        arguments,
                        getEMOFOCLInterpreterArgument()
                    );
                    try {
                        // An undefined count raises UndefinedResultException instead of returning
                        // 0.
                        return ((Integer) result).intValue();
                    } catch (NullPointerException npe) {
                        throw new UndefinedResultException( this, getMeasurementCountOperation, "Null result evaluating OCL" );
                    }
                } catch (JmiException ce) {
                    throw ce;
                } catch (java.lang.Exception oce) {
                    throw new RuntimeException( "Exception occurred interpreting OCL definition of getMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer: " + oce.getMessage(), oce );                    
                }
            }
        }
        throw new UnsupportedOperationException( "No implementation for: getMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer" );
    }

    /**
     * Bound to the sixth operation of the metaclass by the constructor.
     */
    private Operation getAccurateMeasurementCountOperation = null;

    /**
     * Operation defined in class: ::slang::es::ServiceUsageRecordAccuracyClause.
     * 
     */
    public int getAccurateMeasurementCount( Set evidence ) {
        // This uses the same one-argument path as getMeasurementCount, evaluated with the sixth
        // bound operation.
        if ( getAccurateMeasurementCountOperation != null ) {
            OclExpression resultExp = getAccurateMeasurementCountOperation.getResult();
            if ( resultExp != null ) {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(1);
                arguments.add(evidence);
                try {
                    Object result = interpreter.evaluate(
                        getAccurateMeasurementCountOperation,
                        DELEGATOR == null ? (RefObject) this : DELEGATOR,
                        arguments,
                        getEMOFOCLInterpreterArgument()
                    );
                    try {
                        return ((Integer) result).intValue();
                    } catch (NullPointerException npe) {
                        throw new UndefinedResultException( this, getAccurateMeasurementCountOperation, "Null result evaluating OCL" );
                    }
                } catch (JmiException ce) {
                    throw ce;
                } catch (java.lang.Exception oce) {
                    throw new RuntimeException( "Exception occurred interpreting OCL definition of getAccurateMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer: " + oce.getMessage(), oce );                    
                }
            }
        }
        throw new UnsupportedOperationException( "No implementation for: getAccurateMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer" );
    }

    /**
     * The copy is memoised by MOF id: objectMap maps each original's refMofId to its copy, so
     * shared references and cycles give one copy each. For example, if the SLA being copied refers
     * back to this clause, the nested call finds this id in the map and returns the same copy.
     */
    public ExtObject extDeepCopy( Map objectMap ) {
        if ( objectMap.containsKey( refMofId() ) ){
            return (ServiceUsageRecordAccuracyClause_Impl) objectMap.get( refMofId() );
        } else {
            ServiceUsageRecordAccuracyClause_Impl copy = (ServiceUsageRecordAccuracyClause_Impl) PROXY.refCreateInstance( null );
            // The copy is registered before any value is copied, which stops a cycle from
            // recursing without end. A cycle therefore sees the copy before its values are filled.
            objectMap.put( refMofId(), copy );
            // Inherited AccuracyClause values are carried over through the copy's own delegate.
            if ( superClassProxy != null ) {
                // Percentages are deep-copied through the same map, and null stays null. The
                // copy's setters store the values in the copy's own delegate.
                copy.setConfidence( getConfidence() == null ? null : (Percentage) getConfidence().extDeepCopy( objectMap ) );
                copy.setTypeIErrorRate( getTypeIErrorRate() == null ? null : (Percentage) getTypeIErrorRate().extDeepCopy( objectMap ) );
                SLA sla = getSLA();
                // The SLA is deep-copied only when it is an ExtObject; otherwise the copy shares
                // the same reference.
                copy.setSLA( sla instanceof ExtObject ? (SLA) ((ExtObject) sla).extDeepCopy( objectMap ) : sla );
                // Each administration clause is deep-copied and added to the copy's own set, so
                // every element must be an ExtObject or the cast fails.
                for ( Iterator it = getAdministrationClauses().iterator(); it.hasNext(); ) {
                    copy.getAdministrationClauses().add( ((ExtObject) it.next()).extDeepCopy( objectMap ) );
                }
            }
            // When this object has no delegate, the copy is returned with no inherited values set.
            return copy;
        }
    }

    /**
     * The value -1 marks that no hash is cached.
     */
    private int hashCode = -1;

    public int extValueHash(){
        if ( hashCode != -1 ){
            return hashCode;
        }
        StringBuilder dump = new StringBuilder();
        return dump.toString().hashCode();
    }

    /**
     * Equality here is by value rather than identity. The other object must implement
     * ServiceUsageRecordAccuracyClause, and a match by equals returns true at once.
     */
    public boolean extEquals( ExtObject extObject ) {
        if ( extObject == null ){
            return false;
        } else if ( !( extObject instanceof ServiceUsageRecordAccuracyClause ) ) {
            return false;
        }
        ServiceUsageRecordAccuracyClause other = (ServiceUsageRecordAccuracyClause) extObject;
        if ( other.equals( this ) ){
            return true;
        }
        boolean equal = true;
        // Only confidence and typeIErrorRate are compared, and only when this object has a
        // delegate; when it has none, any two instances of the interface count as equal. For
        // example, two clauses with equal confidence but different typeIErrorRate give false.
        if ( superClassProxy != null ) {
            equal = valuesEqual( getConfidence(), other.getConfidence() )
                && valuesEqual( getTypeIErrorRate(), other.getTypeIErrorRate() );
        }
        return(equal);
    }

    /**
     * This comparison handles null: two nulls are equal, and a single null is not. Two ExtObjects
     * are compared with extEquals, and anything else with equals, so a null and a Percentage give
     * false.
     */
    private static boolean valuesEqual( Object a, Object b ) {
        if ( a == null || b == null ) {
            return a == b;
        }
        if ( a instanceof ExtObject && b instanceof ExtObject ) {
            return ((ExtObject) a).extEquals( (ExtObject) b );
        }
        return a.equals( b );
    }

    public Object extVisit( ExtVisitor visitor, Object arg ) throws Exception {
        // This object cannot be visited directly; the call always throws.
        throw new UnsupportedOperationException( "Cannot visit delegate" );
    }

    /**
     * The object is identified only by its metaclass path and its MOF id.
     */
    public String toString() { return "::slang::es::ServiceUsageRecordAccuracyClause : " + refMofId(); }

}
