/*
 * Extends ExtClass for the failure mode definition and declares no further methods.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

public interface FailureModeDefinitionClass extends ExtClass {
}
