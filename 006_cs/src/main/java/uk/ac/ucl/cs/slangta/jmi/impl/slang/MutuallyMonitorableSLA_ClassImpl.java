/*
 * Acts as the class proxy for the MutuallyMonitorableSLA model type. It chooses and checks the
 * implementation class, builds instances reflectively, gathers constraint errors across all
 * instances, and converts instances to and from XMI elements. Loading takes two passes over the
 * same objects map and element list. extCreateFromXMI creates an empty instance under its xmi.id
 * and queues nested elements that carry their own xmi.id. extPopulateFromXMI then fetches that
 * instance and fills its attributes and links, looking up referenced ids in the map, so it depends
 * on the create pass having run first for every referenced element. extWriteToXMI produces the
 * element shape that both passes read. Static Class caches are filled on first use and shared by
 * all proxies of this class.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

import java.util.List;

import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;

import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause;
import uk.ac.ucl.cs.slangta.jmi.slang.AuxiliaryClause;
import uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableSLA;
import uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableSLAClass;
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.ServiceDefinition;

/**
 * Instances are created through reflection on a chosen implementation class rather than by direct
 * construction. That lets a subclass of MutuallyMonitorableSLA_Impl be substituted without
 * changing this proxy.
 */
public class MutuallyMonitorableSLA_ClassImpl extends ExtClassImpl implements MutuallyMonitorableSLAClass {

