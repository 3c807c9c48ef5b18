/*
 * Tests the XMLBeans bindings for the PuppetQC condition schema. Each test builds an XML string in
 * the schema's namespace, parses it through a document type's Factory, and then reads the nested
 * expressions back through the typed getters. The qc helper wraps one condition in a PuppetQC root
 * and asserts that the result validates before returning it. A test that uses qc therefore fails
 * at parse or validation before any getter runs. Numeric, string, boolean and logical conditions
 * are read back, and a wrong root or an unknown literal must be rejected.
 */
package it.cnr.isti.setest0.puppetQC;

import static org.junit.jupiter.api.Assertions.*;

import java.math.BigDecimal;

import org.apache.xmlbeans.XmlException;
import org.junit.jupiter.api.Test;

class PuppetQCDocumentTest {

    /**
     * Only q:-prefixed elements fall in this namespace. Children such as Variable, Value, op and
     * opConfr are written unqualified, and the documents that validate show the schema accepts
     * them that way.
     */
    private static final String NS = "xmlns:q=\"http://setest0.isti.cnr.it/puppetQC\"";

    private static PuppetQCDocument.PuppetQC qc(String condition) throws XmlException {
        PuppetQCDocument doc = PuppetQCDocument.Factory.parse("<q:PuppetQC " + NS + ">" + condition + "</q:PuppetQC>");
        // The condition XML is the assertion message, so a failure shows which fragment did not
        // validate.
        assertTrue(doc.validate(), condition);
        return doc.getPuppetQC();
    }

    @Test
    void numericConditions() throws Exception {
        // Builds load <= (3 * 2.5). The operator is written as &lt;= because a raw < in element
        // text is not well-formed XML.
        PuppetQCDocument.PuppetQC c = qc("<q:NumericBooleanExpression>"
            + "<q:NumericType><Variable>load</Variable></q:NumericType>"
            + "<q:NumericType><q:NumericBinaryExpression>"
            + "<q:NumericType><Value>3</Value></q:NumericType><q:NumericType><Value>2.5</Value></q:NumericType>"
            + "<op>*</op></q:NumericBinaryExpression></q:NumericType>"
            + "<opConfr>&lt;=</opConfr></q:NumericBooleanExpression>");
        NumericBooleanExpressionDocument.NumericBooleanExpression nbe = c.getNumericBooleanExpression();
        // The operator is matched against the schema literal through forString, not compared as a
        // string.
        assertEquals(NumericBooleanOperator.Enum.forString("<="), nbe.getOpConfr());
        assertEquals("load", nbe.getNumericTypeArray(0).getVariable());
        // getNumericTypeList().get(1) and getNumericTypeArray(1) both address the second operand,
        // here the nested product.
        NumericBinaryExpressionDocument.NumericBinaryExpression bin = nbe.getNumericTypeList().get(1).getNumericBinaryExpression();
        assertEquals("*", bin.getOp().toString());
        // BigDecimal.equals also compares scale, so the parsed "2.5" must keep scale 1; "2.50"
        // would fail this check.
        assertEquals(new BigDecimal("2.5"), bin.getNumericTypeArray(1).getValue());

        // Builds 1 - n as a binary expression directly under the root; both operands, a value and
        // a variable, must be counted.
        assertEquals(2, qc("<q:NumericBinaryExpression><q:NumericType><Value>1</Value></q:NumericType>"
            + "<q:NumericType><Variable>n</Variable></q:NumericType><op>-</op></q:NumericBinaryExpression>")
            .getNumericBinaryExpression().sizeOfNumericTypeArray());
    }

