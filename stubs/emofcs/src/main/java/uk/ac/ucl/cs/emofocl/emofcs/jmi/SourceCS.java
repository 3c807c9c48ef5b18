// Stand-in for the EMOF/CS concrete-syntax model of the EMOFOCL runtime (not served by any registry):
// the source a concrete-syntax element was read from.
package uk.ac.ucl.cs.emofocl.emofcs.jmi;

public class SourceCS {
    private String url;

    public SourceCS(String url) {
        this.url = url;
    }

    public String getURL() {
        return url;
    }
}
