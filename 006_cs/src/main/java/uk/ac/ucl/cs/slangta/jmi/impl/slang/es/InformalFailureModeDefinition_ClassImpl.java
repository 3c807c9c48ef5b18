/*
 * Acts as the class object for InformalFailureModeDefinition: it picks the implementation class,
 * builds instances reflectively, checks constraints over all instances, and maps instances to and
 * from XMI DOM elements. The implementation class name comes from a system property or a default,
 * and extSetImplementationClass accepts it only if it extends InformalFailureModeDefinition_Impl.
 * Reading XMI takes two passes that share the elements map and the extents list. extCreateFromXMI
 * creates the object, stores it under its xmi.id and queues nested elements that carry xmi.id.
 * extPopulateFromXMI, run after every object exists, looks the object up again and resolves its
 * references through the map. extWriteToXMI writes the same element and attribute names that
 * extPopulateFromXMI reads, using MOF ids as xmi.id and xmi.idref values.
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
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.ServiceBehaviourRestrictionConditionClause;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.InformalFailureModeDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.InformalFailureModeDefinitionClass;

/**
 *	Class descriptor. Manages creation of instances of uk.ac.ucl.cs.slangta.jmi.slang.es.InformalFailureModeDefinition
 *  and their reading from and writing to XMI.
 */
public class InformalFailureModeDefinition_ClassImpl extends ExtClassImpl implements InformalFailureModeDefinitionClass
{
	/**
	 * Override the RefObject methods which cannot be called on an MClass.
	 */
	public Object refGetValue(String featureName)
	{
		// Any feature name, null included, ends here; the class object has no static features to
		// read.
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	public void refSetValue(String featureName, Object value)
	{
		throw new UnsupportedOperationException("EMOF types have no static features");
	}
	
	public Object refInvokeOperation(String requestedOperation, List args)	throws RefException
	{
		throw new UnsupportedOperationException("EMOF types have no static features");
	}
	
	/**
	 * The system property is keyed by the type's qualified name and is checked at construction
	 * only, so it must be set before this class object is built; a class that does not extend
	 * InformalFailureModeDefinition_Impl makes extSetImplementationClass throw
	 * IllegalArgumentException out of this constructor.
	 */
	public InformalFailureModeDefinition_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject)
	{
		super(immediatePackage, metaObject);
		
		String implClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.es.InformalFailureModeDefinition");
		if (implClassName == null)
		{
			implClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.es.InformalFailureModeDefinition_Impl";
		}
		
		try 
		{
			extSetImplementationClass(Class.forName(implClassName));
		} 
		catch (ClassNotFoundException cNFE) 
		{
			// Only the type name goes into the message; the ClassNotFoundException itself is not
			// passed on.
			throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.es.InformalFailureModeDefinition");
		}
	}
	
