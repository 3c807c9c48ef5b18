/*
 * Acts as the class proxy for FailureModeDefinition. On construction it picks an implementation
 * class, either from a system property or the default FailureModeDefinition_Impl, and checks that
 * the class extends that default. createInstance then builds instances by reflection through a
 * four-argument constructor and attaches any class or type listeners. refVerifyConstraints gathers
 * the errors reported by every instance. The classes used as reflective parameter types are loaded
 * on first use and cached in static fields that all proxies share.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;

import org.w3c.dom.Element;

import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.slang.es.FailureModeDefinitionClass;

@SuppressWarnings("unchecked")
public class FailureModeDefinition_ClassImpl extends ExtClassImpl implements FailureModeDefinitionClass {

	/**
	 * Parameter types for the constructor lookup in createInstance; each is null until loadClass
	 * first fills it.
	 */
	static Class refPackageImplClass;
	static Class refObjectClass;
	static Class refClassImplClass;
	static Class failureModeDefinitionImplClass;

	@Override
	public Object refGetValue(String name) {
		// All three reflective feature and operation calls throw, because the type declares no
		// static features.
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	@Override
	public void refSetValue(String featureName, Object value) {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	@Override
	public Object refInvokeOperation(String opName, List params) throws RefException {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	public FailureModeDefinition_ClassImpl(final RefPackageImpl immediatePackage, final RefObject delegator) {
		super(immediatePackage, delegator);

		// The property is keyed by the interface name, so a caller can substitute a subclass;
		// extSetImplementationClass rejects any class that does not extend
		// FailureModeDefinition_Impl.
		String implName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.es.FailureModeDefinition");
		if (implName == null) {
			implName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.es.FailureModeDefinition_Impl";
		}

		try {
			Class implClass = Class.forName(implName);
			extSetImplementationClass(implClass);
		} catch (ClassNotFoundException e) {
			throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.es.FailureModeDefinition");
		}
	}

	@Override
	protected RefObject createInstance(RefObject delegator) {
		Constructor impl = null;
		try {

			// The lookup needs exactly (RefPackageImpl, RefObject, RefClassImpl, RefObject); the
			// cached refObjectClass serves both RefObject slots.
			impl = implementationClass.getConstructor(
					refPackageImplClass != null ? refPackageImplClass : (refPackageImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")),
					refObjectClass != null ? refObjectClass : (refObjectClass = loadClass("javax.jmi.reflect.RefObject")),
					refClassImplClass != null ? refClassImplClass : (refClassImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")),
					refObjectClass != null ? refObjectClass : (refObjectClass = loadClass("javax.jmi.reflect.RefObject")));

		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (SecurityException e) {
			e.printStackTrace();
		}

		// NoSuchMethodException and SecurityException both leave impl null, so both end here with
		// the required signature in the message.
		if (impl == null) {
			throw new RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "' does not implement required constructor: "
					+ "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
		}

		FailureModeDefinition_Impl retInstance = null;
		try {
			// Arguments follow the looked-up signature: owning package, meta object, this proxy
			// and the delegator. The cast holds because only subclasses of
			// FailureModeDefinition_Impl pass extSetImplementationClass.
			retInstance = (FailureModeDefinition_Impl) impl.newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, delegator);

		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.es.FailureModeDefinition: " + e.getMessage());
		}

		// A listener is attached only when its list on this proxy is non-null.
		if (classListeners != null) {
			retInstance.extAddObjectListener(CLASS_LISTENER);
		}
		if (typeListeners != null) {
			retInstance.extAddObjectListener(TYPE_LISTENER);
		}

		return retInstance;
	}

	@Override
	public void extSetImplementationClass(Class implementationClass) {
		if (!(failureModeDefinitionImplClass != null ? failureModeDefinitionImplClass : (failureModeDefinitionImplClass = loadClass("uk.ac.ucl.cs.slangta.jmi.impl.slang.es.FailureModeDefinition_Impl")))
				.isAssignableFrom(implementationClass)) {
			throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.es.FailureModeDefinition must extend FailureModeDefinition_Impl");
		} else {
			super.extSetImplementationClass(implementationClass);
		}
	}

	@Override
	public Collection refVerifyConstraints(final boolean forReal) {
		// Returns null rather than an empty collection, both when refAllOfClass gives null and
		// when no instance reports an error.
		ArrayList errors = null;

		final Collection allInstances = refAllOfClass();
		if (allInstances != null) {
			errors = new ArrayList();
			Iterator iter = allInstances.iterator();
			while (iter.hasNext()) {
				RefObject object = (RefObject) iter.next();
				// delegate to object interface
				final Collection verificationErrors = object.refVerifyConstraints(forReal);
				if (verificationErrors != null) {
					errors.addAll(verificationErrors);
				}
			}
			if (errors.isEmpty()) {
				errors = null;
			}
		}
		return errors;
	}

	// following are only for XMI use

	public void extCreateFromXMI(Map seenElements, List unresolved, Element context) {

	}

	public void extPopulateFromXMI(Map seenElements, List unresolved, Element context) {

	}

	@Override
	public void extWriteToXMI(ExtObject extObject, Element typeDef, boolean invisibleComponents) {

	}
	
	/**
	 * Turns a ClassNotFoundException into a NoClassDefFoundError and rethrows it through
	 * sneakyThrow0, so callers need no checked-exception handling.
	 */
	static Class loadClass(String name) {
	      try {
	         try {
	            return Class.forName(name);
	         } catch (ClassNotFoundException ex) {
	            throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(ex);
	         }
	      } catch (Throwable $ex) {
	        throw sneakyThrow0($ex);
	      }
	}
	
    /**
     * The cast to T is unchecked and erased, so any Throwable is thrown unchanged; the
     * RuntimeException return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow0(Throwable t) throws T {
        throw (T)t;
    }
    
}
