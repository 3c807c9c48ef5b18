/*
 * Binds the puppetQC StringType element to Java objects backed by the XMLBeans store. The outer
 * document type holds one top-level StringType. The nested StringTypeImpl gives access to three
 * optional children: Variable and Value, which are string elements in no namespace, and a
 * StringBinaryExpression in the puppetQC namespace. A StringBinaryExpression in turn holds a list
 * of StringType children, so the two types nest into trees of any depth. Each optional child has
 * get, set, isSet and unset methods, and the two strings also have xget and xset working on
 * XmlString. Every call locks the monitor and checks that the object is still attached.
 */
package it.cnr.isti.setest0.puppetQC.impl;

import it.cnr.isti.setest0.puppetQC.StringBinaryExpressionDocument;
import it.cnr.isti.setest0.puppetQC.StringTypeDocument;

/**
 * A document containing one StringType(@http://setest0.isti.cnr.it/puppetQC) element.
 */
public class StringTypeDocumentImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements StringTypeDocument
{
    /**
     * The schema type is passed on to the XMLBeans base class.
     */
    public StringTypeDocumentImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType);
    }
    
    /**
     * Qualified name of the single top-level StringType child.
     */
    private static final javax.xml.namespace.QName STRINGTYPE$0 = 
        new javax.xml.namespace.QName("http://setest0.isti.cnr.it/puppetQC", "StringType");
    
    
    /**
     * Gets the "StringType" element
     */
    public StringType getStringType()
    {
        // Serializes access with every other accessor on the same document.
        synchronized (monitor())
        {
            // Fails early if this object no longer belongs to a document.
            check_orphaned();
            StringType target = null;
            // The first StringType child, or null from the store when there is none.
            target = (StringType)get_store().find_element_user(STRINGTYPE$0, 0);
            if (target == null)
            {
                // Callers get null while the document is still empty.
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "StringType" element
     */
    public void setStringType(StringType stringType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            StringType target = null;
            // Reuses the existing element, so repeated calls overwrite it.
            target = (StringType)get_store().find_element_user(STRINGTYPE$0, 0);
            if (target == null)
            {
                // Creates the element only on first use.
                target = (StringType)get_store().add_element_user(STRINGTYPE$0);
            }
            // Copies the argument's content into the stored element.
            target.set(stringType);
        }
    }
    
    /**
     * Appends and returns a new empty "StringType" element
     */
    public StringType addNewStringType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            StringType target = null;
            // Appends regardless of an existing StringType; getStringType and setStringType
            // address only the first.
            target = (StringType)get_store().add_element_user(STRINGTYPE$0);
            return target;
        }
    }
    /**
     * An XML StringType(@http://setest0.isti.cnr.it/puppetQC).
     *
     * This is a complex type.
     */
    public static class StringTypeImpl extends org.apache.xmlbeans.impl.values.XmlComplexContentImpl implements StringType
    {
        /**
         * Hands the schema type to the XMLBeans base class.
         */
        public StringTypeImpl(org.apache.xmlbeans.SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Variable and Value use the empty namespace URI, so they are matched by local name only.
         */
        private static final javax.xml.namespace.QName VARIABLE$0 = 
            new javax.xml.namespace.QName("", "Variable");
        private static final javax.xml.namespace.QName VALUE$2 = 
            new javax.xml.namespace.QName("", "Value");
        /**
         * Unlike the two string children, this one is namespace-qualified; it links StringType
         * back to StringBinaryExpression, which makes the structure recursive.
         */
        private static final javax.xml.namespace.QName STRINGBINARYEXPRESSION$4 = 
            new javax.xml.namespace.QName("http://setest0.isti.cnr.it/puppetQC", "StringBinaryExpression");
        
        
        /**
         * Gets the "Variable" element
         */
        public java.lang.String getVariable()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Reads the first Variable child as a plain simple value.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(VARIABLE$0, 0);
                if (target == null)
                {
                    // Null means Variable is absent, the same case in which isSetVariable is
                    // false.
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "Variable" element
         */
        public org.apache.xmlbeans.XmlString xgetVariable()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                // Returns the XmlString object itself, or null when Variable is missing.
                target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(VARIABLE$0, 0);
                return target;
            }
        }
        
        /**
         * True if has "Variable" element
         */
        public boolean isSetVariable()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Tests presence by count and ignores the text, so an empty Variable still counts
                // as set.
                return get_store().count_elements(VARIABLE$0) != 0;
            }
        }
        
        /**
         * Sets the "Variable" element
         */
        public void setVariable(java.lang.String variable)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Reusing an existing Variable keeps a single element when the setter is called
                // again.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(VARIABLE$0, 0);
                if (target == null)
                {
                    // Creates Variable on first use so the string has somewhere to go.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(VARIABLE$0);
                }
                target.setStringValue(variable);
            }
        }
        
        /**
         * Sets (as xml) the "Variable" element
         */
        public void xsetVariable(org.apache.xmlbeans.XmlString variable)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                // Finds or creates the target the same way as setVariable, but then copies a whole
                // XmlString.
                target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(VARIABLE$0, 0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(VARIABLE$0);
                }
                // Copies the argument's XML content into the stored Variable.
                target.set(variable);
            }
        }
        
        /**
         * Unsets the "Variable" element
         */
        public void unsetVariable()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes only the first Variable child.
                get_store().remove_element(VARIABLE$0, 0);
            }
        }
        
        /**
         * Gets the "Value" element
         */
        public java.lang.String getValue()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // Reads the first Value child as a simple value.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(VALUE$2, 0);
                if (target == null)
                {
                    // Null means Value is absent, matching isSetValue being false.
                    return null;
                }
                return target.getStringValue();
            }
        }
        
        /**
         * Gets (as xml) the "Value" element
         */
        public org.apache.xmlbeans.XmlString xgetValue()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                // The typed XmlString itself, or null when Value is missing.
                target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(VALUE$2, 0);
                return target;
            }
        }
        
        /**
         * True if has "Value" element
         */
        public boolean isSetValue()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Presence by count, so an empty Value is still set.
                return get_store().count_elements(VALUE$2) != 0;
            }
        }
        
        /**
         * Sets the "Value" element
         */
        public void setValue(java.lang.String value)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                // An existing Value is reused, so the setter never adds a second one.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(VALUE$2, 0);
                if (target == null)
                {
                    // Value is created on first use.
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(VALUE$2);
                }
                target.setStringValue(value);
            }
        }
        
        /**
         * Sets (as xml) the "Value" element
         */
        public void xsetValue(org.apache.xmlbeans.XmlString value)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.XmlString target = null;
                target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(VALUE$2, 0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(VALUE$2);
                }
                // Copies the argument's XML content into Value.
                target.set(value);
            }
        }
        
        /**
         * Unsets the "Value" element
         */
        public void unsetValue()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes only the first Value child.
                get_store().remove_element(VALUE$2, 0);
            }
        }
        
        /**
         * Gets the "StringBinaryExpression" element
         */
        public StringBinaryExpressionDocument.StringBinaryExpression getStringBinaryExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                StringBinaryExpressionDocument.StringBinaryExpression target = null;
                // Returns the nested expression element itself, so changes made through it land in
                // this StringType's tree.
                target = (StringBinaryExpressionDocument.StringBinaryExpression)get_store().find_element_user(STRINGBINARYEXPRESSION$4, 0);
                if (target == null)
                {
                    // Null when this StringType carries no binary expression.
                    return null;
                }
                return target;
            }
        }
        
        /**
         * True if has "StringBinaryExpression" element
         */
        public boolean isSetStringBinaryExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // True as soon as at least one StringBinaryExpression child exists.
                return get_store().count_elements(STRINGBINARYEXPRESSION$4) != 0;
            }
        }
        
        /**
         * Sets the "StringBinaryExpression" element
         */
        public void setStringBinaryExpression(StringBinaryExpressionDocument.StringBinaryExpression stringBinaryExpression)
        {
            synchronized (monitor())
            {
                check_orphaned();
                StringBinaryExpressionDocument.StringBinaryExpression target = null;
                // Overwrites the existing nested expression if there is one, keeping a single
                // child.
                target = (StringBinaryExpressionDocument.StringBinaryExpression)get_store().find_element_user(STRINGBINARYEXPRESSION$4, 0);
                if (target == null)
                {
                    // Creates the nested expression only when it is missing.
                    target = (StringBinaryExpressionDocument.StringBinaryExpression)get_store().add_element_user(STRINGBINARYEXPRESSION$4);
                }
                // Copies the argument's content, including its StringType list and op, into the
                // nested element.
                target.set(stringBinaryExpression);
            }
        }
        
        /**
         * Appends and returns a new empty "StringBinaryExpression" element
         */
        public StringBinaryExpressionDocument.StringBinaryExpression addNewStringBinaryExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                StringBinaryExpressionDocument.StringBinaryExpression target = null;
                // Always appends; when isSetStringBinaryExpression is already true this adds a
                // second child, while the getter and setter keep using the first.
                target = (StringBinaryExpressionDocument.StringBinaryExpression)get_store().add_element_user(STRINGBINARYEXPRESSION$4);
                return target;
            }
        }
        
        /**
         * Unsets the "StringBinaryExpression" element
         */
        public void unsetStringBinaryExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes only the first StringBinaryExpression child, together with the
                // StringType subtree inside it.
                get_store().remove_element(STRINGBINARYEXPRESSION$4, 0);
            }
        }
    }
}
