package uk.ac.ucl.cs.slangta.jmi.slang;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

/**
 * One step of a sliding scale: a Duration threshold paired with the PenaltyDefinition that applies
 * at it. SlidingPenaltyClause selects a penalty by overdue time.
 */
public interface SlidingPenalty extends ExtObject {
	
	/**
	 * the value of the time threshold for the set of penalties 
	 * @return the threshold as a duration
	 * @throws JmiException
	 */
	public Duration getThreshold () throws JmiException;

	/**
	 * sets the value of the time threshold for the set of penalties 
	 * @param threshold - the threshold as a duration
	 * @throws JmiException
	 */
	public void setThreshold (Duration threshold) throws JmiException;

	/**
	 * the penalty as a definitional object. 
	 * @return the penalty associated with a specified threshold
	 * @throws JmiException
	 */
	public PenaltyDefinition getPenalty () throws JmiException;

	/**
	 * sets the penalty as a definitional object. 
	 * @param penalty - the penalty associated with a specified threshold
	 * @throws JmiException
	 */
	public void setPenalty (PenaltyDefinition penalty) throws JmiException;

}
