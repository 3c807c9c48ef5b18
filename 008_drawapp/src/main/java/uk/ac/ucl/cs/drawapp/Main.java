/*
 * Builds the frame on the Swing event thread and waits for it, so mainWindow is set before the
 * Controller runs.
 */
package uk.ac.ucl.cs.drawapp;

import javax.swing.SwingUtilities;

public class Main {

    private static MainWindowFrame mainWindow;


    private static void createMainWindow() {

        mainWindow = new MainWindowFrame();
    }

    public static void main(String[] args) throws Exception{

        SwingUtilities.invokeAndWait(Main::createMainWindow);

        Controller controller = new Controller(mainWindow);
        controller.run();
    }
}
