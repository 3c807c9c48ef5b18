/*
 * Acts as the class proxy for ReportRecord objects: it picks an implementation class, builds
 * instances of it through reflection, and reads and writes them as XMI. The implementation class
 * defaults to ReportRecord_Impl, a system property can replace it, and it must extend
 * ReportRecord_Impl. Reading takes two passes: extCreateFromXMI creates an empty instance and
 * files it in proxyMapById under its xmi.id, and extPopulateFromXMI later looks that instance up
 * and fills in its references, so the create pass must run first for each id. extWriteToXMI writes
 * the reverse form, with collections as xmi.idref children and date and report as id-valued
 * attributes. Reflected Class objects are looked up lazily and cached in static fields shared by
 * every instance.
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
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.services.Party;
import uk.ac.ucl.cs.slangta.jmi.services.Report;
import uk.ac.ucl.cs.slangta.jmi.services.ReportRecord;
import uk.ac.ucl.cs.slangta.jmi.services.ReportRecordClass;
import uk.ac.ucl.cs.slangta.jmi.types.Date;

public class ReportRecord_ClassImpl extends ExtClassImpl implements ReportRecordClass {

    /**
     * Class-level features are not supported: this method, refSetValue and refInvokeOperation all
     * throw UnsupportedOperationException, whatever the feature name.
     */
    public Object refGetValue(String forFeature) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public void refSetValue(String forFeature, Object valueToBeSet) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public Object refInvokeOperation(String opname, List arguments) throws RefException {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public ReportRecord_ClassImpl(RefPackageImpl refImmediatePackage,
                                  RefObject refMetaObject) {
        super(refImmediatePackage, refMetaObject);

        // The property name is the fixed prefix plus the interface name, so setting that property
        // to the name of a ReportRecord_Impl subclass swaps the implementation; when it is unset,
        // ReportRecord_Impl itself is used.
        String fqn = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl." +
                                        "uk.ac.ucl.cs.slangta.jmi.services.ReportRecord");
        if (fqn == null) {
            fqn = "uk.ac.ucl.cs.slangta.jmi.impl.services.ReportRecord_Impl";
        }
        try {
            // Goes through the override below, so a property naming a class that does not extend
            // ReportRecord_Impl fails here with IllegalArgumentException, while a name that cannot
            // be loaded becomes a RuntimeException without the original cause.
            extSetImplementationClass(Class.forName(fqn));
        } catch (ClassNotFoundException ex) {
            throw new RuntimeException("No implementation class found for type: " +
                                       "uk.ac.ucl.cs.slangta.jmi.services.ReportRecord");
        }
    }

    public ReportRecord createReportRecord() throws JmiException {
        // Passes no constructor arguments and casts whatever refCreateInstance returns to
        // ReportRecord.
        return (ReportRecord)refCreateInstance(null);
    }

    protected RefObject createInstance(RefObject delegator, Set superTypes) {

        Constructor ctor = null;
        try {
            // Looks up the public five-argument constructor (RefPackageImpl, RefObject,
            // RefClassImpl, RefObject, Set). Each parameter type is resolved once and cached;
            // RefObject appears twice, and the second check finds it already cached.
            ctor = implementationClass
                .getConstructor(new Class[] {classRefPackageImpl == null ?
                                             (classRefPackageImpl =
                                              classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) :
                                             classRefPackageImpl,
                                             classRefObject == null ?
                                             (classRefObject =
                                              classForName("javax.jmi.reflect.RefObject")) :
                                             classRefObject,
                                             classRefClassImpl == null ?
                                             (classRefClassImpl =
                                              classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) :
                                             classRefClassImpl,
                                             classRefObject == null ?
                                             (classRefObject =
                                              classForName("javax.jmi.reflect.RefObject")) :
                                             classRefObject,
                                             classSet == null ? (classSet =
                                                                 classForName("java.util.Set")) :
                                             classSet });
        } catch (NoSuchMethodException ex) {
            // Lookup failures are only printed, which leaves ctor null so they surface as the
            // RuntimeException below.
            ex.printStackTrace();
        } catch (SecurityException ex) {
            ex.printStackTrace();
        }
        if (ctor == null) {
            throw new RuntimeException("Specified type '" +
                                       implementationClass.getCanonicalName() +
                                       "' does not implement required constructor: " + "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
        }
        ReportRecord_Impl newInstance = null;
        try {
            // Arguments follow the constructor order: the inherited package and meta-object, this
            // class proxy, the delegator and the supertypes set. The cast holds for any class
            // accepted by extSetImplementationClass.
            newInstance =
                    (ReportRecord_Impl)ctor.newInstance(new Object[] { IMMEDIATE_PACKAGE,
                                                                       META_OBJECT,
                                                                       this,
                                                                       delegator,
                                                                       superTypes });
        } catch (Exception e) {
            // Any failure here, including an exception thrown inside the constructor, becomes a
            // RuntimeException that carries only the message text.
            e.printStackTrace();
            throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.services.ReportRecord: " +
                                       e.getMessage());
        }

        // A listener is attached to the new object only when the matching listener collection
        // exists.
        if (classListeners != null) {
            newInstance.extAddObjectListener(CLASS_LISTENER);
        }
        if (typeListeners != null) {
            newInstance.extAddObjectListener(TYPE_LISTENER);
        }
        return newInstance;
    }

    public void extSetImplementationClass(Class implClass) {
        // isAssignableFrom accepts ReportRecord_Impl itself or any subclass; a null implClass
        // makes it throw NullPointerException before the superclass is reached.
        if (!(classReportRecordImpl == null ?
                           (classReportRecordImpl =
                            classForName("uk.ac.ucl.cs.slangta.jmi.impl.services.ReportRecord_Impl")) :
                           classReportRecordImpl).isAssignableFrom(implClass)) {
            throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.services.ReportRecord must extend ReportRecord_Impl");
        }
        super.extSetImplementationClass(implClass);
    }


    public Collection refVerifyConstraints(boolean deep) {
        // Gathers the violations of every instance in the class extent. For example, three records
        // where one reports two violations and the others return null give a collection of two.
        // null is returned instead of an empty collection, both when nothing is found and when the
        // extent is null.
        Collection extents = refAllOfClass();
        if (extents != null) {
            Collection violations = new ArrayList();
            for (Iterator elem = extents.iterator(); elem.hasNext();) {
                RefObject elementWithViolations = (RefObject)elem.next();
                Collection violationsOfElement =
                    elementWithViolations.refVerifyConstraints(deep);
                if (violationsOfElement != null) {
                    violations.addAll(violationsOfElement);
                }
            }
            return violations.isEmpty() ? null : violations;
        }
        return null;
    }

    public void extCreateFromXMI(Map proxyMapById, List supDocElems,
                                 Element startElem) {
        // The new, still empty instance is keyed by the element's xmi.id, which is the key
        // extPopulateFromXMI looks it up by later.
        proxyMapById.put(startElem.getAttribute("xmi.id"),
                         createReportRecord());
        NodeList ch = startElem.getChildNodes();
        if (ch != null) {
            for (int i = 0; i < ch.getLength(); i++) {
                Node node = ch.item(i);
                String nodeName = node.getNodeName();
                // Only the four feature wrapper elements are scanned. Children carrying their own
                // xmi.id are objects defined inline and are queued in supDocElems; children with
                // only xmi.idref point to objects defined elsewhere and are skipped.
                if ("SLAng:Evidence.events".equals(nodeName) ||
                    "SLAng:Evidence.supporters".equals(nodeName) ||
                    "SLAng:ReportRecord.date".equals(nodeName) ||
                    "SLAng:ReportRecord.report".equals(nodeName)) {
                    NodeList nl = node.getChildNodes();
                    if (nl != null) {
                        for (int k = 0; k < nl.getLength(); k++) {
                            // Text nodes such as whitespace between elements are skipped, since
                            // only elements can carry ids.
                            if (nl.item(k).getNodeType() == Node.ELEMENT_NODE) {
                                if (((Element)nl.item(k)).hasAttribute("xmi.id")) {
                                    supDocElems.add(nl.item(k));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void extPopulateFromXMI(Map proxyMapById,
                                   List supDocElems, Element startElem) {
        ReportRecord newInstance = null;
        try {
            // Fails with a ClassCastException, rethrown with the id, when the create pass
            // registered some other kind of object under this id.
            newInstance =
                    (ReportRecord)proxyMapById.get(startElem.getAttribute("xmi.id"));
        } catch (ClassCastException ex) {
            throw new RuntimeException("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.services.ReportRecord with xmi.id = '" +
                                       startElem.getAttribute("xmi.id") +
                                       "' but got exception: " + ex.getMessage());
        }
        // A missing entry means extCreateFromXMI was not run for this element, or ran against a
        // different map.
        if (newInstance == null) {
            throw new IllegalArgumentException("objects map should contain object with xmi.id = " +
                                               startElem.getAttribute("xmi.id"));
        }
        // Set Object Types Attributes
        String s = startElem.getAttribute("date");
        // Single references may arrive as attributes holding the referenced id; an empty attribute
        // is ignored. An id absent from the map makes get return null, so setDate receives null.
        if (s != null && s.length() > 0) {
            newInstance.setDate((Date)proxyMapById.get(s));
        }
        s = startElem.getAttribute("report");
        // Same as date: the attribute value is an id resolved through the map, and an unknown id
        // passes null to setReport.
        if (s != null && s.length() > 0) {
            newInstance.setReport((Report)proxyMapById.get(s));
        }

        // Set Collections and references given as child elements
        NodeList ch = startElem.getChildNodes();
        // Child wrapper elements are processed after the attributes, so a child date or report
        // overrides any value set from the attribute.
        if (ch != null) {
            for (int i = 0; i < ch.getLength(); i++) {
                Node node = ch.item(i);
                // Each element child either defines an Event inline (xmi.id) or refers to one
                // (xmi.idref). Both kinds are resolved through the map, and the inline ones are
                // also appended to supDocElems.
                if ("SLAng:Evidence.events".equals(node.getNodeName())) {
                    NodeList nl = node.getChildNodes();
                    if (nl != null) {
                        for (int k = 0; k < nl.getLength(); k++) {
                            Node subnode = nl.item(k);
                            if (subnode.getNodeType() == Node.ELEMENT_NODE) {
                                String ideref = null;
                                // When a child carries both attributes, xmi.id wins and xmi.idref
                                // is ignored.
                                if (((Element)subnode).hasAttribute("xmi.id")) {
                                    ideref =
                                            ((Element)subnode).getAttribute("xmi.id");
                                    supDocElems.add((Element)subnode);
                                } else if (((Element)subnode).hasAttribute("xmi.idref")) {
                                    ideref =
                                            ((Element)subnode).getAttribute("xmi.idref");
                                }
                                if (ideref != null) {
                                    // Adds to the collection that getEvents returns. An id missing
                                    // from the map passes null to add.
                                    newInstance.getEvents().add((Event)proxyMapById.get(ideref));
                                }
                            }
                        }
                    }
                } else if ("SLAng:Evidence.supporters".equals(node.getNodeName())) {
                    NodeList nl = node.getChildNodes();
                    if (nl != null) {
                        for (int k = 0; k < nl.getLength(); k++) {
                            Node subnode = nl.item(k);
                            if (subnode.getNodeType() == Node.ELEMENT_NODE) {
                                String ideref = null;
                                if (((Element)subnode).hasAttribute("xmi.id")) {
                                    ideref =
                                            ((Element)subnode).getAttribute("xmi.id");
                                    supDocElems.add((Element)subnode);
                                } else if (((Element)subnode).hasAttribute("xmi.idref")) {
                                    ideref =
                                            ((Element)subnode).getAttribute("xmi.idref");
                                }
                                if (ideref != null) {
                                    newInstance.getSupporters().add((Party)proxyMapById.get(ideref));
                                }
                            }
                        }
                    }
                } else if ("SLAng:ReportRecord.date".equals(node.getNodeName())) {
                    NodeList nl = node.getChildNodes();
                    if (nl != null) {
                        for (int k = 0; k < nl.getLength(); k++) {
                            Node subnode = nl.item(k);
                            if (subnode.getNodeType() == Node.ELEMENT_NODE) {
                                String ideref = null;
                                if (((Element)subnode).hasAttribute("xmi.id")) {
                                    ideref =
                                            ((Element)subnode).getAttribute("xmi.id");
                                    supDocElems.add((Element)subnode);
                                } else if (((Element)subnode).hasAttribute("xmi.idref")) {
                                    ideref =
                                            ((Element)subnode).getAttribute("xmi.idref");
                                }
                                if (ideref != null) {
                                    newInstance.setDate((Date)proxyMapById.get(ideref));
                                }
                            }
                        }
                    }
                } else if ("SLAng:ReportRecord.report".equals(node.getNodeName())) {
                    NodeList nl = node.getChildNodes();
                    if (nl != null) {
                        for (int k = 0; k < nl.getLength(); k++) {
                            Node subnode = nl.item(k);
                            if (subnode.getNodeType() == Node.ELEMENT_NODE) {
                                String ideref = null;
                                if (((Element)subnode).hasAttribute("xmi.id")) {
                                    ideref =
                                            ((Element)subnode).getAttribute("xmi.id");
                                    supDocElems.add((Element)subnode);
                                } else if (((Element)subnode).hasAttribute("xmi.idref")) {
                                    ideref =
                                            ((Element)subnode).getAttribute("xmi.idref");
                                }
                                if (ideref != null) {
                                    newInstance.setReport((Report)proxyMapById.get(ideref));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void extWriteToXMI(ExtObject extObj, Element elem,
                              boolean doComponents) {
        // Only ReportRecord_Impl instances, or subclasses, can be written, because the getters
        // used below are read from that type.
        if (!(extObj instanceof ReportRecord_Impl)) {
            throw new IllegalArgumentException("extObject argument must be of type ReportRecord_Impl");
        }
        ReportRecord_Impl instance = (ReportRecord_Impl)extObj;
        RefPackage outermostPkg = null;
        if (doComponents) {
            outermostPkg = extObj.refOutermostPackage();
        }

        Document doc = elem.getOwnerDocument();
        // The element is attached to elem first and then filled with attributes and children.
        Element reportRecord = doc.createElement("SLAng:ReportRecord");

        elem.appendChild(reportRecord);

        // The id written is refMofId, which is the xmi.id that extCreateFromXMI and
        // extPopulateFromXMI use as the map key when the document is read back.
        Attr a = doc.createAttribute("xmi.id");
        a.setNodeValue(instance.refMofId());
        reportRecord.setAttributeNode(a);

        // Events are written as xmi.idref children only, so the Event objects themselves are not
        // serialized by this method; a null or empty collection produces no wrapper element.
        Collection c = instance.getEvents();
        if (c != null && c.size() > 0) {
            Element r = doc.createElement("SLAng:Evidence.events");
            reportRecord.appendChild(r);
            for (Iterator i = c.iterator(); i.hasNext();) {
                RefObject reference = (RefObject)i.next();
                Element e = doc.createElement("SLAng:Event");
                r.appendChild(e);
                Attr attr = doc.createAttribute("xmi.idref");
                attr.setNodeValue(reference.refMofId());
                e.setAttributeNode(attr);
            }
        }
        // Supporters are written the same way, as SLAng:Party elements holding only xmi.idref.
        c = instance.getSupporters();
        if (c != null && c.size() > 0) {
            Element r = doc.createElement("SLAng:Evidence.supporters");
            reportRecord.appendChild(r);
            for (Iterator i = c.iterator(); i.hasNext();) {
                RefObject reference = (RefObject)i.next();
                Element e = doc.createElement("SLAng:Party");
                r.appendChild(e);
                Attr attr = doc.createAttribute("xmi.idref");
                attr.setNodeValue(reference.refMofId());
                e.setAttributeNode(attr);
            }
        }
        // date and report are written as attributes holding the referenced object's MofId, which
        // is the attribute form that extPopulateFromXMI reads first; the empty-string
        // concatenation converts the id to a String.
        if (instance.getDate() != null) {
            Attr at = doc.createAttribute("date");
            at.setNodeValue("" + instance.getDate().refMofId());
            reportRecord.setAttributeNode(at);
        }
        if (instance.getReport() != null) {
            Attr at = doc.createAttribute("report");
            at.setNodeValue("" + instance.getReport().refMofId());
            reportRecord.setAttributeNode(at);
        }
    }

    /**
     * Lazily filled caches of reflected classes, shared by all instances of this proxy and filled
     * by the inline checks in createInstance and extSetImplementationClass.
     */
    static Class classRefPackageImpl;
    static Class classRefObject;
    static Class classRefClassImpl;
    static Class classSet;
    static Class classReportRecordImpl;

    /**
     * Turns ClassNotFoundException into a NoClassDefFoundError with the original as its cause;
     * being an Error, it can be thrown from the inline conditional expressions above without a
     * checked catch.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }    }
}
