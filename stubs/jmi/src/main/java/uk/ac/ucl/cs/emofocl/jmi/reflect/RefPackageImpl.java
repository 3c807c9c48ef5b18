// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.reflect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.jmi.reflect.InvalidNameException;
import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

/**
 * A package extent. The generated subclasses register their class proxies in CLASSES and their
 * nested packages in PACKAGES, keyed by name.
 */
public abstract class RefPackageImpl extends RefBaseObjectImpl implements RefPackage {

	protected final Map CLASSES = new LinkedHashMap();
	protected final Map PACKAGES = new LinkedHashMap();

	protected RefPackageImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
		super(immediatePackage, metaObject);
	}

	public RefClass refClass(String className) {
		RefClass proxy = (RefClass) CLASSES.get(className);
		if (proxy == null)
			throw new InvalidNameException(className, "No class '" + className + "' in package " + this);
		return proxy;
	}

	public RefPackage refPackage(String nestedPackageName) {
		RefPackage nested = (RefPackage) PACKAGES.get(nestedPackageName);
		if (nested == null)
			throw new InvalidNameException(nestedPackageName, "No package '" + nestedPackageName + "' in package " + this);
		return nested;
	}

	public RefEnum refGetEnum(String enumName, String literalName) {
		throw new InvalidNameException(enumName, "No enumeration '" + enumName + "' in package " + this);
	}

	public Collection refAllClasses() {
		return Collections.unmodifiableList(new ArrayList(CLASSES.values()));
	}

	public Collection refAllPackages() {
		return Collections.unmodifiableList(new ArrayList(PACKAGES.values()));
	}

	/** Verifies every class proxy and nested package; null when nothing fails. */
	public Collection refVerifyConstraints(boolean deepVerify) {
		ArrayList errors = new ArrayList();
		ArrayList parts = new ArrayList(CLASSES.values());
		parts.addAll(PACKAGES.values());
		for (Iterator it = parts.iterator(); it.hasNext();) {
			Collection partErrors = ((RefBaseObject) it.next()).refVerifyConstraints(deepVerify);
			if (partErrors != null)
				errors.addAll(partErrors);
		}
		return errors.isEmpty() ? null : errors;
	}
}
