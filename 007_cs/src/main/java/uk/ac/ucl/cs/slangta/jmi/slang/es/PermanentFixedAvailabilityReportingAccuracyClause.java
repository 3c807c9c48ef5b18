/*
 * Availability reporting accuracy clause with a fixed error margin held as a Duration, with a
 * getter and setter. It adds an overload of findErrorMargin that takes a Report instead of a
 * ReportRecord.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

import java.util.Set;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.slangta.jmi.services.Report;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

public interface PermanentFixedAvailabilityReportingAccuracyClause extends AvailabilityReportingAccuracyClause {
  public Duration getErrorMargin() throws JmiException;

  public void setErrorMargin(Duration newErrorMargin) throws JmiException;

  public double findErrorMargin(Report report, Set records);
}
