package uk.ac.ucl.cs.slangta.jmi.slang;

import javax.jmi.reflect.JmiException;

/**
 * Definition of a defined period of interval during a scheduled clause.  
 * Interval is overlap of one period with another 
 */
public interface PeriodicInterval extends PeriodicProcess {

	/**
	 * finds the duration of interval
	 * @return the duration of interval
	 * @throws JmiException
	 */
	public uk.ac.ucl.cs.slangta.jmi.types.Duration getDuration () throws JmiException;

	/**
	 * sets the duration of interval
	 * @param duration
	 * @throws JmiException
	 */
	public void setDuration (uk.ac.ucl.cs.slangta.jmi.types.Duration duration) throws JmiException;

	/**
	 * operation for comparing two periodic intervals
	 * @param periodicInterval - an interval of period we are comparing with
	 * @return whether these periods are the same based on their start date, period, duration and name
	 */
	public abstract boolean eq(PeriodicInterval periodicInterval);
	
	/**
	 * determines whether an interval applies to a given date 
	 * @param date - a given date 
	 * @return true if the date applies to this interval
	 */
	public abstract boolean applies(double date);	
	
	/**
	 * determines the next cycle duration end date for this interval based on the provided date. 
	 * this is the date when the duration for the cycle of this interval is completed 
	 * based on starting from the provided date and accounting for the duration of the cycle for this interval
	 * NOTE: if the provided date is a start date for this interval, 
	 * then the date returned is the end date for the cycle for this interval 
	 * @param date - a given date 
	 * @return the cycle duration end date for this interval based on the provided date.
	 */
	public abstract double nextDurationEndDate(double date);
	
	/**
	 * determines the end date for this interval based on the provided date. This is the end date for the cycle for the interval. 
	 * NOTE: if the provided date is a start date for this interval, then the date returned is the end date for the cycle for this interval 
	 * @param date - a given date 
	 * @return the end date for this interval based on the provided date. This is the end date for the cycle for the interval. 
	 */
	public abstract double nextEndDate(double date);
	
	/**
	 * determines the next start date for this interval based on the provided date. This is the start date for the next cycle of the interval. 
	 * NOTE: if the provided date is a start date for this interval, then the date returned is the start date for the next cycle for this interval 
	 * @param date - a given date 
	 * @return the start date for this interval based on the provided date. This is the start date for the next cycle for the interval. 
	 */
	public abstract double nextStartDate(double date);
}
