package it.cnr.isti.setest0.puppetSLO;

import org.apache.xmlbeans.XmlObject;

/**
 * A document containing one latency element.
 *
 * This is a complex type.
 */
public interface LatencyDocument extends XmlObject
{
    /**
     * Shares its type system with AvailabilityDocument and DistributionDocument, so the
     * Distribution type used inside Latency resolves from the same set. A failed lookup makes the
     * first access to this field fail and leaves the interface unusable.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(LatencyDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE409BE9F97D6791C5B61286BF9A475B5").resolveHandle("latency6b3bdoctype");
    
    /**
     * Gets the "latency" element
     */
    it.cnr.isti.setest0.puppetSLO.LatencyDocument.Latency getLatency();
    
    /**
     * Sets the "latency" element
     */
    void setLatency(it.cnr.isti.setest0.puppetSLO.LatencyDocument.Latency latency);
    
    /**
     * Appends and returns a new empty "latency" element
     */
    it.cnr.isti.setest0.puppetSLO.LatencyDocument.Latency addNewLatency();
    
    /**
     * An XML latency.
     *
     * This is a complex type.
     */
    public interface Latency extends XmlObject
    {
        /**
         * Value is a BigInteger, so it has no fixed bound. For example, 10000000000000000000
         * exceeds Long.MAX_VALUE (9223372036854775807) yet still reads exactly. Calling longValue
         * on such a value silently wraps, so use longValueExact where a long is needed. The
         * distribution child is the same Distribution interface used as DistributionDocument's
         * root content.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Latency.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE409BE9F97D6791C5B61286BF9A475B5").resolveHandle("latency94b1elemtype");
        
        /**
         * Gets the "value" element
         */
        java.math.BigInteger getValue();
        
        /**
         * Gets (as xml) the "value" element
         */
        org.apache.xmlbeans.XmlInteger xgetValue();
        
        /**
         * Sets the "value" element
         */
        void setValue(java.math.BigInteger value);
        
        /**
         * Sets (as xml) the "value" element
         */
        void xsetValue(org.apache.xmlbeans.XmlInteger value);
        
        /**
         * Gets the "distribution" element
         */
        it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution getDistribution();
        
        /**
         * Sets the "distribution" element
         */
        void setDistribution(it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution distribution);
        
        /**
         * Appends and returns a new empty "distribution" element
         */
        it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution addNewDistribution();
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * A fresh Latency has neither value nor distribution, and both getters return null
             * until they are set. Neither child has isSet or unset methods, so a valid latency
             * element is expected to carry both. Like the other nested factories, this one has no
             * parse, so a Latency comes from a parsed LatencyDocument or is built empty and
             * attached.
             */
            public static it.cnr.isti.setest0.puppetSLO.LatencyDocument.Latency newInstance() {
              return (it.cnr.isti.setest0.puppetSLO.LatencyDocument.Latency) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( it.cnr.isti.setest0.puppetSLO.LatencyDocument.Latency.type, null ); }
            
