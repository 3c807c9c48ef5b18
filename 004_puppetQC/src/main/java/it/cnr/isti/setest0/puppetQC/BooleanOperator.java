/*
 * Models an XML string type restricted to two operator strings, "!=" and "==". Each string gets a
 * singleton Enum object and an int code, so callers can compare with == or switch on intValue. The
 * nested Enum builds one lookup table at class initialization that maps each string to its code, 1
 * or 2, and back; the interface constants X, X_2, INT_X and INT_X_2 are taken from that table and
 * from Enum. Factory creates or parses instances of the type, and enumValue and set convert
 * between such an instance and its Enum. BooleanExpression elements use this type for their
 * Operator child.
 */
package it.cnr.isti.setest0.puppetQC;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML BooleanOperator.
 * <p>
 * This is an atomic type that is a restriction of xs:string.
 */
public interface BooleanOperator extends org.apache.xmlbeans.XmlString {
    /**
     * Resolved once from the named type system through this interface's class loader.
     * Factory.newValue and all parse methods use it to type their results as this restricted
     * string.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans.typeSystemForClassLoader(BooleanOperator.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sB70A91555859A58B655FAE51DF3C35A0").resolveHandle("booleanoperator0d4btype");

    /**
     * Returns the current string value as its Enum singleton, so a value holding "==" compares ==
     * to X_2. The declared type is the base class, so cast to BooleanOperator.Enum where that type
     * is needed.
     */
    org.apache.xmlbeans.StringEnumAbstractBase enumValue();

    /**
     * Sets the value from an Enum by storing that Enum's string; passing X writes "!=".
     */
    void set(org.apache.xmlbeans.StringEnumAbstractBase e);

    /**
     * Found by looking up the string in Enum's table, so X is the very object stored there and X
     * == Enum.forString("!=") holds. Initializing these constants calls forString, which first
     * initializes Enum and builds its table.
     */
    Enum X = Enum.forString("!=");
    Enum X_2 = Enum.forString("==");

    /**
     * Compile-time copies of the int codes, usable as case labels when switching on
     * enumValue().intValue(); for example, case BooleanOperator.INT_X_2 matches "==".
     */
    int INT_X = Enum.INT_X;
    int INT_X_2 = Enum.INT_X_2;

