// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.emof;

public interface MultiplicityElement extends Element {
	void setIsOrdered(boolean isOrdered);

	void setIsUnique(boolean isUnique);

	void setLower(int lower);

	int getLower();

	/** -1 for no upper bound. */
	void setUpper(int upper);

	int getUpper();
}
