/*
 * Acts as the class proxy for Parameter: it picks the Java class that implements Parameter, builds
 * instances reflectively, checks their constraints and reads and writes them as XMI.
 * createParameter goes through the inherited refCreateInstance, and createInstance constructs each
 * object and attaches the shared listeners. XMI reading takes two passes over shared objects and
 * elements collections. extCreateFromXMI makes each object and registers it by xmi.id;
 * extPopulateFromXMI later resolves operation and definitions links through that map, so
 * referenced objects must have been created first. extWriteToXMI produces the same element,
 * attribute and reference forms that the reader expects.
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
import uk.ac.ucl.cs.slangta.jmi.services.es.Operation;
import uk.ac.ucl.cs.slangta.jmi.services.es.Parameter;
import uk.ac.ucl.cs.slangta.jmi.services.es.ParameterClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterDefinition;

public class Parameter_ClassImpl extends ExtClassImpl
	implements ParameterClass
{

	/**
	 * Parameter has no class-level features, so the three reflective static accessors reject every
	 * call.
	 */
	public Object refGetValue(java.lang.String featureName){
		throw new UnsupportedOperationException("EMOF types have no static features");
	}
	
	public void refSetValue(java.lang.String featureName, java.lang.Object value){
		throw new UnsupportedOperationException("EMOF types have no static features");
	}
	
	public java.lang.Object refInvokeOperation(java.lang.String requestedOperation, java.util.List args) throws RefException{
		throw new UnsupportedOperationException("EMOF types have no static features");
	}
	

	public Parameter_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject)
	{
		// call superclass constructor
		super(immediatePackage, metaObject);
		
		// set implementation class if system property specifies one for the model element
		String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl."+"uk.ac.ucl.cs.slangta.jmi.services.es.Parameter");
		if(implementationClassName == null)
			implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.services.es.Parameter_Impl";
	
		try
		{
			extSetImplementationClass(Class.forName(implementationClassName));
		}
		catch(ClassNotFoundException cNFE)
		{
			throw new RuntimeException("No implementation class found for type: "+"uk.ac.ucl.cs.slangta.jmi.services.es.Parameter");
		}
	}

	
//	================
// 	JMI Interfaces
//	================
	public Parameter createParameter() throws JmiException
  {
  	// just calls parent which has an implementation
		return((Parameter) refCreateInstance(null)); 
	}


