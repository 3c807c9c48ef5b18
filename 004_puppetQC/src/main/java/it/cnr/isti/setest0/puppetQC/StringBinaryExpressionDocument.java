/*
 * Binds the StringBinaryExpression XML element to Java objects through Apache XmlBeans. The outer
 * document type holds one such element, and the nested element type exposes an ordered, repeatable
 * list of StringType children plus an "op" attribute. Each type resolves its SchemaType once, at
 * class initialization, from a named schema type system found through its own class loader. Every
 * factory method passes that SchemaType to the thread's context type loader, which creates or
 * parses the instance. Callers then reach the root with getStringBinaryExpression, or create it
 * with addNewStringBinaryExpression, before working with its children.
 */
package it.cnr.isti.setest0.puppetQC;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/** A document containing one StringBinaryExpression element.
 *
 * This is a complex type.
 */
public interface StringBinaryExpressionDocument extends XmlObject
{
    /**
     * This is the document-level type, and every method of the outer Factory uses it. The
     * element-level type inside StringBinaryExpression is a separate handle; using one in place of
     * the other makes the loader build or expect the wrong kind of root.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(StringBinaryExpressionDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sB70A91555859A58B655FAE51DF3C35A0").resolveHandle("stringbinaryexpressione18bdoctype");
    
    /**
     * Gets the "StringBinaryExpression" element
     */
    StringBinaryExpressionDocument.StringBinaryExpression getStringBinaryExpression();
    
    /**
     * Sets the "StringBinaryExpression" element
     */
    void setStringBinaryExpression(StringBinaryExpressionDocument.StringBinaryExpression stringBinaryExpression);
    
    /**
     * Appends and returns a new empty "StringBinaryExpression" element
     */
    StringBinaryExpressionDocument.StringBinaryExpression addNewStringBinaryExpression();
    
