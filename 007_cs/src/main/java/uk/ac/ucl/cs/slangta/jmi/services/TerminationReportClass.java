package uk.ac.ucl.cs.slangta.jmi.services;

/**
 * Generated interface type for TerminationReport class.
 */
public interface TerminationReportClass
    extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass {
    /**
     * Creates an instance of the TerminationReport class.
     */
    public TerminationReport createTerminationReport()
        throws javax.jmi.reflect.JmiException;
}
