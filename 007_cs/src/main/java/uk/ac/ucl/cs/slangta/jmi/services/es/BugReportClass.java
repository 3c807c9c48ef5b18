/*
 * Factory interface whose single method creates a BugReport, possibly throwing JmiException.
 */
package uk.ac.ucl.cs.slangta.jmi.services.es;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

public interface BugReportClass
    extends ExtClass {

    BugReport createBugReport()
        throws JmiException;
}
