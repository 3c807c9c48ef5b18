package uk.ac.ucl.cs.slangta.jmi.impl.services.es;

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
import uk.ac.ucl.cs.slangta.jmi.services.Evidence;
import uk.ac.ucl.cs.slangta.jmi.services.Party;
import uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceClient;
import uk.ac.ucl.cs.slangta.jmi.services.es.Operation;
import uk.ac.ucl.cs.slangta.jmi.services.es.ParameterValue;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceRequest;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceRequestClass;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceResponse;
import uk.ac.ucl.cs.slangta.jmi.types.Date;

@SuppressWarnings("serial")
public class ServiceRequest_ClassImpl extends ExtClassImpl implements ServiceRequestClass {
		static Class refPackageImplClass;
		static Class refObjectClass;
		static Class refClassImplClass;
		static Class setClass;
		static Class serviceRequestImplClass;

	/**
	 * Implementation of {@link ExtObject#refGetValue(String)}.
	 * 
	 * @generated
	 * @throws UnsupportedOperationException EMOF types have no static features 
	 */
	public Object refGetValue(String featureName) {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	/**
	 * Implementation of {@link ExtObject#refSetValue(String, Object)}.
	 * 
	 * @generated
	 * @throws UnsupportedOperationException EMOF types have no static features 
	 */
	public void refSetValue(String featureName, Object value) {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	/**
	 * Implementation of {@link ExtObject#refInvokeOperation(String, List)}.
	 * 
	 * @generated
	 * @throws UnsupportedOperationException EMOF types have no static features 
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

/* begin consextsection */
	/**
	 * @generated NOT
	 */
	public ServiceRequest_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
		super(immediatePackage, metaObject);
		String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.services.es.ServiceRequest");
		if (implementationClassName == null) {
			implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.services.es.ServiceRequest_Impl";
		}
		try {
			this.extSetImplementationClass(Class.forName(implementationClassName));
		} catch (ClassNotFoundException notFound) {
			throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.services.es.ServiceRequest");
		}
	}
			
	/**
	 * Creates a new instance of type {@link ServiceRequest}.
	 * 
	 * @return	 	new instance of {@link ServiceRequest}
	 * @throws  	JmiException if the objects cannot be created
	 * @generated
	 */
	public ServiceRequest createServiceRequest() throws JmiException {
		return (ServiceRequest) this.refCreateInstance(null); 
	}

/* end consextsection */
	/**
	 * Implementation of {@link ExtClass#createInstance(RefObject, Set)}.
	 * 
	 * @generated NOT
	 * @ordered
	 */
	protected RefObject createInstance(RefObject delegator, Set superClasses) {
		// Implementation class constructor:
		Constructor constructor = null;
		try {
			constructor = implementationClass.getConstructor(((refPackageImplClass == null)?(refPackageImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")):refPackageImplClass),((refObjectClass == null)?(refObjectClass = loadClass("javax.jmi.reflect.RefObject")):refObjectClass),((refClassImplClass == null)?(refClassImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")):refClassImplClass),((refObjectClass == null)?(refObjectClass = loadClass("javax.jmi.reflect.RefObject")):refObjectClass),((setClass == null)?(setClass = loadClass("java.util.Set")):setClass));
		} catch (NoSuchMethodException noSuchMethod) {
			noSuchMethod.printStackTrace();
		} catch (SecurityException securityException) {
			securityException.printStackTrace();
		}
		if (constructor == null) {
			throw new RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "' does not implement required constructor: " + "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
		}	
		// Implementation class instantiation:
		ServiceRequest_Impl obj = null;
		try {
			obj = (ServiceRequest_Impl) constructor.newInstance(new Object[]{IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses});
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.services.es.ServiceRequest: " +e.getMessage());
		}
		if (classListeners != null) {
			obj.extAddObjectListener(CLASS_LISTENER);
		}
		if (typeListeners != null) {
			obj.extAddObjectListener(TYPE_LISTENER);
		}
		return obj;
	}

