// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.reflect.extended;

/** Something in a package extent changed; cause is the ExtClassExtentEvent or nested ExtPackageEvent. */
public class ExtPackageEvent {
	private final ExtPackage source;
	private final Object cause;

	public ExtPackageEvent(ExtPackage source, Object cause) {
		this.source = source;
		this.cause = cause;
	}

	public ExtPackage getSource() {
		return source;
	}

	public Object getCause() {
		return cause;
	}
}
