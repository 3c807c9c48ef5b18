/*
 * Class-level interface for usage-record accuracy clauses; adds nothing to ExtClass.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

public interface ServiceUsageRecordAccuracyClauseClass
    extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass {
}
