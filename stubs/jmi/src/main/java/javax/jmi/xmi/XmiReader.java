// Stand-in for the JMI 1.0 API (javax.jmi, not served by any package registry): only the members the project uses.
package javax.jmi.xmi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

import javax.jmi.reflect.RefPackage;

public interface XmiReader {
	/** Reads the document into the extent and returns the outermost objects it created. */
	Collection read(InputStream stream, String uri, RefPackage extent) throws IOException, MalformedXMIException;
}
