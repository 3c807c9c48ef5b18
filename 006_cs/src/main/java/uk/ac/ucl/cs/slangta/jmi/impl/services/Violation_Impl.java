/*
 * Represents a Violation model object in JMI, whose metaclass must describe five properties and at
 * least two operations. The constructor binds that metadata by position, builds an evidence set
 * that fires add and remove events, and, only when no delegator is given, fills the getters,
 * setters, setterTargets and invokers maps keyed by property or operation name for reflective
 * access. The setters compare the old and new values and fire change events only on a real change
 * and only when the metadata is present. The penalty and administration setters also keep the
 * violations collection on the other side in step. eq and corrolated run their metamodel OCL
 * bodies through the interpreter, and refVerifyConstraints gathers missing mandatory values,
 * evidence errors and invariant failures into one collection.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.services;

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
import uk.ac.ucl.cs.slangta.jmi.SLAngVisitor;
import uk.ac.ucl.cs.slangta.jmi.services.Administration;
import uk.ac.ucl.cs.slangta.jmi.services.Evidence;
import uk.ac.ucl.cs.slangta.jmi.services.Party;
import uk.ac.ucl.cs.slangta.jmi.services.Violation;
import uk.ac.ucl.cs.slangta.jmi.slang.ConditionClause;
import uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition;

/**
* Implementation of the class: Violation in the package: Services.
*/
public class Violation_Impl extends ExtObjectImpl implements Violation {
  /**
   * Each *Meta field holds the metamodel element bound in the constructor; these stay null when
   * META_OBJECT is null, and then no property events are fired and no OCL can be evaluated.
   */
  private Property violatorMeta = null;
  private Party violator;
  private Property evidenceMeta = null;
  private Set evidence;
  private Property violatedClauseMeta = null;
  private ConditionClause violatedClause;
  private Property penaltyMeta = null;
  private PenaltyDefinition penalty;
  private Property administrationMeta = null;
  private Administration administration;
  private Operation eqMeta = null;
  private Operation corrolatedMeta = null;
  /**
   * The value -1 marks the cache as empty; extValueHash returns this field directly only when it
   * holds some other value.
   */
  private int hashCode = -1;

