/*
 * An ExtObject holding a settable Party owner plus a Set of definitions that this interface
 * exposes only through a getter.
 */
package uk.ac.ucl.cs.slangta.jmi.services.es;

import java.util.Set;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.services.Party;

public interface ElectronicServiceClient
	extends ExtObject {
	Party getOwner()
		throws JmiException;
	void setOwner(Party newValue)
		throws JmiException;
	Set getDefinitions()
		throws JmiException;
}
