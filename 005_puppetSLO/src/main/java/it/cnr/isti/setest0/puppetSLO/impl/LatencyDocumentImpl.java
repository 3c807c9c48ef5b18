/*
 * Represents the Latency element as an XMLBeans document whose LatencyImpl holds an integer value
 * child and an optional nested Distribution. That nested Distribution reuses the type of the
 * standalone Distribution element. A caller reaches the latency figure through
 * getLatency().getValue() and its distribution through getDistribution(); missing children come
 * back as null. Every method locks the tree's monitor and calls check_orphaned before it touches
 * the store, so reads and writes on one tree run one at a time.
 */
package it.cnr.isti.setest0.puppetSLO.impl;

import it.cnr.isti.setest0.puppetSLO.DistributionDocument;
import it.cnr.isti.setest0.puppetSLO.LatencyDocument;

import java.math.BigInteger;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class LatencyDocumentImpl extends XmlComplexContentImpl implements LatencyDocument
{  
    private static final QName LATENCY$0 = 
        new QName("http://setest0.isti.cnr.it/puppetSLO", "Latency");

    public LatencyDocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    public Latency getLatency()
    {
        synchronized (monitor())
        {
            check_orphaned();
            Latency target = null;
            target = (Latency)get_store().find_element_user(LATENCY$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }

    public void setLatency(Latency latency)
    {
        synchronized (monitor())
        {
            check_orphaned();
            Latency target = null;
            // Only the first Latency child is looked up and overwritten; a child is created only
            // when none exists.
            target = (Latency)get_store().find_element_user(LATENCY$0, 0);
            if (target == null)
            {
                target = (Latency)get_store().add_element_user(LATENCY$0);
            }
            target.set(latency);
        }
    }

    public Latency addNewLatency()
    {
        synchronized (monitor())
        {
            check_orphaned();
            Latency target = null;
            // Appends a new empty Latency on each call and leaves any earlier one at index 0.
            target = (Latency)get_store().add_element_user(LATENCY$0);
            return target;
        }
    }
    /**
     * An XML Latency(@http://setest0.isti.cnr.it/puppetSLO).
     *
     * This is a complex type.
     */
    public static class LatencyImpl extends XmlComplexContentImpl implements Latency
    {
        /**
         * The value child is unqualified, while DISTRIBUTION$2 carries the namespace, so the two
         * lookups differ in namespace as well as in local name.
         */
        private static final QName VALUE$0 = 
            new QName("", "value");
        private static final QName DISTRIBUTION$2 = 
            new QName("http://setest0.isti.cnr.it/puppetSLO", "Distribution");

        public LatencyImpl(SchemaType sType)
        {
            super(sType);
        }

        public BigInteger getValue()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(VALUE$0, 0);
                if (target == null)
                {
                    return null;
                }
                // Parses the element text as an integer; for example, <value>250</value> yields
                // 250, with no unit attached here.
                return target.getBigIntegerValue();
            }
        }

        public XmlInteger xgetValue()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlInteger target = null;
                target = (XmlInteger)get_store().find_element_user(VALUE$0, 0);
                // Returns null when the child is absent; the typed node lets a caller inspect it
                // before reading the number.
                return target;
            }
        }

        public void setValue(BigInteger value)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(VALUE$0, 0);
                if (target == null)
                {
                    // Creates the value child on first write, so setValue works on a freshly added
                    // Latency.
                    target = (SimpleValue)get_store().add_element_user(VALUE$0);
                }
                target.setBigIntegerValue(value);
            }
        }

        public void xsetValue(XmlInteger value)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlInteger target = null;
                target = (XmlInteger)get_store().find_element_user(VALUE$0, 0);
                if (target == null)
                {
                    target = (XmlInteger)get_store().add_element_user(VALUE$0);
                }
                target.set(value);
            }
        }

        public DistributionDocument.Distribution getDistribution()
        {
            synchronized (monitor())
            {
                check_orphaned();
                DistributionDocument.Distribution target = null;
                // The nested element has the same qualified name as the top-level Distribution, so
                // its content is the DistributionDocument.Distribution type with its Gaussian and
                // Poisson children.
                target = (DistributionDocument.Distribution)get_store().find_element_user(DISTRIBUTION$2, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }

        public void setDistribution(DistributionDocument.Distribution distribution)
        {
            synchronized (monitor())
            {
                check_orphaned();
                DistributionDocument.Distribution target = null;
                target = (DistributionDocument.Distribution)get_store().find_element_user(DISTRIBUTION$2, 0);
                if (target == null)
                {
                    target = (DistributionDocument.Distribution)get_store().add_element_user(DISTRIBUTION$2);
                }
                // Overwrites the first nested Distribution, including its Gaussian and Poisson
                // children, with the argument's value.
                target.set(distribution);
            }
        }

        public DistributionDocument.Distribution addNewDistribution()
        {
            synchronized (monitor())
            {
                check_orphaned();
                DistributionDocument.Distribution target = null;
                // Appends an empty Distribution that the caller fills through setGaussian or
                // addNewPoisson; repeated calls add siblings.
                target = (DistributionDocument.Distribution)get_store().add_element_user(DISTRIBUTION$2);
                return target;
            }
        }
    }
}
