// Stand-in for the EMOF/CS concrete-syntax model of the EMOFOCL runtime (not served by any registry):
// the documentation text /[ ... ]/ of an element.
package uk.ac.ucl.cs.emofocl.emofcs.jmi;

public class DefinitionCS extends ElementCS {
    private String definition;

    public DefinitionCS(String definition) {
        this.definition = definition;
    }

    public String getDefinition() {
        return definition;
    }
}
