package it.cnr.isti.setest0.puppetQC;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * A document containing one stringType element.
 *
 * This is a complex type.
 */
public interface StringTypeDocument extends XmlObject {
    /**
     * Shares one type system with the other types in this package. The handle must name the
     * stringType document type, because every Factory method below casts to StringTypeDocument on
     * the strength of it.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(StringTypeDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sB70A91555859A58B655FAE51DF3C35A0").resolveHandle("stringtypef5ccdoctype");

    /**
     * Gets the "stringType" element
     */
    StringType getStringType();

    /**
     * Sets the "stringType" element
     */
    void setStringType(StringType stringType);

    /**
     * Appends and returns a new empty "stringType" element
     */
    StringType addNewStringType();

    /**
     * An XML stringType element.
     *
     * This is a complex type.
     */
    public interface StringType extends XmlObject {
        /**
         * The variable and value attributes and the stringBinaryExpression child are each
         * optional. Test them with their isSet methods before reading them; unset removes the item
         * entirely, which differs from setting an empty string.
         */
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(StringType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sB70A91555859A58B655FAE51DF3C35A0").resolveHandle("stringtype7b05elemtype");

        /**
         * Gets the "variable" attribute
         */
        String getVariable();

        /**
         * Gets (as xml) the "variable" attribute
         */
        XmlString xgetVariable();

        /**
         * True if has "variable" attribute
         */
        boolean isSetVariable();

        /**
         * Sets the "variable" attribute
         */
        void setVariable(String variable);

        /**
         * Sets (as xml) the "variable" attribute
         */
        void xsetVariable(XmlString variable);

        /**
         * Unsets the "variable" attribute
         */
        void unsetVariable();

        /**
         * Gets the "value" attribute
         */
        String getValue();

        /**
         * Gets (as xml) the "value" attribute
         */
        XmlString xgetValue();

        /**
         * True if has "value" attribute
         */
        boolean isSetValue();

        /**
         * Sets the "value" attribute
         */
        void setValue(String value);

        /**
         * Sets (as xml) the "value" attribute
         */
        void xsetValue(XmlString value);

        /**
         * Unsets the "value" attribute
         */
        void unsetValue();

        /**
         * Gets the "stringBinaryExpression" element
         */
        StringBinaryExpressionDocument.StringBinaryExpression getStringBinaryExpression();

        /**
         * True if has "stringBinaryExpression" element
         */
        boolean isSetStringBinaryExpression();

        /**
         * Sets the "stringBinaryExpression" element
         */
        void setStringBinaryExpression(StringBinaryExpressionDocument.StringBinaryExpression stringBinaryExpression);

        /**
         * Appends and returns a new empty "stringBinaryExpression" element
         */
        StringBinaryExpressionDocument.StringBinaryExpression addNewStringBinaryExpression();

        /**
         * Unsets the "stringBinaryExpression" element
         */
        void unsetStringBinaryExpression();

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory {
            /**
             * Creates a stringType that belongs to no document or stringExpression.
             * addNewStringType and insertNewStringType on a StringExpression create one already
             * inside its list.
             */
            public static StringType newInstance() {
                return (StringType) XmlBeans.getContextTypeLoader().newInstance(StringType.type, (XmlOptions) null);
            }

            public static StringType newInstance(XmlOptions options) {
                return (StringType) XmlBeans.getContextTypeLoader().newInstance(StringType.type, options);
            }

            private Factory() {} // No instance of this class allowed
        }
    }

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    public static final class Factory {
        /**
         * Relies on the thread's context class loader, not the class loader behind type. Both must
         * see the same schema type system for the cast to hold.
         */
        public static StringTypeDocument newInstance() {
            return (StringTypeDocument) XmlBeans.getContextTypeLoader().newInstance(StringTypeDocument.type, (XmlOptions) null);
        }

        public static StringTypeDocument newInstance(XmlOptions options) {
            return (StringTypeDocument) XmlBeans.getContextTypeLoader().newInstance(StringTypeDocument.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static StringTypeDocument parse(String xmlAsString) throws XmlException {
            // Expects a document whose root is stringType. A stringExpression document has its own
            // factory in StringExpressionDocument.
            return (StringTypeDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, StringTypeDocument.type, null);
        }

        public static StringTypeDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (StringTypeDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, StringTypeDocument.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static StringTypeDocument parse(File file) throws XmlException, IOException {
            return (StringTypeDocument) XmlBeans.getContextTypeLoader().parse(file, StringTypeDocument.type, null);
        }

        public static StringTypeDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (StringTypeDocument) XmlBeans.getContextTypeLoader().parse(file, StringTypeDocument.type, options);
        }

        public static StringTypeDocument parse(URL u) throws XmlException, IOException {
            return (StringTypeDocument) XmlBeans.getContextTypeLoader().parse(u, StringTypeDocument.type, null);
        }

        public static StringTypeDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (StringTypeDocument) XmlBeans.getContextTypeLoader().parse(u, StringTypeDocument.type, options);
        }

        public static StringTypeDocument parse(InputStream is) throws XmlException, IOException {
            return (StringTypeDocument) XmlBeans.getContextTypeLoader().parse(is, StringTypeDocument.type, null);
        }

        public static StringTypeDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (StringTypeDocument) XmlBeans.getContextTypeLoader().parse(is, StringTypeDocument.type, options);
        }

        public static StringTypeDocument parse(Reader r) throws XmlException, IOException {
            return (StringTypeDocument) XmlBeans.getContextTypeLoader().parse(r, StringTypeDocument.type, null);
        }

        public static StringTypeDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (StringTypeDocument) XmlBeans.getContextTypeLoader().parse(r, StringTypeDocument.type, options);
        }

        public static StringTypeDocument parse(XMLStreamReader sr) throws XmlException {
            return (StringTypeDocument) XmlBeans.getContextTypeLoader().parse(sr, StringTypeDocument.type, null);
        }

        public static StringTypeDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (StringTypeDocument) XmlBeans.getContextTypeLoader().parse(sr, StringTypeDocument.type, options);
        }

        public static StringTypeDocument parse(Node node) throws XmlException {
            return (StringTypeDocument) XmlBeans.getContextTypeLoader().parse(node, StringTypeDocument.type, null);
        }

        public static StringTypeDocument parse(Node node, XmlOptions options) throws XmlException {
            return (StringTypeDocument) XmlBeans.getContextTypeLoader().parse(node, StringTypeDocument.type, options);
        }

        /**
         * XMLInputStream and its exception come from org.apache.xmlbeans.xml.stream, distinct from
         * the javax.xml.stream reader taken by the overloads above.
         */
        public static StringTypeDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (StringTypeDocument) XmlBeans.getContextTypeLoader().parse(xis, StringTypeDocument.type, null);
        }

        public static StringTypeDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (StringTypeDocument) XmlBeans.getContextTypeLoader().parse(xis, StringTypeDocument.type, options);
        }

        /**
         * Wraps the stream so its events are checked against the stringType document type while
         * being read. A null options argument means defaults.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, StringTypeDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, StringTypeDocument.type, options);
        }

        private Factory() {} // No instance of this class allowed
    }
}
