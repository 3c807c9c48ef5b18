package uk.ac.ucl.cs.slangta.jmi.slang;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

/**
 * Class proxy with the factory method for penalty definitions.
 */
public interface PenaltyDefinitionClass extends ExtClass {

	/**
	 * creates a penalty definition
	 * @return the penalty definition
	 * @throws JmiException
	 */
	public PenaltyDefinition createPenaltyDefinition() throws JmiException;
	
}
