/*
 * An ExtObject with a settable Operation reference and a getter-only Set of definitions;
 * ParameterValue.getParameter returns this type.
 */
package uk.ac.ucl.cs.slangta.jmi.services.es;

import java.util.Set;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;

public interface Parameter
	extends ExtObject {
	Operation getOperation()
		throws JmiException;
	void setOperation(Operation newValue)
		throws JmiException;
	Set getDefinitions()
		throws JmiException;
}
