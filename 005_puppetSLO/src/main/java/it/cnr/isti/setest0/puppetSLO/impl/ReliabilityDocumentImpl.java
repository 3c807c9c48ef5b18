/*
 * Implements the Reliability document and its nested Reliability type on top of XMLBeans'
 * XmlComplexContentImpl, reading and writing child elements through the node's type store. Every
 * accessor takes the node's monitor lock and calls check_orphaned, so a node that has been
 * detached from its document fails instead of serving stale data. It then finds the first child
 * with a fixed qualified name, or appends one. Getters return null when the element is absent,
 * while setters create the element on first use and overwrite the first match after that.
 */
package it.cnr.isti.setest0.puppetSLO.impl;

import it.cnr.isti.setest0.puppetSLO.ReliabilityDocument;

import java.math.BigDecimal;
import java.math.BigInteger;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlDecimal;
import org.apache.xmlbeans.XmlInteger;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

public class ReliabilityDocumentImpl extends XmlComplexContentImpl implements ReliabilityDocument{

	public ReliabilityDocumentImpl(SchemaType sType) {
		super(sType);
	}
	
	/**
	 * Qualified name of the root Reliability element. Every document-level lookup and insertion
	 * uses it, so a root in another namespace or with other spelling makes getReliability return
	 * null.
	 */
	private static final javax.xml.namespace.QName RELIABILITY$0 = 
	            new javax.xml.namespace.QName("http://setest0.isti.cnr.it/puppetSLO", "Reliability");
	
