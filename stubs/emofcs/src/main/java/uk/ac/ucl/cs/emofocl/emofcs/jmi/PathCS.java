// Stand-in for the EMOF/CS concrete-syntax model of the EMOFOCL runtime (not served by any registry):
// a path a::b::c, its NameCS elements in order.
package uk.ac.ucl.cs.emofocl.emofcs.jmi;

import java.util.ArrayList;
import java.util.List;

public class PathCS extends ElementCS {
    private List elements = new ArrayList();

    public List getElements() {
        return elements;
    }
}
