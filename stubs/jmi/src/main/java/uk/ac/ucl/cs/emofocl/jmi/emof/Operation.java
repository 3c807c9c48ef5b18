// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.emof;

import java.util.List;

import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;

public interface Operation extends TypedElement, MultiplicityElement {
	List getOwnedParameter();

	MOFClass getOwningClass();

	/** The OCL body of the operation; null when it has none. */
	OclExpression getResult();
}
