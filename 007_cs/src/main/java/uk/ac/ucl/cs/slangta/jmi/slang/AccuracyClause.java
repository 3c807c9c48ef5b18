package uk.ac.ucl.cs.slangta.jmi.slang;

import javax.jmi.reflect.JmiException;

/**
 * Base accuracy clause from which more concrete clauses are inherited in Service Level Agreements
 * 
 */
public interface AccuracyClause extends AuxiliaryClause {

	/**
	 * this return the set of administration clauses is applied to 
	 * @throws JmiException
	 */
	public java.util.Set getAdministrationClauses () throws JmiException;

	/**
	 * this return the assessed probability of generating a Type I error
	 * @throws JmiException
	 */
	public uk.ac.ucl.cs.slangta.jmi.types.Percentage getTypeIErrorRate () throws JmiException;

	/**
	 * this sets the assessed probability of generating a Type I error
	 * @param typeIErrorRate
	 * @throws JmiException
	 */
	public void setTypeIErrorRate (uk.ac.ucl.cs.slangta.jmi.types.Percentage typeIErrorRate) throws JmiException;

	/**
	 * this return the confidence to be achieved in claiming the accuracy of computed evaluations
	 * @throws JmiException
	 */
	public uk.ac.ucl.cs.slangta.jmi.types.Percentage getConfidence () throws JmiException;

	/**
	 * this sets the confidence to be achieved in claiming the accuracy of computed evaluations
	 * @param confidence
	 * @throws JmiException
	 */
	public void setConfidence (uk.ac.ucl.cs.slangta.jmi.types.Percentage confidence) throws JmiException;
	
	/**
	 * operation that counts the number of service measurements in the evidence passed in as an argument
	 * @param evidence - the set of service measurements
	 * @return the count of service measurements in the set
	 */
	public int getMeasurementCount(java.util.Set evidence);
	
	/**
	 * operation that counts the number of accurate service measurements in the evidence passed in as an argument
	 * Note: evidence would be expected to have already been filtered to include only relevant evidence
	 * @param evidence - the set of service measurements
	 * @return the count of accurate service measurements in the set
	 */
	public int getAccurateMeasurementCount(java.util.Set evidence);

	/**
	 * operation that returns the factorial of an integer n
	 * @param n - any integer having a factorial which is computable using basic arithmetic operations
	 * @return n! else -1 where n is too large to compute its factorial
	 */
	public int fact(int n);

	/**
	 * operation for returning the number of ways we can pick k elements without repetition from a set of n elements
	 * @param n - the number of elements to choose from
	 * @param k - the number of elements we wish to pick, where k is a non-negative integer
	 * @return P(n,k) where the answer is computable using basic artihmetic operations otherwise, -1, or a default value of 1 where k is 0 
	 */
	public int pick(int n, int k);

	/**
	 * operation for returning the number of ways we can choose k elements without repetition from a set of n elements
	 * @param n - the number of elements to choose from
	 * @param k - the number of elements we wish to pick, k > 0
	 * @return C(n,k) where the answer is computable using basic arithmetic operations, otherwise, -1
	 */
	public int choose(int n, int k);
	
	/**
	 * operation to raise the number x to power n
	 * @param x - x is any number
	 * @param n - n is a non-negative integer where n >= 0
	 * @return x<sup>n</sup>
	 */
	public double raise(double x, int n);

	/**
	 * operation to determine the probability that we will find exactly d evaluations
	 * that might not be accurate from n evaluations of a given service
	 * Thus, we assume that there is a α percent chance that any given evaluation 
	 * may be inaccurate and 100-α percent chance that the evaluation is accurate.
	 * @param d - the possible number of inaccurate evaluations.
	 * @param n - the total number of evaluations
	 * @return probability that will find exactly d evaluations that might not be accurate 
	 */
	public double errorCountProbability(int d, int n);
	
	/**
	 * operation to find the greatest number of evaluations that might not be accurate
	 * @param alpha - the assessed rate of Type I errors
	 * @param n - the total number of evaluations
	 * @param beta - the probability that we will find more than d evaluations that might not be accurate, where β &#8800; 0
	 * @return the value of d
	 */
	public int findD(double alpha, int n, int beta);

	/**
	 * operation to determine the maximum acceptable number of inaccurate evaluations
	 * @param n - the total number of evaluations
	 * @return the maximum acceptable number of evaluations
	 */
	public int getMaximumAcceptableErrors (int n);
	
	/**
	 * operation to determine whether the supplied evidence is accurate
	 * where we compute in accord with the Binomial Test
	 * @param evidence represents a set of records that can be assessed for accuracy
	 * @return whether the supplied evidence is accurate or not
	 */ 
	public boolean evidenceIsAccurate(java.util.Set evidence);

}
