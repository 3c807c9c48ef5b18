/*
 * Holds values of the StringOperator enumeration, the type read by the op and opConfr children of
 * the expression classes.
 */
package it.cnr.isti.setest0.puppetQC.impl;

import it.cnr.isti.setest0.puppetQC.StringOperator;

/**
 * An XML StringOperator(@http://setest0.isti.cnr.it/puppetQC).
 *
 * This is a string enumeration type.
 */
public class StringOperatorImpl extends org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx implements StringOperator
{
    /**
     * The public constructor always passes false.
     */
    public StringOperatorImpl(org.apache.xmlbeans.SchemaType sType)
    {
        super(sType, false);
    }
    
    protected StringOperatorImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
