// Stand-in for the EMOF/CS concrete-syntax model of the EMOFOCL runtime (not served by any registry):
// a primitive type declaration.
package uk.ac.ucl.cs.emofocl.emofcs.jmi;

public class PrimitiveTypeCS extends TypeCS {
}
