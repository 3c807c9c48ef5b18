/*
 * Acts as the class proxy that creates and checks UsageModeDefinition objects. The constructor
 * picks the implementation class from a system property, falling back to UsageModeDefinition_Impl,
 * and extSetImplementationClass rejects any class that does not extend UsageModeDefinition_Impl.
 * createInstance then reflectively calls that class's five-argument constructor and attaches the
 * class and type listeners. refVerifyConstraints gathers the invariant failures of every instance.
 * The static Class fields are caches, filled on first use through loadClass and shared by every
 * proxy of this type.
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
import uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinitionClass;

/**
 * Implementation of class proxy object for uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition.
 */
public class UsageModeDefinition_ClassImpl extends ExtClassImpl implements UsageModeDefinitionClass {

  /**
   * The type has no class-level attributes or operations, so this method and the two reflective
   * methods below always throw.
   */
  public Object refGetValue(String attrName) {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }

  public void refSetValue(String attrName, Object newValue) {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }

  public Object refInvokeOperation(String operName, List args) throws RefException {
    throw new UnsupportedOperationException("EMOF types have no static features");
  }

  public UsageModeDefinition_ClassImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
        super(immediatePackage, metaObject);
        // The property key is a fixed prefix followed by the type's qualified name; when the
        // property is unset the default implementation below is used.
        String implClassName = System.getProperty("uk.ac.ucl.cs.emofocl.jmi.impl.uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition");
        if (implClassName == null) {
            implClassName = "uk.ac.ucl.cs.slangta.jmi.impl.slang.es.UsageModeDefinition_Impl";
        }
        try {
          // Going through the overridden setter means a class that does not extend
          // UsageModeDefinition_Impl fails here with IllegalArgumentException, while a class that
          // cannot be found becomes a RuntimeException.
          extSetImplementationClass(Class.forName(implClassName));
        } catch (ClassNotFoundException ex) {
          throw new RuntimeException("No implementation class found for type: uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition");
        }        
    }

  protected RefObject createInstance(RefObject delegator, Set superClassProxies) {
    Constructor instanceCtor = null;
    try {
        // The lookup needs the exact public signature (RefPackageImpl, RefObject, RefClassImpl,
        // RefObject, Set); a missing one is only printed here, so the null check below is what
        // raises the error.
        instanceCtor = implementationClass.getConstructor(new Class[]{
                    (refPackageImplClass==null?(refPackageImplClass=loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl")):refPackageImplClass),
                    (refObjectClass==null?(refObjectClass=loadClass("javax.jmi.reflect.RefObject")):refObjectClass),
                    (refClassImplClass==null?(refClassImplClass=loadClass("uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl")):refClassImplClass),
                    (refObjectClass==null?(refObjectClass=loadClass("javax.jmi.reflect.RefObject")):refObjectClass),
                    (setClass==null?(setClass=loadClass("java.util.Set")):setClass)
                });
    } catch (NoSuchMethodException nsme) {
        nsme.printStackTrace();
    } catch (SecurityException se) {
        se.printStackTrace();
    }
    if (instanceCtor == null) {
        throw new RuntimeException("Specified type '" + implementationClass.getCanonicalName() + "' does not implement required constructor: public X(RefPackageImpl, RefObject, RefClassImpl, RefObject)");
    }

    UsageModeDefinition_Impl instance = null;
    try {
        // The cast relies on extSetImplementationClass accepting only subclasses of
        // UsageModeDefinition_Impl, and this proxy is passed as the new object's owning class.
        instance = (UsageModeDefinition_Impl)instanceCtor.newInstance(new Object[]{
                IMMEDIATE_PACKAGE,
                META_OBJECT,
                this,
                delegator,
                superClassProxies
            });
    } catch (Exception e) {
        // Any reflective failure, including an exception thrown inside the constructor, is printed
        // and rethrown unchecked with its message.
        e.printStackTrace();
        throw new RuntimeException("Exception whilst instantiating implementation for uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition: " + e.getMessage());
    }

    // Each listener is attached only when its list is non-null.
    if (classListeners != null) {
        instance.extAddObjectListener(CLASS_LISTENER);
    }
    if (typeListeners != null) {
        instance.extAddObjectListener(TYPE_LISTENER);
    }
    return instance;
 
  }

  public void extSetImplementationClass(Class implClass) {
    // The ternary fills the cached Class on first use; isAssignableFrom accepts
    // UsageModeDefinition_Impl itself as well as any subclass.
    if (!(usageModeDefinitionImplClass==null?(usageModeDefinitionImplClass=loadClass("uk.ac.ucl.cs.slangta.jmi.impl.slang.es.UsageModeDefinition_Impl")):usageModeDefinitionImplClass).isAssignableFrom(implClass)) {
      throw new IllegalArgumentException("Implementations of uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition must extend UsageModeDefinition_Impl");
    } else {
      super.extSetImplementationClass(implClass);
    }
  }
  
  public Collection refVerifyConstraints(boolean deep) {
    // Delegates to each instance's own check and concatenates the results, so instances that
    // report null add nothing.
    Collection allOfTypeJmi = refAllOfClass();        
    if (allOfTypeJmi != null) {
        ArrayList allErrors = new ArrayList();
        for (Iterator i = allOfTypeJmi.iterator(); i.hasNext();) {
            RefObject instance = (RefObject)i.next();
            Collection instanceErrors = instance.refVerifyConstraints(deep);
            if (instanceErrors != null) {
                allErrors.addAll(instanceErrors);
            }
        }
        // Returns null rather than an empty list when no errors were found, which matches the
        // per-instance convention.
        return  allErrors.isEmpty() ? null : allErrors;
    }
    return null;
  }
  
    
    private static Class refPackageImplClass;    
    private static Class refObjectClass;
    private static Class refClassImplClass;
    private static Class setClass;
    private static Class usageModeDefinitionImplClass;
  
        

  public void extCreateFromXMI(Map idMap, List autoIdReferences, Element newElement) {
    
    
  }

  public void extPopulateFromXMI(Map idMap, List autoIdReferences, Element existingElement) {
    
    
  }

  public void extWriteToXMI(ExtObject extObj, Element element, boolean exportLinks) {
    
    
  }


      /**
       * Turns the checked ClassNotFoundException into a NoClassDefFoundError that carries it as
       * the cause, so the caching ternaries can call this inside expressions.
       */
      static private Class loadClass(String cls) {
      try {
        return Class.forName(cls);
      } catch (ClassNotFoundException ex) {
        throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
      }
    }
  

}
