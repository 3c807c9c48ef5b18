/*
 * Stand-in for the simulator library's simple type of strings (the library is served by no registry);
 * its identifier is "ST_String".
 */
package info.frantzen.testing.ssmsimulator.types;

public class ST_String extends Type {
}
