/*
 * The root SLAng package extent: it adds access to the types, slang and services sub-packages on
 * top of the extended package features.
 */
package uk.ac.ucl.cs.slangta.jmi;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtPackage;
import uk.ac.ucl.cs.slangta.jmi.services.ServicesPackage;
import uk.ac.ucl.cs.slangta.jmi.slang.SlangPackage;
import uk.ac.ucl.cs.slangta.jmi.types.TypesPackage;

public interface SLAngPackage extends ExtPackage{
	TypesPackage getTypes();
	SlangPackage getSlang();
	ServicesPackage getServices();
}
