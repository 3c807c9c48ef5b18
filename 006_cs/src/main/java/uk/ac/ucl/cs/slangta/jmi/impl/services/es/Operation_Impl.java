/*
 * Implements the Operation element of a metamodel-driven object repository: one single-valued link
 * to an ElectronicServiceInterface plus three sets (parameters, service requests, operation
 * definitions) whose add and remove overrides keep each member's back-reference to its operation
 * in step. The constructor reads four properties from the metaclass by position and builds the
 * sets. When no delegator is given, it also fills name-keyed getter, setter and setter-target maps
 * for reflective access. setInterface keeps both ends of the interface link consistent,
 * refVerifyConstraints gathers mandatory-property, member and OCL invariant problems into one
 * list, and extDeepCopy clones the reachable graph using a map keyed by MOF id.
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
import javax.jmi.reflect.WrongSizeException;

import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.extensions.Specification;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterface;
import uk.ac.ucl.cs.slangta.jmi.services.es.Operation;

public class Operation_Impl extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl implements Operation {
    /**
     * A non-null delegatorType is what members receive as their owning operation and what is
     * passed to invariant evaluation and error messages; refInterfaces is not read here.
     */
    public Operation_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, 
      RefObject delegatorType, java.util.Set refInterfaces) {
      
      super(immediatePackage, metaObject, proxy);
      this.DELEGATOR = delegatorType;
      
      // Without a metaclass the four meta properties stay null, so the sets get a null collection
      // type and no property events are fired anywhere in this class.
      if (this.META_OBJECT != null) {

          MOFClass metaClass = (MOFClass) this.META_OBJECT; 
          Collection properties = metaClass.getOwnedAttribute(); 

          // The assignments below depend on the metaclass listing its attributes in the order
          // interface, parameters, requests, definitions; only the count is checked, so a
          // reordered metamodel would bind the wrong properties without error.
          if (properties == null || properties.size() != 4) {
              throw new RuntimeException("4 properties expected but not found in metamodel: Operation");
          }

          Iterator propertyIterator = properties.iterator();        
          this.metaInterface = (Property) propertyIterator.next(); 
          this.metaParameters = (Property) propertyIterator.next(); 
          this.metaRequests = (Property) propertyIterator.next(); 
          this.metaDefinitions = (Property) propertyIterator.next(); 
      } 
      
      // The parameters set is created once here, and getParameters hands out this same instance,
      // so every external add or remove goes through the overrides below.
      this.parameters = new uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set("parameters", this.metaParameters == null ? null : uk.ac.ucl.cs.emofocl.jmi.EMOFOCLUtilities.getCollectionType(((Specification) this.metaParameters.refOutermostComposite()), uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionKindEnum.SET, this.metaParameters.getType()), 0, -1) {
  
          public boolean add(Object object) {
  
              // The type check runs before anything is stored, so a wrong-typed object throws and
              // leaves the set unchanged.
              if (!(object instanceof uk.ac.ucl.cs.slangta.jmi.services.es.Parameter)) {
                  throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.es.Parameter");
              }
  
              // The back-reference is set and the event fired only when super.add reports a new
              // member; adding an existing parameter returns false and does neither. The owner
              // passed is DELEGATOR when present, otherwise this object.
              if (super.add(object)) {
                  ((uk.ac.ucl.cs.slangta.jmi.services.es.Parameter) object).setOperation(Operation_Impl.this.DELEGATOR == null ? Operation_Impl.this : (uk.ac.ucl.cs.slangta.jmi.services.es.Operation) Operation_Impl.this.DELEGATOR);
  
                  if (Operation_Impl.this.metaParameters != null) {                
                      Operation_Impl.this.firePropertyValueAdded(Operation_Impl.this.metaParameters, object);
                  }
  
                  return true;
              }
  
              return false;
          }
  
          public boolean remove(Object object) {
  
              // The back-reference is cleared and the event fired only when the removal succeeded
              // and the object is no longer contained. Only Parameters can get in through add, so
              // the cast after a successful removal holds.
              if (super.remove(object) && !contains(object)) {
                  ((uk.ac.ucl.cs.slangta.jmi.services.es.Parameter) object).setOperation(null);
  
                  if (Operation_Impl.this.metaParameters != null) {                
                      Operation_Impl.this.firePropertyValueRemoved(Operation_Impl.this.metaParameters, object);
                  }
  
                  return true;
              }
  
              return false;
          }
  
        };
      
      // Same pattern as parameters, with members restricted to ServiceRequest and their operation
      // link kept pointing at this operation or its delegator.
      this.requests = new uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set("requests", this.metaRequests == null ? null : uk.ac.ucl.cs.emofocl.jmi.EMOFOCLUtilities.getCollectionType(((Specification) this.metaRequests.refOutermostComposite()), uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionKindEnum.SET, this.metaRequests.getType()), 0, -1) {
  
          public boolean add(Object object) {
  
              if (!(object instanceof uk.ac.ucl.cs.slangta.jmi.services.es.ServiceRequest)) {
                  throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.es.ServiceRequest");
              }
  
              if (super.add(object)) {
                  ((uk.ac.ucl.cs.slangta.jmi.services.es.ServiceRequest) object).setOperation(Operation_Impl.this.DELEGATOR == null ? Operation_Impl.this : (uk.ac.ucl.cs.slangta.jmi.services.es.Operation) Operation_Impl.this.DELEGATOR);
  
                  if (Operation_Impl.this.metaRequests != null) {                
                      Operation_Impl.this.firePropertyValueAdded(Operation_Impl.this.metaRequests, object);
                  }
  
                  return true;
              }
  
              return false;
          }
  
          public boolean remove(Object object) {
  
              if (super.remove(object) && !contains(object)) {
                  ((uk.ac.ucl.cs.slangta.jmi.services.es.ServiceRequest) object).setOperation(null);
  
                  if (Operation_Impl.this.metaRequests != null) {                
                      Operation_Impl.this.firePropertyValueRemoved(Operation_Impl.this.metaRequests, object);
                  }
  
                  return true;
              }
  
              return false;
          }
  
        };
      
      // Same pattern again for OperationDefinition members, which come from the slang package
      // rather than the services package.
      this.definitions = new uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set("definitions", this.metaDefinitions == null ? null : uk.ac.ucl.cs.emofocl.jmi.EMOFOCLUtilities.getCollectionType(((Specification) this.metaDefinitions.refOutermostComposite()), uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionKindEnum.SET, this.metaDefinitions.getType()), 0, -1) {
  
          public boolean add(Object object) {
  
              if (!(object instanceof uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition)) {
                  throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition");
              }
  
              if (super.add(object)) {
                  ((uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition) object).setOperation(Operation_Impl.this.DELEGATOR == null ? Operation_Impl.this : (uk.ac.ucl.cs.slangta.jmi.services.es.Operation) Operation_Impl.this.DELEGATOR);
  
                  if (Operation_Impl.this.metaDefinitions != null) {                
                      Operation_Impl.this.firePropertyValueAdded(Operation_Impl.this.metaDefinitions, object);
                  }
  
                  return true;
              }
  
              return false;
          }
  
          public boolean remove(Object object) {
  
              if (super.remove(object) && !contains(object)) {
                  ((uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition) object).setOperation(null);
  
                  if (Operation_Impl.this.metaDefinitions != null) {                
                      Operation_Impl.this.firePropertyValueRemoved(Operation_Impl.this.metaDefinitions, object);
                  }
  
                  return true;
              }
  
              return false;
          }
  
        };
      
      // The reflective maps are built only for a non-delegated instance. methodMap is keyed by
      // bare name, so with overloaded names only the last method returned by getMethods survives.
      if (this.DELEGATOR == null) {
          Method[] methodArray = this.getClass().getMethods();
          Map methodMap = new HashMap(methodArray.length);
          for (int i = 0; i < methodArray.length; i++) { methodMap.put(methodArray[i].getName(), methodArray[i]); }

          
          {                  
              this.getters = new HashMap(4);
              this.setters = new HashMap(4);
              this.setterTargets = new HashMap(4);

                  // For each set-valued property the "setter" is the set's own add(Object) method
                  // and its target is the set, so a reflective set call adds one element rather
                  // than replacing the collection.
                  this.getters.put("definitions", methodMap.get("getDefinitions")); 
                  try {
                      // objectClass is loaded on first use and cached in the static field, so
                      // later lookups skip classForName.
                      this.setters.put("definitions", getDefinitions().getClass().getMethod("add", new Class[]{objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass})); 
                      methodMap.get("setDefinitions");
                  } catch (NoSuchMethodException nSME) { 
                      throw new RuntimeException(nSME); 
                  }
                  
                  this.setterTargets.put("definitions", getDefinitions()); 
                  this.getters.put("requests", methodMap.get("getRequests")); 
                  try {
                      this.setters.put("requests", getRequests().getClass().getMethod("add", new Class[]{objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass})); 
                      methodMap.get("setRequests");
                  } catch (NoSuchMethodException nSME) { 
                      throw new RuntimeException(nSME); 
                  }
                  
                  this.setterTargets.put("requests", getRequests()); 
                  this.getters.put("parameters", methodMap.get("getParameters")); 
                  try {
                      this.setters.put("parameters", getParameters().getClass().getMethod("add", new Class[]{objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass})); 
                      methodMap.get("setParameters");
                  } catch (NoSuchMethodException nSME) { 
                      throw new RuntimeException(nSME); 
                  }
                  
                  this.setterTargets.put("parameters", getParameters()); 
                  // The interface is single-valued, so its setter is setInterface invoked on this
                  // object itself.
                  this.getters.put("interface", methodMap.get("getInterface")); 
                  this.setters.put("interface", methodMap.get("setInterface")); 
                  this.setterTargets.put("interface", this); 
          }
      }
     
    }

    /**
     * Detaching from the interface first also removes this operation from that interface's
     * operations, and the three sets are emptied before the base deletion runs.
     */
    public void refDelete() {
        
        this.setInterface(null);
        this.getParameters().clear();
        this.getRequests().clear();
        this.getDefinitions().clear();
        
        super.refDelete();
    }
    
    /**
     * recursiveCall is not read. The result mixes constraint exceptions and any exception thrown
     * while evaluating an invariant, and is null rather than empty when nothing is wrong.
     */
    public Collection refVerifyConstraints(boolean recursiveCall) {
        
        ArrayList constraintViolations = new ArrayList();

        // The interface is the only mandatory link checked here; a null value adds a
        // WrongSizeException naming the delegator's class when one exists.
        if (this.getInterface() == null) {
            constraintViolations.add(new WrongSizeException(this.metaInterface, "Missing mandatory property '" + "interface" + "' on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
        }

        Collection violations;
        
        // Each set checks its own members against the matching meta property, and any violations
        // it returns are appended in the order parameters, requests, definitions.
        violations = ((uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection) this.getParameters()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this, this.metaParameters, false);
        if (violations != null) { 
            constraintViolations.addAll(violations); 
        }
        
        violations = ((uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection) this.getRequests()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this, this.metaRequests, false);
        if (violations != null) { 
            constraintViolations.addAll(violations); 
        }
        
        violations = ((uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection) this.getDefinitions()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this, this.metaDefinitions, false);
        if (violations != null) { 
            constraintViolations.addAll(violations); 
        }

        
        // Invariants are evaluated only when a metaclass is known, each against the delegator if
        // present. A null result counts as undefined and false as violated. Exceptions are
        // collected instead of thrown, so one failing invariant does not stop the rest.
        if (this.META_OBJECT != null) {
            
            MOFClass type = ((MOFClass) this.META_OBJECT);
            Collection ownedConstraints;
            ownedConstraints = type.getInvariant();
            if (ownedConstraints != null) {

                Iterator iter = ownedConstraints.iterator();
                while (iter.hasNext()) {
                    OclExpression constraint = (OclExpression) iter.next();
                    EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();
                    try {
                        Boolean result = (Boolean) interpreter.evaluate(constraint, DELEGATOR != null ? DELEGATOR : this, this.getEMOFOCLInterpreterArgument());
                        
                        if (result == null) {
                            constraintViolations.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + constraint.getName()));
                        } else if (result.booleanValue() == false) {
                            constraintViolations.add(new ConstraintViolationException(this, type, "Invariant violated on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + constraint.getName()));
                        }
                    }
                    catch (IllegalArgumentException iAE) { constraintViolations.add(iAE); }
                    catch (ClassCastException cCE) { constraintViolations.add(cCE); }
                    catch (Exception e) { constraintViolations.add(e); }
                }
            }
            
        
        }
        
        return constraintViolations.isEmpty() ? null : constraintViolations;
    }

    /**
     * metaInterface stays null when there is no metaclass, which suppresses change events for the
     * interface link.
     */
    private Property metaInterface = null;
    private ElectronicServiceInterface electronicServiceInterface;
    public ElectronicServiceInterface getInterface() throws JmiException {
        
        return this.electronicServiceInterface;
    }
    /**
     * The null branch clears the field before removing this operation from the old interface's
     * operations. If that side calls back into setInterface(null), the field is already null and
     * the call does nothing.
     */
    public void setInterface(ElectronicServiceInterface newValue) throws JmiException {
        
        ElectronicServiceInterface oldValue = this.electronicServiceInterface;

        if (newValue == null) {

            if (this.electronicServiceInterface != null) {

                ElectronicServiceInterface oldOpposite = this.electronicServiceInterface;
                this.electronicServiceInterface = null;
                
                ElectronicServiceInterface otherOpposite = oldOpposite;
                otherOpposite.getOperations().remove(DELEGATOR == null ? this : (uk.ac.ucl.cs.slangta.jmi.services.es.Operation) DELEGATOR);
                
                if (this.metaInterface != null) {                
                    this.firePropertyValueChanged(this.metaInterface, newValue, oldValue);
                }
            }
        } else {

            // Setting the current value again is a no-op with no event. For example, an operation
            // linked to A and set to B is removed from A's operations, stores B, is added to B's
            // operations, and fires one change event carrying B and A.
            if (!newValue.equals(this.electronicServiceInterface)) {

                ElectronicServiceInterface oldOpposite = this.electronicServiceInterface;
                
                if (oldOpposite != null) {
                    
                    ElectronicServiceInterface otherOpposite = oldOpposite;
                    otherOpposite.getOperations().remove(DELEGATOR == null ? this : (uk.ac.ucl.cs.slangta.jmi.services.es.Operation) DELEGATOR);
                }
                
                this.electronicServiceInterface = newValue;
                
                // The contains check skips the add when this operation is already in the new
                // interface's operations, which holds when the call came from that interface's own
                // add.
                if (!this.electronicServiceInterface.getOperations().contains(DELEGATOR == null ? this : (uk.ac.ucl.cs.slangta.jmi.services.es.Operation) DELEGATOR)) {
                    this.electronicServiceInterface.getOperations().add(DELEGATOR == null ? this : (uk.ac.ucl.cs.slangta.jmi.services.es.Operation) DELEGATOR);
                }
                
                if (this.metaInterface != null) {                
                    this.firePropertyValueChanged(this.metaInterface, newValue, oldValue);
                }
            }
        }
    }

    /**
     * Each set field is assigned once in the constructor and never replaced. Its getter returns
     * the live set, not a copy.
     */
    private Property metaParameters = null;
    private Set parameters;
    public java.util.Set getParameters() throws JmiException {
        
        return this.parameters;
    }

    private Property metaRequests = null;
    private Set requests;
    public java.util.Set getRequests() throws JmiException {
        
        return this.requests;
    }

    private Property metaDefinitions = null;
    private Set definitions;
    public java.util.Set getDefinitions() throws JmiException {
        
        return this.definitions;
    }
	
    /**
     * The copy is registered under this object's MOF id before any link is copied. A cycle, such
     * as the interface leading back to this operation, then returns the existing copy instead of
     * recursing without end.
     */
    public ExtObject extDeepCopy(Map copiesMap) {
        
        if (copiesMap.containsKey(refMofId()))
            return (Operation_Impl) copiesMap.get(refMofId());
        
        // The cast assumes the proxy creates an Operation_Impl; the null argument passes no
        // initial values.
        Operation_Impl copy = (Operation_Impl) this.PROXY.refCreateInstance(null);
        copiesMap.put(this.refMofId(), copy);

        if (this.getInterface() != null) {
            copy.setInterface((ElectronicServiceInterface) this.getInterface().extDeepCopy(copiesMap));
        }

        Collection coll;
        uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject obj;

        coll = this.getParameters();
        if (coll != null) {
            Iterator iter = coll.iterator();
            while (iter.hasNext()) {
                obj = (uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject) iter.next();
                // Adding through the copy's set runs its add override, so each copied member's
                // operation link points at the copy, or at the copy's delegator if it has one.
                copy.getParameters().add(obj.extDeepCopy(copiesMap));
            }
        }

        coll = this.getRequests();
        if (coll != null) {
            Iterator iter = coll.iterator();
            while (iter.hasNext()) {
                obj = (uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject) iter.next();
                copy.getRequests().add(obj.extDeepCopy(copiesMap));
            }
        }

        coll = this.getDefinitions();
        if (coll != null) {
            Iterator iter = coll.iterator();
            while (iter.hasNext()) {
                obj = (uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject) iter.next();
                copy.getDefinitions().add(obj.extDeepCopy(copiesMap));
            }
        }

        return copy;
    }
    
    /**
     * -1 marks that no cached hash is present.
     */
    private int hashCode = -1;
    
    public int extValueHash() { 
                
        // A stored value is returned only when the field holds something other than -1.
        if (this.hashCode != -1) {
            return this.hashCode;
        }
        
        // The result starts from an empty dump and depends on no field, so every Operation gets
        // the same value: the empty string hashes to 0, giving "0", then "48", then "1668", then
        // "1513383", and that string's hash is returned.
        StringBuilder objectDump = new StringBuilder();

        // one rolling step per property; no property value contributes
        StringBuilder newDump = new StringBuilder();
        newDump.append(objectDump.toString().hashCode());
        objectDump = newDump;

        StringBuilder newDump1 = new StringBuilder();
        newDump1.append(objectDump.toString().hashCode());
        objectDump = newDump1;

        StringBuilder newDump2 = new StringBuilder();
        newDump2.append(objectDump.toString().hashCode());
        objectDump = newDump2;

        StringBuilder newDump3 = new StringBuilder();
        newDump3.append(objectDump.toString().hashCode());
        objectDump = newDump3;
                
        return objectDump.toString().hashCode();
    }
    
    /**
     * A null argument or an argument that is not an Operation returns false at once.
     */
    public boolean extEquals(ExtObject extObject) { 
    
        if (extObject == null) {
            return false;
        } else if (!(extObject instanceof Operation)) { 
            return false;
        } 

        Operation obj = (Operation) extObject;
        // The identity shortcut and the fall-through both return true, because no property
        // comparison ever sets equal to false, so any non-null Operation compares equal.
        if (obj.equals(this)) {
            return true;
        } 
        
        boolean equal = true;
        
        return equal;
    }
	
    /**
     * Dispatches this object to the given visitor, which must be a SLAng visitor.
     */
    public Object extVisit(ExtVisitor extVisitor, Object argument) throws Exception { 
        
        if (!(extVisitor instanceof uk.ac.ucl.cs.slangta.jmi.SLAngVisitor)) {
            throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
        }
                
        // The visitor receives this object, not the delegator, together with the caller's argument
        // unchanged.
        return ((uk.ac.ucl.cs.slangta.jmi.SLAngVisitor) extVisitor).visit(this, argument);
    }
        
    /**
     * Returns a string representation.
     */
    public String toString() {

        // The MOF id makes the string distinct per instance, unlike the value hash.
        return "::services::es::Operation : " + this.refMofId();
    }
    
    /**
     * A missing class becomes a NoClassDefFoundError whose cause is the original exception.
     * rethrow then throws it unchecked, so callers see the error itself rather than a wrapping
     * RuntimeException.
     */
    static Class classForName(String className) {
        try {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError().initCause(e);
            }
        } catch (Throwable ex) {
            throw rethrow(ex);
        }
    }
    /**
     * Cached Class for java.lang.Object, filled on first use by the constructor and shared by all
     * instances.
     */
    private static Class objectClass;
    /**
     * The unchecked cast to T is erased, so the original throwable propagates without a throws
     * declaration. The RuntimeException return type only lets callers write throw rethrow(ex); the
     * method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable ex) throws T {
        throw (T)ex;
    }     
}