	/**
	 * Returns the first Reliability child, or null while the document has none; addNewReliability
	 * or setReliability creates one.
	 */
	public ReliabilityDocument.Reliability getReliability() {
		synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.Reliability target = null;
            target = (it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.Reliability)get_store().find_element_user(RELIABILITY$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
	}

	/**
	 * Find-or-create: on an empty document a Reliability child is appended first, then set copies
	 * the argument's content into that stored element rather than attaching the argument itself.
	 * If several Reliability children exist, only the first is overwritten.
	 */
	public void setReliability(
			it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.Reliability reliability) {
			synchronized (monitor())
	        {
	            check_orphaned();
	            it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.Reliability target = null;
	            target = (it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.Reliability)get_store().find_element_user(RELIABILITY$0, 0);
	            if (target == null)
	            {
	                target = (it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.Reliability)get_store().add_element_user(RELIABILITY$0);
	            }
	            target.set(reliability);
	        }
	}

	/**
	 * Always appends a fresh, empty Reliability element, even when one exists. Calling it twice
	 * leaves two children, and getReliability keeps returning the first.
	 */
	public it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.Reliability addNewReliability()
    {
        synchronized (monitor())
        {
            check_orphaned();
            it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.Reliability target = null;
            target = (it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.Reliability)get_store().add_element_user(RELIABILITY$0);
            return target;
        }
    }
	
	/**
	 * Content of a Reliability element: an integer window, a decimal percentage and an optional
	 * Distribution child, all handled with the same lock, orphan-check and find-or-create steps as
	 * the document.
	 */
	public static class ReliabilityImpl extends XmlComplexContentImpl implements ReliabilityDocument.Reliability{

		public ReliabilityImpl(SchemaType sType) {
			super(sType);
		}
		
		/**
		 * The two simple-field names use a different namespace URI from DISTRIBUTION$2. Store
		 * lookups compare full qualified names, so each child is found only when the document
		 * gives it exactly the namespace declared here.
		 */
		private static final javax.xml.namespace.QName RELIABILITYWINDOW$0 = 
			new javax.xml.namespace.QName("", "Reliabilitywindow");
		private static final javax.xml.namespace.QName RELIABILITYPERC$1 = 
			new javax.xml.namespace.QName("", "ReliabilityPerc");
		private static final javax.xml.namespace.QName DISTRIBUTION$2 = 
			new javax.xml.namespace.QName("http://setest0.isti.cnr.it/puppetSLO", "Distribution");

		/**
		 * Reads the first Reliabilitywindow child as a BigInteger, so content 30 gives 30. A
		 * missing element gives null rather than zero, so callers must tell an absent value apart
		 * from a present one.
		 */
		public BigInteger getReliabilitywindow() {
			synchronized (monitor())
            {
               check_orphaned();
               org.apache.xmlbeans.SimpleValue target = null;
               target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(RELIABILITYWINDOW$0, 0);
               if (target == null)
               {
                   return null;
               }
               return target.getBigIntegerValue();
            }
		}

		/**
		 * Unlike the plain getter, returns the typed XmlInteger node itself, or null when absent,
		 * so edits made to it change the document directly.
		 */
		public XmlInteger xgetReliabilitywindow() {
			synchronized (monitor())
            {
               check_orphaned();
               org.apache.xmlbeans.XmlInteger target = null;
               target = (org.apache.xmlbeans.XmlInteger)get_store().find_element_user(RELIABILITYWINDOW$0, 0);
               return target;
            }
		}

		/**
		 * The first call creates the element; repeated calls rewrite that same first element
		 * instead of adding more.
		 */
		public void setReliabilitywindow(BigInteger reliabilitywindow) {
			synchronized (monitor())
            {
               check_orphaned();
               org.apache.xmlbeans.SimpleValue target = null;
               target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(RELIABILITYWINDOW$0, 0);
               if (target == null)
               {
                   target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(RELIABILITYWINDOW$0);
               }
               target.setBigIntegerValue(reliabilitywindow);
            }
		}

		public void xsetReliabilitywindow(XmlInteger reliabilitywindow) {
			synchronized (monitor())
            {
               check_orphaned();
               org.apache.xmlbeans.XmlInteger target = null;
               target = (org.apache.xmlbeans.XmlInteger)get_store().find_element_user(RELIABILITYWINDOW$0, 0);
               if (target == null)
               {
                   target = (org.apache.xmlbeans.XmlInteger)get_store().add_element_user(RELIABILITYWINDOW$0);
               }
               target.set(reliabilitywindow);
            }
		}

		/**
		 * Decimal counterpart of getReliabilitywindow: the first ReliabilityPerc child parsed as a
		 * BigDecimal, such as 99.5, or null when missing.
		 */
		public BigDecimal getReliabilityPerc() {
			synchronized (monitor())
            {
               check_orphaned();
               org.apache.xmlbeans.SimpleValue target = null;
               target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(RELIABILITYPERC$1, 0);
               if (target == null)
               {
                   return null;
               }
               return target.getBigDecimalValue();
            }
		}

		public XmlDecimal xgetReliabilityPerc() {
			synchronized (monitor())
            {
               check_orphaned();
               org.apache.xmlbeans.XmlDecimal target = null;
               target = (org.apache.xmlbeans.XmlDecimal)get_store().find_element_user(RELIABILITYPERC$1, 0);
               return target;
            }
		}

		/**
		 * The add step must come before the write, because without it target would still be null
		 * when the element is absent.
		 */
		public void setReliabilityPerc(BigDecimal reliabilityPerc) {
			synchronized (monitor())
            {
               check_orphaned();
               org.apache.xmlbeans.SimpleValue target = null;
               target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(RELIABILITYPERC$1, 0);
               if (target == null)
               {
                   target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(RELIABILITYPERC$1);
               }
               target.setBigDecimalValue(reliabilityPerc);
            }
		}

		public void xsetReliabilityPerc(XmlDecimal reliabilityPerc) {
			synchronized (monitor())
            {
               check_orphaned();
               org.apache.xmlbeans.XmlDecimal target = null;
               target = (org.apache.xmlbeans.XmlDecimal)get_store().find_element_user(RELIABILITYPERC$1, 0);
               if (target == null)
               {
                   target = (org.apache.xmlbeans.XmlDecimal)get_store().add_element_user(RELIABILITYPERC$1);
               }
               target.set(reliabilityPerc);
            }
		}

		/**
		 * Distribution is optional, so this null result, or isSetDistribution, must be checked
		 * before use.
		 */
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
		 * Counts the Distribution children instead of fetching one, so the result is true whenever
		 * at least one exists, including after repeated addNewDistribution calls.
		 */
		public boolean isSetDistribution() {
			synchronized (monitor())
            {
               check_orphaned();
               return get_store().count_elements(DISTRIBUTION$2) != 0;
            }
		}

		/**
		 * Overwrites the first Distribution with a copy of the argument, appending one first if
		 * none exists.
		 */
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
		 * Appends unconditionally. After two calls there are two Distribution children, and get,
		 * set and unset act only on the first.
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
		 * Removes only the first Distribution, so if duplicates exist, isSetDistribution still
		 * returns true afterwards.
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
