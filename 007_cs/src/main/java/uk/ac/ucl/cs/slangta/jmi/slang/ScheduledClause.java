package uk.ac.ucl.cs.slangta.jmi.slang;

import javax.jmi.reflect.JmiException;

/**
 * The Scheduled Clause is an auxiliary schedule that is executed within the constraints of the JMI services defined
 * The clause can be used to provide supplementary information to support the administration that are needed and provided by the services operation 
 * 
 */
public interface ScheduledClause extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject {

	/**
	 * returns the schedule that have been defined for this scheduled clause 
	 * @throws JmiException
	 */
	public java.util.Collection getSchedule () throws JmiException;

}
