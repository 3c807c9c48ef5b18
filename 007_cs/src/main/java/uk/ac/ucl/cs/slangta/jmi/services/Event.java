package uk.ac.ucl.cs.slangta.jmi.services;

/**
 * Generated interface type for Event model element.
 */
public interface Event
    extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject {

    /**
     * Gets the value of date reference.
     * @return the date.
     */
    public uk.ac.ucl.cs.slangta.jmi.types.Date getDate()
        throws javax.jmi.reflect.JmiException;

    /**
     * Sets the value of date reference.
     * @param date the date.
     */
    public void setDate(uk.ac.ucl.cs.slangta.jmi.types.Date date)
        throws javax.jmi.reflect.JmiException;

    /**
     * Gets the value of witnesses reference.
     * @return the collection containing the witnesses.
     */
    public java.util.Collection getWitnesses()
        throws javax.jmi.reflect.JmiException;

    /**
     * Gets the value of evidence reference.
     * @return the set containing the evidence.
     */
    public java.util.Set getEvidence()
        throws javax.jmi.reflect.JmiException;
}
