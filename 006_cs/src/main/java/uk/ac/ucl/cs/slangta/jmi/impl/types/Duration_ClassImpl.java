/*
 * Provides the class-level proxy for Duration objects: it creates instances, loads and saves them
 * as XMI, and checks constraints on all of them. The constructor picks the implementation class
 * from a system property and falls back to Duration_Impl; extSetImplementationClass requires a
 * subclass of Duration_Impl. createInstance finds that class's five-argument constructor by
 * reflection and attaches class and type listeners. XMI loading runs in two passes:
 * extCreateFromXMI registers an empty object under its xmi.id, then extPopulateFromXMI fills in
 * value and unit. The static Class fields cache the constructor's parameter types across all
 * proxies.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.types;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;
import uk.ac.ucl.cs.slangta.jmi.types.DurationClass;
import uk.ac.ucl.cs.slangta.jmi.types.TimeUnitEnum;

public class Duration_ClassImpl extends ExtClassImpl implements DurationClass {

	@Override
	public Object refGetValue(String name) {
		// Duration has no class-scoped attributes, so the reflective static accessors always
		// reject the call.
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	@Override
	public void refSetValue(String name, Object value) {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	@Override
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	public Duration_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
		super(immediatePackage, metaObject);

		// The system property is keyed by the interface name, which lets a deployment substitute a
		// subclass of Duration_Impl without changing this code.
		String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.types.Duration");

		if (implementationClassName == null)
			implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.types.Duration_Impl";
		try {
			// This goes through the overridden extSetImplementationClass, so a property naming a
			// class that is not a Duration_Impl subclass fails here with IllegalArgumentException.
			extSetImplementationClass(Class.forName(implementationClassName));
		}
		catch (ClassNotFoundException cNFE) {
			throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.types.Duration");
		}
	}

	@Override
	public Duration createDuration() throws JmiException {
		// A null delegator means the instance stands alone and builds its own reflective getter,
		// setter and invoker maps.
		return (Duration) refCreateInstance(null);
	}

	@Override
	protected RefObject createInstance(RefObject delegator, Set superClasses) {
		Constructor constructor = null;
		try {
			// The parameter types are loaded lazily into the shared static fields and reused on
			// later calls; refObjectClass fills two positions, for the meta object and the
			// delegator.
			constructor = implementationClass.getConstructor(refPackageImplClass == null ? refPackageImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl") : refPackageImplClass, refObjectClass == null ? refObjectClass = loadClass("javax.jmi.reflect.RefObject") : refObjectClass, refClassImplClass == null ? refClassImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl") : refClassImplClass, refObjectClass == null ? refObjectClass = loadClass("javax.jmi.reflect.RefObject") : refObjectClass, setClass == null ? setClass = loadClass(
					"java.util.Set") : setClass);
		}
		catch (NoSuchMethodException nSME) {
			nSME.printStackTrace();
		}
		catch (SecurityException sE) {
			sE.printStackTrace();
		}
		// Both reflection failures leave constructor null, so they all end in this single
		// RuntimeException.
		if (constructor == null) {
			throw new RuntimeException(
					new StringBuffer().append("Specified type '").append(implementationClass.getCanonicalName()).append(
							"' does not implement required constructor: ").append("public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)")
							.toString());
		}

		Duration_Impl obj = null;
		try {
			// The arguments follow the looked-up signature: package, meta object, this proxy as
			// the owning class, delegator and superclass set.
			obj = (Duration_Impl) constructor.newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses);
		}
		catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(new StringBuffer().append(
					"Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.types.Duration: ").append(e.getMessage())
					.toString());
		}

		// Listeners are attached only when some have been registered on the class or type, so
		// objects created earlier do not get them.
		if (classListeners != null) {
			obj.extAddObjectListener(CLASS_LISTENER);
		}
		if (typeListeners != null) {
			obj.extAddObjectListener(TYPE_LISTENER);
		}
		return obj;
	}

	@Override
	public void extSetImplementationClass(Class implementationClass) {
		if (!Duration_Impl.class.isAssignableFrom(implementationClass)) {
			throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.types.Duration must extend Duration_Impl");
		}
		super.extSetImplementationClass(implementationClass);
	}

	@Override
	public Collection refVerifyConstraints(boolean deepVerify) {
		// Errors from every instance of the class are merged; as in the per-object check, null
		// rather than an empty list means no errors were found.
		Collection all = refAllOfClass();
		if (all != null) {
			ArrayList allErrors = new ArrayList();
			Iterator it = all.iterator();
			while (it.hasNext()) {
				RefObject ofClass = (RefObject) it.next();
				Collection errors = ofClass.refVerifyConstraints(deepVerify);
				if (errors != null) {
					allErrors.addAll(errors);
				}
			}
			return (allErrors.isEmpty() ? null : allErrors);
		}
		else {
			return null;
		}
	}

	@Override
	public void extCreateFromXMI(Map objects, List elements, org.w3c.dom.Element element) {
		// First pass: the object is created empty and mapped by xmi.id so that other elements can
		// refer to it before its values are read.
		objects.put(element.getAttribute("xmi.id"), createDuration());

		org.w3c.dom.NodeList children = element.getChildNodes();
		if (children != null) {
			for (int n = 0; n < children.getLength(); n++) {
				org.w3c.dom.Node child = children.item(n);
				String nodeName = child.getNodeName();
				// Only nested elements that carry their own xmi.id are queued in the elements list
				// for later processing; plain text content is left for the populate pass.
				if ("SLAng:Duration.value".equals(nodeName) || "SLAng:Duration.unit".equals(nodeName)) {
					org.w3c.dom.NodeList components = child.getChildNodes();
					if (components != null) {
						for (int m = 0; m < components.getLength(); m++) {
							if (components.item(m).getNodeType() == org.w3c.dom.Node.ELEMENT_NODE
									&& ((org.w3c.dom.Element) components.item(m)).hasAttribute("xmi.id")) {
								elements.add(components.item(m));
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void extPopulateFromXMI(Map objects, List elements, org.w3c.dom.Element element) {
		Duration instance = null;
		try {
			// The second pass depends on extCreateFromXMI having put an object under this xmi.id;
			// another type under that key is reported as a RuntimeException.
			instance = (Duration) objects.get(element.getAttribute("xmi.id"));
		}
		catch (ClassCastException cCE) {
			throw new RuntimeException(new StringBuffer().append(
					"Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.types.Duration with xmi.id = '").append(
					element.getAttribute("xmi.id")).append("' but got exception: ").append(cCE.getMessage()).toString());
		}
		if (instance == null) {
			throw new IllegalArgumentException(new StringBuffer().append("objects map should contain object with xmi.id = ").append(
					element.getAttribute("xmi.id")).toString());
		}

		String value = element.getAttribute("value");
		// DOM getAttribute returns an empty string for a missing attribute, so the length test
		// skips absent values rather than failing in parseDouble.
		if (value != null && value.length() > 0) {
			instance.setValue(Double.parseDouble(value));
		}
		String unitText = element.getAttribute("unit");
		if (unitText != null && unitText.length() > 0) {
			instance.setUnit(TimeUnitEnum.forName(unitText));
		}

		// Child elements are read after the attributes and therefore override them: value="3"
		// together with a Duration.value child holding "5" leaves the value at 5.0.
		org.w3c.dom.NodeList children = element.getChildNodes();
		if (children != null) {
			for (int n = 0; n < children.getLength(); n++) {
				org.w3c.dom.Node child = children.item(n);
				if ("SLAng:Duration.value".equals(child.getNodeName())) {
					org.w3c.dom.NodeList values = child.getChildNodes();
					if (values != null) {
						for (int m = 0; m < values.getLength(); m++) {
							org.w3c.dom.Node valueNode = values.item(m);
							// Every text or CDATA piece is parsed separately and the last
							// non-empty one wins, so content split across nodes is not joined.
							if (valueNode.getNodeType() == org.w3c.dom.Node.TEXT_NODE || valueNode.getNodeType() == org.w3c.dom.Node.CDATA_SECTION_NODE) {
								String stringValue = valueNode.getNodeValue();
								if (stringValue != null && stringValue.length() > 0) {
									instance.setValue(Double.parseDouble(stringValue));
								}
							}
						}
					}
				}
				else if ("SLAng:Duration.unit".equals(child.getNodeName())) {
					org.w3c.dom.NodeList values = child.getChildNodes();
					if (values != null) {
						for (int m = 0; m < values.getLength(); m++) {
							org.w3c.dom.Node valueNode = values.item(m);
							if (valueNode.getNodeType() == org.w3c.dom.Node.TEXT_NODE || valueNode.getNodeType() == org.w3c.dom.Node.CDATA_SECTION_NODE) {
								String stringValue = valueNode.getNodeValue();
								if (stringValue != null && stringValue.length() > 0) {
									instance.setUnit(TimeUnitEnum.forName(stringValue));
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void extWriteToXMI(ExtObject extObject, org.w3c.dom.Element parent,
			boolean writeComponents) {
		if (!(extObject instanceof Duration_Impl))
			throw new IllegalArgumentException("extObject argument must be of type Duration_Impl");
		Duration_Impl modelElement = (Duration_Impl) extObject;

		RefPackage outermost = null;
		if (writeComponents) {
			outermost = extObject.refOutermostPackage();
		}

		// New nodes must come from the parent's owner document to be appended to the parent.
		org.w3c.dom.Document doc = parent.getOwnerDocument();
		//Write Element:
		org.w3c.dom.Element element = doc.createElement("SLAng:Duration");
		parent.appendChild(element);

		//Write Attribute:
		org.w3c.dom.Attr id = doc.createAttribute("xmi.id");
		id.setNodeValue(modelElement.refMofId());
		element.setAttributeNode(id);

		org.w3c.dom.Attr at;

		//Write primitive Property:
		if (!(new StringBuffer().append(modelElement.getValue()).toString()).equals("null")) {
			// The double is written as Java's decimal text, e.g. 2.5 becomes "2.5", which
			// extPopulateFromXMI reads back with parseDouble.
			at = doc.createAttribute("value");
			at.setNodeValue(new StringBuffer().append(modelElement.getValue()).toString());
			element.setAttributeNode(at);
		}

		//Write primitive Property:
		if (modelElement.getUnit() != null) {
			at = doc.createAttribute("unit");
			// The unit is stored as its toString text, which the reader turns back into a value
			// with TimeUnitEnum.forName.
			at.setNodeValue(new StringBuffer().append(modelElement.getUnit().toString()).toString());
			element.setAttributeNode(at);
		}
	}

	/**
	 * Lazily filled caches of the constructor parameter types, shared by every proxy instance.
	 */
	static Class refPackageImplClass;
	static Class refObjectClass;
	static Class refClassImplClass;
	static Class setClass;
	static Class durationImplClass;

	/**
	 * A missing class becomes a NoClassDefFoundError with the original exception as its cause, and
	 * rethrow passes it on without any checked-exception declaration.
	 */
	static Class loadClass(String className) {
		try {
			try {
				return Class.forName(className);
			}
			catch (ClassNotFoundException cnfe) {
				throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnfe);
			}
		}
		catch (Throwable t) {
			throw Duration_ClassImpl.<RuntimeException> rethrow(t);

		}
	}

	/**
	 * The cast to T is unchecked under erasure, so the original Throwable propagates unchanged
	 * even though callers see a RuntimeException signature.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		// Rethrows any throwable without declaring it
		throw (T) t;
	}
}
