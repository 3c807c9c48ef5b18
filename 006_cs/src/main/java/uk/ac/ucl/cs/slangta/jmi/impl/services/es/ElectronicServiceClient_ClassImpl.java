/*
 * Provides the class-level proxy for ElectronicServiceClient objects. It picks the implementation
 * class from a system property or a default, and checks that the class extends
 * ElectronicServiceClient_Impl. It builds instances through a five-argument constructor found by
 * reflection. XMI reading takes two passes over a shared id-to-object map: extCreateFromXMI
 * creates and registers each instance and queues nested elements, then extPopulateFromXMI resolves
 * the owner and definitions links from that map. extWriteToXMI writes the reverse form, with the
 * owner as an attribute and the definitions as idref references. Class objects used for reflection
 * are cached in static fields on first use.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.services.es;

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
import uk.ac.ucl.cs.slangta.jmi.services.Party;
import uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceClient;
import uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceClientClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceClientDefinition;

public class ElectronicServiceClient_ClassImpl extends ExtClassImpl implements ElectronicServiceClientClass {
    
    /**
     * All three class-level reflective accessors reject every call, whatever the feature name,
     * value or arguments.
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
     * The property key is "uk.ac.ucl.cs.emofocl.jmi.impl." followed by the interface's full name,
     * so a deployment can substitute a subclass without code changes. The class is set through
     * this class's own extSetImplementationClass, so a named class that exists but does not extend
     * ElectronicServiceClient_Impl fails with IllegalArgumentException, while one that cannot be
     * loaded fails with RuntimeException.
     */
    public ElectronicServiceClient_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
        super(immediatePackage,metaObject);
        String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceClient");
        if (implementationClassName == null)
            implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.services.es.ElectronicServiceClient_Impl";
        
        try {
            this.extSetImplementationClass(Class.forName(implementationClassName));
        } catch (ClassNotFoundException classNotFound) {
            throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceClient");
        }
    }
    
    
    /**
     * Passes a null delegator and casts the result; the cast holds for any accepted implementation
     * class because each must extend ElectronicServiceClient_Impl.
     */
    public ElectronicServiceClient createElectronicServiceClient() throws JmiException {
        return (ElectronicServiceClient)this.refCreateInstance(null);
    }
    
    protected RefObject createInstance(RefObject delegator, Set superClasses) {
        Constructor constructor = null;
        try {
            // Looks up the constructor (RefPackageImpl, RefObject, RefClassImpl, RefObject, Set).
            // Each parameter type is taken from a static cache and loaded on first need;
            // refObjectClass appears twice, once for the meta object and once for the delegator.
            constructor = implementationClass.getConstructor(new Class[] {
                (refPackageImplClass == null)?refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl"):refPackageImplClass, 
                (refObjectClass == null)?refObjectClass = classForName("javax.jmi.reflect.RefObject"):refObjectClass,
                (refClassImplClass == null)?refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl"):refClassImplClass,
                (refObjectClass == null)?refObjectClass = classForName("javax.jmi.reflect.RefObject"):refObjectClass,
                (setClass == null)?setClass = classForName("java.util.Set"):setClass}); 
        } catch (NoSuchMethodException noSuchMethod) {
            // Lookup failures are only printed, which leaves constructor null so that the check
            // below turns them into a RuntimeException.
            noSuchMethod.printStackTrace();
        } catch (SecurityException securityException) {
            securityException.printStackTrace();
        }
        if (constructor == null)
            throw new RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "' does not implement required constructor: public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
        
        ElectronicServiceClient_Impl obj = null;
        try {
            // Argument order must match the constructor signature: package, meta object, this
            // proxy, delegator, superClasses. Any failure here, including a ClassCastException, is
            // rethrown as a RuntimeException that carries only the original message.
            obj = (ElectronicServiceClient_Impl)constructor.newInstance(new Object[]{IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses});
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceClient: " + e.getMessage());
        }
        
        // The shared class and type listeners are attached to the new object only when the
        // corresponding inherited listener collections exist, so objects created before any
        // listener is registered do not receive them.
        if (classListeners != null)
            obj.extAddObjectListener(CLASS_LISTENER);
        if (typeListeners != null)
            obj.extAddObjectListener(TYPE_LISTENER);
        
        return obj;
    }
    
    public void extSetImplementationClass(Class implementationClass) {
        // isAssignableFrom accepts ElectronicServiceClient_Impl itself or any subclass. The check
        // runs before the superclass stores the class, so a rejected class never replaces the
        // current one.
        if (!((electronicServiceClientImplClass == null)?(electronicServiceClientImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.services.es.ElectronicServiceClient_Impl")):electronicServiceClientImplClass).isAssignableFrom(implementationClass))
            throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceClient must extend ElectronicServiceClient_Impl");
        
        super.extSetImplementationClass(implementationClass);
    }
    
    
    /**
     * Collects the errors of each object returned by refAllOfClass into one list. For example, two
     * instances returning [e1] and null give [e1]. The result is null when there are no errors or
     * when refAllOfClass returns null, never an empty list.
     */
    public Collection refVerifyConstraints(boolean deepVerify) {
        Collection all = this.refAllOfClass();
        
        if (all != null) {
            ArrayList allErrors = new ArrayList();
            Iterator it = all.iterator();
            while (it.hasNext()) {
                RefObject refObject = (RefObject)it.next();
                Collection errors = refObject.refVerifyConstraints(deepVerify);
                
                if (errors != null) {
                    allErrors.addAll(errors);
                }
            }
            
            return (allErrors.isEmpty())?null:allErrors;
        }
        
        return null; 
    }
    
    
    /* *************** XMI *****************  */
    public void extCreateFromXMI(Map objects, List elements, Element element) {
        // First XMI pass: the new instance is registered under the element's xmi.id so that later
        // references can resolve to it.
        objects.put(element.getAttribute("xmi.id"), this.createElectronicServiceClient());
        
        NodeList children = element.getChildNodes();
        
        // add members (if any) to list to be initialised
        if (children != null) {
            for (int n = 0; n < children.getLength(); n++) {
                Node child = children.item(n);
                
                String nodeName = child.getNodeName();
                // Only owner and definitions child containers are examined. Within them, only
                // element nodes with their own xmi.id (full nested objects) are queued; children
                // that carry only xmi.idref are left for the populate pass.
                if ("SLAng:ElectronicServiceClient.owner".equals(nodeName) || "SLAng:ElectronicServiceClient.definitions".equals(nodeName)) {
                    NodeList components = child.getChildNodes();
                    
                    if (components != null) {
                        for (int m = 0; m < components.getLength(); m++) {
                            if (components.item(m).getNodeType() == Node.ELEMENT_NODE) {
                                if (((Element)components.item(m)).hasAttribute("xmi.id"))
                                    elements.add(components.item(m));
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Second XMI pass: it assumes the first pass has already put an instance under this element's
     * xmi.id. A missing id gives IllegalArgumentException, and an object of another type gives
     * RuntimeException.
     */
    public void extPopulateFromXMI(Map objects, List elements, Element element) {
        ElectronicServiceClient instance = null;
        
        try {
            instance  = (ElectronicServiceClient)objects.get(element.getAttribute("xmi.id"));
        } catch (java.lang.ClassCastException cCE) {
            throw new RuntimeException("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceClient with xmi.id = '" + element.getAttribute("xmi.id") + "' but got exception: " + cCE.getMessage());
        }
        
        if (instance == null)
            throw new IllegalArgumentException("objects map should contain object with xmi.id = " + element.getAttribute("xmi.id"));
        
        
        // DOM getAttribute returns an empty string for an absent attribute, so the length check
        // skips elements written without an owner attribute. If the id is not in the map,
        // objects.get gives null and the owner is set to null.
        String value = element.getAttribute("owner");
        if (value != null && value.length() > 0) {
            instance.setOwner((Party)objects.get(value));
        }
        
        NodeList children = element.getChildNodes();
        
        if (children != null) {
            for (int n = 0; n < children.getLength(); n++) {
                Node child = children.item(n);
                
                if ("SLAng:ElectronicServiceClient.owner".equals(child.getNodeName())) {
                    NodeList values = child.getChildNodes();
                    if (values != null) {
                        for (int m = 0; m < values.getLength(); m++) {
                            Node valueNode = values.item(m);
                            if (valueNode.getNodeType() == Node.ELEMENT_NODE) {
                                Element objectElement = (Element)valueNode;
                                // what type of node value is this?
                                String xMIId = null;
                                
                                if (objectElement.hasAttribute("xmi.id")) {
                                    xMIId = objectElement.getAttribute("xmi.id");
                                    // A nested owner element with its own xmi.id is appended to
                                    // the work list and linked by that id. An element with only
                                    // xmi.idref is just linked. With several owner children, each
                                    // setOwner call overwrites the last, so the final one wins.
                                    elements.add(objectElement);
                                } else if (objectElement.hasAttribute("xmi.idref"))
                                    xMIId = objectElement.getAttribute("xmi.idref");
                                
                                if (xMIId != null)
                                    instance.setOwner((Party)objects.get(xMIId));
                            }
                        }
                    }
                } else if ("SLAng:ElectronicServiceClient.definitions".equals(child.getNodeName())) {
                    NodeList values = child.getChildNodes();
                    if (values != null) {
                        for (int m = 0; m < values.getLength(); m++) {
                            Node valueNode = values.item(m);
                            if (valueNode.getNodeType() == Node.ELEMENT_NODE) {
                                Element objectElement = (Element)valueNode;
                                // what type of node value is this?
                                String xMIId = null;
                                
                                if (objectElement.hasAttribute("xmi.id")) {
                                    xMIId = objectElement.getAttribute("xmi.id");
                                    elements.add(objectElement);
                                } else if (objectElement.hasAttribute("xmi.idref"))
                                    xMIId = objectElement.getAttribute("xmi.idref");
                                
                                // Each resolved definition goes through the set's checked add. An
                                // idref missing from the map yields null, which that add rejects
                                // with IllegalArgumentException.
                                if (xMIId != null)
                                    instance.getDefinitions().add((ElectronicServiceClientDefinition)objects.get(xMIId));
                                
                            }
                        }
                    }
                }
            }
        }
    }
    
    
    public void extWriteToXMI(ExtObject extObject, Element parent, boolean writeComponents) {
        // Checks the concrete type, not just the interface, because the fields are read through
        // ElectronicServiceClient_Impl.
        if (!(extObject instanceof ElectronicServiceClient_Impl))
            throw new IllegalArgumentException("extObject argument must be of type ElectronicServiceClient_Impl");
        
        ElectronicServiceClient_Impl modelElement = (ElectronicServiceClient_Impl)extObject;
        
        RefPackage outermost = null;
        if (writeComponents)
            outermost = extObject.refOutermostPackage();
        
        Document doc = parent.getOwnerDocument(); // get document
        Element element = doc.createElement("SLAng:ElectronicServiceClient"); // new element
        parent.appendChild(element);
        
        Attr id = doc.createAttribute("xmi.id");
        // The element's xmi.id is the object's MOF id, which is the same value other elements use
        // in their owner attributes and idrefs to point at it.
        id.setNodeValue(modelElement.refMofId());
        element.setAttributeNode(id);
        
        
        {
            if (modelElement.getOwner() != null) {
                Attr at = doc.createAttribute("owner");
                // The owner is written as an attribute holding the owner's MOF id, which
                // extPopulateFromXMI reads back through the "owner" attribute path.
                at.setNodeValue(""+modelElement.getOwner().refMofId());
                element.setAttributeNode(at);
            }
            
        }
        
        { // add objects in definitions as references
            Collection objects = modelElement.getDefinitions();
            
            // An empty or null definitions collection writes no container. Definitions are written
            // only as xmi.idref references, so reading them back depends on the map already
            // holding an object under each idref.
            if (objects != null && objects.size() > 0) {
                Element container = doc.createElement("SLAng:ElectronicServiceClient.definitions");
                element.appendChild(container);
                
                Iterator it = objects.iterator();
                
                while (it.hasNext()) {
                    RefObject refObject = (RefObject)it.next();
                    
                    Element reference = doc.createElement("SLAng:ElectronicServiceClientDefinition");
                    container.appendChild(reference);
                    
                    Attr idref = doc.createAttribute("xmi.idref");
                    idref.setNodeValue(refObject.refMofId());
                    reference.setAttributeNode(idref);
                }
            }
        }
    }
    
    
    /**
     * Converts a checked ClassNotFoundException into a NoClassDefFoundError that keeps the cause.
     * Being unchecked, it can be thrown from inside the conditional expressions that fill the
     * static caches.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException classNotFound) {
            NoClassDefFoundError error = new NoClassDefFoundError();
            error.initCause(classNotFound);
            throw error;
        }
    }
    
    /**
     * Lazily filled Class caches, shared by all instances of this proxy and filled on first use by
     * classForName.
     */
    static Class refObjectClass;
    static Class refPackageImplClass;
    static Class refClassImplClass;
    static Class setClass;
    static Class electronicServiceClientImplClass;
}
