// Stand-in for the JMI 1.0 API (javax.jmi, not served by any package registry): only the members the project uses.
package javax.jmi.reflect;

import java.util.Collection;

public interface RefPackage extends RefBaseObject {
	RefClass refClass(String className);

	RefPackage refPackage(String nestedPackageName);

	RefEnum refGetEnum(String enumName, String literalName);

	Collection refAllClasses();

	Collection refAllPackages();
}
