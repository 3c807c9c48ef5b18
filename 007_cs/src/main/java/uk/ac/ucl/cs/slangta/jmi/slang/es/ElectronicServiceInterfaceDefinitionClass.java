/*
 * Factory for new ElectronicServiceInterfaceDefinition objects, whose create method may throw
 * JmiException.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

public interface ElectronicServiceInterfaceDefinitionClass extends ExtClass {
   public ElectronicServiceInterfaceDefinition createElectronicServiceInterfaceDefinition() throws JmiException;
}
