package uk.ac.ucl.cs.slangta.jmi.services;

/**
 * Generated interface type for Account class.
 */
public interface AccountClass
    extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass {
    /**
     * Creates an instance of the Account class.
     */
    public Account createAccount()
        throws javax.jmi.reflect.JmiException;
}
