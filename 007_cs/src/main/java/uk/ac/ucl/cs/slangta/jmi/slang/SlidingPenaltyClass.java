package uk.ac.ucl.cs.slangta.jmi.slang;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

/**
 * Class proxy with the factory method for sliding penalties.
 */
public interface SlidingPenaltyClass extends ExtClass {

	/**
	 * creates a sliding penalty
	 * @return SlidingPenalty
	 * @throws JmiException
	 */
	public SlidingPenalty createSlidingPenalty() throws JmiException;

}
