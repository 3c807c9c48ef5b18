/*
 * Adds to Report the same UsageModeDefinition getter and setter that BugFixReport declares, but as
 * a separate type.
 */
package uk.ac.ucl.cs.slangta.jmi.services.es;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.slangta.jmi.services.Report;
import uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition;

public interface BugReport
	extends Report {
	UsageModeDefinition getUsageMode()
		throws JmiException;
	void setUsageMode(UsageModeDefinition newValue)
		throws JmiException;
}
