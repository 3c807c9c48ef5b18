// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.reflect.extended;

import java.util.Collection;

import javax.jmi.reflect.RefObject;

import uk.ac.ucl.cs.emofocl.jmi.emof.Property;

/** The value of a multi-valued feature: an OCL Set, Bag or OrderedSet with the feature's multiplicity. */
public interface OCLCollection {
	/** Equal by value: the elements compared with extEquals (ExtObjects) or equals. */
	boolean extEquals(OCLCollection other);

	int extHashValue();

	/**
	 * WrongSizeException when the size is outside [lower, upper] (upper -1: no bound); with
	 * deepVerify also the errors of the elements. Null when nothing fails.
	 */
	Collection refVerifyConstraints(RefObject owner, Property property, boolean deepVerify);
}
