package it.cnr.isti.setest0.puppetQC;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/** A document containing one puppetQC element.
 *
 * This is a complex type.
 */
public interface PuppetQCDocument extends XmlObject
{
    /**
     * Resolved once, when the interface is first initialized, through the class loader that loaded
     * this interface. The type-system name and the handle must match compiled schema resources
     * that this loader can reach. The same type-system name appears in every type of this package,
     * so those resources are shared by all of them.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(PuppetQCDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sB70A91555859A58B655FAE51DF3C35A0").resolveHandle("puppetqcfee7doctype");
    
    /**
     * Gets the "puppetQC" element
     */
    PuppetQCDocument.PuppetQC getPuppetQC();
    
    /**
     * Sets the "puppetQC" element
     */
    void setPuppetQC(PuppetQCDocument.PuppetQC puppetQC);
    
    /**
     * Appends and returns a new empty "puppetQC" element
     */
    PuppetQCDocument.PuppetQC addNewPuppetQC();
    
    /**
     * An XML puppetQC.
     *
     * This is a complex type.
     */
    public interface PuppetQC extends XmlObject
    {
        /**
         * This handle names the content type of the puppetQC element itself. It is separate from
         * the document wrapper type above, and both are resolved from the same type system.
         */
        public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(PuppetQC.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sB70A91555859A58B655FAE51DF3C35A0").resolveHandle("puppetqc82a5elemtype");
        
        /**
         * Gets the "NumericBinaryExpression" element
         */
        NumericBinaryExpressionDocument.NumericBinaryExpression getNumericBinaryExpression();
        
        /**
         * True if has "NumericBinaryExpression" element
         */
        boolean isSetNumericBinaryExpression();
        
        /**
         * Sets the "NumericBinaryExpression" element
         */
        void setNumericBinaryExpression(NumericBinaryExpressionDocument.NumericBinaryExpression numericBinaryExpression);
        
        /**
         * Appends and returns a new empty "NumericBinaryExpression" element
         */
        NumericBinaryExpressionDocument.NumericBinaryExpression addNewNumericBinaryExpression();
        
        /**
         * Unsets the "NumericBinaryExpression" element
         */
        void unsetNumericBinaryExpression();
        
        /**
         * Gets the "NumericBooleanExpression" element
         */
        NumericBooleanExpressionDocument.NumericBooleanExpression getNumericBooleanExpression();
        
        /**
         * True if has "NumericBooleanExpression" element
         */
        boolean isSetNumericBooleanExpression();
        
        /**
         * Sets the "NumericBooleanExpression" element
         */
        void setNumericBooleanExpression(NumericBooleanExpressionDocument.NumericBooleanExpression numericBooleanExpression);
        
        /**
         * Appends and returns a new empty "NumericBooleanExpression" element
         */
        NumericBooleanExpressionDocument.NumericBooleanExpression addNewNumericBooleanExpression();
        
        /**
         * Unsets the "NumericBooleanExpression" element
         */
        void unsetNumericBooleanExpression();
        
        /**
         * Gets the "BooleanExpression" element
         */
        BooleanExpressionDocument.BooleanExpression getBooleanExpression();
        
        /**
         * True if has "BooleanExpression" element
         */
        boolean isSetBooleanExpression();
        
        /**
         * Sets the "BooleanExpression" element
         */
        void setBooleanExpression(BooleanExpressionDocument.BooleanExpression booleanExpression);
        
        /**
         * Appends and returns a new empty "BooleanExpression" element
         */
        BooleanExpressionDocument.BooleanExpression addNewBooleanExpression();
        
        /**
         * Unsets the "BooleanExpression" element
         */
        void unsetBooleanExpression();
        
        /**
         * Gets the "StringBinaryExpression" element
         */
        StringBinaryExpressionDocument.StringBinaryExpression getStringBinaryExpression();
        
        /**
         * True if has "StringBinaryExpression" element
         */
        boolean isSetStringBinaryExpression();
        
        /**
         * Sets the "StringBinaryExpression" element
         */
        void setStringBinaryExpression(StringBinaryExpressionDocument.StringBinaryExpression stringBinaryExpression);
        
        /**
         * Appends and returns a new empty "StringBinaryExpression" element
         */
        StringBinaryExpressionDocument.StringBinaryExpression addNewStringBinaryExpression();
        
        /**
         * Unsets the "StringBinaryExpression" element
         */
        void unsetStringBinaryExpression();
        
        /**
         * Gets the "StringExpression" element
         */
        XmlObject getStringExpression();
        
        /**
         * True if has "StringExpression" element
         */
        boolean isSetStringExpression();
        
        /**
         * Sets the "StringExpression" element
         */
        void setStringExpression(XmlObject stringExpression);
        
        /**
         * Appends and returns a new empty "StringExpression" element
         */
        XmlObject addNewStringExpression();
        
        /**
         * Unsets the "StringExpression" element
         */
        void unsetStringExpression();
        
        /**
         * Gets the "AND" element
         */
        ANDDocument.AND getAND();
        
        /**
         * True if has "AND" element
         */
        boolean isSetAND();
        
        /**
         * Sets the "AND" element
         */
        void setAND(ANDDocument.AND and);
        
        /**
         * Appends and returns a new empty "AND" element
         */
        ANDDocument.AND addNewAND();
        
        /**
         * Unsets the "AND" element
         */
        void unsetAND();
        
        /**
         * Gets the "OR" element
         */
        ORDocument.OR getOR();
        
        /**
         * True if has "OR" element
         */
        boolean isSetOR();
        
        /**
         * Sets the "OR" element
         */
        void setOR(ORDocument.OR or);
        
        /**
         * Appends and returns a new empty "OR" element
         */
        ORDocument.OR addNewOR();
        
        /**
         * Unsets the "OR" element
         */
        void unsetOR();
        
        /**
         * Gets the "NOT" element
         */
        NOTDocument.NOT getNOT();
        
        /**
         * True if has "NOT" element
         */
        boolean isSetNOT();
        
        /**
         * Sets the "NOT" element
         */
        void setNOT(NOTDocument.NOT not);
        
        /**
         * Appends and returns a new empty "NOT" element
         */
        NOTDocument.NOT addNewNOT();
        
        /**
         * Unsets the "NOT" element
         */
        void unsetNOT();
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a bare puppetQC value with none of its child elements present, so every
             * isSet method reports false until an addNew or set call adds a child. Passing null
             * options uses the library defaults.
             */
            public static PuppetQCDocument.PuppetQC newInstance() {
              return (PuppetQCDocument.PuppetQC) XmlBeans.getContextTypeLoader().newInstance( PuppetQCDocument.PuppetQC.type, null );
            }
            
            /**
             * Same as the no-argument form, but the caller's options control how the instance is
             * created.
             */
            public static PuppetQCDocument.PuppetQC newInstance( XmlOptions options ) {
              return (PuppetQCDocument.PuppetQC) XmlBeans.getContextTypeLoader().newInstance( PuppetQCDocument.PuppetQC.type, options );
            }
            
            /**
             * The private constructor keeps Factory a holder of static methods.
             */
            private Factory() { } // No instance of this class allowed
        }
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Creates an empty document with no puppetQC root yet. Call addNewPuppetQC or setPuppetQC
         * before saving, so that the document has its root element.
         */
        public static PuppetQCDocument newInstance() {
          return (PuppetQCDocument) XmlBeans.getContextTypeLoader().newInstance( PuppetQCDocument.type, null );
        }
        
