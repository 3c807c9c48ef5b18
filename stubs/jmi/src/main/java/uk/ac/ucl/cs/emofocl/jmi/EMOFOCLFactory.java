// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi;

import javax.jmi.reflect.RefPackage;

/**
 * Makes meta-meta-model extents (EMOFOCLPackage). This stand-in has no meta-meta-model yet: a
 * SLAng model without a metamodel (SLAngFactory.getModel(false)) needs none.
 */
public class EMOFOCLFactory {
	public static RefPackage getModel(boolean meta) {
		throw new UnsupportedOperationException("EMOFOCL stand-in: no meta-meta-model extent (metamodels cannot be loaded yet)");
	}
}
