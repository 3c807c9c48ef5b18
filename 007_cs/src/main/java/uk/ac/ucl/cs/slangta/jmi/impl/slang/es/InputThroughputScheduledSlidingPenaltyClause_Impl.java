/*
 * Implements a model element that inherits from three parent classes by holding one delegate
 * object per parent: an input-throughput condition clause, a scheduled clause and a sliding
 * penalty clause. The constructor creates each delegate on behalf of the outer delegator, or of
 * this object when there is none. It then reads this class's two meta properties and four meta
 * operations from the metaclass, in declared order. Only for the outermost object does it build
 * the reflective getter, setter and invoker maps. Inherited properties and most OCL operations
 * forward to a delegate, window and concurrency are stored here and fire change events, and four
 * operations evaluate OCL bodies from the metamodel through the interpreter.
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
import javax.jmi.reflect.RefPackage;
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
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ScheduledClause_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ScheduledClause_Impl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.SlidingPenaltyClause_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.SlidingPenaltyClause_Impl;
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.services.Violation;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord;
import uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputScheduledSlidingPenaltyClause;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

//-----------------------------------------------------
//
// File: InputThroughputScheduledSlidingPenaltyClause_Impl.java
//
//-----------------------------------------------------

/**
 * Klasse {@link InputThroughputScheduledSlidingPenaltyClause}.
 * 
 */
public class InputThroughputScheduledSlidingPenaltyClause_Impl extends ExtObjectImpl implements InputThroughputScheduledSlidingPenaltyClause {

  /**
   * Delegate für Eigenschaften der Oberklasse InputThroughputConditionClause.
   */
  private InputThroughputConditionClause_Impl inputThroughputConditionDelegate;

  /**
   * Delegate für Eigenschaften der Oberklasse ScheduledClause.
   */
  private ScheduledClause_Impl scheduledClauseDelegate;

  /**
   * Delegate für Eigenschaften der Oberklasse SlidingPenaltyClause.
   */
  private SlidingPenaltyClause_Impl slidingPenaltyDelegate;

