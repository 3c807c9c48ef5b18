/*
 * Implements a model element whose features and operations are all forwarded to an
 * AdministrationClause_Impl delegate, which the constructor obtains from the package's
 * "AdministrationClause" class proxy. When the object is not itself a delegate, the constructor
 * also fills reflective tables keyed by feature or operation name: getters, setters, setter
 * targets and invokers. Constraint checking adds the OCL invariants of its own metaobject to the
 * errors the delegate reports. Deep copy, value hashing and value equality read each feature
 * through the delegate, and deep copy shares one map keyed by MOF id so that objects already
 * visited are reused.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

import java.lang.reflect.Method;
import java.util.HashMap;

import javax.jmi.reflect.RefObject;

import uk.ac.ucl.cs.emofocl.jmi.emof.MOFClass;
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.SLAngVisitor;
import uk.ac.ucl.cs.slangta.jmi.services.Administration;
import uk.ac.ucl.cs.slangta.jmi.services.Event;
import uk.ac.ucl.cs.slangta.jmi.slang.MutuallyMonitorableAdministrationClause;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;

/**
 * A mutually monitorable administration clause.
 *
 * This class does not provide any specific facilities of its own. It is an extension of AdministrationClause and
 * delegates all of its features to an AdministrationClause_Impl instance.
 */
public class MutuallyMonitorableAdministrationClause_Impl extends ExtObjectImpl implements MutuallyMonitorableAdministrationClause {

	/**
	 * Holds the inherited features; every getter, setter and operation below reads or writes
	 * through it, so it must be set before any of them is called.
	 */
	private AdministrationClause_Impl superClassProxy;
	
	/**
	 * extValueHash returns this cached value whenever it differs from the sentinel -1.
	 */
	private int hashCode = -1;

    public MutuallyMonitorableAdministrationClause_Impl( RefPackageImpl immediatePackage, RefObject metaObject,
        RefClassImpl proxy, RefObject delegator ) {
        super(immediatePackage, metaObject, proxy);
        this.DELEGATOR = delegator;
		// The cast passes through Object so that the reflective class returned by refClass can be
		// narrowed to the concrete class proxy.
		AdministrationClause_ClassImpl superProxy = (AdministrationClause_ClassImpl)(Object)(this.IMMEDIATE_PACKAGE.refClass( "AdministrationClause" ));
		// The delegate is bound to the outermost object, which is this object when it stands alone
		// and the supplied delegator otherwise, so work done inside the delegate sees the whole
		// object.
		superClassProxy = (AdministrationClause_Impl)superProxy.createDelegate(this.DELEGATOR == null ? this : this.DELEGATOR);
        // Only a standalone object builds the reflection tables; a delegated instance leaves them
        // to its delegator.
        if (this.DELEGATOR == null) {
            Method[] methods = this.getClass().getMethods();
            // Keyed by simple name only, so overloaded methods collapse to whichever one
            // getMethods lists last.
            HashMap methodMap = new HashMap(methods.length);
            for (int n = 0; n < methods.length; n++){
                methodMap.put(methods[n].getName(), methods[n]);
            }
            getters = new HashMap( 4 );
            setters = new HashMap( 4 );
            setterTargets = new HashMap( 4 );

			getters.put("accuracyClauses", methodMap.get("getAccuracyClauses"));
			try {
				// A multivalued feature uses add(Object) on its live collection as the setter and
				// registers that collection as the target, so a reflective set adds one element
				// instead of replacing the set; the Object class is loaded once and cached in the
				// static field.
				setters.put("accuracyClauses", getAccuracyClauses().getClass().getMethod("add", objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass));
	            methodMap.get("setAccuracyClauses");
	        } catch (java.lang.NoSuchMethodException noSuchMethod) {
	            throw new java.lang.RuntimeException(noSuchMethod);
	        }
	        setterTargets.put("accuracyClauses", this.getAccuracyClauses());
			getters.put("conditions", methodMap.get("getConditions"));
			try {
				setters.put("conditions", getConditions().getClass().getMethod("add", objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass));
	            methodMap.get("setConditions");
	        } catch (java.lang.NoSuchMethodException noSuchMethod) {
	            throw new java.lang.RuntimeException(noSuchMethod);
	        }
	        setterTargets.put("conditions", this.getConditions());
			getters.put("sLA", methodMap.get("getSLA"));
			// The single-valued SLA reference uses the ordinary setter, with this object as the
			// target.
			setters.put("sLA", methodMap.get("setSLA"));
	        setterTargets.put("sLA", this);
			getters.put("administrations", methodMap.get("getAdministrations"));
			try {
				setters.put("administrations", getAdministrations().getClass().getMethod("add", objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass));
	            methodMap.get("setAdministrations");
	        } catch (java.lang.NoSuchMethodException noSuchMethod) {
	            throw new java.lang.RuntimeException(noSuchMethod);
	        }
	        setterTargets.put("administrations", this.getAdministrations());
	        

            // Maps each operation name to its public method for reflective invocation.
            invokers = new HashMap( 4 );

			invokers.put("eventPotentiallyRelevant", methodMap.get("eventPotentiallyRelevant"));
			invokers.put("administered", methodMap.get("administered"));
			invokers.put("services", methodMap.get("services"));
			invokers.put("sLAEvents", methodMap.get("sLAEvents"));
        }
    }
    
