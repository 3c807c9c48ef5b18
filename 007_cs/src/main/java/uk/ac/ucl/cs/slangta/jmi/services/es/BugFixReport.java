/*
 * A Report subtype carrying one UsageModeDefinition, read and replaced through a getter and setter
 * that may throw JmiException.
 */
package uk.ac.ucl.cs.slangta.jmi.services.es;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.slangta.jmi.services.Report;
import uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition;

public interface BugFixReport
	extends Report {
	UsageModeDefinition getUsageMode()
		throws JmiException;
	void setUsageMode(UsageModeDefinition newValue)
		throws JmiException;
}
