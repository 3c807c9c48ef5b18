/*
 * Acts as the class proxy for ParameterRecord model objects. It picks and checks the
 * implementation class at construction, builds instances reflectively, verifies constraints across
 * all instances, and reads and writes their XMI form. Reading XMI takes two passes driven by the
 * caller over a shared id-to-object map and a list of pending elements. extCreateFromXMI creates
 * an empty instance and queues nested elements that carry an xmi.id, and extPopulateFromXMI later
 * fills in references and the value by looking ids up in that map, so every create pass must
 * finish before any populate runs. extWriteToXMI emits the same element and attribute names that
 * extPopulateFromXMI reads back.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.services.es;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.services.es.ParameterRecord;
import uk.ac.ucl.cs.slangta.jmi.services.es.ParameterRecordClass;
import uk.ac.ucl.cs.slangta.jmi.services.es.ParameterValue;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterDefinition;

/**
 * Class implementation for interface: ParameterRecordClass
 */
public class ParameterRecord_ClassImpl extends ExtClassImpl implements ParameterRecordClass {


	// cached refPackageImpl class
	static Class refPackageImplClass;

	// cached refObject class
	static Class refObjectClass;

	// cached refClassImpl class
	static Class refClassImplClass;

	// cached ParameterRecord_Impl class
	static Class parameterRecordImplClass;


