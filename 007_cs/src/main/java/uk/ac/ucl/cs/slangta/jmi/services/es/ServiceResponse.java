/*
 * An Event with a settable ServiceRequest and getter-only results, which are typed Collection
 * where this package's other multi-valued getters return Set.
 */
package uk.ac.ucl.cs.slangta.jmi.services.es;

import java.util.Collection;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.slangta.jmi.services.Event;

public interface ServiceResponse
	extends Event {
	ServiceRequest getRequest()
		throws JmiException;
	void setRequest(ServiceRequest newValue)
		throws JmiException;
	Collection getResults()
		throws JmiException;
}
