// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.reflect.extended;

import java.util.Collection;
import java.util.LinkedHashSet;

import javax.jmi.reflect.RefObject;

import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionType;

/** OCL Set: unique elements (kept in the order added). */
public class Set extends LinkedHashSet implements OCLCollection {

	private final String name;
	private final CollectionType type;
	private final int lower;
	private final int upper;

	/** upper -1 means no upper bound; type is null when no metamodel is loaded. */
	public Set(String name, CollectionType type, int lower, int upper) {
		this.name = name;
		this.type = type;
		this.lower = lower;
		this.upper = upper;
	}

	public CollectionType getType() {
		return type;
	}

	public boolean extEquals(OCLCollection other) {
		return other instanceof Set && OCLCollections.unorderedEquals(this, (Collection) other);
	}

	public int extHashValue() {
		return OCLCollections.unorderedHash(this);
	}

	public Collection refVerifyConstraints(RefObject owner, Property property, boolean deepVerify) {
		return OCLCollections.verify(this, name, lower, upper, owner, property, deepVerify);
	}
}
