// Stand-in for the JMI 1.0 API (javax.jmi, not served by any package registry): only the members the project uses.
package javax.jmi.reflect;

import java.util.Collection;

public interface RefBaseObject {
	RefObject refMetaObject();

	RefPackage refImmediatePackage();

	RefPackage refOutermostPackage();

	String refMofId();

	Collection refVerifyConstraints(boolean deepVerify);
}
