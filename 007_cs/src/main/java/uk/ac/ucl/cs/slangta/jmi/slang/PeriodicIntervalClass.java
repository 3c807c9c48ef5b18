package uk.ac.ucl.cs.slangta.jmi.slang;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

/**
 * Definition of a defined period of interval during a scheduled clause.  
 * Interval is overlap of one period with another 
 */
public interface PeriodicIntervalClass extends ExtClass {

	/**
	 * creates a periodic interval
	 * @return PeriodicInterval
	 * @throws JmiException
	 */
	public PeriodicInterval createPeriodicInterval() throws JmiException;

}
