package uk.ac.ucl.cs.slangta.examples;

import java.util.Random;

/**
 * Generator for random numbers that fit a power law. The generated samples are
 * guaranteed to be within the range min to 3*max.
 * 
 */
public class PLGen {

	/**
	 * Get a random number following a power law.
	 * 
	 * @param source
	 *            ID of the caller.
	 * @param min
	 *            Minimum of the range.
	 * @param max
	 *            Maximum of the range.
	 * @param exp
	 *            Exponent of the power law.
	 * @return Random number created following the power law which value is
	 *         between <em>min</em> and <em>max</em>.
	 */
	public int get(String source, int min, int max, double exp) {
		Random gen;
		int xmin, max_x;
		double ymin, ymax, max_y;
		double x2, y1, y2;
		int x1, xmax;

		// Each call creates a fresh generator with a distinct seed.
		gen = new Random();

		xmin = min;
		xmax = 3 * max;
		// nextInt requires a positive bound, so 3*max must exceed min or the call throws
		// IllegalArgumentException.
		max_x = xmax - xmin;

		ymin = Math.pow(xmax, exp);
		if (xmin == 0 && exp < 0) {
			throw new IllegalArgumentException("A negative exponent requires a minimum other than zero");
		}
		ymax = Math.pow(xmin, exp);
		// The vertical span runs from the curve's value at xmax up to its value at xmin.
		max_y = ymax - ymin;

		// Rejection sampling: keep drawing until the point lies under the curve
		do {
			// Candidates span min to 3*max-1; for example min=1, max=10 gives 1..29.
			x1 = gen.nextInt(max_x);
			x1 += xmin;

			x2 = gen.nextDouble();
			y2 = x2 * max_y + ymin;

			y1 = Math.pow(x1, exp);

			// Candidates above max are rejected, so the returned value always lies between min and
			// max. With min=1, max=10, only draws of 1..10 can end the loop.
			if (y2 < y1 && x1 <= max) {
				break;
			}
		} while (true);

		return x1;
	}
}
