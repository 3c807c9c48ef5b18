/*
 * Binds the top-level Availability element of the puppetSLO namespace to an XMLBeans document
 * object and keeps its content as an untyped XmlObject. Every accessor locks the monitor shared by
 * the tree and checks that the object is still attached before it reads or changes the child
 * element, so lookups and inserts on one tree run one at a time.
 */
package it.cnr.isti.setest0.puppetSLO.impl;

import it.cnr.isti.setest0.puppetSLO.AvailabilityDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class AvailabilityDocumentImpl extends XmlComplexContentImpl implements AvailabilityDocument
{  
    /**
     * Every store lookup uses this qualified name, so a child matches only when both its namespace
     * and its local name are equal.
     */
    private static final QName AVAILABILITY$0 = 
        new QName("http://setest0.isti.cnr.it/puppetSLO", "Availability");

    public AvailabilityDocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    public XmlObject getAvailability()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlObject target = null;
            target = (XmlObject)get_store().find_element_user(AVAILABILITY$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }

    public void setAvailability(XmlObject availability)
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlObject target = null;
            target = (XmlObject)get_store().find_element_user(AVAILABILITY$0, 0);
            if (target == null)
            {
            	target = (XmlObject)get_store().add_element_user(AVAILABILITY$0);
            }
            target.set(availability);
        }
    }

    public XmlObject addNewAvailability()
    {
        synchronized (monitor())
        {
            check_orphaned();
            XmlObject target = null;
            // Appends every time, so calling this after setAvailability leaves two Availability
            // children, and getAvailability still returns the first.
            target = (XmlObject)get_store().add_element_user(AVAILABILITY$0);
            return target;
        }
    }
}
