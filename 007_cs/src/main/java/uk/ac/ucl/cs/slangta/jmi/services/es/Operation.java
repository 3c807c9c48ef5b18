/*
 * An ExtObject with a settable ElectronicServiceInterface reference and getter-only Sets of
 * parameters, requests and definitions; Parameter and ServiceRequest both refer back to this type.
 */
package uk.ac.ucl.cs.slangta.jmi.services.es;

import java.util.Set;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;

public interface Operation
	extends ExtObject {
	ElectronicServiceInterface getInterface()
		throws JmiException;
	void setInterface(ElectronicServiceInterface newValue)
		throws JmiException;
	Set getParameters()
		throws JmiException;
	Set getRequests()
		throws JmiException;
	Set getDefinitions()
		throws JmiException;
}
