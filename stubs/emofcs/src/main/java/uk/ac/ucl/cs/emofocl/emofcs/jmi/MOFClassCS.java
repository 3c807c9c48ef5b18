// Stand-in for the EMOF/CS concrete-syntax model of the EMOFOCL runtime (not served by any registry):
// a class declaration: superclass paths, attributes and operations in declaration order.
package uk.ac.ucl.cs.emofocl.emofcs.jmi;

import java.util.ArrayList;
import java.util.Collection;

public class MOFClassCS extends TypeCS {
    private boolean isAbstract;
    private Collection superClassPath = new ArrayList();
    private Collection ownedAttribute = new ArrayList();
    private Collection ownedOperation = new ArrayList();

    public boolean getIsAbstract() {
        return isAbstract;
    }

    public void setIsAbstract(boolean isAbstract) {
        this.isAbstract = isAbstract;
    }

    public Collection getSuperClassPath() {
        return superClassPath;
    }

    public Collection getOwnedAttribute() {
        return ownedAttribute;
    }

    public Collection getOwnedOperation() {
        return ownedOperation;
    }
}
