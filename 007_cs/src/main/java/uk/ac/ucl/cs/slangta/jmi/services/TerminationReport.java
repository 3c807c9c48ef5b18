package uk.ac.ucl.cs.slangta.jmi.services;

import uk.ac.ucl.cs.slangta.jmi.slang.SLA;

/**
 * Generated interface type for TerminationReport model element.
 */
public interface TerminationReport
    extends Report {

    /**
     * Gets the value of SLA reference.
     * @return the SLA.
     */
    public SLA getSLA()
        throws javax.jmi.reflect.JmiException;

    /**
     * Sets the value of SLA reference.
     * @param SLA the SLA.
     */
    public void setSLA(SLA SLA)
        throws javax.jmi.reflect.JmiException;
}
