/*
 * Wraps a java.awt.Color picked either by one of a fixed set of lowercase names or from red, green
 * and blue parts, and Parser hands it to the drawing view. Equality and hashing rest only on the
 * wrapped Color, so a named Colour and an RGB Colour with the same parts are equal.
 */
package uk.ac.ucl.cs.drawapp;

import java.awt.Color;
import java.util.Objects;
import java.util.Set;

public class Colour {

    /**
     * Names the SC command accepts; each one has a case in mapToColor.
     */
    public static final Set<String> colourNames =
            Set.of("black", "blue", "cyan", "darkgray", "gray", "green", "lightgray",
                    "magenta", "orange", "pink", "red", "white", "yellow");

    private Color color;

    public Colour(String name) {

        //Map the strings of name to java colour constants
        this.color = mapToColor(name);

    }

    public Colour(int red, int green, int blue) {

        // Color rejects any part outside 0 to 255 with IllegalArgumentException, which
        // setRGBColour turns into a ParseException.
        this.color = new Color(red, green, blue);
    }

    public Color mapToColor(String name){
    // Sets the field as well as returning it; a name with no case, such as "purple", gives black.
    return this.color = switch (name) {
            case "black" -> Color.black;
            case "blue" -> Color.blue;
            case "cyan" -> Color.cyan;
            case "darkgray" -> Color.darkGray;
            case "gray" -> Color.gray;
            case "green" -> Color.green;
            case "lightgray" -> Color.lightGray;
            case "magenta" -> Color.magenta;
            case "orange" -> Color.orange;
            case "pink" -> Color.pink;
            case "red" -> Color.red;
            case "white" -> Color.white;
            case "yellow" -> Color.yellow;
            default -> Color.black;
        };
    }



    public Color getColor() {

        return color;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Colour colour = (Colour) o;
        return Objects.equals(color, colour.color);
    }

    @Override
    public int hashCode() {

        return Objects.hash(color);
    }
}
