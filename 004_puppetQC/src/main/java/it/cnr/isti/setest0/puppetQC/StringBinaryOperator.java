/*
 * Models an XML string value whose allowed words are "tail" and "head", and maps them to a fixed
 * Java enumeration. The Enum class keeps one table linking each word to its int code (tail 1, head
 * 2). The TAIL and HEAD constants on the interface are the same singletons looked up from that
 * table, so values compare with == or switch on the int code. Instances of the XML type are
 * created or parsed through the Factory, which hands the resolved SchemaType to XmlBeans, and are
 * then read or written as enum values through enumValue and set.
 */
package it.cnr.isti.setest0.puppetQC;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.XmlBeans;
import org.apache.xmlbeans.XmlException;
import org.apache.xmlbeans.XmlOptions;
import org.apache.xmlbeans.XmlString;

/**
 * An XML StringBinaryOperator.
 *
 * This is an atomic type that is a restriction of XmlString.
 */
public interface StringBinaryOperator extends XmlString
{
    /**
     * Comes from the same named type system as the expression types; the handle picks this simple
     * type within it.
     */
    public static final SchemaType type = (SchemaType)
        XmlBeans.typeSystemForClassLoader(StringBinaryOperator.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.sB70A91555859A58B655FAE51DF3C35A0").resolveHandle("stringbinaryoperatorb247type");
    
    /**
     * Returns the Enum singleton matching the instance's current text. For example, an instance
     * holding "head" gives HEAD, whose intValue() is 2.
     */
    org.apache.xmlbeans.StringEnumAbstractBase enumValue();
    /**
     * Replaces the instance's text with the string of the given enum value; for example, set(TAIL)
     * stores "tail".
     */
    void set(org.apache.xmlbeans.StringEnumAbstractBase e);
    
    /**
     * These constants are looked up through the table rather than constructed. They are therefore
     * the very objects that forString and forInt return, which keeps == comparisons with them
     * valid.
     */
    static final Enum TAIL = Enum.forString("tail");
    static final Enum HEAD = Enum.forString("head");
    
    /**
     * These copy the Enum codes as compile-time constants, so switch statements written against
     * the interface can use them as case labels.
     */
    static final int INT_TAIL = Enum.INT_TAIL;
    static final int INT_HEAD = Enum.INT_HEAD;
    
    /**
     * Enumeration value class for it.cnr.isti.setest0.puppetQC.StringBinaryOperator.
     * These enum values can be used as follows:
     * <pre>
     * enum.toString(); // returns the string value of the enum
     * enum.intValue(); // returns an int value, useful for switches
     * // e.g., case Enum.INT_TAIL
     * Enum.forString(s); // returns the enum value for a string
     * Enum.forInt(i); // returns the enum value for an int
     * </pre>
     * Enumeration objects are immutable singleton objects that
     * can be compared using == object equality. They have no
     * public constructor. See the constants defined within this
     * class for all the valid values.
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
         * The constructor is private, so the only instances are the two built for the table below.
         */
        private Enum(java.lang.String s, int i)
            { super(s, i); }
        
        /**
         * The codes must stay distinct because the table looks values up by them: forInt(1) yields
         * TAIL and forInt(2) yields HEAD.
         */
        static final int INT_TAIL = 1;
        static final int INT_HEAD = 2;
        
        /**
         * This table is the single registry for both lookups, and strings and codes must each be
         * unique in it. Adding a value needs a new entry here with a fresh code, plus matching
         * constants above. The interface's TAIL and HEAD fields call forString, which initializes
         * this class, and so this table, before either constant is assigned.
         */
        public static final org.apache.xmlbeans.StringEnumAbstractBase.Table table =
            new org.apache.xmlbeans.StringEnumAbstractBase.Table
        (
            new Enum[]
            {
                new Enum("tail", INT_TAIL),
                new Enum("head", INT_HEAD),
            }
        );
        /**
         * Pins the serialization version id instead of letting the runtime compute one from the
         * class's shape.
         */
        private static final long serialVersionUID = 1L;
        /**
         * After deserialization, swaps the new copy for the table's singleton with the same int
         * code, keeping == comparisons valid. For example, a deserialized head maps through
         * forInt(2) back to the HEAD constant.
         */
        private java.lang.Object readResolve() { return forInt(intValue()); } 
    }
    
    /**
     * A factory class with static methods for creating instances
     * of this type.
     */
    
    public static final class Factory
    {
        /**
         * Builds a value of this type from a Java object through the SchemaType itself rather than
         * the context loader. For example, newValue("tail") gives a value whose enumValue() is
         * TAIL.
         */
        public static StringBinaryOperator newValue(java.lang.Object obj) {
          return (StringBinaryOperator) type.newValue( obj ); }
        
        public static StringBinaryOperator newInstance() {
          // Creates an instance with no text set yet; call set before relying on enumValue.
          return (StringBinaryOperator) XmlBeans.getContextTypeLoader().newInstance( StringBinaryOperator.type, null );
        }
        