	/**
	 * Class-level reflective access is refused: this method, refSetValue and refInvokeOperation
	 * each throw UnsupportedOperationException on every call.
	 */
	public Object refGetValue(String featureName) {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	public void refSetValue(String featureName, Object value) {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	public ParameterRecord_ClassImpl(RefPackageImpl immediatePackage,
		RefObject metaObject) {
		super(immediatePackage, metaObject);

		// A system property keyed by the interface name can name a different implementation class;
		// when it is unset the default ParameterRecord_Impl is used.
		String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.services.es.ParameterRecord");
		if (implementationClassName == null)
			implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.services.es.ParameterRecord_Impl";
		try {
			// Goes through the overridden check below, so a named class that does not extend
			// ParameterRecord_Impl fails here with IllegalArgumentException rather than later at
			// instantiation.
			extSetImplementationClass(Class.forName(implementationClassName));
		}
		catch (ClassNotFoundException ex) {
			throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.services.es.ParameterRecord");
		}
	}

	/*
	 * creates a new ParameterRecord object.
	 */
	public ParameterRecord createParameterRecord() throws javax.jmi.reflect.JmiException {
		return (ParameterRecord)refCreateInstance(null);
	}	

	protected RefObject createInstance(RefObject delegator) {
		// Looks up the public four-argument constructor; each parameter type is loaded once
		// through classForName and cached in its static field, and RefObject appears twice, for
		// the meta object and for the delegator.
		Constructor constructor = null;
		try {
			constructor = implementationClass.getConstructor(new Class []{
				// public implementation class constructor takes super constructor arguments
				(refPackageImplClass != null ? refPackageImplClass : (refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl"))),
				(refObjectClass != null ? refObjectClass : (refObjectClass = classForName("javax.jmi.reflect.RefObject"))),
				(refClassImplClass != null ? refClassImplClass : (refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl"))),
				(refObjectClass != null ? refObjectClass : (refObjectClass = classForName("javax.jmi.reflect.RefObject")))
				// and the delegator
			});
		}

		catch (NoSuchMethodException nSME) {
			// Lookup failures are only printed; constructor stays null and the check below turns
			// that into a RuntimeException naming the required signature.
			nSME.printStackTrace();
		}
		catch (SecurityException sE) {
			sE.printStackTrace();
		}

		if (constructor == null)
			throw new RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "' does not implement required constructor: " + 
			"public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");

		ParameterRecord_Impl obj = null;
		try {
			// Arguments follow the constructor order: package, meta object, this class proxy, then
			// the delegator passed in. The cast relies on extSetImplementationClass having
			// accepted only ParameterRecord_Impl or its subclasses.
			obj = (ParameterRecord_Impl)constructor.newInstance(new Object [] { IMMEDIATE_PACKAGE, META_OBJECT, this, delegator});
		}
		catch (Exception e) {
			e.printStackTrace();
			// Any reflective failure, including an exception thrown inside the constructor itself,
			// is printed and rethrown unchecked with only its message kept.
			throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.services.es.ParameterRecord: " + e.getMessage());
		}

		/*
		 * Register any class and type listeners we might have with the new object.
		 */
		if (classListeners != null)
			obj.extAddObjectListener(CLASS_LISTENER);
		// As with class listeners above, the type listener is attached only when the listener
		// collection exists at creation time; objects created earlier are not touched by this
		// method.
		if (typeListeners != null)
			obj.extAddObjectListener(TYPE_LISTENER);

		return obj;
	}

	public void extSetImplementationClass(Class implementationClass) {
		// Rejects any class that is not ParameterRecord_Impl or a subclass before the superclass
		// stores it; this check is what makes the cast in createInstance valid.
		if (!(parameterRecordImplClass != null ? parameterRecordImplClass : (parameterRecordImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.services.es.ParameterRecord_Impl"))).isAssignableFrom(implementationClass)) {
			throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.services.es.ParameterRecord must extend ParameterRecord_Impl");
		}
		super.extSetImplementationClass(implementationClass);
	}



	public Collection refVerifyConstraints(boolean deepVerify) {
		// Checks every instance of this class and merges each object's error collection; objects
		// that report null add nothing.
		Collection objects = refAllOfClass();
		if (objects == null)
			return null;
		ArrayList allErrors = new ArrayList();
		for (Iterator i = objects.iterator(); i.hasNext(); ) {
			RefObject obj = (RefObject)i.next();
			Collection objErrors = obj.refVerifyConstraints(deepVerify);
			if (objErrors != null)
				allErrors.addAll(objErrors);
		}
		// Returns null rather than an empty collection when no instance reports an error, and also
		// when refAllOfClass gives null.
		return (allErrors.isEmpty() ? null : allErrors);
	}



	public void extCreateFromXMI(Map objects, List elements, Element element) {
		// First pass: registers a fresh, unpopulated instance under its xmi.id so that populate
		// passes for any element can resolve references to it.
		objects.put(element.getAttribute("xmi.id"), createParameterRecord());
		NodeList children = element.getChildNodes();
		if (children != null) {
			for (int i = 0; i<children.getLength(); i++) {
				Node node = children.item(i);
				String nodeName = node.getNodeName();
				// Only the five feature wrapper elements are searched; inside them, element
				// children that define their own xmi.id are queued so the caller can create those
				// nested objects too, while xmi.idref children are left for the populate pass.
				if (nodeName=="SLAng:ParameterRecord.parameterValue" || nodeName=="SLAng:ParameterRecord.serviceUsageAsOutput" || nodeName=="SLAng:ParameterRecord.serviceUsageAsInput" || nodeName=="SLAng:ParameterRecord.type" || nodeName=="SLAng:ParameterRecord.value") {
					NodeList children1 = node.getChildNodes();
					if (children1 != null) {
						for (int j = 0; j<children1.getLength(); j++) {
							if (children1.item(j).getNodeType()==Node.ELEMENT_NODE) {
								if (((Element)children1.item(j)).hasAttribute("xmi.id"))
									elements.add(children1.item(j));
							}
						}
					}
				}
			}
		}
	}



	public void extPopulateFromXMI(Map objects, List elements, Element element) {
		ParameterRecord instance = null;
		try {
			// A ClassCastException here means the id was registered for another type; it is
			// rethrown together with the id to help locate the element.
			instance = (ParameterRecord)objects.get(element.getAttribute("xmi.id"));
		}

		catch (ClassCastException cCE) {
			throw new RuntimeException("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.services.es.ParameterRecord with xmi.id = '"
			 + element.getAttribute("xmi.id") + "' but got exception: " + cCE.getMessage());
		}
		if (instance==null)
			throw new IllegalArgumentException("objects map should contain object with xmi.id = " + element.getAttribute("xmi.id"));

		// Reference attributes hold the xmi.id of the target; an empty or absent attribute is
		// skipped, while an id missing from the map sets the feature to null.
		String father1 = element.getAttribute("parameterValue");
		if (father1!=null && father1.length() > 0) {
			instance.setParameterValue((ParameterValue)objects.get(father1));
		}

		String father2 = element.getAttribute("serviceUsageAsOutput");
		if (father2!=null && father2.length() > 0) {
			instance.setServiceUsageAsOutput((ServiceUsageRecord)objects.get(father2));
		}

		String father3 = element.getAttribute("serviceUsageAsInput");
		if (father3!=null && father3.length() > 0) {
			instance.setServiceUsageAsInput((ServiceUsageRecord)objects.get(father3));
		}

		String father4 = element.getAttribute("type");
		if (father4!=null && father4.length() > 0) {
			instance.setType((ParameterDefinition)objects.get(father4));
		}

		String father5 = element.getAttribute("value");
		if (father5!=null && father5.length() > 0) {
			// The scalar value attribute is copied as a string; a value child element processed
			// below overrides it.
			instance.setValue(new String(father5));
		}

		/*
		 * Process the feature child elements.
		 */
		NodeList children = element.getChildNodes();
		// Child elements are read after the attributes, so when a feature is given both ways the
		// child form wins.
		if (children != null) {
			for (int i = 0; i<children.getLength(); i++) {
				Node node = children.item(i);
				if (node.getNodeName() == "SLAng:ParameterRecord.parameterValue") {
					NodeList children1 = node.getChildNodes();
					if (children1 != null) {
						for (int j = 0; j<children1.getLength(); j++) {
							Node val1 = children1.item(j);
							if (val1.getNodeType() == Node.ELEMENT_NODE) {
								Element feElement  = (Element)val1;
								String feId = null;
								// Nested definitions carrying xmi.id are queued for population and
								// referenced by their own id, while xmi.idref references are
								// looked up directly; if several element children appear, the last
								// one decides the reference.
								if (feElement.hasAttribute("xmi.id")) {
									feId = feElement.getAttribute("xmi.id");
									elements.add(feElement);
								}
								else if (feElement.hasAttribute("xmi.idref"))
									feId = feElement.getAttribute("xmi.idref");
								if (feId != null) {
									instance.setParameterValue((ParameterValue)objects.get(feId));
								}
							}
						}
					}
				}
				else if (node.getNodeName() == "SLAng:ParameterRecord.serviceUsageAsOutput") {
					NodeList children1 = node.getChildNodes();
					if (children1 != null) {
						for (int j = 0; j<children1.getLength(); j++) {
							Node val1 = children1.item(j);
							if (val1.getNodeType() == Node.ELEMENT_NODE) {
								Element feElement  = (Element)val1;
								String feId = null;
								if (feElement.hasAttribute("xmi.id")) {
									feId = feElement.getAttribute("xmi.id");
									elements.add(feElement);
								}
								else if (feElement.hasAttribute("xmi.idref"))
									feId = feElement.getAttribute("xmi.idref");
								if (feId != null) {
									instance.setServiceUsageAsOutput((ServiceUsageRecord)objects.get(feId));
								}
							}
						}
					}
				}
				else if (node.getNodeName() == "SLAng:ParameterRecord.serviceUsageAsInput") {
					NodeList children1 = node.getChildNodes();
					if (children1 != null) {
						for (int j = 0; j<children1.getLength(); j++) {
							Node val1 = children1.item(j);
							if (val1.getNodeType() == Node.ELEMENT_NODE) {
								Element feElement  = (Element)val1;
								String feId = null;
								if (feElement.hasAttribute("xmi.id")) {
									feId = feElement.getAttribute("xmi.id");
									elements.add(feElement);
								}
								else if (feElement.hasAttribute("xmi.idref"))
									feId = feElement.getAttribute("xmi.idref");
								if (feId != null) {
									instance.setServiceUsageAsInput((ServiceUsageRecord)objects.get(feId));
								}
							}
						}
					}
				}
				else if (node.getNodeName() == "SLAng:ParameterRecord.type") {
					NodeList children1 = node.getChildNodes();
					if (children1 != null) {
						for (int j = 0; j<children1.getLength(); j++) {
							Node val1 = children1.item(j);
							if (val1.getNodeType() == Node.ELEMENT_NODE) {
								Element feElement  = (Element)val1;
								String feId = null;
								if (feElement.hasAttribute("xmi.id")) {
									feId = feElement.getAttribute("xmi.id");
									elements.add(feElement);
								}
								else if (feElement.hasAttribute("xmi.idref"))
									feId = feElement.getAttribute("xmi.idref");
								if (feId != null) {
									instance.setType((ParameterDefinition)objects.get(feId));
								}
							}
						}
					}
				}
				else if (node.getNodeName() == "SLAng:ParameterRecord.value") {
					NodeList children1 = node.getChildNodes();
					if (children1 != null) {
						for (int j = 0; j<children1.getLength(); j++) {
							Node val1 = children1.item(j);
							// Every non-empty text or CDATA child replaces the value, so split
							// content keeps only its last piece: text "ab" followed by CDATA "cd"
							// gives "cd".
							if (val1.getNodeType() == Node.TEXT_NODE || val1.getNodeType() == Node.CDATA_SECTION_NODE) {
								String value1 = val1.getNodeValue();
								if (value1 != null && value1.length() > 0) {
									instance.setValue(new String(value1));
								}
							}
						}
					}
				}
			}
		}
	}



	public void extWriteToXMI(ExtObject extObject, Element parent, boolean writeComponents) {
		// Only ParameterRecord_Impl instances are accepted, since the getters used below are read
		// from that type.
		if (!(extObject instanceof ParameterRecord_Impl))
			throw new IllegalArgumentException("extObject argument must be of type ParameterRecord_Impl");
		ParameterRecord_Impl object = (ParameterRecord_Impl)extObject;
		org.w3c.dom.Attr attribute;
		RefPackage outermostPkg = null;
		if (writeComponents)
			outermostPkg = extObject.refOutermostPackage();
		Document owner = parent.getOwnerDocument();
		// The new element is appended to parent before its attributes are set; its name and
		// attribute names match what extPopulateFromXMI reads.
		Element element = owner.createElement("SLAng:ParameterRecord");
		parent.appendChild(element);

		attribute = owner.createAttribute("xmi.id");
		// The object's MOF id becomes its xmi.id, and each reference below is written as the
		// target's MOF id, which the reader resolves through its id map.
		attribute.setNodeValue(object.refMofId());
		element.setAttributeNode(attribute);

		/* XMI Tagged reference */
		if (object.getParameterValue() != null) {
			attribute = owner.createAttribute("parameterValue");
			attribute.setNodeValue(""+object.getParameterValue().refMofId());
			element.setAttributeNode(attribute);
		}

		/* XMI Tagged reference */
		if (object.getServiceUsageAsOutput() != null) {
			attribute = owner.createAttribute("serviceUsageAsOutput");
			attribute.setNodeValue(""+object.getServiceUsageAsOutput().refMofId());
			element.setAttributeNode(attribute);
		}

		/* XMI Tagged reference */
		if (object.getServiceUsageAsInput() != null) {
			attribute = owner.createAttribute("serviceUsageAsInput");
			attribute.setNodeValue(""+object.getServiceUsageAsInput().refMofId());
			element.setAttributeNode(attribute);
		}

		/* XMI Tagged reference */
		if (object.getType() != null) {
			attribute = owner.createAttribute("type");
			attribute.setNodeValue(""+object.getType().refMofId());
			element.setAttributeNode(attribute);
		}

		/* XMI Tagged value */
		String value = ""+object.getValue();
			if (!value.equals("null")) {
				attribute = owner.createAttribute("value");
				attribute.setNodeValue(""+object.getValue());
				element.setAttributeNode(attribute);
			}

	}


    static Class classForName(String name) {
        try {
            // Turns ClassNotFoundException into an unchecked NoClassDefFoundError with the
            // original kept as its cause, so the lookup can sit inline in the caching expressions
            // above.
            return (Class.forName(name));
        }

        catch (ClassNotFoundException cNFE) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cNFE);
        }
    }


}
