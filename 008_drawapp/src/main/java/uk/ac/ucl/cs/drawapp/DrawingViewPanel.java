package uk.ac.ucl.cs.drawapp;

import java.awt.AlphaComposite;
import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

/**
 * Draws onto two kept images, a background layer under a foreground layer, and paints them on
 * every repaint, so the drawing stays. Colour, line width and text size persist until changed.
 * The parser's thread draws while the event thread paints, so both lock the panel.
 */
public class DrawingViewPanel extends JPanel implements DrawingView {

    private static final Color BACKGROUND_COLOUR = Color.white;

    private BufferedImage backgroundImage;
    private BufferedImage foregroundImage;

    // BG sends the following operations to the background layer, FG back to the foreground.
    private BufferedImage currentImage;

    private Color colour = Color.black;
    private BasicStroke stroke = new BasicStroke(1);
    private Font font = new Font(Font.DIALOG, Font.PLAIN, 12);

    // The graphics last handed out by graphics(), disposed when the next one is made.
    private Graphics2D lastGraphics;

    public DrawingViewPanel(int width, int height) {
        setBackground(BACKGROUND_COLOUR);
        backgroundImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        foregroundImage = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        currentImage = foregroundImage;
        clear();
        setPreferredSize(new Dimension(width, height));
    }

    @Override
    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        synchronized (this) {
            g.drawImage(backgroundImage, 0, 0, null);
            g.drawImage(foregroundImage, 0, 0, null);
        }
    }

    // A fresh graphics for the current layer, with the current colour, line width and font.
    private Graphics2D graphics() {
        if (lastGraphics != null) {
            lastGraphics.dispose();
        }
        Graphics2D g = currentImage.createGraphics();
        lastGraphics = g;
        g.setColor(colour);
        g.setStroke(stroke);
        g.setFont(font);
        return g;
    }

    @Override
    public synchronized void setDrawingSize(int newWidth, int newHeight) {
        BufferedImage oldBackground = backgroundImage;
        BufferedImage oldForeground = foregroundImage;
        boolean inForeground = currentImage == foregroundImage;
        backgroundImage = new BufferedImage(newWidth, newHeight, BufferedImage.TYPE_INT_RGB);
        foregroundImage = new BufferedImage(newWidth, newHeight, BufferedImage.TYPE_INT_ARGB);
        currentImage = inForeground ? foregroundImage : backgroundImage;
        clear();
        Graphics g = backgroundImage.getGraphics();
        g.drawImage(oldBackground, 0, 0, null);
        g.dispose();
        g = foregroundImage.getGraphics();
        g.drawImage(oldForeground, 0, 0, null);
        g.dispose();
        setPreferredSize(new Dimension(newWidth, newHeight));
        revalidate();
    }

    @Override
    public synchronized void clear() {
        Graphics2D g = backgroundImage.createGraphics();
        g.setColor(BACKGROUND_COLOUR);
        g.fillRect(0, 0, backgroundImage.getWidth(), backgroundImage.getHeight());
        g.dispose();
        g = foregroundImage.createGraphics();
        g.setComposite(AlphaComposite.Clear);
        g.fillRect(0, 0, foregroundImage.getWidth(), foregroundImage.getHeight());
        g.dispose();
    }

    @Override
    public synchronized void setColour(Colour colour) {
        this.colour = colour.getColor();
    }

    @Override
    public synchronized void drawLine(int x1, int y1, int x2, int y2) {
        graphics().drawLine(x1, y1, x2, y2);
    }

    // The rectangle runs from corner (x1, y1) to corner (x2, y2).
    @Override
    public synchronized void drawRect(int x1, int y1, int x2, int y2) {
        graphics().drawRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    // The rectangle turns by angle degrees (clockwise on screen) about its corner (x, y).
    @Override
    public synchronized void drawRectRotated(int x, int y, int width, int height, int angle) {
        Graphics2D g = graphics();
        g.rotate(Math.toRadians(angle), x, y);
        g.drawRect(x, y, width, height);
    }

    @Override
    public synchronized void fillRect(int x1, int y1, int x2, int y2) {
        graphics().fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
    }

    @Override
    public synchronized void fillRectRotated(int x, int y, int width, int height, int angle) {
        Graphics2D g = graphics();
        g.rotate(Math.toRadians(angle), x, y);
        g.fillRect(x, y, width, height);
    }

    @Override
    public synchronized void drawPolygon(int n, int[] x, int[] y) {
        graphics().drawPolygon(x, y, n);
    }

    @Override
    public synchronized void fillPolygon(int n, int[] x, int[] y) {
        graphics().fillPolygon(x, y, n);
    }

    // (x, y) is the left end of the text's baseline.
    @Override
    public synchronized void drawString(int x, int y, String s) {
        graphics().drawString(s, x, y);
    }

    @Override
    public synchronized void drawStringRotated(int x, int y, int angle, String s) {
        Graphics2D g = graphics();
        g.rotate(Math.toRadians(angle), x, y);
        g.drawString(s, x, y);
    }

    @Override
    public synchronized void setStringTextSize(int size) {
        font = font.deriveFont((float) size);
    }

    @Override
    public synchronized void drawArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        graphics().drawArc(x, y, width, height, startAngle, arcAngle);
    }

    @Override
    public synchronized void fillArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        graphics().fillArc(x, y, width, height, startAngle, arcAngle);
    }

    @Override
    public synchronized void drawOval(int x, int y, int width, int height) {
        graphics().drawOval(x, y, width, height);
    }

    @Override
    public synchronized void fillOval(int x, int y, int width, int height) {
        graphics().fillOval(x, y, width, height);
    }

    // s is a file path; the image's top left corner goes to (x, y).
    @Override
    public synchronized void displayImage(int x, int y, String s) throws ImageLoadException {
        BufferedImage image;
        try {
            image = ImageIO.read(new File(s));
        } catch (IOException e) {
            image = null;
        }
        if (image == null) {
            throw new ImageLoadException("Unable to load image: " + s);
        }
        graphics().drawImage(image, x, y, null);
    }

    @Override
    public synchronized void setLineWidth(int width) {
        stroke = new BasicStroke(Math.max(0, width));
    }

    // Not locked, so the window can repaint while the parser waits. time is in milliseconds.
    @Override
    public void sleep(int time) {
        try {
            Thread.sleep(Math.max(0, time));
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public synchronized void foreground() {
        currentImage = foregroundImage;
    }

    @Override
    public synchronized void background() {
        currentImage = backgroundImage;
    }
}
