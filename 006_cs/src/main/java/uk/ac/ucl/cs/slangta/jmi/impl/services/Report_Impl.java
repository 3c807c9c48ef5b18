/*
 * Implements a Report model object for a JMI repository. It stores its own two properties,
 * dispatcher and recipient, while the inherited Event features (date, witnesses and evidence) live
 * in a separate Event delegate created by the constructor. The constructor must run first: it
 * wires that delegate and reads the two property metaobjects that the setters use for change
 * events and that constraint checks attach to errors. Deletion, validation, deep copy and value
 * equality each combine this object's two fields with the delegate's state.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.services;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.WrongSizeException;

import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.services.Party;
import uk.ac.ucl.cs.slangta.jmi.services.Report;
import uk.ac.ucl.cs.slangta.jmi.types.Date;

public class Report_Impl extends ExtObjectImpl 
    implements Report
{

    /**
     * The superClasses set records which superclass proxies already have a delegate in this
     * object's chain. Passing it down stops any superclass from getting a second delegate.
     */
    public Report_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, Set superClasses)
    {
        super(immediatePackage, metaObject, proxy);
        DELEGATOR = delegator;
        Event_ClassImpl superProxy = (Event_ClassImpl)IMMEDIATE_PACKAGE.refClass("Event");
        // If Event is already in the set, superClassProxy stays null. The Event accessors below
        // then throw IllegalStateException, which marks this instance as a delegate itself.
        if(!superClasses.contains(superProxy))
        {
            superClasses.add(superProxy);
            // The new Event delegate gets the outermost object as its own delegator: the delegator
            // passed in, or this when there is none.
            superClassProxy = (Event_Impl)superProxy.createDelegate(DELEGATOR == null ? this : DELEGATOR, superClasses);
        }
        if(META_OBJECT != null)
        {
            MOFClass metaClass = (MOFClass)META_OBJECT;
            Collection properties = metaClass.getOwnedAttribute();
            // The metaclass must own exactly two attributes. A null collection or any other count
            // aborts construction.
            if(properties == null || properties.size() != 2)
                throw new RuntimeException((new StringBuilder("2 properties expected but not found in metamodel: ")).append("Report").toString());
            Iterator it = properties.iterator();
            // The mapping relies on iteration order: the first owned attribute is taken as
            // dispatcher and the second as recipient.
            dispatcherMeta = (Property)it.next();
            recipientMeta = (Property)it.next();
        }
    }

    public void refDelete()
    {
        // Clearing through the setters fires a change event for each non-null value before the
        // Event delegate and then this object are deleted.
        setDispatcher(null);
        setRecipient(null);
        if(superClassProxy != null)
            superClassProxy.refDelete();
        super.refDelete();
    }

    /**
     * Gathers errors from the Event delegate, from the two mandatory properties and from every OCL
     * invariant of the metaclass. Returns null, not an empty collection, when nothing is wrong.
     */
    public Collection refVerifyConstraints(boolean deepVerify)
    {
        Collection result = null;
        java.util.ArrayList allErrors = new ArrayList();
        if(superClassProxy != null)
        {
            Collection errors = superClassProxy.refVerifyConstraints(deepVerify);
            if(errors != null)
                allErrors.addAll(errors);
        }
        // A null dispatcher or recipient yields a WrongSizeException against that property's
        // metaobject. The message names the Java type of the delegator when one exists.
        if(getDispatcher() == null)
            allErrors.add(new WrongSizeException(dispatcherMeta, (new StringBuffer()).append("Missing mandatory property 'dispatcher' on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : ((Object) (this))).getClass().getCanonicalName()).append("'").toString()));
        if(getRecipient() == null)
            allErrors.add(new WrongSizeException(recipientMeta, (new StringBuffer()).append("Missing mandatory property 'recipient' on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : ((Object) (this))).getClass().getCanonicalName()).append("'").toString()));
        if(META_OBJECT != null)
        {
            MOFClass type = (MOFClass)META_OBJECT;
            Collection invariants = type.getInvariant();
            if(invariants != null)
            {
                Iterator it = invariants.iterator();
                do
                {
                    if(!it.hasNext())
                        break;
                    OclExpression invariant = (OclExpression)it.next();
                    EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                    try
                    {
                        // Invariants are evaluated against the delegator when present, so OCL sees
                        // the outermost object. A null result means OCL undefined and is reported
                        // separately from false.
                        Boolean result2 = (Boolean)interpreter.evaluate(invariant, DELEGATOR != null ? DELEGATOR : ((Object) (this)), getEMOFOCLInterpreterArgument());
                        if(result2 == null)
                            allErrors.add(new ConstraintViolationException(this, type, (new StringBuffer()).append("Invariant evaluated to OCLUndefined on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : ((Object) (this))).getClass().getCanonicalName()).append("': ").append(invariant.getName()).toString()));
                        else
                        if(!result2.booleanValue())
                            allErrors.add(new ConstraintViolationException(this, type, (new StringBuffer()).append("Invariant violated on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : ((Object) (this))).getClass().getCanonicalName()).append("': ").append(invariant.getName()).toString()));
                    }
                    catch(IllegalArgumentException iAE)
                    {
                        // Evaluation failures are collected as errors instead of propagating, so
                        // one failing invariant does not stop the remaining ones from being
                        // checked.
                        allErrors.add(iAE);
                    }
                    catch(ClassCastException cCE)
                    {
                        allErrors.add(cCE);
                    }
                    catch(Exception e)
                    {
                        allErrors.add(e);
                    }
                } while(true);
            }
        }
        if(!allErrors.isEmpty())
            result = allErrors;
        return result;
    }

    public Set getEvidence()
        throws JmiException
    {
        // Forwards to the Event delegate; getWitnesses, getDate and setDate follow the same
        // pattern.
        if(superClassProxy == null)
        {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        } else
        {
            return superClassProxy.getEvidence();
        }
    }

    public Collection getWitnesses()
        throws JmiException
    {
        if(superClassProxy == null)
        {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        } else
        {
            return superClassProxy.getWitnesses();
        }
    }

    public Date getDate()
        throws JmiException
    {
        if(superClassProxy == null)
        {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        } else
        {
            return superClassProxy.getDate();
        }
    }

    public void setDate(Date value)
        throws JmiException
    {
        if(superClassProxy == null)
        {
            throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
        } else
        {
            superClassProxy.setDate(value);
            return;
        }
    }

    public Party getDispatcher()
        throws JmiException
    {
        return dispatcher;
    }

    public void setDispatcher(Party newValue)
        throws JmiException
    {
        // Change is detected with equals. Null to null, or replacing a party with an equal one,
        // gives false and fires nothing; null to a party, or a party to null, fires once. No event
        // fires while dispatcherMeta is null, which is the case when no metaobject was supplied.
        boolean change = dispatcher == null && newValue != null || dispatcher != null && !dispatcher.equals(newValue);
        Party oldValue = dispatcher;
        dispatcher = newValue;
        if(change && dispatcherMeta != null)
            firePropertyValueChanged(dispatcherMeta, newValue, oldValue);
    }

    public Party getRecipient()
        throws JmiException
    {
        return recipient;
    }

    public void setRecipient(Party newValue)
        throws JmiException
    {
        // Same change rule as setDispatcher: events fire only for a real change and only when
        // recipientMeta is known.
        boolean change = recipient == null && newValue != null || recipient != null && !recipient.equals(newValue);
        Party oldValue = recipient;
        recipient = newValue;
        if(change && recipientMeta != null)
            firePropertyValueChanged(recipientMeta, newValue, oldValue);
    }

    /**
     * objectMap maps the MOF ids of originals to their copies. A repeat visit returns the existing
     * copy, so shared references stay shared in the copied graph.
     */
    public ExtObject extDeepCopy(Map objectMap)
    {
        if(objectMap.containsKey(refMofId()))
            return (Report_Impl)objectMap.get(refMofId());
        // The copy is registered before any property is copied. A reference cycle leading back to
        // this report then finds the copy in the map instead of recursing without end.
        Report_Impl copy = (Report_Impl)PROXY.refCreateInstance(null);
        objectMap.put(refMofId(), copy);
        if(getDispatcher() != null)
            copy.setDispatcher((Party)getDispatcher().extDeepCopy(objectMap));
        if(getRecipient() != null)
            copy.setRecipient((Party)getRecipient().extDeepCopy(objectMap));
        // Inherited Event features, held by the Event delegate.
        if(getDate() != null)
            copy.setDate((Date)getDate().extDeepCopy(objectMap));
        // Witness and evidence copies are added to the copy's own collections, which come from the
        // copy's Event delegate. These calls throw when this object has no Event delegate.
        for(Iterator it = getWitnesses().iterator(); it.hasNext();)
            copy.getWitnesses().add(((ExtObject)it.next()).extDeepCopy(objectMap));
        for(Iterator it = getEvidence().iterator(); it.hasNext();)
            copy.getEvidence().add(((ExtObject)it.next()).extDeepCopy(objectMap));
        return copy;
    }

    /**
     * A hashCode other than -1 is returned as a cached result.
     */
    public int extValueHash()
    {
        if(hashCode != -1)
            return hashCode;
        // No property value is appended to the dump, so every Report yields the same hash, and
        // value-equal reports therefore always hash alike.
        StringBuilder dump = new StringBuilder();
        StringBuilder newDump = new StringBuilder();
        newDump.append(dump.toString().hashCode());
        dump = newDump;
        StringBuilder newDump1 = new StringBuilder();
        newDump1.append(dump.toString().hashCode());
        dump = newDump1;
        return dump.toString().hashCode();
    }

    public boolean extEquals(ExtObject extObject)
    {
        if(extObject == null)
            return false;
        if(!(extObject instanceof Report))
            return false;
        Report other = (Report)extObject;
        // An equals match short-circuits before the field-by-field comparison.
        if(other.equals(this))
            return true;
        // Date is compared only when this object holds an Event delegate, because getDate throws
        // without one.
        boolean equal = valueEqual(getDispatcher(), other.getDispatcher()) && valueEqual(getRecipient(), other.getRecipient()) && (superClassProxy == null || valueEqual(getDate(), other.getDate()));
        return equal;
    }

    /**
     * Null-safe comparison: two nulls are equal, and null against non-null is not. ExtObject pairs
     * are compared by value through extEquals, so two distinct parties with equal values count as
     * equal; anything else falls back to equals.
     */
    private static boolean valueEqual(Object a, Object b)
    {
        if(a == null)
            return b == null;
        if(a instanceof ExtObject && b instanceof ExtObject)
            return ((ExtObject)a).extEquals((ExtObject)b);
        return a.equals(b);
    }

    public Object extVisit(ExtVisitor visitor, Object argument)
        throws Exception
    {
        // Visitors are refused on this class in all cases.
        throw new UnsupportedOperationException("Cannot visit delegate");
    }

    public String toString()
    {
        // Produces, for example, "::services::Report : " followed by the MOF id.
        return (new StringBuffer()).append("::services::Report : ").append(refMofId()).toString();
    }

    /**
     * Null when this instance is itself the delegate for another object (see constructor).
     */
    private Event_Impl superClassProxy;
    private Property dispatcherMeta = null;
    private Party dispatcher;
    private Property recipientMeta = null;
    private Party recipient;
    /**
     * -1 is read by extValueHash as meaning no cached hash.
     */
    private int hashCode = -1;
}
