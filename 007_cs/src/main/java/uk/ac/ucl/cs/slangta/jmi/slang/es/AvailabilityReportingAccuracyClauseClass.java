/*
 * Extends ExtClass for the availability reporting accuracy clause and declares no further methods.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

public interface AvailabilityReportingAccuracyClauseClass extends ExtClass {
}
