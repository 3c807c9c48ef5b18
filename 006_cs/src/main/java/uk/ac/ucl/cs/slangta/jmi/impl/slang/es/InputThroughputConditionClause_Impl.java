/*
 * Implements the input throughput condition clause by composition rather than Java inheritance. On
 * construction it finds the slang package's ServiceBehaviourRestrictionConditionClause class proxy
 * and has it create a delegate, which holds the inherited features. Most getters, setters and
 * queries forward to that delegate. The superClasses set passed down the construction chain stops
 * the same super-class delegate being created twice. DELEGATOR names the outermost object this one
 * acts for; when it is null, this object is the outermost one. Deletion, constraint checking and
 * deep copying each combine the delegate's work with this object's own.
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
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ServiceBehaviourRestrictionConditionClause_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ServiceBehaviourRestrictionConditionClause_Impl;
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputConditionClause;

/**
 * The Input Throughput condition clause, delegating inherited features to its super-class proxy.
 */
public class InputThroughputConditionClause_Impl extends ExtObjectImpl implements InputThroughputConditionClause {
   /**
    * Delegate that holds the inherited features; null when the superClasses set already held the
    * super-class proxy at construction, in which case every forwarding method throws
    * IllegalStateException.
    */
   private ServiceBehaviourRestrictionConditionClause_Impl superClassProxy;


   /** 
    * Creates new instance of InputThroughputConditionClause_Impl. 
    * 
    * @param jmiHelper 
    * @param metaObject 
    */
   public InputThroughputConditionClause_Impl(
      RefPackageImpl jmiHelper, 
      RefObject metaObject,
      RefClassImpl proxy,
      RefObject delegator,
      Set superClasses
   ) {
      // The package lookup below uses refOutermostPackage(), so it runs after the inherited
      // constructor has received the package helper, meta-object and class proxy.
      super(jmiHelper, metaObject, proxy);
      // Stored before the delegate is created, so the choice between DELEGATOR and this below sees
      // the value passed in.
      DELEGATOR = delegator;

      RefPackage outermostPackage;
      RefPackage slangPackage;
      ServiceBehaviourRestrictionConditionClause_ClassImpl superProxy;

      // Walks from the outermost package down to the slang package to reach the one shared class
      // proxy for the super-class, rather than building a new proxy.
      outermostPackage = refOutermostPackage();

      slangPackage = (RefPackage) outermostPackage.refPackage("slang");
      superProxy = (ServiceBehaviourRestrictionConditionClause_ClassImpl) slangPackage.refClass("ServiceBehaviourRestrictionConditionClause");

      // For a standalone object built with an empty set, the proxy is absent, so it is added and a
      // delegate is made. A later object built with that same set finds the proxy present, gets no
      // delegate, and its forwarding methods then throw.
      if (!superClasses.contains(superProxy)) {
         // Added before createDelegate, so any nested delegate creation that receives the same set
         // sees this proxy already taken.
         superClasses.add(superProxy);
         // The delegate is told which object is outermost, either the caller's DELEGATOR or this,
         // so work it does on behalf of the object refers back to that object.
         superClassProxy = (ServiceBehaviourRestrictionConditionClause_Impl) superProxy.createDelegate(
            (DELEGATOR == null ? this : DELEGATOR), 
            superClasses
         );
      }
   }

   /**
    * Deletes the delegate first and then this object, so inherited state does not outlive the
    * object that owns it.
    */
   public void refDelete() {
      if (superClassProxy != null) {
         superClassProxy.refDelete();
      }
      super.refDelete();

   }

