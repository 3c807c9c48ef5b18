package uk.ac.ucl.cs.slangta.jmi.slang;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

/**
 * Definition of a defined period of occurrence during a scheduled clause 
 */
public interface PeriodicProcessClass extends ExtClass {

	/**
	 * creates a periodic process
	 * @return PeriodicProcess
	 * @throws JmiException
	 */
	public PeriodicProcess createPeriodicProcess() throws JmiException;

}
