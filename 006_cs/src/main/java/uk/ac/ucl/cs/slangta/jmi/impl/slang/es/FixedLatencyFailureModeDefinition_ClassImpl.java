/*
 * Acts as the class-level factory and XMI reader/writer for FixedLatencyFailureModeDefinition
 * objects. The constructor chooses an implementation class, from a system property or a default,
 * and the overridden extSetImplementationClass rejects any class that does not extend
 * FixedLatencyFailureModeDefinition_Impl. createInstance then builds objects through that class's
 * five-argument constructor and attaches listeners. Reading XMI takes two passes: extCreateFromXMI
 * registers an empty instance under its xmi.id and queues nested definitions, and
 * extPopulateFromXMI later fills in attributes and references by looking ids up in the same
 * objects map. The static Class fields are shared lazy caches, filled through classForName on
 * first use.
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
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourRestrictionConditionClause;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.FixedLatencyFailureModeDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.FixedLatencyFailureModeDefinitionClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

/**
 * Class proxy for the FixedLatencyFailureModeDefinition type in the JMI reflection package.
 */
public class FixedLatencyFailureModeDefinition_ClassImpl extends ExtClassImpl implements FixedLatencyFailureModeDefinitionClass {
    
    /**
     * Cached parameter types for the reflective constructor lookup in createInstance. Each one is
     * null until its first use and is then resolved once through classForName.
     */
    static Class refPackageImplClass;
    static Class refObjectClass;
    static Class refClassImplClass;
    static Class setClass;
    
