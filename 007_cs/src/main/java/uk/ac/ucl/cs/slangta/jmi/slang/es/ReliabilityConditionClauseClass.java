/*
 * Class-level interface for reliability condition clauses; declares nothing beyond ExtClass.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

public interface ReliabilityConditionClauseClass
    extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass {
}
