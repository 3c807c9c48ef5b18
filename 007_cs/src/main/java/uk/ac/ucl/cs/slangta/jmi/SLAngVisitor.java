/*
 * A visitor over SLAng model elements, with one visit overload for each element type in the types,
 * slang and services packages and their es sub-packages. Each overload receives the element and a
 * caller-supplied param and returns an Object. That lets one visitor pass context down and hand
 * results back, and any exception may propagate to the caller. Because these are overloads, the
 * static type of the argument at the call site picks the method that runs. An element must be
 * typed as its own interface to reach its specific overload.
 */
package uk.ac.ucl.cs.slangta.jmi;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.slangta.jmi.services.Account;
import uk.ac.ucl.cs.slangta.jmi.services.Administration;
import uk.ac.ucl.cs.slangta.jmi.services.Party;
import uk.ac.ucl.cs.slangta.jmi.services.ReportRecord;
import uk.ac.ucl.cs.slangta.jmi.services.TerminationReport;
import uk.ac.ucl.cs.slangta.jmi.services.Violation;
import uk.ac.ucl.cs.slangta.jmi.services.es.BugFixReport;
import uk.ac.ucl.cs.slangta.jmi.services.es.BugReport;
import uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceClient;
import uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterface;
import uk.ac.ucl.cs.slangta.jmi.services.es.Operation;
import uk.ac.ucl.cs.slangta.jmi.services.es.Parameter;
import uk.ac.ucl.cs.slangta.jmi.services.es.ParameterRecord;
import uk.ac.ucl.cs.slangta.jmi.services.es.ParameterValue;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceRequest;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceResponse;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord;
import uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableAdministrationClause;
import uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableSLA;
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.PeriodicInterval;
import uk.ac.ucl.cs.slangta.jmi.slang.PeriodicProcess;
import uk.ac.ucl.cs.slangta.jmi.slang.PermanentFixedTerminationReportAccuracyClause;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.SlidingPenalty;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceClientDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceInterfaceDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.FixedLatencyFailureModeDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.InformalFailureModeDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.InformalUsageModeDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputScheduledSlidingPenaltyClause;
import uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.PermanentFixedAvailabilityReportingAccuracyClause;
import uk.ac.ucl.cs.slangta.jmi.slang.es.PermanentFixedServiceUsageRecordAccuracyClause;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;
import uk.ac.ucl.cs.slangta.jmi.types.Percentage;
import uk.ac.ucl.cs.slangta.jmi.types.TAIDate;

public interface SLAngVisitor extends ExtVisitor{
	/**
	 * Overloads for the value types of the types package.
	 */
	Object visit (Percentage obj, Object param) throws Exception;
	/**
	 * The fully qualified name denotes the same types.Duration that is imported, so each parameter
	 * type still appears only once in the overload set.
	 */
	Object visit (uk.ac.ucl.cs.slangta.jmi.types.Duration obj, Object param) throws Exception;
	Object visit (TAIDate obj, Object param) throws Exception;
	/**
	 * Overloads for the general SLA structure of the slang package: agreements, clauses, party and
	 * penalty definitions, and periodic intervals and processes.
	 */
	Object visit (MutuallyMonitorableAdministrationClause obj, Object param) throws Exception;
	Object visit (MutuallyMonitorableSLA obj, Object param) throws Exception;
	Object visit (PartyDefinition obj, Object param) throws Exception;
	Object visit (PenaltyDefinition obj, Object param) throws Exception;
	Object visit (PermanentFixedTerminationReportAccuracyClause obj, Object param) throws Exception;
	Object visit (SLA obj, Object param) throws Exception;
	Object visit (PeriodicInterval obj, Object param) throws Exception;
	Object visit (PeriodicProcess obj, Object param) throws Exception;
	Object visit (SlidingPenalty obj, Object param) throws Exception;
	/**
	 * Overloads for the services package, covering accounts, parties, administration, report
	 * records, termination reports and violations.
	 */
	Object visit (Account obj, Object param) throws Exception;
	Object visit (Administration obj, Object param) throws Exception;
	Object visit (Party obj, Object param) throws Exception;
	Object visit (ReportRecord obj, Object param) throws Exception;
	Object visit (TerminationReport obj, Object param) throws Exception;
	Object visit (Violation obj, Object param) throws Exception;
	/**
	 * Overloads for the electronic-service definitions of slang.es: service, interface, client,
	 * operation and parameter definitions, failure and usage modes, and the accuracy and penalty
	 * clauses.
	 */
	Object visit (ElectronicServiceClientDefinition obj, Object param) throws Exception;
	Object visit (ElectronicServiceDefinition obj, Object param) throws Exception;
	Object visit (ElectronicServiceInterfaceDefinition obj, Object param) throws Exception;
	Object visit (InformalFailureModeDefinition obj, Object param) throws Exception;
	Object visit (InformalUsageModeDefinition obj, Object param) throws Exception;
	Object visit (OperationDefinition obj, Object param) throws Exception;
	Object visit (ParameterDefinition obj, Object param) throws Exception;
	Object visit (PermanentFixedAvailabilityReportingAccuracyClause obj, Object param) throws Exception;
	Object visit (PermanentFixedServiceUsageRecordAccuracyClause obj, Object param) throws Exception;
	Object visit (InputThroughputScheduledSlidingPenaltyClause obj, Object param) throws Exception;
	Object visit (FixedLatencyFailureModeDefinition obj, Object param) throws Exception;
	Object visit (ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause obj, Object param) throws Exception;
	/**
	 * Overloads for the electronic-service records of services.es, such as requests, responses,
	 * parameter values and usage records. Adding a new element type needs a new overload here, and
	 * every implementing class then has to provide it before it compiles.
	 */
	Object visit (BugFixReport obj, Object param) throws Exception;
	Object visit (BugReport obj, Object param) throws Exception;
	Object visit (ElectronicServiceClient obj, Object param) throws Exception;
	Object visit (ElectronicServiceInterface obj, Object param) throws Exception;
	Object visit (Operation obj, Object param) throws Exception;
	Object visit (Parameter obj, Object param) throws Exception;
	Object visit (ParameterValue obj, Object param) throws Exception;
	Object visit (ParameterRecord obj, Object param) throws Exception;
	Object visit (ServiceRequest obj, Object param) throws Exception;
	Object visit (ServiceResponse obj, Object param) throws Exception;
	Object visit (ServiceUsageRecord obj, Object param) throws Exception;
}
