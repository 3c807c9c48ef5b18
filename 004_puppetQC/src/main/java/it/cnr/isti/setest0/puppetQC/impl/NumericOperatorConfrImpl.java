/*
 * Holds a value of the NumericOperatorConfr string enumeration; storing and converting the value
 * is left to JavaStringEnumerationHolderEx.
 */
package it.cnr.isti.setest0.puppetQC.impl;

import it.cnr.isti.setest0.puppetQC.NumericOperatorConfr;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx;

/**
 * String enumeration holder for the NumericOperatorConfr(@http://setest0.isti.cnr.it/puppetQC) simple type.
 *
 */
public class NumericOperatorConfrImpl extends JavaStringEnumerationHolderEx implements NumericOperatorConfr
{
    /**
     * Constructor
     */
    public NumericOperatorConfrImpl(SchemaType sType)
    {
        // Public construction fixes the superclass's second argument to false.
        super(sType, false);
    }

    /**
     * Constructor
     */
    protected NumericOperatorConfrImpl(SchemaType sType, boolean b)
    {
        // Lets a subclass pass its own value for that argument.
        super(sType, b);
    }
}
