package uk.ac.ucl.cs.drawapp;

//Stores the accepted commands
public interface CommandStore {

    /**
     * Receives the keyword of each command line that ran without error.
     */
    void addCommand(String command);

}
