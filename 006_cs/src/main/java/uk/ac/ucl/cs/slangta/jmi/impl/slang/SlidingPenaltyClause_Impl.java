/*
 * Implements a model object that owns an ordered set of SlidingPenalty components and a getPenalty
 * operation whose body is an OCL expression taken from the metamodel. The constructor reads the
 * metamodel class's single owned attribute and first owned operation. It then builds the penalties
 * set, whose add and remove set the composite owner and fire property events. Deletion, constraint
 * checking, deep copying, hashing and equality all walk that penalties collection. When a
 * delegator is supplied, it rather than this object is the OCL evaluation context and the
 * composite owner recorded on each component.
 */
package uk.ac.ucl.cs.slangta.jmi.impl.slang;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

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
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObject;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtObjectImpl;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.ExtVisitor;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OCLCollection;
import uk.ac.ucl.cs.emofocl.jmi.reflect.extended.OrderedSet;
import uk.ac.ucl.cs.emofocl.ocl.interpreter.EMOFOCLInterpreter;
import uk.ac.ucl.cs.slangta.jmi.slang.PenaltyDefinition;
import uk.ac.ucl.cs.slangta.jmi.slang.SlidingPenalty;
import uk.ac.ucl.cs.slangta.jmi.slang.SlidingPenaltyClause;
import uk.ac.ucl.cs.slangta.jmi.types.Duration;

/**
 * Implementation of SLAng::SlidingPenaltyClause
 */
public class SlidingPenaltyClause_Impl extends ExtObjectImpl implements SlidingPenaltyClause {
	
	public SlidingPenaltyClause_Impl(RefPackageImpl immediatePackage, RefObject metaObject, RefClassImpl proxy, RefObject delegator, Set superClasses) {
		super(immediatePackage, metaObject, proxy);
		
		DELEGATOR = delegator;
		
		if (META_OBJECT != null) {
			MOFClass type = (MOFClass) META_OBJECT;
			Collection properties = type.getOwnedAttribute();
			// The metamodel class must own exactly one attribute, and that property becomes the
			// metadata for the penalties collection and its change events.
			if ((properties == null) || (properties.size() != 1)) {
				throw new RuntimeException("1 properties expected but not found in metamodel: SlidingPenaltyClause");
			}
			Iterator i = properties.iterator();
			propertyMeta0 = (Property) i.next();
		}
						
		if (META_OBJECT != null) {
			MOFClass type = (MOFClass) META_OBJECT;
			Collection operations = type.getOwnedOperation();
			// Only the first owned operation is bound to getPenalty, so the metamodel must list at
			// least one.
			if ((operations == null) || (operations.size() == 0)) {
				throw new RuntimeException("Operations expected but not found in metamodel: SlidingPenaltyClause");
			}
			Iterator i = operations.iterator();
			operationMeta0 = (Operation) i.next();
			if (operationMeta0 == null) {
				throw new RuntimeException("Operation not found in metamodel: getPenalty(violationDuration : ::types::Duration) : ::slang::PenaltyDefinition");
			}
		}
				// Without metamodel metadata the collection type is null and no property events
				// are fired.
				property0 = new OrderedSet("penalties", (propertyMeta0 == null) ? null : 
		    EMOFOCLUtilities.getCollectionType((Specification) propertyMeta0.refOutermostComposite(), CollectionKindEnum.ORDERED_SET, propertyMeta0.getType()), 1, -1) {
			
			// Non-SlidingPenalty values are rejected with IllegalArgumentException. Only when the
			// underlying set actually accepts the element is its composite set and an added event
			// fired, so re-adding a member returns false silently.
			public boolean add(Object o) {
				if (!(o instanceof SlidingPenalty)) {
					throw new IllegalArgumentException("Members of this collection must be of type: uk.ac.ucl.cs.slangta.jmi.slang.SlidingPenalty");
				}
				if (super.add(o)) {
					((ExtObjectImpl) o).extSetImmediateComposite((SlidingPenaltyClause_Impl.this.DELEGATOR == null) ? SlidingPenaltyClause_Impl.this: SlidingPenaltyClause_Impl.this.DELEGATOR);
					if (SlidingPenaltyClause_Impl.this.propertyMeta0 != null) {
						SlidingPenaltyClause_Impl.this.firePropertyValueAdded(SlidingPenaltyClause_Impl.this.propertyMeta0, o);
					}
					return true;
				}
				return false;
			}
			
			public boolean remove(Object o) {
				// The removed event fires only if removal succeeded and the object is no longer
				// present afterwards.
				if (super.remove(o) && (!contains(o))) {
					if (SlidingPenaltyClause_Impl.this.propertyMeta0 != null) {
						SlidingPenaltyClause_Impl.this.firePropertyValueRemoved(SlidingPenaltyClause_Impl.this.propertyMeta0, o);
					}
					return true;
				}
				return false;
			}
			
		};
	}
		
