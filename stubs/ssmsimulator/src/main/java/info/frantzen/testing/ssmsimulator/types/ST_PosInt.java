/*
 * Stand-in for the simulator library's simple type of positive integers (the library is served by no registry);
 * its identifier is "ST_PosInt".
 */
package info.frantzen.testing.ssmsimulator.types;

public class ST_PosInt extends Type {
}
