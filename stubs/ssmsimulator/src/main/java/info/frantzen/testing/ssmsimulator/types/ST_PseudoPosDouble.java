/*
 * Stand-in for the simulator library's simple type of non-negative decimals (the library is served by no registry);
 * its identifier is "ST_PseudoPosDouble".
 */
package info.frantzen.testing.ssmsimulator.types;

public class ST_PseudoPosDouble extends Type {
}
