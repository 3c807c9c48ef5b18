/*
 * Creates TerminationReport model objects and reads and writes them as XMI elements. The
 * constructor chooses the implementation class from a system property, falling back to
 * TerminationReport_Impl, and checks it through the overridden extSetImplementationClass.
 * createInstance builds each object by reflection and attaches the active listeners. Loading takes
 * two passes over a shared id-to-object map: extCreateFromXMI registers an empty object and queues
 * nested definitions, then extPopulateFromXMI resolves references through the map. extWriteToXMI
 * writes references back out as MOF ids, and the static Class fields are lazily filled caches
 * shared by all instances.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.services;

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
import uk.ac.ucl.cs.slangta.jmi.services.Party;
import uk.ac.ucl.cs.slangta.jmi.services.TerminationReport;
import uk.ac.ucl.cs.slangta.jmi.services.TerminationReportClass;

/**
 * The base implementation of the slangta.services.TerminationReportClass
 * interface.
 * 
 */
public class TerminationReport_ClassImpl extends ExtClassImpl implements TerminationReportClass {

	// Some reflection objects that we can re-use in order to speed up the
	// call when creating implementations (JMI internal use).
	
	static Class refPackageImplClass;
	/**
	 * These caches, like refPackageImplClass above, start null and are filled by loadClass the
	 * first time createInstance or extSetImplementationClass needs them.
	 */
	static Class refObjectClass;
	static Class refClassImplClass;
	static Class setClass;
	static Class terminationReportImplClass;

	// EMOF types have no static features

	public Object refGetValue(String featureName) {
		// Class-level reflective access fails with an exception at call time rather than returning
		// null.
		throw new UnsupportedOperationException("EMOF types have no static features");
	} 

	public void refSetValue(String featureName, Object value) {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	/**
	 * The system property lets a deployment substitute its own class, but only a subclass of
	 * TerminationReport_Impl is accepted; a name that cannot be loaded becomes a RuntimeException
	 * here.
	 */
	public TerminationReport_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
		super(immediatePackage, metaObject);	
		String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.services.TerminationReport");
		if (implementationClassName == null) {
			implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.services.TerminationReport_Impl";
		}
		try {
			// Calls the override below by virtual dispatch, so the subclass check applies even
			// during construction.
			extSetImplementationClass(Class.forName(implementationClassName));
		} catch (ClassNotFoundException cnfe) {
			throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.services.TerminationReport");
		}
	}
	
	// Creatable implementation
		
		public TerminationReport createTerminationReport() throws JmiException {
			return (TerminationReport)refCreateInstance(null);
		}
		
