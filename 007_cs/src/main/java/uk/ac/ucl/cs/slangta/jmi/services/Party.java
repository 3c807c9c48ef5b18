package uk.ac.ucl.cs.slangta.jmi.services;

/**
 * Generated interface type for Party model element.
 */
public interface Party
    extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject {

    /**
     * Gets the value of evidence reference.
     * @return the set containing the evidence.
     */
    public java.util.Set getEvidence()
        throws javax.jmi.reflect.JmiException;
}
