/*
 * Implements a Report element that keeps its own dispatcher and recipient parties and hands the
 * inherited date, evidence and witnesses features to an Event_Impl delegate built in the
 * constructor. Metadata for the two parties comes from the meta-object's owned attributes, taken
 * by position. Deletion, constraint checking, value hashing and value equality each combine the
 * delegate's result with the two local parties. When a delegator wraps this object, that delegator
 * is passed to the Event delegate and used as the OCL "self", so all of them act for the outermost
 * object.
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

public class Report_Impl extends ExtObjectImpl implements Report {

    /*-------------------------------------*/
    /* Constructor*/
    /*-------------------------------------*/

    public Report_Impl(RefPackageImpl immediatePackage,  RefObject metaObject, RefClassImpl proxy, RefObject delegator) {
        super(immediatePackage, metaObject, proxy);
        DELEGATOR = delegator;

        // The Event delegate comes from this package's "Event" class proxy. It receives DELEGATOR,
        // or this object when there is none, so the delegate's owner is the outermost object.
        Event_ClassImpl superProxy = (Event_ClassImpl) IMMEDIATE_PACKAGE.refClass("Event");
        superEvent = (Event_Impl) superProxy.createDelegate(DELEGATOR == null ? this : DELEGATOR);


        //determine properties from the meta-object
        if (META_OBJECT != null) {
            MOFClass metaClass = (MOFClass) META_OBJECT;
            Collection properties = metaClass.getOwnedAttribute();
            // Exactly two owned attributes are required. A null list or any other count aborts
            // construction with a RuntimeException.
            if (properties == null || properties.size() != 2) throw new RuntimeException("2 properties expected but not found in metamodel: Report");
            Iterator it = properties.iterator();
            // Binding is by iteration order: the first attribute becomes the dispatcher metadata
            // and the second the recipient metadata. Reordering them in the metamodel swaps the
            // metadata used in change events and error reports.
            dispatcherMeta = (Property) it.next();
            recipientMeta = (Property) it.next();
        }

    }

    /*
    * Delete
    */
    public void refDelete() {
            // Clearing both parties through the setters fires change events for any non-null party
            // before the delegate and then this object are deleted.
            setDispatcher(null);
            setRecipient(null);

            superEvent.refDelete();
            super.refDelete();
    }

    /*-------------------------------------*/
    /* Verify constraints*/
    /*-------------------------------------*/

    public Collection refVerifyConstraints(boolean deepVerify) {
        // Errors are gathered from the Event delegate, the two mandatory parties and the metamodel
        // invariants, in that order. The result is null, not an empty collection, when nothing is
        // found.
        ArrayList allErrors = new ArrayList();

        Collection errors;
        errors = superEvent.refVerifyConstraints(deepVerify);
        if (errors != null) allErrors.addAll(errors);

        //check mandatory properties
        if (getDispatcher() == null)
            allErrors.add(new WrongSizeException(dispatcherMeta, "Missing mandatory property 'dispatcher' on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));
        // Each absent party adds one WrongSizeException carrying that party's metadata, so a
        // report missing both gets two errors.
        if (getRecipient() == null)
            allErrors.add(new WrongSizeException(recipientMeta, "Missing mandatory property 'recipient' on object: " + refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "'"));

        //check invariants
        if (META_OBJECT != null) {
            MOFClass type = (MOFClass) META_OBJECT;
            Collection invariants = type.getInvariant();
            if (invariants != null) {
                Iterator it = invariants.iterator();
                while(it.hasNext()){
                    OclExpression invariant = (OclExpression) it.next();
                    EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                    try {
                        // The result must be a Boolean. Null means the invariant was undefined and
                        // false means it was violated, and each adds a
                        // ConstraintViolationException. Any other result type throws
                        // ClassCastException, which is recorded below.
                        Boolean result = (Boolean) interpreter.evaluate(invariant, DELEGATOR != null ? DELEGATOR : this, getEMOFOCLInterpreterArgument());
                        if (result == null) allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + this.refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
                        else if (result == false) allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: " + this.refMofId() + " of Java type '" + (DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()));
                    } catch (IllegalArgumentException iAE) {
                        // Exceptions are recorded, not rethrown, so one failing invariant does not
                        // stop the rest from being evaluated.
                        allErrors.add(iAE);
                    } catch (ClassCastException cCE) {
                        allErrors.add(cCE);
                    } catch (Exception e) {
                        allErrors.add(e);
                    }
                }
            }
        }

        return allErrors.isEmpty() ? null : allErrors;
    }

    /*-------------------------------------*/
    /* Properties*/
    /*-------------------------------------*/

    //property date
    public Date getDate() throws JmiException {
        return superEvent.getDate();
    }
    public void setDate(Date date) throws JmiException {
        superEvent.setDate(date);
    }

    //property evidence
    public Set getEvidence() throws JmiException {
        return superEvent.getEvidence();
    }


    //property witnesses
    public Collection getWitnesses() throws JmiException {
        return superEvent.getWitnesses();
    }

    //property dispatcher

    private Property dispatcherMeta = null;
    private Party dispatcher;

    public Party getDispatcher() throws JmiException {
        return this.dispatcher;
    }

    public void setDispatcher(Party newValue) throws JmiException {
        // A change is a move from null to non-null, or from a value to one that is not equals() to
        // it. Setting null over null, or p over p, fires nothing.
        boolean change = (this.dispatcher == null && newValue != null) || (this.dispatcher != null && !this.dispatcher.equals(newValue));
        Object oldValue = this.dispatcher;

        this.dispatcher = newValue;

        // Events fire only when metadata was found, which means the object was built with a
        // meta-object.
        if (change && dispatcherMeta != null){
            this.firePropertyValueChanged(dispatcherMeta, newValue, oldValue);
        }

    }

    //property recipient

    private Property recipientMeta = null;
    private Party recipient;

    public Party getRecipient() throws JmiException {
        return this.recipient;
    }

    public void setRecipient(Party newValue) throws JmiException {
        boolean change = (this.recipient == null && newValue != null) || (this.recipient != null && !this.recipient.equals(newValue));
        Object oldValue = this.recipient;

        this.recipient = newValue;

        if (change && recipientMeta != null){
            this.firePropertyValueChanged(recipientMeta, newValue, oldValue);
        }

    }

    /*-------------------------------------*/
    /* Extended Methods*/
    /*-------------------------------------*/

    public ExtObject extDeepCopy(Map objectMap) {

        // The map is keyed by MOF id, so shared or cyclic references are copied once.
        if (objectMap.containsKey(this.refMofId())) return (Report_Impl) objectMap.get(this.refMofId());

        Report_Impl copy = (Report_Impl) PROXY.refCreateInstance(null);
        // The copy is registered before its parties are copied, so a cycle that leads back to this
        // report returns the copy still being built instead of recursing forever.
        objectMap.put(this.refMofId(), copy);

        if (this.getDispatcher() != null) copy.setDispatcher((Party) this.getDispatcher().extDeepCopy(objectMap));
        if (this.getRecipient() != null) copy.setRecipient((Party) this.getRecipient().extDeepCopy(objectMap));
        // Inherited Event features, held by the Event delegate.
        if (this.getDate() != null) copy.setDate((Date) this.getDate().extDeepCopy(objectMap));
        // Each witness and evidence element is deep-copied and added to the copy's collections,
        // which are held by its own Event delegate.
        for (Iterator it = this.getWitnesses().iterator(); it.hasNext();) copy.getWitnesses().add(((ExtObject) it.next()).extDeepCopy(objectMap));
        for (Iterator it = this.getEvidence().iterator(); it.hasNext();) copy.getEvidence().add(((ExtObject) it.next()).extDeepCopy(objectMap));

        return copy;
    }


    /**
     * The value -1 marks "not computed". The setters do not clear the cache, so the hash stays as
     * first computed. A hash that happens to equal -1 is recomputed on every call.
     */
    private int hashCode = -1;
    public int extValueHash() {
        //Check cache and return value
        if (hashCode != -1) return hashCode;

        // Builds "event;dispatcher;recipient" from the component hashes, using 0 for an absent
        // party, then takes String.hashCode. For example, an event hash of 17, no dispatcher and a
        // recipient hash of 42 give the string "17;0;42".
        StringBuilder dump = new StringBuilder();
    
        dump.append(superEvent.extValueHash()).append(';');
        dump.append(getDispatcher() == null ? 0 : ((ExtObject) getDispatcher()).extValueHash()).append(';');
        dump.append(getRecipient() == null ? 0 : ((ExtObject) getRecipient()).extValueHash());

        hashCode = dump.toString().hashCode();
        return hashCode;
    }

    public boolean extEquals(ExtObject extObject) {
        if (extObject == null) return false;
        if (! (extObject instanceof Report)) return false;
        Report other = (Report) extObject;

        // A report that is Object-equal to this one is equal without comparing its features.
        if (((Object)other).equals(this)) return true;

        // The delegate compares the Event features against the other report, and then each party
        // is compared by value. A null party matches only a null party.
        boolean equal = superEvent.extEquals(extObject);
        equal = equal && (getDispatcher() == null ? other.getDispatcher() == null : ((ExtObject) getDispatcher()).extEquals((ExtObject) other.getDispatcher()));
        equal = equal && (getRecipient() == null ? other.getRecipient() == null : ((ExtObject) getRecipient()).extEquals((ExtObject) other.getRecipient()));
        return equal;
    }

    public Object extVisit(ExtVisitor visitor, Object argument) throws Exception {
        // This report is only ever a delegate, so visiting it always throws.
        throw new UnsupportedOperationException("Cannot visit delegate");
    }

    public String toString() {
        // The result is the qualified type name followed by the MOF id.
        return "::services::Report : " + this.refMofId();
    }

    /*-------------------------------------*/
    /* Delegate */
    /*-------------------------------------*/

    private Event_Impl superEvent;

}