        public static PuppetQCDocument newInstance( XmlOptions options ) {
          return (PuppetQCDocument) XmlBeans.getContextTypeLoader().newInstance( PuppetQCDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static PuppetQCDocument parse( java.lang.String xmlAsString ) throws XmlException {
          // Parses against PuppetQCDocument.type, and the result is cast to this interface.
          // Malformed XML, or a root element that is not a valid puppetQC document, is reported as
          // XmlException.
          return (PuppetQCDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, PuppetQCDocument.type, null );
        }
        
        /**
         * The options overloads pass the caller's settings to the type loader. The plain overloads
         * pass null, which means library defaults.
         */
        public static PuppetQCDocument parse( java.lang.String xmlAsString, XmlOptions options ) throws XmlException {
          return (PuppetQCDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, PuppetQCDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static PuppetQCDocument parse( java.io.File file )
            throws XmlException, java.io.IOException {
          // An IOException means the file could not be read. An XmlException means the content was
          // malformed or did not fit this document type.
          return (PuppetQCDocument) XmlBeans.getContextTypeLoader().parse( file, PuppetQCDocument.type, null );
        }
        
        public static PuppetQCDocument parse( java.io.File file, XmlOptions options )
            throws XmlException, java.io.IOException
        {
          return (PuppetQCDocument) XmlBeans.getContextTypeLoader().parse( file, PuppetQCDocument.type, options );
        }
        
        public static PuppetQCDocument parse( java.net.URL u )
            throws XmlException, java.io.IOException {
          // The URL is opened and read by the loader. Network or access failures therefore surface
          // as IOException, separately from content errors.
          return (PuppetQCDocument) XmlBeans.getContextTypeLoader().parse( u, PuppetQCDocument.type, null );
        }
        
        public static PuppetQCDocument parse( java.net.URL u, XmlOptions options )
            throws XmlException, java.io.IOException
        {
          return (PuppetQCDocument) XmlBeans.getContextTypeLoader().parse( u, PuppetQCDocument.type, options );
        }
        
        public static PuppetQCDocument parse( java.io.InputStream is )
            throws XmlException, java.io.IOException {
          // The stream holds raw bytes, so the character encoding is worked out from the XML
          // content itself.
          return (PuppetQCDocument) XmlBeans.getContextTypeLoader().parse( is, PuppetQCDocument.type, null );
        }
        
        public static PuppetQCDocument parse( java.io.InputStream is, XmlOptions options )
            throws XmlException, java.io.IOException
        {
          return (PuppetQCDocument) XmlBeans.getContextTypeLoader().parse( is, PuppetQCDocument.type, options );
        }
        
        public static PuppetQCDocument parse( java.io.Reader r )
            throws XmlException, java.io.IOException {
          // A Reader supplies characters that are already decoded. An encoding named in the XML
          // declaration does not change how the text is read.
          return (PuppetQCDocument) XmlBeans.getContextTypeLoader().parse( r, PuppetQCDocument.type, null );
        }
        
        public static PuppetQCDocument parse( java.io.Reader r, XmlOptions options )
            throws XmlException, java.io.IOException
        {
          return (PuppetQCDocument) XmlBeans.getContextTypeLoader().parse( r, PuppetQCDocument.type, options );
        }
        
        public static PuppetQCDocument parse( javax.xml.stream.XMLStreamReader sr )
            throws XmlException {
          // The input is a StAX event source rather than raw input, so only XmlException is
          // declared.
          return (PuppetQCDocument) XmlBeans.getContextTypeLoader().parse( sr, PuppetQCDocument.type, null );
        }
        
        public static PuppetQCDocument parse( javax.xml.stream.XMLStreamReader sr, XmlOptions options )
            throws XmlException {
          return (PuppetQCDocument) XmlBeans.getContextTypeLoader().parse( sr, PuppetQCDocument.type, options );
        }
        
        public static PuppetQCDocument parse( org.w3c.dom.Node node )
            throws XmlException {
          // Builds the document from an existing DOM tree instead of from serialized text.
          return (PuppetQCDocument) XmlBeans.getContextTypeLoader().parse( node, PuppetQCDocument.type, null );
        }
        
        public static PuppetQCDocument parse( org.w3c.dom.Node node, XmlOptions options )
            throws XmlException {
          return (PuppetQCDocument) XmlBeans.getContextTypeLoader().parse( node, PuppetQCDocument.type, options );
        }
        
        public static PuppetQCDocument parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Reads from the XMLBeans stream interface, whose read errors surface as
          // XMLStreamException.
          return (PuppetQCDocument) XmlBeans.getContextTypeLoader().parse( xis, PuppetQCDocument.type, null );
        }
        
        public static PuppetQCDocument parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options )
            throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (PuppetQCDocument) XmlBeans.getContextTypeLoader().parse( xis, PuppetQCDocument.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Wraps the stream so that its events are checked against the puppetQC document type as
          // they are read. Nothing is parsed into an object here.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, PuppetQCDocument.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options )
            throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, PuppetQCDocument.type, options );
        }
        
        /**
         * The private constructor keeps Factory a holder of static methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
