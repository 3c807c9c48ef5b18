/*
 * Reads drawing commands line by line. For each line it takes the first token as the command,
 * reads the arguments with a Scanner and makes one call on the drawing view, the message view or
 * the window. parse owns the loop and its error handling: a bad line is reported with its text and
 * skipped, so later lines still run, while a read failure stops everything. The views are kept in
 * fields because a window resize replaces them. Each command that completes is added to the
 * command store.
 */
package uk.ac.ucl.cs.drawapp;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.Scanner;

public class Parser {

    // BufferedReader for lines using readLine
    private final BufferedReader reader;

    private MainWindow window;

    private DrawingView drawingView;

    private MessageView messageView;

    private CommandStore commands;

    private Boolean storeCommands;

    public Parser(Reader reader, DrawingView drawing, MainWindow w,  MessageView m, CommandStore commandStore) {

        // Wrapping lets parse read whole lines with readLine.
        this.reader = new BufferedReader(reader);
        this.drawingView = drawing;
        this.window = w;
        this.messageView = m;
        this.commands = commandStore;
    }


    public void parse() {

        try {
            // read lines one at a time until line is null (i.e. end of input)

            String line;

            // readLine returns null only at end of input, which ends the loop and leads to the
            // completion message.
            while ((line = reader.readLine()) != null) {

               try {
                   parseLine(line);
                   // Repaints after every good line rather than once at the end, so the drawing
                   // shows as input arrives.
                   window.update();
               }  catch (ParseException pe) {

                   // Only the failing line is lost; the loop carries on with the next one.
                   messageView.postMessage("Invalid input, line ignored due to: " + pe.getMessage() + "\n");
                   messageView.postMessage("Input was: " + line + "\n");

               } catch (ImageLoadException ie){
                   messageView.postMessage(ie.getMessage() + "\n");
            }
            }
        } catch (IOException e) {
            messageView.postMessage("IO Exception: " + e.getMessage() + "\n");
            messageView.postMessage("Unable to read the input. Stopped drawing.");
            // Returning here skips the "Drawing completed" message.
            return;
        }

        messageView.postMessage("Drawing completed");
    }


    private void parseLine(String line) throws ParseException, ImageLoadException{

        Scanner tokenizer = new Scanner(line);
        // Blank or all-whitespace lines do nothing and are not stored.
        if (!tokenizer.hasNext()) {
            return;
        }
        // Commands are case sensitive: "dl" falls to the default case.
        String command = tokenizer.next();

        switch (command) {

            case "DL" -> drawLine(tokenizer);
            case "DR" -> drawRect(tokenizer);
            case "DT" -> drawRectRotated(tokenizer);
            case "FR" -> fillRect(tokenizer);
            case "FT" -> fillRectRotated(tokenizer);
            case "SC" -> setColour(tokenizer);
            case "RG" -> setRGBColour(tokenizer);
            // Text commands also get the raw line, because their text may hold spaces that the
            // tokenizer would split.
            case "DS" -> drawString(tokenizer, line);
            case "SR" -> drawStringRotated(tokenizer, line);
            case "SZ" -> setStringTextSize(tokenizer);
            case "DA" -> drawArc(tokenizer);
            case "FA" -> fillArc(tokenizer);
            case "DO" -> drawOval(tokenizer);
            case "FO" -> fillOval(tokenizer);
            case "DP" -> drawPolygon(tokenizer, false);
            case "FP" -> drawPolygon(tokenizer, true);
            case "DI" -> displayImage(tokenizer);
            case "LW" -> setLineWidth(tokenizer);
            case "SW" -> setWindowSize(tokenizer);
            case "CL" -> clear();
            case "SL" -> sleep(tokenizer);
            case "FG" -> foreground();
            case "BG" -> background();
            case "MS" -> message(line);
            // Thrown before the store call, so unknown commands are never recorded.
            default -> throw new ParseException("Unknown drawing command");
        }


        // Reached only when the handler returned normally. Only the keyword is stored, not its
        // arguments.
        commands.addCommand(command);

    }


    /**
     * Turns each "&#10;" entity into a newline, so "a&#10;b" becomes "a", a newline, then "b".
     * Null passes through as null.
     */
    public String convertNewlineEntitiesToNewLines(String text) {

        if (text == null) {
            return null;
        }

        String newline = "&" + "#10;";


        // convert the newline entity as a line change in the string message
        return text.replace(newline, "\n");

    }