        public static StringBinaryOperator newInstance( XmlOptions options ) {
          return (StringBinaryOperator) XmlBeans.getContextTypeLoader().newInstance( StringBinaryOperator.type, options );
        }
        
        /** @param xmlAsString the string value to parse */
        public static StringBinaryOperator parse( java.lang.String xmlAsString ) throws XmlException {
          // Parses XML whose content is the operator word; malformed XML raises XmlException.
          return (StringBinaryOperator) XmlBeans.getContextTypeLoader().parse( xmlAsString, StringBinaryOperator.type, null );
        }
        
        public static StringBinaryOperator parse( java.lang.String xmlAsString, XmlOptions options ) throws XmlException {
          return (StringBinaryOperator) XmlBeans.getContextTypeLoader().parse( xmlAsString, StringBinaryOperator.type, options );
        }
        
        /** @param file the file from which to load an xml document */
        public static StringBinaryOperator parse( java.io.File file )
            throws XmlException, java.io.IOException {
          return (StringBinaryOperator) XmlBeans.getContextTypeLoader().parse( file, StringBinaryOperator.type, null );
        }
        
        public static StringBinaryOperator parse( java.io.File file, XmlOptions options )
            throws XmlException, java.io.IOException
        {
          return (StringBinaryOperator) XmlBeans.getContextTypeLoader().parse( file, StringBinaryOperator.type, options );
        }
        
        public static StringBinaryOperator parse( java.net.URL u )
            throws XmlException, java.io.IOException {
          return (StringBinaryOperator) XmlBeans.getContextTypeLoader().parse( u, StringBinaryOperator.type, null );
        }
        
        public static StringBinaryOperator parse( java.net.URL u, XmlOptions options )
            throws XmlException, java.io.IOException
        {
          return (StringBinaryOperator) XmlBeans.getContextTypeLoader().parse( u, StringBinaryOperator.type, options );
        }
        
        public static StringBinaryOperator parse( java.io.InputStream is )
            throws XmlException, java.io.IOException {
          // Reads raw bytes, leaving the parser to detect the character encoding from the XML
          // content.
          return (StringBinaryOperator) XmlBeans.getContextTypeLoader().parse( is, StringBinaryOperator.type, null );
        }
        
        public static StringBinaryOperator parse( java.io.InputStream is, XmlOptions options )
            throws XmlException, java.io.IOException
        {
          return (StringBinaryOperator) XmlBeans.getContextTypeLoader().parse( is, StringBinaryOperator.type, options );
        }
        
        public static StringBinaryOperator parse( java.io.Reader r )
            throws XmlException, java.io.IOException {
          // Reads characters that are already decoded, so the declared encoding is not used to
          // decode them.
          return (StringBinaryOperator) XmlBeans.getContextTypeLoader().parse( r, StringBinaryOperator.type, null );
        }
        
        public static StringBinaryOperator parse( java.io.Reader r, XmlOptions options )
            throws XmlException, java.io.IOException
        {
          return (StringBinaryOperator) XmlBeans.getContextTypeLoader().parse( r, StringBinaryOperator.type, options );
        }
        
        public static StringBinaryOperator parse( javax.xml.stream.XMLStreamReader sr )
            throws XmlException {
          return (StringBinaryOperator) XmlBeans.getContextTypeLoader().parse( sr, StringBinaryOperator.type, null );
        }
        
        public static StringBinaryOperator parse( javax.xml.stream.XMLStreamReader sr, XmlOptions options )
            throws XmlException {
          return (StringBinaryOperator) XmlBeans.getContextTypeLoader().parse( sr, StringBinaryOperator.type, options );
        }
        
        public static StringBinaryOperator parse( org.w3c.dom.Node node )
            throws XmlException {
          // Builds the value from an existing DOM node holding the operator text.
          return (StringBinaryOperator) XmlBeans.getContextTypeLoader().parse( node, StringBinaryOperator.type, null );
        }
        
        public static StringBinaryOperator parse( org.w3c.dom.Node node, XmlOptions options )
            throws XmlException {
          return (StringBinaryOperator) XmlBeans.getContextTypeLoader().parse( node, StringBinaryOperator.type, options );
        }
        
        public static StringBinaryOperator parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (StringBinaryOperator) XmlBeans.getContextTypeLoader().parse( xis, StringBinaryOperator.type, null );
        }
        
        public static StringBinaryOperator parse( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options )
            throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return (StringBinaryOperator) XmlBeans.getContextTypeLoader().parse( xis, StringBinaryOperator.type, options );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis )
            throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          // Returns a wrapper stream that checks events against this simple type while they are
          // read.
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, StringBinaryOperator.type, null );
        }
        
        public static org.apache.xmlbeans.xml.stream.XMLInputStream newValidatingXMLInputStream( org.apache.xmlbeans.xml.stream.XMLInputStream xis, XmlOptions options )
            throws XmlException, org.apache.xmlbeans.xml.stream.XMLStreamException {
          return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream( xis, StringBinaryOperator.type, options );
        }
        
        /**
         * The constructor is private, so only the static methods of this Factory can be used.
         */
        private Factory() { } // No instance of this class allowed
    }
}
