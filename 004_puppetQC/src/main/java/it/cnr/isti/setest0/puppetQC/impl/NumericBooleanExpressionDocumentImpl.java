/*
 * Reads and writes a NumericBooleanExpression XML element through the XMLBeans store. The outer
 * class is the document holding that one root element, and the nested class exposes its repeated
 * NumericType children and its single opConfr child, typed as NumericBooleanOperator. Each
 * accessor locks on monitor(), calls check_orphaned() so a detached object fails at once, and then
 * works on get_store() children by qualified name and position. Single-element getters use index 0
 * and return null when absent, while their setters add the element first if needed.
 */
package it.cnr.isti.setest0.puppetQC.impl;

import it.cnr.isti.setest0.puppetQC.NumericBooleanExpressionDocument;
import it.cnr.isti.setest0.puppetQC.NumericBooleanOperator;
import it.cnr.isti.setest0.puppetQC.NumericTypeDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML document.
 * This is a document type whose content model is exactly one global XSD element.
 *
 */
public class NumericBooleanExpressionDocumentImpl extends XmlComplexContentImpl implements NumericBooleanExpressionDocument
{
    /**
     * Qualified name of the root element; store lookups need the namespace URI and local name to
     * match this pair exactly.
     */
    private static final QName NUMERICBOOLEANEXPRESSION$0 =
        new QName("http://setest0.isti.cnr.it/puppetQC", "NumericBooleanExpression");
    
    /**
     * Constructor
     */
    public NumericBooleanExpressionDocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Gets the "NumericBooleanExpression" element
     *
     * Returns null if the element is not present.
     */
    public NumericBooleanExpressionDocument.NumericBooleanExpression getNumericBooleanExpression()
    {
        synchronized (monitor())
        {
            check_orphaned();
            NumericBooleanExpressionDocument.NumericBooleanExpression target = null;
            // Looks up the first root element with this name; null from the store, meaning an
            // empty document, goes straight back to the caller.
            target = (NumericBooleanExpressionDocument.NumericBooleanExpression)get_store().find_element_user(NUMERICBOOLEANEXPRESSION$0, 0);
            if (target == null)
            {
              return null;
            }
            return target;
        }
    }

    /**
     * Sets the "NumericBooleanExpression" element, adding it if not present
     */
    public void setNumericBooleanExpression(NumericBooleanExpressionDocument.NumericBooleanExpression numericBooleanExpression)
    {
        synchronized (monitor())
        {
            check_orphaned();
            NumericBooleanExpressionDocument.NumericBooleanExpression target = null;
            // Reuses the root element at index 0 when present, so calling this twice leaves one
            // root holding the second value.
            target = (NumericBooleanExpressionDocument.NumericBooleanExpression)get_store().find_element_user(NUMERICBOOLEANEXPRESSION$0, 0);
            if (target == null)
            {
                // Appended only when the document has no root element yet.
                target = (NumericBooleanExpressionDocument.NumericBooleanExpression)get_store().add_element_user(NUMERICBOOLEANEXPRESSION$0);
            }
            // The stored element receives the argument's content through XmlObject.set; the
            // argument object itself is not inserted.
            target.set(numericBooleanExpression);
        }
    }

    /**
     * Appends and returns a new empty "NumericBooleanExpression" element
     *
     * Returns a newly added XmlObject
     */
    public NumericBooleanExpressionDocument.NumericBooleanExpression addNewNumericBooleanExpression()
    {
        synchronized (monitor())
        {
            check_orphaned();
            NumericBooleanExpressionDocument.NumericBooleanExpression target = null;
            // Appends a root element without checking for one already there, unlike
            // setNumericBooleanExpression; the returned object is live in this document.
            target = (NumericBooleanExpressionDocument.NumericBooleanExpression)get_store().add_element_user(NUMERICBOOLEANEXPRESSION$0);
            return target;
        }
    }
    /**
     * An XML NumericBooleanExpression(@http://setest0.isti.cnr.it/puppetQC).
     *
     * This is a complex type.
     */
    public static class NumericBooleanExpressionImpl extends XmlComplexContentImpl implements NumericBooleanExpressionDocument.NumericBooleanExpression
    {
        /**
         * NumericType children are qualified with the puppetQC namespace.
         */
        private static final QName NUMERICTYPE$0 =
            new QName("http://setest0.isti.cnr.it/puppetQC", "NumericType");
        /**
         * opConfr uses an empty namespace URI, so only an unqualified opConfr element matches; the
         * same name in the puppetQC namespace would not.
         */
        private static final QName OPCONFR$2 = 
            new QName("", "opConfr");
        
