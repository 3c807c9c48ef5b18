/*
 * Builds the root SLAng package extent, which owns three nested package extents (types, slang,
 * services), stores each under its name in the inherited PACKAGES map, and passes listener
 * registration, XMI writing and constraint checking on to them in that same fixed order. When a
 * meta object is given, the constructor finds each nested package's meta-element by name among the
 * meta package's owned types and nested packages. Without one, the nested packages are built with
 * a null meta-element. The getters return the instances made in the constructor, and the other
 * methods reach the nested packages through these same fields.
 */
package uk.ac.ucl.cs.slangta.jmi.impl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

import javax.jmi.reflect.RefEnum;
import javax.jmi.reflect.RefObject;

import org.w3c.dom.Element;

import uk.ac.ucl.cs.emofocl.jmi.emof.MOFPackage;
import uk.ac.ucl.cs.emofocl.jmi.emof.Type;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtPackage;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtPackageImpl;
import uk.ac.ucl.cs.slangta.jmi.SLAngPackage;
import uk.ac.ucl.cs.slangta.jmi.impl.services.Services_PackageImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.Slang_PackageImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.types.Types_PackageImpl;
import uk.ac.ucl.cs.slangta.jmi.services.ServicesPackage;
import uk.ac.ucl.cs.slangta.jmi.slang.SlangPackage;
import uk.ac.ucl.cs.slangta.jmi.types.TypesPackage;

public class SLAng_PackageImpl extends ExtPackageImpl implements SLAngPackage {

    /**
     * Nested package extents, created once in the constructor and used by the getters,
     * listenToExtent, extWriteToXMI and refVerifyConstraints.
     */
    private Types_PackageImpl nested0;
    private Slang_PackageImpl nested1;
    private Services_PackageImpl nested2;

/**
 * Constructor.
 */

    public SLAng_PackageImpl(RefObject metaObject) {
        // Passes a null enclosing package, so the instance built here is a root extent.
        this((RefPackageImpl)null, metaObject);
    }

    public SLAng_PackageImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
        super(immediatePackage, metaObject);
        if (META_OBJECT == null) { // no meta object: build the nested packages without meta-elements
            nested0 = new Types_PackageImpl(this, (RefObject)null);  PACKAGES.put("types", nested0);
            nested1 = new Slang_PackageImpl(this, (RefObject)null);  PACKAGES.put("slang", nested1);
            nested2 = new Services_PackageImpl(this, (RefObject)null);  PACKAGES.put("services", nested2);
        }
        else {
            // This Map will be filled with the owned types and the nested packages of the meta object
            HashMap metaElements = new HashMap(); // mapping for 'element.getName' -> meta-element (may contain both Type and MOFPackage instances)
            
            // 1st add owned types of the meta package
            MOFPackage mofPackage = (MOFPackage)META_OBJECT;
            Collection owned = mofPackage.getOwnedType();
            RefObject metaElement = null;
            if (owned != null) {
                Iterator it = owned.iterator();
                while (it.hasNext()) {
                    Type type = (Type)it.next();
                    // Null entries in the owned-type collection are skipped instead of failing on
                    // getName.
                    if (type != null) {
                        metaElements.put(type.getName(), type);
                    }
                }
            }
            
            
            // 2nd add nested packages of the meta package, which will be MOFPackage instances
            Collection nestedPackages = mofPackage.getNestedPackage();
            // Nested packages go into the same name map after the owned types, so a nested package
            // replaces an owned type that has the same name.
            if (nestedPackages != null) {
                Iterator it = nestedPackages.iterator();
                while (it.hasNext()) {
                    MOFPackage nested = (MOFPackage)it.next();
                    if (nested != null) {
                        metaElements.put(nested.getName(), nested);
                    }
                }
            }
            

            // Finalize the creation of the RefPackage for each nested Package found
            metaElement = (RefObject)metaElements.get("types");
            // A missing meta-element only prints a warning; the nested package is still built,
            // with a null meta-element, as in the no-meta-object branch.
            if (metaElement == null)
                System.err.println("Found no meta-element for types");
            nested0 = new Types_PackageImpl(this, metaElement);  PACKAGES.put("types", nested0);            

            metaElement = (RefObject)metaElements.get("slang");
            if (metaElement == null)
                System.err.println("Found no meta-element for slang");
            nested1 = new Slang_PackageImpl(this, metaElement);  PACKAGES.put("slang", nested1);            

            metaElement = (RefObject)metaElements.get("services");
            if (metaElement == null)
                System.err.println("Found no meta-element for services");
            nested2 = new Services_PackageImpl(this, metaElement);  PACKAGES.put("services", nested2);            

        }
    }    

    public TypesPackage getTypes() {
        return nested0;
    }

    public SlangPackage getSlang() {
        return nested1;
    }

    public ServicesPackage getServices() {
        return nested2;
    }

    /**
     * No enumerations are resolved at this level, so every call returns null.
     */
    public RefEnum refGetEnum(String enumName, String name) {
        return null;
    }

    /**
     * Registers this package as a listener on each nested package, relying on the nested fields
     * that the constructor sets.
     */
    protected void listenToExtent() {
        nested0.extAddPackageListener(this);
        nested1.extAddPackageListener(this);
        nested2.extAddPackageListener(this);
    }

    // write xmi tags for all the children packages
    public void extWriteToXMI(Element parent) {
        // The order types, slang, services sets the order of their elements under parent, such as
        // the XMI.content element built by SLAngXMIWriter.
        ExtPackage typesPackage = (ExtPackage) getTypes();
        ((ExtPackage)typesPackage).extWriteToXMI(parent);
        ExtPackage slangPackage = (ExtPackage) getSlang();
        ((ExtPackage)slangPackage).extWriteToXMI(parent);
        ExtPackage servicesPackage = (ExtPackage) getServices();
        ((ExtPackage)servicesPackage).extWriteToXMI(parent);
    }

    /**
     * Joins the errors of the three nested packages in order and skips null results; for example,
     * results null, [e1] and null give [e1].
     */
    public java.util.Collection refVerifyConstraints(boolean deepVerify) {
        ArrayList allErrors = new ArrayList();
        Collection types_errors = nested0.refVerifyConstraints(deepVerify);
        if (types_errors != null) {
            allErrors.addAll(types_errors);
        }
        Collection slang_errors = nested1.refVerifyConstraints(deepVerify);
        if (slang_errors != null) {
            allErrors.addAll(slang_errors);
        }
        Collection services_errors = nested2.refVerifyConstraints(deepVerify);
        if (services_errors != null) {
            allErrors.addAll(services_errors);
        }
        // Returns null rather than an empty list when no nested package reports an error.
        return allErrors.isEmpty() ? null : allErrors;
    }
}
