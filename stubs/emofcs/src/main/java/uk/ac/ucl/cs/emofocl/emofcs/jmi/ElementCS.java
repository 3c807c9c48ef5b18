// Stand-in for the EMOF/CS concrete-syntax model of the EMOFOCL runtime (not served by any registry):
// an element with the source, line and column it was read at.
package uk.ac.ucl.cs.emofocl.emofcs.jmi;

public abstract class ElementCS {
    private SourceCS source;
    private int line;
    private int column;

    public SourceCS getSource() {
        return source;
    }

    public void setSource(SourceCS source) {
        this.source = source;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }

    public int getColumn() {
        return column;
    }

    public void setColumn(int column) {
        this.column = column;
    }
}
