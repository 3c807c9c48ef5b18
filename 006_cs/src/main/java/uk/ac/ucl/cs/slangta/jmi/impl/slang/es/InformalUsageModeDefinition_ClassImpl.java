/*
 * Acts as the class proxy for InformalUsageModeDefinition objects in a JMI reflective model. It
 * builds instances through reflection on an implementation class that can be swapped, checks
 * constraints over every instance, and reads and writes XMI. Loading runs in two phases that share
 * one objects map keyed by xmi.id. extCreateFromXMI makes and registers the bare object and queues
 * inline nested elements. extPopulateFromXMI later fetches that object by the same id and sets its
 * attributes and references. Saving goes the other way: single references and strings become
 * attributes, and collections become child elements that carry xmi.idref.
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
import uk.ac.ucl.cs.slangta.jmi.services.es.BugFixReport;
import uk.ac.ucl.cs.slangta.jmi.services.es.BugReport;
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourRestrictionConditionClause;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.InformalUsageModeDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.InformalUsageModeDefinitionClass;

/**
 * implementationClass, IMMEDIATE_PACKAGE, META_OBJECT, classListeners, typeListeners and the two
 * listener constants are not declared here, so they come from ExtClassImpl or its supertypes.
 */
public class InformalUsageModeDefinition_ClassImpl extends ExtClassImpl implements InformalUsageModeDefinitionClass
{
  // lazily resolved class objects, see classForName
  static Class refPackageImplClass;
  /**
   * Resolved once and then reused for two constructor parameters, the meta object and the
   * delegator.
   */
  static Class refObjectClass;
  /**
   * Parameter type through which the new instance receives this proxy as its owning class.
   */
  static Class refClassImplClass;
  static Class setClass;
  /**
   * Base type that every configured implementation class must extend; extSetImplementationClass
   * checks against it.
   */
  static Class implClass;

  /**
   * Returns the value of the feature defined by the specified property
   * name. 
   */
  public Object refGetValue(String featureName)
  {
    // Every call throws, whatever the feature name, so callers must not use this proxy to read
    // class-level features.
    throw new UnsupportedOperationException("EMOF types have no static features");
  }


  /**
   * Sets a value to the feature defined by property name. 
   */
  public void refSetValue(String featureName, Object value)
  {
    // Throws on every call, whatever the name or value.
    throw new UnsupportedOperationException("EMOF types have no static features");
  }


  /**
   * Invokes an operation defined by specified string. The
   * parameter args is a list of values to be passed to the operation. 
   */
  public Object refInvokeOperation(String
    requestedOperation, List
    args)
  throws
    RefException
  {
    // Throws before the operation name or arguments are looked at.
    throw new UnsupportedOperationException("EMOF types have no static features");
  }


