// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.reflect.extended;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.RefObject;

import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;

/**
 * Base of the generated class proxies: tells its class extent listeners about objects of the class
 * created, deleted and changed. The generated createInstance hangs CLASS_LISTENER on each new
 * object once classListeners exists (TYPE_LISTENER once typeListeners exists; nothing here
 * registers type extent listeners).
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

	public RefObject refCreateInstance(List args) {
		RefObject created = super.refCreateInstance(args);
		fire(classListeners, ExtClassExtentEvent.OBJECT_CREATED, created, null);
		return created;
	}

	protected void removeFromExtent(RefObject object) {
		boolean ofClass = refAllOfClass().contains(object);
		super.removeFromExtent(object);
		if (ofClass)
			fire(classListeners, ExtClassExtentEvent.OBJECT_DELETED, object, null);
	}

	private void fire(List listeners, int kind, RefObject object, ExtObjectEvent cause) {
		if (listeners == null)
			return;
		ExtClassExtentEvent event = new ExtClassExtentEvent(this, kind, object, cause);
		for (Iterator it = new ArrayList(listeners).iterator(); it.hasNext();)
			((ExtClassExtentListener) it.next()).classExtentChanged(event);
	}
}
