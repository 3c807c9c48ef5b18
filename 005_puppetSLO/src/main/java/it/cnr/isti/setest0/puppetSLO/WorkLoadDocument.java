package it.cnr.isti.setest0.puppetSLO;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;

/**
 * A document containing one workLoad element.
 *
 * This is a complex type.
 *
 */
public interface WorkLoadDocument extends XmlObject
{
    /**
     * Resolved once, at interface initialisation, through this interface's own class loader. The
     * type system name matches the other puppetSLO interfaces, and the handle picks the workLoad
     * document type. Both must match the compiled schema.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(WorkLoadDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE409BE9F97D6791C5B61286BF9A475B5").resolveHandle("workload5130doctype");

    /**
     * Gets the "workLoad" element
     */
    it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.WorkLoad getWorkLoad();

    /**
     * Sets the "workLoad" element
     */
    void setWorkLoad(it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.WorkLoad workLoad);

    /**
     * Appends and returns a new empty "workLoad" element
     */
    it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.WorkLoad addNewWorkLoad();

    /**
     * An XML workLoad.
     *
     * This is a complex type.
     */
    public interface WorkLoad extends XmlObject
    {
        /**
         * The element type behind a workLoad. workloadWindow and workloadConnection have no isSet
         * or unset, so the schema always expects both. Only distribution is optional. Both counts
         * are BigInteger, so large values do not overflow.
         */
        public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(WorkLoad.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE409BE9F97D6791C5B61286BF9A475B5").resolveHandle("workloada383elemtype");

        /**
         * Gets the "workloadWindow" element
         */
        java.math.BigInteger getWorkloadWindow();

        /**
         * Gets (as xml) the "workloadWindow" element
         */
        org.apache.xmlbeans.XmlInteger xgetWorkloadWindow();

        /**
         * Sets the "workloadWindow" element
         */
        void setWorkloadWindow(java.math.BigInteger workloadWindow);

        /**
         * Sets (as xml) the "workloadWindow" element
         */
        void xsetWorkloadWindow(org.apache.xmlbeans.XmlInteger workloadWindow);

        /**
         * Gets the "workloadConnection" element
         */
        java.math.BigInteger getWorkloadConnection();

        /**
         * Gets (as xml) the "workloadConnection" element
         */
        org.apache.xmlbeans.XmlInteger xgetWorkloadConnection();

        /**
         * Sets the "workloadConnection" element
         */
        void setWorkloadConnection(java.math.BigInteger workloadConnection);

        /**
         * Sets (as xml) the "workloadConnection" element
         */
        void xsetWorkloadConnection(org.apache.xmlbeans.XmlInteger workloadConnection);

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
             * Creates a detached workLoad with nothing set. Fill workloadWindow and
             * workloadConnection before validating. There are no parse methods here; parse a
             * WorkLoadDocument instead.
             */
            public static it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.WorkLoad newInstance() {
              return (it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.WorkLoad) XmlBeans.getContextTypeLoader().newInstance( it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.WorkLoad.type, null ); }
            
            /**
             * A null options value, as in the overload above, means library defaults.
             */
            public static it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.WorkLoad newInstance(XmlOptions options) {
              return (it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.WorkLoad) XmlBeans.getContextTypeLoader().newInstance( it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.WorkLoad.type, options ); }
            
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
         * The new document has no workLoad root until addNewWorkLoad or setWorkLoad is called.
         */
        public static it.cnr.isti.setest0.puppetSLO.WorkLoadDocument newInstance() {
          return (it.cnr.isti.setest0.puppetSLO.WorkLoadDocument) XmlBeans.getContextTypeLoader().newInstance( it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.type, null ); }
        
        public static it.cnr.isti.setest0.puppetSLO.WorkLoadDocument newInstance(XmlOptions options) {
          return (it.cnr.isti.setest0.puppetSLO.WorkLoadDocument) XmlBeans.getContextTypeLoader().newInstance( it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static it.cnr.isti.setest0.puppetSLO.WorkLoadDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // The root must fit this document type, or XmlException is thrown. The integer content
          // of both counts is checked only by a later validate() call.
          return (it.cnr.isti.setest0.puppetSLO.WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.type, null ); }
        /** @param xmlAsString the string value to parse */
        public static it.cnr.isti.setest0.puppetSLO.WorkLoadDocument parse(java.lang.String xmlAsString, XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
                 return (it.cnr.isti.setest0.puppetSLO.WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.type, options ); }

        /** @param file the file from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.WorkLoadDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // An unreadable file raises IOException, and bad XML or a wrong root raises
          // XmlException.
          return (it.cnr.isti.setest0.puppetSLO.WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( file, it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.type, null ); }
        /** @param file the file from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.WorkLoadDocument parse(java.io.File file, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
                 return (it.cnr.isti.setest0.puppetSLO.WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( file, it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.type, options ); }

        /** @param u the URL from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.WorkLoadDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // The URL is opened during the call, so network failures arrive as IOException.
            return (it.cnr.isti.setest0.puppetSLO.WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( u, it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.type, null );
        }
        /** @param u the URL from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.WorkLoadDocument parse(java.net.URL u, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException
                {
                 return (it.cnr.isti.setest0.puppetSLO.WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( u, it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.type, options ); }

        /** @param is the InputStream from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.WorkLoadDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The encoding is taken from the bytes through the XML declaration or byte order mark.
          return (it.cnr.isti.setest0.puppetSLO.WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( is, it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.type, null ); }
        /** @param is the InputStream from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.WorkLoadDocument parse(java.io.InputStream is, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
                 return (it.cnr.isti.setest0.puppetSLO.WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( is, it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.type, options ); }

        /** @param r the Reader from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.WorkLoadDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The text is already decoded, so the declared encoding plays no part.
          return (it.cnr.isti.setest0.puppetSLO.WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( r, it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.type, null ); }
        /** @param r the Reader from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.WorkLoadDocument parse(java.io.Reader r, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
                 return (it.cnr.isti.setest0.puppetSLO.WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( r, it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.type, options ); }

        /** @param sr the XMLStreamReader from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.WorkLoadDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Only XmlException is declared, so StAX reader errors come back wrapped in it.
          return (it.cnr.isti.setest0.puppetSLO.WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( sr, it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.type, null ); }
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.WorkLoadDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
                 return (it.cnr.isti.setest0.puppetSLO.WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( sr, it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.type, options ); }

        /** @param node the Node from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.WorkLoadDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // The node must carry workLoad as its root, the same as the other sources.
          return (it.cnr.isti.setest0.puppetSLO.WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( node, it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.type, null ); }
        /** @param node the Node from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.WorkLoadDocument parse(org.w3c.dom.Node node, XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
                 return (it.cnr.isti.setest0.puppetSLO.WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( node, it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.type, options ); }

        /** @param xis the XMLInputStream from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.WorkLoadDocument parse(XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // The library's own streaming interface adds XMLStreamException to the usual
          // XmlException.
          return (it.cnr.isti.setest0.puppetSLO.WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( xis, it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.type, null ); }
        /** @param xis the XMLInputStream from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.WorkLoadDocument parse(XMLInputStream xis, XmlOptions options)
          throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (it.cnr.isti.setest0.puppetSLO.WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( xis, it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.type, options ); }

        /** @param xis the XMLInputStream to wrap with validation */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Validation runs as events are pulled from the returned wrapper, so errors appear
          // during reading rather than here.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.type, null ); }
        /** @param xis the XMLInputStream to wrap with validation */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
          throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.type, options ); }

        private Factory() { } // No instance of this class allowed
    }
}
