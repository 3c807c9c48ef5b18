package it.cnr.isti.setest0.puppetTerm;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlObject;

/**
 * An XML TermCompositorType.
 *
 * This is a complex type.
 */
public interface TermCompositorType extends XmlObject
{
    /**
     * Resolved from the same schema type system as Boolean. The type is recursive: the exactlyOne,
     * oneOrMore and all children are themselves TermCompositorType. The serviceDescriptionTerm,
     * serviceReference, serviceProperties and guaranteeTerm children hold Boolean values, read as
     * Enum through get or as Boolean objects through xget. Indexes in every list accessor are
     * zero-based. insertNew and addNew return the new empty child for the caller to fill in.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(TermCompositorType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF935B619B72F6355061A80F985573E8F").resolveHandle("termcompositortyped532type");
    
    /**
     * Gets a List of "exactlyOne" elements
     */
    java.util.List<it.cnr.isti.setest0.puppetTerm.TermCompositorType> getExactlyOneList();
    
    /**
     * Gets array of all "exactlyOne" elements
     */
    it.cnr.isti.setest0.puppetTerm.TermCompositorType[] getExactlyOneArray();
    
    /**
     * Gets ith "exactlyOne" element
     */
    it.cnr.isti.setest0.puppetTerm.TermCompositorType getExactlyOneArray(int i);
    
    /**
     * Returns number of "exactlyOne" element
     */
    int sizeOfExactlyOneArray();
    
    /**
     * Sets array of all "exactlyOne" element
     */
    void setExactlyOneArray(it.cnr.isti.setest0.puppetTerm.TermCompositorType[] exactlyOneArray);
    
