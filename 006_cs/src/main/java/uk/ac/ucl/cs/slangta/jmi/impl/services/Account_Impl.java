/*
 * Holds an Account's state: one party reference and a set of Evidence, each paired with the
 * metamodel Property used in change events and error reports. The constructor takes those two
 * properties from the Account metaclass in iteration order and builds a typed evidence set that
 * fires add and remove events. When the object has no delegator, it also fills name-keyed getter
 * and setter tables for reflective access. setParty and the evidence set notify listeners only on
 * real changes; refDelete empties both before deleting, and refVerifyConstraints, extDeepCopy and
 * the class proxy's XMI code all go through getParty and getEvidence.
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
import javax.jmi.reflect.WrongSizeException;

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
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.SLAngVisitor;
import uk.ac.ucl.cs.slangta.jmi.services.Account;
import uk.ac.ucl.cs.slangta.jmi.services.Evidence;
import uk.ac.ucl.cs.slangta.jmi.services.Party;

public class Account_Impl
extends ExtObjectImpl
implements
    Account
{
    /**
     * propertyMeta0 and property0 are the metamodel Property and value for party, and
     * propertyMeta1 and property1 those for evidence; both metas stay null without a metaobject,
     * which turns off events.
     */
    private Property propertyMeta0 = null;
    private Party property0;
    private Property propertyMeta1 = null;
    private uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set property1;
    /**
     * Cached value hash where -1 means not computed; the field is private and never reassigned
     * here, so it stays -1.
     */
    private int hashCode = -1;

    public Account_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl effectiveProxy, RefObject delegator, java.util.Set roleInstances) {
        super(immediatePackage, metaObject, effectiveProxy);
        DELEGATOR = delegator;
        if (META_OBJECT != null) {
            MOFClass _classifier = ((MOFClass) META_OBJECT);
            Collection tmp = _classifier.getOwnedAttribute();
            // The metaclass must own exactly two attributes: the first from its iterator is taken
            // as party and the second as evidence, so the metamodel's attribute order decides
            // which is which.
            if (tmp == null || tmp.size()!= 2) {
                throw new RuntimeException(new StringBuffer().append("2 properties expected but not found in metamodel: ").append("Account").toString());
            } else {
                Iterator iter = tmp.iterator();
                propertyMeta0 = ((Property) iter.next() );
                propertyMeta1 = ((Property) iter.next() );
            }
        }
        // The element type comes from the Specification that owns the evidence property, or is
        // null when there is no metamodel.
        property1 = new uk.ac.ucl.cs.emofocl.jmi.reflect.extended.Set("evidence", ((propertyMeta1 == null)?null:EMOFOCLUtilities.getCollectionType(((Specification) propertyMeta1.refOutermostComposite() ), CollectionKindEnum.SET, propertyMeta1.getType())), 0, (-1)) {

            public boolean add(Object value) {
                // Only Evidence values are accepted, so null is rejected too; a duplicate makes
                // super.add return false and fires no event.
                if ((value instanceof Evidence)) {
                    if (super.add(value)) {
                        if (propertyMeta1 != null) {
                            Account_Impl.this.firePropertyValueAdded(propertyMeta1, value);
                        }
                        return true;
                    } else {
                        return false;
                    }
                } else {
                    throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.Evidence");
                }
            }

            public boolean remove(Object value) {
                // The removed event fires only when removal succeeded and the value is no longer
                // present.
                if (super.remove(value)&&(this.contains(value)== false)) {
                    if (propertyMeta1 != null) {
                        Account_Impl.this.firePropertyValueRemoved(propertyMeta1, value);
                    }
                    return true;
                } else {
                    return false;
                }
            }

        }
        ;;
        // Reflective tables are built only for objects without a delegator; methods are keyed by
        // name, so with overloads the last one returned by getMethods wins.
        if (DELEGATOR == null) {
            Method[] methods = this.getClass().getMethods();
            HashMap methodMap = (new HashMap(methods.length) );
            for (int i = 0; i<methods.length; i ++) {
                methodMap.put(methods[i].getName(), methods[i]);
            }
            getters = (new HashMap(2) );
            setters = (new HashMap(2) );
            setterTargets = (new HashMap(2) );
            getters.put("evidence", methodMap.get("getEvidence"));
            try {
                // Evidence has no plain setter: its entry is the set's add(Object), invoked on the
                // set stored as its target, while party uses setParty on this object.
                setters.put("evidence", getEvidence().getClass().getMethod("add", ((objectClass == null)?(objectClass = classForName("java.lang.Object")) :objectClass)));
                methodMap.get("setEvidence");
            } catch (NoSuchMethodException nMEx) {
                throw new RuntimeException(nMEx);
            }
            setterTargets.put("evidence", getEvidence());
            getters.put("party", methodMap.get("getParty"));
            setters.put("party", methodMap.get("setParty"));
            setterTargets.put("party", this);
        }
    }

    public void refDelete() {
        // Party and evidence are cleared first so listeners get the change and removal events
        // before the object itself is deleted.
        setParty(null);
        getEvidence().clear();
        super.refDelete();
    }

    public Collection refVerifyConstraints(boolean deep) {
        // Gathers errors instead of throwing: a null party gives a WrongSizeException, the
        // evidence set checks itself, and each invariant is evaluated on the delegator if there is
        // one, else on this object.
        ArrayList _errorList = (new ArrayList() );
        if (getParty()== null) {
            _errorList.add(new WrongSizeException(propertyMeta0, new StringBuffer().append("Missing mandatory property 'party' on object: ").append(refMofId()).append(" of Java type '").append(((DELEGATOR != null)?DELEGATOR :this).getClass().getCanonicalName()).append("'").toString()));
        }
        Collection tmp = ((OCLCollection) getEvidence() ).refVerifyConstraints(((DELEGATOR != null)?DELEGATOR :this), propertyMeta1, false);
        if (tmp!= null) {
            _errorList.addAll(tmp);
        }
        if (META_OBJECT != null) {
            MOFClass _classifier = ((MOFClass) META_OBJECT);
            Collection _invariants = _classifier.getInvariant();
            if (_invariants!= null) {
                for (Iterator iter = _invariants.iterator(); iter.hasNext(); ) {
                    OclExpression invariant = ((OclExpression) iter.next() );
                    EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                    try {
                        Boolean result = ((Boolean) interpreter.evaluate(invariant, ((DELEGATOR != null)?DELEGATOR :this), getEMOFOCLInterpreterArgument()));
                        // A null result means the invariant was undefined and FALSE means it was
                        // violated; any exception, including a non-Boolean result's
                        // ClassCastException, is added as an error.
                        if (result == null) {
                            _errorList.add(new ConstraintViolationException(this, _classifier, new StringBuffer().append("Invariant evaluated to OCLUndefined on object: ").append(refMofId()).append(" of Java type '").append(((DELEGATOR != null)?DELEGATOR :this).getClass().getCanonicalName()).append("': ").append(invariant.getName()).toString()));
                        } else {
                            if (result.equals(Boolean.FALSE)) {
                                _errorList.add(new ConstraintViolationException(this, _classifier, new StringBuffer().append("Invariant violated on object: ").append(refMofId()).append(" of Java type '").append(((DELEGATOR != null)?DELEGATOR :this).getClass().getCanonicalName()).append("': ").append(invariant.getName()).toString()));
                            }
                        }
                    } catch (IllegalArgumentException iAE) {
                        _errorList.add(iAE);
                    } catch (ClassCastException cCE) {
                        _errorList.add(cCE);
                    } catch (Exception e) {
                        _errorList.add(e);
                    }
                }
            }
        }
        return (_errorList.isEmpty()?null:_errorList);
    }

    public Party getParty()
        throws JmiException
    {
        return property0;
    }

    public void setParty(Party newValue)
        throws JmiException
    {
        boolean fireEvent;
        // An event is due only when the value changes under equals: null to null or to an equal
        // party fires nothing, while null to a party fires once.
        if (((property0 == null && newValue != null)||(property0 != null && property0 .equals(newValue)== false))) {
            fireEvent = true;
        } else {
            fireEvent = false;
        }
        // The old value is captured before assignment so the event can report both.
        Object oldValue = property0;
        property0 = newValue;
        if ((fireEvent && propertyMeta0 != null)) {
            firePropertyValueChanged(propertyMeta0, newValue, oldValue);
        }
    }

    public java.util.Set getEvidence()
        throws JmiException
    {
        return property1;
    }

    public ExtObject extDeepCopy(Map _objectMap) {
        // The copy is entered in the map before recursing, so a cycle back to this object returns
        // the copy in progress instead of recursing forever.
        if (_objectMap.containsKey(refMofId())) {
            return ((Account_Impl) _objectMap.get(refMofId()) );
        } else {
            // The copy is made through the same class proxy, so it gets the same implementation
            // class and listeners.
            Account tmp = ((Account) ((RefClassImpl) PROXY).refCreateInstance(null) );
            Account_Impl copy = ((Account_Impl) tmp );
            _objectMap.put(refMofId(), copy);
            if (getParty() != null) {
                copy.setParty(((Party) getParty().extDeepCopy(_objectMap) ));
            }
            Collection collection = getEvidence();
            if (collection!= null) {
                for (Iterator i = collection.iterator(); i.hasNext(); ) {
                    ExtObject element = ((ExtObject) i.next() );
                    copy.getEvidence().add(element.extDeepCopy(_objectMap));
                }
            }
            return copy;
        }
    }

    public int extValueHash() {
        // With hashCode always -1, the value is recomputed on each call and ignores state: the
        // empty dump hashes to 0, "0" hashes to 48, and "48" hashes to 1668, which is returned.
        if (hashCode!=-1) {
            return hashCode;
        } else {
            StringBuilder dump = new StringBuilder();
            {
                StringBuilder newDump = new StringBuilder();
                newDump.append(dump.toString().hashCode());
                dump = newDump;
                StringBuilder newDump1 = new StringBuilder();
                newDump1.append(dump.toString().hashCode());
                dump = newDump1;
            }
            return dump.toString().hashCode();
        }
    }

    public boolean extEquals(ExtObject obj) {
        // Returns false for null or a non-Account and true for every other argument, whether or
        // not equals holds.
        if (obj == null) {
            return false;
        } else {
            if ((obj instanceof Account)==false) {
                return false;
            } else {
                Account object = ((Account) obj );
                if (object.equals(this)) {
                    return true;
                } else {
                    boolean modelEquality = true;
                    return true;
                }
            }
        }
    }

    public Object extVisit(ExtVisitor visitor, Object target)
        throws Exception
    {
        // Double dispatch: only an SLAngVisitor is accepted, and its Account overload does the
        // work.
        if ((visitor instanceof SLAngVisitor)) {
            return ((SLAngVisitor) visitor).visit(this, target);
        } else {
            throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
        }
    }

    public String toString() {
        return new StringBuffer().append("::services::Account : ").append(refMofId()).toString();
    }

	/**
	 * Loads a class by name, turning ClassNotFoundException into an unchecked NoClassDefFoundError
	 * with the original as its cause.
	 */
	static Class classForName(String className) {

		try {
			return Class.forName(className);
		} catch (ClassNotFoundException cnfe) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(cnfe);
		}
	}
    /**
     * Lazily loaded Class for Object, used as the parameter type when looking up the evidence
     * set's add method.
     */
    private static Class objectClass;
}
