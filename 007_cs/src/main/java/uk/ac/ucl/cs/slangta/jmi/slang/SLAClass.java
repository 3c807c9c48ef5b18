package uk.ac.ucl.cs.slangta.jmi.slang;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

/**
 * Class proxy with the factory method for plain SLA objects.
 */
public interface SLAClass extends ExtClass {

	/**
	 * creates an SLA
	 * @return SLA object
	 * @throws JmiException
	 */
	public SLA createSLA() throws JmiException;

}
