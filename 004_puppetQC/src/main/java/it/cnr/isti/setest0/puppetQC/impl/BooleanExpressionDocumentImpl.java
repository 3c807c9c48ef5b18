/*
 * Wraps an XML document whose root is a single BooleanExpression element, together with that
 * element's own content of three children: a Variable string, and a Value and an Operator that are
 * read as enumerations. Every accessor first locks the shared monitor and calls check_orphaned, so
 * an object detached from its tree fails before any read or write. It then looks up a child by
 * qualified name in the underlying XMLBeans store. Getters take the first matching child and
 * return null when there is none; setters reuse that child or append one first, then write the
 * value into it.
 */
package it.cnr.isti.setest0.puppetQC.impl;

import it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument;
import it.cnr.isti.setest0.puppetQC.BooleanOperator;
import it.cnr.isti.setest0.puppetQC.BooleanValue;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML document.
 * This is a document type whose content model is a single element
 * global element of the corresponding type.
 *
 * This class implements a document of type 'http://setest0.isti.cnr.it/puppetQC:BooleanExpression'.
 */
public class BooleanExpressionDocumentImpl extends XmlComplexContentImpl implements BooleanExpressionDocument
{
    /**
     * Qualified name of the root element. The store matches both namespace and local name, so a
     * BooleanExpression root in any other namespace is not found by these accessors.
     */
    private static final QName BOOLEANEXPRESSION$0 = 
        new QName("http://setest0.isti.cnr.it/puppetQC", "BooleanExpression");
    
