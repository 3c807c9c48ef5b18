package uk.ac.ucl.cs.slangta.jmi.slang;

import javax.jmi.reflect.JmiException;

/**
 * Binds a services Party to an SLA. ServiceDefinition refers to both provider and client through
 * this type.
 */
public interface PartyDefinition extends Definition {

	/**
	 * returns the service level agreement to which this party is a defined 
	 * @throws JmiException
	 */
	public SLA getSLA () throws JmiException;

	/**
	 * sets the service level agreement to which this party is a defined
	 * @param SLA
	 * @throws JmiException
	 */
	public void setSLA (SLA SLA) throws JmiException;

	/**
	 * returns the party to which this definition applies
	 * @throws JmiException
	 */
	public uk.ac.ucl.cs.slangta.jmi.services.Party getParty () throws JmiException;

	/**
	 * sets the party to which this definition applies
	 * @param party
	 * @throws JmiException
	 */
	public void setParty (uk.ac.ucl.cs.slangta.jmi.services.Party party) throws JmiException;
}
