package it.cnr.isti.setest0.puppetSLO;

import org.apache.xmlbeans.XmlObject;

/**
 * A document containing one distribution element.
 *
 * This is a complex type.
 */
public interface DistributionDocument extends XmlObject
{
    /**
     * Uses the same type system as AvailabilityDocument and LatencyDocument, so the handles below,
     * including the nested Distribution and Poisson types, all resolve within one set of schema
     * types. A failed lookup makes the first access to this field fail and leaves the interface
     * unusable.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(DistributionDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE409BE9F97D6791C5B61286BF9A475B5").resolveHandle("distribution76e3doctype");
    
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
     * An XML distribution.
     *
     * This is a complex type.
     */
    public interface Distribution extends XmlObject
    {
        /**
         * LatencyDocument.Latency reuses this interface for its own distribution child, so any
         * change to this content changes both documents. Gaussian and poisson each have isSet and
         * unset methods, so either may be absent. Their getters return null when the child is
         * missing, so check isSet first. Gaussian holds only a string, while poisson carries
         * structured content.
         */
        public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
            org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Distribution.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE409BE9F97D6791C5B61286BF9A475B5").resolveHandle("distributionde23elemtype");
        
        /**
         * Gets the "gaussian" element
         */
        java.lang.String getGaussian();
        
        /**
         * Gets (as xml) the "gaussian" element
         */
        org.apache.xmlbeans.XmlString xgetGaussian();
        
        /**
         * True if has "gaussian" element
         */
        boolean isSetGaussian();
        
        /**
         * Sets the "gaussian" element
         */
        void setGaussian(java.lang.String gaussian);
        
        /**
         * Sets (as xml) the "gaussian" element
         */
        void xsetGaussian(org.apache.xmlbeans.XmlString gaussian);
        
        /**
         * Unsets the "gaussian" element
         */
        void unsetGaussian();
        
        /**
         * Gets the "poisson" element
         */
        it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution.Poisson getPoisson();
        
        /**
         * True if has "poisson" element
         */
        boolean isSetPoisson();
        
        /**
         * Sets the "poisson" element
         */
        void setPoisson(it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution.Poisson poisson);
        
        /**
         * Appends and returns a new empty "poisson" element
         */
        it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution.Poisson addNewPoisson();
        
        /**
         * Unsets the "poisson" element
         */
        void unsetPoisson();
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * The nested factories offer only newInstance, with no parse. A Distribution therefore
             * comes either from a parsed DistributionDocument or LatencyDocument, or is built
             * empty here and attached with setDistribution. A fresh instance has neither child,
             * and both isSetGaussian and isSetPoisson return false.
             */
            public static it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution newInstance() {
              return (it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution.type, null ); }
            
            public static it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution newInstance(org.apache.xmlbeans.XmlOptions options) {
              return (it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution.type, options ); }
            
            private Factory() { } // No instance of this class allowed
        }
        
        /**
         * An XML poisson.
         *
         * This is a complex type.
         */
        public interface Poisson extends XmlObject
        {
            /**
             * Intensity has no isSet or unset methods, so a valid poisson element is expected to
             * carry it. It is held as BigDecimal, so a value like 0.1 stays exactly one tenth
             * instead of the nearest double.
             */
            public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
                org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(Poisson.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE409BE9F97D6791C5B61286BF9A475B5").resolveHandle("poissonda1eelemtype");
            
            /**
             * Gets the "intensity" element
             */
            java.math.BigDecimal getIntensity();
            
            /**
             * Gets (as xml) the "intensity" element
             */
            org.apache.xmlbeans.XmlDecimal xgetIntensity();
            
            /**
             * Sets the "intensity" element
             */
            void setIntensity(java.math.BigDecimal intensity);
            
            /**
             * Sets (as xml) the "intensity" element
             */
            void xsetIntensity(org.apache.xmlbeans.XmlDecimal intensity);
            
            /**
             * A factory class with static methods for creating instances
             * of this type.
             */
            
            public static final class Factory
            {
                /**
                 * A fresh Poisson has no intensity, and getIntensity returns null until
                 * setIntensity or xsetIntensity is called.
                 */
                public static it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution.Poisson newInstance() {
                  return (it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution.Poisson) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution.Poisson.type, null ); }
                
                public static it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution.Poisson newInstance(org.apache.xmlbeans.XmlOptions options) {
                  return (it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution.Poisson) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution.Poisson.type, options ); }
                
