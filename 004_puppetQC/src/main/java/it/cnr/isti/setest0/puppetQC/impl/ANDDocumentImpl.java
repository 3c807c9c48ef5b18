/*
 * Binds an XML document whose root is an AND element in the puppetQC namespace to typed Java
 * accessors, with all data held in the XMLBeans store reached through get_store(). The outer class
 * reads, replaces or appends the root AND child. The nested ANDImpl type exposes that element's
 * children: three repeatable kinds of expression, each with indexed, array and live-list access,
 * plus single NOT and OR children. Every accessor takes the monitor() lock and calls
 * check_orphaned() before touching the store, so calls on one tree from several threads are
 * serialized per call. Indices in each repeatable group count only the elements that share that
 * group's name.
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
 * A document containing one AND(@http://setest0.isti.cnr.it/puppetQC) element.
 *
 * This is a complex type.
 */
public class ANDDocumentImpl extends XmlComplexContentImpl implements ANDDocument
{

  /**
   * Passes the schema type to the XMLBeans base class; the class keeps no state of its own, since
   * all content lives in the base class's store.
   */
  public ANDDocumentImpl(SchemaType sType)
  {
    super(sType);
  }
  /**
   * Qualified name used to find, count and add the root child; the namespace and local name must
   * match the schema exactly, or lookups find nothing.
   */
  private static final QName AND_QNAME = new QName("http://setest0.isti.cnr.it/puppetQC", "AND");

  /**
   * Gets the "AND" element
   */
  public AND getAND()
  {
    synchronized (monitor())
    {
      // Runs before any store access, so a disconnected object fails at once instead of reading a
      // detached store.
      check_orphaned();
      AND target = null;
      // Index 0 picks the first AND child; a null result means the document has none yet.
      target = (AND) get_store().find_element_user(AND_QNAME, 0);
      // The null branch returns the same value as the fall-through, so callers must handle null
      // for a document without an AND child.
      if (target == null)
      {
        return null;
      }
      return target;
    }
  }

  /**
   * Sets the "AND" element
   */
  public void setAND(AND and)
  {
    synchronized (monitor())
    {
      check_orphaned();
      AND target = null;
      // Reuses the first AND child when it exists and adds one only when it is missing, so
      // repeated calls never add a second element.
      target = (AND) get_store().find_element_user(AND_QNAME, 0);
      if (target == null)
      {
        target = (AND) get_store().add_element_user(AND_QNAME);
      }
      // Copies the argument's content into the stored element rather than storing the argument
      // object, so later changes to the argument are not seen here.
      target.set(and);
    }
  }

  /**
   * Appends and returns a new empty "AND" element
   */
  public AND addNewAND()
  {
    synchronized (monitor())
    {
      check_orphaned();
      AND target = null;
      // Always appends, even when an AND child already exists; getAND and setAND address only the
      // first one, so after a second call the extra element is reachable only through the returned
      // object.
      target = (AND) get_store().add_element_user(AND_QNAME);
      return target;
    }
  }
  /**
   * An XML AND(@http://setest0.isti.cnr.it/puppetQC).
   *
   * This is a complex type.
   */
  public static class ANDImpl extends XmlComplexContentImpl implements AND
  {

    public ANDImpl(SchemaType sType)
    {
      // Like the outer constructor, only hands the schema type to the base class; the children
      // live in the store.
      super(sType);
    }
    /**
     * Element names for the five child kinds this type manages: the first three may repeat and are
     * addressed by index, while NOT and OR are handled as single elements at index 0.
     */
    private static final QName STRINGBINARYEXPRESSION_QNAME = new QName("http://setest0.isti.cnr.it/puppetQC", "StringBinaryExpression");
    private static final QName NUMERICBOOLEANEXPRESSION_QNAME = new QName("http://setest0.isti.cnr.it/puppetQC", "NumericBooleanExpression");
    private static final QName BOOLEANEXPRESSION_QNAME = new QName("http://setest0.isti.cnr.it/puppetQC", "BooleanExpression");
    private static final QName NOT_QNAME = new QName("http://setest0.isti.cnr.it/puppetQC", "NOT");
    private static final QName OR_QNAME = new QName("http://setest0.isti.cnr.it/puppetQC", "OR");

