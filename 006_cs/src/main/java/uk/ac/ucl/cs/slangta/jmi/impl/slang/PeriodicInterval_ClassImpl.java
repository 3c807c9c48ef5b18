/*
 * Acts as the class proxy for PeriodicInterval in a reflective JMI layer. It creates instances by
 * reflection through a five-argument constructor of an implementation class, which defaults to
 * PeriodicInterval_Impl and can be replaced by a system property. Reading XMI takes two passes.
 * extCreateFromXMI makes an empty instance, records it in the objects map under its xmi.id, and
 * queues nested definitions. extPopulateFromXMI later looks referenced objects up in that map and
 * sets the features. extWriteToXMI produces the attribute form that the populate pass reads, and
 * the static Class fields cache reflective lookups on first use.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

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
import uk.ac.ucl.cs.slangta.jmi.slang.PeriodicInterval;
import uk.ac.ucl.cs.slangta.jmi.slang.PeriodicIntervalClass;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.types.Date;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

public class PeriodicInterval_ClassImpl extends ExtClassImpl implements PeriodicIntervalClass {

    /**  Creates the class proxy and sets its implementation class, which may be
     *  overridden by a system property.
     *
     *  @param immediatePackage The immediate package to which this class belongs.
     *  @param metaObject The metaObject representing this class in the meta layer.
     */
    public PeriodicInterval_ClassImpl(
        RefPackageImpl immediatePackage,
        RefObject metaObject)
    {
        super(immediatePackage, metaObject);
        // The property key is the fixed prefix followed by the interface's full name. Any class
        // named there still has to pass the subtype check in extSetImplementationClass, or
        // construction fails with IllegalArgumentException.
        String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl." + "uk.ac.ucl.cs.slangta.jmi.slang.PeriodicInterval");
        if (implementationClassName == null) {
            implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.PeriodicInterval_Impl";
        }
        try {
            // Calls this class's own override, so the PeriodicInterval_Impl subtype check runs
            // during construction, before any instance can be created.
            extSetImplementationClass(Class.forName(implementationClassName));
        }
        catch (ClassNotFoundException cNFE) {
            // The message names only the interface. The missing class name and the
            // ClassNotFoundException are not included.
            throw new RuntimeException(
                "No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.PeriodicInterval"
            );
        }
    }

    /** Toolkit API - creates an instance of PeriodicInterval. */
    public PeriodicInterval createPeriodicInterval()
        throws JmiException
    {
        // Delegates to the inherited refCreateInstance with a null argument list. The cast throws
        // ClassCastException if the object produced is not a PeriodicInterval.
        return (PeriodicInterval) refCreateInstance(null);
    }

    /**
     *  Creates an instance of some class that may be a subtype
     *  of this type (or indeed this type itself)
     *
     *  @param delegator RefObject Instance that will field the delegated
     *                             operations.
     *
     *  @param superClasses Set The base classes of the RefObject that the
     *                          client needs to be instantiated.
     *
     */
    protected RefObject createInstance(
        RefObject delegator,
        Set superClasses)
    {
        Constructor constructor = null;
        try {
            // Looks up the public constructor (RefPackageImpl, RefObject, RefClassImpl, RefObject,
            // Set). Each conditional resolves its Class through classForName on first use and
            // stores it in a static field, so later calls reuse the cached value. The first and
            // second RefObject slots share one cache.
            constructor = implementationClass.getConstructor(
                new Class[] {
                    refPackageImplClass == null ? (refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass, 
                    refObjectClass == null ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass, 
                    refClassImplClass == null ? (refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass, 
                    refObjectClass == null ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass, 
                    setClass == null ? (setClass = classForName("java.util.Set")) : setClass 
            }

            );
        }
        catch (NoSuchMethodException nSME) {
            // Lookup failures are only printed here. The constructor stays null, and the check
            // below turns that into a RuntimeException.
            nSME.printStackTrace();
        }
        catch (SecurityException sE) {
            sE.printStackTrace();
        }

        if (constructor == null) {
            throw new RuntimeException(
                "Specified type '" + implementationClass.getCanonicalName() + "' does not implement required constructor: " +
                "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)"
            );
        }

        PeriodicInterval_Impl obj = null;

        try {
            // The argument order must match the looked-up signature: the inherited
            // IMMEDIATE_PACKAGE and META_OBJECT fields, then this proxy, the delegator and the
            // superClasses set. The cast holds for any class that passed the check in
            // extSetImplementationClass.
            obj = (PeriodicInterval_Impl) constructor.newInstance(
                new Object[] { 
                    IMMEDIATE_PACKAGE, 
                    META_OBJECT, 
                    this, 
                    delegator, 
                    superClasses
                }
            );
        }
        catch (Exception e) {
            // Any reflective failure, including an exception thrown inside the implementation's
            // constructor, is printed and rethrown carrying only the original message text.
            e.printStackTrace();
            throw new RuntimeException(
                "Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.PeriodicInterval: " +
                e.getMessage()
            );
        }

        // Listeners are attached only when the inherited listener collections exist. Every new
        // instance then receives the same shared CLASS_LISTENER or TYPE_LISTENER object rather
        // than its own.
        if (classListeners != null) {
            obj.extAddObjectListener(CLASS_LISTENER);
        }
        if (typeListeners != null) {
            obj.extAddObjectListener(TYPE_LISTENER);
        }

        return obj;
    }

    /** Does some basic validation of the class implementation being passed in as argument. */
    public void extSetImplementationClass(
        Class implementationClass)
    {
        // isAssignableFrom accepts PeriodicInterval_Impl itself or any subclass. For example,
        // passing String.class throws IllegalArgumentException before the superclass ever records
        // it, so createInstance can safely cast to PeriodicInterval_Impl.
        if (!(periodicIntervalImplClass == null ? (periodicIntervalImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.slang.PeriodicInterval_Impl")) : periodicIntervalImplClass).isAssignableFrom(implementationClass)) {
            throw new IllegalArgumentException(
                "Implementations of uk.ac.ucl.cs.slangta.jmi.slang.PeriodicInterval must extend PeriodicInterval_Impl"
            );
        }

        super.extSetImplementationClass(implementationClass);
    }

    /** Used for verifying constraints of all class instances, which will verify all instances. */
    public Collection refVerifyConstraints(
        boolean deepVerify)
    {
        // Runs each instance's own refVerifyConstraints with the same deepVerify flag and gathers
        // every error into one list. The result is null, not an empty collection, both when no
        // errors are found and when refAllOfClass returns null.
        Collection all = refAllOfClass();
        if (all != null) {
            Collection allErrors = new ArrayList();
            for (Iterator it = all.iterator(); it.hasNext();) {
                RefObject ofClass = (RefObject) it.next();
                Collection errors = ofClass.refVerifyConstraints(deepVerify);
                if (errors != null)  {
                    allErrors.addAll(errors);
                }
            }
            return allErrors.isEmpty() ? null : allErrors;
        }

        return null;
    }

    /**
     * First XMI pass. It only creates and registers objects; no features are set, because
     * referenced objects may not exist in the map yet.
     */
    public void extCreateFromXMI(
        Map objects,
        List elements,
        Element element)
    {

        // Registers a fresh, unpopulated instance under this element's xmi.id. extPopulateFromXMI
        // later finds it by that same key. A repeated id makes Map.put replace the earlier entry.
        objects.put(
            element.getAttribute("xmi.id"),
            createPeriodicInterval()
        );

        NodeList children = element.getChildNodes();
        if (children != null) {
            for (int n = 0; n < children.getLength(); n++) {
                Node child = children.item(n);
                String nodeName = child.getNodeName();
                // Only these six feature elements are scanned. Any element child with an xmi.id is
                // a nested definition, so it is appended to elements for the caller to create as
                // well. Children with only an xmi.idref point to objects defined elsewhere and are
                // not queued.
                if ("SLAng:PeriodicProcess.startDate".equals(nodeName) ||
                    "SLAng:PeriodicProcess.period".equals(nodeName) ||
                    "SLAng:AuxiliaryClause.sLA".equals(nodeName) ||
                    "SLAng:PeriodicInterval.duration".equals(nodeName) ||
                    "SLAng:PeriodicProcess.endDate".equals(nodeName) ||
                    "SLAng:PeriodicProcess.name".equals(nodeName)) {
                    NodeList components = child.getChildNodes();
                    if (components != null) {
                        for (int m = 0; m < components.getLength(); m++) {
                            if (components.item(m).getNodeType() == Node.ELEMENT_NODE &&
                                ((Element) components.item(m)).hasAttribute("xmi.id")) {
                                elements.add(components.item( m));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Second XMI pass. It must run after extCreateFromXMI has handled this element and every
     * element it references, since all lookups go through the objects map.
     */
    public void extPopulateFromXMI(
        Map objects,
        List elements,
        Element element)
    {
        PeriodicInterval instance = null;

        try {
            // The map can hold objects of any type. A non-PeriodicInterval stored under this id
            // fails the cast and is reported together with the id.
            instance = (PeriodicInterval) objects.get(element.getAttribute("xmi.id"));
        }
        catch (ClassCastException cCE) {
            throw new RuntimeException(
                "Wrong type of object found in map: Expected: " +
                "uk.ac.ucl.cs.slangta.jmi.slang.PeriodicInterval with xmi.id = '" +
                element.getAttribute("xmi.id") + "' but got exception: " +
                cCE.getMessage()
            );
        }

        if (instance == null) {
            throw new IllegalArgumentException(
                "objects map should contain object with xmi.id = " +
                element.getAttribute("xmi.id")
            );
        }

        // In the attribute form, each reference value is an xmi.id looked up in objects. A missing
        // attribute comes back from the DOM as an empty string and is skipped by the length check.
        // An id absent from the map makes the setter receive null, and an object of the wrong type
        // throws ClassCastException at the cast.
        String value = element.getAttribute("startDate");
        if (value != null && value.length() > 0) {
            instance.setStartDate(
                (Date) objects.get(value)
            );
        }

        value = element.getAttribute("period");
        if (value != null && value.length() > 0) {
            instance.setPeriod(
                (Duration) objects.get(value)
            );
        }

        value = element.getAttribute("sLA");
        if (value != null && value.length() > 0) {
            instance.setSLA(
                (SLA) objects.get(value)
            );
        }

        value = element.getAttribute("duration");
        if (value != null && value.length() > 0) {
            instance.setDuration(
                (Duration) objects.get(value)
            );
        }

        value = element.getAttribute("endDate");
        if (value != null && value.length() > 0) {
            instance.setEndDate(
                (Date) objects.get(value)
            );
        }

        // Unlike the other attributes, name holds the literal text rather than an id.
        value = element.getAttribute("name");
        if (value != null && value.length() > 0) {
            instance.setName(
                new String(value)
            );
        }

        // Child elements are processed after the attributes, so a feature given both ways ends up
        // with the child's value. Within one feature element, each element child sets the feature
        // in turn. For example, period children with ids a then b leave the period referring to b.
        NodeList children = element.getChildNodes();
        if (children != null) {
            for (int n = 0; n < children.getLength(); n++) {
                Node child = children.item(n);
                if ("SLAng:PeriodicProcess.startDate".equals(child.getNodeName())) {
                    NodeList components = child.getChildNodes();
                    if (components != null) {
                        Node component = null;
                        for (int m = 0; m < components.getLength(); m++) {
                            component = components.item(m);
                            if (component.getNodeType() == Node.ELEMENT_NODE) {
                                Element componentElement = (Element) component;
                                String xmiId = null;
                                if (componentElement.hasAttribute("xmi.id")) {
                                    xmiId = componentElement.getAttribute("xmi.id");
                                    // A nested definition is queued in elements here too, in
                                    // addition to the queuing done in the create pass.
                                    elements.add(componentElement);
                                }
                                else if (componentElement.hasAttribute("xmi.idref")) {
                                    xmiId = componentElement.getAttribute("xmi.idref");
                                }

                                if (xmiId != null) {
                                    // A nested definition must already be in the map from the
                                    // create pass; otherwise objects.get returns null and the
                                    // start date is cleared to null.
                                    instance.setStartDate((Date) objects.get(xmiId));
                                }
                            }
                        }
                    }
                }
                else if ("SLAng:PeriodicProcess.period".equals(child.getNodeName())) {
                    NodeList components = child.getChildNodes();
                    if (components != null) {
                        Node component = null;
                        for (int m = 0; m < components.getLength(); m++) {
                            component = components.item(m);
                            if (component.getNodeType() == Node.ELEMENT_NODE) {
                                Element componentElement = (Element) component;
                                String xmiId = null;
                                if (componentElement.hasAttribute("xmi.id")) {
                                    xmiId = componentElement.getAttribute("xmi.id");
                                    elements.add(componentElement);
                                }
                                else if (componentElement.hasAttribute("xmi.idref")) {
                                    xmiId = componentElement.getAttribute("xmi.idref");
                                }

                                if (xmiId != null) {
                                    instance.setPeriod((Duration) objects.get(xmiId));
                                }
                            }
                        }
                    }
                }
                else if ("SLAng:AuxiliaryClause.sLA".equals(child.getNodeName())) {
                    NodeList components = child.getChildNodes();
                    if (components != null) {
                        Node component = null;
                        for (int m = 0; m < components.getLength(); m++) {
                            component = components.item(m);
                            if (component.getNodeType() == Node.ELEMENT_NODE) {
                                Element componentElement = (Element) component;
                                String xmiId = null;
                                if (componentElement.hasAttribute("xmi.id")) {
                                    xmiId = componentElement.getAttribute("xmi.id");
                                    elements.add(componentElement);
                                }
                                else if (componentElement.hasAttribute("xmi.idref")) {
                                    xmiId = componentElement.getAttribute("xmi.idref");
                                }

                                if (xmiId != null) {
                                    instance.setSLA((SLA) objects.get(xmiId));
                                }
                            }
                        }
                    }
                }
                else if ("SLAng:PeriodicInterval.duration".equals(child.getNodeName())) {
                    NodeList components = child.getChildNodes();
                    if (components != null) {
                        Node component = null;
                        for (int m = 0; m < components.getLength(); m++) {
                            component = components.item(m);
                            if (component.getNodeType() == Node.ELEMENT_NODE) {
                                Element componentElement = (Element) component;
                                String xmiId = null;
                                if (componentElement.hasAttribute("xmi.id")) {
                                    xmiId = componentElement.getAttribute("xmi.id");
                                    elements.add(componentElement);
                                }
                                else if (componentElement.hasAttribute("xmi.idref")) {
                                    xmiId = componentElement.getAttribute("xmi.idref");
                                }

                                if (xmiId != null) {
                                    instance.setDuration((Duration) objects.get(xmiId));
                                }
                            }
                        }
                    }
                }
                else if ("SLAng:PeriodicProcess.endDate".equals(child.getNodeName())) {
                    NodeList components = child.getChildNodes();
                    if (components != null) {
                        Node component = null;
                        for (int m = 0; m < components.getLength(); m++) {
                            component = components.item(m);
                            if (component.getNodeType() == Node.ELEMENT_NODE) {
                                Element componentElement = (Element) component;
                                String xmiId = null;
                                if (componentElement.hasAttribute("xmi.id")) {
                                    xmiId = componentElement.getAttribute("xmi.id");
                                    elements.add(componentElement);
                                }
                                else if (componentElement.hasAttribute("xmi.idref")) {
                                    xmiId = componentElement.getAttribute("xmi.idref");
                                }

                                if (xmiId != null) {
                                    instance.setEndDate((Date) objects.get(xmiId));
                                }
                            }
                        }
                    }
                }
                else if ("SLAng:PeriodicProcess.name".equals(child.getNodeName())) {
                    NodeList components = child.getChildNodes();
                    if (components != null) {
                        Node component = null;
                        for (int m = 0; m < components.getLength(); m++) {
                            component = components.item(m);
                            // Only text and CDATA children are read, and each non-empty piece
                            // replaces the previous one. So content like "ab" followed by a CDATA
                            // section "c" leaves the name as "c", not "abc".
                            if (component.getNodeType() == Node.TEXT_NODE || component.getNodeType() == Node.CDATA_SECTION_NODE) {
                                String textValue = component.getNodeValue();
                                if (textValue != null && textValue.length() > 0) {
                                    instance.setName(new String(textValue));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes one SLAng:PeriodicInterval element under parent. Referenced objects are written only
     * as ids, never as nested elements, which matches the attribute form read by
     * extPopulateFromXMI.
     */
    public void extWriteToXMI(
        ExtObject extObject,
        Element parent,
        boolean writeComponents)
    {
        // Rejects other ExtObject types up front, so the cast below cannot fail.
        if (!(extObject instanceof PeriodicInterval_Impl)) {
            throw new IllegalArgumentException(
                "extObject argument must be of type PeriodicInterval_Impl"
            );
        }

        PeriodicInterval_Impl modelElement = (PeriodicInterval_Impl) extObject;
        RefPackage outermost = null;
        if (writeComponents) {
            outermost = extObject.refOutermostPackage();
        }

        Document doc = parent.getOwnerDocument();
        // The new element is appended to parent before its attributes are set. Because the
        // parent's owner document creates the nodes, they belong to the same document.
        Element element = doc.createElement("SLAng:PeriodicInterval");
        parent.appendChild(element);

        Attr id = doc.createAttribute("xmi.id");
        // The xmi.id is the object's refMofId. When the output is read back, that value becomes
        // the key the create pass puts into the objects map.
        id.setNodeValue(
            modelElement.refMofId()
        );
        element.setAttributeNode(id);

        if (modelElement.getStartDate() != null) {
            Attr startDate = doc.createAttribute("startDate");
            // The target's refMofId stands in for the reference. On reading, this resolves only if
            // the target was also written under that id somewhere the create pass reaches.
            startDate.setNodeValue(
                "" + modelElement.getStartDate().refMofId()
            );
            element.setAttributeNode(startDate);
        }
        if (modelElement.getPeriod() != null) {
            Attr period = doc.createAttribute("period");
            period.setNodeValue(
                "" + modelElement.getPeriod().refMofId()
            );
            element.setAttributeNode(period);
        }
        if (modelElement.getSLA() != null) {
            Attr sLA = doc.createAttribute("sLA");
            sLA.setNodeValue(
                "" + modelElement.getSLA().refMofId()
            );
            element.setAttributeNode(sLA);
        }
        if (modelElement.getDuration() != null) {
            Attr duration = doc.createAttribute("duration");
            duration.setNodeValue(
                "" + modelElement.getDuration().refMofId()
            );
            element.setAttributeNode(duration);
        }
        if (modelElement.getEndDate() != null) {
            Attr endDate = doc.createAttribute("endDate");
            endDate.setNodeValue(
                "" + modelElement.getEndDate().refMofId()
            );
            element.setAttributeNode(endDate);
        }
        // a null name renders as "null" and is not written
        if (modelElement.getName() != null) {
            // The name is written as literal text. An empty name is written as name="" but is
            // skipped on reading because of the length check, so after a round trip the name
            // remains unset.
            Attr name = doc.createAttribute("name");
            name.setNodeValue(
                "" + modelElement.getName()
            );
            element.setAttributeNode(name);
        }

    }

    /** Unsupported operation. EMOF types have no static features, so they can not respond to metadata queries made via this method. */
    public Object refGetValue(String featureName) {
        // Every class-level reflective feature access and invocation throws
        // UnsupportedOperationException, whatever the feature name or value passed.
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    /** Unsupported operation. EMOF types have no static features, so they can not respond to metadata queries made via this method. */
    public void refSetValue(String featureName, Object value) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    /** Unsupported operation. EMOF types have no static features, so they can not respond to metadata operations made via this method. */
    public Object refInvokeOperation(String requestedOperation, List args)
        throws RefException
    {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    /**
     * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
     * original as its cause. This lets the call sit inside the caching conditional expressions in
     * createInstance and extSetImplementationClass.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        }
        catch (ClassNotFoundException cNFE) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cNFE);
        }
    }

    /**
     * Lazily filled caches shared by all proxies of this class. Each starts null and is assigned
     * by the first expression that needs it.
     */
    static Class refPackageImplClass;
    static Class refObjectClass;
    static Class refClassImplClass;
    static Class setClass;
    static Class periodicIntervalImplClass;

}
