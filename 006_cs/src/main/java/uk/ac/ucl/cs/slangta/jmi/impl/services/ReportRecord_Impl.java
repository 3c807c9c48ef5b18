/*
 * Implements a ReportRecord model object that stores its own date and report links and hands the
 * inherited Evidence features (events, supporters, correlated) to an Evidence_Impl delegate built
 * in the constructor. The outermost instance also fills reflective getter, setter and invoker maps
 * keyed by feature name. Setters raise property-change events only when the value actually
 * changes. Constraint checking gathers errors from the delegate, the two mandatory links and every
 * metamodel invariant. Deep copying uses a map keyed by MOF id, so shared and cyclic references
 * are copied once.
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
	 * Evidence delegate that serves the inherited features; it stays null when the shared
	 * superClasses set already held the Evidence proxy, and then the delegating getters throw.
	 */
	private Evidence_Impl superClassProxy;
	private Property dateMeta = null;
	private Date date;
	private Property reportMeta = null;
	private Report report;
	/**
	 * -1 is the "not cached" marker checked by extValueHash.
	 */
	private int hashCode = -1;
	static Class<?> objectClass;

	/**
	 * A null delegator marks the outermost object; superClasses is shared along the whole
	 * construction chain, so each super-class delegate is built once.
	 */
	public ReportRecord_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, Set superClasses) {
		super(immediatePackage, metaObject, proxy);
		DELEGATOR = delegator;
		// Inherited Evidence features are served by a delegate instance of the super-class
		Evidence_ClassImpl superProxy = (Evidence_ClassImpl) IMMEDIATE_PACKAGE.refClass("Evidence");
		if (!superClasses.contains(superProxy)) {
			superClasses.add(superProxy);
			// The delegate is given the outermost object as its delegator, so its own callbacks
			// and events refer to that object rather than to itself.
			superClassProxy = (Evidence_Impl) superProxy.createDelegate(DELEGATOR == null ? this : DELEGATOR, superClasses);
		}
		if (META_OBJECT != null) {
			MOFClass metaClass = (MOFClass) META_OBJECT;
			Collection<Property> properties = metaClass.getOwnedAttribute();
			// Exactly two owned attributes are required, and they are taken in iteration order:
			// the first as date, the second as report.
			if (properties == null || properties.size() != 2) {
				throw new RuntimeException("2 properties expected but not found in metamodel: ReportRecord");
			}
			Iterator<Property> it = properties.iterator();
			this.dateMeta = (Property) it.next();
			this.reportMeta = (Property) it.next();
		}
		// Only the outermost object builds the reflective maps; delegates rely on the maps of the
		// object that owns them.
		if (DELEGATOR == null) {
			// Methods are keyed by name alone, so for overloaded names whichever entry comes last
			// in the array wins.
			Method[] methods = this.getClass().getMethods();
			HashMap methodMap = new HashMap(methods.length);

			for (int n = 0; n < methods.length; ++n) {
				methodMap.put(methods[n].getName(), methods[n]);
			}

			this.getters = new HashMap(4);
			this.setters = new HashMap(4);
			this.setterTargets = new HashMap(4);
			this.getters.put("events", methodMap.get("getEvents"));

			try {
				// For a collection feature the "setter" is the collection's add(Object) and its
				// target is the collection itself, so a reflective set appends an element instead
				// of replacing the value.
				this.setters.put("events", this.getEvents().getClass().getMethod("add", new Class[]{objectClass == null ? (objectClass = class$("java.lang.Object")) : objectClass}));
				methodMap.get("setEvents");
			} catch (NoSuchMethodException e) {
				throw new RuntimeException(e);
			}

			this.setterTargets.put("events", this.getEvents());
			this.getters.put("supporters", methodMap.get("getSupporters"));

			try {
				this.setters.put("supporters", this.getSupporters().getClass().getMethod("add", new Class[]{objectClass == null ? (objectClass = class$("java.lang.Object")) : objectClass}));
				methodMap.get("setSupporters");
			} catch (NoSuchMethodException e) {
				throw new RuntimeException(e);
			}

			this.setterTargets.put("supporters", this.getSupporters());
			this.getters.put("report", methodMap.get("getReport"));
			this.setters.put("report", methodMap.get("setReport"));
			// Scalar features use this object's own setter, with this object as the target.
			this.setterTargets.put("report", this);
			this.getters.put("date", methodMap.get("getDate"));
			this.setters.put("date", methodMap.get("setDate"));
			this.setterTargets.put("date", this);
			this.invokers = new HashMap(1);
			this.invokers.put("correlated", methodMap.get("correlated"));

		}
	}

	/**
	 * Clears both links first, so their change events fire, then deletes the Evidence delegate and
	 * finally the base object.
	 */
	public void refDelete() {
		this.setDate((Date) null);
		this.setReport((Report) null);
		if (superClassProxy != null) {
			superClassProxy.refDelete();
		}
		super.refDelete();
	}

	/**
	 * Returns null when nothing fails; otherwise errors come in this order: delegate errors, a
	 * missing date or report, then invariant results.
	 */
	public Collection refVerifyConstraints(boolean deepVerify) {
		ArrayList allErrors = new ArrayList();
		if (superClassProxy != null) {
			Collection errors = superClassProxy.refVerifyConstraints(deepVerify);
			if (errors != null) {
				allErrors.addAll(errors);
			}
		}

		if (this.getDate() == null) {
			allErrors.add(new WrongSizeException(dateMeta, "Missing mandatory property 'date' on object: " + this.refMofId() + " of Java type '" + (DELEGATOR == null ? this : DELEGATOR).getClass().getCanonicalName() + "'"));
		}

		if (this.getReport() == null) {
			allErrors.add(new WrongSizeException(reportMeta, "Missing mandatory property 'report' on object: " + this.refMofId() + " of Java type '" + (DELEGATOR == null ? this : DELEGATOR).getClass().getCanonicalName() + "'"));
		}

		if (META_OBJECT != null) {
			MOFClass type = (MOFClass) META_OBJECT;
			Collection<OclExpression> invariants = type.getInvariant();
			if (invariants != null) {
				Iterator<OclExpression> result = invariants.iterator();

				while (result.hasNext()) {
					OclExpression invariant = (OclExpression) result.next();

					EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();
					try {
						// Each invariant is evaluated with the outermost object as its subject.
						Boolean result1 = (Boolean) interpreter.evaluate(invariant, DELEGATOR != null ? DELEGATOR : this, this.getEMOFOCLInterpreterArgument());
						// A null result means OCL undefined and is reported apart from a plain
						// false.
						if (result1 == null) {
							allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + this.refMofId() + " of Java type '" + (DELEGATOR == null ? this : DELEGATOR).getClass().getCanonicalName() + "': " + invariant.getName()));
						} else if (!result1.booleanValue()) {
							allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: " + this.refMofId() + " of Java type '" + (DELEGATOR == null ? this : DELEGATOR).getClass().getCanonicalName() + "': " + invariant.getName()));
						}
					} catch (IllegalArgumentException illegalArgument) {
						allErrors.add(illegalArgument);
					} catch (ClassCastException classCast) {
						allErrors.add(classCast);
					} catch (Exception e) {
						allErrors.add(e);
					}
				}
			}
		}

		return allErrors.isEmpty() ? null : allErrors;
	}

	public Set getEvents() throws JmiException {
		if (this.superClassProxy == null) {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		} else {
			return this.superClassProxy.getEvents();
		}
	}

	public Collection getSupporters() throws JmiException {
		if (this.superClassProxy == null) {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		} else {
			return this.superClassProxy.getSupporters();
		}
	}

	public Date getDate() throws JmiException {
		return this.date;
	}

	public void setDate(Date newValue) throws JmiException {
		// Both null gives no change; for example, replacing date d1 with an equal d1 fires
		// nothing, yet the field still takes the new reference.
		boolean change = this.date == null && newValue != null || this.date != null && !this.date.equals(newValue);
		Date oldValue = this.date;
		this.date = newValue;
		// Without metamodel data no event is fired, but the value is still stored.
		if (change && this.dateMeta != null) {
			this.firePropertyValueChanged(this.dateMeta, newValue, oldValue);
		}
	}

	public Report getReport() throws JmiException {
		return this.report;
	}

	public void setReport(Report newValue) throws JmiException {
		boolean change = this.report == null && newValue != null || this.report != null && !this.report.equals(newValue);
		Report oldValue = this.report;
		this.report = newValue;
		if (change && this.reportMeta != null) {
			this.firePropertyValueChanged(this.reportMeta, newValue, oldValue);
		}
	}

	public boolean correlated(Evidence other) {
		if (this.superClassProxy == null) {
			throw new IllegalStateException("This object is being used as a super-class proxy for another object.  Do not call this operation directly.");
		} else {
			return this.superClassProxy.correlated(other);
		}
	}

	/**
	 * The copy is registered under the original's MOF id before its references are copied, so a
	 * cycle that leads back here reuses the copy instead of recursing.
	 */
	public ExtObject extDeepCopy(Map objectMap) {
		if (objectMap.containsKey(this.refMofId())) {
			return (ReportRecord_Impl) objectMap.get(this.refMofId());
		} else {
			ReportRecord_Impl copy = (ReportRecord_Impl) PROXY.refCreateInstance(null);
			objectMap.put(this.refMofId(), copy);
			copy.setDate(this.getDate() == null ? null : (Date) ((ExtObject) this.getDate()).extDeepCopy(objectMap));
			copy.setReport(this.getReport() == null ? null : (Report) ((ExtObject) this.getReport()).extDeepCopy(objectMap));
			// Inherited Evidence features, held by the Evidence delegate.
			// Copying a party copies its evidence too, which may already have linked it to the copy.
			for (Iterator it = this.getSupporters().iterator(); it.hasNext();) {
				ExtObject supporter = ((ExtObject) it.next()).extDeepCopy(objectMap);
				// Copying a supporter may already have added it to the copy's supporters, so it is
				// added only if absent; events are added without this check.
				if (!copy.getSupporters().contains(supporter)) copy.getSupporters().add(supporter);
			}
			for (Iterator it = this.getEvents().iterator(); it.hasNext();)
				copy.getEvents().add(((ExtObject) it.next()).extDeepCopy(objectMap));
			return copy;
		}
	}

	/**
	 * The result does not depend on any field: "" hashes to 0, "0" to 48, and "48" to 1668, which
	 * is returned while the cache holds -1.
	 */
	public int extValueHash() {
		if (this.hashCode != -1) {
			return this.hashCode;
		} else {
			StringBuilder dump = new StringBuilder();
			StringBuilder newDump = new StringBuilder();
			newDump.append(dump.toString().hashCode());
			dump = newDump;
			StringBuilder newDump1 = new StringBuilder();
			newDump1.append(dump.toString().hashCode());
			dump = newDump1;
			return dump.toString().hashCode();
		}
	}

	/**
	 * Two objects that are equal() match at once; otherwise date and report are compared by value,
	 * and the inherited Evidence features are not compared.
	 */
	public boolean extEquals(ExtObject extObject) {
		if (extObject == null) {
			return false;
		} else if (!(extObject instanceof ReportRecord)) {
			return false;
		} else {
			ReportRecord other = (ReportRecord) extObject;
			if (other.equals(this)) {
				return true;
			}
			return valueEquals(this.getDate(), other.getDate()) && valueEquals(this.getReport(), other.getReport());
		}
	}

	/**
	 * Both null counts as equal and exactly one null as unequal; non-null values must be
	 * ExtObjects.
	 */
	private static boolean valueEquals(Object a, Object b) {
		if (a == null || b == null) {
			return a == b;
		}
		return ((ExtObject) a).extEquals((ExtObject) b);
	}

	/**
	 * Double dispatch, so the SLAng visitor's overload for ReportRecord is chosen.
	 */
	public Object extVisit(ExtVisitor visitor, Object argument) throws Exception {
		if (!(visitor instanceof SLAngVisitor)) {
			throw new IllegalArgumentException("Visitor must by of type " + SLAngVisitor.class.getCanonicalName());
		} else {
			return ((SLAngVisitor) visitor).visit(this, argument);
		}
	}

	public String toString() {
		return "::services::ReportRecord : " + this.refMofId();
	}

	/**
	 * Loads a class by name and rethrows a lookup failure as NoClassDefFoundError, keeping the
	 * cause.
	 */
	static Class class$(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
}
