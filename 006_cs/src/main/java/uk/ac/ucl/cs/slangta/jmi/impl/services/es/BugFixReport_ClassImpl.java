/*
 * Runs the class-level side of BugFixReport model elements: it picks the implementation class when
 * constructed, builds instances by reflection and hands each one the class and type listeners. It
 * also reads and writes XMI. Reading happens in two passes that share the objects map and the
 * elements list: extCreateFromXMI makes the instance, stores it under its xmi.id and queues nested
 * elements that carry their own id. extPopulateFromXMI then looks ids up in the same map, so the
 * instance must already be there, and a reference resolves only to an object created earlier.
 * extWriteToXMI writes the matching element with the same attribute and container names that the
 * reader looks for.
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
import uk.ac.ucl.cs.slangta.jmi.services.es.BugFixReport;
import uk.ac.ucl.cs.slangta.jmi.services.es.BugFixReportClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition;
import uk.ac.ucl.cs.slangta.jmi.types.Date;

public class BugFixReport_ClassImpl extends ExtClassImpl implements BugFixReportClass {

/**
 * Each static-feature accessor throws UnsupportedOperationException whatever name or arguments it
 * is given.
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
 * The implementation class can be swapped without recompiling by setting the system property named
 * below. If it is not set, BugFixReport_Impl is used.
 */
public BugFixReport_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
super(immediatePackage, metaObject);
// Load the name of the JMI implementation class to instantiate from a property
// of the form: <repository implementation class name>.<fully qualified refObject type name>
String implementationClassName =
System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.services.es.BugFixReport");
// if no property is set use the default implementation
if (implementationClassName == null) {
implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.services.es.BugFixReport_Impl";
}
// A missing class becomes a RuntimeException. A class that exists but does not extend
// BugFixReport_Impl is rejected by the extSetImplementationClass override below with an
// IllegalArgumentException, because this call dispatches to that override.
try {
extSetImplementationClass(Class.forName(implementationClassName));
}
catch(ClassNotFoundException cNFE) {
throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.services.es.BugFixReport");
}
}

/**
 * Passes a null argument list to refCreateInstance and casts the result. extCreateFromXMI calls
 * this to make each instance read from XMI.
 */
public BugFixReport createBugFixReport    ()  throws JmiException {
return  (BugFixReport) refCreateInstance(null);
}

/**
 * Looks up a public constructor with the parameter types (RefPackageImpl, RefObject, RefClassImpl,
 * RefObject, Set), in that order. Each Class object is resolved once through classForName and then
 * kept in the static fields.
 */
