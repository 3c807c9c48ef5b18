// Stand-in for the JMI 1.0 API (javax.jmi, not served by any package registry): only the members the project uses.
package javax.jmi.reflect;

/** Checked exception an operation invoked through refInvokeOperation may raise. */
public class RefException extends Exception {
	public RefException(String msg) {
		super(msg);
	}
}
