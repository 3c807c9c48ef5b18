// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.extensions;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The OCL primitive types an EMOF primitive type may stand for. */
public final class OCLEquivalentKindEnum implements OCLEquivalentKind {
	private static final OCLEquivalentKindEnum STRING = new OCLEquivalentKindEnum("STRING");
	private static final OCLEquivalentKindEnum BOOLEAN = new OCLEquivalentKindEnum("BOOLEAN");
	private static final OCLEquivalentKindEnum INTEGER = new OCLEquivalentKindEnum("INTEGER");
	private static final OCLEquivalentKindEnum REAL = new OCLEquivalentKindEnum("REAL");

	private static final List TYPE_NAME = Collections.unmodifiableList(Arrays.asList(new String[] { "extensions", "OCLEquivalentKind" }));
	private final String literalName;

	private OCLEquivalentKindEnum(String literalName) {
		this.literalName = literalName;
	}

	public static OCLEquivalentKindEnum getSTRING() {
		return STRING;
	}

	public static OCLEquivalentKindEnum getBOOLEAN() {
		return BOOLEAN;
	}

	public static OCLEquivalentKindEnum getINTEGER() {
		return INTEGER;
	}

	public static OCLEquivalentKindEnum getREAL() {
		return REAL;
	}

	public List refTypeName() {
		return TYPE_NAME;
	}

	public String toString() {
		return literalName;
	}
}
