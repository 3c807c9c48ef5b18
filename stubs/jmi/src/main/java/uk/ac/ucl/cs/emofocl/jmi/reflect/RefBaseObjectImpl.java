// Stand-in for the EMOFOCL JMI runtime (not served by any package registry): only the members the project uses.
package uk.ac.ucl.cs.emofocl.jmi.reflect;

import java.util.Collection;
import java.util.UUID;

import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;

/**
 * Common base of packages, class proxies and objects: the enclosing package, the meta-object
 * (null when no metamodel is loaded) and a MOF id unique to this object.
 */
public abstract class RefBaseObjectImpl implements RefBaseObject {

	protected final RefPackageImpl IMMEDIATE_PACKAGE;
	protected final RefObject META_OBJECT;
	private final String mofId = "_" + UUID.randomUUID();

	protected RefBaseObjectImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
		IMMEDIATE_PACKAGE = immediatePackage;
		META_OBJECT = metaObject;
	}

	public RefObject refMetaObject() {
		return META_OBJECT;
	}

	public RefPackage refImmediatePackage() {
		return IMMEDIATE_PACKAGE;
	}

	public RefPackage refOutermostPackage() {
		RefPackageImpl outermost = IMMEDIATE_PACKAGE;
		if (outermost == null)
			return this instanceof RefPackage ? (RefPackage) this : null;
		while (outermost.IMMEDIATE_PACKAGE != null)
			outermost = outermost.IMMEDIATE_PACKAGE;
		return outermost;
	}

	public String refMofId() {
		return mofId;
	}

	public Collection refVerifyConstraints(boolean deepVerify) {
		return null;
	}
}
