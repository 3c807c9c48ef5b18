package uk.ac.ucl.cs.slangta.jmi.services;

/**
 * Generated interface type for Evidence model element.
 */
public interface Evidence
    extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject {

    /**
     * Gets the value of supporters reference.
     * @return the collection containing the supporters.
     */
    public java.util.Collection getSupporters()
        throws javax.jmi.reflect.JmiException;

    /**
     * Gets the value of events reference.
     * @return the set containing the events.
     */
    public java.util.Set getEvents()
        throws javax.jmi.reflect.JmiException;
        
    /** 
     * Check if two evidence are correlated
     */
     public boolean correlated(uk.ac.ucl.cs.slangta.jmi.services.Evidence e);
}
