/*
 * Defines an XMLBeans string type whose only allowed values are "true" and "false", along with a
 * typed enumeration and a factory. The static `type` handle is resolved once, from the schema type
 * system visible to this interface's class loader. Every Factory method passes that handle to
 * XMLBeans, so values are created or parsed as this schema type and then cast to this interface.
 * Enum keeps one instance per value in a table built when the class is initialized; lookups by
 * string or int return those instances, and deserialization maps back to them.
 */
package it.cnr.isti.setest0.puppetTerm;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlString;

/**
 * An XML string enumeration with the values "true" and "false".
 *
 * This is an atomic type that is a restriction of XmlString.
 */
public interface Boolean extends XmlString
{
    /**
     * Every Factory method depends on this handle. It is looked up through this interface's own
     * class loader, so the compiled schema resources must be visible to that loader.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(Boolean.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sF935B619B72F6355061A80F985573E8F").resolveHandle("booleana6c1type");
    
    /**
     * The return type is the library base class. Because each value has exactly one instance, a
     * result can be compared with == against TRUE or FALSE.
     */
    org.apache.xmlbeans.StringEnumAbstractBase enumValue();
    /**
     * The parameter is typed as the library base class, so the compiler does not restrict it to
     * this enumeration; pass TRUE or FALSE.
     */
    void set(org.apache.xmlbeans.StringEnumAbstractBase e);
    
    /**
     * This constant is fetched from the table rather than constructed, so it is the same object
     * that Enum.forString("true") returns.
     */
    static final Enum TRUE = Enum.forString("true");
    static final Enum FALSE = Enum.forString("false");
    /**
     * These are compile-time constants (1 and 2), so they can serve as case labels, e.g. switch
     * (v.intValue()) { case INT_TRUE: ... }.
     */
    static final int INT_TRUE = Enum.INT_TRUE;
    static final int INT_FALSE = Enum.INT_FALSE;
    
    /**
     * Enumeration value class for it.cnr.isti.setest0.puppetTerm.Boolean.
     * These enum values can be used as follows:
     * <pre>
     * enum.toString(); // returns the string value of the enum
     * enum.intValue(); // returns an int value, useful for switches
     * // e.g., case Enum.INT_TRUE
     * Enum.forString(s); // returns the enum value for a string
     * Enum.forInt(i); // returns the enum value for an int
     * </pre>
     * Enumeration objects are immutable singletons that can be compared using == object
     * equality. They have no public constructor. See the constants
     * defined within this class for all the valid values.
     */
    static final class Enum extends org.apache.xmlbeans.StringEnumAbstractBase
    {
        /**
         * Returns the enum value for a string, or null if none.
         */
        public static Enum forString(java.lang.String s)
            { return (Enum)table.forString(s); }
        /**
         * Returns the enum value corresponding to an int, or null if none.
         */
        public static Enum forInt(int i)
            { return (Enum)table.forInt(i); }
        
        /**
         * The constructor is private, so the two instances built in the table are the only ones
         * that exist, and identity comparison stays valid.
         */
        private Enum(java.lang.String s, int i)
            { super(s, i); }
        
        /**
         * The codes start at 1. Passing 0, or any int other than 1 or 2, to forInt matches no
         * entry.
         */
        static final int INT_TRUE = 1;
        static final int INT_FALSE = 2;
        
        /**
         * Each string and each int code maps to exactly one entry. Adding a value needs a new
         * entry here, a new INT_ code, and matching constants in the enclosing interface.
         */
        public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table =
            new org.apache.xmlbeans.StringEnumAbstractBase.Table
        (
            new Enum[]
            {
                new Enum("true", INT_TRUE),
                new Enum("false", INT_FALSE),
            }
        );
        /**
         * The enum's identity depends on the readResolve below, not on its serialized fields.
         */
        private static final long serialVersionUID = 1L;
        /**
         * Deserialization swaps in the table's instance that has the same int code, so == still
         * works on a copy read back from a stream. For example, a stream holding "false" with code
         * 2 yields FALSE.
         */
        private java.lang.Object readResolve() { return forInt(intValue()); } 
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        public static it.cnr.isti.setest0.puppetTerm.Boolean newValue(java.lang.Object obj) {
          // This converts a plain Java object through the schema type itself, unlike the remaining
          // methods, which go through the context type loader.
          return (it.cnr.isti.setest0.puppetTerm.Boolean) type.newValue( obj ); }
        
        public static it.cnr.isti.setest0.puppetTerm.Boolean newInstance() {
          // Passing null options creates an empty value with default settings.
          return (it.cnr.isti.setest0.puppetTerm.Boolean) XmlBeans.getContextTypeLoader().newInstance( type, null ); }
        
        public static it.cnr.isti.setest0.puppetTerm.Boolean newInstance(org.apache.xmlbeans.XmlOptions options) {
          // The options are handed unchanged to the context type loader.
          return (it.cnr.isti.setest0.puppetTerm.Boolean) XmlBeans.getContextTypeLoader().newInstance( type, options ); }
        
        /** @param xmlAsString the string value to parse */
        public static it.cnr.isti.setest0.puppetTerm.Boolean parse(java.lang.String xmlAsString) throws org.apache.xmlbeans.XmlException {
          // For each source kind there is a pair of overloads. The one-argument form passes null
          // options, and both parse the input against this type.
          return (it.cnr.isti.setest0.puppetTerm.Boolean) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, null ); }
        