                private Factory() { } // No instance of this class allowed
            }
        }
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * A new document has no distribution element, and getDistribution returns null until
         * addNewDistribution or setDistribution is called.
         */
        public static it.cnr.isti.setest0.puppetSLO.DistributionDocument newInstance() {
          // Instances come from the thread's context type loader, while type above is resolved
          // through this interface's class loader. Both must see the same schema classes.
          return (it.cnr.isti.setest0.puppetSLO.DistributionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( it.cnr.isti.setest0.puppetSLO.DistributionDocument.type, null ); }
        
        public static it.cnr.isti.setest0.puppetSLO.DistributionDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          // A null options argument, as in the overload above, means the library defaults.
          return (it.cnr.isti.setest0.puppetSLO.DistributionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( it.cnr.isti.setest0.puppetSLO.DistributionDocument.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static it.cnr.isti.setest0.puppetSLO.DistributionDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Every parse overload passes this document's type. Input whose root element does not
          // fit that type is rejected with XmlException, not returned as another document type.
          return (it.cnr.isti.setest0.puppetSLO.DistributionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, it.cnr.isti.setest0.puppetSLO.DistributionDocument.type, null ); }
        
        /** @param xmlAsString the string value to parse */
        public static it.cnr.isti.setest0.puppetSLO.DistributionDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (it.cnr.isti.setest0.puppetSLO.DistributionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, it.cnr.isti.setest0.puppetSLO.DistributionDocument.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.DistributionDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // IOException covers failures reading the file. XmlException covers malformed XML or XML
          // that does not match this type.
          return (it.cnr.isti.setest0.puppetSLO.DistributionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, it.cnr.isti.setest0.puppetSLO.DistributionDocument.type, null ); }
        
        /** @param file the file from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.DistributionDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (it.cnr.isti.setest0.puppetSLO.DistributionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, it.cnr.isti.setest0.puppetSLO.DistributionDocument.type, options ); }
        
        /** @param u the url from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.DistributionDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // IOException covers failures fetching the URL. XmlException covers the content.
          return (it.cnr.isti.setest0.puppetSLO.DistributionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, it.cnr.isti.setest0.puppetSLO.DistributionDocument.type, null ); }
        
        /** @param u the url from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.DistributionDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (it.cnr.isti.setest0.puppetSLO.DistributionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, it.cnr.isti.setest0.puppetSLO.DistributionDocument.type, options ); }
        
        /** @param is the inputstream from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.DistributionDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (it.cnr.isti.setest0.puppetSLO.DistributionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, it.cnr.isti.setest0.puppetSLO.DistributionDocument.type, null ); }
        
        /** @param is the inputstream from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.DistributionDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (it.cnr.isti.setest0.puppetSLO.DistributionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, it.cnr.isti.setest0.puppetSLO.DistributionDocument.type, options ); }
        
        /** @param r the reader from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.DistributionDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (it.cnr.isti.setest0.puppetSLO.DistributionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, it.cnr.isti.setest0.puppetSLO.DistributionDocument.type, null ); }
        
        /** @param r the reader from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.DistributionDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (it.cnr.isti.setest0.puppetSLO.DistributionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, it.cnr.isti.setest0.puppetSLO.DistributionDocument.type, options ); }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.DistributionDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // No IOException is declared here, so read problems surface only as XmlException.
          return (it.cnr.isti.setest0.puppetSLO.DistributionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, it.cnr.isti.setest0.puppetSLO.DistributionDocument.type, null ); }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.DistributionDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (it.cnr.isti.setest0.puppetSLO.DistributionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, it.cnr.isti.setest0.puppetSLO.DistributionDocument.type, options ); }
        
        /** @param node the Node from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.DistributionDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (it.cnr.isti.setest0.puppetSLO.DistributionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, it.cnr.isti.setest0.puppetSLO.DistributionDocument.type, null ); }
        
        /** @param node the Node from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.DistributionDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (it.cnr.isti.setest0.puppetSLO.DistributionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, it.cnr.isti.setest0.puppetSLO.DistributionDocument.type, options ); }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.DistributionDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Errors from the stream itself arrive as XMLStreamException.
          return (it.cnr.isti.setest0.puppetSLO.DistributionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, it.cnr.isti.setest0.puppetSLO.DistributionDocument.type, null ); }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.DistributionDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (it.cnr.isti.setest0.puppetSLO.DistributionDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, it.cnr.isti.setest0.puppetSLO.DistributionDocument.type, options ); }
        
        /** @param xis the XMLInputStream to wrap with validation */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapper. Validation against this type happens only as the wrapper is read.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, it.cnr.isti.setest0.puppetSLO.DistributionDocument.type, null ); }
        
        /** @param xis the XMLInputStream to wrap with validation */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, it.cnr.isti.setest0.puppetSLO.DistributionDocument.type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
