/*
 * Holds a value of the NumericOperator string enumeration, with storage and conversion handled by
 * JavaStringEnumerationHolderEx.
 */
package it.cnr.isti.setest0.puppetQC.impl;

import it.cnr.isti.setest0.puppetQC.NumericOperator;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx;

/**
 * String enumeration holder for the NumericOperator(@http://setest0.isti.cnr.it/puppetQC) simple type.
 *
 */
public class NumericOperatorImpl extends JavaStringEnumerationHolderEx implements NumericOperator
{
    /**
     * Constructor
     */
    public NumericOperatorImpl(SchemaType sType)
    {
        // Public construction always passes false as the second argument.
        super(sType, false);
    }

    /**
     * Constructor
     */
    protected NumericOperatorImpl(SchemaType sType, boolean b)
    {
        // Lets a subclass supply that argument instead.
        super(sType, b);
    }
}