        public static it.cnr.isti.setest0.puppetTerm.Boolean parse(java.lang.String xmlAsString, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // The result is cast to this interface, so the parsed content is expected to be of this
          // type.
          return (it.cnr.isti.setest0.puppetTerm.Boolean) XmlBeans.getContextTypeLoader().parse( xmlAsString, type, options ); }
        
        /** @param file the file from which to load an xml document */
        public static it.cnr.isti.setest0.puppetTerm.Boolean parse(java.io.File file) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // Reading from a file can throw IOException in addition to XmlException.
          return (it.cnr.isti.setest0.puppetTerm.Boolean) XmlBeans.getContextTypeLoader().parse( file, type, null ); }
        
        public static it.cnr.isti.setest0.puppetTerm.Boolean parse(java.io.File file, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // This is the same file parse, with caller-supplied options.
          return (it.cnr.isti.setest0.puppetTerm.Boolean) XmlBeans.getContextTypeLoader().parse( file, type, options ); }
        
        public static it.cnr.isti.setest0.puppetTerm.Boolean parse(java.net.URL u) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The document is read from the resource at the given URL. Failures to open or read it
          // surface as IOException.
          return (it.cnr.isti.setest0.puppetTerm.Boolean) XmlBeans.getContextTypeLoader().parse( u, type, null ); }
        
        public static it.cnr.isti.setest0.puppetTerm.Boolean parse(java.net.URL u, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // This is the URL form, with options.
          return (it.cnr.isti.setest0.puppetTerm.Boolean) XmlBeans.getContextTypeLoader().parse( u, type, options ); }
        
        public static it.cnr.isti.setest0.puppetTerm.Boolean parse(java.io.InputStream is) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The document is read from a byte stream.
          return (it.cnr.isti.setest0.puppetTerm.Boolean) XmlBeans.getContextTypeLoader().parse( is, type, null ); }
        
        public static it.cnr.isti.setest0.puppetTerm.Boolean parse(java.io.InputStream is, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // This is the byte-stream form, with options.
          return (it.cnr.isti.setest0.puppetTerm.Boolean) XmlBeans.getContextTypeLoader().parse( is, type, options ); }
        
        public static it.cnr.isti.setest0.puppetTerm.Boolean parse(java.io.Reader r) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // The document is read from a character reader.
          return (it.cnr.isti.setest0.puppetTerm.Boolean) XmlBeans.getContextTypeLoader().parse( r, type, null ); }
        
        public static it.cnr.isti.setest0.puppetTerm.Boolean parse(java.io.Reader r, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, java.io.IOException {
          // This is the reader form, with options.
          return (it.cnr.isti.setest0.puppetTerm.Boolean) XmlBeans.getContextTypeLoader().parse( r, type, options ); }
        
        public static it.cnr.isti.setest0.puppetTerm.Boolean parse(javax.xml.stream.XMLStreamReader sr) throws org.apache.xmlbeans.XmlException {
          // An XMLStreamReader source declares only XmlException.
          return (it.cnr.isti.setest0.puppetTerm.Boolean) XmlBeans.getContextTypeLoader().parse( sr, type, null ); }
        
        public static it.cnr.isti.setest0.puppetTerm.Boolean parse(javax.xml.stream.XMLStreamReader sr, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // This is the XMLStreamReader form, with options.
          return (it.cnr.isti.setest0.puppetTerm.Boolean) XmlBeans.getContextTypeLoader().parse( sr, type, options ); }
        
        public static it.cnr.isti.setest0.puppetTerm.Boolean parse(org.w3c.dom.Node node) throws org.apache.xmlbeans.XmlException {
          // The document is read from an existing DOM node rather than from text.
          return (it.cnr.isti.setest0.puppetTerm.Boolean) XmlBeans.getContextTypeLoader().parse( node, type, null ); }
        
        public static it.cnr.isti.setest0.puppetTerm.Boolean parse(org.w3c.dom.Node node, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException {
          // This is the DOM form, with options.
          return (it.cnr.isti.setest0.puppetTerm.Boolean) XmlBeans.getContextTypeLoader().parse( node, type, options ); }
        
        public static it.cnr.isti.setest0.puppetTerm.Boolean parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // This source uses the library's own stream package, so it can also throw that package's
          // XMLStreamException.
          return (it.cnr.isti.setest0.puppetTerm.Boolean) XmlBeans.getContextTypeLoader().parse( xis, type, null ); }
        
        public static it.cnr.isti.setest0.puppetTerm.Boolean parse(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // This is the library-stream form, with options.
          return (it.cnr.isti.setest0.puppetTerm.Boolean) XmlBeans.getContextTypeLoader().parse( xis, type, options ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Rather than a parsed value, this returns a wrapping stream that validates events
          // against this type as they are read.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, null ); }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream(org.apache.xmlbeans.xml.stream.XMLInputStream xis, org.apache.xmlbeans.XmlOptions options) throws org.apache.xmlbeans.XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // This is the validating wrapper, with options.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, type, options ); }
        
        /**
         * Factory holds only static methods, so this constructor blocks instantiation.
         */
        private Factory() { } // No instance of this class allowed
    }
}
