package uk.ac.ucl.cs.slangta.jmi.services;

/**
 * Generated interface type for Party class.
 */
public interface PartyClass
    extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass {
    /**
     * Creates an instance of the Party class.
     */
    public Party createParty()
        throws javax.jmi.reflect.JmiException;
}