    /**
     * Gets a List of "StringBinaryExpression" elements
     */
    public List<StringBinaryExpressionDocument.StringBinaryExpression> getStringBinaryExpressionList()
    {
      // The lock here covers only the orphan check; each method of the returned list takes the
      // lock again on its own, so a sequence of list calls is not atomic as a whole.
      synchronized (monitor())
      {
        check_orphaned();
        // Returns a live view, not a copy: every call goes straight to the store through the
        // indexed accessors below, so changes made through other methods show up at once and the
        // size is recomputed on each call.
        return new AbstractList<StringBinaryExpressionDocument.StringBinaryExpression>()
            {

              @Override
              public StringBinaryExpressionDocument.StringBinaryExpression get(int i)
              {
                // An index with no element surfaces as IndexOutOfBoundsException from the indexed
                // getter, as the List contract expects.
                return getStringBinaryExpressionArray(i);
              }

              @Override
              public StringBinaryExpressionDocument.StringBinaryExpression set(int i, StringBinaryExpressionDocument.StringBinaryExpression stringBinaryExpression)
              {
                // The previous element is fetched first so it can be returned, as List.set
                // requires; a bad index therefore fails before anything is written.
                StringBinaryExpressionDocument.StringBinaryExpression old = getStringBinaryExpressionArray(i);
                setStringBinaryExpressionArray(i, stringBinaryExpression);
                return old;
              }

              @Override
              public void add(int i, StringBinaryExpressionDocument.StringBinaryExpression stringBinaryExpression)
              {
                // Inserts an empty element at position i and then copies the argument into it;
                // with two elements, add(1, x) leaves x's copy at index 1 and moves the former
                // index-1 element to index 2.
                insertNewStringBinaryExpression(i).set(stringBinaryExpression);
              }

              @Override
              public StringBinaryExpressionDocument.StringBinaryExpression remove(int i)
              {
                // Reading first means a bad index throws from the getter and nothing is removed.
                StringBinaryExpressionDocument.StringBinaryExpression old = getStringBinaryExpressionArray(i);
                removeStringBinaryExpression(i);
                return old;
              }

              @Override
              public int size()
              {
                // AbstractList's iterator and equality checks are built on size and get, so both
                // read the store directly.
                return sizeOfStringBinaryExpressionArray();
              }
            };
      }
    }

    /**
     * Gets array of all "StringBinaryExpression" elements
     */
    public StringBinaryExpressionDocument.StringBinaryExpression[] getStringBinaryExpressionArray()
    {
      synchronized (monitor())
      {
        check_orphaned();
        // Collects the matching children in document order into a new array, so the result is a
        // snapshot: later inserts or removals do not change it, and with no matching children it
        // has length zero.
        List targetList = new ArrayList();
        get_store().find_all_element_users(STRINGBINARYEXPRESSION_QNAME, targetList);
        StringBinaryExpressionDocument.StringBinaryExpression[] result = new StringBinaryExpressionDocument.StringBinaryExpression[targetList.size()];
        targetList.toArray(result);
        return result;
      }
    }

    /**
     * Gets ith "StringBinaryExpression" element
     */
    public StringBinaryExpressionDocument.StringBinaryExpression getStringBinaryExpressionArray(int i)
    {
      synchronized (monitor())
      {
        check_orphaned();
        StringBinaryExpressionDocument.StringBinaryExpression target = null;
        // The index counts only StringBinaryExpression children and skips siblings of other names;
        // with three such children the valid indices are 0 to 2.
        target = (StringBinaryExpressionDocument.StringBinaryExpression) get_store().find_element_user(STRINGBINARYEXPRESSION_QNAME, i);
        // For index 3 in that example the store returns null, which is turned into
        // IndexOutOfBoundsException rather than returned.
        if (target == null)
        {
          throw new IndexOutOfBoundsException();
        }
        return target;
      }
    }

    /**
     * Returns number of "StringBinaryExpression" element
     */
    public int sizeOfStringBinaryExpressionArray()
    {
      synchronized (monitor())
      {
        check_orphaned();
        // Counted from the store on each call, never cached.
        return get_store().count_elements(STRINGBINARYEXPRESSION_QNAME);
      }
    }

    /**
     * Sets array of all "StringBinaryExpression" element
     */
    public void setStringBinaryExpressionArray(StringBinaryExpressionDocument.StringBinaryExpression[] stringBinaryExpressionArray)
    {
      synchronized (monitor())
      {
        check_orphaned();
        // Delegates to the base-class helper, which replaces the StringBinaryExpression children
        // with the contents of the given array.
        arraySetterHelper(stringBinaryExpressionArray, STRINGBINARYEXPRESSION_QNAME);
      }
    }

