package it.cnr.isti.setest0.puppetSLO;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.xml.stream.XMLInputStream;

/**
 * A document containing one puppetSLO element.
 *
 * This is a complex type.
 *
 */
public interface PuppetSLODocument extends XmlObject
{
    /**
     * Resolved once, when this interface is first initialised, from the schema type system found
     * through this interface's own class loader. The system name and the handle must stay in step
     * with the compiled schema. Editing either by hand points every factory below at a different
     * or missing type.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(PuppetSLODocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE409BE9F97D6791C5B61286BF9A475B5").resolveHandle("puppetslo1e17doctype");

    /**
     * Gets the "puppetSLO" element
     */
    it.cnr.isti.setest0.puppetSLO.PuppetSLODocument.PuppetSLO getPuppetSLO();

    /**
     * Sets the "puppetSLO" element
     */
    void setPuppetSLO(it.cnr.isti.setest0.puppetSLO.PuppetSLODocument.PuppetSLO puppetSLO);

    /**
     * Appends and returns a new empty "puppetSLO" element
     */
    it.cnr.isti.setest0.puppetSLO.PuppetSLODocument.PuppetSLO addNewPuppetSLO();

    /**
     * An XML puppetSLO.
     *
     * This is a complex type.
     */
    public interface PuppetSLO extends XmlObject
    {
        /**
         * This uses the same type system as the document, but the handle names the element's own
         * type. Both constants must come from one compiled schema, so regenerate them together. Of
         * the four children, availability is exposed only as a plain XmlObject, so no specific
         * bean type shapes its content.
         */
        public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(PuppetSLO.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE409BE9F97D6791C5B61286BF9A475B5").resolveHandle("puppetslobf29elemtype");

        /**
         * Gets the "latency" element
         */
        it.cnr.isti.setest0.puppetSLO.LatencyDocument.Latency getLatency();

        /**
         * True if has "latency" element
         */
        boolean isSetLatency();

        /**
         * Sets the "latency" element
         */
        void setLatency(it.cnr.isti.setest0.puppetSLO.LatencyDocument.Latency latency);

        /**
         * Appends and returns a new empty "latency" element
         */
        it.cnr.isti.setest0.puppetSLO.LatencyDocument.Latency addNewLatency();

        /**
         * Unsets the "latency" element
         */
        void unsetLatency();

        /**
         * Gets the "workLoad" element
         */
        it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.WorkLoad getWorkLoad();

        /**
         * True if has "workLoad" element
         */
        boolean isSetWorkLoad();

        /**
         * Sets the "workLoad" element
         */
        void setWorkLoad(it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.WorkLoad workLoad);

        /**
         * Appends and returns a new empty "workLoad" element
         */
        it.cnr.isti.setest0.puppetSLO.WorkLoadDocument.WorkLoad addNewWorkLoad();

        /**
         * Unsets the "workLoad" element
         */
        void unsetWorkLoad();

        /**
         * Gets the "availability" element
         */
        org.apache.xmlbeans.XmlObject getAvailability();

        /**
         * True if has "availability" element
         */
        boolean isSetAvailability();

        /**
         * Sets the "availability" element
         */
        void setAvailability(org.apache.xmlbeans.XmlObject availability);

        /**
         * Appends and returns a new empty "availability" element
         */
        org.apache.xmlbeans.XmlObject addNewAvailability();

        /**
         * Unsets the "availability" element
         */
        void unsetAvailability();

        /**
         * Gets the "reliability" element
         */
        it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.Reliability getReliability();

        /**
         * True if has "reliability" element
         */
        boolean isSetReliability();

        /**
         * Sets the "reliability" element
         */
        void setReliability(it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.Reliability reliability);

        /**
         * Appends and returns a new empty "reliability" element
         */
        it.cnr.isti.setest0.puppetSLO.ReliabilityDocument.Reliability addNewReliability();

        /**
         * Unsets the "reliability" element
         */
        void unsetReliability();

        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        
        public static final class Factory
        {
            /**
             * Builds a detached puppetSLO with none of its four optional children set. This type
             * has no parse methods. To read one from XML, parse a PuppetSLODocument and take its
             * puppetSLO element.
             */
            public static it.cnr.isti.setest0.puppetSLO.PuppetSLODocument.PuppetSLO newInstance() {
              return (it.cnr.isti.setest0.puppetSLO.PuppetSLODocument.PuppetSLO) XmlBeans.getContextTypeLoader().newInstance( it.cnr.isti.setest0.puppetSLO.PuppetSLODocument.PuppetSLO.type, null ); }
            
            /**
             * A null options value, as in the overload above, means library defaults. Pass options
             * only to change how the empty instance is created.
             */
            public static it.cnr.isti.setest0.puppetSLO.PuppetSLODocument.PuppetSLO newInstance(XmlOptions options) {
              return (it.cnr.isti.setest0.puppetSLO.PuppetSLODocument.PuppetSLO) XmlBeans.getContextTypeLoader().newInstance( it.cnr.isti.setest0.puppetSLO.PuppetSLODocument.PuppetSLO.type, options ); }
            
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
         * The new document has no puppetSLO root until addNewPuppetSLO or setPuppetSLO is called.
         * Fill the root before saving or validating.
         */
        public static it.cnr.isti.setest0.puppetSLO.PuppetSLODocument newInstance() {
          return (it.cnr.isti.setest0.puppetSLO.PuppetSLODocument) XmlBeans.getContextTypeLoader().newInstance( it.cnr.isti.setest0.puppetSLO.PuppetSLODocument.type, null ); }
        
        public static it.cnr.isti.setest0.puppetSLO.PuppetSLODocument newInstance(XmlOptions options) {
          return (it.cnr.isti.setest0.puppetSLO.PuppetSLODocument) XmlBeans.getContextTypeLoader().newInstance( it.cnr.isti.setest0.puppetSLO.PuppetSLODocument.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static it.cnr.isti.setest0.puppetSLO.PuppetSLODocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Parsing checks that the root element fits this document type and throws XmlException
          // if it does not. It does not validate the whole content against the schema, so call
          // validate() on the result when that matters.
          return (it.cnr.isti.setest0.puppetSLO.PuppetSLODocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, it.cnr.isti.setest0.puppetSLO.PuppetSLODocument.type, null ); }
        /** @param xmlAsString the string value to parse */
        public static it.cnr.isti.setest0.puppetSLO.PuppetSLODocument parse(java.lang.String xmlAsString, XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
                 return (it.cnr.isti.setest0.puppetSLO.PuppetSLODocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, it.cnr.isti.setest0.puppetSLO.PuppetSLODocument.type, options ); }

        /** @param file the file from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.PuppetSLODocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // A file that cannot be read raises IOException. Malformed XML or a wrong root raises
          // XmlException.
          return (it.cnr.isti.setest0.puppetSLO.PuppetSLODocument) XmlBeans.getContextTypeLoader().parse( file, it.cnr.isti.setest0.puppetSLO.PuppetSLODocument.type, null ); }
        /** @param file the file from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.PuppetSLODocument parse(java.io.File file, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
                 return (it.cnr.isti.setest0.puppetSLO.PuppetSLODocument) XmlBeans.getContextTypeLoader().parse( file, it.cnr.isti.setest0.puppetSLO.PuppetSLODocument.type, options ); }

        /** @param u the URL from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.PuppetSLODocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException
        {
            // The URL is opened during this call, so connection and read failures arrive as
            // IOException.
            return (it.cnr.isti.setest0.puppetSLO.PuppetSLODocument) XmlBeans.getContextTypeLoader().parse( u, it.cnr.isti.setest0.puppetSLO.PuppetSLODocument.type, null );
        }
        /** @param u the URL from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.PuppetSLODocument parse(java.net.URL u, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException
                {
                 return (it.cnr.isti.setest0.puppetSLO.PuppetSLODocument) XmlBeans.getContextTypeLoader().parse( u, it.cnr.isti.setest0.puppetSLO.PuppetSLODocument.type, options ); }

        /** @param is the InputStream from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.PuppetSLODocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The character encoding comes from the bytes, through the XML declaration or byte order
          // mark.
          return (it.cnr.isti.setest0.puppetSLO.PuppetSLODocument) XmlBeans.getContextTypeLoader().parse( is, it.cnr.isti.setest0.puppetSLO.PuppetSLODocument.type, null ); }
        /** @param is the InputStream from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.PuppetSLODocument parse(java.io.InputStream is, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
                 return (it.cnr.isti.setest0.puppetSLO.PuppetSLODocument) XmlBeans.getContextTypeLoader().parse( is, it.cnr.isti.setest0.puppetSLO.PuppetSLODocument.type, options ); }

        /** @param r the Reader from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.PuppetSLODocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The characters are already decoded, so an encoding named in the XML declaration plays
          // no part in reading them.
          return (it.cnr.isti.setest0.puppetSLO.PuppetSLODocument) XmlBeans.getContextTypeLoader().parse( r, it.cnr.isti.setest0.puppetSLO.PuppetSLODocument.type, null ); }
        /** @param r the Reader from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.PuppetSLODocument parse(java.io.Reader r, XmlOptions options)
                throws org.apache.xmlbeans.XmlException, java.io.IOException {
                 return (it.cnr.isti.setest0.puppetSLO.PuppetSLODocument) XmlBeans.getContextTypeLoader().parse( r, it.cnr.isti.setest0.puppetSLO.PuppetSLODocument.type, options ); }

        /** @param sr the XMLStreamReader from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.PuppetSLODocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // Only XmlException is declared here, so stream errors from the StAX reader reach the
          // caller wrapped in it.
          return (it.cnr.isti.setest0.puppetSLO.PuppetSLODocument) XmlBeans.getContextTypeLoader().parse( sr, it.cnr.isti.setest0.puppetSLO.PuppetSLODocument.type, null ); }
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.PuppetSLODocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
                 return (it.cnr.isti.setest0.puppetSLO.PuppetSLODocument) XmlBeans.getContextTypeLoader().parse( sr, it.cnr.isti.setest0.puppetSLO.PuppetSLODocument.type, options ); }

        /** @param node the Node from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.PuppetSLODocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // The same root check applies as for the other sources: the node's content must have
          // puppetSLO as its root element.
          return (it.cnr.isti.setest0.puppetSLO.PuppetSLODocument) XmlBeans.getContextTypeLoader().parse( node, it.cnr.isti.setest0.puppetSLO.PuppetSLODocument.type, null ); }
        /** @param node the Node from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.PuppetSLODocument parse(org.w3c.dom.Node node, XmlOptions options)
                throws org.apache.xmlbeans.XmlException {
                 return (it.cnr.isti.setest0.puppetSLO.PuppetSLODocument) XmlBeans.getContextTypeLoader().parse( node, it.cnr.isti.setest0.puppetSLO.PuppetSLODocument.type, options ); }

        /** @param xis the XMLInputStream from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.PuppetSLODocument parse(XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // This uses the library's own streaming interface, which adds its XMLStreamException to
          // the usual XmlException.
          return (it.cnr.isti.setest0.puppetSLO.PuppetSLODocument) XmlBeans.getContextTypeLoader().parse( xis, it.cnr.isti.setest0.puppetSLO.PuppetSLODocument.type, null ); }
        /** @param xis the XMLInputStream from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.PuppetSLODocument parse(XMLInputStream xis, XmlOptions options)
          throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return (it.cnr.isti.setest0.puppetSLO.PuppetSLODocument) XmlBeans.getContextTypeLoader().parse( xis, it.cnr.isti.setest0.puppetSLO.PuppetSLODocument.type, options ); }

        /** @param xis the XMLInputStream to wrap with validation */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Nothing is parsed here. Validation against the document type happens only as the
          // caller pulls events from the returned stream, so errors can surface late.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, it.cnr.isti.setest0.puppetSLO.PuppetSLODocument.type, null ); }
        /** @param xis the XMLInputStream to wrap with validation */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream xis, XmlOptions options)
          throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, it.cnr.isti.setest0.puppetSLO.PuppetSLODocument.type, options ); }

        private Factory() { } // No instance of this class allowed
    }
}
