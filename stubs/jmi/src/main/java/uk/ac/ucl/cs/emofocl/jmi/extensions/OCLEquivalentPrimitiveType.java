// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.extensions;

import uk.ac.ucl.cs.emofocl.jmi.emof.PrimitiveType;

/** A primitive type standing for an OCL primitive type (identical: the OCL type itself). */
public interface OCLEquivalentPrimitiveType extends PrimitiveType {
	OCLEquivalentKind getKind();

	void setKind(OCLEquivalentKind kind);

	boolean getIdentical();

	void setIdentical(boolean identical);
}
