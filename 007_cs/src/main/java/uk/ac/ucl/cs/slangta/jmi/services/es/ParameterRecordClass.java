/*
 * Factory interface whose single method creates a ParameterRecord, possibly throwing JmiException.
 */
package uk.ac.ucl.cs.slangta.jmi.services.es;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

public interface ParameterRecordClass
    extends ExtClass {

    ParameterRecord createParameterRecord()
        throws JmiException;
}
