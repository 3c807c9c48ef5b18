package uk.ac.ucl.cs.slangta.jmi.impl.services.es;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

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
import uk.ac.ucl.cs.slangta.jmi.services.es.Operation;
import uk.ac.ucl.cs.slangta.jmi.services.es.OperationClass;

/**
 * Default implementation for metaobject of type uk.ac.ucl.cs.slangta.jmi.services.es.Operation
 */
public class Operation_ClassImpl extends ExtClassImpl implements OperationClass {

	/**
	 * These Class objects are shared by all instances of this class and filled on first use.
	 */
	static Class refPackageImplClass;
	static Class refObjectClass;
	static Class refClassImplClass;
	static Class setClass;
	static Class operationImplClass;

    /**
     * Operation has no static features, so this always throws.
     */
    public Object refGetValue(String featureName) {
        // EMOF types do not have static features
        throw new UnsupportedOperationException(
            "EMOF types have no static features");
    }


    /**
     * Always throws for the same reason as refGetValue.
     */
    public void refSetValue(String featureName, Object value) {
        // EMOF types do not have static features
        throw new UnsupportedOperationException(
            "EMOF types have no static features");
    }


    /**
     * Always throws; there are no static operations to invoke.
     */
    public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
        // EMOF types do not have static features
        throw new UnsupportedOperationException(
            "EMOF types have no static features");
    }


    public Operation_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
        super(immediatePackage, metaObject);

		// The system property, if set, overrides the default implementation class name.
		String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.services.es.Operation");
		if(implementationClassName == null){
			implementationClassName =  "uk.ac.ucl.cs.slangta.jmi.impl.services.es.Operation_Impl";
		}
	  	try {
			// Goes through the overriding extSetImplementationClass below, so the type check
			// applies here as well.
			extSetImplementationClass(Class.forName(implementationClassName));
		} catch (ClassNotFoundException cNFE) {
			 throw new RuntimeException(
				 "No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.services.es.Operation");
		}
    }

	/**
     * Returns a new, empty instance of uk.ac.ucl.cs.slangta.jmi.services.es.Operation.
     *
     * @return Newly constructed <code>uk.ac.ucl.cs.slangta.jmi.services.es.Operation</code>
     */
	 public Operation createOperation() throws javax.jmi.reflect.JmiException {
        return (Operation) this.refCreateInstance(null);
    }

    protected RefObject createInstance(RefObject delegator, Set superClasses) {
		Constructor constructor = null;
		try {
			// Looks up the five-argument constructor in the order immediate package, meta object,
			// this class proxy, delegator, super classes; the argument list passed to newInstance
			// below must keep exactly this order. Each Class is resolved on first use and then
			// cached in the static fields.
			constructor = this.implementationClass
                .getConstructor(
                    refPackageImplClass == null 
                        ? refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")
                        : refPackageImplClass, 
                    refObjectClass == null 
                        ? refObjectClass = classForName("javax.jmi.reflect.RefObject")
                        : refObjectClass, 
                    refClassImplClass == null 
                        ? refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")
                        : refClassImplClass, 
                    refObjectClass == null 
                        ? refObjectClass = classForName("javax.jmi.reflect.RefObject")
                        : refObjectClass, 
                    setClass == null 
                        ? setClass = classForName("java.util.Set")
                        : setClass);
		} catch (NoSuchMethodException nSME) {
		  // A missing constructor is only printed here; constructor stays null and the check below
		  // turns it into a RuntimeException.
		  nSME.printStackTrace();
		} catch (SecurityException sE) {
		  sE.printStackTrace();
		}
        if (constructor == null) {
            throw new RuntimeException("Specified type '" +
				this.implementationClass.getCanonicalName() +
                "' does not implement required constructor: " +
                "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
        }
        Operation_Impl obj = null;
		try {
			// The cast holds because extSetImplementationClass only accepts subclasses of
			// Operation_Impl. Any failure inside the constructor is wrapped in a RuntimeException
			// that keeps only its message.
			obj = (Operation_Impl) constructor
                .newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses);
		} catch (Exception e) {
			e.printStackTrace();
            throw new RuntimeException(
		   "Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.services.es.Operation: " 
		 			+ e.getMessage());
	 	}
        // Listeners are attached only when the corresponding listener collection has been created
        // on this class proxy.
        if (this.classListeners != null) {
            obj.extAddObjectListener(this.CLASS_LISTENER);
        }
        if (this.typeListeners != null) {
            obj.extAddObjectListener(this.TYPE_LISTENER);
        }
        return obj;
    }

	 /**
	  * Any implementation class must extend Operation_Impl, because createInstance casts the new
	  * object to Operation_Impl and extWriteToXMI rejects anything else. This also runs from the
	  * constructor, so a system property naming an unrelated class fails there with
	  * IllegalArgumentException.
	  */
	 public void extSetImplementationClass(Class implementationClass) {
        if ((operationImplClass == null 
                ? operationImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.services.es.Operation_Impl")
                : operationImplClass).isAssignableFrom(implementationClass)) {

            super.extSetImplementationClass(implementationClass);
        } else {
            throw new IllegalArgumentException(
				"Implementations of uk.ac.ucl.cs.slangta.jmi.services.es.Operation must extend Operation_Impl");
        }
    }

    /**
     * Operation to verify constraints.
     *
     * @param deepVerify is <code>true</code> when the verification should
     * perform a deep verification. If <code>false</code>, it verifies all
     * top-most containments.
     *
     * @return <code>null</code> if there are no errors or 
     * <code>java.util.Collection</code> with instances of 
     * {@link javax.jmi.reflect.ConstraintViolation} otherwise.
     */
    public Collection refVerifyConstraints(boolean deepVerify) {
        // Verifies every instance of this class and merges their violations; deepVerify is passed
        // through unchanged to each instance.
        Collection objects = this.refAllOfClass();
        if (objects != null) {
            ArrayList allErrors = new ArrayList();
            for (Iterator iter = objects.iterator();iter.hasNext();) {
                Collection errors = ((RefObject) iter.next()).refVerifyConstraints(deepVerify);
                if (errors != null) {
                    allErrors.addAll(errors);
                }
            }
            // No violations gives null, never an empty collection, matching the documented
            // contract.
            return allErrors.isEmpty() ? null : allErrors;
        }
        return null;
    }

	/** Method will be called during createFromXMI to create an instance of the class.
	 * The new instance is created and added to the map under the xmi.id in the element.
	 *
	 * The method is build in {@link uk.ac.ucl.cs.slangta.jmi.impl.services.es.Operation_ClassImpl}.
	 *
	 * @param objects maps the xmi.id's to {@link javax.jmi.model.ModelElement}
	 * @param elements List of importing {@link org.w3c.dom.Element}s that need to be populated as well
	 * @param element current element used for populating the {@link uk.ac.ucl.cs.slangta.jmi.services.es.Operation}
	 */
	public void extCreateFromXMI(java.util.Map objects, java.util.List elements, org.w3c.dom.Element element){
       // create the <code>Operation</code> and register it under its ID
       objects.put(element.getAttribute("xmi.id"),
                       createOperation()); 

        // Only the four wrapper elements are examined; text and other child nodes are skipped by
        // the name check.
        NodeList children = element.getChildNodes();
        if(children != null)
        for( int n=0; n < children.getLength(); n++ ) {
            Node child = children.item( n );
            String nodeName = child.getNodeName();
            if ("SLAng:Operation.interface".equals(nodeName)
						|| "SLAng:Operation.parameters".equals(nodeName)
						|| "SLAng:Operation.requests".equals(nodeName)
						|| "SLAng:Operation.definitions".equals(nodeName)) {
												
                NodeList components = child.getChildNodes();
                if(components != null) {
                    for (int m = 0; m < components.getLength(); m++){
                       if (components.item(m).getNodeType() == Node.ELEMENT_NODE) { 
                          // Only inline definitions carrying xmi.id are queued for creation;
                          // xmi.idref children point at objects created from elsewhere in the
                          // document.
                          if (((org.w3c.dom.Element) components.item(m)).hasAttribute("xmi.id")) {       
                              elements.add(components.item(m));
                          }                                                    
                        }
                    }
                }
				
            }
         }
	}

	/** Method will be called during populateFromXMI to populate the newly created instance.
	 *  
	 *  The method is build in {@link uk.ac.ucl.cs.slangta.jmi.impl.services.es.Operation_ClassImpl}.
	 * 
	 * @param objects maps the xmi.id's to {@link javax.jmi.model.ModelElement}
	 * @param elements List of importing {@link org.w3c.dom.Element}s that need to be populated as well
	 * @param element current element used for populating the {@link uk.ac.ucl.cs.slangta.jmi.services.es.Operation}
	 */
	public void extPopulateFromXMI(java.util.Map objects, java.util.List elements, org.w3c.dom.Element element){

		Operation instance = null;
		try {
			// The object must already be registered by extCreateFromXMI under the same xmi.id; a
			// wrong type is reported as a RuntimeException and a missing entry as
			// IllegalArgumentException.
			instance = (Operation) objects.get(element.getAttribute("xmi.id"));
		} catch (ClassCastException cCE) {
			throw new RuntimeException("Wrong type of object found in map: "+
				"Expected: uk.ac.ucl.cs.slangta.jmi.services.es.Operation with xmi.id = '"+element.getAttribute("xmi.id")
				+"' but got exception: "+cCE.getMessage());
		}
		if( instance == null) {
			throw new IllegalArgumentException("objects map should contain object with xmi.id = "+element.getAttribute("xmi.id") );
		}

        //Get all <code>Operation</code> attributes
        String value =  element.getAttribute("interface");
        // getAttribute yields an empty string, not null, when the attribute is absent, so the
        // length check is what skips a missing interface reference.
        if (value != null && value.length()>0){        
				// find the object in objects map which has the value as a key
				instance.setInterface((uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterface) objects.get(value));
		}
        NodeList children = element.getChildNodes();
        if(children != null)
        for( int n=0; n < children.getLength(); n++ ) {
            Node child = children.item( n );
       		 // The nested form is read after the interface attribute above, so when both are
       		 // present the value found here replaces the one set from the attribute.
       		 if ("SLAng:Operation.interface".equals(child.getNodeName())) {
               NodeList components = child.getChildNodes();
               if(components != null) {
                    for (int m = 0; m < components.getLength(); m++){
                          Node childComponent = components.item(m);
                          if (childComponent.getNodeType() == Node.ELEMENT_NODE) { 
							String xmiid = null;
							// get id:
							if (((org.w3c.dom.Element) childComponent).hasAttribute("xmi.id")){
								// An inline child with xmi.id takes precedence over xmi.idref; a
								// child with neither attribute is ignored.
								xmiid = ((org.w3c.dom.Element) childComponent).getAttribute("xmi.id");
								// add to elements
								elements.add(((org.w3c.dom.Element) childComponent));
							} else {
								if (((org.w3c.dom.Element) childComponent).hasAttribute("xmi.idref"))
									xmiid = ((org.w3c.dom.Element) childComponent).getAttribute("xmi.idref");									
							}
							if (xmiid != null)
									// find the object in objects map which has the value as a key
									instance.setInterface((uk.ac.ucl.cs.slangta.jmi.services.es.ElectronicServiceInterface) objects.get(xmiid));                                         
                          }
                    }
				}
            } else if ("SLAng:Operation.parameters".equals(child.getNodeName())) {
               // Members are appended to the live collection in document order, so the written
               // order of the wrapper's children is the order the collection gets.
               NodeList components = child.getChildNodes();
               if(components != null) {
                    for (int m = 0; m < components.getLength(); m++){
                          Node childComponent = components.item(m);
                          if (childComponent.getNodeType() == Node.ELEMENT_NODE) { 
							String xmiid = null;
							// get id:
							if (((org.w3c.dom.Element) childComponent).hasAttribute("xmi.id")){
								xmiid = ((org.w3c.dom.Element) childComponent).getAttribute("xmi.id");
								// add to elements
								elements.add(((org.w3c.dom.Element) childComponent));
							} else {
								if (((org.w3c.dom.Element) childComponent).hasAttribute("xmi.idref"))
									xmiid = ((org.w3c.dom.Element) childComponent).getAttribute("xmi.idref");									
							}
							if (xmiid != null)
									// find the object in objects map which has the value as a key
									instance.getParameters().add((uk.ac.ucl.cs.slangta.jmi.services.es.Parameter) objects.get(xmiid));                                         
                          }
                    }
				}
            } else if ("SLAng:Operation.requests".equals(child.getNodeName())) {
               NodeList components = child.getChildNodes();
               if(components != null) {
                    for (int m = 0; m < components.getLength(); m++){
                          Node childComponent = components.item(m);
                          if (childComponent.getNodeType() == Node.ELEMENT_NODE) { 
							String xmiid = null;
							// get id:
							if (((org.w3c.dom.Element) childComponent).hasAttribute("xmi.id")){
								xmiid = ((org.w3c.dom.Element) childComponent).getAttribute("xmi.id");
								// add to elements
								elements.add(((org.w3c.dom.Element) childComponent));
							} else {
								if (((org.w3c.dom.Element) childComponent).hasAttribute("xmi.idref"))
									xmiid = ((org.w3c.dom.Element) childComponent).getAttribute("xmi.idref");									
							}
							if (xmiid != null)
									// find the object in objects map which has the value as a key
									instance.getRequests().add((uk.ac.ucl.cs.slangta.jmi.services.es.ServiceRequest) objects.get(xmiid));                                         
                          }
                    }
				}
            } else if ("SLAng:Operation.definitions".equals(child.getNodeName())) {
               NodeList components = child.getChildNodes();
               if(components != null) {
                    for (int m = 0; m < components.getLength(); m++){
                          Node childComponent = components.item(m);
                          if (childComponent.getNodeType() == Node.ELEMENT_NODE) { 
							String xmiid = null;
							// get id:
							if (((org.w3c.dom.Element) childComponent).hasAttribute("xmi.id")){
								xmiid = ((org.w3c.dom.Element) childComponent).getAttribute("xmi.id");
								// add to elements
								elements.add(((org.w3c.dom.Element) childComponent));
							} else {
								if (((org.w3c.dom.Element) childComponent).hasAttribute("xmi.idref"))
									xmiid = ((org.w3c.dom.Element) childComponent).getAttribute("xmi.idref");									
							}
							if (xmiid != null)
									// find the object in objects map which has the value as a key
									instance.getDefinitions().add((uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition) objects.get(xmiid));                                         
                          }
                    }
				}
            }
		}
	}

	/** Method will be called during writeXMI for an extended Class to produce the XMI
	 *  
	 * write this object as DOM node to the parent
     *  
     * @param extObject the object to be represented
     * @param parent the parent containing the new node (= container of the object or primary composite)
     * @param writeComponents indicates if component objects are written inside the package element
     * @see uk.ac.ucl.cs.slangta.jmi.services.es.Operation */
    public void extWriteToXMI(ExtObject extObject, org.w3c.dom.Element parent, boolean writeComponents) {
        // The writer depends on the Operation_Impl accessors, so any other ExtObject is rejected
        // before anything is appended to the parent.
        if (!(extObject instanceof Operation_Impl)) {
            throw new IllegalArgumentException(
				"extObject argument must be of type Operation_Impl");
        }

        // write me as an <code>Operation</code> element	
        Operation_Impl modelElement = (Operation_Impl) extObject;
		RefPackage outermost = null;
		if (writeComponents){
			outermost = extObject.refOutermostPackage();
		}
        Document doc = parent.getOwnerDocument();
        // <code>Operation</code> element
        Element element = doc.createElement("SLAng:Operation");
        parent.appendChild(element);
        // add the ID as attribute
        Attr id = doc.createAttribute("xmi.id");
        // The MofId becomes the xmi.id, which is the key extPopulateFromXMI uses to find this
        // object again when reading.
        id.setNodeValue(modelElement.refMofId());
        element.setAttributeNode(id);

       // attribute interface
       if ((modelElement.getInterface()) != null) { 
           Attr at = doc.createAttribute("interface");
			// The interface is written as an attribute holding the referenced object's MofId,
			// which matches the attribute path read at the start of extPopulateFromXMI.
			at.setNodeValue("" + modelElement.getInterface().refMofId());
           element.setAttributeNode(at); 
   	    }

        Collection objects = modelElement.getParameters();
        // An empty or null collection produces no wrapper element at all; the reader treats a
        // missing wrapper as no members.
        if (objects != null && objects.size() > 0) {
            // create the wrapper
            Element container = doc.createElement("SLAng:Operation.parameters");
            element.appendChild(container);
          
            // create a subelement for each object
            for (Iterator it = objects.iterator();it.hasNext();) {
                RefObject refObject = (RefObject) it.next();
                // Members are always written as xmi.idref references, never inline, so each
                // referenced object has to be written elsewhere under the matching xmi.id.
                Element reference = doc.createElement("SLAng:Parameter");
                container.appendChild(reference);
                Attr idref = doc.createAttribute("xmi.idref");
                idref.setNodeValue(refObject.refMofId());
                reference.setAttributeNode(idref);
            }
        }
        objects = modelElement.getRequests();
        if (objects != null && objects.size() > 0) {
            // create the wrapper
            Element container = doc.createElement("SLAng:Operation.requests");
            element.appendChild(container);
          
            // create a subelement for each object
            for (Iterator it = objects.iterator();it.hasNext();) {
                RefObject refObject = (RefObject) it.next();
                Element reference = doc.createElement("SLAng:ServiceRequest");
                container.appendChild(reference);
                Attr idref = doc.createAttribute("xmi.idref");
                idref.setNodeValue(refObject.refMofId());
                reference.setAttributeNode(idref);
            }
        }
        objects = modelElement.getDefinitions();
        if (objects != null && objects.size() > 0) {
            // create the wrapper
            Element container = doc.createElement("SLAng:Operation.definitions");
            element.appendChild(container);
          
            // create a subelement for each object
            for (Iterator it = objects.iterator();it.hasNext();) {
                RefObject refObject = (RefObject) it.next();
                Element reference = doc.createElement("SLAng:OperationDefinition");
                container.appendChild(reference);
                Attr idref = doc.createAttribute("xmi.idref");
                idref.setNodeValue(refObject.refMofId());
                reference.setAttributeNode(idref);
            }
        }
    }

     /**
      * Turns the checked ClassNotFoundException into a NoClassDefFoundError with the original as
      * cause, so it can be called inside the conditional expressions that fill the static Class
      * fields.
      */
     static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException x1) {
            NoClassDefFoundError x2 = new NoClassDefFoundError();
            x2.initCause(x1);
            throw x2;
        }
    }
}