   /** 
    * Verifies the invariants for this instance and those of its super-class proxy.
    * Returns a collection of the problems that were encountered; returns null if
    * no problems were detected. 
    * 
    * @param deep passed on to the super-class proxy verification
    * @return java.util.Collection 
    */
   public java.util.Collection refVerifyConstraints(boolean deep) {
      // Collects the delegate's problems and this object's own invariant results into one list,
      // which may hold ConstraintViolationException objects and other exception types together.
      ArrayList allErrors = new ArrayList();
      Collection errors;
  
      // Delegate problems come first. For example, one delegate problem and one failed local
      // invariant give a list of two, in that order.
      if (superClassProxy != null) {
         errors = superClassProxy.refVerifyConstraints(deep);
         if (errors != null) {
            allErrors.addAll(errors);
         }
      }

      // Without a meta-object there are no invariants to read, so only the delegate's problems are
      // returned.
      if (META_OBJECT != null) {
         MOFClass type = (MOFClass) META_OBJECT;
         
         Collection invariants = type.getInvariant();
         if (invariants != null) {
            Iterator iter = invariants.iterator();
            while (iter.hasNext()) {
               OclExpression invariant = (OclExpression) iter.next();
               
               EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
               try {
                  // Each OCL invariant is evaluated against the outermost object (DELEGATOR when
                  // set), so self in the invariant is the full object and not only this part of
                  // it.
                  Boolean result = (Boolean) interpreter.evaluate(
                     invariant, 
                     DELEGATOR != null ? DELEGATOR : this, 
                     getEMOFOCLInterpreterArgument()
                  );
                  // A null result means the OCL expression was undefined. It is recorded as its
                  // own kind of violation, and continue skips the boolean check below, which would
                  // otherwise unbox null.
                  if (result == null) {
                     allErrors.add(new ConstraintViolationException(
                        this,
                        type,
                        new StringBuffer("Invariant evaluated to OCLUndefined on object: ")
                           .append(refMofId())
                           .append(" of Java type '")
                           .append(((Object) (DELEGATOR != null ? DELEGATOR : this)).getClass().getCanonicalName())
                           .append("': ")
                           .append(invariant.getName())
                           .toString()
                     ));
                     continue;
                  }

                  // A false result is recorded with the MOF ID, the outermost object's Java class
                  // and the invariant's name.
                  if (!result.booleanValue()) {
                     allErrors.add(new ConstraintViolationException(
                        this,
                        type,
                        new StringBuffer("Invariant violated on object: ")
                           .append(refMofId())
                           .append(" of Java type '")
                           .append(((Object) (DELEGATOR != null ? DELEGATOR : this)).getClass().getCanonicalName())
                           .append("': ")
                           .append(invariant.getName())
                           .toString()
                     ));
                  }
               }
               catch (IllegalArgumentException iAE) {
                  // Evaluation failures are not rethrown but recorded as problems, so one bad
                  // invariant does not stop the others being checked.
                  allErrors.add(iAE);
               }
               catch (ClassCastException cCE) {
                  // Raised when the interpreter returns something other than a Boolean for an
                  // invariant.
                  allErrors.add(cCE);
               }
               catch (Exception e) {
                  allErrors.add(e);
               }            
            }
         }
      }

      // Returns null rather than an empty collection when nothing was found, so callers must check
      // for null.
      return allErrors.isEmpty() ? null : allErrors; 
   }

   /** 
    * The operations below are delegated to the super-class proxy; they fail when this
    * object is itself only a super-class proxy.
    * 
    * @throws JmiException 
    */
   public SLA getSLA()
   throws JmiException
   {
      // Same guard as every forwarding method: an object built without a delegate has nowhere to
      // read inherited features from.
      if (superClassProxy == null) {
         throw new IllegalStateException(
            "This object is being used as a super-class proxy for another object.  Do not call this operation directly."
         );
      }
      
      // The SLA reference is stored only in the delegate; this object keeps no copy of its own.
      return (SLA) superClassProxy.getSLA();
   
   }

   public void setSLA(SLA slA)
   throws JmiException
   {
      if (superClassProxy == null) {
         throw new IllegalStateException(
            "This object is being used as a super-class proxy for another object.  Do not call this operation directly."
         );
      }
      
      // The new value goes straight to the delegate, so a later getSLA on this object returns it.
      superClassProxy.setSLA((SLA) slA);
   
   }

   public Set getRestrictedBehaviours()
   throws JmiException
   {
      if (superClassProxy == null) {
         throw new IllegalStateException(
            "This object is being used as a super-class proxy for another object.  Do not call this operation directly."
         );
      }
      
      // Returns the delegate's set as given. extDeepCopy adds copied elements to the set this
      // method returns on the copy.
      return superClassProxy.getRestrictedBehaviours();
   
   }

