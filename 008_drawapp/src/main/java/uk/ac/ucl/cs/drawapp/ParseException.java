package uk.ac.ucl.cs.drawapp;

/**
 * This is a checked exception. The parser reports its message and skips the line.
 */
public class ParseException extends Exception {

    public ParseException(String message) {
        super(message);
    }

}
