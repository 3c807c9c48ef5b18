/*
 * Reads and writes a NumericBinaryExpression XML element through the XMLBeans store. The outer
 * class is the document that holds that one root element, and the nested class exposes the
 * element's repeated NumericType children and its single op child. Every accessor takes the
 * monitor() lock and calls check_orphaned(), so it fails on an object no longer attached to a
 * document. It then finds, adds, inserts or removes children in get_store() by qualified name and
 * position. Single-element getters read index 0, and their setters create that element first when
 * it is absent.
 */
package it.cnr.isti.setest0.puppetQC.impl;

import it.cnr.isti.setest0.puppetQC.NumericBinaryExpressionDocument;
import it.cnr.isti.setest0.puppetQC.NumericOperator;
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
public class NumericBinaryExpressionDocumentImpl extends XmlComplexContentImpl implements NumericBinaryExpressionDocument
{
    /**
     * Qualified name of the root element; store lookups match both namespace URI and local part,
     * so this must name the schema's global element exactly.
     */
    private static final QName NUMERICBINARYEXPRESSION$0 =
        new QName("http://setest0.isti.cnr.it/puppetQC", "NumericBinaryExpression");
    
    /**
     * Constructor
     */
    public NumericBinaryExpressionDocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Gets the "NumericBinaryExpression" element
     *
     * Returns null if the element is not present.
     */
    public NumericBinaryExpressionDocument.NumericBinaryExpression getNumericBinaryExpression()
    {
        synchronized (monitor())
        {
            check_orphaned();
            NumericBinaryExpressionDocument.NumericBinaryExpression target = null;
            // Index 0 asks for the first root element with this name; the store yields null when
            // there is none, and that null goes back to the caller.
            target = (NumericBinaryExpressionDocument.NumericBinaryExpression)get_store().find_element_user(NUMERICBINARYEXPRESSION$0, 0);
            if (target == null)
            {
              return null;
            }
            return target;
        }
    }

    /**
     * Sets the "NumericBinaryExpression" element, adding it if not present
     */
    public void setNumericBinaryExpression(NumericBinaryExpressionDocument.NumericBinaryExpression numericBinaryExpression)
    {
        synchronized (monitor())
        {
            check_orphaned();
            NumericBinaryExpressionDocument.NumericBinaryExpression target = null;
            // Looks for an existing root element at index 0 first, so repeated calls overwrite the
            // one root instead of adding more.
            target = (NumericBinaryExpressionDocument.NumericBinaryExpression)get_store().find_element_user(NUMERICBINARYEXPRESSION$0, 0);
            if (target == null)
            {
                // Only reached on an empty document: a new root element is appended and then
                // filled below.
                target = (NumericBinaryExpressionDocument.NumericBinaryExpression)get_store().add_element_user(NUMERICBINARYEXPRESSION$0);
            }
            // The stored element takes the argument's content through XmlObject.set, so the
            // argument object itself is not placed in the tree.
            target.set(numericBinaryExpression);
        }
    }

    /**
     * Appends and returns a new empty "NumericBinaryExpression" element
     *
     * Returns a newly added XmlObject
     */
    public NumericBinaryExpressionDocument.NumericBinaryExpression addNewNumericBinaryExpression()
    {
        synchronized (monitor())
        {
            check_orphaned();
            NumericBinaryExpressionDocument.NumericBinaryExpression target = null;
            // Appends without looking for an existing root element, unlike
            // setNumericBinaryExpression; the returned object is live, so filling it in changes
            // this document.
            target = (NumericBinaryExpressionDocument.NumericBinaryExpression)get_store().add_element_user(NUMERICBINARYEXPRESSION$0);
            return target;
        }
    }
    /**
     * An XML NumericBinaryExpression(@http://setest0.isti.cnr.it/puppetQC).
     *
     * This is a complex type.
     */
    public static class NumericBinaryExpressionImpl extends XmlComplexContentImpl implements NumericBinaryExpressionDocument.NumericBinaryExpression
    {
        /**
         * NumericType children are qualified with the puppetQC namespace.
         */
        private static final QName NUMERICTYPE$0 =
            new QName("http://setest0.isti.cnr.it/puppetQC", "NumericType");
        /**
         * The op child has an empty namespace URI, so only an unqualified op element is matched;
         * an op element in the puppetQC namespace would not be found.
         */
        private static final QName OP$2 = 
            new QName("", "op");
        
        /**
         * Constructor
         */
        public NumericBinaryExpressionImpl(SchemaType sType)
        {
            super(sType);
        }

