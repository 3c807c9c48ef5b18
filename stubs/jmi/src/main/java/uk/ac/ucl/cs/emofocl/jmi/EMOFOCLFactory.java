// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi;

import javax.jmi.reflect.RefPackage;

import uk.ac.ucl.cs.emofocl.jmi.impl.EMOFOCLPackageImpl;

/**
 * Makes meta-meta-model extents (EMOFOCLPackage), into which EMOFOCLXMIReader reads a metamodel.
 * The EMOF objects of this stand-in have no meta-objects of their own, so meta makes no difference.
 */
public class EMOFOCLFactory {
	public static RefPackage getModel(boolean meta) {
		return new EMOFOCLPackageImpl();
	}
}
