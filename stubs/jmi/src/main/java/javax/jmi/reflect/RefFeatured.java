// Stand-in for the JMI 1.0 API (javax.jmi, not served by any package registry): only the members the project uses.
package javax.jmi.reflect;

import java.util.List;

public interface RefFeatured extends RefBaseObject {
	Object refGetValue(String featureName);

	void refSetValue(String featureName, Object value);

	Object refInvokeOperation(String operationName, List args) throws RefException;
}
