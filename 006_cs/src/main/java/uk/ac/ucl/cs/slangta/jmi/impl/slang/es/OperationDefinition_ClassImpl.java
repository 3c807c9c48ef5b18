/*
 * Acts as the class proxy for OperationDefinition objects: it chooses and checks the
 * implementation class when constructed, creates instances reflectively, gathers constraint errors
 * over all instances, and reads and writes the XMI XML form. Reading XMI takes two passes over a
 * shared objects map keyed by xmi.id. extCreateFromXMI only creates an empty instance for each
 * element and queues nested elements that carry their own xmi.id. extPopulateFromXMI then looks
 * that instance up and resolves its values and references through the same map, so every
 * referenced object must have been created first. extWriteToXMI does the reverse, writing
 * references as MOF ids that the populate pass can resolve.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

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
import uk.ac.ucl.cs.slangta.jmi.services.es.Operation;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceInterfaceDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinitionClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterDefinition;

public class OperationDefinition_ClassImpl extends ExtClassImpl implements OperationDefinitionClass {

    /**
     * Class-scoped reflective access is not supported: this method and the two after it throw
     * UnsupportedOperationException whatever the arguments.
     */
    public Object refGetValue(final String name) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }
    public void refSetValue(final String name, final Object newValue) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }
    public Object refInvokeOperation(final String name, final List args) throws RefException {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public OperationDefinition_ClassImpl(final RefPackageImpl immediatePackage, final RefObject metaObject) {
        super(immediatePackage, metaObject);
        // A system property keyed by the full type name can name a different implementation class;
        // with no such property the default OperationDefinition_Impl is used. The overridden
        // extSetImplementationClass below rejects any class that does not extend
        // OperationDefinition_Impl.
        String implementationClassName = System.getProperty(
                "uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition");
        if (implementationClassName == null)
            implementationClassName =
                "uk.ac.ucl.cs.slangta.jmi.impl.slang.es.OperationDefinition_Impl";
        try {
            // If the class cannot be loaded, the ClassNotFoundException becomes a
            // RuntimeException, so the proxy cannot be built without a loadable implementation.
            extSetImplementationClass(Class.forName(implementationClassName));
        } catch (final ClassNotFoundException cNFE) {
            throw new RuntimeException(
                "No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition");
        }
    }

    /**
     * Passes null as the argument list to the inherited refCreateInstance, so the new object
     * starts with no initial feature values.
     */
    public OperationDefinition createOperationDefinition()
    throws JmiException {
        return (OperationDefinition) refCreateInstance(null);
    }

    /**
     * Looks up a public constructor taking (RefPackageImpl, RefObject, RefClassImpl, RefObject,
     * Set). Each parameter class is resolved on first use and cached in the static fields below;
     * the RefObject class is read twice because it appears in two positions.
     */
    protected RefObject createInstance(final RefObject delegator, final Set superClasses) {
        Constructor constructor = null;
        try {
            constructor = implementationClass.getConstructor(refPackageImplClass == null ? (refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass,
                refObjectClass == null ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass,
                refClassImplClass == null ? (refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass,
                refObjectClass == null ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass,
                setClass == null ? (setClass = classForName("java.util.Set")) : setClass);
        } catch (final NoSuchMethodException nSME) {
            // Lookup failures are only printed here; constructor stays null and is reported by the
            // check that follows.
            nSME.printStackTrace();
        } catch (final SecurityException sE) {
            sE.printStackTrace();
        }
        if (constructor == null)
            throw new RuntimeException(new StringBuffer().append(
                "Specified type '").append(implementationClass.getCanonicalName()).append(
                "' does not implement required constructor: ").append(
                "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)").toString());

        OperationDefinition_Impl obj = null;
        try {
            // Arguments are the package, the meta object, this proxy as the owning class, the
            // delegator and the superclass set, in constructor order. Any failure inside this
            // block, including a failed cast to OperationDefinition_Impl, becomes a
            // RuntimeException carrying the cause's message.
            obj = (OperationDefinition_Impl) constructor.newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses);
        } catch (final Exception e) {
            e.printStackTrace();
            throw new RuntimeException(new StringBuffer().append(
                "Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition: ").append(
                e.getMessage()).toString());
        }
        // The new object gets the shared class or type listener only if the matching listener
        // collection on this proxy has already been created.
        if (this.classListeners != null)
            obj.extAddObjectListener(CLASS_LISTENER);
        if (typeListeners != null)
            obj.extAddObjectListener(TYPE_LISTENER);
        return obj;
    }

    // Lazily resolved class objects used for reflective lookups
    static Class refPackageImplClass, refObjectClass,
                 refClassImplClass, setClass,
                 operationDefinitionImplClass;

    /**
     * isAssignableFrom is true for OperationDefinition_Impl itself and for its subclasses, and
     * false for anything else. Failing classes are rejected before the superclass stores them, so
     * createInstance can always cast the new instance to OperationDefinition_Impl.
     */
    public void extSetImplementationClass(final Class implementationClass) {
        if (!(operationDefinitionImplClass != null ? operationDefinitionImplClass : (operationDefinitionImplClass =
        classForName("uk.ac.ucl.cs.slangta.jmi.impl.slang.es.OperationDefinition_Impl"))).isAssignableFrom(implementationClass))
            throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition must extend OperationDefinition_Impl");
        super.extSetImplementationClass(implementationClass);
    }

    /**
     * Concatenates the error collections of every instance that refAllOfClass returns. It returns
     * null, not an empty collection, when there are no errors or no instance collection. For
     * example, three instances returning null, [e1] and [e2, e3] give [e1, e2, e3].
     */
    public Collection refVerifyConstraints(final boolean deepVerify) {
        final Collection all = refAllOfClass();
        if (all != null) {
            final ArrayList allErrors = new ArrayList();
            final Iterator it = all.iterator();
            while (it.hasNext()) {
                final RefObject ofClass = (RefObject) it.next();
                final Collection errors = ofClass.refVerifyConstraints(deepVerify);
                if (errors != null)
                    allErrors.addAll(errors);
            }
            return allErrors.isEmpty() ? null : allErrors;
        } else
            return null;
    }

    public void extCreateFromXMI(final Map objects, final List elements, final Element element) {
        // The empty instance is stored under its xmi.id for the populate pass. A second element
        // with the same id replaces the earlier map entry.
        objects.put(element.getAttribute("xmi.id"), createOperationDefinition());
        final NodeList children = element.getChildNodes();
        if (children != null)
            for (int n = 0; n < children.getLength(); n++) {
                final Node child = children.item(n);
                String nodeName = child.getNodeName();
                // Only these five feature wrappers are scanned. Nested elements with their own
                // xmi.id are queued so the caller creates them too. Elements that only carry
                // xmi.idref are skipped, because they point to objects defined elsewhere.
                if ("SLAng:OperationDefinition.parameters".equals(nodeName) ||
                    "SLAng:OperationDefinition.operation".equals(nodeName) ||
                    "SLAng:Definition.description".equals(nodeName) ||
                    "SLAng:Definition.identifier".equals(nodeName) ||
                    "SLAng:OperationDefinition.interface".equals(nodeName)) {
                    final NodeList components = child.getChildNodes();
                    if (components != null)
                        for (int m = 0; m < components.getLength(); m++)
                            if (components.item(m).getNodeType() == Node.ELEMENT_NODE &&
                                ((Element) components.item(m)).hasAttribute("xmi.id"))
                                elements.add(components.item(m));
                }
            }
    }

    public void extPopulateFromXMI(final Map objects, final List elements, final Element element) {
        OperationDefinition instance = null;
        try {
            // The map holds objects of any type, so an id that names some other kind of object is
            // caught here and reported with the id.
            instance = (OperationDefinition) objects.get(element.getAttribute("xmi.id"));
        } catch (final ClassCastException cCE) {
            throw new RuntimeException(new StringBuffer().append(
                "Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition with xmi.id = '").append(
                element.getAttribute("xmi.id")).append("' but got exception: ").append(
                cCE.getMessage()).toString());
        }
        // A missing instance means extCreateFromXMI was not run for this element before
        // population.
        if (instance == null)
            throw new IllegalArgumentException(new StringBuffer().append(
                "objects map should contain object with xmi.id = ").append(
                element.getAttribute("xmi.id")).toString());

        // In the attribute form, operation and interface hold ids that are resolved through the
        // objects map; an id not in the map gives null to the setter. Description and identifier
        // are copied as strings, and empty attribute values are ignored.
        String value = element.getAttribute("operation");
        if (value != null && value.length() > 0)
            instance.setOperation((Operation) objects.get(value));
        value = element.getAttribute("description");
        if (value != null && value.length() > 0)
            instance.setDescription(new String(value));
        value = element.getAttribute("identifier");
        if (value != null && value.length() > 0)
            instance.setIdentifier(new String(value));
        value = element.getAttribute("interface");
        if (value != null && value.length() > 0)
            instance.setInterface((ElectronicServiceInterfaceDefinition) objects.get(value));

        // Child elements are applied after the attributes, so a child value overrides the
        // attribute value for the same feature. Parameters accumulate in the collection, while
        // single-valued features keep the last value found.
        final NodeList children = element.getChildNodes();
        if (children != null)
            for (int n = 0; n < children.getLength(); n++) {
                final Node child = children.item(n);
                if ("SLAng:OperationDefinition.parameters".equals(child.getNodeName())) {
                    final NodeList values = child.getChildNodes();
                    if (values != null)
                        for (int m = 0; m < values.getLength(); m++) {
                            final Node valueNode = values.item(m);
                            if (valueNode.getNodeType() == Node.ELEMENT_NODE) {
                                final Element objectElement = (Element) valueNode;
                                String xMIId = null;
                                // An element with its own xmi.id is an inline definition, so it is
                                // also queued for population; an xmi.idref element only refers to
                                // an object defined elsewhere. Elements with neither attribute are
                                // ignored.
                                if (objectElement.hasAttribute("xmi.id")) {
                                    xMIId = objectElement.getAttribute("xmi.id");
                                    elements.add(objectElement);
                                } else if (objectElement.hasAttribute("xmi.idref"))
                                    xMIId = objectElement.getAttribute("xmi.idref");
                                // The object looked up by id is added as it is, so an id that is
                                // not in the map adds null.
                                if (xMIId != null)
                                    instance.getParameters().add((ParameterDefinition) objects.get(xMIId));
                            }
                        }
                } else if ("SLAng:OperationDefinition.operation".equals(child.getNodeName())) {
                    final NodeList values = child.getChildNodes();
                    if (values != null)
                        for (int m = 0; m < values.getLength(); m++) {
                            final Node valueNode = values.item(m);
                            if (valueNode.getNodeType() == Node.ELEMENT_NODE) {
                                final Element objectElement = (Element) valueNode;
                                String xMIId = null;
                                if (objectElement.hasAttribute("xmi.id")) {
                                    xMIId = objectElement.getAttribute("xmi.id");
                                    elements.add(objectElement);
                                } else if (objectElement.hasAttribute("xmi.idref"))
                                    xMIId = objectElement.getAttribute("xmi.idref");
                                // Each nested element replaces the operation, so with several
                                // nested elements the last one wins.
                                if (xMIId != null)
                                    instance.setOperation((Operation) objects.get(xMIId));
                            }
                        }
                } else if ("SLAng:Definition.description".equals(child.getNodeName())) {
                    final NodeList values = child.getChildNodes();
                    if (values != null)
                        for (int m = 0; m < values.getLength(); m++) {
                            final Node valueNode = values.item(m);
                            // Every non-empty text or CDATA child overwrites the description
                            // rather than adding to it. For example, text "abc" followed by CDATA
                            // "def" leaves "def".
                            if (valueNode.getNodeType() == Node.TEXT_NODE ||
                                valueNode.getNodeType() == Node.CDATA_SECTION_NODE) {
                                final String stringValue = valueNode.getNodeValue();
                                if (stringValue != null && stringValue.length() > 0)
                                    instance.setDescription(new String(stringValue));
                            }
                        }
                } else if ("SLAng:Definition.identifier".equals(child.getNodeName())) {
                    final NodeList values = child.getChildNodes();
                    if (values != null)
                        for (int m = 0; m < values.getLength(); m++) {
                            final Node valueNode = values.item(m);
                            // Same rule as the description: the last non-empty text or CDATA child
                            // becomes the identifier.
                            if (valueNode.getNodeType() == Node.TEXT_NODE ||
                                valueNode.getNodeType() == Node.CDATA_SECTION_NODE) {
                                final String stringValue = valueNode.getNodeValue();
                                if (stringValue != null && stringValue.length() > 0)
                                    instance.setIdentifier(new String(stringValue));
                            }
                        }
                } else if ("SLAng:OperationDefinition.interface".equals(child.getNodeName())) {
                    final NodeList values = child.getChildNodes();
                    if (values != null)
                        for (int m = 0; m < values.getLength(); m++) {
                            final Node valueNode = values.item(m);
                            if (valueNode.getNodeType() == Node.ELEMENT_NODE) {
                                final Element objectElement = (Element) valueNode;
                                String xMIId = null;
                                if (objectElement.hasAttribute("xmi.id")) {
                                    xMIId = objectElement.getAttribute("xmi.id");
                                    elements.add(objectElement);
                                } else if (objectElement.hasAttribute("xmi.idref"))
                                    xMIId = objectElement.getAttribute("xmi.idref");
                                // As with operation, the interface is replaced by each element
                                // found, so the last resolvable one remains.
                                if (xMIId != null)
                                    instance.setInterface((ElectronicServiceInterfaceDefinition) objects.get(xMIId));
                            }
                        }
                }
            }
    }

    /**
     * When writeComponents is true, parameters are written in full as nested elements. When it is
     * false, each parameter is written only as an xmi.idref stub. Operation and interface are
     * always written as id attributes and never nested.
     */
    public void extWriteToXMI(final ExtObject extObject, final Element parent, final boolean writeComponents) {
        if (!(extObject instanceof OperationDefinition_Impl))
            throw new IllegalArgumentException("extObject argument must be of type OperationDefinition_Impl");
        final OperationDefinition_Impl modelElement = (OperationDefinition_Impl) extObject;
        RefPackage outermost = null;
        if (writeComponents)
            outermost = extObject.refOutermostPackage();
        final Document doc = parent.getOwnerDocument();
        final Element element = doc.createElement("SLAng:OperationDefinition");
        parent.appendChild(element);
        Attr at = doc.createAttribute("xmi.id");
        // The xmi.id comes from refMofId, the same value other elements write as references, so
        // idrefs and reference attributes match on reading.
        at.setNodeValue(modelElement.refMofId());
        element.setAttributeNode(at);
        Collection objects = modelElement.getParameters();
        // The parameters container is omitted entirely when the collection is empty, which the
        // reader treats the same as no parameters.
        if (objects != null && objects.size() > 0) {
            final Element container = doc.createElement("SLAng:OperationDefinition.parameters");
            element.appendChild(container);
            for (Iterator it = objects.iterator(); it.hasNext();) {
                final ExtObject component = (ExtObject) it.next();
                if (writeComponents) {
                    // Each component is written by its own class proxy, so the element name and
                    // attributes follow the component's actual class; this recursion also writes
                    // that component's own contents.
                    final ExtClass proxy = (ExtClass) component.refClass();
                    proxy.extWriteToXMI(component, container, true);
                } else {
                    final Element reference = doc.createElement("SLAng:ParameterDefinition");
                    container.appendChild(reference);
                    final Attr idref = doc.createAttribute("xmi.idref");
                    idref.setNodeValue(component.refMofId());
                    reference.setAttributeNode(idref);
                }
            }
        }
        // This attribute holds the operation's MOF id, which extPopulateFromXMI resolves through
        // the objects map.
        if (modelElement.getOperation() != null) {
            at = doc.createAttribute("operation");
            at.setNodeValue(new StringBuffer().append("").append(modelElement.getOperation().refMofId()).toString());
            element.setAttributeNode(at);
        }
        String value = new StringBuffer().append("").append(modelElement.getDescription()).toString();
        // The description attribute is written only when it is non-null. Leaving it absent means a
        // later read leaves the description unset rather than setting the text "null".
        if (modelElement.getDescription() != null) {
            at = doc.createAttribute("description");
            at.setNodeValue(new StringBuffer().append("").append(modelElement.getDescription()).toString());
            element.setAttributeNode(at);
        }
        value = new StringBuffer().append("").append(modelElement.getIdentifier()).toString();
        // The identifier is written only when it is non-null, for the same reason as the
        // description.
        if (modelElement.getIdentifier() != null) {
            at = doc.createAttribute("identifier");
            at.setNodeValue(new StringBuffer().append("").append(modelElement.getIdentifier()).toString());
            element.setAttributeNode(at);
        }
        // The interface is written as a reference attribute holding its MOF id, like operation,
        // and is read back by the same lookup.
        if (modelElement.getInterface() != null) {
            at = doc.createAttribute("interface");
            at.setNodeValue(new StringBuffer().append("").append(modelElement.getInterface().refMofId()).toString());
            element.setAttributeNode(at);
        }
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the original as
     * its cause. This lets the lazy class lookups in field expressions and conditions use it
     * without try blocks.
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }
}
