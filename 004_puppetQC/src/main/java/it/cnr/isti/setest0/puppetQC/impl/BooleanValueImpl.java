/*
 * Holds the text of a BooleanValue element as a string enumeration, using the library's
 * enumeration holder.
 */
package it.cnr.isti.setest0.puppetQC.impl;

import it.cnr.isti.setest0.puppetQC.BooleanValue;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx;

/**
 * An XML BooleanValue(@http://setest0.isti.cnr.it/puppetQC).
 *
 * This is a string enumeration type.
 */
public class BooleanValueImpl extends JavaStringEnumerationHolderEx implements BooleanValue
{
    
    public BooleanValueImpl(SchemaType sType)
    {
        super(sType, false);
    }
    
    /**
     * Lets subclasses choose the flag passed to the superclass; the public constructor always
     * passes false.
     */
    protected BooleanValueImpl(SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