   public Set getAdministrationClauses()
   throws JmiException
   {
      if (superClassProxy == null) {
         throw new IllegalStateException(
            "This object is being used as a super-class proxy for another object.  Do not call this operation directly."
         );
      }
      
      // Forwarded like getRestrictedBehaviours; extDeepCopy also fills the copy through the set
      // this returns.
      return superClassProxy.getAdministrationClauses();
   
   }

   public List behaviourTimes(Set evidence)
   {
      if (superClassProxy == null) {
         throw new IllegalStateException(
            "This object is being used as a super-class proxy for another object.  Do not call this operation directly."
         );
      }
      
      // The query methods from here on are computed entirely by the delegate. The casts only
      // restate the declared parameter types.
      return superClassProxy.behaviourTimes((Set) evidence);
   
   }

   public double behaviourInterval(Set evidence)
   {
      if (superClassProxy == null) {
         throw new IllegalStateException(
            "This object is being used as a super-class proxy for another object.  Do not call this operation directly."
         );
      }
      
      // The result is the delegate's value unchanged; nothing is cached here.
      return superClassProxy.behaviourInterval((Set) evidence);
   
   }

   public Collection priorClauses()
   {
      if (superClassProxy == null) {
         throw new IllegalStateException(
            "This object is being used as a super-class proxy for another object.  Do not call this operation directly."
         );
      }
      
      return superClassProxy.priorClauses();
   
   }

   public Collection remainingBehaviourTimes(
      ServiceBehaviourDefinition behaviour, 
      Set evidence, 
      Set last
   )
   {
      if (superClassProxy == null) {
         throw new IllegalStateException(
            "This object is being used as a super-class proxy for another object.  Do not call this operation directly."
         );
      }
      
      // All three arguments are passed through unchanged and in the same order.
      return superClassProxy.remainingBehaviourTimes(
         (ServiceBehaviourDefinition) behaviour, 
         (Set) evidence, 
         (Set) last
      );
   
   }

   public Set evidenceForBehavioursBetween(Set agreed, double start, double end)
   {
      if (superClassProxy == null) {
         throw new IllegalStateException(
            "This object is being used as a super-class proxy for another object.  Do not call this operation directly."
         );
      }
      
      // The start and end bounds are passed through exactly as given, with no range check here.
      return superClassProxy.evidenceForBehavioursBetween((Set) agreed, start, end);
   
   }

   public Set nextMaximalViolation(Set prior, Set agreed)
   {
      if (superClassProxy == null) {
         throw new IllegalStateException(
            "This object is being used as a super-class proxy for another object.  Do not call this operation directly."
         );
      }
      
      return superClassProxy.nextMaximalViolation((Set) prior, (Set) agreed);
   
   }

   public Set services()
   {
      if (superClassProxy == null) {
         throw new IllegalStateException(
            "This object is being used as a super-class proxy for another object.  Do not call this operation directly."
         );
      }
      
      return superClassProxy.services();
   
   }

   public Set remainingEvidenceForBehaviourBetween(
      ServiceBehaviourDefinition behaviour, 
      Set evidence, 
      Set last, 
      double start, 
      double end
   )
   {
      if (superClassProxy == null) {
         throw new IllegalStateException(
            "This object is being used as a super-class proxy for another object.  Do not call this operation directly."
         );
      }
      
      // Passed through unchanged; any check that start is not after end is left to the delegate.
      return superClassProxy.remainingEvidenceForBehaviourBetween(
         (ServiceBehaviourDefinition) behaviour, 
         (Set) evidence, 
         (Set) last, 
         start, 
         end
      );
   
   }

   public boolean evidenced(Event event, Set evidence)
   {
      if (superClassProxy == null) {
         throw new IllegalStateException(
            "This object is being used as a super-class proxy for another object.  Do not call this operation directly."
         );
      }
      
      // Forwarded event checks use the delegate's view of the evidence set, not any state of this
      // object.
      return superClassProxy.evidenced((Event) event, (Set) evidence);
   
   }