	@SuppressWarnings("unchecked")
	public void refDelete() {
		Collection components = getPenalties();
		if (components != null) {
			// Copying the components to an array first keeps the loop independent of any change
			// each refDelete makes to the live collection. Components are deleted before this
			// object itself.
			RefObject[] objs = (RefObject[]) components.toArray(new RefObject[components.size()]);
			for (int n = 0; n < objs.length; n++) {
				objs[n].refDelete();
			}
		}
		super.refDelete();
	}
	
	
	public Collection refVerifyConstraints(boolean deep) {
		ArrayList allErrors = new ArrayList();
		
		// Components are checked first, with the effective context and property metadata passed
		// along so errors can name their owner. The deep flag is forwarded unchanged.
		Collection errors = ((OCLCollection) getPenalties()).refVerifyConstraints((DELEGATOR != null) ? DELEGATOR: this, propertyMeta0, deep);
		if (errors != null) {
			allErrors.addAll(errors);
		}
		
			
		if (META_OBJECT != null) {
			MOFClass type = (MOFClass) META_OBJECT;
			Collection invariants = type.getInvariant();
			
			if (invariants != null) {
				for (Iterator it = invariants.iterator(); it.hasNext(); ) {
					OclExpression invariant = (OclExpression) it.next();
		
					EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
					try {				
						// Each invariant is evaluated against the delegator or this object. A null
						// result counts as undefined and is reported like a violation. Exceptions
						// are collected instead of thrown, so the remaining invariants are still
						// checked.
						Boolean result = (Boolean) interpreter.evaluate(invariant, (DELEGATOR != null) ? DELEGATOR: this, getEMOFOCLInterpreterArgument());
						if (result == null) {
							allErrors.add(new ConstraintViolationException(this, type, "Invariant evaluated to OCLUndefined on object: " + refMofId() + " of Java type '" + ((DELEGATOR != null) ? DELEGATOR: this).getClass().getCanonicalName() + "': " + invariant.getName()));
						} else if (! result.booleanValue()) {
							allErrors.add(new ConstraintViolationException(this, type, "Invariant violated on object: " + refMofId() + " of Java type '" + ((DELEGATOR != null) ? DELEGATOR: this).getClass().getCanonicalName() + "': " + invariant.getName()));
						}
					} catch (IllegalArgumentException iAE) {
						allErrors.add(iAE);
					} catch (ClassCastException cCE) {
						allErrors.add(cCE);
					} catch (Exception e) {
						allErrors.add(e);
					}
				}
		    }
		}
		
		// Callers get null, not an empty list, when nothing failed.
		return allErrors.isEmpty() ? null: allErrors;
	}
	
	private Property propertyMeta0 = null;
	private OrderedSet property0;
	public java.util.Collection getPenalties() throws javax.jmi.reflect.JmiException {
		return property0;
	}
	
	private Operation operationMeta0 = null;
	/**
	 * The operation's OCL definition is evaluated with violationDuration as its only argument.
	 * JmiException propagates unchanged, other failures are wrapped in RuntimeException, and
	 * missing operation metadata or result expression ends in UnsupportedOperationException.
	 */
	public PenaltyDefinition getPenalty(Duration violationDuration) {
		if (operationMeta0 != null) { 
			OclExpression operationResult = operationMeta0.getResult();
			if (operationResult != null) {
		           	EMOFOCLInterpreter interpreter = getEMOFOCLInterpreter();
		           	List arguments = new ArrayList(1);
		           	arguments.add(violationDuration);
		           	
		           	try {
		               return (PenaltyDefinition) interpreter.evaluate(operationMeta0, (DELEGATOR != null) ? DELEGATOR: this, arguments, getEMOFOCLInterpreterArgument());
					} catch (JmiException jMIE) {
						throw jMIE;
					} catch (Exception e) {
		               throw new RuntimeException("Exception occurred interpreting OCL definition of getPenalty(violationDuration : ::types::Duration) : ::slang::PenaltyDefinition: " + e.getMessage(), e);
		           	}
	           	}
		   	}
		throw new UnsupportedOperationException("No implementation for: " + "getPenalty(violationDuration : ::types::Duration) : ::slang::PenaltyDefinition");
	}
	
	
		
	
	public ExtObject extDeepCopy(Map objectMap) {
		// The map, keyed by MOF id, holds copies already made, so an object reached twice is
		// copied once. Registering the copy before its penalties are copied lets a cycle back to
		// this object find it.
		if (objectMap.containsKey(refMofId())) {
			return (SlidingPenaltyClause_Impl) objectMap.get(refMofId());
		}
		
		SlidingPenaltyClause_Impl copy = (SlidingPenaltyClause_Impl) PROXY.refCreateInstance(null);
		objectMap.put(refMofId(), copy);
		
		Collection value = getPenalties();
		if (value != null) {
			for (Iterator it = value.iterator(); it.hasNext(); ) {
				ExtObject o1 = (ExtObject) it.next();
				((Collection) copy.getPenalties()).add(o1.extDeepCopy(objectMap));
			}
		}
		return copy;
	}
	
	private int hashCode = -1;
	public int extValueHash() {
		if (hashCode != -1) return hashCode;
		
		StringBuilder dump = new StringBuilder();
		OCLCollection components = (OCLCollection) getPenalties();
		dump.append(components.extHashValue());
		
		StringBuilder newDump = new StringBuilder();
		// The penalties' content hash is rendered as text and hashed, and the decimal text of that
		// result is hashed again. The value therefore depends only on the penalties, not on this
		// object's identity.
		newDump.append(dump.toString().hashCode());
		dump = newDump;
		
		return dump.toString().hashCode();
	}
	
	public boolean extEquals(ExtObject extObject) {
		if (extObject == null) return false;
		if (! (extObject instanceof SlidingPenaltyClause)) {
			return false;
		}
		SlidingPenaltyClause other = (SlidingPenaltyClause) extObject;
		// Apart from this shortcut, equality is decided solely by comparing the two penalties
		// collections.
		if (other.equals(this)) return true;
		
		boolean equal = true;
		
		OCLCollection components = (OCLCollection) getPenalties();
		OCLCollection otherComponents = (OCLCollection) other.getPenalties();
		equal = equal & components.extEquals(otherComponents);
		if (! equal) return false;
		
		return true;
	}
	
	public Object extVisit(ExtVisitor visitor, Object argument) throws Exception {
		// This object cannot be visited, and any attempt throws.
		throw new UnsupportedOperationException("Cannot visit delegate");		
	}
	
	
	public String toString() {
		return "::slang::SlidingPenaltyClause : " + refMofId();
	}
}
