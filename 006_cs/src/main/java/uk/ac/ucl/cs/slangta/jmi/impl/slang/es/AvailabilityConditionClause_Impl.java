/*
 * Implements an availability condition clause as a reflective model object whose structure and
 * behaviour come from its MOF metaclass and OCL definitions. The constructor attaches a
 * ConditionClause delegate for inherited features, binds one owned property and six owned
 * operations from the metaclass by position, and builds a typed usageModes set that fires property
 * events. Each query operation runs its OCL body through the interpreter, with the outermost
 * object (the delegator if set, else this) as self. Inherited accessors forward to the delegate,
 * and deletion, constraint checking and deep copy combine this object's own state with the
 * delegate's.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

import uk.ac.ucl.cs.emofocl.jmi.EMOFOCLUtilities;
import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.Operation;
import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.extensions.Specification;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionKindEnum;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.UndefinedResultException;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ConditionClause_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ConditionClause_Impl;
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.es.AvailabilityConditionClause;
import uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition;

/**
 * Inherits the reflective core from ExtObjectImpl, but reaches ConditionClause features through a
 * separately created delegate object held in superClassProxy, because the second superclass cannot
 * be a Java parent as well.
 */
public class AvailabilityConditionClause_Impl extends ExtObjectImpl implements AvailabilityConditionClause {


