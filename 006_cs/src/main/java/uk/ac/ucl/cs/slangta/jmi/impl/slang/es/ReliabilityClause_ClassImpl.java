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
import uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityClauseClass;

/**
 * @generated
 */
public class ReliabilityClause_ClassImpl extends ExtClassImpl implements ReliabilityClauseClass {

	static Class refPackageImplClass;
	static Class refObjectClass;
	static Class refClassImplClass;
	static Class setClass;
	static Class reliabilityClauseImplClass;

	/**
	 * @generated
	 */
	public ReliabilityClause_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
		super(immediatePackage, metaObject);
		String implementationClassName = System.getProperty(
				"uk.ac.ucl.cs.emofocl.jmi.impl." + "uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityClause");
		if (implementationClassName == null)
			implementationClassName = "uk.ac.ucl.cs.slangta.jmi.impl." + "slang.es.ReliabilityClause_Impl";
		try {
			this.extSetImplementationClass(Class.forName(implementationClassName));
		} catch (ClassNotFoundException cNFE) {
			throw new RuntimeException(
					"No implementation class found for type: " + "uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityClause");
		}
	}

	/**
	 * @generated
	 */
	@Override
	protected RefObject createInstance(RefObject delegator, Set superClasses) {
		// find constructor
		Constructor constructor = null;
		try {
			constructor = implementationClass.getConstructor(
					refPackageImplClass == null
							? refPackageImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")
							: refPackageImplClass,
					refObjectClass == null ? refObjectClass = classForName("javax.jmi.reflect.RefObject")
							: refObjectClass,
					refClassImplClass == null
							? refClassImplClass = classForName("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")
							: refClassImplClass,
					refObjectClass == null ? refObjectClass = classForName("javax.jmi.reflect.RefObject")
							: refObjectClass,
					setClass == null ? setClass = classForName("java.util.Set") : setClass);
		} catch (NoSuchMethodException nSME) {
			nSME.printStackTrace();
		} catch (SecurityException sE) {
			sE.printStackTrace();
		}
		if (constructor == null) {
			throw new RuntimeException(
					"Specified type '" + implementationClass.getCanonicalName() + "' does not implement required "
							+ "constructor: public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
		}

		// instantiate object
		ReliabilityClause_Impl obj = null;
		try {
			obj = (ReliabilityClause_Impl) constructor.newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, delegator,
					superClasses);
		} catch (Exception e) {
			e.printStackTrace();
			throw new RuntimeException(
					"Exception whilst instantiating implementation for " + "uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityClause: " + e.getMessage());
		}

		// register listeners
		if (classListeners != null) {
			obj.extAddObjectListener(CLASS_LISTENER);
		}
		if (typeListeners != null) {
			obj.extAddObjectListener(TYPE_LISTENER);
		}

		return obj;
	}

	/**
	 * Set the implementation class to be newly instantiated.
	 */
	@Override
	public void extSetImplementationClass(Class newImplementationClass) {
		if (!(reliabilityClauseImplClass == null
				? reliabilityClauseImplClass = classForName("uk.ac.ucl.cs.slangta.jmi.impl.slang.es.ReliabilityClause_Impl")
				: reliabilityClauseImplClass).isAssignableFrom(newImplementationClass))
			throw new IllegalArgumentException("Implementations of " + "uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityClause" + " must extend " + "ReliabilityClause_Impl");
		super.extSetImplementationClass(newImplementationClass);
	}

	/**
	 * @generated
	 */
	public Collection refVerifyConstraints(boolean deepVerify) {
		Collection instances = refAllOfClass();
		if (instances != null) {
			Collection result = new ArrayList();
			for (Iterator iter = instances.iterator(); iter.hasNext();) {
				RefObject ref = (RefObject) iter.next();
				Collection tmp = ref.refVerifyConstraints(deepVerify);
				if (tmp != null) {
					result.addAll(tmp);
				}
			}

			return result.isEmpty() ? null : result;
		} else {
			return null;
		}
	}

	/**
	 * @generated
	 */
	@Override
	public void extCreateFromXMI(Map arg0, List arg1, Element arg2) {
	}

	/**
	 * @generated
	 */
	@Override
	public void extPopulateFromXMI(Map arg0, List arg1, Element arg2) {
	}

	/**
	 * @generated
	 */
	@Override
	public void extWriteToXMI(ExtObject arg0, Element arg1, boolean arg2) {
	}
	
	/**
	 * @generated
	 */
	public Object refGetValue(String name) {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	/**
	 * @generated
	 */
	public void refSetValue(String name, Object value) {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	/**
	 * @generated
	 */
	public Object refInvokeOperation(String requestedOperation, List args) throws RefException {
		throw new UnsupportedOperationException("EMOF types have no static features");
	}

	static Class classForName(String className){
	      try {
	         return Class.forName(className);
	      } catch (ClassNotFoundException e) {
	         throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
	      }
	   }	
}
