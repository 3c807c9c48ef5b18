// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.reflect.extended;

import java.util.List;
import java.util.Map;

import javax.jmi.reflect.RefClass;

import org.w3c.dom.Element;

/** A class proxy that reads and writes its objects as XMI and reports changes to its extent. */
public interface ExtClass extends RefClass {
	/** First XMI pass: creates the object of element, put into objects under its xmi.id. */
	void extCreateFromXMI(Map objects, List elements, Element element);

	/** Second XMI pass: sets the features of the object created for element. */
	void extPopulateFromXMI(Map objects, List elements, Element element);

	void extWriteToXMI(ExtObject object, Element parent, boolean writeComponents);

	void extSetImplementationClass(Class implementationClass);

	void extAddClassExtentListener(ExtClassExtentListener listener);
}
