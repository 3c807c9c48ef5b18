// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import uk.ac.ucl.cs.emofocl.jmi.extensions.Specification;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionKindEnum;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionType;
import uk.ac.ucl.cs.emofocl.jmi.emof.MOFPackage;
import uk.ac.ucl.cs.emofocl.jmi.emof.NamedElement;
import uk.ac.ucl.cs.emofocl.jmi.emof.Type;
import uk.ac.ucl.cs.emofocl.jmi.impl.EMOFObjects;

/** Look-ups in a loaded metamodel. */
public class EMOFOCLUtilities {
	private static final Map COLLECTION_TYPES = new WeakHashMap();

	/**
	 * The collection type of the given kind over elementType, as held by the specification: made on
	 * first request, the same object afterwards.
	 */
	public static synchronized CollectionType getCollectionType(Specification specification, CollectionKindEnum kind, Type elementType) {
		Map types = (Map) COLLECTION_TYPES.get(specification);
		if (types == null)
			COLLECTION_TYPES.put(specification, types = new HashMap());
		List key = Arrays.asList(new Object[] { kind, elementType });
		CollectionType type = (CollectionType) types.get(key);
		if (type == null)
			types.put(key, type = new CollectionTypeImpl(kind, elementType));
		return type;
	}

	/** An OCL collection type, named like Set(Party). */
	private static class CollectionTypeImpl extends EMOFObjects.TypeImpl implements CollectionType {
		CollectionTypeImpl(CollectionKindEnum kind, Type elementType) {
			super(null, null);
			setName(kind + "(" + (elementType == null ? "OclVoid" : elementType.getName()) + ")");
		}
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
