/*
 * Backs the WorkLoad document and its nested WorkLoad type with XMLBeans' store-based complex
 * content. Each accessor locks the node's monitor, calls check_orphaned, then finds the first
 * child with a fixed qualified name or appends one. The document holds a single typed WorkLoad
 * child. The nested type holds two integer fields, WorkloadWindow and WorkloadConnection, plus an
 * optional Distribution child. Plain getters convert to BigInteger and return null when the
 * element is missing, while the x-variants return or overwrite the typed XmlInteger node.
 */
package it.cnr.isti.setest0.puppetSLO.impl;

import it.cnr.isti.setest0.puppetSLO.WorkLoadDocument;

import java.math.BigInteger;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class WorkLoadDocumentImpl extends XmlComplexContentImpl implements WorkLoadDocument{

	public WorkLoadDocumentImpl(SchemaType sType) {
		super(sType);
	}
	
	/**
	 * Root element name. Lookups must match both the namespace and the local name, so a WorkLoad
	 * root in another namespace reads as absent.
	 */
	private static final javax.xml.namespace.QName WORKLOAD$0 = 
	    new javax.xml.namespace.QName("http://setest0.isti.cnr.it/puppetSLO", "WorkLoad");

	/**
	 * Null here means the document has no WorkLoad child yet.
	 */
	public WorkLoad getWorkLoad() {
		synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.WorkLoad target = null;
            target = (it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.WorkLoad)get_store().find_element_user(WORKLOAD$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
	}

	/**
	 * Reuses the first WorkLoad child when present and appends one otherwise, then copies
	 * workLoad's content into it with set; the argument object itself is not attached.
	 */
	public void setWorkLoad(WorkLoad workLoad) {
		synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.WorkLoad target = null;
            target = (it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.WorkLoad)get_store().find_element_user(WORKLOAD$0, 0);
            if (target == null)
            {
                target = (it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.WorkLoad)get_store().add_element_user(WORKLOAD$0);
            }
            target.set(workLoad);
        }
	}

	/**
	 * Appends unconditionally, so calling this after setWorkLoad yields a second WorkLoad that
	 * getWorkLoad will never return.
	 */
	public WorkLoad addNewWorkLoad() {
		synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.WorkLoad target = null;
            target = (it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.WorkLoad)get_store().add_element_user(WORKLOAD$0);
            return target;
        }
	}
	
	/**
	 * Content of a WorkLoad element. Every accessor holds the node's monitor, so find-or-create
	 * steps on the same node do not interleave.
	 */
	public static class WorkLoadImpl extends XmlComplexContentImpl implements WorkLoadDocument.WorkLoad{

		public WorkLoadImpl(SchemaType sType) {
			super(sType);
		}
		
		/**
		 * The WorkloadWindow and WorkloadConnection names differ in namespace URI from
		 * DISTRIBUTION$2. Matching compares full qualified names, so these children must carry
		 * exactly the namespaces declared here.
		 */
		private static final javax.xml.namespace.QName WORKLOADWINDOW$0 = 
            new javax.xml.namespace.QName("", "WorkloadWindow");
		private static final javax.xml.namespace.QName WORKLOADCONNECTION$1 = 
            new javax.xml.namespace.QName("", "WorkloadConnection");
		private static final javax.xml.namespace.QName DISTRIBUTION$2 = 
            new javax.xml.namespace.QName("http://setest0.isti.cnr.it/puppetSLO", "Distribution");

		/**
		 * Parses the first WorkloadWindow child, so text 60 gives BigInteger 60; an absent element
		 * gives null, not zero.
		 */
		public BigInteger getWorkloadWindow() {
			synchronized (monitor())
            {
               check_orphaned();
               org.apache.xmlbeans.SimpleValue target = null;
               target = (SimpleValue)get_store().find_element_user(WORKLOADWINDOW$0, 0);
               if (target == null)
               {
                   return null;
               }
               return target.getBigIntegerValue();
            }
		}

		/**
		 * Returns the live XmlInteger node or null. Writing to it changes the document without
		 * going through the setters.
		 */
		public XmlInteger xgetWorkloadWindow() {
			synchronized (monitor())
            {
               check_orphaned();
               org.apache.xmlbeans.XmlInteger target = null;
               target = (XmlInteger)get_store().find_element_user(WORKLOADWINDOW$0, 0);
               return target;
            }
		}

		/**
		 * When a WorkLoad has no WorkloadWindow, the first call appends the element; later calls
		 * rewrite that same element.
		 */
		public void setWorkloadWindow(BigInteger workloadWindow) {
			synchronized (monitor())
            {
               check_orphaned();
               org.apache.xmlbeans.SimpleValue target = null;
               target = (SimpleValue)get_store().find_element_user(WORKLOADWINDOW$0, 0);
               if (target == null)
               {
                   target = (SimpleValue)get_store().add_element_user(WORKLOADWINDOW$0);
               }
               target.setBigIntegerValue(workloadWindow);
            }
		}

		public void xsetWorkloadWindow(XmlInteger workloadWindow) {
			synchronized (monitor())
            {
               check_orphaned();
               org.apache.xmlbeans.XmlInteger target = null;
               target = (XmlInteger)get_store().find_element_user(WORKLOADWINDOW$0, 0);
               if (target == null)
               {
                   target = (XmlInteger)get_store().add_element_user(WORKLOADWINDOW$0);
               }
               target.set(workloadWindow);
            }
		}

		/**
		 * Same lookup as getWorkloadWindow, applied to WorkloadConnection: text 8 gives 8, and a
		 * missing element gives null.
		 */
		public BigInteger getWorkloadConnection() {
			synchronized (monitor())
            {
               check_orphaned();
               org.apache.xmlbeans.SimpleValue target = null;
               target = (SimpleValue)get_store().find_element_user(WORKLOADCONNECTION$1, 0);
               if (target == null)
               {
                   return null;
               }
               return target.getBigIntegerValue();
            }
		}

		public XmlInteger xgetWorkloadConnection() {
			synchronized (monitor())
            {
               check_orphaned();
               org.apache.xmlbeans.XmlInteger target = null;
               target = (XmlInteger)get_store().find_element_user(WORKLOADCONNECTION$1, 0);
               return target;
            }
		}

		public void setWorkloadConnection(BigInteger workloadConnection) {
			synchronized (monitor())
            {
               check_orphaned();
               org.apache.xmlbeans.SimpleValue target = null;
               target = (SimpleValue)get_store().find_element_user(WORKLOADCONNECTION$1, 0);
               if (target == null)
               {
                   target = (SimpleValue)get_store().add_element_user(WORKLOADCONNECTION$1);
               }
               target.setBigIntegerValue(workloadConnection);
            }
		}

		/**
		 * Copies the given XmlInteger into the first WorkloadConnection, creating that element if
		 * needed.
		 */
		public void xsetWorkloadConnection(XmlInteger workloadConnection) {
			synchronized (monitor())
            {
               check_orphaned();
               org.apache.xmlbeans.XmlInteger target = null;
               target = (XmlInteger)get_store().find_element_user(WORKLOADCONNECTION$1, 0);
               if (target == null)
               {
                   target = (XmlInteger)get_store().add_element_user(WORKLOADCONNECTION$1);
               }
               target.set(workloadConnection);
            }
		}

		public it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution getDistribution() {
			synchronized (monitor())
            {
               check_orphaned();
               it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution target = null;
               target = (it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution)get_store().find_element_user(DISTRIBUTION$2, 0);
               if (target == null)
               {
                   return null;
               }
               return target;
            }
		}

		/**
		 * True when at least one Distribution child exists, found by counting rather than
		 * fetching.
		 */
		public boolean isSetDistribution() {
			synchronized (monitor())
            {
               check_orphaned();
               return get_store().count_elements(DISTRIBUTION$2) != 0;
            }
		}

		public void setDistribution(
				it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution distribution) {
			synchronized (monitor())
            {
               check_orphaned();
               it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution target = null;
               target = (it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution)get_store().find_element_user(DISTRIBUTION$2, 0);
               if (target == null)
               {
                   target = (it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution)get_store().add_element_user(DISTRIBUTION$2);
               }
               target.set(distribution);
            }
		}

		/**
		 * Always appends. With two Distribution children, getDistribution, setDistribution and
		 * unsetDistribution each touch only the first.
		 */
		public it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution addNewDistribution() {
			synchronized (monitor())
            {
               check_orphaned();
               it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution target = null;
               target = (it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution)get_store().add_element_user(DISTRIBUTION$2);
               return target;
            }
		}

		/**
		 * Removes only the first Distribution, so after duplicates were added, isSetDistribution
		 * can still return true.
		 */
		public void unsetDistribution() {
			synchronized (monitor())
            {
               check_orphaned();
               get_store().remove_element(DISTRIBUTION$2, 0);
            }
		}
		
	}
}
