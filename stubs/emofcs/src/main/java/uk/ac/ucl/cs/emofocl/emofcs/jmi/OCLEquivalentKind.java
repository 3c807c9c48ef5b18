// Stand-in for the EMOF/CS concrete-syntax model of the EMOFOCL runtime (not served by any registry):
// the kind of OCL primitive type an EMOF/CS primitive type is equivalent to.
package uk.ac.ucl.cs.emofocl.emofcs.jmi;

import javax.jmi.reflect.RefEnum;

public interface OCLEquivalentKind extends RefEnum {
}
