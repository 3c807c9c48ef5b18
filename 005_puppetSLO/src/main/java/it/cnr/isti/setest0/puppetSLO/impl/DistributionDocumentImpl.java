/*
 * Maps the Distribution element and its nested content onto XMLBeans objects. The outer document
 * holds one namespaced Distribution; DistributionImpl offers an optional unqualified Gaussian text
 * child and an optional Poisson child, and PoissonImpl carries a decimal Intensity. Callers walk
 * downward, as in getDistribution().getPoisson().getIntensity(), and each step returns null if its
 * child is missing. All accessors synchronize on the monitor shared by the tree and call
 * check_orphaned first, so a node detached from its parent is rejected. Plain getters and setters
 * convert between Java values and element text, while the x-prefixed pair works with XMLBeans
 * typed values.
 */
package it.cnr.isti.setest0.puppetSLO.impl;

import it.cnr.isti.setest0.puppetSLO.DistributionDocument;

import java.math.BigDecimal;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlDecimal;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class DistributionDocumentImpl extends XmlComplexContentImpl implements DistributionDocument
{  
    /**
     * Only this outer element carries the puppetSLO namespace; the children below use an empty
     * namespace.
     */
    private static final QName DISTRIBUTION$0 = 
        new QName("http://setest0.isti.cnr.it/puppetSLO", "Distribution");

    public DistributionDocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    public Distribution getDistribution()
    {
        synchronized (monitor())
        {
            check_orphaned();
            Distribution target = null;
            // Reads index 0 only, so if several Distribution children exist the later ones are
            // ignored.
            target = (Distribution)get_store().find_element_user(DISTRIBUTION$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }

    public void setDistribution(Distribution distribution)
    {
        synchronized (monitor())
        {
            check_orphaned();
            Distribution target = null;
            target = (Distribution)get_store().find_element_user(DISTRIBUTION$0, 0);
            // Reuses the existing child when there is one, so repeated calls overwrite in place
            // instead of adding siblings; a child is created only when none exists.
            if (target == null)
            {
                target = (Distribution)get_store().add_element_user(DISTRIBUTION$0);
            }
            // Replaces the stored node's value with that of the argument.
            target.set(distribution);
        }
    }

    public Distribution addNewDistribution()
    {
        synchronized (monitor())
        {
            check_orphaned();
            Distribution target = null;
            // Appends a fresh empty element even when one already exists, and returns it for the
            // caller to fill in.
            target = (Distribution)get_store().add_element_user(DISTRIBUTION$0);
            return target;
        }
    }
    /**
     * An XML Distribution(@http://setest0.isti.cnr.it/puppetSLO).
     *
     * This is a complex type.
     */
    public static class DistributionImpl extends XmlComplexContentImpl implements Distribution
    {
        /**
         * These names are unqualified, so a Gaussian or Poisson element that carries the puppetSLO
         * namespace would not match these lookups.
         */
        private static final QName GAUSSIAN$0 = 
            new QName("", "Gaussian");
        private static final QName POISSON$2 = 
            new QName("", "Poisson");

        public DistributionImpl(SchemaType sType)
        {
            super(sType);
        }

        public String getGaussian()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(GAUSSIAN$0, 0);
                if (target == null)
                {
                    return null;
                }
                // Returns the raw element text with no parsing; for example,
                // <Gaussian>abc</Gaussian> yields the string "abc".
                return target.getStringValue();
            }
        }
        public XmlString xgetGaussian()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(GAUSSIAN$0, 0);
                // Gives the typed node, or null when the child is absent, so callers can inspect
                // it without going through a string.
                return target;
            }
        }
        public boolean isSetGaussian()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // True for one or more Gaussian children, so a count of 2 still gives true; false
                // only at zero.
                return get_store().count_elements(GAUSSIAN$0) != 0;
            }
        }
        public void setGaussian(String gaussian)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(GAUSSIAN$0, 0);
                if (target == null)
                {
                    // Creates the child on first use, so the setter also works on a Distribution
                    // that has no Gaussian yet.
                    target = (SimpleValue)get_store().add_element_user(GAUSSIAN$0);
                }
                target.setStringValue(gaussian);
            }
        }
        public void xsetGaussian(XmlString gaussian)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(GAUSSIAN$0, 0);
                if (target == null)
                {
                    target = (XmlString)get_store().add_element_user(GAUSSIAN$0);
                }
                target.set(gaussian);
            }
        }
        public void unsetGaussian()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes only the first Gaussian child; isSetGaussian is false afterwards unless
                // another occurrence remains.
                get_store().remove_element(GAUSSIAN$0, 0);
            }
        }

        public Poisson getPoisson()
        {
            synchronized (monitor())
            {
                check_orphaned();
                Poisson target = null;
                target = (Poisson)get_store().find_element_user(POISSON$2, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }

        public boolean isSetPoisson()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(POISSON$2) != 0;
            }
        }

        public void setPoisson(Poisson poisson)
        {
            synchronized (monitor())
            {
                check_orphaned();
                Poisson target = null;
                target = (Poisson)get_store().find_element_user(POISSON$2, 0);
                if (target == null)
                {
                    target = (Poisson)get_store().add_element_user(POISSON$2);
                }
                target.set(poisson);
            }
        }

        public Poisson addNewPoisson()
        {
            synchronized (monitor())
            {
                check_orphaned();
                Poisson target = null;
                // getPoisson reads index 0, so after a second addNewPoisson it still returns the
                // earlier node rather than this one.
                target = (Poisson)get_store().add_element_user(POISSON$2);
                return target;
            }
        }

        public void unsetPoisson()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Drops the first Poisson and any Intensity inside it.
                get_store().remove_element(POISSON$2, 0);
            }
        }
        /**
         * An XML Poisson(@).
         *
         * This is a complex type.
         */
        public static class PoissonImpl extends XmlComplexContentImpl implements Poisson
        {
            /**
             * Intensity is also unqualified, like the other leaf elements under Distribution.
             */
            private static final QName INTENSITY$0 = 
                new QName("", "Intensity");

            public PoissonImpl(SchemaType sType)
            {
                super(sType);
            }

            public BigDecimal getIntensity()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(INTENSITY$0, 0);
                    if (target == null)
                    {
                        return null;
                    }
                    // Parses the element text as a decimal; for example,
                    // <Intensity>2.50</Intensity> gives the value 2.50.
                    return target.getBigDecimalValue();
                }
            }

            public XmlDecimal xgetIntensity()
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlDecimal target = null;
                    target = (XmlDecimal)get_store().find_element_user(INTENSITY$0, 0);
                    return target;
                }
            }

            public void setIntensity(BigDecimal intensity)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    SimpleValue target = null;
                    target = (SimpleValue)get_store().find_element_user(INTENSITY$0, 0);
                    if (target == null)
                    {
                        target = (SimpleValue)get_store().add_element_user(INTENSITY$0);
                    }
                    // Writes the decimal back as element text; because a missing child is created
                    // first, a get after this set returns the same value.
                    target.setBigDecimalValue(intensity);
                }
            }
            public void xsetIntensity(XmlDecimal intensity)
            {
                synchronized (monitor())
                {
                    check_orphaned();
                    XmlDecimal target = null;
                    target = (XmlDecimal)get_store().find_element_user(INTENSITY$0, 0);
                    if (target == null)
                    {
                        target = (XmlDecimal)get_store().add_element_user(INTENSITY$0);
                    }
                    target.set(intensity);
                }
            }
        }
    }
}
