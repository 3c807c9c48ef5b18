// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi;

/** A path that does not resolve; getIndex() is the position of the name that failed. */
public class ResolutionException extends Exception {
	private final int index;

	public ResolutionException(int index, String message) {
		super(message);
		this.index = index;
	}

	public int getIndex() {
		return index;
	}
}
