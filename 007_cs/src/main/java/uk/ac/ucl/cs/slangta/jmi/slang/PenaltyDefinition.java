package uk.ac.ucl.cs.slangta.jmi.slang;

import javax.jmi.reflect.JmiException;

/**
 * Penalty accrued under one SLA. Its violations have a getter but no setter on this interface.
 */
public interface PenaltyDefinition extends Definition {

	/**
	 * returns the collection of violations that caused the penalty to be generated
	 * @throws JmiException
	 */
	public java.util.Collection getViolations () throws JmiException;
	
	/**
	 * returns the SLA of which this penalty definition is a part
	 * @throws JmiException
	 */
	public SLA getSLA () throws JmiException;

	/**
	 * sets the SLA of which this penalty definition is a part
	 * @param SLA
	 * @throws JmiException
	 */
	public void setSLA (SLA SLA) throws JmiException;

}
