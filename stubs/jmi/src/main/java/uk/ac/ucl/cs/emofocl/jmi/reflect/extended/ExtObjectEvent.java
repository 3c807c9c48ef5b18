// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.reflect.extended;

import uk.ac.ucl.cs.emofocl.jmi.emof.Property;

/** A property of an object was set, or a value was added to or removed from it. */
public class ExtObjectEvent {
	public static final int VALUE_CHANGED = 0;
	public static final int VALUE_ADDED = 1;
	public static final int VALUE_REMOVED = 2;

	private final ExtObject source;
	private final Property property;
	private final int kind;

	public ExtObjectEvent(ExtObject source, Property property, int kind, Object newValue, Object oldValue) {
		this.source = source;
		this.property = property;
		this.kind = kind;
	}

	public ExtObject getSource() {
		return source;
	}

	public Property getProperty() {
		return property;
	}

	public int getKind() {
		return kind;
	}
}
