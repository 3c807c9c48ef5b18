package uk.ac.ucl.cs.slangta.jmi.impl.slang;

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
import uk.ac.ucl.cs.slangta.jmi.services.Administration;
import uk.ac.ucl.cs.slangta.jmi.slang.AccuracyClause;
import uk.ac.ucl.cs.slangta.jmi.slang.ConditionClause;
import uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableAdministrationClause;
import uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableAdministrationClauseClass;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;

/**
 * Class proxy for MutuallyMonitorableAdministrationClause. It creates instances through a
 * pluggable implementation class, verifies constraints across all instances, and reads and writes
 * XMI. Reading takes two passes: extCreateFromXMI makes the object, then extPopulateFromXMI
 * resolves its references.
 */
public class MutuallyMonitorableAdministrationClause_ClassImpl extends ExtClassImpl implements MutuallyMonitorableAdministrationClauseClass {

	

	/**
	 * Ordinary Constructor. The implementation class may be overridden
	 * through a system property.
	 */
	public MutuallyMonitorableAdministrationClause_ClassImpl(
			RefPackageImpl immediatePackage, RefObject metaObject) {
		super(immediatePackage, metaObject);
		
		// A system property with this exact name can swap in another implementation class.
		// extSetImplementationClass still requires it to extend
		// MutuallyMonitorableAdministrationClause_Impl, so an unrelated class name fails here with
		// IllegalArgumentException.
		String className = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableAdministrationClause");
		if (className == null)
		{
			className = "uk.ac.ucl.cs.slangta.jmi.impl.slang.MutuallyMonitorableAdministrationClause_Impl";
		}
		
		try
		{
			this.extSetImplementationClass(Class.forName(className));
		}
		catch(ClassNotFoundException cNFE)
		{
			throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableAdministrationClause");
		}
	}


	/**
	 * Creates an Instance of {@link uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableAdministrationClause}.
	 */
	public MutuallyMonitorableAdministrationClause createMutuallyMonitorableAdministrationClause()
			throws JmiException {

		// Creates an instance through the reflective path, which ends in createInstance using the
		// configured implementation class.
		return (MutuallyMonitorableAdministrationClause) this.refCreateInstance(null);
	}


