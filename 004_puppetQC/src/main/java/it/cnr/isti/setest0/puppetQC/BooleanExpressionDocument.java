/*
 * Defines the typed XML view of a document whose root is a BooleanExpression element, and of that
 * element itself, which carries a Variable string, a Value from BooleanValue and an Operator from
 * BooleanOperator. Both interfaces look up their SchemaType once, when they are initialized, from
 * the same schema type system found through their own class loader. The outer Factory builds a
 * document object from text, files, URLs, streams, readers, StAX readers and DOM nodes through the
 * context type loader. The inner Factory only creates empty elements. Callers parse or create a
 * document, reach the element through getBooleanExpression or addNewBooleanExpression, and then
 * read or set its three children; the AND element in ANDDocument holds a list of such elements.
 */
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
public interface BooleanExpressionDocument extends XmlObject {
    /**
     * Looked up once, when the interface is initialized, by asking this interface's class loader
     * for the named schema type system and resolving the document-type handle in it. Each Factory
     * method hands this SchemaType to the type loader, so the object that comes back is typed as a
     * BooleanExpressionDocument.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans.typeSystemForClassLoader(BooleanExpressionDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sB70A91555859A58B655FAE51DF3C35A0").resolveHandle("booleanexpressioned6fdoctype");

    /**
     * Gets the "BooleanExpression" element
     */
    it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.BooleanExpression getBooleanExpression();

    /**
     * Sets the "BooleanExpression" element
     */
    void setBooleanExpression(it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.BooleanExpression booleanExpression);

    /**
     * Appends and returns a new empty "BooleanExpression" element
     */
    it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.BooleanExpression addNewBooleanExpression();

    /**
     * A factory class with static methods for creating instances
     * of this type.
     */

    public static final class Factory {
        /**
         * Creates an empty document of this type through the thread's context type loader, and
         * null options means the loader's defaults apply. The BooleanExpression child has to be
         * added, for instance with addNewBooleanExpression, before it can be filled in.
         */
        public static it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument newInstance() {
            return (it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument) XmlBeans.getContextTypeLoader().newInstance(it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.type, null);
        }

        /**
         * Same as the no-argument form, but the caller's XmlOptions are passed straight to the
         * loader.
         */
        public static it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument newInstance(XmlOptions options) {
            return (it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument) XmlBeans.getContextTypeLoader().newInstance(it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.type, options);
        }

        /**
         * @param xmlAsString the string value to parse
         */
        public static it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument parse(java.lang.String xmlAsString) throws XmlException {
            // The string is XML text to parse, not a file name. Malformed XML is reported as
            // XmlException.
            return (it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.type, null);
        }

        /**
         * Options such as an error listener travel to the loader together with the text.
         */
        public static it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
            return (it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument) XmlBeans.getContextTypeLoader().parse(xmlAsString, it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.type, options);
        }

        /**
         * @param file the file from which to load an xml document
         */
        public static it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument parse(java.io.File file) throws XmlException, java.io.IOException {
            // Reads the whole file. I/O problems are thrown as IOException, separately from the
            // XmlException raised for content that does not parse.
            return (it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument) XmlBeans.getContextTypeLoader().parse(file, it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.type, null);
        }

