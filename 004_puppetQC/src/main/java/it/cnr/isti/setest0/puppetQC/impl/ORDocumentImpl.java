/*
 * Models an XML document whose root is one OR element in the puppetQC namespace, together with
 * that element's content. The content is repeated StringBinaryExpression, NumericBooleanExpression
 * and BooleanExpression children, plus single AND and NOT children. The outer class reaches only
 * the OR root through its backing store, and the nested ORImpl reads and edits the children of
 * that root. Every accessor first locks the shared monitor and checks that the object is still
 * attached to a store. It then asks the store to find, count, insert, add or remove elements by
 * qualified name. Repeated children are reachable three ways: a copied array, indexed calls, and a
 * live List view that delegates to those indexed calls.
 */
package it.cnr.isti.setest0.puppetQC.impl;

import it.cnr.isti.setest0.puppetQC.ANDDocument;
import it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument;
import it.cnr.isti.setest0.puppetQC.NOTDocument;
import it.cnr.isti.setest0.puppetQC.NumericBooleanExpressionDocument;
import it.cnr.isti.setest0.puppetQC.ORDocument;
import it.cnr.isti.setest0.puppetQC.StringBinaryExpressionDocument;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * A XML Document.
 */
public class ORDocumentImpl extends XmlComplexContentImpl implements ORDocument {

	/**
	 * The schema type is handed to the superclass, which keeps it as the type of this value; this
	 * constructor sets no other state.
	 */
	public ORDocumentImpl(SchemaType sType) {
		super(sType);
	}

	/**
	 * Qualified name of the root element; store lookups match both the namespace URI and the local
	 * name, so an OR element in another namespace is not found.
	 */
	private static final QName OR_QNAME = new QName(
			"http://setest0.isti.cnr.it/puppetQC", "OR");

	/**
	 * Gets the "OR" element
	 */
	@Override
	public ORDocument.OR getOR() {
		// Every accessor here holds the monitor for its whole body, so a find followed by a cast,
		// add or set runs as one step for other threads locking the same monitor.
		synchronized (monitor()) {
			// check_orphaned runs before any store access, so a value cut off from its document
			// fails here rather than working on a detached store.
			check_orphaned();
			ORDocument.OR target = null;
			// Index 0 picks the first OR child; the store yields null when there is none, and that
			// null is passed on to the caller.
			target = (ORDocument.OR) get_store().find_element_user(OR_QNAME, 0);
			if (target == null) {
				return null;
			}
			return target;
		}
	}

	/**
	 * Sets the "OR" element
	 */
	@Override
	public void setOR(ORDocument.OR or) {
		synchronized (monitor()) {
			check_orphaned();
			ORDocument.OR target = null;
			target = (ORDocument.OR) get_store().find_element_user(OR_QNAME, 0);
			// Reuses the existing root when there is one, otherwise appends a fresh empty one, so
			// repeated setOR calls never add a second OR element.
			if (target == null) {
				target = (ORDocument.OR) get_store().add_element_user(OR_QNAME);
			}
			// Writes the argument's value into the element found or created just above.
			target.set(or);
		}
	}

	/**
	 * Appends and returns a new empty "OR" element
	 */
	@Override
	public ORDocument.OR addNewOR() {
		synchronized (monitor()) {
			check_orphaned();
			ORDocument.OR target = null;
			// Appends without looking for an existing root: after setOR, a call here adds a second
			// OR element, and getOR still returns the first.
			target = (ORDocument.OR) get_store().add_element_user(OR_QNAME);
			return target;
		}
	}

