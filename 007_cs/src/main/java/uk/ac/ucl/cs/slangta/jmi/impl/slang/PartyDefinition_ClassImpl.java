package uk.ac.ucl.cs.slangta.jmi.impl.slang;

import java.util.List;
import java.util.Map;

import javax.jmi.reflect.RefPackage;

import uk.ac.ucl.cs.slangta.jmi.services.Party;

/**PartyDefinition_ClassImpl is the implementation class for the type PartyDefinition.
 * @see uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition
 * @see uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinitionClass
 */

public class PartyDefinition_ClassImpl extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl implements uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinitionClass {
	public Object refGetValue(String name) {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	public void refSetValue(String name, Object newValue) {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	public Object refInvokeOperation(String name, java.util.List args) throws javax.jmi.reflect.RefException {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	/**Construct a new PartyDefinition_ClassImpl for the given package implementation
	 * @param immediatePackage The package that immediately contains this type.
	 * @param metaObject The metaobject for this instance. An EMOF Class instance
	 */

	public PartyDefinition_ClassImpl(uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl immediatePackage, javax.jmi.reflect.RefObject metaObject) {
		super(immediatePackage, metaObject);
		// A system property named after the type can substitute another implementation class.
		// Without it, the generated PartyDefinition_Impl is used.
		String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl." + "uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition");
		if (implementationClassName == null) {
			implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.PartyDefinition_Impl";
		}
		try {
			// The chosen class must extend PartyDefinition_Impl, so extSetImplementationClass
			// rejects anything else with IllegalArgumentException before storing it.
			extSetImplementationClass(Class.forName(implementationClassName));
		} catch (ClassNotFoundException classNotFound) {
			throw new RuntimeException("No implementation class found for type: " + "uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition");
		}
	}

	/**Creates a new PartyDefinition instance of this type.
	 */

	public uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition createPartyDefinition() throws javax.jmi.reflect.JmiException {
		return (uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition) refCreateInstance(null);
	}

	/**Creates a new instance of the type represented by this class.
	 */

	protected javax.jmi.reflect.RefObject createInstance(javax.jmi.reflect.RefObject delegator) {
		java.lang.reflect.Constructor constructor = null;
		try {
			// Looks up the public four-argument constructor (package, metaobject, class proxy,
			// delegator). refObjectClass appears twice because both the metaobject and the
			// delegator are typed RefObject. Each class object is resolved once and then cached in
			// its static field.
			constructor = implementationClass.getConstructor(new Class[] { refPackageImplClass == null ? (refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass, refObjectClass == null ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass, refClassImplClass == null ? (refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass, refObjectClass == null ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass });
		} catch (java.lang.NoSuchMethodException noSuchMethod) {
			noSuchMethod.printStackTrace();
		} catch (java.lang.SecurityException securityException) {
			securityException.printStackTrace();
		}
		// Either lookup failure leaves constructor null. The stack traces are only printed; this
		// RuntimeException is what reaches the caller.
		if (constructor == null) {
			throw new RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "'" + " does not implement required constructor: " + "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
		}
		PartyDefinition_Impl obj = null;
		try {
			// The cast holds because extSetImplementationClass accepts only subclasses of
			// PartyDefinition_Impl. A failure inside the constructor is rethrown as a
			// RuntimeException carrying only its message.
			obj = (PartyDefinition_Impl) constructor.newInstance(new Object[] { IMMEDIATE_PACKAGE, META_OBJECT, this, delegator });
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition" + ": " + e.getMessage());
		}
		// Class and type listeners are attached only if some were registered when this instance is
		// created.
		if (classListeners != null) {
			obj.extAddObjectListener(CLASS_LISTENER);
		}
		if (typeListeners != null) {
			obj.extAddObjectListener(TYPE_LISTENER);
		}
		return obj;
	}

	/**Makes sure that the supplied class is a subclass of the generated delegate implementation class for this type.
	 */

	public void extSetImplementationClass(Class implementationClass) {
		if (!(partyDefinitionImplClass == null ? (partyDefinitionImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.slang.PartyDefinition_Impl")) : partyDefinitionImplClass).isAssignableFrom(implementationClass)) {
			throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition must extend PartyDefinition_Impl");
		}
		super.extSetImplementationClass(implementationClass);
	}

	/**Verifies the constraints over all instances of this type in the extent of this class.
	 */

	public java.util.Collection refVerifyConstraints(boolean deepVerify) {
		// Returns null, not an empty collection, both when there are no instances and when every
		// instance passes, so callers must check for null.
		java.util.Collection all = refAllOfClass();
		if (all != null) {
			java.util.ArrayList allErrors = new java.util.ArrayList();
			java.util.Iterator it = all.iterator();
			while (it.hasNext()) {
				javax.jmi.reflect.RefObject object = (javax.jmi.reflect.RefObject) it.next();
				java.util.Collection errors = object.refVerifyConstraints(deepVerify);
				if (errors != null) {
					allErrors.addAll(errors);
				}
			}
			return allErrors.isEmpty() ? null : allErrors;
		} else {
			return null;
		}
	}

	/**Create a new instance with the given XMI id and put it into the objects Map.
	 * Additionally add all the contained components to the elements List.
	 * @param objects The map of instances belonging to the package. Key: ID Value: Object.
	 * @param elements The list that must later hold any contained components
	 * @param element The XML element that contains the serialization of the data.
	 */

	public void extCreateFromXMI(Map objects, List elements, org.w3c.dom.Element element) {
		// This is the first of two XMI passes. It only creates the empty instance under its
		// xmi.id, so that extPopulateFromXMI can resolve references once every object exists.
		// Children of the four property elements that carry their own xmi.id are queued, so those
		// contained objects get created too. Children with only xmi.idref are references and are
		// not queued here.
		objects.put(element.getAttribute("xmi.id"), createPartyDefinition());
		org.w3c.dom.NodeList children = element.getChildNodes();
		if (children != null) {
			for (int n = 0; n < children.getLength(); n++) {
				org.w3c.dom.Node child = children.item(n);
				String nodeName = child.getNodeName();
				if (nodeName == "SLAng:PartyDefinition.sLA" || nodeName == "SLAng:Definition.description" || nodeName == "SLAng:PartyDefinition.party" || nodeName == "SLAng:Definition.identifier") {
					org.w3c.dom.NodeList components = child.getChildNodes();
					if (components != null) {
						for (int m = 0; m < components.getLength(); m++) {
							if (components.item(m).getNodeType() == org.w3c.dom.Node.ELEMENT_NODE && ((org.w3c.dom.Element) components.item(m)).hasAttribute(("xmi.id"))) {
								elements.add(components.item(m));
							}
						}
					}
				}
			}
		}
	}

	/**Get the instance with the xmi.id from the objects Map and populate its attributes and links from
	 * the element.
	 * @param objects The map of instance to which this instance has been added in extCreateFromXMI prior.
	 * @param components The list that will later hold any contained components
	 * @param element The XML element that contains the serialization of the data.
	 */

	public void extPopulateFromXMI(Map objects, java.util.List components, org.w3c.dom.Element element) {
		uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition instance = null;
		try {
			// The map must be the one filled by extCreateFromXMI; a missing entry means that pass
			// did not run for this element.
			instance = (uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition) objects.get(element.getAttribute("xmi.id"));
		} catch (ClassCastException classCast) {
			throw new RuntimeException("Wrong type of object found in map: Expected: " + "uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition" + " with xmi.id = '" + element.getAttribute("xmi.id") + "' but got exception: " + classCast.getMessage());
		}
		if (instance == null) {
			throw new IllegalArgumentException("objects map should contain object with xmi.id = " + element.getAttribute("xmi.id"));
		}
		// Values may arrive as XML attributes or as nested property elements. Attributes are
		// applied first, so a nested element for the same property overrides them. DOM gives an
		// absent attribute an empty value, which the length check skips.
		String slaId = element.getAttribute("sLA");
		if (slaId != null && slaId.length() > 0) {
			instance.setSLA((uk.ac.ucl.cs.slangta.jmi.slang.SLA) objects.get(slaId));
		}
		String descriptionValue = element.getAttribute("description");
		if (descriptionValue != null && descriptionValue.length() > 0) {
			instance.setDescription(new String(descriptionValue));
		}
		String partyId = element.getAttribute("party");
		if (partyId != null && partyId.length() > 0) {
			instance.setParty((Party) objects.get(partyId));
		}
		String identifierValue = element.getAttribute("identifier");
		if (identifierValue != null && identifierValue.length() > 0) {
			instance.setIdentifier(new String(identifierValue));
		}
		org.w3c.dom.NodeList children = element.getChildNodes();
		if (children != null) {
			for (int n = 0; n < children.getLength(); n++) {
				org.w3c.dom.Node child = children.item(n);
				if (child.getNodeName() == "SLAng:PartyDefinition.sLA") {
					org.w3c.dom.NodeList values = child.getChildNodes();
					if (values != null) {
						for (int m = 0; m < values.getLength(); m++) {
							org.w3c.dom.Node valueNode = values.item(m);
							if (valueNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
								org.w3c.dom.Element objectElement = (org.w3c.dom.Element) valueNode;
								String xmiId = null;
								// A nested element with its own xmi.id is a contained object and
								// is also queued in components for its own populate step. One with
								// only xmi.idref points at an object defined elsewhere in the
								// document.
								if (objectElement.hasAttribute("xmi.id")) {
									xmiId = objectElement.getAttribute("xmi.id");
									components.add(objectElement);
								} else {
									if (objectElement.hasAttribute("xmi.idref")) {
										xmiId = objectElement.getAttribute("xmi.idref");
									}
								}
								if (xmiId != null) {
									instance.setSLA((uk.ac.ucl.cs.slangta.jmi.slang.SLA) objects.get(xmiId));
								}
							}
						}
					}
				} else {
					if (child.getNodeName() == "SLAng:Definition.description") {
						org.w3c.dom.NodeList values = child.getChildNodes();
						if (values != null) {
							StringBuilder descriptionBuffer = new StringBuilder();
							for (int m = 0; m < values.getLength(); m++) {
								org.w3c.dom.Node valueNode = values.item(m);
								// Only text and CDATA children are read. When the text is split
								// over several such nodes, the pieces are joined in order.
								if (valueNode.getNodeType() == org.w3c.dom.Node.TEXT_NODE || valueNode.getNodeType() == org.w3c.dom.Node.CDATA_SECTION_NODE) {
									String stringValue = valueNode.getNodeValue();
									if (stringValue != null && stringValue.length() > 0) {
										descriptionBuffer.append(stringValue);
									}
								}
							}
							if (descriptionBuffer.length() > 0) {
								instance.setDescription(descriptionBuffer.toString());
							}
						}
					} else {
						if (child.getNodeName() == "SLAng:PartyDefinition.party") {
							org.w3c.dom.NodeList values = child.getChildNodes();
							if (values != null) {
								for (int m = 0; m < values.getLength(); m++) {
									org.w3c.dom.Node valueNode = values.item(m);
									if (valueNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
										org.w3c.dom.Element objectElement = (org.w3c.dom.Element) valueNode;
										String xmiId = null;
										if (objectElement.hasAttribute("xmi.id")) {
											xmiId = objectElement.getAttribute("xmi.id");
											components.add(objectElement);
										} else {
											if (objectElement.hasAttribute("xmi.idref")) {
												xmiId = objectElement.getAttribute("xmi.idref");
											}
										}
										if (xmiId != null) {
											instance.setParty((Party) objects.get(xmiId));
										}
									}
								}
							}
						} else {
							if (child.getNodeName() == "SLAng:Definition.identifier") {
								org.w3c.dom.NodeList values = child.getChildNodes();
								if (values != null) {
									for (int m = 0; m < values.getLength(); m++) {
										org.w3c.dom.Node valueNode = values.item(m);
										if (valueNode.getNodeType() == org.w3c.dom.Node.TEXT_NODE || valueNode.getNodeType() == org.w3c.dom.Node.CDATA_SECTION_NODE) {
											String stringValue = valueNode.getNodeValue();
											if (stringValue != null && stringValue.length() > 0) {
												instance.setIdentifier(new String(stringValue));
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**Writes the given object as an SLAng:PartyDefinition element with its id and attribute values
	 * and appends it to the given parent element.
	 */

	public void extWriteToXMI(uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject extObject, org.w3c.dom.Element element, boolean writeComponents) {
		if (!(extObject instanceof PartyDefinition_Impl)) {
			throw new IllegalArgumentException("extObject argument must be of type PartyDefinition_Impl");
		}
		PartyDefinition_Impl modelElement = (PartyDefinition_Impl) extObject;
		RefPackage outermost = null;
		if (writeComponents) {
			outermost = extObject.refOutermostPackage();
		}
		org.w3c.dom.Document doc = element.getOwnerDocument();
		// Each call appends one new SLAng:PartyDefinition element under the given parent element.
		org.w3c.dom.Element extent = doc.createElement("SLAng:PartyDefinition");
		element.appendChild(extent);
		org.w3c.dom.Attr id = doc.createAttribute("xmi.id");
		id.setNodeValue(modelElement.refMofId());
		extent.setAttributeNode(id);
		// Links are written as the target's MOF id. extPopulateFromXMI resolves them through the
		// objects map, provided the target is written to the same document with that id as its
		// xmi.id.
		if (modelElement.getSLA() != null) {
			org.w3c.dom.Attr at = doc.createAttribute("sLA");
			at.setNodeValue("" + modelElement.getSLA().refMofId());
			extent.setAttributeNode(at);
		}
		// Concatenating with "" turns null into the text "null", so an unset description is left
		// out. A description whose text is literally "null" is left out too.
		String descriptionText = "" + modelElement.getDescription();
		if (!(descriptionText.equals("null"))) {
			org.w3c.dom.Attr at = doc.createAttribute("description");
			at.setNodeValue("" + modelElement.getDescription());
			extent.setAttributeNode(at);
		}
		if (modelElement.getParty() != null) {
			org.w3c.dom.Attr at = doc.createAttribute("party");
			at.setNodeValue("" + modelElement.getParty().refMofId());
			extent.setAttributeNode(at);
		}
		String identifierText = "" + modelElement.getIdentifier();
		if (!(identifierText.equals("null"))) {
			org.w3c.dom.Attr at = doc.createAttribute("identifier");
			at.setNodeValue("" + modelElement.getIdentifier());
			extent.setAttributeNode(at);
		}
	}

	/**Variable used to cache the class returned by classForName(String).
	 */

	static Class refPackageImplClass;

	/**Variable used to cache the class returned by classForName(String).
	 */

	static Class refObjectClass;

	/**Variable used to cache the class returned by classForName(String).
	 */

	static Class refClassImplClass;

	/**Variable used to cache the class returned by classForName(String).
	 */

	static Class partyDefinitionImplClass;

	/**Returns the class with the given name via Class.forName, turning a missing class
	 * into a NoClassDefFoundError.
	 */

	static Class classForName(String commonSuperclassName) {
		try {
			try {
				return Class.forName(commonSuperclassName);
			} catch (ClassNotFoundException e) {
				// A missing class surfaces as NoClassDefFoundError, with the
				// ClassNotFoundException as its cause.
				throw (Error) new NoClassDefFoundError().initCause(e);
			}
		} catch (Throwable t$) {
			// rethrowUnchecked lets any throwable pass without a throws clause, so callers see the
			// original error type unchanged.
			throw rethrowUnchecked(t$);
		}
	}

	/**Rethrows the given throwable without requiring it to be declared.
	 */

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable toBeThrown) throws T {
		// The cast to T is erased at run time, so the throwable is thrown as it is. The
		// RuntimeException return type only lets callers write throw rethrowUnchecked(t).
		throw (T) toBeThrown;
	}
}
