/*
 * Acts as the class-level object for ParameterDefinition in a JMI reflective repository. It picks
 * and checks the implementation class, builds instances by reflection, gathers constraint
 * violations from all instances, and maps instances to and from XMI DOM elements. Reading XMI
 * takes two passes. extCreateFromXMI makes an empty object, records it in the objects map under
 * its xmi.id and queues nested elements that carry their own xmi.id on the most list. Later,
 * extPopulateFromXMI looks the object up again and resolves its attributes and child elements
 * against that map, so every referenced object must already be registered. The static Class fields
 * are lazily filled caches shared by every instance of this class.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

import java.lang.reflect.Constructor;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.services.es.Parameter;
import uk.ac.ucl.cs.slangta.jmi.services.es.ParameterRecord;
import uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterDefinitionClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterKindEnum;

/**
 * Instances are made through createParameterDefinition, which goes through the inherited
 * refCreateInstance. Features are reached only on the created objects, never on this class object.
 */
public class ParameterDefinition_ClassImpl
extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl
implements ParameterDefinitionClass {
    
    /**
     * Any feature lookup on the class object fails, whatever the name, because the type defines no
     * class-level features.
     */
    public Object refGetValue(String featureName) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }
    
    /**
     * Like refGetValue, this fails for every name and value, so class-level state can't be set
     * through the reflective API.
     */
    public void refSetValue(String featureName, Object value) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }
    
    /**
     * Fails for every operation name and argument list for the same reason.
     */
    public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }
    
    // Constructor
    public ParameterDefinition_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
        // The super call must come first. After it, the implementation class is chosen: the system
        // property named after the full interface name overrides the default
        // ParameterDefinition_Impl.
        super(immediatePackage, metaObject);
        // The implementation class may be overridden by a system property:
        String implClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterDefinition");
        if (implClassName == null) {
            implClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.es.ParameterDefinition_Impl";
        }
        try {
            // This calls the overridden extSetImplementationClass below. A class that does not
            // extend ParameterDefinition_Impl throws IllegalArgumentException straight out of this
            // constructor; only a class name that cannot be found becomes a RuntimeException here.
            extSetImplementationClass(Class.forName(implClassName));
        } catch (java.lang.ClassNotFoundException ex) {
            throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterDefinition");
        }
    }
    /**
     * These caches are filled by loadClass the first time createInstance runs and then reused by
     * every later call and instance.
     */
    static Class refPackageImplClass;
    static Class refObjectClass;
    static Class refClassImplClass;
    static Class setClass;
    
    /**
     * Looks up the public five-argument constructor (RefPackageImpl, RefObject, RefClassImpl,
     * RefObject, Set) on the chosen implementation class. It then calls it with this class's
     * package, its meta object, the class object itself, the delegator and the superclass set.
     */
    protected RefObject createInstance(RefObject delegator, Set superClasses) {
        // Create instance by using reflection to invoke only constructor:
        Constructor constructor = null;
        try {
            // refObjectClass is checked twice because the signature has two RefObject parameters;
            // the second check finds the cache already filled. getConstructor matches only a
            // public constructor with exactly these declared parameter types.
            constructor = implementationClass.getConstructor( ((refPackageImplClass==null)?(refPackageImplClass=loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")):refPackageImplClass), ((refObjectClass==null)?(refObjectClass=loadClass("javax.jmi.reflect.RefObject")):refObjectClass), ((refClassImplClass==null)?(refClassImplClass=loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")):refClassImplClass), ((refObjectClass==null)?(refObjectClass=loadClass("javax.jmi.reflect.RefObject")):refObjectClass), ((setClass==null)?(setClass=loadClass("java.util.Set")):setClass));
        } catch (NoSuchMethodException ex) {
            ex.printStackTrace();
        } catch (SecurityException ex) {
            ex.printStackTrace();
        }
        // Both lookup failures above are only printed, so a missing or inaccessible constructor
        // shows up here as a RuntimeException naming the implementation class.
        if (constructor == null) {
            throw new RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "' does not implement required constructor: " + "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
        }
        ParameterDefinition_Impl obj = null;
        try {
            // The cast holds because extSetImplementationClass only accepts subclasses of
            // ParameterDefinition_Impl. Any failure, including an exception thrown inside the
            // constructor, is turned into a RuntimeException that keeps only the message.
            obj = (ParameterDefinition_Impl)constructor.newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterDefinition: " + e.getMessage());
        }
        // Add listeners if present
        if (classListeners != null) {
            // Each inherited listener collection is checked at creation time. If a collection is
            // null now, this object does not get that listener here, even if listeners are
            // registered later.
            obj.extAddObjectListener(CLASS_LISTENER);
        }
        if (typeListeners != null) {
            obj.extAddObjectListener(TYPE_LISTENER);
        }
        return obj;
    }
    
    public uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterDefinition createParameterDefinition()
    throws javax.jmi.reflect.JmiException {
        // Passes a null argument list, so a fresh object is created with no initial feature
        // values; the result is cast to the ParameterDefinition interface.
        return (uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterDefinition)refCreateInstance(null);
    }
    
    // Specify the implementation class
    public void extSetImplementationClass(Class implementationClass) {
        // isAssignableFrom is reflexive, so ParameterDefinition_Impl itself passes as well as any
        // subclass. An unrelated class is rejected before the inherited setter stores it.
        if(!((parameterDefinitionImplClass==null)?(parameterDefinitionImplClass=loadClass("uk.ac.ucl.cs.slangta.jmi.impl.slang.es.ParameterDefinition_Impl")):parameterDefinitionImplClass).isAssignableFrom(implementationClass)) {
            throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterDefinition must extend ParameterDefinition_Impl");
        }
        super.extSetImplementationClass(implementationClass);
    }
    /**
     * Cache for the ParameterDefinition_Impl class, loaded on the first call to
     * extSetImplementationClass.
     */
    static Class parameterDefinitionImplClass;
    
    // Constraint verification support
    public java.util.Collection refVerifyConstraints(boolean deep) {
        // Asks every instance of this class to verify itself and passes deep through unchanged.
        // For example, with three instances where one reports two violations and the others return
        // null, the result is a list of those two.
        java.util.Collection allInstances = refAllOfClass();
        if (allInstances != null) {
            java.util.Collection allViolations = new java.util.ArrayList();
            Iterator iter = allInstances.iterator();
            while (iter.hasNext()) {
                javax.jmi.reflect.RefObject obj = (javax.jmi.reflect.RefObject)iter.next();
                java.util.Collection instanceViolations = obj.refVerifyConstraints(deep);
                if (instanceViolations != null) {
                    allViolations.addAll(instanceViolations);
                }
            }
            // Callers get null, never an empty collection, when there is nothing to report.
            return (allViolations.isEmpty())?null:allViolations;
        } else {
            return null;
        }
    }
    /**
     * First pass of XMI loading. It only creates and registers the object and sets no feature,
     * because referenced objects may not exist yet.
     */
    public void extCreateFromXMI(Map objects, java.util.List most, Element currentNode) {
        // Create the object, store the id/object mapping and collect
        // the composed child elements that carry their own xmi.id.
        ParameterDefinition ret = createParameterDefinition();
        // Registering under xmi.id is what lets extPopulateFromXMI, and references from other
        // elements, find this object later.
        objects.put(currentNode.getAttribute("xmi.id"), ret);
        Node child;
        NodeList list = currentNode.getChildNodes();
        if (list != null) {
            for (int i = 0; i < list.getLength(); i++) {
                child = list.item(i);
                String nodeName = child.getNodeName();
                // Only these six feature wrapper elements are scanned; any other child of the
                // element is ignored in this pass.
                if (("SLAng:ParameterDefinition.parameter".equals(nodeName))
                || ("SLAng:Definition.description".equals(nodeName))
                || ("SLAng:ParameterDefinition.operation".equals(nodeName))
                || ("SLAng:ParameterDefinition.parameterRecords".equals(nodeName))
                || ("SLAng:ParameterDefinition.parameterKind".equals(nodeName))
                || ("SLAng:Definition.identifier".equals(nodeName))) {
                    NodeList composedNodes = child.getChildNodes();
                    if (composedNodes != null) {
                        for (int x = 0; x < composedNodes.getLength(); x++) {
                            // Text nodes such as whitespace are skipped. Elements with only
                            // xmi.idref are not queued, because they point to objects defined
                            // elsewhere in the document.
                            if (composedNodes.item(x).getNodeType() == Node.ELEMENT_NODE) {
                                Element composedChild = (Element)composedNodes.item(x);
                                if (composedChild.hasAttribute("xmi.id")) {
                                    most.add(composedNodes.item(x));
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Second pass. It expects the object created in the first pass for the same xmi.id and sets
     * its features from attributes first, then from child elements.
     */
    public void extPopulateFromXMI(Map objects, java.util.List most, Element currentNode) {
        ParameterDefinition ret = null;
        try {
            // A map entry of the wrong type becomes a RuntimeException with the id. No entry at
            // all gives null and is reported just below as IllegalArgumentException.
            ret = (ParameterDefinition)objects.get(currentNode.getAttribute("xmi.id"));
        } catch (ClassCastException ex) {
            throw new RuntimeException("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterDefinition with xmi.id = '" + currentNode.getAttribute("xmi.id") + "'" + " but got exception: " + ex.getMessage());
        }
        if (ret == null) {
            throw new IllegalArgumentException("objects map should contain object with xmi.id = " + currentNode.getAttribute("xmi.id"));
        }
        // Set features given as attributes
        String str;
        // Attribute references are xmi.id values looked up in the map. An id that isn't in the map
        // yields null, which is passed to the setter as is.
        str = currentNode.getAttribute("parameter");
        if (str != null && str.length() > 0) {
            Parameter val = (Parameter)objects.get(str);
            ret.setParameter(val);
        }
        str = currentNode.getAttribute("description");
        if (str != null && str.length() > 0) {
            String val = new String(str);
            ret.setDescription(val);
        }
        str = currentNode.getAttribute("operation");
        if (str != null && str.length() > 0) {
            OperationDefinition val = (OperationDefinition)objects.get(str);
            ret.setOperation(val);
        }
        str = currentNode.getAttribute("parameterKind");
        if (str != null && str.length() > 0) {
            // The attribute text is converted with ParameterKindEnum.forName, the same conversion
            // used for the child-element form below.
            ParameterKindEnum val = (ParameterKindEnum)ParameterKindEnum.forName(str);
            ret.setParameterKind(val);
        }
        str = currentNode.getAttribute("identifier");
        if (str != null && str.length() > 0) {
            String val = new String(str);
            ret.setIdentifier(val);
        }
        // Set features given as child elements
        Element childElement;
        // Child elements are handled after attributes, so a single-valued feature given both ways
        // ends up with the child element's value.
        NodeList children = currentNode.getChildNodes();
        if(children != null) {
            for(int i = 0; i < children.getLength(); i++) {
                Node child = children.item(i);
                if ("SLAng:ParameterDefinition.parameter".equals(child.getNodeName())) {
                    NodeList composedChildren = child.getChildNodes();
                    if (composedChildren != null) {
                        for (int j = 0; j < composedChildren.getLength(); j++) {
                            Node grandchild = composedChildren.item(j);
                            if (grandchild.getNodeType() == Node.ELEMENT_NODE) {
                                childElement = (Element)grandchild;
                                String xmiid = null;
                                if (childElement.hasAttribute("xmi.id")) {
                                    // Contained object: populate it as well
                                    xmiid = childElement.getAttribute("xmi.id");
                                    // A contained object is queued so it gets populated too, and
                                    // it is then linked as the parameter through the same map
                                    // lookup as an xmi.idref.
                                    most.add(childElement);
                                } else if (childElement.hasAttribute("xmi.idref")) {
                                    // Reference to an object defined elsewhere
                                    xmiid = childElement.getAttribute("xmi.idref");
                                }
                                // An element with neither xmi.id nor xmi.idref is skipped. If
                                // several elements resolve, each call overwrites the last, so the
                                // final one wins.
                                if (xmiid != null) {
                                    Parameter val = (Parameter)objects.get(xmiid);
                                    ret.setParameter(val);
                                }
                            }
                        }
                    }
                } else if ("SLAng:Definition.description".equals(child.getNodeName())) {
                    NodeList composedChildren = child.getChildNodes();
                    if (composedChildren != null) {
                        for (int j = 0; j < composedChildren.getLength(); j++) {
                            Node grandchild = composedChildren.item(j);
                            // Text and CDATA pieces are not joined. Each non-empty piece replaces
                            // the description, so text split around a comment keeps only its last
                            // piece.
                            if (grandchild.getNodeType() == Node.TEXT_NODE || grandchild.getNodeType() == Node.CDATA_SECTION_NODE) {
                                String gcText = grandchild.getNodeValue();
                                if (gcText != null && gcText.length() > 0) {
                                    String val = new String(gcText);
                                    ret.setDescription(val);
                                }
                            }
                        }
                    }
                } else if ("SLAng:ParameterDefinition.operation".equals(child.getNodeName())) {
                    NodeList composedChildren = child.getChildNodes();
                    if (composedChildren != null) {
                        for (int j = 0; j < composedChildren.getLength(); j++) {
                            Node grandchild = composedChildren.item(j);
                            if (grandchild.getNodeType() == Node.ELEMENT_NODE) {
                                childElement = (Element)grandchild;
                                String xmiid = null;
                                if (childElement.hasAttribute("xmi.id")) {
                                    xmiid = childElement.getAttribute("xmi.id");
                                    most.add(childElement);
                                } else if (childElement.hasAttribute("xmi.idref")) {
                                    xmiid = childElement.getAttribute("xmi.idref");
                                }
                                if (xmiid != null) {
                                    // Same resolution as for parameter: a contained operation is
                                    // queued, and either form sets the operation from the map.
                                    OperationDefinition val = (OperationDefinition)objects.get(xmiid);
                                    ret.setOperation(val);
                                }
                            }
                        }
                    }
                } else if ("SLAng:ParameterDefinition.parameterRecords".equals(child.getNodeName())) {
                    NodeList composedChildren = child.getChildNodes();
                    if (composedChildren != null) {
                        for (int j = 0; j < composedChildren.getLength(); j++) {
                            Node grandchild = composedChildren.item(j);
                            if (grandchild.getNodeType() == Node.ELEMENT_NODE) {
                                childElement = (Element)grandchild;
                                String xmiid = null;
                                if (childElement.hasAttribute("xmi.id")) {
                                    xmiid = childElement.getAttribute("xmi.id");
                                    most.add(childElement);
                                } else if (childElement.hasAttribute("xmi.idref")) {
                                    xmiid = childElement.getAttribute("xmi.idref");
                                }
                                if (xmiid != null) {
                                    ParameterRecord val = (ParameterRecord)objects.get(xmiid);
                                    // parameterRecords is multi-valued. Each resolved id is added
                                    // through the collection returned by getParameterRecords
                                    // instead of replacing earlier ones, so two stub elements give
                                    // two entries.
                                    ret.getParameterRecords().add(val);
                                }
                            }
                        }
                    }
                } else if ("SLAng:ParameterDefinition.parameterKind".equals(child.getNodeName())) {
                    NodeList composedChildren = child.getChildNodes();
                    if (composedChildren != null) {
                        for (int j = 0; j < composedChildren.getLength(); j++) {
                            Node grandchild = composedChildren.item(j);
                            if (grandchild.getNodeType() == Node.TEXT_NODE || grandchild.getNodeType() == Node.CDATA_SECTION_NODE) {
                                String gcText = grandchild.getNodeValue();
                                if (gcText != null && gcText.length() > 0) {
                                    // Like description, each non-empty text piece is converted
                                    // separately, and the last one sets the kind.
                                    ParameterKindEnum val = (ParameterKindEnum)ParameterKindEnum.forName(gcText);
                                    ret.setParameterKind(val);
                                }
                            }
                        }
                    }
                } else if ("SLAng:Definition.identifier".equals(child.getNodeName())) {
                    NodeList composedChildren = child.getChildNodes();
                    if (composedChildren != null) {
                        for (int j = 0; j < composedChildren.getLength(); j++) {
                            Node grandchild = composedChildren.item(j);
                            if (grandchild.getNodeType() == Node.TEXT_NODE || grandchild.getNodeType() == Node.CDATA_SECTION_NODE) {
                                String gcText = grandchild.getNodeValue();
                                if (gcText != null && gcText.length() > 0) {
                                    String val = new String(gcText);
                                    // Same last-piece rule as description and parameterKind.
                                    ret.setIdentifier(val);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Writes one SLAng:ParameterDefinition element under parent, in the shape extPopulateFromXMI
     * reads: plain and single-valued features as attributes, records as a wrapper of idref stubs.
     */
    public void extWriteToXMI(ExtObject extObject, Element parent, boolean deep) {
        // Check First, that the correct object was passed:
        if (!(extObject instanceof ParameterDefinition_Impl)) {
            // Only ParameterDefinition_Impl instances are accepted, because the getters used below
            // are called on that type.
            throw new IllegalArgumentException("extObject argument must be of type ParameterDefinition_Impl");
        }
        ParameterDefinition_Impl element = (ParameterDefinition_Impl)extObject;
        RefPackage pkg = null;
        if (deep) {
            pkg = extObject.refOutermostPackage();
        }
        // Always create node and add to parent
        Document doc = parent.getOwnerDocument();
        Attr attr;
        Element composite;
        // The element is appended even when every feature is null, so each object always gets at
        // least its xmi.id.
        Element node = doc.createElement("SLAng:ParameterDefinition");
        parent.appendChild(node);
        // Write attributes
        attr = doc.createAttribute("xmi.id");
        // The refMofId becomes xmi.id; other elements refer to this object through that value as
        // an attribute or xmi.idref.
        attr.setNodeValue((element).refMofId());
        node.setAttributeNode(attr);
        if ((element).getParameter() != null) {
            attr = doc.createAttribute("parameter");
            // A single reference is written as an attribute holding the target's refMofId. The
            // target itself is not written here, so it must appear elsewhere in the document for
            // the reader to resolve it.
            attr.setNodeValue("" + ((element).getParameter()).refMofId());
            node.setAttributeNode(attr);
        }
        // A null description is skipped.
        String description = "" + (element).getDescription();
        if ((element).getDescription() != null) {
            attr = doc.createAttribute("description");
            attr.setNodeValue("" + (element).getDescription());
            node.setAttributeNode(attr);
        }
        if ((element).getOperation() != null) {
            attr = doc.createAttribute("operation");
            // Written the same way as parameter, as an id-valued attribute.
            attr.setNodeValue("" + ((element).getOperation()).refMofId());
            node.setAttributeNode(attr);
        }
        // Write parameter records as stub nodes with xmi.idref
        Collection col = element.getParameterRecords();
        // A null or empty collection produces no wrapper element at all, which the reader treats
        // as no records.
        if (col != null && col.size() > 0) {
            composite = doc.createElement("SLAng:ParameterDefinition.parameterRecords");
            node.appendChild(composite);
            Iterator iter = col.iterator();
            while(iter.hasNext()) {
                RefObject obj = (RefObject)iter.next();
                // Stubs carry only xmi.idref and no xmi.id, so the first reading pass never queues
                // them; the records must be written elsewhere under their own ids.
                Element element2 = doc.createElement("SLAng:ParameterRecord");
                composite.appendChild(element2);
                attr = doc.createAttribute("xmi.idref");
                attr.setNodeValue(obj.refMofId());
                element2.setAttributeNode(attr);
            }
        }
        if ((element).getParameterKind() != null) {
            attr = doc.createAttribute("parameterKind");
            // The enum's toString text is written here and read back through
            // ParameterKindEnum.forName in extPopulateFromXMI.
            attr.setNodeValue("" + ((element).getParameterKind()).toString());
            node.setAttributeNode(attr);
        }
        // Same null rule as for description.
        String identifier = "" + (element).getIdentifier();
        if ((element).getIdentifier() != null) {
            attr = doc.createAttribute("identifier");
            // Written only when the identifier is non-null, like description.
            attr.setNodeValue("" + (element).getIdentifier());
            node.setAttributeNode(attr);
        }
    }
    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the original as
     * its cause. This lets the cache-filling expressions above call it inline without try blocks.
     */
    static Class loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
