/*
 * Acts as the class proxy for TAIDate objects: it picks and checks an implementation class, builds
 * instances through a reflective constructor, and reads and writes TAIDate elements in XMI. At
 * construction the implementation class is taken from a system property, or else TAIDate_Impl, and
 * passed through the overridden extSetImplementationClass, which accepts only TAIDate_Impl or its
 * subclasses. Reading XMI takes two passes: extCreateFromXMI makes an empty object keyed by its
 * xmi.id and queues nested elements, then extPopulateFromXMI finds that object and sets minute,
 * month, second, year, hour and day. The static Class fields at the end are lazy caches shared by
 * every proxy.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.types;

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
import uk.ac.ucl.cs.slangta.jmi.types.TAIDate;
import uk.ac.ucl.cs.slangta.jmi.types.TAIDateClass;

/**
 * Class proxy implementation for the TAIDate metaobject
 *
 */
public class TAIDate_ClassImpl extends ExtClassImpl implements TAIDateClass 
{
	/** 
	 * Class implementation has no static features.
	 * @throws UnsupportedOperationException
	 * @param featureName the string
	 */
	@Override
    public Object refGetValue(String featureName)
    {
    	// The method throws on every call, for every feature name; the same holds for refSetValue
    	// and refInvokeOperation below.
    	throw new UnsupportedOperationException("EMOF types have no static features");
    }

	/** 
	 * Class implementation has no static features.
	 * @throws UnsupportedOperationException
	 * @param featureName the string
	 * @param value the object
	 * @return void
	 */
	@Override
    public void refSetValue(String featureName, Object value)
    {
    	throw new UnsupportedOperationException("EMOF types have no static features");
    }

	/** 
	 * Class implementation has no static features.
	 * @throws UnsupportedOperationException
	 * @param requestedOperation the string
	 * @param args the list
	 * @throws RefException
	 */
	@Override
    public Object refInvokeOperation(String requestedOperation, List args) throws RefException
    {
    	throw new UnsupportedOperationException("EMOF types have no static features");
    }


    /**
	 * Constructor Implementation
	 * @param immediatePackage the immediate package
	 * @param metaObject the meta object
	 */
    public TAIDate_ClassImpl(RefPackageImpl immediatePackage,
                        RefObject metaObject)
       
    {
    	   super(immediatePackage, metaObject);
    	// The property key is the full TAIDate interface name, so a deployment can substitute a
    	// subclass without code changes; a null result means the property is unset and the default
    	// applies.
    	String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.types.TAIDate");
        	    
        if (implementationClassName == null)
        {
	  implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.types.TAIDate_Impl";
        }
	        
        try 
       	{
        	// This dispatches to the override further down, so a class that exists but does not
        	// extend TAIDate_Impl fails here with IllegalArgumentException, while a name that
        	// cannot be loaded becomes the RuntimeException below.
        	extSetImplementationClass(Class.forName(implementationClassName));
        } catch (ClassNotFoundException cNFE){
        	throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.types.TAIDate");
        }
    }

