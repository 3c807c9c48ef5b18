/*
 * Stand-in for the simulator library's type class, which no package registry serves.
 * Holds only what puppet.ambition calls: every simulator type names itself by its identifier,
 * the simple name of its class (e.g. "ST_PosInt"), which the generated code turns into the
 * matching "...Instance" class name.
 */
package info.frantzen.testing.ssmsimulator.types;

public abstract class Type {

	public String getTypeIdentifier() {
		return getClass().getSimpleName();
	}
}
