/*
 * Service behaviour restriction condition clause for input throughput; it declares no further
 * methods.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

import uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourRestrictionConditionClause;

public interface InputThroughputConditionClause extends ServiceBehaviourRestrictionConditionClause {
}
