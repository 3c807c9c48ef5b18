/*
 * Holds the text of a BooleanOperator element as a string enumeration, using the library's
 * enumeration holder.
 */
package it.cnr.isti.setest0.puppetQC.impl;

import it.cnr.isti.setest0.puppetQC.BooleanOperator;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx;

/**
 * An XML BooleanOperator(@http://setest0.isti.cnr.it/puppetQC).
 *
 * This is a string enumeration type.
 */
public class BooleanOperatorImpl extends JavaStringEnumerationHolderEx implements BooleanOperator
{
    
    public BooleanOperatorImpl(SchemaType sType)
    {
        super(sType, false);
    }
    
    /**
     * Lets subclasses choose the flag passed to the superclass; the public constructor always
     * passes false.
     */
    protected BooleanOperatorImpl(SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
