package it.cnr.isti.setest0.puppetQC;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;
import java.util.List;

import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;
import org.apache.xmlbeans.xml.stream.XMLStreamException;
import org.w3c.dom.Node;

/**
 * A document containing one stringExpression element.
 *
 * This is a complex type.
 */
public interface StringExpressionDocument extends XmlObject {
    /**
     * Resolved once, when this interface is first loaded, through this interface's own class
     * loader. Every Factory method below passes this value and casts the result to
     * StringExpressionDocument, so the handle must name the document type of this very interface.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(StringExpressionDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sB70A91555859A58B655FAE51DF3C35A0").resolveHandle("stringexpression72aadoctype");

    /**
     * Gets the "stringExpression" element
     */
    StringExpression getStringExpression();

    /**
     * Sets the "stringExpression" element
     */
    void setStringExpression(StringExpression stringExpression);

    /**
     * Appends and returns a new empty "stringExpression" element
     */
    StringExpression addNewStringExpression();

    /**
     * An XML stringExpression element.
     *
     * This is a complex type.
     */
    public interface StringExpression extends XmlObject {
        /**
         * Element type inside the same type system as the document type above. Its opConfr
         * attribute is typed by StringOperator, so its value is limited to "equal" or "different".
         */
        SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(StringExpression.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sB70A91555859A58B655FAE51DF3C35A0").resolveHandle("stringexpressionbec5elemtype");

        /**
         * Gets a List of "stringType" elements
         */
        List<StringTypeDocument.StringType> getStringTypeList();

        /**
         * Gets array of all "stringType" elements
         */
        StringTypeDocument.StringType[] getStringTypeArray();

        /**
         * Gets ith "stringType" element
         */
        StringTypeDocument.StringType getStringTypeArray(int i);

        /**
         * Returns number of "stringType" element
         */
        int sizeOfStringTypeArray();

        /**
         * Sets array of all "stringType" element
         */
        void setStringTypeArray(StringTypeDocument.StringType[] stringTypeArray);

        /**
         * Sets ith "stringType" element
         */
        void setStringTypeArray(int i, StringTypeDocument.StringType stringType);

        /**
         * Inserts and returns a new empty value (as xml) as the ith "stringType" element
         */
        StringTypeDocument.StringType insertNewStringType(int i);

        /**
         * Appends and returns a new empty value (as xml) as the last "stringType" element
         */
        StringTypeDocument.StringType addNewStringType();

        /**
         * Removes the ith "stringType" element
         */
        void removeStringType(int i);

        /**
         * Gets the "opConfr" attribute
         */
        StringOperator.Enum getOpConfr();

        /**
         * Gets (as xml) the "opConfr" attribute
         */
        StringOperator xgetOpConfr();

        /**
         * Sets the "opConfr" attribute
         */
        void setOpConfr(StringOperator.Enum opConfr);

        /**
         * Sets (as xml) the "opConfr" attribute
         */
        void xsetOpConfr(StringOperator opConfr);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory {
            /**
             * Builds a stringExpression that belongs to no document. Use addNewStringExpression on
             * a StringExpressionDocument to create one already in place.
             */
            public static StringExpression newInstance() {
                return (StringExpression) XmlBeans.getContextTypeLoader().newInstance(StringExpression.type, (XmlOptions) null);
            }

            public static StringExpression newInstance(XmlOptions options) {
                return (StringExpression) XmlBeans.getContextTypeLoader().newInstance(StringExpression.type, options);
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
         * Goes through the context type loader, which follows the current thread's context class
         * loader rather than the loader used for type above. Both loaders must reach the same
         * schema type system, or creation and the cast fail.
         */
        public static StringExpressionDocument newInstance() {
            return (StringExpressionDocument) XmlBeans.getContextTypeLoader().newInstance(StringExpressionDocument.type, (XmlOptions) null);
        }

        public static StringExpressionDocument newInstance(XmlOptions options) {
            return (StringExpressionDocument) XmlBeans.getContextTypeLoader().newInstance(StringExpressionDocument.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static StringExpressionDocument parse(String xmlAsString) throws XmlException {
            // Passes the document type as the expected type, and the cast relies on the loader
            // returning an instance of it. A null options argument means the default parse
            // options, as in every overload without options.
            return (StringExpressionDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, StringExpressionDocument.type, null);
        }

        public static StringExpressionDocument parse(String xmlAsString, XmlOptions options) throws XmlException {
            return (StringExpressionDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, StringExpressionDocument.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static StringExpressionDocument parse(File file) throws XmlException, IOException {
            return (StringExpressionDocument) XmlBeans.getContextTypeLoader().parse(file, StringExpressionDocument.type, null);
        }

        public static StringExpressionDocument parse(File file, XmlOptions options) throws XmlException, IOException {
            return (StringExpressionDocument) XmlBeans.getContextTypeLoader().parse(file, StringExpressionDocument.type, options);
        }

        public static StringExpressionDocument parse(URL u) throws XmlException, IOException {
            return (StringExpressionDocument) XmlBeans.getContextTypeLoader().parse(u, StringExpressionDocument.type, null);
        }

        public static StringExpressionDocument parse(URL u, XmlOptions options) throws XmlException, IOException {
            return (StringExpressionDocument) XmlBeans.getContextTypeLoader().parse(u, StringExpressionDocument.type, options);
        }

        public static StringExpressionDocument parse(InputStream is) throws XmlException, IOException {
            return (StringExpressionDocument) XmlBeans.getContextTypeLoader().parse(is, StringExpressionDocument.type, null);
        }

        public static StringExpressionDocument parse(InputStream is, XmlOptions options) throws XmlException, IOException {
            return (StringExpressionDocument) XmlBeans.getContextTypeLoader().parse(is, StringExpressionDocument.type, options);
        }

        public static StringExpressionDocument parse(Reader r) throws XmlException, IOException {
            return (StringExpressionDocument) XmlBeans.getContextTypeLoader().parse(r, StringExpressionDocument.type, null);
        }

        public static StringExpressionDocument parse(Reader r, XmlOptions options) throws XmlException, IOException {
            return (StringExpressionDocument) XmlBeans.getContextTypeLoader().parse(r, StringExpressionDocument.type, options);
        }

        /**
         * Uses the javax.xml.stream reader. The overloads taking XMLInputStream use the separate
         * org.apache.xmlbeans.xml.stream API instead.
         */
        public static StringExpressionDocument parse(XMLStreamReader sr) throws XmlException {
            return (StringExpressionDocument) XmlBeans.getContextTypeLoader().parse(sr, StringExpressionDocument.type, null);
        }

        public static StringExpressionDocument parse(XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (StringExpressionDocument) XmlBeans.getContextTypeLoader().parse(sr, StringExpressionDocument.type, options);
        }

        public static StringExpressionDocument parse(Node node) throws XmlException {
            return (StringExpressionDocument) XmlBeans.getContextTypeLoader().parse(node, StringExpressionDocument.type, null);
        }

        public static StringExpressionDocument parse(Node node, XmlOptions options) throws XmlException {
            return (StringExpressionDocument) XmlBeans.getContextTypeLoader().parse(node, StringExpressionDocument.type, options);
        }

        /**
         * XMLInputStream and XMLStreamException here come from org.apache.xmlbeans.xml.stream, not
         * javax.xml.stream, so the exceptions differ from those of the XMLStreamReader overloads.
         */
        public static StringExpressionDocument parse(XMLInputStream xis) throws XmlException, XMLStreamException {
            return (StringExpressionDocument) XmlBeans.getContextTypeLoader().parse(xis, StringExpressionDocument.type, null);
        }

        public static StringExpressionDocument parse(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return (StringExpressionDocument) XmlBeans.getContextTypeLoader().parse(xis, StringExpressionDocument.type, options);
        }

        /**
         * Returns a stream that checks events against this document type as they are read, instead
         * of building a document.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, StringExpressionDocument.type, null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, StringExpressionDocument.type, options);
        }

        /**
         * Only static members are reachable. The document is created through newInstance or one of
         * the parse overloads.
         */
        private Factory() {} // No instance of this class allowed
    }
}
