/*
 * Drawing operations that the Parser calls, one per decoded command, on the panel the window
 * supplies.
 */
package uk.ac.ucl.cs.drawapp;

public interface DrawingView {

    void setDrawingSize(int newWidth, int newHeight);

    void clear();

    void setColour(Colour colour);

    void drawLine(int x1, int y1, int x2, int y2);

    void drawRect(int x1, int y1, int x2, int y2);

    void drawRectRotated(int x, int y, int width, int height, int angle);

    void fillRect(int x1, int y1, int x2, int y2);

    void fillRectRotated(int x, int y, int width, int height, int angle);

    /**
     * Parser passes n equal to the length of both arrays, with x[i] and y[i] forming point i.
     */
    void drawPolygon(int n, int[] x, int[] y);

    void fillPolygon(int n, int[] x, int[] y);

    void drawString(int x, int y, String s);

    void drawStringRotated(int x, int y, int angle, String s);

    void setStringTextSize(int size);

    void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle);

    void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle);

    void drawOval(int x, int y, int width, int height);

    void fillOval(int x, int y, int width, int height);

    /**
     * Parser lets ImageLoadException escape parseLine, and parse posts its message and then goes
     * on to the next line.
     */
    void displayImage(int x, int y, String s) throws ImageLoadException;

    void setLineWidth(int width);

    void sleep(int time);

    void foreground();

    void background();
}
