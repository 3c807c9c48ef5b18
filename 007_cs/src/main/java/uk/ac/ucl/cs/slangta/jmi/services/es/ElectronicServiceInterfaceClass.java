/*
 * Factory interface whose single method creates an ElectronicServiceInterface, throwing
 * JmiException when creation fails.
 */
package uk.ac.ucl.cs.slangta.jmi.services.es;

import javax.jmi.reflect.JmiException;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;

public interface ElectronicServiceInterfaceClass
    extends ExtClass {

    ElectronicServiceInterface createElectronicServiceInterface()
        throws JmiException;
}
