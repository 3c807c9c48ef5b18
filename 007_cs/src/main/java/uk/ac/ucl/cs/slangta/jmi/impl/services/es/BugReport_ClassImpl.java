/*
 * Builds BugReport instances for a reflective model layer and moves them to and from XMI-style
 * XML. The constructor chooses the implementation class from a system property, falling back to
 * BugReport_Impl, and extSetImplementationClass accepts only subclasses of BugReport_Impl.
 * createInstance then builds each object through a fixed four-argument constructor and attaches
 * listeners. Reading XML takes two passes: extCreateFromXMI registers an empty object under its
 * xmi.id in the shared objects map, and only after every referenced id is in that map can
 * extPopulateFromXMI resolve references against it. extWriteToXMI produces the layout that the
 * populate pass reads back.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.services.es;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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

public class BugReport_ClassImpl extends ExtClassImpl implements BugReportClass {
    /**
     * Cached Class objects shared by all instances, each filled by loadClass the first time a
     * ternary in createInstance or extSetImplementationClass finds it null, and reused after that.
     */
    static Class refPackageImplClass;
    static Class refObjectClass;
    static Class refClassImplClass;
    static Class bugReportImplClass;

    /**
     * Reflective access to class-level values is refused outright, as are refSetValue and
     * refInvokeOperation below; they throw for every name and argument.
     */
    public Object refGetValue(String attrName) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public void refSetValue(String attrName, Object newValue) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public Object refInvokeOperation(String opName, List arglist) throws RefException {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    /**
     * A system property keyed by the full BugReport interface name can name a different
     * implementation class, and the class must extend BugReport_Impl. With no property set,
     * BugReport_Impl is used.
     */
    public BugReport_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
        super(immediatePackage, metaObject);
        String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.services.es.BugReport");
        if (implementationClassName == null) {
            implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.services.es.BugReport_Impl";
        }

        try {
            // This goes through the override below, so a property naming a class that is not a
            // BugReport_Impl subclass fails here with IllegalArgumentException, while a name that
            // cannot be loaded becomes a RuntimeException.
            this.extSetImplementationClass(Class.forName(implementationClassName));
        } catch (ClassNotFoundException cnfe) {
            throw new RuntimeException("No implementation class found for type: " + "uk.ac.ucl.cs.slangta.jmi.services.es.BugReport");
        }
    }

    /**
     * Calls the inherited refCreateInstance with a null argument list and casts the result to the
     * BugReport interface.
     */
    public BugReport createBugReport() throws JmiException {
        return (BugReport)this.refCreateInstance((List)null);
    }

    /**
     * Creates one implementation object that wraps the given delegator. The implementation class
     * must declare a public constructor taking (RefPackageImpl, RefObject, RefClassImpl,
     * RefObject).
     */
    protected RefObject createInstance(RefObject delegator) {
        Constructor c = null;

        try {
            // The second and fourth parameter types are both RefObject, so the same cached
            // refObjectClass is used for both. getConstructor only finds public constructors.
            c = this.implementationClass.getConstructor(refPackageImplClass == null ? (refPackageImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass, refObjectClass == null ? (refObjectClass = loadClass("javax.jmi.reflect.RefObject")) : refObjectClass, refClassImplClass == null ? (refClassImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass, refObjectClass == null ? (refObjectClass = loadClass("javax.jmi.reflect.RefObject")) : refObjectClass);
        } catch (NoSuchMethodException nsme) {
            // Neither failure is rethrown here. c stays null and the check below turns that into a
            // RuntimeException naming the required signature.
            nsme.printStackTrace();
        } catch (SecurityException se) {
            se.printStackTrace();
        }

        if (c == null) {
            throw new RuntimeException(new StringBuffer("Specified type '").append(this.implementationClass.getCanonicalName()).append("' does not implement required constructor: ").append("public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)").toString());
        } else {
            BugReport_Impl obj = null;

            try {
                // The arguments are passed as the owning package, the metaobject, this class proxy
                // and the delegator. extSetImplementationClass has already required a subclass of
                // BugReport_Impl, so the cast holds for any class set through it. Any reflective
                // failure, including an exception thrown by the constructor itself, is reported as
                // a RuntimeException carrying that exception's message.
                obj = (BugReport_Impl)c.newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, delegator);
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(new StringBuffer("Exception whilst instantiating implementation for ").append("uk.ac.ucl.cs.slangta.jmi.services.es.BugReport").append(": ").append(e.getMessage()).toString());
            }

            // A listener is attached only when the matching listener collection exists. A proxy
            // with no class or type listeners therefore adds no overhead to new objects.
            if (this.classListeners != null) {
                obj.extAddObjectListener(CLASS_LISTENER);
            }

            if (this.typeListeners != null) {
                obj.extAddObjectListener(TYPE_LISTENER);
            }

            return obj;
        }
    }

    /**
     * Enforces that every implementation class extends BugReport_Impl, which createInstance and
     * extWriteToXMI both rely on when they cast. isAssignableFrom also accepts BugReport_Impl
     * itself.
     */
    public void extSetImplementationClass(Class implementationClass) {
        if (!(bugReportImplClass == null ? (bugReportImplClass = loadClass("uk.ac.ucl.cs.slangta.jmi.impl.services.es.BugReport_Impl")) : bugReportImplClass).isAssignableFrom(implementationClass)) {
            throw new IllegalArgumentException("Implementations of " + "uk.ac.ucl.cs.slangta.jmi.services.es.BugReport" + " must extend BugReport_Impl");
        } else {
            super.extSetImplementationClass(implementationClass);
        }
    }

    /**
     * Collects constraint errors from every instance of this class into one list. For example,
     * with two instances where the first returns null and the second returns a one-element
     * collection, the result holds that one element. When no instance reports an error, or
     * refAllOfClass gives null, the method returns null rather than an empty collection.
     */
    public Collection refVerifyConstraints(boolean forDeletion) {
        RefObject ro = null;
        Collection cls = this.refAllOfClass();
        if (cls != null) {
            ArrayList allErrors = new ArrayList();

            Object ErrorsObtainedFromRefObject;
            // Adding the errors happens in the update clause, so it runs after each body has
            // stored that instance's result. A null result is replaced by an empty list so that
            // addAll never receives null.
            for(Iterator it = cls.iterator(); it.hasNext(); allErrors.addAll(ErrorsObtainedFromRefObject == null ? new ArrayList() : (Collection)ErrorsObtainedFromRefObject)) {
                ro = (RefObject)it.next();
                ErrorsObtainedFromRefObject = ro.refVerifyConstraints(forDeletion);
            }

            return allErrors.isEmpty() ? null : allErrors;
        } else {
            return null;
        }
    }

    /**
     * First pass of XML reading. It creates an empty BugReport and stores it in objects under this
     * element's xmi.id. Other elements' references can only be resolved once their targets exist,
     * which is why every object must be created before any is populated.
     */
    public void extCreateFromXMI(Map objects, List appendElements, Element source) {
        objects.put(source.getAttribute("xmi.id"), this.createBugReport());

        NodeList nl = source.getChildNodes();
        if (nl != null) {
            for(int i = 0; i < nl.getLength(); ++i) {
                Node cn = nl.item(i);
                String nodeName = cn.getNodeName();
                // Only these six feature elements can hold nested objects. Any child of theirs
                // that carries its own xmi.id is a definition rather than a reference, so it goes
                // into appendElements for the caller to create as well.
                if ("SLAng:Report.recipient".equals(nodeName) ||
                        "SLAng:Event.date".equals(nodeName) ||
                        "SLAng:Report.dispatcher".equals(nodeName) ||
                        "SLAng:Event.evidence".equals(nodeName) ||
                        "SLAng:Event.witnesses".equals(nodeName) ||
                        "SLAng:BugReport.usageMode".equals(nodeName)) {
                    NodeList children = cn.getChildNodes();
                    if (children != null) {
                        for(int j = 0; j < children.getLength(); ++j) {
                            // Node type 1 is Node.ELEMENT_NODE, which skips text and whitespace
                            // nodes between the elements.
                            if (children.item(j).getNodeType() == 1 && ((Element)children.item(j)).hasAttribute("xmi.id")) {
                                appendElements.add(children.item(j));
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Second pass of XML reading. It looks up the object created for this element's xmi.id and
     * sets its references from ids already in the objects map. References come either as
     * attributes holding an id or as child feature elements whose children carry xmi.id or
     * xmi.idref.
     */
    public void extPopulateFromXMI(Map objects, List appendElements, Element source) {
        BugReport o = null;

        try {
            o = (BugReport)objects.get(source.getAttribute("xmi.id"));
        } catch (ClassCastException cce) {
            // A different type stored under the same id surfaces here as a RuntimeException. An id
            // missing from the map gives null, which the next check rejects with
            // IllegalArgumentException.
            throw new RuntimeException(new StringBuffer("Wrong type of object found in map: Expected: ").append("uk.ac.ucl.cs.slangta.jmi.services.es.BugReport").append(" with xmi.id = '").append(source.getAttribute("xmi.id")).append("' but got exception: ").append(cce.getMessage()).toString());
        }

        if (o == null) {
            throw new IllegalArgumentException(new StringBuffer("objects map should contain object with xmi.id = ").append(source.getAttribute("xmi.id")).toString());
        } else {
            // DOM's getAttribute returns an empty string for an absent attribute, so the length
            // check skips features that were not written as attributes. An id not present in
            // objects makes Map.get return null, which is then passed to the setter.
            String att0 = source.getAttribute("recipient");
            if (att0 != null && att0.length() > 0) {
                o.setRecipient((Party)objects.get(att0));
            }

            String att1 = source.getAttribute("date");
            if (att1 != null && att1.length() > 0) {
                o.setDate((Date)objects.get(att1));
            }

            String att6 = source.getAttribute("dispatcher");
            if (att6 != null && att6.length() > 0) {
                o.setDispatcher((Party)objects.get(att6));
            }

            String att11 = source.getAttribute("usageMode");
            if (att11 != null && att11.length() > 0) {
                o.setUsageMode((UsageModeDefinition)objects.get(att11));
            }

            // Child feature elements are applied after the attribute form, so a single-valued
            // reference given both ways ends up with the child element's value.
            NodeList nl = source.getChildNodes();
            if (nl != null) {
                for(int i = 0; i < nl.getLength(); ++i) {
                    Node cn = nl.item(i);
                    String nodeName = cn.getNodeName();
                    if ("SLAng:Report.recipient".equals(nodeName)) {
                        NodeList children = cn.getChildNodes();
                        if (children != null) {
                            for(int j = 0; j < children.getLength(); ++j) {
                                Node an = children.item(j);
                                if (an.getNodeType() == 1) {
                                    String valueId = null;
                                    Element obj = (Element)an;
                                    // A child that carries xmi.id is a nested definition and is
                                    // added to appendElements again. A child with only xmi.idref
                                    // is a plain reference. A child with neither is ignored.
                                    if (obj.hasAttribute("xmi.id")) {
                                        valueId = obj.getAttribute("xmi.id");
                                        appendElements.add(an);
                                    } else if (obj.hasAttribute("xmi.idref")) {
                                        valueId = obj.getAttribute("xmi.idref");
                                    }

                                    if (valueId != null) {
                                        // recipient, date, dispatcher and usageMode hold a single
                                        // value. If several child elements appear, each one
                                        // overwrites the last, so the final element wins.
                                        o.setRecipient((Party)objects.get(valueId));
                                    }
                                }
                            }
                        }
                    } else if ("SLAng:Event.date".equals(nodeName)) {
                        NodeList children = cn.getChildNodes();
                        if (children != null) {
                            for(int j = 0; j < children.getLength(); ++j) {
                                Node an = children.item(j);
                                if (an.getNodeType() == 1) {
                                    String valueId = null;
                                    Element obj = (Element)an;
                                    if (obj.hasAttribute("xmi.id")) {
                                        valueId = obj.getAttribute("xmi.id");
                                        appendElements.add(an);
                                    } else if (obj.hasAttribute("xmi.idref")) {
                                        valueId = obj.getAttribute("xmi.idref");
                                    }

                                    if (valueId != null) {
                                        o.setDate((Date)objects.get(valueId));
                                    }
                                }
                            }
                        }
                    } else if ("SLAng:Report.dispatcher".equals(nodeName)) {
                        NodeList children = cn.getChildNodes();
                        if (children != null) {
                            for(int j = 0; j < children.getLength(); ++j) {
                                Node an = children.item(j);
                                if (an.getNodeType() == 1) {
                                    String valueId = null;
                                    Element obj = (Element)an;
                                    if (obj.hasAttribute("xmi.id")) {
                                        valueId = obj.getAttribute("xmi.id");
                                        appendElements.add(an);
                                    } else if (obj.hasAttribute("xmi.idref")) {
                                        valueId = obj.getAttribute("xmi.idref");
                                    }

                                    if (valueId != null) {
                                        o.setDispatcher((Party)objects.get(valueId));
                                    }
                                }
                            }
                        }
                    } else if ("SLAng:Event.evidence".equals(nodeName)) {
                        NodeList children = cn.getChildNodes();
                        if (children != null) {
                            for(int j = 0; j < children.getLength(); ++j) {
                                Node an = children.item(j);
                                if (an.getNodeType() == 1) {
                                    String valueId = null;
                                    Element obj = (Element)an;
                                    if (obj.hasAttribute("xmi.id")) {
                                        valueId = obj.getAttribute("xmi.id");
                                        appendElements.add(an);
                                    } else if (obj.hasAttribute("xmi.idref")) {
                                        valueId = obj.getAttribute("xmi.idref");
                                    }

                                    if (valueId != null) {
                                        // evidence and witnesses hold many values, so each
                                        // referenced object is appended to the live collection the
                                        // getter returns instead of replacing it.
                                        o.getEvidence().add((Evidence)objects.get(valueId));
                                    }
                                }
                            }
                        }
                    } else if ("SLAng:Event.witnesses".equals(nodeName)) {
                        NodeList children = cn.getChildNodes();
                        if (children != null) {
                            for(int j = 0; j < children.getLength(); ++j) {
                                Node an = children.item(j);
                                if (an.getNodeType() == 1) {
                                    String valueId = null;
                                    Element obj = (Element)an;
                                    if (obj.hasAttribute("xmi.id")) {
                                        valueId = obj.getAttribute("xmi.id");
                                        appendElements.add(an);
                                    } else if (obj.hasAttribute("xmi.idref")) {
                                        valueId = obj.getAttribute("xmi.idref");
                                    }

                                    if (valueId != null) {
                                        o.getWitnesses().add((Party)objects.get(valueId));
                                    }
                                }
                            }
                        }
                    } else if ("SLAng:BugReport.usageMode".equals(nodeName)) {
                        NodeList children = cn.getChildNodes();
                        if (children != null) {
                            for(int j = 0; j < children.getLength(); ++j) {
                                Node an = children.item(j);
                                if (an.getNodeType() == 1) {
                                    String valueId = null;
                                    Element obj = (Element)an;
                                    if (obj.hasAttribute("xmi.id")) {
                                        valueId = obj.getAttribute("xmi.id");
                                        appendElements.add(an);
                                    } else if (obj.hasAttribute("xmi.idref")) {
                                        valueId = obj.getAttribute("xmi.idref");
                                    }

                                    if (valueId != null) {
                                        o.setUsageMode((UsageModeDefinition)objects.get(valueId));
                                    }
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Serialises one BugReport as a child of parentElement in the layout that extPopulateFromXMI
     * reads back. Single-valued references become attributes holding the target's MofId, and
     * collections become nested elements with xmi.idref. For example, an object "a" with recipient
     * "b" and evidence [e1, e2] gives SLAng:BugReport xmi.id="a" recipient="b", containing
     * SLAng:Event.evidence with two SLAng:Evidence elements whose xmi.idref values are e1 and e2.
     */
    public void extWriteToXMI(ExtObject extObject, Element parentElement, boolean traverseComposites) {
        if (!(extObject instanceof BugReport_Impl)) {
            throw new IllegalArgumentException("extObject argument must be of type " + BugReport_Impl.class.getSimpleName());
        } else {
            BugReport_Impl object = (BugReport_Impl)extObject;
            RefPackage p = null;
            if (traverseComposites) {
                p = extObject.refOutermostPackage();
            }

            // New nodes must be created by the document that owns parentElement, because DOM does
            // not allow a node from another document to be appended without importing it.
            Document doc = parentElement.getOwnerDocument();
            Element objectElement = doc.createElement("SLAng:BugReport");
            parentElement.appendChild(objectElement);
            Attr a = doc.createAttribute("xmi.id");
            a.setNodeValue(object.refMofId());
            objectElement.setAttributeNode(a);
            // A null reference produces no attribute at all, and on reading, that absence is
            // skipped by the length check.
            if (object.getRecipient() != null) {
                a = doc.createAttribute("recipient");
                a.setNodeValue(new StringBuffer("").append(object.getRecipient().refMofId()).toString());
                objectElement.setAttributeNode(a);
            }

            if (object.getDate() != null) {
                a = doc.createAttribute("date");
                a.setNodeValue(new StringBuffer("").append(object.getDate().refMofId()).toString());
                objectElement.setAttributeNode(a);
            }

            if (object.getDispatcher() != null) {
                a = doc.createAttribute("dispatcher");
                a.setNodeValue(new StringBuffer("").append(object.getDispatcher().refMofId()).toString());
                objectElement.setAttributeNode(a);
            }

            Collection c0 = object.getEvidence();
            // An empty or null collection writes no feature element, so nothing is added on
            // reading.
            if (c0 != null && c0.size() > 0) {
                Element featureElement0 = doc.createElement("SLAng:Event.evidence");
                objectElement.appendChild(featureElement0);
                Iterator it0 = c0.iterator();

                while(it0.hasNext()) {
                    // Only the MofId of each member is written, as an xmi.idref. The member
                    // objects themselves must be serialised somewhere else for the references to
                    // resolve when the file is read.
                    RefObject ref0 = (RefObject)it0.next();
                    Element mr0 = doc.createElement("SLAng:Evidence");
                    featureElement0.appendChild(mr0);
                    Attr ar0 = doc.createAttribute("xmi.idref");
                    ar0.setNodeValue(ref0.refMofId());
                    mr0.setAttributeNode(ar0);
                }
            }

            Collection c1 = object.getWitnesses();
            if (c1 != null && c1.size() > 0) {
                Element featureElement1 = doc.createElement("SLAng:Event.witnesses");
                objectElement.appendChild(featureElement1);
                Iterator it1 = c1.iterator();

                while(it1.hasNext()) {
                    RefObject ref1 = (RefObject)it1.next();
                    Element mr1 = doc.createElement("SLAng:Party");
                    featureElement1.appendChild(mr1);
                    Attr ar1 = doc.createAttribute("xmi.idref");
                    ar1.setNodeValue(ref1.refMofId());
                    mr1.setAttributeNode(ar1);
                }
            }

            if (object.getUsageMode() != null) {
                a = doc.createAttribute("usageMode");
                a.setNodeValue(new StringBuffer("").append(object.getUsageMode().refMofId()).toString());
                objectElement.setAttributeNode(a);
            }

        }
    }

    /**
     * Loads a class by name. A ClassNotFoundException is wrapped in a NoClassDefFoundError with
     * the original exception as its cause, and the outer catch passes any Throwable on through
     * rethrow, so callers never have to declare a checked exception.
     */
    static Class loadClass(String className) {
        try {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException cnfe) {
                throw new NoClassDefFoundError().initCause(cnfe);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * The unchecked cast to T is erased at compile time, so t is thrown exactly as it is, even if
     * it is a checked exception. The declared RuntimeException return type is never produced; it
     * only allows callers to write "throw rethrow(t)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T)t;  // rely on vacuous cast
    }
}