    /**
     * Sets ith "StringBinaryExpression" element
     */
    public void setStringBinaryExpressionArray(int i, StringBinaryExpressionDocument.StringBinaryExpression stringBinaryExpression)
    {
      synchronized (monitor())
      {
        check_orphaned();
        StringBinaryExpressionDocument.StringBinaryExpression target = null;
        // Only an existing element can be overwritten; this method never appends, so addNew or
        // insertNew must grow the group first.
        target = (StringBinaryExpressionDocument.StringBinaryExpression) get_store().find_element_user(STRINGBINARYEXPRESSION_QNAME, i);
        if (target == null)
        {
          throw new IndexOutOfBoundsException();
        }
        // Copies content into the element already in the tree, keeping its position among its
        // siblings.
        target.set(stringBinaryExpression);
      }
    }

    /**
     * Inserts and returns a new empty value (as xml) as the ith "StringBinaryExpression" element
     */
    public StringBinaryExpressionDocument.StringBinaryExpression insertNewStringBinaryExpression(int i)
    {
      synchronized (monitor())
      {
        check_orphaned();
        StringBinaryExpressionDocument.StringBinaryExpression target = null;
        // Position i counts among StringBinaryExpression children only; the new element stays
        // empty until the caller sets content on the returned object.
        target = (StringBinaryExpressionDocument.StringBinaryExpression) get_store().insert_element_user(STRINGBINARYEXPRESSION_QNAME, i);
        return target;
      }
    }

    /**
     * Appends and returns a new empty value (as xml) as the last "StringBinaryExpression" element
     */
    public StringBinaryExpressionDocument.StringBinaryExpression addNewStringBinaryExpression()
    {
      synchronized (monitor())
      {
        check_orphaned();
        StringBinaryExpressionDocument.StringBinaryExpression target = null;
        // The appended element takes an index equal to the count before the call, for example 2
        // when two already exist.
        target = (StringBinaryExpressionDocument.StringBinaryExpression) get_store().add_element_user(STRINGBINARYEXPRESSION_QNAME);
        return target;
      }
    }

    /**
     * Removes the ith "StringBinaryExpression" element
     */
    public void removeStringBinaryExpression(int i)
    {
      synchronized (monitor())
      {
        check_orphaned();
        // Later elements shift down by one, so removing several by increasing index skips every
        // element that moves into a freed slot.
        get_store().remove_element(STRINGBINARYEXPRESSION_QNAME, i);
      }
    }

    /**
     * Gets a List of "NumericBooleanExpression" elements
     */
    public List<NumericBooleanExpressionDocument.NumericBooleanExpression> getNumericBooleanExpressionList()
    {
      synchronized (monitor())
      {
        check_orphaned();
        // Same live-view pattern as the StringBinaryExpression list, bound to
        // NumericBooleanExpression children; the view holds no elements of its own.
        return new AbstractList<NumericBooleanExpressionDocument.NumericBooleanExpression>()
            {

              @Override
              public NumericBooleanExpressionDocument.NumericBooleanExpression get(int i)
              {
                return getNumericBooleanExpressionArray(i);
              }

              @Override
              public NumericBooleanExpressionDocument.NumericBooleanExpression set(int i, NumericBooleanExpressionDocument.NumericBooleanExpression numericBooleanExpression)
              {
                NumericBooleanExpressionDocument.NumericBooleanExpression old = getNumericBooleanExpressionArray(i);
                setNumericBooleanExpressionArray(i, numericBooleanExpression);
                return old;
              }

              @Override
              public void add(int i, NumericBooleanExpressionDocument.NumericBooleanExpression numericBooleanExpression)
              {
                // Insert-then-copy keeps the new element at index i and pushes existing ones at i
                // and above up by one.
                insertNewNumericBooleanExpression(i).set(numericBooleanExpression);
              }

              @Override
              public NumericBooleanExpressionDocument.NumericBooleanExpression remove(int i)
              {
                // The getter runs first, so an index with no element throws before any removal.
                NumericBooleanExpressionDocument.NumericBooleanExpression old = getNumericBooleanExpressionArray(i);
                removeNumericBooleanExpression(i);
                return old;
              }

              @Override
              public int size()
              {
                return sizeOfNumericBooleanExpressionArray();
              }
            };
      }
    }

