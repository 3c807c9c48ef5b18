/*
 * Extends AccuracyClause with an error margin for a termination report against a record set, and
 * two counts over records.
 */
package uk.ac.ucl.cs.slangta.jmi.slang;

import java.util.Set;

import uk.ac.ucl.cs.slangta.jmi.services.TerminationReport;

public interface TerminationReportAccuracyClause extends AccuracyClause {
   public double getErrorMargin(TerminationReport report, Set records);

   public int getMeasurementCount(Set records);

   public int getAccurateMeasurementCount(Set records);
}
