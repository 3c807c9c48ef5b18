/*
 * Implements a model element that adds one reference of its own, a usage mode, on top of a report
 * object it delegates to. The constructor gets that report delegate from the "Report" class proxy
 * in the outermost package's "services" package and reads the single owned attribute from the
 * metaclass. When there is no delegator, it also fills name-keyed getter, setter and target maps
 * for reflective access. Recipient, date, dispatcher, evidence and witnesses pass straight to the
 * delegate. The usage mode is stored here and kept in step with the usage mode's own collection of
 * bug fix reports, and constraint checks merge the delegate's errors with this class's checks.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.services.es;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.ConstraintViolationException;
import javax.jmi.reflect.JmiException;
import javax.jmi.reflect.RefObject;
import javax.jmi.reflect.RefPackage;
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
import uk.ac.ucl.cs.slangta.jmi.SLAngVisitor;
import uk.ac.ucl.cs.slangta.jmi.impl.services.Report_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.services.Report_Impl;
import uk.ac.ucl.cs.slangta.jmi.services.Party;
import uk.ac.ucl.cs.slangta.jmi.services.es.BugFixReport;
import uk.ac.ucl.cs.slangta.jmi.slang.es.UsageModeDefinition;
import uk.ac.ucl.cs.slangta.jmi.types.Date;

public class BugFixReport_Impl extends ExtObjectImpl implements BugFixReport {

    /**
     * Report part of this object; every inherited report property is read and written through it,
     * so this class holds no copy of those values.
     */
    private Report_Impl superClassProxy;

    /**
     * Metamodel entry for the single owned attribute; it stays null without a meta object, and
     * then setUsageMode fires no change events.
     */
    private Property propertyMeta = null;

    private UsageModeDefinition usageMode;

    /**
     * Cached result for extValueHash; any value other than -1 is returned as is.
     */
    private int hashCode = -1;

    /**
     * java.lang.Object's class, loaded on first use, is the parameter type when a collection's add
     * method is looked up.
     */
    static Class objectClass;


    /**
     * When delegator is non-null it is the object seen from outside: the report part acts for it,
     * and the reflective getter and setter maps are not built here.
     */
    public BugFixReport_Impl(final RefPackageImpl immediatePackage, final RefObject metaObject, final RefClassImpl proxy,
                             final RefObject delegator) {
        super(immediatePackage, metaObject, proxy);
        this.DELEGATOR = delegator;
        RefPackage outermostPackage = this.refOutermostPackage();
        RefPackage servicesPackage = outermostPackage.refPackage("services");
        Report_ClassImpl superProxy = ((Report_ClassImpl) servicesPackage.refClass("Report"));
        // Passing the delegator, or this when there is none, makes the report part act on behalf
        // of the outermost object.
        this.superClassProxy = (Report_Impl) superProxy.createDelegate((DELEGATOR == null ? this : DELEGATOR));
        if (this.META_OBJECT != null) {
            MOFClass metaClass = ((MOFClass) this.META_OBJECT);
            Collection properties = metaClass.getOwnedAttribute();
            // Exactly one owned attribute is expected; a null collection or any other count aborts
            // construction.
            if ((properties == null || properties.size() != 1)) {
                throw new RuntimeException((((("1" +" properties expected but not found in metamodel") +": ")+"BugFixReport")));
            }
            Iterator it = properties.iterator();
            this.propertyMeta = ((Property) it.next());
        }
        if (this.DELEGATOR == null) {
            // Methods are keyed by name only, so when overloads share a name, the one listed last
            // by getMethods replaces the earlier ones.
            Method[] methods = getClass().getMethods();
            HashMap methodMap = new HashMap(methods.length);
            for (int i = 0; (i<methods.length); ++i) {
                methodMap.put(methods[i].getName(), methods[i]);
            }
            // Capacity 6 matches the six properties registered below.
            this.getters = new HashMap(6);
            this.setters = new HashMap(6);
            this.setterTargets = new HashMap(6);
            getters.put("usageMode", methodMap.get("getUsageMode"));
            setters.put("usageMode", methodMap.get("setUsageMode"));
            setterTargets.put("usageMode", this);
            getters.put("dispatcher", methodMap.get("getDispatcher"));
            setters.put("dispatcher", methodMap.get("setDispatcher"));
            setterTargets.put("dispatcher", this);
            getters.put("recipient", methodMap.get("getRecipient"));
            setters.put("recipient", methodMap.get("setRecipient"));
            setterTargets.put("recipient", this);
            getters.put("date", methodMap.get("getDate"));
            setters.put("date", methodMap.get("setDate"));
            setterTargets.put("date", this);
            getters.put("witnesses", methodMap.get("getWitnesses"));
            // multi-valued properties are set by adding to their collection
            try {
                // The add method is looked up on the runtime class of the collection the delegate
                // returns; a NoSuchMethodException is rethrown unchecked.
                setters.put("witnesses", (getWitnesses().getClass().getMethod("add", (objectClass == null?(objectClass = loadClass("java.lang.Object")):objectClass))));
                methodMap.get("setWitnesses");
            } catch (NoSuchMethodException ex) {
                throw new RuntimeException(ex);
            }
            // The target is the collection object returned at construction time, which reflective
            // add calls will modify.
            setterTargets.put("witnesses", getWitnesses());
            getters.put("evidence", methodMap.get("getEvidence"));
            try {
                setters.put("evidence", (getEvidence().getClass().getMethod("add", (objectClass == null?(objectClass = loadClass("java.lang.Object")):objectClass))));
                methodMap.get("setEvidence");
            } catch (NoSuchMethodException ex) {
                throw new RuntimeException(ex);
            }
            setterTargets.put("evidence", getEvidence());
        }
    }

    /**
     * Clearing the usage mode first removes this report from the usage mode's collection before
     * the report part and this object are deleted.
     */
    public void refDelete() {
        setUsageMode(null);
        superClassProxy.refDelete();
        super.refDelete();
    }

    /**
     * Returns null rather than an empty collection when nothing fails; otherwise the delegate's
     * errors come first, then a missing usage mode, then one entry per failing invariant.
     */
    public Collection refVerifyConstraints(boolean deepVerify) {
        ArrayList allErrors = new ArrayList();
        Collection errors = this.superClassProxy.refVerifyConstraints(deepVerify);
        if (errors != null) {
            allErrors.addAll(errors);
        }
        if (getUsageMode() == null) {
            allErrors.add(new WrongSizeException(this.propertyMeta, ((((("Missing mandatory property '"+"usageMode")+"' on object: ")+refMofId())+" of Java type '")+(((DELEGATOR!=null)?DELEGATOR:this)).getClass().getCanonicalName())+"'"));
        }
        if (this.META_OBJECT != null) {
            MOFClass type = ((MOFClass) this.META_OBJECT);
            Collection invariants = type.getInvariant();
            if (invariants!=null) {
                for (Iterator it=invariants.iterator(); it.hasNext(); ) {
                    OclExpression invariant = ((OclExpression) it.next());
                    EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
                    try {
                        // Invariants are evaluated on the delegator when there is one, so OCL sees
                        // the outermost object; a non-Boolean result causes a ClassCastException,
                        // which is recorded in the list, not thrown.
                        Boolean result = ((Boolean) interpreter.evaluate(invariant, ((DELEGATOR != null)?DELEGATOR:this), getEMOFOCLInterpreterArgument()));
                        // A null result means the invariant was undefined, which is reported with
                        // its own message, apart from a false result.
                        if (result==null) {
                            allErrors.add(new ConstraintViolationException(this, type, (((((("Invariant evaluated to OCLUndefined on object: "+refMofId())+" of Java type '")+(((DELEGATOR!=null)?DELEGATOR:this)).getClass().getCanonicalName())+"'")+": ")+invariant.getName())));
                        } else {
                            if (result==false) {
                                allErrors.add(new ConstraintViolationException(this, type, (((("Invariant violated on object: "+refMofId())+" of Java type '")+(((DELEGATOR!=null)?DELEGATOR:this)).getClass().getCanonicalName())+"'"+": ")+invariant.getName()));
                            }
                        }
                    } catch (IllegalArgumentException argumentException) {
                        allErrors.add(argumentException);
                    } catch (ClassCastException castException) {
                        allErrors.add(castException);
                    } catch (Exception e) {
                        allErrors.add(e);
                    }
                }
            }
        }
        return ((allErrors.isEmpty())?null:allErrors);
    }

    //Complete Property
    public Party getRecipient() throws JmiException {
        // Each inherited accessor below forwards to the report part unchanged.
        return this.superClassProxy.getRecipient();
    }

    public void setRecipient(Party newValue) throws JmiException {
        this.superClassProxy.setRecipient(newValue);
    }

    //Complete Property
    public Date getDate() throws JmiException {
        return this.superClassProxy.getDate();
    }

    public void setDate(Date newValue) throws JmiException {
        this.superClassProxy.setDate(newValue);
    }

    //Complete Property
    public Party getDispatcher() throws JmiException {
        return this.superClassProxy.getDispatcher();
    }

    public void setDispatcher(Party newValue) throws JmiException {
        this.superClassProxy.setDispatcher(newValue);
    }

    //Complete Property
    public Set getEvidence() throws JmiException {
        // Evidence and witnesses have no setters here; callers change them through the returned
        // collections.
        return this.superClassProxy.getEvidence();
    }

    //Complete Property
    public Collection getWitnesses() throws JmiException {
        return this.superClassProxy.getWitnesses();
    }


    //Simple Property
    public UsageModeDefinition getUsageMode() throws JmiException {
        return this.usageMode;
    }

    /**
     * Keeps both ends of the association in step. For example, switching from A to B removes this
     * report from A's bug fix reports, adds it to B's, then fires one event with old A and new B.
     */
    public void setUsageMode(final UsageModeDefinition newValue) throws JmiException {
        Object oldValue = this.usageMode;
        if ((newValue == null)) {
            if ((this.usageMode != null)) {
                UsageModeDefinition beforeRef = this.usageMode;
                // The field is cleared before the old usage mode's collection is changed; an event
                // fires only when a value was actually removed, so null to null does nothing.
                this.usageMode = null;
                beforeRef.getBugFixReports().remove(((DELEGATOR == null)?this:((BugFixReport) DELEGATOR)));
                if ((this.propertyMeta != null)) {
                    this.firePropertyValueChanged(this.propertyMeta, newValue, oldValue);
                }
            }
        } else {
            // Setting a value equal to the current one changes nothing and fires no event.
            if (!newValue.equals(this.usageMode)) {
                UsageModeDefinition beforeRef = this.usageMode;
                if ((beforeRef != null)) {
                    beforeRef.getBugFixReports().remove(((DELEGATOR == null)?this:((BugFixReport) DELEGATOR)));
                }
                this.usageMode = newValue;
                // The contains check keeps the report from being listed twice in the new usage
                // mode's collection.
                if (!this.usageMode.getBugFixReports().contains(((DELEGATOR == null)?this:((BugFixReport) DELEGATOR)))) {
                    this.usageMode.getBugFixReports().add(((DELEGATOR == null)?this:((BugFixReport) DELEGATOR)));
                }
                if ((this.propertyMeta != null)) {
                    this.firePropertyValueChanged(this.propertyMeta, newValue, oldValue);
                }
            }
        }
    }


    public ExtObject extDeepCopy(final Map objectMap) {
        // The map, keyed by MOF id, makes each object get copied once, so reaching this report
        // again during the copy returns the existing copy.
        if (objectMap.containsKey(this.refMofId())) {
            return ((BugFixReport_Impl) objectMap.get(this.refMofId()));
        }
        BugFixReport_Impl copy = ((BugFixReport_Impl) PROXY.refCreateInstance(null));

        // Registered before the usage mode is copied, so a usage-mode copy that leads back to this
        // report reuses this copy instead of recursing.
        objectMap.put(this.refMofId(), copy);

        if (this.getUsageMode() != null) {
            // The usage mode is copied with the same map, and setUsageMode then links the two
            // copies in both directions.
            copy.setUsageMode(((UsageModeDefinition) this.getUsageMode().extDeepCopy(objectMap)));
        }

        return copy;
    }

    public int extValueHash() {
        if (this.hashCode != -1) {
            return this.hashCode;
        }
        StringBuilder dump = new StringBuilder();
        StringBuilder newDump = new StringBuilder();
        newDump = newDump.append(dump.hashCode());
        dump = newDump;


        return dump.hashCode();
    }

    public boolean extEquals(final ExtObject extObject) {
        // A null argument, or one that is not a BugFixReport, compares unequal.
        if ((extObject == null)) {
            return false;
        }
        if (!(extObject instanceof BugFixReport)) {
            return false;
        }
        BugFixReport other = ((BugFixReport) extObject);
        if (other.equals(this)) {
            return true;
        }
        boolean equal = true;


        return true;
    }

    public Object extVisit(final ExtVisitor visitor, final Object argument) throws Exception {
        // Only SLAngVisitor instances are accepted; the call is dispatched to the visitor's
        // BugFixReport overload.
        if (!(visitor instanceof SLAngVisitor)) {
            throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
        }
        return ((SLAngVisitor) visitor).visit(this, argument);
    }

    public String toString() {
        // Qualified metaclass path followed by the MOF id.
        return ((("::services::es::BugFixReport"+" : ")+refMofId()));
    }

    static Class loadClass(String className) {
        try {
            // A missing class is rethrown as NoClassDefFoundError with the original exception as
            // cause, so callers need not handle a checked exception.
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
        }
    }

}