//	==================
//	 Instantiate
//	==================
	
	protected RefObject createInstance(RefObject delegator, Set superClasses)
	{
		// uses Java Reflection to instantiate object through public constructor
		Constructor constructor = null;
		// Looks up the five-argument public constructor taking package, metaobject, class proxy,
		// delegator and superclass set; a lookup failure is printed and then turned into the
		// RuntimeException below.
		try
		{
			constructor = this.implementationClass.getConstructor(new Class[] {
		    RefPackageImpl.class,
		    RefObject.class,
		    RefClassImpl.class,
		    RefObject.class,
		    Set.class
			});
		}
		catch(NoSuchMethodException nSME)
		{
			nSME.printStackTrace();
		}
		catch(SecurityException sE)
		{
			sE.printStackTrace();
		} 
		
		if(constructor == null)
			throw new RuntimeException("Specified type '"+this.implementationClass.getCanonicalName()+"' does not implement required constructor: "+
			                           "public X"+"(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
		
		// instantiate
		Parameter_Impl obj = null;
		// The proxy passes itself as the RefClassImpl argument, and delegator and superClasses are
		// passed through unchanged. Any exception from the constructor, including its metamodel
		// checks, is printed and rethrown wrapped with its message.
		try
		{
			obj = (Parameter_Impl) constructor.newInstance(
						new Object[] {
							IMMEDIATE_PACKAGE,
							META_OBJECT,
							this,
							delegator,
							superClasses
						});
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new RuntimeException("Exception whilst instantiating implementation for "+"uk.ac.ucl.cs.slangta.jmi.services.es.Parameter"+": "+e.getMessage());
		}

		// register listeners if existing list (not null)
		if(classListeners != null)
		  obj.extAddObjectListener(CLASS_LISTENER);
		if(typeListeners != null)
		  obj.extAddObjectListener(TYPE_LISTENER);

		return(obj);
	}
	
//	==================
//	 Implementation
//	==================

	
	// implementation class
	// throws IllegalArgumentException if the given class is not extending from Parameter_Impl
	public void extSetImplementationClass(Class implementationClass)
	{
		// isAssignableFrom accepts Parameter_Impl itself and any subclass; createInstance casts
		// each new object to Parameter_Impl, so that cast holds for any accepted class.
		if(! Parameter_Impl.class.isAssignableFrom(implementationClass))
			throw new IllegalArgumentException("Implementations of "+"uk.ac.ucl.cs.slangta.jmi.services.es.Parameter"+" must extend Parameter_Impl");
	  
	  super.extSetImplementationClass(implementationClass);
	}
	
  public Collection refVerifyConstraints(boolean deepVerify)
  {
    // Gathers every instance's own errors into one list. As in the instance method, null means no
    // errors, and null is also returned when refAllOfClass yields null.
    Collection all = refAllOfClass();

    if(all != null)
    {
      ArrayList allErrors = new ArrayList();
      Iterator it = all.iterator();

      while(it.hasNext())
      {
        RefObject ofClass = (RefObject) it.next();
        Collection errors = ofClass.refVerifyConstraints(deepVerify);

        if(errors != null)
          allErrors.addAll(errors);
      }

      return((allErrors.isEmpty())? null : allErrors);
    }
    else
      return(null);
  }
  
 
  public void extCreateFromXMI(Map objects, List elements, Element element)
  {
  	// First pass: creates an empty Parameter and registers it under its xmi.id, so the second pass
  	// and other elements' references can find it.
  	objects.put(element.getAttribute("xmi.id"), createParameter());
  	
  	// iterate over child elements
  	NodeList children = element.getChildNodes();
  	if(children != null) 
  	{
		  for(int n = 0; n < children.getLength(); n++)
		  {
		  	Node child = children.item(n);
		  	String nodeName = child.getNodeName();
		  	
		  	// Only nested elements carrying their own xmi.id are queued for creation; children
		  	// with only xmi.idref are references, resolved in extPopulateFromXMI.
		  	if("SLAng:Parameter.definitions".equals(nodeName) || "SLAng:Parameter.operation".equals(nodeName))
		  	{
		  		// iterate elements
		  		NodeList components = child.getChildNodes();
		  		if(components != null)
		  		{
		  			for(int m = 0; m < components.getLength(); m++)
		  				// add non-ref types to elements list
		  				if(components.item(m).getNodeType() == Node.ELEMENT_NODE)
		  					if(((Element) components.item(m)).hasAttribute("xmi.id"))
		  						elements.add(components.item(m));
		  		}
		  	}
		  }
  	}
  }
  
  public void extPopulateFromXMI(Map objects, List elements, Element element)
  {
  	Parameter instance = null;
  	
  	try
  	{
  	  // The map holds the object made for this element by extCreateFromXMI; a missing entry or one
  	  // of another type stops loading with an exception naming the xmi.id.
  	  instance = (Parameter) objects.get(element.getAttribute("xmi.id"));
  	}
  	catch(ClassCastException cCE)
  	{
  		throw new RuntimeException("Wrong type of object found in map: "+"Expected: "+"uk.ac.ucl.cs.slangta.jmi.services.es.Parameter"+" with xmi.id = '"+element.getAttribute("xmi.id")+"' but got exception: "+cCE.getMessage());
  	}
  	
  	if(instance == null)
  		throw new IllegalArgumentException("objects map should contain object with xmi.id = "+element.getAttribute("xmi.id"));
  	
  	// populate non-composite associations
  	String value = element.getAttribute("operation");
	  // DOM getAttribute returns an empty string for an absent attribute, so the length test skips
	  // elements without an operation attribute; an id not in the map sets the operation to null.
	  if(value != null && value.length() > 0)
	  	instance.setOperation((Operation) objects.get(value));
	  
  	NodeList children = element.getChildNodes();
  	if(children != null) 
  	{
		  for(int n = 0; n < children.getLength(); n++)
		  {
		  	Node child = children.item(n);
		  	
		  	if("SLAng:Parameter.definitions".equals(child.getNodeName()))
		  	{
     		// iterate over values
     		NodeList values = child.getChildNodes();
     		if(values != null) 
		  	{
					for(int m = 0; m < values.getLength(); m++)
					{
						Node valueNode = values.item(m);
						if(valueNode.getNodeType() == Node.ELEMENT_NODE)
						{
							// Each child is looked up by its xmi.id, when it is a local definition
							// that is also queued in elements, or else by its xmi.idref; a child
							// with neither attribute is skipped.
							Element objectElement = (Element) valueNode;
							String xMIId = null;
							// local value or reference?
							if(objectElement.hasAttribute("xmi.id"))
							{
								// local value
								xMIId = objectElement.getAttribute("xmi.id");
								// add element to local element list
								elements.add(objectElement);
							}
							else if(objectElement.hasAttribute("xmi.idref"))
							{
								// reference
								xMIId = objectElement.getAttribute("xmi.idref");
							}
							if(xMIId != null)
							  instance.getDefinitions().add((ParameterDefinition) objects.get(xMIId));
						} 
					}
     		}
		  	}
		  	else if("SLAng:Parameter.operation".equals(child.getNodeName()))
		  	{
     		// iterate over values
     		NodeList values = child.getChildNodes();
     		if(values != null) 
		  	{
					for(int m = 0; m < values.getLength(); m++)
					{
						Node valueNode = values.item(m);
						if(valueNode.getNodeType() == Node.ELEMENT_NODE)
						{
							Element objectElement = (Element) valueNode;
							String xMIId = null;
							// local value or reference?
							if(objectElement.hasAttribute("xmi.id"))
							{
								// local value
								xMIId = objectElement.getAttribute("xmi.id");
								// add element to local element list
								elements.add(objectElement);
							}
							else if(objectElement.hasAttribute("xmi.idref"))
							{
								// reference
								xMIId = objectElement.getAttribute("xmi.idref");
							}
							// An operation given as a nested element overrides the attribute form
							// read above, since setOperation is called again; with several
							// children, the last one wins.
							if(xMIId != null)
							  instance.setOperation((Operation) objects.get(xMIId));
						} 
					}
     		}
		  	}
		  }
  	}
  }
  
  public void extWriteToXMI(ExtObject extObject, Element parent, boolean writeComponents)
  {
    // Writes one SLAng:Parameter element under parent, with the MOF id as its xmi.id.
    if(! (extObject instanceof Parameter_Impl))
    	throw new IllegalArgumentException("extObject argument must be of type "+"Parameter_Impl");
 
    Parameter_Impl modelElement = (Parameter_Impl) extObject;
    RefPackage outermost = null;
  		if(writeComponents)
  			outermost = extObject.refOutermostPackage();
  		
  	Document doc = parent.getOwnerDocument();
  	Element element = doc.createElement("SLAng"+":"+"Parameter");
  	parent.appendChild(element);
  	
  	// set model element data
  	Attr id = doc.createAttribute("xmi.id");
  	id.setNodeValue(modelElement.refMofId());
  	element.setAttributeNode(id);
  	
  	// write definitions as references
		Collection objects = modelElement.getDefinitions();
		// Definitions are written only as xmi.idref references inside a Parameter.definitions
		// container, which is left out for an empty collection. The referenced definitions must be
		// written elsewhere for extPopulateFromXMI to find them in its map.
		if(objects != null && objects.size() > 0)
		{
			Element container = doc.createElement("SLAng"+":"+"Parameter.definitions");
			element.appendChild(container);
			
			Iterator it = objects.iterator();
			while(it.hasNext())
			{
				RefObject refObject = (RefObject) it.next();
				Element reference = doc.createElement("SLAng"+":"+"ParameterDefinition");
				container.appendChild(reference);
  	    Attr idref = doc.createAttribute("xmi.idref");
  	    idref.setNodeValue(refObject.refMofId());
  	    reference.setAttributeNode(idref);
			}
		}
  	
    // set model element non-composite object typed attributes
    if(modelElement.getOperation() != null)
    { 
      	// The operation is written as an attribute holding its MOF id, the form extPopulateFromXMI
      	// reads back through the objects map.
      	Attr at = doc.createAttribute("operation");
      	at.setNodeValue(""+modelElement.getOperation().refMofId());
     	element.setAttributeNode(at);
    }
  }
}
