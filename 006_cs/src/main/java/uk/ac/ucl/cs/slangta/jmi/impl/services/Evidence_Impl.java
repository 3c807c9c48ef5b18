/*
 * Holds one Evidence object, whose two association ends are kept in sync with their opposites. The
 * constructor takes the metaclass's two owned attributes and its first owned operation, then
 * builds a supporters bag of Party and an events set of Event. Their add and remove overrides
 * update Party.getEvidence or Event.getEvidence on the other side and fire property events. When a
 * delegator is given, it replaces this object in back links and as self in OCL evaluation.
 * refVerifyConstraints and correlated evaluate OCL from the metaclass, and extDeepCopy copies the
 * object graph through the proxy, using a map keyed by MOF id.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.services;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;

import uk.ac.ucl.cs.emofocl.jmi.EMOFOCLUtilities;
import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.emof.Operation;
import uk.ac.ucl.cs.emofocl.jmi.emof.Property;
import uk.ac.ucl.cs.emofocl.jmi.extensions.Specification;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.types.CollectionKindEnum;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.UndefinedResultException;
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

/**
 * This class is an implementation of the <b>Evidence Class</b>.
 */
public class Evidence_Impl
    extends ExtObjectImpl
    implements Evidence
{
    //
    // Constructors
    //

    /**
     * Construct an instance of this class.
     */
    public Evidence_Impl(
        RefPackageImpl immediatePackage,
        RefObject metaObject,
        RefClassImpl proxy,
        RefObject delegator,
        java.util.Set superClasses
    ) {
        super(immediatePackage, metaObject, proxy);
        // DELEGATOR, when non-null, is what gets stored in opposite ends and passed as self to
        // OCL; otherwise this object is used.
        DELEGATOR = delegator;
        if (META_OBJECT!=null)
        {
            MOFClass metaClass = (MOFClass)META_OBJECT;
            Collection properties = metaClass.getOwnedAttribute();
            // Exactly two owned attributes are required, and their iteration order decides the
            // mapping: the first becomes the supporters metadata, the second the events metadata.
            if ((properties==null) || (properties.size()!=2))
            {
                throw new RuntimeException("2 properties expected but not found in metamodel: Evidence");
            }
            Iterator it = properties.iterator();
            propertyMeta0 = (Property)it.next();
            propertyMeta1 = (Property)it.next();
        }
        if (META_OBJECT!=null)
        {
            MOFClass metaClass = (MOFClass)META_OBJECT;
            Collection operations = metaClass.getOwnedOperation();
            // Only the first owned operation is kept; correlated evaluates it, and any further
            // operations are ignored.
            if ((operations==null) || (operations.size()==0))
            {
                throw new RuntimeException("Operations expected but not found in metamodel: Evidence");
            }
            Iterator it = operations.iterator();
            operationMeta0 = (Operation)it.next();
            if (operationMeta0==null)
            {
                throw new RuntimeException("Operation not found in metamodel: correlated(other : ::services::Evidence) : ::types::Boolean");
            }
        }
        // With no meta-object the collection type is null and propertyMeta0 stays null, so the
        // collections still work but fire no property events.
        property0 = new Bag("supporters", propertyMeta0 == null ? null : EMOFOCLUtilities.getCollectionType(
            ((Specification)propertyMeta0.refOutermostComposite()),
            CollectionKindEnum.BAG,  propertyMeta0.getType()), 1, -1)
        {
            // Only a Party is accepted; anything else, including null, throws
            // IllegalArgumentException. After a successful add, the party's evidence collection
            // gets this object, or the delegator, unless it already holds it, so a link is not
            // added twice from this side.
            public boolean add(final Object element)
            {
                if (element instanceof Party)
                {
                    // When super.add returns false, no back link is made and no event fires.
                    if (super.add(element))
                    {
                        Collection other = (((Party)element).getEvidence());
                        if (! other.contains(DELEGATOR == null ? Evidence_Impl.this : DELEGATOR))
                        {
                            other.add(DELEGATOR == null ? (Evidence)Evidence_Impl.this : (Evidence)DELEGATOR);
                        }
                        if (propertyMeta0!=null)
                        {
                            Evidence_Impl.this.firePropertyValueAdded(propertyMeta0, element);
                        }
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                }
                throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.Party");
            }

            public boolean remove(final Object element)
            {
                // Because this is a bag, a party can appear more than once. Its back link is
                // dropped, and the removed event fired, only when the last copy goes: for example, a
                // party added twice keeps its link after the first remove. The loop then clears every
                // occurrence on the other side.
                if (super.remove(element))
                {
                    if (!contains(element))
                    {
                        Collection other = (((Party)element).getEvidence());
                        while (other.contains(DELEGATOR == null ? Evidence_Impl.this : DELEGATOR))
                        {
                            other.remove(DELEGATOR == null ? Evidence_Impl.this : DELEGATOR);
                        }
                        if (propertyMeta0!=null)
                        {
                            Evidence_Impl.this.firePropertyValueRemoved(propertyMeta0, element);
                        }
                    }
                    return true;
                }
                else
                {
                    return false;
                }
            }

        };
        property1 = new Set("events", propertyMeta1 == null ? null : EMOFOCLUtilities.getCollectionType(
            ((Specification)propertyMeta1.refOutermostComposite()),
            CollectionKindEnum.SET,  propertyMeta1.getType()), 1, -1)
        {
            // Mirrors the supporters add, with Event.getEvidence as the opposite end and Event as
            // the only accepted type.
            public boolean add(final Object element)
            {
                if (element instanceof Event)
                {
                    if (super.add(element))
                    {
                        Collection other = (((Event)element).getEvidence());
                        if (! other.contains(DELEGATOR == null ? Evidence_Impl.this : DELEGATOR))
                        {
                            other.add(DELEGATOR == null ? (Evidence)Evidence_Impl.this : (Evidence)DELEGATOR);
                        }
                        if (propertyMeta1!=null)
                        {
                            Evidence_Impl.this.firePropertyValueAdded(propertyMeta1, element);
                        }
                        return true;
                    }
                    else
                    {
                        return false;
                    }
                }
                throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.services.Event");
            }

            public boolean remove(final Object element)
            {
                // Returns true only when the element was removed and no copy of it remains; only
                // then are the back links dropped and the removed event fired.
                if (super.remove(element) && (!contains(element)))
                {
                    Collection other = (((Event)element).getEvidence());
                    // The loop removes every occurrence of this object, or the delegator, from the
                    // event's evidence collection, not just one.
                    while (other.contains(DELEGATOR == null ? Evidence_Impl.this : DELEGATOR))
                    {
                        other.remove(DELEGATOR == null ? Evidence_Impl.this : DELEGATOR);
                    }
                    if (propertyMeta1!=null)
                    {
                        Evidence_Impl.this.firePropertyValueRemoved(propertyMeta1, element);
                    }
                    return true;
                }
                else
                {
                    return false;
                }
            }

        };
    }

    //
    // Implementation of RefBaseObject
    //
    public void refDelete()
    {
        // Both collections are emptied before super.refDelete runs, while the object is still
        // live.
        getSupporters().clear();
        getEvents().clear();
        super.refDelete();
    }

    public Collection refVerifyConstraints(boolean deepVerify)
    {
        ArrayList allErrors = new ArrayList();
        // Each collection checks itself against its property metadata, with the delegator or this
        // object as owner; false is passed in place of deepVerify.
        Collection supportersErrors = ((OCLCollection ) getSupporters()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : (Evidence)this, propertyMeta0, false);
        if (supportersErrors!=null)
        {
            allErrors.addAll(supportersErrors);
        }
        Collection eventsErrors = ((OCLCollection ) getEvents()).refVerifyConstraints(DELEGATOR != null ? DELEGATOR : (Evidence)this, propertyMeta1, false);
        if (eventsErrors!=null)
        {
            allErrors.addAll(eventsErrors);
        }
        // Each OCL invariant of the metaclass is then evaluated with the delegator or this object
        // as self. A null result (OCL undefined) and a false result each add a
        // ConstraintViolationException that names the MOF id, the Java type and the invariant.
        if (META_OBJECT!=null)
        {
            MOFClass type = (MOFClass)META_OBJECT;
            Collection invariants = type.getInvariant();
            if (invariants != null)
            {
                for (Iterator it = invariants.iterator(); it.hasNext();)
                {
                    OclExpression invariant = (OclExpression)it.next();
                    EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                    try
                    {
                        // A non-Boolean result fails this cast with ClassCastException. That
                        // exception, like any other thrown during evaluation, is added to the
                        // errors below instead of being thrown, so the remaining invariants are
                        // still checked.
                        Boolean result = (Boolean)interpreter.evaluate(
                            invariant,
                            DELEGATOR != null ? DELEGATOR : (Evidence)this,
                            getEMOFOCLInterpreterArgument());
                        if (result == null)
                        {
                            allErrors.add(new ConstraintViolationException(
                                (Evidence)this,
                                type,
                                new StringBuffer("Invariant evaluated to OCLUndefined on object: ").append(refMofId())
                                    .append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : (Evidence)this).getClass().getCanonicalName())
                                    .append("': ").append(invariant.getName()).toString()
                            ));
                        }
                        else if (result == false)
                        {
                            allErrors.add(new ConstraintViolationException(
                                (Evidence)this,
                                type,
                                new StringBuffer("Invariant violated on object: ").append(refMofId())
                                    .append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : (Evidence)this).getClass().getCanonicalName())
                                    .append("': ").append(invariant.getName()).toString()
                            ));
                        }
                    }
                    catch (IllegalArgumentException iAE)
                    {
                        allErrors.add(iAE);
                    }
                    catch (ClassCastException cCE)
                    {
                        allErrors.add(cCE);
                    }
                    catch (Exception e)
                    {
                        allErrors.add(e);
                    }
                }
            }
        }
        // Null instead of an empty list lets the proxy's refVerifyConstraints skip objects with no
        // errors.
        return allErrors.isEmpty() ? null : allErrors;
    }

    //
    // Implementation of the attributes and associations
    //
    private Property propertyMeta0 = null;
    private Bag property0;
    /**
     * The live bag is returned, so callers' add and remove go through the linking overrides above.
     */
    public Collection getSupporters()
        throws JmiException
    {
        return property0;
    }
    private Property propertyMeta1 = null;
    private Set property1;
    public java.util.Set getEvents()
        throws JmiException
    {
        // The live set is returned, with the same linking behaviour as the supporters bag.
        return property1;
    }
    //
    // Implementation of operations
    //
    private Operation operationMeta0 = null;
    /**
     * Evaluates the OCL body of the first owned operation, with the delegator or this object as
     * self and other as the only argument. UnsupportedOperationException is thrown when there is
     * no meta-object or the operation has no result expression.
     */
    public boolean correlated(Evidence other)
    {
        if (operationMeta0 != null)
        {
            OclExpression resultExp = operationMeta0.getResult();
            if (resultExp != null)
            {
                EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                List arguments = new ArrayList(1);
                arguments.add(other);
                try
                {
                    Object result = interpreter.evaluate(operationMeta0, DELEGATOR != null ? DELEGATOR : (Evidence)this, arguments, getEMOFOCLInterpreterArgument());
                    try
                    {
                        // An undefined OCL result comes back as null, fails the unboxing with
                        // NullPointerException and is reported as UndefinedResultException.
                        return ((Boolean)result).booleanValue();
                    }
                    catch (NullPointerException nPR)
                    {
                        throw new UndefinedResultException((Evidence)this, operationMeta0, "Null result evaluating OCL");
                    }
                }
                catch (JmiException jMIE)
                {
                    // JmiExceptions, including the UndefinedResultException above, pass through
                    // unchanged; any other exception is wrapped in a RuntimeException that keeps
                    // it as the cause.
                    throw jMIE;
                }
                catch (Exception e)
                {
                    throw new RuntimeException("Exception occurred interpreting OCL definition of correlated(other : ::services::Evidence) : ::types::Boolean: " + e.getMessage(), e);
                }
            }
        }
        //
        // No implementation provided
        throw new UnsupportedOperationException("No implementation for: correlated(other : ::services::Evidence) : ::types::Boolean");
    }

    //
    // ExtObjectSupport
    //
    public ExtObject extDeepCopy(final Map objectMap)
    {
        // The map is keyed by the originals' MOF ids, so shared and cyclic references end up at
        // one copy. For example, when evidence A is supported by party P and P's evidence includes
        // A, copying P re-enters here for A and gets A's existing copy.
        if (objectMap.containsKey(refMofId()))
        {
            return (Evidence_Impl)objectMap.get(refMofId());
        }
        else
        {
            Evidence_Impl copy = (Evidence_Impl)PROXY.refCreateInstance(null);
            // The copy is registered before its members are copied, which is what lets that
            // re-entry find it.
            objectMap.put(refMofId(), copy);
            Collection supporters = getSupporters();
            if (supporters != null)
            {
                for (Iterator it = supporters.iterator(); it.hasNext();)
                {
                    ExtObject toCopy = (ExtObject)it.next();
                    ExtObject componentCopy = toCopy.extDeepCopy(objectMap);
                    // Adding through the copy's own collections also links the copied party back
                    // to the copy. Copying the party copies its evidence too, which may already
                    // have linked it.
                    if (!copy.getSupporters().contains(componentCopy))
                        copy.getSupporters().add(componentCopy);
                }
            }
            Collection events = getEvents();
            if (events != null)
            {
                for (Iterator it = events.iterator(); it.hasNext();)
                {
                    ExtObject toCopy = (ExtObject)it.next();
                    ExtObject componentCopy = toCopy.extDeepCopy(objectMap);
                    // Adding through the copy's events set also links each copied event back to
                    // the copy.
                    copy.getEvents().add(componentCopy);
                }
            }
            return copy;
        }
    }

    private int hashCode = -1;
    public int extValueHash()
    {
        if (hashCode != -1)
        {
            // pre-computed shortcut
            return hashCode;
        }
        StringBuilder dump = new StringBuilder();
        // one hashing step per property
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
        if (extObject != null)
        {
            if (extObject instanceof Evidence)
            {
                Evidence other = (Evidence)extObject;
                if (other.equals(this))
                {
                    // shortcut if same instance
                    return true;
                }
                else
                {
                    boolean equal = true;
                    return equal;
                }
            }
            else
            {
                // extObject is a different type so cannot be equal
                return false;
            }
        }
        else
        {
            // cannot be equal if other is null
            return false;
        }
    }

    public Object extVisit(ExtVisitor visitor, Object arg)
        throws Exception
    {
        throw new UnsupportedOperationException("Cannot visit delegate");
    }
    public String toString()
    {
        // The string is the fixed type path followed by the MOF id.
        return new StringBuffer("::services::Evidence : ").append(refMofId()).toString();
    }

}
