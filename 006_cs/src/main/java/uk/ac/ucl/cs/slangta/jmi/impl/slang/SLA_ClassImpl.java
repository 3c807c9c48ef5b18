/*
 * Acts as the class proxy for SLA model objects in a reflective JMI/EMOF layer: it picks the Java
 * class that backs SLA instances, builds those instances reflectively, checks constraints across
 * all of them, and converts them to and from XMI held as a DOM tree. The constructor fixes the
 * implementation class first, and createInstance depends on it. Reading XMI takes two passes that
 * share an objects map keyed by xmi.id and a forPopulate work list. extCreateFromXMI registers an
 * empty SLA and queues nested definitions, then extPopulateFromXMI fills attributes and links
 * references from that map. extWriteToXMI does the reverse, emitting full nested elements or
 * xmi.idref references. Static Class fields cache reflective lookups for every instance.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause;
import uk.ac.ucl.cs.slangta.jmi.slang.AuxiliaryClause;
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.SLAClass;
import uk.ac.ucl.cs.slangta.jmi.slang.ServiceDefinition;

/**
 * Fields used here but not declared here, such as implementationClass, IMMEDIATE_PACKAGE,
 * META_OBJECT and the listener fields, are inherited from ExtClassImpl.
 */
public class SLA_ClassImpl
    extends ExtClassImpl
    implements SLAClass
{

    /**
     * SLA has no class-level attributes, so every name passed in, null included, ends in
     * UnsupportedOperationException.
     */
    public java.lang.Object refGetValue(String attrName) {
        throw new java.lang.UnsupportedOperationException("EMOF types have no static features");
    }

    /**
     * Like refGetValue, this always throws whatever name and value are passed, because there is no
     * class-level attribute to set.
     */
    public void refSetValue(String attrName, java.lang.Object newVal) {
        throw new java.lang.UnsupportedOperationException("EMOF types have no static features");
    }

    /**
     * Class-level operations are also unsupported: this throws before the name or arguments are
     * looked at, so no RefException is ever raised here.
     */
    public java.lang.Object refInvokeOperation(String opName, java.util.List args)
        throws javax.jmi.reflect.RefException
    {
        throw new java.lang.UnsupportedOperationException("EMOF types have no static features");
    }

    /**
     * The backing class can be replaced without recompiling by setting a system property named
     * after the SLA type to a subclass of SLA_Impl. When the property is unset, SLA_Impl itself is
     * used.
     */
    public SLA_ClassImpl(RefPackageImpl immediatePackage, RefObject jmiObject) {
        super(immediatePackage, jmiObject);
        // System.getProperty returns null only when the property is absent, which is the case that
        // selects the default.
        String classname = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.SLA");
        if ((classname == null)) {
            classname = "uk.ac.ucl.cs.slangta.jmi.impl.slang.SLA_Impl";
        }
        try {
            // A class that loads but does not extend SLA_Impl is rejected by the override of
            // extSetImplementationClass below with IllegalArgumentException. Only a name that
            // cannot be loaded reaches the catch.
            extSetImplementationClass(Class.forName(classname));
        } catch (java.lang.ClassNotFoundException e) {
            // The checked ClassNotFoundException is rethrown unchecked, so a bad property value
            // makes constructing this proxy fail outright.
            throw new java.lang.RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.SLA");
        }
    }

    /**
     * Passes null as the argument list to the inherited refCreateInstance and casts the result to
     * SLA. A result of any other type fails here with ClassCastException.
     */
    public SLA createSLA()
        throws javax.jmi.reflect.JmiException
    {
        return ((SLA) refCreateInstance(null));
    }

    /**
     * Builds one instance of the chosen implementation class through its public five-argument
     * constructor. The arguments are the owning package, this type's meta object, this proxy, the
     * delegator and the composite-reference set, passed in that order. After that it attaches the
     * class and type listeners that are present. The delegator and compositeRefs are passed
     * through unchanged.
     */
    protected RefObject createInstance(RefObject delegator, java.util.Set compositeRefs) {
        java.lang.reflect.Constructor ctor = null;
        try {
            // Each parameter type is read from its static cache and loaded on first use. The order
            // of the types must match the constructor's parameter order exactly, or getConstructor
            // finds nothing. refObjectClass appears twice, and the second use reuses the value
            // stored by the first.
            ctor = implementationClass.getConstructor(
                (refPackageImplClass == null?(refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")):refPackageImplClass), (refObjectClass == null?(refObjectClass = classForName("javax.jmi.reflect.RefObject")):refObjectClass), (refClassImplClass == null?(refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")):refClassImplClass), (refObjectClass == null?(refObjectClass = classForName("javax.jmi.reflect.RefObject")):refObjectClass), (setClass == null?(setClass = classForName("java.util.Set")):setClass));
        } catch (java.lang.NoSuchMethodException e) {
            // Lookup failures are only printed here. The null check that follows turns them into
            // one RuntimeException.
            e.printStackTrace();
        } catch (java.lang.SecurityException se) {
            se.printStackTrace();
        }
        // ctor is still null when either exception was caught, meaning the implementation class
        // has no public constructor with this exact signature.
        if ((ctor == null)) {
            throw new java.lang.RuntimeException(("Specified type \'"+ implementationClass.getCanonicalName()+ "\' does not implement required constructor: "+ "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)"));
        }
        SLA_Impl impl = null;
        try {
            // The argument order matches the parameter types looked up above. The cast to SLA_Impl
            // holds for any class accepted by extSetImplementationClass, since that method only
            // accepts SLA_Impl or its subclasses.
            impl = ((SLA_Impl) ctor.newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, compositeRefs));
        } catch (java.lang.Exception e) {
            e.printStackTrace();
            throw new java.lang.RuntimeException(("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.SLA: "+ e.getMessage()));
        }
        // Listeners are attached only when the inherited listener collections exist, so no
        // listener objects are wired up when nobody is listening.
        if ((classListeners != null)) {
            impl.extAddObjectListener(CLASS_LISTENER);
        }
        if ((typeListeners != null)) {
            impl.extAddObjectListener(TYPE_LISTENER);
        }
        return impl;
    }

    /**
     * Guards every change of implementation class, including the one made in the constructor, so
     * createInstance can cast its result to SLA_Impl.
     */
    public void extSetImplementationClass(Class implClass) {
        // isAssignableFrom accepts SLA_Impl itself or any subclass. A null implClass makes it
        // throw NullPointerException before the superclass is reached.
        if (!((slaImplClass == null?(slaImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.slang.SLA_Impl")):slaImplClass).isAssignableFrom(implClass))) {
            throw new java.lang.IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.SLA must extend SLA_Impl");
        }
        super.extSetImplementationClass(implClass);
    }

    /**
     * Checks every existing instance, not only this proxy, by asking each object from
     * refAllOfClass for its own errors. The includeSubClasses flag is forwarded to each object
     * unchanged. For example, with three instances where one reports two errors and the others
     * return null, the result is a list of those two errors.
     */
    public java.util.Collection refVerifyConstraints(boolean includeSubClasses) {
        java.util.Collection c = refAllOfClass();
        if ((c!= null)) {
            java.util.ArrayList errors = new java.util.ArrayList();
            java.util.Iterator iterator = c.iterator();
            while (iterator.hasNext()) {
                RefObject element = ((RefObject) iterator.next());
                java.util.Collection e = element.refVerifyConstraints(includeSubClasses);
                if ((e!= null)) {
                    errors.addAll(e);
                }
            }
            // An empty error list becomes null, so callers see null both for no errors and for no
            // instance collection.
            return ((errors.isEmpty()?((java.util.Collection) null):errors));
        } else {
            return null;
        }
    }

    /**
     * First XMI pass. It creates an empty SLA, stores it under the element's xmi.id, and queues
     * each nested definition for the second pass. Nothing is linked or set yet, because the
     * objects referenced may not exist until their own elements are created.
     */
    public void extCreateFromXMI(java.util.Map objects, java.util.List forPopulate, org.w3c.dom.Element source) {
        objects.put(source.getAttribute("xmi.id"), createSLA());
        org.w3c.dom.NodeList nodes = source.getChildNodes();
        if ((nodes!= null)) {
            for (int j = 0; (j< nodes.getLength()); j++) {
                org.w3c.dom.Node componentNode = nodes.item(j);
                String tag = componentNode.getNodeName();
                // Only the eight feature tags of SLA are searched. Child elements with any other
                // name are ignored.
                if (((((((((("SLAng:SLA.services".equals(tag))|| ("SLAng:SLA.parties".equals(tag)))|| ("SLAng:SLA.administrationClauses".equals(tag)))|| ("SLAng:Definition.description".equals(tag)))|| ("SLAng:SLA.events".equals(tag)))|| ("SLAng:SLA.auxiliaryClauses".equals(tag)))|| ("SLAng:SLA.penalties".equals(tag)))|| ("SLAng:Definition.identifier".equals(tag))))) {
                    org.w3c.dom.NodeList children = componentNode.getChildNodes();
                    if ((children!= null)) {
                        for (int k = 0; (k< children.getLength()); k++) {
                            // Text nodes such as whitespace or the value inside description and
                            // identifier are skipped. Elements with only xmi.idref point at
                            // objects defined elsewhere, so they are not queued either.
                            if (((children.item(k).getNodeType()==org.w3c.dom.Node.ELEMENT_NODE)&& ((org.w3c.dom.Element) children.item(k)).hasAttribute("xmi.id"))) {
                                forPopulate.add(children.item(k));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Second XMI pass. It requires the SLA created by extCreateFromXMI under the same xmi.id to be
     * in the objects map. Attributes are then copied, and each multi-valued feature is linked to
     * objects taken from that map.
     */
    public void extPopulateFromXMI(java.util.Map objects, java.util.List forPopulate, org.w3c.dom.Element source) {
        SLA value = null;
        try {
            value = ((SLA) objects.get(source.getAttribute("xmi.id")));
        } catch (java.lang.ClassCastException e) {
            // A map entry of another type is reported with its xmi.id, which makes a clash between
            // ids easy to trace.
            throw new java.lang.RuntimeException(("Wrong type of object found in map: Expected: "+ "uk.ac.ucl.cs.slangta.jmi.slang.SLA"+ " with xmi.id = \'"+ source.getAttribute("xmi.id")+ "\' but got exception: "+ e.getMessage()));
        }
        if ((value == null)) {
            // A missing entry means the first pass was not run for this element, or it used a
            // different map.
            throw new java.lang.IllegalArgumentException("objects map should contain object with xmi.id = "+ source.getAttribute("xmi.id"));
        }
        String val;
        // An absent or empty attribute leaves the property unset. Child elements read later in
        // this method can still set it.
        if ((((val = source.getAttribute("description"))!= null)&& (val.length()> 0))) {
            value.setDescription(new String(val));
        }
        if ((((val = source.getAttribute("identifier"))!= null)&& (val.length()> 0))) {
            value.setIdentifier(new String(val));
        }
        // Feature children are read in document order, so a description or identifier child
        // element overrides a value already taken from an attribute.
        org.w3c.dom.NodeList nl = source.getChildNodes();
        if ((nl!= null)) {
            for (int i = 0; (i< nl.getLength()); i++) {
                org.w3c.dom.Node child = nl.item(i);
                // Each element child either defines a nested object, giving an xmi.id that is also
                // queued for population, or refers to one through xmi.idref. In both cases the
                // object is looked up in the objects map, which the first pass must already have
                // filled.
                if (("SLAng:SLA.services".equals(child.getNodeName()))) {
                    org.w3c.dom.NodeList children = child.getChildNodes();
                    if ((children!= null)) {
                        for (int k = 0; (k< children.getLength()); k++) {
                            org.w3c.dom.Node childNode = children.item(k);
                            if ((childNode.getNodeType()==org.w3c.dom.Node.ELEMENT_NODE)) {
                                org.w3c.dom.Element childElement = ((org.w3c.dom.Element) childNode);
                                String id = null;
                                // xmi.id wins when both attributes are present. An element with
                                // neither leaves id null and is skipped.
                                if (childElement.hasAttribute("xmi.id")) {
                                    id = childElement.getAttribute("xmi.id");
                                    forPopulate.add(childElement);
                                } else {
                                    if (childElement.hasAttribute("xmi.idref")) {
                                        id = childElement.getAttribute("xmi.idref");
                                    }
                                }
                                if ((id!= null)) {
                                    // The cast is not guarded like the one at the top of this
                                    // method, so an entry of the wrong type throws a plain
                                    // ClassCastException.
                                    value.getServices().add(((ServiceDefinition) objects.get(id)));
                                }
                            }
                        }
                    }
                } else {
                    // Parties follow the same pattern as services: nested definitions are queued,
                    // and references and definitions alike are resolved through the objects map.
                    if (("SLAng:SLA.parties".equals(child.getNodeName()))) {
                        org.w3c.dom.NodeList children = child.getChildNodes();
                        if ((children!= null)) {
                            for (int k = 0; (k< children.getLength()); k++) {
                                org.w3c.dom.Node childNode = children.item(k);
                                if ((childNode.getNodeType()==org.w3c.dom.Node.ELEMENT_NODE)) {
                                    org.w3c.dom.Element childElement = ((org.w3c.dom.Element) childNode);
                                    String id = null;
                                    if (childElement.hasAttribute("xmi.id")) {
                                        id = childElement.getAttribute("xmi.id");
                                        forPopulate.add(childElement);
                                    } else {
                                        if (childElement.hasAttribute("xmi.idref")) {
                                            id = childElement.getAttribute("xmi.idref");
                                        }
                                    }
                                    if ((id!= null)) {
                                        value.getParties().add(((PartyDefinition) objects.get(id)));
                                    }
                                }
                            }
                        }
                    } else {
                        // Administration clauses are resolved the same way as services and
                        // parties.
                        if (("SLAng:SLA.administrationClauses".equals(child.getNodeName()))) {
                            org.w3c.dom.NodeList children = child.getChildNodes();
                            if ((children!= null)) {
                                for (int k = 0; (k< children.getLength()); k++) {
                                    org.w3c.dom.Node childNode = children.item(k);
                                    if ((childNode.getNodeType()==org.w3c.dom.Node.ELEMENT_NODE)) {
                                        org.w3c.dom.Element childElement = ((org.w3c.dom.Element) childNode);
                                        String id = null;
                                        if (childElement.hasAttribute("xmi.id")) {
                                            id = childElement.getAttribute("xmi.id");
                                            forPopulate.add(childElement);
                                        } else {
                                            if (childElement.hasAttribute("xmi.idref")) {
                                                id = childElement.getAttribute("xmi.idref");
                                            }
                                        }
                                        if ((id!= null)) {
                                            value.getAdministrationClauses().add(((AdministrationClause) objects.get(id)));
                                        }
                                    }
                                }
                            }
                        } else {
                            // The description is taken from text or CDATA children. Each non-empty
                            // node overwrites the previous value, so when the content is split,
                            // for example as text "abc" then CDATA "def", only "def" remains.
                            if (("SLAng:Definition.description".equals(child.getNodeName()))) {
                                org.w3c.dom.NodeList children = child.getChildNodes();
                                if ((children!= null)) {
                                    for (int k = 0; (k< children.getLength()); k++) {
                                        org.w3c.dom.Node childNode = children.item(k);
                                        if (((childNode.getNodeType()==org.w3c.dom.Node.TEXT_NODE)|| (childNode.getNodeType()==org.w3c.dom.Node.CDATA_SECTION_NODE))) {
                                            String textVal = childNode.getNodeValue();
                                            if (((textVal!= null)&& (textVal.length()> 0))) {
                                                value.setDescription(new String(textVal));
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Events are resolved the same way as the other reference
                                // features. Nested event definitions with an xmi.id are also
                                // queued.
                                if (("SLAng:SLA.events".equals(child.getNodeName()))) {
                                    org.w3c.dom.NodeList children = child.getChildNodes();
                                    if ((children!= null)) {
                                        for (int k = 0; (k< children.getLength()); k++) {
                                            org.w3c.dom.Node childNode = children.item(k);
                                            if ((childNode.getNodeType()==org.w3c.dom.Node.ELEMENT_NODE)) {
                                                org.w3c.dom.Element childElement = ((org.w3c.dom.Element) childNode);
                                                String id = null;
                                                if (childElement.hasAttribute("xmi.id")) {
                                                    id = childElement.getAttribute("xmi.id");
                                                    forPopulate.add(childElement);
                                                } else {
                                                    if (childElement.hasAttribute("xmi.idref")) {
                                                        id = childElement.getAttribute("xmi.idref");
                                                    }
                                                }
                                                if ((id!= null)) {
                                                    value.getEvents().add(((Event) objects.get(id)));
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Auxiliary clauses use the same id or idref resolution.
                                    if (("SLAng:SLA.auxiliaryClauses".equals(child.getNodeName()))) {
                                        
                                        org.w3c.dom.NodeList children = child.getChildNodes();
                                        if ((children!= null)) {
                                            for (int k = 0; (k< children.getLength()); k++) {
                                                org.w3c.dom.Node childNode = children.item(k);
                                                if ((childNode.getNodeType()==org.w3c.dom.Node.ELEMENT_NODE)) {
                                                    org.w3c.dom.Element childElement = ((org.w3c.dom.Element) childNode);
                                                    String id = null;
                                                    if (childElement.hasAttribute("xmi.id")) {
                                                        id = childElement.getAttribute("xmi.id");
                                                        forPopulate.add(childElement);
                                                    } else {
                                                        if (childElement.hasAttribute("xmi.idref")) {
                                                            id = childElement.getAttribute("xmi.idref");
                                                        }
                                                    }
                                                    if ((id!= null)) {
                                                        value.getAuxiliaryClauses().add(((AuxiliaryClause) objects.get(id)));
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Penalties use the same id or idref resolution.
                                        if (("SLAng:SLA.penalties".equals(child.getNodeName()))) {
                                            org.w3c.dom.NodeList children = child.getChildNodes();
                                            if ((children!= null)) {
                                                for (int k = 0; (k< children.getLength()); k++) {
                                                    org.w3c.dom.Node childNode = children.item(k);
                                                    if ((childNode.getNodeType()==org.w3c.dom.Node.ELEMENT_NODE)) {
                                                        org.w3c.dom.Element childElement = ((org.w3c.dom.Element) childNode);
                                                        String id = null;
                                                        if (childElement.hasAttribute("xmi.id")) {
                                                            id = childElement.getAttribute("xmi.id");
                                                            forPopulate.add(childElement);
                                                        } else {
                                                            if (childElement.hasAttribute("xmi.idref")) {
                                                                id = childElement.getAttribute("xmi.idref");
                                                            }
                                                        }
                                                        if ((id!= null)) {
                                                            value.getPenalties().add(((PenaltyDefinition) objects.get(id)));
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // The identifier follows the same
                                            // last-non-empty-text-node rule as the description
                                            // child element.
                                            if (("SLAng:Definition.identifier".equals(child.getNodeName()))) {
                                                org.w3c.dom.NodeList children = child.getChildNodes();
                                                if ((children!= null)) {
                                                    for (int k = 0; (k< children.getLength()); k++) {
                                                        org.w3c.dom.Node childNode = children.item(k);
                                                        if (((childNode.getNodeType()==org.w3c.dom.Node.TEXT_NODE)|| (childNode.getNodeType()==org.w3c.dom.Node.CDATA_SECTION_NODE))) {
                                                            String textVal = childNode.getNodeValue();
                                                            if (((textVal!= null)&& (textVal.length()> 0))) {
                                                                value.setIdentifier(new String(textVal));
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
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
     * Appends one SLAng:SLA element under target, carrying this object's MOF id as xmi.id. When
     * recurse is true, contained objects are written in full by their own class proxies. Otherwise
     * each one becomes a reference element carrying xmi.idref. Events are written only as
     * references in both modes.
     */
    public void extWriteToXMI(ExtObject inst, org.w3c.dom.Element target, boolean recurse) {
        if (!((inst instanceof SLA_Impl))) {
            throw new java.lang.IllegalArgumentException("extObject argument must be of type SLA_Impl");
        }
        SLA_Impl source = ((SLA_Impl) inst);
        RefPackage rootPackage = null;
        if (recurse) {
            rootPackage = inst.refOutermostPackage();
        }
        // New nodes are created from the target's own document, because DOM refuses to append
        // nodes that belong to another document.
        org.w3c.dom.Document dom = target.getOwnerDocument();
        org.w3c.dom.Element result = dom.createElement("SLAng:SLA");
        // The element is attached before its content is built, so child proxies called while
        // recursing write into a node that is already in the tree.
        target.appendChild(result);
        org.w3c.dom.Attr mofid = dom.createAttribute("xmi.id");
        mofid.setNodeValue(source.refMofId());
        result.setAttributeNode(mofid);
        java.util.Collection value = source.getServices();
        // A null or empty feature produces no wrapper element, and the reader then leaves that
        // feature empty.
        if (((value != null)&& (value.size()> 0))) {
            org.w3c.dom.Element children = dom.createElement("SLAng:SLA.services");
            result.appendChild(children);
            java.util.Iterator it = value.iterator();
            while (it.hasNext()) {
                ExtObject child = (ExtObject) it.next();
                if (recurse) {
                    // Each child is written by its own class proxy, so its element name and
                    // contents follow its actual type. The cast needs that proxy to be an
                    // ExtClass.
                    ExtClass mc = ((ExtClass) child.refClass());
                    mc.extWriteToXMI(child, children, true);
                } else {
                    // The reference element uses the declared feature type as its tag. The reader
                    // ignores the tag and resolves only the xmi.idref.
                    org.w3c.dom.Element reference = dom.createElement("SLAng:ServiceDefinition");
                    children.appendChild(reference);
                    org.w3c.dom.Attr mofid_ref = dom.createAttribute("xmi.idref");
                    mofid_ref.setNodeValue(child.refMofId());
                    reference.setAttributeNode(mofid_ref);
                }
            }
        }
        // Parties are written like services, using SLAng:PartyDefinition for references.
        value = source.getParties();
        if (((value != null)&& (value.size()> 0))) {
            org.w3c.dom.Element children = dom.createElement("SLAng:SLA.parties");
            result.appendChild(children);
            java.util.Iterator it = value.iterator();
            while (it.hasNext()) {
                ExtObject child = (ExtObject) it.next();
                if (recurse) {
                    ExtClass mc = ((ExtClass) child.refClass());
                    mc.extWriteToXMI(child, children, true);
                } else {
                    org.w3c.dom.Element reference = dom.createElement("SLAng:PartyDefinition");
                    children.appendChild(reference);
                    org.w3c.dom.Attr mofid_ref = dom.createAttribute("xmi.idref");
                    mofid_ref.setNodeValue(child.refMofId());
                    reference.setAttributeNode(mofid_ref);
                }
            }
        }
        // Administration clauses are written like services, using SLAng:AdministrationClause for
        // references.
        value = source.getAdministrationClauses();
        if (((value != null)&& (value.size()> 0))) {
            org.w3c.dom.Element children = dom.createElement("SLAng:SLA.administrationClauses");
            result.appendChild(children);
            java.util.Iterator it = value.iterator();
            while (it.hasNext()) {
                ExtObject child = (ExtObject) it.next();
                if (recurse) {
                    ExtClass mc = ((ExtClass) child.refClass());
                    mc.extWriteToXMI(child, children, true);
                } else {
                    org.w3c.dom.Element reference = dom.createElement("SLAng:AdministrationClause");
                    children.appendChild(reference);
                    org.w3c.dom.Attr mofid_ref = dom.createAttribute("xmi.idref");
                    mofid_ref.setNodeValue(child.refMofId());
                    reference.setAttributeNode(mofid_ref);
                }
            }
        }
        // A null description produces no attribute.
        if (source.getDescription() != null) {
            org.w3c.dom.Attr attr = dom.createAttribute("description");
            // Concatenating with an empty string turns the value into its String form for the
            // attribute.
            attr.setNodeValue(("" + source.getDescription()));
            result.setAttributeNode(attr);
        }
        // Events are not passed to a class proxy even when recurse is true. Only their MOF id is
        // written, so the event objects must be written elsewhere for a reader to resolve them.
        value = source.getEvents();
        if (((value != null)&& (value.size()> 0))) {
            org.w3c.dom.Element children = dom.createElement("SLAng:SLA.events");
            result.appendChild(children);
            java.util.Iterator it = value.iterator();
            while (it.hasNext()) {
                // Events only need to be RefObjects, not ExtObjects, because nothing but refMofId
                // is called on them.
                RefObject val = ((RefObject) it.next());
                org.w3c.dom.Element reference = dom.createElement("SLAng:Event");
                children.appendChild(reference);
                org.w3c.dom.Attr mofid_ref = dom.createAttribute("xmi.idref");
                mofid_ref.setNodeValue(val.refMofId());
                reference.setAttributeNode(mofid_ref);
            }
        }
        // Auxiliary clauses are written like services, using SLAng:AuxiliaryClause for references.
        value = source.getAuxiliaryClauses();
        if (((value != null)&& (value.size()> 0))) {
            org.w3c.dom.Element children = dom.createElement("SLAng:SLA.auxiliaryClauses");
            result.appendChild(children);
            java.util.Iterator it = value.iterator();
            while (it.hasNext()) {
                ExtObject child = (ExtObject) it.next();
                if (recurse) {
                    ExtClass mc = ((ExtClass) child.refClass());
                    mc.extWriteToXMI(child, children, true);
                } else {
                    org.w3c.dom.Element reference = dom.createElement("SLAng:AuxiliaryClause");
                    children.appendChild(reference);
                    org.w3c.dom.Attr mofid_ref = dom.createAttribute("xmi.idref");
                    mofid_ref.setNodeValue(child.refMofId());
                    reference.setAttributeNode(mofid_ref);
                }
            }
        }
        // Penalties are written like services, using SLAng:PenaltyDefinition for references.
        value = source.getPenalties();
        if (((value != null)&& (value.size()> 0))) {
            org.w3c.dom.Element children = dom.createElement("SLAng:SLA.penalties");
            result.appendChild(children);
            java.util.Iterator it = value.iterator();
            while (it.hasNext()) {
                ExtObject child = (ExtObject) it.next();
                if (recurse) {
                    ExtClass mc = ((ExtClass) child.refClass());
                    mc.extWriteToXMI(child, children, true);
                } else {
                    org.w3c.dom.Element reference = dom.createElement("SLAng:PenaltyDefinition");
                    children.appendChild(reference);
                    org.w3c.dom.Attr mofid_ref = dom.createAttribute("xmi.idref");
                    mofid_ref.setNodeValue(child.refMofId());
                    reference.setAttributeNode(mofid_ref);
                }
            }
        }
        // Same rule as the description: the identifier attribute is omitted when it is null.
        if (source.getIdentifier() != null) {
            org.w3c.dom.Attr attr = dom.createAttribute("identifier");
            attr.setNodeValue(("" + source.getIdentifier()));
            result.setAttributeNode(attr);
        }
    }

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError with the original as
     * its cause. Being an Error, it can be thrown from inside the lazy-cache ternaries without any
     * try block.
     */
    static java.lang.Class classForName(String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw ((NoClassDefFoundError) new NoClassDefFoundError().initCause(e));
        }
    }

    /**
     * Lazily filled caches of Class objects, shared by all instances of this proxy. A repeated
     * lookup only stores the same Class again.
     */
    static java.lang.Class refPackageImplClass;
    static java.lang.Class refObjectClass;
    static java.lang.Class refClassImplClass;
    static java.lang.Class setClass;
    /**
     * Cached SLA_Impl class, filled on first use by extSetImplementationClass, which the
     * constructor calls.
     */
    static java.lang.Class slaImplClass;
}