    /**
     * Sets ith "exactlyOne" element
     */
    void setExactlyOneArray(int i, it.cnr.isti.setest0.puppetTerm.TermCompositorType exactlyOne);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "exactlyOne" element
     */
    it.cnr.isti.setest0.puppetTerm.TermCompositorType insertNewExactlyOne(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "exactlyOne" element
     */
    it.cnr.isti.setest0.puppetTerm.TermCompositorType addNewExactlyOne();
    
    /**
     * Removes the ith "exactlyOne" element
     */
    void removeExactlyOne(int i);
    
    /**
     * Gets a List of "oneOrMore" elements
     */
    java.util.List<it.cnr.isti.setest0.puppetTerm.TermCompositorType> getOneOrMoreList();
    
    /**
     * Gets array of all "oneOrMore" elements
     */
    it.cnr.isti.setest0.puppetTerm.TermCompositorType[] getOneOrMoreArray();
    
    /**
     * Gets ith "oneOrMore" element
     */
    it.cnr.isti.setest0.puppetTerm.TermCompositorType getOneOrMoreArray(int i);
    
    /**
     * Returns number of "oneOrMore" element
     */
    int sizeOfOneOrMoreArray();
    
    /**
     * Sets array of all "oneOrMore" element
     */
    void setOneOrMoreArray(it.cnr.isti.setest0.puppetTerm.TermCompositorType[] oneOrMoreArray);
    
    /**
     * Sets ith "oneOrMore" element
     */
    void setOneOrMoreArray(int i, it.cnr.isti.setest0.puppetTerm.TermCompositorType oneOrMore);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "oneOrMore" element
     */
    it.cnr.isti.setest0.puppetTerm.TermCompositorType insertNewOneOrMore(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "oneOrMore" element
     */
    it.cnr.isti.setest0.puppetTerm.TermCompositorType addNewOneOrMore();
    
    /**
     * Removes the ith "oneOrMore" element
     */
    void removeOneOrMore(int i);
    
    /**
     * Gets a List of "all" elements
     */
    java.util.List<it.cnr.isti.setest0.puppetTerm.TermCompositorType> getAllList();
    
    /**
     * Gets array of all "all" elements
     */
    it.cnr.isti.setest0.puppetTerm.TermCompositorType[] getAllArray();
    
    /**
     * Gets ith "all" element
     */
    it.cnr.isti.setest0.puppetTerm.TermCompositorType getAllArray(int i);
    
    /**
     * Returns number of "all" element
     */
    int sizeOfAllArray();
    
    /**
     * Sets array of all "all" element
     */
    void setAllArray(it.cnr.isti.setest0.puppetTerm.TermCompositorType[] allArray);
    
    /**
     * Sets ith "all" element
     */
    void setAllArray(int i, it.cnr.isti.setest0.puppetTerm.TermCompositorType all);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "all" element
     */
    it.cnr.isti.setest0.puppetTerm.TermCompositorType insertNewAll(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "all" element
     */
    it.cnr.isti.setest0.puppetTerm.TermCompositorType addNewAll();
    
    /**
     * Removes the ith "all" element
     */
    void removeAll(int i);
    
    /**
     * Gets a List of "serviceDescriptionTerm" elements
     */
    java.util.List<it.cnr.isti.setest0.puppetTerm.Boolean.Enum> getServiceDescriptionTermList();
    
    /**
     * Gets array of all "serviceDescriptionTerm" elements
     */
    it.cnr.isti.setest0.puppetTerm.Boolean.Enum[] getServiceDescriptionTermArray();
    
    /**
     * Gets ith "serviceDescriptionTerm" element
     */
    it.cnr.isti.setest0.puppetTerm.Boolean.Enum getServiceDescriptionTermArray(int i);
    
    /**
     * Gets (as xml) a List of "serviceDescriptionTerm" elements
     */
    java.util.List<it.cnr.isti.setest0.puppetTerm.Boolean> xgetServiceDescriptionTermList();
    
    /**
     * Gets (as xml) array of all "serviceDescriptionTerm" elements
     */
    it.cnr.isti.setest0.puppetTerm.Boolean[] xgetServiceDescriptionTermArray();
    
    /**
     * Gets (as xml) ith "serviceDescriptionTerm" element
     */
    it.cnr.isti.setest0.puppetTerm.Boolean xgetServiceDescriptionTermArray(int i);
    
    /**
     * Returns number of "serviceDescriptionTerm" element
     */
    int sizeOfServiceDescriptionTermArray();
    
    /**
     * Sets array of all "serviceDescriptionTerm" element
     */
    void setServiceDescriptionTermArray(it.cnr.isti.setest0.puppetTerm.Boolean.Enum[] serviceDescriptionTermArray);
    
    /**
     * Sets ith "serviceDescriptionTerm" element
     */
    void setServiceDescriptionTermArray(int i, it.cnr.isti.setest0.puppetTerm.Boolean.Enum serviceDescriptionTerm);
    
    /**
     * Sets (as xml) array of all "serviceDescriptionTerm" element
     */
    void xsetServiceDescriptionTermArray(it.cnr.isti.setest0.puppetTerm.Boolean[] serviceDescriptionTermArray);
    
    /**
     * Sets (as xml) ith "serviceDescriptionTerm" element
     */
    void xsetServiceDescriptionTermArray(int i, it.cnr.isti.setest0.puppetTerm.Boolean serviceDescriptionTerm);
    
    /**
     * Inserts the value as the ith "serviceDescriptionTerm" element
     */
    void insertServiceDescriptionTerm(int i, it.cnr.isti.setest0.puppetTerm.Boolean.Enum serviceDescriptionTerm);
    
    /**
     * Appends the value as the last "serviceDescriptionTerm" element
     */
    void addServiceDescriptionTerm(it.cnr.isti.setest0.puppetTerm.Boolean.Enum serviceDescriptionTerm);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "serviceDescriptionTerm" element
     */
    it.cnr.isti.setest0.puppetTerm.Boolean insertNewServiceDescriptionTerm(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "serviceDescriptionTerm" element
     */
    it.cnr.isti.setest0.puppetTerm.Boolean addNewServiceDescriptionTerm();
    
    /**
     * Removes the ith "serviceDescriptionTerm" element
     */
    void removeServiceDescriptionTerm(int i);
    
    /**
     * Gets a List of "serviceReference" elements
     */
    java.util.List<it.cnr.isti.setest0.puppetTerm.Boolean.Enum> getServiceReferenceList();
    
    /**
     * Gets array of all "serviceReference" elements
     */
    it.cnr.isti.setest0.puppetTerm.Boolean.Enum[] getServiceReferenceArray();
    
    /**
     * Gets ith "serviceReference" element
     */
    it.cnr.isti.setest0.puppetTerm.Boolean.Enum getServiceReferenceArray(int i);
    
    /**
     * Gets (as xml) a List of "serviceReference" elements
     */
    java.util.List<it.cnr.isti.setest0.puppetTerm.Boolean> xgetServiceReferenceList();
    
    /**
     * Gets (as xml) array of all "serviceReference" elements
     */
    it.cnr.isti.setest0.puppetTerm.Boolean[] xgetServiceReferenceArray();
    
    /**
     * Gets (as xml) ith "serviceReference" element
     */
    it.cnr.isti.setest0.puppetTerm.Boolean xgetServiceReferenceArray(int i);
    
    /**
     * Returns number of "serviceReference" element
     */
    int sizeOfServiceReferenceArray();
    
    /**
     * Sets array of all "serviceReference" element
     */
    void setServiceReferenceArray(it.cnr.isti.setest0.puppetTerm.Boolean.Enum[] serviceReferenceArray);
    
    /**
     * Sets ith "serviceReference" element
     */
    void setServiceReferenceArray(int i, it.cnr.isti.setest0.puppetTerm.Boolean.Enum serviceReference);
    
    /**
     * Sets (as xml) array of all "serviceReference" element
     */
    void xsetServiceReferenceArray(it.cnr.isti.setest0.puppetTerm.Boolean[] serviceReferenceArray);
    
    /**
     * Sets (as xml) ith "serviceReference" element
     */
    void xsetServiceReferenceArray(int i, it.cnr.isti.setest0.puppetTerm.Boolean serviceReference);
    
    /**
     * Inserts the value as the ith "serviceReference" element
     */
    void insertServiceReference(int i, it.cnr.isti.setest0.puppetTerm.Boolean.Enum serviceReference);
    
    /**
     * Appends the value as the last "serviceReference" element
     */
    void addServiceReference(it.cnr.isti.setest0.puppetTerm.Boolean.Enum serviceReference);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "serviceReference" element
     */
    it.cnr.isti.setest0.puppetTerm.Boolean insertNewServiceReference(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "serviceReference" element
     */
    it.cnr.isti.setest0.puppetTerm.Boolean addNewServiceReference();
    
    /**
     * Removes the ith "serviceReference" element
     */
    void removeServiceReference(int i);
    
    /**
     * Gets a List of "serviceProperties" elements
     */
    java.util.List<it.cnr.isti.setest0.puppetTerm.Boolean.Enum> getServicePropertiesList();
    
    /**
     * Gets array of all "serviceProperties" elements
     */
    it.cnr.isti.setest0.puppetTerm.Boolean.Enum[] getServicePropertiesArray();
    
    /**
     * Gets ith "serviceProperties" element
     */
    it.cnr.isti.setest0.puppetTerm.Boolean.Enum getServicePropertiesArray(int i);
    
    /**
     * Gets (as xml) a List of "serviceProperties" elements
     */
    java.util.List<it.cnr.isti.setest0.puppetTerm.Boolean> xgetServicePropertiesList();
    
    /**
     * Gets (as xml) array of all "serviceProperties" elements
     */
    it.cnr.isti.setest0.puppetTerm.Boolean[] xgetServicePropertiesArray();
    
    /**
     * Gets (as xml) ith "serviceProperties" element
     */
    it.cnr.isti.setest0.puppetTerm.Boolean xgetServicePropertiesArray(int i);
    
    /**
     * Returns number of "serviceProperties" element
     */
    int sizeOfServicePropertiesArray();
    
    /**
     * Sets array of all "serviceProperties" element
     */
    void setServicePropertiesArray(it.cnr.isti.setest0.puppetTerm.Boolean.Enum[] servicePropertiesArray);
    
    /**
     * Sets ith "serviceProperties" element
     */
    void setServicePropertiesArray(int i, it.cnr.isti.setest0.puppetTerm.Boolean.Enum serviceProperties);
    
    /**
     * Sets (as xml) array of all "serviceProperties" element
     */
    void xsetServicePropertiesArray(it.cnr.isti.setest0.puppetTerm.Boolean[] servicePropertiesArray);
    
    /**
     * Sets (as xml) ith "serviceProperties" element
     */
    void xsetServicePropertiesArray(int i, it.cnr.isti.setest0.puppetTerm.Boolean serviceProperties);
    
    /**
     * Inserts the value as the ith "serviceProperties" element
     */
    void insertServiceProperties(int i, it.cnr.isti.setest0.puppetTerm.Boolean.Enum serviceProperties);
    
    /**
     * Appends the value as the last "serviceProperties" element
     */
    void addServiceProperties(it.cnr.isti.setest0.puppetTerm.Boolean.Enum serviceProperties);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "serviceProperties" element
     */
    it.cnr.isti.setest0.puppetTerm.Boolean insertNewServiceProperties(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "serviceProperties" element
     */
    it.cnr.isti.setest0.puppetTerm.Boolean addNewServiceProperties();
    
    /**
     * Removes the ith "serviceProperties" element
     */
    void removeServiceProperties(int i);
    
    /**
     * Gets a List of "guaranteeTerm" elements
     */
    java.util.List<it.cnr.isti.setest0.puppetTerm.Boolean.Enum> getGuaranteeTermList();
    
    /**
     * Gets array of all "guaranteeTerm" elements
     */
    it.cnr.isti.setest0.puppetTerm.Boolean.Enum[] getGuaranteeTermArray();
    
    /**
     * Gets ith "guaranteeTerm" element
     */
    it.cnr.isti.setest0.puppetTerm.Boolean.Enum getGuaranteeTermArray(int i);
    
    /**
     * Gets (as xml) a List of "guaranteeTerm" elements
     */
    java.util.List<it.cnr.isti.setest0.puppetTerm.Boolean> xgetGuaranteeTermList();
    
    /**
     * Gets (as xml) array of all "guaranteeTerm" elements
     */
    it.cnr.isti.setest0.puppetTerm.Boolean[] xgetGuaranteeTermArray();
    
    /**
     * Gets (as xml) ith "guaranteeTerm" element
     */
    it.cnr.isti.setest0.puppetTerm.Boolean xgetGuaranteeTermArray(int i);
    
    /**
     * Returns number of "guaranteeTerm" element
     */
    int sizeOfGuaranteeTermArray();
    
    /**
     * Sets array of all "guaranteeTerm" element
     */
    void setGuaranteeTermArray(it.cnr.isti.setest0.puppetTerm.Boolean.Enum[] guaranteeTermArray);
    
    /**
     * Sets ith "guaranteeTerm" element
     */
    void setGuaranteeTermArray(int i, it.cnr.isti.setest0.puppetTerm.Boolean.Enum guaranteeTerm);
    
    /**
     * Sets (as xml) array of all "guaranteeTerm" element
     */
    void xsetGuaranteeTermArray(it.cnr.isti.setest0.puppetTerm.Boolean[] guaranteeTermArray);
    
    /**
     * Sets (as xml) ith "guaranteeTerm" element
     */
    void xsetGuaranteeTermArray(int i, it.cnr.isti.setest0.puppetTerm.Boolean guaranteeTerm);
    
    /**
     * Inserts the value as the ith "guaranteeTerm" element
     */
    void insertGuaranteeTerm(int i, it.cnr.isti.setest0.puppetTerm.Boolean.Enum guaranteeTerm);
    
    /**
     * Appends the value as the last "guaranteeTerm" element
     */
    void addGuaranteeTerm(it.cnr.isti.setest0.puppetTerm.Boolean.Enum guaranteeTerm);
    
    /**
     * Inserts and returns a new empty value (as xml) as the ith "guaranteeTerm" element
     */
    it.cnr.isti.setest0.puppetTerm.Boolean insertNewGuaranteeTerm(int i);
    
    /**
     * Appends and returns a new empty value (as xml) as the last "guaranteeTerm" element
     */
    it.cnr.isti.setest0.puppetTerm.Boolean addNewGuaranteeTerm();
    
    /**
     * Removes the ith "guaranteeTerm" element
     */
    void removeGuaranteeTerm(int i);
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Unlike Boolean, there is no newValue here, because this is a complex type with child
         * elements. Start from an empty instance and add children to it.
         */
        public static it.cnr.isti.setest0.puppetTerm.TermCompositorType newInstance() {
          // null options means defaults. The cast holds because the loader is asked for an
          // instance of type.
          return (it.cnr.isti.setest0.puppetTerm.TermCompositorType) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static it.cnr.isti.setest0.puppetTerm.TermCompositorType newInstance(org.apache.xmlbeans.XmlOptions options) {
          return (it.cnr.isti.setest0.puppetTerm.TermCompositorType) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static it.cnr.isti.setest0.puppetTerm.TermCompositorType parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // Throws XmlException when the text cannot be parsed; there is no I/O, so no
          // IOException.
          return (it.cnr.isti.setest0.puppetTerm.TermCompositorType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static it.cnr.isti.setest0.puppetTerm.TermCompositorType parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (it.cnr.isti.setest0.puppetTerm.TermCompositorType) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static it.cnr.isti.setest0.puppetTerm.TermCompositorType parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // IOException reports a failure to read the file; XmlException reports a problem with
          // its content.
          return (it.cnr.isti.setest0.puppetTerm.TermCompositorType) XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static it.cnr.isti.setest0.puppetTerm.TermCompositorType parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (it.cnr.isti.setest0.puppetTerm.TermCompositorType) XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        /**
         * The loader opens and reads the URL itself, so network or file errors surface as
         * IOException.
         */
        public static it.cnr.isti.setest0.puppetTerm.TermCompositorType parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (it.cnr.isti.setest0.puppetTerm.TermCompositorType) XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static it.cnr.isti.setest0.puppetTerm.TermCompositorType parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (it.cnr.isti.setest0.puppetTerm.TermCompositorType) XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static it.cnr.isti.setest0.puppetTerm.TermCompositorType parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (it.cnr.isti.setest0.puppetTerm.TermCompositorType) XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static it.cnr.isti.setest0.puppetTerm.TermCompositorType parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (it.cnr.isti.setest0.puppetTerm.TermCompositorType) XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static it.cnr.isti.setest0.puppetTerm.TermCompositorType parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (it.cnr.isti.setest0.puppetTerm.TermCompositorType) XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static it.cnr.isti.setest0.puppetTerm.TermCompositorType parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          return (it.cnr.isti.setest0.puppetTerm.TermCompositorType) XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        /**
         * There is no IOException here: problems reported by the StAX reader surface as
         * XmlException.
         */
        public static it.cnr.isti.setest0.puppetTerm.TermCompositorType parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          return (it.cnr.isti.setest0.puppetTerm.TermCompositorType) XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static it.cnr.isti.setest0.puppetTerm.TermCompositorType parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (it.cnr.isti.setest0.puppetTerm.TermCompositorType) XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        /**
         * Works from an in-memory DOM node, so only XmlException can be thrown.
         */
        public static it.cnr.isti.setest0.puppetTerm.TermCompositorType parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          return (it.cnr.isti.setest0.puppetTerm.TermCompositorType) XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static it.cnr.isti.setest0.puppetTerm.TermCompositorType parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          return (it.cnr.isti.setest0.puppetTerm.TermCompositorType) XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        /**
         * Takes the XmlBeans stream API rather than StAX. Its errors arrive as the
         * XMLStreamException from that package, which is a different class from the
         * javax.xml.stream one.
         */
        public static it.cnr.isti.setest0.puppetTerm.TermCompositorType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (it.cnr.isti.setest0.puppetTerm.TermCompositorType) XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static it.cnr.isti.setest0.puppetTerm.TermCompositorType parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (it.cnr.isti.setest0.puppetTerm.TermCompositorType) XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        /**
         * Events read through the returned stream are checked against type as they pass, instead
         * of being parsed into an object.
         */
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        private Factory() { } // No instance of this class allowed
    }
}
