package uk.ac.ucl.cs.slangta.jmi.slang;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

/**
 * Condition determines whether a service behaviour is restricted from being performed (or whether it must be performed) an over a specified time period 
 */
public interface ServiceBehaviourRestrictionConditionClauseClass extends ExtClass {

}
