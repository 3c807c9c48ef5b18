// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.reflect;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefFeatured;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.TypeMismatchException;
import javax.jmi.reflect.WrongSizeException;

/**
 * An object. The generated subclasses fill the maps from feature/operation name to the method
 * that reads, sets or invokes it (setterTargets: the object the setter is called on, e.g. the
 * collection of a multi-valued feature). A part made for a subclass object (DELEGATOR set) has no
 * maps and answers reflective calls through its DELEGATOR.
 */
public abstract class RefObjectImpl extends RefBaseObjectImpl implements RefObject {

	protected RefObject DELEGATOR;
	protected final RefClassImpl PROXY;
	protected Map getters;
	protected Map setters;
	protected Map setterTargets;
	protected Map invokers;
	private RefObject immediateComposite;
	private boolean deleted;

	protected RefObjectImpl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy) {
		super(immediatePackage, metaObject);
		PROXY = proxy;
	}

	/** A part made for a subclass object has that object's id. */
	public String refMofId() {
		return DELEGATOR != null ? DELEGATOR.refMofId() : super.refMofId();
	}

	public RefClass refClass() {
		return PROXY;
	}

	public void extSetImmediateComposite(RefObject composite) {
		if (DELEGATOR instanceof RefObjectImpl)
			((RefObjectImpl) DELEGATOR).extSetImmediateComposite(composite);
		else
			immediateComposite = composite;
	}

	public RefFeatured refImmediateComposite() {
		return DELEGATOR != null ? DELEGATOR.refImmediateComposite() : immediateComposite;
	}

	public RefFeatured refOutermostComposite() {
		RefFeatured outermost = DELEGATOR != null ? DELEGATOR : this;
		while (outermost instanceof RefObject && ((RefObject) outermost).refImmediateComposite() != null)
			outermost = ((RefObject) outermost).refImmediateComposite();
		return outermost;
	}

	public Object refGetValue(String featureName) {
		if (DELEGATOR != null)
			return DELEGATOR.refGetValue(featureName);
		return call(method(getters, featureName), this, new Object[0]);
	}

	public void refSetValue(String featureName, Object value) {
		if (DELEGATOR != null) {
			DELEGATOR.refSetValue(featureName, value);
			return;
		}
		call(method(setters, featureName), setterTargets.get(featureName), new Object[] { value });
	}

	public Object refInvokeOperation(String operationName, List args) throws RefException {
		if (DELEGATOR != null)
			return DELEGATOR.refInvokeOperation(operationName, args);
		Method operation = method(invokers, operationName);
		Object[] arguments = args == null ? new Object[0] : args.toArray();
		if (arguments.length != operation.getParameterTypes().length)
			throw new WrongSizeException(META_OBJECT, operationName + " takes " + operation.getParameterTypes().length + " arguments, not " + arguments.length);
		try {
			return invoke(operation, this, arguments);
		}
		catch (InvocationTargetException iTE) {
			if (iTE.getCause() instanceof RefException)
				throw (RefException) iTE.getCause();
			throw unchecked(iTE);
		}
	}

	/** Deletes this object from its class extent; the generated subclasses first unlink and delete its parts. */
	public void refDelete() {
		if (deleted)
			return;
		deleted = true;
		immediateComposite = null;
		PROXY.removeFromExtent(DELEGATOR != null ? DELEGATOR : this);
	}

	private Method method(Map methods, String name) {
		Method method = methods == null ? null : (Method) methods.get(name);
		if (method == null)
			throw new InvalidNameException(name, "No feature or operation '" + name + "' on " + this);
		return method;
	}

	private Object call(Method method, Object target, Object[] arguments) {
		try {
			return invoke(method, target, arguments);
		}
		catch (InvocationTargetException iTE) {
			throw unchecked(iTE);
		}
	}

	private Object invoke(Method method, Object target, Object[] arguments) throws InvocationTargetException {
		try {
			method.setAccessible(true); // the setter of a multi-valued feature is declared by an anonymous collection class
			return method.invoke(target, arguments);
		}
		catch (IllegalArgumentException iAE) {
			Class expected = method.getParameterTypes().length == 1 ? method.getParameterTypes()[0] : null;
			throw new TypeMismatchException(expected, arguments.length == 1 ? arguments[0] : null, META_OBJECT, method.getName() + ": " + iAE.getMessage());
		}
		catch (IllegalAccessException iAE) {
			throw new JmiException(this, META_OBJECT, iAE.getMessage());
		}
	}

	private RuntimeException unchecked(InvocationTargetException iTE) {
		Throwable cause = iTE.getCause();
		if (cause instanceof RuntimeException)
			return (RuntimeException) cause;
		if (cause instanceof Error)
			throw (Error) cause;
		JmiException wrapped = new JmiException(this, META_OBJECT, String.valueOf(cause));
		wrapped.initCause(cause);
		return wrapped;
	}
}