    /*
	 * = superClassProxy -- To support multiple class inheritance !! ==
	 */
    public AvailabilityConditionClause_Impl(
            RefPackageImpl immediatePackage,
            RefObject metaObject,
            RefClassImpl proxy,
            RefObject delegator,
            java.util.Set superClasses) {
        // The base constructor receives the package, metaclass and class proxy; the lookups below
        // read META_OBJECT and the package tree only after it has run.
        super(immediatePackage, metaObject, proxy);
        // A non-null delegator means this instance is one part of a larger object; OCL evaluation
        // and the delegate's back-reference then use the delegator, so self is always the complete
        // object rather than this part.
        this.DELEGATOR = delegator;
        /*
		 * = super-class proxy for superclass: ConditionClause -- To support multiple class
		 * inheritance !! ==
		 */
        RefPackage outermostPackage = refOutermostPackage();
        // The ConditionClause class proxy is found by name under the outermost package's slang
        // package, so it is shared by every instance built in the same extent.
        RefPackage tempPackage = outermostPackage.refPackage("slang");
        ConditionClause_ClassImpl superProxy =
                (ConditionClause_ClassImpl) tempPackage.refClass("ConditionClause");
        // superClasses is shared across the whole construction chain, and the proxy is added
        // before its delegate is created, so each superclass gets one delegate even when reached
        // by two inheritance paths. If the proxy is already present, superClassProxy stays null
        // and the forwarding methods below throw IllegalStateException.
        if (!superClasses.contains(superProxy)) {
            superClasses.add(superProxy);
            // The delegate is handed the outermost object, not necessarily this, so its own OCL
            // features see the full object as self.
            this.superClassProxy =
                    (ConditionClause_Impl)
                            superProxy.createDelegate(this.DELEGATOR == null ? this : this.DELEGATOR, superClasses);
        }
        if (this.META_OBJECT != null) {
            MOFClass metaClass = (MOFClass) this.META_OBJECT;
            Collection properties = metaClass.getOwnedAttribute();
            // Exactly one owned attribute is required; a metaclass with zero or two attributes
            // throws here before any field is bound.
            if (properties == null || properties.size() != 1) {
                throw new RuntimeException(
                        "1 properties expected but not found in metamodel: "
                                + "AvailabilityConditionClause");
            }
            // The property is taken by iterator position, so the single owned attribute is bound
            // to usageModesMeta whatever its name.
            Iterator i = properties.iterator();
            // names in alphabetical order: usageModes
            this.usageModesMeta = (Property) i.next();
        }

        if (this.META_OBJECT != null) {
            MOFClass metaClass = (MOFClass) this.META_OBJECT;
            Collection operations = metaClass.getOwnedOperation();
            // Only emptiness is tested; a collection holding fewer than six operations makes one
            // of the next() calls below throw NoSuchElementException.
            if (operations == null || operations.size() == 0) {
                throw new RuntimeException(
                        "Operations expected but not found in metamodel: "
                                + "AvailabilityConditionClause");
            }
            Iterator i = operations.iterator();

            // names in metamodel order: sLAEvents,services,eventRelevant,evidenced,bugReports,bugFixReports
            this.sLAEventsMeta = (Operation) i.next();
            this.servicesMeta = (Operation) i.next();
            this.eventRelevantMeta = (Operation) i.next();
            this.evidencedMeta = (Operation) i.next();
            this.bugReportsMeta = (Operation) i.next();
            this.bugFixReportsMeta = (Operation) i.next();
            // These checks apply only when the collection yields null elements; they leave the
            // fields non-null for the query methods, which otherwise fall through to
            // UnsupportedOperationException.
            if (this.sLAEventsMeta == null) {
                throw new RuntimeException(
                        "Operation not found in metamodel: sLAEvents()"
                                + " : ::services::Event[0, *] unique");
            }
            if (this.servicesMeta == null) {
                throw new RuntimeException(
                        "Operation not found in metamodel: services()"
                                + " : ::slang::ServiceDefinition[0, *] unique");
            }
            if (this.eventRelevantMeta == null) {
                throw new RuntimeException(
                        "Operation not found in metamodel: eventRelevant(event : ::services::Event)"
                                + " : ::types::Boolean");
            }
            if (this.evidencedMeta == null) {
                throw new RuntimeException(
                        "Operation not found in metamodel: evidenced(event : ::services::Event, evidence : ::services::Evidence[0, *] unique)"
                                + " : ::types::Boolean");
            }
            if (this.bugReportsMeta == null) {
                throw new RuntimeException(
                        "Operation not found in metamodel: bugReports(agreed : ::services::Evidence[0, *] unique)"
                                + " : ::services::ReportRecord[0, *] unique");
            }
            if (this.bugFixReportsMeta == null) {
                throw new RuntimeException(
                        "Operation not found in metamodel: bugFixReports(agreed : ::services::Evidence[0, *] unique)"
                                + " : ::services::ReportRecord[0, *] unique");
            }
        }
        // The element type is a SET collection type over the property's type, resolved within the
        // specification that owns the property; without a metaclass the type is null. The bounds 1
        // and -1 are passed to Set as given.
        this.usageModes =
                new Set(
                        "usageModes",
                        (this.usageModesMeta == null
                                ? null
                                : EMOFOCLUtilities.getCollectionType(
                                (Specification) this.usageModesMeta.refOutermostComposite(),
                                CollectionKindEnum.SET,
                                this.usageModesMeta.getType())),
                        1,
                        -1) {
                    // A value that is not a UsageModeDefinition, including null since instanceof
                    // fails on null, is rejected before the set changes.
                    public boolean add(Object o) {
                        if (!(o instanceof UsageModeDefinition)) {
                            throw new IllegalArgumentException(
                                    "Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition");
                        }
                        // An add event fires only when super.add reports a change, so adding a
                        // value already present returns false and raises no event.
                        if (super.add(o)) {
                            if (AvailabilityConditionClause_Impl.this.usageModesMeta != null) {
                                AvailabilityConditionClause_Impl.this.firePropertyValueAdded(
                                        AvailabilityConditionClause_Impl.this.usageModesMeta, o);
                            }
                            return true;
                        }
                        return false;
                    }

                    public boolean remove(Object o) {
                        // The removed event fires only when the removal took effect and the value
                        // is no longer contained, so removing an absent value returns false
                        // silently.
                        if (super.remove(o) && !contains(o)) {
                            if (AvailabilityConditionClause_Impl.this.usageModesMeta != null) {
                                AvailabilityConditionClause_Impl.this.firePropertyValueRemoved(
                                        AvailabilityConditionClause_Impl.this.usageModesMeta, o);
                            }
                            return true;
                        }
                        return false;
                    }
                };
    }

    /**
     * Empties usageModes first, then deletes the ConditionClause delegate so inherited state is
     * released with this object, and finally runs the base deletion.
     */
    public void refDelete() {
        this.getUsageModes().clear();
        if (this.superClassProxy != null) {
            this.superClassProxy.refDelete();
        }
        super.refDelete();
    }


