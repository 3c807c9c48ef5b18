/*
 * Implements an ElectronicServiceInterface model element with a single owner Party and two sets:
 * operations and definitions. Adding to or removing from either set keeps each member's
 * back-reference pointing at this object, or at its delegator when one is set. The constructor
 * first reads the three property descriptors from the metaclass. It then builds both sets and,
 * when there is no delegator, fills reflective getter and setter tables keyed by property name.
 * Constraint checking, deep copying and visitor dispatch all read through the same owner,
 * operations and definitions fields.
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
import uk.ac.ucl.cs.slangta.jmi.services.Party;
import uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterface;

public class ElectronicServiceInterface_Impl extends ExtObjectImpl implements ElectronicServiceInterface {

	static Class<?> objectClass;
	private Property ownerMeta = null;
	private Party owner;
	private Property operationsMeta = null, definitionsMeta = null;
	private Set operations, definitions;
	private int hashCode = -1;

	public ElectronicServiceInterface_Impl(RefPackageImpl refPackageImpl, RefObject containerObject, RefClassImpl proxyClass, RefObject delegateObject, java.util.Set maskedClasses) {
		super(refPackageImpl, containerObject, proxyClass);

		DELEGATOR = delegateObject;
		// With a metaclass present, exactly three owned attributes are required, and they are
		// taken positionally in iteration order as owner, operations, then definitions. Reordering
		// them in the metamodel would silently swap the descriptors.
		if (META_OBJECT != null)
		{
			MOFClass mofClass = (MOFClass) META_OBJECT;
			Collection<Property> properties = (Collection<Property>) mofClass.getOwnedAttribute();
			if (properties == null || properties.size() != 3)
				throw new RuntimeException("3 properties expected but not found in metamodel: ElectronicServiceInterface");
			Iterator<Property> iterator = properties.iterator();
			ownerMeta = iterator.next();
			operationsMeta = iterator.next();
			definitionsMeta = iterator.next();
		}
		// The operations set is built with bounds 1 and -1, while definitions uses 0 and -1. When
		// operationsMeta is null, no collection type is computed and null is passed instead.
		operations = new Set("operations", operationsMeta == null ? null : EMOFOCLUtilities.getCollectionType((Specification) operationsMeta.refOutermostComposite(), CollectionKindEnum.SET, operationsMeta.getType()), 1, -1) {

			public boolean add(Object object) {
				// A non-Operation argument is rejected with an exception before anything is
				// stored.
				if (!(object instanceof uk.ac.ucl.cs.slangta.jmi.services.es.Operation))
					throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.es.Operation");
				// The back-reference is set and the added event is fired only when the underlying
				// add actually stored the object.
				if (super.add(object)) {
					((uk.ac.ucl.cs.slangta.jmi.services.es.Operation) object).setInterface(DELEGATOR == null ? ElectronicServiceInterface_Impl.this : (uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterface) DELEGATOR);
					if (operationsMeta != null)
						firePropertyValueAdded(operationsMeta, object);
					return true;
				}
				else
					return false;
			}

			public boolean remove(Object object) {
				// The back-reference is cleared only once the object is no longer contained after
				// removal. That way, a remaining occurrence keeps its link to this interface.
				if (super.remove(object) && !contains(object)) {
					((uk.ac.ucl.cs.slangta.jmi.services.es.Operation) object).setInterface(null);
					if (operationsMeta != null)
						firePropertyValueRemoved(operationsMeta, object);
					return true;
				}
				else
					return false;
			}
		};
		definitions = new Set("definitions", definitionsMeta == null ? null : EMOFOCLUtilities.getCollectionType((Specification) definitionsMeta.refOutermostComposite(), CollectionKindEnum.SET, definitionsMeta.getType()), 0, -1) {

			public boolean add(Object object) {
				// Same contract as the operations set, but members must be
				// ElectronicServiceInterfaceDefinition instances, and the back-reference goes
				// through setElectronicServiceInterface.
				if (!(object instanceof uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceInterfaceDefinition))
					throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceInterfaceDefinition");
				if (super.add(object)) {
					((uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceInterfaceDefinition) object).setElectronicServiceInterface(DELEGATOR == null ? ElectronicServiceInterface_Impl.this : (uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterface) DELEGATOR);
					if (definitionsMeta != null)
						firePropertyValueAdded(definitionsMeta, object);
					return true;
				}
				else
					return false;
			}

			public boolean remove(Object object) {
				if (super.remove(object) && !contains(object)) {
					((uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceInterfaceDefinition) object).setElectronicServiceInterface(null);
					if (definitionsMeta != null)
						firePropertyValueRemoved(definitionsMeta, object);
					return true;
				}
				else
					return false;
			}
		};

		// Reflective access tables are built only for a non-delegated object. The name-to-method
		// map keeps one Method per name, so if a name is overloaded, the last one returned by
		// getMethods wins.
		if (DELEGATOR == null) {
			Method[] methods = this.getClass().getMethods();
			HashMap methodMap = new HashMap(methods.length);
			for (int n = 0; n < methods.length; n++)
				methodMap.put(methods[n].getName(), methods[n]);

			getters = new HashMap(3);
			setters = new HashMap(3);
			setterTargets = new HashMap(3);

			try {
				String propertyName = "definitions";
				// For the collection properties, the setter is the set's own add(Object) method
				// and the setter target is the set itself. Setting a value therefore adds to the
				// collection rather than replacing it.
				getters.put(propertyName, methodMap.get("getDefinitions"));
				setters.put(propertyName, getDefinitions().getClass().getMethod("add", new Class[] { objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass }));
				methodMap.get("setDefinitions");
				setterTargets.put(propertyName, getDefinitions());

				propertyName = "operations";
				getters.put(propertyName, methodMap.get("getOperations"));
				setters.put(propertyName, getOperations().getClass().getMethod("add", new Class[] { objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass }));
				methodMap.get("setOperations");
				setterTargets.put(propertyName, getOperations());

				propertyName = "owner";
				getters.put(propertyName, methodMap.get("getOwner"));
				// Owner is the only scalar property, so its setter is setOwner, invoked on this
				// object.
				setters.put(propertyName, methodMap.get("setOwner"));
				setterTargets.put(propertyName, this);
			}
			catch (NoSuchMethodException nSME) {
				throw new RuntimeException(nSME);
			}
		}
	}

	public void refDelete() {
		// Owner is reset and both sets are emptied before the superclass deletion runs.
		setOwner(null);
		getOperations().clear();
		getDefinitions().clear();
		super.refDelete();
	}

	public Collection refVerifyConstraints(boolean deep) {
		ArrayList allErrors = new ArrayList();
		// A missing owner is reported as a WrongSizeException, which marks owner as mandatory.
		if (getOwner() == null)
			allErrors.add(new WrongSizeException(ownerMeta, "Missing mandatory property 'owner' on object: " + this.refMofId() + " of Java type '" + (DELEGATOR == null ? this : DELEGATOR).getClass().getCanonicalName() + "'"));
		// Each set checks its own constraints against its property descriptor, and any errors it
		// returns are merged into the list.
		Collection errors = ((OCLCollection) getOperations()).refVerifyConstraints(DELEGATOR == null ? this : DELEGATOR, operationsMeta, false);
		if (errors != null)
			allErrors.addAll(errors);
		errors = ((OCLCollection) getDefinitions()).refVerifyConstraints(DELEGATOR == null ? this : DELEGATOR, definitionsMeta, false);
		if (errors != null)
			allErrors.addAll(errors);
		if (META_OBJECT != null)
		{
			MOFClass mofClass = (MOFClass) META_OBJECT;
			Collection invariants = mofClass.getInvariant();
			if (invariants != null) {
				Iterator iterator = invariants.iterator();
				while (iterator.hasNext()) {
					OclExpression invariant = (OclExpression) iterator.next();
					EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
					try {
						// Each metaclass invariant is evaluated against the delegator if there is
						// one, otherwise against this. A null result is reported as undefined, and
						// false as a violation.
						Boolean bool = (Boolean) interpreter.evaluate(invariant, DELEGATOR == null ? this : DELEGATOR, getEMOFOCLInterpreterArgument());
						if (bool == null)
							allErrors.add(new ConstraintViolationException(this, mofClass, "Invariant evaluated to OCLUndefined on object: " + this.refMofId() + " of Java type '" + (DELEGATOR == null ? this : DELEGATOR).getClass().getCanonicalName() + "': " + invariant.getName()));
						else if (!bool)
							allErrors.add(new ConstraintViolationException(this, mofClass, "Invariant violated on object: " + this.refMofId() + " of Java type '" + (DELEGATOR == null ? this : DELEGATOR).getClass().getCanonicalName() + "': " + invariant.getName()));
					}
					catch (IllegalArgumentException iAE) {
						allErrors.add(iAE);
					}
					catch (ClassCastException cCE) {
						allErrors.add(cCE);
					}
					catch (Exception e) {
						// Evaluation failures are collected as errors instead of being thrown, so
						// every remaining invariant is still checked.
						allErrors.add(e);
					}
				}
			}
		}
		// Returns null, not an empty collection, when nothing failed.
		return allErrors.isEmpty() ? null : allErrors;
	}

	public Party getOwner()
		throws JmiException {
		return owner;
	}

	public void setOwner(Party newValue)
		throws JmiException {
		// The change flag is computed before assignment. For example, null replaced by null, or an
		// owner replaced by an equal one, assigns the value but fires no event.
		final boolean change = ((owner == null && newValue != null) || (owner != null && !owner.equals(newValue)));
		final Object oldValue = owner;
		owner = newValue;
		if (change && ownerMeta != null)
			firePropertyValueChanged(ownerMeta, newValue, oldValue);
	}

	public java.util.Set getOperations()
		throws JmiException {
		return operations;
	}

	public java.util.Set getDefinitions()
		throws JmiException {
		return definitions;
	}

	public ExtObject extDeepCopy(Map objectMap) {
		// The map is keyed by MOF id and memoizes copies. The copy is registered before recursing,
		// so cyclic references, such as members pointing back to this interface, resolve to the
		// same copy instead of looping.
		if (objectMap.containsKey(refMofId()))
			return (ElectronicServiceInterface_Impl) objectMap.get(refMofId());

		final ElectronicServiceInterface_Impl copy = (ElectronicServiceInterface_Impl) PROXY.refCreateInstance(null);
		objectMap.put(refMofId(), copy);

		if (this.getOwner() != null)
			copy.setOwner((uk.ac.ucl.cs.slangta.jmi.services.Party) this.getOwner().extDeepCopy(objectMap));
		Collection values = this.getOperations();
		if (values != null) {
			Iterator iterator = values.iterator();
			while (iterator.hasNext()) {
				ExtObject object = (ExtObject) iterator.next();
				// Adding to the copy's set runs the overridden add, which points each copied
				// operation back at the copy.
				copy.getOperations().add(object.extDeepCopy(objectMap));
			}
		}
		values = this.getDefinitions();
		if (values != null) {
			Iterator iterator = values.iterator();
			while (iterator.hasNext()) {
				ExtObject object = (ExtObject) iterator.next();
				copy.getDefinitions().add(object.extDeepCopy(objectMap));
			}
		}

		return copy;
	}

	public int extValueHash() {
		// Returns the cached value when hashCode is anything other than -1.
		if (hashCode != -1)
			return hashCode;

		StringBuilder dump = new StringBuilder();
		StringBuilder newDump = new StringBuilder();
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

	public boolean extEquals(ExtObject extObject) {
		if (extObject == null)
			return false;
		if (!(extObject instanceof ElectronicServiceInterface))
			return false;
		ElectronicServiceInterface other = (ElectronicServiceInterface) extObject;
		// Returns true when the other object's equals accepts this object.
		if (other.equals(this))
			return true;

		boolean equal = true;
		equal &= true;
		return equal;
	}

	public Object extVisit(ExtVisitor visitor, Object object)
		throws Exception {
		if (!(visitor instanceof SLAngVisitor))
			throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
		// Double dispatch: only an SLAngVisitor can visit this type, and its visit overload for
		// this class receives the caller's argument.
		return ((SLAngVisitor) visitor).visit(this, object);
	}

	public String toString() {
		return "::services::es::ElectronicServiceInterface : " + this.refMofId();
	}

	/**
	 * Turns a missing class into a NoClassDefFoundError whose cause is the original
	 * ClassNotFoundException, then rethrows it without a checked declaration.
	 */
	static Class loadClass(String className) {
		try {
			try {
				return Class.forName(className);
			}
			catch (ClassNotFoundException e) {
				throw new NoClassDefFoundError().initCause(e);
			}
		}
		catch (Throwable e) {
			throw rethrow(e);
		}
	}

	/**
	 * Because generic type parameters are erased, the cast to T is unchecked at runtime. This lets
	 * any Throwable, checked or not, be thrown from a method that declares no checked exceptions.
	 * The RuntimeException return type is never actually produced; it only lets callers write
	 * "throw rethrow(e)".
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable e) throws T {
		throw (T) e;
	}

}
