/*
 * Checks the parser on its own, with one bad line per case. Each case builds a Parser over a
 * one-line reader and collects what it posts and what it stores through two list-backed consumers.
 * Every case expects exactly three posts: the reason, the line as written, and Drawing completed.
 * No command should be stored.
 */
package uk.ac.ucl.cs.drawapp;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/**
 * Each bad line posts its reason and the line, is not stored as a command, and the run still
 * completes.
 */
class ParserErrorTest {

    /**
     * These cases show that command names and colour names are case-sensitive ("dl", "Red"). A
     * number too big for an int is reported as not an Integer. For RG, the reason names the
     * component that is out of range.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', value = {
        "dl 1 2 3 4        | Unknown drawing command",
        "DL 1 2 3          | Missing Integer value",
        "FO 1 2 x 4        | 'Expecting Integer value, found: x'",
        "DP 2 0 0 9999999999 0 | 'Expecting Integer value, found: 9999999999'",
        "DP -1              | 'Invalid polygon point count: -1'",
        "SC                | Expected String missing",
        "SC Red            | Invalid colour name",
        "RG 256 0 0        | 'Color parameter outside of expected range: Red'",
        "DS 10 20 hello    | drawstring string missing",
        "SR 10 20 45 hello | drawstring string missing",
        "MS hello          | Message string missing",
        "SW 49 300         | Invalid window size",
        "SW 2500 1501      | Invalid window size",
        "DI 10 10          | Expected String missing",
    })
    void badLineIsReportedAndSkipped(String line, String reason) {
        List<String> messages = new ArrayList<>();
        List<String> commands = new ArrayList<>();
        Parser parser = new Parser(new StringReader(line), new DrawingViewPanel(50, 50), null,
                messages::add, commands::add);
        parser.parse();
        // The first two messages end in a newline. The closing Drawing completed does not, so the
        // run still completes after the bad line.
        assertEquals(List.of("Invalid input, line ignored due to: " + reason + "\n",
                "Input was: " + line + "\n", "Drawing completed"), messages);
        assertEquals(List.of(), commands);
    }
}