        public static it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
            return (it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument) XmlBeans.getContextTypeLoader().parse(file, it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.type, options);
        }

        /**
         * The loader opens and reads the URL itself, so network or file errors appear as
         * IOException.
         */
        public static it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument parse(java.net.URL u) throws XmlException, java.io.IOException {
            return (it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument) XmlBeans.getContextTypeLoader().parse(u, it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.type, null);
        }

        public static it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
            return (it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument) XmlBeans.getContextTypeLoader().parse(u, it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.type, options);
        }

        /**
         * The input is read as bytes, so the XML declaration or its default decides the character
         * encoding, not the caller.
         */
        public static it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException {
            return (it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument) XmlBeans.getContextTypeLoader().parse(is, it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.type, null);
        }

        public static it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
            return (it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument) XmlBeans.getContextTypeLoader().parse(is, it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.type, options);
        }

        /**
         * The Reader supplies characters that are already decoded, so an encoding named in the XML
         * declaration does not change how the text is decoded.
         */
        public static it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument parse(java.io.Reader r) throws XmlException, java.io.IOException {
            return (it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument) XmlBeans.getContextTypeLoader().parse(r, it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.type, null);
        }

        public static it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
            return (it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument) XmlBeans.getContextTypeLoader().parse(r, it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.type, options);
        }

        /**
         * Builds the document from a StAX reader's events. Unlike the stream and reader forms, it
         * declares no IOException.
         */
        public static it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
            return (it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument) XmlBeans.getContextTypeLoader().parse(sr, it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.type, null);
        }

        public static it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
            return (it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument) XmlBeans.getContextTypeLoader().parse(sr, it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.type, options);
        }

        /**
         * Builds the document from an existing DOM node, such as a DOM Document or element,
         * instead of from text.
         */
        public static it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument parse(org.w3c.dom.Node node) throws XmlException {
            return (it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument) XmlBeans.getContextTypeLoader().parse(node, it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.type, null);
        }

        public static it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
            return (it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument) XmlBeans.getContextTypeLoader().parse(node, it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.type, options);
        }

        /**
         * Reads from the XmlBeans XMLInputStream, whose stream errors are declared separately as
         * XMLStreamException.
         */
        public static it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument) XmlBeans.getContextTypeLoader().parse(xis, it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.type, null);
        }

        public static it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument) XmlBeans.getContextTypeLoader().parse(xis, it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.type, options);
        }

        /**
         * Does not build a document. It returns a wrapper around xis that checks the events it
         * passes on against this document type, and leaves reading them to the caller.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.type, null);
        }

        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(xis, it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.type, options);
        }

        private Factory() {
        } // No instance of this class allowed
    }

    /**
     * An XML BooleanExpression element.
     * <p>
     * This is a complex type.
     */
    public interface BooleanExpression extends XmlObject {
        /**
         * Type of the element itself, resolved from the same type system as the document type but
         * through a different handle. The factory below works with this element type, not with the
         * document wrapper.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType) XmlBeans.typeSystemForClassLoader(BooleanExpression.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sB70A91555859A58B655FAE51DF3C35A0").resolveHandle("booleanexpressionbc9belemtype");

        /**
         * Gets the "Variable" element
         */
        java.lang.String getVariable();

        /**
         * Gets (as xml) the "Variable" element
         */
        org.apache.xmlbeans.XmlString xgetVariable();

        /**
         * Sets the "Variable" element
         */
        void setVariable(java.lang.String variable);

        /**
         * Sets (as xml) the "Variable" element
         */
        void xsetVariable(org.apache.xmlbeans.XmlString variable);

        /**
         * Gets the "Value" element
         */
        it.cnr.isti.setest0.puppetQC.BooleanValue.Enum getValue();

        /**
         * Gets (as xml) the "Value" element
         */
        it.cnr.isti.setest0.puppetQC.BooleanValue xgetValue();

        /**
         * Sets the "Value" element
         */
        void setValue(it.cnr.isti.setest0.puppetQC.BooleanValue.Enum value);

        /**
         * Sets (as xml) the "Value" element
         */
        void xsetValue(it.cnr.isti.setest0.puppetQC.BooleanValue value);

        /**
         * Gets the "Operator" element
         */
        it.cnr.isti.setest0.puppetQC.BooleanOperator.Enum getOperator();

        /**
         * Gets (as xml) the "Operator" element
         */
        it.cnr.isti.setest0.puppetQC.BooleanOperator xgetOperator();

        /**
         * Sets the "Operator" element
         */
        void setOperator(it.cnr.isti.setest0.puppetQC.BooleanOperator.Enum operator);

        /**
         * Sets (as xml) the "Operator" element
         */
        void xsetOperator(it.cnr.isti.setest0.puppetQC.BooleanOperator operator);

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */

        public static final class Factory {
            /**
             * Creates a free-standing BooleanExpression element with no document around it and
             * with Variable, Value and Operator all unset. Fill them with setVariable, setValue
             * and setOperator; for example, BooleanOperator.X_2 sets the operator to "==".
             */
            public static it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.BooleanExpression newInstance() {
                return (it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.BooleanExpression) XmlBeans.getContextTypeLoader().newInstance(it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.BooleanExpression.type, null);
            }

            /**
             * Variant that takes XmlOptions. This inner Factory has no parse methods, so to read
             * an element from XML, parse a BooleanExpressionDocument and call getBooleanExpression
             * on it.
             */
            public static it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.BooleanExpression newInstance(XmlOptions options) {
                return (it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.BooleanExpression) XmlBeans.getContextTypeLoader().newInstance(it.cnr.isti.setest0.puppetQC.BooleanExpressionDocument.BooleanExpression.type, options);
            }

            private Factory() {
            } // No instance of this class allowed
        }
    }
}
