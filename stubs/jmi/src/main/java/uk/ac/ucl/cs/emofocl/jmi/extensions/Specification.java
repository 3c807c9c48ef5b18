// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.extensions;

import uk.ac.ucl.cs.emofocl.jmi.emof.MOFPackage;

/** The root of a metamodel: a named package holding the metamodel's packages. */
public interface Specification extends MOFPackage {
}
