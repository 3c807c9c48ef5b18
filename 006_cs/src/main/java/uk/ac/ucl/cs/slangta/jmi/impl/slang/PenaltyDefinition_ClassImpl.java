/*
 * Provides the class proxy for PenaltyDefinition objects: it picks and checks the class that backs
 * each instance, builds instances by reflection, and runs class-wide constraint checks. It also
 * reads and writes XMI in two passes. extCreateFromXMI first makes each object, records it under
 * its xmi.id and queues any nested elements. extPopulateFromXMI then fills in attributes and
 * references from that shared map, so every referenced object must already be in it. extWriteToXMI
 * does the reverse, turning references into MOF ids.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.JmiException;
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
import uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinitionClass;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;

/** Class proxy for the M1 type uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition.
 * Creates its instances and reads and writes them as XMI.
*/
public class PenaltyDefinition_ClassImpl extends ExtClassImpl implements PenaltyDefinitionClass {
  
    /**
     * Each of the three reflective accessors below throws UnsupportedOperationException, whatever
     * the feature or operation name.
     */
    public Object refGetValue(String featureName) {
      throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public void refSetValue(String featureName, Object value) {
      throw new UnsupportedOperationException("EMOF types have no static features");
    }
  
    public Object refInvokeOperation(String requestedOperation, List args) throws javax.jmi.reflect.RefException {
      throw new UnsupportedOperationException("EMOF types have no static features");
    }
  
  // ============================================================================================================ 



    /** This constructor will load the implementation class for M1 type and set reference to RefClass */
	public PenaltyDefinition_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
		super(immediatePackage, metaObject);

		// A system property can replace the implementation class without code changes, but the
		// class it names must still pass the subclass check in extSetImplementationClass.
		String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition");
		if(implementationClassName == null) {	// not set system property
			implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.PenaltyDefinition_Impl";
		}

		try {
			// Class.forName runs the class's static initialisers. A missing class becomes an
			// unchecked RuntimeException, so building the proxy fails at once rather than at the
			// first createInstance.
			Class implementationClass = Class.forName(implementationClassName);
			extSetImplementationClass(implementationClass);
		} catch (ClassNotFoundException cNFE) {
			throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition");
		}
	}


    
    public PenaltyDefinition createPenaltyDefinition() throws JmiException {
      // Passing null gives refCreateInstance no delegator, so the new instance stands on its own.
      return (PenaltyDefinition) this.refCreateInstance(null);
    }



    /** Creates a new instance of the implementation class through its
     * (RefPackageImpl, RefObject, RefClassImpl, RefObject, Set) constructor.
     * @param delegator
     * @param set 
     */
    protected RefObject createInstance(RefObject delegator, Set set) {
      Constructor constructor = null;
      try {
        // Each Class parameter is looked up once and cached in a static field by the inline
        // ternaries. The second RefObject slot finds the value already cached by the first. The
        // argument order must match the array passed to newInstance below.
        constructor =
          implementationClass.getConstructor(refPackageImplClass == null ? refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl") : refPackageImplClass, 
        		  							 refObjectClass == null ? refObjectClass = classForName("javax.jmi.reflect.RefObject") : refObjectClass, 
        		  							 refClassImplClass == null	? refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl") : refClassImplClass,
        		  							 refObjectClass == null ? refObjectClass = classForName("javax.jmi.reflect.RefObject") : refObjectClass, 
        		  							 setClass == null ? setClass = classForName("java.util.Set") : setClass);
      } catch (NoSuchMethodException nSME) {
    	  // Lookup failures are only printed here. The null check that follows turns them into a
    	  // RuntimeException, so no caller receives a half-made object.
    	  nSME.printStackTrace();
      }catch (SecurityException sE) {
    	  sE.printStackTrace();
      }
	   if (constructor == null) {
		   throw new RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "'" + " does not implement required constructor: " +
		                                                   "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
	   }                  
      
      PenaltyDefinition_Impl obj = null;
      try {
          // The cast holds because extSetImplementationClass only accepts subclasses of
          // PenaltyDefinition_Impl. Any exception from the constructor is wrapped in a
          // RuntimeException that carries only the message.
          obj = (PenaltyDefinition_Impl) constructor.newInstance( new Object[] {IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, set} );
      } catch (Exception e) {
    	  e.printStackTrace();
    	  throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition: " + e.getMessage());
      } 
      
      /* Make sure every new instance is properly registered with class listeners. */
      if (this.classListeners != null) {  /* Check whether we have any class listeners before involving the observer. */
    	  // Only the shared CLASS_LISTENER relay is attached to the object. Listeners added to
    	  // this proxy later still receive its events through that relay.
    	  obj.extAddObjectListener(this.CLASS_LISTENER);
      }
      
      /* Make sure every new instances is properly registered with type listeners. */
      if (this.typeListeners != null) {  /* Check whether we have any type listeners before involving the observer. */
    	  obj.extAddObjectListener(this.TYPE_LISTENER);
      }
      
      // Returned as a RefObject so callers such as createPenaltyDefinition can cast it to the
      // interface they need.
      return obj;
   }


   
  // ============================================================================================================ 
  