            public static it.cnr.isti.setest0.puppetSLO.LatencyDocument.Latency newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (it.cnr.isti.setest0.puppetSLO.LatencyDocument.Latency) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( it.cnr.isti.setest0.puppetSLO.LatencyDocument.Latency.type, options ); }
            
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
         * A new document has no latency element, and getLatency returns null until addNewLatency
         * or setLatency is called.
         */
        public static it.cnr.isti.setest0.puppetSLO.LatencyDocument newInstance() {
          // Instances come from the thread's context type loader, while type above is resolved
          // through this interface's class loader. In a setup with several loaders, both must see
          // the same schema classes.
          return (it.cnr.isti.setest0.puppetSLO.LatencyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( it.cnr.isti.setest0.puppetSLO.LatencyDocument.type, null ); }
        
        public static it.cnr.isti.setest0.puppetSLO.LatencyDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          // A null options argument, as in the overload above, means the library defaults.
          return (it.cnr.isti.setest0.puppetSLO.LatencyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( it.cnr.isti.setest0.puppetSLO.LatencyDocument.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static it.cnr.isti.setest0.puppetSLO.LatencyDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Every parse overload passes this document's type. Input whose root element does not
          // fit that type is rejected with XmlException, not returned as another document type.
          return (it.cnr.isti.setest0.puppetSLO.LatencyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, it.cnr.isti.setest0.puppetSLO.LatencyDocument.type, null ); }
        
        /** @param xmlAsString the string value to parse */
        public static it.cnr.isti.setest0.puppetSLO.LatencyDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (it.cnr.isti.setest0.puppetSLO.LatencyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, it.cnr.isti.setest0.puppetSLO.LatencyDocument.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.LatencyDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // IOException covers failures reading the file. XmlException covers malformed XML or XML
          // that does not match this type.
          return (it.cnr.isti.setest0.puppetSLO.LatencyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, it.cnr.isti.setest0.puppetSLO.LatencyDocument.type, null ); }
        
        /** @param file the file from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.LatencyDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (it.cnr.isti.setest0.puppetSLO.LatencyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, it.cnr.isti.setest0.puppetSLO.LatencyDocument.type, options ); }
        
        /** @param u the url from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.LatencyDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // IOException covers failures fetching the URL. XmlException covers the content.
          return (it.cnr.isti.setest0.puppetSLO.LatencyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, it.cnr.isti.setest0.puppetSLO.LatencyDocument.type, null ); }
        
        /** @param u the url from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.LatencyDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (it.cnr.isti.setest0.puppetSLO.LatencyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, it.cnr.isti.setest0.puppetSLO.LatencyDocument.type, options ); }
        
        /** @param is the inputstream from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.LatencyDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The stream and reader overloads read a source the caller opened.
          return (it.cnr.isti.setest0.puppetSLO.LatencyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, it.cnr.isti.setest0.puppetSLO.LatencyDocument.type, null ); }
        
        /** @param is the inputstream from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.LatencyDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (it.cnr.isti.setest0.puppetSLO.LatencyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, it.cnr.isti.setest0.puppetSLO.LatencyDocument.type, options ); }
        
        /** @param r the reader from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.LatencyDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (it.cnr.isti.setest0.puppetSLO.LatencyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, it.cnr.isti.setest0.puppetSLO.LatencyDocument.type, null ); }
        
        /** @param r the reader from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.LatencyDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (it.cnr.isti.setest0.puppetSLO.LatencyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, it.cnr.isti.setest0.puppetSLO.LatencyDocument.type, options ); }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.LatencyDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // No IOException is declared here, so read problems surface only as XmlException.
          return (it.cnr.isti.setest0.puppetSLO.LatencyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, it.cnr.isti.setest0.puppetSLO.LatencyDocument.type, null ); }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.LatencyDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (it.cnr.isti.setest0.puppetSLO.LatencyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, it.cnr.isti.setest0.puppetSLO.LatencyDocument.type, options ); }
        
        /** @param node the Node from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.LatencyDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Parses a DOM node already in memory, against the same document type as the other
          // overloads.
          return (it.cnr.isti.setest0.puppetSLO.LatencyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, it.cnr.isti.setest0.puppetSLO.LatencyDocument.type, null ); }
        
        /** @param node the Node from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.LatencyDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (it.cnr.isti.setest0.puppetSLO.LatencyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, it.cnr.isti.setest0.puppetSLO.LatencyDocument.type, options ); }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.LatencyDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Errors from the stream itself arrive as XMLStreamException, alongside XmlException for
          // content.
          return (it.cnr.isti.setest0.puppetSLO.LatencyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, it.cnr.isti.setest0.puppetSLO.LatencyDocument.type, null ); }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.LatencyDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (it.cnr.isti.setest0.puppetSLO.LatencyDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, it.cnr.isti.setest0.puppetSLO.LatencyDocument.type, options ); }
        
        /** @param xis the XMLInputStream to wrap with validation */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapper instead of a document. Validation against this type happens only as
          // the wrapper is read, so errors appear during reading, not at this call.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, it.cnr.isti.setest0.puppetSLO.LatencyDocument.type, null ); }
        
        /** @param xis the XMLInputStream to wrap with validation */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, it.cnr.isti.setest0.puppetSLO.LatencyDocument.type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