	/**
	 * Default implementation of {@link ExtClass#extSetImplementationClass(Class)}.
	 * 
	 * @generated NOT
	 */
	public void extSetImplementationClass(Class implementationClass) {
		if (!((serviceRequestImplClass == null)?(serviceRequestImplClass = loadClass("uk.ac.ucl.cs.slangta.jmi.impl.services.es.ServiceRequest_Impl")):serviceRequestImplClass).isAssignableFrom(implementationClass)) {
			throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.services.es.ServiceRequest must extend ServiceRequest_Impl");
		}
		super.extSetImplementationClass(implementationClass);
	}

	/**
	 * Verifies the constraints of all instances of this class.
	 * @return the collected errors, or null if there are none
	 * @generated NOT
	 */
	public Collection refVerifyConstraints(boolean deepVerify) {
		Collection result = null;
		Collection allObjs = this.refAllOfClass();
		if (allObjs != null) {
			List errors = new ArrayList();
			for (Iterator i = allObjs.iterator(); i.hasNext(); ) {
				RefObject object = (RefObject) i.next();
				Collection objectErrors = object.refVerifyConstraints(deepVerify);
				if (objectErrors != null) {
					errors.addAll(objectErrors);
				}
			}
			result = errors.isEmpty()? null: errors;
		}
		return result;
	}
	
