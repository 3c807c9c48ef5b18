// Stand-in for the EMOF/CS concrete-syntax model of the EMOFOCL runtime (not served by any registry):
// the four literals of OCLEquivalentKind, one instance each.
package uk.ac.ucl.cs.emofocl.emofcs.jmi;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class OCLEquivalentKindEnum implements OCLEquivalentKind {
    private static final List TYPE_NAME = Collections.unmodifiableList(Arrays.asList(new String[] {
            "EMOFCS", "OCLEquivalentKind" }));
    private static final OCLEquivalentKindEnum STRING = new OCLEquivalentKindEnum("STRING");
    private static final OCLEquivalentKindEnum BOOLEAN = new OCLEquivalentKindEnum("BOOLEAN");
    private static final OCLEquivalentKindEnum INTEGER = new OCLEquivalentKindEnum("INTEGER");
    private static final OCLEquivalentKindEnum REAL = new OCLEquivalentKindEnum("REAL");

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
