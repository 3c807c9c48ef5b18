// Stand-in for the JMI 1.0 API (javax.jmi, not served by any package registry): only the members the project uses.
package javax.jmi.xmi;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;

import javax.jmi.reflect.RefPackage;

public interface XmiWriter {
	void write(OutputStream stream, RefPackage extent, String xmiVersion) throws IOException;

	void write(OutputStream stream, Collection objects, String xmiVersion) throws IOException;
}
