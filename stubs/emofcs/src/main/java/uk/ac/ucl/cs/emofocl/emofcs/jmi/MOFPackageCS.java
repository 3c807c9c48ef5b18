// Stand-in for the EMOF/CS concrete-syntax model of the EMOFOCL runtime (not served by any registry):
// a package declaration with its nested packages and types in declaration order.
package uk.ac.ucl.cs.emofocl.emofcs.jmi;

import java.util.ArrayList;
import java.util.Collection;

public class MOFPackageCS extends NamedElementCS {
    private Collection nestedPackage = new ArrayList();
    private Collection ownedType = new ArrayList();

    public Collection getNestedPackage() {
        return nestedPackage;
    }

    public Collection getOwnedType() {
        return ownedType;
    }
}
