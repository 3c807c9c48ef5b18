package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefClass;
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
import uk.ac.ucl.cs.slangta.jmi.impl.slang.Definition_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.Definition_Impl;
import uk.ac.ucl.cs.slangta.jmi.services.es.Operation;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceInterfaceDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterDefinition;

/**
 * JMI implementation of OperationDefinition. Identifier and description are inherited by
 * delegating to a Definition_Impl. When DELEGATOR is non-null, this object is itself the delegate
 * of a subclass object, and every back-reference, owner and evaluation target uses that delegator
 * instead of this.
 */
public class OperationDefinition_Impl extends ExtObjectImpl
                    implements OperationDefinition {
   /**
    * the superclass proxy
    */
   private Definition_Impl superClassProxy0;
   
   /**
    * the metaobject representing the property parameters
    */
   private Property propertyMeta0 = null; 
   /**
    * the multivalued set property parameters
    */
   private Set property0;
   
   /**
    * the metaobject representing the property interface
    */
   private Property propertyMeta1 = null; 
   /**
    * the single-valued property interface
    */
   private ElectronicServiceInterfaceDefinition property1;
   
   /**
    * the metaobject representing the property operation
    */
   private Property propertyMeta2 = null; 
   /**
    * the single-valued property operation
    */
   private Operation property2;
   
   /**
    * the hash code if already computed
    */
   private int hashCode = -1;
   /**
    * Class variable created when needed
    */
   static Class classObject;
   
   /**
    * Non-default constructor.
    */
   public OperationDefinition_Impl(RefPackageImpl immediatePackage, 
               RefObject metaObject, RefClassImpl proxy, RefObject delegator) {
      super(immediatePackage, metaObject, proxy);
      // DELEGATOR must be set before the superclass delegate is created, because that delegate is
      // handed the delegator, or this, as its own delegator.
      this.DELEGATOR = delegator;
      // Get the instance of the meta-object representing the superclass
      RefPackage outermostPackage = refOutermostPackage();
      // Requires a "slang" package under the outermost package whose "Definition" proxy is a
      // Definition_ClassImpl. Otherwise construction fails with a ClassCastException.
      RefPackage slangPackage = (RefPackage)outermostPackage.refPackage("slang");
      RefClass slangClassProxy = (RefClass)slangPackage.refClass("Definition");
                           
      // Initialize the superclass delegate
      superClassProxy0 = (Definition_Impl) ((Definition_ClassImpl) slangClassProxy).
            createDelegate((this.DELEGATOR==null) ? this : this.DELEGATOR);
                  
      // Initialize the metaobjects representing the properties
      if (this.META_OBJECT != null) {
         // Owned attributes are bound to propertyMeta0, 1 and 2 purely by iteration order:
         // parameters, interface, operation. Reordering the metamodel silently swaps them. Any
         // count other than 3 aborts construction. With no META_OBJECT, all three stay null and no
         // change events are fired.
         Collection properties = ((MOFClass) META_OBJECT).getOwnedAttribute();
         if (properties != null && properties.size() == 3) {
            Iterator iter = properties.iterator();
            propertyMeta0 = (Property) iter.next();
            propertyMeta1 = (Property) iter.next();
            propertyMeta2 = (Property) iter.next();
         } else {
            throw new RuntimeException("3 properties expected but not found "+
            		                                       "in metamodel: OperationDefinition");
         }
      }   
      // Initialize the multi-valued properties
      
      property0 = new Set("parameters",
      			(propertyMeta0==null) ? null: EMOFOCLUtilities.getCollectionType(
      					(Specification)propertyMeta0.refOutermostComposite(),
      					CollectionKindEnum.SET, propertyMeta0.getType()), 0, -1) {
         
         // Rejects anything but ParameterDefinition. The back-reference, the composite owner and
         // the event are set only when the element was actually inserted, so adding a duplicate
         // returns false with no side effects.
         public boolean add(java.lang.Object current) {
            if (!(current instanceof ParameterDefinition))
               throw new IllegalArgumentException("Members of this collection must be of " +
               		"type: uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterDefinition");
            if (super.add(current)) {
               ((ParameterDefinition) current).setOperation(
                        OperationDefinition_Impl.this.DELEGATOR==null ? 
                              OperationDefinition_Impl.this :
                                 (OperationDefinition) OperationDefinition_Impl.this.DELEGATOR);
               ((ExtObjectImpl) current).extSetImmediateComposite(
                        OperationDefinition_Impl.this.DELEGATOR==null ? 
                              OperationDefinition_Impl.this :
                                 OperationDefinition_Impl.this.DELEGATOR);
               // Change events are fired only when the metamodel supplied the property's
               // metaobject.
               if (OperationDefinition_Impl.this.propertyMeta0 != null) {
                  OperationDefinition_Impl.this.firePropertyValueAdded(OperationDefinition_Impl.this.propertyMeta0,
                           current);
               }
               return true;
            } else {
               return false;
            }
         }

         // Ownership and the back-reference are cleared only if the element is no longer in the
         // collection after removal. A failed removal returns false without touching the element.
         public boolean remove(java.lang.Object oldValue) {
            if (super.remove(oldValue)) {
               if (!this.contains(oldValue)) {
                  ((ParameterDefinition) oldValue).setOperation(null);
                  ((ExtObjectImpl) oldValue).extSetImmediateComposite(null);
                  if (OperationDefinition_Impl.this.propertyMeta0 != null) {
                     OperationDefinition_Impl.this.firePropertyValueRemoved(OperationDefinition_Impl.this.propertyMeta0,
                              oldValue);
                  }
                  return true;
               }
            }
            return false;
         }
      };
      
      // If the object has no delegator itself, i.e., it is no delegate object 
      // for an inheriting object then provide implementations for the
      // extended operations and a hashmap
      if (this.DELEGATOR==null) {		
         // Initialize the hashmap for the reflective access operations
         Class c = this.getClass();
         Method[] methods = c.getMethods();
         Map methodMap = new HashMap(methods.length);
         for (int n = 0; n < methods.length; n++) {
            // Methods are keyed by name only, so overloads with the same name overwrite each
            // other. Which one survives depends on the order returned by getMethods.
            methodMap.put(methods[n].getName(), methods[n]);
         }
         // Five properties: the three of this class plus identifier and description, which come
         // from the Definition delegate.
         this.getters = new HashMap(5);  
         this.setters = new HashMap(5);
         this.setterTargets = new HashMap(5);
         
         this.getters.put("parameters", methodMap.get("getParameters"));
         try {
            // The reflective setter for the multi-valued parameters is the collection's
            // add(Object), targeted at the collection itself. A reflective set therefore adds one
            // element rather than replacing the whole set.
            this.setters.put("parameters", 
                     this.getParameters().getClass().getMethod("add", 
                     		classObject==null ? classObject = loadClass("java.lang.Object") : classObject));
            methodMap.get("setParameters");
         } catch (NoSuchMethodException nSME) {
            throw new RuntimeException(nSME);
         }
         this.setterTargets.put("parameters", this.getParameters());      		
         this.getters.put("interface", methodMap.get("getInterface"));
         this.setters.put("interface", methodMap.get("setInterface"));
         this.setterTargets.put("interface", this);      		
         this.getters.put("operation", methodMap.get("getOperation"));
         this.setters.put("operation", methodMap.get("setOperation"));
         this.setterTargets.put("operation", this);      		
         this.getters.put("identifier", methodMap.get("getIdentifier"));
         this.setters.put("identifier", methodMap.get("setIdentifier"));
         this.setterTargets.put("identifier", this);      		
         this.getters.put("description", methodMap.get("getDescription"));
         this.setters.put("description", methodMap.get("setDescription"));
         this.setterTargets.put("description", this);      		
      }
   }
   
   /**
    * Deletes this object in its repository.
    *     
    * @exception  InvalidCallException  if the method cannot be called due to 
    *                                 some contextual reason.
    */
   public void refDelete() {
      Collection value = null;
      // Call refDelete on all composite children
      value = this.getParameters();
      if (value != null) {
         // Iterates over an array snapshot, so changes to the parameters set while children are
         // deleted do not disturb the loop.
         Object[] values = value.toArray(new RefObject[value.size()]);
         for (int n = 0; n < values.length; n++) {
            ((RefObject) values[n]).refDelete();
         }
      }
      // Order matters: composite children go first, then both references are cleared so the
      // interface and the operation drop this object from their back-collections, then the
      // superclass delegate, and last this object's own extent entry.
      this.setInterface(null);      this.setOperation(null);
      // Call refDelete on the superclass delegate
      superClassProxy0.refDelete();
      
      // Call refDelete on this object (deletes the object from meta extent)
      super.refDelete();
   }
   
   
   /**
     * Verifies all constraints imposed on this object, optionally testing 
     * referenced objects as well; if no arguments are passed,
     * then a default must be assumed. If the object does not satisfy
     * the constraints, then return non-null and a collection with exceptions
     * for the contraints violated
     * 
     * @return constraint violations or null
     * 
     * @exception  InvalidCallException  if the method cannot be called due to 
     *                                 some contextual reason.
     */
   public java.util.Collection refVerifyConstraints(boolean emanate) {
      ArrayList allErrors = new ArrayList();
      Collection errors = null;
      // Call refVerifyConstraints() on the superclass delegate
      errors = this.superClassProxy0.refVerifyConstraints(emanate);
      if (errors != null) {
            allErrors.addAll(errors);
      }
      
		// Call the method on the contained composite children      
      errors = ((OCLCollection) this.getParameters()).refVerifyConstraints(
                           this.DELEGATOR!=null ? DELEGATOR : this, 
                           propertyMeta0, 
                           emanate);
                  if (errors != null) {
                     allErrors.addAll(errors);
                  }
      // Interface and operation are mandatory. A missing one is recorded as a WrongSizeException,
      // and the remaining checks still run.
      if (this.getInterface() == null)
         allErrors.add(new WrongSizeException(propertyMeta1, "Missing "+
         	    "mandatory property 'interface' on object: "+this.refMofId()+
         		" of Java type '"+(this.DELEGATOR!=null ? DELEGATOR : this).getClass().getCanonicalName()+"'"));
      
      if (this.getOperation() == null)
         allErrors.add(new WrongSizeException(propertyMeta2, "Missing "+
         	    "mandatory property 'operation' on object: "+this.refMofId()+
         		" of Java type '"+(this.DELEGATOR!=null ? DELEGATOR : this).getClass().getCanonicalName()+"'"));
      
      // Evaluate the invariants defined for this object
      if (META_OBJECT != null) {
      	MOFClass type = ((MOFClass) META_OBJECT);      	
      	Collection invariants = type.getInvariant();
      	
      	OclExpression invariant = null;
      	if (invariants != null) {
      		for (Iterator iter = invariants.iterator(); iter.hasNext(); ) {
      			invariant = (OclExpression)iter.next();
      			EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();
      			
      			try {
      			   // Invariants are evaluated against the delegator when present, so the OCL sees
      			   // the full subclass object. Any exception, including a ClassCastException for a
      			   // non-Boolean result, is collected rather than thrown, and the next invariant
      			   // is still evaluated.
      			   Boolean result = (Boolean) interpreter.evaluate(invariant, 
      			   		this.DELEGATOR!=null ? DELEGATOR : this,
      			   				this.getEMOFOCLInterpreterArgument());

      			   // A null result stands for OCL undefined and is reported separately from a
      			   // false result.
      			   if (result==null) {
      			      allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: "+this.refMofId()+
      			         " of Java type '"+(this.DELEGATOR!=null ? DELEGATOR : this).getClass().getCanonicalName()+"': "+invariant.getName())	);
      			   }
      			   else if (!result.booleanValue()) {
      				   allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: "+this.refMofId()+
      					         " of Java type '"+(this.DELEGATOR!=null ? DELEGATOR : this).getClass().getCanonicalName()+"': "+invariant.getName())	);
      			   }
      		   }
      			catch (IllegalArgumentException iAE) {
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
      // Returns null rather than an empty collection when nothing was violated.
      return allErrors.isEmpty() ? null : allErrors;
   }
   
     /**
     * Get the value of attribute description.
     *
     * @return          the value of attribute description.
     * 
     * @exception  InvalidCallException if method cannot be called due to 
     *                                 some contextual reason.
     */
   public java.lang.String getDescription() throws JmiException {
      // Call get() on the superclass delegate
      return this.superClassProxy0.getDescription();
   }
   
   
     /**
     * Set the value of attribute description.
     *
     * @param newValue  the new attribute value to be set.
     * 
     * @exception  InvalidCallException         if method cannot be called due to 
     *                                         some contextual reason.
     * @exception  AttributeModificationException  if attribute cannot be 
     *                                         modified.
     */
   public void setDescription(java.lang.String newValue) throws JmiException {
      // Call set() on the superclass delegate
      this.superClassProxy0.setDescription(newValue);
   }
   
   
     /**
     * Get the value of attribute identifier.
     *
     * @return          the value of attribute identifier.
     * 
     * @exception  InvalidCallException if method cannot be called due to 
     *                                 some contextual reason.
     */
   public java.lang.String getIdentifier() throws JmiException {
      // Call get() on the superclass delegate
      return this.superClassProxy0.getIdentifier();
   }
   
   
     /**
     * Set the value of attribute identifier.
     *
     * @param newValue  the new attribute value to be set.
     * 
     * @exception  InvalidCallException         if method cannot be called due to 
     *                                         some contextual reason.
     * @exception  AttributeModificationException  if attribute cannot be 
     *                                         modified.
     */
   public void setIdentifier(java.lang.String newValue) throws JmiException {
      // Call set() on the superclass delegate
      this.superClassProxy0.setIdentifier(newValue);
   }
   
   
     /**
     * Get the value of attribute parameters.
     *
     * @return          the value of attribute parameters.
     * 
     * @exception  InvalidCallException if method cannot be called due to 
     *                                 some contextual reason.
     */
   public java.util.Set getParameters() throws JmiException {
      // Returns the live set, so callers' add and remove go through the overrides that maintain
      // ownership and back-references.
      return this.property0;
   }
   
   
     /**
     * Get the value of reference interface.
     *
     * @return          the value of reference interface.
     * 
     * @exception  InvalidCallException if method cannot be called due to 
     *                                 some contextual reason.
     */
   public ElectronicServiceInterfaceDefinition getInterface() throws JmiException {
      return this.property1;
   }
   
   
     /**
     * Set the value of reference interface.
     *
     * @param newValue  the new reference value to be set.
     * 
     * @exception  InvalidCallException         if method cannot be called due to 
     *                                         some contextual reason.
     * @exception  AttributeModificationException  if reference cannot be 
     *                                         modified.
     */
   public void setInterface(ElectronicServiceInterfaceDefinition newValue) throws JmiException {
      // The field is cleared before the opposite end is updated, so a call back into
      // setInterface(null) from the interface's operations collection finds property1 already null
      // and does nothing. The event reports the new value first, then the old one.
      Object oldValue = this.property1;
      if (newValue == null) {
         if (this.property1 != null) {
            ElectronicServiceInterfaceDefinition related = this.property1;
         		this.property1 = null;
         		related.getOperations().remove((this.DELEGATOR==null ? this : (OperationDefinition) this.DELEGATOR));
         		if (this.propertyMeta1 !=null) {
         			this.firePropertyValueChanged(this.propertyMeta1, newValue, oldValue);
         		}
         }
      }
      else if (!(newValue.equals(this.property1))) {
         ElectronicServiceInterfaceDefinition related = this.property1;
            if (related != null) {
               related.getOperations().remove((this.DELEGATOR==null ? this : (OperationDefinition) this.DELEGATOR));
            }
            // The field is assigned before the back-reference is added, and the add happens only
            // if it is missing, so a call back with the same value stops at the equals check. The
            // back-reference is the delegator when there is one, so the opposite end sees the
            // outermost object.
            this.property1 = newValue;
            if (!this.property1.getOperations().contains((this.DELEGATOR==null ? this : (OperationDefinition) this.DELEGATOR))) {
               this.property1.getOperations().add((this.DELEGATOR==null ? this : (OperationDefinition) this.DELEGATOR));
            }
          	
         if (this.propertyMeta1 !=null) {
            this.firePropertyValueChanged(this.propertyMeta1, newValue, oldValue);
        }
      }
   	}
   
   
     /**
     * Get the value of reference operation.
     *
     * @return          the value of reference operation.
     * 
     * @exception  InvalidCallException if method cannot be called due to 
     *                                 some contextual reason.
     */
   public Operation getOperation() throws JmiException {
      return this.property2;
   }
   
   
     /**
     * Set the value of reference operation.
     *
     * @param newValue  the new reference value to be set.
     * 
     * @exception  InvalidCallException         if method cannot be called due to 
     *                                         some contextual reason.
     * @exception  AttributeModificationException  if reference cannot be 
     *                                         modified.
     */
   public void setOperation(Operation newValue) throws JmiException {
      // Mirrors setInterface for the operation/definitions pair. The field is cleared or assigned
      // before the opposite end changes, so a call back into this method from that end ends at the
      // null or equals check.
      Object oldValue = this.property2;
      if (newValue == null) {
         if (this.property2 != null) {
            Operation related = this.property2;
         		this.property2 = null;
         		related.getDefinitions().remove((this.DELEGATOR==null ? this : (OperationDefinition) this.DELEGATOR));
         		if (this.propertyMeta2 !=null) {
         			this.firePropertyValueChanged(this.propertyMeta2, newValue, oldValue);
         		}
         }
      }
      else if (!(newValue.equals(this.property2))) {
         Operation related = this.property2;
            if (related != null) {
               related.getDefinitions().remove((this.DELEGATOR==null ? this : (OperationDefinition) this.DELEGATOR));
            }
            this.property2 = newValue;
            if (!this.property2.getDefinitions().contains((this.DELEGATOR==null ? this : (OperationDefinition) this.DELEGATOR))) {
               this.property2.getDefinitions().add((this.DELEGATOR==null ? this : (OperationDefinition) this.DELEGATOR));
            }
          	
         if (this.propertyMeta2 !=null) {
            this.firePropertyValueChanged(this.propertyMeta2, newValue, oldValue);
        }
      }
   	}
   
   
   // ---------
   // Extension
   // ---------
   
     /**
     * Returns a deep copy of this object. 
     * 
     * @return          a deep copy of this object. 
     * 
     * @exception  InvalidCallException  if the method cannot be called due to 
     *                                 some contextual reason.
     */
   public ExtObject extDeepCopy(Map objectMap) {
      // The map is keyed by MOF id, and the copy is registered before any children are copied.
      // Objects reached twice, or cycles leading back here, therefore resolve to this same copy
      // instead of recursing forever.
      if (objectMap.containsKey(this.refMofId())) {
         return (OperationDefinition_Impl) objectMap.get(this.refMofId());
      } else {
         OperationDefinition_Impl copy = 
                  (OperationDefinition_Impl) this.PROXY.refCreateInstance(null);
         objectMap.put(this.refMofId(), copy);

      	Collection value = null;
      	// Deep copy the possible composite children
      	value = this.getParameters();
      	if (value != null) {
      		for (Iterator iter = value.iterator(); iter.hasNext(); ) {
      			ExtObject o = (ExtObject) iter.next();
      			copy.getParameters().add(o.extDeepCopy(objectMap));
      		}
      	}
      	
         // Interface and operation are deep-copied through the same map rather than shared.
         // Setting them also adds the copy to the copied ends' back-collections.
         if (this.getInterface() != null)
            copy.setInterface((ElectronicServiceInterfaceDefinition)
                  this.getInterface().extDeepCopy(objectMap));
         if (this.getOperation() != null)
            copy.setOperation((Operation)
                  this.getOperation().extDeepCopy(objectMap));
         return copy;
      }
   }
   
     /**
     * Returns a hash code for this object. If a hash code has already been
     * stored, returns it; otherwise computes it from the parameters.
     * 
     * @return          a value hash code for this object. 
     * 
     * @exception  InvalidCallException  if the method cannot be called due to 
     *                                 some contextual reason.
     */
   public int extValueHash() {
      if (hashCode != -1) {
         return this.hashCode;
      } else {
      	StringBuilder dump = new StringBuilder();
      	OCLCollection components = null;
      	components = ((OCLCollection) getParameters());
      	// Ensure that the accessor method is used, if there are one in a subclass
      	dump.append(components.extHashValue());
      	
      	StringBuilder newDump = new StringBuilder();
      	newDump.append(dump.hashCode());
      	dump = newDump;

      	StringBuilder newDump1 = new StringBuilder();
      	newDump1.append(dump.hashCode());
      	dump = newDump1;

      	StringBuilder newDump2 = new StringBuilder();
      	newDump2.append(dump.hashCode());
      	dump = newDump2;
         return dump.hashCode();
      }
   }
   
     /**
     * Returns TRUE if this object has identical values to the passed object.
     * 
     * @return          TRUE if this object has identical values to the passed object.
     * 
     * @exception  InvalidCallException  if the method cannot be called due to 
     *                                 some contextual reason.
     */
   public boolean extEquals(ExtObject extObject) {
      // Two definitions compare equal if equals holds, or else if their parameter collections are
      // ext-equal. Interface, operation, identifier and description are not compared.
      if (extObject == null) return false;
      if (!(extObject instanceof OperationDefinition)) return false;
      OperationDefinition other = (OperationDefinition) extObject;
      if (other.equals(this)) {
         return true;
      } else {
      	boolean equal = true;
      	OCLCollection components = null;
      	OCLCollection otherComponents = null;
      	components = ((OCLCollection) this.getParameters());
      	otherComponents = ((OCLCollection) other.getParameters());
      	equal &= components.extEquals(otherComponents);
         if (!equal)
            return false;
      	return true;
      }
   }
   
     /**
     * Implements the Visitor Pattern as defined in the SLAng
     * metamodel package
     * 
     * @return          the result returned by the visitor.
     * 
     * @exception  InvalidCallException  if the method cannot be called due to 
     *                                 some contextual reason.
     */
   public Object extVisit(ExtVisitor visitor, Object arg) throws Exception {
      // Only SLAngVisitor instances are accepted; any other visitor gets an
      // IllegalArgumentException.
      if (!(visitor instanceof SLAngVisitor))
         throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
      return ((SLAngVisitor) visitor).visit(this, arg);
   }
   
     /**
     * Returns the type name followed by the object id.
     * 
     * @return          String representation for this object.
     * 
     * @exception  InvalidCallException  if the method cannot be called due to 
     *                                 some contextual reason.
     */
   public String toString() {
      // Identity-based: two value-equal definitions print differently because their MOF ids
      // differ.
      return "::slang::es::OperationDefinition : "+this.refMofId();
   }
   
	/**
	 * Turns the checked ClassNotFoundException into an unchecked error, keeping the original as
	 * its cause.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

}
