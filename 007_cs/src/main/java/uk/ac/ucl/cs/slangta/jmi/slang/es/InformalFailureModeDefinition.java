/*
 * Subtype of FailureModeDefinition that declares no further methods.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

public interface InformalFailureModeDefinition extends FailureModeDefinition {
}
