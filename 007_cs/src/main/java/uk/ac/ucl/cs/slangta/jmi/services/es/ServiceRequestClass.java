/*
 * Factory interface whose single method creates a ServiceRequest, possibly throwing JmiException.
 */
package uk.ac.ucl.cs.slangta.jmi.services.es;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

public interface ServiceRequestClass
    extends ExtClass {

    ServiceRequest createServiceRequest()
        throws JmiException;
}
