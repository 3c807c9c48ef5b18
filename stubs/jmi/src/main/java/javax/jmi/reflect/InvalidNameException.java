// Stand-in for the JMI 1.0 API (javax.jmi, not served by any package registry): only the members the project uses.
package javax.jmi.reflect;

/** A reflective call named a feature, class or package that does not exist. */
public class InvalidNameException extends JmiException {
	public InvalidNameException(String invalidName, String msg) {
		super(msg);
	}
}
