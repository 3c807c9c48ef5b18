/*
 * Binds the puppetQC StringBinaryExpression element to Java objects backed by the XMLBeans store.
 * The outer document type holds one top-level StringBinaryExpression. The nested
 * StringBinaryExpressionImpl exposes that element's content: a repeatable StringType child,
 * reached by index, array or live list, and an op child read as a StringOperator enumeration.
 * Every accessor first takes the object's monitor and calls check_orphaned, and only then touches
 * get_store(). Calls on one document are therefore serialized, and they fail once the object has
 * been detached from its tree.
 */
package it.cnr.isti.setest0.puppetQC.impl;

import it.cnr.isti.setest0.puppetQC.StringBinaryExpressionDocument;
import it.cnr.isti.setest0.puppetQC.StringOperator;
import it.cnr.isti.setest0.puppetQC.StringTypeDocument;

import java.util.List;

/**
 * A document containing one StringBinaryExpression(@http://setest0.isti.cnr.it/puppetQC) element.
 */
public class StringBinaryExpressionDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements StringBinaryExpressionDocument
{
    /**
     * The schema type goes straight to the XMLBeans base class, which uses it to type the content
     * held in the store.
     */
    public StringBinaryExpressionDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Namespace-qualified name of the single top-level child; every accessor below finds the
     * element by this exact name and namespace.
     */
    private static final javax.xml.namespace.QName STRINGBINARYEXPRESSION$0 = 
        new javax.xml.namespace.QName("http://setest0.isti.cnr.it/puppetQC", "StringBinaryExpression");
    
    
    /**
     * Gets the "StringBinaryExpression" element
     */
    public StringBinaryExpression getStringBinaryExpression()
    {
        // Locks the monitor shared by the document, so no other accessor can change the store
        // during the lookup.
        synchronized (monitor())
        {
            // Fails before any store access if this object has been detached from its document.
            check_orphaned();
            StringBinaryExpression target = null;
            // Index 0 selects the first matching child; the store gives null instead of throwing
            // when there is none.
            target = (StringBinaryExpression)get_store().find_element_user(STRINGBINARYEXPRESSION$0, 0);
            if (target == null)
            {
                // A missing element is reported as null, so callers must check before use.
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "StringBinaryExpression" element
     */
    public void setStringBinaryExpression(StringBinaryExpression stringBinaryExpression)
    {
        synchronized (monitor())
        {
            check_orphaned();
            StringBinaryExpression target = null;
            // Reuses the first existing element, so calling the setter again overwrites the
            // element instead of adding another.
            target = (StringBinaryExpression)get_store().find_element_user(STRINGBINARYEXPRESSION$0, 0);
            if (target == null)
            {
                // Reached only when no element exists yet; creating one here gives the following
                // set a target.
                target = (StringBinaryExpression)get_store().add_element_user(STRINGBINARYEXPRESSION$0);
            }
            // Copies the argument's content into the element held by this document.
            target.set(stringBinaryExpression);
        }
    }
    
    /**
     * Appends and returns a new empty "StringBinaryExpression" element
     */
    public StringBinaryExpression addNewStringBinaryExpression()
    {
        synchronized (monitor())
        {
            check_orphaned();
            StringBinaryExpression target = null;
            // Always appends, even when a StringBinaryExpression already exists; the getter and
            // the setter only ever see the first one.
            target = (StringBinaryExpression)get_store().add_element_user(STRINGBINARYEXPRESSION$0);
            return target;
        }
    }
    /**
     * An XML StringBinaryExpression(@http://setest0.isti.cnr.it/puppetQC).
     *
     * This is a complex type.
     */
    public static class StringBinaryExpressionImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements StringBinaryExpression
    {
        /**
         * Hands the schema type to the XMLBeans base class, as the outer document constructor
         * does.
         */
        public StringBinaryExpressionImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Qualified name of the repeated StringType children of this expression.
         */
        private static final javax.xml.namespace.QName STRINGTYPE$0 = 
            new javax.xml.namespace.QName("http://setest0.isti.cnr.it/puppetQC", "StringType");
        /**
         * The op child has an empty namespace URI, so it is matched as an unqualified name, unlike
         * StringType.
         */
        private static final javax.xml.namespace.QName OP$2 = 
            new javax.xml.namespace.QName("", "op");
        
        
        /**
         * Gets a live List view of all "StringType" elements
         */
        public List<StringTypeDocument.StringType> getStringTypeList()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // The list stores nothing itself: each operation calls back into this object, so
                // it stays in step with later changes made through any accessor.
                final class StringTypeList extends java.util.AbstractList<StringTypeDocument.StringType>
                {
                    /**
                     * A bad index surfaces as the IndexOutOfBoundsException from
                     * getStringTypeArray(int), which is what the List contract expects.
                     */
                    public StringTypeDocument.StringType get(int i)
                        { return StringBinaryExpressionImpl.this.getStringTypeArray(i); }
                    
                    public StringTypeDocument.StringType set(int i, StringTypeDocument.StringType o)
                    {
                        // Fetching first also makes a bad index throw before anything is written.
                        StringTypeDocument.StringType old = StringBinaryExpressionImpl.this.getStringTypeArray(i);
                        StringBinaryExpressionImpl.this.setStringTypeArray(i, o);
                        return old;
                    }
                    
                    /**
                     * Inserts an empty StringType at position i, shifting later ones up, then
                     * copies o into it.
                     */
                    public void add(int i, StringTypeDocument.StringType o)
                        {  StringBinaryExpressionImpl.this.insertNewStringType(i).set(o); }
                    
                    public StringTypeDocument.StringType remove(int i)
                    {
                        // Looked up before removal, so a bad index throws while the store is still
                        // unchanged.
                        StringTypeDocument.StringType old = StringBinaryExpressionImpl.this.getStringTypeArray(i);
                        StringBinaryExpressionImpl.this.removeStringType(i);
                        return old;
                    }
                    
                    /**
                     * Counted from the store on each call, so AbstractList's iterator sees inserts
                     * and removals however they were made.
                     */
                    public int size()
                        { return StringBinaryExpressionImpl.this.sizeOfStringTypeArray(); }
                    
                }
                
                // A new view is made per call; the lock here covers only its creation, and each
                // list operation locks again through the accessor it calls.
                return new StringTypeList();
            }
        }
        
        /**
         * Gets array of all "StringType" elements
         */
        public StringTypeDocument.StringType[] getStringTypeArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                java.util.List<StringTypeDocument.StringType> targetList = new java.util.ArrayList<it.cnr.isti.setest0.puppetQC.StringTypeDocument.StringType>();
                // Collects every StringType child, in document order, into the temporary list.
                get_store().find_all_element_users(STRINGTYPE$0, targetList);
                // The array is sized exactly, so toArray fills it without allocating another; a
                // parent with no StringType children gives an empty array, not null.
                StringTypeDocument.StringType[] result = new it.cnr.isti.setest0.puppetQC.StringTypeDocument.StringType[targetList.size()];
                targetList.toArray(result);
                return result;
            }
        }
        
