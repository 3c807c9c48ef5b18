// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.extensions;

import javax.jmi.reflect.RefEnum;

public interface OCLEquivalentKind extends RefEnum {
}
