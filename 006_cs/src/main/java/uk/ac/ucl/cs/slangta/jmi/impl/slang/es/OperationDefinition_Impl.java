/*
 * Implements a model element for an operation definition: it holds a composite set of parameter
 * definitions and two container links, to an interface definition and to an operation, and keeps
 * both ends of each link in step while firing property events through the metamodel's Property
 * objects. The inherited identifier and description live in a separate Definition delegate made in
 * the constructor. When this object is itself a delegate, DELEGATOR names the outer object, and
 * that object is used in every back-pointer. The constructor must finish first: it resolves the
 * meta properties, builds the guarded parameter set and fills the reflective getter and setter
 * maps that the rest of the class relies on.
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
import uk.ac.ucl.cs.slangta.jmi.impl.slang.Definition_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.Definition_Impl;
import uk.ac.ucl.cs.slangta.jmi.services.es.Operation;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceInterfaceDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterDefinition;

public class OperationDefinition_Impl extends ExtObjectImpl implements OperationDefinition {
	/**
	 * Delegate that stores the inherited Definition attributes; it stays null when the Definition
	 * proxy was already in the subclasses set given to the constructor.
	 */
	private Definition_Impl superClassProxy;
	private Property operationMeta = null;
	private Operation operation;
	private Property interfaceMeta = null;
	private ElectronicServiceInterfaceDefinition _interface;
	private Property parametersMeta = null;

	public OperationDefinition_Impl(RefPackageImpl outermostPackage, RefObject metaObject, 
									RefClassImpl proxy, RefObject delegator, java.util.Set subclasses) {
		// DELEGATOR is set before anything else, because the delegate creation and every
		// back-pointer below choose between DELEGATOR and this.
		super(outermostPackage, metaObject, proxy);
		DELEGATOR = delegator;
		
		// Create super class delegates 
		RefPackage rootPackage = refOutermostPackage();
		RefPackage thisPackage = rootPackage.refPackage("slang");
		Definition_ClassImpl superProxy = (Definition_ClassImpl)thisPackage.refClass("Definition");
		// The shared subclasses set stops the same super-class delegate from being created twice
		// while a chain of delegates is being built.
		if (!subclasses.contains(superProxy)) {
			subclasses.add(superProxy);
    		// The delegate is told about the outermost object, so its own back-pointers refer to
    		// that object rather than to this one.
    		superClassProxy = (Definition_Impl)superProxy
    			.createDelegate(DELEGATOR == null ? this : DELEGATOR, subclasses);   		
		}

		// Initialise meta objects
		if (META_OBJECT != null) {
			MOFClass mofClass = (MOFClass)META_OBJECT;
			Collection properties = mofClass.getOwnedAttribute();
			// The three properties are taken in iteration order as parameters, interface and
			// operation, so the metamodel must list them in exactly that order; any other count
			// fails at once.
			if (properties != null && properties.size() == 3) {
				Iterator iter = properties.iterator();
				parametersMeta = (Property)iter.next();
				interfaceMeta = (Property)iter.next();
				operationMeta = (Property)iter.next();			
			} else {
				throw new RuntimeException("3 properties expected but not found in metamodel: OperationDefinition");
			}
		}
		
// Initialise private fields for properties with composite 0...* or 1...* end
		_parameters = new Set(
			"parameters", 
			parametersMeta == null ? 
				null : 
				EMOFOCLUtilities.getCollectionType((Specification)(parametersMeta.refOutermostComposite()), CollectionKindEnum.SET, parametersMeta.getType()),
			0,
			-1)
		{
			// Accepts only ParameterDefinition elements. A new member gets this object, or its
			// delegator, as both its operation and its immediate composite, and only a real
			// insertion fires an event.
			public boolean add(Object newComponent) {
				if(!(newComponent instanceof ParameterDefinition)) {
					throw new IllegalArgumentException(
						"Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterDefinition");
				}
				if(super.add(newComponent)) {
					// Set opposite direction (i.e. parent/composite)
					((ParameterDefinition)newComponent).setOperation(
					DELEGATOR == null ? OperationDefinition_Impl.this : (OperationDefinition)DELEGATOR);
					((ExtObjectImpl)newComponent).extSetImmediateComposite(
				DELEGATOR == null ? OperationDefinition_Impl.this : DELEGATOR);
					if(parametersMeta != null) {
						firePropertyValueAdded(parametersMeta, newComponent);
					}
					return true;
				} else {
					return false;
				}
			}
		
			// Clears the member's back-pointers and fires the removal event only once the member
			// is really gone; otherwise it reports false and leaves the links untouched.
			public boolean remove(Object oldComponent) {
				if(super.remove(oldComponent)) { 
					if(!contains(oldComponent)) {
						// Remove opposite direction (i.e. parent/composite)
						((ParameterDefinition)oldComponent).setOperation(null);
						((ExtObjectImpl)oldComponent).extSetImmediateComposite(null);
						
						if(parametersMeta != null) {
							firePropertyValueRemoved(parametersMeta, oldComponent);
						}
						return true;							
					} else {
						return false;
					}
				} else {
					return false;
				}
			}
		};

	      // Populate getter and setter hash maps
      if(DELEGATOR == null) {
         // Methods are indexed by simple name, so each property name below maps to the public
         // method with the matching accessor name.
         Method[] methods = this.getClass().getMethods();
         HashMap m = new HashMap(methods.length);
         for(int i = 0; i < methods.length; i++) {
            m.put(methods[i].getName(), methods[i]);
         }
         // Maps are built only on the outermost object (DELEGATOR null); a delegate leaves them
         // unset.
         getters = new HashMap(5);
         setters = new HashMap(5);
         setterTargets = new HashMap(5);
         getters.put("description", m.get("getDescription"));
         setters.put("description", m.get("setDescription"));
         setterTargets.put("description", this);
         getters.put("identifier", m.get("getIdentifier"));
         setters.put("identifier", m.get("setIdentifier"));
         setterTargets.put("identifier", this);
         getters.put("operation", m.get("getOperation"));
         setters.put("operation", m.get("setOperation"));
         setterTargets.put("operation", this);
         getters.put("interface", m.get("getInterface"));
         setters.put("interface", m.get("setInterface"));
         setterTargets.put("interface", this);
		 getters.put("parameters", m.get("getParameters"));
		try {
			// The parameters "setter" is the collection's add(Object), and its target is the
			// collection itself, so a reflective set of parameters adds one element instead of
			// replacing the set.
			setters.put("parameters", getParameters().getClass().getMethod("add", new Class[]{
				objectClass == null 
					? objectClass = classForName("java.lang.Object")
					: objectClass
			}));
			m.get("setParameters");
		} catch(NoSuchMethodException nsme) {
			throw new RuntimeException(nsme);		
		}
		 setterTargets.put("parameters", getParameters());
      }
      
	}
	
	/**
	 * Deletes owned parameters first, then detaches from both containers, then deletes the
	 * Definition delegate, and only then runs the base deletion.
	 */
	public void refDelete() {
		Collection cols0 = getParameters();
		if(cols0 != null) {
			// Iterates over a copied array, so the loop never walks the live set while child
			// deletions change it.
			RefObject[] refs = (RefObject[])cols0.toArray(new RefObject[cols0.size()]);
			for (int i = 0; i < refs.length; i++) {
				refs[i].refDelete();
			}		
		}

		// Clearing both links also removes this object from the container collections on the other
		// side.
		setInterface(null);
		setOperation(null);
		
		if(superClassProxy != null) {
			superClassProxy.refDelete();
		}
		super.refDelete();
	}
	
	/**
	 * Collects errors from the delegate, the parameter set's multiplicity check, the two mandatory
	 * links and each OCL invariant, and returns null rather than an empty list when there are
	 * none.
	 */
	public Collection refVerifyConstraints(boolean deepVerify) {	
		ArrayList allErrors = new ArrayList();

		if(superClassProxy != null) {
			Collection errors = superClassProxy.refVerifyConstraints(deepVerify);
			if(errors != null) {
				allErrors.addAll(errors);
			}
		}
		

// Check multiplicity for property parameters
		Collection errors = ((OCLCollection)getParameters()).refVerifyConstraints(
			DELEGATOR != null ?	DELEGATOR : this, 
			parametersMeta, 
			deepVerify);
		if(errors != null) {
			allErrors.addAll(errors);
		}

// Check multiplicity for property interface
		if(getInterface() == null) {
			// Interface and operation are each mandatory single-valued links, so a null value is
			// reported as a wrong-size error rather than thrown.
			allErrors.add(new WrongSizeException(
				interfaceMeta, 
				"Missing mandatory property 'interface' on object: " + 
				this.refMofId() + " of Java type '" + 
				(DELEGATOR != null ?
					DELEGATOR.getClass().getCanonicalName() : 
					this.getClass().getCanonicalName()) + "'"));
		}
// Check multiplicity for property operation
		if(getOperation() == null) {
			allErrors.add(new WrongSizeException(
				operationMeta, 
				"Missing mandatory property 'operation' on object: " + 
				this.refMofId() + " of Java type '" + 
				(DELEGATOR != null ?
					DELEGATOR.getClass().getCanonicalName() : 
					this.getClass().getCanonicalName()) + "'"));
		}

		//Evaluate invariants
		if(META_OBJECT != null) {
			MOFClass mc = (MOFClass)META_OBJECT;
			Collection invs = mc.getInvariant();
			if(invs != null) {
				Iterator it = invs.iterator();
				while(it.hasNext()) {
					OclExpression invariant = (OclExpression)it.next();
					EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
					try {
						// Invariants are evaluated against the outermost object, so OCL sees every
						// attribute, including the inherited ones.
						Boolean b = (Boolean)interpreter.evaluate(
							invariant, 
							DELEGATOR != null ?
								DELEGATOR : 
								this, 
							getEMOFOCLInterpreterArgument());
						// A null result means the invariant evaluated to OCL undefined, which is
						// reported apart from a plain false.
						if(b == null) {
							allErrors.add(
								new ConstraintViolationException(
									this,
									mc,
									"Invariant evaluated to OCLUndefined on object: " + 
									this.refMofId() + " of Java type '" + 
									(DELEGATOR != null ?
										DELEGATOR.getClass().getCanonicalName() : 
										this.getClass().getCanonicalName()) + "': " +
									invariant.getName()
								));
						} else if(!b.booleanValue()) { 
							allErrors.add(
								new ConstraintViolationException(
									this,
									mc,
									"Invariant violated on object: " + 
									this.refMofId() + " of Java type '" + 
									(DELEGATOR != null ?
										DELEGATOR.getClass().getCanonicalName() : 
										this.getClass().getCanonicalName()) + "': " +
									invariant.getName()
								));
						} 
					} catch(IllegalArgumentException ia) {
						// Evaluation failures are recorded as errors, so one broken invariant does
						// not stop the others from being checked.
						allErrors.add(ia);
					} catch(ClassCastException cce) {
						allErrors.add(cce);
					} catch(Exception e) {
						allErrors.add(e);
					}					
				}
			}
		}

		return allErrors.isEmpty()?null:allErrors;
	}
	
	
	public String getDescription() throws JmiException {
		// A null delegate means this object is itself serving as a super-class proxy, so the
		// inherited accessors refuse to run here.
		if(superClassProxy == null) {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
		return superClassProxy.getDescription();
	}

	public void setDescription(String newValue) throws JmiException {
		if(superClassProxy == null) {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
		superClassProxy.setDescription(newValue);
	}

	public String getIdentifier() throws JmiException {
		if(superClassProxy == null) {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
		return superClassProxy.getIdentifier();
	}

	public void setIdentifier(String newValue) throws JmiException {
		if(superClassProxy == null) {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		}
		superClassProxy.setIdentifier(newValue);
	}

	/**
	 * Created once in the constructor and never replaced; the getter hands out this live set.
	 */
	private Set _parameters;
	public java.util.Set getParameters() throws JmiException {
		return _parameters;
	}

	public ElectronicServiceInterfaceDefinition getInterface() throws JmiException {
		return _interface;
	}

	/**
	 * Moves this object between interface definitions and keeps each interface's operations
	 * collection in step; e.g. going from A to B removes it from A's operations, adds it to B's if
	 * absent and fires one change event with B as the new value and A as the old.
	 */
	public void setInterface(ElectronicServiceInterfaceDefinition newValue) throws JmiException {
		Object oldValue = _interface;
		if (newValue == null) {
			if(_interface != null) {
				ElectronicServiceInterfaceDefinition container = _interface;
				// The field is cleared before the container's remove, so a call back into
				// setInterface(null) from the other end finds nothing left to do.
				_interface = null;
				// Remove opposite direction (i.e. parts/composite)
				container.getOperations().remove(DELEGATOR == null ? this : (OperationDefinition)DELEGATOR);
				if(interfaceMeta != null) {
					firePropertyValueChanged(interfaceMeta, newValue, oldValue);
				}	

			}
		} else if (!newValue.equals(_interface)) {
		// Remove from existing composite if present
			ElectronicServiceInterfaceDefinition container = _interface;
			if(container != null) {
			// Remove opposite direction
				container.getOperations()
					.remove(DELEGATOR == null ? this : (OperationDefinition)DELEGATOR);
			}
			_interface = newValue;
		// Add opposite direction (i.e. parent/composite)
			if(!_interface.getOperations().contains(DELEGATOR == null ? this : (OperationDefinition)DELEGATOR)) {
					// The contains check keeps the add from running again if the other end has
					// already added this object.
					_interface
						.getOperations().add(DELEGATOR == null ? this : (OperationDefinition)DELEGATOR);
			}

			if(interfaceMeta != null) {
				firePropertyValueChanged(interfaceMeta, newValue, oldValue);
			}
		}
	}

	public Operation getOperation() throws JmiException {
		return operation;
	}

	/**
	 * Same protocol as setInterface, applied to the operation link and that operation's
	 * definitions collection.
	 */
	public void setOperation(Operation newValue) throws JmiException {
		Object oldValue = operation;
		if (newValue == null) {
			if(operation != null) {
				Operation container = operation;
				operation = null;
				// Remove opposite direction (i.e. parts/composite)
				container.getDefinitions().remove(DELEGATOR == null ? this : (OperationDefinition)DELEGATOR);
				if(operationMeta != null) {
					firePropertyValueChanged(operationMeta, newValue, oldValue);
				}	

			}
		} else if (!newValue.equals(operation)) {
		// Remove from existing composite if present
			Operation container = operation;
			if(container != null) {
			// Remove opposite direction
				container.getDefinitions()
					.remove(DELEGATOR == null ? this : (OperationDefinition)DELEGATOR);
			}
			operation = newValue;
		// Add opposite direction (i.e. parent/composite)
			if(!operation.getDefinitions().contains(DELEGATOR == null ? this : (OperationDefinition)DELEGATOR)) {
					operation
						.getDefinitions().add(DELEGATOR == null ? this : (OperationDefinition)DELEGATOR);
			}

			if(operationMeta != null) {
				firePropertyValueChanged(operationMeta, newValue, oldValue);
			}
		}
	}

	/**
	 * A value of -1 marks the value hash as not yet cached.
	 */
	private int hashCode = -1;
	public ExtObject extDeepCopy(Map copies) {
		OperationDefinition_Impl copy = null;
		// Copies are memoised by MOF id and registered before any children are copied, so cycles
		// and shared references resolve to a single copy.
		if(copies.containsKey(this.refMofId())) {
			return (OperationDefinition_Impl)copies.get(this.refMofId());
		} else {
			// The copy is created through the same class proxy with no initial values and filled
			// in below.
			copy = (OperationDefinition_Impl)PROXY.refCreateInstance(null);
			copies.put(this.refMofId(), copy);
		}
		
		//Deep copy: parameters
		Collection cols0 = getParameters();
		if(cols0 != null) {
			Iterator iter = cols0.iterator();
			while(iter.hasNext()) {
				ExtObject old = (ExtObject)iter.next();
				// Adding to the copy's set makes the copied parameter point back to the copy.
				copy.getParameters().add(old.extDeepCopy(copies));
			}
		}

		//Deep copy: interface
		copy.setInterface(getInterface() == null ? null : (ElectronicServiceInterfaceDefinition)getInterface().extDeepCopy(copies));

		//Deep copy: operation
		copy.setOperation(getOperation() == null ? null : (Operation)getOperation().extDeepCopy(copies));

		//Inherited Definition attributes, held by the Definition delegate
		copy.setIdentifier(getIdentifier());
		// Identifier and description are copied by value through the delegate accessors.
		copy.setDescription(getDescription());

		return copy;
	}

	/**
	 * The result depends only on the parameter set's hash text; each later step replaces the
	 * builder with the decimal String.hashCode of its current text.
	 */
	public int extValueHash() {
		
		// A cached value is returned when one is present, skipping the recomputation.
		if(hashCode != -1) {
			return hashCode;
		}
		StringBuilder hash = new StringBuilder();

//composite property: parameters 
		 OCLCollection cols0 = (OCLCollection)getParameters();
		 hash.append(cols0.extHashValue());
		// Re-hashing the text keeps the builder short: it holds one integer's decimal form and not
		// the whole collection hash.
		hash = new StringBuilder().append(hash.toString().hashCode()); 

//reference property: interface 
		hash = new StringBuilder().append(hash.toString().hashCode()); 

//reference property: operation 
		hash = new StringBuilder().append(hash.toString().hashCode()); 


		return hash.toString().hashCode();
	}

	/**
	 * Value equality: the same type and equal parameter sets; the interface and operation links
	 * play no part.
	 */
	public boolean extEquals(ExtObject toCompare) {
		if(toCompare == null) {
			return false;
		}
		if(!(toCompare instanceof OperationDefinition)) {
			return false;
		}		
		OperationDefinition casted = (OperationDefinition)toCompare;
		// Object equality short-circuits the structural comparison.
		if(casted.equals(this)) {
			return true;
		}

		boolean equality = true;

//composite property: parameters 
		OCLCollection cols0 = (OCLCollection)getParameters();
		OCLCollection cols1 = (OCLCollection)casted.getParameters();
		// Parameter sets are compared element by element with their own extEquals, not by
		// identity.
		equality = equality && cols0.extEquals(cols1);
		if(!equality) { 
			return false;
		}

//reference property: interface (do not update equality for reference)
//reference property: operation (do not update equality for reference)
		
		return true;
	}

	
	
	/**
	 * Double dispatch: only an SLAng visitor has an overload for this type; any other visitor is
	 * rejected.
	 */
	public Object extVisit(ExtVisitor visitor, Object arg) throws Exception {
		if(!(visitor instanceof SLAngVisitor)) {
			throw 
				new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
		}
		return ((SLAngVisitor)visitor).visit(this, arg);
	}
	
	/** Return string representation of object showing its MOF id */
	public String toString() {
		// The MOF id makes each instance's text distinct even when all its values are equal.
		return "::slang::es::OperationDefinition : " + refMofId();
	}
	// Cached class lookup used for the parameters setter
	static Class objectClass;
	/**
	 * Wraps the checked ClassNotFoundException in an unchecked NoClassDefFoundError with the cause
	 * attached, so the constructor can call this inline when it fills objectClass on first use.
	 */
	static Class classForName(String name){
	    try{ return Class.forName(name);}
	    catch(ClassNotFoundException cnfe){throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(cnfe);}
	}

}
