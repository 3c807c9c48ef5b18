package density;

import java.util.Random;

/**
 *  This class provides the Poisson and the Gaussian distribution.
 */
public class Density {
	
	 /**
	  * The double-range poisson and all gaussian overloads draw from this one generator; the
	  * int-range poisson uses Math.random instead.
	  */
	 private Random r = new Random();	
	
	 /**
	  * 
	  * @param Poisson_intensity : the intensity factor for the Poisson Distribution
	  * @param Poisson_range : the time interval
	  * @return the distribution value (peak) inside the interval range
	  */
	public double poisson(double Poisson_intensity,int Poisson_range)
	{
		double intensity = Poisson_intensity;
		int range = Poisson_range;
		int x=0;	
		double t=0.0;
		
		while(true)
		{
						
		    // Adds an exponential step of -ln(U)/intensity. The loop counts steps until t passes
		    // range.
		    t = t - (Math.log( Math.random() )/intensity );
		    
		    if (t>range) break;
		    
		    x++;
		}
		return x;
	}
	
		/**
		 * 
		 * @param Poisson_intensity : the intensity factor for the Poisson Distribution
		 * @param Poisson_range : the time interval
		 * @return the distribution value (peak) inside the interval range
		 */
		public double poisson(double Poisson_intensity,double Poisson_range)
		{
			double intensity = Poisson_intensity;
			double range = Poisson_range;
			int x=0;	
			double t=0.0;
			
			while(true)
			{
							
			    t = t - (Math.log( r.nextDouble() )/intensity );
			    
			    if (t>range) break;
			    
			    x++;
			}
			return x;
		}
		
		
		
	/**
	 * 
	 * @param Gaussian_range : the time interval
	 * @return the distribution value (peak) inside the interval range
	 */	
	public double gaussian(int Gaussian_range)
	{
			// This is a uniform draw, not a bell curve: range 10 gives 0 <= x < 10.
			return r.nextDouble() * Gaussian_range;
	}
	
		/**
		 * 
		 * @param Gaussian_range : the time interval
		 * @return the distribution value (peak) inside the interval range
		 */	
		public double gaussian(double Gaussian_range)
		{
				return r.nextDouble() * Gaussian_range;
		}
	
		/**
		 * 
		 * @param Gaussian_range : the time interval
		 * @return the distribution value (peak) inside the interval range
		 */	
		public double gaussian(long Gaussian_range)
		{
				return r.nextDouble() * Gaussian_range;
		}
		
}
