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
import uk.ac.ucl.cs.slangta.jmi.services.Party;
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinitionClass;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;

public class PartyDefinition_ClassImpl extends  ExtClassImpl    implements PartyDefinitionClass  /*end of ClassImpl*/
{

    static Class  refPackageImplClass ;
    static Class  refObjectClass ;
    static Class  refClassImplClass ;
    static Class  setClass ;
    static Class  partyDefinitionImplClass ;

/**
 * Get a static feature's value.
 * EMOF types declare no static features, so this operation
 * is unsupported in all cases.
 */
 public Object refGetValue(String featureName) {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }/*end of refGetValue */

/**
 * Set a static feature's value.
 * EMOF types declare no static features, so this operation
 * is unsupported in all cases.
 */
 public void refSetValue(String featureName, Object value) {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }/*end of refSetValue */

/**
 * Invoke a static operation of this type.
 * EMOF types declare no static features, so this operation
 * is unsupported in all cases.
 */
 public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }/*end of refInvokeOperation */

/**
 * Constructs a new PartyDefinition_ClassImpl.
 */
  public PartyDefinition_ClassImpl(RefPackageImpl /* In-Param */ immediatePackage, RefObject /* In-Param */ metaObject) {
    super(immediatePackage, metaObject);
    /* Determine the implementation class for uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition */
    String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition");
    if (implementationClassName == null) {
       implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.PartyDefinition_Impl";
    }/*endif*/
    try {
       extSetImplementationClass(Class.forName(implementationClassName));
    }
    catch(ClassNotFoundException cNFE) {
       throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition");
     }/* end of try-catch */
  }/*end of PartyDefinition_ClassImpl constructor */

/**
 * Default constructor to create new instances.
 */
 public PartyDefinition createPartyDefinition() throws JmiException  {
    return (PartyDefinition) refCreateInstance(null);
  }/*end of create*/

/* The actual instantiator method. Looks up the required constructor on the current implementation class
 * and uses it to create the instance, so that instance creation relies on the implementation class
 * constructor to supply the infrastructure. */
   protected RefObject createInstance(RefObject delegator, Set superClasses) {
      PartyDefinition_Impl obj = null;
      Constructor constructor = null;
      try {
         // The implementation class must declare a public constructor taking (RefPackageImpl,
         // RefObject, RefClassImpl, RefObject, Set) in this order, matching the arguments passed
         // to newInstance below. RefObject appears twice, once for the meta object and once for
         // the delegator. Each Class is looked up on first use and cached in its static field.
         constructor = implementationClass.getConstructor(  refPackageImplClass  == null ? (refPackageImplClass = classForName( "uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl"  )) : refPackageImplClass,
                                                            refObjectClass  == null ? (refObjectClass = classForName( "javax.jmi.reflect.RefObject"  )) : refObjectClass,
                                                            refClassImplClass  == null ? (refClassImplClass = classForName( "uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl"  )) : refClassImplClass,
                                                            refObjectClass  == null ? (refObjectClass = classForName( "javax.jmi.reflect.RefObject"  )) : refObjectClass,
                                                            setClass  == null ? (setClass = classForName( "java.util.Set"  )) : setClass);
      } catch (NoSuchMethodException nSME) {nSME.printStackTrace();
      } catch (SecurityException    sE  ) {sE.printStackTrace();
      }/* end of try catch */
      // A failed lookup is only printed and leaves constructor null, so the failure surfaces here
      // as a RuntimeException.
      if  ( constructor == null ){
         throw new RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "' does not implement required constructor: " + "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
      }else{
         // The arguments are the immediate package, the meta object, this class proxy, the
         // delegator (null when called from createPartyDefinition) and the superclass set.
         try { obj  = (PartyDefinition_Impl) constructor.newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses);
         } catch(Exception e) {
            e.printStackTrace();
            //Note this takes into account a possible InvocationTargetException as that is of type Exception
            throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition: " + e.getMessage());
         }/* end of try-catch */
         // Listeners are attached only when this proxy has class or type listeners registered, so
         // that new instances report to them.
         if ( classListeners != null ){obj.extAddObjectListener(CLASS_LISTENER);}
         if ( typeListeners  != null ){obj.extAddObjectListener(TYPE_LISTENER); }
      }/* end of if-else */
      return obj;
   }/* end of createInstance */



/**
 * Sets the implementation class associated with this EMOF class proxy.
 * The specified implementationClass must be PartyDefinition_Impl or a subclass of it.
 * @exception IllegalArgumentException if the specified class does not subclass
 * PartyDefinition_Impl.
 */
 public void extSetImplementationClass(Class implementationClass) {
    // PartyDefinition_Impl itself and any subclass of it are accepted.
    if ( !(partyDefinitionImplClass == null ?
            (partyDefinitionImplClass = classForName( "uk.ac.ucl.cs.slangta.jmi.impl.slang.PartyDefinition_Impl"  )) : partyDefinitionImplClass ).isAssignableFrom(implementationClass)){
       throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition must extend PartyDefinition_Impl");
    }/*endif*/
    super.extSetImplementationClass(implementationClass);
  }/*end of extSetImplementationClass */


