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

import uk.ac.ucl.cs.emofocl.jmi.EMOFOCLUtilities;
import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionKindEnum;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.services.es.Operation;
import uk.ac.ucl.cs.slangta.jmi.services.es.Parameter;

public class Parameter_Impl extends ExtObjectImpl implements Parameter{

	/*PROPERTY*/
	private Property operationMeta = null;
	private uk.ac.ucl.cs.slangta.jmi.services.es.Operation operation;
	/*PROPERTY*/
	private Property definitionsMeta = null;
	private uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set definitions;

	// cache for the hashCode
	private int hashCode=-1;

/*
	Constructor
*/
	public Parameter_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, java.util.Set superClasses) {
		super(immediatePackage,metaObject,proxy);

		// initialize delegator (which might be null)
		this.DELEGATOR = delegator;

		if (META_OBJECT != null) {
			// get all the (owned) Properties from the (meta)Class (MOF) of the current object, in metamodel order
			MOFClass metaClass = (MOFClass) META_OBJECT;
			Collection properties = metaClass.getOwnedAttribute();
				// The metamodel must declare exactly two owned attributes, and they are read by
				// position: the first is taken as 'operation' and the second as 'definitions'.
				if (properties==null || properties.size()!=2) {
					throw new RuntimeException("2 properties expected but not found in metamodel: Parameter");
				}
			Iterator it=properties.iterator();
			operationMeta = (Property) it.next();
			definitionsMeta = (Property) it.next();
		}

		// <editor-fold defaultstate="collapsed" desc="definitions=new uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set(... method">
		definitions = new uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set("definitions", (definitionsMeta == null) ? null : EMOFOCLUtilities.getCollectionType((uk.ac.ucl.cs.emofocl.jmi.extensions.Specification) definitionsMeta.refOutermostComposite(), CollectionKindEnum.SET, definitionsMeta.getType()), 0, -1) {

			@Override
			public boolean add(Object o) {
				if (!(o instanceof uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterDefinition)) throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterDefinition");

				boolean result=super.add(o);
				if (result) {
					((uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterDefinition) o).setParameter(Parameter_Impl.this.DELEGATOR==null ? Parameter_Impl.this : (Parameter) Parameter_Impl.this.DELEGATOR);
					if (definitionsMeta!=null) Parameter_Impl.this.firePropertyValueAdded(definitionsMeta, o);
				}
				return result;
			}

			@Override
			public boolean remove(Object o) {
				final boolean result = super.remove(o);

				// -> note that if we removed an item, only if there are no more items we set the reference in o to null.
				if (result && !contains(o)) {
					((uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterDefinition)o).setParameter(null);
					if (definitionsMeta!=null) Parameter_Impl.this.firePropertyValueRemoved(definitionsMeta, o);
				}
				return result;
			}
		};
		// </editor-fold>

		// register the getter/setter lookup tables *only if* the delegator is null (otherwise, use delegation)!
		if (DELEGATOR == null) {
			// collect the get/set/add methods for the properties/references that are in the Java class of the current object
			Method[] methods = this.getClass().getMethods();
			// The map is keyed by method name only, so for overloaded names only the last method
			// returned is kept.
			HashMap methodMap = new HashMap(methods.length);
			for (int n=0; n<methods.length; n++) {
				methodMap.put(methods[n].getName(), methods[n]);
			}
			// 2 properties/references are in the Java class // during set, we need the setter method of the specific attribute
			getters = new HashMap(2);
			setters = new HashMap(2);
			setterTargets = new HashMap(2); // the target object may be the delegator or the current object

			// <editor-fold defaultstate="collapsed" desc="Getter / Setter: definitions">
			getters.put("definitions",methodMap.get("getDefinitions"));
			try {
			// The "setter" for definitions is the collection's own add(Object). The Object class
			// is looked up once and cached in objectClass.
			setters.put("definitions",getDefinitions().getClass().getMethod("add",(objectClass==null?(objectClass=classForName("java.lang.Object")):objectClass)));
			methodMap.get("setDefinitions");
			} catch (NoSuchMethodException e) {
						// should not happen!
						throw new RuntimeException(e);
			}
			// Calls for the definitions setter target the collection, while 'operation' targets
			// this object.
			setterTargets.put("definitions",getDefinitions());
			// </editor-fold>
			// <editor-fold defaultstate="collapsed" desc="Getter / Setter: operation">
			getters.put("operation",methodMap.get("getOperation"));
			setters.put("operation",methodMap.get("setOperation"));

			setterTargets.put("operation",this);
			// </editor-fold>

		}
	}

	//** constraints
	@Override
	public void refDelete() {
		// Both associations are detached before the base deletion, so no operation or definition
		// keeps a reference to the deleted parameter.
		setOperation(null);
		getDefinitions().clear();
		super.refDelete();
	}

	@Override
	public Collection refVerifyConstraints(boolean deepVerify) {
		ArrayList allErrors = new ArrayList();

		// mandatory properties
		if (getOperation() == null) {
			// The message names the delegator's Java type when there is a delegator, because that
			// is the object callers hold.
			allErrors.add(new WrongSizeException(operationMeta, "Missing mandatory property 'operation' on object: "+refMofId()+" of Java type '"+(DELEGATOR!=null?DELEGATOR:this).getClass().getCanonicalName()+"'"));
		}
		// collect the errors of the definitions collection
		Collection errors = ((OCLCollection) getDefinitions()).refVerifyConstraints(DELEGATOR!=null?DELEGATOR:this, definitionsMeta, false);
		if (errors != null) {
			allErrors.addAll(errors);
		}

		// check invariant of meta class, if we have a class for the current object in the MOF model
		if (META_OBJECT != null) {
			MOFClass type = (MOFClass) META_OBJECT;
			Collection invariants = type.getInvariant();
			if (invariants!=null) {
				for (Iterator it=invariants.iterator(); it.hasNext();) {
					OclExpression invariant = (OclExpression) it.next();
					// evaluate the invariant in the interpreter
					EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
					try {
						// Invariants are evaluated with the delegator as the context object when
						// one exists.
						Object result = interpreter.evaluate(invariant, DELEGATOR!=null?DELEGATOR:this, getEMOFOCLInterpreterArgument());
						// A null result is treated as OCL undefined and reported separately from a
						// false result.
						if (result == null) {
							allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: "+refMofId()+" of Java type '"+(DELEGATOR!=null?DELEGATOR:this).getClass().getCanonicalName()+"': "+invariant.getName()));
						} else if (((Boolean) result).booleanValue() == false) {
							allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: "+refMofId()+" of Java type '"+(DELEGATOR!=null?DELEGATOR:this).getClass().getCanonicalName()+"': "+invariant.getName()));
						}
					} catch (IllegalArgumentException e) {
						// Evaluation failures are collected with the other errors rather than
						// thrown, so every invariant is still checked.
						allErrors.add(e);
					} catch (ClassCastException e) {
						allErrors.add(e);
					} catch (Exception e) {
						allErrors.add(e);
					}
				}
			}
		}

		// The result is null when there are no errors, never an empty collection.
		return allErrors.isEmpty() ? null : allErrors;
	}


	//**PROPERTIES
		//associations

	public uk.ac.ucl.cs.slangta.jmi.services.es.Operation getOperation() throws JmiException {
		return operation;
	}

	/**
	 * This keeps both ends of the operation/parameters association in step. The parameter is added
	 * to or removed from the operation's parameters as the delegator when one is set, otherwise as
	 * this object.
	 */
	public void setOperation(uk.ac.ucl.cs.slangta.jmi.services.es.Operation newValue) throws JmiException {
		Object oldValue = operation;
		if (newValue == null) {
			// if there was value before (otherwise: nothing is changed at all)
			if (operation != null) {
				Operation other = operation;
				// The field is cleared before removing from the other end. Any setOperation(null)
				// that comes back from that side then finds operation already null and does
				// nothing.
				operation = null;
				other.getParameters().remove(DELEGATOR==null ? (Parameter_Impl) this : (Parameter) DELEGATOR);
				if (operationMeta!=null) this.firePropertyValueChanged(operationMeta, newValue, oldValue);
			}
		} else if (!newValue.equals(operation)) { // has different operation
			Operation other = operation;
			if (other != null) other.getParameters().remove(DELEGATOR==null ? (Parameter_Impl) this : (Parameter) DELEGATOR);
			operation = (newValue);
			// The contains check keeps this parameter from being added twice. That matters when
			// the operation side has already added it and is calling back here.
			if (!operation.getParameters().contains(DELEGATOR==null ? (Parameter_Impl) this : (Parameter) DELEGATOR)) {
				operation.getParameters().add(DELEGATOR==null ? (Parameter_Impl) this : (Parameter) DELEGATOR);
			}
			// oldValue is captured before any change, so the event reports the operation that was
			// replaced.
			if (operationMeta!=null) this.firePropertyValueChanged(operationMeta, newValue, oldValue);
		}
	}

	public java.util.Set getDefinitions() throws JmiException {
		return definitions;
	}

	public ExtObject extDeepCopy(Map objectMap) {
		// handled already copied object
		if (objectMap.containsKey(refMofId())) {
			return (Parameter_Impl) objectMap.get(refMofId());
		}

		// create the new object and keep it in a map (to avoid copying it multiple times
		Parameter_Impl copy = (Parameter_Impl) this.PROXY.refCreateInstance(null);
		// The copy is registered before the recursive copying, so cycles back to this object get
		// this same copy.
		objectMap.put(refMofId(), copy);

		// copy the components themselves by a recursive call
		if (this.getOperation() != null) copy.setOperation((uk.ac.ucl.cs.slangta.jmi.services.es.Operation) this.getOperation().extDeepCopy(objectMap));

			{ // copy value of attribute definitions
				Collection value = this.getDefinitions();
				if (value!=null) {
						for (Iterator it=value.iterator(); it.hasNext();) {
						ExtObject element = (ExtObject) it.next();
						copy.getDefinitions().add(element.extDeepCopy(objectMap));
						}
				}
			}

		return copy;
	}

	public int extValueHash() {
		// use the cached value (if not "invalidated" by -1
		if (hashCode != -1) return hashCode;
		StringBuilder dump = new StringBuilder();
		StringBuilder newDump = new StringBuilder(); newDump.append(dump.toString().hashCode());
		dump = newDump;
		StringBuilder newDump1 = new StringBuilder(); newDump1.append(dump.toString().hashCode());
		dump = newDump1;
		return dump.toString().hashCode();
	}

	public boolean extEquals(ExtObject extObject) {
		if (extObject == null) {
			return false;
		} else if (!(extObject instanceof uk.ac.ucl.cs.slangta.jmi.services.es.Parameter)) {
			return false;
		}
		uk.ac.ucl.cs.slangta.jmi.services.es.Parameter other = (uk.ac.ucl.cs.slangta.jmi.services.es.Parameter) extObject;
		if (other.equals(this)) return true;
		boolean equal = true;

		return true;
	}

	public Object extVisit(uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor visitor, Object arg) throws Exception {
		// Only SLAng visitors are accepted; any other visitor gets IllegalArgumentException.
		if (! (visitor instanceof  uk.ac.ucl.cs.slangta.jmi.SLAngVisitor)) throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
		else return ((uk.ac.ucl.cs.slangta.jmi.SLAngVisitor) visitor).visit(this, arg);
	}

	public String toString() {
		return "::services::es::Parameter : "+this.refMofId();
	}

	static Class objectClass;
	static Class classForName(String pName) {
		try {
			return Class.forName(pName);
		} catch (ClassNotFoundException ex) {
			// The checked lookup failure is rethrown as an Error, with the original exception as
			// its cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}

}
