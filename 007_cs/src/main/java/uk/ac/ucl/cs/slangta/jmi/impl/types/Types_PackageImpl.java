package uk.ac.ucl.cs.slangta.jmi.impl.types;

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
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtClass;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtPackageImpl;
import uk.ac.ucl.cs.slangta.jmi.types.DateClass;
import uk.ac.ucl.cs.slangta.jmi.types.DurationClass;
import uk.ac.ucl.cs.slangta.jmi.types.PercentageClass;
import uk.ac.ucl.cs.slangta.jmi.types.TAIDateClass;
import uk.ac.ucl.cs.slangta.jmi.types.TimeUnitEnum;
import uk.ac.ucl.cs.slangta.jmi.types.TypesPackage;

/**
 * Generated implementation class for Package types.
 */
public class Types_PackageImpl
    extends ExtPackageImpl
    implements TypesPackage {

    private Percentage_ClassImpl ownedPercentage;    
    private Duration_ClassImpl ownedDuration;    
    private Date_ClassImpl ownedDate;    
    private TAIDate_ClassImpl ownedTAIDate;    

    /**
     * Creates an instance of types package belonging to no composite package.
     * @param metaObject the corresponding meta-object, maybe null for the default package.
     */
    public Types_PackageImpl(RefObject metaObject) {
        // A package built through this constructor has no parent package.
        this((RefPackageImpl) null, metaObject);
    }
    
    /**
     * Creates an instance of types package.
     * @param immediatePackage the immediate parent; 
     * null if this is a top-level package.
     * @param metaObject the corresponding meta-object.
     */
    public Types_PackageImpl(RefPackageImpl immediatePackage, RefObject metaObject) {
        super(immediatePackage, metaObject);
        // With no meta-object, each class is built with a null meta-element. Otherwise each
        // meta-element is looked up by name in the package's meta-model.
        if(META_OBJECT == null) {
            ownedPercentage = new Percentage_ClassImpl(this, null);
            // These CLASSES keys must match the meta-model names looked up in the other branch, so
            // both branches register the same four names.
            CLASSES.put("Percentage", ownedPercentage);        
            ownedDuration = new Duration_ClassImpl(this, null);
            CLASSES.put("Duration", ownedDuration);        
            ownedDate = new Date_ClassImpl(this, null);
            CLASSES.put("Date", ownedDate);        
            ownedTAIDate = new TAIDate_ClassImpl(this, null);
            CLASSES.put("TAIDate", ownedTAIDate);        
            
        } else {
            // Owned types and nested packages share this one name-keyed map. Nested packages are
            // added second, so one with the same name as a type replaces that type's entry.
            HashMap metaElements = new HashMap();
            MOFPackage mofPackage = (MOFPackage)META_OBJECT;
            Collection ownedTypes = mofPackage.getOwnedType();
            RefObject metaElement = null;
            if(ownedTypes != null) {
                for(Iterator it = ownedTypes.iterator(); it.hasNext(); ) {
                    Type mofType = (Type)it.next();
                    // Null entries are skipped. A type whose name is null is stored under the null
                    // key, which HashMap allows.
                    if(mofType != null) {
                        metaElements.put(mofType.getName(), mofType);
                    }
                }
            }
            Collection nestedPackages = mofPackage.getNestedPackage();
            if(nestedPackages != null) {
                for(Iterator it = nestedPackages.iterator(); it.hasNext(); ) {
                    MOFPackage nestedPackage = (MOFPackage)it.next();
                    if(nestedPackage != null) {
                        metaElements.put(nestedPackage.getName(), nestedPackage);
                    }
                }
            }
            // A missing meta-element is only reported on stderr. The class is still created with a
            // null meta-element and registered, so construction never fails here.
            metaElement = (RefObject)metaElements.get("Percentage");
            if(metaElement == null) {
                System.err.println("Found no meta-element for Percentage");
            }
            ownedPercentage = new Percentage_ClassImpl(this, metaElement);
            CLASSES.put("Percentage", ownedPercentage);        
            metaElement = (RefObject)metaElements.get("Duration");
            if(metaElement == null) {
                System.err.println("Found no meta-element for Duration");
            }
            ownedDuration = new Duration_ClassImpl(this, metaElement);
            CLASSES.put("Duration", ownedDuration);        
            metaElement = (RefObject)metaElements.get("Date");
            if(metaElement == null) {
                System.err.println("Found no meta-element for Date");
            }
            ownedDate = new Date_ClassImpl(this, metaElement);
            CLASSES.put("Date", ownedDate);        
            metaElement = (RefObject)metaElements.get("TAIDate");
            if(metaElement == null) {
                System.err.println("Found no meta-element for TAIDate");
            }
            ownedTAIDate = new TAIDate_ClassImpl(this, metaElement);
            CLASSES.put("TAIDate", ownedTAIDate);        
        }
    }

    /**
     * Gets the percentage class.
     * @return the percentage class.
     */
    public PercentageClass getPercentage() {
        return ownedPercentage;
    }    
    /**
     * Gets the duration class.
     * @return the duration class.
     */
    public DurationClass getDuration() {
        return ownedDuration;
    }    
    /**
     * Gets the date class.
     * @return the date class.
     */
    public DateClass getDate() {
        return ownedDate;
    }    
    /**
     * Gets the tAIDate class.
     * @return the tAIDate class.
     */
    public TAIDateClass getTAIDate() {
        return ownedTAIDate;
    }    

    /**
     * Gets an enumeration constant of an enumeration type or class.
     * @param enumName name of the enumeration type or class.
     * @param enumConstName name of the enumeration constant.
     * @return the enumeration constant if it is found; null if none found.
     */
    public RefEnum refGetEnum(String enumName, String enumConstName) {
        // Only "TimeUnit" is recognised; any other name gives null. A null enumName throws
        // NullPointerException.
        if (enumName.equals("TimeUnit")) {
            return TimeUnitEnum.forName(enumConstName);
        } else {
            return null; 
        }
    }

    /**
     * Makes any required additional listeners.
     */
    protected void listenToExtent() {
        // Both constructor branches assign all four owned classes, so none of these fields is null
        // here.
        ownedPercentage.extAddClassExtentListener(this);
        ownedDuration.extAddClassExtentListener(this);
        ownedDate.extAddClassExtentListener(this);
        ownedTAIDate.extAddClassExtentListener(this);
    }
    
    public void extWriteToXMI(Element parent) {

        // Instances are written in a fixed order: Percentage, Duration, Date, then TAIDate. Each
        // class's extent is walked separately.
        ExtClass o_ownedPercentage = getPercentage();
        Collection ownedPercentage = o_ownedPercentage.refAllOfClass();
        if(ownedPercentage != null) {
            for(Iterator it = ownedPercentage.iterator(); it.hasNext(); ) {
                // The cast assumes refAllOfClass yields only Percentage_Impl instances. Any other
                // element throws ClassCastException.
                o_ownedPercentage.extWriteToXMI((Percentage_Impl)it.next(), parent, false);
            }
        }
        ExtClass o_ownedDuration = getDuration();
        Collection ownedDuration = o_ownedDuration.refAllOfClass();
        if(ownedDuration != null) {
            for(Iterator it = ownedDuration.iterator(); it.hasNext(); ) {
                o_ownedDuration.extWriteToXMI((Duration_Impl)it.next(), parent, false);
            }
        }
        ExtClass o_ownedDate = getDate();
        Collection ownedDate = o_ownedDate.refAllOfClass();
        if(ownedDate != null) {
            for(Iterator it = ownedDate.iterator(); it.hasNext(); ) {
                o_ownedDate.extWriteToXMI((Date_Impl)it.next(), parent, false);
            }
        }
        ExtClass o_ownedTAIDate = getTAIDate();
        Collection ownedTAIDate = o_ownedTAIDate.refAllOfClass();
        if(ownedTAIDate != null) {
            for(Iterator it = ownedTAIDate.iterator(); it.hasNext(); ) {
                o_ownedTAIDate.extWriteToXMI((TAIDate_Impl)it.next(), parent, false);
            }
        }
    }
    
    /**
     * Verifies the OCL constraints for all the instances in this package.
     * @param deepVerify if true, constraints of all aggregated elements are also verified; 
     * otherwise, only the instances directly within this package is verified.
     * @return the collection containing to the inconsistent instances; 
     * null if all the constraints are satisfied.
     */
    public Collection refVerifyConstraints(boolean deepVerify) {
        // Results from all four classes are appended without removing duplicates, in the same
        // class order as XMI writing. deepVerify is passed through unchanged.
        ArrayList accu = new ArrayList();
        Collection res = ownedPercentage.refVerifyConstraints(deepVerify);
        if(res != null) {
            accu.addAll(res);
        }
        Collection res1 = ownedDuration.refVerifyConstraints(deepVerify);
        if(res1 != null) {
            accu.addAll(res1);
        }
        Collection res2 = ownedDate.refVerifyConstraints(deepVerify);
        if(res2 != null) {
            accu.addAll(res2);
        }
        Collection res3 = ownedTAIDate.refVerifyConstraints(deepVerify);
        if(res3 != null) {
            accu.addAll(res3);
        }
        // An empty result gives null rather than an empty collection, so callers must null-check.
        // If Date alone reports 2 instances, the result holds exactly those 2.
        return accu.isEmpty() ? null : accu;
    }
    
}
