package uk.ac.ucl.cs.slangta.jmi.services;

/**
 * Generated interface type for Evidence class.
 */
public interface EvidenceClass
    extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass {
}
