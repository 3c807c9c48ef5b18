/*
 * Factory interface whose single method creates a new BugFixReport or throws JmiException.
 */
package uk.ac.ucl.cs.slangta.jmi.services.es;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

public interface BugFixReportClass
    extends ExtClass {

    BugFixReport createBugFixReport()
        throws JmiException;
}
