package uk.ac.ucl.cs.slangta.jmi.services;

/**
 * Generated interface type for Account model element.
 */
public interface Account
    extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject {

    /**
     * Gets the value of party reference.
     * @return the party.
     */
    public Party getParty()
        throws javax.jmi.reflect.JmiException;

    /**
     * Sets the value of party reference.
     * @param party the party.
     */
    public void setParty(Party party)
        throws javax.jmi.reflect.JmiException;

    /**
     * Gets the value of evidence reference.
     * @return the set containing the evidence.
     */
    public java.util.Set getEvidence()
        throws javax.jmi.reflect.JmiException;
}
