package uk.ac.ucl.cs.slangta.jmi.slang;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

/**
 * A pattern of event sequences that
 * the parties agree will not be performed (or must be performed)
 * 
 */
public interface ServiceBehaviourDefinitionClass extends ExtClass {

}
