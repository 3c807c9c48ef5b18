// Stand-in for the EMOF/CS concrete-syntax model of the EMOFOCL runtime (not served by any registry):
// an enumeration declaration with its literals in declaration order.
package uk.ac.ucl.cs.emofocl.emofcs.jmi;

import java.util.ArrayList;
import java.util.Collection;

public class EnumerationCS extends TypeCS {
    private Collection ownedLiteral = new ArrayList();

    public Collection getOwnedLiteral() {
        return ownedLiteral;
    }
}
