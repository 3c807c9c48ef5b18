// Stand-in for the JMI 1.0 API (javax.jmi, not served by any package registry): only the members the project uses.
package javax.jmi.reflect;

/** A value of the wrong type was handed to a reflective call. */
public class TypeMismatchException extends JmiException {
	public TypeMismatchException(Class expectedType, Object objectInError, RefObject elementInError, String msg) {
		super(objectInError, elementInError, msg);
	}
}