  /**
   * Instantiate an instance of this class.
   */
  public Violation_Impl(
    RefPackageImpl immediatePackage,
    RefObject metaObject,
    RefClassImpl proxy,
    RefObject delegator,
    java.util.Set superClasses
  ) {
    super(immediatePackage, metaObject, proxy);
    // When DELEGATOR is non-null, it stands in for this object as OCL self, in constraint
    // messages, and as the member added to or removed from the penalty's and administration's
    // violations.
    DELEGATOR = delegator;
    // Initialise properties
    // Retrieve metamodel
    if (META_OBJECT != null) {
      MOFClass metaClass = (MOFClass)META_OBJECT;
      // All properties
      Collection properties = metaClass.getOwnedAttribute();
      // Exactly five properties are required because the five next() calls below assign them by
      // position, so the metaclass must list violator, evidence, violatedClause, penalty and
      // administration in that order.
      if (properties == null || properties.size() != 5) {
        throw new RuntimeException("5 properties expected but not found in metamodel: Violation");
      }
      // Find each property that is implemented here
      Iterator it = properties.iterator();
      violatorMeta = (Property)it.next();
      evidenceMeta = (Property)it.next();
      violatedClauseMeta = (Property)it.next();
      penaltyMeta = (Property)it.next();
      administrationMeta = (Property)it.next();
    }
    // Initialise operations
    // Retrieve metamodel
    if (META_OBJECT != null) {
      MOFClass metaClass = (MOFClass)META_OBJECT;
      // All operations
      Collection operations = metaClass.getOwnedOperation();
      if (operations == null || operations.size() == 0) {
        throw new RuntimeException("Operations expected but not found in metamodel: Violation");
      }
      // Find each operation that is implemented here
      Iterator it = operations.iterator();
      // Operations are also bound by position, so the first owned operation is taken as eq and the
      // second as corrolated.
      eqMeta = (Operation)it.next();
      corrolatedMeta = (Operation)it.next();

    // Check each operation now
      if (eqMeta == null) {
        throw new RuntimeException("Operation not found in metamodel: eq(v : ::services::Violation) : ::types::Boolean");
      }
      if (corrolatedMeta == null) {
        throw new RuntimeException("Operation not found in metamodel: corrolated(other : ::services::Evidence[1, *] unique) : ::types::Boolean");
      }
    }

    // Create the evidence collection, firing change events on add and remove.
    evidence = new uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set(
      "evidence", 
      evidenceMeta == null ? null : EMOFOCLUtilities.getCollectionType(
        (Specification)evidenceMeta.refOutermostComposite(), 
        CollectionKindEnum.SET, 
        evidenceMeta.getType()
      ), 
      0, -1
    ) {
      // A non-Evidence element is rejected before the set changes. An event is fired only when
      // super.add reports a change, so adding a duplicate returns false and fires nothing.
      public boolean add(Object element) {
        if (!(element instanceof Evidence)) {
          throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.Evidence");
        }
        boolean wasAdded = super.add(element);
        if (wasAdded) {
          if (Violation_Impl.this.evidenceMeta != null) {
            Violation_Impl.this.firePropertyValueAdded(Violation_Impl.this.evidenceMeta, element);
          }
          return true;
        }
        else {
          return false;
        }
      }
      public boolean remove(Object element) {
        boolean wasRemoved = super.remove(element);
        // The removed event is fired only when super.remove succeeded and the element is no longer
        // present afterward.
        if (wasRemoved && !this.contains(element)) {
          if (Violation_Impl.this.evidenceMeta != null) {
            Violation_Impl.this.firePropertyValueRemoved(Violation_Impl.this.evidenceMeta, element);
          }
          return true;
        }
        else {
          return false;
        }
      }
    };

    // With a delegator, none of the getters, setters, setterTargets or invokers maps are built
    // here.
    if (DELEGATOR != null) {
      // Nothing further to do here
    }
    else {
      // First parse through implemented interface methods on this class
      Method[] methods = this.getClass().getMethods();
      // Methods are keyed by simple name alone, so for overloaded names only the last one returned
      // by getMethods is kept, and Java leaves that order unspecified.
      HashMap methodMap = new HashMap(methods.length);
      for (int n = 0; n < methods.length; n++) {
        methodMap.put(methods[n].getName(), methods[n]);
      }
      getters = new HashMap(5);
      setters = new HashMap(5);
      setterTargets = new HashMap(5);
      // Add properties to accessors maps
    // Find methods and add to accessors maps
    getters.put("administration", methodMap.get("getAdministration"));
    setters.put("administration", methodMap.get("setAdministration"));
    setterTargets.put("administration", this);
    
    getters.put("penalty", methodMap.get("getPenalty"));
    setters.put("penalty", methodMap.get("setPenalty"));
    setterTargets.put("penalty", this);
    
    getters.put("violatedClause", methodMap.get("getViolatedClause"));
    setters.put("violatedClause", methodMap.get("setViolatedClause"));
    setterTargets.put("violatedClause", this);
    
    getters.put("evidence", methodMap.get("getEvidence"));
    try {
      // Evidence has no plain setter in this map; setting it reflectively calls add(Object) on the
      // evidence set, with the set itself as the target, so each set call appends one element.
      setters.put("evidence", this.getEvidence().getClass().getMethod("add", Object.class));
      methodMap.get("setEvidence");
    }
    catch (NoSuchMethodException nsme) {
      throw new RuntimeException(nsme);
    }
    setterTargets.put("evidence", this.getEvidence());
    
    getters.put("violator", methodMap.get("getViolator"));
    setters.put("violator", methodMap.get("setViolator"));
    setterTargets.put("violator", this);
    
      // Methods on class
      invokers = new HashMap(2);
      // Operations are reached reflectively by name through this map, in the same way as the
      // property accessors above.
      invokers.put("corrolated", methodMap.get("corrolated"));
      invokers.put("eq", methodMap.get("eq"));
    }
  }

