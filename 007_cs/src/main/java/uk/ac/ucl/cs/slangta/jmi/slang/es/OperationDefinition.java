/*
 * Definition of one operation that holds its parameters as a set, its
 * ElectronicServiceInterfaceDefinition and the service-side Operation it describes. Every link
 * except the parameters has a setter.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

import java.util.Set;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.slangta.jmi.services.es.Operation;
import uk.ac.ucl.cs.slangta.jmi.slang.Definition;

public interface OperationDefinition extends Definition {
  public Set getParameters() throws JmiException;

  public ElectronicServiceInterfaceDefinition getInterface() throws JmiException;

  public void setInterface(ElectronicServiceInterfaceDefinition newInterface) throws JmiException;

  public Operation getOperation() throws JmiException;

  public void setOperation(Operation newOperation) throws JmiException;
}
