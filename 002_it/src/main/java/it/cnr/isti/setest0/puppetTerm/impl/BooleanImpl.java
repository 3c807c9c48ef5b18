package it.cnr.isti.setest0.puppetTerm.impl;

/**
 * The string enumeration type "Boolean" of the Schema namespace 'http://setest0.isti.cnr.it/puppetTerm'.
 */
public class BooleanImpl extends org.apache.xmlbeans.impl.values.JavaStringEnumerationHolderEx implements it.cnr.isti.setest0.puppetTerm.Boolean
{
    
    public BooleanImpl(org.apache.xmlbeans.SchemaType sType)
    {
        // The public constructor always passes false.
        super(sType, false);
    }
    
    /**
     * Subclasses pass their own flag through this constructor.
     */
    protected BooleanImpl(org.apache.xmlbeans.SchemaType sType, boolean b)
    {
        super(sType, b);
    }
}
