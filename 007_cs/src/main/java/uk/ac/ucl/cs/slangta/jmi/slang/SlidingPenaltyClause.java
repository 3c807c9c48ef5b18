package uk.ac.ucl.cs.slangta.jmi.slang;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

/**
 * Maps an overdue Duration to one PenaltyDefinition. Because it extends ExtObject rather than
 * AuxiliaryClause, it has no SLA link.
 */
public interface SlidingPenaltyClause extends ExtObject {

	/**
	 * indicates the penalties to be administered based on time 
	 * @throws JmiException
	 */
	public java.util.Collection getPenalties () throws JmiException;

	/**
	 * operation that returns the appropriate penalty to be administered based on the amount of time overstepped 
	 * @param overdue time
	 * @return the appropriate penalty to administer based on overdue time
	 */
	public abstract PenaltyDefinition getPenalty(Duration overdue);
}
