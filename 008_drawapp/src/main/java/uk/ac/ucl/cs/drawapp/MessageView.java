/*
 * Receives text messages; Parser posts errors, progress and MS command text here.
 */
package uk.ac.ucl.cs.drawapp;

public interface MessageView {

    void postMessage(String m);

}
