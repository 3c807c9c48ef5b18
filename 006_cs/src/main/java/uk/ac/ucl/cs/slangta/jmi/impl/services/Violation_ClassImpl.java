/*
 * Class-level proxy for Violation objects: it picks and checks the implementation class, builds
 * instances through a reflective constructor, gathers constraint errors across every instance, and
 * reads and writes XMI. Reading runs in two passes. extCreateFromXMI creates the object and stores
 * it in allObjects under its xmi.id, and queues nested definitions in pendingObjects.
 * extPopulateFromXMI later resolves references through the same map, so every object must be
 * created before any is populated. The static Class fields are shared by all proxies of this type
 * and are filled lazily through loadClass.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.services;

/**
 * Class proxy for Violation instances, including their XMI reading and writing.
 */
public class Violation_ClassImpl extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl implements uk.ac.ucl.cs.slangta.jmi.services.ViolationClass {

    /**
     * Reflective access to class-level features always throws, because the Violation type is
     * treated as having no static features; the two methods below behave the same way for setting
     * values and invoking operations.
     */
    public java.lang.Object refGetValue(java.lang.String requestedFeature) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public void refSetValue(java.lang.String requestedFeature, java.lang.Object newValue) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List arguments) throws javax.jmi.reflect.RefException {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public Violation_ClassImpl(uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl immediatePackage, javax.jmi.reflect.RefObject metaObject) {
        super(immediatePackage, metaObject);
        // The system property, named after the Violation interface, lets a deployment substitute
        // its own implementation class; without it the stock Violation_Impl is used.
        String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.services.Violation");
        if (implementationClassName == null) {
            implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.services.Violation_Impl";
        }

        try {
            // This goes through the override of extSetImplementationClass below, so a substituted
            // class that does not extend Violation_Impl fails here with IllegalArgumentException
            // while the proxy is being constructed.
            this.extSetImplementationClass(java.lang.Class.forName(implementationClassName));
        } catch (ClassNotFoundException cNFE) {
            throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.services.Violation");
        }
    }

    /**
     * Passes null to the inherited refCreateInstance and casts the result to the Violation
     * interface; extCreateFromXMI also uses this method for every object it reads.
     */
    public uk.ac.ucl.cs.slangta.jmi.services.Violation createViolation() throws javax.jmi.reflect.JmiException {
        return (uk.ac.ucl.cs.slangta.jmi.services.Violation) refCreateInstance(null);
    }

    // Lazily loaded parameter types of the implementation constructor
    static java.lang.Class refPackageImplClass;
    /**
     * refObjectClass is looked up once but used for two parameter positions of the constructor
     * signature.
     */
    static java.lang.Class refObjectClass;
    static java.lang.Class refClassImplClass;
    static java.lang.Class setClass;

    /**
     * Finds the public five-argument constructor of the implementation class by its parameter
     * types, calls it with the package, meta object, this proxy, the delegator and the superclass
     * set, then attaches listeners to the new object.
     */
    protected javax.jmi.reflect.RefObject createInstance(javax.jmi.reflect.RefObject delegator, java.util.Set superClasses) {

        java.lang.reflect.Constructor constructor = null;

        try {
            // The parameter types must appear in the same order as the arguments passed to
            // newInstance below: RefPackageImpl, RefObject, RefClassImpl, RefObject, Set.
            constructor
                    = this.implementationClass.getConstructor((refPackageImplClass == null ? (refPackageImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass), (refObjectClass == null ? (refObjectClass = loadClass("javax.jmi.reflect.RefObject")) : refObjectClass), (refClassImplClass == null ? (refClassImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass), (refObjectClass == null ? (refObjectClass = loadClass("javax.jmi.reflect.RefObject")) : refObjectClass), (setClass == null ? (setClass = loadClass("java.util.Set")) : setClass));
        } catch (NoSuchMethodException nSME) {
            nSME.printStackTrace();
        } catch (SecurityException sE) {
            sE.printStackTrace();
        }

        // Lookup failures above are only printed, so a missing constructor shows up here as a null
        // and is turned into a RuntimeException.
        if (constructor == null) {
            throw new RuntimeException(new java.lang.StringBuffer().append("Specified type '").append(this.implementationClass.getCanonicalName()).append("' does not implement required constructor: ").append("public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)").toString());
        }

        uk.ac.ucl.cs.slangta.jmi.impl.services.Violation_Impl obj = null;

        try {
            // The cast to Violation_Impl holds because extSetImplementationClass accepts only
            // Violation_Impl or its subclasses; any exception from the constructor is rethrown as
            // a RuntimeException that carries only its message.
            obj = (uk.ac.ucl.cs.slangta.jmi.impl.services.Violation_Impl) constructor.newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(new java.lang.StringBuffer().append("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.services.Violation: ").append(e.getMessage()).toString());
        }

        // A new object gets the class and type listeners only when the matching inherited listener
        // fields are non-null at the moment it is created; objects created earlier are not changed
        // here.
        if (classListeners != null) {
            obj.extAddObjectListener(CLASS_LISTENER);
        }
        if (typeListeners != null) {
            obj.extAddObjectListener(TYPE_LISTENER);
        }
        return obj;
    }

    static java.lang.Class violationImplClass;

    public void extSetImplementationClass(java.lang.Class implementationClass) {
        // isAssignableFrom is reflexive, so Violation_Impl itself passes, as does any subclass; an
        // unrelated class is rejected before the superclass stores it.
        if (!((violationImplClass == null ? (violationImplClass = loadClass("uk.ac.ucl.cs.slangta.jmi.impl.services.Violation_Impl")) : violationImplClass).isAssignableFrom(implementationClass))) {
            throw new java.lang.IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.services.Violation must extend Violation_Impl");
        }
        super.extSetImplementationClass(implementationClass);
    }

    /**
     * Asks every instance from refAllOfClass to verify its own constraints, passing forReal
     * through unchanged, and concatenates their error collections in iteration order.
     */
    public java.util.Collection refVerifyConstraints(boolean forReal) {
        java.util.Collection all = refAllOfClass();
        if (all != null) {
            java.util.Collection allErrors = new java.util.ArrayList();
            for (java.util.Iterator it = all.iterator(); it.hasNext();) {
                javax.jmi.reflect.RefObject ofClass = (javax.jmi.reflect.RefObject) it.next();
                java.util.Collection errors = ofClass.refVerifyConstraints(forReal);
                if (errors != null) {
                    allErrors.addAll(errors);
                }
            }
            // Null rather than an empty collection signals no errors. For example, three instances
            // returning null, [e1] and [e2, e3] give [e1, e2, e3], while all-null results give
            // null.
            return allErrors.isEmpty() ? null : allErrors;
        }
        return null;
    }

    public void extCreateFromXMI(java.util.Map allObjects, java.util.List pendingObjects, org.w3c.dom.Element objectElement) {
        // The object is registered under its xmi.id before any property is read, so later
        // references to this id can resolve to it.
        allObjects.put(objectElement.getAttribute("xmi.id"), createViolation());
        org.w3c.dom.NodeList children = objectElement.getChildNodes();
        if (children != null) {
            for (int n = 0; n < children.getLength(); n++) {
                org.w3c.dom.Node child = children.item(n);
                java.lang.String nodeName = child.getNodeName();
                // Only the five reference properties are inspected; any other child node is
                // ignored in this pass.
                if ("SLAng:Violation.penalty".equals(nodeName) || "SLAng:Violation.administration".equals(nodeName) || "SLAng:Violation.violatedClause".equals(nodeName) || "SLAng:Violation.evidence".equals(nodeName) || "SLAng:Violation.violator".equals(nodeName)) {
                    org.w3c.dom.NodeList components = child.getChildNodes();
                    if (components != null) {
                        for (int m = 0; m < components.getLength(); m++) {
                            // Text and whitespace nodes are skipped by the type check; elements
                            // carrying xmi.idref are not queued, because they refer to objects
                            // defined elsewhere in the document.
                            if (components.item(m).getNodeType() == org.w3c.dom.Node.ELEMENT_NODE && ((org.w3c.dom.Element) components.item(m)).hasAttribute("xmi.id")) {
                                pendingObjects.add(components.item(m));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Second pass: it looks up the object created for this element and sets its references from
     * ids that must already be keys in allObjects. Attribute-form references are applied first,
     * then child-element forms, so a child element for the same single-valued property overrides
     * its attribute.
     */
    public void extPopulateFromXMI(java.util.Map allObjects, java.util.List pendingObjects, org.w3c.dom.Element objectElement) {

        uk.ac.ucl.cs.slangta.jmi.services.Violation instance = null;
        try {
            // A map entry of another type is reported as a RuntimeException naming the xmi.id.
            instance = (uk.ac.ucl.cs.slangta.jmi.services.Violation) allObjects.get(objectElement.getAttribute("xmi.id"));
        } catch (java.lang.ClassCastException cCE) {
            throw new RuntimeException(new java.lang.StringBuffer().append("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.services.Violation with xmi.id = '").append(objectElement.getAttribute("xmi.id")).append("' but got exception: ").append(cCE.getMessage()).toString());
        }
        // A missing entry means extCreateFromXMI was not run for this element before this pass.
        if (instance == null) {
            throw new java.lang.IllegalArgumentException(new java.lang.StringBuffer().append("objects map should contain object with xmi.id = ").append(objectElement.getAttribute("xmi.id")).toString());
        }

        java.lang.String attr;

        attr = objectElement.getAttribute("penalty");
        // An absent attribute yields a zero-length string under DOM, so the length check skips it
        // and the property keeps its current value.
        if (attr != null && attr.length() > 0) {
            // An id with no entry in allObjects makes Map.get return null, so the setter then
            // receives null.
            instance.setPenalty((uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition) allObjects.get(attr));
        }

        attr = objectElement.getAttribute("administration");
        if (attr != null && attr.length() > 0) {
            instance.setAdministration((uk.ac.ucl.cs.slangta.jmi.services.Administration) allObjects.get(attr));
        }

        // Evidence has no attribute form here; it is read only from child elements below.
        attr = objectElement.getAttribute("violatedClause");
        if (attr != null && attr.length() > 0) {
            instance.setViolatedClause((uk.ac.ucl.cs.slangta.jmi.slang.ConditionClause) allObjects.get(attr));
        }

        attr = objectElement.getAttribute("violator");
        if (attr != null && attr.length() > 0) {
            instance.setViolator((uk.ac.ucl.cs.slangta.jmi.services.Party) allObjects.get(attr));
        }

        org.w3c.dom.NodeList children = objectElement.getChildNodes();
        if (children != null) {
            for (int n = 0; n < children.getLength(); n++) {
                org.w3c.dom.Node child = children.item(n);
                if ("SLAng:Violation.penalty".equals(child.getNodeName())) {
                    org.w3c.dom.NodeList values = child.getChildNodes();
                    if (values != null) {
                        for (int m = 0; m < values.getLength(); m++) {
                            org.w3c.dom.Node valueNode = values.item(m);
                            if (valueNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
                                org.w3c.dom.Element objectElement2 = (org.w3c.dom.Element) valueNode;
                                java.lang.String xmiId = null;
                                // An inline definition is queued for later processing and its own
                                // id is used for the lookup; an element with neither xmi.id nor
                                // xmi.idref is ignored.
                                if (objectElement2.hasAttribute("xmi.id")) {
                                    xmiId = objectElement2.getAttribute("xmi.id");
                                    pendingObjects.add(objectElement2);
                                } else if (objectElement2.hasAttribute("xmi.idref")) {
                                    xmiId = objectElement2.getAttribute("xmi.idref");
                                }
                                if (xmiId != null) {
                                    // For single-valued properties each element child calls the
                                    // setter again, so with several children the last one wins.
                                    instance.setPenalty((uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition) allObjects.get(xmiId));
                                }
                            }
                        }
                    }
                } else if ("SLAng:Violation.administration".equals(child.getNodeName())) {
                    org.w3c.dom.NodeList values = child.getChildNodes();
                    if (values != null) {
                        for (int m = 0; m < values.getLength(); m++) {
                            org.w3c.dom.Node valueNode = values.item(m);
                            if (valueNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
                                org.w3c.dom.Element objectElement2 = (org.w3c.dom.Element) valueNode;
                                java.lang.String xmiId = null;
                                if (objectElement2.hasAttribute("xmi.id")) {
                                    xmiId = objectElement2.getAttribute("xmi.id");
                                    pendingObjects.add(objectElement2);
                                } else if (objectElement2.hasAttribute("xmi.idref")) {
                                    xmiId = objectElement2.getAttribute("xmi.idref");
                                }
                                if (xmiId != null) {
                                    instance.setAdministration((uk.ac.ucl.cs.slangta.jmi.services.Administration) allObjects.get(xmiId));
                                }
                            }
                        }
                    }
                } else if ("SLAng:Violation.violatedClause".equals(child.getNodeName())) {
                    org.w3c.dom.NodeList values = child.getChildNodes();
                    if (values != null) {
                        for (int m = 0; m < values.getLength(); m++) {
                            org.w3c.dom.Node valueNode = values.item(m);
                            if (valueNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
                                org.w3c.dom.Element objectElement2 = (org.w3c.dom.Element) valueNode;
                                java.lang.String xmiId = null;
                                if (objectElement2.hasAttribute("xmi.id")) {
                                    xmiId = objectElement2.getAttribute("xmi.id");
                                    pendingObjects.add(objectElement2);
                                } else if (objectElement2.hasAttribute("xmi.idref")) {
                                    xmiId = objectElement2.getAttribute("xmi.idref");
                                }
                                if (xmiId != null) {
                                    instance.setViolatedClause((uk.ac.ucl.cs.slangta.jmi.slang.ConditionClause) allObjects.get(xmiId));
                                }
                            }
                        }
                    }
                } else if ("SLAng:Violation.evidence".equals(child.getNodeName())) {
                    org.w3c.dom.NodeList values = child.getChildNodes();
                    if (values != null) {
                        for (int m = 0; m < values.getLength(); m++) {
                            org.w3c.dom.Node valueNode = values.item(m);
                            if (valueNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
                                org.w3c.dom.Element objectElement2 = (org.w3c.dom.Element) valueNode;
                                java.lang.String xmiId = null;
                                if (objectElement2.hasAttribute("xmi.id")) {
                                    xmiId = objectElement2.getAttribute("xmi.id");
                                    pendingObjects.add(objectElement2);
                                } else if (objectElement2.hasAttribute("xmi.idref")) {
                                    xmiId = objectElement2.getAttribute("xmi.idref");
                                }
                                if (xmiId != null) {
                                    // Evidence is many-valued, so each child element adds one
                                    // entry to the collection returned by getEvidence instead of
                                    // replacing it; two idref children add two entries.
                                    instance.getEvidence().add((uk.ac.ucl.cs.slangta.jmi.services.Evidence) allObjects.get(xmiId));
                                }
                            }
                        }
                    }
                } else if ("SLAng:Violation.violator".equals(child.getNodeName())) {
                    org.w3c.dom.NodeList values = child.getChildNodes();
                    if (values != null) {
                        for (int m = 0; m < values.getLength(); m++) {
                            org.w3c.dom.Node valueNode = values.item(m);
                            if (valueNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
                                org.w3c.dom.Element objectElement2 = (org.w3c.dom.Element) valueNode;
                                java.lang.String xmiId = null;
                                if (objectElement2.hasAttribute("xmi.id")) {
                                    xmiId = objectElement2.getAttribute("xmi.id");
                                    pendingObjects.add(objectElement2);
                                } else if (objectElement2.hasAttribute("xmi.idref")) {
                                    xmiId = objectElement2.getAttribute("xmi.idref");
                                }
                                if (xmiId != null) {
                                    instance.setViolator((uk.ac.ucl.cs.slangta.jmi.services.Party) allObjects.get(xmiId));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Appends one SLAng:Violation element to objectElement with the object's MOF id as xmi.id.
     * Single-valued references are written as attributes holding the target's MOF id, and evidence
     * as a container of idref entries, which are the forms extPopulateFromXMI reads back.
     */
    public void extWriteToXMI(uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject objectToWrite, org.w3c.dom.Element objectElement, boolean deep) {

        // Only Violation_Impl instances are accepted, because the getters below are called on that
        // type.
        if (!(objectToWrite instanceof uk.ac.ucl.cs.slangta.jmi.impl.services.Violation_Impl)) {
            throw new java.lang.IllegalArgumentException("extObject argument must be of type Violation_Impl");
        }

        uk.ac.ucl.cs.slangta.jmi.impl.services.Violation_Impl modelElement = (uk.ac.ucl.cs.slangta.jmi.impl.services.Violation_Impl) objectToWrite;

        javax.jmi.reflect.RefPackage outermost = null;
        if (deep) {
            outermost = objectToWrite.refOutermostPackage();
        }

        org.w3c.dom.Document doc = objectElement.getOwnerDocument();

        org.w3c.dom.Element el = doc.createElement("SLAng:Violation");
        objectElement.appendChild(el);
        org.w3c.dom.Attr id = doc.createAttribute("xmi.id");
        id.setNodeValue(modelElement.refMofId());
        el.setAttributeNode(id);

        if (modelElement.getPenalty() != null) {
            org.w3c.dom.Attr at = doc.createAttribute("penalty");
            // The attribute value is the target's refMofId, and the reader looks this value up
            // directly in allObjects.
            at.setNodeValue(new java.lang.StringBuffer().append("").append(modelElement.getPenalty().refMofId()).toString());
            el.setAttributeNode(at);
        }

        if (modelElement.getAdministration() != null) {
            org.w3c.dom.Attr at = doc.createAttribute("administration");
            at.setNodeValue(new java.lang.StringBuffer().append("").append(modelElement.getAdministration().refMofId()).toString());
            el.setAttributeNode(at);
        }

        if (modelElement.getViolatedClause() != null) {
            org.w3c.dom.Attr at = doc.createAttribute("violatedClause");
            at.setNodeValue(new java.lang.StringBuffer().append("").append(modelElement.getViolatedClause().refMofId()).toString());
            el.setAttributeNode(at);
        }

        java.util.Collection objects;
        objects = modelElement.getEvidence();
        // A null or empty evidence collection writes no container element, so reading leaves the
        // collection as it was created.
        if (objects != null && objects.size() > 0) {
            org.w3c.dom.Element element = doc.createElement("SLAng:Violation.evidence");
            el.appendChild(element);
            for (java.util.Iterator it = objects.iterator(); it.hasNext();) {
                javax.jmi.reflect.RefObject refObject = (javax.jmi.reflect.RefObject) it.next();
                // Each evidence entry is written only as an xmi.idref, so the Evidence objects
                // themselves must appear elsewhere in the document for extPopulateFromXMI to
                // resolve these ids.
                org.w3c.dom.Element element2 = doc.createElement("SLAng:Evidence");
                element.appendChild(element2);
                org.w3c.dom.Attr idref = doc.createAttribute("xmi.idref");
                idref.setNodeValue(refObject.refMofId());
                element2.setAttributeNode(idref);

            }
        }

        // The violator is written as an attribute like the other single-valued references;
        // attribute order does not affect reading.
        if (modelElement.getViolator() != null) {
            org.w3c.dom.Attr at = doc.createAttribute("violator");
            at.setNodeValue(new java.lang.StringBuffer().append("").append(modelElement.getViolator().refMofId()).toString());
            el.setAttributeNode(at);
        }

    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError that keeps the original
     * as its cause, so the lazy field initialisers can call this inside expressions without a try
     * block.
     */
    static java.lang.Class loadClass(java.lang.String className) {
        try {
            return java.lang.Class.forName(className);
        } catch (java.lang.ClassNotFoundException e) {
            throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(e);
        }
    }
}
