/*
 * Builds one reliability clause object out of three inner delegate objects: a reliability clause,
 * a scheduled clause and a sliding penalty clause. The constructor creates all three and hands
 * each the outermost object, which is either this object or its own delegator. Every inherited
 * property and operation is forwarded to the delegate that owns it. Only `window` and
 * `maxFailures` are stored here, and they are bound by position to the metamodel's two owned
 * attributes. An object with no delegator also builds the reflective getter, setter and invoker
 * tables. Constraint checks merge the delegates' errors with this object's mandatory-property and
 * OCL invariant checks.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang.es;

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
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ScheduledClause_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.ScheduledClause_Impl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.SlidingPenaltyClause_ClassImpl;
import uk.ac.ucl.cs.slangta.jmi.impl.slang.SlidingPenaltyClause_Impl;
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.services.es.ServiceUsageRecord;
import uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;
import uk.ac.ucl.cs.slangta.jmi.slang.es.ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

public class ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_Impl extends ExtObjectImpl implements ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause {

	/**
	 * Inner delegates that supply the inherited state and behaviour; refDelete and
	 * refVerifyConstraints visit them in this order.
	 */
	private ReliabilityClause_Impl reliabilityClause;
	private ScheduledClause_Impl scheduledClause;
	private SlidingPenaltyClause_Impl slidingPenaltyClause;

	/**
	 * Stays null when there is no META_OBJECT, and then setWindow changes the value without firing
	 * any event; the same holds for maxFailuresMeta.
	 */
	private Property windowMeta = null;
	private Duration window;

	private Property maxFailuresMeta = null;
	private int maxFailures;

	/**
	 * extValueHash returns this field directly whenever it is not -1.
	 */
	private int hashCode = -1;

	/**
	 * A null delegator means this object is the outermost one. Otherwise this object serves as a
	 * delegate, and its own delegates are tied to that delegator instead of to it.
	 */
	public ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_Impl(
			RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy,
			RefObject delegator) {
		super(immediatePackage, metaObject, proxy);
		this.DELEGATOR = delegator;
		// ReliabilityClause is looked up in the immediate package. ScheduledClause and
		// SlidingPenaltyClause are looked up in the "slang" subpackage of the outermost package.
		ReliabilityClause_ClassImpl reliabilityClassProxy = (ReliabilityClause_ClassImpl)this.IMMEDIATE_PACKAGE.refClass("ReliabilityClause");
		this.reliabilityClause = (ReliabilityClause_Impl) reliabilityClassProxy.createDelegate(DELEGATOR==null?this:DELEGATOR);
		RefPackage tmpPackage = this.refOutermostPackage();
		tmpPackage = tmpPackage.refPackage("slang");
		final ScheduledClause_ClassImpl tmpScheduledClause = (ScheduledClause_ClassImpl) tmpPackage.refClass("ScheduledClause");
		this.scheduledClause = (ScheduledClause_Impl) tmpScheduledClause.createDelegate(DELEGATOR==null?this:DELEGATOR);
		tmpPackage = this.refOutermostPackage();
		tmpPackage = tmpPackage.refPackage("slang");
		final SlidingPenaltyClause_ClassImpl tmpSlidingClause = (SlidingPenaltyClause_ClassImpl) tmpPackage.refClass("SlidingPenaltyClause");
		this.slidingPenaltyClause = (SlidingPenaltyClause_Impl) tmpSlidingClause.createDelegate(DELEGATOR==null?this:DELEGATOR);
		if (META_OBJECT != null) {
			MOFClass tmpClass = (MOFClass) META_OBJECT;
			Collection co = tmpClass.getOwnedAttribute();
			// Properties are assigned in iteration order: the first becomes window and the second
			// becomes maxFailures. Any count other than two aborts construction.
			if (co != null && co.size() == 2) {
				Iterator it = co.iterator();
				this.windowMeta = (Property)it.next();
				this.maxFailuresMeta = (Property)it.next();
			}
			else {
				throw new RuntimeException("2 properties expected but not found in metamodel: ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause");
			}
		}
		// Only an object with no delegator fills the getters, setters, setterTargets and invokers
		// tables; a delegate leaves them untouched.
		if (DELEGATOR == null) {
			Method[] tmp = this.getClass().getMethods();
			HashMap tmpMap = new HashMap(tmp.length);
			for (int i=0; i<tmp.length; i++) {
				tmpMap.put(tmp[i].getName(), tmp[i]);
			}
			this.getters = new HashMap(6);
			this.setters = new HashMap(6);
			this.setterTargets = new HashMap(6);
			this.getters.put("window", tmpMap.get("getWindow"));
			this.setters.put("window", tmpMap.get("setWindow"));
			this.setterTargets.put("window", this);
			this.getters.put("maxFailures", tmpMap.get("getMaxFailures"));
			this.setters.put("maxFailures", tmpMap.get("setMaxFailures"));
			this.setterTargets.put("maxFailures", this);
			// collection-valued properties are set by adding to the live collection
			this.getters.put("schedule", tmpMap.get("getSchedule"));
			// The add(Object) method is looked up on the runtime class of the live schedule
			// collection. Setting "schedule" therefore invokes add on that collection and appends
			// one element rather than replacing the contents. objectClass is loaded once and kept
			// in the static field.
			try {
				this.setters.put("schedule", getSchedule().getClass().getMethod("add", new Class[] {objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass}));
			}
			catch (NoSuchMethodException nSME) {
				throw new RuntimeException(nSME);
			}
			tmpMap.get("setSchedule");
			this.setterTargets.put("schedule", getSchedule());
			this.getters.put("penalties", tmpMap.get("getPenalties"));
			try {
				this.setters.put("penalties", getPenalties().getClass().getMethod("add", new Class[] {objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass}));
			}
			catch (NoSuchMethodException nSME) {
				throw new RuntimeException(nSME);
			}
			tmpMap.get("setPenalties");
			this.setterTargets.put("penalties", getPenalties());
			this.getters.put("administrationClauses", tmpMap.get("getAdministrationClauses"));
			try {
				this.setters.put("administrationClauses", getAdministrationClauses().getClass().getMethod("add", new Class[] {objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass}));
			}
			catch (NoSuchMethodException nSME) {
				throw new RuntimeException(nSME);
			}
			tmpMap.get("setAdministrationClauses");
			this.setterTargets.put("administrationClauses", getAdministrationClauses());
			this.getters.put("sLA", tmpMap.get("getSLA"));
			this.setters.put("sLA", tmpMap.get("setSLA"));
			this.setterTargets.put("sLA", this);
			// Maps each operation name to the public method found under that name, so operations
			// can be called by name.
			this.invokers = new HashMap(9);
			this.invokers.put("getMaxFailures", tmpMap.get("getMaxFailures"));
			this.invokers.put("getWindow", tmpMap.get("getWindow"));
			this.invokers.put("getPenalty", tmpMap.get("getPenalty"));
			this.invokers.put("priorClauses", tmpMap.get("priorClauses"));
			this.invokers.put("sLAEvents", tmpMap.get("sLAEvents"));
			this.invokers.put("services", tmpMap.get("services"));
			this.invokers.put("eventRelevant", tmpMap.get("eventRelevant"));
			this.invokers.put("evidenced", tmpMap.get("evidenced"));
			this.invokers.put("violationsCalculated", tmpMap.get("violationsCalculated"));
		}
	}

	/**
	 * Clearing window first fires a change event if a window was set. Each delegate is then
	 * deleted before this object itself.
	 */
	public void refDelete() {
		this.setWindow(null);
		reliabilityClause.refDelete();
		scheduledClause.refDelete();
		slidingPenaltyClause.refDelete();
		super.refDelete();
	}

	/**
	 * Errors are gathered from all three delegates, then from the mandatory window check, then
	 * from each OCL invariant. Nothing is thrown for a failed check.
	 */
	public Collection refVerifyConstraints(boolean recursively) {
		Collection co = null;
		ArrayList uferrors = new ArrayList();
		co = reliabilityClause.refVerifyConstraints(recursively);
		if (co != null)
			uferrors.addAll(co);
		co = scheduledClause.refVerifyConstraints(recursively);
		if (co != null)
			uferrors.addAll(co);
		co = slidingPenaltyClause.refVerifyConstraints(recursively);
		if (co != null)
			uferrors.addAll(co);
		if (this.getWindow() == null)
			uferrors.add(new WrongSizeException(windowMeta, "Missing mandatory property 'window' on object: "+refMofId()+" of Java type '"+(DELEGATOR!=null?DELEGATOR.getClass().getCanonicalName():this.getClass().getCanonicalName())+"'"));
		MOFClass tmpClass = null;
		if (META_OBJECT != null) {
			tmpClass = (MOFClass) META_OBJECT;
			Collection invariants = tmpClass.getInvariant();
			if (invariants != null) {
				Iterator it = invariants.iterator();
				while (it.hasNext()) {
					OclExpression oCL = (OclExpression) it.next();
					EMOFOCLInterpreter localI = this.getEMOFOCLInterpreter();
					try {
						// Each invariant is evaluated against the delegator when one exists, so
						// the OCL sees the outermost object. A null result counts as OCLUndefined
						// and false counts as a violation. An exception is recorded, and the
						// remaining invariants are still checked.
						Boolean b = (Boolean) localI.evaluate(oCL, DELEGATOR!=null?DELEGATOR:this, this.getEMOFOCLInterpreterArgument());
						if (b == null) uferrors.add(new ConstraintViolationException(this, tmpClass, "Invariant evaluated to OCLUndefined on object: "+refMofId()+" of Java type '"+(DELEGATOR != null ? DELEGATOR.getClass().getCanonicalName() : this.getClass().getCanonicalName())+"': "+oCL.getName()));
						else if (!b.booleanValue()) uferrors.add(new ConstraintViolationException(this, tmpClass, "Invariant violated on object: "+refMofId()+" of Java type '"+(DELEGATOR != null ? DELEGATOR.getClass().getCanonicalName() : this.getClass().getCanonicalName())+"': "+oCL.getName()));
					}
					catch (IllegalArgumentException iAE) {
						uferrors.add(iAE);
					}
					catch (ClassCastException cCE) {
						uferrors.add(cCE);
					}
					catch (Exception e) {
						uferrors.add(e);
					}
				}
			}
		}
		// Returns null rather than an empty collection when no problem was found.
		return uferrors.isEmpty() ? null : uferrors;
	}

	/**
	 * The SLA link and the administration clauses are held by the reliability delegate, so they
	 * are read and written there.
	 */
	public SLA getSLA() throws JmiException {
		return reliabilityClause.getSLA();
	}

	public void setSLA(SLA value) throws JmiException {
		reliabilityClause.setSLA(value);
	}

	public Set getAdministrationClauses() throws JmiException {
		return this.reliabilityClause.getAdministrationClauses();
	}

	public Collection getSchedule() throws JmiException {
		return this.scheduledClause.getSchedule();
	}

	public Collection getPenalties() throws JmiException {
		return this.slidingPenaltyClause.getPenalties();
	}

	public Duration getWindow() throws JmiException {
		return window;
	}

	public void setWindow(Duration arg) throws JmiException {
		// Fires only on a real change. Null to null fires nothing, and a value equal to the
		// current one fires nothing.
		boolean change = (this.window == null && arg != null) || (this.window != null && !this.window.equals(arg));
		Duration old = this.window;
		this.window = arg;
		// The event carries the new value first and the old value second, and it is sent after the
		// field is updated.
		if (change && windowMeta != null) this.firePropertyValueChanged(windowMeta, arg, old);
	}

	public int getMaxFailures() throws JmiException {
		return maxFailures;
	}

	public void setMaxFailures(int arg) throws JmiException {
		// For example, 3 to 3 fires nothing, while 3 to 5 fires an event with Integer 5 as the new
		// value and Integer 3 as the old.
		boolean change = this.maxFailures != arg;
		int old = this.maxFailures;
		this.maxFailures = arg;
		if (change && maxFailuresMeta != null) this.firePropertyValueChanged(maxFailuresMeta, new Integer(arg), new Integer(old));
	}

	public Set services() {
		return this.reliabilityClause.services();
	}

	/**
	 * Unlike the no-argument getter, which returns the stored field, this overload is computed by
	 * the reliability delegate from a usage record and penalties.
	 */
	public int getMaxFailures(ServiceUsageRecord usage, Collection penalties) {
		return reliabilityClause.getMaxFailures(usage, penalties);
	}

	public boolean violationsCalculated(Set usages, Set evidence) {
		return this.reliabilityClause.violationsCalculated(usages, evidence);
	}

	public boolean evidenced(Event evidence, Set activeUsages) {
		return this.reliabilityClause.evidenced(evidence, activeUsages);
	}

	public Collection priorClauses() {
		return this.reliabilityClause.priorClauses();
	}

	public boolean eventRelevant(Event event) {
		return this.reliabilityClause.eventRelevant(event);
	}

	/**
	 * Computed by the reliability delegate from the usage record and penalties; the stored window
	 * field is not consulted here.
	 */
	public Duration getWindow(ServiceUsageRecord usage, Collection penalties) {
		return reliabilityClause.getWindow(usage, penalties);
	}

	public Set sLAEvents() {
		return this.reliabilityClause.sLAEvents();
	}

	/**
	 * The sliding penalty delegate chooses the penalty definition for the given violation
	 * duration.
	 */
	public PenaltyDefinition getPenalty(Duration violationDuration) {
		return slidingPenaltyClause.getPenalty(violationDuration);
	}

	/**
	 * Copies are kept in objectMap by MOF id, so an object reached twice maps to a single copy.
	 * The new copy is registered before its fields are copied, so a recursive path back to this
	 * object finds it. Only window (deep-copied) and maxFailures are copied here.
	 */
	public ExtObject extDeepCopy(Map objectMap) {
		ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_Impl result;
		if (objectMap.containsKey(this.refMofId())) {
			result = (ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_Impl)objectMap.get(this.refMofId());
		}
		else {
			result = (ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause_Impl) PROXY.refCreateInstance(null);
			objectMap.put(this.refMofId(), result);
			result.setWindow((Duration)this.getWindow().extDeepCopy(objectMap));
			result.setMaxFailures(this.getMaxFailures());
		}
		return result;
	}

	/**
	 * The hash depends on maxFailures alone. Worked example: the empty string hashes to 0, giving
	 * "0"; appending maxFailures 3 gives "03", whose hash is 48*31+51 = 1539; the result is the
	 * hash of "1539".
	 */
	public int extValueHash() {
		if (hashCode != -1) return hashCode;
		StringBuilder tmp = new StringBuilder();
		StringBuilder tmp1 = new StringBuilder();
		tmp1.append(tmp.toString().hashCode());
		tmp = tmp1;
		tmp.append(this.getMaxFailures());
		StringBuilder tmp2 = new StringBuilder();
		tmp2.append(tmp.toString().hashCode());
		tmp = tmp2;
		return tmp.toString().hashCode();
	}

	/**
	 * Two objects are equal when equals reports them identical, or when their maxFailures values
	 * match. Window and the delegated properties are not compared.
	 */
	public boolean extEquals(ExtObject extObject) {
		if (extObject == null) 
			return false;
		if (!(extObject instanceof ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause)) 
			return false;
		ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause aRefObject = (ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause) extObject;
		if (aRefObject.equals(this)) 
			return true;
		boolean result = true;
		result &= javaEquals(this.getMaxFailures(),  aRefObject.getMaxFailures());
		if (!result) 
			return false;
		return true;
	}

	/**
	 * Double dispatch: only an SLAngVisitor can visit this object, and any other visitor type is
	 * rejected with IllegalArgumentException.
	 */
	public Object extVisit(ExtVisitor visitor, Object request) throws Exception {
		if (visitor instanceof SLAngVisitor) {
			return ((SLAngVisitor)visitor).visit(this, request);
		}
		else {
			throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
		}
	}

	public String toString() {
		return "::slang::es::ReliabilityFixedWindowFixedFailuresScheduledSlidingPenaltyClause : "+this.refMofId();
	}

	static Class objectClass;

	static Class loadClass(String n) {
		try {
			return Class.forName(n);
		} catch (ClassNotFoundException e) {
			// Turns the checked ClassNotFoundException into a NoClassDefFoundError that keeps the
			// original as its cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}

}
