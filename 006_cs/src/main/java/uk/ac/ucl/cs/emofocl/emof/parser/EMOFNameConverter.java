package uk.ac.ucl.cs.emofocl.emof.parser;

import java.io.StringReader;
import java.util.StringTokenizer;

/**
 * Utility which can convert between conikal name and safe name.
 */
public class EMOFNameConverter {

    /**
     * Convert a safe name to a user-visible (unsafe) name.
     * 
     * @param safeName A safe name name.
     * @return a user-visible name.
     */
    public static String safeToUnsafe(String safeName) {
        String name = null;

        // Only a name that starts and ends with a double quote is unescaped. Anything else is
        // returned exactly as given.
        if (safeName.length() > 1 && safeName.startsWith("\"") && safeName.endsWith("\"")) {
            name = unescape(safeName.substring(1, safeName.length() - 1));
        } else {
            name = safeName;
        }

        return name;
    }


    /**
     * Convert a user-visible (conikal) name to a name that is safe to use in characteristics model
     * (i.e. no native language keywords).
     * 
     * @param unsafeName
     * @return a safe name name.
     */
    public String unsafeToSafe(String unsafeName) {
        // Null and empty are rejected here because an empty input would never lex as the required
        // single token.
        if ((unsafeName == null) || unsafeName.length() == 0) {
            throw new IllegalArgumentException("Empty string is *too* unsafe");
        }

        StringReader stringReader = new StringReader(unsafeName);
        SimpleCharStream charStream = new SimpleCharStream(stringReader);
        // The single lexer is reset onto this name on every call. It belongs to the instance, so
        // one converter must not be used by two threads at once.
        lexer.ReInit(charStream);

        // Only a single NAME token followed by end of input is left unquoted
        try {
            Token t1 = lexer.getNextToken();
            Token t2 = lexer.getNextToken();
            if ((t1.kind != EMOFCSParserConstants.NAME) || (t2.kind != EMOFCSParserConstants.EOF)) {
                return "\"" + escape(unsafeName) + "\"";
            }
        } catch (TokenMgrError e) {
            // A lexing error means the name is not one clean token, so it is quoted rather than
            // rejected.
            return "\"" + escape(unsafeName) + "\"";
        }

        return unsafeName;
    }


    /**
     * Escape unsafe string (e.g. quotes, backslashes and control chars).
     * 
     * @param unsafeKeywordName
     * @return a safe version of the keyword
     */
    public static String escape(String unsafeKeywordName) {
        // TODO: Need to escape non-ASCII and unicode chars too

        StringTokenizer tok = new StringTokenizer(unsafeKeywordName, "\b\t\n\f\r\"'\\", true);
        // The delimiters are returned as tokens, so each special character arrives as its own
        // one-character chunk and plain runs arrive whole. For example, a"b becomes the chunks a,
        // " and b, giving a\"b.
        StringBuffer quoted = new StringBuffer();

        while (tok.hasMoreElements()) {
            String chunk = tok.nextToken();

            switch (chunk.charAt(0)) {
            case '\n':
                quoted.append("\\n");
                continue;

            case '\r':
                quoted.append("\\r");
                continue;

            case '\b':
                quoted.append("\\b");
                continue;

            case '\t':
                quoted.append("\\t");
                continue;

            case '\f':
                quoted.append("\\f");
                continue;

            case '\"':
                quoted.append("\\\"");
                continue;

            case '\\':
                quoted.append("\\\\");
                continue;

            case '\'':
                quoted.append("\\\'");
                continue;

            default:
                // A plain run is copied unchanged. An empty input yields an empty string.
                quoted.append(chunk);
            }
        }

        return quoted.toString();
    }


    /**
     * Evaluate an escaped quoted keyword with no " at start or end.
     * 
     * @param escapedKeyword a keyword which has no " safe at start and end of string
     * @return a plain keyword
     */
    public static String unescape(String escapedKeyword) {
        StringBuilder ret = new StringBuilder();
        int prevPos = 0;
        int currPos = escapedKeyword.indexOf("\\");

        while (currPos >= 0) {
            ret.append(escapedKeyword.substring(prevPos, currPos));

            if (currPos < escapedKeyword.length() - 1) {
                // Each known escape letter maps back to the character that escape() encodes it
                // from. An unrecognised letter, such as \q, appends nothing, so both characters
                // are dropped.
                switch (escapedKeyword.charAt(currPos + 1)) {
                case 'n':
                    ret.append("\n");
                    break;

                case 'b':
                    ret.append("\b");
                    break;

                case 't':
                    ret.append("\t");
                    break;

                case 'f':
                    ret.append("\f");
                    break;

                case 'r':
                    ret.append("\r");
                    break;

                case '"':
                    ret.append("\"");
                    break;

                case '\'':
                    ret.append("'");
                    break;

                case '\\':
                    ret.append("\\");
                    break;

                default:
                    // TODO unsupported. Error handling? Open Question
                }
            }

            // Skipping two characters consumes the backslash and its escaped character. This stops
            // a doubled backslash from starting a second escape: a\\nb (five chars) becomes a\nb
            // with a literal backslash.
            prevPos = Math.min(currPos + 2, escapedKeyword.length());
            currPos = escapedKeyword.indexOf("\\", prevPos);
        }

        // Copies the text after the last escape, or the whole string if there was none.
        ret.append(escapedKeyword.substring(prevPos, escapedKeyword.length()));

        return ret.toString();
    }


    /**
     * Created without a stream. unsafeToSafe reinitialises it before every use.
     */
    private EMOFCSParserTokenManager lexer = new EMOFCSParserTokenManager(null);
}
