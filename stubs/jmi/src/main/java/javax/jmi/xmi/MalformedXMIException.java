// Stand-in for the JMI 1.0 API (javax.jmi, not served by any package registry): only the members the project uses.
package javax.jmi.xmi;

/** The XMI document cannot be read into the extent. */
public class MalformedXMIException extends Exception {
	public MalformedXMIException(String msg) {
		super(msg);
	}
}
