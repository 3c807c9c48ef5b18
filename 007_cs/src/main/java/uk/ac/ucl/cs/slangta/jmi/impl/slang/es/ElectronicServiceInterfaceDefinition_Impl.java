/*
 * A JMI model object for an electronic service interface definition. It holds an owner, a
 * containment set of operation definitions, and a reference to an ElectronicServiceInterface whose
 * 'definitions' collection it keeps in step. Identifier and description are forwarded to a
 * Definition part object, and the SLA to an AuxiliaryClause part object; the constructor creates
 * both parts and then reads three metamodel properties. When the object has no delegator, it also
 * registers reflective getter and setter maps keyed by property name. Deletion, constraint
 * checking, deep copy, value hashing, equality and visitor dispatch all build on these fields.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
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

/**
 * Implementation class for ElectronicServiceInterfaceDefinition statically typed for Java reflection 
 * using JMI API.
 */
public class ElectronicServiceInterfaceDefinition_Impl
  extends ExtObjectImpl
  implements ElectronicServiceInterfaceDefinition
{
  /**
   * Mandatory reference. refVerifyConstraints reports it when null, and refDelete clears it
   * through setOwner.
   */
  private PartyDefinition owner;
  /**
   * First owned attribute of the metaclass. It stays null when META_OBJECT is null, and then no
   * change events are fired for owner.
   */
  private Property ownerMeta = null;
  /**
   * 
   * @propertyGroup containment
   */
  private Set operations;
  /**
   * Second owned attribute. Besides guarding events, it supplies the element type used to build
   * the operations Set's OCL collection type.
   */
  private Property operationsMeta = null;
  /**
   * 
   * @propertyGroup opposite
   */
  private ElectronicServiceInterface serviceInterface;
  /**
   * Third owned attribute, used for events and error reports on the electronicServiceInterface
   * end.
   */
  private Property interfaceMeta = null;
  /**
   * A value of -1 means no cached hash, and extValueHash then computes one on each call.
   */
  private int hashCode = -1;
  /**
   * Lazily filled cache of java.lang.Object's Class, used to look up the Set's add(Object) method.
   */
  static Class objectClass;
  
  /**
   * Part objects are created with the outer object (DELEGATOR, or this when there is none) so that
   * they act on behalf of the whole object.
   */
  private Definition_Impl definitionDelegate;
  private AuxiliaryClause_Impl auxiliaryClauseDelegate;
  
  /**
   * Constructor for ElectronicServiceInterfaceDefinition.
   * This method acts also as a factory for multiple part objects.
   * 
   * @param delegate Delegating Java object, null, if none
   * @param emfObject Meta object of this instance
   * @param emfClass Class proxy of this instance
   * @param immediatePackage Immediate package of this instance
   */
  public ElectronicServiceInterfaceDefinition_Impl(RefPackageImpl immediatePackage,
                                                   RefObject emfObject,
                                                   RefClassImpl emfClass,
                                                   RefObject delegate)
  {
    
	  // DELEGATOR must be assigned before the part objects are created, because each factory call
	  // receives DELEGATOR or this as its delegator.
	  super(immediatePackage, emfObject, emfClass);
	  DELEGATOR = delegate;
    
	  {
		// Finds the "slang" package under the outermost package and uses its Definition class
		// proxy as the factory for the part object.
		RefPackage outermost = refOutermostPackage();
		RefPackage slang = outermost.refPackage("slang");
		Definition_ClassImpl factory =
			(Definition_ClassImpl) slang.refClass("Definition");
		definitionDelegate = 
			(Definition_Impl) factory.createDelegate(DELEGATOR == null ? this : DELEGATOR);
	  }
	  {
			// Same lookup as above, for the AuxiliaryClause class proxy.
			RefPackage outermost = refOutermostPackage();
			RefPackage slang = outermost.refPackage("slang");
			AuxiliaryClause_ClassImpl factory =
				(AuxiliaryClause_ClassImpl) slang.refClass("AuxiliaryClause");
			auxiliaryClauseDelegate  = 
				(AuxiliaryClause_Impl) factory.createDelegate(DELEGATOR == null ? this : DELEGATOR);
	  }
    
    // Without a meta object the three meta fields stay null; the rest of the code tolerates that
    // by skipping events.
    if(META_OBJECT != null)
    {
      MOFClass classDef = (MOFClass) META_OBJECT;
      Collection metaFeatures = classDef.getOwnedAttribute();
      // Check number of properties;
      if(metaFeatures == null || metaFeatures.size() != 3)
        throw new RuntimeException("3 properties expected but not found in metamodel: " + "ElectronicServiceInterfaceDefinition");
      // Assignment relies on iteration order: the owned attributes must come in the order owner,
      // operations, electronicServiceInterface, and exactly three must exist or construction
      // fails.
      Iterator it = metaFeatures.iterator();
      // Initialise Meta Objects for properties;
		ownerMeta = (Property)it.next();
		operationsMeta = (Property)it.next();
		interfaceMeta = (Property)it.next();
    }
    
    // Initialise collection attributes;
    	this.operations = new Set("operations",  (operationsMeta == null) ? null : 
		EMOFOCLUtilities.getCollectionType((Specification) operationsMeta.refOutermostComposite(), CollectionKindEnum.SET, operationsMeta.getType()), 1, -1)
	{
      // Accepts only OperationDefinition elements. When the element is really added, it points the
      // element's interface back at the outer object, makes the outer object its immediate
      // composite, and fires an added event. A rejected duplicate leaves the element unchanged.
      public boolean add(Object element)
      {
        if(!(element instanceof OperationDefinition)) throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition");
        boolean added = super.add(element);
        if(added)
        {
          // Set opposite;
          ((OperationDefinition)element).setInterface(DELEGATOR == null ? (ElectronicServiceInterfaceDefinition) ElectronicServiceInterfaceDefinition_Impl.this : (ElectronicServiceInterfaceDefinition) DELEGATOR);
          // Set immediate component;
          ((ExtObjectImpl)element).extSetImmediateComposite(DELEGATOR == null ? ElectronicServiceInterfaceDefinition_Impl.this : DELEGATOR);
          if (operationsMeta != null) firePropertyValueAdded(operationsMeta, element);
          return true;
        }
        return false;
      }
      
      public boolean remove(Object element)
      {
        // The opposite and composite links are cleared only if, after removal, the set no longer
        // contains the element. That way an element still present keeps its links.
        boolean removed = super.remove(element);
        if(removed && !contains(element)) // No more duplicate element;
        {
          // Remove opposite;
          ((OperationDefinition)element).setInterface(null);
          // Remove immediate component;
          ((ExtObjectImpl)element).extSetImmediateComposite(null);
          if (operationsMeta != null) firePropertyValueRemoved(operationsMeta, element);
          return true;
        }
        return false;
      }
      
    };
    
    // register in lookup table for extension stuff;
    if(DELEGATOR == null)
    {
      // getMethods returns all public methods including inherited ones, keyed here by bare name,
      // so an overloaded name maps to whichever overload is put last.
      Method[] refMethods = (this).getClass().getMethods();
      HashMap refMethodMap = new HashMap(refMethods.length);
      for(int i = 0; i < refMethods.length; i++)
      {
        refMethodMap.put(refMethods[i].getName(), refMethods[i]);
      }
      // Six entries: the three own properties plus identifier, description and sLA from the parts.
      getters = new HashMap(6);
      setters = new HashMap(6);
      setterTargets = new HashMap(6);
            
      getters.put("owner", refMethodMap.get("getOwner"));
      setters.put("owner", refMethodMap.get("setOwner"));
      setterTargets.put("owner", this);
            
      getters.put("operations", refMethodMap.get("getOperations"));
      try
      {
      // The reflective setter for "operations" is the Set's own add(Object), with the set as its
      // target. A reflective set therefore adds an element rather than replacing the collection.
      setters.put("operations", getOperations().getClass().getMethod("add", new Class[]{objectClass == null ? objectClass = classForName("java.lang.Object") : objectClass}));
      refMethodMap.get("setOperations");
      }
      catch(NoSuchMethodException e)
      {
        // should not happen;
        throw new RuntimeException(e);
      }
      setterTargets.put("operations", getOperations());
            
      getters.put("electronicServiceInterface", refMethodMap.get("getElectronicServiceInterface"));
      setters.put("electronicServiceInterface", refMethodMap.get("setElectronicServiceInterface"));
      setterTargets.put("electronicServiceInterface", this);
            
      // These three properties resolve to this class's forwarding methods, so reflective access
      // reaches the part objects.
      getters.put("identifier", refMethodMap.get("getIdentifier"));
      setters.put("identifier", refMethodMap.get("setIdentifier"));
      setterTargets.put("identifier", this);
            
      getters.put("description", refMethodMap.get("getDescription"));
      setters.put("description", refMethodMap.get("setDescription"));
      setterTargets.put("description", this);
            
      getters.put("sLA", refMethodMap.get("getSLA"));
      setters.put("sLA", refMethodMap.get("setSLA"));
      setterTargets.put("sLA", this);

    }
  }

  /**
   * Implementation of Refbase.refDelete.
   * Reference containers needs to be destroyed at this level
   * 
   */
  public void refDelete()
  {

    // Undefine references and delete contained operations;
    setOwner(null);
    // Contained operations are deleted from a snapshot array rather than the live set, so the loop
    // is not affected if deleting an element changes the set.
    Collection tmp = (Collection) getOperations();
    if(tmp != null)
    {
      RefObject[] array = (RefObject[]) tmp.toArray(new RefObject[tmp.size()]);
      for(int i = 0; i < array.length; i++)
      {
        RefObject refObject = array[i];
        refObject.refDelete();
      }
    }
    // Remove opposite ends for properties from this side;
    setElectronicServiceInterface(null);
    // Part objects are deleted after the references are undone and before the object itself is
    // deleted.
    definitionDelegate.refDelete();
    auxiliaryClauseDelegate.refDelete();
    // Finally delete myself;
    super.refDelete();
    
  }
  
  /**
   * Collects errors in a fixed order: the parts' errors, missing owner, operations collection
   * checks, missing interface, then OCL invariants. Returns null, not an empty list, when nothing
   * is found.
   */
  public Collection refVerifyConstraints(boolean deepVerify)
  {

    // Initialize;
    ArrayList errors = new ArrayList();
    
    {
		Collection tmpErrors;
		tmpErrors = definitionDelegate.refVerifyConstraints(deepVerify);
		if(tmpErrors != null) errors.addAll(tmpErrors); 
    }
    {
		Collection tmpErrors;
		tmpErrors = auxiliaryClauseDelegate.refVerifyConstraints(deepVerify);
		if(tmpErrors != null) errors.addAll(tmpErrors); 
    }
    // Check mandatory properties;
    if (getOwner() == null) // Undefined mandatory property;
    {
      errors.add(new WrongSizeException(ownerMeta, "Missing mandatory property 'owner'" 
                                        + " on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
    }
    
    // Validate collections;
    {
		// The collection check gets the outer object and the operations meta property, so its
		// errors refer to the whole object.
		Collection tmpErrors = 
			((OCLCollection) getOperations()).refVerifyConstraints(
				DELEGATOR != null ? DELEGATOR : this, operationsMeta, deepVerify);
		if (tmpErrors != null) errors.addAll(tmpErrors);
    }
	// This reports with interfaceMeta, the third meta property.
	if (getElectronicServiceInterface() == null) // Undefined mandatory property;
    {
      errors.add(new WrongSizeException(interfaceMeta, "Missing mandatory property 'electronicServiceInterface'" 
                                        + " on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
    }
    
    // Evaluate the invariants of the metaclass;
    if(META_OBJECT != null)
    {
      MOFClass classDef = (MOFClass) META_OBJECT;
      Collection invariants = classDef.getInvariant();
      if(invariants != null)
      {
        for(Iterator it = invariants.iterator(); it.hasNext(); )
        {
          OclExpression inv = (OclExpression) it.next();
          // Each invariant is evaluated against the outer object. A null result (OCL undefined) is
          // reported separately from a false result.
          EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
          try
          {
            Boolean result = (Boolean) interpreter.evaluate(inv, DELEGATOR != null ? DELEGATOR : this, getEMOFOCLInterpreterArgument());
            if(result == null)
            {
              errors.add(new ConstraintViolationException(this, classDef, "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + inv.getName()));
            }
            else if(!result.booleanValue())
            {
              errors.add(new ConstraintViolationException(this, classDef, "Invariant violated on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + inv.getName()));
            }
            
          }
          catch(IllegalArgumentException e)
          {
            errors.add(e);
          }
          catch(ClassCastException cce)
          {
            errors.add(cce);
          }
          catch(Exception e)
          {
            errors.add(e);
          }
        }
      }
    }
    
    return errors.isEmpty() ? null : errors;
    
  }
  
  /**
   * Description, delegated to the Definition part.
   */
  public String getDescription() throws JmiException
  {
	  
      // Identifier and description live only in the Definition part; this object keeps no copy.
      return definitionDelegate.getDescription();
  }
  
  /**
   * Description, delegated to the Definition part.
   */
  public void setDescription(String newValue) throws JmiException
  {
	  definitionDelegate.setDescription(newValue);
  }
  
  /**
   * Identifier, delegated to the Definition part.
   */
  public String getIdentifier() throws JmiException
  {
    return definitionDelegate.getIdentifier();
  }
  
  /**
   * Identifier, delegated to the Definition part.
   */
  public void setIdentifier(String newValue) throws JmiException
  {
	  definitionDelegate.setIdentifier(newValue);
  }
  
  /**
   * Attribute sLA, delegated to the AuxiliaryClause part.
   */
  public SLA getSLA() throws JmiException
  {
	  
	  // SLA lives only in the AuxiliaryClause part.
	  return auxiliaryClauseDelegate.getSLA();

  }
  
  /**
   * Attribute sLA, delegated to the AuxiliaryClause part.
   */
  public void setSLA(SLA newValue) throws JmiException
  {
	  
	  auxiliaryClauseDelegate.setSLA(newValue);

  }
  
  /**
   * Owner of this definition.
   * Mandatory property.
   */
  public PartyDefinition getOwner() throws JmiException
  {
    return owner;
    
  }
  
  /**
   * Owner of this definition.
   * Mandatory property.
   */
  public void setOwner(PartyDefinition newValue) throws JmiException
  {
    // A change is signalled for null to value, and for value to a different value or to null. For
    // example, owner A with newValue null gives true because A.equals(null) is false. The field is
    // assigned even when nothing changed.
    boolean doChange = (this.owner == null && newValue != null) 
                      || (this.owner != null && !this.owner.equals(newValue));
    Object oldValue = this.owner;
    this.owner = (PartyDefinition) newValue;
    // Check METAMODEL - change;
    if(doChange && ownerMeta != null) firePropertyValueChanged(ownerMeta, newValue, oldValue);
  }
  
  /**
   * The contained operation definitions.
   */
  public java.util.Set getOperations() throws JmiException
  {
    return operations;
    
  }
  
  /**
   * The electronic service interface this definition belongs to.
   * Mandatory property.
   */
  public ElectronicServiceInterface getElectronicServiceInterface() throws JmiException
  {
    return serviceInterface;
    
  }
  
  /**
   * The electronic service interface this definition belongs to.
   * Keeps the opposite 'definitions' end consistent.
   * Mandatory property.
   */
  public void setElectronicServiceInterface(ElectronicServiceInterface newValue) throws JmiException
  {
    // Keeps both ends consistent: this field and the interface's definitions collection, which
    // holds the outer object.
    Object oldValue = this.serviceInterface;
    if(newValue == null)
    {
      // remove;
      if(this.serviceInterface != null) // Else no modification here!
      {
        ElectronicServiceInterface object = (ElectronicServiceInterface) oldValue;
        // The field is cleared before removing from the old interface's collection, so a
        // re-entrant call with null finds nothing to do.
        this.serviceInterface = null;
        object.getDefinitions().remove(DELEGATOR == null ? this : (ElectronicServiceInterfaceDefinition) DELEGATOR);
        if (interfaceMeta != null) firePropertyValueChanged(interfaceMeta, newValue, oldValue);
        
      }
    }
    else if(!newValue.equals(this.serviceInterface))
    {
      ElectronicServiceInterface oldOpposite = (ElectronicServiceInterface) this.serviceInterface;
      // The old interface first loses this definition, so at most one interface lists it through
      // this setter.
      if(oldOpposite != null) oldOpposite.getDefinitions().remove(DELEGATOR == null ? this : (ElectronicServiceInterfaceDefinition) DELEGATOR);
      this.serviceInterface = (ElectronicServiceInterface) newValue;
      // The contains check avoids adding the outer object twice when the new interface already
      // lists it.
      if(!serviceInterface.getDefinitions().contains(DELEGATOR == null ? this : (ElectronicServiceInterfaceDefinition) DELEGATOR))
      {
        serviceInterface.getDefinitions().add(DELEGATOR == null ? this : (ElectronicServiceInterfaceDefinition) DELEGATOR);
      }
      if (interfaceMeta != null) firePropertyValueChanged(interfaceMeta, newValue, oldValue);
    }
  }
  
  public ExtObject extDeepCopy(Map cloneMap)
  {
    // cloneMap maps MOF ids to copies. Returning an existing copy makes shared or cyclic
    // references resolve to a single clone.
    if(cloneMap.containsKey(refMofId()))
    {
      return (ElectronicServiceInterfaceDefinition_Impl) cloneMap.get(refMofId());
    }
    
    // create copy without default values and cascades;
    ElectronicServiceInterfaceDefinition_Impl clone = (ElectronicServiceInterfaceDefinition_Impl) PROXY.refCreateInstance(null);
    cloneMap.put(refMofId(), clone);
    
      if (getOwner() != null)
        clone.setOwner((PartyDefinition) getOwner().extDeepCopy(cloneMap));
      // Component collections need further processing;
      Collection coll = (Collection) getOperations();
      if (coll != null)
      {
        for(Iterator it = coll.iterator(); it.hasNext(); )
        {
          ExtObject clonedObject = ((ExtObject)it.next()).extDeepCopy(cloneMap);
          // Adding to the clone's set goes through its add override, so each copied operation gets
          // the clone as its interface and composite.
          clone.getOperations().add(clonedObject);
        }
      }
      // The interface is deep-copied too, and setting it adds the clone to that copy's
      // definitions.
      if (getElectronicServiceInterface() != null)
        clone.setElectronicServiceInterface((ElectronicServiceInterface) getElectronicServiceInterface().extDeepCopy(cloneMap));
    
    return clone;
    
  }
  
  public int extValueHash()
  {
    // The early return fires only once hashCode has been set to a value other than -1.
    if(hashCode != -1) return hashCode;
    
    // Only the operations collection feeds the hash. Each step replaces the buffer with the
    // decimal string of the previous buffer's String hash, and the final result is that string's
    // hash.
    StringBuilder dump = new StringBuilder();
    StringBuilder newDump = new StringBuilder();
    newDump.append(dump.toString().hashCode());
    dump = newDump;
    OCLCollection roles = (OCLCollection) getOperations();
    dump.append(roles.extHashValue());
    newDump = new StringBuilder();
    newDump.append(dump.toString().hashCode());
    dump = newDump;
    newDump = new StringBuilder();
    newDump.append(dump.toString().hashCode());
    dump = newDump;
    
    return dump.toString().hashCode();

  }
  
  public boolean extEquals(ExtObject other)
  {
    // Only the operations collections are compared after the shortcuts. Owner, interface,
    // identifier, description and SLA do not affect the result.
    if (other == null)
    {
      return false;
    }
    if (!(other instanceof ElectronicServiceInterfaceDefinition))
      return false;
    ElectronicServiceInterfaceDefinition otherObj = (ElectronicServiceInterfaceDefinition) other;
    // A plain equals match returns true without comparing collections.
    if (otherObj.equals(this))
      return true;
    boolean equals = true;
    
    OCLCollection thisrole = (OCLCollection) getOperations();
    OCLCollection thatrole = (OCLCollection) (otherObj).getOperations();
    equals &= thisrole.extEquals(thatrole);
    if (!equals)
      return false;
    
    return true;
    
  }
  
  public Object extVisit(ExtVisitor extension,  Object context)
    throws Exception
  {
    // Only an SLAngVisitor can visit; any other visitor gets an IllegalArgumentException.
    if (!(extension instanceof SLAngVisitor))
    {
      throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
    }
    return ((SLAngVisitor)extension).visit(this, context);
  }
    
  public String toString()
  {
    // The MOF id makes the text distinct for each instance.
    return "::slang::es::ElectronicServiceInterfaceDefinition : " + this.refMofId();
  }

  /**
   * A missing class is rethrown as an unchecked NoClassDefFoundError that keeps the original
   * exception as its cause.
   */
  static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
  }
  
}
