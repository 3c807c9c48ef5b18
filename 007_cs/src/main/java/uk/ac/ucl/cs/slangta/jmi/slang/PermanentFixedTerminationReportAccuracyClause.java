package uk.ac.ucl.cs.slangta.jmi.slang;

import java.util.Set;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.slangta.jmi.services.TerminationReport;

/**
 * Accuracy clause is one that makes claims about accuracy criteria such as associating a confidence interval 
 * with the assessed Type I error rate of SLA evaluations arising from the generation of Termination Reports.  
 * This confidence interval indicates the probability that true Type I error rate is contained within the 
 * range expressed by the confidence interval 
 */
public interface PermanentFixedTerminationReportAccuracyClause extends TerminationReportAccuracyClause 
{

	/**
	 * gets the error margin - this is the amount of variance around a measure. In our case the estimated time unit. 
	 * For example, if the accuracy is 5 minutes and we predict that the report will take,
	 * five minutes, it must be on or between the ranges of 0 and 10 minutes to be deamed accurate
	 * @throws JmiException
	 */
	public uk.ac.ucl.cs.slangta.jmi.types.Duration getErrorMargin () throws JmiException;

	/**
	 * sets the error margin - this is the amount of variance around a measure. 
	 * In our case the estimated time unit. 
	 * For example, if the accuracy is 5 minutes and we predict that the report will take,
	 * five minutes, it must be on or between the ranges of 0 and 10 minutes to be deemed accurate
	 * @param errorMargin
	 * @throws JmiException
	 */
	public void setErrorMargin (uk.ac.ucl.cs.slangta.jmi.types.Duration errorMargin) throws JmiException;

	/**
	 * operation to get the margin for error for the duration of the termination report measurement
	 * @param report - report that provides data on time to compensate
	 * @param evidence - the evidence generated to send a measurement on time
	 */
	public abstract double getErrorMargin(TerminationReport report, Set evidence);
}
