/*
 * Clamps a long at zero: asNatural(-5) gives 0, asNatural(7) gives 7.
 */
package puppet.ambition;

public class Naturals {

	public static long asNatural (long val) {
		if (val > 0) return val; else return 0;
	}

}
