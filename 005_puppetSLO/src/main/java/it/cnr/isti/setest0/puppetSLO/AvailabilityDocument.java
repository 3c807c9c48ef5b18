package it.cnr.isti.setest0.puppetSLO;

import org.apache.xmlbeans.XmlObject;

/**
 * A document containing one availability element.
 *
 * This is a complex type.
 */
public interface AvailabilityDocument extends XmlObject
{
    /**
     * Resolved once, the first time this interface is initialized, through this interface's own
     * class loader. DistributionDocument and LatencyDocument name the same type system, so all
     * three documents share one set of schema types. If the lookup throws, the first access to
     * this field fails and the interface cannot be used afterwards.
     */
    public static final org.apache.xmlbeans.SchemaType type = (org.apache.xmlbeans.SchemaType)
        org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(AvailabilityDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sE409BE9F97D6791C5B61286BF9A475B5").resolveHandle("availabilityfa6cdoctype");
    
    /**
     * Gets the "availability" element
     */
    org.apache.xmlbeans.XmlObject getAvailability();
    
    /**
     * Sets the "availability" element
     */
    void setAvailability(org.apache.xmlbeans.XmlObject availability);
    
    /**
     * Appends and returns a new empty "availability" element
     */
    org.apache.xmlbeans.XmlObject addNewAvailability();
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * A new document has no availability element, and getAvailability returns null until
         * addNewAvailability or setAvailability is called. The element is typed as plain
         * XmlObject, so its content is not narrowed to a specific interface and readers must
         * inspect it themselves.
         */
        public static it.cnr.isti.setest0.puppetSLO.AvailabilityDocument newInstance() {
          // Instances come from the thread's context type loader, while type above is resolved
          // through this interface's class loader. In a setup with several loaders, both must see
          // the same schema classes.
          return (it.cnr.isti.setest0.puppetSLO.AvailabilityDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( it.cnr.isti.setest0.puppetSLO.AvailabilityDocument.type, null ); }
        
        public static it.cnr.isti.setest0.puppetSLO.AvailabilityDocument newInstance(org.apache.xmlbeans.XmlOptions options) {
          // A null options argument, as in the overload above, means the library defaults.
          return (it.cnr.isti.setest0.puppetSLO.AvailabilityDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newInstance( it.cnr.isti.setest0.puppetSLO.AvailabilityDocument.type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static it.cnr.isti.setest0.puppetSLO.AvailabilityDocument parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Every parse overload passes this document's type. Input whose root element does not
          // fit that type is rejected with XmlException, so nothing of another document type is
          // returned.
          return (it.cnr.isti.setest0.puppetSLO.AvailabilityDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, it.cnr.isti.setest0.puppetSLO.AvailabilityDocument.type, null ); }
        
        /** @param xmlAsString the string value to parse */
        public static it.cnr.isti.setest0.puppetSLO.AvailabilityDocument parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (it.cnr.isti.setest0.puppetSLO.AvailabilityDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xmlAsString, it.cnr.isti.setest0.puppetSLO.AvailabilityDocument.type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.AvailabilityDocument parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // IOException covers failures reading the file itself. XmlException covers malformed XML
          // or XML that does not match this type.
          return (it.cnr.isti.setest0.puppetSLO.AvailabilityDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, it.cnr.isti.setest0.puppetSLO.AvailabilityDocument.type, null ); }
        
        /** @param file the file from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.AvailabilityDocument parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (it.cnr.isti.setest0.puppetSLO.AvailabilityDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( file, it.cnr.isti.setest0.puppetSLO.AvailabilityDocument.type, options ); }
        
        /** @param u the url from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.AvailabilityDocument parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Same split as the file overloads: IOException for failures fetching the URL,
          // XmlException for the content.
          return (it.cnr.isti.setest0.puppetSLO.AvailabilityDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, it.cnr.isti.setest0.puppetSLO.AvailabilityDocument.type, null ); }
        
        /** @param u the url from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.AvailabilityDocument parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (it.cnr.isti.setest0.puppetSLO.AvailabilityDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( u, it.cnr.isti.setest0.puppetSLO.AvailabilityDocument.type, options ); }
        
        /** @param is the inputstream from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.AvailabilityDocument parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The stream and reader overloads read a source the caller opened.
          return (it.cnr.isti.setest0.puppetSLO.AvailabilityDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, it.cnr.isti.setest0.puppetSLO.AvailabilityDocument.type, null ); }
        
        /** @param is the inputstream from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.AvailabilityDocument parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (it.cnr.isti.setest0.puppetSLO.AvailabilityDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( is, it.cnr.isti.setest0.puppetSLO.AvailabilityDocument.type, options ); }
        
        /** @param r the reader from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.AvailabilityDocument parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (it.cnr.isti.setest0.puppetSLO.AvailabilityDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, it.cnr.isti.setest0.puppetSLO.AvailabilityDocument.type, null ); }
        
        /** @param r the reader from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.AvailabilityDocument parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (it.cnr.isti.setest0.puppetSLO.AvailabilityDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( r, it.cnr.isti.setest0.puppetSLO.AvailabilityDocument.type, options ); }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.AvailabilityDocument parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // This overload declares no IOException, so read problems surface only as XmlException.
          return (it.cnr.isti.setest0.puppetSLO.AvailabilityDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, it.cnr.isti.setest0.puppetSLO.AvailabilityDocument.type, null ); }
        
        /** @param sr the XMLStreamReader from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.AvailabilityDocument parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (it.cnr.isti.setest0.puppetSLO.AvailabilityDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( sr, it.cnr.isti.setest0.puppetSLO.AvailabilityDocument.type, options ); }
        
        /** @param node the Node from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.AvailabilityDocument parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // Parses a DOM node that is already in memory, against the same document type as the
          // other overloads.
          return (it.cnr.isti.setest0.puppetSLO.AvailabilityDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, it.cnr.isti.setest0.puppetSLO.AvailabilityDocument.type, null ); }
        
        /** @param node the Node from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.AvailabilityDocument parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (it.cnr.isti.setest0.puppetSLO.AvailabilityDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( node, it.cnr.isti.setest0.puppetSLO.AvailabilityDocument.type, options ); }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.AvailabilityDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Errors from the stream are reported as XMLStreamException, alongside XmlException for
          // content.
          return (it.cnr.isti.setest0.puppetSLO.AvailabilityDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, it.cnr.isti.setest0.puppetSLO.AvailabilityDocument.type, null ); }
        
        /** @param xis the XMLInputStream from which to load an xml document */
        public static it.cnr.isti.setest0.puppetSLO.AvailabilityDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (it.cnr.isti.setest0.puppetSLO.AvailabilityDocument) org.apache.xmlbeans.XmlBeans.getContextTypeLoader().parse( xis, it.cnr.isti.setest0.puppetSLO.AvailabilityDocument.type, options ); }
        
        /** @param xis the XMLInputStream to wrap with validation */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapper instead of parsing. Validation against this type happens only as the
          // wrapper is read, not at this call.
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, it.cnr.isti.setest0.puppetSLO.AvailabilityDocument.type, null ); }
        
        /** @param xis the XMLInputStream to wrap with validation */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return org.apache.xmlbeans.XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, it.cnr.isti.setest0.puppetSLO.AvailabilityDocument.type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
