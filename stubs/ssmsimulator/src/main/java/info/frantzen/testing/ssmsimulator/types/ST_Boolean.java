/*
 * Stand-in for the simulator library's simple type of booleans (the library is served by no registry);
 * its identifier is "ST_Boolean".
 */
package info.frantzen.testing.ssmsimulator.types;

public class ST_Boolean extends Type {
}
