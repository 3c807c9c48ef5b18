/*
 * Wraps a document whose one child is the Availability element in the mappedSLO namespace, typed
 * only as a plain XmlObject. Each accessor locks on monitor() and calls check_orphaned, which
 * rejects a detached node, and then looks up or appends that child in the store by its qualified
 * name.
 */
package it.cnr.isti.setest0.mappedSLO.impl;

import it.cnr.isti.setest0.mappedSLO.AvailabilityDocument;

import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A document containing one Availability(@http://setest0.isti.cnr.it/mappedSLO) element.
 *
 * This is a complex type.
 */
public class AvailabilityDocumentImpl extends XmlComplexContentImpl implements AvailabilityDocument
{
    private static final javax.xml.namespace.QName AVAILABILITY$0 = 
        new javax.xml.namespace.QName("http://setest0.isti.cnr.it/mappedSLO", "Availability");
    
    
    public AvailabilityDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    
    /**
     * Gets the "Availability" element
     */
    public XmlObject getAvailability()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlObject target = null;
            // Only the first Availability child (index 0) is examined; when none exists the caller
            // gets null rather than a newly created element.
            target = (XmlObject)get_store().find_element_user(AVAILABILITY$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    
    /**
     * Sets the "Availability" element
     */
    public void setAvailability(XmlObject availability)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlObject target = null;
            target = (XmlObject)get_store().find_element_user(AVAILABILITY$0, 0);
            if (target == null)
            {
                // An element is appended only if none exists yet, so repeated calls overwrite one
                // element; set then copies the argument's content into it.
                target = (XmlObject)get_store().add_element_user(AVAILABILITY$0);
            }
            target.set(availability);
        }
    }
    
    
    /**
     * Appends and returns a new empty "Availability" element
     */
    public XmlObject addNewAvailability()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlObject target = null;
            // Appends even when an Availability child already exists, unlike setAvailability, and
            // the getter keeps returning the first one.
            target = (XmlObject)get_store().add_element_user(AVAILABILITY$0);
            return target;
        }
    }
}
