package uk.ac.ucl.cs.slangta.jmi.services;

/**
 * Generated interface type for Report model element.
 */
public interface Report
    extends Event {

    /**
     * Gets the value of dispatcher reference.
     * @return the dispatcher.
     */
    public Party getDispatcher()
        throws javax.jmi.reflect.JmiException;

    /**
     * Sets the value of dispatcher reference.
     * @param dispatcher the dispatcher.
     */
    public void setDispatcher(Party dispatcher)
        throws javax.jmi.reflect.JmiException;

    /**
     * Gets the value of recipient reference.
     * @return the recipient.
     */
    public Party getRecipient()
        throws javax.jmi.reflect.JmiException;

    /**
     * Sets the value of recipient reference.
     * @param recipient the recipient.
     */
    public void setRecipient(Party recipient)
        throws javax.jmi.reflect.JmiException;
}
