package uk.ac.ucl.cs.emofocl.emof.parser;

import java.io.StringReader;
import java.util.StringTokenizer;

/** 
  * The <CODE>emofocl.emof.parser.EMOFNameConverter</CODE>
  * class provides methods for analysing and altering the names specified by the EMOF/CS grammar definition. 
  * The class encapsulates a scanner class <CODE>EMOFCSParserTokenManager</CODE> and has a simple method interface for convertion.
  */

public class EMOFNameConverter {

    /** The lexical scanner instance. */
    
    private EMOFCSParserTokenManager lexer;

    /** Creates a new instance of <CODE>EMOFNameConverter</CODE>.
     *
     * Initializes the internal scanner instance.
     */

    public EMOFNameConverter() {

        // The scanner starts without a stream. Each call to unsafeToSafe rewinds it onto a new
        // reader with ReInit before reading, so the null is never read. Because all calls share
        // this one scanner, an instance handles one conversion at a time.
        this.lexer = new EMOFCSParserTokenManager(null);
        
    }
    
    /** Convertion method checking a string for characters that cannot appear in a plain EMOF/CS name and
     * converting it into a name usable in EMOF/CS.
     * <BR><BR>
     * A name in the string format of EMOF/CS is defined by the following grammar definition:
     * <BLOCKQUOTE><PRE><CODE><INSET>
     *
     *  name ::= alphaName | escapedName
     *
     *  alphaName ::= [A-Za-z_][A-Za-z_0-9]*
     *
     *  escapedName ::= (~["\"","\\"] | escapeSeq)* 
     *
     *  escapeSeq ::= "\\b" | "\\t" | "\\n" | "\\f" | "\\r" | "\\\"" | "\\\'" | "\\\\"
     *  
     * </INSET></CODE></PRE></BLOCKQUOTE>
     * The <B>alphaName</B> simply must start with a character and is followed by any character, number or an underscore.
     * In turn, an <B>escapedName</B> can contain arbitrary characters but the double quote character <CODE>&quot;</CODE> 
     * or the backslash <CODE>&#92;</CODE>. To contain macros for those characters, escape sequences starting with 
     * <CODE>&#92;</CODE> are used. The escape sequences <CODE>&#92;b, &#92;t, &#92;n, &#92;f, &#92;r</CODE> have the 
     * usual meaning, e.g. linebreak. <CODE>&#92;'</CODE> and <CODE>&#92;"</CODE> substitutes next to 
     * <CODE>\\</CODE> for a backslash.
     *
     * <BR><BR>
     * Example:
     * <INSET>
     *    1. hans_wurst123 stays unchanged<BR>
     *    2. hans wurst123 becomes "hans wurst123"
     * </INSET>
     *
     * <BR>
     * The conversion method runs the scanner over the string. If the whole string is scanned as a single name token,
     * it is returned unmodified. Otherwise its special characters are escaped and the result is enclosed in double quotes.
     * <BR><BR> 
     * <B> NOTE: </B> Please keep in mind that the method does not support well-formedness checking other than strict EMOF/CS rules.
     * 
     * @param unsafe Name string without double-quotes to be tested and converted.
     * @return The unmodified string if it is a plain name, otherwise the escaped string enclosed in double quotes.
     * @throws IllegalArgumentException Thrown if the input string is <CODE>null</CODE> or empty.
     */

    public String unsafeToSafe(String unsafe){
        
        // Null and empty input are rejected before scanning, so callers must pass at least one
        // character.
        if (unsafe == null || unsafe.length() == 0) {
            throw new IllegalArgumentException("Empty string is *too* unsafe");
        }

        StringReader reader = new StringReader(unsafe);
        
        SimpleCharStream input = new SimpleCharStream(reader);

        // Rewinds the shared scanner so that no state from a previous call carries over.
        lexer.ReInit(input);

        try {
            // A plain name must scan as exactly one NAME token followed directly by EOF. Any other
            // first kind, or a second token before EOF, falls through to quoting.
            Token safeType = lexer.getNextToken();
            Token endType = lexer.getNextToken();            
            if (safeType.kind == EMOFCSParserConstants.NAME && endType.kind == EMOFCSParserConstants.EOF){
                return unsafe;
            }
        }
        catch (TokenMgrError tME){
            // This exception is thrown when the syntax is wrong !!!
        }
        
        // This is reached both when the scan is not a single NAME and when the scanner throws
        // TokenMgrError. Either way the input is escaped and wrapped in double quotes.
        return "\"" + escape(unsafe) + "\"";
        
    }
    
    /** Simple method for escaping sepcial characters in EMOF/CS names.
     * 
     * The method scans a string for reserved special characters and swaps those with the appropriate escape sequence 
     * following the definition of the EMOF/CS syntax. This include <CODE>&#92;b, &#92;t, &#92;n, &#92;f, &#92;r, &#92;',
     * &#92;", &#92;&#92;</CODE> will be replaced with <CODE>&#92;&#92;b, &#92;&#92;t, &#92;&#92;n, &#92;&#92;f, &#92;&#92;r, &#92;&#92;',
     * &#92;&#92;", &#92;&#92;&#92;&#92;</CODE> respectively.
     * 
     * The <CODE>StringTokenizer</CODE> class is used to scan the string.
     * 
     * @param unescaped The unescaped input string to be scanned.
     * @return The input string with all special characters replaced by their escape sequences.
     */

