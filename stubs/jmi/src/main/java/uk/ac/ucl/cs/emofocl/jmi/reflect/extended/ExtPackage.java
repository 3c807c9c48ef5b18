// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.reflect.extended;

import javax.jmi.reflect.RefPackage;

import org.w3c.dom.Element;

/** A package extent that writes itself as XMI and reports changes to the objects in it. */
public interface ExtPackage extends RefPackage {
	void extWriteToXMI(Element parent);

	void extAddPackageListener(ExtPackageListener listener);

	void extRemovePackageListener(ExtPackageListener listener);
}
