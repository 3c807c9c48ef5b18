/*
 * Failure mode bounded by a fixed latency, holding a maximum Duration and a single
 * OperationDefinition, each with a getter and setter.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.slangta.jmi.types.Duration;

public interface FixedLatencyFailureModeDefinition extends FailureModeDefinition {
  public Duration getMaxDuration() throws JmiException;

  public void setMaxDuration(Duration newMaxDuration) throws JmiException;

  public OperationDefinition getOperations() throws JmiException;

  public void setOperations(OperationDefinition newOperations) throws JmiException;
}
