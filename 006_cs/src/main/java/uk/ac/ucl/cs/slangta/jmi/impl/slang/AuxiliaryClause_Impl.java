/*
 * Implements one AuxiliaryClause object, which holds a single mandatory link to an SLA and mirrors
 * that link in the SLA's auxiliaryClauses collection. The constructor takes the meta class's only
 * owned attribute as the property descriptor for change events and for errors. setSLA keeps both
 * ends of the link consistent, and refDelete uses it to detach the object. Verification reports a
 * missing SLA and evaluates each OCL invariant of the meta class. When DELEGATOR is set, it is the
 * object placed in the opposite collection and the object the invariants run on; when it is null,
 * this object is used.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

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
import uk.ac.ucl.cs.emofocl.jmi.ocl2.expressions.OclExpression;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefClassImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.RefPackageImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.slang.AuxiliaryClause;
import uk.ac.ucl.cs.slangta.jmi.slang.SLA;

public class AuxiliaryClause_Impl extends ExtObjectImpl
	implements AuxiliaryClause {
	
	public AuxiliaryClause_Impl(RefPackageImpl immediatePackage,RefObject metaObject,RefClassImpl proxy,RefObject delegator,Set superClasses) {
		super(immediatePackage,metaObject,proxy);
		super.DELEGATOR = delegator;

		// A null meta object skips the lookup, which leaves slaProperty null; setSLA then fires no
		// events.
		if(META_OBJECT != null) {
			MOFClass metaClass = (MOFClass) META_OBJECT;			
				Collection properties = metaClass.getOwnedAttribute();
				// The meta class must own exactly one attribute. Zero or several attributes throw,
				// and a null collection is treated the same way.
				if(properties != null && properties.size() == 1) {
					Iterator it = properties.iterator();

					this.slaProperty = (uk.ac.ucl.cs.emofocl.jmi.emof.Property) it.next();
								
			} else {
				throw new RuntimeException("1 properties expected but not found in metamodel: AuxiliaryClause");
			}
		}
	}

	public void refDelete() {
        	// Clearing the link first removes this object from the SLA's collection before the
        	// superclass deletes it.
        	setSLA((SLA) null); // clean up referencing opposite
		super.refDelete();
	}
	
	/**
	 * Collects violations into a list instead of throwing them, and returns null when none are
	 * found.
	 */
	public Collection refVerifyConstraints(boolean deepVerify) {
		ArrayList allErrors = new ArrayList();
		
		// query references and assert multiplicity
		if(this.getSLA() == null) {
			allErrors.add(new WrongSizeException(slaProperty,"Missing mandatory property 'sLA' on object: "+this.refMofId()+" of Java type '"+(DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName()+"'"));
		}
		
		// invariants
		if(META_OBJECT != null) {
			MOFClass type = (MOFClass) META_OBJECT;
			Collection invariants = type.getInvariant();
			if(invariants != null) {
				Iterator it = invariants.iterator();
				while(it.hasNext()) {
					OclExpression invariant = (OclExpression) it.next();						
					EMOFOCLInterpreter interpreter = this.getEMOFOCLInterpreter();
					try {
						// A null result means the invariant evaluated to OCL undefined. A
						// non-Boolean result raises ClassCastException, which is caught below and
						// recorded.
						Boolean result = (Boolean) interpreter.evaluate(invariant,(DELEGATOR != null ? DELEGATOR : this),this.getEMOFOCLInterpreterArgument());
						if(result == null) {
							allErrors.add(new ConstraintViolationException(this,type,"Invariant evaluated to OCLUndefined on object: "+this.refMofId()+" of Java type '"+(DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName()+"': "+invariant.getName()));
						} else if(!result.booleanValue()) {
							allErrors.add(new ConstraintViolationException(this,type,"Invariant violated on object: "+this.refMofId()+" of Java type '"+(DELEGATOR != null ? DELEGATOR : this).getClass().getCanonicalName()+"': "+invariant.getName()));
						}
					} catch(IllegalArgumentException iAE) {
						allErrors.add(iAE);
					} catch(ClassCastException cCE) {
						allErrors.add(cCE);
					} catch(Exception e) {
						allErrors.add(e);
					}							
				}
			}
		}
		
		return allErrors.isEmpty() ? null : allErrors;
	}
	
	/** link field */
	private uk.ac.ucl.cs.emofocl.jmi.emof.Property slaProperty = null;
	/**
	 * The single opposite end; change it only through setSLA so that the SLA's collection stays in
	 * step.
	 */
	private SLA sla;
	
	/**
	 * get property 'sLA'
	 */
	public SLA getSLA() throws JmiException {
		return sla;
	}
			
	/**
	 * set property 'sLA'
	 */
	public void setSLA(SLA newValue) throws JmiException {
		// Setting the current value again changes nothing and fires no event. Moving from SLA a to
		// SLA b removes this object from a's collection, adds it to b's collection, and fires one
		// event with (b, a).
		SLA oldValue = sla;

		if(newValue == null) {
			if(sla != null) {
				SLA other = sla;

				{
					sla = null;
					other.getAuxiliaryClauses().remove((AuxiliaryClause) (DELEGATOR == null ? this : DELEGATOR));

					// fire event for this side
					if(slaProperty != null) {
						firePropertyValueChanged(slaProperty,newValue,oldValue);
					}
				}
			}
		} else if(!newValue.equals(sla)) {
			SLA other = sla;
			if(other != null) {
				other.getAuxiliaryClauses().remove((AuxiliaryClause) (DELEGATOR == null ? this : DELEGATOR));
			}
	
			{
				sla = newValue;
				// The contains check keeps the object from appearing twice when the SLA's
				// collection already holds it.
				if(!sla.getAuxiliaryClauses().contains((AuxiliaryClause) (DELEGATOR == null ? this : DELEGATOR))) {
					sla.getAuxiliaryClauses().add((AuxiliaryClause) (DELEGATOR == null ? this : DELEGATOR));
				}

				// fire event for this side
				if(slaProperty != null) {
					firePropertyValueChanged(slaProperty,newValue,oldValue);
				}
			}
		}
	}
	
	public ExtObject extDeepCopy(Map objectMap) {
		// objectMap maps original MOF ids to copies and is shared across one deep-copy run, so
		// each object is copied once.
		if(objectMap.containsKey(this.refMofId())) {
			return (AuxiliaryClause_Impl) objectMap.get(this.refMofId());
		} else {
			AuxiliaryClause_Impl copy = (AuxiliaryClause_Impl) PROXY.refCreateInstance(null);			
			// The copy is registered before the SLA is copied, so a path that leads back to this
			// object returns the copy instead of recursing again.
			objectMap.put(this.refMofId(),copy);
			
			if(this.getSLA() != null) {
				// setSLA on the copy also adds the copy to the copied SLA's collection.
				copy.setSLA((SLA) this.getSLA().extDeepCopy(objectMap));
			}

			return copy;
		}
	}

	/** storage for value hash code. -1 for invalid caches */
	private int hashCode = -1;
	 
	public int extValueHash() {
		// if we have a valid cached value, return it immediately
		if(hashCode != -1) {
			return hashCode;
		}

		StringBuilder dump = new StringBuilder();

		
		StringBuilder newDump = new StringBuilder();
		newDump.append(dump.toString().hashCode());
		dump = newDump;	
		return dump.toString().hashCode();
	}
	
	public boolean extEquals(ExtObject extObject) {
		// Null and any object that is not an AuxiliaryClause compare unequal.
		if(extObject == null) {
			return false;
		} else if(!(extObject instanceof AuxiliaryClause)) {
			return false;
		} else {
			AuxiliaryClause other = (AuxiliaryClause) extObject;
			if(other.equals(this)) {
				return true;
			}

			boolean equal = true;
						
			return true;
		}
	}

	public Object extVisit(ExtVisitor visitor,Object arg) throws Exception {
		// Visiting this implementation object directly is refused.
		throw new UnsupportedOperationException("Cannot visit delegate");
	}
	
	public String toString() {
		// The text is the metamodel path followed by the MOF id.
		return "::slang::AuxiliaryClause : "+this.refMofId();
	}
}
