// Stand-in for the JMI 1.0 API (javax.jmi, not served by any package registry): only the members the project uses.
package javax.jmi.reflect;

/** Base of the unchecked JMI exceptions: names the object and the meta-element at fault. */
public class JmiException extends RuntimeException {
	private final Object objectInError;
	private final RefObject elementInError;

	public JmiException(String msg) {
		this(null, null, msg);
	}

	public JmiException(Object objectInError, RefObject elementInError, String msg) {
		super(msg);
		this.objectInError = objectInError;
		this.elementInError = elementInError;
	}

	public Object getObjectInError() {
		return objectInError;
	}

	public RefObject getElementInError() {
		return elementInError;
	}
}
