/*
 * Evidence carrying a Date, a Duration, an OperationDefinition from slang.es, settable
 * ServiceRequest and ServiceResponse references, and getter-only Sets of inputs, outputs and
 * behaviours.
 */
package uk.ac.ucl.cs.slangta.jmi.services.es;

import java.util.Set;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.slangta.jmi.services.Evidence;
import uk.ac.ucl.cs.slangta.jmi.slang.es.OperationDefinition;
import uk.ac.ucl.cs.slangta.jmi.types.Date;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

public interface ServiceUsageRecord
	extends Evidence {
	Date getDate()
		throws JmiException;
	void setDate(Date newValue)
		throws JmiException;
	Duration getDuration()
		throws JmiException;
	void setDuration(Duration newValue)
		throws JmiException;
	/**
	 * Refers to an OperationDefinition, not the Operation of this package that
	 * ServiceRequest.getOperation returns.
	 */
	OperationDefinition getOperation()
		throws JmiException;
	void setOperation(OperationDefinition newValue)
		throws JmiException;
	/**
	 * ParameterRecord has matching single-valued links, getServiceUsageAsInput and
	 * getServiceUsageAsOutput, that point at this type.
	 */
	Set getInputs()
		throws JmiException;
	Set getOutputs()
		throws JmiException;
	Set getBehaviours()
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
