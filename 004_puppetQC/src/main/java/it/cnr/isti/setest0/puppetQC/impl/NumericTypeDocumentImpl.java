/*
 * Binds the XML element NumericType in the puppetQC namespace to Java objects through XMLBeans.
 * The outer document class wraps one NumericType element, and the nested NumericTypeImpl reads and
 * writes its three optional children: Variable (text), Value (decimal) and a nested
 * NumericBinaryExpression. Each accessor locks the instance monitor and checks that the object is
 * still attached to its store. It then finds, counts, adds or removes the child by qualified name,
 * always at index 0. Setters reuse the first existing child, so repeated calls overwrite it, while
 * addNew methods always append another child.
 */
package it.cnr.isti.setest0.puppetQC.impl;

import it.cnr.isti.setest0.puppetQC.NumericBinaryExpressionDocument;
import it.cnr.isti.setest0.puppetQC.NumericTypeDocument;

import java.math.BigDecimal;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.XmlDecimal;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * An XML NumericType(@http://setest0.isti.cnr.it/puppetQC).
 *
 * This is a complex type.
 */
public class NumericTypeDocumentImpl extends XmlComplexContentImpl implements NumericTypeDocument
{
    /**
     * Qualified name of the root element, in the puppetQC namespace; all three document-level
     * accessors look up the child in the store by this key.
     */
    private static final QName NUMERICTYPE$0 = new QName("http://setest0.isti.cnr.it/puppetQC", "NumericType");

    public NumericTypeDocumentImpl(SchemaType sType)
    {
        super(sType);
    }

    /**
     * Gets the "NumericType" element
     */
    public NumericType getNumericType()
    {
        // Locking the shared monitor serializes this read with any other access to the same
        // underlying store, so find and cast see a consistent tree.
        synchronized (monitor())
        {
            check_orphaned();
            NumericType target = null;
            // Index 0 selects the first NumericType child; the store returns null when there is
            // none, which the method passes back unchanged.
            target = (NumericType)get_store().find_element_user(NUMERICTYPE$0, 0);
            if (target == null)
            {
                return null;
            }
            return target;
        }
    }

    /**
     * Sets the "NumericType" element
     */
    public void setNumericType(NumericType numericType)
    {
        synchronized (monitor())
        {
            check_orphaned();
            NumericType target = null;
            // Find-or-create: without this lookup, every call would append a new element instead
            // of replacing the first one.
            target = (NumericType)get_store().find_element_user(NUMERICTYPE$0, 0);
            if (target == null)
            {
                target = (NumericType)get_store().add_element_user(NUMERICTYPE$0);
            }
            // Replaces the content of the stored element with that of the argument; the stored
            // element stays in place in the tree.
            target.set(numericType);
        }
    }

    /**
     * Appends and returns a new empty "NumericType" element
     */
    public NumericType addNewNumericType()
    {
        synchronized (monitor())
        {
            check_orphaned();
            NumericType target = null;
            // Appends unconditionally, even when a NumericType already exists; getNumericType
            // keeps returning the first one, so the new element is only reachable through the
            // returned reference.
            target = (NumericType)get_store().add_element_user(NUMERICTYPE$0);
            return target;
        }
    }
    /**
     * An XML NumericType(@).
     *
     * This is a complex type.
     */
    public static class NumericTypeImpl extends XmlComplexContentImpl implements NumericType
    {
        /**
         * Variable and Value use an empty namespace, so they match unqualified local child
         * elements.
         */
        private static final QName VARIABLE$0 = new QName("", "Variable");
        private static final QName VALUE$2 = new QName("", "Value");
        /**
         * Unlike the two simple children, this one is matched by its puppetQC-namespace name, so
         * an unqualified NumericBinaryExpression tag would not be found.
         */
        private static final QName NUMERICBINARYEXPRESSION$4 = new QName("http://setest0.isti.cnr.it/puppetQC", "NumericBinaryExpression");

        public NumericTypeImpl(SchemaType sType)
        {
            super(sType);
        }

        /**
         * Gets the "Variable" element
         */
        public String getVariable()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // The store hands back the first Variable child, viewed as a SimpleValue so its
                // text can be read without a typed cast.
                target = (SimpleValue)get_store().find_element_user(VARIABLE$0, 0);
                if (target == null)
                {
                    return null;
                }
                // Returns the element's text; the null check above separates an absent element
                // from one whose text is empty.
                return target.getStringValue();
            }
        }

        /**
         * Gets (as xml) the "Variable" element
         */
        public XmlString xgetVariable()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                // A cast of a missing element yields null, so no explicit check is needed before
                // returning.
                target = (XmlString)get_store().find_element_user(VARIABLE$0, 0);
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
                // True for one or more Variable children; for example, two children give a count
                // of 2 and still return true.
                return get_store().count_elements(VARIABLE$0) != 0;
            }
        }

        /**
         * Sets the "Variable" element
         */
        public void setVariable(String variable)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(VARIABLE$0, 0);
                if (target == null)
                {
                    // Creates the Variable element only on first use, so later calls overwrite the
                    // same element rather than adding siblings.
                    target = (SimpleValue)get_store().add_element_user(VARIABLE$0);
                }
                target.setStringValue(variable);
            }
        }

        /**
         * Sets (as xml) the "Variable" element
         */
        public void xsetVariable(XmlString variable)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlString target = null;
                target = (XmlString)get_store().find_element_user(VARIABLE$0, 0);
                if (target == null)
                {
                    target = (XmlString)get_store().add_element_user(VARIABLE$0);
                }
                // Copies the typed value onto the existing or new element, keeping the element's
                // position in the tree.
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
                // Removes only the first Variable child; any further duplicates remain.
                get_store().remove_element(VARIABLE$0, 0);
            }
        }

        /**
         * Gets the "Value" element
         */
        public BigDecimal getValue()
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                // Same first-child lookup as getVariable, but the text is converted to a decimal
                // below.
                target = (SimpleValue)get_store().find_element_user(VALUE$2, 0);
                if (target == null)
                {
                    return null;
                }
                // Converts the element's text to a BigDecimal; absence gives null rather than
                // zero, so callers can tell a missing value from an explicit 0.
                return target.getBigDecimalValue();
            }
        }

        /**
         * Gets (as xml) the "Value" element
         */
        public XmlDecimal xgetValue()
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlDecimal target = null;
                target = (XmlDecimal)get_store().find_element_user(VALUE$2, 0);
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
                // Only presence is tested; the stored text is not parsed here, so the result is
                // true even for content that getValue could not convert.
                return get_store().count_elements(VALUE$2) != 0;
            }
        }

        /**
         * Sets the "Value" element
         */
        public void setValue(BigDecimal value)
        {
            synchronized (monitor())
            {
                check_orphaned();
                SimpleValue target = null;
                target = (SimpleValue)get_store().find_element_user(VALUE$2, 0);
                if (target == null)
                {
                    // First-use creation mirrors setVariable and keeps a single Value child under
                    // repeated sets.
                    target = (SimpleValue)get_store().add_element_user(VALUE$2);
                }
                target.setBigDecimalValue(value);
            }
        }

        /**
         * Sets (as xml) the "Value" element
         */
        public void xsetValue(XmlDecimal value)
        {
            synchronized (monitor())
            {
                check_orphaned();
                XmlDecimal target = null;
                target = (XmlDecimal)get_store().find_element_user(VALUE$2, 0);
                if (target == null)
                {
                    // Creates the Value element only if missing, then copies the typed XmlDecimal
                    // content into it.
                    target = (XmlDecimal)get_store().add_element_user(VALUE$2);
                }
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
                // Deletes the first Value child; getValue then returns null unless a second Value
                // was present.
                get_store().remove_element(VALUE$2, 0);
            }
        }

        /**
         * Gets the "NumericBinaryExpression" element
         */
        public NumericBinaryExpressionDocument.NumericBinaryExpression getNumericBinaryExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                NumericBinaryExpressionDocument.NumericBinaryExpression target = null;
                // The store returns the nested expression as its schema type, so the cast gives
                // callers direct access to its own accessors.
                target = (NumericBinaryExpressionDocument.NumericBinaryExpression)get_store().find_element_user(NUMERICBINARYEXPRESSION$4, 0);
                if (target == null)
                {
                    return null;
                }
                return target;
            }
        }

        /**
         * True if has "NumericBinaryExpression" element
         */
        public boolean isSetNumericBinaryExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Counts children under the namespaced name; any count above zero yields true.
                return get_store().count_elements(NUMERICBINARYEXPRESSION$4) != 0;
            }
        }

        /**
         * Sets the "NumericBinaryExpression" element
         */
        public void setNumericBinaryExpression(NumericBinaryExpressionDocument.NumericBinaryExpression numericBinaryExpression)
        {
            synchronized (monitor())
            {
                check_orphaned();
                NumericBinaryExpressionDocument.NumericBinaryExpression target = null;
                target = (NumericBinaryExpressionDocument.NumericBinaryExpression)get_store().find_element_user(NUMERICBINARYEXPRESSION$4, 0);
                if (target == null)
                {
                    // Added only when absent, so setNumericBinaryExpression replaces the content
                    // of an existing expression in place.
                    target = (NumericBinaryExpressionDocument.NumericBinaryExpression)get_store().add_element_user(NUMERICBINARYEXPRESSION$4);
                }
                target.set(numericBinaryExpression);
            }
        }

        /**
         * Appends and returns a new empty "NumericBinaryExpression" element
         */
        public NumericBinaryExpressionDocument.NumericBinaryExpression addNewNumericBinaryExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                NumericBinaryExpressionDocument.NumericBinaryExpression target = null;
                // Appends a new empty expression each call; callers fill it through the returned
                // reference, and getNumericBinaryExpression still returns the first one.
                target = (NumericBinaryExpressionDocument.NumericBinaryExpression)get_store().add_element_user(NUMERICBINARYEXPRESSION$4);
                return target;
            }
        }

        /**
         * Unsets the "NumericBinaryExpression" element
         */
        public void unsetNumericBinaryExpression()
        {
            synchronized (monitor())
            {
                check_orphaned();
                // Removes the first nested expression together with all of its content.
                get_store().remove_element(NUMERICBINARYEXPRESSION$4, 0);
            }
        }
    }
}
