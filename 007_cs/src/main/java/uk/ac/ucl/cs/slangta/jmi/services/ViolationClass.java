package uk.ac.ucl.cs.slangta.jmi.services;

/**
 * Generated interface type for Violation class.
 */
public interface ViolationClass
    extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass {
    /**
     * Creates an instance of the Violation class.
     */
    public Violation createViolation()
        throws javax.jmi.reflect.JmiException;
}
