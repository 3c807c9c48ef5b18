// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.emof;

import javax.jmi.reflect.RefObject;

/** EMOF Element, the root of the metamodel's objects (its objects are made once a metamodel is loaded). */
public interface Element extends RefObject {
	void setComment(String comment);
}
