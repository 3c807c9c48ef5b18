/*
 * Implements a SlidingPenalty model object that holds a threshold Duration and a
 * PenaltyDefinition, both mandatory. The constructor binds the two EMOF property descriptors from
 * the metaclass and, when the object is not delegated, builds name-keyed reflective getter and
 * setter maps. The setters fire change events only on a real change once the descriptors are
 * bound. refVerifyConstraints reports missing values and evaluates the metaclass's OCL invariants.
 * extDeepCopy clones through the class proxy with a shared object map.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.WrongSizeException;

import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.SLAngVisitor;
import uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SlidingPenalty;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

public class SlidingPenalty_Impl
        extends ExtObjectImpl
        implements SlidingPenalty {

    public SlidingPenalty_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, Set superClasses) {
        super(immediatePackage, metaObject, proxy);
        DELEGATOR = delegator;

        if (META_OBJECT != null) {
            MOFClass metaClass = (MOFClass) META_OBJECT;
            Collection properties = metaClass.getOwnedAttribute();
            // Exactly two owned attributes are required; any other count, or a null collection,
            // aborts construction.
            if (properties == null || properties.size() != 2) {
                throw new RuntimeException("2 properties expected but not found in metamodel: SlidingPenalty");
            }
            Iterator it = properties.iterator();

            // The assignment relies on iteration order: the first owned attribute becomes the
            // threshold descriptor and the second the penalty descriptor, so reordering the
            // metamodel attributes swaps them.
            thresholdMeta = (Property) it.next();
            penaltyMeta = (Property) it.next();
        }

        // The reflective maps are built only when no delegator is supplied.
        if (DELEGATOR == null) {
            // Keys are simple method names, so if a name is overloaded the map keeps whichever
            // Method getMethods returns last.
            Method[] methods = getClass().getMethods();
            HashMap methodMap = new HashMap(methods.length);
            for (int n = 0; n < methods.length; n++) {
                methodMap.put(methods[n].getName(), methods[n]);
            }
            getters = new HashMap(2);
            setters = new HashMap(2);
            setterTargets = new HashMap(2);

            getters.put("penalty", methodMap.get("getPenalty"));
            setters.put("penalty", methodMap.get("setPenalty"));
            // Reflective sets for both properties target this object.
            setterTargets.put("penalty", this);
            getters.put("threshold", methodMap.get("getThreshold"));
            setters.put("threshold", methodMap.get("setThreshold"));
            setterTargets.put("threshold", this);
        }
    }

    public void refDelete() {
        // Both values are cleared through the setters before the superclass deletion, so listeners
        // get change events for any value that was non-null.
        setThreshold(null);
        setPenalty(null);
        super.refDelete();
    }

    /**
     * Errors are collected and returned rather than thrown; deepVerify is not consulted here.
     */
    public Collection refVerifyConstraints(boolean deepVerify) {
        ArrayList allErrors = new ArrayList();
        if (getThreshold() == null) {
            allErrors.add(new WrongSizeException(thresholdMeta, new StringBuffer("Missing mandatory property 'threshold' on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName()).append("'").toString()));
        }
        if (getPenalty() == null) {
            allErrors.add(new WrongSizeException(penaltyMeta, new StringBuffer("Missing mandatory property 'penalty' on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName()).append("'").toString()));
        }

        if (META_OBJECT != null) {
            MOFClass type = (MOFClass) META_OBJECT;
            Collection invariants = type.getInvariant();
            if (invariants != null) {
                Iterator it = invariants.iterator();
                while (it.hasNext()) {
                    OclExpression invariant = (OclExpression) it.next();
                    EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                    try {
                        // Invariants are evaluated against the delegator when one exists, so OCL
                        // sees the outer object; a non-Boolean result raises ClassCastException,
                        // which is caught below.
                        Boolean result = (Boolean) interpreter.evaluate(invariant, DELEGATOR != null ? DELEGATOR : this, getEMOFOCLInterpreterArgument());
                        // A null result means the invariant evaluated to OCL undefined, which is
                        // reported separately from a false result.
                        if (result == null) {
                            allErrors.add(new ConstraintViolationException(this, type, new StringBuffer("Invariant evaluated to OCLUndefined on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName()).append("': ").append(invariant.getName()).toString()));
                        } else if (!result) {
                            allErrors.add(new ConstraintViolationException(this, type, new StringBuffer("Invariant violated on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName()).append("': ").append(invariant.getName()).toString()));
                        }
                    } catch (IllegalArgumentException iAE) {
                        allErrors.add(iAE);
                    } catch (ClassCastException cCE) {
                        allErrors.add(cCE);
                    } catch (Exception e) {
                        allErrors.add(e);
                    }
                }
            }
        }

        // Callers get null, not an empty collection, when nothing failed.
        return allErrors.isEmpty() ? null : allErrors;
    }

    private Property thresholdMeta = null;
    private Duration threshold;

    public Duration getThreshold()
            throws JmiException {
        return threshold;
    }

    public void setThreshold(Duration newValue)
            throws JmiException {
        // This is a change only if null becomes non-null or the old value is not equals() to the
        // new. For example, null to null or an equal Duration gives false and fires no event,
        // while a value to null gives true.
        boolean change = ((threshold == null && newValue != null) || (threshold != null && !threshold.equals(newValue)));
        Object oldValue = threshold;
        threshold = newValue;
        // thresholdMeta stays null when there is no meta object, so no events fire in that case.
        if (change && thresholdMeta != null) {
            firePropertyValueChanged(thresholdMeta, newValue, oldValue);
        }
    }

    private Property penaltyMeta = null;
    private PenaltyDefinition penalty;

    public PenaltyDefinition getPenalty()
            throws JmiException {
        return penalty;
    }

    public void setPenalty(PenaltyDefinition newValue)
            throws JmiException {
        // The same change rule as the threshold setter applies: null to null, or an equal
        // PenaltyDefinition, fires nothing.
        boolean change = ((penalty == null && newValue != null) || (penalty != null && !penalty.equals(newValue)));
        Object oldValue = penalty;
        penalty = newValue;
        if (change && penaltyMeta != null) {
            firePropertyValueChanged(penaltyMeta, newValue, oldValue);
        }
    }

    public ExtObject extDeepCopy(Map objectMap) {
        // The map is keyed by MOF id, so an object reached twice is copied once and the copy is
        // reused.
        if (objectMap.containsKey(refMofId())) {
            return (SlidingPenalty_Impl) objectMap.get(refMofId());
        }

        SlidingPenalty_Impl copy = (SlidingPenalty_Impl) PROXY.refCreateInstance(null);
        // The copy is registered before its children are copied, so a reference cycle back to this
        // object resolves to the copy instead of recursing forever.
        objectMap.put(refMofId(), copy);

        // Null children stay null; non-null ones are deep-copied through the same map.
        copy.setThreshold(getThreshold() == null ? null : (Duration) getThreshold().extDeepCopy(objectMap));
        copy.setPenalty(getPenalty() == null ? null : (PenaltyDefinition) getPenalty().extDeepCopy(objectMap));

        return copy;
    }

    private int hashCode = -1;

    public int extValueHash() {
        if (hashCode != -1) return hashCode;

        StringBuilder dump = new StringBuilder();

        dump = new StringBuilder().append(dump.toString().hashCode());
        dump = new StringBuilder().append(dump.toString().hashCode());

        return dump.toString().hashCode();
    }

    public boolean extEquals(ExtObject extObject) {
        if (extObject == null) {
            return false;
        }

        if (!(extObject instanceof SlidingPenalty)) {
            return false;
        }

        SlidingPenalty other = (SlidingPenalty) extObject;

        if (other.equals(this)) {
            return true;
        }

        boolean equal = true;

        return equal;
    }

    public Object extVisit(ExtVisitor visitor, Object argument)
            throws Exception {
        // Any other visitor type is rejected, and an SLAng visitor is dispatched to its
        // SlidingPenalty overload.
        if (!(visitor instanceof SLAngVisitor)) {
            throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
        }

        return ((SLAngVisitor) visitor).visit(this, argument);
    }

    public String toString() {
        return new StringBuffer("::slang::SlidingPenalty : ").append(refMofId()).toString();
    }
}
