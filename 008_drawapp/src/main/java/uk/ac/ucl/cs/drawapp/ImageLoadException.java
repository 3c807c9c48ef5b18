/*
 * Checked failure from displayImage; parse posts its message and keeps reading.
 */
package uk.ac.ucl.cs.drawapp;

public class ImageLoadException extends Exception {

    public ImageLoadException() {
        super("Unable too load image");
    }

    public ImageLoadException(String message) {
        super(message);
    }

}