	/** Creates the model element instance with its XMI id and holds it in 'objects'.
	 * Also queues the referenced elements with an xmi.id held in the sub-tree of 'xmlElement'.
	 * Expected that references are held under 'local' XML elements, one element per referenced object. 
	 * 
	 * @param objects	'source of truth' for created model elements
	 * @param elements	XML elements to be visited, populated during the creation phase, i.e. the current
	 * 				    node 'xmlElement' is not parsed during the creation phase
	 * @param xmlElement the node from which to visit
	 * @generated NOT
	 */
	public void extCreateFromXMI(final Map objects, final List elements, final Element xmlElement) {
			objects.put(xmlElement.getAttribute("xmi.id"), createServiceRequest());
			final NodeList children = xmlElement.getChildNodes();
			String nodeName;
			if (children != null) {
				final int length = children.getLength();
				// Based on structure for object as a whole:
				// - 'leaf' i.e. non-object value
				// - 'local' object element or collection of object elements
				// - 'internal' containment reference i.e. new object with xmi.id
				// - 'external' for-value / by-reference (child with xmi.idref)
				for (int i = 0; i < length; i++) {
					Node child = children.item(i);
					nodeName = child.getNodeName();
					if ("SLAng:ServiceRequest.parameters".equals(nodeName) || "SLAng:Event.evidence".equals(nodeName) || "SLAng:Event.witnesses".equals(nodeName) || "SLAng:ServiceRequest.response".equals(nodeName) || "SLAng:ServiceRequest.client".equals(nodeName) || "SLAng:Event.date".equals(nodeName) || "SLAng:ServiceRequest.operation".equals(nodeName)) {
						final NodeList referencedObjects = child.getChildNodes();
						if (referencedObjects != null) {
							final int constituentLength = referencedObjects.getLength();
							for (int j = 0; j < constituentLength; j++) {
								if (referencedObjects.item(j).getNodeType() == Node.ELEMENT_NODE
										&& ((Element)referencedObjects.item(j)).hasAttribute("xmi.id")) {	
									
									// Only elements with an 'xmi.id' are queued to be visited.
									
									elements.add(referencedObjects.item(j));
								}
							}
						}
					}
				}	
			}
	}

	
	/** Sets the references held by the instance for 'xmlElement', using the map of xmi.id to objects.
	 * Expected that references are held under 'local' XML elements, one element per referenced object.
	 * Mapping is direct to set the value of a single (non-collection) reference, or an iteration
	 * containing xmi.id references all of which are added to a collection reference.
	 */
	public void extPopulateFromXMI(Map objects, List elements, Element xmlElement) {
		ServiceRequest instance = null;
		try {
			instance = (ServiceRequest) objects.get(xmlElement.getAttribute("xmi.id"));
		} catch (ClassCastException castException) {
			throw new RuntimeException("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.services.es.ServiceRequest with xmi.id = '" + xmlElement.getAttribute("xmi.id") + "' but got exception: " + castException.getMessage());
		}
		if (instance == null) {
			throw new IllegalArgumentException("objects map should contain object with xmi.id = " + xmlElement.getAttribute("xmi.id"));
		}
		String reference;
		reference = xmlElement.getAttribute("response");
		if (reference != null && reference.length() > 0) {
			instance.setResponse((ServiceResponse) objects.get(reference));
		}
		reference = xmlElement.getAttribute("client");
		if (reference != null && reference.length() > 0) {
			instance.setClient((ElectronicServiceClient) objects.get(reference));
		}
		reference = xmlElement.getAttribute("date");
		if (reference != null && reference.length() > 0) {
			instance.setDate((Date) objects.get(reference));
		}
		reference = xmlElement.getAttribute("operation");
		if (reference != null && reference.length() > 0) {
			instance.setOperation((Operation) objects.get(reference));
		}
		String nodeName;
		final NodeList children = xmlElement.getChildNodes();
		if (children != null) {
			final int length = children.getLength();
			// Based on structure for object as a whole:
			// - 'leaf' i.e. non-object value
			// - 'local' object element or collection of object elements
			// - 'internal' containment reference i.e. new object with xmi.id
			// - 'external' for-value / by-reference (child with xmi.idref)
			for (int i = 0; i < length; i++) {
				final Node child = children.item(i);
				
				nodeName = child.getNodeName();
				if ("SLAng:ServiceRequest.parameters".equals(nodeName)) {
					final NodeList referencedObjects = child.getChildNodes();
					if (referencedObjects != null) {
						final int constituentLength = referencedObjects.getLength();
						for (int j = 0; j < constituentLength; j++) {
							final Node referencedNode = referencedObjects.item(j);
							if (referencedNode.getNodeType() == Node.ELEMENT_NODE) {
								Element referenced = (Element) referencedNode;
								String xmiId = null;
								if (referenced.hasAttribute("xmi.id")) {
									xmiId = referenced.getAttribute("xmi.id");
									elements.add(referenced);
								} else if (referenced.hasAttribute("xmi.idref")) {
									xmiId = referenced.getAttribute("xmi.idref");
								}
								if (xmiId != null) {
									// By-value (includes value recreation) or by reference to another object 
									instance.getParameters().add((ParameterValue) objects.get(xmiId));
								}
							}
						}
					}
				} else if ("SLAng:Event.evidence".equals(nodeName)) {
					final NodeList referencedObjects = child.getChildNodes();
					if (referencedObjects != null) {
						final int constituentLength = referencedObjects.getLength();
						for (int j = 0; j < constituentLength; j++) {
							final Node referencedNode = referencedObjects.item(j);
							if (referencedNode.getNodeType() == Node.ELEMENT_NODE) {
								Element referenced = (Element) referencedNode;
								String xmiId = null;
								if (referenced.hasAttribute("xmi.id")) {
									xmiId = referenced.getAttribute("xmi.id");
									elements.add(referenced);
								} else if (referenced.hasAttribute("xmi.idref")) {
									xmiId = referenced.getAttribute("xmi.idref");
								}
								if (xmiId != null) {
									// By-value (includes value recreation) or by reference to another object 
									instance.getEvidence().add((Evidence) objects.get(xmiId));
								}
							}
						}
					}
				} else if ("SLAng:Event.witnesses".equals(nodeName)) {
					final NodeList referencedObjects = child.getChildNodes();
					if (referencedObjects != null) {
						final int constituentLength = referencedObjects.getLength();
						for (int j = 0; j < constituentLength; j++) {
							final Node referencedNode = referencedObjects.item(j);
							if (referencedNode.getNodeType() == Node.ELEMENT_NODE) {
								Element referenced = (Element) referencedNode;
								String xmiId = null;
								if (referenced.hasAttribute("xmi.id")) {
									xmiId = referenced.getAttribute("xmi.id");
									elements.add(referenced);
								} else if (referenced.hasAttribute("xmi.idref")) {
									xmiId = referenced.getAttribute("xmi.idref");
								}
								if (xmiId != null) {
									// By-value (includes value recreation) or by reference to another object 
									instance.getWitnesses().add((Party) objects.get(xmiId));
								}
							}
						}
					}
				} else if ("SLAng:ServiceRequest.response".equals(nodeName)) {
					final NodeList referencedObjects = child.getChildNodes();
					if (referencedObjects != null) {
						final int constituentLength = referencedObjects.getLength();
						for (int j = 0; j < constituentLength; j++) {
							final Node referencedNode = referencedObjects.item(j);
							if (referencedNode.getNodeType() == Node.ELEMENT_NODE) {
								Element referenced = (Element) referencedNode;
								String xmiId = null;
								if (referenced.hasAttribute("xmi.id")) {
									xmiId = referenced.getAttribute("xmi.id");
									elements.add(referenced);
								} else if (referenced.hasAttribute("xmi.idref")) {
									xmiId = referenced.getAttribute("xmi.idref");
								}
								if (xmiId != null) {
									// By-value (includes value recreation) or by reference to another object 
									instance.setResponse((ServiceResponse)objects.get(xmiId));
								}
							}
						}
					}
				} else if ("SLAng:ServiceRequest.client".equals(nodeName)) {
					final NodeList referencedObjects = child.getChildNodes();
					if (referencedObjects != null) {
						final int constituentLength = referencedObjects.getLength();
						for (int j = 0; j < constituentLength; j++) {
							final Node referencedNode = referencedObjects.item(j);
							if (referencedNode.getNodeType() == Node.ELEMENT_NODE) {
								Element referenced = (Element) referencedNode;
								String xmiId = null;
								if (referenced.hasAttribute("xmi.id")) {
									xmiId = referenced.getAttribute("xmi.id");
									elements.add(referenced);
								} else if (referenced.hasAttribute("xmi.idref")) {
									xmiId = referenced.getAttribute("xmi.idref");
								}
								if (xmiId != null) {
									// By-value (includes value recreation) or by reference to another object 
									instance.setClient((ElectronicServiceClient)objects.get(xmiId));
								}
							}
						}
					}
				} else if ("SLAng:Event.date".equals(nodeName)) {
					final NodeList referencedObjects = child.getChildNodes();
					if (referencedObjects != null) {
						final int constituentLength = referencedObjects.getLength();
						for (int j = 0; j < constituentLength; j++) {
							final Node referencedNode = referencedObjects.item(j);
							if (referencedNode.getNodeType() == Node.ELEMENT_NODE) {
								Element referenced = (Element) referencedNode;
								String xmiId = null;
								if (referenced.hasAttribute("xmi.id")) {
									xmiId = referenced.getAttribute("xmi.id");
									elements.add(referenced);
								} else if (referenced.hasAttribute("xmi.idref")) {
									xmiId = referenced.getAttribute("xmi.idref");
								}
								if (xmiId != null) {
									// By-value (includes value recreation) or by reference to another object 
									instance.setDate((Date)objects.get(xmiId));
								}
							}
						}
					}
				} else if ("SLAng:ServiceRequest.operation".equals(nodeName)) {
					final NodeList referencedObjects = child.getChildNodes();
					if (referencedObjects != null) {
						final int constituentLength = referencedObjects.getLength();
						for (int j = 0; j < constituentLength; j++) {
							final Node referencedNode = referencedObjects.item(j);
							if (referencedNode.getNodeType() == Node.ELEMENT_NODE) {
								Element referenced = (Element) referencedNode;
								String xmiId = null;
								if (referenced.hasAttribute("xmi.id")) {
									xmiId = referenced.getAttribute("xmi.id");
									elements.add(referenced);
								} else if (referenced.hasAttribute("xmi.idref")) {
									xmiId = referenced.getAttribute("xmi.idref");
								}
								if (xmiId != null) {
									// By-value (includes value recreation) or by reference to another object 
									instance.setOperation((Operation)objects.get(xmiId));
								}
							}
						}
					}
				}
			}	
		}	
	}