        /**
         * Constructor
         */
        public NumericBooleanExpressionImpl(SchemaType sType)
        {
            super(sType);
        }

        /**
         * Gets a List of "NumericType" elements
         */
        public java.util.List<NumericTypeDocument.NumericType> getNumericTypeList()
        {
            // Live list view with no copy of its own: each call is forwarded to the indexed
            // accessors of the enclosing object, so it follows later changes to the store. Every
            // forwarded call locks separately, so compound use such as iterating is not atomic.
            final class NumericTypeList extends java.util.AbstractList<NumericTypeDocument.NumericType>
            {
                @Override
				public NumericTypeDocument.NumericType get(int i)
                    { return NumericBooleanExpressionImpl.this.getNumericTypeArray(i); }
                
				@Override
				public NumericTypeDocument.NumericType set(int i, NumericTypeDocument.NumericType o)
                {
                    // Reading index i first means a missing position throws
                    // IndexOutOfBoundsException before anything is written.
                    NumericTypeDocument.NumericType old = NumericBooleanExpressionImpl.this.getNumericTypeArray(i);
                    NumericBooleanExpressionImpl.this.setNumericTypeArray(i, o);
                    return old;
                }
                
				@Override
				public void add(int i, NumericTypeDocument.NumericType o)
                    { NumericBooleanExpressionImpl.this.insertNewNumericType(i).set(o); }
                
				@Override
				public NumericTypeDocument.NumericType remove(int i)
                {
                    // Fetched before removal so remove can return it; an index with no element
                    // throws and leaves the children as they were.
                    NumericTypeDocument.NumericType old = NumericBooleanExpressionImpl.this.getNumericTypeArray(i);
                    NumericBooleanExpressionImpl.this.removeNumericType(i);
                    return old;
                }
                
				@Override
				public int size()
                    { return NumericBooleanExpressionImpl.this.sizeOfNumericTypeArray(); }
                
            }
            
            // The lock is held only while checking for orphaning and creating the view; the view
            // does not keep it.
            synchronized (monitor())
            {
                check_orphaned();
                return new NumericTypeList();
            }
        }
        
        /**
         * Gets array of all "NumericType" elements
         */
        public NumericTypeDocument.NumericType[] getNumericTypeArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // All NumericType children are gathered in document order into a raw list and
                // copied into a new array; the array's size is fixed at this point and does not
                // follow later inserts or removals.
                java.util.List targetList = new java.util.ArrayList();
                get_store().find_all_element_users(NUMERICTYPE$0, targetList);
                NumericTypeDocument.NumericType[] result = new NumericTypeDocument.NumericType[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Gets ith "NumericType" element
         */
        public NumericTypeDocument.NumericType getNumericTypeArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                NumericTypeDocument.NumericType target = null;
                // A null from the store means fewer than i+1 NumericType children exist, reported
                // as IndexOutOfBoundsException; with one child, i = 1 throws.
                target = (NumericTypeDocument.NumericType)get_store().find_element_user(NUMERICTYPE$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Returns number of "NumericType" element
         */
        public int sizeOfNumericTypeArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Counts only NumericType children; opConfr is not part of the count.
                return get_store().count_elements(NUMERICTYPE$0);
            }
        }
        