    private void setWindowSize(Scanner tokenizer) throws ParseException {

        // Both values are read before the check, so "SW 600" fails as a missing integer rather
        // than as an invalid size.
        int width = getInteger(tokenizer);
        int height = getInteger(tokenizer);

        // "SW 800 600" is within bounds and resizes; "SW 3000 600" is rejected and the window
        // keeps its size.
        if (MainWindowFrame.isValidSize(width, height)) {
            window.reSize(width, height);
            // reSize builds new drawing and message panels, so the views must be fetched again or
            // later commands would draw and post on the discarded ones.
            this.drawingView = window.getImageView();
            this.messageView = window.getMessageView();
        } else {
            throw new ParseException("Invalid window size");
        }

    }


    private void drawLine(Scanner tokenizer) throws ParseException {

        // Arguments are read in order, and a missing or non-numeric one aborts the command before
        // anything is drawn. Extra tokens are never read: "DL 0 0 5 5 9" draws the line and
        // ignores the 9.
        int x1 = getInteger(tokenizer);
        int y1 = getInteger(tokenizer);
        int x2 = getInteger(tokenizer);
        int y2 = getInteger(tokenizer);

        drawingView.drawLine(x1, y1, x2, y2);
    }


    private void drawRect(Scanner tokenizer) throws ParseException {

        int x1 = getInteger(tokenizer);
        int y1 = getInteger(tokenizer);
        int x2 = getInteger(tokenizer);
        int y2 = getInteger(tokenizer);

        drawingView.drawRect(x1, y1, x2, y2);
    }


    private void drawRectRotated(Scanner tokenizer) throws ParseException {

        // "DT 10 10 40 20 30" gives x 10, y 10, width 40, height 20 and angle 30.
        int x = getInteger(tokenizer);
        int y = getInteger(tokenizer);
        int width  = getInteger(tokenizer);
        int height = getInteger(tokenizer);
        int angle = getInteger(tokenizer);

        drawingView.drawRectRotated(x, y, width, height, angle);
    }


    private void fillRect(Scanner tokenizer) throws ParseException {

        int x1 = getInteger(tokenizer);
        int y1 = getInteger(tokenizer);
        int x2 = getInteger(tokenizer);
        int y2 = getInteger(tokenizer);

        drawingView.fillRect(x1, y1, x2, y2);
    }

    private void fillRectRotated(Scanner tokenizer) throws ParseException {
        int x = getInteger(tokenizer);
        int y = getInteger(tokenizer);
        int width  = getInteger(tokenizer);
        int height = getInteger(tokenizer);
        int angle = getInteger(tokenizer);

        drawingView.fillRectRotated(x, y, width, height, angle);


    }


    private void drawArc(Scanner tokenizer) throws ParseException {

        int x = getInteger(tokenizer);
        int y = getInteger(tokenizer);
        int width = getInteger(tokenizer);
        int height = getInteger(tokenizer);
        int startAngle = getInteger(tokenizer);
        int arcAngle = getInteger(tokenizer);

        drawingView.drawArc(x, y, width, height, startAngle, arcAngle);

    }


    private void fillArc(Scanner tokenizer) throws ParseException {
        int x = getInteger(tokenizer);
        int y = getInteger(tokenizer);
        int width = getInteger(tokenizer);
        int height = getInteger(tokenizer);
        int startAngle = getInteger(tokenizer);
        int arcAngle = getInteger(tokenizer);

        drawingView.fillArc(x, y, width, height, startAngle, arcAngle);

    }


    private void drawOval(Scanner tokenizer) throws ParseException {

        int x1 = getInteger(tokenizer);
        int y1 = getInteger(tokenizer);
        int width = getInteger(tokenizer);
        int height = getInteger(tokenizer);

        drawingView.drawOval(x1, y1, width, height);

    }


    private void fillOval(Scanner tokenizer) throws ParseException {

        int x1 = getInteger(tokenizer);
        int y1 = getInteger(tokenizer);
        int width = getInteger(tokenizer);
        int height = getInteger(tokenizer);

        drawingView.fillOval(x1, y1, width, height);

    }


    private void drawString(Scanner tokenizer, String line) throws ParseException  {

        int x = getInteger(tokenizer);
        int y = getInteger(tokenizer);

        // the rest of the line after the @ is the string message
        if (line.indexOf('@') < 0) {
            throw new ParseException("drawstring string missing");
        }
        // The text is everything after the first '@' in the whole line, spaces kept: "DS 10 20
        // @Hello world" draws "Hello world" at 10, 20. A trailing '@' gives an empty string.
        // Unlike MS, newline entities are not converted here.
        String message = line.substring(line.indexOf('@') + 1);

        drawingView.drawString(x, y, message);

    }

    private void drawStringRotated(Scanner tokenizer, String line) throws ParseException {
        int x = getInteger(tokenizer);
        int y = getInteger(tokenizer);
        int angle = getInteger(tokenizer);

        // the rest of the line after the @ is the string message
        if (line.indexOf('@') < 0) {
            throw new ParseException("drawstring string missing");
        }
        // Same rule as drawString: "SR 50 50 90 @Up" draws "Up" with angle 90.
        String message = line.substring(line.indexOf('@') + 1);

        drawingView.drawStringRotated(x, y, angle, message);



    }

