/*
 * Acts as the class proxy for the electronic service definition model type. It picks and checks
 * the implementation class, builds instances by reflection, gathers constraint errors across all
 * instances, and converts instances to and from XMI DOM elements. Reading XMI runs in two passes
 * that share the objects map keyed by xmi.id. extCreateFromXMI registers an empty instance and
 * queues nested elements that carry their own xmi.id. extPopulateFromXMI later looks referenced
 * ids up in that map, so it must run after those objects exist. extWriteToXMI goes the other way,
 * writing one element per instance.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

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
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceClientDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinitionClass;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceInterfaceDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.FailureModeDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition;

/**
 * The class itself has no static features, so the three reflective feature methods reject every
 * call. Its behaviour lies in instance creation, constraint checks and XMI conversion.
 */
public class ElectronicServiceDefinition_ClassImpl
   extends ExtClassImpl
   implements ElectronicServiceDefinitionClass
{

// -----------------------------------------------------------------------------
// RefFeatured interface
// -----------------------------------------------------------------------------
	 public Object refGetValue(java.lang.String 
featureName) {
		// All three methods throw UnsupportedOperationException, whatever feature or operation
		// name is given.
		throw new UnsupportedOperationException("EMOF types have no static features");
		}
	 public void refSetValue(java.lang.String 
featureName, Object value) {
		throw new UnsupportedOperationException("EMOF types have no static features");
		}
	 public Object refInvokeOperation(java.lang.String requestedOperation, java.util.List arguments)
		throws RefException {
		throw new UnsupportedOperationException("EMOF types have no static features");
		}


// -----------------------------------------------------------------------------
// Constructor
// -----------------------------------------------------------------------------
    public ElectronicServiceDefinition_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject)
	{
		super(immediatePackage, metaObject);

		// A system property named after the model type can select a different implementation
		// class; without it the default implementation is used. Any class named here must still
		// extend ElectronicServiceDefinition_Impl, or extSetImplementationClass rejects it.
		String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition");
		if(implementationClassName == null)
		{
			implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.es.ElectronicServiceDefinition_Impl";
		}
		try{
			// Loads the named class and passes it through the override below, which throws
			// IllegalArgumentException if it is not ElectronicServiceDefinition_Impl or a
			// subclass.
			extSetImplementationClass(Class.forName(implementationClassName));
		}
		catch (ClassNotFoundException cNFE)
		{
			// A missing class becomes an unchecked exception, so constructing this proxy fails
			// outright rather than leaving it without an implementation.
			throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition");
		}
    }


// -----------------------------------------------------------------------------
// A refCreate operation for ElectronicServiceDefinitionClass
// -----------------------------------------------------------------------------
	public ElectronicServiceDefinition createElectronicServiceDefinition() throws JmiException
	{

		// Passes null to the inherited refCreateInstance and casts the returned object to the
		// model interface.
		return (ElectronicServiceDefinition)
			refCreateInstance(null);
	}

