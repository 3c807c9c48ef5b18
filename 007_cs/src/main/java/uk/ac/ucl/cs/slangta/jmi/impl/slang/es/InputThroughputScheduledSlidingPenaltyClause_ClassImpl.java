/*
 * Acts as the class proxy for one model type, picking and checking the Java class that backs its
 * instances, creating those instances, checking their constraints and moving them to and from XMI.
 * The constructor picks the implementation class, and extSetImplementationClass insists that it
 * extend the default implementation, so later casts in createInstance hold. Reading XMI takes two
 * passes over a shared objects map: extCreateFromXMI makes an empty instance per element and
 * queues nested elements that carry their own xmi.id, and extPopulateFromXMI later fills features
 * by resolving ids through that map. extWriteToXMI writes the same shape back. Four static fields
 * cache class literals that are resolved on first use.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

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
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputScheduledSlidingPenaltyClause;
import uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputScheduledSlidingPenaltyClauseClass;

/**
 * Instances are not built here directly; the class proxy builds them reflectively, so that a
 * subclass of the default implementation can be swapped in without changing this class.
 */
public class InputThroughputScheduledSlidingPenaltyClause_ClassImpl extends ExtClassImpl implements InputThroughputScheduledSlidingPenaltyClauseClass {

    public InputThroughputScheduledSlidingPenaltyClause_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
        super(immediatePackage, metaObject);
        // A system property keyed by the interface's qualified name, with an extra prefix, can
        // name another implementation class; without it the default implementation is used.
        String className = System.getProperty(
           "uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputScheduledSlidingPenaltyClause");
               if (className == null)
                   className = 
      "uk.ac.ucl.cs.slangta.jmi.impl.slang.es.InputThroughputScheduledSlidingPenaltyClause_Impl";
               try {
                   // Goes through the override below, so a class that does not extend the default
                   // implementation is rejected with IllegalArgumentException. Only
                   // ClassNotFoundException is turned into a RuntimeException here.
                   extSetImplementationClass(Class.forName(className));
               } catch (ClassNotFoundException cNFE) {
                   throw new RuntimeException(
                     "No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputScheduledSlidingPenaltyClause");
               }
    }
    
    /**
     * Uses the JMI reflective factory with a null argument list, meaning no initial feature
     * values. The cast assumes the created object implements the interface.
     */
    public InputThroughputScheduledSlidingPenaltyClause createInputThroughputScheduledSlidingPenaltyClause()throws JmiException {
        return (InputThroughputScheduledSlidingPenaltyClause) refCreateInstance(null);
    }

    /**
     * Type-specific instance creation method.
     */
    protected RefObject createInstance(
        RefObject delegator) {
        // The constructor stays null when lookup fails, because both exception handlers below only
        // print a trace; the null check after them turns that into one clear RuntimeException.
        Constructor constructor = null;
        try {
            // The required signature is (RefPackageImpl, RefObject, RefClassImpl, RefObject). Each
            // ternary fills its static cache on first use and then reuses it. RefObjectClass
            // appears twice; the second time it is already cached.
            constructor = implementationClass.getConstructor(
RefPackageImplClass == null? RefPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl"):RefPackageImplClass, 
 RefObjectClass == null? RefObjectClass = classForName("javax.jmi.reflect.RefObject"):RefObjectClass, 
 RefClassImplClass == null? RefClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl"):RefClassImplClass, 
 RefObjectClass == null? RefObjectClass = classForName("javax.jmi.reflect.RefObject"):RefObjectClass);
        } catch(NoSuchMethodException nSME) { 
            // Not rethrown: the null check below reports the missing constructor with the class
            // name.
            nSME.printStackTrace(); 
        } catch (SecurityException sE) {
            sE.printStackTrace();
        }
        // Reached when getConstructor threw, so the message names the signature a replacement
        // class must declare.
        if(constructor == null) {
            throw new RuntimeException("Specified type '" + 
               implementationClass.getCanonicalName() + 
               "' does not implement required constructor: " +
               "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
        }
        
        // The cast below holds because extSetImplementationClass only accepts the default
        // implementation or a subclass of it.
        InputThroughputScheduledSlidingPenaltyClause_Impl obj = null;
        try {
            // The arguments line up with the required signature: owning package, meta object, this
            // class proxy, then the delegator passed in, which may be null.
            obj = (InputThroughputScheduledSlidingPenaltyClause_Impl) 
                constructor.newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, 
                        delegator);
        } catch (Exception e)
        {
            e.printStackTrace();
            throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputScheduledSlidingPenaltyClause: " + e.getMessage());
        }
        // Each listener is attached only when its listener collection exists, so new objects
        // report to class-level and type-level listeners alike.
        if (classListeners != null) // Add ClassListener
            obj.extAddObjectListener(CLASS_LISTENER);
        if (typeListeners != null) // Add TypeListener
            obj.extAddObjectListener(TYPE_LISTENER);
        return obj;
    }

    public void extSetImplementationClass(Class implementationClass)
    {
        // implClass is resolved once and cached. isAssignableFrom accepts the default
        // implementation itself or any subclass. If the default class cannot be loaded,
        // classForName throws NoClassDefFoundError instead.
        if (!(implClass == null? implClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.slang.es.InputThroughputScheduledSlidingPenaltyClause_Impl"):implClass)
                .isAssignableFrom(implementationClass))
        {
            throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputScheduledSlidingPenaltyClause must extend InputThroughputScheduledSlidingPenaltyClause_Impl"); 
        }
        // The superclass stores the class only after the check passes, so a rejected class never
        // replaces the current one.
        super.extSetImplementationClass(implementationClass);
    }      
    
    /**
     * Checks every instance of this type and gathers their errors into one list, passing
     * deepVerify down unchanged. It returns null, not an empty list, when no instance reports an
     * error or when refAllOfClass gives null.
     */
    public Collection refVerifyConstraints(boolean deepVerify) {
        Collection all = refAllOfClass();
        if(all != null) {
            ArrayList allErrors = new ArrayList();
            Iterator it = all.iterator();
            while(it.hasNext()) {
                RefObject ofClass = (RefObject)it.next();
                // An instance returning null counts as having no errors; only non-null collections
                // are merged.
                Collection errors = ofClass.refVerifyConstraints(deepVerify);
                if(errors != null) {
                    allErrors.addAll(errors);
                }
            }
            return allErrors.isEmpty()?null:allErrors;
        }
        return null;
    }

    public void extCreateFromXMI(Map objects, List elements, Element element) {
        // First pass: registers a fresh, empty instance under the element's xmi.id so later
        // references can find it. Map.put replaces any earlier entry with the same id.
        objects.put(element.getAttribute("xmi.id"), createInputThroughputScheduledSlidingPenaltyClause());
        // analyse child nodes      
        NodeList children = element.getChildNodes();
        if(children != null) {
            for(int n = 0; n < children.getLength(); n++) {
                Node child = children.item(n); 
                String nodeName = child.getNodeName();
                // These seven container names are the features of this type that may hold nested
                // elements.
                if(nodeName == "SLAng:ServiceBehaviourRestrictionConditionClause.restrictedBehaviours" || nodeName == "SLAng:AuxiliaryClause.sLA" || nodeName == "SLAng:ScheduledClause.schedule" || nodeName == "SLAng:InputThroughputScheduledSlidingPenaltyClause.window" || nodeName == "SLAng:ConditionClause.administrationClauses" || nodeName == "SLAng:SlidingPenaltyClause.penalties" || nodeName == "SLAng:InputThroughputScheduledSlidingPenaltyClause.concurrency")
                {
                    NodeList components = child.getChildNodes();
                    if(components != null) {
                        for(int m = 0; m < components.getLength(); m++) {
                            // Text nodes such as whitespace between tags are skipped. Only
                            // children that define an object inline, carrying xmi.id, are queued
                            // so they get their own creation pass; xmi.idref references are left
                            // for extPopulateFromXMI.
                            if(components.item(m).getNodeType() != Node.ELEMENT_NODE) continue;
                            Element e = (Element)components.item(m);
                            if (e.hasAttribute("xmi.id"))
                            {
                              elements.add(components.item(m));  
                            }
                        }
                    }
                }
            }
        }
    }

    public void extPopulateFromXMI(Map objects, List elements, Element element) {
        InputThroughputScheduledSlidingPenaltyClause instance = null;
        try {
            // Second pass: requires that extCreateFromXMI already ran for this element, since the
            // instance is looked up by its xmi.id.
            instance = (InputThroughputScheduledSlidingPenaltyClause) objects.get(element.getAttribute("xmi.id"));
        } catch(ClassCastException cCE) {
            throw new RuntimeException("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputScheduledSlidingPenaltyClause with xmi.id = '" + element.getAttribute("xmi.id") + "' but got exception: " + cCE.getMessage());
        }
        // A missing entry means the creation pass did not register this id.
        if(instance == null) {
            throw new IllegalArgumentException("objects map should contain object with xmi.id = " + element.getAttribute("xmi.id"));
        }
        // set attributes                   
        String value = null;
                // DOM getAttribute returns an empty string for an absent attribute, so the length
                // check skips it. A present sLA attribute holds an id looked up in the map; an id
                // not yet registered sets null.
                value = element.getAttribute("sLA");
                    if(value != null && value.length() > 0) {
               instance.setSLA((uk.ac.ucl.cs.slangta.jmi.slang.SLA)objects.get(value));
           }
                // window is resolved the same way as sLA, by an id looked up in the shared map.
                value = element.getAttribute("window");
                    if(value != null && value.length() > 0) {
               instance.setWindow((uk.ac.ucl.cs.slangta.jmi.types.Duration)objects.get(value));
           }
                value = element.getAttribute("concurrency");
                    if(value != null && value.length() > 0) {
               // The attribute text is parsed as decimal, e.g. "4" gives 4. Non-numeric text
               // throws NumberFormatException.
               instance.setConcurrency((int)Integer.parseInt(value)); 
           }
        
        // analyse child nodes      
        NodeList children = element.getChildNodes();
        if(children != null) {
            for(int n = 0; n < children.getLength(); n++) {
                Node child = children.item(n);  
                // Each container is read alike: an element child either defines an object inline
                // (xmi.id, also appended to elements for further processing) or points to one
                // (xmi.idref). Either way the object is taken from the map. Many-valued features
                // such as this one add each object to the collection.
                if(child.getNodeName() == "SLAng:ServiceBehaviourRestrictionConditionClause.restrictedBehaviours")
                {
                    NodeList values = child.getChildNodes();
                    if(values != null) {
                        for(int m = 0; m < values.getLength(); m++) {
                            Node valueNode = values.item(m);
                            if(valueNode.getNodeType() == Node.ELEMENT_NODE) {
                               Element objectElement = (Element) valueNode;
                               String xMIId = null; 
                               if(objectElement.hasAttribute("xmi.id")) {
                                   xMIId = objectElement.getAttribute("xmi.id");
                                   elements.add(objectElement);
                               } else
                               if(objectElement.hasAttribute("xmi.idref")) {
                                   xMIId = objectElement.getAttribute("xmi.idref");
                               }
                               if(xMIId != null) {
                                   // An id missing from the map adds null to the collection.
                                   instance.getRestrictedBehaviours().add((uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourDefinition)objects.get(xMIId));                            
                               }    
                            }
                        }                        
                    }
                } else
                if(child.getNodeName() == "SLAng:AuxiliaryClause.sLA")
                {
                    // sLA may also arrive as a nested element. Because it is set rather than
                    // added, the last element wins and overrides any value taken from the
                    // attribute above.
                    NodeList values = child.getChildNodes();
                    if(values != null) {
                        for(int m = 0; m < values.getLength(); m++) {
                            Node valueNode = values.item(m);
                            if(valueNode.getNodeType() == Node.ELEMENT_NODE) {
                               Element objectElement = (Element) valueNode;
                               String xMIId = null; 
                               if(objectElement.hasAttribute("xmi.id")) {
                                   xMIId = objectElement.getAttribute("xmi.id");
                                   elements.add(objectElement);
                               } else
                               if(objectElement.hasAttribute("xmi.idref")) {
                                   xMIId = objectElement.getAttribute("xmi.idref");
                               }
                               if(xMIId != null) {
                                   instance.setSLA((uk.ac.ucl.cs.slangta.jmi.slang.SLA)objects.get(xMIId));                            
                               }    
                            }
                        }                        
                    }
                } else
                if(child.getNodeName() == "SLAng:ScheduledClause.schedule")
                {
                    // schedule is many-valued, so each PeriodicInterval found is added in document
                    // order.
                    NodeList values = child.getChildNodes();
                    if(values != null) {
                        for(int m = 0; m < values.getLength(); m++) {
                            Node valueNode = values.item(m);
                            if(valueNode.getNodeType() == Node.ELEMENT_NODE) {
                               Element objectElement = (Element) valueNode;
                               String xMIId = null; 
                               if(objectElement.hasAttribute("xmi.id")) {
                                   xMIId = objectElement.getAttribute("xmi.id");
                                   elements.add(objectElement);
                               } else
                               if(objectElement.hasAttribute("xmi.idref")) {
                                   xMIId = objectElement.getAttribute("xmi.idref");
                               }
                               if(xMIId != null) {
                                   instance.getSchedule().add((uk.ac.ucl.cs.slangta.jmi.slang.PeriodicInterval)objects.get(xMIId));                            
                               }    
                            }
                        }                        
                    }
                } else
                if(child.getNodeName() == "SLAng:InputThroughputScheduledSlidingPenaltyClause.window")
                {
                    // window is single-valued, so as with sLA the last element found replaces any
                    // earlier value, including one set from the attribute.
                    NodeList values = child.getChildNodes();
                    if(values != null) {
                        for(int m = 0; m < values.getLength(); m++) {
                            Node valueNode = values.item(m);
                            if(valueNode.getNodeType() == Node.ELEMENT_NODE) {
                               Element objectElement = (Element) valueNode;
                               String xMIId = null; 
                               if(objectElement.hasAttribute("xmi.id")) {
                                   xMIId = objectElement.getAttribute("xmi.id");
                                   elements.add(objectElement);
                               } else
                               if(objectElement.hasAttribute("xmi.idref")) {
                                   xMIId = objectElement.getAttribute("xmi.idref");
                               }
                               if(xMIId != null) {
                                   instance.setWindow((uk.ac.ucl.cs.slangta.jmi.types.Duration)objects.get(xMIId));                            
                               }    
                            }
                        }                        
                    }
                } else
                if(child.getNodeName() == "SLAng:ConditionClause.administrationClauses")
                {
                    // administrationClauses collects every AdministrationClause found, inline or
                    // referenced.
                    NodeList values = child.getChildNodes();
                    if(values != null) {
                        for(int m = 0; m < values.getLength(); m++) {
                            Node valueNode = values.item(m);
                            if(valueNode.getNodeType() == Node.ELEMENT_NODE) {
                               Element objectElement = (Element) valueNode;
                               String xMIId = null; 
                               if(objectElement.hasAttribute("xmi.id")) {
                                   xMIId = objectElement.getAttribute("xmi.id");
                                   elements.add(objectElement);
                               } else
                               if(objectElement.hasAttribute("xmi.idref")) {
                                   xMIId = objectElement.getAttribute("xmi.idref");
                               }
                               if(xMIId != null) {
                                   instance.getAdministrationClauses().add((uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause)objects.get(xMIId));                            
                               }    
                            }
                        }                        
                    }
                } else
                if(child.getNodeName() == "SLAng:SlidingPenaltyClause.penalties")
                {
                    // penalties collects every SlidingPenalty found; this is the only feature
                    // extWriteToXMI may write as nested objects rather than references.
                    NodeList values = child.getChildNodes();
                    if(values != null) {
                        for(int m = 0; m < values.getLength(); m++) {
                            Node valueNode = values.item(m);
                            if(valueNode.getNodeType() == Node.ELEMENT_NODE) {
                               Element objectElement = (Element) valueNode;
                               String xMIId = null; 
                               if(objectElement.hasAttribute("xmi.id")) {
                                   xMIId = objectElement.getAttribute("xmi.id");
                                   elements.add(objectElement);
                               } else
                               if(objectElement.hasAttribute("xmi.idref")) {
                                   xMIId = objectElement.getAttribute("xmi.idref");
                               }
                               if(xMIId != null) {
                                   instance.getPenalties().add((uk.ac.ucl.cs.slangta.jmi.slang.SlidingPenalty)objects.get(xMIId));                            
                               }    
                            }
                        }                        
                    }
                } else
                if(child.getNodeName() == "SLAng:InputThroughputScheduledSlidingPenaltyClause.concurrency")
                {
                    NodeList values = child.getChildNodes();
                    if(values != null) {
                        for(int m = 0; m < values.getLength(); m++) {
                            Node valueNode = values.item(m);
                            // Here concurrency is element text, not an object reference. Each
                            // non-empty text or CDATA child is parsed and set, so the last such
                            // node decides the value.
                            if(valueNode.getNodeType() == Node.TEXT_NODE || valueNode.getNodeType() == Node.CDATA_SECTION_NODE) {
                               String stringValue = valueNode.getNodeValue();              
                               if(stringValue != null && stringValue.length() > 0) {
                                   instance.setConcurrency((int)Integer.parseInt(stringValue));
                               }    
                            }
                        }                        
                    }
                } 
            }
        }
    }

    /**
     * Appends one element for the object under parent, carrying its MOF id as xmi.id. Features
     * become attributes or container elements in the same forms extPopulateFromXMI reads back.
     */
    public void extWriteToXMI(ExtObject extObject, Element parent, boolean writeComponents) {
        // Only the implementation this proxy creates is accepted, because its typed getters are
        // used below.
        if(!(extObject instanceof InputThroughputScheduledSlidingPenaltyClause_Impl)) {
            throw new IllegalArgumentException("extObject argument must be of type InputThroughputScheduledSlidingPenaltyClause_Impl");
        }
        InputThroughputScheduledSlidingPenaltyClause_Impl modelElement = (InputThroughputScheduledSlidingPenaltyClause_Impl)extObject;
        RefPackage outermost = null;
        if(writeComponents)
            outermost = extObject.refOutermostPackage();
        Document doc = parent.getOwnerDocument();
        Element element = doc.createElement("SLAng:InputThroughputScheduledSlidingPenaltyClause");
        parent.appendChild(element);
        Attr id = doc.createAttribute("xmi.id");
        id.setNodeValue(modelElement.refMofId());
        element.setAttributeNode(id);
        java.util.Collection objects;
        // Empty or null collections write no container. Otherwise each member becomes an xmi.idref
        // element holding its MOF id, never a nested copy.
        objects = modelElement.getRestrictedBehaviours(); 
        if(objects != null && objects.size() > 0)
        {
           Element container = doc.createElement("SLAng:ServiceBehaviourRestrictionConditionClause.restrictedBehaviours");
           element.appendChild(container);
           Iterator it = objects.iterator();
           while(it.hasNext()) {
             RefObject refObject = (RefObject)it.next();
             Element reference = doc.createElement("SLAng:ServiceBehaviourDefinition");
             container.appendChild(reference);
             Attr idref = doc.createAttribute("xmi.idref");
             idref.setNodeValue(refObject.refMofId());
             reference.setAttributeNode(idref);             
           }
        }        
        // sLA is written as an attribute holding the referenced object's MOF id, matching the
        // attribute form read back in extPopulateFromXMI.
        if(modelElement.getSLA() != null) {
          Attr at = doc.createAttribute("sLA");
           at.setNodeValue("" + modelElement.getSLA().refMofId());   
          element.setAttributeNode(at);
        }
        // schedule entries are written as PeriodicInterval references by id, like
        // restrictedBehaviours.
        objects = modelElement.getSchedule(); 
        if(objects != null && objects.size() > 0)
        {
           Element container = doc.createElement("SLAng:ScheduledClause.schedule");
           element.appendChild(container);
           Iterator it = objects.iterator();
           while(it.hasNext()) {
             RefObject refObject = (RefObject)it.next();
             Element reference = doc.createElement("SLAng:PeriodicInterval");
             container.appendChild(reference);
             Attr idref = doc.createAttribute("xmi.idref");
             idref.setNodeValue(refObject.refMofId());
             reference.setAttributeNode(idref);             
           }
        }        
        // window is written as an attribute holding the Duration's MOF id.
        if(modelElement.getWindow() != null) {
          Attr at = doc.createAttribute("window");
           at.setNodeValue("" + modelElement.getWindow().refMofId());   
          element.setAttributeNode(at);
        }
        // administrationClauses entries are written as AdministrationClause references by id.
        objects = modelElement.getAdministrationClauses(); 
        if(objects != null && objects.size() > 0)
        {
           Element container = doc.createElement("SLAng:ConditionClause.administrationClauses");
           element.appendChild(container);
           Iterator it = objects.iterator();
           while(it.hasNext()) {
             RefObject refObject = (RefObject)it.next();
             Element reference = doc.createElement("SLAng:AdministrationClause");
             container.appendChild(reference);
             Attr idref = doc.createAttribute("xmi.idref");
             idref.setNodeValue(refObject.refMofId());
             reference.setAttributeNode(idref);             
           }
        }        
        // With writeComponents set, each penalty is written in full by its own class proxy, nested
        // inside the container, and with writeComponents true again so its own parts are written
        // too. Otherwise only an xmi.idref reference is written.
        objects = modelElement.getPenalties(); 
        if(objects != null && objects.size() > 0)
        {
           Element container = doc.createElement("SLAng:SlidingPenaltyClause.penalties");
           element.appendChild(container);
           Iterator it = objects.iterator();
           while(it.hasNext()) {
             ExtObject component = (ExtObject)it.next();
             if(writeComponents) {
                 ExtClass proxy = (ExtClass)component.refClass();
                 proxy.extWriteToXMI(component, container, true);
             } else {
               Element reference = doc.createElement("SLAng:SlidingPenalty");
               container.appendChild(reference);
               Attr idref = doc.createAttribute("xmi.idref");
               idref.setNodeValue(component.refMofId());
               reference.setAttributeNode(idref);
             }
           }
        }        
        // The concatenation turns the value into text, and the attribute is left out only when
        // that text is "null". For example, a value of 3 writes concurrency="3".
        String value = "" + modelElement.getConcurrency();
        if(!value.equals("null")) {
          Attr at = doc.createAttribute("concurrency");
           at.setNodeValue("" + modelElement.getConcurrency());   
          element.setAttributeNode(at);
        }
    }

    /** lazily resolved class literals */
 static Class RefPackageImplClass = null;
 /**
  * Static caches shared by all proxies of this type, filled by classForName on first use. The
  * four-argument constructor lookup uses RefObjectClass twice.
  */
 static Class RefObjectClass = null;
 static Class RefClassImplClass = null;
 /**
  * Resolved in extSetImplementationClass and used as the base class every implementation must
  * extend.
  */
 static Class implClass = null;

 /**
  * EMOF types have no static features, so the reflective
  * feature and operation access methods are not supported.
  */
  public Object refGetValue(String featureName) {
      // All three reflective feature methods below throw, so callers must use the typed methods
      // instead.
      throw new UnsupportedOperationException("EMOF types have no static features");
  }
  
  public void refSetValue(String featureName, Object value) {
      throw new UnsupportedOperationException("EMOF types have no static features");
  }  
  /**
   * Operation invocation is refused in the same way, whatever the operation name or arguments.
   */
  public Object refInvokeOperation(
        String requestedOperation,
        List args) throws RefException {
           throw new UnsupportedOperationException("EMOF types have no static features");
  }
  
 /**
  * Loads a class by name for use inside expressions. ClassNotFoundException becomes a
  * NoClassDefFoundError with the original exception as its cause, and any throwable is rethrown
  * unchecked, so callers need no try block or throws clause.
  */
 static Class classForName(String name){
      try {
        try {
          return Class.forName(name);
        }catch(ClassNotFoundException cnfe){
          throw new NoClassDefFoundError().initCause(cnfe);
        }
      } catch (Throwable e) {
          throw sneakyThrow(e);
      }
 }

@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t)
        throws T {
    // The cast to T is erased at runtime, so any throwable, checked or not, is thrown unchanged.
    // The RuntimeException return type only lets callers write "throw sneakyThrow(e)"; the method
    // never returns normally.
    throw (T) t;
}
 
}
