// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.reflect.extended;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.RefObject;

import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;

/**
 * Base of the generated packages: passes on what its class proxies and nested packages report as
 * an ExtPackageEvent to its own listeners. It starts listening to them (listenToExtent) when it
 * gets its first listener.
 */
public abstract class ExtPackageImpl extends RefPackageImpl implements ExtPackage, ExtClassExtentListener, ExtPackageListener {

	private List packageListeners;

	protected ExtPackageImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
		super(immediatePackage, metaObject);
	}

	public void extAddPackageListener(ExtPackageListener listener) {
		if (packageListeners == null) {
			packageListeners = new ArrayList();
			listenToExtent();
		}
		if (!packageListeners.contains(listener))
			packageListeners.add(listener);
	}

	public void extRemovePackageListener(ExtPackageListener listener) {
		if (packageListeners != null)
			packageListeners.remove(listener);
	}

	/** Registers this package on its class proxies and nested packages. */
	protected void listenToExtent() {
		for (Iterator it = CLASSES.values().iterator(); it.hasNext();)
			((ExtClass) it.next()).extAddClassExtentListener(this);
		for (Iterator it = PACKAGES.values().iterator(); it.hasNext();)
			((ExtPackage) it.next()).extAddPackageListener(this);
	}

	public void classExtentChanged(ExtClassExtentEvent event) {
		fire(new ExtPackageEvent(this, event));
	}

	public void packageExtentChanged(ExtPackageEvent event) {
		fire(new ExtPackageEvent(this, event));
	}

	private void fire(ExtPackageEvent event) {
		if (packageListeners == null)
			return;
		for (Iterator it = new ArrayList(packageListeners).iterator(); it.hasNext();)
			((ExtPackageListener) it.next()).packageExtentChanged(event);
	}
}
