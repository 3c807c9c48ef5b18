// Stand-in for the EMOF/CS concrete-syntax model of the EMOFOCL runtime (not served by any registry):
// a typed element with multiplicity [lower..upper] (upper -1 for *), ordered and unique flags.
package uk.ac.ucl.cs.emofocl.emofcs.jmi;

public abstract class MultiplicityElementCS extends NamedElementCS {
    private PathCS typePath;
    private int lower = 1;
    private int upper = 1;
    private boolean isOrdered;
    private boolean isUnique = true;

    public PathCS getTypePath() {
        return typePath;
    }

    public void setTypePath(PathCS typePath) {
        this.typePath = typePath;
    }

    public int getLower() {
        return lower;
    }

    public void setLower(int lower) {
        this.lower = lower;
    }

    public int getUpper() {
        return upper;
    }

    public void setUpper(int upper) {
        this.upper = upper;
    }

    public boolean getIsOrdered() {
        return isOrdered;
    }

    public void setIsOrdered(boolean isOrdered) {
        this.isOrdered = isOrdered;
    }

    public boolean getIsUnique() {
        return isUnique;
    }

    public void setIsUnique(boolean isUnique) {
        this.isUnique = isUnique;
    }
}
