/*
 * Wraps the Distribution element of the mappedSLO namespace and, in the nested DistributionImpl,
 * reads and writes its two text children, Gaussian and Poisson. The outer class finds, replaces or
 * appends the single Distribution child. The inner class exposes each text child either as a Java
 * string through SimpleValue or as the XmlString node itself. Every accessor first locks on
 * monitor() and calls check_orphaned, so calls on one tree run one at a time and a detached node
 * is refused before the store is touched. Every getter and setter acts on the first matching
 * child.
 */
package it.cnr.isti.setest0.mappedSLO.impl;

import it.cnr.isti.setest0.mappedSLO.DistributionDocument;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A document containing one Distribution(@http://setest0.isti.cnr.it/mappedSLO) element.
 *
 * This is a complex type.
 */
public class DistributionDocumentImpl extends XmlComplexContentImpl implements DistributionDocument
{
    /**
     * Qualified name used for each store lookup of the Distribution child; a match needs both this
     * namespace URI and the local name.
     */
    private static final javax.xml.namespace.QName DISTRIBUTION$0 = 
        new javax.xml.namespace.QName("http://setest0.isti.cnr.it/mappedSLO", "Distribution");
    
    
    public DistributionDocumentImpl(org.apache.xmlbeans.SchemaType sType)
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
            // Index 0 selects the first Distribution child; a missing child gives null, and
            // nothing is created by reading.
            target = (it.cnr.isti.setest0.mappedSLO.DistributionDocument.Distribution)get_store().find_element_user(DISTRIBUTION$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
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
                // An element is appended only when no Distribution child exists, so a second call
                // reuses the same element; set then copies the argument's content into it.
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
            // Appends unconditionally: after setDistribution, a call here leaves two Distribution
            // children, and getDistribution still returns the first of them.
            target = (it.cnr.isti.setest0.mappedSLO.DistributionDocument.Distribution)get_store().add_element_user(DISTRIBUTION$0);
            return target;
        }
    }
    /**
     * An XML Distribution(@http://setest0.isti.cnr.it/mappedSLO).
     *
     * This is a complex type.
     */
    public static class DistributionImpl extends XmlComplexContentImpl implements it.cnr.isti.setest0.mappedSLO.DistributionDocument.Distribution
    {
        /**
         * Gaussian and Poisson use an empty namespace, so only unqualified child elements match,
         * unlike the namespaced Distribution element that contains them.
         */
        private static final javax.xml.namespace.QName GAUSSIAN$0 = 
            new javax.xml.namespace.QName("", "Gaussian");
        private static final javax.xml.namespace.QName POISSON$2 = 
            new javax.xml.namespace.QName("", "Poisson");
        
        
        public DistributionImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType);
        }
        
        
        /**
         * Gets the "Gaussian" element
         */
        public String getGaussian()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // When no Gaussian child exists the result is null; otherwise its text content
                // comes back through getStringValue.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(GAUSSIAN$0, 0);
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        
        /**
         * Gets (as xml) the "Gaussian" element
         */
        public org.apache.xmlbeans.XmlString xgetGaussian()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                // Returns the XmlString node itself without converting it to a string; it is null
                // when Gaussian is absent.
                target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(GAUSSIAN$0, 0);
                return target;
            }
        }
        
        
        /**
         * Sets the "Gaussian" element
         */
        public void setGaussian(String gaussian)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(GAUSSIAN$0, 0);
                if (target == null)
                {
                    // The Gaussian child is created on the first write only; later writes replace
                    // the text of that same element.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(GAUSSIAN$0);
                }
                target.setStringValue(gaussian);
            }
        }
        
        
        /**
         * Sets (as xml) the "Gaussian" element
         */
        public void xsetGaussian(org.apache.xmlbeans.XmlString gaussian)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(GAUSSIAN$0, 0);
                if (target == null)
                {
                    // Same find-or-append step as setGaussian, but set copies a whole XmlString
                    // value instead of a plain string.
                    target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(GAUSSIAN$0);
                }
                target.set(gaussian);
            }
        }
        
        
        /**
         * Gets the "Poisson" element
         */
        public String getPoisson()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Same lookup as getGaussian but for Poisson: the first child's text, or null when
                // it is absent.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(POISSON$2, 0);
                if (target == null)
                {
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        
        /**
         * Gets (as xml) the "Poisson" element
         */
        public org.apache.xmlbeans.XmlString xgetPoisson()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                // Hands back the Poisson XmlString node itself, or null when there is none.
                target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(POISSON$2, 0);
                return target;
            }
        }
        
        
        /**
         * True if has "Poisson" element
         */
        public boolean isSetPoisson()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Poisson, unlike Gaussian, has a presence test and an unset method here; any
                // count above zero reports true, not just exactly one.
                return get_store().count_elements(POISSON$2) != 0;
            }
        }
        
        
        /**
         * Sets the "Poisson" element
         */
        public void setPoisson(String poisson)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(POISSON$2, 0);
                if (target == null)
                {
                    // Creates Poisson only if absent, so after this call isSetPoisson is true and
                    // later writes overwrite the same element.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(POISSON$2);
                }
                target.setStringValue(poisson);
            }
        }
        
        
        /**
         * Sets (as xml) the "Poisson" element
         */
        public void xsetPoisson(org.apache.xmlbeans.XmlString poisson)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(POISSON$2, 0);
                if (target == null)
                {
                    // As in setPoisson, the element is created on demand, and the given
                    // XmlString's value is then copied into it.
                    target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(POISSON$2);
                }
                target.set(poisson);
            }
        }
        
        
        /**
         * Unsets the "Poisson" element
         */
        public void unsetPoisson()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes only the first Poisson child; isSetPoisson turns false afterwards only
                // if the count was exactly one beforehand.
                get_store().remove_element(POISSON$2, 0);
            }
        }
    }
}
