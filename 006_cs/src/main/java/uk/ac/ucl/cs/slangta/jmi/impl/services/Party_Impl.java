/*
 * Implements one Party object whose single property, evidence, is a typed set. Adding to or
 * removing from that set keeps the opposite end, Evidence.supporters, in step and fires property
 * events. The constructor requires a metamodel class with exactly one owned attribute. When there
 * is no delegator, it also builds the reflective getter and setter tables that map the name
 * evidence onto this set. Other operations verify constraints, combining the set's own checks with
 * OCL invariants run by the interpreter, make a deep copy through a shared id map, and dispatch to
 * an SLAngVisitor.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.services;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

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
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.SLAngVisitor;
import uk.ac.ucl.cs.slangta.jmi.services.Evidence;
import uk.ac.ucl.cs.slangta.jmi.services.Party;

public class Party_Impl extends ExtObjectImpl implements Party {

    /**
     * The metamodel Property for evidence, or null when no meta object is supplied. In that case
     * the set has no type and no property events are fired.
     */
    private Property propertyMeta0;

    private Set property0;

    private int hashCode = -1;

    static Class objectClass;

    /**
     * Constructor looked up reflectively by Party_ClassImpl.
     */
    public Party_Impl(final RefPackageImpl immediatePackage,
                      final RefObject metaObject, final RefClassImpl refClassImpl,
                      final RefObject refDelegator, final java.util.Set superClasses) {
        super(immediatePackage, metaObject, refClassImpl);
        // DELEGATOR is the object that stands for this one to the outside world. Wherever it is
        // null, this object stands for itself, and that choice is repeated throughout the class.
        this.DELEGATOR = refDelegator;
        propertyMeta0 = null;
        if (META_OBJECT != null) {
            Collection properties = ((MOFClass) META_OBJECT)
                    .getOwnedAttribute();
            // The single owned attribute is taken to be evidence. Any other count, including none,
            // aborts construction.
            if (properties == null || properties.size() != 1) {
                throw new RuntimeException(
                        "1 properties expected but not found in metamodel: Party");
            }
            Iterator it = properties.iterator();
            propertyMeta0 = (Property) it.next();
        }
        property0 = new Set(
                "evidence",
                (propertyMeta0 == null) ? null : EMOFOCLUtilities
                        .getCollectionType((Specification) propertyMeta0
                                        .refOutermostComposite(),
                                CollectionKindEnum.SET, propertyMeta0.getType()),
                0, -1) {
            @Override
            public boolean add(final Object newValue) {
                // Anything that is not an Evidence, null included, is rejected before the set
                // changes.
                if (!(newValue instanceof Evidence)) {
                    throw new IllegalArgumentException(
                            "Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.Evidence");
                }
                // The opposite end is updated and an event fired only when the set actually
                // changed, so adding a duplicate returns false quietly. The contains check stops a
                // second add when supporters already holds this party.
                if (super.add(newValue)) {
                    // keep the opposite end (Evidence.supporters) in sync
                    Collection other = ((Evidence) newValue)
                            .getSupporters();
                    if (!other
                            .contains((Party_Impl.this.DELEGATOR == null) ? Party_Impl.this
                                    : Party_Impl.this.DELEGATOR)) {
                        other
                                .add((Party_Impl.this.DELEGATOR == null) ? Party_Impl.this
                                        : (Party) Party_Impl.this.DELEGATOR);
                    }
                    if (Party_Impl.this.propertyMeta0 != null) {
                        Party_Impl.this.firePropertyValueAdded(Party_Impl.this.propertyMeta0, newValue);
                    }
                    return true;
                }
                return false;
            }

            @Override
            public boolean remove(final Object oldValue) {
                if (super.remove(oldValue)) {
                    // Once the value is gone from this set, this party is removed from the
                    // evidence's supporters repeatedly until it is no longer there. The removal
                    // event fires only on this path.
                    if (!contains(oldValue)) {
                        Collection other = ((Evidence) oldValue)
                                .getSupporters();
                        Object supporter = (Party_Impl.this.DELEGATOR == null) ? Party_Impl.this
                                : Party_Impl.this.DELEGATOR;
                        while (other.contains(supporter)) {
                            other.remove(supporter);
                        }
                        if (Party_Impl.this.propertyMeta0 != null) {
                            Party_Impl.this.firePropertyValueRemoved(Party_Impl.this.propertyMeta0, oldValue);
                        }
                        return true;
                    }
                }
                return false;
            }
        };
        // The reflective tables are built only for an object without a delegator. Here the setter
        // for evidence is the set's add(Object) and its target is the set itself, so a reflective
        // set adds a value rather than replacing the collection.
        if (this.DELEGATOR == null) {
            Method[] methods = this.getClass().getMethods();
            HashMap methodMap = new HashMap(methods.length);
            for (int idx = 0; idx < methods.length; idx++) {
                methodMap.put(methods[idx].getName(), methods[idx]);
            }
            getters = new HashMap(1);
            setters = new HashMap(1);
            setterTargets = new HashMap(1);
            getters.put("evidence", methodMap.get("getEvidence"));
            try {
                setters.put("evidence", getEvidence().getClass().getMethod(
                        "add",
                        (objectClass == null) ? (objectClass = classForName("java.lang.Object"))
                                : objectClass));
                methodMap.get("setEvidence");
            } catch (NoSuchMethodException nSME) {
                throw new RuntimeException(nSME);
            }
            setterTargets.put("evidence", getEvidence());
        }
    }

    @Override
    public void refDelete() {
        getEvidence().clear();
        super.refDelete();
    }

    @Override
    public Collection refVerifyConstraints(final boolean deepVerify) {
        ArrayList allErrors = new ArrayList();
        // The set checks its own values against propertyMeta0, with the outward-facing object as
        // owner.
        Collection errors = ((OCLCollection) getEvidence())
                .refVerifyConstraints((DELEGATOR != null) ? DELEGATOR : this, propertyMeta0,
                        false);
        if (errors != null) {
            allErrors.addAll(errors);
        }
        if (META_OBJECT != null) {
            MOFClass type = (MOFClass) META_OBJECT;
            Collection invariants = type.getInvariant();
            if (invariants != null) {
                for (Iterator it = invariants.iterator(); it.hasNext();) {
                    OclExpression invariant = (OclExpression) it
                            .next();
                    EMOFOCLInterpreter interpreter = this
                            .getEMOFOCLInterpreter();
                    try {
                        // Each invariant is evaluated against the outward-facing object. A null
                        // result (OCL undefined) and false both become a
                        // ConstraintViolationException that names the invariant. Any exception is
                        // collected rather than thrown, so the remaining invariants still run, and
                        // null is returned when nothing is found.
                        Boolean result = (Boolean) interpreter.evaluate(
                                invariant, (DELEGATOR != null) ? DELEGATOR : this,
                                this.getEMOFOCLInterpreterArgument());
                        if (result == null) {
                            allErrors
                                    .add(new ConstraintViolationException(
                                            this,
                                            type,
                                            "Invariant evaluated to OCLUndefined on object: "
                                                    + refMofId()
                                                    + " of Java type '"
                                                    + ((DELEGATOR != null) ? DELEGATOR : this).getClass().getCanonicalName()
                                                    + "': "
                                                    + invariant.getName()));
                        } else if (!result) {
                            allErrors
                                    .add(new ConstraintViolationException(
                                            this, type,
                                            "Invariant violated on object: "
                                                    + refMofId()
                                                    + " of Java type '"
                                                    + ((DELEGATOR != null) ? DELEGATOR : this).getClass().getCanonicalName()
                                                    + "': "
                                                    + invariant.getName()));
                        }
                    } catch (IllegalArgumentException iAE) {
                        allErrors.add(iAE);
                    } catch (ClassCastException cCE) {
                        allErrors.add(cCE);
                    } catch (Exception e) {
                        allErrors.add(e);
                    }
                }
            }
        }
        return (allErrors.isEmpty()) ? null : allErrors;
    }

    public java.util.Set getEvidence()
            throws JmiException {
        return property0;
    }

    @Override
    public ExtObject extDeepCopy(final Map objectMap) {
        // objectMap is keyed by MOF id, so an original reached more than once yields one shared
        // copy. The copy is registered before its evidence is copied, so a cycle that leads back
        // to this party returns the copy instead of recursing forever.
        if (objectMap.containsKey(refMofId())) {
            return (Party_Impl) objectMap.get(refMofId());
        }
        Party_Impl copy = (Party_Impl) this.PROXY.refCreateInstance(null);
        objectMap.put(refMofId(), copy);
        Collection value = getEvidence();
        if (value != null) {
            for (Iterator it = value.iterator(); it.hasNext();) {
                ExtObject o = (ExtObject) it
                        .next();
                // Each copied Evidence goes through the copy's typed set, which also adds the copy
                // to that evidence's supporters.
                copy.getEvidence().add(o.extDeepCopy(objectMap));
            }
        }
        return copy;
    }

    @Override
    public int extValueHash() {
        if (hashCode != -1) {
            return hashCode;
        }
        StringBuilder dump = new StringBuilder();
        StringBuilder newDump = new StringBuilder();
        newDump.append(dump.toString().hashCode());
        dump = newDump;
        return dump.toString().hashCode();
    }

    @Override
    public boolean extEquals(final ExtObject extObject) {
        if (extObject == null) {
            return false;
        }
        if (!(extObject instanceof Party)) {
            return false;
        }
        Party other = (Party) extObject;
        if (other.equals(this)) {
            return true;
        }
        boolean equal = true;
        return true;
    }

    @Override
    public Object extVisit(final ExtVisitor visitor, final Object arg)
            throws Exception {
        // Only an SLAngVisitor can be dispatched to, through its visit overload for Party; any
        // other visitor is refused with IllegalArgumentException.
        if ((visitor instanceof SLAngVisitor)) {
            return ((SLAngVisitor) visitor).visit(this, arg);
        }
        throw new IllegalArgumentException(
                "Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
    }

    @Override
    public String toString() {
        return "::services::Party : " + refMofId();
    }

    /**
     * Same conversion as in the class proxy: a missing class surfaces as NoClassDefFoundError.
     */
    static Class classForName(final String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }
}
