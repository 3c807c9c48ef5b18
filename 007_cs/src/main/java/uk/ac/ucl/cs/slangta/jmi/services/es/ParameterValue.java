/*
 * An ExtObject holding a String value for one Parameter, with separate settable references to a
 * ServiceRequest and a ServiceResponse. Each property is read and replaced through its own getter
 * and setter pair.
 */
package uk.ac.ucl.cs.slangta.jmi.services.es;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;

public interface ParameterValue
	extends ExtObject {
	Parameter getParameter()
		throws JmiException;
	void setParameter(Parameter newValue)
		throws JmiException;
	String getValue()
		throws JmiException;
	void setValue(String newValue)
		throws JmiException;
	ServiceRequest getRequest()
		throws JmiException;
	void setRequest(ServiceRequest newValue)
		throws JmiException;
	ServiceResponse getResponse()
		throws JmiException;
	void setResponse(ServiceResponse newValue)
		throws JmiException;
}
