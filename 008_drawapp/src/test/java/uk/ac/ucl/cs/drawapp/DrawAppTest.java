/*
 * Drives the whole program from a script and checks what it shows. Each test calls run, which
 * builds the window, feeds the script to a Controller through a swapped standard input, and waits
 * for the event thread to catch up. The test then repaints the current drawing panel into an image
 * and reads pixels, or reads the text of the message area. run must come first in every test,
 * because painted, messages and closeWindow all use the frame it creates.
 */
package uk.ac.ucl.cs.drawapp;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs drawing scripts the way Main does: a MainWindowFrame built on the event thread and a
 * Controller reading the script from standard input. Needs a display (run under xvfb-run).
 */
class DrawAppTest {

    /**
     * Replaced by each run call, so a test sees only its own script's drawing and messages.
     */
    private MainWindowFrame frame;

    private void run(String script) throws Exception {
        SwingUtilities.invokeAndWait(() -> frame = new MainWindowFrame());
        InputStream stdin = System.in;
        // The script replaces System.in for the length of the Controller run, which reads its
        // commands from there.
        System.setIn(new ByteArrayInputStream(script.getBytes(StandardCharsets.UTF_8)));
        try {
            new Controller(frame).run();
        } finally {
            // Restored in finally so that a failing run does not leave later tests reading this
            // script.
            System.setIn(stdin);
        }
        // An empty task waits until every event queued on the event thread before it has run, so
        // the checks that follow see the frame after that work.
        SwingUtilities.invokeAndWait(() -> { });
    }

    @AfterEach
    void closeWindow() throws Exception {
        SwingUtilities.invokeAndWait(() -> frame.dispose());
    }

