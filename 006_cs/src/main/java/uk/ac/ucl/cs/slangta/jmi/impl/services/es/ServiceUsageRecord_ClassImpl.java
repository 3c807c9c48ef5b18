/*
 * Gives the ServiceUsageRecord type a class-level proxy that creates instances, checks constraints
 * across every instance, and reads and writes the type as XMI DOM elements. Instances come from an
 * implementation class chosen in the constructor from a system property, or
 * ServiceUsageRecord_Impl by default. That class is built by reflection through a five-argument
 * constructor whose parameter types are cached in static fields filled lazily by loadClass.
 * Reading XMI takes two passes: extCreateFromXMI registers a new instance in the objects map under
 * the element's xmi.id and adds nested definitions to elems. extPopulateFromXMI later looks that
 * instance up and resolves its references through the same map, so it needs the first pass to have
 * run for the same element.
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
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.services.Party;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceRequest;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceResponse;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecordClass;
import uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition;

/**
 * Class: ServiceUsageRecord
 */
public class ServiceUsageRecord_ClassImpl
    extends ExtClassImpl 
    implements ServiceUsageRecordClass {

    /**
     * Always throws UnsupportedOperationException whatever the name, because this proxy exposes no
     * class-level attributes to read.
     */
    public Object refGetValue(String name) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    /**
     * Rejects every name and value in the same way as refGetValue, so no class-level state can be
     * written through this proxy.
     */
    public void refSetValue(String name, Object value) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    /**
     * Operation calls fail the same way for any opName or params; the declared RefException is
     * never thrown from here.
     */
    public Object refInvokeOperation(String opName, List params) throws RefException {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    /**
     * Passes a null argument list to the inherited refCreateInstance and casts the result, so
     * whatever comes back must implement ServiceUsageRecord or a ClassCastException follows.
     */
    public ServiceUsageRecord createServiceUsageRecord()
        throws JmiException {
        return ((ServiceUsageRecord)(refCreateInstance(null)));
    }

    /**
     * Looks up the public constructor (RefPackageImpl, RefObject, RefClassImpl, RefObject, Set) on
     * implementationClass and calls it with the package, the meta object, this proxy, the
     * delegator and superClasses. It then attaches the shared listeners and returns the new
     * object.
     */
    protected RefObject createInstance(RefObject delegator, Set superClasses) {
        Constructor ctor = null;
        try {
            // Each parameter type is read from its static cache field, which is filled through
            // loadClass the first time it is null. refObjectClass serves both RefObject positions,
            // so by the second use it is already set.
            ctor = implementationClass.getConstructor(
                    ((refPackageImplClass == null)?refPackageImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl"):refPackageImplClass),
                    ((refObjectClass == null)?refObjectClass = loadClass("javax.jmi.reflect.RefObject"):refObjectClass),
                    ((refClassImplClass == null)?refClassImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl"):refClassImplClass),
                    ((refObjectClass == null)?refObjectClass = loadClass("javax.jmi.reflect.RefObject"):refObjectClass),
                    ((setClass == null)?setClass = loadClass("java.util.Set"):setClass));
        } catch (NoSuchMethodException nSME) {
            // Lookup failures are only printed here and ctor stays null, so the null check below
            // is what turns them into a RuntimeException.
            nSME.printStackTrace();
        } catch (SecurityException sE) {
            sE.printStackTrace();
        }
        // A missing constructor stops instance creation at this point, before any object or
        // listener is created.
        if (ctor == null) {
            throw new RuntimeException((new StringBuffer("Specified type '")).append(implementationClass.getCanonicalName()).append("' does not implement required constructor: ").append("public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)").toString());
        }
        ServiceUsageRecord_Impl obj = null;
        try {
            // The cast to ServiceUsageRecord_Impl holds because extSetImplementationClass accepts
            // only that class or its subclasses. Any reflective failure, including an exception
            // thrown inside the constructor, is printed and then rethrown as a RuntimeException
            // that carries only the message.
            obj = ((ServiceUsageRecord_Impl)(ctor.newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses)));
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException((new StringBuffer("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord: ")).append(e.getMessage()).toString());
        }
        // Each shared listener is registered only when its inherited list is non-null at the
        // moment the object is created.
        if (classListeners != null) {
            obj.extAddObjectListener(CLASS_LISTENER);
        }
        if (typeListeners != null) {
            obj.extAddObjectListener(TYPE_LISTENER);
        }
        return (obj);
    }

    /**
     * Accepts cls only when ServiceUsageRecord_Impl is assignable from it, meaning the class
     * itself or a subclass. Anything else throws IllegalArgumentException before super is called,
     * so the previous implementation class stays in place. This guard is what lets createInstance
     * cast its result safely.
     */
    public void extSetImplementationClass(Class cls) {
        if (!((((serviceUsageRecordImplClass == null)?serviceUsageRecordImplClass = loadClass("uk.ac.ucl.cs.slangta.jmi.impl.services.es.ServiceUsageRecord_Impl"):serviceUsageRecordImplClass))).isAssignableFrom(cls)) {
            throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord must extend ServiceUsageRecord_Impl");
        }
        super.extSetImplementationClass(cls);
    }

    /**
     * The super call must come first. After it, the constructor picks the implementation class,
     * and a failure there aborts construction of the whole proxy.
     */
    public ServiceUsageRecord_ClassImpl(RefPackageImpl nameSpace, RefObject metaObject) {
        super(nameSpace, metaObject);
        // The property key is the type's qualified name prefixed with
        // "uk.ac.ucl.cs.emofocl.jmi.impl.", so another ServiceUsageRecord_Impl subclass can be
        // plugged in per JVM. With the property unset, clsName falls back to the default below.
        String clsName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord");
        if (clsName == null) {
            clsName = "uk.ac.ucl.cs.slangta.jmi.impl.services.es.ServiceUsageRecord_Impl";
        }
        try {
            // A class name that cannot be found becomes a RuntimeException. A class that exists
            // but is not a ServiceUsageRecord_Impl subclass makes extSetImplementationClass throw
            // IllegalArgumentException, which propagates unwrapped.
            extSetImplementationClass(Class.forName(clsName));
        } catch (ClassNotFoundException cNFE) {
            throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord");
        }
    }

    /**
     * Gathers the errors reported by each instance that refAllOfClass returns, in iteration order.
     * For example, two instances returning two errors and null give a list of two. The method
     * returns null rather than an empty list when there are no errors or no instance collection.
     */
    public Collection refVerifyConstraints(boolean checkAssocEnds) {
        Collection ofClass = this.refAllOfClass();
        if (ofClass != null) {
            ArrayList allErrors = new ArrayList();
            for (Iterator iter = ofClass.iterator(); iter.hasNext(); ) {
                javax.jmi.reflect.RefObject element = (javax.jmi.reflect.RefObject) iter.next();
                // An instance that returns null, meaning it has no errors, adds nothing; returned
                // collections are flattened into the single result list.
                Collection errors = element.refVerifyConstraints(checkAssocEnds);
                if (errors != null) {
                    allErrors.addAll(errors);
                }
            }
            return allErrors.isEmpty() ? null : allErrors;
        }
        return null;
    }

    /**
     * First XMI pass: creates the object and finds nested definitions, but sets no features,
     * because the objects they refer to may not exist in the map yet.
     */
    public void extCreateFromXMI(Map objects, List elems, Element src) {
        // The new instance is registered under src's xmi.id before any child is inspected, which
        // is the entry extPopulateFromXMI later requires.
        objects.put(src.getAttribute("xmi.id"), createServiceUsageRecord());
        NodeList nodeList = src.getChildNodes();
        if (nodeList != null) {
            for (int i = 0; i < nodeList.getLength(); i++) {
                Node node = nodeList.item(i);
                String nodeName = node.getNodeName();
                // Only these ten feature wrappers are scanned and any other child is ignored.
                // Events and supporters use the Evidence prefix, while the other eight use
                // ServiceUsageRecord.
                if ("SLAng:ServiceUsageRecord.duration".equals(nodeName) || "SLAng:Evidence.events".equals(nodeName)
                        || "SLAng:ServiceUsageRecord.request".equals(nodeName)
                        || "SLAng:ServiceUsageRecord.behaviours".equals(nodeName)
                        || "SLAng:ServiceUsageRecord.date".equals(nodeName)
                        || "SLAng:ServiceUsageRecord.operation".equals(nodeName)
                        || "SLAng:ServiceUsageRecord.outputs".equals(nodeName)
                        || "SLAng:ServiceUsageRecord.inputs".equals(nodeName)
                        || "SLAng:ServiceUsageRecord.response".equals(nodeName) || "SLAng:Evidence.supporters".equals(nodeName)) {
                    NodeList nodes = node.getChildNodes();
                    if (nodes != null) {
                        for (int j = 0; j < nodes.getLength(); j++) {
                            // Only element children that carry xmi.id, meaning definitions nested
                            // inline, are added to elems. Children with xmi.idref are references,
                            // and text nodes such as whitespace fail the node-type test.
                            if (nodes.item(j).getNodeType() == Node.ELEMENT_NODE
                                    && ((Element)(nodes.item(j))).hasAttribute("xmi.id")) {
                                elems.add(nodes.item(j));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Second XMI pass: fills the features of the instance created for src by resolving ids through
     * objects, first from attributes and then from child wrapper elements.
     */
    public void extPopulateFromXMI(java.util.Map objects, java.util.List elems, org.w3c.dom.Element src) {
        ServiceUsageRecord instance = null;
        try {
            // A different type stored under this id causes a ClassCastException, reported as a
            // RuntimeException. An absent entry gives null and an IllegalArgumentException below,
            // so the first pass must already have run for src.
            instance = ((ServiceUsageRecord)(objects.get(src.getAttribute("xmi.id"))));
        } catch (ClassCastException cCE) {
            throw new RuntimeException((new StringBuffer("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord with xmi.id = '")).append(src.getAttribute("xmi.id")).append("' but got exception: ").append(cCE.getMessage()).toString());
        }
        if (instance == null) {
            throw new IllegalArgumentException((new StringBuffer("objects map should contain object with xmi.id = ")).append(src.getAttribute("xmi.id")).toString());
        }
        // Single-valued references can arrive as attributes holding the target's id, the form
        // extWriteToXMI produces. An absent attribute gives an empty string from getAttribute and
        // is skipped. An id missing from the map still calls the setter, with null.
        String duration = src.getAttribute("duration");
        if (duration != null && duration.length() > 0) {
            instance.setDuration(((uk.ac.ucl.cs.slangta.jmi.types.Duration)(objects.get(duration))));
        }
        // The request attribute is resolved the same way; a value registered under another type
        // fails the ServiceRequest cast.
        String request = src.getAttribute("request");
        if (request != null && request.length() > 0) {
            instance.setRequest(((ServiceRequest)(objects.get(request))));
        }
        // The date attribute is resolved the same way and must name a Date object in the map.
        String date = src.getAttribute("date");
        if (date != null && date.length() > 0) {
            instance.setDate(((uk.ac.ucl.cs.slangta.jmi.types.Date)(objects.get(date))));
        }
        // The operation attribute must map to an OperationDefinition.
        String operation = src.getAttribute("operation");
        if (operation != null && operation.length() > 0) {
            instance.setOperation(((OperationDefinition)(objects.get(operation))));
        }
        // The response attribute is the last one handled; the remaining features are read only
        // from child elements.
        String response = src.getAttribute("response");
        if (response != null && response.length() > 0) {
            instance.setResponse(((ServiceResponse)(objects.get(response))));
        }
        // Child wrappers are processed after the attributes, so they take priority. For example,
        // duration="a" together with a duration wrapper whose child has xmi.idref="b" leaves the
        // duration set to b.
        org.w3c.dom.NodeList nodeList = src.getChildNodes();
        if (nodeList != null) {
            for (int i = 0; i < nodeList.getLength(); i++) {
                org.w3c.dom.Node node = nodeList.item(i);
                String nodeName = node.getNodeName();
                // In every wrapper branch, an element child with xmi.id is both used as the value
                // and added to elems, and one with xmi.idref is used only as a value. A child with
                // neither attribute is ignored.
                if ("SLAng:ServiceUsageRecord.duration".equals(nodeName)) {
                    org.w3c.dom.NodeList nodes = node.getChildNodes();
                    if (nodes != null) {
                        for (int j = 0; j < nodes.getLength(); j++) {
                            org.w3c.dom.Node currNode = nodes.item(j);
                            if (currNode.getNodeType() == currNode.ELEMENT_NODE) {
                                org.w3c.dom.Element currElem = ((org.w3c.dom.Element)(currNode));
                                String idx = null;
                                if (currElem.hasAttribute("xmi.id")) {
                                    idx = currElem.getAttribute("xmi.id");
                                    elems.add(currElem);
                                } else if (currElem.hasAttribute("xmi.idref")) {
                                    idx = currElem.getAttribute("xmi.idref");
                                }
                                if (idx != null) {
                                    // For single-valued features the setter runs once for each
                                    // matching child, so when several children appear the last one
                                    // wins.
                                    instance.setDuration(((uk.ac.ucl.cs.slangta.jmi.types.Duration)(objects.get(idx))));
                                }
                            }
                        }
                    }
                } else if ("SLAng:Evidence.events".equals(nodeName)) {
                    org.w3c.dom.NodeList nodes = node.getChildNodes();
                    if (nodes != null) {
                        for (int j = 0; j < nodes.getLength(); j++) {
                            org.w3c.dom.Node currNode = nodes.item(j);
                            if (currNode.getNodeType() == currNode.ELEMENT_NODE) {
                                org.w3c.dom.Element currElem = ((org.w3c.dom.Element)(currNode));
                                String idx = null;
                                if (currElem.hasAttribute("xmi.id")) {
                                    idx = currElem.getAttribute("xmi.id");
                                    elems.add(currElem);
                                } else if (currElem.hasAttribute("xmi.idref")) {
                                    idx = currElem.getAttribute("xmi.idref");
                                }
                                if (idx != null) {
                                    // Events are added in document order through the collection
                                    // that getEvents returns. An id missing from the map passes
                                    // null to add.
                                    instance.getEvents().add(((Event)(objects.get(idx))));
                                }
                            }
                        }
                    }
                } else if ("SLAng:ServiceUsageRecord.request".equals(nodeName)) {
                    org.w3c.dom.NodeList nodes = node.getChildNodes();
                    if (nodes != null) {
                        for (int j = 0; j < nodes.getLength(); j++) {
                            org.w3c.dom.Node currNode = nodes.item(j);
                            if (currNode.getNodeType() == currNode.ELEMENT_NODE) {
                                org.w3c.dom.Element currElem = ((org.w3c.dom.Element)(currNode));
                                String idx = null;
                                if (currElem.hasAttribute("xmi.id")) {
                                    idx = currElem.getAttribute("xmi.id");
                                    elems.add(currElem);
                                } else if (currElem.hasAttribute("xmi.idref")) {
                                    idx = currElem.getAttribute("xmi.idref");
                                }
                                if (idx != null) {
                                    // Like duration, request is single-valued, so a child here
                                    // replaces any value taken from the request attribute.
                                    instance.setRequest(((ServiceRequest)(objects.get(idx))));
                                }
                            }
                        }
                    }
                } else if ("SLAng:ServiceUsageRecord.behaviours".equals(nodeName)) {
                    org.w3c.dom.NodeList nodes = node.getChildNodes();
                    if (nodes != null) {
                        for (int j = 0; j < nodes.getLength(); j++) {
                            org.w3c.dom.Node currNode = nodes.item(j);
                            if (currNode.getNodeType() == currNode.ELEMENT_NODE) {
                                org.w3c.dom.Element currElem = ((org.w3c.dom.Element)(currNode));
                                String idx = null;
                                if (currElem.hasAttribute("xmi.id")) {
                                    idx = currElem.getAttribute("xmi.id");
                                    elems.add(currElem);
                                } else if (currElem.hasAttribute("xmi.idref")) {
                                    idx = currElem.getAttribute("xmi.idref");
                                }
                                if (idx != null) {
                                    // Behaviours add one ServiceBehaviourDefinition per referenced
                                    // child, in document order.
                                    instance.getBehaviours().add(((ServiceBehaviourDefinition)(objects.get(idx))));
                                }
                            }
                        }
                    }
                } else if ("SLAng:ServiceUsageRecord.date".equals(nodeName)) {
                    org.w3c.dom.NodeList nodes = node.getChildNodes();
                    if (nodes != null) {
                        for (int j = 0; j < nodes.getLength(); j++) {
                            org.w3c.dom.Node currNode = nodes.item(j);
                            if (currNode.getNodeType() == currNode.ELEMENT_NODE) {
                                org.w3c.dom.Element currElem = ((org.w3c.dom.Element)(currNode));
                                String idx = null;
                                if (currElem.hasAttribute("xmi.id")) {
                                    idx = currElem.getAttribute("xmi.id");
                                    elems.add(currElem);
                                } else if (currElem.hasAttribute("xmi.idref")) {
                                    idx = currElem.getAttribute("xmi.idref");
                                }
                                if (idx != null) {
                                    // The date child overrides the date attribute set earlier in
                                    // this method.
                                    instance.setDate(((uk.ac.ucl.cs.slangta.jmi.types.Date)(objects.get(idx))));
                                }
                            }
                        }
                    }
                } else if ("SLAng:ServiceUsageRecord.operation".equals(nodeName)) {
                    org.w3c.dom.NodeList nodes = node.getChildNodes();
                    if (nodes != null) {
                        for (int j = 0; j < nodes.getLength(); j++) {
                            org.w3c.dom.Node currNode = nodes.item(j);
                            if (currNode.getNodeType() == currNode.ELEMENT_NODE) {
                                org.w3c.dom.Element currElem = ((org.w3c.dom.Element)(currNode));
                                String idx = null;
                                if (currElem.hasAttribute("xmi.id")) {
                                    idx = currElem.getAttribute("xmi.id");
                                    elems.add(currElem);
                                } else if (currElem.hasAttribute("xmi.idref")) {
                                    idx = currElem.getAttribute("xmi.idref");
                                }
                                if (idx != null) {
                                    // The operation child overrides the operation attribute in the
                                    // same way.
                                    instance.setOperation(((OperationDefinition)(objects.get(idx))));
                                }
                            }
                        }
                    }
                } else if ("SLAng:ServiceUsageRecord.outputs".equals(nodeName)) {
                    org.w3c.dom.NodeList nodes = node.getChildNodes();
                    if (nodes != null) {
                        for (int j = 0; j < nodes.getLength(); j++) {
                            org.w3c.dom.Node currNode = nodes.item(j);
                            if (currNode.getNodeType() == currNode.ELEMENT_NODE) {
                                org.w3c.dom.Element currElem = ((org.w3c.dom.Element)(currNode));
                                String idx = null;
                                if (currElem.hasAttribute("xmi.id")) {
                                    idx = currElem.getAttribute("xmi.id");
                                    elems.add(currElem);
                                } else if (currElem.hasAttribute("xmi.idref")) {
                                    idx = currElem.getAttribute("xmi.idref");
                                }
                                if (idx != null) {
                                    // Outputs are ParameterRecord objects. When extWriteToXMI runs
                                    // with writeComponents, they appear inline with xmi.id and
                                    // therefore also went through elems in the first pass.
                                    instance.getOutputs().add(((uk.ac.ucl.cs.slangta.jmi.services.es.ParameterRecord)(objects.get(idx))));
                                }
                            }
                        }
                    }
                } else if ("SLAng:ServiceUsageRecord.inputs".equals(nodeName)) {
                    org.w3c.dom.NodeList nodes = node.getChildNodes();
                    if (nodes != null) {
                        for (int j = 0; j < nodes.getLength(); j++) {
                            org.w3c.dom.Node currNode = nodes.item(j);
                            if (currNode.getNodeType() == currNode.ELEMENT_NODE) {
                                org.w3c.dom.Element currElem = ((org.w3c.dom.Element)(currNode));
                                String idx = null;
                                if (currElem.hasAttribute("xmi.id")) {
                                    idx = currElem.getAttribute("xmi.id");
                                    elems.add(currElem);
                                } else if (currElem.hasAttribute("xmi.idref")) {
                                    idx = currElem.getAttribute("xmi.idref");
                                }
                                if (idx != null) {
                                    // Inputs follow the same inline-or-reference pattern as
                                    // outputs.
                                    instance.getInputs().add(((uk.ac.ucl.cs.slangta.jmi.services.es.ParameterRecord)(objects.get(idx))));
                                }
                            }
                        }
                    }
                } else if ("SLAng:ServiceUsageRecord.response".equals(nodeName)) {
                    org.w3c.dom.NodeList nodes = node.getChildNodes();
                    if (nodes != null) {
                        for (int j = 0; j < nodes.getLength(); j++) {
                            org.w3c.dom.Node currNode = nodes.item(j);
                            if (currNode.getNodeType() == currNode.ELEMENT_NODE) {
                                org.w3c.dom.Element currElem = ((org.w3c.dom.Element)(currNode));
                                String idx = null;
                                if (currElem.hasAttribute("xmi.id")) {
                                    idx = currElem.getAttribute("xmi.id");
                                    elems.add(currElem);
                                } else if (currElem.hasAttribute("xmi.idref")) {
                                    idx = currElem.getAttribute("xmi.idref");
                                }
                                if (idx != null) {
                                    // The response child overrides the response attribute set
                                    // earlier.
                                    instance.setResponse(((ServiceResponse)(objects.get(idx))));
                                }
                            }
                        }
                    }
                } else if ("SLAng:Evidence.supporters".equals(nodeName)) {
                    org.w3c.dom.NodeList nodes = node.getChildNodes();
                    if (nodes != null) {
                        for (int j = 0; j < nodes.getLength(); j++) {
                            org.w3c.dom.Node currNode = nodes.item(j);
                            if (currNode.getNodeType() == currNode.ELEMENT_NODE) {
                                org.w3c.dom.Element currElem = ((org.w3c.dom.Element)(currNode));
                                String idx = null;
                                if (currElem.hasAttribute("xmi.id")) {
                                    idx = currElem.getAttribute("xmi.id");
                                    elems.add(currElem);
                                } else if (currElem.hasAttribute("xmi.idref")) {
                                    idx = currElem.getAttribute("xmi.idref");
                                }
                                if (idx != null) {
                                    // Supporters are Party objects and are always written as
                                    // idrefs, so they resolve only if registered in the map from
                                    // elsewhere.
                                    instance.getSupporters().add(((Party)(objects.get(idx))));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends one SLAng:ServiceUsageRecord element under parent, with xmi.id set to the object's
     * refMofId. Single references become attributes and collections become wrapper elements, the
     * forms both reading passes accept. writeComponents decides whether outputs and inputs are
     * written in full or as idrefs.
     */
    public void extWriteToXMI(ExtObject object, Element parent, boolean writeComponents) {
        // Rejects any other ExtObject before anything is added to parent, so a failed call leaves
        // the document unchanged.
        if (!(object instanceof ServiceUsageRecord_Impl)) {
            throw new IllegalArgumentException("extObject argument must be of type ServiceUsageRecord_Impl");
        }
        ServiceUsageRecord_Impl modelElement = ((ServiceUsageRecord_Impl)(object));
        RefPackage outermostPkg = null;
        if (writeComponents) {
            outermostPkg = object.refOutermostPackage();
        }
        Document doc = parent.getOwnerDocument();
        Element currElem;
        currElem = doc.createElement("SLAng:ServiceUsageRecord");
        parent.appendChild(currElem);
        Attr idAttr = doc.createAttribute("xmi.id");
        idAttr.setNodeValue(modelElement.refMofId());
        currElem.setAttributeNode(idAttr);
        RefObject refObject = null;
        // A single reference is written as an attribute holding the target's refMofId, and a null
        // value is omitted. The reader then skips the attribute and leaves the feature unset.
        if (modelElement.getDuration() != null) {
            Attr durationAttr = currElem.getOwnerDocument().createAttribute("duration");
            durationAttr.setNodeValue((new StringBuffer("")).append(modelElement.getDuration().refMofId()).toString());
            currElem.setAttributeNode(durationAttr);
        }
        // A collection is written only when it is non-null and non-empty, so an empty one produces
        // no wrapper. Each member becomes a child with xmi.idref, which the reader resolves only
        // if the target is registered in the map under that id.
        Collection assocElems = modelElement.getEvents();
        if (assocElems != null && assocElems.size() > 0) {
            Element currAssocElem = doc.createElement("SLAng:Evidence.events");
            currElem.appendChild(currAssocElem);
            for (Iterator iterator = assocElems.iterator(); iterator.hasNext(); ) {
                refObject = ((RefObject)(iterator.next()));
                // The child's tag name is never checked by the reading passes; only its xmi.idref
                // attribute matters.
                Element refElem = doc.createElement("SLAng:Event");
                currAssocElem.appendChild(refElem);
                Attr refAttr = doc.createAttribute("xmi.idref");
                refAttr.setNodeValue(refObject.refMofId());
                refElem.setAttributeNode(refAttr);
            }
        }
        if (modelElement.getRequest() != null) {
            Attr requestAttr = currElem.getOwnerDocument().createAttribute("request");
            requestAttr.setNodeValue((new StringBuffer("")).append(modelElement.getRequest().refMofId()).toString());
            currElem.setAttributeNode(requestAttr);
        }
        // Behaviours are always written as references, whatever the value of writeComponents.
        Collection assocElems0 = modelElement.getBehaviours();
        if (assocElems0 != null && assocElems0.size() > 0) {
            Element currAssocElem = doc.createElement("SLAng:ServiceUsageRecord.behaviours");
            currElem.appendChild(currAssocElem);
            for (Iterator iterator0 = assocElems0.iterator(); iterator0.hasNext(); ) {
                refObject = ((RefObject)(iterator0.next()));
                Element refElem = doc.createElement("SLAng:ServiceBehaviourDefinition");
                currAssocElem.appendChild(refElem);
                Attr refAttr = doc.createAttribute("xmi.idref");
                refAttr.setNodeValue(refObject.refMofId());
                refElem.setAttributeNode(refAttr);
            }
        }
        if (modelElement.getDate() != null) {
            Attr dateAttr = currElem.getOwnerDocument().createAttribute("date");
            dateAttr.setNodeValue((new StringBuffer("")).append(modelElement.getDate().refMofId()).toString());
            currElem.setAttributeNode(dateAttr);
        }
        if (modelElement.getOperation() != null) {
            Attr operationAttr = currElem.getOwnerDocument().createAttribute("operation");
            operationAttr.setNodeValue((new StringBuffer("")).append(modelElement.getOperation().refMofId()).toString());
            currElem.setAttributeNode(operationAttr);
        }
        // With writeComponents, each output is serialised in full by its own class proxy, also
        // with true, so deeper components nest too. Without it, only an xmi.idref element is
        // written.
        Collection assocElems1 = modelElement.getOutputs();
        if (assocElems1 != null && assocElems1.size() > 0) {
            Element currAssocElem = doc.createElement("SLAng:ServiceUsageRecord.outputs");
            currElem.appendChild(currAssocElem);
            for (Iterator iterator1 = assocElems1.iterator(); iterator1.hasNext(); ) {
                // Every member must implement ExtObject or this cast throws ClassCastException;
                // the event, behaviour and supporter loops need only RefObject.
                ExtObject component = ((ExtObject)(iterator1.next()));
                if (writeComponents) {
                    ExtClass subordClass = ((ExtClass)(component.refClass()));
                    subordClass.extWriteToXMI(component, currAssocElem, true);
                } else {
                    Element refElem = doc.createElement("SLAng:ParameterRecord");
                    currAssocElem.appendChild(refElem);
                    Attr refAttr = doc.createAttribute("xmi.idref");
                    refAttr.setNodeValue(component.refMofId());
                    refElem.setAttributeNode(refAttr);
                }
            }
        }
        // Inputs are written exactly like outputs, with the same dependence on writeComponents.
        Collection assocElems2 = modelElement.getInputs();
        if (assocElems2 != null && assocElems2.size() > 0) {
            Element currAssocElem = doc.createElement("SLAng:ServiceUsageRecord.inputs");
            currElem.appendChild(currAssocElem);
            for (Iterator iterator2 = assocElems2.iterator(); iterator2.hasNext(); ) {
                ExtObject component = ((ExtObject)(iterator2.next()));
                if (writeComponents) {
                    ExtClass subordClass = ((ExtClass)(component.refClass()));
                    subordClass.extWriteToXMI(component, currAssocElem, true);
                } else {
                    Element refElem = doc.createElement("SLAng:ParameterRecord");
                    currAssocElem.appendChild(refElem);
                    Attr refAttr = doc.createAttribute("xmi.idref");
                    refAttr.setNodeValue(component.refMofId());
                    refElem.setAttributeNode(refAttr);
                }
            }
        }
        if (modelElement.getResponse() != null) {
            Attr responseAttr = currElem.getOwnerDocument().createAttribute("response");
            responseAttr.setNodeValue((new StringBuffer("")).append(modelElement.getResponse().refMofId()).toString());
            currElem.setAttributeNode(responseAttr);
        }
        // Supporters are written last, as idref children inside an Evidence.supporters wrapper.
        Collection assocElems3 = modelElement.getSupporters();
        if (assocElems3 != null && assocElems3.size() > 0) {
            Element currAssocElem = doc.createElement("SLAng:Evidence.supporters");
            currElem.appendChild(currAssocElem);
            for (Iterator iterator3 = assocElems3.iterator(); iterator3.hasNext(); ) {
                refObject = ((RefObject)(iterator3.next()));
                Element refElem = doc.createElement("SLAng:Party");
                currAssocElem.appendChild(refElem);
                Attr refAttr = doc.createAttribute("xmi.idref");
                refAttr.setNodeValue(refObject.refMofId());
                refElem.setAttributeNode(refAttr);
            }
        }
    }

    /**
     * Cached Class objects stay null until first needed and are then filled inline by the
     * ternaries in createInstance and extSetImplementationClass.
     */
    static Class refPackageImplClass;

    /**
     * Shared by both RefObject parameter positions of the constructor lookup.
     */
    static Class refObjectClass;

    static Class refClassImplClass;

    static Class setClass;

    /**
     * Holds the base class that extSetImplementationClass requires every implementation to extend.
     */
    static Class serviceUsageRecordImplClass;

    /**
     * Loads a class by name and turns ClassNotFoundException into a NoClassDefFoundError that
     * keeps the original as its cause. Because initCause returns Throwable, the outer catch passes
     * the result to rethrow, so an unchecked Error escapes with no throws clause.
     */
    static Class loadClass(String className) {
        try {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                throw new NoClassDefFoundError().initCause(e);
            }
        } catch (Throwable t) {
            // Also catches anything else Class.forName throws, such as an initializer error. Since
            // rethrow always throws, this throw only satisfies the compiler.
            throw rethrow(t);
        }
    }

    /**
     * The cast to T is erased at run time, so the given Throwable, checked or not, is thrown
     * unchanged. No RuntimeException is ever returned; the return type only lets callers write
     * "throw rethrow(t)".
     */
    private static <T extends Throwable>RuntimeException rethrow(Throwable throwable)
        throws T {
        throw ((T)(throwable));
    }

}
