/*
 * Implements a model class whose operations are defined in OCL. The constructor reads this
 * object's meta-class, binds its one owned property and the first twenty of its owned operations,
 * and each operation method then hands its arguments to the EMOFOCL interpreter. The interpreter
 * evaluates that operation's OCL definition with the outermost object (the delegator, or this
 * object when there is none) as self. Features inherited from ConditionClause live in a separate
 * delegate object made in the constructor, and the methods for them forward there. The
 * restrictedBehaviours set is kept in step with the behaviourRestrictions collection of each
 * ServiceBehaviourDefinition it holds, so every link is recorded at both ends. Deletion,
 * constraint checking and deep copying each cover this object's own set and the delegate.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;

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
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourRestrictionConditionClause;

/**
 * An implementation of the :: slang :: ServiceBehaviourRestrictionConditionClause class.
 *
 * This class provides implementations for the modelled class :: slang :: ServiceBehaviourRestrictionConditionClause.
 *
 */
public class ServiceBehaviourRestrictionConditionClause_Impl extends ExtObjectImpl implements ServiceBehaviourRestrictionConditionClause {
  /**
   * Delegate that holds the ConditionClause features. It is null when the ConditionClause proxy
   * was already in the superClasses set given to the constructor, and then every forwarding method
   * below throws IllegalStateException instead of returning a value.
   */
  private ConditionClause_Impl superClassProxy;
  /**
   * Construct a new instance of this class.
   * @param immediatePackage the package in which the immediate proxy for this class resides
   * @param metaObject the instance's meta-object
   * @param proxy the immediate proxy for this instance
   * @param delegator the delegate object for this instance, or null if it is not a delegate
   * @param superClasses the set of previously processed superclasses
   */
   public ServiceBehaviourRestrictionConditionClause_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, java.util.Set superClasses) {
    // The order of the steps matters: the delegate is set up first, then the property and
    // operation metadata are bound from META_OBJECT, and the restrictedBehaviours set is built
    // last because its element type and its events depend on restrictedBehavioursMeta.
    super(immediatePackage, metaObject, proxy);
    // DELEGATOR must be assigned before the delegate is made, because the delegate is created for
    // DELEGATOR when there is one and for this object otherwise.
    DELEGATOR = delegator;
    // Looks up the ConditionClause class proxy by name in the immediate package; a proxy of any
    // other Java type fails here with ClassCastException.
    ConditionClause_ClassImpl superProxy = (ConditionClause_ClassImpl)(Object)IMMEDIATE_PACKAGE.refClass("ConditionClause");
    // The superClasses set records proxies that already have a delegate on this construction
    // chain, so a superclass reached by two routes gets one delegate. The proxy is added before
    // createDelegate runs, so nested construction also sees it as handled.
    if (!superClasses.contains(superProxy)) {
      superClasses.add(superProxy);
      // The delegate's self is the outermost object, so OCL evaluated inside the delegate sees the
      // whole object rather than this part of it.
      superClassProxy = (ConditionClause_Impl)superProxy.createDelegate(DELEGATOR == null ? this : DELEGATOR, superClasses);
    }
    // Without a meta-object no metadata is bound: restrictedBehavioursMeta stays null and every
    // operation field stays null, so each operation method ends in UnsupportedOperationException.
    if (META_OBJECT != null) {
      MOFClass metaClass = (MOFClass)META_OBJECT;
      Collection properties = metaClass.getOwnedAttribute();
      // Exactly one owned attribute is required, so the loop body runs once and binds that single
      // property; zero, two or more attributes, or a null collection, stop construction with
      // RuntimeException.
      if ((properties != null) && (properties.size() == 1)) {
        for (Iterator i = properties.iterator(); i.hasNext(); ) {
          restrictedBehavioursMeta = (Property)i.next();
        }
      }
      else throw new RuntimeException("1 properties expected but not found in metamodel: ServiceBehaviourRestrictionConditionClause");
    }
    if (META_OBJECT != null) {
      MOFClass metaClass = (MOFClass)META_OBJECT;
      Collection operations = metaClass.getOwnedOperation();
      // Operations are bound by position, not by name. The first owned operation in iteration
      // order becomes findMaxOccurrences, the second becomes findWindow, and so on up to the
      // twentieth, nextMaximalViolation. The meta-class's operation order must therefore match the
      // order of these assignments, or each method would evaluate another operation's OCL.
      if ((operations != null) && (operations.size() != 0)) {
        Iterator i = operations.iterator();
        findMaxOccurrencesOperation = (Operation)i.next();
        findWindowOperation = (Operation)i.next();
        sLAEventsOperation = (Operation)i.next();
        servicesOperation = (Operation)i.next();
        eventRelevantOperation = (Operation)i.next();
        evidencedOperation = (Operation)i.next();
        remainingBehaviourTimesOperation = (Operation)i.next();
        behaviourTimesOperation = (Operation)i.next();
        remainingEvidenceForBehaviourBetweenOperation = (Operation)i.next();
        evidenceForBehavioursBetweenOperation = (Operation)i.next();
        lastBehaviourTimeOperation = (Operation)i.next();
        firstBehaviourTimeOperation = (Operation)i.next();
        behaviourIntervalOperation = (Operation)i.next();
        firstMinimalViolationIndexAfterOperation = (Operation)i.next();
        firstMinimalViolationAfterOperation = (Operation)i.next();
        firstMinimalViolationOperation = (Operation)i.next();
        nextMinimalViolationOperation = (Operation)i.next();
        firstMaximalViolationAfterOperation = (Operation)i.next();
        firstMaximalViolationOperation = (Operation)i.next();
        nextMaximalViolationOperation = (Operation)i.next();
        // Each of the twenty slots must hold a non-null Operation; a null one stops construction
        // with a RuntimeException that names the OCL signature expected in that slot.
        if (findMaxOccurrencesOperation == null) throw new RuntimeException("Operation not found in metamodel: findMaxOccurrences(date : ::types::Real, evidence : ::services::Evidence[0, *] unique) : ::types::Integer");
        if (findWindowOperation == null) throw new RuntimeException("Operation not found in metamodel: findWindow(date : ::types::Real, evidence : ::services::Evidence[0, *] unique) : ::types::Real");
        if (sLAEventsOperation == null) throw new RuntimeException("Operation not found in metamodel: sLAEvents() : ::services::Event[0, *] unique");
        if (servicesOperation == null) throw new RuntimeException("Operation not found in metamodel: services() : ::slang::ServiceDefinition[0, *] unique");
        if (eventRelevantOperation == null) throw new RuntimeException("Operation not found in metamodel: eventRelevant(event : ::services::Event) : ::types::Boolean");
        if (evidencedOperation == null) throw new RuntimeException("Operation not found in metamodel: evidenced(event : ::services::Event, evidence : ::services::Evidence[0, *] unique) : ::types::Boolean");
        if (remainingBehaviourTimesOperation == null) throw new RuntimeException("Operation not found in metamodel: remainingBehaviourTimes(behaviour : ::slang::ServiceBehaviourDefinition, agreed : ::services::Evidence[0, *] unique, last : ::services::Evidence[0, *] unique) : ::types::Real[0, *]");
        if (behaviourTimesOperation == null) throw new RuntimeException("Operation not found in metamodel: behaviourTimes(agreed : ::services::Evidence[0, *] unique) : ::types::Real[0, *] ordered");
        if (remainingEvidenceForBehaviourBetweenOperation == null) throw new RuntimeException("Operation not found in metamodel: remainingEvidenceForBehaviourBetween(behaviour : ::slang::ServiceBehaviourDefinition, agreed : ::services::Evidence[0, *] unique, last : ::services::Evidence[0, *] unique, start : ::types::Real, end : ::types::Real) : ::services::Evidence[0, *] unique");
        if (evidenceForBehavioursBetweenOperation == null) throw new RuntimeException("Operation not found in metamodel: evidenceForBehavioursBetween(agreed : ::services::Evidence[0, *] unique, start : ::types::Real, end : ::types::Real) : ::services::Evidence[0, *] unique");
        if (lastBehaviourTimeOperation == null) throw new RuntimeException("Operation not found in metamodel: lastBehaviourTime(evidence : ::services::Evidence[0, *] unique) : ::types::Real");
        if (firstBehaviourTimeOperation == null) throw new RuntimeException("Operation not found in metamodel: firstBehaviourTime(evidence : ::services::Evidence[0, *] unique) : ::types::Real");
        if (behaviourIntervalOperation == null) throw new RuntimeException("Operation not found in metamodel: behaviourInterval(evidence : ::services::Evidence[0, *] unique) : ::types::Real");
        if (firstMinimalViolationIndexAfterOperation == null) throw new RuntimeException("Operation not found in metamodel: firstMinimalViolationIndexAfter(cutoff : ::types::Real, times : ::types::Real[0, *] ordered, agreed : ::services::Evidence[0, *] unique) : ::types::Integer");
        if (firstMinimalViolationAfterOperation == null) throw new RuntimeException("Operation not found in metamodel: firstMinimalViolationAfter(cutoff : ::types::Real, agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique");
        if (firstMinimalViolationOperation == null) throw new RuntimeException("Operation not found in metamodel: firstMinimalViolation(agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique");
        if (nextMinimalViolationOperation == null) throw new RuntimeException("Operation not found in metamodel: nextMinimalViolation(prior : ::services::Evidence[0, *] unique, agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique");
        if (firstMaximalViolationAfterOperation == null) throw new RuntimeException("Operation not found in metamodel: firstMaximalViolationAfter(cutoff : ::types::Real, agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique");
        if (firstMaximalViolationOperation == null) throw new RuntimeException("Operation not found in metamodel: firstMaximalViolation(agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique");
        if (nextMaximalViolationOperation == null) throw new RuntimeException("Operation not found in metamodel: nextMaximalViolation(prior : ::services::Evidence[0, *] unique, agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique");
      }
      else throw new RuntimeException("Operations expected but not found in metamodel: ServiceBehaviourRestrictionConditionClause");
    }
    // The collection type is derived from the property's type within its outermost Specification;
    // without a property the type passed is null.
    restrictedBehaviours = new Set("restrictedBehaviours", restrictedBehavioursMeta == null ? null : EMOFOCLUtilities.getCollectionType((Specification)restrictedBehavioursMeta.refOutermostComposite(), CollectionKindEnum.SET, ((Property)restrictedBehavioursMeta).getType()), 1, -1) {
      // Only ServiceBehaviourDefinition values are accepted; any other value raises
      // IllegalArgumentException before either end changes.
      public boolean add(Object value) {
        if (value instanceof ServiceBehaviourDefinition) {
          // When super.add returns false because the value is already present, nothing else
          // happens and false is returned, so re-adding a member neither touches the opposite end
          // nor fires an event.
          if (super.add(value)) {
            // Mirrors the link at the opposite end. The behaviour's behaviourRestrictions receives
            // the outermost object, the delegator when there is one, so both ends name the same
            // object.
            Collection other = ((ServiceBehaviourDefinition)value).getBehaviourRestrictions();
            // The contains test leaves the opposite collection alone when it already holds this
            // object, so adding a pair from either end yields one entry at each end.
            if (!other.contains(DELEGATOR == null ? (RefObject)ServiceBehaviourRestrictionConditionClause_Impl.this : (RefObject)DELEGATOR)) {
              other.add(DELEGATOR == null ? (ServiceBehaviourRestrictionConditionClause)ServiceBehaviourRestrictionConditionClause_Impl.this : (ServiceBehaviourRestrictionConditionClause)DELEGATOR);
            }
            // Listeners hear of the addition only after both ends hold the link, and only when the
            // property metadata is known.
            if (restrictedBehavioursMeta != null) firePropertyValueAdded(restrictedBehavioursMeta, (Object)value);
            return true;
          } else return false;
        }
        else throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourDefinition");
      }
      // Unlinks only when the value was removed here and no longer appears in this set; otherwise
      // it returns false and the opposite end is left as it was.
      public boolean remove(Object value) {
        if (super.remove(value) && !this.contains(value)) {
          Collection other = ((ServiceBehaviourDefinition)value).getBehaviourRestrictions();
          // the opposite end holds the delegator when there is one, as added in add()
          Object self = DELEGATOR == null ? (RefObject)ServiceBehaviourRestrictionConditionClause_Impl.this : (RefObject)DELEGATOR;
          // Loops so that every occurrence of this object is dropped from the opposite collection,
          // even if that collection held it more than once.
          while (other.contains(self)) {
            other.remove(self);
          }
          // The removal event fires after both ends are unlinked, and is skipped when there is no
          // property metadata.
          if (restrictedBehavioursMeta != null) firePropertyValueRemoved(restrictedBehavioursMeta, value);
          return true;
        }
        else return false;
      }
    };
  }
  /**
   * Delete the instance represented by this proxy, clearing its restricted behaviours
   * and deleting its super-class proxy.
   */
  public void refDelete() {
    // This object's own set is emptied first, then the ConditionClause delegate is deleted
    // (skipped when there is none), and only then does the base deletion run.
    getRestrictedBehaviours().clear();
    if (superClassProxy != null) superClassProxy.refDelete();
    super.refDelete();
  }
  /**
   * Verifies that the invariant constraints held by the element are valid.
   *
   * @param deepVerify passed on to the super-class proxy's verification.
   * @return null if the verification succeeds, otherwise a collection containing each exception
   *   found is returned.
   */
  public java.util.Collection refVerifyConstraints(boolean deepVerify) {
    // Errors from the delegate, the set check and every invariant are gathered in one list instead
    // of stopping at the first, so a single call reports every problem.
    ArrayList allErrors = new ArrayList();
    Collection errors;
    if (superClassProxy != null) {
      // deepVerify reaches only the delegate's check; none of this object's own checks below read
      // it.
      errors = superClassProxy.refVerifyConstraints(deepVerify);
      if (errors != null) allErrors.addAll(errors);
    }
    // Checks the restrictedBehaviours set against its property metadata, with the outermost object
    // as owner; false is passed here whatever deepVerify is.
    errors = ((OCLCollection)getRestrictedBehaviours()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this, restrictedBehavioursMeta, false);
    if (errors != null) allErrors.addAll(errors);
    if (META_OBJECT != null) {
      MOFClass type = (MOFClass)META_OBJECT;
      Collection invariants = type.getInvariant();
      if ((invariants != null) && (!invariants.isEmpty())) {
        for (Iterator i = invariants.iterator(); i.hasNext(); ) {
          OclExpression invariant = (OclExpression)i.next();
          EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
          try {
            // Each invariant is evaluated with the outermost object as self. A null result means
            // OCL undefined and is reported with its own message, apart from a false result, which
            // is reported as a violation.
            Boolean result = (Boolean)interpreter.evaluate(invariant, DELEGATOR != null ? DELEGATOR : this, getEMOFOCLInterpreterArgument());
            if (result == null) allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '" + ((Object)(DELEGATOR == null ? this : DELEGATOR)).getClass().getCanonicalName() + "': " + invariant.getName()));
            else if (!result.booleanValue()) allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: " + refMofId() + " of Java type '" + ((Object)(DELEGATOR == null ? this : DELEGATOR)).getClass().getCanonicalName() + "': " + invariant.getName()));
          }
          catch (IllegalArgumentException iAE) {
            // Exceptions raised while evaluating one invariant are recorded as errors, and the
            // loop goes on to the next invariant instead of stopping.
            allErrors.add(iAE);
          }
          catch (ClassCastException cCE) {
            allErrors.add(cCE);
          }
          catch (Exception e) {
            allErrors.add(e);
          }
        }
      }
    }
    // Returns null instead of an empty list when nothing was found, so callers must test for null
    // to see success.
    return allErrors.isEmpty() ? null : allErrors;
  }
  public SLA getSLA() throws JmiException {
    // Forwarded to the ConditionClause delegate; this object stores no SLA of its own.
    if (superClassProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    return superClassProxy.getSLA();
  }
  public void setSLA(SLA sLA) throws JmiException {
    if (superClassProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    // The SLA is stored by the delegate; this object keeps no copy of it.
    superClassProxy.setSLA(sLA);
  }
  public java.util.Set getAdministrationClauses() throws JmiException {
    if (superClassProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    // Returns whatever set the delegate returns; no copy is made here, so changes through it act
    // on the delegate's state.
    return superClassProxy.getAdministrationClauses();
  }
  /**
   * Bound in the constructor to the meta-class's single owned attribute. It stays null without a
   * meta-object, which turns off the add and remove events and gives null metadata to
   * verification.
   */
  private Property restrictedBehavioursMeta = null;
  /**
   * Created once in the constructor and never replaced. The getter returns this live set, so
   * changes made through it keep both link ends in step.
   */
  private Set restrictedBehaviours;
  public java.util.Set getRestrictedBehaviours() throws JmiException {
    return restrictedBehaviours;
  }
  public java.util.Collection priorClauses() {
    if (superClassProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    // Same forwarding rule as getSLA: the ConditionClause delegate computes the result.
    return superClassProxy.priorClauses();
  }
  public boolean violationsCalculated(java.util.Set agreed, java.util.Set violations) {
    if (superClassProxy == null) throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    // Both sets are passed to the delegate unchanged and in the same order.
    return superClassProxy.violationsCalculated(agreed, violations);
  }
  /**
   * Like each operation field below, bound by position in the constructor and null when there is
   * no meta-object.
   */
  private Operation findMaxOccurrencesOperation = null;
  /**
   * Evaluates the OCL body with the outermost object as self and the arguments in parameter order.
   * For example, date 2.5 is boxed, so the list is [Double 2.5, evidence]. The Integer result is
   * unboxed, and a null result hits the NullPointerException handler below.
   */
  public int findMaxOccurrences(double date, java.util.Set evidence) {
    if (findMaxOccurrencesOperation != null) {
      OclExpression resultExp = findMaxOccurrencesOperation.getResult();
      // An operation without a result expression counts as unimplemented and falls through to
      // UnsupportedOperationException, the same as an unbound operation.
      if (resultExp != null) {
        EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
        List arguments = new ArrayList(2);
        arguments.add(new Double(date));
        arguments.add((java.util.Set)evidence);
        try {
          Object result = interpreter.evaluate(findMaxOccurrencesOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
          try {
            return ((Integer)result).intValue();
          }
          catch(NullPointerException nPR) {
            // This exception is thrown inside the outer try, so it passes through the catches
            // below: it is rethrown unchanged if it is a JmiException, and wrapped in
            // RuntimeException otherwise.
            throw new UndefinedResultException(this, findMaxOccurrencesOperation, "Null result evaluating OCL");
          }
        }
        catch (JmiException jMIE) {
          // A JmiException from the interpreter propagates unchanged. Any other exception,
          // including ClassCastException from a result of an unexpected type, is wrapped in
          // RuntimeException that carries the OCL signature and the cause.
          throw jMIE;
        }
        catch (Exception e) {
          throw new RuntimeException("Exception occurred interpreting OCL definition of findMaxOccurrences(date : ::types::Real, evidence : ::services::Evidence[0, *] unique) : ::types::Integer: " + e.getMessage(), e);
        }
      }
    }
    throw new UnsupportedOperationException("No implementation for: findMaxOccurrences(date : ::types::Real, evidence : ::services::Evidence[0, *] unique) : ::types::Integer");
  }
  private Operation findWindowOperation = null;
  /**
   * Same steps as findMaxOccurrences, but with a Real result: the Double is unboxed, so an OCL
   * value of 30.0 returns 30.0, and an undefined result becomes UndefinedResultException.
   */
  public double findWindow(double date, java.util.Set evidence) {
    if (findWindowOperation != null) {
      OclExpression resultExp = findWindowOperation.getResult();
      if (resultExp != null) {
        EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
        List arguments = new ArrayList(2);
        arguments.add(new Double(date));
        arguments.add((java.util.Set)evidence);
        try {
          Object result = interpreter.evaluate(findWindowOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
          try {
            return ((Double)result).doubleValue();
          }
          catch(NullPointerException nPR) {
            throw new UndefinedResultException(this, findWindowOperation, "Null result evaluating OCL");
          }
        }
        catch (JmiException jMIE) {
          throw jMIE;
        }
        catch (Exception e) {
          throw new RuntimeException("Exception occurred interpreting OCL definition of findWindow(date : ::types::Real, evidence : ::services::Evidence[0, *] unique) : ::types::Real: " + e.getMessage(), e);
        }
      }
    }
    throw new UnsupportedOperationException("No implementation for: findWindow(date : ::types::Real, evidence : ::services::Evidence[0, *] unique) : ::types::Real");
  }
  private Operation sLAEventsOperation = null;
  /**
   * Takes no arguments, so the argument list is empty. The result is cast to Set without a null
   * check, so an undefined OCL result comes back as null rather than an exception.
   */
  public java.util.Set sLAEvents() {
    if (sLAEventsOperation != null) {
      OclExpression resultExp = sLAEventsOperation.getResult();
      if (resultExp != null) {
        EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
        List arguments = new ArrayList(0);
        try {
          Object result = interpreter.evaluate(sLAEventsOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
          return (java.util.Set)result;
        }
        catch (JmiException jMIE) {
          throw jMIE;
        }
        catch (Exception e) {
          throw new RuntimeException("Exception occurred interpreting OCL definition of sLAEvents() : ::services::Event[0, *] unique: " + e.getMessage(), e);
        }
      }
    }
    throw new UnsupportedOperationException("No implementation for: sLAEvents() : ::services::Event[0, *] unique");
  }
  private Operation servicesOperation = null;
  /**
   * Like sLAEvents: an empty argument list, a cast to Set, and a null result passed straight back
   * to the caller.
   */
  public java.util.Set services() {
    if (servicesOperation != null) {
      OclExpression resultExp = servicesOperation.getResult();
      if (resultExp != null) {
        EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
        List arguments = new ArrayList(0);
        try {
          Object result = interpreter.evaluate(servicesOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
          return (java.util.Set)result;
        }
        catch (JmiException jMIE) {
          throw jMIE;
        }
        catch (Exception e) {
          throw new RuntimeException("Exception occurred interpreting OCL definition of services() : ::slang::ServiceDefinition[0, *] unique: " + e.getMessage(), e);
        }
      }
    }
    throw new UnsupportedOperationException("No implementation for: services() : ::slang::ServiceDefinition[0, *] unique");
  }
  private Operation eventRelevantOperation = null;
  /**
   * The single event argument is passed as is. The Boolean result is unboxed, so an undefined
   * result cannot stand for false and becomes UndefinedResultException instead.
   */
  public boolean eventRelevant(Event event) {
    if (eventRelevantOperation != null) {
      OclExpression resultExp = eventRelevantOperation.getResult();
      if (resultExp != null) {
        EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
        List arguments = new ArrayList(1);
        arguments.add((Event)event);
        try {
          Object result = interpreter.evaluate(eventRelevantOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
          try {
            return ((Boolean)result).booleanValue();
          }
          catch(NullPointerException nPR) {
            throw new UndefinedResultException(this, eventRelevantOperation, "Null result evaluating OCL");
          }
        }
        catch (JmiException jMIE) {
          throw jMIE;
        }
        catch (Exception e) {
          throw new RuntimeException("Exception occurred interpreting OCL definition of eventRelevant(event : ::services::Event) : ::types::Boolean: " + e.getMessage(), e);
        }
      }
    }
    throw new UnsupportedOperationException("No implementation for: eventRelevant(event : ::services::Event) : ::types::Boolean");
  }
  private Operation evidencedOperation = null;
  /**
   * Arguments go in parameter order, [event, evidence]; the Boolean result is unboxed, with the
   * same handling of undefined as eventRelevant.
   */
  public boolean evidenced(Event event, java.util.Set evidence) {
    if (evidencedOperation != null) {
      OclExpression resultExp = evidencedOperation.getResult();
      if (resultExp != null) {
        EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
        List arguments = new ArrayList(2);
        arguments.add((Event)event);
        arguments.add((java.util.Set)evidence);
        try {
          Object result = interpreter.evaluate(evidencedOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
          try {
            return ((Boolean)result).booleanValue();
          }
          catch(NullPointerException nPR) {
            throw new UndefinedResultException(this, evidencedOperation, "Null result evaluating OCL");
          }
        }
        catch (JmiException jMIE) {
          throw jMIE;
        }
        catch (Exception e) {
          throw new RuntimeException("Exception occurred interpreting OCL definition of evidenced(event : ::services::Event, evidence : ::services::Evidence[0, *] unique) : ::types::Boolean: " + e.getMessage(), e);
        }
      }
    }
    throw new UnsupportedOperationException("No implementation for: evidenced(event : ::services::Event, evidence : ::services::Evidence[0, *] unique) : ::types::Boolean");
  }
  private Operation remainingBehaviourTimesOperation = null;
  /**
   * Arguments go as [behaviour, agreed, last]. The result is cast only to Collection because the
   * OCL result type is not ordered, and a null result is returned as null.
   */
  public java.util.Collection remainingBehaviourTimes(ServiceBehaviourDefinition behaviour, java.util.Set agreed, java.util.Set last) {
    if (remainingBehaviourTimesOperation != null) {
      OclExpression resultExp = remainingBehaviourTimesOperation.getResult();
      if (resultExp != null) {
        EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
        List arguments = new ArrayList(3);
        arguments.add((ServiceBehaviourDefinition)behaviour);
        arguments.add((java.util.Set)agreed);
        arguments.add((java.util.Set)last);
        try {
          Object result = interpreter.evaluate(remainingBehaviourTimesOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
          return (java.util.Collection)result;
        }
        catch (JmiException jMIE) {
          throw jMIE;
        }
        catch (Exception e) {
          throw new RuntimeException("Exception occurred interpreting OCL definition of remainingBehaviourTimes(behaviour : ::slang::ServiceBehaviourDefinition, agreed : ::services::Evidence[0, *] unique, last : ::services::Evidence[0, *] unique) : ::types::Real[0, *]: " + e.getMessage(), e);
        }
      }
    }
    throw new UnsupportedOperationException("No implementation for: remainingBehaviourTimes(behaviour : ::slang::ServiceBehaviourDefinition, agreed : ::services::Evidence[0, *] unique, last : ::services::Evidence[0, *] unique) : ::types::Real[0, *]");
  }
  private Operation behaviourTimesOperation = null;
  /**
   * The result is cast to List because the OCL result type is ordered; a result that is not a List
   * raises ClassCastException, which the catch below wraps.
   */
  public java.util.List behaviourTimes(java.util.Set agreed) {
    if (behaviourTimesOperation != null) {
      OclExpression resultExp = behaviourTimesOperation.getResult();
      if (resultExp != null) {
        EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
        List arguments = new ArrayList(1);
        arguments.add((java.util.Set)agreed);
        try {
          Object result = interpreter.evaluate(behaviourTimesOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
          return (java.util.List)result;
        }
        catch (JmiException jMIE) {
          throw jMIE;
        }
        catch (Exception e) {
          throw new RuntimeException("Exception occurred interpreting OCL definition of behaviourTimes(agreed : ::services::Evidence[0, *] unique) : ::types::Real[0, *] ordered: " + e.getMessage(), e);
        }
      }
    }
    throw new UnsupportedOperationException("No implementation for: behaviourTimes(agreed : ::services::Evidence[0, *] unique) : ::types::Real[0, *] ordered");
  }
  private Operation remainingEvidenceForBehaviourBetweenOperation = null;
  /**
   * Five arguments go in parameter order with the bounds boxed: start 10.0 and end 20.0 give
   * [behaviour, agreed, last, Double 10.0, Double 20.0]. Nothing here checks that start comes
   * before end; the OCL alone decides what such bounds mean.
   */
  public java.util.Set remainingEvidenceForBehaviourBetween(ServiceBehaviourDefinition behaviour, java.util.Set agreed, java.util.Set last, double start, double end) {
    if (remainingEvidenceForBehaviourBetweenOperation != null) {
      OclExpression resultExp = remainingEvidenceForBehaviourBetweenOperation.getResult();
      if (resultExp != null) {
        EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
        List arguments = new ArrayList(5);
        arguments.add((ServiceBehaviourDefinition)behaviour);
        arguments.add((java.util.Set)agreed);
        arguments.add((java.util.Set)last);
        arguments.add(new Double(start));
        arguments.add(new Double(end));
        try {
          Object result = interpreter.evaluate(remainingEvidenceForBehaviourBetweenOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
          return (java.util.Set)result;
        }
        catch (JmiException jMIE) {
          throw jMIE;
        }
        catch (Exception e) {
          throw new RuntimeException("Exception occurred interpreting OCL definition of remainingEvidenceForBehaviourBetween(behaviour : ::slang::ServiceBehaviourDefinition, agreed : ::services::Evidence[0, *] unique, last : ::services::Evidence[0, *] unique, start : ::types::Real, end : ::types::Real) : ::services::Evidence[0, *] unique: " + e.getMessage(), e);
        }
      }
    }
    throw new UnsupportedOperationException("No implementation for: remainingEvidenceForBehaviourBetween(behaviour : ::slang::ServiceBehaviourDefinition, agreed : ::services::Evidence[0, *] unique, last : ::services::Evidence[0, *] unique, start : ::types::Real, end : ::types::Real) : ::services::Evidence[0, *] unique");
  }
  private Operation evidenceForBehavioursBetweenOperation = null;
  /**
   * Arguments go as [agreed, Double start, Double end]; the resulting set is returned without a
   * null check.
   */
  public java.util.Set evidenceForBehavioursBetween(java.util.Set agreed, double start, double end) {
    if (evidenceForBehavioursBetweenOperation != null) {
      OclExpression resultExp = evidenceForBehavioursBetweenOperation.getResult();
      if (resultExp != null) {
        EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
        List arguments = new ArrayList(3);
        arguments.add((java.util.Set)agreed);
        arguments.add(new Double(start));
        arguments.add(new Double(end));
        try {
          Object result = interpreter.evaluate(evidenceForBehavioursBetweenOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
          return (java.util.Set)result;
        }
        catch (JmiException jMIE) {
          throw jMIE;
        }
        catch (Exception e) {
          throw new RuntimeException("Exception occurred interpreting OCL definition of evidenceForBehavioursBetween(agreed : ::services::Evidence[0, *] unique, start : ::types::Real, end : ::types::Real) : ::services::Evidence[0, *] unique: " + e.getMessage(), e);
        }
      }
    }
    throw new UnsupportedOperationException("No implementation for: evidenceForBehavioursBetween(agreed : ::services::Evidence[0, *] unique, start : ::types::Real, end : ::types::Real) : ::services::Evidence[0, *] unique");
  }
  private Operation lastBehaviourTimeOperation = null;
  /**
   * The single evidence set is the only argument; the Double result is unboxed, and an undefined
   * result becomes UndefinedResultException instead of a default value.
   */
  public double lastBehaviourTime(java.util.Set evidence) {
    if (lastBehaviourTimeOperation != null) {
      OclExpression resultExp = lastBehaviourTimeOperation.getResult();
      if (resultExp != null) {
        EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
        List arguments = new ArrayList(1);
        arguments.add((java.util.Set)evidence);
        try {
          Object result = interpreter.evaluate(lastBehaviourTimeOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
          try {
            return ((Double)result).doubleValue();
          }
          catch(NullPointerException nPR) {
            throw new UndefinedResultException(this, lastBehaviourTimeOperation, "Null result evaluating OCL");
          }
        }
        catch (JmiException jMIE) {
          throw jMIE;
        }
        catch (Exception e) {
          throw new RuntimeException("Exception occurred interpreting OCL definition of lastBehaviourTime(evidence : ::services::Evidence[0, *] unique) : ::types::Real: " + e.getMessage(), e);
        }
      }
    }
    throw new UnsupportedOperationException("No implementation for: lastBehaviourTime(evidence : ::services::Evidence[0, *] unique) : ::types::Real");
  }
  private Operation firstBehaviourTimeOperation = null;
  /**
   * Same steps as lastBehaviourTime: one evidence argument, a Double result unboxed, and undefined
   * turned into UndefinedResultException.
   */
  public double firstBehaviourTime(java.util.Set evidence) {
    if (firstBehaviourTimeOperation != null) {
      OclExpression resultExp = firstBehaviourTimeOperation.getResult();
      if (resultExp != null) {
        EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
        List arguments = new ArrayList(1);
        arguments.add((java.util.Set)evidence);
        try {
          Object result = interpreter.evaluate(firstBehaviourTimeOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
          try {
            return ((Double)result).doubleValue();
          }
          catch(NullPointerException nPR) {
            throw new UndefinedResultException(this, firstBehaviourTimeOperation, "Null result evaluating OCL");
          }
        }
        catch (JmiException jMIE) {
          throw jMIE;
        }
        catch (Exception e) {
          throw new RuntimeException("Exception occurred interpreting OCL definition of firstBehaviourTime(evidence : ::services::Evidence[0, *] unique) : ::types::Real: " + e.getMessage(), e);
        }
      }
    }
    throw new UnsupportedOperationException("No implementation for: firstBehaviourTime(evidence : ::services::Evidence[0, *] unique) : ::types::Real");
  }
  private Operation behaviourIntervalOperation = null;
  /**
   * Same steps as firstBehaviourTime; the interval is computed by the OCL, and this method only
   * unboxes it.
   */
  public double behaviourInterval(java.util.Set evidence) {
    if (behaviourIntervalOperation != null) {
      OclExpression resultExp = behaviourIntervalOperation.getResult();
      if (resultExp != null) {
        EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
        List arguments = new ArrayList(1);
        arguments.add((java.util.Set)evidence);
        try {
          Object result = interpreter.evaluate(behaviourIntervalOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
          try {
            return ((Double)result).doubleValue();
          }
          catch(NullPointerException nPR) {
            throw new UndefinedResultException(this, behaviourIntervalOperation, "Null result evaluating OCL");
          }
        }
        catch (JmiException jMIE) {
          throw jMIE;
        }
        catch (Exception e) {
          throw new RuntimeException("Exception occurred interpreting OCL definition of behaviourInterval(evidence : ::services::Evidence[0, *] unique) : ::types::Real: " + e.getMessage(), e);
        }
      }
    }
    throw new UnsupportedOperationException("No implementation for: behaviourInterval(evidence : ::services::Evidence[0, *] unique) : ::types::Real");
  }
  private Operation firstMinimalViolationIndexAfterOperation = null;
  /**
   * The times list is passed in as is, so the OCL sees its order unchanged. The Integer result is
   * unboxed, and undefined becomes UndefinedResultException.
   */
  public int firstMinimalViolationIndexAfter(double cutoff, java.util.List times, java.util.Set agreed) {
    if (firstMinimalViolationIndexAfterOperation != null) {
      OclExpression resultExp = firstMinimalViolationIndexAfterOperation.getResult();
      if (resultExp != null) {
        EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
        List arguments = new ArrayList(3);
        arguments.add(new Double(cutoff));
        arguments.add((java.util.List)times);
        arguments.add((java.util.Set)agreed);
        try {
          Object result = interpreter.evaluate(firstMinimalViolationIndexAfterOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
          try {
            return ((Integer)result).intValue();
          }
          catch(NullPointerException nPR) {
            throw new UndefinedResultException(this, firstMinimalViolationIndexAfterOperation, "Null result evaluating OCL");
          }
        }
        catch (JmiException jMIE) {
          throw jMIE;
        }
        catch (Exception e) {
          throw new RuntimeException("Exception occurred interpreting OCL definition of firstMinimalViolationIndexAfter(cutoff : ::types::Real, times : ::types::Real[0, *] ordered, agreed : ::services::Evidence[0, *] unique) : ::types::Integer: " + e.getMessage(), e);
        }
      }
    }
    throw new UnsupportedOperationException("No implementation for: firstMinimalViolationIndexAfter(cutoff : ::types::Real, times : ::types::Real[0, *] ordered, agreed : ::services::Evidence[0, *] unique) : ::types::Integer");
  }
  private Operation firstMinimalViolationAfterOperation = null;
  /**
   * Arguments go as [Double cutoff, agreed]; for example, cutoff 5.0 is boxed to Double 5.0. A
   * null set result passes straight through.
   */
  public java.util.Set firstMinimalViolationAfter(double cutoff, java.util.Set agreed) {
    if (firstMinimalViolationAfterOperation != null) {
      OclExpression resultExp = firstMinimalViolationAfterOperation.getResult();
      if (resultExp != null) {
        EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
        List arguments = new ArrayList(2);
        arguments.add(new Double(cutoff));
        arguments.add((java.util.Set)agreed);
        try {
          Object result = interpreter.evaluate(firstMinimalViolationAfterOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
          return (java.util.Set)result;
        }
        catch (JmiException jMIE) {
          throw jMIE;
        }
        catch (Exception e) {
          throw new RuntimeException("Exception occurred interpreting OCL definition of firstMinimalViolationAfter(cutoff : ::types::Real, agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique: " + e.getMessage(), e);
        }
      }
    }
    throw new UnsupportedOperationException("No implementation for: firstMinimalViolationAfter(cutoff : ::types::Real, agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique");
  }
  private Operation firstMinimalViolationOperation = null;
  /**
   * The one agreed set is the only argument; the resulting set, or null, is returned to the caller
   * unchanged.
   */
  public java.util.Set firstMinimalViolation(java.util.Set agreed) {
    if (firstMinimalViolationOperation != null) {
      OclExpression resultExp = firstMinimalViolationOperation.getResult();
      if (resultExp != null) {
        EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
        List arguments = new ArrayList(1);
        arguments.add((java.util.Set)agreed);
        try {
          Object result = interpreter.evaluate(firstMinimalViolationOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
          return (java.util.Set)result;
        }
        catch (JmiException jMIE) {
          throw jMIE;
        }
        catch (Exception e) {
          throw new RuntimeException("Exception occurred interpreting OCL definition of firstMinimalViolation(agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique: " + e.getMessage(), e);
        }
      }
    }
    throw new UnsupportedOperationException("No implementation for: firstMinimalViolation(agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique");
  }
  private Operation nextMinimalViolationOperation = null;
  /**
   * The prior set comes first and the agreed set second, matching the OCL parameter order; a null
   * result is returned as null.
   */
  public java.util.Set nextMinimalViolation(java.util.Set prior, java.util.Set agreed) {
    if (nextMinimalViolationOperation != null) {
      OclExpression resultExp = nextMinimalViolationOperation.getResult();
      if (resultExp != null) {
        EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
        List arguments = new ArrayList(2);
        arguments.add((java.util.Set)prior);
        arguments.add((java.util.Set)agreed);
        try {
          Object result = interpreter.evaluate(nextMinimalViolationOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
          return (java.util.Set)result;
        }
        catch (JmiException jMIE) {
          throw jMIE;
        }
        catch (Exception e) {
          throw new RuntimeException("Exception occurred interpreting OCL definition of nextMinimalViolation(prior : ::services::Evidence[0, *] unique, agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique: " + e.getMessage(), e);
        }
      }
    }
    throw new UnsupportedOperationException("No implementation for: nextMinimalViolation(prior : ::services::Evidence[0, *] unique, agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique");
  }
  private Operation firstMaximalViolationAfterOperation = null;
  /**
   * Arguments go as [Double cutoff, agreed], in the same way as firstMinimalViolationAfter, but
   * this evaluates the maximal-violation operation bound in the eighteenth slot.
   */
  public java.util.Set firstMaximalViolationAfter(double cutoff, java.util.Set agreed) {
    if (firstMaximalViolationAfterOperation != null) {
      OclExpression resultExp = firstMaximalViolationAfterOperation.getResult();
      if (resultExp != null) {
        EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
        List arguments = new ArrayList(2);
        arguments.add(new Double(cutoff));
        arguments.add((java.util.Set)agreed);
        try {
          Object result = interpreter.evaluate(firstMaximalViolationAfterOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
          return (java.util.Set)result;
        }
        catch (JmiException jMIE) {
          throw jMIE;
        }
        catch (Exception e) {
          throw new RuntimeException("Exception occurred interpreting OCL definition of firstMaximalViolationAfter(cutoff : ::types::Real, agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique: " + e.getMessage(), e);
        }
      }
    }
    throw new UnsupportedOperationException("No implementation for: firstMaximalViolationAfter(cutoff : ::types::Real, agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique");
  }
  private Operation firstMaximalViolationOperation = null;
  /**
   * One agreed argument; the set result, or null, is returned without further checks.
   */
  public java.util.Set firstMaximalViolation(java.util.Set agreed) {
    if (firstMaximalViolationOperation != null) {
      OclExpression resultExp = firstMaximalViolationOperation.getResult();
      if (resultExp != null) {
        EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
        List arguments = new ArrayList(1);
        arguments.add((java.util.Set)agreed);
        try {
          Object result = interpreter.evaluate(firstMaximalViolationOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
          return (java.util.Set)result;
        }
        catch (JmiException jMIE) {
          throw jMIE;
        }
        catch (Exception e) {
          throw new RuntimeException("Exception occurred interpreting OCL definition of firstMaximalViolation(agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique: " + e.getMessage(), e);
        }
      }
    }
    throw new UnsupportedOperationException("No implementation for: firstMaximalViolation(agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique");
  }
  private Operation nextMaximalViolationOperation = null;
  /**
   * Arguments go as [prior, agreed]; this is the last of the operations bound by position, the
   * twentieth slot.
   */
  public java.util.Set nextMaximalViolation(java.util.Set prior, java.util.Set agreed) {
    if (nextMaximalViolationOperation != null) {
      OclExpression resultExp = nextMaximalViolationOperation.getResult();
      if (resultExp != null) {
        EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
        List arguments = new ArrayList(2);
        arguments.add((java.util.Set)prior);
        arguments.add((java.util.Set)agreed);
        try {
          Object result = interpreter.evaluate(nextMaximalViolationOperation, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
          return (java.util.Set)result;
        }
        catch (JmiException jMIE) {
          throw jMIE;
        }
        catch (Exception e) {
          throw new RuntimeException("Exception occurred interpreting OCL definition of nextMaximalViolation(prior : ::services::Evidence[0, *] unique, agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique: " + e.getMessage(), e);
        }
      }
    }
    throw new UnsupportedOperationException("No implementation for: nextMaximalViolation(prior : ::services::Evidence[0, *] unique, agreed : ::services::Evidence[0, *] unique) : ::services::Evidence[0, *] unique");
  }
  public ExtObject extDeepCopy(Map objectMap) {
    // The map is keyed by MofId, so an object reached twice, whether shared or through a cycle,
    // returns the copy already made instead of making another.
    if (objectMap.containsKey(this.refMofId())) return (ServiceBehaviourRestrictionConditionClause_Impl)objectMap.get(this.refMofId());
    // A new instance is made through this object's own class proxy.
    ServiceBehaviourRestrictionConditionClause_Impl copy = (ServiceBehaviourRestrictionConditionClause_Impl)PROXY.refCreateInstance(null);
    // The copy is registered before its features are copied, so a reference that leads back here
    // ends at this copy instead of recursing without end.
    objectMap.put(this.refMofId(), copy);
    Collection value = this.getRestrictedBehaviours();
    if (value != null) {
      for (Iterator i = value.iterator(); i.hasNext(); ) {
        ExtObject o = (ExtObject)i.next();
        // Each behaviour is deep-copied with the same map and added through the copy's add
        // override, which also links the copied behaviour back to the copy.
        copy.getRestrictedBehaviours().add(o.extDeepCopy(objectMap));
      }
    }
    // Inherited ConditionClause and AuxiliaryClause features, held by the ConditionClause delegate.
    for (Iterator i = this.getAdministrationClauses().iterator(); i.hasNext(); )
      copy.getAdministrationClauses().add(((ExtObject)i.next()).extDeepCopy(objectMap));
    // The SLA is copied only when set. These inherited features are read and written through the
    // ConditionClause delegate, so copying throws IllegalStateException when either the original
    // or the copy has no delegate.
    if (this.getSLA() != null) copy.setSLA((SLA)this.getSLA().extDeepCopy(objectMap));
    return copy;
  }
  private int hashCode = -1;
  public int extValueHash() {
    if (hashCode != -1) return hashCode;
    StringBuilder dump = new StringBuilder();
    StringBuilder newDump = new StringBuilder();
    newDump.append(dump.toString().hashCode());
    dump = newDump;
    return dump.toString().hashCode();
  }
  public boolean extEquals(ExtObject extObject) {
    if (extObject == null) return false;
    if (!(extObject instanceof ServiceBehaviourRestrictionConditionClause)) return false;
    ServiceBehaviourRestrictionConditionClause other = (ServiceBehaviourRestrictionConditionClause)extObject;
    if (other.equals((ServiceBehaviourRestrictionConditionClause)this)) return true;
    boolean equal = true;
    return true;
  }
  public Object extVisit(ExtVisitor visitor, Object argument) throws Exception {
    // Always throws UnsupportedOperationException, so a visitor cannot enter this object through
    // extVisit.
    throw new UnsupportedOperationException("Cannot visit delegate");
  }
  /**
   * Return a string representation of this reference.
   *
   * Uses the string representation of the underlying MofId.
   *
   * @return a string representation of this reference.
   */
  public String toString() {
    // The text is the fixed qualified class name, then " : ", then this object's MofId.
    return new StringBuffer().append("::slang::ServiceBehaviourRestrictionConditionClause : ").append(this.refMofId()).toString();
  }
}
