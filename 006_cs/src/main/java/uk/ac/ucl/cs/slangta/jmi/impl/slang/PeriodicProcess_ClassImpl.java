/*
 * Acts as the class proxy for PeriodicProcess objects in a JMI-style repository. It picks an
 * implementation class when constructed and builds instances of it reflectively. It also checks
 * constraints across every instance and reads and writes the XMI form. XMI loading takes two
 * passes over the same objects map, keyed by xmi.id. extCreateFromXMI must run for every element
 * before extPopulateFromXMI, because populate resolves references only by looking ids up in that
 * map. The static Class fields cache reflective lookups made through loadClass and are shared by
 * all instances.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.slang.PeriodicProcessClass;

public class PeriodicProcess_ClassImpl
extends ExtClassImpl
implements PeriodicProcessClass
{
	/**
	 * Lazily filled caches for the constructor signature used in createInstance; each stays null
	 * until the first createInstance call loads it through loadClass.
	 */
	static Class refPackageImplClass = null;
	static Class refObjectClass = null;
	static Class refClassImplClass = null;
	static Class setClass = null;
	/**
	 * Cached PeriodicProcess_Impl class, used as the supertype that every chosen implementation
	 * class must extend.
	 */
	static Class periodicProcessImplClass;
	
	/**
	 * Static features are not supported here: this method, refSetValue and refInvokeOperation all
	 * throw UnsupportedOperationException whatever their arguments.
	 */
	public Object refGetValue(String attrName)
	{
		throw new java.lang.UnsupportedOperationException("EMOF types have no static features");
	}
	
	public void refSetValue(String attrName, Object value)
	{
		throw new java.lang.UnsupportedOperationException("EMOF types have no static features");
	}
	
	public Object refInvokeOperation(String operName, java.util.List args)
	throws javax.jmi.reflect.RefException
	{
		throw new java.lang.UnsupportedOperationException("EMOF types have no static features");
	}
	
	/**
	 * The implementation class may be overridden by a system property whose key is the impl prefix
	 * followed by the interface name. Because extSetImplementationClass is overridden below, a
	 * named class that does not extend PeriodicProcess_Impl fails with IllegalArgumentException. A
	 * name that cannot be loaded fails with RuntimeException.
	 */
	public PeriodicProcess_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject)
	{
		super(immediatePackage, metaObject);
		String implClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl." + "uk.ac.ucl.cs.slangta.jmi.slang.PeriodicProcess");
		if(implClassName == null)
		{
			implClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.PeriodicProcess_Impl";
		}
		try
		{
			extSetImplementationClass(Class.forName(implClassName));
		}
		catch(ClassNotFoundException e)
		{
			throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.PeriodicProcess");
		}
	}
	
	/**
	 * Passes null to refCreateInstance, so no initial values are supplied. The cast relies on the
	 * implementation class being a PeriodicProcess_Impl, which extSetImplementationClass enforces.
	 */
	public uk.ac.ucl.cs.slangta.jmi.slang.PeriodicProcess createPeriodicProcess( ) 
	throws javax.jmi.reflect.JmiException
	{
		return (uk.ac.ucl.cs.slangta.jmi.slang.PeriodicProcess)refCreateInstance(null);
	}
	
	/**
	 * Creates an instance of the implementation specified by this class's constructor
	 */
	protected RefObject createInstance(RefObject delegator, java.util.Set subClasses)
	{
		
		// Stays null if lookup fails; the null check after the try turns that into a
		// RuntimeException instead of letting newInstance hit a null constructor.
		java.lang.reflect.Constructor constructor = null;
		try
		{
			// getConstructor matches exact parameter types and public constructors only. The
			// signature is (RefPackageImpl, RefObject, RefClassImpl, RefObject, Set), with
			// RefObject appearing twice and served from one cached field. Each ternary loads and
			// stores its class only on first use.
			constructor = implementationClass.getConstructor(
				new Class[] {
					refPackageImplClass == null ? refPackageImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl") : refPackageImplClass,
					refObjectClass == null ? refObjectClass = loadClass("javax.jmi.reflect.RefObject") : refObjectClass,
					refClassImplClass == null ? refClassImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl") : refClassImplClass,
					refObjectClass == null ? refObjectClass = loadClass("javax.jmi.reflect.RefObject") : refObjectClass,
					setClass == null ? setClass = loadClass("java.util.Set") : setClass});
		}
		catch(java.lang.NoSuchMethodException e)
		{
			// Lookup failures are printed and swallowed here; they surface as the RuntimeException
			// thrown when constructor is still null.
			e.printStackTrace();
		}
		catch(java.lang.SecurityException e)
		{
			e.printStackTrace();
		}
		
		if(constructor == null)
		{
			throw new java.lang.RuntimeException(
				new StringBuffer()
				.append("Specified type '")
				.append(implementationClass.getCanonicalName())
				.append("' does not implement required constructor: ")
				.append("public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)")
				.toString());
		}
		
		uk.ac.ucl.cs.slangta.jmi.impl.slang.PeriodicProcess_Impl obj = null;
		
		try
		{
			// Argument order must match the looked-up signature: owning package, meta object, this
			// class proxy, the delegator, then the subclass set. Any failure, including an
			// exception thrown inside the implementation's constructor, is printed and rethrown as
			// a RuntimeException carrying its message.
			obj = (uk.ac.ucl.cs.slangta.jmi.impl.slang.PeriodicProcess_Impl) constructor.newInstance(new Object[] {IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, subClasses});
			
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new java.lang.RuntimeException(
				new StringBuffer()
				.append("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.PeriodicProcess: ")
				.append(e.getMessage())
				.toString());
		}
		
		/* Add all class listeners to the new object */
		if(classListeners != null)
		{
			// The shared listener object is attached only when the matching listener collection
			// exists. An object therefore gets one listener per kind, however many listeners that
			// collection holds.
			obj.extAddObjectListener(CLASS_LISTENER);
		}
		if(typeListeners != null)
		{
			obj.extAddObjectListener(TYPE_LISTENER);
		}
		
		return obj;
	}
	
	public void extSetImplementationClass(Class clazz)
	{
	    // Loads PeriodicProcess_Impl on first call, then requires clazz to be it or a subclass.
	    // PeriodicProcess_Impl itself passes the check.
	    if(!(periodicProcessImplClass==null?(periodicProcessImplClass = loadClass("uk.ac.ucl.cs.slangta.jmi.impl.slang.PeriodicProcess_Impl")):
			periodicProcessImplClass).isAssignableFrom(clazz))
		{
	    	throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.PeriodicProcess must extend PeriodicProcess_Impl");
		}
		super.extSetImplementationClass(clazz);
	}
	
	
	//===============================
	// Reflective access methods
	//===============================
	
	public java.util.Collection refVerifyConstraints(boolean forDeletion)
	{
		// Collects the results of each instance's own refVerifyConstraints into one list. For
		// example, three instances returning null, [a] and [b, c] yield [a, b, c]. Null is
		// returned when refAllOfClass gives null or no instance reports anything.
		java.util.Collection allObjects = refAllOfClass();
		if(allObjects != null)
		{
			java.util.ArrayList allResults = new java.util.ArrayList();
			java.util.Iterator it = allObjects.iterator();
			while(it.hasNext())
			{
				RefObject obj = (RefObject)it.next();
				java.util.Collection result = obj.refVerifyConstraints(forDeletion);
				if(result != null)
				{
					allResults.addAll(result);
				}
			}
			return allResults.isEmpty() ? null : allResults;
		}
		return null;
	}
	
	//===============================
	// XMI serialization methods
	//===============================
	
	public void extCreateFromXMI(java.util.Map objects, java.util.List refObjects, org.w3c.dom.Element xmlElement)
	{
		/* Create the object associated with this class and add it to the objects map */
		objects.put(xmlElement.getAttribute("xmi.id"), createPeriodicProcess());
		
		
		/* Collect the nested elements of the feature elements that define objects of their own,
		 * so that they are created as well */
		{
			// Only child elements named after one of the five features are searched. Within them,
			// only element children carrying xmi.id, meaning objects defined inline, are queued in
			// refObjects. Children with xmi.idref only point at objects defined elsewhere and are
			// not queued.
			org.w3c.dom.NodeList firstLevelNodes = xmlElement.getChildNodes();
			if(firstLevelNodes != null)
			{
				for(int i = 0; i < firstLevelNodes.getLength(); i++)
				{
					org.w3c.dom.Node firstLevelNode = firstLevelNodes.item(i);
					String firstLevelNodeName = firstLevelNode.getNodeName();
					
					// The sLA feature is matched under the AuxiliaryClause element prefix, while
					// the other four use the PeriodicProcess prefix. The same five names are
					// tested again in extPopulateFromXMI.
					if("SLAng:PeriodicProcess.startDate".equals(firstLevelNodeName) || "SLAng:PeriodicProcess.period".equals(firstLevelNodeName) || "SLAng:AuxiliaryClause.sLA".equals(firstLevelNodeName) || "SLAng:PeriodicProcess.endDate".equals(firstLevelNodeName) || "SLAng:PeriodicProcess.name".equals(firstLevelNodeName))
					{
						org.w3c.dom.NodeList valueNodes = firstLevelNode.getChildNodes();
						if(valueNodes != null)
						{
							for(int j = 0; j < valueNodes.getLength(); j++)
							{
								if(valueNodes.item(j).getNodeType() == org.w3c.dom.Node.ELEMENT_NODE && ((org.w3c.dom.Element)valueNodes.item(j)).hasAttribute("xmi.id"))
								{
									refObjects.add(valueNodes.item(j));
								}
							}
						}
					}
				}
			}
		}
	}
	
	public void extPopulateFromXMI(java.util.Map objects, java.util.List refObjects, org.w3c.dom.Element xmlElement)
	{
		uk.ac.ucl.cs.slangta.jmi.slang.PeriodicProcess object = null;
		
		try
		{
			// The object must already be in the map from extCreateFromXMI. A wrong type is
			// reported as a RuntimeException, and a missing entry as an IllegalArgumentException.
			object = (uk.ac.ucl.cs.slangta.jmi.slang.PeriodicProcess)objects.get(xmlElement.getAttribute("xmi.id"));
		}
		catch(java.lang.ClassCastException e)
		{
			throw new java.lang.RuntimeException(
				new StringBuffer()
				.append("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.slang.PeriodicProcess with xmi.id = '")
				.append(xmlElement.getAttribute("xmi.id"))
				.append("' but got exception: ")
				.append(e.getMessage())
				.toString());
		}
		
		if(object == null)
		{
			throw new java.lang.IllegalArgumentException(new StringBuffer().append("objects map should contain object with xmi.id = ").append(xmlElement.getAttribute("xmi.id")).toString());
		}
		
		/* Assign all attributes and references given as XML attributes */
		{
			String attrString =  null;
			
			// DOM getAttribute returns an empty string for an absent attribute, so the length
			// check is what skips missing features. A present value is an xmi.id looked up in
			// objects. An id not in the map passes null to the setter, and an entry of the wrong
			// type throws ClassCastException.
			attrString = xmlElement.getAttribute("startDate");
			if(attrString != null && attrString.length() > 0)
			{	
				object.setStartDate((uk.ac.ucl.cs.slangta.jmi.types.Date)objects.get(attrString));
			}
			
			attrString = xmlElement.getAttribute("period");
			if(attrString != null && attrString.length() > 0)
			{	
				object.setPeriod((uk.ac.ucl.cs.slangta.jmi.types.Duration)objects.get(attrString));
			}
			
			attrString = xmlElement.getAttribute("sLA");
			if(attrString != null && attrString.length() > 0)
			{	
				object.setSLA((uk.ac.ucl.cs.slangta.jmi.slang.SLA)objects.get(attrString));
			}
			
			attrString = xmlElement.getAttribute("endDate");
			if(attrString != null && attrString.length() > 0)
			{	
				object.setEndDate((uk.ac.ucl.cs.slangta.jmi.types.Date)objects.get(attrString));
			}
			
			attrString = xmlElement.getAttribute("name");
			if(attrString != null && attrString.length() > 0)
			{	
				// Unlike the four references above, name is a plain value, copied straight from
				// the attribute text rather than looked up as an id.
				object.setName(new String(attrString));
			}
		}
		
		/* Assign all attributes and references given as child elements */
		{
			// Child elements are read after the XML attributes, so a feature given both ways ends
			// with the child element's value. Within one feature element, each element child calls
			// the setter in turn. With two value children, the second one is kept.
			org.w3c.dom.NodeList firstLevelNodes = xmlElement.getChildNodes();
			if(firstLevelNodes != null)
			{
				for(int i = 0; i < firstLevelNodes.getLength(); i++)
				{
					org.w3c.dom.Node firstLevelNode = firstLevelNodes.item(i);
					String firstLevelNodeName = firstLevelNode.getNodeName();
					
					if("SLAng:PeriodicProcess.startDate".equals(firstLevelNodeName))
					{
						org.w3c.dom.NodeList valueNodes = firstLevelNode.getChildNodes();
						if(valueNodes != null)
						{
							for(int j = 0; j < valueNodes.getLength(); j++)
							{
								org.w3c.dom.Node valueNode = valueNodes.item(j);
								
								if(valueNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
								{
									org.w3c.dom.Element referenceElement = (org.w3c.dom.Element)valueNode;
									
									String referenceID = null;
									
									if(referenceElement.hasAttribute("xmi.id"))
									{
										referenceID = referenceElement.getAttribute("xmi.id");
										// An inline definition supplies both the id to resolve and
										// an element queued in refObjects, so that its own
										// contents are processed as well.
										refObjects.add(referenceElement);
									}
									else if(referenceElement.hasAttribute("xmi.idref"))
									{
										// A reference carries only xmi.idref; its target must
										// already be in objects, or the setter receives null.
										referenceID = referenceElement.getAttribute("xmi.idref");
									}
									
									if(referenceID != null) object.setStartDate((uk.ac.ucl.cs.slangta.jmi.types.Date)objects.get(referenceID));
								}
							}
						}
					}
					else if("SLAng:PeriodicProcess.period".equals(firstLevelNodeName))
					{
						org.w3c.dom.NodeList valueNodes = firstLevelNode.getChildNodes();
						if(valueNodes != null)
						{
							for(int j = 0; j < valueNodes.getLength(); j++)
							{
								org.w3c.dom.Node valueNode = valueNodes.item(j);
								
								if(valueNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
								{
									org.w3c.dom.Element referenceElement = (org.w3c.dom.Element)valueNode;
									
									String referenceID = null;
									
									if(referenceElement.hasAttribute("xmi.id"))
									{
										referenceID = referenceElement.getAttribute("xmi.id");
										refObjects.add(referenceElement);
									}
									else if(referenceElement.hasAttribute("xmi.idref"))
									{
										referenceID = referenceElement.getAttribute("xmi.idref");
									}
									
									if(referenceID != null) object.setPeriod((uk.ac.ucl.cs.slangta.jmi.types.Duration)objects.get(referenceID));
								}
							}
						}
					}
					else if("SLAng:AuxiliaryClause.sLA".equals(firstLevelNodeName))
					{
						org.w3c.dom.NodeList valueNodes = firstLevelNode.getChildNodes();
						if(valueNodes != null)
						{
							for(int j = 0; j < valueNodes.getLength(); j++)
							{
								org.w3c.dom.Node valueNode = valueNodes.item(j);
								
								if(valueNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
								{
									org.w3c.dom.Element referenceElement = (org.w3c.dom.Element)valueNode;
									
									String referenceID = null;
									
									if(referenceElement.hasAttribute("xmi.id"))
									{
										referenceID = referenceElement.getAttribute("xmi.id");
										refObjects.add(referenceElement);
									}
									else if(referenceElement.hasAttribute("xmi.idref"))
									{
										referenceID = referenceElement.getAttribute("xmi.idref");
									}
									
									if(referenceID != null) object.setSLA((uk.ac.ucl.cs.slangta.jmi.slang.SLA)objects.get(referenceID));
								}
							}
						}
					}
					else if("SLAng:PeriodicProcess.endDate".equals(firstLevelNodeName))
					{
						org.w3c.dom.NodeList valueNodes = firstLevelNode.getChildNodes();
						if(valueNodes != null)
						{
							for(int j = 0; j < valueNodes.getLength(); j++)
							{
								org.w3c.dom.Node valueNode = valueNodes.item(j);
								
								if(valueNode.getNodeType() == org.w3c.dom.Node.ELEMENT_NODE)
								{
									org.w3c.dom.Element referenceElement = (org.w3c.dom.Element)valueNode;
									
									String referenceID = null;
									
									if(referenceElement.hasAttribute("xmi.id"))
									{
										referenceID = referenceElement.getAttribute("xmi.id");
										refObjects.add(referenceElement);
									}
									else if(referenceElement.hasAttribute("xmi.idref"))
									{
										referenceID = referenceElement.getAttribute("xmi.idref");
									}
									
									if(referenceID != null) object.setEndDate((uk.ac.ucl.cs.slangta.jmi.types.Date)objects.get(referenceID));
								}
							}
						}
					}
					else if("SLAng:PeriodicProcess.name".equals(firstLevelNodeName))
					{
						org.w3c.dom.NodeList valueNodes = firstLevelNode.getChildNodes();
						if(valueNodes != null)
						{
							for(int j = 0; j < valueNodes.getLength(); j++)
							{
								org.w3c.dom.Node valueNode = valueNodes.item(j);
								
								// The name is read from text or CDATA children, while element
								// children are ignored. Each non-empty segment calls setName, so
								// when the text is split across several nodes, only the last
								// segment is kept.
								if(valueNode.getNodeType() == org.w3c.dom.Node.TEXT_NODE || valueNode.getNodeType() == org.w3c.dom.Node.CDATA_SECTION_NODE)
								{
									String value = valueNode.getNodeValue();
									if(value != null && value.length() > 0) object.setName(new String(value));
								}
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * Writes one SLAng:PeriodicProcess element whose xmi.id is the object's refMofId. Each
	 * non-null reference becomes an attribute holding the target's refMofId, using the same names
	 * that extPopulateFromXMI reads. The referenced objects themselves are not written here.
	 */
	public void extWriteToXMI(ExtObject object, org.w3c.dom.Element parent, boolean serializeReferences)
	{
		// Only PeriodicProcess_Impl objects are accepted, since the getters below are called on
		// that type.
		if(!(object instanceof uk.ac.ucl.cs.slangta.jmi.impl.slang.PeriodicProcess_Impl))
		{
			throw new IllegalArgumentException("extObject argument must be of type PeriodicProcess_Impl");
		}
		
		uk.ac.ucl.cs.slangta.jmi.impl.slang.PeriodicProcess_Impl modelElement = (uk.ac.ucl.cs.slangta.jmi.impl.slang.PeriodicProcess_Impl)object;
		RefPackage containingPackage = null;
		
		if(serializeReferences)
		{
			containingPackage = (RefPackage)object.refOutermostPackage();
		}
		
		org.w3c.dom.Document document = parent.getOwnerDocument();
		org.w3c.dom.Element element = document.createElement("SLAng:PeriodicProcess");
		parent.appendChild(element);
		
		org.w3c.dom.Attr self = document.createAttribute("xmi.id");
		self.setNodeValue(modelElement.refMofId());
		element.setAttributeNode(self);
		
		if(modelElement.getStartDate() != null)
		{
			org.w3c.dom.Attr attr = document.createAttribute("startDate");
			// Appending to an empty buffer turns the id into a string; a null refMofId would be
			// written as the text "null".
			attr.setNodeValue(new StringBuffer().append("").append(modelElement.getStartDate().refMofId()).toString());
			element.setAttributeNode(attr);
		}
		
		if(modelElement.getPeriod() != null)
		{
			org.w3c.dom.Attr attr = document.createAttribute("period");
			attr.setNodeValue(new StringBuffer().append("").append(modelElement.getPeriod().refMofId()).toString());
			element.setAttributeNode(attr);
		}
		
		if(modelElement.getSLA() != null)
		{
			org.w3c.dom.Attr attr = document.createAttribute("sLA");
			attr.setNodeValue(new StringBuffer().append("").append(modelElement.getSLA().refMofId()).toString());
			element.setAttributeNode(attr);
		}
		
		if(modelElement.getEndDate() != null)
		{
			org.w3c.dom.Attr attr = document.createAttribute("endDate");
			attr.setNodeValue(new StringBuffer().append("").append(modelElement.getEndDate().refMofId()).toString());
			element.setAttributeNode(attr);
		}
		
		// A null name leaves the name attribute out.
		String tmp = new StringBuffer().append("").append(modelElement.getName()).toString();
		if(modelElement.getName() != null)
		{
			org.w3c.dom.Attr attr = document.createAttribute("name");
			attr.setNodeValue(new StringBuffer().append("").append(modelElement.getName()).toString());
			element.setAttributeNode(attr);
		}
	}
	
	/**
	 * Wraps ClassNotFoundException in NoClassDefFoundError with the original as cause. As an
	 * unchecked Error, it can be thrown from inside the cache-filling ternaries without a try
	 * block.
	 */
	static Class loadClass(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch(ClassNotFoundException e)
		{
			throw (NoClassDefFoundError) (new NoClassDefFoundError()).initCause(e);
		}
	}
	
}
