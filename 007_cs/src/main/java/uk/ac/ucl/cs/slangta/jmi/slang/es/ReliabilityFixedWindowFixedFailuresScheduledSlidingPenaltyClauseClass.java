/*
 * Class object for the fixed-window, fixed-failures reliability clause with scheduled sliding
 * penalty. Its only own member is a factory that returns a new instance of that clause type.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

public interface ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClauseClass
    extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass {
  /**
   * Create a new instance of &quot;reliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause&quot;.
   * 
   */
  public uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause createReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause() throws javax.jmi.reflect.JmiException;
}
