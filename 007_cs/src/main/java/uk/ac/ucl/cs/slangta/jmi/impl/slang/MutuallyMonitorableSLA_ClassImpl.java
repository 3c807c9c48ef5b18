/*
 * Acts as the class proxy for the MutuallyMonitorableSLA type: it picks an implementation class at
 * construction, builds instances of it by reflection, verifies constraints across all its
 * instances and converts instances to and from XMI DOM elements. The constructor settles the
 * implementation class through extSetImplementationClass, which only accepts subclasses of
 * MutuallyMonitorableSLA_Impl, and createInstance later calls that class's four-argument
 * constructor. XMI reading takes two passes: extCreateFromXMI registers an empty instance under
 * its xmi.id in the shared objects map and queues nested definitions in pending, then
 * extPopulateFromXMI looks the instance up again and fills its attributes and references from that
 * map. The static Class fields are a lazily filled cache shared by all proxies, loaded through
 * classForName.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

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
import uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableSLA;
import uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableSLAClass;

/**
 * Implementation class for uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableSLA. 
 * 
 **/
public  class MutuallyMonitorableSLA_ClassImpl
extends ExtClassImpl
implements MutuallyMonitorableSLAClass {
    /**
     * Class-level features are not supported: this method and the two below always throw
     * UnsupportedOperationException, whatever name or arguments are passed.
     */
    public Object refGetValue( String name ) {
        throw new UnsupportedOperationException( "EMOF types have no static features" );
    }
    public void refSetValue( String name, Object newValue ) {
        throw new UnsupportedOperationException( "EMOF types have no static features" );
    }
    public Object refInvokeOperation( String name, List argValues )
    throws RefException {
        throw new UnsupportedOperationException( "EMOF types have no static features" );
    }
    
    /**
     * Creates the class proxy and sets its implementation class, which can be
     * overridden by a system property.
     **/
    public MutuallyMonitorableSLA_ClassImpl( RefPackageImpl immediatePackage, RefObject metaObject ) {
        super( immediatePackage, metaObject );
        
        // The property key is the qualified interface name behind a fixed prefix; when it is set,
        // its value names the implementation class instead of the default below.
        String implClassName =
            System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableSLA");
        // A null result means the property is unset, so the generated default implementation is
        // used.
        if( implClassName == null ) {
            implClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.MutuallyMonitorableSLA_Impl";
        }
        try {
            // The overriding extSetImplementationClass checks the loaded class, so a named class
            // that does not extend MutuallyMonitorableSLA_Impl makes the constructor fail with
            // IllegalArgumentException; only ClassNotFoundException is turned into the
            // RuntimeException below.
            extSetImplementationClass( Class.forName( implClassName ) );
        } catch( ClassNotFoundException cNFE ) {
            /** No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableSLA **/
            throw new RuntimeException( "No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableSLA" );
        }
        
    }
    
    /**
     * Passes a null argument list to refCreateInstance; the cast assumes the object it returns
     * implements MutuallyMonitorableSLA.
     */
    public MutuallyMonitorableSLA createMutuallyMonitorableSLA()
    throws JmiException {
        return (MutuallyMonitorableSLA) refCreateInstance(null);
    }
    
    
    /**
     * Creates a new instance of the implementation class and registers the
     * class and type listeners on it, if any.
     * 
     * @param nextClassExtent the delegator passed to the implementation
     * constructor.
     **/
    protected RefObject createInstance( RefObject nextClassExtent ) {
        // Stays null if the lookup below throws NoSuchMethodException or SecurityException, and
        // the null check after the try block then reports the missing constructor.
        Constructor delegateCnst = null;
        // Each parameter type is read from a static cache field and loaded through classForName on
        // first use; RefObject appears twice because both the meta object and the delegator are
        // RefObjects, and the second use reuses the value cached by the first.
        try {
            /**
             * Look up constructor in implementation class for: 
             * public X(
             * 		RefPackageImpl immediatePackage, 
             * 		RefObject metaObject, 
             * 		RefClassImpl outerClass, 
             * 		RefObject nextClassExtent
             * 		)
             * */
            delegateCnst = implementationClass.getConstructor( 
                    new Class[]{
                            (refPackageImplClass == null) ? (refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) : refPackageImplClass,
                            (refObjectClass == null) ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass,
                            (refClassImplClass == null) ? (refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) : refClassImplClass,
                            (refObjectClass == null) ? (refObjectClass = classForName("javax.jmi.reflect.RefObject")) : refObjectClass
                            }
                    );
        } catch( NoSuchMethodException nSME ) {
            // The exception is only printed here, so that the null check below raises a single
            // RuntimeException naming the implementation class.
            nSME.printStackTrace();
        } catch( SecurityException sE ) {
            sE.printStackTrace();
        }
        if( delegateCnst == null ) {
            /**
             * Specified type '<qualified_impl_class_name>' does not 
             * implement required constructor: 
             * public X(
             * 		RefPackageImpl, 
             * 		RefObject, 
             * 		RefClassImpl, 
             * 		RefObject
             * 		)
             **/
            throw new RuntimeException( 
                    "Specified type '" + 
                    implementationClass.getCanonicalName() + 
                    "' does not implement required constructor: "+
                    "public X(" +
                    "RefPackageImpl, " +
                    "RefObject, " +
                    "RefClassImpl, " +
                    "RefObject)"
                    );
        }
        // The cast holds because extSetImplementationClass only accepts
        // MutuallyMonitorableSLA_Impl or its subclasses.
        MutuallyMonitorableSLA_Impl resource = null;
        try {
            // Arguments follow the order of the parameter types looked up above: the package, the
            // meta object, this proxy as the outer class and the delegator. Any failure, including
            // an exception thrown by the constructor itself, lands in the catch below.
            resource = (MutuallyMonitorableSLA_Impl) 
            delegateCnst.newInstance( 
                    new Object[]{
                            IMMEDIATE_PACKAGE, 
                            META_OBJECT, 
                            this, 
                            nextClassExtent
                            }
            );

        } catch( Exception e ) {
            /**
             * Exception whilst instantiating implementation for
             * uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableSLA: <ex_message> 
             **/
            e.printStackTrace();
            // Only the exception message is carried into the RuntimeException; the full stack
            // trace was printed just before.
            throw new RuntimeException( 
                "Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableSLA: " +
				e.getMessage() 
                );
        }
        
        // Each inherited listener is attached only when its matching listener collection is
        // non-null, so a new instance gets zero, one or both listeners.
        if( classListeners != null ) {
            resource.extAddObjectListener( CLASS_LISTENER );
        }
        if( typeListeners  != null ) {
            resource.extAddObjectListener( TYPE_LISTENER  );
        }
        return resource;
    }
    
    /**
     * Sets the implementation class, which must extend MutuallyMonitorableSLA_Impl.
     */
    public void extSetImplementationClass( Class implementationClass ) {
        // The Class for MutuallyMonitorableSLA_Impl is cached on first use; isAssignableFrom is
        // true for that class itself or any subclass, so passing MutuallyMonitorableSLA_Impl
        // passes while an unrelated class such as String is rejected.
        if( !((mutuallyMonitorableSLAImplClass == null) ? (mutuallyMonitorableSLAImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.slang.MutuallyMonitorableSLA_Impl")) : mutuallyMonitorableSLAImplClass).isAssignableFrom( implementationClass ) ) {
            /**
             * Implementations of uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableSLA must extend MutuallyMonitorableSLA_Impl
             **/
            throw new IllegalArgumentException(
                "Implementations of uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableSLA " +
				"must extend MutuallyMonitorableSLA_Impl"
            );
        }
        // Reached only after the subclass check has passed.
        super.extSetImplementationClass( implementationClass );
    }
    
    /**
     * Verifies the constraints of every instance of this class and collects
     * the errors they report.
     * 
     * @param deepVerify passed on to the verification of each instance.
     * @return the collected errors, or <tt>null</tt> if there are none.
     */
    public Collection refVerifyConstraints(boolean deepVerify) {
  		// Checks every instance of this class; a null result skips straight to returning null.
  		Collection alles = refAllOfClass();
  		if(alles != null) {
  			ArrayList allErrors = new ArrayList();
  			Iterator it = alles.iterator();
  			while(it.hasNext()) {
  				RefObject obj = (RefObject)it.next();
  				// An instance returns null when it has no errors, so only non-null collections are
  				// merged.
  				Collection errors = obj.refVerifyConstraints(deepVerify);
  				if(errors != null) {
  					allErrors.addAll(errors);
  				}
  			}
  			// An empty list is turned into null, so callers get null both when no instance reports
  			// errors and when there are no instances at all.
  			return allErrors.isEmpty() ? null : allErrors;
  		}

      return null;
    }

    /**
     * Creates the instance of this class from its XMI form.
     *
     * @param objects A map of xmi.ids to created instances that is used to
     *                resolve references in the XMI file.
     * @param pending A list to which the contained document elements that
     *                carry an xmi.id are added.
     * @param xmi     The XMI document element for which this method call should
     *                create an instance of this type.
     */
    public void extCreateFromXMI( Map objects, java.util.List pending, Element xmi ) {
		// First pass: the empty instance goes into the map before any child is looked at, so
		// extPopulateFromXMI and any references by xmi.idref elsewhere can find it under this id.
		objects.put( xmi.getAttribute("xmi.id"), createMutuallyMonitorableSLA() );
			
		// Child elements whose names match one of the nine feature containers below are scanned;
		// the text-valued features (description, reconciliation, identifier) are included, but
		// their text children never pass the element check further down.
		NodeList childs = xmi.getChildNodes();
		if( childs != null ) {
			for( int i = 0; i < childs.getLength(); i++ ) {
				Node n = childs.item(i);
				String name = n.getNodeName();
				if( "SLAng:SLA.services".equals(name) ||
						"SLAng:Definition.description".equals(name) ||
						"SLAng:MutuallyMonitorableSLA.reconciliation".equals(name) ||
						"SLAng:SLA.auxiliaryClauses".equals(name) ||
						"SLAng:SLA.penalties".equals(name) ||
						"SLAng:SLA.administrationClauses".equals(name) ||
						"SLAng:SLA.events".equals(name) ||
						"SLAng:Definition.identifier".equals(name) ||
						"SLAng:SLA.parties".equals(name)
					) {
					NodeList comp = n.getChildNodes();
					if( comp != null ) {
						for( int m = 0; m < comp.getLength(); m++ ) {
							// Whitespace and other non-element children are skipped before the
							// cast to Element.
							if( comp.item(m).getNodeType() == Node.ELEMENT_NODE ) {
	
								Element e = (Element)comp.item(m);
								// Only inline definitions carrying xmi.id are queued to be created
								// later; xmi.idref elements point to objects defined elsewhere and
								// are not queued.
								if(e.hasAttribute("xmi.id")) {
									pending.add(comp.item(m));
								}
							}
						}
					}
				}
			}
		}
	}

    
    /**
     * Populates a new instance based on its XMI form.
     *
     * @param objects A map of xmi.ids to created instances that is used to
     *                resolve references in the XMI file.
     * @param pending A list to which the contained document elements that
     *                carry an xmi.id are added.
     * @param xmi     The XMI document element for which this method call should
     *                populate attributes and references.
     */
    public void extPopulateFromXMI(Map objects, java.util.List pending, Element xmi) {
		MutuallyMonitorableSLA modelElement = null;
		try {
			// A ClassCastException here means another type was registered under this xmi.id; it is
			// rethrown as a RuntimeException naming the id.
			modelElement = (MutuallyMonitorableSLA)objects.get( xmi.getAttribute("xmi.id") );
		} catch( ClassCastException cCE ) {
			/**
			 * Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableSLA 
			 * with xmi.id = '<xmi_id>' but got exception: 
			 * <ClassCastException.getMessage> 
			 **/
			throw new RuntimeException( 
				"Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableSLA " +
				"with xmi.id = '" + 
				xmi.getAttribute("xmi.id") +
		        "' but got exception: " +
				cCE.getMessage()
			);
		}
		// A null lookup means the id was never registered, typically because extCreateFromXMI did
		// not run for this element first.
		if( modelElement == null ) {
			/** objects map should contain object with xmi.id = <xmi_id> **/
			throw new IllegalArgumentException( "objects map should contain object with xmi.id = " + xmi.getAttribute("xmi.id") );
		}
			
		String attrVal;
		// getAttribute returns an empty string for an absent attribute, so the length check skips
		// it. Child elements for the same feature are read afterwards and overwrite it:
		// description="a" together with a Definition.description child holding "b" leaves "b".
		attrVal = xmi.getAttribute("description");
		if(attrVal != null && attrVal.length() > 0) {
			modelElement.setDescription(new String(attrVal));
		}
		attrVal = xmi.getAttribute("reconciliation");
		if(attrVal != null && attrVal.length() > 0) {
			modelElement.setReconciliation(new String(attrVal));
		}
		attrVal = xmi.getAttribute("identifier");
		if(attrVal != null && attrVal.length() > 0) {
			modelElement.setIdentifier(new String(attrVal));
		}			
			
		// Each child name is matched against one feature; unmatched children are ignored.
		NodeList childs = xmi.getChildNodes();
		if( childs != null ) {
			for( int i = 0; i < childs.getLength(); i++ ) {
				Node n = childs.item(i);
				// Reference features take element children that are either inline definitions with
				// xmi.id, which are also queued in pending, or references with xmi.idref. The
				// object is fetched from the map, so if nothing is registered under that id the
				// value passed to add is null.
				if( "SLAng:SLA.services".equals(n.getNodeName()) ) {
					NodeList values = n.getChildNodes();
					if( values != null ) {
						for( int j = 0; j < values.getLength(); j++ ) {
							Node value = values.item(j);
                  // Whitespace text between child elements is skipped here.
                  if( value.getNodeType() != Node.ELEMENT_NODE ) {
                      continue;
                  }
							Element v = (Element)value;
							String id = null;
							if(v.hasAttribute("xmi.id")) {
								id = v.getAttribute("xmi.id");
								pending.add(v);
							} else if(v.hasAttribute("xmi.idref")) {
								id = v.getAttribute("xmi.idref");
							}
							// An element with neither xmi.id nor xmi.idref contributes nothing.
							if(id != null) {
								modelElement.getServices().add((uk.ac.ucl.cs.slangta.jmi.slang.ServiceDefinition)objects.get(id));
							}
						}
					}
				} else if( "SLAng:Definition.description".equals(n.getNodeName()) ) {
					NodeList values = n.getChildNodes();
					if( values != null ) {
						for( int j = 0; j < values.getLength(); j++ ) {
							Node value = values.item(j);
                  // Only text and CDATA children are read; every non-empty one calls the setter,
                  // so the last one wins, e.g. a text child "a" followed by a CDATA child "b" sets
                  // the description to "b".
                  if( value.getNodeType() != Node.TEXT_NODE && value.getNodeType() != Node.CDATA_SECTION_NODE ) {
                    continue;
                  }
							String str = value.getNodeValue();
							if(str != null && str.length() > 0) {
								modelElement.setDescription(new String(str));
							}
						}
					}
				} else if( "SLAng:MutuallyMonitorableSLA.reconciliation".equals(n.getNodeName()) ) {
					// Read the same way as the description: the last non-empty text or CDATA child
					// sets the reconciliation.
					NodeList values = n.getChildNodes();
					if( values != null ) {
						for( int j = 0; j < values.getLength(); j++ ) {
							Node value = values.item(j);
                  if( value.getNodeType() != Node.TEXT_NODE && value.getNodeType() != Node.CDATA_SECTION_NODE ) {
                    continue;
                  }
							String str = value.getNodeValue();
							if(str != null && str.length() > 0) {
								modelElement.setReconciliation(new String(str));
							}
						}
					}
				} else if( "SLAng:SLA.auxiliaryClauses".equals(n.getNodeName()) ) {
					// Same inline-or-reference handling as services, with each value cast to
					// AuxiliaryClause.
					NodeList values = n.getChildNodes();
					if( values != null ) {
						for( int j = 0; j < values.getLength(); j++ ) {
							Node value = values.item(j);
                  if( value.getNodeType() != Node.ELEMENT_NODE ) {
                    continue;
                  }
							Element v = (Element)value;
							String id = null;
							if(v.hasAttribute("xmi.id")) {
								id = v.getAttribute("xmi.id");
								pending.add(v);
							} else if(v.hasAttribute("xmi.idref")) {
								id = v.getAttribute("xmi.idref");
							}
							if(id != null) {
								modelElement.getAuxiliaryClauses().add((uk.ac.ucl.cs.slangta.jmi.slang.AuxiliaryClause)objects.get(id));
							}
						}
					}
				} else if( "SLAng:SLA.penalties".equals(n.getNodeName()) ) {
					// Same handling as services, with each value cast to PenaltyDefinition.
					NodeList values = n.getChildNodes();
					if( values != null ) {
						for( int j = 0; j < values.getLength(); j++ ) {
							Node value = values.item(j);
                  if( value.getNodeType() != Node.ELEMENT_NODE ) {
                    continue;
                  }
							Element v = (Element)value;
							String id = null;
							if(v.hasAttribute("xmi.id")) {
								id = v.getAttribute("xmi.id");
								pending.add(v);
							} else if(v.hasAttribute("xmi.idref")) {
								id = v.getAttribute("xmi.idref");
							}
							if(id != null) {
								modelElement.getPenalties().add((uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition)objects.get(id));
							}
						}
					}
				} else if( "SLAng:SLA.administrationClauses".equals(n.getNodeName()) ) {
					// Same handling as services, with each value cast to AdministrationClause.
					NodeList values = n.getChildNodes();
					if( values != null ) {
						for( int j = 0; j < values.getLength(); j++ ) {
							Node value = values.item(j);
                  if( value.getNodeType() != Node.ELEMENT_NODE ) {
                    continue;
                  }
							Element v = (Element)value;
							String id = null;
							if(v.hasAttribute("xmi.id")) {
								id = v.getAttribute("xmi.id");
								pending.add(v);
							} else if(v.hasAttribute("xmi.idref")) {
								id = v.getAttribute("xmi.idref");
							}
							if(id != null) {
								modelElement.getAdministrationClauses().add((uk.ac.ucl.cs.slangta.jmi.slang.AdministrationClause)objects.get(id));
							}
						}
					}
				} else if( "SLAng:SLA.events".equals(n.getNodeName()) ) {
					// Same handling as services, except that the values are Event objects from the
					// services package.
					NodeList values = n.getChildNodes();
					if( values != null ) {
						for( int j = 0; j < values.getLength(); j++ ) {
							Node value = values.item(j);
                  if( value.getNodeType() != Node.ELEMENT_NODE ) {
                    continue;
                  }
							Element v = (Element)value;
							String id = null;
							if(v.hasAttribute("xmi.id")) {
								id = v.getAttribute("xmi.id");
								pending.add(v);
							} else if(v.hasAttribute("xmi.idref")) {
								id = v.getAttribute("xmi.idref");
							}
							if(id != null) {
								modelElement.getEvents().add((uk.ac.ucl.cs.slangta.jmi.services.Event)objects.get(id));
							}
						}
					}
				} else if( "SLAng:Definition.identifier".equals(n.getNodeName()) ) {
					// The last non-empty text or CDATA child sets the identifier, overriding the
					// attribute read earlier.
					NodeList values = n.getChildNodes();
					if( values != null ) {
						for( int j = 0; j < values.getLength(); j++ ) {
							Node value = values.item(j);
                  if( value.getNodeType() != Node.TEXT_NODE && value.getNodeType() != Node.CDATA_SECTION_NODE ) {
                    continue;
                  }
							String str = value.getNodeValue();
							if(str != null && str.length() > 0) {
								modelElement.setIdentifier(new String(str));
							}
						}
					}
				} else if( "SLAng:SLA.parties".equals(n.getNodeName()) ) {
					// Same handling as services, with each value cast to PartyDefinition.
					NodeList values = n.getChildNodes();
					if( values != null ) {
						for( int j = 0; j < values.getLength(); j++ ) {
							Node value = values.item(j);
                  if( value.getNodeType() != Node.ELEMENT_NODE ) {
                    continue;
                  }
							Element v = (Element)value;
							String id = null;
							if(v.hasAttribute("xmi.id")) {
								id = v.getAttribute("xmi.id");
								pending.add(v);
							} else if(v.hasAttribute("xmi.idref")) {
								id = v.getAttribute("xmi.idref");
							}
							if(id != null) {
								modelElement.getParties().add((uk.ac.ucl.cs.slangta.jmi.slang.PartyDefinition)objects.get(id));
							}
						}
					}
				}
							
			}
		}
	}

    /**
     * Writes an instance of this class as an XMI element appended to the
     * given parent.
     *
     * @param extObj      The instance to write; must be a
     *                    MutuallyMonitorableSLA_Impl.
     * @param parent      The parent XMI DOM element that the element of
     *                    this instance is appended to.
     * @param isComposite Flag indicating if the contained objects should be
     *                    written in full or referenced by their xmi.id.
     */
    public void extWriteToXMI(ExtObject extObj, Element parent, boolean isComposite) {
        // Any ExtObject that is not a MutuallyMonitorableSLA_Impl is rejected before the cast
        // below.
        if(!(extObj instanceof MutuallyMonitorableSLA_Impl)) {
            throw new IllegalArgumentException("extObject argument must be of type MutuallyMonitorableSLA_Impl");
        }
        MutuallyMonitorableSLA_Impl modelElement = (MutuallyMonitorableSLA_Impl)extObj;
        RefPackage outermostPackage = null;
        if(isComposite) {
            outermostPackage = extObj.refOutermostPackage();
        }
        Document doc = parent.getOwnerDocument();
        // The new element is attached to the parent first; attributes and child containers are
        // then added to it in place.
        Element elem = (Element)doc.createElement("SLAng:MutuallyMonitorableSLA");
        parent.appendChild(elem);
        
        Attr attr;
        attr = doc.createAttribute("xmi.id");
        // The xmi.id comes from refMofId, the same value that non-composite writes place in
        // xmi.idref elements, so references resolve on reading.
        attr.setNodeValue(modelElement.refMofId());
        elem.setAttributeNode(attr); 
        
        {
            Collection values = modelElement.getServices();
            // A null or empty collection produces no container element at all.
            if(values != null && values.size() > 0){
                Element container = (Element)doc.createElement("SLAng:SLA.services");
                elem.appendChild(container);
                Iterator it = values.iterator();
                while(it.hasNext()) {
                    ExtObject value = (ExtObject)it.next(); 
                    // In composite mode each contained object is written in full by its own class
                    // proxy, recursively with isComposite true; otherwise only an element carrying
                    // its id as xmi.idref is written.
                    if(isComposite) {
                        ExtClass valueClass = (ExtClass)value.refClass();
                        valueClass.extWriteToXMI(value, container, true);
                    } else {
                        Element el = (Element)doc.createElement("SLAng:ServiceDefinition");
                        container.appendChild(el);
                        attr = doc.createAttribute("xmi.idref");
                        attr.setNodeValue(value.refMofId());
                        el.setAttributeNode(attr); 
                    
                    }
                }
            }
        }
        
        {
            // Concatenating with "" turns a null description into the string "null", which the
            // check skips; a description whose text is exactly "null" is also left out.
            String value = "" + modelElement.getDescription();
            if(!value.equals("null")) {
                attr = doc.createAttribute("description");
                attr.setNodeValue("" + modelElement.getDescription());
                elem.setAttributeNode(attr); 
            }
        }
        
        
        {
            // Same null test as for the description, applied to the reconciliation.
            String value = "" + modelElement.getReconciliation();
            if(!value.equals("null")) {
                attr = doc.createAttribute("reconciliation");
                attr.setNodeValue("" + modelElement.getReconciliation());
                elem.setAttributeNode(attr); 
            }
        }
        
        
        {
            // Written like services, under SLAng:AuxiliaryClause reference elements.
            Collection values = modelElement.getAuxiliaryClauses();
            if(values != null && values.size() > 0){
                Element container = (Element)doc.createElement("SLAng:SLA.auxiliaryClauses");
                elem.appendChild(container);
                Iterator it = values.iterator();
                while(it.hasNext()) {
                    ExtObject value = (ExtObject)it.next(); 
                    if(isComposite) {
                        ExtClass valueClass = (ExtClass)value.refClass();
                        valueClass.extWriteToXMI(value, container, true);
                    } else {
                        Element el = (Element)doc.createElement("SLAng:AuxiliaryClause");
                        container.appendChild(el);
                        attr = doc.createAttribute("xmi.idref");
                        attr.setNodeValue(value.refMofId());
                        el.setAttributeNode(attr); 
                    
                    }
                }
            }
        }
        
        {
            // Written like services, under SLAng:PenaltyDefinition reference elements.
            Collection values = modelElement.getPenalties();
            if(values != null && values.size() > 0){
                Element container = (Element)doc.createElement("SLAng:SLA.penalties");
                elem.appendChild(container);
                Iterator it = values.iterator();
                while(it.hasNext()) {
                    ExtObject value = (ExtObject)it.next(); 
                    if(isComposite) {
                        ExtClass valueClass = (ExtClass)value.refClass();
                        valueClass.extWriteToXMI(value, container, true);
                    } else {
                        Element el = (Element)doc.createElement("SLAng:PenaltyDefinition");
                        container.appendChild(el);
                        attr = doc.createAttribute("xmi.idref");
                        attr.setNodeValue(value.refMofId());
                        el.setAttributeNode(attr); 
                    
                    }
                }
            }
        }
        
        {
            // Written like services, under SLAng:AdministrationClause reference elements.
            Collection values = modelElement.getAdministrationClauses();
            if(values != null && values.size() > 0){
                Element container = (Element)doc.createElement("SLAng:SLA.administrationClauses");
                elem.appendChild(container);
                Iterator it = values.iterator();
                while(it.hasNext()) {
                    ExtObject value = (ExtObject)it.next(); 
                    if(isComposite) {
                        ExtClass valueClass = (ExtClass)value.refClass();
                        valueClass.extWriteToXMI(value, container, true);
                    } else {
                        Element el = (Element)doc.createElement("SLAng:AdministrationClause");
                        container.appendChild(el);
                        attr = doc.createAttribute("xmi.idref");
                        attr.setNodeValue(value.refMofId());
                        el.setAttributeNode(attr); 
                    
                    }
                }
            }
        }
        
        {
            // Events are always written as xmi.idref references, even when isComposite is true,
            // and are read only as RefObject.
            Collection values = modelElement.getEvents();
            if(values != null && values.size() > 0){
                Element container = (Element)doc.createElement("SLAng:SLA.events");
                elem.appendChild(container);
                Iterator it = values.iterator();
                while(it.hasNext()) {
                    RefObject value = (RefObject)it.next(); 
                    Element el = (Element)doc.createElement("SLAng:Event");
                    container.appendChild(el);
                    attr = doc.createAttribute("xmi.idref");
                    attr.setNodeValue(value.refMofId());
                    el.setAttributeNode(attr); 
                    
                }
            }
        }
        
        
        {
            // Same null test as for the description, applied to the identifier.
            String value = "" + modelElement.getIdentifier();
            if(!value.equals("null")) {
                attr = doc.createAttribute("identifier");
                attr.setNodeValue("" + modelElement.getIdentifier());
                elem.setAttributeNode(attr); 
            }
        }
        
        {
            // Written like services, under SLAng:PartyDefinition reference elements.
            Collection values = modelElement.getParties();
            if(values != null && values.size() > 0){
                Element container = (Element)doc.createElement("SLAng:SLA.parties");
                elem.appendChild(container);
                Iterator it = values.iterator();
                while(it.hasNext()) {
                    ExtObject value = (ExtObject)it.next(); 
                    if(isComposite) {
                        ExtClass valueClass = (ExtClass)value.refClass();
                        valueClass.extWriteToXMI(value, container, true);
                    } else {
                        Element el = (Element)doc.createElement("SLAng:PartyDefinition");
                        container.appendChild(el);
                        attr = doc.createAttribute("xmi.idref");
                        attr.setNodeValue(value.refMofId());
                        el.setAttributeNode(attr); 
                    
                    }
                }
            }
        }
        
    }
    
    /**
     * Static Class cache filled on first use by the conditional expressions above; shared by every
     * instance of this proxy.
     */
    static Class refPackageImplClass;
    static Class refObjectClass;
    static Class refClassImplClass;
    static Class mutuallyMonitorableSLAImplClass;
    /**
     * Loads a class by name, turning a ClassNotFoundException into a NoClassDefFoundError with the
     * original as its cause, so callers never have to declare a checked exception.
     */
    static Class classForName( String name ) {
        Class clazz;
        try {
            try {
                clazz = Class.forName(name);
            } catch (ClassNotFoundException x) {
                throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(x);
            }
        } catch( Throwable t ) {
            // sneakyThrow0 never returns; writing it as a throw lets this branch end without
            // producing a value.
            throw sneakyThrow0( t );
        }
        return clazz;
    }
    /**
     * The cast to T is erased at run time, so the original Throwable is rethrown as it is while
     * Java's checked-exception rules are bypassed.
     */
    private static  <T extends Throwable> RuntimeException sneakyThrow0( Throwable t ) throws T {
        throw (T)t;
    }
    
}
