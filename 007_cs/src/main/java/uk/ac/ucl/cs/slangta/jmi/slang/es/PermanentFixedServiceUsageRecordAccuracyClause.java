/*
 * Service usage record accuracy clause with two fixed margins held as Durations, one for record
 * dates and one for record durations, each with a getter and setter. A method for each margin
 * finds it for one ServiceUsageRecord against a set of records.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

import java.util.Set;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

public interface PermanentFixedServiceUsageRecordAccuracyClause extends ServiceUsageRecordAccuracyClause {
  public Duration getDateErrorMargin() throws JmiException;

  public void setDateErrorMargin(Duration newDateErrorMargin) throws JmiException;

  public Duration getDurationErrorMargin() throws JmiException;

  public void setDurationErrorMargin(Duration newDurationErrorMargin) throws JmiException;

  public double findDateErrorMargin(ServiceUsageRecord report, Set records);
  public double findDurationErrorMargin(ServiceUsageRecord report, Set records);
}
