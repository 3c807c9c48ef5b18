/*
 * Wraps an XML document whose root is a single NOT element, together with that element's content.
 * The content allows five kinds of child expression: StringBinaryExpression,
 * NumericBooleanExpression, BooleanExpression, AND and OR, all in the puppetQC namespace. For each
 * kind the element offers get, isSet, set, addNew and unset. Each of these locks the shared
 * monitor and calls check_orphaned before touching the store. Getters, setters and unset act on
 * the first child of that name, and isSet counts matches. Nothing in this code keeps the kinds
 * exclusive: setting one child leaves any other kind already present in place.
 */
package it.cnr.isti.setest0.puppetQC.impl;

import it.cnr.isti.setest0.puppetQC.ANDDocument;
import it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument;
import it.cnr.isti.setest0.puppetQC.NOTDocument;
import it.cnr.isti.setest0.puppetQC.NumericBooleanExpressionDocument;
import it.cnr.isti.setest0.puppetQC.ORDocument;
import it.cnr.isti.setest0.puppetQC.StringBinaryExpressionDocument;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML document.
 * This is a document type whose content model is a single element
 * global element of the corresponding type.
 *
 * This class implements a document of type 'http://setest0.isti.cnr.it/puppetQC:NOT'.
 */
public class NOTDocumentImpl extends XmlComplexContentImpl implements NOTDocument
{
    /**
     * Qualified name of the root element; lookups match both namespace and local name, so a NOT
     * root in another namespace is not found.
     */
    private static final QName NOT$0 = 
        new QName("http://setest0.isti.cnr.it/puppetQC", "NOT");
    
