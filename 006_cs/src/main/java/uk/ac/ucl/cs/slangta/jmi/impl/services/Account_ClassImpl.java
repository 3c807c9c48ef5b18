/*
 * Class-level proxy for Account objects: it chooses and checks the implementation class, builds
 * instances reflectively, gathers constraint errors over all instances, and reads and writes
 * Account elements in XMI. The constructor settles the implementation class, and createInstance
 * later calls that class's five-argument constructor. XMI loading takes two passes:
 * extCreateFromXMI makes the object and registers it under its xmi.id in the shared objects map.
 * extPopulateFromXMI then resolves party and evidence ids against that same map, so referenced
 * objects need to be in the map before population. extWriteToXMI emits the attribute and idref
 * form that extPopulateFromXMI reads back.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.services;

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
import uk.ac.ucl.cs.slangta.jmi.services.Account;
import uk.ac.ucl.cs.slangta.jmi.services.AccountClass;
import uk.ac.ucl.cs.slangta.jmi.services.Evidence;
import uk.ac.ucl.cs.slangta.jmi.services.Party;

public class Account_ClassImpl
extends ExtClassImpl
implements
    AccountClass
{

    /**
     * Every call throws UnsupportedOperationException whatever the name; the same holds for
     * refSetValue and refInvokeOperation below.
     */
    public Object refGetValue(String name) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public void refSetValue(String name, Object newValue) {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public Object refInvokeOperation(String name, List parameters)
        throws RefException
    {
        throw new UnsupportedOperationException("EMOF types have no static features");
    }

    public Account_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
        super(immediatePackage, metaObject);
        // The system property named after the Account interface lets another implementation class
        // be substituted; when it is unset, Account_Impl is used.
        String implClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.services.Account");
        if (implClassName == null) {
            implClassName = "uk.ac.ucl.cs.slangta.jmi.impl.services.Account_Impl";
        }
        try {
            // The overriding extSetImplementationClass is used here, so a substitute must be
            // Account_Impl or a subclass or an IllegalArgumentException leaves the constructor; a
            // name that cannot be loaded becomes a RuntimeException.
            extSetImplementationClass(Class.forName(implClassName));
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.services.Account"));
        }
    }

    public Account createAccount()
        throws JmiException
    {
        // Delegates to the inherited refCreateInstance with a null argument and casts the result
        // to Account.
        return ((Account) refCreateInstance(null));
    }

    /**
     * Looks up the public constructor taking (RefPackageImpl, RefObject, RefClassImpl, RefObject,
     * Set) and calls it with the package, the metaobject, this proxy, the delegator and the given
     * set.
     */
    protected RefObject createInstance(RefObject delegator, Set superClasses) {
        Constructor constructor = null;
        try {
            // Each parameter type is loaded once and cached in a static field; the RefObject type
            // fills both the second and the fourth parameter.
            constructor = implementationClass.getConstructor(PARAM_RefPackageImplClass = (PARAM_RefPackageImplClass == null) ? (PARAM_RefPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")) :PARAM_RefPackageImplClass, PARAM_RefObjectClass = (PARAM_RefObjectClass == null) ? (PARAM_RefObjectClass = classForName("javax.jmi.reflect.RefObject")) :PARAM_RefObjectClass, PARAM_ExtObjectImplClass = (PARAM_ExtObjectImplClass == null) ? (PARAM_ExtObjectImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")) :PARAM_ExtObjectImplClass, PARAM_RefObjectClass = (PARAM_RefObjectClass == null) ? (PARAM_RefObjectClass = classForName("javax.jmi.reflect.RefObject")) :PARAM_RefObjectClass, PARAM_SetClass = (PARAM_SetClass == null) ? (PARAM_SetClass = classForName("java.util.Set")) :PARAM_SetClass);
        } catch (NoSuchMethodException nMEx) {
            // Lookup failures are only printed here; the constructor then stays null and the
            // RuntimeException below is thrown.
            nMEx.printStackTrace();
        } catch (SecurityException sEx) {
            sEx.printStackTrace();
        }
        if (constructor == null) {
            throw new RuntimeException(new StringBuffer().append("Specified type '").append(implementationClass.getCanonicalName()).append("' does not implement required constructor: ").append("public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)").toString());
        } else {
            Account_Impl instance = null;
            try {
                // Any reflective failure, including an exception thrown by the constructor itself,
                // is printed and rethrown as a RuntimeException carrying its message.
                instance = ((Account_Impl) constructor.newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, delegator, superClasses) );
            } catch (Exception e) {
                e.printStackTrace();
                throw new RuntimeException(new StringBuffer().append("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.services.Account: ").append(e.getMessage()).toString());
            }
            // Listeners are attached only when the inherited listener collections already exist at
            // creation time.
            if (classListeners!= null) {
                ((Account_Impl) instance).extAddObjectListener(CLASS_LISTENER);
            }
            if (typeListeners!= null) {
                ((Account_Impl) instance).extAddObjectListener(TYPE_LISTENER);
            }
            return instance;
        }
    }

    public void extSetImplementationClass(Class implementationClass) {
        // Rejects any class that is not Account_Impl or a subclass before the superclass records
        // it, which keeps the cast in createInstance valid.
        if (!((PARAM_AccountImplClass == null) ? (PARAM_AccountImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.services.Account_Impl")) :PARAM_AccountImplClass).isAssignableFrom(implementationClass)) {
            throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.services.Account must extend Account_Impl");
        }
        super.extSetImplementationClass(implementationClass);
    }

    /**
     * Collects errors from every instance of this class, passing deep through; returns null, not
     * an empty list, when no instance reports an error or refAllOfClass yields null.
     */
    public Collection refVerifyConstraints(boolean deep) {
        Collection instances = refAllOfClass();
        if (instances!= null) {
            ArrayList errors = (new ArrayList());
            for (Iterator i = instances.iterator(); i.hasNext(); ) {
                RefObject _instance = ((RefObject) i.next());
                Collection errorsTmp = _instance.refVerifyConstraints(deep);
                if (errorsTmp!= null) {
                    errors.addAll(errorsTmp);
                }
            }
            return (errors.isEmpty()?null:errors);
        }
        return null;
    }

    public void extCreateFromXMI(Map objects, List refs, Element fromXML) {
        // First XMI pass: an empty Account is created and registered under the element's xmi.id,
        // with no properties set yet.
        objects.put(fromXML.getAttribute("xmi.id"), (createAccount()));
        {
            NodeList componentNodes = fromXML.getChildNodes();
            if (componentNodes!= null) {
                for (int i = 0; i<componentNodes.getLength(); i ++) {
                    Node componentNode = componentNodes.item(i);
                    String nodeName = componentNode.getNodeName();
                    // Only evidence and party child elements are scanned; inside them, element
                    // children carrying their own xmi.id are inline definitions and are appended
                    // to refs, while xmi.idref references wait for the second pass.
                    if ("SLAng:Account.evidence".equals(nodeName) || "SLAng:Account.party".equals(nodeName)) {
                        NodeList componentObjects = componentNode.getChildNodes();
                        if (componentObjects!= null) {
                            for (int j = 0; j<componentObjects.getLength(); j ++) {
                                if (componentObjects.item(j).getNodeType()==Node.ELEMENT_NODE) {
                                    Element element = ((Element) componentObjects.item(j));
                                    if (element.hasAttribute("xmi.id")) {
                                        refs.add(componentObjects.item(j));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Second XMI pass: finds the Account made by extCreateFromXMI and links its properties using
     * ids already in the objects map.
     */
    public void extPopulateFromXMI(Map objects, List refs, Element fromXML) {
        Account instance = null;
        try {
            // A map entry that is not an Account raises ClassCastException, which is rethrown with
            // the offending xmi.id.
            instance = ((Account) objects.get(fromXML.getAttribute("xmi.id")) );
        } catch (ClassCastException cCE) {
            throw new RuntimeException(new StringBuffer().append("Wrong type of object found in map: Expected: uk.ac.ucl.cs.slangta.jmi.services.Account with xmi.id = '").append(fromXML.getAttribute("xmi.id")).append("' but got exception: ").append(cCE.getMessage()).toString());
        }
        // A missing entry means extCreateFromXMI was not run for this element first.
        if (instance == null) {
            throw new IllegalArgumentException(new StringBuffer().append("objects map should contain object with xmi.id = ").append(fromXML.getAttribute("xmi.id")).toString());
        }
        {
            // The party may come as an attribute; DOM getAttribute returns an empty string when it
            // is absent, and the length check skips that case.
            String idRef = fromXML.getAttribute("party");
            if (idRef!= null && idRef.length()> 0) {
                (instance).setParty((Party) objects.get(idRef));
            }
        }
        {
            // Child elements are read after the attribute, so a party child overrides a party
            // attribute when both are present.
            NodeList children = fromXML.getChildNodes();
            if (children!= null) {
                for (int i = 0; i<children.getLength(); i ++) {
                    Node child = children.item(i);
                    if ("SLAng:Account.evidence".equals(child.getNodeName())) {
                        NodeList objectRefs = child.getChildNodes();
                        if (objectRefs!= null) {
                            for (int j = 0; j<objectRefs.getLength(); j ++) {
                                Node objectRef = objectRefs.item(j);
                                if (objectRef.getNodeType()==Node.ELEMENT_NODE) {
                                    Element objectRefElem = ((Element) objectRef);
                                    String objectIDRef = null;
                                    // An inline definition supplies its own xmi.id and is also
                                    // appended to refs; a plain reference supplies xmi.idref; an
                                    // element with neither is ignored.
                                    if (objectRefElem.hasAttribute("xmi.id")) {
                                        objectIDRef = objectRefElem.getAttribute("xmi.id");
                                        refs.add(objectRefElem);
                                    } else {
                                        if (objectRefElem.hasAttribute("xmi.idref")) {
                                            objectIDRef = objectRefElem.getAttribute("xmi.idref");
                                        }
                                    }
                                    // An id not in the map yields null, which the evidence set
                                    // rejects with IllegalArgumentException because null is not an
                                    // Evidence.
                                    if (objectIDRef!= null) {
                                        (instance).getEvidence().add((Evidence) objects.get(objectIDRef));
                                    }
                                }
                            }
                        }
                    } else {
                        if ("SLAng:Account.party".equals(child.getNodeName())) {
                            NodeList objectRefs = child.getChildNodes();
                            if (objectRefs!= null) {
                                for (int j = 0; j<objectRefs.getLength(); j ++) {
                                    Node objectRef = objectRefs.item(j);
                                    if (objectRef.getNodeType()==Node.ELEMENT_NODE) {
                                        Element objectRefElem = ((Element) objectRef);
                                        String objectIDRef = null;
                                        if (objectRefElem.hasAttribute("xmi.id")) {
                                            objectIDRef = objectRefElem.getAttribute("xmi.id");
                                            refs.add(objectRefElem);
                                        } else {
                                            if (objectRefElem.hasAttribute("xmi.idref")) {
                                                objectIDRef = objectRefElem.getAttribute("xmi.idref");
                                            }
                                        }
                                        // Each party child replaces the previous value, so with
                                        // several children the last one is kept.
                                        if (objectIDRef!= null) {
                                            (instance).setParty((Party) objects.get(objectIDRef));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void extWriteToXMI(ExtObject extObject, Element parent, boolean writeComponents) {
        // Writes an SLAng:Account element with the MOF id as xmi.id, an SLAng:Account.evidence
        // child holding one xmi.idref element per evidence item when the set is non-empty, and a
        // party attribute with the party's MOF id when one is set.
        if ((extObject instanceof Account_Impl)) {
            Account_Impl extentMember = ((Account_Impl) extObject);
            RefPackage exportPkg = null;
            if (writeComponents) {
                exportPkg = extObject.refOutermostPackage();
            }
            Document document = parent.getOwnerDocument();
            Element parentElement = document.createElement("SLAng:Account");
            parent.appendChild(parentElement);
            {
                Attr attribute = document.createAttribute("xmi.id");
                attribute.setNodeValue(extentMember.refMofId());
                parentElement.setAttributeNode(attribute);
                {
                    Collection collection = extentMember.getEvidence();
                    if (collection!= null && collection.size()> 0) {
                        Element _parentElement = document.createElement("SLAng:Account.evidence");
                        parentElement.appendChild(_parentElement);
                        for (Iterator i = collection.iterator(); i.hasNext(); ) {
                            RefObject element = ((RefObject) i.next());
                            Element objectRef = document.createElement("SLAng:Evidence");
                            _parentElement.appendChild(objectRef);
                            Attr attribute1 = document.createAttribute("xmi.idref");
                            attribute1.setNodeValue(element.refMofId());
                            objectRef.setAttributeNode(attribute1);
                        }
                    }
                }
                {
                    if (extentMember.getParty() != null) {
                        Attr attribute1 = document.createAttribute("party");
                        attribute1.setNodeValue(new StringBuffer().append("").append(extentMember.getParty().refMofId()).toString());
                        parentElement.setAttributeNode(attribute1);
                    }
                }
            }
        } else {
            // Any object that is not an Account_Impl throws IllegalArgumentException.
            throw new IllegalArgumentException("extObject argument must be of type Account_Impl");
        }
    }

    /**
     * Lazily filled caches of Class objects for the reflective lookups, shared by every proxy of
     * this type.
     */
    private static Class PARAM_RefPackageImplClass;
    private static Class PARAM_RefObjectClass;
    private static Class PARAM_ExtObjectImplClass;
    private static Class PARAM_SetClass;
    private static Class PARAM_AccountImplClass;

	/**
	 * Loads a class by name, turning ClassNotFoundException into an unchecked NoClassDefFoundError
	 * with the original as its cause.
	 */
	static Class classForName(String className) {

		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnfe);
		}
	}
}
