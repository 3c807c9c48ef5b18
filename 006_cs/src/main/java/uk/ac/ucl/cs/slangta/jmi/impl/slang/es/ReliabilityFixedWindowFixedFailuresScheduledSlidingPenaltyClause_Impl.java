/*
 * Builds a metamodel object that combines three inherited clause kinds by composition rather than
 * Java inheritance. The constructor creates a delegate for each superclass that is not already in
 * a shared set. Every inherited feature and operation shown here is forwarded to the
 * ReliabilityClause delegate, which throws IllegalStateException when that delegate is absent. The
 * two own attributes, a window Duration and an int failure limit, are stored here and bound to
 * metamodel properties so that their setters can fire change events. When the object is outermost,
 * with no delegator, the constructor also fills name-keyed reflection maps of getters, setters and
 * operation invokers. Deletion, constraint checking, deep copy, value hashing, equality and
 * visitor dispatch extend the base extended-object behaviour.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

import java.util.Map;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;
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
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ScheduledClause_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ScheduledClause_Impl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.SlidingPenaltyClause_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.SlidingPenaltyClause_Impl;
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord;
import uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

/** 
 * Interface: slang::es::ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause
**/
public class ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_Impl
  extends ExtObjectImpl
  implements ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause
{

  /**
   * Delegate holding the inherited ReliabilityClause state, and the target of all forwarding
   * methods below. It is null when the shared superclass set already held that class at
   * construction, in which case those methods throw IllegalStateException.
   */
  private ReliabilityClause_Impl reliabilityClauseProxy;

  /**
   * Delegate for the ScheduledClause superclass, null when that class was already in the shared
   * set; in this class it is used only for deletion and constraint checking.
   */
  private ScheduledClause_Impl scheduledClauseProxy;

  /**
   * Delegate for the SlidingPenaltyClause superclass, null when already in the shared set; like
   * the ScheduledClause delegate, it is used here only by refDelete and refVerifyConstraints.
   */
  private SlidingPenaltyClause_Impl slidingPenaltyClauseProxy;

  /**
   * delegator is the outer object when this instance itself serves as a superclass delegate, or
   * null when this is the outermost object; superClasses is shared across the whole delegate tree
   * and is mutated here.
   */
  public ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, java.util.Set superClasses)
  {
    super(immediatePackage,metaObject,proxy);
    // Must be assigned before the delegates below are created, because each receives DELEGATOR, or
    // this when DELEGATOR is null, as its own outer object.
    DELEGATOR = delegator;
    
    ReliabilityClause_ClassImpl superProxy1 =(ReliabilityClause_ClassImpl)IMMEDIATE_PACKAGE.refClass("ReliabilityClause");
    // Checking and adding to the shared set before creating the delegate means each superclass is
    // instantiated once across the tree, even when several inheritance paths reach it; if another
    // object already added it, this proxy stays null.
    if (!(superClasses.contains(superProxy1))) {
      superClasses.add(superProxy1);
      reliabilityClauseProxy =(ReliabilityClause_Impl)superProxy1.createDelegate((DELEGATOR == null ? this : DELEGATOR), superClasses);
    }

    // ReliabilityClause is looked up in this object's immediate package, but the other two
    // superclasses are looked up in the slang subpackage of the outermost package.
    RefPackage rootPackage2 = this.refOutermostPackage();
    RefPackage rootPackage3 = rootPackage2.refPackage("slang");
    ScheduledClause_ClassImpl superProxy2 =(ScheduledClause_ClassImpl)rootPackage3.refClass("ScheduledClause");
    if (!(superClasses.contains(superProxy2))) {
      superClasses.add(superProxy2);
      scheduledClauseProxy =(ScheduledClause_Impl)superProxy2.createDelegate((DELEGATOR == null ? this : DELEGATOR), superClasses);
    }

    RefPackage rootPackage4 = this.refOutermostPackage();
    RefPackage rootPackage5 = rootPackage4.refPackage("slang");
    SlidingPenaltyClause_ClassImpl superProxy3 =(SlidingPenaltyClause_ClassImpl)rootPackage5.refClass("SlidingPenaltyClause");
    if (!(superClasses.contains(superProxy3))) {
      superClasses.add(superProxy3);
      slidingPenaltyClauseProxy =(SlidingPenaltyClause_Impl)superProxy3.createDelegate((DELEGATOR == null ? this : DELEGATOR), superClasses);
    }

    // Without a metaclass the two property fields stay null, so the setters fire no change events
    // and the missing-window violation carries no property.
    if (this.META_OBJECT != null) {
      MOFClass metaClass = (MOFClass)this.META_OBJECT;
      java.util.Collection properties = metaClass.getOwnedAttribute();
      if (properties == null){
        throw new RuntimeException("2 properties expected but not found in metamodel: ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause");
      }
      else if(properties.size() != 2) {
        throw new RuntimeException("2 properties expected but not found in metamodel: ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause");
      }
      else {
        // Attributes are bound by iteration order: the first goes to reliabilityWindow and the
        // second to maxFailures, so the metamodel must list them in that order.
        java.util.Iterator it = properties.iterator();
        reliabilityWindowMeta = (Property)it.next();
        maxFailuresMeta = (Property)it.next();
      }
    }
    // Only the outermost object builds the reflective maps; objects created as delegates skip this
    // work.
    if (DELEGATOR == null) {
      java.lang.reflect.Method [] methods = this.getClass().getMethods();
      // Keyed by name only, so if overloaded methods share a name, the last one returned by
      // getMethods is the one stored.
      java.util.Map methodMap = new java.util.HashMap(methods.length);
      for (int n = 0; n < methods.length; n++) {
        methodMap.put(methods[n].getName(), methods[n]);
      }
      // Initial capacity equals the seven features registered below: five references and two
      // attributes.
      this.getters = new java.util.HashMap(7);
      this.setters = new java.util.HashMap(7);
      this.setterTargets = new java.util.HashMap(7);
      
      //Getter for reference 'SLA'
      getters.put("sLA", methodMap.get("getSLA"));
      
      //Singleton setter for reference 'SLA'
      setters.put("sLA", methodMap.get("setSLA"));
      // setterTargets records the receiver on which each setter Method is invoked: this for
      // single-valued features, and the collection itself for multi-valued ones.
      setterTargets.put("sLA", this);
      
      //Getter for reference 'AdministrationClauses'
      getters.put("administrationClauses", methodMap.get("getAdministrationClauses"));
      
      // For a multi-valued reference the setter is the collection's own add(Object), found on its
      // runtime class; getAdministrationClauses forwards to reliabilityClauseProxy, so this step
      // needs that delegate to exist. The setAdministrationClauses lookup below discards its
      // result.
      try {
        //Set setter for reference 'AdministrationClauses'
        setters.put("administrationClauses", this.getAdministrationClauses().getClass().getMethod("add", (javaLangObjectClass == null ? (javaLangObjectClass = classForName("java.lang.Object")) : javaLangObjectClass)));
        //Singleton setter for reference 'AdministrationClauses'
        methodMap.get("setAdministrationClauses");
      }
      catch (NoSuchMethodException e) {
        // A missing add method becomes an unchecked exception, which aborts construction.
        throw new RuntimeException(e);
      }
      setterTargets.put("administrationClauses", this.getAdministrationClauses());
      
      //Getter for reference 'Penalties'
      getters.put("penalties", methodMap.get("getPenalties"));
      
      try {
        //Set setter for reference 'Penalties'
        setters.put("penalties", this.getPenalties().getClass().getMethod("add", (javaLangObjectClass == null ? (javaLangObjectClass = classForName("java.lang.Object")) : javaLangObjectClass)));
        //Singleton setter for reference 'Penalties'
        methodMap.get("setPenalties");
      }
      catch (NoSuchMethodException e) {
        throw new RuntimeException(e);
      }
      setterTargets.put("penalties", this.getPenalties());
      
      //Getter for reference 'Schedule'
      getters.put("schedule", methodMap.get("getSchedule"));
      
      try {
        //Set setter for reference 'Schedule'
        setters.put("schedule", this.getSchedule().getClass().getMethod("add", (javaLangObjectClass == null ? (javaLangObjectClass = classForName("java.lang.Object")) : javaLangObjectClass)));
        //Singleton setter for reference 'Schedule'
        methodMap.get("setSchedule");
      }
      catch (NoSuchMethodException e) {
        throw new RuntimeException(e);
      }
      setterTargets.put("schedule", this.getSchedule());
      
      //Getter for reference 'FailureModes'
      getters.put("failureModes", methodMap.get("getFailureModes"));
      
      try {
        //Set setter for reference 'FailureModes'
        setters.put("failureModes", this.getFailureModes().getClass().getMethod("add", (javaLangObjectClass == null ? (javaLangObjectClass = classForName("java.lang.Object")) : javaLangObjectClass)));
        //Singleton setter for reference 'FailureModes'
        methodMap.get("setFailureModes");
      }
      catch (NoSuchMethodException e) {
        throw new RuntimeException(e);
      }
      setterTargets.put("failureModes", this.getFailureModes());
      
      //Getter for property 'maxFailures'
      getters.put("maxFailures", methodMap.get("getMaxFailures"));
      
      // Plain attributes are set through this object's own setter, so their target is this;
      // reflection unboxes an Integer argument for setMaxFailures.
      setters.put("maxFailures", methodMap.get("setMaxFailures"));
      setterTargets.put("maxFailures", this);
      
      //Getter for property 'reliabilityWindow'
      getters.put("reliabilityWindow", methodMap.get("getReliabilityWindow"));
      
      setters.put("reliabilityWindow", methodMap.get("setReliabilityWindow"));
      setterTargets.put("reliabilityWindow", this);
      
      //Invokers for operations
      this.invokers = new java.util.HashMap(9);
      // Operations are registered by name for reflective invocation; each one resolves to the
      // forwarding method of this class. The map's capacity of nine matches this count.
      invokers.put("violationsCalculated", methodMap.get("violationsCalculated"));
      invokers.put("evidenced", methodMap.get("evidenced"));
      invokers.put("eventRelevant", methodMap.get("eventRelevant"));
      invokers.put("services", methodMap.get("services"));
      invokers.put("sLAEvents", methodMap.get("sLAEvents"));
      invokers.put("priorClauses", methodMap.get("priorClauses"));
      invokers.put("getPenalty", methodMap.get("getPenalty"));
      invokers.put("findWindow", methodMap.get("findWindow"));
      invokers.put("findMaxFailures", methodMap.get("findMaxFailures"));
    }
  }

  /**
   * Clearing reliabilityWindow first fires a change event when it held a value and its property
   * was bound; the delegates are then deleted before the base object.
   */
  public void refDelete()
  {
    this.setReliabilityWindow(null);
    if (reliabilityClauseProxy != null) {
      reliabilityClauseProxy.refDelete();
    }

    if (scheduledClauseProxy != null) {
      scheduledClauseProxy.refDelete();
    }

    if (slidingPenaltyClauseProxy != null) {
      slidingPenaltyClauseProxy.refDelete();
    }

    super.refDelete();
  }

  /**
   * Gathers problems instead of throwing: delegate results come first, then the
   * mandatory-attribute check, then the metaclass invariants.
   */
  public java.util.Collection refVerifyConstraints(boolean deepVerify) {
    java.util.Collection result = new java.util.ArrayList();
    if (reliabilityClauseProxy != null) {
      java.util.Collection c = reliabilityClauseProxy.refVerifyConstraints(deepVerify);
      if (c != null) {
        result.addAll(c);
      }
    }
    if (scheduledClauseProxy != null) {
      java.util.Collection c = scheduledClauseProxy.refVerifyConstraints(deepVerify);
      if (c != null) {
        result.addAll(c);
      }
    }
    if (slidingPenaltyClauseProxy != null) {
      java.util.Collection c = slidingPenaltyClauseProxy.refVerifyConstraints(deepVerify);
      if (c != null) {
        result.addAll(c);
      }
    }
    // Only reliabilityWindow is checked for absence, because maxFailures is a primitive and always
    // has a value.
    if (this.getReliabilityWindow() == null)
    {
      result.add(new WrongSizeException(reliabilityWindowMeta, "Missing mandatory property 'reliabilityWindow' on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
    }
    if (META_OBJECT != null) {
      MOFClass type = (MOFClass)META_OBJECT;
      
      java.util.Collection invariants = type.getInvariant();
      if(invariants != null) {
        java.util.Iterator invariantIt = invariants.iterator();
        while (invariantIt.hasNext()) {
          OclExpression expression = (OclExpression)invariantIt.next();
          EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
          try {
            Object evaluationResult = null;
            // Invariants are evaluated against the outer object when one exists, so OCL sees the
            // full combined type rather than this delegate.
            evaluationResult = interpreter.evaluate(expression, (DELEGATOR != null ? DELEGATOR : this), getEMOFOCLInterpreterArgument());
            // A null result means OCL undefined and is reported separately from false; a
            // non-Boolean result raises ClassCastException, which the handlers below record.
            if(evaluationResult == null) {
              result.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + expression.getName()));
            }
            else if(!((Boolean)evaluationResult).booleanValue()) {
              result.add(new ConstraintViolationException(this, type, "Invariant violated on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + expression.getName()));
            }
          }
          catch(IllegalArgumentException ilae) {
            // Evaluation failures are added as objects rather than rethrown, so the returned
            // collection can mix JMI exceptions with other exception types.
            result.add(ilae);
          }
          catch(ClassCastException cce) {
            result.add(cce);
          }
          catch(Exception e) {
            result.add(e);
          }
        }
      }
    }
    // Returns null, not an empty collection, when nothing was found, so callers must test for
    // null.
    return result.isEmpty() ? null : result;
  }

  /**
   * Forwarding getter; the error branch applies when this object did not create the
   * ReliabilityClause delegate because it was already in the shared set.
   */
  public SLA getSLA() throws JmiException {
    if (reliabilityClauseProxy != null) {
      return reliabilityClauseProxy.getSLA();
    }
    throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");  }

  public void setSLA(SLA sLA) throws JmiException {
    if (reliabilityClauseProxy != null) {
      reliabilityClauseProxy.setSLA(sLA);
    }
    else {
    throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");  }
  }

  public java.util.Set getFailureModes() throws JmiException {
    if (reliabilityClauseProxy != null) {
      return reliabilityClauseProxy.getFailureModes();
    }
    throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");  }

  public java.util.Collection getPenalties() throws JmiException {
    if (reliabilityClauseProxy != null) {
      return reliabilityClauseProxy.getPenalties();
    }
    throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");  }

  public java.util.Set getAdministrationClauses() throws JmiException {
    if (reliabilityClauseProxy != null) {
      return reliabilityClauseProxy.getAdministrationClauses();
    }
    throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");  }

  public java.util.Collection getSchedule() throws JmiException {
    if (reliabilityClauseProxy != null) {
      return reliabilityClauseProxy.getSchedule();
    }
    throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");  }

  /**
   * Own attribute, treated as mandatory by refVerifyConstraints; it starts null, so a new object
   * fails that check until a value is set.
   */
  private Duration reliabilityWindow;
  
  /**
   * Bound in the constructor to the first metaclass attribute; null suppresses change events.
   */
  private Property reliabilityWindowMeta = null;
  
  public Duration getReliabilityWindow() throws JmiException {
    return reliabilityWindow;
  }

  public void setReliabilityWindow(Duration newValue) throws JmiException {
    // A change means null to non-null, or a non-null old value not equal to the new one. For
    // example, null to null or two equal Durations fire nothing, while non-null to null counts
    // because equals(null) is false.
    boolean change = (this.reliabilityWindow == null && newValue != null || this.reliabilityWindow != null && !this.reliabilityWindow.equals(newValue));
    Object oldValue = this.reliabilityWindow;
    this.reliabilityWindow = newValue;
    if (change && reliabilityWindowMeta != null) {
      firePropertyValueChanged(reliabilityWindowMeta, newValue, oldValue);
    }
  }

  private int maxFailures;
  
  /**
   * Bound in the constructor to the second metaclass attribute.
   */
  private Property maxFailuresMeta = null;
  
  public int getMaxFailures() throws JmiException {
    return maxFailures;
  }

  public void setMaxFailures(int newValue) throws JmiException {
    boolean change = (this.maxFailures != newValue);
    // Values are boxed because the change event takes objects; the old value is captured before
    // assignment.
    Object oldValue = new Integer(this.maxFailures);
    this.maxFailures = newValue;
    if (change && maxFailuresMeta != null) {
      firePropertyValueChanged(maxFailuresMeta, new Integer(newValue), oldValue);
    }
  }

  /**
   * This and the operations below forward their arguments unchanged to the ReliabilityClause
   * delegate and return its result; they are the targets of the invokers map.
   */
  public java.util.Collection priorClauses() {
    if (reliabilityClauseProxy != null) {
      return reliabilityClauseProxy.priorClauses();
    }
    throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");  }

  public int findMaxFailures(ServiceUsageRecord record, java.util.Collection account) {
    if (reliabilityClauseProxy != null) {
      return reliabilityClauseProxy.findMaxFailures(record, account);
    }
    throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");  }

  public java.util.Set sLAEvents() {
    if (reliabilityClauseProxy != null) {
      return reliabilityClauseProxy.sLAEvents();
    }
    throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");  }

  public boolean evidenced(Event event, java.util.Set evidence) {
    if (reliabilityClauseProxy != null) {
      return reliabilityClauseProxy.evidenced(event, evidence);
    }
    throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");  }

  public boolean eventRelevant(Event event) {
    if (reliabilityClauseProxy != null) {
      return reliabilityClauseProxy.eventRelevant(event);
    }
    throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");  }

  public boolean violationsCalculated(java.util.Set agreed, java.util.Set violations) {
    if (reliabilityClauseProxy != null) {
      return reliabilityClauseProxy.violationsCalculated(agreed, violations);
    }
    throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");  }

  public Duration findWindow(ServiceUsageRecord record, java.util.Collection account) {
    if (reliabilityClauseProxy != null) {
      return reliabilityClauseProxy.findWindow(record, account);
    }
    throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");  }

  public PenaltyDefinition getPenalty(Duration violationDuration) {
    if (reliabilityClauseProxy != null) {
      return reliabilityClauseProxy.getPenalty(violationDuration);
    }
    throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");  }

  public java.util.Set services() {
    if (reliabilityClauseProxy != null) {
      return reliabilityClauseProxy.services();
    }
    throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");  }

  
  /**
   * extValueHash returns this value directly whenever it differs from -1.
   */
  private int hashCode = -1;
  /**
   * copies maps MOF ids to copies already made during the current deep copy and is shared across
   * the whole object graph.
   */
  public ExtObject extDeepCopy(Map copies) {
    if (copies.containsKey(this.refMofId())) {
      return (ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_Impl)copies.get(this.refMofId());
    } else {
      //not copied yet -> create 
      ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_Impl copy = 
        (ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_Impl)this.PROXY.refCreateInstance(null);
      // Registered before any feature is copied, so a cycle leading back to this object resolves
      // to the same copy instead of recursing without end.
      copies.put(this.refMofId(), copy);
      
      // copy attributes
      copy.setReliabilityWindow(this.getReliabilityWindow() == null ? null : (Duration)this.getReliabilityWindow().extDeepCopy(copies));
      copy.setMaxFailures(this.getMaxFailures());
      // copy inherited features, held by the ReliabilityClause delegate
      copy.setSLA(this.getSLA() == null ? null : (SLA)this.getSLA().extDeepCopy(copies));
      // Each element of an inherited collection is deep-copied through the same map and added to
      // the copy's collection, which the copy reaches through its own ReliabilityClause delegate.
      for (java.util.Iterator it = this.getAdministrationClauses().iterator(); it.hasNext();) copy.getAdministrationClauses().add(((ExtObject)it.next()).extDeepCopy(copies));
      for (java.util.Iterator it = this.getFailureModes().iterator(); it.hasNext();) copy.getFailureModes().add(((ExtObject)it.next()).extDeepCopy(copies));
      for (java.util.Iterator it = this.getSchedule().iterator(); it.hasNext();) copy.getSchedule().add(((ExtObject)it.next()).extDeepCopy(copies));
      for (java.util.Iterator it = this.getPenalties().iterator(); it.hasNext();) copy.getPenalties().add(((ExtObject)it.next()).extDeepCopy(copies));
      return copy;
    }
  }
  /**
   * The result depends only on maxFailures, matching extEquals, which compares only that
   * attribute, so objects that are extEquals get equal hashes.
   */
  public int extValueHash() {
    if (hashCode != -1) {
      return hashCode;
    }
    StringBuilder builder = new StringBuilder();
    // Each step appends the hash of the text built so far, and the hash of the final string is
    // returned.
    builder.append(builder.toString().hashCode());
    builder.append(this.getMaxFailures());
    builder.append(builder.toString().hashCode());
    return builder.toString().hashCode();
  }
  
  /**
   * Value equality: equals short-circuits to true, otherwise only maxFailures is compared, and
   * reliabilityWindow and the inherited features take no part.
   */
  public boolean extEquals(ExtObject object) {
    if(object == null) return false;
    if (!(object instanceof ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause)) {
      //not of this type
      return false;
    }
    
    ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause remote = 
      (ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause)object;
    if(remote.equals(this)) return true;
    boolean result = true;
    result &= javaEquals(this.getMaxFailures(), remote.getMaxFailures());
    if (!result) {
      //attributes were not equal
      return false;
    }
    return true;
  }
  
  public Object extVisit(ExtVisitor visitor, Object arg) throws Exception{
    // Double dispatch: only a SLAngVisitor has a visit overload for this type, so any other
    // visitor is rejected.
    if (!(visitor instanceof SLAngVisitor)) throw new IllegalArgumentException ("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
    return ((SLAngVisitor)visitor).visit(this, arg);
   }
  
  /**
   * Shows the qualified metamodel type path and the MOF id, not attribute values.
   */
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("::slang::es::ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause : ");
    sb.append(this.refMofId());
    return sb.toString();
  }

    /**
     * Wraps the checked ClassNotFoundException in a NoClassDefFoundError that keeps the cause, so
     * it can be used inside expressions with no try block.
     */
    static java.lang.Class classForName(java.lang.String name) {
        try {
            return java.lang.Class.forName(name);
        } catch (java.lang.ClassNotFoundException e) {
            throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(e);
        }
    }

    /**
     * Lazily filled cache of Object's Class, shared by all instances and used as the parameter
     * type when looking up each collection's add method.
     */
    static java.lang.Class javaLangObjectClass;
}