    /**
     * An XML StringBinaryExpression.
     *
     * This is a complex type.
     */
    public interface StringBinaryExpression extends XmlObject
    {
        /**
         * This is the element-level type. It describes the element's own content, meaning the
         * StringType list and the op attribute. Instances made from it through the inner Factory
         * stand alone rather than sitting inside a StringBinaryExpressionDocument.
         */
        public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(StringBinaryExpression.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sB70A91555859A58B655FAE51DF3C35A0").resolveHandle("stringbinaryexpression58e5elemtype");
        
        /**
         * Gets a list of all "StringType" elements
         */
        java.util.List<StringTypeDocument.StringType> getStringTypeList();
        
        /**
         * Gets array of all "StringType" elements
         */
        StringTypeDocument.StringType[] getStringTypeArray();
        
        /**
         * Gets ith "StringType" element
         */
        StringTypeDocument.StringType getStringTypeArray(int i);
        
        /**
         * Returns number of "StringType" element
         */
        int sizeOfStringTypeArray();
        
        /**
         * Sets array of all "StringType" element
         */
        void setStringTypeArray(StringTypeDocument.StringType[] stringTypeArray);
        
        /**
         * Sets ith "StringType" element
         */
        void setStringTypeArray(int i, StringTypeDocument.StringType stringType);
        
        /**
         * Inserts and returns a new empty value (as xml) as the ith "StringType" element
         */
        StringTypeDocument.StringType insertNewStringType(int i);
        
        /**
         * Appends and returns a new empty value (as xml) as the last "StringType" element
         */
        StringTypeDocument.StringType addNewStringType();
        
        /**
         * Removes the ith "StringType" element
         */
        void removeStringType(int i);
        
        /**
         * Gets the "op" attribute
         */
        StringOperator.Enum getOp();
        
        /**
         * Gets (as xml) the "op" attribute
         */
        StringOperator xgetOp();
        
        /**
         * Sets the "op" attribute
         */
        void setOp(StringOperator.Enum op);
        
        /**
         * Sets (as xml) the "op" attribute
         */
        void xsetOp(StringOperator op);
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates an unattached element value with no StringType children and no op value yet,
             * ready for addNewStringType and setOp calls.
             */
            public static StringBinaryExpressionDocument.StringBinaryExpression newInstance() {
              // Null options mean the loader uses its defaults for this instance.
              return (StringBinaryExpressionDocument.StringBinaryExpression) XmlBeans.getContextTypeLoader().newInstance( StringBinaryExpressionDocument.StringBinaryExpression.type, null );
            }
            
            /**
             * Behaves like the no-argument form, except that the loader receives the caller's
             * options unchanged.
             */
            public static StringBinaryExpressionDocument.StringBinaryExpression newInstance( XmlOptions options ) {
              return (StringBinaryExpressionDocument.StringBinaryExpression) XmlBeans.getContextTypeLoader().newInstance( StringBinaryExpressionDocument.StringBinaryExpression.type, options );
            }
            
            /**
             * The constructor is private, so the class only holds static creators and can never be
             * instantiated.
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
         * Creates an empty document with no root element yet. Call addNewStringBinaryExpression
         * before reading content, since getStringBinaryExpression has no element to return until
         * then.
         */
        public static StringBinaryExpressionDocument newInstance() {
          // Passing the document type here, rather than the element type, is what makes the result
          // a document able to hold the root element.
          return (StringBinaryExpressionDocument) XmlBeans.getContextTypeLoader().newInstance( StringBinaryExpressionDocument.type, null );
        }
        
        public static StringBinaryExpressionDocument newInstance( XmlOptions options ) {
          // The options apply to creating this one document only.
          return (StringBinaryExpressionDocument) XmlBeans.getContextTypeLoader().newInstance( StringBinaryExpressionDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static StringBinaryExpressionDocument parse( java.lang.String xmlAsString ) throws XmlException {
          // Parses the whole string as XML. Malformed text raises XmlException, and so does a root
          // element that is neither StringBinaryExpression nor a valid substitution for it,
          // because the document type is passed as the expected type.
          return (StringBinaryExpressionDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, StringBinaryExpressionDocument.type, null );
        }
        
        public static StringBinaryExpressionDocument parse( java.lang.String xmlAsString, XmlOptions options ) throws XmlException {
          // Performs the same parse as the one-argument form, with the caller's options applied to
          // this parse only.
          return (StringBinaryExpressionDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, StringBinaryExpressionDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static StringBinaryExpressionDocument parse( java.io.File file )
            throws XmlException, java.io.IOException {
          // Reads the file from disk. Read failures surface as IOException, kept apart from the
          // XmlException raised for bad or unexpected XML.
          return (StringBinaryExpressionDocument) XmlBeans.getContextTypeLoader().parse( file, StringBinaryExpressionDocument.type, null );
        }
        
        public static StringBinaryExpressionDocument parse( java.io.File file, XmlOptions options )
            throws XmlException, java.io.IOException
        {
          return (StringBinaryExpressionDocument) XmlBeans.getContextTypeLoader().parse( file, StringBinaryExpressionDocument.type, options );
        }
        
        public static StringBinaryExpressionDocument parse( java.net.URL u )
            throws XmlException, java.io.IOException {
          // Opens and reads whatever resource the URL points to, so file or network access errors
          // appear as IOException before any XML checks apply.
          return (StringBinaryExpressionDocument) XmlBeans.getContextTypeLoader().parse( u, StringBinaryExpressionDocument.type, null );
        }
        
        public static StringBinaryExpressionDocument parse( java.net.URL u, XmlOptions options )
            throws XmlException, java.io.IOException
        {
          return (StringBinaryExpressionDocument) XmlBeans.getContextTypeLoader().parse( u, StringBinaryExpressionDocument.type, options );
        }
        
        public static StringBinaryExpressionDocument parse( java.io.InputStream is )
            throws XmlException, java.io.IOException {
          // Reads raw bytes, so the parser works out the character encoding itself from the XML
          // content.
          return (StringBinaryExpressionDocument) XmlBeans.getContextTypeLoader().parse( is, StringBinaryExpressionDocument.type, null );
        }
        
        public static StringBinaryExpressionDocument parse( java.io.InputStream is, XmlOptions options )
            throws XmlException, java.io.IOException
        {
          return (StringBinaryExpressionDocument) XmlBeans.getContextTypeLoader().parse( is, StringBinaryExpressionDocument.type, options );
        }
        
        public static StringBinaryExpressionDocument parse( java.io.Reader r )
            throws XmlException, java.io.IOException {
          // Reads characters that are already decoded, so any encoding named in the XML
          // declaration plays no part in decoding them.
          return (StringBinaryExpressionDocument) XmlBeans.getContextTypeLoader().parse( r, StringBinaryExpressionDocument.type, null );
        }
        
        public static StringBinaryExpressionDocument parse( java.io.Reader r, XmlOptions options )
            throws XmlException, java.io.IOException
        {
          return (StringBinaryExpressionDocument) XmlBeans.getContextTypeLoader().parse( r, StringBinaryExpressionDocument.type, options );
        }
        
        public static StringBinaryExpressionDocument parse( javax.xml.stream.XMLStreamReader sr )
            throws XmlException {
          // Parses from the reader's current position in an existing StAX stream, using the same
          // document type check as the other overloads.
          return (StringBinaryExpressionDocument) XmlBeans.getContextTypeLoader().parse( sr, StringBinaryExpressionDocument.type, null );
        }
        
        public static StringBinaryExpressionDocument parse( javax.xml.stream.XMLStreamReader sr, XmlOptions options )
            throws XmlException {
          return (StringBinaryExpressionDocument) XmlBeans.getContextTypeLoader().parse( sr, StringBinaryExpressionDocument.type, options );
        }
        
        public static StringBinaryExpressionDocument parse( org.w3c.dom.Node node )
            throws XmlException {
          // Builds the result from an existing DOM node; it must represent a
          // StringBinaryExpression document or element to pass the type check.
          return (StringBinaryExpressionDocument) XmlBeans.getContextTypeLoader().parse( node, StringBinaryExpressionDocument.type, null );
        }
        
        public static StringBinaryExpressionDocument parse( org.w3c.dom.Node node, XmlOptions options )
            throws XmlException {
          return (StringBinaryExpressionDocument) XmlBeans.getContextTypeLoader().parse( node, StringBinaryExpressionDocument.type, options );
        }
        
        public static StringBinaryExpressionDocument parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Accepts the XmlBeans stream type rather than StAX. That is why it also declares
          // XMLStreamException, for failures raised by the stream itself.
          return (StringBinaryExpressionDocument) XmlBeans.getContextTypeLoader().parse( xis, StringBinaryExpressionDocument.type, null );
        }
        
        public static StringBinaryExpressionDocument parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options )
            throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (StringBinaryExpressionDocument) XmlBeans.getContextTypeLoader().parse( xis, StringBinaryExpressionDocument.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapper stream whose events are checked against the document type as they
          // are read, instead of parsing them into an object.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, StringBinaryExpressionDocument.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options )
            throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Uses the same validation as above, with the caller's options passed to the loader.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, StringBinaryExpressionDocument.type, options );
        }
        
        /**
         * The constructor is private, so this Factory too can only be used through its static
         * methods.
         */
        private Factory() { } // No instance of this class allowed
    }
}
