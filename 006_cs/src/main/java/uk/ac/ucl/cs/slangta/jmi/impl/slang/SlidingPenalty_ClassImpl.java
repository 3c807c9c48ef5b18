/*
 * Class proxy for SlidingPenalty objects: it picks and checks the implementation class,
 * instantiates it by reflection, verifies constraints across all instances, and reads and writes
 * XMI. Loading is two-pass. extCreateFromXMI creates the instance, registers it under its xmi.id
 * and queues nested elements carrying their own ids, and extPopulateFromXMI later resolves
 * threshold and penalty through the same objects map. Writing emits one element whose threshold
 * and penalty appear as MOF-id attributes, the form the attribute branch of population reads back.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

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
import uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SlidingPenalty;
import uk.ac.ucl.cs.slangta.jmi.slang.SlidingPenaltyClass;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

/**
 * Class proxy for SLAng::SlidingPenalty
 */
public class SlidingPenalty_ClassImpl extends ExtClassImpl implements SlidingPenaltyClass {
  	
	/**
	 * The type has no static features, so all three reflective static accessors throw
	 * UnsupportedOperationException.
	 */
	public Object refGetValue(String attrName) {
		throw new UnsupportedOperationException("EMOF types have no static features");
   	}
   	
   	public void refSetValue(String attrName, Object val) {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}
  	
    public Object refInvokeOperation(String operName, List args) throws RefException {
   		throw new UnsupportedOperationException("EMOF types have no static features");
    }
   
	public SlidingPenalty_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
		super(immediatePackage, metaObject);
		
		// The system property named by the implementation prefix plus the interface name can
		// select a subclass, and SlidingPenalty_Impl is the fallback.
		String implClass = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl." + "uk.ac.ucl.cs.slangta.jmi.slang.SlidingPenalty");
		if (implClass == null) {
			implClass = "uk.ac.ucl.cs.slangta.jmi.impl.slang.SlidingPenalty_Impl";
		}
		
