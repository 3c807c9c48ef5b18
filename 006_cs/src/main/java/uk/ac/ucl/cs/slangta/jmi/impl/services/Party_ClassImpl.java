/*
 * Acts as the class proxy for the metamodel type Party. It picks the implementation class from a
 * system property, or falls back to Party_Impl, and rejects any class that does not extend
 * Party_Impl. It builds instances reflectively through a five-argument constructor, gathers
 * constraint errors from every instance, and reads and writes XMI. Reading is done in two passes
 * keyed by xmi.id. extCreateFromXMI creates an empty Party, registers it in the objects map and
 * queues any nested evidence definitions. extPopulateFromXMI later fetches that same instance and
 * links its evidence through the map, so the create pass must already have run for the Party and
 * for every Evidence it names.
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
import uk.ac.ucl.cs.slangta.jmi.services.Evidence;
import uk.ac.ucl.cs.slangta.jmi.services.Party;
import uk.ac.ucl.cs.slangta.jmi.services.PartyClass;

public class Party_ClassImpl extends ExtClassImpl implements PartyClass {
    /**
     * Class objects are looked up on first use through classForName and then cached in these
     * static fields; null means the lookup has not happened yet. All proxies share them.
     */
    static Class refPackageImplClass;
    static Class refObjectClass;
    static Class refClassImplClass;
    static Class setClass;

    /**
     * Not supported - types defined by EMOF have no static features.
     */
    public Object refGetValue(final String attrName) {
        throw new UnsupportedOperationException(
                "EMOF types have no static features");
    }

    /**
     * Not supported - types defined by EMOF have no static features.
     */
    public void refSetValue(final String attrName, final Object val) {
        throw new UnsupportedOperationException(
                "EMOF types have no static features");
    }

    /**
     * Not supported - types defined by EMOF have no static features.
     */
    public Object refInvokeOperation(final String opName, final List args)
            throws RefException {
        throw new UnsupportedOperationException(
                "EMOF types have no static features");
    }

    /* Constructor corresponding to the metamodel Class: Party */
    public Party_ClassImpl(final RefPackageImpl immediatePackage,
                           final RefObject metaObject) {
        super(immediatePackage, metaObject);
        // The system property lets another class replace the default implementation. Whatever it
        // names must still pass the Party_Impl subclass check in extSetImplementationClass,
        // otherwise construction fails with IllegalArgumentException.
        String implementationClassName = System
                .getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.services.Party");
        if (implementationClassName == null) {
            implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.services.Party_Impl";
        }
        try {
            // This calls the override below, so the type check runs during construction. A class
            // name that cannot be loaded becomes an unchecked RuntimeException.
            extSetImplementationClass(Class.forName(implementationClassName));
        } catch (ClassNotFoundException cNFE) {
            throw new RuntimeException(
                    "No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.services.Party");
        }
    }

    /**
     * Creates a new instance of Party of class Party and returns it.
     */
    public Party createParty() throws JmiException {
        return (Party) refCreateInstance(null);
    }

    /**
     * Creates a new instance of the implementation class and returns it.
     *
     * @param delegator    The object to which all requests will be delegated to.
     * @param superClasses Set of direct superclasses of proxy class.
     */
    @Override
    protected RefObject createInstance(final RefObject delegator,
                                       final Set superClasses) {
        Constructor constructor = null;
        try {
            // Looks up the public constructor (RefPackageImpl, RefObject, RefClassImpl, RefObject,
            // Set), which matches Party_Impl's constructor: package, meta object, this proxy,
            // delegator and superclasses. RefObject appears twice because the meta object and the
            // delegator share that type.
            constructor = implementationClass
                    .getConstructor(
                            ((refPackageImplClass == null) ? (refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl"))
                                    : refPackageImplClass),
                            ((refObjectClass == null) ? (refObjectClass = classForName("javax.jmi.reflect.RefObject"))
                                    : refObjectClass),
                            ((refClassImplClass == null) ? (refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl"))
                                    : refClassImplClass),
                            ((refObjectClass == null) ? (refObjectClass = classForName("javax.jmi.reflect.RefObject"))
                                    : refObjectClass),
                            ((setClass == null) ? (setClass = classForName("java.util.Set"))
                                    : setClass));
        } catch (NoSuchMethodException nSME) {
            // Lookup failures are printed and swallowed, so constructor stays null and the check
            // below reports the problem as one RuntimeException.
            nSME.printStackTrace();
        } catch (SecurityException sE) {
            sE.printStackTrace();
        }
        if (constructor == null) {
            throw new RuntimeException(
                    "Specified type '"
                            + implementationClass.getCanonicalName()
                            + "' does not implement required constructor: "
                            + "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
        }
        Party_Impl obj = null;
        try {
            // The arguments follow the same order as the looked-up signature. The cast to
            // Party_Impl holds because extSetImplementationClass only accepts Party_Impl or its
            // subclasses. Any failure, including an exception thrown inside the implementation's
            // constructor, is rethrown as a RuntimeException.
            obj = (Party_Impl) constructor.newInstance(IMMEDIATE_PACKAGE,
                    META_OBJECT, this, delegator, superClasses);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(
                    "Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.services.Party: "
                            + e.getMessage());
        }
        // An object picks up the class-level and type-level listeners only if their collections
        // exist at the moment it is created.
        if (classListeners != null) {
            obj.extAddObjectListener(CLASS_LISTENER);
        }
        if (typeListeners != null) {
            obj.extAddObjectListener(TYPE_LISTENER);
        }
        return obj;
    }

    @Override
    public void extSetImplementationClass(Class implementationClass) {
        // isAssignableFrom accepts Party_Impl itself or any subclass. Anything else is rejected
        // before the superclass stores it.
        if (!((partyImplClass == null) ? (partyImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.services.Party_Impl"))
                : partyImplClass).isAssignableFrom(implementationClass)) {
            throw new IllegalArgumentException(
                    "Implementations of uk.ac.ucl.cs.slangta.jmi.services.Party must extend Party_Impl");
        }
        super.extSetImplementationClass(implementationClass);
    }

    static Class partyImplClass;

    @Override
    public Collection refVerifyConstraints(final boolean deepVerify) {
        // Collects the errors of every instance into one list. An instance that returns null adds
        // nothing. For example, three instances where only one reports two errors give a list of
        // two. When no instance reports anything, the result is null rather than an empty list.
        Collection all = refAllOfClass();
        if (all != null) {
            ArrayList allErrors = new ArrayList();
            Iterator it = all.iterator();
            while (it.hasNext()) {
                RefObject ofClass = (RefObject) it.next();
                Collection errors = ofClass
                        .refVerifyConstraints(deepVerify);
                if (errors != null) {
                    allErrors.addAll(errors);
                }
            }
            return (allErrors.isEmpty()) ? null : allErrors;
        }
        return null;
    }

    @Override
    public void extCreateFromXMI(final Map objects, final List elements,
                                 final Element rootElement) {
        // First pass. A new Party is registered under this element's xmi.id, and only child
        // elements named exactly SLAng:Party.evidence are examined.
        objects.put(rootElement.getAttribute("xmi.id"), createParty());
        NodeList children = rootElement.getChildNodes();
        if (children != null) {
            for (int idx = 0; idx < children.getLength(); idx++) {
                Node child = children.item(idx);
                String nodeName = child.getNodeName();
                if ("SLAng:Party.evidence".equals(nodeName)) {
                    NodeList values = child.getChildNodes();
                    if (values != null) {
                        for (int jdx = 0; jdx < values.getLength(); jdx++) {
                            // The node-type check skips text and whitespace nodes before the cast.
                            // Only children carrying their own xmi.id are nested definitions that
                            // need creating, so they are queued in elements; xmi.idref references
                            // are not queued.
                            if (values.item(jdx).getNodeType() == Node.ELEMENT_NODE
                                    && ((Element) values.item(jdx))
                                    .hasAttribute("xmi.id")) {
                                elements.add(values.item(jdx));
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void extPopulateFromXMI(final Map objects, final List elements,
                                   final Element rootElement) {
        Party instance = null;
        try {
            // Throws RuntimeException if the object registered under this id is not a Party, and
            // IllegalArgumentException below if nothing was registered, as happens when the create
            // pass was not run for this element.
            instance = (Party) objects.get(rootElement
                    .getAttribute("xmi.id"));
        } catch (ClassCastException cCE) {
            throw new RuntimeException(
                    "Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.services.Party with xmi.id = '"
                            + rootElement.getAttribute("xmi.id")
                            + "' but got exception: " + cCE.getMessage());
        }
        if (instance == null) {
            throw new IllegalArgumentException(
                    "objects map should contain object with xmi.id = "
                            + rootElement.getAttribute("xmi.id"));
        }
        NodeList children = rootElement.getChildNodes();
        if (children != null) {
            for (int idx = 0; idx < children.getLength(); idx++) {
                Node child = children.item(idx);
                if ("SLAng:Party.evidence".equals(child.getNodeName())) {
                    NodeList values = child.getChildNodes();
                    if (values != null) {
                        for (int jdx = 0; jdx < values.getLength(); jdx++) {
                            Node valueNode = values.item(jdx);
                            if (valueNode.getNodeType() == Node.ELEMENT_NODE) {
                                Element valueElement = (Element) valueNode;
                                String xmiId = null;
                                // A nested definition is added to elements and then linked by its
                                // own id. A reference is only linked, through its xmi.idref.
                                if (valueElement.hasAttribute("xmi.id")) {
                                    xmiId = valueElement.getAttribute("xmi.id");
                                    elements.add(valueElement);
                                } else if (valueElement
                                        .hasAttribute("xmi.idref")) {
                                    xmiId = valueElement.getAttribute("xmi.idref");
                                }
                                if (xmiId != null) {
                                    // Whatever the map holds for the id is added. With
                                    // Party_Impl's evidence set, a value that is missing or not an
                                    // Evidence is rejected with IllegalArgumentException, and a
                                    // successful add also records this party among the evidence's
                                    // supporters.
                                    instance.getEvidence().add(
                                            (Evidence) objects.get(xmiId));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void extWriteToXMI(final ExtObject extObject,
                              final Element rootElement, final boolean includeReferenced) {
        if (!(extObject instanceof Party_Impl)) {
            throw new IllegalArgumentException(
                    "extObject argument must be of type Party_Impl");
        }
        Party_Impl modelElement = (Party_Impl) extObject;
        RefPackage refPackage = null;
        if (includeReferenced) {
            refPackage = extObject.refOutermostPackage();
        }
        Document document = rootElement.getOwnerDocument();
        // Writes a SLAng:Party element whose xmi.id is the object's MOF id. Evidence is written
        // only when the collection is non-empty, and each item is a SLAng:Evidence holding only an
        // xmi.idref. The evidence objects themselves therefore have to be written elsewhere in the
        // document for extPopulateFromXMI to resolve them.
        Element classElement = document.createElement("SLAng:Party");
        rootElement.appendChild(classElement);
        Attr idAttr = document.createAttribute("xmi.id");
        idAttr.setNodeValue(modelElement.refMofId());
        classElement.setAttributeNode(idAttr);
        Collection values = modelElement.getEvidence();
        if (values != null && values.size() > 0) {
            Element attributeElement = document
                    .createElement("SLAng:Party.evidence");
            classElement.appendChild(attributeElement);
            for (Iterator valuesIterator = values.iterator(); valuesIterator
                    .hasNext(); ) {
                RefObject value = (RefObject) valuesIterator.next();
                Element valueElement = document.createElement("SLAng:Evidence");
                attributeElement.appendChild(valueElement);
                Attr refAttr = document.createAttribute("xmi.idref");
                refAttr.setNodeValue(value.refMofId());
                valueElement.setAttributeNode(refAttr);
            }
        }
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the lazy
     * lookups inside expressions need no try/catch.
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
