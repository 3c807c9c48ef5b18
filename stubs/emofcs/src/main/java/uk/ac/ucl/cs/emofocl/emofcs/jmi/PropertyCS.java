// Stand-in for the EMOF/CS concrete-syntax model of the EMOFOCL runtime (not served by any registry):
// an attribute declaration, with the name of its opposite if it has one.
package uk.ac.ucl.cs.emofocl.emofcs.jmi;

public class PropertyCS extends MultiplicityElementCS {
    private boolean isComposite;
    private String opposite;

    public boolean getIsComposite() {
        return isComposite;
    }

    public void setIsComposite(boolean isComposite) {
        this.isComposite = isComposite;
    }

    public String getOpposite() {
        return opposite;
    }

    public void setOpposite(String opposite) {
        this.opposite = opposite;
    }
}
