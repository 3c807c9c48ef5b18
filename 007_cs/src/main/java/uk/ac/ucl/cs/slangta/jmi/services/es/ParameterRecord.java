/*
 * An ExtObject recording a parameter value as a String, together with the ParameterValue it
 * relates to and a type taken from the slang.es definitions.
 */
package uk.ac.ucl.cs.slangta.jmi.services.es;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;

public interface ParameterRecord
	extends ExtObject {
	ParameterValue getParameterValue()
		throws JmiException;
	void setParameterValue(ParameterValue newValue)
		throws JmiException;
	/**
	 * The type is written out in full because it is not imported; it is the slang.es
	 * ParameterDefinition, not this package's Parameter.
	 */
	uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterDefinition getType()
		throws JmiException;
	void setType(uk.ac.ucl.cs.slangta.jmi.slang.es.ParameterDefinition newValue)
		throws JmiException;
	String getValue()
		throws JmiException;
	void setValue(String newValue)
		throws JmiException;
	/**
	 * The input and output links to a ServiceUsageRecord are two independent references, each with
	 * its own getter and setter.
	 */
	ServiceUsageRecord getServiceUsageAsInput()
		throws JmiException;
	void setServiceUsageAsInput(ServiceUsageRecord newValue)
		throws JmiException;
	ServiceUsageRecord getServiceUsageAsOutput()
		throws JmiException;
	void setServiceUsageAsOutput(ServiceUsageRecord newValue)
		throws JmiException;
}
