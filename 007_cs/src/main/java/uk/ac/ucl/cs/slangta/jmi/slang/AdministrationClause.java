package uk.ac.ucl.cs.slangta.jmi.slang;

import java.util.Set;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.services.Administration;
import uk.ac.ucl.cs.slangta.jmi.services.Event;

/**
 * Administration clause attached to one SLA, linking accuracy clauses to condition events.
 * eventPotentiallyRelevant filters single events before administered judges a whole set of
 * administrations. services and sLAEvents return Sets, so results hold no duplicates and carry no
 * order. It does not extend AuxiliaryClause, so SLA keeps these clauses apart from auxiliary
 * clauses even though the same SLA accessors are declared here.
 */
public interface AdministrationClause extends ExtObject {

	/**
	 * returns the class of accuracy that the supplied evidence being assessed must conform to 
	 * @throws JmiException
	 */
	public Set getAccuracyClauses () throws JmiException;

	/**
	 * returns the set of events that must occur for evidence to be administered. 
	 * @throws JmiException
	 */
	public Set getConditions () throws JmiException;

	/**
	 * returns the SLA to which this clause is attached
	 * @throws JmiException
	 */
	public uk.ac.ucl.cs.slangta.jmi.slang.SLA getSLA () throws JmiException;

	/**
	 * sets the SLA to which this administration clause is attached
	 * @param SLA
	 * @throws JmiException
	 */
	public void setSLA (uk.ac.ucl.cs.slangta.jmi.slang.SLA SLA) throws JmiException;

	/**
	 * returns the administrations for all instances of services relevant to this agreement.
	 * @throws JmiException
	 */
	public java.util.Set getAdministrations () throws JmiException;
	
	/**
	 * Operation that determines whether we should consider performing an administration for a given event
	 * @param administration - an administration for a given system event
	 * @param event - a service event
	 * @return whether we should consider performing an administration for a given event
	 */
	public abstract boolean eventPotentiallyRelevant(Administration administration, Event event);

	/**
	 * Operation that determines whether the set of administrations have been appropriately handled to assess compliance
	 * @param administrations - a set of administration for a given system events
	 * @return the boolean value true if the administrations to have been performed to assess compliance with administration clause
	 */
	public abstract boolean administered(Set administrations);

	/**
	 * returns a list of the services to which this administration clause applies
	 * @return list of (service) definitions
	 */
	public abstract Set services();
	
	/**
	 * returns a list of the system events that concern administration of this SLA
	 * @return a set of events that concern administration of this SLA
	 */
	public abstract Set sLAEvents();
}
