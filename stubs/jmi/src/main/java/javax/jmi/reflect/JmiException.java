// Stand-in for the JMI 1.0 API (javax.jmi, not served by any package registry): only the members the project uses.
package javax.jmi.reflect;

/** Base of the unchecked JMI exceptions. */
public class JmiException extends RuntimeException {
	public JmiException(String msg) {
		super(msg);
	}

	public JmiException(Object objectInError, RefObject elementInError, String msg) {
		super(msg);
	}
}
