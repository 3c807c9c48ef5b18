/*
 * Checks the Java expressions that WSAManipulator builds from PuppetQC conditions using the
 * mapping file xml/MappedQC.xml. map wraps a fragment in a PuppetQC root of the puppetQC namespace
 * and returns the mapped text. NUM, BOOL and STR are leaf conditions, combined under AND, OR and
 * NOT to test nesting.
 */
package puppet;

import static org.junit.jupiter.api.Assertions.assertEquals;

import it.cnr.isti.setest0.puppetQC.PuppetQCDocument;

import org.apache.xmlbeans.XmlException;
import org.ggf.schemas.graap.x2005.x09.wsAgreement.GuaranteeTermType;
import org.junit.jupiter.api.Test;

/** Qualifying conditions (PuppetQC) into Java expressions, string comparisons through xml/MappedQC.xml. */
class WSAManipulatorTest {

	/**
	 * Encodes (a * 2) >= 10: each operator follows its two operands, and ">=" is escaped as &gt;=
	 * inside XML.
	 */
	static final String NUM = "<qc:NumericBooleanExpression><qc:NumericType><qc:NumericBinaryExpression>"
			+ "<qc:NumericType><Variable>a</Variable></qc:NumericType><qc:NumericType><Value>2</Value></qc:NumericType>"
			+ "<op>*</op></qc:NumericBinaryExpression></qc:NumericType><qc:NumericType><Value>10</Value></qc:NumericType>"
			+ "<opConfr>&gt;=</opConfr></qc:NumericBooleanExpression>";
	static final String BOOL = "<qc:BooleanExpression><Variable>gold</Variable><Value>true</Value>"
			+ "<Operator>==</Operator></qc:BooleanExpression>";
	/**
	 * Compares item with the literal "pen"; op "equal" maps to an equals call and "different" to
	 * its negation.
	 */
	static final String STR = "<qc:StringBinaryExpression><qc:StringType><Variable>item</Variable></qc:StringType>"
			+ "<qc:StringType><Value>\"pen\"</Value></qc:StringType><op>equal</op></qc:StringBinaryExpression>";

	WSAManipulator manipulator = new WSAManipulator("xml/MappedQC.xml");

	String map(String condition) throws XmlException {
		return manipulator.MapQualifyingcondition(PuppetQCDocument.Factory.parse(
				"<qc:PuppetQC xmlns:qc=\"http://setest0.isti.cnr.it/puppetQC\">" + condition + "</qc:PuppetQC>"));
	}

	@Test
	void simpleConditions() throws XmlException {
		// Numeric and boolean leaves come out in parentheses, while string comparisons come out
		// without any.
		assertEquals("((a * 2)>=10)", map(NUM));
		assertEquals("(gold == true)", map(BOOL));
		assertEquals("item.equals(\"pen\")", map(STR));
		assertEquals("!item.equals(\"pen\")", map(STR.replace("<op>equal</op>", "<op>different</op>")));
	}

	@Test
	void nestedStringExpressionKeepsItsOperands() throws XmlException {
		// A nested string expression on the left is not turned into a call; it keeps its operands
		// and operator joined by # separators.
		assertEquals("!(x#equal#y).equals(z)", map("<qc:StringBinaryExpression><qc:StringType>"
				+ "<qc:StringBinaryExpression><qc:StringType><Variable>x</Variable></qc:StringType>"
				+ "<qc:StringType><Value>y</Value></qc:StringType><op>equal</op></qc:StringBinaryExpression>"
				+ "</qc:StringType><qc:StringType><Variable>z</Variable></qc:StringType><op>different</op>"
				+ "</qc:StringBinaryExpression>"));
	}

	@Test
	void andOrNotCompose() throws XmlException {
		// AND and OR join any number of operands in document order inside one pair of parentheses,
		// and NOT wraps its operand as (!...).
		assertEquals("(item.equals(\"pen\")&&((a * 2)>=10)&&(gold == true))", map("<qc:AND>" + STR + NUM + BOOL + "</qc:AND>"));
		assertEquals("(((a * 2)>=10)||(gold == true))", map("<qc:OR>" + NUM + BOOL + "</qc:OR>"));
		assertEquals("(!(gold == true))", map("<qc:NOT>" + BOOL + "</qc:NOT>"));
		assertEquals("(((a * 2)>=10)&&(item.equals(\"pen\")||(gold == true)))",
				map("<qc:AND>" + NUM + "<qc:OR>" + BOOL + STR + "</qc:OR></qc:AND>"));
		assertEquals("(((a * 2)>=10)&&(!(gold == true)))", map("<qc:AND>" + NUM + "<qc:NOT>" + BOOL + "</qc:NOT></qc:AND>"));
		assertEquals("(((a * 2)>=10)||(gold == true)||(!item.equals(\"pen\")))",
				map("<qc:OR>" + NUM + BOOL + "<qc:NOT>" + STR + "</qc:NOT></qc:OR>"));
		assertEquals("((((a * 2)>=10)||(gold == true))&&(!item.equals(\"pen\")))",
				map("<qc:AND><qc:NOT>" + STR + "</qc:NOT><qc:OR>" + NUM + BOOL + "</qc:OR></qc:AND>"));
	}

	@Test
	void conditionThatIsNoPuppetQCGivesNothing() throws XmlException {
		// A QualifyingCondition whose content is no PuppetQC maps to "".
		GuaranteeTermType term = GuaranteeTermType.Factory.parse(
				"<xml-fragment xmlns:wsag=\"http://schemas.ggf.org/graap/2005/09/ws-agreement\">"
				+ "<wsag:QualifyingCondition><other>1</other></wsag:QualifyingCondition></xml-fragment>");
		assertEquals("", manipulator.getQualifyingCondition(term));
	}
}
