// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.ocl2.types;

import uk.ac.ucl.cs.emofocl.jmi.emof.Type;

/** The OCL collection type (kind and element type) of a multi-valued feature. */
public interface CollectionType extends Type {
}
