// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.emof;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

public interface MOFClassClass extends ExtClass {
	MOFClass createClass();
}
