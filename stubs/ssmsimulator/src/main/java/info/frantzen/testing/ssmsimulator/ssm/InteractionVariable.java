/*
 * Stand-in for the simulator library's interaction variable (a named, typed parameter of a
 * message); the library is served by no package registry.
 */
package info.frantzen.testing.ssmsimulator.ssm;

import info.frantzen.testing.ssmsimulator.types.Type;

public class InteractionVariable {

	private String name;
	private Type type;

	public InteractionVariable(String name, Type type) {
		this.name = name;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public Type getType() {
		return type;
	}
}
