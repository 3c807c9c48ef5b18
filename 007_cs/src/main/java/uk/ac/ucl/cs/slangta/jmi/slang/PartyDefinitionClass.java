package uk.ac.ucl.cs.slangta.jmi.slang;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

/**
 * Class proxy with the factory method for party definitions.
 */
public interface PartyDefinitionClass extends ExtClass {

	/**
	 * creates a party definition
	 * @return PartyDefinition
	 * @throws JmiException
	 */
	public PartyDefinition createPartyDefinition() throws JmiException;

}
