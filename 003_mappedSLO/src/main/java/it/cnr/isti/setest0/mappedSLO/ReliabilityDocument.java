/*
 * Provides the XMLBeans binding for an XML document whose root is a reliability element, and for
 * the content of that element: an optional distribution child plus optional static and import
 * string children, each with get, isSet, set and unset calls, and x-prefixed variants that read or
 * write the raw XmlString. Both nested Factory classes do no work of their own; each call hands
 * the matching static SchemaType and an optional XmlOptions to the context type loader and casts
 * the result. The reliability accessors of MappedSLODocument.MappedSLO take and return the
 * Reliability type declared here, so one Reliability value can appear either as its own document
 * root or inside a mappedSLO.
 */
package it.cnr.isti.setest0.mappedSLO;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * A document containing one reliability element.
 *
 * This is a complex type.
 */
public interface ReliabilityDocument extends XmlObject
{
    /**
     * Resolved once, when the interface is initialized, from the type system found through this
     * interface's class loader. Every document-level factory call passes this value, so the loader
     * builds or parses toward this root type.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(ReliabilityDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s16931ED8D2708E5A2992C460B5EADDCF").resolveHandle("reliability58a0doctype");
    
    /**
     * Gets the "reliability" element
     */
    ReliabilityDocument.Reliability getReliability();
    
    /**
     * Sets the "reliability" element
     */
    void setReliability(ReliabilityDocument.Reliability reliability);
    
    /**
     * Appends and returns a new empty "reliability" element
     */
    ReliabilityDocument.Reliability addNewReliability();
    
