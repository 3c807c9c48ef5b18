// Stand-in for the EMOF/CS concrete-syntax model of the EMOFOCL runtime (not served by any registry):
// a primitive type declared as equivalent (or IDENTICAL) to an OCL primitive type.
package uk.ac.ucl.cs.emofocl.emofcs.jmi;

public class OCLEquivalentPrimitiveTypeCS extends PrimitiveTypeCS {
    private OCLEquivalentKind kind;
    private boolean identical;

    public OCLEquivalentKind getKind() {
        return kind;
    }

    public void setKind(OCLEquivalentKind kind) {
        this.kind = kind;
    }

    public boolean getIdentical() {
        return identical;
    }

    public void setIdentical(boolean identical) {
        this.identical = identical;
    }
}