// -----------------------------------------------------------------------------
// Override for instantiating implementation objects
// -----------------------------------------------------------------------------
	protected RefObject createInstance(RefObject delegator)
	{
		Constructor constructor = null;
		try
		{
			// Looks up a public constructor taking (RefPackageImpl, RefObject, RefClassImpl,
			// RefObject). The parameter types come from the static cache and are loaded on first
			// use. refObjectClass fills two slots; the second check finds it already set.
			constructor = implementationClass.getConstructor(
				new Class[]{
				(refPackageImplClass == null) ? (refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass, (refObjectClass == null) ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass, (refClassImplClass == null) ? (refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass, (refObjectClass == null) ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass});
		}
		catch(NoSuchMethodException nSME)
		{
			nSME.printStackTrace();
		}
		catch(SecurityException sE)
		{
			sE.printStackTrace();
		}
		// Both lookup failures leave constructor null after printing their stack traces, and this
		// single exception then names the required signature.
		if(constructor == null)
		{
			throw new RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "' does not implement required constructor: public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
		}
		ElectronicServiceDefinition_Impl obj = null;
		try
		{
			// The arguments line up with the constructor types: the package, the meta object, this
			// proxy as the class, and the delegator as given. The cast holds because
			// extSetImplementationClass only accepts subclasses of
			// ElectronicServiceDefinition_Impl. Any failure, including an exception thrown by the
			// constructor itself, becomes a RuntimeException carrying its message.
			obj = (ElectronicServiceDefinition_Impl)constructor.newInstance(
				new Object[]{IMMEDIATE_PACKAGE, META_OBJECT, this, delegator});
		}
		catch (Exception e)
		{
			e.printStackTrace();
			throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition: "+e.getMessage());
		}

		// The class-level and type-level listeners are attached only when the matching inherited
		// list is non-null; otherwise the new object gets neither.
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

// -----------------------------------------------------------------------------
// Override for verifying implementation classes
// -----------------------------------------------------------------------------
	public void extSetImplementationClass(Class implementationClass)
	{
		// Checks that the candidate is ElectronicServiceDefinition_Impl or a subclass of it,
		// loading that reference class lazily into the static cache. This keeps the cast in
		// createInstance valid for every accepted class.
		if(
			!((electronicServiceDefinitionImplClass == null) ? (electronicServiceDefinitionImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.slang.es.ElectronicServiceDefinition_Impl")) : electronicServiceDefinitionImplClass)
				.isAssignableFrom(implementationClass)
		){
			throw new IllegalArgumentException(
				 "Implementations of uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition must extend ElectronicServiceDefinition_Impl");
		}
		// Reached only after the check passes, so the superclass never stores a class that would
		// fail that cast.
		super.extSetImplementationClass(implementationClass);
	}
// -----------------------------------------------------------------------------
// Constraint verification
// -----------------------------------------------------------------------------
	public Collection refVerifyConstraints(boolean deepVerify)
	{
		// Gathers constraint errors from every instance of this class. When refAllOfClass gives
		// null there is nothing to check, and null is returned.
		Collection all = refAllOfClass();
		if(all != null)
		{
			Collection allErrors = new ArrayList();
			Iterator elements = all.iterator();
			while(elements.hasNext())
			{
				RefObject ofClass = (RefObject)elements.next();
				// deepVerify is passed unchanged to each instance, and a null result from an
				// instance counts as no errors.
				Collection errors = ofClass.refVerifyConstraints(deepVerify);
				if(errors != null)
				{
					allErrors.addAll(errors);
				}
			}
			// Returns null rather than an empty collection when no instance reported an error, the
			// same result as when there are no instances.
			return allErrors.isEmpty() ? null : allErrors;
		}
		return null;
	}

// -----------------------------------------------------------------------------
// Override for creating the ojbect from an XMI file
// -----------------------------------------------------------------------------
	public void extCreateFromXMI(Map objects, List elements, Element element)
	{
		// First pass: creates a fresh, empty instance and registers it under this element's
		// xmi.id, so later lookups by that id, including idrefs in other elements, resolve to it.
		// No feature is populated here.
		objects.put(element.getAttribute("xmi.id"), createElectronicServiceDefinition());
		NodeList children = element.getChildNodes();
		if(children != null)
		{
			for(int n = 0; n < children.getLength(); n++)
			{
				Node child = children.item(n);
				String nodeName = child.getNodeName();
				// Only these ten feature containers are searched for nested objects; any other
				// child node, such as whitespace text, is passed over.
				if(
					(nodeName == "SLAng:Definition.description")
					|| (nodeName == "SLAng:ElectronicServiceDefinition.usageModes")
					|| (nodeName == "SLAng:ServiceDefinition.events")
					|| (nodeName == "SLAng:ServiceDefinition.sLA")
					|| (nodeName == "SLAng:ElectronicServiceDefinition.failureModes")
					|| (nodeName == "SLAng:ServiceDefinition.client")
					|| (nodeName == "SLAng:ElectronicServiceDefinition.clients")
					|| (nodeName == "SLAng:Definition.identifier")
					|| (nodeName == "SLAng:ServiceDefinition.provider")
					|| (nodeName == "SLAng:ElectronicServiceDefinition.interfaces")
				){
					NodeList components = child.getChildNodes();
					if(components != null)
					{
						for(int m = 0; m < components.getLength(); m++)
						{
							// Inside a known container, only element children that declare their
							// own xmi.id are appended to elements for the caller. Elements with
							// only xmi.idref point at objects defined elsewhere and are skipped.
							if(components.item(m).getNodeType() == Node.ELEMENT_NODE)
							{
								if(((Element)components.item(m)).hasAttribute("xmi.id"))
								{
									elements.add(components.item(m));
								}
							}
						}
					}
				}
			}
		}
	}

// -----------------------------------------------------------------------------
// Override to populate attributes and references from XMI
// -----------------------------------------------------------------------------
	public void extPopulateFromXMI(Map objects, List elements, Element element)
	{
		ElectronicServiceDefinition instance = null;
		try
		{
			// Second pass: fetches the instance that extCreateFromXMI registered under the same
			// xmi.id. A map entry of another type is reported as a RuntimeException naming the id.
			instance = (ElectronicServiceDefinition) objects.get(element.getAttribute("xmi.id"));
		}
		catch(ClassCastException cCE)
		{
			throw new RuntimeException("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.slang.es.ElectronicServiceDefinition with xmi.id = '"+element.getAttribute("xmi.id")+"' but got exception: "+cCE.getMessage());
		}
		// A missing entry means extCreateFromXMI was not run for this element first.
		if(instance == null)
		{
			throw new IllegalArgumentException("objects map should contain object with xmi.id = "+ element.getAttribute("xmi.id")); 
		}
		// Simple features can come as XML attributes. getAttribute returns an empty string for an
		// absent attribute, so the length check skips those.
		String description = element.getAttribute("description");
		if(description != null && description.length() > 0)
		{
			instance.setDescription(new String(description)); 
		}
		String sla = element.getAttribute("sLA");
		if(sla != null && sla.length() > 0)
		{
			// Reference attributes hold the target's xmi.id, which is resolved through the map
			// filled in the first pass. This is the form extWriteToXMI writes for sLA, client and
			// provider.
			instance.setSLA((SLA) objects.get(sla));
		}
		String client = element.getAttribute("client");
		if(client != null && client.length() > 0)
		{
			instance.setClient((PartyDefinition) objects.get(client));
		}
		String identifier = element.getAttribute("identifier");
		if(identifier != null && identifier.length() > 0)
		{
			instance.setIdentifier(new String(identifier)); 
		}
		String provider = element.getAttribute("provider");
		if(provider != null && provider.length() > 0)
		{
			instance.setProvider((PartyDefinition) objects.get(provider));
		}
		// Child elements are read after all attributes, so a feature given both ways ends with the
		// child's value. For example, description="a" plus a description child with text "b" gives
		// "b".
		NodeList children = element.getChildNodes();
		if(children != null)
		{
			for(int n = 0; n < children.getLength(); n++)
			{
				Node child = children.item(n);
				String nodeName = child.getNodeName();
				if(nodeName == "SLAng:Definition.description")
				{
					NodeList values = child.getChildNodes();
					if(values != null)
					{
						for(int m = 0; m < values.getLength(); m++)
						{
							Node valueNode = values.item(m);
							String stringValue = null;
							// Only text and CDATA children count, and each non-empty one
							// overwrites the previous value. Text "x", then a comment, then CDATA
							// "y" leaves the description as "y".
							if(valueNode.getNodeType() == Node.TEXT_NODE || valueNode.getNodeType() == Node.CDATA_SECTION_NODE)
							{
								stringValue = valueNode.getNodeValue();
							}
							else
							{
								continue;
							}
							if(stringValue != null && stringValue.length() > 0)
							{
								instance.setDescription(new String(stringValue)); 
							}
						}
					}
				}
				else if(nodeName == "SLAng:ElectronicServiceDefinition.usageModes")
				{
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
								// An element with xmi.id is an inline definition: its id is used
								// and it is also queued in elements. One with only xmi.idref
								// refers to an object defined elsewhere, and one with neither
								// attribute is ignored.
								if(objectElement.hasAttribute("xmi.id"))
								{
									xMIId = objectElement.getAttribute("xmi.id");
									elements.add(objectElement);
								}
								else if(objectElement.hasAttribute("xmi.idref"))
								{
									xMIId = objectElement.getAttribute("xmi.idref");
								}
								if(xMIId != null)
								{
									// Each resolved object is appended in document order. The same
									// pattern is used for events, failure modes, clients and
									// interfaces below.
									instance.getUsageModes().add((UsageModeDefinition) objects.get(xMIId));
								}
							}
						}
					}
				}
				else if(nodeName == "SLAng:ServiceDefinition.events")
				{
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
								if(objectElement.hasAttribute("xmi.id"))
								{
									xMIId = objectElement.getAttribute("xmi.id");
									elements.add(objectElement);
								}
								else if(objectElement.hasAttribute("xmi.idref"))
								{
									xMIId = objectElement.getAttribute("xmi.idref");
								}
								if(xMIId != null)
								{
									instance.getEvents().add((Event) objects.get(xMIId));
								}
							}
						}
					}
				}
				else if(nodeName == "SLAng:ServiceDefinition.sLA")
				{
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
								if(objectElement.hasAttribute("xmi.id"))
								{
									xMIId = objectElement.getAttribute("xmi.id");
									elements.add(objectElement);
								}
								else if(objectElement.hasAttribute("xmi.idref"))
								{
									xMIId = objectElement.getAttribute("xmi.idref");
								}
								if(xMIId != null)
								{
									// sLA holds a single value, so each element found overwrites
									// the previous one and the last child in the container is
									// kept.
									instance.setSLA((SLA) objects.get(xMIId));
								}
							}
						}
					}
				}
				else if(nodeName == "SLAng:ElectronicServiceDefinition.failureModes")
				{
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
								if(objectElement.hasAttribute("xmi.id"))
								{
									xMIId = objectElement.getAttribute("xmi.id");
									elements.add(objectElement);
								}
								else if(objectElement.hasAttribute("xmi.idref"))
								{
									xMIId = objectElement.getAttribute("xmi.idref");
								}
								if(xMIId != null)
								{
									instance.getFailureModes().add((FailureModeDefinition) objects.get(xMIId));
								}
							}
						}
					}
				}
				else if(nodeName == "SLAng:ServiceDefinition.client")
				{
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
								if(objectElement.hasAttribute("xmi.id"))
								{
									xMIId = objectElement.getAttribute("xmi.id");
									elements.add(objectElement);
								}
								else if(objectElement.hasAttribute("xmi.idref"))
								{
									xMIId = objectElement.getAttribute("xmi.idref");
								}
								if(xMIId != null)
								{
									// As with sLA, the last element in the client container sets
									// the value.
									instance.setClient((PartyDefinition) objects.get(xMIId));
								}
							}
						}
					}
				}
				else if(nodeName == "SLAng:ElectronicServiceDefinition.clients")
				{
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
								if(objectElement.hasAttribute("xmi.id"))
								{
									xMIId = objectElement.getAttribute("xmi.id");
									elements.add(objectElement);
								}
								else if(objectElement.hasAttribute("xmi.idref"))
								{
									xMIId = objectElement.getAttribute("xmi.idref");
								}
								if(xMIId != null)
								{
									// clients is a separate collection of client definitions,
									// distinct from the single client party set in the branch
									// above.
									instance.getClients().add((ElectronicServiceClientDefinition) objects.get(xMIId));
								}
							}
						}
					}
				}
				else if(nodeName == "SLAng:Definition.identifier")
				{
					NodeList values = child.getChildNodes();
					if(values != null)
					{
						for(int m = 0; m < values.getLength(); m++)
						{
							Node valueNode = values.item(m);
							String stringValue = null;
							if(valueNode.getNodeType() == Node.TEXT_NODE || valueNode.getNodeType() == Node.CDATA_SECTION_NODE)
							{
								stringValue = valueNode.getNodeValue();
							}
							else
							{
								continue;
							}
							if(stringValue != null && stringValue.length() > 0)
							{
								// Same rule as for description: the last non-empty text or CDATA
								// child becomes the identifier.
								instance.setIdentifier(new String(stringValue)); 
							}
						}
					}
				}
				else if(nodeName == "SLAng:ServiceDefinition.provider")
				{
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
								if(objectElement.hasAttribute("xmi.id"))
								{
									xMIId = objectElement.getAttribute("xmi.id");
									elements.add(objectElement);
								}
								else if(objectElement.hasAttribute("xmi.idref"))
								{
									xMIId = objectElement.getAttribute("xmi.idref");
								}
								if(xMIId != null)
								{
									instance.setProvider((PartyDefinition) objects.get(xMIId));
								}
							}
						}
					}
				}
				else if(nodeName == "SLAng:ElectronicServiceDefinition.interfaces")
				{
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
								if(objectElement.hasAttribute("xmi.id"))
								{
									xMIId = objectElement.getAttribute("xmi.id");
									elements.add(objectElement);
								}
								else if(objectElement.hasAttribute("xmi.idref"))
								{
									xMIId = objectElement.getAttribute("xmi.idref");
								}
								if(xMIId != null)
								{
									// Interfaces are accepted here either inline or by reference,
									// although extWriteToXMI only writes references for them.
									instance.getInterfaces().add((ElectronicServiceInterfaceDefinition) objects.get(xMIId));
								}
							}
						}
					}
				}
			}
		}
	}

