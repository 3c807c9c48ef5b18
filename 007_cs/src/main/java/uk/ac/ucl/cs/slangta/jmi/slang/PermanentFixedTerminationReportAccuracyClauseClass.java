package uk.ac.ucl.cs.slangta.jmi.slang;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

/**
 * Accuracy clause is one that makes claims about accuracy criteria such as associating a confidence interval 
 * with the assessed Type I error rate of SLA evaluations arising from the generation of Termination Reports.  
 * This confidence interval indicates the probability that true Type I error rate is contained within the 
 * range expressed by the confidence interval 
 */
public interface PermanentFixedTerminationReportAccuracyClauseClass extends ExtClass {

	/**
	 * creates a permanant fixed termination report accuracy clause
	 *  @return PermanentFixedTerminationReportAccuracyClause
	 * @throws JmiException
	 */
	public PermanentFixedTerminationReportAccuracyClause createPermanentFixedTerminationReportAccuracyClause() throws JmiException;

}
