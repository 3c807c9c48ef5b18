/*
 * Checks how names are made safe and read back. unsafeToSafe leaves a plain identifier unchanged
 * but wraps keywords, names with spaces, numeric names and names with other characters in double
 * quotes, escaping special characters inside; safeToUnsafe and unescape undo this. The tests cover
 * the round trip, lenient reading of malformed quoted input, and refusal of an empty name.
 */
package uk.ac.ucl.cs.emofocl.emof.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

class EMOFNameConverterTest {

    private final EMOFNameConverter converter = new EMOFNameConverter();

    @Test
    void plainNameStaysAndKeywordsSpacesAndNumbersAreQuoted() {
        assertEquals("hans_wurst123", converter.unsafeToSafe("hans_wurst123"));
        assertEquals("classes", converter.unsafeToSafe("classes"));
        assertEquals("\"class\"", converter.unsafeToSafe("class"));
        assertEquals("\"OrderedSet\"", converter.unsafeToSafe("OrderedSet"));
        assertEquals("\"hans wurst123\"", converter.unsafeToSafe("hans wurst123"));
        assertEquals("\"12\"", converter.unsafeToSafe("12"));
        // a character no token starts with makes the scanner fail; the name is quoted all the same
        assertEquals("\"a.b\"", converter.unsafeToSafe("a.b"));
    }

    @Test
    void escapedNamesRoundTrip() {
        String unsafe = "tab\there \"quoted\" it's back\\slash\nnew\rline\bback\fform";
        String safe = converter.unsafeToSafe(unsafe);
        // Each special character becomes a backslash pair: the tab becomes \t, the apostrophe \'
        // and the backslash a doubled backslash, and the whole is wrapped in quotes.
        assertEquals("\"tab\\there \\\"quoted\\\" it\\'s back\\\\slash\\nnew\\rline\\bback\\fform\"", safe);
        assertEquals(unsafe, EMOFNameConverter.safeToUnsafe(safe));
        assertEquals("hans wurst", EMOFNameConverter.safeToUnsafe(converter.unsafeToSafe("hans wurst")));
        assertEquals("plain", EMOFNameConverter.safeToUnsafe("plain"));
    }

    @Test
    void loneQuoteAndTrailingBackslashAreReadWithoutFailing() {
        assertEquals("\"", EMOFNameConverter.safeToUnsafe("\""));
        assertEquals("a", EMOFNameConverter.unescape("a\\"));
        // The input is quote, a, backslash, quote: the outer quotes are removed and the dangling
        // backslash is dropped, leaving a.
        assertEquals("a", EMOFNameConverter.safeToUnsafe("\"a\\\""));
    }

    @Test
    void emptyNameIsRejected() {
        assertThrows(IllegalArgumentException.class, () -> converter.unsafeToSafe(""));
    }
}
