// Stand-in for the EMOF/CS concrete-syntax model of the EMOFOCL runtime (not served by any registry):
// an operation declaration with its parameters in order; the type path is the return type.
package uk.ac.ucl.cs.emofocl.emofcs.jmi;

import java.util.ArrayList;
import java.util.Collection;

public class OperationCS extends MultiplicityElementCS {
    private Collection ownedParameter = new ArrayList();

    public Collection getOwnedParameter() {
        return ownedParameter;
    }
}
