/*
 * Acts as the class proxy for ElectronicServiceInterfaceDefinition model objects. At construction
 * it picks and checks the implementation class; it then builds instances reflectively, verifies
 * constraints across all instances, and converts instances to and from XMI DOM elements. Reading
 * XMI takes two passes in a fixed order: extCreateFromXMI creates an empty instance per element
 * and registers it in a map under its xmi.id, then extPopulateFromXMI looks that instance up and
 * resolves its references through the same map. Every referenced object must therefore have been
 * created before the second pass. Both passes append nested elements carrying an xmi.id to a
 * shared post-process list for the caller. extWriteToXMI emits the attribute and child-element
 * forms that extPopulateFromXMI reads back.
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

import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterface;
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceInterfaceDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceInterfaceDefinitionClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition;

/**
 * Class implementation for ElectronicServiceInterfaceDefinition metaclass
 */
public class ElectronicServiceInterfaceDefinition_ClassImpl extends ExtClassImpl implements ElectronicServiceInterfaceDefinitionClass
{
  /** Simply throws an UnsupportedOperationException since EMOF models have no static features */
	public Object refGetValue(String attributeName)
	{
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

  /** Simply throws an UnsupportedOperationException since EMOF models have no static features */
	public void refSetValue(String attributeName, Object newValue)
	{
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

  /** Simply throws an UnsupportedOperationException since EMOF models have no static features */
	public Object refInvokeOperation(String operationName, List argValues) throws RefException
	{
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

  /**
   * Selects the implementation class from a system property, falling back to
   * ElectronicServiceInterfaceDefinition_Impl.
   */
	public ElectronicServiceInterfaceDefinition_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject)
	{
		super(immediatePackage, metaObject);
		// The property key is the fixed prefix, a dot, and the interface's qualified name, so a
		// different subclass of ElectronicServiceInterfaceDefinition_Impl can be chosen at run
		// time without changing this code.
		String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl" +
        "." + "uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceInterfaceDefinition");
		if (implementationClassName == null)
		{
			implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.es.ElectronicServiceInterfaceDefinition_Impl";
		}
		try
		{
		  // This goes through the override below, so a loaded class that does not extend
		  // ElectronicServiceInterfaceDefinition_Impl fails here with IllegalArgumentException
		  // rather than later at instantiation.
		  extSetImplementationClass(Class.forName(implementationClassName));
		}
		catch (ClassNotFoundException notFound)
		{
		  // A missing class is fatal at construction, since the proxy has nothing to instantiate
		  // without one.
		  throw new RuntimeException("No implementation class found for type: " +
		    "uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceInterfaceDefinition");
		}
	}

  public ElectronicServiceInterfaceDefinition createElectronicServiceInterfaceDefinition() throws JmiException
  {  
    // Passes null as the argument to the inherited refCreateInstance and casts its result to the
    // interface type.
    ElectronicServiceInterfaceDefinition newInstance = (ElectronicServiceInterfaceDefinition)refCreateInstance(null);  
    return newInstance;
  }
  
  /**
   * Creates an instance of the interface type via reflection.
   */
	protected RefObject createInstance(RefObject delegator, Set superClasses)
	{
	  Constructor constructor = null;
	  try
	  {
		  // The implementation must expose a public constructor taking exactly these five
		  // parameter types in this order; getConstructor finds only public constructors.
		  constructor = implementationClass.getConstructor(RefPackageImpl.class, RefObject.class, RefClassImpl.class, RefObject.class, Set.class);
	  }
	  catch (NoSuchMethodException noSuchMethod)
	  {
		  // Lookup failures are only printed here; the null check below turns them into a
		  // RuntimeException.
		  noSuchMethod.printStackTrace();
	  }
	  catch (SecurityException securityEx)
	  {
		  securityEx.printStackTrace();
	  }
	  
	  if (constructor == null)
	  {
		  throw new RuntimeException("Specified type '" + 
				  implementationClass.getCanonicalName() + 
				  "' does not implement required constructor: " +
				  "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
	  }
	  
	  ElectronicServiceInterfaceDefinition_Impl obj = null;
	  try
	  {
		  // The cast holds for any class accepted by extSetImplementationClass, which requires
		  // ElectronicServiceInterfaceDefinition_Impl or a subclass. Any reflective failure,
		  // including an exception thrown inside the constructor, is wrapped with its message.
		  obj = (ElectronicServiceInterfaceDefinition_Impl)constructor.newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses);
	  }
	  catch (Exception e)
	  {
		  e.printStackTrace();
		  throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceInterfaceDefinition: " + e.getMessage());
	  }
	  
	  // The shared class and type listeners are attached to the new object only when the
	  // corresponding listener collections exist.
	  if (classListeners != null)
	  {
		  obj.extAddObjectListener(CLASS_LISTENER);
	  }
	  if (typeListeners != null)
	  {
		  obj.extAddObjectListener(TYPE_LISTENER);
	  }
	  return obj;
	}

  /**
   * Override the default implementation to ensure the supplied implementationClass 
   * extends ElectronicServiceInterfaceDefinition_Impl.
	 * @param implementationClass java.lang.Class
   */
  public void extSetImplementationClass(Class implementationClass)
  {
    // isAssignableFrom accepts ElectronicServiceInterfaceDefinition_Impl itself as well as any
    // subclass; anything else is rejected before the superclass records it.
    if (!ElectronicServiceInterfaceDefinition_Impl.class.isAssignableFrom(implementationClass))
    {
		  throw new IllegalArgumentException("Implementations of " +
		    "uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceInterfaceDefinition must extend ElectronicServiceInterfaceDefinition_Impl");
    }
    super.extSetImplementationClass(implementationClass);
  }

  /**
   * For class level constraints, simply iterate over all instances verifying
	 * each.
	 * @param deepVerify a boolean indicated whether to perform deep verification
	 *  of components or not.
   */ 
  public Collection refVerifyConstraints(boolean deepVerify)
  {
	  // Errors from every instance are merged into one list; instances that report null add
	  // nothing.
	  Collection all = refAllOfClass();
	  if (all != null)
	  {
		  ArrayList allErrors = new ArrayList();
		  Iterator it = all.iterator();
      while (it.hasNext())
      {
        RefObject ofClass = (RefObject)it.next();
        Collection errors = ofClass.refVerifyConstraints(deepVerify);
        if (errors != null)
        {
				  allErrors.addAll(errors);
        }
      }
		  // Returns null, not an empty list, when nothing failed. For example, three instances
		  // returning null, [e1] and null give [e1], while three nulls give null.
		  return ((allErrors.isEmpty()) ? null : allErrors);
	  }
	  else
	  {
		  return null;
	  }
	}

  /**
   * This method populates the supplied map, keyed by xmi.id, with instances obtained
	 * from parsing the supplied element.  Furthermore any component element nodes
	 * of the element that carry an xmi.id are added to the list of elements to be
	 * post-processed.
	 * @param objects the map of xmi.id keyed objects
	 * @param postProcessList the list of element nodes that require further processing
	 * @param element the XMI element that represents this instance
	 * @see #extCreateFromXMI(Map, List, Element)
   * @see #extPopulateFromXMI(Map, List, Element)
   */
	public void extCreateFromXMI(Map objects, List postProcessList, Element element)
	{
		// Registers a freshly created, still empty instance under this element's xmi.id; its
		// features are filled only in the later extPopulateFromXMI pass.
		objects.put(element.getAttribute("xmi.id"), createElectronicServiceInterfaceDefinition());

		NodeList children = element.getChildNodes();
		if (children != null)
		{
			for (int n = 0; n < children.getLength(); n++)
			{
				Node child = children.item(n);
				String nodeName = child.getNodeName();
				// Only children named for one of this type's features are inspected; other child
				// nodes, including whitespace text, are ignored.
				if ("SLAng:ElectronicServiceInterfaceDefinition.owner".equals(nodeName) || 
					"SLAng:ElectronicServiceInterfaceDefinition.electronicServiceInterface".equals(nodeName) || 
					"SLAng:AuxiliaryClause.sLA".equals(nodeName) || 
					"SLAng:ElectronicServiceInterfaceDefinition.operations".equals(nodeName) || 
					"SLAng:Definition.description".equals(nodeName) || 
					"SLAng:Definition.identifier".equals(nodeName))
				{
					NodeList components = child.getChildNodes();
					if (components != null)
					{
						for (int m = 0; m < components.getLength(); m++)
						{
							// Nested element values that define their own object with an xmi.id
							// are queued so the caller can create them too. Values carrying only
							// an xmi.idref point at objects defined elsewhere and are not queued.
							if (components.item(m).getNodeType() == Node.ELEMENT_NODE)
							{
								if (((Element)components.item(m)).hasAttribute("xmi.id"))
								{
						  		postProcessList.add(components.item(m));
								}
							}
						}
					}
				}
			}
		}
	}
	
  /**
   * Parses xmi.id references and non-containment references from the supplied XMI
	 * element and sets the features in the supplied object.  The map will have previously
	 * been populated by extCreateFromXMI().
	 * @param objects the map of xmi.id keyed objects
	 * @param postProcessList the list of element nodes that require further processing
	 * @param element the XMI element that represents this instance
	 * @see #extCreateFromXMI(Map, List, Element)
   * @see #extPopulateFromXMI(Map, List, Element)
   */
  public void extPopulateFromXMI(Map objects, List postProcessList, Element element)
  {
    ElectronicServiceInterfaceDefinition instance = null;
    try
    {
      // The lookup depends on extCreateFromXMI having run for this same element first; a map entry
      // of another type surfaces as a RuntimeException naming the xmi.id.
      instance = (ElectronicServiceInterfaceDefinition)objects.get(element.getAttribute("xmi.id"));
    }
    catch (ClassCastException castEx)
    {
      throw new RuntimeException("Wrong type of object found in map: Expected: " +
			  "uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceInterfaceDefinition" + " with xmi.id = '" +
			  element.getAttribute("xmi.id") + "' but got exception: " + 
			  castEx.getMessage());
    }

    if (instance == null)
    {
      throw new IllegalArgumentException("objects map should contain object with xmi.id = " + element.getAttribute("xmi.id"));
    }

    // References may appear as attributes holding an xmi.id, and each is resolved through the map.
    // An id not present there yields null, which is passed to the setter, while an empty or absent
    // attribute leaves the feature unchanged.
    String value = element.getAttribute("owner");
    if (value != null && value.length() > 0)
    {
      instance.setOwner((PartyDefinition)objects.get(value));
    }
  
    value = element.getAttribute("electronicServiceInterface");
    if (value != null && value.length() > 0)
    {
      instance.setElectronicServiceInterface((ElectronicServiceInterface)objects.get(value));
    }
  
    value = element.getAttribute("sLA");
    if (value != null && value.length() > 0)
    {
      instance.setSLA((SLA)objects.get(value));
    }
  
    // Plain string features are copied directly from the attribute text.
    value = element.getAttribute("description");
    if (value != null && value.length() > 0)
    {
      instance.setDescription(new String(value));
    }
    value = element.getAttribute("identifier");
    if (value != null && value.length() > 0)
    {
      instance.setIdentifier(new String(value));
    }

		// Child elements are read after the attributes, so for a single-valued reference given
		// both ways the child element's value replaces the attribute's.
		NodeList children = element.getChildNodes();
		if (children != null)
		{
			for (int n = 0; n < children.getLength(); n++)
			{
				Node child = children.item(n);
				if ("SLAng:ElectronicServiceInterfaceDefinition.owner".equals(child.getNodeName()))
				{
				  NodeList values = child.getChildNodes();
				  if (values != null)
				  {
				    for (int m = 0; m < values.getLength(); m++)
				    {
				      Node valueNode = values.item(m);
				      if (valueNode.getNodeType() == Node.ELEMENT_NODE)
				      {
				        Element objectElement = (Element)valueNode;
				        String xMIId = null;
				        // An inline object (xmi.id) is both referenced and queued for the caller
				        // to populate, whereas an xmi.idref only references. If several value
				        // elements appear, each call replaces the previous one, so the last one
				        // wins.
				        if (objectElement.hasAttribute("xmi.id"))
				        {
					        xMIId = objectElement.getAttribute("xmi.id");
                  postProcessList.add(objectElement);
				        }
					      else if (objectElement.hasAttribute("xmi.idref"))
					      {
					        xMIId = objectElement.getAttribute("xmi.idref");
					      }
					      if (xMIId != null)
					      {
                  instance.setOwner((PartyDefinition)objects.get(xMIId));
						  }
				      }
				    }
				  }
				}
				else if ("SLAng:ElectronicServiceInterfaceDefinition.electronicServiceInterface".equals(child.getNodeName()))
				{
				  NodeList values = child.getChildNodes();
				  if (values != null)
				  {
				    for (int m = 0; m < values.getLength(); m++)
				    {
				      Node valueNode = values.item(m);
				      if (valueNode.getNodeType() == Node.ELEMENT_NODE)
				      {
				        Element objectElement = (Element)valueNode;
				        String xMIId = null;
				        if (objectElement.hasAttribute("xmi.id"))
				        {
					        xMIId = objectElement.getAttribute("xmi.id");
                  postProcessList.add(objectElement);
				        }
					      else if (objectElement.hasAttribute("xmi.idref"))
					      {
					        xMIId = objectElement.getAttribute("xmi.idref");
					      }
					      if (xMIId != null)
					      {
                  instance.setElectronicServiceInterface((ElectronicServiceInterface)objects.get(xMIId));
						  }
				      }
				    }
				  }
				}
				else if ("SLAng:AuxiliaryClause.sLA".equals(child.getNodeName()))
				{
				  NodeList values = child.getChildNodes();
				  if (values != null)
				  {
				    for (int m = 0; m < values.getLength(); m++)
				    {
				      Node valueNode = values.item(m);
				      if (valueNode.getNodeType() == Node.ELEMENT_NODE)
				      {
				        Element objectElement = (Element)valueNode;
				        String xMIId = null;
				        if (objectElement.hasAttribute("xmi.id"))
				        {
					        xMIId = objectElement.getAttribute("xmi.id");
                  postProcessList.add(objectElement);
				        }
					      else if (objectElement.hasAttribute("xmi.idref"))
					      {
					        xMIId = objectElement.getAttribute("xmi.idref");
					      }
					      if (xMIId != null)
					      {
                  instance.setSLA((SLA)objects.get(xMIId));
						  }
				      }
				    }
				  }
				}
				else if ("SLAng:ElectronicServiceInterfaceDefinition.operations".equals(child.getNodeName()))
				{
				  NodeList values = child.getChildNodes();
				  if (values != null)
				  {
				    for (int m = 0; m < values.getLength(); m++)
				    {
				      Node valueNode = values.item(m);
				      if (valueNode.getNodeType() == Node.ELEMENT_NODE)
				      {
				        Element objectElement = (Element)valueNode;
				        String xMIId = null;
				        if (objectElement.hasAttribute("xmi.id"))
				        {
					        xMIId = objectElement.getAttribute("xmi.id");
                  postProcessList.add(objectElement);
				        }
					      else if (objectElement.hasAttribute("xmi.idref"))
					      {
					        xMIId = objectElement.getAttribute("xmi.idref");
					      }
					      if (xMIId != null)
					      {
                  // Unlike the single-valued references, operations accumulate: each value element
                  // adds one entry to the collection, so three idref children add three operations
                  // in document order.
                  instance.getOperations().add((OperationDefinition)objects.get(xMIId));
						  }
				      }
				    }
				  }
				}
				else if ("SLAng:Definition.description".equals(child.getNodeName()))
				{
				  NodeList values = child.getChildNodes();
				  if (values != null)
				  {
				    for (int m = 0; m < values.getLength(); m++)
				    {
				      Node valueNode = values.item(m);
				      // Description text is taken from text and CDATA nodes. Each non-empty node
				      // overwrites the previous value, so text "a" followed by a CDATA section "b"
				      // ends up as "b", not "ab".
				      if (valueNode.getNodeType() == Node.TEXT_NODE ||
							    valueNode.getNodeType() == Node.CDATA_SECTION_NODE)
				      {
				        String stringValue = valueNode.getNodeValue();
				        if (stringValue != null && stringValue.length() > 0)
				        {
				          instance.setDescription(new String(stringValue));
				        }
				      }
				    }
				  }
				}
				else if ("SLAng:Definition.identifier".equals(child.getNodeName()))
				{
				  NodeList values = child.getChildNodes();
				  if (values != null)
				  {
				    for (int m = 0; m < values.getLength(); m++)
				    {
				      Node valueNode = values.item(m);
				      // Same rule as for description: the last non-empty text or CDATA node wins.
				      if (valueNode.getNodeType() == Node.TEXT_NODE ||
							    valueNode.getNodeType() == Node.CDATA_SECTION_NODE)
				      {
				        String stringValue = valueNode.getNodeValue();
				        if (stringValue != null && stringValue.length() > 0)
				        {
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
   * Writes the values of this object as XMI to the supplied XML
	 * DOM Element.
	 * @param extObject the object being written
	 * @param parent the parent DOM element
	 * @param writeComponents boolean true if components should be written as well.
	 * If false then references are written with an xmi.idref element.
   */
  public void extWriteToXMI(ExtObject extObject, Element parent, boolean writeComponents)
  {
		// Only ElectronicServiceInterfaceDefinition_Impl instances are accepted, because the
		// getters used below are read through that type.
		if (!(extObject instanceof ElectronicServiceInterfaceDefinition_Impl))
		{
		  throw new IllegalArgumentException("extObject argument must be of type " +
			  "ElectronicServiceInterfaceDefinition_Impl");
		}

		ElectronicServiceInterfaceDefinition_Impl modelElement =
      (ElectronicServiceInterfaceDefinition_Impl)extObject;

		RefPackage outermost = null;
		if (writeComponents)
		{
			outermost = extObject.refOutermostPackage();
		}

		Document document = parent.getOwnerDocument();
		
		// The new element is appended to the parent before any attributes are set. Its xmi.id is
		// the object's MOF id, which is the key extCreateFromXMI uses when reading back.
		Element element = document.createElement("SLAng:ElectronicServiceInterfaceDefinition");
		parent.appendChild(element);
		
		Attr at1 = document.createAttribute("xmi.id");
		at1.setNodeValue(modelElement.refMofId());
		element.setAttributeNode(at1);
		
    // The three single-valued references are written only as attributes holding the target's MOF
    // id, never inline, so their targets must appear elsewhere in the document to resolve when
    // read.
    if (modelElement.getOwner() != null)
    {
			Attr at = document.createAttribute("owner");
			at.setNodeValue("" + modelElement.getOwner().refMofId());
			element.setAttributeNode(at);
    }
    if (modelElement.getElectronicServiceInterface() != null)
    {
			Attr at = document.createAttribute("electronicServiceInterface");
			at.setNodeValue("" + modelElement.getElectronicServiceInterface().refMofId());
			element.setAttributeNode(at);
    }
    if (modelElement.getSLA() != null)
    {
			Attr at = document.createAttribute("sLA");
			at.setNodeValue("" + modelElement.getSLA().refMofId());
			element.setAttributeNode(at);
    }
    Collection objects = modelElement.getOperations();
    // A null or empty operations collection writes no container element at all.
    if (objects != null && objects.size() > 0)
    {
			Element container = document.createElement("SLAng:ElectronicServiceInterfaceDefinition.operations");
			element.appendChild(container);
      Iterator it = objects.iterator();
      while (it.hasNext())
      {
        ExtObject component = (ExtObject)it.next();
        if (writeComponents)
        {
				  // Each operation is written inline by its own class proxy, recursively with
				  // components, producing elements with an xmi.id that the reading passes queue
				  // for post-processing.
				  ExtClass proxy = (ExtClass)component.refClass();
				  proxy.extWriteToXMI(component, container, true);  
        }
        else
        {
				  // Without components only a stub with an xmi.idref is emitted, which
				  // extPopulateFromXMI resolves from the map but does not queue.
				  Element reference = document.createElement("SLAng:OperationDefinition");
				  container.appendChild(reference);
				  Attr at = document.createAttribute("xmi.idref");
				  at.setNodeValue(component.refMofId());
				  reference.setAttributeNode(at);
        }
      }
    }
    String description_str = "" + modelElement.getDescription();
    // Description and identifier are written as attributes only when non-null; this is the
    // attribute form that extPopulateFromXMI reads before any child elements.
    if (modelElement.getDescription() != null)
    {
			Attr at = document.createAttribute("description");
			at.setNodeValue("" + modelElement.getDescription());
			element.setAttributeNode(at);
    }
    String identifier_str = "" + modelElement.getIdentifier();
    if (modelElement.getIdentifier() != null)
    {
			Attr at = document.createAttribute("identifier");
			at.setNodeValue("" + modelElement.getIdentifier());
			element.setAttributeNode(at);
    }
  }
}