   /**
    * The type has no class-level features, so refGetValue throws UnsupportedOperationException for
    * any feature name. So do refSetValue and refInvokeOperation, whatever their arguments.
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
    * The implementation class comes from a system property named after the type's full interface
    * name, or falls back to MutuallyMonitorableSLA_Impl when the property is unset. Either way it
    * passes through extSetImplementationClass, so a configured class that is not a subclass of
    * MutuallyMonitorableSLA_Impl fails construction with IllegalArgumentException.
    */
   public MutuallyMonitorableSLA_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
      super(immediatePackage, metaObject);
      // Attempt to get instance class from System Properties
      String implementationClassName = java.lang.System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableSLA");
      if (implementationClassName == null) {
         implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.MutuallyMonitorableSLA_Impl"; // Default instance class name
      }
      // A property naming a class that cannot be loaded makes the proxy itself unconstructible.
      // The checked exception becomes a RuntimeException here, and its message names the type, not
      // the class that was missing.
      try {
         this.extSetImplementationClass(java.lang.Class.forName(implementationClassName));
      } catch (java.lang.ClassNotFoundException cNFE) {
         throw new java.lang.RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableSLA");
      }
   }

   /**
    * Delegates to the inherited refCreateInstance with a null argument list and casts its result
    * to the interface type. It creates an instance with no attribute values passed in.
    */
   public MutuallyMonitorableSLA createMutuallyMonitorableSLA() throws javax.jmi.reflect.JmiException 
{
      return (MutuallyMonitorableSLA) this.refCreateInstance(null);
   }

   // Cached classes of the implementation constructor's parameters
   private static Class refPackageImplClass = null;
   /**
    * Cached parameter types for the reflective constructor lookup, loaded through classForName the
    * first time createInstance needs them. refObjectClass fills two of the five parameter slots.
    */
   private static Class refObjectClass = null;
   private static Class refClassImplClass = null;
   private static Class setClass = null;

   /**
    * Looks up a public constructor taking (RefPackageImpl, RefObject, RefClassImpl, RefObject,
    * Set), in that exact order, on the current implementation class. It calls it with this proxy's
    * package, its meta object, the proxy itself, the given delegator and the superclass set. A
    * class that only declares a differently ordered or non-public constructor is rejected.
    */
   protected RefObject createInstance(RefObject delegator, java.util.Set superClasses) {
      java.lang.reflect.Constructor constructor = null;
      try {
         // getConstructor matches parameter types exactly and in order. Each array slot reads its
         // cache or fills it on first use within the expression.
         constructor = this.implementationClass.getConstructor(
            new java.lang.Class[]{(refPackageImplClass == null ? (refPackageImplClass = MutuallyMonitorableSLA_ClassImpl.classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass), (refObjectClass == null ? (refObjectClass = MutuallyMonitorableSLA_ClassImpl.classForName("javax.jmi.reflect.RefObject")) : refObjectClass), (refClassImplClass == null ? (refClassImplClass = MutuallyMonitorableSLA_ClassImpl.classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass), (refObjectClass == null ? (refObjectClass = MutuallyMonitorableSLA_ClassImpl.classForName("javax.jmi.reflect.RefObject")) : refObjectClass), (setClass == null ? (setClass = MutuallyMonitorableSLA_ClassImpl.classForName("java.util.Set")) : setClass)});
      } catch (java.lang.NoSuchMethodException nSME) {
         // Lookup failures are only printed here. The null constructor that remains is turned into
         // a RuntimeException just below, so creation never continues without a constructor.
         nSME.printStackTrace();
      } catch (java.lang.SecurityException sE) {
         sE.printStackTrace();
      }
      if (constructor == null) {
         // Reached when getConstructor threw. The message names the implementation class so the
         // misconfigured type can be found.
         throw new java.lang.RuntimeException(new StringBuffer().append("Specified type '").append(this.implementationClass.getCanonicalName()).append("' does not implement required constructor: ").append("public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)").toString());
      } else {
         MutuallyMonitorableSLA_Impl obj = null;
         try {
            // Any exception from construction is printed and rethrown as a RuntimeException
            // carrying the original message. That includes an exception thrown inside the
            // implementation's constructor and a failed cast to MutuallyMonitorableSLA_Impl.
            obj = (MutuallyMonitorableSLA_Impl) constructor.newInstance(new Object[]{this.IMMEDIATE_PACKAGE, this.META_OBJECT, this, delegator, superClasses});
         } catch (Exception e) {
            e.printStackTrace();
            throw new java.lang.RuntimeException(new StringBuffer().append("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableSLA: ").append(e.getMessage()).toString());
         }
         // The inherited listener collections are only checked for null. Whenever either exists,
         // the new object gets the matching shared listener, so instance changes are reported to
         // class-level and type-level observers.
         if (this.classListeners != null) {
            obj.extAddObjectListener(CLASS_LISTENER);
         }
         if (this.typeListeners != null) {
            obj.extAddObjectListener(TYPE_LISTENER);
         }
         return obj;
      }
   }

   /**
    * Holds MutuallyMonitorableSLA_Impl, loaded on first use, as the required base for any
    * implementation class.
    */
   private static Class mutuallyMonitorableSLAImplClass = null;

   /**
    * Accepts MutuallyMonitorableSLA_Impl itself or any subclass, because isAssignableFrom is
    * reflexive. An unrelated class throws IllegalArgumentException before the superclass stores
    * anything, so the previous implementation class stays in place. A null argument makes
    * isAssignableFrom throw NullPointerException.
    */
   public void extSetImplementationClass(java.lang.Class implementationClass) {
      Class _implementationClass =
    		  (mutuallyMonitorableSLAImplClass == null? 
                         (mutuallyMonitorableSLAImplClass = MutuallyMonitorableSLA_ClassImpl.classForName("uk.ac.ucl.cs.slangta.jmi.impl.slang.MutuallyMonitorableSLA_Impl")) : 
                             mutuallyMonitorableSLAImplClass  
                         );
      if (!_implementationClass.isAssignableFrom(implementationClass)) {
         throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableSLA must extend MutuallyMonitorableSLA_Impl");
      }
      super.extSetImplementationClass(implementationClass);
   }

   /**
    * Collects the errors of every instance returned by refAllOfClass, passing deepVerify through,
    * into one list. It returns null rather than an empty list when nothing failed. For example,
    * three instances reporting 0, 2 and 1 errors yield a list of 3, while three clean instances
    * yield null.
    */
   public java.util.Collection refVerifyConstraints(boolean deepVerify) {
      java.util.Collection all = this.refAllOfClass();
      if (all != null) {
         java.util.ArrayList allErrors = new java.util.ArrayList();
         for (java.util.Iterator it = all.iterator(); it.hasNext();) {
            RefObject ofClass = (RefObject) it.next();
            java.util.Collection errors = ofClass.refVerifyConstraints(deepVerify);
            // An instance may report null for no errors, so null results are skipped rather than
            // passed to addAll.
            if (errors != null) {
               allErrors.addAll(errors);
            }
         }
         return allErrors.isEmpty() ? null : allErrors;
      }
      return null;
   }

   /**
    * First XMI pass. It creates a new instance and maps the element's xmi.id to it, replacing any
    * earlier entry with the same id. It then scans the known container children and queues every
    * nested element that defines its own xmi.id, so that element is created and populated later.
    * Nested elements with only xmi.idref are not queued because they point at objects defined
    * elsewhere.
    */
   public void extCreateFromXMI(java.util.Map objects, java.util.List elements, org.w3c.dom.Element element) {
      objects.put(element.getAttribute("xmi.id"), this.createMutuallyMonitorableSLA());
      org.w3c.dom.NodeList children = element.getChildNodes();
      if (children != null) {
         for (int n = 0; n < children.getLength(); n++) {
            // Visit all children of this element to pick out links...
            org.w3c.dom.Node child = children.item(n);
            String nodeName = child.getNodeName();
            // Lists all nine property containers this type can hold, including the text-valued
            // ones. Those normally hold text nodes only, so they rarely queue anything.
            if ("SLAng:SLA.services".equals(nodeName) || "SLAng:SLA.parties".equals(nodeName) || "SLAng:MutuallyMonitorableSLA.reconciliation".equals(nodeName) || "SLAng:SLA.administrationClauses".equals(nodeName) || "SLAng:Definition.description".equals(nodeName) || "SLAng:SLA.events".equals(nodeName) || "SLAng:SLA.auxiliaryClauses".equals(nodeName) || "SLAng:SLA.penalties".equals(nodeName) || "SLAng:Definition.identifier".equals(nodeName)) {
               org.w3c.dom.NodeList components = child.getChildNodes();
               if (components != null) {
                  for (int m = 0; m < components.getLength(); m++) {
                     // Add any nested elements to the list of elements to be processed...
                     if (components.item(m).getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
                        if (((org.w3c.dom.Element) components.item(m)).hasAttribute("xmi.id")) {
                           elements.add(components.item(m));
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Second XMI pass, which requires the first pass to have mapped this element's xmi.id. A mapped
    * object of another type raises a RuntimeException that names the id, and an absent one raises
    * IllegalArgumentException. XML attributes are read before child elements. A text value given
    * both ways therefore ends with the child's value, because the child sets it later.
    */
   public void extPopulateFromXMI(java.util.Map objects, java.util.List elements, org.w3c.dom.Element element) {
      MutuallyMonitorableSLA instance = null;
      try {
         instance = (MutuallyMonitorableSLA) objects.get(element.getAttribute("xmi.id"));
      } catch (ClassCastException cCE) {
         throw new java.lang.RuntimeException(new StringBuffer().append("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableSLA with xmi.id = '").append(element.getAttribute("xmi.id")).append("' but got exception: ").append(cCE.getMessage()).toString());
      }
      if (instance == null) {
         throw new java.lang.IllegalArgumentException(new StringBuffer().append("objects map should contain object with xmi.id = ").append(element.getAttribute("xmi.id")).toString());
      }
      String reconciliationValue = element.getAttribute("reconciliation");
      // Empty or absent attributes are skipped, so the property keeps whatever value it already
      // had instead of being cleared.
      if (reconciliationValue != null && reconciliationValue.length() > 0) {
         instance.setReconciliation(new String(reconciliationValue));
      }
      String descriptionValue = element.getAttribute("description");
      if (descriptionValue != null && descriptionValue.length() > 0) {
         instance.setDescription(new String(descriptionValue));
      }
      String identifierValue = element.getAttribute("identifier");
      if (identifierValue != null && identifierValue.length() > 0) {
         instance.setIdentifier(new String(identifierValue));
      }
      org.w3c.dom.NodeList children = element.getChildNodes();
      if (children != null) {
         for (int n = 0; n < children.getLength(); n++) {
            // Visit all children of this element to pick out links...
            org.w3c.dom.Node child = children.item(n);
            // In each link container, every child element adds one entry. An element with xmi.id
            // is an inline definition, queued here so its own content is populated, and its mapped
            // object is linked. An element with only xmi.idref links an object defined elsewhere.
            // An element with neither attribute is ignored.
            if ("SLAng:SLA.services".equals(child.getNodeName())) {
               org.w3c.dom.NodeList values = child.getChildNodes();
               if (values != null) {
                  for (int m = 0; m < values.getLength(); m++) {
                     org.w3c.dom.Node valueNode = values.item(m);
                     if (valueNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
                        org.w3c.dom.Element objectElement = (org.w3c.dom.Element) valueNode;
                        String xMIId = null; // Check for XMI contents of the link element...
                        if (objectElement.hasAttribute("xmi.id")) {
                           xMIId = objectElement.getAttribute("xmi.id");
                           elements.add(objectElement); // Populate this link element
                        } else if (objectElement.hasAttribute("xmi.idref")) {
                           xMIId = objectElement.getAttribute("xmi.idref");
                        }
                        if (xMIId != null) {
                           // The looked-up object is cast to the link's declared type. If the map
                           // holds a different type under that id, the ClassCastException is not
                           // caught here and propagates to the caller.
                           instance.getServices().add((ServiceDefinition) objects.get(xMIId));
                        }
                     }
                  }
               }
            } else if ("SLAng:SLA.parties".equals(child.getNodeName())) {
               org.w3c.dom.NodeList values = child.getChildNodes();
               if (values != null) {
                  for (int m = 0; m < values.getLength(); m++) {
                     org.w3c.dom.Node valueNode = values.item(m);
                     if (valueNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
                        org.w3c.dom.Element objectElement = (org.w3c.dom.Element) valueNode;
                        String xMIId = null; // Check for XMI contents of the link element...
                        if (objectElement.hasAttribute("xmi.id")) {
                           xMIId = objectElement.getAttribute("xmi.id");
                           elements.add(objectElement); // Populate this link element
                        } else if (objectElement.hasAttribute("xmi.idref")) {
                           xMIId = objectElement.getAttribute("xmi.idref");
                        }
                        if (xMIId != null) {
                           instance.getParties().add((PartyDefinition) objects.get(xMIId));
                        }
                     }
                  }
               }
            } else if ("SLAng:MutuallyMonitorableSLA.reconciliation".equals(child.getNodeName())) {
               // Each non-empty text or CDATA node sets the value in turn, so the last one wins.
               // For example, content abc followed by a CDATA section holding def leaves
               // reconciliation set to def.
               org.w3c.dom.NodeList values = child.getChildNodes();
               if (values != null) {
                  for (int m = 0; m < values.getLength(); m++) {
                     org.w3c.dom.Node valueNode = values.item(m);
                     if (valueNode.getNodeType() == org.w3c.dom.Node.TEXT_NODE || valueNode.getNodeType() == org.w3c.dom.Node.CDATA_SECTION_NODE) {
                        String stringValue = valueNode.getNodeValue();
                        if (stringValue != null && stringValue.length() > 0) {
                           instance.setReconciliation(new String(stringValue));
                        }
                     }
                  }
               }
            } else if ("SLAng:SLA.administrationClauses".equals(child.getNodeName())) {
               org.w3c.dom.NodeList values = child.getChildNodes();
               if (values != null) {
                  for (int m = 0; m < values.getLength(); m++) {
                     org.w3c.dom.Node valueNode = values.item(m);
                     if (valueNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
                        org.w3c.dom.Element objectElement = (org.w3c.dom.Element) valueNode;
                        String xMIId = null; // Check for XMI contents of the link element...
                        if (objectElement.hasAttribute("xmi.id")) {
                           xMIId = objectElement.getAttribute("xmi.id");
                           elements.add(objectElement); // Populate this link element
                        } else if (objectElement.hasAttribute("xmi.idref")) {
                           xMIId = objectElement.getAttribute("xmi.idref");
                        }
                        if (xMIId != null) {
                           // Same inline-or-reference rule as services, adding
                           // AdministrationClause entries to the instance's administrationClauses
                           // collection.
                           instance.getAdministrationClauses().add((AdministrationClause) objects.get(xMIId));
                        }
                     }
                  }
               }
            } else if ("SLAng:Definition.description".equals(child.getNodeName())) {
               org.w3c.dom.NodeList values = child.getChildNodes();
               if (values != null) {
                  for (int m = 0; m < values.getLength(); m++) {
                     org.w3c.dom.Node valueNode = values.item(m);
                     if (valueNode.getNodeType() == org.w3c.dom.Node.TEXT_NODE || valueNode.getNodeType() == org.w3c.dom.Node.CDATA_SECTION_NODE) {
                        String stringValue = valueNode.getNodeValue();
                        if (stringValue != null && stringValue.length() > 0) {
                           instance.setDescription(new String(stringValue));
                        }
                     }
                  }
               }
            } else if ("SLAng:SLA.events".equals(child.getNodeName())) {
               // Events are read with the same inline-or-reference rule as the containment links,
               // although the writer below only ever emits references for them.
               org.w3c.dom.NodeList values = child.getChildNodes();
               if (values != null) {
                  for (int m = 0; m < values.getLength(); m++) {
                     org.w3c.dom.Node valueNode = values.item(m);
                     if (valueNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
                        org.w3c.dom.Element objectElement = (org.w3c.dom.Element) valueNode;
                        String xMIId = null; // Check for XMI contents of the link element...
                        if (objectElement.hasAttribute("xmi.id")) {
                           xMIId = objectElement.getAttribute("xmi.id");
                           elements.add(objectElement); // Populate this link element
                        } else if (objectElement.hasAttribute("xmi.idref")) {
                           xMIId = objectElement.getAttribute("xmi.idref");
                        }
                        if (xMIId != null) {
                           instance.getEvents().add((Event) objects.get(xMIId));
                        }
                     }
                  }
               }
            } else if ("SLAng:SLA.auxiliaryClauses".equals(child.getNodeName())) {
               org.w3c.dom.NodeList values = child.getChildNodes();
               if (values != null) {
                  for (int m = 0; m < values.getLength(); m++) {
                     org.w3c.dom.Node valueNode = values.item(m);
                     if (valueNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
                        org.w3c.dom.Element objectElement = (org.w3c.dom.Element) valueNode;
                        String xMIId = null; // Check for XMI contents of the link element...
                        if (objectElement.hasAttribute("xmi.id")) {
                           xMIId = objectElement.getAttribute("xmi.id");
                           elements.add(objectElement); // Populate this link element
                        } else if (objectElement.hasAttribute("xmi.idref")) {
                           xMIId = objectElement.getAttribute("xmi.idref");
                        }
                        if (xMIId != null) {
                           // Same inline-or-reference rule, adding AuxiliaryClause entries to the
                           // instance's auxiliaryClauses collection.
                           instance.getAuxiliaryClauses().add((AuxiliaryClause) objects.get(xMIId));
                        }
                     }
                  }
               }
            } else if ("SLAng:SLA.penalties".equals(child.getNodeName())) {
               org.w3c.dom.NodeList values = child.getChildNodes();
               if (values != null) {
                  for (int m = 0; m < values.getLength(); m++) {
                     org.w3c.dom.Node valueNode = values.item(m);
                     if (valueNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) {
                        org.w3c.dom.Element objectElement = (org.w3c.dom.Element) valueNode;
                        String xMIId = null; // Check for XMI contents of the link element...
                        if (objectElement.hasAttribute("xmi.id")) {
                           xMIId = objectElement.getAttribute("xmi.id");
                           elements.add(objectElement); // Populate this link element
                        } else if (objectElement.hasAttribute("xmi.idref")) {
                           xMIId = objectElement.getAttribute("xmi.idref");
                        }
                        if (xMIId != null) {
                           // Same inline-or-reference rule, adding PenaltyDefinition entries to
                           // the instance's penalties collection.
                           instance.getPenalties().add((PenaltyDefinition) objects.get(xMIId));
                        }
                     }
                  }
               }
            } else if ("SLAng:Definition.identifier".equals(child.getNodeName())) {
               org.w3c.dom.NodeList values = child.getChildNodes();
               if (values != null) {
                  for (int m = 0; m < values.getLength(); m++) {
                     org.w3c.dom.Node valueNode = values.item(m);
                     if (valueNode.getNodeType() == org.w3c.dom.Node.TEXT_NODE || valueNode.getNodeType() == org.w3c.dom.Node.CDATA_SECTION_NODE) {
                        String stringValue = valueNode.getNodeValue();
                        if (stringValue != null && stringValue.length() > 0) {
                           // As with reconciliation and description, each later non-empty text
                           // node overwrites the identifier, so the last node wins.
                           instance.setIdentifier(new String(stringValue));
                        }
                     }
                  }
               }
            }
         }
      }
   }

   /**
    * Appends one SLAng:MutuallyMonitorableSLA element under parent, using refMofId as its xmi.id.
    * Each non-empty containment collection gets a container element. With writeComponents true,
    * each component is written in full by its own proxy, recursively with true. With false, only
    * an element holding its xmi.idref is written. Empty or null collections produce no container,
    * and null attributes produce no XML attribute.
    */
   public void extWriteToXMI(ExtObject extObject, org.w3c.dom.Element parent, boolean writeComponents) {
      // Only this type's implementation can be written by this proxy. Anything else is rejected
      // before any node is added to parent.
      if (!(extObject instanceof MutuallyMonitorableSLA_Impl)) {
         throw new IllegalArgumentException("extObject argument must be of type MutuallyMonitorableSLA_Impl");
      }
      MutuallyMonitorableSLA_Impl modelElement = (MutuallyMonitorableSLA_Impl) extObject;
      RefPackage outermost = null;
      if (writeComponents) {
         outermost = extObject.refOutermostPackage();
      }
      Document doc = parent.getOwnerDocument();
      org.w3c.dom.Element element = doc.createElement("SLAng:MutuallyMonitorableSLA");
      parent.appendChild(element);
      Attr id = doc.createAttribute("xmi.id");
      id.setNodeValue(modelElement.refMofId());
      element.setAttributeNode(id);
      // Process components for 'services' first before setting attributes...
      java.util.Collection services = modelElement.getServices();
      if (services != null && services.size() > 0) {
         org.w3c.dom.Element container = doc.createElement("SLAng:SLA.services");
         element.appendChild(container);
         for (java.util.Iterator it = services.iterator(); it.hasNext();) {
            ExtObject component = (ExtObject) it.next();
            if (writeComponents) {
               // The component's own proxy writes it, so a component whose runtime type is a
               // subtype is serialized with that subtype's element name and properties.
               ExtClass proxy = (ExtClass) component.refClass();
               proxy.extWriteToXMI(component, container, true);
            } else {
               // Reference elements use the link's declared type name, whatever the component's
               // actual class. The reader only looks at xmi.idref, so the name does not affect
               // loading.
               org.w3c.dom.Element reference = doc.createElement("SLAng:ServiceDefinition");
               container.appendChild(reference);
               Attr idref = doc.createAttribute("xmi.idref");
               idref.setNodeValue(component.refMofId());
               reference.setAttributeNode(idref);
            }
         }
      }
      // Process components for 'parties' first before setting attributes...
      java.util.Collection parties = modelElement.getParties();
      if (parties != null && parties.size() > 0) {
         org.w3c.dom.Element container = doc.createElement("SLAng:SLA.parties");
         element.appendChild(container);
         for (java.util.Iterator it = parties.iterator(); it.hasNext();) {
            ExtObject component = (ExtObject) it.next();
            if (writeComponents) {
               ExtClass proxy = (ExtClass) component.refClass();
               proxy.extWriteToXMI(component, container, true);
            } else {
               org.w3c.dom.Element reference = doc.createElement("SLAng:PartyDefinition");
               container.appendChild(reference);
               Attr idref = doc.createAttribute("xmi.idref");
               idref.setNodeValue(component.refMofId());
               reference.setAttributeNode(idref);
            }
         }
      }
      // Write attribute: 'reconciliation' ...
      String reconciliationValue = new StringBuffer().append("").append(modelElement.getReconciliation()).toString();
      // A null value writes no attribute. Reading a missing attribute leaves the property
      // untouched, so null survives a write and read round trip.
      if (modelElement.getReconciliation() != null) {
         Attr at = doc.createAttribute("reconciliation");
         at.setNodeValue(new StringBuffer().append("").append(modelElement.getReconciliation()).toString());
         element.setAttributeNode(at);
      }
      // Process components for 'administrationClauses' ...
      java.util.Collection administrationClauses = modelElement.getAdministrationClauses();
      if (administrationClauses != null && administrationClauses.size() > 0) {
         org.w3c.dom.Element container = doc.createElement("SLAng:SLA.administrationClauses");
         element.appendChild(container);
         for (java.util.Iterator it = administrationClauses.iterator(); it.hasNext();) {
            ExtObject component = (ExtObject) it.next();
            if (writeComponents) {
               ExtClass proxy = (ExtClass) component.refClass();
               proxy.extWriteToXMI(component, container, true);
            } else {
               org.w3c.dom.Element reference = doc.createElement("SLAng:AdministrationClause");
               container.appendChild(reference);
               Attr idref = doc.createAttribute("xmi.idref");
               idref.setNodeValue(component.refMofId());
               reference.setAttributeNode(idref);
            }
         }
      }
      // Write attribute: 'description' ...
      String descriptionValue = new StringBuffer().append("").append(modelElement.getDescription()).toString();
      if (modelElement.getDescription() != null) {
         Attr at = doc.createAttribute("description");
         at.setNodeValue(new StringBuffer().append("").append(modelElement.getDescription()).toString());
         element.setAttributeNode(at);
      }
      // Write links for 'events' (always as references) ...
      java.util.Collection events = modelElement.getEvents();
      // Events are never nested, even when writeComponents is true. They are expected to be
      // defined elsewhere in the document, and each becomes an xmi.idref element.
      if (events != null && events.size() > 0) {
         org.w3c.dom.Element container = doc.createElement("SLAng:SLA.events");
         element.appendChild(container);
         for (java.util.Iterator it = events.iterator(); it.hasNext();) {
            RefObject refObject = (RefObject) it.next();
            org.w3c.dom.Element reference = doc.createElement("SLAng:Event");
            container.appendChild(reference);
            Attr idref = doc.createAttribute("xmi.idref");
            idref.setNodeValue(refObject.refMofId());
            reference.setAttributeNode(idref);
         }
      }
      // Process components for 'auxiliaryClauses' ...
      java.util.Collection auxiliaryClauses = modelElement.getAuxiliaryClauses();
      if (auxiliaryClauses != null && auxiliaryClauses.size() > 0) {
         org.w3c.dom.Element container = doc.createElement("SLAng:SLA.auxiliaryClauses");
         element.appendChild(container);
         for (java.util.Iterator it = auxiliaryClauses.iterator(); it.hasNext();) {
            ExtObject component = (ExtObject) it.next();
            if (writeComponents) {
               ExtClass proxy = (ExtClass) component.refClass();
               proxy.extWriteToXMI(component, container, true);
            } else {
               org.w3c.dom.Element reference = doc.createElement("SLAng:AuxiliaryClause");
               container.appendChild(reference);
               Attr idref = doc.createAttribute("xmi.idref");
               idref.setNodeValue(component.refMofId());
               reference.setAttributeNode(idref);
            }
         }
      }
      // Process components for 'penalties' ...
      java.util.Collection penalties = modelElement.getPenalties();
      // Penalties follow the same containment rule as services, nesting full definitions only when
      // writeComponents is true.
      if (penalties != null && penalties.size() > 0) {
         org.w3c.dom.Element container = doc.createElement("SLAng:SLA.penalties");
         element.appendChild(container);
         for (java.util.Iterator it = penalties.iterator(); it.hasNext();) {
            ExtObject component = (ExtObject) it.next();
            if (writeComponents) {
               ExtClass proxy = (ExtClass) component.refClass();
               proxy.extWriteToXMI(component, container, true);
            } else {
               org.w3c.dom.Element reference = doc.createElement("SLAng:PenaltyDefinition");
               container.appendChild(reference);
               Attr idref = doc.createAttribute("xmi.idref");
               idref.setNodeValue(component.refMofId());
               reference.setAttributeNode(idref);
            }
         }
      }
      // Write attribute: 'identifier' ...
      String identifierValue = new StringBuffer().append("").append(modelElement.getIdentifier()).toString();
      // Identifier is written last, but attribute order has no effect on reading because
      // extPopulateFromXMI fetches attributes by name.
      if (modelElement.getIdentifier() != null) {
         Attr at = doc.createAttribute("identifier");
         at.setNodeValue(new StringBuffer().append("").append(modelElement.getIdentifier()).toString());
         element.setAttributeNode(at);
      }
   }

   /**
    * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the original as
    * cause. Because it is an Error, the catch blocks for Exception in createInstance do not
    * swallow it, and a missing core class stops the caller.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
      }
   }
}
