package uk.ac.ucl.cs.slangta.jmi.services;

import uk.ac.ucl.cs.slangta.jmi.slang.ConditionClause;
import uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition;

/**
 * Generated interface type for Violation model element.
 */
public interface Violation
    extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject {

    /**
     * Gets the value of violator reference.
     * @return the violator.
     */
    public Party getViolator()
        throws javax.jmi.reflect.JmiException;

    /**
     * Sets the value of violator reference.
     * @param violator the violator.
     */
    public void setViolator(Party violator)
        throws javax.jmi.reflect.JmiException;

    /**
     * Gets the value of evidence reference.
     * @return the set containing the evidence.
     */
    public java.util.Set getEvidence()
        throws javax.jmi.reflect.JmiException;

    /**
     * Gets the value of violatedClause reference.
     * @return the violatedClause.
     */
    public ConditionClause getViolatedClause()
        throws javax.jmi.reflect.JmiException;

    /**
     * Sets the value of violatedClause reference.
     * @param violatedClause the violatedClause.
     */
    public void setViolatedClause(ConditionClause violatedClause)
        throws javax.jmi.reflect.JmiException;

    /**
     * Gets the value of penalty reference.
     * @return the penalty.
     */
    public PenaltyDefinition getPenalty()
        throws javax.jmi.reflect.JmiException;

    /**
     * Sets the value of penalty reference.
     * @param penalty the penalty.
     */
    public void setPenalty(PenaltyDefinition penalty)
        throws javax.jmi.reflect.JmiException;

    /**
     * Gets the value of administration reference.
     * @return the administration.
     */
    public Administration getAdministration()
        throws javax.jmi.reflect.JmiException;

    /**
     * Sets the value of administration reference.
     * @param administration the administration.
     */
    public void setAdministration(Administration administration)
        throws javax.jmi.reflect.JmiException;


    /**
     * Check if two violations are equal
     */
    public boolean eq(uk.ac.ucl.cs.slangta.jmi.services.Violation other);
    
    /** 
     * Check if this violation and the Parameter violation corrolate
     */
     public boolean corrolated(java.util.Set violations);
}
