// Stand-in for the EMOF/CS concrete-syntax model of the EMOFOCL runtime (not served by any registry):
// one name of a path, as written.
package uk.ac.ucl.cs.emofocl.emofcs.jmi;

public class NameCS extends ElementCS {
    private String name;

    public NameCS(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
