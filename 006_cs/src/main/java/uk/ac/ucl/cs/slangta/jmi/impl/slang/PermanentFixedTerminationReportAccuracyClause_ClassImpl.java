/*
 * Serves as the class proxy for PermanentFixedTerminationReportAccuracyClause objects. It picks
 * and checks the implementation class at construction, builds instances reflectively, gathers
 * constraint errors from every instance, and reads and writes instances as XMI DOM elements. The
 * implementation class comes from a system property or defaults to
 * PermanentFixedTerminationReportAccuracyClause_Impl, and it must subclass that default so
 * createInstance can cast its result. Loading runs in two passes: extCreateFromXMI registers a new
 * object under its xmi.id, and extPopulateFromXMI, which requires that entry, later resolves its
 * references through the same shared id map. extWriteToXMI emits the attribute and element names
 * that extPopulateFromXMI reads back.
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
import uk.ac.ucl.cs.slangta.jmi.slang.PermanentFixedTerminationReportAccuracyClause;
import uk.ac.ucl.cs.slangta.jmi.slang.PermanentFixedTerminationReportAccuracyClauseClass;

/**
 * The static Class fields below are filled lazily on first use and shared by every proxy of this
 * type.
 */
public class PermanentFixedTerminationReportAccuracyClause_ClassImpl
	extends ExtClassImpl
	implements PermanentFixedTerminationReportAccuracyClauseClass
{
  
  /**
   * EMOF types have no class-level attributes, so every name is rejected, even one that is a valid
   * instance attribute.
   */
  public Object refGetValue(String attrName)
  {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }  // refGetValue
  
  public void refSetValue(String attrName, Object newValue)
  {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }  // refSetValue
  
  /**
   * No class-level operation exists either, so the name and parameter list are never inspected.
   */
  public Object refInvokeOperation(
      String opName,
      List operationParams) throws RefException
  {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }  // refInvokeOperation
  
  public PermanentFixedTerminationReportAccuracyClause_ClassImpl(RefPackageImpl pkg, RefObject datatype)
  {
    super(pkg, datatype);
    
    // A system property keyed by this prefix plus the interface's full name can name another
    // implementation class; when it is unset, the default implementation is used.
    String className = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.PermanentFixedTerminationReportAccuracyClause");
    if(className == null)
      className = "uk.ac.ucl.cs.slangta.jmi.impl.slang.PermanentFixedTerminationReportAccuracyClause_Impl";
    
    try 
    {
      // If the loaded class does not extend the default implementation, extSetImplementationClass
      // throws IllegalArgumentException, and that exception leaves this constructor uncaught.
      extSetImplementationClass(Class.forName(className));
    }
    catch(ClassNotFoundException cNFE) 
    {
      // The ClassNotFoundException is not chained as the cause, so the caller sees only the type
      // name and not the class name that failed to load.
      throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.PermanentFixedTerminationReportAccuracyClause");
    }   
  }  // PermanentFixedTerminationReportAccuracyClause_ClassImpl
  
  public PermanentFixedTerminationReportAccuracyClause createPermanentFixedTerminationReportAccuracyClause() throws JmiException
  {
    // Delegates to the inherited refCreateInstance with a null argument list; the cast holds
    // because the implementation class was checked when this proxy was built.
    return (PermanentFixedTerminationReportAccuracyClause)refCreateInstance(null);
  }  // createPermanentFixedTerminationReportAccuracyClause
  
  /**
   * These are cached Class handles for the constructor signature, each set by loadClass the first
   * time it is needed.
   */
  static Class refPackageImplClass = null;
  static Class refObjectClass = null;
  static Class refClassImplClass = null;
  static Class setClass = null;
  
  protected RefObject createInstance(RefObject delegator, Set superClasses)
  {
    Constructor constr = null;
    
    try 
    {
      // The five parameter types must follow the order of the arguments passed to newInstance
      // below. RefObject appears twice because the constructor takes both the meta-object and the
      // delegator.
      constr = implementationClass.getConstructor(
          new Class[]{ 
              (refPackageImplClass == null) ? (refPackageImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass,
              (refObjectClass == null) ? (refObjectClass = loadClass("javax.jmi.reflect.RefObject")) : refObjectClass,
              (refClassImplClass == null) ? (refClassImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass,
              (refObjectClass == null) ? (refObjectClass = loadClass("javax.jmi.reflect.RefObject")) : refObjectClass,
              (setClass == null) ? (setClass = loadClass("java.util.Set")) : setClass,
          }
          );
    }
    catch(NoSuchMethodException nSME){
      // Lookup failures are only printed here; constr stays null, and the check below turns that
      // into a RuntimeException.
      nSME.printStackTrace();
    }
    catch(SecurityException sE) {
      sE.printStackTrace();
    }
    if(constr == null) {
      throw new RuntimeException(
          new StringBuffer().append("Specified type '")
          .append(implementationClass.getCanonicalName())
          .append("' does not implement required constructor: ")
          .append("public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)")
          .toString());
    }
    PermanentFixedTerminationReportAccuracyClause_Impl obj = null;
    try 
    {
      // The arguments are the owning package, this type's meta-object, this proxy, the delegator
      // and the superclass set, in the declared parameter order. The cast cannot fail for a class
      // that extSetImplementationClass accepted.
      obj = (PermanentFixedTerminationReportAccuracyClause_Impl)constr.newInstance(
          new Object[]{
              this.IMMEDIATE_PACKAGE,
              this.META_OBJECT,
              this,
              delegator,
              superClasses,
          });
    }
    catch(Exception e) 
    {
      e.printStackTrace();
      // Any reflective failure, including an exception thrown inside the constructor, is rethrown
      // carrying only its message; the full trace is printed just above.
      throw new RuntimeException(
          new StringBuffer().append("Exception whilst instantiating implementation for ")
          .append("uk.ac.ucl.cs.slangta.jmi.slang.PermanentFixedTerminationReportAccuracyClause")
          .append(": ")
          .append(e.getMessage()).toString());
    }
    // A listener is attached only when its listener collection already exists, so an object
    // created while classListeners is null gets no CLASS_LISTENER.
    if(classListeners != null)
      obj.extAddObjectListener(CLASS_LISTENER);
    if(typeListeners != null)
      obj.extAddObjectListener(TYPE_LISTENER);
    
    return obj;
  }  // createInstance
  
  static Class implementationClassBase = null;
  
  public void extSetImplementationClass(Class clazz)
  {
    // The base class is resolved once and cached. isAssignableFrom accepts the base itself as well
    // as any subclass.
    Class baseClass = (implementationClassBase == null) ? (implementationClassBase = loadClass("uk.ac.ucl.cs.slangta.jmi.impl.slang.PermanentFixedTerminationReportAccuracyClause_Impl")) : implementationClassBase;
    if(!baseClass.isAssignableFrom(clazz))
      throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.PermanentFixedTerminationReportAccuracyClause must extend PermanentFixedTerminationReportAccuracyClause_Impl");
    super.extSetImplementationClass(clazz);
  }  // extSetImplementationClass
  
  /**
   * Collects the errors reported by each instance that refAllOfClass returns, passing deep through
   * unchanged; an instance that returns null adds nothing.
   */
  public Collection refVerifyConstraints(boolean deep)
  {
    Collection objs = refAllOfClass();
    if(objs != null) {
      ArrayList errors = new ArrayList();
      for(Iterator it = objs.iterator(); it.hasNext(); ) {
        RefObject obj = (RefObject)it.next();
        Collection lErrors = obj.refVerifyConstraints(deep);
        if(lErrors == null)
          continue;
        errors.addAll(lErrors);
      }
      
      // Returns null rather than an empty collection when no instance reports an error, for
      // example when three instances each return null.
      return (errors.isEmpty()) ? null : errors;
    }
    // Also returns null when refAllOfClass yields no collection.
    return null;
  }
  
  public void extCreateFromXMI(Map objects, List refSlots, Element objElem)
  {
    // The new object is registered before any reference is resolved, so populate passes, including
    // this object's own, can find it by this id.
    objects.put(objElem.getAttribute("xmi.id"), this.createPermanentFixedTerminationReportAccuracyClause());
    
    NodeList kids = objElem.getChildNodes();
    if(kids != null) {
      for(int n=0; n<kids.getLength(); n++) {
        Node node = kids.item(n);
        String nodeName = node.getNodeName();
        
        // Inside each feature element, only child elements with their own xmi.id are queued on
        // refSlots, because those are nested objects; text nodes and xmi.idref references are
        // skipped.
        if("SLAng:AuxiliaryClause.sLA".equals(nodeName)
            || "SLAng:AccuracyClause.confidence".equals(nodeName)
            || "SLAng:AccuracyClause.administrationClauses".equals(nodeName)
            || "SLAng:AccuracyClause.typeIErrorRate".equals(nodeName)
            || "SLAng:PermanentFixedTerminationReportAccuracyClause.errorMargin".equals(nodeName)) {
          NodeList kids2 = node.getChildNodes();
          if(kids2 != null) {
            for(int m=0; m<kids2.getLength(); m++) {
              if(kids2.item(m).getNodeType() == Node.ELEMENT_NODE) {
                if( ((Element)kids2.item(m)).hasAttribute("xmi.id") )
                  refSlots.add(kids2.item(m));
              }
            }
          }
        }
      }
    }
  }  // extCreateFromXMI
  
  public void extPopulateFromXMI(Map objects, List refSlots, Element objElem)
  {
    PermanentFixedTerminationReportAccuracyClause obj = null;
    try
    {
      // If the map holds another type under this id, a RuntimeException naming the expected type
      // is thrown; if the id has no entry, the IllegalArgumentException below is thrown instead.
      obj = (PermanentFixedTerminationReportAccuracyClause)objects.get(objElem.getAttribute("xmi.id"));
    }
    catch(ClassCastException cCE)
    {
      throw new RuntimeException(
          new StringBuffer().append("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.slang.PermanentFixedTerminationReportAccuracyClause")
          .append(" with xmi.id = '")
          .append(objElem.getAttribute("xmi.id"))
          .append("' but got exception: ")
          .append(cCE.getMessage()).toString());
    }
    if(obj == null)
      throw new IllegalArgumentException(
          new StringBuffer().append("objects map should contain object with xmi.id = ")
          .append(objElem.getAttribute("xmi.id"))
          .toString());
    
    String attrValue = null;
    // DOM getAttribute returns an empty string for an absent attribute, so the length test is what
    // skips unset references. Each value is an id looked up in objects, and an unknown id passes
    // null to the setter.
    attrValue = objElem.getAttribute("sLA");
    if(attrValue != null && attrValue.length() > 0)
      obj.setSLA((uk.ac.ucl.cs.slangta.jmi.slang.SLA)objects.get(attrValue));      
    attrValue = objElem.getAttribute("confidence");
    if(attrValue != null && attrValue.length() > 0)
      obj.setConfidence((uk.ac.ucl.cs.slangta.jmi.types.Percentage)objects.get(attrValue));      
    attrValue = objElem.getAttribute("typeIErrorRate");
    if(attrValue != null && attrValue.length() > 0)
      obj.setTypeIErrorRate((uk.ac.ucl.cs.slangta.jmi.types.Percentage)objects.get(attrValue));      
    attrValue = objElem.getAttribute("errorMargin");
    if(attrValue != null && attrValue.length() > 0)
      obj.setErrorMargin((uk.ac.ucl.cs.slangta.jmi.types.Duration)objects.get(attrValue));      
    
    // Features can also appear as child elements. These are processed after the attributes, so a
    // child element overrides an attribute for the same single-valued feature.
    NodeList kids = objElem.getChildNodes();
    if(kids != null) {
      for(int n=0; n<kids.getLength(); n++) {
        Node node = kids.item(n);
        if("SLAng:AuxiliaryClause.sLA".equals(node.getNodeName())) {
          NodeList kids2 = node.getChildNodes();
          if(kids2 != null) {
            for(int m=0; m<kids2.getLength(); m++) {
              Node node2 = kids2.item(m);
              if(node2.getNodeType() == Node.ELEMENT_NODE) {
                Element elem = (Element)node2;
                String xmiId = null;
                // A child with its own xmi.id is a nested object and is also queued on refSlots. A
                // child with only xmi.idref points to an object defined elsewhere, and a child
                // with neither attribute is ignored.
                if(elem.hasAttribute("xmi.id")) {
                  xmiId = elem.getAttribute("xmi.id");
                  refSlots.add(elem);
                }
                else if(elem.hasAttribute("xmi.idref"))
                  xmiId = elem.getAttribute("xmi.idref");
                
                // For a single-valued feature, each matching child calls the setter again, so with
                // two children the second child's value is kept.
                if(xmiId != null) {
                  obj.setSLA(
                      (uk.ac.ucl.cs.slangta.jmi.slang.SLA) objects.get(xmiId)
                      );
                }
              }
            }
          }
        }
        else if("SLAng:AccuracyClause.confidence".equals(node.getNodeName())) {
          NodeList kids2 = node.getChildNodes();
          if(kids2 != null) {
            for(int m=0; m<kids2.getLength(); m++) {
              Node node2 = kids2.item(m);
              if(node2.getNodeType() == Node.ELEMENT_NODE) {
                Element elem = (Element)node2;
                String xmiId = null;
                if(elem.hasAttribute("xmi.id")) {
                  xmiId = elem.getAttribute("xmi.id");
                  refSlots.add(elem);
                }
                else if(elem.hasAttribute("xmi.idref"))
                  xmiId = elem.getAttribute("xmi.idref");
                
                if(xmiId != null) {
                  obj.setConfidence(
                      (uk.ac.ucl.cs.slangta.jmi.types.Percentage) objects.get(xmiId)
                      );
                }
              }
            }
          }
        }
        else if("SLAng:AccuracyClause.administrationClauses".equals(node.getNodeName())) {
          NodeList kids2 = node.getChildNodes();
          if(kids2 != null) {
            for(int m=0; m<kids2.getLength(); m++) {
              Node node2 = kids2.item(m);
              if(node2.getNodeType() == Node.ELEMENT_NODE) {
                Element elem = (Element)node2;
                String xmiId = null;
                if(elem.hasAttribute("xmi.id")) {
                  xmiId = elem.getAttribute("xmi.id");
                  refSlots.add(elem);
                }
                else if(elem.hasAttribute("xmi.idref"))
                  xmiId = elem.getAttribute("xmi.idref");
                
                if(xmiId != null) {
                  // Unlike the single-valued features, each referenced clause is appended to the
                  // administrationClauses collection, so two children add two entries.
                  obj.getAdministrationClauses().add(
                      (uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause) objects.get(xmiId)
                      );
                }
              }
            }
          }
        }
        else if("SLAng:AccuracyClause.typeIErrorRate".equals(node.getNodeName())) {
          NodeList kids2 = node.getChildNodes();
          if(kids2 != null) {
            for(int m=0; m<kids2.getLength(); m++) {
              Node node2 = kids2.item(m);
              if(node2.getNodeType() == Node.ELEMENT_NODE) {
                Element elem = (Element)node2;
                String xmiId = null;
                if(elem.hasAttribute("xmi.id")) {
                  xmiId = elem.getAttribute("xmi.id");
                  refSlots.add(elem);
                }
                else if(elem.hasAttribute("xmi.idref"))
                  xmiId = elem.getAttribute("xmi.idref");
                
                if(xmiId != null) {
                  obj.setTypeIErrorRate(
                      (uk.ac.ucl.cs.slangta.jmi.types.Percentage) objects.get(xmiId)
                      );
                }
              }
            }
          }
        }
        else if("SLAng:PermanentFixedTerminationReportAccuracyClause.errorMargin".equals(node.getNodeName())) {
          NodeList kids2 = node.getChildNodes();
          if(kids2 != null) {
            for(int m=0; m<kids2.getLength(); m++) {
              Node node2 = kids2.item(m);
              if(node2.getNodeType() == Node.ELEMENT_NODE) {
                Element elem = (Element)node2;
                String xmiId = null;
                if(elem.hasAttribute("xmi.id")) {
                  xmiId = elem.getAttribute("xmi.id");
                  refSlots.add(elem);
                }
                else if(elem.hasAttribute("xmi.idref"))
                  xmiId = elem.getAttribute("xmi.idref");
                
                if(xmiId != null) {
                  // The object stored under the id is cast to Duration; if the map holds another
                  // type, the ClassCastException is not caught here.
                  obj.setErrorMargin(
                      (uk.ac.ucl.cs.slangta.jmi.types.Duration) objects.get(xmiId)
                      );
                }
              }
            }
          }
        }
      }
    }
  }  // extPopulateFromXMI
  
  public void extWriteToXMI(ExtObject extObj, Element objElem, boolean full)
  {
    // Only the default implementation or a subclass of it can be written, because the getters used
    // below are read through that type.
    if(!(extObj instanceof PermanentFixedTerminationReportAccuracyClause_Impl))
      throw new IllegalArgumentException("extObject argument must be of type PermanentFixedTerminationReportAccuracyClause_Impl");
    PermanentFixedTerminationReportAccuracyClause_Impl obj = (PermanentFixedTerminationReportAccuracyClause_Impl)extObj;
    
    RefPackage outermost = null;
    if(full)
      outermost = extObj.refOutermostPackage();
    Document doc = objElem.getOwnerDocument();
    // The new element is appended under objElem rather than returned. Its xmi.id is the object's
    // MOF id, which is the id that other elements' references point to.
    Element elem = doc.createElement("SLAng:PermanentFixedTerminationReportAccuracyClause");
    objElem.appendChild(elem);
    
    Attr idAttr = doc.createAttribute("xmi.id");
    idAttr.setNodeValue(obj.refMofId());
    elem.setAttributeNode(idAttr);
    
    // Single-valued references are written as attributes holding the target's MOF id, the form
    // extPopulateFromXMI resolves through the objects map; null references are left out.
    if(obj.getSLA() != null) {
      Attr attr = doc.createAttribute("sLA");
      attr.setNodeValue((new StringBuffer()).append("").append(obj.getSLA().refMofId()).toString());
      elem.setAttributeNode(attr);
    }   
    if(obj.getConfidence() != null) {
      Attr attr = doc.createAttribute("confidence");
      attr.setNodeValue((new StringBuffer()).append("").append(obj.getConfidence().refMofId()).toString());
      elem.setAttributeNode(attr);
    }   
    Collection c = null;
    c = obj.getAdministrationClauses();
    // The many-valued administrationClauses feature needs a container element, written only when
    // the collection is non-empty. Each member becomes an SLAng:AdministrationClause child
    // carrying only xmi.idref, so on reading it resolves only if that clause is defined elsewhere
    // in the document.
    if(c != null && c.size() > 0) {
      Element container = doc.createElement("SLAng:AccuracyClause.administrationClauses");
      elem.appendChild(container);
      for(Iterator it = c.iterator(); it.hasNext(); ) {
        RefObject iObj = (RefObject)it.next();
        Element objRef = doc.createElement("SLAng:AdministrationClause");
        container.appendChild(objRef);
        Attr idAttr2 = doc.createAttribute("xmi.idref");
        idAttr2.setNodeValue(iObj.refMofId());
        objRef.setAttributeNode(idAttr2);
      }
    }
    if(obj.getTypeIErrorRate() != null) {
      Attr attr = doc.createAttribute("typeIErrorRate");
      attr.setNodeValue((new StringBuffer()).append("").append(obj.getTypeIErrorRate().refMofId()).toString());
      elem.setAttributeNode(attr);
    }   
    if(obj.getErrorMargin() != null) {
      Attr attr = doc.createAttribute("errorMargin");
      attr.setNodeValue((new StringBuffer()).append("").append(obj.getErrorMargin().refMofId()).toString());
      elem.setAttributeNode(attr);
    }   
  }  // extWriteToXMI
  
  /**
   * Wraps a missing class in NoClassDefFoundError with the original exception as its cause, so
   * each static cache above either gets a value or fails with an unchecked error.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    }
    catch(ClassNotFoundException nFE) {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(nFE);
    }
  }
}