    // What a repaint of the current drawing panel shows.
    private BufferedImage painted() throws Exception {
        JComponent panel = (JComponent) frame.getImageView();
        Dimension size = panel.getPreferredSize();
        // TYPE_INT_RGB gives every pixel full alpha, so getRGB matches Color.getRGB() of an opaque
        // colour exactly, as countColour relies on.
        BufferedImage image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> panel.paint(image.getGraphics()));
        return image;
    }

    private String messages() {
        return findTextArea((Container) frame.getMessageView()).getText();
    }

    /**
     * Searches depth first and returns the first JTextArea in component order, or null when the
     * tree has none.
     */
    private static JTextArea findTextArea(Container c) {
        for (Component child : c.getComponents()) {
            if (child instanceof JTextArea area) {
                return area;
            }
            if (child instanceof Container inner && findTextArea(inner) != null) {
                return findTextArea(inner);
            }
        }
        return null;
    }

    private static void assertColour(Color expected, BufferedImage image, int x, int y) {
        assertEquals(expected, new Color(image.getRGB(x, y)), "pixel " + x + "," + y);
    }

    /**
     * Counts over the half-open box [x1,x2) by [y1,y2); for example, 200..240 by 22..40 checks 40
     * × 18 = 720 pixels.
     */
    private static int countColour(Color colour, BufferedImage image, int x1, int y1, int x2, int y2) {
        int n = 0;
        for (int x = x1; x < x2; x++) {
            for (int y = y1; y < y2; y++) {
                n += image.getRGB(x, y) == colour.getRGB() ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    void drawsShapesTextPolygonsArcsOvalsAndRotatedShapes() throws Exception {
        run("""
                SC red
                FR 10 10 40 40
                DR 60 10 90 40
                RG 0 0 255
                LW 5
                DL 10 100 150 100
                SZ 40
                DS 200 60 @W
                SC green
                FP 3 300 10 340 10 320 50
                DO 360 10 40 40
                FO 10 150 60 40
                FA 100 150 60 60 0 90
                FT 400 100 60 20 90
                """);
        BufferedImage image = painted();
        assertColour(Color.red, image, 20, 20);
        // DR only outlines, so its left edge at x 60 is red while its centre at x 75 stays the
        // white background.
        assertColour(Color.red, image, 60, 25);
        assertColour(Color.white, image, 75, 25);
        assertColour(Color.blue, image, 100, 102);   // the line is 5 wide
        assertTrue(countColour(Color.blue, image, 200, 22, 240, 40) > 0, "40 point text reaches up");
        assertColour(Color.green, image, 320, 20);
        assertColour(Color.white, image, 380, 30);   // DO only outlines
        assertColour(Color.green, image, 40, 170);
        // The arc's box 100..160 has its centre at (130,180). The point (145,165) lies up and to
        // the right of it, inside the 0 to 90 degree sweep.
        assertColour(Color.green, image, 145, 165);
        assertColour(Color.white, image, 115, 195);  // the arc covers 0 to 90 degrees only
        assertColour(Color.green, image, 390, 150);  // turned 90 degrees about (400, 100)
        // Unturned, the box 400..460 by 100..120 would cover (440,110). Turned, it covers about
        // 380..400 by 100..160, so (440,110) stays white.
        assertColour(Color.white, image, 440, 110);
    }

    @Test
    void clearWipesAndBackgroundLayerLiesUnderTheForeground() throws Exception {
        run("""
                SC red
                FR 0 0 100 100
                CL
                FR 200 0 300 100
                BG
                SC yellow
                FR 0 0 500 300
                FG
                FO 400 200 20 20
                """);
        BufferedImage image = painted();
        // CL removed the first red square, so the yellow background fill shows through at (50,50).
        assertColour(Color.yellow, image, 50, 50);
        // The red square drawn on the foreground stays on top, although the yellow background fill
        // was drawn after it.
        assertColour(Color.red, image, 250, 50);
        assertColour(Color.yellow, image, 450, 250);
        // The test expects the colour set before FG to carry over, so the oval filled at (410,210)
        // is yellow as well.
        assertColour(Color.yellow, image, 410, 210);
    }

    @Test
    void badLinesArePostedAndSkipped() throws Exception {
        run("""
                XX 1 2
                SC purple
                DL 1 2 3
                SC red
                FR 0 0 10 10
                """);
        // The valid SC red after the rejected SC purple still takes effect.
        assertColour(Color.red, painted(), 5, 5);
        // Each rejected line posts its reason, then the line itself. Drawing completed comes last,
        // with no newline after it.
        assertEquals("""
                Invalid input, line ignored due to: Unknown drawing command
                Input was: XX 1 2
                Invalid input, line ignored due to: Invalid colour name
                Input was: SC purple
                Invalid input, line ignored due to: Missing Integer value
                Input was: DL 1 2 3
                Drawing completed""", messages());
    }

    @Test
    void messageIsPostedThenDrawingCompleted() throws Exception {
        run("MS @two&#10;lines&#10;\n");
        // Each &#10; in the message text becomes a newline in the posted message.
        assertEquals("two\nlines\nDrawing completed", messages());
    }

    @Test
    void resizeGivesANewPanelThatLaterCommandsUse() throws Exception {
        run("""
                SW 300 200
                SW 2501 200
                SC red
                FR 0 0 300 200
                """);
        // SW 2501 200 is rejected, so the panel keeps the 300 × 200 size set by the line before
        // it.
        assertEquals(new Dimension(300, 200), ((JComponent) frame.getImageView()).getPreferredSize());
        // A red pixel near the far corner shows that FR drew on the resized panel.
        assertColour(Color.red, painted(), 290, 190);
        assertEquals("Invalid input, line ignored due to: Invalid window size\nInput was: SW 2501 200\n"
                + "Drawing completed", messages());
    }

    @Test
    void displaysAnImageAndReportsAMissingOne(@TempDir Path dir) throws Exception {
        BufferedImage picture = new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB);
        Color colour = new Color(10, 200, 30);
        Graphics2D g = picture.createGraphics();
        g.setColor(colour);
        g.fillRect(0, 0, 20, 20);
        File file = dir.resolve("picture.png").toFile();
        ImageIO.write(picture, "png", file);
        File missing = dir.resolve("missing.png").toFile();
        run("DI 50 60 @" + file + "\nDI 0 0 @" + missing + "\nFR 0 0 10 10\n");
        BufferedImage image = painted();
        assertColour(colour, image, 55, 65);
        assertColour(colour, image, 69, 79);
        // The 20 × 20 picture placed at (50,60) covers 50..69 by 60..79, so (70,80) lies just
        // outside it.
        assertNotEquals(colour.getRGB(), image.getRGB(70, 80));
        // The missing image posts its own message and does not stop the run. The test expects FR
        // to draw in black when no colour has been set.
        assertColour(Color.black, image, 5, 5);
        assertEquals("Unable to load image: " + missing + "\nDrawing completed", messages());
    }
}
