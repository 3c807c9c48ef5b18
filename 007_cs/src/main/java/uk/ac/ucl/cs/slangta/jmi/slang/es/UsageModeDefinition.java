package uk.ac.ucl.cs.slangta.jmi.slang.es;

import java.util.Set;

/**
 * usageModeDefinition
 * 
 */
public interface UsageModeDefinition
    extends uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourDefinition {
  /**
   * Get the value of the &quot;electronicService&quot; reference.
   * 
   */
  public uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition getElectronicService() throws javax.jmi.reflect.JmiException;

  /**
   * Set the value of the &quot;electronicService&quot; reference.
   * 
   */
  public void setElectronicService(final uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition newValue) throws javax.jmi.reflect.JmiException;


  /**
   * Get the value of the &quot;bugReports&quot; reference.
   * 
   */
  public Set getBugReports() throws javax.jmi.reflect.JmiException;


  /**
   * Get the value of the &quot;bugFixReports&quot; reference.
   * 
   */
  public Set getBugFixReports() throws javax.jmi.reflect.JmiException;


  /**
   * From here on these are query operations, not attribute accessors, so unlike the accessors
   * above they declare no JmiException.
   */
  public uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition findResponsibleParty();

  public Set sLAEvents();

  public Set services();

  public boolean eventRelevant(final uk.ac.ucl.cs.slangta.jmi.services.Event event);

  public boolean evidenced(final uk.ac.ucl.cs.slangta.jmi.services.Event event, final Set measurements);

  public Set serviceUsageRecords(final Set eventInstances);

  public Set getFirstInstanceOf(final Set events);

  /**
   * Unlike getFirstInstanceOf, this also takes the event instances already found, to search after
   * them.
   */
  public Set getNextInstanceAfter(final Set events, final Set eventInstances);

  public double getBehaviourTime(final Set measurements);


}