    /**
     * Cached base class that every configured implementation class must extend. It is resolved
     * lazily by extSetImplementationClass.
     */
    static Class fixedLatencyFailureModeDefinitionImplClass;
    
        
    /**
     * Invocation of static features or operations not supported 
     */
    public Object refGetValue(String feature) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }
    
    /**
     * Invocation of static features or operations not supported 
     */
    public void refSetValue(String feature, Object value) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }
    
    /**
     * Invocation of static features or operations not supported 
     */
    public Object refInvokeOperation(String operation, List args) throws RefException {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }
    
    /**
     * Constructor with package and meta-object specified. The implementation class
     * may be overridden through a system property.
     */
    public FixedLatencyFailureModeDefinition_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
        super(immediatePackage, metaObject);
        // When this property is unset, getProperty returns null and the generated default
        // implementation class is used instead.
        String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.es.FixedLatencyFailureModeDefinition");
        if ( implementationClassName == null ) {
            implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.es.FixedLatencyFailureModeDefinition_Impl";
        }
        try {
            // This calls the override below, so a class that does not extend the default _Impl
            // fails here with IllegalArgumentException. A class name that cannot be loaded is
            // turned into an unchecked RuntimeException instead.
            extSetImplementationClass(Class.forName(implementationClassName));
        } catch (ClassNotFoundException cNFE) {
            throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.es.FixedLatencyFailureModeDefinition");
        }
    }
    
    /**
     * Delegates to the inherited refCreateInstance with no argument list and casts the result to
     * the interface type.
     */
    public FixedLatencyFailureModeDefinition createFixedLatencyFailureModeDefinition() throws JmiException {
        return (FixedLatencyFailureModeDefinition) refCreateInstance(null);
    }
    
    /**
     * Creates instances of the configured implementation class
     */
    protected RefObject createInstance(RefObject delegator, Set superClasses) {
        
        Constructor constructor = null;
        
        try {
            // The parameter order RefPackageImpl, RefObject, RefClassImpl, RefObject, Set must
            // match the argument order of newInstance below: package, meta-object, this class
            // proxy, delegator, superClasses. refObjectClass appears twice, and by the second use
            // it is already cached.
            constructor = implementationClass.getConstructor(
                (refPackageImplClass == null)?(refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")):refPackageImplClass,
                (refObjectClass == null)?(refObjectClass = classForName("javax.jmi.reflect.RefObject")):refObjectClass,
                (refClassImplClass == null)?(refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")):refClassImplClass,
                (refObjectClass == null)?(refObjectClass = classForName("javax.jmi.reflect.RefObject")):refObjectClass,
                (setClass == null)?(setClass = classForName("java.util.Set")):setClass
            );
        } catch (NoSuchMethodException nSME) {
            // Both failures are only printed. constructor stays null, and the check below turns
            // that into a RuntimeException, so a missing constructor never goes unnoticed.
            nSME.printStackTrace();
        } catch (SecurityException sE) {
            sE.printStackTrace();
        }
    
        if ( constructor == null ) {
            throw new RuntimeException(new StringBuffer().append("Specified type '").append(implementationClass.getCanonicalName()).append("' does not implement required constructor: ").append("public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)").toString());
        }
        
        FixedLatencyFailureModeDefinition_Impl obj = null;
        try {
            // The cast holds because extSetImplementationClass only accepts subclasses of _Impl.
            // Any failure inside the try is printed and rethrown as a RuntimeException carrying
            // its message, whether it comes from reflection, from the constructor body or from the
            // cast.
            obj = (FixedLatencyFailureModeDefinition_Impl) constructor.newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(new StringBuffer().append("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.es.FixedLatencyFailureModeDefinition: ").append(e.getMessage()).toString());
        }
        // CLASS_LISTENER is registered on the new object only when the inherited classListeners
        // field is non-null. TYPE_LISTENER follows the same rule with typeListeners.
        if ( classListeners!=null ) {
            obj.extAddObjectListener(CLASS_LISTENER);
        }
        
        if ( typeListeners!=null ) {
            obj.extAddObjectListener(TYPE_LISTENER);
        }
        return obj;
    }
    
    /**
     * Sets the Implementation Class to be used for this type
     */
    public void extSetImplementationClass(Class implementationClass) {
        // Passing FixedLatencyFailureModeDefinition_Impl itself, or any subclass of it, satisfies
        // isAssignableFrom. An unrelated class throws here before the superclass records it.
        if ( !(fixedLatencyFailureModeDefinitionImplClass==null?(fixedLatencyFailureModeDefinitionImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.slang.es.FixedLatencyFailureModeDefinition_Impl")):fixedLatencyFailureModeDefinitionImplClass).isAssignableFrom(implementationClass) ) {
            throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.es.FixedLatencyFailureModeDefinition must extend FixedLatencyFailureModeDefinition_Impl");
        }
        super.extSetImplementationClass(implementationClass);
    }
    
    /**
     * Verifies the constraints of every instance of this class and collects the errors,
     * or returns null if there are none.
     */
    public Collection refVerifyConstraints(boolean deepVerify) {
        // If refAllOfClass yields null, the method returns null without verifying anything.
        Collection all = refAllOfClass();
        if ( all!=null ) {
            ArrayList allErrors = new ArrayList();
            Iterator it = all.iterator();
            while (it.hasNext()) {
                RefObject ofClass = (RefObject) it.next();
                // Each object's errors are merged into one list, and an object that returns null
                // adds nothing.
                Collection errors = ofClass.refVerifyConstraints(deepVerify);
                if ( errors!=null ) {
                    allErrors.addAll(errors);
                }
            }
            // An empty list is reported as null, so callers must read null as no errors rather
            // than expect an empty collection.
            return allErrors.isEmpty()?null:allErrors;
        }
        return null;
    }
    
    /**
     * Creates the instance for the given XMI element and queues its nested components
     */
    public void extCreateFromXMI(Map objects, List elements, Element element) {
        // The instance is registered under its xmi.id before any properties are read. This lets
        // extPopulateFromXMI find it later, and lets other elements resolve references to it by
        // id.
        objects.put(element.getAttribute("xmi.id"), createFixedLatencyFailureModeDefinition());
        
        
        NodeList children = element.getChildNodes();
        if ( children!= null ) {
            for (int n = 0; n < children.getLength(); n++) {
                Node child = children.item(n);
                String nodeName = child.getNodeName();
                // These are the eight property wrapper elements that may hold nested object
                // definitions. Other children, including whitespace text, are ignored in this
                // pass.
                if ( ("SLAng:AuxiliaryClause.sLA".equals(nodeName)) || ("SLAng:FailureModeDefinition.electronicService".equals(nodeName)) || ("SLAng:Definition.description".equals(nodeName)) || ("SLAng:ServiceBehaviourDefinition.behaviourRestrictions".equals(nodeName)) || ("SLAng:ServiceBehaviourDefinition.responsibleParty".equals(nodeName)) || ("SLAng:Definition.identifier".equals(nodeName)) || ("SLAng:FixedLatencyFailureModeDefinition.maxDuration".equals(nodeName)) || ("SLAng:FixedLatencyFailureModeDefinition.operations".equals(nodeName)) ) { 
                    NodeList components = child.getChildNodes();
                    if ( components != null ) {
                        for (int m = 0; m < components.getLength(); m++) {
                            // Only element children that carry xmi.id are queued, because those
                            // define new objects. Children with only xmi.idref point to objects
                            // defined elsewhere and are not queued.
                            if ( components.item(m).getNodeType() == Node.ELEMENT_NODE && ((Element) components.item(m)).hasAttribute("xmi.id") ) {
                                elements.add(components.item(m));
                            }
                        }
                    }
                }
            }
        }
    }
    
    /**
     * Second pass over the element. It fills the instance created by extCreateFromXMI, first from
     * attributes and then from nested property elements, so extCreateFromXMI must already have run
     * for this xmi.id.
     */
    public void extPopulateFromXMI(Map objects, List elements, Element element) {
        FixedLatencyFailureModeDefinition instance = null;
        try {
            // A map entry of the wrong type is reported as a RuntimeException naming the offending
            // xmi.id.
            instance = (FixedLatencyFailureModeDefinition) objects.get(element.getAttribute("xmi.id"));
        } catch (ClassCastException cCE) {
            throw new RuntimeException(new StringBuffer().append("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.slang.es.FixedLatencyFailureModeDefinition with xmi.id = '").append(element.getAttribute("xmi.id")).append("' but got exception: ").append(cCE.getMessage()).toString());
        }
    
        // No entry under this id means the create pass never registered it, so population cannot
        // continue.
        if ( instance == null ) {
            throw new IllegalArgumentException(new StringBuffer().append("objects map should contain object with xmi.id = ").append(element.getAttribute("xmi.id")).toString());
        }
    
        // Reference attributes hold the target's xmi.id, which is looked up in objects. An id that
        // is not in the map makes Map.get return null, and that null is what the setter receives.
        // An absent attribute reads as an empty string, and the length check skips it.
        String value = element.getAttribute("sLA");
        if ( value != null && value.length() > 0 ) {
            instance.setSLA((SLA) objects.get(value));
        }
    
        String value1 = element.getAttribute("electronicService");
        if ( value1 != null && value1.length() > 0 ) {
            instance.setElectronicService((ElectronicServiceDefinition) objects.get(value1));
        }
    
        String value2 = element.getAttribute("description");
        if ( value2 != null && value2.length() > 0 ) {
            // description and identifier are plain strings. They are taken directly from the
            // attribute text instead of being looked up in objects.
            instance.setDescription(new String(value2));
        }
    
    
        // behaviourRestrictions has no attribute form here; it is read only from its nested
        // wrapper element further down.
        String value3 = element.getAttribute("responsibleParty");
        if ( value3 != null && value3.length() > 0 ) {
            instance.setResponsibleParty((PartyDefinition) objects.get(value3));
        }
    
        String value4 = element.getAttribute("identifier");
        if ( value4 != null && value4.length() > 0 ) {
            instance.setIdentifier(new String(value4));
        }
    
        String value5 = element.getAttribute("maxDuration");
        if ( value5 != null && value5.length() > 0 ) {
            instance.setMaxDuration((Duration) objects.get(value5));
        }
    
        String value6 = element.getAttribute("operations");
        if ( value6 != null && value6.length() > 0 ) {
            instance.setOperations((OperationDefinition) objects.get(value6));
        }
    
        
        // Nested elements are handled after the attributes, so for single-valued features they
        // win. For example, with sLA="a" as an attribute and a nested xmi.idref="b", the final SLA
        // is the object under id b.
        NodeList children = element.getChildNodes();
        if ( children != null ) {
            for (int n = 0; n < children.getLength(); n++) {
                Node child = children.item(n);
    
    
                if ( "SLAng:AuxiliaryClause.sLA".equals(child.getNodeName()) ) {
                    NodeList values = child.getChildNodes();
                    if ( values != null )  {
                        for ( int m = 0; m < values.getLength(); m++) {
                            Node valueNode = values.item(m);
                            if ( valueNode.getNodeType() == Node.ELEMENT_NODE ) {
                                Element objectElement = (Element) valueNode;
                                
                                String xMIId = null;
                                if ( objectElement.hasAttribute("xmi.id") ) {
                                    xMIId = objectElement.getAttribute("xmi.id");
                                    // An inline definition uses its own xmi.id and is also
                                    // appended to elements. A plain reference supplies its id
                                    // through xmi.idref. An element carrying neither attribute is
                                    // skipped.
                                    elements.add(objectElement);
                                } else if ( objectElement.hasAttribute("xmi.idref") ) {
                                    xMIId = objectElement.getAttribute("xmi.idref");
                                }
                                if ( xMIId != null ) {
                                    // setSLA is called once for each element child, so when a
                                    // wrapper holds several children the last one decides the
                                    // value.
                                    instance.setSLA((SLA) objects.get(xMIId));
                                }
                            }
                        }
                    }
                } else if ( "SLAng:FailureModeDefinition.electronicService".equals(child.getNodeName()) ) {
                    NodeList values = child.getChildNodes();
                    if ( values != null )  {
                        for ( int m = 0; m < values.getLength(); m++) {
                            Node valueNode = values.item(m);
                            if ( valueNode.getNodeType() == Node.ELEMENT_NODE ) {
                                Element objectElement = (Element) valueNode;
                                
                                String xMIId = null;
                                if ( objectElement.hasAttribute("xmi.id") ) {
                                    xMIId = objectElement.getAttribute("xmi.id");
                                    elements.add(objectElement);
                                } else if ( objectElement.hasAttribute("xmi.idref") ) {
                                    xMIId = objectElement.getAttribute("xmi.idref");
                                }
                                if ( xMIId != null ) {
                                    instance.setElectronicService((ElectronicServiceDefinition) objects.get(xMIId));
                                }
                            }
                        }
                    }
                } else if ( "SLAng:Definition.description".equals(child.getNodeName()) ) {
                    NodeList values = child.getChildNodes();
                    if ( values != null )  {
                        for ( int m = 0; m < values.getLength(); m++) {
                            Node valueNode = values.item(m);
                            // Text and CDATA children both count. Each non-empty chunk calls
                            // setDescription again, so for content such as ab followed by a CDATA
                            // section cd, the stored description ends up as cd, not abcd.
                            if ( valueNode.getNodeType() == Node.TEXT_NODE || valueNode.getNodeType() == Node.CDATA_SECTION_NODE ) {
                                String stringValue = valueNode.getNodeValue();
                                if ( stringValue != null && stringValue.length() > 0 ) {
                                    instance.setDescription(new String(stringValue));
                                }
                            }
                        }
                    }
                } else if ( "SLAng:ServiceBehaviourDefinition.behaviourRestrictions".equals(child.getNodeName()) ) {
                    NodeList values = child.getChildNodes();
                    if ( values != null )  {
                        for ( int m = 0; m < values.getLength(); m++) {
                            Node valueNode = values.item(m);
                            if ( valueNode.getNodeType() == Node.ELEMENT_NODE ) {
                                Element objectElement = (Element) valueNode;
                                
                                String xMIId = null;
                                if ( objectElement.hasAttribute("xmi.id") ) {
                                    xMIId = objectElement.getAttribute("xmi.id");
                                    elements.add(objectElement);
                                } else if ( objectElement.hasAttribute("xmi.idref") ) {
                                    xMIId = objectElement.getAttribute("xmi.idref");
                                }
                                if ( xMIId != null ) {
                                    // This feature is multi-valued. Each child element adds one
                                    // entry to the collection returned by getBehaviourRestrictions
                                    // instead of replacing a single value.
                                    instance.getBehaviourRestrictions().add((ServiceBehaviourRestrictionConditionClause) objects.get(xMIId));
                                }
                            }
                        }
                    }
                } else if ( "SLAng:ServiceBehaviourDefinition.responsibleParty".equals(child.getNodeName()) ) {
                    NodeList values = child.getChildNodes();
                    if ( values != null )  {
                        for ( int m = 0; m < values.getLength(); m++) {
                            Node valueNode = values.item(m);
                            if ( valueNode.getNodeType() == Node.ELEMENT_NODE ) {
                                Element objectElement = (Element) valueNode;
                                
                                String xMIId = null;
                                if ( objectElement.hasAttribute("xmi.id") ) {
                                    xMIId = objectElement.getAttribute("xmi.id");
                                    elements.add(objectElement);
                                } else if ( objectElement.hasAttribute("xmi.idref") ) {
                                    xMIId = objectElement.getAttribute("xmi.idref");
                                }
                                if ( xMIId != null ) {
                                    instance.setResponsibleParty((PartyDefinition) objects.get(xMIId));
                                }
                            }
                        }
                    }
                } else if ( "SLAng:Definition.identifier".equals(child.getNodeName()) ) {
                    NodeList values = child.getChildNodes();
                    if ( values != null )  {
                        for ( int m = 0; m < values.getLength(); m++) {
                            Node valueNode = values.item(m);
                            // Identifier text is handled the same way as description, so the last
                            // non-empty text or CDATA chunk is what remains.
                            if ( valueNode.getNodeType() == Node.TEXT_NODE || valueNode.getNodeType() == Node.CDATA_SECTION_NODE ) {
                                String stringValue = valueNode.getNodeValue();
                                if ( stringValue != null && stringValue.length() > 0 ) {
                                    instance.setIdentifier(new String(stringValue));
                                }
                            }
                        }
                    }
                } else if ( "SLAng:FixedLatencyFailureModeDefinition.maxDuration".equals(child.getNodeName()) ) {
                    NodeList values = child.getChildNodes();
                    if ( values != null )  {
                        for ( int m = 0; m < values.getLength(); m++) {
                            Node valueNode = values.item(m);
                            if ( valueNode.getNodeType() == Node.ELEMENT_NODE ) {
                                Element objectElement = (Element) valueNode;
                                
                                String xMIId = null;
                                if ( objectElement.hasAttribute("xmi.id") ) {
                                    xMIId = objectElement.getAttribute("xmi.id");
                                    elements.add(objectElement);
                                } else if ( objectElement.hasAttribute("xmi.idref") ) {
                                    xMIId = objectElement.getAttribute("xmi.idref");
                                }
                                if ( xMIId != null ) {
                                    // The Duration is resolved from the objects map by id, just
                                    // like the other references, so it must be registered under
                                    // that id to be found.
                                    instance.setMaxDuration((Duration) objects.get(xMIId));
                                }
                            }
                        }
                    }
                } else if ( "SLAng:FixedLatencyFailureModeDefinition.operations".equals(child.getNodeName()) ) {
                    NodeList values = child.getChildNodes();
                    if ( values != null )  {
                        for ( int m = 0; m < values.getLength(); m++) {
                            Node valueNode = values.item(m);
                            if ( valueNode.getNodeType() == Node.ELEMENT_NODE ) {
                                Element objectElement = (Element) valueNode;
                                
                                String xMIId = null;
                                if ( objectElement.hasAttribute("xmi.id") ) {
                                    xMIId = objectElement.getAttribute("xmi.id");
                                    elements.add(objectElement);
                                } else if ( objectElement.hasAttribute("xmi.idref") ) {
                                    xMIId = objectElement.getAttribute("xmi.idref");
                                }
                                if ( xMIId != null ) {
                                    // operations is set from a single OperationDefinition, so if
                                    // several children appear, only the last one is kept.
                                    instance.setOperations((OperationDefinition) objects.get(xMIId));
                                }
                            }
                        }
                    }
                } 
            }
        }
    }
    
    /**
     * Writes one FixedLatencyFailureModeDefinition element under parent. It uses the attribute
     * form for single references and strings, and a wrapper of xmi.idref children for
     * behaviourRestrictions, which are the forms extPopulateFromXMI reads back.
     */
    public void extWriteToXMI(ExtObject extObject, Element parent, boolean writeComponents) {
        
        // Only the generated implementation class exposes the getters used below, so any other
        // ExtObject is rejected.
        if ( !( extObject instanceof FixedLatencyFailureModeDefinition_Impl) ) {
            throw new IllegalArgumentException("extObject argument must be of type FixedLatencyFailureModeDefinition_Impl");
        }
        
        FixedLatencyFailureModeDefinition_Impl modelElement = (FixedLatencyFailureModeDefinition_Impl) extObject;
        
        RefPackage outermost = null;
        if ( writeComponents ) {
            outermost = extObject.refOutermostPackage();
        }
        
        Document doc = parent.getOwnerDocument();
        
        Element element = doc.createElement("SLAng:FixedLatencyFailureModeDefinition");
        // The new element is attached to parent before any attributes are added. It is created
        // through parent's owner document so that it belongs to the same DOM.
        parent.appendChild(element);
        
        Attr id = doc.createAttribute("xmi.id");
        // refMofId becomes the xmi.id. When the document is read back, extCreateFromXMI uses this
        // id as the key in the objects map.
        id.setNodeValue(modelElement.refMofId());
        element.setAttributeNode(id);
        
        // Single-valued references are written as attributes holding the target's refMofId. Only
        // the reference is written, not the referenced object, and a null feature writes no
        // attribute at all.
        if ( modelElement.getSLA() != null ) {
            Attr at = doc.createAttribute("sLA");
            at.setNodeValue(new StringBuffer().append("").append(modelElement.getSLA().refMofId()).toString());
            element.setAttributeNode(at);
        }
        
        if ( modelElement.getElectronicService() != null ) {
            Attr at = doc.createAttribute("electronicService");
            at.setNodeValue(new StringBuffer().append("").append(modelElement.getElectronicService().refMofId()).toString());
            element.setAttributeNode(at);
        }
    
        String value = new StringBuffer().append("").append(modelElement.getDescription()).toString();
        // Appending to an empty StringBuffer turns the description into exactly the same text. The
        // null check keeps a missing description from being written as the word null.
        if ( modelElement.getDescription() != null ) {
            Attr at = doc.createAttribute("description");
            at.setNodeValue(new StringBuffer().append("").append(modelElement.getDescription()).toString());
            element.setAttributeNode(at);
        }
        
        // A null or empty collection writes nothing. Otherwise one wrapper element is written,
        // holding one xmi.idref child for each restriction in iteration order.
        Collection objects = modelElement.getBehaviourRestrictions();
        if ( objects != null && objects.size() > 0 ) {
            Element container = doc.createElement(new StringBuffer().append("SLAng:").append("ServiceBehaviourDefinition.behaviourRestrictions").toString());
            element.appendChild(container);
            Iterator it = objects.iterator();
            while (it.hasNext()) {
                RefObject refObject = (RefObject) it.next();
                // The child element name is always the clause type, whatever the object's actual
                // class. This does no harm on reading, because extPopulateFromXMI only looks at
                // xmi.id and xmi.idref on element children and ignores their names.
                Element reference = doc.createElement(new StringBuffer().append("SLAng:").append("ServiceBehaviourRestrictionConditionClause").toString());
                container.appendChild(reference);
                Attr idref = doc.createAttribute("xmi.idref");
                idref.setNodeValue(refObject.refMofId());
                reference.setAttributeNode(idref);
            }
        }
        
        if ( modelElement.getResponsibleParty() != null ) {
            Attr at = doc.createAttribute("responsibleParty");
            at.setNodeValue(new StringBuffer().append("").append(modelElement.getResponsibleParty().refMofId()).toString());
            element.setAttributeNode(at);
        }
    
        String value1 = new StringBuffer().append("").append(modelElement.getIdentifier()).toString();
        if ( modelElement.getIdentifier() != null ) {
            Attr at = doc.createAttribute("identifier");
            at.setNodeValue(new StringBuffer().append("").append(modelElement.getIdentifier()).toString());
            element.setAttributeNode(at);
        }
        
        // maxDuration is written as an id reference rather than as a value, so the Duration object
        // must itself be written and read under that id for the reference to resolve.
        if ( modelElement.getMaxDuration() != null ) {
            Attr at = doc.createAttribute("maxDuration");
            at.setNodeValue(new StringBuffer().append("").append(modelElement.getMaxDuration().refMofId()).toString());
            element.setAttributeNode(at);
        }
        
        // operations is written as a single id attribute, which is the attribute form
        // extPopulateFromXMI reads with setOperations.
        if ( modelElement.getOperations() != null ) {
            Attr at = doc.createAttribute("operations");
            at.setNodeValue(new StringBuffer().append("").append(modelElement.getOperations().refMofId()).toString());
            element.setAttributeNode(at);
        }
    }
    
    /**
     * Converts the checked ClassNotFoundException into a NoClassDefFoundError and keeps the
     * original as its cause. This allows the lazy cache lookups to sit inside expressions without
     * a try/catch.
     */
    static Class classForName(java.lang.String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
