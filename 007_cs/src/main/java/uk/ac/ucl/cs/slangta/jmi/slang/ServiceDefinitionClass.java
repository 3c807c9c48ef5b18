package uk.ac.ucl.cs.slangta.jmi.slang;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

/**
 * Definition that provides the identification of a defined service and its participants. 
 * 
 */
public interface ServiceDefinitionClass extends ExtClass {

}
