/*
 * Models the PuppetSLO root element. PuppetSLODocumentImpl holds one namespaced PuppetSLO, and
 * PuppetSLOImpl groups four optional children, Latency, WorkLoad, Availability and Reliability,
 * each found by its own qualified name. Latency, WorkLoad and Reliability use the nested types of
 * their document interfaces, while Availability stays an untyped XmlObject, as in
 * AvailabilityDocumentImpl. A typical build calls addNewPuppetSLO, then the addNew methods for the
 * children, and fills each one; readers use the getters and test presence with the isSet methods.
 * Each accessor synchronizes on the shared monitor and rejects use after its node has been
 * detached.
 */
package it.cnr.isti.setest0.puppetSLO.impl;

import it.cnr.isti.setest0.puppetSLO.LatencyDocument;
import it.cnr.isti.setest0.puppetSLO.PuppetSLODocument;
import it.cnr.isti.setest0.puppetSLO.ReliabilityDocument;
import it.cnr.isti.setest0.puppetSLO.WorkLoadDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class PuppetSLODocumentImpl extends XmlComplexContentImpl implements PuppetSLODocument
{  
    /**
     * Qualified by the puppetSLO namespace, like all four child names below.
     */
    private static final QName PUPPETSLO$0 = 
        new QName("http://setest0.isti.cnr.it/puppetSLO", "PuppetSLO");

    public PuppetSLODocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    public PuppetSLO getPuppetSLO()
    {
        synchronized (monitor())
        {
            check_orphaned();
            PuppetSLO target = null;
            // Reads only the first PuppetSLO child; null means the document has no root content
            // yet.
            target = (PuppetSLO)get_store().find_element_user(PUPPETSLO$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }

    public void setPuppetSLO(PuppetSLO puppetSLO)
    {
        synchronized (monitor())
        {
            check_orphaned();
            PuppetSLO target = null;
            target = (PuppetSLO)get_store().find_element_user(PUPPETSLO$0, 0);
            // Creating the root on demand lets setPuppetSLO fill an empty document in one call.
            if (target == null)
            {
                target = (PuppetSLO)get_store().add_element_user(PUPPETSLO$0);
            }
            target.set(puppetSLO);
        }
    }

    public PuppetSLO addNewPuppetSLO()
    {
        synchronized (monitor())
        {
            check_orphaned();
            PuppetSLO target = null;
            // Appends whatever the current content; on a document that already has a PuppetSLO,
            // getPuppetSLO keeps returning the earlier one.
            target = (PuppetSLO)get_store().add_element_user(PUPPETSLO$0);
            return target;
        }
    }
    /**
     * An XML PuppetSLO(@http://setest0.isti.cnr.it/puppetSLO).
     *
     * This is a complex type.
     */
    public static class PuppetSLOImpl extends XmlComplexContentImpl implements PuppetSLO
    {
        /**
         * All four children carry the puppetSLO namespace, unlike the unqualified leaf elements
         * inside Distribution.
         */
        private static final QName LATENCY$0 = 
            new QName("http://setest0.isti.cnr.it/puppetSLO", "Latency");
        private static final QName WORKLOAD$2 = 
            new QName("http://setest0.isti.cnr.it/puppetSLO", "WorkLoad");
        private static final QName AVAILABILITY$4 = 
            new QName("http://setest0.isti.cnr.it/puppetSLO", "Availability");
        private static final QName RELIABILITY$6 = 
            new QName("http://setest0.isti.cnr.it/puppetSLO", "Reliability");

        public PuppetSLOImpl(SchemaType sType)
        {
            super(sType);
        }

        public LatencyDocument.Latency getLatency()
        {
            synchronized (monitor())
            {
                check_orphaned();
                LatencyDocument.Latency target = null;
                // Returns null when the optional Latency is absent, so callers check isSetLatency
                // or null before reading its value.
                target = (LatencyDocument.Latency)get_store().find_element_user(LATENCY$0, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }

        public boolean isSetLatency()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // True whenever at least one Latency exists; a count of 1 or 2 both give true.
                return get_store().count_elements(LATENCY$0) != 0;
            }
        }

        public void setLatency(LatencyDocument.Latency latency)
        {
            synchronized (monitor())
            {
                check_orphaned();
                LatencyDocument.Latency target = null;
                target = (LatencyDocument.Latency)get_store().find_element_user(LATENCY$0, 0);
                if (target == null)
                {
                    target = (LatencyDocument.Latency)get_store().add_element_user(LATENCY$0);
                }
                // Replaces the value of the existing Latency, including its value child and nested
                // Distribution, with that of the argument.
                target.set(latency);
            }
        }

        public LatencyDocument.Latency addNewLatency()
        {
            synchronized (monitor())
            {
                check_orphaned();
                LatencyDocument.Latency target = null;
                target = (LatencyDocument.Latency)get_store().add_element_user(LATENCY$0);
                // The new node goes after any existing Latency, so unless unsetLatency runs first,
                // getLatency still returns the old one.
                return target;
            }
        }

        public void unsetLatency()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes only the first Latency child, together with everything nested in it.
                get_store().remove_element(LATENCY$0, 0);
            }
        }

        public WorkLoadDocument.WorkLoad getWorkLoad()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WorkLoadDocument.WorkLoad target = null;
                // WorkLoad follows the same first-child lookup, and its inner structure comes from
                // WorkLoadDocument.
                target = (WorkLoadDocument.WorkLoad)get_store().find_element_user(WORKLOAD$2, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }

        public boolean isSetWorkLoad()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(WORKLOAD$2) != 0;
            }
        }

        public void setWorkLoad(WorkLoadDocument.WorkLoad workLoad)
        {
            synchronized (monitor())
            {
                check_orphaned();
                WorkLoadDocument.WorkLoad target = null;
                target = (WorkLoadDocument.WorkLoad)get_store().find_element_user(WORKLOAD$2, 0);
                if (target == null)
                {
                    // Creates the WorkLoad on first write, so the following set has a node to
                    // receive the value.
                    target = (WorkLoadDocument.WorkLoad)get_store().add_element_user(WORKLOAD$2);
                }
                target.set(workLoad);
            }
        }

        public WorkLoadDocument.WorkLoad addNewWorkLoad()
        {
            synchronized (monitor())
            {
                check_orphaned();
                WorkLoadDocument.WorkLoad target = null;
                target = (WorkLoadDocument.WorkLoad)get_store().add_element_user(WORKLOAD$2);
                return target;
            }
        }

        public void unsetWorkLoad()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // isSetWorkLoad reports false after this unless a second WorkLoad was present.
                get_store().remove_element(WORKLOAD$2, 0);
            }
        }

        public XmlObject getAvailability()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlObject target = null;
                // Availability is read as a bare XmlObject, so callers must inspect or cast its
                // content themselves.
                target = (XmlObject)get_store().find_element_user(AVAILABILITY$4, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }

        public boolean isSetAvailability()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(AVAILABILITY$4) != 0;
            }
        }

        public void setAvailability(XmlObject availability)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlObject target = null;
                target = (XmlObject)get_store().find_element_user(AVAILABILITY$4, 0);
                if (target == null)
                {
                    target = (XmlObject)get_store().add_element_user(AVAILABILITY$4);
                }
                // Accepts any XmlObject, because no schema type narrows the Availability content
                // here.
                target.set(availability);
            }
        }

        public XmlObject addNewAvailability()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlObject target = null;
                // Returns an untyped empty node; repeated calls add further Availability siblings.
                target = (XmlObject)get_store().add_element_user(AVAILABILITY$4);
                return target;
            }
        }

        public void unsetAvailability()
        {
            synchronized (monitor())
            {
                check_orphaned();
                get_store().remove_element(AVAILABILITY$4, 0);
            }
        }

        public ReliabilityDocument.Reliability getReliability()
        {
            synchronized (monitor())
            {
                check_orphaned();
                ReliabilityDocument.Reliability target = null;
                // Reliability uses ReliabilityDocument's type and, like the other getters, returns
                // null when absent.
                target = (ReliabilityDocument.Reliability)get_store().find_element_user(RELIABILITY$6, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }

        public boolean isSetReliability()
        {
            synchronized (monitor())
            {
                check_orphaned();
                return get_store().count_elements(RELIABILITY$6) != 0;
            }
        }

        public void setReliability(ReliabilityDocument.Reliability reliability)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ReliabilityDocument.Reliability target = null;
                target = (ReliabilityDocument.Reliability)get_store().find_element_user(RELIABILITY$6, 0);
                if (target == null)
                {
                    // Creating on demand lets setReliability work on a PuppetSLO that lacks the
                    // child.
                    target = (ReliabilityDocument.Reliability)get_store().add_element_user(RELIABILITY$6);
                }
                target.set(reliability);
            }
        }

        public ReliabilityDocument.Reliability addNewReliability()
        {
            synchronized (monitor())
            {
                check_orphaned();
                ReliabilityDocument.Reliability target = null;
                // Appends a new Reliability node and leaves earlier ones in place.
                target = (ReliabilityDocument.Reliability)get_store().add_element_user(RELIABILITY$6);
                return target;
            }
        }

        public void unsetReliability()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes only the first Reliability, the same index 0 that getReliability reads.
                get_store().remove_element(RELIABILITY$6, 0);
            }
        }
    }
}
