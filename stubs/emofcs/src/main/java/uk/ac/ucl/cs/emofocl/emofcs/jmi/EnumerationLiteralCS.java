// Stand-in for the EMOF/CS concrete-syntax model of the EMOFOCL runtime (not served by any registry):
// an enumeration literal.
package uk.ac.ucl.cs.emofocl.emofcs.jmi;

public class EnumerationLiteralCS extends NamedElementCS {
}