    @Test
    void stringAndBooleanConditions() throws Exception {
        // Builds user equal (ad different min), a string expression nested as the second operand
        // of another.
        StringBinaryExpressionDocument.StringBinaryExpression sbe = qc("<q:StringBinaryExpression>"
            + "<q:StringType><Variable>user</Variable></q:StringType>"
            + "<q:StringType><q:StringBinaryExpression><q:StringType><Value>ad</Value></q:StringType>"
            + "<q:StringType><Value>min</Value></q:StringType><op>different</op></q:StringBinaryExpression></q:StringType>"
            + "<op>equal</op></q:StringBinaryExpression>").getStringBinaryExpression();
        assertEquals(StringOperator.EQUAL, sbe.getOp());
        assertEquals("user", sbe.getStringTypeArray(0).getVariable());
        // The inner expression's operator is read on its own and differs from the outer one.
        assertEquals(StringOperator.DIFFERENT, sbe.getStringTypeArray(1).getStringBinaryExpression().getOp());

        BooleanExpressionDocument.BooleanExpression be = qc("<q:NOT><q:BooleanExpression><Variable>up</Variable>"
            + "<Value>true</Value><Operator>==</Operator></q:BooleanExpression></q:NOT>").getNOT().getBooleanExpression();
        assertEquals(BooleanValue.TRUE, be.getValue());
        assertEquals(BooleanOperator.X_2, be.getOperator());

        // This StringExpression is unprefixed and holds plain text. It still validates inside qc,
        // so the PuppetQC root accepts this unqualified form.
        assertTrue(qc("<StringExpression>any</StringExpression>").isSetStringExpression());
        // The qualified StringExpression with StringType children is a separate document type,
        // parsed here as its own root.
        StringExpressionDocument se = StringExpressionDocument.Factory.parse("<q:StringExpression " + NS + ">"
            + "<q:StringType><Value>a</Value></q:StringType><opConfr>equal</opConfr></q:StringExpression>");
        assertTrue(se.validate());
        assertEquals("a", se.getStringExpression().getStringTypeArray(0).getValue());
    }

    @Test
    void logicalConnectives() throws Exception {
        // As the committed AND and OR interfaces have it, an AND requires its NOT and OR and an OR
        // requires its AND and NOT, so no finite AND/OR document validates; they are only read here.
        ANDDocument and = ANDDocument.Factory.parse("<q:AND " + NS + ">"
            + "<q:BooleanExpression><Variable>a</Variable><Value>false</Value><Operator>!=</Operator></q:BooleanExpression>"
            + "<q:NOT><q:StringBinaryExpression><q:StringType><Variable>s</Variable></q:StringType>"
            + "<op>equal</op></q:StringBinaryExpression></q:NOT>"
            + "<q:OR><q:NumericBooleanExpression><q:NumericType><Value>1</Value></q:NumericType>"
            + "<opConfr>&gt;</opConfr></q:NumericBooleanExpression><q:AND/><q:NOT/></q:OR></q:AND>");
        ANDDocument.AND a = and.getAND();
        assertEquals(1, a.sizeOfBooleanExpressionArray());
        // The StringBinaryExpression in the XML sits inside NOT, not directly under AND, so AND's
        // own list is empty.
        assertEquals(0, a.getStringBinaryExpressionList().size());
        assertTrue(a.getNOT().isSetStringBinaryExpression());
        ORDocument.OR or = a.getOR();
        assertEquals(">", or.getNumericBooleanExpressionArray(0).getOpConfr().toString());
        // The empty <q:AND/> and <q:NOT/> elements still yield non-null objects.
        assertNotNull(or.getAND());
        assertNotNull(or.getNOT());
    }

    @Test
    void rejectsWrongRootAndUnknownOperator() throws Exception {
        // Factory.parse of a typed document checks the root element, so a NOT root throws here
        // instead of parsing.
        assertThrows(XmlException.class, () -> PuppetQCDocument.Factory.parse("<q:NOT " + NS + "/>"));
        // Parsing accepts "maybe", but it is not a BooleanValue literal, so only validate()
        // reports the error.
        assertFalse(PuppetQCDocument.Factory.parse("<q:PuppetQC " + NS + "><q:BooleanExpression><Variable>a</Variable>"
            + "<Value>maybe</Value><Operator>==</Operator></q:BooleanExpression></q:PuppetQC>").validate());
    }
}