protected RefObject createInstance(RefObject delegator, Set superClasses) {
Constructor constructor = null;
try {
constructor =
implementationClass.getConstructor(
(refPackageImplClass == null ? (refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass),
(refObjectClass == null ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass),
(refClassImplClass == null ? (refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass),
(refObjectClass == null ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass),
(setClass == null ? (setClass = classForName("java.util.Set")) : setClass)
);
}
catch(NoSuchMethodException nSME) {
// Lookup failures are only printed here. They leave constructor null, and the check below turns
// that into a RuntimeException.
nSME.printStackTrace();
}
catch (SecurityException sE) {
sE.printStackTrace();
}
if (constructor == null) {
throw new RuntimeException(
"Specified type '"
+ implementationClass.getCanonicalName()
+ "' does not implement required constructor: "  +
"public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)"
);
}
BugFixReport_Impl obj = null;
try {
// The arguments follow the parameter order above: owning package, meta object, this class proxy,
// the delegator and the superclass set. Any failure, including a ClassCastException from the cast,
// is printed and rethrown as a RuntimeException carrying its message.
obj = (BugFixReport_Impl) constructor.newInstance(new Object[] {
IMMEDIATE_PACKAGE,
META_OBJECT,
this,
delegator,
superClasses
});
}
catch (Exception e) {
e.printStackTrace();
throw new RuntimeException(
"Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.services.es.BugFixReport"
+ ": "
+ e.getMessage()
);
}
// Listeners are attached only when their collections exist at the moment of creation. An instance
// made before the first listener was registered does not get that listener from this method.
if (classListeners != null) {
obj.extAddObjectListener(CLASS_LISTENER);
}
if (typeListeners != null) {
obj.extAddObjectListener(TYPE_LISTENER);
}
return obj;
}

/**
 * isAssignableFrom accepts BugFixReport_Impl itself and any subclass. This matches the cast to
 * BugFixReport_Impl in createInstance.
 */
public void extSetImplementationClass(Class implementationClass) {
if (!(bugFixReportImplClass == null ? (bugFixReportImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.services.es.BugFixReport_Impl")) : bugFixReportImplClass).isAssignableFrom(implementationClass)) {
throw new IllegalArgumentException(
"Implementations of uk.ac.ucl.cs.slangta.jmi.services.es.BugFixReport must extend BugFixReport_Impl"
);
}
super.extSetImplementationClass(implementationClass);
}

/**
 * Collects the errors of every instance of this class into one list. For example, if one instance
 * returns null and another returns two errors, the result holds those two errors. The method
 * returns null rather than an empty list when there are no errors or no instance collection.
 */
public Collection refVerifyConstraints(boolean deepVerify) {
Collection all = refAllOfClass();
if (all != null) {
ArrayList allErrors = new ArrayList();
for (Iterator it = all.iterator(); it.hasNext();) {
RefObject ofClass = (RefObject) it.next();
Collection errors = ofClass.refVerifyConstraints(deepVerify);
if (errors != null) {
allErrors.addAll(errors);
}
}
return allErrors.isEmpty() ? null : allErrors;
} else
return null;
}

public void extCreateFromXMI(Map objects, List elements, Element element) {
// The instance is registered before any children are scanned, so other elements can find it by its
// xmi.id during the populate pass. No feature values are set here.
objects.put(element.getAttribute("xmi.id"), createBugFixReport());
// for all contained components traverse over the XML Document, store them in the objects
// map and add all found elements to the elements list for further processing
NodeList children = element.getChildNodes();
if (children != null) {
for (int n = 0; n < children.getLength(); n++) {
Node child = children.item(n);
String nodeName = child.getNodeName();
// Only these six wrapper elements are scanned. Nested elements with an xmi.id are inline
// definitions that need their own create and populate passes. Elements with only xmi.idref are
// plain references and are handled in extPopulateFromXMI.
if (("SLAng:Report.recipient".equals(nodeName)) || ("SLAng:Report.dispatcher".equals(nodeName)) || ("SLAng:BugFixReport.usageMode".equals(nodeName)) || ("SLAng:Event.evidence".equals(nodeName)) || ("SLAng:Event.witnesses".equals(nodeName)) || ("SLAng:Event.date".equals(nodeName))) {
NodeList components = child.getChildNodes();
if (components != null) {
for (int m = 0; m < components.getLength(); m++) {
if (((Node) components.item(m)).getNodeType() == Node.ELEMENT_NODE) {
if (((Element) components.item(m)).hasAttribute("xmi.id")) {
elements.add(components.item(m));
}
}
}
}
}
}
}
}

public void extPopulateFromXMI(Map objects, List elements, Element element) {
BugFixReport instance = null;
try {
// A wrongly typed entry becomes a RuntimeException that names the id. A missing entry becomes the
// IllegalArgumentException below.
instance = (BugFixReport) objects.get(element.getAttribute("xmi.id"));
}
catch (ClassCastException cCE) {
throw new RuntimeException(
"Wrong type of object found in map: Expected: "
+ "uk.ac.ucl.cs.slangta.jmi.services.es.BugFixReport"
+ " with xmi.id = '"
+ element.getAttribute("xmi.id")
+ "' but got exception: "
+ cCE.getMessage()
);
}
if (instance == null) {
throw new IllegalArgumentException("objects map should contain object with xmi.id = " + element.getAttribute("xmi.id"));
}
// Attribute value type uk.ac.ucl.cs.slangta.jmi.services.Party
String value = element.getAttribute("recipient");
// DOM getAttribute returns an empty string for an absent attribute, so the length check skips it.
// An id that is not in the map sets the feature to null.
if (value != null && value.length() > 0) {
instance.setRecipient((Party)objects.get(value));
}
// Attribute value type uk.ac.ucl.cs.slangta.jmi.services.Party
value = element.getAttribute("dispatcher");
if (value != null && value.length() > 0) {
instance.setDispatcher((Party)objects.get(value));
}
// Attribute value type uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition
value = element.getAttribute("usageMode");
if (value != null && value.length() > 0) {
instance.setUsageMode((UsageModeDefinition)objects.get(value));
}
// Attribute value type uk.ac.ucl.cs.slangta.jmi.types.Date
value = element.getAttribute("date");
if (value != null && value.length() > 0) {
instance.setDate((Date)objects.get(value));
}
// for all contained components traverse over the XML Document, store them in the objects
// map and add all found elements to the elements list for further processing
NodeList children = element.getChildNodes();
// Child wrappers are read after the attributes. For single-valued features (recipient, dispatcher,
// usageMode, date), a nested element therefore overrides the attribute, and the last element
// inside a wrapper wins.
if (children != null) {
for (int n = 0; n < children.getLength(); n++) {
Node child = children.item(n);
if ("SLAng:Report.recipient".equals(child.getNodeName())) {
NodeList values = child.getChildNodes();
if (values != null) {
for (int m = 0; m < values.getLength(); m++) {
Node valueNode = values.item(m);
if (valueNode.getNodeType() == Node.ELEMENT_NODE) {
Element objectElement = (Element) valueNode;
String xMIId = null;
// An inline definition is queued in elements for its own passes and is then used by its id. If it
// has not been created yet, the map gives null and the feature is set to null.
if (objectElement.hasAttribute("xmi.id")) {
xMIId = objectElement.getAttribute("xmi.id");
elements.add(objectElement);
} else if (objectElement.hasAttribute("xmi.idref")) {
xMIId = objectElement.getAttribute("xmi.idref");
}
if (xMIId != null) {
instance.setRecipient((Party)objects.get(xMIId));
}
}
}
}
}
else
if ("SLAng:Report.dispatcher".equals(child.getNodeName())) {
NodeList values = child.getChildNodes();
if (values != null) {
for (int m = 0; m < values.getLength(); m++) {
Node valueNode = values.item(m);
if (valueNode.getNodeType() == Node.ELEMENT_NODE) {
Element objectElement = (Element) valueNode;
String xMIId = null;
if (objectElement.hasAttribute("xmi.id")) {
xMIId = objectElement.getAttribute("xmi.id");
elements.add(objectElement);
} else if (objectElement.hasAttribute("xmi.idref")) {
xMIId = objectElement.getAttribute("xmi.idref");
}
if (xMIId != null) {
instance.setDispatcher((Party)objects.get(xMIId));
}
}
}
}
}
else
if ("SLAng:BugFixReport.usageMode".equals(child.getNodeName())) {
NodeList values = child.getChildNodes();
if (values != null) {
for (int m = 0; m < values.getLength(); m++) {
Node valueNode = values.item(m);
if (valueNode.getNodeType() == Node.ELEMENT_NODE) {
Element objectElement = (Element) valueNode;
String xMIId = null;
if (objectElement.hasAttribute("xmi.id")) {
xMIId = objectElement.getAttribute("xmi.id");
elements.add(objectElement);
} else if (objectElement.hasAttribute("xmi.idref")) {
xMIId = objectElement.getAttribute("xmi.idref");
}
if (xMIId != null) {
instance.setUsageMode((UsageModeDefinition)objects.get(xMIId));
}
}
}
}
}
else
if ("SLAng:Event.evidence".equals(child.getNodeName())) {
NodeList values = child.getChildNodes();
if (values != null) {
for (int m = 0; m < values.getLength(); m++) {
Node valueNode = values.item(m);
if (valueNode.getNodeType() == Node.ELEMENT_NODE) {
Element objectElement = (Element) valueNode;
String xMIId = null;
if (objectElement.hasAttribute("xmi.id")) {
xMIId = objectElement.getAttribute("xmi.id");
elements.add(objectElement);
} else if (objectElement.hasAttribute("xmi.idref")) {
xMIId = objectElement.getAttribute("xmi.idref");
}
if (xMIId != null) {
// Evidence and witnesses are many-valued, so each element is appended to the live collection in
// document order rather than replacing what is already there.
instance.getEvidence().add((Evidence)objects.get(xMIId));
}
}
}
}
}
else
if ("SLAng:Event.witnesses".equals(child.getNodeName())) {
NodeList values = child.getChildNodes();
if (values != null) {
for (int m = 0; m < values.getLength(); m++) {
Node valueNode = values.item(m);
if (valueNode.getNodeType() == Node.ELEMENT_NODE) {
Element objectElement = (Element) valueNode;
String xMIId = null;
if (objectElement.hasAttribute("xmi.id")) {
xMIId = objectElement.getAttribute("xmi.id");
elements.add(objectElement);
} else if (objectElement.hasAttribute("xmi.idref")) {
xMIId = objectElement.getAttribute("xmi.idref");
}
if (xMIId != null) {
instance.getWitnesses().add((Party)objects.get(xMIId));
}
}
}
}
}
else
if ("SLAng:Event.date".equals(child.getNodeName())) {
NodeList values = child.getChildNodes();
if (values != null) {
for (int m = 0; m < values.getLength(); m++) {
Node valueNode = values.item(m);
if (valueNode.getNodeType() == Node.ELEMENT_NODE) {
Element objectElement = (Element) valueNode;
String xMIId = null;
if (objectElement.hasAttribute("xmi.id")) {
xMIId = objectElement.getAttribute("xmi.id");
elements.add(objectElement);
} else if (objectElement.hasAttribute("xmi.idref")) {
xMIId = objectElement.getAttribute("xmi.idref");
}
if (xMIId != null) {
instance.setDate((Date)objects.get(xMIId));
}
}
}
}
}
}
}
}

public void extWriteToXMI(ExtObject extObject, Element parent, boolean writeComponents) {
// Only BugFixReport_Impl instances are accepted, since the getters below are read through that
// type.
if (!(extObject instanceof BugFixReport_Impl)) {
throw new IllegalArgumentException("extObject argument must be of type BugFixReport_Impl");
}
BugFixReport_Impl modelElement = (BugFixReport_Impl) extObject;
RefPackage outermost = null;
if (writeComponents) {
outermost = extObject.refOutermostPackage();
}
Document doc = parent.getOwnerDocument();
// The element is appended to the parent first and filled in afterwards. The xmi.id is the
// instance's refMofId, which is the key that extCreateFromXMI stores it under when the file is
// read back.
Element element = doc.createElement("SLAng:BugFixReport");
parent.appendChild(element);
// Create id
Attr id = doc.createAttribute("xmi.id");
id.setNodeValue(modelElement.refMofId());
element.setAttributeNode(id);
// store id for all objects according to UML Class diagram
if (modelElement.getRecipient() != null) {
Attr at = doc.createAttribute("recipient");
at.setNodeValue("" + modelElement.getRecipient().refMofId());
element.setAttributeNode(at);
}
// store id for all objects according to UML Class diagram
if (modelElement.getDispatcher() != null) {
Attr at = doc.createAttribute("dispatcher");
at.setNodeValue("" + modelElement.getDispatcher().refMofId());
element.setAttributeNode(at);
}
// store id for all objects according to UML Class diagram
if (modelElement.getUsageMode() != null) {
Attr at = doc.createAttribute("usageMode");
at.setNodeValue("" + modelElement.getUsageMode().refMofId());
element.setAttributeNode(at);
}
// write attribute value type uk.ac.ucl.cs.slangta.jmi.services.Evidence
Collection objects = modelElement.getEvidence();
if (objects != null && objects.size() > 0) {
Element container = doc.createElement("SLAng:Event.evidence");
element.appendChild(container);
Element reference;
RefObject refObject;
for (Iterator it = objects.iterator(); it.hasNext();) {
refObject = (RefObject) it.next();
// The reader ignores child element names and checks only the node type and the id attributes.
reference = doc.createElement("SLAng:Evidence");
container.appendChild(reference);
// Create id
Attr idref = doc.createAttribute("xmi.idref");
idref.setNodeValue(refObject.refMofId());
reference.setAttributeNode(idref);
}
}
// write attribute value type uk.ac.ucl.cs.slangta.jmi.services.Party
Collection objects1 = modelElement.getWitnesses();
if (objects1 != null && objects1.size() > 0) {
Element container = doc.createElement("SLAng:Event.witnesses");
element.appendChild(container);
Element reference;
RefObject refObject;
for (Iterator it = objects1.iterator(); it.hasNext();) {
refObject = (RefObject) it.next();
reference = doc.createElement("SLAng:Party");
container.appendChild(reference);
// Create id
Attr idref = doc.createAttribute("xmi.idref");
idref.setNodeValue(refObject.refMofId());
reference.setAttributeNode(idref);
}
}
// store id for all objects according to UML Class diagram
if (modelElement.getDate() != null) {
Attr at = doc.createAttribute("date");
at.setNodeValue("" + modelElement.getDate().refMofId());
element.setAttributeNode(at);
}
}

/**
 * Cached Class objects, each filled the first time createInstance or extSetImplementationClass
 * needs it.
 */
static Class refPackageImplClass;
static Class refObjectClass;
static Class refClassImplClass;
static Class setClass;
static Class bugFixReportImplClass;
/**
 * A ClassNotFoundException is wrapped in a NoClassDefFoundError with the original as its cause. It
 * is then rethrown unchanged by rethrow, so callers see an Error rather than a checked exception.
 */
static Class classForName(String className) {
try {
try {
return Class.forName(className);
}
catch(ClassNotFoundException cNFE) {
throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cNFE);
}
}
catch(Throwable throwable) {
throw rethrow(throwable);
}
}
/**
 * The cast is unchecked, and T is inferred as RuntimeException at the call site, so any Throwable,
 * checked ones included, leaves without being declared or wrapped. The method never returns
 * normally; callers write "throw rethrow(...)" only to satisfy the compiler's return check.
 */
private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
throw (T)t;
}
}
