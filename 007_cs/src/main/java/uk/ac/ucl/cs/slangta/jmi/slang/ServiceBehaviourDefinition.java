package uk.ac.ucl.cs.slangta.jmi.slang;

import java.util.Set;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.slangta.jmi.services.Event;

/**
 * A pattern of event sequences that
 * the parties agree will not be performed (or must be performed)
 * 
 */
public interface ServiceBehaviourDefinition extends Definition, AuxiliaryClause {

	/**
	 * returns the party that bears responsibility for satisfying (or otherwise) the restrictions on this behaviour
	 * @throws JmiException
	 */
	public PartyDefinition getResponsibleParty () throws JmiException;
	/**
	 * sets the party that bears responsibility for satisfying (or otherwise) the restrictions on this behaviour
	 * @param party
	 * @throws JmiException
	 */
	public void setResponsibleParty (PartyDefinition party) throws JmiException;

	/**
	 * returns the restrictions pertaining to the extent to which the responsible party must constrain 
	 * the pattern of event sequences or be permitted to perform them
	 * @throws JmiException
	 */
	public Set getBehaviourRestrictions () throws JmiException;
	
	/**
	 * returns the party that bears responsibility for satisfying (or otherwise) this sanctioned behaviour.
	 * @return the party that bears responsibility for the restricted behaviour
	 */
	public abstract PartyDefinition findResponsibleParty();
	
	/**
	 * returns the list of event types to be monitored for use in determining compliance with the behaviour restrictions set out in the agreement
	 * @return the list of event types to be monitored
	 */
	public abstract Set sLAEvents();
	
	/**
	 * determines the set of service instances relevant to this behaviour 
	 * @return set of service instances relevant to this behaviour
	 */
	public Set services();
	
	/**
	 * determines whether a given system event is a relevant event for this behaviour
	 * @param event - a given system event
	 * @return true if the event is relevant for this behaviour
	 */
	public abstract boolean eventRelevant(Event event);

	/**
	 * determines whether we have sufficient evidence to assess the given service behaviour for conformity 
	 * with the restrictions sanctioned in the agreement, 
	 * i.e. whether we have evidence that each of the event types in the behaviour occur in the sequence defined for the behaviour
	 * @param event - a given system event
	 * @param evidence - a set of evidence 
	 * @return whether sufficient evidence has been gathered for the behaviour
	 */
	public abstract boolean evidenced(Event event, Set evidence);

	/**
	 * operation to determine and return the first instance of a given behaviour found in a set of evidence
	 * @param evidence - a set of evidence which is typically sorted in time order 
	 * @return the first instance of the behaviour in the set of evidence
	 */
	public abstract Set getFirstInstanceOf(Set evidence);
	
	/**
	 * operation to determine and return the next instance of a given behaviour found in a set of evidence after a given prior instance
	 * @param priorInstance - a given prior instance of the behaviour that is found in the set of evidence
	 * @param evidence - a set of evidence which is typically sorted in time order
	 * @return the first instance of the behaviour found after the given prior instance in the set of evidence
	 */
	public abstract Set getNextInstanceAfter(Set priorInstance, Set evidence);

	/**
	 * operation to determine the time of occurrence of a given instance of a behaviour
	 * @param evidence - the given instance of the behaviour expressed as events in a set of evidence
	 * @return the time of occurrence of a given instance of a behaviour
	 */
	public abstract double getBehaviourTime(Set evidence);
	
}
