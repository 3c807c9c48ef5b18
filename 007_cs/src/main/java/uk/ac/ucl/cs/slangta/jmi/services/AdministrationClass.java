package uk.ac.ucl.cs.slangta.jmi.services;

/**
 * Generated interface type for Administration class.
 */
public interface AdministrationClass
    extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass {
    /**
     * Creates an instance of the Administration class.
     */
    public Administration createAdministration()
        throws javax.jmi.reflect.JmiException;
}
