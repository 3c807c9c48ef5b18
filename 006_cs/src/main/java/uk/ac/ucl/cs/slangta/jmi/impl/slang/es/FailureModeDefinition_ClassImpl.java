/*
 * Builds FailureModeDefinition objects by reflection. The constructor chooses an implementation
 * class from a system property, or a default if the property is unset, and checks it through
 * extSetImplementationClass. createInstance then calls that class's five-argument constructor and
 * attaches any registered listeners to each new object. The static Class fields are shared caches,
 * filled on first use through loadClass. refVerifyConstraints gathers constraint violations from
 * every instance. Static feature access is rejected, and the XMI hooks do nothing.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.RefException;
import javax.jmi.reflect.RefObject;

import org.w3c.dom.Element;

import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.slangta.jmi.slang.es.FailureModeDefinitionClass;

/**
 * The RefClass implementation class for the 'Failure Mode Definition' type.
 *
 */
@SuppressWarnings("unchecked")
public class FailureModeDefinition_ClassImpl extends ExtClassImpl implements FailureModeDefinitionClass {

	/**
	 * Cached Class objects shared by every instance of this class, where null means not yet
	 * loaded; the conditional assignments in createInstance and extSetImplementationClass fill
	 * them on first use.
	 */
	static Class refPackageImplClass;
	static Class refObjectClass;
	static Class refClassImplClass;
	static Class setClass;
	static Class failureModeDefinitionImplClass;

	@Override
	public Object refGetValue(String featureName) {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	@Override
	public void refSetValue(String featureName,Object value){
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	@Override
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	/**
	 * Class constructor.
	 *
	 */
	public FailureModeDefinition_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject){

        /** Instantiate FailureModeDefinition_ClassImpl */
		super(immediatePackage,metaObject);

        /** select the implementation class, which may be overridden by a system property */

        String implementationClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.es.FailureModeDefinition");
        // With no property set, the default implementation FailureModeDefinition_Impl is used.
        if(implementationClassName == null){
            implementationClassName="uk.ac.ucl.cs.slangta.jmi.impl.slang.es.FailureModeDefinition_Impl";
        }

        try {
            // This goes through the overriding extSetImplementationClass, so a class named in the
            // property that does not extend FailureModeDefinition_Impl fails here, at
            // construction, with IllegalArgumentException.
            extSetImplementationClass(Class.forName(implementationClassName));
        } catch (ClassNotFoundException cNFE){
            throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.es.FailureModeDefinition");
        }
	}

    @Override
    protected RefObject createInstance(RefObject delegator, Set superClasses) {

        // find the constructor
        Constructor constructor = null;

        try {
            // Looks up the public constructor taking (RefPackageImpl, RefObject, RefClassImpl,
            // RefObject, Set). Each argument loads its Class only while the static field is still
            // null. refObjectClass appears twice, so the second use finds it already cached.
            constructor = implementationClass.getConstructor(
                refPackageImplClass == null ? refPackageImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl") : refPackageImplClass,
                refObjectClass == null ? refObjectClass = loadClass("javax.jmi.reflect.RefObject") : refObjectClass,
                refClassImplClass == null ? refClassImplClass = loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl") : refClassImplClass,
                refObjectClass == null ? refObjectClass = loadClass("javax.jmi.reflect.RefObject") : refObjectClass,
                setClass == null ? setClass = loadClass("java.util.Set") : setClass
            );
        } catch (NoSuchMethodException nSME){
          // Lookup failures are printed but not rethrown, so the null check below turns them into
          // a RuntimeException.
          nSME.printStackTrace();
        } catch (SecurityException sE){
          sE.printStackTrace();
        }

        if(constructor == null){
            throw new  RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "' does not implement required constructor: public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
        }

        FailureModeDefinition_Impl obj = null;

        try {
            // Arguments follow the constructor's parameter order: owning package, meta object,
            // this class object, delegator and superclass set. Any reflective failure, or a failed
            // cast, becomes a RuntimeException carrying the original message.
            obj = (FailureModeDefinition_Impl) constructor.newInstance(IMMEDIATE_PACKAGE, META_OBJECT, (ExtClassImpl) this, delegator, superClasses);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.es.FailureModeDefinition: " + e.getMessage());
        }

        // A new object gets the shared class or type listener only if such listeners were already
        // registered on this class object, which is shown by the list being non-null.
        if (this.classListeners != null) {
      	  ((ExtObject) obj).extAddObjectListener(CLASS_LISTENER);
        }
        if (this.typeListeners != null) {
      	  ((ExtObject) obj).extAddObjectListener(TYPE_LISTENER);
        }

        return obj;
    }

    public void extSetImplementationClass(Class implementationClass){

		// Accepts FailureModeDefinition_Impl itself or any subclass, and checks this before the
		// superclass stores the class.
		if(!(failureModeDefinitionImplClass == null ? failureModeDefinitionImplClass = loadClass("uk.ac.ucl.cs.slangta.jmi.impl.slang.es.FailureModeDefinition_Impl") : failureModeDefinitionImplClass).isAssignableFrom(implementationClass)){
			throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.es.FailureModeDefinition must extend FailureModeDefinition_Impl");
		}

		super.extSetImplementationClass(implementationClass);
	}

    /**
     * Verify the contraints for all the FailureModeDefinitions; return the collected contraint violations, or null if there are none.
     *
     */
    public Collection refVerifyConstraints(boolean deep){

        Collection<RefObject> all = refAllOfClass();

        // If refAllOfClass gives null, the method returns null without checking anything.
        if (all != null){

            ArrayList allErrors = new ArrayList();

            for (Iterator<RefObject> it = all.iterator();it.hasNext();){
            	RefObject object = it.next();
                Collection errors = object.refVerifyConstraints(deep);
                if (errors != null){
                    allErrors.addAll(errors);
                }
            }

            // An empty result is reported as null, so callers must test for null. For example, two
            // objects returning null and an empty list give null.
            return allErrors.isEmpty() ? null : allErrors;
        }

        return null;
    }

	/**
	 * All three XMI hooks are empty, so reading or writing XMI through this class object has no
	 * effect.
	 */
	@Override
	public void extCreateFromXMI(Map m, List l, Element el) {

	}

	@Override
	public void extWriteToXMI(ExtObject o, Element el, boolean b) {

	}

	@Override
	public void extPopulateFromXMI(Map m, List l, Element el) {

	}

	static Class loadClass(String className){
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Turns the checked ClassNotFoundException into an Error with its cause attached. This
			// lets the inline conditional expressions call loadClass without try blocks.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
