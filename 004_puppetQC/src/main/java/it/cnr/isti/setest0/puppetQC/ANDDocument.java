package it.cnr.isti.setest0.puppetQC;

import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * An XML document.
 * This is a document type.
 *
 * This is a complex type.
 */
public interface ANDDocument extends XmlObject {
    /**
     * Resolved once, when the interface is first initialized, through this interface's own class
     * loader. The type-system name and the handle are looked up exactly as written and must match
     * the compiled schema for this package. Changing either string breaks every Factory method and
     * cast below.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans.typeSystemForClassLoader(ANDDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sB70A91555859A58B655FAE51DF3C35A0").resolveHandle("andf326doctype");

    /**
     * Gets the "AND" element
     */
    it.cnr.isti.setest0.puppetQC.ANDDocument.AND getAND();

    /**
     * Sets the "AND" element
     */
    void setAND(it.cnr.isti.setest0.puppetQC.ANDDocument.AND and);

    /**
     * Appends and returns a new empty "AND" element
     */
    it.cnr.isti.setest0.puppetQC.ANDDocument.AND addNewAND();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {
        /**
         * Creation and parsing go through the thread's context type loader, not the loader used to
         * resolve type above. The context loader must also see the same type system, or the cast
         * to ANDDocument cannot hold.
         */
        public static it.cnr.isti.setest0.puppetQC.ANDDocument newInstance() {
            return (it.cnr.isti.setest0.puppetQC.ANDDocument) XmlBeans.getContextTypeLoader().newInstance(it.cnr.isti.setest0.puppetQC.ANDDocument.type, null);
        }

        /**
         * Options are passed through unchanged. The no-argument form passes null, which means
         * library defaults.
         */
        public static it.cnr.isti.setest0.puppetQC.ANDDocument newInstance(XmlOptions options) {
            return (it.cnr.isti.setest0.puppetQC.ANDDocument) XmlBeans.getContextTypeLoader().newInstance(it.cnr.isti.setest0.puppetQC.ANDDocument.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static it.cnr.isti.setest0.puppetQC.ANDDocument parse(java.lang.String xmlAsString) throws XmlException {
            // Passing type asks the loader for an ANDDocument specifically, so the cast relies on
            // that. Input whose root is not an AND document is reported as XmlException.
            return (it.cnr.isti.setest0.puppetQC.ANDDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, it.cnr.isti.setest0.puppetQC.ANDDocument.type, null);
        }

        public static it.cnr.isti.setest0.puppetQC.ANDDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (it.cnr.isti.setest0.puppetQC.ANDDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, it.cnr.isti.setest0.puppetQC.ANDDocument.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static it.cnr.isti.setest0.puppetQC.ANDDocument parse(java.io.File file) throws XmlException, java.io.IOException {
            // File, URL, stream and reader forms also throw IOException for read failures, in
            // addition to XmlException for bad or mismatching XML.
            return (it.cnr.isti.setest0.puppetQC.ANDDocument) XmlBeans.getContextTypeLoader().parse(file, it.cnr.isti.setest0.puppetQC.ANDDocument.type, null);
        }

        public static it.cnr.isti.setest0.puppetQC.ANDDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
            return (it.cnr.isti.setest0.puppetQC.ANDDocument) XmlBeans.getContextTypeLoader().parse(file, it.cnr.isti.setest0.puppetQC.ANDDocument.type, options);
        }

        public static it.cnr.isti.setest0.puppetQC.ANDDocument parse(java.net.URL u) throws XmlException, java.io.IOException {
            return (it.cnr.isti.setest0.puppetQC.ANDDocument) XmlBeans.getContextTypeLoader().parse(u, it.cnr.isti.setest0.puppetQC.ANDDocument.type, null);
        }

        public static it.cnr.isti.setest0.puppetQC.ANDDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
            return (it.cnr.isti.setest0.puppetQC.ANDDocument) XmlBeans.getContextTypeLoader().parse(u, it.cnr.isti.setest0.puppetQC.ANDDocument.type, options);
        }

        /**
         * The caller owns the stream and the reader passed to these overloads.
         */
        public static it.cnr.isti.setest0.puppetQC.ANDDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException {
            return (it.cnr.isti.setest0.puppetQC.ANDDocument) XmlBeans.getContextTypeLoader().parse(is, it.cnr.isti.setest0.puppetQC.ANDDocument.type, null);
        }

        public static it.cnr.isti.setest0.puppetQC.ANDDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
            return (it.cnr.isti.setest0.puppetQC.ANDDocument) XmlBeans.getContextTypeLoader().parse(is, it.cnr.isti.setest0.puppetQC.ANDDocument.type, options);
        }

        public static it.cnr.isti.setest0.puppetQC.ANDDocument parse(java.io.Reader r) throws XmlException, java.io.IOException {
            return (it.cnr.isti.setest0.puppetQC.ANDDocument) XmlBeans.getContextTypeLoader().parse(r, it.cnr.isti.setest0.puppetQC.ANDDocument.type, null);
        }

        public static it.cnr.isti.setest0.puppetQC.ANDDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
            return (it.cnr.isti.setest0.puppetQC.ANDDocument) XmlBeans.getContextTypeLoader().parse(r, it.cnr.isti.setest0.puppetQC.ANDDocument.type, options);
        }

