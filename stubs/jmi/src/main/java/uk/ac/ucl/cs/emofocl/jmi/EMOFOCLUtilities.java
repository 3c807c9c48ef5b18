// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi;

import java.util.Iterator;
import java.util.List;

import uk.ac.ucl.cs.emofocl.jmi.extensions.Specification;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionKindEnum;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionType;
import uk.ac.ucl.cs.emofocl.jmi.emof.MOFPackage;
import uk.ac.ucl.cs.emofocl.jmi.emof.NamedElement;
import uk.ac.ucl.cs.emofocl.jmi.emof.Type;

/** Look-ups in a loaded metamodel. Only reached with a metamodel, which this stand-in cannot load yet. */
public class EMOFOCLUtilities {
	/** The collection type of the given kind over elementType, as held by the specification. */
	public static CollectionType getCollectionType(Specification specification, CollectionKindEnum kind, Type elementType) {
		throw new UnsupportedOperationException("EMOFOCL stand-in: no metamodel collection types yet");
	}

	/**
	 * The element a path (a list of names) names, seen from namespace: the first name is looked up
	 * among the nested packages and owned types of namespace and, failing that, of the packages
	 * around it, innermost first; each further name inside the package found for the one before.
	 */
	public static NamedElement resolve(MOFPackage namespace, List path) throws ResolutionException {
		NamedElement found = null;
		for (MOFPackage scope = namespace; scope != null && found == null; scope = scope.getNestingPackage())
			found = member(scope, (String) path.get(0));
		if (found == null)
			throw new ResolutionException(0, "Cannot resolve '" + path.get(0) + "' in '" + formatMOFPackagePath(namespace) + "'");
		for (int i = 1; i < path.size(); i++) {
			if (!(found instanceof MOFPackage))
				throw new ResolutionException(i - 1, "'" + found.getName() + "' is not a package");
			NamedElement next = member((MOFPackage) found, (String) path.get(i));
			if (next == null)
				throw new ResolutionException(i, "Cannot resolve '" + path.get(i) + "' in '" + formatMOFPackagePath((MOFPackage) found) + "'");
			found = next;
		}
		return found;
	}

	/** The package that holds the element a path names: resolves all of the path but its last name. */
	public static MOFPackage resolveNamespace(MOFPackage namespace, List path) throws ResolutionException {
		if (path.size() < 2)
			return namespace;
		NamedElement found = resolve(namespace, path.subList(0, path.size() - 1));
		if (!(found instanceof MOFPackage))
			throw new ResolutionException(path.size() - 2, "'" + found.getName() + "' is not a package");
		return (MOFPackage) found;
	}

	/** The names of the package and the packages around it, outermost first: a::b::c. */
	public static String formatMOFPackagePath(MOFPackage mOFPackage) {
		String path = mOFPackage.getName();
		for (MOFPackage p = mOFPackage.getNestingPackage(); p != null; p = p.getNestingPackage())
			path = p.getName() + "::" + path;
		return path;
	}

	private static NamedElement member(MOFPackage namespace, String name) {
		for (Iterator it = namespace.getNestedPackage().iterator(); it.hasNext();) {
			NamedElement element = (NamedElement) it.next();
			if (name.equals(element.getName()))
				return element;
		}
		for (Iterator it = namespace.getOwnedType().iterator(); it.hasNext();) {
			NamedElement element = (NamedElement) it.next();
			if (name.equals(element.getName()))
				return element;
		}
		return null;
	}
}
