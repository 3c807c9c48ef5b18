// Stand-in for the EMOF/CS concrete-syntax model of the EMOFOCL runtime (not served by any registry):
// an element declared under a path (a::b::name) with its name and documentation.
package uk.ac.ucl.cs.emofocl.emofcs.jmi;

public abstract class NamedElementCS extends ElementCS {
    private NameCS name;
    private PathCS pathName;
    private DefinitionCS definition;

    public NameCS getName() {
        return name;
    }

    public void setName(NameCS name) {
        this.name = name;
    }

    public PathCS getPathName() {
        return pathName;
    }

    public void setPathName(PathCS pathName) {
        this.pathName = pathName;
    }

    public DefinitionCS getDefinition() {
        return definition;
    }

    public void setDefinition(DefinitionCS definition) {
        this.definition = definition;
    }
}
