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
import uk.ac.ucl.cs.slangta.jmi.services.Account;
import uk.ac.ucl.cs.slangta.jmi.services.Administration;
import uk.ac.ucl.cs.slangta.jmi.services.AdministrationClass;
import uk.ac.ucl.cs.slangta.jmi.services.Evidence;
import uk.ac.ucl.cs.slangta.jmi.services.Party;
import uk.ac.ucl.cs.slangta.jmi.services.Violation;
import uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause;
import uk.ac.ucl.cs.slangta.jmi.types.Date;

/** Class implementation for {@link uk.ac.ucl.cs.slangta.jmi.services.Administration }
  *
 **/
public class Administration_ClassImpl extends ExtClassImpl implements AdministrationClass {

/**
 * The class proxy has no static features, so reflective get, set and invoke always throw.
 */
public Object refGetValue(String path) {
    throw new UnsupportedOperationException("EMOF types have no static features");
}

public void refSetValue(String path, Object value) {
    throw new UnsupportedOperationException("EMOF types have no static features");
}

public Object refInvokeOperation(String opName, List args) throws RefException {
    throw new UnsupportedOperationException("EMOF types have no static features");
}

/** Creates a new instance of Administration_ClassImpl
**/

public Administration_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {

super(immediatePackage, metaObject);
// The implementation class may be overridden by a system property
String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl." + "uk.ac.ucl.cs.slangta.jmi.services.Administration");
// The property name is the fixed prefix followed by the interface's qualified name. When the
// property is unset, Administration_Impl is used.
if (implementationClassName == null) {
    implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.services.Administration_Impl";
}
try {
    // Goes through the overriding extSetImplementationClass, so a class that does not extend
    // Administration_Impl is rejected with IllegalArgumentException here.
    extSetImplementationClass(Class.forName(implementationClassName));
} catch (ClassNotFoundException cnfe) {
    throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.services.Administration");
}

}
// Class creation methods.

public Administration createAdministration() throws JmiException {
    return (Administration)refCreateInstance(null);
}

/** Creates a new instance.**/

protected RefObject createInstance(RefObject delegator, Set ownedUris) {
//call application constructor
Constructor ctor = null;
try {
// Looks up the constructor (RefPackageImpl, RefObject, RefClassImpl, RefObject, Set), whose
// parameters match the five arguments passed to newInstance below. Each parameter type is resolved
// once and cached in a static field, and refObjectClass serves both RefObject slots. A missing
// constructor or a security failure only prints a trace here and leaves ctor null for the check
// that follows.
ctor = this.implementationClass.getConstructor(refPackageImplClass==null?(refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")):refPackageImplClass,refObjectClass==null?(refObjectClass = classForName("javax.jmi.reflect.RefObject")):refObjectClass,refClassImplClass==null?(refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")):refClassImplClass,refObjectClass==null?(refObjectClass = classForName("javax.jmi.reflect.RefObject")):refObjectClass,setClass==null?(setClass = classForName("java.util.Set")):setClass);} catch (NoSuchMethodException e) {
    e.printStackTrace();
} catch (SecurityException e) {
    e.printStackTrace();
}
if (ctor == null) {
    throw new RuntimeException(new StringBuffer().append("Specified type '").append(this.implementationClass.getCanonicalName()).append("' does not implement required constructor: ").append("public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)").toString());
}
Administration_Impl instance = null;
try {
    // Arguments in order: the immediate package, the metaobject, this class proxy, the delegator
    // and the owned URIs. Any failure, including the cast to Administration_Impl, is rethrown as a
    // RuntimeException that carries only the message text.
    instance = (Administration_Impl)ctor.newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, ownedUris);
} catch (Exception e) {
    e.printStackTrace();
    throw new RuntimeException(new StringBuffer().append("Exception whilst instantiating implementation for ").append("uk.ac.ucl.cs.slangta.jmi.services.Administration").append(": ").append(e.getMessage()).toString());
}
// Listeners are attached only when the instance is created, and only if the matching listener
// collection exists at that moment.
if (classListeners != null) {
    instance.extAddObjectListener(CLASS_LISTENER);
}
if (typeListeners != null) {
    instance.extAddObjectListener(TYPE_LISTENER);
}
return instance;

}

/**

Sets a new implementation class
**/

