// Stand-in for the EMOF/CS concrete-syntax model of the EMOFOCL runtime (not served by any registry):
// an operation parameter.
package uk.ac.ucl.cs.emofocl.emofcs.jmi;

public class ParameterCS extends MultiplicityElementCS {
}
