/*
 * Factory interface whose single method creates an Operation, possibly throwing JmiException.
 */
package uk.ac.ucl.cs.slangta.jmi.services.es;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

public interface OperationClass
    extends ExtClass {

    Operation createOperation()
        throws JmiException;
}
