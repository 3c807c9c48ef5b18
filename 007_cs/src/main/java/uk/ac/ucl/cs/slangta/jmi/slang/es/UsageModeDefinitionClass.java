/*
 * Class-level interface for usage mode definitions; adds nothing to ExtClass.
 */
package uk.ac.ucl.cs.slangta.jmi.slang.es;

public interface UsageModeDefinitionClass
    extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass {
}