    /**
     * Collects problems rather than throwing: the delegate's results first, then the usageModes
     * property check, then each invariant of the metaclass. The collection can mix
     * ConstraintViolationExceptions with other exceptions raised during evaluation.
     */
    public Collection refVerifyConstraints(boolean deepVerify) {
        Collection c;
        Collection allErrors = new ArrayList();

        // Deep check the super-class meta models first
        if (this.superClassProxy != null) {
            // The delegate returns null when it finds nothing, which is why the result is
            // null-checked before being merged.
            c = this.superClassProxy.refVerifyConstraints(deepVerify);
            if (c != null) {
                allErrors.addAll(c);
            }
        }

        // Property usageModes must be checked irrespective of deep/shallow verification
        c = ((OCLCollection) this.getUsageModes()).refVerifyConstraints(
                this.DELEGATOR != null
                        ? this.DELEGATOR
                        : this, this.usageModesMeta, false);
        if (c != null) {
            allErrors.addAll(c);
        }
        // Without a metaclass there are no invariants to evaluate, so only the delegate and
        // property checks contribute.
        if (this.META_OBJECT != null) {
            MOFClass type = (MOFClass) this.META_OBJECT;
            Collection invariants = type.getInvariant();
            if (invariants != null) {
                Iterator i = invariants.iterator();
                while (i.hasNext()) {
                    OclExpression invariant = (OclExpression) i.next();
                    EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();
                    try {
                        // Each invariant is evaluated with the outermost object as self. A
                        // non-Boolean result fails the cast and is recorded through the
                        // ClassCastException handler rather than stopping the loop.
                        Boolean result = (Boolean) interpreter.evaluate(
                                invariant,
                                this.DELEGATOR != null
                                        ? this.DELEGATOR
                                        : this, this.getEMOFOCLInterpreterArgument());
                        // A null result stands for OCL undefined and is reported with its own
                        // message, separate from a false result, so the two cases can be told
                        // apart in the error list.
                        if (result == null) {
                            allErrors.add(
                                    new ConstraintViolationException(
                                            this,
                                            type,
                                            "Invariant evaluated to OCLUndefined on object: " + this.refMofId()
                                                    + " of Java type '"
                                                    + (this.DELEGATOR != null
                                                            ? this.DELEGATOR
                                                            : this).getClass().getCanonicalName()
                                                    + "': "
                                                    + invariant.getName()));
                        } else if (!result) {
                            allErrors.add(
                                    new ConstraintViolationException(
                                            this,
                                            type,
                                            "Invariant violated on object: " + this.refMofId()
                                                    + " of Java type '"
                                                    + (this.DELEGATOR != null
                                                            ? this.DELEGATOR
                                                            : this).getClass().getCanonicalName()
                                                    + "': "
                                                    + invariant.getName()));
                        }
                    } catch (IllegalArgumentException iAE) {
                        // Every evaluation failure is recorded and the loop continues, so one
                        // faulty invariant does not hide violations found by later ones.
                        allErrors.add(iAE);
                    } catch (ClassCastException cCE) {
                        allErrors.add(cCE);
                    } catch (Exception e) {
                        allErrors.add(e);
                    }
                }
            }
        }
        // Returns null rather than an empty collection when nothing was found; callers must
        // null-check, as this method does with the delegate's result.
        return (allErrors.isEmpty() ? null : allErrors);
    }

    /**
     * Null when the ConditionClause proxy was already in superClasses at construction, meaning
     * this instance serves as a part inside another object's chain and must not answer inherited
     * calls itself.
     */
    private ConditionClause_Impl superClassProxy = null; // super class proxy

