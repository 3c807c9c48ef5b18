// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi;

import uk.ac.ucl.cs.emofocl.jmi.extensions.Specification;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionKindEnum;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionType;
import uk.ac.ucl.cs.emofocl.jmi.emof.Type;

/** Look-ups in a loaded metamodel. Only reached with a metamodel, which this stand-in cannot load yet. */
public class EMOFOCLUtilities {
	/** The collection type of the given kind over elementType, as held by the specification. */
	public static CollectionType getCollectionType(Specification specification, CollectionKindEnum kind, Type elementType) {
		throw new UnsupportedOperationException("EMOFOCL stand-in: no metamodel collection types yet");
	}
}