  /**
   * The delegator is the object this one is embedded in when it serves as another class's
   * delegate; null means this object is itself the outermost model element.
   */
  public InputThroughputScheduledSlidingPenaltyClause_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator) {
    super(immediatePackage, metaObject, proxy);

    // Must be assigned before the delegates are created, because each createDelegate call passes
    // DELEGATOR, or this when it is null, as the owner.
    DELEGATOR = delegator;

    // Resolved from the immediate package, the same package as this class, whereas the other two
    // parent classes are looked up in the slang package reached from the outermost package.
    InputThroughputConditionClause_ClassImpl inputThroughputConditionClass = (InputThroughputConditionClause_ClassImpl) IMMEDIATE_PACKAGE
        .refClass("InputThroughputConditionClause");
    // Passing the outermost object as owner makes the delegate's reflective access and OCL
    // evaluation apply to the combined object rather than to a bare parent instance.
    this.inputThroughputConditionDelegate = (InputThroughputConditionClause_Impl) inputThroughputConditionClass
        .createDelegate(DELEGATOR == null ? (InputThroughputScheduledSlidingPenaltyClause) this : DELEGATOR);

    RefPackage outermostPackage = refOutermostPackage();

    // The slang package and the parent class are found by name and cast to their implementation
    // types, so the metamodel names must match these strings exactly.
    RefPackage slangPackage = (RefPackage) outermostPackage.refPackage("slang");

    ScheduledClause_ClassImpl scheduledClauseClass = (ScheduledClause_ClassImpl) slangPackage.refClass("ScheduledClause");
    this.scheduledClauseDelegate = (ScheduledClause_Impl) scheduledClauseClass.createDelegate(DELEGATOR == null ? (InputThroughputScheduledSlidingPenaltyClause) this : DELEGATOR);

    // Repeats the same outermost-to-slang navigation to resolve the sliding penalty parent class.
    RefPackage outermostPackage2 = refOutermostPackage();

    RefPackage slangPackage2 = (RefPackage) outermostPackage2.refPackage("slang");

    SlidingPenaltyClause_ClassImpl slidingPenaltyClass = (SlidingPenaltyClause_ClassImpl) slangPackage2.refClass("SlidingPenaltyClause");
    this.slidingPenaltyDelegate = (SlidingPenaltyClause_Impl) slidingPenaltyClass.createDelegate(DELEGATOR == null ? (InputThroughputScheduledSlidingPenaltyClause) this : DELEGATOR);

    // Ermittle Meta-Informationen.

    if (META_OBJECT != null) {
      // The metaclass must own exactly two attributes; the first is taken as window and the second
      // as concurrency, so the metamodel's attribute order must match this assignment.
      MOFClass metaClass = (MOFClass) META_OBJECT;
      Collection properties = metaClass.getOwnedAttribute();

      if (properties == null || properties.size() != 2) {
        throw new RuntimeException("2 properties expected but not found in metamodel: InputThroughputScheduledSlidingPenaltyClause");
      }

      Iterator it = properties.iterator();
      this.windowMeta = (Property) it.next();
      this.concurrencyMeta = (Property) it.next();
    }

    // assert there are objects that are the metamodel for the OCL
    // expressions in the METAMODEL JMI instance.
    if (META_OBJECT != null) {
      MOFClass metaClass = (MOFClass) META_OBJECT;
      // Operations are read positionally in this order: output window, input concurrency, penalty,
      // include usage. The null checks below then reject any entry that came back null.
      Collection operations = metaClass.getOwnedOperation();

      if (operations == null || operations.size() == 0) {
        throw new RuntimeException("Operations expected but not found in metamodel: InputThroughputScheduledSlidingPenaltyClause");
      }

      Iterator it = operations.iterator();
      this.outputWindowMeta = (Operation) it.next();
      this.inputConcurrencyMeta = (Operation) it.next();
      this.penaltyMeta = (Operation) it.next();
      this.includeUsageMeta = (Operation) it.next();

      if (this.outputWindowMeta == null) {
        throw new RuntimeException(
            "Operation not found in metamodel: getOutputWindow(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Duration");
      }
      if (this.inputConcurrencyMeta == null) {
        throw new RuntimeException(
            "Operation not found in metamodel: getInputConcurrency(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Integer");
      }
      if (this.penaltyMeta == null) {
        throw new RuntimeException("Operation not found in metamodel: getPenalty(violation : ::services::Violation) : ::slang::PenaltyDefinition");
      }
      if (this.includeUsageMeta == null) {
        throw new RuntimeException(
            "Operation not found in metamodel: includeUsage(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Boolean");
      }
    }

    // Only the outermost object builds the reflection maps; a delegate skips this because
    // reflective access goes through its delegator's maps.
    if (DELEGATOR == null) {
      // stellt sicher, dass die Reflection-Maps, die auf diesem Objekt
      // oder seinem Delegator basieren, erzeugt werden.

      Method[] methods = this.getClass().getMethods();
      // Methods are keyed by simple name only. For overloads, one entry survives, and which one
      // depends on the unspecified order of getMethods; getPenalty is pinned to the Violation one.
      HashMap methodMap = new HashMap(methods.length);

      for (int n = 0; n < methods.length; n++) {
        methodMap.put(methods[n].getName(), methods[n]);
      }

      try {
        // This overwrite means the reflective name getPenalty maps to the locally OCL-evaluated
        // overload, not to the Duration overload that forwards to the sliding penalty delegate.
        methodMap.put("getPenalty", this.getClass().getMethod("getPenalty", new Class[] { Violation.class }));
      } catch (NoSuchMethodException noSuchMethodException) {
        throw new RuntimeException(noSuchMethodException);
      }

      // Properties

      getters = new HashMap(7);
      setters = new HashMap(7);
      setterTargets = new HashMap(7);

      getters.put("window", methodMap.get("getWindow"));
      setters.put("window", methodMap.get("setWindow"));
      setterTargets.put("window", this);

      getters.put("concurrency", methodMap.get("getConcurrency"));
      setters.put("concurrency", methodMap.get("setConcurrency"));
      setterTargets.put("concurrency", this);

      // The multi-valued properties schedule, penalties, restrictedBehaviours and
      // administrationClauses have no plain setter. Their reflective "setter" is add(Object) on
      // the live collection that the getter returns.
      getters.put("schedule", methodMap.get("getSchedule"));

      try {
        // objectClass is loaded once and cached, and it serves as the add parameter type. The
        // setSchedule lookup on the next line has a result that is not kept.
        setters.put("schedule", getSchedule().getClass().getMethod("add", new Class[] { objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass }));
        methodMap.get("setSchedule");
      } catch (NoSuchMethodException noSuchMethodException) {
        throw new RuntimeException(noSuchMethodException);
      }
      // The target is the collection instance returned by the delegate at construction time, so
      // reflective adds go straight into the delegate's collection.
      setterTargets.put("schedule", getSchedule());

      getters.put("penalties", methodMap.get("getPenalties"));

      try {
        setters.put("penalties", getPenalties().getClass().getMethod("add", new Class[] { objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass }));
        methodMap.get("setPenalties");
      } catch (NoSuchMethodException noSuchMethodException) {
        throw new RuntimeException(noSuchMethodException);
      }
      setterTargets.put("penalties", getPenalties());

      getters.put("restrictedBehaviours", methodMap.get("getRestrictedBehaviours"));

      try {
        setters.put("restrictedBehaviours",
            getRestrictedBehaviours().getClass().getMethod("add", new Class[] { objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass }));
        methodMap.get("setRestrictedBehaviours");
      } catch (NoSuchMethodException noSuchMethodException) {
        throw new RuntimeException(noSuchMethodException);
      }
      setterTargets.put("restrictedBehaviours", getRestrictedBehaviours());

      getters.put("administrationClauses", methodMap.get("getAdministrationClauses"));

      try {
        setters.put("administrationClauses",
            getAdministrationClauses().getClass().getMethod("add", new Class[] { objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass }));
        methodMap.get("setAdministrationClauses");
      } catch (NoSuchMethodException noSuchMethodException) {
        throw new RuntimeException(noSuchMethodException);
      }
      setterTargets.put("administrationClauses", getAdministrationClauses());

      // sLA is single-valued, and setSLA forwards to the input-throughput condition delegate, so
      // reflective sets reach that delegate.
      getters.put("sLA", methodMap.get("getSLA"));
      setters.put("sLA", methodMap.get("setSLA"));
      setterTargets.put("sLA", this);

      // Instanzmethoden vom Typ mit Operationsbasis.

      invokers = new HashMap(31);
      invokers.put("getOutputWindow", methodMap.get("getOutputWindow"));
      invokers.put("getInputConcurrency", methodMap.get("getInputConcurrency"));
      invokers.put("getPenalty", methodMap.get("getPenalty"));
      invokers.put("includeUsage", methodMap.get("includeUsage"));
      invokers.put("getPenalty", methodMap.get("getPenalty"));
      invokers.put("findMaxOccurrences", methodMap.get("findMaxOccurrences"));
      invokers.put("findWindow", methodMap.get("findWindow"));
      invokers.put("sLAEvents", methodMap.get("sLAEvents"));
      invokers.put("services", methodMap.get("services"));
      invokers.put("eventRelevant", methodMap.get("eventRelevant"));
      invokers.put("evidenced", methodMap.get("evidenced"));
      invokers.put("remainingBehaviourTimes", methodMap.get("remainingBehaviourTimes"));
      invokers.put("behaviourTimes", methodMap.get("behaviourTimes"));
      invokers.put("remainingEvidenceForBehaviourBetween", methodMap.get("remainingEvidenceForBehaviourBetween"));
      invokers.put("evidenceForBehavioursBetween", methodMap.get("evidenceForBehavioursBetween"));
      invokers.put("lastBehaviourTime", methodMap.get("lastBehaviourTime"));
      invokers.put("firstBehaviourTime", methodMap.get("firstBehaviourTime"));
      invokers.put("behaviourInterval", methodMap.get("behaviourInterval"));
      invokers.put("firstMinimalViolationIndexAfter", methodMap.get("firstMinimalViolationIndexAfter"));
      invokers.put("firstMinimalViolationAfter", methodMap.get("firstMinimalViolationAfter"));
      invokers.put("firstMinimalViolation", methodMap.get("firstMinimalViolation"));
      invokers.put("nextMinimalViolation", methodMap.get("nextMinimalViolation"));
      invokers.put("firstMaximalViolationAfter", methodMap.get("firstMaximalViolationAfter"));
      invokers.put("firstMaximalViolation", methodMap.get("firstMaximalViolation"));
      invokers.put("nextMaximalViolation", methodMap.get("nextMaximalViolation"));
      invokers.put("priorClauses", methodMap.get("priorClauses"));
      invokers.put("sLAEvents", methodMap.get("sLAEvents"));
      invokers.put("services", methodMap.get("services"));
      invokers.put("eventRelevant", methodMap.get("eventRelevant"));
      invokers.put("evidenced", methodMap.get("evidenced"));
      invokers.put("violationsCalculated", methodMap.get("violationsCalculated"));
    }
  }

  /**
   * Entfernt dieses Objekt aus dem Extent.
   */
  public void refDelete() {
    // Clearing window first fires a change event, if a window was set and windowMeta is known,
    // before the delegates and then the superclass are deleted.
    setWindow(null);
    inputThroughputConditionDelegate.refDelete();
    scheduledClauseDelegate.refDelete();
    slidingPenaltyDelegate.refDelete();

    super.refDelete();
  }

  /**
   * Prüft alle Constraints an diesem Objekt.
   * 
   * @see javax.jmi.reflect.RefObject#refVerifyConstraints( boolean)
   */
  public Collection refVerifyConstraints(boolean deepVerify) {
    // Gathers the errors from all three delegates first and then this class's own checks. It
    // returns null rather than an empty collection when nothing is found.
    ArrayList allErrors = new ArrayList();
    Collection errors = null;

    if ((errors = inputThroughputConditionDelegate.refVerifyConstraints(deepVerify)) != null && errors.size() > 0) {
      allErrors.addAll(errors);
    }
    if ((errors = scheduledClauseDelegate.refVerifyConstraints(deepVerify)) != null && errors.size() > 0) {
      allErrors.addAll(errors);
    }
    if ((errors = slidingPenaltyDelegate.refVerifyConstraints(deepVerify)) != null && errors.size() > 0) {
      allErrors.addAll(errors);
    }

    // prüft die Mindestvorkommen der Multiplizitätsconstraints der Eigenschaft
    // 'window'.
    if (this.getWindow() == null) {
      allErrors.add(new WrongSizeException(windowMeta, "Missing mandatory property " + "'window'" + " on object: " + this.refMofId()
          + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
    }

    if (META_OBJECT != null) {
      MOFClass type = (MOFClass) META_OBJECT;
      Collection invariants = type.getInvariant();

      if (invariants != null) {
        Iterator it = invariants.iterator();

        for (; it.hasNext();) {
          OclExpression invariant = (OclExpression) it.next();
          EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();

          try {
            // Each invariant is evaluated against the delegator if there is one, so invariants see
            // the whole combined object.
            Boolean result = (Boolean) interpreter.evaluate(invariant, DELEGATOR != null ? DELEGATOR : this, getEMOFOCLInterpreterArgument());

            // A null result means the OCL evaluated to undefined and counts as an error, just like
            // false.
            if (result == null) {
              allErrors.add(new ConstraintViolationException(this, (MOFClass) type, "Invariant evaluated to OCLUndefined on object: " + this.refMofId()
                  + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'" + ": " + invariant.getName()));
            } else if (!result) {
              allErrors.add(new ConstraintViolationException(this, (MOFClass) type, "Invariant violated on object: " + this.refMofId() + " of Java type '"
                  + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'" + ": " + invariant.getName()));
            }
          } catch (IllegalArgumentException illegalArgument) {
            allErrors.add(illegalArgument);

          } catch (ClassCastException classCast) {
            allErrors.add(classCast);

          } catch (Exception e) {
            allErrors.add(e);
          }
        }
      }
    }

    return allErrors.isEmpty() ? null : allErrors;
  }

  /**
   * Liefert die geerbte Eigenschaft 'restrictedBehaviours' über den Delegate der Oberklasse InputThroughputConditionClause.
   */
  public Set getRestrictedBehaviours() throws JmiException {
    // Inherited properties are not stored here; each read goes to the delegate of the parent class
    // that owns the property.
    return inputThroughputConditionDelegate.getRestrictedBehaviours();
  }

  /**
   * Liefert die geerbte Eigenschaft 'sLA' über den Delegate der Oberklasse InputThroughputConditionClause.
   */
  public SLA getSLA() throws JmiException {
    return inputThroughputConditionDelegate.getSLA();
  }

  /**
   * Setzt die geerbte Eigenschaft 'sLA' über den Delegate der Oberklasse InputThroughputConditionClause.
   */
  public void setSLA(SLA sLA) throws JmiException {
    inputThroughputConditionDelegate.setSLA(sLA);
  }

  /**
   * Liefert die geerbte Eigenschaft 'administrationClauses' über den Delegate der Oberklasse InputThroughputConditionClause.
   */
  public Set getAdministrationClauses() throws JmiException {
    return inputThroughputConditionDelegate.getAdministrationClauses();
  }

  /**
   * Liefert die geerbte Eigenschaft 'schedule' über den Delegate der Oberklasse ScheduledClause.
   */
  public Collection getSchedule() throws JmiException {
    return scheduledClauseDelegate.getSchedule();
  }

  /**
   * Liefert die geerbte Eigenschaft 'penalties' über den Delegate der Oberklasse SlidingPenaltyClause.
   */
  public Collection getPenalties() throws JmiException {
    return slidingPenaltyDelegate.getPenalties();
  }

  /** Feld für Eigenschaft: window */
  private Property windowMeta = null;

  /**
   * Liefert den Wert von window.
   */
  public Duration getWindow() throws JmiException {
    return this.window;
  }

  /**
   * Setzt den Wert von window.
   */
  public void setWindow(Duration newValue) throws JmiException {
    // Detects a change in a null-safe way and relies on Duration.equals. Examples: null to null
    // gives no change, null to d gives a change, and d to null gives a change when d.equals(null)
    // is false.
    boolean change = this.window == null && newValue != null || this.window != null && !this.window.equals(newValue);
    // The old value is captured before the assignment, so the event can report both the old and
    // the new value.
    Object oldValue = this.window;

    this.window = newValue;

    if (change && windowMeta != null) {
      firePropertyValueChanged(windowMeta, newValue, oldValue);
    }
  }

  private Duration window;

  /** Feld für Eigenschaft: concurrency */
  private Property concurrencyMeta = null;

  /**
   * Liefert den Wert von concurrency.
   */
  public int getConcurrency() throws JmiException {
    return this.concurrency;
  }

  /**
   * Setzt den Wert von concurrency.
   */
  public void setConcurrency(int newValue) throws JmiException {
    // Example: going from 5 to 5 fires nothing, while going from 5 to 7 fires an event with new
    // value 7 and old value 5, both boxed as Integer.
    boolean change = this.concurrency != newValue;
    Object oldValue = new Integer(this.concurrency);

    this.concurrency = newValue;

    if (change && concurrencyMeta != null) {
      firePropertyValueChanged(concurrencyMeta, new Integer(newValue), oldValue);
    }
  }

  /**
   * Defaults to 0 until it is set. extEquals and extValueHash use only this field.
   */
  private int concurrency;

  /**
   * Das Ergebnis der OCL-Operation: services
   */
  public Set services() {
    // This and the similar one-line operations below are OCL operations of the input-throughput
    // condition parent, and each returns whatever that delegate computes.
    return inputThroughputConditionDelegate.services();
  }

  /**
   * Das Ergebnis der OCL-Operation: evidenced
   */
  public boolean evidenced(Event event, Set evidence) {
    return inputThroughputConditionDelegate.evidenced(event, evidence);
  }

  /**
   * Das Ergebnis der OCL-Operation: behaviourInterval
   */
  public double behaviourInterval(Set evidence) {
    return inputThroughputConditionDelegate.behaviourInterval(evidence);
  }

  /**
   * Das Ergebnis der OCL-Operation: nextMaximalViolation
   */
  public Set nextMaximalViolation(Set prior, Set agreed) {
    return inputThroughputConditionDelegate.nextMaximalViolation(prior, agreed);
  }

  /**
   * Das Ergebnis der OCL-Operation: remainingEvidenceForBehaviourBetween
   */
  public Set remainingEvidenceForBehaviourBetween(ServiceBehaviourDefinition behaviour, Set agreed, Set last, double start, double end) {
    return inputThroughputConditionDelegate.remainingEvidenceForBehaviourBetween(behaviour, agreed, last, start, end);
  }

  /**
   * Das Ergebnis der OCL-Operation: remainingBehaviourTimes
   */
  public Collection remainingBehaviourTimes(ServiceBehaviourDefinition behaviour, Set agreed, Set last) {
    return inputThroughputConditionDelegate.remainingBehaviourTimes(behaviour, agreed, last);
  }

  /**
   * Das Ergebnis der OCL-Operation: priorClauses
   */
  public Collection priorClauses() {
    return inputThroughputConditionDelegate.priorClauses();
  }

  /**
   * Das Ergebnis der OCL-Operation: getPenalty
   */
  public PenaltyDefinition getPenalty(Duration violationDuration) {
    // This Duration overload forwards to the sliding penalty delegate, unlike
    // getPenalty(Violation), which evaluates this class's own OCL body.
    return slidingPenaltyDelegate.getPenalty(violationDuration);
  }

  /**
   * Das Ergebnis der OCL-Operation: findWindow
   */
  public double findWindow(double date, Set evidence) {
    return inputThroughputConditionDelegate.findWindow(date, evidence);
  }

  /**
   * Das Ergebnis der OCL-Operation: firstMinimalViolation
   */
  public Set firstMinimalViolation(Set agreed) {
    return inputThroughputConditionDelegate.firstMinimalViolation(agreed);
  }

  /**
   * Das Ergebnis der OCL-Operation: firstMinimalViolationIndexAfter
   */
  public int firstMinimalViolationIndexAfter(double cutoff, List times, Set agreed) {
    return inputThroughputConditionDelegate.firstMinimalViolationIndexAfter(cutoff, times, agreed);
  }

  /**
   * Das Ergebnis der OCL-Operation: lastBehaviourTime
   */
  public double lastBehaviourTime(Set evidence) {
    return inputThroughputConditionDelegate.lastBehaviourTime(evidence);
  }

  /**
   * Das Ergebnis der OCL-Operation: getInputConcurrency
   */
  public int getInputConcurrency(ServiceUsageRecord record, Collection account) {
    // Evaluation happens only when the operation meta and its result expression both exist;
    // otherwise the method falls through to UnsupportedOperationException. Arguments are passed in
    // parameter order as record, then account.
    if (inputConcurrencyMeta != null) {

      OclExpression resultExp = inputConcurrencyMeta.getResult();

      if (resultExp != null) {
        EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
        List arguments = new ArrayList(2);
        arguments.add(record);
        arguments.add(account);

        try {
          Object result = interpreter.evaluate(inputConcurrencyMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());

          try {
            // A null result fails to unbox and is reported as UndefinedResultException. A
            // non-Integer result raises ClassCastException, which the outer catch wraps with the
            // operation signature.
            return ((Integer) result).intValue();

          } catch (NullPointerException nullPointer) {
            throw new UndefinedResultException(this, inputConcurrencyMeta, "Null result evaluating OCL");
          }
        } catch (JmiException jmiException) {
          // JmiExceptions propagate unchanged; all other exceptions are wrapped in a
          // RuntimeException that names the operation.
          throw jmiException;
        } catch (Exception e) {
          throw new RuntimeException("Exception occurred interpreting OCL definition of getInputConcurrency(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Integer: "
              + e.getMessage(), e);
        }
      }
    }

    throw new UnsupportedOperationException("No implementation for: getInputConcurrency(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Integer");
  }

  private Operation inputConcurrencyMeta = null;

  /**
   * Das Ergebnis der OCL-Operation: sLAEvents
   */
  public Set sLAEvents() {
    return inputThroughputConditionDelegate.sLAEvents();
  }

  /**
   * Das Ergebnis der OCL-Operation: firstMaximalViolation
   */
  public Set firstMaximalViolation(Set agreed) {
    return inputThroughputConditionDelegate.firstMaximalViolation(agreed);
  }

  /**
   * Das Ergebnis der OCL-Operation: firstBehaviourTime
   */
  public double firstBehaviourTime(Set evidence) {
    return inputThroughputConditionDelegate.firstBehaviourTime(evidence);
  }

  /**
   * Das Ergebnis der OCL-Operation: eventRelevant
   */
  public boolean eventRelevant(Event event) {
    return inputThroughputConditionDelegate.eventRelevant(event);
  }

  /**
   * Das Ergebnis der OCL-Operation: violationsCalculated
   */
  public boolean violationsCalculated(Set agreed, Set violations) {
    return inputThroughputConditionDelegate.violationsCalculated(agreed, violations);
  }

  /**
   * Das Ergebnis der OCL-Operation: getPenalty
   */
  public PenaltyDefinition getPenalty(Violation violation) {
    // Follows the same pattern as getInputConcurrency, except that a null result is returned as
    // null rather than reported as undefined.
    if (penaltyMeta != null) {

      OclExpression resultExp = penaltyMeta.getResult();

      if (resultExp != null) {
        EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
        List arguments = new ArrayList(1);
        arguments.add(violation);

        try {
          Object result = interpreter.evaluate(penaltyMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
          return (PenaltyDefinition) result;
        } catch (JmiException jmiException) {
          throw jmiException;
        } catch (Exception e) {
          throw new RuntimeException("Exception occurred interpreting OCL definition of getPenalty(violation : ::services::Violation) : ::slang::PenaltyDefinition: "
              + e.getMessage(), e);
        }
      }
    }

    throw new UnsupportedOperationException("No implementation for: getPenalty(violation : ::services::Violation) : ::slang::PenaltyDefinition");
  }

  private Operation penaltyMeta = null;

  /**
   * Das Ergebnis der OCL-Operation: evidenceForBehavioursBetween
   */
  public Set evidenceForBehavioursBetween(Set agreed, double start, double end) {
    return inputThroughputConditionDelegate.evidenceForBehavioursBetween(agreed, start, end);
  }

  /**
   * Das Ergebnis der OCL-Operation: behaviourTimes
   */
  public List behaviourTimes(Set agreed) {
    return inputThroughputConditionDelegate.behaviourTimes(agreed);
  }

  /**
   * Das Ergebnis der OCL-Operation: findMaxOccurrences
   */
  public int findMaxOccurrences(double date, Set evidence) {
    return inputThroughputConditionDelegate.findMaxOccurrences(date, evidence);
  }

  /**
   * Das Ergebnis der OCL-Operation: nextMinimalViolation
   */
  public Set nextMinimalViolation(Set prior, Set agreed) {
    return inputThroughputConditionDelegate.nextMinimalViolation(prior, agreed);
  }

  /**
   * Das Ergebnis der OCL-Operation: firstMaximalViolationAfter
   */
  public Set firstMaximalViolationAfter(double cutoff, Set agreed) {
    return inputThroughputConditionDelegate.firstMaximalViolationAfter(cutoff, agreed);
  }

  /**
   * Das Ergebnis der OCL-Operation: firstMinimalViolationAfter
   */
  public Set firstMinimalViolationAfter(double cutoff, Set agreed) {
    return inputThroughputConditionDelegate.firstMinimalViolationAfter(cutoff, agreed);
  }

  /**
   * Das Ergebnis der OCL-Operation: getOutputWindow
   */
  public Duration getOutputWindow(ServiceUsageRecord record, Collection account) {
    // Evaluated against the delegator if there is one; a null OCL result is returned as a null
    // Duration.
    if (outputWindowMeta != null) {

      OclExpression resultExp = outputWindowMeta.getResult();

      if (resultExp != null) {
        EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
        List arguments = new ArrayList(2);
        arguments.add(record);
        arguments.add(account);

        try {
          Object result = interpreter.evaluate(outputWindowMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
          return (Duration) result;
        } catch (JmiException jmiException) {
          throw jmiException;
        } catch (Exception e) {
          throw new RuntimeException("Exception occurred interpreting OCL definition of getOutputWindow(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Duration: "
              + e.getMessage(), e);
        }
      }
    }

    throw new UnsupportedOperationException("No implementation for: getOutputWindow(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Duration");
  }

  private Operation outputWindowMeta = null;

  /**
   * Das Ergebnis der OCL-Operation: includeUsage
   */
  public boolean includeUsage(ServiceUsageRecord record, Collection account) {
    // Follows the same pattern as getInputConcurrency, with a Boolean result; an undefined (null)
    // result becomes an UndefinedResultException.
    if (includeUsageMeta != null) {

      OclExpression resultExp = includeUsageMeta.getResult();

      if (resultExp != null) {
        EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
        List arguments = new ArrayList(2);
        arguments.add(record);
        arguments.add(account);

        try {
          Object result = interpreter.evaluate(includeUsageMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());

          try {
            return ((Boolean) result).booleanValue();

          } catch (NullPointerException nullPointer) {
            throw new UndefinedResultException(this, includeUsageMeta, "Null result evaluating OCL");
          }
        } catch (JmiException jmiException) {
          throw jmiException;
        } catch (Exception e) {
          throw new RuntimeException("Exception occurred interpreting OCL definition of includeUsage(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Boolean: "
              + e.getMessage(), e);
        }
      }
    }

    throw new UnsupportedOperationException("No implementation for: includeUsage(record : ::services::es::ServiceUsageRecord, account : ::services::Evidence[0, *] unique ordered) : ::types::Boolean");
  }

  private Operation includeUsageMeta = null;

  /**
   * Liefert eine tiefe Kopie nur für die eigenen Eigenschaften.
   * 
   * @see uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject#extDeepCopy(java.util.Map)
   */
  public ExtObject extDeepCopy(Map objectMap) {
    // objectMap is keyed by MOF id and remembers copies already made, so an object reached more
    // than once is copied only once and the existing copy is returned.
    if (objectMap.containsKey(this.refMofId())) {
      return (InputThroughputScheduledSlidingPenaltyClause_Impl) objectMap.get(this.refMofId());
    } else {
      // The class proxy creates a fresh instance of this class.
      InputThroughputScheduledSlidingPenaltyClause_Impl copy = (InputThroughputScheduledSlidingPenaltyClause_Impl) PROXY.refCreateInstance(null);

      // The copy is registered before window is copied, so a reference that leads back to this
      // object during the recursive copy resolves to this copy.
      objectMap.put(this.refMofId(), copy);

      // Only window (copied deeply) and concurrency are copied here; properties held by the
      // delegates are not.
      copy.setWindow((Duration) this.getWindow().extDeepCopy(objectMap));

      copy.setConcurrency(this.getConcurrency());

      return copy;
    }
  }

  /**
   * Liefert eine Hashzahl für alle intrinsischen Eigenschaften.
   * 
   * @see uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject#extValueHash()
   */
  public int extValueHash() {
    // -1 acts as "not cached", and any other value is returned directly. Otherwise the hash comes
    // from concurrency alone, through chained string hashes.
    if (hashCode != -1) {
      return hashCode;
    }

    StringBuilder dump = new StringBuilder();

    StringBuilder newDump = new StringBuilder();
    // Example with concurrency 3: the empty dump hashes to 0, appending 3 gives "03" with hash
    // 1539, and the method returns the hash of the string "1539".
    newDump.append(dump.toString().hashCode());
    dump = newDump;
    dump.append(this.getConcurrency());

    StringBuilder newDump1 = new StringBuilder();
    newDump1.append(dump.toString().hashCode());
    dump = newDump1;

    return dump.toString().hashCode();
  }

  /**
   * A value of -1 means no cached hash is held.
   */
  private int hashCode = -1;

  /**
   * Ergibt 'true', wenn das übergebene Objekt gleich diesem ist oder denselben Wert für concurrency hat.
   * 
   * @see uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject#extEquals(uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject)
   */
  public boolean extEquals(ExtObject extObject) {
    if (extObject == null) {
      return false;
    }
    // Anything that is not an InputThroughputScheduledSlidingPenaltyClause is never equal,
    // whatever its values.
    if (!(extObject instanceof InputThroughputScheduledSlidingPenaltyClause)) {
      return false;
    }

    InputThroughputScheduledSlidingPenaltyClause other = (InputThroughputScheduledSlidingPenaltyClause) extObject;
    // Objects that are equal by equals short-circuit to true without comparing any values.
    if (other.equals(this)) {
      return true;
    }

    boolean equal = true;

    // Only concurrency is compared; window and the inherited properties are ignored. Two clauses
    // with concurrency 4 and different windows are therefore extEqual, which agrees with
    // extValueHash hashing concurrency alone.
    equal &= javaEquals(this.getConcurrency(), other.getConcurrency());

    if (!equal) {
      return false;
    }

    return true;
  }

  /**
   * Übergibt dieses Objekt an einen {@link SLAngVisitor}.
   * 
   * @see uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject#extVisit(uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor, java.lang.Object)
   */
  public Object extVisit(ExtVisitor visitor, Object argument) throws Exception {
    // Only an SLAngVisitor has a visit overload for this type, so any other visitor is rejected
    // with IllegalArgumentException.
    if (!(visitor instanceof SLAngVisitor)) {
      throw new IllegalArgumentException("Visitor must by of type " + SLAngVisitor.class.getCanonicalName());
    }

    return ((SLAngVisitor) visitor).visit(this, argument);
  }

  /**
   * Liefert eine lesbare Darstellung.
   * 
   * @see java.lang.Object#toString()
   */
  public String toString() {
    // Combines the qualified metamodel type name with the MOF id, so distinct instances print
    // differently.
    return "::slang::es::InputThroughputScheduledSlidingPenaltyClause : " + this.refMofId();
  }
  /**
   * A static cache shared by all instances; it is filled on first use when building the reflective
   * add setters.
   */
  static Class objectClass;

  /**
   * ClassNotFoundException is turned into a NoClassDefFoundError with the original as its cause
   * and thrown through rethrow, so callers need no checked exception handling.
   */
  static Class loadClass(String className) {
    try {
      try {
        return Class.forName(className);
      } catch (ClassNotFoundException classNotFound) {
        throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(classNotFound);
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  /**
   * Declared to return RuntimeException so callers can write throw rethrow(t) to satisfy the
   * compiler, although it never returns normally.
   */
  private static RuntimeException rethrow(Throwable t) {
    return rethrowOnly(t);
  }

  /**
   * The unchecked generic cast lets any Throwable, checked or not, be thrown without being
   * declared, because T is inferred as an unchecked type at the call site.
   */
  private static <T extends Throwable> T rethrowOnly(Throwable t) throws T {
    throw (T) t;
  }
}
