// Stand-in for the EMOF/CS concrete-syntax model of the EMOFOCL runtime (not served by any registry):
// path helpers.
package uk.ac.ucl.cs.emofocl.emofcs.jmi;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EMOFCSUtilities {

    /** The names of the path, as strings, in order. */
    public static List pathCSToList(PathCS path) {
        List result = new ArrayList();
        for (Iterator it = path.getElements().iterator(); it.hasNext();) {
            result.add(((NameCS) it.next()).getName());
        }
        return result;
    }

    /** The path as written, a::b::c. */
    public static String formatConcretePath(PathCS path) {
        StringBuffer result = new StringBuffer();
        for (Iterator it = path.getElements().iterator(); it.hasNext();) {
            result.append(((NameCS) it.next()).getName());
            if (it.hasNext()) {
                result.append("::");
            }
        }
        return result.toString();
    }
}
