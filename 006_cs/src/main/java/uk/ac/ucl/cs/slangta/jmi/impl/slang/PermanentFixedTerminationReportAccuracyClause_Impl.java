/*
 * Implements a metamodel class whose only stored model value is an errorMargin Duration, while the
 * other features and helper operations are forwarded to a TerminationReportAccuracyClause_Impl
 * delegate built in the constructor. The constructor reads the metamodel class for its single
 * owned attribute and its first owned operation. For the outermost object (no delegator) it also
 * fills the getters, setters, setterTargets and invokers maps used for name-based reflective
 * access. The two-argument getErrorMargin is computed by evaluating that operation's OCL body
 * through the EMOF/OCL interpreter, and refVerifyConstraints likewise evaluates the class
 * invariants. Deep copy memoises by MOF id, while value hashing and value equality look only at
 * errorMargin.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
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
import uk.ac.ucl.cs.slangta.jmi.services.TerminationReport;
import uk.ac.ucl.cs.slangta.jmi.slang.PermanentFixedTerminationReportAccuracyClause;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;
import uk.ac.ucl.cs.slangta.jmi.types.Percentage;

public class PermanentFixedTerminationReportAccuracyClause_Impl
			extends ExtObjectImpl
			implements PermanentFixedTerminationReportAccuracyClause
{

    /**
     * Delegate that holds the inherited features. It stays null when the superClasses set passed
     * in already held the TerminationReportAccuracyClause class proxy, and then every forwarding
     * method below throws IllegalStateException.
     */
    private TerminationReportAccuracyClause_Impl superClassProxy;
    /**
     * Metamodel property for errorMargin, taken from the single owned attribute in the
     * constructor. It is used for change events and for the missing-value error in
     * refVerifyConstraints.
     */
    private Property propertyMeta = null;
    private Duration errorMargin; 
    /**
     * First owned operation of the metamodel class. Its OCL result expression defines
     * getErrorMargin(report, evidence).
     */
    private Operation operationMeta = null;

    public PermanentFixedTerminationReportAccuracyClause_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator,
    Set superClasses) {
        super(immediatePackage, metaObject, proxy);
        DELEGATOR = delegator;
        // The class proxy is fetched by name from the same package. The superClasses set is passed
        // on to createDelegate, so nested delegates can see which superclasses already have a
        // delegate and none is created twice.
        TerminationReportAccuracyClause_ClassImpl superProxy = (TerminationReportAccuracyClause_ClassImpl) IMMEDIATE_PACKAGE.refClass("TerminationReportAccuracyClause");
        if (!superClasses.contains(superProxy)) {
            superClasses.add(superProxy);
            // The delegate's delegator is the outermost object: DELEGATOR, or this when this
            // object is outermost. The delegate therefore refers back to what clients hold rather
            // than to this intermediate object.
            superClassProxy = (TerminationReportAccuracyClause_Impl) superProxy.createDelegate(DELEGATOR == null ? (RefObject) this : DELEGATOR, superClasses);
        }
        if (META_OBJECT != null) {
            MOFClass metaClass = (MOFClass) META_OBJECT;
            Collection properties = metaClass.getOwnedAttribute();
            // Exactly one owned attribute is required, since errorMargin is the only property this
            // class adds. Zero or several attributes, or a null collection, fail construction.
            if (properties != null && properties.size() == 1) {
                Iterator it = properties.iterator();
                propertyMeta = (Property)it.next();
            } else {
                throw new java.lang.RuntimeException("1 properties expected but not found in metamodel: PermanentFixedTerminationReportAccuracyClause");
            }
        }
        if (META_OBJECT != null) {
            MOFClass metaClass = (MOFClass)META_OBJECT;
            Collection operations = metaClass.getOwnedOperation();
            // Only the first operation returned by the iterator is kept. The message assumes it is
            // getErrorMargin(report, evidence), but its name is not checked here.
            if (operations != null && operations.size() != 0) {
                Iterator it = operations.iterator();
                operationMeta = (Operation)it.next();
                if (operationMeta == null) {
                    throw new java.lang.RuntimeException("Operation not found in metamodel: getErrorMargin(report : ::services::TerminationReport, evidence : ::services::Evidence[0, *] unique) : ::types::Real");
                }
            } else {
                throw new java.lang.RuntimeException("Operations expected but not found in metamodel: PermanentFixedTerminationReportAccuracyClause");
            }
        }
        // Only the outermost object builds the reflective lookup maps. Delegates created with a
        // non-null delegator skip this block.
        if (DELEGATOR == null) {
            // Methods are keyed by name alone, so of overloaded methods such as the two
            // getErrorMargin forms only one is kept: whichever getMethods lists last. The
            // errorMargin getter and the getErrorMargin invoker are therefore looked up by signature.
            java.lang.reflect.Method[] methods = this.getClass().getMethods();
            java.util.Map methodMap = new java.util.HashMap(methods.length);
            for (int n = 0; n < methods.length; n++)
                methodMap.put(methods[n].getName(), methods[n]);
            // Keys are metamodel property names. Each key maps to its Java accessor, and
            // setterTargets gives the object on which the setter is invoked.
            getters = new HashMap(5);
            setters = new HashMap(5);
            setterTargets = new HashMap(5);
            getters.put("sLA", methodMap.get("getSLA"));
            setters.put("sLA", methodMap.get("setSLA"));
            setterTargets.put("sLA", this);
            getters.put("confidence", methodMap.get("getConfidence"));
            setters.put("confidence", methodMap.get("setConfidence"));
            setterTargets.put("confidence", this);
            getters.put("typeIErrorRate", methodMap.get("getTypeIErrorRate"));
            setters.put("typeIErrorRate", methodMap.get("setTypeIErrorRate"));
            setterTargets.put("typeIErrorRate", this);
            getters.put("administrationClauses", methodMap.get("getAdministrationClauses"));
            // The multi-valued property is set by adding to its collection
            try {
                // For the multi-valued property, the setter is the collection's add(Object) and
                // its target is the collection itself, so a reflective set appends a value.
                // cachedObjectClass holds Object.class after the first lookup.
                setters.put("administrationClauses", getAdministrationClauses().getClass().getMethod("add", new Class[] { cachedObjectClass != null ? cachedObjectClass : (cachedObjectClass = classForName("java.lang.Object")) }));
                methodMap.get("setAdministrationClauses");
            } catch (NoSuchMethodException noSuchMethod) {
                throw new java.lang.RuntimeException(noSuchMethod);
            }
            setterTargets.put("administrationClauses", getAdministrationClauses());
            try {
                getters.put("errorMargin", this.getClass().getMethod("getErrorMargin", new Class[0]));
            } catch (NoSuchMethodException noSuchMethod) {
                throw new java.lang.RuntimeException(noSuchMethod);
            }
            setters.put("errorMargin", methodMap.get("setErrorMargin"));
            setterTargets.put("errorMargin", this);
            // Operation names map to the Java methods invoked reflectively. Most of them forward
            // to the delegate, while getErrorMargin runs this class's own OCL evaluation.
            invokers = new HashMap(14);
            invokers.put("evidenceIsAccurate", methodMap.get("evidenceIsAccurate"));
            invokers.put("getMaximumAcceptableErrors", methodMap.get("getMaximumAcceptableErrors"));
            invokers.put("findD", methodMap.get("findD"));
            invokers.put("errorCountProbability", methodMap.get("errorCountProbability"));
            invokers.put("raise", methodMap.get("raise"));
            invokers.put("choose", methodMap.get("choose"));
            invokers.put("pick", methodMap.get("pick"));
            invokers.put("fact", methodMap.get("fact"));
            invokers.put("getAccurateMeasurementCount", methodMap.get("getAccurateMeasurementCount"));
            invokers.put("getMeasurementCount", methodMap.get("getMeasurementCount"));
            invokers.put("getAccurateMeasurementCount", methodMap.get("getAccurateMeasurementCount"));
            invokers.put("getMeasurementCount", methodMap.get("getMeasurementCount"));
            try {
                invokers.put("getErrorMargin", this.getClass().getMethod("getErrorMargin", new Class[] { TerminationReport.class, Set.class }));
            } catch (NoSuchMethodException noSuchMethod) {
                throw new java.lang.RuntimeException(noSuchMethod);
            }
        }
    }

    /**
     * Clearing errorMargin first fires a change event if it held a value. The delegate is deleted
     * next, and then the base object.
     */
    public void refDelete() {
        this.setErrorMargin(null);
        if (superClassProxy != null)
            superClassProxy.refDelete();
        super.refDelete();
    }

    /**
     * Gathers problems instead of throwing: errors reported by the delegate, a WrongSizeException
     * when the mandatory errorMargin is null, and one entry per invariant that fails or cannot be
     * evaluated.
     */
    public java.util.Collection refVerifyConstraints(boolean deepVerify) {
        Collection allErrors = new ArrayList();
        if (superClassProxy != null) {
            Collection errors = superClassProxy.refVerifyConstraints(deepVerify);
            if (errors != null)
                allErrors.addAll(errors);
        }
        if (this.getErrorMargin() == null)
            allErrors.add(new WrongSizeException(propertyMeta, new StringBuffer().append("Missing mandatory property 'errorMargin' on object: ").append(this.refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : (RefObject) this).getClass().getCanonicalName()).append("'").toString()));
        if (META_OBJECT != null) {
            MOFClass type = (MOFClass)META_OBJECT;
            Collection invariants = type.getInvariant();
            if (invariants != null) {
                Iterator it = invariants.iterator();
                do {
                    if (!it.hasNext())
                        break;
                    OclExpression invariant = (OclExpression)it.next();
                    EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();
                    try {
                        // Invariants are evaluated with the outermost object as self, so they can
                        // reach inherited features held by the delegate. A non-Boolean result
                        // raises ClassCastException, which is recorded like any other exception.
                        Boolean result = (Boolean)interpreter.evaluate(invariant, DELEGATOR != null ? DELEGATOR : this, this.getEMOFOCLInterpreterArgument());
                        // A null result means the OCL expression evaluated to undefined. It is
                        // reported with its own message, separate from a false result.
                        if (result == null)
                            allErrors.add(new ConstraintViolationException(this, type, (new StringBuffer()).append("Invariant evaluated to OCLUndefined on object: ").append(this.refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : (RefObject) this).getClass().getCanonicalName()).append("': ").append(invariant.getName()).toString()));
                        else if (!result.booleanValue())
                            allErrors.add(new ConstraintViolationException(this, type, (new StringBuffer()).append("Invariant violated on object: ").append(this.refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : (RefObject) this).getClass().getCanonicalName()).append("': ").append(invariant.getName()).toString()));
                    } catch (IllegalArgumentException illegalArgument) {
                        allErrors.add(illegalArgument);
                    } catch (ClassCastException classCast) {
                        allErrors.add(classCast);
                    } catch (Exception e) {
                        allErrors.add(e);
                    }
                } while (true);
            }
        }
        // Returns null, not an empty collection, when no check failed.
        return allErrors.isEmpty() ? null : allErrors;
    }

    public SLA getSLA()
        throws JmiException
    {
        // Every forwarding accessor and helper follows this pattern. It works only when this
        // object owns a delegate; otherwise it throws, because the inherited value lives in a
        // delegate this object lacks.
        if (superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        } else {
            return superClassProxy.getSLA();
        }
    }

    public void setSLA(SLA sLA)
        throws JmiException
    {
        if (superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        } else {
            superClassProxy.setSLA(sLA);
            return;
        }
    }

    public Percentage getConfidence()
        throws JmiException
    {
        if (superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        } else {
            return superClassProxy.getConfidence();
        }
    }

    public void setConfidence(Percentage confidence)
        throws JmiException
    {
        if (superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        } else {
            superClassProxy.setConfidence(confidence);
            return;
        }
    }

    public Set getAdministrationClauses()
        throws JmiException
    {
        if (superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        } else {
            return superClassProxy.getAdministrationClauses();
        }
    }

    public Percentage getTypeIErrorRate()
        throws JmiException
    {
        if (superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        } else {
            return superClassProxy.getTypeIErrorRate();
        }
    }

    public void setTypeIErrorRate(Percentage typeIErrorRate)
        throws JmiException
    {
        if (superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        } else {
            superClassProxy.setTypeIErrorRate(typeIErrorRate);
            return;
        }
    }

    public Duration getErrorMargin()
        throws JmiException
    {
        // Returns the stored errorMargin property. The two-argument overload below computes a Real
        // instead.
        return errorMargin;
    }

    public void setErrorMargin(Duration newValue)
        throws JmiException
    {
        boolean change;
        // An event fires only on a real change: null to non-null, or a non-null old value that
        // does not equal the new one, which also covers non-null to null. Setting null over null,
        // or an equal Duration, fires nothing.
        change = errorMargin == null && newValue != null || errorMargin != null && !errorMargin.equals(newValue);
        Object oldValue = errorMargin;
        errorMargin = newValue;
        if (change) {
            // propertyMeta is null when no metamodel object was supplied, and then no event is
            // sent even though the value changes.
            if (propertyMeta != null)
                firePropertyValueChanged(propertyMeta, newValue, oldValue);
        }
    }

    /**
     * The numeric helpers used by the accuracy calculation (findD, pick, fact, choose, raise and
     * others) are forwarded unchanged to the delegate.
     */
    public int findD(double sum, int n, int d) {
        if (superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        } else {
            return superClassProxy.findD(sum, n, d);
        }
    }

    public int pick(int n, int r) {
        if (superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        } else {
            return superClassProxy.pick(n, r);
        }
    }

    public int getMaximumAcceptableErrors(int measurementCount) {
        if (superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        } else {
            return superClassProxy.getMaximumAcceptableErrors(measurementCount);
        }
    }

    public int fact(int n) {
        if (superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        } else {
            return superClassProxy.fact(n);
        }
    }

    public double errorCountProbability(int n, int r) {
        if (superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        } else {
            return superClassProxy.errorCountProbability(n, r);
        }
    }

    public boolean evidenceIsAccurate(Set evidence) {
        if (superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        } else {
            return superClassProxy.evidenceIsAccurate(evidence);
        }
    }

    public int choose(int n, int r) {
        if (superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        } else {
            return superClassProxy.choose(n, r);
        }
    }

    public int getMeasurementCount(Set evidence) {
        if (superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        } else {
            return superClassProxy.getMeasurementCount(evidence);
        }
    }

    public int getAccurateMeasurementCount(Set evidence) {
        if (superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        } else {
            return superClassProxy.getAccurateMeasurementCount(evidence);
        }
    }

    public double raise(double value, int power) {
        if (superClassProxy == null) {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        } else {
            return superClassProxy.raise(value, power);
        }
    }

    public double getErrorMargin(TerminationReport report, Set evidence) {
        // Evaluates the operation's OCL result expression with the outermost object as self. The
        // arguments are passed in declared order, report then evidence.
        if (operationMeta != null) {
            OclExpression result = operationMeta.getResult();
            if (result != null) {
                EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();
                java.util.List arguments = new ArrayList(2);
                arguments.add(report);
                arguments.add(evidence);
                try {
                    Object result_ = interpreter.evaluate(operationMeta, DELEGATOR != null ? DELEGATOR : this, arguments, this.getEMOFOCLInterpreterArgument());
                    try {
                        // An undefined OCL result arrives as null, and unboxing it raises
                        // NullPointerException, which is turned into UndefinedResultException. A
                        // non-Double result raises ClassCastException, which falls to the generic
                        // handler below.
                        return ((Double)result_).doubleValue();
                    } catch (NullPointerException nullResult) {
                        throw new UndefinedResultException(this, operationMeta, "Null result evaluating OCL");
                    }
                } catch (JmiException jmiException) {
                    // JMI exceptions pass through unchanged. Any other failure is wrapped in a
                    // RuntimeException carrying the operation signature and the original message.
                    throw jmiException;
                } catch (Exception e) {
                    throw new java.lang.RuntimeException((new StringBuffer()).append("Exception occurred interpreting OCL definition of getErrorMargin(report : ::services::TerminationReport, evidence : ::services::Evidence[0, *] unique) : ::types::Real: ").append(e.getMessage()).toString(), e);
                }
            }
        }
        // Reached when there is no metamodel object, or when the operation has no OCL result
        // expression.
        throw new java.lang.UnsupportedOperationException("No implementation for: getErrorMargin(report : ::services::TerminationReport, evidence : ::services::Evidence[0, *] unique) : ::types::Real");
    }

    public ExtObject extDeepCopy(java.util.Map objectMap) {
        // objectMap maps the MOF ids of objects already copied to their copies, so shared or
        // cyclic references resolve to a single copy.
        if (objectMap.containsKey(this.refMofId()))
            return (PermanentFixedTerminationReportAccuracyClause_Impl)objectMap.get(this.refMofId());
        else {
            // A fresh instance from the class proxy. Its own delegate receives the inherited
            // feature values through the forwarding setters used below.
            PermanentFixedTerminationReportAccuracyClause_Impl copy = (PermanentFixedTerminationReportAccuracyClause_Impl) PROXY.refCreateInstance(null);
            // The copy is registered before its features are copied, so a reference cycle leading
            // back to this object returns this copy instead of recursing without end.
            objectMap.put(this.refMofId(), copy);
            if (this.getErrorMargin() != null)
                copy.setErrorMargin((Duration)this.getErrorMargin().extDeepCopy(objectMap));
            // The inherited AccuracyClause and AuxiliaryClause features are held by the
            // TerminationReportAccuracyClause delegate and copied through the copy's accessors.
            for (Iterator it = this.getAdministrationClauses().iterator(); it.hasNext();)
                copy.getAdministrationClauses().add(((ExtObject) it.next()).extDeepCopy(objectMap));
            // Single-valued features are deep-copied only when set, so null features stay null in
            // the copy.
            if (this.getTypeIErrorRate() != null)
                copy.setTypeIErrorRate((Percentage)this.getTypeIErrorRate().extDeepCopy(objectMap));
            if (this.getConfidence() != null)
                copy.setConfidence((Percentage)this.getConfidence().extDeepCopy(objectMap));
            if (this.getSLA() != null)
                copy.setSLA((SLA)this.getSLA().extDeepCopy(objectMap));
            return copy;
        }
    }

    private int hashCode = -1;
    /**
     * The value hash depends on errorMargin alone. Its value hash, or 0 when it is null, is turned
     * into a string and hashed, and that result is turned into a string and hashed again. With no
     * errorMargin, "0" hashes to 48 and "48" hashes to 1668.
     */
    public int extValueHash() {
        if (hashCode != -1)
            return hashCode;
        StringBuilder dump = new StringBuilder();
        dump.append(this.getErrorMargin() == null ? 0 : this.getErrorMargin().extValueHash());
        StringBuilder newDump = new StringBuilder();
        newDump.append(dump.toString().hashCode());
        dump = newDump;
        return dump.toString().hashCode();
    }

    /**
     * Value equality, like extValueHash, compares only errorMargin; the inherited features held by
     * the delegate are not compared.
     */
    public boolean extEquals(ExtObject extObject) {
        if (extObject == null)
            return false;
        if (!(extObject instanceof PermanentFixedTerminationReportAccuracyClause))
            return false;
        PermanentFixedTerminationReportAccuracyClause other = (PermanentFixedTerminationReportAccuracyClause)extObject;
        // When equals on the other object already holds, the errorMargin comparison is skipped.
        if (other.equals(this))
            return true;
        boolean equal = true;
        equal = equal && (this.getErrorMargin() == null ? other.getErrorMargin() == null : this.getErrorMargin().extEquals(other.getErrorMargin()));
        return equal;
    }
    
    public Object extVisit(ExtVisitor visitor, Object argument)
        throws Exception
    {
        // Double dispatch: the SLAng visitor's visit method for this type is called, with the
        // argument passed through. Any other visitor type is rejected with
        // IllegalArgumentException.
        if (!(visitor instanceof SLAngVisitor)) {
            throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
        } else {
            return ((SLAngVisitor)visitor).visit(this, argument);
        }
    }

    /**
     * Set lazily in the constructor to the Class for java.lang.Object, which is used to find the
     * add(Object) method of the administration-clauses collection.
     */
    static Class cachedObjectClass;

    /**
     * Turns a missing class into NoClassDefFoundError with the original exception as its cause, so
     * callers need not handle the checked ClassNotFoundException.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
        }
    }

    public String toString()
    {
        // Metamodel-qualified class name followed by this object's MOF id.
        return new StringBuffer().append("::slang::PermanentFixedTerminationReportAccuracyClause : ").append(this.refMofId()).toString();
    }
}
