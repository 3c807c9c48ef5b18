// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.impl;

import java.util.AbstractList;
import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.jmi.reflect.RefFeatured;
import javax.jmi.reflect.RefObject;

import uk.ac.ucl.cs.emofocl.jmi.emof.Enumeration;
import uk.ac.ucl.cs.emofocl.jmi.emof.EnumerationLiteral;
import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.MOFPackage;
import uk.ac.ucl.cs.emofocl.jmi.emof.NamedElement;
import uk.ac.ucl.cs.emofocl.jmi.emof.Operation;
import uk.ac.ucl.cs.emofocl.jmi.emof.Parameter;
import uk.ac.ucl.cs.emofocl.jmi.emof.PrimitiveType;
import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.emof.Type;
import uk.ac.ucl.cs.emofocl.jmi.emof.TypedElement;
import uk.ac.ucl.cs.emofocl.jmi.extensions.OCLEquivalentKind;
import uk.ac.ucl.cs.emofocl.jmi.extensions.OCLEquivalentPrimitiveType;
import uk.ac.ucl.cs.emofocl.jmi.extensions.Specification;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;

/**
 * The EMOF objects of an EMOFOCL extent (made by the class proxies of EMOFOCLPackageImpl). They
 * hold what is set on them. Owning collections (nested packages, owned types, attributes,
 * operations, parameters, literals) make their owner the immediate composite of what is added, and
 * the owner getters (owningPackage, nestingPackage, owningClass, operation) read it from there.
 */
public final class EMOFObjects {

	private EMOFObjects() {
	}

	/** Element and NamedElement: name and comment. */
	public abstract static class NamedElementImpl extends RefObjectImpl implements NamedElement {
		private String name;
		private String comment;

		protected NamedElementImpl(RefPackageImpl immediatePackage, RefClassImpl proxy) {
			// The meta-object is passed as null, so refMetaObject gives null on every EMOF object
			// made here. Under the JMI contract, an instance's refMetaObject returns the metamodel
			// class that describes it.
			super(immediatePackage, null, proxy);
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setComment(String comment) {
			this.comment = comment;
		}

		/** The immediate composite if it is of the given kind, else null. */
		protected RefFeatured owner(Class kind) {
			RefFeatured composite = refImmediateComposite();
			return kind.isInstance(composite) ? composite : null;
		}

		public String toString() {
			return getClass().getSimpleName() + " " + name;
		}
	}

	public static class PackageImpl extends NamedElementImpl implements MOFPackage {
		private final Set nestedPackage = new OwnedSet(this);
		private final Set ownedType = new OwnedSet(this);

		public PackageImpl(RefPackageImpl immediatePackage, RefClassImpl proxy) {
			super(immediatePackage, proxy);
		}

		public Set getNestedPackage() {
			return nestedPackage;
		}

		public Set getOwnedType() {
			return ownedType;
		}

		public MOFPackage getNestingPackage() {
			return (MOFPackage) owner(MOFPackage.class);
		}
	}

	public static class SpecificationImpl extends PackageImpl implements Specification {
		public SpecificationImpl(RefPackageImpl immediatePackage, RefClassImpl proxy) {
			super(immediatePackage, proxy);
		}
	}

	public abstract static class TypeImpl extends NamedElementImpl implements Type {
		protected TypeImpl(RefPackageImpl immediatePackage, RefClassImpl proxy) {
			super(immediatePackage, proxy);
		}

		public MOFPackage getOwningPackage() {
			return (MOFPackage) owner(MOFPackage.class);
		}
	}

	public static class ClassImpl extends TypeImpl implements MOFClass {
		private boolean isAbstract;
		private final List ownedAttribute = new OwnedList(this);
		private final List ownedOperation = new OwnedList(this);
		private final Set superClass = new LinkedHashSet();
		private final Set invariant = new LinkedHashSet();

		public ClassImpl(RefPackageImpl immediatePackage, RefClassImpl proxy) {
			super(immediatePackage, proxy);
		}

		public boolean getIsAbstract() {
			return isAbstract;
		}

		public void setIsAbstract(boolean isAbstract) {
			this.isAbstract = isAbstract;
		}

		public List getOwnedAttribute() {
			return ownedAttribute;
		}

		public List getOwnedOperation() {
			return ownedOperation;
		}

		public Set getSuperClass() {
			return superClass;
		}

		public Set getInvariant() {
			return invariant;
		}
	}

	public static class PrimitiveTypeImpl extends TypeImpl implements PrimitiveType {
		public PrimitiveTypeImpl(RefPackageImpl immediatePackage, RefClassImpl proxy) {
			super(immediatePackage, proxy);
		}
	}

	public static class OCLEquivalentPrimitiveTypeImpl extends PrimitiveTypeImpl implements OCLEquivalentPrimitiveType {
		private OCLEquivalentKind kind;
		private boolean identical;

		public OCLEquivalentPrimitiveTypeImpl(RefPackageImpl immediatePackage, RefClassImpl proxy) {
			super(immediatePackage, proxy);
		}

