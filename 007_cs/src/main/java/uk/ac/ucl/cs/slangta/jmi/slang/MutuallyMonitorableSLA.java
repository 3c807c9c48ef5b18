package uk.ac.ucl.cs.slangta.jmi.slang;

import javax.jmi.reflect.JmiException;

/**
 * SLA subtype that adds only a reconciliation policy, held as a plain String rather than a typed
 * object.
 */
public interface MutuallyMonitorableSLA extends SLA {
	
	/**
	 * Returns the definition of the reconciliation policy to be used when evaluating criteria of an SLA
	 * @return the reconciliation policy definition
	 * @throws JmiException
	 */
	public String getReconciliation () throws JmiException;
	
	/**
	 * Sets the definition of the reconciliation policy to be used when evaluating criteria of an SLA
	 * @param reconciliation - the definition of the reconciliation policy
	 * @throws JmiException
	 */
	public void setReconciliation (String reconciliation) throws JmiException;
}
