package uk.ac.ucl.cs.slangta.jmi.impl.slang;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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
import uk.ac.ucl.cs.slangta.jmi.slang.PermanentFixedTerminationReportAccuracyClause;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

/**
 * JMI implementation that stores its own errorMargin attribute and evaluates
 * getErrorMargin(report, evidence) through the OCL interpreter. Everything inherited from
 * TerminationReportAccuracyClause is handled by a delegate object.
 */
public class PermanentFixedTerminationReportAccuracyClause_Impl
   extends ExtObjectImpl
   implements PermanentFixedTerminationReportAccuracyClause {


   /**
    * Holds the inherited state and behaviour; every inherited getter, setter and operation below
    * forwards to it.
    */
   private TerminationReportAccuracyClause_Impl superClassProxy;


   private Property errorMarginMeta = null;
   private Duration errorMarginValue;

   private Operation errorMarginOperationMeta = null;


   /**
    * -1 means no cached value hash.
    */
   private int hashCode = -1;

   /** Constructor
    *
    * @param immediatePackage
    * @param metaObject
    * @param proxy
    * @param delegator
    */
   public PermanentFixedTerminationReportAccuracyClause_Impl (
         RefPackageImpl immediatePackage,
         RefObject metaObject,
         RefClassImpl proxy,
         RefObject delegator)
   {
      super(immediatePackage, metaObject, proxy);

      // DELEGATOR must be assigned before the super proxy is created, because the call below reads
      // it to choose the delegate's forwarding target.
      DELEGATOR = delegator;

      /*
       * Create proxy for super class
       */
      TerminationReportAccuracyClause_ClassImpl superProxy = (TerminationReportAccuracyClause_ClassImpl)
            IMMEDIATE_PACKAGE.refClass("TerminationReportAccuracyClause");
      // Pass this object, or the outer delegator when there is one, so the super-class delegate
      // forwards its reflective and OCL work to the outermost object rather than to itself.
      superClassProxy = (TerminationReportAccuracyClause_Impl) superProxy.createDelegate(
            (DELEGATOR == null) ? this :
            DELEGATOR);

      /*
       * Look up attribute meta objects from meta connection and initialize all attribute value variables.
       */
      if (META_OBJECT != null) {

         MOFClass metaClass = (MOFClass) META_OBJECT;
         /*
          * For all attributes: Get meta data, initialize value variable
          */
         Collection properties = metaClass.getOwnedAttribute();
         // The metamodel class must own exactly one attribute; with zero or more than one,
         // construction fails instead of binding the wrong property.
         if (properties == null ||
             properties.size() != 1) {

            throw new RuntimeException(
                  "1 properties expected but not found in metamodel: PermanentFixedTerminationReportAccuracyClause");
         }

         Iterator it = properties.iterator();

         // The single owned attribute is taken as the meta object for errorMargin.
         errorMarginMeta = (Property) it.next();

      }

      /*
       * Look up operation meta objects from meta connection, bind call to OCL interpreter
       */
      if (META_OBJECT != null) {

         MOFClass metaClass = (MOFClass) META_OBJECT;
         /*
          * For all operations: Get meta data
          */
         Collection operations = metaClass.getOwnedOperation();
         // At least one owned operation is required, and only the first one is bound, as the meta
         // object of getErrorMargin(report, evidence).
         if (operations == null || operations.size() == 0) {

            throw new RuntimeException(
                  "Operations expected but not found in metamodel: PermanentFixedTerminationReportAccuracyClause");
         }

         Iterator it = operations.iterator();

         errorMarginOperationMeta = (Operation) it.next();

         if (errorMarginOperationMeta == null) {

            throw new RuntimeException(
                  "Operation not found in metamodel: getErrorMargin(report : ::services::TerminationReport, evidence : ::services::Evidence[0, *] unique) : ::types::Real");
         }

      }


      /*
       * If no delegator, initialize reflective APIs
       */
      if (DELEGATOR == null) {

         Method[] methods = this.getClass().getMethods();
         HashMap methodMap = new HashMap(methods.length);
         for (int n = 0; n < methods.length; n++) {
            methodMap.put(methods[n].getName(), methods[n]);
         }

         getters = new HashMap(5);
         setters = new HashMap(5);
         setterTargets = new HashMap(5);

         try {
            getters.put("errorMargin", this.getClass().getMethod("getErrorMargin", new Class[0]));
         } catch (NoSuchMethodException nSME) {
            throw new RuntimeException(nSME);
         }
         setters.put("errorMargin", methodMap.get("setErrorMargin"));
         setterTargets.put("errorMargin", this);

         getters.put(
               "administrationClauses",
               methodMap.get("getAdministrationClauses"));
         try {
            // The reflective setter for this multivalued feature is the set's own add(Object), and
            // its target is the set itself, so a reflective set adds one element instead of
            // replacing the collection.
            setters.put(
                  "administrationClauses",
                  getAdministrationClauses().getClass().getMethod("add", classObject == null ? classObject = classForName("java.lang.Object") : classObject));
            methodMap.get("setAdministrationClauses");
         } catch (NoSuchMethodException nSME) {
            throw new RuntimeException(nSME);
         }
         setterTargets.put(
               "administrationClauses",
               getAdministrationClauses());

         getters.put("typeIErrorRate", methodMap.get("getTypeIErrorRate"));
         setters.put("typeIErrorRate", methodMap.get("setTypeIErrorRate"));
         setterTargets.put("typeIErrorRate", this);

         getters.put("confidence", methodMap.get("getConfidence"));
         setters.put("confidence", methodMap.get("setConfidence"));
         setterTargets.put("confidence", this);

         getters.put("sLA", methodMap.get("getSLA"));
         setters.put("sLA", methodMap.get("setSLA"));
         setterTargets.put("sLA", this);

         /*
          * Operations and their invokers, keyed by method name
          */
         invokers = new HashMap(14);

         invokers.put("getErrorMargin", methodMap.get("getErrorMargin"));

         invokers.put("getErrorMargin", methodMap.get("getErrorMargin"));

         invokers.put("getMeasurementCount", methodMap.get("getMeasurementCount"));

         invokers.put("getAccurateMeasurementCount", methodMap.get("getAccurateMeasurementCount"));

         invokers.put("getMeasurementCount", methodMap.get("getMeasurementCount"));

         invokers.put("getAccurateMeasurementCount", methodMap.get("getAccurateMeasurementCount"));

         invokers.put("fact", methodMap.get("fact"));

         invokers.put("pick", methodMap.get("pick"));

         invokers.put("choose", methodMap.get("choose"));

         invokers.put("raise", methodMap.get("raise"));

         invokers.put("errorCountProbability", methodMap.get("errorCountProbability"));

         invokers.put("findD", methodMap.get("findD"));

         invokers.put("getMaximumAcceptableErrors", methodMap.get("getMaximumAcceptableErrors"));

         invokers.put("evidenceIsAccurate", methodMap.get("evidenceIsAccurate"));


      }

   } // Constructor


   /**
    * Dispose of object
    */
   public void refDelete () {

      /*
       * The delete() event must delete all links in which the removed object is involved as controlling element. This must be performed each time an
       * instance is deleted.
       */

      // Release the value object of 'errorMargin'
      setErrorMargin(null);

      // Delete super class proxy
      superClassProxy.refDelete();

      // Call delete in super class
      super.refDelete();


   } // refDelete


   /**
    * @param deepVerify check references to other objects too?
    * @return collection of errors, or null if there are none
    */
   public Collection refVerifyConstraints (boolean deepVerify) {

      ArrayList allErrors = new ArrayList();

      /*
       * Call super class
       */
      Collection errors = superClassProxy.refVerifyConstraints(deepVerify);

      // Errors from inherited features come first in the combined list.
      if (errors != null) {
         allErrors.addAll(errors);
      }

      /*
       * For all properties, check multiplicity constraint
       */
      // Check `errorMargin`: 1 (mandatory)
      if (getErrorMargin() == null) {
         {
            allErrors.add(new WrongSizeException(errorMarginMeta,
                  "Missing mandatory property 'errorMargin' on object: " + refMofId() + " of Java type '" +
                  ((DELEGATOR != null) ? DELEGATOR : this).getClass().getCanonicalName() + "'"));

         }
      }
      // done: Check `errorMargin`: 1 (mandatory)


      /*
       * Check OCL invariants on MOF class PermanentFixedTerminationReportAccuracyClause
       */
      if (META_OBJECT != null) {

         MOFClass type = (MOFClass) META_OBJECT;
         Collection invariants = type.getInvariant();

         if (invariants != null) {

            Iterator it = invariants.iterator();
            while (it.hasNext()) {

               OclExpression invariant = (OclExpression) it.next();
               EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();

               // Check OCL condition
               try {

                  // Invariants are evaluated against the delegator when there is one, so that OCL
                  // sees the outermost object. A non-Boolean result fails the cast and is
                  // collected as an error.
                  Boolean result = (Boolean) interpreter.evaluate(
                        invariant,
                        ((DELEGATOR != null) ? DELEGATOR : this),
                        getEMOFOCLInterpreterArgument());

                  if (result == null) {
                     // OCL undefined
                     allErrors.add(new ConstraintViolationException(this, type,
                           "Invariant evaluated to OCLUndefined on object: " + refMofId() +
                           " of Java type '" +
                           ((DELEGATOR != null) ? DELEGATOR : this).getClass().getCanonicalName() +
                           "': " + invariant.getName()));

                  }
                  else if (!result) {
                     allErrors.add(new ConstraintViolationException(this, type,
                           "Invariant violated on object: " + refMofId() + " of Java type '" +
                           ((DELEGATOR != null) ? DELEGATOR : this).getClass().getCanonicalName() +
                           "': " + invariant.getName()));

                  }

               }
               catch (java.lang.IllegalArgumentException iAE) {
                  // Exceptions are collected instead of thrown, so that one failing invariant does
                  // not stop the remaining ones from being checked.
                  allErrors.add(iAE);
               }
               catch (java.lang.ClassCastException cCE) {
                  allErrors.add(cCE);
               }
               catch (Exception e) {
                  allErrors.add(e);
               }

            }

         }
      }


      // Callers get null, not an empty collection, when nothing is violated.
      return (allErrors.isEmpty() ? null : allErrors);

   }
   // verifyConstraints


   public uk.ac.ucl.cs.slangta.jmi.slang.SLA getSLA () throws JmiException {
      // Inherited features are not stored here; they live in the super-class delegate.
      return superClassProxy.getSLA();
   }

   public void setSLA (uk.ac.ucl.cs.slangta.jmi.slang.SLA sLA) throws JmiException {
      superClassProxy.setSLA(sLA);
   }

   public uk.ac.ucl.cs.slangta.jmi.types.Percentage getConfidence () throws JmiException {
      return superClassProxy.getConfidence();
   }

   public void setConfidence (uk.ac.ucl.cs.slangta.jmi.types.Percentage confidence) throws JmiException {
      superClassProxy.setConfidence(confidence);
   }

   public java.util.Set getAdministrationClauses () throws JmiException {
      return superClassProxy.getAdministrationClauses();
   }

   public uk.ac.ucl.cs.slangta.jmi.types.Percentage getTypeIErrorRate () throws JmiException {
      return superClassProxy.getTypeIErrorRate();
   }

   public void setTypeIErrorRate (uk.ac.ucl.cs.slangta.jmi.types.Percentage typeIErrorRate) throws JmiException {
      superClassProxy.setTypeIErrorRate(typeIErrorRate);
   }

   public uk.ac.ucl.cs.slangta.jmi.types.Duration getErrorMargin () throws JmiException {
      return errorMarginValue;
   }

   public void setErrorMargin (uk.ac.ucl.cs.slangta.jmi.types.Duration newValue) throws JmiException {

      // Check for changes
      boolean change =
            (errorMarginValue == null && newValue != null) || (errorMarginValue != null && !errorMarginValue.equals(newValue));

      // Assign new value
      Object oldValue = errorMarginValue;
      errorMarginValue = newValue;

      // Send event to listeners, notify only if changed
      if (change && errorMarginMeta != null) {
         firePropertyValueChanged(
               errorMarginMeta,
               newValue,
               oldValue);
      }

   }

   public int choose (int o, int k) {
      return superClassProxy.choose(o, k);
   }

   public int fact (int n) {
      return superClassProxy.fact(n);
   }

   public double errorCountProbability (int a, int k) {
      return superClassProxy.errorCountProbability(a, k);
   }

   public boolean evidenceIsAccurate (java.util.Set evidence) {
      return superClassProxy.evidenceIsAccurate(evidence);
   }

   public double raise (double value, int power) {
      return superClassProxy.raise(value, power);
   }

   public int getAccurateMeasurementCount (java.util.Set evidence) {
      return superClassProxy.getAccurateMeasurementCount(evidence);
   }

   public int getMaximumAcceptableErrors (int measurementCount) {
      return superClassProxy.getMaximumAcceptableErrors(measurementCount);
   }

   public int findD (
         double targetProbability,
         int measurementCount,
         int minimumD) {
      return superClassProxy.findD(targetProbability, measurementCount, minimumD);
   }

   public int pick (int o, int k) {
      return superClassProxy.pick(o, k);
   }

   public int getMeasurementCount (java.util.Set evidence) {
      return superClassProxy.getMeasurementCount(evidence);
   }

   public double getErrorMargin (
         uk.ac.ucl.cs.slangta.jmi.services.TerminationReport report,
         java.util.Set evidence) {

      /* Check if operation has a body, if not, throw Exception */
      if (errorMarginOperationMeta != null) {

         // Operation has body
         OclExpression resultType = errorMarginOperationMeta.getResult();
         if (resultType != null) {

            EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();

            // Assemble calling parameters
            List arguments = new ArrayList(2);
            // Set parameters from arguments
            arguments.add(report);
            arguments.add(evidence);

            try {

               Object result = interpreter.evaluate(
                     errorMarginOperationMeta,
                     ((DELEGATOR != null) ? DELEGATOR : this),
                     arguments,
                     getEMOFOCLInterpreterArgument());

               // Return correctly typed result
               try {
                  // A null result raises NullPointerException here and is reported as an undefined
                  // OCL result. A non-Double result raises ClassCastException, which the generic
                  // handler below wraps.
                  return ((Double) result).doubleValue();

               }
               catch (java.lang.NullPointerException nPR) {
                  throw new UndefinedResultException(this, errorMarginOperationMeta,
                        "Null result evaluating OCL");
               }

            }
            catch (javax.jmi.reflect.JmiException jMIE) {
               throw jMIE;
            }
            catch (Exception e) {
               throw new RuntimeException(
                     "Exception occurred interpreting OCL definition of getErrorMargin(report : ::services::TerminationReport, evidence : ::services::Evidence[0, *] unique) : ::types::Real: " +
                     e.getMessage(),
                     e);

            }

         }

      }

      // Reached when no operation meta object was bound or the operation has no result expression.
      throw new UnsupportedOperationException(
            "No implementation for: getErrorMargin(report : ::services::TerminationReport, evidence : ::services::Evidence[0, *] unique) : ::types::Real");

   }

   /**
    * Creates and returns a deep copy (clone) of this object. For each object encountered by the clone operation all references are successively resolved
    * and the referenced objects are cloned.
    *
    * @param objectMap
    *         a map of all objects already cloned to prevent cycles, key is the mofId of the original object, value is the copy
    * @return a deep copy (clone) of this object
    */
   public ExtObject extDeepCopy (Map objectMap) {

      PermanentFixedTerminationReportAccuracyClause_Impl copy;

      // The map is keyed by mofId, so the same original always yields the same copy within one
      // deep-copy run.
      if (objectMap.containsKey(refMofId())) {

         // Object has already been cloned: Return the clone directly
         return (PermanentFixedTerminationReportAccuracyClause_Impl) objectMap.get(refMofId());

      }
      else {

         // Object not yet cloned: create new copy
         copy = (PermanentFixedTerminationReportAccuracyClause_Impl) PROXY.refCreateInstance(null);

         // Add object and its copy to value map
         objectMap.put(refMofId(), copy);

         // Perform deep copy of this object: clone all references as well
         // Deep copy reference 'errorMargin';
         copy.setErrorMargin(getErrorMargin() == null ? null : (Duration) getErrorMargin()
               .extDeepCopy(objectMap));
         // Deep copy the inherited features, held by the super class delegate
         if (getSLA() != null) copy.setSLA((uk.ac.ucl.cs.slangta.jmi.slang.SLA) getSLA().extDeepCopy(objectMap));
         for (Iterator it = getAdministrationClauses().iterator(); it.hasNext();) {
            copy.getAdministrationClauses().add(((ExtObject) it.next()).extDeepCopy(objectMap));
         }
         copy.setConfidence(getConfidence() == null ? null : (uk.ac.ucl.cs.slangta.jmi.types.Percentage) getConfidence().extDeepCopy(objectMap));
         copy.setTypeIErrorRate(getTypeIErrorRate() == null ? null : (uk.ac.ucl.cs.slangta.jmi.types.Percentage) getTypeIErrorRate().extDeepCopy(objectMap));

      }

      return copy;

   } // extDeepCopy


   /**
    * Generate a hash code that can be compared with the hash code of another object. Two objects that are equal according to extEquals must have the same
    * hash code. On the contrary, two objects with the same hash code are not necessarily equal.
    */
   public int extValueHash () {

      // -1 marks the hash as not yet cached; any other value is returned as it stands.
      if (hashCode != -1) {
         return hashCode;
      }

      // Generate string for key generation
      StringBuilder dump = new StringBuilder();

      dump.append(getErrorMargin() == null ? 0 : getErrorMargin().extValueHash());
      dump.append(',').append(superClassProxy.extValueHash());

      return dump.toString().hashCode();

   } // extValueHash


   /**
    * Compare objects by value. Two objects are equal if all their properties are equal. In addition, to be equal according to extEquals, two objects must
    * belong to the same class. If that class has subclasses, instances are compared via extEquals of the immediate class object and not the immediate class
    * of the subclass in which extEquals has been called first.
    *
    * @param extObject
    *         the object to compare with
    * @return true if the passed object is at least as concrete as this, has all properties equal to this
    */
   public boolean extEquals (ExtObject extObject) {

      // Check null
      if (extObject == null) {
         return false;
      }

      // Check class
      if (!(extObject instanceof PermanentFixedTerminationReportAccuracyClause)) {
         return false;
      }

      // From here on, other is known to implement this interface.
      PermanentFixedTerminationReportAccuracyClause other = (PermanentFixedTerminationReportAccuracyClause) extObject;

      // Exact same object?
      if (other.equals(this)) {
         return true;
      }

      boolean equal = (getErrorMargin() == null) ? other.getErrorMargin() == null
            : getErrorMargin().extEquals(other.getErrorMargin());
      equal = equal && superClassProxy.extEquals(extObject);



      return equal;

   } // extEquals


   /**
    * Applies a generic visitor (visitor pattern).
    *
    * @param visitor
    *         the visitor
    * @param arg
    *         optional argument
    * @return optional return code
    */
   public Object extVisit (ExtVisitor visitor, Object arg) throws Exception {

      // Only SLAng visitors have a visit overload for this type; any other visitor is rejected.
      if (!(visitor instanceof SLAngVisitor)) {
         throw new IllegalArgumentException(
               "Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
      }

      return ((SLAngVisitor) visitor).visit(this, arg);

   }


   /**
    * @return the mofId of this instance plus a human friendly type information string
    */
   public String toString () {
      return "::slang::PermanentFixedTerminationReportAccuracyClause : " + refMofId();
   }


   // Load class by name
   static Class classForName (String className) {

      try {
         return Class.forName(className);

      }
      catch (ClassNotFoundException x1) {
         // Turns the checked ClassNotFoundException into an Error while keeping the cause, so this
         // can be called inside an expression without a try block.
         throw (NoClassDefFoundError)
               (new NoClassDefFoundError()).initCause(x1);
      }

   } // classForName


   static Class classObject;


} // PermanentFixedTerminationReportAccuracyClause_Impl
