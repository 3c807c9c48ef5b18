/*
 * Acts as the class-level proxy for the AvailabilityConditionClause type. The constructor picks an
 * implementation class, either from a system property or the default
 * AvailabilityConditionClause_Impl, and checks that it extends that base. createInstance then
 * reflectively calls the chosen class's four-argument constructor and attaches any registered
 * class or type listeners to the new object. The static Class fields cache loaded classes for
 * every instance of this proxy. The type has no static features, and its XMI hooks do nothing.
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
import uk.ac.ucl.cs.slangta.jmi.slang.es.AvailabilityConditionClauseClass;

public class AvailabilityConditionClause_ClassImpl extends ExtClassImpl implements AvailabilityConditionClauseClass {

    /**
     * Each field is filled by loadClass on first use and then reused, so a class name is resolved
     * once per loader rather than on every call.
     */
    static Class refPackageImplClass, refObjectClass, refClassImplClass, implBaseClass;

    /**
     * The type has no static attributes or operations, so all three reflective accessors throw
     * unconditionally.
     */
    public Object refGetValue( String attrName ){ throw new UnsupportedOperationException("EMOF types have no static features"); }
    public void refSetValue( String attrName, Object value ){ throw new UnsupportedOperationException("EMOF types have no static features"); }
    public Object refInvokeOperation( String opName, List args ) throws RefException { throw new UnsupportedOperationException("EMOF types have no static features"); }

    public AvailabilityConditionClause_ClassImpl( RefPackageImpl pkg, RefObject metaObject ){
        super( pkg, metaObject );

        // The implementation class may be overridden through a system property
        String overriddenClass = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.es.AvailabilityConditionClause");
        if( overriddenClass == null ) overriddenClass = "uk.ac.ucl.cs.slangta.jmi.impl.slang.es.AvailabilityConditionClause_Impl";

        try{
            // This goes through the overriding extSetImplementationClass below, so a
            // property-named class that does not extend the _Impl base fails with
            // IllegalArgumentException rather than the RuntimeException caught here.
            extSetImplementationClass( Class.forName(overriddenClass) );
        } catch( ClassNotFoundException cNFE ){
            throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.es.AvailabilityConditionClause");
        }
    }

    protected RefObject createInstance( RefObject delegator ){
        Constructor baseCtor = null;
        try{
            // The required signature is (RefPackageImpl, RefObject, RefClassImpl, RefObject).
            // refObjectClass appears twice, and the second occurrence finds it already cached by
            // the first.
            baseCtor = implementationClass.getConstructor(
                    (refPackageImplClass = refPackageImplClass == null ? loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl") : refPackageImplClass),
                    (refObjectClass = refObjectClass == null ? loadClass("javax.jmi.reflect.RefObject") : refObjectClass),
                    (refClassImplClass = refClassImplClass == null ? loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl") : refClassImplClass),
                    (refObjectClass = refObjectClass == null ? loadClass("javax.jmi.reflect.RefObject") : refObjectClass));

        } catch (NoSuchMethodException nSME){ nSME.printStackTrace();
        } catch (SecurityException sE ){ sE.printStackTrace(); }

        // A null here means one of the lookups above failed after printing its trace, so the
        // missing constructor is reported as a runtime error.
        if( baseCtor == null )
            throw new RuntimeException( "Specified type '" + implementationClass.getCanonicalName() + "' does not implement required constructor: " + "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");

        AvailabilityConditionClause_Impl instance = null;
        // The arguments are the owning package, the meta object, this class proxy and the caller's
        // delegator. The cast relies on the subclass check in extSetImplementationClass.
        try { instance = (AvailabilityConditionClause_Impl) baseCtor.newInstance(IMMEDIATE_PACKAGE, META_OBJECT, this, delegator);
        } catch (Exception e){ e.printStackTrace(); throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.es.AvailabilityConditionClause: " + e.getMessage()); }

        // Listeners are attached only when the matching listener collection exists, that is, when
        // some listener has been registered on this class.
        if( this.classListeners != null ) instance.extAddObjectListener( CLASS_LISTENER );
        if( this.typeListeners != null ) instance.extAddObjectListener( TYPE_LISTENER );

        return instance;
    }

    public void extSetImplementationClass( Class implClass ){
        // The base class is loaded lazily and cached, and any class not assignable to it is
        // rejected. For example, the default AvailabilityConditionClause_Impl itself passes this
        // check.
        if( !(implBaseClass == null ? (implBaseClass = loadClass("uk.ac.ucl.cs.slangta.jmi.impl.slang.es.AvailabilityConditionClause_Impl")) : implBaseClass).isAssignableFrom(implClass) )
            throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.es.AvailabilityConditionClause must extend AvailabilityConditionClause_Impl");
        super.extSetImplementationClass( implClass );
    }


    /**
     * Gathers the errors from every instance of the class into one list. It returns null, not an
     * empty collection, when there are no instances or none report errors.
     */
    public Collection refVerifyConstraints( boolean deepVerify ){
        Collection instances = refAllOfClass();
        if( instances != null ){
            ArrayList errors = new ArrayList();
            for( Iterator i = instances.iterator(); i.hasNext(); ){
                RefObject obj = (RefObject) i.next();
                Collection verifyResults = obj.refVerifyConstraints(deepVerify);
                if( verifyResults != null ) errors.addAll(verifyResults);
            }
            return errors.isEmpty() ? null : errors;
        } else return null;
    }

    /**
     * These three hooks are deliberate no-ops because the class proxy carries no state of its own
     * to read from or write to XMI.
     */
    public void extPopulateFromXMI( Map handles, List components, Element xmiElement ){}
    public void extCreateFromXMI( Map handles, List components, Element xmiElement ){}
    public void extWriteToXMI( ExtObject contextPackageInstance, Element classBaseElement, boolean recurse ){}

    /**
     * Rethrows a missing class as an unchecked NoClassDefFoundError that keeps the cause, so the
     * inline cache expressions above need no try blocks.
     */
    static Class loadClass( String name ){
        try{ return Class.forName(name);
        } catch( ClassNotFoundException cNFE ){
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause( cNFE );
        }
    }
}