  /**
   * Implements method defined on RefObject.
   */
  public void refDelete() {
    // Clear the violator
    setViolator((Party)null);
    // Clear navigable collection properties
    this.getEvidence().clear();
    // Clear properties
    setViolatedClause((ConditionClause)null);
    // The references are cleared through the setters before super.refDelete, so the penalty's and
    // administration's violations collections drop this object and change events fire while it is
    // still intact.
    setPenalty((PenaltyDefinition)null);
    setAdministration((Administration)null);
    super.refDelete();
  }

  /**
   * Returns null when nothing fails, and otherwise a list of exceptions. Violator, violatedClause
   * and administration are checked as mandatory here, while penalty is not checked.
   */
  public Collection refVerifyConstraints(boolean deepVerify) {
    // Initialise collection of exceptions
    ArrayList allErrors = new ArrayList();
    // Verify properties
    if (getViolator() == null) {
      allErrors.add(new WrongSizeException(
        violatorMeta,
        "Missing mandatory property 'violator' on object: " + refMofId() + " of Java type '" + ((DELEGATOR != null) ? DELEGATOR : this).getClass().getCanonicalName() + "'"
      ));
    }
    // The evidence set checks its own contents against evidenceMeta, with this object or the
    // delegator as the owner, and a null result means it found no errors.
    Collection errors = ((OCLCollection)getEvidence()).refVerifyConstraints((DELEGATOR != null) ? DELEGATOR : this, this.evidenceMeta, false);
    if (errors != null) {
      allErrors.addAll(errors);
    }
    if (getViolatedClause() == null) {
      allErrors.add(new WrongSizeException(
        violatedClauseMeta,
        "Missing mandatory property 'violatedClause' on object: " + refMofId() + " of Java type '" + ((DELEGATOR != null) ? DELEGATOR : this).getClass().getCanonicalName() + "'"
      ));
    }
    if (getAdministration() == null) {
      allErrors.add(new WrongSizeException(
        administrationMeta,
        "Missing mandatory property 'administration' on object: " + refMofId() + " of Java type '" + ((DELEGATOR != null) ? DELEGATOR : this).getClass().getCanonicalName() + "'"
      ));
    }
    // Verify constraints
    if (META_OBJECT != null) {
      MOFClass type = (MOFClass)META_OBJECT;
      Collection invariants = type.getInvariant();
      if (invariants != null) {
        Iterator it = invariants.iterator();
        while (it.hasNext()) {
          OclExpression invariant = (OclExpression)it.next();
          EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
          try {
            // Each invariant is evaluated with this object or the delegator as self. A null result
            // counts as OCL undefined and a false result as a violation, while any exception is
            // caught and recorded, so one failing invariant does not stop the rest from being
            // checked.
            Boolean result = (Boolean)interpreter.evaluate(invariant, DELEGATOR != null ? DELEGATOR : this, getEMOFOCLInterpreterArgument());
            if (result == null) {
              allErrors.add(
                new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '" + ((DELEGATOR != null) ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName())
              );
            }
            else if (!result) {
              allErrors.add(
                new ConstraintViolationException(this, type, "Invariant violated on object: " + refMofId() + " of Java type '" + ((DELEGATOR != null) ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName())
              );
            }
          }
          catch (IllegalArgumentException iae) {
            allErrors.add(iae);
          }
          catch (ClassCastException cce) {
            allErrors.add(cce);
          }
          catch (Exception e) {
            allErrors.add(e);
          }
        }
      }
    }
    // An empty list is turned into null to match the no-errors result used for the evidence check
    // above.
    return allErrors.isEmpty() ? null : allErrors;
  }

  /**
   * Returns the violator of this violation.
   */
  public Party getViolator(
    
  )
    throws JmiException {
    
    return this.violator;
  }

  /**
   * Sets the violator of this violation.
   */
  public void setViolator(
    
    Party newValue
  )
    throws JmiException {
    
    boolean change = false;
    // Change is decided with equals. For example, setting violator A again fires nothing, while
    // setting A to null fires a change event with new value null and old value A. The field is
    // assigned in every case.
    if ((this.violator == null && newValue != null) || 
        (this.violator != null && !this.violator.equals(newValue))) {
      change = true;
    }
    Object oldValue = this.violator;
    this.violator = newValue;
    if (change && this.violatorMeta != null) {
      this.firePropertyValueChanged(violatorMeta, newValue, oldValue);
    }
  }

  /**
   * Returns the evidence of this violation.
   */
  public java.util.Set getEvidence(
    
  )
    throws JmiException {
    
    return this.evidence;
  }

  /**
   * Returns the condition clause that was violated.
   */
  public ConditionClause getViolatedClause(
    
  )
    throws JmiException {
    
    return this.violatedClause;
  }

  /**
   * Sets the violated clause.
   */
  public void setViolatedClause(
    
    ConditionClause newValue
  )
    throws JmiException {
    
    boolean change = false;
    if ((this.violatedClause == null && newValue != null) || 
        (this.violatedClause != null && !this.violatedClause.equals(newValue))) {
      change = true;
    }
    Object oldValue = this.violatedClause;
    this.violatedClause = newValue;
    if (change && this.violatedClauseMeta != null) {
      this.firePropertyValueChanged(violatedClauseMeta, newValue, oldValue);
    }
  }

  /**
   * Returns the penalty definition associated with this violation.
   */
  public PenaltyDefinition getPenalty(
    
  )
    throws JmiException {
    
    return this.penalty;
  }

  /**
   * Sets the penalty applied to this violation.
   */
  public void setPenalty(
    
    PenaltyDefinition newValue
  )
    throws JmiException {
    PenaltyDefinition other = null;
    Object oldValue = this.penalty;
    // Clearing the field before removing this object from the old penalty means that, if the other
    // side calls back into setPenalty(null), it finds nothing left to clear.
    if (newValue == null) {
      if (this.penalty != null) {
        other = this.penalty;
        this.penalty = null;
        other.getViolations().remove(DELEGATOR == null ? this : (Violation)DELEGATOR);
        if (this.penaltyMeta != null) {
          this.firePropertyValueChanged(penaltyMeta, newValue, oldValue);
        }
      }
    }
    else if (!newValue.equals(this.penalty)) {
      other = this.penalty;
      if (other != null) {
        other.getViolations().remove(DELEGATOR == null ? this : (Violation)DELEGATOR);
      }
      // The field is assigned before the other side is updated, so a call back with the same value
      // stops at the equals check above. The contains test keeps the violations collection from
      // holding this object twice.
      this.penalty = newValue;
      if (!this.penalty.getViolations().contains(DELEGATOR == null ? this : (Violation)DELEGATOR)) {
        this.penalty.getViolations().add(DELEGATOR == null ? this : (Violation)DELEGATOR);
      }
      if (this.penaltyMeta != null) {
        this.firePropertyValueChanged(penaltyMeta, newValue, oldValue);
      }
    }
  }

  /**
   * Returns the administration associated with this violation.
   */
  public Administration getAdministration(
    
  )
    throws JmiException {
    
    return this.administration;
  }

  /**
   * Sets the administration associated with the violation.
   */
  public void setAdministration(
    
    Administration newValue
  )
    throws JmiException {
    Administration other = null;
    Object oldValue = this.administration;
    // This follows the same steps as setPenalty, keeping the administration's violations
    // collection consistent with this reference.
    if (newValue == null) {
      if (this.administration != null) {
        other = this.administration;
        this.administration = null;
        other.getViolations().remove(DELEGATOR == null ? this : (Violation)DELEGATOR);
        if (this.administrationMeta != null) {
          this.firePropertyValueChanged(administrationMeta, newValue, oldValue);
        }
      }
    }
    else if (!newValue.equals(this.administration)) {
      other = this.administration;
      if (other != null) {
        other.getViolations().remove(DELEGATOR == null ? this : (Violation)DELEGATOR);
      }
      // As in setPenalty, the field is set before the other side's violations are touched, so a
      // call back with the same administration does nothing.
      this.administration = newValue;
      if (!this.administration.getViolations().contains(DELEGATOR == null ? this : (Violation)DELEGATOR)) {
        this.administration.getViolations().add(DELEGATOR == null ? this : (Violation)DELEGATOR);
      }
      if (this.administrationMeta != null) {
        this.firePropertyValueChanged(administrationMeta, newValue, oldValue);
      }
    }
  }

  /**
   * Implements operation defined in metamodel as eq(v : ::services::Violation) : ::types::Boolean
   */
  public boolean eq(Violation v) {
    // The operation's OCL body runs with v as the only argument and this object or the delegator
    // as self.
    if (eqMeta != null) {
      OclExpression resultExp = eqMeta.getResult();
      if (resultExp != null) {
        EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
        List arguments = new ArrayList(1);
        arguments.add(v);
        try {
          Object result = interpreter.evaluate(eqMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
          try {
            // Unboxing a null result throws NullPointerException, which becomes an
            // UndefinedResultException. A non-Boolean result raises ClassCastException, which the
            // outer catch wraps in a RuntimeException.
            return (Boolean)result;
          }
          catch (NullPointerException npe) {
            throw new UndefinedResultException(this, eqMeta, "Null result evaluating OCL");
          }
        }
        catch (JmiException jmie) {
          throw jmie;
        }
        catch (Exception e) {
          throw new RuntimeException("Exception occurred interpreting OCL definition of eq(v : ::services::Violation) : ::types::Boolean: " + e.getMessage(), e);
        }
      }
    }
    // This is reached when there is no operation metadata or no result expression.
    throw new UnsupportedOperationException("No implementation for: eq(v : ::services::Violation) : ::types::Boolean");
  }

  /**
   * Implements operation defined in metamodel as corrolated(other : ::services::Evidence[1, *] unique) : ::types::Boolean
   */
  public boolean corrolated(java.util.Set other) {
    // The whole set is passed as a single OCL argument, not one argument per element, and results
    // are unboxed the same way as in eq.
    if (corrolatedMeta != null) {
      OclExpression resultExp = corrolatedMeta.getResult();
      if (resultExp != null) {
        EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
        List arguments = new ArrayList(1);
        arguments.add(other);
        try {
          Object result = interpreter.evaluate(corrolatedMeta, DELEGATOR != null ? DELEGATOR : this, arguments, getEMOFOCLInterpreterArgument());
          try {
            return (Boolean)result;
          }
          catch (NullPointerException npe) {
            throw new UndefinedResultException(this, corrolatedMeta, "Null result evaluating OCL");
          }
        }
        catch (JmiException jmie) {
          throw jmie;
        }
        catch (Exception e) {
          throw new RuntimeException("Exception occurred interpreting OCL definition of corrolated(other : ::services::Evidence[1, *] unique) : ::types::Boolean: " + e.getMessage(), e);
        }
      }
    }
    throw new UnsupportedOperationException("No implementation for: corrolated(other : ::services::Evidence[1, *] unique) : ::types::Boolean");
  }

  /* 
   * Make a deep copy of this instance. Referenced objects are copied by
   * calling their respective extDeepCopy method and each copy is recorded
   * in the object map under the original's MOF id.
   */
  public ExtObject extDeepCopy(
    Map objectMap
  ) {
    // The map is keyed by MOF id, so shared or cyclic references are copied only once. The copy is
    // registered before its properties are filled, so a cycle leading back to this object resolves
    // to the copy.
    if (objectMap.containsKey(this.refMofId())) {
    	return (Violation_Impl)objectMap.get(this.refMofId());
    }
    // The new instance comes from this object's class proxy, so its properties start unset and the
    // setters below apply each copied value.
    Violation_Impl copy = (Violation_Impl)this.PROXY.refCreateInstance(null);
    objectMap.put(this.refMofId(), copy);
    if (this.getViolator() != null)
      copy.setViolator((Party)this.getViolator().extDeepCopy(objectMap));
    Collection value = this.getEvidence();
    if (value != null) {
      Iterator it = value.iterator();
      while (it.hasNext()) {
        ExtObject element = (ExtObject)it.next();
        // Each copied element goes through the evidence set's add, which rejects non-Evidence
        // values and fires the added events on the copy.
        copy.getEvidence().add(element.extDeepCopy(objectMap));
      }
    }
    if (this.getViolatedClause() != null)
      copy.setViolatedClause((ConditionClause)this.getViolatedClause().extDeepCopy(objectMap));
    // The penalty is optional
    copy.setPenalty(this.getPenalty() == null ? null : (PenaltyDefinition)this.getPenalty().extDeepCopy(objectMap));
    if (this.getAdministration() != null)
      copy.setAdministration((Administration)this.getAdministration().extDeepCopy(objectMap));
    return copy;
  }

  /*
   * Hash code built by folding the previous dump's hash into a new dump,
   * once for each of the five properties.
   */
  public int extValueHash() {
    // Nothing is appended to the dump between rounds, so the result comes from five rounds of
    // re-hashing and does not depend on any field of this object.
    if (this.hashCode != -1) {
      return hashCode;
    }
    StringBuilder dump = new StringBuilder();
    StringBuilder newDump;
    newDump = new StringBuilder();
    newDump.append(dump.toString().hashCode());
    dump = newDump;
    newDump = new StringBuilder();
    newDump.append(dump.toString().hashCode());
    dump = newDump;
    newDump = new StringBuilder();
    newDump.append(dump.toString().hashCode());
    dump = newDump;
    newDump = new StringBuilder();
    newDump.append(dump.toString().hashCode());
    dump = newDump;
    newDump = new StringBuilder();
    newDump.append(dump.toString().hashCode());
    dump = newDump;
    return dump.toString().hashCode();
  }

  /* 
   * Compare this object to another object. Any non-null Violation is
   * considered equal; no property values are compared.
   */
  public boolean extEquals(ExtObject extObject) {
    if (extObject == null) {
      return false;
    }
    else if (!(extObject instanceof Violation)) {
      return false;
    }
    else {
      Violation other = (Violation)extObject;
      // When the other object reports equality with this one, the method returns at once.
      if (other.equals(this)) {
        return true;
      }
      else {
        boolean equal = true;
        return true;
      }
    }
  }

  /**
   * Accepts an instance of ExtVisitor.
   *
   * This implementation dispatches to the visit method of SLAngVisitor.
   *
   * @param visitor the visitor to accept.
   * @param argument a user argument to pass to the visitor.
   */
  public Object extVisit(ExtVisitor visitor, Object argument) throws Exception {
    // Only SLAngVisitor is accepted, and the call resolves to its visit overload for this type.
    if (!(visitor instanceof SLAngVisitor)) {
      throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
    }
    return ((SLAngVisitor)visitor).visit(this, argument);
  }

  /**
   * The text holds the metaclass path and MOF id only, with no property values, so two instances
   * can be told apart only by their ids.
   */
  public String toString() {
    return "::services::Violation : " + this.refMofId();
  }

}
