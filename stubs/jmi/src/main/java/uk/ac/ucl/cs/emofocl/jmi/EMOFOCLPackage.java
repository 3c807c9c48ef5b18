// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi;

import uk.ac.ucl.cs.emofocl.jmi.emof.EmofPackage;
import uk.ac.ucl.cs.emofocl.jmi.extensions.ExtensionsPackage;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtPackage;

/** The meta-meta-model extent a metamodel is read into. */
public interface EMOFOCLPackage extends ExtPackage {
	EmofPackage getEmof();

	ExtensionsPackage getExtensions();
}
