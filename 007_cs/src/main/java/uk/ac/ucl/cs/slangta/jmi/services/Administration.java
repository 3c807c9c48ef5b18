package uk.ac.ucl.cs.slangta.jmi.services;

import uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause;

/**
 * Generated interface type for Administration model element.
 */
public interface Administration
    extends Event {

    /**
     * Gets the value of participants reference.
     * @return the collection containing the participants.
     */
    public java.util.Collection getParticipants()
        throws javax.jmi.reflect.JmiException;

    /**
     * Gets the value of submittedEvidence reference.
     * @return the set containing the submittedEvidence.
     */
    public java.util.Set getSubmittedEvidence()
        throws javax.jmi.reflect.JmiException;

    /**
     * Gets the value of administrationClause reference.
     * @return the administrationClause.
     */
    public AdministrationClause getAdministrationClause()
        throws javax.jmi.reflect.JmiException;

    /**
     * Sets the value of administrationClause reference.
     * @param administrationClause the administrationClause.
     */
    public void setAdministrationClause(AdministrationClause administrationClause)
        throws javax.jmi.reflect.JmiException;

    /**
     * Gets the value of agreed reference.
     * @return the set containing the agreed.
     */
    public java.util.Set getAgreed()
        throws javax.jmi.reflect.JmiException;

    /**
     * Gets the value of violations reference.
     * @return the set containing the violations.
     */
    public java.util.Set getViolations()
        throws javax.jmi.reflect.JmiException;
}