    /** Sets the implementation class used when creating instances of uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition.
      * @param implementationClass The subclass that should be used when creating instances of {@link PenaltyDefinition}. 
      */
    public void extSetImplementationClass(Class implementationClass) {
        // The PenaltyDefinition_Impl Class is fetched lazily and cached. isAssignableFrom accepts
        // PenaltyDefinition_Impl itself and any subclass. For example, a property naming a class
        // that does not extend it makes the constructor fail with IllegalArgumentException.
        if (!(penaltyDefinitionImplClass == null ? penaltyDefinitionImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.slang.PenaltyDefinition_Impl") : penaltyDefinitionImplClass).isAssignableFrom(implementationClass)) {
            throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition must extend PenaltyDefinition_Impl");
        }
		
		// The superclass is told about the class only after it passes the check, so a rejected
		// class never replaces the current one.
		super.extSetImplementationClass(implementationClass);
	}



  // ============================================================================================================      
  public Collection refVerifyConstraints(boolean recurse) {
    // Checks run for every PenaltyDefinition reached through refAllOfClass, one object at a time.
    // recurse is passed on to each object's own check.
    Collection allObjs = refAllOfClass();
    if (allObjs != null) {   
      ArrayList allErrors = new ArrayList();
      for (Iterator iter = allObjs.iterator(); iter.hasNext();) {
        RefObject obj = (RefObject) iter.next();
        Collection roots = obj.refVerifyConstraints(recurse);
        
        if (roots != null) {
          allErrors.addAll(roots);
        }
      }
      // Both an empty error list and a null extent give null, so callers see null as "no
      // violations" rather than an empty collection.
      return (allErrors.isEmpty()) ? null : allErrors;
    } else {
      return null;
    } 
  }
    
    
  // ============================================================================================================
  /* The code below requires DOM Level 2. */
    
  public void extCreateFromXMI(Map objects, List todo, Element xmiElement) {
		// The first pass only creates and registers the object. References are left for
		// extPopulateFromXMI, because their targets may not exist yet.
		Object obj = createPenaltyDefinition();  
		// Keyed by xmi.id so that idref and attribute references found in the second pass can be
		// resolved from this map.
		objects.put(xmiElement.getAttribute("xmi.id"),obj);
		NodeList childNodes = xmiElement.getChildNodes();
		if (childNodes != null) {
			for(int i = 0; i < childNodes.getLength(); i++) {
				Node childNode = childNodes.item(i);
				String roleName = childNode.getNodeName();
				// Nested elements under any of the four role wrappers are queued if they carry
				// their own xmi.id. Elements with only xmi.idref point to objects defined
				// elsewhere and are not queued.
				if("SLAng:Definition.description".equals(roleName) || 
				"SLAng:PenaltyDefinition.violations".equals(roleName) || 
				"SLAng:Definition.identifier".equals(roleName) || 
				"SLAng:PenaltyDefinition.sLA".equals(roleName)) {
					NodeList rNodes = childNode.getChildNodes();
					if (rNodes != null) {
						for(int j = 0; j < rNodes.getLength(); j++) {
							if(rNodes.item(j).getNodeType() == Node.ELEMENT_NODE && 
							((Element)rNodes.item(j)).hasAttribute("xmi.id")) {
								todo.add(rNodes.item(j));
							};
						}
					}
				}
			}    
		} 
	}

	public void extPopulateFromXMI(Map objects, List todo, Element xmiElement) {
		PenaltyDefinition obj = null;
		
		try {
			// The map is shared across all types, so a wrong entry shows up as a
			// ClassCastException. That is rethrown with the offending id.
			obj = (PenaltyDefinition)objects.get(xmiElement.getAttribute("xmi.id"));
		}catch (ClassCastException cCE) {
			throw new RuntimeException("Wrong type of object found in map: " + 
			"Expected: uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition with xmi.id = '" + 
			xmiElement.getAttribute("xmi.id") + "' but got exception: " + cCE.getMessage());
		}
		
		if(obj == null) {
			throw new IllegalArgumentException("objects map should contain object with xmi.id = " + xmiElement.getAttribute("xmi.id"));
		}

		// Values in XML attributes are applied first. A child element for the same feature is
		// handled later in this method and overrides them. An absent or empty attribute leaves the
		// field unchanged.
		String attr = xmiElement.getAttribute("description");
		if(attr != null && attr.length() > 0) {
			obj.setDescription(new String(attr));
		}
		attr = xmiElement.getAttribute("identifier");
		if(attr != null && attr.length() > 0) {
			obj.setIdentifier(new String(attr));
		}
		attr = xmiElement.getAttribute("sLA");
		if(attr != null && attr.length() > 0) {
			// The sLA attribute holds the id of the target. It is cast straight to SLA, so an
			// entry of another type throws ClassCastException.
			obj.setSLA((SLA)objects.get(attr));
		}
		
		NodeList childNodes = xmiElement.getChildNodes();
		if (childNodes != null) {
			for(int i = 0; i < childNodes.getLength(); i++) {
				Node childNode = childNodes.item(i);
				if ("SLAng:Definition.description".equals(childNode.getNodeName())) {
					NodeList rNodes = childNode.getChildNodes();
					if (rNodes != null) {
						for(int j = 0; j < rNodes.getLength(); j++) {
							Node rNode = rNodes.item(j);
							// Each non-empty text or CDATA piece is set in turn, so if the text is
							// split into several nodes only the last piece is kept. For example,
							// text followed by a CDATA section keeps the CDATA part.
							if(rNode.getNodeType() == Node.TEXT_NODE || rNode.getNodeType() == Node.CDATA_SECTION_NODE){
								String nodeValue = rNode.getNodeValue(); 
								if(nodeValue != null && nodeValue.length() > 0) {
									obj.setDescription(new String(nodeValue));
								}
							}
						}
					}
				}else if ("SLAng:PenaltyDefinition.violations".equals(childNode.getNodeName())) {
					NodeList rNodes = childNode.getChildNodes();
					if (rNodes != null) {
						for(int j = 0; j < rNodes.getLength(); j++) {
							Node rNode = rNodes.item(j);
							if(rNode.getNodeType() == Node.ELEMENT_NODE){
								Element rElement = (Element)rNode;
								String refObjId = null;
								if(rElement.hasAttribute("xmi.id")) {
									refObjId = rElement.getAttribute("xmi.id");
									// An inline violation is queued so its own type can populate
									// it later. Its object must already be in the map from the
									// first pass, because it is added here by id.
									todo.add(rElement);
								}else if(rElement.hasAttribute("xmi.idref")) {
									refObjId = rElement.getAttribute("xmi.idref");
								};
								if (refObjId != null) {
									// Each element adds one entry to the violations collection. A
									// repeated idref is added again, subject to the collection's
									// own rules.
									obj.getViolations().add((uk.ac.ucl.cs.slangta.jmi.services.Violation)objects.get(refObjId));
								}
							}
						}
					}
				}else if ("SLAng:Definition.identifier".equals(childNode.getNodeName())) {
					NodeList rNodes = childNode.getChildNodes();
					if (rNodes != null) {
						for(int j = 0; j < rNodes.getLength(); j++) {
							Node rNode = rNodes.item(j);
							if(rNode.getNodeType() == Node.TEXT_NODE || rNode.getNodeType() == Node.CDATA_SECTION_NODE){
								String nodeValue = rNode.getNodeValue(); 
								if(nodeValue != null && nodeValue.length() > 0) {
									// Like description, this overwrites any identifier taken from
									// the attribute, and the last non-empty text piece wins.
									obj.setIdentifier(new String(nodeValue));
								}
							}
						}
					}
				}else if ("SLAng:PenaltyDefinition.sLA".equals(childNode.getNodeName())) {
					NodeList rNodes = childNode.getChildNodes();
					if (rNodes != null) {
						for(int j = 0; j < rNodes.getLength(); j++) {
							Node rNode = rNodes.item(j);
							if(rNode.getNodeType() == Node.ELEMENT_NODE){
								Element rElement = (Element)rNode;
								String refObjId = null;
								if(rElement.hasAttribute("xmi.id")) {
									refObjId = rElement.getAttribute("xmi.id");
									todo.add(rElement);
								}else if(rElement.hasAttribute("xmi.idref")) {
									refObjId = rElement.getAttribute("xmi.idref");
								};
								if (refObjId != null) {
									// The SLA reference is single-valued, so when several child
									// elements are present the last one decides the value.
									obj.setSLA((uk.ac.ucl.cs.slangta.jmi.slang.SLA)objects.get(refObjId));
								}
							}
						}
					}
				}
			}    
		} 
	}
	
	public void extWriteToXMI(ExtObject refExtObj, Element parent, boolean recurse) {
		// Writing reads fields directly from PenaltyDefinition_Impl, so only instances backed by
		// that class or a subclass are accepted.
		if(!(refExtObj instanceof PenaltyDefinition_Impl)) {
      throw new IllegalArgumentException("extObject argument must be of type PenaltyDefinition_Impl");
	  }

		PenaltyDefinition_Impl extObj = (PenaltyDefinition_Impl) refExtObj;
    RefPackage outermostPkg = null;
		if(recurse) {
			outermostPkg = refExtObj.refOutermostPackage();
		}
        
	  Element xmiObj = null;
		Document document = parent.getOwnerDocument();
		// The new element is attached to the parent before it is filled. It takes its MOF id as
		// xmi.id so that other elements' idrefs can point at it.
		xmiObj = document.createElement("SLAng:PenaltyDefinition");
		parent.appendChild(xmiObj);

		Attr a = document.createAttribute("xmi.id");
		a.setNodeValue(extObj.refMofId());
		xmiObj.setAttributeNode(a);
	
		Attr attr;
		if(extObj.getDescription() != null) {	// non-null String
			attr = document.createAttribute("description");
			// Description and identifier are written as XML attributes only when non-null. A null
			// value is therefore left out rather than written as an empty attribute.
			attr.setNodeValue("" + extObj.getDescription());
			xmiObj.setAttributeNode(attr);
		}
		Collection rObjs = extObj.getViolations();
		if (rObjs != null && rObjs.size() > 0) {
			Element rSetElem = document.createElement("SLAng:PenaltyDefinition.violations");
			xmiObj.appendChild(rSetElem);
			Iterator iter = rObjs.iterator();
			while(iter.hasNext()) {
				// Violations are written only as xmi.idref links, never inline. Each target must
				// be written elsewhere in the same document for a later read to resolve it.
				RefObject rObj = (RefObject)iter.next();
				Element rObjElement = document.createElement("SLAng:Violation"); 
				rSetElem.appendChild(rObjElement);
				attr = document.createAttribute("xmi.idref");
				attr.setNodeValue(rObj.refMofId()); 
				rObjElement.setAttributeNode(attr);
			}
		}
		if(extObj.getIdentifier() != null) {	// non-null String
			attr = document.createAttribute("identifier");
			attr.setNodeValue("" + extObj.getIdentifier());
			xmiObj.setAttributeNode(attr);
		}
		uk.ac.ucl.cs.slangta.jmi.slang.SLA rObj = extObj.getSLA();
		if (rObj != null) {
			attr = document.createAttribute("sLA");
			// The SLA link is written as a plain sLA attribute holding the MOF id, matching what
			// extPopulateFromXMI looks up in its map.
			attr.setNodeValue("" + rObj.refMofId());
			xmiObj.setAttributeNode(attr);
		}
					}

 /* Using a static variable to store the class object makes sure we perform the lookup at most once. */
	private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
	  // The unchecked generic cast lets any Throwable be thrown without a throws clause. The
	  // RuntimeException return type exists only so that callers can write "throw rethrow(...)"
	  // and satisfy the compiler.
	  throw (T) x;
	}
 
	/**
	 * These Class caches start as null and are filled on first use by the ternaries in
	 * createInstance and extSetImplementationClass.
	 */
	static Class refPackageImplClass;
	static Class refObjectClass;
	static Class refClassImplClass;
	static Class setClass;
	static Class penaltyDefinitionImplClass;

 	static Class classForName(String className) {
 	  Class theClass;
 	  try {
 		  theClass = Class.forName(className);
 	  }  catch(ClassNotFoundException cNFE) {
	    // A missing class is reported as NoClassDefFoundError with the original
	    // ClassNotFoundException as its cause. Callers therefore need no checked exception
	    // handling.
	    throw rethrow(new NoClassDefFoundError().initCause(cNFE));
	  }
 	  return theClass;
 	}         
   

   
}
