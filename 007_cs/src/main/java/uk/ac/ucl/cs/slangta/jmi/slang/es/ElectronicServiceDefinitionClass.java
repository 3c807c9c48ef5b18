/*
 * Factory for new ElectronicServiceDefinition objects, whose create method may throw JmiException.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

public interface ElectronicServiceDefinitionClass extends ExtClass {
  public ElectronicServiceDefinition createElectronicServiceDefinition() throws JmiException;
}
