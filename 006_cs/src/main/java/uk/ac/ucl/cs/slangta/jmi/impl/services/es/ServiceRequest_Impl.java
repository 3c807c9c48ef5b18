/*
 * Implements a ServiceRequest model object whose state is described by an EMOF metamodel class.
 * Inherited Event features (date, witnesses, evidence) are held by an Event delegate that the
 * constructor creates, while client, response, parameters and operation live in local fields, each
 * paired with a metamodel Property that change events are fired for. Setters keep the opposite end
 * of each association in step, and the parameters set owns its members as composites. refDelete,
 * refVerifyConstraints, extDeepCopy, extEquals and extValueHash all walk these same features, and
 * whenever DELEGATOR is set, back-references and checks point at that delegator instead of this
 * object.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.services.es;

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
import uk.ac.ucl.cs.slangta.jmi.impl.services.Event_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.services.Event_Impl;
import uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceClient;
import uk.ac.ucl.cs.slangta.jmi.services.es.Operation;
import uk.ac.ucl.cs.slangta.jmi.services.es.ParameterValue;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceRequest;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceResponse;
import uk.ac.ucl.cs.slangta.jmi.types.Date;

public class ServiceRequest_Impl
  extends ExtObjectImpl
  implements ServiceRequest
{
  /** Creates a new instance of ServiceRequest_Impl */
  public ServiceRequest_Impl (RefPackageImpl owningPackage, RefObject metaObj, RefClassImpl proxy, RefObject delegator, java.util.Set superClasses)
  {
    // The superclass stores the metamodel object and the class proxy, which later code reads back
    // as META_OBJECT and PROXY.
    super(owningPackage, metaObj, proxy);
    // A non-null delegator means this instance is only the ServiceRequest part of some subclass
    // object, so association ends must name the delegator rather than this.
    this.DELEGATOR = delegator;
    
    // The Event class proxy is looked up by name, starting from the outermost package and going
    // through its "services" package.
    RefPackage outermostPackage = this.refOutermostPackage();
    
    // create proxy for super-class
    RefPackage refPackage = outermostPackage.refPackage("services");
    Event_ClassImpl superProxy = (Event_ClassImpl)refPackage.refClass("Event");
    // superClasses collects the proxies already delegated to for one object, so an Event part is
    // created only once even when several paths inherit it.
    if (!superClasses.contains(superProxy))
    {
      superClasses.add(superProxy);
      // The Event delegate is created with the outermost object as its delegator, so it reports
      // the real object in its own back-references.
      this.superClassProxy0 = (Event_Impl)superProxy.createDelegate(this.DELEGATOR == null ? this : this.DELEGATOR, superClasses);
    }
    
    // When there is no metamodel, the Property fields stay null and every change event guarded on
    // them is skipped.
    if (META_OBJECT != null)
    {
      MOFClass mofClass = (MOFClass)META_OBJECT;
      Collection properties = mofClass.getOwnedAttribute();
      // Exactly four owned attributes are required, and anything else aborts construction.
      if (properties == null || properties.size() != 4)
        throw new RuntimeException("4 properties expected but not found in metamodel: ServiceRequest");
      
      Iterator iterator = properties.iterator();
      // Properties are bound by iteration order: index 0 is used for client, 1 for response, 2 for
      // parameters and 3 for operation, so the metamodel must list them in that order.
      this.propertyMeta0 = (Property)iterator.next();
      this.propertyMeta1 = (Property)iterator.next();
      this.propertyMeta2 = (Property)iterator.next();
      this.propertyMeta3 = (Property)iterator.next();
    }
    
    // Builds the parameters collection with an OCL set type derived from property 2, or with no
    // type when metadata is absent.
    this.property2 = new Set
            (
              "parameters",
              this.propertyMeta2 == null ? null : EMOFOCLUtilities.getCollectionType((Specification)this.propertyMeta2.refOutermostComposite(), CollectionKindEnum.SET, this.propertyMeta2.getType()),
              0,
              -1
            )
    {
      public boolean add(Object o)
      {
        // Rejects anything that is not a ParameterValue before the set is touched.
        if(o instanceof ParameterValue == false)
          throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.es.ParameterValue");
        // Back-references are set only when the element was really added, so adding a duplicate
        // leaves it and its owner unchanged.
        if (super.add(o))
        {
          ((ParameterValue)o).setRequest(ServiceRequest_Impl.this.DELEGATOR == null ? ServiceRequest_Impl.this : (ServiceRequest)ServiceRequest_Impl.this.DELEGATOR);
          ((ExtObjectImpl)o).extSetImmediateComposite(ServiceRequest_Impl.this.DELEGATOR == null ? ServiceRequest_Impl.this : ServiceRequest_Impl.this.DELEGATOR);
          // The added event is fired after the owner links are in place, so listeners see a fully
          // attached parameter.
          if (ServiceRequest_Impl.this.propertyMeta2 != null)
            ServiceRequest_Impl.this.firePropertyValueAdded(ServiceRequest_Impl.this.propertyMeta2, o);
          
          return true;
        }
        return false;
      }
      
      public boolean remove(Object o)
      {
        if (super.remove(o))
        {
          // The parameter is detached only once it is no longer in the set, and then its request
          // and composite owner are both cleared before the removed event.
          if (!this.contains(o))
          {
            ((ParameterValue)o).setRequest(null);
            ((ExtObjectImpl)o).extSetImmediateComposite(null);
            if (ServiceRequest_Impl.this.propertyMeta2 != null)
              ServiceRequest_Impl.this.firePropertyValueRemoved(ServiceRequest_Impl.this.propertyMeta2, o);
            return true;
          }
        }
        return false;
      }
    };
    
    // Cache methods for dynamic access
   if (this.DELEGATOR == null)// First initialization?
    {
      // Reflection tables are built only for a top-level object, because a delegate is never
      // accessed dynamically by feature name.
      Method[] methods = this.getClass().getMethods();
      
      // Maps each public method by name; with overloads, the last one returned wins.
      HashMap methodMap = new HashMap(methods.length);
      for (int i=0; i<methods.length; i++)
        methodMap.put(methods[i].getName(), methods[i]);
      // getters, setters and setterTargets map a feature name to the Method to call and to the
      // object to call it on.
      this.getters = new HashMap(7);
      this.setters = new HashMap(7);
      this.setterTargets = new HashMap(7);
      
      this.getters.put("evidence", methodMap.get("getEvidence"));
      try
      {
        // For collection-valued features the "setter" is the collection's add(Object), and its
        // target is the collection itself, so a dynamic set appends one element.
        this.setters.put("evidence", this.getEvidence().getClass().getMethod("add", new Class[] {objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass}));
        Method setter = (Method)methodMap.get("setEvidence");
      }
      catch (NoSuchMethodException nSME)
      {
        throw new RuntimeException(nSME);
      }
      // These evidence and witnesses lookups go through the Event delegate and throw
      // IllegalStateException if no delegate was created above.
      this.setterTargets.put("evidence", this.getEvidence());
      
      this.getters.put("witnesses", methodMap.get("getWitnesses"));
      try
      {
        this.setters.put("witnesses", this.getWitnesses().getClass().getMethod("add", new Class[] {objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass}));
        Method setter = (Method)methodMap.get("setWitnesses");
      }
      catch (NoSuchMethodException nSME)
      {
        throw new RuntimeException(nSME);
      }
      this.setterTargets.put("witnesses", this.getWitnesses());
      
      this.getters.put("date", methodMap.get("getDate"));
      // Single-valued features use the ordinary setX method invoked on this object.
      this.setters.put("date", methodMap.get("setDate"));
      this.setterTargets.put("date", this);
      
      this.getters.put("operation", methodMap.get("getOperation"));
      this.setters.put("operation", methodMap.get("setOperation"));
      this.setterTargets.put("operation", this);
      
      this.getters.put("parameters", methodMap.get("getParameters"));
      try
      {
        this.setters.put("parameters", this.getParameters().getClass().getMethod("add", new Class[] {objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass}));
        Method setter = (Method)methodMap.get("setParameters");
      }
      catch (NoSuchMethodException nSME)
      {
        throw new RuntimeException(nSME);
      }
      this.setterTargets.put("parameters", this.getParameters());
      
      this.getters.put("response", methodMap.get("getResponse"));
      this.setters.put("response", methodMap.get("setResponse"));
      this.setterTargets.put("response", this);
      
      this.getters.put("client", methodMap.get("getClient"));
      this.setters.put("client", methodMap.get("setClient"));
      this.setterTargets.put("client", this);
    }
  }
  /**
   * Holds the inherited Event features; it is null when the Event part was already supplied, and
   * then the Event accessors below throw.
   */
  private Event_Impl superClassProxy0;
  private Property propertyMeta0 = null;
  private ElectronicServiceClient property0;
  private Property propertyMeta1 = null;
  private ServiceResponse property1;
  private Property propertyMeta2 = null;
  /**
   * Composite set of ParameterValue objects owned by this request.
   */
  private Set property2;
  private Property propertyMeta3 = null;
  private Operation property3;
  /**
   * Lazily resolved Class for java.lang.Object, shared by all instances for the reflective add
   * lookups.
   */
  static Class objectClass;
  
  /**
   * Deletion order matters: owner links first, then owned parameters, then the operation link,
   * then the Event part, and finally this object.
   */
  public void refDelete()
  {
    // unset owner
    this.setClient(null);
    // Clearing the response also clears that response's request link through setResponse.
    this.setResponse(null);
    
    // delete composites
    Collection items = this.getParameters();
    if (items != null)
    {
      // Deleting a parameter can remove it from the set, so the loop walks an array snapshot
      // rather than the live set.
      RefObject[] subConstructs = (RefObject[])items.toArray(new RefObject[items.size()]);
      for (int i=0; i<subConstructs.length; i++)
        subConstructs[i].refDelete();
    }
    
    // delete links
    this.setOperation(null);
    
    // The Event part is deleted only if this object created one.
    if (this.superClassProxy0 != null)
      this.superClassProxy0.refDelete();
    
    super.refDelete();
  }
  
  /**
   * Collects every problem instead of stopping at the first, and returns null rather than an empty
   * list when nothing is wrong.
   */
  public Collection refVerifyConstraints(boolean deepVerify)
  {
    // Chain union of error lists from super-class proxies
    ArrayList allErrors = new ArrayList();
    if (this.superClassProxy0 != null)
    {
      Collection errors = this.superClassProxy0.refVerifyConstraints(deepVerify);
      if (errors != null)
        allErrors.addAll(errors);
    }
    
    // client and operation are mandatory while response is optional, so a null response raises
    // nothing here.
    if (this.getClient() == null)
      allErrors.add(new WrongSizeException(this.propertyMeta0, "Missing mandatory property 'client' on object: " + this.refMofId() + " of Java type '" + (this.DELEGATOR != null ?  this.DELEGATOR : this).getClass().getCanonicalName() + "'"));
    
    // The parameter set checks its own multiplicity and, when deepVerify is true, its members.
    Collection errors = ((OCLCollection)this.getParameters()).refVerifyConstraints(this.DELEGATOR != null ?  this.DELEGATOR : this, this.propertyMeta2, deepVerify);
    if (errors != null)
      allErrors.addAll(errors);
    
    if (this.getOperation() == null)
      allErrors.add(new WrongSizeException(this.propertyMeta3, "Missing mandatory property 'operation' on object: " + this.refMofId() + " of Java type '" + (this.DELEGATOR != null ?  this.DELEGATOR : this).getClass().getCanonicalName() + "'"));
    
    MOFClass type = null;
    if (this.META_OBJECT != null)
    {
      // Each OCL invariant of the metaclass is evaluated against the outermost object.
      type = (MOFClass)this.META_OBJECT;
      Collection invariants = type.getInvariant();
      if (invariants != null)
      {
        Iterator it = invariants.iterator();
        while (it.hasNext())
        {
          OclExpression invariant = (OclExpression)it.next();
          EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();
          try
          {
            Boolean result = (Boolean)interpreter.evaluate(invariant, this.DELEGATOR != null ?  this.DELEGATOR : this, this.getEMOFOCLInterpreterArgument());
            // A null result means the invariant evaluated to OCL undefined, which is reported
            // separately from false.
            if (result == null)
              allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + this.refMofId() + " of Java type '" + (this.DELEGATOR != null ?  this.DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
            else
              if (!result)
                allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: " + this.refMofId() + " of Java type '" + (this.DELEGATOR != null ?  this.DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
          }
          catch (IllegalArgumentException iAE)
          {
            // Evaluation failures are recorded as errors, so one bad invariant does not stop the
            // remaining ones from being checked.
            allErrors.add(iAE);
          }
          catch (ClassCastException cCE)
          {
            allErrors.add(cCE);
          }
          catch (Exception e)
          {
            allErrors.add(e);
          }
        }
      }
    }
    // Example: a request with no client and no operation yields two WrongSizeExceptions plus any
    // errors from its Event part.
    return allErrors.isEmpty() ? null : allErrors;
  }
  
  public java.util.Set getEvidence()
          throws JmiException
  {
    // Chain call to super-class proxy if available
    if (this.superClassProxy0 == null)
      throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    // Event features are read from the delegate and are not stored here.
    return this.superClassProxy0.getEvidence();
  }
  
  public Collection getWitnesses()
          throws JmiException
  {
    // Chain call to super-class proxy if available
    if (this.superClassProxy0 == null)
      throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    return this.superClassProxy0.getWitnesses();
  }
  
  public Date getDate()
          throws JmiException
  {
    // Chain call to super-class proxy if available
    if (this.superClassProxy0 == null)
      throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    return this.superClassProxy0.getDate();
  }
  
  public void setDate(Date newValue)
          throws JmiException
  {
    // Chain call to super-class proxy if available
    if (this.superClassProxy0 == null)
      throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
    // Date changes are applied to the delegate and fire their events there.
    this.superClassProxy0.setDate(newValue);
  }
  
  public ElectronicServiceClient getClient()
          throws JmiException
  {
    return this.property0;
  }
  
  /**
   * Plain reference with no opposite end kept in step here.
   */
  public void setClient(ElectronicServiceClient newValue)
          throws JmiException
  {
    // change is true only when the value really differs: null to null or an equal client gives
    // false and fires no event.
    boolean change = (this.property0 == null && newValue != null) || (this.property0 != null && !this.property0.equals(newValue));
    Object oldValue = this.property0;
    this.property0 = newValue;
    if (change)
      if (this.propertyMeta0 != null)
        this.firePropertyValueChanged(this.propertyMeta0, newValue, oldValue);
  }
  
  public ServiceResponse getResponse()
          throws JmiException
  {
    return this.property1;
  }
  
  /**
   * Keeps a one-to-one link: the old response loses its request and the new one gets this request.
   */
  public void setResponse(ServiceResponse newValue)
          throws JmiException
  {
    Object oldValue = this.property1;
    if (newValue == null)
    {
      if (this.property1 != null)
      {
        // property1 is cleared before other.setRequest(null), so if that call comes back here with
        // null, the check above finds nothing left to clear.
        ServiceResponse other = this.property1;
        this.property1 = null;
        other.setRequest(null);
        if (this.propertyMeta1 != null)
          this.firePropertyValueChanged(this.propertyMeta1, newValue, oldValue);
      }
    }
    else
      if (!newValue.equals(this.property1))
      {
        // Detaches any previous response before the new one is stored and linked.
        ServiceResponse other = this.property1;
        if (other != null)
          other.setRequest(null);
        this.property1 = newValue;
        // The new response is told its request is the outermost object, not this delegate.
        this.property1.setRequest(this.DELEGATOR == null ? this : (ServiceRequest)this.DELEGATOR);
        if (this.propertyMeta1 != null)
          this.firePropertyValueChanged(this.propertyMeta1, newValue, oldValue);
      }
  }
  
  /**
   * Returns the live composite set; adding or removing through it maintains owner links.
   */
  public java.util.Set getParameters()
          throws JmiException
  {
    return this.property2;
  }
  
  public Operation getOperation()
          throws JmiException
  {
    return this.property3;
  }
  
  /**
   * Keeps the many-to-one link: this request leaves the old operation's requests and joins the new
   * one's.
   */
  public void setOperation(Operation newValue)
          throws JmiException
  {
    Object oldValue = this.property3;
    if (newValue == null)
    {
      if (this.property3 != null)
      {
        Operation other = this.property3;
        this.property3 = null;
        // property3 is nulled first, so a removal that comes back into setOperation(null) does
        // nothing more.
        other.getRequests().remove(this.DELEGATOR == null ? this : (ServiceRequest)this.DELEGATOR);
        if (this.propertyMeta3 != null)
          this.firePropertyValueChanged(this.propertyMeta3, newValue, oldValue);
      }
    }
    else
      if (!newValue.equals(this.property3))
      {
        Operation other = this.property3;
        if (other != null)
          other.getRequests().remove(this.DELEGATOR == null ? this : (ServiceRequest)this.DELEGATOR);
        this.property3 = newValue;
        // The contains check keeps the request from being added twice when the operation side has
        // already linked it.
        if (!this.property3.getRequests().contains(this.DELEGATOR == null ? this : (ServiceRequest)this.DELEGATOR))
          this.property3.getRequests().add(this.DELEGATOR == null ? this : (ServiceRequest)this.DELEGATOR);
        if (this.propertyMeta3 != null)
          this.firePropertyValueChanged(this.propertyMeta3, newValue, oldValue);
      }
  }
  
  /**
   * objectMap, keyed by MOF id, makes shared or cyclic references copy to a single object.
   */
  public ExtObject extDeepCopy(java.util.Map objectMap)
  {
    ServiceRequest_Impl copy;
    // A request already reached during this copy returns the existing copy without copying again.
    if (objectMap.containsKey(this.refMofId()))
      copy = (ServiceRequest_Impl)objectMap.get(this.refMofId());
    else
    {
      // The copy is registered before its features are copied, so a cycle back to this request
      // finds it in the map.
      copy = (ServiceRequest_Impl)this.PROXY.refCreateInstance(null);
      objectMap.put(this.refMofId(), copy);
      
      if (this.getClient() != null)
        copy.setClient((uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceClient)this.getClient().extDeepCopy(objectMap));
      if (this.getResponse() != null)
        copy.setResponse((uk.ac.ucl.cs.slangta.jmi.services.es.ServiceResponse)this.getResponse().extDeepCopy(objectMap));
      
      // Each parameter is deep-copied and added to the copy's set, which makes the copy its owner.
      Collection copies = this.getParameters();
      if (copies != null)
      {
        Iterator iterator = copies.iterator();
        while (iterator.hasNext())
        {
          uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject toCopy = (uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject)iterator.next();
          copy.getParameters().add(toCopy.extDeepCopy(objectMap));
        }
      }
      if (this.getOperation() != null)
        copy.setOperation((uk.ac.ucl.cs.slangta.jmi.services.es.Operation)this.getOperation().extDeepCopy(objectMap));
      // Inherited Event features, held by the Event delegate.
      if (this.getDate() != null)
        copy.setDate((Date)this.getDate().extDeepCopy(objectMap));
      // Witnesses and evidence come from the Event delegate, and their copies are added to the
      // copy's own delegate collections.
      for (Iterator it = this.getWitnesses().iterator(); it.hasNext();)
        copy.getWitnesses().add(((ExtObject)it.next()).extDeepCopy(objectMap));
      for (Iterator it = this.getEvidence().iterator(); it.hasNext();)
        copy.getEvidence().add(((ExtObject)it.next()).extDeepCopy(objectMap));
    }
    return copy;
  }
  
  /**
   * Starts at -1, and extValueHash returns the field directly only when it holds any other value.
   */
  private int hashCode = -1;
  /**
   * Only the parameters contribute content; client, response, operation and the Event features do
   * not affect the result.
   */
  public int extValueHash()
  {
    if (hashCode != -1)
      return hashCode;
    
    StringBuilder dump = new StringBuilder();
    StringBuilder newDump;
    uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection components;
    
    // each step restarts the dump from the previous dump's hash
    newDump = new StringBuilder();
    // Each step replaces the dump with the decimal hash of the previous dump, so the value is a
    // chain of String hashes over the parameter hash.
    newDump.append(dump.toString().hashCode());
    dump = newDump;
    
    newDump = new StringBuilder();
    newDump.append(dump.toString().hashCode());
    dump = newDump;
    
    // The parameter set's own hash is appended once, between the empty steps.
    components = (uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection)this.getParameters();
    dump.append(components.extHashValue());
    
    newDump = new StringBuilder();
    newDump.append(dump.toString().hashCode());
    dump = newDump;
    
    newDump = new StringBuilder();
    newDump.append(dump.toString().hashCode());
    dump = newDump;
    
    // The final value is the String hash of the last dump.
    return dump.toString().hashCode();
  }
  
  /**
   * Value equality here means equal parameter sets, in line with extValueHash, so two requests
   * with different clients can still be equal.
   */
  public boolean extEquals(ExtObject extObject)
  {
    if (extObject == null)
      return false;
    if (!(extObject instanceof ServiceRequest))
      return false;
    
    ServiceRequest other = (ServiceRequest)extObject;
    // Equality under equals short-circuits to true without comparing parameters.
    if (other.equals(this))
      return true;
    
    uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection components;
    
    boolean equal = true;
    
    components = (uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection)this.getParameters();
    uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection otherComponents = (uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection)other.getParameters();
    // The parameter sets are compared by value through the OCL collection, not by identity.
    equal &= components.extEquals(otherComponents);
    if (!equal)
      return false;
    
    return true;
  }
  
  /**
   * Double dispatch: only an SLAngVisitor knows a visit method for this type.
   */
  public Object extVisit(ExtVisitor visitor, Object arg) throws java.lang.Exception
  {
    if (!(visitor instanceof SLAngVisitor))
      throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
    return ((SLAngVisitor)visitor).visit(this, arg);
  }
  
  /**
   * Shows the metaclass path followed by the MOF id.
   */
  public String toString()
  {
    return "::services::es::ServiceRequest : " + this.refMofId();
  }
  
  /**
   * Resolves a class by name for the reflective lookups in the constructor.
   */
  static Class classForName(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch (java.lang.ClassNotFoundException x)
    {
      // A missing class is reported as NoClassDefFoundError, with the original exception kept as
      // its cause.
      throw (java.lang.NoClassDefFoundError)new java.lang.NoClassDefFoundError().initCause(x);
    }
  }
}