	/**
	 * Factory method for creating a new instance.
	 * @param delegator Either null or a delegating RefObject.
	 * @param superClasses collection of the RefObjects which provide inherited features.
	 */
	@Override
	protected RefObject createInstance (RefObject delegator, Set superClasses)
	{
		Constructor constructor = null;
		
		try
		{
			// Only a public constructor with exactly these five parameter types, in this order, is
			// found. If it is missing, the exception is printed and constructor stays null, and
			// the check below turns that into a RuntimeException.
			constructor = this.implementationClass.getConstructor(new Class[] {RefPackageImpl.class, RefObject.class, RefClassImpl.class, RefObject.class, Set.class});
		}
		catch(NoSuchMethodException nSME)
		{
			nSME.printStackTrace();
		}
		catch(SecurityException sE)
		{
			sE.printStackTrace();
		}

		// Check if specified implementation class provides the required 
		// constructor with signature as specified above
		if (constructor == null)
		{
			throw new RuntimeException("Specified type '" + this.implementationClass.getCanonicalName() + "' does not implement required constructor: " 
									   + "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
		}
		
		// Call the constructor to create the object
		MutuallyMonitorableAdministrationClause_Impl obj = null;
		try
		{
			// The argument order must match the parameter array above. The cast holds because
			// extSetImplementationClass only accepts subclasses of
			// MutuallyMonitorableAdministrationClause_Impl.
			obj = (MutuallyMonitorableAdministrationClause_Impl) constructor.newInstance(new Object[] {IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses});
		}
		catch(Exception e)
		{
			e.printStackTrace();
			throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableAdministrationClause: " + e.getMessage());
		}
		
		// Handle class listeners
		if (this.classListeners != null)
		{
			// A listener is attached only if its list exists when the object is created. Objects
			// made while classListeners is null never get CLASS_LISTENER from here.
			obj.extAddObjectListener(CLASS_LISTENER);
		}
		
		if (this.typeListeners != null)
		{
			obj.extAddObjectListener(TYPE_LISTENER);
		}
		
		// return created instance
		return obj;
	}
	
	
	/**
	 * Specify the implementation class. It must extend
	 * MutuallyMonitorableAdministrationClause_Impl.
	 */
	@Override
	public void extSetImplementationClass(Class implementationClass) 
	{
		// Check inheritance
		if (!MutuallyMonitorableAdministrationClause_Impl.class.isAssignableFrom(implementationClass))
		{
			throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableAdministrationClause must extend MutuallyMonitorableAdministrationClause_Impl");
		}
		
		// Everything is ok
		super.extSetImplementationClass(implementationClass);
	}
	
	
	/**
	 * A class proxy has no static features, so every name is rejected, even one that exists on
	 * instances.
	 */
	@Override
	public Object refGetValue(String name) {

		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	@Override
	public void refSetValue(String name, Object newValue) {

		throw new UnsupportedOperationException("EMOF types have no static features");		
	}

	@Override
	public Object refInvokeOperation(String name, List params)
			throws RefException {

		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	@SuppressWarnings("unchecked")
	@Override
	public Collection refVerifyConstraints(boolean recursive) {
		
		// Returns null, not an empty collection, when there are no instances or no instance
		// reports errors. Callers must check for null. Instances that return null are skipped.
		Collection allInstances = refAllOfClass();
		
		if (allInstances != null)
		{
			Collection refObject_Errors = null;
			ArrayList allInstances_Errors = new ArrayList();
			
			for (Iterator iterator = allInstances.iterator(); iterator.hasNext();)
			{
				refObject_Errors = ((RefObject)iterator.next()).refVerifyConstraints(recursive);
				
				if (refObject_Errors != null)
				{
					allInstances_Errors.addAll(refObject_Errors);
				}
			}
			
			return (allInstances_Errors.isEmpty() == false)? allInstances_Errors : null;
		}
		
		return null;
	}


	@Override
	public void extCreateFromXMI(Map objects, List xmiElems, Element identifiedElement) {
		
		// Create the instance and put it in the map with the corresponding id
		objects.put(identifiedElement.getAttribute("xmi.id"), this.createMutuallyMonitorableAdministrationClause());
		
		NodeList childNodes = identifiedElement.getChildNodes();
		
		if(childNodes != null)
		{
			Node currentNode = null;
			NodeList nodes = null;
			String currentNodeName = null;
			for(int i = 0; i < childNodes.getLength(); i++)
			{
				currentNode = childNodes.item(i);
				currentNodeName = currentNode.getNodeName();
			     // Only these four association wrapper elements are scanned. Children carrying
			     // xmi.idref are skipped in this pass and resolved during population.
			     if("SLAng:AdministrationClause.conditions".equals(currentNodeName) 
			    		 	|| "SLAng:AdministrationClause.sLA".equals(currentNodeName) 
			    		 	|| "SLAng:AdministrationClause.administrations".equals(currentNodeName)
			    		 	|| "SLAng:AdministrationClause.accuracyClauses".equals(currentNodeName))
			     {
			    	 nodes = currentNode.getChildNodes();
			    	 if(nodes != null)
			    	 {
			    		for(int j = 0; j < nodes.getLength(); j++)
			    		{
			    			// Ignore text-nodes
			    			if(nodes.item(j).getNodeType() == Node.ELEMENT_NODE)
			    			{
			    				// Nested elements with their own xmi.id are queued in xmiElems so
			    				// that they also get a create pass.
			    				if(((Element) nodes.item(j)).hasAttribute("xmi.id"))
			    				{
				    				// This element has an id and is therefore an identified object
									xmiElems.add(nodes.item(j));
			    				}
			    			}
			    		}
			    	 }
			     }
			}
		}
	}
	

	@Override
	public void extPopulateFromXMI(Map objects, List xmiElems, Element identifiedElement) {

		// Retrieve object from map
		MutuallyMonitorableAdministrationClause instance = null;
		try
		{
			// A wrong type under this id is reported as RuntimeException, and a missing entry as
			// IllegalArgumentException below.
			instance = (MutuallyMonitorableAdministrationClause)objects.get(identifiedElement.getAttribute("xmi.id"));
		}
		catch (ClassCastException cCE)
		{
			throw new RuntimeException("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableAdministrationClause with xmi.id = '" + identifiedElement.getAttribute("xmi.id") + "' but got exception: " + cCE.getMessage());
		}
		
		if (instance == null)
		{
			throw new IllegalArgumentException("objects map should contain object with xmi.id = " + identifiedElement.getAttribute("xmi.id"));
		}
		

		// Retrieve attribute values
		String attr_value = null;
		
		// attr: sLA

		attr_value = identifiedElement.getAttribute("sLA");
		// DOM getAttribute returns an empty string, not null, when the attribute is absent. The
		// length check is therefore what detects "no sLA attribute". An id with no map entry
		// passes null to setSLA.
		if (attr_value != null && attr_value.length() > 0)
		{
			instance.setSLA((uk.ac.ucl.cs.slangta.jmi.slang.SLA)(objects.get(attr_value)));
		}

		
		// Retrieve assoc values
		NodeList assocNodes = identifiedElement.getChildNodes();
		
		if (assocNodes != null)
		{
			Node currentNode = null;
			Node valueNode = null;
			NodeList valueNodes = null;		
			Element valueObjectElement = null;
			String valueId = null;
			
		    for(int i = 0; i < assocNodes.getLength(); i++)
		    {
			    	currentNode = assocNodes.item(i);
		
						// Handle multi-valued association end "conditions"
						if ("SLAng:AdministrationClause.conditions".equals(currentNode.getNodeName()))
						{
							// Process items
							valueNodes = currentNode.getChildNodes();
							valueId = null;
							
							if (valueNodes != null)
							{
								      for(int j = 0; j < valueNodes.getLength(); j++)
								      {
								    	  // Ignore text-nodes
								    	  valueNode = valueNodes.item(j);
								    	  if (valueNode.getNodeType() == Node.ELEMENT_NODE)
								    	  {	
								    		  // Get object id from the id or idref attribute
								    	    	valueObjectElement = (Element)valueNode;

								    	    	// Reset for each child so that an element with
								    	    	// neither xmi.id nor xmi.idref adds nothing instead
								    	    	// of reusing the previous id.
								    	    	valueId = null;
								    	    	if (valueObjectElement.hasAttribute("xmi.id"))
								    	    	{
								    	    		// it has an xmi.id attribute, this means it is an identified
								    	    		// object which will be treated later in the recursion
								    	    		valueId = valueObjectElement.getAttribute("xmi.id");
								    	    		xmiElems.add(valueObjectElement);
								    	    	}
								    	    	else if (valueObjectElement.hasAttribute("xmi.idref"))
								    	    	{	
								    	    		// It has an xmi.idref attribute, this means it is just
								    	    		// a reference to an identified object, which
								    	    		// we get from the object map
								    	    		valueId = valueObjectElement.getAttribute("xmi.idref");
								    	    	}
								    	    	
								    	    	// The value comes from the objects map in both
								    	    	// cases. An inline xmi.id object must therefore
								    	    	// already be in the map from the create pass.
								    	    	if (valueId != null)
								    	    	{
								    	    		// add object corresponding to that id to the right role
									    	    	instance.getConditions().add((ConditionClause)(objects.get(valueId)));
								    	    	}
								      }
							 }
							}
							
						}
					    // Handle single-valued association end "sLA"
						else if ("SLAng:AdministrationClause.sLA".equals(currentNode.getNodeName()))
						{
							// Process items (should be only one)
							valueNodes = currentNode.getChildNodes();
							// The sLA child element is read after the sLA attribute, so its value
							// wins if both are present. If there are several element children,
							// setSLA runs for each one and the last one wins.
							valueId = null;
							
							if (valueNodes != null)
							{
								      for(int j = 0; j < valueNodes.getLength(); j++)
								      {
								    	  // Ignore text-nodes
								    	  valueNode = valueNodes.item(j);
								    	  if (valueNode.getNodeType() == Node.ELEMENT_NODE)
								    	  {	
								    		  // Get object id from the id or idref attribute
								    	    	valueObjectElement = (Element)valueNode;

								    	    	valueId = null;
								    	    	if (valueObjectElement.hasAttribute("xmi.id"))
								    	    	{
								    	    		// it has an xmi.id attribute, this means it is an identified
								    	    		// object which will be treated later in the recursion
								    	    		valueId = valueObjectElement.getAttribute("xmi.id");
								    	    		xmiElems.add(valueObjectElement);
								    	    	}
								    	    	else if (valueObjectElement.hasAttribute("xmi.idref"))
								    	    	{	
								    	    		// It has an xmi.idref attribute, this means it is just
								    	    		// a reference to an identified object, which
								    	    		// we get from the object map
								    	    		valueId = valueObjectElement.getAttribute("xmi.idref");
								    	    	}
								    	    	
								    	    	if (valueId != null)
								    	    	{
								    	    		// set object corresponding to that id to the right role
									    	    	instance.setSLA((SLA)(objects.get(valueId)));
								    	    	}
								      }
							 }
							}
							
						}
					    // Handle multi-valued association end "administrations"
						else if ("SLAng:AdministrationClause.administrations".equals(currentNode.getNodeName()))
						{
							// Process items
							valueNodes = currentNode.getChildNodes();
							valueId = null;
							
							if (valueNodes != null)
							{
								      for(int j = 0; j < valueNodes.getLength(); j++)
								      {
								    	  // Ignore text-nodes
								    	  valueNode = valueNodes.item(j);
								    	  if (valueNode.getNodeType() == Node.ELEMENT_NODE)
								    	  {	
								    		  // Get object id from the id or idref attribute
								    	    	valueObjectElement = (Element)valueNode;

								    	    	valueId = null;
								    	    	if (valueObjectElement.hasAttribute("xmi.id"))
								    	    	{
								    	    		// it has an xmi.id attribute, this means it is an identified
								    	    		// object which will be treated later in the recursion
								    	    		valueId = valueObjectElement.getAttribute("xmi.id");
								    	    		xmiElems.add(valueObjectElement);
								    	    	}
								    	    	else if (valueObjectElement.hasAttribute("xmi.idref"))
								    	    	{	
								    	    		// It has an xmi.idref attribute, this means it is just
								    	    		// a reference to an identified object, which
								    	    		// we get from the object map
								    	    		valueId = valueObjectElement.getAttribute("xmi.idref");
								    	    	}
								    	    	
								    	    	if (valueId != null)
								    	    	{
								    	    		// add object corresponding to that id to the right role
									    	    	instance.getAdministrations().add((Administration)(objects.get(valueId)));
								    	    	}
								      }
							 }
							}
							
						}
					    // Handle multi-valued association end "accuracyClauses"
						else if ("SLAng:AdministrationClause.accuracyClauses".equals(currentNode.getNodeName()))
						{
							// Process items
							valueNodes = currentNode.getChildNodes();
							valueId = null;
							
							if (valueNodes != null)
							{
								      for(int j = 0; j < valueNodes.getLength(); j++)
								      {
								    	  // Ignore text-nodes
								    	  valueNode = valueNodes.item(j);
								    	  if (valueNode.getNodeType() == Node.ELEMENT_NODE)
								    	  {	
								    		  // Get object id from the id or idref attribute
								    	    	valueObjectElement = (Element)valueNode;

								    	    	valueId = null;
								    	    	if (valueObjectElement.hasAttribute("xmi.id"))
								    	    	{
								    	    		// it has an xmi.id attribute, this means it is an identified
								    	    		// object which will be treated later in the recursion
								    	    		valueId = valueObjectElement.getAttribute("xmi.id");
								    	    		xmiElems.add(valueObjectElement);
								    	    	}
								    	    	else if (valueObjectElement.hasAttribute("xmi.idref"))
								    	    	{	
								    	    		// It has an xmi.idref attribute, this means it is just
								    	    		// a reference to an identified object, which
								    	    		// we get from the object map
								    	    		valueId = valueObjectElement.getAttribute("xmi.idref");
								    	    	}
								    	    	
								    	    	if (valueId != null)
								    	    	{
								    	    		// add object corresponding to that id to the right role
									    	    	instance.getAccuracyClauses().add((AccuracyClause)(objects.get(valueId)));
								    	    	}
								      }
							 }
							}
							
						}
		    }
		}
	}


	@Override
	public void extWriteToXMI(ExtObject extObject, Element parent_Element, boolean recurse) {

		// Checked before the cast so that a wrong type gives an IllegalArgumentException instead
		// of a ClassCastException.
		if (!(extObject instanceof MutuallyMonitorableAdministrationClause_Impl))
		{
			throw new IllegalArgumentException("extObject argument must be of type MutuallyMonitorableAdministrationClause_Impl");
		}
		
		// Shortcuts
		MutuallyMonitorableAdministrationClause_Impl cast_Instance = (MutuallyMonitorableAdministrationClause_Impl) extObject;
		RefPackage rootPackage = null;
		if (recurse) rootPackage = extObject.refOutermostPackage();
		
		// Create element for the instance
		Element rootElement = parent_Element.getOwnerDocument().createElement("SLAng:MutuallyMonitorableAdministrationClause");
		parent_Element.appendChild(rootElement);
		
		// Write mofIdentifier
		Attr imageIdAttr = parent_Element.getOwnerDocument().createAttribute("xmi.id");
		// The MOF id becomes xmi.id. References elsewhere, and the reader's object map, are keyed
		// on this value.
		imageIdAttr.setNodeValue(cast_Instance.refMofId());
		rootElement.setAttributeNode(imageIdAttr);

		// Write associations
		Collection refValues = null;
		
		// Write 1-n-Association-End
		refValues = cast_Instance.getConditions();
		
		// An empty or null collection writes no wrapper element. On reading, an absent wrapper
		// leaves the collection as it is.
		if (refValues != null && refValues.size() > 0)
		{
			Element element = null;
			Attr associationAttr = null;
			
			element = parent_Element.getOwnerDocument().createElement("SLAng:AdministrationClause.conditions");
			rootElement.appendChild(element);
			
			for (Iterator refValuesIterator = refValues.iterator(); refValuesIterator.hasNext();)
			{
				RefObject refObject = (RefObject)refValuesIterator.next();
				
				// Create element for referenced object
				Element refElement = parent_Element.getOwnerDocument().createElement("SLAng:ConditionClause");
				element.appendChild(refElement);
				
				// Write an IDREF-attr for the referenced object
				associationAttr = parent_Element.getOwnerDocument().createAttribute("xmi.idref");
				associationAttr.setNodeValue(refObject.refMofId());
				refElement.setAttributeNode(associationAttr);
				
			}
		}
		
		// Write single-valued Association-End as attribute
		SLA refValue = cast_Instance.getSLA();
		if (refValue != null)
		{

			Attr associationAttr = null;			
			associationAttr = parent_Element.getOwnerDocument().createAttribute("sLA");
			// The single-valued end is written as an attribute, not a child element.
			// extPopulateFromXMI accepts both forms.
			associationAttr.setNodeValue(refValue.refMofId() + "");
			rootElement.setAttributeNode(associationAttr);
		}
		
		// Write 1-n-Association-End
		refValues = cast_Instance.getAdministrations();
		
		if (refValues != null && refValues.size() > 0)
		{
			Element element = null;
			Attr associationAttr = null;
			
			element = parent_Element.getOwnerDocument().createElement("SLAng:AdministrationClause.administrations");
			rootElement.appendChild(element);
			
			for (Iterator refValuesIterator = refValues.iterator(); refValuesIterator.hasNext();)
			{
				RefObject refObject = (RefObject)refValuesIterator.next();
				
				// Create element for referenced object
				Element refElement = parent_Element.getOwnerDocument().createElement("SLAng:Administration");
				element.appendChild(refElement);
				
				// Write an IDREF-attr for the referenced object
				associationAttr = parent_Element.getOwnerDocument().createAttribute("xmi.idref");
				associationAttr.setNodeValue(refObject.refMofId());
				refElement.setAttributeNode(associationAttr);
				
			}
		}
		
		// Write 1-n-Association-End
		refValues = cast_Instance.getAccuracyClauses();
		
		if (refValues != null && refValues.size() > 0)
		{
			Element element = null;
			Attr associationAttr = null;
			
			element = parent_Element.getOwnerDocument().createElement("SLAng:AdministrationClause.accuracyClauses");
			rootElement.appendChild(element);
			
			for (Iterator refValuesIterator = refValues.iterator(); refValuesIterator.hasNext();)
			{
				RefObject refObject = (RefObject)refValuesIterator.next();
				
				// Create element for referenced object
				Element refElement = parent_Element.getOwnerDocument().createElement("SLAng:AccuracyClause");
				element.appendChild(refElement);
				
				// Write an IDREF-attr for the referenced object
				associationAttr = parent_Element.getOwnerDocument().createAttribute("xmi.idref");
				associationAttr.setNodeValue(refObject.refMofId());
				refElement.setAttributeNode(associationAttr);
				
			}
		}
	}
}
