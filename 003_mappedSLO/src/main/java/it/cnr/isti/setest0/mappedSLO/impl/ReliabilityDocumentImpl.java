/*
 * Binds an XML document whose root is a Reliability element in the mappedSLO namespace, along with
 * that element's children, to typed Java accessors backed by an XmlBeans store. The outer class
 * reads, replaces or appends the root element. The nested class does the same for an optional
 * Distribution child and for two unqualified string children, static and import. Every accessor
 * locks the object's monitor, checks that the object is still attached to its store, and then acts
 * on the first child with the matching qualified name, so callers on one document are serialized.
 */
package it.cnr.isti.setest0.mappedSLO.impl;

import it.cnr.isti.setest0.mappedSLO.DistributionDocument;
import it.cnr.isti.setest0.mappedSLO.ReliabilityDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML document.
 */
public class ReliabilityDocumentImpl extends XmlComplexContentImpl implements ReliabilityDocument {
	/**
	 * Qualified name of the root element, used by every document-level accessor. The namespace and
	 * local name must match the schema exactly, or lookups find nothing.
	 */
	private static final QName RELIABILITY_QNAME = new QName("http://setest0.isti.cnr.it/mappedSLO", "Reliability");

	public ReliabilityDocumentImpl(SchemaType sType) {
		super(sType);
	}

