// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions;

import uk.ac.ucl.cs.emofocl.jmi.emof.TypedElement;

/** An OCL expression of the metamodel (an invariant or an operation body). */
public interface OclExpression extends TypedElement {
}
