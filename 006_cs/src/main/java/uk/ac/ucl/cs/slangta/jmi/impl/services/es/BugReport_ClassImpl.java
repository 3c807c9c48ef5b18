/*
 * Acts as the class-level object for BugReport instances in a JMI repository, and reads and writes
 * them as XMI. The constructor picks the implementation class from a system property, or falls
 * back to BugReport_Impl, and checks that it extends BugReport_Impl; createInstance then builds
 * instances by reflection and attaches listeners. Reading XMI takes two passes: extCreateFromXMI
 * makes an empty instance keyed by its xmi.id and queues nested defined elements, and
 * extPopulateFromXMI later finds that instance in the same map and sets its references.
 * extWriteToXMI writes the form the populate pass reads: single references as attributes holding
 * MOF ids, and multi-valued ones as child elements holding xmi.idref entries.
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
import uk.ac.ucl.cs.slangta.jmi.services.es.BugReport;
import uk.ac.ucl.cs.slangta.jmi.services.es.BugReportClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition;
import uk.ac.ucl.cs.slangta.jmi.types.Date;

/**
 * Class implementation for BugReport
 */
public class BugReport_ClassImpl extends ExtClassImpl implements BugReportClass {
	/***************** scaffolding ******************/
	static Class refPackageImplClass;
	/**
	 * The Class fields are static caches shared by every instance of this class, each filled the
	 * first time it is needed; refObjectClass serves two constructor parameters.
	 */
	static Class refObjectClass;
	static Class refClassImplClass;
	static Class setClass;
	static Class bugReportImplClass;
	
	/**
	 * Each reflective feature and operation method throws unconditionally, because the class
	 * object carries no features of its own.
	 */
	public Object refGetValue(String featureName) {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}
	
	public void refSetValue(String featureName, Object value) {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}
	
	public Object refInvokeOperation(String requestedOperation, List args)
	throws RefException {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}
	
	/**
	 * The system property key is the fully qualified BugReport interface name; when it is unset,
	 * the default BugReport_Impl is used.
	 */
	public BugReport_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
		super(immediatePackage, metaObject);
		String implementationClassName = 
			System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.services.es.BugReport");
		if (implementationClassName == null) {
			implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.services.es.BugReport_Impl";
		}
			