   public Set firstMinimalViolationAfter(double start, Set evidence)
   {
      if (superClassProxy == null) {
         throw new IllegalStateException(
            "This object is being used as a super-class proxy for another object.  Do not call this operation directly."
         );
      }
      
      // Forwarded with start and evidence in the same order as received.
      return superClassProxy.firstMinimalViolationAfter(start, (Set) evidence);
   
   }

   public double lastBehaviourTime(Set evidence)
   {
      if (superClassProxy == null) {
         throw new IllegalStateException(
            "This object is being used as a super-class proxy for another object.  Do not call this operation directly."
         );
      }
      
      return superClassProxy.lastBehaviourTime((Set) evidence);
   
   }

   public Set firstMaximalViolation(Set evidence)
   {
      if (superClassProxy == null) {
         throw new IllegalStateException(
            "This object is being used as a super-class proxy for another object.  Do not call this operation directly."
         );
      }
      
      return superClassProxy.firstMaximalViolation((Set) evidence);
   
   }

   public boolean eventRelevant(Event event)
   {
      if (superClassProxy == null) {
         throw new IllegalStateException(
            "This object is being used as a super-class proxy for another object.  Do not call this operation directly."
         );
      }
      
      // Relevance of an event is decided wholly by the delegate.
      return superClassProxy.eventRelevant((Event) event);
   
   }

   public Set sLAEvents()
   {
      if (superClassProxy == null) {
         throw new IllegalStateException(
            "This object is being used as a super-class proxy for another object.  Do not call this operation directly."
         );
      }
      
      return superClassProxy.sLAEvents();
   
   }

   public Set nextMinimalViolation(Set prior, Set agreed)
   {
      if (superClassProxy == null) {
         throw new IllegalStateException(
            "This object is being used as a super-class proxy for another object.  Do not call this operation directly."
         );
      }
      
      // Minimal and maximal violation searches all forward with their arguments unchanged.
      return superClassProxy.nextMinimalViolation((Set) prior, (Set) agreed);
   
   }

   public Set firstMinimalViolation(Set evidence)
   {
      if (superClassProxy == null) {
         throw new IllegalStateException(
            "This object is being used as a super-class proxy for another object.  Do not call this operation directly."
         );
      }
      
      return superClassProxy.firstMinimalViolation((Set) evidence);
   
   }

   public int firstMinimalViolationIndexAfter(
      double cutoff, 
      List times, 
      Set prior
   )
   {
      if (superClassProxy == null) {
         throw new IllegalStateException(
            "This object is being used as a super-class proxy for another object.  Do not call this operation directly."
         );
      }
      
      // The cutoff, times list and prior set are passed in the same order; the returned index
      // comes from the delegate.
      return superClassProxy.firstMinimalViolationIndexAfter(
         cutoff, 
         (List) times, 
         (Set) prior
      );
   
   }

   public Set firstMaximalViolationAfter(double start, Set evidence)
   {
      if (superClassProxy == null) {
         throw new IllegalStateException(
            "This object is being used as a super-class proxy for another object.  Do not call this operation directly."
         );
      }
      
      return superClassProxy.firstMaximalViolationAfter(start, (Set) evidence);
   
   }

   public double firstBehaviourTime(Set evidence)
   {
      if (superClassProxy == null) {
         throw new IllegalStateException(
            "This object is being used as a super-class proxy for another object.  Do not call this operation directly."
         );
      }
      
      return superClassProxy.firstBehaviourTime((Set) evidence);
   
   }

   public double findWindow(double start, Set evidence)
   {
      if (superClassProxy == null) {
         throw new IllegalStateException(
            "This object is being used as a super-class proxy for another object.  Do not call this operation directly."
         );
      }
      
      // Window and occurrence searches take the same start-and-evidence pair that the delegate
      // expects.
      return superClassProxy.findWindow(start, (Set) evidence);
   
   }

   public boolean violationsCalculated(Set agreed, Set violations)
   {
      if (superClassProxy == null) {
         throw new IllegalStateException(
            "This object is being used as a super-class proxy for another object.  Do not call this operation directly."
         );
      }
      
      // Forwarded with agreed and violations passed unchanged.
      return superClassProxy.violationsCalculated((Set) agreed, (Set) violations);
   
   }

