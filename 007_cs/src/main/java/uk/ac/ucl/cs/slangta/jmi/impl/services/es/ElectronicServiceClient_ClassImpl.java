/*
 * Acts as the class proxy for ElectronicServiceClient objects: it picks the implementation class,
 * creates instances, checks constraints across all instances, and reads and writes XMI. The
 * implementation class comes from a system property, falls back to ElectronicServiceClient_Impl,
 * and must extend that class. Instances are built through a four-argument public constructor found
 * by reflection and get the class and type listeners when those exist. XMI reading takes two
 * passes: extCreateFromXMI creates the object, registers it under its xmi.id and queues nested
 * defining elements, and extPopulateFromXMI later resolves owner and definitions through
 * objectMap. So every referenced object must be created before any element is populated.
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
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.services.Party;
import uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceClient;
import uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceClientClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceClientDefinition;

public class ElectronicServiceClient_ClassImpl extends ExtClassImpl implements ElectronicServiceClientClass {
    /**
     * EMOF classes have no class-level features, so all three reflective class-level accessors
     * reject every call.
     */
    public Object refGetValue(String arg) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public void refSetValue(String arg, Object value){
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public Object refInvokeOperation(String name, List argList) throws RefException {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public ElectronicServiceClient_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject){
        super(immediatePackage, metaObject);
        // The property name is the interface's qualified name with a fixed prefix, so a deployment
        // can put in another subclass of ElectronicServiceClient_Impl.
        String className = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.services."
                + "es.ElectronicServiceClient");
        if(className == null){
            className = "uk.ac.ucl.cs.slangta.jmi.impl.services.es.ElectronicServiceClient_Impl";
        }
        try{
            Class implementationClass = Class.forName(className);
            this.extSetImplementationClass(implementationClass);
        } catch (ClassNotFoundException e){
            // A missing class stops the proxy from being built, and the message names the model
            // type.
            throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.services"
                    + ".es.ElectronicServiceClient");
        }
    }

    /**
     * Creates a new instance without a delegator.
     */
    public ElectronicServiceClient createElectronicServiceClient() throws JmiException{
        // Passes null as the delegator, so the new object stands on its own.
        return (ElectronicServiceClient) this.refCreateInstance(null);
    }

    protected RefObject createInstance(RefObject delegatorPassed){
        java.lang.reflect.Constructor cl = null;
        try{
            // The implementation needs a public constructor taking exactly (RefPackageImpl,
            // RefObject, RefClassImpl, RefObject). If none is found, the trace is printed and the
            // null check below turns this into a RuntimeException.
            cl = this.implementationClass.getConstructor(new Class[]{RefPackageImpl.class,
                    RefObject.class,
                    RefClassImpl.class,
                    RefObject.class});
        } catch (NoSuchMethodException e){
            e.printStackTrace();
        } catch (SecurityException e){
            e.printStackTrace();
        }

        if(cl == null){
            throw new RuntimeException(new StringBuffer().append("Specified type '").append(this.implementationClass.getCanonicalName()).append("' does not implement required constructor: public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)").toString());
        }

        ElectronicServiceClient_Impl instance = null;
        try{
            // Arguments are the owning package, the meta object, this proxy and the delegator. Any
            // constructor failure is rethrown with only its message kept.
            instance = (ElectronicServiceClient_Impl) cl.newInstance(new Object[]{this.IMMEDIATE_PACKAGE, this.META_OBJECT, this, delegatorPassed});
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(new StringBuffer().append("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceClient: ").append(e.getMessage()).toString());
        }

        // Each listener is attached only when its listener collection has been set up.
        if(this.classListeners != null){
            instance.extAddObjectListener(this.CLASS_LISTENER);
        }
        if(this.typeListeners != null){
            instance.extAddObjectListener(this.TYPE_LISTENER);
        }
        return instance;
    }

    public void extSetImplementationClass(Class implementationClass){
        // Subclasses are required because createInstance casts every new instance to
        // ElectronicServiceClient_Impl.
        if(!ElectronicServiceClient_Impl.class.isAssignableFrom(implementationClass)){
            throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceClient must extend ElectronicServiceClient_Impl");
        }
        super.extSetImplementationClass(implementationClass);
    }

    /**
     * Verifies the constraints of all instances of this class.
     * Returns null if there are no violations.
     */
    public Collection refVerifyConstraints(boolean recursive){
        // Gathers the violations of every instance; returns null when there are no instances or no
        // violations.
        Collection allObjects = this.refAllOfClass();
        if(allObjects != null){
            ArrayList allErrors = new ArrayList();
            Iterator it = allObjects.iterator();
            while(it.hasNext()){
                RefObject inst = (RefObject) it.next();
                Collection tmpErrors = inst.refVerifyConstraints(recursive);
                if(tmpErrors != null){
                    allErrors.addAll(tmpErrors);
                }
            }
            return allErrors.isEmpty() ? null : allErrors;
        } else {
            return null;
        }
    }

    public void extCreateFromXMI(java.util.Map objectMap, java.util.List uninitialized, Element element){
        // First pass: the object is registered under its xmi.id so that later passes can resolve
        // references to it.
        Object newObject = this.createElectronicServiceClient(); // 1) instantiate
        objectMap.put(element.getAttribute("xmi.id"), newObject);

        // properties and containment references: 2) prepare for population
        NodeList childList = element.getChildNodes();
        if(childList != null){
            for(int i = 0 ; i < childList.getLength(); i++){
                Node fe = childList.item(i);
                String featname = fe.getNodeName();

                // Within the definitions and owner features, only nested elements that carry
                // xmi.id are queued for creation. Elements with xmi.idref point to objects defined
                // elsewhere and are left for the populate pass.
                if("SLAng:ElectronicServiceClient.definitions".equals(featname) ||
                    "SLAng:ElectronicServiceClient.owner".equals(featname)){
                    NodeList objectList = fe.getChildNodes();
                    if(objectList != null){
                        for(int j = 0; j < objectList.getLength(); j++){
                            if(objectList.item(j).getNodeType() == Node.ELEMENT_NODE){
                                /* only elements with an xmi.id define new objects */
                                Element objectElement = (Element) objectList.item(j);
                                if(objectElement.hasAttribute("xmi.id")){
                                    uninitialized.add(objectList.item(j));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void extPopulateFromXMI(Map objectMap, java.util.List uninitializedObjects, Element element){

        ElectronicServiceClient targetModelElement = null;
        try{
            // Second pass: the object made in the first pass is fetched by the same xmi.id; a
            // wrong type or an absent entry ends the pass with an exception.
            targetModelElement = (ElectronicServiceClient) objectMap.get(element.getAttribute("xmi.id"));
        } catch (ClassCastException cCE){
            throw new RuntimeException(
                    new StringBuffer().append("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi."
                            + "services.es.ElectronicServiceClient with xmi.id = '").append(element.getAttribute("xmi.id"))
                            .append("' but got exception: ").append(cCE.getMessage()).toString());
        }

        if(targetModelElement == null){
            throw new IllegalArgumentException(new StringBuffer().append("objects map should contain object with xmi.id = ").append(element.getAttribute("xmi.id")).toString());
        }

        // single reference given as attribute
        String singleValueAtt = element.getAttribute("owner");
        if(singleValueAtt != null && singleValueAtt.length() > 0){
            Object propertyValue = objectMap.get(singleValueAtt);
            targetModelElement.setOwner((Party) propertyValue);
        }

        // references given as child elements
        NodeList childList = element.getChildNodes();
        if(childList != null){
            for(int i = 0 ; i < childList.getLength(); i++){
                Node fe = childList.item(i);
                String featname = fe.getNodeName();

                if("SLAng:ElectronicServiceClient.definitions".equals(featname)){
                    NodeList objectList = fe.getChildNodes();
                    if(objectList != null){
                        for(int j = 0; j < objectList.getLength(); j++){
                            Node objectNode = objectList.item(j);
                            if(objectNode.getNodeType() == Node.ELEMENT_NODE){
                                /* an xmi.id defines a new object, an xmi.idref refers to an existing one */
                                Element objectElement = (Element) objectNode;
                                String id = null;
                                // A nested definition with xmi.id is queued again for its own
                                // population, and is also linked by its id, so it must already be
                                // in objectMap. An xmi.idref simply links an existing object.
                                if(objectElement.hasAttribute("xmi.id")){
                                    id = objectElement.getAttribute("xmi.id");
                                    uninitializedObjects.add(objectNode);
                                } else if(objectElement.hasAttribute("xmi.idref")){
                                    id = objectElement.getAttribute("xmi.idref");
                                }
                                if(id != null){
                                    Object listObject = objectMap.get(id);
                                    // Each resolved definition is added to the live definitions
                                    // collection in document order.
                                    targetModelElement.getDefinitions().add((ElectronicServiceClientDefinition) listObject);
                                }
                            }
                        }
                    }
                }
                if("SLAng:ElectronicServiceClient.owner".equals(featname)){
                    NodeList objectList = fe.getChildNodes();
                    if(objectList != null){
                        for(int j = 0; j < objectList.getLength(); j++){
                            Node objectNode = objectList.item(j);
                            if(objectNode.getNodeType() == Node.ELEMENT_NODE){
                                /* an xmi.id defines a new object, an xmi.idref refers to an existing one */
                                Element objectElement = (Element) objectNode;
                                String id = null;
                                if(objectElement.hasAttribute("xmi.id")){
                                    id = objectElement.getAttribute("xmi.id");
                                    uninitializedObjects.add(objectNode);
                                } else if(objectElement.hasAttribute("xmi.idref")){
                                    id = objectElement.getAttribute("xmi.idref");
                                }
                                if(id != null){
                                    Object listObject = objectMap.get(id);
                                    // Each owner element calls setOwner, so with two children the
                                    // second one wins; an owner child also overrides the owner
                                    // attribute handled above.
                                    targetModelElement.setOwner((Party) listObject);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Writes the forms that extPopulateFromXMI reads: an SLAng:ElectronicServiceClient element
     * whose xmi.id is the MOF id, definitions as child elements holding only xmi.idref, and owner
     * as an attribute.
     */
    public void extWriteToXMI(ExtObject obj, org.w3c.dom.Element parent, boolean toSubScope){
        if(obj instanceof ElectronicServiceClient_Impl){
            ElectronicServiceClient_Impl modelObject = (ElectronicServiceClient_Impl) obj;

            org.w3c.dom.Document doc = parent.getOwnerDocument();
            org.w3c.dom.Element newElement = doc.createElement("SLAng:ElectronicServiceClient");

            parent.appendChild(newElement);

            Attr xMIId = doc.createAttribute("xmi.id");
            xMIId.setNodeValue(modelObject.refMofId());
            newElement.setAttributeNode(xMIId);

            RefPackage outermostPackage = null;
            if(toSubScope){
                outermostPackage = obj.refOutermostPackage();
            }

            /* Collections => create new collection element */
            Collection attValue_definitions = modelObject.getDefinitions();
            // A null or empty definitions collection writes no collection element at all.
            if(attValue_definitions != null && attValue_definitions.size() > 0){
                org.w3c.dom.Element collectionElement = doc.createElement("SLAng:ElectronicServiceClient.definitions");
                newElement.appendChild(collectionElement);
                Iterator it = attValue_definitions.iterator();
                while(it.hasNext()){
                    RefObject sourceObject = (RefObject) it.next();
                    /* does not work with elements of type java.lang.String */
                    org.w3c.dom.Element referenceElement = doc.createElement("SLAng:ElectronicServiceClientDefinition");
                    collectionElement.appendChild(referenceElement);
                    Attr targetId = doc.createAttribute("xmi.idref");
                    targetId.setNodeValue(sourceObject.refMofId());
                    referenceElement.setAttributeNode(targetId);
                }
            }
            /* single reference => create attribute */
            if(modelObject.getOwner() != null){
                Attr att = doc.createAttribute("owner");
                // The owner attribute value is the owner's MOF id, matching the lookup by id when
                // reading.
                att.setNodeValue(new StringBuffer().append("").append(modelObject.getOwner().refMofId()).toString());
                newElement.setAttributeNode(att);
            }
        } else {
            // Objects of any other implementation type are rejected.
            throw new IllegalArgumentException("extObject argument must be of type ElectronicServiceClient_Impl");
        }
    }

}
