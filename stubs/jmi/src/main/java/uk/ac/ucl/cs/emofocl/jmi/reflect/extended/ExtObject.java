// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.reflect.extended;

import java.util.Map;

import javax.jmi.reflect.RefObject;

/** A model object with value equality, deep copy, visitors and change listeners. */
public interface ExtObject extends RefObject {
	/** Copies this object and what it owns; objectMap maps the MOF ids already copied to their copies. */
	ExtObject extDeepCopy(Map objectMap);

	boolean extEquals(ExtObject other);

	int extValueHash();

	Object extVisit(ExtVisitor visitor, Object argument) throws Exception;

	void extAddObjectListener(ExtObjectListener listener);
}