	/** Writes an object in XMI.
	 * @param extObject object to write
	 * @param xmlElement add the object into this element
	 * @param writeComponents whether to write components or references
	 * @generated NOT
	 */
	public void extWriteToXMI(ExtObject extObject, Element xmlElement, boolean writeComponents) {
		if (!(extObject instanceof ServiceRequest_Impl)) {
			throw new IllegalArgumentException("extObject argument must be of type ServiceRequest_Impl");
		}
		
		final ServiceRequest_Impl modelElement = (ServiceRequest_Impl) extObject;
		RefPackage outermostPackage = null;
		if (writeComponents) {
			outermostPackage = extObject.refOutermostPackage();
		}
		final Document ownerDocument = xmlElement.getOwnerDocument();
		final Element local = ownerDocument.createElement("SLAng:ServiceRequest");
		xmlElement.appendChild(local);
		Attr xmiId = ownerDocument.createAttribute("xmi.id");
		xmiId.setNodeValue(modelElement.refMofId());
		local.setAttributeNode(xmiId);
		Collection constituents;
		
		// Container valued association to 'parameters':
		
		constituents = modelElement.getParameters();
		if (constituents != null && constituents.size() > 0) {
			Element container = ownerDocument.createElement("SLAng:ServiceRequest.parameters");
			local.appendChild(container);
			// If <code>writeComponents == true</code>, the components are
			// written in full, otherwise only as references.
			for (Iterator i = constituents.iterator(); i.hasNext(); ) {
				final ExtObject component = (ExtObject) i.next();
				if (writeComponents) {
					// Each component is written by its own class proxy.
					final ExtClass asClass = (ExtClass) component.refClass();
					asClass.extWriteToXMI(component, container, true);
				} else {
					final Element reference = ownerDocument.createElement("SLAng:ParameterValue");
					container.appendChild(reference);
					xmiId = ownerDocument.createAttribute("xmi.idref");
					xmiId.setNodeValue(component.refMofId());
					reference.setAttributeNode(xmiId);
				}
			}
		}
		
		// Collection valued references to 'evidence':
		
		constituents = modelElement.getEvidence();
		if (constituents != null && constituents.size() > 0) {
			Element container = ownerDocument.createElement("SLAng:Event.evidence");
			local.appendChild(container);
			for (Iterator i = constituents.iterator(); i.hasNext(); ) {
				RefObject ref = (RefObject) i.next();
				final Element reference = ownerDocument.createElement("SLAng:Evidence");
				container.appendChild(reference);
				xmiId = ownerDocument.createAttribute("xmi.idref");
				xmiId.setNodeValue(ref.refMofId());
				reference.setAttributeNode(xmiId);
			}
		}
		
		// Collection valued references to 'witnesses':
		
		constituents = modelElement.getWitnesses();
		if (constituents != null && constituents.size() > 0) {
			Element container = ownerDocument.createElement("SLAng:Event.witnesses");
			local.appendChild(container);
			for (Iterator i = constituents.iterator(); i.hasNext(); ) {
				RefObject ref = (RefObject) i.next();
				final Element reference = ownerDocument.createElement("SLAng:Party");
				container.appendChild(reference);
				xmiId = ownerDocument.createAttribute("xmi.idref");
				xmiId.setNodeValue(ref.refMofId());
				reference.setAttributeNode(xmiId);
			}
		}
		
		// Single valued reference 'response', written as an attribute:
	
		if (modelElement.getResponse() != null) {
			Attr at = ownerDocument.createAttribute("response");
			at.setNodeValue("" + modelElement.getResponse().refMofId());
			local.setAttributeNode(at);
		}
		
		// Single valued reference 'client', written as an attribute:
	
		if (modelElement.getClient() != null) {
			Attr at = ownerDocument.createAttribute("client");
			at.setNodeValue("" + modelElement.getClient().refMofId());
			local.setAttributeNode(at);
		}
		
		// Single valued reference 'date', written as an attribute:
	
		if (modelElement.getDate() != null) {
			Attr at = ownerDocument.createAttribute("date");
			at.setNodeValue("" + modelElement.getDate().refMofId());
			local.setAttributeNode(at);
		}
		
		// Single valued reference 'operation', written as an attribute:
	
		if (modelElement.getOperation() != null) {
			Attr at = ownerDocument.createAttribute("operation");
			at.setNodeValue("" + modelElement.getOperation().refMofId());
			local.setAttributeNode(at);
		}
		
	}
	
	// Helper for getting 'Class' objects without checked exception handling.
	
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
	
}