// -----------------------------------------------------------------------------
// Override to write to XMI
// -----------------------------------------------------------------------------
	public void extWriteToXMI(ExtObject extObject, Element parent, boolean writeComponents)
	{
		// Only ElectronicServiceDefinition_Impl or its subclasses can be written. Any other
		// ExtObject is rejected before anything is added to the DOM.
		if(!(extObject instanceof ElectronicServiceDefinition_Impl))
		{
			throw new IllegalArgumentException("extObject argument must be of type ElectronicServiceDefinition_Impl");
		}
		ElectronicServiceDefinition_Impl modelElement = (ElectronicServiceDefinition_Impl) extObject;
		RefPackage outermost = null;
		if(writeComponents)
		{
			outermost = extObject.refOutermostPackage();
		}
		Document doc = parent.getOwnerDocument();
		// The new element is appended to parent at once and then filled. Its xmi.id is the
		// object's MOF id, which the reader uses as the map key.
		Element element = doc.createElement("SLAng:ElectronicServiceDefinition"); 
		parent.appendChild(element);
		Attr id = doc.createAttribute("xmi.id");
		id.setNodeValue(modelElement.refMofId());
		element.setAttributeNode(id);
		// Concatenating with an empty string turns a null description into "null", so the
		// attribute is left out when the value is unset.
		String description = ""+modelElement.getDescription();
		if(!description.equals("null"))
		{
			Attr at = doc.createAttribute("description");
			at.setNodeValue(""+modelElement.getDescription());
			element.setAttributeNode(at);
		}
		Collection usageModes = modelElement.getUsageModes();
		if(usageModes != null && usageModes.size() > 0)
		{
			Element container = doc.createElement("SLAng:ElectronicServiceDefinition.usageModes");
			element.appendChild(container);
			Iterator it = usageModes.iterator();
			while(it.hasNext())
			{
				ExtObject component = (ExtObject)it.next();
				// With writeComponents true, each usage mode is written inline by its own class
				// proxy, with writeComponents still true so nested parts recurse. Otherwise only
				// an idref element is written.
				if(writeComponents)
				{
					ExtClass proxy = (ExtClass)component.refClass();
					proxy.extWriteToXMI(component, container, true);
				}
				else 
				{
					// The reference element is named after the component type and carries only
					// xmi.idref, matching the idref branch of extPopulateFromXMI.
					Element reference = doc.createElement("SLAng:UsageModeDefinition"); 
					container.appendChild(reference);
					Attr idref = doc.createAttribute("xmi.idref");
					idref.setNodeValue(component.refMofId());
					reference.setAttributeNode(idref);
				}
			}
		}
		// Events, clients and interfaces are always written as idref elements, never inline,
		// whatever writeComponents says.
		Collection events = modelElement.getEvents();
		if(events != null && events.size() > 0)
		{
			Element container = doc.createElement("SLAng:ServiceDefinition.events");
			element.appendChild(container);
			Iterator it = events.iterator();
			while(it.hasNext())
			{
				Element reference = null;
				RefObject refObject = (RefObject)it.next();
				reference = doc.createElement("SLAng:Event"); 
				container.appendChild(reference);
				Attr idref = doc.createAttribute("xmi.idref");
				idref.setNodeValue(refObject.refMofId());
				reference.setAttributeNode(idref);
			}
		}
		// Single references are written as attributes holding the target's MOF id.
		// extPopulateFromXMI reads this form back through the objects map.
		if(modelElement.getSLA() != null)
		{
			Attr at = doc.createAttribute("sLA");
			at.setNodeValue(""+modelElement.getSLA().refMofId());
			element.setAttributeNode(at);
		}
		Collection failureModes = modelElement.getFailureModes();
		if(failureModes != null && failureModes.size() > 0)
		{
			Element container = doc.createElement("SLAng:ElectronicServiceDefinition.failureModes");
			element.appendChild(container);
			Iterator it = failureModes.iterator();
			while(it.hasNext())
			{
				ExtObject component = (ExtObject)it.next();
				if(writeComponents)
				{
					ExtClass proxy = (ExtClass)component.refClass();
					// Same inline-or-reference choice as for usage modes.
					proxy.extWriteToXMI(component, container, true);
				}
				else 
				{
					Element reference = doc.createElement("SLAng:FailureModeDefinition"); 
					container.appendChild(reference);
					Attr idref = doc.createAttribute("xmi.idref");
					idref.setNodeValue(component.refMofId());
					reference.setAttributeNode(idref);
				}
			}
		}
		if(modelElement.getClient() != null)
		{
			Attr at = doc.createAttribute("client");
			at.setNodeValue(""+modelElement.getClient().refMofId());
			element.setAttributeNode(at);
		}
		Collection clients = modelElement.getClients();
		if(clients != null && clients.size() > 0)
		{
			Element container = doc.createElement("SLAng:ElectronicServiceDefinition.clients");
			element.appendChild(container);
			Iterator it = clients.iterator();
			while(it.hasNext())
			{
				Element reference = null;
				RefObject refObject = (RefObject)it.next();
				reference = doc.createElement("SLAng:ElectronicServiceClientDefinition"); 
				container.appendChild(reference);
				Attr idref = doc.createAttribute("xmi.idref");
				idref.setNodeValue(refObject.refMofId());
				reference.setAttributeNode(idref);
			}
		}
		// Same null-to-"null" test as for description.
		String identifier = ""+modelElement.getIdentifier();
		if(!identifier.equals("null"))
		{
			Attr at = doc.createAttribute("identifier");
			at.setNodeValue(""+modelElement.getIdentifier());
			element.setAttributeNode(at);
		}
		if(modelElement.getProvider() != null)
		{
			Attr at = doc.createAttribute("provider");
			at.setNodeValue(""+modelElement.getProvider().refMofId());
			element.setAttributeNode(at);
		}
		Collection interfaces = modelElement.getInterfaces();
		if(interfaces != null && interfaces.size() > 0)
		{
			Element container = doc.createElement("SLAng:ElectronicServiceDefinition.interfaces");
			element.appendChild(container);
			Iterator it = interfaces.iterator();
			while(it.hasNext())
			{
				Element reference = null;
				RefObject refObject = (RefObject)it.next();
				reference = doc.createElement("SLAng:ElectronicServiceInterfaceDefinition"); 
				container.appendChild(reference);
				Attr idref = doc.createAttribute("xmi.idref");
				idref.setNodeValue(refObject.refMofId());
				reference.setAttributeNode(idref);
			}
		}
	}

// -----------------------------------------------------------------------------
// Cached classes
// -----------------------------------------------------------------------------
	static Class refPackageImplClass;
	/**
	 * Class objects cached on first use by classForName and then reused by createInstance and
	 * extSetImplementationClass.
	 */
	static Class refObjectClass;
	static Class refClassImplClass;
	static Class electronicServiceDefinitionImplClass;

	/**
	 * Wraps Class.forName so callers need no checked-exception handling. A missing class is
	 * rethrown as NoClassDefFoundError with the original exception as its cause.
	 */
	static Class classForName(String className)
	{
		try 
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException e) 
		{
			throw (NoClassDefFoundError) 
				new NoClassDefFoundError().initCause(e); 
		}
	}


}