    public static String escape(String unescaped) {
    	
        // With returnDelims set to true, each special character comes back as its own
        // one-character token, and other text comes back as runs. Checking only the first
        // character is therefore enough. Example: a"b gives a, ", b, which becomes a\"b.
        StringTokenizer tokenizer = new StringTokenizer(unescaped, "\b\t\n\f\r\"'\\", true );            
        StringBuffer result = new StringBuffer();

        while (tokenizer.hasMoreElements()) {
        	
            String token = tokenizer.nextToken();
            char specialChar = token.charAt(0);
            
            switch (specialChar) {
            
                case '\b': result.append("\\b");
                        break;
                case '\f': result.append("\\f");
                        break;
                case '\n': result.append("\\n");
                        break;
                case '\r': result.append("\\r");
                        break;
                case '\t': result.append("\\t");
                        break;
                case '\"': result.append("\\\"");
                        break;
                case '\'': result.append("\\'");
                        break;
                case '\\': result.append("\\\\");
                        break;
                // A run of ordinary characters never starts with a delimiter, so the whole run is
                // copied unchanged.
                default: result.append(token);
            }
        }

        return result.toString();
    
    }
    
    /** Conversion method removing enclosing double quotes and replacing escape sequence with the equivalent symbols.
     * 
     * <BR><BR>
     *
     * A name occurring in the EMOF/CS grammar matches the following production defining a EMOF/CS identifier.
     * <BLOCKQUOTE><PRE><CODE><INSET>
     *
     *  name ::= alphaName | escapedName
     *
     *  alphaName ::= [A-Za-z_][A-Za-z_0-9]*
     *
     *  escapedName ::= (~["\"","\\"] | escapeSeq)* 
     *
     *  escapeSeq ::= "\\b" | "\\t" | "\\n" | "\\f" | "\\r" | "\\\"" | "\\\'" | "\\\\"
     *  
     * </INSET></CODE></PRE></BLOCKQUOTE>
     * If the string starts and ends with a double quote, the quotes are removed and the escape sequences of the
     * enclosed text are replaced. Otherwise the string is returned unchanged.
     * 
     * <BR>
     * For further information on the exact syntax of the string as specified by the grammar,
     * see also the <CODE>unsafeToSafe(String unsafe)</CODE> and <CODE>unescape(String escaped)</CODE> methods.
     * 
     * @param safe A name, either plain or enclosed in double quotes.
     * @return The name without enclosing double quotes and with all escape sequences replaced by the corresponding symbol.
     */

    public static String safeToUnsafe(String safe){
        
        String unsafe = null;
        
        // Only a string quoted at both ends is unescaped. A plain name, or one quoted on a single
        // side, is returned as is.
        if (safe.length() > 1 && safe.startsWith("\"") && safe.endsWith("\"")){
            unsafe = unescape(safe.substring(1,safe.length()-1));
        }
        else {
            unsafe = safe;
        }
        
        return unsafe;
            
    }
    
    /** Simple method for swapping escape sequences in EMOF/CS. The escape sequences
     * <CODE>&#92;b, &#92;t, &#92;n, &#92;f, &#92;r, &#92;', &#92;", &#92;&#92;</CODE> are replaced with the
     * corresponding symbols; other escape sequences are dropped.
     * 
     * <BR><BR>
     *
     * Function used by <CODE>SafeToUnsafe</CODE> method to replace escape sequences with the corresponding symbols.
     * 
     * @param escaped The escaped input string to be scanned and processed
     * @return The string with all escape sequences replaced by the corresponding symbol.
     *
     * @see #safeToUnsafe(String unsafe)
     */
    
    public static String unescape(String escaped) {
    	
    	int i1=0;
    	int i2;
    	
    	StringBuilder buf = new StringBuilder();
    	
    	// Each pass handles one backslash. Text before it is copied, then the backslash and the
    	// character after it are consumed together.
    	while( (i2 = (escaped.indexOf('\\',i1))) >= 0 ) {
    		
    		buf.append(escaped.substring(i1,i2));
    		
    		if( i2 < escaped.length()-1 ) {
    			
    			// An escape character not listed here appends nothing, so both characters of that
    			// sequence are dropped.
    			switch(escaped.charAt(i2+1)) {
                                case '\'': buf.append("'");
                                        break;
                                case '\"': buf.append("\"");
                                        break;
    				case '\\': buf.append("\\");
    					break;
    				case 'r': buf.append("\r");
    					break;
    				case 'n': buf.append("\n");
    					break;
    				case 't': buf.append("\t");
    					break;
    				case 'b': buf.append("\b");
    					break;
    				case 'f': buf.append("\f");
    					break;
    			}
    			
    		}
    		
    		// Resumes after the escape pair. Example: for a\nb, i2 is 1 and i1 becomes 3, which
    		// yields a, newline, b.
    		i1=Math.min(i2+2, escaped.length());
    		
    	}
    	
    	// Copies the text after the last escape. With no backslash at all, this is the whole
    	// input.
    	buf.append(escaped.substring(i1,escaped.length()));
    	
    	return buf.toString();
    
    }
    
}