/**
 * This implementation of the operation verifyConstraints will iterate 
 * through all its instances and call verifyConstraints on each.
 * The results are aggregated to result.
 */
  public Collection refVerifyConstraints(boolean deepVerify){
     // Every instance of this class is verified, and instances that return null contribute
     // nothing.
     Collection result = refAllOfClass();
     if(result != null) {
        ArrayList RET = new ArrayList();
        for(Iterator elements = result.iterator(); elements.hasNext();){
           RefObject cl = (RefObject)elements.next();
           Collection partialResult = cl.refVerifyConstraints(deepVerify);
           if(partialResult != null){
              RET.addAll(partialResult);
           }/*endif*/
        }/*endfor; iteration clause*/
        // Null rather than an empty list means no violations. For example, three instances that
        // each return null give null.
        return (RET.isEmpty() ? null : RET);
     } else {
        return null;
     }/*endif*/
  }/*end of verifyConstraints */



/**
 * Corresponds to XMI constructor for generated class
 */
  public void extCreateFromXMI(Map objects, List elements, Element parent){
    // The new, still empty instance is registered under its xmi.id before any reference is
    // resolved, so that extPopulateFromXMI can find it in a later pass.
    objects.put(parent.getAttribute("xmi.id"), createPartyDefinition());
    
    NodeList children = parent.getChildNodes();
    
    if(children != null) {
      for (int n = 0; n < children.getLength(); n++) {
        Node child = children.item(n);
        String name = child.getNodeName();

        // Only nested elements that carry their own xmi.id are queued in elements, so that they
        // are created too. Children that use xmi.idref are left for extPopulateFromXMI to resolve.
        if("SLAng:PartyDefinition.party".equals(name) ||
          "SLAng:Definition.description".equals(name) ||
          "SLAng:Definition.identifier".equals(name) ||
          "SLAng:PartyDefinition.sLA".equals(name) ) {
          NodeList children2 = child.getChildNodes();
          
          if(children2 != null) {
            for (int m = 0; m < children2.getLength(); m++) {
              if(children2.item(m).getNodeType() == Node.ELEMENT_NODE &&
                ((Element) children2.item(m)).hasAttribute("xmi.id")) {
                elements.add(children2.item(m));
              }//end if
            }//end for
          }//end if
        }//end if
      }//end for
    }//end if
  }/* end of createFromXMI */
  


