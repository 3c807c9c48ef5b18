/*
 * Definition that is also an auxiliary clause, linking an owning PartyDefinition to an
 * ElectronicServiceInterface. Its operations are read as a set with no setter, while the owner and
 * the interface each have a getter and setter. Every accessor may throw JmiException.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

import java.util.Set;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterface;
import uk.ac.ucl.cs.slangta.jmi.slang.AuxiliaryClause;
import uk.ac.ucl.cs.slangta.jmi.slang.Definition;
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition;

public interface ElectronicServiceInterfaceDefinition extends Definition, AuxiliaryClause {
   public PartyDefinition getOwner() throws JmiException;
   public void setOwner(PartyDefinition newOwner) throws JmiException;
   /**
    * The set holds this interface's operations; OperationDefinition links back to its interface
    * through getInterface and setInterface.
    */
   public Set getOperations() throws JmiException;
   public ElectronicServiceInterface getElectronicServiceInterface() throws JmiException;
   public void setElectronicServiceInterface(ElectronicServiceInterface newServiceInterface) throws JmiException;
}
