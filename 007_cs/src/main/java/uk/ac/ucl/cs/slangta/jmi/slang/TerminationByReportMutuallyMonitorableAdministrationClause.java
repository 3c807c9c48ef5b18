package uk.ac.ucl.cs.slangta.jmi.slang;

import java.util.Set;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.services.Evidence;

/**
 * Administration side of a termination report; it holds its own TerminationReport reference.
 * administrationDeadline is a bare double count of time units, unlike the Duration type used for
 * thresholds and error margins. includeEvidence filters individual report records, eventRelevant
 * decides whether an event is considered, eventRecorded checks that an event was registered, and
 * administered judges the whole set. The inherited eventPotentiallyRelevant(Administration, Event)
 * remains alongside eventRelevant(Event).
 */
public interface TerminationByReportMutuallyMonitorableAdministrationClause extends MutuallyMonitorableAdministrationClause {

	/**
	 * returns the termination report Termination that defines the contents of sanctioned evidence 
	 * that must be administered and the criteria to be used to assess its administration for compliance with an SLA
	 * @throws JmiException
	 */
	public uk.ac.ucl.cs.slangta.jmi.services.TerminationReport getTerminationReport () throws JmiException;

	/**
	 * sets the termination report Termination that defines the contents of sanctioned evidence 
	 * that must be administered and the criteria to be used to assess its administration for compliance with an SLA
	 * @param terminationReport
	 * @throws JmiException
	 */
	public void setTerminationReport (uk.ac.ucl.cs.slangta.jmi.services.TerminationReport terminationReport) throws JmiException;

	/**
	 * returns the deadline by which the termination report must be administered
	 * @return results as number of units of time.
	 */
	public abstract double administrationDeadline();

	/**
	 * returns the set of events required for the administration of the Termination Report - 
	 * these can in turn can generate additional penalties if they are not met (or satisfied)
	 * @return a set of Events to be administered
	 */
	public abstract Set sLAEvents();

	/**
	 * determines whether a report record is relevant for this clause
	 * @param record - a given report record
	 * @return true if the record is relevant for this clause
	 */
	public abstract boolean includeEvidence(Evidence record);
	
	/**
	 * returns whether an event should be considered for determining what to administer in a clause given that an event has occurred
	 * the report is relevant to the extent that its events can change the violation state of penalty clauses of agreement for which evidence has been provided
	 * @param event  - the given event
	 * @return whether the event should be considered for administration
	 */
	public abstract boolean eventRelevant(Event event);

	/**
	 * Operation for determining whether there is sufficient record of an event having been recorded for administration in this clause 
	 * @param event  - the given event
	 * @return a whether there is sufficient record of an event having been registered
	 */
	public abstract boolean eventRecorded(Event event);

	/**
	 * determines whether we have the necessary administrations to assess the given clause for compliance with an SLA
	 * @return a whether the necessary administrations have been performed to assess the evidence against the given SLA
	 * @param administrations - evidence administrations that have been performed
	 */
	public abstract boolean administered(Set administrations);

}
