/*
 * Manages the class-level side of ServiceResponse model objects in a JMI repository: it chooses an
 * implementation class, builds instances reflectively and converts them to and from XMI. The
 * implementation class comes from a system property, or ServiceResponse_Impl if the property is
 * unset, and must extend ServiceResponse_Impl. Reading XMI takes two passes that share the objects
 * map keyed by xmi.id. extCreateFromXMI makes an empty instance, registers it and queues nested
 * elements that carry their own ids. extPopulateFromXMI then looks up that instance and resolves
 * its references through the same map. extWriteToXMI does the reverse, and the static Class fields
 * are resolved on first use and shared by all instances.
 */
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
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.services.Evidence;
import uk.ac.ucl.cs.slangta.jmi.services.Party;
import uk.ac.ucl.cs.slangta.jmi.services.es.ParameterValue;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceRequest;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceResponse;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceResponseClass;
import uk.ac.ucl.cs.slangta.jmi.types.Date;

public class ServiceResponse_ClassImpl extends ExtClassImpl implements ServiceResponseClass {

	// Lazily resolved class objects used for constructor lookup and type checks
	static Class refPackageImplClass;
	/**
	 * Used twice in the constructor lookup, because the required signature has two RefObject
	 * parameters.
	 */
	static Class refObjectClass;
	static Class refClassImplClass;
	static Class setClass;
	/**
	 * Only used by extSetImplementationClass to check that a chosen implementation extends
	 * ServiceResponse_Impl.
	 */
	static Class serviceResponseImplClass;

