/*
 * Accuracy clause for availability reporting that finds one report record's error margin against a
 * record set and counts measurements.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

import java.util.Set;

import uk.ac.ucl.cs.slangta.jmi.services.ReportRecord;
import uk.ac.ucl.cs.slangta.jmi.slang.AccuracyClause;

public interface AvailabilityReportingAccuracyClause extends AccuracyClause {
  public double findErrorMargin(ReportRecord report, Set records);
  public int getMeasurementCount(Set records);

  public int getAccurateMeasurementCount(Set records);
}