		try {
			// The overridden setter throws IllegalArgumentException, which is not caught here, for
			// a class not extending SlidingPenalty_Impl.
			extSetImplementationClass(Class.forName(implClass));
		} catch (ClassNotFoundException cNFE) {
			throw new RuntimeException("No implementation class found for type: " + "uk.ac.ucl.cs.slangta.jmi.slang.SlidingPenalty");
		}		
	}
	
	public SlidingPenalty createSlidingPenalty() throws JmiException {
		return (SlidingPenalty) refCreateInstance(null);
	}
	
	/**
	 * These Class objects are filled lazily on first use and then reused by every later call.
	 */
	static Class refPackageImplClass = null, refObjectClass = null, refClassImplClass = null, setClass = null;
	
	protected RefObject createInstance(RefObject delegator, Set superClasses) {
		Constructor constructor = null;
		try {
			// The implementation must declare a public five-argument constructor taking
			// (RefPackageImpl, RefObject, RefClassImpl, RefObject, Set).
			constructor = implementationClass.getConstructor(new Class[] {
				(refPackageImplClass == null) ? (refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")): refPackageImplClass,
				(refObjectClass == null) ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")): refObjectClass,
				(refClassImplClass == null) ? (refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")): refClassImplClass,
				(refObjectClass == null) ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")): refObjectClass,
				(setClass == null) ? (setClass = classForName("java.util.Set")): setClass
			});
		} catch (NoSuchMethodException nSME) {
			nSME.printStackTrace();
		} catch (SecurityException sE) {
			sE.printStackTrace();
		}
		
		// Lookup failures are only printed above, so a null constructor is where they become an
		// exception.
		if (constructor == null) {
			throw new RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "' does not implement required constructor: public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
		}
		
		SlidingPenalty_Impl obj = null;
		try {
			// The arguments are this proxy's package and metaobject, the proxy itself, the
			// delegator and the superclass set, in the constructor's order.
			obj = (SlidingPenalty_Impl) constructor.newInstance(new Object[] { IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses });
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.SlidingPenalty: " + e.getMessage());
		}
		
		// Class- and type-level listeners are attached only when their lists exist.
		if (classListeners != null) obj.extAddObjectListener(CLASS_LISTENER);
		if (typeListeners != null) obj.extAddObjectListener(TYPE_LISTENER);
		return obj;
	}
	
	static Class slidingPenaltyImplClass = null;
	public void extSetImplementationClass(Class implClass) {
		// isAssignableFrom accepts SlidingPenalty_Impl itself or any subclass.
		if (! ((slidingPenaltyImplClass == null) ? (slidingPenaltyImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.slang.SlidingPenalty_Impl")): slidingPenaltyImplClass).isAssignableFrom(implClass)) {
			throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.SlidingPenalty must extend SlidingPenalty_Impl");
		}
		super.extSetImplementationClass(implClass);
	}

	public Collection refVerifyConstraints(boolean deep) {
		// Errors from every instance are merged, and the result is null when there are none or
		// when refAllOfClass returns null.
		Collection all = refAllOfClass();
		if (all != null) {
			ArrayList allErrors = new ArrayList();
			for (Iterator it = all.iterator(); it.hasNext(); ) {
				RefObject ofClass = (RefObject) it.next();
				Collection errors = ofClass.refVerifyConstraints(deep);
				if (errors != null) {
					allErrors.addAll(errors);
				}			    
			}
			return allErrors.isEmpty() ? null : allErrors;
		}
		return null;
	}	
	
	public void extCreateFromXMI(Map objects, List deferredObjects, Element xMIElement) {
		SlidingPenalty instance = (SlidingPenalty) createSlidingPenalty();
		// Registering the new instance under its xmi.id lets references from other elements
		// resolve to it during the populate pass.
		objects.put(xMIElement.getAttribute("xmi.id"), instance);
		
		NodeList children = xMIElement.getChildNodes();
		if (children != null) {
			for (int n = 0; n < children.getLength(); n++) {
				Node child = children.item(n);
				String nodeName = child.getNodeName();
				// Only nested elements carrying their own xmi.id are queued for later creation;
				// idref-only children are handled as references in extPopulateFromXMI.
				if ("SLAng:SlidingPenalty.threshold".equals(nodeName)) {
					NodeList components = child.getChildNodes();
					if (components != null) {
						for (int m = 0; m < components.getLength(); m++) {
							if ((components.item(m).getNodeType() == Node.ELEMENT_NODE) && (((Element) components.item(m)).hasAttribute("xmi.id"))) {
								deferredObjects.add(components.item(m));
							}
						}
					}
				}
				else if ("SLAng:SlidingPenalty.penalty".equals(nodeName)) {
					NodeList components = child.getChildNodes();
					if (components != null) {
						for (int m = 0; m < components.getLength(); m++) {
							if ((components.item(m).getNodeType() == Node.ELEMENT_NODE) && (((Element) components.item(m)).hasAttribute("xmi.id"))) {
								deferredObjects.add(components.item(m));
							}
						}
					}
				}
			}
		}
	}
	
	public void extPopulateFromXMI(Map objects, List deferredObjects, Element xMIElement) {
		SlidingPenalty element = null;
		try {
			// A map entry of the wrong type becomes a RuntimeException naming the xmi.id.
			element = (SlidingPenalty) objects.get(xMIElement.getAttribute("xmi.id"));
		} catch (ClassCastException cCE) {
			throw new RuntimeException("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.slang.SlidingPenalty with xmi.id = '" + xMIElement.getAttribute("xmi.id") + "' but got exception: " + cCE.getMessage());
		}
		
		if (element == null) {
			throw new IllegalArgumentException("objects map should contain object with xmi.id = " + xMIElement.getAttribute("xmi.id"));
		}
		
		/* Attributes */
		String value = ((Element) xMIElement).getAttribute("threshold");
		// The attribute form holds an id looked up in the objects map, and an absent or empty
		// attribute leaves the value unset. An id missing from the map sets null.
		if ((value != null) && (value.length() > 0)) {
			element.setThreshold((Duration) objects.get(value));
		}
		value = ((Element) xMIElement).getAttribute("penalty");
		if ((value != null) && (value.length() > 0)) {
			element.setPenalty((PenaltyDefinition) objects.get(value));
		}
		
		/* Nested properties */
		NodeList children = xMIElement.getChildNodes();
		if (children != null) {
			for (int n = 0; n < children.getLength(); n++) {
				Node child = children.item(n);
				// A nested child with xmi.id is queued in deferredObjects and also used as the
				// reference, while one with only xmi.idref is just a reference. Each element child
				// calls the setter, so the last one wins.
				if ("SLAng:SlidingPenalty.threshold".equals(child.getNodeName())) {
					NodeList values = child.getChildNodes();
					if (values != null) {
						for (int m = 0; m < values.getLength(); m++) {
							Node item = values.item(m);
							if (item.getNodeType() == Node.ELEMENT_NODE) {
								Element child2 = (Element) item;
								String refId = null;
								if (child2.hasAttribute("xmi.id")) {
									refId = child2.getAttribute("xmi.id");
									deferredObjects.add(child2);
								} else if (child2.hasAttribute("xmi.idref")) {
									refId = child2.getAttribute("xmi.idref");
								}
								if (refId != null) {
									element.setThreshold((Duration) objects.get(refId));
								}
							}
						}
					}	
				}
				else if ("SLAng:SlidingPenalty.penalty".equals(child.getNodeName())) {
					// The penalty children are resolved exactly as the threshold children above,
					// through setPenalty.
					NodeList values = child.getChildNodes();
					if (values != null) {
						for (int m = 0; m < values.getLength(); m++) {
							Node item = values.item(m);
							if (item.getNodeType() == Node.ELEMENT_NODE) {
								Element child2 = (Element) item;
								String refId = null;
								if (child2.hasAttribute("xmi.id")) {
									refId = child2.getAttribute("xmi.id");
									deferredObjects.add(child2);
								} else if (child2.hasAttribute("xmi.idref")) {
									refId = child2.getAttribute("xmi.idref");
								}
								if (refId != null) {
									element.setPenalty((PenaltyDefinition) objects.get(refId));
								}
							}
						}
					}	
				}
			}
		}
	}
	
	
	public void extWriteToXMI(ExtObject extObject, Element xMIElement, boolean writeComponents) {
		// Only SlidingPenalty_Impl instances can be written, and anything else throws
		// IllegalArgumentException.
		if (! (extObject instanceof SlidingPenalty_Impl)) {
			throw new IllegalArgumentException("extObject argument must be of type SlidingPenalty_Impl");
		}
		SlidingPenalty_Impl element = (SlidingPenalty_Impl) extObject;
		Document doc;
		org.w3c.dom.Element br;
		Attr att, at;
		RefPackage outerPackage = null;
		
		if (writeComponents) {
			outerPackage = extObject.refOutermostPackage();
		}
		
		doc = xMIElement.getOwnerDocument();
		
		br = doc.createElement("SLAng:SlidingPenalty");
		xMIElement.appendChild(br);
		
		// The element's xmi.id is its MOF id, matching the key that ids elsewhere refer to.
		att = doc.createAttribute("xmi.id");
		att.setNodeValue(element.refMofId());
		br.setAttributeNode(att);
		
		/* Attributes */
		if (element.getThreshold() != null) {
			at = doc.createAttribute("threshold");
			// Threshold and penalty are written only as MOF-id references, and a null value omits
			// the attribute, so the referenced objects must be written elsewhere for the ids to
			// resolve on load.
			at.setNodeValue("" + element.getThreshold().refMofId());
			br.setAttributeNode(at);
		}
		if (element.getPenalty() != null) {
			at = doc.createAttribute("penalty");
			at.setNodeValue("" + element.getPenalty().refMofId());
			br.setAttributeNode(at);
		}
	}
	
	/**
	 * A missing class is rethrown as NoClassDefFoundError with the ClassNotFoundException as
	 * cause, so callers need no checked-exception handling.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException cNFE) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cNFE);
		}
	}
	
}
