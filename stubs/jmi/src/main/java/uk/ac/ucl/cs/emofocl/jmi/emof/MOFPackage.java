// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.emof;

import java.util.Set;

public interface MOFPackage extends NamedElement {
	Set getNestedPackage();

	Set getOwnedType();

	/** The package this one is nested in; null for an outermost one. */
	MOFPackage getNestingPackage();
}
