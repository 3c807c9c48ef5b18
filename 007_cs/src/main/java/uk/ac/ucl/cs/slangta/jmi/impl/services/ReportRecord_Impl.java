/*
 * Implements a report record: an object holding a date and a report, plus the inherited Evidence
 * features (supporters, events and the correlated operation), which it forwards to an
 * Evidence_Impl delegate built in the constructor. When a metamodel is present, the constructor
 * takes the two owned attributes as date and report, and the setters use them to fire change
 * events. Only an instance with no delegator builds the name-keyed getter, setter and invoker
 * tables for reflective access. Constraint checking, deep copy, value hashing and value equality
 * all work from date and report, and the first two also bring in the Evidence delegate's data.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.services;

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
import uk.ac.ucl.cs.slangta.jmi.services.Evidence;
import uk.ac.ucl.cs.slangta.jmi.services.Report;
import uk.ac.ucl.cs.slangta.jmi.services.ReportRecord;
import uk.ac.ucl.cs.slangta.jmi.types.Date;

public class ReportRecord_Impl extends ExtObjectImpl implements ReportRecord {

	/**
	 * Holds supporters and events and answers correlated. It is created with this object, or its
	 * delegator if there is one, so the delegate works on the outermost object.
	 */
	private Evidence_Impl superClassProxy;

	// metamodel property for date, null if there is no metamodel
	private Property dateMeta = null;
	private Date date;

	// metamodel property for report, null if there is no metamodel
	private Property reportMeta = null;
	private Report report;



	/**
	 * extValueHash returns this value without recomputing whenever it is not -1.
	 */
	private int hashCode = -1;

	/**
	 * Lazily resolved Class for java.lang.Object, the parameter type used to find add(Object) on
	 * the supporters and events collections.
	 */
	static Class objectClass;

	public ReportRecord_Impl(
	 RefPackageImpl immediatePackage,
	 RefObject metaObject,
	 RefClassImpl proxy,
	 RefObject delegator) {

		super(immediatePackage, metaObject, proxy);

		this.DELEGATOR = delegator;

		// The Evidence proxy is looked up by name in the same package, so that package must define
		// "Evidence" with an Evidence_ClassImpl proxy, or the cast fails.
		Evidence_ClassImpl superProxy = (Evidence_ClassImpl)IMMEDIATE_PACKAGE.refClass("Evidence");
		this.superClassProxy = (Evidence_Impl)superProxy.createDelegate(
		 DELEGATOR == null ? this : DELEGATOR);
		// The metamodel must give exactly two owned attributes: the first is taken as date and the
		// second as report, so their iteration order decides which is which.
		if (META_OBJECT != null) {
			MOFClass metaClass = (MOFClass)META_OBJECT;
			Collection properties = metaClass.getOwnedAttribute();
			if (properties == null || properties.size() != 2) {
				throw new RuntimeException(
				 "2 properties expected but not found in metamodel: ReportRecord");
			}
			Iterator it = properties.iterator();
			dateMeta = (Property)it.next();
			reportMeta = (Property)it.next();
		}
		// An instance that has a delegator skips building the reflective tables.
		if (DELEGATOR == null) {
			// Methods are keyed by name only, so where names are overloaded the one later in the
			// array wins.
			Method[] methods = this.getClass().getMethods();
			HashMap methodMap = new HashMap(methods.length);
			for (int n = 0; n < methods.length; n++) {
				methodMap.put(methods[n].getName(), methods[n]);
			}
			getters = new HashMap(4);
			setters = new HashMap(4);
			setterTargets = new HashMap(4);
			getters.put("date", methodMap.get("getDate")); 
			setters.put("date", methodMap.get("setDate")); 
			setterTargets.put("date", this);
			getters.put("report", methodMap.get("getReport")); 
			setters.put("report", methodMap.get("setReport")); 
			setterTargets.put("report", this);
			// Collection features have no real setter. Their setter is the collection's
			// add(Object), and its target is the collection from the getter, so a reflective set
			// appends a value.
			getters.put("supporters", methodMap.get("getSupporters"));
			try {
				setters.put("supporters",
				 getSupporters().getClass().getMethod("add",
				 new Class[] {objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass}));
				methodMap.get("setSupporters");
			}
			catch (NoSuchMethodException nSME) {
				throw new RuntimeException(nSME);
			}
			setterTargets.put("supporters", getSupporters());
			getters.put("events", methodMap.get("getEvents"));
			try {
				setters.put("events",
				 getEvents().getClass().getMethod("add",
				 new Class[] {objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass}));
				methodMap.get("setEvents");
			}
			catch (NoSuchMethodException nSME) {
				throw new RuntimeException(nSME);
			}
			setterTargets.put("events", getEvents());
			// correlated is the only operation registered for reflective invocation.
			invokers = new HashMap(1);
			invokers.put("correlated", methodMap.get("correlated"));
		}
	}

	/**
	 * Clears date and report first, which fires change events, then deletes the Evidence delegate,
	 * then the base object.
	 */
	public void refDelete() {
		setDate(null);
		setReport(null);
		superClassProxy.refDelete();
		super.refDelete();
	}


	/**
	 * Returns null, not an empty list, when there are no errors. Errors are gathered in this
	 * order: the delegate's, the missing mandatory date or report, then each OCL invariant
	 * evaluated against the outermost object.
	 */
	public java.util.Collection refVerifyConstraints(boolean deepVerify) {
		ArrayList allErrors = new ArrayList();
		Collection errors = superClassProxy.refVerifyConstraints(deepVerify);
		if (errors != null) {
			allErrors.addAll(errors);
		}
		if (getDate() == null) {
			allErrors.add(
			 new WrongSizeException(
			 dateMeta,
			 new StringBuffer().append("Missing mandatory property 'date' on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName()).append("'").toString()));
		}
		if (getReport() == null) {
			allErrors.add(
			 new WrongSizeException(
			 reportMeta,
			 new StringBuffer().append("Missing mandatory property 'report' on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName()).append("'").toString()));
		}
		if (META_OBJECT != null) {
			MOFClass type = (MOFClass)META_OBJECT;
			Collection invariants = type.getInvariant();
			if (invariants != null) {
				Iterator it = invariants.iterator();
				while (it.hasNext()) {
					OclExpression invariant = (OclExpression)it.next();
					EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
					try {
						Boolean result = (Boolean)interpreter.evaluate(
						 invariant,
						 (DELEGATOR != null ? DELEGATOR : this),
						 getEMOFOCLInterpreterArgument());
						// A null result means the invariant was OCL undefined and is reported like
						// a violation. A non-Boolean result raises ClassCastException, which is
						// collected below.
						if (result == null) {
							allErrors.add(
							 new ConstraintViolationException(
							 this,
							 type,
							 new StringBuffer().append("Invariant evaluated to OCLUndefined on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName()).append("': ").append(invariant.getName()).toString()));
						}
						else if (!result) {
							allErrors.add(
							 new ConstraintViolationException(
							 this,
							 type,
							 new StringBuffer().append("Invariant violated on object: ").append(refMofId()).append(" of Java type '").append((DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName()).append("': ").append(invariant.getName()).toString()));
						}
					}
					catch (IllegalArgumentException iAE) {
						allErrors.add(iAE);
					}
					catch (ClassCastException cCE) {
						allErrors.add(cCE);
					}
					catch (Exception e) {
						allErrors.add(e);
					}
				}
			}
		}
		return allErrors.isEmpty() ? null : allErrors;
	}



	/**
	 * Supporters and events live in the Evidence delegate, not in this object.
	 */
	public java.util.Collection getSupporters() throws JmiException {
		return superClassProxy.getSupporters();
	}

	public java.util.Set getEvents() throws JmiException {
		return superClassProxy.getEvents();
	}

	public Date getDate() throws JmiException {
		return this.date;
	}

	/**
	 * change is true for null to a value, or for a value to anything its equals rejects, null
	 * included. For example, old d and new null gives change true. Setting an equal value fires
	 * nothing, and no event fires without a metamodel.
	 */
	public void setDate(Date newValue) throws JmiException {
		boolean change = (this.date == null && newValue != null) || (this.date != null && !this.date.equals(newValue));
		Object oldValue = this.date;
		this.date = newValue;
		if (change && dateMeta != null) {
			firePropertyValueChanged(dateMeta, newValue, oldValue);
		}
	}

	public Report getReport() throws JmiException {
		return this.report;
	}

	public void setReport(Report newValue) throws JmiException {
		boolean change = (this.report == null && newValue != null) || (this.report != null && !this.report.equals(newValue));
		Object oldValue = this.report;
		this.report = newValue;
		if (change && reportMeta != null) {
			firePropertyValueChanged(reportMeta, newValue, oldValue);
		}
	}

	public boolean correlated(Evidence other) {
		return this.superClassProxy.correlated(other);
	}

	/**
	 * Copies are keyed by refMofId. The copy is registered before its features are copied, so a
	 * path that leads back to this object gets the copy, not a second one.
	 */
	public ExtObject extDeepCopy(Map objectMap) {
		if (objectMap.containsKey(refMofId())) {
			return (ReportRecord_Impl)objectMap.get(refMofId());
		}
		ReportRecord_Impl copy = (ReportRecord_Impl)PROXY.refCreateInstance(null);
		objectMap.put(refMofId(), copy);
		copy.setDate(getDate() == null ? null : (Date)(getDate().extDeepCopy(objectMap)));
		copy.setReport(getReport() == null ? null : (Report)(getReport().extDeepCopy(objectMap)));
		// Inherited Evidence features, held by the Evidence delegate. Copying a party copies its
		// evidence too, which may already have linked it to the copy.
		for (Iterator it = getSupporters().iterator(); it.hasNext();) {
			ExtObject supporter = ((ExtObject) it.next()).extDeepCopy(objectMap);
			// A supporter's own copy may already have linked itself to this copy, so it is added
			// only if it is absent.
			if (!copy.getSupporters().contains(supporter)) copy.getSupporters().add(supporter);
		}
		// events is a Set, so adding a copy that is already present leaves it unchanged.
		for (Iterator it = getEvents().iterator(); it.hasNext();)
			copy.getEvents().add(((ExtObject) it.next()).extDeepCopy(objectMap));
		return copy;
	}

	/**
	 * Hashes the string "dateHash,reportHash", with 0 for a missing value. For example, both
	 * missing gives "0,0". Supporters and events are not included.
	 */
	public int extValueHash() {
		if (this.hashCode != -1) {
			return this.hashCode;
		}
		StringBuilder dump = new StringBuilder();
		StringBuilder newDump = new StringBuilder();
		newDump.append(dump).append(getDate() == null ? 0 : getDate().extValueHash());
		dump = newDump;
		StringBuilder newDump1 = new StringBuilder();
		newDump1.append(dump).append(',').append(getReport() == null ? 0 : getReport().extValueHash());
		dump = newDump1;
		return dump.toString().hashCode();
	}

	/**
	 * Objects equal by equals match at once. Otherwise date and report are compared with
	 * extEquals, and a null value matches only null.
	 */
	public boolean extEquals(ExtObject extObject) {
		if (extObject == null) {
			return false;
		}
		if (!(extObject instanceof ReportRecord)) {
			return false;
		}
		ReportRecord other = (ReportRecord)extObject;
		if (other.equals(this)) {
			return true;
		}
		boolean equal = true;
		equal = equal && (getDate() == null ? other.getDate() == null : getDate().extEquals(other.getDate()));
		equal = equal && (getReport() == null ? other.getReport() == null : getReport().extEquals(other.getReport()));
		return equal;
	}

	/**
	 * Double dispatch: only SLAngVisitor has a visit overload for this type, so other visitors are
	 * rejected.
	 */
	public Object extVisit(ExtVisitor visitor, Object argument)
	throws Exception {
		if (!(visitor instanceof SLAngVisitor)) {
			throw new IllegalArgumentException(
			 "Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
		}
		return ((SLAngVisitor)visitor).visit(this, argument);
	}

	public String toString() {
		return new StringBuffer().append("::services::ReportRecord : ").append(refMofId()).toString();
	}

	/**
	 * Turns the checked ClassNotFoundException into a NoClassDefFoundError that keeps it as the
	 * cause.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		}
		catch (ClassNotFoundException notFound) {
			throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(notFound);
		}
	}

}