    /**
     * Gets array of all "NumericBooleanExpression" elements
     */
    public NumericBooleanExpressionDocument.NumericBooleanExpression[] getNumericBooleanExpressionArray()
    {
      synchronized (monitor())
      {
        check_orphaned();
        List targetList = new ArrayList();
        // Returns a fresh array on each call; writing into it does not change the document, so use
        // the indexed setter or the array setter to store changes.
        get_store().find_all_element_users(NUMERICBOOLEANEXPRESSION_QNAME, targetList);
        NumericBooleanExpressionDocument.NumericBooleanExpression[] result = new NumericBooleanExpressionDocument.NumericBooleanExpression[targetList.size()];
        targetList.toArray(result);
        return result;
      }
    }

    /**
     * Gets ith "NumericBooleanExpression" element
     */
    public NumericBooleanExpressionDocument.NumericBooleanExpression getNumericBooleanExpressionArray(int i)
    {
      synchronized (monitor())
      {
        check_orphaned();
        NumericBooleanExpressionDocument.NumericBooleanExpression target = null;
        // Null from the store, meaning there is no element at i, becomes
        // IndexOutOfBoundsException.
        target = (NumericBooleanExpressionDocument.NumericBooleanExpression) get_store().find_element_user(NUMERICBOOLEANEXPRESSION_QNAME, i);
        if (target == null)
        {
          throw new IndexOutOfBoundsException();
        }
        return target;
      }
    }

    /**
     * Returns number of "NumericBooleanExpression" element
     */
    public int sizeOfNumericBooleanExpressionArray()
    {
      synchronized (monitor())
      {
        check_orphaned();
        // Counts only NumericBooleanExpression children, whatever other children are present.
        return get_store().count_elements(NUMERICBOOLEANEXPRESSION_QNAME);
      }
    }

    /**
     * Sets array of all "NumericBooleanExpression" element
     */
    public void setNumericBooleanExpressionArray(NumericBooleanExpressionDocument.NumericBooleanExpression[] numericBooleanExpressionArray)
    {
      synchronized (monitor())
      {
        check_orphaned();
        // Replaces the whole NumericBooleanExpression group with the array's contents through the
        // base-class helper.
        arraySetterHelper(numericBooleanExpressionArray, NUMERICBOOLEANEXPRESSION_QNAME);
      }
    }

    /**
     * Sets ith "NumericBooleanExpression" element
     */
    public void setNumericBooleanExpressionArray(int i, NumericBooleanExpressionDocument.NumericBooleanExpression numericBooleanExpression)
    {
      synchronized (monitor())
      {
        check_orphaned();
        NumericBooleanExpressionDocument.NumericBooleanExpression target = null;
        target = (NumericBooleanExpressionDocument.NumericBooleanExpression) get_store().find_element_user(NUMERICBOOLEANEXPRESSION_QNAME, i);
        // An index at or past the current count throws instead of appending.
        if (target == null)
        {
          throw new IndexOutOfBoundsException();
        }
        target.set(numericBooleanExpression);
      }
    }

    /**
     * Inserts and returns a new empty value (as xml) as the ith "NumericBooleanExpression" element
     */
    public NumericBooleanExpressionDocument.NumericBooleanExpression insertNewNumericBooleanExpression(int i)
    {
      synchronized (monitor())
      {
        check_orphaned();
        NumericBooleanExpressionDocument.NumericBooleanExpression target = null;
        // The new element is empty until the caller fills the returned object.
        target = (NumericBooleanExpressionDocument.NumericBooleanExpression) get_store().insert_element_user(NUMERICBOOLEANEXPRESSION_QNAME, i);
        return target;
      }
    }

    /**
     * Appends and returns a new empty value (as xml) as the last "NumericBooleanExpression" element
     */
    public NumericBooleanExpressionDocument.NumericBooleanExpression addNewNumericBooleanExpression()
    {
      synchronized (monitor())
      {
        check_orphaned();
        NumericBooleanExpressionDocument.NumericBooleanExpression target = null;
        // Appends after the last NumericBooleanExpression child; its index equals the count before
        // the call.
        target = (NumericBooleanExpressionDocument.NumericBooleanExpression) get_store().add_element_user(NUMERICBOOLEANEXPRESSION_QNAME);
        return target;
      }
    }

