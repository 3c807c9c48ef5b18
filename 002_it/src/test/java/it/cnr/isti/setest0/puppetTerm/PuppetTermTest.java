/*
 * Checks the XMLBeans classes of the puppetTerm schema: an All root may nest ExactlyOne, OneOrMore
 * and All compositors whose terms hold booleans, and these read back as Boolean values. Parsing
 * refuses any other root, and validation refuses a term that is not a boolean.
 */
package it.cnr.isti.setest0.puppetTerm;

import static org.junit.jupiter.api.Assertions.*;

import org.apache.xmlbeans.XmlException;
import org.junit.jupiter.api.Test;

class PuppetTermTest {

    private static final String NS = "xmlns:t=\"http://setest0.isti.cnr.it/puppetTerm\"";

    @Test
    void parsesAndValidatesNestedCompositors() throws Exception {
        // ExactlyOne and OneOrMore appear unqualified while the inner All carries the t prefix,
        // and the document still validates.
        AllDocument doc = AllDocument.Factory.parse("<t:All " + NS + ">"
            + "<ServiceDescriptionTerm>true</ServiceDescriptionTerm>"
            + "<ExactlyOne><GuaranteeTerm>true</GuaranteeTerm><GuaranteeTerm>false</GuaranteeTerm></ExactlyOne>"
            + "<OneOrMore><ServiceReference>false</ServiceReference><t:All><ServiceProperties>true</ServiceProperties></t:All></OneOrMore>"
            + "</t:All>");
        assertTrue(doc.validate());
        TermCompositorType all = doc.getAll();
        assertEquals(Boolean.TRUE, all.getServiceDescriptionTermArray(0));
        assertEquals(java.util.List.of(Boolean.TRUE, Boolean.FALSE), all.getExactlyOneArray(0).getGuaranteeTermList());
        TermCompositorType oneOrMore = all.getOneOrMoreList().get(0);
        assertEquals(Boolean.FALSE, oneOrMore.getServiceReferenceArray(0));
        assertEquals(Boolean.TRUE, oneOrMore.getAllArray(0).getServicePropertiesArray(0));
    }

    @Test
    void rejectsWrongRootAndNonBooleanTerm() throws Exception {
        // An ExactlyOne root makes AllDocument's parse throw; "yes" parses but fails validation
        // because it is not an xs:boolean.
        assertThrows(XmlException.class, () -> AllDocument.Factory.parse("<t:ExactlyOne " + NS + "/>"));
        assertFalse(AllDocument.Factory.parse("<t:All " + NS + "><GuaranteeTerm>yes</GuaranteeTerm></t:All>").validate());
    }
}
