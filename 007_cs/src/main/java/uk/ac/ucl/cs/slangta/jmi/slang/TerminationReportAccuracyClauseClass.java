/*
 * Extends ExtClass for the termination report accuracy clause and declares no further methods.
 */
package uk.ac.ucl.cs.slangta.jmi.slang;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

public interface TerminationReportAccuracyClauseClass extends ExtClass {
}
