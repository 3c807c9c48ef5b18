package it.cnr.isti.setest0.puppetSLO;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;

/**
 * A document containing one reliability element.
 *
 * This is a complex type.
 *
 */
public interface ReliabilityDocument extends XmlObject
{
    /**
     * Resolved once, when this interface is initialised, through its own class loader. The type
     * system name is shared with the other puppetSLO interfaces, and only the handle differs. Keep
     * both in step with the compiled schema, or every factory below loses its type.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(ReliabilityDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE409BE9F97D6791C5B61286BF9A475B5").resolveHandle("reliability6cffdoctype");

    /**
     * Gets the "reliability" element
     */
    it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.Reliability getReliability();

    /**
     * Sets the "reliability" element
     */
    void setReliability(it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.Reliability reliability);

    /**
     * Appends and returns a new empty "reliability" element
     */
    it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.Reliability addNewReliability();

    /**
     * An XML reliability.
     *
     * This is a complex type.
     */
    public interface Reliability extends XmlObject
    {
        /**
         * The element type behind a reliability. reliabilitywindow has no isSet or unset, so it is
         * always expected, and the same holds for reliabilityPerc. Only distribution can be left
         * out or removed.
         */
        public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(Reliability.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE409BE9F97D6791C5B61286BF9A475B5").resolveHandle("reliabilitybeb9elemtype");

        /**
         * Gets the "reliabilitywindow" element
         */
        java.math.BigInteger getReliabilitywindow();

        /**
         * Gets (as xml) the "reliabilitywindow" element
         */
        org.apache.xmlbeans.XmlInteger xgetReliabilitywindow();

        /**
         * Sets the "reliabilitywindow" element
         */
        void setReliabilitywindow(java.math.BigInteger reliabilitywindow);

        /**
         * Sets (as xml) the "reliabilitywindow" element
         */
        void xsetReliabilitywindow(org.apache.xmlbeans.XmlInteger reliabilitywindow);

        /**
         * Gets the "reliabilityPerc" element
         */
        java.math.BigDecimal getReliabilityPerc();

        /**
         * Gets (as xml) the "reliabilityPerc" element
         */
        org.apache.xmlbeans.XmlDecimal xgetReliabilityPerc();

        /**
         * Sets the "reliabilityPerc" element
         */
        void setReliabilityPerc(java.math.BigDecimal reliabilityPerc);

        /**
         * Sets (as xml) the "reliabilityPerc" element
         */
        void xsetReliabilityPerc(org.apache.xmlbeans.XmlDecimal reliabilityPerc);

        /**
         * Gets the "distribution" element
         */
        it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution getDistribution();

        /**
         * True if has "distribution" element
         */
        boolean isSetDistribution();

        /**
         * Sets the "distribution" element
         */
        void setDistribution(it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution distribution);

        /**
         * Appends and returns a new empty "distribution" element
         */
        it.cnr.isti.setest0.puppetSLO.DistributionDocument.Distribution addNewDistribution();

        /**
         * Unsets the "distribution" element
         */
        void unsetDistribution();

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Creates a detached reliability with no children filled in. The window and the
             * percentage are expected by the schema, so set both before validating. Reading one
             * from XML goes through ReliabilityDocument, since this factory has no parse methods.
             */
            public static it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.Reliability newInstance() {
              return (it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.Reliability) XmlBeans.getContextTypeLoader().newInstance( it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.Reliability.type, null ); }
            
            /**
             * A null options value, as in the overload above, means library defaults.
             */
            public static it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.Reliability newInstance(XmlOptions options) {
              return (it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.Reliability) XmlBeans.getContextTypeLoader().newInstance( it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.Reliability.type, options ); }
            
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
         * The new document has no reliability root until addNewReliability or setReliability is
         * called.
         */
        public static it.cnr.isti.setest0.puppetSLO.ReliabilityDocument newInstance() {
          return (it.cnr.isti.setest0.puppetSLO.ReliabilityDocument) XmlBeans.getContextTypeLoader().newInstance( it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.type, null ); }
        
        public static it.cnr.isti.setest0.puppetSLO.ReliabilityDocument newInstance(XmlOptions options) {
          return (it.cnr.isti.setest0.puppetSLO.ReliabilityDocument) XmlBeans.getContextTypeLoader().newInstance( it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static it.cnr.isti.setest0.puppetSLO.ReliabilityDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The root element must fit this document type, or XmlException is thrown. Parsing alone
          // does not check that reliabilitywindow holds an integer or that reliabilityPerc holds a
          // decimal; call validate() for that.
          return (it.cnr.isti.setest0.puppetSLO.ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.type, null ); }
        /** @param xmlAsString the string value to parse */
        public static it.cnr.isti.setest0.puppetSLO.ReliabilityDocument parse(java.lang.String xmlAsString, XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
                 return (it.cnr.isti.setest0.puppetSLO.ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.type, options ); }

        /** @param file the file from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.ReliabilityDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Read failures raise IOException, and XML or root mismatches raise XmlException.
          return (it.cnr.isti.setest0.puppetSLO.ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( file, it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.type, null ); }
        /** @param file the file from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.ReliabilityDocument parse(java.io.File file, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
                 return (it.cnr.isti.setest0.puppetSLO.ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( file, it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.type, options ); }

        /** @param u the URL from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.ReliabilityDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // The URL is opened during the call, so network failures arrive as IOException.
            return (it.cnr.isti.setest0.puppetSLO.ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( u, it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.type, null );
        }
        /** @param u the URL from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.ReliabilityDocument parse(java.net.URL u, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException
                {
                 return (it.cnr.isti.setest0.puppetSLO.ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( u, it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.type, options ); }

        /** @param is the InputStream from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.ReliabilityDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The encoding is detected from the bytes through the XML declaration or byte order
          // mark.
          return (it.cnr.isti.setest0.puppetSLO.ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( is, it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.type, null ); }
        /** @param is the InputStream from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.ReliabilityDocument parse(java.io.InputStream is, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
                 return (it.cnr.isti.setest0.puppetSLO.ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( is, it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.type, options ); }

        /** @param r the Reader from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.ReliabilityDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The text is already decoded, so the XML declaration's encoding is not used to read it.
          return (it.cnr.isti.setest0.puppetSLO.ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( r, it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.type, null ); }
        /** @param r the Reader from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.ReliabilityDocument parse(java.io.Reader r, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
                 return (it.cnr.isti.setest0.puppetSLO.ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( r, it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.type, options ); }

        /** @param sr the XMLStreamReader from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.ReliabilityDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Only XmlException is declared, so errors from the StAX reader come back wrapped in it.
          return (it.cnr.isti.setest0.puppetSLO.ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( sr, it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.type, null ); }
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.ReliabilityDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
                 return (it.cnr.isti.setest0.puppetSLO.ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( sr, it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.type, options ); }

        /** @param node the Node from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.ReliabilityDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // The same root rule holds: the node must carry reliability as its root element.
          return (it.cnr.isti.setest0.puppetSLO.ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( node, it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.type, null ); }
        /** @param node the Node from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.ReliabilityDocument parse(org.w3c.dom.Node node, XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
                 return (it.cnr.isti.setest0.puppetSLO.ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( node, it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.type, options ); }

        /** @param xis the XMLInputStream from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.ReliabilityDocument parse(XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // This is the library's own streaming interface, hence the extra XMLStreamException.
          return (it.cnr.isti.setest0.puppetSLO.ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( xis, it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.type, null ); }
        /** @param xis the XMLInputStream from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.ReliabilityDocument parse(XMLInputStream xis, XmlOptions options)
          throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (it.cnr.isti.setest0.puppetSLO.ReliabilityDocument) XmlBeans.getContextTypeLoader().parse( xis, it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.type, options ); }

        /** @param xis the XMLInputStream to wrap with validation */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validation happens lazily as events are pulled from the wrapper, not in this call.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.type, null ); }
        /** @param xis the XMLInputStream to wrap with validation */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
          throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.type, options ); }

        private Factory() { } // No instance of this class allowed
    }
}
