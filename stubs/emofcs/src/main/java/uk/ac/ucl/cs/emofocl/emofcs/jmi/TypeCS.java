// Stand-in for the EMOF/CS concrete-syntax model of the EMOFOCL runtime (not served by any registry):
// a type declaration.
package uk.ac.ucl.cs.emofocl.emofcs.jmi;

public abstract class TypeCS extends NamedElementCS {
}
