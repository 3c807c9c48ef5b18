package it.cnr.isti.setest0.mappedSLO;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * A document containing one workLoad element.
 *
 * This is a complex type.
 */
public interface WorkLoadDocument extends XmlObject
{
    /**
     * Resolved once, when the interface is initialized, through its own class loader from the same
     * type system as the other documents here. The handle must name an entry there, or every
     * factory method that passes this type fails.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(WorkLoadDocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s16931ED8D2708E5A2992C460B5EADDCF").resolveHandle("workload3cd1doctype");
    
    /**
     * Gets the "workLoad" element
     */
    WorkLoadDocument.WorkLoad getWorkLoad();
    
    /**
     * Sets the "workLoad" element
     */
    void setWorkLoad(WorkLoadDocument.WorkLoad workLoad);
    
    /**
     * Appends and returns a new empty "workLoad" element
     */
    WorkLoadDocument.WorkLoad addNewWorkLoad();
    
    /**
     * An XML workLoad.
     *
     * This is a complex type.
     */
    public interface WorkLoad extends XmlObject
    {
        /**
         * Functions has no isSet or unset methods, unlike distribution, static and import, so the
         * schema requires it. A new WorkLoad lacks it until setFunctions is called. Parsing still
         * accepts a workLoad without it, but validate() then reports an error.
         */
        public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(WorkLoad.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s16931ED8D2708E5A2992C460B5EADDCF").resolveHandle("workload8f24elemtype");
        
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
         * Gets the "functions" element
         */
        java.lang.String getFunctions();
        
        /**
         * Gets (as xml) the "functions" element
         */
        org.apache.xmlbeans.XmlString xgetFunctions();
        
        /**
         * Sets the "functions" element
         */
        void setFunctions(java.lang.String functions);
        
        /**
         * Sets (as xml) the "functions" element
         */
        void xsetFunctions(org.apache.xmlbeans.XmlString functions);
        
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
            /**
             * The returned workLoad is empty, so functions is missing until set. This factory
             * offers no parse method. Parse a WorkLoadDocument and call getWorkLoad instead.
             */
            public static WorkLoadDocument.WorkLoad newInstance() {
              return (WorkLoadDocument.WorkLoad) XmlBeans.getContextTypeLoader().newInstance( WorkLoadDocument.WorkLoad.type, null );
            }
            
            /**
             * Null options behave exactly like the no-argument form.
             */
            public static WorkLoadDocument.WorkLoad newInstance(XmlOptions options) {
              return (WorkLoadDocument.WorkLoad) XmlBeans.getContextTypeLoader().newInstance( WorkLoadDocument.WorkLoad.type, options );
            }
            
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
         * Starts with no workLoad child. Call addNewWorkLoad or setWorkLoad before reading it
         * through getWorkLoad.
         */
        public static WorkLoadDocument newInstance() {
          return (WorkLoadDocument) XmlBeans.getContextTypeLoader().newInstance( WorkLoadDocument.type, null );
        }
        
        public static WorkLoadDocument newInstance(XmlOptions options) {
          return (WorkLoadDocument) XmlBeans.getContextTypeLoader().newInstance( WorkLoadDocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static WorkLoadDocument parse(java.lang.String xmlAsString) throws XmlException {
          // XmlException is thrown for text that is not well-formed or whose root does not fit
          // this document type. The required functions element is not enforced here, so call
          // validate() to catch its absence.
          return (WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, WorkLoadDocument.type, null );
        }
        
        public static WorkLoadDocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          // Options apply to this parse only. A null value gives the defaults of the one-argument
          // form.
          return (WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, WorkLoadDocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static WorkLoadDocument parse(java.io.File file) throws XmlException, java.io.IOException {
          // Problems opening or reading the file raise IOException. XML problems raise
          // XmlException.
          return (WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( file, WorkLoadDocument.type, null );
        }
        
        public static WorkLoadDocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          return (WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( file, WorkLoadDocument.type, options );
        }
        
        public static WorkLoadDocument parse(java.net.URL u) throws XmlException, java.io.IOException {
          // Opens and reads the URL during the call. Network errors surface as IOException.
          return (WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( u, WorkLoadDocument.type, null );
        }
        
        public static WorkLoadDocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( u, WorkLoadDocument.type, options );
        }
        
        public static WorkLoadDocument parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          // The parser determines the encoding from the raw bytes. With a Reader, decoding is the
          // caller's choice.
          return (WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( is, WorkLoadDocument.type, null );
        }
        
        public static WorkLoadDocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( is, WorkLoadDocument.type, options );
        }
        
        public static WorkLoadDocument parse(java.io.Reader r) throws XmlException, java.io.IOException {
          return (WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( r, WorkLoadDocument.type, null );
        }
        
        public static WorkLoadDocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( r, WorkLoadDocument.type, options );
        }
        
        public static WorkLoadDocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          // Declares only XmlException. Stream reader failures are reported inside it.
          return (WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( sr, WorkLoadDocument.type, null );
        }
        
        public static WorkLoadDocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( sr, WorkLoadDocument.type, options );
        }
        
        public static WorkLoadDocument parse(org.w3c.dom.Node node) throws XmlException {
          // Copies the DOM node's content into a new XmlBeans document of this type.
          return (WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( node, WorkLoadDocument.type, null );
        }
        
        public static WorkLoadDocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( node, WorkLoadDocument.type, options );
        }
        
        public static WorkLoadDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Accepts the older XmlBeans stream type, whose failures are declared as
          // XMLStreamException.
          return (WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( xis, WorkLoadDocument.type, null );
        }
        
        public static WorkLoadDocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (WorkLoadDocument) XmlBeans.getContextTypeLoader().parse( xis, WorkLoadDocument.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // The wrapped stream checks events against this type as they are pulled, so errors show
          // up while reading, not when this returns.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, WorkLoadDocument.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, WorkLoadDocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
