package uk.ac.ucl.cs.slangta.jmi.slang;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.slangta.jmi.services.Event;

/**
 * Condition determines whether a service behaviour is restricted from being performed (or whether it must be performed) an over a specified time period 
 */
public interface ServiceBehaviourRestrictionConditionClause extends ConditionClause {

	/**
	 * gets the restricted behaviours that may only be conducted a number of times in the interval monitored 
	 * @throws JmiException
	 */
	public Set getRestrictedBehaviours () throws JmiException;

	/**
	 * determines the maximum number of occurrences in the evidence for a given time period  
	 * @param period - the duration of the period to be considered for evidence that violates the behaviour restriction
	 * @param evidence - a set of evidence 
	 * @return the maximum number of occurrences in the evidence for a given time period
	 */
	public abstract int findMaxOccurrences(double period, Set evidence);

	/**
	 * determines the time window in the evidence for a given time period  
	 * @param period - the duration of the period to be considered for evidence that violates the behaviour restriction
	 * @param evidence - a set of evidence 
	 * @return the time window in the evidence for a given time period
	 */
	public abstract double findWindow(double period, Set evidence);

	/**
	 * returns the list of system event types to be monitored for use in determining compliance with the behaviour restrictions set out in the agreement
	 * @return the list of event types to be monitored
	 */
	public abstract Set sLAEvents();
	
	/**
	 * returns the list of services existing in this agreement that must be monitored in order to determine if they have been complied with 
	 * @return the list of services in terms of their definitions
	 */
	public Set services();

	/**
	 * determines whether a given system event is relevant for the behaviour restriction
	 * @param event - a given system event
	 * @return true if the event is relevant for this behaviour
	 */
	public abstract boolean eventRelevant(Event event);

	/**
	 * determines whether we have sufficient evidence to assess the given service behaviour restriction for conformity 
	 * with the restrictions sanctioned in the agreement, 
	 * i.e. whether we have evidence that each of the definitions of the behaviours restricted by the restriction occur in the evidence set
	 * @param event - a system event
	 * @param evidence - a set of evidence 
	 * @return whether sufficient evidence has been gathered for the behaviour
	 */
	public abstract boolean evidenced(Event event, Set evidence);

	/**
	 * determines the list of behaviour times remaining in the evidence for a given reference behaviour
	 * @param reference - reference behaviour to which the times are used to guide the extraction of remaining times
	 * @param times - list of behaviour times
	 * @param evidence - a set of evidence 
	 * @return a list of times represented as doubles
	 */
	public abstract Collection remainingBehaviourTimes(ServiceBehaviourDefinition reference, Set times, Set evidence);
	
	/**
	 * determines the list of behaviour times taking place in the evidence for this restriction
	 * @param evidence - a set of evidence 
	 * @return a list of times represented as sets of evidence for each behaviour time represented as doubles
	 */
	public abstract List behaviourTimes(Set evidence);
	
	/**
	 * determines the set of evidence remaining in the evidence for a given reference behaviour given a specified time range
	 * @param reference - a reference behaviour for which remaining evidence is extracted
	 * @param evidence - a set of evidence 
	 * @param times - time range to be considered when determining remaining qualifying evidence
	 * @return a set of evidence
	 */
	public abstract Set remainingEvidenceForBehaviourBetween(ServiceBehaviourDefinition reference, Set times, Set evidence, double start, double end);
	
	/**
	 * determines the set of evidence for this restricted behaviour occurring between a start and end time range
	 * @param times - time range to be considered for evidence for this restriction
	 * @param evidence - a set of evidence 
	 * @return a set of evidence
	 */
	public abstract Set evidenceForBehavioursBetween(Set times, double start, double end);
		
	/**
	 * returns a set of behaviour time instances from the evidence that should be used to commence considerations of evidence of violations of this restriction
	 * @param evidence - a set of evidence 
	 * @return a time reported for given behaviours where the time is reported as a double
	 */
	public abstract double firstBehaviourTime(Set evidence);

	/**
	 * returns a set of behaviour time instances from the evidence that should be used to cease considerations of evidence of violations of this restriction
	 * @param evidence - the collection of service event occurrences
	 * @return a time reported for given behaviours where the time is reported as a double
	 */
	public abstract double lastBehaviourTime(Set evidence);

	/**
	 * returns the behaviour interval between two sequential occurrences of behaviours in the time order 
	 * where the time interval is determined as an absolute difference of time reported as a double
	 * We differentiate between positive and negative intervals in terms of whether the interval is greater than or less than the given interval.
	 * If the interval is zero, then it is considered to be a negative interval
	 * @param evidence - the collection of service event occurrences
	 * @return a time interval reported for given behaviours where the time interval is reported as a double
	 */
	public abstract double behaviourInterval (Set evidence);

	/**
	 * returns the index for the first minimal violation after a given time 
	 * where the index is the element number of the violation starting with one (1) 
	 * based on a sorted collection of behaviour.
	 * We assume that there is no violation of negative intervals when a violation of a positive interval is considered.
	 * Also a behaviour that is non-violating must be an exact match of the behaviours being restricted.
	 * @param violations - a collection of violations
	 * @param evidence - the collection of service event occurrences
	 * @return an element number representing the index of the start of the first violation found
	 */
	public abstract int firstMinimalViolationIndexAfter(double time, List violations, Set evidence);

	/**
	 * returns the first minimal violation after a given time based on a sorted collection of behaviours 
	 * @param time - a given time after which we wish to search for the first minimal violation
	 * @param evidence - the collection of service event occurrences
	 * @return the first violation found
	 */
	public abstract Set firstMinimalViolationAfter(double time, Set evidence);
	
	/**
	 * returns the first minimal violation found in a given collection of behaviours 
	 * @param evidence - the collection of service event occurrences
	 * @return the first violation found
	 */
	public abstract Set firstMinimalViolation(Set evidence);

	/**
	 * returns the next minimal violation found in a given collection of behaviours after a given preceding violation
	 * @param preceding - a given minimal violation as a sub-set of the evidence
	 * @param evidence - the collection of service event occurrences
	 * @return the next minimal violation found
	 */
	public abstract Set nextMinimalViolation(Set preceding, Set evidence);

	/**
	 * returns the first maximal violation after a given time 
	 * @param time - a given time after which we wish to search for the first maximal violation
	 * @param evidence - the collection of service event occurrences
	 * @return the first maximal violation found
	 */
	public abstract Set firstMaximalViolationAfter(double time, Set evidence);

	/**
	 * returns the first maximal violation found in a given collection of behaviours 
	 * @param evidence - the collection of service event occurrences
	 * @return the first maximal violation found
	 */
	public abstract Set firstMaximalViolation(Set evidence);

	/**
	 * returns the next maximal violation found in a given collection of behaviours after a given preceding violation
	 * where maximal violations represent the end of given maximal violation minus its element representing the start
	 * @param preceding - a given maximal violation as a sub-set of the evidence
	 * @param evidence - the collection of service event occurrences
	 * @return the next maximal violation after the given preceding violation
	 */
	public abstract Set nextMaximalViolation(Set preceding, Set evidence);
}
