/*
 * Input throughput clause that is also scheduled and carries a sliding penalty, set up by a window
 * Duration and an integer concurrency. Its evaluation methods each take one ServiceUsageRecord
 * together with the collection of elements still to process. From these they give the output
 * window, the input concurrency and whether the usage is included. A Violation is mapped to its
 * PenaltyDefinition.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

import java.util.Collection;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.slangta.jmi.services.Violation;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord;
import uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.ScheduledClause;
import uk.ac.ucl.cs.slangta.jmi.slang.SlidingPenaltyClause;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

public interface InputThroughputScheduledSlidingPenaltyClause extends InputThroughputConditionClause, ScheduledClause, SlidingPenaltyClause {
   public Duration getWindow() throws JmiException;
   public void setWindow(Duration newWindow) throws JmiException;
   public int getConcurrency() throws JmiException;
   public void setConcurrency(int newConcurrency) throws JmiException;


   public Duration getOutputWindow(ServiceUsageRecord record, Collection elementsToProcess);
   public int getInputConcurrency(ServiceUsageRecord record, Collection elementsToProcess);
   public PenaltyDefinition getPenalty(Violation violation);
   public boolean includeUsage(ServiceUsageRecord record, Collection elementsToProcess);
}
