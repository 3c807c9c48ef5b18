/*
 * Service behaviour definition for a failure mode of an electronic service. It links to its
 * ElectronicServiceDefinition and finds the responsible party. It works over usage record sets: it
 * checks events for relevance and evidence, filters the service usage records, steps through
 * instances from the first to the next, and computes a behaviour time.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

import java.util.Set;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourDefinition;

public interface FailureModeDefinition extends ServiceBehaviourDefinition {
   public ElectronicServiceDefinition getElectronicService() throws JmiException;
   public void setElectronicService(ElectronicServiceDefinition newElectronicService) throws JmiException;
   public PartyDefinition findResponsibleParty();


   public Set sLAEvents();

   public Set services();

   public boolean eventRelevant(Event event);

   public boolean evidenced(Event event, Set usageRecords);
   public Set serviceUsageRecords(Set usageRecords);
   public Set getFirstInstanceOf(Set usageRecords);

   /**
    * The current instance is passed as a Set, the same type that getFirstInstanceOf returns, so
    * its result can be fed back here to walk successive instances.
    */
   public Set getNextInstanceAfter(Set record, Set usageRecords);

   public double getBehaviourTime(Set usageRecords);
}