        /**
         * Gets a List of "NumericType" elements
         */
        public java.util.List<NumericTypeDocument.NumericType> getNumericTypeList()
        {
            // Live view over the NumericType children: it keeps no copy, and every list call goes
            // back to the indexed accessors of the enclosing object, so it shows the store as it
            // is at each call. Each of those calls takes the lock on its own, so a sequence of
            // list calls is not atomic.
            final class NumericTypeList extends java.util.AbstractList<NumericTypeDocument.NumericType>
            {
                @Override
				public NumericTypeDocument.NumericType get(int i)
                    { return NumericBinaryExpressionImpl.this.getNumericTypeArray(i); }
                
				@Override
				public NumericTypeDocument.NumericType set(int i, NumericTypeDocument.NumericType o)
                {
                    // Reads index i before changing anything, so a missing index throws
                    // IndexOutOfBoundsException with the store untouched.
                    NumericTypeDocument.NumericType old = NumericBinaryExpressionImpl.this.getNumericTypeArray(i);
                    NumericBinaryExpressionImpl.this.setNumericTypeArray(i, o);
                    return old;
                }
                
				@Override
				public void add(int i, NumericTypeDocument.NumericType o)
                    { NumericBinaryExpressionImpl.this.insertNewNumericType(i).set(o); }
                
				@Override
				public NumericTypeDocument.NumericType remove(int i)
                {
                    // The element is fetched before removal so the list contract of returning the
                    // removed entry is met; a missing index throws before anything is removed.
                    NumericTypeDocument.NumericType old = NumericBinaryExpressionImpl.this.getNumericTypeArray(i);
                    NumericBinaryExpressionImpl.this.removeNumericType(i);
                    return old;
                }
                
				@Override
				public int size()
                    { return NumericBinaryExpressionImpl.this.sizeOfNumericTypeArray(); }
                
            }
            
            // The lock covers only the orphan check and the list's creation; the returned list
            // does not hold it afterwards.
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
                // The store fills a raw list with all NumericType children in document order,
                // which is then copied into a new typed array; the array's length is fixed at this
                // moment, so later inserts or removals do not resize it.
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
                // find_element_user returns null when fewer than i+1 NumericType children exist,
                // which becomes IndexOutOfBoundsException; for example i = 2 with two children
                // throws.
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
                // Counts only children named NumericType; the op element is not included.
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
                // arraySetterHelper replaces the whole run of NumericType children with the
                // array's contents in one locked step.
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
                // Unlike setOp, a missing position is not created: it throws, so this can only
                // overwrite an existing child.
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
                // The new empty element goes in at position i among the NumericType children,
                // shifting the ones from i onward up by one; it is returned for the caller to
                // fill.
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
                // Appends after the last NumericType child, so its index equals the count before
                // the call.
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
                // Later NumericType children shift down by one, so any index the caller held for
                // them now points one further on.
                get_store().remove_element(NUMERICTYPE$0, i);
            }
        }
        
        /**
         * Gets the "op" element
         */
        public NumericOperator.Enum getOp()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // getEnumValue turns the stored text into a NumericOperator enum constant; an
                // absent op element yields null instead.
                target = (SimpleValue)get_store().find_element_user(OP$2, 0);
                if (target == null)
                {
                    return null;
                }
                return (NumericOperator.Enum)target.getEnumValue();
            }
        }
        
        /**
         * Gets (as xml) the "op" element
         */
        public NumericOperator xgetOp()
        {
            synchronized (monitor())
            {
                check_orphaned();
                NumericOperator target = null;
                // Returns the typed XML holder itself rather than an enum constant, or null when
                // op is absent.
                target = (NumericOperator)get_store().find_element_user(OP$2, 0);
                return target;
            }
        }
        
        /**
         * Sets the "op" element
         */
        public void setOp(NumericOperator.Enum op)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(OP$2, 0);
                if (target == null)
                {
                    // Creates op only when it is missing, so repeated calls overwrite the single
                    // op value.
                    target = (SimpleValue)get_store().add_element_user(OP$2);
                }
                target.setEnumValue(op);
            }
        }
        
        /**
         * Sets (as xml) the "op" element
         */
        public void xsetOp(NumericOperator op)
        {
            synchronized (monitor())
            {
                check_orphaned();
                NumericOperator target = null;
                target = (NumericOperator)get_store().find_element_user(OP$2, 0);
                if (target == null)
                {
                    // Same create-if-missing step as setOp, so the XML and enum setters write the
                    // same element.
                    target = (NumericOperator)get_store().add_element_user(OP$2);
                }
                // Copies from another NumericOperator XML value instead of from an enum constant.
                target.set(op);
            }
        }
    }
}