/**
 * Corresponds to XMI populate1 method for generated class
 */
  public void extPopulateFromXMI(Map objects, List elements, Element parent){
    // This is the second pass. It expects extCreateFromXMI to have already put an object into
    // objects for every xmi.id it refers to.
    PartyDefinition instance = null;
    
    try {
      instance = (PartyDefinition) objects.get(parent.getAttribute("xmi.id"));
    } catch(ClassCastException cCE) {
      throw new RuntimeException("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition with xmi.id = '" + parent.getAttribute("xmi.id") + "'" + " but got exception: " + cCE.getMessage());
    }//end try-catch
    
    if(instance == null) {
      throw new IllegalArgumentException("objects map should contain object with xmi.id = " + parent.getAttribute("xmi.id"));
    }//end if

    {
      // For an absent attribute, DOM getAttribute returns an empty string, and in that case the
      // feature is left unchanged.
      String value = "";
      value = parent.getAttribute("party");
      if(value != null && value.length() > 0) {
        // The target is looked up by id, and an id that is not in objects sets the reference to
        // null.
        instance.setParty((Party) objects.get(value));
      }
    }
    
    {
      String value = "";
      value = parent.getAttribute("description");
      if(value != null && value.length() > 0) {
        instance.setDescription(new String(value));
      }
    }
    
    {
      String value = "";
      value = parent.getAttribute("identifier");
      if(value != null && value.length() > 0) {
        instance.setIdentifier(new String(value));
      }
    }
    
    {
      String value = "";
      value = parent.getAttribute("sLA");
      if(value != null && value.length() > 0) {
        instance.setSLA((SLA) objects.get(value));
      }
    }
    
    // Nested child elements are applied after the attributes, so a feature given in both forms
    // ends up with the nested value.
    NodeList children = parent.getChildNodes();
    
    if(children != null) {
      for (int n = 0; n < children.getLength(); n++) {
        Node child = children.item(n);
        
          if("SLAng:PartyDefinition.party".equals(child.getNodeName())) {
            NodeList children2 = child.getChildNodes();
            
            if(children2 != null) {
              for (int m = 0; m < children2.getLength(); m++) {
                Node child2 = children2.item(m);
                // Each element child sets the reference in turn, so with several children the last
                // one wins. Children with their own xmi.id are also queued in elements to be
                // populated.
                if(child2.getNodeType() == Node.ELEMENT_NODE) {
                  Element child3 = (Element) child2;
                  String id = null;
                  if(child3.hasAttribute("xmi.id")) {
                    id = child3.getAttribute("xmi.id");
                    elements.add(child3);
                  } else if (child3.hasAttribute("xmi.idref")) {
                    id = child3.getAttribute("xmi.idref");
                  }

                  if(id != null) {
                    instance.setParty((Party) objects.get(id));
                  }
                }//end if
              }//end for
            }//end if
          }//end if

          if("SLAng:Definition.description".equals(child.getNodeName())) {
            NodeList children2 = child.getChildNodes();
            
            if(children2 != null) {
              for (int m = 0; m < children2.getLength(); m++) {
                Node child2 = children2.item(m);
                // Each non-empty text or CDATA piece is set in turn, so when the text is split
                // across several nodes only the last piece remains.
                if(child2.getNodeType() == Node.TEXT_NODE || (child2.getNodeType() == Node.CDATA_SECTION_NODE)) {
                  String value = child2.getNodeValue();
                  if(value != null && value.length() > 0) {
                    instance.setDescription(new String(value));
                  }
                }//end if
              }//end for
            }//end if
          }//end if

          if("SLAng:Definition.identifier".equals(child.getNodeName())) {
            NodeList children2 = child.getChildNodes();
            
            if(children2 != null) {
              for (int m = 0; m < children2.getLength(); m++) {
                Node child2 = children2.item(m);
                if(child2.getNodeType() == Node.TEXT_NODE || (child2.getNodeType() == Node.CDATA_SECTION_NODE)) {
                  String value = child2.getNodeValue();
                  if(value != null && value.length() > 0) {
                    instance.setIdentifier(new String(value));
                  }
                }//end if
              }//end for
            }//end if
          }//end if

          if("SLAng:PartyDefinition.sLA".equals(child.getNodeName())) {
            NodeList children2 = child.getChildNodes();
            
            if(children2 != null) {
              for (int m = 0; m < children2.getLength(); m++) {
                Node child2 = children2.item(m);
                if(child2.getNodeType() == Node.ELEMENT_NODE) {
                  Element child3 = (Element) child2;
                  String id = null;
                  if(child3.hasAttribute("xmi.id")) {
                    id = child3.getAttribute("xmi.id");
                    elements.add(child3);
                  } else if (child3.hasAttribute("xmi.idref")) {
                    id = child3.getAttribute("xmi.idref");
                  }

                  if(id != null) {
                    instance.setSLA((SLA) objects.get(id));
                  }
                }//end if
              }//end for
            }//end if
          }//end if
          
      }//end for
    }//end if
  }//end of populate1
  

  
  /**
   * Writes contents of instance as XML element as child of parent. 
   */
  public void extWriteToXMI(ExtObject extObject, Element parent, boolean writeComponents) {
    // Only PartyDefinition_Impl instances can be written, since their getters are read below.
    if(!(extObject instanceof PartyDefinition_Impl)) {
      throw new IllegalArgumentException("extObject argument must be of type PartyDefinition_Impl");
    }//end if
    
    PartyDefinition_Impl obj = (PartyDefinition_Impl) extObject;
    RefPackage outerPackage = null;
    if(writeComponents) {
      outerPackage = extObject.refOutermostPackage();
    }//end if
    
    Document document = parent.getOwnerDocument();

    /* create element for this class */
    Element child = document.createElement("SLAng:PartyDefinition");
    parent.appendChild(child);
    Attr attr = document.createAttribute("xmi.id");
    // The xmi.id is the object's MOF id, which is what other elements hold in their party and sLA
    // attributes.
    attr.setNodeValue(obj.refMofId());
    child.setAttributeNode(attr);

      /* single-valued association */
      if(obj.getParty() != null) {
        // A reference is written as the MOF id of its target, and extPopulateFromXMI resolves it
        // through the objects map.
        Attr att = document.createAttribute("party");
        StringBuffer val = new StringBuffer();
        val.append("").append(obj.getParty().refMofId());
        att.setNodeValue(val.toString());
        child.setAttributeNode(att);
      }
    
      /* default value when null */
      String s=new StringBuffer().append("").append(obj.getDescription()).toString();
      if (obj.getDescription() != null) {
        Attr att = document.createAttribute("description");
        StringBuffer val = new StringBuffer();
        val.append("").append(obj.getDescription());
        att.setNodeValue(val.toString());
        child.setAttributeNode(att);
      }
    
      /* default value when null */
      s=new StringBuffer().append("").append(obj.getIdentifier()).toString();
      if (obj.getIdentifier() != null) {
        Attr att = document.createAttribute("identifier");
        StringBuffer val = new StringBuffer();
        val.append("").append(obj.getIdentifier());
        att.setNodeValue(val.toString());
        child.setAttributeNode(att);
      }
    
      /* single-valued association */
      if(obj.getSLA() != null) {
        Attr att = document.createAttribute("sLA");
        StringBuffer val = new StringBuffer();
        val.append("").append(obj.getSLA().refMofId());
        att.setNodeValue(val.toString());
        child.setAttributeNode(att);
      }

  }/* end of extWriteToXMI */

  static Class classForName( String name){
    try{
      return Class.forName(name);
    }catch(ClassNotFoundException e){
      // A missing class is reported as an unchecked NoClassDefFoundError with the
      // ClassNotFoundException as its cause, so the lazy lookups need no throws clause.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }/* end of try-catch */
  }/* end of classForName */

}/* end of Class */
