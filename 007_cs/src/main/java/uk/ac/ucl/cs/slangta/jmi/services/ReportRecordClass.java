package uk.ac.ucl.cs.slangta.jmi.services;

/**
 * Generated interface type for ReportRecord class.
 */
public interface ReportRecordClass
    extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass {
    /**
     * Creates an instance of the ReportRecord class.
     */
    public ReportRecord createReportRecord()
        throws javax.jmi.reflect.JmiException;
}
