// Stand-in for the JMI 1.0 API (javax.jmi, not served by any package registry): only the members the project uses.
package javax.jmi.reflect;

/** A reflective call that cannot be made on this object (e.g. on a deleted one). */
public class InvalidCallException extends JmiException {
	public InvalidCallException(Object objectInError, RefObject elementInError, String msg) {
		super(objectInError, elementInError, msg);
	}
}
