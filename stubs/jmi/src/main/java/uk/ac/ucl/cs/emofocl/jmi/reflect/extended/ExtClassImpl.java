// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.reflect.extended;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.jmi.reflect.RefObject;

import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;

/**
 * Base of the generated class proxies: tells its class extent listeners (objects of this class)
 * and type extent listeners (also objects of subclasses) about objects created, deleted and
 * changed. The generated createInstance hangs CLASS_LISTENER / TYPE_LISTENER on each new object
 * once the lists exist.
 */
public abstract class ExtClassImpl extends RefClassImpl implements ExtClass {

	protected List classListeners;
	protected List typeListeners;

	protected final ExtObjectListener CLASS_LISTENER = new ExtObjectListener() {
		public void objectChanged(ExtObjectEvent event) {
			fire(classListeners, ExtClassExtentEvent.OBJECT_CHANGED, event.getSource(), event);
		}
	};

	protected final ExtObjectListener TYPE_LISTENER = new ExtObjectListener() {
		public void objectChanged(ExtObjectEvent event) {
			fire(typeListeners, ExtClassExtentEvent.OBJECT_CHANGED, event.getSource(), event);
		}
	};

	protected ExtClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
		super(immediatePackage, metaObject);
	}

	public void extAddClassExtentListener(ExtClassExtentListener listener) {
		if (classListeners == null) {
			classListeners = new ArrayList();
			for (Iterator it = refAllOfClass().iterator(); it.hasNext();)
				((ExtObject) it.next()).extAddObjectListener(CLASS_LISTENER);
		}
		if (!classListeners.contains(listener))
			classListeners.add(listener);
	}

	public void extAddTypeExtentListener(ExtClassExtentListener listener) {
		if (typeListeners == null) {
			typeListeners = new ArrayList();
			for (Iterator it = refAllOfType().iterator(); it.hasNext();)
				((ExtObject) it.next()).extAddObjectListener(TYPE_LISTENER);
		}
		if (!typeListeners.contains(listener))
			typeListeners.add(listener);
	}

	public RefObject refCreateInstance(List args) {
		RefObject created = super.refCreateInstance(args);
		fire(classListeners, ExtClassExtentEvent.OBJECT_CREATED, created, null);
		fire(typeListeners, ExtClassExtentEvent.OBJECT_CREATED, created, null);
		return created;
	}

	public RefObject createDelegate(RefObject delegator, Set superClasses) {
		RefObject delegate = super.createDelegate(delegator, superClasses);
		if (typeListeners != null && delegator instanceof ExtObject)
			((ExtObject) delegator).extAddObjectListener(TYPE_LISTENER);
		fire(typeListeners, ExtClassExtentEvent.OBJECT_CREATED, delegator, null);
		return delegate;
	}

	protected void removeFromExtent(RefObject object) {
		boolean ofClass = refAllOfClass().contains(object);
		super.removeFromExtent(object);
		if (ofClass)
			fire(classListeners, ExtClassExtentEvent.OBJECT_DELETED, object, null);
		fire(typeListeners, ExtClassExtentEvent.OBJECT_DELETED, object, null);
	}

	private void fire(List listeners, int kind, RefObject object, ExtObjectEvent cause) {
		if (listeners == null)
			return;
		ExtClassExtentEvent event = new ExtClassExtentEvent(this, kind, object, cause);
		for (Iterator it = new ArrayList(listeners).iterator(); it.hasNext();)
			((ExtClassExtentListener) it.next()).classExtentChanged(event);
	}
}
