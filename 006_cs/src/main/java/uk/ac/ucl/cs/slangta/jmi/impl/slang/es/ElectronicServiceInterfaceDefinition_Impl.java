/*
 * Implements the model object for an electronic service interface definition, as used from a
 * JMI-style reflective API. It keeps three features of its own: an owner, a set of operation
 * definitions it contains, and a link to an electronic service interface that is kept in step with
 * that interface's definitions collection. Inherited features (identifier, description, SLA) live
 * in Definition and AuxiliaryClause delegate objects created in the constructor, and DELEGATOR,
 * when set, stands for the outer object that this one serves. The constructor must run first,
 * since it builds the delegates, reads the metamodel properties and wires the operations set that
 * the other methods rely on.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;
import javax.jmi.reflect.WrongSizeException;

import uk.ac.ucl.cs.emofocl.jmi.EMOFOCLUtilities;
import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.extensions.Specification;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionKindEnum;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.SLAngVisitor;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.AuxiliaryClause_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.AuxiliaryClause_Impl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.Definition_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.Definition_Impl;
import uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterface;
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceInterfaceDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition;

public class ElectronicServiceInterfaceDefinition_Impl extends ExtObjectImpl
implements ElectronicServiceInterfaceDefinition
{

  /**
   * Holds identifier and description; stays null when the Definition class was already in the
   * shared super-class set, and then those accessors throw IllegalStateException.
   */
  private Definition_Impl definitionProxy;

  /**
   * Holds the SLA feature; null under the same rule as definitionProxy, using the AuxiliaryClause
   * class.
   */
  private AuxiliaryClause_Impl auxiliaryClauseProxy;

  /**
   * The three metamodel properties are filled only when META_OBJECT is present; while they are
   * null, no change events are fired.
   */
  private Property ownerMeta = null;

  private PartyDefinition owner;

  private Property operationsMeta = null;

  /**
   * Composite set of OperationDefinition members; its overridden add and remove keep each member's
   * interface and composite links in step.
   */
  private Set operations;

  private Property electronicServiceInterfaceMeta = null;

  private ElectronicServiceInterface electronicServiceInterface;

  /**
   * -1 marks "no cached value"; extValueHash returns the field directly whenever it holds anything
   * else.
   */
  private int hashCode = -1;

  public ElectronicServiceInterfaceDefinition_Impl(final RefPackageImpl immediatePackage,
      final RefObject metaObject, final RefClassImpl proxy, final RefObject delegator, final java.util.Set superClasses)
      {
    super(immediatePackage, metaObject, proxy);
    // Must follow super(), which needs no delegator; every later back-reference uses DELEGATOR
    // when it is set, else this.
    DELEGATOR = delegator;
    final RefPackage outermostPackage = refOutermostPackage();
    final RefPackage slangPackage = outermostPackage.refPackage("slang");
    final Definition_ClassImpl definitionClass = (Definition_ClassImpl) slangPackage.refClass("Definition");
    // The superClasses set is shared down the delegate chain, so each super-class gets at most one
    // delegate even when several paths inherit it; the class is added before createDelegate so
    // nested delegates see it.
    if (!superClasses.contains(definitionClass)) {
      superClasses.add(definitionClass);
      // The delegate is told about the outermost object so that its own events and links refer to
      // that object and not to this proxy.
      definitionProxy = (Definition_Impl) definitionClass.createDelegate(DELEGATOR == null ? this : DELEGATOR,
          superClasses);
    }
    final RefPackage outermostPackage2 = refOutermostPackage();
    final RefPackage slangPackage2 = outermostPackage2.refPackage("slang");
    final AuxiliaryClause_ClassImpl auxiliaryClauseClass = (AuxiliaryClause_ClassImpl) slangPackage2
    .refClass("AuxiliaryClause");
    if (!superClasses.contains(auxiliaryClauseClass)) {
      superClasses.add(auxiliaryClauseClass);
      auxiliaryClauseProxy = (AuxiliaryClause_Impl) auxiliaryClauseClass.createDelegate(DELEGATOR == null ? this
          : DELEGATOR, superClasses);
    }
    if (META_OBJECT != null) {
      final MOFClass metaClass = (MOFClass) META_OBJECT;
      final Collection properties = metaClass.getOwnedAttribute();
      // The order of the owned attributes is relied on: first owner, then operations, then
      // electronicServiceInterface; any count other than three aborts construction.
      if (properties == null || properties.size() != 3) {
        throw new RuntimeException("3 properties expected but not found in metamodel: "
            + "ElectronicServiceInterfaceDefinition");
      }
      final Iterator it = properties.iterator();
      ownerMeta = (Property) it.next();
      operationsMeta = (Property) it.next();
      electronicServiceInterfaceMeta = (Property) it.next();
    }
    // Lower bound 1 is what refVerifyConstraints checks for operations; without a metamodel the
    // collection type passed is null.
    operations = new Set("operations", operationsMeta == null ? null : EMOFOCLUtilities.getCollectionType(
        (Specification) operationsMeta.refOutermostComposite(), CollectionKindEnum.SET, operationsMeta.getType()), 1,
        -1) {

      // Rejects non-OperationDefinition values before touching the set, so a wrong type leaves it
      // unchanged.
      public boolean add(final Object o) {
        if (!(o instanceof OperationDefinition)) {
          throw new IllegalArgumentException(
              "Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition");
        }
        // Only a real insertion links the member; adding a member already present returns false
        // with no side effects or events.
        if (super.add(o)) {
          ((OperationDefinition) o).setInterface(DELEGATOR == null ? ElectronicServiceInterfaceDefinition_Impl.this
              : (ElectronicServiceInterfaceDefinition) DELEGATOR);
          ((ExtObjectImpl) o).extSetImmediateComposite(DELEGATOR == null ? ElectronicServiceInterfaceDefinition_Impl.this
              : DELEGATOR);
          if (operationsMeta != null) {
            firePropertyValueAdded(operationsMeta, o);
          }
          return true;
        }
        return false;
      }

      public boolean remove(final Object o) {
        if (super.remove(o)) {
          // Links are cleared and the event fired only when no occurrence of the member remains
          // after the removal.
          if (!contains(o)) {
            ((OperationDefinition) o).setInterface(null);
            ((ExtObjectImpl) o).extSetImmediateComposite(null);
            if (operationsMeta != null) {
              firePropertyValueRemoved(operationsMeta, o);
            }
            return true;
          }
        }
        return false;
      }

    };
    // Reflective access tables are built only on the outermost object; a delegate leaves getters,
    // setters and setterTargets untouched.
    if (DELEGATOR == null) {
      final Method[] methods = getClass().getMethods();
      final Map methodMap = new HashMap(methods.length);
      for (int n = 0; n < methods.length; n++) {
        // Keyed by name alone, so for an overloaded name the map keeps whichever Method getMethods
        // lists last.
        methodMap.put(methods[n].getName(), methods[n]);
      }
      getters = new HashMap(6);
      setters = new HashMap(6);
      setterTargets = new HashMap(6);
      getters.put("sLA", methodMap.get("getSLA"));
      setters.put("sLA", methodMap.get("setSLA"));
      setterTargets.put("sLA", this);
      getters.put("description", methodMap.get("getDescription"));
      setters.put("description", methodMap.get("setDescription"));
      setterTargets.put("description", this);
      getters.put("identifier", methodMap.get("getIdentifier"));
      setters.put("identifier", methodMap.get("setIdentifier"));
      setterTargets.put("identifier", this);
      getters.put("electronicServiceInterface", methodMap.get("getElectronicServiceInterface"));
      setters.put("electronicServiceInterface", methodMap.get("setElectronicServiceInterface"));
      setterTargets.put("electronicServiceInterface", this);
      getters.put("operations", methodMap.get("getOperations"));
      try {
        // The "operations" setter is the set's add(Object) method with the set itself as target,
        // so a reflective set on this feature adds one element rather than replacing the
        // collection.
        setters.put("operations", getOperations().getClass().getMethod("add", new Class[] { objectClass == null ?
            (objectClass = classForName("java.lang.Object"))
            : objectClass }));
      }
      catch (final NoSuchMethodException nSME) {
        // Cannot normally happen because the anonymous Set declares add(Object); it is wrapped as
        // unchecked to keep the constructor signature.
        throw new RuntimeException(nSME);
      }
      setterTargets.put("operations", getOperations());
      getters.put("owner", methodMap.get("getOwner"));
      setters.put("owner", methodMap.get("setOwner"));
      setterTargets.put("owner", this);
    }
      }

  @Override
  public void refDelete() {
    // Null all single-valued non-container properties.
    setOwner(null);
    // Delete all container and collection properties.
    Collection value;
    // Deletion order matters: owner is unlinked first, then each contained operation is deleted,
    // then the interface link, then the delegates, and only then the base object.
    value = getOperations();
    if (value != null) {
      // Copied into an array so that deleting members does not iterate the live set while it
      // changes.
      final RefObject[] values = (RefObject[]) value.toArray(new RefObject[value.size()]);
      for (int n = 0; n < values.length; n++) {
        values[n].refDelete();
      }
    }
    // Delete from association roles.
    setElectronicServiceInterface(null);
    // Delete all composition proxies
    if (definitionProxy != null) {
      definitionProxy.refDelete();
    }
    if (auxiliaryClauseProxy != null) {
      auxiliaryClauseProxy.refDelete();
    }
    // All properties processed, safe to delegate to base proxy.
    super.refDelete();
  }

  @Override
  public Collection refVerifyConstraints(final boolean deepVerify) {
    // Gathers errors from the delegates, the mandatory features and the metamodel invariants; for
    // example an object with no owner and no invariants yields a list holding one
    // WrongSizeException.
    Collection errors;
    final ArrayList allErrors = new ArrayList();
    // Pass through to all compositional proxies
    if (definitionProxy != null) {
      errors = definitionProxy.refVerifyConstraints(deepVerify);
      if (errors != null) {
        allErrors.addAll(errors);
      }
    }
    if (auxiliaryClauseProxy != null) {
      errors = auxiliaryClauseProxy.refVerifyConstraints(deepVerify);
      if (errors != null) {
        allErrors.addAll(errors);
      }
    }
    // Verify owner is not null
    if (getOwner() == null) {
      allErrors.add(new WrongSizeException(ownerMeta, "Missing mandatory property 'owner' on object: " + refMofId()
          + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
    }
    // Verify operations has at least 1 value
    errors = ((OCLCollection) getOperations()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this,
        operationsMeta, deepVerify);
    if (errors != null) {
      allErrors.addAll(errors);
    }
    // Verify electronicServiceInterface is not null
    if (getElectronicServiceInterface() == null) {
      allErrors.add(new WrongSizeException(electronicServiceInterfaceMeta,
          "Missing mandatory property 'electronicServiceInterface' on object: " + refMofId() + " of Java type '"
              + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
    }
    if (META_OBJECT != null) {
      final MOFClass type = (MOFClass) META_OBJECT;
      final Collection invariants = type.getInvariant();
      if (invariants != null) {
        final Iterator it = invariants.iterator();
        while (it.hasNext()) {
          final OclExpression invariant = (OclExpression) it.next();
          // Each invariant is evaluated against the outermost object, so OCL sees the full set of
          // features.
          final EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
          try {
            final Boolean result = (Boolean) interpreter.evaluate(invariant, DELEGATOR != null ? DELEGATOR : this,
                getEMOFOCLInterpreterArgument());
            // A null result means the invariant was OCL undefined, reported separately from a
            // plain false.
            if (result == null) {
              allErrors.add(new ConstraintViolationException(this, type,
                  "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '"
                      + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': "
                      + invariant.getName()));
            }
            else if (!result.booleanValue()) {
              allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: "
                  + refMofId() + " of Java type '"
                  + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': "
                  + invariant.getName()));
            }
          }
          catch (final IllegalArgumentException iAE) {
            // Failures during evaluation are recorded as errors instead of thrown, so one broken
            // invariant does not stop the others from being checked.
            allErrors.add(iAE);
          }
          catch (final ClassCastException cCE) {
            allErrors.add(cCE);
          }
          catch (final Exception e) {
            allErrors.add(e);
          }
        }
      }
    }
    // Callers get null, not an empty collection, when nothing failed.
    return allErrors.isEmpty() ? null : allErrors;
  }

  @Override
  public String getDescription()
  throws javax.jmi.reflect.JmiException
  {
    // A null delegate means this instance is itself only a super-class delegate; the feature must
    // be read through the outer object instead.
    if (definitionProxy == null) {
      throw new IllegalStateException("This object is being used as a super-class proxy for another object.  "
          + "Do not call this operation directly.");
    }
    return definitionProxy.getDescription();
  }

  @Override
  public void setDescription(final java.lang.String description)
  throws javax.jmi.reflect.JmiException
  {
    // Same guard as getDescription: writes go only through the object that owns a Definition
    // delegate.
    if (definitionProxy == null) {
      throw new IllegalStateException("This object is being used as a super-class proxy for another object.  "
          + "Do not call this operation directly.");
    }
    definitionProxy.setDescription(description);
  }

  @Override
  public String getIdentifier()
  throws javax.jmi.reflect.JmiException
  {
    // Identifier is stored in the Definition delegate, not in this object.
    if (definitionProxy == null) {
      throw new IllegalStateException("This object is being used as a super-class proxy for another object.  "
          + "Do not call this operation directly.");
    }
    return definitionProxy.getIdentifier();
  }

  @Override
  public void setIdentifier(final java.lang.String identifier)
  throws javax.jmi.reflect.JmiException
  {
    // Same delegate guard as getIdentifier.
    if (definitionProxy == null) {
      throw new IllegalStateException("This object is being used as a super-class proxy for another object.  "
          + "Do not call this operation directly.");
    }
    definitionProxy.setIdentifier(identifier);
  }

  @Override
  public SLA getSLA()
  throws javax.jmi.reflect.JmiException
  {
    // The SLA lives in the AuxiliaryClause delegate; the guard mirrors the Definition accessors.
    if (auxiliaryClauseProxy == null) {
      throw new IllegalStateException("This object is being used as a super-class proxy for another object.  "
          + "Do not call this operation directly.");
    }
    return auxiliaryClauseProxy.getSLA();
  }

  @Override
  public void setSLA(final uk.ac.ucl.cs.slangta.jmi.slang.SLA sLA)
  throws javax.jmi.reflect.JmiException
  {
    // Same guard as getSLA before writing through the delegate.
    if (auxiliaryClauseProxy == null) {
      throw new IllegalStateException("This object is being used as a super-class proxy for another object.  "
          + "Do not call this operation directly.");
    }
    auxiliaryClauseProxy.setSLA(sLA);
  }

  @Override
  public PartyDefinition getOwner() throws javax.jmi.reflect.JmiException {
    return owner;
  }

  @Override
  public void setOwner(final PartyDefinition newValue)
  throws javax.jmi.reflect.JmiException
  {
    // An event is due only on a real change: null to null or A to an equal A gives false, while A
    // to null or null to A gives true.
    final boolean change = (owner == null && newValue != null) || (owner != null && !owner.equals(newValue));
    final Object oldValue = owner;
    // The field is updated before the event so listeners read the new value.
    owner = newValue;
    if (change && ownerMeta != null) {
      firePropertyValueChanged(ownerMeta, newValue, oldValue);
    }
  }

  @Override
  public java.util.Set getOperations() throws javax.jmi.reflect.JmiException {
    // Returns the live set itself, so callers' add and remove go through the linking logic in the
    // constructor.
    return operations;
  }

  @Override
  public ElectronicServiceInterface getElectronicServiceInterface()
  throws javax.jmi.reflect.JmiException
  {
    return electronicServiceInterface;
  }

  @Override
  public void setElectronicServiceInterface(
      final ElectronicServiceInterface newValue
      )
          throws javax.jmi.reflect.JmiException
  {
    // Keeps both ends consistent: this object appears in exactly the definitions collection of its
    // current interface.
    final Object oldValue = electronicServiceInterface;
    if (newValue == null) {
      if (electronicServiceInterface != null) {
        final ElectronicServiceInterface other = electronicServiceInterface;
        // Cleared before telling the old interface, so if its remove calls back into this setter
        // with null, the field is already null and nothing more is unlinked.
        electronicServiceInterface = null;
        other.getDefinitions().remove(
            DELEGATOR == null ? this : (ElectronicServiceInterfaceDefinition) DELEGATOR);
        if (electronicServiceInterfaceMeta != null) {
          firePropertyValueChanged(electronicServiceInterfaceMeta, newValue, oldValue);
        }
      }
    }
    else if (!newValue.equals(electronicServiceInterface)) {
      ElectronicServiceInterface other = electronicServiceInterface;
      if (other != null) {
        other.getDefinitions().remove(
            DELEGATOR == null ? this : (ElectronicServiceInterfaceDefinition) DELEGATOR);
      }
      electronicServiceInterface = newValue;
      // The contains check stops the object from being added twice to the interface's collection.
      if (!electronicServiceInterface.getDefinitions().contains(
          DELEGATOR == null ? this : (ElectronicServiceInterfaceDefinition) DELEGATOR)) {
        electronicServiceInterface.getDefinitions().add(
            DELEGATOR == null ? this : (ElectronicServiceInterfaceDefinition) DELEGATOR);
      }
      if (electronicServiceInterfaceMeta != null) {
        firePropertyValueChanged(electronicServiceInterfaceMeta, newValue, oldValue);
      }
    }
  }

  @Override
  public ExtObject extDeepCopy(final Map objectMap) {
    // objectMap, keyed by MOF id, returns an existing copy, which keeps shared and cyclic
    // references shared in the copied graph.
    if (objectMap.containsKey(refMofId())) {
      return (ElectronicServiceInterfaceDefinition_Impl) objectMap.get(refMofId());
    }
    final ElectronicServiceInterfaceDefinition_Impl copy = (ElectronicServiceInterfaceDefinition_Impl) PROXY
    .refCreateInstance(null);
    // The copy is registered before any feature is copied so that a path leading back to this
    // object resolves to the copy rather than recursing.
    objectMap.put(refMofId(), copy);
    ExtObject o1 = null;
    copy.setOwner(getOwner() == null ? null : (PartyDefinition) getOwner().extDeepCopy(objectMap));
    Collection value;
    value = getOperations();
    if (value != null) {
      for (final Iterator it = value.iterator(); it.hasNext();) {
        o1 = (ExtObject) it.next();
        // Adding each copied operation to the copy's set makes the copy its composite and
        // interface.
        copy.getOperations().add(o1.extDeepCopy(objectMap));
      }
    }
    copy.setElectronicServiceInterface(getElectronicServiceInterface() == null ? null
        : (ElectronicServiceInterface) getElectronicServiceInterface().extDeepCopy(objectMap));
    // Inherited features, held by the Definition and AuxiliaryClause delegates.
    copy.setIdentifier(getIdentifier());
    // Identifier and description are copied as plain values, while SLA, like the other references,
    // is deep-copied through objectMap.
    copy.setDescription(getDescription());
    copy.setSLA(getSLA() == null ? null : (SLA) getSLA().extDeepCopy(objectMap));
    return copy;
  }

  @Override
  public int extValueHash() {
    if (hashCode != -1) {
      return hashCode;
    }
    // The result depends only on the operations collection's extHashValue, folded through string
    // hashing; owner and interface do not take part, matching extEquals.
    StringBuilder dump = new StringBuilder();
    OCLCollection components;
    dump = new StringBuilder().append(dump.toString().hashCode());
    components = (OCLCollection) getOperations();
    dump.append(components.extHashValue());
    dump = new StringBuilder().append(dump.toString().hashCode());
    dump = new StringBuilder().append(dump.toString().hashCode());
    return dump.toString().hashCode();
  }

  @Override
  public boolean extEquals(final ExtObject extObject) {
    if (extObject == null) {
      return false;
    }
    if (!(extObject instanceof ElectronicServiceInterfaceDefinition)) {
      return false;
    }
    final ElectronicServiceInterfaceDefinition other = (ElectronicServiceInterfaceDefinition) extObject;
    // An object that is equal under equals is accepted at once without comparing contents.
    if (other.equals(this)) {
      return true;
    }
    OCLCollection components;
    boolean equal = true;
    components = (OCLCollection) getOperations();
    final OCLCollection otherComponents = (OCLCollection) other.getOperations();
    // Value equality compares only the operations collections, so two definitions with different
    // owners or interfaces can still be equal.
    equal &= components.extEquals(otherComponents);
    if (!equal) {
      return false;
    }
    return true;
  }

  @Override
  public Object extVisit(final ExtVisitor visitor, final Object argument) throws Exception {
    // Double dispatch: only visitors that accept this SLAng type can handle it.
    if (visitor instanceof SLAngVisitor) {
      return ((SLAngVisitor) visitor).visit(this, argument);
    }
    throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
  }

  @Override
  public String toString() {
    return "::slang::es::ElectronicServiceInterfaceDefinition : " + refMofId();
  }

  /**
   * Lazily filled the first time the constructor needs java.lang.Object for the reflective add
   * lookup.
   */
  static Class objectClass;

  static Class classForName(final String className) {
    try {
      return Class.forName(className);
    }
    catch (final ClassNotFoundException e) {
      // Converts the checked exception into an Error that keeps the original as its cause, so
      // callers need no try block.
      final NoClassDefFoundError error = new NoClassDefFoundError();
      error.initCause(e);
      throw error;
    }
  }

}
