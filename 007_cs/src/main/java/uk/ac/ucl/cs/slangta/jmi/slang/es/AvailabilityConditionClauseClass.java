/*
 * Extends ExtClass for the availability condition clause and declares no further methods.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

public interface AvailabilityConditionClauseClass extends ExtClass {
}
