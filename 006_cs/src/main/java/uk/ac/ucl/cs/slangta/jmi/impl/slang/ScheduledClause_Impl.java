/*
 * Represents one ScheduledClause object whose only property, schedule, is an ordered set that
 * accepts only PeriodicInterval members and notifies property listeners on each effective add or
 * remove. The constructor reads that property's metadata from the meta class, when there is one,
 * before building the set, so the set's callbacks can name it. Constraint checking combines the
 * set's own checks with every OCL invariant of the meta class, evaluated against the delegator
 * when one was given. Deep copy, value hashing and structural equality all walk the schedule
 * members in order.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;

import uk.ac.ucl.cs.emofocl.jmi.EMOFOCLUtilities;
import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.extensions.Specification;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionKindEnum;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OrderedSet;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.slang.PeriodicInterval;
import uk.ac.ucl.cs.slangta.jmi.slang.ScheduledClause;

public class ScheduledClause_Impl extends ExtObjectImpl implements ScheduledClause {
    public ScheduledClause_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, Set superClasses) {
        super(immediatePackage, metaObject, proxy);
        DELEGATOR = delegator;
        // Without a meta object, propertyMeta0 stays null: the set is built without a collection
        // type and no add or remove events are fired.
        if (META_OBJECT != null) {
            MOFClass metaClass = (MOFClass)META_OBJECT;
            Collection properties = metaClass.getOwnedAttribute();
            // The meta class must own exactly one attribute, because the single attribute taken
            // next is assumed to be schedule; zero or two attributes stop construction.
            if (properties == null || properties.size() != 1) {
                throw new RuntimeException("1 properties expected but not found in metamodel: ScheduledClause");
            }
            Iterator propertiesIter = properties.iterator();
            propertyMeta0 = (Property)propertiesIter.next();
        }
        property0 = new OrderedSet("schedule", propertyMeta0 == null ? null : EMOFOCLUtilities.getCollectionType((Specification)propertyMeta0.refOutermostComposite(), CollectionKindEnum.ORDERED_SET, propertyMeta0.getType()), 1, -1) {
                public boolean add(Object element) {
                    // Rejects other types, including null, before the set changes, so the schedule
                    // only ever holds PeriodicInterval values.
                    if (!(element instanceof PeriodicInterval)) {
                        throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.PeriodicInterval");
                    }
                    // The listener event is fired only when the underlying set really changed;
                    // adding an element already present returns false and fires nothing.
                    if (super.add(element)) {
                        if (propertyMeta0 != null) firePropertyValueAdded(propertyMeta0, element);
                        return true;
                    } else {
                        return false;
                    }
                }

                public boolean remove(Object obj) {
                    if (super.remove(obj)) {
                        // Reports a removal, and fires the event, only when the object is no
                        // longer contained after super.remove.
                        if (!contains(obj)) {
                            if (propertyMeta0 != null) firePropertyValueRemoved(propertyMeta0, obj);
                            return true;
                        }
                        return false;
                    } else {
                        return false;
                    }
                }
        };
    }

    public void refDelete() {
        Collection container = getSchedule();
        // Clearing through the set's own remove path is left to OrderedSet; the schedule is
        // emptied before the superclass deletes this object.
        container.clear();
        super.refDelete();
    }

    public Collection refVerifyConstraints(boolean is_creation) {
        Collection violationErrors = new ArrayList();
        // The collection is checked against the delegator when there is one, so errors refer to
        // the outward object rather than this delegate.
        Collection errors0 = ((OCLCollection)getSchedule()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : this, propertyMeta0, false);
        if (errors0 != null) violationErrors.addAll(errors0);        // If the object's metaobject is an EMOFOCL metamodel:
        if (META_OBJECT != null) {
            MOFClass emofoclMetaObject = (MOFClass)META_OBJECT;
            Collection invariants = emofoclMetaObject.getInvariant();
            if (invariants != null) {
                for (Iterator invariantIter = invariants.iterator(); invariantIter.hasNext(); ) {
                    OclExpression invariant = (OclExpression)invariantIter.next();
                    EMOFOCLInterpreter emofoclInterpreter = getEMOFOCLInterpreter();
                    try {
                        // A null result means the invariant evaluated to OCL undefined, which is
                        // recorded as a violation just like false.
                        Boolean eval = (Boolean)emofoclInterpreter.evaluate(invariant, DELEGATOR != null ? DELEGATOR : this, getEMOFOCLInterpreterArgument());
                        if (eval == null) {
                            violationErrors.add(new ConstraintViolationException(this, emofoclMetaObject,
                            "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
                        } else {
                            if (!eval.booleanValue()) {
                                violationErrors.add(new ConstraintViolationException(this, emofoclMetaObject,
                                "Invariant violated on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
                            }
                        }
                    } catch (IllegalArgumentException iAE) {
                        // Evaluation failures are collected as errors instead of being thrown, so
                        // one broken invariant does not stop the remaining ones from being
                        // checked.
                        violationErrors.add(iAE);
                    } catch (ClassCastException cCE) {
                        violationErrors.add(cCE);
                    } catch (Exception e) {
                        violationErrors.add(e);
                    }
                }
            }
        }
        // Null, not an empty collection, means no violations, matching what the class proxy
        // expects when it merges results.
        return (violationErrors.isEmpty() ? null : violationErrors);
    }

    private Property propertyMeta0 = null;
    private OrderedSet property0;

    public Collection getSchedule() throws JmiException {
        return property0;
    }

    public ExtObject extDeepCopy(Map objectMap) {
        // objectMap is keyed by MOF id; returning an existing copy keeps shared members shared and
        // stops recursion on cycles.
        if (objectMap.containsKey(refMofId())) {
            return (ScheduledClause_Impl)objectMap.get(refMofId());
        }
        ScheduledClause_Impl copy = (ScheduledClause_Impl)PROXY.refCreateInstance(null);
        // The copy is registered before its members are copied, so a member that leads back to
        // this object receives this copy.
        objectMap.put(refMofId(), copy);
        Collection value = getSchedule();
        if (value != null) {
            for (Iterator iter = value.iterator(); iter.hasNext(); ) {
                ExtObject o = (ExtObject)iter.next();
                copy.getSchedule().add(o.extDeepCopy(objectMap));
            }
        }
        return copy;
    }

    private int hashCode = -1;

    public int extValueHash() {
        if (hashCode != -1) {
            return hashCode;
        }
        // For members whose hashes are 5 and 7, dump becomes "5,7,"; the result is the hash of the
        // decimal text of that string's hash, so member order changes the value.
        StringBuilder dump = new StringBuilder();
        if (getSchedule() != null) {
            for (Iterator iter = getSchedule().iterator(); iter.hasNext(); ) {
                dump.append(((ExtObject)iter.next()).extValueHash()).append(',');
            }
        }
        StringBuilder newDump = new StringBuilder();
        newDump.append(dump.toString().hashCode());
        dump = newDump;
        return dump.toString().hashCode();
    }

    public boolean extEquals(ExtObject other) {
        if (other == null) {
            return false;
        }
        // Equality is checked against the ScheduledClause interface, so any implementation can
        // match, not only this class.
        if (!(other instanceof ScheduledClause)) {
            return false;
        }
        ScheduledClause otherObj = (ScheduledClause)other;
        if (otherObj.equals(this)) {
            return true;
        }
        boolean equal = true;
        Collection mine = getSchedule();
        Collection theirs = otherObj.getSchedule();
        if (mine == null || theirs == null) {
            return mine == theirs;
        }
        if (mine.size() != theirs.size()) {
            return false;
        }
        Iterator mineIter = mine.iterator();
        Iterator theirsIter = theirs.iterator();
        // Members are compared pairwise in iteration order; the same intervals in a different
        // order are unequal.
        while (equal && mineIter.hasNext()) {
            equal = ((ExtObject)mineIter.next()).extEquals((ExtObject)theirsIter.next());
        }
        return equal;
    }

    public Object extVisit(ExtVisitor visitor, Object obj) throws Exception {
        // Visiting is refused here; this object can only be visited through whatever delegates to
        // it.
        throw new UnsupportedOperationException("Cannot visit delegate");
    }

    public String toString() {
        return "::slang::ScheduledClause : " + refMofId();
    }
}
