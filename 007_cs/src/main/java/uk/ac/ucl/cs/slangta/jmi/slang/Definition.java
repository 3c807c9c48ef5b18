package uk.ac.ucl.cs.slangta.jmi.slang;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;

/**
 * Shared base giving SLA, party, penalty and service definitions an identifier and a description.
 */
public interface Definition extends ExtObject {

	/**
	 * returns the unique identifier of the object
	 * @throws JmiException
	 */
	public String getIdentifier () throws JmiException;

	/**
	 * sets the unique identifier of the object.
	 * @param identifier
	 * @throws JmiException
	 */
	public void setIdentifier (String identifier) throws JmiException;

	/**
	 * returns a description of the object
	 * @throws JmiException
	 */
	public String getDescription () throws JmiException;

	/**
	 * sets the description of the object.
	 * @param description
	 * @throws JmiException
	 */
	public void setDescription (String description) throws JmiException;

}
