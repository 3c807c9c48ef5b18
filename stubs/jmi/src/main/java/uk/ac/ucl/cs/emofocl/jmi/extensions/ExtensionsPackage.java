// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.extensions;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtPackage;

public interface ExtensionsPackage extends ExtPackage {
	SpecificationClass getSpecification();

	OCLEquivalentPrimitiveTypeClass getOCLEquivalentPrimitiveType();
}
