/*
 * Maps an XML document rooted at a WorkLoad element in the mappedSLO namespace onto typed
 * accessors over an XmlBeans store. The outer class reads, replaces or appends that root. The
 * nested class exposes an optional namespace-qualified Distribution child and three unqualified
 * string children: Functions, static and import. Each accessor holds the object's monitor for its
 * whole body, calls check_orphaned before touching the store, and then works on the first child
 * whose qualified name matches, with setters creating that child on demand. Each string child has
 * both a plain String accessor and an x-prefixed XmlString accessor over the same element.
 */
package it.cnr.isti.setest0.mappedSLO.impl;

import it.cnr.isti.setest0.mappedSLO.DistributionDocument;
import it.cnr.isti.setest0.mappedSLO.WorkLoadDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML document.
 */
public class WorkLoadDocumentImpl extends XmlComplexContentImpl implements WorkLoadDocument {
	/**
	 * Root element name used by every document-level method. It must agree with the schema's
	 * namespace and local name for the lookup to succeed.
	 */
	private static final QName WORKLOAD_QNAME = new QName("http://setest0.isti.cnr.it/mappedSLO", "WorkLoad");

	public WorkLoadDocumentImpl(SchemaType sType) {
		super(sType);
	}

	public WorkLoad getWorkLoad() {
		// The monitor serializes this read against concurrent edits of the same store, and
		// check_orphaned stops use of a detached object before the store is touched.
		synchronized (monitor()) {
			check_orphaned();
			it.cnr.isti.setest0.mappedSLO.WorkLoadDocument.WorkLoad target = null;
			// Only index 0 is examined, so if the store holds several WorkLoad roots, the later
			// ones are not visible here. Returns null when there are none.
			target = (it.cnr.isti.setest0.mappedSLO.WorkLoadDocument.WorkLoad) get_store().find_element_user(
					WORKLOAD_QNAME, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	public void setWorkLoad(WorkLoad workLoad) {
		synchronized (monitor()) {
			check_orphaned();
			it.cnr.isti.setest0.mappedSLO.WorkLoadDocument.WorkLoad target = null;
			target = (it.cnr.isti.setest0.mappedSLO.WorkLoadDocument.WorkLoad) get_store().find_element_user(
					WORKLOAD_QNAME, 0);
			// Appending only when the root is absent keeps exactly one root after any number of
			// setWorkLoad calls.
			if (target == null) {
				target = (it.cnr.isti.setest0.mappedSLO.WorkLoadDocument.WorkLoad) get_store().add_element_user(
						WORKLOAD_QNAME);
			}
			// XmlObject.set copies the given WorkLoad's content into the stored element rather
			// than linking the argument itself.
			target.set(workLoad);
		}
	}

	public WorkLoad addNewWorkLoad() {
		synchronized (monitor()) {
			check_orphaned();
			it.cnr.isti.setest0.mappedSLO.WorkLoadDocument.WorkLoad target = null;
			// Always appends a fresh WorkLoad, even if one already exists. setWorkLoad replaces
			// the root instead of adding another.
			target = (it.cnr.isti.setest0.mappedSLO.WorkLoadDocument.WorkLoad) get_store().add_element_user(
					WORKLOAD_QNAME);
			return target;
		}
	}

	/**
	 * An XML WorkLoad(@http://setest0.isti.cnr.it/mappedSLO).
	 * 
	 * This is a complex type.
	 */
	public static class WorkLoadImpl extends XmlComplexContentImpl implements WorkLoad {
		/**
		 * Only Distribution carries the mappedSLO namespace. The three names below are unqualified
		 * and match only children written without a namespace.
		 */
		private static final QName DISTRIBUTION_QNAME = new QName("http://setest0.isti.cnr.it/mappedSLO",
				"Distribution");

		private static final QName FUNCTIONS_QNAME = new QName("", "Functions");

		private static final QName STATIC_QNAME = new QName("", "static");

		private static final QName IMPORT_QNAME = new QName("", "import");

		public WorkLoadImpl(SchemaType sType) {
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
				// The result is true when one or more Distribution children exist, and false only
				// when the count is zero.
				return get_store().count_elements(DISTRIBUTION_QNAME) != 0;
			}
		}

		public void setDistribution(DistributionDocument.Distribution distribution) {
			synchronized (monitor()) {
				check_orphaned();
				it.cnr.isti.setest0.mappedSLO.DistributionDocument.Distribution target = null;
				target = (it.cnr.isti.setest0.mappedSLO.DistributionDocument.Distribution) get_store()
						.find_element_user(DISTRIBUTION_QNAME, 0);
				// Reuses the first Distribution if there is one, otherwise appends a new child,
				// and then copies the argument's content into it.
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
				// Appends another Distribution on each call. getDistribution and unsetDistribution
				// act only on the first.
				target = (it.cnr.isti.setest0.mappedSLO.DistributionDocument.Distribution) get_store()
						.add_element_user(DISTRIBUTION_QNAME);
				return target;
			}
		}

		public void unsetDistribution() {
			synchronized (monitor()) {
				check_orphaned();
				// Removes just the first Distribution child; any duplicates after it stay in
				// place.
				get_store().remove_element(DISTRIBUTION_QNAME, 0);
			}
		}

		public String getFunctions() {
			synchronized (monitor()) {
				check_orphaned();
				org.apache.xmlbeans.SimpleValue target = null;
				target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(FUNCTIONS_QNAME, 0);
				if (target == null) {
					return null;
				}
				// Returns the Functions text, or null when the element is absent. An empty element
				// yields empty text rather than null.
				return target.getStringValue();
			}
		}

		public XmlString xgetFunctions() {
			synchronized (monitor()) {
				check_orphaned();
				XmlString target = null;
				// Returns the stored XmlString node itself, so changes made through it write
				// straight into the document.
				target = (XmlString) get_store().find_element_user(FUNCTIONS_QNAME, 0);
				return target;
			}
		}

		public void setFunctions(String functions) {
			synchronized (monitor()) {
				check_orphaned();
				org.apache.xmlbeans.SimpleValue target = null;
				target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(FUNCTIONS_QNAME, 0);
				// Creating the child on first use means setFunctions works on a freshly added
				// WorkLoad that has no Functions element yet.
				if (target == null) {
					target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(FUNCTIONS_QNAME);
				}
				target.setStringValue(functions);
			}
		}

		public void xsetFunctions(XmlString functions) {
			synchronized (monitor()) {
				check_orphaned();
				XmlString target = null;
				target = (XmlString) get_store().find_element_user(FUNCTIONS_QNAME, 0);
				if (target == null) {
					target = (XmlString) get_store().add_element_user(FUNCTIONS_QNAME);
				}
				// Copies the value of the given XmlString, keeping the stored node's own identity
				// and position.
				target.set(functions);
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
				// Reads static the same way as Functions: the first matching child's text, or null
				// when it is missing.
				return target.getStringValue();
			}
		}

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
				if (target == null) {
					// Adds the static child only when it is absent, so the element is never
					// duplicated by repeated calls.
					target = (org.apache.xmlbeans.SimpleValue) get_store().add_element_user(STATIC_QNAME);
				}
				target.setStringValue(xstatic);
			}
		}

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
				// Deletes the first static child, after which isSetStatic reports false unless
				// another copy exists.
				get_store().remove_element(STATIC_QNAME, 0);
			}
		}

		public String getImport() {
			synchronized (monitor()) {
				check_orphaned();
				org.apache.xmlbeans.SimpleValue target = null;
				target = (org.apache.xmlbeans.SimpleValue) get_store().find_element_user(IMPORT_QNAME, 0);
				if (target == null) {
					return null;
				}
				// Same lookup and null rule as getStatic, applied to the import child.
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
				// Creates import on demand before writing its text, mirroring setStatic and
				// setFunctions.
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
				// Removes the first import child only, so getImport and isSetImport reflect any
				// element remaining after it.
				get_store().remove_element(IMPORT_QNAME, 0);
			}
		}
	}
}
