package uk.ac.ucl.cs.slangta.jmi.slang;

import java.util.Set;

import javax.jmi.reflect.JmiException;

/**
 * Definition that provides the identification of a defined service and its participants. 
 * 
 */
public interface ServiceDefinition extends Definition {

	/**
	 * returns the party providing the service and the agreement between these two parties that defined the service provision.
	 * @throws JmiException
	 */
	public PartyDefinition getProvider () throws JmiException;

	/**
	 * sets the party providing the service and the agreement between these two parties that defined the service provision.
	 * @param provider
	 * @throws JmiException
	 */
	public void setProvider (PartyDefinition provider) throws JmiException;

	/**
	 * returns the party consuming the service 
	 * @throws JmiException
	 */
	public PartyDefinition getClient () throws JmiException;

	/**
	 * sets the party consuming the service
	 * @param client
	 * @throws JmiException
	 */
	public void setClient (PartyDefinition client) throws JmiException;

	/**
	 * returns the service level agreement between client and provider to provide the service 
	 * @throws JmiException
	 */
	public SLA getSLA () throws JmiException;

	/**
	 * sets the service level agreement between client and provider to provide the service 
	 * @param SLA
	 * @throws JmiException
	 */
	public void setSLA (SLA SLA) throws JmiException;

	/**
	 * returns the set of events required for this service definition to be properly managed
	 * @throws JmiException
	 */
	public Set getEvents () throws JmiException;

	/**
	 * returns a list of the service events that must be monitored. This should typically be the same events as those for an SLA
	 * @return a set of service events to be monitored
	 */
	public abstract Set serviceEvents();
	
}