    /**
     * Removes the ith "NumericBooleanExpression" element
     */
    public void removeNumericBooleanExpression(int i)
    {
      synchronized (monitor())
      {
        check_orphaned();
        // Elements after position i move down one index.
        get_store().remove_element(NUMERICBOOLEANEXPRESSION_QNAME, i);
      }
    }

    /**
     * Gets a List of "BooleanExpression" elements
     */
    public List<BooleanExpressionDocument.BooleanExpression> getBooleanExpressionList()
    {
      synchronized (monitor())
      {
        check_orphaned();
        // Live view over BooleanExpression children, built the same way as the other two lists and
        // read from the store on every call.
        return new AbstractList<BooleanExpressionDocument.BooleanExpression>()
            {

              @Override
              public BooleanExpressionDocument.BooleanExpression get(int i)
              {
                return getBooleanExpressionArray(i);
              }

              @Override
              public BooleanExpressionDocument.BooleanExpression set(int i, BooleanExpressionDocument.BooleanExpression booleanExpression)
              {
                BooleanExpressionDocument.BooleanExpression old = getBooleanExpressionArray(i);
                setBooleanExpressionArray(i, booleanExpression);
                return old;
              }

              @Override
              public void add(int i, BooleanExpressionDocument.BooleanExpression booleanExpression)
              {
                // Position i counts among BooleanExpression children only; an empty element is
                // inserted there and the argument's content is copied in.
                insertNewBooleanExpression(i).set(booleanExpression);
              }

              @Override
              public BooleanExpressionDocument.BooleanExpression remove(int i)
              {
                // Fetches before removing so the removed element can be returned and a bad index
                // fails without side effects.
                BooleanExpressionDocument.BooleanExpression old = getBooleanExpressionArray(i);
                removeBooleanExpression(i);
                return old;
              }

              @Override
              public int size()
              {
                return sizeOfBooleanExpressionArray();
              }
            };
      }
    }

    /**
     * Gets array of all "BooleanExpression" elements
     */
    public BooleanExpressionDocument.BooleanExpression[] getBooleanExpressionArray()
    {
      synchronized (monitor())
      {
        check_orphaned();
        List targetList = new ArrayList();
        // Snapshot of all BooleanExpression children in document order; a zero-length array when
        // there are none.
        get_store().find_all_element_users(BOOLEANEXPRESSION_QNAME, targetList);
        BooleanExpressionDocument.BooleanExpression[] result = new BooleanExpressionDocument.BooleanExpression[targetList.size()];
        targetList.toArray(result);
        return result;
      }
    }

    /**
     * Gets ith "BooleanExpression" element
     */
    public BooleanExpressionDocument.BooleanExpression getBooleanExpressionArray(int i)
    {
      synchronized (monitor())
      {
        check_orphaned();
        BooleanExpressionDocument.BooleanExpression target = null;
        // Index counted within the BooleanExpression group; a missing element at i is reported by
        // the exception below.
        target = (BooleanExpressionDocument.BooleanExpression) get_store().find_element_user(BOOLEANEXPRESSION_QNAME, i);
        if (target == null)
        {
          throw new IndexOutOfBoundsException();
        }
        return target;
      }
    }

    /**
     * Returns number of "BooleanExpression" element
     */
    public int sizeOfBooleanExpressionArray()
    {
      synchronized (monitor())
      {
        check_orphaned();
        // Recounted from the store on each call.
        return get_store().count_elements(BOOLEANEXPRESSION_QNAME);
      }
    }

    /**
     * Sets array of all "BooleanExpression" element
     */
    public void setBooleanExpressionArray(BooleanExpressionDocument.BooleanExpression[] booleanExpressionArray)
    {
      synchronized (monitor())
      {
        check_orphaned();
        // The array's contents replace every existing BooleanExpression child through the
        // base-class helper.
        arraySetterHelper(booleanExpressionArray, BOOLEANEXPRESSION_QNAME);
      }
    }

    /**
     * Sets ith "BooleanExpression" element
     */
    public void setBooleanExpressionArray(int i, BooleanExpressionDocument.BooleanExpression booleanExpression)
    {
      synchronized (monitor())
      {
        check_orphaned();
        BooleanExpressionDocument.BooleanExpression target = null;
        // Requires an existing element at i; the content is copied into it, and nothing is
        // appended.
        target = (BooleanExpressionDocument.BooleanExpression) get_store().find_element_user(BOOLEANEXPRESSION_QNAME, i);
        if (target == null)
        {
          throw new IndexOutOfBoundsException();
        }
        target.set(booleanExpression);
      }
    }

