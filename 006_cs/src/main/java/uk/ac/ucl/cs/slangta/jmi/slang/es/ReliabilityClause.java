package uk.ac.ucl.cs.slangta.jmi.slang.es;

import java.util.Collection;
import java.util.Set;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord;
import uk.ac.ucl.cs.slangta.jmi.slang.ConditionClause;
import uk.ac.ucl.cs.slangta.jmi.slang.ScheduledClause;
import uk.ac.ucl.cs.slangta.jmi.slang.SlidingPenaltyClause;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

/**
 * Both lookups depend on the usage and providers, so callers must handle a null window and a -1
 * limit rather than assume fixed values.
 */
public interface ReliabilityClause extends ConditionClause, ScheduledClause, SlidingPenaltyClause {

    /**
     * These modes decide which incorrect responses count as failures.
     */
    public abstract Set getFailureModes()
        throws JmiException;

    /** Return the length of the reliability window, or null if no such window. */
    public abstract Duration findWindow(ServiceUsageRecord usage, Collection providers);

    /** Return the maximum number of acceptable failures (or timeouts) for the given usage,
      * including things like substitutions, or -1 if no such limit. */
    public abstract int findMaxFailures(ServiceUsageRecord usage, Collection providers);

}
