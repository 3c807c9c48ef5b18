/*
 * Acts as the class-level proxy for PermanentFixedServiceUsageRecordAccuracyClause model objects.
 * It creates instances through an implementation class chosen at construction time, gathers
 * constraint errors across all instances, and reads and writes these objects as XMI. Reading takes
 * two passes. extCreateFromXMI builds the object, registers it in objectsById and queues nested
 * inline elements. extPopulateFromXMI then resolves attribute and child references against that
 * map, so every create must finish before any populate that refers to its ids. The static Class
 * fields are caches filled on first use and shared by every instance of this proxy.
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
import uk.ac.ucl.cs.slangta.jmi.slang.es.PermanentFixedServiceUsageRecordAccuracyClause;
import uk.ac.ucl.cs.slangta.jmi.slang.es.PermanentFixedServiceUsageRecordAccuracyClauseClass;

public class PermanentFixedServiceUsageRecordAccuracyClause_ClassImpl extends ExtClassImpl implements PermanentFixedServiceUsageRecordAccuracyClauseClass {
  /**
   * Each of these static caches stays null until a lookup in createInstance or
   * extSetImplementationClass loads it through loadClass; later calls reuse the cached Class.
   */
  static Class refPackageImplClass;
  static Class refObjectClass;
  static Class refClassImplClass;
  static Class setClass;
  static Class implClass;

  /**
   * Only instances carry features at this level, so reflective get, set and invoke on the class
   * proxy itself always throw, and callers must use the instance objects instead.
   */
  public Object refGetValue(String feature) {
    throw new java.lang.UnsupportedOperationException("EMOF types have no static features");
  }

  public void refSetValue(String feature, Object value) {
    throw new java.lang.UnsupportedOperationException("EMOF types have no static features");
  }

  public Object refInvokeOperation(String operName, List args) throws RefException {
    throw new java.lang.UnsupportedOperationException("EMOF types have no static features");
  }

  /**
   * The implementation class comes from the system property when it is set, otherwise from the
   * default _Impl class. A missing class becomes a RuntimeException. A class that exists but does
   * not extend _Impl is rejected by extSetImplementationClass with an IllegalArgumentException,
   * which propagates out of this constructor.
   */
  public PermanentFixedServiceUsageRecordAccuracyClause_ClassImpl(RefPackageImpl pkg, RefObject delegate) {
    super(pkg, delegate);

    // A system property may name a substitute implementation class
    String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.es.PermanentFixedServiceUsageRecordAccuracyClause");
    // System.getProperty returns null when the property is unset, which is the only case that
    // selects the default class.
    if (implementationClassName == null) {
      implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.es.PermanentFixedServiceUsageRecordAccuracyClause_Impl";
    }

    try {
      extSetImplementationClass(Class.forName(implementationClassName));
    } catch (ClassNotFoundException cNFE) {
      throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.es" +
          ".PermanentFixedServiceUsageRecordAccuracyClause");
    }
  }

  /**
   * Passes a null delegate into the inherited refCreateInstance and casts the result to the model
   * interface.
   */
  public PermanentFixedServiceUsageRecordAccuracyClause createPermanentFixedServiceUsageRecordAccuracyClause() throws JmiException {
    return (PermanentFixedServiceUsageRecordAccuracyClause) this.refCreateInstance(null);
  }

  /**
   * Looks up a public constructor with exactly five parameters in the order (RefPackageImpl,
   * RefObject, RefClassImpl, RefObject, Set). RefObject appears twice, once for the meta object
   * and once for the delegate, which is why refObjectClass is read twice in the argument list.
   */
  @Override
  protected RefObject createInstance(RefObject delegate, Set superClasses) {
    Constructor constructor = null;

    // If the lookup fails, the exception is only printed and constructor stays null, so the null
    // check below is what actually aborts creation.
    try {
      constructor = implementationClass.getConstructor(
          refPackageImplClass == null ? (refPackageImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass,
          refObjectClass == null ? (refObjectClass = loadClass("javax.jmi.reflect.RefObject")) : refObjectClass,
          refClassImplClass == null ? (refClassImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass,
          refObjectClass == null ? (refObjectClass = loadClass("javax.jmi.reflect.RefObject")) : refObjectClass,
          setClass == null ? (setClass = loadClass("java.util.Set")) : setClass);
    } catch (NoSuchMethodException nSME) {
      // Generated when constructor does not exist
      nSME.printStackTrace();
    } catch (SecurityException sE) {
      sE.printStackTrace();
    }

    if (constructor == null) {
      throw new RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "' does not implement " +
          "required constructor: " + "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
    }

    PermanentFixedServiceUsageRecordAccuracyClause_Impl obj = null;

    try {
      // Arguments follow the constructor order: immediate package, meta object, this class proxy,
      // the delegate and the superclass set. The cast to _Impl holds because
      // extSetImplementationClass accepted only _Impl or its subclasses. Any reflective failure,
      // including an exception thrown inside the constructor, is wrapped in a RuntimeException
      // that carries its message.
      obj = (PermanentFixedServiceUsageRecordAccuracyClause_Impl) constructor.newInstance(this.IMMEDIATE_PACKAGE,
          this.META_OBJECT, this, delegate, superClasses);
    } catch (Exception e) {
      e.printStackTrace();
      throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.es" +
          ".PermanentFixedServiceUsageRecordAccuracyClause: " + e.getMessage());
    }

    // The shared class and type listeners are attached to the new object only when listener
    // collections already exist on this proxy, so an object created before any listener is
    // registered does not get them.
    if (this.classListeners != null) {
      obj.extAddObjectListener(this.CLASS_LISTENER);
    }

    if (this.typeListeners != null) {
      obj.extAddObjectListener(this.TYPE_LISTENER);
    }

    return obj;
  }

  @Override
  public void extSetImplementationClass(Class implementationClass) {
    // Loads and caches the _Impl class on first call. isAssignableFrom accepts _Impl itself or any
    // subclass. A null argument makes isAssignableFrom throw a NullPointerException before the
    // superclass is called.
    if (!(implClass == null ? (implClass = loadClass("uk.ac.ucl.cs.slangta.jmi.impl.slang.es" +
        ".PermanentFixedServiceUsageRecordAccuracyClause_Impl")) : implClass).isAssignableFrom(implementationClass)) {
      throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.es" +
          ".PermanentFixedServiceUsageRecordAccuracyClause must extend PermanentFixedServiceUsageRecordAccuracyClause_Impl");
    }

    super.extSetImplementationClass(implementationClass);
  }

  @Override
  public Collection refVerifyConstraints(boolean recursive) {
    // Runs verification on every instance of the class and merges the results. For example, with
    // three instances where two return null and one returns two errors, the result is a list of
    // those two errors.
    Collection all = this.refAllOfClass();
    if (all != null) {
      Collection allErrors = new ArrayList();
      for (Iterator it = all.iterator(); it.hasNext(); ) {
        Collection errors = ((RefObject) it.next()).refVerifyConstraints(recursive);
        if (errors != null) {
          allErrors.addAll(errors);
        }
      }

      // No errors, whether from no instances or all-clean instances, is reported as null rather
      // than an empty collection.
      return allErrors.isEmpty() ? null : allErrors;
    }
    return null;
  }

  @Override
  public void extCreateFromXMI(Map objectsById, List elements, Element element) {
    // The new object is registered under the element's xmi.id before its children are scanned, so
    // later populate calls can resolve references to it.
    objectsById.put(element.getAttribute("xmi.id"), this.createPermanentFixedServiceUsageRecordAccuracyClause());

    //  Add all the elements with an xmi.id that are nested in the feature containers to the 'element workbag'
    //    so that they will be processed
    NodeList childNodes = element.getChildNodes();
    if (childNodes != null) {
      for (int n = 0; n < childNodes.getLength(); n++) {
        Node node = childNodes.item(n);
        String nodeName = node.getNodeName();
        // The empty statements let any of the six known feature containers fall through to the
        // nested scan below. Every other child node, including whitespace text nodes and unknown
        // features, hits continue and is skipped.
        if ("SLAng:AuxiliaryClause.sLA".equals(nodeName))
          ;
        else if ("SLAng:PermanentFixedServiceUsageRecordAccuracyClause.durationErrorMargin".equals(nodeName))
          ;
        else if ("SLAng:PermanentFixedServiceUsageRecordAccuracyClause.dateErrorMargin".equals(nodeName))
          ;
        else if ("SLAng:AccuracyClause.confidence".equals(nodeName))
          ;
        else if ("SLAng:AccuracyClause.administrationClauses".equals(nodeName))
          ;
        else if ("SLAng:AccuracyClause.typeIErrorRate".equals(nodeName))
          ;
        else
          continue;

        NodeList nodes = node.getChildNodes();
        if (nodes != null) {
          for (int m = 0; m < nodes.getLength(); m++) {
            // Only element children that carry xmi.id are queued, because they are inline
            // definitions needing their own passes. Children with only xmi.idref are plain
            // references and are resolved later in extPopulateFromXMI.
            if (nodes.item(m).getNodeType() == Node.ELEMENT_NODE && ((Element) nodes.item(m)).hasAttribute("xmi.id")) {
              elements.add(nodes.item(m));
            }
          }
        }
      }
    }
  }

  @Override
  public void extPopulateFromXMI(Map objectsById, List elements, Element element) {
    // Expects extCreateFromXMI to have already stored an object for this xmi.id. An object of the
    // wrong type raises a RuntimeException, and a missing one raises an IllegalArgumentException.
    PermanentFixedServiceUsageRecordAccuracyClause instance = null;
    try {
      instance =
          (PermanentFixedServiceUsageRecordAccuracyClause) objectsById.get(element.getAttribute("xmi.id"));
    } catch (ClassCastException cCE) {
      throw new RuntimeException("Wrong type of object found in map: " + "Expected: uk.ac.ucl.cs.slangta.jmi.slang" +
          ".es.PermanentFixedServiceUsageRecordAccuracyClause with xmi.id = '" +
          element.getAttribute("xmi.id") + "' but got exception: " + cCE.getMessage());
    }

    if (instance == null) {
      throw new IllegalArgumentException("objects map " + "should contain object with xmi.id = " + element.getAttribute("xmi.id"));
    }

    //  NON-COMPOSITE ATTRIBUTES
    // Get attribute values if they were specified using XMI attribute syntax
    String sLAId = element.getAttribute("sLA");
    if (sLAId != null && sLAId.length() > 0) {
      instance.setSLA((uk.ac.ucl.cs.slangta.jmi.slang.SLA) objectsById.get(sLAId));
    }

    String durationErrorMarginId = element.getAttribute("durationErrorMargin");
    if (durationErrorMarginId != null && durationErrorMarginId.length() > 0) {
      instance.setDurationErrorMargin((uk.ac.ucl.cs.slangta.jmi.types.Duration) objectsById.get
          (durationErrorMarginId));
    }

    String dateErrorMarginId = element.getAttribute("dateErrorMargin");
    if (dateErrorMarginId != null && dateErrorMarginId.length() > 0) {
      instance.setDateErrorMargin((uk.ac.ucl.cs.slangta.jmi.types.Duration) objectsById.get(dateErrorMarginId));
    }

    String confidenceId = element.getAttribute("confidence");
    if (confidenceId != null && confidenceId.length() > 0) {
      instance.setConfidence((uk.ac.ucl.cs.slangta.jmi.types.Percentage) objectsById.get(confidenceId));
    }

    String typeIErrorRateId = element.getAttribute("typeIErrorRate");
    if (typeIErrorRateId != null && typeIErrorRateId.length() > 0) {
      instance.setTypeIErrorRate((uk.ac.ucl.cs.slangta.jmi.types.Percentage) objectsById.get
          (typeIErrorRateId));
    }

    // Child-element syntax is processed after the attribute syntax, so for a single-valued feature
    // a child reference overrides an attribute given for the same feature.
    NodeList childNodes = element.getChildNodes();
    if (childNodes != null) {
      for (int n = 0; n < childNodes.getLength(); n++) {
        Node node = childNodes.item(n);

        // For each feature container, resolve the nested elements' xmi.id or xmi.idref against the map;
        //    nested elements carrying an xmi.id are also added to the 'elements' to be processed.
        if ("SLAng:AuxiliaryClause.sLA".equals(node.getNodeName())) {
          NodeList referenceNodes = node.getChildNodes();
          if (referenceNodes != null) {
            for (int m = 0; m < referenceNodes.getLength(); m++) {
              Node referenceNode = referenceNodes.item(m);
              if (referenceNode.getNodeType() == Node.ELEMENT_NODE) {
                Element referenceElement = (Element) referenceNode;
                String id = null;
                if (referenceElement.hasAttribute("xmi.id")) {
                  id = referenceElement.getAttribute("xmi.id");
                  elements.add(referenceElement);
                } else if (referenceElement.hasAttribute("xmi.idref")) id =
                    referenceElement.getAttribute("xmi.idref");
                if (id != null) {
                  instance.setSLA((uk.ac.ucl.cs.slangta.jmi.slang.SLA) objectsById.get(id));
                }
              }
            }
          }
        } else if (("SLAng:PermanentFixedServiceUsageRecordAccuracyClause" +
          ".durationErrorMargin").equals(node.getNodeName())) {
          NodeList referenceNodes = node.getChildNodes();
          if (referenceNodes != null) {
            for (int m = 0; m < referenceNodes.getLength(); m++) {
              Node referenceNode = referenceNodes.item(m);
              if (referenceNode.getNodeType() == Node.ELEMENT_NODE) {
                Element referenceElement = (Element) referenceNode;
                String id = null;
                if (referenceElement.hasAttribute("xmi.id")) {
                  id = referenceElement.getAttribute("xmi.id");
                  elements.add(referenceElement);
                } else if (referenceElement.hasAttribute("xmi.idref")) id =
                    referenceElement.getAttribute("xmi.idref");
                if (id != null) {
                  instance.setDurationErrorMargin((uk.ac.ucl.cs.slangta.jmi.types.Duration) objectsById.get
                      (id));
                }
              }
            }
          }
        } else if (("SLAng:PermanentFixedServiceUsageRecordAccuracyClause" +
          ".dateErrorMargin").equals(node.getNodeName())) {
          NodeList referenceNodes = node.getChildNodes();
          if (referenceNodes != null) {
            for (int m = 0; m < referenceNodes.getLength(); m++) {
              Node referenceNode = referenceNodes.item(m);
              if (referenceNode.getNodeType() == Node.ELEMENT_NODE) {
                Element referenceElement = (Element) referenceNode;
                String id = null;
                if (referenceElement.hasAttribute("xmi.id")) {
                  id = referenceElement.getAttribute("xmi.id");
                  elements.add(referenceElement);
                } else if (referenceElement.hasAttribute("xmi.idref")) id =
                    referenceElement.getAttribute("xmi.idref");
                if (id != null) {
                  instance.setDateErrorMargin((uk.ac.ucl.cs.slangta.jmi.types.Duration) objectsById.get
                      (id));
                }
              }
            }
          }
        } else if ("SLAng:AccuracyClause.confidence".equals(node.getNodeName())) {
          NodeList referenceNodes = node.getChildNodes();
          if (referenceNodes != null) {
            for (int m = 0; m < referenceNodes.getLength(); m++) {
              Node referenceNode = referenceNodes.item(m);
              if (referenceNode.getNodeType() == Node.ELEMENT_NODE) {
                Element referenceElement = (Element) referenceNode;
                String id = null;
                if (referenceElement.hasAttribute("xmi.id")) {
                  id = referenceElement.getAttribute("xmi.id");
                  elements.add(referenceElement);
                } else if (referenceElement.hasAttribute("xmi.idref")) id =
                    referenceElement.getAttribute("xmi.idref");
                if (id != null) {
                  instance.setConfidence((uk.ac.ucl.cs.slangta.jmi.types.Percentage) objectsById.get
                      (id));
                }
              }
            }
          }
        } else if ("SLAng:AccuracyClause.administrationClauses".equals(node.getNodeName())) {
          NodeList referenceNodes = node.getChildNodes();
          if (referenceNodes != null) {
            for (int m = 0; m < referenceNodes.getLength(); m++) {
              Node referenceNode = referenceNodes.item(m);
              if (referenceNode.getNodeType() == Node.ELEMENT_NODE) {
                Element referenceElement = (Element) referenceNode;
                String id = null;
                if (referenceElement.hasAttribute("xmi.id")) {
                  id = referenceElement.getAttribute("xmi.id");
                  elements.add(referenceElement);
                } else if (referenceElement.hasAttribute("xmi.idref")) id =
                    referenceElement.getAttribute("xmi.idref");
                if (id != null) {
                  instance.getAdministrationClauses().add((uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause) objectsById.get(id));
                }
              }
            }
          }
        } else if ("SLAng:AccuracyClause.typeIErrorRate".equals(node.getNodeName())) {
          NodeList referenceNodes = node.getChildNodes();
          if (referenceNodes != null) {
            for (int m = 0; m < referenceNodes.getLength(); m++) {
              Node referenceNode = referenceNodes.item(m);
              if (referenceNode.getNodeType() == Node.ELEMENT_NODE) {
                Element referenceElement = (Element) referenceNode;
                String id = null;
                if (referenceElement.hasAttribute("xmi.id")) {
                  id = referenceElement.getAttribute("xmi.id");
                  elements.add(referenceElement);
                } else if (referenceElement.hasAttribute("xmi.idref")) id =
                    referenceElement.getAttribute("xmi.idref");
                if (id != null) {
                  instance.setTypeIErrorRate((uk.ac.ucl.cs.slangta.jmi.types.Percentage) objectsById.get
                      (id));
                }
              }
            }
          }
        }
      }
    }
  }

  @Override
  public void extWriteToXMI(ExtObject extObject, Element element, boolean recursive) {
    // Only _Impl instances are accepted, because the getters used below are read through that
    // type.
    if (!(extObject instanceof PermanentFixedServiceUsageRecordAccuracyClause_Impl)) {
      throw new IllegalArgumentException("extObject argument must be of type PermanentFixedServiceUsageRecordAccuracyClause_Impl");
    }
    PermanentFixedServiceUsageRecordAccuracyClause_Impl modelElement =
        (PermanentFixedServiceUsageRecordAccuracyClause_Impl) extObject;
    RefPackage rootPackage = null;
    if (recursive) {
      rootPackage = extObject.refOutermostPackage();
    }

    Document document = element.getOwnerDocument();

    //  Construct the element that represents the current object at the insertion point in the XMI output
    Element permanentFixedServiceUsageRecordAccuracyClauseElement = document.createElement("SLAng" +
        ":PermanentFixedServiceUsageRecordAccuracyClause");
    element.appendChild(permanentFixedServiceUsageRecordAccuracyClauseElement);
    Attr currentId = document.createAttribute("xmi.id");
    currentId.setNodeValue(modelElement.refMofId());
    permanentFixedServiceUsageRecordAccuracyClauseElement.setAttributeNode(currentId);
    // Each single-valued reference is written as an attribute holding the target's MOF id, which
    // is the attribute syntax that extPopulateFromXMI reads back. Null references produce no
    // attribute.
    if (modelElement.getSLA() != null) {
      Attr sLAAttr = document.createAttribute("sLA");
      sLAAttr.setNodeValue("" + modelElement.getSLA().refMofId());
      permanentFixedServiceUsageRecordAccuracyClauseElement.setAttributeNode(sLAAttr);
    }
    if (modelElement.getDurationErrorMargin() != null) {
      Attr durationErrorMarginAttr = document.createAttribute("durationErrorMargin");
      durationErrorMarginAttr.setNodeValue("" + modelElement.getDurationErrorMargin().refMofId());
      permanentFixedServiceUsageRecordAccuracyClauseElement.setAttributeNode(durationErrorMarginAttr);
    }
    if (modelElement.getDateErrorMargin() != null) {
      Attr dateErrorMarginAttr = document.createAttribute("dateErrorMargin");
      dateErrorMarginAttr.setNodeValue("" + modelElement.getDateErrorMargin().refMofId());
      permanentFixedServiceUsageRecordAccuracyClauseElement.setAttributeNode(dateErrorMarginAttr);
    }
    if (modelElement.getConfidence() != null) {
      Attr confidenceAttr = document.createAttribute("confidence");
      confidenceAttr.setNodeValue("" + modelElement.getConfidence().refMofId());
      permanentFixedServiceUsageRecordAccuracyClauseElement.setAttributeNode(confidenceAttr);
    }
    // The multi-valued administrationClauses feature is written as a container element with one
    // SLAng:AdministrationClause child per entry. Each child carries only xmi.idref, so the
    // referenced clauses themselves are not written here. An empty or null collection produces no
    // container at all.
    Collection administrationClauses = modelElement.getAdministrationClauses();
    if (administrationClauses != null && administrationClauses.size() > 0) {
      Element administrationClausesElement = document.createElement("SLAng:AccuracyClause" +
          ".administrationClauses");
      permanentFixedServiceUsageRecordAccuracyClauseElement.appendChild(administrationClausesElement);
      for (Iterator it = administrationClauses.iterator(); it.hasNext(); ) {
        RefObject innerObject = (RefObject) it.next();
        Element innerElement = document.createElement("SLAng:AdministrationClause");
        administrationClausesElement.appendChild(innerElement);
        Attr ref = document.createAttribute("xmi.idref");
        ref.setNodeValue(innerObject.refMofId());
        innerElement.setAttributeNode(ref);
      }
    }
    // Written as an attribute even though it comes after the child container. Attribute order has
    // no effect on the read side.
    if (modelElement.getTypeIErrorRate() != null) {
      Attr typeIErrorRateAttr = document.createAttribute("typeIErrorRate");
      typeIErrorRateAttr.setNodeValue("" + modelElement.getTypeIErrorRate().refMofId());
      permanentFixedServiceUsageRecordAccuracyClauseElement.setAttributeNode(typeIErrorRateAttr);
    }
  }

  /**
   * Converts the checked ClassNotFoundException into a NoClassDefFoundError that keeps the
   * original as its cause. This lets the lazy cache expressions call it inline without a try
   * block.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }
}
