package uk.ac.ucl.cs.slangta.jmi.slang;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;

/**
 * Common base for clauses listed in an SLA's auxiliary clauses, each tied to one SLA.
 */
public interface AuxiliaryClause extends ExtObject {

	/**
	 * returns the SLA to which this clause is attached
	 * @throws JmiException
	 */
	public uk.ac.ucl.cs.slangta.jmi.slang.SLA getSLA () throws JmiException;

	/**
	 * sets the SLA to which this clause is attached
	 * @param SLA
	 * @throws JmiException
	 */
	public void setSLA (uk.ac.ucl.cs.slangta.jmi.slang.SLA SLA) throws JmiException;

}
