/*
 * An ExtObject with a settable Party owner and two getter-only Sets, operations and definitions;
 * Operation.getInterface returns this type.
 */
package uk.ac.ucl.cs.slangta.jmi.services.es;

import java.util.Set;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.services.Party;

public interface ElectronicServiceInterface
	extends ExtObject {
	Party getOwner()
		throws JmiException;
	void setOwner(Party newValue)
		throws JmiException;
	Set getOperations()
		throws JmiException;
	Set getDefinitions()
		throws JmiException;
}
