package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceClientDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceClientDefinitionClass;

/**
 * Implementation for class type ElectronicServiceClientDefinition_Class.
 */
public class ElectronicServiceClientDefinition_ClassImpl
        extends ExtClassImpl
        implements ElectronicServiceClientDefinitionClass
{
    /**
     * Static accessor methods are not allowed on EMOF classes
     * as EMOF does not support static features.
     */
    public Object refGetValue(String attrName) {
        // EMOF classes have no static features, so every reflective value access on the class
        // proxy fails.
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    /**
     * Static accessor methods are not allowed on EMOF classes
     * as EMOF does not support static features.
     */
    public void refSetValue(String attrName, Object newValue) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    /**
     * Static invocations are not allowed on EMOF classes
     * as EMOF does not support static features.
     */
    public java.lang.Object refInvokeOperation(String requestedOperation, java.util.List args) throws RefException {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    /**
     * Constructor for the class ElectronicServiceClientDefinition_Class.
     * This should only be called by the containing package when instantiating
     * the class.
     *
     * @param immediatePackage The container for this class and its parent/super classes.
     * @param metaObject The dual link to the metamodel version of the class.
     */
    public ElectronicServiceClientDefinition_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
        // The superclass must be initialised before the implementation class can be chosen and
        // registered.
        super(immediatePackage, metaObject);

        // The property key is a fixed prefix followed by the interface's package and simple name,
        // here
        // "uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceClientDefinition".
        // Setting it swaps in a different implementation class for every instance this proxy
        // creates.
        String implementationClassName = System.getProperty(
                "uk.ac.ucl.cs"
                + ".emofocl.jmi.impl."
                + "uk.ac.ucl.cs"
                + ".slangta"
                + ".jmi"
                + ".slang"
                + ".es"
                + "."
                + ElectronicServiceClientDefinition.class.getSimpleName());

        if (implementationClassName == null) {
            // With no property set, the default is
            // "uk.ac.ucl.cs.slangta.jmi.impl.slang.es.ElectronicServiceClientDefinition_Impl".
            implementationClassName = "uk.ac.ucl.cs"
                + ".slangta"
                + ".jmi"
                + ".impl.slang"
                + ".es"
                + "."
                + ElectronicServiceClientDefinition.class.getSimpleName() + "_Impl";
        }

        // This goes through the override below, so a configured class that does not extend
        // ElectronicServiceClientDefinition_Impl makes the constructor fail with
        // IllegalArgumentException. A class name that cannot be loaded fails with
        // RuntimeException, and the proxy is never usable.
        try {
            // try the tool's custom implementation for the class
            extSetImplementationClass(Class.forName(implementationClassName));
        } catch (ClassNotFoundException cNFE) {
            throw new RuntimeException(
                "No implementation class found for type: "
                + ElectronicServiceClientDefinition.class.getCanonicalName());
        }
    }

    /**
     * Creates an instance of this type.
     *
     * @return The new instance.
     *
     * @throws javax.jmi.reflect.JmiException if the instance cannot be created.
     */
    public uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceClientDefinition createElectronicServiceClientDefinition()
            throws javax.jmi.reflect.JmiException {
        return (uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceClientDefinition)
                this.refCreateInstance(null);
    }

    /**
     * Creates an instance with the delegator and superClasses.
     *
     * @param delegator The delegator.
     * @param superClasses The set of super classes for the instance.
     * @return A new instance.
     */
    protected RefObject createInstance(RefObject delegator, java.util.Set superClasses) {
        Constructor constructor = null;
        try {
            // The implementation must declare a public constructor with exactly these five
            // parameter types in this order: RefPackageImpl, RefObject, RefClassImpl, RefObject,
            // Set. The argument array passed to newInstance below must keep the same order.
            // RefObject appears twice, and both positions share the one cached Class.
            constructor =
                implementationClass.getConstructor(
                        // uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl
                        (refPackageImplClass==null?(refPackageImplClass=classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")):refPackageImplClass),
                        // javax.jmi.reflect.RefObject
                        (refObjectClass==null?(refObjectClass=classForName("javax.jmi.reflect.RefObject")):refObjectClass),
                        // uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl
                        (refClassImplClass==null?(refClassImplClass=classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")):refClassImplClass),
                        // javax.jmi.reflect.RefObject
                        (refObjectClass==null?(refObjectClass=classForName("javax.jmi.reflect.RefObject")):refObjectClass),
                        // java.util.Set
                        (setClass==null?(setClass=classForName("java.util.Set")):setClass));
        } catch (NoSuchMethodException nSME) {
            nSME.printStackTrace();
        } catch (SecurityException sE) {
            sE.printStackTrace();
        }
        // A lookup failure above is only printed, leaving constructor null, so it surfaces here as
        // a RuntimeException instead.
        if (constructor==null) {
            throw new RuntimeException(
                    "Specified type '"
                    +this.implementationClass.getCanonicalName()
                    +"' does not implement required constructor: "
                    +"public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
        }
        ElectronicServiceClientDefinition_Impl obj = null;
        try {
            // The cast holds because extSetImplementationClass only ever accepts subclasses of
            // ElectronicServiceClientDefinition_Impl.
            obj = (ElectronicServiceClientDefinition_Impl)
                constructor.newInstance(
                        new Object[] {
                            // the immediate package of this class
                            this.IMMEDIATE_PACKAGE,
                            // the dual meta object for this instance
                            this.META_OBJECT,
                            // the class proxy for this instance
                            this,
                            // the delegator of this instance
                            delegator,
                            // the super classes of this instance
                            superClasses
                        });
        } catch (Exception e) {
            e.printStackTrace();
            // Every reflective failure ends here as a RuntimeException carrying only the message,
            // including an exception thrown by the implementation's own constructor.
            throw new RuntimeException(
                "Exception whilst instantiating implementation for "
                + ElectronicServiceClientDefinition.class.getCanonicalName()
                + ": " + e.getMessage());
        }

        // Listeners are attached at creation time only, and only when the matching listener
        // collection exists at that moment.
        if (this.classListeners != null) {
            obj.extAddObjectListener(CLASS_LISTENER);
        }
        if (this.typeListeners != null) {
            obj.extAddObjectListener(TYPE_LISTENER);
        }
        return obj;
    }

    /**
     * Set the implementation class that implements uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceClientDefinition.
     *
     * @param implementationClass The new implementation class.
     * @throws java.lang.IllegalArgumentException if implementationClass does not extend ElectronicServiceClientDefinition_Impl.
     */
    public void extSetImplementationClass(java.lang.Class implementationClass) {
        // The ElectronicServiceClientDefinition_Impl class is resolved by name on first use and
        // cached. The test also accepts ElectronicServiceClientDefinition_Impl itself.
        if (!(electronicServiceClientDefinitionImplClass==null?
                (electronicServiceClientDefinitionImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.slang.es.ElectronicServiceClientDefinition_Impl")):
                electronicServiceClientDefinitionImplClass)
                .isAssignableFrom(implementationClass)) {
            throw new IllegalArgumentException(
                    "Implementations of "
                    + ElectronicServiceClientDefinition.class.getCanonicalName()
                    + " must extend " + "ElectronicServiceClientDefinition_Impl");
        }
        super.extSetImplementationClass(implementationClass);
    }

    /**
     * Verify constraints associated to instances of this type.
     *
     * @param forceDeepVerification Whether deep verification of all objects of the type should be performed.
     *
     * @return The collected constraint violations, or null if there are none.
     */
    public java.util.Collection refVerifyConstraints(boolean forceDeepVerification) {
        // Verification runs over every instance of this class and merges each instance's
        // violations into one list.
        Collection instances = this.refAllOfClass();
        if (instances!=null) {
            ArrayList allErrors = new ArrayList();
            for (Iterator it = instances.iterator(); it.hasNext(); ) {
                RefObject ofClass = (RefObject) it.next();
                Collection errors = ofClass.refVerifyConstraints(forceDeepVerification);
                // An instance that returns null is treated as having no violations.
                if (errors!=null) {
                    allErrors.addAll(errors);
                }
            }
            // Callers get null, never an empty collection, when no instance reports a violation.
            return allErrors.isEmpty()?null:allErrors;
        }
        return null;
    }

    /**
     * Creates a uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceClientDefinition instance
     * for the given XMI element.
     * The constructed instance is held by the provided objects Map, keyed by its
     * xmi.id, and any Element nested in a feature child of the given element
     * which specifies an xmi.id attribute is added to the provided elements List.
     *
     * @param objects A Map of xmi.ids to RefObjects to be populated by this pass.
     * @param elements A List of Elements to be populated by this pass.
     * @param element The xml element defined for uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceClientDefinition
     *        in the current XMI file.
     */
    public void extCreateFromXMI(Map objects, List elements, Element element) {
        // This is the first pass. The instance is registered under its xmi.id before any feature
        // is read, so the populate pass can resolve references no matter where the referenced
        // objects appear in the file. A repeated xmi.id replaces the earlier map entry.
        objects.put(element.getAttribute("xmi.id"),
                createElectronicServiceClientDefinition());
        NodeList children = element.getChildNodes();
        if (children != null) {
            for (int n=0; n < children.getLength(); n++) {
                Node child = children.item(n);
                String nodeName = child.getNodeName();
                // interrogate child nodes for Element objects with xmi.id
                if ("SLAng:AuxiliaryClause.sLA".equals(nodeName)
                        || "SLAng:Definition.description".equals(nodeName)
                        || "SLAng:ElectronicServiceClientDefinition.electronicServiceClient".equals(nodeName)
                        || "SLAng:Definition.identifier".equals(nodeName)
                        || "SLAng:ElectronicServiceClientDefinition.owner".equals(nodeName)) {
                    // Only direct children of each feature element are examined. Text and other
                    // non-element nodes are ignored.
                    NodeList components = child.getChildNodes();
                    if (components != null) {
                        for (int m=0; m < components.getLength(); m++) {
                            if (components.item(m).getNodeType() == Element.ELEMENT_NODE
                                    && (((Element)components.item(m)).hasAttribute("xmi.id"))) {
                                elements.add(components.item(m));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Populates all attribute and reference feature values of the
     * uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceClientDefinition instance
     * held by the provided objects Map for the given XMI element.
     * Any Element nested in a reference feature child of the given element
     * which specifies an xmi.id attribute is added to the provided elements List.
     *
     * @param objects A Map of xmi.ids to RefObjects already populated.
     * @param elements A List of Elements to be populated by this pass.
     * @param element The xml element defined for uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceClientDefinition
     *        in the current XMI file.
     */
    public void extPopulateFromXMI(Map objects, List elements, Element element) {
        ElectronicServiceClientDefinition instance = null;
        try {
            // The element must already have gone through extCreateFromXMI. Another type registered
            // under the same xmi.id ends in a RuntimeException, and a missing entry ends in
            // IllegalArgumentException.
            instance = (ElectronicServiceClientDefinition) objects.get(element.getAttribute("xmi.id"));
        } catch (ClassCastException cCE) {
            throw new RuntimeException(
                    "Wrong type of object found in map: "
                    +"Expected: "+ElectronicServiceClientDefinition.class.getCanonicalName()
                    +" with xmi.id = '"+element.getAttribute("xmi.id")+"' but got exception: "+cCE.getMessage());
        }
        if (instance == null) {
            throw new IllegalArgumentException(
                    "objects map should contain object with xmi.id = "
                    +element.getAttribute("xmi.id"));
        }

        // The same variable holds either an xmi.id to look up or a literal string value, depending
        // on the feature.
        String id;

        // Reference attributes hold the xmi.id of the target. An id that is not in the map passes
        // null to the setter. An empty or absent attribute leaves the feature untouched.
        id = element.getAttribute("sLA");
        if (id != null && id.length() > 0) {
            // reference to a uk.ac.ucl.cs.slangta.jmi.slang.SLA instance
            ((ElectronicServiceClientDefinition)instance).setSLA(
                (uk.ac.ucl.cs.slangta.jmi.slang.SLA) objects.get(id));
        }

        // For string features, the attribute value is used directly as the value.
        id = element.getAttribute("description");
        if (id != null && id.length() > 0) {
            // datatype String
            ((ElectronicServiceClientDefinition)instance).setDescription(
                new String(id));
        }

        id = element.getAttribute("electronicServiceClient");
        if (id != null && id.length() > 0) {
            // reference to a uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceClient instance
            ((ElectronicServiceClientDefinition)instance).setElectronicServiceClient(
                (uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceClient) objects.get(id));
        }

        id = element.getAttribute("identifier");
        if (id != null && id.length() > 0) {
            // datatype String
            ((ElectronicServiceClientDefinition)instance).setIdentifier(
                new String(id));
        }

        id = element.getAttribute("owner");
        if (id != null && id.length() > 0) {
            // reference to a uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition instance
            ((ElectronicServiceClientDefinition)instance).setOwner(
                (uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition) objects.get(id));
        }

        // Child elements are read after the attributes, so a value given as a child element
        // overrides one given as an attribute for the same feature. Because each feature here is
        // set through a single-valued setter, the last value found wins.
        NodeList children = element.getChildNodes();
        if (children != null) {
            for (int n=0; n < children.getLength(); n++) {
                Node child = children.item(n);
                if ("SLAng:AuxiliaryClause.sLA".equals(child.getNodeName())) {
                    // reference to a uk.ac.ucl.cs.slangta.jmi.slang.SLA instance
                    NodeList values = child.getChildNodes();
                    if (values != null) {
                        for (int m=0; m < values.getLength(); m++) {
                            Node valueNode = values.item(m);
                            if (valueNode.getNodeType() == Element.ELEMENT_NODE) {
                                Element objectElement = (Element) valueNode;
                                String xMIId = null;
                                if (objectElement.hasAttribute("xmi.id")) {
                                    xMIId = objectElement.getAttribute("xmi.id");
                                    // A nested definition is queued so it gets its own populate
                                    // pass. The reference is still resolved from the map now, so
                                    // the nested object must have been registered during the first
                                    // pass.
                                    elements.add(objectElement);
                                } else if (objectElement.hasAttribute("xmi.idref")) {
                                    xMIId = objectElement.getAttribute("xmi.idref");
                                }
                                // An element with neither xmi.id nor xmi.idref leaves the feature
                                // unchanged.
                                if (xMIId!=null) {
                                    ((ElectronicServiceClientDefinition)instance).setSLA(
                                        (uk.ac.ucl.cs.slangta.jmi.slang.SLA)
                                            objects.get(xMIId));
                                }
                            }
                        }
                    }
                } else if ("SLAng:Definition.description".equals(child.getNodeName())) {
                    // datatype String
                    NodeList values = child.getChildNodes();
                    if(values != null) {
                        Node valueNode;
                        String stringValue;
                        for (int m=0; m < values.getLength(); m++) {
                            valueNode = values.item(m);
                            // Each non-empty text or CDATA node calls the setter again and
                            // replaces the previous value, so only the last such piece is kept.
                            if ((valueNode.getNodeType() == Element.TEXT_NODE)
                                || (valueNode.getNodeType() == Element.CDATA_SECTION_NODE)) {
                                stringValue = valueNode.getNodeValue();
                                if (stringValue != null && stringValue.length() > 0) {
                                    ((ElectronicServiceClientDefinition)instance).setDescription(
                                        new String(stringValue));
                                }
                            }
                        }
                    }
                } else if ("SLAng:ElectronicServiceClientDefinition.electronicServiceClient".equals(child.getNodeName())) {
                    // reference to a uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceClient instance
                    NodeList values = child.getChildNodes();
                    if (values != null) {
                        for (int m=0; m < values.getLength(); m++) {
                            Node valueNode = values.item(m);
                            if (valueNode.getNodeType() == Element.ELEMENT_NODE) {
                                Element objectElement = (Element) valueNode;
                                String xMIId = null;
                                if (objectElement.hasAttribute("xmi.id")) {
                                    xMIId = objectElement.getAttribute("xmi.id");
                                    elements.add(objectElement);
                                } else if (objectElement.hasAttribute("xmi.idref")) {
                                    xMIId = objectElement.getAttribute("xmi.idref");
                                }
                                if (xMIId!=null) {
                                    ((ElectronicServiceClientDefinition)instance).setElectronicServiceClient(
                                        (uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceClient)
                                            objects.get(xMIId));
                                }
                            }
                        }
                    }
                } else if ("SLAng:Definition.identifier".equals(child.getNodeName())) {
                    // datatype String
                    NodeList values = child.getChildNodes();
                    if(values != null) {
                        Node valueNode;
                        String stringValue;
                        for (int m=0; m < values.getLength(); m++) {
                            valueNode = values.item(m);
                            // Identifier text follows the same rule as description: the last
                            // non-empty text or CDATA node wins.
                            if ((valueNode.getNodeType() == Element.TEXT_NODE)
                                || (valueNode.getNodeType() == Element.CDATA_SECTION_NODE)) {
                                stringValue = valueNode.getNodeValue();
                                if (stringValue != null && stringValue.length() > 0) {
                                    ((ElectronicServiceClientDefinition)instance).setIdentifier(
                                        new String(stringValue));
                                }
                            }
                        }
                    }
                } else if ("SLAng:ElectronicServiceClientDefinition.owner".equals(child.getNodeName())) {
                    // reference to a uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition instance
                    NodeList values = child.getChildNodes();
                    if (values != null) {
                        for (int m=0; m < values.getLength(); m++) {
                            Node valueNode = values.item(m);
                            if (valueNode.getNodeType() == Element.ELEMENT_NODE) {
                                Element objectElement = (Element) valueNode;
                                String xMIId = null;
                                if (objectElement.hasAttribute("xmi.id")) {
                                    xMIId = objectElement.getAttribute("xmi.id");
                                    elements.add(objectElement);
                                } else if (objectElement.hasAttribute("xmi.idref")) {
                                    xMIId = objectElement.getAttribute("xmi.idref");
                                }
                                if (xMIId!=null) {
                                    ((ElectronicServiceClientDefinition)instance).setOwner(
                                        (uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition)
                                            objects.get(xMIId));
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Writes the XMI representation of the extObject as a new child
     * element of the given xmlElement, with its xmi.id and its non-null
     * feature values as attributes.
     *
     * @param extObject The Object whose XMI representation is to be written.
     * @param xmlElement The xml element to which the new element is appended.
     * @param writeComponents Indication of whether components should be written.
     */
    public void extWriteToXMI(ExtObject extObject, Element xmlElement, boolean writeComponents) {
        // The typed getters below exist only on the implementation class, so any other ExtObject
        // is rejected up front.
        if(!(extObject instanceof ElectronicServiceClientDefinition_Impl)) {
            throw new IllegalArgumentException("extObject argument must be of type ElectronicServiceClientDefinition_Impl");
        }
        ElectronicServiceClientDefinition_Impl typedExtObject = (ElectronicServiceClientDefinition_Impl) extObject;
        RefPackage refPackage = null;
        if (writeComponents) {
            refPackage = extObject.refOutermostPackage();
        }
        Document doc = xmlElement.getOwnerDocument();
        Element xmlNode;
        Attr xmlAttr;

        // The new element is attached under xmlElement before its attributes are added. It is
        // created from xmlElement's owner document so that it can be appended there.
        xmlNode = doc.createElement("SLAng:ElectronicServiceClientDefinition");
        xmlElement.appendChild(xmlNode);

        xmlAttr = doc.createAttribute("xmi.id");
        // refMofId is written as xmi.id, and references are written as the target's refMofId. This
        // matches what extPopulateFromXMI expects to find in the map, as long as the same ids are
        // used as keys on reading.
        xmlAttr.setNodeValue(typedExtObject.refMofId());
        xmlNode.setAttributeNode(xmlAttr);

        // uk.ac.ucl.cs.slangta.jmi.slang.SLA
        if (typedExtObject.getSLA() != null) {
            // Only references that are set are written. An absent attribute reads back as "leave
            // unchanged", not as null.
            xmlAttr = doc.createAttribute("sLA");
            xmlAttr.setNodeValue(""+typedExtObject.getSLA().refMofId());
            xmlNode.setAttributeNode(xmlAttr);
        }

        // String
        String description_val = ""+typedExtObject.getDescription();
        if (typedExtObject.getDescription() != null) {
            xmlAttr = doc.createAttribute("description");
            xmlAttr.setNodeValue(""+typedExtObject.getDescription());
            xmlNode.setAttributeNode(xmlAttr);
        }

        // uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceClient
        if (typedExtObject.getElectronicServiceClient() != null) {
            xmlAttr = doc.createAttribute("electronicServiceClient");
            xmlAttr.setNodeValue(""+typedExtObject.getElectronicServiceClient().refMofId());
            xmlNode.setAttributeNode(xmlAttr);
        }

        // String
        String identifier_val = ""+typedExtObject.getIdentifier();
        if (typedExtObject.getIdentifier() != null) {
            xmlAttr = doc.createAttribute("identifier");
            xmlAttr.setNodeValue(""+typedExtObject.getIdentifier());
            xmlNode.setAttributeNode(xmlAttr);
        }

        // uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition
        if (typedExtObject.getOwner() != null) {
            xmlAttr = doc.createAttribute("owner");
            xmlAttr.setNodeValue(""+typedExtObject.getOwner().refMofId());
            xmlNode.setAttributeNode(xmlAttr);
        }

    }

    // lazily resolved classes, looked up by name on first use
    static Class refPackageImplClass;
    static Class refObjectClass;
    static Class refClassImplClass;
    static Class setClass;
    static Class electronicServiceClientDefinitionImplClass;
    /**
     * A missing class surfaces as NoClassDefFoundError, an Error that callers catching Exception
     * will not intercept. The original ClassNotFoundException is kept as its cause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException notFound) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(notFound);
        }
    }

}
