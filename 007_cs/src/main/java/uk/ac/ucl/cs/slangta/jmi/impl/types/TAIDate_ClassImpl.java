/*
 * Acts as the class-level proxy for TAIDate model objects: it picks an implementation class,
 * builds instances through a reflective four-argument constructor, and moves instances to and from
 * XMI. The constructor chooses the implementation class from a system property or a default, and
 * `extSetImplementationClass` only accepts subclasses of TAIDate_Impl. XMI loading takes two
 * passes: `extCreateFromXMI` registers an empty object under its xmi.id, and `extPopulateFromXMI`
 * later fills its fields from attributes and child elements. The static Class fields are loaded
 * once on first use through `loadClass` and are shared by every proxy instance.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.types;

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
import uk.ac.ucl.cs.slangta.jmi.types.TAIDate;
import uk.ac.ucl.cs.slangta.jmi.types.TAIDateClass;

public class TAIDate_ClassImpl extends ExtClassImpl implements TAIDateClass {
    /**
     * These cached Class handles stay null until `createInstance` first needs them, so later
     * instance creation skips `Class.forName`.
     */
    static Class refPackageImplClass;
    static Class refObjectClass;
    static Class refClassImplClass;

    /**
     * All three class-scoped reflective accessors throw `UnsupportedOperationException` for any
     * feature or operation name, because this proxy exposes no class-level features.
     */
    public Object refGetValue(String featureName) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public void refSetValue(String featureName, Object value) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }
    /**
     * Set when `extSetImplementationClass` first runs, which the constructor triggers before any
     * instance can be created.
     */
    static Class taiDateImplClass;

    public TAIDate_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
        super(immediatePackage, metaObject);
        // Setting this system property swaps in another implementation class; it must extend
        // TAIDate_Impl. When the property is unset, TAIDate_Impl itself is used.
        String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.types.TAIDate");
        if (implementationClassName == null) {
            implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.types.TAIDate_Impl";
        }
        try {
            // This call dispatches to the override below, so the subtype check runs here. An
            // unknown class name becomes a RuntimeException, and a class that does not extend
            // TAIDate_Impl becomes an IllegalArgumentException.
            extSetImplementationClass(Class.forName(implementationClassName));
        } catch (ClassNotFoundException cNFE) {
            throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.types.TAIDate");
        }
    }

    public TAIDate createTAIDate() throws JmiException  {
        // The cast requires the created object to implement TAIDate, which holds for any
        // TAIDate_Impl subclass accepted by `extSetImplementationClass`.
        return (TAIDate)refCreateInstance( null );
    }

    protected RefObject createInstance(RefObject delegator) {
        Constructor constructor = null;
        try {
            // The parameter types are, in order, (RefPackageImpl, RefObject, RefClassImpl,
            // RefObject). `refObjectClass` appears twice; if it is still null, its first use loads
            // it and the fourth argument reuses the cached value.
            constructor = implementationClass.getConstructor(refPackageImplClass == null ? (refPackageImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass, refObjectClass == null ? (refObjectClass = loadClass("javax.jmi.reflect.RefObject")) : refObjectClass, refClassImplClass == null ? (refClassImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass, refObjectClass == null ? (refObjectClass = loadClass("javax.jmi.reflect.RefObject")) : refObjectClass);
        } catch (NoSuchMethodException nSME) {
            // Lookup failures are only printed here. `constructor` then stays null, and the check
            // below turns that into a RuntimeException naming the required signature.
            nSME.printStackTrace();
        } catch (SecurityException sE) {
            sE.printStackTrace();
        }
        if (constructor == null) throw new RuntimeException(new StringBuffer().append("Specified type '").append(implementationClass.getCanonicalName()).append("' does not implement required constructor: ").append("public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)").toString());
        TAIDate_Impl obj = null;
        try {
            // The arguments follow the order of the parameter types: the package, the meta object,
            // this proxy and the delegator. The cast to TAIDate_Impl holds because only subclasses
            // of it are accepted as implementation classes.
            obj = (TAIDate_Impl)constructor.newInstance(
                ((Object) IMMEDIATE_PACKAGE),
                ((Object) META_OBJECT),
                ((Object) this),
                ((Object) delegator));
        } catch (Exception e) {
            // Every failure is printed and rethrown as a RuntimeException, including an exception
            // thrown inside the constructor. Such an exception arrives wrapped in an
            // InvocationTargetException, whose own message is usually null, so the text can end in
            // "null".
            e.printStackTrace();
            throw new RuntimeException(new StringBuffer().append("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.types.TAIDate: ").append(e.getMessage()).toString());
        }
        // Listeners are attached only when the matching inherited listener collections exist, so
        // objects created before any listener is registered get none from this step.
        if (classListeners != null) obj.extAddObjectListener(CLASS_LISTENER);
        if (typeListeners != null) obj.extAddObjectListener(TYPE_LISTENER);
        return obj;
    }

    public void extSetImplementationClass(Class implementationClass) {
        // `isAssignableFrom` is reflexive, so TAIDate_Impl itself passes this check. An unrelated
        // class is rejected before the superclass records it.
        if(!(taiDateImplClass != null ? taiDateImplClass : (taiDateImplClass = loadClass("uk.ac.ucl.cs.slangta.jmi.impl.types.TAIDate_Impl"))).isAssignableFrom(implementationClass)) throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.types.TAIDate must extend TAIDate_Impl");
        super.extSetImplementationClass(implementationClass);
    }

    /**
     * Gathers the errors reported by each instance into one list, and skips instances that report
     * null. It returns null rather than an empty collection when there are no instances or no
     * errors, so callers must test for null.
     */
    public Collection refVerifyConstraints(boolean deepVerify) {
        Collection all = refAllOfClass();
        if (all != null) {
            Collection ofClass;
            Collection allErrors = new ArrayList();
            for (Iterator i = all.iterator();i.hasNext(); ) {
                ofClass = ((RefObject)i.next()).refVerifyConstraints(deepVerify);
                if (ofClass != null) {
                    allErrors.addAll(ofClass);
                }
            }
            return allErrors.isEmpty() ? null : allErrors;
        }
        return null;
    }

    /**
     * This is the first XMI pass. It creates a blank TAIDate and maps it by xmi.id, so that
     * references can be resolved before any fields are set.
     */
    public void extCreateFromXMI(Map objects, List elements, Element element) {
        objects.put(element.getAttribute("xmi.id"),createTAIDate());
        NodeList n2 = element.getChildNodes();
        if(n2 != null) for(int i = 0; i < n2.getLength(); ++i) {
            Node n = n2.item(i);
            String nodeName = n.getNodeName();
            NodeList n3;
            // Under each feature wrapper, any child element that carries an xmi.id is queued in
            // `elements` so the caller can create it too. Text and other nodes are ignored.
            if (nodeName == "SLAng:TAIDate.day" || nodeName == "SLAng:TAIDate.minute" || nodeName == "SLAng:TAIDate.second" || nodeName == "SLAng:TAIDate.year" || nodeName == "SLAng:TAIDate.hour" || nodeName == "SLAng:TAIDate.month") if((n3 = n.getChildNodes()) != null) for(int j = 0; j < n3.getLength(); ++j) if(n3.item(j).getNodeType() == Node.ELEMENT_NODE && ((Element) n3.item(j)).hasAttribute("xmi.id")) elements.add(n3.item(j));
        }
    }

    /**
     * This is the second XMI pass. It requires `extCreateFromXMI` to have already put the object
     * under this element's xmi.id.
     */
    public void extPopulateFromXMI(Map objects, List elements, Element element) {
        TAIDate instance = null;
        try {
            instance = (TAIDate)objects.get(element.getAttribute("xmi.id"));
        } catch (ClassCastException cCE) {
            // A foreign object stored under this id is reported with both the id and the cast
            // message, rather than surfacing a bare ClassCastException.
            throw new RuntimeException(new StringBuffer().append("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.types.TAIDate").append(" with xmi.id = '").append(element.getAttribute("xmi.id")).append("' but got exception: ").append(cCE.getMessage()).toString());
        }
        // An absent attribute yields an empty string from `getAttribute`, which the length checks
        // below skip, so the fields keep their current values.
        if(instance == null) throw new IllegalArgumentException(new StringBuffer().append("objects map should contain object with xmi.id = ").append(element.getAttribute("xmi.id")).toString());
        // `second` is parsed as a double and the other five fields as ints. Malformed text throws
        // NumberFormatException out of this method; for example, day="3.5" fails while
        // second="3.5" succeeds.
        String value = element.getAttribute("day");
        if(value != null && value.length() > 0) instance.setDay(Integer.parseInt(value));
        value = element.getAttribute("minute");
        if(value != null && value.length() > 0) instance.setMinute(Integer.parseInt(value));
        value = element.getAttribute("second");
        if(value != null && value.length() > 0) instance.setSecond(Double.parseDouble(value));
        value = element.getAttribute("year");
        if(value != null && value.length() > 0) instance.setYear(Integer.parseInt(value));
        value = element.getAttribute("hour");
        if(value != null && value.length() > 0) instance.setHour(Integer.parseInt(value));
        value = element.getAttribute("month");
        if(value != null && value.length() > 0) instance.setMonth(Integer.parseInt(value));
        // Child elements are read after the attributes, so they override them: an element with
        // hour="3" and a child `<SLAng:TAIDate.hour>7</SLAng:TAIDate.hour>` ends with hour 7.
        NodeList n2 = element.getChildNodes();
        if(n2 != null) for(int i = 0; i < n2.getLength(); ++i) {
            Node n = n2.item(i);
            if(n.getNodeName() == "SLAng:TAIDate.day") {
                NodeList n3 = n.getChildNodes();
                String featureStr = null;
                if(n3 != null) for(int j = 0; j < n3.getLength(); ++j) {
                    Node n4 = n3.item(j);
                    // Each text or CDATA piece is parsed separately, and the last non-empty piece
                    // wins. Split text such as "1" then "2" therefore sets 2, not 12.
                    if(n4.getNodeType() == Node.TEXT_NODE || n4.getNodeType() == Node.CDATA_SECTION_NODE) {
                        featureStr = n4.getNodeValue();
                        if(featureStr != null && featureStr.length() > 0) instance.setDay(Integer.parseInt(featureStr));
                    }
                }
            } else if(n.getNodeName() == "SLAng:TAIDate.minute") {
                NodeList n3 = n.getChildNodes();
                String featureStr = null;
                if(n3 != null) for(int j = 0; j < n3.getLength(); ++j) {
                    Node n4 = n3.item(j);
                    if(n4.getNodeType() == Node.TEXT_NODE || n4.getNodeType() == Node.CDATA_SECTION_NODE) {
                        featureStr = n4.getNodeValue();
                        if(featureStr != null && featureStr.length() > 0) instance.setMinute(Integer.parseInt(featureStr));
                    }
                }
            } else if(n.getNodeName() == "SLAng:TAIDate.second") {
                NodeList n3 = n.getChildNodes();
                String featureStr = null;
                if(n3 != null) for(int j = 0; j < n3.getLength(); ++j) {
                    Node n4 = n3.item(j);
                    if(n4.getNodeType() == Node.TEXT_NODE || n4.getNodeType() == Node.CDATA_SECTION_NODE) {
                        featureStr = n4.getNodeValue();
                        if(featureStr != null && featureStr.length() > 0) instance.setSecond(Double.parseDouble(featureStr));
                    }
                }
            } else if(n.getNodeName() == "SLAng:TAIDate.year") {
                NodeList n3 = n.getChildNodes();
                String featureStr = null;
                if(n3 != null) for(int j = 0; j < n3.getLength(); ++j) {
                    Node n4 = n3.item(j);
                    if(n4.getNodeType() == Node.TEXT_NODE || n4.getNodeType() == Node.CDATA_SECTION_NODE) {
                        featureStr = n4.getNodeValue();
                        if(featureStr != null && featureStr.length() > 0) instance.setYear(Integer.parseInt(featureStr));
                    }
                }
            } else if(n.getNodeName() == "SLAng:TAIDate.hour") {
                NodeList n3 = n.getChildNodes();
                String featureStr = null;
                if(n3 != null) for(int j = 0; j < n3.getLength(); ++j) {
                    Node n4 = n3.item(j);
                    if(n4.getNodeType() == Node.TEXT_NODE || n4.getNodeType() == Node.CDATA_SECTION_NODE) {
                        featureStr = n4.getNodeValue();
                        if(featureStr != null && featureStr.length() > 0) instance.setHour(Integer.parseInt(featureStr));
                    }
                }
            } else if(n.getNodeName() == "SLAng:TAIDate.month") {
                NodeList n3 = n.getChildNodes();
                String featureStr = null;
                if(n3 != null) for(int j = 0; j < n3.getLength(); ++j) {
                    Node n4 = n3.item(j);
                    if(n4.getNodeType() == Node.TEXT_NODE || n4.getNodeType() == Node.CDATA_SECTION_NODE) {
                        featureStr = n4.getNodeValue();
                        if(featureStr != null && featureStr.length() > 0) instance.setMonth(Integer.parseInt(featureStr));
                    }
                }
            }
        }
    }

    /**
     * Writes one SLAng:TAIDate element whose xmi.id is the object's MOF id, which is the key the
     * two reading passes look up.
     */
    public void extWriteToXMI(ExtObject extObject, Element parent, boolean writeComponents) {
        if(!(extObject instanceof TAIDate_Impl)) throw new IllegalArgumentException("extObject argument must be of type TAIDate_Impl");
        TAIDate_Impl modelElement = (TAIDate_Impl)extObject;
        RefPackage outermost = null;
        if(writeComponents) outermost = extObject.refOutermostPackage();
        Document doc = parent.getOwnerDocument();
        Element element = doc.createElement("SLAng:TAIDate");
        parent.appendChild(element);
        Attr id = doc.createAttribute("xmi.id");
        id.setNodeValue(modelElement.refMofId());
        element.setAttributeNode(id);
        // Each field is written as an attribute only when its value does not render as the text
        // "null". For example, day 5 writes day="5" and second 30.5 writes second="30.5", which
        // `extPopulateFromXMI` parses back.
        String s = new StringBuffer().append("").append(modelElement.getDay()).toString();
        if(!s.equals("null")) {
            Attr at = doc.createAttribute("day");
            at.setNodeValue(new StringBuffer().append("").append(modelElement.getDay()).toString());
            element.setAttributeNode(at);
        }
        s = new StringBuffer().append("").append(modelElement.getMinute()).toString();
        if(!s.equals("null")) {
            Attr at = doc.createAttribute("minute");
            at.setNodeValue(new StringBuffer().append("").append(modelElement.getMinute()).toString());
            element.setAttributeNode(at);
        }
        s = new StringBuffer().append("").append(modelElement.getSecond()).toString();
        if(!s.equals("null")) {
            Attr at = doc.createAttribute("second");
            at.setNodeValue(new StringBuffer().append("").append(modelElement.getSecond()).toString());
            element.setAttributeNode(at);
        }
        s = new StringBuffer().append("").append(modelElement.getYear()).toString();
        if(!s.equals("null")) {
            Attr at = doc.createAttribute("year");
            at.setNodeValue(new StringBuffer().append("").append(modelElement.getYear()).toString());
            element.setAttributeNode(at);
        }
        s = new StringBuffer().append("").append(modelElement.getHour()).toString();
        if(!s.equals("null")) {
            Attr at = doc.createAttribute("hour");
            at.setNodeValue(new StringBuffer().append("").append(modelElement.getHour()).toString());
            element.setAttributeNode(at);
        }
        s = new StringBuffer().append("").append(modelElement.getMonth()).toString();
        if(!s.equals("null")) {
            Attr at = doc.createAttribute("month");
            at.setNodeValue(new StringBuffer().append("").append(modelElement.getMonth()).toString());
            element.setAttributeNode(at);
        }
    }

    /**
     * A missing class is wrapped in a NoClassDefFoundError with the original as its cause.
     * `rethrow` then throws it without a checked declaration, so callers see an Error rather than
     * a checked exception.
     */
    static Class loadClass(String className) {
        try {
            try {
                return Class.forName(className);
            } catch (ClassNotFoundException e) {
                throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked at run time, so the throwable passes
        // through unchanged. The caller's `throw rethrow(t)` form lets the compiler treat
        // `loadClass` as never returning normally on this path.
        throw (T)thrown;
    }
}
