// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.emof;

import java.util.List;

public interface Enumeration extends Type {
	List getOwnedLiteral();
}
