// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.reflect.extended;

import javax.jmi.reflect.RefObject;

/** An object of a class extent was created, deleted or changed (then objectEvent says how). */
public class ExtClassExtentEvent {
	public static final int OBJECT_CREATED = 0;
	public static final int OBJECT_DELETED = 1;
	public static final int OBJECT_CHANGED = 2;

	private final ExtClass source;
	private final int kind;
	private final RefObject object;
	private final ExtObjectEvent objectEvent;

	public ExtClassExtentEvent(ExtClass source, int kind, RefObject object, ExtObjectEvent objectEvent) {
		this.source = source;
		this.kind = kind;
		this.object = object;
		this.objectEvent = objectEvent;
	}

	public ExtClass getSource() {
		return source;
	}

	public int getKind() {
		return kind;
	}

	public RefObject getObject() {
		return object;
	}

	public ExtObjectEvent getObjectEvent() {
		return objectEvent;
	}
}
