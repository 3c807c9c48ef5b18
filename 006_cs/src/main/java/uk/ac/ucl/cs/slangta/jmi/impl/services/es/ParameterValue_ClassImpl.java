/*
 * Manages ParameterValue objects at the class level: it picks the implementation class, builds
 * instances by reflection, checks constraints over all instances, and maps instances to and from
 * XMI elements. The implementation class name comes from a system property, with
 * ParameterValue_Impl as the default. Reading XMI takes two passes. extCreateFromXMI first
 * registers an empty object under its xmi.id and queues nested elements that carry their own
 * xmi.id. extPopulateFromXMI then fills in the value and the request, response and parameter links
 * by looking ids up in that shared map, so it must run only after every referenced object has been
 * created. extWriteToXMI emits one element whose links are stored as refMofId attributes.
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

import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.services.es.Parameter;
import uk.ac.ucl.cs.slangta.jmi.services.es.ParameterValue;
import uk.ac.ucl.cs.slangta.jmi.services.es.ParameterValueClass;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceRequest;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceResponse;

public class ParameterValue_ClassImpl extends ExtClassImpl implements ParameterValueClass {

  /**
   * EMOF types have no static features, so each of these three reflective entry points throws
   * UnsupportedOperationException instead of reading, writing or invoking anything.
   */
  public Object refGetValue(String name) {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }
  
  public void refSetValue(String name, Object value) {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }
  
  public Object refInvokeOperation(String name, List params) throws RefException {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }
  
  public ParameterValue_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
    super(immediatePackage,metaObject);
    // The property key is the fixed prefix followed by the fully qualified ParameterValue
    // interface name; when the property is unset, the default implementation is used.
    String implName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl." + "uk.ac.ucl.cs.slangta.jmi.services.es.ParameterValue");
    if (implName == null) {
      implName = "uk.ac.ucl.cs.slangta.jmi.impl.services.es.ParameterValue_Impl";
    }
    try {
      Class implementationClass = Class.forName(implName);
      // goes through the overriding setter, which checks the class extends ParameterValue_Impl
      extSetImplementationClass(implementationClass);
    }
    catch(ClassNotFoundException cNFE) {
      // A missing class makes construction of this class proxy fail. A class that does not extend
      // ParameterValue_Impl is rejected with an IllegalArgumentException from the setter, which is
      // not caught here.
      throw new RuntimeException("No implementation class found for type: " + "uk.ac.ucl.cs.slangta.jmi.services.es.ParameterValue");
    }
  }
  
  public ParameterValue createParameterValue() throws JmiException {
    return (ParameterValue) refCreateInstance(null);
  }
  
  /**
   * Method to be implemented by deriving class.Override
   * in classes which define default implementations for
   * types/classes in the jmi model.
   */
  protected RefObject createInstance(RefObject delegator, Set superClasses) {
    Constructor constructor = null;
    try {
      // The lookup asks for a public five-argument constructor. Any failure is only printed and
      // leaves constructor null, which the check below turns into a RuntimeException.
      constructor = implementationClass.getConstructor(RefPackageImpl.class, RefObject.class, RefClassImpl.class, RefObject.class, Set.class);
    }
    catch (NoSuchMethodException nSME) {
      nSME.printStackTrace();
    }
    catch (SecurityException sE) {
      sE.printStackTrace();
    }
  
    if (constructor == null) {
      throw new RuntimeException("Specified type '"
        + implementationClass.getCanonicalName() 
        + "' does not implement required constructor: "
        + "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
    }
    ParameterValue_Impl obj = null;
    try {
      // The cast relies on implementationClass having been accepted by this class's setter. Any
      // failure, including a cast or constructor exception, is printed and rethrown as a
      // RuntimeException that carries only its message.
      obj = (ParameterValue_Impl) constructor.newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses);
    }
    catch (Exception e) {
      e.printStackTrace();
      throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.services.es.ParameterValue: " + e.getMessage());
    }
    // Each listener is attached only when its collection is non-null at creation time.
    if (classListeners != null) {
      obj.extAddObjectListener(CLASS_LISTENER);
    }
    if (typeListeners != null) {
      obj.extAddObjectListener(TYPE_LISTENER);
    }
    return obj;
  }
  
  public void extSetImplementationClass(Class implementationClass) {
    // Subclasses of ParameterValue_Impl are accepted as well as the class itself.
    if (!ParameterValue_Impl.class.isAssignableFrom(implementationClass)) {
      throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.services.es.ParameterValue must extend ParameterValue_Impl");
    }
    super.extSetImplementationClass(implementationClass);
  }
  
  /**
   * Verifies all instances of this class and all its subclasses.
   * Returns a collection of error messages if some constraints
   * are violated.
   */
  public Collection refVerifyConstraints(boolean forceComputation) {
    // Errors from every instance are merged into one list; for example, three instances returning
    // null, two messages and null give a collection of size two.
    Collection instances = refAllOfClass();
    if (instances != null) {
      Collection errors = new ArrayList();
      Iterator i = instances.iterator();
      while (i.hasNext()) {
        RefObject obj = (RefObject) i.next();
        Collection objErrors = obj.refVerifyConstraints(forceComputation);
        if (objErrors != null) {
          errors.addAll(objErrors);
        }
      }
      // An empty result is reported as null, so callers must check for null rather than for an
      // empty collection.
      return errors.isEmpty() ? null : errors;
    }
    else {
      return null;
    }
  }
  
  public void extCreateFromXMI(Map objects, List components, Element x) {
    // The object is registered before its children are examined, so references to it can be
    // resolved during the populate pass.
    objects.put(x.getAttribute("xmi.id"), createParameterValue());
    NodeList cn = x.getChildNodes();
    if (cn != null) {
      for (int i = 0; i < cn.getLength(); i++) {
        Node n = cn.item(i);
        String nn = n.getNodeName();
        // Only the four property wrapper elements are scanned. Inside them, element children that
        // carry an xmi.id are queued for their own create pass, while children with only an
        // xmi.idref are not queued.
        if ("SLAng:ParameterValue.value".equals(nn) || "SLAng:ParameterValue.request".equals(nn) || "SLAng:ParameterValue.response".equals(nn) || "SLAng:ParameterValue.parameter".equals(nn)) {
          NodeList cn2 = n.getChildNodes();
          if (cn2 != null) {
            for (int j = 0; j < cn2.getLength(); j++) {
              if ((cn2.item(j).getNodeType() == Node.ELEMENT_NODE) && ((Element) cn2.item(j)).hasAttribute("xmi.id")) {
                components.add(cn2.item(j));
              }
            }
          }
        }
      }
    }
  }
  
  public void extPopulateFromXMI(Map objects, List components, Element x) {
    ParameterValue o = null;
    try {
      o = (ParameterValue) objects.get(x.getAttribute("xmi.id"));
    }
    catch(ClassCastException cCE) {
      throw new RuntimeException("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.services.es.ParameterValue with xmi.id = '" + x.getAttribute("xmi.id") + "' but got exception: " + cCE.getMessage());
    }
    if (o == null) {
      throw new IllegalArgumentException("objects map should contain object with xmi.id = " + x.getAttribute("xmi.id"));
    }
    // In DOM, getAttribute returns an empty string for an absent attribute, so the length check
    // skips missing attributes. The child-element forms are read afterwards and override these
    // values when both forms are present.
    String attr = x.getAttribute("value");
    if (attr != null && attr.length() > 0) {
      o.setValue(new String(attr));
    }
    attr = x.getAttribute("request");
    if (attr != null && attr.length() > 0) {
      // An id not found in the map passes null to the setter, and an object of the wrong type
      // causes a ClassCastException.
      o.setRequest((ServiceRequest) objects.get(attr));
    }
    attr = x.getAttribute("response");
    if (attr != null && attr.length() > 0) {
      o.setResponse((ServiceResponse) objects.get(attr));
    }
    attr = x.getAttribute("parameter");
    if (attr != null && attr.length() > 0) {
      o.setParameter((Parameter) objects.get(attr));
    }
    NodeList cn = x.getChildNodes();
    if (cn != null) {
      for (int i = 0; i < cn.getLength(); i++) {
        Node n = cn.item(i);
        if ("SLAng:ParameterValue.value".equals(n.getNodeName())) {
          NodeList cn2 = n.getChildNodes();
          if (cn2 != null) {
            for (int j = 0; j < cn2.getLength(); j++) {
              Node node = cn2.item(j);
              // Each non-empty text or CDATA child overwrites the value, so the last one wins,
              // whitespace-only text included. For example, a CDATA section followed by a newline
              // text node leaves the value set to the newline.
              if (node.getNodeType() == Node.TEXT_NODE || node.getNodeType() == Node.CDATA_SECTION_NODE) {
                String val = node.getNodeValue();
                if (val != null && val.length() > 0) {
                  o.setValue(new String(val));
                }
              }
            }
          }
        }
        else if ("SLAng:ParameterValue.request".equals(n.getNodeName())) {
          NodeList cn2 = n.getChildNodes();
          if (cn2 != null) {
            for (int j = 0; j < cn2.getLength(); j++) {
              Node node = cn2.item(j);
              if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element child = (Element) node;
                String id = null;
                // An inline child with its own xmi.id is both queued as a component and linked
                // here; an xmi.idref child is only linked. Element children with neither attribute
                // are ignored, and when there are several children the last one with an id wins.
                if (child.hasAttribute("xmi.id")) {
                  id = child.getAttribute("xmi.id");
                  components.add(child);
                }
                else if (child.hasAttribute("xmi.idref")) {
                  id = child.getAttribute("xmi.idref");
                }
                if (id != null) {
                  o.setRequest((ServiceRequest) objects.get(id));
                }
              }
            }
          }
        }
        else if ("SLAng:ParameterValue.response".equals(n.getNodeName())) {
          // Same resolution rules as the request wrapper, applied to the response link.
          NodeList cn2 = n.getChildNodes();
          if (cn2 != null) {
            for (int j = 0; j < cn2.getLength(); j++) {
              Node node = cn2.item(j);
              if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element child = (Element) node;
                String id = null;
                if (child.hasAttribute("xmi.id")) {
                  id = child.getAttribute("xmi.id");
                  components.add(child);
                }
                else if (child.hasAttribute("xmi.idref")) {
                  id = child.getAttribute("xmi.idref");
                }
                if (id != null) {
                  o.setResponse((ServiceResponse) objects.get(id));
                }
              }
            }
          }
        }
        else if ("SLAng:ParameterValue.parameter".equals(n.getNodeName())) {
          // Same resolution rules as the request wrapper, applied to the parameter link.
          NodeList cn2 = n.getChildNodes();
          if (cn2 != null) {
            for (int j = 0; j < cn2.getLength(); j++) {
              Node node = cn2.item(j);
              if (node.getNodeType() == Node.ELEMENT_NODE) {
                Element child = (Element) node;
                String id = null;
                if (child.hasAttribute("xmi.id")) {
                  id = child.getAttribute("xmi.id");
                  components.add(child);
                }
                else if (child.hasAttribute("xmi.idref")) {
                  id = child.getAttribute("xmi.idref");
                }
                if (id != null) {
                  o.setParameter((Parameter) objects.get(id));
                }
              }
            }
          }
        }
      }
    }
  }
  
  public void extWriteToXMI(ExtObject o, Element x, boolean deep) {
    // Only ParameterValue_Impl instances can be written, because the getters used below belong to
    // that class.
    if (!(o instanceof ParameterValue_Impl)) {
      throw new IllegalArgumentException("extObject argument must be of type ParameterValue_Impl");
    }
    ParameterValue_Impl obj = (ParameterValue_Impl) o;
    RefPackage se = null;
    if (deep) {
      se = o.refOutermostPackage();
    }
    Document document = x.getOwnerDocument();
    // The new element is appended as a child of x, and its xmi.id is the object's refMofId.
    Element values = document.createElement("SLAng:ParameterValue");
    x.appendChild(values);
    Attr id = document.createAttribute("xmi.id");
    id.setNodeValue(obj.refMofId());
    values.setAttributeNode(id);
    String stringValue = "" + obj.getValue();
    // A null value produces no attribute, and on reading, an absent attribute leaves the value
    // unset.
    if (obj.getValue() != null) {
      Attr attr = document.createAttribute("value");
      attr.setNodeValue("" + obj.getValue());
      values.setAttributeNode(attr);
    }
    if (obj.getRequest() != null) {
      Attr attr = document.createAttribute("request");
      // Linked objects are written by refMofId. This matches the attribute form that
      // extPopulateFromXMI reads, so a round trip resolves only if each target is written with
      // that same id.
      attr.setNodeValue("" + obj.getRequest().refMofId());
      values.setAttributeNode(attr);
    }
    if (obj.getResponse() != null) {
      Attr attr = document.createAttribute("response");
      attr.setNodeValue("" + obj.getResponse().refMofId());
      values.setAttributeNode(attr);
    }
    if (obj.getParameter() != null) {
      Attr attr = document.createAttribute("parameter");
      attr.setNodeValue("" + obj.getParameter().refMofId());
      values.setAttributeNode(attr);
    }
  }
}