        /**
         * No IOException here, because reading is done through the StAX reader handed in.
         */
        public static it.cnr.isti.setest0.puppetQC.ANDDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
            return (it.cnr.isti.setest0.puppetQC.ANDDocument) XmlBeans.getContextTypeLoader().parse(sr, it.cnr.isti.setest0.puppetQC.ANDDocument.type, null);
        }

        public static it.cnr.isti.setest0.puppetQC.ANDDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (it.cnr.isti.setest0.puppetQC.ANDDocument) XmlBeans.getContextTypeLoader().parse(sr, it.cnr.isti.setest0.puppetQC.ANDDocument.type, options);
        }

        /**
         * The node is the DOM source of the document and is parsed as an ANDDocument like the
         * other inputs.
         */
        public static it.cnr.isti.setest0.puppetQC.ANDDocument parse(org.w3c.dom.Node node) throws XmlException {
            return (it.cnr.isti.setest0.puppetQC.ANDDocument) XmlBeans.getContextTypeLoader().parse(node, it.cnr.isti.setest0.puppetQC.ANDDocument.type, null);
        }

        public static it.cnr.isti.setest0.puppetQC.ANDDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
            return (it.cnr.isti.setest0.puppetQC.ANDDocument) XmlBeans.getContextTypeLoader().parse(node, it.cnr.isti.setest0.puppetQC.ANDDocument.type, options);
        }

        /**
         * This overload takes the library's own XMLInputStream, a different API from the javax
         * StAX reader above. It can therefore throw that API's XMLStreamException.
         */
        public static it.cnr.isti.setest0.puppetQC.ANDDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (it.cnr.isti.setest0.puppetQC.ANDDocument) XmlBeans.getContextTypeLoader().parse(xis, it.cnr.isti.setest0.puppetQC.ANDDocument.type, null);
        }

        public static it.cnr.isti.setest0.puppetQC.ANDDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (it.cnr.isti.setest0.puppetQC.ANDDocument) XmlBeans.getContextTypeLoader().parse(xis, it.cnr.isti.setest0.puppetQC.ANDDocument.type, options);
        }

        /**
         * Returns a wrapping stream that checks events against this document type as they are
         * read. It does not build an ANDDocument.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, it.cnr.isti.setest0.puppetQC.ANDDocument.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, it.cnr.isti.setest0.puppetQC.ANDDocument.type, options);
        }

        /**
         * Private, so Factory serves only as a holder for static methods.
         */
        private Factory() {
        } // No instance of this class allowed
    }

    /**
     * An XML AND element.
     * <p>
     * This is a complex type.
     */
    public interface AND extends XmlObject {
        /**
         * Type of the AND element itself, distinct from the document type above. It resolves from
         * the same type system but with its own handle. The element holds repeatable
         * StringBinaryExpression, NumericBooleanExpression and BooleanExpression children plus
         * single NOT and OR children.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans.typeSystemForClassLoader(AND.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sB70A91555859A58B655FAE51DF3C35A0").resolveHandle("anda589elemtype");

        /**
         * Gets a List of "StringBinaryExpression" elements
         */
        java.util.List<it.cnr.isti.setest0.puppetQC.StringBinaryExpressionDocument.StringBinaryExpression> getStringBinaryExpressionList();

        /**
         * Gets array of all "StringBinaryExpression" elements
         */
        it.cnr.isti.setest0.puppetQC.StringBinaryExpressionDocument.StringBinaryExpression[] getStringBinaryExpressionArray();

        /**
         * Gets ith "StringBinaryExpression" element
         */
        it.cnr.isti.setest0.puppetQC.StringBinaryExpressionDocument.StringBinaryExpression getStringBinaryExpressionArray(int i);

        /**
         * Returns number of "StringBinaryExpression" element
         */
        int sizeOfStringBinaryExpressionArray();

        /**
         * Sets array of all "StringBinaryExpression" element
         */
        void setStringBinaryExpressionArray(it.cnr.isti.setest0.puppetQC.StringBinaryExpressionDocument.StringBinaryExpression[] stringBinaryExpressionArray);

        /**
         * Sets ith "StringBinaryExpression" element
         */
        void setStringBinaryExpressionArray(int i, it.cnr.isti.setest0.puppetQC.StringBinaryExpressionDocument.StringBinaryExpression stringBinaryExpression);

        /**
         * Inserts and returns a new empty value (as xml) as the ith "StringBinaryExpression" element
         */
        it.cnr.isti.setest0.puppetQC.StringBinaryExpressionDocument.StringBinaryExpression insertNewStringBinaryExpression(int i);

        /**
         * Appends and returns a new empty value (as xml) as the last "StringBinaryExpression" element
         */
        it.cnr.isti.setest0.puppetQC.StringBinaryExpressionDocument.StringBinaryExpression addNewStringBinaryExpression();

        /**
         * Removes the ith "StringBinaryExpression" element
         */
        void removeStringBinaryExpression(int i);

        /**
         * Gets a List of "NumericBooleanExpression" elements
         */
        java.util.List<it.cnr.isti.setest0.puppetQC.NumericBooleanExpressionDocument.NumericBooleanExpression> getNumericBooleanExpressionList();

        /**
         * Gets array of all "NumericBooleanExpression" elements
         */
        it.cnr.isti.setest0.puppetQC.NumericBooleanExpressionDocument.NumericBooleanExpression[] getNumericBooleanExpressionArray();

        /**
         * Gets ith "NumericBooleanExpression" element
         */
        it.cnr.isti.setest0.puppetQC.NumericBooleanExpressionDocument.NumericBooleanExpression getNumericBooleanExpressionArray(int i);

        /**
         * Returns number of "NumericBooleanExpression" element
         */
        int sizeOfNumericBooleanExpressionArray();

        /**
         * Sets array of all "NumericBooleanExpression" element
         */
        void setNumericBooleanExpressionArray(it.cnr.isti.setest0.puppetQC.NumericBooleanExpressionDocument.NumericBooleanExpression[] numericBooleanExpressionArray);

        /**
         * Sets ith "NumericBooleanExpression" element
         */
        void setNumericBooleanExpressionArray(int i, it.cnr.isti.setest0.puppetQC.NumericBooleanExpressionDocument.NumericBooleanExpression numericBooleanExpression);

        /**
         * Inserts and returns a new empty value (as xml) as the ith "NumericBooleanExpression" element
         */
        it.cnr.isti.setest0.puppetQC.NumericBooleanExpressionDocument.NumericBooleanExpression insertNewNumericBooleanExpression(int i);

        /**
         * Appends and returns a new empty value (as xml) as the last "NumericBooleanExpression" element
         */
        it.cnr.isti.setest0.puppetQC.NumericBooleanExpressionDocument.NumericBooleanExpression addNewNumericBooleanExpression();

        /**
         * Removes the ith "NumericBooleanExpression" element
         */
        void removeNumericBooleanExpression(int i);

        /**
         * Gets a List of "BooleanExpression" elements
         */
        java.util.List<it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.BooleanExpression> getBooleanExpressionList();

        /**
         * Gets array of all "BooleanExpression" elements
         */
        it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.BooleanExpression[] getBooleanExpressionArray();

        /**
         * Gets ith "BooleanExpression" element
         */
        it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.BooleanExpression getBooleanExpressionArray(int i);

        /**
         * Returns number of "BooleanExpression" element
         */
        int sizeOfBooleanExpressionArray();

        /**
         * Sets array of all "BooleanExpression" element
         */
        void setBooleanExpressionArray(it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.BooleanExpression[] booleanExpressionArray);

        /**
         * Sets ith "BooleanExpression" element
         */
        void setBooleanExpressionArray(int i, it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.BooleanExpression booleanExpression);

        /**
         * Inserts and returns a new empty value (as xml) as the ith "BooleanExpression" element
         */
        it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.BooleanExpression insertNewBooleanExpression(int i);

        /**
         * Appends and returns a new empty value (as xml) as the last "BooleanExpression" element
         */
        it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.BooleanExpression addNewBooleanExpression();

        /**
         * Removes the ith "BooleanExpression" element
         */
        void removeBooleanExpression(int i);

        /**
         * Gets the "NOT" element
         */
        it.cnr.isti.setest0.puppetQC.NOTDocument.NOT getNOT();

        /**
         * Sets the "NOT" element
         */
        void setNOT(it.cnr.isti.setest0.puppetQC.NOTDocument.NOT not);

        /**
         * Appends and returns a new empty "NOT" element
         */
        it.cnr.isti.setest0.puppetQC.NOTDocument.NOT addNewNOT();

        /**
         * Gets the "OR" element
         */
        it.cnr.isti.setest0.puppetQC.ORDocument.OR getOR();

        /**
         * Sets the "OR" element
         */
        void setOR(it.cnr.isti.setest0.puppetQC.ORDocument.OR or);

        /**
         * Appends and returns a new empty "OR" element
         */
        it.cnr.isti.setest0.puppetQC.ORDocument.OR addNewOR();

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory {
            /**
             * Only creation is offered for the nested element, with no parse overloads. To read an
             * AND from XML, parse the enclosing ANDDocument and call getAND.
             */
            public static it.cnr.isti.setest0.puppetQC.ANDDocument.AND newInstance() {
                return (it.cnr.isti.setest0.puppetQC.ANDDocument.AND) XmlBeans.getContextTypeLoader().newInstance(it.cnr.isti.setest0.puppetQC.ANDDocument.AND.type, null);
            }

            /**
             * Same as newInstance() but with caller options. Null options mean library defaults.
             */
            public static it.cnr.isti.setest0.puppetQC.ANDDocument.AND newInstance(XmlOptions options) {
                return (it.cnr.isti.setest0.puppetQC.ANDDocument.AND) XmlBeans.getContextTypeLoader().newInstance(it.cnr.isti.setest0.puppetQC.ANDDocument.AND.type, options);
            }

            /**
             * Private, so this Factory also serves only as a holder for static methods.
             */
            private Factory() {
            } // No instance of this class allowed
        }
    }
}
