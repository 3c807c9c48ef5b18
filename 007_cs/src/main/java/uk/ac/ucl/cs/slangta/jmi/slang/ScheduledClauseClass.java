package uk.ac.ucl.cs.slangta.jmi.slang;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

/**
 * The Scheduled Clause is an auxiliary schedule that is executed within the constraints of the JMI services defined
 * The clause can be used to provide supplementary information to support the administration that are needed and provided by the services operation 
 * 
 */
public interface ScheduledClauseClass extends ExtClass {

}