	/**
	 * A null argument list is passed to refCreateInstance, and the result is cast to the interface
	 * type.
	 */
	public InformalFailureModeDefinition createInformalFailureModeDefinition() throws JmiException 
	{
		return (InformalFailureModeDefinition) refCreateInstance(null);
    }
	/**
	 * Looks up a public constructor taking (RefPackageImpl, RefObject, RefClassImpl, RefObject,
	 * Set) and calls it with the package, the meta object, this class object, the delegator and
	 * the redefinable elements, in that order.
	 */
	protected RefObject createInstance(RefObject delegator, Set redefinableElements)
	{
		Constructor constructor = null;
		
		try 
		{
			// The parameter types are resolved through classForName on first use and kept in the
			// static fields below; RefObject appears twice because both the meta object and the
			// delegator have that type.
			constructor = implementationClass.getConstructor( new Class[]{refPackageImplClass == null ? (refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass, refObjectClass == null ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass, refClassImplClass == null ? (refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass, refObjectClass == null ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass, setClass == null ? (setClass = classForName("java.util.Set")) : setClass} );
		} 
		catch (NoSuchMethodException nSME) 
		{
			nSME.printStackTrace();
		} 
		catch (SecurityException sE) 
		{
			sE.printStackTrace();
		}
		
		// The two lookup exceptions above are only printed, so a missing or inaccessible
		// constructor surfaces here as a null constructor and becomes a RuntimeException.
		if (constructor == null)
		{
			throw new RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "' does not implement required constructor: public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
		}
		
		InformalFailureModeDefinition_Impl obj = null;
		
		try 
		{
			// The cast holds because extSetImplementationClass admits only subclasses of
			// InformalFailureModeDefinition_Impl; any exception from the constructor call or the
			// cast is printed and rethrown as a RuntimeException carrying its message.
			obj = (InformalFailureModeDefinition_Impl) constructor.newInstance( new Object[]{IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, redefinableElements } );
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.es.InformalFailureModeDefinition: " + e.getMessage());
		}
		
		// Check if we have class listener that has been added before which should be added to every instance created
		if (classListeners != null)
		{
			// A non-null classListeners field means class-level listening was set up earlier, so
			// each new instance gets the shared CLASS_LISTENER at birth; objects made before that
			// point are not touched here.
			obj.extAddObjectListener(CLASS_LISTENER);
		}

		// Check if we have type listener that has been added before which should be added to every instance created
		if (typeListeners != null)
		{
			// Same rule for type-level listening, using the shared TYPE_LISTENER.
			obj.extAddObjectListener(TYPE_LISTENER);
		}
		
		return obj;
	}
	
	/**
	 * The check runs before the superclass call, so a rejected class throws
	 * IllegalArgumentException and leaves the superclass untouched; a subclass of
	 * InformalFailureModeDefinition_Impl is accepted.
	 */
	public void extSetImplementationClass(Class implementationClass)
	{
		if (!(informalFailureModeDefinitionImplClass == null ? (informalFailureModeDefinitionImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.slang.es.InformalFailureModeDefinition_Impl")) : informalFailureModeDefinitionImplClass).isAssignableFrom(implementationClass))
		{
			throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.es.InformalFailureModeDefinition must extend InformalFailureModeDefinition_Impl");
		}
		
		super.extSetImplementationClass(implementationClass);
	}
	
	/**
	 * Collects the violations that every instance from refAllOfClass reports, passing deepVerify
	 * on to each one. It returns null instead of an empty collection when there are no instances,
	 * when refAllOfClass returns null, or when no instance reports any violation.
	 */
	public Collection refVerifyConstraints(boolean deepVerify)
	{
		Collection allInstances = refAllOfClass();
		
		if (allInstances != null)
		{
			ArrayList allConstraintViolations = new ArrayList();
			
			for (Iterator it = allInstances.iterator(); it.hasNext();)
			{	
				RefObject ref = (RefObject) it.next();
				Collection constraintViolations = ref.refVerifyConstraints(deepVerify); 	
				
				if (constraintViolations != null)
				{	
					allConstraintViolations.addAll(constraintViolations);
				}	
			}	
			
			return allConstraintViolations.isEmpty() ? null : allConstraintViolations;
		}	
		else 
		{	
			return null;	
		}	
		
	}
	
	/**
	 * Pass one creates the object and stores it under its xmi.id; Map.put means a repeated xmi.id
	 * replaces the earlier entry. Only direct element children of the six known feature wrappers
	 * that carry xmi.id are queued in extents for creation; children carrying only xmi.idref are
	 * references and are not queued.
	 */
	public void extCreateFromXMI(Map elements, List extents, Element startElement)
	{
		// PASS 1: Instantiate all objects
		
		elements.put(startElement.getAttribute("xmi.id"), createInformalFailureModeDefinition());
		
		// Recurse down through all sub elements
		NodeList elementChildren = startElement.getChildNodes();
		if (elementChildren != null)
		{
			for (int i = 0; i < elementChildren.getLength(); i++)
			{
				Node currentNode = elementChildren.item(i);
				
				String currentNodeName =  currentNode.getNodeName();
				
				
				  // Names are compared exactly, prefix included, so a wrapper written with another
				  // namespace prefix is ignored.
				  if        ("SLAng:AuxiliaryClause.sLA".equals(currentNodeName) ||  
				             "SLAng:FailureModeDefinition.electronicService".equals(currentNodeName) ||  
				             "SLAng:Definition.description".equals(currentNodeName) ||  
				             "SLAng:ServiceBehaviourDefinition.behaviourRestrictions".equals(currentNodeName) ||  
				             "SLAng:ServiceBehaviourDefinition.responsibleParty".equals(currentNodeName) ||  
				             "SLAng:Definition.identifier".equals(currentNodeName) )
				  { NodeList currentNodeChildren = currentNode.getChildNodes();
				    
				    if (currentNodeChildren != null)
				    { for (int j = 0; j < currentNodeChildren.getLength() ; j++)
				      { if (currentNodeChildren.item(j).getNodeType() == 1 && ((Element) currentNodeChildren.item(j)).hasAttribute("xmi.id"))
				        { extents.add(currentNodeChildren.item(j));
				          
				        }
				      }
				    }
				  }
				  
			}
		}	
	}
	
	/**
	 * Pass two depends on pass one having put an InformalFailureModeDefinition under this
	 * element's xmi.id. A missing entry throws IllegalArgumentException, and an entry of another
	 * type throws RuntimeException.
	 */
	public void extPopulateFromXMI(Map elements, List extents, Element startElement)
	{
		InformalFailureModeDefinition currentInstance = null;											
		
		try 
		{
			currentInstance = (InformalFailureModeDefinition) elements.get(startElement.getAttribute("xmi.id"));
		}
		catch (ClassCastException cCE)
		{
			throw new RuntimeException("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.slang.es.InformalFailureModeDefinition with xmi.id = '" + startElement.getAttribute("xmi.id") + "'" + " but got exception: " + cCE.getMessage());
		}
		
		if (currentInstance == null)
		{
			throw new IllegalArgumentException("objects map should contain object with xmi.id = " + startElement.getAttribute("xmi.id"));
		}
		 
		// Attributes (including XMI intrinsic ones)
		String currentAttributeString = null;
		
		
		// DOM getAttribute returns an empty string for an absent attribute, so the length check
		// skips it. A present value is an id looked up in elements, and an id not in the map sets
		// the reference to null.
		currentAttributeString = startElement.getAttribute("sLA");
		if (currentAttributeString != null && currentAttributeString.length() > 0)
		{
				currentInstance.setSLA((SLA) elements.get(currentAttributeString));
			
		}
		
		
		currentAttributeString = startElement.getAttribute("electronicService");
		if (currentAttributeString != null && currentAttributeString.length() > 0)
		{
				currentInstance.setElectronicService((ElectronicServiceDefinition) elements.get(currentAttributeString));
			
		}
		
		
		currentAttributeString = startElement.getAttribute("description");
		if (currentAttributeString != null && currentAttributeString.length() > 0)
		{
				// Description and identifier are plain text values and are copied as they are, not
				// looked up.
				currentInstance.setDescription(new String(currentAttributeString));
			
		}
		
		
		currentAttributeString = startElement.getAttribute("responsibleParty");
		if (currentAttributeString != null && currentAttributeString.length() > 0)
		{
				currentInstance.setResponsibleParty((PartyDefinition) elements.get(currentAttributeString));
			
		}
		
		
		currentAttributeString = startElement.getAttribute("identifier");
		if (currentAttributeString != null && currentAttributeString.length() > 0)
		{
				currentInstance.setIdentifier(new String(currentAttributeString));
			
		}
		// Recurse down through all other elements
		NodeList elementChildren = startElement.getChildNodes();
		if (elementChildren != null)
		{
			for (int i = 0; i < elementChildren.getLength(); i++)
			{
				Node currentNode = elementChildren.item(i);
				
				String currentNodeName = currentNode.getNodeName();
				
				
				  // Child elements are read after the attributes, so for a single-valued reference
				  // they replace the attribute value. For example, sLA="a" together with a child
				  // carrying xmi.idref="b" leaves the SLA set to b, and when there are several
				  // children the last one wins.
				  if        ("SLAng:AuxiliaryClause.sLA".equals(currentNodeName)  )
				  { NodeList currentNodeChildren1 = currentNode.getChildNodes();
				    
				    if (currentNodeChildren1 != null)
				    { for (int i1 = 0 ; i1 < currentNodeChildren1.getLength(); i1++)
				      { Node currentNodeChild1 = currentNodeChildren1.item(i1);
				        
				        if (currentNodeChild1.getNodeType() == 1)
				        { Element currentElementChild = (Element) currentNodeChild1;
				          
				          String idref = null;
				          
				          // A child carrying xmi.id is an inline definition, so it is queued in
				          // extents and referred to by its own id. A child carrying xmi.idref is
				          // only a pointer. Because xmi.id is checked first, an element carrying
				          // both is treated as inline.
				          if (currentElementChild.hasAttribute("xmi.id"))
				          { idref = currentElementChild.getAttribute("xmi.id");
				            
				            extents.add(currentElementChild);
				          }
				          else if (currentElementChild.hasAttribute("xmi.idref"))
				          { idref = currentElementChild.getAttribute("xmi.idref");
				            
				          }
				          
				          if (idref != null)
				          { currentInstance.setSLA((SLA) elements.get(idref));
				            
				          }
				        }
				      }
				    }
				  }
				  else if        ("SLAng:FailureModeDefinition.electronicService".equals(currentNodeName)  )
				  { NodeList currentNodeChildren2 = currentNode.getChildNodes();
				    
				    if (currentNodeChildren2 != null)
				    { for (int i2 = 0 ; i2 < currentNodeChildren2.getLength(); i2++)
				      { Node currentNodeChild2 = currentNodeChildren2.item(i2);
				        
				        if (currentNodeChild2.getNodeType() == 1)
				        { Element currentElementChild = (Element) currentNodeChild2;
				          
				          String idref = null;
				          
				          if (currentElementChild.hasAttribute("xmi.id"))
				          { idref = currentElementChild.getAttribute("xmi.id");
				            
				            extents.add(currentElementChild);
				          }
				          else if (currentElementChild.hasAttribute("xmi.idref"))
				          { idref = currentElementChild.getAttribute("xmi.idref");
				            
				          }
				          
				          if (idref != null)
				          { currentInstance.setElectronicService((ElectronicServiceDefinition) elements.get(idref));
				            
				          }
				        }
				      }
				    }
				  }
				  else if        ("SLAng:Definition.description".equals(currentNodeName)  )
				  { NodeList currentNodeChildren3 = currentNode.getChildNodes();
				    
				    if (currentNodeChildren3 != null)
				    { for (int i3 = 0 ; i3 < currentNodeChildren3.getLength(); i3++)
				      { Node currentNodeChild3 = currentNodeChildren3.item(i3);
				        
				        // Types 3 and 4 are text and CDATA nodes. Each non-empty piece replaces
				        // the previous one, so text "abc" followed by CDATA "def" leaves the
				        // description as "def".
				        if (currentNodeChild3.getNodeType() == 3 || currentNodeChild3.getNodeType() == 4)
				        { String stringValue = currentNodeChild3.getNodeValue();
				          
				          if (stringValue != null && stringValue.length() > 0)
				          { currentInstance.setDescription(new String(stringValue));
				            
				          }
				        }
				      }
				    }
				  }
				  else if        ("SLAng:ServiceBehaviourDefinition.behaviourRestrictions".equals(currentNodeName)  )
				  { NodeList currentNodeChildren4 = currentNode.getChildNodes();
				    
				    if (currentNodeChildren4 != null)
				    { for (int i4 = 0 ; i4 < currentNodeChildren4.getLength(); i4++)
				      { Node currentNodeChild4 = currentNodeChildren4.item(i4);
				        
				        if (currentNodeChild4.getNodeType() == 1)
				        { Element currentElementChild = (Element) currentNodeChild4;
				          
				          String idref = null;
				          
				          if (currentElementChild.hasAttribute("xmi.id"))
				          { idref = currentElementChild.getAttribute("xmi.id");
				            
				            extents.add(currentElementChild);
				          }
				          else if (currentElementChild.hasAttribute("xmi.idref"))
				          { idref = currentElementChild.getAttribute("xmi.idref");
				            
				          }
				          
				          if (idref != null)
				          { currentInstance.getBehaviourRestrictions().add((ServiceBehaviourRestrictionConditionClause) elements.get(idref));
				            
				          }
				        }
				      }
				    }
				  }
				  else if        ("SLAng:ServiceBehaviourDefinition.responsibleParty".equals(currentNodeName)  )
				  { NodeList currentNodeChildren5 = currentNode.getChildNodes();
				    
				    if (currentNodeChildren5 != null)
				    { for (int i5 = 0 ; i5 < currentNodeChildren5.getLength(); i5++)
				      { Node currentNodeChild5 = currentNodeChildren5.item(i5);
				        
				        if (currentNodeChild5.getNodeType() == 1)
				        { Element currentElementChild = (Element) currentNodeChild5;
				          
				          String idref = null;
				          
				          if (currentElementChild.hasAttribute("xmi.id"))
				          { idref = currentElementChild.getAttribute("xmi.id");
				            
				            extents.add(currentElementChild);
				          }
				          else if (currentElementChild.hasAttribute("xmi.idref"))
				          { idref = currentElementChild.getAttribute("xmi.idref");
				            
				          }
				          
				          if (idref != null)
				          { currentInstance.setResponsibleParty((PartyDefinition) elements.get(idref));
				            
				          }
				        }
				      }
				    }
				  }
				  else if        ("SLAng:Definition.identifier".equals(currentNodeName)  )
				  { NodeList currentNodeChildren6 = currentNode.getChildNodes();
				    
				    if (currentNodeChildren6 != null)
				    { for (int i6 = 0 ; i6 < currentNodeChildren6.getLength(); i6++)
				      { Node currentNodeChild6 = currentNodeChildren6.item(i6);
				        
				        if (currentNodeChild6.getNodeType() == 3 || currentNodeChild6.getNodeType() == 4)
				        { String stringValue = currentNodeChild6.getNodeValue();
				          
				          if (stringValue != null && stringValue.length() > 0)
				          { currentInstance.setIdentifier(new String(stringValue));
				            
				          }
				        }
				      }
				    }
				  }
				
				
			}
		}	
	}
	
	/**
	 * Appends one SLAng:InformalFailureModeDefinition element to parent. Single-valued references
	 * are written as attributes holding the target's MOF id, strings as plain attributes, and
	 * behaviourRestrictions as a container element with one xmi.idref child per member.
	 */
	public void extWriteToXMI(ExtObject extObject, Element parent, boolean includePartitions)
	{
		// A null extObject also fails this instanceof test and gets the same
		// IllegalArgumentException.
		if  (!(extObject instanceof InformalFailureModeDefinition_Impl))
		{
			throw new IllegalArgumentException("extObject argument must be of type InformalFailureModeDefinition_Impl");
		}
		
		InformalFailureModeDefinition_Impl modelElement = (InformalFailureModeDefinition_Impl) extObject;
		 	
		// Only set when components are to be written
		 RefPackage outermostPackage = null;
		
		if (includePartitions)
		{
			outermostPackage = extObject.refOutermostPackage();
		}
		
		Document doc = parent.getOwnerDocument();
		Element thisElement = doc.createElement("SLAng:InformalFailureModeDefinition");
		
		parent.appendChild(thisElement);
		
		Attr idAttr = doc.createAttribute("xmi.id");
		// Using refMofId as xmi.id means the idrefs other elements write from refMofId resolve to
		// this element when the document is read back.
		idAttr.setNodeValue(modelElement.refMofId());
		thisElement.setAttributeNode(idAttr);		
		
		// Attributes
		
		
		if (modelElement.getSLA() != null)
		{
			Attr newAttribute = doc.createAttribute("sLA");	
			newAttribute.setNodeValue("" + modelElement.getSLA().refMofId());
			thisElement.setAttributeNode(newAttribute);
		}
		
		
		if (modelElement.getElectronicService() != null)
		{
			Attr newAttribute = doc.createAttribute("electronicService");	
			newAttribute.setNodeValue("" + modelElement.getElectronicService().refMofId());
			thisElement.setAttributeNode(newAttribute);
		}
		
		String tempDescriptionString = "" + modelElement.getDescription();
		
		// A null description writes no attribute. An empty string is written as description="",
		// which the length check in extPopulateFromXMI skips, so on reading the description stays
		// unset.
		if (modelElement.getDescription() != null)
		{
			Attr newAttribute = doc.createAttribute("description");
			newAttribute.setNodeValue("" + modelElement.getDescription());
			thisElement.setAttributeNode(newAttribute);
		}
		
		Collection behaviourRestrictionsTemp = modelElement.getBehaviourRestrictions();
		
		// An empty or null collection writes no container element, and on reading the collection
		// keeps whatever contents it had at creation.
		if (behaviourRestrictionsTemp != null && behaviourRestrictionsTemp.size() > 0)
		{
			Element containerElement1 = doc.createElement("SLAng:ServiceBehaviourDefinition.behaviourRestrictions");
			thisElement.appendChild(containerElement1);
			
			for (Iterator it = behaviourRestrictionsTemp.iterator(); it.hasNext();)
			{
				RefObject currentElement = (RefObject) it.next();
				
				// The child element name is fixed to the declared element type whatever each
				// member's class is; extPopulateFromXMI reads only the xmi.idref attribute, not
				// the name.
				Element currentElementReferenceElement = doc.createElement("SLAng:ServiceBehaviourRestrictionConditionClause");
				containerElement1.appendChild(currentElementReferenceElement);
				
				Attr idRefAttribute = doc.createAttribute("xmi.idref");
				idRefAttribute.setNodeValue(currentElement.refMofId());
				currentElementReferenceElement.setAttributeNode(idRefAttribute);
				
			}
			
		}
		
		
		if (modelElement.getResponsibleParty() != null)
		{
			Attr newAttribute = doc.createAttribute("responsibleParty");	
			newAttribute.setNodeValue("" + modelElement.getResponsibleParty().refMofId());
			thisElement.setAttributeNode(newAttribute);
		}
		
		String tempIdentifierString = "" + modelElement.getIdentifier();
		
		// Same rule as description: null is omitted, and an empty identifier does not survive a
		// round trip.
		if (modelElement.getIdentifier() != null)
		{
			Attr newAttribute = doc.createAttribute("identifier");
			newAttribute.setNodeValue("" + modelElement.getIdentifier());
			thisElement.setAttributeNode(newAttribute);
		}
		
		
	

	}

	
	 /**
	  * Static caches for constructor parameter types, filled on first use by createInstance and
	  * shared by all class objects of this type.
	  */
	 static Class refPackageImplClass;
	 static Class refObjectClass;
	 static Class refClassImplClass;
	 static Class setClass;
	
	 /**
	  * Caches the required base class for the subtype check in extSetImplementationClass.
	  */
	 static Class informalFailureModeDefinitionImplClass;
	/**
	 * @throws NoClassDefFoundError where the class cannot be found
	 */
	 static Class classForName( String className )  {
	    
	        try {
				return Class.forName( className );
			} catch (ClassNotFoundException e) {
				throw (NoClassDefFoundError) new NoClassDefFoundError().initCause( e );
			}
	    
	}
	
}
