/*
 * Wraps the mappedSLO root element and, in the nested MappedSLOImpl, the four children a mappedSLO
 * can hold: Latency, Availability, Reliability and WorkLoad, all in the mappedSLO namespace. The
 * document class finds, replaces or appends the single root child. The inner class gives each of
 * the four children the same five operations: get, isSet, set, addNew and unset. Every accessor
 * locks on monitor() and calls check_orphaned before using the store. Each operation except addNew
 * touches only the first child with the matching name, while addNew always appends.
 */
package it.cnr.isti.setest0.mappedSLO.impl;

import it.cnr.isti.setest0.mappedSLO.MappedSLODocument;

import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A document containing one mappedSLO(@http://setest0.isti.cnr.it/mappedSLO) element.
 *
 * This is a complex type.
 */
public class MappedSLODocumentImpl extends XmlComplexContentImpl implements MappedSLODocument
{
    /**
     * Qualified name of the root mappedSLO element, matched on namespace and local name in every
     * store call below.
     */
    private static final javax.xml.namespace.QName MAPPEDSLO$0 = 
        new javax.xml.namespace.QName("http://setest0.isti.cnr.it/mappedSLO", "mappedSLO");
    
    
    public MappedSLODocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    
    /**
     * Gets the "mappedSLO" element
     */
    public it.cnr.isti.setest0.mappedSLO.MappedSLODocument.MappedSLO getMappedSLO()
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.mappedSLO.MappedSLODocument.MappedSLO target = null;
            // Returns the first mappedSLO child, or null when the document is empty; reading never
            // creates the element.
            target = (it.cnr.isti.setest0.mappedSLO.MappedSLODocument.MappedSLO)get_store().find_element_user(MAPPEDSLO$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    
    /**
     * Sets the "mappedSLO" element
     */
    public void setMappedSLO(it.cnr.isti.setest0.mappedSLO.MappedSLODocument.MappedSLO mappedSLO)
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.mappedSLO.MappedSLODocument.MappedSLO target = null;
            target = (it.cnr.isti.setest0.mappedSLO.MappedSLODocument.MappedSLO)get_store().find_element_user(MAPPEDSLO$0, 0);
            if (target == null)
            {
                // The root element is appended only if none exists yet, so repeated calls
                // overwrite one element; set then copies the argument's content into it.
                target = (it.cnr.isti.setest0.mappedSLO.MappedSLODocument.MappedSLO)get_store().add_element_user(MAPPEDSLO$0);
            }
            target.set(mappedSLO);
        }
    }
    
    
    /**
     * Appends and returns a new empty "mappedSLO" element
     */
    public it.cnr.isti.setest0.mappedSLO.MappedSLODocument.MappedSLO addNewMappedSLO()
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.mappedSLO.MappedSLODocument.MappedSLO target = null;
            // Appends a new mappedSLO element even when one exists, so a document built with
            // setMappedSLO followed by this call holds two, and getMappedSLO returns the first.
            target = (it.cnr.isti.setest0.mappedSLO.MappedSLODocument.MappedSLO)get_store().add_element_user(MAPPEDSLO$0);
            return target;
        }
    }
    /**
     * An XML mappedSLO(@http://setest0.isti.cnr.it/mappedSLO).
     *
     * This is a complex type.
     */
    public static class MappedSLOImpl extends XmlComplexContentImpl implements MappedSLODocument.MappedSLO
    {
        /**
         * All four child names share the mappedSLO namespace, so unqualified children with the
         * same local names do not match.
         */
        private static final javax.xml.namespace.QName LATENCY$0 = 
            new javax.xml.namespace.QName("http://setest0.isti.cnr.it/mappedSLO", "Latency");
        private static final javax.xml.namespace.QName AVAILABILITY$2 = 
            new javax.xml.namespace.QName("http://setest0.isti.cnr.it/mappedSLO", "Availability");
        /**
         * Reliability is looked up under this name and cast to ReliabilityDocument.Reliability by
         * the accessors below.
         */
        private static final javax.xml.namespace.QName RELIABILITY$4 = 
            new javax.xml.namespace.QName("http://setest0.isti.cnr.it/mappedSLO", "Reliability");
        /**
         * WorkLoad is looked up under this name and cast to WorkLoadDocument.WorkLoad by the
         * accessors below.
         */
        private static final javax.xml.namespace.QName WORKLOAD$6 = 
            new javax.xml.namespace.QName("http://setest0.isti.cnr.it/mappedSLO", "WorkLoad");
        
        
        public MappedSLOImpl(org.apache.xmlbeans.SchemaType sType)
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
                // First Latency child or null; the nested Latency type is the one from
                // LatencyDocument, so the same element type appears inside mappedSLO.
                target = (it.cnr.isti.setest0.mappedSLO.LatencyDocument.Latency)get_store().find_element_user(LATENCY$0, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        
        /**
         * True if has "Latency" element
         */
        public boolean isSetLatency()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // True for any positive number of Latency children, not only exactly one.
                return get_store().count_elements(LATENCY$0) != 0;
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
                    // Latency is created only when missing; set then copies the argument's
                    // content, so later changes to the argument are not part of this call's
                    // effect.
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
                // Appends unconditionally; after setLatency, a call here gives two Latency
                // children, and getLatency still returns the first.
                target = (it.cnr.isti.setest0.mappedSLO.LatencyDocument.Latency)get_store().add_element_user(LATENCY$0);
                return target;
            }
        }
        
        
        /**
         * Unsets the "Latency" element
         */
        public void unsetLatency()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the first Latency child only; with two present, isSetLatency stays true
                // afterwards.
                get_store().remove_element(LATENCY$0, 0);
            }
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
                // Availability is handled as an untyped XmlObject, so the cast succeeds for
                // whatever content type the store returns; null means absent.
                target = (XmlObject)get_store().find_element_user(AVAILABILITY$2, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        
        /**
         * True if has "Availability" element
         */
        public boolean isSetAvailability()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Presence test for Availability: true when at least one such child exists.
                return get_store().count_elements(AVAILABILITY$2) != 0;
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
                target = (XmlObject)get_store().find_element_user(AVAILABILITY$2, 0);
                if (target == null)
                {
                    // Find-or-append keeps one Availability element across repeated calls; the
                    // XmlObject argument's content is copied into it.
                    target = (XmlObject)get_store().add_element_user(AVAILABILITY$2);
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
                // Appends a new empty Availability even if one exists; the getter keeps seeing the
                // first.
                target = (XmlObject)get_store().add_element_user(AVAILABILITY$2);
                return target;
            }
        }
        
        
        /**
         * Unsets the "Availability" element
         */
        public void unsetAvailability()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the first Availability; with exactly one present, isSetAvailability is
                // false afterwards.
                get_store().remove_element(AVAILABILITY$2, 0);
            }
        }
        
        
        /**
         * Gets the "Reliability" element
         */
        public it.cnr.isti.setest0.mappedSLO.ReliabilityDocument.Reliability getReliability()
        {
            synchronized (monitor())
            {
                check_orphaned();
                it.cnr.isti.setest0.mappedSLO.ReliabilityDocument.Reliability target = null;
                // First Reliability child cast to the ReliabilityDocument.Reliability type, or
                // null when there is none.
                target = (it.cnr.isti.setest0.mappedSLO.ReliabilityDocument.Reliability)get_store().find_element_user(RELIABILITY$4, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        
        /**
         * True if has "Reliability" element
         */
        public boolean isSetReliability()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Presence test for Reliability, based on the child count under RELIABILITY$4.
                return get_store().count_elements(RELIABILITY$4) != 0;
            }
        }
        
        
        /**
         * Sets the "Reliability" element
         */
        public void setReliability(it.cnr.isti.setest0.mappedSLO.ReliabilityDocument.Reliability reliability)
        {
            synchronized (monitor())
            {
                check_orphaned();
                it.cnr.isti.setest0.mappedSLO.ReliabilityDocument.Reliability target = null;
                target = (it.cnr.isti.setest0.mappedSLO.ReliabilityDocument.Reliability)get_store().find_element_user(RELIABILITY$4, 0);
                if (target == null)
                {
                    // Created on demand, then overwritten by a copy of the argument through set;
                    // repeated calls leave one element.
                    target = (it.cnr.isti.setest0.mappedSLO.ReliabilityDocument.Reliability)get_store().add_element_user(RELIABILITY$4);
                }
                target.set(reliability);
            }
        }
        
        
        /**
         * Appends and returns a new empty "Reliability" element
         */
        public it.cnr.isti.setest0.mappedSLO.ReliabilityDocument.Reliability addNewReliability()
        {
            synchronized (monitor())
            {
                check_orphaned();
                it.cnr.isti.setest0.mappedSLO.ReliabilityDocument.Reliability target = null;
                // Always appends; combined with setReliability this can produce two Reliability
                // children, of which only the first is reachable through the getter.
                target = (it.cnr.isti.setest0.mappedSLO.ReliabilityDocument.Reliability)get_store().add_element_user(RELIABILITY$4);
                return target;
            }
        }
        
        
        /**
         * Unsets the "Reliability" element
         */
        public void unsetReliability()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the first Reliability child only.
                get_store().remove_element(RELIABILITY$4, 0);
            }
        }
        
        
        /**
         * Gets the "WorkLoad" element
         */
        public it.cnr.isti.setest0.mappedSLO.WorkLoadDocument.WorkLoad getWorkLoad()
        {
            synchronized (monitor())
            {
                check_orphaned();
                it.cnr.isti.setest0.mappedSLO.WorkLoadDocument.WorkLoad target = null;
                // First WorkLoad child cast to WorkLoadDocument.WorkLoad, or null when none
                // exists.
                target = (it.cnr.isti.setest0.mappedSLO.WorkLoadDocument.WorkLoad)get_store().find_element_user(WORKLOAD$6, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        
        /**
         * True if has "WorkLoad" element
         */
        public boolean isSetWorkLoad()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // True when the count of WorkLoad children is one or more.
                return get_store().count_elements(WORKLOAD$6) != 0;
            }
        }
        
        
        /**
         * Sets the "WorkLoad" element
         */
        public void setWorkLoad(it.cnr.isti.setest0.mappedSLO.WorkLoadDocument.WorkLoad workLoad)
        {
            synchronized (monitor())
            {
                check_orphaned();
                it.cnr.isti.setest0.mappedSLO.WorkLoadDocument.WorkLoad target = null;
                target = (it.cnr.isti.setest0.mappedSLO.WorkLoadDocument.WorkLoad)get_store().find_element_user(WORKLOAD$6, 0);
                if (target == null)
                {
                    // WorkLoad is appended only if none exists, so set always writes into the
                    // first WorkLoad element.
                    target = (it.cnr.isti.setest0.mappedSLO.WorkLoadDocument.WorkLoad)get_store().add_element_user(WORKLOAD$6);
                }
                target.set(workLoad);
            }
        }
        
        
        /**
         * Appends and returns a new empty "WorkLoad" element
         */
        public it.cnr.isti.setest0.mappedSLO.WorkLoadDocument.WorkLoad addNewWorkLoad()
        {
            synchronized (monitor())
            {
                check_orphaned();
                it.cnr.isti.setest0.mappedSLO.WorkLoadDocument.WorkLoad target = null;
                // Appends a new empty WorkLoad regardless of existing ones; the getter keeps
                // returning the first.
                target = (it.cnr.isti.setest0.mappedSLO.WorkLoadDocument.WorkLoad)get_store().add_element_user(WORKLOAD$6);
                return target;
            }
        }
        
        
        /**
         * Unsets the "WorkLoad" element
         */
        public void unsetWorkLoad()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the first WorkLoad child; isSetWorkLoad turns false only if that was the
                // last one.
                get_store().remove_element(WORKLOAD$6, 0);
            }
        }
    }
}
