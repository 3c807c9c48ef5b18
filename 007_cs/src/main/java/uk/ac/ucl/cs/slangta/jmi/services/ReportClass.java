package uk.ac.ucl.cs.slangta.jmi.services;

/**
 * Generated interface type for Report class.
 */
public interface ReportClass
    extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass {
}