  /**
   * Creates the class proxy and sets its implementation class, taken from a
   * system property or else the default implementation.
   */
  public InformalUsageModeDefinition_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject)
  {
    super(immediatePackage, metaObject);
    // A system property can name a subclass to use in place of the default, so tools can inject
    // behaviour without changing this proxy; with the property unset, the default implementation
    // is used.
    String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.es.InformalUsageModeDefinition");
    if(implementationClassName == null) {
      implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.es.InformalUsageModeDefinition_Impl";
    }

    try {
      // This goes through the override below, so a configured class that does not extend the
      // default implementation fails here with IllegalArgumentException, not
      // ClassNotFoundException.
      extSetImplementationClass(Class.forName(implementationClassName));
    } catch(ClassNotFoundException classNotFound) {
      // Only the type name goes into the message; the ClassNotFoundException itself is not
      // attached as the cause.
      throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.es.InformalUsageModeDefinition");
    }
  }


  /**
   * Create a new instance of InformalUsageModeDefinition
   * with default value for all attributes.
   */
  public InformalUsageModeDefinition createInformalUsageModeDefinition()
  throws
    JmiException
  {
    // refCreateInstance is inherited; null here means no attribute values are supplied for the new
    // object.
    return (InformalUsageModeDefinition)refCreateInstance(null);
  }


  /**
   * Creates an instance of this class, prepared with the meta object passed during construction.
   */
  protected RefObject createInstance(RefObject delegator, Set superClasses)
  {
    Constructor constructor = null;

    try {
      // Looks up the public five-argument constructor (RefPackageImpl, RefObject, RefClassImpl,
      // RefObject, Set). Each parameter type is resolved on first use and cached in the static
      // fields. By the second refObjectClass test the field is already set, so the cached value is
      // used.
      constructor = implementationClass.getConstructor(
            refPackageImplClass == null ? (refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass,
            refObjectClass == null ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass,
            refClassImplClass == null ? (refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass,
            refObjectClass == null ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass,
            setClass == null ? (setClass = classForName("java.util.Set")) : setClass);
    } catch(NoSuchMethodException noSuchMethod) {
      // Lookup failures are only printed and leave constructor null, which leads to the
      // RuntimeException at the end of the method.
      noSuchMethod.printStackTrace();
    } catch(SecurityException security) {
      security.printStackTrace();
    }

    if(constructor != null) {
      InformalUsageModeDefinition_Impl obj = null;

      try {
        // The arguments match the parameter order: owning package, meta object, this proxy,
        // delegator, superClasses. Any failure, including one thrown inside the constructor, is
        // rethrown unchecked with only its message.
        obj = (InformalUsageModeDefinition_Impl)(constructor.newInstance(
          new Object[] {IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses}));
      } catch(Exception e) {
        e.printStackTrace();
        throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.es.InformalUsageModeDefinition: " + e.getMessage());
      }

      // The class-wide and type-wide listeners are attached only when their inherited collections
      // exist, so objects created before any listener was registered never get them from here.
      if(classListeners != null) {
        obj.extAddObjectListener(CLASS_LISTENER);
      }

      if(typeListeners != null) {
        obj.extAddObjectListener(TYPE_LISTENER);
      }

      return obj;
    }

    // Reached only when the constructor lookup failed above.
    throw new RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "' does not implement required constructor: public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
  }


  /**
   * Sets the implementation class for this class.
   */
  public void extSetImplementationClass(Class implementationClass)
  {
    // isAssignableFrom accepts the default implementation itself or any subclass of it; a class
    // such as String is rejected. The check runs before the superclass stores the value, so a
    // rejected class never replaces the current one.
    if(!(implClass == null ? (implClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.slang.es.InformalUsageModeDefinition_Impl")) : implClass).isAssignableFrom(implementationClass)) {
      throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.es.InformalUsageModeDefinition must extend InformalUsageModeDefinition_Impl");
    }

    super.extSetImplementationClass(implementationClass);
  }


  /**
   * Checks for constraint violations on all instances of this type
   * (including instances of types extending it).
   *
   * @param deepVerify defines whether verification should include the entire contents,
   *                   or just the instance itself.
   */
  public Collection refVerifyConstraints(boolean deepVerify)
  {
    // refAllOfClass is inherited and, as the javadoc says, includes instances of subtypes.
    Collection all = refAllOfClass();

    if(all != null) {
      Collection errors = null;
      ArrayList allErrors = new ArrayList();

      Iterator it = all.iterator();
      while(it.hasNext()) {
        RefObject obj = (RefObject)it.next();
        // Each object verifies itself and returns either null or a collection of its violations.
        errors = obj.refVerifyConstraints(deepVerify);
        if(errors != null) {
          allErrors.addAll(errors);
        }
      }

      // An empty result is reported as null, the same as when there are no instances, so callers
      // must test for null rather than for an empty collection.
      return allErrors.isEmpty() ? null : allErrors;
    }

    return null;
  }


  public void extCreateFromXMI(Map objects, List elements, Element element)
  {
    // The object is created and registered before its children are looked at. Map.put means a
    // second element with the same xmi.id replaces the earlier entry.
    objects.put(element.getAttribute("xmi.id"), createInformalUsageModeDefinition());

    NodeList children = element.getChildNodes();
      if (children != null)
      {
        // Only direct children are scanned; each one whose name is not one of the eight feature
        // elements is skipped.
        for (int n = 0; n < children.getLength(); n++)
        {
          Node child = children.item(n);
          String nodeName = child.getNodeName();

          // This list of names has to match the branches in extPopulateFromXMI. A feature left out
          // here would have its inline objects left uncreated when population looks them up.
          if (!("SLAng:AuxiliaryClause.sLA".equals(nodeName)
              || "SLAng:UsageModeDefinition.electronicService".equals(nodeName)
              || "SLAng:Definition.description".equals(nodeName)
              || "SLAng:UsageModeDefinition.bugFixReports".equals(nodeName)
              || "SLAng:ServiceBehaviourDefinition.behaviourRestrictions".equals(nodeName)
              || "SLAng:ServiceBehaviourDefinition.responsibleParty".equals(nodeName)
              || "SLAng:Definition.identifier".equals(nodeName)
              || "SLAng:UsageModeDefinition.bugReports".equals(nodeName)))
          {
            // not a feature, ignore
            continue;
          }

          // Within a feature element, only element children that carry xmi.id are queued.
          // xmi.idref children point at objects defined elsewhere, and the text of description or
          // identifier is not an element.
          NodeList components = child.getChildNodes();
          if (components != null)
          {
            for (int m = 0; m < components.getLength(); m++)
            {
              // nested objects defined inline (with an xmi.id) are queued for creation
              if (components.item(m).getNodeType() == Node.ELEMENT_NODE && ((Element) components.item(m)).hasAttribute("xmi.id"))
              {
                // Queuing is the only way inline nested objects reach creation, because this
                // method does not create them itself.
                elements.add(components.item(m));
              }
            }
          }

        }
      }
  }


  public void extPopulateFromXMI(Map objects, List elements, Element element)
  {
    InformalUsageModeDefinition obj = null;

      try
      {
        // A cast failure means the create phase registered an object of some other type under this
        // id.
        obj = (InformalUsageModeDefinition)objects.get(element.getAttribute("xmi.id"));
      } catch (ClassCastException classCast)
      {
        throw new RuntimeException("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.slang.es.InformalUsageModeDefinition with xmi.id = '" + element.getAttribute("xmi.id") + "' but got exception: " + classCast.getMessage());
      }

      // A null here means extCreateFromXMI was not run for this element before population.
      if (obj == null)
      {
        // should not be, since the objects should've been created in extCreateFromXMI
        throw new IllegalArgumentException("objects map should contain object with xmi.id = " + element.getAttribute("xmi.id"));
      }

      String attrValue = null;

      // set attributes
      attrValue = element.getAttribute("sLA");
      // DOM getAttribute returns an empty string for a missing attribute, so the length check is
      // what skips absent attributes.
      if (attrValue != null && attrValue.length() > 0)
      {
        obj.setSLA((SLA) objects.get(attrValue));
      }
      attrValue = element.getAttribute("electronicService");
      if (attrValue != null && attrValue.length() > 0)
      {
        obj.setElectronicService((ElectronicServiceDefinition) objects.get(attrValue));
      }
      attrValue = element.getAttribute("description");
      if (attrValue != null && attrValue.length() > 0)
      {
        // Unlike the reference attributes, the string itself is stored, with no lookup in objects.
        obj.setDescription(new String(attrValue));
      }
      attrValue = element.getAttribute("responsibleParty");
      if (attrValue != null && attrValue.length() > 0)
      {
        obj.setResponsibleParty((PartyDefinition) objects.get(attrValue));
      }
      attrValue = element.getAttribute("identifier");
      if (attrValue != null && attrValue.length() > 0)
      {
        obj.setIdentifier(new String(attrValue));
      }


      // set references
      NodeList children = element.getChildNodes();
      if (children != null)
      {
        for (int n = 0; n < children.getLength(); n++)
        {
          Node child = children.item(n);
          if ("SLAng:AuxiliaryClause.sLA".equals(child.getNodeName()))
          {
            NodeList refs = child.getChildNodes();
            if (refs != null)
            {
              for (int m = 0; m < refs.getLength(); m++)
              {
                Node refNode = refs.item(m);
                if (refNode.getNodeType() == Node.ELEMENT_NODE)
                {
                  Element refElement = (Element) refNode;
                  String id = null;
                  // An inline child (xmi.id) is queued so that it is populated later, and it must
                  // already be in objects from the create phase. A child that is only a reference
                  // (xmi.idref) is just resolved.
                  if (refElement.hasAttribute("xmi.id"))
                  {
                    id = refElement.getAttribute("xmi.id");
                    elements.add(refElement); // make sure we create and populate the referenced element.
                  } else if (refElement.hasAttribute("xmi.idref"))
                  {
                    id = refElement.getAttribute("xmi.idref");
                  }

                  if (id != null)
                  {
                    // Single-valued, so each matching child overwrites the last; with two SLA
                    // children, the second one is kept.
                    obj.setSLA((SLA) objects.get(id));
                  }
                }
              }
            }

          } else if ("SLAng:UsageModeDefinition.electronicService".equals(child.getNodeName()))
          {
            NodeList refs = child.getChildNodes();
            if (refs != null)
            {
              for (int m = 0; m < refs.getLength(); m++)
              {
                Node refNode = refs.item(m);
                if (refNode.getNodeType() == Node.ELEMENT_NODE)
                {
                  Element refElement = (Element) refNode;
                  String id = null;
                  if (refElement.hasAttribute("xmi.id"))
                  {
                    id = refElement.getAttribute("xmi.id");
                    elements.add(refElement); // make sure we create and populate the referenced element.
                  } else if (refElement.hasAttribute("xmi.idref"))
                  {
                    id = refElement.getAttribute("xmi.idref");
                  }

                  if (id != null)
                  {
                    // Overwrites like the SLA branch; a missing id stores null.
                    obj.setElectronicService((ElectronicServiceDefinition) objects.get(id));
                  }
                }
              }
            }

          } else if ("SLAng:Definition.description".equals(child.getNodeName()))
          {
            NodeList refs = child.getChildNodes();
            if (refs != null)
            {
              for (int m = 0; m < refs.getLength(); m++)
              {
                Node refNode = refs.item(m);
                // Text and CDATA nodes both count. Each non-empty node overwrites the one before,
                // so content split as a<![CDATA[b]]> ends up as "b", not "ab".
                if (refNode.getNodeType() == Node.TEXT_NODE || refNode.getNodeType() == Node.CDATA_SECTION_NODE)
                {
                  String strValue = refNode.getNodeValue();

                  if (strValue != null && strValue.length() > 0)
                  {
                    obj.setDescription(new String(strValue));
                  }
                }
              }
            }

          } else if ("SLAng:UsageModeDefinition.bugFixReports".equals(child.getNodeName()))
          {
            NodeList refs = child.getChildNodes();
            if (refs != null)
            {
              for (int m = 0; m < refs.getLength(); m++)
              {
                Node refNode = refs.item(m);
                if (refNode.getNodeType() == Node.ELEMENT_NODE)
                {
                  Element refElement = (Element) refNode;
                  String id = null;
                  if (refElement.hasAttribute("xmi.id"))
                  {
                    id = refElement.getAttribute("xmi.id");
                    elements.add(refElement); // make sure we create and populate the referenced element.
                  } else if (refElement.hasAttribute("xmi.idref"))
                  {
                    id = refElement.getAttribute("xmi.idref");
                  }

                  if (id != null)
                  {
                    // Multi-valued, so every resolved child is appended in document order to the
                    // live collection, after any entries it already holds.
                    obj.getBugFixReports().add((BugFixReport) objects.get(id));
                  }
                }
              }
            }

          } else if ("SLAng:ServiceBehaviourDefinition.behaviourRestrictions".equals(child.getNodeName()))
          {
            NodeList refs = child.getChildNodes();
            if (refs != null)
            {
              for (int m = 0; m < refs.getLength(); m++)
              {
                Node refNode = refs.item(m);
                if (refNode.getNodeType() == Node.ELEMENT_NODE)
                {
                  Element refElement = (Element) refNode;
                  String id = null;
                  if (refElement.hasAttribute("xmi.id"))
                  {
                    id = refElement.getAttribute("xmi.id");
                    elements.add(refElement); // make sure we create and populate the referenced element.
                  } else if (refElement.hasAttribute("xmi.idref"))
                  {
                    id = refElement.getAttribute("xmi.idref");
                  }

                  if (id != null)
                  {
                    // Appended like bug fix reports; an unknown id adds a null entry, as Map.get
                    // returns null.
                    obj.getBehaviourRestrictions().add((ServiceBehaviourRestrictionConditionClause) objects.get(id));
                  }
                }
              }
            }

          } else if ("SLAng:ServiceBehaviourDefinition.responsibleParty".equals(child.getNodeName()))
          {
            NodeList refs = child.getChildNodes();
            if (refs != null)
            {
              for (int m = 0; m < refs.getLength(); m++)
              {
                Node refNode = refs.item(m);
                if (refNode.getNodeType() == Node.ELEMENT_NODE)
                {
                  Element refElement = (Element) refNode;
                  String id = null;
                  if (refElement.hasAttribute("xmi.id"))
                  {
                    id = refElement.getAttribute("xmi.id");
                    elements.add(refElement); // make sure we create and populate the referenced element.
                  } else if (refElement.hasAttribute("xmi.idref"))
                  {
                    id = refElement.getAttribute("xmi.idref");
                  }

                  if (id != null)
                  {
                    // The last resolvable child wins, as with the SLA.
                    obj.setResponsibleParty((PartyDefinition) objects.get(id));
                  }
                }
              }
            }

          } else if ("SLAng:Definition.identifier".equals(child.getNodeName()))
          {
            NodeList refs = child.getChildNodes();
            if (refs != null)
            {
              for (int m = 0; m < refs.getLength(); m++)
              {
                Node refNode = refs.item(m);
                if (refNode.getNodeType() == Node.TEXT_NODE || refNode.getNodeType() == Node.CDATA_SECTION_NODE)
                {
                  String strValue = refNode.getNodeValue();

                  if (strValue != null && strValue.length() > 0)
                  {
                    // Same text-node rule as description: the last non-empty text or CDATA node
                    // wins.
                    obj.setIdentifier(new String(strValue));
                  }
                }
              }
            }

          } else if ("SLAng:UsageModeDefinition.bugReports".equals(child.getNodeName()))
          {
            NodeList refs = child.getChildNodes();
            if (refs != null)
            {
              for (int m = 0; m < refs.getLength(); m++)
              {
                Node refNode = refs.item(m);
                if (refNode.getNodeType() == Node.ELEMENT_NODE)
                {
                  Element refElement = (Element) refNode;
                  String id = null;
                  if (refElement.hasAttribute("xmi.id"))
                  {
                    id = refElement.getAttribute("xmi.id");
                    elements.add(refElement); // make sure we create and populate the referenced element.
                  } else if (refElement.hasAttribute("xmi.idref"))
                  {
                    id = refElement.getAttribute("xmi.idref");
                  }

                  if (id != null)
                  {
                    // Appended in document order, as with bugFixReports.
                    obj.getBugReports().add((BugReport) objects.get(id));
                  }
                }
              }
            }

          } else
          {
            // not a feature, ignore
            continue;
          }
        }
      }
  }


  public void extWriteToXMI(ExtObject extObject, Element parent, boolean writeComponents)
  {
    // The writer reads fields through the concrete implementation type, so any other ExtObject is
    // rejected before anything is written.
    if(!(extObject instanceof InformalUsageModeDefinition_Impl))
    {
      throw new IllegalArgumentException("extObject argument must be of type InformalUsageModeDefinition_Impl");
    }
    InformalUsageModeDefinition_Impl modelElement = (InformalUsageModeDefinition_Impl)extObject;
    RefPackage outermost = null;

    if (writeComponents) {
      outermost = extObject.refOutermostPackage();
    }

    Document doc = parent.getOwnerDocument();
    // The xmi.id written is the object's MofId. That keeps the attribute and xmi.idref values
    // written by other elements resolvable when the file is read back.
    Element element = doc.createElement("SLAng:InformalUsageModeDefinition");
    parent.appendChild(element);
    Attr id = doc.createAttribute("xmi.id");
    id.setNodeValue(modelElement.refMofId());
    element.setAttributeNode(id);
    // Single references are written as attributes holding the target's MofId, which is the form
    // extPopulateFromXMI reads in its attribute path.
    if (modelElement.getSLA() != null)
    {
      Attr attr = doc.createAttribute("sLA");
      attr.setNodeValue("" + modelElement.getSLA().refMofId());
      element.setAttributeNode(attr);
    }
    if (modelElement.getElectronicService() != null)
    {
      Attr attr = doc.createAttribute("electronicService");
      attr.setNodeValue("" + modelElement.getElectronicService().refMofId());
      element.setAttributeNode(attr);
    }
    // A null description writes no attribute.
    if (modelElement.getDescription() != null)
    {
      Attr attr = doc.createAttribute("description");
      attr.setNodeValue("" + modelElement.getDescription());
      element.setAttributeNode(attr);
    }
    // Collections are written only as xmi.idref children, never inline, so each target must appear
    // elsewhere in the document for a reload to resolve it. An empty or null collection writes no
    // feature element at all.
    java.util.Collection refObjects = null;
    refObjects = modelElement.getBugFixReports();
    if (refObjects != null && refObjects.size() > 0)
    {
      Element feature = doc.createElement("SLAng:UsageModeDefinition.bugFixReports");
      element.appendChild(feature);
      for (java.util.Iterator iter = refObjects.iterator(); iter.hasNext();)
      {
        javax.jmi.reflect.RefObject obj = (javax.jmi.reflect.RefObject) iter.next();
        // The child is named after the declared target type, not the runtime type; the reader
        // checks only the node type and the xmi.idref attribute, so the name does not affect
        // loading.
        Element e = doc.createElement("SLAng:BugFixReport");
        feature.appendChild(e);
        Attr attr = doc.createAttribute("xmi.idref");
        attr.setNodeValue(obj.refMofId());
        e.setAttributeNode(attr);
      }
    }
    refObjects = modelElement.getBehaviourRestrictions();
    if (refObjects != null && refObjects.size() > 0)
    {
      Element feature = doc.createElement("SLAng:ServiceBehaviourDefinition.behaviourRestrictions");
      element.appendChild(feature);
      for (java.util.Iterator iter = refObjects.iterator(); iter.hasNext();)
      {
        javax.jmi.reflect.RefObject obj = (javax.jmi.reflect.RefObject) iter.next();
        Element e = doc.createElement("SLAng:ServiceBehaviourRestrictionConditionClause");
        feature.appendChild(e);
        Attr attr = doc.createAttribute("xmi.idref");
        attr.setNodeValue(obj.refMofId());
        e.setAttributeNode(attr);
      }
    }
    // Written as a MofId attribute, which the attribute path of the reader maps back to the party.
    if (modelElement.getResponsibleParty() != null)
    {
      Attr attr = doc.createAttribute("responsibleParty");
      attr.setNodeValue("" + modelElement.getResponsibleParty().refMofId());
      element.setAttributeNode(attr);
    }
    // A null identifier, like a null description, writes no attribute; on reload it stays at the
    // default.
    if (modelElement.getIdentifier() != null)
    {
      Attr attr = doc.createAttribute("identifier");
      attr.setNodeValue("" + modelElement.getIdentifier());
      element.setAttributeNode(attr);
    }
    // Written last, in the same xmi.idref form as the other collections.
    refObjects = modelElement.getBugReports();
    if (refObjects != null && refObjects.size() > 0)
    {
      Element feature = doc.createElement("SLAng:UsageModeDefinition.bugReports");
      element.appendChild(feature);
      for (java.util.Iterator iter = refObjects.iterator(); iter.hasNext();)
      {
        javax.jmi.reflect.RefObject obj = (javax.jmi.reflect.RefObject) iter.next();
        Element e = doc.createElement("SLAng:BugReport");
        feature.appendChild(e);
        Attr attr = doc.createAttribute("xmi.idref");
        attr.setNodeValue(obj.refMofId());
        e.setAttributeNode(attr);
      }
    }
  }


  // helper method used instead of ".class" syntax to avoid immediate 
  // class initialization. 
  static Class classForName(String className) {
    // The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError with the
    // original exception as its cause, which is what lets the lazy lookups sit inside expressions
    // with no try block.
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(ex);
    }
  }

}
