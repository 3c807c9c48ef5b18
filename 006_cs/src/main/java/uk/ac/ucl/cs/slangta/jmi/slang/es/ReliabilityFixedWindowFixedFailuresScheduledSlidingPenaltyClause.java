package uk.ac.ucl.cs.slangta.jmi.slang.es;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.slangta.jmi.slang.ScheduledClause;
import uk.ac.ucl.cs.slangta.jmi.slang.SlidingPenaltyClause;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

/**
 * The reliability of the service will not fall below a given threshold during any given time interval.
 * To record this, we record:
 *  the maximum number of failures
 *  the reliability window
 */
public interface ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause extends ReliabilityClause, ScheduledClause, SlidingPenaltyClause {

    /** The time interval during which at most getMaxFailures() failures can occur. */
    public Duration getReliabilityWindow() throws JmiException;
    
    /**
     * The window and getMaxFailures() are read together: 2 failures per 1-hour window is stricter
     * than 2 failures per day.
     */
    public void setReliabilityWindow(Duration p)
        throws JmiException;
    
    /** At most this many failures can occur during the reliability window. (Could be 0 or 1, etc.)
      * A failure occurs when the response is either not received before the timeout,
      * or incorrect in some way (depending on the failure mode). */
    public int getMaxFailures() throws JmiException;
    
    /**
     * Zero means any single failure within the window breaks the clause.
     */
    public void setMaxFailures(int p)
        throws JmiException;
}
