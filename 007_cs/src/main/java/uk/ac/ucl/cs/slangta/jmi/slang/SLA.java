package uk.ac.ucl.cs.slangta.jmi.slang;

import java.util.Set;

import javax.jmi.reflect.JmiException;

/**
 * Root of an agreement. Parties, services, penalties and events are Sets. Administration and
 * auxiliary clauses are plain Collections, so their type does not guarantee they are free of
 * duplicates.
 */
public interface SLA extends Definition {

	/**
	 * returns the definitions of the parties involved in the service level agreement
	 * @throws JmiException
	 */
	public Set getParties () throws JmiException;

	/**
	 * returns the definitions of the services that are the subject of this agreement
	 * @throws JmiException
	 */
	public Set getServices () throws JmiException;

	/**
	 * returns the descriptions of the penalties that may be accrued if we do not comply with the agreement.
	 * @throws JmiException
	 */
	public Set getPenalties () throws JmiException;

	/**
	 * returns the administration clauses written for this agreement
	 * @throws JmiException
	 */
	public java.util.Collection getAdministrationClauses () throws JmiException;

	/**
	 * returns the auxiliary clauses written for this agreement
	 * @throws JmiException
	 */
	public java.util.Collection getAuxiliaryClauses () throws JmiException;
	
	/**
	 * returns the set of service events that must be monitored in order to determine if the clauses in this agreement have been complied with 
	 * @throws JmiException
	 */
	public Set getEvents () throws JmiException;
	};