public void extSetImplementationClass(Class implClass) {
// createInstance casts every new object to Administration_Impl. Checking here makes a wrong class
// fail when it is set, not when the first instance is created.
if (!Administration_Impl.class.isAssignableFrom(implClass)) { throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.services.Administration must extend Administration_Impl"); }
super.extSetImplementationClass(implClass);
}

/**
 * Gathers constraint errors from every instance in the class extent. It returns null rather than
 * an empty collection when the extent is null or no instance reports an error.
 */
public Collection refVerifyConstraints(boolean forceEvaluation) {
Collection extent = refAllOfClass();
if (extent != null) {
ArrayList result = new ArrayList();
Iterator it = extent.iterator();
while (it.hasNext()) {
RefObject instance = (RefObject)it.next();
Collection errors = instance.refVerifyConstraints(forceEvaluation);
if (errors != null) {
result.addAll(errors);
}
}
return result.isEmpty()?null:result;
} else {
return null;
}
}

public void extCreateFromXMI(Map objectMap, List objectElements, Element rootElement) {
// The new Administration is stored under its xmi.id before the children are scanned, so
// extPopulateFromXMI can find it by that id later.
objectMap.put(rootElement.getAttribute("xmi.id"), this.createAdministration());
NodeList elements = rootElement.getChildNodes();
if (elements != null ) {
for (int i = 0; i < elements.getLength(); i++) {
Node element = elements.item(i);
String tag = element.getNodeName();
// Only these feature holders are scanned. Every other child, including text nodes between
// elements, is ignored in this pass.
if (tag == ("SLAng:Administration.submittedEvidence") ||
"SLAng:Administration.agreed".equals(tag) || 
"SLAng:Administration.participants".equals(tag) || 
"SLAng:Administration.violations".equals(tag) ||
"SLAng:Event.evidence".equals(tag) || 
"SLAng:Event.witnesses".equals(tag) || 
"SLAng:Administration.administrationClause".equals(tag) || 
"SLAng:Event.date".equals(tag)) {
// Collect embedded object elements for later population
NodeList refs = element.getChildNodes();
if (refs != null) {
    for (int j = 0; j < refs.getLength(); j++) {
        if (refs.item(j).getNodeType() == element.ELEMENT_NODE) {
                // Only embedded objects carry an xmi.id
                if (((Element)refs.item(j)).hasAttribute("xmi.id")) {
                    objectElements.add(refs.item(j));
                }
        }
    }
}
}
}
}
}

public void extPopulateFromXMI(Map objectMap, List objectElements, Element objElem) {
Administration instance = null;
try {
// The object must already be in objectMap from extCreateFromXMI. A missing id yields null and the
// IllegalArgumentException below; an object of another type yields the RuntimeException here.
instance = (Administration)objectMap.get(objElem.getAttribute("xmi.id"));
} catch(ClassCastException ce) {
    throw new RuntimeException(new StringBuffer().append("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.services.Administration with xmi.id = \'").append(objElem.getAttribute("xmi.id")).append("\' but got exception: ").append(ce.getMessage()).toString());
}
if (instance == null) {
throw new IllegalArgumentException(new StringBuffer().append("objects map should contain object with xmi.id = ").append(objElem.getAttribute("xmi.id")).toString());
}
String value = null;
// single-valued reference
value = objElem.getAttribute("administrationClause");
if (value != null && value.length() > 0) {
	instance.setAdministrationClause((AdministrationClause)objectMap.get(value));
}
// single-valued reference
value = objElem.getAttribute("date");
if (value != null && value.length() > 0) {
	instance.setDate((Date)objectMap.get(value));
}
// Structural Features
NodeList elements = objElem.getChildNodes();
if (elements != null) {
for (int i = 0; i < elements.getLength(); i++) {
Node element = elements.item(i);
// Each reference collection is read the way extWriteToXMI writes it: a holder element named after
// the feature, whose element children carry either xmi.id (an embedded object, queued in
// objectElements to be populated later) or xmi.idref (an object already created). Children with
// neither attribute are skipped.
if ("SLAng:Administration.submittedEvidence".equals(element.getNodeName())) {
// multi-valued reference
NodeList refs = element.getChildNodes();
if (refs != null) {
for (int j = 0; j < refs.getLength(); j++) {
Node refNode = refs.item(j);
if (refNode.getNodeType() == element.ELEMENT_NODE) {
   Element refElement = (Element)refNode;
   // Extract possible reference to an already serialized object
   String id = null;
   if(refElement.hasAttribute("xmi.id")) {
       // get id of embedded object for later
       id = refElement.getAttribute("xmi.id");
       // object will be tagged as contained element, populated later
       objectElements.add(refElement);
   } else if(refElement.hasAttribute("xmi.idref")) {
       // object is only a reference to an already serialized element
       id = refElement.getAttribute("xmi.idref");
   }
   if (id != null) {
   	instance.getSubmittedEvidence().add((Account)objectMap.get(id));
   }
}
}
}
} else if ("SLAng:Administration.agreed".equals(element.getNodeName())) {
// multi-valued reference
NodeList refs = element.getChildNodes();
if (refs != null) {
for (int j = 0; j < refs.getLength(); j++) {
Node refNode = refs.item(j);
if (refNode.getNodeType() == element.ELEMENT_NODE) {
   Element refElement = (Element)refNode;
   // Extract possible reference to an already serialized object
   String id = null;
   if(refElement.hasAttribute("xmi.id")) {
       // get id of embedded object for later
       id = refElement.getAttribute("xmi.id");
       // object will be tagged as contained element, populated later
       objectElements.add(refElement);
   } else if(refElement.hasAttribute("xmi.idref")) {
       // object is only a reference to an already serialized element
       id = refElement.getAttribute("xmi.idref");
   }
   if (id != null) {
   	instance.getAgreed().add((Evidence)objectMap.get(id));
   }
}
}
}
} else if ("SLAng:Administration.participants".equals(element.getNodeName())) {
// multi-valued reference
NodeList refs = element.getChildNodes();
if (refs != null) {
for (int j = 0; j < refs.getLength(); j++) {
Node refNode = refs.item(j);
if (refNode.getNodeType() == element.ELEMENT_NODE) {
   Element refElement = (Element)refNode;
   // Extract possible reference to an already serialized object
   String id = null;
   if(refElement.hasAttribute("xmi.id")) {
       // get id of embedded object for later
       id = refElement.getAttribute("xmi.id");
       // object will be tagged as contained element, populated later
       objectElements.add(refElement);
   } else if(refElement.hasAttribute("xmi.idref")) {
       // object is only a reference to an already serialized element
       id = refElement.getAttribute("xmi.idref");
   }
   if (id != null) {
   	instance.getParticipants().add((Party)objectMap.get(id));
   }
}
}
}
} else if ("SLAng:Administration.violations".equals(element.getNodeName())) {
// multi-valued reference
NodeList refs = element.getChildNodes();
if (refs != null) {
for (int j = 0; j < refs.getLength(); j++) {
Node refNode = refs.item(j);
if (refNode.getNodeType() == element.ELEMENT_NODE) {
   Element refElement = (Element)refNode;
   // Extract possible reference to an already serialized object
   String id = null;
   if(refElement.hasAttribute("xmi.id")) {
       // get id of embedded object for later
       id = refElement.getAttribute("xmi.id");
       // object will be tagged as contained element, populated later
       objectElements.add(refElement);
   } else if(refElement.hasAttribute("xmi.idref")) {
       // object is only a reference to an already serialized element
       id = refElement.getAttribute("xmi.idref");
   }
   if (id != null) {
   	instance.getViolations().add((Violation)objectMap.get(id));
   }
}
}
}
} else if ("SLAng:Event.evidence".equals(element.getNodeName())) {
// multi-valued reference
NodeList refs = element.getChildNodes();
if (refs != null) {
for (int j = 0; j < refs.getLength(); j++) {
Node refNode = refs.item(j);
if (refNode.getNodeType() == element.ELEMENT_NODE) {
   Element refElement = (Element)refNode;
   // Extract possible reference to an already serialized object
   String id = null;
   if(refElement.hasAttribute("xmi.id")) {
       // get id of embedded object for later
       id = refElement.getAttribute("xmi.id");
       // object will be tagged as contained element, populated later
       objectElements.add(refElement);
   } else if(refElement.hasAttribute("xmi.idref")) {
       // object is only a reference to an already serialized element
       id = refElement.getAttribute("xmi.idref");
   }
   if (id != null) {
   	instance.getEvidence().add((Evidence)objectMap.get(id));
   }
}
}
}
} else if ("SLAng:Event.witnesses".equals(element.getNodeName())) {
// multi-valued reference
NodeList refs = element.getChildNodes();
if (refs != null) {
for (int j = 0; j < refs.getLength(); j++) {
Node refNode = refs.item(j);
if (refNode.getNodeType() == element.ELEMENT_NODE) {
   Element refElement = (Element)refNode;
   // Extract possible reference to an already serialized object
   String id = null;
   if(refElement.hasAttribute("xmi.id")) {
       // get id of embedded object for later
       id = refElement.getAttribute("xmi.id");
       // object will be tagged as contained element, populated later
       objectElements.add(refElement);
   } else if(refElement.hasAttribute("xmi.idref")) {
       // object is only a reference to an already serialized element
       id = refElement.getAttribute("xmi.idref");
   }
   if (id != null) {
   	instance.getWitnesses().add((Party)objectMap.get(id));
   }
}
}
}
} else if ("SLAng:Administration.administrationClause".equals(element.getNodeName())) {
// single-valued reference
NodeList refs = element.getChildNodes();
if (refs != null) {
for (int j = 0; j < refs.getLength(); j++) {
Node refNode = refs.item(j);
if (refNode.getNodeType() == element.ELEMENT_NODE) {
   Element refElement = (Element)refNode;
   // Extract possible reference to an already serialized object
   String id = null;
   if(refElement.hasAttribute("xmi.id")) {
       // get id of embedded object for later
       id = refElement.getAttribute("xmi.id");
       // object will be tagged as contained element, populated later
       objectElements.add(refElement);
   } else if(refElement.hasAttribute("xmi.idref")) {
       // object is only a reference to an already serialized element
       id = refElement.getAttribute("xmi.idref");
   }
   if (id != null) {
   	instance.setAdministrationClause((AdministrationClause)objectMap.get(id));
   }
}
}
}
} else if ("SLAng:Event.date".equals(element.getNodeName())) {
// single-valued reference
NodeList refs = element.getChildNodes();
if (refs != null) {
	for (int j = 0; j < refs.getLength(); j++) {
		Node refNode = refs.item(j);
		if (refNode.getNodeType() == element.ELEMENT_NODE) {
		   Element refElement = (Element)refNode;
		   // Extract possible reference to an already serialized object
		   String id = null;
		   if(refElement.hasAttribute("xmi.id")) {
		       // get id of embedded object for later
		       id = refElement.getAttribute("xmi.id");
		       // object will be tagged as contained element, populated later
		       objectElements.add(refElement);
		   } else if(refElement.hasAttribute("xmi.idref")) {
		       // object is only a reference to an already serialized element
		       id = refElement.getAttribute("xmi.idref");
		   }
		   if (id != null) {
		   	instance.setDate((Date)objectMap.get(id));
		   }
		}
	}
}
}
}
}
}

/**
 * Writes one SLAng:Administration element under rootElem, using refMofId as its xmi.id. Every
 * reference is written as an xmi.idref and never embedded. The targets must therefore appear
 * elsewhere in the document, or the reader finds nothing under those ids.
 */
public void extWriteToXMI(ExtObject instance, Element rootElem, boolean writeComponents) {
if (!(instance instanceof Administration_Impl)) {
throw new IllegalArgumentException("extObject argument must be of type Administration_Impl");
}
Administration_Impl objectImpl = (Administration_Impl)instance;
RefPackage outerPkg = null;
if (writeComponents) {
outerPkg = instance.refOutermostPackage();
}
Document doc = rootElem.getOwnerDocument();
Element objElement = doc.createElement("SLAng:Administration");
rootElem.appendChild(objElement);
Attr idAttr = doc.createAttribute("xmi.id");
idAttr.setNodeValue(objectImpl.refMofId());
objElement.setAttributeNode(idAttr);
// Multi-valued references are written as containers of xmi.idref elements
Collection trgElems = objectImpl.getSubmittedEvidence();
// A null or empty collection writes no holder element, and on reading an absent holder adds
// nothing.
if (trgElems != null && trgElems.size() > 0) {
	Element refHolder = doc.createElement("SLAng:Administration.submittedEvidence");
	objElement.appendChild(refHolder);
	Iterator it = trgElems.iterator();
	while (it.hasNext()) {
		RefObject child = (RefObject)it.next();
		// The element name is the declared target type. The reader ignores the child's tag and
		// uses only its xmi.idref.
		Element refElem = doc.createElement("SLAng:Account");
		refHolder.appendChild(refElem);
	Attr refAttr = doc.createAttribute("xmi.idref");
	refAttr.setNodeValue(child.refMofId());
	refElem.setAttributeNode(refAttr);
	}
}
trgElems = objectImpl.getAgreed();
if (trgElems != null && trgElems.size() > 0) {
	Element refHolder = doc.createElement("SLAng:Administration.agreed");
	objElement.appendChild(refHolder);
 	Iterator it = trgElems.iterator();
	while (it.hasNext()) {
		RefObject child = (RefObject)it.next();
		Element refElem = doc.createElement("SLAng:Evidence");
		refHolder.appendChild(refElem);
		Attr refAttr = doc.createAttribute("xmi.idref");
		refAttr.setNodeValue(child.refMofId());
		refElem.setAttributeNode(refAttr);
	}
}
trgElems = objectImpl.getParticipants();
if (trgElems != null && trgElems.size() > 0) {
	Element refHolder = doc.createElement("SLAng:Administration.participants");
	objElement.appendChild(refHolder);
 	Iterator it = trgElems.iterator();
	while (it.hasNext()) {
		RefObject child = (RefObject)it.next();
	Element refElem = doc.createElement("SLAng:Party");
	refHolder.appendChild(refElem);
	Attr refAttr = doc.createAttribute("xmi.idref");
	refAttr.setNodeValue(child.refMofId());
	refElem.setAttributeNode(refAttr);
}
}
trgElems = objectImpl.getViolations();
if (trgElems != null && trgElems.size() > 0) {
	Element refHolder = doc.createElement("SLAng:Administration.violations");
	objElement.appendChild(refHolder);
 	Iterator it = trgElems.iterator();
	while (it.hasNext()) {
		RefObject child = (RefObject)it.next();
	Element refElem = doc.createElement("SLAng:Violation");
	refHolder.appendChild(refElem);
	Attr refAttr = doc.createAttribute("xmi.idref");
	refAttr.setNodeValue(child.refMofId());
	refElem.setAttributeNode(refAttr);
	}
}
trgElems = objectImpl.getEvidence();
if (trgElems != null && trgElems.size() > 0) {
	Element refHolder = doc.createElement("SLAng:Event.evidence");
	objElement.appendChild(refHolder);
	Iterator it = trgElems.iterator();
	while (it.hasNext()) {
		RefObject child = (RefObject)it.next();
		// This is the same element name as in agreed, but under a different holder. The holder
		// name is all that tells the two features apart when reading.
		Element refElem = doc.createElement("SLAng:Evidence");
		refHolder.appendChild(refElem);
		Attr refAttr = doc.createAttribute("xmi.idref");
		refAttr.setNodeValue(child.refMofId());
		refElem.setAttributeNode(refAttr);
	}
}
trgElems = objectImpl.getWitnesses();
if (trgElems != null && trgElems.size() > 0) {
	Element refHolder = doc.createElement("SLAng:Event.witnesses");
	objElement.appendChild(refHolder);
	Iterator it = trgElems.iterator();
	while (it.hasNext()) {
		RefObject child = (RefObject)it.next();
		Element refElem = doc.createElement("SLAng:Party");
		refHolder.appendChild(refElem);
		Attr refAttr = doc.createAttribute("xmi.idref");
		refAttr.setNodeValue(child.refMofId());
		refElem.setAttributeNode(refAttr);
	}
}
// Single-valued references are written as attributes holding the target's id
if (objectImpl.getAdministrationClause() != null) {
	// Read back by the administrationClause attribute check at the start of extPopulateFromXMI.
	Attr at = doc.createAttribute("administrationClause");
	at.setNodeValue(new StringBuffer().append("").append(objectImpl.getAdministrationClause().refMofId()).toString());
	objElement.setAttributeNode(at);
}
if (objectImpl.getDate() != null) {
	// Read back by the date attribute check at the start of extPopulateFromXMI.
	Attr at = doc.createAttribute("date");
	at.setNodeValue(new StringBuffer().append("").append(objectImpl.getDate().refMofId()).toString());
	objElement.setAttributeNode(at);
 }
}
/**
 * Turns the checked ClassNotFoundException into a NoClassDefFoundError, with the original
 * exception kept as its cause.
 */
static Class classForName(String name) {
    try {
        return Class.forName(name);
    } catch (ClassNotFoundException e) {
        throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
    }
}
/**
 * These caches are filled lazily by createInstance without synchronization. Two threads making a
 * first call together may each resolve the same name, and both get the same Class.
 */
static Class refPackageImplClass;
static Class refObjectClass;
static Class refClassImplClass;
static Class setClass;
}
