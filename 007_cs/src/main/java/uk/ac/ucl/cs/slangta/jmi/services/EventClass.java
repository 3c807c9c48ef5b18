package uk.ac.ucl.cs.slangta.jmi.services;

/**
 * Generated interface type for Event class.
 */
public interface EventClass
    extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass {
}
