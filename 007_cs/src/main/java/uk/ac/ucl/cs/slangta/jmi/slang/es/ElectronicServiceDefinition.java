/*
 * Service definition for an electronic service that exposes its interfaces, clients, failure modes
 * and usage modes as sets, plus the service events.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

import java.util.Set;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.slangta.jmi.slang.ServiceDefinition;

public interface ElectronicServiceDefinition extends ServiceDefinition {
  public Set getInterfaces() throws JmiException;

  public Set getClients() throws JmiException;

  public Set getFailureModes() throws JmiException;

  public Set getUsageModes() throws JmiException;

  public Set serviceEvents();
}
