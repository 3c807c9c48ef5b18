/*
 * Wraps the Latency element of the mappedSLO namespace. The nested LatencyImpl manages two
 * children of a Latency: a Distribution element, typed as the nested type from
 * DistributionDocument, and a text child named import. Every accessor locks on monitor() and calls
 * check_orphaned before using the store. Getters, setters and unset calls touch only the first
 * matching child. The addNew methods always append, and set methods reuse an existing child before
 * creating one.
 */
package it.cnr.isti.setest0.mappedSLO.impl;

import it.cnr.isti.setest0.mappedSLO.LatencyDocument;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A document containing one Latency(@http://setest0.isti.cnr.it/mappedSLO) element.
 *
 * This is a complex type.
 */
public class LatencyDocumentImpl extends XmlComplexContentImpl implements LatencyDocument
{
    /**
     * Qualified name of the Latency element; store lookups match on both this namespace and the
     * local name.
     */
    private static final javax.xml.namespace.QName LATENCY$0 = 
        new javax.xml.namespace.QName("http://setest0.isti.cnr.it/mappedSLO", "Latency");
    
    
    public LatencyDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    
    /**
     * Gets the "Latency" element
     */
    public it.cnr.isti.setest0.mappedSLO.LatencyDocument.Latency getLatency()
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.mappedSLO.LatencyDocument.Latency target = null;
            // Reads the first Latency child and returns null when none exists, without creating
            // one.
            target = (it.cnr.isti.setest0.mappedSLO.LatencyDocument.Latency)get_store().find_element_user(LATENCY$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    
    /**
     * Sets the "Latency" element
     */
    public void setLatency(it.cnr.isti.setest0.mappedSLO.LatencyDocument.Latency latency)
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.mappedSLO.LatencyDocument.Latency target = null;
            target = (it.cnr.isti.setest0.mappedSLO.LatencyDocument.Latency)get_store().find_element_user(LATENCY$0, 0);
            if (target == null)
            {
                // Appended only if no Latency child is present, so repeated calls keep a single
                // element; set copies the argument's content into it.
                target = (it.cnr.isti.setest0.mappedSLO.LatencyDocument.Latency)get_store().add_element_user(LATENCY$0);
            }
            target.set(latency);
        }
    }
    
    
    /**
     * Appends and returns a new empty "Latency" element
     */
    public it.cnr.isti.setest0.mappedSLO.LatencyDocument.Latency addNewLatency()
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.mappedSLO.LatencyDocument.Latency target = null;
            // Always appends a fresh Latency element, even if one already exists; getLatency
            // continues to return the first.
            target = (it.cnr.isti.setest0.mappedSLO.LatencyDocument.Latency)get_store().add_element_user(LATENCY$0);
            return target;
        }
    }
    /**
     * An XML Latency(@http://setest0.isti.cnr.it/mappedSLO).
     *
     * This is a complex type.
     */
    public static class LatencyImpl extends XmlComplexContentImpl implements LatencyDocument.Latency
    {
        /**
         * Distribution is matched under the mappedSLO namespace and cast to
         * DistributionDocument.Distribution, so the same element type as the standalone
         * Distribution document sits inside Latency.
         */
        private static final javax.xml.namespace.QName DISTRIBUTION$0 = 
            new javax.xml.namespace.QName("http://setest0.isti.cnr.it/mappedSLO", "Distribution");
        /**
         * Empty namespace: only an unqualified import child matches this name.
         */
        private static final javax.xml.namespace.QName IMPORT$2 = 
            new javax.xml.namespace.QName("", "import");
        
        
        public LatencyImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType);
        }
        
        
        /**
         * Gets the "Distribution" element
         */
        public it.cnr.isti.setest0.mappedSLO.DistributionDocument.Distribution getDistribution()
        {
            synchronized (monitor())
            {
                check_orphaned();
                it.cnr.isti.setest0.mappedSLO.DistributionDocument.Distribution target = null;
                // First Distribution child of this Latency, or null when absent; callers can use
                // isSetDistribution to check first.
                target = (it.cnr.isti.setest0.mappedSLO.DistributionDocument.Distribution)get_store().find_element_user(DISTRIBUTION$0, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        
        /**
         * True if has "Distribution" element
         */
        public boolean isSetDistribution()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // True for any positive count of Distribution children, so a Latency holding two
                // also reports true.
                return get_store().count_elements(DISTRIBUTION$0) != 0;
            }
        }
        
        
        /**
         * Sets the "Distribution" element
         */
        public void setDistribution(it.cnr.isti.setest0.mappedSLO.DistributionDocument.Distribution distribution)
        {
            synchronized (monitor())
            {
                check_orphaned();
                it.cnr.isti.setest0.mappedSLO.DistributionDocument.Distribution target = null;
                target = (it.cnr.isti.setest0.mappedSLO.DistributionDocument.Distribution)get_store().find_element_user(DISTRIBUTION$0, 0);
                if (target == null)
                {
                    // Created only when missing, so after this call isSetDistribution is true and
                    // the count stays one if it was zero or one before.
                    target = (it.cnr.isti.setest0.mappedSLO.DistributionDocument.Distribution)get_store().add_element_user(DISTRIBUTION$0);
                }
                target.set(distribution);
            }
        }
        
        
        /**
         * Appends and returns a new empty "Distribution" element
         */
        public it.cnr.isti.setest0.mappedSLO.DistributionDocument.Distribution addNewDistribution()
        {
            synchronized (monitor())
            {
                check_orphaned();
                it.cnr.isti.setest0.mappedSLO.DistributionDocument.Distribution target = null;
                // Appends without looking for an existing child: a Latency that already has a
                // Distribution ends up with two, and the getter still sees the first.
                target = (it.cnr.isti.setest0.mappedSLO.DistributionDocument.Distribution)get_store().add_element_user(DISTRIBUTION$0);
                return target;
            }
        }
        
        
        /**
         * Unsets the "Distribution" element
         */
        public void unsetDistribution()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the first Distribution child only; with two present, one remains and
                // isSetDistribution still returns true.
                get_store().remove_element(DISTRIBUTION$0, 0);
            }
        }
        
        
        /**
         * Gets the "import" element
         */
        public String getImport()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Returns the text of the first import child through getStringValue, or null when
                // there is no such child.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(IMPORT$2, 0);
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        
        /**
         * Gets (as xml) the "import" element
         */
        public org.apache.xmlbeans.XmlString xgetImport()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                // Returns the XmlString node for import, or null; no string conversion is done.
                target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(IMPORT$2, 0);
                return target;
            }
        }
        
        
        /**
         * True if has "import" element
         */
        public boolean isSetImport()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Presence test for import, based on the count of unqualified import children.
                return get_store().count_elements(IMPORT$2) != 0;
            }
        }
        
        
        /**
         * Sets the "import" element
         */
        public void setImport(String xmport)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(IMPORT$2, 0);
                if (target == null)
                {
                    // Reuses the existing import element or appends one, then replaces its text
                    // with the given string.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(IMPORT$2);
                }
                target.setStringValue(xmport);
            }
        }
        
        
        /**
         * Sets (as xml) the "import" element
         */
        public void xsetImport(org.apache.xmlbeans.XmlString xmport)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(IMPORT$2, 0);
                if (target == null)
                {
                    // Same find-or-append step as setImport, but copies the whole XmlString value
                    // through set.
                    target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(IMPORT$2);
                }
                target.set(xmport);
            }
        }
        
        
        /**
         * Unsets the "import" element
         */
        public void unsetImport()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the first import child; isSetImport becomes false only if that was the
                // last one.
                get_store().remove_element(IMPORT$2, 0);
            }
        }
    }
}
