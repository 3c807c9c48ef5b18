/*
 * Acts as the class proxy for one SLAng clause type: it makes instances of a configurable
 * implementation class by reflection, checks constraints across all instances, and reads and
 * writes them as XMI DOM elements. The constructor picks and validates the implementation class,
 * and createInstance later builds objects through its five-argument constructor, attaching class
 * and type listeners when present. XMI loading takes two passes that share an id-to-object map:
 * extCreateFromXMI makes the empty object and queues nested definitions, then extPopulateFromXMI,
 * run once every id is mapped, resolves attributes and references. extWriteToXMI emits the same
 * element and attribute names, so its output can be read back by the two passes.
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
import uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause;
import uk.ac.ucl.cs.slangta.jmi.slang.PeriodicInterval;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.SlidingPenalty;
import uk.ac.ucl.cs.slangta.jmi.slang.es.FailureModeDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClauseClass;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

/**
 * Default class proxy extent.
 */
public class ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_ClassImpl extends ExtClassImpl implements ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClauseClass {
    /**
     * Class objects needed for the reflective constructor lookup, each filled by loadClass on
     * first use and reused afterwards; this one holds RefPackageImpl, the first constructor
     * parameter type.
     */
    static Class refPackageImplClass;
    
    /**
     * Holds javax.jmi.reflect.RefObject, used for both the second and the fourth constructor
     * parameter, so it is resolved once and read twice in the same lookup.
     */
    static Class refObjectClass;
    
    /**
     * Holds RefClassImpl, the third constructor parameter type, which receives this proxy.
     */
    static Class refClassImplClass;
    
    /**
     * Holds java.util.Set, the fifth constructor parameter type, which receives the extents.
     */
    static Class setClass;
    
    /**
     * Holds the default implementation class, the base that every configured implementation must
     * extend, as checked in extSetImplementationClass.
     */
    static Class implClass;
    
    /**
     * No static features to get.
     */
    @Override
    public Object refGetValue(String attrName) {
        // The proxy has no class-level attributes, so any name fails rather than returning a
        // value.
        throw new java.lang.UnsupportedOperationException("EMOF types have no static features");
    }
    
    /**
     * No static features to set.
     */
    @Override
    public void refSetValue(String attrName, Object val) {
        // Always fails; values can only be set on instances, never on the proxy.
        throw new java.lang.UnsupportedOperationException("EMOF types have no static features");
    }
    
    /**
     * No static operations to invoke.
     */
    @Override
    public Object refInvokeOperation(String operName, List argValues) throws RefException {
        // Class-level operations are likewise absent, so the RefException in the signature is
        // never thrown here.
        throw new java.lang.UnsupportedOperationException("EMOF types have no static features");
    }
    
