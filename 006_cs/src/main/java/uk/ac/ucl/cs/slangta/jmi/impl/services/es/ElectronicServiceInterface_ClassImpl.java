/*
 * Provides the class-level object for the ElectronicServiceInterface model type. It builds
 * instances by reflection from a configurable implementation class, gathers constraint errors from
 * every instance, and moves instances to and from XMI DOM elements. Reading XMI takes two passes
 * over a shared objects map keyed by xmi.id. extCreateFromXMI must run for an element before
 * extPopulateFromXMI, and every id that element refers to must already be mapped. Writing emits
 * the definitions and operations as xmi.idref references and the owner as an attribute.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.services.es;

import org.w3c.dom.Attr;

public class ElectronicServiceInterface_ClassImpl extends uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl implements uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterfaceClass
{
  /**
   * The three reflective static-feature accessors all refuse with UnsupportedOperationException,
   * because the type defines no class-scoped attributes or operations.
   */
  public Object refGetValue(String name)
  {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }
  
  public void refSetValue(String name, Object value)
  {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }
  
  public Object refInvokeOperation(String requestedOperation, java.util.List args)
    throws javax.jmi.reflect.RefException
  {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }
  
  /**
   * Picks the implementation class at construction time, so every later createInstance call uses
   * it.
   */
  public ElectronicServiceInterface_ClassImpl(uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl immediatePackage, javax.jmi.reflect.RefObject metaObject)
  {
    super(immediatePackage, metaObject);    
    // The implementation class can be overridden through a system property
    String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterface");
    // Without the system property, the default ElectronicServiceInterface_Impl is used.
    if(implementationClassName == null)
    {
      implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.services.es.ElectronicServiceInterface_Impl";
    }
    try
    {
      // Goes through the overriding extSetImplementationClass, so a class named by the property
      // that does not extend ElectronicServiceInterface_Impl fails here with
      // IllegalArgumentException.
      extSetImplementationClass(Class.forName(implementationClassName));
    }
    catch(java.lang.ClassNotFoundException cNFE)
    {
      // An unloadable class name becomes a RuntimeException, and the message names the model type
      // rather than the class that was missing.
      throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterface");
    } 
  }
  
  /**
   * Passing null to refCreateInstance creates an object with no initial attribute values. The
   * result is the object built by createInstance below.
   */
  public uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterface createElectronicServiceInterface()
    throws javax.jmi.reflect.JmiException
  {
    return (uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterface)refCreateInstance(null);
  }
  
  protected javax.jmi.reflect.RefObject createInstance(javax.jmi.reflect.RefObject delegator, java.util.Set superClasses)
  {
    java.lang.reflect.Constructor constructor = null;
    try
    {
      // Looks up a public constructor taking (RefPackageImpl, RefObject, RefClassImpl, RefObject,
      // Set), in that order. Each parameter Class is loaded once into the static caches below and
      // reused on later calls.
      constructor = implementationClass.getConstructor(new Class[] { refPackageImplClass == null ? (refPackageImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass, refObjectClass == null ? (refObjectClass = loadClass("javax.jmi.reflect.RefObject")) : refObjectClass, refClassImplClass == null ? (refClassImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass, refObjectClass == null ? (refObjectClass = loadClass("javax.jmi.reflect.RefObject")) : refObjectClass, setClass == null ? (setClass = loadClass("java.util.Set")) : setClass });
    }
    catch(java.lang.NoSuchMethodException nSME)
    {
      nSME.printStackTrace();
    }
    catch(java.lang.SecurityException sE)
    {
      sE.printStackTrace();
    }
    // Both lookup exceptions are only printed, so a missing constructor ends up here as a
    // RuntimeException.
    if(constructor == null)
    {
      throw new RuntimeException(new java.lang.StringBuffer().append("Specified type '").append(implementationClass.getCanonicalName()).append("' does not implement required constructor: ").append("public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)").toString());
    }    
    ElectronicServiceInterface_Impl obj = null;
    try
    {
      // The arguments match the constructor signature position by position: owning package, meta
      // object, this class proxy, the delegator, and the superclass set. Any reflective failure is
      // printed and rethrown as a RuntimeException carrying its message.
      obj = (ElectronicServiceInterface_Impl)constructor.newInstance(new Object[] { IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses });
    }
    catch(Exception e)
    {
      e.printStackTrace();
      throw new RuntimeException(new java.lang.StringBuffer().append("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterface: ").append(e.getMessage()).toString());
    }
    // Each listener is attached only when the matching listener collection exists, so objects
    // created before any listener registration get neither.
    if(classListeners != null)
    {
      obj.extAddObjectListener(CLASS_LISTENER);
    }
    if(typeListeners != null)
    {
      obj.extAddObjectListener(TYPE_LISTENER);
    }
    return obj;
  }
  
  /**
   * Lazily filled caches for the constructor parameter types, shared by all instances of this
   * class proxy.
   */
  static Class refPackageImplClass;
  static Class refObjectClass;
  static Class refClassImplClass;
  static Class setClass;
  
  /**
   * Accepts only ElectronicServiceInterface_Impl or its subclasses, because createInstance casts
   * the new object to that type.
   */
  public void extSetImplementationClass(Class implementationClass)
  {
    if(!(electronicServiceInterfaceImplClass == null ? (electronicServiceInterfaceImplClass = loadClass("uk.ac.ucl.cs.slangta.jmi.impl.services.es.ElectronicServiceInterface_Impl")) : electronicServiceInterfaceImplClass).isAssignableFrom(implementationClass))
    {
      throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterface must extend ElectronicServiceInterface_Impl");
    }
    super.extSetImplementationClass(implementationClass);
  }
  static Class electronicServiceInterfaceImplClass;
  
  /**
   * Returns null when refAllOfClass gives null or when no instance reports errors. Otherwise
   * returns one list holding every instance's errors. For example, three instances reporting 0, 2
   * and 1 errors give a list of 3.
   */
  public java.util.Collection refVerifyConstraints(boolean deepVerify)
  {
    java.util.Collection all = refAllOfClass();
    if(all != null)
    {
      java.util.ArrayList allErrors = new java.util.ArrayList();
      java.util.Iterator it = all.iterator();
      while(it.hasNext())
      {
        javax.jmi.reflect.RefObject ofClass = (javax.jmi.reflect.RefObject)it.next();
        java.util.Collection errors = ofClass.refVerifyConstraints(deepVerify);
        if(errors != null)
        {
          allErrors.addAll(errors);
        }
      }
      return allErrors.isEmpty() ? null : allErrors;
    }
    else
    {
      return null;
    }
  }
  
  /**
   * First XMI pass. It creates a blank instance, registers it under the element's xmi.id, and
   * queues nested component elements for their own creation pass. Features are set later by
   * extPopulateFromXMI.
   */
  public void extCreateFromXMI(java.util.Map objects, java.util.List elements, org.w3c.dom.Element element)
  {
    // If the element has no xmi.id, the DOM returns an empty string, and the instance is stored
    // under that key.
    objects.put(element.getAttribute("xmi.id"), createElectronicServiceInterface());
    org.w3c.dom.NodeList children = element.getChildNodes();
    if(children != null)
    {
      for(int n = 0; n < children.getLength(); n++)
      {
        org.w3c.dom.Node child = children.item(n);
        java.lang.String nodeName = child.getNodeName();
        // Only children of the three feature containers are scanned. Other children are ignored.
        if(("SLAng:ElectronicServiceInterface.definitions".equals(nodeName)) || 
           ("SLAng:ElectronicServiceInterface.owner".equals(nodeName)) || 
           ("SLAng:ElectronicServiceInterface.operations".equals(nodeName)))
        {
          org.w3c.dom.NodeList components = child.getChildNodes();
          if(components != null)
          {
            for(int m = 0; m < components.getLength(); m++)
            {
              // Only element nodes that define their own xmi.id are queued. Elements that only
              // reference others by xmi.idref point at objects created elsewhere.
              if(((components.item(m)).getNodeType() == org.w3c.dom.Node.ELEMENT_NODE) && ((org.w3c.dom.Element)components.item(m)).hasAttribute("xmi.id"))
              {
                elements.add(components.item(m));
              }
            }
          }
        }
      }
    }
  }
  
  /**
   * Second XMI pass. It takes the instance that extCreateFromXMI registered and fills its owner,
   * definitions and operations from ids resolved through the objects map.
   */
  public void extPopulateFromXMI(java.util.Map objects, java.util.List elements, org.w3c.dom.Element element)
  {
    uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterface instance = null;
    try
    {
      // A map entry of another type raises ClassCastException, which is reported as a
      // RuntimeException naming the id.
      instance = (uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterface)objects.get(element.getAttribute("xmi.id"));
    }
    catch(java.lang.ClassCastException cCE)
    {
      throw new RuntimeException(new java.lang.StringBuffer().append("Wrong type of object found in map: ").append("Expected: uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterface with xmi.id = '").append(element.getAttribute("xmi.id")).append("' but got exception: ").append(cCE.getMessage()).toString());
    }
    // A missing entry means extCreateFromXMI did not run first for this element.
    if(instance == null)
    {
      throw new IllegalArgumentException(new java.lang.StringBuffer().append("objects map should contain object with xmi.id = ").append(element.getAttribute("xmi.id")).toString());
    }
    // The owner attribute is the form extWriteToXMI produces. getAttribute gives an empty string
    // when the attribute is absent, so the length check skips that case.
    String value = element.getAttribute("owner");
    if (value != null && value.length() > 0)
    {
      instance.setOwner((uk.ac.ucl.cs.slangta.jmi.services.Party)objects.get(value));
    }
    org.w3c.dom.NodeList children = element.getChildNodes();
    org.w3c.dom.Node child = null;
    if(children != null)
    {
      for(int n = 0; n < children.getLength(); n++)
      {
        child = children.item(n);
        // Within each container, a child with xmi.id is an inline object and is also added to
        // elements. A child with xmi.idref is only a reference. A child with neither is skipped.
        if("SLAng:ElectronicServiceInterface.definitions".equals(child.getNodeName()))
        {
          org.w3c.dom.NodeList values = child.getChildNodes();
          if(values != null)
          {
            for(int m = 0; m < values.getLength(); m++)
            {
              org.w3c.dom.Node valueNode = values.item(m);
              if(valueNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
              {
                org.w3c.dom.Element objectElement = (org.w3c.dom.Element)valueNode;
                java.lang.String xMIId = null;
                if(objectElement.hasAttribute("xmi.id"))
                {
                  xMIId = objectElement.getAttribute("xmi.id");
                  elements.add(objectElement);
                }
                else 
                  if(objectElement.hasAttribute("xmi.idref"))
                  {
                    xMIId = objectElement.getAttribute("xmi.idref");
                  }
                // Example: a definitions child with xmi.idref="d2" adds whatever object the map
                // holds under "d2" to the definitions collection.
                if(xMIId != null)
                {
                  (instance.getDefinitions()).add((uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceInterfaceDefinition)objects.get(xMIId));
                }
              }
            }
          }
        }
        else
          if("SLAng:ElectronicServiceInterface.owner".equals(child.getNodeName()))
          {
            org.w3c.dom.NodeList values = child.getChildNodes();
            if(values != null)
            {
              for(int m = 0; m < values.getLength(); m++)
              {
                org.w3c.dom.Node valueNode = values.item(m);
                if(valueNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
                {
                  org.w3c.dom.Element objectElement = (org.w3c.dom.Element)valueNode;
                  java.lang.String xMIId = null;
                  if(objectElement.hasAttribute("xmi.id"))
                  {
                    xMIId = objectElement.getAttribute("xmi.id");
                    elements.add(objectElement);
                  }
                  else 
                    if(objectElement.hasAttribute("xmi.idref"))
                    {
                      xMIId = objectElement.getAttribute("xmi.idref");
                    }
                  if(xMIId != null)
                  {
                    instance.setOwner((uk.ac.ucl.cs.slangta.jmi.services.Party)objects.get(xMIId));
                  }
                }
              }
            }
          }
          else
            if("SLAng:ElectronicServiceInterface.operations".equals(child.getNodeName()))
            {
              org.w3c.dom.NodeList values = child.getChildNodes();
              if(values != null)
              {
                for(int m = 0; m < values.getLength(); m++)
                {
                  org.w3c.dom.Node valueNode = values.item(m);
                  if(valueNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
                  {
                    org.w3c.dom.Element objectElement = (org.w3c.dom.Element)valueNode;
                    java.lang.String xMIId = null;
                    if(objectElement.hasAttribute("xmi.id"))
                    {
                      xMIId = objectElement.getAttribute("xmi.id");
                      elements.add(objectElement);
                    }
                    else 
                      if(objectElement.hasAttribute("xmi.idref"))
                      {
                        xMIId = objectElement.getAttribute("xmi.idref");
                      }
                    if(xMIId != null)
                    {
                      (instance.getOperations()).add((uk.ac.ucl.cs.slangta.jmi.services.es.Operation)objects.get(xMIId));
                    }
                  }
                }
              }
            }
      }
    }
  }
  
  /**
   * Writes one SLAng:ElectronicServiceInterface element under parent. Definitions and operations
   * are written only as xmi.idref references, so those objects must be written elsewhere for the
   * file to reload.
   */
  public void extWriteToXMI(uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject extObject, org.w3c.dom.Element parent, boolean writeComponents)
  {
    if(!(extObject instanceof ElectronicServiceInterface_Impl))
    {
      throw new java.lang.IllegalArgumentException("extObject argument must be of type ElectronicServiceInterface_Impl");
    }
    ElectronicServiceInterface_Impl modelElement = (ElectronicServiceInterface_Impl)extObject; 
    javax.jmi.reflect.RefPackage outermost = null;
    if(writeComponents)
    {
      outermost = extObject.refOutermostPackage();
    }
	// New nodes must come from the parent's owning document before they can be appended under it.
	org.w3c.dom.Document doc = parent.getOwnerDocument();
    org.w3c.dom.Element element = doc.createElement("SLAng:ElectronicServiceInterface");
    parent.appendChild(element);
    org.w3c.dom.Attr id = doc.createAttribute("xmi.id");
    id.setNodeValue(modelElement.refMofId());
    element.setAttributeNode(id);
    java.util.Collection objects = modelElement.getDefinitions();
    // Empty or null collections produce no container element, and the reader then leaves those
    // features untouched.
    if(!(objects == null || objects.size() <= 0))
    {
      org.w3c.dom.Element container = doc.createElement("SLAng:ElectronicServiceInterface.definitions");
      element.appendChild(container);
      java.util.Iterator it = objects.iterator();
      while(it.hasNext())
      {
        javax.jmi.reflect.RefObject refObject = (javax.jmi.reflect.RefObject)it.next();
        org.w3c.dom.Element reference = doc.createElement("SLAng:ElectronicServiceInterfaceDefinition");
        container.appendChild(reference);
        org.w3c.dom.Attr idref = doc.createAttribute("xmi.idref");
        idref.setNodeValue(refObject.refMofId());
        reference.setAttributeNode(idref);
      }
    }
    // The owner is written as an attribute holding its MOF id, and the attribute is omitted when
    // there is no owner.
    if (modelElement.getOwner() != null) {
    	Attr at = doc.createAttribute("owner");
        at.setNodeValue("" + modelElement.getOwner().refMofId());
        element.setAttributeNode(at);     

    }
    // Operations follow the same pattern as definitions, with each reference written as a
    // SLAng:Operation element.
    objects = modelElement.getOperations();
    if(!(objects == null || objects.size() <= 0))
    {
      org.w3c.dom.Element container = doc.createElement("SLAng:ElectronicServiceInterface.operations");
      element.appendChild(container);
      java.util.Iterator it = objects.iterator();
      while(it.hasNext())
      {
        javax.jmi.reflect.RefObject refObject = (javax.jmi.reflect.RefObject)it.next();
        org.w3c.dom.Element reference = doc.createElement("SLAng:Operation");
        container.appendChild(reference);
        org.w3c.dom.Attr idref = doc.createAttribute("xmi.idref");
        idref.setNodeValue(refObject.refMofId());
        reference.setAttributeNode(idref);
      }
    }
  }
  
  /**
   * Shared helper for the static class caches.
   */
  static Class loadClass(String className)
  {
    try
    {
      return Class.forName(className);
    }
    catch(java.lang.ClassNotFoundException e)
    {
      // A missing class is rethrown as NoClassDefFoundError, keeping the original exception as its
      // cause, so callers need no checked-exception handling.
      throw (NoClassDefFoundError)new NoClassDefFoundError().initCause( e );
    }
  }
}
