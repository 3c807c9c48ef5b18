// Stand-in for the JMI 1.0 API (javax.jmi, not served by any package registry): only the members the project uses.
package javax.jmi.reflect;

/** A feature holds fewer or more values than its multiplicity allows. */
public class WrongSizeException extends JmiException {
	public WrongSizeException(RefObject elementInError, String msg) {
		super(null, elementInError, msg);
	}
}
