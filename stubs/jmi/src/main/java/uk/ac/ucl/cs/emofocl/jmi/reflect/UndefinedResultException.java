// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.reflect;

import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;

/** An OCL-defined operation evaluated to OclUndefined. */
public class UndefinedResultException extends JmiException {
	public UndefinedResultException(Object objectInError, RefObject elementInError, String msg) {
		super(objectInError, elementInError, msg);
	}
}
