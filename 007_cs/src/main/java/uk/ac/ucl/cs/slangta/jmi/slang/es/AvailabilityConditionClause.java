/*
 * Condition clause over availability that exposes its usage modes and the SLA events and services
 * it covers. It tests each event for relevance and for evidence in a record set, and picks the bug
 * and bug-fix reports out of records.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

import java.util.Set;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.slang.ConditionClause;

public interface AvailabilityConditionClause extends ConditionClause {
   public Set getUsageModes() throws JmiException;
   public Set sLAEvents();
   public Set services();
   public boolean eventRelevant(Event event);
   public boolean evidenced(Event event, Set records);
   public Set bugReports(Set records);
   public Set bugFixReports(Set records);
}
