// Stand-in for the parser support of the EMOFOCL runtime (not served by any registry): the parse
// errors of one source text, each with its URL, line and column; absorb merges another's errors.
package uk.ac.ucl.cs.parser;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ParseErrorsException extends Exception {
    private final List errors = new ArrayList();

    public ParseErrorsException(URL url, int line, int column, String message) {
        errors.add(url + ":" + line + ":" + column + ": " + message);
    }

    /** Adds the errors of another exception to this one. */
    public void absorb(ParseErrorsException other) {
        errors.addAll(other.errors);
    }

    /** All errors, one a line: url:line:column: message. */
    public String getMessage() {
        StringBuffer result = new StringBuffer();
        for (Iterator it = errors.iterator(); it.hasNext();) {
            result.append(it.next());
            if (it.hasNext()) {
                result.append('\n');
            }
        }
        return result.toString();
    }
}
