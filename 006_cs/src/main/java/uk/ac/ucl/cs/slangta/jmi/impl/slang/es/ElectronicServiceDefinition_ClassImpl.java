/*
 * Acts as the class proxy for ElectronicServiceDefinition objects in a JMI-style reflective model:
 * it picks an implementation class, builds instances reflectively, checks constraints across every
 * instance, and converts instances to and from XMI DOM elements. The implementation class comes
 * from a system property, or defaults to ElectronicServiceDefinition_Impl, and must extend that
 * class. Reading XMI takes two passes that share the objects map (xmi.id to instance) and the
 * arguments list (elements still to process). extCreateFromXMI creates and registers the instance
 * and queues nested elements that carry an xmi.id. extPopulateFromXMI then finds the instance
 * again and resolves its attributes and references through the map. extWriteToXMI writes the same
 * layout back out.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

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
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceClientDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinitionClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceInterfaceDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.FailureModeDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition;

/**
 * One proxy per metamodel type; shared static caches hold reflectively loaded Class objects so
 * each name is resolved at most once per loaded class.
 */
public class ElectronicServiceDefinition_ClassImpl extends ExtClassImpl implements ElectronicServiceDefinitionClass {

	/**
	 * All three reflective feature methods always throw, because this type declares no class-level
	 * features to read, set or invoke.
	 */
	@Override
	public Object refGetValue(String featureName) {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	@Override
	public void refSetValue(String featureName, Object value) {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	@Override
	public Object refInvokeOperation(String requestedOperation, List arguments) throws RefException {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	/**
	 * Sets the implementation class during construction, so a proxy never exists without one; a
	 * bad or missing class aborts construction with an exception.
	 */
	public ElectronicServiceDefinition_ClassImpl(
			RefPackageImpl immediatePackage,
			RefObject metaObject
	) {

		super(immediatePackage, metaObject);
		// The property key is the framework prefix followed by the fully qualified interface name,
		// so a deployment can substitute its own subclass without code changes.
		String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition");
		if(implementationClassName == null) {
			implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.es.ElectronicServiceDefinition_Impl";
		}
		try {
			// This dispatches to the override below, which throws IllegalArgumentException for a
			// class not derived from ElectronicServiceDefinition_Impl; that exception is not
			// caught here and escapes the constructor.
			extSetImplementationClass(Class.forName(implementationClassName));
		} catch(java.lang.ClassNotFoundException cNFE) {
			// The ClassNotFoundException is not attached as the cause, so only the type name
			// reaches the caller.
			throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition");
		}
	}

	@Override
	public ElectronicServiceDefinition createElectronicServiceDefinition() throws JmiException {
		// Goes through the inherited refCreateInstance with a null argument list; the object comes
		// back typed as RefObject and is cast to the interface here.
		return (ElectronicServiceDefinition) this.refCreateInstance(null);
	}

	// Class objects resolved lazily by name and cached
	static Class refPackageImplClass = null;
	/**
	 * The same cached RefObject class fills both the second and the fourth constructor parameter
	 * slots in createInstance.
	 */
	static Class refObjectClass = null;
	static Class refClassImplClass = null;
	static Class setClass = null;
	/**
	 * Used only by extSetImplementationClass as the required base type for any configured
	 * implementation.
	 */
	static Class electronicServiceDefinitionImplClass = null;

	@Override
	protected RefObject createInstance(RefObject delegator, Set superClasses) {
		Constructor constructor = null;
		try {
			// Each ternary loads its Class on first use and reuses the cached value afterwards;
			// loadClass throws NoClassDefFoundError if a name cannot be resolved.
			constructor =
				this.implementationClass.getConstructor(
					new Class[] {
						refPackageImplClass == null ? (refPackageImplClass = ElectronicServiceDefinition_ClassImpl.loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass,
						refObjectClass == null ? (refObjectClass = ElectronicServiceDefinition_ClassImpl.loadClass("javax.jmi.reflect.RefObject")) : refObjectClass,
						refClassImplClass == null ? (refClassImplClass = ElectronicServiceDefinition_ClassImpl.loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass,
						refObjectClass == null ? (refObjectClass = ElectronicServiceDefinition_ClassImpl.loadClass("javax.jmi.reflect.RefObject")) : refObjectClass,
						setClass == null ? (setClass = ElectronicServiceDefinition_ClassImpl.loadClass("java.util.Set")) : setClass
					}
				);
		}
		catch(NoSuchMethodException nSME) {
			// Lookup failures are only printed here; constructor stays null and the check below
			// turns that into a RuntimeException.
			nSME.printStackTrace();
		} catch(java.lang.SecurityException sE) {
			sE.printStackTrace();
		}
		if(constructor == null) {
			throw new RuntimeException(
				"Specified type '" + this.implementationClass.getCanonicalName() + "' does not implement required constructor: " +
				"public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)"
			);
		}
		ElectronicServiceDefinition_Impl obj = null;
		try {
			// The argument order must match the parameter types looked up above. Passing this as
			// the third argument ties each new object to the proxy that created it.
			obj = (ElectronicServiceDefinition_Impl) constructor.newInstance(
				IMMEDIATE_PACKAGE,
				META_OBJECT,
				this,
				delegator,
				superClasses
			);
		} catch(Exception e) {
			// Covers failures from newInstance, including an exception thrown inside the
			// implementation's constructor and a ClassCastException if the result is not an
			// ElectronicServiceDefinition_Impl.
			e.printStackTrace();
			throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition: " + e.getMessage());
		}
		// Listener wiring happens only at creation time. Objects created before any class or type
		// listener was registered do not get CLASS_LISTENER or TYPE_LISTENER attached later by
		// this method.
		if(this.classListeners != null) {
			obj.extAddObjectListener(CLASS_LISTENER);
		}
		if(this.typeListeners != null) {
			obj.extAddObjectListener(TYPE_LISTENER);
		}
		return obj;
	}

	@Override
	public void extSetImplementationClass(Class implementationClass) {
		// isAssignableFrom accepts ElectronicServiceDefinition_Impl itself or any subclass. A null
		// argument makes it throw NullPointerException before the superclass setter is reached.
		if(!(electronicServiceDefinitionImplClass == null ? (electronicServiceDefinitionImplClass = ElectronicServiceDefinition_ClassImpl.loadClass("uk.ac.ucl.cs.slangta.jmi.impl.slang.es.ElectronicServiceDefinition_Impl")) : electronicServiceDefinitionImplClass).isAssignableFrom(implementationClass)) {
			throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition must extend ElectronicServiceDefinition_Impl");
		}
		super.extSetImplementationClass(implementationClass);
	}

	@Override
	public Collection refVerifyConstraints(boolean deepVerify) {
		// Gathers the constraint errors of every instance of this class, passing deepVerify
		// through to each one. It returns null rather than an empty list when there are no
		// instances or none reports an error.
		Collection all = this.refAllOfClass();
		if(all != null) {
			List allErrors = new ArrayList();
			for(Iterator it = all.iterator(); it.hasNext(); ) {
				RefObject ofClass = (RefObject)it.next();
				Collection errors = ofClass.refVerifyConstraints(deepVerify);
				if (errors != null) {
					// A null result from an instance means no errors; only non-null collections
					// are merged, in iteration order.
					allErrors.addAll(errors);
				}
			}
			return allErrors.isEmpty() ? null : allErrors;
		}
		return null;
	}

	@Override
	public void extCreateFromXMI(Map objects, List arguments, Element self) {
		// Registers the new instance under its xmi.id before any child is examined, so the
		// populate pass and other elements can later find it through the map.
		objects.put(self.getAttribute("xmi.id"), createElectronicServiceDefinition());
		NodeList children = self.getChildNodes();
		if(children != null) {
			for(int n = 0; n < children.getLength(); n++) {
				Node child = children.item(n);
				String nodeName = child.getNodeName();
				// Only these role elements can contain nested definitions; any other child element
				// is ignored in this pass.
				if(
					"SLAng:Definition.description".equals(nodeName) ||
					"SLAng:ServiceDefinition.provider".equals(nodeName) ||
					"SLAng:ElectronicServiceDefinition.failureModes".equals(nodeName) ||
					"SLAng:ElectronicServiceDefinition.usageModes".equals(nodeName) ||
					"SLAng:ServiceDefinition.events".equals(nodeName) ||
					"SLAng:ServiceDefinition.sLA".equals(nodeName) ||
					"SLAng:ServiceDefinition.client".equals(nodeName) ||
					"SLAng:ElectronicServiceDefinition.interfaces".equals(nodeName) ||
					"SLAng:Definition.identifier".equals(nodeName) ||
					"SLAng:ElectronicServiceDefinition.clients".equals(nodeName)
				) {
					NodeList components = child.getChildNodes();
					if(components != null) {
						for(int m = 0; m < components.getLength(); m++) {
							// Only element children with their own xmi.id are queued, because they
							// define new objects. Children with xmi.idref point to objects defined
							// elsewhere and need no creation step.
							if(components.item(m).getNodeType() == Node.ELEMENT_NODE && (((Element) components.item(m)).hasAttribute("xmi.id"))) {
								arguments.add(components.item(m));
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void extPopulateFromXMI(Map objects, List arguments, Element self) {
		ElectronicServiceDefinition instance = null;
		try {
			// A different object type stored under this xmi.id surfaces as a RuntimeException
			// naming the id, not a bare ClassCastException.
			instance = (ElectronicServiceDefinition)objects.get(self.getAttribute("xmi.id"));
		} catch(java.lang.ClassCastException cCE) {
			throw new RuntimeException(
				"Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition with xmi.id = '" + self.getAttribute("xmi.id") + "' but got exception: " + cCE.getMessage()
			);
		}
		// The create pass must have run for this element first; otherwise there is nothing to
		// populate.
		if(instance == null) {
			throw new IllegalArgumentException(
				"objects map should contain object with xmi.id = " + self.getAttribute("xmi.id")
			);
		}
		// XML attributes are applied before child elements, so a child element overrides an
		// attribute of the same name. For example, description="a" with a Definition.description
		// child whose text is "b" ends with "b".
		String attributeValue = self.getAttribute("description");
		if(attributeValue != null && attributeValue.length() > 0) {
			instance.setDescription(new String(attributeValue));
		}
		attributeValue = self.getAttribute("provider");
		if(attributeValue != null && attributeValue.length() > 0) {
			// Reference attributes hold an xmi.id resolved through the map; an id not registered
			// yet resolves to null and is stored as such.
			instance.setProvider((PartyDefinition) objects.get(attributeValue));
		}
		attributeValue = self.getAttribute("sLA");
		if(attributeValue != null && attributeValue.length() > 0) {
			instance.setSLA((SLA) objects.get(attributeValue));
		}
		attributeValue = self.getAttribute("client");
		if(attributeValue != null && attributeValue.length() > 0) {
			instance.setClient((PartyDefinition) objects.get(attributeValue));
		}
		attributeValue = self.getAttribute("identifier");
		if(attributeValue != null && attributeValue.length() > 0) {
			instance.setIdentifier(new String(attributeValue));
		}
		NodeList children = self.getChildNodes();
		if(children != null) {
			for(int n = 0; n < children.getLength(); n++) {
				Node child = children.item(n);
				// Each non-empty text or CDATA node overwrites the previous one, so the last one
				// wins. Text "ab" then a comment then "cd" leaves "cd"; whitespace-only nodes
				// count as non-empty.
				if("SLAng:Definition.description".equals(child.getNodeName())) {
					NodeList values = child.getChildNodes();
					if(values != null) {
						for(int m = 0; m < values.getLength(); m++) {
							Node valueNode = values.item(m);
							if(valueNode.getNodeType() == Node.TEXT_NODE || valueNode.getNodeType() == Node.CDATA_SECTION_NODE) {
								String stringValue = valueNode.getNodeValue();
								if(stringValue != null && stringValue.length() > 0) {
									instance.setDescription(new String(stringValue));
								}
							}
						}
					}
				} else if("SLAng:ServiceDefinition.provider".equals(child.getNodeName())) {
					// A single-valued reference may appear as a nested definition (xmi.id) or a
					// reference (xmi.idref); with several element children the last one resolved
					// wins.
					NodeList values = child.getChildNodes();
					if(values != null) {
						for(int m = 0; m < values.getLength(); m++) {
							Node valueNode = values.item(m);
							if(valueNode.getNodeType() == Node.ELEMENT_NODE) {
								Element objectElement = (Element) valueNode;
								String xMIId = null;
								if(objectElement.hasAttribute("xmi.id")) {
									xMIId = objectElement.getAttribute("xmi.id");
									// Nested definitions are queued again so their own populate
									// pass can run. Their instance must already be in the map from
									// the create pass for the lookup below to find it.
									arguments.add(objectElement);
								} else if(objectElement.hasAttribute("xmi.idref")) {
									xMIId = objectElement.getAttribute("xmi.idref");
								}
								if(xMIId != null) {
									instance.setProvider((PartyDefinition) objects.get(xMIId));
								}
							}
						}
					}
				} else if("SLAng:ElectronicServiceDefinition.failureModes".equals(child.getNodeName())) {
					// Multi-valued roles add every resolved child to the live collection returned
					// by the getter, in document order.
					NodeList values = child.getChildNodes();
					if(values != null) {
						for(int m = 0; m < values.getLength(); m++) {
							Node valueNode = values.item(m);
							if(valueNode.getNodeType() == Node.ELEMENT_NODE) {
								Element objectElement = (Element) valueNode;
								String xMIId = null;
								if(objectElement.hasAttribute("xmi.id")) {
									xMIId = objectElement.getAttribute("xmi.id");
									arguments.add(objectElement);
								} else if(objectElement.hasAttribute("xmi.idref")) {
									xMIId = objectElement.getAttribute("xmi.idref");
								}
								if(xMIId != null) {
									// The map lookup result is added as is, so an unresolved id
									// adds null to the collection.
									instance.getFailureModes().add((FailureModeDefinition)objects.get(xMIId));
								}
							}
						}
					}
				} else if("SLAng:ElectronicServiceDefinition.usageModes".equals(child.getNodeName())) {
					NodeList values = child.getChildNodes();
					if(values != null) {
						for(int m = 0; m < values.getLength(); m++) {
							Node valueNode = values.item(m);
							if(valueNode.getNodeType() == Node.ELEMENT_NODE) {
								Element objectElement = (Element) valueNode;
								String xMIId = null;
								if(objectElement.hasAttribute("xmi.id")) {
									xMIId = objectElement.getAttribute("xmi.id");
									arguments.add(objectElement);
								} else if(objectElement.hasAttribute("xmi.idref")) {
									xMIId = objectElement.getAttribute("xmi.idref");
								}
								if(xMIId != null) {
									instance.getUsageModes().add((UsageModeDefinition)objects.get(xMIId));
								}
							}
						}
					}
				} else if("SLAng:ServiceDefinition.events".equals(child.getNodeName())) {
					// Events follow the same id/idref handling as the other collection roles.
					NodeList values = child.getChildNodes();
					if(values != null) {
						for(int m = 0; m < values.getLength(); m++) {
							Node valueNode = values.item(m);
							if(valueNode.getNodeType() == Node.ELEMENT_NODE) {
								Element objectElement = (Element) valueNode;
								String xMIId = null;
								if(objectElement.hasAttribute("xmi.id")) {
									xMIId = objectElement.getAttribute("xmi.id");
									arguments.add(objectElement);
								} else if(objectElement.hasAttribute("xmi.idref")) {
									xMIId = objectElement.getAttribute("xmi.idref");
								}
								if(xMIId != null) {
									instance.getEvents().add((Event) objects.get(xMIId));
								}
							}
						}
					}
				} else if("SLAng:ServiceDefinition.sLA".equals(child.getNodeName())) {
					// As with provider, the last SLA element child overrides any sLA attribute
					// applied earlier.
					NodeList values = child.getChildNodes();
					if(values != null) {
						for(int m = 0; m < values.getLength(); m++) {
							Node valueNode = values.item(m);
							if(valueNode.getNodeType() == Node.ELEMENT_NODE) {
								Element objectElement = (Element) valueNode;
								String xMIId = null;
								if(objectElement.hasAttribute("xmi.id")) {
									xMIId = objectElement.getAttribute("xmi.id");
									arguments.add(objectElement);
								} else if(objectElement.hasAttribute("xmi.idref")) {
									xMIId = objectElement.getAttribute("xmi.idref");
								}
								if(xMIId != null) {
									instance.setSLA((SLA) objects.get(xMIId));
								}
							}
						}
					}
				} else if("SLAng:ServiceDefinition.client".equals(child.getNodeName())) {
					// Client elements resolve like provider; the last one resolved replaces any
					// earlier value.
					NodeList values = child.getChildNodes();
					if(values != null) {
						for(int m = 0; m < values.getLength(); m++) {
							Node valueNode = values.item(m);
							if(valueNode.getNodeType() == Node.ELEMENT_NODE) {
								Element objectElement = (Element) valueNode;
								String xMIId = null;
								if(objectElement.hasAttribute("xmi.id")) {
									xMIId = objectElement.getAttribute("xmi.id");
									arguments.add(objectElement);
								} else if(objectElement.hasAttribute("xmi.idref")) {
									xMIId = objectElement.getAttribute("xmi.idref");
								}
								if(xMIId != null) {
									instance.setClient((PartyDefinition) objects.get(xMIId));
								}
							}
						}
					}
				} else if("SLAng:ElectronicServiceDefinition.interfaces".equals(child.getNodeName())) {
					// Interfaces are added through the same map lookup as the other collection
					// roles.
					NodeList values = child.getChildNodes();
					if(values != null) {
						for(int m = 0; m < values.getLength(); m++) {
							Node valueNode = values.item(m);
							if(valueNode.getNodeType() == Node.ELEMENT_NODE) {
								Element objectElement = (Element) valueNode;
								String xMIId = null;
								if(objectElement.hasAttribute("xmi.id")) {
									xMIId = objectElement.getAttribute("xmi.id");
									arguments.add(objectElement);
								} else if(objectElement.hasAttribute("xmi.idref")) {
									xMIId = objectElement.getAttribute("xmi.idref");
								}
								if(xMIId != null) {
									instance.getInterfaces().add((ElectronicServiceInterfaceDefinition)objects.get(xMIId));
								}
							}
						}
					}
				} else if("SLAng:Definition.identifier".equals(child.getNodeName())) {
					// Identifier text is handled like description: the last non-empty text or
					// CDATA node wins.
					NodeList values = child.getChildNodes();
					if(values != null) {
						for(int m = 0; m < values.getLength(); m++) {
							Node valueNode = values.item(m);
							if(valueNode.getNodeType() == Node.TEXT_NODE || valueNode.getNodeType() == Node.CDATA_SECTION_NODE) {
								String stringValue = valueNode.getNodeValue();
								if(stringValue != null && stringValue.length() > 0) {
									instance.setIdentifier(new String(stringValue));
								}
							}
						}
					}
				} else if("SLAng:ElectronicServiceDefinition.clients".equals(child.getNodeName())) {
					// Client definitions are collected in document order, and nested ones are
					// queued for their own populate pass.
					NodeList values = child.getChildNodes();
					if(values != null) {
						for(int m = 0; m < values.getLength(); m++) {
							Node valueNode = values.item(m);
							if(valueNode.getNodeType() == Node.ELEMENT_NODE) {
								Element objectElement = (Element) valueNode;
								String xMIId = null;
								if(objectElement.hasAttribute("xmi.id")) {
									xMIId = objectElement.getAttribute("xmi.id");
									arguments.add(objectElement);
								} else if(objectElement.hasAttribute("xmi.idref")) {
									xMIId = objectElement.getAttribute("xmi.idref");
								}
								if(xMIId != null) {
									instance.getClients().add((ElectronicServiceClientDefinition)objects.get(xMIId));
								}
							}
						}
					}
				}
			}
		}
	}

	@Override
	public void extWriteToXMI(ExtObject extObject, Element element, boolean serializePrimaryModelElements) {
		if(extObject instanceof ElectronicServiceDefinition_Impl) {
			ElectronicServiceDefinition_Impl modelElement = (ElectronicServiceDefinition_Impl) extObject;
			RefPackage outermost = null;
			if(serializePrimaryModelElements) {
				outermost = (RefPackage) extObject.refOutermostPackage();
			}
			Document doc = element.getOwnerDocument();
			Element current_node = null;
			Element current_node2 = null;
			Attr properties_node = null;
			current_node = doc.createElement("SLAng:ElectronicServiceDefinition");
			element.appendChild(current_node);
			properties_node = doc.createAttribute("xmi.id");
			properties_node.setNodeValue(modelElement.refMofId());
			current_node.setAttributeNode(properties_node);
			String stringValue = "" + modelElement.getDescription();
			// The attribute is omitted when the value is null, so reading it back leaves the
			// description unset rather than setting it to the text "null".
			if(modelElement.getDescription() != null) {
				properties_node = doc.createAttribute("description");
				properties_node.setNodeValue("" + (String) modelElement.getDescription());
				current_node.setAttributeNode(properties_node);
			}
			Object singleValue = modelElement.getProvider();
			if(singleValue != null) {
				properties_node = doc.createAttribute("provider");
				// Single-valued references are written as the target's MOF id, which the reader
				// resolves through the objects map.
				properties_node.setNodeValue("" + (String) ((PartyDefinition) modelElement.getProvider()).refMofId());
				current_node.setAttributeNode(properties_node);
			}
			Collection multiPartyAttributeValues = modelElement.getFailureModes();
			// Null or empty collections produce no role element; the reader then has nothing to
			// add for that role.
			if(multiPartyAttributeValues != null && multiPartyAttributeValues.size() > 0) {
				current_node2 = doc.createElement("SLAng:ElectronicServiceDefinition.failureModes");
				current_node.appendChild(current_node2);
				for(Iterator computationIt = multiPartyAttributeValues.iterator(); computationIt.hasNext(); ) {
					ExtObject component = (ExtObject) computationIt.next();
					if(serializePrimaryModelElements) {
						ExtClass proxy = (ExtClass) component.refClass();
						// When serializing primary elements, each failure mode is written in full
						// by its own class proxy, passing true so its owned children are written
						// inline as well.
						proxy.extWriteToXMI(component, current_node2, true);
					} else {
						// Otherwise only an xmi.idref stub is written, which the reader resolves
						// against an object defined elsewhere in the document.
						Element reference_node = doc.createElement("SLAng:FailureModeDefinition");
						current_node2.appendChild(reference_node);
						properties_node = doc.createAttribute("xmi.idref");
						properties_node.setNodeValue(component.refMofId());
						reference_node.setAttributeNode(properties_node);
					}
				}
			}
			multiPartyAttributeValues = modelElement.getUsageModes();
			if(multiPartyAttributeValues != null && multiPartyAttributeValues.size() > 0) {
				current_node2 = doc.createElement("SLAng:ElectronicServiceDefinition.usageModes");
				current_node.appendChild(current_node2);
				for(Iterator computationIt = multiPartyAttributeValues.iterator(); computationIt.hasNext(); ) {
					ExtObject component = (ExtObject) computationIt.next();
					if(serializePrimaryModelElements) {
						ExtClass proxy = (ExtClass) component.refClass();
						proxy.extWriteToXMI(component, current_node2, true);
					} else {
						Element reference_node = doc.createElement("SLAng:UsageModeDefinition");
						current_node2.appendChild(reference_node);
						properties_node = doc.createAttribute("xmi.idref");
						properties_node.setNodeValue(component.refMofId());
						reference_node.setAttributeNode(properties_node);
					}
				}
			}
			// Events are always written as xmi.idref stubs, whatever the flag says, so their
			// definitions must be written elsewhere for the references to resolve.
			multiPartyAttributeValues = modelElement.getEvents();
			if(multiPartyAttributeValues != null && multiPartyAttributeValues.size() > 0) {
				current_node2 = doc.createElement("SLAng:ServiceDefinition.events");
				current_node.appendChild(current_node2);
				for(Iterator i = multiPartyAttributeValues.iterator(); i.hasNext(); ) {
					RefObject refObject = (RefObject) i.next();
					Element reference_node = doc.createElement("SLAng:Event");
					current_node2.appendChild(reference_node);
					properties_node = doc.createAttribute("xmi.idref");
					properties_node.setNodeValue(refObject.refMofId());
					reference_node.setAttributeNode(properties_node);
				}
			}
			singleValue = modelElement.getSLA();
			if(singleValue != null) {
				properties_node = doc.createAttribute("sLA");
				properties_node.setNodeValue("" + (String) ((SLA) modelElement.getSLA()).refMofId());
				current_node.setAttributeNode(properties_node);
			}
			singleValue = modelElement.getClient();
			if(singleValue != null) {
				properties_node = doc.createAttribute("client");
				properties_node.setNodeValue("" + (String) ((PartyDefinition) modelElement.getClient()).refMofId());
				current_node.setAttributeNode(properties_node);
			}
			// Interfaces, like events and clients, are always written by reference only.
			multiPartyAttributeValues = modelElement.getInterfaces();
			if(multiPartyAttributeValues != null && multiPartyAttributeValues.size() > 0) {
				current_node2 = doc.createElement("SLAng:ElectronicServiceDefinition.interfaces");
				current_node.appendChild(current_node2);
				for(Iterator i = multiPartyAttributeValues.iterator(); i.hasNext(); ) {
					RefObject refObject = (RefObject) i.next();
					Element reference_node = doc.createElement("SLAng:ElectronicServiceInterfaceDefinition");
					current_node2.appendChild(reference_node);
					properties_node = doc.createAttribute("xmi.idref");
					properties_node.setNodeValue(refObject.refMofId());
					reference_node.setAttributeNode(properties_node);
				}
			}
			stringValue = "" + modelElement.getIdentifier();
			if(modelElement.getIdentifier() != null) {
				properties_node = doc.createAttribute("identifier");
				properties_node.setNodeValue("" + (String) modelElement.getIdentifier());
				current_node.setAttributeNode(properties_node);
			}
			multiPartyAttributeValues = modelElement.getClients();
			if(multiPartyAttributeValues != null && multiPartyAttributeValues.size() > 0) {
				current_node2 = doc.createElement("SLAng:ElectronicServiceDefinition.clients");
				current_node.appendChild(current_node2);
				for(Iterator i = multiPartyAttributeValues.iterator(); i.hasNext(); ) {
					RefObject refObject = (RefObject) i.next();
					Element reference_node = doc.createElement("SLAng:ElectronicServiceClientDefinition");
					current_node2.appendChild(reference_node);
					properties_node = doc.createAttribute("xmi.idref");
					properties_node.setNodeValue(refObject.refMofId());
					reference_node.setAttributeNode(properties_node);
				}
			}
		} else {
			// Only ElectronicServiceDefinition_Impl instances carry the getters this method reads,
			// so any other object is rejected.
			throw new IllegalArgumentException("extObject argument must be of type ElectronicServiceDefinition_Impl");
		}
	}
	
	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError that keeps
	 * the cause. This lets the lazy-loading ternaries call it inline without a try block.
	 */
	static Class loadClass(String name) {
	        try {
	            return Class.forName(name);
	        } catch(ClassNotFoundException cNFE) {
	            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cNFE);
	        }
	    }

}