    public SLA getSLA() throws JmiException {
        // Each inherited accessor forwards to the delegate; without one it throws
        // IllegalStateException instead of returning a value.
        if (this.superClassProxy == null) {
            throw new IllegalStateException(
                    "This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return this.superClassProxy.getSLA();
    }

    public void setSLA(SLA sLA) throws JmiException {
        if (this.superClassProxy == null) {
            throw new IllegalStateException(
                    "This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        this.superClassProxy.setSLA(sLA);
    }

    public java.util.Set getAdministrationClauses() throws JmiException {
        if (this.superClassProxy == null) {
            throw new IllegalStateException(
                    "This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return this.superClassProxy.getAdministrationClauses();
    }

    private Property usageModesMeta = null;

    private Set usageModes;

    /**
     * Returns the live set, not a copy, so callers' adds and removes pass through its type check
     * and fire property events.
     */
    public java.util.Set getUsageModes() throws JmiException {
        return this.usageModes;
    }

    public Collection priorClauses() {
        if (this.superClassProxy == null) {
            throw new IllegalStateException(
                    "This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return this.superClassProxy.priorClauses();
    }

    public boolean violationsCalculated(java.util.Set agreed, java.util.Set violations) {
        if (this.superClassProxy == null) {
            throw new IllegalStateException(
                    "This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        }
        return this.superClassProxy.violationsCalculated(agreed, violations);
    }

    private Operation sLAEventsMeta = null;

    /**
     * Evaluates the bound operation's OCL body with no arguments and casts the result to a Set; a
     * non-set result fails the cast and is wrapped in a RuntimeException by the generic handler.
     * JmiExceptions pass through unchanged. Without a metaclass or a body,
     * UnsupportedOperationException is thrown.
     */
    public java.util.Set sLAEvents() {

        if (this.sLAEventsMeta != null) {
            OclExpression resultExp = this.sLAEventsMeta.getResult();
            if (resultExp != null) {
                EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();
                // The argument list must match the OCL parameter order; this operation takes none,
                // so it is empty.
                List arguments = new ArrayList(0);
                try {
                    Object result =
                            interpreter.evaluate(
                                    this.sLAEventsMeta,
                                    this.DELEGATOR != null
                                            ? this.DELEGATOR
                                            : this, arguments, this.getEMOFOCLInterpreterArgument());
                    return (java.util.Set) result;
                } catch (JmiException jMIE) {
                    throw jMIE;
                } catch (Exception e) {
                    throw new RuntimeException(
                            "Exception occurred interpreting OCL definition of sLAEvents() : ::services::Event[0, *] unique: "
                                    + e.getMessage(),
                            e);
                }
            }
        }
        throw new java.lang.UnsupportedOperationException(
                "No implementation for: sLAEvents() : ::services::Event[0, *] unique");
    }

    private Operation servicesMeta = null;

    /**
     * Follows the same path as sLAEvents: no arguments, OCL body evaluated with the outermost
     * object as self, result cast to a Set, and UnsupportedOperationException when the operation
     * or its body is absent.
     */
    public java.util.Set services() {

        if (this.servicesMeta != null) {
            OclExpression resultExp = this.servicesMeta.getResult();
            if (resultExp != null) {
                EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();
                List arguments = new ArrayList(0);
                try {
                    Object result =
                            interpreter.evaluate(
                                    this.servicesMeta,
                                    this.DELEGATOR != null
                                            ? this.DELEGATOR
                                            : this, arguments, this.getEMOFOCLInterpreterArgument());
                    return (java.util.Set) result;
                } catch (JmiException jMIE) {
                    throw jMIE;
                } catch (Exception e) {
                    throw new RuntimeException(
                            "Exception occurred interpreting OCL definition of services() : ::slang::ServiceDefinition[0, *] unique: "
                                    + e.getMessage(),
                            e);
                }
            }
        }
        throw new java.lang.UnsupportedOperationException(
                "No implementation for: services() : ::slang::ServiceDefinition[0, *] unique");
    }

    private Operation eventRelevantMeta = null;

    /**
     * Evaluates the OCL body with the event as its single argument and unboxes the Boolean result,
     * so a true or false answer depends entirely on the metamodel's definition.
     */
    public boolean eventRelevant(Event event) {

        if (this.eventRelevantMeta != null) {
            OclExpression resultExp = this.eventRelevantMeta.getResult();
            if (resultExp != null) {
                EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();
                List arguments = new ArrayList(1);
                arguments.add(event);
                try {
                    Object result =
                            interpreter.evaluate(
                                    this.eventRelevantMeta,
                                    this.DELEGATOR != null
                                            ? this.DELEGATOR
                                            : this, arguments, this.getEMOFOCLInterpreterArgument());
                    // A null result makes the unboxing throw NullPointerException, which is turned
                    // into UndefinedResultException; that is raised inside the outer try, so which
                    // outer handler receives it depends on its type.
                    try {
                        return ((Boolean) result).booleanValue();
                    } catch (NullPointerException nPR) {
                        throw new UndefinedResultException(
                                this, this.eventRelevantMeta, "Null result evaluating OCL");
                    }
                } catch (JmiException jMIE) {
                    throw jMIE;
                } catch (Exception e) {
                    throw new RuntimeException(
                            "Exception occurred interpreting OCL definition of eventRelevant(event : ::services::Event) : ::types::Boolean: "
                                    + e.getMessage(),
                            e);
                }
            }
        }
        throw new java.lang.UnsupportedOperationException(
                "No implementation for: eventRelevant(event : ::services::Event) : ::types::Boolean");
    }

    private Operation evidencedMeta = null;

    /**
     * Evaluates the OCL body with the event and the evidence set, and unboxes the result the same
     * way as eventRelevant, including the undefined-result handling.
     */
    public boolean evidenced(Event event, java.util.Set evidence) {

        if (this.evidencedMeta != null) {
            OclExpression resultExp = this.evidencedMeta.getResult();
            if (resultExp != null) {
                EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();
                // The event is added before the evidence to match the operation's parameter order;
                // reversing them would bind each value to the wrong OCL parameter.
                List arguments = new ArrayList(2);
                arguments.add(event);
                arguments.add(evidence);
                try {
                    Object result =
                            interpreter.evaluate(
                                    this.evidencedMeta,
                                    this.DELEGATOR != null
                                            ? this.DELEGATOR
                                            : this, arguments, this.getEMOFOCLInterpreterArgument());
                    try {
                        return ((Boolean) result).booleanValue();
                    } catch (NullPointerException nPR) {
                        throw new UndefinedResultException(
                                this, this.evidencedMeta, "Null result evaluating OCL");
                    }
                } catch (JmiException jMIE) {
                    throw jMIE;
                } catch (Exception e) {
                    throw new RuntimeException(
                            "Exception occurred interpreting OCL definition of evidenced(event : ::services::Event, evidence : ::services::Evidence[0, *] unique) : ::types::Boolean: "
                                    + e.getMessage(),
                            e);
                }
            }
        }
        throw new java.lang.UnsupportedOperationException(
                "No implementation for: evidenced(event : ::services::Event, evidence : ::services::Evidence[0, *] unique) : ::types::Boolean");
    }

    private Operation bugReportsMeta = null;

    /**
     * Evaluates the OCL body with the agreed evidence set as its only argument and returns the
     * result cast to a Set of report records.
     */
    public java.util.Set bugReports(java.util.Set agreed) {

        if (this.bugReportsMeta != null) {
            OclExpression resultExp = this.bugReportsMeta.getResult();
            if (resultExp != null) {
                EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();
                List arguments = new ArrayList(1);
                arguments.add(agreed);
                try {
                    Object result =
                            interpreter.evaluate(
                                    this.bugReportsMeta,
                                    this.DELEGATOR != null
                                            ? this.DELEGATOR
                                            : this, arguments, this.getEMOFOCLInterpreterArgument());
                    return (java.util.Set) result;
                } catch (JmiException jMIE) {
                    throw jMIE;
                } catch (Exception e) {
                    throw new RuntimeException(
                            "Exception occurred interpreting OCL definition of bugReports(agreed : ::services::Evidence[0, *] unique) : ::services::ReportRecord[0, *] unique: "
                                    + e.getMessage(),
                            e);
                }
            }
        }
        throw new java.lang.UnsupportedOperationException(
                "No implementation for: bugReports(agreed : ::services::Evidence[0, *] unique) : ::services::ReportRecord[0, *] unique");
    }

    private Operation bugFixReportsMeta = null;

    /**
     * Same path as bugReports, but runs the bugFixReports body; the two differ only in which bound
     * operation is evaluated.
     */
    public java.util.Set bugFixReports(java.util.Set agreed) {

        if (this.bugFixReportsMeta != null) {
            OclExpression resultExp = this.bugFixReportsMeta.getResult();
            if (resultExp != null) {
                EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();
                List arguments = new ArrayList(1);
                arguments.add(agreed);
                try {
                    Object result =
                            interpreter.evaluate(
                                    this.bugFixReportsMeta,
                                    this.DELEGATOR != null
                                            ? this.DELEGATOR
                                            : this, arguments, this.getEMOFOCLInterpreterArgument());
                    return (java.util.Set) result;
                } catch (JmiException jMIE) {
                    throw jMIE;
                } catch (Exception e) {
                    throw new RuntimeException(
                            "Exception occurred interpreting OCL definition of bugFixReports(agreed : ::services::Evidence[0, *] unique) : ::services::ReportRecord[0, *] unique: "
                                    + e.getMessage(),
                            e);
                }
            }
        }
        throw new java.lang.UnsupportedOperationException(
                "No implementation for: bugFixReports(agreed : ::services::Evidence[0, *] unique) : ::services::ReportRecord[0, *] unique");
    }

    /* = Extended methods
	 * for: 
	 *   provided operation: deepCopy()
	 *   provided operation: valueHash()
	 *   provided operation: valueEquals(extObject)
	   */
    public ExtObject extDeepCopy(Map objectMap) {
        // objectMap, keyed by MOF id, records every copy made during one deep copy, so an object
        // reached twice is copied once. Example: if this clause's SLA refers back to this clause,
        // copying the SLA reaches this clause again and gets the copy already registered here.
        if (objectMap.containsKey(this.refMofId())) {
            return (AvailabilityConditionClause_Impl) objectMap.get(this.refMofId());
        }
        // Create the new object (using the factory method ensures this is of the correct dynamic type)
        AvailabilityConditionClause_Impl copy =
                (AvailabilityConditionClause_Impl) this.PROXY.refCreateInstance(null);
        // The copy is registered before any child is copied; registering afterwards would let a
        // cycle back to this object recurse without end.
        objectMap.put(this.refMofId(), copy);
        Collection value = this.getUsageModes();
        if (value != null) {
            Iterator valIter = value.iterator();
            while (valIter.hasNext()) {
                ExtObject val = (ExtObject) valIter.next();
                // Each usage mode is deep-copied through the same map and added via the typed add,
                // so the copies must again be UsageModeDefinitions and the copy fires its own add
                // events.
                copy.getUsageModes().add(val.extDeepCopy(objectMap));
            }
        }
        // Inherited ConditionClause and AuxiliaryClause features, held by the ConditionClause delegate.
        for (Iterator it = this.getAdministrationClauses().iterator(); it.hasNext();) {
            // getAdministrationClauses forwards to the delegate, so deep copy throws
            // IllegalStateException on an instance that has no ConditionClause delegate.
            copy.getAdministrationClauses().add(((ExtObject) it.next()).extDeepCopy(objectMap));
        }
        // The SLA reference is copied only when set; a null SLA leaves the copy's SLA unset.
        if (this.getSLA() != null) {
            copy.setSLA((SLA) this.getSLA().extDeepCopy(objectMap));
        }
        return copy;
    }

    private int hashCode = -1;

    public int extValueHash() {
        if (this.hashCode != -1) {
            return this.hashCode;
        }
        StringBuilder dump = new StringBuilder();
        StringBuilder newDump = new StringBuilder();
        newDump.append(dump.toString().hashCode());
        dump = newDump;
        return dump.toString().hashCode();
    }

    public boolean extEquals(ExtObject extObject) {
        // A null argument is never equal, and an object of another type returns false before any
        // cast.
        if (extObject == null) {
            return false;
        }
        if (!(extObject instanceof AvailabilityConditionClause)) {
            return false;
        }
        AvailabilityConditionClause other = (AvailabilityConditionClause) extObject;
        // When other.equals(this) holds, the method returns true without further comparison.
        if (other.equals(this)) {
            return true;
        }
        boolean equal = true;
        return true;
    }

    /**
     * Visiting always throws UnsupportedOperationException, so a visitor cannot walk into this
     * type through extVisit.
     */
    public Object extVisit(ExtVisitor visitor, Object argument) throws Exception {
        throw new java.lang.UnsupportedOperationException("Cannot visit delegate");
    }

    /**
     * Combines the fully qualified metaclass name with the MOF id, giving
     * "::slang::es::AvailabilityConditionClause : " followed by the id.
     */
    public String toString() {
        return "::slang::es::AvailabilityConditionClause" + " : " + this.refMofId();
    }
}