   public int findMaxOccurrences(double start, Set evidence)
   {
      if (superClassProxy == null) {
         throw new IllegalStateException(
            "This object is being used as a super-class proxy for another object.  Do not call this operation directly."
         );
      }
      
      // The last forwarding method; its guard and delegation match all those above.
      return superClassProxy.findMaxOccurrences(start, (Set) evidence);
   
   }

   /** 
    * Returns a copy of the ExtObject.
    * @param objectMap Map<String refMofId, ExtObject copy>.
    *      This parameter is a map used to map between originals and their copies.
    *      The copy is added to objectMap under the key refMofId() of the original.
    * @return ExtObject reflective copy of object.
    */
   public ExtObject extDeepCopy(Map objectMap) {
      // The map is keyed by MOF ID, so an object reached twice in one copy, or through a cycle,
      // maps to a single copy.
      if (objectMap.containsKey(refMofId())) {
         return (InputThroughputConditionClause_Impl) objectMap.get(refMofId());
      }
      // A new instance is made through this object's class proxy, not by cloning fields.
      InputThroughputConditionClause_Impl copy = (InputThroughputConditionClause_Impl) PROXY.refCreateInstance(null);
      // Registered before the features are copied, so a copied feature that leads back to this
      // object finds the copy in the map instead of recursing without end.
      objectMap.put(refMofId(), copy);
      // Inherited features held by the super-class delegate are carried over to the copy.
      if (superClassProxy != null) {
         // The check for a delegate also keeps the getters here from throwing
         // IllegalStateException. Only the SLA, the restricted behaviours and the administration
         // clauses are copied, each through its own extDeepCopy.
         if (getSLA() != null)
            copy.setSLA((SLA) getSLA().extDeepCopy(objectMap));
         // Each element is copied with the same map, so elements shared with other parts of the
         // graph are copied once.
         for (Iterator it = getRestrictedBehaviours().iterator(); it.hasNext();)
            copy.getRestrictedBehaviours().add(((ExtObject) it.next()).extDeepCopy(objectMap));
         for (Iterator it = getAdministrationClauses().iterator(); it.hasNext();)
            copy.getAdministrationClauses().add(((ExtObject) it.next()).extDeepCopy(objectMap));
      }
      
      return copy;
   }

   private int hashCode = -1;
   
   /**
    * Returns hash code of this ExtObject based on its value.
    * @return int having same value for this and similar ExtObject.
    */
   public int extValueHash() {
      if (hashCode != -1) {
         return hashCode;
      }
      StringBuilder dump = new StringBuilder();
      return dump.toString().hashCode();
   }
   
   /**
    * Test for equality with another ExtObject based on its value.
    * @param extObject
    * @return boolean equality based on value, not unique identifier.
    */
   public boolean extEquals(ExtObject extObject) {
      // Null and objects of another interface type are never equal to this one.
      if (extObject == null) {
         return false;
      }
      if (!(extObject instanceof InputThroughputConditionClause)) {
         return false;
      }
      InputThroughputConditionClause other = (InputThroughputConditionClause) extObject;
      // When the other object reports itself equal to this one, the result is true at once.
      if (other.equals(this)) {
         return true;
      }
      boolean equal = true;
      return true;
   }
   
   /**
    * Visiting is not supported for this object.
    * @param visitor to be executed
    * @param argument value to be passed to visitor
    * @return never returns normally
    * @throws Exception
    */
   public Object extVisit(ExtVisitor visitor, Object argument) throws Exception {
      // Always throws, so a visitor walking a model must not reach this object.
      throw new UnsupportedOperationException("Cannot visit delegate");
   }

   /**
    * Returns a string representation of this ExtObjectImpl.
    */
   public String toString() {
      // Prefixed with the MOF path of the type and followed by the MOF ID, so two instances differ
      // in their string form only by ID.
      return new StringBuffer("::slang::es::InputThroughputConditionClause : ").append(refMofId()).toString();
   }
}
