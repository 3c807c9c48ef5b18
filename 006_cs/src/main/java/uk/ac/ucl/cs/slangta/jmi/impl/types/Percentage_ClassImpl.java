/*
 * Acts as the class proxy for Percentage model objects. It picks and checks the Java
 * implementation class, builds instances through that class's five-argument constructor, and reads
 * and writes them as XMI DOM elements. XMI loading takes two passes: extCreateFromXMI makes an
 * empty instance and records it under its xmi.id in a shared map, then extPopulateFromXMI finds
 * that instance again by the same id and fills in its value. The Class objects needed for
 * reflection are cached in static fields shared by every proxy.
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

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.types.Percentage;
import uk.ac.ucl.cs.slangta.jmi.types.PercentageClass;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class Percentage_ClassImpl extends 
	ExtClassImpl implements PercentageClass {
	
	// Class-level features do not exist for this type, so the reflective get, set and invoke calls
	// here throw rather than return a value.
	public Object refGetValue(String featureName) {
		throw new UnsupportedOperationException(
			"EMOF types have no static features");
	}
	
	public void refSetValue(String featureName, Object value) {
		throw new UnsupportedOperationException(
			"EMOF types have no static features");
	}
	
	public Object refInvokeOperation(String requestedOperation, List args)
			throws RefException {
		throw new UnsupportedOperationException(
			"EMOF types have no static features");
	}
	
	/* Classes names for reflection */
	static Class refPackageImplClass;
	
	// Each cached Class starts null and is filled by loadClass the first time a ternary in
	// createInstance or extSetImplementationClass reads it.
	static Class refObjectClass;
	
	static Class refClassImplClass;
	
	static Class setClass;
	
	static Class percentageImplClass;
	
	public Percentage_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
		super(immediatePackage, metaObject);
		// A system property keyed by the interface's full name can name a different implementation
		// class; when it is unset, Percentage_Impl is used.
		String implementationClassName = 
			System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl." +
				 "uk.ac.ucl.cs.slangta.jmi.types.Percentage");
		if (implementationClassName == null) {
			implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.types.Percentage_Impl";
		}
		// Construction stops in two ways: a missing class raises a RuntimeException here, and a
		// class that does not extend Percentage_Impl raises IllegalArgumentException from
		// extSetImplementationClass.
		try {
			extSetImplementationClass(Class.forName(implementationClassName));
		} catch (ClassNotFoundException cNFE) {
			throw new RuntimeException("No implementation class found for type: " +
						"uk.ac.ucl.cs.slangta.jmi.types.Percentage");
		}
	}
	
	/* createInstance */
	public Percentage createPercentage()
			throws JmiException {
		return (Percentage) refCreateInstance(null);
	}
	
	/* createInstance */
	protected RefObject createInstance(RefObject delegator, Set superClasses) {
		/* Try to get the constructor for the implementation class */
		Constructor constructor = null;
		
		// Looks up the public constructor taking (RefPackageImpl, RefObject, RefClassImpl,
		// RefObject, Set); refObjectClass appears twice because both the meta object and the
		// delegator are typed RefObject.
		try {
			constructor = 
				implementationClass.getConstructor(refPackageImplClass == null?
					refPackageImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl") :
					refPackageImplClass, refObjectClass == null? refObjectClass = 
						loadClass("javax.jmi.reflect.RefObject") : refObjectClass,
					refClassImplClass == null? refClassImplClass =
						loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl") : refClassImplClass,
					refObjectClass == null? refObjectClass = 
						loadClass("javax.jmi.reflect.RefObject") : refObjectClass,
					setClass == null? setClass =
						loadClass("java.util.Set") : setClass);
		} catch (NoSuchMethodException nSME) {
			nSME.printStackTrace();	/* TODO Throw exception */
		} catch (SecurityException sE) {
			sE.printStackTrace();	/* TODO Throw exception */
		}
		
		if (constructor == null) {
			throw new RuntimeException(
				"Specified type '" + 
				implementationClass.getCanonicalName() + 
				"' does not implement required constructor: " +
				"public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
		}
		Percentage_Impl obj = null;
		
		try {
			// The cast holds for any class accepted by extSetImplementationClass, since that
			// method admits only subclasses of Percentage_Impl; any exception from the constructor
			// becomes a RuntimeException carrying its message.
			obj = (Percentage_Impl) constructor.newInstance(new Object [] {IMMEDIATE_PACKAGE, META_OBJECT, this,
					delegator, superClasses});
		} catch (Exception e) {
			e.printStackTrace();	/* TODO Wrap and throw exception*/
			throw new RuntimeException(
				"Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.types.Percentage: " +
				e.getMessage());
		}
		
		// Listener hooks are attached only when listeners of that kind have been registered.
		if (classListeners != null) {
			obj.extAddObjectListener(CLASS_LISTENER);	/* notify new object of general JMIObjListeners */
		}
		
		if (typeListeners != null) {
			obj.extAddObjectListener(TYPE_LISTENER);	/* notify new object of JMITypeInstanceObjListeners */
		}
		
		return obj;
	}
	
	// Uses isAssignableFrom, so Percentage_Impl itself and any subclass pass, while an unrelated
	// class is rejected before the superclass records it.
	public void extSetImplementationClass(Class implementationClass) {
		/* do some basic verification: the implementation must extend Percentage_Impl */
		if ((percentageImplClass == null? percentageImplClass =
		loadClass("uk.ac.ucl.cs.slangta.jmi.impl.types.Percentage_Impl") :
			percentageImplClass).
			isAssignableFrom(implementationClass)) {
			super.extSetImplementationClass(implementationClass);
		} else {
			throw new IllegalArgumentException(
				"Implementations of uk.ac.ucl.cs.slangta.jmi.types.Percentage must extend Percentage_Impl");
		}
	}
	
	// Merges the error collections of every instance from refAllOfClass, passing deepVerify
	// through; no errors at all is reported as null rather than an empty collection.
	public Collection refVerifyConstraints(boolean deepVerify) {
		Collection all = refAllOfClass();
		if (all != null) {
			ArrayList allErrors = new ArrayList();
			Iterator it = all.iterator();
			while (it.hasNext()) {
				RefObject refObj = (RefObject) it.next();
				Collection errors = refObj.refVerifyConstraints(deepVerify);
				if (errors != null) {
					allErrors.addAll(errors);
				}
			}
			return allErrors.isEmpty()? (Collection) null : allErrors;
		}
		return null;
	}
	
	public void extCreateFromXMI(Map objects, List elements, Element element) {
		// Registering the new object first lets other elements refer to this xmi.id before its
		// value has been read.
		objects.put(element.getAttribute("xmi.id"), createPercentage());
		NodeList children = element.getChildNodes();
		if (children != null) {
			for (int n = 0; n < children.getLength(); n++) {
				Node child = children.item(n);
				String nodeName = child.getNodeName();
				if ("SLAng:Percentage.value".equals(nodeName)) {
					NodeList components = child.getChildNodes();
					if (components != null) {
						for (int m = 0; m < components.getLength(); m++) {
							if (components.item(m).getNodeType() != Node.ELEMENT_NODE) {
								continue;
							}
							// Only element children that carry their own xmi.id are queued in
							// elements; plain text under the value node is left for the populate
							// pass.
							if (!((Element) components.item(m)).hasAttribute("xmi.id")) {
								continue;
							}
							elements.add(components.item(m));
						}
					}
				}
			}
		}
	}
	
	public void extPopulateFromXMI(Map objects, List elements, Element element) {
		Percentage instance = null;
		try {
			instance = (Percentage) objects.get(element.getAttribute("xmi.id"));
		} catch (ClassCastException cCE) {
			throw new RuntimeException(
				 "Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.types.Percentage with " +
				 "xmi.id = '" + element.getAttribute("xmi.id") + "' but got exception: " + cCE.getMessage());
		}
		if (instance == null) {
			throw new IllegalArgumentException("objects map should contain object with " +
					"xmi.id = " + element.getAttribute("xmi.id"));
		}
		// The value attribute is applied first. DOM returns an empty string for an absent
		// attribute, which the length check skips. Non-numeric text makes Double.parseDouble throw
		// NumberFormatException, which is not caught here.
		String value = element.getAttribute("value");
		if (value != null) {
			if (value.length() > 0) {
				/* Parse Java primitive types directly */
				instance.setValue(Double.parseDouble(value));
			}
		}
		NodeList children = element.getChildNodes();
		if (children != null) {
			for (int n = 0; n < children.getLength(); n++) {
				Node child = children.item(n);
				if ("SLAng:Percentage.value".equals(child.getNodeName())) {
					NodeList values = child.getChildNodes();
					if (values != null) {
						for (int m = 0; m < values.getLength(); m++) {
							Node valueNode = values.item(m);
							// Only text and CDATA nodes are parsed, and each non-empty one calls
							// setValue, so a later node overrides earlier ones and the attribute;
							// for example, attribute 10 followed by text 20 leaves 20.
							if ((valueNode.getNodeType() != Node.TEXT_NODE) && 
							    (valueNode.getNodeType() != Node.CDATA_SECTION_NODE)) {
								continue;
							}
							String stringValue = valueNode.getNodeValue();
							if (stringValue != null) {
								if (stringValue.length() > 0) {
									instance.setValue(Double.parseDouble(stringValue));
								}
							}
						}
					}
				}
			}
		}
	}
	
	// Appends one SLAng:Percentage element to parent, holding the MOF id as xmi.id and the value
	// as decimal text; for example, 12.5 is written as value="12.5".
	public void extWriteToXMI(ExtObject extObject, Element parent, boolean writeComponents) {
		if (!(extObject instanceof Percentage_Impl)) {
			throw new IllegalArgumentException("extObject argument must be of type Percentage_Impl");
		}
		Percentage_Impl modelElement = (Percentage_Impl) extObject;
		RefPackage outermost = null;
		
		if (writeComponents) {
			outermost = extObject.refOutermostPackage();
		}
		
		Document doc = parent.getOwnerDocument();
		Element element = doc.createElement("SLAng:Percentage");
		parent.appendChild(element);
		Attr at = doc.createAttribute("xmi.id");
		at.setNodeValue(modelElement.refMofId());
		element.setAttributeNode(at);
		
		/* write each primitive attribute value as XMI attributes */
		String value = "" + modelElement.getValue();				// TODO: Optimise?
		if (!value.equals("null")) {
			at = doc.createAttribute("value");
			at.setNodeValue("" + modelElement.getValue());
			element.setAttributeNode(at);
		}
	}
	
	/** Declare any Java reflective methods that we might need to use */
	
	static Class loadClass(String className) {
		// Turns ClassNotFoundException into NoClassDefFoundError and passes every Throwable
		// through rethrow, so loadClass can sit inside expressions without declaring checked
		// exceptions.
		try {
			try {
				return Class.forName(className);
			} catch (ClassNotFoundException __ex) {
				throw new NoClassDefFoundError().initCause(__ex);
			}
		} catch (Throwable __ex) {
			throw rethrow(__ex);
		}
	}
	
	// The cast to the type variable T is erased at runtime, so x is thrown unchanged whether
	// checked or not; the return type lets callers write throw rethrow(x).
	private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
		throw (T) x;
	}
}
