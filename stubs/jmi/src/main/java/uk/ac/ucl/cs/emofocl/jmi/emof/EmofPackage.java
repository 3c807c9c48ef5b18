// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.emof;

import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtPackage;

/** The EMOF package of an EMOFOCL extent: the class proxies that create EMOF objects. */
public interface EmofPackage extends ExtPackage {
	MOFPackageClass getPackage();

	MOFClassClass getMOFClass();

	PropertyClass getProperty();

	OperationClass getOperation();

	ParameterClass getParameter();

	PrimitiveTypeClass getPrimitiveType();

	EnumerationClass getEnumeration();

	EnumerationLiteralClass getEnumerationLiteral();
}
