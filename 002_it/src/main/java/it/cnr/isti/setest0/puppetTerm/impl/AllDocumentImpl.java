/*
 * Wraps a single "All" element from the puppetTerm namespace on top of the XMLBeans backing store.
 * Each accessor first locks the object's monitor and checks that it is not orphaned. It then finds
 * or adds the child through the store, using the one shared qualified name. getAll returns the
 * first match or null. setAll creates the element when it is absent before copying the value in.
 * addNewAll always appends.
 */
package it.cnr.isti.setest0.puppetTerm.impl;

import it.cnr.isti.setest0.puppetTerm.AllDocument;
import it.cnr.isti.setest0.puppetTerm.TermCompositorType;

/**
 * An XML All(@http://setest0.isti.cnr.it/puppetTerm).
 *
 * This is a complex type.
 */
public class AllDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements AllDocument
{
    
    public AllDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * All three accessors use this qualified name. Index 0 in the lookups picks the first matching
     * child.
     */
    private static final javax.xml.namespace.QName ALL$0 = 
        new javax.xml.namespace.QName("http://setest0.isti.cnr.it/puppetTerm", "All");
    
    
    /**
     * Gets the "All" element
     */
    public TermCompositorType getAll()
    {
        synchronized (monitor())
        {
            check_orphaned();
            TermCompositorType target = null;
            target = (TermCompositorType)get_store().find_element_user(ALL$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "All" element
     */
    public void setAll(TermCompositorType all)
    {
        synchronized (monitor())
        {
            check_orphaned();
            TermCompositorType target = null;
            target = (TermCompositorType)get_store().find_element_user(ALL$0, 0);
            if (target == null)
            {
                // Without this step, target.set would be called on null whenever no "All" element
                // exists yet.
                target = (TermCompositorType)get_store().add_element_user(ALL$0);
            }
            target.set(all);
        }
    }
    
    /**
     * Appends and returns a new empty "All" element
     */
    public TermCompositorType addNewAll()
    {
        synchronized (monitor())
        {
            check_orphaned();
            TermCompositorType target = null;
            // The append is unconditional, so calling this when an "All" element already exists
            // adds a second one rather than replacing it.
            target = (TermCompositorType)get_store().add_element_user(ALL$0);
            return target;
        }
    }
}
