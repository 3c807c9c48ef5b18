package uk.ac.ucl.cs.slangta.jmi.slang;

import javax.jmi.reflect.JmiException;

/**
 * Definition of a defined period of occurrence during a scheduled clause 
 */
public interface PeriodicProcess extends AuxiliaryClause {

	/**
	 * finds the unique name of the Period
	 * @return the unique name of the Period
	 * @throws JmiException
	 */
	public String getName () throws JmiException;

	/**
	 * sets the unique name of the Period
	 * @param name
	 * @throws JmiException
	 */
	public void setName (String name) throws JmiException;

	/**
	 * finds the Start Date of the Period
	 * @return the start date of the period as a Date
	 * @throws JmiException
	 */
	public uk.ac.ucl.cs.slangta.jmi.types.Date getStartDate () throws JmiException;

	/**
	 * sets the Start Date of the Period
	 * @param startDate
	 * @throws JmiException
	 */
	public void setStartDate (uk.ac.ucl.cs.slangta.jmi.types.Date startDate) throws JmiException;

	/**
	 * finds the period amount of this Period Process this is the time associated with each cycle 
	 * @return the period amount of this Period Process
	 * @throws JmiException
	 */
	public uk.ac.ucl.cs.slangta.jmi.types.Duration getPeriod () throws JmiException;

	/**
	 * sets the period amount of this Period Process
	 * @param period
	 * @throws JmiException
	 */
	public void setPeriod (uk.ac.ucl.cs.slangta.jmi.types.Duration period) throws JmiException;

	/**
	 * finds the End Date of the Period
	 * @return the end date of the period as a date
	 * @throws JmiException
	 */
	public uk.ac.ucl.cs.slangta.jmi.types.Date getEndDate () throws JmiException;

	/**
	 * sets the End Date of the Period
	 * @param endDate
	 * @throws JmiException
	 */
	public void setEndDate (uk.ac.ucl.cs.slangta.jmi.types.Date endDate) throws JmiException;

	/**
	 * operation for comparing two periods
	 * @param periodicProcess - a periodic process we are comparing with
	 * @return whether these periods are the same based on their start date, period, and name
	 */
	public abstract boolean eq(PeriodicProcess periodicProcess);
	
	/**
	 * finds the cycle number of this process for a given date. 
	 * @param date - the date for which we wish to determine the cycle number of this process 
	 * @return the cycle number of this process for a given date
	 */
	public abstract double cycleNumber(double date);	
	
	/**
	 * finds the closest valid date for this process for a given date. 
	 * The closest valid date is the correct start date for a cycle that the provided date maps to. 
	 * @param date - the date for which we wish to determine the valid date for this process 
	 * @return the closest valid date for this process for a given date
	 */
	public abstract double validateDate(double date);

	/**
	 * finds the next cycle date for this process based on the provided date
	 * @param date - a given date 
	 * @return the date of the next cycle for this process
	 */
	public abstract double nextCycleStartDate(double date);
	
}
