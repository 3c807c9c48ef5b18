/*
 * Factory for new InformalUsageModeDefinition objects, whose create method may throw JmiException.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

public interface InformalUsageModeDefinitionClass extends ExtClass {
   public InformalUsageModeDefinition createInformalUsageModeDefinition() throws JmiException;
}
