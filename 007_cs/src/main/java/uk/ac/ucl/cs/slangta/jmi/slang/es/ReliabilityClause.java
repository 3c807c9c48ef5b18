/*
 * Condition clause that takes one ServiceUsageRecord and the collection of elements still to
 * process, and gives from them a maximum failure count and a window Duration.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

import java.util.Collection;

import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord;
import uk.ac.ucl.cs.slangta.jmi.slang.ConditionClause;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

public interface ReliabilityClause extends ConditionClause {
   public int getMaxFailures(ServiceUsageRecord serviceUsageRecord, Collection elementsToProcess);
   public Duration getWindow(ServiceUsageRecord serviceUsageRecord, Collection elementsToProcess);
}
