// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.reflect.extended;

import java.util.ArrayList;
import java.util.Collection;

import javax.jmi.reflect.RefObject;

import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionType;

/** OCL OrderedSet: unique elements in a meaningful order; adding one already held changes nothing. */
public class OrderedSet extends ArrayList implements OCLCollection {

	private final String name;
	private final CollectionType type;
	private final int lower;
	private final int upper;

	/** upper -1 means no upper bound; type is null when no metamodel is loaded. */
	public OrderedSet(String name, CollectionType type, int lower, int upper) {
		this.name = name;
		this.type = type;
		this.lower = lower;
		this.upper = upper;
	}

	public CollectionType getType() {
		return type;
	}

	public boolean add(Object o) {
		return !contains(o) && super.add(o);
	}

	public void add(int index, Object o) {
		if (!contains(o))
			super.add(index, o);
	}

	/** One add a value, so that an overriding add sees each. */
	public boolean addAll(Collection values) {
		boolean changed = false;
		for (Object value : values.toArray())
			changed |= add(value);
		return changed;
	}

	public boolean extEquals(OCLCollection other) {
		if (!(other instanceof OrderedSet) || ((OrderedSet) other).size() != size())
			return false;
		for (int n = 0; n < size(); n++) {
			if (!OCLCollections.valueEquals(get(n), ((OrderedSet) other).get(n)))
				return false;
		}
		return true;
	}

	public int extHashValue() {
		int hash = 1;
		for (int n = 0; n < size(); n++)
			hash = 31 * hash + OCLCollections.valueHash(get(n));
		return hash;
	}

	public Collection refVerifyConstraints(RefObject owner, Property property, boolean deepVerify) {
		return OCLCollections.verify(this, name, lower, upper, owner, property, deepVerify);
	}
}
