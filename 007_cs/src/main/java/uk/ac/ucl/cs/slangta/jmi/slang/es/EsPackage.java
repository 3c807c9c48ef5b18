/*
 * Package proxy with one accessor for each class type of the es package: availability, throughput
 * and reliability clauses, accuracy clauses, and definitions of clients, services, interfaces,
 * operations, parameters and failure and usage modes. Some of the returned types, such as
 * OperationDefinitionClass, have a create method that builds new instances. The others extend
 * ExtClass and add no methods, so they give no factory.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtPackage;

public interface EsPackage extends ExtPackage {
   public AvailabilityConditionClauseClass getAvailabilityConditionClause();
   public AvailabilityReportingAccuracyClauseClass getAvailabilityReportingAccuracyClause();
   public ElectronicServiceClientDefinitionClass getElectronicServiceClientDefinition();
   public ElectronicServiceDefinitionClass getElectronicServiceDefinition();
   public ElectronicServiceInterfaceDefinitionClass getElectronicServiceInterfaceDefinition();
   public FailureModeDefinitionClass getFailureModeDefinition();
   public InformalFailureModeDefinitionClass getInformalFailureModeDefinition();
   public InformalUsageModeDefinitionClass getInformalUsageModeDefinition();
   public InputThroughputConditionClauseClass getInputThroughputConditionClause();
   public OperationDefinitionClass getOperationDefinition();
   public ParameterDefinitionClass getParameterDefinition();
   public PermanentFixedAvailabilityReportingAccuracyClauseClass getPermanentFixedAvailabilityReportingAccuracyClause();
   public PermanentFixedServiceUsageRecordAccuracyClauseClass getPermanentFixedServiceUsageRecordAccuracyClause();

   /**
    * These three continue the alphabetical order of the accessors above, but the four after them
    * do not, so find an accessor by its name rather than its position.
    */
   public ReliabilityConditionClauseClass getReliabilityConditionClause();
   public ServiceUsageRecordAccuracyClauseClass getServiceUsageRecordAccuracyClause();
   public UsageModeDefinitionClass getUsageModeDefinition();
   public InputThroughputScheduledSlidingPenaltyClauseClass getInputThroughputScheduledSlidingPenaltyClause();
   public FixedLatencyFailureModeDefinitionClass getFixedLatencyFailureModeDefinition();
   public ReliabilityClauseClass getReliabilityClause();
   public ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClauseClass getReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause();
}