        /**
         * Gets ith "StringType" element
         */
        public StringTypeDocument.StringType getStringTypeArray(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                StringTypeDocument.StringType target = null;
                // Here a null from the store means i is past the last StringType, and it is turned
                // into an exception instead of being returned.
                target = (StringTypeDocument.StringType)get_store().find_element_user(STRINGTYPE$0, i);
                if (target == null)
                {
                    throw new IndexOutOfBoundsException();
                }
                return target;
            }
        }
        
        /**
         * Returns number of "StringType" element
         */
        public int sizeOfStringTypeArray()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Counts the matching children in the store on every call; nothing is cached.
                return get_store().count_elements(STRINGTYPE$0);
            }
        }
        
        /**
         * Sets array of all "StringType" element
         */
        public void setStringTypeArray(StringTypeDocument.StringType[] stringTypeArray)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Makes the StringType children match the array, adding or removing elements as
                // needed; a two-element array on a parent with three children leaves two.
                arraySetterHelper(stringTypeArray, STRINGTYPE$0);
            }
        }
        
        /**
         * Sets ith "StringType" element
         */
        public void setStringTypeArray(int i, StringTypeDocument.StringType stringType)
        {
            synchronized (monitor())
            {
                check_orphaned();
                StringTypeDocument.StringType target = null;
                target = (StringTypeDocument.StringType)get_store().find_element_user(STRINGTYPE$0, i);
                if (target == null)
                {
                    // Unlike the top-level setter, a missing index throws here instead of creating
                    // the element.
                    throw new IndexOutOfBoundsException();
                }
                target.set(stringType);
            }
        }
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "StringType" element
         */
        public StringTypeDocument.StringType insertNewStringType(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                StringTypeDocument.StringType target = null;
                // Returns the new empty element so the caller can fill it in place.
                target = (StringTypeDocument.StringType)get_store().insert_element_user(STRINGTYPE$0, i);
                return target;
            }
        }
        
        /**
         * Appends and returns a new empty value (as xml) as the last "StringType" element
         */
        public StringTypeDocument.StringType addNewStringType()
        {
            synchronized (monitor())
            {
                check_orphaned();
                StringTypeDocument.StringType target = null;
                // Lands after the last existing StringType, whatever its current count.
                target = (StringTypeDocument.StringType)get_store().add_element_user(STRINGTYPE$0);
                return target;
            }
        }
        
        /**
         * Removes the ith "StringType" element
         */
        public void removeStringType(int i)
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Later StringType children shift down by one, so indexes held by callers move.
                get_store().remove_element(STRINGTYPE$0, i);
            }
        }
        
        /**
         * Gets the "op" element
         */
        public StringOperator.Enum getOp()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Read as a SimpleValue so the enumeration can be taken directly without going
                // through StringOperator.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(OP$2, 0);
                if (target == null)
                {
                    // An absent op gives null, not a default operator.
                    return null;
                }
                // The cast relies on op holding the StringOperator enumeration, the type that
                // xgetOp casts to.
                return (StringOperator.Enum)target.getEnumValue();
            }
        }
        
        /**
         * Gets (as xml) the "op" element
         */
        public StringOperator xgetOp()
        {
            synchronized (monitor())
            {
                check_orphaned();
                StringOperator target = null;
                // Returns the typed XML object itself, or null when op is absent.
                target = (StringOperator)get_store().find_element_user(OP$2, 0);
                return target;
            }
        }
        
        /**
         * Sets the "op" element
         */
        public void setOp(StringOperator.Enum op)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(OP$2, 0);
                // Creates op on first use, so setOp also works on a freshly added, empty
                // expression.
                if (target == null)
                {
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(OP$2);
                }
                target.setEnumValue(op);
            }
        }
        
        /**
         * Sets (as xml) the "op" element
         */
        public void xsetOp(StringOperator op)
        {
            synchronized (monitor())
            {
                check_orphaned();
                StringOperator target = null;
                target = (StringOperator)get_store().find_element_user(OP$2, 0);
                if (target == null)
                {
                    target = (StringOperator)get_store().add_element_user(OP$2);
                }
                // Copies the whole XML value, so op takes the other object's content rather than
                // only its enumeration.
                target.set(op);
            }
        }
    }
}
