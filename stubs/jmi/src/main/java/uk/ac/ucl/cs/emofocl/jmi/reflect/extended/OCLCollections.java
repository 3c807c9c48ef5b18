// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.reflect.extended;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.WrongSizeException;

import uk.ac.ucl.cs.emofocl.jmi.emof.Property;

/** What Set, Bag and OrderedSet share: the multiplicity check and value equality of elements. */
final class OCLCollections {

	private OCLCollections() {
	}

	static Collection verify(Collection values, String name, int lower, int upper, RefObject owner, Property property, boolean deepVerify) {
		ArrayList errors = new ArrayList();
		int size = values.size();
		if (size < lower || (upper >= 0 && size > upper)) {
			errors.add(new WrongSizeException(property, "Property '" + name + "' on object: " + owner.refMofId() + " holds " + size
					+ " values, expected " + lower + ".." + (upper < 0 ? "*" : String.valueOf(upper))));
		}
		if (deepVerify) {
			for (Iterator it = values.iterator(); it.hasNext();) {
				Object value = it.next();
				if (value instanceof RefObject) {
					Collection valueErrors = ((RefObject) value).refVerifyConstraints(true);
					if (valueErrors != null)
						errors.addAll(valueErrors);
				}
			}
		}
		return errors.isEmpty() ? null : errors;
	}

	static boolean valueEquals(Object a, Object b) {
		if (a instanceof ExtObject && b instanceof ExtObject)
			return ((ExtObject) a).extEquals((ExtObject) b);
		if (a instanceof OCLCollection && b instanceof OCLCollection)
			return ((OCLCollection) a).extEquals((OCLCollection) b);
		return a == null ? b == null : a.equals(b);
	}

	static int valueHash(Object value) {
		if (value instanceof ExtObject)
			return ((ExtObject) value).extValueHash();
		if (value instanceof OCLCollection)
			return ((OCLCollection) value).extHashValue();
		return value == null ? 0 : value.hashCode();
	}

	/** Same elements as many times each, in any order. */
	static boolean unorderedEquals(Collection a, Collection b) {
		if (a.size() != b.size())
			return false;
		List unmatched = new ArrayList(b);
		for (Iterator it = a.iterator(); it.hasNext();) {
			Object value = it.next();
			boolean found = false;
			for (Iterator candidates = unmatched.iterator(); candidates.hasNext() && !found;) {
				if (valueEquals(value, candidates.next())) {
					candidates.remove();
					found = true;
				}
			}
			if (!found)
				return false;
		}
		return true;
	}

	static int unorderedHash(Collection values) {
		int hash = 0;
		for (Iterator it = values.iterator(); it.hasNext();)
			hash += valueHash(it.next());
		return hash;
	}
}