	/**
	 * An XML OR(@http://setest0.isti.cnr.it/puppetQC).
	 *
	 */
	public static class ORImpl extends XmlComplexContentImpl implements
			ORDocument.OR {

		/**
		 * ORImpl holds the children of one OR element. Each child kind has its own QName constant,
		 * and the methods for a kind address only elements of that name. So index i counts among
		 * same-named siblings, not among all children.
		 */
		public ORImpl(SchemaType sType) {
			super(sType);
		}

		private static final QName STRINGBINARYEXPRESSION_QNAME = new QName(
				"http://setest0.isti.cnr.it/puppetQC",
				"StringBinaryExpression");

		/**
		 * Gets a List of all "StringBinaryExpression" elements
		 */
		@Override
		public List<StringBinaryExpressionDocument.StringBinaryExpression> getStringBinaryExpressionList() {
			// The monitor is held only while the view is built; each later call on the list takes
			// it again inside the ORImpl method it delegates to.
			synchronized (monitor()) {
				check_orphaned();
				// The local list keeps no elements of its own. Each call goes back to ORImpl, so
				// the list shows the store as it is at that moment, and edits through it change
				// the document.
				class StringBinaryExpressionList extends
						AbstractList<StringBinaryExpressionDocument.StringBinaryExpression> {

					@Override
					public StringBinaryExpressionDocument.StringBinaryExpression get(
							int i) {
						return ORImpl.this.getStringBinaryExpressionArray(i);
					}

					@Override
					public StringBinaryExpressionDocument.StringBinaryExpression set(
							int i,
							StringBinaryExpressionDocument.StringBinaryExpression o) {
						// The old element is fetched first so it can be returned; for a bad index
						// this get throws IndexOutOfBoundsException before anything is written.
						StringBinaryExpressionDocument.StringBinaryExpression old = ORImpl.this
								.getStringBinaryExpressionArray(i);
						ORImpl.this.setStringBinaryExpressionArray(i, o);
						return old;
					}

					@Override
					public void add(
							int i,
							StringBinaryExpressionDocument.StringBinaryExpression o) {
						// Inserting at i moves the element formerly at i, and all later ones, one
						// place right; the new empty element is then filled from the argument.
						// With three elements, add(1, o) leaves o at index 1 and the old index-1
						// element at index 2.
						ORImpl.this.insertNewStringBinaryExpression(i).set(o);
					}

					@Override
					public StringBinaryExpressionDocument.StringBinaryExpression remove(
							int i) {
						StringBinaryExpressionDocument.StringBinaryExpression old = ORImpl.this
								.getStringBinaryExpressionArray(i);
						// Runs only after the read above succeeded, so an out-of-range index
						// throws before remove_element is reached.
						ORImpl.this.removeStringBinaryExpression(i);
						return old;
					}

					@Override
					public int size() {
						// Counts matching elements on every call; AbstractList's iterator and its
						// bounds checks rely on this and get, so iteration follows the current
						// store.
						return ORImpl.this
								.sizeOfStringBinaryExpressionArray();
					}

				}

				return new StringBinaryExpressionList();
			}
		}

		/**
		 * Gets array of all "StringBinaryExpression" elements
		 */
		@Override
		public StringBinaryExpressionDocument.StringBinaryExpression[] getStringBinaryExpressionArray() {
			synchronized (monitor()) {
				check_orphaned();
				// The store fills this list with every match in document order; the returned array
				// is built from it once, so later additions or removals do not change its length.
				List<StringBinaryExpressionDocument.StringBinaryExpression> targetList = new ArrayList<StringBinaryExpressionDocument.StringBinaryExpression>();
				get_store().find_all_element_users(
						STRINGBINARYEXPRESSION_QNAME, targetList);
				StringBinaryExpressionDocument.StringBinaryExpression[] result = new StringBinaryExpressionDocument.StringBinaryExpression[targetList
						.size()];
				targetList.toArray(result);
				return result;
			}
		}

		/**
		 * Gets ith "StringBinaryExpression" element
		 */
		@Override
		public StringBinaryExpressionDocument.StringBinaryExpression getStringBinaryExpressionArray(
				int i) {
			synchronized (monitor()) {
				check_orphaned();
				StringBinaryExpressionDocument.StringBinaryExpression target = null;
				target = (StringBinaryExpressionDocument.StringBinaryExpression) get_store()
						.find_element_user(STRINGBINARYEXPRESSION_QNAME, i);
				// The store yields null when fewer than i+1 such elements exist, for example i = 2
				// with two elements. That null becomes IndexOutOfBoundsException, unlike the
				// single-child getters, which return null.
				if (target == null) {
					throw new IndexOutOfBoundsException();
				}
				return target;
			}
		}

		/**
		 * Returns number of "StringBinaryExpression" element
		 */
		@Override
		public int sizeOfStringBinaryExpressionArray() {
			synchronized (monitor()) {
				check_orphaned();
				return get_store().count_elements(STRINGBINARYEXPRESSION_QNAME);
			}
		}

		/**
		 * Sets array of all "StringBinaryExpression" element
		 */
		@Override
		public void setStringBinaryExpressionArray(
				StringBinaryExpressionDocument.StringBinaryExpression[] stringBinaryExpressionArray) {
			synchronized (monitor()) {
				check_orphaned();
				// Hands the whole array and the element name to the superclass helper, which
				// rewrites the run of StringBinaryExpression children from it.
				arraySetterHelper(stringBinaryExpressionArray,
						STRINGBINARYEXPRESSION_QNAME);
			}
		}

		/**
		 * Sets ith "StringBinaryExpression" element
		 */
		@Override
		public void setStringBinaryExpressionArray(
				int i,
				StringBinaryExpressionDocument.StringBinaryExpression stringBinaryExpression) {
			synchronized (monitor()) {
				check_orphaned();
				StringBinaryExpressionDocument.StringBinaryExpression target = null;
				target = (StringBinaryExpressionDocument.StringBinaryExpression) get_store()
						.find_element_user(STRINGBINARYEXPRESSION_QNAME, i);
				// Only an existing element can be overwritten; this method never appends, so
				// passing an index equal to the current count throws.
				if (target == null) {
					throw new IndexOutOfBoundsException();
				}
				target.set(stringBinaryExpression);
			}
		}

		/**
		 * Inserts and returns a new empty value (as xml) as the ith
		 * "StringBinaryExpression" element
		 */
		@Override
		public StringBinaryExpressionDocument.StringBinaryExpression insertNewStringBinaryExpression(
				int i) {
			synchronized (monitor()) {
				check_orphaned();
				StringBinaryExpressionDocument.StringBinaryExpression target = null;
				// insert_element_user places a new empty element at position i among same-named
				// siblings and returns it for the caller to fill.
				target = (StringBinaryExpressionDocument.StringBinaryExpression) get_store()
						.insert_element_user(STRINGBINARYEXPRESSION_QNAME, i);
				return target;
			}
		}

		/**
		 * Appends and returns a new empty value (as xml) as the last
		 * "StringBinaryExpression" element
		 */
		@Override
		public StringBinaryExpressionDocument.StringBinaryExpression addNewStringBinaryExpression() {
			synchronized (monitor()) {
				check_orphaned();
				StringBinaryExpressionDocument.StringBinaryExpression target = null;
				// Appends after the last element of this name, so the new element's index equals
				// the count before the call, e.g. 2 when two existed.
				target = (StringBinaryExpressionDocument.StringBinaryExpression) get_store()
						.add_element_user(STRINGBINARYEXPRESSION_QNAME);
				return target;
			}
		}

		/**
		 * Removes the ith "StringBinaryExpression" element
		 */
		@Override
		public void removeStringBinaryExpression(int i) {
			synchronized (monitor()) {
				check_orphaned();
				// Removes the i-th same-named element; later ones move one place left, so removing
				// inside a forward loop skips the next element unless the index is adjusted.
				get_store().remove_element(STRINGBINARYEXPRESSION_QNAME, i);
			}
		}

		/**
		 * The methods that follow mirror the StringBinaryExpression ones under this name, so
		 * numeric children keep their own index sequence separate from string and plain boolean
		 * children.
		 */
		private static final QName NUMERICBOOLEANEXPRESSION_QNAME = new QName(
				"http://setest0.isti.cnr.it/puppetQC",
				"NumericBooleanExpression");

		/**
		 * Gets a List of all "NumericBooleanExpression" elements
		 */
		@Override
		public List<NumericBooleanExpressionDocument.NumericBooleanExpression> getNumericBooleanExpressionList() {
			synchronized (monitor()) {
				check_orphaned();
				class NumericBooleanExpressionList extends
						AbstractList<NumericBooleanExpressionDocument.NumericBooleanExpression> {

					@Override
					public NumericBooleanExpressionDocument.NumericBooleanExpression get(
							int i) {
						return ORImpl.this.getNumericBooleanExpressionArray(i);
					}

					@Override
					public NumericBooleanExpressionDocument.NumericBooleanExpression set(
							int i,
							NumericBooleanExpressionDocument.NumericBooleanExpression o) {
						NumericBooleanExpressionDocument.NumericBooleanExpression old = ORImpl.this
								.getNumericBooleanExpressionArray(i);
						ORImpl.this.setNumericBooleanExpressionArray(i, o);
						return old;
					}

					@Override
					public void add(
							int i,
							NumericBooleanExpressionDocument.NumericBooleanExpression o) {
						// The insert at i happens before set, so if set throws, an empty
						// NumericBooleanExpression element is already left at index i.
						ORImpl.this.insertNewNumericBooleanExpression(i).set(o);
					}

					@Override
					public NumericBooleanExpressionDocument.NumericBooleanExpression remove(
							int i) {
						// Read first so the removed element can be returned, and so a bad index
						// throws before anything is removed.
						NumericBooleanExpressionDocument.NumericBooleanExpression old = ORImpl.this
								.getNumericBooleanExpressionArray(i);
						ORImpl.this.removeNumericBooleanExpression(i);
						return old;
					}

					@Override
					public int size() {
						return ORImpl.this.sizeOfNumericBooleanExpressionArray();
					}

				}

				return new NumericBooleanExpressionList();
			}
		}

		/**
		 * Gets array of all "NumericBooleanExpression" elements
		 */
		@Override
		public NumericBooleanExpressionDocument.NumericBooleanExpression[] getNumericBooleanExpressionArray() {
			synchronized (monitor()) {
				check_orphaned();
				List<NumericBooleanExpressionDocument.NumericBooleanExpression> targetList = new ArrayList<NumericBooleanExpressionDocument.NumericBooleanExpression>();
				get_store().find_all_element_users(
						NUMERICBOOLEANEXPRESSION_QNAME, targetList);
				// Array length comes from the matches found at call time; an empty result is a
				// zero-length array, never null.
				NumericBooleanExpressionDocument.NumericBooleanExpression[] result = new NumericBooleanExpressionDocument.NumericBooleanExpression[targetList
						.size()];
				targetList.toArray(result);
				return result;
			}
		}

		/**
		 * Gets ith "NumericBooleanExpression" element
		 */
		@Override
		public NumericBooleanExpressionDocument.NumericBooleanExpression getNumericBooleanExpressionArray(
				int i) {
			synchronized (monitor()) {
				check_orphaned();
				NumericBooleanExpressionDocument.NumericBooleanExpression target = null;
				target = (NumericBooleanExpressionDocument.NumericBooleanExpression) get_store()
						.find_element_user(NUMERICBOOLEANEXPRESSION_QNAME, i);
				// Index 0 with no numeric children gives null from the store and therefore
				// IndexOutOfBoundsException here.
				if (target == null) {
					throw new IndexOutOfBoundsException();
				}
				return target;
			}
		}

		/**
		 * Returns number of "NumericBooleanExpression" element
		 */
		@Override
		public int sizeOfNumericBooleanExpressionArray() {
			synchronized (monitor()) {
				check_orphaned();
				return get_store().count_elements(
						NUMERICBOOLEANEXPRESSION_QNAME);
			}
		}

		/**
		 * Sets array of all "NumericBooleanExpression" element
		 */
		@Override
		public void setNumericBooleanExpressionArray(
				NumericBooleanExpressionDocument.NumericBooleanExpression[] numericBooleanExpressionArray) {
			synchronized (monitor()) {
				check_orphaned();
				arraySetterHelper(numericBooleanExpressionArray,
						NUMERICBOOLEANEXPRESSION_QNAME);
			}
		}

		/**
		 * Sets ith "NumericBooleanExpression" element
		 */
		@Override
		public void setNumericBooleanExpressionArray(
				int i,
				NumericBooleanExpressionDocument.NumericBooleanExpression numericBooleanExpression) {
			synchronized (monitor()) {
				check_orphaned();
				NumericBooleanExpressionDocument.NumericBooleanExpression target = null;
				target = (NumericBooleanExpressionDocument.NumericBooleanExpression) get_store()
						.find_element_user(NUMERICBOOLEANEXPRESSION_QNAME, i);
				// With two numeric children, i = 2 finds nothing and throws; use insertNew or
				// addNew to grow the sequence.
				if (target == null) {
					throw new IndexOutOfBoundsException();
				}
				target.set(numericBooleanExpression);
			}
		}

		/**
		 * Inserts and returns a new empty value (as xml) as the ith
		 * "NumericBooleanExpression" element
		 */
		@Override
		public NumericBooleanExpressionDocument.NumericBooleanExpression insertNewNumericBooleanExpression(
				int i) {
			synchronized (monitor()) {
				check_orphaned();
				NumericBooleanExpressionDocument.NumericBooleanExpression target = null;
				target = (NumericBooleanExpressionDocument.NumericBooleanExpression) get_store()
						.insert_element_user(NUMERICBOOLEANEXPRESSION_QNAME, i);
				return target;
			}
		}

		/**
		 * Appends and returns a new empty value (as xml) as the last
		 * "NumericBooleanExpression" element
		 */
		@Override
		public NumericBooleanExpressionDocument.NumericBooleanExpression addNewNumericBooleanExpression() {
			synchronized (monitor()) {
				check_orphaned();
				NumericBooleanExpressionDocument.NumericBooleanExpression target = null;
				target = (NumericBooleanExpressionDocument.NumericBooleanExpression) get_store()
						.add_element_user(NUMERICBOOLEANEXPRESSION_QNAME);
				return target;
			}
		}

		/**
		 * Removes the ith "NumericBooleanExpression" element
		 */
		@Override
		public void removeNumericBooleanExpression(int i) {
			synchronized (monitor()) {
				check_orphaned();
				get_store()
						.remove_element(NUMERICBOOLEANEXPRESSION_QNAME, i);
			}
		}

		/**
		 * Names the plain BooleanExpression children, whose accessors follow the same pattern as
		 * the two groups above.
		 */
		private static final QName BOOLEANEXPRESSION_QNAME = new QName(
				"http://setest0.isti.cnr.it/puppetQC", "BooleanExpression");

		/**
		 * Gets a List of all "BooleanExpression" elements
		 */
		@Override
		public List<BooleanExpressionDocument.BooleanExpression> getBooleanExpressionList() {
			synchronized (monitor()) {
				check_orphaned();
				class BooleanExpressionList extends
						AbstractList<BooleanExpressionDocument.BooleanExpression> {

					@Override
					public BooleanExpressionDocument.BooleanExpression get(
							int i) {
						return ORImpl.this.getBooleanExpressionArray(i);
					}

					@Override
					public BooleanExpressionDocument.BooleanExpression set(
							int i,
							BooleanExpressionDocument.BooleanExpression o) {
						BooleanExpressionDocument.BooleanExpression old = ORImpl.this
								.getBooleanExpressionArray(i);
						ORImpl.this.setBooleanExpressionArray(i, o);
						return old;
					}

					@Override
					public void add(
							int i,
							BooleanExpressionDocument.BooleanExpression o) {
						// Same insert-then-fill order as the other list views: the empty element
						// exists in the store before the argument's value is written into it.
						ORImpl.this.insertNewBooleanExpression(i).set(o);
					}

					@Override
					public BooleanExpressionDocument.BooleanExpression remove(
							int i) {
						BooleanExpressionDocument.BooleanExpression old = ORImpl.this
								.getBooleanExpressionArray(i);
						ORImpl.this.removeBooleanExpression(i);
						return old;
					}

					@Override
					public int size() {
						return ORImpl.this.sizeOfBooleanExpressionArray();
					}

				}

				return new BooleanExpressionList();
			}
		}

		/**
		 * Gets array of all "BooleanExpression" elements
		 */
		@Override
		public BooleanExpressionDocument.BooleanExpression[] getBooleanExpressionArray() {
			synchronized (monitor()) {
				check_orphaned();
				List<BooleanExpressionDocument.BooleanExpression> targetList = new ArrayList<BooleanExpressionDocument.BooleanExpression>();
				get_store().find_all_element_users(BOOLEANEXPRESSION_QNAME,
						targetList);
				BooleanExpressionDocument.BooleanExpression[] result = new BooleanExpressionDocument.BooleanExpression[targetList
						.size()];
				targetList.toArray(result);
				return result;
			}
		}

		/**
		 * Gets ith "BooleanExpression" element
		 */
		@Override
		public BooleanExpressionDocument.BooleanExpression getBooleanExpressionArray(
				int i) {
			synchronized (monitor()) {
				check_orphaned();
				BooleanExpressionDocument.BooleanExpression target = null;
				// The cast assumes the store hands back an element of the BooleanExpression type
				// for this name; a missing index throws rather than returning null.
				target = (BooleanExpressionDocument.BooleanExpression) get_store()
						.find_element_user(BOOLEANEXPRESSION_QNAME, i);
				if (target == null) {
					throw new IndexOutOfBoundsException();
				}
				return target;
			}
		}

		/**
		 * Returns number of "BooleanExpression" element
		 */
		@Override
		public int sizeOfBooleanExpressionArray() {
			synchronized (monitor()) {
				check_orphaned();
				// count_elements counts only this name, so the result ignores AND, NOT and the
				// other expression children.
				return get_store().count_elements(BOOLEANEXPRESSION_QNAME);
			}
		}

		/**
		 * Sets array of all "BooleanExpression" element
		 */
		@Override
		public void setBooleanExpressionArray(
				BooleanExpressionDocument.BooleanExpression[] booleanExpressionArray) {
			synchronized (monitor()) {
				check_orphaned();
				arraySetterHelper(booleanExpressionArray,
						BOOLEANEXPRESSION_QNAME);
			}
		}

		/**
		 * Sets ith "BooleanExpression" element
		 */
		@Override
		public void setBooleanExpressionArray(
				int i,
				BooleanExpressionDocument.BooleanExpression booleanExpression) {
			synchronized (monitor()) {
				check_orphaned();
				BooleanExpressionDocument.BooleanExpression target = null;
				target = (BooleanExpressionDocument.BooleanExpression) get_store()
						.find_element_user(BOOLEANEXPRESSION_QNAME, i);
				if (target == null) {
					throw new IndexOutOfBoundsException();
				}
				target.set(booleanExpression);
			}
		}

		/**
		 * Inserts and returns a new empty value (as xml) as the ith
		 * "BooleanExpression" element
		 */
		@Override
		public BooleanExpressionDocument.BooleanExpression insertNewBooleanExpression(
				int i) {
			synchronized (monitor()) {
				check_orphaned();
				BooleanExpressionDocument.BooleanExpression target = null;
				target = (BooleanExpressionDocument.BooleanExpression) get_store()
						.insert_element_user(BOOLEANEXPRESSION_QNAME, i);
				return target;
			}
		}

		/**
		 * Appends and returns a new empty value (as xml) as the last
		 * "BooleanExpression" element
		 */
		@Override
		public BooleanExpressionDocument.BooleanExpression addNewBooleanExpression() {
			synchronized (monitor()) {
				check_orphaned();
				BooleanExpressionDocument.BooleanExpression target = null;
				target = (BooleanExpressionDocument.BooleanExpression) get_store()
						.add_element_user(BOOLEANEXPRESSION_QNAME);
				return target;
			}
		}

		/**
		 * Removes the ith "BooleanExpression" element
		 */
		@Override
		public void removeBooleanExpression(int i) {
			synchronized (monitor()) {
				check_orphaned();
				get_store().remove_element(BOOLEANEXPRESSION_QNAME, i);
			}
		}

		/**
		 * AND is a single child: its getter reads index 0 and has no indexed or list forms.
		 */
		private static final QName AND_QNAME = new QName(
				"http://setest0.isti.cnr.it/puppetQC", "AND");

		/**
		 * Gets the "AND" element
		 */
		@Override
		public ANDDocument.AND getAND() {
			synchronized (monitor()) {
				check_orphaned();
				ANDDocument.AND target = null;
				target = (ANDDocument.AND) get_store().find_element_user(
						AND_QNAME, 0);
				if (target == null) {
					// Returns null when no AND child exists, so callers must check before use,
					// unlike the indexed getters, which throw.
					return null;
				}
				return target;
			}
		}

		/**
		 * Sets the "AND" element
		 */
		@Override
		public void setAND(ANDDocument.AND and) {
			synchronized (monitor()) {
				check_orphaned();
				ANDDocument.AND target = null;
				target = (ANDDocument.AND) get_store().find_element_user(
						AND_QNAME, 0);
				// Reuses the first AND child or appends one, so setAND on an element that already
				// has an AND replaces its value and does not add another.
				if (target == null) {
					target = (ANDDocument.AND) get_store()
							.add_element_user(AND_QNAME);
				}
				target.set(and);
			}
		}

		/**
		 * Appends and returns a new empty "AND" element
		 */
		@Override
		public ANDDocument.AND addNewAND() {
			synchronized (monitor()) {
				check_orphaned();
				ANDDocument.AND target = null;
				// Always appends; calling this twice leaves two AND children, and getAND and
				// setAND keep working only on the first.
				target = (ANDDocument.AND) get_store().add_element_user(
						AND_QNAME);
				return target;
			}
		}

		/**
		 * NOT follows the same single-child pattern as AND under its own name.
		 */
		private static final QName NOT_QNAME = new QName(
				"http://setest0.isti.cnr.it/puppetQC", "NOT");

		/**
		 * Gets the "NOT" element
		 */
		@Override
		public NOTDocument.NOT getNOT() {
			synchronized (monitor()) {
				check_orphaned();
				NOTDocument.NOT target = null;
				target = (NOTDocument.NOT) get_store().find_element_user(
						NOT_QNAME, 0);
				if (target == null) {
					return null;
				}
				return target;
			}
		}

		/**
		 * Sets the "NOT" element
		 */
		@Override
		public void setNOT(NOTDocument.NOT not) {
			synchronized (monitor()) {
				check_orphaned();
				NOTDocument.NOT target = null;
				target = (NOTDocument.NOT) get_store().find_element_user(
						NOT_QNAME, 0);
				// Creates the NOT child only when absent, then the argument's value is written
				// into whichever element was found or created.
				if (target == null) {
					target = (NOTDocument.NOT) get_store()
							.add_element_user(NOT_QNAME);
				}
				target.set(not);
			}
		}

		/**
		 * Appends and returns a new empty "NOT" element
		 */
		@Override
		public NOTDocument.NOT addNewNOT() {
			synchronized (monitor()) {
				check_orphaned();
				NOTDocument.NOT target = null;
				// Appends even when a NOT child already exists; the new element is returned empty
				// for the caller to fill.
				target = (NOTDocument.NOT) get_store().add_element_user(NOT_QNAME);
				return target;
			}
		}
	}
}
