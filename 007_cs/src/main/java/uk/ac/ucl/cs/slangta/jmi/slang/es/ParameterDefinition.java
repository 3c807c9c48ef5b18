/*
 * Definition of one operation parameter that links its ParameterKind, the service-side Parameter,
 * the owning OperationDefinition and a collection of parameter records. It also checks whether a
 * value, given as a string, is valid for the parameter.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

import java.util.Collection;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.slangta.jmi.services.es.Parameter;
import uk.ac.ucl.cs.slangta.jmi.slang.Definition;

public interface ParameterDefinition extends Definition {
  public ParameterKind getParameterKind() throws JmiException;

  public void setParameterKind(ParameterKind newParameterKind) throws JmiException;

  public Parameter getParameter() throws JmiException;

  public void setParameter(Parameter newParameter) throws JmiException;

  public Collection getParameterRecords() throws JmiException;

  public OperationDefinition getOperation() throws JmiException;

  public void setOperation(OperationDefinition newOperation) throws JmiException;

  public boolean isValid(String value);
}
