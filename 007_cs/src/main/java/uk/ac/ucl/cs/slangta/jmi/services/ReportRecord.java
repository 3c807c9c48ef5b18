package uk.ac.ucl.cs.slangta.jmi.services;

/**
 * Generated interface type for ReportRecord model element.
 */
public interface ReportRecord
    extends Evidence {

    /**
     * Gets the value of date reference.
     * @return the date.
     */
    public uk.ac.ucl.cs.slangta.jmi.types.Date getDate()
        throws javax.jmi.reflect.JmiException;

    /**
     * Sets the value of date reference.
     * @param date the date.
     */
    public void setDate(uk.ac.ucl.cs.slangta.jmi.types.Date date)
        throws javax.jmi.reflect.JmiException;

    /**
     * Gets the value of report reference.
     * @return the report.
     */
    public Report getReport()
        throws javax.jmi.reflect.JmiException;

    /**
     * Sets the value of report reference.
     * @param report the report.
     */
    public void setReport(Report report)
        throws javax.jmi.reflect.JmiException;
}
