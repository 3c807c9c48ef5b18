package uk.ac.ucl.cs.slangta.jmi.slang.es;

import java.util.Set;

/**
 * serviceUsageRecordAccuracyClause
 * 
 */
public interface ServiceUsageRecordAccuracyClause
    extends uk.ac.ucl.cs.slangta.jmi.slang.AccuracyClause {
  /**
   * findDateErrorMargin
   * 
   */
  public double findDateErrorMargin(final uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord usageRecord, final Set accuracyConditionClauses);

  /**
   * findDurationErrorMargin
   * 
   */
  public double findDurationErrorMargin(final uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord usageRecord, final Set accuracyConditionClauses);

  /**
   * isDateAccurate
   * 
   */
  public boolean isDateAccurate(final uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord usageRecord, final Set accuracyConditionClauses);

  /**
   * isDurationAccurate
   * 
   */
  public boolean isDurationAccurate(final uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord usageRecord, final Set accuracyConditionClauses);

  /**
   * getMeasurementCount
   * 
   */
  public int getMeasurementCount(final Set usageRecords);

  /**
   * getAccurateMeasurementCount
   * 
   */
  public int getAccurateMeasurementCount(final Set usageRecords);


}
