/*
 * Class-level proxy for PermanentFixedAvailabilityReportingAccuracyClause objects in a JMI
 * repository. It picks and checks an implementation class when constructed, builds instances of it
 * through a reflective five-argument constructor, and checks constraints across every instance of
 * the class. It reads XMI in two passes. extCreateFromXMI makes an empty object for an element,
 * files it under its xmi.id and queues nested definitions on the stack. extPopulateFromXMI later
 * finds that object in the same map and wires its references. extWriteToXMI emits the element form
 * that the populate pass reads back.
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
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.slang.es.PermanentFixedAvailabilityReportingAccuracyClause;
import uk.ac.ucl.cs.slangta.jmi.slang.es.PermanentFixedAvailabilityReportingAccuracyClauseClass;

public class PermanentFixedAvailabilityReportingAccuracyClause_ClassImpl extends ExtClassImpl implements PermanentFixedAvailabilityReportingAccuracyClauseClass {
    /**
     * A class proxy has no class-scoped attributes, so every attribute name is rejected with
     * UnsupportedOperationException rather than being looked up.
     */
    public Object refGetValue(String attributeName)
    {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    /**
     * Rejects every write for the same reason as refGetValue: there is no class-scoped attribute
     * to set.
     */
    public void refSetValue(String attributeName, Object value)
    {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    /**
     * Rejects every operation name because no class-scoped operations exist.
     */
    public Object refInvokeOperation(String operationName, List args) throws RefException
    {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public PermanentFixedAvailabilityReportingAccuracyClause_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject)
    {
        super(immediatePackage, metaObject);
        // The system property key is the fixed prefix followed by the interface's full name, which
        // lets a deployment substitute its own implementation class. When the property is unset,
        // the default _Impl class is used.
        String className = System.getProperty(
            "uk.ac.ucl.cs.emofocl.jmi.impl." +
            "uk.ac.ucl.cs.slangta.jmi.slang.es.PermanentFixedAvailabilityReportingAccuracyClause");
        if(className == null)
        {
            className =
                "uk.ac.ucl.cs.slangta.jmi.impl." +
                "slang.es.PermanentFixedAvailabilityReportingAccuracyClause_Impl";
        }
        try
        {
            // The class is loaded by name and then passed to the overridden
            // extSetImplementationClass below. A class that is found but does not extend _Impl
            // therefore fails there with IllegalArgumentException, while a missing class becomes
            // the RuntimeException below.
            Class foundClass = Class.forName(className);
            extSetImplementationClass(foundClass);
        }
        catch(ClassNotFoundException cNFE)
        {
            // Throw a RuntimeException if the implementation cannot be found
            throw new RuntimeException("No implementation class found for type: " +
                "uk.ac.ucl.cs.slangta.jmi.slang.es.PermanentFixedAvailabilityReportingAccuracyClause");
        }
    }



    /**
     * Typed factory that returns the object produced by the inherited refCreateInstance, which is
     * given a null argument list so no attribute values are preset.
     */
    public PermanentFixedAvailabilityReportingAccuracyClause createPermanentFixedAvailabilityReportingAccuracyClause() throws JmiException
    {
        return (PermanentFixedAvailabilityReportingAccuracyClause)refCreateInstance(null);
    }

    /**
     * Create an instance of PermanentFixedAvailabilityReportingAccuracyClause_Impl
     */
    @SuppressWarnings("unchecked")
    protected RefObject createInstance(RefObject delegator, Set superClasses)
    {
        // Stays null when the lookup below fails; the null check after the catches turns that into
        // a single RuntimeException.
        Constructor constructor = null;
        try
        {
            // Looks up the constructor with parameters (RefPackageImpl, RefObject, RefClassImpl,
            // RefObject, Set) in that order. Each parameter class is loaded once and cached in a
            // static field. The second RefObject argument finds refObjectClass already cached by
            // the first, so the class is loaded only once.
            constructor = (Constructor)implementationClass.getConstructor(
                refPackageImplClass == null ? refPackageImplClass = loadClassByName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl") : refPackageImplClass,
                refObjectClass == null ? refObjectClass = loadClassByName("javax.jmi.reflect.RefObject") : refObjectClass,
                refClassImplClass == null ? refClassImplClass = loadClassByName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl") : refClassImplClass,
                refObjectClass == null ? refObjectClass = loadClassByName("javax.jmi.reflect.RefObject") : refObjectClass,
                setClass == null ? setClass = loadClassByName("java.util.Set") : setClass
            );
        }
        catch(NoSuchMethodException nSME)
        {
            // Both lookup failures are only printed here and fall through to the null check, so
            // the caller still gets an exception.
            nSME.printStackTrace();
        }
        catch(SecurityException sE)
        {
            sE.printStackTrace();
        }
        if(constructor == null)
        {
            throw new RuntimeException("Specified type '" +
                implementationClass.getCanonicalName() + "' does not implement required constructor: " +
                "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
         }

        // Instantiate the implementation of uk.ac.ucl.cs.slangta.jmi.slang.es.PermanentFixedAvailabilityReportingAccuracyClause
        PermanentFixedAvailabilityReportingAccuracyClause_Impl obj = null;
        try
        {
            // The argument order must match the constructor looked up above: package, meta-object,
            // this class proxy, delegator, then the superclass set. The cast to _Impl holds
            // because extSetImplementationClass refuses any class that does not extend it.
            obj = (PermanentFixedAvailabilityReportingAccuracyClause_Impl)constructor.newInstance(
                new Object[] {IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses});
        }
        catch(Exception e)
        {
            // Any failure, including an exception thrown inside the implementation's constructor,
            // is printed and then rethrown as a RuntimeException that keeps only its message.
            e.printStackTrace();
            throw new RuntimeException("Exception whilst instantiating implementation " +
                "for uk.ac.ucl.cs.slangta.jmi.slang.es.PermanentFixedAvailabilityReportingAccuracyClause: " +
                e.getMessage());
        }



        // if any listeners are registered, register all with new object
        if(classListeners != null)
        {
            // Only a non-null check is made, so a non-null but empty listener collection still
            // causes CLASS_LISTENER to be attached to the new object.
            obj.extAddObjectListener(CLASS_LISTENER);
        }
        if(typeListeners != null)
        {
            // Attached under the same non-null rule as the class listener, independently of it, so
            // an object may receive both.
            obj.extAddObjectListener(TYPE_LISTENER);
        }
        return obj;
    }

    /*
	 * @see uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl#extSetImplementationClass(java.lang.Class)
	 */
    public void extSetImplementationClass(Class implementationClass)
    {
        // Loads and caches the _Impl class on first use, then checks that the candidate is _Impl
        // or a subclass of it. A subclass passes and is stored by the superclass call. An
        // unrelated class throws IllegalArgumentException before anything is stored, so the
        // previous implementation class stays in place.
        if(! (implClass == null ? implClass = loadClassByName("uk.ac.ucl.cs.slangta.jmi.impl.slang.es.PermanentFixedAvailabilityReportingAccuracyClause_Impl") : implClass).isAssignableFrom(implementationClass))
        {
            throw new IllegalArgumentException(
                "Implementations of uk.ac.ucl.cs.slangta.jmi.slang.es.PermanentFixedAvailabilityReportingAccuracyClause must extend " +
                "PermanentFixedAvailabilityReportingAccuracyClause_Impl");
        }
        super.extSetImplementationClass(implementationClass);
    }

    @SuppressWarnings("unchecked")
    public Collection refVerifyConstraints(boolean deepVerify)
    {
        // Runs each instance's own check and merges the results. For example, with three instances
        // where one reports two errors and the others return null, the result is a list of those
        // two errors. No instances, or no errors at all, give null rather than an empty
        // collection.
        Collection all = this.refAllOfClass();
        if(all != null)
        {
            ArrayList allErrors = new ArrayList();
            Iterator it = all.iterator();
            while(it.hasNext())
            {
                RefObject ofClass = (RefObject)it.next();
                Collection errors = ofClass.refVerifyConstraints(deepVerify);
                if(errors != null)
                {
                    allErrors.addAll(errors);
                }
            }
            return allErrors.isEmpty() ? null : allErrors;
        }
        else
        {
            return null;
        }
    }

    public void extCreateFromXMI(Map objects, List stack, Element xmlElem)
    {
        // First pass only: a fresh, unpopulated object is registered under the element's xmi.id.
        // Attribute references are left for extPopulateFromXMI, because the objects they name may
        // not exist yet.
        objects.put(xmlElem.getAttribute("xmi.id"), createPermanentFixedAvailabilityReportingAccuracyClause());

        NodeList nl =xmlElem.getChildNodes();
        if(nl != null)
        {
            for(int i=0;i<nl.getLength();i++)
            {
                Node node = nl.item(i);
                String name = node.getNodeName();
                // Only these five property elements can hold nested definitions. Children of any
                // other element are ignored in this pass.
                if("SLAng:AuxiliaryClause.sLA".equals(name) ||
                    "SLAng:PermanentFixedAvailabilityReportingAccuracyClause.errorMargin".equals(name) ||
                    "SLAng:AccuracyClause.confidence".equals(name) ||
                    "SLAng:AccuracyClause.administrationClauses".equals(name) ||
                    "SLAng:AccuracyClause.typeIErrorRate".equals(name))
                {
                    NodeList nl2 = node.getChildNodes();
                    if(nl2 != null)
                    {
                        for(int j=0;j<nl2.getLength();j++)
                        {
                            // Element check drops the whitespace and text nodes that DOM child
                            // lists include between elements.
                            if(nl2.item(j).getNodeType() == Node.ELEMENT_NODE)
                            {
                                // Only inline definitions, which carry xmi.id, are queued for
                                // creation. Children that carry xmi.idref point to objects defined
                                // elsewhere and need no object here.
                                if(((Element)nl2.item(j)).hasAttribute("xmi.id"))
                                {
                                    stack.add(nl2.item(j));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void extPopulateFromXMI(Map objects, List stack, Element xmlElem)
    {
        PermanentFixedAvailabilityReportingAccuracyClause obj = null;
        try
        {
            // The object must already be in the map under this xmi.id. A wrong type is reported as
            // a RuntimeException, and a missing entry as IllegalArgumentException, so the create
            // pass must have handled this element first.
            obj = (PermanentFixedAvailabilityReportingAccuracyClause)objects.get(xmlElem.getAttribute("xmi.id"));
        }
        catch(ClassCastException cCE)
        {
            throw new RuntimeException("Wrong type of object found in map: " +
                "Expected: uk.ac.ucl.cs.slangta.jmi.slang.es.PermanentFixedAvailabilityReportingAccuracyClause with xmi.id = '" +
                xmlElem.getAttribute("xmi.id") + "' but got exception: " +
                cCE.getMessage());
        }
        if(obj == null)
        {
            throw new IllegalArgumentException("objects map should contain object with xmi.id = " +
                xmlElem.getAttribute("xmi.id"));
        }

        String id = null;

        // DOM getAttribute returns an empty string for an absent attribute, which is why the
        // length test decides whether a reference is present. The value is an xmi.id looked up in
        // objects; an id with no entry in the map makes the setter receive null.
        id = xmlElem.getAttribute("sLA");
        if(id != null && id.length() > 0)
        {
            obj.setSLA((uk.ac.ucl.cs.slangta.jmi.slang.SLA)objects.get(id));
        }
        // errorMargin is read the same way as sLA but resolves to a Duration.
        id = xmlElem.getAttribute("errorMargin");
        if(id != null && id.length() > 0)
        {
            obj.setErrorMargin((uk.ac.ucl.cs.slangta.jmi.types.Duration)objects.get(id));
        }
        // confidence resolves to a Percentage.
        id = xmlElem.getAttribute("confidence");
        if(id != null && id.length() > 0)
        {
            obj.setConfidence((uk.ac.ucl.cs.slangta.jmi.types.Percentage)objects.get(id));
        }
        // typeIErrorRate also resolves to a Percentage. administrationClauses has no attribute
        // form and is read only from child elements below.
        id = xmlElem.getAttribute("typeIErrorRate");
        if(id != null && id.length() > 0)
        {
            obj.setTypeIErrorRate((uk.ac.ucl.cs.slangta.jmi.types.Percentage)objects.get(id));
        }
        // Child elements are the second way to give references. They are applied after the
        // attributes, so for single-valued properties the last child wins. For example, sLA="a" as
        // an attribute plus a child with xmi.idref="b" leaves the SLA set to b.
        NodeList nl = xmlElem.getChildNodes();
        if(nl != null)
        {
            for(int i=0;i<nl.getLength();i++)
            {
                Node node = (Node)nl.item(i);
                if("SLAng:AuxiliaryClause.sLA".equals(node.getNodeName()))
                {
                    NodeList nl2 = node.getChildNodes();
                    if(nl2 != null)
                    {
                        for(int j=0;j<nl2.getLength();j++)
                        {

                            Node potentialElem = nl2.item(j);
                            if(potentialElem.getNodeType() == Node.ELEMENT_NODE)
                            {
                                Element elem = (Element)potentialElem;
                                String xmiId = null;
                                // An inline definition both supplies the id and is queued on the
                                // stack so its own contents get populated. A reference only
                                // supplies the id. An element with neither attribute leaves xmiId
                                // null and is skipped.
                                if(elem.hasAttribute("xmi.id"))
                                {
                                    xmiId = elem.getAttribute("xmi.id");
                                    stack.add(elem);
                                }
                                else if(elem.hasAttribute("xmi.idref"))
                                {
                                    xmiId = elem.getAttribute("xmi.idref");
                                }
                                if(xmiId != null)
                                {
                                    obj.setSLA((uk.ac.ucl.cs.slangta.jmi.slang.SLA)objects.get(xmiId));
                                }
                            }
                        }
                    }
                }
                else if("SLAng:PermanentFixedAvailabilityReportingAccuracyClause.errorMargin".equals(node.getNodeName()))
                {
                    NodeList nl2 = node.getChildNodes();
                    if(nl2 != null)
                    {
                        for(int j=0;j<nl2.getLength();j++)
                        {

                            Node potentialElem = nl2.item(j);
                            if(potentialElem.getNodeType() == Node.ELEMENT_NODE)
                            {
                                Element elem = (Element)potentialElem;
                                String xmiId = null;
                                if(elem.hasAttribute("xmi.id"))
                                {
                                    xmiId = elem.getAttribute("xmi.id");
                                    stack.add(elem);
                                }
                                else if(elem.hasAttribute("xmi.idref"))
                                {
                                    xmiId = elem.getAttribute("xmi.idref");
                                }
                                if(xmiId != null)
                                {
                                    // Same resolution as the sLA branch, but for the
                                    // Duration-typed errorMargin.
                                    obj.setErrorMargin((uk.ac.ucl.cs.slangta.jmi.types.Duration)objects.get(xmiId));
                                }
                            }
                        }
                    }
                }
                else if("SLAng:AccuracyClause.confidence".equals(node.getNodeName()))
                {
                    NodeList nl2 = node.getChildNodes();
                    if(nl2 != null)
                    {
                        for(int j=0;j<nl2.getLength();j++)
                        {

                            Node potentialElem = nl2.item(j);
                            if(potentialElem.getNodeType() == Node.ELEMENT_NODE)
                            {
                                Element elem = (Element)potentialElem;
                                String xmiId = null;
                                if(elem.hasAttribute("xmi.id"))
                                {
                                    xmiId = elem.getAttribute("xmi.id");
                                    stack.add(elem);
                                }
                                else if(elem.hasAttribute("xmi.idref"))
                                {
                                    xmiId = elem.getAttribute("xmi.idref");
                                }
                                if(xmiId != null)
                                {
                                    // Same resolution, setting confidence to a Percentage.
                                    obj.setConfidence((uk.ac.ucl.cs.slangta.jmi.types.Percentage)objects.get(xmiId));
                                }
                            }
                        }
                    }
                }
                else if("SLAng:AccuracyClause.administrationClauses".equals(node.getNodeName()))
                {
                    NodeList nl2 = node.getChildNodes();
                    if(nl2 != null)
                    {
                        for(int j=0;j<nl2.getLength();j++)
                        {

                            Node potentialElem = nl2.item(j);
                            if(potentialElem.getNodeType() == Node.ELEMENT_NODE)
                            {
                                Element elem = (Element)potentialElem;
                                String xmiId = null;
                                if(elem.hasAttribute("xmi.id"))
                                {
                                    xmiId = elem.getAttribute("xmi.id");
                                    stack.add(elem);
                                }
                                else if(elem.hasAttribute("xmi.idref"))
                                {
                                    xmiId = elem.getAttribute("xmi.idref");
                                }
                                if(xmiId != null)
                                {
                                    // administrationClauses is multi-valued, so each resolved
                                    // child is added to the live collection from the getter
                                    // instead of replacing a value. Two children therefore give
                                    // two additions.
                                    obj.getAdministrationClauses().add((uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause)objects.get(xmiId));
                                }
                            }
                        }
                    }
                }
                else if("SLAng:AccuracyClause.typeIErrorRate".equals(node.getNodeName()))
                {
                    NodeList nl2 = node.getChildNodes();
                    if(nl2 != null)
                    {
                        for(int j=0;j<nl2.getLength();j++)
                        {

                            Node potentialElem = nl2.item(j);
                            if(potentialElem.getNodeType() == Node.ELEMENT_NODE)
                            {
                                Element elem = (Element)potentialElem;
                                String xmiId = null;
                                if(elem.hasAttribute("xmi.id"))
                                {
                                    xmiId = elem.getAttribute("xmi.id");
                                    stack.add(elem);
                                }
                                else if(elem.hasAttribute("xmi.idref"))
                                {
                                    xmiId = elem.getAttribute("xmi.idref");
                                }
                                if(xmiId != null)
                                {
                                    // Same resolution as the other single-valued branches, setting
                                    // typeIErrorRate to a Percentage.
                                    obj.setTypeIErrorRate((uk.ac.ucl.cs.slangta.jmi.types.Percentage)objects.get(xmiId));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void extWriteToXMI(ExtObject obj, Element parent, boolean composite)
    {
        // Only _Impl instances can be written, because the getters used below are read from that
        // type.
        if(! (obj instanceof PermanentFixedAvailabilityReportingAccuracyClause_Impl))
        {
            throw new IllegalArgumentException(
                "extObject argument must be of type PermanentFixedAvailabilityReportingAccuracyClause_Impl");
        }

        PermanentFixedAvailabilityReportingAccuracyClause_Impl instance = (PermanentFixedAvailabilityReportingAccuracyClause_Impl)obj;
        RefPackage extent = null;
        if(composite)
        {
            extent = obj.refOutermostPackage();
        }
        Document doc = parent.getOwnerDocument();
        // The element is attached to the parent before its attributes are filled in. Its own
        // xmi.id is the object's refMofId, which extCreateFromXMI later uses as the map key.
        Element elem = doc.createElement("SLAng:PermanentFixedAvailabilityReportingAccuracyClause");
        parent.appendChild(elem);

        Attr attr = doc.createAttribute("xmi.id");
        attr.setNodeValue(instance.refMofId());
        elem.setAttributeNode(attr);

        // Each single-valued reference is written as an attribute holding the referenced object's
        // refMofId, the form extPopulateFromXMI reads back. A null reference writes no attribute,
        // so reading it back leaves the property unset. The referenced objects themselves are not
        // written here.
        if(instance.getSLA() != null)
        {
            attr = doc.createAttribute("sLA");
            attr.setNodeValue("" + instance.getSLA().refMofId());
            elem.setAttributeNode(attr);
        }
        if(instance.getErrorMargin() != null)
        {
            attr = doc.createAttribute("errorMargin");
            attr.setNodeValue("" + instance.getErrorMargin().refMofId());
            elem.setAttributeNode(attr);
        }
        if(instance.getConfidence() != null)
        {
            attr = doc.createAttribute("confidence");
            attr.setNodeValue("" + instance.getConfidence().refMofId());
            elem.setAttributeNode(attr);
        }
        Collection coll = instance.getAdministrationClauses();
        // A null or empty collection writes no wrapper element. Otherwise there is one
        // SLAng:AdministrationClause child per member, each carrying only xmi.idref, which the
        // populate pass resolves through the objects map.
        if(coll != null && coll.size() > 0)
        {
            Element elem2 = doc.createElement("SLAng:AccuracyClause.administrationClauses");
            elem.appendChild(elem2);
            Iterator iter = coll.iterator();
            while(iter.hasNext())
            {
                RefObject obj2 = (RefObject)iter.next();
                Element elem3 = doc.createElement("SLAng:AdministrationClause");
                elem2.appendChild(elem3);

                Attr attr2 = doc.createAttribute("xmi.idref");
                attr2.setNodeValue(obj2.refMofId());
                elem3.setAttributeNode(attr2);
            }
        }
        // Written after the collection element, but as an attribute, so the order of these steps
        // does not affect the output.
        if(instance.getTypeIErrorRate() != null)
        {
            attr = doc.createAttribute("typeIErrorRate");
            attr.setNodeValue("" + instance.getTypeIErrorRate().refMofId());
            elem.setAttributeNode(attr);
        }
    }

    /**
     * Static caches for the Class objects used in the constructor lookup and the subclass check.
     * They are filled lazily on first use and shared by every proxy of this class.
     */
    static Class refPackageImplClass;
    static Class refObjectClass;
    static Class refClassImplClass;
    static Class setClass;
    static Class implClass;

    /**
     * Wraps the checked ClassNotFoundException in a NoClassDefFoundError, keeping the original as
     * its cause, so the conditional expressions above can call it inline. Because the result is an
     * Error, it passes through the NoSuchMethodException and SecurityException handlers in
     * createInstance.
     */
    static Class loadClassByName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException cnfe)
        {
            throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(cnfe);
        }
    }
}