	public Reliability getReliability() {
		// Holding the monitor keeps the lookup and the cast atomic with respect to other threads
		// editing the same document. check_orphaned fails fast if this object has been detached
		// from its store.
		synchronized (monitor()) {
			check_orphaned();
			it.cnr.isti.setest0.mappedSLO.ReliabilityDocument.Reliability target = null;
			// Only the first Reliability element (index 0) is examined, and a missing element
			// yields null.
			target = (it.cnr.isti.setest0.mappedSLO.ReliabilityDocument.Reliability) get_store().find_element_user(
					RELIABILITY_QNAME, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	public void setReliability(Reliability reliability) {
		synchronized (monitor()) {
			check_orphaned();
			it.cnr.isti.setest0.mappedSLO.ReliabilityDocument.Reliability target = null;
			target = (it.cnr.isti.setest0.mappedSLO.ReliabilityDocument.Reliability) get_store().find_element_user(
					RELIABILITY_QNAME, 0);
			// When no root exists yet, one is appended so that set always has a target. An
			// existing root is overwritten in place rather than duplicated.
			if (target == null) {
				target = (it.cnr.isti.setest0.mappedSLO.ReliabilityDocument.Reliability) get_store()
						.add_element_user(RELIABILITY_QNAME);
			}
			// XmlObject.set copies the argument's content into the stored element, so later
			// changes to the argument do not reach the document.
			target.set(reliability);
		}
	}

	public Reliability addNewReliability() {
		synchronized (monitor()) {
			check_orphaned();
			it.cnr.isti.setest0.mappedSLO.ReliabilityDocument.Reliability target = null;
			// Appends unconditionally. Calling this twice yields two Reliability elements, while
			// getReliability still returns only the first.
			target = (it.cnr.isti.setest0.mappedSLO.ReliabilityDocument.Reliability) get_store().add_element_user(
					RELIABILITY_QNAME);
			return target;
		}
	}

	/**
	 * An XML Reliability(@http://setest0.isti.cnr.it/mappedSLO).
	 * 
	 * This is a complex type.
	 */
	public static class ReliabilityImpl extends XmlComplexContentImpl implements Reliability {
		/**
		 * Distribution is namespace-qualified, whereas static and import below use the empty
		 * namespace and match only unqualified child elements.
		 */
		private static final QName DISTRIBUTION_QNAME = new QName("http://setest0.isti.cnr.it/mappedSLO",
				"Distribution");

		private static final QName STATIC_QNAME = new QName("", "static");

		private static final QName IMPORT_QNAME = new QName("", "import");

		public ReliabilityImpl(SchemaType sType) {
			super(sType);
		}

		public DistributionDocument.Distribution getDistribution() {
			synchronized (monitor()) {
				check_orphaned();
				it.cnr.isti.setest0.mappedSLO.DistributionDocument.Distribution target = null;
				target = (it.cnr.isti.setest0.mappedSLO.DistributionDocument.Distribution) get_store()
						.find_element_user(DISTRIBUTION_QNAME, 0);
				if (target == null) {
					return null;
				}
				return target;
			}
		}

		public boolean isSetDistribution() {
			synchronized (monitor()) {
				check_orphaned();
				// Tests presence by count, so the result is true whenever at least one
				// Distribution child exists.
				return get_store().count_elements(DISTRIBUTION_QNAME) != 0;
			}
		}

		public void setDistribution(DistributionDocument.Distribution distribution) {
			synchronized (monitor()) {
				check_orphaned();
				it.cnr.isti.setest0.mappedSLO.DistributionDocument.Distribution target = null;
				target = (it.cnr.isti.setest0.mappedSLO.DistributionDocument.Distribution) get_store()
						.find_element_user(DISTRIBUTION_QNAME, 0);
				if (target == null) {
					target = (it.cnr.isti.setest0.mappedSLO.DistributionDocument.Distribution) get_store()
							.add_element_user(DISTRIBUTION_QNAME);
				}
				target.set(distribution);
			}
		}

		public DistributionDocument.Distribution addNewDistribution() {
			synchronized (monitor()) {
				check_orphaned();
				it.cnr.isti.setest0.mappedSLO.DistributionDocument.Distribution target = null;
				target = (it.cnr.isti.setest0.mappedSLO.DistributionDocument.Distribution) get_store()
						.add_element_user(DISTRIBUTION_QNAME);
				return target;
			}
		}

		public void unsetDistribution() {
			synchronized (monitor()) {
				check_orphaned();
				// Removes only the first Distribution child. Any later duplicates, for example
				// from repeated addNewDistribution calls, remain.
				get_store().remove_element(DISTRIBUTION_QNAME, 0);
			}
		}

		public String getStatic() {
			synchronized (monitor()) {
				check_orphaned();
				org.apache.xmlbeans.SimpleValue target = null;
				target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(STATIC_QNAME, 0);
				if (target == null) {
					return null;
				}
				// Returns the element's text as a plain string. The null returned above for a
				// missing child lets callers tell absence apart from an empty value.
				return target.getStringValue();
			}
		}

		/**
		 * Returns the live XmlString node rather than its text, so edits made through it change
		 * the document. Returns null when the child is absent.
		 */
		public XmlString xgetStatic() {
			synchronized (monitor()) {
				check_orphaned();
				XmlString target = null;
				target = (XmlString) get_store().find_element_user(STATIC_QNAME, 0);
				return target;
			}
		}

		public boolean isSetStatic() {
			synchronized (monitor()) {
				check_orphaned();
				return get_store().count_elements(STATIC_QNAME) != 0;
			}
		}

		public void setStatic(String xstatic) {
			synchronized (monitor()) {
				check_orphaned();
				org.apache.xmlbeans.SimpleValue target = null;
				target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(STATIC_QNAME, 0);
				// Creates the static child on first use and then replaces its text, so repeated
				// calls keep a single element.
				if (target == null) {
					target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(STATIC_QNAME);
				}
				target.setStringValue(xstatic);
			}
		}

		/**
		 * Typed variant of setStatic that copies the given XmlString's value into the found or
		 * newly added element.
		 */
		public void xsetStatic(XmlString xstatic) {
			synchronized (monitor()) {
				check_orphaned();
				XmlString target = null;
				target = (XmlString) get_store().find_element_user(STATIC_QNAME, 0);
				if (target == null) {
					target = (XmlString) get_store().add_element_user(STATIC_QNAME);
				}
				target.set(xstatic);
			}
		}

		public void unsetStatic() {
			synchronized (monitor()) {
				check_orphaned();
				get_store().remove_element(STATIC_QNAME, 0);
			}
		}

		/**
		 * Applies the same lookup pattern as getStatic to the unqualified import child.
		 */
		public String getImport() {
			synchronized (monitor()) {
				check_orphaned();
				org.apache.xmlbeans.SimpleValue target = null;
				target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(IMPORT_QNAME, 0);
				if (target == null) {
					return null;
				}
				return target.getStringValue();
			}
		}

		public XmlString xgetImport() {
			synchronized (monitor()) {
				check_orphaned();
				XmlString target = null;
				target = (XmlString) get_store().find_element_user(IMPORT_QNAME, 0);
				return target;
			}
		}

		public boolean isSetImport() {
			synchronized (monitor()) {
				check_orphaned();
				return get_store().count_elements(IMPORT_QNAME) != 0;
			}
		}

		public void setImport(String xmport) {
			synchronized (monitor()) {
				check_orphaned();
				org.apache.xmlbeans.SimpleValue target = null;
				target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(IMPORT_QNAME, 0);
				if (target == null) {
					target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(IMPORT_QNAME);
				}
				target.setStringValue(xmport);
			}
		}

		public void xsetImport(XmlString xmport) {
			synchronized (monitor()) {
				check_orphaned();
				XmlString target = null;
				target = (XmlString) get_store().find_element_user(IMPORT_QNAME, 0);
				if (target == null) {
					target = (XmlString) get_store().add_element_user(IMPORT_QNAME);
				}
				target.set(xmport);
			}
		}

		public void unsetImport() {
			synchronized (monitor()) {
				check_orphaned();
				get_store().remove_element(IMPORT_QNAME, 0);
			}
		}
	}
}
