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
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.slang.PeriodicInterval;
import uk.ac.ucl.cs.slangta.jmi.slang.PeriodicIntervalClass;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.types.Date;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

/**
 * This class is used to represent the metamodel element "PeriodicInterval" in the "SLAng" package.
 *
 * @generated
 */
 public class PeriodicInterval_ClassImpl extends ExtClassImpl implements PeriodicIntervalClass {

	/**
	 * EMOF types have no static features, so this always throws.
	 * 
	 * @generated
	 */
	public java.lang.Object refGetValue(String name) {
		throw new UnsupportedOperationException("EMOF types have no static features");}

	/**
	 * EMOF types have no static features, so this always throws.
	 * 
	 * @generated
	 */
	public void refSetValue(String name, java.lang.Object value) {
		throw new UnsupportedOperationException("EMOF types have no static features");}

	/**
	 * EMOF types have no static operations, so this always throws.
	 *
	 * @generated
	 */
   public java.lang.Object refInvokeOperation(String opName, java.util.List params) throws RefException {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	/** 
	 * @generated
	 */
    public PeriodicInterval_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
		super(immediatePackage, metaObject);
    String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.PeriodicInterval");
        if (implementationClassName == null) {
           implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.PeriodicInterval_Impl";
		}
		try {
            extSetImplementationClass(Class.forName(implementationClassName));
		} catch (ClassNotFoundException e) {
            throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.PeriodicInterval");
		}
	}

	/**
	 * Creates a new slang::PeriodicInterval instance. 
	 *
	 * @generated
	 */
	public PeriodicInterval createPeriodicInterval() throws  JmiException {
		PeriodicInterval instance = (PeriodicInterval) refCreateInstance(null);
		return instance;
	}

	/** 
	 * @generated
	 */
	static Class refPackageImplClass;

	/** 
	 * @generated
	 */
	static Class refObjectClass;

	/** 
	 * @generated
	 */
	static Class refClassImplClass;

	/**
   * Creates an instance of the PeriodicInterval implementation class through its
   * (RefPackageImpl, RefObject, RefClassImpl, RefObject) constructor.
	 *
	 * @generated NOT
	 */
    protected RefObject createInstance(RefObject delegator) {
        Constructor constructor = null;
        try {
            constructor = implementationClass
                    .getConstructor(
                            refPackageImplClass == null ? refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl") : refPackageImplClass,
                            refObjectClass == null ? refObjectClass = classForName("javax.jmi.reflect.RefObject") : refObjectClass,
                            refClassImplClass == null ? refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl") : refClassImplClass,
							refObjectClass == null ? refObjectClass = classForName("javax.jmi.reflect.RefObject") : refObjectClass);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}
        if (constructor == null) {
            throw new RuntimeException("Specified type '"
                    + implementationClass.getCanonicalName()
                    + "' does not implement required constructor: "
                    + "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
        }
		PeriodicInterval_Impl obj = null;
		try {
			obj = (PeriodicInterval_Impl) constructor.newInstance(new Object[] {
					IMMEDIATE_PACKAGE, META_OBJECT, this, delegator });
		} catch (Exception e) {
			e.printStackTrace();
            throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.PeriodicInterval: " + e.getMessage());
        }
        if (this.classListeners != null) {
            obj.extAddObjectListener(CLASS_LISTENER);
		}
        if (this.typeListeners != null) {
            obj.extAddObjectListener(TYPE_LISTENER);
		}
		return obj;
	}

	static Class periodicIntervalImplClass;

	public void extSetImplementationClass(Class implementationClass) {
    if (!(periodicIntervalImplClass == null ? periodicIntervalImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.slang.PeriodicInterval_Impl") : periodicIntervalImplClass).isAssignableFrom(implementationClass)) {
        throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.PeriodicInterval must extend PeriodicInterval_Impl");
		}
		super.extSetImplementationClass(implementationClass);
	}

	/**
	 * Verifies the constraints of every instance of this class and collects the reported errors,
	 * returning null when there are none.
	 *
	 * @generated
	 */
	public Collection refVerifyConstraints(boolean checkDescendants) {
		Collection instances = refAllOfClass();
		if (instances != null) {
			ArrayList exceptions = new ArrayList();
			for (Iterator it = instances.iterator(); it.hasNext();) {
				RefObject instance = (RefObject) it.next();
				Collection col = instance.refVerifyConstraints(checkDescendants);
				if (col != null) {
					exceptions.addAll(col);
				}
			}
			return (exceptions.isEmpty() ? null : exceptions);
		} else {
			return null;
		}
	}

	/**
	 * Creates the object for the element and registers it under its xmi.id. Nested elements
	 * carrying their own xmi.id are queued for later processing.
	 *
	 * @generated
	 */
    public void extCreateFromXMI(Map mofIdMapper, List resolvables, org.w3c.dom.Element element) {
		//Create object instance.
        mofIdMapper.put(element.getAttribute("xmi.id"), createPeriodicInterval());
		//Collect nested definitions of the known features.
		NodeList nl = element.getChildNodes();
		if (nl != null) {
			for (int i = 0; i < nl.getLength(); i++) {
				Node currentChild = nl.item(i);
				String nodeName = currentChild.getNodeName();
            if (nodeName == "SLAng:AuxiliaryClause.sLA" || nodeName == "SLAng:PeriodicInterval.duration" || nodeName == "SLAng:PeriodicProcess.endDate" || nodeName == "SLAng:PeriodicProcess.startDate" || nodeName == "SLAng:PeriodicProcess.period" || nodeName == "SLAng:PeriodicProcess.name") {
                NodeList childNodes = currentChild.getChildNodes();
                    if (childNodes != null) {
                        for (int j = 0; j < childNodes.getLength(); j++) {
                            if (childNodes.item(j).getNodeType() == Node.ELEMENT_NODE && ((Element) childNodes.item(j)).hasAttribute("xmi.id")) {
                                resolvables.add(childNodes.item(j));
							}
						}
					}
				}
			}
		}
	}

	/**
	 * xmi.id-referenced attributes will be resolved in this second pass.
	 * @generated
	 */
    public void extPopulateFromXMI(Map mofIdMapper, List resolvables, org.w3c.dom.Element element) {
		//Locate object.
		PeriodicInterval thisObject = null;
		try {
            thisObject = (PeriodicInterval) mofIdMapper.get(element.getAttribute("xmi.id"));
		} catch (ClassCastException e) {
            throw new RuntimeException("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.slang.PeriodicInterval with xmi.id = '" + element.getAttribute("xmi.id") + "' but got exception: " + e.getMessage());
		}
        if (thisObject == null) {
            throw new IllegalArgumentException("objects map should contain object with xmi.id = " + element.getAttribute("xmi.id"));
		}
		//Process attributes.
		java.lang.String sS;
		//Attribute sLA, type: uk.ac.ucl.cs.slangta.jmi.slang.SLA 
		sS = element.getAttribute("sLA");
		if (sS != null && sS.length() > 0) {
            thisObject.setSLA((SLA) mofIdMapper.get(sS));
		}
		//Attribute duration, type: uk.ac.ucl.cs.slangta.jmi.types.Duration 
		sS = element.getAttribute("duration");
		if (sS != null && sS.length() > 0) {
            thisObject.setDuration((Duration) mofIdMapper.get(sS));
		}
		//Attribute endDate, type: uk.ac.ucl.cs.slangta.jmi.types.Date 
		sS = element.getAttribute("endDate");
		if (sS != null && sS.length() > 0) {
            thisObject.setEndDate((Date) mofIdMapper.get(sS));
		}
		//Attribute startDate, type: uk.ac.ucl.cs.slangta.jmi.types.Date 
		sS = element.getAttribute("startDate");
		if (sS != null && sS.length() > 0) {
            thisObject.setStartDate((Date) mofIdMapper.get(sS));
		}
		//Attribute period, type: uk.ac.ucl.cs.slangta.jmi.types.Duration 
		sS = element.getAttribute("period");
		if (sS != null && sS.length() > 0) {
            thisObject.setPeriod((Duration) mofIdMapper.get(sS));
		}
		//Attribute name, type: java.lang.String 
		sS = element.getAttribute("name");
		if (sS != null && sS.length() > 0) {
			thisObject.setName(new String(sS));
		}
		//Process child elements carrying feature values.
		NodeList nl = element.getChildNodes();
		if (nl != null) {
	      	for (int i = 0; i < nl.getLength(); i++) {
				Node currentChild = nl.item(i);
            if (currentChild.getNodeName() == "SLAng:AuxiliaryClause.sLA") {
					//This element holds the value of reference 'sLA'.
                NodeList clauseList = currentChild.getChildNodes();
					if (clauseList != null) {
						//Iterate over the contained elements, which are either
						//declared via xmi.id or via xmi.idref (proxies), and resolve
						//the id against the objects map.
						for (int c = 0; c < clauseList.getLength(); c++) {
							Node clause = clauseList.item(c);
							if (clause.getNodeType() == Node.ELEMENT_NODE) {
								Element clauseElement = (Element) clause;
								//Obtain the xmi.id-id.
                            String mofId = null;
                            if (clauseElement.hasAttribute("xmi.id")) {
									//Nested definitions are queued for processing as well.
									mofId = clauseElement.getAttribute("xmi.id");
								    resolvables.add(clauseElement);
								} else if (clauseElement.hasAttribute("xmi.idref")) {
								    mofId = clauseElement.getAttribute("xmi.idref");
								}
								//Locate the referenced object from the resolved objects map.
								if (mofId != null) {
                                thisObject.setSLA((SLA) mofIdMapper.get(mofId));
								}
							}
						}
					}
                } else if (currentChild.getNodeName() == "SLAng:PeriodicInterval.duration") {
					//This element holds the value of reference 'duration'.
                NodeList durationList = currentChild.getChildNodes();
					if (durationList != null) {
						//Iterate over the contained elements, which are either
						//declared via xmi.id or via xmi.idref (proxies), and resolve
						//the id against the objects map.
						for (int c = 0; c < durationList.getLength(); c++) {
							Node duration = durationList.item(c);
							if (duration.getNodeType() == Node.ELEMENT_NODE) {
								Element durationElement = (Element) duration;
								//Obtain the xmi.id-id.
                            String mofId = null;
                            if (durationElement.hasAttribute("xmi.id")) {
									//Nested definitions are queued for processing as well.
									mofId = durationElement.getAttribute("xmi.id");
								    resolvables.add(durationElement);
								} else if (durationElement.hasAttribute("xmi.idref")) {
								    mofId = durationElement.getAttribute("xmi.idref");
								}
								//Locate the referenced object from the resolved objects map.
								if (mofId != null) {
                                thisObject.setDuration((Duration) mofIdMapper.get(mofId));
								}
							}
						}
					}
                } else if (currentChild.getNodeName() == "SLAng:PeriodicProcess.endDate") {
					//This element holds the value of reference 'endDate'.
                NodeList endDateList = currentChild.getChildNodes();
					if (endDateList != null) {
						//Iterate over the contained elements, which are either
						//declared via xmi.id or via xmi.idref (proxies), and resolve
						//the id against the objects map.
						for (int c = 0; c < endDateList.getLength(); c++) {
							Node endDate = endDateList.item(c);
							if (endDate.getNodeType() == Node.ELEMENT_NODE) {
								Element endDateElement = (Element) endDate;
								//Obtain the xmi.id-id.
                            String mofId = null;
                            if (endDateElement.hasAttribute("xmi.id")) {
									//Nested definitions are queued for processing as well.
									mofId = endDateElement.getAttribute("xmi.id");
								    resolvables.add(endDateElement);
								} else if (endDateElement.hasAttribute("xmi.idref")) {
								    mofId = endDateElement.getAttribute("xmi.idref");
								}
								//Locate the referenced object from the resolved objects map.
								if (mofId != null) {
                                thisObject.setEndDate((Date) mofIdMapper.get(mofId));
								}
							}
						}
					}
                } else if (currentChild.getNodeName() == "SLAng:PeriodicProcess.startDate") {
					//This element holds the value of reference 'startDate'.
                NodeList startDateList = currentChild.getChildNodes();
					if (startDateList != null) {
						//Iterate over the contained elements, which are either
						//declared via xmi.id or via xmi.idref (proxies), and resolve
						//the id against the objects map.
						for (int c = 0; c < startDateList.getLength(); c++) {
							Node startDate = startDateList.item(c);
							if (startDate.getNodeType() == Node.ELEMENT_NODE) {
								Element startDateElement = (Element) startDate;
								//Obtain the xmi.id-id.
                            String mofId = null;
                            if (startDateElement.hasAttribute("xmi.id")) {
									//Nested definitions are queued for processing as well.
									mofId = startDateElement.getAttribute("xmi.id");
								    resolvables.add(startDateElement);
								} else if (startDateElement.hasAttribute("xmi.idref")) {
								    mofId = startDateElement.getAttribute("xmi.idref");
								}
								//Locate the referenced object from the resolved objects map.
								if (mofId != null) {
                                thisObject.setStartDate((Date) mofIdMapper.get(mofId));
								}
							}
						}
					}
                } else if (currentChild.getNodeName() == "SLAng:PeriodicProcess.period") {
					//This element holds the value of reference 'period'.
                NodeList periodList = currentChild.getChildNodes();
					if (periodList != null) {
						//Iterate over the contained elements, which are either
						//declared via xmi.id or via xmi.idref (proxies), and resolve
						//the id against the objects map.
						for (int c = 0; c < periodList.getLength(); c++) {
							Node period = periodList.item(c);
							if (period.getNodeType() == Node.ELEMENT_NODE) {
								Element periodElement = (Element) period;
								//Obtain the xmi.id-id.
                            String mofId = null;
                            if (periodElement.hasAttribute("xmi.id")) {
									//Nested definitions are queued for processing as well.
									mofId = periodElement.getAttribute("xmi.id");
								    resolvables.add(periodElement);
								} else if (periodElement.hasAttribute("xmi.idref")) {
								    mofId = periodElement.getAttribute("xmi.idref");
								}
								//Locate the referenced object from the resolved objects map.
								if (mofId != null) {
                                thisObject.setPeriod((Duration) mofIdMapper.get(mofId));
								}
							}
						}
					}
                } else if (currentChild.getNodeName() == "SLAng:PeriodicProcess.name") {
					//This element represents a primitive type attribute.
                NodeList l = currentChild.getChildNodes();
					if (l != null) {
						for (int m = 0; m < l.getLength(); m++) {
							Node t = l.item(m);
							if (t.getNodeType() == Node.TEXT_NODE || t.getNodeType() == Node.CDATA_SECTION_NODE) {
								String sT = t.getNodeValue();
                            if (sT != null && sT.length() > 0)
								    thisObject.setName(new String(sT));
							}
						}
					}
                }
			}
		}
	}


	/**
	 * @generated
	 */
	public void extWriteToXMI(ExtObject extObject, org.w3c.dom.Element parent, boolean includeSubpackages) {
		if (!(extObject instanceof PeriodicInterval_Impl)) {
			throw new IllegalArgumentException(
              "extObject argument must be of type PeriodicInterval_Impl");
		}
		PeriodicInterval_Impl thisObject = (PeriodicInterval_Impl) extObject;
		RefPackage outermostPackage = null;
		if (includeSubpackages) {
			//Compute package instance.
			outermostPackage = extObject.refOutermostPackage();
		}
        Document d = parent.getOwnerDocument();
        Element child = d.createElement("SLAng:PeriodicInterval");
        parent.appendChild(child);
		//Write out object id.
        Attr objectId = d.createAttribute("xmi.id");
        objectId.setNodeValue(thisObject.refMofId());
        child.setAttributeNode(objectId);
		java.lang.String attrVal;
		//Attribute sLA, type: uk.ac.ucl.cs.slangta.jmi.slang.SLA 
		if (thisObject.getSLA() != null) {
			//The attribute value is not null, assign its value to the 'sLA' DOM attribute.
            Attr objectAtt = d.createAttribute("sLA");
            objectAtt.setNodeValue("" + thisObject.getSLA().refMofId());
            child.setAttributeNode(objectAtt);
		}
		//Attribute duration, type: uk.ac.ucl.cs.slangta.jmi.types.Duration 
		if (thisObject.getDuration() != null) {
			//The attribute value is not null, assign its value to the 'duration' DOM attribute.
            Attr objectAtt = d.createAttribute("duration");
            objectAtt.setNodeValue("" + thisObject.getDuration().refMofId());
            child.setAttributeNode(objectAtt);
		}
		//Attribute endDate, type: uk.ac.ucl.cs.slangta.jmi.types.Date 
		if (thisObject.getEndDate() != null) {
			//The attribute value is not null, assign its value to the 'endDate' DOM attribute.
            Attr objectAtt = d.createAttribute("endDate");
            objectAtt.setNodeValue("" + thisObject.getEndDate().refMofId());
            child.setAttributeNode(objectAtt);
		}
		//Attribute startDate, type: uk.ac.ucl.cs.slangta.jmi.types.Date 
		if (thisObject.getStartDate() != null) {
			//The attribute value is not null, assign its value to the 'startDate' DOM attribute.
            Attr objectAtt = d.createAttribute("startDate");
            objectAtt.setNodeValue("" + thisObject.getStartDate().refMofId());
            child.setAttributeNode(objectAtt);
		}
		//Attribute period, type: uk.ac.ucl.cs.slangta.jmi.types.Duration 
		if (thisObject.getPeriod() != null) {
			//The attribute value is not null, assign its value to the 'period' DOM attribute.
            Attr objectAtt = d.createAttribute("period");
            objectAtt.setNodeValue("" + thisObject.getPeriod().refMofId());
            child.setAttributeNode(objectAtt);
		}
		//Attribute name, type: java.lang.String 
		attrVal = "" + thisObject.getName();
		if (!attrVal.equals("null")) {
			//The attribute value is not null, assign its value to the 'name' DOM attribute.
            Attr objectAtt = d.createAttribute("name");
            objectAtt.setNodeValue("" + thisObject.getName());
            child.setAttributeNode(objectAtt);
		}
	}

	// Loads a class by name, rethrowing a missing class as NoClassDefFoundError.
	static Class classForName(final String name) {
		try {
			try {
				return Class.forName(name);
			} catch (final ClassNotFoundException ex) {
				throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
			}
		} catch (final Throwable t) {
			throw sneakyThrow(t);
		}
	}

	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable t) throws T {
		throw (T) t;
	}
}
