package it.cnr.isti.setest0.puppetQC;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.StringEnumAbstractBase;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * Restricted string type whose only values are "equal" and "different".
 */
public interface StringOperator extends XmlString {
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(StringOperator.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sB70A91555859A58B655FAE51DF3C35A0").resolveHandle("stringoperator3326type");

    /**
     * Gets the enum value
     */
    StringEnumAbstractBase enumValue();

    /**
     * Sets the enum value
     */
    void set(StringEnumAbstractBase e);

    /**
     * Taken from the table through forString, so these are the same singletons the table holds. If
     * one of these strings stopped matching a table entry, the constant would be null.
     */
    public static final Enum EQUAL = Enum.forString("equal");
    public static final Enum DIFFERENT = Enum.forString("different");

    /**
     * Public copies of the package-private Enum codes, so that code outside this package can write
     * case labels.
     */
    public static final int INT_EQUAL = Enum.INT_EQUAL;
    public static final int INT_DIFFERENT = Enum.INT_DIFFERENT;

    /**
     * Enumeration value class for StringOperator.
     * These enum values can be used as follows:
     * <pre>
     * enum.toString(); // returns the string value of the enum
     * enum.intValue(); // returns an int value, useful for switches
     * // e.g., case Enum.INT_EQUAL
     * Enum.forString(s); // returns the enum value for a string
     * Enum.forInt(i); // returns the enum value for an int
     * </pre>
     * Enumeration objects are immutable singleton objects that
     * can be compared using == object equality. They have no
     * public constructor. See the constants defined within this
     * class for all the valid values.
     */
    public static final class Enum extends StringEnumAbstractBase {
        /**
         * Returns the enum value for a string, or null if none.
         */
        public static Enum forString(String s) {
            // Returns null for any string not in the table, so check the result before calling
            // intValue().
            return (Enum) table.forString(s);
        }

        /**
         * Returns the enum value corresponding to an int, or null if none.
         */
        public static Enum forInt(int i) {
            return (Enum) table.forInt(i);
        }

        private Enum(String s, int i) {
            super(s, i);
        }

        /**
         * Codes follow the table order starting at 1. forInt and switch cases on intValue() depend
         * on these numbers, so changing one changes which constant they select.
         */
        static final int INT_EQUAL = 1;
        static final int INT_DIFFERENT = 2;

        /**
         * The only place Enum instances are created, because the constructor is private. The set
         * of values is fixed at these two.
         */
        public static final StringEnumAbstractBase.Table table = new StringEnumAbstractBase.Table(new Enum[]{
                new Enum("equal", INT_EQUAL),
                new Enum("different", INT_DIFFERENT),});
        private static final long serialVersionUID = 1L;

        /**
         * Without this, deserialization would produce a second Enum object with the same code, and
         * == comparison against EQUAL or DIFFERENT would fail. Returning the instance registered
         * in the table keeps each value a singleton.
         */
        private Object readResolve() {
            return forInt(intValue());
        } 
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {
        /**
         * Builds a value of this type straight from obj, with no document parsing.
         */
        public static StringOperator newValue(Object obj) {
            return (StringOperator) type.newValue(obj);
        }

        public static StringOperator newInstance() {
            return (StringOperator) XmlBeans.getContextTypeLoader().newInstance(StringOperator.type, (XmlOptions) null);
        }

        public static StringOperator newInstance(XmlOptions options) {
            return (StringOperator) XmlBeans.getContextTypeLoader().newInstance(StringOperator.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static StringOperator parse(String xmlAsString) throws XmlException {
            return (StringOperator) XmlBeans.getContextTypeLoader().parse(xmlAsString, StringOperator.type, null);
        }

        public static StringOperator parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (StringOperator) XmlBeans.getContextTypeLoader().parse(xmlAsString, StringOperator.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static StringOperator parse(File file) throws XmlException, IOException {
            return (StringOperator) XmlBeans.getContextTypeLoader().parse(file, StringOperator.type, null);
        }

        public static StringOperator parse(File file, XmlOptions options) throws XmlException, IOException {
            return (StringOperator) XmlBeans.getContextTypeLoader().parse(file, StringOperator.type, options);
        }

        public static StringOperator parse(URL u) throws XmlException, IOException {
            return (StringOperator) XmlBeans.getContextTypeLoader().parse(u, StringOperator.type, null);
        }

        public static StringOperator parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (StringOperator) XmlBeans.getContextTypeLoader().parse(u, StringOperator.type, options);
        }

        public static StringOperator parse(InputStream is) throws XmlException, IOException {
            return (StringOperator) XmlBeans.getContextTypeLoader().parse(is, StringOperator.type, null);
        }

        public static StringOperator parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (StringOperator) XmlBeans.getContextTypeLoader().parse(is, StringOperator.type, options);
        }

        public static StringOperator parse(Reader r) throws XmlException, IOException {
            return (StringOperator) XmlBeans.getContextTypeLoader().parse(r, StringOperator.type, null);
        }

        public static StringOperator parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (StringOperator) XmlBeans.getContextTypeLoader().parse(r, StringOperator.type, options);
        }

        public static StringOperator parse(XMLStreamReader sr) throws XmlException {
            return (StringOperator) XmlBeans.getContextTypeLoader().parse(sr, StringOperator.type, null);
        }

        public static StringOperator parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (StringOperator) XmlBeans.getContextTypeLoader().parse(sr, StringOperator.type, options);
        }

        public static StringOperator parse(Node node) throws XmlException {
            return (StringOperator) XmlBeans.getContextTypeLoader().parse(node, StringOperator.type, null);
        }

        public static StringOperator parse(Node node, XmlOptions options) throws XmlException {
            return (StringOperator) XmlBeans.getContextTypeLoader().parse(node, StringOperator.type, options);
        }

        public static StringOperator parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (StringOperator) XmlBeans.getContextTypeLoader().parse(xis, StringOperator.type, null);
        }

        public static StringOperator parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (StringOperator) XmlBeans.getContextTypeLoader().parse(xis, StringOperator.type, options);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, StringOperator.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, StringOperator.type, options);
        }

        private Factory() {} // No instance of this class allowed
    }
}
