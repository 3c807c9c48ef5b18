/*
 * Implements the PenaltyDefinition model element for a reflective JMI-style repository. The
 * constructor creates a Definition delegate that holds the inherited identifier and description.
 * It reads the violations and sLA properties from the metamodel and builds a violations bag whose
 * add and remove keep each Violation's penalty reference in step. setSLA keeps the SLA's penalties
 * collection in step with the sla field in the same way. When a DELEGATOR is supplied, that outer
 * object, rather than this one, is what goes into the opposite ends and what invariants are
 * evaluated against. Deletion, constraint checking and deep copying all work through these same
 * fields.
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

import uk.ac.ucl.cs.emofocl.jmi.EMOFOCLUtilities;
import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.extensions.Specification;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionKindEnum;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Bag;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.SLAngVisitor;
import uk.ac.ucl.cs.slangta.jmi.services.Violation;
import uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;

public class PenaltyDefinition_Impl
  extends ExtObjectImpl
  implements PenaltyDefinition
{
  /**
   * Holds the inherited Definition attributes. It stays null when superClasses already contained
   * the Definition proxy, meaning this instance is itself serving as a super-class proxy for
   * another object.
   */
  private Definition_Impl superClassProxy;

  public PenaltyDefinition_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, Set superClasses)
  {
    super(immediatePackage, metaObject, proxy);
    this.DELEGATOR = delegator;

    Definition_ClassImpl superProxy = (Definition_ClassImpl)this.IMMEDIATE_PACKAGE.refClass("Definition");
    // The shared superClasses set stops the same superclass delegate from being created twice in
    // one object's chain. The proxy is added before createDelegate, so nested constructors already
    // see it in the set.
    if (!superClasses.contains(superProxy))
    {
      superClasses.add(superProxy);
      // The delegate is given the outermost object (the DELEGATOR if there is one, else this), so
      // anything it links back to refers to the public object.
      this.superClassProxy = 
        (Definition_Impl)superProxy.createDelegate(this.DELEGATOR == null ? this : this.DELEGATOR, superClasses);
    }
    if (this.META_OBJECT != null)
    {
      MOFClass metaClass = (MOFClass)this.META_OBJECT;
      Collection properties = metaClass.getOwnedAttribute();
      // The code relies on getOwnedAttribute order: the first property is taken as violations and
      // the second as sLA. Any other count fails at construction.
      if ((properties != null) && (properties.size() == 2))
      {
        Iterator it = properties.iterator();
        this.violationsMeta = ((Property)it.next());


        this.slaMeta = ((Property)it.next());

      }
      else
      {
        throw new RuntimeException("2 properties expected but not found in metamodel: PenaltyDefinition");
      }
    }
    else
    {
      this.violationsMeta = null;
      this.slaMeta = null;
    }
    // The bag's element type is derived from the violations property's outermost Specification.
    // Without a metamodel it is null.
    this.violations = new Bag("violations", this.violationsMeta == null ? 
      null : 
      EMOFOCLUtilities.getCollectionType((Specification)this.violationsMeta.refOutermostComposite(), 
      CollectionKindEnum.BAG, 
      this.violationsMeta.getType()), 
      0, -1)
    {
      public boolean add(Object o)
      {
        // Non-Violation values are rejected before the bag changes.
        if (!(o instanceof Violation))
        {
          throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.Violation");
        }
        // The back-reference is set only after a successful add, so a Violation's penalty points
        // here exactly when it is in the bag. An event fires only when metadata is present.
        if (super.add(o))
        {
          ((Violation)o).setPenalty(
            PenaltyDefinition_Impl.this.DELEGATOR == null ? 
            PenaltyDefinition_Impl.this : 
            (PenaltyDefinition)PenaltyDefinition_Impl.this.DELEGATOR);
          if (PenaltyDefinition_Impl.this.violationsMeta != null) {
            PenaltyDefinition_Impl.this.firePropertyValueAdded(PenaltyDefinition_Impl.this.violationsMeta, o);
          }
          return true;
        }
        return false;
      }
      public boolean remove(Object o)
      {
        if (super.remove(o))
        {
          // A bag can hold duplicates. The back-reference is cleared and the removal event fired
          // only when the last copy leaves. For example, a violation added twice and removed once
          // keeps this penalty.
          if (!contains(o))
          {
            ((Violation)o).setPenalty(null);
            if (PenaltyDefinition_Impl.this.violationsMeta != null) {
              PenaltyDefinition_Impl.this.firePropertyValueRemoved(PenaltyDefinition_Impl.this.violationsMeta, o);
            }
          }
          return true;
        }
        return false;
      }
    };
    // The reflective getter and setter tables are built only for an outermost object; an instance
    // with a DELEGATOR leaves them unset.
    if (this.DELEGATOR == null)
    {
      Method[] methods = getClass().getMethods();
      HashMap methodMap = new HashMap(methods.length);
      for (int n = 0; n < methods.length; n++) {
        // Keyed by name alone, so among overloads with the same name the map keeps whichever
        // getMethods returned last.
        methodMap.put(methods[n].getName(), methods[n]);
      }
      this.getters = new HashMap(4);
      this.setters = new HashMap(4);
      this.setterTargets = new HashMap(4);
      this.getters.put("description", methodMap.get("getDescription"));
      this.setters.put("description", methodMap.get("setDescription"));
      this.setterTargets.put("description", this);
      this.getters.put("identifier", methodMap.get("getIdentifier"));
      this.setters.put("identifier", methodMap.get("setIdentifier"));
      this.setterTargets.put("identifier", this);

      this.getters.put("sLA", methodMap.get("getSLA"));
      this.setters.put("sLA", methodMap.get("setSLA"));
      this.setterTargets.put("sLA", this);

      this.getters.put("violations", methodMap.get("getViolations"));
      try
      {
        // violations is multi-valued, so its setter is the bag's add(Object), and setterTargets
        // points at the bag rather than at this. objectClass is looked up once and cached.
        this.setters.put("violations", 

          getViolations().getClass().getMethod("add", new Class[] { objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass }));
        methodMap.get("setViolations");
      }
      catch (NoSuchMethodException noSuchMethod)
      {
        throw new RuntimeException(noSuchMethod);
      }
      this.setterTargets.put("violations", getViolations());
    }
  }

  /**
   * Clears violations and detaches from the SLA through setSLA(null), which also removes this from
   * that SLA's penalties. Only then does it delete the Definition delegate and finally itself.
   */
  public void refDelete()
  {
    getViolations().clear();


    setSLA(null);

    if (this.superClassProxy != null) 
      this.superClassProxy.refDelete();
    super.refDelete();
  }

  public Collection refVerifyConstraints(boolean deepVerify)
  {
    // Gathers errors from the Definition delegate, the violations bag, the mandatory sLA reference
    // and the metamodel's OCL invariants. It returns null rather than an empty collection when
    // nothing is found.
    Collection allErrors = new ArrayList();
    Object errors;
    if (this.superClassProxy != null)
    {
      errors = this.superClassProxy.refVerifyConstraints(deepVerify);
      if (errors != null) {
        allErrors.addAll((Collection)errors);
      }
    }
    // The bag is checked with deepVerify false, whatever the caller passed.
    errors = ((OCLCollection)getViolations()).refVerifyConstraints(
      this.DELEGATOR != null ? this.DELEGATOR : this, this.violationsMeta, false);
    if (errors != null) {
      allErrors.addAll((Collection)errors);
    }
    Object types;
    Object it;
    // sLA is mandatory, so a null value is reported as a WrongSizeException instead of being
    // thrown.
    if (getSLA() == null)
    {
      allErrors.add(
        new WrongSizeException(this.slaMeta, 

        new StringBuffer().
        append("Missing mandatory property '").
        append("sLA").
        append("' on object: ").
        append(refMofId()).
        append(" of Java type '").
        append((this.DELEGATOR != null ? this.DELEGATOR : this).
        getClass().getCanonicalName()).
        append("'").
        toString()));
    }
    if (this.META_OBJECT != null)
    {
      MOFClass type = 
        (MOFClass)this.META_OBJECT;

      OclExpression invariant;
      types = type.getInvariant();
      if (types != null) {
        for (it = ((Collection)types).iterator(); ((Iterator)it).hasNext(); ) {
          invariant = (OclExpression)((Iterator)it).next();
          EMOFOCLInterpreter i = 
            getEMOFOCLInterpreter();
          try
          {
            // Invariants are evaluated against the outermost object. A null result means OCL
            // undefined and is reported separately from a false result.
            Boolean result = 
              (Boolean)i.evaluate(
              invariant, 
              this.DELEGATOR != null ? this.DELEGATOR : this, 
              getEMOFOCLInterpreterArgument());
            if (result == null)
              allErrors.add(new ConstraintViolationException(
                this, 
                type, 
                new StringBuffer().
                append("Invariant evaluated to OCLUndefined on object: ").
                append(refMofId()).
                append(" of Java type '").
                append((this.DELEGATOR != null ? this.DELEGATOR : this).
                getClass().getCanonicalName()).
                append("': ").
                append(invariant.getName()).
                toString()));
            else if (!result.booleanValue()) {
              allErrors.add(new ConstraintViolationException(
                this, 
                type, 
                new StringBuffer().
                append("Invariant violated on object: ").
                append(refMofId()).
                append(" of Java type '").
                append((this.DELEGATOR != null ? this.DELEGATOR : this).
                getClass().getCanonicalName()).
                append("': ").
                append(invariant.getName()).
                toString()));
            }
          }
          catch (IllegalArgumentException e1) {
            // Evaluation failures are collected rather than thrown, so one faulty invariant does
            // not stop the remaining ones from being checked.
            allErrors.add(e1);
          } catch (ClassCastException e2) {
            allErrors.add(e2);
          }
          catch (Exception e3) {
            allErrors.add(e3);
          }
        }
      }
    }
    return allErrors.isEmpty() ? null : allErrors;
  }

  public String getDescription()
    throws JmiException
  {
    // Only an object that owns a Definition delegate can answer this; a super-class proxy has
    // none.
    if (this.superClassProxy == null) {
      throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    }
    return this.superClassProxy.getDescription();
  }

  public void setDescription(String description)
    throws JmiException
  {
    if (this.superClassProxy == null) {
      throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    }
    this.superClassProxy.setDescription(description);
  }

  public String getIdentifier()
    throws JmiException
  {
    if (this.superClassProxy == null) {
      throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    }
    return this.superClassProxy.getIdentifier();
  }

  public void setIdentifier(String identifier)
    throws JmiException
  {
    if (this.superClassProxy == null) {
      throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    }
    this.superClassProxy.setIdentifier(identifier);
  }

  public Collection getViolations()
    throws JmiException
  {
    return this.violations;
  }
  private Property violationsMeta = null;
  private Bag violations;

  public SLA getSLA()
    throws JmiException
  {
    return this.sla;
  }

  /**
   * Keeps both ends of the SLA–penalty association consistent and fires a change event only when
   * the value actually changes. Setting null when already null, or setting an equal SLA, does
   * nothing.
   */
  public void setSLA(SLA newValue)
    throws JmiException
  {
    Object oldValue = this.sla;
    if (newValue == null)
    {
      if (this.sla != null)
      {
        SLA other = this.sla;
        // The field is cleared before the SLA side is told. A reentrant setSLA(null) from that
        // side then finds sla null and returns at once.
        this.sla = null;
        other.getPenalties().remove(this.DELEGATOR == null ? 
          this : 
          (PenaltyDefinition)this.DELEGATOR);



        if (this.slaMeta != null) {
          firePropertyValueChanged(this.slaMeta, newValue, oldValue);
        }
      }
    }
    else if (!newValue.equals(this.sla))
    {
      SLA other = this.sla;
      // Moving to a new SLA first removes this from the old SLA's penalties.
      if (other != null) {
        other.getPenalties().remove(this.DELEGATOR == null ? 
          this : 
          (PenaltyDefinition)this.DELEGATOR);
      }
      this.sla = newValue;
      // The contains check avoids a second entry when the SLA side already holds this, for example
      // when the call came from that collection's own add.
      if (!this.sla.getPenalties().contains(this.DELEGATOR == null ? 
          this : 
          (PenaltyDefinition)this.DELEGATOR)) {
        this.sla.getPenalties().add(
          (this.DELEGATOR == null ? 
          this : 
          (PenaltyDefinition)this.DELEGATOR));
      }

      if (this.slaMeta != null) {
        firePropertyValueChanged(this.slaMeta, newValue, oldValue);
      }
    }
  }
  private Property slaMeta = null;
  private SLA sla;

  public ExtObject extDeepCopy(Map objectMap)
  {
    // objectMap, keyed by MOF id, makes each object be copied once. Because the copy is registered
    // before its references are copied, cycles such as violation to penalty resolve back to this
    // same copy.
    if (objectMap.containsKey(refMofId())) {
      return (PenaltyDefinition_Impl)objectMap.get(refMofId());
    }
    PenaltyDefinition_Impl copy = 
      (PenaltyDefinition_Impl)this.PROXY.refCreateInstance(null);
    objectMap.put(refMofId(), copy);


    Collection value = getViolations();
    if (value != null) {
      for (Iterator it = value.iterator(); it.hasNext(); ) {
        ExtObject o1 = (ExtObject)it.next();
        // Adding to the copy's bag also sets each copied violation's penalty to the copy.
        copy.getViolations().add(o1.extDeepCopy(objectMap));
      }
    }
    // setSLA on the copy also enrolls the copy in the copied SLA's penalties.
    copy.setSLA(getSLA() == null ? null : (SLA)getSLA().extDeepCopy(objectMap));
    // Inherited Definition attributes, held by the Definition delegate.
    copy.setIdentifier(getIdentifier());
    copy.setDescription(getDescription());
    return copy;
  }

  private int hashCode = -1;
  public int extValueHash()
  {
    if (this.hashCode != -1) {
      return this.hashCode;
    }
    StringBuilder dump = new StringBuilder();
    StringBuilder newDump = new StringBuilder();
    newDump.append(dump.toString().hashCode());
    dump = newDump;
    newDump = new StringBuilder();
    newDump.append(dump.toString().hashCode());
    dump = newDump;
    return dump.toString().hashCode();
  }

  public boolean extEquals(ExtObject extObject)
  {
    if (extObject == null) {
      return false;
    }
    if (!(extObject instanceof PenaltyDefinition)) {
      return false;
    }
    PenaltyDefinition other = (PenaltyDefinition)extObject;
    if (other.equals(this)) {
      return true;
    }
    boolean equal = true;



    return equal;
  }

  public Object extVisit(ExtVisitor visitor, Object argument)
    throws Exception
  {
    // Only an SLAngVisitor is accepted; the call dispatches to its PenaltyDefinition overload with
    // the given argument.
    if (!(visitor instanceof SLAngVisitor)) {
      throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
    }
    return ((SLAngVisitor)visitor).visit(this, argument);
  }

  public String toString()
  {
    // Identifies the instance by its MOF id, so two distinct objects print differently.
    return "::slang::PenaltyDefinition : " + refMofId();
  }
  /**
   * Cached by classForName on first use in the constructor.
   */
  static Class objectClass;

  // Loads a class by name, turning a missing class into a NoClassDefFoundError.
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException notFound)
    {
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(notFound);
    }
  }
}