    /**
     * Passes the schema type chosen by the XMLBeans runtime to the superclass, which keeps it as
     * the type of this document object.
     */
    public BooleanExpressionDocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Gets the "BooleanExpression" element
     */
    public BooleanExpressionDocument.BooleanExpression getBooleanExpression()
    {
        // Locking monitor() serializes this call against every other accessor on the same
        // document, and check_orphaned rejects an object whose node has been removed from the
        // tree.
        synchronized (monitor())
        {
            check_orphaned();
            BooleanExpressionDocument.BooleanExpression target = null;
            // Index 0 selects the first BooleanExpression child. In a freshly created empty
            // document there is none, so the lookup yields null and so does this method.
            target = (BooleanExpressionDocument.BooleanExpression)get_store().find_element_user(BOOLEANEXPRESSION$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }
    
    /**
     * Sets the "BooleanExpression" element
     */
    public void setBooleanExpression(BooleanExpressionDocument.BooleanExpression booleanExpression)
    {
        synchronized (monitor())
        {
            check_orphaned();
            BooleanExpressionDocument.BooleanExpression target = null;
            // The existing root is reused when present, so a second call overwrites it rather than
            // adding a sibling; only an empty document gets a new element appended here.
            target = (BooleanExpressionDocument.BooleanExpression)get_store().find_element_user(BOOLEANEXPRESSION$0, 0);
            if (target == null)
            {
                target = (BooleanExpressionDocument.BooleanExpression)get_store().add_element_user(BOOLEANEXPRESSION$0);
            }
            // set copies the content of the argument into the stored element. The caller's object
            // is not linked into the tree, so later changes to it do not reach this document.
            target.set(booleanExpression);
        }
    }
    
    /**
     * Appends and returns a new empty "BooleanExpression" element
     */
    public BooleanExpressionDocument.BooleanExpression addNewBooleanExpression()
    {
        synchronized (monitor())
        {
            check_orphaned();
            BooleanExpressionDocument.BooleanExpression target = null;
            // Unlike setBooleanExpression, this appends even when a root already exists. Calling
            // it twice leaves two BooleanExpression elements, and getBooleanExpression still
            // returns the first. The returned object is the live, empty element, meant to be
            // filled through its setters.
            target = (BooleanExpressionDocument.BooleanExpression)get_store().add_element_user(BOOLEANEXPRESSION$0);
            return target;
        }
    }
    /**
     * An XML BooleanExpression(@http://setest0.isti.cnr.it/puppetQC).
     *
     * This is a complex type.
     */
    public static class BooleanExpressionImpl extends XmlComplexContentImpl implements BooleanExpressionDocument.BooleanExpression
    {
        /**
         * The three child names use the empty namespace, unlike the root. A Variable, Value or
         * Operator child written with the puppetQC namespace therefore does not match them.
         */
        private static final QName VARIABLE$0 = 
            new QName("", "Variable");
        private static final QName VALUE$2 = 
            new QName("", "Value");
        private static final QName OPERATOR$4 = 
            new QName("", "Operator");
        
        public BooleanExpressionImpl(SchemaType sType)
        {
            super(sType);
        }
        
        /**
         * Gets the "Variable" element
         */
        public java.lang.String getVariable()
        {
            // Returns the text of the first Variable child as a String, or null when that child is
            // absent; an empty Variable element gives an empty string rather than null.
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(VARIABLE$0, 0);
                if (target == null)
                {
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
                // Unlike getVariable, this hands back the element object itself, so setting a
                // value on it changes the document directly. It is null when the child is absent.
                target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(VARIABLE$0, 0);
                return target;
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
                // Finds or creates the first Variable child and then replaces its text; any
                // further Variable children are left untouched.
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(VARIABLE$0, 0);
                if (target == null)
                {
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
                target = (org.apache.xmlbeans.XmlString)get_store().find_element_user(VARIABLE$0, 0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.XmlString)get_store().add_element_user(VARIABLE$0);
                }
                // Copies the content of the given XmlString into the stored element instead of
                // inserting the argument object itself.
                target.set(variable);
            }
        }
        
        /**
         * Gets the "Value" element
         */
        public BooleanValue.Enum getValue()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(VALUE$2, 0);
                if (target == null)
                {
                    return null;
                }
                // getEnumValue maps the stored text to the library's enumeration object, which is
                // cast here to BooleanValue.Enum; the cast depends on the schema typing this child
                // as BooleanValue.
                return (BooleanValue.Enum)target.getEnumValue();
            }
        }
        
        /**
         * Gets (as xml) the "Value" element
         */
        public BooleanValue xgetValue()
        {
            synchronized (monitor())
            {
                check_orphaned();
                BooleanValue target = null;
                target = (BooleanValue)get_store().find_element_user(VALUE$2, 0);
                return target;
            }
        }
        
        /**
         * Sets the "Value" element
         */
        public void setValue(BooleanValue.Enum value)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(VALUE$2, 0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(VALUE$2);
                }
                // Writes the enumeration's string form as the element text, overwriting an
                // existing Value child or filling the one just appended.
                target.setEnumValue(value);
            }
        }
        
        /**
         * Sets (as xml) the "Value" element
         */
        public void xsetValue(BooleanValue value)
        {
            synchronized (monitor())
            {
                check_orphaned();
                BooleanValue target = null;
                target = (BooleanValue)get_store().find_element_user(VALUE$2, 0);
                if (target == null)
                {
                    target = (BooleanValue)get_store().add_element_user(VALUE$2);
                }
                target.set(value);
            }
        }
        
        /**
         * Gets the "Operator" element
         */
        public BooleanOperator.Enum getOperator()
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(OPERATOR$4, 0);
                if (target == null)
                {
                    return null;
                }
                // Same lookup as getValue, applied to the Operator child, with the result cast to
                // BooleanOperator.Enum.
                return (BooleanOperator.Enum)target.getEnumValue();
            }
        }
        
        /**
         * Gets (as xml) the "Operator" element
         */
        public BooleanOperator xgetOperator()
        {
            synchronized (monitor())
            {
                check_orphaned();
                BooleanOperator target = null;
                target = (BooleanOperator)get_store().find_element_user(OPERATOR$4, 0);
                // Returns the live Operator element, or null when absent, so callers can inspect
                // or change its XML value in place.
                return target;
            }
        }
        
        /**
         * Sets the "Operator" element
         */
        public void setOperator(BooleanOperator.Enum operator)
        {
            synchronized (monitor())
            {
                check_orphaned();
                org.apache.xmlbeans.SimpleValue target = null;
                target = (org.apache.xmlbeans.SimpleValue)get_store().find_element_user(OPERATOR$4, 0);
                if (target == null)
                {
                    target = (org.apache.xmlbeans.SimpleValue)get_store().add_element_user(OPERATOR$4);
                }
                target.setEnumValue(operator);
            }
        }
        
        /**
         * Sets (as xml) the "Operator" element
         */
        public void xsetOperator(BooleanOperator operator)
        {
            synchronized (monitor())
            {
                check_orphaned();
                BooleanOperator target = null;
                target = (BooleanOperator)get_store().find_element_user(OPERATOR$4, 0);
                if (target == null)
                {
                    target = (BooleanOperator)get_store().add_element_user(OPERATOR$4);
                }
                // Copies the content of the given BooleanOperator into the first Operator child,
                // which is created if missing.
                target.set(operator);
            }
        }
    }
}
