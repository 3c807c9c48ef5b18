/*
 * Holds the state of one Event: a date, a bag of Party witnesses and a set of Evidence, with
 * change notifications and OCL constraint checking. The constructor binds the three metamodel
 * properties by their order in the metaclass. It then builds both collections as subclasses that
 * type-check members and fire add and remove events against those properties. The evidence link is
 * kept two-way: adding or removing an item also updates that item's events collection, naming the
 * delegator when there is one and this object otherwise. Verification, deep copying and equality
 * all read these same fields.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.services;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.WrongSizeException;

import uk.ac.ucl.cs.emofocl.jmi.EMOFOCLUtilities;
import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.extensions.Specification;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionKindEnum;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Bag;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.services.Evidence;
import uk.ac.ucl.cs.slangta.jmi.services.Party;
import uk.ac.ucl.cs.slangta.jmi.types.Date;

public class Event_Impl extends ExtObjectImpl implements Event {
    public Event_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator,
                      java.util.Set superClasses) {
        super(immediatePackage, metaObject, proxy);
        // DELEGATOR, when non-null, stands in for this object in back-links, error messages,
        // collection checks and invariant evaluation.
        DELEGATOR = delegator;
        // Without a metaobject the three property fields stay null, both collections get a null
        // collection type, and no property events are ever fired.
        if(META_OBJECT != null) {
            MOFClass metaClass = (MOFClass) META_OBJECT;
            Collection properties = metaClass.getOwnedAttribute();
            // Attributes are bound purely by iteration order, so the metaclass must list exactly
            // date, witnesses and evidence in that sequence; any other count fails here.
            if(properties == null || properties.size() != 3) {
                throw new RuntimeException("3 properties expected but not found in metamodel: Event");
            } else {
                Iterator it = properties.iterator();
                dateMeta = (Property) it.next();
                witnessesMeta = (Property) it.next();
                evidenceMeta = (Property) it.next();
            }
        }
        // The collection type is derived from the specification that owns the property and stays
        // null when no metaobject was bound.
        witnesses = new uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Bag("witnesses",
                witnessesMeta == null ? null : EMOFOCLUtilities.getCollectionType((Specification)
                                witnessesMeta.refOutermostComposite(),
                        CollectionKindEnum.BAG, witnessesMeta.getType()), 0, -1) {
            // Non-Party values are refused with IllegalArgumentException before reaching the bag;
            // an add event fires only when the bag reports a change.
            public boolean add(Object o) {
                if(!(o instanceof Party)) {
                    throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs" +
                            ".slangta.jmi.services" +
                            ".Party");
                }
                if(super.add(o)) {
                    if(witnessesMeta != null) {
                        firePropertyValueAdded(witnessesMeta, o);
                    }
                    return true;
                }
                return false;
            }

            public boolean remove(Object o) {
                if(super.remove(o)) {
                    // A bag may hold the same party several times, so the removed event fires only
                    // once the last copy is gone; for example, removing one of two copies returns
                    // true but fires nothing.
                    if(witnessesMeta != null && !contains(o)) {
                        firePropertyValueRemoved(witnessesMeta, o);
                    }
                    return true;
                }
                return false;
            }
        };
        evidence = new uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set("evidence",
                evidenceMeta == null ? null : EMOFOCLUtilities.getCollectionType((Specification)
                        evidenceMeta.refOutermostComposite(), CollectionKindEnum.SET, evidenceMeta.getType()), 0, -1) {
            public boolean add(Object o) {
                if(!(o instanceof Evidence)) {
                    throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs" +
                            ".slangta" +
                            ".jmi.services.Evidence");
                }
                if(super.add(o)) {
                    Collection other = (((Evidence) o)).getEvents();
                    // The opposite end is updated only if it does not already list this event, so
                    // a repeated add of the same link leaves one back-link there.
                    if(!other.contains(DELEGATOR == null ? Event_Impl.this : DELEGATOR)) {
                        other.add(DELEGATOR == null ? Event_Impl.this : (Event) DELEGATOR);
                    }
                    if(evidenceMeta != null) {
                        firePropertyValueAdded(evidenceMeta, o);
                    }
                    return true;
                }
                return false;
            }

            public boolean remove(Object o) {
                // The back-link is cleared only when the item has actually left this set; the loop
                // strips every occurrence of this event from the other end, in case that
                // collection holds it more than once.
                if(super.remove(o) && !contains(o)) {
                    Collection other = (((Evidence) o)).getEvents();
                    Object self = DELEGATOR == null ? Event_Impl.this : DELEGATOR;
                    while(other.contains(self)) {
                        other.remove(self);
                    }
                    if(evidenceMeta != null) {
                        firePropertyValueRemoved(evidenceMeta, o);
                    }
                    return true;
                }
                return false;
            }
        };
    }

    public void refDelete() {
        // Properties are emptied before the superclass delete runs; setDate(null) fires a change
        // event only if a date was set.
        setDate(null);

        getWitnesses().clear();

        getEvidence().clear();

        super.refDelete();
    }

    /**
     * Gathers every problem as a value rather than throwing: a missing date, each collection's own
     * checks, and each metaclass invariant. Returns null when the list ends up empty.
     */
    public Collection refVerifyConstraints(boolean deepVerify) {
        ArrayList allErrors = new ArrayList();
        if(getDate() == null) {
            allErrors.add(
                    new WrongSizeException(dateMeta,
                            "Missing mandatory property 'date' on " +
                                    "object: " +
                                    refMofId() + " of Java type '" +
                                    (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
        }
        Collection witnessErrors = ((OCLCollection) getWitnesses()).refVerifyConstraints(DELEGATOR != null ?
                DELEGATOR : this, witnessesMeta, false);
        if(witnessErrors != null) {
            allErrors.addAll(witnessErrors);
        }
        Collection evidenceErrors = ((OCLCollection) getEvidence()).refVerifyConstraints(DELEGATOR != null ?
                DELEGATOR : this, evidenceMeta, false);
        if(evidenceErrors != null) {
            allErrors.addAll(evidenceErrors);
        }
        if(META_OBJECT != null) {
            MOFClass type = (MOFClass) META_OBJECT;
            Collection invariants = type.getInvariant();
            if(invariants != null) {
                Iterator it = invariants.iterator();
                while(it.hasNext()) {
                    OclExpression invariant = (OclExpression) it.next();
                    EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                    try {
                        // A non-Boolean result throws ClassCastException at this cast; it is
                        // caught below and recorded like any other failure.
                        Boolean result = (Boolean) interpreter.evaluate(invariant, DELEGATOR != null ? DELEGATOR :
                                this, getEMOFOCLInterpreterArgument());
                        // Null stands for OCL undefined and is reported separately from false.
                        if(result == null) {
                            allErrors.add(
                                    new javax.jmi.reflect.ConstraintViolationException(this, type,
                                            "Invariant evaluated to OCLUndefined on " +
                                                    "object: " +
                                                    refMofId() + " of Java type '" +
                                                    (DELEGATOR != null ? DELEGATOR : this).getClass()
                                                            .getCanonicalName() +
                                                    "': " + invariant.getName()));
                        } else if(!result.booleanValue()) {
                            allErrors.add(new javax.jmi.reflect.ConstraintViolationException(
                                    this, type,
                                    "Invariant violated on object: " +
                                            refMofId() + " of Java type '" +
                                            (DELEGATOR != null ? DELEGATOR : this).getClass()
                                                    .getCanonicalName() +
                                            "': " + invariant.getName()));
                        }
                    } catch(IllegalArgumentException illegalArgument) {
                        allErrors.add(illegalArgument);
                    } catch(ClassCastException classCast) {
                        allErrors.add(classCast);
                    } catch(Exception e) {
                        allErrors.add(e);
                    }
                }
            }
        }
        return allErrors.isEmpty() ? null : allErrors;
    }

    private Property dateMeta = null;
    private Date date;

    public Date getDate() throws JmiException {
        return date;
    }

    public void setDate(Date newValue) throws JmiException {
        // change is false when both values are null or equal; for example, replacing null with
        // null, or a date with an equal one, fires no event, though the new reference is still
        // stored.
        boolean change = ((date == null && newValue != null) || (date != null && !date.equals(newValue)));
        Object oldValue = date;
        date = newValue;
        if(change && dateMeta != null) {
            firePropertyValueChanged(dateMeta, newValue, oldValue);
        }
    }

    private Property witnessesMeta = null;
    private Bag witnesses;

    public Collection getWitnesses() throws JmiException {
        return witnesses;
    }

    private Property evidenceMeta = null;
    private Set evidence;

    public java.util.Set getEvidence() throws JmiException {
        return evidence;
    }

    public ExtObject extDeepCopy(Map objectMap) {
        // objectMap, keyed by MOF id, hands back the existing copy for any object already seen, so
        // shared references are copied once.
        if(objectMap.containsKey(refMofId())) {
            return (Event_Impl) objectMap.get(refMofId());
        }
        Event_Impl copy = (Event_Impl) PROXY.refCreateInstance(null);
        // The copy is registered before its fields are filled, so any path that leads back to this
        // event during the copying below finds this same copy.
        objectMap.put(refMofId(), copy);
        copy.setDate(getDate() == null ? null : (Date) getDate().extDeepCopy(objectMap));
        Collection witnessValues = getWitnesses();
        if(witnessValues != null) {
            for(Iterator it = witnessValues.iterator(); it.hasNext(); ) {
                ExtObject item = (ExtObject) it.next();
                copy.getWitnesses().add(item.extDeepCopy(objectMap));
            }
        }
        Collection evidenceValues = getEvidence();
        if(evidenceValues != null) {
            for(Iterator it = evidenceValues.iterator(); it.hasNext(); ) {
                ExtObject item = (ExtObject) it.next();
                // Adding to the copy's evidence set also adds the copy to that evidence copy's
                // events, through the two-way add defined in the constructor.
                copy.getEvidence().add(item.extDeepCopy(objectMap));
            }
        }
        return copy;
    }

    private int hashCode = -1;

    public int extValueHash() {
        if(hashCode != -1) {
            return hashCode;
        }
        StringBuilder dump = new StringBuilder();

        // Each step replaces the builder with the decimal hash of its previous text, starting from
        // an empty string, and the last text is hashed once more for the result.
        dump = new StringBuilder().append(dump.toString().hashCode());

        dump = new StringBuilder().append(dump.toString().hashCode());

        dump = new StringBuilder().append(dump.toString().hashCode());

        return dump.toString().hashCode();
    }

    public boolean extEquals(ExtObject extObject) {

        if(extObject == null) return false;
        if(!(extObject instanceof Event)) return false;
        Event other = (Event) extObject;
        // An equals match short-circuits; otherwise two events match when their dates are both
        // null or extEquals each other, and witnesses and evidence are not compared.
        if(other.equals(this)) return true;
        boolean equal = getDate() == null ? other.getDate() == null : getDate().extEquals(other.getDate());
        return equal;
    }

    public Object extVisit(ExtVisitor visitor, Object argument) throws Exception {
        throw new UnsupportedOperationException("Cannot visit delegate");
    }

    public String toString() {
        return "::services::Event : " + refMofId();
    }

}
