package uk.ac.ucl.cs.drawapp;

import java.util.ArrayList;
import java.util.List;

/**
 * The list only grows, and a repeated keyword is kept as a separate entry.
 */
public class CommandStoreImpl implements CommandStore {

    private List<String> commands;

    //Create arraylist to store commands
    public CommandStoreImpl() {

        this.commands = new ArrayList<>();
    }

    //Add command to the arraylist
    @Override
    public void addCommand(String command) {

        commands.add(command);
    }
}