    public void refDelete() {
		// The delegate's state is deleted first, then this object's own.
		superClassProxy.refDelete();
        super.refDelete();
    }

    public java.util.Collection refVerifyConstraints(boolean deepVerify) {

        java.util.ArrayList allErrors = new java.util.ArrayList();

		java.util.Collection errors;
		// The delegate's errors are listed first; a null result means it found none.
		errors = superClassProxy.refVerifyConstraints(deepVerify);
		if (errors != null) {
			allErrors.addAll(errors);
		}

        if (this.META_OBJECT != null) {

            MOFClass type = (MOFClass)this.META_OBJECT;
            
            java.util.Collection invariants = type.getInvariant();
            if (invariants != null){

                java.util.Iterator it = invariants.iterator();
                while (it.hasNext()) {

                    OclExpression invariant = (OclExpression)it.next();

                    EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();
                    try {
                        // Invariants are evaluated with the outermost object as context. An
                        // undefined (null) result and a false result each add a
                        // ConstraintViolationException, and any exception thrown during evaluation
                        // is collected rather than thrown.
                        Boolean result = (Boolean)interpreter.evaluate(invariant, this.DELEGATOR != null ? this.DELEGATOR : this, this.getEMOFOCLInterpreterArgument());
                        if (result == null) {
                            allErrors.add(new javax.jmi.reflect.ConstraintViolationException(
                                    this,
                                    type,
                                    "Invariant evaluated to OCLUndefined on object: " + this.refMofId() + " of Java type '" + (this.DELEGATOR != null ? this.DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()
                            ));
                        } else if (!result.booleanValue()) {
                            allErrors.add(new javax.jmi.reflect.ConstraintViolationException(
                                    this,
                                    type,
                                    "Invariant violated on object: " + this.refMofId() + " of Java type '" + (this.DELEGATOR != null ? this.DELEGATOR : this).getClass().getCanonicalName() + "': " + invariant.getName()
                            ));
                        }
                    } catch (IllegalArgumentException e) {
                        allErrors.add(e);
                    } catch (ClassCastException e) {
                        allErrors.add(e);
                    } catch (Exception e) {
                        allErrors.add(e);
                    }

                }
            }

        }

 		// An empty error list is reported as null, matching how the delegate's result is read
 		// above.
 		return allErrors.isEmpty() ? null : allErrors;
 	}


    public java.util.Set getAdministrations() throws javax.jmi.reflect.JmiException {
		return this.superClassProxy.getAdministrations();
    }
    
    public java.util.Set getAccuracyClauses() throws javax.jmi.reflect.JmiException {
		return this.superClassProxy.getAccuracyClauses();
    }
    
    public java.util.Set getConditions() throws javax.jmi.reflect.JmiException {
		return this.superClassProxy.getConditions();
    }
    
    public SLA getSLA() throws javax.jmi.reflect.JmiException {
		return this.superClassProxy.getSLA();
    }
    
    public void setSLA(SLA sLA) throws javax.jmi.reflect.JmiException {
		this.superClassProxy.setSLA(sLA);
    }
    

	/* This operation provides the services relevant to this clause.
	*/public java.util.Set services() {
		return this.superClassProxy.services();
	}
	
	/* This operation determines if the occurrence of the candidate event
	   is potentially of relevance to the clause.
	*/public boolean eventPotentiallyRelevant(Administration administration, Event candidate) {
		return this.superClassProxy.eventPotentiallyRelevant(administration, candidate);
	}
	
	/* This operation determines if it appears that the clause has not been
	   clearly breached and has therefore been administered.
	*/public boolean administered(java.util.Set events) {
		return this.superClassProxy.administered(events);
	}
	
	/* This operation provides access to the history of events
	   which may be relevant to the SLA of which the clause forms a part.
	*/public java.util.Set sLAEvents() {
		return this.superClassProxy.sLAEvents();
	}
	
	public ExtObject extDeepCopy (java.util.Map objectMap) {

        // The map is keyed by MOF id, so a shared object reached along several paths is copied
        // only once.
        if (objectMap.containsKey(refMofId())) {

            return (MutuallyMonitorableAdministrationClause_Impl) objectMap.get(refMofId());

        } else {

            // The copy is registered before its features are copied, so a cycle that leads back
            // here returns this partly built copy instead of recursing without end.
            MutuallyMonitorableAdministrationClause_Impl copy = (MutuallyMonitorableAdministrationClause_Impl)PROXY.refCreateInstance(null);
            objectMap.put(refMofId(), copy);

            java.util.Iterator it = getAccuracyClauses().iterator();
            while (it.hasNext()) {
                // Every element must be an ExtObject, otherwise the cast throws
                // ClassCastException.
                copy.getAccuracyClauses().add(((ExtObject)it.next()).extDeepCopy(objectMap));
            }
            it = getConditions().iterator();
            while (it.hasNext()) {
                copy.getConditions().add(((ExtObject)it.next()).extDeepCopy(objectMap));
            }
            if (getSLA() != null) {
                copy.setSLA((SLA)((ExtObject)getSLA()).extDeepCopy(objectMap));
            }
            it = getAdministrations().iterator();
            while (it.hasNext()) {
                copy.getAdministrations().add(((ExtObject)it.next()).extDeepCopy(objectMap));
            }

            return copy;
        }
	}

	public int extValueHash () {
		
		if(this.hashCode != -1) {
			return this.hashCode;
		}
		
		// Combines the hash codes of accuracy clauses, conditions and SLA; administrations are
		// left out. For example, set hashes 7 and 12 with a null SLA build "7;12;0", and that
		// string's hashCode is returned.
		StringBuilder dump = new StringBuilder ();
		dump.append(getAccuracyClauses().hashCode()).append(';');
		dump.append(getConditions().hashCode()).append(';');
		dump.append(getSLA() == null ? 0 : getSLA().hashCode());

		return dump.toString().hashCode();
	}
	
	public boolean extEquals (ExtObject extObject) {
		
	    if (extObject == null) {
			
	    	return false;
	    }

		if (!(extObject instanceof MutuallyMonitorableAdministrationClause)) {
			
			return false;
		}
				
		MutuallyMonitorableAdministrationClause other = (MutuallyMonitorableAdministrationClause)extObject;
			
		// An object that equals this one by identity equality is equal without comparing features.
		if (other.equals(this)) {
			return true;
		}
		// Compares the same three features the value hash uses, so objects that are equal here get
		// equal value hashes.
		boolean equal = true;
		equal = equal && getAccuracyClauses().equals(other.getAccuracyClauses());
		equal = equal && getConditions().equals(other.getConditions());
		equal = equal && (getSLA() == null ? other.getSLA() == null : getSLA().equals(other.getSLA()));

		return equal;
	}

    public Object extVisit(ExtVisitor visitor, Object arg) throws Exception {

        // Only a SLAngVisitor has a visit overload for this type; any other visitor is rejected.
        if(!(visitor instanceof SLAngVisitor)) {
            throw new IllegalArgumentException("Visitor must by of type uk.ac.ucl.cs.slangta.jmi.SLAngVisitor");
        }

        return ((SLAngVisitor)visitor).visit(this, arg);
    }

	public java.lang.String toString() {

		return "::slang::MutuallyMonitorableAdministrationClause : " + this.refMofId();

	}
    static Class objectClass;
    /**
     * Turns a missing class into a NoClassDefFoundError that keeps the ClassNotFoundException as
     * its cause.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (java.lang.ClassNotFoundException noClass) {
            throw (NoClassDefFoundError)new java.lang.NoClassDefFoundError().initCause(noClass);
        }
    }

}