		/**
		 * Looks up the public five-argument constructor (RefPackageImpl, RefObject, RefClassImpl,
		 * RefObject, Set) and calls it with the immediate package, the meta object, this class
		 * object, the delegator and the superclass set, in that order.
		 */
		protected RefObject createInstance(RefObject delegator, Set superClasses) {
			
			Constructor constructor = null;
			
			try {
				// RefObject appears twice because both the meta object slot and the delegator slot
				// take it; each ternary loads a class only while its cache is still null.
				constructor = implementationClass.getConstructor(
					new Class[] {
						refPackageImplClass == null ? refPackageImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl") : refPackageImplClass,
						refObjectClass == null ? refObjectClass = loadClass("javax.jmi.reflect.RefObject") : refObjectClass,
						refClassImplClass == null ? refClassImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl") : refClassImplClass,
						refObjectClass == null ? refObjectClass = loadClass("javax.jmi.reflect.RefObject") : refObjectClass,
						setClass == null ? setClass = loadClass("java.util.Set") : setClass
					}
				);
			} catch (NoSuchMethodException nsme) {
				nsme.printStackTrace();
			} catch (SecurityException se) {
				se.printStackTrace();
			}
			
			// The two catches above only print, so a class without the required constructor
			// surfaces here as a RuntimeException instead.
			if (constructor == null) {
				throw new RuntimeException("Specified type '"+implementationClass.getCanonicalName()+"' does not implement required constructor: public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
			}
			
			TerminationReport_Impl result = null;
			try {
				// The cast holds because extSetImplementationClass only admits
				// TerminationReport_Impl or its subclasses; any reflective failure, including one
				// thrown by the constructor itself, is rethrown as a RuntimeException.
				result = (TerminationReport_Impl)constructor.newInstance(new Object[] {IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses});
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.services.TerminationReport: "+e.getMessage());
			}
			
			// Register the type and class listeners if they are active
			if (classListeners != null) {
				// Each listener is attached only when its listener collection is non-null, so an
				// object may get neither, one or both.
				result.extAddObjectListener(CLASS_LISTENER);
			}
			if (typeListeners != null) {
				result.extAddObjectListener(TYPE_LISTENER);
			}
			
			return result;
			
		}
		
		
		public void extSetImplementationClass(Class implementationClass) {
			// isAssignableFrom accepts TerminationReport_Impl itself or any subclass; for example,
			// a class extending TerminationReport_Impl passes, while another class implementing
			// only TerminationReport throws. A null argument would throw NullPointerException
			// here.
			if (!(terminationReportImplClass == null ? terminationReportImplClass = loadClass("uk.ac.ucl.cs.slangta.jmi.impl.services.TerminationReport_Impl") : terminationReportImplClass).isAssignableFrom(implementationClass)) {
				throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.services.TerminationReport must extend TerminationReport_Impl");
			}
			super.extSetImplementationClass(implementationClass);
		}
		
		/**
		 * Runs verification on every instance from refAllOfClass and concatenates their error
		 * collections. It returns null when there are no instances, or when every instance reports
		 * null or an empty collection, so callers must treat null as no errors.
		 */
		public Collection refVerifyConstraints(boolean deepVerify) {
			Collection instances = refAllOfClass();
			if (instances != null) {
				ArrayList allErrors = new ArrayList();
				Collection errors = null;
				for (Iterator i = instances.iterator(); i.hasNext(); ) {
					RefObject instance = (RefObject)i.next();
					errors = instance.refVerifyConstraints(deepVerify);
					if (errors != null) {
						allErrors.addAll(errors);
					}
				}
				return allErrors.isEmpty() ? null : allErrors;
			} else {
				return null;
			}
		}
		
		/**
		 * First load pass. It stores a new, empty report under this element's xmi.id, overwriting
		 * any earlier entry with the same id. It then queues nested child definitions of the six
		 * features so that the caller can create those objects as well before populating.
		 */
		public void extCreateFromXMI(Map objects, List elements, Element element) {
			objects.put(element.getAttribute("xmi.id"), createTerminationReport());
			NodeList nl = element.getChildNodes();
			if (nl != null) {
				for (int i = 0; i < nl.getLength(); i++) {
					Node node = nl.item(i);
					String nodeName = node.getNodeName();
					// Only these six feature containers are scanned; any other child element is
					// ignored in this pass.
					if ("SLAng:Report.recipient".equals(nodeName) || "SLAng:Report.dispatcher".equals(nodeName) || "SLAng:TerminationReport.sLA".equals(nodeName) || "SLAng:Event.evidence".equals(nodeName) || "SLAng:Event.witnesses".equals(nodeName) || "SLAng:Event.date".equals(nodeName)) {
						NodeList valueNodes = node.getChildNodes();
						if (valueNodes != null) {
							for (int j = 0; j < valueNodes.getLength(); j++) {
								// Whitespace text nodes between elements are skipped. Children
								// carrying only xmi.idref are not queued because they refer to
								// objects defined elsewhere.
								if (valueNodes.item(j).getNodeType() == Node.ELEMENT_NODE) {
									if (((Element)valueNodes.item(j)).hasAttribute("xmi.id")) {
										elements.add(valueNodes.item(j));
									}
								}
							}
						}
					}
				}			
			}
		}
	
		/**
		 * Second load pass. It fetches the object made by extCreateFromXMI and sets references
		 * first from attributes, then from child elements. A single-valued feature given in both
		 * forms ends with the child element's value, while evidence and witnesses are added to
		 * rather than replaced.
		 */
		public void extPopulateFromXMI(Map objects, List elements, Element element) {
			TerminationReport element_terminationReport = null;
			try {
				// A ClassCastException here means the id was registered for another type. A
				// missing id yields null and reaches the IllegalArgumentException at the end.
				element_terminationReport = (TerminationReport)objects.get(element.getAttribute("xmi.id"));
			} catch (ClassCastException cce) {
				throw new RuntimeException("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.services.TerminationReport with xmi.id = '"+element.getAttribute("xmi.id")+"' but got exception: "+cce.getMessage());
			}
			if (element_terminationReport != null) {
				String attribute_value = null;
							
				// CHECKSTYLE OFF: WhitespaceAround
				
				attribute_value = element.getAttribute("recipient");
				// The length check skips attributes that are absent or empty, leaving the feature
				// untouched.
				if (attribute_value != null && attribute_value.length() > 0) {
					// An id not present in the map makes get return null, so setRecipient receives
					// null; a value of another type throws ClassCastException.
					element_terminationReport.setRecipient((Party)objects.get(attribute_value));
				}
				attribute_value = element.getAttribute("dispatcher");
				if (attribute_value != null && attribute_value.length() > 0) {
					element_terminationReport.setDispatcher((Party)objects.get(attribute_value));
				}
				attribute_value = element.getAttribute("sLA");
				if (attribute_value != null && attribute_value.length() > 0) {
					element_terminationReport.setSLA((uk.ac.ucl.cs.slangta.jmi.slang.SLA)objects.get(attribute_value));
				}								
				// The date attribute holds the MOF id of a Date object, not a literal date, which
				// matches what extWriteToXMI writes.
				attribute_value = element.getAttribute("date");
				if (attribute_value != null && attribute_value.length() > 0) {
					element_terminationReport.setDate((uk.ac.ucl.cs.slangta.jmi.types.Date)objects.get(attribute_value));
				}												
								
							
				NodeList nl = element.getChildNodes();
				if (nl != null) {				
					for (int i=0; i<nl.getLength(); i++) {
						Node node = nl.item(i);
						if ("SLAng:Report.recipient".equals(node.getNodeName())) {
							NodeList valueNodes = node.getChildNodes();
							if (valueNodes != null) {
								for (int j = 0; j < valueNodes.getLength(); j++) {
									Node valuenode = valueNodes.item(j);
									if (valuenode.getNodeType() == Node.ELEMENT_NODE) {
										Element valueElement = (Element)valuenode;
										String value = null;
										if (valueElement.hasAttribute("xmi.id")) {
											value = valueElement.getAttribute("xmi.id");
											// A nested definition is both referenced and queued.
											// The reference resolves only if its object was
											// already put in the map during the first pass.
											elements.add(valueElement);
										} else if (valueElement.hasAttribute("xmi.idref")) {
											value = valueElement.getAttribute("xmi.idref");
										}
										if (value != null) {
											// Each element child calls the setter again, so with
											// several children the last one wins.
											element_terminationReport.setRecipient((Party)objects.get(value));
										}
									}
								}
							}
						} else if ("SLAng:Report.dispatcher".equals(node.getNodeName())) {
							NodeList valueNodes = node.getChildNodes();
							if (valueNodes != null) {
								for (int j = 0; j < valueNodes.getLength(); j++) {
									Node valuenode = valueNodes.item(j);
									if (valuenode.getNodeType() == Node.ELEMENT_NODE) {
										Element valueElement = (Element)valuenode;
										String value = null;
										if (valueElement.hasAttribute("xmi.id")) {
											value = valueElement.getAttribute("xmi.id");
											elements.add(valueElement);
										} else if (valueElement.hasAttribute("xmi.idref")) {
											value = valueElement.getAttribute("xmi.idref");
										}
										if (value != null) {
											element_terminationReport.setDispatcher((Party)objects.get(value));
										}
									}
								}
							}
						} else if ("SLAng:TerminationReport.sLA".equals(node.getNodeName())) {
							NodeList valueNodes = node.getChildNodes();
							if (valueNodes != null) {
								for (int j = 0; j < valueNodes.getLength(); j++) {
									Node valuenode = valueNodes.item(j);
									if (valuenode.getNodeType() == Node.ELEMENT_NODE) {
										Element valueElement = (Element)valuenode;
										String value = null;
										if (valueElement.hasAttribute("xmi.id")) {
											value = valueElement.getAttribute("xmi.id");
											elements.add(valueElement);
										} else if (valueElement.hasAttribute("xmi.idref")) {
											value = valueElement.getAttribute("xmi.idref");
										}
										if (value != null) {
											element_terminationReport.setSLA((uk.ac.ucl.cs.slangta.jmi.slang.SLA)objects.get(value));
										}
									}
								}
							}
						} else if ("SLAng:Event.evidence".equals(node.getNodeName())) {
							NodeList valueNodes = node.getChildNodes();
							if (valueNodes != null) {
								for (int j = 0; j < valueNodes.getLength(); j++) {
									Node valuenode = valueNodes.item(j);
									if (valuenode.getNodeType() == Node.ELEMENT_NODE) {
										Element valueElement = (Element)valuenode;
										String value = null;
										if (valueElement.hasAttribute("xmi.id")) {
											value = valueElement.getAttribute("xmi.id");
											elements.add(valueElement);
										} else if (valueElement.hasAttribute("xmi.idref")) {
											value = valueElement.getAttribute("xmi.idref");
										}
										if (value != null) {
											// Each resolved value is added. An id missing from the
											// map passes null to add.
											element_terminationReport.getEvidence().add((uk.ac.ucl.cs.slangta.jmi.services.Evidence)objects.get(value));
										}
									}
								}
							}
						} else if ("SLAng:Event.witnesses".equals(node.getNodeName())) {
							NodeList valueNodes = node.getChildNodes();
							if (valueNodes != null) {
								for (int j = 0; j < valueNodes.getLength(); j++) {
									Node valuenode = valueNodes.item(j);
									if (valuenode.getNodeType() == Node.ELEMENT_NODE) {
										Element valueElement = (Element)valuenode;
										String value = null;
										if (valueElement.hasAttribute("xmi.id")) {
											value = valueElement.getAttribute("xmi.id");
											elements.add(valueElement);
										} else if (valueElement.hasAttribute("xmi.idref")) {
											value = valueElement.getAttribute("xmi.idref");
										}
										if (value != null) {
											// Witnesses accumulate the same way as evidence, one
											// add per child element in document order.
											element_terminationReport.getWitnesses().add((uk.ac.ucl.cs.slangta.jmi.services.Party)objects.get(value));
										}
									}
								}
							}
						} else if ("SLAng:Event.date".equals(node.getNodeName())) {
							NodeList valueNodes = node.getChildNodes();
							if (valueNodes != null) {
								for (int j = 0; j < valueNodes.getLength(); j++) {
									Node valuenode = valueNodes.item(j);
									if (valuenode.getNodeType() == Node.ELEMENT_NODE) {
										Element valueElement = (Element)valuenode;
										String value = null;
										if (valueElement.hasAttribute("xmi.id")) {
											value = valueElement.getAttribute("xmi.id");
											elements.add(valueElement);
										} else if (valueElement.hasAttribute("xmi.idref")) {
											value = valueElement.getAttribute("xmi.idref");
										}
										if (value != null) {
											element_terminationReport.setDate((uk.ac.ucl.cs.slangta.jmi.types.Date)objects.get(value));
										}
									}
								}
							}
						}
					}
				}
			} else {
				// Reached only when the first pass has not registered this element's xmi.id, so
				// the two passes must run in order for each element.
				throw new IllegalArgumentException("objects map should contain object with xmi.id = "+ element.getAttribute("xmi.id"));
			}
		}
		
			
		/**
		 * Appends one SLAng:TerminationReport element under parentElement with the object's MOF id
		 * as xmi.id. References are never written inline: single-valued ones become attributes
		 * holding the target's MOF id, and the two collections become container elements of
		 * xmi.idref children, the forms that extPopulateFromXMI reads back.
		 */
		public void extWriteToXMI(ExtObject extObject, Element parentElement, boolean writeComponents) {
			if (!(extObject instanceof TerminationReport_Impl)) {
				throw new IllegalArgumentException("extObject argument must be of type TerminationReport_Impl");
			}
			TerminationReport_Impl modelElement = (TerminationReport_Impl)extObject;
			RefPackage componentContext = null;
			if (writeComponents) {				
				componentContext = extObject.refOutermostPackage();
			}				
			Document document = parentElement.getOwnerDocument();
			Element element_terminationReport = document.createElement("SLAng:TerminationReport");
			parentElement.appendChild(element_terminationReport);
			Attr xmi_id = document.createAttribute("xmi.id");
			xmi_id.setNodeValue(modelElement.refMofId());
			element_terminationReport.setAttributeNode(xmi_id);
						
			// Attributes (attributes)

			// CHECKSTYLE OFF: WhitespaceAround
			
			Attr at = null;					
			// A null reference writes no attribute, which the reader treats as leaving the feature
			// unset.
			if (modelElement.getRecipient() != null) {
				at = document.createAttribute("recipient");
				at.setNodeValue(""+modelElement.getRecipient().refMofId());
				element_terminationReport.setAttributeNode(at);
			}												
			if (modelElement.getDispatcher() != null) {
				at = document.createAttribute("dispatcher");
				at.setNodeValue(""+modelElement.getDispatcher().refMofId());
				element_terminationReport.setAttributeNode(at);
			}												
			if (modelElement.getSLA() != null) {
				at = document.createAttribute("sLA");
				at.setNodeValue(""+modelElement.getSLA().refMofId());
				element_terminationReport.setAttributeNode(at);
			}												
				
			// Associations
			
			Collection value = null;
			value = modelElement.getEvidence();
			// An empty or null collection writes no container, so reading the output back adds no
			// values.
			if (value != null && value.size() > 0) {
				Element container = document.createElement("SLAng:Event.evidence");
				element_terminationReport.appendChild(container);					
				for (Iterator i = value.iterator(); i.hasNext(); ) {
					RefObject val = (RefObject)i.next();
					// Children are named by the target type, but the reader looks only at their
					// xmi.idref, so the name does not affect loading.
					Element valueElement = document.createElement("SLAng:Evidence");
					container.appendChild(valueElement);
					Attr idref = document.createAttribute("xmi.idref");
					idref.setNodeValue(val.refMofId());
					valueElement.setAttributeNode(idref);
				}	
			}
			value = modelElement.getWitnesses();
			if (value != null && value.size() > 0) {
				Element container = document.createElement("SLAng:Event.witnesses");
				element_terminationReport.appendChild(container);					
				for (Iterator i = value.iterator(); i.hasNext(); ) {
					RefObject val = (RefObject)i.next();
					Element valueElement = document.createElement("SLAng:Party");
					container.appendChild(valueElement);
					Attr idref = document.createAttribute("xmi.idref");
					idref.setNodeValue(val.refMofId());
					valueElement.setAttributeNode(idref);
				}	
			}					
			// Date is written as an attribute even though it follows the associations; attribute
			// order has no meaning in XML, so its position is irrelevant.
			if (modelElement.getDate() != null) {
				at = document.createAttribute("date");
				at.setNodeValue(""+modelElement.getDate().refMofId());
				element_terminationReport.setAttributeNode(at);
			}												
		}

        /**
         * Turns ClassNotFoundException into a NoClassDefFoundError carrying the cause. sneakyThrow
         * then rethrows that, or any other throwable, unchecked, so the ternary expressions that
         * fill the caches need no try block.
         */
        static Class loadClass(String className) {
            try
            {
                try { return Class.forName(className); }
                catch(ClassNotFoundException ce){ throw new NoClassDefFoundError().initCause(ce); }
            }
            catch(Throwable t) { throw sneakyThrow(t); }
        }


        // Rethrows any throwable without having to declare it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T { throw (T)t; }
}
