/*
 * Factory for new ParameterDefinition objects, whose create method may throw JmiException.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

public interface ParameterDefinitionClass extends ExtClass {
  public ParameterDefinition createParameterDefinition() throws JmiException;
}