    /**
     * Resolves the implementation class at construction, so a missing or unsuitable class fails
     * before any instance is requested.
     */
    public ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
        super(immediatePackage, metaObject);
        // A system property keyed by the full interface name can swap in a subclass of the default
        // implementation without changing code.
        String implClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause");
        if (implClassName == null) {
            // Without the property, the generated default implementation in this package is used.
            implClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.es.ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_Impl";
        }
        try {
            // Goes through the overriding check below, so a named class that does not extend the
            // default implementation raises IllegalArgumentException, which this catch does not
            // intercept.
            this.extSetImplementationClass(Class.forName(implClassName));
        } catch (ClassNotFoundException cNFE) {
            // Only a missing class is turned into an unchecked error here; the cause is not
            // attached, so the message names the interface rather than the class that failed to
            // load.
            throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause");
        }
    }
    
    /**
     * Passes null as the argument list, so the instance starts with no initial feature values; the
     * cast holds because createInstance only returns the implementation type.
     */
    public ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause createReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause() throws JmiException {
        return ((ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause) refCreateInstance(null));
    }
    
    /**
     * Reaches the constructor by reflection because the implementation class is known only at run
     * time and may be any subclass chosen via the system property.
     */
    protected RefObject createInstance(RefObject delegator, Set extents) {
        Constructor constr = null;
        try {
            // Requires a public constructor taking (RefPackageImpl, RefObject, RefClassImpl,
            // RefObject, Set) in that order; each ternary loads a parameter type once and then
            // reuses its cached field.
            constr = implementationClass.getConstructor(refPackageImplClass == null?(refPackageImplClass = ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_ClassImpl.loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")):refPackageImplClass,refObjectClass == null?(refObjectClass = ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_ClassImpl.loadClass("javax.jmi.reflect.RefObject")):refObjectClass,refClassImplClass == null?(refClassImplClass = ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_ClassImpl.loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")):refClassImplClass,refObjectClass == null?(refObjectClass = ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_ClassImpl.loadClass("javax.jmi.reflect.RefObject")):refObjectClass,setClass == null?(setClass = ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_ClassImpl.loadClass("java.util.Set")):setClass);
        } catch (NoSuchMethodException nSME) {
            // Lookup failures are only logged, leaving constr null so the null check below raises
            // one uniform error.
            nSME.printStackTrace();
        } catch (SecurityException sE) {
            sE.printStackTrace();
        }
        if (constr == null) {
            // Reached when getConstructor found no public constructor matching the five parameter
            // types above.
            throw new RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "'" + " does not implement required constructor: " + "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
        }
        ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_Impl obj = null;
        try {
            // Arguments line up with the looked-up signature: owning package, metaobject, this
            // proxy, the delegator and the extents set; the cast to the default implementation is
            // valid because extSetImplementationClass only accepts its subclasses.
            obj = (ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_Impl) constr.newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, extents);
        } catch (Exception e) {
            e.printStackTrace();
            // Any reflective failure, including an exception thrown inside the implementation
            // constructor, is logged and rethrown unchecked with only the message kept.
            throw new RuntimeException("Exception whilst instantiating implementation for " + "uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause" + ": " + e.getMessage());
        }
        // Listeners are attached only when the listener collections exist, so objects made before
        // any listener registration carry no proxy listener.
        if (classListeners != null) {
            obj.extAddObjectListener(CLASS_LISTENER);
        }
        if (typeListeners != null) {
            obj.extAddObjectListener(TYPE_LISTENER);
        }
        return obj;
    }
    
    public void extSetImplementationClass(Class implementationClass) {
        // isAssignableFrom accepts the default implementation itself or any subclass; for example
        // a class extending only ExtObject is rejected, while a subclass of the default
        // implementation passes.
        if (!((implClass == null?(implClass = ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_ClassImpl.loadClass("uk.ac.ucl.cs.slangta.jmi.impl.slang.es.ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_Impl")):implClass).isAssignableFrom(implementationClass))) {
            throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause must extend ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_Impl");
        }
        super.extSetImplementationClass(implementationClass);
    }
    
    /**
     * Gathers errors from every instance of this class into one list, asking each instance in turn
     * with the same forDeletion flag.
     */
    public Collection<?> refVerifyConstraints(boolean forDeletion) {
        Collection<?> all = refAllOfClass();
        if (all != null) {
            ArrayList<Object> allErrors = new ArrayList<Object>();
            for (Iterator iter = all.iterator(); iter.hasNext(); ) {
                RefObject ofClass = (RefObject) iter.next();
                // Each instance may return null for no errors, so null is skipped rather than
                // added.
                Collection<?> errors = ofClass.refVerifyConstraints(forDeletion);
                if (errors != null) {
                    allErrors.addAll(errors);
                }
            }
            // Returns null instead of an empty list when nothing failed; for example three
            // instances where one reports two errors and the others return null give a list of
            // two.
            return allErrors.isEmpty() ? null : allErrors;
        }
        return null;
    }
    
    /**
     * First XMI pass: it only creates the object and records it, leaving references for
     * extPopulateFromXMI so that forward references to not-yet-created objects can be resolved.
     */
    public void extCreateFromXMI(Map objectMap, List modelElems, Element representation) {
        // The map key is the element's own xmi.id, which extPopulateFromXMI later uses to find
        // this same object.
        objectMap.put(representation.getAttribute("xmi.id"), this.createReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause());
        //add in all the contained elements.
        NodeList nl = representation.getChildNodes();
        Node childIt;
        if (nl != null) {
            for (int j = 0;j < nl.getLength(); j++) {
                childIt = nl.item(j);
                String name = childIt.getNodeName();
                // Only these seven feature wrapper elements are scanned for nested definitions;
                // other children are ignored in this pass.
                if ("SLAng:AuxiliaryClause.sLA".equals(name) || "SLAng:ReliabilityClause.failureModes".equals(name) || "SLAng:SlidingPenaltyClause.penalties".equals(name) || "SLAng:ConditionClause.administrationClauses".equals(name) || "SLAng:ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause.maxFailures".equals(name) || "SLAng:ScheduledClause.schedule".equals(name) || "SLAng:ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause.reliabilityWindow".equals(name)) {
                    NodeList comps = childIt.getChildNodes();
                    if (comps != null) {
                        for (int i = 0;i < comps.getLength(); i++) {
                            // Only children carrying xmi.id are definitions to be created;
                            // children with just xmi.idref point at objects defined elsewhere and
                            // are left for resolution.
                            if (comps.item(i).getNodeType() == Node.ELEMENT_NODE && ((Element) comps.item(i)).hasAttribute("xmi.id")) {
                                modelElems.add((Element) (comps.item(i)));
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Second XMI pass: every xmi.id in the document must already be in objectMap, since references
     * are resolved by direct map lookup.
     */
    public void extPopulateFromXMI(Map objectMap, List modelElems, Element representation) {
        ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause inst = null;
        try {
            // The cast sits inside the try so that an object of another type stored under this id
            // becomes a descriptive RuntimeException.
            inst = (ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause) objectMap.get(representation.getAttribute("xmi.id"));
        } catch (ClassCastException cCE) {
            throw new RuntimeException("Wrong type of object found in map: Expected: " + "uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause" + " with xmi.id = '" + representation.getAttribute("xmi.id") + "' but got exception: " + cCE.getMessage());
        }
        if (inst == null) {
            // Null means extCreateFromXMI did not run for this element, or ran with a different
            // map.
            throw new IllegalArgumentException("objects map should contain object with xmi.id = " + representation.getAttribute("xmi.id"));
        }
        //setting attributes values
        String attrValue;
                // Single-valued references may also be written as attributes holding the target
                // id; DOM getAttribute returns an empty string when the attribute is absent, which
                // the length check skips.
                attrValue = representation.getAttribute("sLA");
                if (attrValue != null && attrValue.length() > 0) {
                    inst.setSLA((SLA) objectMap.get(attrValue));
                }

                attrValue = representation.getAttribute("maxFailures");
                if (attrValue != null && attrValue.length() > 0) {
                    // The attribute must be a bare decimal integer; Integer.parseInt does not
                    // trim, so other text throws NumberFormatException out of this method.
                    inst.setMaxFailures(Integer.parseInt(attrValue));
                }

                attrValue = representation.getAttribute("reliabilityWindow");
                if (attrValue != null && attrValue.length() > 0) {
                    // A window id missing from the map gives null, which is passed to the setter
                    // as is.
                    inst.setReliabilityWindow((Duration) objectMap.get(attrValue));
                }



                NodeList nl;
        // Child elements are processed after the attributes, so a reference given both ways ends
        // with the child element's value.
        nl = representation.getChildNodes();
        Node curChild;
        NodeList valueList;
        if (nl != null) {
            for (int i = 0;i < nl.getLength(); i++) {
                curChild = nl.item(i);
                if ("SLAng:AuxiliaryClause.sLA".equals(curChild.getNodeName())) {
                    String idRef = null;
                    Element valueChild;
                    valueList = curChild.getChildNodes();
                    if (valueList != null) {
                        for (int j = 0;j < valueList.getLength(); j++) {
                            if (valueList.item(j).getNodeType() == Node.ELEMENT_NODE) {
                                valueChild = (Element) valueList.item(j);
                                idRef = null;
                                // A nested element with xmi.id is an inline definition: it was
                                // created in the first pass, is queued again here, and also
                                // becomes the referenced value.
                                if (valueChild.hasAttribute("xmi.id")) {
                                    idRef = valueChild.getAttribute("xmi.id");
                                    modelElems.add(valueChild);
                                } else if (valueChild.hasAttribute("xmi.idref")) {
                                    idRef = valueChild.getAttribute("xmi.idref");
                                }
                                if (idRef != null) {
                                    // For this single-valued feature each element child overwrites
                                    // the previous one, so the last child wins.
                                    inst.setSLA((SLA) objectMap.get(idRef));
                                }
                            }
                        }
                    }
                } else if ("SLAng:ReliabilityClause.failureModes".equals(curChild.getNodeName())) {
                    String idRef = null;
                    Element valueChild;
                    valueList = curChild.getChildNodes();
                    if (valueList != null) {
                        for (int j = 0;j < valueList.getLength(); j++) {
                            if (valueList.item(j).getNodeType() == Node.ELEMENT_NODE) {
                                valueChild = (Element) valueList.item(j);
                                idRef = null;
                                if (valueChild.hasAttribute("xmi.id")) {
                                    idRef = valueChild.getAttribute("xmi.id");
                                    modelElems.add(valueChild);
                                } else if (valueChild.hasAttribute("xmi.idref")) {
                                    idRef = valueChild.getAttribute("xmi.idref");
                                }
                                if (idRef != null) {
                                    // Multi-valued features append every resolved reference in
                                    // document order, keeping any values already in the
                                    // collection.
                                    inst.getFailureModes().add((FailureModeDefinition) objectMap.get(idRef));
                                }
                            }
                        }
                    }
                } else if ("SLAng:SlidingPenaltyClause.penalties".equals(curChild.getNodeName())) {
                    String idRef = null;
                    Element valueChild;
                    valueList = curChild.getChildNodes();
                    if (valueList != null) {
                        for (int j = 0;j < valueList.getLength(); j++) {
                            if (valueList.item(j).getNodeType() == Node.ELEMENT_NODE) {
                                valueChild = (Element) valueList.item(j);
                                idRef = null;
                                if (valueChild.hasAttribute("xmi.id")) {
                                    idRef = valueChild.getAttribute("xmi.id");
                                    modelElems.add(valueChild);
                                } else if (valueChild.hasAttribute("xmi.idref")) {
                                    idRef = valueChild.getAttribute("xmi.idref");
                                }
                                if (idRef != null) {
                                    // Penalties are resolved the same way; extWriteToXMI writes
                                    // them inline when recursive, and such inline definitions are
                                    // picked up by the xmi.id branch above.
                                    inst.getPenalties().add((SlidingPenalty) objectMap.get(idRef));
                                }
                            }
                        }
                    }
                } else if ("SLAng:ConditionClause.administrationClauses".equals(curChild.getNodeName())) {
                    String idRef = null;
                    Element valueChild;
                    valueList = curChild.getChildNodes();
                    if (valueList != null) {
                        for (int j = 0;j < valueList.getLength(); j++) {
                            if (valueList.item(j).getNodeType() == Node.ELEMENT_NODE) {
                                valueChild = (Element) valueList.item(j);
                                idRef = null;
                                if (valueChild.hasAttribute("xmi.id")) {
                                    idRef = valueChild.getAttribute("xmi.id");
                                    modelElems.add(valueChild);
                                } else if (valueChild.hasAttribute("xmi.idref")) {
                                    idRef = valueChild.getAttribute("xmi.idref");
                                }
                                if (idRef != null) {
                                    // Administration clauses are appended by reference just like
                                    // failure modes.
                                    inst.getAdministrationClauses().add((AdministrationClause) objectMap.get(idRef));
                                }
                            }
                        }
                    }
                } else if ("SLAng:ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause.maxFailures".equals(curChild.getNodeName())) {
                    Node valueChild;
                    valueList = curChild.getChildNodes();
                    if (valueList != null) {
                        for (int j = 0;j < valueList.getLength(); j++) {
                            valueChild = valueList.item(j);
                            // The count is read from text and CDATA children; each non-empty one
                            // is parsed separately, so with several text nodes the last parse
                            // wins, and surrounding whitespace makes parseInt throw.
                            if (valueChild.getNodeType() == Node.TEXT_NODE || valueChild.getNodeType() == Node.CDATA_SECTION_NODE) {
                                attrValue = valueChild.getNodeValue();
                                if (attrValue != null) {
                                    if (attrValue.length() > 0) {
                                        inst.setMaxFailures(Integer.parseInt(attrValue));
                                    }
                                }
                            }
                        }
                    }
                } else if ("SLAng:ScheduledClause.schedule".equals(curChild.getNodeName())) {
                    String idRef = null;
                    Element valueChild;
                    valueList = curChild.getChildNodes();
                    if (valueList != null) {
                        for (int j = 0;j < valueList.getLength(); j++) {
                            if (valueList.item(j).getNodeType() == Node.ELEMENT_NODE) {
                                valueChild = (Element) valueList.item(j);
                                idRef = null;
                                if (valueChild.hasAttribute("xmi.id")) {
                                    idRef = valueChild.getAttribute("xmi.id");
                                    modelElems.add(valueChild);
                                } else if (valueChild.hasAttribute("xmi.idref")) {
                                    idRef = valueChild.getAttribute("xmi.idref");
                                }
                                if (idRef != null) {
                                    // Schedule intervals are appended in document order, as with
                                    // the other multi-valued features.
                                    inst.getSchedule().add((PeriodicInterval) objectMap.get(idRef));
                                }
                            }
                        }
                    }
                } else if ("SLAng:ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause.reliabilityWindow".equals(curChild.getNodeName())) {
                    String idRef = null;
                    Element valueChild;
                    valueList = curChild.getChildNodes();
                    if (valueList != null) {
                        for (int j = 0;j < valueList.getLength(); j++) {
                            if (valueList.item(j).getNodeType() == Node.ELEMENT_NODE) {
                                valueChild = (Element) valueList.item(j);
                                idRef = null;
                                if (valueChild.hasAttribute("xmi.id")) {
                                    idRef = valueChild.getAttribute("xmi.id");
                                    modelElems.add(valueChild);
                                } else if (valueChild.hasAttribute("xmi.idref")) {
                                    idRef = valueChild.getAttribute("xmi.idref");
                                }
                                if (idRef != null) {
                                    // As with sLA, the last element child overrides the attribute
                                    // form and any earlier child.
                                    inst.setReliabilityWindow((Duration) objectMap.get(idRef));
                                }
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Appends one element for obj under the given parent; with recursive set, owned penalties are
     * written as full nested elements instead of id references.
     */
    public void extWriteToXMI(ExtObject obj, Element document, boolean recursive) {
        // Checked before the cast so that a foreign ExtObject gives a clear
        // IllegalArgumentException instead of a ClassCastException.
        if (!(obj instanceof ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_Impl)) {
            throw new IllegalArgumentException("extObject argument must be of type ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_Impl");
        }
        ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_Impl o = (ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_Impl) obj;
        RefPackage extent = null;
        if (recursive) {
            extent = obj.refOutermostPackage();
        }
        // make this node.
        Document doc = document.getOwnerDocument();
        Element node = doc.createElement("SLAng:ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause");
        document.appendChild(node);
        //write in xmi.id
        Attr metaAttr = doc.createAttribute("xmi.id");
        // The MOF id becomes the xmi.id that other elements point at through xmi.idref and that
        // the create pass uses as its map key.
        metaAttr.setNodeValue(o.refMofId());
        node.setAttributeNode(metaAttr);
        Element temp, curPackageNode;
        Attr at;
        if (o.getSLA() != null) {
            at = doc.createAttribute("sLA");
            // sLA is written as an attribute holding the target's MOF id, the form the populate
            // pass reads first.
            at.setNodeValue(("" + o.getSLA().refMofId()));
            node.setAttributeNode(at);
        }

        Collection coll;
        Iterator it;
        coll = o.getFailureModes();
        // Empty collections produce no wrapper element, so the reader leaves those features
        // unchanged.
        if (coll != null && coll.size() > 0) {
            temp = doc.createElement("SLAng:ReliabilityClause.failureModes");
            node.appendChild(temp);
            for (it = coll.iterator(); it.hasNext(); ) {
                RefObject rO = (RefObject) it.next();
                // Failure modes are always written as idref stubs, never inline, so their
                // definitions must be written elsewhere in the same document to resolve on
                // reading.
                curPackageNode = doc.createElement("SLAng:FailureModeDefinition");
                temp.appendChild(curPackageNode);
                metaAttr = doc.createAttribute("xmi.idref");
                metaAttr.setNodeValue(rO.refMofId());
                curPackageNode.setAttributeNode(metaAttr);
            }
        }

        coll = o.getPenalties();
        if (coll != null && coll.size() > 0) {
            temp = doc.createElement("SLAng:SlidingPenaltyClause.penalties");
            node.appendChild(temp);
            for (it = coll.iterator(); it.hasNext(); ) {
                ExtObject curObject = (ExtObject) it.next();
                // Only penalties are delegated to their own class proxy, which writes each
                // penalty's own element inside the wrapper.
                if (recursive) {
                    ExtClass curClass = (ExtClass) curObject.refClass();
                    curClass.extWriteToXMI(curObject, temp, true);
                } else {
                    // In non-recursive mode a penalty is reduced to an idref stub like the other
                    // references.
                    curPackageNode = doc.createElement("SLAng:SlidingPenalty");
                    temp.appendChild(curPackageNode);
                    metaAttr = doc.createAttribute("xmi.idref");
                    metaAttr.setNodeValue(curObject.refMofId());
                    curPackageNode.setAttributeNode(metaAttr);
                }
            }
        }

        coll = o.getAdministrationClauses();
        if (coll != null && coll.size() > 0) {
            temp = doc.createElement("SLAng:ConditionClause.administrationClauses");
            node.appendChild(temp);
            for (it = coll.iterator(); it.hasNext(); ) {
                RefObject rO = (RefObject) it.next();
                curPackageNode = doc.createElement("SLAng:AdministrationClause");
                temp.appendChild(curPackageNode);
                metaAttr = doc.createAttribute("xmi.idref");
                metaAttr.setNodeValue(rO.refMofId());
                curPackageNode.setAttributeNode(metaAttr);
            }
        }

        coll = o.getSchedule();
        if (coll != null && coll.size() > 0) {
            temp = doc.createElement("SLAng:ScheduledClause.schedule");
            node.appendChild(temp);
            for (it = coll.iterator(); it.hasNext(); ) {
                RefObject rO = (RefObject) it.next();
                curPackageNode = doc.createElement("SLAng:PeriodicInterval");
                temp.appendChild(curPackageNode);
                metaAttr = doc.createAttribute("xmi.idref");
                metaAttr.setNodeValue(rO.refMofId());
                curPackageNode.setAttributeNode(metaAttr);
            }
        }

        // The text form equals "null" only when the getter yields a null reference; any number,
        // including zero, is written.
        if ((new String("" + o.getMaxFailures())).equals("null") == false) {
            Attr at2 = doc.createAttribute("maxFailures");
            at2.setNodeValue("" + o.getMaxFailures());
            node.setAttributeNode(at2);
        }

        if (o.getReliabilityWindow() != null) {
            at = doc.createAttribute("reliabilityWindow");
            // Written as an attribute holding the Duration's MOF id, which the populate pass
            // resolves through objectMap.
            at.setNodeValue(("" + o.getReliabilityWindow().refMofId()));
            node.setAttributeNode(at);
        }

    }
    
    /**
     * Shared by the lazy static caches above; it fails with an Error instead of a checked
     * exception so it can be called inside field-initialising expressions.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException cNFE) {
            // NoClassDefFoundError is not an Exception, so it passes through the catch blocks in
            // createInstance and reaches the caller with the original cause attached.
            NoClassDefFoundError err = new NoClassDefFoundError();
            err.initCause(cNFE);
            throw err;
        }
    }
    
}