	/**
	 * All three reflective static-feature methods throw, since this type exposes no class-level
	 * attributes or operations.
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
  

	/**
	 * The property key is the fixed prefix followed by the interface name. A class name that
	 * cannot be loaded ends in a RuntimeException. A class that loads but does not extend
	 * ServiceResponse_Impl is rejected by extSetImplementationClass with an
	 * IllegalArgumentException.
	 */
	public ServiceResponse_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
		super(immediatePackage, metaObject);
		String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.services.es.ServiceResponse");
		if(implementationClassName == null) {
			implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.services.es.ServiceResponse_Impl";
		}
		try {
			this.extSetImplementationClass(Class.forName(implementationClassName));
		} catch (ClassNotFoundException cNFE) { 
			throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.services.es.ServiceResponse");
		}
	}
 

	public ServiceResponse createServiceResponse() 
			throws JmiException {

		// Passes a null argument list to refCreateInstance; the cast requires the created object
		// to implement ServiceResponse.
		ServiceResponse newServiceResponse = (ServiceResponse)refCreateInstance(null);
		return newServiceResponse;
	}

	protected RefObject createInstance(RefObject delegator, Set superClasses) {
		Constructor constructor = null;
		try {
			// Looks up the public constructor (RefPackageImpl, RefObject, RefClassImpl, RefObject,
			// Set); each parameter class is resolved once through classForName and then reused
			// from its static field.
			constructor = implementationClass.getConstructor(
					refPackageImplClass == null ? (refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass,
							refObjectClass == null ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass,
									refClassImplClass == null ? (refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass,
											refObjectClass == null ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass,
													setClass == null ? (setClass = classForName("java.util.Set")) : setClass);
		} catch (NoSuchMethodException nSME) {
			nSME.printStackTrace();
		} catch (SecurityException sE) {
			sE.printStackTrace();
		}
		// A NoSuchMethodException or SecurityException is printed and leaves constructor null, and
		// that case is turned into an exception here.
		if(constructor == null) {
			throw new RuntimeException(new StringBuffer().append("Specified type '").append(implementationClass.getCanonicalName()).append("' does not implement required constructor: ").append("public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)").toString());
		}
		ServiceResponse_Impl obj = null;
		try {
			// The arguments follow the parameter order of the lookup: package, meta object, this
			// class proxy, the delegator and the superclass set. Any failure, including the cast
			// to ServiceResponse_Impl, is wrapped in a RuntimeException.
			obj = (ServiceResponse_Impl)constructor.newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(new StringBuffer().append("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.services.es.ServiceResponse: ").append(e.getMessage()).toString());
		}
		// The shared listeners are attached only when listener lists already exist on this class
		// proxy, so objects created before that point do not get them here.
		if(classListeners != null) {
			obj.extAddObjectListener(CLASS_LISTENER);
		}
		if(typeListeners != null) {
			obj.extAddObjectListener(TYPE_LISTENER);
		}
		return obj;
	}

	public void extSetImplementationClass(Class implementationClass) {
		// isAssignableFrom accepts ServiceResponse_Impl itself or any subclass of it.
		if(!(serviceResponseImplClass == null ? (serviceResponseImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.services.es.ServiceResponse_Impl")) : serviceResponseImplClass).isAssignableFrom(implementationClass)) {
			throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.services.es.ServiceResponse must extend ServiceResponse_Impl");
		}
		super.extSetImplementationClass(implementationClass);
	}
	public Collection refVerifyConstraints(boolean recursive) {
		// Verifies every instance of this class and merges their error collections into one list.
		Collection all = this.refAllOfClass();
		if(all != null) {
			ArrayList allErrors = new ArrayList();
			Iterator it = all.iterator();
			while(it.hasNext()) {
				RefObject ofClass = (RefObject)it.next();
				Collection errors = ofClass.refVerifyConstraints(recursive);
				if(errors != null) {
					allErrors.addAll(errors);
				}    
			}
			// Returns null rather than an empty list when nothing failed. For example, with two
			// instances where one reports [e1] and the other returns null, the result is [e1].
			return allErrors.isEmpty() ? null : allErrors;
		} else {
			return null;
		}
	}
	public void extCreateFromXMI(Map objects, List elements, Element element) {
		// First pass: the new instance is stored under its xmi.id before any child is examined, so
		// later lookups by that id find it.
		objects.put(element.getAttribute("xmi.id"), createServiceResponse());  
		NodeList children = element.getChildNodes(); 
		if(children != null) { 
			for(int n = 0; n < children.getLength(); n++) {
				org.w3c.dom.Node child = (org.w3c.dom.Node) children.item(n);
				String nodeName = child.getNodeName();

				// Only these five feature containers are scanned; any other child node is ignored
				// in this pass.
				if("SLAng:ServiceResponse.results".equals(nodeName)   
					|| "SLAng:Event.evidence".equals(nodeName)
					|| "SLAng:Event.witnesses".equals(nodeName)                 
					|| "SLAng:ServiceResponse.request".equals(nodeName)                  
					|| "SLAng:Event.date".equals(nodeName)                  			
					) {
					NodeList components = child.getChildNodes();
					if(components != null) { 
						for(int m = 0; m < components.getLength(); m++) {
							// Only element children that define an object with xmi.id are queued
							// for creation; xmi.idref entries point at objects defined elsewhere
							// and are not queued.
							if(components.item(m).getNodeType() == org.w3c.dom.Node.ELEMENT_NODE && ((Element)components.item(m)).hasAttribute("xmi.id")) {
								elements.add(components.item(m));
							}
						}
					}
				}
			}
		}
	}
	
	public void extPopulateFromXMI(Map objects, List elements, Element element) {
		ServiceResponse instance = null;
		try {
			// The cast sits inside the try block, so an entry of the wrong type becomes a
			// RuntimeException that names the offending xmi.id.
			instance = (ServiceResponse)objects.get(element.getAttribute("xmi.id"));
		} catch(ClassCastException cCE) {
			throw new RuntimeException(new StringBuffer().append("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.services.es.ServiceResponse with xmi.id = '").append(element.getAttribute("xmi.id")).append("' but got exception: ").append(cCE.getMessage()).toString());
		}
		// A missing entry means extCreateFromXMI was not run for this element first.
		if(instance == null) {
			throw new IllegalArgumentException(new StringBuffer().append("objects map should contain object with xmi.id = ").append(element.getAttribute("xmi.id")).toString());
		}

		// Single-valued references can appear as attributes. DOM returns an empty string for an
		// absent attribute, which the length check skips.
		String requestId = element.getAttribute("request");
		if(requestId != null && requestId.length() > 0) {
			instance.setRequest((ServiceRequest)objects.get(requestId));
		}
		String dateId = element.getAttribute("date");
		if(dateId != null && dateId.length() > 0) {
			instance.setDate((Date)objects.get(dateId));
		}

		NodeList children = element.getChildNodes();
		if(children != null) { 
			for(int n = 0; n < children.getLength(); n++) {
				org.w3c.dom.Node child = (org.w3c.dom.Node) children.item(n); 

				// Every container below follows the same pattern. A child with xmi.id is an inline
				// definition, which is also appended to elements; a child with xmi.idref is only a
				// reference. Either way, the id is resolved through the objects map.
				if("SLAng:ServiceResponse.results".equals(child.getNodeName())) {
					NodeList values = child.getChildNodes();
					if(values != null) { 
						for(int m = 0; m < values.getLength(); m++) {
							org.w3c.dom.Node valueNode = (org.w3c.dom.Node) values.item(m);
							if(valueNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
								Element objectElement = (Element)valueNode;
								String xMIId = null;
								if(objectElement.hasAttribute("xmi.id")) {
									xMIId = objectElement.getAttribute("xmi.id");
									elements.add(objectElement);
								} else
									if(objectElement.hasAttribute("xmi.idref")) {
										xMIId = objectElement.getAttribute("xmi.idref");
									}
								if(xMIId != null) {							
										// The referenced object is taken from the map as it
										// stands, so every referenced object must have been
										// created before this population pass.
										instance.getResults().add((ParameterValue)objects.get(xMIId));
									
								}
							}  
						} 
					}
				} else
					if("SLAng:Event.evidence".equals(child.getNodeName())) {
						NodeList values = child.getChildNodes();
						if(values != null) { 
							for(int m = 0; m < values.getLength(); m++) {
								org.w3c.dom.Node valueNode = (org.w3c.dom.Node) values.item(m);
								if(valueNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
									Element objectElement = (Element)valueNode;
									String xMIId = null;
									if(objectElement.hasAttribute("xmi.id")) {
										xMIId = objectElement.getAttribute("xmi.id");
										elements.add(objectElement);
									} else
										if(objectElement.hasAttribute("xmi.idref")) {
											xMIId = objectElement.getAttribute("xmi.idref");
										}
									if(xMIId != null) {							
											// Evidence entries are added to the live collection
											// returned by getEvidence, in document order.
											instance.getEvidence().add((Evidence)objects.get(xMIId));
										
									}
								}  
							} 
						}
					} else
						if("SLAng:Event.witnesses".equals(child.getNodeName())) {
							NodeList values = child.getChildNodes();
							if(values != null) { 
								for(int m = 0; m < values.getLength(); m++) {
									org.w3c.dom.Node valueNode = (org.w3c.dom.Node) values.item(m);
									if(valueNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
										Element objectElement = (Element)valueNode;
										String xMIId = null;
										if(objectElement.hasAttribute("xmi.id")) {
											xMIId = objectElement.getAttribute("xmi.id");
											elements.add(objectElement);
										} else
											if(objectElement.hasAttribute("xmi.idref")) {
												xMIId = objectElement.getAttribute("xmi.idref");
											}
										if(xMIId != null) {							
												// Witnesses are resolved the same way and cast to
												// Party.
												instance.getWitnesses().add((Party)objects.get(xMIId));
											
										}
									}  
								} 
							}
						} else
							if("SLAng:ServiceResponse.request".equals(child.getNodeName())) {
								NodeList values = child.getChildNodes();
								if(values != null) { 
									for(int m = 0; m < values.getLength(); m++) {
										org.w3c.dom.Node valueNode = (org.w3c.dom.Node) values.item(m);
										if(valueNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
											Element objectElement = (Element)valueNode;
											String xMIId = null;
											if(objectElement.hasAttribute("xmi.id")) {
												xMIId = objectElement.getAttribute("xmi.id");
												elements.add(objectElement);
											} else
												if(objectElement.hasAttribute("xmi.idref")) {
													xMIId = objectElement.getAttribute("xmi.idref");
												}
											if(xMIId != null) {							
													// A request given as a child element is applied
													// after the request attribute, so the child
													// element's value wins when both are present. If
													// several children appear, the last one wins.
													instance.setRequest((ServiceRequest)objects.get(xMIId));
												
											}
										}  
									} 
								}
							} else
								if("SLAng:Event.date".equals(child.getNodeName())) {
									NodeList values = child.getChildNodes();
									if(values != null) { 
										for(int m = 0; m < values.getLength(); m++) {
											org.w3c.dom.Node valueNode = (org.w3c.dom.Node) values.item(m);
											if(valueNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
												Element objectElement = (Element)valueNode;
												String xMIId = null;
												if(objectElement.hasAttribute("xmi.id")) {
													xMIId = objectElement.getAttribute("xmi.id");
													elements.add(objectElement);
												} else
													if(objectElement.hasAttribute("xmi.idref")) {
														xMIId = objectElement.getAttribute("xmi.idref");
													}
												if(xMIId != null) {							
														// Same override rule as request: a date child
														// element replaces any date set from the attribute
														// above.
														instance.setDate((Date)objects.get(xMIId));
													
												}
											}  
										} 
									}
								}
			}
		}
	}
	

	public void extWriteToXMI(ExtObject extObject, Element parent,
			boolean writeComponents) {

		// The writer reads the getters of the concrete implementation class, so any other
		// ExtObject is rejected.
		if(!(extObject instanceof ServiceResponse_Impl)) {
			throw new IllegalArgumentException("extObject argument must be of type ServiceResponse_Impl");
		}
		ServiceResponse_Impl modelElement = (ServiceResponse_Impl)extObject; 
		RefPackage outermost = null; 
		if(writeComponents) {
			outermost = extObject.refOutermostPackage(); 
		}
		

		Document doc = parent.getOwnerDocument();
		// The element is appended to the parent before any attributes or children are added to it.
		Element element = doc.createElement("SLAng:ServiceResponse");
		parent.appendChild(element);
		
		Attr id = doc.createAttribute("xmi.id");
		// The MOF id serves as xmi.id; it is the same key the reader uses to register and look up
		// objects.
		id.setNodeValue(modelElement.refMofId());
		element.setAttributeNode(id);

		//Multivalued
		Collection objects = modelElement.getResults();
		// An empty or null collection produces no container element at all, which the reader
		// handles by simply not finding one.
		if(objects != null && objects.size() > 0) {	
			Element container = null;

			container = doc.createElement("SLAng:ServiceResponse.results");
			element.appendChild(container);

			Iterator it = objects.iterator(); 
			while (it.hasNext()){
				RefObject refObject = (RefObject) it.next();
				// Each entry is written only as an xmi.idref reference, never inline. The
				// referenced ParameterValue objects must therefore be written elsewhere in the
				// document for the reference to resolve on reading.
				Element reference = doc
				.createElement("SLAng:ParameterValue");
				container.appendChild(reference);
				Attr idref = doc.createAttribute("xmi.idref");
				idref.setNodeValue(refObject.refMofId());
				reference.setAttributeNode(idref);
			}
		}

		//Multivalued
		Collection evidenceObjects = modelElement.getEvidence();
		// Same scheme as results: one SLAng:Event.evidence container with a SLAng:Evidence
		// reference per entry.
		if(evidenceObjects != null && evidenceObjects.size() > 0) {	
			Element container = null;

			container = doc.createElement("SLAng:Event.evidence");
			element.appendChild(container);

			Iterator it = evidenceObjects.iterator(); 
			while (it.hasNext()){
				RefObject refObject = (RefObject) it.next();
				Element reference = doc
				.createElement("SLAng:Evidence");
				container.appendChild(reference);
				Attr idref = doc.createAttribute("xmi.idref");
				idref.setNodeValue(refObject.refMofId());
				reference.setAttributeNode(idref);
			}
		}

		//Multivalued
		Collection witnessObjects = modelElement.getWitnesses();
		// Witnesses are written as SLAng:Party references inside a SLAng:Event.witnesses
		// container.
		if(witnessObjects != null && witnessObjects.size() > 0) {	
			Element container = null;

			container = doc.createElement("SLAng:Event.witnesses");
			element.appendChild(container);

			Iterator it = witnessObjects.iterator(); 
			while (it.hasNext()){
				RefObject refObject = (RefObject) it.next();
				Element reference = doc
				.createElement("SLAng:Party");
				container.appendChild(reference);
				Attr idref = doc.createAttribute("xmi.idref");
				idref.setNodeValue(refObject.refMofId());
				reference.setAttributeNode(idref);
			}
		}

				// request and date are written as attributes holding the target's MOF id, which
				// matches the attribute branch of extPopulateFromXMI.
				if(modelElement.getRequest() != null) {
					Attr at = doc.createAttribute("request");
					at.setNodeValue(new StringBuffer().append("").append(modelElement.getRequest().refMofId()).toString());
					element.setAttributeNode(at);
				}
				if(modelElement.getDate() != null) {
					Attr at = doc.createAttribute("date");
					at.setNodeValue(new StringBuffer().append("").append(modelElement.getDate().refMofId()).toString());
					element.setAttributeNode(at);
				}
			
	}

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError that keeps the original
	 * as its cause, so the lazy lookups can be used inline inside expressions.
	 */
	static Class classForName(String className)  {
		try {   
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
	

}
