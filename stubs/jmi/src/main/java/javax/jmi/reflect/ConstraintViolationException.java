// Stand-in for the JMI 1.0 API (javax.jmi, not served by any package registry): only the members the project uses.
package javax.jmi.reflect;

/** A constraint (an invariant) does not hold on an object. */
public class ConstraintViolationException extends JmiException {
	public ConstraintViolationException(Object objectInError, RefObject elementInError, String msg) {
		super(objectInError, elementInError, msg);
	}
}
