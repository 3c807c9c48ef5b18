/*
 * Window operations the Parser needs: repaint, resize, and fetching its two views.
 */
package uk.ac.ucl.cs.drawapp;

public interface MainWindow {

    void update();

    void reSize(int width, int height);

    DrawingView getImageView();

    MessageView getMessageView();

}
