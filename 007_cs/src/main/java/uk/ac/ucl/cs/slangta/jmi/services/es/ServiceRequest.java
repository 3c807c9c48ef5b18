/*
 * An Event that links an ElectronicServiceClient, an Operation and a ServiceResponse through
 * settable references, and also holds a getter-only Set of parameters.
 */
package uk.ac.ucl.cs.slangta.jmi.services.es;

import java.util.Set;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.slangta.jmi.services.Event;

public interface ServiceRequest
	extends Event {
	ElectronicServiceClient getClient()
		throws JmiException;
	void setClient(ElectronicServiceClient newValue)
		throws JmiException;
	ServiceResponse getResponse()
		throws JmiException;
	void setResponse(ServiceResponse newValue)
		throws JmiException;
	/**
	 * Parameters have no setter here; this returned Set is the only access the interface gives to
	 * them.
	 */
	Set getParameters()
		throws JmiException;
	Operation getOperation()
		throws JmiException;
	void setOperation(Operation newValue)
		throws JmiException;
}