		try {
			// The call goes through the overridden extSetImplementationClass, so a configured
			// class that does not extend BugReport_Impl is rejected here with
			// IllegalArgumentException.
			this.extSetImplementationClass(Class.forName( implementationClassName ));
		}
		catch (ClassNotFoundException cNFE) {
			// A missing class aborts construction, so no BugReport_ClassImpl exists without an
			// implementation class.
			throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.services.es.BugReport");
		}
	}
	
	public BugReport createBugReport()
	throws JmiException{
		// Passes null to refCreateInstance and casts the result to BugReport.
		return (BugReport)this.refCreateInstance(null);
	}
	
	/**
	 * The implementation class must have a public constructor taking (RefPackageImpl, RefObject,
	 * RefClassImpl, RefObject, Set) in that order.
	 */
	protected RefObject createInstance(RefObject delegator,
			Set superClasses) {
		Constructor constructor = null;
		try {
			// Each conditional loads the Class and stores it in its static cache on first use;
			// later calls reuse the cached value.
			constructor = this.implementationClass.getConstructor(
					refPackageImplClass == null? refPackageImplClass = this.classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl") 
							: refPackageImplClass, //RefPackageImpl
					refObjectClass == null? refObjectClass = this.classForName("javax.jmi.reflect.RefObject") 
							: refObjectClass, //RefObject        // meta type
					refClassImplClass == null? refClassImplClass = this.classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl") 
							: refClassImplClass, //RefClassImpl
					refObjectClass == null? refObjectClass = this.classForName("javax.jmi.reflect.RefObject") 
							: refObjectClass, //RefObject        // delegator
					setClass == null? setClass = this.classForName("java.util.Set") 
							: setClass //Set
					);
		}
		catch (NoSuchMethodException nSME) {
		    // Lookup failures are only printed here; the constructor stays null, and the check
		    // below turns that into a RuntimeException.
		    nSME.printStackTrace();
	   	}
		catch (SecurityException sE) {
		    sE.printStackTrace();
		}
		if (constructor == null) {
			throw new RuntimeException(new StringBuffer(
				"Specified type '").append(this.implementationClass.getCanonicalName()).
					append("' does not implement required constructor: ").
					append("public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)").
					toString());
		}
				
		BugReport_Impl obj = null;
		try {
			// Arguments line up with the looked-up parameter types: the package, the meta object,
			// this class object, the delegator, and the superclass set. The cast holds because
			// extSetImplementationClass accepts only subclasses of BugReport_Impl.
			obj = (BugReport_Impl) constructor.newInstance(new Object[] {this.IMMEDIATE_PACKAGE, this.META_OBJECT, this, 
						delegator, superClasses});
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure inside the constructor, whether reflective or thrown by the constructor
			// itself, is printed and then rethrown as a RuntimeException carrying only the
			// message.
			throw new RuntimeException(new StringBuffer(
					"Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.services.es.BugReport: ").
						append(e.getMessage()).
						toString());
		}
		
		// add any listeners
		if (this.classListeners != null) {
			// A shared listener is attached only when its listener collection has been created, so
			// a new instance reports events to class-level or type-level listeners only when some
			// exist.
			obj.extAddObjectListener(this.CLASS_LISTENER);
		}
		if (this.typeListeners != null) {
			obj.extAddObjectListener(this.TYPE_LISTENER);
		}
		return obj;
	}

	public void extSetImplementationClass(Class implementationClass) {
		// The check accepts BugReport_Impl itself or any subclass of it; a class such as Object
		// fails and is never passed to the superclass.
		if (!(bugReportImplClass == null ?
				bugReportImplClass = this.classForName("uk.ac.ucl.cs.slangta.jmi.impl.services.es.BugReport_Impl")
					: bugReportImplClass).isAssignableFrom(implementationClass)) {
			throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.services.es.BugReport must extend BugReport_Impl");
		}
		
		super.extSetImplementationClass(implementationClass);
	}
	
	public java.util.Collection refVerifyConstraints(boolean deepVerify) 
	{
		// Verifies every instance of this class and merges their error collections in iteration
		// order.
		Collection all = (Collection) this.refAllOfClass();
		if (all != null) {
			ArrayList allErrors = new ArrayList();
			Iterator it = all.iterator();
			while (it.hasNext()) {
				RefObject ofClass = (RefObject) it.next();
				Collection errors = ofClass.refVerifyConstraints(deepVerify);
				if (errors != null) {
					allErrors.addAll( errors );
				}
			}
			// Returns null, never an empty list, when no instance reported errors; it also returns
			// null when refAllOfClass yields null.
			return allErrors.isEmpty() ? null : allErrors;
		}
		return null;
	}
	
	/**
	 * Runs in the create pass. The instance is registered under its xmi.id before any features are
	 * read, so elements handled later can resolve references to it.
	 */
	public void extCreateFromXMI(Map objects, List elements, Element element) {
		//create an instance of this type and put it in the map using it's xmi.id as key
		objects.put(element.getAttribute("xmi.id"), this.createBugReport());
		
		//add any child objects to queue for processing using this type's populate method
		NodeList children = element.getChildNodes();
		if (children != null) {
			for (int n = 0; n < children.getLength(); n++) {
				Node child = children.item(n);	
				String nodeName = child.getNodeName();
				// Only the six feature child names recognised here are examined. The empty
				// branches just select the case, and anything else, such as whitespace text,
				// reaches the continue below.
				if ("SLAng:Report.recipient".equals(nodeName)) {
				}
				else if ("SLAng:Report.dispatcher".equals(nodeName)) {
				}
				else if ("SLAng:BugReport.usageMode".equals(nodeName)) {
				}
				else if ("SLAng:Event.evidence".equals(nodeName)) {
				}
				else if ("SLAng:Event.witnesses".equals(nodeName)) {
				}
				else if ("SLAng:Event.date".equals(nodeName)) {
				}
				else {
					// Any other child is not queued for the populate pass.
					continue;
				}
				// Only value elements with an xmi.id, which define a nested object inline, are
				// queued. Elements carrying xmi.idref point at objects defined elsewhere and are
				// not queued.
				NodeList components = child.getChildNodes();
				if (components != null) {
					for (int m = 0; m < components.getLength(); m++) {
						// check if actual element (as opposed to a #text node or comment..)
						if (!(components.item(m).getNodeType() == Node.ELEMENT_NODE)) {
							continue;
						}
						// to an element
						Element valueElement = (Element) components.item(m);					
						if (valueElement.hasAttribute("xmi.id")) {
							elements.add(components.item(m));
						}
					}
				}
			}
		}

	}
	
	/**
	 * Runs in the populate pass, after extCreateFromXMI has put an instance under this element's
	 * xmi.id. References are read in two ways: from attributes on the element and from feature
	 * child elements.
	 */
	public void extPopulateFromXMI(Map objects, List elements, Element element) {
		//extract MOF id from element
		//find object in objects map
		//set features and add references to any contained objects in elements
		BugReport object = null;
		try {
			// If another type's create pass registered an object under the same xmi.id, the cast
			// fails and is reported with that id.
			object = (BugReport) objects.get(element.getAttribute("xmi.id"));
		}
		catch (ClassCastException cCE) {
			throw new RuntimeException(new StringBuffer(
					"Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.services.es.BugReport with xmi.id = '").
						append(element.getAttribute("xmi.id")).
						append("' but got exception: ").append(cCE.getMessage()).
						toString());
		}
		
		// A null lookup means the create pass never registered this element.
		if (object == null) {
			throw new IllegalArgumentException(new StringBuffer(
					"objects map should contain object with xmi.id = ").
						append(element.getAttribute("xmi.id")).
						toString());
		}

		//attribute values
		String attributeValue;
		
		//set Report.recipient
		attributeValue = element.getAttribute("recipient");
		// DOM getAttribute returns an empty string for a missing attribute, so the length check
		// skips absent attributes. A present value is an xmi id; if it is not in the map, the
		// setter receives null.
		if (attributeValue != null && attributeValue.length() > 0) {
			object.setRecipient((Party) objects.get(attributeValue));
		}
		//set Report.dispatcher
		attributeValue = element.getAttribute("dispatcher");
		if (attributeValue != null && attributeValue.length() > 0) {
			object.setDispatcher((Party) objects.get(attributeValue));
		}
		//set BugReport.usageMode
		attributeValue = element.getAttribute("usageMode");
		if (attributeValue != null && attributeValue.length() > 0) {
			object.setUsageMode((UsageModeDefinition) objects.get(attributeValue));
		}
		//set Event.date
		attributeValue = element.getAttribute("date");
		if (attributeValue != null && attributeValue.length() > 0) {
			object.setDate((Date) objects.get(attributeValue));
		}
		
		//process any component objects
		NodeList children = element.getChildNodes();
		if (children != null) {
			for (int n = 0; n < children.getLength(); n++) {
				Node child = children.item(n);
				// A single-valued feature is set once for each value element, so when several are
				// present the last one wins.
				if ("SLAng:Report.recipient".equals(child.getNodeName())) {
					NodeList values = child.getChildNodes();
					if (values != null) {
						for (int m = 0; m < values.getLength(); m++) {
						Node valueNode = values.item(m);
						if (valueNode.getNodeType() == Node.ELEMENT_NODE) {
							Element valueElement = (Element) valueNode;
							String xmiId = null;
								// An inline definition (xmi.id) is queued so its own populate pass
								// runs, and its id is also used as the reference. A bare xmi.idref
								// only supplies the id. An element with neither attribute is
								// ignored.
								if (valueElement.hasAttribute("xmi.id")) {
								//we need to process it
								xmiId = valueElement.getAttribute("xmi.id");
								//add it to the elements for further processing
								elements.add(valueElement);
								}
								else if (valueElement.hasAttribute("xmi.idref")) {
								xmiId = valueElement.getAttribute("xmi.idref");
							}
							if (xmiId != null) {
								//set the relationship
								object.setRecipient((Party) objects.get(xmiId));
								}
						}
						}
					}
				}
				else if ("SLAng:Report.dispatcher".equals(child.getNodeName())) {
					NodeList values = child.getChildNodes();
					if (values != null) {
						for (int m = 0; m < values.getLength(); m++) {
							Node valueNode = values.item(m);
							if (valueNode.getNodeType() == Node.ELEMENT_NODE) {
								Element valueElement = (Element) valueNode;
								String xmiId = null;
									if (valueElement.hasAttribute("xmi.id")) {
									//we need to process it
									xmiId = valueElement.getAttribute("xmi.id");
									//add it to the elements for further processing
									elements.add(valueElement);
								}
									else if (valueElement.hasAttribute("xmi.idref")) {
									xmiId = valueElement.getAttribute("xmi.idref");
								}
								if (xmiId != null) {
									//set the relationship
									object.setDispatcher((Party) objects.get(xmiId));
									}
							}
						}
					}
				}
				else if ("SLAng:BugReport.usageMode".equals(child.getNodeName())) {
					NodeList values = child.getChildNodes();
					if (values != null) {
						for (int m = 0; m < values.getLength(); m++) {
							Node valueNode = values.item(m);
							if (valueNode.getNodeType() == Node.ELEMENT_NODE) {
								Element valueElement = (Element) valueNode;
								String xmiId = null;
									if (valueElement.hasAttribute("xmi.id")) {
									//we need to process it
									xmiId = valueElement.getAttribute("xmi.id");
									//add it to the elements for further processing
									elements.add(valueElement);
								}
									else if (valueElement.hasAttribute("xmi.idref")) {
									xmiId = valueElement.getAttribute("xmi.idref");
								}
								if (xmiId != null) {
									//set the relationship
									object.setUsageMode((UsageModeDefinition) objects.get(xmiId));
									}
							}
						}
					}
				}
				else if ("SLAng:Event.evidence".equals(child.getNodeName())) {
					NodeList values = child.getChildNodes();
					if (values != null) {
						for (int m = 0; m < values.getLength(); m++) {
							Node valueNode = values.item(m);
							if (valueNode.getNodeType() == Node.ELEMENT_NODE) {
								Element valueElement = (Element) valueNode;
								String xmiId = null;
									if (valueElement.hasAttribute("xmi.id")) {
									//we need to process it
									xmiId = valueElement.getAttribute("xmi.id");
									//add it to the elements for further processing
									elements.add(valueElement);
								}
									else if (valueElement.hasAttribute("xmi.idref")) {
									xmiId = valueElement.getAttribute("xmi.idref");
								}
								// Multi-valued features add one entry per value element to the
								// collection returned by the getter, so each value element adds an
								// entry instead of replacing the previous one.
								if (xmiId != null) {
									//set the relationship
									object.getEvidence().add((Evidence) objects.get(xmiId));
									}
							}
						}
					}
				}
				else if ("SLAng:Event.witnesses".equals(child.getNodeName())) {
					NodeList values = child.getChildNodes();
					if (values != null) {
						for (int m = 0; m < values.getLength(); m++) {
							Node valueNode = values.item(m);
							if (valueNode.getNodeType() == Node.ELEMENT_NODE) {
								Element valueElement = (Element) valueNode;
								String xmiId = null;
									if (valueElement.hasAttribute("xmi.id")) {
									//we need to process it
									xmiId = valueElement.getAttribute("xmi.id");
									//add it to the elements for further processing
									elements.add(valueElement);
								}
									else if (valueElement.hasAttribute("xmi.idref")) {
									xmiId = valueElement.getAttribute("xmi.idref");
								}
								if (xmiId != null) {
									//set the relationship
									object.getWitnesses().add((Party) objects.get(xmiId));
									}
							}
						}
					}
				}
				else if ("SLAng:Event.date".equals(child.getNodeName())) {
					NodeList values = child.getChildNodes();
					if (values != null) {
						for (int m = 0; m < values.getLength(); m++) {
						Node valueNode = values.item(m);
						if (valueNode.getNodeType() == Node.ELEMENT_NODE) {
							Element valueElement = (Element) valueNode;
							String xmiId = null;
								if (valueElement.hasAttribute("xmi.id")) {
								//we need to process it
								xmiId = valueElement.getAttribute("xmi.id");
								//add it to the elements for further processing
								elements.add(valueElement);
								}
								else if (valueElement.hasAttribute("xmi.idref")) {
								xmiId = valueElement.getAttribute("xmi.idref");
							}
							if (xmiId != null) {
								//set the relationship
								object.setDate((Date) objects.get(xmiId));
								}
						}
					}
					}
				}
			}
		}
	}
	
	/**
	 * Writes one SLAng:BugReport element under parent, with its xmi.id set to the MOF id, so the
	 * create pass can key the object when the XMI is read back.
	 */
	public void extWriteToXMI(ExtObject extObject, Element parent, boolean writeComponents) {
		//sanity check on extObject
		if (!(extObject instanceof BugReport_Impl)) {
			throw new IllegalArgumentException("extObject argument must be of type BugReport_Impl");
		}
		
		BugReport_Impl modelElement = (BugReport_Impl) extObject;
			
		//we will need any containing package for some operations
		RefPackage outermost = null;
		if (writeComponents) {
			outermost = extObject.refOutermostPackage();
		}
		
		//some helper variables
		Document doc = parent.getOwnerDocument();
		Element instance;
		Element element;
		Attr attribute;
		RefObject refObject;

		
	//instance element
		instance = doc.createElement("SLAng:BugReport");
		parent.appendChild(instance);
		
		//instance attribute
		attribute = doc.createAttribute("xmi.id");
		attribute.setNodeValue(modelElement.refMofId());
		instance.setAttributeNode(attribute);
		
	//non-composite attributes
		
			//recipient
		if (modelElement.getRecipient() != null) {
			attribute = doc.createAttribute("recipient");
			attribute.setNodeValue((new StringBuffer()).append("").append( modelElement.getRecipient().refMofId()).toString());
			instance.setAttributeNode(attribute);
		}
			//dispatcher
		if (modelElement.getDispatcher() != null) {
			attribute = doc.createAttribute("dispatcher");
			attribute.setNodeValue((new StringBuffer()).append("").append( modelElement.getDispatcher().refMofId()).toString());
			instance.setAttributeNode(attribute);
		}
			//usageMode
		if (modelElement.getUsageMode() != null) {
			attribute = doc.createAttribute("usageMode");
			attribute.setNodeValue((new StringBuffer()).append("").append( modelElement.getUsageMode().refMofId()).toString());
			instance.setAttributeNode(attribute);
		}
		
			//evidence
			Collection evidence = modelElement.getEvidence();	 		
			// A null or empty collection writes no wrapper element. Otherwise each member becomes
			// a child element with only an xmi.idref, so members are referenced, not written
			// inline.
			if (evidence != null && evidence.size() > 0){
				element = doc.createElement("SLAng:Event.evidence");
				instance.appendChild(element);
								
				Iterator it = evidence.iterator();		
				while (it.hasNext()) 
				{
					refObject = (RefObject) it.next();
					
					Element reference = doc.createElement("SLAng:Evidence");
					element.appendChild(reference);
								
					attribute = doc.createAttribute("xmi.idref");
					attribute.setNodeValue(refObject.refMofId());
					reference.setAttributeNode(attribute);
								
				}
					
			}
		
			//witnesses
			Collection witnesses = modelElement.getWitnesses();	 		
			if (witnesses != null && witnesses.size() > 0){
				element = doc.createElement("SLAng:Event.witnesses");
				instance.appendChild(element);
								
				Iterator it = witnesses.iterator();		
				while (it.hasNext()) 
				{
					refObject = (RefObject) it.next();
					
					// Witnesses are written as SLAng:Party elements; the populate pass reads only
					// the xmi.idref attribute, not the element name.
					Element reference = doc.createElement("SLAng:Party");
					element.appendChild(reference);
								
					attribute = doc.createAttribute("xmi.idref");
					attribute.setNodeValue(refObject.refMofId());
					reference.setAttributeNode(attribute);
								
				}
					
			}
		
			//date
		if (modelElement.getDate() != null) {
			// The date is written as an attribute on the instance element, even though the child
			// elements were appended before it in code.
			attribute = doc.createAttribute("date");
			attribute.setNodeValue((new StringBuffer()).append("").append( modelElement.getDate().refMofId()).toString());
			instance.setAttributeNode(attribute);
		}
	
	}
	
	/***************** scaffolding ******************/
	//used to 'rethrow' the caught exception, used to 'pretend' that we don't declare any exception thrown... removing the need for 'throws Throwable' in the calling method...
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {throw (T)thrown;}
	/**
	 * Converts ClassNotFoundException into a NoClassDefFoundError and throws it through rethrow.
	 * Because that error is unchecked, the static field initialisers above can call this without a
	 * throws clause.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) { throw rethrow(new NoClassDefFoundError().initCause(e)); }
	}
}
