/*
 * Factory for new InformalFailureModeDefinition objects, whose create method may throw
 * JmiException.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

public interface InformalFailureModeDefinitionClass extends ExtClass {
   public InformalFailureModeDefinition createInformalFailureModeDefinition() throws JmiException;
}
