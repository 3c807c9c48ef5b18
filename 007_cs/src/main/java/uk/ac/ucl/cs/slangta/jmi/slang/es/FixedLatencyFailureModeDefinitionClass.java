/*
 * Factory for new FixedLatencyFailureModeDefinition objects, whose create method may throw
 * JmiException.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

public interface FixedLatencyFailureModeDefinitionClass extends ExtClass {
   public FixedLatencyFailureModeDefinition createFixedLatencyFailureModeDefinition() throws JmiException;
}
