/*
 * Implements one AvailabilityReportingAccuracyClause object from two sources: inherited
 * AccuracyClause behaviour and three operations this type adds. The constructor creates an
 * AccuracyClause_Impl delegate through the slang package's AccuracyClause proxy, and the SLA,
 * confidence, administration-clause, error-rate and statistical methods are forwarded to it
 * unchanged. The three added operations are bound to metamodel Operations at construction and
 * answered by evaluating their OCL result expressions with the EMOFOCL interpreter. Constraint
 * checking, deletion and deep copy combine the delegate's part with this object's own.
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
import uk.ac.ucl.cs.slangta.jmi.services.ReportRecord;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.es.AvailabilityReportingAccuracyClause;
import uk.ac.ucl.cs.slangta.jmi.types.Percentage;

/**
 * Implementation class for AvailabilityReportingAccuracyClause.
 */
public class AvailabilityReportingAccuracyClause_Impl extends
        ExtObjectImpl implements AvailabilityReportingAccuracyClause {

    /**
     * Delegate holding the inherited AccuracyClause state and behaviour, created once in the
     * constructor from DELEGATOR, or from this when no handle was passed.
     */
    private AccuracyClause_Impl superClassProxy;

	/**
     * Constructor for concrete implementation.
     * Creates the super class delegate and resolves the operation metadata.
     * @param refPackage package to which this instance belongs.
     * @param metaObject the metamodel object describing this type.
     * @param refClass The class proxy for this instance.
     * @param extHandle The extension handle for this object.
     */
    public AvailabilityReportingAccuracyClause_Impl(RefPackageImpl refPackage, RefObject metaObject, RefClassImpl refClass, RefObject extHandle) {
        super(refPackage, metaObject, refClass);
        // Must be stored before the delegate is created, since createDelegate and every OCL
        // evaluation below use DELEGATOR and fall back to this only when it is null.
        this.DELEGATOR = extHandle;                                           
        RefPackage outermostPackage = this.refOutermostPackage();
        // The AccuracyClause class proxy is looked up by name in the slang package under the
        // outermost package; the cast fails with ClassCastException if that proxy is of another
        // class.
        RefPackage packageSlang = outermostPackage.refPackage("slang");
        AccuracyClause_ClassImpl superClass = (AccuracyClause_ClassImpl) packageSlang.refClass("AccuracyClause");
        superClassProxy = (AccuracyClause_Impl) superClass.createDelegate(DELEGATOR == null ? this:DELEGATOR);

        // Without a metamodel object the three operation fields stay null, and each added
        // operation then throws UnsupportedOperationException when called.
        if (META_OBJECT != null) {
        	MOFClass index = (MOFClass) META_OBJECT;
            Collection operations = index.getOwnedOperation();
            if (operations != null && operations.size() != 0) {
                Iterator iter = operations.iterator();
                // Operations are bound by position: the first three owned operations, in iteration
                // order, are taken as findErrorMargin, getMeasurementCount and
                // getAccurateMeasurementCount, since their names are not checked here.
                findErrorMarginOperation = (Operation) iter.next();
                getMeasurementCountOperation = (Operation) iter.next();
                getAccurateMeasurementCountOperation = (Operation) iter.next();
                // A null entry in any of the three slots stops construction with a
                // RuntimeException giving the expected signature.
                if(findErrorMarginOperation == null) {
                    throw new RuntimeException("Operation not found in metamodel: findErrorMargin(record : ::services::ReportRecord, evidence : ::services::Evidence[0, *] unique) : ::types::Real");
                }
                if(getMeasurementCountOperation == null) {
                    throw new RuntimeException("Operation not found in metamodel: getMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer");
                }
                if(getAccurateMeasurementCountOperation == null) {
                    throw new RuntimeException("Operation not found in metamodel: getAccurateMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer");
                }
            } else {
                // A metamodel object with no owned operations is rejected, because the three added
                // operations could then never be answered.
                throw new RuntimeException("Operations expected but not found in metamodel: AvailabilityReportingAccuracyClause");
            }
        }
    }

    public void refDelete() {
    	// The delegate's inherited part is deleted before this object itself.
    	superClassProxy.refDelete();
        super.refDelete();
    }

    public Collection refVerifyConstraints(boolean transitiveCheck) {
        ArrayList problems = new ArrayList();

        // Verify attribute and association constraints of implemented super class
        Collection classProblems = superClassProxy.refVerifyConstraints(transitiveCheck);
        // A null from the delegate means it found nothing to add.
        if (classProblems != null) problems.addAll(classProblems);

        // Verify invariant constraints of this class
        if (META_OBJECT != null) {
        	MOFClass index = (MOFClass) META_OBJECT;
            // Each invariant is evaluated with DELEGATOR, or this, as self; a null result counts
            // as OCL undefined and is reported with its own message, false is reported as a
            // violation, and true adds nothing.
            Collection internalConstraints = index.getInvariant();
            if (internalConstraints != null) {
                Iterator i = internalConstraints.iterator();
                while (i.hasNext()) {
                    OclExpression constraint = (OclExpression) i.next();
                    final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                    try {
                        final Object result = interpreter.evaluate(constraint,
                                DELEGATOR == null ? this
                                        : DELEGATOR,
                                        getEMOFOCLInterpreterArgument());

                        if (result == null) {
                            problems.add(new ConstraintViolationException(this,
                                    index,
                                    "Invariant evaluated to OCLUndefined on object: "
                                            + refMofId()
                                            + " of Java type '"
                                            + (DELEGATOR == null ? this
                                                    : DELEGATOR).getClass()
                                                    .getCanonicalName() + "': "
                                                    + constraint.getName()));
                            continue;
                        } else if (!(Boolean) result) {
                            problems.add(new ConstraintViolationException(this,
                                    index,
                                    "Invariant violated on object: "
                                            + refMofId()
                                            + " of Java type '"
                                            + (DELEGATOR == null ? this
                                                    : DELEGATOR).getClass()
                                                    .getCanonicalName() + "': "
                                                    + constraint.getName()));
                        }
                    } catch (IllegalArgumentException e) {
                        // Evaluation failures do not stop the loop: the exception itself joins the
                        // problem list, so the collection can mix ConstraintViolationException
                        // objects with other exceptions.
                        problems.add(e);
                    } catch (ClassCastException e) {
                        problems.add(e);
                    } catch (Exception e) {
                        problems.add(e);
                    }
                }
            }
        }
        // Null instead of an empty list, matching the convention the class proxy uses when it
        // merges instance results.
        return problems.isEmpty() ? null : problems;
    }

    // AvailabilityReportingAccuracyClause
    
	@Override
	public SLA getSLA() throws JmiException {
		return this.superClassProxy.getSLA();
	}

	@Override
	public void setSLA(SLA newValue) throws JmiException {
		this.superClassProxy.setSLA(newValue);
	}

	@Override
	public Percentage getConfidence() throws JmiException {
		return this.superClassProxy.getConfidence();
	}

	@Override
	public void setConfidence(Percentage newValue) throws JmiException {
		this.superClassProxy.setConfidence(newValue);
	}

	@Override
	public Set getAdministrationClauses() throws JmiException {
		return this.superClassProxy.getAdministrationClauses();
	}
	
	@Override
	public Percentage getTypeIErrorRate() throws JmiException {
		return this.superClassProxy.getTypeIErrorRate();
	}
	
	@Override
	public void setTypeIErrorRate(Percentage newValue) throws JmiException {
		this.superClassProxy.setTypeIErrorRate(newValue);
	}

	@Override
	public int choose(int a, int b) {
		// The statistical helpers are likewise answered entirely by the delegate, with arguments
		// passed through as given.
		return this.superClassProxy.choose(a, b);
	}

	@Override
	public int getMaximumAcceptableErrors(int n) {
		return this.superClassProxy.getMaximumAcceptableErrors(n);
	}

	@Override
	public boolean evidenceIsAccurate(Set evidence) {
		return this.superClassProxy.evidenceIsAccurate(evidence);
	}

	@Override
	public double errorCountProbability(int d, int n) {
		return this.superClassProxy.errorCountProbability(d, n);
	}

	@Override
	public int fact(int n) {
		return this.superClassProxy.fact(n);
	}

	@Override
	public int findD(double pd, int n, int maxD) {
		return this.superClassProxy.findD(pd, n, maxD);
	}

	@Override
	public double raise(double base, int exponent) {
		return this.superClassProxy.raise(base, exponent);
	}

	@Override
	public int pick(int a, int b) {
		return this.superClassProxy.pick(a, b);
	}
	
    /**
     * Bound in the constructor to the first owned operation of the metamodel class; null when
     * there was no metamodel object.
     */
    private Operation findErrorMarginOperation = null;
    
	public double findErrorMargin(ReportRecord record, Set evidence) {
        // The OCL result expression is the only implementation: when the operation or its result
        // expression is missing, control falls through to the UnsupportedOperationException at the
        // end.
        if (findErrorMarginOperation != null) {
            final OclExpression resultExp = findErrorMarginOperation.getResult();
            if (resultExp != null) {
                final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                // Arguments go in the operation's declared parameter order, record then evidence.
                final List args = new ArrayList(2);
                args.add((Object) record);
                args.add((Object) evidence);
                try {
                    final Object result = interpreter.evaluate(findErrorMarginOperation, DELEGATOR == null ? this:DELEGATOR, args, getEMOFOCLInterpreterArgument());
                    try {
                        // A Real result must come back as a Double; a null result makes
                        // doubleValue throw NullPointerException, which is turned into
                        // UndefinedResultException.
                        return ((Double) result).doubleValue();
                    } catch (NullPointerException e) {
                        throw new UndefinedResultException(this, findErrorMarginOperation, "Null result evaluating OCL");
                    }
                } catch (JmiException jmie) {
                    // A JmiException is rethrown unchanged; any other exception, such as a
                    // ClassCastException from a non-Double result, is wrapped in a
                    // RuntimeException carrying the operation signature.
                    throw jmie;
                } catch (Exception e) {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of findErrorMargin(record : ::services::ReportRecord, evidence : ::services::Evidence[0, *] unique) : ::types::Real: "+e.getMessage(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: findErrorMargin(record : ::services::ReportRecord, evidence : ::services::Evidence[0, *] unique) : ::types::Real");
    }
    
    /**
     * Bound to the second owned operation; evaluated like findErrorMargin, with the evidence set
     * as the only argument and an Integer result.
     */
    private Operation getMeasurementCountOperation = null;
    
	public int getMeasurementCount(Set evidence) {
        if (getMeasurementCountOperation != null) {
            final OclExpression resultExp = getMeasurementCountOperation.getResult();
            if (resultExp != null) {
                final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                final List args = new ArrayList(1);
                args.add((Object) evidence);
                try {
                    final Object result = interpreter.evaluate(getMeasurementCountOperation, DELEGATOR == null ? this:DELEGATOR, args, getEMOFOCLInterpreterArgument());
                    try {
                        // A null result gives UndefinedResultException, and a non-Integer result
                        // ends in the wrapping RuntimeException below.
                        return ((Integer) result).intValue();
                    } catch (NullPointerException e) {
                        throw new UndefinedResultException(this, getMeasurementCountOperation, "Null result evaluating OCL");
                    }
                } catch (JmiException jmie) {
                    throw jmie;
                } catch (Exception e) {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of getMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer: "+e.getMessage(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: getMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer");
    }
    
    /**
     * Bound to the third owned operation and evaluated the same way as getMeasurementCount,
     * against this operation's own result expression.
     */
    private Operation getAccurateMeasurementCountOperation = null;
    
	public int getAccurateMeasurementCount(Set evidence) {
        if (getAccurateMeasurementCountOperation != null) {
            final OclExpression resultExp = getAccurateMeasurementCountOperation.getResult();
            if (resultExp != null) {
                final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                final List args = new ArrayList(1);
                args.add((Object) evidence);
                try {
                    final Object result = interpreter.evaluate(getAccurateMeasurementCountOperation, DELEGATOR == null ? this:DELEGATOR, args, getEMOFOCLInterpreterArgument());
                    try {
                        return ((Integer) result).intValue();
                    } catch (NullPointerException e) {
                        throw new UndefinedResultException(this, getAccurateMeasurementCountOperation, "Null result evaluating OCL");
                    }
                } catch (JmiException jmie) {
                    throw jmie;
                } catch (Exception e) {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of getAccurateMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer: "+e.getMessage(), e);
                }
            }
        }
        throw new UnsupportedOperationException("No implementation for: getAccurateMeasurementCount(evidence : ::services::Evidence[0, *] unique) : ::types::Integer");
    }

	@Override
    public ExtObject extDeepCopy(Map objectMap) {
        // objectMap is keyed by MOF id, so an object reached twice, or through a cycle, maps to
        // the single copy already made.
        if (objectMap.containsKey(refMofId())) {
            return (AvailabilityReportingAccuracyClause_Impl) objectMap.get(refMofId());
        } else {
            AvailabilityReportingAccuracyClause_Impl copy = (AvailabilityReportingAccuracyClause_Impl) PROXY.refCreateInstance(null);
            // The copy is registered before its references are copied, so a reference chain that
            // leads back to this object finds the copy instead of recursing without end.
            objectMap.put(refMofId(), copy);
            // The SLA, administration clauses and percentage values are deep-copied through the
            // same map, so objects shared in the original stay shared in the copy; all are read
            // and written through the accessors that forward to the delegate.
            if (getSLA() != null) copy.setSLA((SLA) getSLA().extDeepCopy(objectMap));
            for (Iterator it = getAdministrationClauses().iterator(); it.hasNext();) {
                copy.getAdministrationClauses().add(((ExtObject) it.next()).extDeepCopy(objectMap));
            }
            // A null confidence or error rate is set as null on the copy rather than copied.
            copy.setConfidence(getConfidence() == null ? null : (Percentage) getConfidence().extDeepCopy(objectMap));
            copy.setTypeIErrorRate(getTypeIErrorRate() == null ? null : (Percentage) getTypeIErrorRate().extDeepCopy(objectMap));
            return copy;
        }
    }

    private int hashCode=-1;

    public int extValueHash()
    {
        if(hashCode != -1) return hashCode;
        StringBuilder dump = new StringBuilder();
        return dump.hashCode();
    }

    public boolean extEquals(ExtObject delegate)
    {
        if(delegate == null) return false;
        if(!(delegate instanceof AvailabilityReportingAccuracyClause)) return false;
        AvailabilityReportingAccuracyClause target = (AvailabilityReportingAccuracyClause) delegate;
        if(target.equals(this)) return true;

        boolean isEqual = true;

        return isEqual;

    }

    public Object extVisit(ExtVisitor visitor, Object subDelegate) throws Exception {
         // Visiting is not supported for this type, so every visitor call fails.
         throw new UnsupportedOperationException("Cannot visit delegate");
     }

	@Override
    public String toString()
    {
        // The text gives the type's metamodel path followed by the object's MOF id.
        return  "::slang::es::"+"AvailabilityReportingAccuracyClause : "+refMofId();
    }

}
