// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.reflect.extended;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.RefObject;

import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;

/**
 * Base of the generated objects: property change events to the object's listeners (a part made
 * for a subclass object also tells its DELEGATOR's listeners) and the OCL interpreter for
 * OCL-defined operations and invariants.
 */
public abstract class ExtObjectImpl extends RefObjectImpl implements ExtObject {

	private static final EMOFOCLInterpreter INTERPRETER = new EMOFOCLInterpreter();
	private final List listeners = new ArrayList();

	protected ExtObjectImpl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy) {
		super(immediatePackage, metaObject, proxy);
	}

	public void extAddObjectListener(ExtObjectListener listener) {
		if (!listeners.contains(listener))
			listeners.add(listener);
	}

	protected void firePropertyValueChanged(Property property, Object newValue, Object oldValue) {
		fire(new ExtObjectEvent(source(), property, ExtObjectEvent.VALUE_CHANGED, newValue, oldValue));
	}

	protected void firePropertyValueAdded(Property property, Object value) {
		fire(new ExtObjectEvent(source(), property, ExtObjectEvent.VALUE_ADDED, value, null));
	}

	protected void firePropertyValueRemoved(Property property, Object value) {
		fire(new ExtObjectEvent(source(), property, ExtObjectEvent.VALUE_REMOVED, null, value));
	}

	private ExtObject source() {
		return DELEGATOR instanceof ExtObject ? (ExtObject) DELEGATOR : this;
	}

	private void fire(ExtObjectEvent event) {
		for (Iterator it = new ArrayList(listeners).iterator(); it.hasNext();)
			((ExtObjectListener) it.next()).objectChanged(event);
		if (DELEGATOR instanceof ExtObjectImpl)
			((ExtObjectImpl) DELEGATOR).fire(event);
	}

	protected EMOFOCLInterpreter getEMOFOCLInterpreter() {
		return INTERPRETER;
	}

	/** The model extent the interpreter evaluates in (e.g. for allInstances()). */
	protected Object getEMOFOCLInterpreterArgument() {
		return refOutermostPackage();
	}

	protected static boolean javaEquals(double a, double b) {
		return a == b;
	}

	protected static boolean javaEquals(int a, int b) {
		return a == b;
	}

	protected static boolean javaEquals(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
