package uk.ac.ucl.cs.slangta.jmi.slang;

import java.util.Set;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.slangta.jmi.services.Event;

/**
 * Condition clause driven by a single TerminationReport. It redeclares the ConditionClause
 * operations with meanings specific to the report. The evidenced method returns true for events
 * that are not relevant, so a sufficiency check passes for events outside this clause.
 * violationsCalculated relies on the evidence that produced the given penalties. calculatePenalty
 * works per ReportRecord, so each record in the evidence can yield its own PenaltyDefinition. The
 * report has its own setter here, separate from the report held by the administration clause.
 */
public interface TerminationByReportConditionClause extends ConditionClause {

	/**
	 * returns the termination report Termination that defines the contents of sanctioned evidence that must be administered and the criteria 
	 * to be used to assess its administration for compliance with an SLA
	 * @throws JmiException
	 */
	public uk.ac.ucl.cs.slangta.jmi.services.TerminationReport getTerminationReport () throws JmiException;

	/**
	 * sets the termination report Termination that defines the contents of sanctioned evidence that must be administered and the criteria 
	 * to be used to assess its administration for compliance with an SLA
	 * @param terminationReport
	 * @throws JmiException
	 */
	public void setTerminationReport (uk.ac.ucl.cs.slangta.jmi.services.TerminationReport terminationReport) throws JmiException;

	/**
	 * Returns the set of event types to be monitored for use in determining compliance with the monitoring indicator
	 * @return the set of events to be monitored 
	 */
	public abstract Set sLAEvents();
			
	/**
	 * Operation that determines when the system should consider an event as a potential possibility for generating or updating
	 * the current report that may be used to determine a penalty
	 * @param event - a system event
	 * @return the boolean value true if the system event is relevant to the report
	 */
	public abstract boolean eventRelevant(Event event);
	
	/**
	 * Operation that determines whether we have sufficient evidence to assess the report that satisfies the 
	 * clause condition for issuing a penalty due to SLA non-compliance
	 * @param event - a given event for which there has been some evidence provided
	 * @param evidence - the generated evidence for the given event
	 * @return the boolean value true if there is sufficient evidence to determine this condition or the event is not relevant
	 */
	public abstract boolean evidenced(Event event, Set evidence);
	
	/**
	 * Operation that computes violations for this condition based on a set of penalties and evidence
	 * @param penalties - a set of penalties that have been determined as a result of evidence
	 * @param evidence - the generated evidence that has been used to calculate the given penalties
	 * @return the boolean value true if the violations to generate the given penalties have been calculated
	 */	
	public abstract boolean violationsCalculated(Set penalties, Set evidence);
	
	/**
	 * Operation that calculates appropriate penalty for a report based on the related evidence
	 * @param reportRecord - the given report for which we need to issue a penalty
	 * @param evidence - the evidence to be assessed.
	 * @return the appropriate penalty that must be accrued due to this report
	 */
	public abstract uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition calculatePenalty(uk.ac.ucl.cs.slangta.jmi.services.ReportRecord reportRecord, Set evidence);

}
