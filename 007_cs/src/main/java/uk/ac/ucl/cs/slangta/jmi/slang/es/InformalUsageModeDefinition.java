/*
 * Subtype of UsageModeDefinition that declares no further methods.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

public interface InformalUsageModeDefinition extends UsageModeDefinition {
}