		public OCLEquivalentKind getKind() {
			return kind;
		}

		public void setKind(OCLEquivalentKind kind) {
			this.kind = kind;
		}

		public boolean getIdentical() {
			return identical;
		}

		public void setIdentical(boolean identical) {
			this.identical = identical;
		}
	}

	public static class EnumerationImpl extends TypeImpl implements Enumeration {
		private final List ownedLiteral = new OwnedList(this);

		public EnumerationImpl(RefPackageImpl immediatePackage, RefClassImpl proxy) {
			super(immediatePackage, proxy);
		}

		public List getOwnedLiteral() {
			return ownedLiteral;
		}
	}

	public static class EnumerationLiteralImpl extends NamedElementImpl implements EnumerationLiteral {
		public EnumerationLiteralImpl(RefPackageImpl immediatePackage, RefClassImpl proxy) {
			super(immediatePackage, proxy);
		}
	}

	/** TypedElement and MultiplicityElement: type, bounds (upper -1 for *), ordered, unique. */
	public abstract static class TypedElementImpl extends NamedElementImpl implements TypedElement {
		private Type type;
		private int lower = 1;
		private int upper = 1;
		private boolean isOrdered;
		private boolean isUnique = true;

		protected TypedElementImpl(RefPackageImpl immediatePackage, RefClassImpl proxy) {
			super(immediatePackage, proxy);
		}

		public Type getType() {
			return type;
		}

		public void setType(Type type) {
			this.type = type;
		}

		public int getLower() {
			return lower;
		}

		public void setLower(int lower) {
			this.lower = lower;
		}

		public int getUpper() {
			return upper;
		}

		public void setUpper(int upper) {
			this.upper = upper;
		}

		public void setIsOrdered(boolean isOrdered) {
			this.isOrdered = isOrdered;
		}

		public void setIsUnique(boolean isUnique) {
			this.isUnique = isUnique;
		}
	}

	public static class PropertyImpl extends TypedElementImpl implements Property {
		private boolean isComposite;
		private Property opposite;

		public PropertyImpl(RefPackageImpl immediatePackage, RefClassImpl proxy) {
			super(immediatePackage, proxy);
		}

		public void setIsComposite(boolean isComposite) {
			this.isComposite = isComposite;
		}

		public Property getOpposite() {
			return opposite;
		}

		public void setOpposite(Property opposite) {
			this.opposite = opposite;
		}

		public MOFClass getOwningClass() {
			return (MOFClass) owner(MOFClass.class);
		}
	}

	public static class OperationImpl extends TypedElementImpl implements Operation {
		private final List ownedParameter = new OwnedList(this);
		private OclExpression result;

		public OperationImpl(RefPackageImpl immediatePackage, RefClassImpl proxy) {
			super(immediatePackage, proxy);
		}

		public List getOwnedParameter() {
			return ownedParameter;
		}

		public MOFClass getOwningClass() {
			return (MOFClass) owner(MOFClass.class);
		}

		/** The OCL body (EMOFOCLXMIReader sets it from the operation's body element); null when it has none. */
		public OclExpression getResult() {
			return result;
		}

		public void setResult(OclExpression result) {
			this.result = result;
		}
	}

	public static class ParameterImpl extends TypedElementImpl implements Parameter {
		public ParameterImpl(RefPackageImpl immediatePackage, RefClassImpl proxy) {
			super(immediatePackage, proxy);
		}

		public Operation getOperation() {
			return (Operation) owner(Operation.class);
		}
	}

	private static void own(RefObject owner, Object part) {
		((RefObjectImpl) part).extSetImmediateComposite(owner);
	}

	/** An ordered owning collection. */
	private static class OwnedList extends AbstractList {
		private final RefObject owner;
		private final List parts = new ArrayList();

		OwnedList(RefObject owner) {
			this.owner = owner;
		}

		public Object get(int index) {
			return parts.get(index);
		}

		public int size() {
			return parts.size();
		}

		public void add(int index, Object part) {
			own(owner, part);
			parts.add(index, part);
		}

		public Object remove(int index) {
			Object part = parts.remove(index);
			own(null, part);
			return part;
		}

		public Object set(int index, Object part) {
			Object old = remove(index);
			add(index, part);
			return old;
		}
	}

	/** An unordered owning collection (kept in the order added). */
	private static class OwnedSet extends AbstractSet {
		private final RefObject owner;
		private final Set parts = new LinkedHashSet();

		OwnedSet(RefObject owner) {
			this.owner = owner;
		}

		public int size() {
			return parts.size();
		}

		public boolean add(Object part) {
			if (!parts.add(part))
				return false;
			own(owner, part);
			return true;
		}

		public Iterator iterator() {
			final Iterator it = parts.iterator();
			return new Iterator() {
				private Object current;

				public boolean hasNext() {
					return it.hasNext();
				}

				public Object next() {
					return current = it.next();
				}

				public void remove() {
					it.remove();
					own(null, current);
				}
			};
		}
	}
}
