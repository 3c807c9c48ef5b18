/*
 * Holds values of the StringBinaryOperator string enumeration and inherits all of its behavior
 * from the XMLBeans string enumeration holder.
 */
package it.cnr.isti.setest0.puppetQC.impl;

import it.cnr.isti.setest0.puppetQC.StringBinaryOperator;

/**
 * An XML StringBinaryOperator(@http://setest0.isti.cnr.it/puppetQC).
 *
 * This is a string enumeration type.
 */
public class StringBinaryOperatorImpl extends org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx implements StringBinaryOperator
{
    public StringBinaryOperatorImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType, false);
    }
    
    /**
     * Lets subclasses pass their own flag to the base holder.
     */
    protected StringBinaryOperatorImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
