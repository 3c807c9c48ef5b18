// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.reflect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.WrongSizeException;

/**
 * A class proxy. It creates instances of its implementation class through the generated
 * createInstance and keeps its extents: the objects it created (refAllOfClass) and, for
 * refAllOfType, also the objects of subclasses, which hold a delegate made by createDelegate.
 */
public abstract class RefClassImpl extends RefBaseObjectImpl implements javax.jmi.reflect.RefClass {

	protected Class implementationClass;
	private final List classExtent = new ArrayList();
	private final List subclassExtent = new ArrayList();

	protected RefClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
		super(immediatePackage, metaObject);
	}

	public void extSetImplementationClass(Class implementationClass) {
		this.implementationClass = implementationClass;
	}

	/**
	 * Makes an object of the implementation class. delegator is the object of a subclass this one
	 * is a part of (null for a stand-alone object); superClasses is shared along one object's
	 * chain of delegates so that each superclass gets one part only.
	 */
	protected abstract RefObject createInstance(RefObject delegator, Set superClasses);

	/** Initial attribute values need the metamodel's attribute order, so only none are taken. */
	public RefObject refCreateInstance(List args) {
		if (args != null && !args.isEmpty())
			throw new WrongSizeException(META_OBJECT, "Initial values are not supported: create the object, then set its features");
		RefObject created = createInstance(null, new HashSet());
		classExtent.add(created);
		return created;
	}

	/** Makes the part of the subclass object delegator that this class contributes. */
	public RefObject createDelegate(RefObject delegator, Set superClasses) {
		RefObject delegate = createInstance(delegator, superClasses);
		subclassExtent.add(delegator);
		return delegate;
	}

	/** Called by RefObjectImpl.refDelete for the object (or the subclass object) deleted. */
	protected void removeFromExtent(RefObject object) {
		classExtent.remove(object);
		subclassExtent.remove(object);
	}

	public Collection refAllOfClass() {
		return Collections.unmodifiableList(new ArrayList(classExtent));
	}

	public Collection refAllOfType() {
		LinkedHashSet all = new LinkedHashSet(classExtent);
		all.addAll(subclassExtent);
		return Collections.unmodifiableList(new ArrayList(all));
	}

	public Object refGetValue(String featureName) {
		throw new InvalidNameException(featureName, "No classifier-level feature '" + featureName + "'");
	}

	public void refSetValue(String featureName, Object value) {
		throw new InvalidNameException(featureName, "No classifier-level feature '" + featureName + "'");
	}

	public Object refInvokeOperation(String operationName, List args) throws RefException {
		throw new InvalidNameException(operationName, "No classifier-level operation '" + operationName + "'");
	}
}