	/**
	 * Create an instance of the TAIDate type
	 * @throws JmiException
	 * @return TAIDate object
	 */
	@Override
    public TAIDate createTAIDate() throws JmiException
    {
        // Passes a null argument list to the inherited refCreateInstance and casts the returned
        // RefObject to the TAIDate interface.
        return (TAIDate) refCreateInstance(null);
    }
    
	
	/**
	 * Creates an instance of the implementation class via its reflective constructor
	 * @param delegator the delegator
	 * @param superClasses the superclasses
	 * @return RefObject the new instance
	 */
    @Override
    protected RefObject createInstance(RefObject delegator, Set superClasses)
    {
    	
    	Constructor constructor = null;
    	
    	try 
    	{    	    		
    		// The constructor is looked up by exactly five parameter types, in this order:
    		// RefPackageImpl, RefObject, RefClassImpl, RefObject, Set. Each Class is loaded on
    		// first use and then read from its static cache; the second RefObject slot always hits
    		// the cache filled by the first.
    		constructor = implementationClass.getConstructor(
    			
    		   refPackageImplClass != null ? refPackageImplClass 
    		   : (refPackageImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")),
    		   
    		   refObjectClass != null ? refObjectClass 
     		   : (refObjectClass = loadClass("javax.jmi.reflect.RefObject")),
     		   
    		   refClassImplClass != null
    		   ? refClassImplClass
    		   : (refClassImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")),
    			   
     		  refObjectClass != null ? refObjectClass
    	    	 : (refObjectClass = loadClass("javax.jmi.reflect.RefObject")),
    	    	 
    	     setClass != null ? setClass 
    		 : (setClass = loadClass("java.util.Set"))
    			    		  		   
    			);
    		
    	} catch (NoSuchMethodException nSME)
    	{
    		// Lookup failures are only printed, leaving constructor null so the check below
    		// reports the missing constructor.
    		nSME.printStackTrace();
    	} catch (SecurityException sE)
    	{
    		sE.printStackTrace();
    	}

    	if (constructor == null)
    	{
    		throw new RuntimeException("Specified type '"+implementationClass.getCanonicalName()+
    				"' does not implement required constructor: public X("+"RefPackageImpl, RefObject, RefClassImpl, RefObject)");
    	}
    	
    	TAIDate_Impl obj = null;
    	
    	try 
    	{
    		// Arguments match the parameter order above: package, meta object, this proxy, the
    		// delegator and the superclass set. Any failure, including a ClassCastException if the
    		// result is not a TAIDate_Impl, is printed and rethrown as a RuntimeException.
    		obj = (TAIDate_Impl) constructor.newInstance(
    				IMMEDIATE_PACKAGE, 
    				META_OBJECT, 
    				this, 
    				delegator, 
    				superClasses);
    	} catch (Exception e)
    	{
    		e.printStackTrace();
    		throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.types.TAIDate: "+e.getMessage());
    	}
    	
    	// The shared listeners are attached only if the matching listener collection is non-null
    	// when the object is created; objects created earlier are not touched here.
    	if (classListeners != null)
    		obj.extAddObjectListener(CLASS_LISTENER); 
    	if (typeListeners != null)
    		obj.extAddObjectListener(TYPE_LISTENER); 

        return obj;
    }
    
    
	/**
	 * Attempts to load a class by its String name
	 * @param className the class name
	 * @return Class the loaded class
	 */
    static Class loadClass(String className)
    {
		try 
		{
			// A ClassNotFoundException is rethrown as NoClassDefFoundError carrying it as the
			// cause, so callers such as the cached lookups need no checked exception handling.
			return Class.forName(className);        	      
	    } catch (ClassNotFoundException e) { throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e); }
	}
 

    
    /**
	 * Sets the Implementation class. Class needs to be a TAIDate_Impl class
	 * @param cls the class
     */
    @Override
    public void extSetImplementationClass(Class cls)
    {
    	// On the first call the TAIDate_Impl Class is loaded and cached, then isAssignableFrom
    	// accepts TAIDate_Impl itself or any subclass. A rejected class throws before the
    	// superclass setter runs, so the superclass stores only classes that pass this test.
    	if ( taiDateImplClass != null
         		? !taiDateImplClass.isAssignableFrom(cls)
        			: !(taiDateImplClass = loadClass("uk.ac.ucl.cs.slangta.jmi.impl.types.TAIDate_Impl")).isAssignableFrom(cls))
        {
        	throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.types.TAIDate must extend TAIDate_Impl");
        }
        super.extSetImplementationClass(cls);       	 
    }
    
        
	/**
	 * Verifies the constraints of all instances of this class
	 * @param verifyConstraints  whether to verify deeply
	 * @return the collected errors, or null if there are none
	 */
	@Override
	public Collection refVerifyConstraints(boolean verifyConstraints)
	{
    	// A null collection from refAllOfClass is passed on as null with nothing checked.
    	Collection container = refAllOfClass();
    	if (container == null)
    		return null;
    	else
    	{
    		ArrayList allErrors = new ArrayList();
    		Iterator it = container.iterator();
    		while (it.hasNext())
    		{
    			RefObject ofClass = (RefObject) it.next();
    			// Each object verifies itself with the same flag; a null result means that object
    			// has no errors and adds nothing.
    			Collection errors = ofClass.refVerifyConstraints(verifyConstraints);
    			 if (errors != null)
    				 allErrors.addAll(errors);
    		}
    		  // Callers must test for null, not emptiness: with three objects where two return
    		  // null and one returns two errors, the result holds those two errors; if all return
    		  // null, the result is null.
    		  return allErrors.isEmpty() ? null : allErrors;
    	}
	}


	/**
	 * Creates an instance of the TAIDate type
	 * @param objects - map of objects
	 * @param elements - elements
	 * @param  element - the element from the XMI AST
	 * @return void
	 */
	@Override
	public void extCreateFromXMI(Map objects, List elements, Element element)
	{
		// The object is registered before its children are scanned, under the same xmi.id key that
		// extPopulateFromXMI later uses to find it.
		objects.put(element.getAttribute("xmi.id"), createTAIDate());
			NodeList children = element.getChildNodes();
		if (children != null)
			for (int n = 0; n < children.getLength(); n++)
			{
				Node child = children.item(n);
				String nodeName = child.getNodeName();
				// Only the six property wrapper elements are inspected; any other child is ignored
				// in this pass.
				if ("SLAng:TAIDate.minute".equals(nodeName) ||
					"SLAng:TAIDate.month".equals(nodeName) ||
					"SLAng:TAIDate.second".equals(nodeName) ||
					"SLAng:TAIDate.year".equals(nodeName) ||
					"SLAng:TAIDate.hour".equals(nodeName) ||
					"SLAng:TAIDate.day".equals(nodeName))
				{
					NodeList components = child.getChildNodes();
					if (components != null)
						for (int m = 0; m < components.getLength(); m++)
						{
							// Only element children carrying an xmi.id are queued for later
							// processing; plain text values inside a wrapper are left for
							// extPopulateFromXMI to parse.
							if ((components.item(m).getNodeType() == Node.ELEMENT_NODE) && 
							(((Element) components.item(m)).hasAttribute("xmi.id")))
							{
								elements.add(components.item(m));
							}
						}
				}
			}
	}

	/**
	 * Populates an instance of the TAIDate type from AST
	 * @param objects - map of objects
	 * @param elements - elements
	 * @param  element - the element from the XMI AST
	 * @return void
	 */
	@Override
	public void extPopulateFromXMI(Map objects, List elements, Element element)
	{

		TAIDate instance = null;
		try
		{
			// A wrong type under the id gives a RuntimeException, and a missing entry gives the
			// IllegalArgumentException below, so extCreateFromXMI must already have run for this
			// element.
			instance = (TAIDate) objects.get(element.getAttribute("xmi.id"));
		} catch (ClassCastException cCE)
		{
			throw new RuntimeException("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.types.TAIDate with xmi.id = '"+element.getAttribute("xmi.id")+"' but got exception: "+cCE.getMessage());
		}

		if (instance == null)
		{
			throw new IllegalArgumentException("objects map should contain object with xmi.id = "+element.getAttribute("xmi.id"));
		}

		// A DOM attribute that is absent reads as an empty string, so the length check skips it
		// and the field keeps its current value. Attributes are applied first and child elements
		// afterwards, so with minute="5" and a minute child holding 7 the minute ends as 7.
		String attribute = null;
		attribute = element.getAttribute("minute");
		if (attribute != null && attribute.length() > 0)
			instance.setMinute(Integer.parseInt(attribute));
		
		     attribute = element.getAttribute("month");
		 if (attribute != null && attribute.length() > 0)
			instance.setMonth(Integer.parseInt(attribute));

		attribute = element.getAttribute("second");
		// Second is the only field parsed as a double, so "30.5" is kept whole; the other five use
		// Integer.parseInt and throw NumberFormatException on text like "30.5".
		if (attribute != null && attribute.length() > 0)
			instance.setSecond(Double.parseDouble(attribute));
		
		attribute = element.getAttribute("year");
		if (attribute != null && attribute.length() > 0)
			instance.setYear(Integer.parseInt(attribute)); 
		
		attribute = element.getAttribute("hour");
		if (attribute != null && attribute.length() > 0)
			instance.setHour(Integer.parseInt(attribute));
		
 	    attribute = element.getAttribute("day");
		 if (attribute != null && attribute.length() > 0)
			instance.setDay(Integer.parseInt(attribute));

		NodeList children = element.getChildNodes();
		if (children != null)
			for (int n = 0; n < children.getLength(); n++)
			{
				Node child = children.item(n);
				if ("SLAng:TAIDate.minute".equals(child.getNodeName()))
				{
					NodeList values = child.getChildNodes();
					if (values != null)
						for (int m = 0; m < values.getLength(); m++)
						{
							Node valueNode = values.item(m);
							// Every non-empty text or CDATA node calls the setter, so when a value
							// element holds several such nodes the last one wins. The text is
							// parsed untrimmed, so surrounding whitespace makes parsing throw.
							if (valueNode.getNodeType() == Node.TEXT_NODE || valueNode.getNodeType() == Node.CDATA_SECTION_NODE)
							{
								String stringValue = valueNode.getNodeValue();
								if (stringValue != null && stringValue.length() > 0)
									instance.setMinute(Integer.parseInt(stringValue));
							}
						}
				} else if ("SLAng:TAIDate.month".equals(child.getNodeName()))
				{
					NodeList values = child.getChildNodes();
					if (values != null)
						for (int m = 0; m < values.getLength(); m++)
						{
							Node valueNode = values.item(m);
							if (valueNode.getNodeType() == Node.TEXT_NODE || valueNode.getNodeType() == Node.CDATA_SECTION_NODE)
							{
								String stringValue = valueNode.getNodeValue();
								if (stringValue != null && stringValue.length() > 0)
									instance.setMonth(Integer.parseInt(stringValue));
							}
						}
				} else if ("SLAng:TAIDate.second".equals(child.getNodeName()))
				{
					NodeList values = child.getChildNodes();
					if (values != null)
						for (int m = 0; m < values.getLength(); m++)
						{
							Node valueNode = values.item(m);
							if (valueNode.getNodeType() == Node.TEXT_NODE || valueNode.getNodeType() == Node.CDATA_SECTION_NODE)
							{
								String stringValue = valueNode.getNodeValue();
								if (stringValue != null && stringValue.length() > 0)
									instance.setSecond(Double.parseDouble(stringValue));
							}
						}
				} else if ("SLAng:TAIDate.year".equals(child.getNodeName()))
				{
					NodeList values = child.getChildNodes();
					if (values != null)
						for (int m = 0; m < values.getLength(); m++)
						{
							Node valueNode = values.item(m);
							if (valueNode.getNodeType() == Node.TEXT_NODE || valueNode.getNodeType() == Node.CDATA_SECTION_NODE)
							{
								String stringValue = valueNode.getNodeValue();
								if (stringValue != null && stringValue.length() > 0)
									instance.setYear(Integer.parseInt(stringValue));
							}
						}
				} else if ("SLAng:TAIDate.hour".equals(child.getNodeName()))
				{
					NodeList values = child.getChildNodes();
					if (values != null)
						for (int m = 0; m < values.getLength(); m++)
						{
							Node valueNode = values.item(m);
							if (valueNode.getNodeType() == Node.TEXT_NODE || valueNode.getNodeType() == Node.CDATA_SECTION_NODE)
							{
								String stringValue = valueNode.getNodeValue();
								if (stringValue != null && stringValue.length() > 0)
									instance.setHour(Integer.parseInt(stringValue));
							}
						}
				} else if ("SLAng:TAIDate.day".equals(child.getNodeName()))
				{
					NodeList values = child.getChildNodes();
					if (values != null)
						for (int m = 0; m < values.getLength(); m++)
						{
							Node valueNode = values.item(m);
							if (valueNode.getNodeType() == Node.TEXT_NODE || valueNode.getNodeType() == Node.CDATA_SECTION_NODE)
							{
								String stringValue = valueNode.getNodeValue();
								if (stringValue != null && stringValue.length() > 0)
									instance.setDay(Integer.parseInt(stringValue));
							}
						}
				}
			}
	}

	/**
	 * Writes the XMI element representing the TAIDate object under the given parent
	 * @param extObject - the TAIDate extension object
	 * @param parent - the parent XMI element
	 * @param writeComponents - the boolean condition to write components
	 * @return void
	 */
	@Override
	public void extWriteToXMI(ExtObject extObject, Element parent, boolean writeComponents)
	{
		// The check turns a wrong argument type into an IllegalArgumentException instead of a
		// ClassCastException at the cast below.
		if (!(extObject instanceof TAIDate_Impl))
		{
			throw new IllegalArgumentException("extObject argument must be of type TAIDate_Impl");
		}
		TAIDate_Impl modelElement = (TAIDate_Impl) extObject;
		RefPackage outermost = null;
		if (writeComponents)
			outermost = extObject.refOutermostPackage();

		Document doc = parent.getOwnerDocument();
		// The element is attached to the parent before its attributes are set, and its xmi.id is
		// the object's MOF id, which later becomes the key for the objects map when the file is
		// read back.
		Element element = doc.createElement("SLAng:TAIDate");
		parent.appendChild(element);
		Attr id = doc.createAttribute("xmi.id");
		id.setNodeValue(modelElement.refMofId());
		element.setAttributeNode(id);

		// Under string concatenation a null reference renders as "null", so an unset boxed value
		// produces no attribute; extPopulateFromXMI then skips the missing attribute and leaves
		// that field unset.
		String minuteText = "" + modelElement.getMinute();
		if (!minuteText.equals("null"))
		{
			Attr minute = doc.createAttribute("minute");
			minute.setNodeValue("" + modelElement.getMinute());
			element.setAttributeNode(minute);
		}
		
		String monthText = "" + modelElement.getMonth();
		if (!monthText.equals("null"))
		{
			Attr month = doc.createAttribute("month");
			month.setNodeValue("" + modelElement.getMonth());
			element.setAttributeNode(month);
		}
		
		// The double is written through its default string form, for example 30.5 as "30.5", which
		// Double.parseDouble reads back unchanged.
		String secondText = "" + modelElement.getSecond();
		if (!secondText.equals("null"))
		{
			Attr second = doc.createAttribute("second");
			second.setNodeValue("" + modelElement.getSecond());
			element.setAttributeNode(second);
		}
		
		String yearText = "" + modelElement.getYear();
		if (!yearText.equals("null"))
		{
			Attr year = doc.createAttribute("year");
			year.setNodeValue("" + modelElement.getYear());
			element.setAttributeNode(year);
		}
		
		String hourText = "" + modelElement.getHour();
		if (!hourText.equals("null"))
		{
			Attr hour = doc.createAttribute("hour");
			hour.setNodeValue("" + modelElement.getHour());
			element.setAttributeNode(hour);
		}
		
		String dayText = "" + modelElement.getDay();
		if (!dayText.equals("null"))
		{
			Attr day = doc.createAttribute("day");
			day.setNodeValue("" + modelElement.getDay());
			element.setAttributeNode(day);
		}

	}

	/**
	 * These caches are filled on first use by createInstance and extSetImplementationClass and are
	 * then reused by every instance of this proxy class.
	 */
	static Class setClass;
	static Class refObjectClass;
	static Class refClassImplClass;
	static Class refPackageImplClass;
	static Class taiDateImplClass;
}
