// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.ocl2.types;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.jmi.reflect.RefEnum;

/** The kinds of OCL collection. */
public final class CollectionKindEnum implements RefEnum {
	public static final CollectionKindEnum SET = new CollectionKindEnum("Set");
	public static final CollectionKindEnum BAG = new CollectionKindEnum("Bag");
	public static final CollectionKindEnum ORDERED_SET = new CollectionKindEnum("OrderedSet");

	private static final List TYPE_NAME = Collections.unmodifiableList(Arrays.asList(new String[] { "ocl2", "types", "CollectionKind" }));
	private final String literalName;

	private CollectionKindEnum(String literalName) {
		this.literalName = literalName;
	}

	public List refTypeName() {
		return TYPE_NAME;
	}

	public String toString() {
		return literalName;
	}
}