    /**
     * Inserts and returns a new empty value (as xml) as the ith "BooleanExpression" element
     */
    public BooleanExpressionDocument.BooleanExpression insertNewBooleanExpression(int i)
    {
      synchronized (monitor())
      {
        check_orphaned();
        BooleanExpressionDocument.BooleanExpression target = null;
        // Inserting shifts existing BooleanExpression children at i and above up by one index.
        target = (BooleanExpressionDocument.BooleanExpression) get_store().insert_element_user(BOOLEANEXPRESSION_QNAME, i);
        return target;
      }
    }

    /**
     * Appends and returns a new empty value (as xml) as the last "BooleanExpression" element
     */
    public BooleanExpressionDocument.BooleanExpression addNewBooleanExpression()
    {
      synchronized (monitor())
      {
        check_orphaned();
        BooleanExpressionDocument.BooleanExpression target = null;
        // Appends an empty element after the last BooleanExpression child.
        target = (BooleanExpressionDocument.BooleanExpression) get_store().add_element_user(BOOLEANEXPRESSION_QNAME);
        return target;
      }
    }

    /**
     * Removes the ith "BooleanExpression" element
     */
    public void removeBooleanExpression(int i)
    {
      synchronized (monitor())
      {
        check_orphaned();
        // Following BooleanExpression children shift down by one index.
        get_store().remove_element(BOOLEANEXPRESSION_QNAME, i);
      }
    }

    /**
     * Gets the "NOT" element
     */
    public NOTDocument.NOT getNOT()
    {
      synchronized (monitor())
      {
        check_orphaned();
        NOTDocument.NOT target = null;
        // Only the first NOT child is read; null means there is none.
        target = (NOTDocument.NOT) get_store().find_element_user(NOT_QNAME, 0);
        if (target == null)
        {
          return null;
        }
        return target;
      }
    }

    /**
     * Sets the "NOT" element
     */
    public void setNOT(NOTDocument.NOT not)
    {
      synchronized (monitor())
      {
        check_orphaned();
        NOTDocument.NOT target = null;
        // Reuses the first NOT child when present and creates one only when absent, so repeated
        // calls keep a single NOT element.
        target = (NOTDocument.NOT) get_store().find_element_user(NOT_QNAME, 0);
        if (target == null)
        {
          target = (NOTDocument.NOT) get_store().add_element_user(NOT_QNAME);
        }
        // Copies the argument's content into the stored NOT element instead of keeping the
        // argument object.
        target.set(not);
      }
    }

    /**
     * Appends and returns a new empty "NOT" element
     */
    public NOTDocument.NOT addNewNOT()
    {
      synchronized (monitor())
      {
        check_orphaned();
        NOTDocument.NOT target = null;
        // Appends without checking for an existing NOT child; getNOT and setNOT keep addressing
        // only the first one.
        target = (NOTDocument.NOT) get_store().add_element_user(NOT_QNAME);
        return target;
      }
    }

    /**
     * Gets the "OR" element
     */
    public ORDocument.OR getOR()
    {
      synchronized (monitor())
      {
        check_orphaned();
        ORDocument.OR target = null;
        // Reads the first OR child, returning null when none exists.
        target = (ORDocument.OR) get_store().find_element_user(OR_QNAME, 0);
        if (target == null)
        {
          return null;
        }
        return target;
      }
    }

    /**
     * Sets the "OR" element
     */
    public void setOR(ORDocument.OR or)
    {
      synchronized (monitor())
      {
        check_orphaned();
        ORDocument.OR target = null;
        // Find-or-create, so setOR never adds a second OR element.
        target = (ORDocument.OR) get_store().find_element_user(OR_QNAME, 0);
        if (target == null)
        {
          target = (ORDocument.OR) get_store().add_element_user(OR_QNAME);
        }
        // The argument's content is copied, so the caller's object stays separate from the tree.
        target.set(or);
      }
    }

    /**
     * Appends and returns a new empty "OR" element
     */
    public ORDocument.OR addNewOR()
    {
      synchronized (monitor())
      {
        check_orphaned();
        ORDocument.OR target = null;
        // Always adds a new OR child, even when one exists; only the first is reached through
        // getOR and setOR.
        target = (ORDocument.OR) get_store().add_element_user(OR_QNAME);
        return target;
      }
    }
  }
}
