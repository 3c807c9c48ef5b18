/*
 * Class extent for the ElectronicServiceInterface metamodel type. It chooses the Java class used
 * for its instances, builds each instance reflectively through a four-argument constructor, checks
 * constraints over every instance of the class, and maps instances to and from XMI DOM elements.
 * Reading XMI takes two passes over the same elements: extCreateFromXMI registers an empty
 * instance under each xmi.id, and extPopulateFromXMI later fills in owner, operations and
 * definitions by looking those ids up. Every element must therefore go through the create pass
 * before any element is populated, or references to later elements resolve to null.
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
import uk.ac.ucl.cs.slangta.jmi.services.Party;
import uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterface;
import uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterfaceClass;
import uk.ac.ucl.cs.slangta.jmi.services.es.Operation;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceInterfaceDefinition;

public class ElectronicServiceInterface_ClassImpl
extends ExtClassImpl
implements ElectronicServiceInterfaceClass
{
    // Lazily resolved classes used for reflective construction
    static Class refPackageImplClass;
    /**
     * Cached Class for javax.jmi.reflect.RefObject, loaded on first use. It is the type of both
     * the second and the fourth parameter of the required implementation constructor.
     */
    static Class refObjectClass;
    /**
     * Cached Class for RefClassImpl, the type of the third constructor parameter, which receives
     * this class extent.
     */
    static Class refClassImplClass;
    /**
     * Cached Class for the base implementation type. Any implementation class passed to
     * extSetImplementationClass must be assignable to it.
     */
    static Class electronicServiceInterfaceImplClass;

    /**
    * Get the value of the given static feature.
    */
    public Object refGetValue(String attributeName) {
        // Class extent of EMOF Type ElectronicServiceInterface doesn't
        // support static features
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    /**
    * Set the value of the given static feature.
    */
    public void refSetValue(String attributeName, Object newValue){
        // Class extent of EMOF Type ElectronicServiceInterface doesn't
        // support static features
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    /**
    * Invoke the given operation.
    */
    public Object refInvokeOperation(
        String opName, 
        List params
    )  throws RefException {
        // Class extent of EMOF Type ElectronicServiceInterface doesn't
        // support operations
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    /**
     * Chooses the implementation class when the extent is created, so the check in
     * extSetImplementationClass runs before any instance exists.
     */
    public ElectronicServiceInterface_ClassImpl(
        RefPackageImpl immediatePackage, 
        RefObject metaObject
    ) {
        // The superclass must be initialised first, because extSetImplementationClass below calls
        // through to it.
        super(immediatePackage, metaObject);
        // A system property named after the type lets a subclass of
        // ElectronicServiceInterface_Impl replace the default without a code change.
        String implementationClassName = 
            System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterface"
        );
        if(implementationClassName == null) {
            implementationClassName =
                "uk.ac.ucl.cs.slangta.jmi.impl.services.es.ElectronicServiceInterface_Impl";
        }            
        // A class that loads but does not extend ElectronicServiceInterface_Impl causes an
        // IllegalArgumentException from extSetImplementationClass. That exception is not caught
        // here and escapes the constructor.
        try {
            extSetImplementationClass(
                Class.forName(
                    implementationClassName
                )
            );
        } catch (ClassNotFoundException cNFE) {
            // The cause is not attached, so only this message reaches the caller.
            throw new RuntimeException(
                "No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterface"
            );
        }
    }
    
    
    /**
    * Instantiate the implementation class through its reflective constructor.
    */
    protected RefObject createInstance(
        RefObject delegator
    ) {
        // getConstructor finds only a public constructor whose parameter types match exactly, in
        // the order RefPackageImpl, RefObject, RefClassImpl, RefObject.
        Constructor constructor = null;
        try {
            constructor = implementationClass.getConstructor(
                    new Class[] {
                        (refPackageImplClass == null) ? refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl") : refPackageImplClass,
                        (refObjectClass == null) ? refObjectClass = classForName("javax.jmi.reflect.RefObject") : refObjectClass,
                        (refClassImplClass == null) ? refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl") : refClassImplClass,
                        (refObjectClass == null) ? refObjectClass = classForName("javax.jmi.reflect.RefObject") : refObjectClass
                    }
                );
        } catch (NoSuchMethodException nSME) {
            // Lookup failures are printed rather than rethrown, and the constructor stays null.
            // The null check below then turns this into a RuntimeException that names the missing
            // constructor.
            nSME.printStackTrace();
        } catch (SecurityException sE) {
            sE.printStackTrace();
        }            
        if(constructor == null) {
            throw new RuntimeException(
                "Specified type '" + implementationClass.getCanonicalName()
                + "' does not implement required constructor: "
                + "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)"
            );
        }
        // The cast requires the implementation class to extend ElectronicServiceInterface_Impl,
        // which extSetImplementationClass checks.
        ElectronicServiceInterface_Impl obj = null;
        try {
            // The arguments match the parameter order of the constructor: immediate package, meta
            // object, this class extent as the RefClassImpl, and the delegator passed in by the
            // caller (null when called from createElectronicServiceInterface).
            obj = (ElectronicServiceInterface_Impl)constructor.newInstance(
                new Object[] { 
                    IMMEDIATE_PACKAGE, 
                    META_OBJECT, 
                    this,
                    delegator
                }
            );            
        } catch (Exception e) {
            // Every failure is wrapped, including an exception thrown inside the constructor. Only
            // the message is carried over, and the stack trace is printed here.
            e.printStackTrace();
            throw new RuntimeException(
                "Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterface: " + e.getMessage()
            );
        }
        // Each new instance gets the class-level listener and the type-level listener only if the
        // matching inherited listener collection is non-null at creation time.
        if(classListeners != null) {
            obj.extAddObjectListener(CLASS_LISTENER);
        }
        if(typeListeners != null) {
            obj.extAddObjectListener(TYPE_LISTENER);
        }
        return obj;
    }


    /**
    * Create a new instance of this classifier.
    */
    public ElectronicServiceInterface createElectronicServiceInterface() 
        throws JmiException 
    {
        // Creates through the reflective path with a null argument list. The cast assumes the
        // implementation class also implements ElectronicServiceInterface.
        return (ElectronicServiceInterface)this.refCreateInstance(
            null
        );
    }

    /**
    * Set the implementation class for this classifier. The class must extend
    * ElectronicServiceInterface_Impl.
    */
    public void extSetImplementationClass(
        Class implementationClass
    ) {
        // isAssignableFrom accepts the base class itself or any subclass of it. For example, the
        // default ElectronicServiceInterface_Impl passes, while an unrelated class throws before
        // the superclass records anything.
        if(
            !((electronicServiceInterfaceImplClass == null) ? 
                electronicServiceInterfaceImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.services.es.ElectronicServiceInterface_Impl") 
                : electronicServiceInterfaceImplClass
            ).isAssignableFrom(implementationClass)
        ) {
            throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterface must extend ElectronicServiceInterface_Impl");
        }
        // The class is stored only after the check passes, so createInstance can rely on the cast
        // to ElectronicServiceInterface_Impl.
        super.extSetImplementationClass(implementationClass);
    }    

    /**
    * Verify constraint for all instances of this classifier.
    */
    public Collection refVerifyConstraints(
        boolean forDeletion
    ) {
        // Gathers the violations reported by each instance of this class into one list. If
        // refAllOfClass returns null, the result is null.
        Collection all = this.refAllOfClass();
        if(all != null) {
            ArrayList noCompliance = new ArrayList();
            for (Iterator i = all.iterator(); i.hasNext(); ) {
                javax.jmi.reflect.RefObject e = (javax.jmi.reflect.RefObject)i.next();
                // Each instance reports its own violations. A null result means that instance has
                // none and adds nothing.
                Collection c = e.refVerifyConstraints(forDeletion);
                if(c != null) {
                  noCompliance.addAll(c);
                }
            }
            // An empty list is never returned, so null means no violations. For example, with
            // three instances where only one reports two violations, the result holds those two.
            return noCompliance.isEmpty() ? null : noCompliance;
        } else {
            return null;
        }
    }

    /**
    * Creates a new instance for the given XMI element and registers it in the
    * objects map under the element's 'xmi.id'. Owned child elements (those
    * carrying an 'xmi.id') found under the owner, operations and definitions
    * containers are added to the elements list for later processing.
    */
    public void extCreateFromXMI(
        Map objects,
        List elements,
        Element node
    ){
        // The new instance is registered before any children are examined, so later populate calls
        // can find it by id. A repeated xmi.id replaces the earlier map entry.
        objects.put(node.getAttribute("xmi.id"),createElectronicServiceInterface());
        NodeList children = node.getChildNodes();
        if(children!=null){
            for(int i=0;i<children.getLength();i++){
                Node child = children.item(i);
                String tagName = child.getNodeName();
                // Only these three containers can hold nested elements that need their own create
                // and populate passes. Other children are ignored here.
                if ( "SLAng:ElectronicServiceInterface.owner".equals(tagName) || "SLAng:ElectronicServiceInterface.operations".equals(tagName) || "SLAng:ElectronicServiceInterface.definitions".equals(tagName) ) {
                    NodeList children1 = child.getChildNodes();
                    if(children1!=null){
                        for(int j=0;j<children1.getLength();j++){
                            // Only elements that carry xmi.id are queued. Elements with only
                            // xmi.idref point to objects defined elsewhere and need no pass of
                            // their own.
                            if(children1.item(j).getNodeType()==Node.ELEMENT_NODE && ((Element)children1.item(j)).hasAttribute("xmi.id")){
                                elements.add(children1.item(j));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
    * Populates the instance mapped to the element's 'xmi.id' with its owner,
    * operations and definitions, resolved through the objects map. Owned child
    * elements are added to the elements list for later processing.
    */
    @SuppressWarnings("unchecked")
    public void extPopulateFromXMI(
        Map objects,
        List elements,
        Element node
    ) {
        ElectronicServiceInterface instance = null;
        try{
            // A map entry of another type for this id is reported with the id, rather than failing
            // later with a bare ClassCastException.
            instance = (ElectronicServiceInterface) objects.get(node.getAttribute("xmi.id"));
        } catch (ClassCastException cCE) {
            throw new RuntimeException("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterface with xmi.id = '" + node.getAttribute("xmi.id") + "' but got exception: " + cCE.getMessage());
        }
        // Null means the create pass never ran for this element.
        if(instance == null){
            throw new IllegalArgumentException("objects map should contain object with xmi.id = " + node.getAttribute("xmi.id"));
        }
        // The owner can be given as an attribute, which is the form extWriteToXMI produces.
        // getAttribute returns an empty string when the attribute is absent, so the length check
        // skips it. An id that is not in the map sets the owner to null.
        String ref = node.getAttribute("owner");
        if(ref!=null&&ref.length()>0){
            instance.setOwner((Party)objects.get(ref));
        }
        NodeList children = node.getChildNodes();
        if(children!=null){
            for(int i=0;i<children.getLength();i++){
                Node child = children.item(i);
                String tagName = child.getNodeName();
                // A nested owner element is handled after the attribute, so it overrides it. If
                // there are several nested owner elements, the last one wins.
                if ( "SLAng:ElectronicServiceInterface.owner".equals(tagName) ) {
                    NodeList children1 = child.getChildNodes();
                    if(children1!=null){
                        for(int j=0;j<children1.getLength();j++){
                            Node child1 = children1.item(j);
                            if(child1.getNodeType()==Node.ELEMENT_NODE){ // skip text, comment and other non-element nodes
                                Element referredElement = (Element)child1;
                                String xMI_ID = null;
                                // An element defined inline is queued again so it is populated
                                // itself. An xmi.idref only resolves to an object created
                                // elsewhere.
                                if(referredElement.hasAttribute("xmi.id")){
                                    xMI_ID = referredElement.getAttribute("xmi.id");
                                    elements.add(referredElement);
                                } else if(referredElement.hasAttribute("xmi.idref")) {
                                    xMI_ID = referredElement.getAttribute("xmi.idref");
                                }
                                // An element with neither xmi.id nor xmi.idref is skipped without
                                // error.
                                if(xMI_ID!=null){
                                    instance.setOwner((Party) objects.get(xMI_ID));
                                }
                            }
                        }
                    }
                }
                else if ( "SLAng:ElectronicServiceInterface.operations".equals(tagName) ) {
                    NodeList children2 = child.getChildNodes();
                    if(children2!=null){
                        for(int j=0;j<children2.getLength();j++){
                            Node child2 = children2.item(j);
                            if(child2.getNodeType()==Node.ELEMENT_NODE){ // skip text, comment and other non-element nodes
                                Element referredElement = (Element)child2;
                                String xMI_ID = null;
                                if(referredElement.hasAttribute("xmi.id")){
                                    xMI_ID = referredElement.getAttribute("xmi.id");
                                    elements.add(referredElement);
                                } else if(referredElement.hasAttribute("xmi.idref")) {
                                    xMI_ID = referredElement.getAttribute("xmi.idref");
                                }
                                if(xMI_ID!=null){
                                    // Adds to the collection returned by getOperations. An id
                                    // missing from the map adds a null entry.
                                    instance.getOperations().add((Operation) objects.get(xMI_ID));
                                }
                            }
                        }
                    }
                }
                else if ( "SLAng:ElectronicServiceInterface.definitions".equals(tagName) ) {
                    NodeList children3 = child.getChildNodes();
                    if(children3!=null){
                        for(int j=0;j<children3.getLength();j++){
                            Node child3 = children3.item(j);
                            if(child3.getNodeType()==Node.ELEMENT_NODE){ // skip text, comment and other non-element nodes
                                Element referredElement = (Element)child3;
                                String xMI_ID = null;
                                if(referredElement.hasAttribute("xmi.id")){
                                    xMI_ID = referredElement.getAttribute("xmi.id");
                                    elements.add(referredElement);
                                } else if(referredElement.hasAttribute("xmi.idref")) {
                                    xMI_ID = referredElement.getAttribute("xmi.idref");
                                }
                                if(xMI_ID!=null){
                                    // Same resolution as operations. An id missing from the map
                                    // adds a null entry to the definitions collection.
                                    instance.getDefinitions().add((ElectronicServiceInterfaceDefinition) objects.get(xMI_ID));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
    * Writes the given instance as a SLAng:ElectronicServiceInterface element
    * under parent, with its owner as an attribute and its operations and
    * definitions as xmi.idref references.
    */
    public void extWriteToXMI(
        ExtObject extObject,
        Element parent,
        boolean writeComponents
    ){
        // The instance must be the base implementation type, because its getters are read directly
        // below.
        if ( !(extObject instanceof ElectronicServiceInterface_Impl) )
            throw new IllegalArgumentException("extObject argument must be of type ElectronicServiceInterface_Impl");  
        ElectronicServiceInterface_Impl instance = (ElectronicServiceInterface_Impl)extObject;
        RefPackage ppkg = null;
        if(writeComponents) {
            ppkg = extObject.refOutermostPackage();
        }
        Document doc = parent.getOwnerDocument();
        Element element = doc.createElement("SLAng:ElectronicServiceInterface");
        parent.appendChild(element);
        Attr attr = doc.createAttribute("xmi.id");
        // The MOF id becomes the xmi.id, so idrefs written for this object elsewhere match it when
        // read back.
        attr.setNodeValue(instance.refMofId());
        element.setAttributeNode(attr);
        // A null owner writes no attribute. When read back, the empty attribute value then leaves
        // the owner unset.
        if(instance.getOwner() != null) {
            Attr ownerAttr = doc.createAttribute("owner");
            ownerAttr.setNodeValue("" + instance.getOwner().refMofId());
            element.setAttributeNode(ownerAttr);
        }
        Collection operations = instance.getOperations();
        // Empty collections produce no container element, and reading treats a missing container
        // as nothing to add.
        if(operations != null && operations.size() > 0) {
            Element container = doc.createElement("SLAng:ElectronicServiceInterface.operations");
            element.appendChild(container);
            for (Iterator i = operations.iterator(); i.hasNext(); ) {
                RefObject refObject = (RefObject)i.next();
                // Operations are written only as xmi.idref references, so each referenced
                // Operation must be written elsewhere in the document to resolve on read.
                Element reference = doc.createElement("SLAng:Operation");
                container.appendChild(reference);
                Attr idref = doc.createAttribute("xmi.idref");
                idref.setNodeValue(refObject.refMofId());
                reference.setAttributeNode(idref);
            }
        }
        Collection definitions = instance.getDefinitions();
        if(definitions != null && definitions.size() > 0) {
            Element container = doc.createElement("SLAng:ElectronicServiceInterface.definitions");
            element.appendChild(container);
            for (Iterator i = definitions.iterator(); i.hasNext(); ) {
                RefObject refObject = (RefObject)i.next();
                // Definitions are likewise written only as idrefs, and reading resolves them
                // through the objects map.
                Element reference = doc.createElement("SLAng:ElectronicServiceInterfaceDefinition");
                container.appendChild(reference);
                Attr idref = doc.createAttribute("xmi.idref");
                idref.setNodeValue(refObject.refMofId());
                reference.setAttributeNode(idref);
            }
        }
    }

    /**
     * Turns the checked ClassNotFoundException into a NoClassDefFoundError that keeps it as the
     * cause. This lets the lazy caches above be filled inside plain expressions.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
