/*
 * Stand-in for the simulator library's complex (record) type, which no package registry serves.
 * A complex type is named by a QName and holds its fields as rows {field name, field Type}.
 */
package info.frantzen.testing.ssmsimulator.types;

import javax.xml.namespace.QName;

public class ComplexType extends Type {

	private QName name;
	private Object[][] fields;

	public ComplexType(QName name, Object[][] fields) {
		this.name = name;
		this.fields = fields;
	}

	public Object[][] getFields() {
		return fields;
	}
}