    /**
     * An XML reliability.
     *
     * This is a complex type.
     */
    public interface Reliability extends XmlObject
    {
        /**
         * This is the element's content type, separate from the document type above. It is looked
         * up in the same type system name, so both types come from one compiled schema set.
         */
        public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(Reliability.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s16931ED8D2708E5A2992C460B5EADDCF").resolveHandle("reliabilityaa5aelemtype");
        
        /**
         * Gets the "distribution" element
         */
        DistributionDocument.Distribution getDistribution();
        
        /**
         * True if has "distribution" element
         */
        boolean isSetDistribution();
        
        /**
         * Sets the "distribution" element
         */
        void setDistribution(DistributionDocument.Distribution distribution);
        
        /**
         * Appends and returns a new empty "distribution" element
         */
        DistributionDocument.Distribution addNewDistribution();
        
        /**
         * Unsets the "distribution" element
         */
        void unsetDistribution();
        
        /**
         * Gets the "static" element
         */
        java.lang.String getStatic();
        
        /**
         * Gets (as xml) the "static" element
         */
        org.apache.xmlbeans.XmlString xgetStatic();
        
        /**
         * True if has "static" element
         */
        boolean isSetStatic();
        
        /**
         * Sets the "static" element
         */
        void setStatic(java.lang.String xstatic);
        
        /**
         * Sets (as xml) the "static" element
         */
        void xsetStatic(org.apache.xmlbeans.XmlString xstatic);
        
        /**
         * Unsets the "static" element
         */
        void unsetStatic();
        
        /**
         * Gets the "import" element
         */
        java.lang.String getImport();
        
        /**
         * Gets (as xml) the "import" element
         */
        org.apache.xmlbeans.XmlString xgetImport();
        
        /**
         * True if has "import" element
         */
        boolean isSetImport();
        
        /**
         * Sets the "import" element
         */
        void setImport(java.lang.String xmport);
        
        /**
         * Sets (as xml) the "import" element
         */
        void xsetImport(org.apache.xmlbeans.XmlString xmport);
        
        /**
         * Unsets the "import" element
         */
        void unsetImport();
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory
        {
            public static ReliabilityDocument.Reliability newInstance() {
              // Passing null options makes the loader use its defaults. The result is a standalone
              // empty Reliability fragment, not attached to any document, which can then be handed
              // to setReliability here or on a mappedSLO.
              return (ReliabilityDocument.Reliability) XmlBeans.getContextTypeLoader().newInstance( ReliabilityDocument.Reliability.type, null );
            }
            
            public static ReliabilityDocument.Reliability newInstance(XmlOptions options) {
              // Same as the no-argument form, but the caller's options shape how the new instance
              // is built.
              return (ReliabilityDocument.Reliability) XmlBeans.getContextTypeLoader().newInstance( ReliabilityDocument.Reliability.type, options );
            }
            
            /**
             * Only static members are used, so instances are blocked.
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
        public static ReliabilityDocument newInstance() {
          // The new document has no reliability element yet; call addNewReliability or
          // setReliability before reading it, or getReliability has nothing to return.
          return (ReliabilityDocument) XmlBeans.getContextTypeLoader().newInstance( ReliabilityDocument.type, null );
        }
        
        public static ReliabilityDocument newInstance(XmlOptions options) {
          // Same as the default form, with caller options applied to creating the empty document.
          return (ReliabilityDocument) XmlBeans.getContextTypeLoader().newInstance( ReliabilityDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static ReliabilityDocument parse(java.lang.String xmlAsString) throws XmlException {
          // Parses the whole string as one XML document of this type; text that is not well-formed
          // XML surfaces as XmlException.
          return (ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, ReliabilityDocument.type, null );
        }
        
        public static ReliabilityDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          // Same parse as the default-options form, with caller options such as validation or
          // namespace settings passed through unchanged.
          return (ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, ReliabilityDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static ReliabilityDocument parse(java.io.File file) throws XmlException, java.io.IOException {
          // Reads the file from disk; a read failure surfaces as IOException and bad XML as
          // XmlException.
          return (ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( file, ReliabilityDocument.type, null );
        }
        
        public static ReliabilityDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          // File variant with caller options passed to the loader.
          return (ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( file, ReliabilityDocument.type, options );
        }
        
        public static ReliabilityDocument parse(java.net.URL u) throws XmlException, java.io.IOException {
          // Opens and reads the resource at the URL, so network or access errors arrive as
          // IOException.
          return (ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( u, ReliabilityDocument.type, null );
        }
        
        public static ReliabilityDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          // URL variant with caller options.
          return (ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( u, ReliabilityDocument.type, options );
        }
        
        public static ReliabilityDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          // Reads the stream as XML bytes, so the character encoding comes from the XML
          // declaration or the parser's default rather than from the caller.
          return (ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( is, ReliabilityDocument.type, null );
        }
        
        public static ReliabilityDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          // InputStream variant with caller options.
          return (ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( is, ReliabilityDocument.type, options );
        }
        
        public static ReliabilityDocument parse(java.io.Reader r) throws XmlException, java.io.IOException {
          // A Reader already supplies decoded characters, so any encoding named in the XML
          // declaration does not change how the text is read.
          return (ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( r, ReliabilityDocument.type, null );
        }
        
        public static ReliabilityDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          // Reader variant with caller options.
          return (ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( r, ReliabilityDocument.type, options );
        }
        
        public static ReliabilityDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          // Builds the document from a StAX reader; no IOException is declared here, so read
          // errors come back through XmlException.
          return (ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( sr, ReliabilityDocument.type, null );
        }
        
        public static ReliabilityDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          // StAX variant with caller options.
          return (ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( sr, ReliabilityDocument.type, options );
        }
        
        public static ReliabilityDocument parse(org.w3c.dom.Node node) throws XmlException {
          // Builds the binding from an existing DOM node instead of parsing text.
          return (ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( node, ReliabilityDocument.type, null );
        }
        
        public static ReliabilityDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          // DOM variant with caller options.
          return (ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( node, ReliabilityDocument.type, options );
        }
        
        public static ReliabilityDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Uses the XMLBeans XMLInputStream type, so stream failures can also surface as
          // XMLStreamException.
          return (ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( xis, ReliabilityDocument.type, null );
        }
        
        public static ReliabilityDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // XMLInputStream variant with caller options.
          return (ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( xis, ReliabilityDocument.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapping stream rather than a parsed document: the events of xis are checked
          // against the document type as the caller reads them.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, ReliabilityDocument.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Same validating wrapper, with caller options passed to the loader.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, ReliabilityDocument.type, options );
        }
        
        /**
         * Only static members are used, so instances are blocked.
         */
        private Factory() { } // No instance of this class allowed
    }
}
