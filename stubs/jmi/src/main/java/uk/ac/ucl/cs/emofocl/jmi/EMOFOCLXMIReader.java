// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collection;

import javax.jmi.reflect.RefPackage;
import javax.jmi.xmi.MalformedXMIException;
import javax.jmi.xmi.XmiReader;

/** Reads a metamodel document into an EMOFOCLPackage. Not available in this stand-in yet (see EMOFOCLFactory). */
public class EMOFOCLXMIReader implements XmiReader {
	public Collection read(InputStream stream, String uri, RefPackage extent) throws IOException, MalformedXMIException {
		throw new UnsupportedOperationException("EMOFOCL stand-in: metamodels cannot be read yet");
	}
}
