/*
 * Connects the window's drawing and message views to a Parser that reads standard input, then runs
 * it on the calling thread.
 */
package uk.ac.ucl.cs.drawapp;

import java.io.InputStreamReader;
import java.io.Reader;

public class Controller {

    private MainWindow mainWindow;
    private Reader defaultReader;

    public Controller(MainWindow mainWindow) {
        this.mainWindow = mainWindow;
        defaultReader = new InputStreamReader(System.in);
    }



    public void run() {

        DrawingView imagePanel = mainWindow.getImageView();

        MessageView messagePanel = mainWindow.getMessageView();

        CommandStore commandStore = new CommandStoreImpl();

        Parser parser = new Parser(defaultReader, imagePanel, mainWindow, messagePanel, commandStore);

        // Blocks until the reader reaches end of input or fails.
        parser.parse();
    }
}