        /**
         * Sets array of all "NumericType" element
         */
        public void setNumericTypeArray(NumericTypeDocument.NumericType[] numericTypeArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // arraySetterHelper replaces all NumericType children with the array's contents
                // under the same lock.
                arraySetterHelper(numericTypeArray, NUMERICTYPE$0);
            }
        }
        
        /**
         * Sets ith "NumericType" element
         */
        public void setNumericTypeArray(int i, NumericTypeDocument.NumericType numericType)
        {
            synchronized (monitor())
            {
                check_orphaned();
                NumericTypeDocument.NumericType target = null;
                // An absent position is not created here: it throws, so only an existing child can
                // be overwritten.
                target = (NumericTypeDocument.NumericType)get_store().find_element_user(NUMERICTYPE$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                target.set(numericType);
            }
        }
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "NumericType" element
         */
        public NumericTypeDocument.NumericType insertNewNumericType(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                NumericTypeDocument.NumericType target = null;
                // Places a new empty element at position i among the NumericType children, moving
                // those from i onward up by one, and returns it for filling.
                target = (NumericTypeDocument.NumericType)get_store().insert_element_user(NUMERICTYPE$0, i);
                return target;
            }
        }
        
        /**
         * Appends and returns a new empty value (as xml) as the last "NumericType" element
         */
        public NumericTypeDocument.NumericType addNewNumericType()
        {
            synchronized (monitor())
            {
                check_orphaned();
                NumericTypeDocument.NumericType target = null;
                // Appends after the last NumericType child; the new index equals the previous
                // count.
                target = (NumericTypeDocument.NumericType)get_store().add_element_user(NUMERICTYPE$0);
                return target;
            }
        }
        
        /**
         * Removes the ith "NumericType" element
         */
        public void removeNumericType(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Children after position i move down by one, so indices the caller kept for them
                // are now off by one.
                get_store().remove_element(NUMERICTYPE$0, i);
            }
        }
        
        /**
         * Gets the "opConfr" element
         */
        public NumericBooleanOperator.Enum getOpConfr()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // An absent opConfr yields null; otherwise getEnumValue maps the stored text to a
                // NumericBooleanOperator enum constant.
                target = (SimpleValue)get_store().find_element_user(OPCONFR$2, 0);
                if (target == null)
                {
                    return null;
                }
                return (NumericBooleanOperator.Enum)target.getEnumValue();
            }
        }
        
        /**
         * Gets (as xml) the "opConfr" element
         */
        public NumericBooleanOperator xgetOpConfr()
        {
            synchronized (monitor())
            {
                check_orphaned();
                NumericBooleanOperator target = null;
                // Returns the typed XML holder itself, or null when opConfr is absent.
                target = (NumericBooleanOperator)get_store().find_element_user(OPCONFR$2, 0);
                return target;
            }
        }
        
        /**
         * Sets the "opConfr" element
         */
        public void setOpConfr(NumericBooleanOperator.Enum opConfr)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(OPCONFR$2, 0);
                if (target == null)
                {
                    // Created only when missing, so later calls overwrite the single opConfr
                    // value.
                    target = (SimpleValue)get_store().add_element_user(OPCONFR$2);
                }
                target.setEnumValue(opConfr);
            }
        }
        
        /**
         * Sets (as xml) the "opConfr" element
         */
        public void xsetOpConfr(NumericBooleanOperator opConfr)
        {
            synchronized (monitor())
            {
                check_orphaned();
                NumericBooleanOperator target = null;
                target = (NumericBooleanOperator)get_store().find_element_user(OPCONFR$2, 0);
                if (target == null)
                {
                    // Same create-if-missing step as setOpConfr, so both setters write the one
                    // opConfr element.
                    target = (NumericBooleanOperator)get_store().add_element_user(OPCONFR$2);
                }
                // Copies from another NumericBooleanOperator XML value rather than an enum
                // constant.
                target.set(opConfr);
            }
        }
    }
}
