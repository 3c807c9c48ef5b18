/*
 * Class-level proxy for ParameterRecord objects in a JMI/EMOF repository. It chooses the
 * implementation class, which is the default or one named by a system property, and builds
 * instances reflectively through a five-argument constructor. It also gathers constraint errors
 * over all instances and reads and writes the XMI form. XMI loading takes two passes:
 * extCreateFromXMI registers an empty object under its xmi.id in the shared objects map, then
 * extPopulateFromXMI resolves references by looking ids up in that same map, so referenced objects
 * must be created before population or the setters receive null. Needed Class objects are loaded
 * lazily and cached in static fields.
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

import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.services.es.ParameterRecord;
import uk.ac.ucl.cs.slangta.jmi.services.es.ParameterRecordClass;
import uk.ac.ucl.cs.slangta.jmi.services.es.ParameterValue;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterDefinition;

public class ParameterRecord_ClassImpl extends ExtClassImpl implements ParameterRecordClass
{
	//
	// Static implementations of operations from Extents from super types.
	//
	public Object refGetValue(String attrName)
	{
		// All three class-level reflective accessors throw unconditionally, whatever the attribute
		// or operation name.
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	public void refSetValue(String attrName, Object newValue)
	{
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	public Object refInvokeOperation(String opName, List args) throws RefException
	{
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	//
	// Constructor
	//
	public ParameterRecord_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject)
	{
		super(immediatePackage, metaObject);

		// Set the implementation class for ParameterRecords
		// If a value has been set for the system property naming this type, use that instead, else use default
		String implClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl." + "uk.ac.ucl.cs.slangta.jmi.services.es.ParameterRecord");
		if (implClassName == null)
		{
			implClassName = "uk.ac.ucl.cs.slangta.jmi.impl.services.es.ParameterRecord_Impl";
		}

		try
		{
			// This goes through the overridden extSetImplementationClass below, so a configured
			// class that does not extend ParameterRecord_Impl fails here with
			// IllegalArgumentException, while the proxy is being constructed.
			extSetImplementationClass(Class.forName(implClassName));
		}
		catch(ClassNotFoundException cNFE)
		{
			// Only a missing class reaches this handler; the ClassNotFoundException is not chained
			// as the cause.
			throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.services.es.ParameterRecord");
		}
	}

	//
	// RefClass Implementations
	//
	public ParameterRecord createParameterRecord() throws JmiException
	{
		// No delegator is supplied; the cast relies on the implementation class, checked in
		// extSetImplementationClass, producing ParameterRecord instances.
		return (ParameterRecord)refCreateInstance(null);
	}

	//
	// Instantiation Helper
	//
	protected RefObject createInstance(RefObject delegator, Set superClasses)
	{
		// Find appropriate constructor
		Constructor constructor = null;
		try {
			// The required signature is (RefPackageImpl, RefObject, RefClassImpl, RefObject, Set);
			// refObjectClass is looked up twice, and the second use finds it already cached.
			constructor = implementationClass.getConstructor(
					    refPackageImplClass == null ? (refPackageImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass,
					    refObjectClass == null ? (refObjectClass = loadClass("javax.jmi.reflect.RefObject")) : refObjectClass,
					    refClassImplClass == null ? (refClassImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass,
					    refObjectClass == null ? (refObjectClass = loadClass("javax.jmi.reflect.RefObject")) : refObjectClass,
					    setClass == null ? (setClass = loadClass("java.util.Set")) : setClass);
		} catch (java.lang.NoSuchMethodException nSME) {
			// Lookup failures are only printed, leaving constructor null so the check below turns
			// them into a RuntimeException.
			nSME.printStackTrace();
		} catch (java.lang.SecurityException sE) {
			sE.printStackTrace();
		}
		if (constructor == null) {
			throw new RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "' does not implement required constructor: public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
		}

		// Create new instance
		ParameterRecord_Impl obj = null;
		try {
		    // Arguments follow the parameter order of the constructor found above: package, meta
		    // object, this class proxy, delegator, then the super-class set.
		    obj = (ParameterRecord_Impl)constructor.newInstance(new Object[] {IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses});
		}
		catch (Exception e) {
		    e.printStackTrace();
		    // Any reflective failure, including an exception thrown inside the constructor or a
		    // failed cast, is rethrown carrying only its message.
		    throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.services.es.ParameterRecord: " + e.getMessage());
		}

		// Add as listener if required
		if (this.classListeners != null)
		{
			// Each new instance is wired to the shared listeners only when the matching listener
			// collection on this class already exists.
			obj.extAddObjectListener(CLASS_LISTENER);
		}
		if (this.typeListeners != null)
		{
			obj.extAddObjectListener(TYPE_LISTENER);
		}

		// Return instance
		return obj;
	}

	//
	// Override extSetImplementationClass to test for correct superclass
	//
	public void extSetImplementationClass(Class implCls)
	{
		// The check runs from the base side, so implCls must be ParameterRecord_Impl itself or a
		// subclass; passing a superclass or an unrelated class is rejected before the superclass
		// stores it.
		if(!((parameterRecordImplClass == null ? (parameterRecordImplClass = loadClass("uk.ac.ucl.cs.slangta.jmi.impl.services.es.ParameterRecord_Impl")) : parameterRecordImplClass)).isAssignableFrom(implCls))
		{
			throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.services.es.ParameterRecord must extend ParameterRecord_Impl");
		}
		super.extSetImplementationClass(implCls);
	}

	//
	// Constraint verification
	//
	public Collection refVerifyConstraints(boolean deep)
	{
		// Errors from every instance are merged into one list. For example, if one instance
		// returns null and another returns two errors, the result holds those two. Null is
		// returned instead of an empty collection when there are no errors or no instance
		// collection.
		Collection allObjects = refAllOfClass();
		if (allObjects != null)
		{
			ArrayList allErrors = new ArrayList();
			for (Iterator i = allObjects.iterator(); i.hasNext();)
			{
				RefObject current = (RefObject)i.next();
				Collection currentErrors = current.refVerifyConstraints(deep);
				if (currentErrors != null)
				{
					allErrors.addAll(currentErrors);
				}
			}
			return allErrors.isEmpty() ? null : allErrors;
		}
		else
		{
			return null;
		}
	}

	//
	// XMI
	//
	public void extCreateFromXMI(Map objects, List propertyTags, Element source)
	{
		// The object is registered before any of its properties are read, so later population
		// passes can resolve references to it regardless of document order.
		objects.put(source.getAttribute("xmi.id"), createParameterRecord());

		NodeList parts = null;

		// Collect any elements carrying an xmi.id directly under the property tags
		parts = source.getChildNodes();
		if (parts != null)
		{
			for (int index0 = 0; index0 < parts.getLength(); index0++)
			{
				Node currentNode0 = parts.item(index0);
				String name0 = currentNode0.getNodeName(); 
				// Only these five property tags are scanned, and within them only nested elements
				// carrying their own xmi.id are queued; elements with only xmi.idref point at
				// objects defined elsewhere and are not queued.
				if ("SLAng:ParameterRecord.serviceUsageAsInput".equals(name0) || "SLAng:ParameterRecord.parameterValue".equals(name0) || "SLAng:ParameterRecord.serviceUsageAsOutput".equals(name0) || "SLAng:ParameterRecord.value".equals(name0) || "SLAng:ParameterRecord.type".equals(name0))
				{
					NodeList innerParts = currentNode0.getChildNodes();
					if (innerParts != null)
					{
						for (int index1 = 0; index1 < innerParts.getLength(); index1++)
						{
							// Node type 1 is the DOM element node, which makes the cast to Element
							// sound.
							if (innerParts.item(index1).getNodeType() == 1 && ((Element)innerParts.item(index1)).hasAttribute("xmi.id"))
							{
								propertyTags.add(innerParts.item(index1));
							}
						}
					}
				}
			}
		}
	}

	public void extPopulateFromXMI(Map objects, List propertyTags, Element source)
	{
		ParameterRecord pojoObject = null;
		try
		{
			// A wrong type registered under this id shows up as ClassCastException and is
			// rewrapped with the id for diagnosis.
			pojoObject = (ParameterRecord)objects.get(source.getAttribute("xmi.id"));
		}
		catch(ClassCastException cCE)
		{
			throw new RuntimeException("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.services.es.ParameterRecord with xmi.id = '" + source.getAttribute("xmi.id") + "' but got exception: " + cCE.getMessage());
		}
		// Population requires that extCreateFromXMI already ran for this element and registered
		// its object.
		if (pojoObject == null)
		{
			throw new IllegalArgumentException("objects map should contain object with xmi.id = " + source.getAttribute("xmi.id"));
		}

		// Handle attributes
		String valStr0 = source.getAttribute("serviceUsageAsInput");
		if (valStr0 != null && valStr0.length() > 0)
		{
			pojoObject.setServiceUsageAsInput((ServiceUsageRecord)objects.get(valStr0));
		}
		String valStr1 = source.getAttribute("parameterValue");
		if (valStr1 != null && valStr1.length() > 0)
		{
			pojoObject.setParameterValue((ParameterValue)objects.get(valStr1));
		}
		String valStr2 = source.getAttribute("serviceUsageAsOutput");
		if (valStr2 != null && valStr2.length() > 0)
		{
			pojoObject.setServiceUsageAsOutput((ServiceUsageRecord)objects.get(valStr2));
		}
		String valStr3 = source.getAttribute("value");
		if (valStr3 != null && valStr3.length() > 0)
		{
			// Unlike the other four properties, value is a plain string stored directly without a
			// map lookup.
			pojoObject.setValue(new String(valStr3));
		}
		String valStr4 = source.getAttribute("type");
		if (valStr4 != null && valStr4.length() > 0)
		{
			pojoObject.setType((ParameterDefinition)objects.get(valStr4));
		}

		NodeList parts = null;
		Node currentNode0, currentNode1;
		NodeList innerParts;
		Element currentElement;
		String id;

		// Read property values from the child property tags
		parts = source.getChildNodes();
		if (parts != null)
		{
			for (int index0 = 0; index0 < parts.getLength(); index0++)
			{
				currentNode0 = parts.item(index0);

				// <serviceUsageAsInput>
				if ("SLAng:ParameterRecord.serviceUsageAsInput".equals(currentNode0.getNodeName()))
				{
					innerParts = currentNode0.getChildNodes();
					if (innerParts != null)
					{
						for (int index1 = 0; index1 < innerParts.getLength(); index1++)
						{
							currentNode1 = innerParts.item(index1);
							if (currentNode1.getNodeType() == 1)
							{
								currentElement = (Element)currentNode1;

								id = null;
								if (currentElement.hasAttribute("xmi.id"))
								{
									id = currentElement.getAttribute("xmi.id");

									// A nested element defined inline is also queued in
									// propertyTags so that its own properties are populated later.
									propertyTags.add(currentElement);
								}
								else if (currentElement.hasAttribute("xmi.idref"))
								{
									id = currentElement.getAttribute("xmi.idref");
								}
								if (id != null)
								{
									pojoObject.setServiceUsageAsInput((ServiceUsageRecord)objects.get(id));
								}
							}
						}
					}
				}

				// <parameterValue>
				if ("SLAng:ParameterRecord.parameterValue".equals(currentNode0.getNodeName()))
				{
					innerParts = currentNode0.getChildNodes();
					if (innerParts != null)
					{
						for (int index1 = 0; index1 < innerParts.getLength(); index1++)
						{
							currentNode1 = innerParts.item(index1);
							if (currentNode1.getNodeType() == 1)
							{
								currentElement = (Element)currentNode1;

								id = null;
								if (currentElement.hasAttribute("xmi.id"))
								{
									id = currentElement.getAttribute("xmi.id");

									propertyTags.add(currentElement);
								}
								else if (currentElement.hasAttribute("xmi.idref"))
								{
									id = currentElement.getAttribute("xmi.idref");
								}
								if (id != null)
								{
									pojoObject.setParameterValue((ParameterValue)objects.get(id));
								}
							}
						}
					}
				}

				// <serviceUsageAsOutput>
				if ("SLAng:ParameterRecord.serviceUsageAsOutput".equals(currentNode0.getNodeName()))
				{
					innerParts = currentNode0.getChildNodes();
					if (innerParts != null)
					{
						for (int index1 = 0; index1 < innerParts.getLength(); index1++)
						{
							currentNode1 = innerParts.item(index1);
							if (currentNode1.getNodeType() == 1)
							{
								currentElement = (Element)currentNode1;

								id = null;
								if (currentElement.hasAttribute("xmi.id"))
								{
									id = currentElement.getAttribute("xmi.id");

									propertyTags.add(currentElement);
								}
								else if (currentElement.hasAttribute("xmi.idref"))
								{
									id = currentElement.getAttribute("xmi.idref");
								}
								if (id != null)
								{
									pojoObject.setServiceUsageAsOutput((ServiceUsageRecord)objects.get(id));
								}
							}
						}
					}
				}

				// <value>
				if ("SLAng:ParameterRecord.value".equals(currentNode0.getNodeName()))
				{
					innerParts = currentNode0.getChildNodes();
					if (innerParts != null)
					{
						for (int index1 = 0; index1 < innerParts.getLength(); index1++)
						{
							currentNode1 = innerParts.item(index1);
							// Types 3 and 4 are DOM text and CDATA nodes. Each non-empty chunk
							// replaces the previous one, so "ab<![CDATA[cd]]>" leaves the value as
							// "cd" and not "abcd".
							if (currentNode1.getNodeType() == 3 || currentNode1.getNodeType() == 4)
							{
								String valStr = currentNode1.getNodeValue();
								if (valStr != null && valStr.length() > 0)
								{
									pojoObject.setValue(new String(valStr));
								}
							}
						}
					}
				}

				// <type>
				if ("SLAng:ParameterRecord.type".equals(currentNode0.getNodeName()))
				{
					innerParts = currentNode0.getChildNodes();
					if (innerParts != null)
					{
						for (int index1 = 0; index1 < innerParts.getLength(); index1++)
						{
							currentNode1 = innerParts.item(index1);
							if (currentNode1.getNodeType() == 1)
							{
								currentElement = (Element)currentNode1;

								id = null;
								if (currentElement.hasAttribute("xmi.id"))
								{
									id = currentElement.getAttribute("xmi.id");

									propertyTags.add(currentElement);
								}
								else if (currentElement.hasAttribute("xmi.idref"))
								{
									id = currentElement.getAttribute("xmi.idref");
								}
								if (id != null)
								{
									pojoObject.setType((ParameterDefinition)objects.get(id));
								}
							}
						}
					}
				}
			}
		}
	}

	public void extWriteToXMI(ExtObject source, Element target, boolean recursive)
	{
		// Only ParameterRecord_Impl instances are accepted, since the getters below are read from
		// that type.
		if (!(source instanceof ParameterRecord_Impl))
		{
			throw new IllegalArgumentException("extObject argument must be of type ParameterRecord_Impl");
		}

		// Get meta-attribute values and outermost package, if required
		ParameterRecord_Impl extSource = (ParameterRecord_Impl)source;
		RefPackage outermostPackage = null;
		if (recursive)
		{
			outermostPackage = source.refOutermostPackage();
		}

		// Write attributes
		Document doc = target.getOwnerDocument();
		// A new SLAng:ParameterRecord element is appended as a child of target, not written into
		// target itself, and its xmi.id is the object's MOF id.
		Element attr0Composite  = doc.createElement("SLAng:ParameterRecord");
		target.appendChild(attr0Composite);
		Attr attrMofid = doc.createAttribute("xmi.id");
		attrMofid.setNodeValue(extSource.refMofId());
		attr0Composite.setAttributeNode(attrMofid);
		if (extSource.getServiceUsageAsInput() != null)
		{
			Attr attr0 = doc.createAttribute("serviceUsageAsInput");
			// References are written as attributes holding the referenced object's MOF id, the
			// same form extPopulateFromXMI reads back from attributes.
			attr0.setNodeValue("" + extSource.getServiceUsageAsInput().refMofId());
			attr0Composite.setAttributeNode(attr0);
		}
		if (extSource.getParameterValue() != null)
		{
			Attr attr1 = doc.createAttribute("parameterValue");
			attr1.setNodeValue("" + extSource.getParameterValue().refMofId());
			attr0Composite.setAttributeNode(attr1);
		}
		if (extSource.getServiceUsageAsOutput() != null)
		{
			Attr attr2 = doc.createAttribute("serviceUsageAsOutput");
			attr2.setNodeValue("" + extSource.getServiceUsageAsOutput().refMofId());
			attr0Composite.setAttributeNode(attr2);
		}
		// A null value writes no attribute.
		String attr3String = "" + extSource.getValue();
		if (extSource.getValue() != null)
		{
			Attr attr3 = doc.createAttribute("value");
			attr3.setNodeValue("" + extSource.getValue());
			attr0Composite.setAttributeNode(attr3);
		}
		if (extSource.getType() != null)
		{
			Attr attr4 = doc.createAttribute("type");
			// The type reference is written like the other references, as the MOF id of the
			// referenced definition.
			attr4.setNodeValue("" + extSource.getType().refMofId());
			attr0Composite.setAttributeNode(attr4);
		}
	}

	//
	// Helper method for Class.forName
	//
	static Class loadClass(String className)
	{
		try {
			// The lookup goes through Class.forName, so the class is resolved by the loader of
			// this class.
			return Class.forName(className);
		} catch (java.lang.ClassNotFoundException cNFE) {
			// A missing class becomes an unchecked NoClassDefFoundError, with the original
			// exception kept as its cause.
			throw (NoClassDefFoundError)(new java.lang.NoClassDefFoundError().initCause(cNFE));
		}
	}

	//
	// Cached class objects
	//
	static Class refPackageImplClass;

	/**
	 * These caches start null and are filled on first use by the conditional expressions above.
	 * Access is not synchronized, but a repeated load of the same name returns the same Class
	 * object.
	 */
	static Class refObjectClass;

	static Class refClassImplClass;

	static Class setClass;

	static Class parameterRecordImplClass;

}
