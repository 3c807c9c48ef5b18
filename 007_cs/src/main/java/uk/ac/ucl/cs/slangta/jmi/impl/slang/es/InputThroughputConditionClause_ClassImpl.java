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
import uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputConditionClauseClass;

/**
 * Implementation class representing 'SLAng - Electronic Service :: InputThroughputConditionClause'
 */

public class InputThroughputConditionClause_ClassImpl
    extends    ExtClassImpl
    implements InputThroughputConditionClauseClass
{


    /**
     * EMOF types have no static features, so all three reflective static accessors throw whatever
     * the name.
     */
    public Object refGetValue(String name)
    {
        // as this is an EMOF type, no static features are permitted
            throw new java.lang.UnsupportedOperationException("EMOF types have no static features");
    }

    public void refSetValue(String name, Object newValue)
    {
        // as this is an EMOF type, no static features are permitted
            throw new java.lang.UnsupportedOperationException("EMOF types have no static features");
    }

    public Object refInvokeOperation(String name,
        List argValues)
        throws RefException
    {
        // as this is an EMOF type, no static features are permitted
            throw new java.lang.UnsupportedOperationException("EMOF types have no static features");
    }




    /** Constructor of class ::slang::es::InputThroughputConditionClause<br/>
     *
     * @param immediatePackage The immediate package of which this class is an instance.
     * @param type The 'InputThroughputConditionClause' metaobject, which is an instance of the metaobject for
     * the class.
     */
    public InputThroughputConditionClause_ClassImpl(
        RefPackageImpl immediatePackage,
        RefObject type)
    {
        super(immediatePackage, type);
        //
        // Find the name of the default implementation class.
        //
        String typeName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputConditionClause");
        if (typeName == null) {
            typeName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.es.InputThroughputConditionClause_Impl";
        }
        // Load & validate the default concrete implementation class.
        try {
            // The class is loaded with this class's loader. One that does not extend
            // InputThroughputConditionClause_Impl is rejected with IllegalArgumentException.
            Class concreteClass = Class.forName(typeName);
            this.extSetImplementationClass(concreteClass);
        } catch(ClassNotFoundException ex) {
            // The message names the type, not the class that failed to load, and the cause is not
            // attached.
            throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputConditionClause");
        }
    }

    /**
     * Creates a new instance of uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputConditionClause
     * Subclasses can override this method to customize instance creation.
     * @param delegator The extension object to which the new instance's behaviour might be delegated.
     * @return The new instance.
     */
    protected RefObject createInstance(RefObject delegator)
    {
        // Retrieve the class implementation's constructor. Make sure it is present.
        Constructor constructor = null;
        try {
            // The implementation must expose (RefPackageImpl, RefObject, RefClassImpl, RefObject),
            // which matches the _Impl constructors. The last argument is the delegator. A lookup
            // failure is only printed here and is reported by the null check below.
            constructor = implementationClass.getConstructor(
                refPackageImplClass==null?(refPackageImplClass=loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")):refPackageImplClass,
                refObjectClass==null?(refObjectClass=loadClass("javax.jmi.reflect.RefObject")):refObjectClass,
                refClassImplClass==null?(refClassImplClass=loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")):refClassImplClass,
                refObjectClass==null?(refObjectClass=loadClass("javax.jmi.reflect.RefObject")):refObjectClass);
        } catch(NoSuchMethodException ex) {
            ex.printStackTrace();
        } catch(SecurityException ex) {
            ex.printStackTrace();
        }
        if(constructor==null)
        {
            throw new RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "' does not implement required constructor: " 
                 + "public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
        }
        // create a new instance of this 'InputThroughputConditionClause' object.
        InputThroughputConditionClause_Impl instance=null;
        try {
            // The cast holds because extSetImplementationClass admits only subclasses of
            // InputThroughputConditionClause_Impl.
            instance = (InputThroughputConditionClause_Impl) constructor.newInstance(
                this.IMMEDIATE_PACKAGE, this.META_OBJECT, this, delegator
            );
        } catch(Exception ex) {
            ex.printStackTrace();
            // Any construction failure, including one wrapped by reflection, is rethrown with its
            // message only.
            throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputConditionClause: " + ex.getMessage());
        }
        // register listeners if specified.
        if (this.classListeners != null) {
            instance.extAddObjectListener(CLASS_LISTENER);
        }
        if (this.typeListeners != null) {
            instance.extAddObjectListener(TYPE_LISTENER);
        }
        return instance;
    }
    /**
     * Sets the concrete implementation class for instances of 'InputThroughputConditionClause'.
     * The implementation class must derive from InputThroughputConditionClause_Impl.
     * @param its The concrete implementation class for 'InputThroughputConditionClause'.
     */
    public void extSetImplementationClass(Class its)
    {
        // check that the implementation class does inherit from the default implementation class.
        if(!(inputThroughputConditionClauseImplClass==null?(inputThroughputConditionClauseImplClass=loadClass("uk.ac.ucl.cs.slangta.jmi.impl.slang.es.InputThroughputConditionClause_Impl")):inputThroughputConditionClauseImplClass).isAssignableFrom(its)) {
            throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.es.InputThroughputConditionClause must extend InputThroughputConditionClause_Impl");
        }
        // delegate to the super implementation.
        super.extSetImplementationClass(its);
    }

    /** Verifies the constraints of every instance of this class.
        @param deepVerify Passed on to the verification of each instance.
        @return Collection of the errors found. The Collection is null if all constraints passed. */
    public Collection refVerifyConstraints(boolean deepVerify)
    {
        // Class-level verification collects the errors of every instance. It returns null when
        // there are no instances or no errors.
        Collection allOfClass = this.refAllOfClass();
        if (allOfClass != null) {
            ArrayList allErrors = new ArrayList();
            Iterator it = allOfClass.iterator();
            while (it.hasNext()) {
                RefObject obj = (RefObject) it.next();
                Collection coll = obj.refVerifyConstraints(deepVerify);
                if (coll != null) {
                    allErrors.addAll(coll);
                }
            }
            return allErrors.isEmpty() ? null : allErrors;
        } else {
            return null;
        }
    }

    /** Reading XMI data is not extended by this class. */
    public void extCreateFromXMI(Map objectMap, List identifiedFeatures, Element currentNode)
    {
        // no action
    }

    /** Populating from XMI data is not extended by this class. */
    public void extPopulateFromXMI(Map objectMap, List identifiedFeatures, Element currentNode)
    {
        // no action
    }

    /** Writing XMI data is not extended by this class. */
    public void extWriteToXMI(ExtObject currentObject, Element parentNode, boolean fullTextMode)
    {
        // no action
    }
    /**
     * Class objects are resolved lazily on first use and then reused.
     */
    static Class refPackageImplClass;
    static Class refObjectClass;
    static Class refClassImplClass;
    static Class inputThroughputConditionClauseImplClass;
    static Class loadClass(String pClassName) {
        try {
            return Class.forName(pClassName);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

}
