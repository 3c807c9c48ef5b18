/*
 * Binds the puppetQC StringExpression element to Java objects backed by the XMLBeans store. The
 * outer document type holds one top-level StringExpression. The nested StringExpressionImpl
 * exposes that element's content: a repeatable StringType child, reached by index, array or live
 * list, and an unqualified opConfr child holding a StringOperator enumeration. The list view,
 * array and index accessors all read the same store, so a change made through one of them is seen
 * by the others. Each method takes the object's monitor and calls check_orphaned before using
 * get_store().
 */
package it.cnr.isti.setest0.puppetQC.impl;

import it.cnr.isti.setest0.puppetQC.StringExpressionDocument;
import it.cnr.isti.setest0.puppetQC.StringOperator;
import it.cnr.isti.setest0.puppetQC.StringTypeDocument;

import java.util.List;

/**
 * A document containing one StringExpression(@http://setest0.isti.cnr.it/puppetQC) element.
 */
public class StringExpressionDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements StringExpressionDocument
{
    /**
     * The schema type is handed to the XMLBeans base class, which types the stored content with
     * it.
     */
    public StringExpressionDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Qualified name used to find the single top-level child; lookups match namespace and local
     * name together.
     */
    private static final javax.xml.namespace.QName STRINGEXPRESSION$0 = 
        new javax.xml.namespace.QName("http://setest0.isti.cnr.it/puppetQC", "StringExpression");
    
    
    /**
     * Gets the "StringExpression" element
     */
    public StringExpression getStringExpression()
    {
        // All reads and writes on this document lock the same monitor, so this lookup cannot
        // interleave with a change.
        synchronized (monitor())
        {
            // Throws before touching the store if this object was detached from its document.
            check_orphaned();
            StringExpression target = null;
            // Position 0 is the first StringExpression child; when none exists the store yields
            // null.
            target = (StringExpression)get_store().find_element_user(STRINGEXPRESSION$0, 0);
            if (target == null)
            {
                // Null tells callers the document has no StringExpression yet.
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "StringExpression" element
     */
    public void setStringExpression(StringExpression stringExpression)
    {
        synchronized (monitor())
        {
            check_orphaned();
            StringExpression target = null;
            // Looks for an existing element first, so repeated calls replace its content instead
            // of adding siblings.
            target = (StringExpression)get_store().find_element_user(STRINGEXPRESSION$0, 0);
            if (target == null)
            {
                // Creates the element only when it is missing, giving set a target.
                target = (StringExpression)get_store().add_element_user(STRINGEXPRESSION$0);
            }
            // Copies the argument's content into this document's element.
            target.set(stringExpression);
        }
    }
    
    /**
     * Appends and returns a new empty "StringExpression" element
     */
    public StringExpression addNewStringExpression()
    {
        synchronized (monitor())
        {
            check_orphaned();
            StringExpression target = null;
            // Appends unconditionally; if a StringExpression already exists, this adds a second
            // one, and the getter and setter keep addressing the first.
            target = (StringExpression)get_store().add_element_user(STRINGEXPRESSION$0);
            return target;
        }
    }
    /**
     * An XML StringExpression(@http://setest0.isti.cnr.it/puppetQC).
     *
     * This is a complex type.
     */
    public static class StringExpressionImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements StringExpression
    {
        /**
         * Passes the schema type through to the XMLBeans base class.
         */
        public StringExpressionImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Qualified name of the repeated StringType children.
         */
        private static final javax.xml.namespace.QName STRINGTYPE$0 = 
            new javax.xml.namespace.QName("http://setest0.isti.cnr.it/puppetQC", "StringType");
        /**
         * opConfr sits in no namespace, so it is matched by local name alone.
         */
        private static final javax.xml.namespace.QName OPCONFR$2 = 
            new javax.xml.namespace.QName("", "opConfr");
        
        
        /**
         * Gets a live List view of all "StringType" elements
         */
        public List<StringTypeDocument.StringType> getStringTypeList()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // A view with no storage of its own: every call reaches the accessors of this
                // object, so the list reflects the current store.
                final class StringTypeList extends java.util.AbstractList<StringTypeDocument.StringType>
                {
                    /**
                     * Indexes past the end throw IndexOutOfBoundsException from
                     * getStringTypeArray(int).
                     */
                    public StringTypeDocument.StringType get(int i)
                        { return StringExpressionImpl.this.getStringTypeArray(i); }
                    
                    public StringTypeDocument.StringType set(int i, StringTypeDocument.StringType o)
                    {
                        // Reading first also means an invalid index throws before
                        // setStringTypeArray writes anything.
                        StringTypeDocument.StringType old = StringExpressionImpl.this.getStringTypeArray(i);
                        StringExpressionImpl.this.setStringTypeArray(i, o);
                        return old;
                    }
                    
                    /**
                     * Inserts a blank StringType at i, pushing later ones back, and then copies o
                     * into the new element.
                     */
                    public void add(int i, StringTypeDocument.StringType o)
                        {  StringExpressionImpl.this.insertNewStringType(i).set(o); }
                    
                    public StringTypeDocument.StringType remove(int i)
                    {
                        // Reading before removal makes a bad index fail while the store is still
                        // untouched.
                        StringTypeDocument.StringType old = StringExpressionImpl.this.getStringTypeArray(i);
                        StringExpressionImpl.this.removeStringType(i);
                        return old;
                    }
                    
                    /**
                     * The size comes from the store on every call, so iteration sees changes made
                     * by any accessor.
                     */
                    public int size()
                        { return StringExpressionImpl.this.sizeOfStringTypeArray(); }
                    
                }
                
                // The lock covers only creating the view; each list method locks again through the
                // accessor it uses.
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
                // Fills the temporary list with all StringType children in document order.
                get_store().find_all_element_users(STRINGTYPE$0, targetList);
                // An exactly sized array lets toArray fill it in place; with no children the
                // result is an empty array.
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
                // A null here means i is beyond the last StringType.
                target = (StringTypeDocument.StringType)get_store().find_element_user(STRINGTYPE$0, i);
                if (target == null)
                {
                    // Out-of-range access is signalled by an exception, not by returning null.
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
                // Counted fresh from the store, not cached.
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
                // Adds or removes StringType children until they match the array one for one; a
                // one-element array on a parent with three children leaves one.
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
                    // Unlike setStringExpression, a missing position is never created here.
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
                // The new blank StringType is placed at index i and returned, so the caller can
                // fill it in place.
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
                // Adds after the current last StringType.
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
                // Children after i move down one position.
                get_store().remove_element(STRINGTYPE$0, i);
            }
        }
        
        /**
         * Gets the "opConfr" element
         */
        public StringOperator.Enum getOpConfr()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Reading through SimpleValue gives direct access to the enumeration value.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(OPCONFR$2, 0);
                if (target == null)
                {
                    // An absent opConfr yields null, never a default operator.
                    return null;
                }
                // The cast relies on opConfr holding the StringOperator enumeration, the type that
                // xgetOpConfr casts to.
                return (StringOperator.Enum)target.getEnumValue();
            }
        }
        
        /**
         * Gets (as xml) the "opConfr" element
         */
        public StringOperator xgetOpConfr()
        {
            synchronized (monitor())
            {
                check_orphaned();
                StringOperator target = null;
                // Gives the typed XML object itself, or null when opConfr is absent.
                target = (StringOperator)get_store().find_element_user(OPCONFR$2, 0);
                return target;
            }
        }
        
        /**
         * Sets the "opConfr" element
         */
        public void setOpConfr(StringOperator.Enum opConfr)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(OPCONFR$2, 0);
                if (target == null)
                {
                    // opConfr is created on first use, so the setter works on a new, empty
                    // expression.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(OPCONFR$2);
                }
                target.setEnumValue(opConfr);
            }
        }
        
        /**
         * Sets (as xml) the "opConfr" element
         */
        public void xsetOpConfr(StringOperator opConfr)
        {
            synchronized (monitor())
            {
                check_orphaned();
                StringOperator target = null;
                target = (StringOperator)get_store().find_element_user(OPCONFR$2, 0);
                if (target == null)
                {
                    target = (StringOperator)get_store().add_element_user(OPCONFR$2);
                }
                // Copies the full XML value of the argument into opConfr, not just its
                // enumeration.
                target.set(opConfr);
            }
        }
    }
}