    private void setStringTextSize(Scanner tokenizer) throws ParseException {
        int size = getInteger(tokenizer);
        drawingView.setStringTextSize(size);

    }


    private void drawPolygon(Scanner tokenizer, boolean filled) throws ParseException {
        int count = getInteger(tokenizer);

        // A count of zero passes empty arrays on; a negative count is rejected here because the
        // array creation below would otherwise throw.
        if (count < 0) {
            throw new ParseException("Invalid polygon point count: " + count);
        }
        int[] x = new int[count];
        int[] y = new int[count];

        // Points come as x, y pairs: "FP 3 0 0 40 0 20 30" fills the triangle (0,0), (40,0),
        // (20,30). Too few numbers fails with the missing-integer error and nothing is drawn.
        for (int n = 0; n < count; n++) {
            x[n] = getInteger(tokenizer);
            y[n] = getInteger(tokenizer);
        }

        if (filled) {
            drawingView.fillPolygon(count, x, y);
        } else {
            drawingView.drawPolygon(count, x, y);
        }
    }


    private void setColour(Scanner tokenizer) throws ParseException {

        String colourName = getString(tokenizer);

        // Only names in colourNames get through, so the black fallback in mapToColor is not
        // reached from here; "Red" fails because matching is case sensitive.
        if (Colour.colourNames.contains(colourName)) {
            drawingView.setColour(new Colour(colourName));
        } else {
            throw new ParseException("Invalid colour name");
        }
    }


    private void setRGBColour(Scanner tokenizer) throws ParseException{

        int red = getInteger(tokenizer);
        int green  = getInteger(tokenizer);
        int blue = getInteger(tokenizer);
        Colour colour;
        // A part outside 0 to 255, as in "RG 300 0 0", makes Color throw. Rethrowing it as
        // ParseException lets parse report the line instead of leaving the loop.
        try {
            colour = new Colour(red, green, blue);
        } catch (IllegalArgumentException e) {
            throw new ParseException(e.getMessage());
        }
        drawingView.setColour(colour);

    }


    private void displayImage(Scanner tokenizer) throws ParseException,ImageLoadException{

        int x = getInteger(tokenizer);
        int y = getInteger(tokenizer);
        // get rid of the "@" first character
        String fileName = getString(tokenizer).substring(1);

        // The file name is the single token after the coordinates, with its first character
        // dropped whatever it is. So "DI 5 5 @pic.png" loads "pic.png", and a name with a space is
        // cut at the space.
        drawingView.displayImage(x, y, fileName);


    }


    private void setLineWidth(Scanner tokenizer) throws ParseException {
        int width = getInteger(tokenizer);
        drawingView.setLineWidth(width);

    }


    private void clear() {

        drawingView.clear();

    }


    private void foreground(){
        drawingView.foreground();
    }


    private void background(){
        drawingView.background();
    }


    private void sleep(Scanner tokenizer) throws ParseException {
        int time = getInteger(tokenizer);
        // The value is passed on unchanged; no further lines are read until the view returns.
        drawingView.sleep(time);
    }

    private void message(String line) throws ParseException {

        String message;
        // the rest of the line after the @ is the message
        if (line.indexOf('@') < 0) {
            // Thrown before posting, so "MS" without an '@' shows nothing but the error.
            throw new ParseException("Message string missing");
        }
        // The "MS" keyword is not part of the text, so "MS @done&#10;" posts "done" followed by a
        // newline.
        message = line.substring(line.indexOf('@') + 1);
        // Newline entities are converted here, and the panel adds no newline of its own.
        messageView.postMessage(convertNewlineEntitiesToNewLines(message));

    }


    private int getInteger(Scanner tokenizer) throws ParseException {

        // Initialised because the catch block reads it.
        String token = "";
        if (tokenizer.hasNext()) {
            try {
                token = tokenizer.next();
                // Accepts a leading sign; "12.5", "0x10" and values past the int range throw,
                // giving, for example, "Expecting Integer value, found: 12.5".
                return Integer.parseInt(token);
            } catch (NumberFormatException e) {
                throw new ParseException("Expecting Integer value, found: " + token);
            }
        } else {
            // Separates a line that ran out of arguments from one with a malformed argument.
            throw new ParseException("Missing Integer value");
        }
    }


    private String getString(Scanner tokenizer) throws ParseException {
        if (tokenizer.hasNext()) {
            // Any non-whitespace run counts, digits included, so "SC 5" reaches the colour-name
            // check and fails there.
            return tokenizer.next();
        } else {
            throw new ParseException("Expected String missing");
        }
    }
}
