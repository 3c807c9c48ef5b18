package it.cnr.isti.setest0.mappedSLO;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlObject;
import org.apache.xmlbeans.XmlOptions;

/**
 * A document containing one mappedSLO element.
 *
 * This is a complex type.
 */
public interface MappedSLODocument extends XmlObject
{
    /**
     * Resolved once, when this interface is first initialized, from the named schema type system
     * through this interface's own class loader. The handle must match an entry in that type
     * system. If either string changes, every factory method below breaks, because each one passes
     * this type.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(MappedSLODocument.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s16931ED8D2708E5A2992C460B5EADDCF").resolveHandle("mappedslo3297doctype");
    
    /**
     * Gets the "mappedSLO" element
     */
    MappedSLODocument.MappedSLO getMappedSLO();
    
    /**
     * Sets the "mappedSLO" element
     */
    void setMappedSLO(MappedSLODocument.MappedSLO mappedSLO);
    
    /**
     * Appends and returns a new empty "mappedSLO" element
     */
    MappedSLODocument.MappedSLO addNewMappedSLO();
    
    /**
     * An XML mappedSLO.
     *
     * This is a complex type.
     */
    public interface MappedSLO extends XmlObject
    {
        /**
         * Every child here (latency, availability, reliability, workLoad) has isSet and unset
         * methods, so each may be absent and a getter can return null. Availability is only a
         * plain XmlObject, so its content is read through the general XmlObject API rather than
         * typed getters.
         */
        public static final SchemaType type = (SchemaType)
            XmlBeans.typeSystemForClassLoader(MappedSLO.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s16931ED8D2708E5A2992C460B5EADDCF").resolveHandle("mappedsloa608elemtype");
        
        /**
         * Gets the "latency" element
         */
        LatencyDocument.Latency getLatency();
        
        /**
         * True if has "latency" element
         */
        boolean isSetLatency();
        
        /**
         * Sets the "latency" element
         */
        void setLatency(LatencyDocument.Latency latency);
        
        /**
         * Appends and returns a new empty "latency" element
         */
        LatencyDocument.Latency addNewLatency();
        
        /**
         * Unsets the "latency" element
         */
        void unsetLatency();
        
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
        ReliabilityDocument.Reliability getReliability();
        
        /**
         * True if has "reliability" element
         */
        boolean isSetReliability();
        
        /**
         * Sets the "reliability" element
         */
        void setReliability(ReliabilityDocument.Reliability reliability);
        
        /**
         * Appends and returns a new empty "reliability" element
         */
        ReliabilityDocument.Reliability addNewReliability();
        
        /**
         * Unsets the "reliability" element
         */
        void unsetReliability();
        
        /**
         * Gets the "workLoad" element
         */
        WorkLoadDocument.WorkLoad getWorkLoad();
        
        /**
         * True if has "workLoad" element
         */
        boolean isSetWorkLoad();
        
        /**
         * Sets the "workLoad" element
         */
        void setWorkLoad(WorkLoadDocument.WorkLoad workLoad);
        
        /**
         * Appends and returns a new empty "workLoad" element
         */
        WorkLoadDocument.WorkLoad addNewWorkLoad();
        
        /**
         * Unsets the "workLoad" element
         */
        void unsetWorkLoad();
        
        /**
         * A factory class with static methods for creating instances
         * of this type.
         */
        public static final class Factory
        {
            /**
             * Creates an empty mappedSLO with default options. This factory has no parse methods.
             * To read one from XML, parse a MappedSLODocument and call getMappedSLO on it.
             */
            public static MappedSLODocument.MappedSLO newInstance() {
              return (MappedSLODocument.MappedSLO) XmlBeans.getContextTypeLoader().newInstance( MappedSLODocument.MappedSLO.type, null );
            }
            
            /**
             * Same as the no-argument form. A null options value gives the same defaults.
             */
            public static MappedSLODocument.MappedSLO newInstance(XmlOptions options) {
              return (MappedSLODocument.MappedSLO) XmlBeans.getContextTypeLoader().newInstance( MappedSLODocument.MappedSLO.type, options );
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
         * The new document is empty and has no mappedSLO child yet. Call addNewMappedSLO or
         * setMappedSLO before reading it, or getMappedSLO returns nothing useful.
         */
        public static MappedSLODocument newInstance() {
          return (MappedSLODocument) XmlBeans.getContextTypeLoader().newInstance( MappedSLODocument.type, null );
        }
        
        public static MappedSLODocument newInstance(XmlOptions options) {
          return (MappedSLODocument) XmlBeans.getContextTypeLoader().newInstance( MappedSLODocument.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static MappedSLODocument parse(java.lang.String xmlAsString) throws XmlException {
          // Throws XmlException if the text is not well-formed or its root does not fit this
          // document type. The contents are not checked against the schema, so call validate() on
          // the result when that matters.
          return (MappedSLODocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, MappedSLODocument.type, null );
        }
        
        public static MappedSLODocument parse(java.lang.String xmlAsString, XmlOptions options) throws XmlException {
          // The options apply to this parse only. Passing null behaves like the one-argument form.
          return (MappedSLODocument) XmlBeans.getContextTypeLoader().parse( xmlAsString, MappedSLODocument.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static MappedSLODocument parse(java.io.File file) throws XmlException, java.io.IOException {
          // An unreadable file raises IOException. Malformed or mismatched XML still raises
          // XmlException.
          return (MappedSLODocument) XmlBeans.getContextTypeLoader().parse( file, MappedSLODocument.type, null );
        }
        
        public static MappedSLODocument parse(java.io.File file, XmlOptions options) throws XmlException, java.io.IOException {
          return (MappedSLODocument) XmlBeans.getContextTypeLoader().parse( file, MappedSLODocument.type, options );
        }
        
        public static MappedSLODocument parse(java.net.URL u) throws XmlException, java.io.IOException {
          // The URL is opened and read during the call. Connection and read failures surface as
          // IOException.
          return (MappedSLODocument) XmlBeans.getContextTypeLoader().parse( u, MappedSLODocument.type, null );
        }
        
        public static MappedSLODocument parse(java.net.URL u, XmlOptions options) throws XmlException, java.io.IOException {
          return (MappedSLODocument) XmlBeans.getContextTypeLoader().parse( u, MappedSLODocument.type, options );
        }
        
        public static MappedSLODocument parse(java.io.InputStream is) throws XmlException, java.io.IOException {
          // Character encoding is worked out by the parser from the bytes. In the Reader form the
          // caller has already decided the characters.
          return (MappedSLODocument) XmlBeans.getContextTypeLoader().parse( is, MappedSLODocument.type, null );
        }
        
        public static MappedSLODocument parse(java.io.InputStream is, XmlOptions options) throws XmlException, java.io.IOException {
          return (MappedSLODocument) XmlBeans.getContextTypeLoader().parse( is, MappedSLODocument.type, options );
        }
        
        public static MappedSLODocument parse(java.io.Reader r) throws XmlException, java.io.IOException {
          return (MappedSLODocument) XmlBeans.getContextTypeLoader().parse( r, MappedSLODocument.type, null );
        }
        
        public static MappedSLODocument parse(java.io.Reader r, XmlOptions options) throws XmlException, java.io.IOException {
          return (MappedSLODocument) XmlBeans.getContextTypeLoader().parse( r, MappedSLODocument.type, options );
        }
        
        public static MappedSLODocument parse(javax.xml.stream.XMLStreamReader sr) throws XmlException {
          // Only XmlException is declared here. Failures while reading from the stream reader are
          // reported through it, not as IOException.
          return (MappedSLODocument) XmlBeans.getContextTypeLoader().parse( sr, MappedSLODocument.type, null );
        }
        
        public static MappedSLODocument parse(javax.xml.stream.XMLStreamReader sr, XmlOptions options) throws XmlException {
          return (MappedSLODocument) XmlBeans.getContextTypeLoader().parse( sr, MappedSLODocument.type, options );
        }
        
        public static MappedSLODocument parse(org.w3c.dom.Node node) throws XmlException {
          // Builds a new XmlBeans document from the DOM node's content, typed as this document.
          return (MappedSLODocument) XmlBeans.getContextTypeLoader().parse( node, MappedSLODocument.type, null );
        }
        
        public static MappedSLODocument parse(org.w3c.dom.Node node, XmlOptions options) throws XmlException {
          return (MappedSLODocument) XmlBeans.getContextTypeLoader().parse( node, MappedSLODocument.type, options );
        }
        
        public static MappedSLODocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Uses the older XmlBeans stream type. Stream failures are declared as
          // XMLStreamException, separately from XmlException.
          return (MappedSLODocument) XmlBeans.getContextTypeLoader().parse( xis, MappedSLODocument.type, null );
        }
        
        public static MappedSLODocument parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (MappedSLODocument) XmlBeans.getContextTypeLoader().parse( xis, MappedSLODocument.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Unlike parse, this checks events against the type as the caller reads them from the
          // returned stream, so errors appear during reading, not here.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, MappedSLODocument.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options) throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, MappedSLODocument.type, options );
        }
        
        private Factory() { } // No instance of this class allowed
    }
}
