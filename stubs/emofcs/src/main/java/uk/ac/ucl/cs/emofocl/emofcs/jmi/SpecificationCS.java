// Stand-in for the EMOF/CS concrete-syntax model of the EMOFOCL runtime (not served by any registry):
// the outermost declaration of an EMOF/CS text.
package uk.ac.ucl.cs.emofocl.emofcs.jmi;

public class SpecificationCS extends MOFPackageCS {
}
