/*
 * Definition that is also an auxiliary clause, linking an owning PartyDefinition to an
 * ElectronicServiceClient. Each link has its own getter and setter, and every accessor may throw
 * JmiException.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceClient;
import uk.ac.ucl.cs.slangta.jmi.slang.AuxiliaryClause;
import uk.ac.ucl.cs.slangta.jmi.slang.Definition;
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition;

public interface ElectronicServiceClientDefinition extends Definition, AuxiliaryClause {
  public PartyDefinition getOwner() throws JmiException;

  public void setOwner(PartyDefinition newOwner) throws JmiException;

  /**
   * Returns the service-side client object that this definition describes, as opposed to the
   * definition itself.
   */
  public ElectronicServiceClient getElectronicServiceClient() throws JmiException;

  public void setElectronicServiceClient(ElectronicServiceClient newServiceClient) throws JmiException;
}