    /**
     * Passes the schema type chosen by the XMLBeans runtime to the superclass, which keeps it as
     * this document's type.
     */
    public NOTDocumentImpl(SchemaType sType)
    {
        super(sType);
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
            // Index 0 selects the first NOT child; an empty document has none, so null is
            // returned.
            target = (NOTDocument.NOT)get_store().find_element_user(NOT$0, 0);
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
            // Reusing an existing root means repeated calls overwrite a single NOT element instead
            // of stacking siblings.
            target = (NOTDocument.NOT)get_store().find_element_user(NOT$0, 0);
            if (target == null)
            {
                target = (NOTDocument.NOT)get_store().add_element_user(NOT$0);
            }
            // Copies the argument's content into the stored element; the caller's object stays
            // separate from this document.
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
            // Appends unconditionally, so calling it on a document that already has a root leaves
            // two NOT elements, and getNOT still returns the first.
            target = (NOTDocument.NOT)get_store().add_element_user(NOT$0);
            return target;
        }
    }
    /**
     * An XML NOT(@http://setest0.isti.cnr.it/puppetQC).
     *
     * This is a complex type.
     */
    public static class NOTImpl extends XmlComplexContentImpl implements NOTDocument.NOT
    {
        /**
         * Unlike the children of BooleanExpression, these names carry the puppetQC namespace, so
         * the store only matches children written in that namespace. An unqualified
         * StringBinaryExpression would not count.
         */
        private static final QName STRINGBINARYEXPRESSION$0 = 
            new QName("http://setest0.isti.cnr.it/puppetQC", "StringBinaryExpression");
        private static final QName NUMERICBOOLEANEXPRESSION$2 = 
            new QName("http://setest0.isti.cnr.it/puppetQC", "NumericBooleanExpression");
        private static final QName BOOLEANEXPRESSION$4 = 
            new QName("http://setest0.isti.cnr.it/puppetQC", "BooleanExpression");
        private static final QName AND$6 = 
            new QName("http://setest0.isti.cnr.it/puppetQC", "AND");
        private static final QName OR$8 = 
            new QName("http://setest0.isti.cnr.it/puppetQC", "OR");
        
        /**
         * Passes the schema type chosen by the runtime to the superclass, which keeps it as this
         * element's type.
         */
        public NOTImpl(SchemaType sType)
        {
            super(sType);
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
                // Looks up the first StringBinaryExpression child and returns it, or null when
                // this NOT has none.
                target = (StringBinaryExpressionDocument.StringBinaryExpression)get_store().find_element_user(STRINGBINARYEXPRESSION$0, 0);
                if (target == null)
                {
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
                // Counts every StringBinaryExpression child instead of checking only the first, so
                // it is true for one or more. After two addNew calls it stays true until both have
                // been unset.
                return get_store().count_elements(STRINGBINARYEXPRESSION$0) != 0;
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
                // Reuses the first existing child when there is one, so repeated calls keep a
                // single StringBinaryExpression rather than adding more.
                target = (StringBinaryExpressionDocument.StringBinaryExpression)get_store().find_element_user(STRINGBINARYEXPRESSION$0, 0);
                if (target == null)
                {
                    target = (StringBinaryExpressionDocument.StringBinaryExpression)get_store().add_element_user(STRINGBINARYEXPRESSION$0);
                }
                // Copies the given expression's content into the stored child; the argument itself
                // is not linked into this tree.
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
                // Appends even when a StringBinaryExpression already exists, so two calls give two
                // children while the getter and setter reach only the first.
                target = (StringBinaryExpressionDocument.StringBinaryExpression)get_store().add_element_user(STRINGBINARYEXPRESSION$0);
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
                // Removes only the first StringBinaryExpression child. With two present, one call
                // leaves one, and isSetStringBinaryExpression still returns true.
                get_store().remove_element(STRINGBINARYEXPRESSION$0, 0);
            }
        }
        
        /**
         * Gets the "NumericBooleanExpression" element
         */
        public NumericBooleanExpressionDocument.NumericBooleanExpression getNumericBooleanExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                NumericBooleanExpressionDocument.NumericBooleanExpression target = null;
                // Returns the live child element, so edits through the returned object change this
                // NOT element directly; null when absent.
                target = (NumericBooleanExpressionDocument.NumericBooleanExpression)get_store().find_element_user(NUMERICBOOLEANEXPRESSION$2, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * True if has "NumericBooleanExpression" element
         */
        public boolean isSetNumericBooleanExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // True for any number of NumericBooleanExpression children above zero, independent
                // of which other kinds are present.
                return get_store().count_elements(NUMERICBOOLEANEXPRESSION$2) != 0;
            }
        }
        
        /**
         * Sets the "NumericBooleanExpression" element
         */
        public void setNumericBooleanExpression(NumericBooleanExpressionDocument.NumericBooleanExpression numericBooleanExpression)
        {
            synchronized (monitor())
            {
                check_orphaned();
                NumericBooleanExpressionDocument.NumericBooleanExpression target = null;
                target = (NumericBooleanExpressionDocument.NumericBooleanExpression)get_store().find_element_user(NUMERICBOOLEANEXPRESSION$2, 0);
                if (target == null)
                {
                    // A child is appended only when none of this kind exists yet, so repeated
                    // calls keep one NumericBooleanExpression.
                    target = (NumericBooleanExpressionDocument.NumericBooleanExpression)get_store().add_element_user(NUMERICBOOLEANEXPRESSION$2);
                }
                target.set(numericBooleanExpression);
            }
        }
        
        /**
         * Appends and returns a new empty "NumericBooleanExpression" element
         */
        public NumericBooleanExpressionDocument.NumericBooleanExpression addNewNumericBooleanExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                NumericBooleanExpressionDocument.NumericBooleanExpression target = null;
                // Appends a new, empty NumericBooleanExpression child and returns it for the
                // caller to fill; any existing one stays in place before it.
                target = (NumericBooleanExpressionDocument.NumericBooleanExpression)get_store().add_element_user(NUMERICBOOLEANEXPRESSION$2);
                return target;
            }
        }
        
        /**
         * Unsets the "NumericBooleanExpression" element
         */
        public void unsetNumericBooleanExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the first NumericBooleanExpression child only; any others and any
                // children of other kinds are unaffected.
                get_store().remove_element(NUMERICBOOLEANEXPRESSION$2, 0);
            }
        }
        
        /**
         * Gets the "BooleanExpression" element
         */
        public BooleanExpressionDocument.BooleanExpression getBooleanExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                BooleanExpressionDocument.BooleanExpression target = null;
                // The child is typed as BooleanExpressionDocument.BooleanExpression, the interface
                // BooleanExpressionImpl implements with its Variable, Value and Operator children.
                // It is null when absent.
                target = (BooleanExpressionDocument.BooleanExpression)get_store().find_element_user(BOOLEANEXPRESSION$4, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * True if has "BooleanExpression" element
         */
        public boolean isSetBooleanExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Tells an absent BooleanExpression apart from a present one; getBooleanExpression
                // returns null only in the first case.
                return get_store().count_elements(BOOLEANEXPRESSION$4) != 0;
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
                target = (BooleanExpressionDocument.BooleanExpression)get_store().find_element_user(BOOLEANEXPRESSION$4, 0);
                if (target == null)
                {
                    target = (BooleanExpressionDocument.BooleanExpression)get_store().add_element_user(BOOLEANEXPRESSION$4);
                }
                // Because set copies content, a BooleanExpression taken from another document can
                // be passed in while the source keeps its own copy.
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
                // Appends a new, empty BooleanExpression and returns it; its Variable, Value and
                // Operator start unset until written through its setters.
                target = (BooleanExpressionDocument.BooleanExpression)get_store().add_element_user(BOOLEANEXPRESSION$4);
                return target;
            }
        }
        
        /**
         * Unsets the "BooleanExpression" element
         */
        public void unsetBooleanExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the first BooleanExpression child; an AND or OR child beside it stays.
                get_store().remove_element(BOOLEANEXPRESSION$4, 0);
            }
        }
        
        /**
         * Gets the "AND" element
         */
        public ANDDocument.AND getAND()
        {
            synchronized (monitor())
            {
                check_orphaned();
                ANDDocument.AND target = null;
                // Returns the first AND child as a live element, or null when none exists.
                target = (ANDDocument.AND)get_store().find_element_user(AND$6, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * True if has "AND" element
         */
        public boolean isSetAND()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // isSetAND is the way to check for an AND child without reading it; it is true
                // whenever at least one exists.
                return get_store().count_elements(AND$6) != 0;
            }
        }
        
        /**
         * Sets the "AND" element
         */
        public void setAND(ANDDocument.AND and)
        {
            synchronized (monitor())
            {
                check_orphaned();
                ANDDocument.AND target = null;
                target = (ANDDocument.AND)get_store().find_element_user(AND$6, 0);
                if (target == null)
                {
                    target = (ANDDocument.AND)get_store().add_element_user(AND$6);
                }
                // Writes the given AND's content into the first AND child, creating that child
                // first if this NOT has none.
                target.set(and);
            }
        }
        
        /**
         * Appends and returns a new empty "AND" element
         */
        public ANDDocument.AND addNewAND()
        {
            synchronized (monitor())
            {
                check_orphaned();
                ANDDocument.AND target = null;
                // Appends even when an AND child already exists; the getter and setter then keep
                // working on the earlier one.
                target = (ANDDocument.AND)get_store().add_element_user(AND$6);
                return target;
            }
        }
        
        /**
         * Unsets the "AND" element
         */
        public void unsetAND()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the first AND child only, leaving later AND children and the other kinds
                // unchanged.
                get_store().remove_element(AND$6, 0);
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
                // Returns the first OR child as a live element, or null when none exists.
                target = (ORDocument.OR)get_store().find_element_user(OR$8, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }
        
        /**
         * True if has "OR" element
         */
        public boolean isSetOR()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // True for one or more OR children, since the store counts all matches of the
                // name.
                return get_store().count_elements(OR$8) != 0;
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
                target = (ORDocument.OR)get_store().find_element_user(OR$8, 0);
                if (target == null)
                {
                    target = (ORDocument.OR)get_store().add_element_user(OR$8);
                }
                // Copies the argument into the first OR child, which is appended only when no OR
                // child exists yet.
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
                // Appends a new, empty OR child and returns it; calling it again adds another
                // instead of reusing this one.
                target = (ORDocument.OR)get_store().add_element_user(OR$8);
                return target;
            }
        }
        
        /**
         * Unsets the "OR" element
         */
        public void unsetOR()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the first OR child, so isSetOR becomes false only once no OR children
                // remain.
                get_store().remove_element(OR$8, 0);
            }
        }
    }
}