    /**
     * Enumeration value class for it.cnr.isti.setest0.puppetQC.BooleanOperator$Enum.
     * These enum values can be used as follows:
     * <pre>
     * enum.toString(); // returns the string value of the enum
     * enum.intValue(); // returns an int value, useful for switches
     * // e.g., case Enum.INT_X
     * Enum.forString(s); // returns the enum value for a string
     * Enum.forInt(i); // returns the enum value for an int
     * </pre>
     * Enumeration objects are immutable singleton objects that
     * can be compared using == object equality. They have no
     * public constructor. See the constant declarations
     * within this class for all the valid values.
     */
    final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase {
        /**
         * Returns the enum value for a string, or null if none.
         */
        public static Enum forString(java.lang.String s) {
            // Looks for an exact string match in the table. Any other text, such as "=" or " == "
            // with spaces, gives null, so check the result before calling methods on it.
            return (Enum) table.forString(s);
        }

        /**
         * Returns the enum value corresponding to an int, or null if none.
         */
        public static Enum forInt(int i) {
            // Maps 1 to X and 2 to X_2. Any other int, such as 0, gives null.
            return (Enum) table.forInt(i);
        }

        /**
         * Private, so the two table entries below are the only instances. The base class keeps the
         * string and int that toString and intValue return.
         */
        private Enum(java.lang.String s, int i) {
            super(s, i);
        }

        /**
         * Codes start at 1, not 0, and follow the order of the entries in table. Adding an
         * operator takes a new code here, a new table entry and matching constants in the
         * interface.
         */
        static final int INT_X = 1;
        static final int INT_X_2 = 2;

        /**
         * Built when Enum is initialized, pairing each string with its code. forString and forInt
         * both read this one table, so every successful lookup returns one of these two objects.
         */
        public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table =
                new org.apache.xmlbeans.StringEnumAbstractBase.Table(
                        new Enum[]{
                                new Enum("!=", INT_X),
                                new Enum("==", INT_X_2),
                        }
                );
        /**
         * Fixed number, so serialized Enum values stay readable for as long as the class keeps it.
         */
        private static final long serialVersionUID = 1L;

        /**
         * Called by Java serialization after an Enum is read back. It swaps the fresh copy for the
         * table's singleton with the same int code, which keeps comparisons such as value == X
         * working after deserialization.
         */
        private java.lang.Object readResolve() {
            return forInt(intValue());
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    final class Factory {
        /**
         * Builds a value of this type from a Java object, such as the String "!=", through the
         * SchemaType itself rather than through the context type loader.
         */
        public static it.cnr.isti.setest0.puppetQC.BooleanOperator newValue(java.lang.Object obj) {
            return (it.cnr.isti.setest0.puppetQC.BooleanOperator) type.newValue(obj);
        }

        /**
         * Creates an empty instance; set its text, for example with set(X), so that it holds one
         * of the two operator strings.
         */
        public static it.cnr.isti.setest0.puppetQC.BooleanOperator newInstance() {
            return (it.cnr.isti.setest0.puppetQC.BooleanOperator) XmlBeans.getContextTypeLoader().newInstance(it.cnr.isti.setest0.puppetQC.BooleanOperator.type, null);
        }

        public static it.cnr.isti.setest0.puppetQC.BooleanOperator newInstance(XmlOptions options) {
            return (it.cnr.isti.setest0.puppetQC.BooleanOperator) XmlBeans.getContextTypeLoader().newInstance(it.cnr.isti.setest0.puppetQC.BooleanOperator.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static it.cnr.isti.setest0.puppetQC.BooleanOperator parse(java.lang.String xmlAsString) throws XmlException {
            // The argument is XML markup to parse, not the bare operator. To make a value from
            // "==" directly, use newValue or set.
            return (it.cnr.isti.setest0.puppetQC.BooleanOperator) XmlBeans.getContextTypeLoader().parse(xmlAsString, it.cnr.isti.setest0.puppetQC.BooleanOperator.type, null);
        }

        public static it.cnr.isti.setest0.puppetQC.BooleanOperator parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (it.cnr.isti.setest0.puppetQC.BooleanOperator) XmlBeans.getContextTypeLoader().parse(xmlAsString, it.cnr.isti.setest0.puppetQC.BooleanOperator.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static it.cnr.isti.setest0.puppetQC.BooleanOperator parse(java.io.File file) throws XmlException, java.io.IOException {
            // I/O failures are thrown as IOException and malformed XML as XmlException.
            return (it.cnr.isti.setest0.puppetQC.BooleanOperator) XmlBeans.getContextTypeLoader().parse(file, it.cnr.isti.setest0.puppetQC.BooleanOperator.type, null);
        }

        public static it.cnr.isti.setest0.puppetQC.BooleanOperator parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
            return (it.cnr.isti.setest0.puppetQC.BooleanOperator) XmlBeans.getContextTypeLoader().parse(file, it.cnr.isti.setest0.puppetQC.BooleanOperator.type, options);
        }

        public static it.cnr.isti.setest0.puppetQC.BooleanOperator parse(java.net.URL u) throws XmlException, java.io.IOException {
            return (it.cnr.isti.setest0.puppetQC.BooleanOperator) XmlBeans.getContextTypeLoader().parse(u, it.cnr.isti.setest0.puppetQC.BooleanOperator.type, null);
        }

        public static it.cnr.isti.setest0.puppetQC.BooleanOperator parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
            return (it.cnr.isti.setest0.puppetQC.BooleanOperator) XmlBeans.getContextTypeLoader().parse(u, it.cnr.isti.setest0.puppetQC.BooleanOperator.type, options);
        }

        /**
         * Byte input, so the XML declaration or its default decides the encoding.
         */
        public static it.cnr.isti.setest0.puppetQC.BooleanOperator parse(java.io.InputStream is) throws XmlException, java.io.IOException {
            return (it.cnr.isti.setest0.puppetQC.BooleanOperator) XmlBeans.getContextTypeLoader().parse(is, it.cnr.isti.setest0.puppetQC.BooleanOperator.type, null);
        }

        public static it.cnr.isti.setest0.puppetQC.BooleanOperator parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
            return (it.cnr.isti.setest0.puppetQC.BooleanOperator) XmlBeans.getContextTypeLoader().parse(is, it.cnr.isti.setest0.puppetQC.BooleanOperator.type, options);
        }

        public static it.cnr.isti.setest0.puppetQC.BooleanOperator parse(java.io.Reader r) throws XmlException, java.io.IOException {
            return (it.cnr.isti.setest0.puppetQC.BooleanOperator) XmlBeans.getContextTypeLoader().parse(r, it.cnr.isti.setest0.puppetQC.BooleanOperator.type, null);
        }

        public static it.cnr.isti.setest0.puppetQC.BooleanOperator parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
            return (it.cnr.isti.setest0.puppetQC.BooleanOperator) XmlBeans.getContextTypeLoader().parse(r, it.cnr.isti.setest0.puppetQC.BooleanOperator.type, options);
        }

        public static it.cnr.isti.setest0.puppetQC.BooleanOperator parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
            return (it.cnr.isti.setest0.puppetQC.BooleanOperator) XmlBeans.getContextTypeLoader().parse(sr, it.cnr.isti.setest0.puppetQC.BooleanOperator.type, null);
        }

        public static it.cnr.isti.setest0.puppetQC.BooleanOperator parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (it.cnr.isti.setest0.puppetQC.BooleanOperator) XmlBeans.getContextTypeLoader().parse(sr, it.cnr.isti.setest0.puppetQC.BooleanOperator.type, options);
        }

        public static it.cnr.isti.setest0.puppetQC.BooleanOperator parse(org.w3c.dom.Node node) throws XmlException {
            return (it.cnr.isti.setest0.puppetQC.BooleanOperator) XmlBeans.getContextTypeLoader().parse(node, it.cnr.isti.setest0.puppetQC.BooleanOperator.type, null);
        }

        public static it.cnr.isti.setest0.puppetQC.BooleanOperator parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
            return (it.cnr.isti.setest0.puppetQC.BooleanOperator) XmlBeans.getContextTypeLoader().parse(node, it.cnr.isti.setest0.puppetQC.BooleanOperator.type, options);
        }

        public static it.cnr.isti.setest0.puppetQC.BooleanOperator parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (it.cnr.isti.setest0.puppetQC.BooleanOperator) XmlBeans.getContextTypeLoader().parse(xis, it.cnr.isti.setest0.puppetQC.BooleanOperator.type, null);
        }

        public static it.cnr.isti.setest0.puppetQC.BooleanOperator parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (it.cnr.isti.setest0.puppetQC.BooleanOperator) XmlBeans.getContextTypeLoader().parse(xis, it.cnr.isti.setest0.puppetQC.BooleanOperator.type, options);
        }

        /**
         * Returns a wrapper that checks the events of xis against this type as they are read,
         * instead of parsing them into a value.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, it.cnr.isti.setest0.puppetQC.BooleanOperator.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, it.cnr.isti.setest0.puppetQC.BooleanOperator.type, options);
        }

        private Factory() {
        } // No instance of this class allowed
    }
}
