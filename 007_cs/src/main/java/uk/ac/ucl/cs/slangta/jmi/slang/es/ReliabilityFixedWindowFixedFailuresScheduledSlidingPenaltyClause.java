package uk.ac.ucl.cs.slangta.jmi.slang.es;

/**
 * reliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause
 * 
 */
public interface ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause
    extends uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityClause, uk.ac.ucl.cs.slangta.jmi.slang.ScheduledClause, uk.ac.ucl.cs.slangta.jmi.slang.SlidingPenaltyClause {
  /**
   * Get the value of the &quot;window&quot; attribute.
   * 
   */
  public uk.ac.ucl.cs.slangta.jmi.types.Duration getWindow() throws javax.jmi.reflect.JmiException;

  /**
   * Set the value of the &quot;window&quot; attribute.
   * 
   */
  public void setWindow(final uk.ac.ucl.cs.slangta.jmi.types.Duration newValue) throws javax.jmi.reflect.JmiException;


  /**
   * Get the value of the &quot;maxFailures&quot; attribute.
   * 
   */
  public int getMaxFailures() throws javax.jmi.reflect.JmiException;

  /**
   * Set the value of the &quot;maxFailures&quot; attribute.
   * 
   */
  public void setMaxFailures(final int newValue) throws javax.jmi.reflect.JmiException;


}
