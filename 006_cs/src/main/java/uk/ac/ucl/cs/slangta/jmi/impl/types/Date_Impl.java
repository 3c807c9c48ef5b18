/*
 * Represents one Date model object whose operations inMs and eq are computed by the OCL
 * interpreter from operation definitions held in the metamodel. The constructor takes the first
 * two owned operations of the metaclass, in iteration order, as the definitions for inMs and eq.
 * Each call then evaluates its definition against the delegator, or against this object when there
 * is none, and unboxes the result. refVerifyConstraints evaluates the metaclass invariants the
 * same way but collects failures instead of throwing. Deep copy and toString are keyed on the
 * object's MOF id.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.types;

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
import uk.ac.ucl.cs.slangta.jmi.types.Date;

/**
 * Implementation class uk.ac.ucl.cs.slangta.jmi.types.Date.
 */
public class Date_Impl extends ExtObjectImpl implements Date {
    
    
    /**
     * The signature must match the one that Date_ClassImpl.createInstance looks up by reflection.
     */
    public Date_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, Set superClassProxies) {
        super(immediatePackage, metaObject, proxy);
        DELEGATOR = delegator;
        // Operation binding happens only when a meta object is present; without one both operation
        // fields stay null and inMs and eq throw UnsupportedOperationException.
        if (META_OBJECT != null) {
            MOFClass metaClassDef = (MOFClass)META_OBJECT;
            Collection operations = metaClassDef.getOwnedOperation();
            // At least one operation is required; if the metaclass owns exactly one, the second
            // next() below throws NoSuchElementException.
            if ((operations == null) || (operations.size() == 0)) {
                throw new RuntimeException("Operations expected but not found in metamodel: Date");
            }
            Iterator operIter = operations.iterator();

            // Binding is positional: the first operation returned by the iterator becomes inMs and
            // the second becomes eq, so the metamodel's operation order must match.
            this.operationMeta0 = (Operation)operIter.next();
            this.operationMeta1 = (Operation)operIter.next();
            // These checks only fire when the collection itself contains null entries.
            if (this.operationMeta0 == null) {
                throw new RuntimeException("Operation not found in metamodel: inMs() : ::types::Real");
            }
            if (this.operationMeta1 == null) {
                throw new RuntimeException("Operation not found in metamodel: eq(d : ::types::Date) : ::types::Boolean");
            }

        }
    }

    public void refDelete() {

        super.refDelete();
    }

    public Collection refVerifyConstraints(boolean deep) {
        java.util.ArrayList allErrors = new java.util.ArrayList();

        // Each invariant is evaluated independently, so one failure does not stop the others from
        // being checked.
        if (META_OBJECT != null) {
            MOFClass instanceClass = (MOFClass)META_OBJECT;
            Collection expressions = instanceClass.getInvariant();
            if (expressions != null) {
                Iterator invariants = expressions.iterator();
                while (invariants.hasNext()) {
                    OclExpression invariant = (OclExpression)invariants.next();
                    EMOFOCLInterpreter interp = getEMOFOCLInterpreter();
                    try {
                        // The delegator is used as the OCL self when present, so invariants see
                        // the outer object rather than this delegate.
                        Boolean truth = (Boolean)interp.evaluate(invariant, DELEGATOR != null ? DELEGATOR:this, getEMOFOCLInterpreterArgument());
                        // A null result is the interpreter's undefined value and is reported
                        // separately from a plain false.
                        if (truth == null) {
                            allErrors.add(new ConstraintViolationException(this, instanceClass, "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR:this).getClass().getCanonicalName() + "': " + invariant.getName()));
                        } else if (!truth.booleanValue()) {
                            allErrors.add(new ConstraintViolationException(this, instanceClass, "Invariant violated on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR:this).getClass().getCanonicalName() + "': " + invariant.getName()));
                        }
                    } catch (IllegalArgumentException iae) {
                        allErrors.add(iae);
                    } catch (java.lang.ClassCastException cce) {
                        allErrors.add(cce);
                    } catch (Exception ex) {
                        allErrors.add(ex);
                    }
                }
            }
        }

        return allErrors.isEmpty() ? null : allErrors;
    }

    private Operation operationMeta0 = null;


    
    
    
    /**
     * Evaluates the OCL definition with no arguments; a null result becomes
     * UndefinedResultException and a result that is not a Double fails the cast.
     */
    public double inMs() {
        if (this.operationMeta0 != null) {
            // use interpreter to evaluate the operation body described by OCL
            OclExpression result = operationMeta0.getResult();
            if (result != null) {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List args = new ArrayList(0);
                Object opResult = null;
                try {
                    // Evaluation runs against the delegator when present, so self in the OCL body
                    // refers to the outer object.
                    opResult = interpreter.evaluate(operationMeta0, DELEGATOR != null ? DELEGATOR:this, args, getEMOFOCLInterpreterArgument());
                    try {
                        // a null result from the interpreter means the OCL evaluated to undefined
                        return ((Double)opResult).doubleValue();
                    } catch (NullPointerException npe) {
                        throw new UndefinedResultException(this, operationMeta0, "Null result evaluating OCL");
                    } 
                } catch (JmiException jmiException) {
                    throw jmiException;
                } catch (Exception e) {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of inMs() : ::types::Real: " + e.getMessage(), e);
                }

            }
        }
        // Reached when no operation was bound or it has no result expression.
        throw new UnsupportedOperationException("No implementation for: inMs() : ::types::Real");
    }

    private Operation operationMeta1 = null;


    
    
    
    /**
     * Works like inMs but passes d as the single OCL argument and expects a Boolean result.
     */
    public boolean eq(Date d) {
        if (this.operationMeta1 != null) {
            // use interpreter to evaluate the operation body described by OCL
            OclExpression result = operationMeta1.getResult();
            if (result != null) {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List args = new ArrayList(1);
              args.add(d);
                Object opResult = null;
                try {
                    opResult = interpreter.evaluate(operationMeta1, DELEGATOR != null ? DELEGATOR:this, args, getEMOFOCLInterpreterArgument());
                    try {
                        // a null result from the interpreter means the OCL evaluated to undefined
                        return ((Boolean)opResult).booleanValue();
                    } catch (NullPointerException npe) {
                        throw new UndefinedResultException(this, operationMeta1, "Null result evaluating OCL");
                    } 
                } catch (JmiException jmiException) {
                    throw jmiException;
                } catch (Exception e) {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of eq(d : ::types::Date) : ::types::Boolean: " + e.getMessage(), e);
                }

            }
        }
        throw new UnsupportedOperationException("No implementation for: eq(d : ::types::Date) : ::types::Boolean");
    }

    
    
    
    /**
     * The MOF id is the key in copyMap, so a Date reached twice during one copy maps to the same
     * copy; the entry is stored before returning.
     */
    public ExtObject extDeepCopy(Map copyMap) {
        if (copyMap.containsKey(refMofId())) {
            return (Date_Impl)copyMap.get(refMofId());
        }
        // The new object is created through the same proxy, so it receives the proxy's
        // implementation class and listeners.
        Date_Impl result = (Date_Impl)PROXY.refCreateInstance(null);
        copyMap.put(refMofId(), result);
        return result;
        
       
    }
    
    
    
    /**
     * -1 marks that no value has been cached; extValueHash returns the cached value whenever it is
     * set.
     */
    private int hashCode = -1;
    public int extValueHash() {
        if (hashCode != -1) {
            return hashCode;
        }
        
        StringBuilder dump = new StringBuilder();
        
        
        return dump.toString().hashCode();
    
    }
    public boolean extEquals(ExtObject extObject) {
        if (extObject == null) {
            return false;
        }
        // Objects that are not Dates never compare equal, and identity through equals
        // short-circuits to true.
        if (!(extObject instanceof Date)) {
            return false;
        }
        Date other = (Date)extObject;
        if (other.equals(this)) {
            return true;
        }
        boolean result = true;
        
        
        return result;
        
    }
    
    
    
    /**
     * This object is used as a delegate, and visiting it is rejected with an exception.
     */
    public java.lang.Object extVisit(ExtVisitor visitor, java.lang.Object arg) throws java.lang.Exception {
        throw new UnsupportedOperationException("Cannot visit delegate");
    }

    /**
     * Prints the fully qualified metamodel type followed by the MOF id, for example "::types::Date
     * : " plus the id.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer("::types::Date : ");
        buf.append(refMofId());
        return buf.toString();
    }
}
