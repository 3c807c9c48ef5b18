// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.emof;

import java.util.List;
import java.util.Set;

/** EMOF Class. The generated objects read their attributes and operations from it by position. */
public interface MOFClass extends Type {
	boolean getIsAbstract();

	void setIsAbstract(boolean isAbstract);

	List getOwnedAttribute();

	List getOwnedOperation();

	Set getSuperClass();

	/** The OCL invariants (OclExpression) of the class. */
	Set getInvariant();
}
